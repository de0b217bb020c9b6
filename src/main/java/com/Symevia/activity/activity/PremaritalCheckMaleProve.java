/*
 * Reuses the inherited female screen unchanged and swaps only where its image address comes from.
 */
package com.Symevia.activity.activity;

import android.os.Bundle;

/**
 * 男方证明/报告图片:与女方页相同,图片地址取自 "male"
 */
public class PremaritalCheckMaleProve extends PremaritalCheckFemaleProve {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before super.onCreate, because the inherited setup reads the female extra.
		getIntent().putExtra("female", getIntent().getStringExtra("male"));
		super.onCreate(savedInstanceState);
	}
}
