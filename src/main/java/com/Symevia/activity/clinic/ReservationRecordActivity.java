/*
 * Shows one free clinic booking. initView wires the back button and the address text, and initData
 * fetches the record for the logged-in user and the activityId extra. onResponse fills one
 * multi-line summary and the address. Tapping the address opens BaiduMapActivity at the hospital's
 * coordinates, but only once the record has loaded.
 */
package com.Symevia.activity.clinic;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * 义诊预约记录: 活动、医院、科室和验证码; 点地址打开地图
 */
public class ReservationRecordActivity extends NewBaseAct {
    private TextView mRecordTv;
    private TextView mAddressTv;
    /**
     * Null until the request succeeds; onClick checks it, so a tap on the address before then does
     * nothing.
     */
    private ReservationRecordBean mRecord;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reservation_record;
    }

    @Override
    public void initView() {
        mRecordTv = (TextView) findViewById(R.id.record_tv);
        mAddressTv = (TextView) findViewById(R.id.address_tv);
        findViewById(R.id.back_iv).setOnClickListener(this);
        mAddressTv.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The user id comes from the savelogin preferences under Id, defaulting to an empty string
        // when none is saved; sid is a fixed value.
        OkHttpUtils
                .get()
                .addParams("sid", "123")
                .addParams("userId", getSharedPreferences("savelogin", MODE_PRIVATE).getString("Id", ""))
                .addParams("activityId", getIntent().getStringExtra("activityId"))
                .url(AppConfig.CLINIC_RECORD)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Failure only shows a toast; mRecord stays null, so the address stays
                        // inert.
                        XToastUtils.showShort("获取预约记录失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        // The reply must hold activityRecord, hospital and activityUser, all read
                        // below without null checks.
                        mRecord = new Gson().fromJson(response, ReservationRecordBean.class);
                        ReservationRecordBean.ActivityRecordBean activity = mRecord.getActivityRecord();
                        // Each part goes on its own line, e.g. theme X from 9:00 to 11:00 gives X,
                        // then 时间：9:00 ~ 11:00, then the hospital, department and code lines.
                        mRecordTv.setText(activity.getActivityTheme()
                                + "\n时间：" + activity.getStartTime() + " ~ " + activity.getEndTime()
                                + "\n医院：" + mRecord.getHospital().getHospitalName()
                                + "\n科室：" + mRecord.getActivityDept()
                                + "\n验证码：" + mRecord.getActivityUser().getAuthCode());
                        mAddressTv.setText(activity.getDetailAddress());
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.address_tv:
                if (mRecord != null) {
                    Intent intent = new Intent(this, BaiduMapActivity.class);
                    // The coordinates go in with whatever type the hospital bean returns, so
                    // BaiduMapActivity must read them with the matching extra type.
                    intent.putExtra("latitude", mRecord.getHospital().getLatitude());
                    intent.putExtra("longitude", mRecord.getHospital().getLongitude());
                    startActivity(intent);
                }
                break;
        }
    }
}
