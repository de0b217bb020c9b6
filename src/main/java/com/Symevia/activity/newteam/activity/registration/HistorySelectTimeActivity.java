/*
 * Screen built from activity_historyselecttime that shows today's date in text_start_time when it
 * is set up; its back image closes the screen.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.base.NewBaseAct;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 挂号记录
 */

public class HistorySelectTimeActivity extends NewBaseAct {
    @BindView(R.id.text_start_time)
    TextView text_start_time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_historyselecttime;
    }

    @Override
    public void initView() {
        super.initView();
        // The pattern gives a four-digit year and a two-digit month and day, joined by hyphens, in
        // the device's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate =  new Date();//获取当前时间
        String str = formatter.format(curDate);
        text_start_time.setText(str);
    }

    @OnClick({R.id.iv_historyrecord_goback})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_historyrecord_goback:
                this.finish();
                break;
        }
    }
}
