/*
 * Shows a paged list of question records fetched for the user id stored at login, with
 * pull-to-refresh and load-more on scroll. initView reads the stored id and wires the list,
 * adapter and layout manager, and initData checks network and login before requesting the page in
 * pageNum. initEvent resets pageNum to 1 on refresh and advances it when scrolling stops on the
 * last row. getAskQuestionData sends a GET through Volley; its callbacks replace or extend
 * askQuestionDataBeenlist, set the adapter status, and close the loading dialog and the refresh
 * spinner. pageNum is the state that the refresh, scroll and error paths share.
 */
package com.Symevia.newteam;

import android.app.Activity;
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
import com.Symevia.newteam.adapter.newsadapter.MyAskQuestionAdapter;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.newsbean.AskQuestionDataBean;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The bound view fields are assigned by MyAskQuestionActivity_ViewBinding and set back to null by
 * its unbind.
 */
public class MyAskQuestionActivity extends NewBaseAct {
    @BindView(R.id.swiperefresh_myaskquestion)
    SwipeRefreshLayout swiperefresh_myaskquestion;
    @BindView(R.id.recy_myaskquestion)
    RecyclerView recy_myaskquestion;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;
    /**
     * Rows shown by the adapter: a first-page response replaces its contents and later pages
     * append to it.
     */
    private List<AskQuestionDataBean> askQuestionDataBeenlist;
    private MyAskQuestionAdapter myAskQuestionAdapter;
    private Gson mGson = new Gson();
    /**
     * Query parameters reused by every request; each call overwrites the same four keys before the
     * URL is built.
     */
    private Map<String,String> askquestionMap;
    /**
     * Last visible adapter position, read only when scrolling comes to rest.
     */
    private int mLastVisibleItem = 0;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Page number of the latest request. It starts at 1, is incremented for each next page, stepped
     * back when that page's request fails, and set back to 1 on refresh.
     */
    private int pageNum = 1;//代表加载更多时页数
    private int pageSize =5;//代表个数
    /**
     * User id from the "savelogin" preferences; when it is null or empty, no request is sent and a
     * login toast is shown instead.
     */
    private String myId;
    @Override
    protected int setLayout() {
        return R.layout.activity_myaskquestion;
    }

