/*
 * Pages a fixed list of fragments through a FragmentPagerAdapter, taking each tab title from a
 * parallel list at the same index.
 */
package com.Symevia.activity.newmall.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class SearchViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragList;
    private List<String> titleList;

    public SearchViewPagerAdapter(FragmentManager fm, List<Fragment> fragList,List<String> titleList) {
        super(fm);
        this.fragList = fragList;
        this.titleList=titleList;
    }

    @Override
    public int getCount() {
        // The count comes from the fragment list only, so titleList needs at least as many entries
        // or getPageTitle throws for the extra pages.
        return fragList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragList.get(position);
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

}
