/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app; Alipay is an outside payment service
 * that can't be had here). pay() answers at once, on the calling thread, that the order was not
 * paid: resultStatus 4000 (payment failed), so every order paid this way stays unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** orderInfo: the order string the app built; the answer is in the SDK's "key={value};" form. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={4000};memo={支付宝不可用, 订单未支付};result={}";
    }
}
