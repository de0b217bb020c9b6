/*
 * Shows a group options panel with four tappable rows and handles them all in one onClick. Cancel
 * and the blank area close the screen, while the clear-records and leave-group rows only show a
 * toast. onCreate looks up the views after setContentView and registers the activity as the
 * listener for each of them.
 */
package com.Symevia.activity.activity;

import com.Symevia.activity.R;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class MoreQun extends Activity implements OnClickListener {
	private RelativeLayout qingkongjiluLayout, tuichuLayout, quxiaoLayout,kongbaiLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.morequn);
		qingkongjiluLayout = (RelativeLayout) findViewById(R.id.qingkongjiluLayout);
		tuichuLayout = (RelativeLayout) findViewById(R.id.tuichuLayout);
		quxiaoLayout = (RelativeLayout) findViewById(R.id.quxiaoLayout);
		kongbaiLayout = (RelativeLayout) findViewById(R.id.kongbaiLayout);
		quxiaoLayout.setOnClickListener(this);
		tuichuLayout.setOnClickListener(this);
		qingkongjiluLayout.setOnClickListener(this);
		kongbaiLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the cancel row and the blank area close the screen.
		switch (v.getId()) {
		// Cancel and the blank area behave the same: finish closes this screen and reveals
		// whatever sits under it in the back stack.
		case R.id.quxiaoLayout:
			finish();
			break;
		case R.id.qingkongjiluLayout:
			// Clearing and leaving the group only show a toast here; no other action is taken.
			Toast.makeText(this, "清空群消息", Toast.LENGTH_SHORT).show();
			break;
		case R.id.tuichuLayout:
			Toast.makeText(this, "退出群", Toast.LENGTH_SHORT).show();
			break;
		case R.id.kongbaiLayout:
			finish();
			break;
		}
	}
}
