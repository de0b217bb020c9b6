package com.Symevia.activity.newmall.frag;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.GetSign;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.adapter.OrderRecycleAdapter;
import com.Symevia.activity.newmall.bean.Orderbean;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.NewBaseFragment;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.activity.string.AlipayCore;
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
 * Lists the user's orders with orderStatus "00". The evaluate and payment tabs share this layout
 * and logic and differ only in that value.
 */
public class OrderAlllFragment extends NewBaseFragment {

    @BindView(R.id.order_all_frag_recycle)
    RecyclerView order_all_frag_recycle;
    @BindView(R.id.order_all_frag_recycle_loadTip)
    LoadingTip order_all_frag_recycle_loadTip;

    private OrderRecycleAdapter orderRecycleAdapter;
    private LinearLayoutManager linearLayoutManager;
    private List<Orderbean> orderbeanList;
    private String orderUrl,myId;
    private Gson mGson = new Gson();
    private Map<String,String> orderMap;


    /**
     * Stores myId in the arguments so it survives the system recreating the fragment. initView
     * reads it back.
     */
    public static OrderAlllFragment newInstance(String myId) {
        OrderAlllFragment fragment = new OrderAlllFragment();
        Bundle args = new Bundle();
        args.putString("myId", myId); //传过来的myId
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_order_all_layout;
    }

    /**
     * Shows the loading state, then fetches the order list. Each callback ends by moving the
     * LoadingTip to a final state.
     */
    public void getOrderData(){
        order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.loading);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, orderUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);
                        try {
                            Type type = new TypeToken<List<Orderbean>>() {
                            }.getType();
                            // The list is cleared and refilled in place, which keeps the reference
                            // handed to the adapter in initView. The adapter is then told to
                            // redraw.
                            if (orderbeanList != null) {
                                orderbeanList.clear();
                                orderbeanList.addAll(mGson.fromJson(response,type));
                                orderRecycleAdapter.notifyDataSetChanged();

                            }

                            // An empty JSON array gives the empty state, not an error.
                            if (orderbeanList.isEmpty()){
                                order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                            }else{
                                order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                            }

                        } catch (Exception e) {
                            // Any parse failure lands here and shows serverError, including a body
                            // that is not a JSON array of orders.
                            order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.serverError);
                            e.printStackTrace();
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetErrorHint.showNetError(MyApplication.sContext, error);
                        // Connectivity failures show the error state. Every other Volley error,
                        // such as an HTTP error status, shows serverError.
                        if(error instanceof NetworkError || error instanceof NoConnectionError){
                            order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
                        }else{
                            order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.serverError);
                        }
                    }
                }
        ));
    }

    /**
     * Uses orderMap and myId, which initView sets up, so initView has to have run first.
     */
    @Override
    public void initData() {
        orderMap.put("sid", "123");
        orderMap.put("userId", myId);
        orderMap.put("orderStatus", "00");
        // The query text comes only from orderMap, so the keys put above are every request
        // parameter except sign.
        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(orderMap));
        orderUrl = AppConfig.USER_SELECTALLORDER + linkString + "&sign=" + GetSign.get(linkString);
        getOrderData();
    }

    /**
     * Creates the list, map and adapter that initData and the response handler rely on. myId stays
     * null when no arguments were set.
     */
    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            myId = getArguments().getString("myId");
        }
        // Created once here. onResponse only clears and refills this same instance.
        orderbeanList = new ArrayList<>();
        orderMap = new HashMap<>();
        orderRecycleAdapter = new OrderRecycleAdapter(this,getActivity(), orderbeanList);
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        order_all_frag_recycle.setAdapter(orderRecycleAdapter);
        order_all_frag_recycle.setLayoutManager(linearLayoutManager);
    }

}
