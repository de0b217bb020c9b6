/*
 * Shows the logged-in user's shopping cart as a list of cart groups (CartBean), each holding goods
 * with check flags, and sends the checked goods to checkout. initView creates the collections and
 * adapter and reads the user id. initData, which onRestart also calls, clears the list, resets
 * select-all and calls getCartData, which signs the query and loads the cart into cartBeanList
 * with a Volley GET. All selection state lives in the check flags on the CartBean and GoodsBean
 * objects in that list; setAllCheck writes them, and getShopCartId and getConfirmList read them.
 * submitCart posts the selected cart ids and opens the confirm order screen with the server's
 * reply.
 */
package com.Symevia.activity.newmall.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.GetSign;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.adapter.ShopCartAdapter2;
import com.Symevia.activity.newmall.bean.CartBean;
import com.Symevia.activity.newmall.confirmOrder.NewConfirmListBean;
import com.Symevia.activity.newmall.confirmOrder.NewConfirmOrderActivity;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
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
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    LoadingTip act_cart_noData_loadTip;

    private Gson mGson;

    /**
     * Query parameters for the cart fetch; the same map is reused on every call, so each put
     * overwrites the previous sid and userId.
     */
    private Map<String, String> cartMap;
    private List<CartBean> cartBeanList;
    private List<CartBean> cartBeanList2;
    /**
     * Parameters for the checkout POST, reused like cartMap, so shopCartIds always holds the ids
     * from the latest submit.
     */
    private Map<String, String> baseMap;

    private LinearLayoutManager linearLayoutManager;
    private ShopCartAdapter2 shopCartAdapter;

    /**
     * Mirrors the select-all check box; onClick flips it, and setMainCheck and initData write it
     * back to the box so the two stay in step.
     */
    private boolean isCheckAll = false;
    /**
     * User id read in initView from the savelogin preferences; it is null when none is stored, and
     * initData treats that as not logged in.
     */
    private String myId;
    public static final String MALLSHOPCARTACTIVITY2_TOCONFIRM = "MallShopCartActivity2_toConfirm";
    public static final String MALLSHOPCARTACTIVITY2_TOCONFIRM_PRICE = "MallShopCartActivity2_toConfirm_price";
    private NewConfirmListBean newConfirmListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.act_mall_shop_cart;
    }

    public void getCartData(){
        // The loading state stays until one of the callbacks below replaces it with empty, finish,
        // error or serverError.
        act_cart_noData_loadTip.setLoadingTips(LoadingTip.LoadStatus.loading);
        cartMap.put("sid", "123");
        cartMap.put("userId", myId);
        // The query string is built from the filtered map and signed by GetSign, and the signature
        // is appended as a sign parameter after the endpoint prefix.
        String mString = AlipayCore.createLinkString(AlipayCore.paraFilter(cartMap));
        String sign = GetSign.get(mString);
        String finalUrl = AppConfig.USER_RECVIVE_SHOPCARTLISTBYUSERID + mString + "&sign=" +sign;
        ELogUtil.elog_error("接口为：" + finalUrl);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, finalUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    Type shopType = new TypeToken<List<CartBean>>(){}.getType();
                    // The list contents are replaced in place rather than the reference, so the
                    // list object passed to the adapter stays the one shown; a null parse result
                    // makes addAll throw and ends in the serverError branch.
                    if(cartBeanList != null){
                        cartBeanList.clear();
                        cartBeanList.addAll((Collection<? extends CartBean>) mGson.fromJson(response, shopType));
                        shopCartAdapter.notifyDataSetChanged();
                    }
                    if(cartBeanList.isEmpty()){
                        act_cart_noData_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                    } else {
                        act_cart_noData_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                    }
                } catch (Exception e){
                    act_cart_noData_loadTip.setLoadingTips(LoadingTip.LoadStatus.serverError);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
                // Connection-level failures show the network error state; every other Volley
                // error, such as an HTTP error status, shows the server error state.
                if(error instanceof NetworkError || error instanceof NoConnectionError){
                    act_cart_noData_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
                }else{
                    act_cart_noData_loadTip.setLoadingTips(LoadingTip.LoadStatus.serverError);
                }

            }
        }));
    }

    /**
     * Builds the checkout list by keeping only groups with at least one checked good, each trimmed
     * to its checked goods. Example: group A with a1 checked and a2 unchecked, and group B with
     * nothing checked, gives [A] where A's list is [a1]. Unlike getShopCartId, this does not
     * filter on status.
     */
    public List<CartBean> getConfirmList(){//筛选选中的去结算
        List<CartBean> cartBeanList3 = new ArrayList<>();
        int index = 0;
        for(int i = 0; i < cartBeanList.size(); i++){
            List<CartBean.GoodsBean> goodsBeanList = new ArrayList<>();//一个一个来装选中的
            for(int j = 0; j < cartBeanList.get(i).getShoplist().size(); j++){
                if(cartBeanList.get(i).getShoplist().get(j).isCheck()){
                    goodsBeanList.add(cartBeanList.get(i).getShoplist().get(j));
                }
            }
            // This second pass only asks whether the group has any checked good; the break keeps
            // it to one add per group, so index always points at the entry just added.
            for(int j = 0; j < cartBeanList.get(i).getShoplist().size(); j++) {
                if (cartBeanList.get(i).getShoplist().get(j).isCheck()) {//有一个就装进去
                    cartBeanList3.add(cartBeanList.get(i));
                    // setShoplist acts on the same CartBean object held in cartBeanList, so after
                    // this call the cart's own group entry also holds only its checked goods.
                    cartBeanList3.get(index).setShoplist(goodsBeanList);
                    index++;
                    break;
                }
            }
        }
        return cartBeanList3;
    }

    public String getMyId() {
        return myId;
    }

    /**
     * Joins the cart ids of goods that are both checked and have status "1", separated by commas.
     * Example: checked goods with ids 5 and 7 at status "1", plus a checked id 9 at another
     * status, give "5,7".
     */
    public String getShopCartId(){//得到选中商品的id,准备提交购物车
        StringBuffer stringBuffer = new StringBuffer();

        for(int i = 0; i < cartBeanList.size(); i++){
            for(int j = 0; j < cartBeanList.get(i).getShoplist().size(); j++){
                if(cartBeanList.get(i).getShoplist().get(j).isCheck() && "1".equals(cartBeanList.get(i).getShoplist().get(j).getIsStatus())){//加上判断，已下架的不能加入商品id
                    stringBuffer.append(cartBeanList.get(i).getShoplist().get(j).getShopCartId());
                    stringBuffer.append(",");
                }
            }
        }
        String ids = stringBuffer.toString();
        // Every appended id is followed by a comma, so only the last one needs stripping; with
        // nothing checked the result is an empty string.
        if(ids.endsWith(",")){//判断结尾是否带逗号,带逗号要去除
            return ids.substring(0, ids.length()-1);
        }else{
            return ids;
        }
    }

    @Override
    public void initData() {
        // Without a stored user id the cart is neither cleared nor fetched.
        if(StringUtils.isEmpty(myId)){
            XToastUtils.showShort("请先登录");
            return;
        }
        // The shown list is cleared and select-all reset before refetching, so items and a checked
        // box from the previous visit do not show while loading. initView must have run first,
        // since it creates cartBeanList and the adapter.
        cartBeanList.clear();
        shopCartAdapter.notifyDataSetChanged();

        isCheckAll = false;//先把全选也置为false
        mall_cart_store_cb.setChecked(isCheckAll);//再显示出去

        getCartData();

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {
        mGson = new Gson();
        cartMap = new HashMap<>();
        cartBeanList = new ArrayList<>();
        baseMap = new HashMap<>();

        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        shopCartAdapter = new ShopCartAdapter2(this, cartBeanList);
        mall_shop_cart_recycler.setAdapter(shopCartAdapter);
        mall_shop_cart_recycler.setLayoutManager(linearLayoutManager);

        act_cart_noData_loadTip.setNullPic(R.drawable.icon_gouwuche_mall_xdpi);

        myId = getSharedPreferences("savelogin", Context.MODE_PRIVATE).getString("Id", null);
    }

    @Override
    @OnClick({R.id.iv_actmallshopcart_goback, R.id.mall_shop_cart_account,R.id.mall_cart_store_cb})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_actmallshopcart_goback:
                finish();
                break;
            case R.id.mall_shop_cart_account://去结算

                submitCart();

                break;
            case R.id.mall_cart_store_cb:
                // Flips the flag instead of reading the box's own checked state, then pushes the
                // flag to every group and good.
                isCheckAll = !isCheckAll;
                setAllCheck();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the cart whenever the activity is restarted, for example after returning from
        // the confirm order screen.
        initData();
    }

    /**
     * Applies isCheckAll to each group flag and each of its goods; an empty list returns before
     * the adapter is notified.
     */
    public void setAllCheck(){//全选
        if(cartBeanList != null){
            if(cartBeanList.size() <= 0){
                return;
            }
            for(int i = 0; i < cartBeanList.size(); i++){
                cartBeanList.get(i).setCheck(isCheckAll);
                for(int j = 0; j < cartBeanList.get(i).getShoplist().size(); j++){
                    cartBeanList.get(i).getShoplist().get(j).setCheck(isCheckAll);
                }
            }
            shopCartAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Updates the flag and the box together without touching the items, unlike setAllCheck.
     */
    public void setMainCheck(boolean isAll){
        isCheckAll = isAll;
        mall_cart_store_cb.setChecked(isCheckAll);
    }
    public void setMyId(String myId) {
        this.myId = myId;
    }
    private String mPrice;
    /**
     * Stores the price in mPrice and shows it after a currency sign; an empty price raises an
     * error toast but is still stored and shown.
     */
    public void setTotalPrice(String price) {
        if(StringUtils.isEmpty(price)){
            XToastUtils.showShort("未知错误");
        }
        mPrice = price;
        mall_shop_cart_account_all.setText("￥" + price);
    }

    /**
     * Only goods that are checked and have status "1" are submitted (see getShopCartId); if none
     * qualify, a prompt is shown and no request is made.
     */
    public void submitCart(){
        //先确保已选商品id有拼接上，在选择之前已校验了它是否被“下架”
        String ids = getShopCartId();
        if(StringUtils.isEmpty(ids)){
            XToastUtils.showShort("请选择您要购买的商品");
            return;
        }
        // The dialog opened here is closed in the finally block when a response arrives, and in
        // the error listener otherwise, so every completed request dismisses it.
        LoadingDialog.showDialogForLoading(this);
        baseMap.put("sid", "123");
        baseMap.put("shopCartIds", ids);
        baseMap.put("userId", myId);

        String mString = AlipayCore.createLinkString(AlipayCore.paraFilter(baseMap));
        String sign = GetSign.get(mString);
        String finalUrl = AppConfig.USER_SHOPCARTBALANCE + mString + "&sign=" + sign;
        ELogUtil.elog_error("接口为：" + finalUrl);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.POST, finalUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    // On success the parsed bean is passed to NewConfirmOrderActivity under the
                    // MALLSHOPCARTACTIVITY2_TOCONFIRM key; a null or unparseable body shows a
                    // failure toast instead.
                    newConfirmListBean = mGson.fromJson(response, NewConfirmListBean.class);
                    if(newConfirmListBean != null){

                        Intent intent = new Intent(MallShopCartActivity2.this, NewConfirmOrderActivity.class);
                        intent.putExtra(MALLSHOPCARTACTIVITY2_TOCONFIRM, newConfirmListBean);
                        startActivity(intent);

                    }else{
                        XToastUtils.showShort("提交失败");
                    }
                } catch (Exception e){
                    XToastUtils.showShort("提交失败");
                    e.printStackTrace();
                } finally {
                    LoadingDialog.cancelDialogForLoading();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoadingDialog.cancelDialogForLoading();
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        }));
    }
}
