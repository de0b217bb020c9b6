/*
 * Shows the signed-in user's shopping cart grouped by store, lets the user select goods, and
 * submits the selection for order confirmation. The login id read in initView drives initData,
 * which clears the shared list and calls getCartData. The GET response refills that list in place
 * and moves the loading tip to loading, empty, finish or an error state. Selection flags live on
 * the CartBean objects themselves, so getShopCartId and getConfirmList read the selection straight
 * from the list. submitCart posts the selected ids and opens the confirm screen with the parsed
 * reply, and onRestart reloads the cart each time the screen comes back.
 */
package com.Symevia.newmall.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.GetSign;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newmall.adapter.ShopCartAdapter2;
import com.Symevia.newmall.bean.CartBean;
import com.Symevia.newmall.confirmOrder.NewConfirmListBean;
import com.Symevia.newmall.confirmOrder.NewConfirmOrderActivity;
import com.Symevia.newmall.widget.LoadingTip;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.LoadingDialog;
import com.Symevia.newteam.utils.StringUtils;
import com.Symevia.newteam.utils.XToastUtils;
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

/** 购物车 */
public class MallShopCartActivity2 extends NewBaseAct {
    @BindView(R.id.mall_shop_cart_recycler)
    RecyclerView mall_shop_cart_recycler;
    @BindView(R.id.mall_shop_cart_account)
    TextView mall_shop_cart_account;
    @BindView(R.id.mall_cart_store_cb)
    CheckBox mall_cart_store_cb;
    @BindView(R.id.mall_shop_cart_account_all)
    TextView mall_shop_cart_account_all;
    @BindView(R.id.act_cart_noData_loadTip)
    LoadingTip act_cart_noData_loadTip;//没有数据时的提示
    /**
     * Handed to the adapter in initView and afterwards only cleared and refilled, never
     * reassigned, so the adapter and this activity work on the same items and selection flags.
     */
    private List<CartBean> cartBeanList;//加载过来的数据
    private LinearLayoutManager linearLayoutManager;
    private ShopCartAdapter2 shopCartAdapter;
    /**
     * Mirrors the select-all checkbox; it is flipped on click rather than read from the view, and
     * is resynced by setMainCheck and initData.
     */
    private boolean isCheckAll=false;
    /**
     * Query parameters for the cart list request; the map is reused across calls, so each put
     * overwrites the previous value for the same key.
     */
    private Map<String,String> cartMap;
    /**
     * Same role for the checkout request in submitCart.
     */
    private Map<String,String> baseMap;
    private List<CartBean> cartBeanList2;
    private Gson mGson;
    /**
     * Login id from the savelogin preferences, null when no value is stored; every request sends
     * it as userId.
     */
    private String myId;
    private NewConfirmListBean newConfirmListBean;//提交订单所返回回来的实例
    /**
     * Last value passed to setTotalPrice, stored even when it is empty.
     */
    private String mPrice;//合计价格
    /** 确认购物车跳转到确认订单所携带的含有值的intent*/
    public static final String MALLSHOPCARTACTIVITY2_TOCONFIRM="MallShopCartActivity2_toConfirm";
    /** 确认购物车跳转到确认订单所携带的含有价格的intent*/
    public static final String MALLSHOPCARTACTIVITY2_TOCONFIRM_PRICE="MallShopCartActivity2_toConfirm_price";

    @Override
    protected int setLayout() {
        return R.layout.act_mall_shop_cart;
    }

    @Override
    public void initView() {
        mGson=new Gson();
        cartMap=new HashMap<>();

        cartBeanList=new ArrayList<>();
        baseMap=new HashMap<>();
        linearLayoutManager=new LinearLayoutManager(MyApplication.sContext);
        shopCartAdapter=new ShopCartAdapter2(MallShopCartActivity2.this,cartBeanList);
        mall_shop_cart_recycler.setAdapter(shopCartAdapter);
        mall_shop_cart_recycler.setLayoutManager(linearLayoutManager);
        act_cart_noData_loadTip.setNullPic(R.drawable.icon_gouwuche_mall_xdpi);

        //获取用户登录的id
        myId=getSharedPreferences("savelogin",0).getString("Id",null);

    }

    @Override
    public void initData() {
        //获取购物车数据
        if (StringUtils.isEmpty(myId)){
            // Without a login id no request is sent, so the list and the loading tip stay as they
            // are.
            XToastUtils.showShort("请先登录");
        }else {
            // Emptying the list and notifying first keeps stale rows from showing while the new
            // request runs; the flag and the checkbox are reset together so they stay in sync.
            cartBeanList.clear();
            shopCartAdapter.notifyDataSetChanged();
            isCheckAll=false;
            mall_cart_store_cb.setChecked(isCheckAll);
            getCartData();
        }
    }

