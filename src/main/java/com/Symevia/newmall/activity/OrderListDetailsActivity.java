/*
 * Shows one mall order's details and lets the user act on it according to its state. initData maps
 * the incoming order code to a status, setLayoutStatus relabels the action button, and
 * getOrderDetils fetches the order over Volley into the list shared with the RecyclerView adapter,
 * caching the formatted amounts and order id. The action button routes through doJob: pay through
 * an Alipay or WeChat choice in a bottom dialog, remind shipping, confirm receipt, or open
 * evaluation. Cancel and confirm-receipt post signed requests and close the screen on success.
 * Alipay success and receipt confirmation also broadcast a reload to the order list.
 */
package com.Symevia.newmall.activity;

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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.Symevia.newmall.adapter.OrderListDetailsAdapter;
import com.Symevia.newmall.bean.EvaluateIntentBean;
import com.Symevia.newmall.bean.OrderListDetailBean;
import com.Symevia.newmall.bean.ResultBean;
import com.Symevia.newmall.bean.pay.MallWXpay;
import com.Symevia.newmall.widget.CustomDialog;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.LoadingDialog;
import com.Symevia.newteam.utils.StringUtils;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.string.AlipayCore;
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
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * @ 包含微信支付宝
 */
public class OrderListDetailsActivity extends NewBaseAct {

    @BindView(R.id.iv_orderlistservice)
    ImageView iv_orderlistservice;
    @BindView(R.id.rcl_orderlistdetails)
    RecyclerView rcl_orderlistdetails;
    @BindView(R.id.tv_orderlist_name)
    TextView tv_orderlist_name;
    @BindView(R.id.tv_orderlistpay)
    TextView tv_orderlistpay;
    @BindView(R.id.tv_orderlistcancel)
    TextView tv_orderlistcancel;
    @BindView(R.id.Rel_guawazi)
    RelativeLayout Rel_guawazi;

    private LinearLayoutManager linearLayoutManager;
    private OrderListDetailsAdapter orderListDetailsAdapter;
    /**
     * The adapter keeps references to these lists, so code must mutate them in place rather than
     * reassign them.
     */
    private List<OrderListDetailBean> orderListDetailBeanList;
    private List<OrderListDetailBean.ShopresultBean> shopresultBeanList;
    private String orderId;


    /**
     * Stays 0 until initData matches an order code. Neither setLayoutStatus nor doJob has a case
     * for 0, so the button keeps its layout text and clicking it does nothing.
     */
    private int counrent_status;  //当前的状态
    public static final int STATUS_FUQIAN = 1; //待付款
    public static final int STATUS_FAHUO = 2; //待发货
    public static final int STATUS_SHOUHUO = 3;//待收货
    public static final int STATUS_PINGJIA = 4;//待评价
    /**
     * Query maps reused across calls. basemap is cleared before each cancel; receivingMap is only
     * overwritten with the same two keys.
     */
    private Map<String, String> OrderDetailMap;
    private Map<String, String> basemap;

    private Map<String, String> receivingMap;
    private ResultBean resultBean;
    private Dialog dialog;
    /**
     * Amount payable with two decimals, e.g. a pay price of 12.5 becomes "12.50". It is set only
     * after details load, and while it is empty the pay dialog shows no amounts and Alipay refuses
     * to start.
     */
    private String mAccount;
    private Map<String, String> map2;
    /**
     * Starts as the consumeId extra and is replaced by the loaded order's id. doJob refuses
     * payment while it is empty, and both payment paths send it.
     */
    private String myGoodsNo;
    private Handler mHandle;
    public static final int PAY_AS_ALI = 1;
    public static final int PAY_AS_WX = 2;
    /**
     * Starts as PAY_AS_ALI and carries over between pay-dialog openings, because the radio
     * listener only runs when the checked button changes.
     */
    public int pay_method = 1;
    private Gson mGson;
    private MallWXpay mMallWXpay;
    private String mulprice;//满减
    private String freight;//运费
    /**
     * Order price, shown as the subtotal in the pay dialog.
     */
    private String payprice;
    private String order;
    private IWXAPI api; //微信支付


    @Override
    protected int setLayout() {
        return R.layout.activity_orderlistdetails;
    }

