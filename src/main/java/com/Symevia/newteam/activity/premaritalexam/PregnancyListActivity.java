/*
 * Shows the signed-in user's pregnancy follow-up records in a RecyclerView, loaded by two chained
 * GET requests. initView creates the empty backing list, the adapter that shares it, the Gson
 * parser and the back button. initData then reads the stored mobile number and calls getInfo,
 * which looks up the user's follow-up code and id; on success it hands the id to the adapter and
 * calls getRenShenListData with the code, whose response refills the shared list in place.
 * initView must run before initData, because both response handlers use mGson and the adapter
 * created there.
 */
package com.Symevia.newteam.activity.premaritalexam;

import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newteam.adapter.RenShenListAdapter;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.homeact.InfoBean;
import com.Symevia.newteam.bean.homeact.PregnancyBean;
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

/**
 * 类描述：      孕哪张紫课检查列表的界面
 */
public class PregnancyListActivity extends NewBaseAct {
    /**
     * Filled in by PregnancyListActivity_ViewBinding from the layout, so these fields cannot be
     * private or final.
     */
    @BindView(R.id.act_renshen_list_recycler)
    RecyclerView act_renshen_list_recycler;
    @BindView(R.id.act_renshen_list_back)
    ImageView act_renshen_list_back;
    /**
     * Static handle to the live screen, set in initView and cleared in onDestroy only while it
     * still points to this object.
     */
    public static PregnancyListActivity instance;
    private Gson mGson;
    /**
     * Reused by every getRenShenListData call; the same two keys are overwritten each time, so
     * parameters never pile up.
     */
    private Map<String, String> map;
    /**
     * Shared by reference with renShenListAdapter; responses clear and refill this same list
     * instead of replacing it, otherwise the adapter would keep showing a stale list.
     */
    private List<PregnancyBean.ResultBean.PregnancyListBean> pregnancyListBeanList;
    private LinearLayoutManager linearLayoutManager;
    private RenShenListAdapter renShenListAdapter;
    private PregnancyBean pregnancyBean;
    //紫课检验的接口  list
    public static final String GETFOLLOWUPINFO = "http://www.clinic-app.example/pre/appInterface/followupDetailList?";
    /**
     * Base URL for the lookup by mobile number in getInfo; like GETFOLLOWUPINFO it ends in '?', so
     * the encoded parameters are appended directly.
     */
    public static final String INFO = "http://203.0.113.10:8888/app_service/preInterface/getFollowupInfo?";

    @Override
    protected int setLayout() {
        return R.layout.act_renshen_layout;
    }

    @Override
    public void initView() {
        // Set first so the static handle is available while the rest of setup runs.
        instance = this;
        pregnancyListBeanList = new ArrayList<>();
        map = new HashMap<>();
        mGson = new Gson();
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        act_renshen_list_recycler.setLayoutManager(linearLayoutManager);
        renShenListAdapter = new RenShenListAdapter(this, pregnancyListBeanList);
        // Always logs 0 here, since the list was created just above and no request has run yet.
        ELogUtil.elog_error("11111妊娠列表条数: " + pregnancyListBeanList.size());
        act_renshen_list_recycler.setAdapter(renShenListAdapter);
        act_renshen_list_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Both come from getInfo's response and stay null until it succeeds with a follow-up record.
     */
    private String code;
    private String id;

    @Override
    public void initData() {
        //获取对应的手机号
        SharedPreferences preferencesUserInfo = getSharedPreferences("savelogin", MODE_PRIVATE);
        // Gives null when no login was saved; that null is passed on to getInfo unchanged.
        String userPhone = preferencesUserInfo.getString("mobileNo", null);
        getInfo(userPhone);

    }

    /**
     * Requests the follow-up list for the given code (type fixed at "2") and replaces the shown
     * rows with the result.
     */
    private void getRenShenListData(String code) {
        map.put("type", "2");
        map.put("code", code);
        // Builds the query string from the map; with code "A1", for example, the request URL is
        // GETFOLLOWUPINFO followed by the joined pairs for type=2 and code=A1.
        String paramsCodeString = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
        String url = GETFOLLOWUPINFO + paramsCodeString;
        ELogUtil.elog_error("妊娠列表路径  : " + url);
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest request = new StringForRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("onResponse2222222222: " + response);
                        // The null checks below cover a missing bean, result or list; in each of
                        // those cases the list is left empty.
                        pregnancyBean = mGson.fromJson(response, PregnancyBean.class);
                        // Cleared before adding, so a repeated call replaces the rows instead of
                        // duplicating them.
                        pregnancyListBeanList.clear();
                        if (pregnancyBean != null && pregnancyBean.getResult() != null
                                && pregnancyBean.getResult().getPregnancyList() != null) {
                            pregnancyListBeanList.addAll(pregnancyBean.getResult().getPregnancyList());
                        }
                        // Called even when nothing was added, so rows from an earlier load
                        // disappear.
                        renShenListAdapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure only shows a hint; the list keeps whatever it held before.
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        hbBolly.addToRequestQueue(request);


    }

    /**
     * Looks up the user's follow-up record by mobile number and, when one exists, starts the list
     * request with its code.
     */
    public void getInfo(String userPhone) {
        Map<String, String> paramsinfo = new HashMap<String, String>();
        paramsinfo.put("mobileNo", userPhone);
        paramsinfo.put("type", "2");
        String paramsinfoString = AlipayCore.createLinkString(AlipayCore.paraFilter(paramsinfo));
        String url = INFO + paramsinfoString;
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest request = new StringForRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String info) {
                        ELogUtil.elog_error("手机号的信息111111111111: " + info);
                        InfoBean infoBean = mGson.fromJson(info, InfoBean.class);
                        InfoBean.FollowupInfoBean followupInfo = infoBean.getFollowupInfo();
                        // With no follow-up record, nothing else happens: the adapter gets no id
                        // and no list request is made.
                        if (followupInfo != null) {
                            code = followupInfo.getCode();
                            ELogUtil.elog_error("222222: " + code);
                            id = followupInfo.getId();
                            if (renShenListAdapter != null) {
                                // The id reaches the adapter before the list request is even sent,
                                // so rows bound later can use it.
                                renShenListAdapter.getData(id);
                                renShenListAdapter.notifyDataSetChanged();
                            }
                            // The list request is chained here because it needs the code from this
                            // response.
                            getRenShenListData(code);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        hbBolly.addToRequestQueue(request);
    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still points here, so a newer instance that has already replaced it
        // keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
