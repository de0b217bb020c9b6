/*
 * Shows a paged list of search results for the keyword held by SearchResultActivity, fetched six
 * at a time with a signed GET request through Volley. initView builds the adapter around
 * resultsBeanList, initData starts the first load, and initEvent wires pull-to-refresh and
 * scroll-to-end paging. Every path ends in getMallDisplayData, whose callbacks fill the shared
 * list in place and notify the adapter. pageNum, isLoadingMore and the adapter's load status
 * together decide whether another page may be requested, and a failed page load rolls pageNum back
 * so the same offset is asked for again.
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

public class VolumeFragment extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mall_display_recycle)
    RecyclerView mall_display_recycle;
    @BindView(R.id.mall_display_swipe)
    SwipeRefreshLayout mall_display_swipe;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;
    /**
     * Number of extra pages fetched by scrolling. Page n starts at offset n * pageCount, and a
     * refresh reloads pageCount * (pageNum + 1) items from offset 0.
     */
    private int pageNum = 0;
    /**
     * Set when a scroll-to-end load is scheduled and cleared when its response or error arrives,
     * so only one page load runs at a time.
     */
    private boolean isLoadingMore = false;
    /**
     * Page size, sent as count for each scroll-to-end request.
     */
    private int pageCount = 6;
    private SearchResultActivity mActivity;
    /**
     * Query parameters shared by every request; each call overwrites the same keys.
     */
    private Map<String, String> goodsMap;
    private LinearLayoutManager linearLayoutManager;//线性布局
    private int mLastVisibleItem = 0;
    private Gson mGson;
    private SearchRecycleSwipeAdapter searchRecycleSwipeAdapter;
    /**
     * Backing list shared with the adapter. The response callbacks clear it or append to it in
     * place and then notify the adapter.
     */
    private List<SearchResultBean2.ResultsBean> resultsBeanList;
    /**
     * Last parsed response, used only to test whether the result list is empty.
     */
    private SearchResultBean2 searchResultBean2;
    private String goods_url;
    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_volume_layout;
    }

    @Override
    public void initData() {
        // Uses mActivity, so initView must already have run. The keyword is read once here and
        // reused by every later request, including refresh and paging.
        keyword = mActivity.getKeyword();
        // Without a network, the error tip replaces the list and waits for the user to tap reload.
        if (!CommonUtil.isNetworkAvailable(mActivity)) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            mall_display_swipe.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    // The network is checked again when the user taps; an empty keyword returns
                    // with no dialog and no request.
                    if (CommonUtil.isNetworkAvailable(mActivity)) {
                        if (StringUtils.isEmpty(keyword)) {
                            return;
                        }
                        LoadingDialog.showDialogForLoading(mActivity);
                        // pageNum is passed as the start offset; with pageNum at 0 this asks for
                        // start 0 and count 6.
                        getMallDisplayData(pageNum);
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        } else {
            // An empty keyword leaves the fragment with no request and no loading dialog.
            if (StringUtils.isEmpty(keyword)) {
                return;
            }
            // Both the success and the error callback of getMallDisplayData dismiss this dialog.
            LoadingDialog.showDialogForLoading(mActivity);
            getMallDisplayData(pageNum);
        }
    }

    @Override
    public void initEvent() {
        mall_display_swipe.setOnRefreshListener(this);
        mall_display_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//判断RecyclerView的状态
                    // The check runs only when scrolling stops, not on every scroll step.
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // When the layout manager reports a single item, paging is switched to
                    // LOAD_NONE and nothing is requested.
                    if (linearLayoutManager.getItemCount() == 1) {
                        if (searchRecycleSwipeAdapter != null)
                            searchRecycleSwipeAdapter.updateLoadStatus(SearchRecycleSwipeAdapter.LOAD_NONE);
                        return;
                    }
                    //时判断界面显示的最后item的position是否等于itemCount-1
                    if (mLastVisibleItem == (linearLayoutManager.getItemCount() - 1)) {
                        //上拉刷新
                        if (searchRecycleSwipeAdapter != null && searchRecycleSwipeAdapter.getmStatus() != SearchRecycleSwipeAdapter.LOAD_NONE && !isLoadingMore) {
                            // A load needs three things: the last item visible, an adapter status
                            // other than LOAD_NONE, and no load already running. The flag is set
                            // before the 500 ms delay so idle events during the wait cannot
                            // schedule a second load.
                            isLoadingMore = true;
                            searchRecycleSwipeAdapter.updateLoadStatus(SearchRecycleSwipeAdapter.LOAD_MORE);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // pageNum is raised before the request and lowered again by
                                    // the callbacks if it fails. With pageNum 0 and pageCount 6
                                    // this asks for start 6 and count 6, and the next one asks for
                                    // start 12.
                                    pageNum++;
                                    getMallDisplayData(pageNum * pageCount);
                                }
                            }, 500);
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

    @Override
    public void initView(View view) {
        mActivity = (SearchResultActivity) getActivity();
        //设置颜色变化
        mall_display_swipe.setColorSchemeResources(R.color.refresh_progress_3,
                R.color.refresh_progress_2, R.color.refresh_progress_1);
        //Gson解析
        mGson = new Gson();
        //提交数据容器
        goodsMap = new HashMap<>();
        //获取数据存储模型
        resultsBeanList = new ArrayList<>();
        //设置布局
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        // The adapter holds the same list instance that getMallDisplayData fills, so the list is
        // changed in place and never replaced.
        searchRecycleSwipeAdapter = new SearchRecycleSwipeAdapter(mActivity, resultsBeanList);
        mall_display_recycle.setAdapter(searchRecycleSwipeAdapter);
        mall_display_recycle.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onRefresh() {
        // LOAD_PULL_TO lifts a LOAD_NONE left by an exhausted result set, so scrolling can load
        // pages again after a refresh.
        searchRecycleSwipeAdapter.setmStatus(SearchRecycleSwipeAdapter.LOAD_PULL_TO);
        // Start 0 reloads every page loaded so far in one request. With pageNum 2 it asks for
        // count 18, which keeps pageNum in line with the list length.
        getMallDisplayData(0);
    }

    /*获取网络数据*/
    public void getMallDisplayData(final int start) {
        // start selects the mode: 0 replaces the list, and a positive value appends one page after
        // the items already shown.
        try {
            // Every Java platform supports UTF-8, so the catch below is not expected to run.
            goodsMap.put("search", URLEncoder.encode(keyword, "utf-8"));
            goodsMap.put("sid", "123");
            goodsMap.put("sortField", "3");
            goodsMap.put("sortWay", "1");
            goodsMap.put("start", String.valueOf(start));
            // Example: with pageNum 0, start 0 sends count 6; with pageNum 3 it sends count 24. A
            // positive start always sends one page of 6.
            if (start == 0) {
                goodsMap.put("count", String.valueOf(pageCount * (pageNum + 1)));
            } else if (start > 0) {
                goodsMap.put("count", String.valueOf(pageCount));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The filtered parameters are joined into the query string, and the sign is computed by
        // GetSign over that same linkString and appended after it.
        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(goodsMap));
        goods_url = AppConfig.USER_SEARCHRESULT + linkString + "&sign="
                + GetSign.get(linkString);
        ELogUtil.eLog_info(goods_url);
        // Volley delivers both listeners on the main thread, so they can update the views and the
        // list directly.
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET,
                goods_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    // A null parse result or a null result list throws here and lands in the
                    // catch, which shows the parse-failure toast.
                    searchResultBean2 = mGson.fromJson(response, SearchResultBean2.class);
                    // An empty page at start 0 means no matches, so the empty tip replaces the
                    // list. At a positive start it means the end was reached; LOAD_NONE then
                    // blocks further scroll loads until a refresh.
                    if (searchResultBean2.getResults().size() <= 0) {
                        if (start == 0) {
                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                            mall_display_swipe.setVisibility(View.GONE);
                        } else {
                            searchRecycleSwipeAdapter.setmStatus(SearchRecycleSwipeAdapter.LOAD_NONE);
                        }
                    } else {
                        if (start == 0) {
                            resultsBeanList.clear();
                            resultsBeanList.addAll(mGson.fromJson(response, SearchResultBean2.class).getResults());
                        } else if (start > 0) {
                            resultsBeanList.addAll(mGson.fromJson(response, SearchResultBean2.class).getResults());
                        }
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        mall_display_swipe.setVisibility(View.VISIBLE);
                    }
                    // Runs for both empty and non-empty pages, so the adapter also redraws after
                    // only its load status changed.
                    searchRecycleSwipeAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Undoes the pageNum step taken before the request, so the next scroll asks
                    // for the same offset again.
                    if (start > 0) {
                        pageNum--;
                    }
                    XToastUtils.showShort("数据解析失败");
                } finally {
                    // Only scroll loads set isLoadingMore, so only they clear it. The dialog and
                    // the refresh spinner are closed on every outcome.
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
                // Same rollback as a parse failure: the next scroll requests the failed offset
                // again.
                if (start > 0) {
                    pageNum--;
                    isLoadingMore = false;
                }
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        }));
    }

    /**
     * Stops the refresh spinner 2000 ms after a response. The null check covers the field being
     * cleared by the binding's unbind before the delay ends.
     */
    public void closeRefresh() {
        mall_display_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mall_display_swipe != null) {
                    mall_display_swipe.setRefreshing(false);
                }
            }
        }, 2000);
    }
}
