/*
 * Shows one hospital's details. It reads a hospital id from the launching intent, fetches that
 * hospital as JSON with a Volley GET request, and parses it with Gson into a HosDetailsBean. The
 * bean fills an image, an HTML-formatted description and four contact fields. initData relies on
 * initView having created the Gson, the request map and the id that the request uses. Once the
 * description has been measured it is clamped to four lines, and the more label then opens and
 * closes it through the isShowMore state, while a load tip covers the scroll view when there is no
 * network or no data.
 */
package com.Symevia.newteam.activity;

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
import com.Symevia.application.MyApplication;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newmall.widget.LoadingTip;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.homeact.HosDetailsBean;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.ImageLoader;
import com.Symevia.newteam.utils.LoadingDialog;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequest;
import com.Symevia.string.AlipayCore;
import com.Symevia.view.CommonUtil;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class HosDetailsActivity extends NewBaseAct {

    @BindView(R.id.act_hos_details_icon)
    ImageView act_hos_details_icon;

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

    @BindView(R.id.act_hos_details_root)
    LinearLayout act_hos_details_root;

    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;

    @BindView(me.iwf.photopicker.R.id.scrollView)
    ScrollView scrollView;

    private Gson mGson;
    private HosDetailsBean hosDetailsBean;
    private RequestManager requestManager;

    /**
     * These are the three states of the description toggle: more means the text is clamped and can
     * expand, stop means it is fully expanded, and none means the text fits and the toggle does
     * nothing.
     */
    public static final int Show_more_more = 1;
    public static final int Show_more_stop = 2;
    public static final int Show_more_none = 3;

    /**
     * This stays at none until the pre-draw check in dealData picks more or none, so a click on
     * the more label before data arrives has no effect.
     */
    private int isShowMore = Show_more_none;

    //请求参数
    private Map<String, String> hosLocationMap;
    /**
     * This is the hospital id from the intent; 0 means the extra was absent or was 0, and even
     * then the id is still sent in the request after the toast.
     */
    private int id;


    @Override
    protected int setLayout() {
        return R.layout.act_hos_details_layout;
    }

    @Override
    public void initView() {
        requestManager = Glide.with(MyApplication.sContext);
        mGson = new Gson();
        hosLocationMap = new HashMap<>();
        id = getIntent().getIntExtra("ActHosMoreRecyclerAdapter_hos_id",0);
        if (id == 0)
            XToastUtils.showShort("数据出错");
    }

    @Override
    public void initData() {
        // Without a network, the scroll view is hidden behind the error tip, and the reload
        // listener retries only once a network is available. With a network, the loading dialog is
        // shown first, because getHosDetailsData never shows it itself but its callbacks cancel
        // it.
        boolean networkAvailable = CommonUtil.isNetworkAvailable(HosDetailsActivity.this);
        if (!networkAvailable) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            scrollView.setVisibility(View.GONE);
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
        } else {
            LoadingDialog.showDialogForLoading(this);
            getHosDetailsData();
        }
    }

    public void getHosDetailsData() {

        // put replaces the previous id on each retry, so the map only ever holds a single id
        // entry, which the AlipayCore helpers turn into the query string.
        hosLocationMap.put("id", String.valueOf(id));
        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(hosLocationMap));
        String url = "http://www.tngou.net/api/hospital/show?" + linkString;

        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest sq = new StringForRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);
                        try {
                            // A null bean from Gson, which an empty body produces, shows the empty
                            // tip. Otherwise the views are filled, the tip is set to finish and
                            // the scroll view is made visible, which also undoes the hiding done
                            // in the no-network path.
                            hosDetailsBean = mGson.fromJson(response, HosDetailsBean.class);
                            if (hosDetailsBean == null) {
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                            } else {
                                dealData(hosDetailsBean);
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                                scrollView.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            // A parse failure only prints the trace and leaves the tip and scroll
                            // view as they were; the finally block still closes the dialog.
                            e.printStackTrace();
                        } finally {
                            LoadingDialog.cancelDialogForLoading();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error, only the hint and the dialog dismissal happen; the load tip
                // keeps its current state and no retry is scheduled.
                NetErrorHint.showNetError(MyApplication.sContext, error);
                LoadingDialog.cancelDialogForLoading();
            }
        });
        hbBolly.addToRequestQueue(sq);
    }

    /**
     * Fills the views from a parsed bean; a null bean leaves every view untouched.
     */
    public void dealData(HosDetailsBean hosDetailsBean) {
        if (hosDetailsBean != null) {
            //加载image
            ImageLoader.loadImage(requestManager, act_hos_details_icon, "http://tnfs.tngou.net/image" + hosDetailsBean.getImg());

            //设置info
            act_hos_details_info.setText(Html.fromHtml(hosDetailsBean.getMessage()));

            // Real height and line height are only known after layout, so the check waits for the
            // first pre-draw pass instead of running right after setText.
            act_hos_details_info.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself at once so the clamp runs a single time; if it
                    // ran on each redraw, it would measure the clamped view again and reset the
                    // text to four lines, undoing an expand.
                    act_hos_details_info.getViewTreeObserver().removeOnPreDrawListener(this);
                    // A height above one line height means the text wraps to two or more lines.
                    // For example, a six-line description is cut to four lines ending in an
                    // ellipsis and marked more, while a one-line text hides the more label.
                    if (act_hos_details_info.getHeight() > act_hos_details_info.getLineHeight()) {
                        act_hos_details_info.setMaxLines(4);
                        act_hos_details_info.setEllipsize(TextUtils.TruncateAt.END);
                        isShowMore = Show_more_more;
                    } else {
                        isShowMore = Show_more_none;
                        act_hos_details_more.setVisibility(View.GONE);
                    }
                    // Returning true lets the current draw go ahead.
                    return true;
                }
            });

            // Contact fields are set as received; a value absent from the JSON arrives as null,
            // which TextView shows as empty text.
            act_hos_details_phone_tv.setText(hosDetailsBean.getTel());
            act_hos_details_mail_tv.setText(hosDetailsBean.getMail());
            act_hos_details_fax_tv.setText(hosDetailsBean.getFax());
            act_hos_details_address_tv.setText(hosDetailsBean.getAddress());


        }
    }


    /**
     * Both ids reach this method through the binding's click listeners: back closes the screen,
     * and the more label toggles the description.
     */
    @OnClick({R.id.act_hos_details_back, R.id.act_hos_details_more})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.act_hos_details_back:
                finish();
                break;
            case R.id.act_hos_details_more:
                showMoreTv();
                break;
            default:
                break;
        }
    }

    /**
     * The toggle flips only between the more and stop states; in the none state, where the label
     * was hidden, clicks do nothing.
     */
    public void showMoreTv() {
        switch (isShowMore) {
            case Show_more_more:
                isShowMore = Show_more_stop;
                act_hos_details_more.setText("收起");
                // Integer.MAX_VALUE lifts the four-line limit so the whole description shows.
                act_hos_details_info.setMaxLines(Integer.MAX_VALUE);
                break;
            case Show_more_stop:
                isShowMore = Show_more_more;
                act_hos_details_more.setText("查看更多");
                act_hos_details_info.setMaxLines(4);
                break;
            default:
                break;
        }
    }

}
