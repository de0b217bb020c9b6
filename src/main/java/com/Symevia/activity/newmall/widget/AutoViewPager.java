/*
 * Turns a ViewPager into a timed carousel with a self-reposting runnable that starts in autoScroll
 * and is removed on detach.
 */
package com.Symevia.activity.newmall.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * 自动轮播的ViewPager: autoScroll后每隔一段时间翻到下一页, 最后一页之后回到第一页.
 */
public class AutoViewPager extends ViewPager {

    private List<View> pages;
    private int interval;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (pages != null && pages.size() > 1) {
                // Wraps by modulo: with 3 pages, item 2 goes to (2 + 1) % 3 = 0. Only the size of
                // pages is read; the views shown come from the adapter.
                setCurrentItem((getCurrentItem() + 1) % pages.size());
            }
            // Reposts even with one page or none, so the loop keeps running until it is removed.
            postDelayed(this, interval);
        }
    };

    public AutoViewPager(Context context) {
        super(context);
    }

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始轮播 pages, 每页停留 interval 毫秒; 再次调用时重新计时.
     */
    public void autoScroll(List<View> pages, int interval) {
        this.pages = pages;
        this.interval = interval;
        // Removing first keeps a second call from running two loops at once.
        removeCallbacks(next);
        postDelayed(next, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
