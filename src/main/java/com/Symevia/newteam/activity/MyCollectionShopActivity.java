/*
 * Shows a RecyclerView with a vertical linear layout and a MyCollectionShopAdapter. It has only
 * one click binding, on the RecyclerView, and that click closes the screen. initView creates the
 * adapter, the layout manager and a bean list, then attaches the adapter and layout manager to the
 * bound RecyclerView.
 */
package com.Symevia.newteam.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.newteam.adapter.newsadapter.MyCollectionShopAdapter;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.newsbean.MyCollectionsShopBean;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionShopActivity extends NewBaseAct {

    @BindView(R.id.recy_mycollectionshops)
    RecyclerView recy_mycollectionshops;
    private MyCollectionShopAdapter mycollectionshopadapter;
    private LinearLayoutManager linearlayoutmanager;
    private List<MyCollectionsShopBean> mycollectionsshopbeanlist;

    @Override
    public void initView() {
        super.initView();
        // The adapter is created with no arguments, so the list built below never reaches it.
        mycollectionshopadapter = new MyCollectionShopAdapter();
        linearlayoutmanager = new LinearLayoutManager(MyApplication.sContext);
        mycollectionsshopbeanlist = new ArrayList<>();


        recy_mycollectionshops.setAdapter(mycollectionshopadapter);
        recy_mycollectionshops.setLayoutManager(linearlayoutmanager);
        // Redraws the list right after the adapter is attached.
        mycollectionshopadapter.notifyDataSetChanged();


    }

    @Override
    protected int setLayout() {
        // This layout must contain recy_mycollectionshops, or the required binding fails.
        return R.layout.activity_mycollectionshops;
    }


    @Override
    @OnClick(R.id.recy_mycollectionshops)
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.recy_mycollectionshops:
                finish();
                break;
            default:
                break;
        }
    }
}
