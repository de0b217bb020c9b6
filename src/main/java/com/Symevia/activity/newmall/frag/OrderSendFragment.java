/*
 * Shows a user's orders with orderStatus "1" in a RecyclerView, loaded by a signed GET request.
 * initView must run first: it reads the user id from the arguments and creates the list, parameter
 * map and adapter. initData then fills the map, builds orderUrl and calls getOrderData. Each
 * response replaces the contents of the one list shared with the adapter. A LoadingTip shows
 * loading, empty, finish, error or serverError depending on the outcome.
 */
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

public class OrderSendFragment extends NewBaseFragment {

    @BindView(R.id.order_all_frag_recycle)
    RecyclerView order_all_frag_recycle;
    @BindView(R.id.order_all_frag_recycle_loadTip)
    LoadingTip order_all_frag_recycle_loadTip;
    private Gson mGson = new Gson();
    private String myId;
    /**
     * initView hands this same instance to the adapter, so responses must clear and refill it
     * rather than assign a new list, or the adapter would keep showing the old rows.
     */
    private List<Orderbean> orderbeanList;
    /**
     * initData sets this and getOrderData reads it, so the URL must be built before any fetch.
     */
    private String orderUrl;
    private OrderRecycleAdapter orderRecycleAdapter;
    private LinearLayoutManager linearLayoutManager;
    private Map<String, String> orderMap;

    /**
     * Keeps myId in the argument Bundle rather than a field so it survives the fragment being
     * recreated; initView reads it back under the same "myId" key.
     */
    public static OrderSendFragment newInstance(String myId) {
        OrderSendFragment fragment = new OrderSendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("myId", myId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_order_all_layout;
    }

    /**
     * Sets the tip to loading first, then queues one uncached GET on orderUrl; one of the two
     * listeners below sets the final tip state once Volley answers.
     */
    public void getOrderData() {
        order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.loading);
        final StringForRequestNoCache stringForRequestNoCache = new StringForRequestNoCache(Request.Method.GET, orderUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("数据为：" + s);
                try {
                    // The anonymous TypeToken subclass keeps the List<Orderbean> element type, so
                    // Gson builds Orderbean objects instead of untyped maps.
                    Type type = new TypeToken<List<Orderbean>>() {
                    }.getType();
                    if (orderbeanList != null) {
                        orderbeanList.clear();
                        // If the body is not a JSON array of orders, parsing throws and the catch
                        // below shows serverError.
                        orderbeanList.addAll(mGson.fromJson(s, type));
                        orderRecycleAdapter.notifyDataSetChanged();
                    }
                    // For example, a body of "[]" leaves the list empty and shows the empty tip,
                    // while one or more orders show finish.
                    if (orderbeanList.isEmpty()) {
                        order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                    } else {
                        order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                    }
                } catch (Exception exception) {
                    order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.serverError);
                    exception.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                // Connection-level failures get the error state; any other Volley error, such as a
                // timeout or an error status from the server, gets serverError.
                if (volleyError instanceof NetworkError || volleyError instanceof NoConnectionError) {
                    order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
                } else {
                    order_all_frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.serverError);
                }
            }
        });
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(stringForRequestNoCache);
    }


    @Override
    public void initData() {
        orderMap.put("sid", "123");
        orderMap.put("userId", myId);
        // This is the only parameter that differs from OrderTakeFragment, which sends "2".
        orderMap.put("orderStatus", "1");
        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(orderMap));
        orderUrl = AppConfig.USER_SELECTALLORDER + linkString + "&sign=" + GetSign.get(linkString);
        getOrderData();
    }

    @Override
    public void initView(View view) {
        // Without arguments myId stays null and goes into the map as the userId value.
        if (getArguments() != null) {
            myId = getArguments().getString("myId");
        }
        // These must exist before the adapter is built and before initData runs, since both use
        // them.
        orderbeanList = new ArrayList<>();
        orderMap = new HashMap<>();
        orderRecycleAdapter = new OrderRecycleAdapter(OrderSendFragment.this, getActivity(), orderbeanList);
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        order_all_frag_recycle.setAdapter(orderRecycleAdapter);
        order_all_frag_recycle.setLayoutManager(linearLayoutManager);
    }

}
