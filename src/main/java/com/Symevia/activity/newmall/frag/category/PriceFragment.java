/*
 * Shows a two-column grid of category items fetched page by page, asking the server for sortField
 * "2" with sortWay "1". initView creates the list, adapter and grid. initData sends the first
 * request if a network is present and the host activity has a title id. initEvent adds
 * pull-to-refresh and a scroll listener that asks for the next page once the last item is visible.
 * Every load runs through getMallDisplayData, which signs the query, queues it on the shared
 * Volley queue and, on reply, replaces or extends the shared list before notifying the adapter.
 * pageNum and isLoadingMore link the scroll listener to the reply callbacks, so load-more requests
 * never overlap and a failed one is rolled back.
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
import com.android.volley.Request;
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

/**
 * 功能描述：价格页面
 */

public class PriceFragment extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mall_display_recycle)
    RecyclerView mall_display_recycle;
    @BindView(R.id.mall_display_swipe)
    SwipeRefreshLayout mall_display_swipe;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;
    /**
     * Cast from the host in initView; it provides the filter key, the title id and the base
     * interface URL used by each request.
     */
    private CategoryDispalyAtivity mActivity;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Given to the adapter in initView and changed in place by getMallDisplayData before
     * notifyDataSetChanged.
     */
    private List<CategoryDetailsBean> mallDisplayBeanList;
    private CategoryDisplayRecycleAdapter displayRecycleAdapter;
    private Gson mGson;
    /**
     * Reused for every request; each call overwrites its keys, and the query string and signature
     * are then built from the whole map.
     */
    private Map<String, String> goodsMap;
    /**
     * Highest page requested so far, less a load-more that failed. Only load-more increments it,
     * and a pull refresh never resets it.
     */
    private int pageNum = 1;
    /**
     * True from the moment a load-more is scheduled until its reply or error arrives, which blocks
     * any further load-more in the meantime.
     */
    private boolean isLoadingMore = false;
    /**
     * Page size for load-more; a refresh multiplies it by pageNum.
     */
    private int pageCount = 6;
    private String goods_url;
    private int mLastVisibleItem = 0;

    //关闭
    public void closeRefresh() {
        // Stops the spinner after 2000 ms. The view may have been set to null by unbind before
        // then, hence the check.
        mall_display_swipe.postDelayed(new Runnable() {
            public void run() {
                if (mall_display_swipe != null) {
                    mall_display_swipe.setRefreshing(false);
                }
            }
        }, 2000);
    }

    /**
     * 获取列表数据
     */
    public void getMallDisplayData(final int page) {
        goodsMap.put("sid", "123");
        // The activity decides the parameter name as well as its value.
        goodsMap.put(mActivity.getFieldKey(), mActivity.getTitle_id());
        // These two keys alone tell the server to sort this list differently from the popularity
        // list.
        goodsMap.put("sortField", "2");
        goodsMap.put("sortWay", "1");
        goodsMap.put("pageNum", String.valueOf(page));
        // Page 1 is sized to cover all pages loaded so far. For example, with pageNum at 4 after
        // three load-mores, a refresh asks for 6 * 4 = 24 items. Later pages ask for 6.
        if (page == 1) {
            goodsMap.put("pageSize", String.valueOf(pageCount * pageNum));
        } else if (page > 1) {
            goodsMap.put("pageSize", String.valueOf(pageCount));
        }
        // The signature covers exactly the query string sent and is added as the final parameter.
        String content = AlipayCore.createLinkString(AlipayCore.paraFilter(goodsMap));
        goods_url = mActivity.getInterface() + content + "&sign=" + GetSign.get(content);
        Log.d("xbbbnj", goods_url);
        // One of the two listeners below handles each request; both cancel the dialog and schedule
        // closeRefresh.
        StringForRequestNoCache stringRequest = new StringForRequestNoCache(Request.Method.GET, goods_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<CategoryDetailsBean>>() {
                    }.getType();
                    // Parsed anew for each use. A null or empty array means no data; malformed
                    // JSON throws into the catch block.
                    if (mGson.fromJson(response, type) != null && mGson.<List<CategoryDetailsBean>>fromJson(response, type).size() > 0) {
                        // Page 1, used by both the first load and pull refresh, replaces the list;
                        // higher pages append.
                        if (page == 1) {
                            //说明是刷新
                            mallDisplayBeanList.clear();
                            mallDisplayBeanList.addAll(mGson.<Collection<? extends CategoryDetailsBean>>fromJson(response, type));
                        } else if (page > 1) {
                            mallDisplayBeanList.addAll(mGson.<Collection<? extends CategoryDetailsBean>>fromJson(response, type));
                        }
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        mall_display_swipe.setVisibility(View.VISIBLE);
                    } else {
                        // An empty first page swaps the list for the empty tip. An empty later
                        // page sets LOAD_NONE, which stops load-more until onRefresh sets another
                        // status.
                        if (page == 1) {
                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                            mall_display_swipe.setVisibility(View.GONE);
                        } else {
                            // 没有更多数据
                            displayRecycleAdapter.setmStatus(CategoryDisplayRecycleAdapter.LOAD_NONE);
                        }
                    }
                    displayRecycleAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Returns the page number of a failed load-more so that a retry asks for the
                    // same page.
                    if (page > 1) {
                        pageNum--;
                    }
                    XToastUtils.showShort("数据解析失败");
                } finally {
                    // Also runs after a parse failure, so load-more is not left blocked.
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
                // Rolls back exactly as a parse failure does; NetErrorHint supplies the user
                // message.
                if (page > 1) {
                    pageNum--;
                    isLoadingMore = false;
                }
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(stringRequest);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_volume_layout;
    }

    @Override
    public void initData() {
        // With no network, an error tip replaces the list; its reload action tests the network
        // again before loading the current pageNum.
        if (!CommonUtil.isNetworkAvailable(mActivity)) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            mall_display_swipe.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(mActivity)) {
                        // A missing title id ends the reload here, before any dialog or request.
                        if (StringUtils.isEmpty(mActivity.getTitle_id()))return;
                        LoadingDialog.showDialogForLoading(mActivity);
                        getMallDisplayData(pageNum);
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        } else {
            if (StringUtils.isEmpty(mActivity.getTitle_id()))return;
            LoadingDialog.showDialogForLoading(mActivity);
            getMallDisplayData(pageNum);
        }
    }

    @Override
    public void initEvent() {
        mall_display_swipe.setOnRefreshListener(this);
        //添加滑动事件
        mall_display_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checks only when scrolling comes to rest, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastVisibleItem = mGridLayoutManager.findLastVisibleItemPosition();
                    // A grid holding one item never triggers a page request; the adapter is set to
                    // LOAD_NONE instead.
                    if (mGridLayoutManager.getItemCount() == 1) {
                        if (displayRecycleAdapter != null) {
                            displayRecycleAdapter.updateLoadStatus(CategoryDisplayRecycleAdapter.LOAD_NONE);
                        }
                    } else {
                        // Reaching the last adapter position is what starts a load-more.
                        if (mLastVisibleItem == (mGridLayoutManager.getItemCount() - 1)) {
                            if (displayRecycleAdapter != null) {
                                // The flag is raised before the 500 ms delay, so repeated idle
                                // events during the wait send nothing extra.
                                if (displayRecycleAdapter.getmStatus() == CategoryDisplayRecycleAdapter.LOAD_NONE || isLoadingMore) {
                                    return;
                                }
                                isLoadingMore = true;
                                displayRecycleAdapter.updateLoadStatus(CategoryDisplayRecycleAdapter.LOAD_MORE);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Advanced only when the request goes out; the error path
                                        // and the parse-failure path both undo it.
                                        pageNum++;
                                        getMallDisplayData(pageNum);
                                    }
                                }, 500);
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

    @Override
    public void initView(View view) {
        // The scroll listener, getMallDisplayData and onRefresh need the objects built here, so
        // this has to run first.
        mActivity = (CategoryDispalyAtivity) getActivity();
        mall_display_swipe.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2, R.color.refresh_progress_1);
        mGson = new Gson();
        goodsMap = new HashMap<>();
        mallDisplayBeanList = new ArrayList<>();
        mGridLayoutManager = new GridLayoutManager(MyApplication.sContext, 2);
        displayRecycleAdapter = new CategoryDisplayRecycleAdapter(mActivity, mallDisplayBeanList);
        mall_display_recycle.setAdapter(displayRecycleAdapter);
        mall_display_recycle.setLayoutManager(mGridLayoutManager);
        // The last position fills the whole row. With 5 items, positions 0 to 3 form two rows of
        // two and position 4 spans both columns.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == (mGridLayoutManager.getItemCount() - 1)) {
                    return mGridLayoutManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });
    }

    /**
     * 刷新列表
     */
    @Override
    public void onRefresh() {
        // Clearing LOAD_NONE re-enables load-more. pageNum is kept, so the reload of page 1 is
        // sized to cover everything already listed.
        displayRecycleAdapter.setmStatus(CategoryDisplayRecycleAdapter.LOAD_PULL_TO);
        getMallDisplayData(1);
    }
}
