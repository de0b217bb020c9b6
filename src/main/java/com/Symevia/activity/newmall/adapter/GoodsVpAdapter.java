/*
 * Pages through a list of ready-made ImageViews in a ViewPager. instantiateItem adds the view at
 * the position to the container and returns that same view as the page key. destroyItem removes
 * it, and isViewFromObject matches page and key by identity.
 */
package com.Symevia.activity.newmall.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class GoodsVpAdapter extends PagerAdapter {

    private List<ImageView> list;

    public GoodsVpAdapter(List<ImageView> list) {
        this.list = list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(list.get(position));
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so it can be added here again only after destroyItem
        // has removed it.
        container.addView(list.get(position), 0);
        return list.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
