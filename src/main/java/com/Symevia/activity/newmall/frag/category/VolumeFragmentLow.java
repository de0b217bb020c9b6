/*
 * Shows a two-column grid of category products fetched page by page through a signed GET request.
 * initView builds the list, adapter and grid; initData makes the first request, or shows an error
 * tip with a reload hook when offline; initEvent wires pull-to-refresh and a scroll listener that
 * asks for the next page once the last item is visible. Every path ends in getMallDisplayData,
 * whose callbacks replace or extend the list and update the adapter status, the loading tip and
 * the shared pageNum and isLoadingMore state. initView touches the bound views, so binding has to
 * happen before it.
 */
package com.Symevia.activity.newmall.frag.category;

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
 * Grid of category products with pull-to-refresh and page loading on scroll; pageNum is the
 * highest page requested so far, less a load-more that failed, at six items per page.
 */
public class VolumeFragmentLow extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mall_display_swipe)
    SwipeRefreshLayout mall_display_swipe;

    @BindView(R.id.mall_display_recycle)
    RecyclerView mall_display_recycle;

    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;

    private CategoryDispalyAtivity mActivity;

    private List<CategoryDetailsBean> mallDisplayBeanList;

    /**
     * One map serves every request; each call puts the same keys again, so values from the
     * previous page are overwritten rather than piled up.
     */
    private Map<String,String> goodsMap;
    private Gson mGson;
    private String goods_url;
    private GridLayoutManager mGridLayoutManager;
    private CategoryDisplayRecycleAdapter displayRecycleAdapter;

    private int pageNum=1;
    /**
     * True from the moment a load-more is scheduled until its response or error arrives, so
     * repeated idle scroll events cannot request the same page twice.
     */
    private boolean isLoadingMore = false;
    private int pageCount=6;
    private int mLastVisibleItem=0;

    /**
     * Stops the refresh spinner two seconds later rather than at once; the field is checked again
     * inside the runnable because unbinding can set it to null before the delay ends.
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



    /**
     * Builds the query for the given page, signs it and queues it on the shared Volley queue; page
     * 1 means first load or refresh, any higher page means load-more. The callbacks run later and
     * change the list, the adapter and the paging state.
     */
    public void getMallDisplayData(final int page) {
        goodsMap.put("sid","123");
        // The key name comes from the hosting activity along with its value, so the filter field
        // is chosen there.
        goodsMap.put(mActivity.getFieldKey(),mActivity.getTitle_id());
        goodsMap.put("sortField","3");
        goodsMap.put("sortWay","1");
        goodsMap.put("pageNum",String.valueOf(page));
        // A page-1 request asks for everything loaded so far as one page: with pageNum at 3,
        // pageSize is 6 × 3 = 18, so a refresh keeps the list as long as before, and the next
        // load-more asks for page 4 of size 6, starting at item 19. On first load pageNum is 1 and
        // the size is 6.
        if(page==1){
            goodsMap.put("pageSize",String.valueOf(pageCount*pageNum));
        }else if(page>1){
            goodsMap.put("pageSize",String.valueOf(pageCount));
        }
        // The signature is computed over the exact query string that is sent and appended as the
        // last parameter.
        String paramStr= AlipayCore.createLinkString(AlipayCore.paraFilter(goodsMap));
        String sign= GetSign.get(paramStr);
        goods_url=mActivity.getInterface()+paramStr+"&sign="+sign;
        Log.d("xbbbnj",goods_url);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, goods_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<CategoryDetailsBean>>(){}.getType();
                    // A null or empty list means no data: on the first page the empty tip replaces
                    // the grid; on later pages the adapter is set to LOAD_NONE, which the scroll
                    // listener reads to stop asking for more.
                    if(mGson.fromJson(response, type)==null||((Collection) mGson.fromJson(response, type)).size()<=0){
                        if(page==1){
                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                            mall_display_swipe.setVisibility(View.GONE);
                        }else{
                            displayRecycleAdapter.setmStatus(CategoryDisplayRecycleAdapter.LOAD_NONE);
                        }
                    }else{
                        // Page 1 replaces the contents while later pages append; the list object
                        // itself is kept because the adapter holds the same instance.
                        if(page==1){
                            mallDisplayBeanList.clear();
                            mallDisplayBeanList.addAll(mGson.fromJson(response, type));
                        }else if(page>1){
                            mallDisplayBeanList.addAll(mGson.fromJson(response, type));
                        }
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        mall_display_swipe.setVisibility(View.VISIBLE);
                    }
                    displayRecycleAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed parse of a later page lowers pageNum again, so the next scroll to
                    // the end requests the same page; page 1 leaves it alone because refresh never
                    // raised it.
                    if (page > 1) {
                        pageNum--;
                    }
                    XToastUtils.showShort("数据解析失败");
                } finally {
                    // Only a load-more sets isLoadingMore, so only that case clears it; the dialog
                    // and the spinner are closed on every outcome.
                    if (page > 1) {
                        isLoadingMore = false;
                    }
                    LoadingDialog.cancelDialogForLoading();
                    closeRefresh();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error undoes the page increment and releases the load-more flag just
                // as a parse failure does.
                if (page > 1) {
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
    public void initData() {
        // When offline at start the grid is hidden behind the error tip, and reload checks the
        // network again before requesting; in every case a request needs a non-empty title id from
        // the activity, otherwise nothing is fetched.
        if(!CommonUtil.isNetworkAvailable(mActivity)){
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            mall_display_swipe.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if(!CommonUtil.isNetworkAvailable(mActivity)){
                        XToastUtils.showShort("请连接网络....");
                    }else if(!StringUtils.isEmpty(mActivity.getTitle_id())){
                        LoadingDialog.showDialogForLoading(mActivity);
                        getMallDisplayData(pageNum);
                    }
                }
            });
        }else if(!StringUtils.isEmpty(mActivity.getTitle_id())){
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
                // Work happens only when scrolling comes to rest, not on every scrolled frame.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    mLastVisibleItem = mGridLayoutManager.findLastVisibleItemPosition();
                    // With a single item in the grid there is nothing to page through, so the
                    // adapter is marked LOAD_NONE.
                    if(mGridLayoutManager.getItemCount()==1){
                        if(displayRecycleAdapter != null){
                            displayRecycleAdapter.updateLoadStatus(CategoryDisplayRecycleAdapter.LOAD_NONE);
                        }
                    }else if(mLastVisibleItem == mGridLayoutManager.getItemCount() - 1){
                        if(displayRecycleAdapter != null){
                            // load the next page unless the adapter reports there is nothing more
                            if(displayRecycleAdapter.getmStatus()!=CategoryDisplayRecycleAdapter.LOAD_NONE && !isLoadingMore){
                                // The flag is set before the 500 ms delay, so idle events during
                                // the wait and the request cannot schedule a second load.
                                isLoadingMore = true;
                                displayRecycleAdapter.updateLoadStatus(CategoryDisplayRecycleAdapter.LOAD_MORE);
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        // pageNum grows before the request; a failed request
                                        // lowers it again.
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

    @Override
    public void initView(View view) {
        // Every request reads the field key, title id and base interface address from this
        // activity, so the fragment works only inside CategoryDispalyAtivity.
        mActivity = (CategoryDispalyAtivity) getActivity();
        //初始化Swipe的颜色
        mall_display_swipe.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2, R.color.refresh_progress_1);
        mGson=new Gson();
        goodsMap=new HashMap<>();
        mallDisplayBeanList=new ArrayList<>();
        mGridLayoutManager=new GridLayoutManager(MyApplication.sContext,2);
        // The adapter shares mallDisplayBeanList, which the response handler edits in place before
        // calling notifyDataSetChanged.
        displayRecycleAdapter=new CategoryDisplayRecycleAdapter(mActivity,mallDisplayBeanList);
        mall_display_recycle.setAdapter(displayRecycleAdapter);
        mall_display_recycle.setLayoutManager(mGridLayoutManager);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // The last position spans both columns and fills a whole row; every other item
                // takes one of the two columns.
                return position == mGridLayoutManager.getItemCount() - 1 ? mGridLayoutManager.getSpanCount() : 1;
            }
        });
    }



    @Override
    protected int getLayoutId() {
        return R.layout.frag_volume_layout;
    }

    @Override
    public void onRefresh() {
        // LOAD_PULL_TO replaces any LOAD_NONE, so scrolling can load more again after a refresh;
        // pageNum is kept, so the page-1 request reloads all pages seen so far.
        displayRecycleAdapter.setmStatus(CategoryDisplayRecycleAdapter.LOAD_PULL_TO);
        getMallDisplayData(1);
    }
}
