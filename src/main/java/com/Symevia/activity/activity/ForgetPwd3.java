/*
 * Final step of password reset. It checks the new password's format, salts and MD5-hashes it,
 * signs the parameters and sends a GET request through a Volley queue that this screen owns. A
 * progress dialog is shown before sending and dismissed on any pass tag, parse error or network
 * error. On pass "true", a worker thread posts to handler, which closes the ForgetPwd1 screen if
 * one is live and then this one.
 */
package com.Symevia.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.Symevia.activity.R;
import com.Symevia.activity.constant.GetSign;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.string.MD5;
import com.Symevia.activity.string.SaltConstant;
import com.Symevia.activity.xmlService.XmlGetRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 密码重置界面
 */
public class ForgetPwd3 extends BaseAct {

	private EditText newpwd;
	private Button submit;
	private ImageView back;
	private String url = "http://203.0.113.10:8888//SymeVia_service/app/manager/account/user/updatePassWord?";
	private String num;
	private String pwd;

	private Handler handler;
	private RequestQueue mQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.forgetpwd3);
		newpwd = (EditText) findViewById(R.id.newpwd);
		submit = (Button) findViewById(R.id.submit);
		back = (ImageView) findViewById(R.id.back);
		handler = new Handler() {
			@Override
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {
				case 0x123:
					// Closes the first reset screen through its static reference, so the user does
					// not land back on it.
					if (ForgetPwd1.instance != null) {
						ForgetPwd1.instance.finish();
					}
					ForgetPwd3.this.finish();
					break;
				}
				super.handleMessage(msg);
			}
		};

		// 提交密码
		submit.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Intent it = getIntent();
				// The number comes from the launching intent's "mobileNo" extra on every click;
				// this screen expects ForgetPwd2 to have supplied it.
				num = it.getSerializableExtra("mobileNo").toString();
				pwd = newpwd.getText().toString();
				if (pwd.equals("")) {
					Toast.makeText(ForgetPwd3.this, "密码不能为空",
							Toast.LENGTH_SHORT).show();
				} else {
					// Needs 6 to 20 ASCII letters or digits, not all digits and not all letters.
					// For example, "abc123" passes; "123456", "abcdef", "abc12" and "abc_123"
					// fail.
					boolean isLetterDigit = pwd
							.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$");
					if (isLetterDigit) {
						MyConstant.getProDialog(ForgetPwd3.this, "操作正在进行…");
						sub(num, pwd);
					} else {
						Toast.makeText(ForgetPwd3.this, "密码格式错误！",
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		});

		// 点击返回按钮
		back.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				ForgetPwd3.this.finish();

			}

		});

	}

	@Override
	protected void onDestroy() {
		// Stops this screen's queue dispatchers when the screen goes away; the queue exists only
		// after a first submit.
		if (mQueue != null) {
			mQueue.stop();
		}
		super.onDestroy();
	}

	private void sub(final String mobileNo, String passWord) {
		XmlGetRequest xmlRequest;
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(this);
		}

		// Holds the same three entries as map below and is used only to build the signed text; map
		// gets the sign added and becomes the query string.
		Map<String, String> paramsMap = new HashMap<String, String>();
		String sid = "123";
		paramsMap.put("sid", sid);
		paramsMap.put("mobileNo", mobileNo);
		// The password is sent as the MD5 of the salt constant followed by the raw password, never
		// as plain text.
		paramsMap.put("passWord", MD5.encode(new StringBuffer(
				SaltConstant.PW_SALT).append(passWord).toString()));

		Map<String, String> map = new HashMap<String, String>();
		map.put("sid", sid);
		map.put("mobileNo", mobileNo);
		map.put("passWord", MD5.encode(new StringBuffer(
				SaltConstant.PW_SALT).append(passWord).toString()));
		String text = AlipayCore.createLinkString(AlipayCore.paraFilter(paramsMap));
		map.put("sign", GetSign.get(text));
		xmlRequest = new XmlGetRequest(MyConstant.getUrl(url, map),
				new Response.Listener<XmlPullParser>() {

					@Override
					public void onResponse(XmlPullParser response) {
						int eventType;
						try {
							eventType = response.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								// Reset for each event, so a value from an earlier tag is not
								// reused.
								String pass = null;
								switch (eventType) {
								case XmlPullParser.START_TAG:
									if ("pass".equals(response.getName())) {
										pass = response.nextText();
										if (pass.equals("true")) {
											Toast.makeText(ForgetPwd3.this,
													"修改密码成功", Toast.LENGTH_SHORT)
													.show();
											new Thread() {
												@Override
												public void run() {
													android.os.Message msg = new android.os.Message();
													msg.what = 0x123;
													handler.sendMessage(msg);
												};
											}.start();
										} else if (pass.equals("false")) {
											Toast.makeText(ForgetPwd3.this,
													"修改失败", Toast.LENGTH_SHORT)
													.show();
										}
										MyConstant
												.proDialogDismiss(ForgetPwd3.this);
									}
									break;
								}
								eventType = response.next();
							}

						} catch (XmlPullParserException e) {
							e.printStackTrace();
							MyConstant.proDialogDismiss(ForgetPwd3.this);
							Toast.makeText(ForgetPwd3.this, "修改失败",
									Toast.LENGTH_SHORT).show();
						} catch (IOException e) {
							e.printStackTrace();
							MyConstant.proDialogDismiss(ForgetPwd3.this);
							Toast.makeText(ForgetPwd3.this, "修改失败",
									Toast.LENGTH_SHORT).show();
						}
					}
		}, new Response.ErrorListener() {

			// Network errors dismiss the progress dialog, and NetErrorHint picks the message.
			public void onErrorResponse(VolleyError error) {
				MyConstant.proDialogDismiss(ForgetPwd3.this);
				NetErrorHint.showNetError(ForgetPwd3.this, error);
			}
		});

		mQueue.add(xmlRequest);
	}
}
