/*
 * Builds an Alipay order string from the stored trade number and amount and runs PayTask on a new
 * thread, since PayTask.pay blocks until the payment flow ends. The public methods differ only in
 * the subject text. The raw result string reaches the caller's handler as a message with what 1.
 */
package com.Symevia.activity.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付: 按订单号和金额生成订单信息, 在子线程调起支付宝,
 * 结果字符串以 what == 1 发给调用者的 handler (用 PayResult 解析).
 */
public class AlipayMethod {
    private static final int SDK_PAY_FLAG = 1;
    private String totalFee;
    private Activity activity;
    private Handler handler;
    private String outTradeNo;

    public AlipayMethod(String totalFee, Activity activity, Handler handler, String outTradeNo) {
        this.totalFee = totalFee;
        this.activity = activity;
        this.handler = handler;
        this.outTradeNo = outTradeNo;
    }

    /** 账户充值 */
    public void pay() {
        pay("账户充值");
    }

    /** 商城订单 */
    public void payNew() {
        pay("商城订单");
    }

    /** 商城订单(新确认订单) */
    public void payNewShop() {
        pay("商城订单");
    }

    /** 挂号费 */
    public void payRegistrationShop() {
        pay("挂号费");
    }

    /** 改签挂号费 */
    public void payExchangeRegistrationShop() {
        pay("改签挂号费");
    }

    /** 报告回拨服务 */
    public void payCallBackSymevia() {
        pay("报告回拨服务");
    }

    /** 婚检孕检报告回拨服务 */
    public void payPreCallBackSymevia() {
        pay("婚检孕检报告回拨服务");
    }

    private void pay(String subject) {
        // Subject and body carry the same text; e.g. pay() with trade 1001 and fee 0.01 yields
        // out_trade_no="1001"&subject="账户充值"&body="账户充值"&total_fee="0.01".
        final String orderInfo = "out_trade_no=\"" + outTradeNo + "\"&subject=\"" + subject
                + "\"&body=\"" + subject + "\"&total_fee=\"" + totalFee + "\"";
        new Thread() {
            @Override
            public void run() {
                String result = new PayTask(activity).pay(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The handler's looper decides where the result is handled; one created on the
                // main thread lets the caller update views there.
                handler.sendMessage(msg);
            }
        }.start();
    }
}
