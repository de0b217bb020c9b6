/*
 * Shows a RecyclerView with a vertical LinearLayoutManager and a MyCollectionShopAdapter built
 * with no arguments; initView sets these up. No request is made and no data is passed to the
 * adapter from this class, so what the list shows depends only on the adapter. A click routed from
 * the list view itself finishes the activity.
 */
package com.Symevia.activity.newteam.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.adapter.newsadapter.MyCollectionShopAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.newsbean.MyCollectionsShopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 我的收藏的店铺
 */

public class MyCollectionShopActivity extends NewBaseAct{

    @BindView(R.id.recy_mycollectionshops)
    RecyclerView recy_mycollectionshops;
    private MyCollectionShopAdapter mycollectionshopadapter;
    private LinearLayoutManager linearlayoutmanager;
    private List<MyCollectionsShopBean> mycollectionsshopbeanlist;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycollectionshops;
    }

    @Override
    public void initView() {
        super.initView();
        mycollectionshopadapter = new MyCollectionShopAdapter();
        linearlayoutmanager = new LinearLayoutManager(MyApplication.sContext);
        mycollectionsshopbeanlist = new ArrayList<>();
        recy_mycollectionshops.setAdapter(mycollectionshopadapter);
        recy_mycollectionshops.setLayoutManager(linearlayoutmanager);
        // Notifying right after setAdapter only asks the adapter to bind whatever it already
        // holds.
        mycollectionshopadapter.notifyDataSetChanged();
    }

    @Override
    @OnClick({R.id.recy_mycollectionshops})
    public void onClick(View v) {
        // The list view is the only view routed to this handler, so a click on it closes the
        // screen.
        if(R.id.recy_mycollectionshops==v.getId()){
            finish();
        }
    }
}
