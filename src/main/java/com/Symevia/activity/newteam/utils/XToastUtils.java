/*
 * Shows toasts through the application context, so a toast can outlive the screen that asked for
 * it.
 */
package com.Symevia.activity.newteam.utils;

import android.widget.Toast;

import com.Symevia.activity.application.MyApplication;

/**
 * 全局吐司：用 MyApplication.sContext 显示，调用方无需传 Context
 */
public class XToastUtils {

    public static void showShort(CharSequence text) {
        // Must run on a thread with a Looper, normally the main thread.
        Toast.makeText(MyApplication.sContext, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence text) {
        Toast.makeText(MyApplication.sContext, text, Toast.LENGTH_LONG).show();
    }
}
