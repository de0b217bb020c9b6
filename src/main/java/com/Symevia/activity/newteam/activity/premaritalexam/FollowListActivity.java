/*
 * Shows the logged-in user's follow-up list in a RecyclerView, fetched through two chained GET
 * requests. initData reads the saved mobile number and calls getInfo. Its response supplies a code
 * and a host: the host becomes the static base URL GETFOLLOWUPINFO, and getFollowListData then
 * requests the list for that code. The list refills the shared listBean in place. The static
 * instance refers to the live activity and is cleared on destroy.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.helper.RegexUtil;
import com.Symevia.activity.newteam.adapter.FollowUpListAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.homeact.FollowUpListBean;
import com.Symevia.activity.newteam.bean.homeact.InfoBean;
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

public class FollowListActivity extends NewBaseAct {

    private static final String TAG = "FollowListActivity";
    @BindView(R.id.act_floll_up_list_recycler)
    RecyclerView act_floll_up_list_recycler;

    /**
     * The same list object is handed to the adapter, so it is cleared and refilled, never
     * replaced.
     */
    private List<FollowUpListBean.ResultBean.EarlyPregnancyListBean> listBean;
    private Map<String, String> maps;

    private Gson mGson;
    public static final String INFO = "http://203.0.113.1:8888/SymeVia_service/preInterface/getFollowupInfo.json?";
    /**
     * Set only inside a successful getInfo response; getFollowListData depends on it being set
     * first.
     */
    public static String GETFOLLOWUPINFO;
    public String GETFOLLOWUPINFO_SUFFIX = "/pre/appInterface/followupDetailList?";
    private String code;

    private FollowUpListAdapter followUpListAdapter;
    private LinearLayoutManager linearLayoutManager;
    private FollowUpListBean followUpListBean;
    public static FollowListActivity instance;

    @Override
    protected int getLayoutId() {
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
        instance = this;
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still refers to this activity, so a newer instance that registered
        // itself keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        // When no number has been saved, null is passed on unchanged.
        String mobileNo = getSharedPreferences("savelogin", Context.MODE_PRIVATE).getString("mobileNo", null);
        getInfo(mobileNo);
    }

    @OnClick({R.id.act_floll_up_list_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.act_floll_up_list_back:
                finish();
                break;
        }
    }

    //    根据code获取随访列表信息
    public void getFollowListData(String code) {
        // maps is a reused field, so each call overwrites type and code rather than starting a
        // fresh map.
        maps.put("type", "1");
        maps.put("code", code);
        ELogUtil.elog_error(TAG + "getFollowListData: " + code);
        Map<String, String> filteredMap = AlipayCore.paraFilter(maps);
        String linkString = AlipayCore.createLinkString(filteredMap);
        // Final URL is host plus GETFOLLOWUPINFO_SUFFIX plus the query string built from the
        // filtered parameters.
        final String GETFOLLOWLIST = GETFOLLOWUPINFO + linkString;
        Log.d(TAG, "getFollowListData: " + GETFOLLOWLIST);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, GETFOLLOWLIST, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                followUpListBean = mGson.fromJson(response, FollowUpListBean.class);
                // An empty or partial reply returns early and leaves the current list on screen.
                if (followUpListBean == null || followUpListBean.getResult() == null
                        || followUpListBean.getResult().getEarlyPregnancyList() == null) {
                    return;
                }
                // Clearing before adding avoids duplicates when the list is loaded again.
                listBean.clear();
                listBean.addAll(followUpListBean.getResult().getEarlyPregnancyList());
                followUpListAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
            }
        }));
    }

    //获取入口参数  --code
    public void getInfo(String mobieleNO) {
        Map<String, String> map = new HashMap<>();
        map.put("mobileNo", mobieleNO);
        map.put("type", "1");
        Map<String, String> filteredMap = AlipayCore.paraFilter(map);
        String linkString = AlipayCore.createLinkString(filteredMap);
        final String follow = INFO + linkString;
        Log.d(TAG, "getInfo: " + follow);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, follow, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("onResponse早孕的信息: " + response);
                InfoBean infoBean = mGson.fromJson(response, InfoBean.class);
                // With no follow-up info, no list request is made and only a short toast is shown.
                InfoBean.FollowupInfoBean followupInfo = infoBean.getFollowupInfo();
                if (followupInfo != null) {
                    code = followupInfo.getCode();
                    ELogUtil.elog_error("早孕的信息的code: " + code);
                    if(followUpListAdapter!=null){
                        // The adapter gets the code before the list arrives, so rows bound later
                        // can use it.
                        followUpListAdapter.getDtaCode(code);
                        followUpListAdapter.notifyDataSetChanged();
                    }
                    // The list request goes to the host named in this reply, so it has to wait for
                    // it.
                    GETFOLLOWUPINFO = RegexUtil.getIP(followupInfo.getHost()) + GETFOLLOWUPINFO_SUFFIX;
                    Log.d(TAG, "onResponse: " + GETFOLLOWUPINFO);
                    getFollowListData(code);
                } else {
                    XToastUtils.showShort("请先登记");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
            }
        }));
    }
}
