/*
 * Lets the user confirm a cart or a single-item order, create it on the server and then pay for it
 * by Alipay or WeChat. initView reads the goods list and total price from the launching Intent,
 * and getDefaultAddress fills defaultAddressBeanList, a list the adapter also holds. Pressing
 * confirm builds an AddOrderBean from every goods line and posts it in push2. On success, the
 * returned consumeId is stored in myGoodsNo and the pay dialog opens. The dialog's pay_method
 * choice leads either to payAsAlipay, whose outcome is handled in mHandle, or to getWxPayParams,
 * which passes the server's prepay fields to the WeChat API.
 */
package com.Symevia.activity.newmall.activity;

import android.content.Intent;
import android.content.SharedPreferences;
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
import com.Symevia.activity.newmall.adapter.ConfirmOrderAdapter;
import com.Symevia.activity.newmall.bean.AddOrderBean;
import com.Symevia.activity.newmall.bean.CartBean;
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

/*
 * 确认订单的Activity
 * */

public class ConfirmOrderActivity extends NewBaseAct {


    @BindView(R.id.act_comfirm_order_recycler)
    RecyclerView act_comfirm_order_recycler;

    @BindView(R.id.act_comfirm_order_price)
    TextView act_comfirm_order_price;

    @BindView(R.id.iv_actconfirmshopcart_goback)
    ImageView iv_actconfirmshopcart_goback;

    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * reassigned, and notifyDataSetChanged then shows the new content. Index 0 is the address sent
     * with the order.
     */
    private List<NewAddressBean> defaultAddressBeanList;
    /**
     * Goods grouped by shop, each CartBean holding a shoplist. It is set once from the Intent in
     * initView.
     */
    private List<CartBean> cartBeanList;
    private List<AddOrderBean.OrderBean233> orderBean233List;
    private ConfirmOrderAdapter confirmOrderAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * JSON body of the order, built by doPayParmas and sent by push2.
     */
    private String route;


    public static final String CONFIRMORDERACTIVITY_REQUEST = "CONFIRMORDERACTIVITY_REQUEST";

    /**
     * User id from the savelogin preferences, or null when no "Id" entry was stored.
     */
    private String myId;
    /**
     * Set to true in initView and passed to screens opened by startAct under
     * CONFIRMORDERACTIVITY_REQUEST.
     */
    private boolean isRequest;
    private AddOrderBean addOrderBean;
    private OrderNumberBean orderNumberBean;
    /**
     * Total price text from the Intent, replaced by "0" in initView when empty. It is shown on
     * screen and in the pay dialog, and it is the amount handed to Alipay.
     */
    private String mAccount;
    private Handler mHandle;
    /**
     * consumeId of the order created by push2. It stays empty until the server accepts an order,
     * and both pay paths and onBackPressed check it.
     */
    private String myGoodsNo;
    private Gson mGson = new Gson();
    private IWXAPI api;
    private MallWXpay mMallWXpay;
    private List<MallWXpay> wxPayList = new ArrayList<>();
    /**
     * Query parameters for the WeChat pay request. The same map is reused, and its two keys are
     * overwritten on each press.
     */
    private Map<String, String> map2;

    public static final int PAY_FOR_RESULT = 100;

    /**
     * Query parameters for the default-address request, filled in getDefaultAddress.
     */
    private Map<String, String> orderMap;

    /**
     * Pay dialog; showPayDialog replaces it with a new one each time it runs.
     */
    private MyDialog dialog;

    /**
     * 支付宝支付
     */
    public static final int PAY_AS_ALI = 1;
    /**
     * 微信支付
     */
    public static final int PAY_AS_WX = 2;

    /**
     * 选择的支付方式
     */
    public int pay_method = PAY_AS_ALI;

    /**
     * Order creation starts only when an address is loaded. The loading dialog shown here is
     * closed by push2's listeners. The back arrow only finishes, without the order-list jump that
     * onBackPressed makes.
     */
    @OnClick({R.id.iv_actconfirmshopcart_goback, R.id.act_comfirm_order_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.act_comfirm_order_btn:
                //创建订单
                if (defaultAddressBeanList.size() <= 0) { //地址为空
                    XToastUtils.showShort("地址为空，请编辑地址");
                } else {
                    LoadingDialog.showDialogForLoading(this);
                    doPayParmas();
                }
                break;
            case R.id.iv_actconfirmshopcart_goback:
                finish();
                break;

        }
    }

