/*
 * Shows a RecyclerView list of premarital and pregnancy check records, one row per PreListBean,
 * and lets the user pay a report-viewing fee before PreCallBackDataActvitiy1 opens. Each MyHolder
 * binds a row's title, status text, hospital and latest logistics time. Tapping a row either opens
 * the detail screen or, for an unpaid row whose status reads as a finished report, starts a chain
 * of dialogs: fee notice, payment-method sheet, then Alipay, WeChat Pay or account balance, each
 * requesting order data from AppConfig.HUNJIANYUNJIANPAY with payType 0, 1 or 2. Balance payment
 * first needs an SMS code to be sent and then verified. The holders share adapter fields such as
 * precallbackid, num, dialog, mHandle and api, so the payment calls read whatever the latest tap
 * or newest holder left there.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.alipay.AlipayMethod;
import com.Symevia.activity.alipay.PayResult;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.widget.ExchanggeDialog;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.activity.registration.PreCallBackDataActvitiy1;
import com.Symevia.activity.newteam.bean.base.DuanxinBean;
import com.Symevia.activity.newteam.bean.base.ResultIntBean;
import com.Symevia.activity.newteam.bean.registratbean.AlipayPreCallbackDataBean;
import com.Symevia.activity.newteam.bean.registratbean.CallBackDataBean1;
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

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//查验报告
public class CheckPreCallbackOrderAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Parsed reply of the WeChat order request, read by sendPayReq.
     */
    private WxPayData mWxPayData;
    /**
     * Parsed reply of the balance payment; only result codes 1 and 0 lead to a message.
     */
    private ResultIntBean resultBean;
    private Gson mGson = new Gson();
    /**
     * Replaced by every MyHolder constructor, so all holders send through the WeChat API object
     * created by the holder built most recently.
     */
    private IWXAPI api;
    private Activity mcontext;
    /**
     * Sum returned by the Alipay order request; payAsAlipay refuses to start while it is empty.
     */
    private String payValues;
    private AlipayPreCallbackDataBean alipayPreCallbackDataBean;
    private List<CallBackDataBean1.PreListBean> preListBeanList;
    /**
     * Receives Alipay results; replaced by every MyHolder constructor, so the newest holder's
     * handler is the one passed to AlipayMethod.
     */
    private Handler mHandle;
    /**
     * Query maps reused across taps; each call puts the same four keys again, so values from
     * earlier calls are overwritten rather than accumulated.
     */
    private Map<String, String> alipaymap = new HashMap<>();
    private Map<String, String> wxpaymap = new HashMap<>();
    private Map<String, String> seerecordmap = new HashMap<>();
    /**
     * Rebuilt on every SMS request, so the send and verify calls never share keys.
     */
    private Map<String, String> map;
    /**
     * Holds whichever dialog was shown last, the pay-method sheet or the SMS dialog; the SMS
     * cancel icon dismisses whatever this field holds.
     */
    private Dialog dialog;
    private ImageView iv_zhifubaoseimage, weixinselImage, caifutongImage, yuepayImage;
    /**
     * Chosen payment method: 1 Alipay, 2 WeChat Pay, 3 not available yet, 4 account balance;
     * showPayDialog resets it to 1.
     */
    private int num = 1;
    /**
     * Id of the row last confirmed for payment; every payment request sends it as id.
     */
    private String precallbackid;
    private OnPreItemListener mOnPreItemListener;
    private DuanxinBean duanxinBean;
    /**
     * phonenum needs at least 11 characters, because the SMS dialog masks it with substring(0, 3)
     * and substring(7, 11).
     */
    private String myId,phonenum  ;

    /**
     * Stores the caller's list itself; getItemCount, binding and the click handler read it live,
     * so the caller must notify the adapter after changing it.
     */
    public CheckPreCallbackOrderAdapter1(Activity mcontext, List<CallBackDataBean1.PreListBean> preListBeanList,String myId,String phonenum) {
        this.mcontext = mcontext;
        this.preListBeanList = preListBeanList;
        this.myId = myId;
        this.phonenum = phonenum;
    }

    @Override
    public int getItemCount() {
        return preListBeanList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns MyHolder, so this check always passes.
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).bindview(preListBeanList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the application context rather than mcontext; parent supplies layout
        // params only, since attachToRoot is false.
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_checkcallorder, parent, false);
        return new MyHolder(view);
    }

    /**
     * Row holder: binds one PreListBean and runs the whole payment flow started from that row.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_checkorder_data)
        TextView tv_checkorder_data;
        @BindView(R.id.tv_checkorder_see)
        TextView tv_checkorder_see;
        @BindView(R.id.tv_checkorder_hospitalname)
        TextView tv_checkorder_hospitalname;
        @BindView(R.id.tv_checkorder_time)
        TextView tv_checkorder_time;
        private ImageView iv_message_cancel;
        private EditText edit_yanzhengma;
        private TextView tv_message_data, tv_message_makesure, tv_textview_message;

        @SuppressLint("HandlerLeak")
        public MyHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and wires @OnClick through the generated binding; this
            // must happen before bindview touches the TextViews.
            ButterKnife.bind(this, itemView);

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Reports the press with the current layout position; returning true consumes
                    // it even with no listener set, so a long press never also fires the click.
                    if (mOnPreItemListener != null) {
                        mOnPreItemListener.onItemLongClick(v, getLayoutPosition());
                    }
                    return true;
                }
            });

            //支付宝支付成功之后的回调
            mHandle = new Handler() {
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // Only what == 1 is read, and its obj must be the raw Alipay result string
                    // that PayResult parses; other codes are ignored.
                    int what = msg.what;
                    switch (what) {
                        case 1:
                            PayResult payResult = new PayResult((String) msg.obj);
                            String resultStatus = payResult.getResultStatus();
                            // 9000 is success and closes the hosting activity; 8000 means the
                            // result is still being confirmed; any other status is shown as
                            // failure.
                            if (TextUtils.equals(resultStatus, "9000")) {
                                //如果支付成功之后
                                mcontext.finish();
                            } else {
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

            //注册微信支付
            api = WXAPIFactory.createWXAPI(mcontext, "YOUR_WECHAT_APP_ID");
            // Registers the app id with WeChat so that api.sendReq in sendPayReq can start a
            // payment.
            api.registerApp("YOUR_WECHAT_APP_ID");
        }

        //余额支付的短信验证对话框
        private void dialogExchangyuess() {
            // Builds a new SMS dialog on each call; tapping outside does not close it, only the
            // cancel icon does.
            View   view = View.inflate(mcontext,R.layout.appoint_messageyanzheng,null);
            dialog = new Dialog(mcontext,R.style.dialog_doctor_styles);
            dialog.setContentView(view);

            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.dialogWindowAnim);
            iv_message_cancel = (ImageView) view.findViewById(R.id.iv_message_cancel);
            tv_message_data = (TextView) view.findViewById(R.id.tv_message_data);
            edit_yanzhengma = (EditText) view.findViewById(R.id.edit_yanzhengma);
            tv_textview_message = (TextView) view.findViewById(R.id.tv_textview_message);
            tv_message_makesure = (TextView) view.findViewById(R.id.tv_message_makesure);
            // Masks the middle digits, e.g. 12345678901 becomes 123****8901; a number shorter than
            // 11 characters throws StringIndexOutOfBoundsException.
            String beginnum = phonenum.substring(0, 3);
            String endnum = phonenum.substring(7, 11);
            String value = beginnum + "****" + endnum;
            // append keeps any text the layout already holds in front of the masked number.
            tv_message_data.append(value);

            dialog.show();

            iv_message_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            tv_textview_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shown here and cancelled by every branch of getDuanxins' reply and error
                    // handlers.
                    LoadingDialog.showDialogForLoading(mcontext);
                    getDuanxins();
                }
            });

            tv_message_makesure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isEmpty(edit_yanzhengma.getText().toString())) {
                        XToastUtils.showLong("请输入验证码");
                        return;
                    }
                    // The loading dialog stays up through verification and the balance payment
                    // that follows; userExchangeYuePays cancels it when its reply arrives.
                    LoadingDialog.showDialogForLoading(mcontext);
                    //发送验证码进行验证
                    getDuanxinss();
                }
            });
        }

        //短信平台获取短信验证码
        private void getDuanxins() {
            // sid and mobile number go out as a GET query; paraFilter and createLinkString turn
            // the map into the string appended to AppConfig.MESSAGE_SEND.
            map = new HashMap<>();
            map.put("sid", "123");
            map.put("mobileNo", phonenum);
            String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
            String url_message = AppConfig.MESSAGE_SEND + linkString;
            ELogUtil.elog_error("短信获取验证码的网址：" + url_message);
            // The 30-second countdown starts when the request is queued, not when it succeeds, so
            // the resend link stays disabled after a failed send as well.
            timer.start();
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, url_message, new Response.Listener<String>() {
                @Override
                public void onResponse(String json) {
                    ELogUtil.elog_error("数据为：" + json);
                    try {
                        // A reply Gson cannot parse, or one that parses to null, ends in the catch
                        // block and is shown as a failed send.
                        duanxinBean = mGson.fromJson(json, DuanxinBean.class);
                        if ("success".equals(duanxinBean.getReturns())) {
                            // Replaces the masked text with the full phone number once the code
                            // has been sent.
                            tv_message_data.setText("付款验证： 本次交易需要短信确认，验证码已发送至您的手机"+phonenum);
                            XToastUtils.showShort("获取验证码成功");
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
                public void onErrorResponse(VolleyError error) {
                    NetErrorHint.showNetError(MyApplication.sContext, error);
                    LoadingDialog.cancelDialogForLoading();
                }
            }));

        }

        //验证短信验证码
        private void getDuanxinss() {
            map = new HashMap<>();
            String Codenum = edit_yanzhengma.getText().toString();
            // Checked again even though the confirm button already checks, so this method refuses
            // an empty code whoever calls it.
            if (StringUtils.isEmpty(Codenum)) {
                XToastUtils.showShort("请输入验证码");
                return;
            }
            map.put("sid", "123");
            map.put("Code", Codenum);
            map.put("mobileNo", phonenum);
            String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
            String url = AppConfig.MESSAGE_YANZHENG + linkString;
            ELogUtil.elog_error("短信验证网址：" + AppConfig.MESSAGE_YANZHENG);
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String json) {
                            ELogUtil.elog_error("数据为：" + json);
                            try {
                                duanxinBean = mGson.fromJson(json, DuanxinBean.class);
                                // On success the loading dialog is left open for
                                // userExchangeYuePays to close.
                                if ("success".equals(duanxinBean.getReturns())) {
                                    //验证通过,发送余额支付请求
                                    userExchangeYuePays();
                                } else {
                                    if (StringUtils.isEmpty(duanxinBean.getError())) {
                                        LoadingDialog.cancelDialogForLoading();
                                        XToastUtils.showShort("获取验证码失败");
                                    } else {
                                        LoadingDialog.cancelDialogForLoading();
                                        XToastUtils.showShort(duanxinBean.getError());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                LoadingDialog.cancelDialogForLoading();
                                XToastUtils.showShort("获取验证码失败");
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            NetErrorHint.showNetError(MyApplication.sContext, error);
                            LoadingDialog.cancelDialogForLoading();
                        }
                    }));

        }

        //倒计时时间
        private android.os.CountDownTimer timer = new android.os.CountDownTimer(30000, 1000) {
            // The timer runs 30 s with 1 s ticks; each tick disables the resend link and shows
            // whole seconds left, e.g. 29400 ms remaining shows 29秒, and onFinish re-enables the
            // link.
            public void onTick(long millisUntilFinished) {
                tv_textview_message.setEnabled(false);
                tv_textview_message.setTextColor(ContextCompat.getColor(mcontext, R.color.tv_default_color));
                tv_textview_message.setText(millisUntilFinished / 1000 + "秒");
            }

            public void onFinish() {
                tv_textview_message.setEnabled(true);
                tv_textview_message.setTextColor(ContextCompat.getColor(mcontext, R.color.white));
                tv_textview_message.setText("获取验证码");
            }
        };

        /**
         * Handler-driven countdown: start records the stop time, and each handled message either
         * finishes, waits out a final partial interval, or ticks and schedules the next tick.
         */
        public abstract class CountDownTimer {
            private final long mMillisInFuture;
            private final long mCountdownInterval;
            private long mStopTimeInFuture;
            private static final int MSG = 1;

            public CountDownTimer(long millisInFuture, long countDownInterval) {
                mMillisInFuture = millisInFuture;
                mCountdownInterval = countDownInterval;
            }

            /**
             * Stops further ticks by dropping queued messages; onFinish is not called.
             */
            public final void cancel() {
                mHandler.removeMessages(MSG);
            }

            public synchronized final CountDownTimer start() {
                // A non-positive duration finishes at once, without any tick.
                if (mMillisInFuture <= 0) {
                    onFinish();
                    return this;
                }
                mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
                mHandler.sendMessage(mHandler.obtainMessage(MSG));
                return this;
            }

            public abstract void onTick(long millisUntilFinished);

            public abstract void onFinish();

            private Handler mHandler = new Handler() {
                public void handleMessage(Message msg) {
                    // Locks on the timer like start does, so a restart cannot change
                    // mStopTimeInFuture while the time left is being computed.
                    synchronized (CountDownTimer.this) {
                        // Measured with elapsedRealtime, which keeps counting through deep sleep
                        // and ignores wall-clock changes.
                        final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                        if (millisLeft <= 0) {
                            onFinish();
                        } else if (millisLeft < mCountdownInterval) {
                            // Less than one interval left: no tick, just wait out the rest, e.g.
                            // 400 ms left with a 1000 ms interval schedules one message 400 ms
                            // later, which then calls onFinish.
                            sendMessageDelayed(obtainMessage(MSG), millisLeft);
                        } else {
                            long lastTickStart = SystemClock.elapsedRealtime();
                            onTick(millisLeft);
                            // Subtracts the time onTick took; if it overran, whole intervals are
                            // added back, e.g. a 1000 ms interval and a 2300 ms tick give -1300,
                            // then -300, then a 700 ms delay.
                            long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();
                            while (delay < 0) delay += mCountdownInterval;
                            sendMessageDelayed(obtainMessage(MSG), delay);
                        }
                    }
                }
            };
        }

        public void bindview(CallBackDataBean1.PreListBean preListBean) {
            // A null bean returns early and leaves the recycled row showing its previous data.
            if (preListBean == null) {
                return;
            }
            //设置数据
            String imageItems = preListBean.getImageItems();
            // imageItems must not be null, since switching on a null String throws
            // NullPointerException; codes 0, 1 and 2 have their own titles and every other value
            // gets the pregnancy report title.
            switch (imageItems) {
                //0婚前检验证明
                case "0":
                    tv_checkorder_data.setText("婚前医学检查证明");
                    break;
                //1是婚前体检
                case "1":
                    tv_checkorder_data.setText("婚前医学体检报告");
                    break;
                case "2":
                    tv_checkorder_data.setText("孕检建议告知书");
                    break;
                default:
                    tv_checkorder_data.setText("孕优检查体检报告");
                    break;
            }
            // Cleared first because holders are recycled; the unknown-status branch and the
            // empty-logistics case leave it empty.
            tv_checkorder_see.setText("");
            // A non-null top-level perStatus means the status is read from the first logistics
            // entry; a null one is shown as a finished report.
            if (preListBean.getPerStatus() != null) {
                // With no logistics entries there is no status or time to show, so only the
                // hospital is set.
                if (preListBean.getLogistics().isEmpty()) {
                    tv_checkorder_hospitalname.setText(preListBean.getHospitalName());
                    tv_checkorder_time.setText("");
                    return;
                }
                String perStatus = preListBean.getLogistics().get(0).getPerStatus();
                // A null status on the first entry is treated like 1, registered.
                switch (perStatus == null ? "" : perStatus) {
                    case "":
                    case "1":
                        tv_checkorder_see.setText("登记成功,请前往医院检查");
                        tv_checkorder_see.setTextColor(Color.rgb(255, 174, 88));
                        tv_checkorder_hospitalname.setText(preListBean.getHospitalName());
                        // In these branches the status comes from the first logistics entry and
                        // the time from the last, e.g. with entries A then B the row shows A's
                        // status and B's createTime.
                        tv_checkorder_time.setText(preListBean.getLogistics().get(preListBean.getLogistics().size() - 1).getCreateTime());
                        break;
                    case "2":
                        tv_checkorder_see.setText("检查完成,请耐心等待报告结果");
                        tv_checkorder_see.setTextColor(Color.RED);
                        tv_checkorder_hospitalname.setText(preListBean.getHospitalName());
                        tv_checkorder_time.setText(preListBean.getLogistics().get(preListBean.getLogistics().size() - 1).getCreateTime());
                        break;
                    case "3":
                        tv_checkorder_see.setText("报告已出,查看报告");
                        tv_checkorder_see.setTextColor(mcontext.getResources().getColor(R.color.checkbox_color));
                        tv_checkorder_hospitalname.setText(preListBean.getHospitalName());
                        tv_checkorder_time.setText(preListBean.getLogistics().get(preListBean.getLogistics().size() - 1).getCreateTime());
                        break;
                    case "4":
                        tv_checkorder_see.setText("临床检验完成,等待医生评估");
                        tv_checkorder_see.setTextColor(Color.RED);
                        tv_checkorder_hospitalname.setText(preListBean.getHospitalName());
                        tv_checkorder_time.setText(preListBean.getLogistics().get(preListBean.getLogistics().size() - 1).getCreateTime());
                        break;
                    case "5":
                        tv_checkorder_see.setText("影像学检查完成,等待医生评估");
                        tv_checkorder_see.setTextColor(Color.RED);
                        tv_checkorder_hospitalname.setText(preListBean.getHospitalName());
                        tv_checkorder_time.setText(preListBean.getLogistics().get(preListBean.getLogistics().size() - 1).getCreateTime());
                        break;
                    // Unknown status codes show hospital and time but leave the status text empty.
                    default:
                        tv_checkorder_hospitalname.setText(preListBean.getHospitalName());
                        tv_checkorder_time.setText(preListBean.getLogistics().get(preListBean.getLogistics().size() - 1).getCreateTime());
                        break;
                }
            } else {
                // Reads the last logistics entry with no emptiness check, so logistics must hold
                // at least one entry when perStatus is null.
                tv_checkorder_see.setText("报告已出,查看报告");
                tv_checkorder_see.setTextColor(mcontext.getResources().getColor(R.color.checkbox_color));
                tv_checkorder_hospitalname.setText(preListBean.getHospitalName());
                tv_checkorder_time.setText(preListBean.getLogistics().get(preListBean.getLogistics().size() - 1).getCreateTime());
            }
        }

        @OnClick(R.id.rel_checkcallback)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rel_checkcallback:
                    // The pay prompt depends on the displayed text, which bindview sets to
                    // 报告已出,查看报告 only for status 3 or a null top-level perStatus; getIsPay must be
                    // non-null or equals throws.
                    CallBackDataBean1.PreListBean preListBean = preListBeanList.get(getLayoutPosition());
                    //没有支付，且满足条件时，弹出对话框
                    if (preListBean.getIsPay().equals("0") && tv_checkorder_see.getText().toString().equals("报告已出,查看报告")) {
                        precallbackid = preListBeanList.get(getLayoutPosition()).getId();
                        // payMoney must be a whole-number string in hundredths of a yuan, as the
                        // fee dialog shows it; a non-numeric value throws NumberFormatException.
                        int sumPay =Integer.parseInt(preListBeanList.get(getLayoutPosition()).getPayMoney());
                        dialog(sumPay);
                        return;
                    }
                    // Paid rows, and rows whose status is not a finished report, open the detail
                    // screen with the bean passed as an extra.
                    Intent intent = new Intent(MyApplication.sContext, PreCallBackDataActvitiy1.class);
                    intent.putExtra("preListBean", preListBean);
                    mcontext.startActivity(intent);
                    break;
            }
        }

        //是否支付查看报告服务费
        private void dialog(final int payMoney) {
            ExchanggeDialog.Builder builder = new ExchanggeDialog.Builder(mcontext);
            // payMoney is in hundredths: 1500 becomes 15.00, strips to 1.5E+1 and prints as 15,
            // while 1550 prints as 15.5; toPlainString avoids the exponent form.
            builder.setMessage("查看报告需要支付" + BigDecimal.valueOf(payMoney, 2).stripTrailingZeros().toPlainString() + "元服务费，支付成功之后可下载保存至手机进行打印。");
            builder.setTitle("查看报告须知");

            builder.setPositiveButton("确认",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                            // Confirming moves on to the payment-method sheet; cancelling ends the
                            // flow with nothing sent.
                            showPayDialog();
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

        //显示支付对话框(预约支付)
        private void showPayDialog() {
            //显示支付方式选择框
            View view = View.inflate(mcontext, R.layout.item_pay_now, null);
            RelativeLayout zhifubaopay = (RelativeLayout) view.findViewById(R.id.rel_zhifubaopay);
            RelativeLayout weixinpay = (RelativeLayout) view.findViewById(R.id.rel_weixinpay);
            RelativeLayout caifutongpay = (RelativeLayout) view.findViewById(R.id.rel_caifutongpay);
            RelativeLayout yuepay = (RelativeLayout) view.findViewById(R.id.rel_caifutongpayaaa);
            TextView btn_paynowd = (TextView) view.findViewById(R.id.btn_paynowd);
            iv_zhifubaoseimage = (ImageView) view.findViewById(R.id.iv_zhifubaoseimage);
            weixinselImage = (ImageView) view.findViewById(R.id.weixinselImage);
            caifutongImage = (ImageView) view.findViewById(R.id.caifutongImage);
            yuepayImage = (ImageView) view.findViewById(R.id.yuepayImage);
            // num starts at Alipay on every opening, whatever was picked the last time.
            num = 1;

            dialog = new Dialog(mcontext, R.style.dialog_addcar_style);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setWindowAnimations(R.style.AnimBottom1);
            WindowManager.LayoutParams lp = window.getAttributes();
            mcontext.getResources().getDisplayMetrics();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            //gravity属性设置为底部
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
            dialog.show();
            // Each option highlights its own check image, clears the other three, and records its
            // code in num for payways.
            zhifubaopay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv_zhifubaoseimage.setBackgroundResource(R.drawable.btn_select_versionn);
                    weixinselImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                    caifutongImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                    yuepayImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                    num = 1;
                }
            });
            weixinpay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv_zhifubaoseimage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                    weixinselImage.setBackgroundResource(R.drawable.btn_select_versionn);
                    caifutongImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                    yuepayImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                    num = 2;
                }
            });
            caifutongpay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv_zhifubaoseimage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                    weixinselImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                    caifutongImage.setBackgroundResource(R.drawable.btn_select_versionn);
                    yuepayImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                    num = 3;
                }
            });
            yuepay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv_zhifubaoseimage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                    weixinselImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                    caifutongImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                    yuepayImage.setBackgroundResource(R.drawable.btn_select_versionn);
                    num = 4;
                }
            });
            // Accepted taps go to onClickOne and start payways; taps routed to onError only show a
            // toast.
            btn_paynowd.setOnClickListener(new ClickOneListener() {
                //点击事件
                @Override
                protected void onClickOne(View view) {
                    payways();
                }

                //防止反复点击
                @Override
                protected void onError(View view) {
                    XToastUtils.showLong("正跳转支付页面....");
                }
            });

        }

        //支付方式
        private void payways() {
            // Dispatches on num; the method sheet is not dismissed here.
            if (num == 1) {
                //支付宝支付方式：先获取支付相关的参数--预约检查的时候
                getPayValues();
            } else if (num == 2) {
                //微信支付方式：先获取微信支付的相关参数，然后调起微信进行支付
                wxpaymap.put("sid", "123");
                // payType 1 asks the shared pay endpoint for WeChat order fields; Alipay sends 0
                // and balance sends 2, with the same sid, id and userId.
                wxpaymap.put("id", precallbackid);
                wxpaymap.put("payType", "1");
                wxpaymap.put("userId",myId);
                String linkStringss = AlipayCore.createLinkString(AlipayCore.paraFilter(wxpaymap));
                String paywx = AppConfig.HUNJIANYUNJIANPAY + linkStringss;
                getWxPayParams(paywx);
                ELogUtil.elog_error("微信支付网址：" + linkStringss);
            } else if (num == 3) {
                //功能建设中
                XToastUtils.showLong("功能建设中");
            } else if (num == 4) {
                //用户账号余额支付
                dialogExchangyuess();
            }
        }

        //微信支付回发的数据
        private void getWxPayParams(String wxpay) {
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.POST, wxpay,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String json) {
                            ELogUtil.elog_error("微信支付回调数据为：" + json);
                            try {
                                mWxPayData = mGson.fromJson(json, WxPayData.class);
                                // A null reply ends without a message once the finally block
                                // closes the loading dialog.
                                if (mWxPayData != null) {
                                    //调用微信支付的方法，发送支付的BEAN类
                                    sendPayReq(mWxPayData);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // Runs whether parsing and sending succeed or throw, so the
                                // loading dialog is always closed on a response.
                                LoadingDialog.cancelDialogForLoading();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            LoadingDialog.cancelDialogForLoading();
                            NetErrorHint.showNetError(MyApplication.sContext, error);
                            ELogUtil.elog_error("数据出错");
                        }
                    }));
        }

        //微信支付发送方法
        private void sendPayReq(WxPayData wxPayData) {
            // Copies each server-returned field unchanged into a PayReq; only timeStamp is
            // converted, to the String that PayReq holds.
            final PayReq req = new PayReq();
            req.appId = wxPayData.getAppid();
            req.partnerId = wxPayData.getPartnerid();//商家id等
            req.prepayId = wxPayData.getPrepayid();//预支付交易会话
            req.nonceStr = wxPayData.getNoncestr();//随机字符串
            req.timeStamp = String.valueOf(wxPayData.getTimestamp());//时间戳
            req.packageValue = wxPayData.getPackageX();
            req.sign = wxPayData.getSign();
            // Sends through the api registered in the MyHolder constructor.
            api.sendReq(req);
        }

        //孕检检测支付宝支付参数
        private void getPayValues() {
            alipaymap.put("sid", "123");
            alipaymap.put("id", precallbackid);
            alipaymap.put("payType", "0");
            alipaymap.put("userId",myId);
            // Unlike the WeChat path, this map is not passed through paraFilter before
            // createLinkString.
            String linkString = AlipayCore.createLinkString(alipaymap);
            String url = AppConfig.HUNJIANYUNJIANPAY + linkString;
            ELogUtil.elog_error("支付宝支付网址：" + url);
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String json) {
                    ELogUtil.elog_error("支付宝支付响应：" + json);
                    // getSumPay becomes the pay value handed to AlipayMethod; an empty value stops
                    // payment in payAsAlipay.
                    alipayPreCallbackDataBean = mGson.fromJson(json, AlipayPreCallbackDataBean.class);
                    if (alipayPreCallbackDataBean != null) {
                        payValues = alipayPreCallbackDataBean.getSumPay();
                        // mHandle is passed so that the Alipay result can reach the handleMessage
                        // set up in the constructor.
                        payAsAlipay(mHandle);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    NetErrorHint.showNetError(MyApplication.sContext, error);
                }
            }));
        }

        //支付宝支付
        private void payAsAlipay(Handler handlerr) {
            if (StringUtils.isEmpty(payValues)) {
                XToastUtils.showLong("获取订单号失败");
                return;
            }
            // Starts the payment with the order value, activity, result handler and row id.
            new AlipayMethod(String.valueOf(payValues), mcontext, handlerr, precallbackid).payPreCallBackSymevia();
        }

        //用户账号余额支付
        private void userExchangeYuePays() {
            // payType 2 charges the account balance; this method is called only after the SMS code
            // has been verified.
            seerecordmap.put("sid", "123");
            seerecordmap.put("id", precallbackid);
            seerecordmap.put("payType", "2");
            seerecordmap.put("userId",myId);
            String linkString = AlipayCore.createLinkString(seerecordmap);
            String url = AppConfig.HUNJIANYUNJIANPAY + linkString;
            ELogUtil.elog_error("查勘报告余额支付的网址为：" + url);
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(
                    Request.Method.POST,
                    url, new Response.Listener<String>() {
                @Override
                public void onResponse(String json) {
                    ELogUtil.elog_error("查勘报告支付回调信息：" + json);
                    LoadingDialog.cancelDialogForLoading();
                    // Any reply containing the substring error is reported as insufficient
                    // balance, and this test runs first, so a body holding both words never
                    // reaches result parsing.
                    if (json.contains("error")) {
                        XToastUtils.showLong("您账号余额不足，请充值！");
                    } else if (json.contains("result")) {
                        resultBean = mGson.fromJson(json, ResultIntBean.class);
                        if (resultBean == null) {
                            return;
                        }
                        // Result 1 sends the broadcast and closes the hosting activity; 0 asks the
                        // user to try again; other values show nothing.
                        if (resultBean.getResult() == 1) {
                            XToastUtils.showLong("支付成功");
                            //支付成功之后发送一个广播
                            sendBroadcast();
                            mcontext.finish();
                        } else if (resultBean.getResult() == 0) {
                            XToastUtils.showLong("支付失败，请重新支付");
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    NetErrorHint.showNetError(MyApplication.sContext, error);
                    LoadingDialog.cancelDialogForLoading();
                }
            }));
        }

        //发送广播
        public void sendBroadcast() {
            ELogUtil.elog_error("支付成功之后发送广播");
            // Broadcast through mcontext with this action and an Accout extra of win.
            Intent mIntent = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
            mIntent.putExtra("Accout", "win");
            mcontext.sendBroadcast(mIntent);
        }
    }

    //item监听的回调
    public interface OnPreItemListener {
        /**
         * Lets the host react to a long press, given the row's layout position.
         */
        void onItemLongClick(View view, int pos);
    }

    /**
     * May be set after holders exist, since the long-click listener reads the field on each press.
     */
    public void setOnPreItemListener(OnPreItemListener onPreItemListener) {
        this.mOnPreItemListener = onPreItemListener;
    }
}
