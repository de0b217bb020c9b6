/*
 * Shows a paged list of MyCollectionYiXueBean rows for the logged-in user, fetched over HTTP with
 * pull-to-refresh and load-more. initView reads the user id and builds the list, adapter, query
 * map and layout manager, so it must run before initData and initEvent, which use them. initData
 * loads page pageNum once network and login are present, pull-to-refresh reloads page 1, and a
 * scroll that stops on the last row loads the next page. getYiXueJiangZhuo sends a Volley GET and
 * its callbacks replace or append rows, switch between list and LoadingTip, and set the adapter
 * status to LOAD_NONE to stop further pages. pageNum, skipNextLoadMore and that status are shared
 * by the refresh, load-more and response paths.
 */
package com.Symevia.activity.newteam.activity;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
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
import com.Symevia.activity.newteam.adapter.newsadapter.MyCollectionsYiXueJiangZhuoAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.newsbean.MyCollectionYiXueBean;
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

//    我的收藏--医学讲座
public class MyCollectionsYiXueJiangZhuoActivity extends NewBaseAct {

    //    一学讲座
    @BindView(R.id.mycollectionyixuejiangzhuo)
    RecyclerView mycollectionyixuejiangzhuo;
    @BindView(R.id.mycollectionsyixuejiangzhuo_swipe)
    SwipeRefreshLayout mycollectionsyixuejiangzhuo_swipe;
    /**
     * Status view swapped in for the list on empty or offline states; its reload callback is only
     * set when initData finds no network.
     */
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;

    /**
     * Turns each response body into a List of MyCollectionYiXueBean, using the TypeToken built in
     * onResponse.
     */
    private Gson mGson = new Gson();
    /**
     * After initView creates it, this list is only cleared or appended to, and each change is
     * followed by notifyDataSetChanged on the adapter built from it.
     */
    private List<MyCollectionYiXueBean> myCollectionYiXueBeanList;
    private MyCollectionsYiXueJiangZhuoAdapter myCollectionsYiXueJiangZhuoAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Last visible adapter position, read again each time scrolling goes idle.
     */
    private int mLastVisibleItem = 0;
    /**
     * Highest page requested so far. It grows, steps back when that page fails, and a refresh of
     * page 1 does not reset it.
     */
    private int pageNum = 1;
    /**
     * Rows per page for load-more. Page 1 asks for pageSize * pageNum rows instead: after three
     * pages that is 10 * 3 = 30, so a refresh reloads everything shown so far.
     */
    private int pageSize = 10;
    /**
     * Set by pull-to-refresh. The next load-more trigger only clears it instead of requesting a
     * page, and it then stays false until the next refresh.
     */
    private boolean skipNextLoadMore = false;
    /**
     * Query parameters reused by every request. Each call rewrites all four keys before the string
     * is built, because page is never below 1, so no value carries over from the previous page.
     */
    private Map<String, String> myCollectionMap;
    /**
     * Read once in initView. initData, reLoad and onRefresh show a login toast and send nothing
     * when StringUtils.isEmpty reports it empty.
     */
    private String myId;

