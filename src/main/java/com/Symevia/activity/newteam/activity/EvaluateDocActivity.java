/*
 * Lets a user rate and review the doctor of one online consultation that is passed in through the
 * launching intent. initView reads the consultation bean and its doctor, consultation and user
 * ids, and initData then shows the doctor's picture and name from that bean. Tapping the submit
 * view runs postEvaDoc, which checks the text, builds a parameter map, appends it as a query
 * string to the evaluation address and sends a Volley POST. When the reply is succeed, the
 * consultation list is reopened for the same user and this screen closes.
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
import com.Symevia.activity.newteam.bean.MyOnlineConsultBean;
import com.Symevia.activity.newteam.bean.base.ResultBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.activity.newteam.widget.UserCircleIcon;
import com.Symevia.activity.string.AlipayCore;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class EvaluateDocActivity extends NewBaseAct {
    @BindView(R.id.edoctorevalute_back_iv)
    ImageView edoctorevaluteBackIv;
    @BindView(R.id.order_act_title)
    TextView orderActTitle;
    @BindView(R.id.edocotr_input)
    TextView edocotrInput;
    @BindView(R.id.act_post_details_el)
    RelativeLayout actPostDetailsEl;
    @BindView(R.id.edoctorevalute_icon)
    UserCircleIcon edoctorevaluteIcon;
    @BindView(R.id.edoctorevalute_name)
    TextView edoctorevaluteName;
    @BindView(R.id.rel_name)
    RelativeLayout relName;
    @BindView(R.id.view_viewname)
    View viewViewname;
    @BindView(R.id.edoctorevalute_talk)
    EditText edoctorevaluteTalk;
    @BindView(R.id.edoctorevalute_rating)
    RatingBar edoctorevaluteRating;
    private MyOnlineConsultBean myOnlineConsultBean;
    private String content;
    private String doctorId;
    private String onlineId;
    private String userId;
    private Gson mGson;
    /**
     * Built from the application context, so this Glide manager follows the application's
     * lifecycle rather than the activity's.
     */
    private RequestManager requestManager = Glide.with(MyApplication.sContext);
    private Map<String, String> evaMaps;
    private int numStars;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edoctorevaluate;
    }

    @Override
    public void initData() {
        // Reads myOnlineConsultBean, which only initView assigns. The picture path from the bean
        // is appended to a fixed server base before it is loaded.
        ImageLoader.loadImage(requestManager, edoctorevaluteIcon, "http://203.0.113.10:8888/app_service" + myOnlineConsultBean.getDoctorImage(), R.drawable.moren_doc);
        edoctorevaluteName.setText(myOnlineConsultBean.getDoctorName());
    }

    @Override
    public void initView() {
        // The map and Gson are created before the null check, so postEvaDoc can still use them
        // when no bean was passed. In that case the three ids stay null.
        evaMaps = new HashMap<>();
        mGson = new Gson();
        myOnlineConsultBean = (MyOnlineConsultBean) getIntent().getSerializableExtra("MyOnlineConsultBean");
        if (myOnlineConsultBean == null) {
            return;
        }
        doctorId = myOnlineConsultBean.getDoctorId();
        onlineId = myOnlineConsultBean.getId();
        userId = myOnlineConsultBean.getUserId();
    }

    @OnClick({R.id.edoctorevalute_back_iv, R.id.edoctorevalute_rating, R.id.edocotr_input})
    public void onViewClicked(View view) {
        // edocotr_input acts as the submit control. A click on the rating bar reaches this switch
        // but does nothing, because the rating is read at submit time.
        switch (view.getId()) {
            case R.id.edoctorevalute_back_iv:
                finish();
                break;
            case R.id.edoctorevalute_rating:

                break;
            case R.id.edocotr_input:
                postEvaDoc();
                break;
        }
    }

    /**
     * 提交 问医生评论
     */
    public void postEvaDoc() {
        // The text is trimmed first, so text made only of spaces counts as empty and no request is
        // sent.
        content = edoctorevaluteTalk.getText().toString().trim();
        ELogUtil.elog_error("评论内容： " + content);
        if (TextUtils.isEmpty(content)) {
            XToastUtils.showShort("评论内容不能为空哦~~");
            return;
        }

        try {
            // The value is encoded because it travels in the URL. For example, "a b" becomes
            // "a+b", and Chinese characters become %-escaped UTF-8 bytes. UTF-8 is always
            // supported, so the catch is not reached in practice.
            String encodedContent = URLEncoder.encode(content, "utf-8");
            evaMaps.put("evaluateContent", encodedContent);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        // evaMaps is a field that is reused across submits, so each put overwrites the previous
        // attempt's value for that key.
        evaMaps.put("sid", "123");
        evaMaps.put("userId", userId);
        evaMaps.put("doctorId", doctorId);
        evaMaps.put("onlineId", onlineId);
        evaMaps.put("evaluateType", "3");
        // Math.round gives the nearest whole star: 3.5 becomes 4 and 2.4 becomes 2. The
        // empty-string prefix turns the result into the text "4" or "2".
        evaMaps.put("evaluateStar", "" + Math.round(edoctorevaluteRating.getRating()));
        Map<String, String> stringStringMap = AlipayCore.paraFilter(evaMaps);
        String outUrl = AlipayCore.createLinkString(stringStringMap);  //拼接好的参数
        // All parameters go in the query string of the POST address, not in a request body.
        String wURL = AppConfig.EVADOCINFO + outUrl;  //拼接成的  url

        ELogUtil.elog_error("我的在线咨询路径： " + wURL);

        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(
                new StringForRequestNoCache(Method.POST, wURL,
                        new Response.Listener<String>() {
                            @Override public void onResponse(String response) {
                                ELogUtil.elog_error("返回的结果  ： " + response);
                                // The reply is parsed as a ResultBean. Only the exact result text
                                // succeed counts as success; any other value shows the failure
                                // toast.
                                ResultBean resultBean = mGson.fromJson(response, ResultBean.class);
                                String result = resultBean.getResult();
                                if (result.equals("succeed")) {
                                    XToastUtils.showShort("评价成功");
                                    // instance is a static handle to an open consultation list.
                                    // Finishing it and starting a new one with the same userId
                                    // means the user returns to a newly created list, and then
                                    // this screen closes.
                                    if (OnlineConsultActivity.instance != null) {
                                        OnlineConsultActivity.instance.finish();
                                    }
                                    Intent intent = new Intent(EvaluateDocActivity.this, OnlineConsultActivity.class);
                                    intent.putExtra("userId", userId);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    XToastUtils.showShort("评价失败");
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On a network error only the hint is shown. The form stays open with its
                        // text, so the user can submit again.
                        NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                    }
                })
        );
    }
}
