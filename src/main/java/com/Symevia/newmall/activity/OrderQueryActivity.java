/*
 * Shows the signed-in user's orders in five tabs, each an order fragment created with the user id
 * read from shared preferences. initView builds the fragments, pager and tabs and registers a
 * receiver only when that id is present; onDestroy unregisters the receiver only in that case. A
 * broadcast with the action ACTION_ORDERQUERYACTIVITY_GETDATA carries an int extra that chooses
 * which fragments reload their orders through getOrderData.
 */
package com.Symevia.newmall.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.newmall.adapter.SearchViewPagerAdapter;
import com.Symevia.newmall.frag.OrderAlllFragment;
import com.Symevia.newmall.frag.OrderEvaluateFragment;
import com.Symevia.newmall.frag.OrderPaymentFragment;
import com.Symevia.newmall.frag.OrderSendFragment;
import com.Symevia.newmall.frag.OrderTakeFragment;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.base.NewBaseFragment;
import com.Symevia.newteam.utils.StringUtils;
import com.Symevia.newteam.utils.XToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/***
 * 订单管理
 */
public class OrderQueryActivity extends NewBaseAct {

    @BindView(R.id.act_order_query_vp)
    ViewPager act_order_query_vp;
    @BindView(R.id.act_order_query_tabLayout)
    TabLayout act_order_query_tabLayout;
    @BindView(R.id.act_order_goods_back)
    ImageView act_order_goods_back;


    //订单fragment
    private OrderAlllFragment orderAlllFragment;//全部
    private OrderPaymentFragment orderPaymentFragment;//待付款
    private OrderSendFragment orderSendFragment;//待发货
    private OrderTakeFragment orderTakeFragment;//待收货
    private OrderEvaluateFragment orderEvaluateFragment;//待评价
    //订单名字
    private List<String> titleList;
    //订单fragment集合
    private List<Fragment> fragList;
    //viewPager适配器
    private SearchViewPagerAdapter searchViewPagerAdapter;
    /**
     * Key of the int extra that MyBroadCast reads; the four int constants below are its values.
     */
    public static final String ACTION_ORDERQUERYACTIVITY_BROAD ="ACTION_ORDERQUERYACTIVITY_BROAD";
    public static final int ACTION_ORDERQUERYACTIVITY_BROAD_DATA = 1;//全部处理
    public static final int ACTION_ORDERQUERYACTIVITY_BROAD_DATA_FUKUAN = 2;//付款刷新
    public static final int ACTION_ORDERQUERYACTIVITY_BROAD_DATA_SHOUHUO = 3;//收货
    public static final int ACTION_ORDERQUERYACTIVITY_BROAD_DATA_PINGJIA = 4;//评价
    /**
     * Intent action the receiver is registered for. A sender needs this action plus the int extra
     * under ACTION_ORDERQUERYACTIVITY_BROAD.
     */
    public static final String ACTION_ORDERQUERYACTIVITY_GETDATA = "Action_OrderQueryActivity_getData";
    /**
     * Set only when initView finds a logged-in id, so onDestroy uses null to mean nothing was
     * registered.
     */
    private MyBroadCast myBroadCast;
    /**
     * User id from the savelogin preferences, passed to every order fragment.
     */
    private String myId;
    @Override
    protected int setLayout() {
        return R.layout.act_orderquery_layout;
    }

    @Override
    public void initView() {
       //获取上一个界面传过来的state，不为空时显示待付款页
        String state = getIntent().getStringExtra("state");
        // A missing or empty Id counts as not logged in: only a toast is shown, and the pager
        // never gets an adapter or fragments.
        myId = getSharedPreferences("savelogin", Context.MODE_PRIVATE).getString("Id", null);
        if (StringUtils.isEmpty(myId)){
            XToastUtils.showShort("请先登录");
        }else{
            myBroadCast = new MyBroadCast();
            IntentFilter ifilter = new IntentFilter();
            ifilter.addAction(ACTION_ORDERQUERYACTIVITY_GETDATA);
            registerReceiver(myBroadCast, ifilter);

            orderAlllFragment = OrderAlllFragment.newInstance(myId);
            orderPaymentFragment = OrderPaymentFragment.newInstance(myId);
            orderSendFragment = OrderSendFragment.newInstance(myId);
            orderTakeFragment = OrderTakeFragment.newInstance(myId);
            orderEvaluateFragment = OrderEvaluateFragment.newInstance(myId);

            // Titles and fragments share one order, so tab i shows fragList entry i; index 1 is
            // the payment tab chosen below.
            titleList = new ArrayList<>(Arrays.asList("全部", "待付款", "待发货", "待收货", "待评价"));
            fragList = new ArrayList<Fragment>(Arrays.asList(new NewBaseFragment[]{orderAlllFragment, orderPaymentFragment, orderSendFragment, orderTakeFragment, orderEvaluateFragment}));

            searchViewPagerAdapter = new SearchViewPagerAdapter(getSupportFragmentManager(), fragList, titleList);
            // With five pages, a limit of 5 keeps every page's fragment created off-screen, so a
            // broadcast can refresh any tab, not just the visible one.
            act_order_query_vp.setOffscreenPageLimit(5);
            act_order_query_vp.setAdapter(searchViewPagerAdapter);
            act_order_query_tabLayout.setupWithViewPager(act_order_query_vp);
            // Any non-empty state opens the payment tab; the value itself is not checked.
            if (!TextUtils.isEmpty(state)) {
                act_order_query_vp.setCurrentItem(1);
            }
        }
    }

    @Override
    public void initData() {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销广播
        if (myBroadCast != null) {
            unregisterReceiver(myBroadCast);
        }

    }
    /**
     * Only the back icon is routed here, and it closes the screen.
     */
    @OnClick({R.id.act_order_goods_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.act_order_goods_back://返回
                finish();
                break;
        }
    }
    /**
     * Declared as an inner class so it can reach the fragment fields of the activity that
     * registered it.
     */
    class MyBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // A missing extra reads as 0, which matches no case, so nothing reloads. Value 1
                // reloads the all tab; 2 reloads all, payment and to-ship; 3 reloads all,
                // to-receive and to-evaluate; 4 reloads all and to-evaluate.
                switch (intent.getIntExtra(ACTION_ORDERQUERYACTIVITY_BROAD, 0)){
                    case ACTION_ORDERQUERYACTIVITY_BROAD_DATA:
                        if (orderAlllFragment!=null){
                            orderAlllFragment.getOrderData();
                        }
                        break;
                    case ACTION_ORDERQUERYACTIVITY_BROAD_DATA_FUKUAN:
                        if (orderAlllFragment!=null||orderPaymentFragment!=null||orderSendFragment!=null){
                            orderAlllFragment.getOrderData();
                            orderPaymentFragment.getOrderData();
                            orderSendFragment.getOrderData();
                        }
                        break;
                    case ACTION_ORDERQUERYACTIVITY_BROAD_DATA_SHOUHUO:
                        if (orderAlllFragment!=null||orderTakeFragment!=null||orderEvaluateFragment!=null){
                            orderAlllFragment.getOrderData();
                            orderTakeFragment.getOrderData();
                            orderEvaluateFragment.getOrderData();
                        }
                        break;
                    case ACTION_ORDERQUERYACTIVITY_BROAD_DATA_PINGJIA:
                        if (orderAlllFragment!=null||orderEvaluateFragment!=null){
                            orderAlllFragment.getOrderData();
                            orderEvaluateFragment.getOrderData();
                        }
                        break;
                }
            }
        }
    }


}
