/*
 * Account top-up screen that shows the stored balance, refreshes it from the server and starts a
 * recharge through Alipay, Tenpay, WeChat Pay or a bank-card placeholder. onCreate reads the login
 * preferences, wires the views and formats the amount field as money while the user types. The
 * payment button opens a confirmation dialog. WeChat goes straight to getWxPayParams and
 * sendPayReq. The other methods go through confirm, which asks the server for an order number in
 * getOutTradeNo and then lets a per-method Handler continue on message 293. The state shared
 * across these steps sits in fields: num for the chosen method, outTradeNo, amount, token_id and
 * the current handler.
 */
package com.Symevia.activity.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.alipay.AlipayMethod;
import com.Symevia.activity.alipay.PayResult;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.GetSign;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.activity.MyCenterActivity;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.bean.WXPaydata;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.string.MD5Util;
import com.Symevia.activity.xmlService.XmlGetRequest;
import com.Symevia.activity.xmlService.XmlPostRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 我的账户（充值）
 */
public class MyAccount extends BaseAct implements OnClickListener {
    /**
     * Read from the "savelogin" preferences in onCreate; userPhone is sent with the WeChat request
     * and userId with the order-number request.
     */
    private String userPhone;
    private String userId;
    /**
     * Stored balance rounded to four decimals; it is shown until getUser replaces the text with
     * the server's raw string.
     */
    private Double balance;
    private TextView zhanghuxiaofeiMingxi;
    private TextView paymentTextView;
    private RelativeLayout zhifubaoLayout;//支付宝
    private RelativeLayout caifutongLayout;//财付通
    private RelativeLayout yinhangkaLayout;//银行卡
    private RelativeLayout weixinLayout;//微信
    private LinearLayout huodongLayout1;

    private ImageView zhifubaoselImage;
    private ImageView caifutongselImage;
    private ImageView yinhangkaSelImage;
    private ImageView weixinselImage;
    private TextView myAccoutMoney;// 账户余额
    /**
     * Display names indexed by num - 1, so the order must match the num values set in onClick (1
     * to 4).
     */
    private String[] paymentStr = {"支付宝", "财付通", "银行卡", "微信"};
    private EditText shuruEdt;
    /**
     * Selected payment method, 1 to 4; the default of 1 matches the first entry, which confirm
     * handles as Alipay.
     */
    private int num = 1;
    private ImageView back;
    /**
     * 获取充值订单号url
     */
    private String outTradeNoUrl = "http://203.0.113.10:8888//SymeVia_service/app/user/getOutTradeNo";
    /**
     * Parameters used only to build the pre-sign string in confirm; each call overwrites the same
     * two keys.
     */
    private Map<String, String> map = new HashMap<String, String>();
    /**
     * Filled by getOutTradeNo from the "message" tag and read later by the Alipay and Tenpay
     * handlers, so it must be set before message 293 is handled.
     */
    private String outTradeNo = "";
    private Gson gson = new Gson();

    /**
     * Points to the most recently created screen; it is set in onCreate and never cleared here.
     */
    public static MyAccount instance;

    /**
     * Created lazily by getRequestQueue and stopped in onDestroy; getWxPayParams uses the shared
     * HttpByVolley queue instead.
     */
    private RequestQueue requestQueue;

