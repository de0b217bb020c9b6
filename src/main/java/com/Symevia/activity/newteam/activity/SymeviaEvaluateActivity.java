/*
 * A second review screen that uses the same layout as the doctor review and is driven by the num
 * and serviceRecord extras of its intent. initView stores both extras and creates the parameter
 * map only when num is non-empty, and initEvent keeps the latest star value from the rating bar.
 * Tapping the submit view runs postMyEvaluate, which fills the map according to num: "0" for a
 * service record and "1" for a reservation.
 */
package com.Symevia.activity.newteam.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.widget.UserCircleIcon;

import java.util.HashMap;
import java.util.Map;

public class SymeviaEvaluateActivity extends NewBaseAct {
    private String num;
    private String serviceRecordId;
    @BindView(R.id.edoctorevalute_icon)
    UserCircleIcon edoctorevalute_icon;
    @BindView(R.id.edoctorevalute_name)
    TextView edoctorevalute_name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edoctorevaluate;
    }

    @Override
    @OnClick({R.id.edoctorevalute_back_iv, R.id.edocotr_input})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edoctorevalute_back_iv:
                finish();
                break;
            case R.id.edocotr_input:
                postMyEvaluate();
                break;
        }
    }

    private int evaluateStar;
    @BindView(R.id.edoctorevalute_rating)
    RatingBar edoctorevalute_rating;
    @BindView(R.id.edoctorevalute_talk)
    EditText edoctorevalute_talk;
    private Map<String, String> evaluateMap;

    /**
     * 提交评论
     */
    private void postMyEvaluate() {
        // Any other num, including the empty one for which initView left evaluateMap null, returns
        // before the map is touched.
        if (num.equals("0")) {
            evaluateMap.put("sid", "123");
            evaluateMap.put("serviceRecordId", serviceRecordId);
            evaluateMap.put("evaluateType", "0");
        } else if (num.equals("1")) {
            evaluateMap.put("sid", "123");
            evaluateMap.put("reserveId", "");
            evaluateMap.put("evaluateType", "1");
        } else {
            return;
        }
        evaluateMap.put("evaluateStar", "");
        evaluateMap.put("evaluateContent", "");
    }

    @Override
    public void initEvent() {
        edoctorevalute_rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The cast drops the fraction, so 3.5 stars is stored as 3, whereas the doctor
                // review rounds the same rating to 4.
                evaluateStar = (int) rating;
            }
        });
    }

    @Override
    public void initView() {
        // The base setup runs first, before the extras are read.
        super.initView();
        Intent intent = getIntent();
        num = intent.getStringExtra("num");
        serviceRecordId = intent.getStringExtra("serviceRecord");
        // When num is empty no map is created, and postMyEvaluate then leaves through its else
        // branch.
        if (num.isEmpty()) {
            return;
        }
        evaluateMap = new HashMap<>();
    }
}
