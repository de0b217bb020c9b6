/*
 * Loads one hospital's details over HTTP and shows them. initView reads the hospital id from the
 * intent and creates the Gson, the Glide manager and the query map. initData checks the network
 * and calls getHosDetailsData, which parses the reply into HosDetailsBean and renders it with
 * dealData. The LoadingTip shows error, empty or finish, and its reload repeats the request. A
 * description longer than one line is cut to four lines, and isShowMore tracks whether the toggle
 * will expand or collapse it. initView must run before initData, since the request uses the map
 * and Gson that initView builds.
 */
package com.Symevia.activity.newteam.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.homeact.HosDetailsBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.view.CommonUtil;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class HosDetailsActivity extends NewBaseAct {

    /**
     * Toggle states: 1 means the text is clipped and can expand, 2 means it is expanded and can
     * collapse, and 3 means the toggle is hidden and showMoreTv does nothing.
     */
    public static final int Show_more_more = 1;
    public static final int Show_more_stop = 2;
    public static final int Show_more_none = 3;

    @BindView(R.id.act_hos_details_icon)
    ImageView act_hos_details_icon;
    @BindView(R.id.act_hos_details_root)
    LinearLayout act_hos_details_root;
    @BindView(R.id.act_hos_details_info)
    TextView act_hos_details_info;
    @BindView(R.id.act_hos_details_more)
    TextView act_hos_details_more;
    @BindView(R.id.act_hos_details_phone_tv)
    TextView act_hos_details_phone_tv;
    @BindView(R.id.act_hos_details_mail_tv)
    TextView act_hos_details_mail_tv;
    @BindView(R.id.act_hos_details_fax_tv)
    TextView act_hos_details_fax_tv;
    @BindView(R.id.act_hos_details_address_tv)
    TextView act_hos_details_address_tv;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private Map<String,String> hosLocationMap;
    private Gson mGson;
    /**
     * id is the hospital id from the intent and is 0 when the extra is absent. isShowMore starts
     * at Show_more_none, so the toggle does nothing until dealData has measured the text.
     */
    private int id, isShowMore = Show_more_none;
    private HosDetailsBean hosDetailsBean;
    private RequestManager requestManager;

    @Override
    protected int getLayoutId() {
        return R.layout.act_hos_details_layout;
    }

    /**
     * Shared handler for the back button and the "more" toggle; each case is chosen by the clicked
     * view's id.
     */
    @OnClick({R.id.act_hos_details_back, R.id.act_hos_details_more})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.act_hos_details_back:
                finish();
                break;
            case R.id.act_hos_details_more:
                showMoreTv();
                break;
        }
    }

    /**
     * A null bean leaves the screen unchanged. The image path from the bean is appended to the
     * fixed image base URL, and the message is parsed as HTML before display.
     */
    public void dealData(HosDetailsBean bean) {
        if (bean == null) {
            return;
        }
        ImageLoader.loadImage(requestManager,act_hos_details_icon,"http://tnfs.tngou.net/image" + bean.getImg());
        act_hos_details_info.setText(Html.fromHtml(bean.getMessage()));
        // The text's height is known only after layout, so the check waits for the next pre-draw.
        // The listener then removes itself so the check runs once per dealData call.
        act_hos_details_info.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                act_hos_details_info.getViewTreeObserver().removeOnPreDrawListener(this);
                // A height above one line's height means the text wraps. For example, three lines
                // of 40 px give 120 > 40, so the text is clipped to four lines with an ending
                // ellipsis and the toggle is armed. A single line hides the toggle.
                if (act_hos_details_info.getHeight() > act_hos_details_info.getLineHeight()) {
                    act_hos_details_info.setMaxLines(4);
                    act_hos_details_info.setEllipsize(TextUtils.TruncateAt.END);
                    isShowMore = Show_more_more;
                } else {
                    isShowMore = Show_more_none;
                    act_hos_details_more.setVisibility(View.GONE);
                }
                // Returning true lets the pending draw go ahead.
                return true;
            }
        });
        act_hos_details_phone_tv.setText(bean.getTel());
        act_hos_details_mail_tv.setText(bean.getMail());
        act_hos_details_fax_tv.setText(bean.getFax());
        act_hos_details_address_tv.setText(bean.getAddress());
    }

    @Override
    public void initData() {
        // The reload listener is registered before the network check, so the error state set just
        // below can retry. A retry shows the loading dialog only when the network is back.
        frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
            @Override
            public void reLoad() {
                if (CommonUtil.isNetworkAvailable(HosDetailsActivity.this)) {
                    LoadingDialog.showDialogForLoading(HosDetailsActivity.this);
                    getHosDetailsData();
                } else {
                    XToastUtils.showShort("请连接网络....");
                }
            }
        });
        // When offline, the error tip is shown, the content is hidden and no request is sent.
        if (!CommonUtil.isNetworkAvailable(this)) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            scrollView.setVisibility(View.GONE);
            return;
        }
        LoadingDialog.showDialogForLoading(this);
        getHosDetailsData();
    }

    /**
     * Puts the id into hosLocationMap, turns the map into a query string with the AlipayCore
     * helpers, and enqueues a GET on the shared Volley queue. Volley delivers the listener
     * callbacks on the main thread, so they can touch the views directly.
     */
    public void getHosDetailsData() {

        hosLocationMap.put("id", String.valueOf(id));
        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(hosLocationMap));
        String url = "http://www.tngou.net/api/hospital/show?" + linkString;

        HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest stringRequest = new StringForRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);
                        try {
                            // Gson returns null for an empty reply, which shows the empty state.
                            // Malformed JSON throws instead and lands in the catch, which shows
                            // the error state.
                            hosDetailsBean = mGson.fromJson(response, HosDetailsBean.class);
                            if (hosDetailsBean == null) {
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                            } else {
                                dealData(hosDetailsBean);
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                                scrollView.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
                        } finally {
                            // The finally block closes the loading dialog after success, an empty
                            // reply and a parse failure alike.
                            LoadingDialog.cancelDialogForLoading();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error a hint is shown and the dialog is closed, but the LoadingTip
                // keeps its current state.
                NetErrorHint.showNetError(MyApplication.sContext, error);
                LoadingDialog.cancelDialogForLoading();
            }
        });
        httpByVolley.addToRequestQueue(stringRequest);
    }

    @Override
    public void initView() {
        requestManager = Glide.with(MyApplication.sContext);
        mGson = new Gson();
        hosLocationMap = new HashMap<>();
        // The extra's key must match the one the caller uses when it puts the id; a missing extra
        // gives 0.
        id = getIntent().getIntExtra("ActHosMoreRecyclerAdapter_hos_id", 0);
        // An id of 0 only shows a toast. initData still sends the request with id 0.
        if (id == 0) {
            XToastUtils.showShort("数据出错");
        }
    }

    /**
     * Flips between states 1 and 2, swapping the label and the line limit; Integer.MAX_VALUE lifts
     * the limit. In state 3 nothing changes.
     */
    public void showMoreTv() {
        switch (isShowMore) {
            case Show_more_more:
                isShowMore = Show_more_stop;
                act_hos_details_more.setText("收起");
                act_hos_details_info.setMaxLines(Integer.MAX_VALUE);
                break;
            case Show_more_stop:
                isShowMore = Show_more_more;
                act_hos_details_more.setText("查看更多");
                act_hos_details_info.setMaxLines(4);
                break;
        }
    }

}
