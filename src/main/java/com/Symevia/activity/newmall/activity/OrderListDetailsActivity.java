/*
 * Shows one mall order and runs the one action its state allows. initData reads the order id, a
 * state code and a consume id from the launching intent, maps the code to a STATUS_ constant, sets
 * the labels through setLayoutStatus and then calls getOrderDetils. That response refills the list
 * shared with the adapter and caches the formatted amounts and the order number. The action button
 * goes through doJob: it pays through a bottom dialog (Alipay via mHandle, or WeChat via a server
 * request), reminds shipping, confirms receipt, or opens evaluation. initView must run before
 * initData, because it creates the maps, Gson, the list, the adapter and the Handler that later
 * calls use.
 */
package com.Symevia.activity.newmall.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.alipay.AlipayMethod;
import com.Symevia.activity.alipay.PayResult;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.GetSign;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.adapter.OrderListDetailsAdapter;
import com.Symevia.activity.newmall.bean.EvaluateIntentBean;
import com.Symevia.activity.newmall.bean.OrderListDetailBean;
import com.Symevia.activity.newteam.bean.base.ResultBean;
import com.Symevia.activity.newmall.bean.pay.MallWXpay;
import com.Symevia.activity.newmall.widget.CustomDialog;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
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
import java.util.Locale;
import java.util.Map;

/**
 * ButterKnife binds the annotated views below, and onClick handles the four clickable ids. Index 0
 * of the loaded list is treated as "the order" by every action.
 */
public class OrderListDetailsActivity extends NewBaseAct{
    @BindView(R.id.tv_orderlistcancel)
    TextView tv_orderlistcancel;
    @BindView(R.id.tv_orderlistpay)
    TextView tv_orderlistpay;
    @BindView(R.id.tv_orderlist_name)
    TextView tv_orderlist_name;
    @BindView(R.id.rcl_orderlistdetails)
    RecyclerView rcl_orderlistdetails;
    @BindView(R.id.iv_orderlistservice)
    ImageView iv_orderlistservice;
    @BindView(R.id.Rel_guawazi)
    RelativeLayout Rel_guawazi;

    private OrderListDetailsAdapter orderListDetailsAdapter;
    /**
     * Created once in initView and handed to the adapter. getOrderDetils clears and refills it in
     * place, so the adapter always sees the current data. Actions that read index 0 check isEmpty
     * first, because the list stays empty until the details load.
     */
    private List<OrderListDetailBean> orderListDetailBeanList;
    private List<OrderListDetailBean.ShopresultBean> shopresultBeanList;
    private LinearLayoutManager linearLayoutManager;
    private String orderId;
    /**
     * Set in initData from the "order" extra. It stays 0 when the code is not "0" to "3", and then
     * setLayoutStatus and doJob match no case and do nothing.
     */
    private int counrent_status;
    /**
     * Request parameter maps, reused across calls. basemap is cleared before each use, while the
     * others just overwrite the same keys.
     */
    private Map<String, String> basemap;
    private String order;
    private Map<String, String> OrderDetailMap;
    private Map<String, String> map2;
    /**
     * Holds the pay dialog most recently shown; the dialog's close icon dismisses it through this
     * field.
     */
    private Dialog dialog;
    /**
     * Starts as the "consumeId" extra and is then overwritten by the loaded order's orderId.
     * Payment by either method needs it to be non-empty.
     */
    private String myGoodsNo;
    private Gson mGson;
    public final static int STATUS_FUQIAN = 1;
    public final static int STATUS_FAHUO = 2;
    public final static int STATUS_SHOUHUO = 3;
    public final static int STATUS_PINGJIA = 4;
    /**
     * These amount strings have two decimals and are filled only after the details load; for
     * example, payPrice 12.5 becomes "12.50". showPayDialog displays them, and payAsAlipay sends
     * mAccount as the amount.
     */
    private String mAccount;//实付款
    private String mulprice;
    private String freight;
    private String payprice;
    private Map<String, String> receivingMap;
    private ResultBean resultBean;
    /**
     * WeChat API created and registered in initView; sendPayReq uses it.
     */
    private IWXAPI api;
    private MallWXpay mMallWXpay;


