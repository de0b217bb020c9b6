/*
 * Shows a RecyclerView with pull-to-refresh and a back arrow. initView attaches a
 * MyExchangshopAdapter built with no arguments, and initData adds nothing beyond the base class. A
 * refresh calls initData and then hides the spinner straight away.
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
import com.Symevia.activity.newteam.adapter.newsadapter.MyExchangshopAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;

public class MyExchangShopActivity extends NewBaseAct {
    @BindView(R.id.swiperefresh_myexchangeshop)
    SwipeRefreshLayout swiperefresh_myexchangeshop;
    @BindView(R.id.recy_myexchangeshop)
    RecyclerView recy_myexchangeshop;

    private MyExchangshopAdapter myExchangshopAdapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myexchangshop;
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
                // initData here only calls the base class, so a refresh re-runs whatever
                // NewBaseAct.initData does. setRefreshing(false) follows directly and does not
                // wait on any callback.
                initData();
                swiperefresh_myexchangeshop.setRefreshing(false);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter is built without arguments, and nothing in this class passes it any data.
        myExchangshopAdapter = new MyExchangshopAdapter();
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        recy_myexchangeshop.setAdapter(myExchangshopAdapter);
        recy_myexchangeshop.setLayoutManager(linearLayoutManager);
        myExchangshopAdapter.notifyDataSetChanged();
        swiperefresh_myexchangeshop.setColorSchemeResources(R.color.refresh_progress_3,
                R.color.refresh_progress_2, R.color.refresh_progress_1);
    }

    @OnClick({R.id.iv_myexchangeshop_goback})
    @Override
    public void onClick(View v) {
        // Only the back arrow is bound to this handler, and it closes the screen.
        switch (v.getId()) {
            case R.id.iv_myexchangeshop_goback:
                finish();
                break;
        }
    }
}
