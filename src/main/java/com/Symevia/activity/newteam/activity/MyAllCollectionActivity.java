/*
 * Menu screen of collection categories. Its single handler either closes the screen or opens
 * CollectGoodsActivity or MyCollectionsYiXueJiangZhuoActivity, depending on which of three views
 * was clicked. The clicks arrive through MyAllCollectionActivity_ViewBinding, which binds all
 * three ids to onClick.
 */
package com.Symevia.activity.newteam.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.activity.CollectGoodsActivity;
import com.Symevia.activity.newteam.base.NewBaseAct;

public class MyAllCollectionActivity extends NewBaseAct{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myallcollectionactivity;
    }

    /**
     * The switch covers exactly the three ids bound to this method, so no other click reaches it.
     */
    @Override
    @OnClick({R.id.iv_btn_goback,R.id.rl_mycollection_goods,R.id.rl_mycollection_yixuejiangzhuo})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_btn_goback:
                finish();
                break;
            case R.id.rl_mycollection_goods://商品收藏
                Intent intent = new Intent(this, CollectGoodsActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_mycollection_yixuejiangzhuo://医学讲座收藏
                Intent intent1 = new Intent(this, MyCollectionsYiXueJiangZhuoActivity.class);
                startActivity(intent1);
                break;
        }
        }
}
