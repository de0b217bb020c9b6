/*
 * Throttles clicks: onClick runs onClickOne only when more than 1500 ms have passed since the last
 * accepted click, else onError; the first click passes since lastClickTime starts at 0.
 */
package com.Symevia.activity.view;

import android.view.View;

import java.util.Calendar;

public abstract class ClickOneListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1500;
    private long lastClickTime = 0;

    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            // Rejected clicks leave this unchanged, so fast tapping does not extend the wait.
            lastClickTime = currentTime;
            onClickOne(v);
        } else {
            onError(v);
        }
    }

    /**
     * do when one item be clicked
     * @param v
     */
    protected abstract void onClickOne(View v);

    /**
     * do when click fast
     */
    protected abstract void onError(View v);
}
