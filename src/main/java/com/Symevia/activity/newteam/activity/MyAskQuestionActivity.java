/*
 * Shows the logged-in user's questions in a pull-to-refresh, paged RecyclerView, with each page
 * fetched over Volley as a JSON list. initView reads the user id and connects the list to the
 * adapter, initEvent hooks pull-to-refresh and end-of-list scrolling, and initData checks network
 * and login before it calls getAskQuestionData. pageNum and isLoadingMore are shared state: a
 * refresh resets pageNum to 1, scrolling increments it, and a failed later page rolls it back. The
 * response callback replaces or appends rows, switches the empty or finished tip, and in every
 * case closes the loading dialog, the refresh spinner and the isLoadingMore flag.
 */
package com.Symevia.activity.newteam.activity;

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
import com.Symevia.activity.newteam.adapter.newsadapter.MyAskQuestionAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.newsbean.AskQuestionDataBean;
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

public class MyAskQuestionActivity extends NewBaseAct {

    @BindView(R.id.swiperefresh_myaskquestion)
    SwipeRefreshLayout swiperefresh_myaskquestion;
    @BindView(R.id.recy_myaskquestion)
    RecyclerView recy_myaskquestion;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;

    private Gson mGson = new Gson();
    /**
     * User id read from the savelogin preferences; it stays null when the key is missing, and
     * initData then shows a login prompt instead of sending a request.
     */
    private String myId;
    /**
     * Backing list handed to the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<AskQuestionDataBean> askQuestionDataBeenlist;
    /**
     * Query parameters reused by every request; each call overwrites the same keys before the URL
     * is built.
     */
    private Map<String, String> askquestionMap;
    private MyAskQuestionAdapter myAskQuestionAdapter;
    private LinearLayoutManager linearLayoutManager;
    private int mLastVisibleItem = 0;

