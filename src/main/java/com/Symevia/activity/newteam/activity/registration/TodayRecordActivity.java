/*
 * Shows the logged-in user's registration order records as a paged list, and the intent's "type"
 * extra chooses the query and the title. initView builds the maps, list and adapter and registers
 * a broadcast receiver; initEvent wires pull-to-refresh, end-of-list paging and long-press delete;
 * initData reads the stored user id and requests the current page. Every load goes through
 * getOrderlistData, which shares pageNum, mLoadingMore and the adapter status with the scroll
 * listener. A page-1 response replaces the list, later pages append, and an empty page sets status
 * 2 to stop paging. Refresh, a successful delete and the broadcast all reset to page 1 first.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.widget.ExchanggeDialog;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.adapter.regist.TodayRecoedAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.base.ResultIntBean;
import com.Symevia.activity.newteam.bean.registratbean.NewOrderBean.OrderListBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
import com.alibaba.fastjson.JSON;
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
 * 预约记录的界面
 */

public class TodayRecordActivity extends NewBaseAct {
    @BindView(R.id.tv_textview_title)
    TextView tv_textview_title;
    @BindView(R.id.recy_todayrecord)
    RecyclerView recy_todayrecord;
    @BindView(R.id.order_all_frag_recycle_loadTip)
    LoadingTip order_all_frag_recycle_loadTip;
    @BindView(R.id.swiperefresh_record)  //下拉刷新控件
    SwipeRefreshLayout swiperefresh_record;
    @BindView(R.id.image_choosedata)
    ImageView image_choosedata;
    /**
     * Created and registered in registTodayRecordData and unregistered in onDestroy; it reacts
     * only to the MYTODAYRECORDNUMBER action.
     */
    public MyTodayRecordReceiver myTodayRecordReceiver;
    /**
     * Broadcast action that makes this screen reload from page 1; senders have to use exactly this
     * string.
     */
    public static final String MYTODAYRECORDNUMBER = "com.Symevia.newteam.activity.registration.TodayRecordActivity";
    /**
     * Starts at 1 and rises by one for each end-of-list load; refresh, the reload after a delete
     * and broadcasts set it back to 1.
     */
    private int pageNum = 1;
    /**
     * True from the moment an end-of-list load is scheduled until its response or error arrives.
     * While it is set, more idle scroll events at the bottom do not queue a second page.
     */
    private boolean mLoadingMore;
    /**
     * Rows per page. A page-1 request asks for pageSize * pageNum rows, which is 10 because
     * pageNum is always 1 when page 1 is requested.
     */
    private int pageSize = 10;
    private Gson mGson;
    /**
     * Reused for every list request; each call overwrites its keys before the query string is
     * built from it.
     */
    private Map<String, String> getOrderListMap;
    private Map<String, String> deleteOrderListMap;
    /**
     * The list given to the adapter in initView. This activity clears and fills it, then calls
     * notifyDataSetChanged.
     */
    private List<OrderListBean> orderListBeanlist;
    private TodayRecoedAdapter todayRecoedAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Last visible adapter position, recomputed each time scrolling comes to rest.
     */
    private int mLastVisibleItem = 0;
    /**
     * Intent extra "type". It picks the title in initView and is sent as the "type" query
     * parameter.
     */
    private String type;
    /**
     * User id read from the "savelogin" preferences in initData; list requests send it as
     * "userId".
     */
    private String myId;

    /**
     * Sets paging back to page 1 and the adapter to status 1. Status 1 lifts the status-2 stop
     * that blocks end-of-list loading, so loading works again after a refresh, delete or
     * broadcast.
     */
    private void resetPaging() {
        pageNum = 1;
        todayRecoedAdapter.setmStatus(1);
    }

