/*
 * Shows the same two-column, scroll-paged category grid as VolumeFragment, built from the same
 * activity-supplied key, id and URL. Its requests differ in sending sortWay "1" instead of "0".
 * Scrolling to the last position schedules the next page, and pull-to-refresh reloads from page 1.
 * Each signed response either replaces or extends the list shared with the adapter. pageNum and
 * mLoadingMore tie the scroll listener to the request callbacks, so duplicate page loads are
 * blocked and a failed page is requested again later.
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

public class VolumeFragmentLow extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.mall_display_recycle)
    RecyclerView mall_display_recycle;
    @BindView(R.id.mall_display_swipe)
    SwipeRefreshLayout mall_display_swipe;
    /**
     * Reused for each request; every call overwrites the same keys before building the signed
     * query.
     */
    private Map<String, String> goodsMap;
    /**
     * Shared by reference with the adapter, so it must be changed in place and never reassigned.
     */
    private List<CategoryDetailsBean> mallDisplayBeanList;
    private GridLayoutManager mGridLayoutManager;
    private CategoryDisplayRecycleAdapter displayRecycleAdapter;
    /**
     * Highest page requested: raised before a load-more request, lowered if it fails, and
     * multiplied into pageSize on refresh.
     */
    private int pageNum = 1;
    /**
     * Page size for pages after the first.
     */
    private int pageCount = 6;
    private Gson mGson;
    private String goods_url;
    private int mLastVisibleItem = 0;
    /**
     * True from scheduling a load-more until that request finishes, so repeated scroll stops
     * cannot queue the same page twice.
     */
    private boolean mLoadingMore = false;
    private CategoryDispalyAtivity mActivity;

    @Override
    protected int setLayout() {
        return R.layout.frag_volume_layout;
    }

    @Override
    public void initView(View view) {
        // Requires a CategoryDispalyAtivity host, which supplies the title id, field key and
        // interface every request uses.
        mActivity = (CategoryDispalyAtivity) getActivity();
        mall_display_swipe.setColorSchemeResources(R.color.refresh_progress_3,
                R.color.refresh_progress_2, R.color.refresh_progress_1);
        mGson = new Gson();
        goodsMap = new HashMap<String, String>();
        mallDisplayBeanList = new ArrayList<>();
        mGridLayoutManager = new GridLayoutManager(MyApplication.sContext, 2);
        displayRecycleAdapter = new CategoryDisplayRecycleAdapter(mActivity, mallDisplayBeanList);
        mall_display_recycle.setAdapter(displayRecycleAdapter);
        mall_display_recycle.setLayoutManager(mGridLayoutManager);
        // The last position spans both columns so it gets its own row. With 5 positions, 0 to 3
        // form two rows and 4 fills the third.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == mGridLayoutManager.getItemCount() - 1 ? mGridLayoutManager.getSpanCount() : 1;
            }
        });
    }

    @Override
    public void initData() {
        // No title id means no request and an empty grid.
        if(!StringUtils.isEmpty(mActivity.getTitle_id())){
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
                    // A single position means no goods, so status 2 is set and nothing is loaded.
                    if (mGridLayoutManager.getItemCount() == 1) {
                        if(displayRecycleAdapter != null)
                            displayRecycleAdapter.updateLoadStatus(2);
                    } else if (mLastVisibleItem == mGridLayoutManager.getItemCount() - 1) {
                        if(displayRecycleAdapter != null){
                            // Status 2, also set when a page returns empty, ends paging; the flag
                            // blocks a second pending request.
                            if(displayRecycleAdapter.getmStatus() != 2 && !mLoadingMore){
                                mLoadingMore = true;
                                displayRecycleAdapter.updateLoadStatus(0);
                                // The Handler runs on the main thread's looper; pageNum is raised
                                // only when the 500 ms delay ends.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pageNum++;
                                        getMallDisplayData(pageNum);
                                    }
                                },500);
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
     * Loads page num: 1 reloads everything shown so far, and values above 1 append one page.
     */
    public void getMallDisplayData(int num) {
        goodsMap.put("sid", "123");
        goodsMap.put(mActivity.getFieldKey(), mActivity.getTitle_id());
        goodsMap.put("sortField", "3");
        goodsMap.put("sortWay", "1");
        goodsMap.put("pageNum", String.valueOf(num));
        // A refresh after reaching pageNum 4 sends pageNum 1 with pageSize 6 × 4 = 24, so the list
        // keeps its length.
        if (num == 1) {
            goodsMap.put("pageSize", String.valueOf(pageCount * pageNum));
        } else if (num > 1) {
            goodsMap.put("pageSize", String.valueOf(pageCount));
        }
        // The sign covers exactly this string, so all parameters must be in goodsMap before this
        // point.
        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(goodsMap));
        goods_url = mActivity.getInterface() + str + "&sign=" + GetSign.get(str);
        Log.d("xbbbnj",goods_url);
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, goods_url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<CategoryDetailsBean>>() {
                    }.getType();
                    // A null or empty array leaves the list as it is and sets status 2, which
                    // stops further page loads.
                    if (mGson.fromJson(response, type) == null ||
                            ((Collection) mGson.fromJson(response, type)).size() <= 0) {
                        displayRecycleAdapter.setmStatus(2);
                    } else {
                        // Page 1 clears and refills the list, and later pages append.
                        if (num == 1) {
                            mallDisplayBeanList.clear();
                            mallDisplayBeanList.addAll((Collection) mGson.fromJson(response, type));
                        } else if (num > 1) {
                            mallDisplayBeanList.addAll((Collection) mGson.fromJson(response, type));
                        }
                    }
                    displayRecycleAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Only load-more requests set the flag, so only they reset it.
                    if (num > 1) {
                        mLoadingMore = false;
                    }
                    LoadingDialog.cancelDialogForLoading();
                    closeRefresh();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (num > 1) {
                    // Rolling back pageNum lets the next scroll to the end retry the failed page.
                    pageNum--;
                    mLoadingMore = false;
                }
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        hbBolly.addToRequestQueue(sq);
    }
    /**
     * Stops the refresh spinner 2000 ms after a request finishes.
     */
    public void closeRefresh() {
        mall_display_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again inside the runnable because unbind may null the field during the
                // delay.
                if(mall_display_swipe != null){
                    mall_display_swipe.setRefreshing(false);
                }
            }
        }, 2000);
    }

    @Override
    public void onRefresh() {
        // Reloads from page 1 with a page size covering all pages loaded so far
        getMallDisplayData(1);
    }
}
