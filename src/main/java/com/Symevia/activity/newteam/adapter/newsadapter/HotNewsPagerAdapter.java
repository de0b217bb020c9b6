/*
 * Supplies a ViewPager with a fixed list of fragments and a parallel list of tab titles, both read
 * by the same position. The page count comes only from the fragment list, so the title list needs
 * at least as many entries or getPageTitle throws.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 热点新闻的viewpager的适配器
 */

public class HotNewsPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> hotfrglist;
    private List<String> titlelist;

    public HotNewsPagerAdapter(FragmentManager fm, List<Fragment> hotfrglist, List<String> titlelist) {
        super(fm);
        this.hotfrglist = hotfrglist;
        this.titlelist = titlelist;
    }

    @Override
    public Fragment getItem(int position) {
        return hotfrglist.get(position);
    }

    @Override
    public int getCount() {
        return hotfrglist.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titlelist.get(position);
    }

}
