/*
 * Shows a paged list of hospitals near the location held in MyApplication. gethosListData sends a
 * Volley GET with the coordinates, page and row count, parses the reply with Gson into HosBean,
 * and fills hosBeanList, which ActHosMoreRecyclerAdapter displays. Page 1 replaces the list and
 * later pages append; swipe-to-refresh reloads page 1, and reaching the last item when scrolling
 * stops requests the next page after a short delay. pageNum, mLoadingMore and the adapter status
 * together form the paging state, and the callbacks roll back pageNum when a next page fails.
 */
package com.Symevia.newteam.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newmall.widget.LoadingTip;
import com.Symevia.newteam.adapter.ActHosMoreRecyclerAdapter;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.homeact.HosBean;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.LoadingDialog;
import com.Symevia.newteam.utils.Utils;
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

/**
 * 附近医院：更多
 */

public class HosMoreActivity extends NewBaseAct implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.act_hosmore_swipe)
    SwipeRefreshLayout act_hosmore_swipe;

    @BindView(R.id.act_hosmore_recycler)
    RecyclerView act_hosmore_recycler;

    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;

    private ActHosMoreRecyclerAdapter actHosMoreRecyclerAdapter;
    private List<HosBean.TngouBean> hosBeanList;
    private LinearLayoutManager linearLayoutManager;

    private Gson mGson;

    private Map<String, String> hosMap;

    /**
     * pageNum is the last page requested, and pageSize is the rows per page, which is also used to
     * size a refresh.
     */
    private int pageNum = 1;
    private int pageSize = 8;

    private int mLastVisibleItem = 0;

    /**
     * This is true while a next-page request is scheduled or in flight, and it blocks further
     * load-more triggers until a callback for a page above 1 clears it.
     */
    private boolean mLoadingMore = false;

    @Override
    protected int setLayout() {
        return R.layout.act_hosmore_layout;
    }

    @Override
    public void initView() {
        hosBeanList = new ArrayList<>();
        mGson = new Gson();
        hosMap = new HashMap<>();
        act_hosmore_swipe.setColorSchemeResources(
                R.color.refresh_progress_3,
                R.color.refresh_progress_2,
                R.color.refresh_progress_1);
        // The adapter holds the same list instance, so later clear and addAll calls followed by
        // notifyDataSetChanged update the display without a new adapter.
        actHosMoreRecyclerAdapter = new ActHosMoreRecyclerAdapter(this, hosBeanList);
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        act_hosmore_recycler.setAdapter(actHosMoreRecyclerAdapter);
        act_hosmore_recycler.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {
        // Offline, the list is hidden behind the error tip, with a reload that retries the current
        // pageNum once a network exists. Online, the loading dialog is shown, and the request
        // callbacks later cancel it.
        boolean networkAvailable = CommonUtil.isNetworkAvailable(HosMoreActivity.this);
        if (!networkAvailable) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            act_hosmore_swipe.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(HosMoreActivity.this)) {
                        LoadingDialog.showDialogForLoading(HosMoreActivity.this);
                        gethosListData(pageNum);
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        } else {
            LoadingDialog.showDialogForLoading(this);
            gethosListData(pageNum);
        }
    }

    @Override
    public void initEvent() {
        act_hosmore_swipe.setOnRefreshListener(this);
        act_hosmore_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Paging is checked only when scrolling stops, not on each scroll step, so one
                // fling gives at most one check.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // When the layout manager reports exactly two items, the adapter is put into
                    // status 2 and no page is requested.
                    if (linearLayoutManager.getItemCount() == 2) {
                        if (actHosMoreRecyclerAdapter != null) {
                            actHosMoreRecyclerAdapter.updateLoadStatus(2);
                        }
                    } else if (mLastVisibleItem == (linearLayoutManager.getItemCount() - 1)) {
                        if (actHosMoreRecyclerAdapter != null) {

                            // 2: no more data, 0: loading
                            if (actHosMoreRecyclerAdapter.getmStatus() != 2 && !mLoadingMore) {
                                // The flag is set before the delay so further idle events during
                                // the 500 ms wait cannot schedule a second request.
                                mLoadingMore = true;
                                actHosMoreRecyclerAdapter.updateLoadStatus(0);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // pageNum is advanced before the request, and the
                                        // callbacks step it back if the request fails.
                                        pageNum++;
                                        gethosListData(pageNum);
                                    }
                                }, 500);

                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    //获取医院列表数据
    public void gethosListData(final int num) {
        // Builds the query from the stored coordinates, the page number and a row count, then
        // sends it. num is 1 for a first load or refresh and above 1 for a next page, and hosMap
        // is reused, so each call overwrites the same four keys.
        hosMap.put("x", "" + MyApplication.hos_longitude);
        hosMap.put("y", "" + MyApplication.hos_latitude);
        hosMap.put("page", String.valueOf(num));
        // For page 1, the row count is pageSize times pageNum, so a refresh after paging fetches
        // everything loaded so far in one request. With pageNum 3, it asks for page 1 with 24
        // rows, and the next load-more then asks for page 4 with 8 rows.
        if (num == 1) {
            hosMap.put("rows", String.valueOf(pageSize*pageNum));
        } else if (num >= 1) {
            hosMap.put("rows", String.valueOf(pageSize));
        }

        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(hosMap));
        String url = "http://www.tngou.net/api/hospital/location?" + linkString;

        Log.d("HosMore",url);

        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest sq = new StringForRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);
                        try {
                            // A non-empty hospital list counts as data, while a null parse result
                            // or an empty list goes to the else branch. A reply without the list
                            // field makes getTngou return null, and the size call then throws into
                            // the catch below.
                            if (mGson.fromJson(response, HosBean.class) != null && mGson.fromJson(response, HosBean.class).getTngou().size() > 0) {
                                if (num == 1) {
                                    hosBeanList.clear();
                                    hosBeanList.addAll(mGson.fromJson(response, HosBean.class).getTngou());
                                    // A refresh sets the adapter status back to 1, replacing a
                                    // status 2 left by an earlier empty page.
                                    actHosMoreRecyclerAdapter.setmStatus(1);
                                } else if (num > 1) {
                                    hosBeanList.addAll(mGson.fromJson(response, HosBean.class).getTngou());
                                }
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                                act_hosmore_swipe.setVisibility(View.VISIBLE);
                            } else {
                                // An empty page sets adapter status 2, which the scroll listener
                                // reads to stop further load-more; the empty tip appears only when
                                // nothing was loaded before.
                                actHosMoreRecyclerAdapter.setmStatus(2);
                                if (hosBeanList.isEmpty()) {
                                    frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                                }
                            }

                            /**
                             * 计算坐标距离
                             */
                            getHosDistance(MyApplication.hos_longitude, MyApplication.hos_latitude);
                            // Distances are recomputed for the whole list before the adapter is
                            // told everything changed, since both new rows and distance texts may
                            // differ.
                            actHosMoreRecyclerAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failed parse of a next page steps pageNum back, so the same page
                            // is requested again on the next load-more.
                            if (num > 1) {
                                pageNum = num - 1;
                            }
                            XToastUtils.showShort("数据加载失败");
                        } finally {
                            // The flag is cleared only for next-page calls, because only the
                            // scroll listener sets it; the dialog and the refresh spinner are
                            // closed in every case.
                            if (num > 1) {
                                mLoadingMore = false;
                            }
                            LoadingDialog.cancelDialogForLoading();
                            closeRefresh();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error on a next page undoes the page advance and the loading flag in
                // the same way as a failed parse.
                if (num > 1) {
                    pageNum = num - 1;
                    mLoadingMore = false;
                }
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        hbBolly.addToRequestQueue(sq);
    }

    /**
     * Overwrites each item's distance with Utils.formatDistance from the given coordinates to the
     * item's x and y; an empty list is skipped.
     */
    public void getHosDistance(double longitude, double latitude) {
        if (!hosBeanList.isEmpty()) {
            for (HosBean.TngouBean tngouBean : hosBeanList) {
                tngouBean.setDistance(Utils.formatDistance(longitude, latitude, tngouBean.getX(), tngouBean.getY()));
            }
        }
    }

    @OnClick({R.id.act_hosmore_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.act_hosmore_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * A refresh always asks for page 1 but keeps pageNum, so the row count in gethosListData grows
     * with the pages already loaded.
     */
    @Override
    public void onRefresh() {
        gethosListData(1);
    }

    /**
     * The spinner stops 2 seconds after the callback; the field is checked again because unbind
     * sets it to null, and the screen may have been closed by then.
     */
    public void closeRefresh() {
        act_hosmore_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (act_hosmore_swipe != null)
                    act_hosmore_swipe.setRefreshing(false);
            }
        }, 2000);
    }
}
