/*
 * Shows a set of health-service tiles and routes each tap: the two check tiles open
 * PremaritalCheck, the bn1_3 row opens GetMedicine, and five other tiles show a placeholder toast.
 * onCreate inflates the morehealth layout and then calls init, which looks up the views and
 * registers the activity itself as their click listener.
 */
package com.Symevia.activity.activity;

import com.Symevia.activity.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

/**
 * One listener serves every tile; onClick tells them apart by view id.
 */
public class MoreHealth extends Activity implements OnClickListener {
	private LinearLayout hyjc,yqysjc,yjlq,zszy,yczx,jyjc,vipfw,kf;
	private RelativeLayout bn1_3;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.morehealth);
		init();
	}
	/**
	 * This must run after setContentView, because findViewById searches the inflated morehealth
	 * layout. Called any earlier, each lookup would return null and the setOnClickListener calls
	 * would throw.
	 */
	private void init(){
		hyjc = (LinearLayout) this.findViewById(R.id.hyjc);
		yqysjc = (LinearLayout) this.findViewById(R.id.yqysjc);
		yjlq = (LinearLayout) this.findViewById(R.id.yjlq);
		zszy = (LinearLayout) this.findViewById(R.id.zszy);
		yczx = (LinearLayout) this.findViewById(R.id.yczx);
		jyjc = (LinearLayout) this.findViewById(R.id.jyjc);
		vipfw = (LinearLayout) this.findViewById(R.id.vipfw);
		kf = (LinearLayout) this.findViewById(R.id.kf);
		bn1_3 = (RelativeLayout) this.findViewById(R.id.bn1_3);
		
		hyjc.setOnClickListener(this);
		yqysjc.setOnClickListener(this);
		zszy.setOnClickListener(this);
		yczx.setOnClickListener(this);
		jyjc.setOnClickListener(this);
		vipfw.setOnClickListener(this);
		kf.setOnClickListener(this);
		bn1_3.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// The variable stays null in the toast cases. Only the three navigating cases build and
		// start an Intent.
		Intent it = null;
		switch(v.getId()){
		case R.id.hyjc:
			it = new Intent(this, PremaritalCheck.class);
			// Both check tiles open PremaritalCheck. The TAG extra ("hyjc" or "yqysjc") is what
			// tells them apart.
			it.putExtra("TAG", "hyjc");
			startActivity(it);
			break;
		case R.id.yqysjc:
			it = new Intent(this, PremaritalCheck.class);
			it.putExtra("TAG", "yqysjc");
			startActivity(it);
			break;
		// bn1_3 is a RelativeLayout, unlike the LinearLayout tiles, and it opens GetMedicine with
		// no extras.
		case R.id.bn1_3:
			it = new Intent(this, GetMedicine.class);
			startActivity(it);
			break;
		// These five tiles only show a "功能建设中" toast and open nothing.
		case R.id.zszy:
			Toast.makeText(this, "功能建设中...", Toast.LENGTH_SHORT).show();
			break;
		case R.id.yczx:
			Toast.makeText(this, "功能建设中...", Toast.LENGTH_SHORT).show();
			break;
		case R.id.jyjc:
			Toast.makeText(this, "功能建设中...", Toast.LENGTH_SHORT).show();
			break;
		case R.id.vipfw:
			Toast.makeText(this, "功能建设中...", Toast.LENGTH_SHORT).show();
			break;
		case R.id.kf:
			Toast.makeText(this, "功能建设中...", Toast.LENGTH_SHORT).show();
			break;
		}
	}

}
