/*
 * Shows the poptodata layout and nothing else; it holds no state or listeners of its own.
 */
package com.Symevia.activity.activity;

import android.os.Bundle;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.base.BaseAct;

/**
 * Popwindow界面
 */
public class PopToData extends BaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.poptodata);
    }
}
