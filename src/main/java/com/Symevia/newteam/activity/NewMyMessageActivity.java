/*
 * Screen showing a RecyclerView with a back button. initView gives the list a NewMyMessageAdapter
 * built with this activity and a vertical LinearLayoutManager. initData only calls NewBaseAct's
 * version, so this class loads nothing itself.
 */
package com.Symevia.newteam.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.newteam.adapter.newsadapter.NewMyMessageAdapter;
import com.Symevia.newteam.base.NewBaseAct;

public class NewMyMessageActivity extends NewBaseAct {

    @BindView(R.id.recy_newmymessage)
    RecyclerView recy_newmymessage;

    private NewMyMessageAdapter newMyMessageAdapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected int setLayout() {
        return R.layout.activity_newmymessage;
    }

    @Override
    public void initView() {
        super.initView();
        newMyMessageAdapter = new NewMyMessageAdapter(this);
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        recy_newmymessage.setAdapter(newMyMessageAdapter);
        recy_newmymessage.setLayoutManager(linearLayoutManager);
        newMyMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    @OnClick({R.id.iv_newmymessage_goback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_newmymessage_goback://返回按钮
                finish();
                break;
        }
    }
}
