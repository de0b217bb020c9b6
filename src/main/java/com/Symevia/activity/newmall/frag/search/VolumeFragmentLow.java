/*
 * Lists search results for SearchResultActivity's keyword in pages of six, requesting them with a
 * signed GET through Volley using sortWay 0. initView creates the adapter over resultsBeanList,
 * initData triggers the first load, and initEvent hooks up pull-to-refresh and loading at the end
 * of the scroll. All of these call getMallDisplayData, and its callbacks edit the shared list and
 * notify the adapter. pageNum, isLoadingMore and the adapter status decide when another page may
 * load, and a failed page rolls pageNum back so the same offset is retried.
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

public class VolumeFragmentLow extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mall_display_recycle)
    RecyclerView mall_display_recycle;
    @BindView(R.id.mall_display_swipe)
    SwipeRefreshLayout mall_display_swipe;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;
    /**
     * Count of pages appended by scrolling. Page n begins at offset n * pageCount, and a refresh
     * asks for pageCount * (pageNum + 1) items from offset 0.
     */
    private int pageNum = 0;
    /**
     * True from scheduling a scroll load until its response or error, which keeps page loads from
     * overlapping.
     */
    private boolean isLoadingMore = false;
    /**
     * Items per scroll-loaded page, sent as count.
     */
    private int pageCount = 6;
    private SearchResultActivity mActivity;
    /**
     * One parameter map reused by every request; keys are overwritten on each call.
     */
    private Map<String, String> goodsMap;
    private LinearLayoutManager linearLayoutManager;//线性布局
    private int mLastVisibleItem = 0;
    private Gson mGson;
    private SearchRecycleSwipeAdapter searchRecycleSwipeAdapter;
    /**
     * The list instance the adapter displays. Callbacks clear it or append to it in place and then
     * notify the adapter.
     */
    private List<SearchResultBean2.ResultsBean> resultsBeanList;
    /**
     * Most recent parsed response, checked only for an empty result list.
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
        // Depends on mActivity from initView. The keyword read here is used by all later requests,
        // including refresh and paging.
        keyword = mActivity.getKeyword();
        // With no network, the error tip is shown in place of the list until the user taps reload.
        if (!CommonUtil.isNetworkAvailable(mActivity)) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            mall_display_swipe.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    // Connectivity is rechecked on tap; an empty keyword returns before any dialog
                    // or request.
                    if (CommonUtil.isNetworkAvailable(mActivity)) {
                        if (StringUtils.isEmpty(keyword)) {
                            return;
                        }
                        LoadingDialog.showDialogForLoading(mActivity);
                        // pageNum serves as the start offset; at 0 this sends start 0 and count 6.
                        getMallDisplayData(pageNum);
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        } else {
            // With an empty keyword, nothing is requested and no dialog is shown.
            if (StringUtils.isEmpty(keyword)) {
                return;
            }
            // The dialog is cancelled by both the success and the error callback.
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
                    // Evaluated only when scrolling comes to rest.
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // A single reported item switches the status to LOAD_NONE and skips loading.
                    if (linearLayoutManager.getItemCount() == 1) {
                        if (searchRecycleSwipeAdapter != null)
                            searchRecycleSwipeAdapter.updateLoadStatus(SearchRecycleSwipeAdapter.LOAD_NONE);
                        return;
                    }
                    //时判断界面显示的最后item的position是否等于itemCount-1
                    if (mLastVisibleItem == (linearLayoutManager.getItemCount() - 1)) {
                        //上拉刷新
                        if (searchRecycleSwipeAdapter != null && searchRecycleSwipeAdapter.getmStatus() != SearchRecycleSwipeAdapter.LOAD_NONE && !isLoadingMore) {
                            // A load requires the last item on screen, an adapter status other
                            // than LOAD_NONE, and no load in progress. Setting the flag before the
                            // 500 ms delay stops idle events during the wait from queuing another
                            // load.
                            isLoadingMore = true;
                            searchRecycleSwipeAdapter.updateLoadStatus(SearchRecycleSwipeAdapter.LOAD_MORE);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // pageNum moves forward first, and a failed request moves it
                                    // back. With pageNum 1 and pageCount 6 this asks for start 12
                                    // and count 6.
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
        // The adapter shares the list that getMallDisplayData updates, so that list must be edited
        // in place rather than reassigned.
        searchRecycleSwipeAdapter = new SearchRecycleSwipeAdapter(mActivity, resultsBeanList);
        mall_display_recycle.setAdapter(searchRecycleSwipeAdapter);
        mall_display_recycle.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onRefresh() {
        // Replacing a LOAD_NONE status with LOAD_PULL_TO re-enables scroll loading after a
        // refresh.
        searchRecycleSwipeAdapter.setmStatus(SearchRecycleSwipeAdapter.LOAD_PULL_TO);
        // Offset 0 reloads all pages seen so far at once. With pageNum 1 it asks for count 12, so
        // pageNum still matches the list.
        getMallDisplayData(0);
    }

    /*获取网络数据*/
    public void getMallDisplayData(final int start) {
        // A start of 0 means replace the list; a positive start means append one page.
        try {
            // UTF-8 is supported on every Java platform, so the catch below should not be reached.
            goodsMap.put("search", URLEncoder.encode(keyword, "utf-8"));
            goodsMap.put("sid", "123");
            goodsMap.put("sortField", "3");
            goodsMap.put("sortWay", "0");
            goodsMap.put("start", String.valueOf(start));
            // Example: pageNum 2 with start 0 gives count 18. Any positive start gives count 6.
            if (start == 0) {
                goodsMap.put("count", String.valueOf(pageCount * (pageNum + 1)));
            } else if (start > 0) {
                goodsMap.put("count", String.valueOf(pageCount));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The parameters are joined into linkString, and the sign, computed by GetSign over that
        // same string, is added after it.
        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(goodsMap));
        goods_url = AppConfig.USER_SEARCHRESULT + linkString + "&sign="
                + GetSign.get(linkString);
        ELogUtil.eLog_info(goods_url);
        // Both Volley listeners run on the main thread, so views and the list can be updated
        // directly.
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET,
                goods_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    // If the parse yields null or the result list is null, the exception goes to
                    // the catch and the parse-failure toast is shown.
                    searchResultBean2 = mGson.fromJson(response, SearchResultBean2.class);
                    // No results at start 0 means nothing matched, and the empty tip is shown. At
                    // a positive start the end has been reached, and LOAD_NONE stops scroll loads
                    // until a refresh.
                    if (searchResultBean2.getResults().size() <= 0) {
                        if (start == 0) {
                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                            mall_display_swipe.setVisibility(View.GONE);
                        } else {
                            searchRecycleSwipeAdapter.setmStatus(SearchRecycleSwipeAdapter.LOAD_NONE);
                        }
                    } else {
                        // Offset 0 replaces the whole list; a positive offset adds the page to its
                        // end.
                        if (start == 0) {
                            resultsBeanList.clear();
                            resultsBeanList.addAll(mGson.fromJson(response, SearchResultBean2.class).getResults());
                        } else if (start > 0) {
                            resultsBeanList.addAll(mGson.fromJson(response, SearchResultBean2.class).getResults());
                        }
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        mall_display_swipe.setVisibility(View.VISIBLE);
                    }
                    // Called in both branches so the adapter redraws even when only its status
                    // changed.
                    searchRecycleSwipeAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reverts the pageNum increment, so the same offset is requested on the next
                    // scroll.
                    if (start > 0) {
                        pageNum--;
                    }
                    XToastUtils.showShort("数据解析失败");
                } finally {
                    // isLoadingMore is only set by scroll loads, so it is only cleared for them.
                    // The dialog and the spinner close whatever the outcome.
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
                // Rolls pageNum back just as a parse failure does, so the failed page is retried.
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
     * Ends the refresh animation 2000 ms later. The null check handles unbind clearing the field
     * while the delay is pending.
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
