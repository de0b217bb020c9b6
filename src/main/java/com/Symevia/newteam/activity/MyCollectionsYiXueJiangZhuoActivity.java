/*
 * Lists the signed-in user's collected entries from the AppConfig.COLLECTION_YIXUEJIANGZHUO
 * endpoint, page by page, in a RecyclerView with pull-to-refresh. initView reads the stored user
 * id and builds the list, adapter and layout manager; initData checks network and login, then
 * shows the loading dialog and calls getYiXueJiangZhuo with the pageNum field. Pull-to-refresh
 * resets pageNum to 1 and reruns initData, and the scroll listener raises pageNum and requests the
 * next page once the last row is visible, unless the adapter status is 2. The response handler
 * replaces the list on page 1 and appends later pages; empty, error-row and unparseable responses
 * set status 2.
 */
package com.Symevia.newteam.activity;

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
import com.Symevia.application.MyApplication;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newmall.widget.LoadingTip;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.adapter.newsadapter.MyCollectionsYiXueJiangZhuoAdapter;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.newsbean.MyCollectionYiXueBean;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.LoadingDialog;
import com.Symevia.newteam.utils.StringUtils;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequest;
import com.Symevia.string.AlipayCore;
import com.Symevia.view.CommonUtil;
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
 * 我的收藏——医学讲座_MyCollectionsYiXueJiangZhuoActivity
 */
public class MyCollectionsYiXueJiangZhuoActivity extends NewBaseAct {
    @BindView(R.id.mycollectionyixuejiangzhuo)
    RecyclerView mycollectionyixuejiangzhuo;
    @BindView(R.id.mycollectionsyixuejiangzhuo_swipe)
    SwipeRefreshLayout mycollectionsyixuejiangzhuo_swipe;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;

    /**
     * User id from the "savelogin" preferences, null when the key is absent; checked with
     * StringUtils.isEmpty before initData requests and sent as userId.
     */
    private String  myId;
    /**
     * Handed to the adapter in initView and never reassigned afterwards; responses clear, refill
     * or append to it in place before notifying the adapter.
     */
    private List<MyCollectionYiXueBean> myCollectionYiXueBeanList;
    /**
     * Query parameters reused by every request; each call overwrites sid, userId and pageNum, and
     * also pageSize for page numbers of 1 or more.
     */
    private Map<String,String> myCollectionMap;
    private MyCollectionsYiXueJiangZhuoAdapter myCollectionsYiXueJiangZhuoAdapter;
    private LinearLayoutManager linearLayoutManager;
    private Gson mGson=new Gson();
    private int mLastVisibleItem=0;//最后一条position
    /**
     * Page to request next, starting at 1, advanced by the scroll listener and reset by refresh.
     */
    private int pageNum=1;
    /**
     * Rows asked for on later pages; page 1 sends this multiplied by the pageNum field.
     */
    private int pageSize=10;
    @Override
    protected int setLayout() {
        return R.layout.activity_mycollectionsyixuejiangzhuo;
    }

