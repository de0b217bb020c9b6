/*
 * Shows a paged list of PostCommentBean rows for one post, fetched with Volley GET requests to the
 * same endpoint and query keys as the reply list, and parsed by Gson into a list the adapter reads
 * directly. initView creates the list, adapter, query map and layout manager that initData and
 * initEvent then use. Scroll loads run one at a time under isLoadingMore, raise pageNum after 500
 * ms and append rows. Page 1 replaces the rows, and an empty page sets adapter status 2, which
 * stops further scroll loads.
 */
package com.Symevia.activity.newteam.activity.postbar;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.adapter.pastbaradapter.PostDetailsAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.postbarbean.PostCommentBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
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

public class PostDetailsActivity  extends NewBaseAct implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.act_post_details_swipe)
    SwipeRefreshLayout act_post_details_swipe;
    @BindView(R.id.act_post_details_recycler)
    RecyclerView act_post_details_recycler;

    private Map<String,String> postMap;

    private LinearLayoutManager linearLayoutManager;

    private List<PostCommentBean> postCommentBeanList;

    private Gson mGson;

    private String noteId;

    /**
     * Last page requested. Only scroll loads raise it and only failed scroll loads lower it, so a
     * refresh keeps it.
     */
    private int pageNum = 1;

    private PostDetailsAdapter postDetailsAdapter;

    private int pageSize = 6;

    private int mLastVisibleItem = 0;

    /**
     * True from the moment a scroll load is scheduled until its response or error arrives, so idle
     * events during the 500 ms delay or while the request is pending start no second load.
     */
    private boolean isLoadingMore = false;

    private String myId;

    @Override
    protected int getLayoutId() {
        return R.layout.act_post_details_layout;
    }

    @Override
    public void initView() {
        // May be null when no Id was saved; here it is only sent as the myselfId query value.
        myId = getSharedPreferences("savelogin",MODE_PRIVATE).getString("Id",null);

        noteId = getIntent().getStringExtra("PostBarPostAdapter_id");

        postCommentBeanList = new ArrayList<>();
        mGson = new Gson();
        postMap = new HashMap<>();

        // The adapter and the handlers share postCommentBeanList, so rows are changed in place and
        // then announced with notifyDataSetChanged.
        postDetailsAdapter = new PostDetailsAdapter(this,postCommentBeanList);

        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);

        act_post_details_recycler.setAdapter(postDetailsAdapter);
        act_post_details_recycler.setLayoutManager(linearLayoutManager);

        act_post_details_swipe.setColorSchemeResources(R.color.refresh_progress_3,R.color.refresh_progress_2,R.color.refresh_progress_1);
    }

    @Override
    public void initData() {
       // There is no connectivity check or loading dialog here; a failed first request only shows
       // the error hint.
       getCommentData(pageNum);
    }

    @Override
    public void initEvent() {
        act_post_details_swipe.setOnRefreshListener(this);

        //列表上拉加载更多
        act_post_details_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    if (mLastVisibleItem == (linearLayoutManager.getItemCount() - 1)){
                        if (postDetailsAdapter != null) {
                            // Status 2 means the server returned no more rows, until a refresh
                            // brings rows back.
                            if (postDetailsAdapter.getmStatus() != 2 && !isLoadingMore){
                                // Set before the delay rather than inside the runnable, so a
                                // second idle event within those 500 ms is already blocked.
                                isLoadingMore = true;
                                postDetailsAdapter.updateLoadStatus(0);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        //延时后将页数增加
                                        pageNum++;

                                        getCommentData(pageNum);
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

    public void getCommentData( final int num){
        postMap.put("sid","123");
        postMap.put("noteId",noteId);
        postMap.put("myselfId",myId);
        postMap.put("pageNum", String.valueOf(num));
        if (num == 1){
            // For example, after scrolling to page 4 a refresh asks for 6 * 4 = 24 rows, reloading
            // everything shown so far in one request.
            postMap.put("pageSize", String.valueOf(pageSize * pageNum));
        }else if (num >= 1){
            // Reached only for num above 1. For num below 1, pageSize keeps the value from the
            // previous call.
            postMap.put("pageSize",String.valueOf(pageSize));
        }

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

                            if (mGson.fromJson(response,type) != null && ((Collection) mGson.fromJson(response,type)).size()>0) {
                                if (num == 1) {
                                    postCommentBeanList.clear();
                                    postCommentBeanList.addAll(mGson.fromJson(response, type));
                                    postDetailsAdapter.setmStatus(1);
                                } else if (num > 1) {
                                    postCommentBeanList.addAll(mGson.fromJson(response, type));
                                }
                            }else {
                                // An empty page 1 clears the rows, so a refresh that finds nothing
                                // shows an empty list; an empty later page keeps them.
                                if (num == 1) {
                                    postCommentBeanList.clear();
                                }
                                postDetailsAdapter.setmStatus(2);
                            }

                            postDetailsAdapter.notifyDataSetChanged();

                        }catch (Exception e){
                            // A parse failure changes no rows and leaves pageNum at the page just
                            // requested; the finally block still releases the flag.
                            e.printStackTrace();
                        }finally {
                            closeRefresh();
                            // Only scroll loads set isLoadingMore, so only their responses clear
                            // it; a refresh response leaves a pending scroll load's flag alone.
                            if (num > 1) {
                                isLoadingMore = false;
                            }
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                closeRefresh();
                if (num > 1) {
                    // Since isLoadingMore allows one scroll request at a time, this undoes that
                    // request's increment. For example, a failed page 3 leaves pageNum at 2, so
                    // the next scroll retries page 3.
                    pageNum--;
                    isLoadingMore = false;
                }
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        httpByVolley.addToRequestQueue(stringRequest);
    }

    /**
     * Clears the refresh spinner 2000 ms later through the layout's message queue. The field is
     * read when the runnable runs, hence the null check.
     */
    public void closeRefresh() {
        act_post_details_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (act_post_details_swipe != null) {
                    act_post_details_swipe.setRefreshing(false);
                }
            }
        }, 2000);
    }

    @Override
    public void onRefresh() {
        // Refresh asks for page 1 without resetting pageNum or isLoadingMore.
        getCommentData(1);
    }
}
