/*
 * Only inflates activity_bed over BaseAct's setup; it holds no state and handles no input itself.
 */
package com.Symevia.activity.bed.home;

import android.os.Bundle;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.base.BaseAct;

/**
 * 陪护床：Tabs 的陪护床标签页
 */
public class BedActivity extends BaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bed);
    }
}
