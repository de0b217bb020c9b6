/*
 * Screen with a back button and a birth registration entry. The entry opens BirthDataListActivity
 * only when Utils.isLogin passes; otherwise it shows a hint. Unlike the premarital screen, it does
 * not check for an ID card number. Clicks arrive through the generated ButterKnife binding.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.activity.BirthDataListActivity;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.Utils;
import com.Symevia.activity.newteam.utils.XToastUtils;

/**
 * 生育登记证明界面
 */
public class ReproductionActivity extends NewBaseAct {


    @Override
    protected int getLayoutId() {
        return R.layout.act_reproduction_layout;
    }

    /**
     * Left empty because the only views used here are bound and wired by
     * ReproductionActivity_ViewBinding.
     */
    @Override
    public void initView() {

    }


    @OnClick({R.id.act_reproduction_back,R.id.act_reproduction_prove_ll})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.act_reproduction_back:
                finish();
                break;
            case R.id.act_reproduction_prove_ll://生育证明
                 // The login check is the only precondition for opening the birth data list.
                 if(Utils.isLogin(this)){
                     startActivity(new Intent(ReproductionActivity.this, BirthDataListActivity.class));
                 }
                 else{
                     XToastUtils.showShort("请先登录，并填写省份证信息");
                 }
                 break;
        }
    }
}
