/*
 * Shows a paged two-column grid of mall goods for the title id held by the host activity, with
 * pull-to-refresh and load-more on scroll. initView builds the list, adapter and grid manager;
 * initData loads page 1, or without network shows an error tip with a retry; initEvent wires up
 * refresh and the scroll listener. Every load goes through getMallDisplayData, which signs the
 * query, sends a Volley GET and merges the returned JSON array into the shared list. The scroll
 * listener and the response callbacks share pageNum and mLoadingMore, and the callbacks roll
 * pageNum back when a later page fails.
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
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 展示商品列表界面
 */
public class ComprehensiveFragment extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mall_display_recycle)
    RecyclerView mall_display_recycle;
    @BindView(R.id.mall_display_swipe)
    SwipeRefreshLayout mall_display_swipe;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;
    private MallDispalyAtivity mActivity;
    private List<MallDisplayBean> mallDisplayBeanList;
    private Map<String, String> goodsMap;
    private Gson mGson;
    private String goods_url;
    private DisplayRecycleAdapter displayRecycleAdapter;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Highest page number requested. It starts at 1, rises by one for each load-more and drops by
     * one when that page fails.
     */
    private int pageNum = 1;
    /**
     * Items per page. It also sizes the page-1 request, so a refresh covers every page loaded so
     * far.
     */
    private int pageCount = 6;
    /**
     * Adapter position of the last visible item, read each time scrolling stops.
     */
    private int mLastVisibleItem = 0;
    /**
     * True while a load-more request is pending, so the scroll listener starts no second one; both
     * the success and the error paths reset it.
     */
    private boolean mLoadingMore;
    /**
     * 关闭加载动画
     */
    public void closeRefresh() {
        // Hides the refresh spinner two seconds later. The null check covers the field having been
        // cleared by unbind in the meantime.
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
     * 获取商品列表数据
     */
    public void getMallDisplayData(final int pageNumber) {
        // goodsMap is reused across calls, so every key is overwritten on each request.
        goodsMap.put("sid", "123");
        goodsMap.put("TitleId", mActivity.getTitle_id());
        goodsMap.put("sortField", "0");
        goodsMap.put("pageNum", String.valueOf(pageNumber));
        // Page 1 asks for pageCount × pageNum items, so a refresh reloads everything already shown
        // in one request: with pageNum at 3 it sends pageNum=1 and pageSize=18. Later pages ask
        // for pageCount items each.
        if (pageNumber == 1) {
            goodsMap.put("pageSize", String.valueOf(pageCount * pageNum));
        } else if (pageNumber > 1) {
            goodsMap.put("pageSize", String.valueOf(pageCount));
        }
        // The filtered, joined parameter string is both the query sent and the input to
        // GetSign.get, so the sign is computed over exactly the data in the URL.
        Map<String, String> sort = AlipayCore.paraFilter(goodsMap);
        String data = AlipayCore.createLinkString(sort);
        goods_url = AppConfig.ESORE_APP_GETMORESHOP+ data + "&sign=" + GetSign.get(data);
        Log.d("goodsUrl", goods_url);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, goods_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        ELogUtil.elog_error("数据为：" + s);
                        try {
                            Type type = new TypeToken<List<MallDisplayBean>>() {
                            }.getType();
                            // The body is parsed as a List of MallDisplayBean, and a null or empty
                            // result counts as no data.
                            if (mGson.fromJson(s, type) != null && mGson.<Collection<?>>fromJson(s, type).size() > 0) {
                                // Page 1 replaces the list contents on a first load or a refresh,
                                // and later pages append. The same list instance given to the
                                // adapter is kept throughout.
                                if (pageNumber == 1) {
                                    mallDisplayBeanList.clear();
                                    mallDisplayBeanList.addAll(mGson.<Collection<? extends MallDisplayBean>>fromJson(s, type));
                                } else if (pageNumber > 1) {
                                    mallDisplayBeanList.addAll(mGson.<Collection<? extends MallDisplayBean>>fromJson(s, type));
                                }
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                                mall_display_swipe.setVisibility(View.VISIBLE);
                            } else {
                                // An empty first page shows the empty tip and hides the list. An
                                // empty later page sets LOAD_NONE, which the scroll listener
                                // checks before it starts another load-more.
                                if (pageNumber == 1) {
                                    frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                                    mall_display_swipe.setVisibility(View.GONE);
                                } else {
                                    displayRecycleAdapter.setmStatus(DisplayRecycleAdapter.LOAD_NONE);
                                }
                            }
                            displayRecycleAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure shows the error tip only when nothing is on screen
                            // yet, and a toast otherwise.
                            if (pageNumber == 1 && mallDisplayBeanList.isEmpty()) {
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
                            } else {
                                XToastUtils.showShort("数据加载失败");
                            }
                            // A failed later page rolls pageNum back, so the next scroll to the
                            // bottom asks for the same page again.
                            if (pageNumber > 1) {
                                pageNum--;
                            }
                        } finally {
                            // Runs after success and failure alike: it frees load-more, closes the
                            // loading dialog and schedules hiding the refresh spinner.
                            if (pageNumber > 1) mLoadingMore = false;
                            LoadingDialog.cancelDialogForLoading();
                            closeRefresh();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network failure undoes the pageNum increment for a later page, the same as the
                // parse-failure path.
                if (pageNumber > 1) {
                    pageNum--;
                    mLoadingMore = false;
                }
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
            }
        }));
    }

    @Override
    public void initData() {
        // Without network, this shows the error tip, hides the list and installs a retry. The
        // retry checks the network again and then loads pageNum.
        if (!CommonUtil.isNetworkAvailable(mActivity)) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            mall_display_swipe.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (!CommonUtil.isNetworkAvailable(mActivity)) {
                        XToastUtils.showShort("请连接网络....");
                    } else {
                        // An empty title id skips the request and leaves the tip as it is.
                        if (StringUtils.isEmpty(mActivity.getTitle_id())) {
                            return;
                        } else {
                            LoadingDialog.showDialogForLoading(mActivity);
                            getMallDisplayData(pageNum);
                        }
                    }
                }
            });
        } else {
            // With no title id nothing is requested, and the list stays empty.
            if (StringUtils.isEmpty(mActivity.getTitle_id())) {
                return;
            } else {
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

                // Runs only when scrolling comes to rest, so a fling triggers one check, not many.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个可见的itemPosition
                    mLastVisibleItem = mGridLayoutManager.findLastVisibleItemPosition();
                    int itemCount = mGridLayoutManager.getItemCount();
                    // With a single item, the adapter is set to LOAD_NONE and no page is
                    // requested.
                    if (itemCount == 1) {
                        if (displayRecycleAdapter != null) {
                            displayRecycleAdapter.updateLoadStatus(DisplayRecycleAdapter.LOAD_NONE);
                        }
                        return;
                    }
                    // 判断是否滚动到底部
                    if (mLastVisibleItem == (mGridLayoutManager.getItemCount() - 1)) {
                        //加载更多功能的代码
                        if (displayRecycleAdapter != null && displayRecycleAdapter.getmStatus() != DisplayRecycleAdapter.LOAD_NONE && !mLoadingMore) {
                            // Set before the delayed post, so idle events during the 500 ms wait
                            // queue no second page; the LOAD_MORE status shows at once.
                            mLoadingMore = true;
                            displayRecycleAdapter.updateLoadStatus(DisplayRecycleAdapter.LOAD_MORE);
                            // A Handler created here posts back to the thread running the scroll
                            // callback, so the request starts on that thread after the delay.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    // pageNum rises only when the delayed task runs, and the
                                    // failure paths lower it again.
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
    public void initView(View view) {
        // The host must be a MallDispalyAtivity, or the cast fails; every load reads getTitle_id
        // from it.
        mActivity = (MallDispalyAtivity) getActivity();
        mall_display_swipe.setColorSchemeResources(R.color.refresh_progress_3,
                R.color.refresh_progress_2,
                R.color.refresh_progress_1);
        mGson = new Gson();
        goodsMap = new HashMap<>();
        mallDisplayBeanList = new ArrayList<>();
        mGridLayoutManager = new GridLayoutManager(MyApplication.sContext, 2);
        displayRecycleAdapter = new DisplayRecycleAdapter(mActivity, mallDisplayBeanList);
        mall_display_recycle.setAdapter(displayRecycleAdapter);
        mall_display_recycle.setLayoutManager(mGridLayoutManager);
        // The last adapter position spans both columns and takes a full row; every other item
        // takes one of the two columns.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (position == mGridLayoutManager.getItemCount() - 1) ? mGridLayoutManager.getSpanCount() : 1;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_volume_layout;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh clears a possible LOAD_NONE status and reloads from page 1. pageNum is
        // not reset, so the request is sized to cover all pages loaded so far.
        displayRecycleAdapter.setmStatus(DisplayRecycleAdapter.LOAD_PULL_TO);
        getMallDisplayData(1);
    }
}
