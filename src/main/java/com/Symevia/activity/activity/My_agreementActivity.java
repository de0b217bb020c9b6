/*
 * Shows a full-screen page without a title bar, where a WebView renders an HTML file bundled in
 * the app's assets and a back image closes the activity.
 */
package com.Symevia.activity.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.base.BaseAct;

/**
 * 注册协议
 *
 */
public class My_agreementActivity extends BaseAct {

private WebView web;
private ImageView back;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/**
		 * 去除标题
		 */
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Comes after requestWindowFeature because window features must be requested before
		// content is set.
		setContentView(R.layout.my_agreement);
		
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		web = (WebView) findViewById(R.id.web);
		
		//去除滑动条
		web.setVerticalScrollBarEnabled(false);
		
		//加载本地html中的内容
		web.loadUrl("file:///android_asset/html/my_xieyi.html");
	}

}
