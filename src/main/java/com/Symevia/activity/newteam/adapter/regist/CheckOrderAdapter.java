/*
 * Feeds a fragment pager from two caller-supplied lists, where index i of the fragment list and
 * index i of the title list describe the same page.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class CheckOrderAdapter extends FragmentPagerAdapter {

    /**
     * The constructor stores both list references as given, so later changes by the caller show up
     * here once the pager is told to refresh.
     */
    private List<Fragment> hotfrglist;
    private List<String> titlelist;

    public CheckOrderAdapter(FragmentManager fm, List<Fragment> hotfrglist, List<String> titlelist) {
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
        // The page count comes only from the fragment list, so the title list must be at least as
        // long or getPageTitle throws IndexOutOfBoundsException.
        return hotfrglist.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titlelist.get(position);
    }
}
