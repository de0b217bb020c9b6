/*
 * Shows the second page of a pregnancy-outcome follow-up record, in either read-only or editable
 * form. When the isFinish extra is set, the record is fetched by GET and drawn with
 * PregnancyFinshAdapter2. Otherwise a fixed row list is built from the bean passed in the intent
 * and edited through PregnancyUnfinishAdapter2. In both modes there are nine rows, plus four more
 * when the pregnancy-result string contains "4". In editable mode the next button first checks
 * that every row has a choice, then either submits the record as JSON or hands the bean on to the
 * multiple-birth or delivery screen.
 */
package com.Symevia.activity.followup.pregnancy;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.followup.pregnancy.adapter.PregnancyFinshAdapter2;
import com.Symevia.activity.followup.pregnancy.adapter.PregnancyMultiItem;
import com.Symevia.activity.followup.pregnancy.adapter.PregnancyUnfinishAdapter2;
import com.Symevia.activity.followup.pregnancy.bean.NewPreBean;
import com.Symevia.activity.newteam.activity.premaritalexam.PregnancyListActivity;
import com.Symevia.activity.newteam.bean.homeact.FollowSaveBean;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.DensityUtils;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PregnancyDetail2Activity extends NewBaseAct {
    private List<PregnancyMultiItem> mPregnancyMultiItems;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.info_rv)
    RecyclerView mInfoRv;
    @BindView(R.id.next_tv)
    TextView mNextTv;
    private PregnancyUnfinishAdapter2 mPregnancyUnfinishAdapter2;
    private PregnancyFinshAdapter2 mPregnancyFinshAdapter2;
    /**
     * The bean comes from the intent and is replaced by the server response in read-only mode; in
     * editable mode onClick replaces it with the adapter's edited copy.
     */
    private NewPreBean mNewPreBean;
    /**
     * Chooses between the read-only path (fetch, then showResult) and the editable path built
     * directly in initView.
     */
    private boolean mIsFinish;
    private String mId;
    private String mCode;
    private String mDoctorId;
    /**
     * Base address: getData appends a query string to it, and commit posts to it with its last
     * character removed.
     */
    private String mUrl;
    /**
     * Set only when a fetched record has a pregnancy section.
     */
    private NewPreBean.ResultBean.PregnancyBean mPregnancy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pregnancy_detail2;
    }

    @Override
    public void initView() {
        mTitleTv.setText("妊娠结局随访记录表");
        mPregnancyMultiItems = new ArrayList<>();
        mId = getIntent().getStringExtra("id");
        mCode = getIntent().getStringExtra("code");
        mDoctorId = getIntent().getStringExtra("doctorId");
        mUrl = getIntent().getStringExtra("url");
        mIsFinish = getIntent().getBooleanExtra("isFinish", false);
        // In editable mode this bean must be present with a non-null result, pregnancy and
        // pregnancy-result, because initView dereferences all three at once.
        mNewPreBean = (NewPreBean) getIntent().getSerializableExtra("preBean");
        if (mIsFinish) {
            getData();
        } else {
            // Nine base rows in the same order that showResult uses for read-only mode.
            mPregnancyMultiItems.add(new PregnancyMultiItem(PregnancyMultiItem.TYPE_NORMAL));
            mPregnancyMultiItems.add(new PregnancyMultiItem(PregnancyMultiItem.TYPE_OTHER));
            mPregnancyMultiItems.add(new PregnancyMultiItem(PregnancyMultiItem.TYPE_OTHER));
            mPregnancyMultiItems.add(new PregnancyMultiItem(PregnancyMultiItem.TYPE_OTHER));
            mPregnancyMultiItems.add(new PregnancyMultiItem(PregnancyMultiItem.TYPE_NORMAL));
            mPregnancyMultiItems.add(new PregnancyMultiItem(PregnancyMultiItem.TYPE_OTHER));
            mPregnancyMultiItems.add(new PregnancyMultiItem(PregnancyMultiItem.TYPE_DATE));
            mPregnancyMultiItems.add(new PregnancyMultiItem(PregnancyMultiItem.TYPE_AREA));
            mPregnancyMultiItems.add(new PregnancyMultiItem(PregnancyMultiItem.TYPE_OTHER));
            // This is a substring test, so any result text holding "4" adds four NORMAL rows (13
            // in all). With no "4", the button is relabelled 提交, and onClick then submits instead
            // of moving on.
            if (mNewPreBean.getResult().getPregnancy().getPregnancyResult().contains("4")) {
                mPregnancyMultiItems.add(new PregnancyMultiItem(PregnancyMultiItem.TYPE_NORMAL));
                mPregnancyMultiItems.add(new PregnancyMultiItem(PregnancyMultiItem.TYPE_NORMAL));
                mPregnancyMultiItems.add(new PregnancyMultiItem(PregnancyMultiItem.TYPE_NORMAL));
                mPregnancyMultiItems.add(new PregnancyMultiItem(PregnancyMultiItem.TYPE_NORMAL));
            } else {
                mNextTv.setText("提交");
            }
            // The boolean is true exactly when no extra rows were added, matching the 提交 label.
            // The adapter also receives mNextTv.
            mPregnancyUnfinishAdapter2 = new PregnancyUnfinishAdapter2(mPregnancyMultiItems, mNewPreBean, !mNewPreBean.getResult().getPregnancy().getPregnancyResult().contains("4"), mNextTv);
            mInfoRv.setLayoutManager(new LinearLayoutManager(this));
            mInfoRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            // Leaves 70dp below the last row; showResult adds the same padding only when it keeps
            // the button visible.
            mInfoRv.setPadding(0, 0, 0, DensityUtils.dip2px(this, 70));
            mInfoRv.setAdapter(mPregnancyUnfinishAdapter2);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.back_iv, R.id.next_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.next_tv:
                Intent intent = null;
                if (mIsFinish) {
                    // In finished mode, only "是" (as PregnancyFinshAdapter2 shows it) or the code
                    // "1" of the unfinished branch below leads to the multiple-birth screen.
                    String isMultyBirth = mNewPreBean.getResult().getPregnancy().getIsMultyBirth();
                    if ("是".equals(isMultyBirth) || "1".equals(isMultyBirth)) {
                        intent = new Intent(this, PregnancyMultipleBirthActivity.class);
                        intent.putExtra("preBean", mNewPreBean);
                        // The count is parsed without a fallback here; the editable branch below
                        // defaults to 2 instead.
                        intent.putExtra("multiple", Integer.parseInt(mNewPreBean.getResult().getPregnancy().getMultyBirthNum()));
                    } else {
                        intent = new Intent(this, PregnancyDetail3Activity.class);
                        intent.putExtra("preBean", mNewPreBean);
                    }
                } else {
                    // Takes the adapter's edited bean first, so the checks and any hand-off below
                    // use the user's answers.
                    mNewPreBean = mPregnancyUnfinishAdapter2.getPreBean();
                    if (mNewPreBean.getResult().getPregnancy().getPregnancyResult().contains("4")) {
                        // Every row must be answered: with the extra rows 13 choices are needed,
                        // e.g. 10 chosen shows 您还有3项没有选择 and stays on the page.
                        if (mPregnancyUnfinishAdapter2.getChooseItems().size() != 13) {
                            XToastUtils.showLong(String.format("您还有%d项没有选择", 13 - mPregnancyUnfinishAdapter2.getChooseItems().size()));
                            return;
                        }
                    } else {
                        // Without the extra rows only the nine base rows count, e.g. 7 chosen
                        // reports 2 missing.
                        if (mPregnancyUnfinishAdapter2.getChooseItems().size() != 9) {
                            XToastUtils.showLong(String.format("您还有%d项没有选择", 9 - mPregnancyUnfinishAdapter2.getChooseItems().size()));
                            return;
                        }
                    }
                    // The label set in initView decides whether this page submits or moves on to a
                    // further screen.
                    if ("提交".equals(mNextTv.getText().toString().trim())) {
                        commit();
                        return;
                    }
                    //跳多胎
                    if (mNewPreBean.getResult().getPregnancy().getIsMultyBirth().equals("1")) {
                        intent = new Intent(this, PregnancyMultipleBirthActivity.class);
                        intent.putExtra("preBean", mNewPreBean);
                        // Default used when parsing fails: a null or empty count makes parseInt
                        // throw NumberFormatException, so two children are assumed.
                        int multiple = 2;
                        try {
                            multiple = Integer.parseInt(mNewPreBean.getResult().getPregnancy().getMultyBirthNum());
                        } catch (NumberFormatException e) {
                        }
                        intent.putExtra("multiple", multiple);
                        intent.putExtra("id", mId);
                        intent.putExtra("code", mCode);
                        intent.putExtra("doctorId", mDoctorId);
                        intent.putExtra("url", mUrl);
                        intent.putExtra("isFinish", mIsFinish);
                        // Only this path sends isCommit, and it starts the activity itself and
                        // returns before the shared extras below.
                        intent.putExtra("isCommit", true);
                        startActivity(intent);
                        return;
                    }
                    //分娩
                    else {
                        // Single birth goes to the delivery page with the edited bean.
                        intent = new Intent(this, PregnancyDetail3Activity.class);
                        intent.putExtra("preBean", mNewPreBean);
                    }
                }

                // Both remaining branches forward the record id, code, doctor, URL and mode so the
                // next page can load or save the same record.
                intent.putExtra("id", mId);
                intent.putExtra("code", mCode);
                intent.putExtra("doctorId", mDoctorId);
                intent.putExtra("url", mUrl);
                intent.putExtra("isFinish", mIsFinish);
                startActivity(intent);
                break;
        }
    }

    /**
     * Rebuilds the editable row layout for read-only display. The extra rows depend on
     * mNewPreBean, which getData has just set from the same response as preBean.
     */
    private void showResult(String result, NewPreBean preBean) {
        mPregnancyMultiItems.add(new PregnancyMultiItem(PregnancyMultiItem.TYPE_NORMAL));
        mPregnancyMultiItems.add(new PregnancyMultiItem(PregnancyMultiItem.TYPE_OTHER));
        mPregnancyMultiItems.add(new PregnancyMultiItem(PregnancyMultiItem.TYPE_OTHER));
        mPregnancyMultiItems.add(new PregnancyMultiItem(PregnancyMultiItem.TYPE_OTHER));
        mPregnancyMultiItems.add(new PregnancyMultiItem(PregnancyMultiItem.TYPE_NORMAL));
        mPregnancyMultiItems.add(new PregnancyMultiItem(PregnancyMultiItem.TYPE_OTHER));
        mPregnancyMultiItems.add(new PregnancyMultiItem(PregnancyMultiItem.TYPE_DATE));
        mPregnancyMultiItems.add(new PregnancyMultiItem(PregnancyMultiItem.TYPE_AREA));
        mPregnancyMultiItems.add(new PregnancyMultiItem(PregnancyMultiItem.TYPE_OTHER));
        if (mNewPreBean.getResult().getPregnancy().getPregnancyResult().contains("4")) {
            mPregnancyMultiItems.add(new PregnancyMultiItem(PregnancyMultiItem.TYPE_NORMAL));
            mPregnancyMultiItems.add(new PregnancyMultiItem(PregnancyMultiItem.TYPE_NORMAL));
            mPregnancyMultiItems.add(new PregnancyMultiItem(PregnancyMultiItem.TYPE_NORMAL));
            mPregnancyMultiItems.add(new PregnancyMultiItem(PregnancyMultiItem.TYPE_NORMAL));
        }
        mPregnancyFinshAdapter2 = new PregnancyFinshAdapter2(mPregnancyMultiItems, preBean);
        mInfoRv.setLayoutManager(new LinearLayoutManager(this));
        mInfoRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The button stays, with padding, unless the multiple-birth count is exactly "1" and the
        // result has no "4". For example, count "1" with result "2" hides the button, while count
        // "2", or a null count, keeps it.
        if (!"1".equals(mNewPreBean.getResult().getPregnancy().getMultyBirthNum()) || result.contains("4")) {
            mInfoRv.setPadding(0, 0, 0, DensityUtils.dip2px(this, 70));
        } else {
            mNextTv.setVisibility(View.GONE);
        }
        mInfoRv.setAdapter(mPregnancyFinshAdapter2);
    }

    /**
     * Sends id and type 2, filtered and joined by AlipayCore, and appends the result to mUrl with
     * no separator added.
     */
    private void getData() {
        //需要传递的参数
        Map<String, String> sParaTemp = new HashMap<String, String>();
        sParaTemp.put("id", mId);
        sParaTemp.put("type", "2");
        sParaTemp = AlipayCore.paraFilter(sParaTemp);
        //	生成请求字符串
        String prestr = AlipayCore.createLinkString(sParaTemp);
        String url = mUrl + prestr;

        HttpByVolley.getInstance(MyApplication.sContext)
                .addToRequestQueue(new StringForRequest(com.android.volley.Request.Method.GET, url,
                        new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                ELogUtil.elog_error("数据传过来了吗：" + response);
                                // The response replaces the intent-supplied bean. Rows are drawn
                                // only when result and pregnancy are both present; otherwise the
                                // list stays empty.
                                mNewPreBean = new Gson().fromJson(response, NewPreBean.class);
                                ELogUtil.elog_error("第二个页面结果 ： " + String.valueOf(mNewPreBean));
                                if (null != mNewPreBean && mNewPreBean.getResult() != null
                                        && mNewPreBean.getResult().getPregnancy() != null) {
                                    mPregnancy = mNewPreBean.getResult().getPregnancy();
                                    String result = mPregnancy.getPregnancyResult();
                                    ELogUtil.elog_error("第二个页面结果选项：" + result);
                                    showResult(result, mNewPreBean);
                                }
                            }
                        }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetErrorHint.showNetError(MyApplication.sContext, error);
                    }
                }));
    }

    /**
     * The newborn's gender, weight, delivery way and survival status are copied from the pregnancy
     * into a Polycyme0Bean. That bean is attached to the pregnancy, which also gets the record id,
     * code and doctor, and the whole pregnancy is posted as JSON.
     */
    private void commit() {
        //随访信息
        NewPreBean.ResultBean.PregnancyBean pregnancy = mPregnancyUnfinishAdapter2.getPreBean().getResult().getPregnancy();
        //新生儿预后
        NewPreBean.Polycyme0Bean polycyme0Bean = new NewPreBean.Polycyme0Bean();
        polycyme0Bean.setBabyGender(pregnancy.getBabyGender());
        polycyme0Bean.setBabyWeight(pregnancy.getBabyWeight());
        polycyme0Bean.setDeliveryWay(pregnancy.getDeliveryWay());
        polycyme0Bean.setCode(mCode);
        polycyme0Bean.setId(mId);
        polycyme0Bean.setSurvivalSituation(pregnancy.getSurvivalSituation());

        pregnancy.setId(mId);
        pregnancy.setCode(mCode);
        pregnancy.setDocId(mDoctorId);
        pregnancy.setPolycyme0(polycyme0Bean);

        // The dialog is dismissed in both onError and onResponse, so it closes whatever the
        // outcome.
        LoadingDialog.showDialogForLoading(this);
        String json = new Gson().toJson(pregnancy);
        // The target is mUrl without its final character.
        OkHttpUtils.postString()  // 需要传递String类型可用
                .url(mUrl.substring(0, mUrl.length() - 1))
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<String>() {

                    @Override
                    public void onError(Request request, Exception e) {
                        LoadingDialog.cancelDialogForLoading();
                        XToastUtils.showLong("提交失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        LoadingDialog.cancelDialogForLoading();
                        // The value here is the state field that parseNetworkResponse returns, and
                        // only the exact text "success" counts; a null body or any other state is
                        // reported as a failure.
                        if (!"success".equals(response)) {
                            XToastUtils.showLong("提交失败");
                            return;
                        }
                        // Closes the list screen that is already open, if any, before starting a
                        // new one, so the fresh list replaces it instead of stacking on top.
                        if (PregnancyListActivity.instance != null) {
                            PregnancyListActivity.instance.finish();
                        }
                        XToastUtils.showLong("提交成功");
                        startActivity(new Intent(PregnancyDetail2Activity.this,PregnancyListActivity.class));
                        finish();
                    }

                    @Override
                    public String parseNetworkResponse(Response response) throws Exception {
                        // Reduces the JSON reply to its state field, or null when the body parses
                        // to nothing.
                        FollowSaveBean followSaveBean = new Gson().fromJson(response.body().string(), FollowSaveBean.class);
                        return followSaveBean == null ? null : followSaveBean.getState();
                    }
                });
    }
}
