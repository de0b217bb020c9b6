/*
 * Lists the signed-in user's collected entries from the AppConfig.COLLECTION_NEWS endpoint, page
 * by page, in a RecyclerView with pull-to-refresh. initView reads the stored user id and builds
 * the list, adapter and layout manager. initData checks network and login, then shows the loading
 * dialog and calls getCollectionNew with the pageNum field. Pull-to-refresh resets pageNum to 1
 * and reruns initData; the scroll listener raises pageNum once the last row is visible, unless a
 * load is pending or LOAD_NONE is set. The response handler replaces the list on page 1, appends
 * on later pages and sets LOAD_NONE on an empty page, and both listeners close the dialog and
 * spinner and clear isLoadingMore.
 */
package com.Symevia.activity.newteam.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.adapter.newsadapter.MyCollectionsNewsAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.newsbean.MyCollectionsNewsBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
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
 * 我的收藏——咨询_MyCollectionsNewsActivity
 */
public class MyCollectionsNewsActivity extends NewBaseAct {
    /**
     * The three bound views are package-visible because MyCollectionsNewsActivity_ViewBinding
     * assigns them in its constructor and sets them back to null in unbind.
     */
    @BindView(R.id.recy_mycollectionnews)
    RecyclerView recy_mycollectionnews;
    @BindView(R.id.mycollectionnews_swipe)
    SwipeRefreshLayout mycollectionnews_swipe;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;

