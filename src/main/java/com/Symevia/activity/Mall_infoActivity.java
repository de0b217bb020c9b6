/*
 * Shows one points-mall item whose title, price and description arrive as intent extras, and asks
 * the user to confirm an exchange. The back and cancel buttons both close the screen. The exchange
 * button shows an AlertDialog holding a custom layout; confirming only shows a success toast and
 * finishes, with no request sent.
 */
package com.Symevia.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.newteam.base.BaseAct;

/*
* 积分商品浏览 界面
* */
public class Mall_infoActivity extends BaseAct implements View.OnClickListener {
	private Button abrogate, exchange;
	private ImageView back;
	private TextView info_id, mall_id, price_id;
	private ImageButton  image_id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mall_info);
		Intent intent = getIntent();
		mall_id = (TextView) findViewById(R.id.mall_id);
		price_id = (TextView) findViewById(R.id.price_id);
		info_id = (TextView) findViewById(R.id.info_id);
		// Each extra is read as Serializable and cast to String, so the sender must have put it as
		// a String; a missing extra yields null and leaves the text empty.
		mall_id.setText((String) intent.getSerializableExtra("title"));
		price_id.setText((String) intent.getSerializableExtra("price"));
		info_id.setText((String) intent.getSerializableExtra("info"));
		exchange = (Button) this.findViewById(R.id.exchange);
		abrogate = (Button) this.findViewById(R.id.abrogate);
		back = (ImageView) this.findViewById(R.id.back);
		exchange.setOnClickListener(this);
		abrogate.setOnClickListener(this);
		back.setOnClickListener(this);
	}

	public void onClick(final View v) {
		switch (v.getId()) {
		// Back and cancel behave the same: both simply finish.
		case R.id.back:
			finish();
			break;
		case R.id.abrogate:
			finish();
			break;
		case R.id.exchange:	// 弹出对话框
			LayoutInflater inflater = getLayoutInflater();
			LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.mall_info_dialog, null); // 获取自定义布局
			new AlertDialog.Builder(this)
					.setTitle("兑换确认")
					.setView(layout)
					.setPositiveButton("确认",new PositiveOnClickListener())
					.setNegativeButton("取消",null).create().show();
			break;
		}
	}
	/**
	 * Inner class so confirming can finish the enclosing activity after the toast.
	 */
	class PositiveOnClickListener implements DialogInterface.OnClickListener { // 定义对话框中接口方法
		public void onClick(DialogInterface dialog, int which) {  // which表示按下按钮的位标
			 Toast.makeText(Mall_infoActivity.this, "兑换成功",Toast.LENGTH_SHORT).show();
			 Mall_infoActivity.this.finish();
		}

	}
}
