/*
 * Shows a two-column grid of goods for the title id held by the hosting MallDispalyAtivity,
 * loading them page by page from a signed GET request. initView builds the list, adapter and grid;
 * initData makes the first request; initEvent wires pull-to-refresh and a scroll listener that
 * asks for the next page once the last item is visible and scrolling stops. Every request goes
 * through getMallDisplayData, which shares goodsMap, pageNum and mallDisplayBeanList with those
 * listeners, replaces or appends list contents, and stops the loading dialog and refresh spinner
 * whether it succeeds or fails.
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

public class ComprehensiveFragment extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.mall_display_recycle)
    RecyclerView mall_display_recycle;
    @BindView(R.id.mall_display_swipe)
    SwipeRefreshLayout mall_display_swipe;

    private MallDispalyAtivity mActivity;
    private Gson mGson;
    private Map<String, String> goodsMap;
    private List<MallDisplayBean> mallDisplayBeanList;
    private GridLayoutManager mGridLayoutManager;
    private DisplayRecycleAdapter displayRecycleAdapter;
    private String goods_url;

    /**
     * Last page requested; it rises on each scroll-triggered load and drops back by one when that
     * later page fails.
     */
    private int pageNum = 1;
    /**
     * Page size for scroll loads; page 1 asks for this times pageNum items.
     */
    private int pageCount = 6;
    //分页加载所需要的参数
    private int mLastVisibleItem=0;

    @Override
    protected int setLayout() {
        return R.layout.frag_volume_layout;

    }

    @Override
    public void initView(View view) {
        // The cast requires the host to be MallDispalyAtivity; the title id read from it keys
        // every request.
        mActivity = (MallDispalyAtivity) getActivity();
        mall_display_swipe.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,
                R.color.refresh_progress_1);
        mGson = new Gson();
        goodsMap = new HashMap<>();
        mallDisplayBeanList = new ArrayList<>();
        mGridLayoutManager = new GridLayoutManager(MyApplication.sContext, 2);
        // The adapter holds this same list instance, so the callbacks change it in place and then
        // notify instead of assigning a new list.
        displayRecycleAdapter = new DisplayRecycleAdapter(mActivity, mallDisplayBeanList);
        mall_display_recycle.setAdapter(displayRecycleAdapter);
        mall_display_recycle.setLayoutManager(mGridLayoutManager);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The last position takes every span, so it sits alone on a full-width row; each
                // other item takes one of the two columns.
                return (position == mGridLayoutManager.getItemCount()-1)?mGridLayoutManager.getSpanCount() : 1;
            }
        });
    }

    @Override
    public void initData() {
        // Without a title id no request is made and the loading dialog is never shown.
        if (StringUtils.isEmpty(mActivity.getTitle_id())){
            return;
        }
        // The dialog is dismissed in both the success and the error callback.
        LoadingDialog.showDialogForLoading(mActivity);
        getMallDisplayData(pageNum);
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
                    // A count of 1 is treated as nothing left to page in: status 2 is set and no
                    // request is made.
                    if (mGridLayoutManager.getItemCount() == 1) {
                        if (displayRecycleAdapter != null) {
                            displayRecycleAdapter.updateLoadStatus(2);
                        }
                    } else if (mLastVisibleItem == mGridLayoutManager.getItemCount() - 1 && displayRecycleAdapter != null && displayRecycleAdapter.getmStatus() != 2) {
                        //还有数据
                        displayRecycleAdapter.updateLoadStatus(0);
                        // After 500 ms pageNum is advanced before the request, so the error
                        // listener's num == pageNum test can undo it; e.g. pageNum 2 becomes 3,
                        // page 3 fails, pageNum goes back to 2 and the next idle scroll asks for
                        // page 3 again.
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

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public void getMallDisplayData(final int num) {
        // goodsMap is a field reused by every call, so each key is rewritten here before building
        // the query.
        goodsMap.put("sid", "123");
        goodsMap.put("TitleId", mActivity.getTitle_id());
        goodsMap.put("sortField","0");
        goodsMap.put("pageNum", String.valueOf(num));
        if (num == 1) {
            // Page 1 asks for everything loaded so far in one page: after scrolling to pageNum 3 a
            // refresh sends pageSize 18 (6 × 3), so the replaced list keeps its length.
            goodsMap.put("pageSize", String.valueOf(pageCount * pageNum));
        }else if (num > 1){
            goodsMap.put("pageSize", String.valueOf(pageCount));
        }
        // The same string is both the query and the input to GetSign, so any change in the
        // parameters changes the appended sign.
        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(goodsMap));
        goods_url = AppConfig.ESORE_APP_GETMORESHOP + str + "&sign=" + GetSign.get(str);
        Log.d("xbbbnj", goods_url);
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, goods_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<MallDisplayBean>>() {
                    }.getType();
                    // A null or empty array ends paging with status 2 and leaves the current list
                    // unchanged.
                    if (mGson.fromJson(response, type) == null || ((Collection) mGson.fromJson(response, type)).size() <= 0) {
                        // 数据请求结束
                        displayRecycleAdapter.setmStatus(2);
                    } else {
                        // Page 1 (first load or refresh) replaces the list; later pages append to
                        // it.
                        if (num == 1) {
                            mallDisplayBeanList.clear();
                            mallDisplayBeanList.addAll(mGson.fromJson(response, type));
                        } else if (num > 1) {
                            mallDisplayBeanList.addAll(mGson.fromJson(response, type));
                        }
                    }
                    displayRecycleAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // finally runs after parse exceptions too, so the dialog and spinner always
                    // stop.
                    LoadingDialog.cancelDialogForLoading();
                    closeRefresh();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only a failed later page that is still the current one rolls pageNum back; page
                // 1 and stale pages leave it as is.
                if (num > 1 && num == pageNum) {
                    pageNum--;
                }
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        hbBolly.addToRequestQueue(sq);
    }

    public void closeRefresh() {
        // The spinner stops 2 s later; the null check covers the field having been cleared by
        // unbind in the meantime.
        mall_display_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mall_display_swipe == null) return;
                mall_display_swipe.setRefreshing(false);
            }
        }, 2000);
    }

    @Override
    public void onRefresh() {
        // Refresh always requests page 1 but keeps pageNum, which getMallDisplayData uses to size
        // that page.
        getMallDisplayData(1);
    }
}
