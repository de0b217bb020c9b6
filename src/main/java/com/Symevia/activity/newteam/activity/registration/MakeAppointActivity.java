/*
 * Runs the screen that confirms a doctor's appointment slot passed in through Intent extras, and
 * then either books and pays for a new registration or reschedules an existing one. initView reads
 * the extras, sets up the Alipay result handlers and registers the WeChat API. initData loads the
 * saved login and picks a flow. A new booking loads fees, the default patient and time slots. A
 * reschedule loads the old order, and the server's needPay value decides which button is shown:
 * pay, refund or reschedule at once. After an order request succeeds, payways or exchangepay
 * dispatches on the method chosen in a bottom dialog to Alipay, WeChat or account balance. The
 * balance path is gated by SMS code verification.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.Symevia.activity.newteam.bean.base.ResultBean;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.base.DuanxinBean;
import com.Symevia.activity.newteam.bean.base.ErrorBean;
import com.Symevia.activity.newteam.bean.registratbean.AlipayDataBean;
import com.Symevia.activity.newteam.bean.registratbean.AlipayExchangeDataBean;
import com.Symevia.activity.newteam.bean.registratbean.MakeNewOrderBean;
import com.Symevia.activity.newteam.bean.registratbean.NewOrderDataBean;
import com.Symevia.activity.newteam.bean.registratbean.OldExchangeDataBean;
import com.Symevia.activity.newteam.bean.registratbean.ServiceValueBean;
import com.Symevia.activity.newteam.bean.registratbean.WxPayData;
import com.Symevia.activity.newteam.bean.registratbean.WxpaySymeviaBean;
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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps all booking and payment state in fields that are shared across its Volley callbacks.
 * Volley delivers those callbacks on the main thread, so the callbacks can touch views directly.
 * Later steps read ids written by earlier responses: registrationid comes from getMakeNewOrder and
 * newRegistrationId from makeNewOrder. Calling a payment step before its order request has
 * answered sends an empty id.
 */
public class MakeAppointActivity extends NewBaseAct{

    /**
     * Used as the request code when ChoosePeopleActivity is started. onActivityResult compares the
     * returned result code against this same value, so the chooser must finish with result code 1
     * for its contact to be picked up.
     */
    public static final int CHOOSE_PEOPLE=1;

    @BindView(R.id.tv_hospital_value)
    TextView tv_hospital_value;//金额
    @BindView(R.id.tv_jiuzhenhospital_name)
    TextView tv_jiuzhenhospital_name;//医院名称
    @BindView(R.id.tv_jiuzhenhospital_local)
    TextView tv_jiuzhenhospital_local;//地址
    @BindView(R.id.tv_jiuzhenhospital_local_jiancheng)
    TextView tv_jiuzhenhospital_local_jiancheng;//简称
    @BindView(R.id.tv_jiuzhenhospital_roomname)
    TextView tv_jiuzhenhospital_roomname;//门诊名称
    @BindView(R.id.tv_jiuzhenhospital_jiuzhentime)
    TextView tv_jiuzhenhospital_jiuzhentime;//时间
    @BindView(R.id.tv_edoctorname)
    TextView tv_edoctorname;//医生姓名
    @BindView(R.id.tv_jiuzhenhospital_jiuzhentime_week)
    TextView tv_jiuzhenhospital_jiuzhentime_week;
    @BindView(R.id.tv_jiuzhenhospital_jiuzhentime_week_up)
    TextView tv_jiuzhenhospital_jiuzhentime_week_up;
    @BindView(R.id.tv_jiuzhenhospital_peoplenumber)
    TextView tv_jiuzhenhospital_peoplenumber;//手机号
    @BindView(R.id.tv_jiuzhenhospital_peoplename)
    TextView tv_jiuzhenhospital_peoplename;//默认就诊人姓名
    @BindView(R.id.tv_jiuzhenhospital_catagename)
    TextView tv_jiuzhenhospital_catagename;//门诊详细
    @BindView(R.id.tv_symevia_catra)
    TextView tv_symevia_catra;
    @BindView(R.id.tv_jiuzhenhospital_shuomingvalue)
    TextView tv_jiuzhenhospital_shuomingvalue;//就诊说明
    @BindView(R.id.tv_lijiexchange)
    TextView tv_lijiexchange;//立即改签
    @BindView(R.id.tv_paycallback)
    TextView tv_paycallback;//退款到原支付方式
    @BindView(R.id.tv_paynow)
    TextView tv_paynow;//立即支付
    @BindView(R.id.tv_pay)
    TextView tv_pay;//点击支付

    /**
     * This row is hidden in initView for the "普通门诊" outpatient type and made visible by
     * getServiceValue when the server returns at least one time slot. Its divider's visibility is
     * part of the time-selection check in onClick and makeNewOrder.
     */
    @BindView(R.id.rel_choosetime_gohospital)
    RelativeLayout rel_choosetime_gohospital;//时间布局

    @BindView(R.id.view_choosetime_gohospital)
    View view_choosetime_gohospitall;//时间布局

    /**
     * Filled by setTime with the server's slot strings. A tap stores the chosen slot text in
     * myAge, which later becomes the sourceTime or quantumTime parameter.
     */
    @BindView(R.id.fl_jiuzhenhospital_peoplenumbers)
    TagFlowLayout mTagFlowLayout;//时间段

    @BindView(R.id.tv_jiuzhenhospital_peoplenumbers)
    TextView tv_jiuzhenhospital_peoplenumbers;

