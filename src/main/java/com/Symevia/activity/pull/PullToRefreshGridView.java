/*
 * The GridView variant of PullToRefreshBase: createRefreshableView supplies a plain GridView,
 * which the base class places between the header and the footer.
 */
package com.Symevia.activity.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 可下拉刷新 / 上拉加载的 GridView.
 */
public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context) {
        // Runs inside the base constructor, before this class's constructor body.
        return new GridView(context);
    }
}
