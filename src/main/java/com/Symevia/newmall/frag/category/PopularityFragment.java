/*
 * Shows a two-column grid of category items fetched page by page from a signed GET endpoint, with
 * sortField set to 1. initData loads the first page when the host activity has a title id,
 * pull-to-refresh reloads page 1, and an idle scroll at the last position loads the next page. All
 * three go through getMallDisplayData, which builds and signs the query from goodsMap and on
 * response replaces or appends to mallDisplayBeanList before notifying the adapter. The adapter's
 * load status and isLoadingMore gate paging: status 2 or a pending next page blocks another
 * request, and refresh sets status 1 so paging can resume.
 */
package com.Symevia.newmall.frag.category;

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
import com.Symevia.newmall.activity.CategoryDispalyAtivity;
import com.Symevia.newmall.adapter.CategoryDisplayRecycleAdapter;
import com.Symevia.newmall.bean.CategoryDetailsBean;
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

public class PopularityFragment extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mall_display_recycle)
    RecyclerView mall_display_recycle;
    @BindView(R.id.mall_display_swipe)
    SwipeRefreshLayout mall_display_swipe;
    private CategoryDisplayRecycleAdapter displayRecycleAdapter;
    private List<CategoryDetailsBean> mallDisplayBeanList;
    private Gson mGson;
    private String goods_url;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Current scroll page. It is advanced after the 500 ms delay and moved back one whenever a
     * next-page request fails.
     */
    private int pageNum = 1;
    /**
     * Items per page. A page 1 request multiplies it by pageNum, so a refresh with pageNum at 4
     * asks for 24 items.
     */
    private int pageCount = 6;
    private Map<String, String> goodsMap;
    private int mLastVisibleItem = 0;
    /**
     * True from the moment a next page is scheduled until its request answers, so repeated idle
     * events at the end of the list schedule only one request.
     */
    private boolean isLoadingMore = false;
    private CategoryDispalyAtivity mActivity;

    @Override
    protected int setLayout() {
        return R.layout.frag_volume_layout;
    }

    @Override
    public void initView(View view) {
        // The cast requires a CategoryDispalyAtivity host, and any other host throws
        // ClassCastException. Requests read the field key, title id and base address from it.
        mActivity = (CategoryDispalyAtivity) getActivity();
        mall_display_swipe.setColorSchemeResources(R.color.refresh_progress_3,
                R.color.refresh_progress_2,
                R.color.refresh_progress_1);
        mGson = new Gson();
        goodsMap = new HashMap<>();
        mallDisplayBeanList = new ArrayList<>();
        mGridLayoutManager = new GridLayoutManager(MyApplication.sContext, 2);
        // The list passed here is the one the response handler later clears or appends to, and
        // each change is followed by notifyDataSetChanged.
        displayRecycleAdapter = new CategoryDisplayRecycleAdapter(mActivity, mallDisplayBeanList);
        mall_display_recycle.setAdapter(displayRecycleAdapter);
        mall_display_recycle.setLayoutManager(mGridLayoutManager);
        // The last position spans both columns and every other position takes one. With 5 items,
        // positions 0 to 3 form two rows and position 4 fills a row alone.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (position == mGridLayoutManager.getItemCount() - 1) ? mGridLayoutManager.getSpanCount() : 1;
            }


        });
    }

    @Override
    public void initData() {
        // Without a title id nothing is requested and no dialog is shown. pageNum is 1 here, so
        // the first request asks for 6 items.
        if(!StringUtils.isEmpty(mActivity.getTitle_id())) {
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
                    // With a single item in the grid, status 2 is set and no page is requested.
                    if (mGridLayoutManager.getItemCount() == 1) {
                        if (displayRecycleAdapter != null) {
                            displayRecycleAdapter.updateLoadStatus(2);
                        }
                    } else if (mLastVisibleItem == (mGridLayoutManager.getItemCount() - 1)) {
                        if (displayRecycleAdapter != null) {
                            if (displayRecycleAdapter.getmStatus() != 2 && !isLoadingMore) {
                                isLoadingMore = true;
                                displayRecycleAdapter.updateLoadStatus(0);
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        pageNum += 1;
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

    /**
     * Builds and queues one GET request for page num using the reused goodsMap, whose keys are
     * overwritten on each call. Page 1 asks for pageCount * pageNum items, for example 6 * 2 = 12
     * after one extra page, and later pages ask for 6.
     */
    public void getMallDisplayData(int num) {
        goodsMap.put("sid", "123");
        goodsMap.put(mActivity.getFieldKey(), mActivity.getTitle_id());
        goodsMap.put("sortField", "1");
        goodsMap.put("pageNum", String.valueOf(num));
        if (num == 1) {
            goodsMap.put("pageSize", String.valueOf(pageCount * pageNum));
        } else if (num > 1) {
            goodsMap.put("pageSize", String.valueOf(pageCount));
        }
        // The filtered parameters are joined into a query string and signed with GetSign. The
        // signature is appended as sign after the activity's endpoint.
        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(goodsMap));
        goods_url = mActivity.getInterface() + str + "&sign=" + GetSign.get(str);
        // The full signed URL is written to the debug log under the tag xbbbnj.
        Log.d("xbbbnj", goods_url);
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, goods_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String volley) {
                ELogUtil.elog_error("数据为：" + volley);
                try {
                    Type type = new TypeToken<List<CategoryDetailsBean>>() {
                    }.getType();
                    // The body is parsed as a list of CategoryDetailsBean. A null or empty list
                    // sets status 2, which blocks further paging until a refresh.
                    if (mGson.fromJson(volley, type) != null && ((Collection) mGson.fromJson(volley, type)).size() > 0) {
                        // Page 1 replaces the list, and later pages append to it.
                        if (num == 1) {
                            mallDisplayBeanList.clear();
                            mallDisplayBeanList.addAll(mGson.fromJson(volley, type));
                        } else if (num > 1) {
                            mallDisplayBeanList.addAll(mGson.fromJson(volley, type));
                        }
                    } else {
                        displayRecycleAdapter.setmStatus(2);
                    }
                    displayRecycleAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Only next-page requests clear the flag, matching the scroll path that set
                    // it. A page 1 request leaves a pending next page's flag alone.
                    if (num > 1) {
                        isLoadingMore = false;
                    }
                    LoadingDialog.cancelDialogForLoading();
                    closeRefresh();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Any failed next page moves pageNum back one and clears the flag. If page 4
                // fails, pageNum returns to 3 and the next scroll to the end asks for page 4
                // again.
                if (num > 1) {
                    pageNum--;
                    isLoadingMore = false;
                }
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
            }
        });
        hbBolly.addToRequestQueue(sq);
    }

    /**
     * Hides the refresh spinner after 2000 ms. The field is checked again inside the runnable
     * because it may be null by the time the runnable runs.
     */
    public void closeRefresh() {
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
        // Setting status 1 reopens paging after an empty page set status 2, because the scroll
        // listener only blocks on status 2 and the flag. pageNum is not reset, so the page 1
        // request covers every page loaded so far.
        displayRecycleAdapter.setmStatus(1);
        getMallDisplayData(1);
    }
}
