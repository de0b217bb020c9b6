/*
 * Shows one item's title, price and description from the launching Intent and lets the user
 * confirm or drop exchanging it. The exchange button opens a confirmation dialog, whose confirm
 * button shows a success toast and closes the screen. Cancel and back close the screen directly.
 * Nothing is sent anywhere, so confirming only shows the toast and ends the screen.
 */
package com.Symevia.activity.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.XToastUtils;

/*商城详情的演示*/
public class Mall_infoActivity extends BaseAct implements OnClickListener {

	private Button exchange;
	private Button abrogate;
	private ImageView back;
	private TextView mall_id;
	private TextView price_id;
	private TextView info_id;
	private ImageButton image_id;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.exchange:// 兑换确认对话框
			LayoutInflater inflater = getLayoutInflater();
			// Inflated with a null parent because the dialog supplies its own container; the
			// cancel button's null listener just dismisses the dialog.
			RelativeLayout dialog_view = (RelativeLayout) inflater.inflate(R.layout.mall_info_dialog, null);

			// 提示信息对话框
			AlertDialog.Builder builder = new AlertDialog.Builder(Mall_infoActivity.this).setTitle("兑换确认").setView(dialog_view)
					.setPositiveButton("确认", new PositiveOnClickListener())
					.setNegativeButton("取消", null);
			AlertDialog dialog = builder.create();
			dialog.show();

			break;

		case R.id.abrogate:
			finish();
			break;
		case R.id.back:
			finish();
			break;
		}

	}

	/*
	 * 确认按钮：提示兑换成功并关闭页面
	 */
	class PositiveOnClickListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			XToastUtils.showLong("兑换成功");
			// This finishes the whole activity, not just the dialog.
			finish();

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		super.requestWindowFeature(Window.FEATURE_NO_TITLE);// 无标题栏
		super.setContentView(R.layout.mall_info);

		// 获取前面的intent
		Intent intent = Mall_infoActivity.this.getIntent();
		mall_id = (TextView) Mall_infoActivity.this.findViewById(R.id.mall_id);
		price_id = (TextView) Mall_infoActivity.this.findViewById(R.id.price_id);
		info_id = (TextView) Mall_infoActivity.this.findViewById(R.id.info_id);

		// Each extra must be a String or the cast throws ClassCastException; a missing extra comes
		// back null and shows as empty text.
		mall_id.setText((String) intent.getSerializableExtra("title"));
		price_id.setText((String) intent.getSerializableExtra("price"));
		info_id.setText((String) intent.getSerializableExtra("info"));

		// 兑换
		exchange = (Button) findViewById(R.id.exchange);

		// 取消
		abrogate = (Button) findViewById(R.id.abrogate);
		back = (ImageView) findViewById(R.id.back);
		// 添加监听
		exchange.setOnClickListener(this);
		abrogate.setOnClickListener(this);
		back.setOnClickListener(this);

	}


}
