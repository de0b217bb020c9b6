/*
 * Feeds rows to VerticalBannerView: getView makes an empty row view and setItem fills it with one
 * item, so the banner can reuse two views for any number of items.
 */
package com.Symevia.activity.newteam.widget;

import android.view.View;

import java.util.List;

/**
 * VerticalBannerView 的数据: 每条数据一行, 行视图由 getView 生成, setItem 填入数据.
 */
public abstract class BaseBannerAdapter<T> {

    private List<T> datas;

    public BaseBannerAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        // A null list counts as empty, so the banner never scrolls.
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(VerticalBannerView parent);

    public abstract void setItem(View view, T data);
}
