/*
 * Acts as the follow-up home screen with four entries: early pregnancy follow-up opens
 * FollowListActivity, and pregnancy follow-up opens PregnancyListActivity. The lab report and exam
 * entries both open PremaritalResultActivity, with a "Premarital_Type" extra of TYPE_YJ or
 * TYPE_YJTJ. Every entry first checks Utils.isLogin and then checks that an ID card number was
 * saved, showing a toast instead of navigating when either is missing. The back button just
 * finishes the screen.
 */
package com.Symevia.newteam.activity.premaritalexam;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.newteam.activity.PremaritalResultActivity;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.utils.Utils;
import com.Symevia.newteam.utils.XToastUtils;

/**
 * description : 随访主页
 */
public class FollowUpActivity extends NewBaseAct {


    @BindView(R.id.act_follow_ap_zaoyun)
    TextView act_follow_ap_zaoyun;
    @BindView(R.id.act_follow_ap_jianyi)
    TextView act_follow_ap_jianyi;
    /**
     * Read once in initView from the "savelogin" preferences, so a number saved while this screen
     * stays open is not seen until the screen is recreated.
     */
    private String idcard;
    /**
     * Values sent as the "Premarital_Type" extra: 2 for the lab report entry, 3 for the exam
     * entry.
     */
    public static final int  TYPE_YJ = 2;
    public static final int  TYPE_YJTJ = 3;

    @Override
    protected int setLayout() {
        return R.layout.act_follow_up_layout;
    }


    @Override
    public void initView() {


        SharedPreferences sp = getSharedPreferences("savelogin",
                Context.MODE_PRIVATE);
        // Defaults to the empty string, so a missing key and an empty saved value are both treated
        // as "not filled" by the checks below.
        idcard = sp.getString("idCardNo", "");


    }

    @OnClick({R.id.act_follow_back, R.id.act_follow_ap_jianyi, R.id.act_follow_ap_tijian, R.id.act_follow_ap_zaoyun, R.id.act_follow_ap_renshen})
    public void click(View view) {


        switch (view.getId()) {

            case R.id.act_follow_back:   //返回
                finish();
                break;

            case R.id.act_follow_ap_zaoyun:      //早孕随访

                // Login is checked first; the ID card check runs only for logged-in users.
                if (!Utils.isLogin(this)) {

                    XToastUtils.showShort("请先登录，并填写省份证信息");

                } else {

                    if ("".equals(idcard)) {

                        XToastUtils.showShort("身份证未填写，请在个人资料填写身份证再查询！");
                    } else {


                        startActivity(new Intent(FollowUpActivity.this, FollowListActivity.class));
                    }


                }

                break;

            case R.id.act_follow_ap_tijian:         // 体检

                if (!Utils.isLogin(this)) {

                    XToastUtils.showShort("请先登录，并填写省份证信息");

                } else {
                    if ("".equals(idcard)) {

                        XToastUtils.showShort("身份证未填写，请在个人资料填写身份证再查询！");
                    } else {

                        Intent intent_prove2 = new Intent(this, PremaritalResultActivity.class);
                        // Same target as the lab report entry, told apart only by this extra (3
                        // versus 2).
                        intent_prove2.putExtra("Premarital_Type", TYPE_YJTJ);
                        startActivity(intent_prove2);
                    }


                }
                break;

            case R.id.act_follow_ap_renshen:           //妊娠随访

                if (!Utils.isLogin(this)) {
                    XToastUtils.showShort("请先登录，并填写省份证信息");

                } else {
                    if ("".equals(idcard)) {

                        XToastUtils.showShort("身份证未填写，请在个人资料填写身份证再查询！");
                    } else {

                        startActivity(new Intent(FollowUpActivity.this,PregnancyListActivity.class));
                    }


                }
                break;
            case R.id.act_follow_ap_jianyi:    //检验报告
                if (!Utils.isLogin(this)) {

                    XToastUtils.showShort("请先登录，并填写省份证信息");

                } else {
                    if ("".equals(idcard)) {

                        XToastUtils.showShort("身份证未填写，请在个人资料填写身份证再查询！");
                    } else {
                        Intent intent_prove = new Intent(this, PremaritalResultActivity.class);
                        intent_prove.putExtra("Premarital_Type", TYPE_YJ);
                        startActivity(intent_prove);
                    }


                }
                break;
        }

    }



}
