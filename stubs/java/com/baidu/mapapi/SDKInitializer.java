/*
 * Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi; Baidu maps are an outside service,
 * not served by Maven Central): the stand-in map needs no engine, so it only notes the application.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context appContext;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }
}
