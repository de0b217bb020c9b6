/*
 * Lists hospitals near a stored location page by page, with pull-to-refresh and load-more on
 * scroll. initView creates hosBeanList and hands it to ActHosMoreRecyclerAdapter. gethosListData
 * then changes that same list and calls notifyDataSetChanged, so the adapter sees new data without
 * being given a new list. Page 1 replaces the list and later pages append to it. pageNum holds the
 * last page requested, and isLoadingMore blocks a second load-more until the current one ends. The
 * adapter status also gates paging: within this class, once LOAD_NONE is set, load-more stays off
 * until a page-1 load succeeds.
 */
package com.Symevia.activity.newteam.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.adapter.ActHosMoreRecyclerAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.homeact.HosBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.Utils;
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

public class HosMoreActivity extends NewBaseAct implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.act_hosmore_swipe)
    SwipeRefreshLayout act_hosmore_swipe;
    @BindView(R.id.act_hosmore_recycler)
    RecyclerView act_hosmore_recycler;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;
    private Gson mGson;
    private Map<String, String> hosMap;
    private ActHosMoreRecyclerAdapter actHosMoreRecyclerAdapter;
    private List<HosBean.TngouBean> hosBeanList;
    private LinearLayoutManager linearLayoutManager;
    /**
     * pageNum is the last page requested and starts at 1; pageSize is the number of rows in each
     * later page.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * isLoadingMore is true from the moment a load-more is scheduled until its response or error
     * arrives.
     */
    private int mLastVisibleItem = 0;
    private boolean isLoadingMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.act_hosmore_layout;
    }

    @OnClick({R.id.act_hosmore_back})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.act_hosmore_back:
                finish();
                break;
        }
    }


    /**
     * A pull-to-refresh asks for page 1, which replaces the list. pageNum is left as it is, so the
     * row count covers every page already loaded.
     */
    @Override
    public void onRefresh() {
        gethosListData(1);
    }
    /**
     * The spinner is hidden 2000 ms later. The null check covers the case where unbind has cleared
     * the field before the runnable runs.
     */
    public void closeRefresh() {
        act_hosmore_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (act_hosmore_swipe != null) {
                    act_hosmore_swipe.setRefreshing(false);
                }
            }
        }, 2000);
    }


    /**
     * Writes a formatted distance from the given point to each hospital's x/y into its bean; an
     * empty list returns at once.
     */
    public void getHosDistance(double mLatitude,double mLongitude) {
        if (hosBeanList.isEmpty()) {
            return;
        }
        for (HosBean.TngouBean bean : hosBeanList) {
            bean.setDistance(Utils.formatDistance(mLatitude, mLongitude, bean.getX(), bean.getY()));
        }
    }

    @Override
    public void initData() {
        // The reload listener is registered only on this offline path. A reload retries pageNum
        // once the network is available.
        if (!CommonUtil.isNetworkAvailable(this)) {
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
            return;
        }
        LoadingDialog.showDialogForLoading(this);
        gethosListData(pageNum);
    }

    //获取医院列表数据
    public void gethosListData(final int num) {
        // hosMap is reused across calls, so each call overwrites x, y, page and rows, and the
        // position comes from the coordinates stored on MyApplication.
        hosMap.put("x", "" + MyApplication.hos_longitude);
        hosMap.put("y", "" + MyApplication.hos_latitude);
        hosMap.put("page", String.valueOf(num));
        // Page 1 asks for pageSize*pageNum rows, so a refresh reloads everything already shown.
        // For example, after page 3 has loaded, pageNum is 3 and a refresh requests page 1 with 30
        // rows. The next load-more then asks for page 4 with 10 rows, which are rows 31 to 40.
        if (num == 1) {
            hosMap.put("rows", String.valueOf(pageSize*pageNum));
        } else if (num >= 1) {
            hosMap.put("rows", String.valueOf(pageSize));
        }

        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(hosMap));
        String url = "http://www.tngou.net/api/hospital/location?" + linkString;

        HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest stringRequest = new StringForRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);
                        try {
                            // A reply whose tngou list is missing throws when size() is called,
                            // and is then handled in the catch like an empty page.
                            if (mGson.fromJson(response, HosBean.class) != null && mGson.fromJson(response, HosBean.class).getTngou().size() > 0) {
                                // Page 1 swaps in the new list and sets LOAD_PULL_TO, which
                                // reopens paging. Later pages only append.
                                if (num == 1) {
                                    hosBeanList.clear();
                                    hosBeanList.addAll(mGson.fromJson(response, HosBean.class).getTngou());
                                    actHosMoreRecyclerAdapter.setmStatus(ActHosMoreRecyclerAdapter.LOAD_PULL_TO);
                                } else if (num > 1) {
                                    hosBeanList.addAll(mGson.fromJson(response, HosBean.class).getTngou());
                                }
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                                act_hosmore_swipe.setVisibility(View.VISIBLE);
                            } else {
                                // An empty page sets LOAD_NONE, which stops further load-more. The
                                // empty state appears only when nothing is listed, so an empty
                                // later page keeps the rows already shown.
                                actHosMoreRecyclerAdapter.setmStatus(ActHosMoreRecyclerAdapter.LOAD_NONE);
                                if (hosBeanList.isEmpty()) {
                                    frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                                }
                            }

                            /**
                             * 计算坐标距离
                             */
                            getHosDistance(MyApplication.hos_longitude, MyApplication.hos_latitude);
                            // Distances are written into the beans before the adapter is notified,
                            // so the redrawn rows show them.
                            actHosMoreRecyclerAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure is handled like an empty page: paging stops, and the
                            // empty state appears only if the list is empty.
                            actHosMoreRecyclerAdapter.setmStatus(ActHosMoreRecyclerAdapter.LOAD_NONE);
                            if (hosBeanList.isEmpty()) {
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                            }
                            actHosMoreRecyclerAdapter.notifyDataSetChanged();
                        } finally {
                            // Only a load-more (num > 1) sets isLoadingMore, so only a load-more
                            // clears it here. Every path also closes the dialog and schedules the
                            // spinner to hide.
                            if (num > 1) {
                                isLoadingMore = false;
                            }
                            LoadingDialog.cancelDialogForLoading();
                            closeRefresh();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
                if (num > 1) {
                    isLoadingMore = false;
                }
                // A failed load-more rolls pageNum back when it is still the latest page
                // requested, so the next scroll asks for the same page again. For example, if page
                // 4 fails, pageNum returns to 3 and the next load-more requests 4. The status
                // stays LOAD_MORE, which allows that retry.
                if (num > 1 && num == pageNum) {
                    pageNum = num - 1;
                }
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        httpByVolley.addToRequestQueue(stringRequest);
    }

    @Override
    public void initEvent() {
        // The scroll listener triggers paging. onScrolled adds nothing beyond the base call.
        act_hosmore_swipe.setOnRefreshListener(this);
        act_hosmore_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging is checked only after scrolling
                // stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // With exactly 2 items, the adapter status becomes 2. Otherwise, when the last
                    // item is visible, the status is not already 2 and no page is pending, the
                    // status becomes 0 and pageNum goes up after 500 ms.
                    if (linearLayoutManager.getItemCount() == 2) {
                        if (actHosMoreRecyclerAdapter != null) {
                            actHosMoreRecyclerAdapter.updateLoadStatus(ActHosMoreRecyclerAdapter.LOAD_NONE);
                        }
                    } else {
                        if (mLastVisibleItem == linearLayoutManager.getItemCount() - 1) {
                            if (actHosMoreRecyclerAdapter != null && actHosMoreRecyclerAdapter.getmStatus() != ActHosMoreRecyclerAdapter.LOAD_NONE && !isLoadingMore) {
                                // The flag is set before the delayed post, so further idle scroll
                                // events during the 500 ms cannot schedule a second page.
                                isLoadingMore = true;
                                actHosMoreRecyclerAdapter.updateLoadStatus(ActHosMoreRecyclerAdapter.LOAD_MORE);
                                // The Handler is created on the thread that runs the scroll
                                // callback, which is the main thread. The delayed request is
                                // therefore started there as well.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pageNum++;
                                        gethosListData(pageNum);
                                    }
                                }, 500);
                            }
                        }
                    }
                }
            }
        });

    }

    @Override
    public void initView() {
        // This list object is shared with the adapter. Replacing it rather than changing it in
        // place would leave the adapter showing a stale list.
        hosBeanList = new ArrayList<>();
        mGson = new Gson();
        hosMap = new HashMap<>();
        act_hosmore_swipe.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2, R.color.refresh_progress_1);
        actHosMoreRecyclerAdapter = new ActHosMoreRecyclerAdapter(this, hosBeanList);
        // The layout manager is kept in a field because the scroll listener asks it for the item
        // count and the last visible position.
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        act_hosmore_recycler.setAdapter(actHosMoreRecyclerAdapter);
        act_hosmore_recycler.setLayoutManager(linearLayoutManager);
    }


}
