/*
 * Shows one registration order, or a pair in which the second entry is labelled as rebooked, and
 * lets the user pay for it, cancel it or rebook it. initView reads the order id and status flags
 * from the Intent and builds the request maps, the Alipay result handler and the WeChat API.
 * initData reads the login record, sets the buttons from the Intent status and calls getOrderData;
 * judgeorderstatus then renders that reply into two cards. Each button starts a short chain of
 * requests and dialogs. Successful cancels, Alipay payments and balance payments send a broadcast
 * and finish the activity.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.Symevia.activity.newteam.bean.base.DuanxinBean;
import com.Symevia.activity.newteam.bean.base.ErrorBean;
import com.Symevia.activity.newteam.bean.base.ResultBean;
import com.Symevia.activity.newteam.bean.registratbean.AlipayDataBean;
import com.Symevia.activity.newteam.bean.registratbean.ExcahangeOrderNumberBean;
import com.Symevia.activity.newteam.bean.registratbean.ExchangeNumberBean;
import com.Symevia.activity.newteam.bean.registratbean.NewOrderBean;
import com.Symevia.activity.newteam.bean.registratbean.WxPayData;
import com.Symevia.activity.newteam.utils.DateUtils;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Desc 挂号订单详情
 */
public class RecordDatasActivity extends NewBaseAct {

    @BindView(R.id.iv_records_goback)
    ImageView iv_records_goback;
    @BindView(R.id.btn_exchangeorder)
    TextView btn_exchangeorder;
    @BindView(R.id.btn_payorder)
    TextView btn_payorder;
    /**
     * The tvNew* views make up the main card. When the reply has one order, judgeorderstatus fills
     * it from entry 0. When there are two, it uses whichever entry has status 5, -3 or 3, checking
     * entry 0 first.
     */
    @BindView(R.id.tv_new_ordertime)
    TextView tvNewOrdertime;
    @BindView(R.id.tv_new_orderweek)
    TextView tvNewOrderweek;
    @BindView(R.id.tv_new_orderup)
    TextView tvNewOrderup;
    @BindView(R.id.tv_new_orderstatus)
    TextView tvNewOrderstatus;
    @BindView(R.id.tv_new_hospitalname)
    TextView tvNewHospitalname;
    @BindView(R.id.tv_new_hospitallocal)
    TextView tvNewHospitallocal;
    @BindView(R.id.tv_new_hospitallocalname)
    TextView tvNewHospitallocalname;
    @BindView(R.id.tv_new_edoctorname)
    TextView tvNewEdoctorname;
    @BindView(R.id.tv_new_edoctorroom)
    TextView tvNewEdoctorroom;
    @BindView(R.id.tv_new_edoctorroomkeshi)
    TextView tvNewEdoctorroomkeshi;
    @BindView(R.id.tv_new_name)
    TextView tvNewName;
    @BindView(R.id.tv_new_namephone)
    TextView tvNewNamephone;
    @BindView(R.id.tv_new_seeedoctorvalues)
    TextView tvNewSeeedoctorvalues;
    /**
     * The tvOld* views make up the second card, which is filled only when the reply lists two
     * orders. Its status line is always set to the rebooked text and its remaining-time line is
     * cleared.
     */
    @BindView(R.id.tv_old_ordertime)
    TextView tvOldOrdertime;
    @BindView(R.id.tv_old_orderweek)
    TextView tvOldOrderweek;
    @BindView(R.id.tv_old_orderup)
    TextView tvOldOrderup;
    @BindView(R.id.tv_old_orderstatus)
    TextView tvOldOrderstatus;
    @BindView(R.id.tv_old_hospitalname)
    TextView tvOldHospitalname;
    @BindView(R.id.tv_old_hospitallocal)
    TextView tvOldHospitallocal;
    @BindView(R.id.tv_old_hospitallocalname)
    TextView tvOldHospitallocalname;
    @BindView(R.id.tv_old_edoctorname)
    TextView tvOldEdoctorname;
    @BindView(R.id.tv_old_edoctorroom)
    TextView tvOldEdoctorroom;
    @BindView(R.id.tv_old_edoctorroomkeshi)
    TextView tvOldEdoctorroomkeshi;
    @BindView(R.id.tv_old_name)
    TextView tvOldName;
    @BindView(R.id.tv_old_namephone)
    TextView tvOldNamephone;
    @BindView(R.id.tv_old_seeedoctorvalues)
    TextView tvOldSeeedoctorvalues;
    /**
     * Shows the time left before the visit as "(" + remainingDate + "后就诊)". It is set only for
     * status 1 or 5; other statuses hide it, and so do the expired paths.
     */
    @BindView(R.id.tv_new_orderstatusdatas)
    TextView tv_new_orderstatusdatas;
    @BindView(R.id.tv_old_orderstatusdata)
    TextView tv_old_orderstatusdata;
    /**
     * Container of the second card. judgeorderstatus hides it when the reply has a single order
     * and leaves it as laid out otherwise.
     */
    @BindView(R.id.rel_oldrecorddartas)
    RelativeLayout relOldrecorddartas;
    @BindView(R.id.rel_selectbedlist_header)
    RelativeLayout rel_selectbedlist_header;
    /**
     * Container of the main card. Its background changes to back_color only when entry 1 is the
     * current order and its status is -3 or 3.
     */
    @BindView(R.id.rel_newrecorddartas)
    RelativeLayout relNewrecorddartas;
    @BindView(R.id.tv_yuyue_number)
    TextView tvYuyueNumber;
    /**
     * Receives the registrationId field of the detail reply in getOrderData.
     */
    @BindView(R.id.tv_yuyue_number11)
    TextView tv_yuyue_number11;
    @BindView(R.id.tv_yuyue_time)
    TextView tvYuyueTime;
    /**
     * Receives the createTime field of the detail reply.
     */
    @BindView(R.id.tv_yuyue_time22)
    TextView tv_yuyue_time22;
    /**
     * Cancel button. onClick picks the cancel code from the Intent status, and both status methods
     * make it clickable only for statuses 1, 5 and -4.
     */
    @BindView(R.id.btn_callback)
    TextView btn_callback;
    @BindView(R.id.view_phone)
    View viewPhone;
    /**
     * Second cancel button, made clickable only for status 0. onClick always sends it through
     * cancel code 2.
     */
    @BindView(R.id.btn_quxiao)
    TextView btn_quxiao;

