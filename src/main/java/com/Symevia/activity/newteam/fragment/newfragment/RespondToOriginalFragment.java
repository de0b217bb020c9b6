/*
 * Lists AskFromBbsBean rows fetched for the myId argument in a swipe-to-refresh RecyclerView,
 * loading one page at a time with a Volley GET whose body Gson parses. initData loads the first
 * page, or while offline shows the LoadingTip error view with a retry. initEvent sends
 * pull-to-refresh to page 1 and an idle scroll at the bottom to the next page. Both paths end in
 * getAskFrombbs, whose listeners fill the list the adapter shares and set the adapter status that
 * the scroll listener reads to decide whether more pages exist. pageNum and mLoadingMore are
 * shared by the scroll listener and the response handlers, which roll both back when a load-more
 * page fails.
 */
package com.Symevia.activity.newteam.fragment.newfragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.adapter.newsadapter.RespondToOriginalAdapter;
import com.Symevia.activity.newteam.base.NewBaseFragment;
import com.Symevia.activity.newteam.bean.newsbean.AskFromBbsBean;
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
 * 我回复题主
 */

public class RespondToOriginalFragment extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recy_respondtooriginal)
    RecyclerView recy_respondtooriginal;
    /**
     * Bound by RespondToOriginalFragment_ViewBinding and set to null by its unbind, so code that
     * runs later, like the delayed task in closeRefresh, checks it for null.
     */
    @BindView(R.id.recy_respondtooriginal_swipe)
    SwipeRefreshLayout recy_respondtooriginal_swipe;
    /**
     * Shows the error view with a retry while offline and is switched to finish once a page with
     * rows arrives.
     */
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;

    /**
     * The adapter holds this same list, so page 1 replaces its contents and later pages append to
     * it, followed by notifyDataSetChanged.
     */
    private List<AskFromBbsBean> askFromBbsBeanList;
    private RespondToOriginalAdapter respondToOriginalAdapter;
    private String myId;
    /**
     * Last page asked for. It starts at 1, rises only in the delayed load-more task, and drops by
     * one when that page fails, so the next scroll asks for the same page again.
     */
    private int pageNum = 1;
    /**
     * Rows per load-more page; a refresh asks for pageSize * pageNum rows so every page loaded so
     * far comes back in one call.
     */
    private int pageSize = 6;
    /**
     * Reused for every request; each call puts sid, userId, pageNum and, for num of 1 or more,
     * pageSize before the URL is built.
     */
    private Map<String, String> askbbsMap;
    private LinearLayoutManager linearLayoutManager;
    private int mLastVisibleItem = 0;
    /**
     * True from the moment a load-more is scheduled until its answer or error arrives, which
     * blocks a second load-more meanwhile; a page-1 refresh neither sets nor clears it.
     */
    private boolean mLoadingMore = false;
    private Gson mGson = new Gson();


    /**
     * Keeps myId in the arguments Bundle, which Android restores with the fragment, so initView
     * and initData can read it back.
     */
    public static RespondToOriginalFragment newInstance(String myId) {
        RespondToOriginalFragment newFragment = new RespondToOriginalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("myId", myId);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_respondtooriginal;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // myId stays null when no arguments were set.
        Bundle arguments = getArguments();
        if (arguments != null) {
            myId = arguments.getString("myId");
        }
        askbbsMap = new HashMap<>();
        askFromBbsBeanList = new ArrayList<>();
        // The adapter gets the same list instance, so later clear and addAll calls change what it
        // shows once it is notified.
        respondToOriginalAdapter = new RespondToOriginalAdapter(this, getActivity(), askFromBbsBeanList, myId);
        // Kept in a field because the scroll listener asks it for the last visible position and
        // the item count.
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        recy_respondtooriginal.setAdapter(respondToOriginalAdapter);
        recy_respondtooriginal.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {
        super.initData();
        // Reads myId again so the request below uses the value stored in the arguments.
        Bundle arguments = getArguments();
        if (arguments != null) {
            myId = arguments.getString("myId");
        }
        boolean networkAvailable = CommonUtil.isNetworkAvailable(getActivity());
        if (!networkAvailable) {
            // Offline: the error tip replaces the hidden list, and its reload action retries page
            // pageNum only if a network is present by then.
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            recy_respondtooriginal_swipe.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    boolean networkAvailable = CommonUtil.isNetworkAvailable(getActivity());
                    if (networkAvailable) {
                        // The dialog opened here is closed in the response's finally block or in
                        // the error listener.
                        LoadingDialog.showDialogForLoading(getActivity());
                        getAskFrombbs(pageNum);
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        } else {
            LoadingDialog.showDialogForLoading(getActivity());
            getAskFrombbs(pageNum);
        }
    }

    @Override
    public void initEvent() {
        // Pull-to-refresh calls onRefresh, which reloads page 1.
        recy_respondtooriginal_swipe.setOnRefreshListener(this);
        recy_respondtooriginal.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Positions are checked only when scrolling comes to rest, not on every scroll
                // step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // With exactly two items the adapter is put in status 2, which later idle
                    // checks treat as no more pages.
                    if (linearLayoutManager.getItemCount() == 2) {
                        if (respondToOriginalAdapter != null) {
                            respondToOriginalAdapter.updateLoadStatus(2);
                        }
                    } else if (mLastVisibleItem == linearLayoutManager.getItemCount() - 1) {
                        if (respondToOriginalAdapter != null) {
                            if (respondToOriginalAdapter.getmStatus() == 2 || mLoadingMore) {
                                return;
                            }
                        } else {
                            return;
                        }
                        respondToOriginalAdapter.updateLoadStatus(0);
                        // Set before the 500 ms wait, so idle events during the wait return early.
                        mLoadingMore = true;
                        // pageNum advances only when the delayed load runs, 500 ms later. No other
                        // page is asked for until its answer has come.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pageNum++;
                                getAskFrombbs(pageNum);
                            }
                        }, 500);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


            }
        });
    }

    //我回复题主
    public void getAskFrombbs(final int num) {
        // Queues a GET for page num and returns; the list, the adapter status and pageNum change
        // only in the listeners below. Page 1 replaces the list and higher pages append to it.
        askbbsMap.put("sid", "123");
        askbbsMap.put("userId", myId);
        askbbsMap.put("pageNum", String.valueOf(num));
        // Page 1 covers every page loaded so far: with pageNum 3 and pageSize 6 the request is
        // page 1 with 18 rows, so a refresh keeps the list as long as before.
        if (num == 1) {
            askbbsMap.put("pageSize", String.valueOf(pageSize * pageNum));
        } else if (num > 1) {
            askbbsMap.put("pageSize", String.valueOf(pageSize));
        }
        // The filtered map is joined into the query string that follows AppConfig.VERSION_ASKBBS.
        Map<String, String> stringMap = AlipayCore.paraFilter(askbbsMap);
        String paramsLinkStr = AlipayCore.createLinkString(stringMap);
        String url =  AppConfig.VERSION_ASKBBS+ paramsLinkStr;
        Log.d("applog", url);
        HttpByVolley instance = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest stringForRequest = new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    // The body is read as a JSON array of AskFromBbsBean; text that Gson cannot
                    // parse throws into the catch block below.
                    Type listType = new TypeToken<List<AskFromBbsBean>>() {
                    }.getType();
                    // A null or empty list takes the else branch; only a list with rows updates
                    // the tip and shows the list.
                    if (mGson.fromJson(response, listType) != null && ((Collection<?>) mGson.fromJson(response, listType)).size() > 0) {
                        if (num == 1) {
                            askFromBbsBeanList.clear();
                            askFromBbsBeanList.addAll(mGson.fromJson(response, listType));
                            // Rows on page 1 lift status 2, so later pages load again.
                            respondToOriginalAdapter.setmStatus(1);
                        } else if (num > 1) {
                            askFromBbsBeanList.addAll(mGson.fromJson(response, listType));
                        }
                        // These two lines undo the offline error state set up in initData.
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        recy_respondtooriginal_swipe.setVisibility(View.VISIBLE);
                    } else {
                        // An empty refresh clears the shown rows.
                        if (num == 1) {
                            askFromBbsBeanList.clear();
                        }
                        // Any empty answer sets status 2, so scrolling stops asking for pages
                        // until a refresh returns rows.
                        respondToOriginalAdapter.setmStatus(2);
                    }
                    // Runs for both branches so that clears and appends reach the RecyclerView.
                    respondToOriginalAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed load-more page steps pageNum back so the next scroll asks for it
                    // again; e.g. num 3 leaves pageNum at 2.
                    if (num > 1) {
                        pageNum--;
                    }
                } finally {
                    // Only load-more requests set the flag, so only they clear it.
                    if (num > 1) {
                        mLoadingMore = false;
                    }
                    // A second closeRefresh, timed from the answer rather than from the moment the
                    // request was queued.
                    closeRefresh();
                    LoadingDialog.cancelDialogForLoading();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
                // Same step-back as the catch block; mLoadingMore is cleared here as well because
                // the finally block does not run on this path.
                if (num > 1) {
                    pageNum--;
                    mLoadingMore = false;
                }
                LoadingDialog.cancelDialogForLoading();
            }
        });
        instance.addToRequestQueue(stringForRequest);
        // Stops the refresh spinner 2 s after queuing, whether or not an answer has arrived; on
        // the error path this is the only call.
        closeRefresh();
    }

    public void closeRefresh() {
        // The task waits 2000 ms; the null check covers unbind clearing the field before the task
        // runs.
        recy_respondtooriginal_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recy_respondtooriginal_swipe != null) {
                    recy_respondtooriginal_swipe.setRefreshing(false);
                }
            }
        }, 2000);
    }

    @Override
    public void onRefresh() {
        // pageNum is not reset, so page 1 comes back with pageSize * pageNum rows and the next
        // load-more continues after the last page already loaded.
        getAskFrombbs(1);
    }

}
