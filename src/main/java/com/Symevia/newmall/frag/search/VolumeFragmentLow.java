/*
 * Shows the search results for the host activity's keyword as a paged list with pull-to-refresh,
 * sending sortWay=0 with sortField=3. initView sets up the list, adapter and parameter map.
 * initData starts the first load or shows an offline tip with a retry hook, and initEvent adds
 * refresh and a scroll listener for further pages. All requests go through getMallDisplayData,
 * whose callbacks replace or extend resultsBeanList. Paging is gated only by the adapter status,
 * which an empty page sets to 2 and a successful full reload sets to 1.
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
 * @function 选项卡中的商品    传递后台参数  sortWay=0
 */
public class VolumeFragmentLow extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mall_display_recycle)
    RecyclerView mall_display_recycle;

    @BindView(R.id.mall_display_swipe)
    SwipeRefreshLayout mall_display_swipe;

    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;

    /**
     * Host activity from the cast in initView; source of the keyword and of the context for
     * dialogs and network checks.
     */
    private SearchResultActivity mActivity;

    private String goods_url;
    private Gson mGson;
    /**
     * Parameter map shared by all requests; each call overwrites the same keys.
     */
    private Map<String, String> goodsMap;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Extra pages loaded by scrolling. It is raised before each scroll load and lowered on
     * failure, and onRefresh leaves it as it is.
     */
    private int pageNum = 0;
    /**
     * Page size; e.g. with pageNum 3 a scroll load asks for start 18, count 6.
     */
    private int pageCount = 6;
    private SearchRecycleSwipeAdapter searchRecycleSwipeAdapter;

    private int mLastVisibleItem = 0;
    /**
     * Rows behind the adapter, replaced when num is 0 and appended to when num is positive.
     */
    private List<SearchResultBean2.ResultsBean> resultsBeanList;

    /**
     * Latest parsed response, used only for the empty-page test.
     */
    private SearchResultBean2 searchResultBean2;

    private String keyword;

    @Override
    protected int setLayout() {
        return R.layout.frag_volume_layout;
    }

    @Override
    public void initView(View view) {
        // A host other than SearchResultActivity throws ClassCastException here.
        mActivity = (SearchResultActivity) getActivity();

        mall_display_swipe.setColorSchemeResources(R.color.refresh_progress_3,
                R.color.refresh_progress_2, R.color.refresh_progress_1);

        mGson = new Gson();
        goodsMap = new HashMap<>();

        resultsBeanList = new ArrayList<>();

        // Held in a field so the scroll listener can read item counts and positions.
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);

        searchRecycleSwipeAdapter = new SearchRecycleSwipeAdapter(mActivity, resultsBeanList);
        mall_display_recycle.setAdapter(searchRecycleSwipeAdapter);
        mall_display_recycle.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {
        // The keyword is captured once; later requests and retries use this copy.
        keyword = mActivity.getKeyword();

        /*判断网络*/
        boolean isNetWork = CommonUtil.isNetworkAvailable(mActivity);
        // Without network the list is hidden behind the error tip until reLoad finds a connection.
        if (!isNetWork) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            mall_display_swipe.setVisibility(View.GONE);

            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(mActivity)) {
                        if (!StringUtils.isEmpty(keyword)) {
                            LoadingDialog.showDialogForLoading(mActivity);
                            // pageNum is passed as num, so at 0 this is a full first-page load
                            // with start 0 and count 6.
                            getMallDisplayData(pageNum);
                        }
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });

        } else {
            // No request is made for an empty keyword.
            if (!StringUtils.isEmpty(keyword)) {
                LoadingDialog.showDialogForLoading(mActivity);
                getMallDisplayData(pageNum);
            }
        }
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
                    // A single item sets the adapter status to 2, which blocks paging below.
                    if (linearLayoutManager.getItemCount() == 1) {
                        if (searchRecycleSwipeAdapter != null) {
                            searchRecycleSwipeAdapter.updateLoadStatus(2);
                        }
                    } else {
                        if (mLastVisibleItem == (linearLayoutManager.getItemCount() - 1)) {
                            if (searchRecycleSwipeAdapter != null) {
                                // The adapter status is the only guard here, so each stop at the
                                // bottom while it is not 2 schedules its own delayed request and
                                // raises pageNum.
                                if (searchRecycleSwipeAdapter.getmStatus() != 2) {
                                    searchRecycleSwipeAdapter.updateLoadStatus(0);

                                    // After 500 ms pageNum goes up, e.g. from 0 to 1, and the
                                    // request asks for start 6, count 6.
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
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * 网络请求 获取搜索结果的商品数据
     *
     * @param num If 0 从头加载（首次或刷新） If others 为上拉加载
     */
    public void getMallDisplayData(final int num) {

        try {
            // UTF-8 support is required of every Java platform, so the catch is not reached in
            // practice.
            goodsMap.put("search", URLEncoder.encode(keyword, "utf-8"));
            goodsMap.put("sid", "123");
            goodsMap.put("sortField", "3");
            goodsMap.put("sortWay", "0");
            goodsMap.put("start", String.valueOf(num));
            if (num == 0) {
                // A full reload covers every loaded page at once: with pageNum 1 the count is 6 *
                // 2 = 12 from start 0.
                goodsMap.put("count", String.valueOf(pageCount * (pageNum + 1)));
            } else {
                if (num > 0) {
                    // A scroll load fetches exactly one page.
                    goodsMap.put("count", String.valueOf(pageCount));
                }
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The joined parameters are both sent and signed, so any parameter set after this line
        // would not be covered by the sign.
        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(goodsMap));
        goods_url = AppConfig.USER_SEARCHRESULT + linkString + "&sign=" + GetSign.get(linkString);
        ELogUtil.eLog_info(goods_url);

        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        // num is captured by both callbacks to tell a full reload from a scroll load.
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, goods_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);

                try {

                    searchResultBean2 = mGson.fromJson(response, SearchResultBean2.class);
                    // An empty page sets status 2 and stops paging; existing rows stay, even on a
                    // full reload.
                    if (searchResultBean2.getResults().size() <= 0) {
                        searchRecycleSwipeAdapter.setmStatus(2);
                    } else {
                        if (num == 0) {
                            resultsBeanList.clear();
                            resultsBeanList.addAll(mGson.fromJson(response, SearchResultBean2.class).getResults());
                            // Setting status 1 after a full reload lifts a 2 left by an earlier
                            // empty page, so scrolling can page again after a refresh.
                            searchRecycleSwipeAdapter.setmStatus(1);
                        } else {
                            if (num > 0) {
                                resultsBeanList.addAll(mGson.fromJson(response, SearchResultBean2.class).getResults());
                            }
                        }
                        // A non-empty page hides the tip and brings back the list hidden while
                        // offline.
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        mall_display_swipe.setVisibility(View.VISIBLE);
                    }
                    searchRecycleSwipeAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // This runs after success and parse failure alike, so the dialog and the
                    // refresh spinner are always closed.
                    LoadingDialog.cancelDialogForLoading();
                    closeRefresh();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (num > 0) {
                    // Rolling back pageNum makes the next load at the bottom request the same
                    // offset again.
                    pageNum--;
                }
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        hbBolly.addToRequestQueue(sq);
    }


    /**
     * 延迟关闭刷新
     */
    public void closeRefresh() {
        // The spinner stops after 2000 ms; the field is checked because unbind sets it to null.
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
        // The refresh reloads from start 0 with a count covering all pages loaded so far.
        getMallDisplayData(0);
    }
}