    @Override
    public void initEvent() {

    }

    public void getCartData(){
        // The loading state stays until one of the two callbacks below replaces it.
        act_cart_noData_loadTip.setLoadingTips(LoadingTip.LoadStatus.loading);

        cartMap.put("sid", "123");
        cartMap.put("userId", myId);
        // The filtered parameters are joined into a query string and the sign is computed from
        // that same string, so any change to cartMap changes both the query and its signature.
        String mUrl=AlipayCore.createLinkString(AlipayCore.paraFilter(cartMap));
        String cartUrl=AppConfig.USER_RECVIVE_SHOPCARTLISTBYUSERID+mUrl+"&sign=" + GetSign.get(mUrl);

        ELogUtil.elog_error("接口为："+cartUrl);
        HttpByVolley hbBolly=HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq=new StringForRequestNoCache(Request.Method.GET, cartUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type type=new TypeToken<List<CartBean>>(){}.getType();
                    // If Gson returns null, as it does for an empty body, addAll throws
                    // NullPointerException and the catch shows the server-error tip.
                    if (cartBeanList!=null){
                        cartBeanList.clear();
                        cartBeanList.addAll((Collection<CartBean>) mGson.fromJson(response,type));
                        shopCartAdapter.notifyDataSetChanged();
                    }

                    // An empty array ends in the empty tip, which shows the cart picture set in
                    // initView.
                    if (cartBeanList.isEmpty()){
                        act_cart_noData_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                    }else {
                        act_cart_noData_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                    }


                } catch (Exception e) {
                    // Any parse failure, including JSON that is not an array of CartBean, lands
                    // here.
                    act_cart_noData_loadTip.setLoadingTips(LoadingTip.LoadStatus.serverError);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext,error);
                // Connection problems get the network-error tip; every other Volley error gets the
                // server-error tip.
                if (error instanceof NetworkError || error instanceof NoConnectionError){
                    act_cart_noData_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
                }else {
                    act_cart_noData_loadTip.setLoadingTips(LoadingTip.LoadStatus.serverError);
                }
            }
        });
        hbBolly.addToRequestQueue(sq);
    }

    @Override
    @OnClick({R.id.iv_actmallshopcart_goback,R.id.mall_shop_cart_account,R.id.mall_cart_store_cb})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_actmallshopcart_goback://返回
                finish();
                break;
            case R.id.mall_shop_cart_account://支付按钮
                submitCart();
                break;
            case R.id.mall_cart_store_cb://全选按钮
                // The flag is flipped instead of read from the checkbox, so it must stay in step
                // with the view; setMainCheck and initData keep the two aligned.
                isCheckAll=!isCheckAll;
                setAllCheck();
                break;
        }
    }

    /**
     * 商铺的选择和全部商品的选择
     */
    public void setAllCheck(){
        // Writes the flag onto each store and each of its goods, then refreshes the list once; a
        // null or empty list changes nothing.
        if (cartBeanList!=null&&cartBeanList.size()>0){
            for (int i=0;i<cartBeanList.size();i++){
                cartBeanList.get(i).setCheck(isCheckAll);
                for (int j=0;j<cartBeanList.get(i).getShoplist().size();j++){
                    cartBeanList.get(i).getShoplist().get(j).setCheck(isCheckAll);
                }
            }
            shopCartAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置主点击的状态
     */
    public void setMainCheck(boolean isCheck){
        // Updating the flag and the checkbox together makes the next select-all click flip from
        // the state the user sees.
        this.isCheckAll=isCheck;
        mall_cart_store_cb.setChecked(isCheck);
    }

    public String getMyId() {
        return myId;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }

    /**
     * 获取确认的购物车集合
     * @return 确认的购物车
     */
    public List<CartBean> getConfirmList(){
        // Builds a copy of each store that has at least one checked item, holding only its checked
        // goods. For example, store A with a1 checked, a2 unchecked and a3 checked, plus store B
        // with nothing checked, gives one entry: a copy of A whose shop list is [a1, a3].
        List<CartBean> confirmCartList=new ArrayList<>();
        List<CartBean.GoodsBean> goodsBeanList;
        int i,j;
        int index=0;//设置一个索引

        for (i=0;i<cartBeanList.size();i++){
            //获取新的shopList
            goodsBeanList=new ArrayList<>();
            for (j=0;j<cartBeanList.get(i).getShoplist().size();j++){
                if (cartBeanList.get(i).getShoplist().get(j).isCheck()){
                    goodsBeanList.add(cartBeanList.get(i).getShoplist().get(j));
                }
            }

            // The first checked item adds the store once, and the break prevents duplicates. The
            // store is copied by a Gson round trip, so replacing the copy's shop list leaves the
            // cart list untouched.
            for (j=0;j<cartBeanList.get(i).getShoplist().size();j++){
                if (cartBeanList.get(i).getShoplist().get(j).isCheck()){
                    confirmCartList.add(mGson.fromJson(mGson.toJson(cartBeanList.get(i)),CartBean.class));
                    // index equals the number of stores added so far, so it points at the copy
                    // just added.
                    confirmCartList.get(index).setShoplist(goodsBeanList);
                    index++;
                    break;
                }
            }
        }
        return confirmCartList;
    }

    /**
     * 获取购物车的id
     * @return 所有的shopCartIds
     */
    public String getShopCartId(){
        // Ids are joined with commas and the trailing comma is cut off, so ids 7 and 9 give "7,9".
        // When nothing qualifies the result is the empty string, which submitCart treats as no
        // selection.
        StringBuffer stringBuffer=new StringBuffer();
        for (int i=0;i<cartBeanList.size();i++){
            for (int j=0;j<cartBeanList.get(i).getShoplist().size();j++){
                //已选中且isStatus为"1"的商品
                if (cartBeanList.get(i).getShoplist().get(j).isCheck()&&"1".equals(cartBeanList.get(i).getShoplist().get(j).getIsStatus())){
                    stringBuffer.append(cartBeanList.get(i).getShoplist().get(j).getShopCartId());
                    stringBuffer.append(",");
                }
            }
        }
        String str=stringBuffer.toString();
        if (str.endsWith(",")){
            str=str.substring(0,str.length()-1);
        }
        return str;
    }

    /**
     * 提交购物车
     */
    public void submitCart(){
        // An empty id string stops here with a toast, so neither the request nor the dialog
        // starts.
        String ids=getShopCartId();
        if (StringUtils.isEmpty(ids)){
            XToastUtils.showShort("请选择您要购买的商品");
        }else {
            // The dialog is closed either in the finally block or in the error listener, so it
            // goes away on every outcome of the request.
            LoadingDialog.showDialogForLoading(this);
            baseMap.put("sid", "123");
            baseMap.put("shopCartIds", ids);
            baseMap.put("userId", myId);
            String mUrl = AlipayCore.createLinkString(AlipayCore.paraFilter(baseMap));
            String cartUrl=AppConfig.USER_SHOPCARTBALANCE+mUrl+"&sign=" + GetSign.get(mUrl);
            ELogUtil.elog_error("接口为："+cartUrl);

            HttpByVolley hbBolly=HttpByVolley.getInstance(MyApplication.sContext);
            StringForRequestNoCache sq=new StringForRequestNoCache(Request.Method.POST, cartUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    ELogUtil.elog_error("数据为：" + response);
                    try {
                        // The parsed bean is put into the Intent as an extra, so
                        // NewConfirmListBean has to be a type putExtra accepts, such as
                        // Serializable or Parcelable.
                        newConfirmListBean=mGson.fromJson(response,NewConfirmListBean.class);
                        // Only a non-null parse result opens the confirm screen. A parse exception
                        // logs and shows the same failure toast.
                        if (newConfirmListBean!=null){
                            Intent intent_2=new Intent(MallShopCartActivity2.this,NewConfirmOrderActivity.class);
                            intent_2.putExtra(MALLSHOPCARTACTIVITY2_TOCONFIRM,newConfirmListBean);
                            startActivity(intent_2);
                        }else {
                            XToastUtils.showShort("提交失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XToastUtils.showShort("提交失败");
                    }finally {
                        LoadingDialog.cancelDialogForLoading();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LoadingDialog.cancelDialogForLoading();
                    NetErrorHint.showNetError(MyApplication.sContext,error);
                }
            });
            hbBolly.addToRequestQueue(sq);
        }
    }

    /**
     * 设置价格
     * @param price 相关的价格
     */
    public void setTotalPrice(String price){
        // An empty price only shows a toast; it is still stored and displayed, so an empty string
        // shows "￥" alone and null shows "￥null".
        if (StringUtils.isEmpty(price)){
            XToastUtils.showShort("未知错误");
        }
        mPrice=price;
        mall_shop_cart_account_all.setText("￥"+price);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloading on restart refreshes the cart after the user returns from another screen, such
        // as the confirm order screen, and it repeats the login check.
        initData();
    }

}
