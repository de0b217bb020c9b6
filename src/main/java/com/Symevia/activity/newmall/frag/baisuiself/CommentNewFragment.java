/*
 * Shows one store's comments in a paged list with pull-to-refresh and load-more. onCreate reads
 * the store id and creates the list, Gson and the query map. onCreateView binds the views,
 * attaches a ShopCommentAdapter over that same list and loads page 1. getCommentData sends a
 * Volley GET; its callback replaces the list for page 1 or appends for later pages, then notifies
 * the adapter. Refresh, load-more and the three radio buttons all go through getCommentData and
 * share the pageNum field as the current page.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import com.umeng.socialize.utils.SocializeUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商店全部评论的列表展示
 */

public class CommentNewFragment extends Fragment {


    @BindView(R.id.comment_list_all)
    RadioButton commentListAll;
    @BindView(R.id.comment_list_good)
    RadioButton commentListGood;

    @BindView(R.id.comment_list_bad)
    RadioButton commentListBad;

    @BindView(R.id.comment_list_rg)
    RadioGroup commentListRg;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.smar_comment)
    SmartRefreshLayout smarComment;
    Unbinder unbinder;
    @BindView(R.id.tv_none)
    TextView tvNone;
    /**
     * Read from the "one" argument; when null or empty, onCreateView skips the first load.
     */
    private String storeId;
    /**
     * Created once in onCreate and handed to the adapter by reference, so the adapter must be
     * notified after every change made here.
     */
    private List<selfCommentListBean> list;
    private ShopCommentAdapter shopCommentAdapter;
    private LinearLayoutManager lm;
    /**
     * Last page requested, counting from 1; load-more raises it before sending and the error
     * callback may lower it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private Gson mGson;
    /**
     * Reused for every request; each call overwrites the same four keys, so no value from an
     * earlier call is carried into the next.
     */
    private Map<String, String> commentMaps;
    /**
     * Passed to getCommentData on every load; the all button resets it to an empty string.
     */
    private String type = "";

    /**
     * Puts storeId under the "one" key that onCreate reads back, so the value stays with the
     * fragment's arguments.
     */
    public static CommentNewFragment newinstance(String storeId) {
        CommentNewFragment fragment = new CommentNewFragment();

        Bundle args = new Bundle();
        args.putString("one", storeId);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取商铺所有评论的数据
     */
    public void getCommentData(String storeId, int pageNum, String evaluateType) {

        // Inside the callbacks, pageNum is this parameter, not the field, so each response is
        // judged by the page it was actually sent for.
        commentMaps.put("sid", "123");
        commentMaps.put("storeId", storeId);
        commentMaps.put("pageNum", String.valueOf(pageNum));
        commentMaps.put("pageSize", String.valueOf(pageSize));
        // The string AlipayCore builds from the map is appended to AppConfig.SHOP_COMMENTINFO to
        // form the GET url.
        String filterParam = AlipayCore.createLinkString(AlipayCore.paraFilter(commentMaps));
        String rootpath = AppConfig.SHOP_COMMENTINFO + filterParam;
        ELogUtil.elog_error("我获得的所有评论列表数据的路径 ：" + rootpath);

        // Volley delivers both callbacks on the main thread, so they can touch the views and the
        // list directly.
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, rootpath, new Response.Listener<String>() {
            @Override
            public void onResponse(String commentInfo) {
                ELogUtil.elog_error("我获得的所有评论列表数据 ： " + commentInfo);
                // unbind in onDestroyView nulls the bound views, so a response arriving after the
                // view is gone is dropped here.
                if (smarComment == null) {
                    return;
                }
                // 返回内容含有 error 时表示没有(更多)评论
                if (!commentInfo.trim().startsWith("[")) {
                    Map<String, String> stringStringMap = SocializeUtils.jsonToMap(commentInfo);
                    String commentBack = stringStringMap.get("error");
                    // Only the page number decides the outcome; the map read above does not change
                    // which branch runs.
                    if (pageNum == 1) {
                        // When the first page is empty, the list is cleared and the empty hint is
                        // shown; the refresh layout stays visible.
                        list.clear();
                        shopCommentAdapter.notifyDataSetChanged();
                        tvNone.setVisibility(View.VISIBLE);
                    } else if (pageNum > 1) {
                        XToastUtils.showShort("没有更多评论啦！");
                        tvNone.setVisibility(View.GONE);
                    }
                    return;
                } else {
                    tvNone.setVisibility(View.GONE);//对应界面隐藏
                }
                // The TypeToken keeps the element type of the generic List, which Gson needs to
                // build selfCommentListBean objects instead of plain maps.
                Type type = new TypeToken<List<selfCommentListBean>>() {
                }.getType();
                // Page 1 replaces the contents so a refresh or filter change cannot duplicate
                // items; later pages append in the order their responses arrive.
                if (pageNum == 1) {
                    list.clear();
                    List<selfCommentListBean> pageNumIsOne = mGson.fromJson(commentInfo, type);
                    list.addAll(pageNumIsOne);
                } else if (pageNum > 1) {
                    List<selfCommentListBean> pageNumOthers = mGson.fromJson(commentInfo, type);
                    list.addAll(pageNumOthers);
                }
                shopCommentAdapter.notifyDataSetChanged();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network failures show a hint; a failed load-more steps the pageNum field back
                // so the same page is requested again.
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                // Example: load-more raises the field to 3 and page 3 fails, so the field drops to
                // 2 and the next load-more asks for 3 again. If a refresh has already set the
                // field to 1, it stays 1.
                if (pageNum > 1 && CommentNewFragment.this.pageNum == pageNum) {
                    CommentNewFragment.this.pageNum--;
                }
            }
        }));
    }

    /**
     * Uses smarComment, so it must run after ButterKnife.bind; onCreateView calls it once the
     * views are bound.
     */
    public void initEvent() {
        smarComment.setDisableContentWhenRefresh(true);
        smarComment.setDisableContentWhenLoading(true);
        smarComment.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The indicator closes after 2000 ms, and the thread below waits the same 2
                // seconds, so the request goes out about when the animation ends.
                smarComment.finishLoadmore(2000);
                new Thread() {
                    public void run() {
                        SystemClock.sleep(2000);  // 休眠2秒
                        // getActivity is null once the fragment has been detached during the
                        // sleep; nothing is sent then.
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // The field update and the request are moved back onto the main thread,
                        // where every other change to pageNum and the views happens.
                        activity.runOnUiThread(new Runnable() {
                            public void run() {

                                // The adapter is null only before onCreateView has run.
                                if (shopCommentAdapter == null) {
                                    return;
                                }

                                // Raised before the request so getCommentData sees the next page;
                                // the error callback lowers it again if that page fails.
                                pageNum++;
                                getCommentData(storeId, pageNum, type);
                            }
                        });
                    }

                }.start();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                smarComment.finishRefresh(2000);
                new Thread() {
                    public void run() {
                        SystemClock.sleep(2000);  // 休眠2秒
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                if (shopCommentAdapter == null) {
                                    return;
                                }

                                // Reset so the response takes the page 1 branch and replaces the
                                // whole list.
                                pageNum = 1;//重新刷新的时候恢复第一页
                                getCommentData(storeId, pageNum, type);
                            }
                        });
                    }

                }.start();
            }
        });

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_new_comment, container, false);
        // The @BindView fields stay null until this call returns.
        unbinder = ButterKnife.bind(this, view);
        lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvComment.setLayoutManager(lm);

        // The adapter receives the same list instance that getCommentData fills.
        shopCommentAdapter = new ShopCommentAdapter(getActivity(), list);
        rvComment.setAdapter(shopCommentAdapter);
        if (!TextUtils.isEmpty(storeId)) {
            pageNum = 1;
            getCommentData(storeId, pageNum, type);
        }

        // Called after bind because it configures the bound refresh layout.
        initEvent();

        return view;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments is null for an instance built without newinstance, and this line would then
        // throw a NullPointerException.
        storeId = getArguments().getString("one");


        // Created here rather than in onCreateView, so the loaded items outlive a re-created view.
        list = new ArrayList<>();
        mGson = new Gson();
        commentMaps = new HashMap<>();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the null check in onResponse depends on this.
        unbinder.unbind();
    }


    /**
     * Each button restarts at page 1, so the reload replaces the list; only the all button also
     * clears type.
     */
    @OnClick({R.id.comment_list_all, R.id.comment_list_good, R.id.comment_list_bad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comment_list_all:
                pageNum = 1;
                type = "";
                break;
            case R.id.comment_list_good:
                pageNum = 1;
                break;
            case R.id.comment_list_bad:
                pageNum = 1;
                break;
            default:
                return;
        }
        getCommentData(storeId, pageNum, type);
    }
}
