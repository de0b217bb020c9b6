/*
 * Lists the signed-in user's contacts, fetched by a GET request that carries the user id read from
 * the savelogin preferences. initView registers a broadcast receiver and creates the parameter map
 * and list that getContactsPeople needs. initData sends the request, and any broadcast with the
 * CHHOSEPEOPLE action repeats it. When no id is stored, a login toast is shown and no adapter is
 * created, so responses are discarded; the add button opens AddNewPeopleActivity, and the receiver
 * is unregistered in onDestroy.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.adapter.regist.ChoosePeopleAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.registratbean.EContactsBean;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoosePeopleActivity extends NewBaseAct {

    /**
     * Broadcast action that makes this screen fetch its contacts again; the receiver registered in
     * initView listens only for it.
     */
    public static final String CHHOSEPEOPLE = "com.Symevia.newteam.activity.registration.ChoosePeopleActivity";

    @BindView(R.id.recy_choosepeople)
    RecyclerView recy_choosepeople;

    private List<EContactsBean> eContactsBeanlist;
    private ChoosePeopleAdapter choosePeopleAdapter;
    /**
     * Reused for every request; each fetch overwrites both keys.
     */
    private Map<String, String> getCotactMap;
    private String myId;
    private LinearLayoutManager linearLayoutManager;
    private MyChoosePeopleReceiver myChoosePeopleReceiver;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choosepeople;
    }

    @Override
    public void initData() {
        super.initData();
        getContactsPeople();
    }

    /**
     * Builds the query from sid and the stored user id and queues one request; the reply replaces
     * the list in onResponse.
     */
    private void getContactsPeople() {
        getCotactMap.put("sid", "123");
        getCotactMap.put("userId", myId);
        String couponData = AlipayCore.createLinkString(getCotactMap);
        String url = AppConfig.UESR_CONTACTS + couponData;
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Each response replaces the whole contact list rather than merging into
                        // it. An empty or malformed body leaves it empty, and the adapter is told.
                        if (eContactsBeanlist != null && choosePeopleAdapter != null) {
                            eContactsBeanlist.clear();
                            try {
                                eContactsBeanlist.addAll(JSON.parseArray(response, EContactsBean.class));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            choosePeopleAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure only shows a hint; the list keeps its current rows.
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        }));
    }

    @Override
    public void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy, so each registration is paired with one
        // removal.
        MyChoosereceiver();
        getCotactMap = new HashMap<>();
        eContactsBeanlist = new ArrayList<>();
        SharedPreferences sp = getSharedPreferences("savelogin", MODE_PRIVATE);
        myId = sp.getString("Id", null);
        if (StringUtils.isEmpty(myId)) {
            XToastUtils.showLong("请登录");
        } else {
            choosePeopleAdapter = new ChoosePeopleAdapter(this, eContactsBeanlist, myId);
            linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
            recy_choosepeople.setAdapter(choosePeopleAdapter);
            recy_choosepeople.setLayoutManager(linearLayoutManager);
        }
    }

    public void MyChoosereceiver() {
        myChoosePeopleReceiver = new MyChoosePeopleReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(CHHOSEPEOPLE);
        registerReceiver(myChoosePeopleReceiver, intentFilter);
    }

    @Override
    @OnClick({R.id.rel_addnewpeople, R.id.iv_choose_goback})
    public void onClick(View v) {
        // There is no default branch, since only the two annotated ids are bound to this method.
        switch (v.getId()) {
            case R.id.iv_choose_goback:
                finish();
                break;
            case R.id.rel_addnewpeople:
                Intent intent = new Intent(this, AddNewPeopleActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
        }
    }

    /**
     * An inner class, so onReceive reaches the activity's initData; that reruns super.initData as
     * well as the contact fetch.
     */
    private class MyChoosePeopleReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (CHHOSEPEOPLE.equals(intent.getAction())) {
                initData();
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering relies on initView having registered the receiver; Android's
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        unregisterReceiver(myChoosePeopleReceiver);
    }
}
