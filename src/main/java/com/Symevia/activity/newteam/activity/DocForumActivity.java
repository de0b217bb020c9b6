/*
 * Shows a paged list of forum entries fetched over HTTP with Volley and parsed by Gson into
 * DocBean rows for the recycler adapter. initView builds the list, map, adapter and layout
 * manager, so it must run before initData starts the first request and before initEvent wires
 * pull-to-refresh and the end-of-list scroll loader. All three paths end in getforumListData,
 * which reuses one parameter map. Its callbacks update the shared list, pageNum, isLoadingMore,
 * the adapter footer status and the loading tip. Page 1 replaces the rows and any later page
 * appends to them.
 */
package com.Symevia.activity.newteam.activity;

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
import com.Symevia.activity.newteam.adapter.ActDocForumRecyclerAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.homeact.DocBean;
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
 * 专家论坛
 */
public class DocForumActivity extends NewBaseAct implements SwipeRefreshLayout.OnRefreshListener{


    @BindView(R.id.act_docforum_swipe)
    SwipeRefreshLayout act_docforum_swipe;
    @BindView(R.id.act_docforum_recycler)
    RecyclerView act_docforum_recycler;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;

    /**
     * Passed to the adapter in initView and changed in place by the response callback, which then
     * calls notifyDataSetChanged.
     */
    private List<DocBean> docBeanList;
    private Gson mGson;
    /**
     * Reused by every request; each call overwrites the same keys instead of starting from an
     * empty map.
     */
    private Map<String,String> docMap;
    private ActDocForumRecyclerAdapter actDocForumRecyclerAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * pageNum is the highest page requested so far and starts at 1; pageSize is the row count of
     * one later page.
     */
    private int pageNum = 1, pageSize = 10;
    private int mLastVisibleItem = 0;
    /**
     * True from the moment the scroll listener schedules a later page until that page's callback
     * finishes; page 1 loads neither set nor clear it.
     */
    private boolean isLoadingMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.act_docforum_layout;
    }

    @OnClick({R.id.act_docforum_back})
    public void click(View view){
        switch (view.getId()){
            case R.id.act_docforum_back:
                finish();
                break;
        }
    }

    /**
     * Hides the refresh spinner two seconds after a request ends. The null check covers a delayed
     * run that lands after unbind has cleared the bound field.
     */
    public void closeRefresh() {
        act_docforum_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (act_docforum_swipe != null) {
                    act_docforum_swipe.setRefreshing(false);
                }
            }
        }, 2000);
    }

    /**
     * Builds the query for one page and queues a GET on the shared Volley queue. The listeners
     * below read page, not pageNum, to decide between replacing and appending.
     */
    public void getforumListData(int page) {
        docMap.put("sid", "123");
        docMap.put("pageNum",String.valueOf(page));
        // A page 1 request reloads everything loaded so far at once: after scrolling to pageNum 3,
        // a refresh asks for page 1 with pageSize 30, and pageNum stays 3, so the next scroll asks
        // for page 4 with size 10.
        if (page == 1){
            docMap.put("pageSize", String.valueOf(pageSize * pageNum));
        }else if (page >= 1){
            docMap.put("pageSize", String.valueOf((pageSize)));
        }
        // The map goes through the two helper calls, and the result is appended directly to the
        // endpoint constant to form the URL.
        final String docParams = AlipayCore.createLinkString(AlipayCore.paraFilter(docMap));
        String url = AppConfig.VERSION_SELECTPOSTDOCTORLECTURESLISTUVBYPAGE+docParams;
        StringForRequest stringForRequest = new StringForRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为："+response);
                        try{
                            Type leaderType = new TypeToken<List<DocBean>>() {  }.getType();
                            // Each fromJson call parses the response again. A null result or an
                            // empty list takes the else branch, and JSON that is not a list of
                            // DocBean throws into the catch below.
                            if (mGson.fromJson(response, leaderType) != null && ((Collection) mGson.fromJson(response, leaderType)).size() > 0) {
                                if (page == 1) {
                                    docBeanList.clear();
                                    docBeanList.addAll(mGson.fromJson(response, leaderType));
                                    // Rows on page 1 reset the footer from a possible LOAD_NONE,
                                    // so scrolling to the end can fetch later pages again.
                                    actDocForumRecyclerAdapter.setmStatus(ActDocForumRecyclerAdapter.LOAD_PULL_TO);
                                }else {
                                    if (page > 1){
                                        docBeanList.addAll(mGson.fromJson(response, leaderType));
                                    }
                                }
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                                act_docforum_swipe.setVisibility(View.VISIBLE);
                            }else {
                                // An empty first page shows the empty tip and hides the list. An
                                // empty later page sets LOAD_NONE, which the scroll listener
                                // treats as the end of the data.
                                if (page == 1) {
                                    frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                                    act_docforum_swipe.setVisibility(View.GONE);
                                }else {
                                    actDocForumRecyclerAdapter.setmStatus(ActDocForumRecyclerAdapter.LOAD_NONE);
                                }
                            }
                            actDocForumRecyclerAdapter.notifyDataSetChanged();
                        }catch (Exception e){
                            e.printStackTrace();
                            // Rolls pageNum back only if no newer page was requested in the
                            // meantime, so the next scroll asks for the failed page again: a
                            // failed page 3 sets pageNum to 2, and the next scroll increments it
                            // back to 3.
                            if (page > 1 && page == pageNum) {
                                pageNum = page - 1;
                            }
                            // The full-screen error tip is used only when nothing is on screen;
                            // otherwise the rows stay and a short toast reports the failure.
                            if (page == 1 && docBeanList.isEmpty()) {
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
                            } else {
                                XToastUtils.showShort("数据加载失败");
                            }
                        }finally {
                            // Cleared only for later pages, matching the only place the scroll
                            // listener sets it.
                            if (page > 1) {
                                isLoadingMore = false;
                            }
                            LoadingDialog.cancelDialogForLoading();
                            closeRefresh();
                        }
                    }
                },
                new Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (page > 1) {
                            isLoadingMore = false;
                        }
                        // Same rollback as on the parse-failure path, so the next scroll retries
                        // the failed page.
                        if (page > 1 && page == pageNum) {
                            pageNum = page - 1;
                        }
                        LoadingDialog.cancelDialogForLoading();
                        closeRefresh();
                        NetErrorHint.showNetError(MyApplication.sContext,error);
                    }
                });
                HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(stringForRequest);
    }


    @Override
    public void initData() {
        // Without a network the list is hidden behind the error tip. Its reload action checks the
        // network again before showing the dialog and loading pageNum, and the list becomes
        // visible again only when a load returns rows.
        if (!CommonUtil.isNetworkAvailable(this)) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            act_docforum_swipe.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(DocForumActivity.this)){
                        LoadingDialog.showDialogForLoading(DocForumActivity.this);
                        getforumListData(pageNum);
                    }else {
                        XToastUtils.showShort("请连接网络....");
                    }

                }
            });
        }else {
            LoadingDialog.showDialogForLoading(this);
            getforumListData(pageNum);
        }
    }

    //下拉  与  上拉
    @Override
    public void initEvent() {
        act_docforum_swipe.setOnRefreshListener(DocForumActivity.this);
        act_docforum_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only a scroll that has come to rest is checked, so a fling leads to one check
                // when it stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // With exactly two items, the footer is forced to LOAD_NONE and no page is
                    // requested.
                    if (linearLayoutManager.getItemCount() == 2){
                        if (actDocForumRecyclerAdapter != null) {
                            actDocForumRecyclerAdapter.updateLoadStatus(ActDocForumRecyclerAdapter.LOAD_NONE);
                        }
                        return;
                    }
                    if (mLastVisibleItem == linearLayoutManager.getItemCount() - 1) {
                        // isLoadingMore is set before the 500 ms delay, so idle events that arrive
                        // during the delay or the request cannot schedule a second page.
                        if (actDocForumRecyclerAdapter != null && actDocForumRecyclerAdapter.getmStatus() != ActDocForumRecyclerAdapter.LOAD_NONE && !isLoadingMore) {
                            isLoadingMore = true;
                            actDocForumRecyclerAdapter.updateLoadStatus(ActDocForumRecyclerAdapter.LOAD_MORE);

                            // pageNum is incremented inside the delayed task, so it changes only
                            // when the request is actually made.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    pageNum++;
                                    getforumListData(pageNum);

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
        docBeanList = new ArrayList<>();
        mGson = new Gson();
        docMap = new HashMap<>();
        //下拉刷新控件的颜色
        act_docforum_swipe.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,
                R.color.refresh_progress_1);
        actDocForumRecyclerAdapter = new ActDocForumRecyclerAdapter(this, docBeanList);
        // Kept in a field because the scroll listener asks it for the item count and the last
        // visible position.
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        act_docforum_recycler.setAdapter(actDocForumRecyclerAdapter);
        act_docforum_recycler.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void onRefresh() {
        // A pull during a scroll load is refused and its spinner dropped at once, so a page 1
        // reload cannot start while a later page is loading.
        if (isLoadingMore) {
            act_docforum_swipe.setRefreshing(false);
            return;
        }
        // Uses page 1 without touching pageNum, so the request size covers every page loaded so
        // far.
        getforumListData(1);
    }
}
