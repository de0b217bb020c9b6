package com.Symevia.activity.newmall.widget;

import android.content.Context;

import com.Symevia.activity.R;

/**
 * 改签 / 退号 / 付费须知等说明较长的确认框: 与 CustomDialog 用法相同, 内容左对齐.
 */
public class ExchanggeDialog {

    public static class Builder extends CustomDialog.Builder {

        public Builder(Context context) {
            super(context, R.layout.exchangge_dialog);
        }
    }
}
