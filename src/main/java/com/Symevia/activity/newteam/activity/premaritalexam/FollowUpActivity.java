/*
 * Menu of four follow-up entries, each needing a login and a saved ID-card number before it opens
 * anything. Two entries open PremaritalResultActivity, passing TYPE_YJ or TYPE_YJTJ under
 * Premarital_Type. The other two open FollowListActivity or PregnancyListActivity. Back finishes
 * the screen.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.activity.PremaritalResultActivity;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.Utils;
import com.Symevia.activity.newteam.utils.XToastUtils;

public class FollowUpActivity extends NewBaseAct {

    //孕检
    public static final int TYPE_YJ = 2;
    //早孕体检
    public static final int TYPE_YJTJ = 3;
    @BindView(R.id.act_follow_ap_jianyi)
    TextView act_follow_ap_jianyi;
    @BindView(R.id.act_follow_ap_zaoyun)
    TextView act_follow_ap_zaoyun;
    /**
     * Read once in initView with "" as the default, so an ID saved after this screen opens is not
     * seen until it is created again.
     */
    private String idcard;

    @Override
    protected int getLayoutId() {
        return R.layout.act_follow_up_layout;
    }


    @Override
    public void initView() {
         idcard = getSharedPreferences("savelogin", MODE_PRIVATE).getString("idCardNo", "");
    }

    @OnClick({R.id.act_follow_ap_jianyi, R.id.act_follow_ap_zaoyun, R.id.act_follow_ap_renshen, R.id.act_follow_ap_tijian, R.id.act_follow_back})
    public void click(View view) {
        // Each case either sets mIntent and breaks or returns, so startActivity only ever receives
        // a non-null intent.
        Intent mIntent = null;
        switch (view.getId()) {

            case R.id.act_follow_ap_jianyi:
                // Login is checked before the ID number, so a logged-out user always gets the
                // login prompt first.
                if (Utils.isLogin(FollowUpActivity.this)) {
                    if (!"".equals(idcard)) {
                        mIntent = new Intent(FollowUpActivity.this, PremaritalResultActivity.class);
                        // Sends 2 under Premarital_Type; the check-up entry below sends 3 under
                        // the same key.
                        mIntent.putExtra("Premarital_Type", TYPE_YJ);
                    } else {
                        XToastUtils.showShort("身份证未填写，请在个人资料填写身份证再查询！");
                        return;
                    }
                } else {
                    XToastUtils.showShort("请先登录，并填写省份证信息");
                    return;
                }
                break;
            case R.id.act_follow_ap_zaoyun:
                if (Utils.isLogin(FollowUpActivity.this)) {
                    if (!"".equals(idcard)) {
                        mIntent = new Intent(FollowUpActivity.this, FollowListActivity.class);
                    } else {
                        XToastUtils.showShort("身份证未填写，请在个人资料填写身份证再查询！");
                        return;
                    }
                } else {
                    XToastUtils.showShort("请先登录，并填写省份证信息");
                    return;
                }
                break;
            case R.id.act_follow_ap_renshen:
                if (Utils.isLogin(FollowUpActivity.this)) {
                    if (!"".equals(idcard)) {
                        mIntent = new Intent(FollowUpActivity.this, PregnancyListActivity.class);
                    } else {
                        XToastUtils.showShort("身份证未填写，请在个人资料填写身份证再查询！");
                        return;
                    }
                } else {
                    XToastUtils.showShort("请先登录，并填写省份证信息");
                    return;
                }
                break;
            case R.id.act_follow_ap_tijian:
                if (Utils.isLogin(FollowUpActivity.this)) {
                    if (!"".equals(idcard)) {
                        mIntent = new Intent(FollowUpActivity.this, PremaritalResultActivity.class);
                        mIntent.putExtra("Premarital_Type", TYPE_YJTJ);
                    } else {
                        XToastUtils.showShort("身份证未填写，请在个人资料填写身份证再查询！");
                        return;
                    }
                } else {
                    XToastUtils.showShort("请先登录，并填写省份证信息");
                    return;
                }
                break;
            case R.id.act_follow_back:
                finish();
                return;
            // Ids without a case return without starting anything.
            default:
                return;
        }
        startActivity(mIntent);
    }
}