    /**
     * Order id taken from the Intent. The detail, cancel, rebook-count and payment requests send
     * it; the SMS and cancel-count requests do not.
     */
    private String registrationId;
    /**
     * Query map for the detail request. This map and those below are created once in initView and
     * reused. Each call puts the same keys again, so old values are overwritten rather than piling
     * up.
     */
    private Map<String, String> getOrderDatamap;
    /**
     * One map per request: canceMap for the rebook count, canceOrderMap for cancelOrder,
     * getPayValue for Alipay, getWxOrderMap for WeChat and getexchangenumberMap for the cancel
     * count.
     */
    private Map<String, String> canceMap, getPayValue, getWxOrderMap, getexchangenumberMap, canceOrderMap;
    private ExchangeNumberBean exchangeNumberBean;
    private NewOrderBean newOrderBean;
    /**
     * Holds the entries appended from the detail reply. judgeorderstatus renders only when the
     * list holds exactly one or two entries; any other size leaves both cards as laid out.
     */
    private List<NewOrderBean.OrderListBean> newOrderBeanlist;
    private Gson mGson = new Gson();
    private String isCounts;
    /**
     * Read from the Intent. "0" lets getorderstatusa set the buttons from orderstus, "1" disables
     * all four buttons, and any other value leaves them untouched.
     */
    private String isAccounts;
    /**
     * Read from the Intent. Only "1" (expired) and "0" are acted on, both here and in
     * judgeorderstatus.
     */
    private String invalidate;
    /**
     * Status read from the Intent, not from the detail reply. It drives getorderstatusa and the
     * cancel code that onClick picks.
     */
    private String orderstus;
    /**
     * Shared by the payment sheet and the SMS dialog, and each one overwrites it when it opens.
     * After payways opens the SMS dialog, the dismiss in userExchangeYuePays closes that dialog,
     * not the sheet.
     */
    private Dialog dialog;
    private ImageView iv_zhifubaoseimage;
    private ImageView weixinselImage;
    private ImageView caifutongImage;
    private ImageView yuepayImage;
    /**
     * Payment choice made on the sheet and read by payways. 1 is Alipay, 2 is WeChat, 3 shows a
     * not-ready toast, and 4 is a balance payment after an SMS check.
     */
    private int num = 1;
    /**
     * User id from the savelogin preferences. If it is empty the user is not logged in, and
     * initData stops before sending any request.
     */
    private String myId;
    private AlipayDataBean alipayDataBean;
    /**
     * The sumPay value from the Alipay order reply, handed to AlipayMethod. payAsAlipay refuses an
     * empty value.
     */
    private String payValues;
    /**
     * Receives Alipay results. Only messages with what == 1 are handled.
     */
    private Handler mHandle;
    private IWXAPI api;
    private WxPayData mWxPayData;
    private ErrorBean errorBean;
    private ExcahangeOrderNumberBean excahangeOrderNumberBean;
    private ResultBean resultBean;
    /**
     * Remaining cancel count as text, shown inside the cancel confirmation.
     */
    private String orderexchange;
    private TextView tv_message_data;
    private ImageView iv_message_cancel;
    private EditText edit_yanzhengma;
    private TextView tv_textview_message;
    private TextView tv_message_makesure;
    /**
     * Rebuilt as a new HashMap on every SMS send or verify call, so no keys carry over between
     * calls.
     */
    private Map<String, String> map;
    private DuanxinBean duanxinBean;
    /**
     * Full mobile number from preferences, sent as mobileNo in both SMS requests.
     */
    private String commonNo;
    //手机号码
    private String phonenumbers;
    /**
     * Query map for the balance payment, which uses type "4".
     */
    private Map<String, String> yuepayexchangemap;
    /**
     * Endpoint chosen by cancelOrder. getExchange and getPayValues declare a local variable of the
     * same name, so they never touch this field. Callers pass only codes 1, 2 and 3, and each of
     * these sets it.
     */
    String requestUrl;


