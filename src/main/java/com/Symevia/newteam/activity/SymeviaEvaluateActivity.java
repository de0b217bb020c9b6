/*
 * Rating screen that reads num and serviceRecord from the launching intent and records the rating
 * bar's value as a whole number. When the submit view is tapped, it fills evaluateMap with request
 * fields whose set depends on num; the back view finishes the activity.
 */
package com.Symevia.newteam.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.widget.UserCircleIcon;

import java.util.HashMap;
import java.util.Map;

public class SymeviaEvaluateActivity extends NewBaseAct {
    @BindView(R.id.edoctorevalute_icon)
    UserCircleIcon edoctorevalute_icon;
    @BindView(R.id.edoctorevalute_name)
    TextView edoctorevalute_name;
    @BindView(R.id.edoctorevalute_rating)
    RatingBar edoctorevalute_rating;
    @BindView(R.id.edoctorevalute_talk)
    EditText edoctorevalute_talk;
    /**
     * Whole-star rating taken from the bar; the float is truncated, so 3.5 becomes 3.
     */
    private int evaluateStar;
    /**
     * Created only when num is non-empty; postMyEvaluate writes into it.
     */
    private Map<String, String> evaluateMap;
    private String serviceRecordId;
    private String num;

    @Override
    protected int setLayout() {
        return R.layout.activity_edoctorevaluate;
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        // num and serviceRecord are read once here; num selects the field set in postMyEvaluate.
        num = intent.getStringExtra("num");
        serviceRecordId = intent.getStringExtra("serviceRecord");
        if (!num.isEmpty()) {
            evaluateMap = new HashMap<>();
        }
    }

    @Override
    @OnClick({R.id.edoctorevalute_back_iv, R.id.edocotr_input})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edoctorevalute_back_iv:
                finish();
                break;
            case R.id.edocotr_input:
                postMyEvaluate();
                break;
        }

    }

    private void postMyEvaluate() {
        // num "0" keys the map by serviceRecordId with evaluateType 0, and num "1" uses reserveId
        // with evaluateType 1. Any other value leaves the map untouched. Both branches put sid 123
        // and empty evaluateStar and evaluateContent entries.
        if (num.equals("0")) {
            evaluateMap.put("sid", "123");
            evaluateMap.put("serviceRecordId", serviceRecordId);
            evaluateMap.put("evaluateType", "0");
            evaluateMap.put("evaluateStar", "");
            evaluateMap.put("evaluateContent", "");
        } else if (num.equals("1")) {
            evaluateMap.put("sid", "123");
            evaluateMap.put("reserveId", "");
            evaluateMap.put("evaluateType", "1");
            evaluateMap.put("evaluateStar", "");
            evaluateMap.put("evaluateContent", "");
        }
    }

    @Override
    public void initEvent() {
        edoctorevalute_rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                evaluateStar = (int) rating;
            }
        });
    }
}
