/*
 * Shows a pull-to-refresh message list in a RecyclerView backed by MyOrtherMessageAdapter with a
 * LinearLayoutManager, which is vertical by default. initView wires the adapter, the layout
 * manager and the refresh colours. initEvent makes a pull call initData and then hide the spinner.
 * The back icon closes the screen through onClick.
 */
package com.Symevia.activity.newteam.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.adapter.newsadapter.MyOrtherMessageAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;

public class MyOrtherMessageActivity extends NewBaseAct {

    @BindView(R.id.swiperefresh_myorthermessage)
    SwipeRefreshLayout swiperefresh_myorthermessage;
    @BindView(R.id.recy_myorthermessage)
    RecyclerView recy_myorthermessage;
    private MyOrtherMessageAdapter myOrtherMessageAdapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorthermessage;
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initEvent() {
        super.initEvent();
        swiperefresh_myorthermessage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is cleared as soon as initData returns, so it does not wait for any
                // request initData might start.
                initData();
                swiperefresh_myorthermessage.setRefreshing(false);
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        myOrtherMessageAdapter = new MyOrtherMessageAdapter();
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        recy_myorthermessage.setAdapter(myOrtherMessageAdapter);
        recy_myorthermessage.setLayoutManager(linearLayoutManager);
        myOrtherMessageAdapter.notifyDataSetChanged();
        // The three colour resources are cycled by the refresh spinner in the order given.
        swiperefresh_myorthermessage.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2, R.color.refresh_progress_1);

    }

    /**
     * Butter Knife attaches this handler only to the back icon, and the switch acts only on that
     * id, so other views reaching it do nothing.
     */
    @OnClick(R.id.iv_myorthermessage_goback)
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_myorthermessage_goback:
                finish();
                break;
        }
    }
}
