/*
 * Shows a two-column grid of mall items, fetched page by page from a signed GET request sorted
 * with sortField 3 and sortWay 1. The adapter shares mallDisplayBeanList with the response
 * handler, which clears it for page 1 and appends later pages before calling notifyDataSetChanged.
 * When scrolling stops on the last position, the next page is scheduled 500 ms later, and mLoading
 * keeps it to one scroll load at a time. An empty page sets adapter status 2 to stop loading,
 * while a pull-to-refresh sets status 0 and reloads page 1.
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
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VolumeFragmentLow extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mall_display_recycle)
    RecyclerView mall_display_recycle;
    @BindView(R.id.mall_display_swipe)
    SwipeRefreshLayout mall_display_swipe;
    private MallDispalyAtivity mActivity;
    private DisplayRecycleAdapter displayRecycleAdapter;
    private List<MallDisplayBean> mallDisplayBeanList;
    private GridLayoutManager mGridLayoutManager;
    private Gson mGson;
    private Map<String, String> goodsMap;
    private String goods_url;
    private int mLastVisibleItem = 0;
    /**
     * Highest page requested so far. It is raised before each scroll load and lowered if that load
     * fails.
     */
    private int pageNum = 1;
    /**
     * Items per page, and also the multiplier for pageNum when page 1 is requested.
     */
    private int pageCount = 6;
    /**
     * True from the moment a scroll load is scheduled until its response or error arrives.
     * Refreshes neither set nor clear it.
     */
    private boolean mLoading = false;

    @Override
    protected int setLayout() {
        return R.layout.frag_volume_layout;
    }


    @Override
    public void initView(View layout) {
        mActivity = (MallDispalyAtivity) getActivity();
        mall_display_swipe.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,
                R.color.refresh_progress_1);
        mGson = new Gson();
        goodsMap = new HashMap<>();
        mallDisplayBeanList = new ArrayList<>();
        mGridLayoutManager = new GridLayoutManager(MyApplication.sContext, 2);
        displayRecycleAdapter = new DisplayRecycleAdapter(mActivity, mallDisplayBeanList);
        mall_display_recycle.setAdapter(displayRecycleAdapter);
        mall_display_recycle.setLayoutManager(mGridLayoutManager);
        // The last adapter position spans both columns. With 7 positions, position 6 gets span 2
        // and positions 0 to 5 get span 1.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (position == mGridLayoutManager.getItemCount() - 1) ? mGridLayoutManager.getSpanCount() : 1;
            }
        });
    }

    @Override
    public void initData() {
        // Without a title id there is no request and no dialog, since the id is sent as TitleId.
        if (!StringUtils.isEmpty(mActivity.getTitle_id())) {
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
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastVisibleItem = mGridLayoutManager.findLastVisibleItemPosition();
                    // Only the last position exists, which means there are no items, so loading is
                    // marked finished with status 2.
                    if (mGridLayoutManager.getItemCount() == 1) {
                        if (displayRecycleAdapter != null) {
                            displayRecycleAdapter.updateLoadStatus(2);
                        }
                    } else if (mLastVisibleItem == (mGridLayoutManager.getItemCount() - 1)) {
                        if (displayRecycleAdapter != null) {
                            // Both checks must pass. Status 2 means a page came back empty, and
                            // mLoading means a scroll load is already scheduled or in flight.
                            if (displayRecycleAdapter.getmStatus() != 2 && !mLoading) {
                                // Set before the 500 ms delay, so further idle events at the
                                // bottom during the wait or the request do not queue another page.
                                mLoading = true;
                                displayRecycleAdapter.updateLoadStatus(0);
                                //停留0.5秒
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Raised before the request; the error handler lowers it
                                        // so the same page is retried.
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

    public void getMallDisplayData(final int num) {
        // goodsMap is reused, so every key is rewritten on each call. A num below 1 would leave
        // the previous pageSize in place.
        goodsMap.put("sid", "123");
        goodsMap.put("TitleId", mActivity.getTitle_id());
        goodsMap.put("sortField", "3");
        goodsMap.put("sortWay", "1");
        // Page 1 asks for pageCount * pageNum items. With pageNum 4, a refresh fetches page 1 with
        // pageSize 24, replacing all four loaded pages; pages above 1 ask for 6.
        goodsMap.put("pageNum", String.valueOf(num));
        if (num == 1)
            goodsMap.put("pageSize", String.valueOf(pageCount * pageNum));
        else if (num > 1)
            goodsMap.put("pageSize", String.valueOf(pageCount));
        // The signed string and the sent query are the same paramStr, so both must be built from
        // it.
        String paramStr = AlipayCore.createLinkString(AlipayCore.paraFilter(goodsMap));
        String sign = GetSign.get(paramStr);
        goods_url = AppConfig.ESORE_APP_GETMORESHOP + paramStr + "&sign=" + sign;
        Log.d("xbbbnj", goods_url);
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, goods_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);
                        try {
                            Type type = new TypeToken<List<MallDisplayBean>>() {
                            }.getType();
                            // An empty body yields null from Gson and counts as no more items. A
                            // body that is not a JSON list throws, is caught, and skips
                            // notifyDataSetChanged.
                            if (mGson.fromJson(response, type) != null) {
                                if (((Collection) mGson.fromJson(response, type)).size() > 0) {
                                    // Page 1 replaces the list so refreshing does not duplicate
                                    // items; higher pages append.
                                    if (num == 1) {
                                        mallDisplayBeanList.clear();
                                        mallDisplayBeanList.addAll((Collection) mGson.fromJson(response, type));
                                    } else if (num > 1) {
                                        mallDisplayBeanList.addAll((Collection) mGson.fromJson(response, type));
                                    }
                                } else {
                                    // Status 2 stops further scroll loads until onRefresh sets
                                    // status 0.
                                    displayRecycleAdapter.setmStatus(2);
                                }
                            } else {
                                displayRecycleAdapter.setmStatus(2);
                            }
                            // Called for empty pages too, so the adapter redraws with its status.
                            displayRecycleAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Only scroll loads (num above 1) set mLoading, so only they clear it.
                            // A refresh finishing here leaves a pending scroll load still guarded.
                            if (num > 1) {
                                mLoading = false;
                            }
                            LoadingDialog.cancelDialogForLoading();
                            closeRefresh();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // This is the same cleanup as the finally block. pageNum is rolled back, so the
                // next scroll load asks for the failed page again.
                if (num > 1) {
                    // For example, if page 3 fails, pageNum returns to 2 and mLoading is cleared,
                    // so the next stop at the bottom requests page 3 again.
                    pageNum--;
                    mLoading = false;
                }
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
                //提示网络错误
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        hbBolly.addToRequestQueue(sq);
    }

    /**
     * Hides the refresh indicator after 2 seconds. The null check covers unbind clearing the field
     * before the runnable runs.
     */
    public void closeRefresh() {
        mall_display_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mall_display_swipe != null) {
                    mall_display_swipe.setRefreshing(false); //刷新头状态
                }
            }
        }, 2000);
    }


    @Override
    public void onRefresh() {
        // Resetting the status lets scroll loading resume after an empty page had stopped it.
        // pageNum is kept, so the page-1 request covers every page loaded so far.
        displayRecycleAdapter.setmStatus(0);
        getMallDisplayData(1);
    }
}
