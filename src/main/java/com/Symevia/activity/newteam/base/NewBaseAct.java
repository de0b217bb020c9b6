package com.Symevia.activity.newteam.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.ButterKnife;

import com.Symevia.activity.newteam.interf.BaseActvityInterface;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.List;

/**
 *
 * 新的BaseActivity,基于BaseAct
 */

public abstract class NewBaseAct extends BaseAct implements View.OnClickListener, BaseActvityInterface {

    /**
     * Holds the subclass simple name. It is null until onCreate runs.
     */
    public String TAG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind below, or there are no views for it to
        // bind.
        setContentView(getLayoutId());

        //打印log
        UMConfigure.setLogEnabled(true);
        UMConfigure.setEncryptEnabled(true);
        //场景类型设置接口（普通统计场景）
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType. E_UM_NORMAL);
        //自定义间隔时长(自界面最小化到程序再回到界面时长)
        MobclickAgent.setSessionContinueMillis(1000L);
        ButterKnife.bind(this);
        TAG = getClass().getSimpleName();
        // The hooks run after binding and after TAG is set, always in this order: views, data,
        // events.
        initView();
        initData();
        initEvent();
    }

    protected abstract int getLayoutId();

    /**
     * When the screen is recreated, the fragments that were added with their index in fragList as
     * their tag come back by themselves. They take the place of the new ones in fragList, hidden,
     * so that no second set is added under them.
     */
    protected void reuseRestoredFragments(List<Fragment> fragList) {
        FragmentTransaction restoreTransaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragList.size(); i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (restored != null) {
                fragList.set(i, restored);
                restoreTransaction.hide(restored);
            }
        }
        restoreTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
    }


}