    /**
     * requestWindowFeature has to run before setContentView, which is why it comes first. The
     * balance shown here comes from preferences, and getUserBalance then refreshes it from the
     * server.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //隐藏标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myaccout);
        instance = this;
        // The same "savelogin" preferences are read again in getUser to compare and store the
        // server balance.
        sp = getSharedPreferences("savelogin",
                Context.MODE_PRIVATE);
        userPhone = sp.getString("mobileNo", null);//用户手机
        userId = sp.getString("Id", null);//用户ID
        //账户余额
        String balanceString = sp.getString("balance", "0.0");
        //数字精确到小数点后4位
        balance = Math.round(Double.parseDouble(balanceString) * 10000) / 10000.0;
        shuruEdt = (EditText) this.findViewById(R.id.shuruEdt);// 输入充值的金额
        //账户消费明细
        zhanghuxiaofeiMingxi = (TextView) this.findViewById(R.id.zhanghuxiaofeiMingxi);//账户消费明细
        paymentTextView = (TextView) this.findViewById(R.id.paymentTextView);//支付
        myAccoutMoney = (TextView) this.findViewById(R.id.myAccoutMoney);//账户余额
        // Shows the rounded value; for example a stored "12.345678" becomes 123456.78, rounds to
        // 123457 and displays as 12.3457.
        myAccoutMoney.setText("" + balance);
        zhifubaoLayout = (RelativeLayout) this.findViewById(R.id.zhifubaoLayout);//支付宝
        caifutongLayout = (RelativeLayout) this.findViewById(R.id.caifutongLayout);//财付通
        yinhangkaLayout = (RelativeLayout) this.findViewById(R.id.yinhangkaLayout);//银行卡
        weixinLayout = (RelativeLayout) this.findViewById(R.id.weixinLayout);//微信
        zhifubaoselImage = (ImageView) this.findViewById(R.id.zhifubaoselImage);//支付宝选中
        caifutongselImage = (ImageView) this.findViewById(R.id.caifutongselImage);//财付通选中
        yinhangkaSelImage = (ImageView) this.findViewById(R.id.yinhangkaSelImage);//银行卡选中
        weixinselImage = (ImageView) this.findViewById(R.id.weixinselImage);//微信卡选中
        // The app must be registered with the WeChat API before sendPayReq calls api.sendReq.
        api = WXAPIFactory.createWXAPI(this, WXAPI_APPID);
        api.registerApp(WXAPI_APPID);
        back = (ImageView) findViewById(R.id.back);
        // This activity handles every click in the single onClick switch below.
        paymentTextView.setOnClickListener(this);
        zhifubaoLayout.setOnClickListener(this);
        caifutongLayout.setOnClickListener(this);
        yinhangkaLayout.setOnClickListener(this);
        zhanghuxiaofeiMingxi.setOnClickListener(this);
        weixinLayout.setOnClickListener(this);
        back.setOnClickListener(this);

        //调用获取用户余额
        getUserBalance();

        //EditText输入框实时改变事件设置
        shuruEdt.addTextChangedListener(new TextWatcher() {

            // Guards against re-entry, because setText inside afterTextChanged fires this watcher
            // again.
            private boolean isChanged = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Formats the field as an amount with two fixed decimals, shifting digits in from the
            // right. Typing "1" into an empty field gives "1", padded to "001", then "0.01".
            // Typing "2" after that gives "0.012"; with the dot removed that is "0012", the
            // leading zeros are trimmed to "012", and the result is "0.12". Deleting a digit
            // reverses the shift. An emptied field becomes "0.00", so once edited the field never
            // stays empty.
            @Override
            public void afterTextChanged(Editable s) {

                if (isChanged) {
                    return;
                }
                //获取 s输入改变后的值
                String temp = s.toString();
                // Set before setText so that the nested call returns at once instead of
                // reformatting its own output.
                isChanged = true;
                // 查找小数点的位置
                for (int i = temp.length() - 1; i >= 0; i--) {
                    // 去除小数点
                    if ('.' == temp.charAt(i)) {
                        // 小数点
                        temp = temp.substring(0, i) + temp.substring(i + 1);
                        break;
                    }
                }

                // Drops leading zeros but keeps at least three characters: for "0012" (length 4),
                // i = 0 is skipped, and i = 1 is the length - 3 position, so the substring from
                // there gives "012".
                int length = temp.length();
                // 去除多余的0
                for (int i = 0; i < length - 2; i++) {
                    // 遇到前导0继续
                    if ('0' == temp.charAt(i) && i != length - 3) {
                        continue;
                    } else {
                        // 去除前导0，只保留1位
                        temp = temp.substring(i);
                        break;
                    }
                }

                // Left-pads short input with zeros to three digits, so there is always one integer
                // digit before the two decimals.
                length = temp.length();
                while (length < 3) {
                    temp = "0" + temp;
                    length += 1;
                }

                //保留2位小数
                temp = temp.substring(0, length - 2) + "." + temp.substring(length - 2);
                // This call re-enters afterTextChanged, which returns early because isChanged is
                // still true.
                shuruEdt.setText(temp);
                // Moves the cursor to the end, since setText would otherwise put it back at the
                // start.
                shuruEdt.setSelection(shuruEdt.length());
                isChanged = false;
            }
        });
    }

    /**
     * Stops the lazily created queue so pending requests from this screen do not deliver to a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Builds the queue on first use with the application context, so the queue does not hold a
     * reference to the activity.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * 发送广播
     */
    public void sendBroadcast() {
        // Sends an intent with action "com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION" and
        // extra "Accout" = "win" after a successful payment; it is called from both success paths
        // in mHandler.
        ELogUtil.elog_error("支付成功之后发送广播");
        Intent intent = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
        intent.putExtra("Accout", "win");
        this.sendBroadcast(intent);
    }

