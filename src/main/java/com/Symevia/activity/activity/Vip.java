/*
 * Payment-method choice screen with three rows: vip_zhifubao, vip_caifutong and vip_yinhangka.
 * Tapping a row sets its indicator to xuanze_pressed and resets the other two to xuanze, so
 * exactly one indicator appears selected after any tap. The back image finishes the screen. The
 * choice is shown only through the images and is not stored or passed on.
 */
package com.Symevia.activity.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.base.BaseAct;

public class Vip extends BaseAct implements View.OnClickListener {
	private ImageView vip_back;
	private ImageView zhifubao_xuanze;
	private ImageView caifutong_xuanze;
	private ImageView yinhangka_xuanze;
	private RelativeLayout vip_zhifubao;
	private RelativeLayout vip_caifutong;
	private RelativeLayout vip_yinhangka;
	private int xuanze_flag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must be called before setContentView, so it runs ahead of the
		// content being set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);   //隐藏标题栏
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vip);
		vip_back = (ImageView) this.findViewById(R.id.vip_back);
		zhifubao_xuanze = (ImageView) this.findViewById(R.id.zhifubao_xuanze);
		caifutong_xuanze = (ImageView) this.findViewById(R.id.caifutong_xuanze);
		yinhangka_xuanze = (ImageView) this.findViewById(R.id.yinhangka_xuanze);
		vip_zhifubao = (RelativeLayout) this.findViewById(R.id.vip_zhifubao);
		vip_caifutong = (RelativeLayout) this.findViewById(R.id.vip_caifutong);
		vip_yinhangka = (RelativeLayout) this.findViewById(R.id.vip_yinhangka);
		vip_back.setOnClickListener(this);
		vip_zhifubao.setOnClickListener(this);
		vip_caifutong.setOnClickListener(this);
		vip_yinhangka.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Every branch sets all three indicators explicitly, so the result does not depend on
		// which row was selected before.
		switch (v.getId()) {
		// 返回
		case R.id.vip_back:
			finish();
			break;
		case R.id.vip_zhifubao:
			zhifubao_xuanze.setImageResource(R.drawable.xuanze_pressed);
			caifutong_xuanze.setImageResource(R.drawable.xuanze);
			yinhangka_xuanze.setImageResource(R.drawable.xuanze);
			break;
		case R.id.vip_caifutong:
			zhifubao_xuanze.setImageResource(R.drawable.xuanze);
			caifutong_xuanze.setImageResource(R.drawable.xuanze_pressed);
			yinhangka_xuanze.setImageResource(R.drawable.xuanze);
			break;
		case R.id.vip_yinhangka:
			zhifubao_xuanze.setImageResource(R.drawable.xuanze);
			caifutong_xuanze.setImageResource(R.drawable.xuanze);
			yinhangka_xuanze.setImageResource(R.drawable.xuanze_pressed);
			break;

		}
	}
}