    @Override
    public void initView() {
        mGson = new Gson();
        map2 = new HashMap<>();
        OrderDetailMap = new HashMap<>();
        basemap = new HashMap<>();
        receivingMap = new HashMap<>();
        orderListDetailBeanList = new ArrayList<>();
        shopresultBeanList = new ArrayList<>();
        // Both lists are handed to the adapter here, so getOrderDetils only needs to refill them
        // and notify.
        orderListDetailsAdapter = new OrderListDetailsAdapter(OrderListDetailsActivity.this, orderListDetailBeanList, shopresultBeanList);
        linearLayoutManager = new LinearLayoutManager(OrderListDetailsActivity.this, LinearLayoutManager.VERTICAL, false);
        rcl_orderlistdetails.setAdapter(orderListDetailsAdapter);
        rcl_orderlistdetails.setLayoutManager(linearLayoutManager);

        //支付宝支付
        mHandle = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only what 1 is handled; its obj is cast to String and parsed by PayResult.
                // Status 9000 counts as paid, 8000 as still being confirmed, and anything else as
                // failed.
                switch (msg.what) {
                    case 1:
                        PayResult payResult = new PayResult((String) msg.obj);
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();

                        if (TextUtils.equals(resultStatus, "9000")) {
                            //支付成功
                            Intent intent = new Intent("Action_OrderQueryActivity_getData");
                            // Paid: the broadcast with extra 2 tells the order list to reload,
                            // then this screen closes.
                            intent.putExtra("ACTION_ORDERQUERYACTIVITY_BROAD", 2);
                            sendBroadcast(intent);
                            finish();
                        } else {
                            if (TextUtils.equals(resultStatus, "8000")) {
                                Toast.makeText(MyApplication.sContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MyApplication.sContext, "支付失败", Toast.LENGTH_SHORT).show();
                            }


                        }
                        break;

                }
            }
        };

        /**
         * 包含微信
         */
        api = WXAPIFactory.createWXAPI(OrderListDetailsActivity.this, "YOUR_WX_APP_ID");
        // The WeChat API object is created and registered once here, and sendPayReq reuses it.
        api.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    public void initData() {


        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("orderId");
            order = intent.getStringExtra("order");
            myGoodsNo = intent.getStringExtra("consumeId");
            // Both extras are required; otherwise only a toast is shown and nothing loads. Codes
            // "0" to "3" map to STATUS_FUQIAN through STATUS_PINGJIA, e.g. "2" gives
            // STATUS_SHOUHUO. Any other code leaves the status at 0 but still loads the details.
            if (!StringUtils.isEmpty(order) && !StringUtils.isEmpty(orderId)) {
                if ("0".equals(order)) {
                    counrent_status = STATUS_FUQIAN;
                } else if ("1".equals(order)) {
                    counrent_status = STATUS_FAHUO;
                } else if ("2".equals(order)) {
                    counrent_status = STATUS_SHOUHUO;
                } else if ("3".equals(order)) {
                    counrent_status = STATUS_PINGJIA;
                }

                // The layout is set from the intent before the request is sent, so the labels
                // don't wait on the network.
                setLayoutStatus(counrent_status);
                getOrderDetils();

            } else {
                XToastUtils.showShort("订单出现异常");
            }
        }

    }

    /**
     * 根据当前的状态，进行界面的改变
     */

    public void setLayoutStatus(int status) {
        // Only the pending-payment status keeps the cancel button visible; the other three hide
        // it.
        switch (status) {
            case STATUS_FUQIAN:
                tv_orderlistcancel.setVisibility(View.VISIBLE); //取消显示
                tv_orderlistpay.setText("支付");   //进行支付
                tv_orderlist_name.setText("待付款");
                break;
            case STATUS_FAHUO:
                tv_orderlistcancel.setVisibility(View.GONE); //隐藏取消
                tv_orderlistpay.setText("提醒发货");
                tv_orderlist_name.setText("待发货");
                break;
            case STATUS_SHOUHUO:
                tv_orderlistcancel.setVisibility(View.GONE); //隐藏取消
                tv_orderlistpay.setText("确认收货");
                tv_orderlist_name.setText("待收货");
                break;
            case STATUS_PINGJIA:
                tv_orderlistcancel.setVisibility(View.GONE); //隐藏取消
                tv_orderlistpay.setText("立即评价");
                tv_orderlist_name.setText("待评价");
                break;
            default:
                break;
        }

    }

    /**
     * 进入不同状态的不同点击跳转事件
     */
    public void doJob(int status) {
        // Payment needs a non-empty order number. Receipt and evaluation need loaded details,
        // because they read the first order in the list.
        switch (status) {
            case STATUS_FUQIAN:
                //未付款状态
                if (StringUtils.isEmpty(myGoodsNo)) {
                    XToastUtils.showShort("订单出现异常");
                } else {
                    /**
                     * 判断是支付宝还是微信支付
                     *
                     */
                    showPayDialog();
                }
                break;

            case STATUS_FAHUO:

                //提醒发货
                XToastUtils.showShort("已经为您提醒商家，请耐心等待");

                break;

            case STATUS_SHOUHUO:

                makeSureReceiving();

                break;

            case STATUS_PINGJIA:

                //立即评价
                if (orderListDetailBeanList.isEmpty()) {
                    XToastUtils.showShort("订单出现异常");
                    break;
                }
                Intent intent1 = new Intent(OrderListDetailsActivity.this, EvaluateGoodsActivity.class);

                // Evaluation gets the first goods item's image and id, together with the order id.
                EvaluateIntentBean evaluateIntentBean = new EvaluateIntentBean(
                        orderListDetailBeanList.get(0).getShopresult().get(0).getGoodsImage(),
                        orderListDetailBeanList.get(0).getOrderId(),
                        orderListDetailBeanList.get(0).getShopresult().get(0).getGoodsId());
                intent1.putExtra("OrderRecycleAdapter_GoodsId", evaluateIntentBean);
                startActivity(intent1);
                finish();


                break;
        }
    }

    //进行不同的点击操作
    @OnClick({R.id.iv_orderlistdetail_cancel, R.id.iv_orderlistservice, R.id.tv_orderlistpay, R.id.tv_orderlistcancel})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_orderlistdetail_cancel:

                finish();

                break;
            case R.id.iv_orderlistservice:
                Intent intent = new Intent();
                // ACTION_DIAL opens the dialer with the number filled in and needs no permission.
                intent.setAction(Intent.ACTION_DIAL);  //打开拨号界面
                intent.setData(Uri.parse("tel://01000000000"));
                startActivity(intent);
                break;

            case R.id.tv_orderlistpay:

                // The same button does different work depending on the status; see doJob.
                doJob(counrent_status);

                break;
            case R.id.tv_orderlistcancel:

                //取消订单
                dialog();

                break;

        }


    }

    /**
     * 进行数据的请求
     */


    public void getOrderDetils() {

        // The loading dialog is closed in the finally block on a response and in the error
        // listener, so it closes whatever comes back.
        LoadingDialog.showDialogForLoading(this);
        OrderDetailMap.put("sid", "123");
        OrderDetailMap.put("orderId", orderId);
        // The string built from sid and orderId is appended to the check-order URL as a GET query.
        // Unlike cancel and confirm-receipt, no sign parameter is added.
        String str = AlipayCore.createLinkString(OrderDetailMap);
        String OrderDetailUrl = AppConfig.USER_CHECKORDER + str;

        ELogUtil.elog_error(OrderDetailUrl);
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET,
                OrderDetailUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                ELogUtil.elog_error("数据为：" + response);
                try {

                    // The response is read as a JSON array of orders; only its first element
                    // supplies the amounts and the order id.
                    Type type = new TypeToken<List<OrderListDetailBean>>() {
                    }.getType();

                    if (orderListDetailBeanList != null) {
                        orderListDetailBeanList.clear();
                        // Clearing and then adding keeps the adapter's list reference. If the
                        // response parses to an empty list, get(0) below throws. The catch only
                        // prints the error, so the amounts stay unset.
                        orderListDetailBeanList.addAll((Collection<? extends OrderListDetailBean>) mGson.fromJson(response, type));

                        // Each price string is parsed as a double and reformatted to two decimals,
                        // e.g. "8" becomes "8.00". With Locale.US, mAccount always uses a dot as
                        // the decimal separator, whatever the device locale.
                        mAccount = String.format(Locale.US, "%.2f", Double.valueOf(orderListDetailBeanList.get(0).getPayPrice()));
                        mulprice = String.format("%.2f", Double.valueOf(orderListDetailBeanList.get(0).getRemission()));
                        freight = String.format("%.2f", Double.valueOf(orderListDetailBeanList.get(0).getFreight()));
                        payprice = String.format("%.2f", Double.valueOf(orderListDetailBeanList.get(0).getOrderPrice()));
                        // Replaces the consumeId extra with the loaded order's id, which both
                        // payment paths send.
                        myGoodsNo = orderListDetailBeanList.get(0).getOrderId();
                        orderListDetailsAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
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
        });

        // The request is asynchronous; the fields above are set only when it completes.
        hbBolly.addToRequestQueue(sq);
    }

    /**
     * 包含微信支付
     */

    //点击支付
    private void showPayDialog() {

        View view = View.inflate(this, R.layout.item_shopcarpay, null);
        ImageView iv_shopcarpay_cancel = (ImageView) view.findViewById(R.id.iv_shopcarpay_cancel);
        TextView tv_shopcarpay_xiaoji = (TextView) view.findViewById(R.id.tv_shopcarpay_xiaoji);
        TextView tv_shopcarpay_sendpay = (TextView) view.findViewById(R.id.tv_shopcarpay_sendpay);
        TextView tv_shopcarpay_mulpay = (TextView) view.findViewById(R.id.tv_shopcarpay_mulpay);
        TextView tv_shopcarpay_payall = (TextView) view.findViewById(R.id.tv_shopcarpay_payall);
        Button btn_shopcarpay_surepay = (Button) view.findViewById(R.id.btn_shopcarpay_surepay);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radioGrouppay);
        final RadioButton radioButton_Ali = (RadioButton) view.findViewById(R.id.rb_shopcarpay_zhifubao);
        RadioButton button = (RadioButton) view.findViewById(R.id.rb_shopcarpay_weixin);

        // Each call builds a new Dialog and stores it in the field that the close button
        // dismisses.
        dialog = new Dialog(this, R.style.dialog_addcar_style);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window windowDialog = dialog.getWindow();
        // Removing the decor padding lets the MATCH_PARENT width reach the screen edges, and the
        // bottom gravity below places the sheet at the foot of the screen.
        windowDialog.getDecorView().setPadding(0, 0, 0, 0);
        windowDialog.setWindowAnimations(R.style.AnimBottom1);
        WindowManager.LayoutParams lp = windowDialog.getAttributes();
        DisplayMetrics d = getResources().getDisplayMetrics();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 满屏
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;

        windowDialog.setAttributes(lp);
        // The total shown is the server's pay price as loaded, not a sum worked out here from
        // subtotal, reduction and freight.
        if (!StringUtils.isEmpty(mAccount)) {
            tv_shopcarpay_xiaoji.setText("￥" + payprice);
            tv_shopcarpay_payall.setText("￥" + mAccount);
            tv_shopcarpay_mulpay.setText("-￥" + mulprice);
            tv_shopcarpay_sendpay.setText("￥" + freight);
        }
        dialog.show();

        /**
         * 退出支付对话框
         */

        iv_shopcarpay_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        /**
         * 选择支付方式
         */

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the Alipay button selects WeChat.
                if (checkedId == radioButton_Ali.getId()) {
                    pay_method = PAY_AS_ALI;
                } else {
                    pay_method = PAY_AS_WX;
                }
            }
        });

        /**
         * 点击支付
         */

        btn_shopcarpay_surepay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Alipay uses the amount and order number cached by getOrderDetils and reports
                // back through mHandle. WeChat first fetches prepay parameters from the server for
                // this order number.
                if (pay_method == PAY_AS_ALI) {
                    Log.d("PayLog", "支付宝支付");
                    payAsAlipay(mHandle);
                } else {
                    Log.d("PayLog", "微信支付");
                    // If the order number is empty, choosing WeChat does nothing.
                    if (!StringUtils.isEmpty(myGoodsNo)) {
                        map2.put("sid", "123");
                        map2.put("consumeId", myGoodsNo);
                        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(map2));
                        getWxPayParams(AppConfig.USER_TENPAY + str);
                    }
                }
            }
        });
    }

    //支付宝支付
    public void payAsAlipay(Handler handler) {

        // Both the amount and the order number must be loaded; otherwise only a failure toast
        // appears.
        if (!StringUtils.isEmpty(mAccount) && !StringUtils.isEmpty(myGoodsNo)) {
            AlipayMethod ali = new AlipayMethod(mAccount, this, handler, myGoodsNo);
            ali.payNew();
        } else {
            XToastUtils.showShort("支付失败");
        }
    }

    //微信支付

    private void getWxPayParams(String url) {
        // The URL already carries the query. The response is mapped to MallWXpay and, if non-null,
        // handed to WeChat. Parse errors are only printed, and the loading dialog closes either
        // way.
        LoadingDialog.showDialogForLoading(this);
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(
                Request.Method.POST, url,
                new Response.Listener<String>() {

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
        hbBolly.addToRequestQueue(sq);
    }

    private void sendPayReq(MallWXpay info) {

        // Copies the server-supplied prepay fields unchanged into the WeChat request. The
        // timestamp becomes a string because PayReq's timeStamp field is a String.
        PayReq req = new PayReq();
        req.appId = info.getAppid();
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepay_id();
        req.nonceStr = info.getNoncestr();
        req.timeStamp = String.valueOf(info.getTimestamp());
        req.packageValue = info.getPackageX();
        req.sign = info.getSign();

        // sendReq hands control to the WeChat app; nothing in this class handles its result.
        api.sendReq(req);

    }


    /**
     * 取消订单
     */

    private void dialog() {

        // Confirming calls abolishorder and then dismisses; the negative button only dismisses.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("确认要取消该订单吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        abolishorder();
                        dialog.dismiss();
                    }
                });

        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();
    }

    public void abolishorder() {

        // Needs loaded details, because it cancels the first order's id.
        if (orderListDetailBeanList.isEmpty()) {
            XToastUtils.showShort("订单出现异常");
            return;
        }
        basemap.clear();
        basemap.put("sid", "123");
        // Requires loaded details, which is checked above.
        basemap.put("orderId", orderListDetailBeanList.get(0).getOrderId());
        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(basemap));

        // GetSign computes the sign from the same query string, which is appended as the last
        // parameter. basemap is cleared first so that only sid and orderId are signed.
        String url = AppConfig.USER_ABOLISHORDER + str + "&sign=" + GetSign.get(str);
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.POST,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);

                try {

                    resultBean = mGson.fromJson(response, ResultBean.class);

                    // A null bean from an empty response throws here and is caught, and the
                    // failure toast is shown.
                    if ("succeed".equals(resultBean.getResult())) {
                        // On success the screen closes without any broadcast, unlike payment and
                        // receipt confirmation.
                        finish();
                        XToastUtils.showShort("取消成功");
                    } else {
                        XToastUtils.showShort("取消失败");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    XToastUtils.showShort("取消失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // No loading dialog is shown for this request, so there is none to close here.
                NetErrorHint.showNetError(MyApplication.sContext, error);

            }
        });

        hbBolly.addToRequestQueue(sq);
    }

    /**
     * 确认收货
     */
    public void makeSureReceiving() {

        if (orderListDetailBeanList.isEmpty()) {
            XToastUtils.showShort("订单出现异常");
            return;
        }
        // The same keys are written on every call, so the map holds only sid and orderId even
        // though it is never cleared.
        receivingMap.put("sid", "123");
        receivingMap.put("orderId", orderListDetailBeanList.get(0).getOrderId());
        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(receivingMap));
        // Signed the same way as the cancel request.
        String receivUrl = AppConfig.USER_MAKESURERECEIVER + str + "&sign=" + GetSign.get(str);

        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.POST,
                receivUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("数据为：" + response);

                try {

                    resultBean = mGson.fromJson(response, ResultBean.class);

                    if ("succeed".equals(resultBean.getResult())) {

                        XToastUtils.showShort("确认收货成功");

                        // Receipt confirmed: extra 3 tells the order list to reload before this
                        // screen closes.
                        Intent intent = new Intent("Action_OrderQueryActivity_getData");
                        intent.putExtra("ACTION_ORDERQUERYACTIVITY_BROAD", 3);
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
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                NetErrorHint.showNetError(MyApplication.sContext, error);

            }
        });

        hbBolly.addToRequestQueue(sq);

    }
}
