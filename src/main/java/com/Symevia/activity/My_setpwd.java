/*
 * Lets a logged-in user change the password. onClick checks the three input fields and writes the
 * first problem into the hint view. It then salts and MD5-hashes the old and new passwords and
 * posts them with the stored user id and a sign through a Volley XML request. The response handler
 * reads the pass and errorCode elements; on success it may update the saved login password and
 * then closes the screen.
 */
package com.Symevia.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.constant.MyConstant;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.string.MD5;
import com.Symevia.string.SaltConstant;
import com.Symevia.xmlService.XmlPostRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

//修改密码
public class My_setpwd extends BaseAct implements OnClickListener
{
	private Button btn_pwd;
	private ImageView back;
	private EditText edt_yuanpwd,edt_newpwd,edt_newpwds;
	private int flag;
	private String url="http://203.0.113.10:8888//SymeVia_service/app/user/updatePassword";
	private String userId;
	private TextView tishi;
	private SharedPreferences sp;
	private Map<String, String> map;
	private RequestQueue mQueue;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_setpwd);
		
		tishi= (TextView) findViewById(R.id.tishi);
		back=(ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		
		btn_pwd=(Button) findViewById(R.id.btn_pwd);
		btn_pwd.setOnClickListener(this);
		
		edt_yuanpwd=(EditText) findViewById(R.id.edt_yuanpwd);
		edt_newpwd=(EditText) findViewById(R.id.edt_newpwd);
		edt_newpwds=(EditText) findViewById(R.id.edt_newpwds);
		
		// userId and flag come from the savelogin preferences; userId is null when no Id was
		// saved, and flag defaults to 0.
		sp=getSharedPreferences("savelogin",Context.MODE_PRIVATE);
		userId=sp.getString("Id", null);
		flag=sp.getInt("flag",0);
	}
	@Override
	public void onClick(View v) 
	{
		switch (v.getId())
		{
		case R.id.back:
			finish();
			break;
		case R.id.btn_pwd:
			// The checks run in this order, and only the first failing one sets the hint.
			if(edt_yuanpwd.getText().toString().trim().equals("")){
				tishi.setText("密码不能为空");
			}else if(edt_newpwd.getText().toString().trim().equals("")){
				tishi.setText("新密码不能为空");
			}else if(edt_newpwds.getText().toString().trim().equals("")){
				tishi.setText("确认密码不能为空");
			}else if(!edt_newpwd.getText().toString().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$")){
				tishi.setText("新密码格式错误");
			}else if(!edt_newpwds.getText().toString().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$")){
				tishi.setText("确认密码格式错误");
			}else if(!edt_newpwds.getText().toString().equals(edt_newpwd.getText().toString())){
				tishi.setText("两次输入的密码不一致，请重新输入");
			}else{
				//修改密码
			/*  可构造一个StringBuffer
		          使用append方法将用户输入的字符串添加到StringBuffer里
		          在toString方法一起返回StringBuffer  */
				String yuanpwd = MD5.encode(new StringBuffer(SaltConstant.PW_SALT).append(edt_yuanpwd.getText().toString()).toString());
				// The salt is put in front of the typed text before hashing, the same way for the
				// old and new password, so the request carries only the hashes.
				String newpwd = MD5.encode(new StringBuffer(SaltConstant.PW_SALT).append(edt_newpwd.getText().toString()).toString());
				String newpwds = MD5.encode(new StringBuffer(SaltConstant.PW_SALT).append(edt_newpwds.getText().toString()).toString());
				
				map = new HashMap<String, String>();
				map.put("sid", "123");
				map.put("userId", userId);
				map.put("oldPassword", yuanpwd);
				map.put("newPassword", newpwd);
				// The sign is computed from the entries already in the map, so it is added after
				// them.
				map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
				setPwdUser(url,map);
			}
			break;
		}
	}
	
	//修改密码
		@Override
		protected void onDestroy() {
			// The queue is also set to null, so a later setPwdUser call would build a new one.
			if (mQueue != null) {
				mQueue.stop();
				mQueue = null;
			}
			super.onDestroy();
		}

		public void setPwdUser(String url, Map<String, String> map) {
			if (mQueue == null) {
				mQueue = Volley.newRequestQueue(this);
			}
			XmlPostRequest xmlRequest = new XmlPostRequest(url,
					new Response.Listener<XmlPullParser>() {

						@Override
						public void onResponse(XmlPullParser response) {
							int eventType;
							
							try {
								eventType = response.getEventType();
								while (eventType != XmlPullParser.END_DOCUMENT) {
									switch (eventType) {
									case XmlPullParser.START_DOCUMENT:
										break;
									case XmlPullParser.START_TAG:
										if("pass".equals(response.getName())){
											System.out.println("执行到这里pass");
											String pass=response.nextText();
											System.out.println(pass);
											// Only the text true counts as success. With flag 1,
											// the saved login password is updated to the new
											// plain-text value before the screen closes.
											if(pass.equals("true")){
												if(flag==1){
													SharedPreferences.Editor editor=sp.edit();
													editor.putString("pwd", edt_newpwd.getText().toString());
													editor.commit();
												}
												Toast.makeText(My_setpwd.this, "修改成功！", Toast.LENGTH_SHORT).show();
												finish();
											}
										}else if("errorCode".equals(response.getName())){
											System.out.println("执行errorCode");
											String code=response.nextText();
											// Error code 002 shows the wrong-old-password hint;
											// other codes leave the hint as it is.
											if(code.equals("002")){
										     tishi.setText("旧密码输入错误");
											}
										}
										break;
									case XmlPullParser.END_TAG:
										break;
									}
									eventType = response.next();
								}

							} catch (XmlPullParserException e) {
								// Parse failures are only printed; the user sees no hint.
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							NetErrorHint.showNetError(My_setpwd.this, error);
						}
					}, map);
			mQueue.add(xmlRequest);

		}
}