    /**
     * Cancels the order at the endpoint chosen by codes: 1 for a paid order, 2 for an unpaid one,
     * 3 for one already rebooked. Codes arrive from onClick after the count check and the confirm
     * dialog. A reply containing "error" shows the server's message. Result "1" broadcasts,
     * finishes and returns early. Any other result shows the failure toast, and a null parse shows
     * nothing.
     */
    private void cancelOrder(int codes) {
        canceOrderMap.put("sid", "123");
        canceOrderMap.put("registrationId", registrationId);
        // createLinkString joins the map into a query string, which is appended directly to the
        // endpoint constant.
        String s = AlipayCore.createLinkString(canceOrderMap);
        if (codes == 1) {
            ELogUtil.elog_error("code1:" + codes);
            //已支付退号
            requestUrl = AppConfig.USER_CANCELORDER + s;
            ELogUtil.elog_error("已支付退号网址：" + requestUrl);
        } else if (codes == 2) {
            //未支付退号
            XToastUtils.showLong("未支付退号");
            requestUrl = AppConfig.USER_NOPAYCANCELORDER + s;
            ELogUtil.elog_error("未支付退号网址：" + requestUrl);
        } else if (codes == 3) {
            requestUrl = AppConfig.USER_GOBACKEXCHANGEPAYS + s;
            ELogUtil.elog_error("改签过的订单退款接口：" + requestUrl);
            //改签过的订单退号
            ELogUtil.elog_error("已改签退号网址：" + requestUrl);
        }
        // Queued on the shared Volley queue built from the application context. Volley delivers
        // both callbacks on the main thread, so they can update views directly.
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, requestUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("医院号源情况：" + s);
                String error;
                // A plain substring test on the raw body. Any reply containing "error" anywhere is
                // parsed as ErrorBean, even if it also carries a result.
                if (s.contains("error")) {
                    error = mGson.fromJson(s, ErrorBean.class).getError();
                } else {
                    resultBean = mGson.fromJson(s, ResultBean.class);
                    if (resultBean == null) {
                        return;
                    }
                    if ("1".equals(resultBean.getResult())) {
                        XToastUtils.showLong("退号成功");
                        // Two broadcasts go out on success: this one with the record-list action,
                        // and the no-arg sendBroadcast with the account message. finish then
                        // closes the detail screen.
                        Intent intent = new Intent();
                        intent.setAction("com.Symevia.newteam.activity.registration.TodayRecordActivity");
                        ELogUtil.elog_error("退号成功后，我发出的广播");
                        sendBroadcast(intent);
                        sendBroadcast();
                        finish();
                        return;
                    } else {
                        // Fallback text for when the server answers without an error but the
                        // result is not "1".
                        error = "退号失败";
                    }
                }
                XToastUtils.showLong(error);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
            }
        }));
    }

    /**
     * Desc 支付方式对话框
     */

    private void dialog() {

        // Builds the payment sheet from scratch on every call, with a new view and a new Dialog,
        // so the selection marks start from the layout's defaults. Each of the four rows marks
        // itself, clears the other three and sets num. The pay button then runs payways with that
        // num.
        View contentview = View.inflate(this, R.layout.item_pay_now,
                null);     //加载出view
        RelativeLayout rel_zhifubaopay = contentview.findViewById(R.id.rel_zhifubaopay);
        RelativeLayout rel_weixinpay = contentview.findViewById(R.id.rel_weixinpay);
        RelativeLayout rel_caifutongpay = contentview.findViewById(R.id.rel_caifutongpay);
        RelativeLayout rel_caifutongpayaaa = contentview.findViewById(R.id.rel_caifutongpayaaa);
        TextView btn_paynowd = contentview.findViewById(R.id.btn_paynowd);
        iv_zhifubaoseimage = contentview.findViewById(R.id.iv_zhifubaoseimage);
        weixinselImage = contentview.findViewById(R.id.weixinselImage);
        caifutongImage = contentview.findViewById(R.id.caifutongImage);
        yuepayImage = contentview.findViewById(R.id.yuepayImage);
        // Reopening the sheet sets num back to 1, matching the marks it shows.
        num = 1;
        // The sheet is full width, content height and pinned to the bottom, with the decor padding
        // removed so it reaches both screen edges. The edited attributes take effect only once
        // they are passed back through setAttributes.
        dialog = new Dialog(this, R.style.dialog_addcar_style);
        dialog.setContentView(contentview);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.AnimBottom1);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        dialog.show();
        // The row listeners keep the marks and num in step. Each one sets exactly one drawable to
        // selected and num to the matching value; the row that sets num = 2 leads payways to the
        // WeChat request.
        rel_zhifubaopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_zhifubaoseimage.setBackgroundResource(R.drawable.btn_select_versionn);
                weixinselImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                caifutongImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                yuepayImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                num = 1;
            }
        });
        rel_weixinpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_zhifubaoseimage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                weixinselImage.setBackgroundResource(R.drawable.btn_select_versionn);
                caifutongImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                yuepayImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                num = 2;
            }
        });
        // This row only marks itself; payways answers num 3 with a toast and sends no request.
        rel_caifutongpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_zhifubaoseimage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                weixinselImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                caifutongImage.setBackgroundResource(R.drawable.btn_select_versionn);
                yuepayImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                num = 3;
            }
        });
        // Selects yuepayImage and sets num = 4, which payways routes to the SMS check before the
        // balance payment.
        rel_caifutongpayaaa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_zhifubaoseimage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                weixinselImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                caifutongImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                yuepayImage.setBackgroundResource(R.drawable.btn_select_versionn);
                num = 4;
            }
        });

        // payways runs only from onClickOne; a rapid second tap goes to onError, which only
        // shows a toast.
        btn_paynowd.setOnClickListener(new ClickOneListener() {
            @Override
            protected void onClickOne(View v) {
                payways();
            }

            @Override
            protected void onError(View v) {
                XToastUtils.showLong("正跳转支付页面....");
            }
        });

    }

    /**
     * Desc 弹出信息验证框
     */

    private void dialogExchangyues() {
        // Opens the SMS check for a balance payment. It binds the dialog views that the countdown
        // timer and getDuanxins write to, so the timer must not run before this method. Outside
        // touches do not close the dialog; the cancel icon dismisses it. The masked phone number
        // is appended to the layout's text.
        View view = View.inflate(this, R.layout.appoint_messageyanzheng, null);
        dialog = new Dialog(this, R.style.dialog_doctor_styles);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        iv_message_cancel = view.findViewById(R.id.iv_message_cancel);
        tv_message_data = view.findViewById(R.id.tv_message_data);
        edit_yanzhengma = view.findViewById(R.id.edit_yanzhengma);
        tv_textview_message = view.findViewById(R.id.tv_textview_message);
        tv_message_makesure = view.findViewById(R.id.tv_message_makesure);
        tv_message_data.append(phonenumbers);
        dialog.show();
        iv_message_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Requests a code. Every path in getDuanxins closes the loading dialog shown here.
        tv_textview_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingDialog.showDialogForLoading(RecordDatasActivity.this);
                getDuanxins();
            }
        });
        // Checks for an empty code before showing the loading dialog, because getDuanxinss returns
        // early on empty input without closing it.
        tv_message_makesure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String yanzhengma = edit_yanzhengma.getText().toString();
                if (StringUtils.isEmpty(yanzhengma)) {
                    XToastUtils.showLong("请输入验证码");
                } else {
                    LoadingDialog.showDialogForLoading(RecordDatasActivity.this);
                    getDuanxinss();
                }
            }
        });
    }

    /**
     * Desc 获取验证码
     */
    public void getDuanxins() {
        // Asks the server to text a code to commonNo. The 30 s countdown starts before the request
        // is queued, so it runs whether or not the send succeeds. If the returns field is
        // "success", the prompt is rewritten with the masked number. Otherwise the server error or
        // a default text is shown, and a parse failure also shows the default. Every path closes
        // the loading dialog.
        map = new HashMap();
        map.put("sid", "123");
        map.put("mobileNo", commonNo);
        Map<String, String> maps = AlipayCore.paraFilter(map);
        String s = AlipayCore.createLinkString(maps);
        String getZhanghuString = AppConfig.MESSAGE_SEND + s;
        ELogUtil.elog_error("短信获取验证码的网址：" + getZhanghuString);
        // timer is the android.os.CountDownTimer field, not the inner class below. It disables
        // tv_textview_message while it counts.
        timer.start();
        HttpByVolley.getInstance(MyApplication.sContext)
                .addToRequestQueue(
                        new StringForRequest(Request.Method.GET, getZhanghuString,
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        ELogUtil.elog_error("数据为：" + response);
                                        try {
                                            duanxinBean = mGson.fromJson(response, DuanxinBean.class);
                                            String returns = duanxinBean.getReturns();
                                            if (!"success".equals(returns)) {
                                                String text;
                                                if (StringUtils.isEmpty(duanxinBean.getError())) {
                                                    LoadingDialog.cancelDialogForLoading();
                                                    text = "获取验证码失败";
                                                } else {
                                                    LoadingDialog.cancelDialogForLoading();
                                                    text = duanxinBean.getError();
                                                }
                                                XToastUtils.showShort(text);
                                            } else {
                                                // setText replaces the prompt rather than appending
                                                // to it, so repeated sends do not stack copies of
                                                // the number.
                                                tv_message_data.setText("付款验证： 本次交易需要短信确认，验证码已发送至您的手机" + phonenumbers);
                                                XToastUtils.showLong("获取验证码成功");
                                                LoadingDialog.cancelDialogForLoading();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            LoadingDialog.cancelDialogForLoading();
                                            XToastUtils.showShort("获取验证码失败");
                                        }
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(
                                    VolleyError volleyError) {
                                LoadingDialog.cancelDialogForLoading();
                                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                            }
                        }));
    }

    /**
     * Desc 校验验证码，通过后进行余额支付
     */
    private void getDuanxinss() {
        // Verifies the typed code for commonNo and, on "success", starts the balance payment. The
        // empty check returns before any request and does not close a loading dialog, which is why
        // the confirm listener checks first. Failures show the server error or a default text; a
        // parse failure shows the verify-failed toast.
        map = new HashMap();
        String mCodeString = edit_yanzhengma.getText().toString();
        if (StringUtils.isEmpty(mCodeString)) {
            XToastUtils.showShort("请输入验证码");
            return;
        }
        map.put("sid", "123");
        map.put("Code", mCodeString);
        map.put("mobileNo", commonNo);
        Map<String, String> maps = AlipayCore.paraFilter(map);
        String s = AlipayCore.createLinkString(maps);
        String getZhanghuString = AppConfig.MESSAGE_YANZHENG + s;
        ELogUtil.elog_error("短信验证网址：" + getZhanghuString);
        HttpByVolley.getInstance(MyApplication.sContext)
                .addToRequestQueue(
                        new StringForRequest(Request.Method.GET, getZhanghuString,
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        ELogUtil.elog_error("数据为：" + response);
                                        try {
                                            duanxinBean = mGson.fromJson(response, DuanxinBean.class);
                                            String returns = duanxinBean.getReturns();
                                            if (!"success".equals(returns)) {
                                                String text;
                                                if (StringUtils.isEmpty(duanxinBean.getError())) {
                                                    LoadingDialog.cancelDialogForLoading();
                                                    text = "获取验证码失败";
                                                } else {
                                                    LoadingDialog.cancelDialogForLoading();
                                                    text = duanxinBean.getError();
                                                }
                                                XToastUtils.showShort(text);
                                            } else {
                                                // Loading is closed before userExchangeYuePays shows
                                                // its own loading dialog.
                                                LoadingDialog.cancelDialogForLoading();
                                                userExchangeYuePays();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            LoadingDialog.cancelDialogForLoading();
                                            XToastUtils.showShort("验证失败");
                                        }
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(
                                    VolleyError volleyError) {
                                LoadingDialog.cancelDialogForLoading();
                                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                            }
                        }));
    }

    /**
     * Desc 获取订单可改签的次数
     */

    private void getExchange() {
        // Asks how many rebooks remain. A count of "0" shows the used-up toast, any other count
        // opens the confirm dialog, and a null parse shows nothing. The count is compared as text,
        // so "00" would still open the dialog.
        canceMap.put("sid", "123");
        canceMap.put("registrationId", registrationId);
        String linkString = AlipayCore.createLinkString(canceMap);
        String requestUrl = AppConfig.USER_EXCHANGENUMBER + linkString;
        ELogUtil.elog_error("获取订单可改签次数的接口：" + requestUrl);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, requestUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("医院号源情况：" + s);
                exchangeNumberBean = mGson.fromJson(s, ExchangeNumberBean.class);
                if (exchangeNumberBean != null) {
                    if (!exchangeNumberBean.getCount().equals("0")) {
                        String remnantCount = exchangeNumberBean.getCount();
                        getExchangeDialog(remnantCount);
                    } else {
                        XToastUtils.showLong("该订单机会使用完，已不可改签");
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

    /**
     * 改签确认框
     */

    private void getExchangeDialog(String counts) {
        // Rebook confirmation with a fixed title and message. Confirm opens
        // BookingRegisterActivity with Exchangestatus "1" and the same registrationId, then
        // finishes this screen. Cancel only closes the dialog.
        ExchanggeDialog.Builder builder = new ExchanggeDialog.Builder(this);
        builder.setMessage("本订单只有1次改签机会，若改签成功，此订单将不能办理再次改签");
        builder.setTitle("确认需要改签？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(RecordDatasActivity.this, BookingRegisterActivity.class);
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

    /**
     * Desc 获取订单还可退货的次数
     */

    private void getExchangeNumber(int exchangenumber) {
        // Fetches the user's remaining cancel count, keyed by userId rather than the order id, and
        // passes exchangenumber on as the cancel code. An error reply shows its message. A null
        // parse or a count of "0" shows nothing, so the cancel stops silently.
        getexchangenumberMap.put("sid", "123");
        getexchangenumberMap.put("userId", myId);
        String linkString = AlipayCore.createLinkString(getexchangenumberMap);
        String requestUrl = AppConfig.USER_BACKORDERNUMBER + linkString;
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, requestUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("号源可取消次数：" + s);
                if (s.contains("error")) {
                    errorBean = mGson.fromJson(s, ErrorBean.class);
                    XToastUtils.showLong(errorBean.getError());
                } else {
                    excahangeOrderNumberBean = mGson.fromJson(s, ExcahangeOrderNumberBean.class);
                    if (excahangeOrderNumberBean != null && !excahangeOrderNumberBean.getRemnantNum().equals("0")) {
                        orderexchange = excahangeOrderNumberBean.getRemnantNum();
                        showExchangNumber(orderexchange, exchangenumber);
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

    /**
     * 确认退号框
     */
    public void showExchangNumber(String cancelNumber, int cancodes) {
        // Puts the remaining count into the message. Confirm runs cancelOrder with cancodes, which
        // the listener captures, so cancodes must stay effectively final.
        ExchanggeDialog.Builder builder = new ExchanggeDialog.Builder(this);
        builder.setMessage("您只有" + cancelNumber + "次退号操作，所退费用将在3个工作日内退还原支付账户！");
        builder.setTitle("确认进行退号？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                cancelOrder(cancodes);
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
     * Desc 获取订单详情信息
     */

    private void getOrderData() {
        // Loads the order detail. The loading dialog shown first is closed on every path: a null
        // reply or null orderList, a successful render, or a network error. On success the method
        // writes the id and creation time, appends the entries and renders them.
        LoadingDialog.showDialogForLoading(RecordDatasActivity.this);
        getOrderDatamap.put("sid", "123");
        getOrderDatamap.put("registrationId", registrationId);
        String strs = AlipayCore.createLinkString(getOrderDatamap);
        String url = AppConfig.USER_SEEOEDERLISTDATA + strs;
        ELogUtil.elog_error("订单详情接口：" + url);
        HttpByVolley.getInstance(MyApplication.sContext)
                .addToRequestQueue(new StringForRequest(Request.Method.GET, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String s) {
                                ELogUtil.elog_error("医院号源情况：" + s);

                                newOrderBean = mGson.fromJson(s, NewOrderBean.class);
                                if (newOrderBean == null || newOrderBean.getOrderList() == null) {
                                    LoadingDialog.cancelDialogForLoading();
                                    return;
                                }

                                tv_yuyue_number11.setText(newOrderBean.getRegistrationId());
                                tv_yuyue_time22.setText(newOrderBean.getCreateTime());
                                // addAll appends to the list built in initView. initData calls
                                // this method once, so the list holds only this reply's entries.
                                newOrderBeanlist.addAll(newOrderBean.getOrderList());
                                ELogUtil.elog_error("订单长度：" + newOrderBeanlist.size());
                                judgeorderstatus();
                                LoadingDialog.cancelDialogForLoading();
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                LoadingDialog.cancelDialogForLoading();
                                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                            }
                        }));
    }

    /**
     * Renders the detail into the cards. With one entry, it fills the main card, hides the second
     * card and, unless the order is expired, sets the buttons through getOrderStatus. With two
     * entries, the first one whose status is 5, -3 or 3 goes to the main card and the other goes
     * to the rebooked card. For example, statuses [-4, 5] put entry 1 on top. If neither entry
     * matches, nothing is filled.
     */
    private void judgeorderstatus() {
        if (newOrderBeanlist.size() == 1) {//只有一个订单
            relOldrecorddartas.setVisibility(View.GONE);

            tvNewOrdertime.setText(newOrderBeanlist.get(0).getRegistrationDate());
            tvNewOrderweek.setText(DateUtils.getWeek(newOrderBeanlist.get(0).getRegistrationDate()));
            // Only "am" and "pm" map to text. Any other value leaves the half-day view as laid
            // out.
            if (newOrderBeanlist.get(0).getDateTime().equals("am")) {
                tvNewOrderup.setText("上午");
            } else if (newOrderBeanlist.get(0).getDateTime().equals("pm")) {
                tvNewOrderup.setText("下午");
            }
            tvNewHospitalname.setText(newOrderBeanlist.get(0).getHospitalName());
            tvNewHospitallocal.setText(newOrderBeanlist.get(0).getCityName());

            tvNewHospitallocalname.setText(newOrderBeanlist.get(0).getAbbreviation());
            tvNewEdoctorname.setText(newOrderBeanlist.get(0).getDoctorName() + "(" + newOrderBeanlist.get(0).getDuty() + ")");

            tvNewEdoctorroom.setText(newOrderBeanlist.get(0).getOutpatientName());
            tvNewEdoctorroomkeshi.setText(newOrderBeanlist.get(0).getDepartmentName());
            tvNewName.setText(newOrderBeanlist.get(0).getContactName());
            tvNewNamephone.setText(newOrderBeanlist.get(0).getUserPhone());
            tvNewSeeedoctorvalues.setText(newOrderBeanlist.get(0).getRegistrationMoney() + "元(挂号费)");
            // Status 1 or 5 shows the time left; any other status hides the line.
            if (newOrderBeanlist.get(0).getOrderStatus() == 1 || newOrderBeanlist.get(0).getOrderStatus() == 5) {
                tv_new_orderstatusdatas.setText("(" + newOrderBeanlist.get(0).getRemainingDate() + "后就诊)");
            } else {
                tv_new_orderstatusdatas.setVisibility(View.GONE);
            }

            // Expiry takes priority over status. With "1", all four buttons are disabled and
            // greyed, getOrderStatus is skipped, and the expired text here replaces the text that
            // initData set.
            if (invalidate.equals("1")) {//超时处理
                btn_callback.setClickable(false);
                btn_exchangeorder.setClickable(false);
                btn_payorder.setClickable(false);
                btn_quxiao.setClickable(false);
                btn_quxiao.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
                btn_callback.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
                btn_exchangeorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
                btn_payorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
                tv_new_orderstatusdatas.setVisibility(View.GONE);
                tvNewOrderstatus.setText("订单状态：已过期");
            } else if (invalidate.equals("0")) {
                getOrderStatus(String.valueOf(newOrderBeanlist.get(0).getOrderStatus()));
            }

        } else if (newOrderBeanlist.size() == 2) {//有两个订单

            // In the two-entry case, buttons change only on expiry, and further below rebook and
            // pay lose their clickability. Cancel keeps whatever initData set from the Intent
            // status.
            if (newOrderBeanlist.get(0).getOrderStatus() == 5 || newOrderBeanlist.get(0).getOrderStatus() == -3 || newOrderBeanlist.get(0).getOrderStatus() == 3) {

                tvNewOrdertime.setText(newOrderBeanlist.get(0).getRegistrationDate());
                tvNewOrderweek.setText(DateUtils.getWeek(newOrderBeanlist.get(0).getRegistrationDate()));
                if (newOrderBeanlist.get(0).getDateTime().equals("am")) {
                    tvNewOrderup.setText("上午");
                } else if (newOrderBeanlist.get(0).getDateTime().equals("pm")) {
                    tvNewOrderup.setText("下午");
                }
                tvNewHospitalname.setText(newOrderBeanlist.get(0).getHospitalName());
                tvNewHospitallocal.setText(newOrderBeanlist.get(0).getCityName());
                tvNewHospitallocalname.setText(newOrderBeanlist.get(0).getAbbreviation());
                tvNewEdoctorname.setText(newOrderBeanlist.get(0).getDoctorName() + "(" + newOrderBeanlist.get(0).getDuty() + ")");
                tvNewEdoctorroom.setText(newOrderBeanlist.get(0).getOutpatientName());
                tvNewEdoctorroomkeshi.setText(newOrderBeanlist.get(0).getDepartmentName());
                tvNewName.setText(newOrderBeanlist.get(0).getContactName());
                tvNewNamephone.setText(newOrderBeanlist.get(0).getUserPhone());
                tvNewSeeedoctorvalues.setText(newOrderBeanlist.get(0).getRegistrationMoney() + "元(挂号费)");
                if (newOrderBeanlist.get(0).getOrderStatus() == 1 || newOrderBeanlist.get(0).getOrderStatus() == 5) {
                    tv_new_orderstatusdatas.setText("(" + newOrderBeanlist.get(0).getRemainingDate() + "后就诊)");
                } else {
                    tv_new_orderstatusdatas.setVisibility(View.GONE);
                }

                if (invalidate.equals("1")) {//超时处理  是否已失效  0 正常  1 已超时
                    btn_callback.setClickable(false);
                    btn_exchangeorder.setClickable(false);
                    btn_payorder.setClickable(false);
                    btn_quxiao.setClickable(false);
                    btn_quxiao.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
                    btn_callback.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
                    btn_exchangeorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
                    btn_payorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
                    tvNewOrderstatus.setText("订单状态：已过期");
                } else if (invalidate.equals("0")) {
                    // When the order is not expired, only the status text changes here, based on
                    // entry 0's code.
                    if (newOrderBeanlist.get(0).getOrderStatus() == 5) {//等待就诊
                        tvNewOrderstatus.setText("订单状态：等待就诊");
                    } else if (newOrderBeanlist.get(0).getOrderStatus() == -3) {
                        tvNewOrderstatus.setText("订单状态：用户退号");
                        tv_new_orderstatusdatas.setText("");
                    } else if (newOrderBeanlist.get(0).getOrderStatus() == 3) {
                        tvNewOrderstatus.setText("订单状态：已取号");
                    }
                }


                // Entry 1 fills the second card. Its status is always shown as rebooked, whatever
                // code it carries.
                tvOldOrdertime.setText(newOrderBeanlist.get(1).getRegistrationDate());
                tvOldOrderweek.setText(DateUtils.getWeek(newOrderBeanlist.get(1).getRegistrationDate()));
                if (newOrderBeanlist.get(1).getDateTime().equals("am")) {
                    tvOldOrderup.setText("上午");
                } else if (newOrderBeanlist.get(1).getDateTime().equals("pm")) {
                    tvOldOrderup.setText("下午");
                }
                tvOldHospitalname.setText(newOrderBeanlist.get(1).getHospitalName());
                tvOldHospitallocal.setText(newOrderBeanlist.get(1).getCityName());
                tvOldHospitallocalname.setText(newOrderBeanlist.get(1).getAbbreviation());
                tvOldEdoctorname.setText(newOrderBeanlist.get(1).getDoctorName() + "(" + newOrderBeanlist.get(1).getDuty() + ")");
                tvOldEdoctorroom.setText(newOrderBeanlist.get(1).getOutpatientName());
                tvOldEdoctorroomkeshi.setText(newOrderBeanlist.get(1).getDepartmentName());
                tvOldName.setText(newOrderBeanlist.get(1).getContactName());
                tvOldNamephone.setText(newOrderBeanlist.get(1).getUserPhone());
                tvOldSeeedoctorvalues.setText(newOrderBeanlist.get(1).getRegistrationMoney() + "元(挂号费)");
                tv_old_orderstatusdata.setText("");
                tvOldOrderstatus.setText("订单状态：已改签");
                // Only clickability changes here; the text colours keep what earlier steps set.
                btn_exchangeorder.setClickable(false);
                btn_payorder.setClickable(false);
            } else if (newOrderBeanlist.get(1).getOrderStatus() == 5 || newOrderBeanlist.get(1).getOrderStatus() == -3 || newOrderBeanlist.get(1).getOrderStatus() == 3) {

                // Reached only when entry 0 has none of the statuses 5, -3 or 3. Entry 1 then
                // takes the main card and entry 0 the rebooked card.
                tvNewOrdertime.setText(newOrderBeanlist.get(1).getRegistrationDate());
                tvNewOrderweek.setText(DateUtils.getWeek(newOrderBeanlist.get(1).getRegistrationDate()));
                if (newOrderBeanlist.get(1).getDateTime().equals("am")) {
                    tvNewOrderup.setText("上午");
                } else if (newOrderBeanlist.get(1).getDateTime().equals("pm")) {
                    tvNewOrderup.setText("下午");
                }
                tvNewHospitalname.setText(newOrderBeanlist.get(1).getHospitalName());
                tvNewHospitallocal.setText(newOrderBeanlist.get(1).getCityName());
                tvNewHospitallocalname.setText(newOrderBeanlist.get(1).getAbbreviation());
                tvNewEdoctorname.setText(newOrderBeanlist.get(1).getDoctorName() + "(" + newOrderBeanlist.get(1).getDuty() + ")");
                tvNewEdoctorroom.setText(newOrderBeanlist.get(1).getOutpatientName());
                tvNewEdoctorroomkeshi.setText(newOrderBeanlist.get(1).getDepartmentName());
                tvNewName.setText(newOrderBeanlist.get(1).getContactName());
                tvNewNamephone.setText(newOrderBeanlist.get(1).getUserPhone());
                tvNewSeeedoctorvalues.setText(newOrderBeanlist.get(1).getRegistrationMoney() + "元(挂号费)");
                if (newOrderBeanlist.get(1).getOrderStatus() == 1 || newOrderBeanlist.get(1).getOrderStatus() == 5) {
                    tv_new_orderstatusdatas.setText("(" + newOrderBeanlist.get(1).getRemainingDate() + "后就诊)");
                } else {
                    tv_new_orderstatusdatas.setVisibility(View.GONE);
                }
                if (invalidate.equals("1")) {//超时处理
                    btn_callback.setClickable(false);
                    btn_exchangeorder.setClickable(false);
                    btn_payorder.setClickable(false);
                    btn_quxiao.setClickable(false);
                    btn_quxiao.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
                    btn_callback.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
                    btn_exchangeorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
                    btn_payorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
                    tvNewOrderstatus.setText("订单状态：已过期");
                } else if (invalidate.equals("0")) {
                    if (newOrderBeanlist.get(1).getOrderStatus() == 5) {//等待就诊

                        tvNewOrderstatus.setText("订单状态：等待就诊");
                    } else if (newOrderBeanlist.get(1).getOrderStatus() == -3) {
                        tvNewOrderstatus.setText("订单状态：用户退号");
                        // Unlike the entry-0 branch, this branch also recolours the main card for
                        // statuses -3 and 3.
                        relNewrecorddartas.setBackgroundResource(R.color.back_color);
                        tv_new_orderstatusdatas.setText("");
                    } else if (newOrderBeanlist.get(1).getOrderStatus() == 3) {

                        tvNewOrderstatus.setText("订单状态：已取号");
                        relNewrecorddartas.setBackgroundResource(R.color.back_color);
                    }
                }

                tvOldOrdertime.setText(newOrderBeanlist.get(0).getRegistrationDate());
                tvOldOrderweek.setText(DateUtils.getWeek(newOrderBeanlist.get(0).getRegistrationDate()));
                if (newOrderBeanlist.get(0).getDateTime().equals("am")) {
                    tvOldOrderup.setText("上午");
                } else if (newOrderBeanlist.get(0).getDateTime().equals("pm")) {
                    tvOldOrderup.setText("下午");
                }
                tvOldHospitalname.setText(newOrderBeanlist.get(0).getHospitalName());
                tvOldHospitallocal.setText(newOrderBeanlist.get(0).getCityName());
                tvOldHospitallocalname.setText(newOrderBeanlist.get(0).getAbbreviation());
                tvOldEdoctorname.setText(newOrderBeanlist.get(0).getDoctorName() +
                        "(" + newOrderBeanlist.get(0).getDuty() + ")");
                tvOldEdoctorroom.setText(newOrderBeanlist.get(0).getOutpatientName());
                tvOldEdoctorroomkeshi.setText(newOrderBeanlist.get(0).getDepartmentName());
                tvOldName.setText(newOrderBeanlist.get(0).getContactName());
                tvOldNamephone.setText(newOrderBeanlist.get(0).getUserPhone());
                tvOldSeeedoctorvalues.setText(newOrderBeanlist.get(0).getRegistrationMoney() + "元(挂号费)");
                tv_old_orderstatusdata.setText("");
                tvOldOrderstatus.setText("订单状态：已改签");
                btn_exchangeorder.setClickable(false);
                btn_payorder.setClickable(false);
            }

        }


    }

    /**
     * Sets the status text and the four buttons from the detail's status code. Enabled buttons use
     * hotnemstitle and disabled ones timetimepicker_default_text_color. "0" enables pay and
     * btn_quxiao; "1" enables cancel and rebook; "5" and "-4" enable cancel only; "2", "-1", "-2"
     * and "-3" disable all four. Any other code, such as "3", leaves the text and buttons as they
     * were.
     */
    private void getOrderStatus(String orderstatuss) {
        if (orderstatuss.equals("0")) {//待支付
            tvNewOrderstatus.setText("订单状态：待支付");
            btn_callback.setClickable(false);
            btn_exchangeorder.setClickable(false);
            btn_payorder.setClickable(true);
            btn_quxiao.setClickable(true);
            btn_callback.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_exchangeorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_payorder.setTextColor(getResources().getColor(R.color.hotnemstitle));
            btn_quxiao.setTextColor(getResources().getColor(R.color.hotnemstitle));
        } else if (orderstatuss.equals("1")) {//待就诊
            tvNewOrderstatus.setText("订单状态：等待就诊");
            btn_callback.setClickable(true);
            btn_exchangeorder.setClickable(true);
            btn_payorder.setClickable(false);
            btn_quxiao.setClickable(false);

            btn_callback.setTextColor(getResources().getColor(R.color.hotnemstitle));
            btn_exchangeorder.setTextColor(getResources().getColor(R.color.hotnemstitle));
            btn_payorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_quxiao.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
        } else if (orderstatuss.equals("2")) {//已取号
            tvNewOrderstatus.setText("订单状态：已取号");
            btn_callback.setClickable(false);
            btn_exchangeorder.setClickable(false);
            btn_payorder.setClickable(false);
            btn_quxiao.setClickable(false);

            btn_callback.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_exchangeorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_payorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_quxiao.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
        } else if (orderstatuss.equals("5")) {
            tvNewOrderstatus.setText("订单状态：等待就诊");
            btn_callback.setClickable(true);
            btn_exchangeorder.setClickable(false);
            btn_payorder.setClickable(false);
            btn_quxiao.setClickable(false);

            btn_callback.setTextColor(getResources().getColor(R.color.hotnemstitle));
            btn_exchangeorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_payorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_quxiao.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
        } else if (orderstatuss.equals("-1")) {//存在一种可能，当订单结算界面长时间未操作，这时候订单已经取消了，但是未支付订单显示出来的什么化验单状态就是订单状态
            tvNewOrderstatus.setText("订单状态：用户取消");
            btn_callback.setClickable(false);
            btn_exchangeorder.setClickable(false);
            btn_payorder.setClickable(false);
            btn_quxiao.setClickable(false);

            btn_callback.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_exchangeorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_payorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_quxiao.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
        } else if (orderstatuss.equals("-2")) {//存在一种可能，当订单结算界面长时间未操作，这时候订单已经取消了，但是未支付订单显示出来的什么化验单状态就是订单状态

            tvNewOrderstatus.setText("订单状态：订单超时");
            btn_callback.setClickable(false);
            btn_exchangeorder.setClickable(false);
            btn_payorder.setClickable(false);
            btn_quxiao.setClickable(false);

            btn_callback.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_exchangeorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_payorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_quxiao.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
        } else if (orderstatuss.equals("-3")) {
            tvNewOrderstatus.setText("订单状态：用户退号");
            btn_callback.setClickable(false);
            btn_exchangeorder.setClickable(false);
            btn_payorder.setClickable(false);
            btn_quxiao.setClickable(false);

            btn_callback.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_exchangeorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_payorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_quxiao.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
        } else if (orderstatuss.equals("-4")) {

            tvNewOrderstatus.setText("订单状态：已改签");
            btn_callback.setClickable(true);
            btn_exchangeorder.setClickable(false);
            btn_payorder.setClickable(false);
            btn_quxiao.setClickable(false);

            btn_callback.setTextColor(getResources().getColor(R.color.hotnemstitle));
            btn_exchangeorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_payorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_quxiao.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
        }
    }

    /**
     * Desc 判断支付方式
     */

    private void payways() {
        // Routes the sheet's choice: 1 to Alipay, 2 to WeChat, 3 to a toast, and 4 to the SMS
        // dialog before any balance request. All three payment requests post to
        // USER_CHOOSEDEFAULTPAYWAYS and differ only by type: "0", "1" and "4".
        if (num == 1) {
            getPayValues();//支付宝支付
        } else if (num == 2) {
            getWxOrderMap.put("sid", "123");
            getWxOrderMap.put("registrationId", registrationId);
            getWxOrderMap.put("type", "1");//微信支付
            Map<String, String> stringStringMap = AlipayCore.paraFilter(getWxOrderMap);
            String s = AlipayCore.createLinkString(stringStringMap);
            ELogUtil.elog_error("微信支付网址：" + s);
            getWxPayParams(AppConfig.USER_CHOOSEDEFAULTPAYWAYS + s);
        } else if (num == 3) {
            XToastUtils.showLong("功能建设中");
        } else if (num == 4) {
            dialogExchangyues();
        }
    }

    /**
     * Desc 余额支付
     */

    private void userExchangeYuePays() {
        // Pays from the account balance with type "4", and is reached only after the SMS code
        // verifies. The loading dialog closes as soon as any reply arrives. An error reply shows
        // its message. Result "1" shows a toast, sends both broadcasts, closes the SMS dialog and
        // finishes. Result "0" asks the user to pay again. A reply with neither "error" nor
        // "result", or with another result value, shows nothing.
        LoadingDialog.showDialogForLoading(RecordDatasActivity.this);
        yuepayexchangemap.put("sid", "123");
        yuepayexchangemap.put("registrationId", registrationId);
        yuepayexchangemap.put("type", "4");
        String s = AlipayCore.createLinkString(yuepayexchangemap);
        String url = AppConfig.USER_CHOOSEDEFAULTPAYWAYS + s;
        ELogUtil.elog_error("订单余额支付的网址为：" + url);

        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("余额支付回调信息：" + s);
                LoadingDialog.cancelDialogForLoading();
                if (s.contains("error")) {
                    ErrorBean bean = mGson.fromJson(s, ErrorBean.class);
                    XToastUtils.showLong(bean.getError());
                } else {
                    if (s.contains("result")) {
                        resultBean = mGson.fromJson(s, ResultBean.class);
                        if (resultBean == null) {
                            return;
                        }
                        if ("1".equals(resultBean.getResult())) {
                            XToastUtils.showLong("支付成功");
                            sendBroadcast();
                            Intent intent = new Intent();
                            intent.setAction("com.Symevia.newteam.activity.registration.TodayRecordActivity");
                            ELogUtil.elog_error("退号成功后，我发出的广播");
                            sendBroadcast(intent);
                            dialog.dismiss();
                            finish();
                        } else if ("0".equals(resultBean.getResult())) {
                            XToastUtils.showLong("支付失败，请重新支付");
                        }

                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                LoadingDialog.cancelDialogForLoading();
            }
        }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recorddatas;
    }

    /**
     * Desc 按订单状态设置按钮，并加载订单详情
     */
    @Override
    public void initData() {
        // Reads the login record, masks the phone number and, if the user is logged in, sets the
        // buttons from the Intent flags before the detail arrives, then requests the detail.
        // Without a user id, only the login toast shows and no request is made. initView must
        // already have set invalidate, isAccounts, orderstus and the maps.
        super.initData();
        SharedPreferences sharedPreferences = getSharedPreferences("savelogin", MODE_PRIVATE);
        myId = sharedPreferences.getString("Id", null);
        commonNo = sharedPreferences.getString("mobileNo", null);
        // The 11-character guard keeps both substrings in range. Any characters after the eleventh
        // are dropped from the masked form.
        if (commonNo != null && commonNo.length() >= 11) {
            phonenumbers = commonNo.substring(0, 3) + "****" + commonNo.substring(7, 11);
        }
        if (StringUtils.isEmpty(myId)) {
            XToastUtils.showLong("请登录");
        } else {
            //判断订单是否超时
            if (invalidate.equals("1")) {//超时处理
                // Expired orders get all four buttons disabled and greyed. For a single-entry
                // order, judgeorderstatus later replaces this status text with its own expired
                // text.
                btn_callback.setClickable(false);
                btn_exchangeorder.setClickable(false);
                btn_payorder.setClickable(false);
                btn_quxiao.setClickable(false);
                btn_quxiao.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
                btn_callback.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
                btn_exchangeorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
                btn_payorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
                tvNewOrderstatus.setText("订单状态：已超时");
                tv_new_orderstatusdatas.setVisibility(View.GONE);
            } else if (invalidate.equals("0")) {
                // For an order that is not expired, isAccounts "0" defers to the status table in
                // getorderstatusa, while "1" disables every button.
                if (isAccounts.equals("0")) {
                    getorderstatusa(orderstus);
                } else if (isAccounts.equals("1")) {
                    btn_callback.setClickable(false);
                    btn_exchangeorder.setClickable(false);
                    btn_payorder.setClickable(false);
                    btn_quxiao.setClickable(false);
                    btn_quxiao.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
                    btn_callback.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
                    btn_exchangeorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
                    btn_payorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
                }
            }
            ELogUtil.elog_error("订单状态：" + orderstus);
            // Runs for every logged-in user whatever the flags above, so the cards are filled even
            // for expired orders.
            getOrderData();//获取订单数据
        }
    }

    /**
     * Button-only counterpart of getOrderStatus, run from Intent data before the detail loads. It
     * adds a "3" case that disables all four buttons. For a single-entry order that is not
     * expired, getOrderStatus later overwrites these states using the reply's code.
     */
    private void getorderstatusa(String orderstus) {
        if (orderstus.equals("0")) {//待支付
            btn_callback.setClickable(false);
            btn_exchangeorder.setClickable(false);
            btn_payorder.setClickable(true);
            btn_quxiao.setClickable(true);
            btn_quxiao.setTextColor(getResources().getColor(R.color.hotnemstitle));
            btn_callback.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_exchangeorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_payorder.setTextColor(getResources().getColor(R.color.hotnemstitle));
        } else if (orderstus.equals("1")) {//待就诊
            btn_callback.setClickable(true);
            btn_exchangeorder.setClickable(true);
            btn_payorder.setClickable(false);
            btn_quxiao.setClickable(false);
            btn_quxiao.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_callback.setTextColor(getResources().getColor(R.color.hotnemstitle));
            btn_exchangeorder.setTextColor(getResources().getColor(R.color.hotnemstitle));
            btn_payorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
        } else if (orderstus.equals("2")) {//已取号
            btn_callback.setClickable(false);
            btn_exchangeorder.setClickable(false);
            btn_payorder.setClickable(false);
            btn_quxiao.setClickable(false);

            btn_quxiao.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_callback.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_exchangeorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_payorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
        } else if (orderstus.equals("5")) {//等待就诊
            btn_callback.setClickable(true);
            btn_exchangeorder.setClickable(false);
            btn_payorder.setClickable(false);
            btn_quxiao.setClickable(false);

            btn_quxiao.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_callback.setTextColor(getResources().getColor(R.color.hotnemstitle));
            btn_exchangeorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_payorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
        } else if (orderstus.equals("-1")) {//存在一种可能，当订单结算界面长时间未操作，这时候订单已经取消了，但是未支付订单显示出来的什么化验单状态就是订单状态
            btn_callback.setClickable(false);
            btn_exchangeorder.setClickable(false);
            btn_payorder.setClickable(false);
            btn_quxiao.setClickable(false);

            btn_quxiao.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_callback.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_exchangeorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_payorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
        } else if (orderstus.equals("-2")) {//存在一种可能，当订单结算界面长时间未操作，这时候订单已经取消了，但是未支付订单显示出来的什么化验单状态就是订单状态
            btn_callback.setClickable(false);
            btn_exchangeorder.setClickable(false);
            btn_payorder.setClickable(false);
            btn_quxiao.setClickable(false);

            btn_quxiao.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_callback.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_exchangeorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_payorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
        } else if (orderstus.equals("-3")) {//退号
            btn_callback.setClickable(false);
            btn_exchangeorder.setClickable(false);
            btn_payorder.setClickable(false);
            btn_quxiao.setClickable(false);

            btn_quxiao.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_callback.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_exchangeorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_payorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
        } else if (orderstus.equals("3")) {

            btn_callback.setClickable(false);
            btn_exchangeorder.setClickable(false);
            btn_payorder.setClickable(false);
            btn_quxiao.setClickable(false);

            btn_quxiao.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_callback.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_exchangeorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_payorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
        } else if (orderstus.equals("-4")) {//已改签

            btn_callback.setClickable(true);
            btn_exchangeorder.setClickable(false);
            btn_payorder.setClickable(false);
            btn_quxiao.setClickable(false);

            btn_quxiao.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_callback.setTextColor(getResources().getColor(R.color.hotnemstitle));
            btn_exchangeorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
            btn_payorder.setTextColor(getResources().getColor(R.color.timetimepicker_default_text_color));
        }
    }

    /**
     * Desc 支付宝支付
     */

    private void getPayValues() {
        // Creates the Alipay order with type "0". A non-null reply supplies sumPay, which goes
        // with mHandle to payAsAlipay. A null parse ends the flow without opening Alipay, and a
        // network error ends it with the network hint.
        getPayValue.put("sid", "123");
        getPayValue.put("registrationId", registrationId);
        getPayValue.put("type", "0");
        String s = AlipayCore.createLinkString(getPayValue);
        String requestUrl = AppConfig.USER_CHOOSEDEFAULTPAYWAYS + s;
        ELogUtil.elog_error("支付宝支付网址：" + requestUrl);

        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.POST, requestUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("查询是否实名认证结果" + s);

                alipayDataBean = mGson.fromJson(s, AlipayDataBean.class);
                if (alipayDataBean != null) {
                    payValues = alipayDataBean.getSumPay();
                    payAsAlipay(mHandle);

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
            }
        }));
    }

    /**
     * Desc   调用支付宝支付
     */

    private void payAsAlipay(Handler mhandle) {
        // Starts the Alipay flow through AlipayMethod, passing the amount, this activity, the
        // handler and the order id. initView's handler acts on messages with what == 1. An empty
        // amount stops here with the order-number toast instead.
        if (StringUtils.isEmpty(payValues)) {
            XToastUtils.showLong("获取订单号失败");
        } else {
            new AlipayMethod(String.valueOf(payValues), RecordDatasActivity.this, mhandle, registrationId).payRegistrationShop();
        }

    }

    /**
     * Desc 发送调起微信sdk参数
     */

    private void sendPayReq(WxPayData body) {
        // Copies the server's prepay fields into a PayReq and hands it to the WeChat app through
        // api. timeStamp is a String in PayReq, hence the String.valueOf. The outcome of the
        // payment is not received in this class.
        PayReq req = new PayReq();
        req.appId = body.getAppid();
        req.partnerId = body.getPartnerid();
        req.prepayId = body.getPrepayid();
        req.nonceStr = body.getNoncestr();
        req.timeStamp = String.valueOf(body.getTimestamp());
        req.packageValue = body.getPackageX();
        req.sign = body.getSign();
        api.sendReq(req);
    }

    /**
     * Desc 微信支付
     */
    private void getWxPayParams(String s) {
        // Fetches WeChat prepay parameters with StringForRequestNoCache. An error reply shows its
        // message. Otherwise the body is parsed into WxPayData and sent on. Parse or send
        // exceptions are only printed, and the finally block closes the loading dialog on that
        // path whether or not they occur.
        LoadingDialog.showDialogForLoading(this);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.POST, s, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("数据为：" + s);
                // Same substring test as the other replies: any body containing "error" is treated
                // as a failure.
                if (s.contains("error")) {
                    errorBean = mGson.fromJson(s, ErrorBean.class);
                    ELogUtil.elog_error(errorBean.getError());
                    XToastUtils.showLong(errorBean.getError());
                    LoadingDialog.cancelDialogForLoading();
                } else {
                    try {
                        mWxPayData = mGson.fromJson(s, WxPayData.class);
                        if (mWxPayData != null) {
                            sendPayReq(mWxPayData);//调用微信支付
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        LoadingDialog.cancelDialogForLoading();
                    }
                }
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
     * Creates the request maps and the entry list first, so they exist even when the Intent is
     * null; in that case the method returns early and every Intent field stays null. It then reads
     * the extras, builds the Alipay result handler and registers the WeChat API.
     */
    @SuppressLint("HandlerLeak")
    @Override
    public void initView() {
        super.initView();
        getOrderDatamap = new HashMap<>();
        getWxOrderMap = new HashMap<>();
        getexchangenumberMap = new HashMap<>();
        canceOrderMap = new HashMap<>();
        getPayValue = new HashMap<>();
        canceMap = new HashMap<>();
        yuepayexchangemap = new HashMap<>();
        newOrderBeanlist = new ArrayList<>();
        Intent intent = getIntent();
        if (intent == null) return;
        registrationId = intent.getStringExtra("registrationId");
        orderstus = intent.getStringExtra("orderstatus");//订单状态：0：待支付 1：待就诊 2：已取号 -1：已取消
        isAccounts = intent.getStringExtra("isAccounts");
        invalidate = intent.getStringExtra("invalidate");//是否已失效  0 正常  1 已超时
        isCounts = intent.getStringExtra("isCounts");
        ELogUtil.elog_error("orderstus:" + orderstus);
        ELogUtil.elog_error("isAccounts:" + isAccounts);
        ELogUtil.elog_error("invalidate:" + invalidate);
        // Built with the no-arg constructor, so it runs on the looper of the thread that calls
        // initView. On success it sends only the record-list broadcast, not the account broadcast,
        // and then finishes; every other status only shows a toast.
        mHandle = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        // msg.obj is cast to String, and PayResult extracts the status code from
                        // it.
                        PayResult payResult = new PayResult((String) msg.obj);
                        // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Intent intent = new Intent();
                            intent.setAction("com.Symevia.newteam.activity.registration.TodayRecordActivity");
                            ELogUtil.elog_error("退号成功后，我发出的广播");
                            sendBroadcast(intent);
                            finish();
                        } else {
                            String payStatusText;
                            // 判断resultStatus 为非“9000”则代表可能支付失败
                            // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                            if (TextUtils.equals(resultStatus, "8000")) {
                                payStatusText = "支付结果确认中";
                            } else {
                                payStatusText = "支付失败";
                            }
                            XToastUtils.showLong(payStatusText);
                        }
                        break;
                }
            }
        };
        // The same id string is used both to create and to register the API; sendPayReq uses this
        // instance.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");//给微信注册的
    }

    /**
     * Handles the five bound views. The cancel button maps the Intent status to a cancel code: "0"
     * to 2, "5" to 3 and "1" to 1; any other status does nothing. Every cancel first fetches the
     * remaining count and shows a confirmation before cancelOrder runs.
     */
    @Override
    @OnClick({R.id.iv_records_goback, R.id.btn_callback, R.id.btn_exchangeorder, R.id.btn_payorder, R.id.btn_quxiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_records_goback:
                finish();
                break;
            case R.id.btn_callback:
                ELogUtil.elog_error("a:"+orderstus);
                // 按订单状态选择退号方式
                if (orderstus.equals("0")) {
                    getExchangeNumber(2);
                } else if (orderstus.equals("5")) {
                    getExchangeNumber(3);
                } else if (orderstus.equals("1")) {
                    getExchangeNumber(1);
                }

                break;
            case R.id.btn_exchangeorder:
                getExchange();//获取订单可改签的次数
                break;
            case R.id.btn_payorder:
                dialog();
                break;
            case R.id.btn_quxiao:
                // btn_quxiao always uses cancel code 2, the unpaid path.
                getExchangeNumber(2);
                break;
        }
    }

    /**
     * Desc 支付成功，发个广播
     */

    public void sendBroadcast() {
        // No-arg overload that sends the account action with Accout = "win". It differs from the
        // inherited sendBroadcast(Intent) that it calls.
        ELogUtil.elog_error("支付成功之后发送广播");
        Intent broadcast = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
        broadcast.putExtra("Accout", "win");
        sendBroadcast(broadcast);
    }

    /**
     * Stops the SMS countdown so its callbacks no longer write to the dialog views. cancel works
     * whether or not the timer was started.
     */
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    /**
     * 倒计时操作
     *
     */
    private android.os.CountDownTimer timer = new android.os.CountDownTimer(30000, 1000) {
        // The timer runs for 30000 ms in 1000 ms steps and drives the SMS button. Each tick
        // disables the button and shows the whole seconds left by integer division; for example,
        // 15400 ms shows "15秒". onFinish re-enables it. Both callbacks write tv_textview_message,
        // which dialogExchangyues binds, so start must come after that dialog opens.
        @Override
        public void onTick(long millisUntilFinished) {
            tv_textview_message.setEnabled(false);
            tv_textview_message.setTextColor(ContextCompat.getColor(RecordDatasActivity.this, R.color.tv_default_color));
            tv_textview_message.setText(millisUntilFinished / 1000 + "秒");
        }


        @Override
        public void onFinish() {
            tv_textview_message.setEnabled(true);
            tv_textview_message.setTextColor(ContextCompat.getColor(RecordDatasActivity.this, R.color.white));
            tv_textview_message.setText("获取验证码");
        }
    };

    /**
     * Desc 倒计时
     *
     */
    public abstract class CountDownTimer {
        /**
         * A hand-written countdown that uses a single message type. start records the stop time
         * and posts MSG. Each handled MSG compares the clock with that stop time and then
         * finishes, waits out a final partial interval, or ticks and schedules the next MSG. It is
         * a different class from the android.os.CountDownTimer used by the timer field.
         */
        private static final int MSG = 1;
        private final long mMillisInFuture;
        private final long mCountdownInterval;
        private long mStopTimeInFuture;
        /**
         * Stores the duration and the interval, both in milliseconds. Nothing runs until start is
         * called.
         */
        public CountDownTimer(long millisInFuture, long countDownInterval) {
            mMillisInFuture = millisInFuture;
            mCountdownInterval = countDownInterval;
        }

        /**
         * 取消计时
         */
        public final void cancel() {
            // Removes any pending MSG, so no further tick or finish is delivered.
            // mStopTimeInFuture is left unchanged, and a later start resets it.
            mHandler.removeMessages(MSG);
        }

        /**
         * Callback fired on regular interval.
         *
         * @param millisUntilFinished 距离完成还有多少毫秒
         */
        public abstract void onTick(long millisUntilFinished);


        /**
         * 结束时回调
         */
        public abstract void onFinish();
        /**
         * 开始计时
         */
        public synchronized final CountDownTimer start() {
            // A duration of zero or less finishes at once without posting anything.
            if (mMillisInFuture <= 0) {
                onFinish();
                return this;
            }
            // The deadline uses elapsedRealtime, a monotonic clock that wall-clock changes do not
            // affect.
            mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
            // The first MSG is posted with no delay, so the first onTick fires right after start
            // with almost the full duration left.
            mHandler.sendMessage(mHandler.obtainMessage(MSG));
            return this;
        }


        /**
         * Created with the no-arg constructor as a field initialiser, so it binds to the looper of
         * the thread that constructs the timer.
         */
        private Handler mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {

                // Locks on the timer instance, the same lock that start holds, so a start on
                // another thread cannot change the deadline in the middle of this calculation.
                synchronized (CountDownTimer.this) {
                    final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

                    if (millisLeft <= 0) {
                        onFinish();
                    } else if (millisLeft < mCountdownInterval) {
                        sendMessageDelayed(obtainMessage(MSG), millisLeft);
                    } else {
                        long lastTickStart = SystemClock.elapsedRealtime();
                        onTick(millisLeft);

                        // The next tick is aligned to the interval measured from before onTick
                        // ran, so slow onTick work shortens the wait. With a 1000 ms interval and
                        // an onTick that takes 2300 ms, delay starts at -1300 and the loop adds
                        // 1000 twice to reach 700, which skips the missed ticks.
                        long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();

                        while (delay < 0) delay += mCountdownInterval;

                        sendMessageDelayed(obtainMessage(MSG), delay);
                    }
                }
            }
        };

    }
}