    /**
     * User id from the "savelogin" preferences, null when the key is absent; checked with
     * StringUtils.isEmpty before initData requests and sent as the userId parameter.
     */
    private String myId;
    /**
     * Handed to the adapter in initView and never reassigned afterwards; responses clear, refill
     * or append to it in place, then notify the adapter.
     */
    private List<MyCollectionsNewsBean> myCollectionsNewsBeanlist;
    /**
     * Query parameters reused by every request: each call overwrites sid, userId and pageNum, and
     * also pageSize for page numbers of 1 or more.
     */
    private Map<String,String> newsmap;
    private MyCollectionsNewsAdapter myCollectionsNewsAdapter;
    private Gson mGson=new Gson();
    private LinearLayoutManager linearLayoutManager;
    private int mLastVisibleItem=0;//最后一条position
    /**
     * Next page to request, starting at 1. The scroll listener advances it and a pull to refresh
     * resets it.
     */
    private int pageNum=1;
    /**
     * Set when a scroll-triggered load is scheduled and cleared in both response listeners, so
     * further idle scroll events at the bottom don't queue another page while one is pending.
     */
    private boolean isLoadingMore=false;
    /**
     * Rows asked for on pages after the first; page 1 sends this multiplied by the pageNum field.
     */
    private int pageSize=10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycollectionsnews;
    }

    @Override
    public void initView() {
        super.initView();
        /**获取id***/
        SharedPreferences sp=getSharedPreferences("savelogin",Context.MODE_PRIVATE);
        myId=sp.getString("Id",null);

        newsmap=new HashMap<>();
        /**Adapter**/
        myCollectionsNewsBeanlist=new ArrayList<>();
        myCollectionsNewsAdapter=new MyCollectionsNewsAdapter(this,myCollectionsNewsBeanlist);
        /**LinearLayoutManager**/
        linearLayoutManager=new LinearLayoutManager(MyApplication.sContext);
        /**加载**/
        recy_mycollectionnews.setAdapter(myCollectionsNewsAdapter);
        recy_mycollectionnews.setLayoutManager(linearLayoutManager);
        myCollectionsNewsAdapter.notifyDataSetChanged();
        /**刷新动画*/
        mycollectionnews_swipe.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,
                R.color.refresh_progress_1);

    }

    @Override
    public void initData() {
        super.initData();
        // Offline, the list is hidden and the loading tip shows its error state; the reload hook
        // re-checks network and login at tap time, since either may have changed after this check.
        if (!CommonUtil.isNetworkAvailable(this)) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            mycollectionnews_swipe.setVisibility(View.GONE);
            //无网络下 用户 点击加载数据
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener(){
                @Override
                public void reLoad() {
                    if(CommonUtil.isNetworkAvailable(MyCollectionsNewsActivity.this))
                    {
                        if (StringUtils.isEmpty(myId)) {
                            XToastUtils.showShort("请先登录");
                        } else {
                            LoadingDialog.showDialogForLoading(MyCollectionsNewsActivity.this);
                            // Reload asks for whatever page the pageNum field holds when the tip
                            // is tapped.
                            getCollectionNew(pageNum);
                        }
                    }
                    else
                    {
                        XToastUtils.showShort("请连接网络....");
                    }

                }

            });

        } else {
            if (StringUtils.isEmpty(myId)) {
                XToastUtils.showShort("请先登录");
                // No request is made when not signed in, so a spinner started by pull-to-refresh
                // is stopped here instead of by a response listener.
                mycollectionnews_swipe.setRefreshing(false);
            } else {
                LoadingDialog.showDialogForLoading(this);
                getCollectionNew(pageNum);
            }
        }


    }

    @Override
    public void initEvent() {
        super.initEvent();

        /**下拉刷新**/
        mycollectionnews_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reruns initData from page 1, so the list is replaced rather than
                // appended.
                pageNum=1;
                // Putting the adapter back to LOAD_MORE re-enables scroll loading after an earlier
                // empty page had set LOAD_NONE.
                myCollectionsNewsAdapter.setmStatus(MyCollectionsNewsAdapter.LOAD_MORE);
                initData();//下拉刷新重新加载数据
            }
        });
        /**上拉加载**/
        recy_mycollectionnews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // newState是当前RecyclerView滑动状态，每次滑动状态改变之后都会执行一次
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//说明RecyclerView已经停止滑动了
                    mLastVisibleItem =linearLayoutManager.findLastVisibleItemPosition();//获取最后的可见item
                    // Example: with 10 items getItemCount() is 10, so loading starts only when
                    // position 9 is the last visible one.
                    if (mLastVisibleItem== linearLayoutManager.getItemCount() - 1 && myCollectionsNewsAdapter != null) {//如果当前处于最后一个条目
                        // LOAD_NONE means an empty page already came back; isLoadingMore stops a
                        // second request while one is in flight.
                        if (myCollectionsNewsAdapter.getmStatus() !=MyCollectionsNewsAdapter.LOAD_NONE && !isLoadingMore) {
                            isLoadingMore=true;
                            myCollectionsNewsAdapter.updateLoadStatus(MyCollectionsNewsAdapter.LOAD_MORE);
                            // pageNum is raised inside the runnable, 500 ms after scrolling stops,
                            // so it only advances when the request is actually made; the error
                            // listener lowers it again if that page fails.
                            new Handler().postDelayed(new Runnable(){
                                public void run() {
                                    //执行加载数据操作
                                    pageNum++;
                                    getCollectionNew(pageNum);
                                    System.out.println(pageNum);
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
     * The back button reaches this through the click listener set by the ViewBinding; finish() is
     * its only action.
     */
    @Override
    @OnClick({
            R.id.iv_mycollectionnews_goback,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_mycollectionnews_goback://返回
                finish();
                break;

        }
    }
    /**关闭下拉刷新*/
    public void closeRefresh() {
        // The spinner stops 2 seconds after the call rather than at once; the null check covers
        // the binding having cleared the field during that delay.
        mycollectionnews_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mycollectionnews_swipe != null) {
                    mycollectionnews_swipe.setRefreshing(false);
                }
            }
        }, 2000);
    }
    /**数据请求*/
    private void getCollectionNew(final int pageNum) {
        //参数添加
        newsmap.put("sid","123");
        newsmap.put("userId",myId);
        newsmap.put("pageNum",String.valueOf(pageNum));
        // Every caller passes the pageNum field, so on page 1 both factors are 1 and pageSize is
        // sent as 10; later pages send plain pageSize, also 10.
        if(pageNum==1)
        {
            newsmap.put("pageSize",String.valueOf(pageSize*MyCollectionsNewsActivity.this.pageNum));
        }
        else if(pageNum>1)
        {
            newsmap.put("pageSize",String.valueOf(pageSize));
        }
        //参数链接
        String Params= AlipayCore.createLinkString(newsmap);
        //接口连接
        String collectionnewUrl=AppConfig.COLLECTION_NEWS+Params;

        HttpByVolley httpByVolley=HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest stringRequest=new StringForRequest(Request.Method.GET,collectionnewUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为："+response);
                try {
                    Type type=new TypeToken<List<MyCollectionsNewsBean>>(){}.getType();
                    // Each fromJson call parses the response again. A null result or a zero-length
                    // array sets LOAD_NONE so the scroll listener stops asking, leaves the list as
                    // it is, and still reaches the notify below.
                    if(mGson.fromJson(response,type)==null||((Collection) mGson.fromJson(response,type)).size()<=0){//没有更多数据
                        myCollectionsNewsAdapter.setmStatus(MyCollectionsNewsAdapter.LOAD_NONE);//全部加载完毕
                    }
                    else{
                        List<MyCollectionsNewsBean> myCollectionsNewsBeanList=new ArrayList<>();
                        myCollectionsNewsBeanList.addAll(mGson.fromJson(response,type));
                        if( myCollectionsNewsBeanList.isEmpty()||StringUtils.isEmpty(myCollectionsNewsBeanList.get(0).getError()))
                        {//首条带error时视为无数据
                            // Page 1 clears first, so a refresh replaces earlier pages rather than
                            // adding duplicates; page 2 and up append to the end.
                            if(pageNum==1){//解析bean
                                myCollectionsNewsBeanlist.clear();//清除
                                myCollectionsNewsBeanlist.addAll(mGson.fromJson(response,type));
                            }
                            else if(pageNum>1)
                            {
                                myCollectionsNewsBeanlist.addAll(mGson.fromJson(response,type));
                            }
                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                            mycollectionnews_swipe.setVisibility(View.VISIBLE);

                        }
                        else
                        {
                            // A first row with error text switches to the empty tip and hides the
                            // list; the return skips the notify below, but finally still runs.
                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                            mycollectionnews_swipe.setVisibility(View.GONE);
                            myCollectionsNewsAdapter.notifyDataSetChanged();
                            return;
                        }
                    }

                    myCollectionsNewsAdapter.notifyDataSetChanged();
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                finally {
                    // Runs on every path through onResponse, including the early return and a
                    // parse failure, so cancelDialogForLoading and closeRefresh are called and
                    // scroll loading is allowed again.
                    LoadingDialog.cancelDialogForLoading();
                    closeRefresh();
                    isLoadingMore=false;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the dialog and spinner are closed and a failed later page is
                // requested again on the next load; the list and status are left untouched.
                NetErrorHint.showNetError(MyApplication.sContext, error);
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
                if (pageNum > 1 && pageNum == MyCollectionsNewsActivity.this.pageNum) {
                    MyCollectionsNewsActivity.this.pageNum--;
                }
                isLoadingMore=false;

            }
        });

        httpByVolley.addToRequestQueue(stringRequest);
    }
}
