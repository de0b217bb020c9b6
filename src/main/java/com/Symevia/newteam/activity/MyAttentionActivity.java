/*
 * A menu of the user's followed items: back closes the screen, one row opens the My_guanzhu
 * activity, and the shop row only shows a toast.
 */
package com.Symevia.newteam.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.Symevia.activity.My_guanzhu;
import com.Symevia.activity.R;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.utils.XToastUtils;

public class MyAttentionActivity extends  NewBaseAct {
    // 用于 “我的” 模块中  -  我的关注

    @Override
    protected int setLayout() {
        return R.layout.activity_myattention;
    }

    /**
     * Each id here must also match a case in the switch below; otherwise its click is ignored.
     */
    @OnClick({R.id.iv_myattention_goback, R.id.rl_myattention_goodsshop, R.id.rl_myattention_symevia})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_myattention_goback:
                this.finish();
                break;
            case R.id.rl_myattention_symevia:
                //要进入 E大夫的  我的关注
                startActivity(new Intent(this, My_guanzhu.class));

                break;
            // This row only shows a short "in development" toast and does not leave the screen.
            case R.id.rl_myattention_goodsshop:

                //要进入 商城的  我的关注
                XToastUtils.showShort("功能开发中....");
                break;
        }
    }
}
