/*
 * Shows category items in a two-column grid, fetched by signed GET requests with sortField "3",
 * with pull-to-refresh and a load-more when the grid is scrolled to its end. initView must run
 * before the other methods, since it casts the host activity and creates the Gson, parameter map,
 * list and adapter they all use. initData makes the first request and initEvent wires the refresh
 * and scroll listeners. Every path ends in getMallDisplayData, whose callbacks fill the shared
 * list and adjust pageNum and isLoadingMore. A refresh asks for page 1 sized to cover every page
 * loaded so far, so the grid is rebuilt in one request.
 */
package com.Symevia.activity.newmall.frag.category;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.GetSign;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.activity.CategoryDispalyAtivity;
import com.Symevia.activity.newmall.adapter.CategoryDisplayRecycleAdapter;
import com.Symevia.activity.newmall.bean.CategoryDetailsBean;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.base.NewBaseFragment;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.view.CommonUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VolumeFragment extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * 二级页面的内容
     */

    @BindView(R.id.mall_display_recycle)
    RecyclerView mall_display_recycle;//列表
    @BindView(R.id.mall_display_swipe)
    SwipeRefreshLayout mall_display_swipe;//下拉刷新控件
    /**
     * Highest page loaded so far, less a load-more that failed; a page-1 request sizes itself from it.
     */
    private int pageNum = 1;//起始分页
    /**
     * True from the moment a load-more is triggered until its response or error arrives; while
     * true, the scroll listener will not start another load-more.
     */
    private boolean isLoadingMore = false;
    /**
     * Items per page: a load-more asks for exactly this many, while a page-1 request asks for this
     * times pageNum.
     */
    private int pageCount = 6;//每页请求6条数据，
    private GridLayoutManager mGridLayoutManager;
    /**
     * The adapter is given this same list instance in initView, so the response handler edits it
     * in place and then notifies the adapter.
     */
    private List<CategoryDetailsBean> mallDisplayBeanList;
    private Gson mGson;
    /**
     * Reused for every request: each call overwrites the same keys rather than starting from an
     * empty map.
     */
    private Map<String, String> goodsMap;
    private int mLastVisibleItem = 0;
    /**
     * Holds the URL of the most recent request, sign included.
     */
    private String goods_url;
    /**
     * Host activity; it supplies the base URL, the parameter name for the category filter and the
     * title id used as its value.
     */
    private CategoryDispalyAtivity mActivity;
    private CategoryDisplayRecycleAdapter displayRecycleAdapter;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;


    /**
     * 延时关闭下拉刷新效果
     */
    public void closeRefresh() {
        // Each call posts its own two-second task, so the spinner closes two seconds after a
        // response or error. The null check covers the field being cleared by unbind before the
        // task runs.
        mall_display_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mall_display_swipe != null)
                    mall_display_swipe.setRefreshing(false);
            }
        }, 2000);//两秒后关闭刷新效果

    }


    /**
     * 获取二级页面数据
     *
     * @param page
     */
    public void getMallDisplayData(final int page) {
        goodsMap.put("sid", "123");
        // The parameter name is chosen by the host activity and its value is the activity's title
        // id.
        goodsMap.put(mActivity.getFieldKey(), mActivity.getTitle_id());
        // Sort field and direction are fixed for this fragment; only pageNum and pageSize change
        // between calls.
        goodsMap.put("sortField", "3");
        goodsMap.put("sortWay", "0");
        goodsMap.put("pageNum", String.valueOf(page));
        if (page == 1) {  //第一页加载已翻过的所有页的数据
            // Example: after two load-mores pageNum is 3, so a refresh sends pageNum 1 with
            // pageSize 18 and replaces the list with all items shown so far.
            goodsMap.put("pageSize", String.valueOf(pageCount * pageNum));
        } else if (page > 1) {//加载更多则显示6条数据。
            goodsMap.put("pageSize", String.valueOf(pageCount));
        }
        // The same joined parameter string is signed and used as the query, so the sign covers
        // exactly what is sent; the sign is appended after it.
        String preStr = AlipayCore.createLinkString(AlipayCore.paraFilter(goodsMap));
        String mySign = GetSign.get(preStr);
        goods_url = mActivity.getInterface() + preStr + "&sign=" + mySign;
        Log.d("xbbbnj", goods_url);

        // The request runs asynchronously. Both listeners capture page, so they can tell a refresh
        // or first load (page 1) from a load-more.
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(StringForRequestNoCache.Method.GET, goods_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);

                try {         //对二级界面加载的数据进行解析。
                    Type paramsType = new TypeToken<List<CategoryDetailsBean>>() {
                    }.getType();
                    // Gson reads the body as a JSON array of CategoryDetailsBean. A null or empty
                    // result counts as no data, and malformed JSON throws into the catch below.
                    if (mGson.fromJson(response, paramsType) != null && ((Collection) mGson.fromJson(response, paramsType)).size() > 0) {
                        // Page 1 replaces the list so a refresh never duplicates items; later
                        // pages are appended after those already shown.
                        if (page == 1) {
                            mallDisplayBeanList.clear();
                            mallDisplayBeanList.addAll(mGson.fromJson(response, paramsType));
                        } else {  //加载更多
                            if (page > 1) mallDisplayBeanList.addAll(mGson.fromJson(response, paramsType));
                        }
                        // Data arrived, so the tip is cleared and the grid shown again; this also
                        // undoes the hidden state set by initData with no network or by an empty
                        // first page.
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        mall_display_swipe.setVisibility(View.VISIBLE);
                    } else {
                        // An empty first page shows the empty state. An empty later page sets
                        // LOAD_NONE, which the scroll listener checks to stop asking for more
                        // until onRefresh changes the status.
                        if (page == 1) {
                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                            mall_display_swipe.setVisibility(View.GONE);
                        } else {
                            displayRecycleAdapter.setmStatus(CategoryDisplayRecycleAdapter.LOAD_NONE); //当请求数据结果为空时
                        }
                    }
                    // Runs after every parsed branch, empty ones included, so the footer shows any
                    // new status.
                    displayRecycleAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    // On a parse error the list keeps its previous contents.
                    e.printStackTrace();
                    // Only a load-more rolls pageNum back, so the same page is asked for again on
                    // the next scroll to the end.
                    if (page > 1) {
                        pageNum--;
                    }
                    XToastUtils.showShort("数据解析失败");
                } finally {
                    // A page-1 request never sets isLoadingMore, so only load-mores clear it;
                    // whatever the outcome, the dialog is dismissed and the spinner scheduled to
                    // close.
                    if (page > 1) {
                        isLoadingMore = false;
                    }
                    LoadingDialog.cancelDialogForLoading();
                    closeRefresh();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same rollback as after a parse failure: the failed page is requested again, and
                // a new scroll to the end may start it.
                if (page > 1) {
                    pageNum--;
                    isLoadingMore = false;
                }
                // Network errors leave the list unchanged.
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
                NetErrorHint.showNetError(MyApplication.sContext, error);

            }
        }));
    }

    @Override
    protected int getLayoutId() {
        // The same layout as PriceFragmentLow, which holds the three bound view ids.
        return R.layout.frag_volume_layout;
    }

    @Override
    public void initData() {
        // With no network the grid is hidden behind the error tip, and the tip's reload action
        // retries the same request once a network is available.
        if (!CommonUtil.isNetworkAvailable(mActivity)) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            mall_display_swipe.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(mActivity)) {
                        // With no title id there is nothing to request, so no dialog is shown and
                        // no request is made.
                        if (StringUtils.isEmpty(mActivity.getTitle_id())) return;
                        LoadingDialog.showDialogForLoading(mActivity);
                        // Asks for pageNum, which is still 1 unless load-mores have advanced it.
                        getMallDisplayData(pageNum);

                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        } else {
            if (StringUtils.isEmpty(mActivity.getTitle_id())) return;
            LoadingDialog.showDialogForLoading(mActivity);
            getMallDisplayData(pageNum);
        }
    }

    @Override
    public void initEvent() {
        // Pull-to-refresh calls onRefresh on this fragment.
        mall_display_swipe.setOnRefreshListener(this);

        mall_display_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked only when scrolling stops, so a fling past the end leads to at most one
                // check.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastVisibleItem = mGridLayoutManager.findLastVisibleItemPosition();
                    // With a single item in the grid, the footer status becomes LOAD_NONE and no
                    // page is requested.
                    if (mGridLayoutManager.getItemCount() == 1) {
                        if (displayRecycleAdapter != null) {
                            displayRecycleAdapter.updateLoadStatus(CategoryDisplayRecycleAdapter.LOAD_NONE); //当请求数据结果为空时
                        }
                        return;
                    }
                    // Load-more starts only when the last position is visible, the adapter status
                    // is not LOAD_NONE and no load is in flight.
                    if ((mLastVisibleItem == (mGridLayoutManager.getItemCount() - 1)) && displayRecycleAdapter != null
                            && displayRecycleAdapter.getmStatus() != CategoryDisplayRecycleAdapter.LOAD_NONE && !isLoadingMore) {
                        // Set at once, before the 500 ms delay, so another idle event during the
                        // delay cannot queue a second task.
                        isLoadingMore = true;
                        displayRecycleAdapter.updateLoadStatus(CategoryDisplayRecycleAdapter.LOAD_MORE); //当上拉加载请求数据时

                        // pageNum is advanced inside the delayed task, just before the request,
                        // and is rolled back if that request fails.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pageNum++;
                                getMallDisplayData(pageNum);
                            }
                        }, 500);

                        return;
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
    public void initView(View root) {
        // The cast requires the host to be a CategoryDispalyAtivity; any other host throws a
        // ClassCastException here.
        mActivity = (CategoryDispalyAtivity) getActivity();
        mall_display_swipe.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,
                R.color.refresh_progress_1);//设置刷新颜色
        mGson = new Gson();
        goodsMap = new HashMap<>();
        mallDisplayBeanList = new ArrayList<>();
        // Two columns; with the span lookup below, each item takes one column except the last
        // position, which takes both.
        mGridLayoutManager = new GridLayoutManager(MyApplication.sContext, 2);//设置recycle为2列展示
        displayRecycleAdapter = new CategoryDisplayRecycleAdapter(mActivity, mallDisplayBeanList);
        mall_display_recycle.setAdapter(displayRecycleAdapter);
        mall_display_recycle.setLayoutManager(mGridLayoutManager);
        //显示底部view时，占用整行显示
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: with 7 items, positions 0 to 5 get span 1 and position 6 gets span 2,
                // so it fills its own row.
                return position == mGridLayoutManager.getItemCount() - 1 ? mGridLayoutManager.getSpanCount() : 1;
            }
        });

    }

    @Override
    public void onRefresh() {
        // LOAD_PULL_TO replaces any LOAD_NONE left by an empty page, so load-more works again
        // after the refresh.
        displayRecycleAdapter.setmStatus(CategoryDisplayRecycleAdapter.LOAD_PULL_TO);
        // pageNum is not reset, so this page-1 request is sized to cover every page loaded so far.
        getMallDisplayData(1);

    }





}
