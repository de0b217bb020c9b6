/*
 * Hub screen that shows the current week text from DateUtils and sends the user on to other
 * activities. initView reads the logged-in user id from the "savelogin" preferences. onClick,
 * bound by ButterKnife to seven views, finishes on the back button, opens TodayRecordActivity with
 * a type extra of "1", "2" or "3" depending on the row tapped, opens AskQuestionActivity, or opens
 * one of the two consult screens carrying the user id.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.activity.AskQuestionActivity;
import com.Symevia.activity.newteam.activity.OnlineConsultActivity;
import com.Symevia.activity.newteam.activity.TelConsultActivity;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.DateUtils;

public class MyRegistationOrderActivity extends NewBaseAct {

    private String userId;
    private SharedPreferences mySharedPreferences;
    @BindView(R.id.tv_registation_today)
    TextView tv_registation_today;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myregistationorder;

    }

    @Override
    public void initView() {
        super.initView();
        tv_registation_today.setText(DateUtils.getCurrentWeek());
        mySharedPreferences = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
        // userId is null when no "Id" is stored. It is forwarded as it is, so a consult screen
        // opened before login gets a null userId extra.
        userId = mySharedPreferences.getString("Id", null);
    }

    @OnClick({R.id.iv_myregistation_goback, R.id.rel_todayrecord, R.id.rel_donotrecord, R.id.rel_historyrecord, R.id.rel_quickserach,R.id.rel_chatonline,R.id.rel_chatwithphone})
    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rel_todayrecord:
                // The three record rows open the same activity and differ only in the type string
                // extra; for example, the today row sends "1".
                intent = new Intent(this, TodayRecordActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.rel_donotrecord:
                intent = new Intent(this, TodayRecordActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.rel_historyrecord:
                intent = new Intent(this, TodayRecordActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            case R.id.rel_quickserach:
                intent = new Intent(this, AskQuestionActivity.class);
                startActivity(intent);
                break;
            case R.id.rel_chatonline:
                intent = new Intent(this, OnlineConsultActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
                break;
            case R.id.rel_chatwithphone:
                intent = new Intent(this, TelConsultActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
                break;
            case R.id.iv_myregistation_goback:
                finish();
                break;
            // Ids not listed above fall through here and do nothing.
            default:
                break;
        }


    }
}
