/*
 * Shows the same paged two-column mall grid as VolumeFragment, with identical paging and refresh
 * logic, except that every request sends sortWay "1" where VolumeFragment sends "0". initView has
 * to run first, because it builds the map, list, adapter and layout manager that initData and
 * initEvent use. All server traffic goes through getMallDisplayData, whose callbacks replace or
 * extend the shared item list, raise pageNum after a later page succeeds and release
 * isLoadingMore. The same item list is held by both the fragment and its adapter.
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
import com.android.volley.ParseError;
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

    /**
     * VolumeFragmentLow_ViewBinding assigns these fields, and its unbind sets them back to null,
     * so callbacks that run after unbinding may see null here.
     */
    @BindView(R.id.mall_display_recycle)
    RecyclerView mall_display_recycle;
    @BindView(R.id.mall_display_swipe)
    SwipeRefreshLayout mall_display_swipe;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;

    private Gson mGson;
    private String goods_url;
    /**
     * Obtained from getActivity in initView; its title id becomes the TitleId parameter, and an
     * empty one skips the initial load.
     */
    private MallDispalyAtivity mActivity;
    /**
     * pageNum is the last page loaded, and only a successful later-page reply raises it. pageCount
     * is the size of each page after the first.
     */
    private int pageNum = 1, pageCount = 6;
    /**
     * Set when a next-page request is scheduled and cleared when that request ends either way,
     * which prevents two next-page requests from overlapping.
     */
    private boolean isLoadingMore = false;
    private DisplayRecycleAdapter displayRecycleAdapter;
    private int mLastVisibleItem = 0;
    private GridLayoutManager mGridLayoutManager;
    /**
     * A single map shared by all requests whose keys are overwritten on each call, though a page
     * below 1 leaves pageSize at its last value.
     */
    private Map<String, String> goodsMap;
    /**
     * The adapter receives this same list instance, so any change made here is drawn after
     * notifyDataSetChanged.
     */
    private List<MallDisplayBean> mallDisplayBeanList;


    @Override
    protected int getLayoutId() {
        return R.layout.frag_volume_layout;
    }

    /**
     * 关闭刷新
     */
    public void closeRefresh() {
        // The refresh indicator is cleared after a 2000 ms delay, and the null check handles views
        // that were unbound before the delay ends.
        mall_display_swipe.postDelayed(new Runnable() {
            public void run() {
                if (mall_display_swipe != null) {
                    mall_display_swipe.setRefreshing(false);
                }
            }
        }, 2000);
    }

    /**
     * 得到商城的数据
     */
    public void getMallDisplayData(final int page) {
        goodsMap.put("sid", "123");
        goodsMap.put("TitleId", mActivity.getTitle_id());
        goodsMap.put("sortField", "3");
        goodsMap.put("sortWay", "1");
        goodsMap.put("pageNum", String.valueOf(page));
        // A first-page request covers everything already loaded: with pageNum 2, a refresh sends
        // pageNum=1 and pageSize=12, and a later scroll then asks for page 3 with pageSize 6.
        if (page == 1) {
            goodsMap.put("pageSize", String.valueOf(pageCount * pageNum));
        } else if (page > 1) {
            goodsMap.put("pageSize", String.valueOf(pageCount));
        }
        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(goodsMap));
        // The sign is derived from linkString as it stands, so goodsMap must be complete before
        // this line.
        String signedLinkString = linkString + "&sign=" + GetSign.get(linkString);
        goods_url = AppConfig.ESORE_APP_GETMORESHOP + signedLinkString;
        Log.d("xbbbnj", goods_url);
        StringForRequestNoCache mVolleyForRequestNoCache = new StringForRequestNoCache(Request.Method.GET, goods_url, new Response.Listener<String>() {
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<MallDisplayBean>>() {
                    }.getType();
                    // A null or empty parse result takes the else branch, while unparsable text
                    // throws and lands in the catch block.
                    if (mGson.fromJson(response, type) != null && ((Collection) mGson.fromJson(response, type)).size() > 0) {
                        if (page == 1) {
                            mallDisplayBeanList.clear();
                            mallDisplayBeanList.addAll(mGson.fromJson(response, type));
                        } else if (page > 1) {
                            mallDisplayBeanList.addAll(mGson.fromJson(response, type));
                            // pageNum rises only after a non-empty later page: requesting page 2
                            // while pageNum is 1 sets it to 2 on success.
                            pageNum = page;
                        }
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        mall_display_swipe.setVisibility(View.VISIBLE);
                    } else {
                        // An empty first page shows the empty tip in place of the list, while an
                        // empty later page sets LOAD_NONE so scrolling stops triggering loads.
                        if (page == 1) {
                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                            mall_display_swipe.setVisibility(View.GONE);
                        } else {
                            displayRecycleAdapter.setmStatus(DisplayRecycleAdapter.LOAD_NONE);
                        }
                    }
                    displayRecycleAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    // The error tip is shown only when the list is empty, so a refresh that fails
                    // to parse leaves the current items visible.
                    if (page == 1 && mallDisplayBeanList.isEmpty()) {
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
                    }
                    NetErrorHint.showNetError(MyApplication.sContext, new ParseError(e));
                } finally {
                    // This runs whether parsing succeeded or failed; only later pages raised
                    // isLoadingMore, so only they lower it.
                    if (page > 1) isLoadingMore = false;
                    LoadingDialog.cancelDialogForLoading();
                    closeRefresh();
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                // On a network error neither the list nor pageNum changes, so the next qualifying
                // scroll retries the same page.
                if (page > 1) isLoadingMore = false;
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        // Queuing returns immediately, and the outcome is handled later by the listeners above.
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(mVolleyForRequestNoCache);
    }

    @Override
    public void initData() {
        //无网
        if (!CommonUtil.isNetworkAvailable(mActivity)) {
            // With no network the list stays hidden, and the reload action rechecks the network
            // and the title id, then requests pageNum.
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            mall_display_swipe.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(mActivity)) {
                        // An empty title id ends here before any dialog is shown.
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
            if (StringUtils.isEmpty(mActivity.getTitle_id())) {
                return;
            }
            //有网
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
                // Only an idle scroll state is checked, so paging decisions happen once per
                // scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastVisibleItem = mGridLayoutManager.findLastVisibleItemPosition();
                    // A grid with just one item gets LOAD_NONE and no next-page request.
                    if (mGridLayoutManager.getItemCount() == 1) {
                        if (displayRecycleAdapter != null) displayRecycleAdapter.updateLoadStatus(DisplayRecycleAdapter.LOAD_NONE);
                    } else {
                        if (mLastVisibleItem == (mGridLayoutManager.getItemCount() - 1)) {
                            // Loading needs the final position in view, a status that is not
                            // LOAD_NONE and no request already in flight.
                            if (displayRecycleAdapter != null && displayRecycleAdapter.getmStatus() != DisplayRecycleAdapter.LOAD_NONE && !isLoadingMore) {
                                isLoadingMore = true;
                                displayRecycleAdapter.updateLoadStatus(DisplayRecycleAdapter.LOAD_MORE);
                                // The next page is requested 500 ms later. pageNum advances only
                                // when that page loads.
                                Handler mHandler = new Handler();
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The value of pageNum is taken when the runnable
                                        // executes, not at posting time.
                                        getMallDisplayData(pageNum + 1);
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
        mActivity = (MallDispalyAtivity) getActivity();
        mall_display_swipe.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2, R.color.refresh_progress_1);
        mGson = new Gson();
        goodsMap = new HashMap<>();
        mallDisplayBeanList = new ArrayList<>();
        mGridLayoutManager = new GridLayoutManager(MyApplication.sContext, 2);
        displayRecycleAdapter = new DisplayRecycleAdapter(mActivity, mallDisplayBeanList);
        mall_display_recycle.setAdapter(displayRecycleAdapter);
        mall_display_recycle.setLayoutManager(mGridLayoutManager);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The final position fills both columns, and each earlier one fills a single
                // column: for 5 items, positions 0 to 3 make two rows and position 4 spans the
                // third.
                return position == mGridLayoutManager.getItemCount() - 1 ? mGridLayoutManager.getSpanCount() : 1;
            }
        });
    }

    @Override
    public void onRefresh() {
        // The swipe indicator rather than a loading dialog shows progress here, and the page-1
        // request rebuilds the list from all pages loaded so far.
        displayRecycleAdapter.setmStatus(DisplayRecycleAdapter.LOAD_PULL_TO);
        getMallDisplayData(1);
    }
}
