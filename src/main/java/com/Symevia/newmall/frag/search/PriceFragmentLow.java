/*
 * Shows product search results for the host activity's keyword, sorted by price and loaded page by
 * page. It works like PriceFragment, except that the request sends sortWay 1 and paging is guarded
 * by isLoadingMore. initData makes the first load or shows an offline tip with a reload hook, and
 * the scroll listener requests further pages. getMallDisplayData replaces resultsBeanList when
 * start is 0 and appends to it when start is larger. pageNum, pageCount and the adapter's status 2
 * together decide which page comes next and when paging stops.
 */
package com.Symevia.newmall.frag.search;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.GetSign;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newmall.activity.SearchResultActivity;
import com.Symevia.newmall.adapter.SearchRecycleSwipeAdapter;
import com.Symevia.newmall.bean.SearchResultBean2;
import com.Symevia.newmall.widget.LoadingTip;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.base.NewBaseFragment;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.LoadingDialog;
import com.Symevia.newteam.utils.StringUtils;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.string.AlipayCore;
import com.Symevia.view.CommonUtil;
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

/**
 * 展示商城价格排序
 */
public class PriceFragmentLow extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mall_display_recycle)
    RecyclerView mall_display_recycle;
    @BindView(R.id.mall_display_swipe)
    SwipeRefreshLayout mall_display_swipe;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;

    private SearchResultActivity mActivity; // 上下文
    private String keyword; // 关键字
    private Gson mGson; // 解析json实体类
    private Map<String, String> goodsMap; // 参数
    private String goods_url; // 数据路径
    private List<SearchResultBean2.ResultsBean> resultsBeanList; // 结果数据
    private SearchRecycleSwipeAdapter searchRecycleSwipeAdapter; // 展示列表适配器
    /**
     * Page n starts at n*pageCount, so with pageCount 6 the third page (pageNum 2) starts at 12.
     */
    private int pageNum = 0, pageCount = 6, mLastVisibleItem = 0;
    /**
     * Set when a scroll load is scheduled and cleared when that request answers or fails, so only
     * one page request runs at a time. Loads that start at 0 never touch it.
     */
    private boolean isLoadingMore = false;
    private LinearLayoutManager linearLayoutManager;
    private SearchResultBean2 searchResultBean2;

    @Override
    protected int setLayout() {
        return R.layout.frag_volume_layout;
    }

    @Override
    public void initView(View view) {
        mActivity = (SearchResultActivity) getActivity();
        mall_display_swipe.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2, R.color.refresh_progress_1);

        mGson = new Gson();
        goodsMap = new HashMap<>();
        resultsBeanList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        // The adapter shares the list that responses clear and fill, so notifyDataSetChanged is
        // enough to show new data.
        searchRecycleSwipeAdapter = new SearchRecycleSwipeAdapter(mActivity, resultsBeanList);
        mall_display_recycle.setAdapter(searchRecycleSwipeAdapter);
        mall_display_recycle.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {
        // The keyword is read once, and every later load, refresh or reload reuses it.
        keyword = mActivity.getKeyword();
        boolean connected = CommonUtil.isNetworkAvailable(mActivity);
        if (!connected) {
            // When offline, the list is hidden behind the error tip. Reload checks the network
            // again before it repeats the first load at the current pageNum.
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            mall_display_swipe.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(mActivity)) {
                        if (!StringUtils.isEmpty(keyword)) {
                            LoadingDialog.showDialogForLoading(mActivity);
                            getMallDisplayData(pageNum);
                        }
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        } else {
            // With an empty keyword no request or dialog is started.
            if (!StringUtils.isEmpty(keyword)) {
                LoadingDialog.showDialogForLoading(mActivity);
                getMallDisplayData(pageNum);
            }
        }
    }

    @Override
    public void initEvent() {
        mall_display_swipe.setOnRefreshListener(this);
        // 滑动刷新数据
        mall_display_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // A single item in the layout sets status 2, which the next branch reads as
                    // the end of data.
                    if (linearLayoutManager.getItemCount() == 1) {
                        if (searchRecycleSwipeAdapter != null) {
                            searchRecycleSwipeAdapter.updateLoadStatus(2);
                        }
                    } else if (mLastVisibleItem == (linearLayoutManager.getItemCount() - 1)) {
                        // Bottom reached: a page is requested only when status is not 2 and no
                        // scroll load is running.
                        if (searchRecycleSwipeAdapter != null && searchRecycleSwipeAdapter.getmStatus() != 2 && !isLoadingMore) {
                            // Set before the 500 ms delay, so idle events during the delay or the
                            // request do not queue a second page.
                            isLoadingMore = true;
                            searchRecycleSwipeAdapter.updateLoadStatus(0);
                            // pageNum advances inside the delayed task before the request is sent,
                            // and is stepped back if that request fails.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    pageNum = pageNum + 1;
                                    // Example: pageNum goes from 2 to 3 and the request asks for
                                    // start 18, count 6.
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

    /**
     * 获取展示商品数据
     */
    public void getMallDisplayData(final int num) {
        // goodsMap is reused, so each call overwrites the same keys. If encoding throws, the later
        // puts are skipped and the previous values are sent.
        try {
            goodsMap.put("search", URLEncoder.encode(keyword, "utf-8")); // 关键字
            goodsMap.put("sid", "123"); // 此sid为app默认固定参数，不理他
            goodsMap.put("sortField", "2"); // 表示按照价格排序
            // This is the only parameter that differs from PriceFragment, which sends 0.
            goodsMap.put("sortWay", "1"); // 排序方式
            goodsMap.put("start", String.valueOf(num)); // 开始数
            // A start of 0 refetches everything loaded so far. With pageNum 2 the count is
            // 6*(2+1)=18, so a refresh keeps the list length. Later pages ask for pageCount items
            // each.
            if (num == 0) {
                goodsMap.put("count", String.valueOf(pageCount * (pageNum + 1)));
            } else if (num > 0) {
                goodsMap.put("count", String.valueOf(pageCount));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The same joined string is sent as the query and signed by GetSign, so the two always
        // match.
        String preStr = AlipayCore.createLinkString(AlipayCore.paraFilter(goodsMap));
        goods_url = AppConfig.USER_SEARCHRESULT + preStr + "&sign=" + GetSign.get(preStr);
        ELogUtil.eLog_info(goods_url);
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET,
                goods_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    searchResultBean2 = mGson.fromJson(response, SearchResultBean2.class);
                    // An empty page sets status 2 and stops further paging, leaving the list as it
                    // is. Bad JSON or null results throw here and are only logged.
                    if (searchResultBean2.getResults().size() <= 0) {
                        searchRecycleSwipeAdapter.setmStatus(2);
                    } else {
                        // A start of 0 replaces the list and a larger start appends to it. The
                        // response is parsed again in each branch.
                        if (num == 0) {
                            resultsBeanList.clear();
                            List<SearchResultBean2.ResultsBean> search = mGson.fromJson(response, SearchResultBean2.class).getResults();
                            resultsBeanList.addAll(search);
                        } else if (num > 0) {
                            List<SearchResultBean2.ResultsBean> search = mGson.fromJson(response, SearchResultBean2.class).getResults();
                            resultsBeanList.addAll(search);
                        }
                        // A non-empty response replaces the offline error tip with the list.
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        mall_display_swipe.setVisibility(View.VISIBLE);
                    }
                    searchRecycleSwipeAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs for success, an empty page and a parse failure alike, so the dialog and
                    // the spinner always close.
                    LoadingDialog.cancelDialogForLoading();
                    closeRefresh();
                    // Cleared here so that even a failed parse lets the next scroll load. Only
                    // loads with a start above 0 come from the path that set it.
                    if (num > 0) {
                        isLoadingMore = false;
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
                // Undoes the increment made before this request. If pageNum went from 1 to 2 for
                // start 12, it returns to 1 and the next scroll retries start 12.
                if (num > 0) {
                    pageNum = pageNum - 1;
                    isLoadingMore = false;
                }
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        hbBolly.addToRequestQueue(sq);
    }

    /**
     * Stops the refresh spinner 2000 ms after a response or error. The null checks cover unbind
     * clearing the swipe view before the call or before the delay ends.
     */
    public void closeRefresh() {
        if (mall_display_swipe == null) {
            return;
        }
        mall_display_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mall_display_swipe != null) {
                    mall_display_swipe.setRefreshing(false);
                }
            }
        }, 2000);
    }

    @Override
    public void onRefresh() {
        getMallDisplayData(0);
    }
}