    /**
     * 延时关闭下拉刷新
     */
    private void closeRefresh() {
        // Runs two seconds later; the null check covers the bound view having been cleared before
        // then.
        swiperefresh_record.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swiperefresh_record != null) {
                    swiperefresh_record.setRefreshing(false);
                }
            }
        }, 2 * 1000);
    }

    /**
     * Deletes the registrations named by registrationIds with a POST whose parameters go in the
     * URL query string built from deleteOrderListMap. Result 1 empties the list, resets paging and
     * calls initData, which rereads the user id and reloads page 1. Result 0 shows a failure
     * toast, and any other result or a null parse does nothing.
     */
    private void deleteegist(final String registrationIds) {
        deleteOrderListMap.put("sid", "123");
        deleteOrderListMap.put("registrationIds", registrationIds);
        String orderString = AlipayCore.createLinkString(deleteOrderListMap);
        String string = AppConfig.USER_DELETREHOSPITALDATA + orderString;
        ELogUtil.elog_error("删除订单的接口为：" + string);
        Log.d("abc","deleteegist: " + string);
        HttpByVolley.getInstance(MyApplication.sContext)
                .addToRequestQueue(new StringForRequest(Request.Method.POST, string,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String s) {
                                ELogUtil.elog_error("删除消息回调消息：" + s);
                                ResultIntBean resultIntBean = JSON.parseObject(s, ResultIntBean.class);
                                if (resultIntBean == null) {
                                    return;
                                }
                                if (resultIntBean.getResult() == 1) {// 请求成功
                                    XToastUtils.showLong("消息删除成功");
                                    // Clearing before the reload takes the deleted order's rows
                                    // off the screen while page 1 is being fetched.
                                    orderListBeanlist.clear();
                                    todayRecoedAdapter.notifyDataSetChanged();
                                    // initData then requests page 1.
                                    resetPaging();
                                    initData();
                                } else if (resultIntBean.getResult() == 0) {
                                    XToastUtils.showLong("消息删除失败");
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A failed delete leaves the list and paging as they were.
                        NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                    }
                }));
    }

    /**
     * Asks for confirmation before deleting. Both buttons dismiss the dialog, and only the
     * positive one calls deleteegist.
     */
    private void dialog(final String registrationId) {
        ExchanggeDialog.Builder builder = new ExchanggeDialog.Builder(this);
        builder.setMessage("您确定要删除此订单记录吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteegist(registrationId);
            }

        });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Requests one page of records for myId and type and merges it into orderListBeanlist. The
     * callbacks capture page, so a late response is still handled as the page it asked for.
     * Example: the third end-of-list load sends pageNum=3 and pageSize=10, and page 1 sends
     * pageNum=1 and pageSize=10.
     */
    private void getOrderlistData(final int page) {
        getOrderListMap.put("sid", "123");
        getOrderListMap.put("userId", myId);
        getOrderListMap.put("type", type);
        getOrderListMap.put("pageNum", String.valueOf(page));
        // Every caller passes pageNum itself, and it is 1 exactly when page is 1, so the size here
        // works out to 10 * 1 = 10.
        if (page == 1) {
            getOrderListMap.put("pageSize", String.valueOf(pageSize * pageNum));
        } else if (page > 1) {
            getOrderListMap.put("pageSize", String.valueOf(pageSize));
        }
        String orderString = AlipayCore.createLinkString(getOrderListMap);
        String string = AppConfig.USER_CHECK_ORDERLIST + orderString;
        ELogUtil.elog_error("订单列表接口：" + string);
        HttpByVolley.getInstance(MyApplication.sContext)
                .addToRequestQueue(new StringForRequest(Request.Method.GET, string,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String s) {
                                ELogUtil.elog_error("订单列表：" + s);
                                try {
                                    // The body is read as a JSON array of OrderListBean and parsed
                                    // again for each use. A body that is not such an array throws
                                    // into the catch below.
                                    Type type = new TypeToken<List<OrderListBean>>() {
                                    }.getType();
                                    if (mGson.fromJson(s, type) != null && ((List<OrderListBean>) mGson.fromJson(s, type)).size() > 0) {
                                        // Page 1 replaces the list so old rows never stay after a
                                        // refresh or reload; later pages append to it.
                                        if (page == 1) {
                                            orderListBeanlist.clear();
                                            orderListBeanlist.addAll((List<OrderListBean>) mGson.fromJson(s, type));
                                            order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                                        } else if (page > 1) {
                                            orderListBeanlist.addAll((List<OrderListBean>) mGson.fromJson(s, type));
                                            order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                                        }
                                    } else {
                                        // A null or empty result means there are no more pages.
                                        // Status 2 makes the scroll listener skip further loads
                                        // until resetPaging runs.
                                        todayRecoedAdapter.setmStatus(2);
                                        order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                                        if (page == 1) {
                                            // With pageNum 1 this test is 10 == 10, so an empty
                                            // first page clears the old rows instead of leaving
                                            // them on screen.
                                            if (pageSize * pageNum == pageSize) {
                                                orderListBeanlist.clear();
                                            }
                                        }
                                    }
                                    todayRecoedAdapter.notifyDataSetChanged();
                                    order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    // mLoadingMore is set only for pages after the first, so only
                                    // those clear it. The refresh indicator closes whether the
                                    // page loaded, was empty or failed to parse.
                                    if (page > 1) {
                                        mLoadingMore = false;
                                    }
                                    closeRefresh();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On a network error the loading tip is finished and the refresh indicator
                        // closed. For a later page the adapter gets status 1 and pageNum steps
                        // back, so the next end-of-list load asks for the same page again.
                        NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                        order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        if (page > 1) {
                            mLoadingMore = false;
                            todayRecoedAdapter.updateLoadStatus(1);
                            // Example: page 3 fails, pageNum drops from 3 to 2, and the next load
                            // raises it back to 3. If a refresh has reset pageNum to 1 in the
                            // meantime, page differs from pageNum and it is left alone.
                            if (page == pageNum) {
                                pageNum--;
                            }
                        }
                        closeRefresh();
                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_todayrecord;
    }

    /**
     * Rereads the user id on each call. With no stored id it only shows a login toast and sends no
     * request; otherwise it shows the loading tip and requests the current pageNum.
     */
    @Override
    public void initData() {
        super.initData();
        SharedPreferences preferences = getSharedPreferences("savelogin", MODE_PRIVATE);
        myId = preferences.getString("Id", null);
        if (StringUtils.isEmpty(myId)) {
            XToastUtils.showLong("请登录");
            return;
        }
        order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.loading);
        getOrderlistData(pageNum);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        swiperefresh_record.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh requests page 1.
                resetPaging();
                getOrderlistData(pageNum);
            }
        });
        // Paging is checked only when scrolling comes to rest, not on every scrolled frame.
        recy_todayrecord.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // When the layout reports exactly two items, the adapter is set to status 2
                    // and no page is requested.
                    if (linearLayoutManager.getItemCount() == 2) {
                        if (todayRecoedAdapter != null) {
                            todayRecoedAdapter.updateLoadStatus(2);
                        }
                        return;
                    }
                    // The next page loads only when the last item is visible, the adapter
                    // status is not 2 and no page load is pending.
                    if (mLastVisibleItem == (linearLayoutManager.getItemCount() - 1) && todayRecoedAdapter != null) {
                        if (todayRecoedAdapter.getmStatus() == 2 || mLoadingMore) {
                            return;
                        }
                        // The flag and status 0 are set before the 500 ms delay so idle events
                        // during the wait are ignored. pageNum goes up only when the delayed
                        // runnable runs.
                        mLoadingMore = true;
                        todayRecoedAdapter.updateLoadStatus(0);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pageNum++;
                                getOrderlistData(pageNum);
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
        todayRecoedAdapter.setOnItemLongClickListener(new TodayRecoedAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClicks(View view, int position) {
                // position indexes orderListBeanlist directly, so adapter rows have to line up one
                // to one with list entries for the right registration to be deleted.
                String registrationId = orderListBeanlist.get(position).getRegistrationId();
                dialog(registrationId);
            }
        });
    }

    @Override
    public void initView() {
        // Creates the Gson, maps, list, adapter and layout manager that the request, scroll and
        // long-press code use. It also registers the receiver that onDestroy unregisters.
        super.initView();
        registTodayRecordData();//注册
        mGson = new Gson();
        getOrderListMap = new HashMap<>();
        deleteOrderListMap = new HashMap<>();
        orderListBeanlist = new ArrayList<>();
        type = getIntent().getStringExtra("type");
        ELogUtil.elog_error("type" + type);
        // Type values "1", "2" and "3" each set a title; any other value leaves the title from the
        // layout.
        if (type.equals("1")) {
            tv_textview_title.setText("今日记录");
        } else if (type.equals("2")) {
            tv_textview_title.setText("未完成记录");
        } else if (type.equals("3")) {
            tv_textview_title.setText("历史记录");
        }

        todayRecoedAdapter = new TodayRecoedAdapter(this, orderListBeanlist);
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        recy_todayrecord.setAdapter(todayRecoedAdapter);
        recy_todayrecord.setLayoutManager(linearLayoutManager);
    }

    @OnClick({R.id.rel_selectbedlist_header})
    @Override
    public void onClick(View view) {
        // The header row acts as back and finishes the activity.
        switch (view.getId()) {
            case R.id.rel_selectbedlist_header:
                finish();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in initView, so the receiver does not outlive the
        // activity.
        unregisterReceiver(myTodayRecordReceiver);
    }

    @OnClick({R.id.image_choosedata})
    public void onclick(View view) {
        // A separate handler for the date image. It opens HistorySelectTimeActivity and passes no
        // extras.
        switch (view.getId()) {
            case R.id.image_choosedata:
                startActivity(new Intent(this,HistorySelectTimeActivity.class));
                break;
        }
    }

    public void registTodayRecordData() {
        // The receiver is kept in a field so that onDestroy unregisters the same instance.
        myTodayRecordReceiver = new MyTodayRecordReceiver();
        // Android中的IntentFilter是 Intent的过滤器
        IntentFilter intentFilter = new IntentFilter();
        // Action与接收器相同
        intentFilter.addAction(MYTODAYRECORDNUMBER);
        // 注册BroadcastReceiver
        registerReceiver(myTodayRecordReceiver, intentFilter);
    }

    /**
     * 广播接收者
     */

    private class MyTodayRecordReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Other actions are ignored. The list is not cleared here because a page-1 response
            // replaces orderListBeanlist anyway.
            if (MYTODAYRECORDNUMBER.equals(action)) {
                ELogUtil.elog_error("我是退号后的回调方法");
                // Reloads from page 1 when the broadcast arrives.
                resetPaging();
                getOrderlistData(pageNum);
            }
        }
    }

}
