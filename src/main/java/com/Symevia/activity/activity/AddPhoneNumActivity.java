/*
 * Collects one mobile number, checks it with My_CommonNo.isPhoneNumberValid and returns it
 * appended to the list received as commonNo. An invalid number only shows a toast and keeps the
 * screen open, while back closes it without setting a result.
 */
package com.Symevia.activity.activity;

import com.Symevia.activity.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 添加常用手机, opened by MyPhoneNumActivity with the saved "commonNo" (numbers joined by commas):
 * the number typed here is added to them and handed back with result code 6241708.
 */
public class AddPhoneNumActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addphonenum);
		final String commonNo = getIntent().getStringExtra("commonNo");
		final EditText phoneNum = (EditText) findViewById(R.id.phoneNum);
		Button submit = (Button) findViewById(R.id.submit);
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String phone = phoneNum.getText().toString().trim();
				if (!My_CommonNo.isPhoneNumberValid(phone)) {
					Toast.makeText(AddPhoneNumActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
					return;
				}
				Intent intent = new Intent();
				// A null or empty list yields just the new number, with no leading comma; e.g. "a"
				// plus "b" gives "a,b". Duplicates are not checked.
				intent.putExtra("commonNo", commonNo == null || "".equals(commonNo) ? phone : commonNo + "," + phone);
				setResult(6241708, intent);
				finish();
			}
		});
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
