/*
 * Linear layout manager for lists placed inside a scrolling parent; the constructor passes
 * orientation and reverse order straight to LinearLayoutManager and adds nothing else.
 */
package com.Symevia.activity.newmall.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌在滚动布局里的列表: 高度按全部条目测量(RecyclerView的自动测量), 由外层布局滚动.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
