/*
 * Lists pre-marital and pregnancy check records and lets the user open a record's report images or
 * pay a report fee. onBindViewHolder passes each PreListBean to MyHolder.bindview, which sets a
 * title from the image-item code and a status from perStatus, or from state when perStatus is
 * null; tapping a row starts PreCallBackDataActvitiy with the URL list for that code. dialog opens
 * showPayDialog, whose pay button calls payways, which branches to Alipay, WeChat, or a balance
 * payment gated by an SMS code. Holders share adapter fields such as num, precallbackid, dialog,
 * mHandle and api, so the latest tap or holder sets them.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.annotation.SuppressLint;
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
import android.util.DisplayMetrics;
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
import com.Symevia.activity.newteam.activity.registration.PreCallBackDataActvitiy;
import com.Symevia.activity.newteam.bean.base.DuanxinBean;
import com.Symevia.activity.newteam.bean.base.ResultIntBean;
import com.Symevia.activity.newteam.bean.registratbean.AlipayPreCallbackDataBean;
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

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckPreCallbackOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows to show; getItemCount and every click read it by position, so it must be non-null and
     * match what the RecyclerView was told.
     */
    private List<CallBackDataBean.PreListBean> preListBeanList;
    /**
     * Host activity, used for dialogs, starting the report screen and broadcasting; it is finished
     * after a successful Alipay or balance payment.
     */
    private   Activity mcontext;
    /**
     * One Gson instance parses every server response in the holders.
     */
    private Gson mGson = new Gson();
    /**
     * Id of the most recently tapped row, set in MyHolder.onClick and sent as "id" by the Alipay,
     * WeChat and balance requests, so payment targets whichever row was tapped last.
     */
    private   String precallbackid;
    private   AlipayPreCallbackDataBean alipayPreCallbackDataBean;
    private OnPreItemListener mOnPreItemListener;
    private   String myId;
  /**
   * Amount string from the Alipay order response; payAsAlipay stops when it is empty.
   */
  private   String payValues;
    /**
     * Recreated by each SMS request, so the send and verify calls never share parameters.
     */
    private Map<String, String> map;
    private CallBackDataBean callBackDataBean;
    private CallBackDataBean.PreListBean preListBean;
    /**
     * The three payment maps are reused across taps; the same four keys are put each time, so a
     * later payment overwrites the earlier values instead of adding entries.
     */
    private   Map<String, String> alipaymap = new HashMap<String, String>();
    private Map<String, String> wxpaymap = new HashMap<String, String>();
    private Map<String, String> seerecordmap = new HashMap<String, String>();
    private int num = 1;//没有支付之前是默认num=1可以在支付的时候可以表示支付选中支付宝支付的方式
   /**
    * Shared by the payment sheet and the SMS dialog; opening one replaces the reference to the
    * other.
    */
   private Dialog dialog;
    /**
     * Selection marks in the payment sheet; each option's click gives its own mark the selected
     * drawable and the other three the unselected one.
     */
    private ImageView iv_zhifubaoseimage,weixinselImage,caifutongImage,yuepayImage;
    /**
     * Handler that receives the Alipay result; each MyHolder constructor replaces it, so it holds
     * the handler of the most recently created holder.
     */
    private Handler mHandle;
   private IWXAPI api; /**微信支付*/
    private   WxPayData mWxPayData; /**微信支付回调的封装的数据*/
