/*
 * Supplies a ViewPager with pages from a fixed list of prepared Views; tapping a page opens
 * ImageADWeb with the URL at that page's position. instantiateItem adds the view for position
 * modulo the list size and sets its click listener. destroyItem removes list.get(position).
 * isViewFromObject compares by identity, because the page object returned is the View itself.
 */
package com.Symevia.activity.newmall.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newmall.activity.ImageADWeb;

import java.util.List;

public class VpAdaper extends PagerAdapter {
    private List<View> list;
    /**
     * Extra key under which ImageADWeb receives the tapped page's URL.
     */
    public static final String VPADAPER_URL = "vpAdaper_url";
    private Context mContext;
    private List<String> listUrl;

    public VpAdaper(Context context, List<View> views, List<String> listUrl) {
        this.mContext = context;
        this.list = views;
        this.listUrl = listUrl;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view ==object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(list.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // When the container already holds as many children as there are views, the view for this
        // position is removed first so it is not attached twice. Example: with 3 views and 3
        // children, position 4 removes view 1 and then adds it back.
        if (container.getChildCount()==list.size()){
            container.removeView(list.get(position%list.size()));
        }
        View inflate = list.get(position % list.size());
        container.addView(inflate,0);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyApplication.sContext, ImageADWeb.class);
                // listUrl is read by the raw position, not the modulo index, so it needs an entry
                // for every position the pager requests.
                intent.putExtra(VPADAPER_URL,listUrl.get(position));
                mContext.startActivity(intent);
            }
        });
        return list.get(position%list.size());
    }
}
