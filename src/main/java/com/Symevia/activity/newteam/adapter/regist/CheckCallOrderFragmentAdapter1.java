/*
 * Lists report records. Each row shows the type, hospital and time, plus a label that reads 付费
 * (pay) or 查看 (view) depending on the record's ispay flag. Tapping a viewable row opens
 * PremaritalImageActivity with the report image URL. Tapping an unpaid row shows the fee and then
 * a payment-method sheet. The Alipay and WeChat paths POST reportId and a payType to
 * USER_PAYCALLBACK and pass the reply to AlipayMethod or the WeChat SDK; the balance path first
 * sends and verifies an SMS code. Most of the payment state lives in each holder, and a successful
 * Alipay or balance payment finishes the host Activity.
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

//查看报告
public class CheckCallOrderFragmentAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows shown by the adapter. Holders index into this list by getLayoutPosition when clicked,
     * so it must stay in step with what the RecyclerView displays. A null list makes getItemCount
     * throw.
     */
    private List<CallBackDataBean1.E2306ListBean> e2306ListBeanList;
    /**
     * Host Activity, used to build dialogs, read colors, start the report screen and finish after
     * a successful payment.
     */
    private Activity mcontent;
    private CallBackDataBean1.E2306ListBean e2306ListBean;
    /**
     * WeChat app id, passed to WXAPIFactory.createWXAPI and registerApp in every holder's
     * constructor.
     */
    private final String WECHAT_ACCOUNT = "YOUR_WECHAT_APP_ID";
    /**
     * Shared by all holders. Each new MyHolder replaces it with a freshly registered instance, and
     * sendPayReq sends through whichever instance was assigned last.
     */
    private IWXAPI api;
    /**
     * The last parsed SMS reply, overwritten by both the code-send request and the code-verify
     * request.
     */
    private DuanxinBean duanxinBean;

    /**
     * Query parameters for the SMS requests, replaced with a new map on each call.
     */
    private Map<String, String> map;
    /**
     * Phone number used for both SMS requests. The masked display in dialogExchangyuess needs at
     * least 11 characters.
     */
    private String phonenum;
    /**
     * Read at long-click time rather than copied into holders, so a listener set after holders
     * exist still applies. When it is null, long clicks are consumed with no callback.
     */
    private OnEItemListener mOnEItemListener;


    public CheckCallOrderFragmentAdapter1(Activity content, List<CallBackDataBean1.E2306ListBean> e2306ListBeanList, String phonenum) {
        mcontent = content;
        this.e2306ListBeanList = e2306ListBeanList;
        this.phonenum = phonenum;
    }

    @Override
    public int getItemCount() {
        return e2306ListBeanList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder of any other type is left unbound.
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).bindview(e2306ListBeanList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_checkcallorder for each row. Its Butter Knife bindings and its payment
        // state are set up in the MyHolder constructor.
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_checkcallorder, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }


    /**
     * One row together with its whole payment flow. The selected method, reportId, dialogs and SMS
     * countdown are kept per holder; only api, map and duanxinBean are shared through the adapter.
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
         * Parameter maps reused across payments. Each call puts the same keys again, so values
         * from the previous attempt are overwritten rather than piled up.
         */
        private Map<String, String> alipaymap = new HashMap<>();
        private Map<String, String> wxpaymap = new HashMap<>();
        private Map<String, String> seerecordmap = new HashMap<>();
        private AlipayCallbackDataBean alipayCallbackDataBean;
        private WxPayData mWxPayData;
        private ImageView iv_zhifubaoseimage;
        private ImageView weixinselImage;
        private ImageView caifutongImage;
        /**
         * The selected payment method: 1 Alipay, 2 WeChat, 3 the caifutong row, 4 balance. payways
         * dispatches on this value.
         */
        private int num = 1;
        private ImageView yuepayImage;
        private ResultBean resultBean;
        /**
         * Holds whichever dialog was built last, the payment sheet or the SMS dialog. The SMS
         * cancel icon dismisses through this field.
         */
        private Dialog dialog;
        private EditText edit_yanzhengma;
        private ImageView iv_message_cancel;
        private TextView tv_textview_message;
        private TextView tv_message_makesure;
        private TextView tv_message_data;
        private Gson mGson = new Gson();

        public MyHolder(View itemView) {
            super(itemView);
            // Binds the four row TextViews and the row click to onClick. This must run before
            // bindview touches those fields.
            ButterKnife.bind(this, itemView);
            //long点击监听
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mOnEItemListener != null) {
                        // getAdapterPosition can be NO_POSITION (-1) while the adapter is
                        // updating, and the value is passed on unchanged.
                        mOnEItemListener.onItemLongClick(view, getAdapterPosition());
                    }
                    return true;
                }
            });
            // The no-argument constructor ties this handler to the looper of the thread that
            // builds the holder. payAsAlipay hands it to AlipayMethod. Only what == 1 is handled,
            // and msg.obj is read as the result string.
            mHandle = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case 1:
                            PayResult result = new PayResult((String) msg.obj);
                            result.getResult();
                            String resultStatus = result.getResultStatus();
                            // 判断resultStatus 为9000则代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                //支付成功
                                mcontent.finish();
                            } else {
                                // Example: status "8000" shows the pending notice. Any other code
                                // that is not "9000", including null, shows the failure notice and
                                // leaves the Activity open.
                                String errmsg = TextUtils.equals(resultStatus, "8000") ? "支付结果确认中" : "支付失败";

                                XToastUtils.showLong(errmsg);
                            }
                            break;
                    }
                }
            };
            // Every holder re-creates and re-registers the api field it shares with the other
            // holders.
            api = WXAPIFactory.createWXAPI(mcontent, WECHAT_ACCOUNT);
            api.registerApp(WECHAT_ACCOUNT);
        }

        /**
         * The payMoney argument is in cents and is shown in the text in yuan, keeping any
         * remainder.
         */
        private void dialog(int payMoney) {
            // Builds a confirm dialog. Only 确认 continues to the payment-method sheet; 取消 just
            // closes it.
            ExchanggeDialog.Builder builder = new ExchanggeDialog.Builder(mcontent);
            // Example: 2500 becomes 25.00, stripTrailingZeros turns that into 2.5E+1, and
            // toPlainString prints "25" instead of the exponent form.
            builder.setMessage("查看报告需要支付" + BigDecimal.valueOf(payMoney, 2).stripTrailingZeros().toPlainString() + "元服务费，支付成功之后可下载保存至手机进行打印。");
            builder.setTitle("查看报告须知");
            //设置你的操作事项
            builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    //弹出支付方式
                    showPayDialog();
                }
            });

            builder.setNegativeButton("取消",
                    new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

            builder.create().show();
        }

        /**
         * Runs on every bind, including for recycled holders, so each displayed field has to be
         * set here.
         */
        public void bindview(CallBackDataBean1.E2306ListBean bean) {
            if (bean == null) {
                return;
            }
            tv_checkorder_data.setText(bean.getReportType());
            tv_checkorder_hospitalname.setText(bean.getHospitalName());
            tv_checkorder_time.setText(bean.getReportTime());
            // getIspay() must be non-null. "0" shows 付费 and "1" shows 查看. Any other value leaves
            // the text and color from this holder's previous bind, and onClick decides from that
            // text.
            if (bean.getIspay().equals("0")) {
                tv_checkorder_see.setText("付费");
                tv_checkorder_see.setTextColor(mcontent.getResources().getColor(R.color.text_time));
            } else if (bean.getIspay().equals("1")) {
                tv_checkorder_see.setText("查看");
                tv_checkorder_see.setTextColor(mcontent.getResources().getColor(R.color.checkbox_color));
            }
        }

        @OnClick({R.id.rel_checkcallback})
        public void onClick(View view) {
            // The branch is chosen from the label text set in bindview, not from the bean. The
            // label and the list entry at getLayoutPosition therefore have to agree.
            switch (view.getId()) {
                case R.id.rel_checkcallback:
                    if (tv_checkorder_see.getText().toString().equals("付费")) {
                        // reportId is stored on the holder before any dialog opens, and every
                        // payment request sent from this row reads it later.
                        reportId = e2306ListBeanList.get(getLayoutPosition()).getReportId();
                        // payMoney must be a decimal integer string or parseInt throws. It is
                        // passed in cents, so "2550" is shown as 25.5.
                        String payMoney = e2306ListBeanList.get(getLayoutPosition()).getPayMoney();
                        int payMoneyint = Integer.parseInt(payMoney);
                        dialog(payMoneyint);
                    } else if (tv_checkorder_see.getText().toString().equals("查看")) {
                        //跳转到查看报告页面
                        reportId = e2306ListBeanList.get(getLayoutPosition()).getReportId();
                        // The report screen receives only the image URL, under the extra
                        // rvpremaritaladapter_url.
                        Intent intent = new Intent(MyApplication.sContext, PremaritalImageActivity.class);
                        intent.putExtra("rvpremaritaladapter_url", e2306ListBeanList.get(getLayoutPosition()).getReportImage());
                        mcontent.startActivity(intent);
                    }

                    break;
            }
        }

        /**
         * The sheet is rebuilt on every call. The selection icons start from the layout's state,
         * and num goes back to 1 (Alipay) with them.
         */
        private void showPayDialog() {
            // New views are inflated each time, so the icon fields below always point at the sheet
            // that is currently showing.
            View v = View.inflate(mcontent, R.layout.item_pay_now, null);
            RelativeLayout zhifubaopay = (RelativeLayout) v.findViewById(R.id.rel_zhifubaopay);
            RelativeLayout weixinpay = (RelativeLayout) v.findViewById(R.id.rel_weixinpay);
            RelativeLayout caifutongpay = (RelativeLayout) v.findViewById(R.id.rel_caifutongpay);
            RelativeLayout yuepay = (RelativeLayout) v.findViewById(R.id.rel_caifutongpayaaa);
            TextView paynowd = (TextView) v.findViewById(R.id.btn_paynowd);
            iv_zhifubaoseimage = (ImageView) v.findViewById(R.id.iv_zhifubaoseimage);
            weixinselImage = (ImageView) v.findViewById(R.id.weixinselImage);
            caifutongImage = (ImageView) v.findViewById(R.id.caifutongImage);
            yuepayImage = (ImageView) v.findViewById(R.id.yuepayImage);
            num = 1;
            dialog = new Dialog(mcontent, R.style.dialog_addcar_style);
            //设置它的ContentView
            dialog.setContentView(v);
            // Touching outside the sheet closes it without paying.
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            // Zero decor padding, MATCH_PARENT width and BOTTOM gravity make the sheet span the
            // full screen width at the bottom. setAttributes applies the changed params.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setWindowAnimations(R.style.AnimBottom1);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            mcontent.getResources().getDisplayMetrics();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
            dialog.show();
            // Each row's listener marks its own icon as selected, clears the other three and sets
            // num, which keeps the icons and num in agreement.
            zhifubaopay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iv_zhifubaoseimage.setBackgroundResource(R.drawable.btn_select_versionn);
                    weixinselImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                    caifutongImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                    yuepayImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                    num = 1;
                }
            });
            weixinpay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iv_zhifubaoseimage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                    weixinselImage.setBackgroundResource(R.drawable.btn_select_versionn);
                    caifutongImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                    yuepayImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                    num = 2;
                }
            });
            caifutongpay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iv_zhifubaoseimage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                    weixinselImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                    caifutongImage.setBackgroundResource(R.drawable.btn_select_versionn);
                    yuepayImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                    num = 3;
                }
            });
            yuepay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iv_zhifubaoseimage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                    weixinselImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                    caifutongImage.setBackgroundResource(R.drawable.btn_unselect_versionn);
                    yuepayImage.setBackgroundResource(R.drawable.btn_select_versionn);
                    num = 4;
                }
            });
            // payways runs only from onClickOne. onError shows a notice instead of starting
            // another payment.
            paynowd.setOnClickListener(new ClickOneListener() {
                @Override
                protected void onClickOne(View v) {
                    payways();
                }

                @Override
                protected void onError(View v) {
                    //快速点击会执行的方法
                    XToastUtils.showLong("正跳转支付页面....");
                }
            });
        }

        /**
         * Assigned in the constructor and passed on to AlipayMethod through payAsAlipay.
         */
        private Handler mHandle;
        /**
         * The server's sum for the current Alipay order, set from each getPayValues reply.
         */
        private String payValues;
        /**
         * Report of the last row tapped on this holder, set in onClick.
         */
        private String reportId;

        //支付宝支付的值
        private void getPayValues() {
            // First Alipay step: sends reportId with payType "0" to USER_PAYCALLBACK. The query is
            // built by AlipayCore.createLinkString directly from alipaymap, without the paraFilter
            // pass that the WeChat path uses.
            alipaymap.put("sid", "123");
            alipaymap.put("payType", "0");
            alipaymap.put("reportId", reportId);
            String paraFilter = AlipayCore.createLinkString(alipaymap);
            final String aliUrl = AppConfig.USER_PAYCALLBACK + paraFilter;
            ELogUtil.elog_error("支付宝支付网址：" + aliUrl);
            StringForRequest request = new StringForRequest(Request.Method.POST, aliUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    ELogUtil.elog_error("支付宝支付响应：" + response);
                    // Gson returns null for an empty body, and the check below turns that into a
                    // silent stop. A body that is not valid JSON makes fromJson throw out of this
                    // listener.
                    alipayCallbackDataBean = mGson.fromJson(response, AlipayCallbackDataBean.class);
                    if (alipayCallbackDataBean != null) {
                        // getSumPay supplies the value that payAsAlipay passes to AlipayMethod. An
                        // empty value stops there with the 获取订单号失败 toast.
                        payValues = alipayCallbackDataBean.getSumPay();
                        payAsAlipay(mHandle);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // This path shows no loading dialog, so an error only needs the network
                    // notice.
                    NetErrorHint.showNetError(MyApplication.sContext, error);
                }
            });
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(request);
        }

        /**
         * Needs payValues and reportId from the earlier steps. The Alipay result comes back as a
         * message on handler.
         */
        private void payAsAlipay(Handler handler) {
            if (StringUtils.isEmpty(payValues)) {
                XToastUtils.showLong("获取订单号失败");
                return;
            }
            new AlipayMethod(String.valueOf(payValues), mcontent, handler, reportId).payCallBackSymevia();
        }

        private void payways() {
            // Dispatches on the method chosen in the sheet. 1 and 2 request server payment data, 3
            // only shows a notice, and 4 opens the SMS check before the balance payment. Any other
            // num does nothing.
            if (num == 1) {
                //支付宝支付
                getPayValues();
            } else if (num == 2) {
                //微信
                wxpaymap.put("sid", "123");
                // payType "1" marks the WeChat request. Unlike the Alipay path, the map goes
                // through AlipayCore.paraFilter before createLinkString.
                wxpaymap.put("reportId", reportId);
                wxpaymap.put("payType", "1");
                Map<String, String> paraFilter = AlipayCore.paraFilter(wxpaymap);
                String pararliString = AlipayCore.createLinkString(paraFilter);
                ELogUtil.elog_error("微信支付网址：" + pararliString);
                String aliUrl = AppConfig.USER_PAYCALLBACK + pararliString;
                getWxPayParams(aliUrl);
            } else if (num == 3) {
                XToastUtils.showLong("功能建设中");
            } else if (num == 4) {
                dialogExchangyuess();
            }
        }

        private void getWxPayParams(String aliUrl) {
            // The loading dialog is closed on every outcome: in finally after a reply, even when
            // parsing or sendPayReq throws, and in the error listener.
            LoadingDialog.showDialogForLoading(mcontent);
            StringForRequestNoCache request = new StringForRequestNoCache(Request.Method.POST, aliUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String r) {
                    ELogUtil.elog_error("数据为：" + r);
                    try {
                        // Any exception from parsing or from sendPayReq is caught and printed, so
                        // the user only sees the loading dialog close.
                        mWxPayData = mGson.fromJson(r, WxPayData.class);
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
            });
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(request);
        }

        private void sendPayReq(WxPayData wxPayData) {
            // Copies the server's signed fields one to one into the WeChat PayReq. timeStamp goes
            // through String.valueOf because PayReq holds it as a String. The request is sent
            // through the shared api.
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
         * 调用会员兑换余额支付的方法
         */
        private void userExchangeYuePays() {
            // Balance payment, reached from getDuanxinss after the code is verified. It sends
            // reportId with payType "4".
            LoadingDialog.showDialogForLoading(mcontent);
            seerecordmap.put("sid", "123");

            seerecordmap.put("reportId", reportId);
            seerecordmap.put("payType", "4");
            String paraFilter = AlipayCore.createLinkString(seerecordmap);
            String userintegralUrl = AppConfig.USER_PAYCALLBACK + paraFilter;
            ELogUtil.elog_error("查勘报告余额支付的网址为：" + userintegralUrl);
            StringForRequest request = new StringForRequest(Request.Method.POST, userintegralUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String r) {
                    ELogUtil.elog_error("查勘报告支付回调信息：" + r);
                    // The loading dialog is closed first, so every return below leaves it closed.
                    LoadingDialog.cancelDialogForLoading();
                    // The reply is classified by substring before it is parsed. Any "error" means
                    // insufficient balance, and a body without "result" is dropped silently.
                    // Example: a body containing both words takes the error branch, because that
                    // check runs first.
                    if (r.contains("error")) {
                        XToastUtils.showLong("您账号余额不足，请充值！");
                        return;
                    } else if (!r.contains("result")) {
                        return;
                    }
                    // The body contains "result" at this point. A null parse ends without a toast.
                    resultBean = mGson.fromJson(r, ResultBean.class);
                    if (resultBean == null) {
                        return;
                    }
                    String userintegralresult = resultBean.getResult();
                    // getResult() must be non-null here. Values other than "1" and "0" only close
                    // the loading dialog.
                    if (userintegralresult.equals("1")) {
                        XToastUtils.showLong("支付成功");
                        //调用广播方法
                        sendBroadcast();
                        mcontent.finish();
                    } else if (userintegralresult.equals("0")) {
                        XToastUtils.showLong("支付失败，请重新支付");
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    NetErrorHint.showNetError(MyApplication.sContext, error);
                    LoadingDialog.cancelDialogForLoading();
                }
            });
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(request);
        }

        private void dialogExchangyuess() {
            // Builds the SMS confirmation dialog for the balance payment. No code is sent until
            // the user taps tv_textview_message, which also starts the 30-second countdown.
            View v = View.inflate(mcontent, R.layout.appoint_messageyanzheng, null);
            dialog = new Dialog(mcontent, R.style.dialog_doctor_styles);
            dialog.setContentView(v);
            // Outside touches do not close this dialog; only the cancel icon dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.dialogWindowAnim);
            iv_message_cancel = (ImageView) v.findViewById(R.id.iv_message_cancel);
            tv_message_data = (TextView) v.findViewById(R.id.tv_message_data);
            edit_yanzhengma = (EditText) v.findViewById(R.id.edit_yanzhengma);
            tv_textview_message = (TextView) v.findViewById(R.id.tv_textview_message);
            tv_message_makesure = (TextView) v.findViewById(R.id.tv_message_makesure);
            // Masks the middle four digits: 12345678901 becomes 123****8901. phonenum needs at
            // least 11 characters or substring throws StringIndexOutOfBoundsException, and
            // anything past the eleventh character is not shown.
            String phonenumtext = phonenum.substring(0, 3) + "****" + phonenum.substring(7, 11);
            // append adds to the text already present in the layout's tv_message_data instead of
            // replacing it.
            tv_message_data.append(phonenumtext);
            dialog.show();
            iv_message_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            //点击重新获取验证码
            tv_textview_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The loading dialog shown here is closed by getDuanxins' listeners.
                    LoadingDialog.showDialogForLoading(mcontent);
                    getDuanxins();
                }
            });
            //点击确认
            tv_message_makesure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //获取验证码
                    String yanzhengma = edit_yanzhengma.getText().toString();
                    // Empty input stops before any request is sent. getDuanxinss checks the input
                    // again and then sends the code for verification.
                    if (StringUtils.isEmpty(yanzhengma)) {
                        XToastUtils.showLong("请输入验证码");
                        return;
                    } else {
                        LoadingDialog.showDialogForLoading(mcontent);
                        getDuanxinss();
                    }

                }
            });

        }

        /**
         * 获取验证码
         */
        private void getDuanxins() {
            // Sends the SMS code to phonenum. The countdown starts before the request is queued,
            // so the resend label stays disabled for 30 seconds even when sending fails.
            map = new HashMap<>();
            map.put("sid", "123");
            map.put("mobileNo", phonenum);
            Map<String, String> paraFilter = AlipayCore.paraFilter(map);
            String pararstring = AlipayCore.createLinkString(paraFilter);
            String userUrl = AppConfig.MESSAGE_SEND + pararstring;
            ELogUtil.elog_error("短信获取验证码的网址：" + userUrl);
            timer.start();
            StringForRequest request = new StringForRequest(Request.Method.GET, userUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    ELogUtil.elog_error("数据为：" + s);
                    try {
                        duanxinBean = mGson.fromJson(s, DuanxinBean.class);
                        // "success".equals keeps a null getReturns from throwing. A null
                        // duanxinBean from an empty body throws on getReturns and lands in the
                        // catch, which shows the generic failure.
                        if ("success".equals(duanxinBean.getReturns())) {
                            // Replaces the masked text set in dialogExchangyuess with a message
                            // that contains the whole phonenum.
                            tv_message_data.setText("付款验证： 本次交易需要短信确认，验证码已发送至您的手机" + phonenum);
                            XToastUtils.showShort("获取验证码成功");
                            LoadingDialog.cancelDialogForLoading();
                        } else {
                            // Uses the server's own error text when there is one; an empty one
                            // falls back to the generic message.
                            if (StringUtils.isEmpty(duanxinBean.getError())) {
                                XToastUtils.showShort("获取验证码失败");
                            } else {
                                XToastUtils.showShort(duanxinBean.getError());
                            }
                            LoadingDialog.cancelDialogForLoading();
                            return;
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
            });
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(request);

        }

        /**
         * 短信验证
         */
        private void getDuanxinss() {
            // Verifies the typed code for phonenum. Only a "success" reply goes on to
            // userExchangeYuePays, which shows its own loading dialog and closes it when the
            // payment reply arrives.
            map = new HashMap<>();
            String yanzhengma = edit_yanzhengma.getText().toString();
            if (StringUtils.isEmpty(yanzhengma)) {
                XToastUtils.showShort("请输入验证码");
                return;
            }
            map.put("sid", "123");
            map.put("Code", yanzhengma);
            map.put("mobileNo", phonenum);
            Map<String, String> paraFilter = AlipayCore.paraFilter(map);
            String pararstring = AlipayCore.createLinkString(paraFilter);
            String userUrl = AppConfig.MESSAGE_YANZHENG + pararstring;
            // the query carries the verification code, so only the base address is logged
            ELogUtil.elog_error("短信验证网址：" + AppConfig.MESSAGE_YANZHENG);
            StringForRequest request = new StringForRequest(Request.Method.GET, userUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    ELogUtil.elog_error("数据为：" + s);
                    try {
                        duanxinBean = mGson.fromJson(s, DuanxinBean.class);
                        if ("success".equals(duanxinBean.getReturns())) {
                            userExchangeYuePays();
                        } else {
                            // Each failure path closes the loading dialog before the toast. A null
                            // bean is caught below, the same way as in getDuanxins.
                            String err = "";
                            if (StringUtils.isEmpty(duanxinBean.getError())) {
                                LoadingDialog.cancelDialogForLoading();
                                err = "获取验证码失败";
                            } else {
                                LoadingDialog.cancelDialogForLoading();
                                err = duanxinBean.getError();
                            }
                            XToastUtils.showShort(err);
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
            });
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(request);
        }


        /**
         * An android.os.CountDownTimer of 30000 ms with 1000 ms ticks. While it runs,
         * tv_textview_message is disabled and shows the whole seconds left; for example, 29500 ms
         * shows "29秒" because of integer division. onFinish re-enables the label and restores
         * 获取验证码. It writes to whichever view the field holds, and dialogExchangyuess sets that
         * view before the timer can be started.
         */
        private android.os.CountDownTimer timer = new android.os.CountDownTimer(30 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tv_textview_message.setEnabled(false);
                tv_textview_message.setTextColor(ContextCompat.getColor(mcontent, R.color.tv_default_color));
                tv_textview_message.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                tv_textview_message.setEnabled(true);
                tv_textview_message.setTextColor(ContextCompat.getColor(mcontent, R.color.white));
                tv_textview_message.setText("获取验证码");
            }
        };

        /**
         * A countdown driven by a Handler. start fixes an end time on the elapsedRealtime clock,
         * and each message either ticks and reschedules itself or calls onFinish. The timer field
         * above is an android.os.CountDownTimer, not this class.
         */
        public abstract class CountDownTimer {
            /**
             * count down msg
             */
            private static final int MSG = 1;

            /**
             * Total countdown length in millis, counted from {@link #start()}.
             */
            private final long mMillisInFuture;

            /**
             * The interval in millis that the user receives callbacks
             */
            private final long mCountdownInterval;

            /**
             * Absolute end time on SystemClock.elapsedRealtime, set by start. The handler measures
             * the time left against it, so late messages do not add drift and wall-clock changes
             * have no effect.
             */
            private long mStopTimeInFuture;


            /**
             * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
             *                          until the countdown is done and {@link #onFinish()} is called.
             * @param countDownInterval The interval along the way to receive
             *                          {@link #onTick(long)} callbacks.
             */
            public CountDownTimer(long millisInFuture, long countDownInterval) {
                mMillisInFuture = millisInFuture;
                mCountdownInterval = countDownInterval;
            }

            /**
             * Callback fired on regular interval.
             *
             * @param millisUntilFinished The amount of time until finished.
             */
            public abstract void onTick(long millisUntilFinished);

            /**
             * Callback fired when the time is up.
             */
            public abstract void onFinish();


            /**
             * Cancel the countdown.
             */
            public final void cancel() {
                // Removing the pending MSG stops the chain, because each message schedules the
                // next one. onFinish is not called.
                mHandler.removeMessages(MSG);
            }

            /**
             * Start the countdown.
             */
            public synchronized final CountDownTimer start() {
                // A zero or negative length finishes at once, without any onTick.
                if (mMillisInFuture <= 0) {
                    onFinish();
                    return this;
                }
                // Calling start again resets the end time, and any message already queued then
                // counts against the new end.
                mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
                mHandler.sendMessage(mHandler.obtainMessage(MSG));
                return this;
            }


            /**
             * Created with the instance, on the constructing thread's looper. It synchronizes on
             * the timer so that start and a tick step do not interleave.
             */
            private Handler mHandler = new Handler() {

                @Override
                public void handleMessage(Message msg) {

                    synchronized (CountDownTimer.this) {
                        // Example with a 1000 ms interval: 2600 ms left ticks and reschedules. 400
                        // ms left skips the tick and waits 400 ms. 0 or less calls onFinish and
                        // sends nothing more.
                        final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

                        if (millisLeft <= 0) {
                            onFinish();
                        } else if (millisLeft < mCountdownInterval) {
                            // no tick, just delay until done
                            sendMessageDelayed(obtainMessage(MSG), millisLeft);
                        } else {
                            // If onTick takes 250 ms, delay is 750. If it takes 2300 ms, delay is
                            // -1300; the loop adds 1000 twice to reach 700, and the missed ticks
                            // are skipped rather than replayed.
                            long lastTickStart = SystemClock.elapsedRealtime();
                            onTick(millisLeft);

                            // take into account user's onTick taking time to execute
                            long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();

                            // special case: user's onTick took more than interval to complete, skip to next interval
                            while (delay < 0) delay += mCountdownInterval;

                            sendMessageDelayed(obtainMessage(MSG), delay);
                        }
                    }
                }
            };
        }

        /**
         * Announces a completed balance payment with the MESSAGE_RECEIVED_ACTION action and the
         * extra Accout=win. In this class it is called only after a payment result of "1", just
         * before the Activity finishes.
         */
        public void sendBroadcast() {
            ELogUtil.elog_error("支付成功之后发送广播");
            Intent intent = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
            intent.putExtra("Accout", "win");
            mcontent.sendBroadcast(intent);
        }
    }

    /*long点击监听*/
    public void setOnEItemListener(OnEItemListener listener) {
        mOnEItemListener = listener;
    }

    /**
     * Callback for long presses on a row. The position comes from getAdapterPosition.
     */
    public interface OnEItemListener {
        void onItemLongClick(View view, int position);
    }
}
