/*
 * Menu screen whose Butter Knife-bound onClick dispatches on the clicked view's id. The back view
 * finishes the activity, and three rows each start a different premarital exam activity. The last
 * row only shows a long toast and stays on this screen.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.activity.premaritalexam.FollowUpActivity;
import com.Symevia.activity.newteam.activity.premaritalexam.PremaritalActivity;
import com.Symevia.activity.newteam.activity.premaritalexam.ReproductionActivity;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.XToastUtils;

public class PaidServiceActivity extends NewBaseAct {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paidservice;
    }

    /**
     * Every id listed here has a case below; an id added here without a matching case would be
     * bound but do nothing.
     */
    @OnClick({R.id.iv_paidservice_goback, R.id.rel_receiver, R.id.rel_withcheck, R.id.rel_sendrecord, R.id.rel_onlineseerecore})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_paidservice_goback:
                finish();
                break;
            // Row ids and targets pair as written here: rel_receiver opens ReproductionActivity,
            // rel_withcheck FollowUpActivity and rel_sendrecord PremaritalActivity.
            case R.id.rel_receiver:
                startActivity(new Intent(this, ReproductionActivity.class));
                break;
            case R.id.rel_withcheck:
                startActivity(new Intent(this, FollowUpActivity.class));
                break;
            case R.id.rel_sendrecord:
                startActivity(new Intent(this, PremaritalActivity.class));
                break;
            case R.id.rel_onlineseerecore:
                XToastUtils.showLong("功能建设中");
                break;
        }
    }
}
