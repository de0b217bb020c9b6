/*
 * Settings and help menu: each row opens another screen, and back finishes the activity. Two rows
 * open MyJifenActivity with a "TAG" extra of recharge or rl_e_coin, which that activity uses to
 * pick its page and title. The version label is filled with a fixed string.
 */
package com.Symevia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Symevia.newteam.base.BaseAct;

// 系统设置和帮助
public class MySetAndHelp extends BaseAct {
    private TextView textVersion;   //当前版本信息
    private ImageView back;
    private RelativeLayout fuwuXiyi;//服务协议
    private RelativeLayout userXiyi;//用户注册协议
    private RelativeLayout userNumber;//用户服务号码
    private RelativeLayout wenxinTiShi;//温馨提示
    /**
     * Rows that open the explanation pages shown by MyJifenActivity.
     */
    private RelativeLayout rl_rjl,rl_e_coin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // requestWindowFeature has to run before setContentView, and calling it here, even before
        // super.onCreate, meets that rule.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mysetandhelp);
        textVersion = (TextView) this.findViewById(R.id.textVersion);//当前版本信息
        fuwuXiyi = (RelativeLayout) findViewById(R.id.fuwuXiyi);//服务协议
        userXiyi = (RelativeLayout) findViewById(R.id.userXiyi);  // 用户注册协议
        userNumber = (RelativeLayout) findViewById(R.id.userNumber);  //用户服务号码
        wenxinTiShi = (RelativeLayout) findViewById(R.id.wenxinTiShi); //温馨提示
        // Hidden right away, so its click listener below can fire only if something makes the row
        // visible again.
        wenxinTiShi.setVisibility(View.GONE);
        back = (ImageView) findViewById(R.id.back);  //返回
        rl_rjl = (RelativeLayout) findViewById(R.id.rl_rjl);//充值奖励说明
        rl_e_coin = (RelativeLayout) findViewById(R.id.rl_e_coin);//e币

        // Each click builds an explicit Intent for its target activity and starts it on top of
        // this one, so pressing back there returns here.
        fuwuXiyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //服务协议
                Intent intent_agreement = new Intent(MySetAndHelp.this, My_agreementActivity.class);
                startActivity(intent_agreement);
            }
        });
        userNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // 用户服务号码
                Intent intent_myZhuCe = new Intent(MySetAndHelp.this, MyZhuCeActivity.class);
                startActivity(intent_myZhuCe);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                MySetAndHelp.this.finish();
            }
        });
        wenxinTiShi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // 温馨提示
                Intent intent_wenxintishi = new Intent(MySetAndHelp.this, WenxinTishi.class);
                startActivity(intent_wenxintishi);
            }
        });
        userXiyi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 用户协议
                Intent intentUserXiyi = new Intent(MySetAndHelp.this, MyUserXiyi.class);
                startActivity(intentUserXiyi);

            }
        });
        // Both rows open MyJifenActivity and differ only in the TAG extra. The extra must match
        // one of the strings MyJifenActivity checks, otherwise no page is loaded.
        rl_rjl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Intent intentUserXiyi = new Intent(MySetAndHelp.this, MyJifenActivity.class);
                intentUserXiyi.putExtra("TAG", "recharge");
                startActivity(intentUserXiyi);
            }
        });
        rl_e_coin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intentUserXiyi = new Intent(MySetAndHelp.this, MyJifenActivity.class);
                intentUserXiyi.putExtra("TAG", "rl_e_coin");
                startActivity(intentUserXiyi);
            }
        });

        // The version text is a fixed string, not read from the installed package.
        textVersion.setText("当前版本：v3.0.002");// 当前版本信息
    }
}
