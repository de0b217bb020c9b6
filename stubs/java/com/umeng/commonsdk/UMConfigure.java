/*
 * Stand-in for Umeng's UMConfigure (com.umeng.commonsdk; Umeng analytics and share are an outside
 * service): notes the app key; nothing is sent anywhere.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static String appKey;

    public static void init(Context context, int deviceType, String key) {
        appKey = key;
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void setEncryptEnabled(boolean enabled) {
    }
}
