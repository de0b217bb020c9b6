/*
 * Lets a user rate and review the doctor from a phone-consultation record passed in the Intent.
 * initData shows the doctor's photo and name, and initView creates the parameter map and Gson used
 * later. On commit, postEvaDoc checks the text, puts the ids, stars and encoded text into the map,
 * appends them to the evaluate URL and posts it with Volley. On a "succeed" result it reopens
 * TelConsultActivity for the same user and closes itself; otherwise it toasts and stays open.
 */
package com.Symevia.activity.newteam.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.MyTelConsultBean;
import com.Symevia.activity.newteam.bean.base.ResultBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.activity.newteam.widget.UserCircleIcon;
import com.Symevia.activity.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class EvaluateDocTelActivity extends NewBaseAct {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.doc_info_rl)
    RelativeLayout docInfoRl;
    @BindView(R.id.rel_name_info)
    RelativeLayout relNameInfo;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.doc_iv)
    UserCircleIcon docIv;//医生头像

    /**
     * Built when the activity object is constructed, from the application context, so
     * MyApplication.sContext must already be set; loads made through it are not tied to this
     * screen's lifecycle.
     */
    private RequestManager requestManager = Glide.with(MyApplication.sContext);

    @BindView(R.id.doc_name)
    TextView docName;//医生名字
    @BindView(R.id.doc_rating)
    RatingBar docRating;//星星打分

    /**
     * Created in initView and refilled on each submit with the same keys, so a retry overwrites
     * the earlier values.
     */
    private Map<String, String> evaMaps;

    private Gson mGson;
    private String userId;
    private String doctorId;
    private String serviceRecordId;
    private String content;
    private int numStars;
    private MyTelConsultBean myTelConsultBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evadoc;
    }

    @Override
    public void initData() {
        // Without this extra the ids stay null and the header shows no doctor.
        myTelConsultBean = (MyTelConsultBean) getIntent().getSerializableExtra("MyTelConsultBean");

        if (myTelConsultBean != null) {
            doctorId = myTelConsultBean.getDoctorId();
            userId = myTelConsultBean.getUserId();
            serviceRecordId = myTelConsultBean.getId();

            // The record holds a relative image path, appended to a fixed server prefix; moren_doc
            // is the placeholder image.
            ImageLoader.loadImage(requestManager, docIv, "http://203.0.113.10:8888/app_service" + myTelConsultBean.getDoctorImage(), R.drawable.moren_doc);

            docName.setText(myTelConsultBean.getDoctorName());


        }

    }

    @Override
    public void initView() {
        evaMaps = new HashMap<String, String>();
        mGson = new Gson();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.doc_rating})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                postEvaDoc();
                break;
            // Nothing to do here: the rating is read from the bar only on submit.
            case R.id.doc_rating:

                break;
        }
    }

    //发送请求去评价
    public void postEvaDoc() {

        // Trimming first makes text of only spaces count as empty, so it is rejected before
        // anything is sent.
        content = etContent.getText().toString().trim();
        ELogUtil.elog_error("评论内容： "+content);
        if (TextUtils.isEmpty(content)) {
            XToastUtils.showShort("评论内容不能为空哦~~");
            return;
        }

        // Every Java runtime must support UTF-8, so the catch is not expected to run; encoding
        // keeps spaces, ampersands and Chinese text from breaking the query string.
        try {

            String encodedContent = java.net.URLEncoder.encode(content, "utf-8");
            evaMaps.put("evaluateContent", encodedContent);
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
        }
        evaMaps.put("sid", "123");
        evaMaps.put("userId", userId);
        evaMaps.put("doctorId", doctorId);
        evaMaps.put("serviceRecordId", serviceRecordId);
        evaMaps.put("evaluateType", "0");
        // The bar can hold half stars, so the value is rounded to a whole number: 3.5 becomes 4,
        // 2.4 becomes 2.
        int numStar = Math.round(docRating.getRating());
        evaMaps.put("evaluateStar", numStar + "");

        Map<String, String> params = AlipayCore.paraFilter(evaMaps);
        String param = AlipayCore.createLinkString(params);

        // All fields travel in the URL itself, even though the request is a POST.
        String url = AppConfig.EVADOCINFO + param;
        ELogUtil.elog_error("我的在线咨询路径： " + url);


        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("返回的结果  ： " + response);
                        ResultBean resultBean = mGson.fromJson(response, ResultBean.class);
                        String result = resultBean.getResult();
                        // Only the exact string "succeed" counts as success; anything else keeps
                        // the screen and its text so the user can retry.
                        if (result.equals("succeed")) {//成功
                            XToastUtils.showShort("评价成功");
                            // Any consult list still held in the static instance field is closed
                            // before a fresh one is started, so the back stack does not keep two
                            // copies.
                            if (TelConsultActivity.instance != null) {
                                TelConsultActivity.instance.finish();
                            }
                            Intent intent = new Intent(EvaluateDocTelActivity.this, TelConsultActivity.class);
                            intent.putExtra("userId", userId);
                            startActivity(intent);
                            finish();
                        } else {//失败

                            XToastUtils.showShort("评价失败");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext,
                        error);
            }
        }));
    }
}
