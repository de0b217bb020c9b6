/*
 * Entry screen offering two options that both open PremaritalResultActivity and differ only in the
 * PREMARITAL_TYPE extra, TYPE_HJ or TYPE_HJTJ. Each option first requires Utils.isLogin to pass
 * and then a non-empty ID card number, read once in initView from the "savelogin" preferences.
 * Clicks reach click through the ButterKnife binding class, which calls it for the back button and
 * both text views.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.activity.PremaritalResultActivity;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.Utils;
import com.Symevia.activity.newteam.utils.XToastUtils;

/**
 * 新婚健康证明界面
 */
public class PremaritalActivity extends NewBaseAct {

    /**
     * Defaults to an empty string when no value is stored, so the checks in click compare against
     * "" and never meet null.
     */
    private String idcard;//身份证
    public static final int TYPE_HJ = 0;//婚检
    public static final int TYPE_HJTJ = 1;// 婚检体检结果
    /**
     * Extra key read by the result screen to tell which of the two queries to run.
     */
    public static final String PREMARITAL_TYPE = "Premarital_Type";

    /**
     * Left package-visible so the generated binding class can assign it.
     */
    @BindView(R.id.act_premarutal_prove_tv)
    TextView act_premarutal_prove_tv;
    @BindView(R.id.act_premarutal_result_tv)
    TextView act_premarutal_result_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.act_premarital_layout;
    }

    @Override
    public void initView() {
        SharedPreferences preferences = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
        idcard = preferences.getString("idCardNo", "");
    }

    @OnClick({R.id.act_premarutal_back, R.id.act_premarutal_prove_tv, R.id.act_premarutal_result_tv})
    public void click(View view) {
        Intent i = null;
        switch (view.getId()) {
            case R.id.act_premarutal_back:
                finish();
                break;
            case R.id.act_premarutal_prove_tv://健康证明
                // The login check comes first, so a logged-out user sees the login hint even if an
                // ID card number is stored.
                if (Utils.isLogin(this)) {
                    if ("".equals(idcard)) {
                        XToastUtils.showShort("身份证未填写，请在个人资料填写身份证再查询！");
                        // Returns without starting the result screen when the ID card number is
                        // missing.
                        return;
                    }
                    i = new Intent(PremaritalActivity.this, PremaritalResultActivity.class);
                    // TYPE_HJ selects the health certificate query.
                    i.putExtra(PREMARITAL_TYPE, TYPE_HJ);
                    startActivity(i);
                } else {
                    XToastUtils.showShort("请先登录，并填写省份证信息");
                }
                break;
            case R.id.act_premarutal_result_tv://结果查询
                if (Utils.isLogin(this)) {
                    if (idcard.equals("")) {
                        XToastUtils.showShort("身份证未填写，请在个人资料填写身份证再查询！");
                        return;
                    }
                    i = new Intent(PremaritalActivity.this, PremaritalResultActivity.class);
                    // TYPE_HJTJ selects the exam result query; apart from this value, the path
                    // matches the branch above.
                    i.putExtra(PREMARITAL_TYPE, TYPE_HJTJ);
                    startActivity(i);
                } else {
                    XToastUtils.showShort("请先登录，并填写省份证信息");
                }
                break;
        }
    }

}
