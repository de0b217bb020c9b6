/*
 * Loads search results for the keyword held by the host SearchResultActivity into a
 * pull-to-refresh RecyclerView, one signed GET request per page; it matches PriceFragment except
 * that sortWay is "1". initView creates the shared list, adapter and layout manager, initData
 * makes the first request, and initEvent adds refresh and load-more triggers that also end in
 * getMallDisplayData. The response callback swaps in or appends results, and both callbacks clear
 * the loading dialog and spinner. The scroll listener and the callbacks share pageNum and
 * isLoadingMore to keep at most one load-more pending and to roll back a failed one.
 */
package com.Symevia.activity.newmall.frag.search;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.GetSign;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.activity.SearchResultActivity;
import com.Symevia.activity.newmall.adapter.SearchRecycleSwipeAdapter;
import com.Symevia.activity.newmall.bean.SearchResultBean2;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.NewBaseFragment;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PriceFragmentLow extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned by PriceFragmentLow_ViewBinding; its unbind sets them back to null.
     */
    @BindView(R.id.mall_display_recycle)
    RecyclerView mall_display_recycle;
    @BindView(R.id.mall_display_swipe)
    SwipeRefreshLayout mall_display_swipe;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;

    private Gson mGson;
    /**
     * One map shared by all requests; every call writes the same keys, replacing earlier values.
     */
    private Map<String, String> goodsMap;
    private String goods_url;
    /**
     * Wraps resultsBeanList; the scroll listener checks its load status before requesting another
     * page.
     */
    private SearchRecycleSwipeAdapter searchRecycleSwipeAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Shown by the adapter; only its contents change after initView, replaced for start 0 and
     * extended for load-more.
     */
    private List<SearchResultBean2.ResultsBean> resultsBeanList;
    private SearchResultBean2 searchResultBean2;
    /**
     * Extra pages loaded. The scroll listener raises it, a failed load-more takes it back, and
     * refresh leaves it as is.
     */
    private int pageNum = 0;
    /**
     * Guards load-more: true from scheduling until the response or error for that page, so no
     * second load-more starts meanwhile.
     */
    private boolean isLoadingMore = false;
    /**
     * Items per load-more page.
     */
    private int pageCount = 6;
    private String keyword;
    private int mLastVisibleItem = 0;
    private SearchResultActivity mActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_volume_layout;
    }

    //关闭刷新状态
    public void closeRefresh() {
        // Runs 2000 ms after every finished request, successful or not. The null check is needed
        // because the runnable reads the field late, and unbinding clears it.
        mall_display_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mall_display_swipe != null)
                    mall_display_swipe.setRefreshing(false);
            }
        }, 2000);
    }

    //获取请求数据
    public void getMallDisplayData(final int start) {
        // start 0 reloads from the top and asks for pageCount × (pageNum + 1) items, e.g. 6 × 2 =
        // 12 after one load-more; any start above 0 asks for just pageCount. URLEncoder.encode
        // throws NullPointerException for a null keyword, which this try does not catch, so
        // keyword must be set first.
        try {
            goodsMap.put("search",
                    URLEncoder.encode(keyword, "utf-8"));
            // Sent as constants; only sortWay here ("1") differs from PriceFragment's request,
            // which sends "0".
            goodsMap.put("sid", "123");
            goodsMap.put("sortField", "2");
            goodsMap.put("sortWay", "1");
            goodsMap.put("start", String.valueOf(start));
            if (start == 0) {
                goodsMap.put("count", String.valueOf(pageCount * (pageNum + 1)));
            } else if (start > 0) {
                goodsMap.put("count", String.valueOf(pageCount));
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // linkString is both sent and signed, so the query must not change after the sign is
        // computed.
        String linkString = AlipayCore.createLinkString(AlipayCore
                .paraFilter(goodsMap));

        goods_url = AppConfig.USER_SEARCHRESULT
                + linkString
                + "&sign="
                + GetSign.get(linkString);

        ELogUtil.eLog_info(goods_url);

        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, goods_url
                                                , new Response.Listener<String>() {
                                                    @Override
                                                    public void onResponse(String response) {
                                                        ELogUtil.elog_error("数据为：" + response);
                                                        try {
                                                            // Bad JSON, a null parse result or a missing results
                                                            // list throws inside this try and goes to the catch,
                                                            // which shows the parse toast.
                                                            searchResultBean2 = mGson.fromJson(response, SearchResultBean2.class);
                                                            // No results: on the first page the empty tip
                                                            // replaces the list; on a later page the status
                                                            // becomes LOAD_NONE, which the scroll listener
                                                            // checks before requesting more.
                                                            if (searchResultBean2.getResults().size() <= 0) {
                                                                if (start == 0) {
                                                                    frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                                                                    mall_display_swipe.setVisibility(View.GONE);
                                                                } else {
                                                                    searchRecycleSwipeAdapter.setmStatus(SearchRecycleSwipeAdapter.LOAD_NONE);
                                                                }
                                                            } else {
                                                                // Clearing first means a reload swaps in fresh rows
                                                                // instead of adding a second copy.
                                                                if (start == 0) {
                                                                    resultsBeanList.clear();
                                                                    resultsBeanList.addAll(mGson.fromJson(response, SearchResultBean2.class).getResults());
                                                                } else if (start > 0) {
                                                                    resultsBeanList.addAll(mGson.fromJson(response, SearchResultBean2.class).getResults());
                                                                }
                                                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                                                                mall_display_swipe.setVisibility(View.VISIBLE);
                                                            }
                                                            // Needed because resultsBeanList is edited in place
                                                            // rather than replaced.
                                                            searchRecycleSwipeAdapter.notifyDataSetChanged();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            // Rolls back the page the scroll listener counted,
                                                            // so retrying asks for the same start.
                                                            if (start > 0) {
                                                                pageNum--;
                                                            }
                                                            XToastUtils.showShort("数据解析失败");
                                                        } finally {
                                                            // Reset only for start above 0, the only case that
                                                            // set it; the dialog and spinner close on success
                                                            // and parse failure alike.
                                                            if (start > 0) {
                                                                isLoadingMore = false;
                                                            }
                                                            LoadingDialog.cancelDialogForLoading();
                                                            closeRefresh();
                                                        }
                                                    }
                                                }, new Response.ErrorListener() {
                                                    @Override
                                                    public void onErrorResponse(VolleyError error) {
                                                        // Mirrors the parse-failure path, then shows a
                                                        // network error hint.
                                                        if (start > 0) {
                                                            pageNum--;
                                                            isLoadingMore = false;
                                                        }
                                                        LoadingDialog.cancelDialogForLoading();
                                                        closeRefresh();
                                                        NetErrorHint.showNetError(MyApplication.sContext, error);
                                                    }
                                                }
                                        ));
    }


    /**
     * Stores the keyword, then loads unless the network is down or the keyword is empty. Offline,
     * it shows the error tip, hides the list and leaves loading to the reload listener; an empty
     * keyword loads nothing. pageNum is passed as start and is 0 before any load-more, which gives
     * a first page of 6 from 0.
     */
    @Override
    public void initData() {
        keyword = mActivity.getKeyword();
        if (!CommonUtil.isNetworkAvailable(mActivity)) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            mall_display_swipe.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    // Network is tested again when the user taps reload, then the keyword check
                    // and load repeat.
                    if (CommonUtil.isNetworkAvailable(mActivity)) {
                        if (StringUtils.isEmpty(keyword)) return;
                        LoadingDialog.showDialogForLoading(mActivity);
                        getMallDisplayData(pageNum);
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
            return;
        }
        if (StringUtils.isEmpty(keyword)) return;
        LoadingDialog.showDialogForLoading(mActivity);
        getMallDisplayData(pageNum);
    }

    @Override
    public void initEvent() {
        mall_display_swipe.setOnRefreshListener(this);

        mall_display_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // A single-item list gets LOAD_NONE and triggers no request.
                    if (linearLayoutManager.getItemCount() == 1) {
                        if (searchRecycleSwipeAdapter != null) {
                            searchRecycleSwipeAdapter.updateLoadStatus(SearchRecycleSwipeAdapter.LOAD_NONE);
                        }
                        return;
                    }
                    // Needs the last position in view (e.g. 11 of 12 items), a status other than
                    // LOAD_NONE and no load pending. The flag is raised before the 500 ms delay,
                    // so another idle event within that delay does nothing.
                    if ((mLastVisibleItem) == (linearLayoutManager.getItemCount()
                            - 1) && searchRecycleSwipeAdapter != null
                            && searchRecycleSwipeAdapter.getmStatus() != SearchRecycleSwipeAdapter.LOAD_NONE && !isLoadingMore) {
                        isLoadingMore = true;
                        searchRecycleSwipeAdapter.updateLoadStatus(SearchRecycleSwipeAdapter.LOAD_MORE);
                        // After 500 ms, pageNum is raised and start is pageNum × pageCount, e.g. 2
                        // × 6 = 12. A failed load undoes the increment; an empty one does not.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pageNum++;
                                int p = pageNum * pageCount;
                                getMallDisplayData(p);
                            }
                        }, 500);
                    }

                }
            }

            // Only calls super; nothing is done per scroll step.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * Sets up everything the other methods use, so it has to come before initData and initEvent.
     * Casting fails with ClassCastException if the host activity is not a SearchResultActivity.
     */
    @Override
    public void initView(View v) {
        mActivity = (SearchResultActivity) getActivity();
        mall_display_swipe.setColorSchemeResources(R.color.refresh_progress_3,
                R.color.refresh_progress_2, R.color.refresh_progress_1);
        mGson = new Gson();
        goodsMap = new HashMap<>();
        resultsBeanList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        searchRecycleSwipeAdapter = new SearchRecycleSwipeAdapter(mActivity, resultsBeanList);
        mall_display_recycle.setAdapter(searchRecycleSwipeAdapter);
        mall_display_recycle.setLayoutManager(linearLayoutManager);
    }

    /**
     * Sets LOAD_PULL_TO on the adapter, then reloads from start 0 with a count covering every
     * loaded page.
     */
    @Override
    public void onRefresh() {
        searchRecycleSwipeAdapter.setmStatus(SearchRecycleSwipeAdapter.LOAD_PULL_TO);
        getMallDisplayData(0);
    }
}
