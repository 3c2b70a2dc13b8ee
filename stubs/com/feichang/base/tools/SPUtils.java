// Stand-in for the company library com.feichang.base (not served by any registry): SPUtils, written from its callers.
package com.feichang.base.tools;

import android.content.Context;

import com.google.gson.Gson;

/**
 * Keeps whole objects, as JSON, under a key of a SharedPreferences file.
 */
public class SPUtils {

    public static void saveObject(Context context, String file, String key, Object object) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit()
                .putString(key, new Gson().toJson(object)).apply();
    }

    /**
     * The object saved under key, or null when there is none.
     */
    public static <T> T getObject(Context context, String file, String key, Class<T> type) {
        String json = context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
        return json == null ? null : new Gson().fromJson(json, type);
    }

    public static void clearAllByFileName(Context context, String file) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
