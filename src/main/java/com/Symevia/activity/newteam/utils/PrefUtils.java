/*
 * Writes one string into the "config" preferences file.
 */
package com.Symevia.activity.newteam.utils;

import android.content.Context;

public class PrefUtils {

    private static final String PREF_NAME = "config";

    public static void putString(Context context, String key, String value) {
        // commit writes synchronously and blocks the calling thread until the value is stored.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
