// Stand-in for the company library com.feichang.base (not served by any registry): SpUtil, written from its callers.
package com.feichang.base.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes plain values in one SharedPreferences file.
 */
public class SpUtil {

    private final SharedPreferences preferences;

    public SpUtil(Context context, String file) {
        preferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /**
     * The stored text, or "" when there is none.
     */
    public String getStringValue(String key) {
        return preferences.getString(key, "");
    }

    public boolean getBoolValue(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void setValue(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
