/*
 * Stand-in for Bugly's CrashReport (com.tencent.bugly; crash reporting is an outside service). The
 * served 2.6.6 AAR holds no classes, and the versions that do send reports to Bugly's servers from
 * the first start on, which can't be reached from here. So crashes are only left to the platform's
 * own log; initCrashReport notes the app id.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static String appId;

    public static void initCrashReport(Context context, String id, boolean isDebug) {
        appId = id;
    }
}
