/*
 * Shows one of several bundled HTML pages, picked by the string extra "TAG" in the starting
 * intent, and sets a matching title. With no extra, the default page loads and the layout's own
 * title stays. A value matching none of the branches loads nothing.
 */
package com.Symevia.activity.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.base.BaseAct;

public class MyJifenActivity extends BaseAct {

	private ImageView back;
	private String TAG;
	private WebView web;
	private TextView tv_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_jifen);

		TAG = getIntent().getStringExtra("TAG");
		
		tv_title = (TextView) findViewById(R.id.tv_title);
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		web = (WebView) findViewById(R.id.web);
		web.setVerticalScrollBarEnabled(false);
		// Each branch sets the title before loading its local asset page.
		if(TAG == null){
			web.loadUrl("file:///android_asset/html/my_jifen.html");
		}else if(TAG.equals("recharge")){
			//充值奖励说明
			tv_title.setText("E号通用户充值奖励说明");
			web.loadUrl("file:///android_asset/html/my_recharge.html");
		}else if(TAG.equals("rl_ori")){
			tv_title.setText("E号通注册奖励说明");
			web.loadUrl("file:///android_asset/html/rl_roi.html");
		}else if(TAG.equals("rl_e_coin")){
			tv_title.setText("E号通用户E币使用管理办法");
			web.loadUrl("file:///android_asset/html/rl_e_coin.html");
		}else if(TAG.equals("intentservicexiexi")){
			tv_title.setText("E号通医疗服务公约");
			web.loadUrl("file:///android_asset/html/my_eservices.html");
			
		}
	}

}
