/*
 * Shows the user's orders in a vertical list, with a LoadingTip reporting loading, empty, finished
 * or error state. newInstance passes the user id through the fragment arguments; initView reads it
 * back and sets up the list and adapter; initData builds the signed order URL once and then calls
 * getOrderData. getOrderData reuses that stored URL, so it can be called again for a reload, but
 * only after initData has run.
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
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderAlllFragment extends NewBaseFragment{

    @BindView(R.id.order_all_frag_recycle)
    RecyclerView order_all_frag_recycle;
    @BindView(R.id.order_all_frag_recycle_loadTip)
    LoadingTip order_all_frag_recycle_loadTip;

    private String myId,orderUrl;
    private LinearLayoutManager linearLayoutManager;
    private List<Orderbean> orderbeanList;
    private OrderRecycleAdapter orderRecycleAdapter;
    private Gson mGson = new Gson();
    private Map<String,String> orderMap;

    /**
     * Arguments are restored when Android re-creates the fragment, so myId travels in the Bundle
     * rather than in a constructor.
     */
    public static OrderAlllFragment newInstance(String myId){
        OrderAlllFragment newFragment = new OrderAlllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("myId",myId);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.frag_order_all_layout;
    }

    @Override
    public void initView(View view) {
        Bundle args = getArguments();
        // With no arguments myId stays null and is still put as userId in initData.
        if (args !=null){
            myId = args.getString("myId");
        }
        orderbeanList = new ArrayList<>();
        orderMap = new HashMap<>();
        orderRecycleAdapter = new OrderRecycleAdapter(this, getActivity(), orderbeanList);
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        order_all_frag_recycle.setAdapter(orderRecycleAdapter);
        order_all_frag_recycle.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {
        // Fixed sid and orderStatus values join the user id; the URL is built here rather than per
        // request, so every later getOrderData call repeats this exact query.
        orderMap.put("sid","123");
        orderMap.put("userId",myId);
        orderMap.put("orderStatus","00");
        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(orderMap));
        orderUrl = AppConfig.USER_SELECTALLORDER+str+"&sign="+GetSign.get(str);
        getOrderData();
    }

    public void getOrderData(){
        // The tip shows loading before each request, and the callbacks replace it with empty,
        // finish, serverError or error.
        order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.loading);
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, orderUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type = new TypeToken<List<Orderbean>>() {
                    }.getType();
                    if (orderbeanList !=null) {
                        orderbeanList.clear();
                        // The list is cleared and refilled in place because the adapter holds this
                        // same instance.
                        orderbeanList.addAll((Collection<? extends Orderbean>) mGson.fromJson(response, type));
                        orderRecycleAdapter.notifyDataSetChanged();
                    }
                    // An empty list after a successful parse shows the empty state; otherwise
                    // finish.
                    if (orderbeanList.isEmpty()){
                        order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                    }else {
                        order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                    }
                }catch (Exception e){
                    // Parse failures report serverError, the same state used for non-network
                    // Volley errors.
                    order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.serverError);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext,error);
                // Connection-level failures get the error state; any other Volley error, such as a
                // server error response, gets serverError.
                if(error instanceof NetworkError || error instanceof NoConnectionError) {
                    order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
                } else {
                    order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.serverError);
                }
            }
        });
        hbBolly.addToRequestQueue(sq);
    }
}
