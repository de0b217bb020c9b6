/*
 * Shows one store's comments as a paged, pull-to-refresh list. The store id comes in through
 * newInstance's arguments. onCreateView binds the views, attaches a ShopCommentAdapter over the
 * shared list field, fetches page 1 only when that list is still empty, and then calls initEvent
 * to wire refresh and load-more. Both gestures wait about two seconds on a worker thread. Then, on
 * the UI thread, they either reset pageNum to 1 or advance it and call getCommentAll, whose
 * response listener replaces or extends the list and notifies the adapter. pageNum is shared
 * state: the gestures move it and a failed load-more rolls it back.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.adapter.ShopCommentAdapter;
import com.Symevia.activity.newmall.bean.selfCommentListBean;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.activity.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentAllFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;

    private String storeId;//商铺id
    private String two;
    /**
     * Created once in onCreate and handed to each new adapter, so loaded comments outlive view
     * re-creation; in this class only the response listener changes its contents.
     */
    private List<selfCommentListBean> list;//所有评论信息
    private Gson mGson;
    /**
     * 1-based page last requested; load-more increments it, refresh sets it back to 1, and a
     * failed load-more steps it back.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private ShopCommentAdapter shopCommentAdapter;

    /**
     * @param storeId :商铺id
     * @return 传递的fragment
     */
    public static CommentAllFragment newInstance(String storeId, String two) {
        // Stores storeId under "one" and two under "two"; onCreate reads them back by those keys,
        // so a fragment created any other way has no arguments.
        CommentAllFragment commentFragment = new CommentAllFragment();
        Bundle args = new Bundle();
        args.putString("one", storeId);
        args.putString("two", two);
        commentFragment.setArguments(args);
        return commentFragment;
    }

    /**
     * 调用接口获取所有的评论数据
     */
    public void getCommentAll(String storeId, int pageNum) {
        // The query has four entries: a fixed sid, the store, the requested page and a fixed page
        // size of 10.
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("sid", "123");
        stringStringMap.put("storeId", storeId);
        stringStringMap.put("pageNum", pageNum + "");
        stringStringMap.put("pageSize", 10 + "");
        // The map goes through paraFilter and then createLinkString, and the result is appended
        // as-is to SHOP_COMMENTINFO to form the GET URL.
        String sign = AlipayCore.createLinkString(AlipayCore.paraFilter(stringStringMap));
        String url = AppConfig.SHOP_COMMENTINFO + sign;
        // The request is queued on the app-wide Volley queue obtained with the application
        // context. The listeners close over the pageNum parameter, not the field, so each reply is
        // judged by the page it asked for even if the field has moved since.
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        ELogUtil.elog_error("我获得的所有评论列表数据 ： " + s);
                        // A body that is not a JSON array counts as no data and leaves the list
                        // unchanged. On page 1 it means the store has no comments; on later pages
                        // it means there are no more.
                        if (!s.trim().startsWith("[")) {
                            if (pageNum == 1) {
                                XToastUtils.showShort("该商铺暂无相关评论信息！");
                            } else if (pageNum > 1) {
                                XToastUtils.showShort("没有更多评论啦！");
                            }
                        } else {
                            // A TypeToken carries the List<selfCommentListBean> element type to
                            // Gson, which a plain List.class could not do because of erasure.
                            Type listType = new TypeToken<List<selfCommentListBean>>(){}.getType();
                            // Page 1 clears before adding, so a refresh replaces the list: 25
                            // items and then a page-1 reply of 10 leaves 10. Later pages append,
                            // so page 2 with 10 items turns 10 into 20. An empty array "[]" passes
                            // the check above, adds nothing and shows no toast.
                            if (pageNum == 1) {
                                list.clear();
                                list.addAll(mGson.fromJson(s, listType));
                            } else if (pageNum > 1) {
                                list.addAll(mGson.fromJson(s, listType));
                            }
                            // Volley delivers responses on the main thread by default, so the
                            // adapter is notified directly.
                            shopCommentAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                // Rolls back only a failed load-more that is still the latest. If the field is 3
                // and page 3 fails, it returns to 2, so the next load-more asks for 3 again. If a
                // refresh has already set it to 1, then 1 differs from 3 and nothing changes. A
                // page 1 failure leaves it at 1.
                if (pageNum > 1 && CommentAllFragment.this.pageNum == pageNum) {
                    CommentAllFragment.this.pageNum = pageNum - 1;
                }
            }
        }));
    }

    /**
     * 初始化刷新与加载更多事件
     */
    public void initEvent() {
        // While a refresh or load-more is running, the list content does not take touches.
        srRefresh.setDisableContentWhenRefresh(true);
        srRefresh.setDisableContentWhenLoading(true);
        srRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Closes the footer after a 2000 ms delay, the same as the sleep below; the data
                // request only starts after that wait and is not tied to the animation.
                srRefresh.finishLoadmore(2000);
                new Thread() {
                    @Override
                    public void run() {
                        // The sleep runs off the main thread. By the time it ends the fragment may
                        // be detached, and then getActivity returns null and the work is dropped.
                        SystemClock.sleep(2000);
                        final Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The adapter exists only once onCreateView has run. Incrementing
                                // before the call means pageNum already names the page being
                                // fetched, which the error listener's rollback check relies on.
                                if (shopCommentAdapter != null) {
                                    pageNum++;
                                    getCommentAll(storeId, pageNum);
                                }
                            }
                        });
                    }
                }.start();

            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                srRefresh.finishRefresh(2000);
                new Thread() {
                    @Override
                    public void run() {
                        SystemClock.sleep(2000);
                        final Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Setting pageNum to 1 makes the response listener clear the list
                                // before adding, and makes any still-pending load-more failure
                                // skip its rollback.
                                if (shopCommentAdapter != null) {
                                    //每次刷新重置页码
                                    pageNum = 1;
                                    getCommentAll(storeId, pageNum);
                                }
                            }
                        });
                    }
                }.start();

            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is assumed non-null, which holds when the fragment was created through
        // newInstance.
        storeId = getArguments().getString("one");
        two = getArguments().getString("two");
        mGson = new Gson();
        // The list is built here rather than in onCreateView, so it lasts as long as the fragment
        // instance does.
        list = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_commentall, container, false);
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvComment.setLayoutManager(manager);
        shopCommentAdapter = new ShopCommentAdapter(getActivity(), list);
        rvComment.setAdapter(shopCommentAdapter);
        // Fetches only when the list is empty, so a recreated view reuses the comments and pageNum
        // already held; a new instance requests page 1.
        if (list.isEmpty()) {
            getCommentAll(storeId, pageNum);
        }
        initEvent();//初始化刷新与加载更多事件
        return view;
    }

    @Override
    public void onDestroyView() {
        // After this the bound views are null until the next onCreateView; the list, the adapter
        // reference and pageNum remain.
        super.onDestroyView();
        // 每个fragment 都有一个ButterKnife
        unbinder.unbind();
    }
}
