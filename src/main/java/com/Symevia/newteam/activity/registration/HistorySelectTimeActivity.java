/*
 * Screen that shows today's date in text_start_time when its views are set up, and closes when the
 * back icon is tapped.
 */
package com.Symevia.newteam.activity.registration;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.newteam.base.NewBaseAct;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HistorySelectTimeActivity extends NewBaseAct {
  @BindView(R.id.text_start_time)TextView text_start_time;

  @Override
  protected int setLayout() {
    return R.layout.activity_historyselecttime;
  }

  @Override
  public void initView() {
    super.initView();
    // SimpleDateFormat uses the default locale and time zone, so the label shows the device's
    // local day, e.g. 2017-07-30.
    SimpleDateFormat sDateFormat    =   new    SimpleDateFormat("yyyy-MM-dd");
    String   date    =   sDateFormat.format(new    Date());
    text_start_time.setText(date);
  }

  @OnClick(R.id.iv_historyrecord_goback)
   public void onclick(View view) {
    switch (view.getId()) {
      case R.id.iv_historyrecord_goback:
        finish();
        break;
      default:
        break;
    }
  }
}