    /**
     * 创建订单接口地址
     */
    public void doPayParmas() {
        // A fresh bean and list are made on every press, so a repeated confirm does not carry
        // goods over from an earlier attempt.
        addOrderBean = new AddOrderBean();
        orderBean233List = new ArrayList<>();
        // Flattens the cart into one OrderBean233 per goods item across all shops, holding goods
        // id, count as text and special id. For example, two shops with 2 and 1 items give three
        // entries.
        for (int i = 0; i < cartBeanList.size(); i++) { //遍历判断友商
            for (int j = 0; j < cartBeanList.get(i).getShoplist().size(); j++) { //遍历判断商品

                //添加商品信息
                orderBean233List.add(new AddOrderBean.OrderBean233(
                        cartBeanList.get(i).getShoplist().get(j).getGoodsId(),
                        String.valueOf(cartBeanList.get(i).getShoplist().get(j).getGoodsNum()),
                        cartBeanList.get(i).getShoplist().get(j).getSpecialId()));

            }
        }

        //设置订单详情
        addOrderBean.setGoodsList(orderBean233List);
        //设置用户id
        addOrderBean.setUserId(myId);
        //设置sid
        addOrderBean.setSid("123");
        //设置地址id
        addOrderBean.setAddressId(defaultAddressBeanList.get(0).getAddressId());
        // push2 sends route as its body, so it must run only after this assignment.
        route = mGson.toJson(addOrderBean);
        push2();
    }


