/*
 * Shows the poptodata layout, adding nothing beyond what BaseAct provides.
 */
package com.Symevia.activity;

import android.os.Bundle;

import com.Symevia.newteam.base.BaseAct;

public class PopToData extends BaseAct {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.poptodata);

	}
}