    @Override
    public void onClick(View v) {
        // Each method row marks its own selection icon, clears the other three and records num.
        // The payment button checks the amount and then opens a confirmation dialog that differs
        // for WeChat (num 4) and the other methods.
        switch (v.getId()) {
            case R.id.zhanghuxiaofeiMingxi:// 进入账户消费明细界面
                Intent mingxiIntent = new Intent(this, MyAccountMingxi.class);
                startActivity(mingxiIntent);
                break;
            case R.id.zhifubaoLayout:// 支付宝
                zhifubaoselImage.setImageResource(R.drawable.icon_xuanzhong_version);
                caifutongselImage.setImageResource(R.drawable.icon_xuanzhong2_version);
                yinhangkaSelImage.setImageResource(R.drawable.icon_xuanzhong2_version);
                weixinselImage.setImageResource(R.drawable.icon_xuanzhong2_version);
                // Alipay is chosen; confirm handles num 1 with AlipayMethod.
                num = 1;
                break;
            case R.id.caifutongLayout:// 财付通
                zhifubaoselImage.setImageResource(R.drawable.icon_xuanzhong2_version);
                caifutongselImage.setImageResource(R.drawable.icon_xuanzhong_version);
                yinhangkaSelImage.setImageResource(R.drawable.icon_xuanzhong2_version);
                weixinselImage.setImageResource(R.drawable.icon_xuanzhong2_version);
                num = 2;
                break;
            case R.id.yinhangkaLayout:// 银行卡
                zhifubaoselImage.setImageResource(R.drawable.icon_xuanzhong2_version);
                caifutongselImage.setImageResource(R.drawable.icon_xuanzhong2_version);
                yinhangkaSelImage.setImageResource(R.drawable.icon_xuanzhong_version);
                weixinselImage.setImageResource(R.drawable.icon_xuanzhong2_version);

                num = 3;
                break;
            case R.id.weixinLayout:// 微信
                zhifubaoselImage.setImageResource(R.drawable.icon_xuanzhong2_version);
                caifutongselImage.setImageResource(R.drawable.icon_xuanzhong2_version);
                yinhangkaSelImage.setImageResource(R.drawable.icon_xuanzhong2_version);
                weixinselImage.setImageResource(R.drawable.icon_xuanzhong_version);
                num = 4;
                break;
            case R.id.back:
                finish();
                break;
            // Starts a payment with the current amount text and the method in num.
            case R.id.paymentTextView:// 支付

                String shuruJine = shuruEdt.getText().toString();

                // Only an untouched field can be empty here, because any edit leaves at least
                // "0.00".
                if (TextUtils.isEmpty(shuruJine)) {
                    XToastUtils.showShort("请输入金额");
                } else {
                    // The WeChat flow uses a plain Dialog and skips confirm and the order-number
                    // request entirely.
                    if (num == 4) {
                        View view = View.inflate(this, R.layout.my_update, null);
                        //初始化对话框
                        dialog = new Dialog(this, R.style.dialog_doctor_style);
                        //dialog加载自定义的模板
                        dialog.setContentView(view);
                        // The dialog can be dismissed by tapping outside, like its cancel button
                        // and close icon.
                        dialog.setCanceledOnTouchOutside(true);
                        Window dialogWindow = dialog.getWindow();
                        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
                        //获取自定义的控件
                        TextView textVersion = (TextView) view
                                .findViewById(R.id.textVersion);
                        ImageView endImage = (ImageView) view.findViewById(R.id.endImage);
                        RelativeLayout lijigenxinBtn = (RelativeLayout) view
                                .findViewById(R.id.lijigenxinBtn);
                        RelativeLayout saohougenxinBtn = (RelativeLayout) view
                                .findViewById(R.id.saohougenxinBtn);
                        TextView tv1 = (TextView) view.findViewById(R.id.tv);
                        TextView view1 = (TextView) view.findViewById(R.id.view1);
                        TextView tv2 = (TextView) view.findViewById(R.id.saohouTv);
                        //设置控件的事件(自定义)
                        lijigenxinBtn.setVisibility(View.VISIBLE);
                        saohougenxinBtn.setVisibility(View.VISIBLE);
                        view1.setVisibility(View.VISIBLE);
                        // The shared my_update layout is relabelled here, with "取消" on the
                        // secondary button and "确认" on the primary.
                        tv2.setText("取消");

                        tv1.setText("确认");
                        // The message repeats the formatted amount and the method name from
                        // paymentStr[num - 1].
                        textVersion.setText("　　您本次充值的金额为: "
                                + shuruEdt.getText().toString() + " 元,"
                                + "充值方式为: " + paymentStr[num - 1]
                                + " ,确认充值?");
                        dialog.show();

                        // On confirm, the amount and userPhone are stored in map2. They are turned
                        // into a query string and appended to AppConfig.WEIXINPAY_CHONGZHI, and
                        // the dialog closes while the request runs.
                        view.findViewById(R.id.lijigenxinBtn).setOnClickListener(
                                new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                        // 微信充值：获取充值的金额
                        amount = shuruEdt.getText().toString();
                        // map2 is a field that lives across clicks, so repeated confirmations
                        // overwrite these two keys instead of adding new ones.
                        map2.put("total_fee", amount);
                        map2.put("userPhone", userPhone);
                        // 拼接请求参数
                        String linkString = AlipayCore.createLinkString(
                                map2);
                        // 调用后台接口获取微信支付参数
                        getWxPayParams(AppConfig.WEIXINPAY_CHONGZHI + linkString);

                                        // Dismissing right after the request is queued is fine,
                                        // because the response only needs the activity and never
                                        // the dialog.
                                        dialog.dismiss();

                                    }
                                });
                        view.findViewById(R.id.saohougenxinBtn).setOnClickListener(
                                new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                        view.findViewById(R.id.endImage).setOnClickListener(
                                new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                    } else {
                        // Alipay, Tenpay and bank card all confirm through an AlertDialog and then
                        // go through confirm.
                        AlertDialog.Builder builder;
                        final RelativeLayout view = (RelativeLayout) getLayoutInflater()
                                .inflate(R.layout.my_update, null);
                        //获取自定义的控件
                        TextView textVersion = (TextView) view
                                .findViewById(R.id.textVersion);
                        ImageView endImage = (ImageView) view.findViewById(R.id.endImage);
                        RelativeLayout lijigenxinBtn = (RelativeLayout) view
                                .findViewById(R.id.lijigenxinBtn);
                        RelativeLayout saohougenxinBtn = (RelativeLayout) view
                                .findViewById(R.id.saohougenxinBtn);
                        TextView tv1 = (TextView) view.findViewById(R.id.tv);
                        TextView view1 = (TextView) view.findViewById(R.id.view1);
                        TextView tv2 = (TextView) view.findViewById(R.id.saohouTv);
                        //设置控件的事件(自定义)
                        lijigenxinBtn.setVisibility(View.VISIBLE);
                        saohougenxinBtn.setVisibility(View.VISIBLE);
                        view1.setVisibility(View.VISIBLE);
                        tv2.setText("取消");
                        tv1.setText("确认");
                        textVersion.setText("　　您本次充值的金额为: "
                                + shuruEdt.getText().toString() + " 元,"
                                + "充值方式为: " + paymentStr[num - 1]
                                + " ,确认充值?");
                        // The custom view is installed after show(), replacing the builder's
                        // default content with the my_update layout.
                        builder = new AlertDialog.Builder(this,
                                R.style.dialog);
                        dialog = builder.show();
                        dialog.setContentView(view);

                        WindowManager.LayoutParams p = dialog.getWindow()
                                .getAttributes();
                        dialog.getWindow().setAttributes(p);

                        lijigenxinBtn.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                // The confirmation dialog stays open here; confirm shows a loading
                                // indicator and requests an order number.
                                confirm();

                            }
                        });
                        saohougenxinBtn.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // The dialog field is shared by both branches, so these listeners
                                // close whichever dialog was shown last.
                                dialog.dismiss();

                            }
                        });
                        endImage.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    // 获取支付宝快速支付宝充值
    private Handler mHandler = new Handler() {
        // Handles payment results on the main thread. This handler is given to AlipayMethod, and
        // SDK_PAY_FLAG carries an Alipay result string. Any case that does not return falls
        // through to a final toast of resultStr. Unknown message codes return without showing
        // anything.
        public void handleMessage(Message msg) {
            String resultStr = "";
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult parses the raw string in msg.obj; only resultStatus decides the
                    // outcome below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签
                    String resultInfo = payResult.getResult();
                    // 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        XToastUtils.showLong("支付成功");
                        sendBroadcast();

                        //支付成功跳转到我的账户界面
                        Intent intent = new Intent(MyAccount.this, MyCenterActivity.class);
                        startActivity(intent);
                        MyAccount.this.finish();
                        // The return skips the common toast below, since success already showed
                        // "支付成功" and this screen finishes.
                        return;


                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // Status "8000" is reported as still being confirmed; any other status is
                        // reported as a failure.
                        resultStr = "支付结果确认中";
                    } else {
                        resultStr = "支付失败";
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    resultStr = "检查结果为：" + msg.obj;
                    break;
                }
                // Expects msg.obj to be a JSON string; only its "info" value is kept, and the
                // other two getString calls just require those keys to exist.
                case 100:
                    String result_two = (String) msg.obj;
                    try {
                        JSONObject jsonObject = new JSONObject(result_two);
                        if (jsonObject != null) {
                            jsonObject.getString("statusCode");
                            resultStr = jsonObject.getString("info");
                            jsonObject.getString("result");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // If the JSON cannot be parsed, resultStr stays "" and an empty toast is shown
                    // below. A value of "success" finishes the screen without opening
                    // MyCenterActivity.
                    if (resultStr.equals("success")) {
                        XToastUtils.showLong("支付成功");
                        sendBroadcast();
                        MyAccount.this.finish();
                        return;
                    }
                    break;
                default:
                    return;
            }
            // Shared by the status-8000, failure, SDK_CHECK_FLAG and non-success case-100 paths.
            XToastUtils.showLong(resultStr);
        }
    };
    /**
     * Last amount text read when a payment step starts; it is written by the WeChat confirm button
     * and by the Alipay and Tenpay handlers.
     */
    private String amount;

    /*charset:参数X内所有的参数的字符编码集（包含自身），可选1.UTF-8和GBK两种（必填）*/
    private static final int charset = 1;
    private String token_id;
    private SharedPreferences sp;
    /**
     * Replaced on every confirm call with a handler for the selected method; getOutTradeNo and
     * request post 293 and 291 to it.
     */
    private Handler handler;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    // 关于微信充值
    private static final String WXAPI_APPID = "YOUR_WX_APP_ID";
    private IWXAPI api;
    private Dialog dialog;
    /**
     * Refilled on each WeChat response; sendPayReq uses only its first element.
     */
    private List<WXPaydata> wxPayList = new ArrayList<WXPaydata>();
    private WXPaydata mWXPaydata;

    /**
     * 支付宝充值与财付通充值
     */
    private void confirm() {
        // Without a network connection only a toast is shown. Otherwise it signs the userId and
        // sid parameters, shows a loading indicator and requests an order number. It then installs
        // the handler that continues when message 293 arrives. Bank card (num 3) only reports that
        // it is not available, and num 4 never reaches here.
        if (MyConstant.isNetworkAvailable(this)) {
            // The same sid and userId go into map for signing and into params for sending; only
            // params carries the sign.
            map.put("sid", "123");
            map.put("userId", userId);
            // 获取生成的签名
            Map<String, String> params = new HashMap<String, String>();
            params.put("sid", "123");
            params.put("userId", userId);
            // The pre-sign string is built from map after AlipayCore.paraFilter, and GetSign turns
            // it into the value sent as "sign".
            String preSign = AlipayCore.createLinkString(AlipayCore
                    .paraFilter(map));
            String sign = GetSign.get(preSign);
            params.put("sign", sign);
            // 发送请求，获取充值订单号
            MyConstant.MyLoading(this);
            // The request runs asynchronously and its listener is delivered later on the main
            // thread, so the handler assigned below is in place before message 293 can be handled.
            getOutTradeNo(outTradeNoUrl, params);
            // 订单号获取之后根据支付方式处理
            if (num == 1) {
                // Alipay: once the order number arrives, hide the loading indicator and start
                // AlipayMethod with the current amount and outTradeNo.
                handler = new Handler() {
                    public void handleMessage(android.os.Message msg) {
                        switch (msg.what) {
                            case 293:
                                // 关闭Loading
                                MyConstant.loadingDismiss(MyAccount.this);
                                // 调用支付宝支付方法
                                amount = shuruEdt.getText().toString();

                                // mHandler is passed in, so payment results can come back to its
                                // SDK_PAY_FLAG case.
                                final AlipayMethod alipayMethod = new AlipayMethod(
                                        amount, MyAccount.this, mHandler, outTradeNo);
                                alipayMethod.pay();
                                break;
                            default:
                                break;
                        }
                        super.handleMessage(msg);
                    }
                };
            } else if (num == 2) {
                // 财付通充值
                handler = new Handler() {
                    // Tenpay takes two steps. Message 293 builds and signs the init URL and
                    // fetches a token_id through request. Message 291 opens TenPayWeb with that
                    // token. The loading indicator stays visible until 291 or an error hides it.
                    public void handleMessage(android.os.Message msg) {
                        switch (msg.what) {
                            case 293:

                                // The amount is converted to fen and rounded: "12.34" gives 1234.0
                                // and then "1234", and Math.round also absorbs results such as
                                // 1233.9999.
                                amount = shuruEdt.getText().toString();
                                // 金额转换为分
                                String dPrice = String.valueOf(Math.round(Double
                                        .parseDouble(amount) * 100));
                                // A local map2 that shadows the field of the same name; it holds
                                // only the parameters to sign.
                                Map<String, String> map2 = new HashMap<String, String>();
                                map2.put("ver", "2.0");// 接口版本号
                                map2.put("charset", charset + "");
                                // 网关支付银行
                                map2.put("bank_type", "0");
                                // 商品描述
                                map2.put("desc", tenPayDes);
                                map2.put("bargainor_id", bargainor_id_);
                                map2.put("sp_billno", outTradeNo);
                                // 总金额，以分为单位
                                map2.put("total_fee", dPrice);
                                map2.put("fee_type", fee_type);
                                map2.put("notify_url", tenPayPn);
                                map2.put("callback_url", tenPayCallBack);
                                // This query string is used only as the signing input; the final
                                // URL below is built by hand instead.
                                String linkString = AlipayCore
                                        .createLinkString(map2);
                                try {
                                    // The sign is the upper-case MD5 of the parameter string plus
                                    // "&key=" and keyValue. In the URL only desc is URL-encoded,
                                    // while the signed string uses the raw desc.
                                    linkString = "https://wap.tenpay.com/cgi-bin/wappayv2.0/wappay_init.cgi"
                                            + "?ver=2.0"
                                            + "&charset="
                                            + charset
                                            + "&bank_type=0"
                                            + "&desc="
                                            + URLEncoder.encode(tenPayDes,
                                            "UTF-8")
                                            + "&bargainor_id="
                                            + bargainor_id_
                                            + "&sp_billno="
                                            + outTradeNo
                                            + "&total_fee="
                                            + dPrice
                                            + "&fee_type="
                                            + fee_type
                                            + "&notify_url="
                                            + tenPayPn
                                            + "&callback_url="
                                            + tenPayCallBack
                                            + "&sign="
                                            + MD5Util.MD5Encode(
                                            linkString + "&key="
                                                    + keyValue, "UTF-8").toUpperCase();
                                    // request fetches the token_id and, on success, posts 291 back
                                    // to this same handler.
                                    request(linkString);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                break;
                            // Opens TenPayWeb with the token_id stored by request; this case falls
                            // into default, which does nothing.
                            case 291:
                                // 关闭Loading
                                MyConstant.loadingDismiss(MyAccount.this);
                                // 进入财付通充值页面
                                Intent i = new Intent(MyAccount.this,
                                        TenPayWeb.class);
                                i.putExtra("token_id", token_id);
                                startActivity(i);

                            default:
                                break;
                        }
                        super.handleMessage(msg);
                    }
                };

            } else if (num == 3) {
                // Bank card: once the order number arrives it only hides the loading indicator and
                // shows a notice.
                handler = new Handler() {
                    public void handleMessage(android.os.Message msg) {
                        switch (msg.what) {
                            case 293:
                                // 关闭Loading
                                MyConstant.loadingDismiss(MyAccount.this);
                                XToastUtils.showLong("银行卡充值正在建设中..");
                                break;
                            default:
                                break;
                        }
                        super.handleMessage(msg);
                    }
                };

            }
        } else {
            // No request is sent and the handler is left as it was.
            XToastUtils.showLong("网络连接不可用,请检查网络设置");
        }
    }


    // 根据userId获取用户信息
    private void getUserBalance() {
        // Refreshes the balance from the server. It reads the user id again from preferences,
        // signs sid and userId with MyConstant.getSign, and lets getUser update the display and
        // the stored value.
        SharedPreferences sharedPreferences = getSharedPreferences("savelogin", MODE_PRIVATE);
        String userId = sharedPreferences.getString("Id", null);//获取用户ID
        Map<String, String> map = new HashMap<String, String>();
        map.put("sid", "123");
        map.put("userId", userId);
        // The sign is computed from the map before "sign" itself is added, so it covers only sid
        // and userId.
        map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
        getUser(MyConstant.getUserUrl, map);
        // Logs the full request URL with its sign by computing the sign again from the map, which
        // now also contains "sign".
        ELogUtil.elog_error(MyConstant.getUserUrl + "?" + MyConstant.getMapString(map)
                + "&sign=" + MyConstant.getSign(MyConstant.getMapString(map)));
    }

    /**
     * 获取充值订单号
     *
     * @param getOutTradeNoUrl
     * @param map
     */

    public void getOutTradeNo(String getOutTradeNoUrl,
                              final Map<String, String> map) {
        // Posts the signed params and walks the XML reply. An "errorCode" tag hides the loading
        // indicator and shows the code. A "message" tag stores its text as outTradeNo and posts
        // message 293 to the current handler. If neither tag appears, the loading indicator stays
        // visible.
        final String url = getOutTradeNoUrl;
        RequestQueue requestQueue = getRequestQueue();
        // 往服务器发送请求，如果发送成功则返回一段xml数据
        XmlPostRequest requestcount = new XmlPostRequest(url,
                new Response.Listener<XmlPullParser>() {
                    public void onResponse(XmlPullParser response) {
                        try {
                            // Standard pull loop: handle each event, then advance with next()
                            // until END_DOCUMENT.
                            int evtType = response.getEventType();// 获取xml开始标签
                            while (evtType != XmlPullParser.END_DOCUMENT) {
                                ELogUtil.elog_error(url);
                                switch (evtType) {
                                    case XmlPullParser.START_DOCUMENT:
                                        break;
                                    case XmlPullParser.START_TAG:
                                        // The error path only reports; it does not stop the loop,
                                        // so a later "message" tag would still be processed.
                                        if ("errorCode".equals(response
                                                .getName())) {
                                            String errorCode = response
                                                    .nextText();// 错误状态码
                                            MyConstant.loadingDismiss(MyAccount.this);
                                            XToastUtils.showLong("错误代码："
                                                    + errorCode);
                                        } else if ("message".equals(response
                                                .getName())) {
                                            // The handler was created on the main thread, so
                                            // posting 293 from a new thread still runs
                                            // handleMessage on the main thread. Each "message" tag
                                            // posts once.
                                            outTradeNo = response.nextText();
                                            // 订单号获取到之后进行主线程调用
                                            new Thread() {
                                                public void run() {
                                                    Message msgMessage = new Message();
                                                    msgMessage.what = 293;
                                                    handler.sendMessage(msgMessage);
                                                }

                                                ;
                                            }.start();
                                        }
                                        break;
                                    case XmlPullParser.END_TAG:
                                        break;
                                }
                                evtType = response.next();
                            }
                        } catch (XmlPullParserException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the loading indicator is hidden and handler is never
                // notified, so no payment starts.
                NetErrorHint.showNetError(MyAccount.this, error);
                MyConstant.loadingDismiss(MyAccount.this);
            }
        }, map);
        requestQueue.add(requestcount);

    }

    // 获取返回用户的余额
    public void getUser(String url, final Map<String, String> map) {
        // Walks the XML reply for a "balance" tag and stores it only when it differs from the
        // saved value, then shows the raw server string without rounding.
        RequestQueue requestQueue = getRequestQueue();
        // 往服务器发送请求，如果发送成功则返回一段xml数据
        XmlPostRequest requestcount = new XmlPostRequest(url,
                new Response.Listener<XmlPullParser>() {
                    public void onResponse(XmlPullParser response) {
                        try {
                            int evtType = response.getEventType();// 获取xml开始标签
                            while (evtType != XmlPullParser.END_DOCUMENT) {
                                switch (evtType) {
                                    case XmlPullParser.START_DOCUMENT:
                                        break;
                                    case XmlPullParser.START_TAG:
                                        if ("userList".equals(response.getName())) {
                                            ELogUtil.elog_error("执行UserList");
                                        } else if ("balance".equals(response
                                                .getName())) {
                                            // 获取返回来的用户账户金额
                                            String userBalance = response
                                                    .nextText();

                                            // An empty saved value never equals the server string,
                                            // so the first response always writes the balance.
                                            if (!(userBalance.equals(sp.getString("balance", null)))) {
                                                SharedPreferences user = getSharedPreferences(
                                                        "savelogin", MODE_PRIVATE);
                                                SharedPreferences.Editor editor = user.edit();
                                                editor.putString("balance",
                                                        userBalance);
                                                editor.commit();
                                                // Shows the value that was just committed, read back
                                                // from the same preferences file.
                                                myAccoutMoney.setText(sp.getString("balance", null));
                                            } else {

                                                ELogUtil.elog_error("我的用户账户金额未发现跟新项" +
                                                        "userBalance==" + userBalance + "本地 userBalance==" + sp.getString("balance", ""));
                                            }
                                        }
                                        // The text of a "pass" tag is consumed with nextText and
                                        // discarded, so the loop moves past it.
                                        if (!("body".equals(response.getName()))) {

                                            if ("pass".equals(response.getName())) {
                                                response.nextText();
                                            }
                                        }
                                        break;
                                    case XmlPullParser.END_TAG:
                                        break;
                                }
                                evtType = response.next();
                            }
                        } catch (XmlPullParserException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyAccount.this, error);
                // Failures leave the balance read from preferences on screen.
                ELogUtil.elog_error(error.getMessage());

            }
        }, map);
        requestQueue.add(requestcount);

    }


    // 财付通充值参数
    private static final String tenPayPn = "http://203.0.113.10:8888//SymeVia_service/payPlatform/tenpay/notify";
    private static final String tenPayCallBack = "http://203.0.113.10:8888/SymeVia_service/paySuccess.jsp";
    private static final String bargainor_id_ = "YOUR_BARGAINOR_ID";
    private static final String fee_type = "1";
    private static final String tenPayDes = "E号通在线充值";
    private static final String keyValue = "YOUR_TENPAY_KEY";

    // 获取财付通token_id
    private void request(String url) {
        // Sends a GET to the Tenpay init URL and reads the token_id from the XML reply. An
        // "err_info" tag hides the loading indicator, shows the message and returns without
        // posting 291. Otherwise 291 is posted after the whole document has been read.
        RequestQueue requestQueue = getRequestQueue();
        // 往服务器发送请求,获取xml返回的xml数据
        XmlGetRequest requestcount = new XmlGetRequest(url,
                new Response.Listener<XmlPullParser>() {
                    public void onResponse(XmlPullParser response) {
                        try {
                            int evtType = response.getEventType();// 获取xml开始标签
                            while (evtType != XmlPullParser.END_DOCUMENT) {
                                switch (evtType) {
                                    case XmlPullParser.START_DOCUMENT:
                                        break;
                                    case XmlPullParser.START_TAG:
                                        // Tags under "root" are checked by name; other tags are
                                        // skipped.
                                        if (!("root".equals(response.getName()))) {

                                            if ("token_id".equals(response
                                                    .getName())) {
                                                // If the reply has no token_id tag, the field keeps
                                                // its earlier value (null on the first attempt) and
                                                // 291 still opens TenPayWeb with it.
                                                token_id = response.nextText();
                                            } else if ("err_info"
                                                    .equals(response.getName())) {
                                                MyConstant.loadingDismiss(MyAccount.this);
                                                XToastUtils.showLong(response.nextText());
                                                // Returning here skips the 291 post, so TenPayWeb is
                                                // not opened after an error.
                                                return;
                                            }
                                        }
                                        break;
                                    case XmlPullParser.END_TAG:
                                        break;
                                }
                                evtType = response.next();
                            }

                            // Posted from a separate thread to the handler created on the main
                            // thread, so the 291 case runs on the main thread.
                            new Thread() {
                                public void run() {
                                    Message msg = new Message();
                                    msg.what = 291;
                                    handler.sendMessage(msg);
                                }

                                ;
                            }.start();

                        } catch (XmlPullParserException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyAccount.this, error);
                MyConstant.loadingDismiss(MyAccount.this);
            }
        });
        requestQueue.add(requestcount);

    }


    /**
     * Holds the WeChat recharge parameters, total_fee and userPhone, between clicks.
     */
    private Map<String, String> map2 = new HashMap<String, String>();

    /**
     * Shows the loading indicator and GETs the given URL through the shared HttpByVolley queue. It
     * expects a JSON array of WXPaydata and sends the first element to WeChat through sendPayReq.
     * The finally block hides the indicator whether parsing and sending succeed or throw.
     */
    private void getWxPayParams(String url) {
        MyConstant.MyLoading(this);
        HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest stringForRequest = new StringForRequest(
                StringForRequest.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据为：" + response);
                        try {
                            // 调起微信支付
                            Type type = new TypeToken<List<WXPaydata>>() {
                            }.getType();
                            // The list is cleared before each response is added, so index 0 is
                            // always from the current reply.
                            if (wxPayList != null) {
                                wxPayList.clear();
                                wxPayList.addAll(gson.fromJson(response, type));
                            }
                            if (wxPayList != null && wxPayList.size() >= 0) {
                                // An empty array makes get(0) throw; the catch logs it and no
                                // WeChat request is sent.
                                mWXPaydata = wxPayList.get(0);

                                sendPayReq(mWXPaydata);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Runs on success and on any exception, so the indicator never stays
                            // visible after a reply.
                            MyConstant.loadingDismiss(MyAccount.this);
                        }

                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Uses the application context to show the error, and also hides the loading
                // indicator that getWxPayParams opened.
                NetErrorHint.showNetError(MyApplication.sContext, error);
                MyConstant.loadingDismiss(MyAccount.this);
                ELogUtil.elog_error("数据出错");
            }
        }
        );

        httpByVolley.addToRequestQueue(stringForRequest);
    }

    /**
     * Copies the server-provided fields one by one into a WeChat PayReq and sends it through the
     * api registered in onCreate.
     */
    private void sendPayReq(WXPaydata mWXPaydata) {
        PayReq req = new PayReq();
        req.appId = mWXPaydata.getAppid();
        req.partnerId = mWXPaydata.getPartnerid();
        req.prepayId = mWXPaydata.getPrepay_id();
        req.nonceStr = mWXPaydata.getNoncestr();
        // The timestamp is turned into a String by concatenation, because PayReq.timeStamp is a
        // String.
        req.timeStamp = mWXPaydata.getTimestamp() + "";
        req.packageValue = mWXPaydata.getPackageX();
        req.sign = mWXPaydata.getSign();
        // sendReq hands the request to the WeChat client; no result from it is handled in this
        // method.
        api.sendReq(req);
    }

}
