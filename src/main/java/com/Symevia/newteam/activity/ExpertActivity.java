/*
 * Screen that only supplies act_expert_layout to NewBaseAct and adds nothing else.
 */
package com.Symevia.newteam.activity;

import com.Symevia.activity.R;
import com.Symevia.newteam.base.NewBaseAct;

public class ExpertActivity extends NewBaseAct {

    @Override
    protected int setLayout() {
        return R.layout.act_expert_layout;
    }
}