    @Override
    public void initView() {
        super.initView();
        SharedPreferences sp=getSharedPreferences("savelogin",Activity.MODE_PRIVATE);
        // A missing key gives null, which initData treats the same as an empty id.
        myId=sp.getString("Id",null);
        askQuestionDataBeenlist = new ArrayList<>();
        askquestionMap = new HashMap<String, String>();
        // The response handler changes this list and then calls notifyDataSetChanged, so the list
        // must exist before any request is sent.
        myAskQuestionAdapter = new MyAskQuestionAdapter(this, askQuestionDataBeenlist);
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        recy_myaskquestion.setAdapter(myAskQuestionAdapter);
        recy_myaskquestion.setLayoutManager(linearLayoutManager);
        swiperefresh_myaskquestion.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2, R.color.refresh_progress_1);
    }

    @Override
    public void initData() {
        super.initData();
        // Offline: show the error tip and hide the list; the reload listener repeats the network
        // and login checks before it requests.
        boolean networkAvailable = CommonUtil.isNetworkAvailable(this);
        if (!networkAvailable) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            swiperefresh_myaskquestion.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    boolean isnetConnect = CommonUtil.isNetworkAvailable(MyAskQuestionActivity.this);
                    if (isnetConnect) {
                        if (StringUtils.isEmpty(myId)){
                            XToastUtils.showShort("请先登录");
                        }else {
                            LoadingDialog.showDialogForLoading(MyAskQuestionActivity.this);
                            getAskQuestionData(pageNum);
                        }
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        } else {
            if (StringUtils.isEmpty(myId)){
                XToastUtils.showShort("请先登录");
            }else {
                LoadingDialog.showDialogForLoading(this);
                getAskQuestionData(pageNum);
            }

        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        swiperefresh_myaskquestion.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the status to 0 clears the status 2 left by an empty page, so
                // load-more works again; initData then reruns the network and login checks.
                pageNum = 1;
                myAskQuestionAdapter.setmStatus(0);
                initData();
            }
        });
        recy_myaskquestion.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only when scrolling stops with the last item visible; stopping anywhere
                // else does nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    if (mLastVisibleItem == (linearLayoutManager.getItemCount() - 1) && myAskQuestionAdapter != null) {
                        // Status 2 is set after an empty page and blocks further page requests
                        // until a refresh sets status 0.
                        if (myAskQuestionAdapter.getmStatus() != 2) {
                            myAskQuestionAdapter.updateLoadStatus(0);
                            //延迟加载
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //获取数据
                                    pageNum ++;
                                    // pageNum is incremented before this call, so after page 2 has
                                    // loaded this asks for page 3; if that fails, the error
                                    // listener moves pageNum back to 2.
                                    getAskQuestionData(pageNum);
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
     * Both the response and the error path call this, so the spinner also stops after a failed
     * request, 2000 ms later.
     */
    public void closeRefresh() {
        swiperefresh_myaskquestion.postDelayed(new Runnable() {
            @Override
            public void run() {
                // unbind sets this field to null, and that can happen before the delayed task
                // runs.
                if (swiperefresh_myaskquestion!=null) {
                    swiperefresh_myaskquestion.setRefreshing(false);
                }
            }
        },2000);
    }
    @Override
    @OnClick(R.id.iv_myaskquestion_goback)
    public void onClick(View v) {
        // Only the back button is bound to this handler, and it closes the activity.
        switch (v.getId()){
            case R.id.iv_myaskquestion_goback:
                finish();
                break;

        }
    }
    /**
     * num is the page being requested; both callbacks capture it to decide whether to replace or
     * append rows and whether to step pageNum back.
     */
    private void getAskQuestionData(final int num){
        askquestionMap.put("sid","123");
        askquestionMap.put("userId",myId);
        askquestionMap.put("pageNum",String.valueOf(num));
        // Every shown caller passes pageNum itself, so page 1 asks for 5*1 = "5" rows and page 3
        // asks for "5" as well; a num below 1 leaves the previous pageSize in the map.
        if (num==1){
            String pagesize=String.valueOf(pageSize*pageNum);
            askquestionMap.put("pageSize",pagesize);
        }else if (num>1){
            String pagesize=String.valueOf(pageSize);
            askquestionMap.put("pageSize",pagesize);
        }
        // The string that AlipayCore.createLinkString builds from the map is appended directly to
        // AppConfig.QUESTION_DATA.
        String finalcollectionUrl= AlipayCore.createLinkString(askquestionMap);
        String collectionnewUrl= com.Symevia.newteam.AppConfig.QUESTION_DATA+finalcollectionUrl;
        HttpByVolley httpByVolley=HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest sq=new StringForRequest(Request.Method.GET, collectionnewUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("数据为："+s);
                try {
                    Type type=new TypeToken<List<AskQuestionDataBean>>(){}.getType();
                    // The same string is parsed up to three times; a null result or an empty array
                    // counts as no rows, and JSON that is not a list throws and is caught below.
                    if (mGson.fromJson(s,type)!=null&& mGson.<List<AskQuestionDataBean>>fromJson(s,type).size()>0){
                        // Page 1 replaces every row, so a refresh drops rows from earlier pages;
                        // later pages append.
                        if (num==1){
                            askQuestionDataBeenlist.clear();
                            askQuestionDataBeenlist.addAll(mGson.<List<AskQuestionDataBean>>fromJson(s,type));
                        }else if (num>1){
                            askQuestionDataBeenlist.addAll(mGson.<List<AskQuestionDataBean>>fromJson(s,type));
                        }
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        // Makes the list visible again after initData hid it on the offline path.
                        swiperefresh_myaskquestion.setVisibility(View.VISIBLE);
                    }else {
                        // An empty or null page sets status 2, which the scroll listener treats as
                        // the end; rows already shown are kept.
                        myAskQuestionAdapter.setmStatus(2);
                    }
                    myAskQuestionAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    LoadingDialog.cancelDialogForLoading();
                    closeRefresh();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHint.showNetError(MyApplication.sContext,volleyError);
                // Only a failed load-more of the current page steps back, so the next scroll
                // retries it. For example, page 3 fails with pageNum 3 and pageNum becomes 2. If a
                // refresh has already reset pageNum to 1, num no longer matches and nothing
                // changes.
                if (num > 1 && num == pageNum) {
                    pageNum--;
                }
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
            }
        });
        httpByVolley.addToRequestQueue(sq);
    }
}
