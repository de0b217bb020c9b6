/*
 * Shows a goods item's comments in a pull-to-refresh list that loads further pages as the user
 * scrolls to the bottom. initView reads the goods id and builds the list, adapter and request map.
 * initData shows a loading dialog and fetches page 1. initEvent hooks up swipe refresh and a
 * scroll listener that asks for the next page. getCommentListData signs the query and sends it
 * through the shared Volley queue; its callbacks replace or extend the list shared with
 * RefreshRecycleAdapter, set the footer status, and roll back pageNum and mLoadingMore when a
 * next-page request fails. This fragment sends type 0.
 */
package com.Symevia.activity.newmall.frag.comment;

import android.annotation.SuppressLint;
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

@SuppressLint({"NewApi", "ValidFragment"})
public class CommentAllFragment extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    //RecyclerView 最低部item的下标
    private int mLastVisibleItem = 0;

    //刷新的adapter
    private RefreshRecycleAdapter refreshRecycleAdapter;

    // The scroll listener increments this, and a failed next-page request steps it back. Refresh
    // passes 1 directly and leaves it as it is.
    private int pageNum = 1;

    // True while a next-page request is scheduled or in flight.
    private boolean mLoadingMore = false;

    // Rows per next-page request. A refresh asks for page 1 with pageSize * pageNum rows, so
    // everything loaded so far comes back in one response.
    private int pageSize = 5;

    // Query parameters, rebuilt from empty on every getCommentListData call.
    private Map<String, String> commentMap;
    // The adapter is given this same list object, so it is changed in place and then
    // notifyDataSetChanged is called; reassigning it after initView would detach it from the
    // adapter.
    private List<CommentListBean> commentListBeanList;
    private LinearLayoutManager linearLayoutManager;
    private String goodsId;
    private Context mContext;

    @BindView(R.id.act_comment_list_recycle)
    RecyclerView act_comment_list_recycle;    //刷新的RecyclerView
    @BindView(R.id.act_comment_list_refresh)
    SwipeRefreshLayout act_comment_list_refresh;  //刷新的layout
    private Gson mGson;

    // The goods id travels in the arguments bundle so it is restored when the framework recreates
    // the fragment; initView reads it back under the same "goodsId" key.
    public static CommentAllFragment newInstance(String goodsId) {
        CommentAllFragment commentAllFragment = new CommentAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        commentAllFragment.setArguments(bundle);
        return commentAllFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_comment_list_layout;
    }


    /**
     * 停止刷新
     */
    public void closeRefresh() {
        // unbind nulls the view fields, so a callback that arrives afterwards returns here; run
        // checks again because the 2-second delay may outlast the view.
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
        // Clearing first keeps keys from an earlier request out of this one.
        commentMap.clear();
        commentMap.put("sid", "123");
        commentMap.put("pageNum", String.valueOf(pageNumber));
        // Page 1 asks for every row loaded so far: with pageSize 5 and pageNum 3 it sends
        // pageSize=15, so a refresh keeps the scrolled depth. Later pages use the plain pageSize,
        // and a value below 1 sends no pageSize at all.
        if (pageNumber == 1) {
            commentMap.put("pageSize", String.valueOf(pageSize * pageNum));
        } else if (pageNumber >= 1) {
            commentMap.put("pageSize", String.valueOf(pageSize));
        }
        commentMap.put("GoodsId", goodsId);
        commentMap.put("type", "0");
        // The filtered map is joined into a query string, and that same string is signed and the
        // sign appended, so the parameters must not change after this point.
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
                    // The body must be a JSON array of CommentListBean. A null or empty result
                    // marks the footer LOAD_NONE, which stops the scroll listener from loading
                    // more until a refresh resets the status. Malformed JSON throws into the catch
                    // below.
                    if (mGson.fromJson(response, type) != null && ((Collection) mGson.fromJson(response, type)).size() > 0) {
                        // Page 1 replaces the list; later pages append to it.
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
                    // Undo the scroll listener's increment, but only if no later request has moved
                    // pageNum since. For example, a failed page 3 with pageNum 3 puts it back to
                    // 2, so the next scroll retries page 3.
                    if (pageNumber > 1 && pageNum == pageNumber) {
                        pageNum = pageNumber - 1;
                    }
                    NetErrorHint.showNetError(MyApplication.sContext, new ParseError(e));
                } finally {
                    // Only next-page requests set the flag, so only they clear it. The dialog and
                    // refresh spinner are closed on every outcome.
                    if (pageNumber > 1) {
                        mLoadingMore = false;
                    }
                    LoadingDialog.cancelDialogForLoading();
                    closeRefresh();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A transport failure on a next-page request steps pageNum back and lets the
                // scroll listener retry.
                if (pageNumber > 1) {
                    pageNum = pageNumber - 1;
                    mLoadingMore = false;
                }
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        // The request runs asynchronously; all list updates happen in the two callbacks above.
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(stringRequest);
    }

    @Override
    public void initData() {
        LoadingDialog.showDialogForLoading(getActivity());
        // With pageNum at its initial 1, the first request asks for 5 rows.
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
                    // These checks run once scrolling stops, not on every scroll step.
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // With exactly two items, the footer is set to LOAD_NONE and nothing is
                    // fetched. Otherwise the next page is fetched when the last item is visible,
                    // the footer is not LOAD_NONE and no load is pending.
                    if (linearLayoutManager.getItemCount() == 2) {
                        if (refreshRecycleAdapter != null) {
                            refreshRecycleAdapter.updateLoadStatus(RefreshRecycleAdapter.LOAD_NONE);
                        }
                    } else if ((mLastVisibleItem) == linearLayoutManager.getItemCount() - 1 && refreshRecycleAdapter != null && refreshRecycleAdapter.getmStatus() != RefreshRecycleAdapter.LOAD_NONE && !mLoadingMore) {
                        // 正在加载更多
                        refreshRecycleAdapter.updateLoadStatus(RefreshRecycleAdapter.LOAD_MORE);
                        // Set before the delayed post, so idle events during the 500 ms wait or
                        // the request cannot queue a second page.
                        mLoadingMore = true;
                        //网络访问加载下一页的数据
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // pageNum advances only when the request is actually sent; the
                                // callbacks step it back on failure.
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
        // Without arguments, goodsId stays null and is still put into the request map.
        if (mBundle != null) {
            goodsId = mBundle.getString("goodsId");
        }
        act_comment_list_refresh.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,R.color.refresh_progress_1);
        // getCommentListData and its callbacks use everything created here, so initView must run
        // before initData or onRefresh.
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
        // LOAD_PULL_TO replaces any LOAD_NONE left by an empty page, so scrolling can load again.
        // Page 1 then returns pageSize * pageNum rows and replaces the list, while pageNum keeps
        // its value.
        refreshRecycleAdapter.setmStatus(RefreshRecycleAdapter.LOAD_PULL_TO);
        getCommentListData(1);
    }
}
