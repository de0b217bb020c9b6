/*
 * Shows product search results for the keyword held by the hosting SearchResultActivity, requested
 * with sortField 0, in a RecyclerView with pull-to-refresh and paging on reaching the bottom.
 * initView creates the shared list, adapter and layout manager. initData then runs the first load,
 * or shows an error tip with a reload hook when offline, and initEvent wires refresh and
 * scrolling. Every load goes through getMallDisplayData, whose callbacks fill resultsBeanList, set
 * the adapter's load status and restore the pageNum and isLoadingMore values that the scroll
 * listener reads.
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

/**
 * Registers itself as the refresh listener in initEvent, so a pull-down calls onRefresh.
 */
public class ComprehensiveFragment extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mall_display_recycle)
    RecyclerView mall_display_recycle;//商品展示

    @BindView(R.id.mall_display_swipe)
    SwipeRefreshLayout mall_display_swipe;//下拉刷新

    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;//状态

    /**
     * Zero-based index of the last page loaded; it is raised before each scroll load and lowered
     * again when that load fails, so a retry asks for the same offset.
     */
    private int pageNum = 0;//当前页号
    /**
     * Set when a scroll load is scheduled, and cleared only by the callbacks of a request whose
     * start is above 0; while it is set, the scroll listener starts no further load.
     */
    private boolean isLoadingMore = false;
    /**
     * Page size: a scroll load asks for this many items at offset pageNum * pageCount.
     */
    private int pageCount = 6;//每一页加载进来的数据数

    private SearchResultActivity mActivity;
    private Gson mGson;
    private SearchRecycleSwipeAdapter searchRecycleSwipeAdapter;
    private int mLastVisibleItem = 0;//最后可见项的索引
    private LinearLayoutManager linearLayoutManager;
    /**
     * Request parameters reused by every call; each call overwrites the keys it sets.
     */
    private Map<String, String> goodsMap;
    private String goods_url;
    /**
     * Backing list shared with the adapter; the callbacks change it in place and then notify the
     * adapter.
     */
    private List<SearchResultBean2.ResultsBean> resultsBeanList;
    private SearchResultBean2 searchResultBean2;
    private String keyword;

    /**
     * Stops the refresh spinner after 2000 ms; the early return and the second check inside the
     * Runnable cover the binding's unbind having set the view to null, either before or during the
     * delay.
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

    /**
     * 获取搜索商品数据
     *
     * @param start 起始位置
     */
    public void getMallDisplayData(final int start) {
        try {
            // The keyword is URL-encoded before signing, so the signature covers the encoded form.
            goodsMap.put("search", URLEncoder.encode(keyword, "utf-8"));
            goodsMap.put("sid", "123");
            goodsMap.put("sortField", "0");
            goodsMap.put("start", String.valueOf(start));
            // Example: pageCount 6 and pageNum 2 on a refresh give start 0 and count 18, which
            // reloads all three pages at once so the list keeps its length.
            if (start == 0) {//从头开始，加载全部
                goodsMap.put("count", String.valueOf(pageCount * (pageNum + 1)));
            } else if (start > 0) {//或者加载一页
                // Example: a scroll load with pageNum 1 arrives here with start 6 and asks for
                // count 6.
                goodsMap.put("count", String.valueOf(pageCount));
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The map is filtered and joined into a query string, and the signature is computed over
        // that exact string and appended last, so any parameter change must happen before this
        // line.
        String param = AlipayCore.createLinkString(AlipayCore.paraFilter(goodsMap));
        String sign = GetSign.get(param);
        goods_url = AppConfig.USER_SEARCHRESULT + param + "&sign=" + sign;
        ELogUtil.eLog_info(goods_url);
        ELogUtil.elog_error("搜索路径 ：" + goods_url);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, goods_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    // A parse failure, or a null results list, lands in the catch block below.
                    searchResultBean2 = mGson.fromJson(response, SearchResultBean2.class);
                    if (searchResultBean2.getResults().size() <= 0) {
                        // An empty first page shows the empty tip and hides the list; an empty
                        // later page marks the adapter LOAD_NONE, which the scroll listener checks
                        // before asking for more.
                        if (start == 0) {
                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                            mall_display_swipe.setVisibility(View.GONE);
                        } else
                            searchRecycleSwipeAdapter.setmStatus(SearchRecycleSwipeAdapter.LOAD_NONE);

                    } else {
                        if (start == 0) {
                            // Start 0 replaces the whole list, which matches the count computed
                            // above; a later page is appended.
                            resultsBeanList.clear();
                            resultsBeanList.addAll(mGson.fromJson(response, SearchResultBean2.class).getResults());
                        } else if (start > 0) {
                            resultsBeanList.addAll(mGson.fromJson(response, SearchResultBean2.class).getResults());
                        }
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        mall_display_swipe.setVisibility(View.VISIBLE);
                    }
                    searchRecycleSwipeAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Gives back the page that the scroll listener added, so the next scroll
                    // retries the same offset.
                    if (start > 0) {
                        pageNum--;
                    }
                    XToastUtils.showShort("数据解析失败");
                } finally {
                    // Runs after success and after a parse failure; only scroll loads set
                    // isLoadingMore, so only they clear it, while the dialog and the spinner are
                    // closed every time.
                    if (start > 0) {
                        isLoadingMore = false;
                    }
                    LoadingDialog.cancelDialogForLoading();
                    closeRefresh();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network failure gets the same rollback as a parse failure; a first load or a
                // refresh changes no paging state.
                if (start > 0) {
                    pageNum--;
                    isLoadingMore = false;
                }
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
            }
        }));
    }

    @Override
    public void initData() {
        // The keyword is read once; the reload hook and all later loads use this copy.
        keyword = mActivity.getKeyword();
        // When offline, shows the error tip, hides the list and retries through the tip's reload
        // hook, which checks the network and the keyword again.
        if (!CommonUtil.isNetworkAvailable(mActivity)) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            mall_display_swipe.setVisibility(View.GONE);

            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(mActivity)) {
                        //重新加载商品数据
                        if (StringUtils.isEmpty(keyword)) {
                            return;
                        }
                        LoadingDialog.showDialogForLoading(mActivity);
                        // pageNum is passed as the start offset; while it is still 0 this is a
                        // first-page load of pageCount items.
                        getMallDisplayData(pageNum);
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        } else {
            // An empty keyword makes no request and leaves the views as they are.
            if (StringUtils.isEmpty(keyword)) {
                return;
            }
            LoadingDialog.showDialogForLoading(mActivity);
            getMallDisplayData(pageNum);
        }
    }

    @Override
    public void initEvent() {
        mall_display_swipe.setOnRefreshListener(this);
        //上拉加载更多
        mall_display_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging is checked only once scrolling stops, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { //滚动停止时，执行以下操作
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();//获取最后一个item的位置

                    if (linearLayoutManager.getItemCount() == 1) {//适配器中没有数据时，只显示底部加载项

                        if (searchRecycleSwipeAdapter != null) {
                            // Marking LOAD_NONE here stops a list with no items from triggering
                            // loads.
                            searchRecycleSwipeAdapter.updateLoadStatus(SearchRecycleSwipeAdapter.LOAD_NONE);
                        }
                        return;
                    }
                    //判断是否滚动到底部
                    if (mLastVisibleItem == linearLayoutManager.getItemCount() - 1 && searchRecycleSwipeAdapter != null) {


                        //还有更多数据时加载下一页
                        if (searchRecycleSwipeAdapter.getmStatus() != SearchRecycleSwipeAdapter.LOAD_NONE && !isLoadingMore) {

                            // The flag is set before the delay, so scroll stops during the 500 ms
                            // wait are ignored.
                            isLoadingMore = true;
                            searchRecycleSwipeAdapter.updateLoadStatus(SearchRecycleSwipeAdapter.LOAD_MORE);
                            // The Handler is created on the thread running this callback, so the
                            // Runnable runs there after 500 ms; pageNum is raised only when it
                            // fires.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    pageNum += 1;
                                    // Example: pageNum 0 becomes 1, and the request starts at
                                    // offset 6.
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
        // The cast requires the host to be a SearchResultActivity; initData reads the keyword from
        // it.
        mActivity = (SearchResultActivity) getActivity();
        //实现进度条的颜色
        mall_display_swipe.setColorSchemeResources(R.color.refresh_progress_3,
                R.color.refresh_progress_2, R.color.refresh_progress_1);

        // initData, initEvent and getMallDisplayData all use what is created here, so this method
        // must run before them.
        mGson = new Gson();
        goodsMap = new HashMap();
        resultsBeanList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        // The adapter holds the same list instance, so in-place changes plus notifyDataSetChanged
        // update the display.
        searchRecycleSwipeAdapter = new SearchRecycleSwipeAdapter(mActivity, resultsBeanList);
        mall_display_recycle.setAdapter(searchRecycleSwipeAdapter);
        mall_display_recycle.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onRefresh() {//下拉刷新
        // Any status other than LOAD_NONE re-enables scroll paging after a refresh; pageNum is
        // kept, so the refresh reloads every page loaded so far.
        searchRecycleSwipeAdapter.setmStatus(SearchRecycleSwipeAdapter.LOAD_PULL_TO);
        getMallDisplayData(0);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain the three bound view IDs, because the binding requires each of
        // them.
        return R.layout.frag_volume_layout;
    }
}
