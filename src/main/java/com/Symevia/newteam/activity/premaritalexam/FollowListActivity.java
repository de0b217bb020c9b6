/*
 * Shows the signed-in user's early pregnancy follow-up records as a RecyclerView list, loaded by
 * two chained GET requests. initData reads the saved mobile number and calls getInfo, which looks
 * up the user's follow-up record. When a record exists, its code and id go to the adapter, and the
 * code is passed to getFollowListData, which fetches the rows and replaces the adapter's list in
 * place. initView must run first, because it creates the Gson, map, list and adapter that both
 * requests use. The static instance lets another screen close this one while it is open.
 */
package com.Symevia.newteam.activity.premaritalexam;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newteam.adapter.FollowUpListAdapter;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.homeact.FollowUpListBean;
import com.Symevia.newteam.bean.homeact.InfoBean;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.XToastUtils;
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

/**
 * 建档随访
 */
public class FollowListActivity extends NewBaseAct {





    /**
     * Set in initView and cleared in onDestroy; FollowUpDetailsActivity finishes the instance it
     * finds here before it starts a new list screen after a successful save.
     */
    public static FollowListActivity instance = null;
    private Gson mGson;
    /**
     * The adapter holds this same list object, so responses must clear and refill it rather than
     * assign a new list, or the adapter would keep showing the old rows.
     */
    private List<FollowUpListBean.ResultBean.EarlyPregnancyListBean> listBean;
    /**
     * Reused across getFollowListData calls; put overwrites the "type" and "code" keys, so each
     * request carries only the latest values.
     */
    private Map<String, String> maps;
    /**
     * Record code from getInfo's response, handed to the adapter and used as the "code" parameter
     * of the list request.
     */
    private String code;
    @BindView(R.id.act_floll_up_list_recycler)
    RecyclerView act_floll_up_list_recycler;
    private static final String TAG = "FollowListActivity";
    private FollowUpListAdapter followUpListAdapter;
    private FollowUpListBean followUpListBean;
    private LinearLayoutManager linearLayoutManager;
    private String id;


    /**
     * Ends with '?' so the query string built from the parameter map can be appended directly.
     */
    public static final String GETFOLLOWUPINFO = "http://www.care-portal.example/pre/appInterface/followupDetailList?";



    @Override
    protected int setLayout() {
        return R.layout.act_floll_up_list_layout;
    }


    @Override
    public void initView() {

        listBean = new ArrayList<>();
        maps = new HashMap<>();
        mGson = new Gson();
        followUpListAdapter = new FollowUpListAdapter(this, listBean);

        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);

        act_floll_up_list_recycler.setAdapter(followUpListAdapter);
        act_floll_up_list_recycler.setLayoutManager(linearLayoutManager);
        // Published last, after the list and adapter exist.
        instance = FollowListActivity.this;
    }

    @Override
    public void initData() {

        SharedPreferences sp = getSharedPreferences("savelogin",
                Context.MODE_PRIVATE);
        // Null when no mobile number was saved under this key; it goes into getInfo's request map
        // unchanged.
        String mobileNo = sp.getString("mobileNo", null);

        getInfo(mobileNo);       //获取随访信息


    }

    /**
     * Builds the query from type=1 and the given code, queues the GET, and on a usable response
     * swaps the parsed EarlyPregnancyList into listBean.
     */
    public void getFollowListData(String code) {

        maps.put("type", "1");
        maps.put("code", code);
        Log.i(TAG, "getFollowListData: " + code);
        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(maps));
        String url = GETFOLLOWUPINFO + str;

        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);

        StringForRequest sq = new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                ELogUtil.elog_error("数据为：" + response);
                followUpListBean = mGson.fromJson(response, FollowUpListBean.class);
                // If the body has no result or no list, returns and leaves the rows already shown
                // untouched.
                if (followUpListBean == null || followUpListBean.getResult() == null
                        || followUpListBean.getResult().getEarlyPregnancyList() == null) {
                    return;
                }

                // Clear and addAll work on the adapter's own list, then notify makes the
                // RecyclerView redraw; for example, 3 old rows and a 2-row response leave 2 rows.
                listBean.clear();
                listBean.addAll(followUpListBean.getResult().getEarlyPregnancyList());
                followUpListAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // Errors only show a hint; the list stays as it was.
                NetErrorHint.showNetError(MyApplication.sContext, error);

            }
        });

        hbBolly.addToRequestQueue(sq);
    }


    @OnClick({R.id.act_floll_up_list_back})
    public void click(View view) {
        switch (view.getId()) {


            case R.id.act_floll_up_list_back:
                finish();
                break;


        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Compared with this so that a list screen destroyed after a newer one was created does
        // not clear the newer screen's reference.
        if (instance == this) {
            instance = null;
        }
    }

    public static final String INFO = "http://203.0.113.10:8888/care_service/preInterface/getFollowupInfo?";

    /**
     * First of the two requests: asks for the follow-up record of mobileNo with type=1, then
     * starts getFollowListData with the record's code.
     */
    public void getInfo(String mobileNo) {

        // A fresh map per call, separate from the maps field used by the list request.
        Map<String, String> map1 = new HashMap<>();
        map1.put("mobileNo", mobileNo);
        map1.put("type", "1");
        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(map1));


        String url = INFO + str;

        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);

        StringForRequest sq = new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                ELogUtil.elog_error("onResponse早孕的信息: " + response);


                InfoBean infoBean = mGson.fromJson(response, InfoBean.class);

                InfoBean.FollowupInfoBean followupInfo = infoBean.getFollowupInfo();


                // A missing followupInfo means no record exists for this number, so the user is
                // told to register and no list request is sent.
                if (followupInfo != null){

                    code = followupInfo.getCode();
                    ELogUtil.elog_error("早孕的信息的code: " + code);

                    id = followupInfo.getId();
                    // The adapter gets the record id and code before the list arrives; notify
                    // refreshes rows already bound.
                    if (followUpListAdapter != null) {
                        followUpListAdapter.getData(id);
                        ELogUtil.elog_error("111111111早孕的id：" + id);
                        followUpListAdapter.getDtaCode(code);
                        followUpListAdapter.notifyDataSetChanged();
                    }
                    // The list request is sent only from here, once the code is known.
                    getFollowListData(code);

                }else {

                    XToastUtils.showShort("要登记哦");

                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                NetErrorHint.showNetError(MyApplication.sContext, error);

            }
        });

        hbBolly.addToRequestQueue(sq);

    }

}
