/*
 * Shows a paged list of comments for one forum entry whose ID comes from the launching intent,
 * fetched with Volley and parsed by Gson into DocForumCommentBean rows. initView reads the intent
 * and the stored login ID and builds the list, map, adapter and layout manager, so it must run
 * before initData loads page 1 and before initEvent wires pull-to-refresh and the end-of-list
 * scroll loader. Refresh and scroll loads both go through getCommentListData and share one
 * isLoading flag, which every response and error clears. Page 1 replaces the rows and later pages
 * append to them; this screen has no network check and no loading dialog.
 */
package com.Symevia.activity.newteam.activity;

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
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.adapter.DocFourmCommentAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.DocForumCommentBean;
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

public class DocForumCommentActivity extends NewBaseAct implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.act_post_comment_swipe)
    SwipeRefreshLayout act_post_comment_swipe;
    @BindView(R.id.act_post_comment_recycler)
    RecyclerView act_post_comment_recycler;

    private Gson mGson;
    private DocFourmCommentAdapter docFourmCommentAdapter;
    private List<DocForumCommentBean> list;
    private Map<String, String> postMap;
    /**
     * myId is the stored login ID passed to the adapter, or null if none was saved; noteId is sent
     * as postDoctorlecturesId on every request.
     */
    private String myId, noteId;
    private int pageNum = 1, pageSize = 10;
    private LinearLayoutManager linearLayoutManager;
    private int mLastVisibleItem = 0;
    /**
     * Set by both onRefresh and the scroll listener before a request and cleared by every response
     * and error, so neither path starts while the other's request is in flight.
     */
    private boolean isLoading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.act_post_comment_layout;
    }

    @OnClick({R.id.act_postbar_comment_back_iv})
    public void click(View view){
        switch (view.getId()){
            case R.id.act_postbar_comment_back_iv:
                finish();
                break;
        }
    }


    /**
     * Drops the refresh spinner two seconds after any load ends. The null check covers a delayed
     * run that lands after unbind has cleared the field.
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

    /**
     * Queues one GET for the given page. The callbacks use page, not pageNum, to choose between
     * replacing and appending.
     */
    public void getCommentListData(int page) {
        postMap.put("sid", "123");
        postMap.put("postDoctorlecturesId", noteId);
        postMap.put("pageNum",String.valueOf(page));
        // After paging to pageNum 2, a refresh sends page 1 with pageSize 20, so all loaded
        // comments come back at once; pageNum is left at 2.
        if (page == 1){
            postMap.put("pageSize", String.valueOf(pageSize * pageNum));
        }else if (page >= 1){
            postMap.put("pageSize", String.valueOf((pageSize)));
        }
        // The map goes through the two helper calls, and the result is appended to the endpoint
        // constant.
        String dataParams = AlipayCore.createLinkString(AlipayCore.paraFilter(postMap));
        String url = AppConfig.VERSION_SELECTPOSTUSERREPLYINFOBYIDBYPAGE+dataParams;
        Log.d("devlog",url);
        StringForRequest stringForRequest = new StringForRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为："+response);
                        try{
                           Type forumType = new TypeToken<List<DocForumCommentBean>>() {  }.getType();
                            // Any null or empty result, even on page 1, sets status 2 and ends
                            // scroll paging until page 1 comes back with rows. This screen shows
                            // no empty tip.
                            if (mGson.fromJson(response, forumType) != null && ((Collection) mGson.fromJson(response, forumType)).size() > 0) {
                                if (page == 1) {
                                    list.clear();
                                    list.addAll(mGson.fromJson(response, forumType));
                                    // Rows on page 1 lift status 2, so later pages load again.
                                    docFourmCommentAdapter.setmStatus(DocFourmCommentAdapter.LOAD_PULL_TO);
                                }else {
                                    if (page > 1){
                                        list.addAll(mGson.fromJson(response, forumType));
                                    }
                                }
                            }else {
                                // An empty first page also clears the old rows, leaving an empty
                                // list on screen.
                                if (page == 1) {
                                    list.clear();
                                }
                                docFourmCommentAdapter.setmStatus(DocFourmCommentAdapter.LOAD_NONE);
                            }
                            docFourmCommentAdapter.notifyDataSetChanged();
                        }catch (Exception e){
                            // A parse failure is only printed and pageNum is not rolled back on
                            // this path; finally still clears isLoading and the spinner.
                            e.printStackTrace();
                        }finally {
                            // Cleared for every page, because onRefresh sets it for page 1 and the
                            // scroll listener sets it for later pages.
                            isLoading = false;
                            closeRefresh();
                        }
                    }
                },
                new Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        isLoading = false;
                        closeRefresh();
                        // Rolls back only if no newer page was requested since: a failed page 3
                        // sets pageNum to 2, so the next scroll retries page 3.
                        if (page > 1 && page == pageNum) {
                            pageNum = page - 1;
                        }
                       NetErrorHint.showNetError(MyApplication.sContext,error);
                    }
                });
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(stringForRequest);
    }

    @Override
    public void initData() {
        // pageNum is 1 on first start, so this is a page 1 load with pageSize 10; it does not set
        // isLoading.
        getCommentListData(pageNum);
    }

    @Override
    public void initEvent() {
        act_post_comment_swipe.setOnRefreshListener(this);
        act_post_comment_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // With exactly two items, the footer is forced to LOAD_NONE and no page is
                    // requested.
                    if (linearLayoutManager.getItemCount() == 2){
                        if (docFourmCommentAdapter != null) {
                            docFourmCommentAdapter.updateLoadStatus(DocFourmCommentAdapter.LOAD_NONE);
                        }
                        return;
                    }
                    if (mLastVisibleItem == linearLayoutManager.getItemCount() - 1) {
                        // isLoading is set before the 500 ms delay, so further idle events during
                        // the delay or the request cannot schedule another page.
                        if (docFourmCommentAdapter != null && docFourmCommentAdapter.getmStatus() != DocFourmCommentAdapter.LOAD_NONE && !isLoading) {
                            isLoading = true;
                            docFourmCommentAdapter.updateLoadStatus(DocFourmCommentAdapter.LOAD_MORE);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // pageNum grows only when the delayed request is actually
                                    // made.
                                    pageNum++;
                                    getCommentListData(pageNum);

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
    public void initView() {
        // getString returns null when no login ID is stored under the Id key of savelogin.
        myId = getSharedPreferences("savelogin", MODE_PRIVATE).getString("Id", null);
        noteId = getIntent().getStringExtra("DocForumDetailsActivity_id");
        mGson = new Gson();
        postMap = new HashMap<>();
        list = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        docFourmCommentAdapter = new DocFourmCommentAdapter(this, list,myId);

        act_post_comment_recycler.setAdapter(docFourmCommentAdapter);
        act_post_comment_recycler.setLayoutManager(linearLayoutManager);
        act_post_comment_swipe.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,
                R.color.refresh_progress_1);

    }

    @Override
    public void onRefresh() {
        // A pull while isLoading is set is refused and its spinner dropped at once.
        if (isLoading) {
            act_post_comment_swipe.setRefreshing(false);
            return;
        }
        // Set before the request, so a scroll that reaches the end cannot start a later page until
        // page 1 returns.
        isLoading = true;
        getCommentListData(1);
    }
}
