/*
 * Settings and help menu built on NewBaseAct, which takes the layout from getLayoutId and calls
 * initView, where a fixed version label is set. One click handler, bound through Butter Knife,
 * routes eight views. The back view closes the screen, and each of the other seven opens an
 * activity, three of them the same MyJifenActivity told apart by its "TAG" extra.
 */
package com.Symevia.activity.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.base.NewBaseAct;

public class MySetAndHelp extends NewBaseAct {

    @BindView(R.id.textVersion)
    TextView textVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.mysetandhelp;
    }

    @Override
    public void initView() {
        super.initView();
        textVersion.setText("当前版本："+"v3.1.021");
    }

    @Override
    @OnClick({R.id.fuwuXiyi, R.id.userNumber, R.id.back, R.id.wenxinTiShi, R.id.userXiyi,R.id.rl_rjl,R.id.rl_e_coin,R.id.rl_eservice})
    public void onClick(View view) {
        // intent stays null until a case assigns it; back and unknown ids return early, so
        // startActivity is never handed null.
        Intent intent=null;
        switch (view.getId()){
            case R.id.rl_e_coin:
                intent = new Intent(this, MyJifenActivity.class);
                intent.putExtra("TAG", "rl_e_coin");
                break;
            case R.id.rl_eservice:
                intent = new Intent(this, MyJifenActivity.class);
                intent.putExtra("TAG", "intentservicexiexi");
                break;
            case R.id.rl_rjl:
                intent = new Intent(this, MyJifenActivity.class);
                intent.putExtra("TAG", "recharge");
                break;
            case R.id.fuwuXiyi:
                intent = new Intent(this, My_agreementActivity.class);
                break;
            case R.id.back:
                finish();
                return;
            case R.id.userNumber:
                intent = new Intent(this, MyZhuCeActivity.class);
                break;
            case R.id.wenxinTiShi:
                intent = new Intent(this, WenxinTishi.class);
                break;
            case R.id.userXiyi:
                intent = new Intent(this, MyUserXiyi.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

}