    /**
     * The loading dialog is dismissed in finally and in the error listener, so both outcomes close
     * it. A parse error or a null result shows 支付失败 and skips payment.
     */
    private void getWxPayParams(String url) {

        // A new loading dialog is needed because push2 closed the previous one before the pay
        // dialog appeared.
        LoadingDialog.showDialogForLoading(this);
        // 生成一个请求
        StringForRequestNoCache stringRequest = new StringForRequestNoCache(Request.Method.POST,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);
                try {
                    mMallWXpay = mGson.fromJson(response, MallWXpay.class);
                    if (mMallWXpay != null) {
                        sendPayReq(mMallWXpay);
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
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoadingDialog.cancelDialogForLoading();
                NetErrorHint.showNetError(MyApplication.sContext, error);
                ELogUtil.elog_error("数据出错");
            }
        });
        // Volley delivers both listeners on the main thread, so they can show toasts and dialogs
        // directly.
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(stringRequest);
    }

    /**
     * 调起微信支付
     *
     * @param weixinpay
     */
    private void sendPayReq(MallWXpay weixinpay) {
        // Copies the server's prepay fields one-to-one into a PayReq; the timestamp becomes text
        // because PayReq holds strings. This method neither waits for nor reads the payment
        // outcome.
        PayReq req = new PayReq();
        req.appId = weixinpay.getAppid(); // 应用ID
        req.partnerId = weixinpay.getPartnerid(); // 商户号
        req.prepayId = weixinpay.getPrepay_id(); // 预支付交易会话ID
        req.nonceStr = weixinpay.getNoncestr(); // 随机字符串
        req.timeStamp = String.valueOf(weixinpay.getTimestamp()); // 时间戳
        req.packageValue = weixinpay.getPackageX(); // 扩展字段
        req.sign = weixinpay.getSign(); // 签名
        // api is created and registered in initView, which must have run before this call.
        api.sendReq(req);
    }

    /**
     * Builds a bottom-sheet dialog each time it is called. It shows mAccount as both subtotal and
     * total, maps the radio choice to pay_method and sends the confirm button to the chosen pay
     * path.
     */
    private void showPayDialog() {
        View inflate = View.inflate(this, R.layout.item_shopcarpay, null);
        ImageView iv_shopcarpay_cancel = (ImageView) inflate.findViewById(R.id.iv_shopcarpay_cancel);
        TextView tv_shopcarpay_xiaoji = (TextView) inflate.findViewById(R.id.tv_shopcarpay_xiaoji);
        TextView tv_shopcarpay_sendpay = (TextView) inflate.findViewById(R.id.tv_shopcarpay_sendpay);
        TextView tv_shopcarpay_mulpay = (TextView) inflate.findViewById(R.id.tv_shopcarpay_mulpay);
        TextView tv_shopcarpay_payall = (TextView) inflate.findViewById(R.id.tv_shopcarpay_payall);
        Button btn_shopcarpay_surepay = (Button) inflate.findViewById(R.id.btn_shopcarpay_surepay);

        RadioGroup radioGroup = (RadioGroup) inflate.findViewById(R.id.radioGrouppay);
        RadioButton rb_shopcarpay_zhifubao = (RadioButton) inflate.findViewById(R.id.rb_shopcarpay_zhifubao);
        RadioButton rb_shopcarpay_weixin = (RadioButton) inflate.findViewById(R.id.rb_shopcarpay_weixin);


        // MyDialog is also given myGoodsNo, the order just created by push2.
        dialog = new MyDialog(this, R.style.dialog_addcar_style, myGoodsNo);

        dialog.setContentView(inflate);

        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Zero decor padding together with MATCH_PARENT width and BOTTOM gravity lets the sheet
        // span the full screen width at the bottom edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.AnimBottom1);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        getResources().getDisplayMetrics();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;

        window.setAttributes(layoutParams);
        //给控件赋值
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

        // Any checked id other than the Alipay button selects WeChat. pay_method is a field, so it
        // keeps its last value across dialogs and starts at PAY_AS_ALI.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rb_shopcarpay_zhifubao.getId()) {
                    pay_method = PAY_AS_ALI;
                } else {
                    pay_method = PAY_AS_WX;
                }
            }
        });

        btn_shopcarpay_surepay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pay_method == PAY_AS_ALI) { //支付宝支付
                    Log.d("ConfirmOrder", "支付宝支付");
                    payAsAlipay(mHandle);
                } else { //微信支付
                    Log.d("ConfirmOrder", "微信支付");
                    // Without an order number there is nothing to pay, so the press is ignored
                    // without a message.
                    if (StringUtils.isEmpty(myGoodsNo)) return;
                    map2.put("sid", "123");
                    map2.put("consumeId", myGoodsNo);
                    // 除去数组中的空值和签名参数
                    Map<String, String> map = AlipayCore.paraFilter(map2);
                    // The joined parameter string is appended directly to AppConfig.USER_TENPAY.
                    // Unlike the address request, no sign value is added here.
                    String str = AlipayCore.createLinkString(map);
                    getWxPayParams(AppConfig.USER_TENPAY + str);
                }
            }
        });
    }

    /**
     * orderMap is created here because getDefaultAddress writes into it immediately.
     */
    @Override
    public void initData() {
        SharedPreferences sp = getSharedPreferences("savelogin", MODE_PRIVATE);
        myId = sp.getString("Id", null);
        orderMap = new HashMap<>();
        getDefaultAddress();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_confirm_order_layout;
    }

    /**
     * Chooses the goods source by which extra is present, and each source has its own price key.
     * The shop-cart key is checked before GOODS_DETAILS_LIST. With neither extra, the method
     * returns before the address list, adapter, handler or WeChat API are created.
     */
    @Override
    public void initView() {
        map2 = new HashMap<>();

        isRequest = true;
        Intent intent = getIntent();
        if (intent == null) return;
        String price_k;
        //判断走那个标识
        if (intent.getSerializableExtra("MallShopCartActivity2_toConfirm") != null) {
            cartBeanList = (List<CartBean>) intent.getSerializableExtra("MallShopCartActivity2_toConfirm");
            price_k = "MallShopCartActivity2_toConfirm_price";
        } else if (intent.getSerializableExtra("GOODS_DETAILS_LIST") != null) {
            cartBeanList = (List<CartBean>) intent.getSerializableExtra("GOODS_DETAILS_LIST");
            price_k = "GOODS_DETAILS_LIST_PRICE";
        } else {
            return;
        }
        mAccount = intent.getStringExtra(price_k);
        //初始化一个空的地址列表
        defaultAddressBeanList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        confirmOrderAdapter = new ConfirmOrderAdapter(this, defaultAddressBeanList, cartBeanList);
        act_comfirm_order_recycler.setAdapter(confirmOrderAdapter);
        act_comfirm_order_recycler.setLayoutManager(linearLayoutManager);


        // An empty price is shown as "0", and "0" also passes the empty check in payAsAlipay.
        if (StringUtils.isEmpty(mAccount)) {
            mAccount = "0";
        }
        act_comfirm_order_price.setText(mAccount);

        // The no-argument Handler binds to the main thread that runs initView, so the result can
        // update the UI. Only message code 1 is handled.
        mHandle = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case 1:
                        // msg.obj must be the raw result string. Status 9000 opens
                        // OrderQueryActivity and closes this screen, 8000 shows a pending message,
                        // and any other code shows 支付失败.
                        PayResult payResult = new PayResult((String) msg.obj); //返回结果信息
                        payResult.getResult();
                        String resultStatus = payResult.getResultStatus(); //返回结果码

                        //判断支付结果码
                        if (TextUtils.equals(resultStatus, "9000")) {
                            //支付成功
                            Intent intent = new Intent(ConfirmOrderActivity.this, OrderQueryActivity.class);

                            startActivity(intent);
                            finish();
                        } else {
                            //判断是支付结果确认中还是支付失败
                            if (TextUtils.equals(resultStatus, "8000")) {
                                //支付结果确认中
                                XToastUtils.showLong("支付结果确认中");
                            } else {
                                XToastUtils.showLong("支付失败");
                            }
                        }

                        break;
                }
            }
        };

        // Both calls use the same app id string. Registration here is what lets sendPayReq use api
        // later.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Only result code 99 is handled. The chosen address arrives as the "dizhi" extra and replaces
     * the whole list, so it becomes index 0, the address used for the order.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 99:
                if (data == null) return;
                defaultAddressBeanList.clear();
                defaultAddressBeanList.add((NewAddressBean) data.getSerializableExtra("dizhi"));
                confirmOrderAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Builds a GET URL from sid and userId and appends a sign that GetSign computes over the same
     * joined string. The decoded response then replaces the address list.
     */
    public void getDefaultAddress() {
        orderMap.put("sid", "123");
        orderMap.put("userId", myId);
        // 除去数组中的空值和签名参数
        Map<String, String> filteredMap = AlipayCore.paraFilter(orderMap);
        String linkString = AlipayCore.createLinkString(filteredMap);
        String myUrl = AppConfig.USER_GETDEFAULTADDRESS + linkString + "&sign=" + GetSign.get(linkString);
        ELogUtil.elog_error("接口为：" + myUrl);
        // 生成一个请求
        StringForRequestNoCache stringRequest = new StringForRequestNoCache(Request.Method.GET, myUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);
                        try {

                            Type type = new TypeToken<List<NewAddressBean>>() {
                            }.getType();
                            // Covers the case where initView returned before creating the list.
                            if (defaultAddressBeanList == null) return;
                            defaultAddressBeanList.clear();
                            //把得到的json数据转成po对象并添加到表格
                            defaultAddressBeanList.addAll((List<NewAddressBean>) mGson.fromJson(response, type));
                            //adapter注册数据发送变化
                            confirmOrderAdapter.notifyDataSetChanged();


                        } catch (Exception e) {
                            e.printStackTrace();
                            XToastUtils.showShort("获取默认地址失败");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // No loading dialog was shown for this request, so there is none to close.
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });

        // 将请求加入全局队列中
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(stringRequest);
    }

    /**
     * 支付宝支付
     */
    public void payAsAlipay(Handler handler) {
        // Both the amount and the order number are needed; if either is missing, payment is
        // refused with a toast.
        if (StringUtils.isEmpty(mAccount) || StringUtils.isEmpty(myGoodsNo)) {
            XToastUtils.showShort("支付失败");
            return;
        }
        AlipayMethod alipayMethod = new AlipayMethod(mAccount, this, handler, myGoodsNo);
        alipayMethod.payNew();
    }


    /**
     * Opens another screen with request code 11 and the isRequest flag. A result sent back with
     * code 99 is read by onActivityResult.
     */
    public void startAct(Class<? extends NewBaseAct> cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(CONFIRMORDERACTIVITY_REQUEST, isRequest);
        startActivityForResult(intent, 11);
    }

    @Override
    public void onBackPressed() {
        // Once an order has been created, back opens the order list before closing. Before that,
        // back only closes the screen.
        if (!StringUtils.isEmpty(myGoodsNo)) {
            startActivity(new Intent(this, OrderQueryActivity.class));
        }
        finish();
    }

    /**
     * description：通过volley将json数据提交到服务器
     */
    public void push2() {

        // Posts route as JSON to USER_ADDORDER. Success needs a parsed bean, result "succeed" and
        // a non-empty consumeId. Any other body, including one that fails to parse, gets the
        // server-error toast. The loading dialog from click is closed on every path.
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new JsonForRequest(
                Request.Method.POST,
                AppConfig.USER_ADDORDER,
                route,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            orderNumberBean = mGson.fromJson(response, OrderNumberBean.class);
                        } catch (Exception e) {
                            orderNumberBean = null;
                        }

                        if (orderNumberBean != null && "succeed".equals(orderNumberBean.getResult()) && !StringUtils.isEmpty(orderNumberBean.getConsumeId())) {
                            Log.d("ConfirmOrder", orderNumberBean.getConsumeId());
                            // Stored before showPayDialog because the dialog and both pay paths
                            // read it.
                            myGoodsNo = orderNumberBean.getConsumeId();
                            ELogUtil.elog_error(myGoodsNo);
                            LoadingDialog.cancelDialogForLoading();
                            showPayDialog();
                        } else {
                            LoadingDialog.cancelDialogForLoading();
                            XToastUtils.showShort("服务器异常,获取订单失败");
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LoadingDialog.cancelDialogForLoading();
                        NetErrorHint.showNetError(MyApplication.sContext, error);
                    }
                }));
    }

    /**
     * Changes only the displayed total. mAccount, which the dialog and Alipay use, keeps its old
     * value.
     */
    public void setPrice(String price) {
        act_comfirm_order_price.setText(price);
    }

}