private   ResultIntBean resultBean;
    /**
     * Image URL lists for the report screen, chosen in onClick by the row's image-item code: 3, 2,
     * 1 and 0 respectively.
     */
    List<String> excellentCheckUrls;
    List<String> adviceNoticeUrls;
    List<String> physicalReportUrls;
    List<String> certificateUrls;
    private DuanxinBean duanxinBean;
    /**
     * Phone number used by the SMS code requests and shown masked in the verification dialog.
     */
    private String phonenum;

    public CheckPreCallbackOrderAdapter(Activity activity ,List<CallBackDataBean.PreListBean> list,String myId,
                                        CallBackDataBean callBackDataBean,List<String>excellentCheckUrls,
                                        List<String>adviceNoticeUrls,List<String>physicalReportUrls,
                                        List<String>certificateUrls,String phonenums) {
        // Stores the caller's lists directly, without copying, so the adapter reads whatever those
        // lists hold at the time of each call.
        this.mcontext = activity;
        this.preListBeanList = list;
        this.myId = myId;
        this.callBackDataBean = callBackDataBean;
        this.excellentCheckUrls = excellentCheckUrls;
        this.adviceNoticeUrls = adviceNoticeUrls;
        this.physicalReportUrls = physicalReportUrls;
        this.certificateUrls = certificateUrls;
        this.phonenum = phonenums;
    }

    @Override
    public int getItemCount() {
        // One row per PreListBean; the four URL lists do not affect the count.
        return preListBeanList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates nothing but MyHolder, so this check always passes for holders
        // from this adapter.
        if (holder instanceof MyHolder) {
            CallBackDataBean.PreListBean preListBean = preListBeanList.get(position);
            ((MyHolder) holder).bindview(preListBean);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the application context and attachToRoot false, since RecyclerView adds
        // the view itself; parent still supplies the layout params.
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_checkcallorder, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;

    }


    /**
     * Holds one row's views and also runs the whole report-payment flow, reading and writing the
     * adapter's shared fields.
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
         * Views of the SMS verification dialog, assigned each time dialogExchangyuess inflates it
         * and read later by the timer and the SMS callbacks.
         */
        private  ImageView iv_message_cancel;
        private  TextView tv_message_data;
        private  EditText edit_yanzhengma;
        private  TextView tv_textview_message;
        private  TextView tv_message_makesure;


        /**
         * Binds the annotated views, installs the long-press forwarder, and replaces the
         * adapter-wide Alipay handler and WeChat API object.
         */
        @SuppressLint("HandlerLeak")
        public MyHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    // The long press is consumed even without a registered listener, because true
                    // is returned either way.
                    if (mOnPreItemListener != null) {
                        mOnPreItemListener.onItemLongClick(v, getLayoutPosition());
                    }
                    return true;
                }
            });
            // A no-argument Handler binds to the constructing thread's Looper; holders are built
            // in onCreateViewHolder on the main thread, so results are handled there.
            mHandle = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                    switch (msg.what) {
                        case 1://支付宝支付

                            // msg.obj is expected to be the raw Alipay result string; any other
                            // object type would fail this cast.
                            PayResult payResult = new PayResult((String)
                                    msg.obj);

                            // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                            String resultStatus = payResult.getResultStatus();

                            // 判断resultStatus 为9000则代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {


                                // Only status 9000 closes the host activity; 8000 and other values
                                // show a toast and leave the screen open.
                                mcontext.finish();
                            } else {
                                // 判断resultStatus 为非9000则代表可能支付失败
                                // "9000"为成功, 8000"为支付结果确认中, "其他值"则为支付失败
                                if (TextUtils.equals(resultStatus, "8000")) {
                                    XToastUtils.showLong("支付结果确认中");

                                } else {
                                    XToastUtils.showLong("支付失败");
                                }
                            }
                            break;
                        // WeChat results are not handled here; the request goes out through api in
                        // sendPayReq.
                        case 2://微信支付
                            break;
                        default:
                            break;
                    }
                }
            };
            // Creates the WeChat API with the app id and registers it, once per holder; sendPayReq
            // sends through this object.
            api = WXAPIFactory.createWXAPI(mcontext, "YOUR_WECHAT_APP_ID");
            // 将该app注册到微信
            api.registerApp("YOUR_WECHAT_APP_ID");
        }
        //查看报告前的弹框
        private void dialog(int totalServices) {
            // The message embeds the amount, so 5 yields "查看报告需要支付5元服务费…". Confirming dismisses
            // the notice and opens showPayDialog; cancelling only dismisses it.
            ExchanggeDialog.Builder builder = new ExchanggeDialog.Builder(mcontext);
            builder.setMessage("查看报告需要支付"+totalServices+"元服务费，支付成功之后可下载保存至手机进行打印。");
            builder.setTitle("查看报告须知");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                    showPayDialog();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                }
            });

            builder.create().show();
        }

        /**
         * Self-contained countdown driven by its own Handler. start stores the end time; each
         * message recomputes the time left, calls onTick and reposts itself until the end passes.
         * The holder's timer field uses android.os.CountDownTimer, not this class.
         */
        public abstract class CountDownTimer {
            /**
             * Length of the countdown in millis.
             */
            private final long mMillisInFuture;

            /**
             * The interval in millis that the user receives callbacks
             */
            private final long mCountdownInterval;

            /**
             * Absolute end time in elapsedRealtime milliseconds, set by start; the handler
             * measures the time left against it.
             */
            private long mStopTimeInFuture;

            /**
             * @param millisInFuture    The number of millis in the future from the call
             *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
             *                          is called.
             * @param countDownInterval The interval along the way to receive
             *                          {@link #onTick(long)} callbacks.
             */
            public CountDownTimer(long millisInFuture, long countDownInterval) {
                mMillisInFuture = millisInFuture;
                mCountdownInterval = countDownInterval;
            }

            /**
             * Cancel the countdown.
             */
            public final void cancel() {
                // Removing pending MSG messages stops further ticks; onFinish is not called.
                mHandler.removeMessages(MSG);
            }

            /**
             * Start the countdown.
             */
            public synchronized final CountDownTimer start() {
                // A zero or negative length finishes at once without posting any message.
                if (mMillisInFuture <= 0) {
                    onFinish();
                    return this;
                }
                // elapsedRealtime keeps counting through deep sleep and ignores wall-clock
                // changes, so the end time stays stable.
                mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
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


            private static final int MSG = 1;


            // handles counting down
            private Handler mHandler = new Handler() {

                @Override
                public void handleMessage(Message msg) {

                    // Locks on the timer so this step cannot interleave with the synchronized
                    // start.
                    synchronized (CountDownTimer.this) {
                        final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

                        // With an interval of 1000, 350 ms left posts one message 350 ms later and
                        // then finishes, while 2400 ms left ticks now and schedules the next step.
                        if (millisLeft <= 0) {
                            onFinish();
                        } else if (millisLeft < mCountdownInterval) {
                            // no tick, just delay until done
                            sendMessageDelayed(obtainMessage(MSG), millisLeft);
                        } else {
                            // With an interval of 1000, an onTick taking 2300 ms gives delay
                            // -1300, which the loop raises to 700, so the next tick lands on an
                            // interval boundary instead of running back-to-back.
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
         * Thirty-second resend lock for the SMS button, ticking each second; 29,400 ms left shows
         * "29秒" because the division truncates. It touches tv_textview_message, so it must start
         * only after dialogExchangyuess has assigned that view.
         */
        private android.os.CountDownTimer timer = new android.os.CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick keeps the button disabled and switches it to tv_default_color, so no
                // second code request can start.
                tv_textview_message.setEnabled(false);
                tv_textview_message.setTextColor(ContextCompat.getColor(mcontext, R.color.tv_default_color));
                tv_textview_message.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // Re-enables the button and restores its prompt so another code can be requested.
                tv_textview_message.setEnabled(true);
                tv_textview_message.setTextColor(ContextCompat.getColor(mcontext, R.color.white));
                tv_textview_message.setText("获取验证码");
            }
        };


        /**
         * Bound by the generated ViewBinding to the row container; it picks the URL list and title
         * for the row's image-item code and opens the report screen.
         */
        @OnClick(R.id.rel_checkcallback)
        public void onClick(View view) {
            if (view.getId() == R.id.rel_checkcallback) {
                // getLayoutPosition gives the row's current position, and the bean at that index
                // supplies the id and the extras.
                final CallBackDataBean.PreListBean preListBean = preListBeanList.get(getLayoutPosition());
                Intent intent = null;
                // Stored for the payment requests, which send it as "id".
                precallbackid = preListBeanList.get(getLayoutPosition()).getId();
                // Codes map to 0 certificate URLs, 1 physical report, 2 advice notice and 3
                // excellent-check report; each branch passes the list, a title and the bean.
                if (preListBeanList.get(getLayoutPosition()).getImageItems().equals("0")){
                    intent  = new Intent(MyApplication.sContext, PreCallBackDataActvitiy.class);
                    intent.putExtra("rvpremaritaladapter_url", (Serializable) certificateUrls);
                    String exter = "婚前医学检查证明";
                    intent.putExtra("exter", exter);
                    intent.putExtra("preListBean", preListBean);
                    ELogUtil.elog_error("list3:"+certificateUrls.toString());
                }else  if (preListBeanList.get(getLayoutPosition()).getImageItems().equals("1")){
                    intent  = new Intent(MyApplication.sContext, PreCallBackDataActvitiy.class);
                    intent.putExtra("rvpremaritaladapter_url", (Serializable) physicalReportUrls);
                    ELogUtil.elog_error("list2:"+physicalReportUrls.toString());
                    intent.putExtra("preListBean", preListBean);
                    String exter = "婚前医学体检报告";
                    intent.putExtra("exter", exter);
                }else  if (preListBeanList.get(getLayoutPosition()).getImageItems().equals("2")){
                    intent  = new Intent(MyApplication.sContext, PreCallBackDataActvitiy.class);
                    ELogUtil.elog_error("list1:"+adviceNoticeUrls.toString());
                    intent.putExtra("rvpremaritaladapter_url", (Serializable) adviceNoticeUrls);
                    intent.putExtra("preListBean", preListBean);
                    String exters = "孕检建议告知书";
                    intent.putExtra("exter", exters);
                }else  if (preListBeanList.get(getLayoutPosition()).getImageItems().equals("3")){
                    intent  = new Intent(MyApplication.sContext, PreCallBackDataActvitiy.class);
                    intent.putExtra("rvpremaritaladapter_url", (Serializable) excellentCheckUrls);
                    ELogUtil.elog_error("list:"+excellentCheckUrls.toString());
                    intent.putExtra("preListBean", preListBean);
                    String exter = "孕优检查体检报告";
                    intent.putExtra("exter", exter);
                }else {
                    // Any other code opens nothing.
                    return;
                }
                // The intent was built with the application context, which only supplies the
                // package for the component; the activity starts it.
                mcontext.startActivity(intent);




            }

        }


        /**
         * Fills a row from its bean; a null bean leaves the recycled views unchanged.
         */
        public void bindview(CallBackDataBean.PreListBean bean) {

            if (bean == null) {
                return;
            }
            // Title uses the same code mapping as onClick; codes outside 0–3 leave the title text
            // untouched.
            if (bean.getImageItems().equals("0")) {
                tv_checkorder_data.setText("婚前医学检查证明");
            } else if (bean.getImageItems().equals("1")) {
                tv_checkorder_data.setText("婚前医学体检报告");
            } else if (bean.getImageItems().equals("2")) {
                tv_checkorder_data.setText("孕检建议告知书");
            } else if (bean.getImageItems().equals("3")) {
                tv_checkorder_data.setText("孕优检查体检报告");
            }
            tv_checkorder_hospitalname.setText(bean.getHospitalName());
            tv_checkorder_time.setText(bean.getCreateTime());
            // Cleared first, so a row whose status matches no case shows no status text from a
            // previous binding.
            tv_checkorder_see.setText("");
                  // Two numbering schemes cover the same three stages, registered, examined and
                  // report ready: state uses 0, 1, 2 and perStatus uses 1, 2, 3.
                  if (bean.getPerStatus() == null) {
                      // 没有perStatus时按state显示状态
                      switch (bean.getState()) {

                          case "0":
                              tv_checkorder_see.setTextColor(0xFFFFAE58);
                              tv_checkorder_see.setText("登记成功，请前往医院检查");
                              break;
                          case "1":
                              tv_checkorder_see.setTextColor(0xFFFF0000);
                              tv_checkorder_see.setText("检查完成，请耐心等待报告结果");
                              break;
                          case "2":
                              // The report prompt appears only when isPay is "0" or "1"; any other
                              // value leaves the status empty.
                              if (bean.getIsPay().equals("0") || bean.getIsPay().equals("1")) {
                                  tv_checkorder_see.setText("报告已出，查看报告");
                                  tv_checkorder_see.setTextColor(mcontext.getResources().getColor(R.color.checkbox_color));
                              }

                              break;
                          default:

                              break;
                      }

                  } else {
                      // perStatus wins whenever it is non-null; for example, state "2" with
                      // perStatus "2" shows the examination-finished text.
                      switch (bean.getPerStatus()) {
                          case "1":
                              tv_checkorder_see.setTextColor(0xFFFFAE58);
                              tv_checkorder_see.setText("登记成功，请前往医院检查");
                              break;
                          case "2":
                              tv_checkorder_see.setTextColor(0xFFFF0000);
                              tv_checkorder_see.setText("检查完成，请耐心等待报告结果");
                              break;
                          case "3":
                            if (bean.getIsPay().equals("0") || bean.getIsPay().equals("1")) {
                                  tv_checkorder_see.setText("报告已出，查看报告");
                                  tv_checkorder_see.setTextColor(mcontext.getResources().getColor(R.color.checkbox_color));
                            }
                              break;
                          default:

                              break;
                      }
                  }

        }

        /**
         * Builds the bottom payment sheet with four methods; num is reset to 1 so Alipay stays
         * chosen unless another option is tapped.
         */
        private void showPayDialog() {
            View view = View.inflate(mcontext, R.layout.item_pay_now, null);
            RelativeLayout rel_zhifubaopay = (RelativeLayout) view.findViewById(R.id.rel_zhifubaopay);
            RelativeLayout rel_weixinpay = (RelativeLayout) view.findViewById(R.id.rel_weixinpay);
            RelativeLayout rel_caifutongpay = (RelativeLayout) view.findViewById(R.id.rel_caifutongpay);
            RelativeLayout rel_caifutongpayaaa = (RelativeLayout) view.findViewById(R.id.rel_caifutongpayaaa);

            TextView btn_paynowd = (TextView) view.findViewById(R.id.btn_paynowd);
            iv_zhifubaoseimage = (ImageView) view.findViewById(R.id.iv_zhifubaoseimage);
            weixinselImage = (ImageView) view.findViewById(R.id.weixinselImage);
            caifutongImage = (ImageView) view.findViewById(R.id.caifutongImage);
            yuepayImage = (ImageView) view.findViewById(R.id.yuepayImage);
            num = 1;
            dialog = new Dialog(mcontext, R.style.dialog_addcar_style);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            // Zero decor padding, MATCH_PARENT width and BOTTOM gravity make the sheet span the
            // screen width at its bottom edge.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setWindowAnimations(R.style.AnimBottom1);
            WindowManager.LayoutParams lp = window.getAttributes();
            DisplayMetrics d = mcontext.getResources().getDisplayMetrics();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;

            window.setAttributes(lp);
            dialog.show();
            // Each option sets num and moves the selected mark: 1 Alipay, 2 WeChat, 3
            // rel_caifutongpay, 4 balance. payways reads num when the pay button is pressed.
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


            // Through ClickOneListener, onClickOne starts payment and onError only shows a toast
            // that the payment page is opening.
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
         * Dispatches on num: 1 requests an Alipay order, 2 requests WeChat parameters, 3 only
         * shows a toast, and 4 opens SMS verification before the balance payment. Other values do
         * nothing.
         */
        private void payways() {

            if (num == 1) {//支付宝
           getPayValues();


            } else if (num == 2) {//微信
            // WeChat uses payType 1; the map passes through AlipayCore.paraFilter and
            // createLinkString, and the result is appended to the payment URL.
            wxpaymap.put("sid","123");
            wxpaymap.put("id",precallbackid);
            wxpaymap.put("payType","1");
            wxpaymap.put("userId",myId);
                String linkstring = AlipayCore.createLinkString(AlipayCore.paraFilter(wxpaymap));
                getWxPayParams(AppConfig.HUNJIANYUNJIANPAY+linkstring);
                ELogUtil.elog_error("微信支付网址："+linkstring);


            } else if (num == 3) {//彩富通
                XToastUtils.showLong("功能建设中");

            } else if (num == 4) {//余额支付

                dialogExchangyuess();

            }

        }


        /**
         * Asks the server for an Alipay order with payType 0; the response's sumPay becomes
         * payValues and starts the Alipay payment.
         */
        private void getPayValues() {
            alipaymap.put("sid","123");
            alipaymap.put("id",precallbackid);
            alipaymap.put("payType","0");
            alipaymap.put("userId",myId);
            String linkstrings = AlipayCore.createLinkString(alipaymap);
            String linkstring = AppConfig.HUNJIANYUNJIANPAY+linkstrings;
            ELogUtil.elog_error("支付宝支付网址："+linkstring);
          HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.POST, linkstring, new Response.Listener<String>() {
              @Override
              public void onResponse(String response) {
                  ELogUtil.elog_error("支付宝支付响应："+response);
                  // Gson returns null for an empty body, so payment is skipped; malformed JSON
                  // throws from fromJson.
                  alipayPreCallbackDataBean = mGson.fromJson(response, AlipayPreCallbackDataBean.class);

                  if (alipayPreCallbackDataBean!=null){
                      payValues = alipayPreCallbackDataBean.getSumPay();
                      payAsAlipay(mHandle);
                  }




              }
          }, new Response.ErrorListener() {
              @Override
              public void onErrorResponse(VolleyError error) {
                  // Network errors only show a hint; nothing is retried.
                  NetErrorHint.showNetError(MyApplication.sContext,error);
              }
          }));
        }

        /**
         * Hands payValues, the activity, mHandle and precallbackid to AlipayMethod; mHandle's case
         * 1 treats a message's obj as a PayResult string.
         */
        private void payAsAlipay(Handler mHandle) {
            if (StringUtils.isEmpty(payValues)) {
                XToastUtils.showLong("获取订单号失败");
                return;
            }
            AlipayMethod pay = new AlipayMethod(String.valueOf(payValues), mcontext, mHandle, precallbackid);
            pay.payPreCallBackSymevia();

        }
        /**
         * Balance payment with payType 2, reached after getDuanxinss confirms the SMS code; it
         * also closes the loading dialog shown when that check began.
         */
        private void userExchangeYuePays() {

            seerecordmap.put("sid","123");
            seerecordmap.put("id",precallbackid);
            seerecordmap.put("payType","2");
            seerecordmap.put("userId",myId);
            String linkstring = AlipayCore.createLinkString(seerecordmap);
            linkstring =AppConfig.HUNJIANYUNJIANPAY+linkstring;
            ELogUtil.elog_error("查勘报告余额支付的网址为：" + linkstring);
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.POST, linkstring,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            ELogUtil.elog_error("查勘报告支付回调信息："+response);
                            // Closed before the body is inspected, so every response dismisses the
                            // loading dialog.
                            LoadingDialog.cancelDialogForLoading();

                            // Checked by substring before any parsing: a body containing "error"
                            // counts as insufficient balance, and only otherwise does "result"
                            // lead to parsing. For example, {"result":1} shows success, broadcasts
                            // and finishes the activity.
                            if (response.contains("error")){
                                XToastUtils.showLong("您账号余额不足，请充值！");
                            }else if (response.contains("result")){
                                resultBean = mGson.fromJson(response, ResultIntBean.class);
                                if (resultBean == null) {
                                    return;
                                }
                                // Result values other than 1 and 0 give no feedback.
                                if (resultBean.getResult() == 1) {

                                    XToastUtils.showLong("支付成功");
                                    // Sent before finish, while mcontext is still the running
                                    // activity.
                                    sendBroadcast();
                                  mcontext.finish();
                                } else if(resultBean.getResult() == 0){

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
            })
            );
        }


        private void getWxPayParams(String url) {
            // Parses the response as WxPayData and passes it to sendPayReq; exceptions from
            // parsing or sending are printed, and finally closes the loading dialog for every
            // response.
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.POST, url, new Response.Listener<String>() {

           @Override
           public void onResponse(String response) {
               ELogUtil.elog_error("微信支付回调数据为：" + response);

               try {
                   mWxPayData = mGson.fromJson(response, WxPayData.class);
                   if (mWxPayData != null) {
                       sendPayReq(mWxPayData);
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
       })
       );

        }


        private void sendPayReq(WxPayData wxPayData) {

            // Copies the server-supplied fields into a PayReq unchanged, except that the timestamp
            // becomes a string, and sends it through the api registered in the constructor.
            PayReq req = new PayReq();
            req.appId = wxPayData.getAppid();
            req.partnerId = wxPayData.getPartnerid();
            req.prepayId = wxPayData.getPrepayid();
            req.nonceStr = wxPayData.getNoncestr();
            req.timeStamp = String.valueOf(wxPayData.getTimestamp());
            req.packageValue = wxPayData.getPackageX();
            req.sign = wxPayData.getSign();

            api.sendReq(req);
        }

        /**
         * 状态启定的dialog是验证信息
         */
        private void dialogExchangyuess() {
            // Verification dialog that an outside touch cannot dismiss; its views go into holder
            // fields for the timer and SMS callbacks.
            View view = View.inflate(mcontext,R.layout.appoint_messageyanzheng,null);
            dialog = new Dialog(mcontext,com.Symevia.activity.R.style.dialog_doctor_styles);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setWindowAnimations(com.Symevia.activity.R.style.dialogWindowAnim);
            iv_message_cancel = (ImageView) view.findViewById(R.id.iv_message_cancel);
            tv_message_data = (TextView) view.findViewById(R.id.tv_message_data);
            edit_yanzhengma = (EditText) view.findViewById(R.id.edit_yanzhengma);
            tv_textview_message = (TextView) view.findViewById(R.id.tv_textview_message);
            tv_message_makesure = (TextView) view.findViewById(R.id.tv_message_makesure);
            // Masks the middle of the number as characters 0–2, four stars, then 7–10, so
            // "abcdefghijk" becomes "abc****hijk"; phonenum needs at least 11 characters or
            // substring throws.
            String subs = phonenum.substring(0, 3);

            String substring = phonenum.substring(7, 11);

            String s = subs+"****"+substring;
            // append keeps whatever text the view already holds and adds the masked number after
            // it.
            tv_message_data.append(s);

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
                    // Shows loading and requests a code; the timer started inside getDuanxins
                    // disables this view for 30 seconds.
                    LoadingDialog.showDialogForLoading(mcontext);
                    getDuanxins();
                }
            });

            tv_message_makesure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty input only shows a toast; otherwise getDuanxinss checks the code and,
                    // on success, chains into the balance payment.
                    String yanzheng = edit_yanzhengma.getText().toString();
                    if (StringUtils.isEmpty(yanzheng)){
                        XToastUtils.showLong("请输入验证码");
                    }else{
                        LoadingDialog.showDialogForLoading(mcontext);
                        getDuanxinss();

                    }


                }
            });
        }

        /**
         * 向服务器请求验证码
         */
        private void getDuanxins() {
            // A fresh map of sid and mobileNo is filtered and joined into the query for
            // AppConfig.MESSAGE_SEND.
            map = new HashMap<>();
            map.put("sid", "123");
            map.put("mobileNo", phonenum);
            String string = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
            String shuju = AppConfig.MESSAGE_SEND + string;
            ELogUtil.elog_error("短信获取验证码的网址："+shuju);
            // The countdown starts before the request completes, so the button stays locked for 30
            // seconds even when sending fails.
            timer.start();
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, shuju,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            ELogUtil.elog_error("数据为："+ response);
                            try {
                                // A null bean from an empty body makes getReturns throw; the catch
                                // then reports failure and closes loading.
                                duanxinBean = mGson.fromJson(response, DuanxinBean.class);
                                // Compared constant-first, so a null returns value counts as
                                // failure rather than throwing.
                                if ("success".equals(duanxinBean.getReturns())) {
                                    // On success the masked text is replaced by one that shows the
                                    // full number.
                                    tv_message_data.setText("付款验证： 本次交易需要短信确认，验证码已发送至您的手机"+phonenum);
                                    XToastUtils.showShort("获取验证码成功");
                                    LoadingDialog.cancelDialogForLoading();
                                } else {

                                    // Shows the server's error text when present, otherwise a
                                    // generic failure message.
                                    if (StringUtils.isEmpty(duanxinBean.getError())) {
                                        XToastUtils.showShort("获取验证码失败");
                                    } else {
                                        XToastUtils.showShort(duanxinBean.getError());
                                    }
                                    LoadingDialog.cancelDialogForLoading();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                XToastUtils.showShort("获取验证码失败");
                                LoadingDialog.cancelDialogForLoading();
                            }

                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    NetErrorHint.showNetError(MyApplication.sContext, error);
                    LoadingDialog.cancelDialogForLoading();
                }
            })
            );
        }
        /**
         * 短信验证
         */
        private void getDuanxinss() {
            map = new HashMap<>();
            // Re-reads the code from the field, and an empty value stops before any request is
            // sent.
            String yanzhengma = edit_yanzhengma.getText().toString();
            if(StringUtils.isEmpty(yanzhengma)){
                XToastUtils.showShort("请输入验证码");
                return;
            }
            map.put("sid", "123");
            map.put("Code", yanzhengma);
            map.put("mobileNo",phonenum);
            String string = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
            String shuju = AppConfig.MESSAGE_YANZHENG + string;
            // Only the base URL is logged, not the code or the number.
            ELogUtil.elog_error("短信验证网址："+AppConfig.MESSAGE_YANZHENG);
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, shuju,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            ELogUtil.elog_error("数据为："+ response);
                            try {
                                duanxinBean = mGson.fromJson(response, DuanxinBean.class);
                                // On success the loading dialog stays up, and userExchangeYuePays
                                // closes it when its own response arrives.
                                if ("success".equals(duanxinBean.getReturns())) {
                                    userExchangeYuePays();


                                } else {

                                    // Failure branches close loading here, since no payment
                                    // follows.
                                    if (StringUtils.isEmpty(duanxinBean.getError())) {
                                        XToastUtils.showShort("获取验证码失败");
                                        LoadingDialog.cancelDialogForLoading();
                                    } else {
                                        XToastUtils.showShort(duanxinBean.getError());
                                        LoadingDialog.cancelDialogForLoading();
                                    }

                                }
                            } catch (Exception e) {
                                // Parsing failures, including a null bean, close loading without
                                // showing a toast.
                                e.printStackTrace();
                                LoadingDialog.cancelDialogForLoading();
                            }

                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    NetErrorHint.showNetError(MyApplication.sContext, error);
                    LoadingDialog.cancelDialogForLoading();
                }
            })
            );
        }
        public void sendBroadcast(){
            // Announces the successful balance payment through the account action, with the extra
            // Accout=win, sent from the host activity.
            ELogUtil.elog_error("支付成功之后发送广播");
            Intent intent = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
         intent.putExtra("Accout","win");
           mcontext.sendBroadcast(intent);
        }

    }



    public void setOnPreItemListener(OnPreItemListener onPreItemListener) {
        // Only one listener is kept; a later call replaces it, and null stops long-press reporting
        // while presses stay consumed.
        this.mOnPreItemListener = onPreItemListener;
    }

    public interface OnPreItemListener {
        /**
         * Receives the pressed view and its layout position.
         */
        void onItemLongClick(View view, int data);
    }
}
