/*
 * Shows a paged list of comments for one goods item, fetched by a signed GET request and held in a
 * list that a RecyclerView adapter draws. initView builds the list, the request map and the
 * adapter, initData shows a loading dialog and asks for the first page, and initEvent wires
 * pull-to-refresh and a scroll listener that asks for the next page when the last row comes into
 * view. getCommentListData serves both paths: page 1 replaces the list and later pages append to
 * it. An empty reply sets adapter status 2, which stops load-more until a refresh resets it.
 */
package com.Symevia.newmall.frag.comment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.GetSign;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newmall.adapter.RefreshRecycleAdapter;
import com.Symevia.newmall.bean.CommentListBean;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.base.NewBaseFragment;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.LoadingDialog;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentGoodFragment extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.act_comment_list_recycle)
    RecyclerView act_comment_list_recycle;

    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.act_comment_list_refresh)
    SwipeRefreshLayout act_comment_list_refresh;

    private Context mContext;
    private String goodsId;
    /**
     * Page last requested. It is raised before each load-more, lowered again if that request
     * fails, and used to size a page-1 reload.
     */
    private int pageNum = 1;
    /**
     * Rows asked for by each load-more request.
     */
    private int pageSize = 5;

    private RefreshRecycleAdapter refreshRecycleAdapter;
    /**
     * The same list instance handed to the adapter; replies clear or append to it in place before
     * notifyDataSetChanged.
     */
    private List<CommentListBean> commentListBeanList;

    private Map<String, String> commentMap;
    private Gson mGson;

    private int mLastVisibleItem = 0;

    /**
     * Set when a load-more is scheduled and cleared when that request ends either way, so repeated
     * idle events at the bottom do not queue duplicate page requests.
     */
    private boolean mLoadingMore = false;


    /**
     * The goods id travels in the arguments bundle, and initView reads it back under the same
     * "goodsId" key.
     */
    public static CommentGoodFragment newInstance(String goods_id) {
        CommentGoodFragment newFragment = new CommentGoodFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goods_id);
        newFragment.setArguments(bundle);
        return newFragment;
    }


    @Override
    protected int setLayout() {
        return R.layout.frag_comment_list_layout;
    }

    @Override
    public void initView(View view) {
        mContext = getActivity();
        Bundle bundle = getArguments();
        // Without arguments goodsId stays null and is still put into the request map.
        if (bundle != null) {
            goodsId = bundle.getString("goodsId");
        }
        act_comment_list_refresh.setColorSchemeResources(R.color.refresh_progress_3,
                R.color.refresh_progress_2, R.color.refresh_progress_1);
        //初始化gson
        mGson = new Gson();
        //用来存放数据的集合
        commentListBeanList = new ArrayList<>();
        //用来存放获取数据请求参数
        commentMap = new HashMap<>();
        //初始化adapter
        refreshRecycleAdapter = new RefreshRecycleAdapter(commentListBeanList, mContext);
        //初始化布局管理器
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        act_comment_list_recycle.setAdapter(refreshRecycleAdapter);
        act_comment_list_recycle.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {
        LoadingDialog.showDialogForLoading(getActivity());
        // pageNum is still 1 here, so the page-1 branch asks for 5 * 1 = 5 rows.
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
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();//获取最后一个Item
                    // When the layout manager reports exactly two items, status 2 is set at once
                    // and no request is made.
                    if (linearLayoutManager.getItemCount() == 2) {
                        if (refreshRecycleAdapter != null) {
                            refreshRecycleAdapter.updateLoadStatus(2);
                        }
                    } else if (mLastVisibleItem == (linearLayoutManager.getItemCount() - 1)) {
                        //滑动到最底部,加载更多
                        if (refreshRecycleAdapter != null) {
                            // Status 2 means an earlier reply was empty, so no more pages are
                            // asked for; mLoadingMore blocks a second request while one is
                            // pending.
                            if (refreshRecycleAdapter.getmStatus() != 2 && !mLoadingMore) {
                                mLoadingMore = true;
                                refreshRecycleAdapter.updateLoadStatus(0);
                                // The next page is fetched after 500 ms, and pageNum is raised
                                // only when that task runs.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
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

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }


    /*获取全部商品评论*/

    public void getCommentListData(final int num) {
        // The map is reused by every request, so it is cleared to drop the last page's values.
        commentMap.clear();
        commentMap.put("sid", "123");
        commentMap.put("pageNum", String.valueOf(num));
        // Page 1 sizes itself with the pageNum field, not num. After two load-mores pageNum is 3,
        // so a refresh asks for page 1 with 15 rows and reloads as many rows as were shown. Other
        // positive pages ask for pageSize rows, and num of zero or below sends no pageSize.
        if (num == 1) {
            commentMap.put("pageSize", String.valueOf(pageSize * pageNum));
        } else {
            if (num >= 1) {
                commentMap.put("pageSize", String.valueOf(pageSize));
            }
        }
        commentMap.put("GoodsId", goodsId);
        commentMap.put("type", "1");
        // The URL is built only from this joined string plus a sign computed over it, so every
        // parameter must be in commentMap before this step.
        String recive_noworder_str = AlipayCore.createLinkString(AlipayCore.paraFilter(commentMap));
        String url = AppConfig.USER_RECVIVE_GETALLGOODSCOMMENT + recive_noworder_str + "&sign=" + GetSign.get(recive_noworder_str);
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);
                        try {
                            Type types = new TypeToken<List<CommentListBean>>() {
                            }.getType();
                            // The body is parsed as a JSON array of CommentListBean. A null or
                            // empty result leaves the list unchanged and sets status 2, which ends
                            // load-more paging.
                            if (mGson.fromJson(response, types) != null && ((List<CommentListBean>) mGson.fromJson(response, types)).size() > 0) {
                                // Page 1 replaces the list so a refresh does not duplicate rows,
                                // while higher pages append.
                                if (num == 1) {
                                    commentListBeanList.clear();
                                    commentListBeanList.addAll(mGson.fromJson(response, types));
                                } else {
                                    if (num > 1) {
                                        commentListBeanList.addAll(mGson.fromJson(response, types));
                                    }
                                }
                            } else {
                                refreshRecycleAdapter.setmStatus(2);
                            }
                            refreshRecycleAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Only load-more sets mLoadingMore, so only pages above 1 clear it.
                            if (num > 1) {
                                mLoadingMore = false;
                            }
                            closeRefresh();
                            LoadingDialog.cancelDialogForLoading();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed load-more steps pageNum back, so the next scroll to the bottom asks for
                // the same page again.
                if (num > 1) {
                    pageNum--;
                    mLoadingMore = false;
                }
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        hbBolly.addToRequestQueue(sq);
    }


    /*关闭下拉刷新*/
    public void closeRefresh() {
        // The bound view can be null once bindings are cleared, so both this call and the delayed
        // task check it.
        if (act_comment_list_refresh == null) {
            return;
        }
        // The refresh spinner stops 2000 ms after the reply rather than at once.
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
        // Clearing status 2 lets load-more run again; the refresh always asks for page 1, which
        // replaces the list.
        if (refreshRecycleAdapter != null && refreshRecycleAdapter.getmStatus() == 2) {
            refreshRecycleAdapter.setmStatus(0);
        }
        getCommentListData(1);
    }
}
