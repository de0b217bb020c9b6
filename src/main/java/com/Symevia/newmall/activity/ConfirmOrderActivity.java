/*
 * Drives checkout: it takes the items and total handed over in the launching intent, loads the
 * user's default address into a list shared with the recycler adapter, posts the order as JSON
 * when the order button is tapped, and on a returned order number opens a bottom payment sheet.
 * From that sheet Alipay results come back through a Handler message with what == 1, while WeChat
 * payment first fetches prepay parameters from the server and then sends a PayReq through the
 * registered IWXAPI. The order number in myGoodsNo gates both payment paths and decides whether
 * leaving the screen opens the order list or simply closes it.
 */
package com.Symevia.newmall.activity;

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
import android.view.ViewGroup;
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
import com.Symevia.newmall.adapter.ConfirmOrderAdapter;
import com.Symevia.newmall.bean.AddOrderBean;
import com.Symevia.newmall.bean.CartBean;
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
import com.android.volley.Request;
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

/**
 * 下单页面
 */
public class ConfirmOrderActivity extends NewBaseAct {
    /**
     * These view fields are filled in by ConfirmOrderActivity_ViewBinding and set back to null by
     * its unbind, so they are only usable between those two calls.
     */
    @BindView(R.id.act_comfirm_order_recycler)
    RecyclerView act_comfirm_order_recycler;
    @BindView(R.id.act_comfirm_order_price)
    TextView act_comfirm_order_price;
    @BindView(R.id.iv_actconfirmshopcart_goback)
    ImageView iv_actconfirmshopcart_goback;//返回按钮


    /**
     * Shared by reference with ConfirmOrderAdapter, so it is cleared and refilled in place rather
     * than replaced; the order button treats an empty list as no address, and element 0 supplies
     * the order's addressId.
     */
    private List<NewAddressBean> defaultAddressBeanList;//默认 和我的收货地址     LIST
    private LinearLayoutManager linearLayoutManager;
    /**
     * Extra key under which startAct passes isRequest to the activity it opens.
     */
    public static final String CONFIRMORDERACTIVITY_REQUEST = "CONFIRMORDERACTIVITY_REQUEST";
    public static final int PAY_FOR_RESULT = 100;//支付结果的请求
    /**
     * Set to true in initView and sent as the CONFIRMORDERACTIVITY_REQUEST extra by startAct.
     */
    private boolean isRequest;

    private ConfirmOrderAdapter confirmOrderAdapter;

    /**
     * Cart groups from the intent; doPayParmas flattens each group's shop list into order lines.
     */
    private List<CartBean> cartBeanList;

    /**
     * Reused on every address request; put overwrites sid and userId, so the map does not grow.
     */
    private Map<String, String> orderMap;    //获取默认地址的请求参数
    private Gson mGson = new Gson();
    private String myId;
    private OrderNumberBean orderNumberBean;//下单结果
    /**
     * Kept as the text received from the intent; initView turns an empty value into "0", and the
     * value is passed unchanged to AlipayMethod.
     */
    private String mAccount = null;   //要支付的总额
    /**
     * Set only from a successful order response; a non-empty value enables both payment paths and
     * sends back navigation to OrderQueryActivity.
     */
    private String myGoodsNo = null;//生成的订单编号
    private AddOrderBean addOrderBean;//下单的商品
    private List<AddOrderBean.OrderBean233> orderBean233List;
    /**
     * Holds only sid and consumeId, which put overwrites, so repeated WeChat taps reuse the same
     * map.
     */
    private Map<String, String> map2;//获取微信支付参数的请求参数

    private List<MallWXpay> wxPayList=new ArrayList<>();
    //微信支付的bean
    private MallWXpay mMallWXpay;
    private IWXAPI api;//微信的api


    //下单请求需要的JSON
    private String route;
    /**
     * Created anew by each showPayDialog call; the sheet's cancel button dismisses it.
     */
    private MyDialog dialog;


    @Override
    protected int setLayout() {
        return R.layout.act_confirm_order_layout;
    }

