/*
 * Shows the signed-in user's forum posts in two ViewPager tabs, one for main posts and one for
 * replies, with each tab's fragment built from the user id stored at login. A broadcast receiver,
 * registered as the screen is set up and unregistered in onDestroy, makes both fragments reload
 * their first page when the matching action arrives. Without a stored id, no tabs are built and
 * incoming broadcasts are ignored.
 */
package com.Symevia.activity.newteam.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.adapter.newsadapter.HotNewsPagerAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.fragment.newfragment.RespondToOriginalFragment;
import com.Symevia.activity.newteam.fragment.newfragment.SelectFrombbsTopicFragment;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 帖子管理界面
 */

public class PostManagementActivity extends NewBaseAct {


    /**
     * Two tabs: the user's own main posts and their replies.
     */
    @BindView(R.id.tabLayout_postmanager)
    TabLayout tabLayout_postmanager;
    @BindView(R.id.vp_postmanager)
    ViewPager vp_postmanager;
    private List<String> titlelist;
    private List<Fragment> hotfrglist;
    private HotNewsPagerAdapter hotNewsPagerAdapter;
    private SelectFrombbsTopicFragment selectFrombbsTopicFragment;
    private RespondToOriginalFragment respondToOriginalFragment;
    /**
     * Null or empty when no one is signed in, which leaves both fragment fields null.
     */
    private String myId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_postmanager;
    }

    @Override
    public void initView() {
        super.initView();
        // Registered before the login check, so it is always registered, matching the unregister
        // in onDestroy.
        registMyreceiver();
        // User id saved at login under "savelogin"/"Id". Without it, only a toast is shown and no
        // fragments or tabs are created.
        myId = getSharedPreferences("savelogin", Context.MODE_PRIVATE).getString("Id", null);
        if (StringUtils.isEmpty(myId)) {
            XToastUtils.showShort("请先登录");
        } else {
            selectFrombbsTopicFragment = SelectFrombbsTopicFragment.newInstance(myId);
            respondToOriginalFragment = RespondToOriginalFragment.newInstance(myId);

            titlelist = new ArrayList<>(Arrays.asList("主贴", "回帖"));
            // Fragments pair with titlelist by position: main posts first, replies second.
            hotfrglist = new ArrayList<>(Arrays.asList(selectFrombbsTopicFragment, respondToOriginalFragment));
            // setupWithViewPager builds the tabs from this adapter's pages and page titles, so the
            // tab order follows the two lists passed here.
            hotNewsPagerAdapter = new HotNewsPagerAdapter(getSupportFragmentManager(), hotfrglist, titlelist);
            vp_postmanager.setAdapter(hotNewsPagerAdapter);
            tabLayout_postmanager.setupWithViewPager(vp_postmanager);
        }
    }

    /**
     * The back arrow closes the screen; ButterKnife wires this method to that view only.
     */
    @OnClick(R.id.iv_postmanager_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_postmanager_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Kept in a field so that onDestroy unregisters the same instance that was registered.
     */
    private MyReceiverad myReceiverad;

    /**
     * Registers with the activity's own context, so the receiver is active only between initView
     * and onDestroy.
     */
    public void registMyreceiver() {
        myReceiverad = new MyReceiverad();
        IntentFilter ifilter = new IntentFilter();
        ifilter.addAction("com.Symevia.newteam.adapter.newsadapter.SelectFrombbsTopicAdapter");
        ifilter.addAction("com.Symevia.newteam.adapter.newsadapter.SelectFrombbsTopicAdapter");
        registerReceiver(myReceiverad, ifilter);
    }

    class MyReceiverad extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            // Both fragments exist only after a successful login check, so a broadcast sent while
            // signed out does nothing instead of calling into a missing fragment.
            if (selectFrombbsTopicFragment == null || respondToOriginalFragment == null) {
                return;
            }
            // On this action, both tabs reload from page 1.
            if (act.equals("com.Symevia.newteam.adapter.newsadapter.SelectFrombbsTopicAdapter")) {
                ELogUtil.elog_error("主贴的广播接受者");
                // Passing 1 asks each fragment for its first page, so edits made elsewhere show up
                // in both tabs at once.
                selectFrombbsTopicFragment.getSelectFrombbs(1);
                respondToOriginalFragment.getAskFrombbs(1);
            } else if (act.equals("com.Symevia.newteam.adapter.newsadapter.SelectFrombbsTopicAdapter")) {
                ELogUtil.elog_error("回贴的广播接受者");
                selectFrombbsTopicFragment.getSelectFrombbs(1);
                respondToOriginalFragment.getAskFrombbs(1);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, which runs on every launch.
        unregisterReceiver(myReceiverad);
    }


}
