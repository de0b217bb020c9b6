/*
 * Shows a menu of three rows that each open a registration screen when tapped. ButterKnife routes
 * taps on the three bound row ids to onClick. The today and not-entered rows open
 * TodayRecordActivity, and the history row opens HistorySelectTimeActivity.
 */
package com.Symevia.activity.newteam.fragment.newfragment.registationfragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.activity.registration.HistorySelectTimeActivity;
import com.Symevia.activity.newteam.activity.registration.TodayRecordActivity;
import com.Symevia.activity.newteam.base.NewBaseFragment;

/**
 * 新版预约
 */
public class RegistationOrderFragment extends NewBaseFragment {

    /**
     * The three rows are bound as fields, but the click handling reads only their ids.
     */
    @BindView(R.id.rel_todayrecord)
    RelativeLayout rel_todayrecord;
    @BindView(R.id.rel_donotrecord)
    RelativeLayout rel_donotrecord;
    @BindView(R.id.rel_historyrecord)
    RelativeLayout rel_historyrecord;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_registationorder;
    }

    /**
     * ButterKnife wires all three row ids to this one method, so a new row needs its id both in
     * this annotation and in the switch.
     */
    @Override
    @OnClick({R.id.rel_todayrecord, R.id.rel_donotrecord, R.id.rel_historyrecord})
    public void onClick(View v) {

        // Any other view id matches no case, so nothing starts.
        switch (v.getId()) {
            //今日有记录
            case R.id.rel_todayrecord:
                Intent intenttoday = new Intent(getActivity(), TodayRecordActivity.class);
                getActivity().startActivity(intenttoday);
                break;

            //未录入
            case R.id.rel_donotrecord:
                // The not-entered row opens the same screen as the today row, and neither passes
                // any extras.
                Intent intentdonot = new Intent(getActivity(), TodayRecordActivity.class);
                getActivity().startActivity(intentdonot);
                break;

            //查看历史记录
            case R.id.rel_historyrecord:
                // History starts at time selection, not at a list of records.
                Intent intenthistory = new Intent(getActivity(), HistorySelectTimeActivity.class);
                getActivity().startActivity(intenthistory);
                break;

        }

    }
}
