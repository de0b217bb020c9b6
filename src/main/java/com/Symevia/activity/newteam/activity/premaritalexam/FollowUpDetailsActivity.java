/*
 * Shows a fixed list of follow-up items in a RecyclerView and submits the user's answers. The
 * items come from the order_follow_up_name string array. initView reads code, id and a base
 * address from the launching Intent and builds the EarlyPregnancy object that the adapter edits.
 * initData fills the list and starts a GET; on success, that request derives the save address from
 * the base address. postJson checks that every item has a choice and that the save address exists,
 * then POSTs the object as JSON. On a "success" state it replaces any open FollowListActivity with
 * a new one.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import android.content.Intent;
import android.content.SharedPreferences;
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
import com.Symevia.activity.newteam.adapter.FollowUpDetailAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.homeact.EarlyPregnancy;
import com.Symevia.activity.newteam.bean.homeact.FollowSaveBean;
import com.Symevia.activity.newteam.bean.homeact.FollowUpBean;
import com.Symevia.activity.newteam.bean.homeact.InfoBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.JsonForRequest;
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

public class FollowUpDetailsActivity extends NewBaseAct {
    private String id;
    private String code;
    private Gson mGson = new Gson();
    @BindView(R.id.act_floll_up_details_recycler)
    RecyclerView act_floll_up_details_recycler;
    private List<FollowUpBean> list;
    private String[] name_list;
    private FollowUpDetailAdapter followUpDetailAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Base of the GET in getInfo; the mobile number and type are appended to it as a query string.
     */
    public static final String INFO = "http://203.0.113.10:8888/SymeVia_service/preInterface/getFollowupInfo?";
    public static final String SAVEEARLYPREGNANCY_URL = "http://192.168.1.202:6767/pre/appInterface/saveEarlyPregnancy";
    /**
     * Stays null until getInfo's response carries follow-up info; postJson refuses to submit while
     * it is null.
     */
    public String save_earlypregnancy_ur;
    /**
     * Base address from the Intent extra GETFOLLOWUPINFO; only its IP part, taken by
     * RegexUtil.getIP, goes into the save address.
     */
    private String GETFOLLOWUPINFO;
    /**
     * The adapter gets this same instance in initView, and postJson serializes it as it stands.
     */
    private EarlyPregnancy earlyPregnancy_obj;
    private FollowSaveBean followSaveBean;
    private String jsonPostStr;
    private String earlyPregnancy;

    @Override
    protected int getLayoutId() {
        return R.layout.act_floll_up_details_layout;
    }

    /**
     * The back button closes the screen; the commit button runs the checks and the upload in
     * postJson.
     */
    @OnClick({R.id.act_floll_up_details_back, R.id.act_floll_up_details_commit_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.act_floll_up_details_back:
                finish();
                break;
            case R.id.act_floll_up_details_commit_btn:
                postJson();
                break;
        }
    }

    /**
     * 获取早孕信息
     */
    public void getInfo(String phoneNum) {
        Map<String, String> maps = new HashMap<>();
        maps.put("mobileNo", phoneNum);
        maps.put("type", "1");
        // The parameters pass through paraFilter and then createLinkString, and the result goes
        // after the "?" that already ends INFO.
        String url = INFO + AlipayCore.createLinkString(AlipayCore.paraFilter(maps));
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("onResponse早孕的信息: " + response);
                // If getFollowupInfo is null, save_earlypregnancy_ur stays unset and submission
                // remains blocked.
                InfoBean infoBean = mGson.fromJson(response, InfoBean.class);
                if (infoBean.getFollowupInfo() != null) {
                    //拼接地址
                    save_earlypregnancy_ur = RegexUtil.getIP(GETFOLLOWUPINFO) + "/pre/appInterface/saveEarlyPregnancy?";
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a failed request no address is set, and NetErrorHint shows the error.
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        }));
    }

    public String[] getName_list() {
        return name_list;
    }

    @Override
    public void initData() {
        // Needs initView to have created list and the adapter first; each item starts unchosen
        // (false).
        name_list = MyApplication.getAppResources().getStringArray(R.array.order_follow_up_name);
        for (int i = 0; i < name_list.length; i++) {
            list.add(new FollowUpBean(name_list[i], false));
        }
        followUpDetailAdapter.notifyDataSetChanged();

        SharedPreferences savelogin = getSharedPreferences("savelogin", MODE_PRIVATE);
        // Null when no number was saved at login; getInfo receives it unchanged.
        String phoneNum = savelogin.getString("mobileNo", null);

        //得到早孕信息
        getInfo(phoneNum);
    }

    @Override
    public void initView() {
        // Missing extras stay null and are copied as null into earlyPregnancy_obj.
        code = getIntent().getStringExtra("code");
        id = getIntent().getStringExtra("id");
        GETFOLLOWUPINFO = getIntent().getStringExtra("GETFOLLOWUPINFO");
        earlyPregnancy_obj = new EarlyPregnancy();
        earlyPregnancy_obj.setCode(code);
        earlyPregnancy_obj.setId(id);
        list = new ArrayList<>();
        // The adapter shares this list and object, so the later list.add calls and the adapter's
        // edits to the object are visible here.
        followUpDetailAdapter = new FollowUpDetailAdapter(this, list, earlyPregnancy_obj);
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        act_floll_up_details_recycler.setAdapter(followUpDetailAdapter);
        act_floll_up_details_recycler.setLayoutManager(linearLayoutManager);
    }

    public void postJson() {
        //加载对话框
        LoadingDialog.showDialogForLoading(this);

        // Collects the 1-based positions of items with an empty choice. For example, if items 0
        // and 2 of a 3-item list are empty, the buffer becomes "1,3," and the toast lists those
        // positions.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (StringUtils.isEmpty(list.get(i).getChoose())) {
                stringBuffer.append(i + 1 + ",");
            }
        }
        // Any unchosen item stops the submission before the network call; each early return closes
        // the loading dialog shown above.
        if (!StringUtils.isEmpty(stringBuffer.toString())) {
            LoadingDialog.cancelDialogForLoading();
            XToastUtils.showShort("请选择第" + stringBuffer.toString() + "项");
            return;
        }

        // Submission also needs getInfo to have finished with follow-up info present.
        if (save_earlypregnancy_ur == null) {
            LoadingDialog.cancelDialogForLoading();
            XToastUtils.showShort("提交失败");
            return;
        }

        earlyPregnancy = mGson.toJson(earlyPregnancy_obj);

        Log.d("fdsgfdgdf", earlyPregnancy);

        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new JsonForRequest(Request.Method.POST,
                save_earlypregnancy_ur, earlyPregnancy, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                followSaveBean = mGson.fromJson(response, FollowSaveBean.class);
                // Only the exact state "success" counts; any other state, null included, shows the
                // failure toast.
                if ("success".equals(followSaveBean.getState())) {
                    //保存或修改成功
                    XToastUtils.showShort("提交成功");
                    // Closes the open list screen through its static instance and starts a new
                    // one, so the list is rebuilt after saving.
                    if (FollowListActivity.instance != null) {
                        FollowListActivity.instance.finish();
                    }
                    startActivity(new Intent(FollowUpDetailsActivity.this,FollowListActivity.class));
                    finish();
                } else {
                    XToastUtils.showShort("提交失败");
                }
                // The dialog is closed after either branch of the state check.
                LoadingDialog.cancelDialogForLoading();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoadingDialog.cancelDialogForLoading();
                NetErrorHint.showNetError(MyApplication.sContext, error);

            }
        }));
    }

    public void postT() {
    }
}
