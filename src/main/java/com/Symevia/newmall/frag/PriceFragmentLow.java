/*
 * Shows the same paged two-column goods grid as PriceFragment with the same request flow, but
 * sends sortWay "0". It keeps no initial adapter status. Instead, a non-empty page 1 turns status
 * 2 back to 0, and onRefresh simply requests page 1. A parse failure is only printed, while
 * network errors roll pageNum back and show a hint. The shared list, goodsMap and pageNum are
 * touched only from the listener callbacks, on the thread that delivers them.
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

public class PriceFragmentLow extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.mall_display_recycle)
    RecyclerView mall_display_recycle;
    @BindView(R.id.mall_display_swipe)
    SwipeRefreshLayout mall_display_swipe;
    private GridLayoutManager mGridLayoutManager;
    private Map<String,String> goodsMap;
    private String goods_url;
    private Gson mGson;
    private List<MallDisplayBean> mallDisplayBeanList;
    private DisplayRecycleAdapter displayRecycleAdapter;
    /**
     * Only the load-more runnable advances pageNum. onRefresh passes 1 directly, so pageNum keeps
     * the highest page requested that did not fail with a network error.
     */
    private int pageNum=1;
    /**
     * Items per page; page 1 asks for pageCount*pageNum items instead.
     */
    private int pageCount=6;
    private int mLastVisibleItem = 0;
    private MallDispalyAtivity mActivity;
    @Override
    protected int setLayout() {
        return R.layout.frag_volume_layout;
    }

    @Override
    public void initView(View view) {
        // The cast fails with ClassCastException unless the host is MallDispalyAtivity, which
        // supplies the title id for each request.
        mActivity= (MallDispalyAtivity) getActivity();
        mall_display_swipe.setColorSchemeResources(R.color.refresh_progress_3,
                R.color.refresh_progress_2, R.color.refresh_progress_1);
        mGson=new Gson();
        goodsMap=new HashMap<>();
        mallDisplayBeanList=new ArrayList<>();
        mGridLayoutManager = new GridLayoutManager(MyApplication.sContext, 2);
        displayRecycleAdapter=new DisplayRecycleAdapter(mActivity,mallDisplayBeanList);
        mall_display_recycle.setAdapter(displayRecycleAdapter);
        mall_display_recycle.setLayoutManager(mGridLayoutManager);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(int position)
            {
                // the last item (load-more footer) spans the whole row
                return position == mGridLayoutManager.getItemCount() - 1 ? mGridLayoutManager.getSpanCount() : 1;
            }
        });

    }

    @Override
    public void initData() {
        // No request is made without a title id; the dialog shown here is closed by whichever
        // callback runs.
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
                if (newState ==recyclerView.SCROLL_STATE_IDLE) {

                    mLastVisibleItem = mGridLayoutManager.findLastVisibleItemPosition();

                    // load status 2: nothing more to load, 0: loading more
                    if (mGridLayoutManager.getItemCount() == 1) {
                        if (displayRecycleAdapter != null) {
                            displayRecycleAdapter.updateLoadStatus(2);
                        }
                    } else if (mLastVisibleItem == mGridLayoutManager.getItemCount() - 1) {

                        // Reached when the footer is the last visible position; status 2 stops
                        // further paging.
                        if (displayRecycleAdapter != null && displayRecycleAdapter.getmStatus() != 2) {
                            displayRecycleAdapter.updateLoadStatus(0);
                            // The increment happens after the 500 ms delay, so the request's num
                            // matches pageNum at send time; for example, pageNum 1 becomes 2 and
                            // page 2 is requested.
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

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }
    /**
     * Overwrites every key of the reused goodsMap, signs the resulting parameter string and queues
     * a GET; num decides whether the callback replaces (1) or extends (above 1) the list.
     */
    public void getMallDisplayData(final int num){
        goodsMap.put("sid","123");
        goodsMap.put("TitleId", mActivity.getTitle_id());
        goodsMap.put("sortField","2");
        goodsMap.put("sortWay","0");
        goodsMap.put("pageNum", String.valueOf(num));
        // Initial load gives pageSize 6; a refresh after reaching page 4 gives 6*4 = 24 in one
        // request.
        if (num==1){
            goodsMap.put("pageSize", String.valueOf(pageCount*pageNum));
        }else if (num>1){
            goodsMap.put("pageSize", String.valueOf(pageCount));
        }
        String goods_params= AlipayCore.createLinkString(AlipayCore.paraFilter(goodsMap));
        goods_url=AppConfig.ESORE_APP_GETMORESHOP+goods_params+"&sign="+ GetSign.get(goods_params);
        Log.d("xbbbnj",goods_url);
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET,
                goods_url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为："+response);
                try {
                    Type type = new TypeToken<List<MallDisplayBean>>() {}.getType();
                    // A null or empty result keeps the current items and sets status 2, stopping
                    // load-more.
                    if (mGson.fromJson(response,type)!=null){
                        if (((Collection) mGson.fromJson(response,type)).size()>0){
                            if (num==1){
                                mallDisplayBeanList.clear();
                                mallDisplayBeanList.addAll(mGson.fromJson(response,type));
                                // Without this reset, a list that once hit status 2 could not load
                                // more after a refresh.
                                if (displayRecycleAdapter.getmStatus() == 2) {
                                    displayRecycleAdapter.setmStatus(0);
                                }
                            }else if (num>1){
                                mallDisplayBeanList.addAll(mGson.fromJson(response,type));
                            }
                        }else {
                            displayRecycleAdapter.setmStatus(2);
                        }

                    }else {
                        displayRecycleAdapter.setmStatus(2);
                    }
                    displayRecycleAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    // A parse failure is only printed; no hint is shown and the list is not
                    // redrawn here.
                    e.printStackTrace();
                } finally {
                    // Always runs, so the loading dialog and the refresh spinner are released on
                    // every response.
                    LoadingDialog.cancelDialogForLoading();
                    closeRefresh();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Roll back only the newest load-more page; page 1 and superseded pages leave
                // pageNum alone, so the next scroll retries the failed page.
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
    /**
     * Stops the spinner after 2000 ms; the null check covers unbind having cleared the field in
     * the meantime.
     */
    public void closeRefresh(){
        mall_display_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mall_display_swipe!=null){
                    mall_display_swipe.setRefreshing(false);
                }
            }
        },2000);
    }
    @Override
    public void onRefresh() {
        // No status reset here; a status 2 is cleared only if the reloaded page 1 comes back
        // non-empty.
        getMallDisplayData(1);
    }
}
