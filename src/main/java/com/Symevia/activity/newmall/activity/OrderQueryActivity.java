/*
 * Shows a logged-in user's orders in five tabs: all, awaiting payment, awaiting shipment, awaiting
 * receipt and awaiting review. Each tab is a fragment built with the user id read from the
 * "savelogin" preferences. initView builds the fragments and pager, registers a broadcast
 * receiver, and picks the starting tab from the "state" extra. Other code can send a broadcast
 * whose int extra selects which fragments reload their order data. onDestroy unregisters the
 * receiver only if initView got far enough to create it.
 */
package com.Symevia.activity.newmall.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.adapter.SearchViewPagerAdapter;
import com.Symevia.activity.newmall.frag.OrderAlllFragment;
import com.Symevia.activity.newmall.frag.OrderEvaluateFragment;
import com.Symevia.activity.newmall.frag.OrderPaymentFragment;
import com.Symevia.activity.newmall.frag.OrderSendFragment;
import com.Symevia.activity.newmall.frag.OrderTakeFragment;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderQueryActivity extends NewBaseAct {
    /**
     * Key of the int extra in the refresh broadcast. The constants below are its values, and a
     * missing extra reads as 0, which matches no case.
     */
    public static final String ACTION_ORDERQUERYACTIVITY_BROAD="ACTION_ORDERQUERYACTIVITY_BROAD";
public static final int ACTION_ORDERQUERYACTIVITY_BROAD_DATA=1;
    public static final int ACTION_ORDERQUERYACTIVITY_BROAD_DATA_FUKUAN=2;
    public static final int ACTION_ORDERQUERYACTIVITY_BROAD_DATA_SHOUHUO=3;
    public static final int ACTION_ORDERQUERYACTIVITY_BROAD_DATA_PINGJIA=4;
    /**
     * The only action the receiver is registered for.
     */
    public static final String ACTION_ORDERQUERYACTIVITY_GETDATA="Action_OrderQueryActivity_getData";

    @BindView(R.id.act_order_query_vp)
    ViewPager act_order_query_vp;

    @BindView(R.id.act_order_query_tabLayout)
    TabLayout act_order_query_tabLayout;

    @BindView(R.id.act_order_goods_back)
    ImageView act_order_goods_back;
    /**
     * titleList and fragList are index-aligned: tab i shows titleList[i] over the page
     * fragList[i].
     */
    private List<String> titleList;
    private List<Fragment> fragList;
    private SearchViewPagerAdapter searchViewPagerAdapter;

    private OrderAlllFragment orderAlllFragment;
    private OrderPaymentFragment orderPaymentFragment;
    private OrderSendFragment orderSendFragment;
    private OrderTakeFragment orderTakeFragment;
    private OrderEvaluateFragment orderEvaluateFragment;
    private MyBroadCast myBroadCast;
    private  String myId;

    @Override
    protected int getLayoutId() {
        return R.layout.act_orderquery_layout;
    }

    @Override
    public void initView() {
        // The extra is read before the login check, but it is used only when a user id exists.
        String state = getIntent().getStringExtra("state");
        SharedPreferences sp = getSharedPreferences("savelogin", MODE_PRIVATE);
        myId = sp.getString("Id", null);
        // With no saved id, the method returns after the toast. The pager then has no adapter and
        // myBroadCast stays null, which onDestroy checks for.
        if (StringUtils.isEmpty(myId)) {
            XToastUtils.showShort("请先登录");
            return;
        }

        // The receiver is registered before the fragments are assigned, but broadcasts are
        // delivered on the main thread, so onReceive runs only after initView returns.
        myBroadCast=new MyBroadCast();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction(ACTION_ORDERQUERYACTIVITY_GETDATA);
        registerReceiver(myBroadCast,intentFilter);
        orderAlllFragment = OrderAlllFragment.newInstance(myId);
        orderPaymentFragment = OrderPaymentFragment.newInstance(myId);
        orderSendFragment = OrderSendFragment.newInstance(myId);
        orderTakeFragment = OrderTakeFragment.newInstance(myId);
        orderEvaluateFragment = OrderEvaluateFragment.newInstance(myId);
        titleList = new ArrayList<>(
                Arrays.asList(
                        "全部", "待付款", "待发货", "待收货","待评价"));
        fragList = new ArrayList<>(
                Arrays.asList(
                        orderAlllFragment,
                        orderPaymentFragment,
                        orderSendFragment,
                        orderTakeFragment,
                        orderEvaluateFragment));
        searchViewPagerAdapter = new SearchViewPagerAdapter(getSupportFragmentManager(), fragList, titleList);
        // There are five pages, so a limit of 5 keeps every page alive while swiping. A refresh
        // broadcast therefore reaches fragments that still exist.
        act_order_query_vp.setOffscreenPageLimit(5);
        act_order_query_vp.setAdapter(searchViewPagerAdapter);
        act_order_query_tabLayout.setupWithViewPager(act_order_query_vp);

        ELogUtil.elog_error("state的值 ： "+state);
        // isEmpty is checked first, so equals is never called on null. For example, no extra or
        // "three" opens index 1 (awaiting payment), while any other value stays on index 0 (all
        // orders).
        if (TextUtils.isEmpty(state)||state.equals("three")){
            ELogUtil.elog_error("state的值 ： "+"走了1");
            act_order_query_vp.setCurrentItem(1);
        }

    }

    @OnClick({
            R.id.act_order_goods_back
    })
    public void click(View view) {
        // Only the back button is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.act_order_goods_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the receiver is only registered when a user is logged in
        if (myBroadCast != null) {
            unregisterReceiver(myBroadCast);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * An inner, non-static class, so it can reach the activity's fragment fields.
     */
    class MyBroadCast extends BroadcastReceiver
    {



        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent==null){
                return;
            }
            // Example: value 1 reloads only the all tab. Value 2 reloads all, payment and
            // shipment; 3 reloads all, receipt and review; 4 reloads all and review.
            int setneirong = intent.getIntExtra(ACTION_ORDERQUERYACTIVITY_BROAD, 0);
            switch (setneirong){
                case ACTION_ORDERQUERYACTIVITY_BROAD_DATA:
                    if (orderAlllFragment!=null) {
                        orderAlllFragment.getOrderData();
                    }
                    break;
                case ACTION_ORDERQUERYACTIVITY_BROAD_DATA_FUKUAN:
                    if (orderAlllFragment!=null|| orderPaymentFragment!=null||orderSendFragment!=null) {
                        orderAlllFragment.getOrderData();
                        orderPaymentFragment.getOrderData();
                        orderSendFragment.getOrderData();
                    }
                    break;
                case ACTION_ORDERQUERYACTIVITY_BROAD_DATA_SHOUHUO:
                    if (orderAlllFragment!=null|| orderTakeFragment!=null||orderEvaluateFragment!=null) {
                        orderAlllFragment.getOrderData();
                        orderTakeFragment.getOrderData();
                        orderEvaluateFragment.getOrderData();
                    }
                    break;
                case ACTION_ORDERQUERYACTIVITY_BROAD_DATA_PINGJIA:
                    if (orderAlllFragment!=null||orderEvaluateFragment!=null) {
                        orderAlllFragment.getOrderData();
                        orderEvaluateFragment.getOrderData();

                    }
                    break;
            }

        }

    }
}
