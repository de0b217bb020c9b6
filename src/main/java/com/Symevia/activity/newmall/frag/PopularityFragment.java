/*
 * Shows a two-column grid of mall items for the host activity's title id, sorted with sortField 1
 * and no sortWay key, and pages through them with signed GET requests. initView builds the map,
 * list, adapter and grid manager that initData, the scroll listener and onRefresh all use, so it
 * has to run first. Every load goes through getMallDisplayData: the first load, a pull-to-refresh
 * (always page 1) and a next page. Its response callbacks change the shared list, the adapter's
 * load status, pageNum and mLoadingMore. The scroll listener starts the next page when the last
 * position comes into view.
 */
package com.Symevia.activity.newmall.frag;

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
import com.Symevia.activity.newmall.activity.MallDispalyAtivity;
import com.Symevia.activity.newmall.adapter.DisplayRecycleAdapter;
import com.Symevia.activity.newmall.bean.MallDisplayBean;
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
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopularityFragment extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mall_display_recycle)
    RecyclerView mall_display_recycle;
    @BindView(R.id.mall_display_swipe)
    SwipeRefreshLayout mall_display_swipe;
    /**
     * pageNum is not reset by a pull-to-refresh, so it also records how many pages are currently
     * loaded.
     */
    private int pageNum = 1, pageCount = 6, mLastVisibleItem = 0;
    /**
     * Reused for every request: each call overwrites the same keys instead of building a new map,
     * so a key set earlier stays until it is written again.
     */
    private Map<String, String> goodsMap;
    private String goods_url;
    private Gson mGson;
    private GridLayoutManager mGridLayoutManager;
    private DisplayRecycleAdapter displayRecycleAdapter;
    /**
     * This is the same list instance the adapter was built with, so responses change it in place
     * and then call notifyDataSetChanged.
     */
    private List<MallDisplayBean> mallDisplayBeanList;
    private MallDispalyAtivity mActivity;
    /**
     * True from when the scroll listener schedules a next-page request until that request's
     * response or error arrives, so a second concurrent next-page load is blocked. Page-1 loads
     * never set or clear it.
     */
    private boolean mLoadingMore;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_volume_layout;
    }


    /**
     * Hides the refresh spinner 2000 ms later. The field is checked again inside the runnable
     * because unbind can set it to null during the wait.
     */
    public void closeRefresh() {
        if (mall_display_swipe == null) return;
        mall_display_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mall_display_swipe!=null)
                mall_display_swipe.setRefreshing(false);
            }
        }, 2000);
    }

    //根据页数获取数据
    public void getMallDisplayData(final int pageIndex) {
        // Builds the query for pageIndex. sid, TitleId and sortField are rewritten on every call.
        goodsMap.put("sid", "123");
        goodsMap.put("TitleId", mActivity.getTitle_id());
        goodsMap.put("sortField", "1");
        goodsMap.put("pageNum", String.valueOf(pageIndex));
        //默认展示数量
        if (pageIndex == 1) {
            // Page 1 asks for pageCount times pageNum items in one page, so a refresh after
            // scrolling brings back everything already loaded. For example, with pageNum 3 it
            // sends pageSize 18.
            goodsMap.put("pageSize", String.valueOf(pageCount * pageNum));
        } else if (pageIndex > 1) {
            // Later pages ask for the plain page size of 6.
            goodsMap.put("pageSize", String.valueOf(pageCount));
        }
        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(goodsMap));
        // The sign parameter is computed from the same query string that comes before it in the
        // URL.
        goods_url = AppConfig.ESORE_APP_GETMORESHOP + linkString + "&sign=" + GetSign.get(linkString);
        Log.d("xbbbnj", goods_url);
        StringForRequestNoCache mStringRequest = new StringForRequestNoCache(Request.Method.GET, goods_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        ELogUtil.elog_error("数据为：" + s);
                        try {
                            Type type = new TypeToken<List<MallDisplayBean>>() {
                            }.getType();
                            // Gson returns null for an empty body or a JSON null, and throws on
                            // malformed JSON, which goes to the catch block. Each fromJson call
                            // parses the body again from the start.
                            if (mGson.fromJson(s, type) != null && mGson.<List<MallDisplayBean>>fromJson(s, type).size() > 0) {
                                // Page 1 replaces the list so a refresh doesn't duplicate items;
                                // later pages append to it.
                                if (pageIndex == 1) {
                                    mallDisplayBeanList.clear();
                                    mallDisplayBeanList.addAll(mGson.<List<MallDisplayBean>>fromJson(s, type));
                                } else if (pageIndex > 1) {
                                    mallDisplayBeanList.addAll(mGson.<List<MallDisplayBean>>fromJson(s, type));
                                }
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                                mall_display_swipe.setVisibility(View.VISIBLE);
                            } else {
                                // An empty page 1 shows the empty tip and hides the list. An empty
                                // later page sets LOAD_NONE, after which the scroll listener stops
                                // asking for more until onRefresh sets another status.
                                if (pageIndex == 1) {
                                    frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                                    mall_display_swipe.setVisibility(View.GONE);
                                } else {
                                    displayRecycleAdapter.setmStatus(DisplayRecycleAdapter.LOAD_NONE);
                                }
                            }
                            displayRecycleAdapter.notifyDataSetChanged();

                        } catch (Exception e) {
                            e.printStackTrace();
                            if (pageIndex == 1 && frag_recycle_loadTip != null) {
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
                            } else if (pageIndex > 1) {
                                // Rolls pageNum back so the next scroll to the bottom asks for the
                                // same page again; a failed page 4 leaves pageNum at 3.
                                pageNum = pageIndex - 1;
                                XToastUtils.showShort("数据解析失败");
                            }
                        } finally {
                            // Only next-page loads set the flag, so only they clear it. The dialog
                            // and spinner are closed on every outcome.
                            if (pageIndex > 1) mLoadingMore = false;
                            LoadingDialog.cancelDialogForLoading();
                            closeRefresh();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Same rollback as a parse failure, so the failed page is requested again
                        // on the next scroll to the end.
                        if (pageIndex > 1) {
                            pageNum = pageIndex - 1;
                            mLoadingMore = false;
                        }
                        LoadingDialog.cancelDialogForLoading();
                        closeRefresh();
                        NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                    }
                }
        );
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(mStringRequest);
    }

    @Override
    public void initData() {
        // Without a network, shows the error tip and registers a reload handler that checks the
        // network and title id again before loading pageNum.
        if (!CommonUtil.isNetworkAvailable(mActivity)) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            mall_display_swipe.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(mActivity)) {
                        if (StringUtils.isEmpty(mActivity.getTitle_id())) {
                            return;
                        }
                        LoadingDialog.showDialogForLoading(mActivity);
                        getMallDisplayData(pageNum);
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        } else {
            // With no title id, neither the request nor the loading dialog starts.
            if (StringUtils.isEmpty(mActivity.getTitle_id())) {
                return;
            }
            LoadingDialog.showDialogForLoading(mActivity);
            getMallDisplayData(pageNum);
        }
    }

    @Override
    public void initEvent() {
        mall_display_swipe.setOnRefreshListener(this);
        //监听滚动
        mall_display_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checks only when scrolling stops, so one fling leads to at most one check.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastVisibleItem = mGridLayoutManager.findLastVisibleItemPosition();
                    // With an item count of one, sets LOAD_NONE and skips the load-more check.
                    if (mGridLayoutManager.getItemCount() == 1) {
                        if (displayRecycleAdapter != null)
                            displayRecycleAdapter.updateLoadStatus(DisplayRecycleAdapter.LOAD_NONE);//隐藏加载更多
                        return;
                    }
                    // Loads more only when the last adapter position is the last visible one.
                    if (mLastVisibleItem == mGridLayoutManager.getItemCount() - 1 && displayRecycleAdapter != null) {
                        //加载更多
                        if (displayRecycleAdapter.getmStatus() == DisplayRecycleAdapter.LOAD_NONE || mLoadingMore) {
                            // LOAD_NONE means a later page came back empty, and mLoadingMore means
                            // a request is still pending; either one stops a new request.
                            return;
                        }
                        // The flag is set before the 500 ms delay, so scroll stops during the wait
                        // can't schedule a second load. pageNum is increased only when the
                        // runnable runs.
                        mLoadingMore = true;
                        displayRecycleAdapter.updateLoadStatus(DisplayRecycleAdapter.LOAD_MORE);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                pageNum++;
                                getMallDisplayData(pageNum);
                            }
                        }, 500);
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
        //设置下拉样式
        mActivity = (MallDispalyAtivity) getActivity();
        mall_display_swipe.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,
                R.color.refresh_progress_1);
        mGson = new Gson();
        goodsMap = new HashMap<>();
        mallDisplayBeanList = new ArrayList<>();
        mGridLayoutManager = new GridLayoutManager(MyApplication.sContext, 2);
        // The adapter receives mallDisplayBeanList itself, which is why responses update that list
        // instead of replacing the field.
        displayRecycleAdapter = new DisplayRecycleAdapter(mActivity, mallDisplayBeanList);
        mall_display_recycle.setAdapter(displayRecycleAdapter);
        mall_display_recycle.setLayoutManager(mGridLayoutManager);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The last position spans both columns and every other position takes one. With 7
                // items, positions 0–5 fill three rows and position 6 gets a full row.
                return (position == mGridLayoutManager.getItemCount() - 1) ? mGridLayoutManager.getSpanCount() : 1;
            }
        });
    }

    @Override
    public void onRefresh() {
        //下拉刷新
        displayRecycleAdapter.setmStatus(DisplayRecycleAdapter.LOAD_PULL_TO);
        // LOAD_PULL_TO replaces any LOAD_NONE left by an empty page, so load-more works again
        // after a refresh. Page 1 then reloads pageCount times pageNum items.
        getMallDisplayData(1);
    }

}
