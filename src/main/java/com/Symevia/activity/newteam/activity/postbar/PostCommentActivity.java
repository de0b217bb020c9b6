/*
 * Shows the replies to one post as a paged list: each page is fetched with a Volley GET, parsed by
 * Gson into PostCommentBean items and kept in one list that the adapter reads directly. initView
 * creates the list, adapter, query map and layout manager, so it must run before initData and
 * initEvent, which use them. initData checks connectivity and then either requests the current
 * page behind a loading dialog or shows an error tip whose reload action retries. Pull-to-refresh
 * asks for page 1, and an idle scroll at the last row asks for the next page after 500 ms.
 */
package com.Symevia.activity.newteam.activity.postbar;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.adapter.pastbaradapter.PostCommentAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.postbarbean.PostCommentBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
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
 * 功能描述：
 * 主要是用来显示评论回复列表的
 */
public class PostCommentActivity extends NewBaseAct implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.act_post_comment_swipe)
    SwipeRefreshLayout act_post_comment_swipe;
    @BindView(R.id.act_post_comment_recycler)
    RecyclerView act_post_comment_recycler;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;

    /**
     * Read in initView. Either may be null when the saved login has no Id or the launching intent
     * lacks the extra, and both are sent as query values on every request.
     */
    private String myId,noteId;

    private Gson mGson;

    private LinearLayoutManager linearLayoutManager;

    //帖子评论回复适配器
    private  PostCommentAdapter postCommentAdapter;
    //评论回复列表数据
    private List<PostCommentBean> list;

    /**
     * Reused by every request: each call overwrites its keys, so a key not set in a call keeps its
     * earlier value.
     */
    private Map<String,String> postMap;

    /**
     * Last page asked for by a scroll load. Refresh requests page 1 without resetting it, and a
     * failed scroll load steps it back.
     */
    private int pageNum = 1;

    private int pageSize =8;

    private int mLastVisibleItem = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.act_post_comment_layout;
    }

    @Override
    public void initView() {
       myId = getSharedPreferences("savelogin",MODE_PRIVATE).getString("Id",null);
        noteId = getIntent().getStringExtra("PostBarPostAdapter_id");

        mGson = new Gson();
        postMap = new HashMap<>();

        list = new ArrayList<>();

        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);

        // The adapter gets the same list instance, so the response handler changes rows by editing
        // list and then calling notifyDataSetChanged.
        postCommentAdapter = new PostCommentAdapter(this,list,myId);
        act_post_comment_recycler.setAdapter(postCommentAdapter);
        act_post_comment_recycler.setLayoutManager(linearLayoutManager);

        act_post_comment_swipe.setColorSchemeResources(R.color.refresh_progress_3,R.color.refresh_progress_2,R.color.refresh_progress_1);

    }

    @Override
    public void initData() {
        //判断是否有网
        boolean isNet = CommonUtil.isNetworkAvailable(this);
        // Without a connection the list is hidden behind the error tip, and nothing is requested
        // until reLoad finds a connection.
        if (!isNet){
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            act_post_comment_swipe.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    // Connectivity is checked again when reload is tapped, so a reload while still
                    // offline only shows a toast.
                    if(CommonUtil.isNetworkAvailable(PostCommentActivity.this)){
                        //打开加载框
                        LoadingDialog.showDialogForLoading(PostCommentActivity.this);
                        getCommentListData(pageNum);
                    }else{
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        }else {
            //打开加载框
            LoadingDialog.showDialogForLoading(this);

            getCommentListData(pageNum);
        }
    }

    @Override
    public void initEvent() {
        act_post_comment_swipe.setOnRefreshListener(this);

        //列表上拉加载更多
        act_post_comment_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state is handled, so one fling leads to at most one check rather
                // than one per scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // With exactly two adapter items, the adapter is set to status 2 and no page
                    // is requested.
                    if (linearLayoutManager.getItemCount() == 2){
                        if (postCommentAdapter != null) {
                            postCommentAdapter.updateLoadStatus(2);
                        }
                    }else if (mLastVisibleItem == (linearLayoutManager.getItemCount() - 1)){
                        if (postCommentAdapter != null) {
                            // Status 2, set when a page came back empty, blocks further loads
                            // until a page-1 response with rows sets status 1 again.
                            if (postCommentAdapter.getmStatus() != 2){
                                postCommentAdapter.updateLoadStatus(0);

                                // A Handler built with no looper argument uses the current
                                // thread's looper. Scroll callbacks run on the main thread, so the
                                // delayed increment and request happen there too.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        //延时后将页数增加
                                        pageNum++;

                                        // pageNum is raised only when the delay ends, so the
                                        // request carries the new value and its handlers can match
                                        // num against pageNum.
                                        getCommentListData(pageNum);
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

        //请求评论数据
    public void getCommentListData(final int num){
        postMap.put("sid","123");
        postMap.put("noteId",noteId);
        postMap.put("myselfId",myId);
        postMap.put("pageNum", String.valueOf(num));
        // Page 1 asks for pageSize times the current pageNum rows. For example, after scrolling to
        // page 3 a refresh asks for 8 * 3 = 24 rows, reloading everything already shown; later
        // pages ask for 8.
        if (num == 1){
           postMap.put("pageSize", String.valueOf(pageSize * pageNum));
        }else if (num >= 1){
           // Reached only for num above 1. For num below 1 no pageSize is set here, and the value
           // from the previous call is sent.
           postMap.put("pageSize",String.valueOf(pageSize));
        }

        // The filtered map becomes the text appended to the endpoint constant to form the GET URL.
        String linkString =  AlipayCore.createLinkString(AlipayCore.paraFilter(postMap));

        String url = com.Symevia.activity.newteam.AppConfig.VERSION_SELECTBNREPLYBYIDANDPAGE+linkString;
        Log.d("devtag",url);
        HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest stringRequest = new StringForRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为："+response);
                        try{
                            Type type =new TypeToken<List<PostCommentBean>>(){}.getType();

                            // A null parse result or an empty list counts as no rows and goes to
                            // the else branch. The response is parsed again for each use.
                            if (mGson.fromJson(response,type) != null && ((Collection) mGson.fromJson(response,type)).size()>0) {
                                // Page 1 replaces the rows and sets status 1, which re-enables
                                // scroll loads after an earlier empty page; later pages append.
                                if (num == 1) {
                                    list.clear();
                                    list.addAll(mGson.fromJson(response, type));
                                    postCommentAdapter.setmStatus(1);

                                } else if (num > 1) {
                                    list.addAll(mGson.fromJson(response, type));
                                }
                                // Shows the list again in case initData hid it while offline.
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                                act_post_comment_swipe.setVisibility(View.VISIBLE);
                            }else {
                                // An empty page marks the end. The list keeps its rows, even when
                                // page 1 comes back empty.
                                postCommentAdapter.setmStatus(2);
                            }

                            postCommentAdapter.notifyDataSetChanged();

                        }catch (Exception e){
                            // Parse failures are swallowed apart from stepping a scroll load's
                            // page number back; the finally block still stops the spinner and
                            // closes the dialog.
                            e.printStackTrace();
                            // Matching num to pageNum limits the step back to the newest scroll
                            // load. For example, a failed page 3 leaves pageNum at 2, so the next
                            // scroll retries page 3.
                            if (num > 1 && num == pageNum) {
                                pageNum--;
                            }
                        }finally {
                            closeRefresh();
                            LoadingDialog.cancelDialogForLoading();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures leave the list as it is; a failed scroll load steps pageNum back.
                if (num > 1 && num == pageNum) {
                    pageNum--;
                }
                closeRefresh();
                // The dialog is closed here as well, since no finally block covers this path.
                NetErrorHint.showNetError(MyApplication.sContext, error);
                LoadingDialog.cancelDialogForLoading();
            }
        });
        httpByVolley.addToRequestQueue(stringRequest);
    }

    /**
     * Stops the refresh spinner 2000 ms later through the layout's own message queue. The field is
     * read when the runnable runs, and the null check covers the case where it was cleared in the
     * meantime.
     */
    public void closeRefresh() {
        act_post_comment_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (act_post_comment_swipe != null) {
                    act_post_comment_swipe.setRefreshing(false);
                }
            }
        }, 2000);
    }

    @Override
    public void onRefresh() {
       // Refresh shows no loading dialog and leaves pageNum as it is; the response's finally block
       // still cancels any open dialog.
       getCommentListData(1);
    }

    /**
     * The back image only finishes the activity.
     */
    @OnClick({R.id.act_postbar_comment_back_iv})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.act_postbar_comment_back_iv:
                finish();
                break;
        }
    }

}
