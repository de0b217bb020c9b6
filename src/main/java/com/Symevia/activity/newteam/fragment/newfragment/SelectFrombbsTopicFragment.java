/*
 * Lists SelectFrombbsTopicBean rows fetched for the myId argument in a swipe-to-refresh
 * RecyclerView, loading one page at a time with a Volley GET whose body Gson parses. initData
 * loads the first page, or while offline shows the LoadingTip error view with a retry. initEvent
 * sends pull-to-refresh to page 1 and an idle scroll at the bottom to the next page. Both paths
 * end in getSelectFrombbs, whose listeners fill the list the adapter shares and set the adapter
 * status that the scroll listener reads. pageNum and mLoadingMore are shared by the listener and
 * the handlers; a failed page is rolled back only while pageNum still points at it.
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
import com.Symevia.activity.newteam.adapter.newsadapter.SelectFrombbsTopicAdapter;
import com.Symevia.activity.newteam.base.NewBaseFragment;
import com.Symevia.activity.newteam.bean.newsbean.SelectFrombbsTopicBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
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

public class SelectFrombbsTopicFragment extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recy_selectfrombbstopic)
    RecyclerView recy_selectfrombbstopic;
    /**
     * Bound and cleared by SelectFrombbsTopicFragment_ViewBinding; closeRefresh checks it for null
     * because its delayed task can run after unbind.
     */
    @BindView(R.id.recy_selectfrombbstopic_swipe)
    SwipeRefreshLayout recy_selectfrombbstopic_swipe;
    /**
     * Error view with a retry while offline, switched to finish when a page with rows arrives.
     */
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;

    /**
     * Shared with the adapter: page 1 replaces its rows, later pages append, and the adapter is
     * notified after either.
     */
    private List<SelectFrombbsTopicBean> selectFrombbsTopicBeanList;
    private SelectFrombbsTopicAdapter selectfrombbstopicadapter;
    private String myId;
    /**
     * Reused parameter map; each request rewrites the keys it needs before the URL is built.
     */
    private Map<String, String> selectbbstopicmap;
    private Gson mGson = new Gson();
    /**
     * Highest page asked for. The delayed load-more raises it, and a failed load-more lowers it
     * again only if no newer load has moved it.
     */
    private int pageNum = 1;
    /**
     * Load-more page size; a refresh asks for pageSize * pageNum rows in a single page.
     */
    private int pageSize = 6;
    private int mLastVisibleItem = 0;
    /**
     * Set when a load-more is scheduled and cleared when its answer or error arrives, so only one
     * load-more runs at a time.
     */
    private boolean mLoadingMore = false;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Keeps myId in the arguments Bundle, which Android restores with the fragment; initView reads
     * it back.
     */
    public static SelectFrombbsTopicFragment newInstance(String myId) {
        SelectFrombbsTopicFragment newFragment = new SelectFrombbsTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("myId", myId);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_selectfrombbstopic;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            myId = arguments.getString("myId");
        }
        // These three colour resources cycle in the refresh spinner.
        recy_selectfrombbstopic_swipe.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,
                R.color.refresh_progress_1);
        selectbbstopicmap = new HashMap<>();
        selectFrombbsTopicBeanList = new ArrayList<>();
        // The adapter holds this same list object, so the changes made below show once
        // notifyDataSetChanged runs.
        selectfrombbstopicadapter = new SelectFrombbsTopicAdapter(this, getActivity(), selectFrombbsTopicBeanList, myId);
        // Kept as a field for the scroll listener's position and item-count checks.
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        recy_selectfrombbstopic.setAdapter(selectfrombbstopicadapter);
        recy_selectfrombbstopic.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {
        // The request uses the myId stored by initView; it is not read again here.
        boolean networkAvailable = CommonUtil.isNetworkAvailable(getActivity());
        if (!networkAvailable) {
            // Offline: the error tip replaces the hidden list, and its reload action retries page
            // pageNum if a network is present by then.
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            recy_selectfrombbstopic_swipe.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    boolean networkAvailable = CommonUtil.isNetworkAvailable(getActivity());
                    if (networkAvailable) {
                        getSelectFrombbs(pageNum);
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        } else {
            getSelectFrombbs(pageNum);
        }
    }

    @Override
    public void initEvent() {
        // Pull-to-refresh goes to onRefresh, which reloads page 1.
        recy_selectfrombbstopic_swipe.setOnRefreshListener(this);
        recy_selectfrombbstopic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Exactly two items put the adapter in status 2, which later idle checks read
                    // as no more pages.
                    if (linearLayoutManager.getItemCount() == 2) {
                        if (selectfrombbstopicadapter != null) {
                            selectfrombbstopicadapter.updateLoadStatus(2);
                        }
                    } else if (mLastVisibleItem == linearLayoutManager.getItemCount() - 1) {
                        if (selectfrombbstopicadapter != null) {
                            if (selectfrombbstopicadapter.getmStatus() == 2 || mLoadingMore) {
                                return;
                            }
                        } else {
                            return;
                        }
                        mLoadingMore = true;
                        // The adapter's load status is not changed before this load. pageNum
                        // advances only when it runs, 500 ms later. No other page is asked for
                        // until its answer has come.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pageNum++;
                                getSelectFrombbs(pageNum);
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

    //精选bbs话题
    public void getSelectFrombbs(final int num) {
        // Queues a GET for page num and returns; the list, the adapter status and pageNum change
        // only in the listeners below.
        selectbbstopicmap.put("sid", "123");
        selectbbstopicmap.put("userId", myId);
        selectbbstopicmap.put("pageNum", String.valueOf(num));
        // Page 1 covers every loaded page: pageNum 2 and pageSize 6 give a page-1 request for 12
        // rows.
        if (num == 1) {
            selectbbstopicmap.put("pageSize", String.valueOf(pageSize * pageNum));
        } else if (num > 1) {
            selectbbstopicmap.put("pageSize", String.valueOf(pageSize));
        }
        // The filtered map becomes the query string that follows AppConfig.VERSION_SELECTFROMBBS.
        Map<String, String> stringMap = AlipayCore.paraFilter(selectbbstopicmap);
        String paramsLinkStr = AlipayCore.createLinkString(stringMap);
        String url =  AppConfig.VERSION_SELECTFROMBBS+ paramsLinkStr;
        Log.d("applog", url);
        HttpByVolley instance = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest stringForRequest = new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    // The body must be a JSON array of SelectFrombbsTopicBean; other text throws
                    // into the catch block.
                    Type listType = new TypeToken<List<SelectFrombbsTopicBean>>() {
                    }.getType();
                    // Null or empty results take the else branch; only a list with rows updates
                    // the tip and shows the list.
                    if (mGson.fromJson(response, listType) != null && ((Collection<?>) mGson.fromJson(response, listType)).size() > 0) {
                        if (num == 1) {
                            selectFrombbsTopicBeanList.clear();
                            selectFrombbsTopicBeanList.addAll(mGson.fromJson(response, listType));
                            // Rows on page 1 lift status 2, so later pages load again.
                            selectfrombbstopicadapter.setmStatus(1);
                        } else if (num > 1) {
                            selectFrombbsTopicBeanList.addAll(mGson.fromJson(response, listType));
                        }
                        // These undo the offline error view set up in initData.
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        recy_selectfrombbstopic_swipe.setVisibility(View.VISIBLE);
                    } else {
                        // Status 2 makes the scroll listener stop requesting further pages
                        // until page 1 comes back with rows.
                        selectfrombbstopicadapter.setmStatus(2);
                        // An empty refresh clears the shown rows.
                        if (num == 1) {
                            selectFrombbsTopicBeanList.clear();
                        }
                    }
                    // Notifies for both branches so that clears and appends are drawn.
                    selectfrombbstopicadapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Steps a failed load-more page back only if pageNum still equals it; e.g. num
                    // 3 with pageNum 3 gives 2, so the next scroll retries page 3.
                    if (num > 1 && pageNum == num) {
                        pageNum--;
                    }
                } finally {
                    // Only load-more requests set the flag, so only they clear it.
                    if (num > 1) {
                        mLoadingMore = false;
                    }
                    // A second closeRefresh, timed from the answer rather than from queuing.
                    closeRefresh();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Shows the error hint and steps back a failed load-more page. The spinner is
                // cleared by the closeRefresh call made when the request was queued.
                NetErrorHint.showNetError(MyApplication.sContext, error);
                if (num > 1 && pageNum == num) {
                    pageNum--;
                }
                if (num > 1) {
                    mLoadingMore = false;
                }
            }
        });
        instance.addToRequestQueue(stringForRequest);
        // The 2 s timer starts here at queue time, no matter how long the answer takes.
        closeRefresh();
    }

    public void closeRefresh() {
        // The task waits 2000 ms; the null check covers unbind clearing the field first.
        recy_selectfrombbstopic_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recy_selectfrombbstopic_swipe != null) {
                    recy_selectfrombbstopic_swipe.setRefreshing(false);
                }
            }
        }, 2000);
    }

    @Override
    public void onRefresh() {
        // pageNum is not reset, so page 1 is asked for with pageSize * pageNum rows and load-more
        // resumes after the last loaded page.
        getSelectFrombbs(1);
    }
}