    /**
     * Requests one page for myId: page 1 replaces the list and later pages append to it. The page
     * argument, not pageNum, picks the branch in each callback, and every path dismisses the
     * loading dialog and calls closeRefresh.
     */
    private void getYiXueJiangZhuo(final int page) {
        myCollectionMap.put("sid", "123");
        myCollectionMap.put("userId", myId);
        myCollectionMap.put("pageNum", String.valueOf(page));
        // Page 1 requests all rows loaded so far in one go. With pageNum 3 and pageSize 10 this
        // sends pageNum=1 and pageSize=30, so a refresh keeps the list as long as it was.
        if (page == 1) {
            myCollectionMap.put("pageSize", String.valueOf(pageSize * pageNum));
        } else if (page > 1) {
            myCollectionMap.put("pageSize", String.valueOf(pageSize));
        }
        // The query string is appended straight onto the endpoint constant to form the GET path.
        String paras = AlipayCore.createLinkString(myCollectionMap);
        String path = AppConfig.COLLECTION_YIXUEJIANGZHUO + paras;
        ELogUtil.elog_error("帖子收藏 路径 ： " + path);
        HttpByVolley.getInstance(MyApplication.sContext).
                addToRequestQueue(new StringForRequest(Request.Method.GET, path, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("帖子收藏数据为：" + response);
                        // This is a plain substring test on the whole body, so the word anywhere
                        // in it counts. Only page 1 treats it as no data; on later pages the body
                        // goes on to the parsing branch.
                        if (response.contains("error") && page == 1) {
                            if (myCollectionYiXueBeanList != null) {
                                myCollectionYiXueBeanList.clear();
                            }
                            myCollectionsYiXueJiangZhuoAdapter.notifyDataSetChanged();
                            closeRefresh();
                            // The one-second wait runs on a plain background thread so the main
                            // thread is not held. The view changes and the dialog dismissal are
                            // posted back with runOnUiThread.
                            new Thread() {
                                @Override
                                public void run() {
                                    SystemClock.sleep(1000);
                                    runOnUiThread(new Runnable(){
                                        @Override
                                        public void run() {
                                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                                            mycollectionsyixuejiangzhuo_swipe.setVisibility(View.GONE);
                                            LoadingDialog.cancelDialogForLoading();
                                        }
                                    });
                                }
                            }.start();
                        } else {
                            try {
                                Type type = new TypeToken<List<MyCollectionYiXueBean>>() {
                                }.getType();
                                // Rows are used only when the body parses to a non-null, non-empty
                                // list. An empty array or JSON null goes to the else branch, and a
                                // body that is not a JSON list throws, lands in the catch and
                                // skips notifyDataSetChanged.
                                if (mGson.fromJson(response, type) != null && ((Collection) mGson.fromJson(response, type)).size() > 0) {
                                    List<MyCollectionYiXueBean> baseBean = new ArrayList<>();
                                    baseBean.addAll(mGson.fromJson(response, type));
                                    // A non-empty error field on the first row means no more data:
                                    // the status becomes LOAD_NONE and the existing rows stay. The
                                    // finally block still dismisses the dialog and stops the
                                    // spinner despite the return.
                                    if (baseBean != null && !baseBean.isEmpty() && !StringUtils.isEmpty(baseBean.get(0).getError())) {
                                        myCollectionsYiXueJiangZhuoAdapter.setmStatus(MyCollectionsYiXueJiangZhuoAdapter.LOAD_NONE);
                                        myCollectionsYiXueJiangZhuoAdapter.notifyDataSetChanged();
                                        return;
                                    }
                                    // Page 1 clears the list before adding, so a refresh replaces
                                    // the rows shown instead of duplicating them.
                                    if (page == 1) {
                                        myCollectionYiXueBeanList.clear();
                                        myCollectionYiXueBeanList.addAll(mGson.fromJson(response, type));
                                        // Rows on page 1 lift status 2, so later pages load again.
                                        myCollectionsYiXueJiangZhuoAdapter.setmStatus(MyCollectionsYiXueJiangZhuoAdapter.LOAD_PULL_TO);
                                    } else if (page > 1) {
                                        myCollectionYiXueBeanList.addAll(mGson.fromJson(response, type));
                                    }
                                    // Rows arrived, so the tip reports finish and the swipe
                                    // layout, hidden by an earlier empty or offline state, is
                                    // shown again.
                                    frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                                    mycollectionsyixuejiangzhuo_swipe.setVisibility(View.VISIBLE);
                                } else {
                                    // An empty or null page also sets status 2, which ends further
                                    // page loads until page 1 comes back with rows.
                                    myCollectionsYiXueJiangZhuoAdapter.setmStatus(MyCollectionsYiXueJiangZhuoAdapter.LOAD_NONE);
                                }
                                myCollectionsYiXueJiangZhuoAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                LoadingDialog.cancelDialogForLoading();
                                closeRefresh();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                        LoadingDialog.cancelDialogForLoading();
                        closeRefresh();
                        // Only a failed request for the newest page steps back, so the next
                        // load-more asks for it again. For example, page 4 fails, pageNum becomes
                        // 3, and the next trigger raises it to 4 again. A failed page 1, or an
                        // older page that fails after a newer one was requested, leaves pageNum
                        // alone.
                        if (page > 1 && page == pageNum) {
                            pageNum = page - 1;
                        }
                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycollectionsyixuejiangzhuo;
    }

    /**
     * Stops the spinner two seconds after the call rather than at once. The null check covers the
     * field being cleared by unbind before the runnable runs.
     */
    public void closeRefresh() {
        mycollectionsyixuejiangzhuo_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mycollectionsyixuejiangzhuo_swipe != null) {
                    mycollectionsyixuejiangzhuo_swipe.setRefreshing(false);
                }
            }
        }, 2000);
    }

