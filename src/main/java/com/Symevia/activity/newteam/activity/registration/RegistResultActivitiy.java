/*
 * Shows a number received through its launching Intent, sends a broadcast carrying only an action,
 * and offers two buttons that open Tabs or MyRegistationOrderActivity and close this screen.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.activity.Tabs;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;

public class RegistResultActivitiy extends NewBaseAct {
    @BindView(R.id.tv_regist_number)
    TextView tvRegistNumber;

    /**
     * This is the extra key read in initView, so whoever launches this activity must put the
     * number under this key.
     */
    public static final  String REGIST_NUMBER ="RegistResultActivitiy";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registresult;
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and the TextView then shows empty
        // text. tvRegistNumber must already be bound here, or setText throws.
        String number = intent.getStringExtra(REGIST_NUMBER);
        tvRegistNumber.setText(number);

        Intent intent2 = new Intent();
        // This is an implicit broadcast with no data, so it reaches only receivers registered for
        // this action string, and nothing here waits for them.
        intent2.setAction("com.Symevia.newteam.activity.registration.NewCalenderActivitys");

        ELogUtil.elog_error("我是生成订单后发出的广播11111111111111111111");
        sendBroadcast(intent2);
    }

    @Override
    @OnClick({R.id.btn_continue_regist, R.id.btn_seeregist_number})
    public void onClick(View v) {
        // Any other view ID falls through the switch with no action.
        switch (v.getId()) {
            case R.id.btn_continue_regist:
                Intent intent = new Intent(this, Tabs.class);
                startActivity(intent);
                // finish removes this screen from the back stack, so pressing Back from the next
                // screen does not return here.
                finish();
                break;
            case R.id.btn_seeregist_number:
                Intent intent2 = new Intent(this, MyRegistationOrderActivity.class);
                startActivity(intent2);
                finish();
                break;

        }
    }
}
