/*
 * Shows the detail of one registration order and drives what can be done with it next: paying,
 * changing the appointment, or cancelling. initView reads the registration id and status from the
 * launching intent and sets up the request maps, Gson, the Alipay result handler and the WeChat
 * API. initData then reads the stored user id and, if there is one, fetches the order and fills
 * the views, with getorderstatus deciding which action buttons become visible. The three cancel
 * buttons first fetch the user's remaining cancel count, confirm in a dialog, and then call one of
 * three cancel endpoints chosen by a code. Paying opens a bottom dialog whose choice, kept in num,
 * leads either to Alipay through getPayValues and mHandle or to WeChat through getWxPayParams and
 * sendPayReq.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.alipay.AlipayMethod;
import com.Symevia.activity.alipay.PayResult;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.widget.ExchanggeDialog;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.base.ErrorBean;
import com.Symevia.activity.newteam.bean.base.ResultBean;
import com.Symevia.activity.newteam.bean.registratbean.AlipayDataBean;
import com.Symevia.activity.newteam.bean.registratbean.ExcahangeOrderNumberBean;
import com.Symevia.activity.newteam.bean.registratbean.ExchangeNumberBean;
import com.Symevia.activity.newteam.bean.registratbean.OrderDataBean;
import com.Symevia.activity.newteam.bean.registratbean.WxPayData;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.view.ClickOneListener;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

//挂号记录详情
public class RecordDataActivity extends NewBaseAct {
    /**
     * ButterKnife-bound views from activity_recorddata; getOrderData fills the text fields, and
     * getorderstatus sets the status text and reveals the action rows.
     */
    @BindView(R.id.tv_hospital_local)
    TextView tv_hospital_local;
    @BindView(R.id.tv_newodrenumber)
    TextView tv_newodrenumber;
    @BindView(R.id.tv_newrecordtime)
    TextView tv_newrecordtime;
    @BindView(R.id.tv_recorddata)
    TextView tv_recorddata;
    @BindView(R.id.tv_wait_pay)
    TextView tv_wait_pay;
    @BindView(R.id.tv_recorddata_jiuzhendoctorname)
    TextView tv_recorddata_jiuzhendoctorname;
    @BindView(R.id.tv_recorddata_jiuzhendoctordata)
    TextView tv_recorddata_jiuzhendoctordata;
    @BindView(R.id.tv_recorddata_jiuzhenhospitalname)
    TextView tv_recorddata_jiuzhenhospitalname;
    @BindView(R.id.tv_recorddata_jiuzhenhospitaldata)
    TextView tv_recorddata_jiuzhenhospitaldata;
    @BindView(R.id.tv_recorddata_jiuzhenroomname)
    TextView tv_recorddata_jiuzhenroomname;
    @BindView(R.id.tv_recorddata_jiuzhennow)
    TextView tv_recorddata_jiuzhennow;
    @BindView(R.id.tv_recorddata_jiuzhendataname)
    TextView tv_recorddata_jiuzhendataname;
    @BindView(R.id.tv_recorddata_jiuzhenpeoplename)
    TextView tv_recorddata_jiuzhenpeoplename;
    @BindView(R.id.tv_recorddata_jiuzhenpeoplenumber)
    TextView tv_recorddata_jiuzhenpeoplenumber;//就诊人身份证号
    @BindView(R.id.tv_recorddata_jiuzhenpeoplemobilenumber)
    TextView tv_recorddata_jiuzhenpeoplemobilenumber; //就诊手机号
    @BindView(R.id.tv_recorddata_jiuzhenvaluenumber)
    TextView tv_recorddata_jiuzhenvaluenumber;  //费用详情
    @BindView(R.id.tv_recorddata_jiuzhenweek)
    TextView tv_recorddata_jiuzhenweek;    //星期几
    @BindView(R.id.tv_recorddata_jiuzhenam)
    TextView tv_recorddata_jiuzhenam;  //上午或下午
    /**
     * Set by cancelOrder from its code just before the request is queued; every caller in this
     * class passes 1, 2 or 3, so one of the three branches always assigns it.
     */
    String requestUrl;
    /**
     * Logged-in user id read from the "savelogin" preferences; the remaining-cancel-count request
     * sends it as userId.
     */
    private String myId;
    private Gson mGson;
    /**
     * Last remaining-cancel-count response; only its remnant count is read.
     */
    private ExcahangeOrderNumberBean excahangeOrderNumberBean;
    private ResultBean resultBean;
    private AlipayDataBean alipayDataBean;
    private ErrorBean errorBean;
    /**
     * Registration id passed in by the launching screen; the order fetch, the change-count check,
     * the change hand-off and every cancel request send it.
     */
    private String registrationId;
    /**
     * Kept from the intent and only logged; the status shown on screen comes from the server
     * response instead.
     */
    private String orderstus;          //订单支付状态
    //剩余的改签数目
    private ExchangeNumberBean exchangeNumberBean;
    /**
     * Remaining change count as text, stored just before getExchangeDialog puts it into the
     * message.
     */
    private String exchangenumber;
    private String exchangecode;
    /**
     * Remaining cancel count as text, passed on to showExchangNumber.
     */
    private String orderexchange;

    @BindView(R.id.ll_gotopay)
    LinearLayout ll_gotopay;
    @BindView(R.id.lin_callpay)
    LinearLayout lin_callpay;
    @BindView(R.id.tv_callback_pay)
    TextView tv_callback_pay;
    private WxPayData mWxPayData;
    private int num = 1;               //支付方式的标识  1:支付宝 2:微信 3:财富通
    private IWXAPI api;                //微信支付所用
    private OrderDataBean orderDataBean;
    /**
     * Registration id as returned in the order detail, as opposed to registrationId from the
     * intent; both payment requests and the order number text use this one, so paying depends on
     * getOrderData's response having arrived.
     */
    private String registratio;
    /**
     * Payment amount from the Alipay data response, handed to AlipayMethod; an empty value stops
     * payAsAlipay.
     */
    private String payValues;
    /**
     * Handles payment results; handleMessage reacts only to what 1, whose obj it reads as the
     * Alipay result string.
     */
    private Handler mHandle;
    private Map<String, String> getWxOrderMap;  //微信支付
    /**
     * Each request keeps its own parameter map as a field and put overwrites the same keys on
     * every call, so repeated taps replace values instead of adding entries.
     */
    private Map<String, String> getOrderDatamap;
    private Map<String, String> getexchangenumberMap;
    private Map<String, String> canceOrderMap;
    private Map<String, String> canceMap;
    private Map<String, String> getPayValue;
    /**
     * Payment choice dialog, replaced by a new instance each time dialog() runs.
     */
    private Dialog dialog;

    /**
     * Selection marks inside the current payment dialog, reassigned whenever the dialog is rebuilt
     * so the option listeners always change the visible one.
     */
    private ImageView iv_zhifubaoseimage;
    private ImageView weixinselImage;
    private ImageView caifutongImage;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_recorddata;

    }

    @Override

    public void initData() {
        super.initData();

        // The login screen's private preferences; "Id" holds the user id, or null when nobody has
        // logged in.
        SharedPreferences sharedPreferences = getSharedPreferences("savelogin", MODE_PRIVATE);
        myId = sharedPreferences.getString("Id", null);
        // With no user id the screen only shows a toast; getOrderData never runs, so the views
        // keep their layout defaults and no action row is revealed.
        if (StringUtils.isEmpty(myId)) {
            XToastUtils.showLong("请登录");
            return;
        }
        // The request uses registrationId, which initView sets from the intent.
        getOrderData();
    }

    @Override
    public void initView() {
        super.initView();
        // Gson and all request maps are created here, before any click can reach the request
        // methods that fill them.
        mGson = new Gson();
        getWxOrderMap = new HashMap<>();
        getOrderDatamap = new HashMap<>();
        getexchangenumberMap = new HashMap<>();
        canceOrderMap = new HashMap<>();
        canceMap = new HashMap<>();
        getPayValue = new HashMap<>();
        Intent intent = getIntent();
        // Returning here also skips creating mHandle and the WeChat API below.
        if (intent == null) return;
        registrationId = intent.getStringExtra("registrationId");
        orderstus = intent.getStringExtra("orderstatus");
        ELogUtil.elog_error(orderstus);
        ELogUtil.elog_error("orderstus订单状态" + orderstus);
        //支付完成跳转的方法
        mHandle = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        //获取支付宝支付的返回值
                        PayResult result = new PayResult((String) msg.obj);
                        result.getResult();
                        String resultStatus = result.getResultStatus();
                        // On "9000" the user is sent to MyRegistationOrderActivity and this screen
                        // finishes, so Back does not return to the order as it looked before
                        // paying.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Intent intent = new Intent(RecordDataActivity.this, MyRegistationOrderActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            // 判断resultStatus 为非"9000"则代表可能支付失败
                            // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认
                            if (TextUtils.equals(resultStatus, "8000")) {
                                XToastUtils.showLong("支付结果确认中");
                            } else {
                                XToastUtils.showLong("支付失败");
                            }
                        }
                        break;
                }
            }
        };
        //微信支付
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        //注册到微信app
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @OnClick({R.id.tv_exchange, R.id.tv_wait_pay, R.id.tv_callback, R.id.iv_record_goback, R.id.tv_goback_myorder
            , R.id.tv_callback_pay

    })
    @Override
    public void onClick(View v) {
        // The three cancel buttons share one path and differ only in the code, which travels
        // unchanged through getExchangeNumber and showExchangNumber to cancelOrder, where it picks
        // the endpoint: 1 paid, 2 unpaid, 3 already changed.
        switch (v.getId()) {
            case R.id.iv_record_goback://返回键
                finish();
                break;

            case R.id.tv_callback://退号
                getExchangeNumber(1);
                break;

            case R.id.tv_goback_myorder://未支付退号
                getExchangeNumber(2);
                break;
            case R.id.tv_wait_pay://立即支付按钮
                //dialog有立即支付弹出框
                dialog();
                break;
            case R.id.tv_exchange://改签
                getExchange();

                break;
            case R.id.tv_callback_pay:
                // 改签的退号
                getExchangeNumber(3);
                break;


        }

    }

    /**
     * Asks how many changes remain for this order, then either stops with a toast or stores the
     * count and shows the confirm dialog; the change itself happens in BookingRegisterActivity.
     */
    private void getExchange() {
        canceMap.put("sid", "123");
        canceMap.put("registrationId", registrationId);
        // The link string built from the map is appended directly to the endpoint constant to form
        // the GET URL.
        String createLinkString = AlipayCore.createLinkString(canceMap);
        String userorder = AppConfig.USER_EXCHANGENUMBER + createLinkString;
        ELogUtil.elog_error("获取订单可改签次数的接口：" + userorder);
        HttpByVolley.getInstance(MyApplication.sContext).
                addToRequestQueue(new StringForRequest(Request.Method.GET, userorder, new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("医院号源情况：" + response);
                        exchangeNumberBean = mGson.fromJson(response, ExchangeNumberBean.class);
                        if (exchangeNumberBean != null) {
                            // The count is compared as text, so only exactly "0" blocks the
                            // change; any other value, such as "1", goes on to the dialog.
                            if (exchangeNumberBean.getCount().equals("0")) {
                                XToastUtils.showLong("该订单机会使用完，已不可改签");
                                return;
                            }
                            exchangenumber = exchangeNumberBean.getCount();
                            getExchangeDialog();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        NetErrorHint.showNetError(MyApplication.sContext, error);
                    }
                }));

    }

    //展示剩余改签次数的弹窗
    private void getExchangeDialog() {
        // Confirming starts BookingRegisterActivity with Exchangestatus "1" and this
        // registrationId and then finishes this screen; cancelling only closes the dialog. With a
        // count of "1" the message reads "本订单有1次改签机会…".
        ExchanggeDialog.Builder builder = new ExchanggeDialog.Builder(this);
        builder.setMessage("本订单有" + exchangenumber + "次改签机会，若改签成功，则此订单将无法再次改签（可进行退号操作）");
        builder.setTitle("确认需要改签？");

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(RecordDataActivity.this, BookingRegisterActivity.class);
                intent.putExtra("Exchangestatus", "1");
                intent.putExtra("registrationId", registrationId);
                startActivity(intent);
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();

    }


    //再次弹窗进行判断
    public void showExchangNumber(String remnantNum, int code) {
        // Shows the user's remaining cancels for today; only the confirm button goes on to
        // cancelOrder, passing the code received from getExchangeNumber unchanged. With remnantNum
        // "2" the message begins "您今日还有2次退号的机会".
        ExchanggeDialog.Builder builder = new ExchanggeDialog.Builder(this);
        builder.setMessage("您今日还有" + remnantNum + "次退号的机会，费用将在3个工作日内返回原账户");
        builder.setTitle("确认进行退号？");

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //退款操作
                cancelOrder(code);

            }

        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }

        });

        builder.create().show();
    }

    //1已支付的退号,2未支付的退号,3改签过的订单退号
    private void cancelOrder(int code) {
        // The same two parameters go to all three cancel endpoints; only the base URL differs by
        // code.
        canceOrderMap.put("sid", "123");
        canceOrderMap.put("registrationId", registrationId);

        String linkString = AlipayCore.createLinkString(canceOrderMap);
        if (code == 1) {
            ELogUtil.elog_error("code1:" + code);
            requestUrl = AppConfig.USER_CANCELORDER + linkString;
        } else if (code == 2) {
            // Only the unpaid case shows a toast before the request is sent.
            XToastUtils.showLong("未支付退号");

            requestUrl = AppConfig.USER_NOPAYCANCELORDER + linkString;
        } else if (code == 3) {
            //改签过的订单退款接口
            requestUrl = AppConfig.USER_GOBACKEXCHANGEPAYS + linkString;
            ELogUtil.elog_error("改签过的订单退款接口：" + requestUrl);

        }
        HttpByVolley.getInstance(MyApplication.sContext).
                addToRequestQueue(new StringForRequest(Request.Method.GET, requestUrl, new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("医院号源情况：" + response);
                        resultBean = mGson.fromJson(response, ResultBean.class);

                        if (resultBean != null) {
                            // Only a result of exactly "1" counts as success; any other value,
                            // null included, shows the failure toast.
                            if ("1".equals(resultBean.getResult())) {
                                XToastUtils.showLong("退号成功");
                                Intent intent = new Intent();
                                // On success a broadcast with this action string is sent before
                                // finishing, so any receiver registered for it can refresh its
                                // list of registrations.
                                intent.setAction("com.Symevia.newteam.activity.registration.TodayRecordActivity");
                                ELogUtil.elog_error("退号成功后，我发出的广播");
                                sendBroadcast(intent);
                                finish();
                            } else {
                                XToastUtils.showLong("退号失败");
                            }
                        }
                    }

                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        NetErrorHint.showNetError(MyApplication.sContext, error);
                    }
                }));


    }

    /**
     * The remaining cancel count is asked for per user, not per order, so it is the same whichever
     * of the three cancel buttons started the call.
     */
    private void getExchangeNumber(int code) {
        getexchangenumberMap.put("sid", "123");
        getexchangenumberMap.put("userId", myId);
        String createLinkString = AlipayCore.createLinkString(getexchangenumberMap);
        String userorder = AppConfig.USER_BACKORDERNUMBER + createLinkString;
        HttpByVolley.getInstance(MyApplication.sContext).
                addToRequestQueue(new StringForRequest(Request.Method.GET, userorder, new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("医院号源情况：" + response);
                        excahangeOrderNumberBean = mGson.fromJson(response, ExcahangeOrderNumberBean.class);
                        if (excahangeOrderNumberBean != null) {
                            // As with the change count, only the text "0" blocks; otherwise the
                            // count and the button's code go to the confirm dialog. For example,
                            // remnantNum "2" with code 3 shows the dialog, and confirming calls
                            // USER_GOBACKEXCHANGEPAYS.
                            if (excahangeOrderNumberBean.getRemnantNum().equals("0")) {
                                XToastUtils.showLong("您今日退号机会使用完，已不可退号");
                                return;
                            }
                            orderexchange = excahangeOrderNumberBean.getRemnantNum();
                            showExchangNumber(orderexchange, code);
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetErrorHint.showNetError(MyApplication.sContext, error);
                    }
                }));

    }

    //获取订单所有需要的数据
    private void getOrderData() {
        // Fetches the full order detail and fills the screen; the status is applied first, so the
        // right action row is revealed as the texts are set.
        getOrderDatamap.put("sid", "123");
        getOrderDatamap.put("registrationId", registrationId);
        String createLinkString = AlipayCore.createLinkString(getOrderDatamap);
        String orderlistdate = AppConfig.USER_SEEOEDERLISTDATA + createLinkString;
        HttpByVolley.getInstance(MyApplication.sContext).
                addToRequestQueue(new StringForRequest(Request.Method.GET, orderlistdate, new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("医院号源情况：" + response);
                        orderDataBean = mGson.fromJson(response, OrderDataBean.class);
                        if (orderDataBean != null) {
                            // Appending "" turns the status into text whatever its type, so a
                            // numeric -1 becomes "-1" for the string comparisons in
                            // getorderstatus.
                            String orderStatus = orderDataBean.getOrderStatus() + "";
                            getorderstatus(orderStatus);
                            tv_recorddata_jiuzhendoctorname.setText(orderDataBean.
                                    getDoctorName());//就诊医生名字
                            tv_recorddata_jiuzhendoctordata.setText(orderDataBean.getDuty());//医生级别
                            tv_recorddata_jiuzhenhospitalname.setText(orderDataBean.getHospitalName());    //就诊医院名字
                            tv_recorddata_jiuzhenhospitaldata.setText(orderDataBean.getCityName());         //就诊医院城市
                            tv_hospital_local.setText(orderDataBean.getAbbreviation());                   //城市简码
                            tv_recorddata_jiuzhenroomname.setText(orderDataBean.
                                    getDepartmentName());  //就诊科室名称
                            tv_recorddata_jiuzhennow.setText(orderDataBean.
                                    getRegistrationDate());
                            exchangecode = orderDataBean.
                                    getRegistrationDate();
                            // The visit slot, expected as "am" or "pm", is turned into a label by
                            // getdatatime.
                            String dateTime = orderDataBean.
                                    getDateTime();
                            getdatatime(dateTime);                         //就诊上下午获取接口
                            tv_recorddata_jiuzhendataname.setText(orderDataBean.
                                    getOutpatientName());                                  //就诊号名称
                            tv_recorddata_jiuzhenpeoplename.setText(orderDataBean.
                                    getContactName());                        //就诊人名称
                            tv_recorddata_jiuzhenpeoplenumber.setText(orderDataBean.
                                    getContactIdcard());                        //就诊人身份证号
                            tv_recorddata_jiuzhenpeoplemobilenumber.setText(orderDataBean.
                                    getUserPhone());                         //就诊人手机号
                            // Joins both fees into one line; with a registration fee of 10 and a
                            // service fee of 2 it reads "10（挂号费）+2元（服务费）".
                            tv_recorddata_jiuzhenvaluenumber.setText
                                    (orderDataBean.getRegistrationMoney() + "（挂号费）+" + orderDataBean.getServeCost() + "元（服务费）");
                            tv_newrecordtime.setText("记录生成时间：" + orderDataBean.getCreateTime());      //记录生成时间
                            // Stored for the payment requests, which send this server-side id.
                            registratio = orderDataBean.
                                    getRegistrationId();
                            tv_newodrenumber.setText("订单号:" + registratio);                                //订单号
                        }

                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        NetErrorHint.showNetError(MyApplication.sContext, error);
                    }
                }));


    }

    //支付提交的信息
    private void getPayValues() {
        // Type "0" asks the shared pay endpoint for Alipay data; payways sends type "1" to the
        // same endpoint for WeChat.
        getPayValue.put("sid", "123");
        getPayValue.put("registrationId", registratio);
        getPayValue.put("type", "0");
        String createLinkString = AlipayCore.createLinkString(getPayValue);
        String paylink = AppConfig.USER_CHOOSEDEFAULTPAYWAYS + createLinkString;
        ELogUtil.elog_error("支付宝支付网址：" + paylink);
        HttpByVolley.getInstance(MyApplication.sContext).
                addToRequestQueue(new StringForRequest(Request.Method.POST, paylink, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        ELogUtil.elog_error("查询是否实名认证结果" + s);
                        // Any response containing the text "error" anywhere is parsed as an
                        // ErrorBean and its message shown; no payment starts.
                        if (s.contains("error")) {
                            errorBean = mGson.fromJson(s, ErrorBean.class);
                            ELogUtil.elog_error(errorBean.getError());
                            XToastUtils.showLong(errorBean.getError());
                        } else {
                            alipayDataBean = mGson.fromJson(s, AlipayDataBean.class);
                            if (alipayDataBean != null) {
                                // The amount goes to payAsAlipay together with mHandle, whose case
                                // 1 then reads the Alipay result.
                                payValues = alipayDataBean.getSumPay();
                                //支付宝支付的方法
                                payAsAlipay(mHandle);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                    }
                }));
    }

    //请求后台获得微信支付数据，并发起微信支付
    private void getWxPayParams(String wxPayUrl) {
        //获取微信支付参数

        LoadingDialog.showDialogForLoading(this);

        // The loading dialog shown above is cancelled on every way out of the listeners: the error
        // listener, the normal end of onResponse, and the rethrow path below.
        HttpByVolley.getInstance(MyApplication.sContext).

                addToRequestQueue(new StringForRequestNoCache(Request.Method.POST, wxPayUrl, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        ELogUtil.elog_error("数据为：" + s);
                        if (s.contains("error")) {
                            errorBean = mGson.fromJson(s, ErrorBean.class);
                            ELogUtil.elog_error(errorBean.getError());
                            XToastUtils.showLong(errorBean.getError());
                        } else {
                            // A failure while parsing or building the WeChat request is printed
                            // and then falls through to cancelling the loading dialog.
                            try {
                                mWxPayData = mGson.fromJson(s, WxPayData.class);
                                if (mWxPayData != null) {

                                    sendPayReq(mWxPayData);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } catch (Throwable t) {
                                LoadingDialog.cancelDialogForLoading();
                                throw t;
                            }
                        }

                        LoadingDialog.cancelDialogForLoading();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        LoadingDialog.cancelDialogForLoading();
                        NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                        ELogUtil.elog_error("数据出错");
                    }
                }));
    }

    /**
     * Only the exact values "am" and "pm" set a label; any other value leaves the view as it was.
     */
    private void getdatatime(String amtime) {

        if (amtime.equals("am")) {
            tv_recorddata_jiuzhenam.setText("上午");
        } else if (amtime.equals("pm")) {
            tv_recorddata_jiuzhenam.setText("下午");
        } else {
            return;
        }

    }

    /**
     * Each known status sets the status text, and status 0, 1 or 5 also reveals its action row;
     * views are only ever made visible here, never hidden, and an unknown status changes nothing.
     */
    private void getorderstatus(String orderStatus) {
        /*
        * -3用户退号
-2订单超时
-1用户取消
0未支付
1已支付
2已号取
*/
        if (orderStatus.equals("0")) {
            // Unpaid orders show the pay row and the remaining payment time from the order detail.
            ll_gotopay.setVisibility(View.VISIBLE);
            tv_recorddata.setText("订单剩余支付时间为" + orderDataBean.getPayResidueDate());
            return;
        } else if (orderStatus.equals("1")) {
            // Paid orders reveal the cancel row, whose buttons lead to cancel code 1.
            lin_callpay.setVisibility(View.VISIBLE);
            tv_recorddata.setText("已支付");
            return;
        } else if (orderStatus.equals("2")) {
            tv_recorddata.setText("已取号");
            return;
        } else if (orderStatus.equals("5")) {
            // Changed orders (status 5) reveal the button that leads to cancel code 3.
            tv_callback_pay.setVisibility(View.VISIBLE);
            tv_recorddata.setText("改签成功");
            return;
        } else if (orderStatus.equals("-1")) {
            tv_recorddata.setText("用户取消");
            return;
        } else if (orderStatus.equals("-3")) {
            tv_recorddata.setText("用户退号");
            return;
        } else if (orderStatus.equals("-2")) {
            tv_recorddata.setText("订单超时");
            return;
        } else {
            return;
        }
    }

    //支付宝支付的方法
    private void payAsAlipay(Handler mHandler) {
        // The amount comes from the pay-values response; without it no Alipay request is made.
        if (StringUtils.isEmpty(payValues)) {
            XToastUtils.showLong("获取订单号失败");
            return;
        }

        // The amount, this activity, the result handler and the server-side registration id are
        // all passed in before the payment starts.
        AlipayMethod alipayMethod = new AlipayMethod(payValues + "", RecordDataActivity.this, mHandler, registratio);
        alipayMethod.payRegistrationShop();

    }

    private void payways() {

        // num starts at 1, so paying without picking a method uses Alipay. Opening the dialog
        // again resets it to 1, matching the marks it shows.
        if (num == 1) {
            //支付宝支付方式
            //获取支付价格和订单号
            getPayValues();
        } else if (num == 2) {
            //微信支付方式

            //请求后台得到订单号之后调用微信，并进行微信支付
            getWxOrderMap.put("sid", "123");
            getWxOrderMap.put("registrationId", registratio);
            getWxOrderMap.put("type", "1");
            // Only the WeChat branch runs the map through AlipayCore.paraFilter before building
            // the link string.
            Map<String, String> wxOrderMap = AlipayCore.paraFilter(getWxOrderMap);
            String createLinkString = AlipayCore.createLinkString(wxOrderMap);

            String wxPayUrl = AppConfig.USER_CHOOSEDEFAULTPAYWAYS + createLinkString;
            // Logs only the parameter part, not the full URL that is requested.
            ELogUtil.elog_error("微信支付网址：" + createLinkString);
            getWxPayParams(wxPayUrl);
        } else if (num == 3) {
            //财富通支付方式  暂时直接返回
            XToastUtils.showLong("功能建设中");
            // The third option only shows a toast; no request is made.
            return;
        }
    }

    //发起微信支付请求
    private void sendPayReq(WxPayData wxPayData) {
        // Copies the server's prepay fields into the SDK request; the numeric timestamp becomes
        // text, and the request goes out through the api registered in initView.
        PayReq req = new PayReq();
        req.appId = wxPayData.getAppid();
        req.partnerId = wxPayData.getPartnerid();
        req.prepayId = wxPayData.getPrepayid();
        req.nonceStr = wxPayData.getNoncestr();
        req.timeStamp = String.valueOf(wxPayData.getTimestamp());
        req.packageValue = wxPayData.getPackageX();
        req.sign = wxPayData.getSign();
        // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应该注册到微信
        api.sendReq(req);
    }

    //支付方式
    private void dialog() {
        // Each tap on the pay button builds a fresh dialog and resets the chosen method.
        View dialogView = View.inflate(this, R.layout.item_pay_now, null);
        final RelativeLayout rel_zhifubaopay = (RelativeLayout) dialogView.findViewById(R.id.rel_zhifubaopay);
        final RelativeLayout rel_weixinpay = (RelativeLayout) dialogView.findViewById(R.id.rel_weixinpay);
        final RelativeLayout rel_caifutongpay = (RelativeLayout) dialogView.findViewById(R.id.rel_caifutongpay);
        final TextView btn_paynowd = (TextView) dialogView.findViewById(R.id.btn_paynowd);
        iv_zhifubaoseimage = (ImageView) dialogView.findViewById(R.id.iv_zhifubaoseimage);
        weixinselImage = (ImageView) dialogView.findViewById(R.id.weixinselImage);
        caifutongImage = (ImageView) dialogView.findViewById(R.id.caifutongImage);
        num = 1;
        dialog = new Dialog(this, R.style.dialog_addcar_style);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Removing the decor view's padding lets the full-width dialog reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.AnimBottom1);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        getResources().getDisplayMetrics();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With full width and wrapped height this pins the dialog to the bottom edge, and
        // AnimBottom1 animates it.
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        dialog.show();

        // Each option marks itself selected, clears the other two marks and sets num, so the marks
        // and num always agree.
        rel_zhifubaopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_zhifubaoseimage.setBackgroundResource(R.drawable.btn_select_versionn);
                weixinselImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                caifutongImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                num = 1;
            }
        });
        rel_weixinpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_zhifubaoseimage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                weixinselImage.setBackgroundResource(R.drawable.btn_select_versionn);
                caifutongImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                num = 2;
            }
        });
        rel_caifutongpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_zhifubaoseimage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                weixinselImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                caifutongImage.setBackgroundResource(R.drawable.btn_select_versionn);
                num = 3;
            }
        });

        // Taps routed to onError only show a toast, so they start no second payment
        // request.
        btn_paynowd.setOnClickListener(new ClickOneListener() {

            @Override
            protected void onClickOne(View v) {
                // payways reads num as left by the last option tapped, or 1 if none was tapped.
                payways();
            }

            @Override
            protected void onError(View v) {
                XToastUtils.showLong("正跳转支付页面....");
            }
        });

    }
}
