/*
 * Stores string lists as JSON under a key in one preferences file, reached through the application
 * context, so no Activity is needed.
 */
package com.Symevia.activity.newteam.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.Symevia.activity.application.MyApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表以 JSON 串存进 SharedPreferences
 */
public class SpUtils {

    private static final String SP_NAME = "sp_list_data";

    private static SharedPreferences getSp() {
        // MyApplication.sContext must already be set before any method here is called.
        return MyApplication.sContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setListData(String key, List<String> list) {
        // Replaces the whole list. A null list is stored as the JSON null, which getListData then
        // turns back into null rather than an empty list.
        getSp().edit().putString(key, new Gson().toJson(list)).commit();
    }

    /**
     * @return 没存过时为空列表
     */
    public static List<String> getListData(String key) {
        String json = getSp().getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        // The TypeToken subclass keeps List<String> available at runtime, which a plain List.class
        // would lose.
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    public static void clearData(String key) {
        getSp().edit().remove(key).commit();
    }
}
