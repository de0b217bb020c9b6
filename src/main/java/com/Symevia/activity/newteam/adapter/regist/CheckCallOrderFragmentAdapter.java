/*
 * Lists report orders in a RecyclerView and drives paying for each report or opening it. Each row
 * shows the report type, hospital and time, with a "付费" or "查看" label chosen from the item's ispay
 * flag. A row click reads that label back: "查看" opens the report image in PremaritalImageActivity,
 * and "付费" starts payment. Payment is a chain of dialogs and requests inside MyHolder: a fee
 * notice, then a bottom sheet that stores the chosen method in num, then a server call for that
 * method. A successful payment closes the host Activity; the balance path also sends a broadcast
 * first.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.Symevia.activity.newteam.activity.PremaritalImageActivity;
import com.Symevia.activity.newteam.bean.base.DuanxinBean;
import com.Symevia.activity.newteam.bean.base.ResultBean;
import com.Symevia.activity.newteam.bean.registratbean.AlipayCallbackDataBean;
import com.Symevia.activity.newteam.bean.registratbean.CallBackDataBean;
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

/**
 * Payment state for each row lives in its MyHolder, while map, duanxinBean and api are fields of
 * the adapter and are shared by all of its holders.
 */
public class CheckCallOrderFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter keeps the caller's list rather than a copy, and reads it for the count, for
     * binding and for clicks. Changes to it show only after the caller notifies the adapter.
     */
    private List<CallBackDataBean.E2306ListBean> e2306ListBeanList;
    private Activity mcontent;
    private CallBackDataBean.E2306ListBean e2306ListBean;
    private IWXAPI api;
    /**
     * The mobile number sent with both SMS requests. The code dialog shows it masked, which
     * requires at least 11 characters.
     */
    private String phonenum;
    private DuanxinBean duanxinBean;
    /**
     * Rebuilt as a new map by each SMS request, so the send call and the verify call never share
     * leftover keys.
     */
    private Map<String, String> map;


    /**
     * Optional. When it is null, a long press is still consumed but nothing is called.
     */
    private OnEItemListener mOnEItemListener;


    /**
     * 暴露给外部的长按点击事件
     */
    public interface OnEItemListener {
        /**
         * 长按点击
         *
         * @param view     长按点击的视图
         * @param position 长按点击的位置索引
         */
        void onItemLongClick(View view, int position);

    }

    public void setOnEItemListener(OnEItemListener onEItemListener) {

        this.mOnEItemListener = onEItemListener;
    }

    public CheckCallOrderFragmentAdapter(Activity mcontent, List<CallBackDataBean.E2306ListBean> e2306ListBeanList, String phonenum) {
        this.mcontent = mcontent;
        this.e2306ListBeanList = e2306ListBeanList;
        this.phonenum = phonenum;
    }

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list simply shows no rows.
        return e2306ListBeanList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one view type is ever created, so every holder from onCreateViewHolder passes this
        // check.
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).bindview(e2306ListBeanList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row gets the right layout params.
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_checkcallorder, parent, false);
        MyHolder viewHolder = new MyHolder(view);
        return viewHolder;
    }

    /**
     * Binds one row and owns that row's payment flow. reportId, num, dialog and the dialog views
     * are written as the user moves through the steps, and later steps read them back.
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

        /**
         * Set from the clicked row in onClick before any payment step, and sent by each of the
         * three pay requests.
         */
        private String reportId;
        private WxPayData mWxPayData;
        private ResultBean resultBean;
        private AlipayCallbackDataBean alipayCallbackDataBean;

        /**
         * These maps are reused across payments. put replaces the same keys each time, so a map
         * always carries the latest reportId.
         */
        private Map<String, String> alipaymap = new HashMap<>();
        private Map<String, String> wxpaymap = new HashMap<>();
        private Map<String, String> seerecordmap = new HashMap<>();

        /**
         * Alipay (1) is the default. Reopening the pay sheet sets it back to 1, as the icons come
         * back in their layout default state.
         */
        private int num = 1; //判断是哪个，1支付宝 2微信 3彩富通 4余额

        private Gson mGson = new Gson();
        /**
         * Holds the dialog opened most recently. Opening the SMS dialog replaces the pay sheet's
         * reference here, so the SMS cancel button dismisses the SMS dialog only.
         */
        private Dialog dialog;

        private ImageView iv_zhifubaoseimage, weixinselImage, caifutongImage, yuepayImage;
        /**
         * The sumPay value from the Alipay order response, passed on to AlipayMethod. A null or
         * empty value stops payment with a toast.
         */
        private String payValues;

        /**
         * Created in the constructor, which runs from onCreateViewHolder on the main thread. A
         * Handler built without a Looper binds to the current thread, so handleMessage may update
         * the UI and finish the Activity.
         */
        private Handler mHandle;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The long-click listener sits on the whole row, separate from the rel_checkcallback
            // click bound by ButterKnife.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnEItemListener != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the item was
                        // removed while the press was in progress, so the listener should check
                        // for it.
                        mOnEItemListener.onItemLongClick(v, getAdapterPosition());
                    }
                    // Returning true marks the long press as handled, even when no listener is
                    // set.
                    return true;
                }
            });
            mHandle = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // Only what == 1 is handled, and obj must be the raw result string that
                    // PayResult parses. Other messages are ignored.
                    if (msg.what == 1) {
                        PayResult payResult = new PayResult((String) msg.obj);

                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                        String resultStatus = payResult.getResultStatus();
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // On success the host Activity closes. Unlike the balance path, no
                            // broadcast is sent first.
                            mcontent.finish();

                        } else {
                            // 判断resultStatus 为非"9000"则代表可能支付失败
                            // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                            if (TextUtils.equals(resultStatus, "8000")) {
                                XToastUtils.showLong("支付结果确认中");
                            } else {
                                // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                                XToastUtils.showLong("支付失败");
                            }
                        }
                    }
                }
            };
            // Assigns the adapter-wide api field. Each new holder replaces the previous instance,
            // and sendPayReq uses whichever instance was set last.
            api = WXAPIFactory.createWXAPI(mcontent, "YOUR_WX_APP_ID");
            api.registerApp("YOUR_WX_APP_ID");
        }

        //未付费显示"付费"，已付费显示"查看"
        public void bindview(CallBackDataBean.E2306ListBean bean) {
            // A null item returns early, so the recycled row keeps the text left by the item it
            // showed before.
            if (bean == null) {
                return;
            }
            tv_checkorder_data.setText(bean.getReportType());
            tv_checkorder_hospitalname.setText(bean.getHospitalName());
            tv_checkorder_time.setText(bean.getReportTime());
            // When ispay is neither "0" nor "1", the label and color from the previous item stay.
            // onClick reads this label text, so the label is the row's only record of whether the
            // report is paid.
            if (bean.getIspay().equals("0")) {
                tv_checkorder_see.setText("付费");
                tv_checkorder_see.setTextColor(mcontent.getResources().getColor(R.color.text_time));
            } else if (bean.getIspay().equals("1")) {
                tv_checkorder_see.setText("查看");
                tv_checkorder_see.setTextColor(mcontent.getResources().getColor(R.color.checkbox_color));
            }
        }

        /**
         * money is payMoney in cents and is shown in yuan, keeping any remainder. For example,
         * payMoney "1550" shows 15.5.
         */
        private void dialog(int money) {
            ExchanggeDialog.Builder builder = new ExchanggeDialog.Builder(mcontent);
            // BigDecimal.valueOf(money, 2) moves the decimal point two places. stripTrailingZeros
            // can produce an exponent, which toPlainString writes out: 1000 becomes 10.00, then
            // 1E+1, then "10".
            builder.setMessage("查看报告需要支付" + BigDecimal.valueOf(money, 2).stripTrailingZeros().toPlainString() + "元服务费，支付成功之后可下载保存至手机进行打印。");
            builder.setTitle("查看报告须知");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int i) {
                    dialog.dismiss();
                    // The notice is dismissed before the pay sheet opens, so only the sheet stays
                    // on screen.
                    showPayDialog();
                }
            });

            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int i) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }

        /**
         * Views of the SMS code dialog, found again each time dialogExchangyuess inflates it.
         * timer and the request callbacks write to whichever set was found last.
         */
        private TextView tv_message_makesure;//确定
        private ImageView iv_message_cancel;//取消
        private TextView tv_message_data;
        private EditText edit_yanzhengma;
        private TextView tv_textview_message;

        /**
         * Opens the SMS check used before a balance payment. The user first requests a code, then
         * confirm verifies it, and a verified code leads to userExchangeYuePays.
         */
        private void dialogExchangyuess() {
            View view = View.inflate(mcontent, R.layout.appoint_messageyanzheng, null);
            dialog = new Dialog(mcontent, R.style.dialog_doctor_styles);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            iv_message_cancel = (ImageView) view.findViewById(R.id.iv_message_cancel);//取消
            tv_message_data = (TextView) view.findViewById(R.id.tv_message_data);//电话号码
            edit_yanzhengma = (EditText) view.findViewById(R.id.edit_yanzhengma);//验证码
            tv_textview_message = (TextView) view.findViewById(R.id.tv_textview_message);//获取验证码
            tv_message_makesure = (TextView) view.findViewById(R.id.tv_message_makesure);//确定

            // Keeps the first three characters and indexes 7 to 10, with four stars between them:
            // "ABCDEFGHIJK" shows as "ABC****HIJK". substring throws if phonenum is shorter than
            // 11 characters.
            String substring = phonenum.substring(0, 3);
            String substring1 = phonenum.substring(7, 11);
            String s = substring + "****" + substring1;
            // append keeps any text the layout already gave this label in front of the masked
            // number.
            tv_message_data.append(s);
            dialog.show();

            iv_message_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            //获取验证码
            tv_textview_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every branch of getDuanxins' success and error callbacks closes this loading
                    // dialog.
                    LoadingDialog.showDialogForLoading(mcontent);
                    getDuanxins();
                }
            });
            //开始验证
            tv_message_makesure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked here so that an empty code never opens the loading dialog.
                    String s2 = edit_yanzhengma.getText().toString();
                    if (StringUtils.isEmpty(s2)) {
                        XToastUtils.showLong("请输入验证码");
                        return;
                    }
                    LoadingDialog.showDialogForLoading(mcontent);
                    getDuanxinss();
                }
            });
        }

        //发送短信的验证码
        private void getDuanxins() {
            // Builds the query from map with paraFilter and createLinkString and appends it to
            // MESSAGE_SEND. The request asks the server to send a code to phonenum.
            map = new HashMap<>();
            map.put("sid", "123");
            map.put("mobileNo", phonenum);
            String sParaTemp = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
            String url = AppConfig.MESSAGE_SEND + sParaTemp;
            ELogUtil.elog_error("短信获取验证码的网址：" + url);
            // The countdown starts before any reply, so the code button stays locked for 30
            // seconds even when sending fails.
            timer.start();
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        public void onResponse(String response) {
                            //解析数据
                            ELogUtil.elog_error("数据为：" + response);
                            try {
                                duanxinBean = mGson.fromJson(response, DuanxinBean.class);
                                // Comparing on the constant keeps a null returns value from
                                // throwing. A null bean from an empty body throws inside the try
                                // instead, and the catch shows the failure toast.
                                if ("success".equals(duanxinBean.getReturns())) {
                                    // setText replaces the whole label, including the masked
                                    // number added when the dialog opened.
                                    tv_message_data.setText("付款验证： 本次交易需要短信确认，验证码已发送至您的手机" + phonenum);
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

        //验证验证码
        private void getDuanxinss() {
            // Verifies the entered code. Only a "success" reply goes on to the balance payment;
            // every other outcome closes the loading dialog and shows a toast.
            map = new HashMap<>();
            String s2 = edit_yanzhengma.getText().toString();
            if (StringUtils.isEmpty(s2)) {
                XToastUtils.showShort("请输入验证码");
                return;
            }
            map.put("sid", "123");
            map.put("Code", s2);
            map.put("mobileNo", phonenum);
            String sParaTemp = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
            String url = AppConfig.MESSAGE_YANZHENG + sParaTemp;
            ELogUtil.elog_error("短信验证网址：" + AppConfig.MESSAGE_YANZHENG);
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        public void onResponse(String response) {
                            //解析数据
                            ELogUtil.elog_error("数据为：" + response);
                            try {
                                duanxinBean = mGson.fromJson(response, DuanxinBean.class);
                                if ("success".equals(duanxinBean.getReturns())) {
                                    // The loading dialog is not closed here, because
                                    // userExchangeYuePays opens it again and closes it in both of
                                    // its callbacks.
                                    userExchangeYuePays();
                                } else if (!StringUtils.isEmpty(duanxinBean.getError())) {
                                    LoadingDialog.cancelDialogForLoading();
                                    XToastUtils.showShort(duanxinBean.getError());
                                } else {
                                    LoadingDialog.cancelDialogForLoading();
                                    XToastUtils.showShort("获取验证码失败");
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

        //倒计时
        private android.os.CountDownTimer timer = new android.os.CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_textview_message.setEnabled(false);
                tv_textview_message.setTextColor(ContextCompat.getColor(mcontent, R.color.tv_default_color));
                tv_textview_message.setText((millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                tv_textview_message.setEnabled(true);
                tv_textview_message.setTextColor(ContextCompat.getColor(mcontent, R.color.white));
                tv_textview_message.setText("获取验证码");
            }
        };

        /**
         * 自定义CountDownTimer
         */
        public abstract class CountDownTimer {
            /**
             * 总时长
             */
            private final long mMillisInFuture;
            /**
             * 间隔时间
             */
            private final long mCountdownInterval;
            /**
             * 终止时间
             */
            private long mStopTimeInFuture;

            /**
             * 标识变量
             */
            private static final int MSG = 1;

            /**
             * @param millisInFuture    总时长
             * @param countDownInterval 间隔时间
             */
            public CountDownTimer(long millisInFuture, long countDownInterval) {
                mMillisInFuture = millisInFuture;
                mCountdownInterval = countDownInterval;
            }

            /**
             * 开始
             */
            public synchronized final CountDownTimer start() {
                // A length of zero or less finishes at once without posting any message.
                if (mMillisInFuture <= 0) {
                    onFinish();
                    return this;
                }
                //设置终止时间.
                mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
                // The first message is posted without delay, so the first onTick comes right after
                // start.
                mHandler.sendMessage(mHandler.obtainMessage(MSG));
                return this;
            }

            /**
             * 取消
             */
            public final void cancel() {
                // Removing the pending message stops further ticks; onFinish is not called.
                mHandler.removeMessages(MSG);
            }

            /**
             * 回调方法; 每经过一个时间间隔执行一次.
             *
             * @param millisUntilFinished 距离终止还有多长时间
             */
            public abstract void onTick(long millisUntilFinished);

            /**
             * 回调方法;执行完毕执行.
             */
            public abstract void onFinish();

            private Handler mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // Takes the same lock as start, so a restart cannot change mStopTimeInFuture
                    // in the middle of a tick.
                    synchronized (CountDownTimer.this) {
                        //剩余时间
                        final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                        if (millisLeft <= 0) {
                            onFinish();
                        } else if (millisLeft < mCountdownInterval) {
                            // no tick, just delay until done
                            sendMessageDelayed(obtainMessage(MSG), millisLeft);
                        } else {
                            //记录开始的时间
                            long lastTickStart = SystemClock.elapsedRealtime();
                            //回调用户的方法
                            onTick(millisLeft);
                            //更新剩余的时间
                            // take into account user's onTick taking time to execute
                            long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();
                            // special case: user's onTick took more than interval to
                            // complete, skip to next interval
                            while (delay < 0) delay += mCountdownInterval;
                            //将handler重用
                            sendMessageDelayed(obtainMessage(MSG), delay);
                        }
                    }
                }
            };
        }

        /**
         * The label set in bindview picks the branch. Any other label text does nothing.
         */
        @OnClick(R.id.rel_checkcallback)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rel_checkcallback:
                    if (tv_checkorder_see.getText().toString().equals("付费")) {
                        // reportId is saved before the fee dialog opens, because the later pay
                        // steps read it from the field rather than from the list.
                        reportId = e2306ListBeanList.get(getLayoutPosition()).getReportId();
                        // payMoney must be a whole number of cents as text. parseInt throws for
                        // text such as "15.5" or an empty string.
                        dialog(Integer.parseInt(e2306ListBeanList.get(getLayoutPosition()).getPayMoney()));
                    } else if (tv_checkorder_see.getText().toString().equals("查看")) {
                        reportId = e2306ListBeanList.get(getLayoutPosition()).getReportId();
                        Intent intent = new Intent(MyApplication.sContext, PremaritalImageActivity.class);
                        intent.putExtra("rvpremaritaladapter_url", e2306ListBeanList.get(getLayoutPosition()).getReportImage());
                        mcontent.startActivity(intent);
                    }
                    break;
            }
        }

        /**
         * Bottom sheet with four method rows and a pay button. A row click gives its own icon the
         * selected drawable, gives the other three the unselected one, and sets num. The pay
         * button then reads num.
         */
        private void showPayDialog() {
            View view = View.inflate(mcontent, R.layout.item_pay_now, null);
            final RelativeLayout rel_zhifubaopay = (RelativeLayout) view.findViewById(R.id.rel_zhifubaopay);
            final RelativeLayout rel_weixinpay = (RelativeLayout) view.findViewById(R.id.rel_weixinpay);
            final RelativeLayout rel_caifutongpay = (RelativeLayout) view.findViewById(R.id.rel_caifutongpay);
            final RelativeLayout rel_caifutongpayaaa = (RelativeLayout) view.findViewById(R.id.rel_caifutongpayaaa);
            TextView btn_paynow = (TextView) view.findViewById(R.id.btn_paynowd);

            iv_zhifubaoseimage = (ImageView) view.findViewById(R.id.iv_zhifubaoseimage);
            weixinselImage = (ImageView) view.findViewById(R.id.weixinselImage);
            caifutongImage = (ImageView) view.findViewById(R.id.caifutongImage);
            yuepayImage = (ImageView) view.findViewById(R.id.yuepayImage);
            num = 1;
            dialog = new Dialog(mcontent, R.style.dialog_addcar_style);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setWindowAnimations(R.style.AnimBottom1);
            WindowManager.LayoutParams wl = window.getAttributes();
            // 以下这两句是为了保证按钮可以水平满屏
            mcontent.getResources().getDisplayMetrics();
            // Zeroing the decor view padding above is needed too; without it the MATCH_PARENT
            // width would still leave gaps at the edges.
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // 设置显示位置
            wl.gravity = Gravity.BOTTOM;
            window.setAttributes(wl);
            dialog.show();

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

            btn_paynow.setOnClickListener(new ClickOneListener() {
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
         * Branches on num: 1 requests Alipay order data, 2 requests WeChat pay parameters, 3 only
         * shows a toast, and 4 opens the SMS check before a balance payment.
         */
        private void payways() {
            if (num == 1) {
                getPayValues();
            } else if (num == 2) {
                wxpaymap.put("sid", "123");// 微信支付
                wxpaymap.put("reportId", reportId);
                wxpaymap.put("payType", "1");
                // Only the WeChat map goes through paraFilter; the Alipay and balance maps go
                // straight to createLinkString.
                String args = AlipayCore.createLinkString(AlipayCore.paraFilter(wxpaymap));
                ELogUtil.elog_error("微信支付网址：" + args);
                getWxPayParams(AppConfig.USER_PAYCALLBACK + args);

            } else if (num == 3) {
                XToastUtils.showLong("功能建设中");
            } else if (num == 4) {
                dialogExchangyuess();

            }

        }

        //查看报告余额支付
        private void userExchangeYuePays() {
            // Reached only after the SMS code is verified. payType "4" goes with the balance
            // payment here, as "0" goes with Alipay and "1" with WeChat in the other requests.
            LoadingDialog.showDialogForLoading(mcontent);
            seerecordmap.put("sid", "123");
            seerecordmap.put("reportId", reportId);
            seerecordmap.put("payType", "4");
            String argsData = AlipayCore.createLinkString(seerecordmap);
            String url = AppConfig.USER_PAYCALLBACK + argsData;
            ELogUtil.elog_error("查勘报告余额支付的网址为：" + url);
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    //解析数据
                    ELogUtil.elog_error("查勘报告支付回调信息：" + response);
                    // Closing the loading dialog first means every exit path below leaves it
                    // closed.
                    LoadingDialog.cancelDialogForLoading();
                    // The reply is checked as text before it is parsed. Any reply containing
                    // "error" is shown as insufficient balance, and a reply without "result" is
                    // dropped with no message.
                    if (!response.contains("error")) {
                        if (response.contains("result") == false) {
                            return;
                        }
                        resultBean = mGson.fromJson(response, ResultBean.class);

                        if (resultBean == null) {
                            return;
                        }
                        // Result "1" shows a toast, broadcasts, then closes the Activity. Result
                        // "0" asks the user to retry, and any other value does nothing.
                        if (resultBean.getResult().equals("1")) {
                            XToastUtils.showLong("支付成功");
                            sendBroadcast();

                            mcontent.finish();
                        } else if (resultBean.getResult().equals("0")) {
                            XToastUtils.showLong("支付失败，请重新支付");
                        }
                    } else {
                        XToastUtils.showLong("您账号余额不足，请充值！");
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
            Intent intent = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
            intent.putExtra("Accout", "win");
            mcontent.sendBroadcast(intent);
        }


        //获取支付宝支付网址
        private void getPayValues() {
            // Asks the server for Alipay order data for reportId, then passes sumPay to
            // payAsAlipay along with mHandle.
            alipaymap.put("sid", "123");// 支付宝支付
            alipaymap.put("payType", "0");
            alipaymap.put("reportId", reportId);
            String argsData = AlipayCore.createLinkString(alipaymap);
            String url = AppConfig.USER_PAYCALLBACK + argsData;
            ELogUtil.elog_error("支付宝支付网址：" + url);
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    //解析数据
                    ELogUtil.elog_error("支付宝支付响应：" + response);
                    // An empty body gives a null bean, which returns without any message.
                    alipayCallbackDataBean = mGson.fromJson(response, AlipayCallbackDataBean.class);
                    if (alipayCallbackDataBean == null)
                        return;
                    payValues = alipayCallbackDataBean.getSumPay();
                    payAsAlipay(mHandle);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Errors on this path only show the network hint, since this path opens no
                    // loading dialog.
                    NetErrorHint.showNetError(MyApplication.sContext, error);
                }
            }));
        }

        /*****
         * 支付宝支付
         */
        private void payAsAlipay(final Handler mHandler) {
            // 订单单据号
            if (StringUtils.isEmpty(payValues)) {
                // Stops here when sumPay was missing from the order reply.
                XToastUtils.showLong("获取订单号失败");
                return;
            } else {
                // The handler passed on is mHandle, whose what == 1 branch turns a PayResult
                // string into a toast or closes the Activity.
                AlipayMethod alipayMethod = new AlipayMethod(String.valueOf(payValues), mcontent, mHandler, reportId);
                alipayMethod.payCallBackSymevia();
            }
        }

        /**
         * 微信支付网址
         */
        private void getWxPayParams(String wxNetUrl) {
            // Every outcome of this request closes this loading dialog: the finally block on a
            // reply, or the error listener on a failure.
            LoadingDialog.showDialogForLoading(mcontent);
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.POST, wxNetUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            //解析数据
                            ELogUtil.elog_error("数据为：" + response);
                            try {
                                // A null bean or a parse failure sends nothing to WeChat and shows
                                // no message.
                                mWxPayData = mGson.fromJson(response, WxPayData.class);
                                if (mWxPayData != null)
                                    sendPayReq(mWxPayData);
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
            }));
        }

        /**
         * 实现微信支付方法
         */
        private void sendPayReq(WxPayData req) {
            // Copies the server's signed fields one for one into PayReq. The sign is passed
            // unchanged, so none of the other fields may be altered here; the timestamp only
            // becomes a String, the type PayReq uses.
            final PayReq payReq = new PayReq();
            payReq.appId = req.getAppid();
            payReq.partnerId = req.getPartnerid();
            payReq.prepayId = req.getPrepayid();
            payReq.nonceStr = req.getNoncestr();
            payReq.timeStamp = String.valueOf(req.getTimestamp());
            payReq.packageValue = req.getPackageX();
            payReq.sign = req.getSign();
            // api is the adapter-wide instance, the one last set by a holder's constructor.
            api.sendReq(payReq);
        }
    }
}
