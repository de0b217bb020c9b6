/*
 * Shows one saved early pregnancy follow-up record for reading. initView takes the record id from
 * the "id" intent extra and builds the adapter. initData queues a GET for that id, fills the item
 * list from the same order_follow_up_name array the entry form uses, and calls myNotify. The
 * response stores the record's EarlyPregnancyBean in a field exposed through getEarlyPregnancyBean
 * and calls myNotify again. The back button finishes the screen.
 */
package com.Symevia.newteam.activity.premaritalexam;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newteam.adapter.FollowUpDetailCheckAdapter;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.homeact.FollowDetailsBean;
import com.Symevia.newteam.bean.homeact.FollowUpBean;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequest;
import com.Symevia.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowUpDetailsCheckActivity extends NewBaseAct {


    private Map<String, String> maps;
    public static final String FOLLOWUPDETAIL = "http://www.care-portal.example/pre/appInterface/followupDetail?";
    private List<FollowUpBean> list;
    private String[] name_list;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Returns the record from the latest response, or null before it arrives or when the result
     * carries none.
     */
    public FollowDetailsBean.ResultBean.EarlyPregnancyBean getEarlyPregnancyBean() {
        return earlyPregnancyBean;
    }

    /**
     * Still null when the adapter is built in initView, because the request has not run yet; the
     * value from the response is available through getEarlyPregnancyBean.
     */
    private FollowDetailsBean.ResultBean.EarlyPregnancyBean earlyPregnancyBean;

    private FollowUpDetailCheckAdapter followUpDetailAdapter;
    private FollowDetailsBean followDetailsBean;

    @BindView(R.id.act_floll_up_details_recycler)
    RecyclerView act_floll_up_details_recycler;
    private Gson mGson = new Gson();

    private String id;

    /**
     * Public setter that replaces the stored record.
     */
    public void setEarlyPregnancyBean(FollowDetailsBean.ResultBean.EarlyPregnancyBean earlyPregnancyBean) {
        this.earlyPregnancyBean = earlyPregnancyBean;
    }

    @Override
    protected int setLayout() {
        return R.layout.act_floll_up_details_check_layout;
    }

    public static final String INFO = "http://203.0.113.10:8888/care_service/preInterface/getFollowupInfo?";
    private String myId;

    @Override
    public void initView() {

        SharedPreferences sp = getSharedPreferences("savelogin",
                Context.MODE_PRIVATE);
        myId = sp.getString("Id",null);

        Intent intent = getIntent();

        // Null if the extra is absent; it is still put into the query as "id".
        id = intent.getStringExtra("id");
        ELogUtil.elog_error("44444444从早孕列表传过来的id：" + id);

        maps = new HashMap<>();
        list = new ArrayList<>();
        followUpDetailAdapter = new FollowUpDetailCheckAdapter(FollowUpDetailsCheckActivity.this, list, earlyPregnancyBean);

        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);

        act_floll_up_details_recycler.setAdapter(followUpDetailAdapter);
        act_floll_up_details_recycler.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {

        // The request is queued before the list is filled; both its response and the end of
        // initData call myNotify, so the adapter is refreshed whichever finishes last.
        getFollowData(id);

        name_list = MyApplication.getAppResources().getStringArray(R.array.order_follow_up_name);

        for (int i = 0; i < name_list.length; i++) {

            list.add(new FollowUpBean(name_list[i], false));   //布尔值是 这个是否有效的标识


        }

        followUpDetailAdapter.myNotify();

    }

    public void getFollowData(String id) {
        // maps is reused; put overwrites the same keys on each call.
        maps.put("type", "1");
        maps.put("id", id);    //传递过来的id
        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(maps));
        String url = FOLLOWUPDETAIL + str;


        ELogUtil.elog_error("获取到早孕数据的 URL: " + url);

        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);

        StringForRequest sq = new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                ELogUtil.elog_error("获取到的早孕数据为：" + response);
                followDetailsBean = mGson.fromJson(response, FollowDetailsBean.class);
                // Replaces any earlier record with this response's, which may be null.
                earlyPregnancyBean = followDetailsBean.getResult().getEarlyPregnancy();

                if (earlyPregnancyBean != null) {

                }

                followUpDetailAdapter.myNotify();

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // On error the record stays as before and only a network hint is shown.
                NetErrorHint.showNetError(MyApplication.sContext, error);

            }
        });

        hbBolly.addToRequestQueue(sq);

    }


    @OnClick({R.id.act_floll_up_details_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.act_floll_up_details_back:    //返回
                finish();

                break;
        }

    }
}
