/*
 * Shows a product's comments requested with type "2" as a paged list with pull-to-refresh and
 * load-on-scroll. The code matches the type "0" fragment except for that parameter and the name of
 * its loading flag. newInstance puts the goods id in the arguments, and initView reads it and
 * creates the list, adapter, layout manager and map that the later methods use, so it must run
 * first. getCommentListData signs a GET request, sends it through Volley, and writes the parsed
 * rows into the list shown by the adapter. pageNum, mLoadingMore and the adapter status are shared
 * by the scroll listener and the callbacks, so that two page loads never overlap.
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
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论列表
 */
public class CommentBadFragment extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.act_comment_list_refresh)
    SwipeRefreshLayout act_comment_list_refresh;
    @BindView(R.id.act_comment_list_recycle)
    RecyclerView act_comment_list_recycle;


    //适配器
    private RefreshRecycleAdapter refreshRecycleAdapter;

    //线性管理器
    private LinearLayoutManager linearLayoutManager;

    /**
     * The page last asked for by scrolling. It goes up just before a paged request and back down
     * if that request fails. Refresh leaves it as it is.
     */
    private int pageNum = 1;
    /**
     * The number of rows per scrolled page. A page-1 request multiplies it by pageNum, so that
     * every page loaded so far is covered.
     */
    private int pageSize = 5;

    //用来Gson解析
    private Gson mGson;

    /**
     * This list is handed to the adapter when the adapter is built. Responses clear it or add to
     * it in place, followed by notifyDataSetChanged.
     */
    private List<CommentListBean> commentListBeanList;

    //判断是不是数据到底部
    private int mLastVisibleItem = 0;

    //是否正在加载下一页
    private boolean mLoadingMore = false;

    private Context mContext;


    /**
     * One map is shared by all requests and cleared at the start of each, so no earlier parameter
     * is carried over.
     */
    private Map<String, String> commentMap;
    //商品ID
    private String goodsId;


    /**
     * The goods id is stored under the key "goodsId" in the arguments bundle, which initView reads
     * back.
     */
    public static CommentBadFragment newInstance(String goodsId) {
        CommentBadFragment newFragment = new CommentBadFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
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
        // Without arguments, goodsId remains null and still goes into the request map.
        Bundle bundle = getArguments();
        if (bundle != null) {
            //商品ID
            goodsId = bundle.getString("goodsId");
        }

        act_comment_list_refresh.setColorSchemeResources(R.color.refresh_progress_3,
                R.color.refresh_progress_2, R.color.refresh_progress_1);

        mGson = new Gson();
        commentListBeanList = new ArrayList<>();
        commentMap = new HashMap<>();

        refreshRecycleAdapter = new RefreshRecycleAdapter(commentListBeanList, mContext);
        // The scroll listener asks this manager for the last visible position and the item count.
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);//线性管理器

        act_comment_list_recycle.setAdapter(refreshRecycleAdapter);//将适配器添加到主页面
        act_comment_list_recycle.setLayoutManager(linearLayoutManager);//显示模式默认为列表形式
    }

    @Override
    public void initData() {
        //加载框
        LoadingDialog.showDialogForLoading(getActivity());
        // pageNum is 1 at this point, so the first request asks for page 1 with pageSize 5.
        getCommentListData(pageNum);
    }

    @Override
    public void initEvent() {
        //下拉刷新监听
        act_comment_list_refresh.setOnRefreshListener(this);

        //recycleView 滑动监听
        act_comment_list_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //判断该值是否为0来处理数据何时加载
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获得最后一个可见view的位置，如果该值等于最后一项的位置，那么就加载下一页
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // If the manager reports exactly two items, the adapter status becomes 2 and
                    // nothing is requested. Status 2 is also set by an empty response and blocks
                    // the load below.
                    if (linearLayoutManager.getItemCount() == 2) {
                        if (refreshRecycleAdapter != null) {
                            refreshRecycleAdapter.updateLoadStatus(2);
                        }
                    } else {
                        // A page is requested only when the final position is visible, the status
                        // is not 2 and mLoadingMore is false. For example, with 10 items and last
                        // visible position 9, a load begins.
                        if (mLastVisibleItem == (linearLayoutManager.getItemCount() - 1) && refreshRecycleAdapter != null && refreshRecycleAdapter.getmStatus() != 2 && !mLoadingMore) {
                            // The flag is set before the 500 ms delay, so further idle events in
                            // that window cannot start another request.
                            mLoadingMore = true;
                            refreshRecycleAdapter.updateLoadStatus(0);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The increment happens only when the delayed request runs. A
                                    // failure reverses it in the error listener.
                                    pageNum++;
                                    getCommentListData(pageNum);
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

    //获得评论列表
    public void getCommentListData(final int num) {
        commentMap.clear();
        commentMap.put("sid", "123");
        commentMap.put("pageNum", String.valueOf(num));
        if (num == 1) {
            // For page 1 the size is pageSize * pageNum. With pageNum at 2, a refresh sends
            // pageNum=1 and pageSize=10, which reloads both pages in one response.
            commentMap.put("pageSize", String.valueOf(pageSize * pageNum));
        } else if (num >= 1) {
            commentMap.put("pageSize", String.valueOf(pageSize));
        }
        commentMap.put("GoodsId", goodsId);
        commentMap.put("type", "2"); //0：全部   2：差评
        // The filtered parameters are joined into one query string, and that exact string is
        // signed and sent with "&sign=", so the signature always matches the parameters in the
        // URL.
        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(commentMap));
        String url = AppConfig.USER_RECVIVE_GETALLGOODSCOMMENT + str + "&sign=" + GetSign.get(str);

        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type listType = new TypeToken<List<CommentListBean>>() {
                    }.getType();
                    // The response is read as a JSON array of CommentListBean. Page 1 replaces the
                    // rows and later pages append. A null or empty array keeps the existing rows
                    // and sets status 2, which ends scroll loading.
                    if (mGson.fromJson(response, listType) != null && ((Collection<CommentListBean>) mGson.fromJson(response, listType)).size() > 0) {
                        if (num == 1) {
                            commentListBeanList.clear();
                            commentListBeanList.addAll((Collection<CommentListBean>) mGson.fromJson(response, listType));
                        } else if (num > 1) {
                            commentListBeanList.addAll((Collection<CommentListBean>) mGson.fromJson(response, listType));
                        }
                    } else {
                        refreshRecycleAdapter.setmStatus(2);
                    }
                    refreshRecycleAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // Exceptions from parsing are only printed. The finally block still resets the
                    // flag, the dialog and the spinner.
                    e.printStackTrace();
                } finally {
                    // Only a paged load sets mLoadingMore, so only it clears the flag here.
                    if (num > 1) {
                        mLoadingMore = false;
                    }
                    LoadingDialog.cancelDialogForLoading();
                    closeRefresh();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed paged load lowers pageNum again, so the next scroll to the end retries
                // the same page. Page-1 failures leave pageNum alone.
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

    /**
     * 关闭刷新
     */
    public void closeRefresh() {
        // The spinner is hidden 2000 ms later. The field may have been cleared by unbind, now or
        // by then, hence the null checks.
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
     * Pull-to-refresh requests page 1, sized to cover all pages loaded so far. pageNum itself is
     * not changed.
     */
    @Override
    public void onRefresh() {
        //数据回到第一页---下拉刷新
        getCommentListData(1);
    }
}
