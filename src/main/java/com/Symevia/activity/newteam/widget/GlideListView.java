/*
 * A RelativeLayout whose content can slide up into place from below its bounds, driven by a
 * Scroller that computeScroll polls on each frame.
 */
package com.Symevia.activity.newteam.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.Scroller;

/**
 * 装着一个列表的容器, yScroll 让其内容从下方滑入原位.
 */
public class GlideListView extends RelativeLayout {

    private final Scroller scroller;

    public GlideListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    /**
     * 内容从下方滑入, 用时 duration 毫秒.
     */
    public void yScroll(int duration) {
        // Starts at a scroll of minus the height, so the content sits one full height lower, then
        // moves to 0; e.g. a height of 600 goes from -600 to 0.
        scroller.startScroll(0, -getHeight(), 0, getHeight(), duration);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // Asks for another frame until the Scroller reports that it has finished.
            postInvalidate();
        }
    }
}
