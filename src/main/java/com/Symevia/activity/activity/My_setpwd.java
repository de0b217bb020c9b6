/*
 * Lets a signed-in user change their password. onCreate reads the user id, the stored password and
 * a flag from the savelogin preferences. onClick checks the three fields in a fixed order and
 * shows the first problem in tishi; it then hashes the salted old and new passwords, signs the
 * parameters and calls setPwdUser. setPwdUser posts them on a Volley queue and reads the XML
 * reply: a pass value of true ends the session through toLogin, and errorCode 002 is shown as a
 * wrong old password.
 */
package com.Symevia.activity.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.activity.NewSetActivity;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.string.MD5;
import com.Symevia.activity.string.SaltConstant;
import com.Symevia.activity.xmlService.XmlPostRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import io.rong.imkit.RongIM;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class My_setpwd extends BaseAct implements View.OnClickListener {
	private ImageView back;
	private Button btn_pwd;
	private EditText edt_yuanpwd, edt_newpwd, edt_newpwds;
	private TextView tishi;
	private SharedPreferences sp;
	/**
	 * userId is sent with the request. oldPwd is the plain stored password, null when none was
	 * saved, and is used only for the local checks.
	 */
	private String userId, oldPwd;
	private String url = "http://203.0.113.10:8888//SymeVia_service/app/user/updatePassword";
	private Map<String, String> map;
	/**
	 * Read from the same preferences, defaulting to 0 when absent.
	 */
	private int flag;
	private RequestQueue rQueue;
	/**
	 * Ends the session after a successful change. It wipes every savelogin entry, broadcasts the
	 * refresh action with value 2, logs out of RongIM, closes the settings screen if it is open,
	 * and opens Login. It does not finish this activity; its caller does.
	 */
	private void toLogin() {
		SharedPreferences.Editor editor = getSharedPreferences("savelogin",
				MODE_PRIVATE).edit();
		editor.clear();
		editor.commit();
		Intent mainIntent = new Intent();
		mainIntent.putExtra("HomeMainActivity_action_refresh_int", 2);
		mainIntent.setAction("HomeMainActivity_action_refresh");
		mainIntent.setAction("HomeMainActivity_action_refresh");
		sendBroadcast(mainIntent);

		RongIM.getInstance().logout();

		if (NewSetActivity.instance != null) {
			NewSetActivity.instance.finish();
		}
		Intent it = new Intent(My_setpwd.this, Login.class);
		it.putExtra("intoTag", "");
		startActivity(it);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_setpwd);
		tishi = (TextView) findViewById(R.id.tishi);
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		btn_pwd = (Button) findViewById(R.id.btn_pwd);
		btn_pwd.setOnClickListener(this);
		edt_yuanpwd = (EditText) findViewById(R.id.edt_yuanpwd);
		edt_newpwd = (EditText) findViewById(R.id.edt_newpwd);
		edt_newpwds = (EditText) findViewById(R.id.edt_newpwds);
		sp = getSharedPreferences("savelogin", MODE_PRIVATE);
		userId = sp.getString("Id", null);
		oldPwd = sp.getString("pwd", null);
		flag = sp.getInt("flag", 0);
	}

	@Override
	protected void onDestroy() {
		if (rQueue != null) {
			rQueue.stop();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.btn_pwd:
			// 原密码
			if (edt_yuanpwd.getText().toString().trim().equals("")) {
				tishi.setText("密码不能为空");
				return;
			}
			if (edt_newpwd.getText().toString().trim().equals("")) {
				tishi.setText("新密码不能为空");
				return;
			}
			if (edt_newpwds.getText().toString().trim().equals("")) {
				tishi.setText("确认密码不能为空");
				return;
			}
			// The old password is checked locally only when one was stored; otherwise the check is
			// left to the server reply.
			if (oldPwd != null && !edt_yuanpwd.getText().toString().trim().equals(oldPwd)) {
				tishi.setText("原密码不正确");
				return;
			}

			// Compares the new password with the stored one, not the typed old one. When no
			// password is stored, this check never matches.
			if (edt_newpwd.getText().toString().trim().equals(oldPwd)) {
				tishi.setText("新旧密码不能相同");
				return;
			}

			// Requires 6 to 20 letters or digits, not all digits and not all letters: abc123
			// passes, while 123456, abcdef and abc12 fail. The text is not trimmed here, so
			// surrounding spaces fail the pattern.
			if (edt_newpwd
					.getText()
					.toString()
					.matches(
							"^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$")){
			} else {
				tishi.setText("新密码格式错误");
				return;
			}
			if (edt_newpwds
					.getText()
					.toString()
					.matches(
							"^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$")) {

			} else {
				tishi.setText("确认密码格式错误");
				return;
			}

			// Compares the two untrimmed texts exactly.
			if (!edt_newpwds.getText().toString()
					.equals(edt_newpwd.getText().toString())) {
				tishi.setText("两次输入的密码不一致，请重新输入");
				return;
			}

			// 用md5给原密码和新密码加密
			String oldpwd = MD5
					.encode(new StringBuffer(SaltConstant.PW_SALT).append(
							edt_yuanpwd.getText().toString()).toString());
			// Each hash is MD5 of SaltConstant.PW_SALT followed by the raw text, so the request
			// map carries hashes rather than the typed passwords.
			String newpwd = MD5
					.encode(new StringBuffer(SaltConstant.PW_SALT).append(
							edt_newpwd.getText().toString()).toString());
			String newpwds = MD5
					.encode(new StringBuffer(SaltConstant.PW_SALT).append(
							edt_newpwds.getText().toString()).toString());

			// The map is rebuilt on each click. The sign is computed over the other four entries
			// and added last.
			map = new HashMap<String, String>();
			map.put("sid", "123");
			map.put("userId", userId);
			map.put("oldPassword", oldpwd);
			map.put("newPassword", newpwd);
			String s = MyConstant.getMapString(map);
			String sign = MyConstant.getSign(s);
			map.put("sign", sign);
			setPwdUser(url, map);
			break;
		}
	}

	/**
	 * Creates the queue once and reuses it for later attempts.
	 */
	public void setPwdUser(String uri, Map<String, String> map2) {
		if (rQueue == null) {
			rQueue = Volley.newRequestQueue(this);
		}

		rQueue.add(new XmlPostRequest(uri, new Response.Listener<XmlPullParser>() {

			@Override
			public void onResponse(XmlPullParser parser) {
				try {
					int eventType = parser.getEventType();
					while (eventType != XmlPullParser.END_DOCUMENT) {
						switch (eventType) {
						case XmlPullParser.START_DOCUMENT:
							
							break;
						case XmlPullParser.START_TAG:
							// A pass value of true starts the logout; any other value leaves the
							// screen unchanged, with no message.
							if ("pass".equals(parser.getName())) {
								ELogUtil.elog_error("执行到这里pass");
								String result= parser.nextText();
								ELogUtil.elog_error(result);
								if(result.equals("true")){
									//在修改成功后及时改变本地存储的密码
									if (flag==1) {
										SharedPreferences.Editor editor = sp.edit();
										editor.putString("pwd", edt_newpwd.getText().toString());
										editor.commit();
									}
									
									
									XToastUtils.showLong("密码修改成功！");
									// toLogin starts Login from this activity before finish
									// removes this screen.
									toLogin();
									finish();//密码修改成功
								}
							}else if("errorCode".equals(parser.getName())){
								
								ELogUtil.elog_error("执行errorCode");
								String error= parser.nextText();
								// Only code 002 gets a message; other codes are ignored.
								if(error.equals("002")){
									tishi.setText("旧密码输入错误");
								}
							}
							break;
						case XmlPullParser.END_TAG:
							break;
						}
						eventType = parser.next();
					}

				} catch (XmlPullParserException e) {
					e.printStackTrace();
					// Read errors show a retry hint here, while network failures go to
					// NetErrorHint in the error listener.
					tishi.setText("密码修改失败，请重试");
				} catch (IOException e) {
					e.printStackTrace();
					tishi.setText("密码修改失败，请重试");
				}

			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				NetErrorHint.showNetError(My_setpwd.this, error);

			}
		}, map2));

	}

}
