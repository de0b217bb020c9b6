/*
 * Shows search results for the keyword held by the host SearchResultActivity, with every request
 * sending sortField 1, as a list that grows on scrolling and reloads on pull-down. initView
 * creates the list, adapter and reused request map. initData makes the first request or, when
 * offline, shows a tip with a reload action. initEvent wires the refresh and scroll listeners. All
 * loads go through getMallDisplayData, whose callbacks replace or extend resultsBeanList, adjust
 * the adapter's load status and pageNum, and end the dialog and spinner; pageNum and pageCount
 * together decide each request's start and count.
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
 * Acts as its own OnRefreshListener; initEvent registers it, and a pull-down calls onRefresh.
 */
public class PopularityFragment extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bound by PopularityFragment_ViewBinding and nulled on unbind, so code that runs after a
     * delay must test these fields before use.
     */
    @BindView(R.id.mall_display_recycle)
    RecyclerView mall_display_recycle;
    @BindView(R.id.mall_display_swipe)
    SwipeRefreshLayout mall_display_swipe;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;
    /**
     * One map for all requests: each call puts the same keys again, and a key skipped on a call
     * still holds its earlier value.
     */
    private Map<String,String> goodsMap;//请求参数
    /**
     * Rebuilt and logged for every request.
     */
    private String goods_url;//接口地址
    private Gson mGson;
    private SearchResultActivity mActivity;
    private String keyword;
    /**
     * Rows for the adapter: cleared and refilled when a load starts at 0, extended when a later
     * page arrives.
     */
    private List<SearchResultBean2.ResultsBean> resultsBeanList;
    /**
     * Holds the most recent parse and serves only the empty-results test.
     */
    private SearchResultBean2 searchResultBean2;
    /**
     * Number of extra pages loaded by scrolling. It goes back one when a page load fails, and the next page starts at
     * pageNum * pageCount.
     */
    private int pageNum = 0;
    /**
     * Rows per page: 6 per scroll load, and 6 times the number of loaded pages when loading from
     * start 0.
     */
    private int pageCount = 6;
    /**
     * Last visible row position, read when scrolling stops and compared with the last index to
     * detect the bottom.
     */
    private int mLastVisibleItem = 0;
    private LinearLayoutManager linearLayoutManager;
    private SearchRecycleSwipeAdapter searchRecycleSwipeAdapter;
    @Override
    protected int setLayout() {
        return R.layout.frag_volume_layout;
    }

    @Override
    public void initView(View view) {
        // Throws ClassCastException unless the host is a SearchResultActivity; the activity
        // provides the keyword and the context for the dialog and adapter.
        mActivity = (SearchResultActivity) getActivity();
        mall_display_swipe.setColorSchemeResources(R.color.refresh_progress_3,
                R.color.refresh_progress_2, R.color.refresh_progress_1);
        mGson = new Gson();
        goodsMap = new HashMap<>();
        resultsBeanList = new ArrayList<>();
        // Stored because the scroll listener reads positions and counts from it.
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        // The adapter receives resultsBeanList; responses modify this list and then notify the
        // adapter.
        searchRecycleSwipeAdapter = new SearchRecycleSwipeAdapter(mActivity,resultsBeanList);
        mall_display_recycle.setAdapter(searchRecycleSwipeAdapter);
        mall_display_recycle.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {
        // Depends on mActivity from initView, so initView must run first.
        keyword = mActivity.getKeyword();//获取参数
        boolean networkAvailable = CommonUtil.isNetworkAvailable(mActivity);
        // No connection: error tip shown, list hidden. The reload action makes a request only when
        // the network is back and the keyword is not empty, and toasts otherwise.
        if (!networkAvailable){
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            mall_display_swipe.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(mActivity)){//网络连接
                        if (!StringUtils.isEmpty(keyword)){
                            LoadingDialog.showDialogForLoading(mActivity);
                            // pageNum is 0 at this point, giving start 0 and count 6.
                            getMallDisplayData(pageNum);
                        }
                    }else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        }else {
            // An empty keyword sends nothing and leaves the list empty.
            if (!StringUtils.isEmpty(keyword)){
                LoadingDialog.showDialogForLoading(mActivity);
                getMallDisplayData(pageNum);
            }
        }
    }

    @Override
    public void initEvent() {
        // Pull-down routes to onRefresh, which requests from start 0.
        mall_display_swipe.setOnRefreshListener(this);
        mall_display_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only when scrolling has come to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//判断state属于哪种状态。
                    //获取到最后一个可见item的位置
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    //判断是否滚动到底部
                    if (linearLayoutManager.getItemCount() == 1){
                        // Setting status 2 here also keeps the bottom branch below from loading
                        // pages while it stays set.
                        if (searchRecycleSwipeAdapter != null) {
                            /**
                             * 滚动到底部时，如果请求回来的条目为0，那么直接设置上拉刷新的状态为没有更多数据状态，以免停留在加载中的状态
                             * 避免出现底部条目停留在加载中的状态
                             */
                            searchRecycleSwipeAdapter.updateLoadStatus(2);
                        }
                    }else if (mLastVisibleItem == (linearLayoutManager.getItemCount() - 1)){
                        // Status 2 comes from an empty response or the one-item case and halts
                        // further page loads from this listener.
                        if (searchRecycleSwipeAdapter != null && searchRecycleSwipeAdapter.getmStatus() != 2) {
                            searchRecycleSwipeAdapter.updateLoadStatus(0);
                            //延时加载逻辑
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    pageNum++;
                                    getMallDisplayData(pageNum * pageCount);
                                }
                            }, 500);
                        }
                    }
                }
            }
        });
    }
    /**
     * 获取请求的数据
     */
    public void getMallDisplayData(final int num){//num 为请求的起始位置
        try {
            // Encoding happens before signing, so the sign covers the encoded keyword; UTF-8 is
            // always available in Java, so this catch is not reached for it.
            goodsMap.put("search", URLEncoder.encode(keyword, "utf-8"));
            goodsMap.put("sid", "123");
            goodsMap.put("sortField","1");
            goodsMap.put("start", String.valueOf(num));
            // For a negative num neither branch runs, and the count from the previous request is
            // sent again.
            if (num == 0){
                goodsMap.put("count", String.valueOf(pageCount*(pageNum+1)));
            }else if (num > 0){
                goodsMap.put("count", String.valueOf(pageCount));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // 请求网络返回数据
        /**接口地址**/
        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(goodsMap));
        // The signed string and the sent query are the same string, with sign appended last;
        // changing any parameter changes the signature too.
        goods_url = AppConfig.USER_SEARCHRESULT + linkString + "&sign=" + GetSign.get(linkString);
        ELogUtil.eLog_info(goods_url);
        /**获取Volley请求队列，无需设置缓存**/
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache request = new StringForRequestNoCache(
                Request.Method.GET, goods_url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);
                        try {
                            searchResultBean2 = mGson.fromJson(response,SearchResultBean2.class);
                            // Zero results set adapter status 2 and keep the current rows; a null
                            // results list or unparsable JSON throws and is handled by the catch.
                            if (searchResultBean2.getResults().size()<= 0){
                                searchRecycleSwipeAdapter.setmStatus(2);
                            }else {
                                // Start 0 replaces the whole list; a positive start appends to it.
                                if (num == 0){
                                    resultsBeanList.clear();
                                    resultsBeanList.addAll(mGson.fromJson(response,SearchResultBean2.class).getResults());
                                }else if (num > 0){
                                    resultsBeanList.addAll(mGson.fromJson(response,SearchResultBean2.class).getResults());
                                }
                                // Received rows make the list visible, reversing the offline state
                                // that initData may have set.
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                                mall_display_swipe.setVisibility(View.VISIBLE);
                            }
                            // Called in the empty case as well, so the adapter redraws after
                            // setmStatus(2).
                            searchRecycleSwipeAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Cancels the scroll listener's pageNum++ so the failed start is
                            // retried on the next scroll; a start-0 load never raised pageNum.
                            if (num > 0){
                                pageNum--;
                            }
                            XToastUtils.showShort("数据加载失败");
                        }finally {
                            // Executes on both the success and the failure path, so the dialog and
                            // spinner end on every response.
                            LoadingDialog.cancelDialogForLoading();
                            closeRefresh();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
                // Steps pageNum back after a failed page. Example: pageNum 1 (start 6) fails,
                // pageNum returns to 0, and the next scroll requests start 6 again.
                if (num > 0){
                    pageNum--;
                }
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        // Only queues the request; resultsBeanList is updated later by the listeners above.
        hbBolly.addToRequestQueue(request);
    }

    /**
     * 结束下拉刷新
     */
    public void closeRefresh() {
        // The indicator stops 2 seconds later. By then unbind may have set mall_display_swipe to
        // null, hence the checks.
        if (mall_display_swipe == null){
            return;
        }
        mall_display_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mall_display_swipe != null){
                    // Applied at least 2000 ms after each response, however quickly it arrived.
                    mall_display_swipe.setRefreshing(false);
                }
            }
        }, 2000);
    }
    @Override
    public void onRefresh() {
        // Pull-down reload from start 0 with no loading dialog; pageNum is left as is, so all
        // shown pages are fetched again and the next scroll resumes after them.
        getMallDisplayData(0);
    }
}
