/*
 * Shows a two-column grid of result items, fetched from a server, for the type chosen through the
 * intent. initView reads the type and builds the list, parameter map and adapter. initData either
 * fetches at once or, when offline, shows an error tip whose reload retries, and pull-to-refresh
 * calls getData again. getData adds the saved idCardNo and type to the map. getPremaritalData
 * sends a Volley GET whose callbacks refill dataList, set the LoadingTip state and stop the
 * spinner and loading dialog.
 */
package com.Symevia.newteam.activity;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.MyConstant;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newmall.widget.LoadingTip;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.adapter.RvPremaritalAdapter;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.PremaritalBean;
import com.Symevia.newteam.bean.PremaritalImageBean;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.LoadingDialog;
import com.Symevia.newteam.utils.StringUtils;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequest;
import com.Symevia.string.AlipayCore;
import com.Symevia.view.CommonUtil;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PremaritalResultActivity extends NewBaseAct implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.premarital_refresh)
    SwipeRefreshLayout premarital_refresh;
    @BindView(R.id.premarital_rv_View)
    RecyclerView premarital_rv_View;
    @BindView(R.id.premarital_title)
    TextView premarital_title;
    @BindView(R.id.premarital_rl)
    RelativeLayout premarital_rl;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;

    private LinearLayoutManager mLinearLayoutManager;
    private Gson gson = new Gson();
    private List<PremaritalImageBean> dataList;//适配器的数据源
    private PremaritalBean premaritalBean;//数据集合
    private RvPremaritalAdapter mRvPremaritalAdapter;
    private int mType; //检查单类型
    /**
     * titles and t2 are both indexed by mType, so each of the values 0 to 3 picks a title and the
     * matching type parameter; for example, mType 2 shows the third title and sends type "2".
     */
    private String[] titles = {"婚检建议告知书", "婚检体检报告", "孕检建议告知书", "孕检体检报告"};
    private String[] t1 = {"000000000000000001", "000000000000000002", "000000000000000003", "000000000000000004"};
    private String[] t2 = {"0", "1", "2", "3"};
    private String idCard;
    /**
     * Created only in initView when a type was given, and reused across requests, so each call
     * overwrites the same two keys.
     */
    private Map<String, String> map;


    @Override
    public void initView() {
        // 100 is the fallback when the intent carries no Premarital_Type; in that case all setup
        // below is skipped, leaving map, dataList and the adapter null.
        mType = getIntent().getIntExtra("Premarital_Type", 100);
        if (mType != 100) {
            premarital_title.setText(titles[mType]);

            dataList = new ArrayList<>();
            map = new HashMap<>();
            premarital_refresh.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2, R.color.refresh_progress_1);
            // The field is typed LinearLayoutManager but holds a GridLayoutManager, a subclass,
            // here with two columns.
            mLinearLayoutManager = new GridLayoutManager(MyApplication.sContext, 2);
            premarital_rv_View.setLayoutManager(mLinearLayoutManager);
            mRvPremaritalAdapter = new RvPremaritalAdapter(this, dataList);
            premarital_rv_View.setAdapter(mRvPremaritalAdapter);
        }
    }

    @Override
    public void initData() {
        boolean networkAvailable = CommonUtil.isNetworkAvailable(this);
        if (!networkAvailable) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            // The list stays hidden until a response whose first item has a non-empty image makes
            // it visible again.
            premarital_refresh.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    // Connectivity is checked again at tap time, so a reload only warns until the
                    // device is back online.
                    if (CommonUtil.isNetworkAvailable(PremaritalResultActivity.this)) {
                        LoadingDialog.showDialogForLoading(PremaritalResultActivity.this);
                        getData();
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        } else {
            LoadingDialog.showDialogForLoading(this);
            getData();
        }

    }

    @Override
    public void initEvent() {
        premarital_refresh.setOnRefreshListener(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_premarital_layout;
    }

    @OnClick(R.id.premarital_back)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.premarital_back:
                finish();
                break;
        }
    }

    public void getData() {
        idCard = getSharedPreferences("savelogin", Context.MODE_PRIVATE).getString("idCardNo", null);
        // map is null only when initView skipped setup for the default type, so this branch also
        // covers an activity opened without a type and just dismisses the loading state.
        if (idCard == null || map == null) {
            MyConstant.loadingDismiss(this);
        } else {
            map.put("idcard", idCard);
            map.put("type", t2[mType]);
            // The string AlipayCore builds from the filtered map is appended directly to
            // AppConfig.PREMARITAL_CHECKUP to form the GET URL.
            String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
            getPremaritalData(AppConfig.PREMARITAL_CHECKUP + linkString);

        }
    }

    public void getPremaritalData(String url) {
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest stringRequest = new StringForRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);
                        try {
                            if (dataList != null) {
                                // dataList is cleared before parsing, so if fromJson or getResult
                                // throws, the catch below notifies the adapter of an empty list
                                // rather than stale items.
                                dataList.clear();
                                premaritalBean = gson.fromJson(response, PremaritalBean.class);
                                dataList.addAll(premaritalBean.getResult());
                            }
                            //展示UI
                            if (dataList != null && dataList.size() > 0 && !StringUtils.isEmpty(dataList.get(0).getImage())) {
                                // Only a result whose first item has a non-empty image counts as
                                // content; an empty list or a blank first image shows the empty
                                // tip instead.
                                mRvPremaritalAdapter.notifyDataSetChanged();
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                                premarital_refresh.setVisibility(View.VISIBLE);
                            } else {
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            mRvPremaritalAdapter.notifyDataSetChanged();
                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                        } finally {
                            // finally runs whether parsing succeeded or threw, so every response
                            // ends the spinner and the dialog.
                            closeRefresh();
                            LoadingDialog.cancelDialogForLoading();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error leaves the LoadingTip and the list unchanged; it only stops the
                // spinner, reports the error and closes the dialog.
                closeRefresh();
                NetErrorHint.showNetError(MyApplication.sContext, error);
                LoadingDialog.cancelDialogForLoading();
            }
        });
        hbBolly.addToRequestQueue(stringRequest);
    }

    public void closeRefresh() {
        // The spinner stops two seconds later, not at once; the null check covers unbind having
        // set premarital_refresh to null in the meantime.
        premarital_refresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (premarital_refresh != null) {
                    premarital_refresh.setRefreshing(false);

                }

            }
        }, 2000);

    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh calls getData without opening the loading dialog; the swipe spinner
        // shows progress instead.
        getData();
    }
}