    /**
     * Page currently requested, starting at 1; every caller passes this value as the page
     * argument.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Blocks a second end-of-list load while one is pending; the scroll listener sets it and both
     * response callbacks clear it.
     */
    private boolean isLoadingMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myaskquestion;
    }

    @Override
    public void initView() {
        super.initView();
        SharedPreferences sp_id = getSharedPreferences("savelogin", MODE_PRIVATE);
        // A missing "Id" entry yields null here rather than an empty string.
        myId = sp_id.getString("Id", null);
        //初始化集合数据
        askQuestionDataBeenlist = new ArrayList<AskQuestionDataBean>();
        askquestionMap = new HashMap<String, String>();
        myAskQuestionAdapter = new MyAskQuestionAdapter(this, askQuestionDataBeenlist);
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        recy_myaskquestion.setAdapter(myAskQuestionAdapter);
        recy_myaskquestion.setLayoutManager(linearLayoutManager);

        //刷新指示器的进度条颜色设置
        swiperefresh_myaskquestion.setColorSchemeResources(R.color.refresh_progress_3,
                R.color.refresh_progress_2,
                R.color.refresh_progress_1);
    }

    //根据用户Id获取我的咨询数据
    private void getAskQuestionData(final int page) {
        askquestionMap.put("sid", "123");
        askquestionMap.put("userId", myId);
        askquestionMap.put("pageNum", String.valueOf(page));
        // Callers always pass pageNum as page, so page 1 asks for 10 * 1 = 10 rows; each later
        // page asks for 10 rows, with pageNum as the page index (page 3 means pageNum=3,
        // pageSize=10).
        if(page == 1){
            askquestionMap.put("pageSize",String.valueOf(pageSize*pageNum));
        }else if(page > 1){
            askquestionMap.put("pageSize",String.valueOf(pageSize));
        }
        // The parameter map is run through AlipayCore.createLinkString and the result is appended
        // to AppConfig.QUESTION_DATA to form the GET URL.
        String linkString = AlipayCore.createLinkString(askquestionMap);
        String url = AppConfig.QUESTION_DATA + linkString;
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);
                        try {
                            Type constultquestionType = new TypeToken<List<AskQuestionDataBean>>(){}.getType();
                            // A null or empty parse result counts as no data: on page 1 that means
                            // nothing to show, on a later page it means the end of the list.
                            if(mGson.fromJson(response, constultquestionType) != null && ((Collection) mGson.fromJson(response, constultquestionType)).size() > 0){
                                // Page 1 replaces the list so a refresh drops old rows; later
                                // pages append below them.
                                if(page == 1){
                                    askQuestionDataBeenlist.clear();
                                    askQuestionDataBeenlist.addAll(mGson.fromJson(response, constultquestionType));
                                }else if(page > 1){
                                    askQuestionDataBeenlist.addAll(mGson.fromJson(response, constultquestionType));
                                }
                                //设置帧布局显示内容的状态
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                                swiperefresh_myaskquestion.setVisibility(View.VISIBLE);
                            }else{
                                // On page 1 the list is hidden behind the empty tip; on later
                                // pages the rows stay and the adapter is set to LOAD_NONE, which
                                // stops the scroll listener from asking for more.
                                if(page == 1){
                                    frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                                    swiperefresh_myaskquestion.setVisibility(View.GONE);
                                }else {
                                    //没有更多数据
                                    myAskQuestionAdapter.setmStatus(MyAskQuestionAdapter.LOAD_NONE);
                                }
                            }
                            // Runs for both the data and the no-data case, but is skipped when
                            // parsing throws.
                            myAskQuestionAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Done in finally so the dialog, the spinner and isLoadingMore are
                            // reset even when the response cannot be parsed.
                            LoadingDialog.cancelDialogForLoading();
                            closeRefresh();
                            isLoadingMore = false;
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
                // Rolls back the failed page only when no newer page has been requested since; for
                // example, a failure on page 3 sets pageNum back to 2, so the next scroll to the
                // bottom asks for page 3 again.
                if (page > 1 && pageNum == page) {
                    pageNum--;
                }
                isLoadingMore = false;
            }
        }));

    }

    //延时关闭刷新指示器
    public void closeRefresh() {
        // Clears the refresh spinner after 2000 ms; the null check covers the field being cleared
        // by unbind while the delay is pending.
        swiperefresh_myaskquestion.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swiperefresh_myaskquestion != null) {
                    swiperefresh_myaskquestion.setRefreshing(false);
                }
            }
        }, 2000);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        swiperefresh_myaskquestion.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from page 1, which the response callback treats as
                // replacing the list.
                pageNum = 1;
                // Turns loading back on after an earlier LOAD_NONE, so scrolling can fetch pages
                // again after a refresh.
                myAskQuestionAdapter.setmStatus(MyAskQuestionAdapter.LOAD_MORE);
                initData();
            }
        });

        recy_myaskquestion.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //newState是当前RecyclerView滑动的状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Checked only once scrolling stops, so a fling triggers at most one check.
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    //如果mLastVisibleItem的位置等于itemcount-1说明已经划到底部了
                    if (mLastVisibleItem == linearLayoutManager.getItemCount() - 1) {
                        if (myAskQuestionAdapter != null) {
                            //状态2表示没有更多数据
                            if (myAskQuestionAdapter.getmStatus() != MyAskQuestionAdapter.LOAD_NONE && !isLoadingMore) {
                                isLoadingMore = true;
                                myAskQuestionAdapter.updateLoadStatus(MyAskQuestionAdapter.LOAD_MORE);
                                // pageNum is incremented only inside this delayed runnable, so the
                                // error callback compares against the incremented value.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        pageNum++;
                                        getAskQuestionData(pageNum);
                                        ELogUtil.elog_error("pageNum:" + pageNum);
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
    public void initData() {
        super.initData();
        // Without a network the list is hidden behind the error tip, and the reload listener
        // checks network and login again before fetching.
        if (!CommonUtil.isNetworkAvailable(this)) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            swiperefresh_myaskquestion.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(MyAskQuestionActivity.this)) {
                        if (StringUtils.isEmpty(myId)) {
                            XToastUtils.showShort("请先登录");
                            return;
                        } else {
                            LoadingDialog.showDialogForLoading(MyAskQuestionActivity.this);
                            // Retries the current pageNum, which may be greater than 1 if the
                            // error tip came up after paging.
                            getAskQuestionData(pageNum);
                        }
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        } else {
            if (StringUtils.isEmpty(myId)) {
                XToastUtils.showShort("请先登录");
                // Stops a spinner that a pull-to-refresh may already have started, since no
                // request will close it.
                swiperefresh_myaskquestion.setRefreshing(false);
                return;
            } else {
                LoadingDialog.showDialogForLoading(MyAskQuestionActivity.this);
                getAskQuestionData(pageNum);
            }
        }
    }

    @OnClick({
            R.id.iv_myaskquestion_goback
    })
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_myaskquestion_goback:
                finish();
                break;
        }
    }

}
