/*
 * Menu screen listing followed categories: each row opens another activity, and the back button
 * finishes this one. The two pregnancy-related rows first read idCardNo from the savelogin
 * preferences and show a toast instead of opening the list when it is empty. The value is read
 * again on every click, so an id card number saved in the profile later takes effect without
 * reopening this screen.
 */
package com.Symevia.activity.newteam.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.activity.My_guanzhu;
import com.Symevia.activity.newteam.activity.premaritalexam.FollowListActivity;
import com.Symevia.activity.newteam.activity.premaritalexam.PregnancyListActivity;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;

public class MyAttentionActivity extends NewBaseAct {

    //身份证
    private String idcard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myattention;
    }

    @OnClick({
            R.id.iv_myattention_goback,
            R.id.rl_myattention_symevia,
            R.id.rl_myattention_goodsshop,
            R.id.rl_myattention_pre,
            R.id.rl_myattention_gestation
    })
    @Override
    public void onClick(View view) {
        // Only the cases that open a screen create the Intent.
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_myattention_goback:
                finish();
                break;
            case R.id.rl_myattention_symevia:
                intent = new Intent(MyAttentionActivity.this, My_guanzhu.class);
                startActivity(intent);
                break;
            //商品
            case R.id.rl_myattention_goodsshop:
                intent = new Intent(MyAttentionActivity.this, MyAttentionShopActivity.class);
                startActivity(intent);
                break;
            //孕检
            case R.id.rl_myattention_gestation:
                // The "" default makes a missing key look the same as an unfilled id card, so both
                // show the toast.
                idcard = getSharedPreferences("savelogin", MODE_PRIVATE).getString("idCardNo", "");
                ELogUtil.elog_error("身份证 333：" + idcard);
                // Comparing against the literal "" avoids a null check, and the default value
                // above keeps the result non-null.
                if ("".equals(idcard)) {
                    XToastUtils.showShort("身份证未填写，请在个人资料填写身份证再查询！");
                } else {
                    intent = new Intent(MyAttentionActivity.this, PregnancyListActivity.class);
                    startActivity(intent);
                }
                break;
            //孕优
            case R.id.rl_myattention_pre:
                // Same id card check as the gestation row, but it opens the follow list.
                idcard = getSharedPreferences("savelogin", MODE_PRIVATE).getString("idCardNo", "");
                ELogUtil.elog_error("身份证 ：" + idcard);
                if ("".equals(idcard)) {
                    XToastUtils.showShort("身份证未填写，请在个人资料填写身份证再查询！");
                } else {
                    intent = new Intent(MyAttentionActivity.this, FollowListActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
}