    /**
     * 接收支付宝支付结果
     */
    private Handler mHandle;



    /**
     * Values that pay_method can hold; the radio group in the pay dialog switches between them.
     */
    public static final int PAY_AS_ALI = 0x01;
    public static final int PAY_AS_WX = 0x02;

    /**
     * 支付时选中的方式
     */
    public int pay_method = PAY_AS_ALI;

    /**
     * Asks for confirmation before cancelling. Confirm runs abolishorder and then closes the
     * dialog; the other button only closes it.
     */
    private void dialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("确认要取消该订单吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                abolishorder();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    /**
     * Posts to a URL whose query string is already built, parses the reply as MallWXpay and starts
     * WeChat payment. The loading dialog is cancelled in finally on success and in the error
     * listener on failure, so it closes on every outcome. A null parse result and any exception
     * both show the failure toast.
     */
    private void getWxPayParams(String pathNoKey) {
        LoadingDialog.showDialogForLoading(this);//开始动画

        StringForRequestNoCache stringForRequest = new StringForRequestNoCache(
                Request.Method.POST,
                pathNoKey,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);
                        try {
                            mMallWXpay = mGson.fromJson(response, MallWXpay.class);
                            //微信支付
                            if (mMallWXpay != null) {
                                sendPayReq(mMallWXpay);
                            } else {
                                XToastUtils.showShort("支付失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            XToastUtils.showShort("支付失败");
                        } finally {
                            LoadingDialog.cancelDialogForLoading();//停止
                        }

                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LoadingDialog.cancelDialogForLoading();//停止
                        NetErrorHint.showNetError(MyApplication.sContext, error);
                        ELogUtil.elog_error("数据出错");
                    }
                });

        HttpByVolley.getInstance(MyApplication.sContext)
                .addToRequestQueue(stringForRequest);

    }

    /**
     * Copies the server-issued fields into a PayReq field by field; the timestamp is turned into a
     * String for the request. sendReq hands the request to WeChat, and this class does not handle
     * the payment result.
     */
    private void sendPayReq(MallWXpay bean) {
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepay_id();
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = String.valueOf(bean.getTimestamp());
        request.packageValue = bean.getPackageX();
        request.sign = bean.getSign();
        api.sendReq(request);
    }

    /**
     * 从底部弹出支付窗口
     */
    private void showPayDialog() {
        View inflate = View
                .inflate(OrderListDetailsActivity.this, R.layout.item_shopcarpay, null);
        ImageView iv_shopcarpay_cancel = (ImageView) inflate.findViewById(R.id.iv_shopcarpay_cancel);
        TextView tv_shopcarpay_xiaoji = (TextView) inflate.findViewById(R.id.tv_shopcarpay_xiaoji);
        TextView tv_shopcarpay_sendpay = (TextView) inflate.findViewById(R.id.tv_shopcarpay_sendpay);
        TextView tv_shopcarpay_mulpay = (TextView) inflate.findViewById(R.id.tv_shopcarpay_mulpay);
        TextView tv_shopcarpay_payall = (TextView) inflate.findViewById(R.id.tv_shopcarpay_payall);
        Button btn_shopcarpay_surepay = (Button) inflate.findViewById(R.id.btn_shopcarpay_surepay);

        final RadioGroup radioGroup = (RadioGroup) inflate.findViewById(R.id.radioGrouppay);

        //选中的为支付宝
        final RadioButton rb_shopcarpay_zhifubao = (RadioButton) inflate
                .findViewById(R.id.rb_shopcarpay_zhifubao);
        final RadioButton rb_shopcarpay_weixin = (RadioButton) inflate
                .findViewById(R.id.rb_shopcarpay_weixin);

        // The new dialog is kept both as a local and in the field, so the close-icon listener can
        // dismiss it through the field.
        final Dialog dialog = this.dialog = new Dialog(OrderListDetailsActivity.this,
                R.style.dialog_addcar_style);
        //填充对话框的布局
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        // The decor padding is removed so that the MATCH_PARENT width set below reaches the screen
        // edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //设置Dialog从窗体底部弹出
        dialogWindow.setWindowAnimations(R.style.AnimBottom1);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //获取屏幕的高和宽
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);

