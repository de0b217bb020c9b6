/*
 * Pages a caller-built list of views in a ViewPager. Each page is the list's own view, added to
 * the container when shown and removed when dropped. It carries a click listener that starts
 * NewsWebActivity with num "0" and the matching URL. list and listUrl are kept by reference and
 * must be index-aligned, with listUrl at least as long as list.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.Symevia.activity.newteam.activity.NewsWebActivity;

import java.util.List;

/**
 * 新闻轮播: the carousel's pictures; a tap opens the news at the same index of listUrl.
 */
public class RollingNewsAdapter extends PagerAdapter {
    private Context mcontext;
    private List<View> list;
    private List<String> listUrl;

    public RollingNewsAdapter(Fragment fragment, Context context, List<View> list, List<String> listUrl) {
        this.mcontext = context;
        this.list = list;
        this.listUrl = listUrl;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The pictures are made anew on each bind, so every page is rebuilt.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The same view object returns each time its page is shown, so it must have no parent by
        // then; destroyItem removes it, and addView would throw otherwise.
        View view = list.get(position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, NewsWebActivity.class);
                intent.putExtra("num", "0");
                intent.putExtra("newsUrl", listUrl.get(position));
                mcontext.startActivity(intent);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
