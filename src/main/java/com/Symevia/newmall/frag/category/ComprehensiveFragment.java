/*
 * Shows a two-column grid of category items fetched page by page from a signed GET endpoint, with
 * sortField set to 0. initView builds the grid and adapter, initData loads the first page when the
 * host activity has a title id, and initEvent wires pull-to-refresh and an end-of-list scroll
 * trigger. Both triggers go through getMallDisplayData, which builds the query from goodsMap,
 * signs it, and on response replaces or appends to mallDisplayBeanList before notifying the
 * adapter. pageNum and the adapter's load status are the shared state: status 2 stops further page
 * loads, and a failed next-page request can move pageNum back.
 */
package com.Symevia.newmall.frag.category;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

public class ComprehensiveFragment extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {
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
     * Page used by infinite scroll. It starts at 1 and goes back one when a next page fails;
     * refresh passes 1 directly and leaves this value as it is.
     */
    private int pageNum = 1;
    /**
     * Number of items per page. A page 1 request multiplies it by pageNum, so asking for page 1
     * while pageNum is 3 requests 18 items.
     */
    private int pageCount = 6;
    private Map<String, String> goodsMap;
    /**
     * Last visible adapter position, read again each time scrolling stops.
     */
    private int mLastVisibleItem = 0;
    private CategoryDispalyAtivity mActivity;

    @Override
    protected int setLayout() {
        return R.layout.frag_volume_layout;
    }

    @Override
    public void initView(View view) {
        // The cast ties this fragment to CategoryDispalyAtivity, and any other host throws
        // ClassCastException here. Every request also reads the field key, title id and base
        // address from this activity.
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
        // The last position spans both columns and every other position takes one. With 7 items,
        // positions 0 to 5 form three rows of two and position 6 fills a full row.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (position == mGridLayoutManager.getItemCount() - 1) ? mGridLayoutManager.getSpanCount() : 1;
            }
        });
    }

    @Override
    public void initData() {
        // Without a title id no request is made and no loading dialog is shown. pageNum is still 1
        // here, so the first request asks for 6 items.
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
                // Paging is checked only when scrolling comes to rest, not on each scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastVisibleItem = mGridLayoutManager.findLastVisibleItemPosition();
                    // With a single item in the grid, status 2 is set and no page is requested.
                    if (mGridLayoutManager.getItemCount() == 1) {
                        if (displayRecycleAdapter != null) {
                            displayRecycleAdapter.updateLoadStatus(2);
                        }
                    } else if (mLastVisibleItem == (mGridLayoutManager.getItemCount() - 1)) {
                        if (displayRecycleAdapter != null) {
                            if (displayRecycleAdapter.getmStatus() != 2) {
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
     * Builds and queues one GET request for page num. goodsMap is reused across calls, so each key
     * is overwritten every time, and for num below 1 pageSize keeps the value the previous call
     * left. Page 1 asks for pageCount * pageNum items, so a refresh after scrolling to page 3
     * reloads 18 items in one request, while later pages ask for 6.
     */
    public void getMallDisplayData(int num) {
        goodsMap.put("sid", "123");
        goodsMap.put(mActivity.getFieldKey(), mActivity.getTitle_id());
        goodsMap.put("sortField", "0");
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
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, goods_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String volley) {
                ELogUtil.elog_error("数据为：" + volley);
                try {
                    Type type = new TypeToken<List<CategoryDetailsBean>>() {
                    }.getType();
                    // The body is parsed as a list of CategoryDetailsBean. A null or empty list
                    // sets status 2, which stops the scroll listener from asking for more pages.
                    if (mGson.fromJson(volley, type) != null && ((Collection) mGson.fromJson(volley, type)).size() > 0) {
                        // Page 1, as sent by the first load and by refresh, replaces the whole
                        // list, while later pages are appended.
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
                    LoadingDialog.cancelDialogForLoading();
                    closeRefresh();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The rollback happens only when the failed page is still the current one. If
                // pageNum is 3 and page 3 fails, pageNum returns to 2, so the next scroll to the
                // end retries page 3; failures of page 1 leave pageNum alone.
                if (num > 1 && num == pageNum) {
                    pageNum -= 1;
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
        if (mall_display_swipe == null) {
            return;
        }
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
     * Refresh always requests page 1 and changes neither the load status nor pageNum.
     */
    @Override
    public void onRefresh() {
        getMallDisplayData(1);
    }
}
