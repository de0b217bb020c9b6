package com.Symevia.activity.newteam.adapter.regist;

import android.content.Context;

/**
 * 列表分割线, orientation 为 VERTICAL(1) 或 HORIZONTAL(0)
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
