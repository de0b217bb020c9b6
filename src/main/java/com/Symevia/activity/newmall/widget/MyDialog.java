/*
 * Dialog subclass whose constructor only passes the theme to Dialog; callers supply all content
 * and behavior.
 */
package com.Symevia.activity.newmall.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * 订单支付方式的底部对话框; 内容由调用方setContentView给出, goodsNo是要支付的订单号.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int theme, String goodsNo) {
        super(context, theme);
    }
}