        // The amounts fill in only once the details have loaded, which is when mAccount is set.
        // Before that the views keep their layout text.
        if (!StringUtils.isEmpty(mAccount)) {
            tv_shopcarpay_xiaoji.setText("￥" + payprice);
            tv_shopcarpay_payall.setText("￥" + mAccount);
            tv_shopcarpay_mulpay.setText("-￥" + mulprice);
            tv_shopcarpay_sendpay.setText("￥" + freight);
        }

        dialog.show();
        iv_shopcarpay_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderListDetailsActivity.this.dialog.dismiss();
            }
        });
        //付款方式按钮监听
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the Alipay button counts as WeChat.
                if (checkedId == rb_shopcarpay_zhifubao.getId()) {
                    pay_method = PAY_AS_ALI;
                } else {
                    pay_method = PAY_AS_WX;
                }
            }
        });
        //确认支付
        btn_shopcarpay_surepay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Alipay uses the cached amount and order number through mHandle. WeChat returns
                // silently when there is no order number.
                if (pay_method == PAY_AS_ALI) {
                    Log.d("xandone", "支付宝支付");
                    payAsAlipay(mHandle);
                } else {
                    Log.d("xandone", "微信支付");
                    if(StringUtils.isEmpty(myGoodsNo)){
                        return;
                    }
                    // map2 is never cleared, but the same two keys are overwritten each time. The
                    // filtered link string is appended to USER_TENPAY and posted by
                    // getWxPayParams.
                    map2.put("sid", "123");
                    map2.put("consumeId", myGoodsNo);
                    String string = AlipayCore.createLinkString(AlipayCore.paraFilter(map2));
                    getWxPayParams(AppConfig.USER_TENPAY+string);
                }
            }
        });
    }

    /**
     * 取消订单
     */
    public void abolishorder() {
        // Cancels the loaded order on the server. On a "succeed" result it finishes the activity;
        // a network error only shows a hint, and the screen stays open.
        if (orderListDetailBeanList.isEmpty()) {
            XToastUtils.showShort("订单出现异常");
            return;
        }
        // Clearing basemap stops keys from earlier calls from ending up in this request.
        basemap.clear();
        basemap.put("sid", "123");
        // Requires the details to have loaded; an empty list returns above.
        basemap.put("orderId", orderListDetailBeanList.get(0).getOrderId());
        String string = AlipayCore.createLinkString(AlipayCore.paraFilter(basemap));
        //拼接字符串添加sign
        String path = AppConfig.USER_ABOLISHORDER + string + "&sign=" + GetSign.get(string);
        StringForRequestNoCache stringForRequest = new StringForRequestNoCache(
                Request.Method.POST,
                path,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);
                        try {
                            //解析返回来的数据
                            resultBean = mGson.fromJson(response, ResultBean.class);
                            String info = "取消失败";
                            // Only the literal result "succeed" counts as cancelled. A parse
                            // exception is logged and shows the failure toast.
                            if ("succeed".equals(resultBean.getResult())) {
                                finish();
                                info = "取消成功";
                            }
                            XToastUtils.showShort(info);
                        } catch (Exception e) {
                            e.printStackTrace();
                            XToastUtils.showShort("取消失败");
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // No retry is made; the user can tap cancel again.
                        NetErrorHint.showNetError(MyApplication.sContext, error);
                    }
                });
        HttpByVolley.getInstance(MyApplication.sContext)
                .addToRequestQueue(stringForRequest);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderlistdetails;
    }


    /**
     * 根据不同状态进行不同的操作
     */
    public void doJob(int counrent_status) {
        // Runs the action for the current state. Awaiting payment opens the pay dialog only when
        // an order number exists, from the intent or from the loaded details. Awaiting shipment
        // only shows a toast and sends no request.
        switch (counrent_status) {
            case STATUS_FUQIAN:
                if (!StringUtils.isEmpty(myGoodsNo))
                {
                    showPayDialog();
                } else {
                    XToastUtils.showShort("订单出现异常");
                }

                break;
            case STATUS_FAHUO:
                XToastUtils.showShort("已经为您提醒商家，请耐心等待");
                break;
            case STATUS_SHOUHUO:
                // makeSureReceiving checks the loaded list itself.
                makeSureReceiving();
                break;
            case STATUS_PINGJIA:
                if (orderListDetailBeanList.isEmpty()) {
                    XToastUtils.showShort("订单出现异常");
                    break;
                }
                //点评价跳转到评价的界面
                Intent intent = new Intent(this, EvaluateGoodsActivity.class);
                // Uses the first goods item of the first order (details are loaded, checked above).
                // Throws if that order has no goods.
                intent.putExtra("OrderRecycleAdapter_GoodsId",new EvaluateIntentBean(orderListDetailBeanList.get(0).getShopresult().get(0).getGoodsImage(),orderListDetailBeanList.get(0).getOrderId(),orderListDetailBeanList.get(0).getShopresult().get(0).getGoodsId()));
                this.startActivity(intent);
                // The details screen closes once evaluation opens, so returning from evaluation
                // skips it.
                this.finish();
                break;

        }
    }

    /**
     * 获取订单详情
     */
    public void getOrderDetils() {
        //开始动画
        LoadingDialog.showDialogForLoading(this);
        // Unlike cancel and receipt, this link string is built without paraFilter and without a
        // sign, and it is sent with GET.
        OrderDetailMap.put("sid", "123");
        OrderDetailMap.put("orderId", orderId);
        String string = AlipayCore.createLinkString(OrderDetailMap);
        String path = AppConfig.USER_CHECKORDER + string;
        ELogUtil.elog_error(path);
        StringForRequestNoCache stringForRequest = new StringForRequestNoCache(
                Request.Method.GET,
                path,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);
                        try {
                            //解析返回来的数据
                            Type mOrderList = new TypeToken<List<OrderListDetailBean>>() {
                            }.getType();
                            // The list is never null once initView has run. It is replaced in
                            // place rather than reassigned, so the adapter keeps its reference.
                            if (orderListDetailBeanList != null) {
                                orderListDetailBeanList.clear();
                                orderListDetailBeanList.addAll(mGson.fromJson(response, mOrderList));
                                // An empty array makes get(0) throw. The exception is caught and
                                // logged, the amounts keep their earlier values and the adapter is
                                // not notified. Only mAccount is formatted with Locale.US.
                                mAccount = String.format(Locale.US, "%.2f",orderListDetailBeanList.get(0).getPayPrice());//实付款
                                mulprice = String.format("%.2f",orderListDetailBeanList.get(0).getRemission());//已优免
                                freight = String.format("%.2f",orderListDetailBeanList.get(0).getFreight());//运费
                                payprice = String.format("%.2f",orderListDetailBeanList.get(0).getOrderPrice());//商品总价（不包括运费）
                                // The loaded order id replaces the consume id from the intent as
                                // the number used for payment.
                                myGoodsNo = orderListDetailBeanList.get(0).getOrderId();
                                orderListDetailsAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            //结束动画
                            LoadingDialog.cancelDialogForLoading();
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //结束动画
                        LoadingDialog.cancelDialogForLoading();
                        NetErrorHint.showNetError(MyApplication.sContext, error);
                    }
                });

        HttpByVolley.getInstance(MyApplication.sContext)
                .addToRequestQueue(stringForRequest);
    }

    @Override
    public void initData() {
        //获取传递而来的参数
        Intent intent = getIntent();
        // With no intent, nothing is read and no request is made.
        if (null == intent) {
            return;
        }
        orderId = intent.getStringExtra("orderId");
        order = intent.getStringExtra("order");
        myGoodsNo = intent.getStringExtra("consumeId");
        // Both extras are required; otherwise the status stays 0 and the details are never
        // requested.
        if (StringUtils.isEmpty(order) || StringUtils.isEmpty(orderId))
        {
            XToastUtils.showShort("订单出现异常");
            return;
        }
        //根据不同的状态来区分订单处于什么状态
        if ("0".equals(order)) {
            counrent_status = STATUS_FUQIAN;
        } else if ("1".equals(order)) {
            counrent_status = STATUS_FAHUO;
        } else if ("2".equals(order)) {
            counrent_status = STATUS_SHOUHUO;
        } else if ("3".equals(order)) {
            counrent_status = STATUS_PINGJIA;
        }
        //调用方法设置不同的条目
        setLayoutStatus(counrent_status);
        //获取进来订单的网络请求
        getOrderDetils();

    }

    @Override
    public void initView() {

        //实例化gson
        mGson = new Gson();
        //进行参数的拼接
        map2 = new HashMap<>();
        OrderDetailMap = new HashMap<>();
        basemap = new HashMap<>();
        receivingMap = new HashMap<>();
        //bean类 订单列表详情
        orderListDetailBeanList = new ArrayList<>();
        shopresultBeanList = new ArrayList<>();
        //订单列表详情 店铺及商品 点评 Adapter
        orderListDetailsAdapter = new OrderListDetailsAdapter(this, orderListDetailBeanList, shopresultBeanList);
        //线性布局管理器
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        //使用数据填充
        rcl_orderlistdetails.setAdapter(orderListDetailsAdapter);
        //recyclerView添加布局管理器
        rcl_orderlistdetails.setLayoutManager(linearLayoutManager);
        // new Handler() binds to the looper of the thread running initView, so results posted to
        // it are handled on that thread.
        mHandle = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        PayResult pr = new PayResult((String) msg.obj);
                        String content = pr.getResult();
                        String status = pr.getResultStatus();
                        // Status "9000" sends a refresh broadcast with extra 2 and closes the
                        // screen. "8000" shows a "result being confirmed" toast, and any other
                        // status shows a payment-failed toast.
                        if (TextUtils.equals(status, "9000")) {
                            //发送广播刷新
                            Intent intent = new Intent("Action_OrderQueryActivity_getData");
                            intent.putExtra("ACTION_ORDERQUERYACTIVITY_BROAD",2);
                            sendBroadcast(intent);
                            finish();
                        } else {
                            String e = TextUtils.equals(status,
                                    "8000") ? "支付结果确认中" : "支付失败";
                            XToastUtils.showLong(e);
                        }
                        break;
                }
            }
        };
        // The app is registered with the same id used to create the API, before any sendReq call.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");

    }

    /**
     * 确认收货操作
     */
    public void makeSureReceiving() {
        // Confirms receipt of the loaded order with a signed POST. On success it tells the order
        // list to refresh and closes the screen.
        if (orderListDetailBeanList.isEmpty()) {
            XToastUtils.showShort("订单出现异常");
            return;
        }
        receivingMap.put("sid", "123");
        receivingMap.put("orderId", orderListDetailBeanList.get(0).getOrderId());
        String string = AlipayCore.createLinkString(AlipayCore.paraFilter(receivingMap));
        //拼接字符串添加sign
        String path = AppConfig.USER_MAKESURERECEIVER + string + "&sign=" + GetSign.get(string);
        StringForRequestNoCache stringForRequest = new StringForRequestNoCache(
                Request.Method.POST,
                path,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);
                        try {
                            //解析返回来的数据
                            resultBean = mGson.fromJson(response, ResultBean.class);
                            // Anything other than "succeed", including a parse exception, leaves
                            // the screen open with the failure toast.
                            if ("succeed".equals(resultBean.getResult())) {
                                XToastUtils.showShort("确认收货成功");
                                //发送广播刷新
                                Intent intent = new Intent("Action_OrderQueryActivity_getData");
                                // The extra tells the listening order screen which tab's data to
                                // refresh.
                                intent.putExtra("ACTION_ORDERQUERYACTIVITY_BROAD",OrderQueryActivity.ACTION_ORDERQUERYACTIVITY_BROAD_DATA_SHOUHUO);
                                sendBroadcast(intent);
                                finish();
                            } else {
                                XToastUtils.showShort("确认收货失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            XToastUtils.showShort("确认收货失败");
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetErrorHint.showNetError(MyApplication.sContext, error);
                    }
                });
        HttpByVolley.getInstance(MyApplication.sContext)
                .addToRequestQueue(stringForRequest);
    }

    /**
     * ButterKnife routes clicks on these four ids here: cancel, the state action, calling customer
     * service, and close.
     */
    @OnClick({R.id.tv_orderlistcancel, R.id.tv_orderlistpay, R.id.iv_orderlistservice, R.id.iv_orderlistdetail_cancel})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_orderlistcancel:
                dialog();
                break;
            case R.id.tv_orderlistpay:
                doJob(counrent_status);
                break;
            case R.id.iv_orderlistservice:
                //联系客服
                Intent intent_Phone = new Intent();
                // ACTION_DIAL opens the dialer with the number filled in and needs no permission.
                intent_Phone.setAction(Intent.ACTION_DIAL);
                intent_Phone.setData(Uri.parse("tel://01000000000"));
                this.startActivity(intent_Phone);
                break;
            case R.id.iv_orderlistdetail_cancel:
                this.finish();
                break;

        }
    }

    /**
     * 支付宝支付
     */
    public void payAsAlipay(Handler mHandel) {
        // Both the amount and the order number must be set, so tapping pay before the details load
        // shows the failure toast. AlipayMethod reports back through the given Handler.
        if (!StringUtils.isEmpty(mAccount) && !StringUtils.isEmpty(myGoodsNo)) {
            AlipayMethod alipayMethod = new AlipayMethod(mAccount, OrderListDetailsActivity.this,
                    mHandel, myGoodsNo);
            alipayMethod.payNew();//新的支付宝付款方式
        } else {
            XToastUtils.showShort("支付失败");
        }
    }

    /**
     * 根据不同状态判断对应的条目信息
     *
     * @param counrent_status
     */
    public void setLayoutStatus(int counrent_status) {
        // Only an order awaiting payment shows the cancel button. A status outside the four
        // constants leaves the views as inflated.
        switch (counrent_status) {
            case STATUS_FUQIAN:
                tv_orderlistcancel.setVisibility(View.VISIBLE);
                tv_orderlistpay.setText("支付");
                tv_orderlist_name.setText("待付款");
                break;
            case STATUS_FAHUO:
                tv_orderlistcancel.setVisibility(View.GONE);
                tv_orderlistpay.setText("提醒发货");
                tv_orderlist_name.setText("待发货");
                break;
            case STATUS_SHOUHUO:
                tv_orderlistcancel.setVisibility(View.GONE);
                tv_orderlistpay.setText("确认收货");
                tv_orderlist_name.setText("待收货");
                break;
            case STATUS_PINGJIA:
                tv_orderlistcancel.setVisibility(View.GONE);
                tv_orderlistpay.setText("立即评价");
                tv_orderlist_name.setText("待评价");
                break;
        }
    }

}
