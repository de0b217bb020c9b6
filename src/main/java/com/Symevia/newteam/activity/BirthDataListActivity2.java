/*
 * Lists the user's checkup result records in a pull-to-refresh RecyclerView backed by RvAdapter2,
 * which also receives status codes through updateStatus. Data is loaded at start, on
 * pull-to-refresh, and when a scroll comes to rest on the last item. Each of these calls getData,
 * which reads the stored mobile number and sends the same full GET request. There is no
 * connectivity check or loading dialog. A successful response replaces the whole dataList rather
 * than appending to it, then sets status 1 on the adapter.
 */
package com.Symevia.newteam.activity;

import android.content.SharedPreferences;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.MyConstant;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newteam.adapter.RvAdapter2;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.BirthItemBean;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequest;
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

public class BirthDataListActivity2 extends NewBaseAct implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bound by BirthDataListActivity2_ViewBinding; it must be bound before initView uses it.
     */
    @BindView(R.id.birth_refresh)
    SwipeRefreshLayout mBirth_refresh;
    @BindView(R.id.gift_rv_View)
    RecyclerView mGift_rv_View;
    private RvAdapter2 mRvAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    //滑动到最后一个条目的提示,当前最后一个条目的索引
    private int lastVisibleItem;                //提示加载更多的条目
    private String phoneNum;
    private Gson gson = new Gson();
    /**
     * The adapter holds this same list, so responses change it in place with clear and addAll.
     */
    private List<BirthItemBean> dataList;
    private static final String BIRTH_URL = "http://203.0.113.10:8888/SymeVia_service/prenatalInterface/receivefeedback_user?";
    /**
     * Reused for each request; "userPhone" is overwritten, so the map keeps one entry.
     */
    private Map<String, String> map = new HashMap<>();

    @Override
    protected int setLayout() {
        return R.layout.act_birth_list;
    }

    @Override
    public void initView() {
        dataList = new ArrayList<>();
        mBirth_refresh.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2,
                R.color.refresh_progress_1);
        mLinearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        mGift_rv_View.setLayoutManager(mLinearLayoutManager);
        mRvAdapter = new RvAdapter2(this, dataList);
        mGift_rv_View.setAdapter(mRvAdapter);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initEvent() {
        mBirth_refresh.setOnRefreshListener(this);
        scrollRv();
    }

    /**
     * 滚动条目
     */
    public void scrollRv() {
        mGift_rv_View.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The checks run only when scrolling comes to rest, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //得到当前显示的最后一个项的位置
                    lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
                    // With exactly one item, the adapter gets status 2 and no request is made.
                    if (mLinearLayoutManager.getItemCount() == 1) { //条目为1
                        if (mRvAdapter != null) {
                            mRvAdapter.updateStatus(2);
                        }
                    } else if (lastVisibleItem == (mLinearLayoutManager.getItemCount() - 1)) { //滑到最后一个条目时加载数据
                        if (mRvAdapter != null) {
                            mRvAdapter.updateStatus(1);
                            mRvAdapter.updateStatus(0);
                            getData();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps lastVisibleItem current while scrolling; the idle handler reads the
                // position again anyway.
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void onRefresh() {
        // The same full reload as the scroll trigger; there is no paging.
        getData();
    }

    public void getData() {
        //取出保存在本地的手机号
        SharedPreferences userInfo = this.getSharedPreferences("savelogin", 0);
        phoneNum = userInfo.getString("mobileNo", null);
        // With no stored number no request is sent, so the spinner is stopped here.
        if (phoneNum == null) {
            MyConstant.loadingDismiss(this);
            closeRefresh();
        } else {
            map.put("userPhone", phoneNum);
            //将参数和值拼接成请求需要的字符串
            String preStr = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
            getNetData(BIRTH_URL + preStr);
        }

    }

    private void getNetData(String url) {
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest sq = new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<BirthItemBean>>() {
                    }.getType();
                    if (dataList == null || dataList.size() < 0) {
                        return;
                    }
                    // Parsing happens before clear, so a null result returns early and keeps the
                    // shown items. A parse exception is caught below, also without touching the
                    // list.
                    List<BirthItemBean> items = (List<BirthItemBean>) gson.fromJson(response, type);
                    if (items == null) {
                        return;
                    }
                    dataList.clear();
                    dataList.addAll(items);
                    // After the list is replaced, this status call is the only adapter call made.
                    mRvAdapter.updateStatus(1);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // finally also runs after the early returns, so the spinner is stopped after
                    // every response.
                    closeRefresh();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a request error the list keeps its current items.
                NetErrorHint.showNetError(MyApplication.sContext, error);
                closeRefresh();           //刷新完毕
                ELogUtil.elog_error("数据出错");
            }
        });
        hbBolly.addToRequestQueue(sq);
    }

    /**
     * Stops the spinner after a 1500 ms delay; the null check covers the field being cleared by
     * unbind before then.
     */
    public void closeRefresh() {
        mBirth_refresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mBirth_refresh != null) {
                    mBirth_refresh.setRefreshing(false);
                }
            }
        }, 1500);
    }
}
