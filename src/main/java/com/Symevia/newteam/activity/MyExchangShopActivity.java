/*
 * Shows a pull-to-refresh list backed by MyExchangshopAdapter, with a back button that closes the
 * screen. The swipe layout and recycler come from @BindView fields, so they must be bound before
 * initView touches them. initView attaches the adapter and a vertical linear layout manager.
 * initEvent makes each pull rerun initData.
 */
package com.Symevia.newteam.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.newteam.adapter.newsadapter.MyExchangshopAdapter;
import com.Symevia.newteam.base.NewBaseAct;

public class MyExchangShopActivity extends NewBaseAct {

    @BindView(R.id.swiperefresh_myexchangeshop)
    SwipeRefreshLayout swiperefresh_myexchangeshop;
    @BindView(R.id.recy_myexchangeshop)
    RecyclerView recy_myexchangeshop;
    private MyExchangshopAdapter myExchangshopAdapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected int setLayout() {
        return R.layout.activity_myexchangshop;
    }

    @Override
    public void initView() {
        super.initView();
        myExchangshopAdapter = new MyExchangshopAdapter();
        // The layout manager is built from the application context held in MyApplication.sContext,
        // not from this activity.
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        recy_myexchangeshop.setAdapter(myExchangshopAdapter);
        recy_myexchangeshop.setLayoutManager(linearLayoutManager);
        myExchangshopAdapter.notifyDataSetChanged();
        // The spinner cycles through these three colours while it animates.
        swiperefresh_myexchangeshop.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,
                R.color.refresh_progress_1);
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initEvent() {
        super.initEvent();
        swiperefresh_myexchangeshop.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing reuses initData rather than a separate reload path, so a pull reloads
                // whatever initData loads.
                initData();

            }
        });
    }

    /**
     * The switch handles only the back-button id, so a click from any other view does nothing.
     */
    @OnClick({R.id.iv_myexchangeshop_goback})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_myexchangeshop_goback:
                finish();
                break;
        }
    }


}
