/*
 * Shows one store's comments in a paged list with pull-to-refresh and load-more, and loads the
 * first page only while that list is still empty. onCreate reads the arguments and creates the
 * list and Gson. onCreateView binds the views, attaches a ShopCommentAdapter over that list and
 * wires refresh and load-more through initEvent. getCommentAll sends a Volley GET for one page and
 * either replaces the list (page 1) or extends it. The pageNum field tracks the last page
 * requested and steps back when a load-more fails.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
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

/**
 * 积极评论列表的展示
 */

public class CommentPositiveFragment extends Fragment {


    /**
     * Read from the "one" argument and sent as the storeId query value.
     */
    private String storeId;
    private String two;
    /**
     * Last page requested, counting from 1; kept across view re-creation because the fragment
     * instance survives.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private List<selfCommentListBean> list;
    private ShopCommentAdapter shopCommentAdapter;
    private Gson mGson;

    Unbinder unbinder;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;

    /**
     * Stores both values in the arguments under "one" and "two" for onCreate to read back.
     */
    public static CommentPositiveFragment newInstance(String storeId, String two) {
        CommentPositiveFragment fragment = new CommentPositiveFragment();

        Bundle args = new Bundle();
        args.putString("one", storeId);
        args.putString("two", two);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取医生评论的数据
     */
    public void getCommentAll(String storeId, int pageNum) {
        // A new map for each call, so no key from an earlier request can carry over.
        Map<String, String> commentMaps = new HashMap<>();
        commentMaps.put("sid", "123");
        commentMaps.put("storeId", storeId);
        commentMaps.put("pageNum", pageNum + "");
        commentMaps.put("pageSize", "10");
        // The string AlipayCore builds from the map is appended to AppConfig.SHOP_COMMENTINFO to
        // form the url.
        String filterParam = AlipayCore.createLinkString(AlipayCore.paraFilter(commentMaps));
        String url = AppConfig.SHOP_COMMENTINFO + filterParam;
        ELogUtil.elog_error("获取医生评论的接口：" + url);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("我获得的所有评论列表数据 ： " + s);

                // A body that is not a JSON array only shows a toast and leaves the list as it is,
                // even on page 1. The field is not stepped back: at page 3, the next load-more
                // asks for page 4.
                if (!s.trim().startsWith("[")) {
                    if (pageNum == 1) {
                        XToastUtils.showShort("该商铺暂无相关评论信息！");
                    } else if (pageNum > 1) {
                        XToastUtils.showShort("没有更多评论啦！");
                    }
                    return;
                }

                // The TypeToken keeps the element type of the generic List so Gson builds
                // selfCommentListBean objects.
                Type type = new TypeToken<List<selfCommentListBean>>() {
                }.getType();
                // Page 1 replaces the contents so a refresh cannot duplicate items; later pages
                // append.
                if (pageNum == 1) {
                    list.clear();
                    List<selfCommentListBean> pageNumIsOne = mGson.fromJson(s, type);
                    list.addAll(pageNumIsOne);
                } else if (pageNum > 1) {
                    List<selfCommentListBean> pageNumOthers = mGson.fromJson(s, type);
                    list.addAll(pageNumOthers);
                }
                shopCommentAdapter.notifyDataSetChanged();

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                // Example: load-more sets the field to 4 and page 4 fails, so the field goes back
                // to 3 and the next load-more retries page 4. A refresh that already reset the
                // field to 1 is left untouched.
                if (pageNum > 1 && CommentPositiveFragment.this.pageNum == pageNum) {
                    CommentPositiveFragment.this.pageNum = pageNum - 1;
                }
            }
        }));
    }

    /**
     * Must run after ButterKnife.bind because it configures srRefresh; onCreateView calls it after
     * binding.
     */
    public void initEvent() {
        srRefresh.setDisableContentWhenRefresh(true);
        srRefresh.setDisableContentWhenLoading(true);
        srRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The indicator closes after 2000 ms, matching the 2 second sleep before the
                // request below.
                srRefresh.finishLoadmore(2000);
                new Thread() {
                    public void run() {
                        SystemClock.sleep(2000);  // 休眠2秒
                        // Null once the fragment has been detached during the sleep; the load is
                        // then abandoned.
                        final FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // pageNum and the request are handled on the main thread, where the
                        // response callbacks also run.
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                if (shopCommentAdapter == null) {
                                    return;
                                }
                                // Raised before the call so the next page is requested; the error
                                // callback can undo it.
                                pageNum++;
                                getCommentAll(storeId, pageNum);
                            }
                        });
                    }

                }.start();

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                srRefresh.finishRefresh(2000);
                new Thread() {
                    public void run() {
                        SystemClock.sleep(2000);  // 休眠2秒
                        final FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                if (shopCommentAdapter == null) {
                                    return;
                                }
                                // The field is reset and the literal 1 is sent, so both agree and
                                // the response replaces the list.
                                pageNum = 1;
                                getCommentAll(storeId, 1);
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

        // getArguments is null for an instance not built through newInstance, and this line would
        // then throw.
        storeId = getArguments().getString("one");
        two = getArguments().getString("two");
        mGson = new Gson();
        // Created here so loaded items outlive the view; onCreateView relies on this for its empty
        // check.
        list = new ArrayList<>();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_commentall, container, false);
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        rvComment.setLayoutManager(lm);
        shopCommentAdapter = new ShopCommentAdapter(getActivity(), list);
        rvComment.setAdapter(shopCommentAdapter);
        // After the view is re-created with items already loaded, no request is sent and pageNum
        // keeps its value.
        if (list.isEmpty()) {
            getCommentAll(storeId, pageNum);
        }
        initEvent();
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls rvComment and srRefresh; a second call on the same binding throws.
        unbinder.unbind();
    }

}
