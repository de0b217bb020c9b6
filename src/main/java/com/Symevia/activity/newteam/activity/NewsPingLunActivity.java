/*
 * Shows the paged comment list for one news item and reloads it on pull-to-refresh, on scrolling
 * to the end and on a broadcast. The news item's id arrives as the "newsid" intent extra. initView
 * reads the stored login id and, only when one exists, builds the adapter over the shared list
 * pinglunnewsbenlist. initData checks the network and the news id before asking for a page.
 * getNewsPinglun builds a GET query from pinglunMap, and its Volley callbacks replace or extend
 * the list, update the adapter's load status and stop the refresh spinner. The refresh, scroll,
 * reload and error paths all share pageNum: they reset it, advance it, reuse it or roll it back.
 */
package com.Symevia.activity.newteam.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.adapter.newsadapter.NewsPinglunAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.newsbean.PinglunNewsBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.StringUtils;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：新闻评论界面
 */
public class NewsPingLunActivity extends NewBaseAct {
    @BindView(R.id.rel_nespinglun)
    RecyclerView rel_nespinglun;
    private String newsId;
    /**
     * Backing list handed to the adapter. Responses mutate it in place, so the adapter always sees
     * the same instance.
     */
    private List<PinglunNewsBean> pinglunnewsbenlist;
    private Gson mGson = new Gson();
    private String myId;
    /**
     * Reused for every request: each call overwrites the same keys rather than building a new map.
     */
    private Map<String, String> pinglunMap;
    private NewsPinglunAdapter newsPinglunAdapter;
    private LinearLayoutManager linearLayoutManager;
    private int mLastVisibleItem = 0;
    /**
     * One-based page number. Refresh resets it to 1, scrolling to the end advances it, and a
     * failed later page rolls it back.
     */
    private int pageNum = 1;
    private int pageSize = 5;
    private MessageReceiversss mMessageReceiver;
    /**
     * Broadcast action that makes this screen reload its comments. It is the only action the
     * receiver below listens for.
     */
    public static final String ACTION_COMMENTS_CHANGED = "com.Symevia.newteam.adapter.newsadapter.NewsPinglunAdapter";
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;
    @BindView(R.id.pinglunliebiao_hotnews)
    SwipeRefreshLayout pinglunliebiao_hotnews;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newspinglun;
    }

    @Override
    public void initView() {
        super.initView();
        // The receiver is registered here and unregistered in onDestroy, so each screen instance
        // holds one registration for its lifetime.
        registerMessageReceiver();
        newsId = getIntent().getStringExtra("newsid");
        pinglunMap = new HashMap<>();
        pinglunnewsbenlist = new ArrayList<>();
        myId = getSharedPreferences("savelogin", MODE_PRIVATE).getString("Id", null);
        // Without a login id, only a toast is shown. The adapter and layout manager are not
        // created, and later code that guards on the adapter being null skips its work.
        if (StringUtils.isEmpty(myId)) {
            XToastUtils.showShort("请先登录");
        } else {
            newsPinglunAdapter = new NewsPinglunAdapter(this, pinglunnewsbenlist,myId);
            linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
            rel_nespinglun.setAdapter(newsPinglunAdapter);
            rel_nespinglun.setLayoutManager(linearLayoutManager);
            newsPinglunAdapter.notifyDataSetChanged();
            pinglunliebiao_hotnews.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,
                    R.color.refresh_progress_1);
        }
    }

    @Override
    @OnClick({R.id.iv_newpinglun_goback })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_newpinglun_goback:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        boolean networkAvailable = CommonUtil.isNetworkAvailable(this);
        if (!networkAvailable) {
            // Offline: shows the error tip and hides the list. The reload listener below retries
            // once the network is back.
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            pinglunliebiao_hotnews.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    boolean networkAvailable = CommonUtil.isNetworkAvailable(NewsPingLunActivity.this);
                    if (networkAvailable) {
                        LoadingDialog.showDialogForLoading(NewsPingLunActivity.this);
                        // Retries with the current pageNum, so a first load that failed asks for
                        // page 1 again.
                        getNewsPinglun(pageNum);
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        } else {
            // An empty news id means there is nothing to query, so no request is sent.
            if (TextUtils.isEmpty(newsId)) {
                XToastUtils.showShort("数据异常");
            } else {
                LoadingDialog.showDialogForLoading(this);
                getNewsPinglun(pageNum);
            }
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        pinglunliebiao_hotnews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and puts the adapter back to LOAD_MORE, so paging
                // can resume after an earlier empty page set LOAD_NONE.
                pageNum = 1;
                if (newsPinglunAdapter != null) {
                    newsPinglunAdapter.setmStatus(NewsPinglunAdapter.LOAD_MORE);
                }
                initData();
            }
        });
        rel_nespinglun.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // When the layout manager reports exactly two items, the adapter is told there
                    // is nothing more to load instead of fetching.
                    if (linearLayoutManager.getItemCount() == 2) {
                        if (newsPinglunAdapter != null) {
                            newsPinglunAdapter.updateLoadStatus(NewsPinglunAdapter.LOAD_NONE);
                        }
                    } else {
                        // Loads the next page only when the last item is fully scrolled into view
                        // and the adapter has not yet been marked LOAD_NONE.
                        if (mLastVisibleItem == linearLayoutManager.getItemCount() - 1 && newsPinglunAdapter != null && newsPinglunAdapter.getmStatus() != NewsPinglunAdapter.LOAD_NONE) {
                            newsPinglunAdapter.updateLoadStatus(NewsPinglunAdapter.LOAD_MORE);
                            // The fetch runs 500 ms later, and pageNum is advanced only then. For
                            // example, with pageNum 2 it becomes 3 and page 3 is requested.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    pageNum++;
                                    getNewsPinglun(pageNum);
                                    System.out.println(pageNum);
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

    public void closeRefresh() {
        // Hides the spinner 2000 ms after every response or error. The null check covers the field
        // being cleared by the binding's unbind before the delay ends.
        pinglunliebiao_hotnews.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pinglunliebiao_hotnews != null) {
                    pinglunliebiao_hotnews.setRefreshing(false);
                }
            }
        }, 2000);
    }

    private void getNewsPinglun(final int num) {
        pinglunMap.put("sid", "123");
        pinglunMap.put("newsId", newsId);
        pinglunMap.put("pageNum", String.valueOf(num));
        // Page 1 asks for pageSize * pageNum rows. Every caller passes pageNum itself, so num == 1
        // means pageNum is 1 and the request is for 5 * 1 = 5 rows.
        if (num == 1) {
            pinglunMap.put("pageSize", String.valueOf((pageSize * pageNum)));
        } else if (num > 1) {
            // Later pages ask for a fixed 5 rows each; for example, page 3 sends
            // pageNum=3&pageSize=5.
            pinglunMap.put("pageSize", String.valueOf(pageSize));
        }
        String linkString = AlipayCore.createLinkString(pinglunMap);
        // The string built from the map is appended to the endpoint constant to form the full GET
        // URL.
        String pinglunurl = AppConfig. LINGLUNNEWS_LIEBIAO + linkString;
        HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest request = new StringForRequest(Request.Method.GET, pinglunurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<PinglunNewsBean>>() {
                    }.getType();
                    // The body is parsed as a JSON array of PinglunNewsBean. A null or empty
                    // result means there are no more comments, and malformed JSON falls to the
                    // catch below.
                    if (mGson.fromJson(response, type) != null && mGson.<List<PinglunNewsBean>>fromJson(response, type).size() > 0) {
                        // Page 1 replaces the whole list, as on refresh or first load. Later pages
                        // append to it.
                        if (num == 1) {
                            pinglunnewsbenlist.clear();
                            pinglunnewsbenlist.addAll(mGson.<List<PinglunNewsBean>>fromJson(response, type));
                        } else if (num > 1) {
                            pinglunnewsbenlist.addAll(mGson.<List<PinglunNewsBean>>fromJson(response, type));
                        }
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        pinglunliebiao_hotnews.setVisibility(View.VISIBLE);
                    } else {
                        // An empty page sets LOAD_NONE, which stops scroll loading until a
                        // refresh. If pageNum is still 1 (5 * 1 == 5), the stale list is cleared
                        // too.
                        newsPinglunAdapter.setmStatus(NewsPinglunAdapter.LOAD_NONE);
                        if (num == 1 && (pageSize * pageNum) == pageSize) {
                            pinglunnewsbenlist.clear();
                        }
                    }
                    newsPinglunAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse or update failure shows the server-error tip. The finally block
                    // still closes the dialog and the spinner.
                    frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.serverError);
                } finally {
                    LoadingDialog.cancelDialogForLoading();
                    closeRefresh();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
                LoadingDialog.cancelDialogForLoading();
                // A failed later page undoes the increment if no newer page has started. For
                // example, a failed page 3 sets pageNum back to 2, so the next scroll asks for 3
                // again.
                if (num > 1 && pageNum == num) {
                    pageNum = num - 1;
                }
                closeRefresh();
            }
        });
        httpByVolley.addToRequestQueue(request);
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiversss();
        IntentFilter filter = new IntentFilter();
        // Priority only orders delivery among receivers of ordered broadcasts. Normal broadcasts
        // ignore it.
        filter.setPriority(1000);
        filter.addAction(ACTION_COMMENTS_CHANGED);
        registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiversss extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Only the ACTION_COMMENTS_CHANGED action triggers a reload.
            if (ACTION_COMMENTS_CHANGED.equals(intent.getAction())) {
                // Reloads using the current pageNum, not a reset to page 1.
                initData();
                newsPinglunAdapter.notifyDataSetChanged();
                System.out.println("0000000000000000000000000000000000000");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView. Without it the receiver would outlive the
        // activity.
        unregisterReceiver(mMessageReceiver);
    }
}
