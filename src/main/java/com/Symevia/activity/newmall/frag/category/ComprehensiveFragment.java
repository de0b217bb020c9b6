/*
 * Shows one category's goods as a two-column grid with pull-to-refresh and load-more paging,
 * fetched from the host CategoryDispalyAtivity's interface address. initView takes the host
 * activity and builds the list, adapter and grid; initData and initEvent use those fields, so they
 * depend on initView having run. Every fetch goes through getMallDisplayData: page 1 replaces the
 * list, later pages append, and an empty result sets the adapter status to LOAD_NONE, which stops
 * further load-more. The scroll listener and the response handlers share pageNum and
 * isLoadingMore, and the handlers roll both back when a load-more fails.
 */
package com.Symevia.activity.newmall.frag.category;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
 * 功能： 分类商品列表的fragment
 */

public class ComprehensiveFragment extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mall_display_recycle)
    RecyclerView mall_display_recycle;
    @BindView(R.id.mall_display_swipe)
    SwipeRefreshLayout mall_display_swipe;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;

    private Gson mGson;
    private CategoryDispalyAtivity mActivity;
    /**
     * Query parameters reused for every request; each call overwrites the same keys.
     */
    private Map<String, String> goodsMap;
    private String goods_url;
    /**
     * Backing list handed to the adapter and changed in place, so the adapter sees each update
     * after notifyDataSetChanged.
     */
    private List<CategoryDetailsBean> mallDisplayBeanList;

    private CategoryDisplayRecycleAdapter displayRecycleAdapter;

    private GridLayoutManager mGridLayoutManager;
    /**
     * pageNum is the highest page requested so far, less a load-more that failed, and the scroll
     * listener increments it before each load-more. pageCount is the page size.
     */
    private int pageNum = 1;
    private int pageCount = 6;
    /**
     * Set by the scroll listener before a load-more and cleared when that request ends, so a
     * second load-more cannot start while one is pending.
     */
    private boolean isLoadingMore = false;

    private int mLastVisibleItem = 0;


    public void closeRefresh() {
        // Stops the refresh spinner after 2000 ms; the null check covers the view having been
        // unbound during the delay.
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
     * 获取商品分类展示数据
     */
    public void getMallDisplayData(final int pages) {
        goodsMap.put("sid", "123");

        // Both the key name and the value for the category id come from the host activity.
        goodsMap.put(mActivity.getFieldKey(), mActivity.getTitle_id());
        goodsMap.put("sortField", "0");
        goodsMap.put("pageNum", String.valueOf(pages));
        // Page 1 asks for pageCount × pageNum items, so a refresh after load-more has reached page
        // 3 requests 18 items in one call and keeps what was already shown; later pages ask for 6
        // each.
        if (pages == 1) {
            goodsMap.put("pageSize", String.valueOf(pageCount * pageNum));
        } else if (pages > 1) {
            goodsMap.put("pageSize", String.valueOf(pageCount));
        }

        String createLinkString = AlipayCore.createLinkString(AlipayCore.paraFilter(goodsMap));
        // The sign is computed over exactly the joined parameter string, so every key must be in
        // the map before this line.
        goods_url = mActivity.getInterface() + createLinkString + "&sign=" + GetSign.get(createLinkString);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, goods_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String goods_info) {
                ELogUtil.elog_error("数据为：" + goods_info);
                try {
                    Type type = new TypeToken<List<CategoryDetailsBean>>() {
                    }.getType();
                    // The body is parsed as a list of CategoryDetailsBean; a null or empty list is
                    // treated as no more data.
                    if (mGson.fromJson(goods_info, type) != null && ((Collection) mGson.fromJson(goods_info, type)).size() > 0) {
                        if (pages == 1) {
                            mallDisplayBeanList.clear();
                            mallDisplayBeanList.addAll(mGson.fromJson(goods_info, type));
                        } else if (pages > 1) {
                            mallDisplayBeanList.addAll(mGson.fromJson(goods_info, type));
                        }
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        mall_display_swipe.setVisibility(View.VISIBLE);
                    } else {
                        // LOAD_NONE keeps the scroll listener from requesting more pages until
                        // onRefresh sets LOAD_PULL_TO.
                        displayRecycleAdapter.setmStatus(CategoryDisplayRecycleAdapter.LOAD_NONE);
                        if (pages == 1) {
                            // An empty first page hides the list and shows the empty tip; an empty
                            // later page leaves the list as it is.
                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                            mall_display_swipe.setVisibility(View.GONE);
                        } else {
                            displayRecycleAdapter.setmStatus(CategoryDisplayRecycleAdapter.LOAD_NONE);
                        }
                    }
                    displayRecycleAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (pages > 1) {
                        pageNum--;
                    }
                    XToastUtils.showShort("数据解析失败");
                } finally {
                    if (pages > 1) {
                        isLoadingMore = false;
                    }
                    LoadingDialog.cancelDialogForLoading();
                    closeRefresh();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure rolls back a load-more the same way a parse failure does.
                if (pages > 1) {
                    pageNum--;
                    isLoadingMore = false;
                }
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_volume_layout;
    }

    @Override
    public void initData() {
        // With no network, nothing is requested; the error tip's reload action checks again and
        // fetches the current pageNum once the network is available.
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
            // Without a title id no request is made.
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
        mall_display_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the end-of-list check runs only once
                // scrolling stops.
                if (newState == 0) {
                    mLastVisibleItem = mGridLayoutManager.findLastVisibleItemPosition();
                    // When the adapter holds a single item, paging stops by setting LOAD_NONE.
                    if (mGridLayoutManager.getItemCount() == 1) {
                        if (displayRecycleAdapter != null) {
                            displayRecycleAdapter.updateLoadStatus(CategoryDisplayRecycleAdapter.LOAD_NONE);
                        }
                        return;
                    }
                    // Loading more starts only when the last position is visible, the adapter has
                    // not reported LOAD_NONE and no load-more is running.
                    if (mLastVisibleItem == mGridLayoutManager.getItemCount() - 1 && displayRecycleAdapter != null) {

                        if (displayRecycleAdapter.getmStatus() != CategoryDisplayRecycleAdapter.LOAD_NONE && !isLoadingMore) {
                            isLoadingMore = true;
                            displayRecycleAdapter.updateLoadStatus(CategoryDisplayRecycleAdapter.LOAD_MORE);

                            final Handler handler = new Handler();
                            // pageNum is incremented inside the 500 ms delayed task, so the footer
                            // shows LOAD_MORE before the request goes out; for example, after page
                            // 1 this requests page 2 with pageSize 6.
                            handler.postDelayed(new Runnable() {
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

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void initView(View mview) {
        // The cast ties this fragment to CategoryDispalyAtivity, whose field key, title id and
        // interface address drive every request.
        mActivity = (CategoryDispalyAtivity) getActivity();
        mall_display_swipe.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2, R.color.refresh_progress_1);

        mGson = new Gson();
        goodsMap = new HashMap<>();
        mallDisplayBeanList = new ArrayList<>();
        mGridLayoutManager = new GridLayoutManager(MyApplication.sContext, 2);
        displayRecycleAdapter = new CategoryDisplayRecycleAdapter(mActivity, mallDisplayBeanList);
        mall_display_recycle.setAdapter(displayRecycleAdapter);
        mall_display_recycle.setLayoutManager(mGridLayoutManager);

        // 最后一项（加载提示）占满整行
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With two spans the last position takes both columns; for example, 7 items put
                // items 0 to 5 in three rows of two and item 6 alone on the last row.
                return position == mGridLayoutManager.getItemCount() - 1 ? mGridLayoutManager.getSpanCount() : 1;
            }
        });

    }

    @Override
    public void onRefresh() {
        // LOAD_PULL_TO replaces an earlier LOAD_NONE, so the scroll listener can load more after
        // the refresh; the page 1 request then replaces the list.
        displayRecycleAdapter.setmStatus(CategoryDisplayRecycleAdapter.LOAD_PULL_TO);
        getMallDisplayData(1);
    }
}
