/*
 * Shows a two-column grid of MallDisplayBean items for the hosting MallDispalyAtivity's title id,
 * loading them page by page with a signed GET request. initView creates the Gson, parameter map,
 * backing list, adapter and grid manager that every later call relies on. initData sends the first
 * request, and initEvent wires pull-to-refresh and the scroll listener that loads more pages.
 * getMallDisplayData is the one path for all loads: its Volley callbacks replace or extend the
 * list, update the adapter status and LoadingTip, and restore pageNum and isLoadingMore, while
 * closeRefresh hides the spinner two seconds after each response.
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

public class PriceFragmentLow extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Cast from getActivity in initView, so the fragment must be hosted by a MallDispalyAtivity;
     * it supplies the title id for every request and the context for the dialog and the network
     * check.
     */
    private MallDispalyAtivity mActivity;
    @BindView(R.id.mall_display_recycle)
    RecyclerView mall_display_recycle;
    @BindView(R.id.mall_display_swipe)SwipeRefreshLayout mall_display_swipe;
    @BindView(R.id.frag_recycle_loadTip)LoadingTip frag_recycle_loadTip;

    /**
     * Two-span grid; the scroll listener reads its last visible position and item count to decide
     * when to fetch the next page.
     */
    private GridLayoutManager mGridLayoutManager;
    private DisplayRecycleAdapter displayRecycleAdapter;

    private String goods_url;
    private Map<String,String> goodsMap;
    /**
     * Data handed to the adapter: it is cleared and refilled for page 1 and appended to for later
     * pages.
     */
    private List<MallDisplayBean> mallDisplayBeanList;
    private Gson mGson;
    /**
     * pageNum is the last page requested, stepped back when that page fails; pageCount is the page
     * size of 6.
     */
    private int pageNum=1,pageCount=6,mLastVisibleItem=0;
    /**
     * True from the moment a load-more is scheduled until its response or error arrives, so
     * repeated idle events at the bottom don't queue a second request for the same page.
     */
    private boolean isLoadingMore=false;

    /**
     * Waits 2000 ms before stopping the spinner; the field is checked again inside the runnable
     * because unbind may have set it to null by then.
     */
    public void closeRefresh(){
        if (mall_display_swipe==null){
            return;
        }
        mall_display_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mall_display_swipe!=null){
                    mall_display_swipe.setRefreshing(false);//加载完数据设置为不刷新状态，隐藏刷新的圆圈
                }
            }
        },2000);
    }
    /**
     * Sends one page request; pageNums is the page asked for, while the pageNum field is read here
     * only to size a page-1 request and is written back on failure.
     */
    public void getMallDisplayData(final int pageNums){
        // goodsMap is reused across calls, so each put overwrites the previous call's value for
        // that key.
        goodsMap.put("sid","123");
        goodsMap.put("TitleId",mActivity.getTitle_id());
        goodsMap.put("sortField","2");
        goodsMap.put("sortWay","0");
        goodsMap.put("pageNum",String.valueOf(pageNums));
        // Page 1 asks for pageCount*pageNum rows so a refresh reloads everything already shown in
        // one request: after scrolling to pageNum 3, a refresh sends pageNum=1 with pageSize=18;
        // later pages ask for exactly 6.
        if (pageNums==1){
            goodsMap.put("pageSize",String.valueOf(pageCount*pageNum));
        }else  if (pageNums>1){
            goodsMap.put("pageSize",String.valueOf(pageCount));
        }
        // The filtered parameters are joined into the query string, that same string is signed,
        // and the signature is appended last.
        String params= AlipayCore.createLinkString(AlipayCore.paraFilter(goodsMap));
        String sign=GetSign.get(params);
        goods_url=AppConfig.ESORE_APP_GETMORESHOP+params+"&sign="+sign;
        Log.d("xbbbnj",goods_url);
         HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, goods_url, new Response.Listener<String>() {
             @Override
             public void onResponse(String response) {
                 ELogUtil.elog_error("数据为：" + response);
                 try {
                     Type typeOfSrc = new TypeToken<List<MallDisplayBean>>() {
                     }.getType();
                     // A null result or an empty list means no data: on page 1 the empty tip
                     // replaces the list, on later pages the adapter is set to LOAD_NONE, which
                     // also stops the scroll listener from asking for more.
                     if (mGson.fromJson(response, typeOfSrc) == null || ((Collection) mGson.fromJson(response, typeOfSrc)).size() <= 0) {
                         if (pageNums == 1) {
                             frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                             mall_display_swipe.setVisibility(View.GONE);
                         } else {
                             displayRecycleAdapter.setmStatus(DisplayRecycleAdapter.LOAD_NONE);
                         }
                     } else {
                         // Page 1 replaces the list so a refresh doesn't duplicate items; later
                         // pages append.
                         if (pageNums == 1) {
                             mallDisplayBeanList.clear();
                             mallDisplayBeanList.addAll(mGson.fromJson(response, typeOfSrc));
                         } else if (pageNums > 1) {
                             mallDisplayBeanList.addAll(mGson.fromJson(response, typeOfSrc));
                         }
                         frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                         mall_display_swipe.setVisibility(View.VISIBLE);
                     }
                     // Runs in both branches so a status change is redrawn even when no items were
                     // added.
                     displayRecycleAdapter.notifyDataSetChanged();
                 } catch (Exception e) {
                     e.printStackTrace();
                     XToastUtils.showShort("数据解析失败");
                     // A parse failure on a later page steps pageNum back so the next scroll to
                     // the end asks for that page again; a failed page 3 leaves pageNum at 2.
                     if (pageNums > 1) {
                         pageNum = pageNums - 1;
                     }
                 } finally {
                     // Only the scroll listener sets isLoadingMore, so only pages above 1 clear
                     // it; the dialog and spinner are cleared on every response.
                     if (pageNums > 1) {
                         isLoadingMore = false;
                     }
                     LoadingDialog.cancelDialogForLoading();
                     closeRefresh();
                 }
             }
         }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoadingDialog.cancelDialogForLoading();
                // Same rollback as a parse failure, so the page is retried on the next scroll to
                // the end.
                if (pageNums>1){
                    isLoadingMore=false;
                    pageNum=pageNums-1;
                }
                closeRefresh();
                NetErrorHint.showNetError(MyApplication.sContext,error);
            }
        }));

    }

    @Override
    public void initData() {
        // When offline at start, show the error tip, hide the list and retry from the tip's reload
        // callback once the network is back.
        if (!CommonUtil.isNetworkAvailable(mActivity)){
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            mall_display_swipe.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(mActivity)){
                        if (StringUtils.isEmpty(mActivity.getTitle_id())){
                            return;
                        }else {
                            LoadingDialog.showDialogForLoading(mActivity);
                            getMallDisplayData(pageNum);
                        }
                    }else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        }else {
           // Without a title id no request is sent and the views are left as they are.
           if (StringUtils.isEmpty(mActivity.getTitle_id())){
               return;
           }else {
               LoadingDialog.showDialogForLoading(mActivity);
               // pageNum is still 1 here unless a load has already moved it.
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
                // Checked only when scrolling stops, so a fling triggers at most one check.
                if (newState==RecyclerView.SCROLL_STATE_IDLE){
                    mLastVisibleItem=mGridLayoutManager.findLastVisibleItemPosition();
                    // With a single item the adapter is set to LOAD_NONE and no page is requested.
                    if (mGridLayoutManager.getItemCount()==1){
                        if (displayRecycleAdapter!=null){ displayRecycleAdapter.updateLoadStatus(DisplayRecycleAdapter.LOAD_NONE);}

                    }else if (mLastVisibleItem == (mGridLayoutManager.getItemCount() - 1)){
                        // Loads more only when the last position is visible, the adapter isn't at
                        // LOAD_NONE and no load is pending.
                        if (displayRecycleAdapter!=null&&displayRecycleAdapter.getmStatus()!=DisplayRecycleAdapter.LOAD_NONE&&!isLoadingMore)
                        {
                            isLoadingMore=true;
                            displayRecycleAdapter.updateLoadStatus(DisplayRecycleAdapter.LOAD_MORE);
                            // pageNum is incremented inside the runnable, 500 ms after LOAD_MORE
                            // is shown, and the request uses the new value.
                            new Handler().postDelayed(new Runnable() {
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

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void initView(View view) {
        mActivity=(MallDispalyAtivity)getActivity();
        mall_display_swipe.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,R.color.refresh_progress_1);
        mGson=new Gson();
        goodsMap=new HashMap<>();
        mallDisplayBeanList=new ArrayList<>();
        mGridLayoutManager=new GridLayoutManager(MyApplication.sContext,2);
        displayRecycleAdapter=new DisplayRecycleAdapter(mActivity,mallDisplayBeanList);
        mall_display_recycle.setAdapter(displayRecycleAdapter);
        mall_display_recycle.setLayoutManager(mGridLayoutManager);
        // The last position spans both columns and every other position takes one; with 7 items,
        // position 6 fills a whole row.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (position == mGridLayoutManager.getItemCount() - 1) ? mGridLayoutManager.getSpanCount() : 1;
            }
        });

    }

    @Override
    public void onRefresh() {
        // Sets LOAD_PULL_TO before asking for page 1; a page-1 response leaves isLoadingMore
        // untouched.
        displayRecycleAdapter.setmStatus(DisplayRecycleAdapter.LOAD_PULL_TO);
        getMallDisplayData(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_volume_layout;
    }
}
