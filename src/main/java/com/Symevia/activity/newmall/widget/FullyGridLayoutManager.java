/*
 * Grid layout manager for lists placed inside a scrolling parent; it only forwards its arguments
 * to GridLayoutManager and adds no behavior of its own.
 */
package com.Symevia.activity.newmall.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 嵌在滚动布局里的网格: 高度按全部条目测量(RecyclerView的自动测量), 由外层布局滚动.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
