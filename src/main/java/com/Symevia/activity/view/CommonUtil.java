/*
 * Two static helpers that read system services: the network state from ConnectivityManager and the
 * display width from the activity's window manager.
 */
package com.Symevia.activity.view;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

/**
 * 通用工具: 网络是否可用, 屏幕宽度.
 */
public class CommonUtil {

    /**
     * 当前是否有已连接的网络.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service counts as no network instead of failing.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the result is null, which also counts as offline.
        return info != null && info.isConnected();
    }

    /**
     * 屏幕宽度(像素)的 1/count, 用于一行排 count 个条目.
     */
    public static int getScreenWidth(Activity activity, int count) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Integer division drops the remainder, e.g. 1080 px over 4 gives 270; a count of 0 throws
        // ArithmeticException.
        return metrics.widthPixels / count;
    }
}