    @Override
    public void initView() {
        super.initView();
        /**获取id***/
        SharedPreferences sp=getSharedPreferences("savelogin",Context.MODE_PRIVATE);
        myId=sp.getString("Id",null);

        /**数据、Adapter、layoutManager**/
        myCollectionYiXueBeanList=new ArrayList<>();
        myCollectionMap=new HashMap<>();
        myCollectionsYiXueJiangZhuoAdapter=new MyCollectionsYiXueJiangZhuoAdapter(this,myCollectionYiXueBeanList);
        linearLayoutManager=new LinearLayoutManager(MyApplication.sContext);
        /**加载**/
        mycollectionyixuejiangzhuo.setAdapter(myCollectionsYiXueJiangZhuoAdapter);
        mycollectionyixuejiangzhuo.setLayoutManager(linearLayoutManager);

        /**刷新动画*/
        mycollectionsyixuejiangzhuo_swipe.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,
                R.color.refresh_progress_1);
    }

    @Override
    public void initData() {
        super.initData();
        // Offline, the list is hidden behind the loading tip's error state and any pull spinner is
        // stopped; the reload hook re-checks network and login when tapped.
        if (!CommonUtil.isNetworkAvailable(this)) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            mycollectionsyixuejiangzhuo_swipe.setVisibility(View.GONE);
            closeRefresh();
            //无网络下 用户 点击加载数据
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener(){
                @Override
                public void reLoad() {
                    if(CommonUtil.isNetworkAvailable(MyCollectionsYiXueJiangZhuoActivity.this))
                    {
                        if (StringUtils.isEmpty(myId)) {
                            XToastUtils.showShort("请先登录");
                        } else {
                            LoadingDialog.showDialogForLoading(MyCollectionsYiXueJiangZhuoActivity.this);
                            // Reload asks for whatever page the pageNum field holds at tap time.
                            getYiXueJiangZhuo(pageNum);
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
                // Not signed in means no request and so no response listener, so the spinner is
                // stopped here.
                closeRefresh();
            } else {
                LoadingDialog.showDialogForLoading(this);
                getYiXueJiangZhuo(pageNum);
            }
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        /**下拉刷新**/
        mycollectionsyixuejiangzhuo_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1, so the list is replaced.
                pageNum=1;
                // initData re-checks network and login, so refreshing offline switches to the
                // error tip rather than sending a request.
                initData();//下拉刷新重新加载数据
            }
        });
        /**上拉加载**/
        mycollectionyixuejiangzhuo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // newState是当前RecyclerView滑动状态，每次滑动状态改变之后都会执行一次
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//说明RecyclerView已经停止滑动了
                    mLastVisibleItem =linearLayoutManager.findLastVisibleItemPosition();//获取最后的可见item
                    // Example: with 10 items getItemCount() is 10, so a load starts only when
                    // position 9 is the last visible one.
                    if (mLastVisibleItem== linearLayoutManager.getItemCount() - 1 && myCollectionsYiXueJiangZhuoAdapter != null) {//如果当前处于最后一个条目
                        // Only status 2 stops scroll loading, so each idle event at the bottom
                        // while it isn't 2 schedules one more page.
                        if (myCollectionsYiXueJiangZhuoAdapter.getmStatus() !=2) {
                            // The adapter gets status 0 before the delayed request is sent.
                            myCollectionsYiXueJiangZhuoAdapter.updateLoadStatus(0);
                            // pageNum rises inside the runnable, 500 ms after scrolling stops, so
                            // it advances only when the request is made; the error listener lowers
                            // it again if that page fails.
                            new Handler().postDelayed(new Runnable(){
                                public void run() {
                                    //执行加载数据操作
                                    pageNum++;
                                    getYiXueJiangZhuo(pageNum);//上拉继续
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

    @Override
    @OnClick({
            R.id.iv_mycollectionyixuejiangzhuo_goback,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_mycollectionyixuejiangzhuo_goback://返回
                finish();
                break;

        }
    }
    /**关闭下拉刷新*/
    public void closeRefresh() {
        // Stops the spinner 2 seconds later rather than at once; the null check covers the field
        // being null by the time the runnable runs.
        mycollectionsyixuejiangzhuo_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mycollectionsyixuejiangzhuo_swipe != null) {
                    mycollectionsyixuejiangzhuo_swipe.setRefreshing(false);
                }
            }
        }, 2000);
    }
    /**数据请求*/
    private void getYiXueJiangZhuo(final int pageNum)
    {
        //参数
        myCollectionMap.put("sid","123");
        myCollectionMap.put("userId",myId);
        myCollectionMap.put("pageNum",String.valueOf(pageNum));
        // Every caller passes the pageNum field, so on page 1 both factors are 1 and pageSize is
        // sent as 10; later pages send plain pageSize.
        if(pageNum==1)
        {
            myCollectionMap.put("pageSize",String.valueOf(pageSize*MyCollectionsYiXueJiangZhuoActivity.this.pageNum));
        }
        else if(pageNum>1)
        {
            myCollectionMap.put("pageSize",String.valueOf(pageSize));
        }
        //参数链接
        String Params=AlipayCore.createLinkString(myCollectionMap);
        //接口连接
        String collectionyixueUrl=AppConfig.COLLECTION_YIXUEJIANGZHUO+Params;

        HttpByVolley httpByVolley=HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest sq=new StringForRequest(Request.Method.GET,collectionyixueUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为："+response);
                try {
                    Type type=new TypeToken<List<MyCollectionYiXueBean>>(){}.getType();
                    // Each fromJson call parses the response again. A null result or zero-length
                    // array sets status 2 to stop scroll loading, leaves the list unchanged and
                    // falls through to the notify below.
                    if(mGson.fromJson(response,type)==null||((Collection) mGson.fromJson(response,type)).size()<=0){//没有更多数据
                        myCollectionsYiXueJiangZhuoAdapter.setmStatus(2);//全部加载完毕

                    }
                    else{
                        List<MyCollectionYiXueBean> yiXueBeanList=new ArrayList<>();
                        yiXueBeanList.addAll(mGson.fromJson(response,type));
                        if( yiXueBeanList.isEmpty()||StringUtils.isEmpty(yiXueBeanList.get(0).getError()))
                        {
                            // Page 1 clears first, so a refresh replaces earlier pages instead of
                            // adding duplicates; page 2 and up append at the end.
                            if(pageNum==1){//解析bean
                                myCollectionYiXueBeanList.clear();//清除
                                myCollectionYiXueBeanList.addAll(mGson.fromJson(response,type));
                                // Rows on page 1 lift status 2, so later pages load again.
                                myCollectionsYiXueJiangZhuoAdapter.setmStatus(1);
                            }
                            else if(pageNum>1)
                            {
                                myCollectionYiXueBeanList.addAll(mGson.fromJson(response,type));
                            }
                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                            mycollectionsyixuejiangzhuo_swipe.setVisibility(View.VISIBLE);
                        }
                        else {
                            // A first row carrying error text ends paging while the list and
                            // loading tip stay as they were.
                            myCollectionsYiXueJiangZhuoAdapter.setmStatus(2);//全部加载完毕
                        }

                    }

                    // Reached on the empty, error-row and data paths, so a status change or new
                    // rows get redrawn.
                    myCollectionsYiXueJiangZhuoAdapter.notifyDataSetChanged();
                }
                catch (Exception e){
                    // A parse failure leaves the list as it is and marks loading as finished, and
                    // finally still closes the dialog and spinner.
                    e.printStackTrace();
                    myCollectionsYiXueJiangZhuoAdapter.setmStatus(2);//全部加载完毕
                    myCollectionsYiXueJiangZhuoAdapter.notifyDataSetChanged();
                }
                finally {
                    // Runs on every path through onResponse, including a parse failure, so
                    // cancelDialogForLoading and closeRefresh are called each time.
                    LoadingDialog.cancelDialogForLoading();//关闭菊花
                    closeRefresh();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the dialog and spinner are closed and a failed later page is
                // requested again next time; the list and status stay untouched.
                NetErrorHint.showNetError(MyApplication.sContext, error);
                LoadingDialog.cancelDialogForLoading();//关闭菊花
                closeRefresh();
                if (pageNum > 1 && MyCollectionsYiXueJiangZhuoActivity.this.pageNum == pageNum) {
                    MyCollectionsYiXueJiangZhuoActivity.this.pageNum--;
                }

            }
        });

        httpByVolley.addToRequestQueue(sq);
    }

}
