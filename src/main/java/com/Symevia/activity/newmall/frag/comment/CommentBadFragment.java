/*
 * Lists a goods item's comments requested with type 2 in a pull-to-refresh RecyclerView that
 * fetches further pages when scrolled to the bottom. initView reads the goods id from the
 * arguments and creates the list, adapter and parameter map. initData fetches page 1 behind a
 * loading dialog, and initEvent wires swipe refresh and the bottom-of-list scroll check.
 * getCommentListData builds a signed GET URL, queues it with Volley, and in its callbacks fills or
 * extends the list shared with RefreshRecycleAdapter, updates the footer status, and restores
 * pageNum and isLoadingMore when a next-page request fails.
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

public class CommentBadFragment extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    //RecyclerView 最低部item的下标
    private int mLastVisibleItem = 0;

    //刷新的adapter
    private RefreshRecycleAdapter refreshRecycleAdapter;

    /**
     * The scroll listener increments this, and a failed next-page request steps it back. Refresh
     * passes 1 directly and leaves it as it is.
     */
    private int pageNum = 1;

    /**
     * Rows per next-page request. A refresh requests page 1 with pageSize * pageNum rows, covering
     * every page loaded so far.
     */
    private int pageSize = 5;

    /**
     * Set when the scroll listener schedules a next page and cleared by either callback for pages
     * above 1; while it is true, no further page is scheduled.
     */
    private boolean isLoadingMore = false;

    /**
     * Parameter map reused by each getCommentListData call and cleared at its start.
     */
    private Map<String, String> commentMap;
    /**
     * Shared by reference with the adapter, so it is edited in place followed by
     * notifyDataSetChanged; it must keep this identity after initView.
     */
    private List<CommentListBean> commentListBeanList;
    private LinearLayoutManager linearLayoutManager;
    private String goodsId;
    private Context mContext;

    @BindView(R.id.act_comment_list_recycle)
    RecyclerView act_comment_list_recycle;    //刷新的RecyclerView
    @BindView(R.id.act_comment_list_refresh)
    SwipeRefreshLayout act_comment_list_refresh;  //刷新的layout
    private Gson mGson;

    /**
     * Storing the goods id in the arguments bundle lets it survive fragment recreation; initView
     * reads it under the "goodsId" key.
     */
    public static CommentBadFragment newInstance(String goodsId) {
        CommentBadFragment CommentBadFragment = new CommentBadFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        CommentBadFragment.setArguments(bundle);
        return CommentBadFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_comment_list_layout;
    }


    /**
     * 停止刷新
     */
    public void closeRefresh() {
        // The view fields become null after unbind, so late callbacks stop here; the delayed run
        // checks again since the view may be unbound during the 2-second wait.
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

    /**
     * 获取评论的数据
     */
    public void getCommentListData(final int pageNumber) {
        // Clearing first drops keys left over from the previous request.
        commentMap.clear();
        commentMap.put("sid", "123");
        commentMap.put("pageNum", String.valueOf(pageNumber));
        // On page 1 the size covers all pages loaded so far: pageSize 5 with pageNum 4 sends
        // pageSize=20. Pages above 1 send plain pageSize, and a value below 1 sends none.
        if (pageNumber == 1) {
            commentMap.put("pageSize", String.valueOf(pageSize * pageNum));
        } else if (pageNumber >= 1) {
            commentMap.put("pageSize", String.valueOf(pageSize));
        }
        commentMap.put("GoodsId", goodsId);
        commentMap.put("type", "2");
        // The filtered parameters are joined into a query string, that exact string is signed, and
        // the sign is appended as the last parameter.
        String commentString = AlipayCore.createLinkString(AlipayCore.paraFilter(commentMap));
        String commentSign = GetSign.get(commentString);
        String url = AppConfig.USER_RECVIVE_GETALLGOODSCOMMENT + commentString + "&sign=" + commentSign;
        StringForRequestNoCache stringRequest = new StringForRequestNoCache(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<CommentListBean>>() {
                    }.getType();
                    // The body is parsed as a JSON array of CommentListBean. If it is null or
                    // empty, the footer becomes LOAD_NONE and further scroll loads stop until a
                    // refresh. A parse failure lands in the catch below.
                    if (mGson.fromJson(response, type) != null && ((Collection) mGson.fromJson(response, type)).size() > 0) {
                        // Page 1 replaces the list contents; later pages are appended.
                        if (pageNumber == 1) {
                            commentListBeanList.clear();
                            commentListBeanList.addAll(mGson.fromJson(response, type));
                        } else if (pageNumber > 1) {
                            commentListBeanList.addAll(mGson.fromJson(response, type));
                        }
                    } else {
                        refreshRecycleAdapter.setmStatus(RefreshRecycleAdapter.LOAD_NONE);
                    }
                    refreshRecycleAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Roll pageNum back only if it still equals this request's page. For example,
                    // a failed page 2 with pageNum 2 sets it to 1, so the next scroll asks for
                    // page 2 again.
                    if (pageNumber > 1 && pageNum == pageNumber) {
                        pageNum = pageNumber - 1;
                    }
                    NetErrorHint.showNetError(MyApplication.sContext, new ParseError(e));
                } finally {
                    // The flag is set only for next-page loads, so it is cleared only for them;
                    // the dialog and spinner close on every path.
                    if (pageNumber > 1) {
                        isLoadingMore = false;
                    }
                    LoadingDialog.cancelDialogForLoading();
                    closeRefresh();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error, a next-page request restores pageNum and releases the
                // loading flag so a later scroll retries it.
                if (pageNumber > 1) {
                    pageNum = pageNumber - 1;
                    isLoadingMore = false;
                }
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        // The request is asynchronous; the list changes only inside the callbacks above.
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(stringRequest);
    }

    @Override
    public void initData() {
        LoadingDialog.showDialogForLoading(getActivity());
        // pageNum starts at 1, so this first request asks for 5 rows.
        getCommentListData(pageNum);
    }

    @Override
    public void initEvent() {
        act_comment_list_refresh.setOnRefreshListener(this);
        act_comment_list_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Evaluated only when scrolling comes to rest.
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Exactly two items sets the footer to LOAD_NONE without a request. Otherwise
                    // a next page is scheduled when the last item is visible, the footer is not
                    // LOAD_NONE and isLoadingMore is false; the flag is raised before the 500 ms
                    // post so repeated idle events cannot schedule twice.
                    if (linearLayoutManager.getItemCount() == 2) {
                        if (refreshRecycleAdapter != null) {
                            refreshRecycleAdapter.updateLoadStatus(RefreshRecycleAdapter.LOAD_NONE);
                        }
                    } else if ((mLastVisibleItem) == linearLayoutManager.getItemCount() - 1 && refreshRecycleAdapter != null && refreshRecycleAdapter.getmStatus() != RefreshRecycleAdapter.LOAD_NONE && !isLoadingMore) {
                        // 正在加载更多
                        isLoadingMore = true;
                        refreshRecycleAdapter.updateLoadStatus(RefreshRecycleAdapter.LOAD_MORE);
                        //网络访问加载下一页的数据
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Incrementing here, when the request is sent, is what the failure
                                // callbacks undo.
                                pageNum++;
                                getCommentListData(pageNum);
                            }
                        }, 500);
                    }
                }
            }
        });
    }

    @Override
    public void initView(View mView) {
        mContext = getActivity();
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            // If there are no arguments, goodsId remains null and is still placed in the request
            // map.
            goodsId = mBundle.getString("goodsId");
        }
        act_comment_list_refresh.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,R.color.refresh_progress_1);
        // These objects are all used by getCommentListData, so initView must run before initData
        // or onRefresh.
        mGson=new Gson();
        commentListBeanList=new ArrayList<>();
        commentMap=new HashMap<>();
        refreshRecycleAdapter = new RefreshRecycleAdapter(commentListBeanList,mContext);
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        act_comment_list_recycle.setAdapter(refreshRecycleAdapter);
        act_comment_list_recycle.setLayoutManager(linearLayoutManager);

    }



    @Override
    public void onRefresh() {
        // LOAD_PULL_TO clears a LOAD_NONE set by an empty page, re-enabling scroll loading. Page 1
        // then brings back pageSize * pageNum rows and replaces the list, while pageNum is left
        // unchanged.
        refreshRecycleAdapter.setmStatus(RefreshRecycleAdapter.LOAD_PULL_TO);
        getCommentListData(1);
    }
}
