/*
 * A screen that only supplies its layout, act_expert_layout, leaving everything else to
 * NewBaseAct.
 */
package com.Symevia.activity.newteam.activity;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.base.NewBaseAct;

public class ExpertActivity extends NewBaseAct{
    @Override
    protected int getLayoutId() {
        return R.layout.act_expert_layout;
    }
}
