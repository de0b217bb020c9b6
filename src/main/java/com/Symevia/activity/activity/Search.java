/*
 * A search screen where the keyword field suggests three fixed categories and opens its drop-down
 * when tapped. The search button passes the typed text as "keyword" to the Zhuanjia screen. A
 * touch that no view handles closes the screen.
 */
package com.Symevia.activity.activity;

import com.Symevia.activity.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class Search extends Activity implements View.OnClickListener {
	/**
	 * These labels are the drop-down suggestions shown in the auto-complete field.
	 */
	private String choose[] = { "专科", "专病", "专家" };
	private AutoCompleteTextView autotv;
	private ImageView sanjiao;
	private LinearLayout imageview_sanjiao;
	private ImageView searchbn;
	/**
	 * 0 means the triangle icon is in its normal state and 1 its pressed state; each tap on the
	 * icon's container toggles it.
	 */
	private int flag = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView so that the title bar is removed.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		autotv = (AutoCompleteTextView) findViewById(R.id.autotv);
		sanjiao = (ImageView) findViewById(R.id.sanjiao);
		imageview_sanjiao = (LinearLayout) findViewById(R.id.imageview_sanjiao);
		searchbn = (ImageView) findViewById(R.id.searchbn);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(Search.this,
				android.R.layout.simple_dropdown_item_1line, choose);
		autotv.setAdapter(adapter);

		autotv.setOnClickListener(this);
		imageview_sanjiao.setOnClickListener(this);
		searchbn.setOnClickListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.start, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.imageview_sanjiao :
				if (0 == flag) {
					sanjiao.setImageResource(R.drawable.sanjiao_pressed);
					flag = 1;
				} else {
					sanjiao.setImageResource(R.drawable.sanjiao);
					flag = 0;
				}
			break;
			case R.id.autotv :
				// Shows all suggestions on tap, without waiting for typed text to reach the
				// completion threshold.
				autotv.showDropDown();
			break;
			case R.id.searchbn :
				Intent it = new Intent(this,Zhuanjia.class);
				it.putExtra("keyword", autotv.getText().toString());
				this.startActivity(it);
			break;
			default :
			break;
		}
	}
}
