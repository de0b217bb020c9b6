/*
 * Lists the marriage or pregnancy check result images of the logged-in user in a two-column grid
 * with pull-to-refresh. The intent's Premarital_Type picks both the screen title and the type
 * query parameter, and the user's ID card number comes from the savelogin preferences. getData
 * builds a GET URL from these, getPremaritalData sends it through Volley and parses the JSON with
 * Gson into dataList, which the adapter shares, and LoadingTip switches between empty and finish
 * states. Both initData and onRefresh start this path, and every response closes the loading
 * dialog and the refresh spinner.
 */
package com.Symevia.activity.newteam.activity;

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
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.adapter.RvPremaritalAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.PremaritalBean;
import com.Symevia.activity.newteam.bean.PremaritalImageBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.view.CommonUtil;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*用于显示婚检、孕检的结果*/
public class PremaritalResultActivity extends NewBaseAct implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.premarital_refresh)
    SwipeRefreshLayout premarital_refresh;
    @BindView(R.id.premarital_rv_View)
    RecyclerView premarital_rv_View;
    private LinearLayoutManager mLinearLayoutManager;
    @BindView(R.id.premarital_title)
    TextView premarital_title;
    @BindView(R.id.premarital_rl)
    RelativeLayout premarital_rl;
    private Gson gson = new Gson();
    private RvPremaritalAdapter mRvPremaritalAdapter;
    private String idCard;
    private List<PremaritalImageBean> dataList;
    private PremaritalBean premaritalBean;
    /**
     * Indexed by mType, in step with typeParams; for example, type 2 shows the third title and
     * sends type=2.
     */
    private String[] titles = {"婚检建议告知书", "婚检体检报告", "孕检建议告知书", "孕检体检报告"};
    private int mType;
    private Map<String, String> map;
    private String[] t1 = {"000000190001010001", "000000190001010002", "000000190001010003","000000190001010004"};
    private String[] typeParams = {"0", "1", "2", "3"};
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_premarital_layout;
    }

    @Override
    public void initData() {
        // With no network the list is hidden and LoadingTip shows its error state; its reload
        // callback checks the network again before fetching, so tapping while still offline only
        // shows a toast.
        if (CommonUtil.isNetworkAvailable(this)) {
            LoadingDialog.showDialogForLoading(this);
            getData();
        } else {

            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            premarital_refresh.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(PremaritalResultActivity.this)) {
                        LoadingDialog.showDialogForLoading(PremaritalResultActivity.this);
                        getData();
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }

                }
            });

        }

    }


    @Override
    public void initEvent() {
        premarital_refresh.setOnRefreshListener(this);


    }

    @Override
    public void initView() {

        // 100 marks a missing extra; initView then returns before it creates dataList, map and the
        // adapter.
        mType = getIntent().getIntExtra("Premarital_Type", 100);
        if (mType == 100) {
            return;
        }
        premarital_title.setText(titles[mType]);
        dataList = new ArrayList<>();
        map = new HashMap<>();

        premarital_refresh.setColorSchemeResources(R.color.refresh_progress_3,
                R.color.refresh_progress_2, R.color.refresh_progress_1);

        // GridLayoutManager extends LinearLayoutManager, so it fits the field's declared type; a
        // span count of 2 puts two images in each row.
        mLinearLayoutManager = new GridLayoutManager(MyApplication.sContext, 2);
        premarital_rv_View.setLayoutManager(mLinearLayoutManager);
        // The adapter holds this same list instance, so each response refills it in place with
        // clear and addAll and then calls notifyDataSetChanged; the reference is never replaced.
        mRvPremaritalAdapter = new RvPremaritalAdapter(this, dataList);
        premarital_rv_View.setAdapter(mRvPremaritalAdapter);

    }

    @Override
    @OnClick(R.id.premarital_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.premarital_back:
                finish();
                break;
        }
    }


    public void closeRefresh() {
        // The spinner stops 2000 ms after the callback, not at once; the null check covers the
        // runnable running after unbind has set the field to null.
        premarital_refresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (premarital_refresh != null) {
                    premarital_refresh.setRefreshing(false);
                }
            }
        }, 2000);
    }

    public void getData() {

        // With no stored ID card number no request is sent; the loading dialog is simply
        // dismissed.
        idCard = getSharedPreferences("savelogin", MODE_PRIVATE).getString("idCardNo", null);
        if (idCard == null) {
            MyConstant.loadingDismiss(this);
            return;
        }
        // map is reused across requests, and putting the same two keys overwrites the previous
        // values; the map then passes through the AlipayCore helpers to form the string appended
        // to PREMARITAL_CHECKUP.
        map.put("idcard", idCard);
        map.put("type", typeParams[mType]);
        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
        String url = AppConfig.PREMARITAL_CHECKUP + linkString;
        getPremaritalData(url);


    }

    public void getPremaritalData(String url) {

        HttpByVolley.getInstance(MyApplication.sContext).
                addToRequestQueue(new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {

                        ELogUtil.elog_error("数据为：" + s);

                        try {


                            if (dataList != null) {

                                dataList.clear();
                                // Parsing happens after clear, so a body that fails to parse
                                // leaves the list empty, and the catch block shows the empty
                                // state.
                                premaritalBean = gson.fromJson(s, PremaritalBean.class);
                                dataList.addAll(premaritalBean.getResult());
                            }

                            // A result whose first entry has no image also counts as empty; only
                            // the finish branch makes the refresh layout visible, undoing the GONE
                            // set by initData when offline.
                            if (dataList == null || dataList.size() <= 0 || StringUtils.isEmpty(dataList.get(0).getImage())) {


                                mRvPremaritalAdapter.notifyDataSetChanged();
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);


                            } else {

                                mRvPremaritalAdapter.notifyDataSetChanged();
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                                premarital_refresh.setVisibility(View.VISIBLE);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            mRvPremaritalAdapter.notifyDataSetChanged();
                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);

                        } finally {
                            closeRefresh();
                            LoadingDialog.cancelDialogForLoading();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        closeRefresh();

                        NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                        LoadingDialog.cancelDialogForLoading();

                    }
                }));
    }

    @Override
    public void onRefresh() {
        getData();
    }
}
