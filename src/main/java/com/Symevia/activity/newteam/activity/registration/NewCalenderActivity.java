/*
 * Shows a NewCalender view and acts as its listener. When the user picks a day, onItemClick turns
 * the Date into a yyyy-MM-dd string and passes it through DateUtils. It then sends a broadcast
 * with a fixed action string, carrying the date text and DateUtils.getWeek's result, and closes
 * the screen. The back view only finishes.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.DateUtils;
import com.Symevia.activity.newteam.view.NewCalender;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NewCalenderActivity extends NewBaseAct implements NewCalender.NewCalendarListener {
    private Long selectedDate; // 最终选中的日期

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newcalender;
    }

    @Override
    public void initView() {
        super.initView();

        NewCalender newCalendar = (NewCalender) findViewById(R.id.newcalendar);
        // Hooks this activity into the calendar so the calendar's picks reach onItemClick.
        newCalendar.listener = this;
    }

    @OnClick({R.id.iv_newcalendar_goback})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_newcalendar_goback:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(Date date) {
        // Formatting to yyyy-MM-dd drops the time of day, so every moment within one day yields
        // the same string, extras and week value.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Intent intent = new Intent();
        intent.setAction("com.Symevia.newteam.activity.registration.NewCalenderActivity");
        String format = dateFormat.format(date);
        selectedDate = DateUtils.dateStringToLong(format, "yyyy-MM-dd");
        // Receivers read the date text under key hahah and the week under key hahaha; the date
        // text is rebuilt from selectedDate with the same pattern.
        intent.putExtra("hahah", DateUtils.longToDateString(selectedDate, "yyyy-MM-dd"));
        intent.putExtra("hahaha", DateUtils.getWeek(format));
        sendBroadcast(intent);
        finish();
    }
}
