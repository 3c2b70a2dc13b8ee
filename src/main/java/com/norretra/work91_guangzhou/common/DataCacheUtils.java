package com.norretra.work91_guangzhou.common;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps lists of text (such as the search history) under a key, as JSON in preferences.
 */
public class DataCacheUtils {

    private static final String FILE = "data_cache";

    public static void saveListCache(Context context, List<String> list, String key) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, new Gson().toJson(list)).apply();
    }

    /**
     * The list saved under key, as a new list that may be changed; empty when none was saved.
     */
    public static List<String> loadListCache(Context context, String key) {
        String json = context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, null);
        List<String> list = json == null ? null : new Gson().<List<String>>fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
        return list == null ? new ArrayList<String>() : list;
    }
}
