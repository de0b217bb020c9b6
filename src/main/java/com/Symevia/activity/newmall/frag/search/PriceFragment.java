/*
 * Shows the search results for the host SearchResultActivity's keyword in a swipe-to-refresh list,
 * fetched page by page through signed GET requests. initView builds the list, adapter and layout
 * manager; initData starts the first load; initEvent connects pull-to-refresh and a scroll-to-end
 * trigger, and every load path calls getMallDisplayData. Its Volley callbacks replace or extend
 * resultsBeanList and then reset the loading UI. pageNum and isLoadingMore are shared between the
 * scroll listener, which raises them, and the callbacks, which clear or roll them back.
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

public class PriceFragment extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * ButterKnife sets these three views in PriceFragment_ViewBinding, whose unbind sets them to
     * null again.
     */
    @BindView(R.id.mall_display_recycle)
    RecyclerView mall_display_recycle;
    @BindView(R.id.mall_display_swipe)
    SwipeRefreshLayout mall_display_swipe;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;

    private Gson mGson;
    /**
     * Parameter map reused by every request; each call puts the same keys again over the previous
     * values.
     */
    private Map<String, String> goodsMap;
    private String goods_url;
    /**
     * Built over resultsBeanList; its load status is read by the scroll listener to decide whether
     * to ask for another page.
     */
    private SearchRecycleSwipeAdapter searchRecycleSwipeAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The list the adapter shows; cleared and refilled on a start-0 load, appended to on
     * load-more, and never reassigned after initView.
     */
    private List<SearchResultBean2.ResultsBean> resultsBeanList;
    private SearchResultBean2 searchResultBean2;
    /**
     * Extra pages loaded beyond the first. Raised by the scroll listener, lowered again when a
     * load-more fails, and left unchanged by refresh.
     */
    private int pageNum = 0;
    /**
     * Set when a load-more is scheduled and cleared when its response or error arrives, so only
     * one load-more is pending at a time.
     */
    private boolean isLoadingMore = false;
    private int pageCount = 6;
    /**
     * Read once from the host in initData.
     */
    private String keyword;
    private int mLastVisibleItem = 0;
    private SearchResultActivity mActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_volume_layout;
    }

    //关闭刷新状态
    public void closeRefresh() {
        // Hides the refresh spinner 2000 ms after a request ends, on success and failure alike.
        // The field is read again when the runnable runs; unbind may have set it to null by then,
        // hence the check.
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
        // With start 0 the request is a full reload whose count covers every page loaded so far,
        // pageCount × (pageNum + 1), e.g. 6 × 3 = 18 when pageNum is 2; with start above 0 it asks
        // for one page of 6. keyword must be non-null: URLEncoder.encode throws
        // NullPointerException on null, and only UnsupportedEncodingException is caught.
        try {
            goodsMap.put("search",
                    URLEncoder.encode(keyword, "utf-8"));
            // Fixed values; sortWay is the one parameter this class sends differently from
            // PriceFragmentLow, which sends "1".
            goodsMap.put("sid", "123");
            goodsMap.put("sortField", "2");
            goodsMap.put("sortWay", "0");
            goodsMap.put("start", String.valueOf(start));
            if (start == 0) {
                goodsMap.put("count", String.valueOf(pageCount * (pageNum + 1)));
            } else if (start > 0) {
                goodsMap.put("count", String.valueOf(pageCount));
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The sign is computed from this same linkString, so any parameter added to the URL
        // afterwards is not covered by it.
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
                                                            // Malformed JSON, or a body that parses to null or
                                                            // has no results list, throws here and is handled by
                                                            // the catch below.
                                                            searchResultBean2 = mGson.fromJson(response, SearchResultBean2.class);
                                                            // An empty first page shows the empty tip and hides
                                                            // the list; an empty load-more page sets LOAD_NONE,
                                                            // which the scroll listener checks before asking
                                                            // again.
                                                            if (searchResultBean2.getResults().size() <= 0) {
                                                                if (start == 0) {
                                                                    frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                                                                    mall_display_swipe.setVisibility(View.GONE);
                                                                } else {
                                                                    searchRecycleSwipeAdapter.setmStatus(SearchRecycleSwipeAdapter.LOAD_NONE);
                                                                }

                                                            } else {
                                                                // Clearing before the start-0 add makes a refresh
                                                                // replace the rows instead of duplicating them.
                                                                if (start == 0 ) {
                                                                    resultsBeanList.clear();
                                                                    resultsBeanList.addAll(mGson.fromJson(response, SearchResultBean2.class).getResults());
                                                                } else if (start > 0) {
                                                                    resultsBeanList.addAll(mGson.fromJson(response, SearchResultBean2.class).getResults());

                                                                }
                                                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                                                                mall_display_swipe.setVisibility(View.VISIBLE);
                                                            }
                                                            // The list is changed in place, so the adapter
                                                            // redraws only after this call.
                                                            searchRecycleSwipeAdapter.notifyDataSetChanged();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            // Undoing the increment makes the next load-more ask
                                                            // for the same start again.
                                                            if (start > 0) {
                                                                pageNum--;
                                                            }
                                                            XToastUtils.showShort("数据解析失败");
                                                        } finally {
                                                            // Only load-more sets the flag, so only load-more
                                                            // clears it; the dialog and spinner are closed on
                                                            // every outcome.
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
                                                        // Same rollback and cleanup as a failed parse,
                                                        // followed by a network error hint.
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
     * Without a network it shows the error tip, hides the list and waits for a reload tap; with an
     * empty keyword it loads nothing. Otherwise it passes pageNum as start, which is 0 before any
     * load-more, so the first page is 6 items from position 0.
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
                    // Network is checked again at tap time, then the same keyword check and load
                    // as below.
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
                    // With exactly one item the status becomes LOAD_NONE and no request is made.
                    if (linearLayoutManager.getItemCount() == 1) {
                        if (searchRecycleSwipeAdapter != null) {
                            searchRecycleSwipeAdapter.updateLoadStatus(SearchRecycleSwipeAdapter.LOAD_NONE);
                        }
                        return;
                    }
                    // Fires when the last position is visible, e.g. position 6 of 7 items, the
                    // adapter status is not LOAD_NONE and no load is pending. Setting the flag
                    // before the 500 ms wait keeps a second idle event during that wait from
                    // scheduling another request.
                    if ((mLastVisibleItem) == (linearLayoutManager.getItemCount()
                            - 1) && searchRecycleSwipeAdapter != null
                            && searchRecycleSwipeAdapter.getmStatus() != SearchRecycleSwipeAdapter.LOAD_NONE && !isLoadingMore) {
                        isLoadingMore = true;
                        searchRecycleSwipeAdapter.updateLoadStatus(SearchRecycleSwipeAdapter.LOAD_MORE);
                        // After 500 ms, pageNum is raised and start = pageNum × pageCount, e.g. 1
                        // × 6 = 6. pageNum is rolled back if that request fails, not if it comes
                        // back empty.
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

            // Only defers to super; loading is decided when scrolling stops.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * Creates the objects initData, initEvent and the callbacks rely on, so it must run before
     * them. The cast throws ClassCastException unless the host is a SearchResultActivity.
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
     * Reloads from start 0 after setting the adapter status to LOAD_PULL_TO. pageNum is kept, so
     * after one load-more the reload asks for 6 × 2 = 12 items.
     */
    @Override
    public void onRefresh() {
        searchRecycleSwipeAdapter.setmStatus(SearchRecycleSwipeAdapter.LOAD_PULL_TO);
        getMallDisplayData(0);
    }
}
