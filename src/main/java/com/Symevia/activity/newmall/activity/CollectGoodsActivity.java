/*
 * Lists the goods the logged-in user has collected, in a RecyclerView inside a pull-to-refresh
 * layout. initView reads the user id from the savelogin preferences and attaches an adapter to
 * collectgoodsbeanlist. initData, the error tip's reload and onRefresh each call
 * getNetCollectGoods only when a user id exists. That method sends a signed GET request, refills
 * the shared list in place on success, and switches between the list and the empty tip. Both the
 * success and error paths close the loading dialog and stop the refresh spinner.
 */
package com.Symevia.activity.newmall.activity;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.GetSign;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.adapter.CollectGoodsAdapter;
import com.Symevia.activity.newmall.bean.CollectGoodsBean;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.view.CommonUtil;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我收藏的商品
 */
public class CollectGoodsActivity extends NewBaseAct implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_collectgoods_goback)
    ImageView iv_collectgoods_goback;

    /**
     * One Gson instance is reused for every parse.
     */
    private Gson mGson = new Gson();
    private LinearLayoutManager linearLayoutManager;
    private CollectGoodsAdapter collectGoodsAdapter;
    /**
     * The adapter holds this same list object, so the list is cleared and refilled but never
     * reassigned.
     */
    private List<CollectGoodsBean> collectgoodsbeanlist;
    /**
     * Reused across requests; each call overwrites the same two keys.
     */
    private Map<String, String> collectgoodsMap;

    private String myId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collectgoods;
    }

    @BindView(R.id.rcl_collectgoods)
    RecyclerView rcl_collectgoods;
    @BindView(R.id.rcl_collectgoods_swipe)
    SwipeRefreshLayout rcl_collectgoods_swipe;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;

    /**
     * Stops the spinner after a fixed 2000 ms delay rather than when data arrives; the null check
     * covers the field being cleared by unbind before the delayed run.
     */
    public void closeRefresh() {
        // 刷新完成
        rcl_collectgoods_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rcl_collectgoods_swipe != null) {
                    rcl_collectgoods_swipe.setRefreshing(false);
                }
            }
        }, 2000);
    }

    @Override
    public void initData() {

        if (CommonUtil.isNetworkAvailable(this)) {
            // Without a stored user id no request is made and the load tip is left unchanged.
            if (StringUtils.isEmpty(myId)) {
                XToastUtils.showShort("请先登录");
            } else {
                LoadingDialog.showDialogForLoading(this);
                getNetCollectGoods();
            }

        } else {
            // Offline path: show the error tip and hide the list; the reload listener applies the
            // same network and login checks before it requests.
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            rcl_collectgoods_swipe.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(CollectGoodsActivity.this)) {
                        if (StringUtils.isEmpty(myId)) {
                            XToastUtils.showShort("请先登录");
                        } else {
                            LoadingDialog.showDialogForLoading(CollectGoodsActivity.this);
                            getNetCollectGoods();
                        }
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });

        }

    }

    @Override
    public void initEvent() {
        rcl_collectgoods_swipe.setOnRefreshListener(this);
    }

    @Override
    public void initView() {
        // This is null when no login was saved; every path that reaches getNetCollectGoods checks
        // it first.
        myId = getSharedPreferences("savelogin", Context.MODE_PRIVATE).getString("Id", null);

        collectgoodsMap = new HashMap<>();
        collectgoodsbeanlist = new ArrayList<>();
        collectGoodsAdapter = new CollectGoodsAdapter(this, collectgoodsbeanlist);
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);

        rcl_collectgoods.setAdapter(collectGoodsAdapter);
        rcl_collectgoods.setLayoutManager(linearLayoutManager);
        rcl_collectgoods_swipe.setColorSchemeResources(R.color.refresh_progress_3,
                R.color.refresh_progress_2, R.color.refresh_progress_1);

    }

    // "我收藏的商品列表"接口
    private void getNetCollectGoods() {
        collectgoodsMap.put("sid", "123");
        collectgoodsMap.put("userId", myId);
        // createLinkString turns the map into the query string; GetSign signs that same string,
        // and the result is appended after it as sign.
        String collectgoodsString = AlipayCore.createLinkString(collectgoodsMap);
        String collectgoodsUrl = AppConfig.USER_COLLECTGOODLISTS + collectgoodsString + "&sign=" + GetSign.get(collectgoodsString);
        ELogUtil.elog_error("我收藏商品列表网址：" + collectgoodsUrl);
        // Volley delivers both callbacks on the main thread, so they can update views directly.
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, collectgoodsUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type collectgoodbean = new TypeToken<List<CollectGoodsBean>>() {
                    }.getType();//引用原类型  是list
                    // Parsed once to test for a non-empty result; a JSON null or an empty array
                    // shows the empty tip and hides the list.
                    Collection collection = mGson.fromJson(response, collectgoodbean);
                    if (collection != null && collection.size() > 0) {
                        collectgoodsbeanlist.clear();
                        collectgoodsbeanlist.addAll(mGson.fromJson(response, collectgoodbean));
                        collectGoodsAdapter.notifyDataSetChanged();
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        rcl_collectgoods_swipe.setVisibility(View.VISIBLE);
                    } else {
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                        rcl_collectgoods_swipe.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // A parse failure leaves the list and the visible views as they were and says
                    // so; finally still closes the dialog and the spinner.
                    e.printStackTrace();
                    XToastUtils.showShort("数据加载失败");
                } finally {
                    LoadingDialog.cancelDialogForLoading();
                    closeRefresh();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request keeps the current list; only the dialog, the spinner and an
                // error message are handled.
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
                NetErrorHint.showNetError(MyApplication.sContext, error);

            }
        }));
    }

    /**
     * The view binding attaches this handler to the back arrow through a debouncing click
     * listener.
     */
    @OnClick({R.id.iv_collectgoods_goback})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_collectgoods_goback:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Without a user id the spinner is still closed, so a pull does not leave it spinning.
        if (StringUtils.isEmpty(myId)) {
            XToastUtils.showShort("请先登录");
            closeRefresh();
            return;
        }
        // No loading dialog here because the swipe spinner shows progress; getNetCollectGoods
        // closes both either way.
        getNetCollectGoods();
    }
}
