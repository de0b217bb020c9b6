/*
 * Shows a pull-to-refresh list of feedback records fetched for the logged-in user's phone number.
 * initView creates the list, the adapter and the layout manager. initData triggers the first
 * fetch, and initEvent attaches the refresh listener and the scroll listener. Every fetch goes
 * through getData, which reads the saved phone number, builds a GET URL and passes it to
 * getNetData. The Volley response is parsed with Gson into the shared dataList and the adapter is
 * told to update; both the success and the error paths end in closeRefresh.
 */
package com.Symevia.activity.newteam.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.adapter.RvAdapter2;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.BirthItemBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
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
 * 电子档案列表
 */

public class BirthDataListActivity2 extends NewBaseAct implements SwipeRefreshLayout.OnRefreshListener {

    //实例化一个Gson
    private Gson gson = new Gson();

    //获取用户的电话
    private String phoneNum;
    /**
     * Query parameters for the request; the map is reused across calls, so each getData overwrites
     * the single userPhone entry instead of adding another.
     */
    private Map<String, String> map = new HashMap<>();

    //网络请求时的连接，可以根据项目选择
    private static final String BIRTH_URL = "http://203.0.113.10:8888/app_service/prenatalInterface/receivefeedback_user?";


    // 包含具体的数据列表
    private List<BirthItemBean> dataList;
    //列表的适配器
    private RvAdapter2 mRvAdapter;
    //recyclerView的Id
    @BindView(R.id.gift_rv_View)
    RecyclerView mGift_rv_View;
    //定义进行下拉刷新的控件
    @BindView(R.id.birth_refresh)
    SwipeRefreshLayout mBirth_refresh;
    //布局管理器
    private LinearLayoutManager mLinearLayoutManager;
    //最后展示的条目的下标
    private int lastVisibleItem;

    @Override
    protected int getLayoutId() {
        return R.layout.act_birth_list;
    }

    /**
     * 为下拉刷新的布局取消刷新动画
     */
    public void closeRefresh() {
        // Stops the spinner 1.5 seconds later rather than at once, so even a quick response or an
        // early return leaves the animation visible briefly.
        mBirth_refresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view binding's unbind sets this field to null, so the delayed task may run
                // after the views are released and must check first.
                if (mBirth_refresh != null) {
                    mBirth_refresh.setRefreshing(false);
                }
            }
        }, 1500);

    }

    @Override
    public void initData() {
        // First load; pull-to-refresh and load-more go through the same getData path.
        getData();
    }

    @Override
    public void initEvent() {
        // The activity itself is the refresh listener, so a pull calls onRefresh, which just
        // repeats getData.
        mBirth_refresh.setOnRefreshListener(this);//下拉刷新
        scrollRv();//上啦加载
    }

    @Override
    public void initView() {
        // dataList is created once and this same instance is handed to the adapter below; later
        // loads change it in place rather than replacing it.
        dataList = new ArrayList<>();
        mBirth_refresh.setColorSchemeResources(R.color.refresh_progress_3,
                R.color.refresh_progress_2, R.color.refresh_progress_1);

        // Kept in a field because the scroll listener asks it for the last visible position and
        // the item count.
        mLinearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        mGift_rv_View.setLayoutManager(mLinearLayoutManager);

        mRvAdapter = new RvAdapter2(this, dataList);
        mGift_rv_View.setAdapter(mRvAdapter);
    }

    /**
     * 获取数据
     */
    public void getData() {

        // The phone number stored under mobileNo in the savelogin preferences identifies the user;
        // a missing value means no request is sent.
        SharedPreferences sp = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
        phoneNum = sp.getString("mobileNo", null);

        // With no phone number there is nothing to query, so the loading dialog and the refresh
        // spinner are closed here; otherwise they would stay up.
        if (phoneNum == null) {
            MyConstant.loadingDismiss(this);
            closeRefresh();
            return;
        }
        map.put("userPhone", phoneNum);
        // The filtered map is turned into a query string and appended after the question mark that
        // already ends BIRTH_URL.
        String createLinkString = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
        String url = BIRTH_URL + createLinkString;

        getNetData(url);
        ELogUtil.elog_error("获取反馈表的网址为：" + createLinkString);

    }

    /**
     * Queues a GET on the shared Volley queue; the listeners run later, so callers return before
     * any data arrives.
     */
    private void getNetData(final String url) {
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(
                new StringForRequest(Request.Method.GET, url,
                        new Response.Listener<String>() {

                            @Override
                            public void onResponse(String response) {
                                ELogUtil.elog_error("数据为：" + response);
                                try {
                                    // The body is read as a JSON array of BirthItemBean; a
                                    // TypeToken is needed because a generic List type cannot be
                                    // given to Gson as a plain class.
                                    Type listType = new TypeToken<List<BirthItemBean>>() {
                                    }.getType();
                                    if (dataList != null && dataList.size() >= 0) {
                                        List<BirthItemBean> parsed = gson.fromJson(response, listType);
                                        // A null result, such as from an empty body, leaves the
                                        // previous rows untouched; otherwise old entries are
                                        // cleared before adding, so a reload never duplicates
                                        // rows.
                                        if (parsed != null) {
                                            dataList.clear();
                                            dataList.addAll(parsed);
                                        }
                                        //更新界面的适配器
                                        mRvAdapter.updateStatus(RvAdapter2.LOAD_PULL_TO);
                                    }
                                } catch (Exception e) {
                                    // Malformed JSON ends up here, with the list and the adapter
                                    // left as they were.
                                    e.printStackTrace();
                                } finally {
                                    // Runs after success and after a parse failure alike, so the
                                    // spinner stops in both cases.
                                    closeRefresh();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or HTTP failure keeps the current list; it only reports the
                        // error and stops the spinner.
                        NetErrorHint.showNetError(MyApplication.sContext, error);
                        closeRefresh();
                        ELogUtil.elog_error("数据出错");
                    }
                }));
    }

    /**
     * 实现下拉刷新的回调
     */
    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * 上拉加载的逻辑
     */
    public void scrollRv() {
        // Load-more checks run only when scrolling stops, using the last visible position the
        // layout manager reports.
        mGift_rv_View.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();//获取当前显示的最后一个条目的下标
                    // With an item count of one, the adapter is set to LOAD_NONE and no request is
                    // sent.
                    if (mLinearLayoutManager.getItemCount() == 1) {//如果没有多的数据了，只有就一个布局的时候
                        if (mRvAdapter != null) {
                            mRvAdapter.updateStatus(RvAdapter2.LOAD_NONE);
                        }
                        return;
                    }
                    /*条件成立即上拉加载更多
                     *1.最后可见条目的坐标 == 整个布局最后一个条目的坐标
                     */
                    if (lastVisibleItem == (mLinearLayoutManager.getItemCount() - 1) && mRvAdapter != null) {
                        // The end has been reached, e.g. with 10 items the last visible position 9
                        // equals 10 − 1. The adapter is set to LOAD_PULL_TO, then LOAD_MORE, and
                        // getData sends the same request, whose response replaces the whole list.
                        mRvAdapter.updateStatus(RvAdapter2.LOAD_PULL_TO);
                        mRvAdapter.updateStatus(RvAdapter2.LOAD_MORE);
                        //重新请求数据
                        getData();
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps lastVisibleItem current while scrolling; the idle check recomputes it
                // anyway.
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }
}
