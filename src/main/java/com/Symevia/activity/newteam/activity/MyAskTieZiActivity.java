/*
 * Lists the signed-in user's question posts, with pull-to-refresh and load-more on reaching the
 * end. initView reads the user id from the savelogin preferences. initData checks the network and
 * login, then calls getTieziAsk, which sends a GET with page number and size and merges the parsed
 * AskTieZiDataBean list into the list shared with the adapter. pageNum is the shared paging
 * cursor: refresh resets it to 1, reaching the last item increments it, and a failed later page
 * decrements it. An empty page sets the adapter status to LOAD_NONE, which stops paging until a
 * refresh sets LOAD_MORE again.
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
import com.Symevia.activity.newteam.adapter.newsadapter.AskTieZiDataBean;
import com.Symevia.activity.newteam.adapter.newsadapter.MyAskTieZiAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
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

public class MyAskTieZiActivity extends NewBaseAct {
    // 用于我的提问帖子


    @BindView(R.id.swiperefresh_myasktiezi)
    SwipeRefreshLayout swiperefresh_myasktiezi;
    @BindView(R.id.recy_myasktiezi)
    RecyclerView recy_myasktiezi;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;


    private Gson mGson = new Gson();
    /**
     * Kept as a field so the scroll listener can ask it for the last visible position and item
     * count.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * The same instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<AskTieZiDataBean> askTieZiDataBeanList;
    private MyAskTieZiAdapter myAskTieZiAdapter;
    private int mLastVisibleItem = 0;
    private Map<String, String> askTieziMap;
    /**
     * One-based number of the most recently requested page.
     */
    private int pageNum = 1;
    private int pageSize = 5;
    /**
     * Null when no login is saved; in that case initData and reLoad show a toast and send no
     * request.
     */
    private String myId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_myasktiezi;
    }

    @Override
    public void initView() {
        super.initView();

        myId = getSharedPreferences("savelogin", MODE_PRIVATE).getString("Id", null);
        askTieZiDataBeanList = new ArrayList<>();
        askTieziMap = new HashMap<>();
        // The adapter shows this list directly; replacing the field with a new list would detach
        // it from the adapter.
        myAskTieZiAdapter = new MyAskTieZiAdapter(this, askTieZiDataBeanList);
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        recy_myasktiezi.setAdapter(myAskTieZiAdapter);
        recy_myasktiezi.setLayoutManager(linearLayoutManager);

        //设置刷新进度条圈圈颜色
        swiperefresh_myasktiezi.setColorSchemeResources(R.color.refresh_progress_3,
                R.color.refresh_progress_2, R.color.refresh_progress_1);

    }

    @Override
    public void initData() {
        // Pull-to-refresh also runs this method, after resetting pageNum to 1.
        super.initData();
        // Offline: the refresh layout, and the list inside it, is hidden and only the loading tip
        // remains.
        boolean isConnect = CommonUtil.isNetworkAvailable(this);
        if (!isConnect) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            swiperefresh_myasktiezi.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    // A retry checks both the network and the login again before requesting the
                    // current pageNum.
                    boolean isConnect = CommonUtil.isNetworkAvailable(MyAskTieZiActivity.this);
                    if (isConnect) {
                        if (StringUtils.isEmpty(myId)) {
                            XToastUtils.showShort( "请先登录");
                        } else {
                            LoadingDialog.showDialogForLoading(MyAskTieZiActivity.this);
                            getTieziAsk(pageNum);
                        }
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        } else {
            // Login is checked only after connectivity, so an offline user sees the error tip
            // first.
            if (StringUtils.isEmpty(myId)) {
                XToastUtils.showShort( "请先登录");
            } else {
                LoadingDialog.showDialogForLoading(MyAskTieZiActivity.this);
                getTieziAsk(pageNum);
            }

        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        //下拉刷新的事件监听
        swiperefresh_myasktiezi.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Going back to page 1 makes the response replace the list instead of appending to
                // it.
                pageNum = 1;
                // Re-enables paging in case an earlier empty page had set LOAD_NONE.
                myAskTieZiAdapter.setmStatus(MyAskTieZiAdapter.LOAD_MORE);
                initData();

            }
        });
        //设置移至列表最底部的监听事件
        recy_myasktiezi.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more is decided only once scrolling has stopped, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //判断RecyclerView的状态 是空闲时，同时，是最后一条可见的条目，进行上拉加载
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // The last index is itemCount - 1; for example, with 6 items, a last visible
                    // position of 5 triggers loading.
                    if (mLastVisibleItem == (linearLayoutManager.getItemCount() - 1) && myAskTieZiAdapter != null) {
                        // LOAD_NONE is set in onResponse when a page came back empty, so no
                        // further pages are requested.
                        if (myAskTieZiAdapter.getmStatus() == MyAskTieZiAdapter.LOAD_NONE) {
                            //说明没有数据了，不用进行上拉加载了
                        } else {
                            myAskTieZiAdapter.updateLoadStatus(MyAskTieZiAdapter.LOAD_MORE);
                            // pageNum is incremented inside the delayed task, so it advances only
                            // when the request is actually sent.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    pageNum++;
                                    getTieziAsk(pageNum);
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
                //dx 代表是左右滑动
                //dy 代表上下滚动
                //dy大于0，手指向上滑动    小于0时，手指向下滑动
            }
        });
    }

    //关闭swiperefresh图标
    public void closeRefresh() {
        // The spinner is cleared 2000 ms later; the null check covers the view field being cleared
        // by unbind in the meantime.
        swiperefresh_myasktiezi.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swiperefresh_myasktiezi != null) {
                    swiperefresh_myasktiezi.setRefreshing(false);
                }
            }
        }, 2000);
    }

    /**
     * Requests one page of the user's questions; num is the page number and equals pageNum at
     * every call here.
     */
    private void getTieziAsk(final int num) {
        // The map is reused, so each call overwrites the previous page's values for the same keys.
        askTieziMap.put("sid", "123");
        askTieziMap.put("userId", myId);
        askTieziMap.put("pageNum", String.valueOf(num));

        // Since num equals pageNum here, page 1 asks for 5 × 1 = 5 items, the same size as the
        // later pages.
        if (num == 1) {
            askTieziMap.put("pageSize", String.valueOf(pageSize * pageNum));
        } else if (num > 1) {
            askTieziMap.put("pageSize", String.valueOf(pageSize));
        }

        String linkString = AlipayCore.createLinkString(askTieziMap);

        String collectionnewUrl = AppConfig.ASKQUESTION_DARA + linkString;

        HttpByVolley http = HttpByVolley.getInstance(MyApplication.sContext);

        StringForRequest request = new StringForRequest(Request.Method.GET, collectionnewUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<AskTieZiDataBean>>() {
                    }.getType();
                    // Only a non-empty parsed list changes the data; an empty list counts as the
                    // end of the data.
                    if (mGson.fromJson(response, type) != null && ((Collection) mGson.fromJson(response, type)).size() > 0) {
                        // Page 1 replaces the contents and later pages append; for example,
                        // refresh leaves 5 items, and page 2 adds up to 5 more, giving 10.
                        if (num == 1) {
                            askTieZiDataBeanList.clear();
                            askTieZiDataBeanList.addAll(mGson.fromJson(response, type));

                        } else if (num > 1) {
                            askTieZiDataBeanList.addAll(mGson.fromJson(response, type));
                        }

                        // The list is shown only once some data has arrived, so a first empty page
                        // keeps it hidden.
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        //显示RecyclerView
                        swiperefresh_myasktiezi.setVisibility(View.VISIBLE);

                    } else {
                        // The scroll listener checks this status to stop requesting further pages.
                        myAskTieZiAdapter.setmStatus(MyAskTieZiAdapter.LOAD_NONE);
                    }
                    myAskTieZiAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    // A parse failure is only logged; the list and the adapter status stay as they
                    // were.
                    e.printStackTrace();
                } finally {
                    // Runs even after a parse failure, so the dialog and the refresh spinner are
                    // always dismissed.
                    LoadingDialog.cancelDialogForLoading();
                    closeRefresh();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The error path dismisses the dialog, stops the refresh spinner and rolls a failed
                // later page back so it is requested again.
                NetErrorHint.showNetError(MyApplication.sContext,volleyError);
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
                // For example, if page 3 fails, pageNum goes back to 2 and the next scroll to the
                // end requests 3 again; the pageNum == num check leaves it alone if a refresh has
                // already reset it to 1.
                if (num > 1 && pageNum == num) {
                    pageNum--;
                }
            }
        });
        http.addToRequestQueue(request);
    }

    /**
     * The back icon closes the screen; other ids fall through the switch and do nothing.
     */
    @OnClick(R.id.iv_myasktiezi_goback)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_myasktiezi_goback:
                this.finish();
                break;
        }
    }
}
