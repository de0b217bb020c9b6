/*
 * Shows a bundled HTML page in a WebView above an image, with a back button that finishes the
 * activity.
 */
package com.Symevia.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.Symevia.newteam.base.BaseAct;

public class MyLianxiActivity extends BaseAct {

	private ImageView back;
	private ImageView iv;
	private WebView web;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_lianxi);
		back = (ImageView) findViewById(R.id.back);
		iv = (ImageView) this.findViewById(R.id.iv);
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MyLianxiActivity.this.finish();
			}
		});
		web = (WebView) findViewById(R.id.web);
		web.setVerticalScrollBarEnabled(false);
		web.loadUrl("file:///android_asset/html/my_lianxi.html");
		// Setting a WebViewClient also keeps link navigation inside this WebView. onPageFinished
		// is what sets the dizhi image, so iv keeps its layout image until the page has loaded.
		web.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageFinished(WebView view, String url) {
				iv.setImageResource(R.drawable.dizhi);
				super.onPageFinished(view, url);
			}
		});
	}
}
