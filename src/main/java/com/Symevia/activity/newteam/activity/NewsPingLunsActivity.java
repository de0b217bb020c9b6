/*
 * Shows a paged list of comments for the news item whose id arrives in the "newsid" intent extra.
 * initView creates the list, adapter and query map that the other methods share. initData checks
 * the network and either shows an error tip with a reload hook or fetches page 1. initEvent wires
 * pull-to-refresh and a scroll listener that asks for the next page once the last row is on
 * screen. getNewsPinglun sends a GET request, replaces the list for page 1 or appends to it for
 * later pages, and marks the adapter LOAD_NONE when a page comes back empty; both its success and
 * error paths dismiss the loading dialog and stop the refresh spinner.
 */
package com.Symevia.activity.newteam.activity;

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
import com.Symevia.activity.newteam.adapter.newsadapter.NewsPinglunsAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.PinglunNewssBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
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

public class NewsPingLunsActivity extends NewBaseAct {
    @BindView(R.id.rel_nespinglun)
    RecyclerView rel_nespinglun;
    @BindView(R.id.pinglunliebiao_hotnews)
    SwipeRefreshLayout pinglunliebiao_hotnews;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;
    /**
     * Id of the news item, read once in initView; when it is empty no request is sent and a toast
     * is shown instead.
     */
    private String id;
    private NewsPinglunsAdapter newsPinglunsAdapter;
    /**
     * Passed to the adapter in initView; getNewsPinglun clears or appends to this same list and
     * then calls notifyDataSetChanged.
     */
    private List<PinglunNewssBean> pinglunNewssBeanList;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Reused for every request; each call to getNewsPinglun puts the same keys again, overwriting
     * the previous page's values.
     */
    private Map<String, String> pinglunMap;
    private int mLastVisibleItem = 0;
    /**
     * Page to request next: it starts at 1, is reset to 1 by pull-to-refresh, is raised by the
     * scroll listener just before a request, and is lowered again if that request fails.
     */
    private int pageNum = 1;
    /**
     * Rows per page; page 1 asks for pageSize * pageNum rows, which is 5 whenever pageNum is 1.
     */
    private int pageSize = 5;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newspinglun;
    }

    @Override
    public void initView() {
        super.initView();
        id = getIntent().getStringExtra("newsid");
        pinglunMap = new HashMap<>();
        pinglunNewssBeanList = new ArrayList<>();
        newsPinglunsAdapter = new NewsPinglunsAdapter(pinglunNewssBeanList);
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        rel_nespinglun.setAdapter(newsPinglunsAdapter);
        rel_nespinglun.setLayoutManager(linearLayoutManager);
        newsPinglunsAdapter.notifyDataSetChanged();
        pinglunliebiao_hotnews.setColorSchemeResources(R.color.refresh_progress_3,
                R.color.refresh_progress_2, R.color.refresh_progress_1);
    }

    @OnClick(R.id.iv_newpinglun_goback)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_newpinglun_goback:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        boolean networkAvailable = CommonUtil.isNetworkAvailable(this);
        if (!networkAvailable) {
            // Without a connection the refresh layout is hidden and only the error tip remains;
            // its reload hook checks the network again rather than assuming it came back.
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            pinglunliebiao_hotnews.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(NewsPingLunsActivity.this)) {
                        LoadingDialog.showDialogForLoading(NewsPingLunsActivity.this);
                        if (TextUtils.isEmpty(id)) {
                            XToastUtils.showShort("数据异常");
                        } else {
                            getNewsPinglun(pageNum);
                        }
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }

                }
            });
        } else {
            // With a connection the dialog is shown only after the id check passes; it is
            // dismissed in getNewsPinglun's response handlers.
            if (TextUtils.isEmpty(id)) {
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
                // Pull-to-refresh goes back to page 1 and re-runs initData, so it repeats the
                // network check and reloads the list from the start.
                pageNum = 1;
                // Takes the adapter out of LOAD_NONE so that scrolling to the end can request
                // further pages again after the refresh.
                newsPinglunsAdapter.setmStatus(NewsPinglunsAdapter.LOAD_MORE);
                initData();
            }
        });
        rel_nespinglun.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only checks once scrolling has stopped, so each gesture is checked when it comes
                // to rest rather than on every scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // True when the last adapter position is on screen; with an empty adapter both
                    // sides are -1, so the check passes then as well.
                    if (mLastVisibleItem == linearLayoutManager.getItemCount() - 1 && newsPinglunsAdapter != null) {
                        // status 2: everything has been loaded
                        if (newsPinglunsAdapter.getmStatus() != NewsPinglunsAdapter.LOAD_NONE) {
                            newsPinglunsAdapter.updateLoadStatus(NewsPinglunsAdapter.LOAD_MORE);
                            // pageNum is raised inside the delayed task, so the counter moves only
                            // when the request is actually sent; with pageNum at 1 the task sends
                            // pageNum=2 with pageSize 5 after 500 ms.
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

    /**
     * A single Gson instance reused to parse every response.
     */
    private Gson mGson = new Gson();

    /**
     * Waits 2 seconds before stopping the spinner; the null check covers a posted task that runs
     * after unbinding has cleared the field.
     */
    public void closeRefresh() {
        pinglunliebiao_hotnews.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pinglunliebiao_hotnews != null) {
                    pinglunliebiao_hotnews.setRefreshing(false);
                }
            }
        }, 2000);
    }

    /**
     * num is the page to load, captured by the callbacks, so they can tell page 1 from later pages
     * even if pageNum changes while the request is in flight.
     */
    private void getNewsPinglun(final int num) {
        // sid is always sent as the fixed value "123".
        pinglunMap.put("sid", "123");
        pinglunMap.put("id", id);
        pinglunMap.put("pageNum", String.valueOf(num));
        // Page 1 is only requested while pageNum is 1, so this yields 5, the same size later pages
        // ask for.
        if (num == 1) {
            pinglunMap.put("pageSize", String.valueOf(pageSize * pageNum));
        } else if (num > 1) {
            pinglunMap.put("pageSize", String.valueOf(pageSize));
        }
        // The query string built from the map is appended to the list endpoint.
        String linkString = AlipayCore.createLinkString(pinglunMap);
        String pinglunurl = AppConfig.HEALTH_LIEBIAO + linkString;
        HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest request = new StringForRequest(Request.Method.GET, pinglunurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        ELogUtil.elog_error("数据为：" + s);
                        try {
                            Type pinglunType = new TypeToken<List<PinglunNewssBean>>() {
                            }.getType();
                            // A null or empty array marks the end of the list; the rows already in
                            // the list are not touched in this case.
                            if (mGson.fromJson(s, pinglunType) == null || ((List<PinglunNewssBean>) mGson.fromJson(s, pinglunType)).size() <= 0) {
                                // status 2: everything has been loaded
                                newsPinglunsAdapter.setmStatus(NewsPinglunsAdapter.LOAD_NONE);
                            } else {
                                // Page 1 replaces the rows and later pages append: after pages 1
                                // and 2 of five rows each, the list holds 10 rows.
                                if (num == 1) {
                                    pinglunNewssBeanList.clear();
                                    pinglunNewssBeanList.addAll(mGson.fromJson(s, pinglunType));
                                } else if (num > 1) {
                                    pinglunNewssBeanList.addAll(mGson.fromJson(s, pinglunType));
                                }
                                // A non-empty page also finishes the loading tip and shows the
                                // refresh layout that initData hides when offline.
                                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                                pinglunliebiao_hotnews.setVisibility(View.VISIBLE);
                            }
                            newsPinglunsAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }finally {
                            LoadingDialog.cancelDialogForLoading();
                            closeRefresh();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                // Rolls back only for a later page that is still the newest request, so a failed
                // page 3 sets pageNum back to 2 and the next scroll to the end asks for page 3
                // again.
                if (num > 1 && num == pageNum) {
                    pageNum--;
                }
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
            }
        });
        httpByVolley.addToRequestQueue(request);
    }


}
