/*
 * Plugs a ListView into PullToRefreshBase by overriding createRefreshableView, the hook that
 * supplies the view being pulled.
 */
package com.Symevia.activity.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * 可下拉刷新 / 上拉加载的 ListView. 列表第一行是下拉头的位置(不可点), 条目的 position 从 1 起.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context) {
        ListView listView = new ListView(context);
        // The null data and false isSelectable keep this empty row from being clicked; because it
        // takes index 0, positions seen by item listeners are one higher than adapter indexes.
        listView.addHeaderView(new FrameLayout(context), null, false);
        return listView;
    }
}
