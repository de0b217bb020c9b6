/*
 * Shows a checkout screen for a cart passed in by intent, loads the user's default delivery
 * address, then creates an order and pays for it with Alipay or WeChat Pay. initView unpacks the
 * cart, builds the list, and sets up the Alipay result handler and the WeChat API. initData reads
 * the stored user id and requests the address. On submit, doPayParmas builds the order JSON, push2
 * posts it, and a successful reply stores the consume id in myGoodsNo and opens the payment sheet.
 * The sheet's confirm button calls payAsAlipay or getWxPayParams/sendPayReq according to
 * pay_method, and myGoodsNo also decides where back navigation goes.
 */
package com.Symevia.newmall.confirmOrder;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.alipay.AlipayMethod;
import com.Symevia.alipay.PayResult;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.GetSign;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newmall.activity.OrderQueryActivity;
import com.Symevia.newmall.bean.AddOrderBean;
import com.Symevia.newmall.bean.NewAddressBean;
import com.Symevia.newmall.bean.OrderNumberBean;
import com.Symevia.newmall.bean.pay.MallWXpay;
import com.Symevia.newmall.widget.MyDialog;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.LoadingDialog;
import com.Symevia.newteam.utils.StringUtils;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.JsonForRequest;
import com.Symevia.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.string.AlipayCore;
import com.Symevia.view.ClickOneListener;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewConfirmOrderActivity extends NewBaseAct{

    private static final String TAG = "NewConfirmOrderActivity";
    @BindView(R.id.act_comfirm_order_recycler)
    RecyclerView act_comfirm_order_recycler;
    @BindView(R.id.act_comfirm_order_price)
    TextView act_comfirm_order_price;

    private IWXAPI api;
    public static final String CONFIRMORDERACTIVITY_REQUEST = "CONFIRMORDERACTIVITY_REQUEST";

    public static final int PAY_FOR_RESULT = 0x64;
    /**
     * The adapter shares this list instance, so clearing and refilling it and then calling
     * notifyDataSetChanged refreshes the screen; submit needs it non-empty, and element 0 is the
     * address sent with the order.
     */
    private List<NewAddressBean> defaultAddressBeanList;
    private NewConfirmListBean newConfirmListBean;
    private List<NewConfirmListBean.StoreListBean> storeListBeanList;
    private NewConfirmOrderAdapter confirmOrderAdapter;
    private LinearLayoutManager linearLayoutManager;
    private String myId;
    private Map<String, String> orderMap;
    /**
     * Set to true in initView and passed to the address screen by startAct under
     * CONFIRMORDERACTIVITY_REQUEST.
     */
    private boolean isRequest;
    /**
     * Query parameters for the WeChat pay request; the same map is refilled on each confirm tap.
     */
    private Map<String, String> map2;
    private String addressId;
    private String goodsId;
    private String specialId;
    private String goodsNum;
    private String type;
    private AddOrderBean addOrderBean;
    private String route;
    private List<AddOrderBean.OrderBean233> orderBean233List;
    /**
     * Consume id returned by order creation; it stays empty until push2 succeeds, and both payment
     * paths and onBackPressed check it.
     */
    private String myGoodsNo;
    private OrderNumberBean orderNumberBean;
    /**
     * Receives Alipay results as messages with what == 1 whose obj is the raw result string.
     */
    private Handler mHandle;
    private Gson mGson = new Gson();
    private String userId;
    private MyDialog dialog;
    private MallWXpay mMallWXpay;
    public static final int PAY_AS_ALI = 0x01;
    public static final int PAY_AS_WX = 0x02;
    /**
     * Starts as Alipay and is changed only by the radio group in the payment sheet.
     */
    public int pay_method = PAY_AS_ALI;
    private List<MallWXpay> wxPayList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.act_confirm_order_layout;
    }
    @Override
    public void initView() {
        map2 = new HashMap<>();
        isRequest = true;

        Intent intent = getIntent();
        // Only when the cart extra is present are the list, price, Alipay handler and WeChat API
        // set up.
        if (intent != null && intent.getSerializableExtra("MallShopCartActivity2_toConfirm") != null) {
            newConfirmListBean = (NewConfirmListBean) intent.getSerializableExtra("MallShopCartActivity2_toConfirm");
            storeListBeanList = newConfirmListBean.getStoreList();
            defaultAddressBeanList = new ArrayList<>();
                linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
                confirmOrderAdapter = new NewConfirmOrderAdapter(NewConfirmOrderActivity.this, defaultAddressBeanList, newConfirmListBean);
                act_comfirm_order_recycler.setAdapter(confirmOrderAdapter);
                act_comfirm_order_recycler.setLayoutManager(linearLayoutManager);
             // Appending an empty string turns the numeric total into display text.
             act_comfirm_order_price.setText(newConfirmListBean.getSumPay()+"");
            //支付宝支付回调
            mHandle = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case 1: {
                            PayResult payResult = new PayResult((String) msg.obj);
                            /**
                             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                             */
                            final String result = payResult.getResult();
                            String resultStatus = payResult.getResultStatus();
                            // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                            if (TextUtils.equals(resultStatus, "9000")) {//支付成功
                                Intent intent = new Intent(NewConfirmOrderActivity.this, OrderQueryActivity.class);
                                startActivity(intent);
                                // finish removes the checkout from the back stack, so back from
                                // the order screen does not return to a paid order.
                                finish();
                            } else {
                                // 判断resultStatus 为非"9000"则代表可能支付失败
                                // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                                if (TextUtils.equals(resultStatus, "8000")) {
                                    Toast.makeText(MyApplication.sContext, "支付结果确认中",
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                                    Toast.makeText(MyApplication.sContext, "支付失败",
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            };
            api = WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID");
            // The app id must be registered with WeChat before sendPayReq calls api.sendReq.
            api.registerApp("YOUR_WX_APP_ID"); // 将该app注册到微信
        }
    }

    @Override
    public void initData() {
        // The user id comes from the "savelogin" preferences and is null if it was never stored;
        // the address request and the order body both use it.
        myId = getSharedPreferences("savelogin", Context.MODE_PRIVATE).getString("Id", null);
        // orderMap must exist before getDefaultAddress fills it, so this order of steps matters.
        orderMap = new HashMap<>();

        getDefaultAddress();
    }

    /**
     * Builds a signed GET URL: AlipayCore filters and joins orderMap into a query string, and
     * GetSign's value is appended as sign. The reply is parsed as a JSON array of addresses that
     * replaces the list contents.
     */
    public void getDefaultAddress() {//默认地址
        orderMap.put("sid", "123");
        orderMap.put("userId",myId);
        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(orderMap));
        String cartUrl = AppConfig.USER_GETDEFAULTADDRESS + str + "&sign=" + GetSign.get(str);
        ELogUtil.elog_error("接口为：" + cartUrl);
        HttpByVolley hbBolly  = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, cartUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);

                try {
                    Type type = new TypeToken<List<NewAddressBean>>() {
                    }.getType();
                    if (defaultAddressBeanList != null) {
                        // The list is cleared before parsing, so a reply that fails to parse
                        // leaves it empty and the next submit asks for an address.
                        defaultAddressBeanList.clear();
                        defaultAddressBeanList.addAll(mGson.fromJson(response, type));
                        confirmOrderAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XToastUtils.showShort("获取地址失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure leaves the list unchanged.
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        }
        );
        hbBolly.addToRequestQueue(sq);
    }
    /**
     * Overwrites the total shown by initView with the given text.
     */
    public void setPrice(String addPrice) {
        act_comfirm_order_price.setText(addPrice);
    }

    @OnClick({R.id.iv_actconfirmshopcart_goback, R.id.act_comfirm_order_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_actconfirmshopcart_goback:
                finish();
                break;
            case R.id.act_comfirm_order_btn://提交
                // The loading dialog shown here is dismissed by push2's success, failure or error
                // callbacks.
                if (defaultAddressBeanList.size() > 0) {
                    LoadingDialog.showDialogForLoading(this);//显示等待动画
                    doPayParmas();
                } else {
                    XToastUtils.showShort("地址为空，请编辑地址");
                }
                break;
        }
    }

    /**
     * Opens a full-width sheet at the bottom of the screen with the price breakdown and a choice
     * of payment method, and wires its buttons to the payment calls.
     */
    private void showPayDialog() {
        final View view = View.inflate(this, R.layout.item_shopcarpay, null);
        ImageView iv_shopcarpay_cancel = (ImageView) view.findViewById(R.id.iv_shopcarpay_cancel);
        TextView tv_shopcarpay_xiaoji = (TextView) view.findViewById(R.id.tv_shopcarpay_xiaoji);
        TextView tv_shopcarpay_sendpay = (TextView) view.findViewById(R.id.tv_shopcarpay_sendpay);
        TextView tv_shopcarpay_mulpay = (TextView) view.findViewById(R.id.tv_shopcarpay_mulpay);
        TextView tv_shopcarpay_payall = (TextView) view.findViewById(R.id.tv_shopcarpay_payall);
        Button btn_shopcarpay_surepay = (Button) view.findViewById(R.id.btn_shopcarpay_surepay);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radioGrouppay);
        final RadioButton radioButton_Ali = (RadioButton) view.findViewById(R.id.rb_shopcarpay_zhifubao);
        RadioButton button = (RadioButton) view.findViewById(R.id.rb_shopcarpay_weixin);
        dialog = new MyDialog(this, R.style.dialog_addcar_style, myGoodsNo);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog

        Window windowDialog = dialog.getWindow();
        windowDialog.getDecorView().setPadding(0, 0, 0, 0);
        windowDialog.setWindowAnimations(R.style.AnimBottom1);
        WindowManager.LayoutParams lp = windowDialog.getAttributes();
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸

        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度为屏幕宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应

        lp.gravity = Gravity.BOTTOM;
        windowDialog.setAttributes(lp);
        // With a total of 0 the breakdown is still filled in; a negative total leaves the layout's
        // default texts.
        if (newConfirmListBean.getSumPay() >= 0) {
            tv_shopcarpay_xiaoji.setText("￥" + newConfirmListBean.getSumshopPrice());//小计支付金额
            tv_shopcarpay_sendpay.setText("￥" + newConfirmListBean.getSumfreight());//配送费
            tv_shopcarpay_mulpay.setText("￥" + newConfirmListBean.getRemission());//满减金额
            tv_shopcarpay_payall.setText("￥" + newConfirmListBean.getSumPay());//总金额
        }
        dialog.show();
        iv_shopcarpay_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == radioButton_Ali.getId()) {
                    pay_method = PAY_AS_ALI;
                } else {//微信支付
                    pay_method = PAY_AS_WX;
                }
            }
        });
        // The confirm button sends the payment by pay_method; the WeChat branch does nothing while
        // myGoodsNo is empty.
        btn_shopcarpay_surepay.setOnClickListener(new ClickOneListener() {
            @Override
            protected void onClickOne(View v) {
                if (pay_method == PAY_AS_ALI) {//支付宝
                    Log.d("xandone", "支付宝支付");
                    payAsAlipay(mHandle);
                } else {//微信支付
                    Log.d("xandone", "微信支付");
                    if (!StringUtils.isEmpty(myGoodsNo)) {
                        // Only sid and consumeId go into the query string appended to USER_TENPAY.
                        // Unlike the address request, no sign parameter is added here.
                        map2.put("sid", "123");
                        map2.put("consumeId", myGoodsNo);
                        String param = AlipayCore.createLinkString(AlipayCore.paraFilter(map2));
                        getWxPayParams(AppConfig.USER_TENPAY + param);
                    }
                }
            }

            @Override
            protected void onError(View v) {
                Toast.makeText(getApplicationContext(), "正跳转支付页面....", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Turns every shop item in every store into one goodsList entry of goods id, quantity as a
     * string and spec id. For example, stores with 2 and 1 items give three entries. The JSON with
     * the user id, type "0" and the first address id is kept in route for push2. Nothing is sent
     * when the store list is null or empty.
     */
    public void doPayParmas() {
        if (storeListBeanList != null && storeListBeanList.size() > 0) {
            addOrderBean = new AddOrderBean();
            orderBean233List = new ArrayList<>();
            for (int index = 0; index < storeListBeanList.size(); index++) {
                for (int inner = 0; inner < storeListBeanList.get(index).getShopList().size(); inner++) {
                    orderBean233List.add(new AddOrderBean.OrderBean233(//商品id，商品数量，规格id，
                            storeListBeanList.get(index).getShopList().get(inner).getGoodsId(),
                            String.valueOf(storeListBeanList.get(index).getShopList().get(inner).getGoodsNum()),
                            storeListBeanList.get(index).getShopList().get(inner).getSpecialId()
                    ));
                }
            }
            addOrderBean.setGoodsList(orderBean233List);
            addOrderBean.setUserId(myId);
            addOrderBean.setSid("123");
            addOrderBean.setType("0");
            // get(0) relies on click having checked that the address list is not empty.
            addOrderBean.setAddressId(defaultAddressBeanList.get(0).getAddressId());
            route = mGson.toJson(addOrderBean);//购买商品的json集合
            Log.d("xandone", route);
            push2();
        }
    }

    /**
     * Posts route as the JSON body. Success needs result "succeed" and a non-empty consumeId;
     * anything else, including a reply that fails to parse (orderNumberBean set to null), shows
     * the failure toast.
     */
    public void push2() {//生成订单
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        JsonForRequest sr = new JsonForRequest(Request.Method.POST, AppConfig.USER_ADDORDER, route, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "response: " + response);
                try {
                    orderNumberBean = mGson.fromJson(response, OrderNumberBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    orderNumberBean = null;
                }
                if (orderNumberBean != null && "succeed".equals(orderNumberBean.getResult()) && !StringUtils.isEmpty(orderNumberBean.getConsumeId())) {
                    myGoodsNo = orderNumberBean.getConsumeId();
                    // The loading dialog is dismissed before the payment sheet opens so the two do
                    // not overlap.
                    LoadingDialog.cancelDialogForLoading();
                    showPayDialog();
                } else {
                    if( orderNumberBean != null && orderNumberBean.getResult() != null )
                        Log.d("xandone", orderNumberBean.getResult());
                    LoadingDialog.cancelDialogForLoading();//取消等待框
                    XToastUtils.showShort("服务器异常,获取订单失败");//服务器异常

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i(TAG, "onErrorResponse: " + error);
                LoadingDialog.cancelDialogForLoading();
                NetErrorHint.showNetError(MyApplication.sContext, error);

            }
        }
        );
        hbBolly.addToRequestQueue(sr);
        Log.i(TAG, "push2: " + route);
    }


    /**
     * Passes the cart total as a string and the consume id to AlipayMethod. The outcome comes back
     * through the given handler, which mHandle handles as what == 1.
     */
    public void payAsAlipay(Handler handler) {
        if (StringUtils.isEmpty(myGoodsNo)) {//订单号为空
            XToastUtils.showShort("支付失败");//支付失败
        } else {
            AlipayMethod ali = new AlipayMethod(String.valueOf(newConfirmListBean.getSumPay()), NewConfirmOrderActivity.this, handler, myGoodsNo);
            ali.payNewShop();
        }
    }
    /**
     * POSTs to a URL that already carries its parameters. The loading dialog is dismissed in
     * finally on success or on parse failure, and in the error listener on a network error.
     */
    private void getWxPayParams(String url) {
        LoadingDialog.showDialogForLoading(this);
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(
                Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    mMallWXpay = mGson.fromJson(response, MallWXpay.class);
                    // A null parse result skips the request with no toast.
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
        }
        );
        hbBolly.addToRequestQueue(sq);
    }
    /**
     * Copies the server-signed fields into a PayReq one by one, turning the timestamp into a
     * string, and hands it to the WeChat API. This class does not handle the payment result.
     */
    private void sendPayReq(MallWXpay info) {
        PayReq req = new PayReq();
        req.appId = info.getAppid();
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepay_id();
        req.nonceStr = info.getNoncestr();
        req.timeStamp = String.valueOf(info.getTimestamp());
        req.packageValue = info.getPackageX();
        req.sign = info.getSign();
        api.sendReq(req);
    }

    /**
     * Opens the target screen with request code 0x0b. onActivityResult checks only the result
     * code, so the request code is not matched.
     */
    public void startAct(Class<? extends NewBaseAct> targetAct) {
        Intent intent = new Intent(this, targetAct);
        intent.putExtra(CONFIRMORDERACTIVITY_REQUEST, isRequest);
        startActivityForResult(intent, 0x0b);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 0x63 with data updates the address; other results leave the current
        // address in place.
        switch (resultCode) {//调整地址数据
            case 0x63:
                if (data != null) {
                    defaultAddressBeanList.clear();
                    // Replaces any addresses from the server with the single one chosen, read from
                    // the "dizhi" extra, so it becomes element 0 for the order.
                    defaultAddressBeanList.add((NewAddressBean) data.getSerializableExtra("dizhi"));
                    confirmOrderAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    //点击返回，如果已生成订单，则跳转到订单页面
    @Override
    public void onBackPressed() {
        // Once an order exists, going back opens the order list whether or not it was paid.
        if (StringUtils.isEmpty(myGoodsNo)) {
            finish();
        } else {
            Intent intent = new Intent(this, OrderQueryActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
