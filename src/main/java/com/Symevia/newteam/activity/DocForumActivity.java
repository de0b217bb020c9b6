/*
 * Shows a paged list of DocBean entries in a RecyclerView, fetched over HTTP with Volley and
 * parsed with Gson. initView builds the shared list, map and adapter. initData either starts the
 * first page request or shows a reload tip when offline, and initEvent wires pull-to-refresh and a
 * scroll listener that asks for the next page. getforumListData is the single request path: it
 * fills docMap, sends the GET, and on success replaces or extends docBeanList before notifying the
 * adapter. The page counter pageNum and the adapter's load status are shared by the scroll
 * listener, the refresh handler and the response callbacks.
 */
package com.Symevia.newteam.activity;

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
import com.Symevia.newteam.adapter.ActDocForumRecyclerAdapter;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.homeact.DocBean;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.LoadingDialog;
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
 * Acts as its own SwipeRefreshLayout listener, and initEvent registers it, so each pull calls
 * onRefresh.
 */
public class DocForumActivity extends NewBaseAct implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.act_docforum_swipe)
    SwipeRefreshLayout act_docforum_swipe;      //刷新
    @BindView(R.id.act_docforum_recycler)
    RecyclerView act_docforum_recycler;
    //没有网络或请求出现错误时
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;

    private LinearLayoutManager linearLayoutManager;
    private Gson mGson;

    /**
     * Rows handed to the adapter; getforumListData clears them for page 1 and appends for later
     * pages, each time followed by notifyDataSetChanged.
     */
    private List<DocBean> docBeanList;
    private ActDocForumRecyclerAdapter actDocForumRecyclerAdapter;
    /**
     * Request parameters reused across calls; each call overwrites sid, pageNum and pageSize
     * instead of building a new map.
     */
    private Map<String, String> docMap;
    /**
     * Highest page requested so far, starting at 1. It goes up just before a next-page request and
     * is stepped back when that request fails, so a later scroll retries the same page.
     */
    private int pageNum = 1;
    /**
     * Rows per page; a page-1 request asks for pageSize * pageNum rows, e.g. 8 * 3 = 24 after
     * three pages, so a refresh covers every page already shown.
     */
    private int pageSize = 8;
    /**
     * Last visible adapter position, read only when scrolling comes to rest.
     */
    private int mLastVisibleItem = 0;


    @Override
    protected int setLayout() {
        return R.layout.act_docforum_layout;
    }

    /**
     * Creates the list, Gson and parameter map that initData, the scroll listener and
     * getforumListData rely on, so it has to run before any of them.
     */
    @Override
    public void initView() {
        docBeanList = new ArrayList<>();
        mGson = new Gson();
        docMap = new HashMap<>();
        act_docforum_swipe.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,
                R.color.refresh_progress_1);

        /*
         *设置Adapter
         */
        actDocForumRecyclerAdapter = new ActDocForumRecyclerAdapter(this, docBeanList);

        /*
         *设置RecyclerView布局
         */
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        act_docforum_recycler.setAdapter(actDocForumRecyclerAdapter);
        act_docforum_recycler.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {

        // When offline, hides the list behind an error tip and defers the first request to the
        // tip's reload callback, which checks the network again and otherwise only shows a toast.
        if (!CommonUtil.isNetworkAvailable(this)) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            act_docforum_swipe.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(DocForumActivity.this)) {
                        LoadingDialog.showDialogForLoading(DocForumActivity.this);
                        // Uses the current pageNum, which is still 1 unless a scroll load has
                        // already raised it.
                        getforumListData(pageNum);
                    }else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        } else {
            LoadingDialog.showDialogForLoading(this);
            getforumListData(pageNum);
        }
    }

    @Override
    public void initEvent() {
        //刷新
        act_docforum_swipe.setOnRefreshListener(this);

        // Only the idle state matters here; loads are decided once scrolling stops, not on every
        // scroll step.
        act_docforum_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //recyclerView滑动的状态（停止）SCROLL_STATE_IDLE=0
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    //获取屏幕上最后一个可见的item的position
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    //当数据全部加载完毕时，不可以上拉加载更多
                    if (linearLayoutManager.getItemCount() == 2) {
                        // An item count of exactly 2 at rest is treated as nothing more to load
                        // and sets adapter status 2, which also blocks the next-page branch below
                        // on later scrolls.
                        if (actDocForumRecyclerAdapter != null) {
                            actDocForumRecyclerAdapter.updateLoadStatus(2);
                        }
                    }
                    //该recyclerView加入了一个item来显示"正在加载更多"
                    //所以我们可以判断如果 最后一个可见的item+1 是当前的总条目数，我们才去请求网络
                    else if (mLastVisibleItem == linearLayoutManager.getItemCount() - 1) {
                        //判断当前状态，避免启动多次加载
                        if (actDocForumRecyclerAdapter != null && actDocForumRecyclerAdapter.getmStatus() != 2) {
                            // Shows status 0 at once, then waits 500 ms on a Handler bound to this
                            // thread before asking for the next page.
                            actDocForumRecyclerAdapter.updateLoadStatus(0);
                            //延迟请求下一页数据
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // pageNum is raised only when the delayed runnable runs, not
                                    // when it is posted.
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

    /**
     * Builds and queues the GET for page num; num 1 replaces the list and any num above 1 appends.
     * The callbacks run after this returns and compare num with pageNum to tell whether a failed
     * request is still the newest page.
     */
    public void getforumListData(final int num) {
        docMap.put("sid", "123");
        docMap.put("pageNum", String.valueOf(num));
        // Page 1 asks for pageSize * pageNum rows: 8 on first load, but a refresh after loading
        // three pages asks for 24, so the reloaded list keeps its length. For num below 1 neither
        // branch runs and the earlier pageSize entry stays in the map.
        if (num == 1) {
            docMap.put("pageSize", String.valueOf(pageSize * pageNum));
        } else if (num >= 1) {
            docMap.put("pageSize", String.valueOf(pageSize));
        }
        // The string AlipayCore builds from the filtered map is appended directly to the endpoint
        // constant to form the request URL.
        Map<String, String> str = AlipayCore.paraFilter(docMap);
        String path1 = AlipayCore.createLinkString(str);
        final String path = AppConfig.VERSION_SELECTPOSTDOCTORLECTURESLISTUVBYPAGE + path1;
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest sq = new StringForRequest(Request.Method.GET, path, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<DocBean>>() {
                    }.getType();
                    // A null or empty parse result marks the end of data: status 2 stops the
                    // scroll listener from requesting more pages, and the tip shows its empty
                    // state. The response is parsed again for each use below.
                    if (mGson.fromJson(response, type) == null || ((Collection) mGson.fromJson(response, type)).size() <= 0) {
                        actDocForumRecyclerAdapter.setmStatus(2);
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                    } else {
                        // Clearing before adding on page 1 is what lets a pull-to-refresh replace
                        // the list; later pages are appended in the order their responses arrive.
                        if (num == 1) {
                            docBeanList.clear();
                            docBeanList.addAll((Collection) mGson.fromJson(response, type));
                        } else if (num > 1) {
                            docBeanList.addAll((Collection) mGson.fromJson(response, type));
                        }
                        // A non-empty page shows the list again, undoing the GONE set in initData
                        // when the screen started offline.
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        act_docforum_swipe.setVisibility(View.VISIBLE);
                    }
                    actDocForumRecyclerAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Only the newest next-page request rolls pageNum back; a failed page 1, or a
                    // request that pageNum has already moved past, leaves the counter alone.
                    // Example: page 3 failing with pageNum 3 drops it to 2, and the next scroll
                    // asks for page 3 again.
                    if (num > 1 && num == pageNum) {
                        pageNum--;
                    }
                } finally {
                    // Runs after both a good response and a parse failure, so the loading dialog
                    // and the refresh spinner are released either way.
                    LoadingDialog.cancelDialogForLoading();
                    closeRefresh();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
                // Same rollback as for a parse failure, then shows the message for this Volley
                // error.
                if (num > 1 && num == pageNum) {
                    pageNum--;
                }
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        hbBolly.addToRequestQueue(sq);
    }

    @OnClick({R.id.act_docforum_back})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.act_docforum_back:
                this.finish();
                break;
        }
    }

    /**
     * Setting status 1 before reloading page 1 lets a list that had reached its end load further
     * pages again after the refresh.
     */
    @Override
    public void onRefresh() {
        actDocForumRecyclerAdapter.setmStatus(1);
        getforumListData(1);
    }

    /**
     * Stops the spinner after a fixed 2000 ms delay rather than at once; the null check covers the
     * field being cleared by the binding's unbind before the delay ends.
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
}
