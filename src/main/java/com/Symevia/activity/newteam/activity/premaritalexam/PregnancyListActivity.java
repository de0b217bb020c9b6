/*
 * Shows a list of pregnancy follow-up records for the phone number saved at login, fetched in two
 * chained GET requests. initView creates the list, parameter map, Gson instance and adapter that
 * both response callbacks use, and wires the back button. initData reads the saved number and
 * calls getInfo. getInfo's response stores the record code and doctor id, passes them to the
 * adapter, derives the list URL from the returned host, and only then calls getRenShenListData.
 * That second response refills the shared list in place and refreshes the adapter, while a failure
 * in either request shows the shared network error hint.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.helper.RegexUtil;
import com.Symevia.activity.newteam.adapter.RenShenListAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.homeact.InfoBean;
import com.Symevia.activity.newteam.bean.homeact.PregnancyBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PregnancyListActivity extends NewBaseAct {

    @BindView(R.id.act_renshen_list_recycler)
    RecyclerView act_renshen_list_recycler;
    @BindView(R.id.act_renshen_list_back)
    ImageView act_renshen_list_back;
    /**
     * Public static reference to the screen that is showing, set in initView and cleared in
     * onDestroy.
     */
    public static PregnancyListActivity instance;
    private RenShenListAdapter renShenListAdapter;
    private Gson mGson;
    /**
     * Parameters for the list request; this one map is reused, so every call overwrites the same
     * type and code keys.
     */
    private Map<String, String> map;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Rows shown by the adapter; refilled in place rather than reassigned, so the reference handed
     * to the adapter's constructor stays the one being updated.
     */
    private List<PregnancyBean.ResultBean.PregnancyListBean> pregnancyListBeanList;
    private PregnancyBean pregnancyBean;
    /**
     * Base URL for the list request, built in getInfo's response; it must be set before
     * getRenShenListData runs, since that method appends its query to it.
     */
    public static String getFollowupinfo;
    /**
     * Filled from getInfo's response together with doctorId and handed to the adapter; stays null
     * while no follow-up info has arrived.
     */
    private String code; //传入孕产档案的code
    private String doctorId; //所属医生id
    /**
     * The query string built in getInfo is appended directly, which is why the constant ends with
     * a question mark.
     */
    public final static String INFO = "http://203.0.113.10:8888/app_service/preInterface/getFollowupInfo?";//获取建档状态的接口

    @Override
    protected int getLayoutId() {
        return R.layout.act_renshen_layout;
    }

    /**
     * Sends the list request for one record code. The parameters are filtered and joined by the
     * AlipayCore helpers and appended to getFollowupinfo, and the response replaces the rows when
     * Volley delivers it.
     */
    private void getRenShenListData(String code) {
        map.put("type", "2");
        map.put("code", code);
        String prestrs = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
        final String getUrl = getFollowupinfo + prestrs;
        ELogUtil.elog_error("妊娠列表路径  : " + getUrl);
        Log.d("abc", "getRenShenListData: " + getUrl);
        StringForRequest jsonRequest = new StringForRequest(Request.Method.GET, getUrl, new Response.Listener<String>() {
                                                                @Override
                                                                public void onResponse(String response) {
                                                                    ELogUtil.elog_error("onResponse2222222222: " + response);
                                                                    pregnancyBean = mGson.fromJson(response, PregnancyBean.class);
                                                                    // Gson returns null for an empty body, and any
                                                                    // missing level stops here without touching the
                                                                    // list, so a malformed reply leaves the rows already
                                                                    // shown in place.
                                                                    if (pregnancyBean == null || pregnancyBean.getResult() == null
                                                                            || pregnancyBean.getResult().getPregnancyList() == null) {
                                                                        return;
                                                                    }
                                                                    // Clearing before addAll makes a repeated request
                                                                    // replace the rows instead of appending duplicates.
                                                                    pregnancyListBeanList.clear();
                                                                    pregnancyListBeanList.addAll(pregnancyBean.getResult().getPregnancyList());
                                                                    // A full refresh is used because rows may have been
                                                                    // both removed and added.
                                                                    renShenListAdapter.notifyDataSetChanged();

                                                                }
                                                            }, new Response.ErrorListener() {
                                                                @Override
                                                                public void onErrorResponse(VolleyError error) {
                                                                    // On failure only the error hint appears; the list
                                                                    // keeps its earlier rows.
                                                                    NetErrorHint.showNetError(MyApplication.sContext, error);
                                                                }
                                                            }
        );
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(jsonRequest);
    }

    /**
     * Looks up the follow-up record for a phone number with type 2; a successful reply is the only
     * path in this class that starts the list request.
     */
    public void getInfo(String mobileNo) {
        String helps = "";
        // This local map shadows the field, so these keys never mix with the list request's
        // parameters.
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobileNo", mobileNo);
        map.put("type", "2");
        helps = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
        String getECGdDetail = INFO + helps;

        StringForRequest jsonRequest = new StringForRequest(Request.Method.GET, getECGdDetail, new Response.Listener<String>() {
                                                                @Override
                                                                public void onResponse(String response) {
                                                                    ELogUtil.elog_error("手机号的信息111111111111: " + response);
                                                                    InfoBean infoBean = mGson.fromJson(response, InfoBean.class);
                                                                    InfoBean.FollowupInfoBean followupInfoBeans = infoBean.getFollowupInfo();
                                                                    // A reply without follow-up info ends the chain with
                                                                    // a short toast and no list request.
                                                                    if (followupInfoBeans != null) {
                                                                        code = followupInfoBeans.getCode();
                                                                        ELogUtil.elog_error("222222: "+code);
                                                                        doctorId = followupInfoBeans.getDoctorId();
                                                                        // When the adapter is null, the code and doctor id
                                                                        // are not handed to it, but the list request below
                                                                        // is still sent.
                                                                        if (renShenListAdapter != null) {
                                                                            renShenListAdapter.getDataCode(code);
                                                                            renShenListAdapter.getDoctorId(doctorId);
                                                                            renShenListAdapter.notifyDataSetChanged();
                                                                        }
                                                                        String host = followupInfoBeans.getHost();
                                                                        // The value RegexUtil.getIP derives from the
                                                                        // returned host becomes the base of the list URL.
                                                                        String ip = RegexUtil.getIP(host);
                                                                        // Assigned before the call below, because
                                                                        // getRenShenListData reads this static field to
                                                                        // build its URL.
                                                                        getFollowupinfo = ip + "/pre/appInterface/followupDetailList?";
                                                                        //获取孕妇列表
                                                                        getRenShenListData(code);
                                                                    } else {
                                                                        XToastUtils.showShort("请先登记");
                                                                    }
                                                                }
                                                            }, new Response.ErrorListener() {
                                                                @Override
                                                                public void onErrorResponse(VolleyError error) {
                                                                    NetErrorHint.showNetError(MyApplication.sContext, error);
                                                                }
                                                            }
        );
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(jsonRequest);

    }


    /**
     * Creates the list, map, Gson and adapter that both response callbacks dereference, so replies
     * are handled correctly only after this has run.
     */
    @Override
    public void initView() {
        instance = this;
        pregnancyListBeanList = new ArrayList<>();
        map = new HashMap<>();
        mGson = new Gson();
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        act_renshen_list_recycler.setLayoutManager(linearLayoutManager);

        // The adapter receives the same list object that getRenShenListData later refills; it is
        // still empty here, so the log below reports 0.
        renShenListAdapter = new RenShenListAdapter(PregnancyListActivity.this, pregnancyListBeanList);
        ELogUtil.elog_error("11111妊娠列表条数: " + pregnancyListBeanList.size());
        act_renshen_list_recycler.setAdapter(renShenListAdapter);

        act_renshen_list_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The number comes from the savelogin preferences; if none was saved, null is passed to
        // getInfo as the mobileNo value.
        SharedPreferences savemobileNo = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
        String mobileNo = savemobileNo.getString("mobileNo", null);

        getInfo(mobileNo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when it still points here, so destroying an older screen does not wipe a
        // newer one's reference.
        if (instance == this) {
            instance = null;
        }
    }

}
