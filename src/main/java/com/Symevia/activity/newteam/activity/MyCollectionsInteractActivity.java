/*
 * Shows a paged list of MyCollectionsInteractBean items that it fetches with a Volley GET request
 * and parses with Gson. initView reads the stored user id and attaches an adapter that shares
 * myCollectionsInteractBeanList. initData checks the network and the user id before it requests
 * page pageNum. initEvent adds pull-to-refresh, which goes back to page 1, and scroll-to-bottom,
 * which asks for the next page after 500 ms. getInteract builds the query. Its callbacks replace
 * or extend the shared list, set the adapter's load status, dismiss the loading dialog and stop
 * the refresh spinner.
 */
package com.Symevia.activity.newteam.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.adapter.newsadapter.MyCollectionsInteractAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.newsbean.MyCollectionsInteractBean;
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
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectionsInteractActivity extends NewBaseAct {


    @BindView(R.id.mycollectioninterect)
    RecyclerView mycollectioninterect;
    @BindView(R.id.mycollectionsinterect_swipe)
    SwipeRefreshLayout mycollectionsinterect_swipe;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;

    /**
     * User id read from the "savelogin" preferences under "Id". It is null when absent, and
     * initData sends no request while it is empty.
     */
    private String myId;
    private Gson mGson = new Gson();
    private LinearLayoutManager linearLayoutManager;
    /**
     * Same list instance the adapter renders. getInteract changes it in place and then calls
     * notifyDataSetChanged, so the reference must not be swapped for a new list.
     */
    private List<MyCollectionsInteractBean> myCollectionsInteractBeanList;
    private MyCollectionsInteractAdapter myCollectionsInteractAdapter;
    /**
     * Reused for every request. Each call overwrites the same keys, so no value from an earlier
     * page is left behind.
     */
    private Map<String, String> interactmap;
    private int mLastVisibleItem=0;

    /**
     * Page being requested. It starts at 1, goes back to 1 on refresh, is incremented by the
     * scroll listener and is rolled back by the error callback. Nothing in this class lets it drop
     * below 1.
     */
    private int pageNum = 1;
    /**
     * Items per page sent as pageSize.
     */
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycollectionsinterect;
    }

    @Override
    public void initView() {
        super.initView();
        SharedPreferences mySharedPreferences = getSharedPreferences("savelogin",
                Activity.MODE_PRIVATE);
        myId = mySharedPreferences.getString("Id", null);
        myCollectionsInteractBeanList = new ArrayList<MyCollectionsInteractBean>();
        interactmap = new HashMap<String, String>();
        myCollectionsInteractAdapter = new MyCollectionsInteractAdapter(this, myCollectionsInteractBeanList);
        // The layout manager is built with the application context rather than this activity.
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        mycollectioninterect.setAdapter(myCollectionsInteractAdapter);
        mycollectioninterect.setLayoutManager(linearLayoutManager);
        mycollectionsinterect_swipe.setColorSchemeResources(R.color.refresh_progress_3,
                        R.color.refresh_progress_2, R.color.refresh_progress_1);
    }

    @Override
    public void initData() {
        super.initData();
        boolean networkAvailable = CommonUtil.isNetworkAvailable(this);
        // When offline, the error tip replaces the hidden list, and its reload button repeats the
        // network and login checks before it requests the current page.
        if (!networkAvailable) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            mycollectionsinterect_swipe.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(MyCollectionsInteractActivity.this)) {
                        if(StringUtils.isEmpty(myId)){
                            XToastUtils.showShort("请先登录");
                        }else {
                            LoadingDialog.showDialogForLoading(MyCollectionsInteractActivity.this);
                            getInteract( pageNum);
                        }
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        } else {
            if(StringUtils.isEmpty(myId)){
                XToastUtils.showShort("请先登录");
                // No request is sent here, so nothing else would stop a spinner started by
                // pull-to-refresh.
                mycollectionsinterect_swipe.setRefreshing(false);
            }else {
                // The dialog opened here is dismissed by getInteract, in both its success and
                // error paths.
                LoadingDialog.showDialogForLoading(this);
                getInteract( pageNum);
            }
        }

    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Pull-to-refresh resets pageNum to 1 and reruns initData.
        mycollectionsinterect_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                pageNum = 1;
                // Puts the adapter back to LOAD_MORE. A list that reached LOAD_NONE would
                // otherwise keep blocking scroll loading after the refresh.
                myCollectionsInteractAdapter.setmStatus(MyCollectionsInteractAdapter.LOAD_MORE);
                initData();

            }
        });
        mycollectioninterect.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging is checked only once scrolling stops, not on every scrolled pixel.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // The bottom is reached when the last visible position is the final index.
                    // With 10 items, the last visible position must be 9.
                    if (mLastVisibleItem == (linearLayoutManager.getItemCount() - 1)
                            && myCollectionsInteractAdapter != null) {
                        // status 2: no more pages to load
                        if (myCollectionsInteractAdapter.getmStatus() == MyCollectionsInteractAdapter.LOAD_NONE) {
                            return;
                        }
                        // Shows the loading footer at once. The request itself is posted 500 ms
                        // later, and pageNum is incremented only when the Runnable runs.
                        myCollectionsInteractAdapter.updateLoadStatus(MyCollectionsInteractAdapter.LOAD_MORE);

                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                pageNum = pageNum + 1;
                                getInteract(pageNum);
                                System.out.println(pageNum);
                            }
                        }, 500);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    public void closeRefresh(){

        // Stops the spinner 2000 ms later. The null check covers the binding's unbind having
        // cleared the field in the meantime.
        mycollectionsinterect_swipe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != mycollectionsinterect_swipe) {
                    mycollectionsinterect_swipe.setRefreshing(false);
                }
            }
        }, 2000);
    }


    private void getInteract(final int num) {
        // The four query parameters: a fixed sid, the user id, the page number and the page size.
        interactmap.put("sid", "123");
        interactmap.put("userId", myId);
        interactmap.put("pageNum", String.valueOf(num));
        // For page 1 the size is pageSize times pageNum. With pageNum at 1 that gives "10". Any
        // later page, such as num 3, sends "10" as well.
        if(num==1){
            interactmap.put("pageSize", String.valueOf(pageSize * pageNum));
        }else if(num>=1){
            interactmap.put("pageSize", String.valueOf(pageSize));
        }

        // The query string built from the map is appended directly to the base URL.
        String param =  AlipayCore.createLinkString(interactmap);
        String collectionnewUrl = AppConfig.COLLECTION_INTERECT+param;

        HttpByVolley httpByVolley= HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest stringRequest= new StringForRequest(Request.Method.GET, collectionnewUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);

                            try {
                                // A TypeToken keeps the generic List element type, so Gson builds
                                // MyCollectionsInteractBean objects.
                                Type type = new TypeToken<List<MyCollectionsInteractBean>>(){}.getType();

                                // The response is parsed again for each use. A null or empty array
                                // marks the list as finished with LOAD_NONE, which stops further
                                // scroll loading. Malformed JSON throws and falls through to the
                                // catch.
                                if (mGson.fromJson(response, type) != null && ((Collection) mGson.fromJson(response, type)).size() > 0) {

                                    // Page 1 replaces the whole list, and later pages are appended
                                    // after the existing items.
                                    if (num == 1) {
                                        myCollectionsInteractBeanList.clear();
                                        myCollectionsInteractBeanList.addAll(mGson.fromJson(response, type));
                                    } else if (num > 1) {
                                        myCollectionsInteractBeanList.addAll(mGson.fromJson(response, type));
                                    }
                                    frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                                    // Makes the list visible again in case the offline path had
                                    // hidden it.
                                    mycollectionsinterect_swipe.setVisibility(View.VISIBLE);

                                } else {
                                    myCollectionsInteractAdapter.setmStatus(MyCollectionsInteractAdapter.LOAD_NONE);

                                }

                                // Runs in both branches, so a LOAD_NONE footer change is also
                                // redrawn.
                                myCollectionsInteractAdapter.notifyDataSetChanged();


                            } catch (Exception e) {
                                e.printStackTrace();
                            }finally {
                                LoadingDialog.cancelDialogForLoading();
                                closeRefresh();

                            }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
           // On a network error, the hint is shown, the dialog is dismissed and the spinner is
           // stopped; a failed page is rolled back so it is requested again.
           NetErrorHint.showNetError(MyApplication.sContext,error);
                // Rolls back only if pageNum still equals the failed page. If page 3 fails while
                // pageNum is 3, it becomes 2, and the next scroll asks for 3 again. A failed page
                // 1, or a pageNum already reset by refresh, is left unchanged.
                if (num > 1 && pageNum == num) {
                    pageNum = num - 1;
                }
                LoadingDialog.cancelDialogForLoading();
                closeRefresh();
            }
        });
        // Volley runs the request in the background and delivers both callbacks on the main
        // thread, where the views are updated.
        httpByVolley.addToRequestQueue(stringRequest);
    }

    @Override
    @OnClick({R.id.iv_mycollectioninterect_goback})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_mycollectioninterect_goback:
                // The back arrow only closes this screen.
                finish();

                break;
            default:
                break;
        }
    }
}