    @Override
    public void initData() {
        super.initData();
        // When offline, it shows the error tip, hides the list and waits for the tip's reload.
        // When online, it needs a user id, then shows the loading dialog and requests page
        // pageNum.
        if (!CommonUtil.isNetworkAvailable(this)) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            mycollectionsyixuejiangzhuo_swipe.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    // The network is checked again on reload, since it may still be down when the
                    // tip is tapped.
                    if (!CommonUtil.isNetworkAvailable(MyCollectionsYiXueJiangZhuoActivity.this)) {
                        XToastUtils.showShort("请连接网络....");
                    } else {
                        if (StringUtils.isEmpty(myId)) {
                            XToastUtils.showShort("请先登录");
                            return;
                        }
                        LoadingDialog.showDialogForLoading(MyCollectionsYiXueJiangZhuoActivity.this);
                        getYiXueJiangZhuo(pageNum);
                    }
                }
            });
            return;
        } else {
            if (StringUtils.isEmpty(myId)) {
                XToastUtils.showShort("请先登录");
                return;
            }
            LoadingDialog.showDialogForLoading(MyCollectionsYiXueJiangZhuoActivity.this);
            getYiXueJiangZhuo(pageNum);
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        mycollectionsyixuejiangzhuo_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (StringUtils.isEmpty(myId)) {
                    XToastUtils.showShort("请先登录");
                    closeRefresh();
                    return;
                }
                // Reloads page 1 with pageSize * pageNum rows and keeps pageNum, so later
                // load-more continues after the pages already shown. The flag then turns the next
                // bottom-of-list trigger into a no-op.
                getYiXueJiangZhuo(1);
                skipNextLoadMore = true;
            }
        });
        mycollectionyixuejiangzhuo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滚动停止时判断是否滚动到底部
                if (newState ==
                        RecyclerView.SCROLL_STATE_IDLE) {
                    // Load-more needs the scroll to stop with the last adapter position visible
                    // (position 9 of 10 items, for example) and the adapter status not LOAD_NONE.
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition(); //获取最后一个可见view的位置
                    if (mLastVisibleItem == (linearLayoutManager.getItemCount() - 1)) {   //如果最后一个可见的与模型总数相同，即划到最下面
                        //加载更多功能的代码
                        if (myCollectionsYiXueJiangZhuoAdapter != null && myCollectionsYiXueJiangZhuoAdapter.getmStatus() != MyCollectionsYiXueJiangZhuoAdapter.LOAD_NONE) {
                            // The delayed runnable checks skipNextLoadMore when it runs, not when
                            // scrolling stopped. pageNum rises before the request, so it names the
                            // page just asked for, which the error listener relies on to step
                            // back.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (skipNextLoadMore) {
                                        skipNextLoadMore = false;
                                    } else {
                                        pageNum++;
                                        getYiXueJiangZhuo(pageNum);
                                        ELogUtil.elog_error("pagenum:" + pageNum);
                                    }
                                }
                            }, 500);
                        }
                    }
                }
            }


        });

    }

    @Override
    public void initView() {
        super.initView();
        // Null when no "Id" was ever saved in the "savelogin" preferences.
        myId = getSharedPreferences("savelogin", Context.MODE_PRIVATE).getString("Id", null);
        // The list, map and adapter are created only here; the request callbacks and the scroll
        // listener rely on them already existing.
        myCollectionYiXueBeanList = new ArrayList<>();
        myCollectionMap = new HashMap<>();
        myCollectionsYiXueJiangZhuoAdapter = new MyCollectionsYiXueJiangZhuoAdapter(this, myCollectionYiXueBeanList);
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        mycollectionyixuejiangzhuo.setAdapter(myCollectionsYiXueJiangZhuoAdapter);
        mycollectionyixuejiangzhuo.setLayoutManager(linearLayoutManager);
        mycollectionsyixuejiangzhuo_swipe.setColorSchemeResources(R.color.refresh_progress_3,
                R.color.refresh_progress_2, R.color.refresh_progress_1);
    }

    @OnClick({R.id.iv_mycollectionyixuejiangzhuo_goback})
    @Override
    public void onClick(View v) {
        // Only the back arrow is bound to this handler, and it closes the screen.
        switch (v.getId()) {
            case R.id.iv_mycollectionyixuejiangzhuo_goback:
                finish();
                break;
        }
    }
}
