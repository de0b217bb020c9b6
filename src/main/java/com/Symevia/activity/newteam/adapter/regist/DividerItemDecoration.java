/*
 * Thin subclass of the support divider decoration; setDividerDrawable just forwards to
 * setDrawable, replacing the default divider that the parent reads from the theme's listDivider.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 列表分割线, orientation 为 VERTICAL(1) 或 HORIZONTAL(0)
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    /** 分割线的图形 */
    public void setDividerDrawable(Drawable drawable) {
        setDrawable(drawable);
    }
}
