/*
 * Every call counts as a click and moves lastClickTime, so a single timer is shared by all callers
 * across screens.
 */
package com.Symevia.activity.newteam.utils;

/**
 * 防止连续点击：与上一次调用相隔不到 MIN_CLICK_DELAY_TIME 即为快速点击
 */
public class NoFastClickUtils {

    /**
     * 与“2秒后跳转到登陆页”的延时相同，延时内的再次点击不会再排一次跳转
     */
    private static final int MIN_CLICK_DELAY_TIME = 2000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        // The first call is never fast, since lastClickTime starts at 0.
        boolean fast = curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME;
        lastClickTime = curClickTime;
        return fast;
    }
}