    /**
     * The cart extras are checked first, then the goods-detail extras; if neither is present the
     * method returns before the adapter, price view, Handler and WeChat API are set up.
     */
    @Override
    public void initView() {
        map2 = new HashMap<>();
        isRequest = true;
        Intent intent = getIntent();
        if (intent == null) return;
        //判断是从购物车来的  还是从商品详情来的
        if (intent.getSerializableExtra("MallShopCartActivity2_toConfirm") != null) {
            //说明从购物车来的
            cartBeanList = (List<CartBean>) intent.getSerializableExtra("MallShopCartActivity2_toConfirm");
            mAccount = intent.getStringExtra("MallShopCartActivity2_toConfirm_price");
        } else if (intent.getSerializableExtra("GOODS_DETAILS_LIST") != null) {
            //说明从商品详情来的
            cartBeanList = (List<CartBean>) intent.getSerializableExtra("GOODS_DETAILS_LIST");
            mAccount = intent.getStringExtra("GOODS_DETAILS_LIST_PRICE");
        } else {
            return;
        }

        // Created empty before the adapter so that the adapter, getDefaultAddress and
        // onActivityResult all work on this one instance.
        defaultAddressBeanList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        confirmOrderAdapter = new ConfirmOrderAdapter(ConfirmOrderActivity.this, defaultAddressBeanList, cartBeanList);
        act_comfirm_order_recycler.setAdapter(confirmOrderAdapter);
        act_comfirm_order_recycler.setLayoutManager(linearLayoutManager);
        // An absent or empty price extra becomes "0", so the price view and the payment sheet
        // always have text.
        if (StringUtils.isEmpty(mAccount)) mAccount = "0";
        act_comfirm_order_price.setText(mAccount);

        // Receives Alipay results: only messages with what == 1 are handled, and msg.obj must be
        // the raw result string that PayResult parses.
        mHandle = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On a 9000 status this screen closes and the order list opens in its
                        // place.
                        Intent intent = new Intent(ConfirmOrderActivity.this, OrderQueryActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(MyApplication.sContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(MyApplication.sContext, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }
        };
        //创建api接口
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        //把app注册到微信中
        api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Reads the logged-in user id from the savelogin preferences (null if absent) and creates
     * orderMap before getDefaultAddress uses it.
     */
    @Override
    public void initData() {
        myId = getSharedPreferences("savelogin", Context.MODE_PRIVATE).getString("Id", null);
        orderMap = new HashMap<>();
        //获取用户的默认地址
        getDefaultAddress();
    }

    /**
     * 获取用户的默认地址
     */
    public void getDefaultAddress() {
        // AlipayCore filters and joins the parameters into a query string, GetSign signs that same
        // string, and the result is appended as sign, so the signature covers exactly the
        // parameters sent.
        orderMap.put("sid", "123");
        orderMap.put("userId", myId);
        String orderParames = AlipayCore.createLinkString(AlipayCore.paraFilter(orderMap));
        String url2 = AppConfig.USER_GETDEFAULTADDRESS + orderParames + "&sign=" + GetSign.get(orderParames);
        ELogUtil.elog_error("接口为：" + url2);

        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, url2, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    // The body is parsed as a JSON array of addresses; the list is cleared before
                    // the refill so a repeated request does not duplicate entries, and any parse
                    // error is only printed, leaving the adapter without a refresh.
                    Type type = new TypeToken<List<NewAddressBean>>() {
                    }.getType();
                    if (defaultAddressBeanList != null) {
                        defaultAddressBeanList.clear();
                        defaultAddressBeanList.addAll(mGson.fromJson(response, type));
                        confirmOrderAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed address request only shows the network hint; the list keeps whatever it
                // held.
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        hbBolly.addToRequestQueue(sq);
    }

    /**
     * 设置价格
     *
     * @param price
     */
    public void setPrice(String price) {
        // Changes only the displayed text; mAccount, which the payment sheet and Alipay use, keeps
        // its value.
        act_comfirm_order_price.setText(price);
    }

    /**
     * Bound through ConfirmOrderActivity_ViewBinding for both the back arrow and the order button.
     */
    @OnClick({R.id.act_comfirm_order_btn, R.id.iv_actconfirmshopcart_goback})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_actconfirmshopcart_goback:
                finish();
                break;
            case R.id.act_comfirm_order_btn:
                //去下单生成订单号  进行支付
                //判断地址  没地址  要填地址
                if (defaultAddressBeanList.size() <= 0) {
                    XToastUtils.showShort("地址为空，请编辑地址");
                    return;
                }
                //去下单
                LoadingDialog.showDialogForLoading(ConfirmOrderActivity.this);
                doPayParmas();

                break;
        }
    }


    /**
     * Builds a full-width bottom sheet whose subtotal and total both show mAccount, ties the radio
     * group to pay_method and the confirm button to the chosen payment path; MyDialog receives
     * myGoodsNo, which push2 sets just before calling this.
     */
    private void showPayDialog() {
        View view = View.inflate(ConfirmOrderActivity.this, R.layout.item_shopcarpay, null);
        ImageView iv_shopcarpay_cancel = (ImageView) view.findViewById(R.id.iv_shopcarpay_cancel);
        TextView tv_shopcarpay_xiaoji = (TextView) view.findViewById(R.id.tv_shopcarpay_xiaoji);
        TextView tv_shopcarpay_sendpay = (TextView) view.findViewById(R.id.tv_shopcarpay_sendpay);
        TextView tv_shopcarpay_mulpay = (TextView) view.findViewById(R.id.tv_shopcarpay_mulpay);
        TextView tv_shopcarpay_payall = (TextView) view.findViewById(R.id.tv_shopcarpay_payall);
        Button btn_shopcarpay_surepay = (Button) view.findViewById(R.id.btn_shopcarpay_surepay);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radioGrouppay);
        final RadioButton radioButton_Ali = (RadioButton) view.findViewById(R.id.rb_shopcarpay_zhifubao);
        final RadioButton radioButton_Weixin = (RadioButton) view.findViewById(R.id.rb_shopcarpay_weixin);

        dialog = new MyDialog(ConfirmOrderActivity.this, R.style.dialog_addcar_style, myGoodsNo);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window windowDialog = dialog.getWindow();
        windowDialog.getDecorView().setPadding(0, 0, 0, 0);
        windowDialog.setWindowAnimations(R.style.AnimBottom1);
        WindowManager.LayoutParams lp = windowDialog.getAttributes();
        getResources().getDisplayMetrics();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;

        windowDialog.setAttributes(lp);
        if (!StringUtils.isEmpty(mAccount)) {
            tv_shopcarpay_xiaoji.setText(mAccount);
            tv_shopcarpay_payall.setText(mAccount);
        }
        dialog.show();
        iv_shopcarpay_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }

        });
        // pay_method changes only here; any checked id other than the Alipay button selects
        // WeChat.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == radioButton_Ali.getId()) {
                    pay_method = PAY_AS_ALI;

                } else {
                    pay_method = PAY_AS_WX;
                }
            }
        });
        btn_shopcarpay_surepay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pay_method == PAY_AS_ALI) {
                    Log.d("payflow", "支付宝支付");
                    //支付宝支付

                    payAsAlipay(mHandle);
                } else {
                    //微信支付
                    Log.d("payflow", "微信支付");
                    // Without an order number a WeChat tap does nothing; otherwise the joined sid
                    // and consumeId are appended to USER_TENPAY to form the request URL.
                    if (!StringUtils.isEmpty(myGoodsNo)) {
                        map2.put("sid", "123");
                        map2.put("consumeId", myGoodsNo);
                        String orderParames = AlipayCore.createLinkString(AlipayCore.paraFilter(map2));
                        getWxPayParams(AppConfig.USER_TENPAY+orderParames);
                    }

                }
            }
        });

    }

    /**
     * Starts at 1, equal to PAY_AS_ALI, so Alipay is used until the radio group reports another
     * choice.
     */
    public int pay_method = 1;
    public static final int PAY_AS_ALI = 1;// 阿里支付
    public static final int PAY_AS_WX = 2;// 微信支付


    /**
     * 去下单
     */
    public void doPayParmas() {
        // Flattens every shop entry of every cart group into one OrderBean233 of goods id,
        // quantity as text and spec id; for example groups with 2 and 1 entries give three order
        // lines. The user id, sid and first address id are added, then the bean is serialised to
        // route and push2 sends it.
        addOrderBean = new AddOrderBean();//生成订单的OBJ

        orderBean233List = new ArrayList<>();
        for (int i = 0; i < cartBeanList.size(); i++) {
            for (int j = 0; j < cartBeanList.get(i).getShoplist().size(); j++) {

                orderBean233List.add(new AddOrderBean.OrderBean233(cartBeanList.get(i).getShoplist().get(j).getGoodsId(),
                        String.valueOf(cartBeanList.get(i).getShoplist().get(j).getGoodsNum()), cartBeanList.get(i).getShoplist().get(j).getSpecialId()));
            }

        }
        addOrderBean.setGoodsList(orderBean233List);
        addOrderBean.setUserId(myId);
        addOrderBean.setSid("123");
        // get(0) relies on the click handler having rejected an empty list.
        addOrderBean.setAddressId(defaultAddressBeanList.get(0).getAddressId());


        route = mGson.toJson(addOrderBean);
        push2();
    }

    //去下单
    public void push2() {

        // Posts route as the JSON body to USER_ADDORDER; success needs a parsable body with result
        // "succeed" and a non-empty consumeId, which becomes myGoodsNo and opens the payment
        // sheet, and every branch closes the loading dialog.
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        JsonForRequest sq = new JsonForRequest(Request.Method.POST, AppConfig.USER_ADDORDER,
                route, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // A body Gson cannot parse becomes null so it falls into the failure branch
                    // below.
                    orderNumberBean = mGson.fromJson(response, OrderNumberBean.class);
                } catch (Exception e) {
                    orderNumberBean = null;
                }
                if (orderNumberBean != null && "succeed".equals(orderNumberBean.getResult()) && !StringUtils.isEmpty(orderNumberBean.getConsumeId())) {
                    Log.d("payflow", orderNumberBean.getConsumeId());
                    myGoodsNo = orderNumberBean.getConsumeId();
                    ELogUtil.elog_error(myGoodsNo);
                    LoadingDialog.cancelDialogForLoading();
                    showPayDialog();
                } else {
                    LoadingDialog.cancelDialogForLoading();
                    XToastUtils.showShort("服务器异常,获取订单失败");
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LoadingDialog.cancelDialogForLoading();
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
            }
        });
        hbBolly.addToRequestQueue(sq);
    }


    /**
     * 支付宝支付
     */
    private Handler mHandle;

    /**
     * Needs both an amount and an order number; AlipayMethod is given the Handler, which the click
     * passes as mHandle, so its result reaches the handler set up in initView.
     */
    public void payAsAlipay(Handler handler) {
        if (!StringUtils.isEmpty(mAccount) && !StringUtils.isEmpty(myGoodsNo)) {
            AlipayMethod ali = new AlipayMethod(mAccount, ConfirmOrderActivity.this, handler, myGoodsNo);
            ali.payNew();
        } else {
            XToastUtils.showShort("支付失败");
        }
    }


    /**
     * 获取微信支付的参数
     */
    private void getWxPayParams(String url) {
        // The parameters are already in the URL's query; a parsed body goes to sendPayReq, a null
        // or unparsable one gives a failure toast, and the finally block closes the loading dialog
        // in both cases.
        LoadingDialog.showDialogForLoading(ConfirmOrderActivity.this);
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    mMallWXpay = mGson.fromJson(response, MallWXpay.class);
                    if (mMallWXpay != null) {

                        sendPayReq(mMallWXpay);//调上你的微信支付

                    } else {
                        XToastUtils.showShort("支付失败");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    XToastUtils.showShort("支付失败");
                } finally {
                    LoadingDialog.cancelDialogForLoading();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoadingDialog.cancelDialogForLoading();
                NetErrorHint.showNetError(MyApplication.sContext, error);
                ELogUtil.elog_error("数据出错");
            }
        });
        hbBolly.addToRequestQueue(sq);
    }






    /**
     * 微信支付-发送请求
     *
     * @param info
     */
    private void sendPayReq(MallWXpay info) {

        // Copies the server-supplied fields one to one into PayReq, turning only the timestamp
        // into text, and sends the server's sign unchanged with them.
        PayReq req = new PayReq();
        req.appId = info.getAppid();
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepay_id();
        req.nonceStr = info.getNoncestr();
        req.timeStamp = String.valueOf(info.getTimestamp());
        req.packageValue = info.getPackageX();//--->注意package与wechatpackage是同一个
        req.sign = info.getSign();
        // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
        api.sendReq(req);
    }

    /**
     * Opens the given activity for a result with request code 11, passing isRequest;
     * onActivityResult looks only at the result code.
     */
    public void startAct(Class<? extends NewBaseAct> activity) {
        Intent intent = new Intent(ConfirmOrderActivity.this, activity);
        intent.putExtra(CONFIRMORDERACTIVITY_REQUEST, isRequest);
        startActivityForResult(intent, 11);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 99 is handled: the returned dizhi address replaces the whole list, so
        // it becomes the address used for the order.
        switch (resultCode) {
            case 99:
                if (data != null) {
                    defaultAddressBeanList.clear();
                    defaultAddressBeanList.add((NewAddressBean) data.getSerializableExtra("dizhi"));
                    confirmOrderAdapter.notifyDataSetChanged();

                }
                break;
        }

    }

    /**
     * Once an order number exists, back opens OrderQueryActivity before finishing, so leaving
     * after an order was created lands on the order list; otherwise the screen just closes.
     */
    @Override
    public void onBackPressed() {
        if (StringUtils.isEmpty(myGoodsNo)) {
            finish();
        } else {
            Intent intent = new Intent(ConfirmOrderActivity.this, OrderQueryActivity.class);
            startActivity(intent);
            finish();
        }
    }

}
