/*
 * Shows a paged list of comments for one goods item, fetched over Volley into a RecyclerView
 * inside a SwipeRefreshLayout. newInstance stores the goods id in the arguments. initView reads it
 * back and builds the list, map, Gson and adapter; initData shows a loading dialog and asks for
 * the first page; initEvent wires pull-to-refresh and scroll-to-end paging. Every request goes
 * through getCommentListData, whose callbacks fill or replace the shared comment list, adjust
 * pageNum and mLoadingMore on failure, and close the spinner and dialog. The adapter status
 * LOAD_NONE, set when a page comes back empty, blocks further scroll loads until a pull-to-refresh
 * replaces it.
 */
package com.Symevia.activity.newmall.frag.comment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.GetSign;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.adapter.RefreshRecycleAdapter;
import com.Symevia.activity.newmall.bean.CommentListBean;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.NewBaseFragment;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.activity.string.AlipayCore;
import com.android.volley.ParseError;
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
 * 评论页
 */
public class CommentGoodFragment extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Filled by CommentGoodFragment_ViewBinding and set back to null on unbind, which is why
     * closeRefresh checks the refresh layout for null.
     */
    @BindView(R.id.act_comment_list_recycle)
    RecyclerView act_comment_list_recycle;
    @BindView(R.id.act_comment_list_refresh)
    SwipeRefreshLayout act_comment_list_refresh;

    private Context mContext;
    /**
     * Handed to the adapter in initView; responses change this same instance and then call
     * notifyDataSetChanged rather than passing a new list.
     */
    private List<CommentListBean> commentListBeanList;
    private Gson mGson;
    /**
     * Reused for every request: cleared and refilled at the start of getCommentListData.
     */
    private Map<String, String> commentMap;
    private RefreshRecycleAdapter refreshRecycleAdapter;
    private LinearLayoutManager linearLayoutManager;
    private String goodsId;
    /**
     * Highest page loaded so far; starts at 1, is incremented by scroll loading and is rolled back
     * when that page fails. A refresh reads it to size its single replacement request.
     */
    private int pageNum = 1;
    private int pageSize = 5;
    private int mLastVisibleItem = 0;
    /**
     * True from the scroll trigger until the request's callback, so repeated idle events at the
     * list end do not start a second load.
     */
    private boolean mLoadingMore = false;


    /**
     * Stores the goods id under "goodsId" in the arguments, where initView reads it back; initView
     * leaves goodsId null if there are no arguments.
     */
    public static CommentGoodFragment newInstance(String goodsId) {
        CommentGoodFragment commentGoodFragment = new CommentGoodFragment();
        Bundle args = new Bundle();
        args.putString("goodsId", goodsId);
        commentGoodFragment.setArguments(args);
        return commentGoodFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_comment_list_layout;
    }

    @Override
    public void initView(View view) {
        mContext = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            goodsId = bundle.getString("goodsId");
        }
        act_comment_list_refresh.setColorSchemeResources(R.color.refresh_progress_3,
                R.color.refresh_progress_2, R.color.refresh_progress_1);
        mGson = new Gson();
        commentListBeanList = new ArrayList<>();
        commentMap = new HashMap<>();
        refreshRecycleAdapter = new RefreshRecycleAdapter(commentListBeanList, mContext);
        // Built on the application context; the scroll listener in initEvent reads positions and
        // the item count from this same manager.
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        act_comment_list_recycle.setAdapter(refreshRecycleAdapter);
        act_comment_list_recycle.setLayoutManager(linearLayoutManager);
    }

    /**
     * Hides the refresh spinner two seconds after a request ends; both null checks cover the
     * layout being unbound before the call or during the delay.
     */
    public void closeRefresh() {
        if (act_comment_list_refresh == null) {
            return;
        }
        act_comment_list_refresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (act_comment_list_refresh != null) {
                    act_comment_list_refresh.setRefreshing(false);
                }
            }
        }, 2000);
    }


    @Override
    public void onRefresh() {
        // Replaces any LOAD_NONE status, which would otherwise keep the scroll listener from
        // loading further pages after the refresh.
        refreshRecycleAdapter.setmStatus(RefreshRecycleAdapter.LOAD_PULL_TO);
        // Always reloads from page 1; getCommentListData sizes that request to cover every page
        // already loaded.
        getCommentListData(1);
    }

    /**
     * Builds a signed GET request for one page of comments and queues it on the shared Volley
     * queue; page 1 replaces the list and larger pages append to it. Callers keep pageNum in step:
     * the scroll listener increments it before calling, and the callbacks roll it back on failure.
     */
    public void getCommentListData(final int page) {
        commentMap.clear();
        commentMap.put("sid", "123");
        commentMap.put("pageNum", String.valueOf(page));
        if (page == 1) {
            // Page 1 asks for all pages loaded so far in one go, so a refresh keeps the list
            // length: with pageNum 3 and pageSize 5 it sends pageNum 1 and pageSize 15.
            commentMap.put("pageSize", String.valueOf(pageSize * pageNum));
        } else if (page >= 1) {
            commentMap.put("pageSize", String.valueOf(pageSize));
        }
        commentMap.put("GoodsId", goodsId);
        commentMap.put("type", "1");
        // The filtered parameters are joined by AlipayCore into one string, which is both appended
        // to the endpoint and passed to GetSign; the resulting sign is added last as its own
        // parameter.
        String paras = AlipayCore.createLinkString(AlipayCore.paraFilter(commentMap));
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(AppConfig.USER_RECVIVE_GETALLGOODSCOMMENT);
        stringBuilder.append(paras);
        stringBuilder.append("&");
        stringBuilder.append("sign=");
        String sign = GetSign.get(paras);
        stringBuilder.append(sign);

        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET,
                stringBuilder.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        ELogUtil.elog_error("数据为：" + s);
                        try {
                            Type type = new TypeToken<List<CommentListBean>>() {
                            }.getType();
                            // A null or empty parsed list means no more comments: existing rows
                            // stay and the adapter is set to LOAD_NONE, which stops scroll
                            // loading.
                            if ((mGson.fromJson(s, type)) != null && ((Collection) mGson.fromJson(s, type)).size() > 0) {
                                if (page == 1) {
                                    commentListBeanList.clear();
                                    commentListBeanList.addAll(mGson.fromJson(s, type));
                                } else if (page > 1) {
                                    commentListBeanList.addAll(mGson.fromJson(s, type));
                                }
                            } else {
                                refreshRecycleAdapter.setmStatus(RefreshRecycleAdapter.LOAD_NONE);
                            }
                            refreshRecycleAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A body that fails to parse rolls pageNum back only if it still
                            // points at this page, so the next scroll end retries it; a failed
                            // page 3 with pageNum 3 leaves pageNum 2.
                            if (page > 1 && pageNum == page) {
                                pageNum = page - 1;
                            }
                            NetErrorHint.showNetError(MyApplication.sContext, new ParseError(e));
                        } finally {
                            // Only scroll loads set mLoadingMore, so only they clear it; the
                            // spinner and the dialog are closed whatever the outcome.
                            if (page > 1) {
                                mLoadingMore = false;
                            }
                            closeRefresh();
                            LoadingDialog.cancelDialogForLoading();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network failure on a later page rolls pageNum back and frees the scroll guard;
                // a failed page 1 leaves the current list as it is.
                if (page > 1) {
                    pageNum = page - 1;
                    mLoadingMore = false;
                }
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
            }
        }));
    }


    @Override
    public void initData() {
        // The dialog opened here is cancelled in either callback of getCommentListData. Relies on
        // initView having already created the map, Gson and adapter.
        LoadingDialog.showDialogForLoading(getActivity());
        getCommentListData(pageNum);
    }

    @Override
    public void initEvent() {
        act_comment_list_refresh.setOnRefreshListener(this);
        act_comment_list_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // An item count of exactly 2 is taken as nothing more to load, so the adapter
                    // is set to LOAD_NONE instead of starting a request.
                    if (linearLayoutManager.getItemCount() == 2) {
                        if (refreshRecycleAdapter != null) {
                            refreshRecycleAdapter.updateLoadStatus(RefreshRecycleAdapter.LOAD_NONE);
                        }
                    } else {
                        // Loads the next page only when the last adapter position is visible, the
                        // status is not LOAD_NONE and no scroll load is pending; the empty branch
                        // is the skip case.
                        if (mLastVisibleItem == (linearLayoutManager.getItemCount() - 1)) {
                            if (refreshRecycleAdapter != null) {
                                if (refreshRecycleAdapter.getmStatus() == RefreshRecycleAdapter.LOAD_NONE || mLoadingMore) {
                                } else {
                                    mLoadingMore = true;
                                    refreshRecycleAdapter.updateLoadStatus(RefreshRecycleAdapter.LOAD_MORE);
                                    // pageNum is incremented only when this task runs 500 ms
                                    // later, and that value is the page requested; mLoadingMore,
                                    // set just above, blocks duplicate triggers in the meantime.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            pageNum++;
                                            getCommentListData(pageNum);
                                        }
                                    }, 500);
                                }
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

}
