/*
 * Shows a RecyclerView with a vertical linear layout and a MyAttentionShopAdapter, and closes the
 * screen on either of two clicks. initView sets up the adapter, layout manager and bean list.
 * onClick is bound to both the back arrow and the RecyclerView itself, and each one calls finish.
 */
package com.Symevia.newteam.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.newteam.adapter.newsadapter.MyAttentionShopAdapter;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.newsbean.MyCollectionsShopBean;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionShopActivity extends NewBaseAct {

    @BindView(R.id.recy_mycollectionshops)
    RecyclerView recy_mycollectionshops;
    private MyAttentionShopAdapter mycollectionshopadapter;
    private LinearLayoutManager linearlayoutmanager;
    private List<MyCollectionsShopBean> mycollectionsshopbeanlist;

    @Override
    public void initView() {
        super.initView();
        // The adapter is created with no arguments, so nothing passes it the list built below.
        mycollectionshopadapter = new MyAttentionShopAdapter();
        // The layout manager uses the application context rather than this activity.
        linearlayoutmanager = new LinearLayoutManager(MyApplication.sContext);
        mycollectionsshopbeanlist = new ArrayList<>();

        recy_mycollectionshops.setAdapter(mycollectionshopadapter);
        recy_mycollectionshops.setLayoutManager(linearlayoutmanager);
        mycollectionshopadapter.notifyDataSetChanged();

    }

    @Override
    protected int setLayout() {
        // This layout must contain both ids that the bindings look up.
        return R.layout.activity_myattentionshops;
    }

    @Override
    @OnClick({R.id.recy_mycollectionshops, R.id.iv_myallcollectionshops_goback})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_myallcollectionshops_goback:
                finish();
                break;
            case R.id.recy_mycollectionshops:
                finish();
                break;
            default:
                break;
        }
    }
}