    /**
     * Created and registered in initView. sendPayReq and sendNewPayReq both hand their PayReq to
     * it, so neither may run before initView.
     */
    private IWXAPI api;
    /**
     * Both are read from the "savelogin" preferences in initData. commonNo is the full mobile
     * number, used for SMS requests and shown on screen. phonenum is the masked form derived from
     * it.
     */
    private String myId,commonNo;
    /**
     * Shared parameter holder. Every method that builds a request replaces it with a new HashMap
     * first, so it only ever holds the most recent request's parameters.
     */
    private Map<String,String> map;
    /**
     * A non-empty oldRegistrationId switches the screen into reschedule mode. initData, the
     * choose-patient click and getDuanxinss all branch on whether it is empty.
     */
    private String oldRegistrationId,sourceId;//旧的就诊id//医生时间段id
    private String hospitalname,hospitallocal,hospitalroomname,hospitalid,tv_time,tv_week,hospitalcityname,registrationFee;//医院信息
    /**
     * Both parse Alipay results posted with what == 1. mHandle serves new bookings and opens the
     * result page with registrationid. ExchangeHandle serves reschedules and opens it with
     * newRegistrationId.
     */
    private Handler mHandle,ExchangeHandle;
    private ErrorBean errorBean;
    private DuanxinBean duanxinBean;
    private Gson mGson;
    private ResultBean resultBean;
    private OldExchangeDataBean oldExchangeDataBean;
    private MakeNewOrderBean makeNewOrderBean;
    private ServiceValueBean serviceValueBean;
    /**
     * payValues and payValuess hold the sumPay strings returned for a new order and for a
     * reschedule, and an empty value stops the Alipay call. myAge holds the selected time-slot
     * text and is "" when no slot is selected.
     */
    private String payValues,payValuess,myAge="";//支付参数
    private AlipayExchangeDataBean alipayExchangeDataBean;
    /**
     * registrationid is set when getMakeNewOrder succeeds. newRegistrationId is set when
     * makeNewOrder's response parses. onBackPressed treats either being non-empty as proof that an
     * order exists.
     */
    private String registrationid,newRegistrationId;//生成的就诊号，改签新就诊id
    private String contactId,contactname,edoctorname,edoctorcata,edoctorda;
    /**
     * Parsed from the registrationFee extra and left at 0.0 when that extra is empty.
     * getServiceValue adds the service cost to it to show the total.
     */
    private double registrationFees;//挂号费
    private String needPay;
    private NewOrderDataBean newOrderDataBean;
    private WxpaySymeviaBean wxpaySymeviaBean;
    private String tv_hospital_up,upload;
    /**
     * Assigned the current instance in initView and never cleared in this class.
     */
    public static MakeAppointActivity sInstance;
    private WxPayData mWxPayData;
    private AlipayDataBean alipayDataBean;
    private String mOutpatientType;
    /**
     * These views are re-bound each time dialog() or dialogyue() inflates a new layout, so they
     * always point at the most recently built dialog.
     */
    private ImageView iv_message_cancel,iv_zhifubaoseimage,weixinselImage,caifutongImage,yuepayImage;
    private TextView tv_textview_message,tv_message_data,tv_message_makesure;
    /**
     * Holds whichever dialog was built last; onDestroy dismisses only that one.
     */
    private Dialog dialog;
    private EditText edit_yanzhengma;
    private String phonenum;

    /**
     * Selected payment method: 1 Alipay, 2 WeChat, 3 a placeholder that only shows a toast, 4
     * account balance. dialog() resets it to 1, and payways and exchangepay dispatch on it.
     */
    private int num=1;
    /**
     * Eight half-hour slot labels from 08:00 to 12:00.
     */
    private String[] morningTimes={
            "08：00-08:30",
            "08:30-09:00",
            "09:00-09:30",
            "09:30-10:00",
            "10:00-10:30",
            "10:30-11:00",
            "11:00-11:30",
            "11:30-12:00"
    };

    /**
     * Six half-hour slot labels from 14:00 to 17:00.
     */
    private String[] afternoonTimes={
            "14:00-14:30",
            "14:30-15:00",
            "15:00-15:30",
            "15:30-16:00",
            "16:00-16:30",
            "16:30-17:00"
    };


