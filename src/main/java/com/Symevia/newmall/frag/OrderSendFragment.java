/*
 * Lists one user's orders with orderStatus "1" in a RecyclerView, with a LoadingTip reporting
 * progress. newInstance places the user id in the fragment arguments. initView reads the id and
 * creates the order list, the request map and the adapter. initData has to come after initView: it
 * fills the map, builds a signed URL from it and calls getOrderData. getOrderData issues a Volley
 * GET, parses the reply as a JSON array of Orderbean into the list, and moves the LoadingTip to
 * loading, empty, finish, error or serverError.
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
 * 订单待发货
 */

public class OrderSendFragment extends NewBaseFragment {

    /**
     * Both views are assigned by OrderSendFragment_ViewBinding and nulled by its unbind, so they
     * can be used only while that binding exists.
     */
    @BindView(R.id.order_all_frag_recycle)
    RecyclerView order_all_frag_recycle;
    @BindView(R.id.order_all_frag_recycle_loadTip)
    LoadingTip order_all_frag_recycle_loadTip;//加载状态提示

    private Gson mGson = new Gson();
    /**
     * Written by initData and read by getOrderData, so fetching depends on initData having run.
     */
    private String orderUrl;
    private String myId;
    /**
     * Created once in initView and afterwards only refilled in place; the adapter was built with
     * this same list object.
     */
    private List<Orderbean> orderbeanList;//订单列表数据
    private Map<String, String> orderMap;
    private OrderRecycleAdapter orderRecycleAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Arguments survive fragment recreation by Android, which a constructor parameter would not.
     */
    public static OrderSendFragment newInstance(String myId){
        OrderSendFragment fragment = new OrderSendFragment();
        Bundle args = new Bundle();
        args.putString("myId",myId);
        fragment.setArguments(args);
        return  fragment;
    }


    @Override
    protected int setLayout() {
        return R.layout.frag_order_all_layout;
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Absent arguments leave myId null, and null is still stored as userId.
            myId = bundle.getString("myId");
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
        // orderStatus is the only parameter that differs from OrderPaymentFragment ("0") and
        // OrderEvaluateFragment ("3").
        orderMap.put("sid","123");
        orderMap.put("userId",myId);//用户id
        orderMap.put("orderStatus","1");//待发货
        // The same joined string is appended to the URL and given to GetSign, so the query text
        // and the signed text are identical.
        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(orderMap));
        orderUrl =  AppConfig.USER_SELECTALLORDER+str+"&sign="+ GetSign.get(str);
        //网络获取订单数据
        getOrderData();

    }

    //网络获取订单数据
    public void getOrderData() {
        order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.loading);
        final HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, orderUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);
                        try {
                            Type type = new TypeToken<List<Orderbean>>() {
                            }.getType();
                            // The old orders are cleared before the new ones are added, so a reply
                            // replaces the list rather than extending it; the adapter is then
                            // notified.
                            if (orderbeanList != null) {
                                orderbeanList.clear();
                                orderbeanList.addAll(mGson.fromJson(response, type));
                                orderRecycleAdapter.notifyDataSetChanged();
                            }
                            if (orderbeanList.isEmpty()){
                                order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                            }else {
                                order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);

                            }
                        } catch (Exception e) {
                            // Reached when the body does not parse as a List<Orderbean>, or when
                            // Gson yields null and addAll throws.
                            order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.serverError);
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
                // Connection failures show error; any other VolleyError, such as a timeout or an
                // HTTP error status, shows serverError.
                if (error instanceof NetworkError || error instanceof NoConnectionError){
                    order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
                }else {
                    order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.serverError);
                }
            }});
        // The request runs asynchronously, so loading stays visible until one of the two listeners
        // replaces it.
        hbBolly.addToRequestQueue(sq);
    }
}
