/*
 * Shows the same named follow-up items read-only and fills them with a saved record from the
 * server. initView reads the record id and a base address from the Intent, builds the detail URL
 * into the static followUpDetail, and gives the adapter this activity and the item list. initData
 * requests the record and fills the list. When the response yields an EarlyPregnancyBean, it is
 * stored and the adapter is refreshed with myNotify. Only the back button reacts to clicks.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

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
import com.Symevia.activity.newteam.adapter.FollowUpDetailCheckAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.homeact.FollowDetailsBean;
import com.Symevia.activity.newteam.bean.homeact.FollowUpBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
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

public class FollowUpDetailsCheckActivity extends NewBaseAct {
    private String id;
    @BindView(R.id.act_floll_up_details_recycler)
    RecyclerView act_floll_up_details_recycler;
    private List<FollowUpBean> list;
    private String[] name_list;
    private FollowUpDetailCheckAdapter followUpDetailAdapter;
    private LinearLayoutManager linearLayoutManager;

    //复查资料的接口IP
    public static String followUpDetail;
    private FollowDetailsBean followDetailsBean;
    /**
     * Set from the detail response; the getter and setter give access to it from outside this
     * class.
     */
    private FollowDetailsBean.ResultBean.EarlyPregnancyBean earlyPregnancyBean;
    /**
     * Created once in initView and reused; each getFollowData call overwrites type and id with
     * put.
     */
    private Map<String, String> maps;
    private String myId;
    private Gson mGson = new Gson();

    public static final String INFO = "http://203.0.113.10:8888/SymeVia_service/preInterface/getFollowupInfo?";

    @Override
    protected int getLayoutId() {
        return R.layout.act_floll_up_details_check_layout;
    }

    @OnClick({R.id.act_floll_up_details_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.act_floll_up_details_back:
                finish();
                break;
        }
    }

    public FollowDetailsBean.ResultBean.EarlyPregnancyBean getEarlyPregnancyBean() {
        return earlyPregnancyBean;
    }

    public void getFollowData(String id_check) {
        maps.put("type", "1");
        maps.put("id", id_check);
        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(maps));
        // This local shadows the static field; it is the static base followed by the query string
        // built from maps.
        String followUpDetail = FollowUpDetailsCheckActivity.followUpDetail + linkString;
        Log.d("abc", "早孕数据详情 " + followUpDetail);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, followUpDetail, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("获取到的早孕数据为：" + response);
                followDetailsBean = mGson.fromJson(response, FollowDetailsBean.class);
                // A body that parses to null or has no result is ignored, and the items stay
                // unfilled.
                if (followDetailsBean == null || followDetailsBean.getResult() == null) {
                    return;
                }
                earlyPregnancyBean = followDetailsBean.getResult().getEarlyPregnancy();
                // The adapter is refreshed only when the record holds early-pregnancy data.
                if (earlyPregnancyBean != null) {
                    followUpDetailAdapter.myNotify();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        }));
    }

    @Override
    public void initData() {
        // The request is only queued here; Volley delivers its response later on the main thread,
        // after this method has filled the list.
        getFollowData(id);
        name_list = MyApplication.getAppResources().getStringArray(R.array.order_follow_up_name);
        for (int i = 0; i < name_list.length; i++) {
            list.add(new FollowUpBean(name_list[i], false));
        }
        followUpDetailAdapter.myNotify();
    }

    @Override
    public void initView() {
        myId = getSharedPreferences("savelogin", MODE_PRIVATE).getString("Id", null);
        id = getIntent().getStringExtra("id");
        // The detail URL keeps only the IP part of the passed address, taken by RegexUtil.getIP,
        // followed by the fixed detail path.
        followUpDetail = RegexUtil.getIP(getIntent().getStringExtra("GETFOLLOWUPINFO")) + "/pre/appInterface/followupDetail?";
        ELogUtil.elog_error("44444444从早孕列表传过来的id：" + id);
        maps = new HashMap<>();
        list = new ArrayList<>();
        // earlyPregnancyBean is still unassigned at this point; the response in getFollowData
        // assigns it later.
        followUpDetailAdapter = new FollowUpDetailCheckAdapter(this, list, earlyPregnancyBean);
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        act_floll_up_details_recycler.setAdapter(followUpDetailAdapter);
        act_floll_up_details_recycler.setLayoutManager(linearLayoutManager);
    }

    public void setEarlyPregnancyBean(FollowDetailsBean.ResultBean.EarlyPregnancyBean earlyPregnancyBean) {
        this.earlyPregnancyBean = earlyPregnancyBean;
    }
}