    /**
     * 弹出立即支付对话框
     */
    private void dialog(final int payAction){
        // Builds the payment-method sheet. payAction 1 continues into getMakeNewOrder for a new
        // booking, and payAction 2 into makeNewOrder(0) for a paid reschedule.
        View view= View.inflate(this,R.layout.item_pay_now,null);
        RelativeLayout rel_zhifubaopay=(RelativeLayout)view.findViewById(R.id.rel_zhifubaopay);
        RelativeLayout rel_weixinpay=(RelativeLayout)view.findViewById(R.id.rel_weixinpay);
        RelativeLayout rel_caifutongpay=(RelativeLayout)view.findViewById(R.id.rel_caifutongpay);
        RelativeLayout rel_caifutongpayaaa=(RelativeLayout)view.findViewById(R.id.rel_caifutongpayaaa);
        TextView btn_paynowd=(TextView) view.findViewById(R.id.btn_paynowd);
        iv_zhifubaoseimage=(ImageView)view.findViewById(R.id.iv_zhifubaoseimage);
        weixinselImage=(ImageView)view.findViewById(R.id.weixinselImage);
        caifutongImage=(ImageView)view.findViewById(R.id.caifutongImage);
        yuepayImage=(ImageView)view.findViewById(R.id.yuepayImage);
        // Resets the choice to Alipay each time the sheet opens, so a method picked in an earlier
        // sheet does not carry over.
        num=1;
        dialog=new Dialog(this,R.style.dialog_addcar_style);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window=dialog.getWindow();
        window.getDecorView().setPadding(0,0,0,0);
        window.setWindowAnimations(R.style.AnimBottom1);
        // Makes the window full width, wrap-content height and pinned to the bottom, so the sheet
        // rises from the screen's lower edge with the AnimBottom1 animation.
        WindowManager.LayoutParams lp=window.getAttributes();
        DisplayMetrics dm=getResources().getDisplayMetrics();
        lp.width=ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity= Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.show();
        // Each of the four rows marks its own icon as selected, clears the other three and stores
        // its code in num. The last tap before confirming wins.
        rel_zhifubaopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_zhifubaoseimage.setBackgroundResource(R.drawable.btn_select_versionn);
                weixinselImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                caifutongImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                yuepayImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                num=1;
            }
        });
        rel_weixinpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_zhifubaoseimage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                weixinselImage.setBackgroundResource(R.drawable.btn_select_versionn);
                caifutongImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                yuepayImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                num=2;
            }
        });
        rel_caifutongpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_zhifubaoseimage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                weixinselImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                caifutongImage.setBackgroundResource(R.drawable.btn_select_versionn);
                yuepayImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                num=3;
            }
        });
        rel_caifutongpayaaa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_zhifubaoseimage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                weixinselImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                caifutongImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                yuepayImage.setBackgroundResource(R.drawable.btn_select_versionn);
                num=4;
            }
        });
        // The confirm button starts the request chain for the chosen action and then dismisses the
        // sheet. The sheet is gone before the server answers, and any error surfaces as a toast.
        btn_paynowd.setOnClickListener(new ClickOneListener() {
            @Override
            protected void onClickOne(View view) {
                if (payAction == 1) {
                    getMakeNewOrder();
                } else if (payAction == 2) {
                    makeNewOrder(0);
                }
                dialog.dismiss();
            }

            @Override
            protected void onError(View v) {
                // Called by ClickOneListener in place of onClickOne under that class's own rules,
                // and only shows a "redirecting to payment" toast.
                XToastUtils.showLong("正跳转支付页面....");
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_makeappoint;
    }

    /**
     * Installs an adapter that inflates one item_time_layout TextView per slot string, plus a tap
     * listener that keeps myAge in step with the selection.
     */
    private void setTime(final List<String> timeList){
        mTagFlowLayout.setAdapter(new TagAdapter<String>(timeList){
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_time_layout,
                        mTagFlowLayout, false);
                tv.setText(timeList.get(position));
                return tv;
            }
        });

        mTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // getSelectedList is read after the tap has been applied, so tapping the selected
                // slot again empties the list and resets myAge to "". Tapping another slot stores
                // that slot's text.
                myAge=mTagFlowLayout.getSelectedList().size()==0?"":timeList.get(position);
                return true;
            }
        });

    }

    /**
     * Requests an SMS code for commonNo. The success text replaces the dialog message, and every
     * response branch closes the loading dialog that the caller opened.
     */
    public void getDuanxins() {
        map = new HashMap<>();
        map.put("sid", "123");
        map.put("mobileNo", commonNo);
        String param = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
        String urlGouche = AppConfig.MESSAGE_SEND + param;
        ELogUtil.elog_error("短信获取验证码的网址：" + urlGouche);
        // The 30-second countdown starts before the request is sent, so the resend button stays
        // disabled even when sending fails.
        timer.start();
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, urlGouche, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("数据为：" + s);
                try {
                    // If the body is empty or malformed, Gson yields null or throws, and the catch
                    // below closes the loader and reports failure.
                    duanxinBean = mGson.fromJson(s, DuanxinBean.class);
                    if ("success".equals(duanxinBean.getReturns())) {
                        tv_message_data.setText("付款验证： 本次交易需要短信确认，验证码已发送至您的手机"+phonenum);
                        XToastUtils.showShort("验证码发送成功");
                        LoadingDialog.cancelDialogForLoading();
                    } else {
                        if (StringUtils.isEmpty(duanxinBean.getError())) {
                            XToastUtils.showShort("获取验证码失败");
                        } else {
                            XToastUtils.showShort(duanxinBean.getError());
                          }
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
            public void onErrorResponse(VolleyError volleyError) {
                LoadingDialog.cancelDialogForLoading();
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
            }
        }));

    }

    /**
     * Handler-driven countdown: start() fixes an end time, and each message either ticks, waits
     * out the remainder or finishes. Being an inner class, each instance holds a reference to the
     * activity, and its Handler is bound to the Looper of the thread that constructs it.
     */
    public abstract class CountDownTimer {
        private final long mMillisInFuture;
        private final long mCountdownInterval;

        private long mStopTimeInFuture;

        private static final int MSG = 1;


        /**
         * @param millisInFuture    The number of millis in the future from the call
         *   to {@link #start()} until the countdown is done and {@link #onFinish()}
         *   is called.
         * @param countDownInterval The interval along the way to receive
         *   {@link #onTick(long)} callbacks.
         */
        public CountDownTimer(long millisInFuture, long countDownInterval) {
            mMillisInFuture = millisInFuture;
            mCountdownInterval = countDownInterval;
        }

        /**
         * Cancel the countdown.
         */
        public final void cancel() {
            // Removes only pending MSG messages. A handleMessage that is already running still
            // completes, including its onTick or onFinish.
            mHandler.removeMessages(MSG);
        }

        /**
         * Start the countdown.
         */
        public synchronized final CountDownTimer start() {
            // A duration of zero or less calls onFinish synchronously and posts nothing, so onTick
            // never fires.
            if (mMillisInFuture <= 0) {
                onFinish();
                return this;
            }
            // elapsedRealtime keeps counting through deep sleep and is unaffected by wall-clock
            // changes, so the end time stays valid if the user changes the clock.
            mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
            // The first message is sent with no delay, so the first onTick arrives almost at once
            // with nearly the full duration left.
            mHandler.sendMessage(mHandler.obtainMessage(MSG));
            return this;
        }


        /**
         * Callback fired on regular interval.
         * @param millisUntilFinished The amount of time until finished.
         */
        public abstract void onTick(long millisUntilFinished);

        /**
         * Callback fired when the time is up.
         */
        public abstract void onFinish();


        private Handler mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {

                synchronized (CountDownTimer.this) {
                    // Remaining time is recomputed from the fixed end time on every message, so
                    // late deliveries do not make errors add up.
                    final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

                    if (millisLeft <= 0) {
                        onFinish();
                    } else if (millisLeft < mCountdownInterval) {
                        // no tick, just delay until done
                        sendMessageDelayed(obtainMessage(MSG), millisLeft);
                    } else {
                        // The next delay is measured from the tick's start. For example, with a
                        // 1000 ms interval and an onTick that takes 1300 ms, the delay is -300.
                        // The loop raises it to 700, skipping the missed tick rather than firing
                        // two back to back.
                        long lastTickStart = SystemClock.elapsedRealtime();
                        onTick(millisLeft);

                        // take into account user's onTick taking time to execute
                        long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();

                        // special case: user's onTick took more than interval to
                        // complete, skip to next interval
                        while (delay < 0) delay += mCountdownInterval;

                        sendMessageDelayed(obtainMessage(MSG), delay);
                    }
                }
            }
        };
    }

    /**
     * The fully qualified name is needed because the inner class CountDownTimer shadows
     * android.os.CountDownTimer inside this class. This timer runs 30 s with 1 s ticks and
     * controls the SMS resend button.
     */
    private android.os.CountDownTimer timer = new android.os.CountDownTimer(30000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The button is disabled and shows whole seconds left. For example, 29400 ms / 1000 is
            // 29, shown as "29秒" through integer division.
            tv_textview_message.setEnabled(false);
            tv_textview_message.setTextColor(ContextCompat.getColor(MakeAppointActivity.this,R.color.tv_default_color));
            tv_textview_message.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its white "获取验证码" label so another code can be
            // requested.
            tv_textview_message.setEnabled(true);
            tv_textview_message.setTextColor(ContextCompat.getColor(MakeAppointActivity.this,R.color.white));
            tv_textview_message.setText("获取验证码");
        }
    };

    /**
     * 弹出账户余额验证框
     */
    private void dialogyue(){
        // Balance-payment dialog. It is reached only after an order request has succeeded, and it
        // collects the SMS code that must be verified before the balance charge is sent. Touching
        // outside it does not close it.
        View view= View.inflate(this,R.layout.appoint_messageyanzheng,null);
        dialog=new Dialog(this,R.style.dialog_doctor_styles);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        iv_message_cancel=(ImageView) view.findViewById(R.id.iv_message_cancel);
        tv_message_data=(TextView)view.findViewById(R.id.tv_message_data);
        edit_yanzhengma=(EditText)view.findViewById(R.id.edit_yanzhengma);
        tv_textview_message=(TextView) view.findViewById(R.id.tv_textview_message);
        tv_message_makesure=(TextView) view.findViewById(R.id.tv_message_makesure);
        // Appends the masked number to the layout's existing message text.
        tv_message_data.append(phonenum);
        dialog.show();
        iv_message_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling leaves for the order list and finishes this screen instead of just
                // closing the dialog, because an unpaid order already exists by this point.
                Intent intent=new Intent(MyApplication.sContext,MyRegistationOrderActivity.class);
                startActivity(intent);
                finish();
                dialog.dismiss();
            }
        });
        tv_textview_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading dialog opened here is closed inside getDuanxins' response and error
                // callbacks.
                LoadingDialog.showDialogForLoading(MakeAppointActivity.this);
                getDuanxins();
            }
        });
        tv_message_makesure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input is rejected here before the loader is shown. getDuanxinss repeats
                // the same check.
                if (StringUtils.isEmpty(edit_yanzhengma.getText().toString())) {
                    XToastUtils.showLong("请输入验证码");
                } else {
                    LoadingDialog.showDialogForLoading(MakeAppointActivity.this);
                    getDuanxinss();
                }

            }
        });
    }

    /**
     * Reads every booking detail from the launching Intent, builds the two Alipay result handlers
     * and registers the WeChat API. Hiding the time row for "普通门诊" here is what later exempts that
     * type from slot selection.
     */
    @Override
    @SuppressLint("HandlerLeak")
    public void initView() {
        super.initView();
        sInstance=this;
        mGson=new Gson();
        Intent intent=getIntent();
        if (intent!=null) {
            mOutpatientType = intent.getStringExtra("outpatientType");
            // For this outpatient type the time row and divider are hidden, so both slot checks
            // pass with an empty myAge.
            if("普通门诊".equals(mOutpatientType)){
                rel_choosetime_gohospital.setVisibility(View.GONE);
                view_choosetime_gohospitall.setVisibility(View.GONE);
            }
            hospitalname = intent.getStringExtra("hospitalname");
            hospitallocal = intent.getStringExtra("hospitallocal");
            hospitalroomname = intent.getStringExtra("hospitalroomname");
            hospitalid = intent.getStringExtra("hospitalid");
            tv_time = intent.getStringExtra("tv_time");
            tv_week = intent.getStringExtra("tv_week");
            tv_hospital_up = intent.getStringExtra("tv_hospital_up");
            oldRegistrationId = intent.getStringExtra("oldRegistrationId");

            // Converts the session code to a label: "am" becomes 上午 and "pm" becomes 下午. Any other
            // value leaves upload unset. The extra must be present, because equals is called on
            // it.
            if (tv_hospital_up.equals("am")) {
                upload = "上午";
            } else if (tv_hospital_up.equals("pm")) {
                upload = "下午";
            }
            edoctorname = intent.getStringExtra("edoctorname");
            edoctorcata = intent.getStringExtra("edoctorcata");
            edoctorda = intent.getStringExtra("edoctorda");
            sourceId = intent.getStringExtra("sourceId");
            hospitalcityname = intent.getStringExtra("hospitalcityname");
            registrationFee = intent.getStringExtra("registrationFee");

            // Parsed only when the extra is present; otherwise registrationFees stays at 0.0.
            if (!StringUtils.isEmpty(registrationFee)) {
                registrationFees = Double.parseDouble(registrationFee);
            }
        }

        // Alipay result for a new booking. On status 9000 it opens RegistResultActivitiy with
        // registrationid and finishes. Other statuses only toast, leaving the user here to retry.
        mHandle=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.what==1) {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent = new Intent(MakeAppointActivity.this, RegistResultActivitiy.class);
                        intent.putExtra("RegistResultActivitiy", registrationid);
                        startActivity(intent);
                        finish();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            XToastUtils.showLong("支付结果确认中");
                        } else {
                            XToastUtils.showLong("支付失败");
                        }
                    }
                }
            }
        };

        // The same Alipay result parsing as mHandle, but on success it toasts a reschedule
        // confirmation and passes newRegistrationId to the result page.
        ExchangeHandle=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.what==1) {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        XToastUtils.showLong("订单改签成功");
                        Intent intent = new Intent(MakeAppointActivity.this, RegistResultActivitiy.class);
                        intent.putExtra("RegistResultActivitiy", newRegistrationId);
                        startActivity(intent);
                        finish();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            XToastUtils.showLong("支付结果确认中");
                        } else {
                            XToastUtils.showLong("支付失败");
                        }
                    }
                }
            }
        };

        // The WeChat API is created with this app id and registered under the same id. PayReq
        // objects are later sent through this instance.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Needs a stored user id and mobile number. If either is missing, it toasts and returns before
     * any view is filled or any request is made.
     */
    @Override
    public void initData() {

        SharedPreferences sharedPreferences = getSharedPreferences("savelogin", Activity.MODE_PRIVATE);
        myId = sharedPreferences.getString("Id", null);
        commonNo = sharedPreferences.getString("mobileNo", null);
        if(StringUtils.isEmpty(myId)){
            XToastUtils.showLong("请登录");
            return;
        }
        if(StringUtils.isEmpty(commonNo)){
            XToastUtils.showLong("请绑定手机号码");
            return;
        }
        // Assumes an 11-digit number. For example, 13912345678 gives s1 "139" and s2 "5678", so
        // phonenum is "139****5678".
        String s1 = commonNo.substring(0, 3);
        String s2 = commonNo.substring(7, 11);
        phonenum=s1+"****"+s2;//隐藏中间四位的手机号
        tv_edoctorname.setText(edoctorname);
        tv_symevia_catra.setText("("+edoctorcata+")");
        tv_jiuzhenhospital_name.setText(hospitalname);
        tv_jiuzhenhospital_local.setText(hospitalcityname);
        tv_jiuzhenhospital_local_jiancheng.setText(hospitallocal);
        tv_jiuzhenhospital_roomname.setText(hospitalroomname);
        tv_jiuzhenhospital_jiuzhentime.setText(tv_time);
        tv_jiuzhenhospital_jiuzhentime_week.setText(DateUtils.getWeek(tv_time));
        tv_jiuzhenhospital_jiuzhentime_week_up.setText(upload);
        tv_jiuzhenhospital_catagename.setText(edoctorda);
        // With no old registration, it loads fees, patient and slots and shows the pay-now button.
        // Otherwise getOldOrder asks the server what the reschedule costs, and checkWays shows the
        // matching button.
        if(StringUtils.isEmpty(oldRegistrationId)){
            getServiceValue();
            tv_paynow.setVisibility(View.VISIBLE);
        }else{
            getOldOrder();
        }
        tv_jiuzhenhospital_peoplenumber.setText(commonNo);
    }


    /**
     * Single click handler bound by ButterKnife. Each case starts one of the booking or reschedule
     * flows.
     */
    @Override
    @OnClick({R.id.iv_booking_goback,R.id.rel_choosepeople,R.id.tv_pay,R.id.tv_paynow,R.id.tv_lijiexchange,R.id.tv_paycallback,2131298463})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_booking_goback:
                finish();
                break;
            case R.id.rel_choosepeople://选择就诊人
                // Patients can only be changed for a new booking; a reschedule keeps the contact
                // from the old order.
                if(StringUtils.isEmpty(oldRegistrationId)){
                    Intent intent=new Intent(MakeAppointActivity.this,ChoosePeopleActivity.class);
                    startActivityForResult(intent,CHOOSE_PEOPLE);
                }

                break;
            case R.id.tv_pay://立即支付
                dialog(2);
                break;
            case R.id.tv_paynow://立即支付
                // A slot is required only when myAge is empty, the type is not "普通门诊" and the time
                // divider is visible. If there are no slots, or the type is "普通门诊", the sheet
                // opens without one.
                if ("".equals(myAge) && !"普通门诊".equals(mOutpatientType) && view_choosetime_gohospitall.getVisibility() == View.VISIBLE) {
                    XToastUtils.showLong("请选择就诊时间");
                } else {
                    dialog(1);
                }

                break;
            case R.id.tv_lijiexchange://立即改签

                // Reschedule with no price difference: it creates the new registration first, then
                // confirms with LijiExchange.
                makeNewOrder(2);
                break;
            case R.id.tv_paycallback://退款到原支付方式

                // Reschedule that refunds: it creates the new registration first, then
                // goCallbackPay requests the refund.
                makeNewOrder(1);

                break;
        }
    }

    /**
     * Confirms a reschedule that needs neither payment nor refund, linking the old and new
     * registration ids. Result "1" goes to the order list; any other result toasts a failure.
     */
    private void LijiExchange(){
        map=new HashMap<>();
        map.put("sid","123");
        map.put("oldRegistrationId",oldRegistrationId);
        map.put("newRegistrationId",newRegistrationId);
        String param=AlipayCore.createLinkString(map);
        String Url=AppConfig.USER_LIJIEXCHANGE+param;
        ELogUtil.elog_error("改签无需支付和退款的的接口："+Url);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.POST, Url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("改签订单立即改签的结果"+s);
                // Any body containing the text "error" is treated as an ErrorBean, before the
                // success shape is even tried.
                if(s.contains("error")){
                    errorBean=mGson.fromJson(s,ErrorBean.class);
                    XToastUtils.showLong(errorBean.getError());
                }else {
                    // A null parse, such as from an empty body, returns silently without any
                    // message.
                    resultBean=mGson.fromJson(s,ResultBean.class);
                    if(resultBean==null){
                        return;
                    }else{
                        if(resultBean.getResult().equals("1")){
                            XToastUtils.showLong("改签成功");
                            Intent intent=new Intent(MakeAppointActivity.this,MyRegistationOrderActivity.class);
                            startActivity(intent);
                            finish();
                        }else{
                            XToastUtils.showLong("改签失败");
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHint.showNetError(MyApplication.sContext,volleyError);
            }
        }));
    }
    /**改签调用支付方法
     * @param actions
     * 0，进行支付
     * 1，申请退款
     * 2，立即改签(无需支付退款)
     */
    private void makeNewOrder(final int actions){
        // Creates the new registration for a reschedule and then runs the follow-up chosen by
        // actions. It repeats onClick's slot check because the reschedule and refund buttons reach
        // it without passing through that check.
        if("".equals(myAge) && !"普通门诊".equals(mOutpatientType) && view_choosetime_gohospitall.getVisibility()==View.VISIBLE){
            XToastUtils.showLong("请选择就诊时间");
        }else {
            map=new HashMap<>();
            map.put("sid","123");
            map.put("oldRegistrationId",oldRegistrationId);
            map.put("sourceId",sourceId);
            // The chosen slot text is sent without URL encoding here, unlike sourceTime in
            // getMakeNewOrder.
            map.put("quantumTime",myAge);
            String param=AlipayCore.createLinkString(map);
            String Url=AppConfig.USER_EXCHANGNEWORDER+param;
            ELogUtil.elog_error("订单改签的网址为:"+Url);
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.POST, Url, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    ELogUtil.elog_error("改签订单生成的结果"+s);
                    if(s.contains("error")){
                        errorBean=mGson.fromJson(s,ErrorBean.class);
                        XToastUtils.showLong(errorBean.getError());
                    }else{
                        newOrderDataBean=mGson.fromJson(s,NewOrderDataBean.class);
                        if(newOrderDataBean==null){
                            return;
                        }else{
                            // newRegistrationId is stored before dispatching, because each
                            // follow-up request reads it from the field.
                            newRegistrationId=newOrderDataBean.getNewRegistrationId();
                            ELogUtil.elog_error("newRegistrationId:"+newRegistrationId);
                            if (actions==0){
                                exchangepay();
                            }else if (actions==1){
                                goCallbackPay();
                            }else if (actions==2) {
                                LijiExchange();
                            }
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    NetErrorHint.showNetError(MyApplication.sContext,volleyError);
                }
            }));
        }
    }

    /**
     * 申请退款
     */
    private void goCallbackPay(){
        // Requests a refund of the price difference for a reschedule. Unlike its siblings, it does
        // not check for "error" text and parses every body straight into ResultBean.
        map=new HashMap<>();
        map.put("sid","123");
        map.put("oldRegistrationId",oldRegistrationId);
        map.put("newRegistrationId",newRegistrationId);
        String param=AlipayCore.createLinkString(map);
        String Url=AppConfig.USER_GOCALLBACK+param;
        ELogUtil.elog_error("改签订单退款的接口："+Url);
        // A method code of 1 is Volley's Request.Method.POST.
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(1, Url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("改签订单退款结果"+s);
                resultBean=mGson.fromJson(s,ResultBean.class);
                if(resultBean!=null){
                    if(resultBean.getResult().equals("1")){
                        XToastUtils.showLong("改签成功，退款将退还到您原支付路径中，");
                        Intent intent=new Intent(MakeAppointActivity.this,MyRegistationOrderActivity.class);
                        startActivity(intent);
                        finish();
                    }else{
                        XToastUtils.showLong("改签失败，退款申请失败");
                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHint.showNetError(MyApplication.sContext,volleyError);
            }
        }));
    }

    //改签跳转支付
    private void exchangepay(){
        // Pays the price difference for a reschedule by the method in num. Alipay sends type "0"
        // through getAliPayValues, WeChat sends type "1" through getWxPayData, and balance opens
        // the SMS dialog, whose verification leads to userExchangeYuePay.
        if (num==1) {//支付宝
            getAliPayValues();
        }else if (num==2){//微信
            map=new HashMap<>();
            map.put("sid","123");
            map.put("newRegistrationId",newRegistrationId);
            map.put("type","1");
            String param= AlipayCore.createLinkString(map);
            String Url= AppConfig.USER_EXCHANGEPAYS+param;
            ELogUtil.elog_error("订单改签微信支付的网址为："+Url);
          getWxPayData(Url);
        }else if (num==3){//财付通
            XToastUtils.showLong("功能建设中");
        }else if (num==4){//余额支付
            dialogyue();
        }
    }

    /**
     * 获取改签支付宝支付参数
     */
    private void getAliPayValues() {
        // Asks the reschedule payment endpoint for Alipay data. It stores sumPay in payValuess and
        // starts Alipay with ExchangeHandle, so success is reported as a completed reschedule.
        map=new HashMap<>();
        map.put("sid","123");
        map.put("newRegistrationId",newRegistrationId);
        map.put("type","0");
        String param= AlipayCore.createLinkString(map);
        String Url=AppConfig.USER_EXCHANGEPAYS+param;
        ELogUtil.elog_error("支付宝改签支付的网址："+Url);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(1, Url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("改签的支付宝回调信息"+s);
                if(s.contains("error")){
                    XToastUtils.showLong(mGson.fromJson(s,ErrorBean.class).getError());
                }else{
                    alipayExchangeDataBean=mGson.fromJson(s,AlipayExchangeDataBean.class);
                    if(alipayExchangeDataBean!=null){
                        payValuess=alipayExchangeDataBean.getSumPay();
                        ELogUtil.elog_error("改签要支付的钱payValuess："+payValuess);
                        payAsAlipays(ExchangeHandle);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHint.showNetError(MyApplication.sContext,volleyError);
            }
        }));
    }

    /**
     * Stops with a toast when no pay value came back. Otherwise it starts Alipay for
     * newRegistrationId, with the handler argument receiving the result message.
     */
    private void payAsAlipays(Handler mHandle) {
        if (StringUtils.isEmpty(payValuess)) {
            XToastUtils.showLong("获取订单号失败");
            return;
        }
        AlipayMethod alipayMethod = new AlipayMethod(String.valueOf(payValuess), this, mHandle,newRegistrationId);
        alipayMethod.payExchangeRegistrationShop();
    }

    /**
     * Verifies the SMS code the user typed. On "success" it charges the account balance, for a new
     * booking if there is no old registration and for the reschedule otherwise. Each branch closes
     * the loader that dialogyue opened.
     */
    private void getDuanxinss(){
        map=new HashMap<>();
        String ak = edit_yanzhengma.getText().toString();
        if(com.Symevia.activity.newteam.utils.StringUtils.isEmpty(ak)){
            XToastUtils.showShort("请输入验证码");
            return;
        }
        map.put("sid","123");
        map.put("Code",ak);
        map.put("mobileNo",commonNo);
        String param= AlipayCore.createLinkString(AlipayCore.paraFilter(map));
        String urlGouche= AppConfig.MESSAGE_YANZHENG+param;
        ELogUtil.elog_error("短信验证网址："+AppConfig.MESSAGE_YANZHENG);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, urlGouche, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("数据为："+s);
                try {
                    duanxinBean=mGson.fromJson(s,DuanxinBean.class);
                    if("success".equals(duanxinBean.getReturns())){
                        // The loader is closed before the charge request is sent, so the charge
                        // itself runs without a loading indicator.
                        if(StringUtils.isEmpty(oldRegistrationId)){
                            LoadingDialog.cancelDialogForLoading();
                            userYuePay();
                        }else{
                            LoadingDialog.cancelDialogForLoading();
                            userExchangeYuePay();
                        }
                    }else{
                        LoadingDialog.cancelDialogForLoading();
                        if(StringUtils.isEmpty(duanxinBean.getError())){
                            XToastUtils.showShort("获取验证码失败");
                        }else{
                            XToastUtils.showShort(duanxinBean.getError());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    LoadingDialog.cancelDialogForLoading();
                    XToastUtils.showShort("验证失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LoadingDialog.cancelDialogForLoading();
                NetErrorHint.showNetError(MyApplication.sContext,volleyError);
            }
        }));

    }


    /**
     * 生成订单
     */
    private void getMakeNewOrder(){
        // Creates a new registration for the chosen patient and slot. On result "succeed" it
        // stores registrationid and continues to payways. Any other result, or an "error" body,
        // stops with a toast.
        map=new HashMap<>();
        map.put("sid","123");
        map.put("userId",myId);
        map.put("contactId",contactId);
        // The slot text and source id are URL-encoded before being added. UTF-8 support is
        // guaranteed on the JVM, so the catch is not reached in practice.
        try {
            map.put("sourceTime", URLEncoder.encode(myAge,"utf-8"));
            map.put("sourceId", URLEncoder.encode(sourceId,"utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String params=AlipayCore.createLinkString(map);
        String urlGouche= AppConfig.USER_MAKENEWORDER+params;
        ELogUtil.elog_error("生成订单请求的网址:"+urlGouche);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.POST, urlGouche, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("生成订单的结果"+s);
                if(s.contains("error")){
                    errorBean=mGson.fromJson(s,ErrorBean.class);
                    XToastUtils.showLong(errorBean.getError());
                }else{
                    makeNewOrderBean=mGson.fromJson(s,MakeNewOrderBean.class);
                    if(makeNewOrderBean==null){
                        return;
                    }else{
                        if(makeNewOrderBean.getResult().equals("succeed")){
                            registrationid=makeNewOrderBean.getRegistrationId();
                            payways();
                        }else{
                            XToastUtils.showLong("订单生成失败");
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHint.showNetError(MyApplication.sContext,volleyError);
            }
        }));
    }

    /**
     * 支付方式选择
     */
    private void payways(){//支付方式
        // Pays for a new registration by the method in num. Alipay goes through getPayValues with
        // type "0", WeChat through getWxPayParams with type "1", and balance through the SMS
        // dialog and then userYuePay with type "4".
        if (num==1) {//支付宝
            getPayValues();
        }else if (num==2){//微信
            map=new HashMap<>();
            map.put("sid","123");
            map.put("registrationId",registrationid);
            map.put("type","1");
            String param=AlipayCore.createLinkString(AlipayCore.paraFilter(map));
            String urlGouche= AppConfig.USER_CHOOSEDEFAULTPAYWAYS+param;
            ELogUtil.elog_error("微信支付网址："+urlGouche);
            getWxPayParams(urlGouche);
        }else if (num==3){//财付通
            XToastUtils.showLong("功能建设中");
        }else if (num==4){//余额支付
            dialogyue();
        }
    }

    /**
     * 获取就诊人和服务费差额
     */
    public void getOldOrder() {

        // Loads the reschedule quote for the old registration against the new source. It fills the
        // patient name, the price explanation and the total, then hands needPay to checkWays.
        map = new HashMap<>();
        map.put("sid", "123");
        map.put("registrationId", oldRegistrationId);
        map.put("sourceId", sourceId);

        String params = AlipayCore.createLinkString(map);
        String urlGouche = AppConfig.USER_EXCHANGEPAY + params;
        ELogUtil.elog_error("找就诊人和改签服务费差额的网址:" + urlGouche);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.POST, urlGouche, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("找就诊人和改签服务费差额的网址" + s);
                oldExchangeDataBean = mGson.fromJson(s, OldExchangeDataBean.class);
                if (oldExchangeDataBean != null) {
                    tv_jiuzhenhospital_peoplename.setText(oldExchangeDataBean.getContactName());
                    // Shows the new source's price and the reschedule service fee. The total
                    // displayed below is the server's payMoney, not a sum computed here.
                    tv_jiuzhenhospital_shuomingvalue.setText("改签号源价格为" + oldExchangeDataBean.getBalance() + "改签服务费为" + oldExchangeDataBean.getServeCost() + "");
                    tv_hospital_value.setText("￥" + oldExchangeDataBean.getPayMoney() + "元");
                    needPay = oldExchangeDataBean.getNeedPay();
                    checkWays(needPay);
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
     * 按服务端返回的needPay显示对应按钮
     * @param needPay:1显示退款按钮;0显示立即改签按钮;-1显示支付按钮
     */
    private void checkWays(String needPay){
        // At most one of the three action buttons is made visible. An unexpected needPay value
        // leaves all three in their layout state.
        if(needPay.equals("1")){//退款到原支付方式
            tv_paycallback.setVisibility(View.VISIBLE);
        }else if(needPay.equals("0")){//立即改签
            tv_lijiexchange.setVisibility(View.VISIBLE);
        }else if(needPay.equals("-1")){//点击支付
            tv_pay.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 获取服务费、默认就诊人及可选时间段
     */
    public void getServiceValue() {

        // For a new booking, loads the service fee, the default patient and contactId, and the
        // bookable time slots. It shows the slot row only when the list is not empty.
        map = new HashMap<>();
        map.put("sid", "123");
        map.put("userId", myId);
        map.put("hospitalId", hospitalid);

        try {
            map.put("sourceId", URLEncoder.encode(sourceId, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String params = AlipayCore.createLinkString(map);
        String urlGouche = AppConfig.USER_GETSERVICRVALU + params;
        ELogUtil.elog_error("添加就诊人网址:" + urlGouche);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, urlGouche, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("查询是否实名认证结果" + s);
                serviceValueBean = mGson.fromJson(s, ServiceValueBean.class);
                if (serviceValueBean != null) {
                    tv_jiuzhenhospital_shuomingvalue.setText(registrationFees + "元(挂号费)" + "+" + serviceValueBean.getServeCost() + "元(服务费)");
                    tv_jiuzhenhospital_peoplename.setText(serviceValueBean.getContactName());
                    // The total is computed on the client. For example, a fee of 15.0 plus a
                    // serveCost of "5" gives 20.0, shown as "￥20.0元".
                    double dd = registrationFees + Double.valueOf(serviceValueBean.getServeCost());
                    tv_hospital_value.setText("￥" + dd + "元");
                    contactId = serviceValueBean.getContactId();

                    // When the list is empty the row stays hidden. That makes the slot check in
                    // onClick pass without a selection.
                    if (serviceValueBean.getTimeList().size() > 0) {
                        rel_choosetime_gohospital.setVisibility(View.VISIBLE);
                        view_choosetime_gohospitall.setVisibility(View.VISIBLE);
                        setTime(serviceValueBean.getTimeList());
                    }


                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d("abv", "onErrorResponse: "+volleyError.networkResponse);
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);

            }
        }));


    }

    /**
     * 获取支付宝支付参数
     */
    private void getPayValues() {
        // Asks for Alipay data for the new registration with type "0". It stores sumPay in
        // payValues and starts Alipay with mHandle, so success opens the result page for
        // registrationid.
        map = new HashMap<>();

        map.put("sid", "123");
        map.put("registrationId", registrationid);
        map.put("type", "0");
        String param = AlipayCore.createLinkString(map);
        String Url = AppConfig.USER_CHOOSEDEFAULTPAYWAYS + param;
        ELogUtil.elog_error("支付宝支付网址：" + Url);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(1, Url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("正常支付宝支付回调信息：" + s);
                if (s.contains("error")) {
                    errorBean = mGson.fromJson(s, ErrorBean.class);
                    ELogUtil.elog_error(errorBean.getError());
                    XToastUtils.showLong(errorBean.getError());
                } else {
                    alipayDataBean = mGson.fromJson(s, AlipayDataBean.class);
                    if (alipayDataBean != null) {
                        payValues = alipayDataBean.getSumPay();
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

    /**
     * Starts Alipay for registrationid unless no pay value was returned. The handler receives the
     * what == 1 result message.
     */
    private void payAsAlipay(Handler mHandle) {
        if (StringUtils.isEmpty(payValues)) {
            XToastUtils.showLong("获取订单号失败");
            return;
        }
        AlipayMethod alipayMethod = new AlipayMethod(String.valueOf(payValues), this, mHandle, registrationid);
        alipayMethod.payRegistrationShop();
    }

    /**
     * 获取微信下单的参数(改签)
     */
    private void getWxPayData(String s) {
        // Fetches WeChat parameters for a reschedule with an uncached GET and sends them through
        // sendNewPayReq. The loader opened here is closed on the error body, in the finally block
        // and in the network-error callback.
        LoadingDialog.showDialogForLoading(this);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, s, new Response.Listener<String>() {
            @Override
            public void onResponse(String wxPaySdkParamBean) {
                ELogUtil.elog_error("微信改签支付回调信息数据为：" + wxPaySdkParamBean);
                if (wxPaySdkParamBean.contains("error")) {
                    errorBean = mGson.fromJson(wxPaySdkParamBean, ErrorBean.class);
                    ELogUtil.elog_error(errorBean.getError());
                    XToastUtils.showLong(errorBean.getError());
                    LoadingDialog.cancelDialogForLoading();
                } else {
                    try {
                        wxpaySymeviaBean = mGson.fromJson(wxPaySdkParamBean, WxpaySymeviaBean.class);
                        if (wxpaySymeviaBean != null) {
                            sendNewPayReq(wxpaySymeviaBean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Runs whether parsing succeeded or threw, so a malformed body still
                        // removes the loader.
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
     * 获取微信下单的参数
     */
    private void getWxPayParams(String s) {
        // Fetches WeChat parameters for a new booking with an uncached POST and sends them through
        // sendPayReq. Loader handling matches getWxPayData.
        LoadingDialog.showDialogForLoading(this);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.POST, s, new Response.Listener<String>() {
            @Override
            public void onResponse(String wxPaySdkParamBean) {


                ELogUtil.elog_error("微信支付回调信息数据为：" + wxPaySdkParamBean);
                if (wxPaySdkParamBean.contains("error")) {
                    errorBean = mGson.fromJson(wxPaySdkParamBean, ErrorBean.class);
                    ELogUtil.elog_error(errorBean.getError());
                    XToastUtils.showLong(errorBean.getError());
                    LoadingDialog.cancelDialogForLoading();
                } else {
                    try {
                        mWxPayData = mGson.fromJson(wxPaySdkParamBean, WxPayData.class);
                        if (mWxPayData != null) {
                            sendPayReq(mWxPayData);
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
     * Copies the server-signed fields into a PayReq and passes it to the WeChat API. The result of
     * the payment does not come back through this activity's handlers.
     */
    private void sendPayReq(WxPayData payReqData) {
        ELogUtil.elog_error("我走到这里了");
        PayReq req = new PayReq();
        req.appId = payReqData.getAppid();
        req.partnerId = payReqData.getPartnerid();
        req.prepayId = payReqData.getPrepayid();
        req.nonceStr = payReqData.getNoncestr();
        // PayReq expects the timestamp as a String, so the numeric value is converted here.
        req.timeStamp = String.valueOf(payReqData.getTimestamp());
        req.packageValue = payReqData.getPackageX();
        req.sign = payReqData.getSign();
        api.sendReq(req);
    }

    /**
     * Builds the same PayReq as sendPayReq, but from the reschedule response type
     * WxpaySymeviaBean.
     */
    private void sendNewPayReq(WxpaySymeviaBean payReqData) {
        PayReq req = new PayReq();
        req.appId = payReqData.getAppid();
        req.nonceStr = payReqData.getNoncestr();
        req.partnerId = payReqData.getPartnerid();
        req.prepayId = payReqData.getPrepayid();
        req.timeStamp = String.valueOf(payReqData.getTimestamp());
        req.packageValue = payReqData.getPackageX();
        req.sign = payReqData.getSign();

        api.sendReq(req);
    }

    /**
     * When the returned result code equals CHOOSE_PEOPLE, it replaces contactId and the shown
     * name. The next getMakeNewOrder then books for the chosen patient instead of the default.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode){
            case CHOOSE_PEOPLE:
                contactId=data.getStringExtra("contactId");
                contactname=data.getStringExtra("contactname");
                tv_jiuzhenhospital_peoplename.setText(contactname);
                break;
        }
    }

    /**
     * 改签订单账户余额支付
     */
    private void userExchangeYuePay(){
        // Charges the account balance for a reschedule after the SMS check. Result "1" toasts
        // success, broadcasts and opens the result page for newRegistrationId. Result "0" asks the
        // user to pay again. Any other body is ignored.
        map = new HashMap<>();
        map.put("sid", "123");
        map.put("newRegistrationId", newRegistrationId);
        map.put("type", "4");
        String param = AlipayCore.createLinkString(map);
        String Url = AppConfig.USER_EXCHANGEPAYS + param;
        ELogUtil.elog_error("订单改签余额支付的网址为："+Url);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(1, Url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("余额支付回调信息2："+s);
                String dewq = "";
                // The "error" test runs first. A body containing neither "error" nor "result"
                // produces no feedback at all.
                if(s.contains("error")){
                    errorBean=mGson.fromJson(s,ErrorBean.class);
                    dewq = errorBean.getError();
                    XToastUtils.showLong(dewq);
                }else if(s.contains("result")){
                    resultBean = mGson.fromJson(s, ResultBean.class);
                    if(resultBean==null){
                        return;}else
                    if(resultBean.getResult().equals("1")){
                        dewq = "支付成功";
                        XToastUtils.showLong(dewq);
                        sendBroadcast();
                        Intent intent = new Intent(MakeAppointActivity.this, RegistResultActivitiy.class);
                        intent.putExtra("RegistResultActivitiy", newRegistrationId);
                        startActivity(intent);
                        finish();
                    }else if(resultBean.getResult().equals("0")){
                        dewq= "支付失败，请重新支付";
                        XToastUtils.showLong(dewq);
                    }else{
                        return;}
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
     * 账户支付
     */
    private void userYuePay(){
        // Balance charge for a new registration, mirroring userExchangeYuePay but sending
        // registrationId to the default-payment endpoint and opening the result page for
        // registrationid.
        map = new HashMap<>();
        map.put("sid", "123");
        map.put("registrationId", registrationid);
        map.put("type", "4");
        String param = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
        String Url = AppConfig.USER_CHOOSEDEFAULTPAYWAYS + param;
        ELogUtil.elog_error("余额支付网址为："+Url);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(1, Url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("余额支付回调信息1："+s);
                String dewq = "";
                if(s.contains("error")){
                    errorBean=mGson.fromJson(s,ErrorBean.class);
                    ELogUtil.elog_error(errorBean.getError());
                      dewq=errorBean.getError();
                    XToastUtils.showLong(dewq);
                }else if(s.contains("result")){
                    resultBean = mGson.fromJson(s, ResultBean.class);
                    if(resultBean==null){
                        return;
                    }else
                    if(resultBean.getResult().equals("1")){
                        dewq = "支付成功";
                        XToastUtils.showLong(dewq);
                        sendBroadcast();
                        Intent intent = new Intent(MakeAppointActivity.this, RegistResultActivitiy.class);
                        intent.putExtra("RegistResultActivitiy", registrationid);
                        startActivity(intent);
                        finish();
                    }else if(resultBean.getResult().equals("0")){
                        dewq= "支付失败，请重新支付";
                        XToastUtils.showLong(dewq);
                    }else{
                        return;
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
     * If an order was already created on this screen, it also opens the order list so the unpaid
     * or rescheduled order can be found. It always finishes.
     */
    @Override
    public void onBackPressed() {
        if (!StringUtils.isEmpty(registrationid) || !StringUtils.isEmpty(newRegistrationId)) {
            startActivity(new Intent(this,MyRegistationOrderActivity.class));
        }
        finish();
    }

    /**
     * Stops the SMS countdown so its callbacks no longer touch the destroyed dialog's views, and
     * dismisses the last dialog built.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        if(dialog!=null){
            dialog.dismiss();
        }


    }

    /**
     * Sends a broadcast carrying the "Accout" extra set to "win" after a successful balance
     * payment; whatever receives it is registered elsewhere.
     */
    public void sendBroadcast(){
        ELogUtil.elog_error("支付成功之后发送广播");
        String action = "com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION";
        Intent intent = new Intent(action);
        intent.putExtra("Accout", "win");
        this.sendBroadcast(intent);
    }
}
