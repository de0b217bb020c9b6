/*
 * Lists the goods of one section in a two-column grid, with pull-to-refresh and load-more on
 * scroll. The section id comes from the host activity. initView sets up the adapter over
 * mallDisplayBeanList, initData loads page 1, and initEvent registers the refresh and scroll
 * listeners. getMallDisplayData builds a signed URL from goodsMap, then replaces the list for page
 * 1 or appends for later pages. pageNum, isLoadingMore and the adapter status together allow only
 * one load-more at a time, and stop paging once a page comes back empty.
 */
package com.Symevia.newmall.frag;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.GetSign;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newmall.activity.MallDispalyAtivity;
import com.Symevia.newmall.adapter.DisplayRecycleAdapter;
import com.Symevia.newmall.bean.MallDisplayBean;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.base.NewBaseFragment;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.LoadingDialog;
import com.Symevia.newteam.utils.StringUtils;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述 商城模块--(专区展示 Frag)
 */

public class PopularityFragment extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mall_display_recycle)
    RecyclerView mall_display_recycle;
    @BindView(R.id.mall_display_swipe)
    SwipeRefreshLayout mall_display_swipe;

    private GridLayoutManager mGridLayoutManager;
    private DisplayRecycleAdapter displayRecycleAdapter;

    private String goods_url;//请求地址
    /**
     * Reused for every request; each call overwrites the same keys before signing.
     */
    private Map<String ,String> goodsMap;
    private List<MallDisplayBean> mallDisplayBeanList;
    private Gson mGson;
    /**
     * Cast in initView, so the fragment must be attached to a MallDispalyAtivity, which supplies
     * the title id.
     */
    private MallDispalyAtivity mActivity;

    /**
     * Highest page loaded so far. It is raised before each load-more and lowered again if that
     * request fails.
     */
    private int pageNum = 1;
    /**
     * Items per page for load-more requests.
     */
    private int pageCount = 6;
    private int lastVisibleItem = 0;
    /**
     * Set when a load-more is scheduled and cleared when that request ends. This stops further
     * idle events at the bottom from queuing duplicates.
     */
    private boolean isLoadingMore = false;

    @Override
    protected int setLayout() {
        return R.layout.frag_volume_layout;
    }

    @Override
    public void initView(View view) {
        // Throws ClassCastException if the host is any other activity type.
        mActivity = (MallDispalyAtivity) getActivity();

        //设置主题颜色
        mall_display_swipe.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,
                R.color.refresh_progress_1);
        mGson = new Gson();
        goodsMap = new HashMap<>();//参数
        mallDisplayBeanList = new ArrayList<>();//数据源
        mGridLayoutManager = new GridLayoutManager(MyApplication.sContext, 2);
        displayRecycleAdapter = new DisplayRecycleAdapter(mActivity, mallDisplayBeanList);
        mall_display_recycle.setAdapter(displayRecycleAdapter);
        mall_display_recycle.setLayoutManager(mGridLayoutManager);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The last position fills the full row and every other item takes one column. With
                // 7 items, positions 0 to 5 fill three rows and position 6 spans both columns.
                return position == mGridLayoutManager.getItemCount() - 1 ? mGridLayoutManager.getSpanCount() : 1;
            }
        });
    }

    @Override
    public void initData() {
        // Without a title id no request is sent and the list stays empty.
        if(!StringUtils.isEmpty(mActivity.getTitle_id())){
            LoadingDialog.showDialogForLoading(mActivity);
            getMallDisplayData(pageNum);
        }
    }

    @Override
    public void initEvent() {
        mall_display_swipe.setOnRefreshListener(this);
        /**
         * 给mall_display_recycle添加滚动的事件
         */
        mall_display_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked only once scrolling stops, not on each scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lastVisibleItem = mGridLayoutManager.findLastVisibleItemPosition();
                    // A count of one means only the last, full-row item exists, so status 2 is set
                    // without sending a request.
                    if (mGridLayoutManager.getItemCount() == 1) {
                        if (displayRecycleAdapter != null) {
                            displayRecycleAdapter.updateLoadStatus(2);//底部显示没有更多数据
                        }
                    } else if (lastVisibleItem == mGridLayoutManager.getItemCount() - 1) {//已经滚到底部
                        // Status 2 means no more data. Together with isLoadingMore, this allows
                        // only one pending load-more.
                        if (displayRecycleAdapter != null && displayRecycleAdapter.getmStatus() != 2 && !isLoadingMore) {
                            isLoadingMore = true;
                            displayRecycleAdapter.updateLoadStatus(0);
                            //设置延迟加载，可以显示底部正在加载loadMore的状态
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    pageNum++;
                                    getMallDisplayData(pageNum);
                                }
                            }, 500);
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取商品数据
     */
    public void getMallDisplayData(final int num) {
        //公共参数获取
        goodsMap.put("sid","123");
        goodsMap.put("TitleId",mActivity.getTitle_id());
        goodsMap.put("sortField","1");
        goodsMap.put("pageNum",String.valueOf(num));
        //第一页时一次取回已加载的全部页数
        if (num == 1){
            // Page 1 asks for every page loaded so far in one request, so a refresh keeps the list
            // length. After three pages pageNum is 3, and since onRefresh does not reset it, the
            // refresh asks for 3 × 6 = 18 items.
            goodsMap.put("pageSize",String.valueOf(pageCount*pageNum));
        }else if (num >1) {
            goodsMap.put("pageSize",String.valueOf(pageCount));
        }
        String s = AlipayCore.createLinkString(AlipayCore.paraFilter(goodsMap));
        // The signature covers the same query string that is appended to the base URL.
        goods_url = AppConfig.ESORE_APP_GETMORESHOP + s + "&sign=" +  GetSign.get(s);
        Log.d("xbbbnj", goods_url);


        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, goods_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<MallDisplayBean>>() {}.getType();
                    // The body is parsed again at each use below. A null or empty result sets
                    // status 2 and leaves the list unchanged.
                    if (mGson.<List<MallDisplayBean>>fromJson(response, type) != null && mGson.<List<MallDisplayBean>>fromJson(response, type).size() > 0) {
                        switch (num) {
                            case 1:
                                mallDisplayBeanList.clear();
                                mallDisplayBeanList.addAll(mGson.<List<MallDisplayBean>>fromJson(response, type));
                                break;
                            // num 0 falls to default, where the num > 1 check skips it, so it
                            // neither clears nor appends.
                            case 0:
                            default:
                                if (num > 1) {
                                    mallDisplayBeanList.addAll(mGson.<List<MallDisplayBean>>fromJson(response, type));
                                }
                                break;
                        }
                    } else {
                        displayRecycleAdapter.setmStatus(2);//底部显示没有更多数据
                    }
                    // Runs on both branches, so a change to status 2 is redrawn as well.
                    displayRecycleAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure is reported like a network error; pageNum is not lowered on
                    // this path.
                    NetErrorHint.showNetError(MyApplication.sContext, new VolleyError(e));
                } finally {
                    // Only load-more requests set the flag; page 1 requests from refresh or
                    // initData leave it alone.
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
                if (num > 1) {
                    isLoadingMore = false;
                    // Undoes the increment made before the request, so the next scroll to the
                    // bottom asks for the same page again.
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
     * 延迟关闭下拉刷新
     */
    public void closeRefresh() {
        // The 2000 ms delay can outlast the view binding, which nulls mall_display_swipe, hence
        // the null checks.
        if (mall_display_swipe == null) {
            return;
        }
        mall_display_swipe.postDelayed((new Runnable() {
            @Override
            public void run() {
                if (mall_display_swipe != null) {
                    mall_display_swipe.setRefreshing(false);
                }
            }
        }), 2000);//用一定的延迟来控制刷新的圈圈消失时间
    }

    @Override
    public void onRefresh() {
        // Reloads from page 1, replacing the list with pageNum pages' worth of items.
        getMallDisplayData(1);
    }
}
