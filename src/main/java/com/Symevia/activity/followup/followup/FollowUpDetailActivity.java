/*
 * Shows an early-pregnancy follow-up form in a single RecyclerView, in one of two modes picked by
 * the "isFinish" intent extra. In read-only mode it fetches a saved record by GET, turns the
 * fields of the parsed response into 18 display rows in finishItems, and hides the commit button.
 * In edit mode it builds 18 blank input rows in unfinishItems, and on commit posts the adapter's
 * collected answers as JSON and returns to the follow-up list. The ip, code and id extras read in
 * initData are shared by both network calls, so initData must run before either request is sent.
 */
package com.Symevia.activity.followup.followup;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.helper.RegexUtil;
import com.Symevia.activity.newteam.activity.premaritalexam.FollowListActivity;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.homeact.EarlyPregnancy;
import com.Symevia.activity.newteam.bean.homeact.FollowDetailsBean;
import com.Symevia.activity.newteam.bean.homeact.FollowSaveBean;
import com.Symevia.activity.newteam.utils.DensityUtils;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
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

/**
 * 早孕随访
 */
public class FollowUpDetailActivity extends NewBaseAct {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.follow_up_rv)
    RecyclerView mFollowUpRv;
    @BindView(R.id.commit_tv)
    TextView mCommitTv;
    /**
     * Parsed reply of the save request, set only inside the commit callback.
     */
    private FollowSaveBean mFollowSaveBean;
    private String mCode;
    private String mId;
    /**
     * Picks the mode; only the list and adapter for that mode are created, so the other pair stays
     * null.
     */
    private boolean mIsFinish;
    private String mIp;
    private FollowUpFinishAdapter mFollowUpFinishAdapter;
    List<FollowUpFinishMultiItem> finishItems;
    private FollowUpUnfinishAdapter mFollowUpUnfinishAdapter;
    List<FollowUpUnfinishMultiItem> unfinishItems;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_up_detail;
    }

    public void getFollowUpData() {
        // Query parameters: type is fixed to "1" and id comes from the intent extra.
        Map<String, String> para = new HashMap<String, String>();
        para.put("type", "1");
        para.put("id", mId);
        // The AlipayCore helpers turn the map into the query string appended after
        // "followupDetail?".
        String s = AlipayCore.createLinkString(AlipayCore.paraFilter(para));
        // RegexUtil.getIP converts the raw ip extra into the base address for the request.
        final String url = RegexUtil.getIP(mIp) + "/pre/appInterface/followupDetail?" + s;
        Log.d("abc", "早孕数据详情 " + url);
        StringForRequest follow = new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("获取到的早孕数据为：" + response);
                Gson gson = new Gson();
                // Gson maps the JSON onto FollowDetailsBean; a body that is not valid JSON makes
                // fromJson throw instead of returning null.
                FollowDetailsBean followDetailsBean = gson.fromJson(response, FollowDetailsBean.class);
                // If the response has no result or earlyPregnancy object, the list stays empty.
                if (followDetailsBean == null || followDetailsBean.getResult() == null
                        || followDetailsBean.getResult().getEarlyPregnancy() == null) {
                    return;
                }
                FollowDetailsBean.ResultBean.EarlyPregnancyBean results = followDetailsBean.getResult().getEarlyPregnancy();
                // The item types here mirror the
                // order in initItems, so both screens show the same questions in the same order.
                finishItems.add(new FollowUpFinishMultiItem(FollowUpFinishMultiItem.TYPE_DATE, results.getLastMenstrualDate()));
                finishItems.add(new FollowUpFinishMultiItem(FollowUpFinishMultiItem.TYPE_NORMAL, results.getIsLmtAccurate()));
                finishItems.add(new FollowUpFinishMultiItem(FollowUpFinishMultiItem.TYPE_NORMAL, results.getFolicAcidTime()));
                finishItems.add(new FollowUpFinishMultiItem(FollowUpFinishMultiItem.TYPE_NORMAL, results.getFolicAcidWay()));
                finishItems.add(new FollowUpFinishMultiItem(FollowUpFinishMultiItem.TYPE_NORMAL, results.getEatMeatEgg()));
                finishItems.add(new FollowUpFinishMultiItem(FollowUpFinishMultiItem.TYPE_NORMAL, results.getHateVegetables()));
                finishItems.add(new FollowUpFinishMultiItem(FollowUpFinishMultiItem.TYPE_NORMAL, results.getHusbandIsSmoking()));
                finishItems.add(new FollowUpFinishMultiItem(FollowUpFinishMultiItem.TYPE_NORMAL, results.getIsSmoking()));
                finishItems.add(new FollowUpFinishMultiItem(FollowUpFinishMultiItem.TYPE_NORMAL, results.getIsDrinking()));
                finishItems.add(new FollowUpFinishMultiItem(FollowUpFinishMultiItem.TYPE_MULTIPLE, results.getContactHarm()));
                finishItems.add(new FollowUpFinishMultiItem(FollowUpFinishMultiItem.TYPE_MULTIPLE, results.getDisease()));
                finishItems.add(new FollowUpFinishMultiItem(FollowUpFinishMultiItem.TYPE_OTHER, results.getDrug()));
                finishItems.add(new FollowUpFinishMultiItem(FollowUpFinishMultiItem.TYPE_TWO_EDT, results.getDiagnoseInstitution()));
                finishItems.add(new FollowUpFinishMultiItem(FollowUpFinishMultiItem.TYPE_NORMAL, results.getUrinePregnancyResult()));
                finishItems.add(new FollowUpFinishMultiItem(FollowUpFinishMultiItem.TYPE_OTHER, results.getBultrasoundResult()));
                finishItems.add(new FollowUpFinishMultiItem(FollowUpFinishMultiItem.TYPE_NORMAL, results.getSatisfaction()));
                // Codes "0" to "4" add a row with their label. Any other value, including null,
                // adds a row with the raw value, so the list always has 18 rows.
                String way = results.getWay();
                // Constant-first equals keeps a null way out of the labelled branches and sends it
                // to the final else without a NullPointerException.
                if ("0".equals(way)) {
                    finishItems.add(new FollowUpFinishMultiItem(FollowUpFinishMultiItem.TYPE_NORMAL, "电话"));
                } else if ("1".equals(way)) {
                    finishItems.add(new FollowUpFinishMultiItem(FollowUpFinishMultiItem.TYPE_NORMAL, "上门"));
                } else if ("2".equals(way)) {
                    finishItems.add(new FollowUpFinishMultiItem(FollowUpFinishMultiItem.TYPE_NORMAL, "随访APP"));
                } else if ("3".equals(way)) {
                    finishItems.add(new FollowUpFinishMultiItem(FollowUpFinishMultiItem.TYPE_NORMAL, "用户APP"));
                } else if ("4".equals(way)) {
                    finishItems.add(new FollowUpFinishMultiItem(FollowUpFinishMultiItem.TYPE_NORMAL, "微信公众号"));
                } else {
                    finishItems.add(new FollowUpFinishMultiItem(FollowUpFinishMultiItem.TYPE_NORMAL, way));
                }
                finishItems.add(new FollowUpFinishMultiItem(FollowUpFinishMultiItem.TYPE_NORMAL, results.getResult()));
                // Volley delivers this callback on the main thread, so the adapter can be
                // refreshed directly here.
                mFollowUpFinishAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures only show a network error hint; the list stays empty and there is no
                // retry.
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        // The request is queued on the shared Volley queue and runs asynchronously, so initData
        // returns before any rows exist.
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(follow);
    }

    @Override
    public void initData() {
        mIp = getIntent().getStringExtra("ip");
        mCode = getIntent().getStringExtra("code");
        mId = getIntent().getStringExtra("id");
        mIsFinish = getIntent().getBooleanExtra("isFinish", false);
        // Read-only mode: the adapter is attached to the empty list first and filled later by the
        // response callback.
        if (mIsFinish) {
            finishItems = new ArrayList<>();
            mFollowUpFinishAdapter = new FollowUpFinishAdapter(finishItems);
            mFollowUpRv.setAdapter(mFollowUpFinishAdapter);
            getFollowUpData();
            // Hiding the commit button means commit() is reachable only in edit mode, the only
            // mode where mFollowUpUnfinishAdapter exists.
            mCommitTv.setVisibility(View.GONE);
        } else {
            unfinishItems = new ArrayList<>();
            // 70dp of bottom padding leaves space under the last row in edit mode, the only mode
            // where the commit button stays visible.
            mFollowUpRv.setPadding(0, 0, 0, DensityUtils.dip2px(this, 70.0F));
            mFollowUpUnfinishAdapter = new FollowUpUnfinishAdapter(unfinishItems);
            mFollowUpRv.setAdapter(mFollowUpUnfinishAdapter);
            initItems();
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {
        mTitleTv.setText("早孕随访记录表");
        // A vertical LinearLayoutManager with divider lines; both modes share this setup.
        mFollowUpRv.setLayoutManager(new LinearLayoutManager(this));
        mFollowUpRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    /**
     * Adds 18 rows whose types follow the same sequence as the read-only list, so row positions
     * mean the same question in both modes. The count must stay in step with the 18 used in
     * commit().
     */
    private void initItems() {
        unfinishItems.add(new FollowUpUnfinishMultiItem(FollowUpUnfinishMultiItem.TYPE_DATE));
        unfinishItems.add(new FollowUpUnfinishMultiItem(FollowUpUnfinishMultiItem.TYPE_NORMAL));
        unfinishItems.add(new FollowUpUnfinishMultiItem(FollowUpUnfinishMultiItem.TYPE_NORMAL));
        unfinishItems.add(new FollowUpUnfinishMultiItem(FollowUpUnfinishMultiItem.TYPE_NORMAL));
        unfinishItems.add(new FollowUpUnfinishMultiItem(FollowUpUnfinishMultiItem.TYPE_NORMAL));
        unfinishItems.add(new FollowUpUnfinishMultiItem(FollowUpUnfinishMultiItem.TYPE_NORMAL));
        unfinishItems.add(new FollowUpUnfinishMultiItem(FollowUpUnfinishMultiItem.TYPE_NORMAL));
        unfinishItems.add(new FollowUpUnfinishMultiItem(FollowUpUnfinishMultiItem.TYPE_NORMAL));
        unfinishItems.add(new FollowUpUnfinishMultiItem(FollowUpUnfinishMultiItem.TYPE_NORMAL));
        unfinishItems.add(new FollowUpUnfinishMultiItem(FollowUpUnfinishMultiItem.TYPE_MULTIPLE));
        unfinishItems.add(new FollowUpUnfinishMultiItem(FollowUpUnfinishMultiItem.TYPE_MULTIPLE));
        unfinishItems.add(new FollowUpUnfinishMultiItem(FollowUpUnfinishMultiItem.TYPE_OTHER));
        unfinishItems.add(new FollowUpUnfinishMultiItem(FollowUpUnfinishMultiItem.TYPE_TWO_EDT));
        unfinishItems.add(new FollowUpUnfinishMultiItem(FollowUpUnfinishMultiItem.TYPE_NORMAL));
        unfinishItems.add(new FollowUpUnfinishMultiItem(FollowUpUnfinishMultiItem.TYPE_OTHER));
        unfinishItems.add(new FollowUpUnfinishMultiItem(FollowUpUnfinishMultiItem.TYPE_NORMAL));
        unfinishItems.add(new FollowUpUnfinishMultiItem(FollowUpUnfinishMultiItem.TYPE_NORMAL));
        unfinishItems.add(new FollowUpUnfinishMultiItem(FollowUpUnfinishMultiItem.TYPE_NORMAL));
        mFollowUpUnfinishAdapter.notifyDataSetChanged();
    }

    @Override
    @OnClick({R.id.back_iv, R.id.commit_tv})
    public void onClick(View view) {
        // Both ids are bound to this method through the OnClick annotation; any other view id does
        // nothing.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.commit_tv:
                commit();
                break;
        }
    }

    private void commit() {
        // The adapter builds the EarlyPregnancy from the answers entered so far; code and id from
        // the intent are added so the server can match the record.
        EarlyPregnancy earlyPregnancy = mFollowUpUnfinishAdapter.getEarlyPregnancy();
        earlyPregnancy.setCode(mCode);
        earlyPregnancy.setId(mId);
        final Gson gson = new Gson();
        Log.d("444", "commit: " + earlyPregnancy.toString());
        // The JSON is built before the completeness check, so it is simply dropped when the check
        // fails.
        final String s = gson.toJson(earlyPregnancy);
        // Counts unanswered questions from the adapter's chosen items against the 18 rows, e.g. 15
        // chosen gives 18 - 15 = 3 and the toast says 3 items are still unselected. When 18 or
        // more are chosen the result is 0 or below and the request is sent.
        int i = 18 - mFollowUpUnfinishAdapter.getChooseItems().size();
        if (i > 0) {
            Toast.makeText(this, "您还有" + i + "项没有选择", Toast.LENGTH_SHORT).show();
            return;
        }
        HttpByVolley instance = HttpByVolley.getInstance(MyApplication.sContext);
        Log.d(TAG, "commit: " + s);
        // The body is sent as JSON in the POST, so nothing follows the trailing "?".
        String url = RegexUtil.getIP(mIp) + "/pre/appInterface/saveEarlyPregnancy?";
        instance.addToRequestQueue(new JsonForRequest(Request.Method.POST, url, s, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mFollowSaveBean = gson.fromJson(response, FollowSaveBean.class);
                // Only the exact state "success" counts as saved; any other state shows the
                // failure toast and leaves the form open for another try.
                if ("success".equals(mFollowSaveBean.getState())) {
                    XToastUtils.showShort("提交成功");
                    // Finishes the existing list screen through its static instance and starts a
                    // new one, so a single list screen is left open after this screen closes.
                    if (FollowListActivity.instance != null) {
                        FollowListActivity.instance.finish();
                    }
                    startActivity(new Intent(FollowUpDetailActivity.this, FollowListActivity.class));
                    finish();
                } else {
                    XToastUtils.showShort("提交失败");
                }
                // The loading dialog is cancelled after either outcome of the reply and in the
                // error callback as well.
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
}
