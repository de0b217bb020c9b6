/*
 * Shows the About page: an HTML file packaged in the app's assets is loaded into a WebView with
 * its vertical scrollbar hidden, and a back icon finishes the activity.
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
 * 关于我们
 * */
public class My_weActivity extends BaseAct {
	private ImageView back;
	private WebView web;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_we);
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		web = (WebView) findViewById(R.id.web);
		web.setVerticalScrollBarEnabled(false);
	   web.loadUrl("file:///android_asset/html/my_we.html");
	}

}
