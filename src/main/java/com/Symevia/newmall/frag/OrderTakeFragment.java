/*
 * Shows one user's orders, filtered by a fixed order status, in a vertical list. newInstance puts
 * the user id into the fragment arguments, and initView reads it back and wires an adapter to
 * orderbeanList. initData builds a signed query URL and then calls getOrderData. The Volley
 * callbacks refill that same list and move the LoadingTip from loading to empty, finish, error or
 * serverError.
 */
package com.Symevia.newmall.frag;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.GetSign;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newmall.adapter.OrderRecycleAdapter;
import com.Symevia.newmall.bean.Orderbean;
import com.Symevia.newmall.widget.LoadingTip;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.base.NewBaseFragment;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.string.AlipayCore;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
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
 * @描述 订单模块--(待收货)Frag
 */

public class OrderTakeFragment extends NewBaseFragment {

    /**
     * Read from the arguments in initView. It stays null if the fragment was created without them,
     * and is then put into the query as is.
     */
    private String myId;
    /**
     * The adapter holds this same instance, so each response clears and refills it rather than
     * replacing the reference.
     */
    private List<Orderbean> orderbeanList;
    private Map<String ,String> orderMap;
    /**
     * Set in initData and read by getOrderData, so getOrderData must not run before initData has
     * built it.
     */
    private String orderUrl;
    private OrderRecycleAdapter orderRecycleAdapter;
    private Gson mGson = new Gson();
    @BindView(R.id.order_all_frag_recycle)
    RecyclerView order_all_frag_recycle;
    @BindView(R.id.order_all_frag_recycle_loadTip)
    LoadingTip order_all_frag_recycle_loadTip;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Passing the id through arguments rather than a constructor lets the framework restore it
     * when it recreates the fragment.
     */
    public static OrderTakeFragment newInstance(String myId) {
        OrderTakeFragment newFragment = new OrderTakeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("myId", myId);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.frag_order_all_layout;
    }

    @Override
    public void initView(View view) {
        final Bundle args = getArguments();
        if (args != null) {
            myId = args.getString("myId");
        }
        orderbeanList = new ArrayList<>();
        orderMap = new HashMap<>();
        orderRecycleAdapter = new OrderRecycleAdapter(this,getActivity(),orderbeanList);
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        order_all_frag_recycle.setAdapter(orderRecycleAdapter);
        order_all_frag_recycle.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void initData() {
        // All parameters must be in the map before the link string is built, because the signature
        // is computed from that exact string.
        orderMap.put("sid","123");
        orderMap.put("userId",myId);
        orderMap.put("orderStatus","2");
        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(orderMap));
        // The same linkString is both the query and the input to GetSign, giving base address +
        // query + "&sign=" + signature.
        orderUrl = AppConfig.USER_SELECTALLORDER+linkString+"&sign="+ GetSign.get(linkString);
        getOrderData();
    }

    /**
     * 获取订单列表数据
     *
     */
    public void getOrderData() {
        // Shown before the request is queued; every callback path below replaces it with a final
        // state.
        order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.loading);
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, orderUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<Orderbean>>() {
                    }.getType();
                    if (orderbeanList != null) {
                        orderbeanList.clear();
                        // If Gson throws or returns null, addAll throws and the catch shows
                        // serverError, with the list already cleared.
                        orderbeanList.addAll(mGson.<List<Orderbean>>fromJson(response, type));
                        orderRecycleAdapter.notifyDataSetChanged();
                    }
                    // An empty JSON array shows the empty state; one or more items show finish.
                    if (orderbeanList.isEmpty()){
                        order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                    }else{
                        order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                    }
                } catch (Exception e) {
                    order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.serverError);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
                // These two connection failures show error; any other VolleyError shows
                // serverError.
                if (error instanceof NetworkError || error instanceof NoConnectionError) {
                    order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
                } else {
                    order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.serverError);
                }
            }
        });
        hbBolly.addToRequestQueue(sq);
    }
}
