/*
 * Concrete countdown that the activity creates with 60000 ms and 1000 ms ticks. Each tick disables
 * the send-code button and shows the whole seconds left; finishing enables it again and restores
 * its label. It writes to the activity's package-private field directly.
 */
package com.Symevia.activity.newmall.activity;

import android.support.v4.content.ContextCompat;

import com.Symevia.activity.R;

class SmsCodeTimer extends DuanXinActivity.CountDownTimer {
    final DuanXinActivity activity;

    SmsCodeTimer(DuanXinActivity activity, long millisInFuture, long countDownInterval) {
        // CountDownTimer is an inner class of DuanXinActivity, so its constructor needs the
        // activity as enclosing instance, given through this qualified super call.
        activity.super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.act_login_duanxin_duanxin_iv.setEnabled(false);
        activity.act_login_duanxin_duanxin_iv.setTextColor(ContextCompat.getColor(activity, R.color.timetimepicker_default_text_color));
        // Seconds are truncated: 59999 ms shows 59秒.
        activity.act_login_duanxin_duanxin_iv.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        activity.act_login_duanxin_duanxin_iv.setEnabled(true);
        activity.act_login_duanxin_duanxin_iv.setTextColor(ContextCompat.getColor(activity, R.color.timetimepicker_default_text_color));
        activity.act_login_duanxin_duanxin_iv.setText("获取验证码");
    }
}
