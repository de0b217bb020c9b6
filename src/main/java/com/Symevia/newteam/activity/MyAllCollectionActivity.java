/*
 * A menu of the user's collections. The back button closes the screen, and each of four rows opens
 * a separate list activity: news, community interaction, lectures or goods. No view fields are
 * bound; only the click handler is wired through the @OnClick ids, and any id not handled in the
 * switch is ignored.
 */
package com.Symevia.newteam.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.newmall.activity.CollectGoodsActivity;
import com.Symevia.newteam.base.NewBaseAct;

public class MyAllCollectionActivity extends NewBaseAct {
    // 用于 “我的”  模块中  -  我的收藏

    @Override
    protected int setLayout() {
        return R.layout.activity_myallcollectionactivity;
    }

    /**
     * Each id listed here must exist in the layout and also appear as a case below; otherwise its
     * click does nothing.
     */
    @OnClick({R.id.iv_btn_goback, R.id.rl_mycollection_news, R.id.rl_mycollection_hudong, R.id.rl_mycollection_yixuejiangzhuo, R.id.rl_mycollection_goods})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_goback:
                this.finish();
                break;
            case R.id.rl_mycollection_news:
                //我的收藏--医学公社
                startActivity(new Intent(MyAllCollectionActivity.this, MyCollectionsNewsActivity.class));
                break;
            case R.id.rl_mycollection_hudong:
                //我的收藏--互动社区
                startActivity(new Intent(MyAllCollectionActivity.this, MyCollectionsInteractActivity.class));
                break;
            case R.id.rl_mycollection_yixuejiangzhuo:
                //我的收藏--医学讲坛
                startActivity(new Intent(MyAllCollectionActivity.this, MyCollectionsYiXueJiangZhuoActivity.class));
                break;
            case R.id.rl_mycollection_goods:
                //我的收藏--商品
                startActivity(new Intent(MyAllCollectionActivity.this, CollectGoodsActivity.class));
                break;
        }
    }
}
