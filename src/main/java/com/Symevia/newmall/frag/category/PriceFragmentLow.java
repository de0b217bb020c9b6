/*
 * Same paged two-column category grid as PriceFragment, but its requests send sortWay 0 instead of
 * 1, with sortField still 2. initView sets up the list, adapter and grid; initData makes the first
 * request when the host has a title id; and initEvent adds pull-to-refresh and a scroll listener
 * that fetches the next page at the bottom. Every request goes through getMallDisplayData, which
 * reuses one parameter map and signs it. Its callbacks replace the list for page 1, append for
 * later pages and undo the pageNum increment when a later page fails.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Its views are assigned by PriceFragmentLow_ViewBinding and cleared on unbind, so callbacks that
 * may run afterwards must null-check them, as closeRefresh does.
 */
public class PriceFragmentLow extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mall_display_recycle)
    RecyclerView mall_display_recycle;

    @BindView(R.id.mall_display_swipe)
    SwipeRefreshLayout mall_display_swipe;
    /**
     * Shows mallDisplayBeanList. The list is changed in place and the adapter is told through
     * notifyDataSetChanged.
     */
    private CategoryDisplayRecycleAdapter displayRecycleAdapter;
    private List<CategoryDetailsBean> mallDisplayBeanList;
    /**
     * Next page to request. It starts at 1; the scroll listener increments it before each later
     * page load, and a failed later page sets it back.
     */
    private int pageNum = 1;
    /**
     * Size of each later page. A page-1 request multiplies it by pageNum instead: after pages 1
     * and 2 are loaded, a refresh asks for 6 * 2 = 12 items in one page.
     */
    private int pageCount = 6;
    private CategoryDispalyAtivity mActivity;


    /**
     * Parameter map shared by all requests. Keys are overwritten each call, and any key not set
     * again keeps its earlier value.
     */
    private Map<String, String> goodsMap;
    private String goods_url;
    private Gson mGson;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Position of the last visible item, updated whenever scrolling goes idle.
     */
    private int mLastVisibleItem = 0;

    @Override
    protected int setLayout() {
        return R.layout.frag_volume_layout;
    }

    @Override
    public void initView(View view) {
        // Throws if the host activity is another type. The host provides the title id, its
        // parameter name and the URL prefix.
        mActivity = (CategoryDispalyAtivity) getActivity();
        mall_display_swipe.setColorSchemeResources(R.color.refresh_progress_3,
                R.color.refresh_progress_2,
                R.color.refresh_progress_1);
        mGson = new Gson();
        goodsMap = new HashMap<>();
        mallDisplayBeanList = new ArrayList<>();
        mGridLayoutManager = new GridLayoutManager(MyApplication.sContext, 2);
        displayRecycleAdapter = new CategoryDisplayRecycleAdapter(mActivity, mallDisplayBeanList);

        mall_display_recycle.setAdapter(displayRecycleAdapter);
        mall_display_recycle.setLayoutManager(mGridLayoutManager);
        // the last item (load-more footer) spans the full row
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: with 5 items, position 4 fills the row, while positions 0 to 3 sit two
                // per row.
                return (position == mGridLayoutManager.getItemCount()-1) ? mGridLayoutManager.getSpanCount():1;
            }
        });

    }

    @Override
    public void initData() {
        // An empty title id skips the first load and the dialog. A later pull-to-refresh still
        // requests, since onRefresh does not check it.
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
                // Only the idle state is handled, so one check runs after each scroll gesture
                // settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个可见view的位置
                    mLastVisibleItem = mGridLayoutManager.findLastVisibleItemPosition();

                    // A single reported item sets status 2, which blocks the page loads in the
                    // branch below.
                    if (mGridLayoutManager.getItemCount() == 1) {
                        if (displayRecycleAdapter != null) {
                            displayRecycleAdapter.updateLoadStatus(2);
                        }
                    } else {
                        // Example: with 9 items, the check passes when the last visible position
                        // is 8.
                        if (mLastVisibleItem + 1 == mGridLayoutManager.getItemCount()) {
                            // Status 2 comes from an empty response or the single-item case above.
                            // Once it is 2, this class never changes it, so no further pages are
                            // requested.
                            if (displayRecycleAdapter != null && displayRecycleAdapter.getmStatus() != 2) {
                                displayRecycleAdapter.updateLoadStatus(0);
                                // The Handler is built inside a main-thread scroll callback and
                                // runs there after 500 ms. The increment happens only then, just
                                // before the request for the new page.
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
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * Fills goodsMap, signs it and queues a GET for page num. A num of 1 replaces the list and a
     * larger num appends to it. A num below 1 writes no pageSize, so an older size stays in the
     * map.
     */
    public void getMallDisplayData(final int num) {
        goodsMap.put("sid", "123");
        // The host decides the parameter name under which the title id is sent.
        goodsMap.put(mActivity.getFieldKey(), mActivity.getTitle_id());
        goodsMap.put("sortField", "2");
        goodsMap.put("sortWay", "0");
        goodsMap.put("pageNum", String.valueOf(num));
        if (num == 1) {
            // Uses the field pageNum: a refresh after three pages sends size 18 for page 1 and
            // keeps pageNum at 3, so the next scroll asks for page 4.
            goodsMap.put("pageSize", String.valueOf(pageCount * pageNum));
        } else if (num > 1) {
            goodsMap.put("pageSize", String.valueOf(pageCount));
        }

        // Only what is in goodsMap at this point is both sent and covered by the appended sign,
        // since the signature is computed over this same string.
        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(goodsMap));
        goods_url = mActivity.getInterface() + str + "&sign=" + GetSign.get(str);
        Log.d("xbbbnj", goods_url);

        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, goods_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<CategoryDetailsBean>>() {
                    }.getType();
                    // Each use parses the body again. A null or empty result sets status 2 and
                    // keeps the list as it was.
                    if (mGson.fromJson(response, type) != null
                            && mGson.<List<CategoryDetailsBean>>fromJson(response, type).size() > 0) {
                        // The first load and any refresh clear and refill the list; scroll loads
                        // add to its end.
                        if (num == 1) {
                            mallDisplayBeanList.clear();
                            mallDisplayBeanList.addAll(mGson.<List<CategoryDetailsBean>>fromJson(response, type));
                        } else if (num > 1) {
                            mallDisplayBeanList.addAll(mGson.<List<CategoryDetailsBean>>fromJson(response, type));
                        }
                    } else {
                        displayRecycleAdapter.setmStatus(2);
                    }
                    // Runs after either branch, so the redraw also reflects a status change.
                    displayRecycleAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // Parse errors are printed, the list keeps its previous contents and the
                    // page is requested again on the next load.
                    e.printStackTrace();
                    // This decrements the current pageNum rather than setting it from num. If no
                    // other load ran in between, a failed page 4 turns pageNum from 4 back to 3.
                    if (num > 1) {
                        pageNum--;
                    }
                } finally {
                    // Runs whether parsing succeeded or failed, so every response dismisses the
                    // dialog and schedules the spinner to stop.
                    LoadingDialog.cancelDialogForLoading();
                    closeRefresh();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure on a later page undoes the increment the same way, and then
                // the error hint is shown.
                if (num > 1) {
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
     * Ends the refresh spinner after 2 seconds. The field is checked both before and after the
     * delay because unbind may null it at either time.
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

    @Override
    public void onRefresh() {
        // Reloads page 1 without the title id check or the loading dialog that initData uses, and
        // leaves pageNum as it is.
        getMallDisplayData(1);
    }

}
