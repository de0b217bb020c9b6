/*
 * Confirm-order screen that turns a cart snapshot into a created order and then starts payment.
 * initView takes the NewConfirmListBean extra, wires the list adapter around an initially empty
 * address list, and prepares the Alipay result Handler and the WeChat API; initData then loads the
 * default address into that same list. The confirm button needs an address; doPayParmas flattens
 * every goods line into an AddOrderBean JSON body and push2 posts it. A successful response stores
 * the order number in myGoodsNo and opens the pay dialog, whose button pays by Alipay or WeChat
 * using that number.
 */
package com.Symevia.activity.newmall.confirmOrder;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.alipay.AlipayMethod;
import com.Symevia.activity.alipay.PayResult;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.GetSign;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.activity.OrderQueryActivity;
import com.Symevia.activity.newmall.bean.AddOrderBean;
import com.Symevia.activity.newmall.bean.NewAddressBean;
import com.Symevia.activity.newmall.bean.OrderNumberBean;
import com.Symevia.activity.newmall.bean.pay.MallWXpay;
import com.Symevia.activity.newmall.widget.MyDialog;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.JsonForRequest;
import com.Symevia.activity.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.view.ClickOneListener;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class NewConfirmOrderActivity extends NewBaseAct {

    @BindView(R.id.act_comfirm_order_recycler)
    RecyclerView act_comfirm_order_recycler;
    @BindView(R.id.act_comfirm_order_price)
    TextView act_comfirm_order_price;
    private static final String TAG = "NewConfirmOrderActivity";
    private NewConfirmOrderAdapter confirmOrderAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set to true in initView and passed to screens opened by startAct under
     * CONFIRMORDERACTIVITY_REQUEST.
     */
    private boolean isRequest;
    private Gson mGson = new Gson();
    /**
     * The adapter holds this exact list instance, so every update clears and refills it in place
     * instead of assigning a new list.
     */
    private List<NewAddressBean> defaultAddressBeanList;
    private List<NewConfirmListBean.StoreListBean> storeListBeanList;
    private NewConfirmListBean newConfirmListBean;
    private List<AddOrderBean.OrderBean233> orderBean233List;
    //商品订单号
    private String myGoodsNo;
    //用户id
    private String myId;
    //订单数据json
    private String route;
    private Map<String, String> orderMap;
    //接受地址id
    private String addressId;
    //微信支付需要的实体对象
    private MallWXpay mMallWXpay;
    //订单数据
    private AddOrderBean addOrderBean;
    /**
     * Created in initView and reused for each WeChat attempt; the same two keys are overwritten
     * each time, so earlier values do not pile up.
     */
    private Map<String, String> map2;
    private String userId;
    //商品id  --- 规格ID
    private String goodsId, specialId;
    //规格数量
    private String goodsNum;
    private String type;
    //订单号
    private OrderNumberBean orderNumberBean;
    /**
     * Receives the Alipay outcome: payAsAlipay hands it to AlipayMethod, and the handleMessage
     * defined in initView acts on messages whose what is 1.
     */
    private Handler mHandle;
    public static final String CONFIRMORDERACTIVITY_REQUEST = "CONFIRMORDERACTIVITY_REQUEST";
    private List<MallWXpay> wxPayList = new ArrayList<>();
    public static final int PAY_FOR_RESULT = 100;
    public static final int PAY_AS_ALI = 1; // 支付宝支付
    public static final int PAY_AS_WX = 2;
    /**
     * Starts as Alipay and changes only through the dialog's radio group listener, so confirming
     * without touching the radios pays by Alipay.
     */
    public int pay_method = PAY_AS_ALI;
    private IWXAPI api;
    private MyDialog dialog;

    /**
     * POSTs to a URL that already carries its parameters. If the body parses into a non-null
     * MallWXpay, it is passed to sendPayReq to launch WeChat.
     */
    private void getWxPayParams(String param) {

        LoadingDialog.showDialogForLoading(this);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache
                (Request.Method.POST, param, new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);
                        try {
                            mMallWXpay = mGson.fromJson(response, MallWXpay.class);
                            if (mMallWXpay != null) {
                                sendPayReq(mMallWXpay);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            XToastUtils.showShort("支付失败");
                        } finally {
                            LoadingDialog.cancelDialogForLoading();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LoadingDialog.cancelDialogForLoading();
                        NetErrorHint.showNetError(MyApplication.sContext, error);
                        ELogUtil.elog_error("数据出错");
                    }
                }));
    }

    /**
     * 发起微信支付
     */
    private void sendPayReq(MallWXpay mallWXpay) {
        // Copies the server-supplied fields into a PayReq one to one; only the timestamp goes
        // through String.valueOf because PayReq holds it as text. api must already exist, which
        // initView arranges.
        PayReq req = new PayReq();
        req.appId = mallWXpay.getAppid();
        req.partnerId = mallWXpay.getPartnerid();
        req.prepayId = mallWXpay.getPrepay_id();
        req.nonceStr = mallWXpay.getNoncestr();
        req.timeStamp = String.valueOf(mallWXpay.getTimestamp());
        req.packageValue = mallWXpay.getPackageX();
        req.sign = mallWXpay.getSign();
        api.sendReq(req);
    }

    private void showPayDialog() {
        View view = View.inflate(this, R.layout.item_shopcarpay, null);
        //关闭
        ImageView iv_shopcarpay_cancel;
        //金额布局
        TextView tv_shopcarpay_xiaoji, tv_shopcarpay_sendpay, tv_shopcarpay_mulpay, tv_shopcarpay_payall;
        //支付方式
        RadioButton rb_shopcarpay_zhifubao, rb_shopcarpay_weixin;
        RadioGroup radioGrouppay;
        //确认支付
        Button btn_shopcarpay_surepay;

        iv_shopcarpay_cancel = (ImageView) view.findViewById(R.id.iv_shopcarpay_cancel);
        tv_shopcarpay_xiaoji = (TextView) view.findViewById(R.id.tv_shopcarpay_xiaoji);
        tv_shopcarpay_sendpay = (TextView) view.findViewById(R.id.tv_shopcarpay_sendpay);
        tv_shopcarpay_mulpay = (TextView) view.findViewById(R.id.tv_shopcarpay_mulpay);
        tv_shopcarpay_payall = (TextView) view.findViewById(R.id.tv_shopcarpay_payall);
        btn_shopcarpay_surepay = (Button) view.findViewById(R.id.btn_shopcarpay_surepay);
        radioGrouppay = (RadioGroup) view.findViewById(R.id.radioGrouppay);
        rb_shopcarpay_zhifubao = (RadioButton) view.findViewById(R.id.rb_shopcarpay_zhifubao);
        rb_shopcarpay_weixin = (RadioButton) view.findViewById(R.id.rb_shopcarpay_weixin);

        // Kept in a field so the close button can dismiss it; each call builds a fresh dialog and
        // replaces the reference.
        dialog = new MyDialog(this, R.style.dialog_addcar_style, myGoodsNo);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);


        //window宽高度
        Window mWindow = dialog.getWindow();
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        mWindow.setWindowAnimations(R.style.AnimBottom1);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        getResources().getDisplayMetrics();
        // Full width, content height and bottom gravity make the dialog sit along the bottom edge
        // of the screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(lp);

        // The four amount labels are filled only when sumPay is not negative; otherwise they keep
        // whatever the layout defines.
        if (newConfirmListBean.getSumPay() >= 0) {
            //设置价格显示
            tv_shopcarpay_xiaoji.setText("￥" + newConfirmListBean.getSumshopPrice());
            tv_shopcarpay_sendpay.setText("￥" + newConfirmListBean.getSumfreight());
            tv_shopcarpay_mulpay.setText("￥" + newConfirmListBean.getRemission());
            tv_shopcarpay_payall.setText("￥" + newConfirmListBean.getSumPay());
        }

        dialog.show();

        iv_shopcarpay_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //支付方式选择
        radioGrouppay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //判断支付方式
                if (checkedId == rb_shopcarpay_zhifubao.getId()) {
                    pay_method = PAY_AS_ALI;
                } else {
                    pay_method = PAY_AS_WX;
                }
            }
        });


        //支付
        btn_shopcarpay_surepay.setOnClickListener(new ClickOneListener() {
            @Override
            protected void onClickOne(View view) {
                // The Alipay path makes no network call here; payAsAlipay itself checks myGoodsNo.
                if (pay_method == PAY_AS_ALI) {
                    Log.d("orderdebug", "支付宝支付");
                    payAsAlipay(mHandle);
                } else {
                    Log.d("orderdebug", "微信支付");

                    //单号是否为空
                    if (StringUtils.isEmpty(myGoodsNo)) {
                        return;
                    }
                    map2.put("sid", "123");
                    map2.put("consumeId", myGoodsNo);

                    // paraFilter and createLinkString turn map2 into a query string, which is
                    // appended directly to USER_TENPAY to form the request URL.
                    String encry = AlipayCore.createLinkString(AlipayCore.paraFilter(map2));

                    String weixinUrl = AppConfig.USER_TENPAY + encry;

                    getWxPayParams(weixinUrl);
                }
            }

            @Override
            protected void onError(View view) {
                XToastUtils.showLong("正跳转支付页面....");
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_confirm_order_layout;
    }

    @OnClick({R.id.act_comfirm_order_btn, R.id.iv_actconfirmshopcart_goback})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.act_comfirm_order_btn:

                // An address is required because doPayParmas takes the first entry of this list as
                // the addressId.
                if (defaultAddressBeanList.size() <= 0) {
                    XToastUtils.showShort("地址为空，请编辑地址");
                    return;
                }
                // The loading dialog shown here is closed by push2's response or error callback.
                LoadingDialog.showDialogForLoading(this);
                doPayParmas();
                break;


            case R.id.iv_actconfirmshopcart_goback:
                finish();
                break;
        }
    }


    /**
     * 合成订单参数   固定形式
     */
    public void doPayParmas() {

        // Nothing is posted when the store list is null or empty.
        if (storeListBeanList == null)
            return;
        if (storeListBeanList.size() <= 0) return;


        addOrderBean = new AddOrderBean();
        orderBean233List = new ArrayList<>();
        //遍历
        for (int i = 0; i < storeListBeanList.size(); i++) {
            for (int j = 0; j < storeListBeanList.get(i).getShopList().size(); j++) {
                orderBean233List.add(new AddOrderBean.OrderBean233(storeListBeanList.get(i).getShopList().get(j).getGoodsId(),
                        storeListBeanList.get(i).getShopList().get(j).getGoodsNum() + "",
                        storeListBeanList.get(i).getShopList().get(j).getSpecialId()));
            }
        }
        addOrderBean.setGoodsList(orderBean233List);
        addOrderBean.setUserId(myId);
        addOrderBean.setSid("123");
        addOrderBean.setType("0");
        // Uses the first address in the list, which is either the loaded default or the one
        // returned through onActivityResult.
        addOrderBean.setAddressId(defaultAddressBeanList.get(0).getAddressId());

        // The JSON is kept in route because push2 reads the request body from that field.
        route = mGson.toJson(addOrderBean);

        Log.d("orderdebug", route);

        push2();
    }


    public void getDefaultAddress() {

        orderMap.put("sid", "123");
        orderMap.put("userId", myId);
        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(orderMap));
        // The sign is computed over the same link string that forms the query, then appended as
        // the last parameter.
        String url = AppConfig.USER_GETDEFAULTADDRESS + linkString + "&sign=" + GetSign.get(linkString);
        ELogUtil.elog_error("接口为：" + url);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    //获取默认住址
                    Type types = new TypeToken<List<NewAddressBean>>() {
                    }.getType();
                    // The list is created in initView; if the intent lacked the cart extra, it
                    // stays null and the response is dropped.
                    if (defaultAddressBeanList == null)
                        return;
                    // The list is cleared and refilled rather than replaced so that the adapter,
                    // which holds this list, sees the new address.
                    defaultAddressBeanList.clear();
                    defaultAddressBeanList.addAll((List<NewAddressBean>) mGson.fromJson(response, types));

                    //更新数据
                    confirmOrderAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    XToastUtils.showShort("获取默认地址失败");
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        }));
    }


    @Override
    public void initData() {
        //获取id
        myId = getSharedPreferences("savelogin", Context.MODE_PRIVATE).getString("Id", null);

        //创建一个map获取地址
        orderMap = new HashMap<>();

        // orderMap must exist before this call, because getDefaultAddress writes sid and userId
        // into it.
        getDefaultAddress();
    }

    @Override
    public void initView() {
        map2 = new HashMap<>();
        isRequest = true;
        Intent intent = getIntent();
        if (intent == null)
            return;

        // Everything below, including the Handler and the WeChat API, is set up only when the cart
        // extra is present.
        if (intent.getSerializableExtra("MallShopCartActivity2_toConfirm") != null) {
            //获取数据
            newConfirmListBean = (NewConfirmListBean) intent.getSerializableExtra("MallShopCartActivity2_toConfirm");
            //获取内部数据
            storeListBeanList = newConfirmListBean.getStoreList();
            defaultAddressBeanList = new ArrayList<>();
            linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
            confirmOrderAdapter = new NewConfirmOrderAdapter(this, defaultAddressBeanList, newConfirmListBean);
            act_comfirm_order_recycler.setAdapter(confirmOrderAdapter);
            act_comfirm_order_recycler.setLayoutManager(linearLayoutManager);
            // Shows the raw double, so a total of 10 appears as 10.0.
            act_comfirm_order_price.setText(newConfirmListBean.getSumPay() + "");

            mHandle = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // Only what == 1 is handled. Status 9000 opens the order query screen and
                    // closes this one, 8000 shows a pending toast, and any other status shows a
                    // failure toast.
                    switch (msg.what) {
                        case 1:
                            //支付宝返回此次支付结果
                            PayResult payResult = new PayResult((String) msg.obj);
                            //获取支付结果信息
                            final String result = payResult.getResult();
                            //获取支付宝支付状态码
                            String resultStatus = payResult.getResultStatus();
                            //返回成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                Intent intent = new Intent(NewConfirmOrderActivity.this, OrderQueryActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                //返回结果确认中
                                if (TextUtils.equals(resultStatus, "8000")) {
                                    XToastUtils.showLong("支付结果确认中");
                                } else {
                                    //返回失败
                                    XToastUtils.showLong("支付失败");
                                }
                            }
                            break;
                    }
                }
            };

            api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
            api.registerApp("WX_APP_ID_PLACEHOLDER");
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode rather than requestCode; 99 with data replaces the address list
        // with the single address in the dizhi extra.
        switch (resultCode) {
            case 99:
                if (data == null)
                    return;
                defaultAddressBeanList.clear();
                defaultAddressBeanList.add(((NewAddressBean) data.getSerializableExtra("dizhi")));
                confirmOrderAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Once an order number exists, going back opens the order query screen so the created
        // order can still be reached.
        if (!StringUtils.isEmpty(myGoodsNo)) {
            Intent intent = new Intent(this, OrderQueryActivity.class);
            startActivity(intent);
        }
        finish();
    }

    public void startAct(Class<? extends NewBaseAct> mClassName) {
        Intent intent = new Intent(this, mClassName);
        intent.putExtra(CONFIRMORDERACTIVITY_REQUEST, isRequest);
        // Request code 11; the chosen address comes back through onActivityResult with result code
        // 99.
        startActivityForResult(intent, 11);
    }


    /**
     * 支付宝支付
     *
     * @param handler
     */
    public void payAsAlipay(Handler handler) {

        if (StringUtils.isEmpty(myGoodsNo)) {
            XToastUtils.showShort("支付失败");
            return;
        }
        // The amount is String.valueOf(sumPay), so 12.5 is sent as "12.5" and 10 as "10.0"; the
        // handler receives the result message.
        AlipayMethod method = new AlipayMethod(String.valueOf(newConfirmListBean.getSumPay()), this, handler, myGoodsNo);
        method.payNewShop();

    }


    //将订单数据发给后台
    public void push2() {
        // Sends route as the JSON body to USER_ADDORDER.
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new JsonForRequest(Request.Method.POST, AppConfig.USER_ADDORDER, route,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        ELogUtil.elog_error(TAG + "response: " + response);

                        try {
                            orderNumberBean = mGson.fromJson(response, OrderNumberBean.class);
                        } catch (Exception e) {
                            // Non-JSON text is taken as a failed order, like an empty body.
                            orderNumberBean = null;
                        }

                        // Success needs all three: a parsed bean, a result equal to succeed, and a
                        // non-empty consumeId. Anything else shows the failure toast. The loading
                        // dialog is closed on every branch before the pay dialog or toast appears.
                        if (orderNumberBean != null && "succeed".equals(orderNumberBean.getResult()) && !StringUtils.isEmpty(orderNumberBean.getConsumeId())) {
                            myGoodsNo = orderNumberBean.getConsumeId();
                            LoadingDialog.cancelDialogForLoading();
                            showPayDialog();
                        } else {
                            if (orderNumberBean != null && orderNumberBean.getResult() != null) {
                                Log.d("orderdebug", orderNumberBean.getResult());
                            }
                            LoadingDialog.cancelDialogForLoading();
                            XToastUtils.showShort("服务器异常,获取订单失败");
                        }
                    }
                }, new Response.ErrorListener() {


                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ELogUtil.elog_error(TAG + "onErrorResponse: " + error);
                        LoadingDialog.cancelDialogForLoading();

                        NetErrorHint.showNetError(MyApplication.sContext, error);
                    }

                }));

        // The request runs asynchronously, so this log line is normally written before any
        // response arrives.
        ELogUtil.elog_error(TAG + "push2: " + route);
    }

    public void setPrice(String price) {
        // Replaces the bottom total text with the given string as is.
        act_comfirm_order_price.setText(price);
    }


}
