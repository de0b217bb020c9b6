/*
 * Shows the user's messages in a RecyclerView backed by NewMyMessageAdapter, which is given this
 * activity, with a LinearLayoutManager built on the application context. initView does all the
 * setup, initData only runs the base class step, and the back icon closes the screen.
 */
package com.Symevia.activity.newteam.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.adapter.newsadapter.NewMyMessageAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;

public class NewMyMessageActivity extends NewBaseAct {

    @BindView(R.id.recy_newmymessage)
    RecyclerView recy_newmymessage;
    private NewMyMessageAdapter newMyMessageAdapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newmymessage;
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initView() {
        super.initView();
        // The adapter gets the activity itself, while the layout manager below uses the
        // application context.
        newMyMessageAdapter = new NewMyMessageAdapter(this);
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        recy_newmymessage.setAdapter(newMyMessageAdapter);
        recy_newmymessage.setLayoutManager(linearLayoutManager);
        newMyMessageAdapter.notifyDataSetChanged();

    }

    /**
     * Butter Knife binds this handler only to the back icon; other ids fall through the switch.
     */
    @OnClick(R.id.iv_newmymessage_goback)
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_newmymessage_goback:
                finish();
                break;
        }
    }
}
