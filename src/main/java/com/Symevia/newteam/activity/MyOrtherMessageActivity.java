/*
 * Screen with a swipe-to-refresh RecyclerView and a back button. initView gives the list a
 * MyOrtherMessageAdapter built with no arguments and a vertical LinearLayoutManager. A pull to
 * refresh calls initData, which only defers to NewBaseAct, and then stops the spinner at once.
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
import com.Symevia.newteam.adapter.newsadapter.MyOrtherMessageAdapter;
import com.Symevia.newteam.base.NewBaseAct;

public class MyOrtherMessageActivity extends NewBaseAct {

    @BindView(R.id.swiperefresh_myorthermessage)
    SwipeRefreshLayout swiperefresh_myorthermessage;
    @BindView(R.id.recy_myorthermessage)
    RecyclerView recy_myorthermessage;

    private MyOrtherMessageAdapter myOrtherMessageAdapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected int setLayout() {
        return R.layout.activity_myorthermessage;
    }

    @Override
    public void initView() {
        super.initView();
        myOrtherMessageAdapter = new MyOrtherMessageAdapter();
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        recy_myorthermessage.setAdapter(myOrtherMessageAdapter);
        recy_myorthermessage.setLayoutManager(linearLayoutManager);
        myOrtherMessageAdapter.notifyDataSetChanged();
        // The refresh spinner cycles through these three progress colours in the order listed.
        swiperefresh_myorthermessage.setColorSchemeResources(R.color.refresh_progress_3,
                R.color.refresh_progress_2, R.color.refresh_progress_1);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // setRefreshing(false) runs right after initData returns, so the spinner stays up only for
        // as long as initData runs synchronously.
        swiperefresh_myorthermessage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
                swiperefresh_myorthermessage.setRefreshing(false);
            }
        });
    }

    /**
     * Butter Knife routes the back icon here through the generated binding. The switch handles
     * only that id; other ids do nothing.
     */
    @Override
    @OnClick({R.id.iv_myorthermessage_goback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_myorthermessage_goback://返回按钮
                finish();
                break;
        }
    }
}
