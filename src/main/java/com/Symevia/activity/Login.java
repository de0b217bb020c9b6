/*
 * Signs a user in by phone number and password, caches the returned profile, and registers the
 * device's JPush registration id with the server. onCreate restores the saved phone number,
 * password and remember-password flag, wires the views and builds a Handler. The login button
 * hashes the salted password, signs the query, and login() sends it through a shared Volley queue.
 * login() parses the XML reply into the user field, then a worker thread posts message 0x123 so
 * the Handler saves the profile, binds the registration id and closes the screen. A receiver
 * registered in onCreate and unregistered in onDestroy lets other screens close this one by
 * broadcast.
 */
package com.Symevia.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.Symevia.constant.GetSign;
import com.Symevia.constant.MyConstant;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.entity.User;
import com.Symevia.newmall.activity.DuanXinActivity;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.string.AlipayCore;
import com.Symevia.string.MD5;
import com.Symevia.string.SaltConstant;
import com.Symevia.xmlService.XmlGetRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Login extends BaseAct {
	private EditText login_mobileNo, login_password;
	/**
	 * Bound by ButterKnife.bind in onCreate, which then underlines it; a tap reaches click() and
	 * opens DuanXinActivity.
	 */
	@BindView(R.id.act_login_duanxin_tv)TextView act_login_duanxin_tv;
	private Button login_bn;
	private ImageView login_back, gouxuan;
	private TextView login_register, forgetpwd;
	/**
	 * Request parameters of the latest login attempt, rebuilt on every tap of the login button.
	 */
	private Map<String, String> map;
	/**
	 * Base endpoint ending in "?", so the signed query string is appended directly.
	 */
	private String login_url = "http://203.0.113.10:8888//SymeVia_service/app/manager/account/user/login?";
	private Handler handler;
	/**
	 * Created by login()'s parser when a "user" tag appears; if the reply has none it stays null,
	 * and the Handler then neither saves nor closes the screen.
	 */
	private User user = null;
	private LinearLayout savepwd;
	/**
	 * Remember-password state, 1 checked and 0 unchecked; read from preferences in onCreate and
	 * written back by savelogin(), which keeps or removes the stored password according to it.
	 */
	private int flag;
	private String login_bindRegistrationIdUrl = "http://203.0.113.10:8888//SymeVia_service/app/jpush/updateRegistrationId?";
	private static String TAG="Login";
	/**
	 * Static so every Login instance reuses one Volley queue, created lazily by getQueue() on the
	 * application context.
	 */
	private static RequestQueue sQueue;
	/**
	 * Serves both as the action the receiver listens for and as the int extra key it reads; an
	 * extra equal to MESSAGE_LOGIN_FINISH_DATA finishes the screen.
	 */
	public static final String MESSAGE_LOGIN_FINISH = "Login_action_finish";
	public static final int MESSAGE_LOGIN_FINISH_DATA = 0x01;
	private MyReceiver mMyReceiver;
	public static Login instance = null;
	public static final int MYDATAS_INFO = 0xca;
	public static final int INTERACTION_INFO = 0x261;
	private ScrollView sv;
	/**
	 * Taken from the launching intent and null when the extra is absent, hence the null checks;
	 * "telAdapter" triggers a refresh broadcast in onDestroy.
	 */
	private String intoTag = "";
	/**
	 * The window feature must be requested before setContentView, and ButterKnife.bind must follow
	 * it so act_login_duanxin_tv exists before its paint is changed.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login);
		ButterKnife.bind(this);
		act_login_duanxin_tv.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG ); //下划线
		act_login_duanxin_tv.getPaint().setAntiAlias(true);//抗锯齿
		// Paired with unregisterReceiver in onDestroy.
		registerMessageReceiver();
		instance =this;
		intoTag = getIntent().getStringExtra("intoTag");
		System.out.println("RegistrationID:" + JPushInterface.getRegistrationID(getApplicationContext()));
		login_mobileNo = (EditText)findViewById(R.id.login_mobileNo);
		login_password = (EditText)findViewById(R.id.login_password);
		login_bn = (Button)findViewById(R.id.login_bn);
		login_back = (ImageView)findViewById(R.id.login_back);
		login_register = (TextView)findViewById(R.id.login_register);//快速注册
		savepwd = (LinearLayout)findViewById(R.id.savepwd);
		gouxuan = (ImageView)findViewById(R.id.gouxuan);
		forgetpwd = (TextView)findViewById(R.id.forgetpwd);
		sv= (ScrollView) findViewById(R.id.sv);
		//读取上次页面是否记住了密码
		SharedPreferences sp = getSharedPreferences("savelogin", 0);
		login_mobileNo.setText(sp.getString("mobileNo", null));
		login_password.setText(sp.getString("pwd", null));
		flag = sp.getInt("flag", 0);
		if (1 == flag) {
			gouxuan.setImageResource(R.drawable.icon_duihao_version);
		} else {
			gouxuan.setImageResource(R.drawable.icon_juxing_version);
		}
		// Flips flag between 0 and 1 and swaps the check icon; the choice is only persisted when a
		// login succeeds and savelogin() runs.
		savepwd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (flag == 0) {
					gouxuan.setImageResource(R.drawable.icon_duihao_version);
					flag = 1;
				} else if (flag == 1) {
					gouxuan.setImageResource(R.drawable.icon_juxing_version);
					flag = 0;
				}
			}
		});
		// Created in onCreate, so it handles messages on the main thread. Message 0x123 comes
		// after login() has parsed the reply; the button is re-enabled and the loading indicator
		// hidden whether or not a user was parsed.
		handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0x123:    //登录
					login_bn.setClickable(true);
					MyConstant.loadingDismiss(Login.this);
					Log.i("Log", String.valueOf(user));
					// Only a parsed user leads to saving the profile, binding the registration id
					// and closing; otherwise the screen stays open for another try.
					if (user != null) {
					savelogin(user);
					updateRegsid(user.getId());
					if (intoTag!=null && intoTag.equals("home")) {

					}else if(intoTag!=null && intoTag.equals("telAdapter")){

					}else {

					}
					instance =null;
					finish();
				}
					break;
					default:
				}
				super.handleMessage(msg);
			}
		};
		// The typed password is never sent as is: it is prefixed with SaltConstant.PW_SALT and
		// MD5-encoded, the filtered parameters are joined into a query string, GetSign.get signs
		// that string, and "&sign=" plus the signature is appended.
		login_bn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MyConstant.MyLoading(Login.this);
				String getlogin_mobileNo = login_mobileNo.getText().toString();
				String getlogin_password = login_password.getText().toString();
				map = new HashMap<>();
				map.put("sid", "123");
				map.put("mobileNo", getlogin_mobileNo);
				map.put("passWord", MD5.encode(new StringBuffer(SaltConstant.PW_SALT).append(getlogin_password).toString()));
				String str = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
				// Disabled before validation to block repeated taps; the empty-input branch, the
				// Handler, parse errors, network errors and a "false" pass each turn it back on.
				login_bn.setClickable(false);
				// An empty phone number or password sends nothing and undoes the loading state.
				if(!getlogin_mobileNo.equals("") && !getlogin_password.equals("")){
					login(login_url + str + "&sign=" + GetSign.get(str));
				}else{
					login_bn.setClickable(true);
					XToastUtils.showShort("手机号或密码为空");
					MyConstant.loadingDismiss(Login.this);
				}
			}
		});
		// Clears the static instance before finishing, as the back key and a successful login also
		// do.
		login_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				instance =null;
				Login.this.finish();
			}
		});
		login_register.setOnClickListener(new View.OnClickListener() {
			Intent intent;
			public void onClick(View v) {
				intent = new Intent(Login.this,Register.class);
				startActivity(intent);
			}
		});
		forgetpwd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it=new Intent(Login.this,ForgetPwd1.class);
				startActivity(it);
			}
		});
		// Touching either input schedules changeScrollView(); returning false lets the touch still
		// reach the EditText.
		login_mobileNo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				changeScrollView();
			return false;
			}
		});
		login_password.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
			  	changeScrollView();
				return false;
			}
		});
	}
	/**
	 * Waits 300 ms, then scrolls by the view's own height; ScrollView clamps the offset, so this
	 * lands at the bottom of the content.
	 */
	private void changeScrollView(){
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				sv.scrollTo(0, sv.getHeight());
			}
		},300);
	}
	/**
	 * Called only from main-thread code in this class; the first call creates the queue and later
	 * calls return it.
	 */
	private RequestQueue getQueue() {
		if (sQueue == null) {
			sQueue = Volley.newRequestQueue(getApplicationContext());
		}
		return sQueue;
	}
	/**
	 * Walks the XML reply event by event; for each recognised START_TAG, nextText() reads the
	 * element text and moves the parser to its end tag, so the next next() continues after it.
	 */
	private void login(String url) {
		RequestQueue mQueue = getQueue();
		XmlGetRequest xmlRequest = new XmlGetRequest(url, new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser response) {
						int eventType;
						try {
							eventType = response.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								switch (eventType) {
										case XmlPullParser.START_TAG:
												// A "return" of "success" broadcasts a refresh
												// request with extra value 1 to the home screen's
												// action; any other value is only logged.
												if("return".equals(response.getName())){
													if(response.nextText().equals("success")){
														Log.i(TAG, "请求成功！");
														Intent intent = new Intent();
														intent.putExtra("HomeMainActivity_action_refresh_int", 1);
														intent.setAction("HomeMainActivity_action_refresh");
														sendBroadcast(intent);
													}else{
														Log.i(TAG, "请求失败！");
													}
												}else if("errorCode".equals(response.getName())){
													String geterrorCode =response.nextText();
													if(geterrorCode.equals("001")){//用户不存在
														Toast.makeText(Login.this, "用户不存在", Toast.LENGTH_SHORT).show();
														MyConstant.loadingDismiss(Login.this);
														break;
													}else if(geterrorCode.equals("002")){//密码错误
														Toast.makeText(Login.this, "密码错误", Toast.LENGTH_SHORT).show();
														MyConstant.loadingDismiss(Login.this);
														break;
													}
												} else if ("pass".equals(response.getName())) {
													String pass = response.nextText();
													if (pass.equals("true")) {
														Toast.makeText(Login.this, "登录成功", Toast.LENGTH_SHORT).show();
													} else if (pass.equals("false")) {
														login_bn.setClickable(true);
														MyConstant.loadingDismiss(Login.this);
														return;
												}
											} else if ("user".equals(response.getName())) {
												user = new User();
											} else if ("id".equals(response.getName())) {
												user.setId(response.nextText());
											} else if ("mobileNo".equals(response.getName())) {
												user.setMobileNo(response.nextText());
											} else if ("balance".equals(response.getName())) {
												user.setBalance(response.nextText());
											} else if ("bankType".equals(response.getName())) {
												user.setBankType(response.nextText());
											} else if ("integral".equals(response.getName())) {
												user.setIntegral(response.nextText());
											} else if ("isPush".equals(response.getName())) {
												user.setIsPush(response.nextText());
											} else if ("passWord".equals(response.getName())) {
												user.setPassWord(response.nextText());
											} else if ("recordTime".equals(response.getName())) {
												user.setRecordTime(response.nextText());
											} else if ("surplus".equals(response.getName())) {
												user.setSurplus(response.nextText());
											} else if ("nickName".equals(response.getName())) {
												user.setNickName(response.nextText());
											} else if ("idCardNo".equals(response.getName())) {
												user.setIdCardNo(response.nextText());
											} else if ("vocation".equals(response.getName())) {
												user.setVocation(response.nextText());
											} else if ("image".equals(response.getName())) {
												String image = response.nextText();
												// A relative image path is stored prefixed with the
												// server's base path.
												if (image != null)
													user.setImage("http://203.0.113.10:8888/SymeVia_service/"+image);
											} else if ("sex".equals(response.getName())) {
												user.setSex(response.nextText());
											} else if ("birthDay".equals(response.getName())) {
												user.setBirthDay(response.nextText());
											} else if ("province".equals(response.getName())) {
												user.setProvince(response.nextText());
											} else if ("city".equals(response.getName())) {
												user.setCity(response.nextText());
											} else if ("area".equals(response.getName())) {
												user.setArea(response.nextText());
											} else if ("name".equals(response.getName())) {
												user.setName(response.nextText());
											} else if ("commonNo".equals(response.getName())) {
												user.setCommonNo(response.nextText());
											} else if ("message".equals(response.getName())) {// message
												System.out.println("message");
												user.setMessage(response
														.nextText());
											} else if ("complimentary"
													.equals(response.getName())) {
												user.setComplimentary(response
														.nextText());
											}
											break;
										}
										eventType = response.next();
									}
									// Reached only when the document parsed to its end; the
									// message hands control to the Handler, which reads the user
									// field set above.
									new Thread() {
										@Override
										public void run() {
											Message message = new Message();
											message.what = 0x123;
											handler.sendMessage(message);
										}
									}.start();
								} catch (XmlPullParserException e) {
									e.printStackTrace();
									login_bn.setClickable(true);
									MyConstant.loadingDismiss(Login.this);
							} catch (IOException e) {
							e.printStackTrace();
							login_bn.setClickable(true);
							MyConstant.loadingDismiss(Login.this);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						login_bn.setClickable(true);
						NetErrorHint.showNetError(Login.this, error);
						MyConstant.loadingDismiss(Login.this);
					}
				});
		mQueue.add(xmlRequest);
	}
	/**
	 * Writes into the same "savelogin" file onCreate reads; the phone number comes from the input
	 * field rather than from the reply.
	 */
	private void savelogin(User user) {
		SharedPreferences mySharedPreferences = getSharedPreferences("savelogin", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putString("mobileNo", login_mobileNo.getText().toString());
		editor.putString("Id", user.getId());
		editor.putString("name", user.getName());
		editor.putString("nickName", user.getNickName());
		editor.putString("surplus", user.getSurplus());
		editor.putString("recordTime", user.getRecordTime());
		editor.putString("integral", user.getIntegral());
		editor.putString("bankType", user.getBankType());
		editor.putString("complimentary", user.getComplimentary());
		editor.putString("balance", user.getBalance());
		editor.putString("idCardNo", user.getIdCardNo());
		editor.putString("vocation", user.getVocation());
		editor.putString("commonNo", user.getCommonNo());
		// With flag 1 the typed password is stored so the next onCreate pre-fills it; with flag 0
		// any previously stored password is removed.
		editor.putInt("flag", flag);
		if (flag == 1) {
			editor.putString("pwd", login_password.getText().toString());
		} else {
			editor.remove("pwd");
		}
		editor.putString("image", user.getImage());
		editor.putString("sex", user.getSex());
		editor.putString("birthDay", user.getBirthDay());
		editor.putString("province", user.getProvince());
		editor.putString("city", user.getCity());
		editor.putString("area", user.getArea());
		editor.putString("message", user.getMessage());
		System.out.println("message edito  "+user.getMessage());
		// commit() writes synchronously, so the profile is stored before the login broadcast below
		// is sent.
		editor.commit();
		//发送登录成功广播
		Intent intent = new Intent();
		intent.setAction("HomeMainActivity_action_login");
		sendBroadcast(intent);
	}
	/**
	 * Results are only logged or shown as a network hint; they do not change the login that
	 * already completed.
	 */
	private void updateRegistrationId(String url) {
		RequestQueue mQueue = getQueue();
		XmlGetRequest xmlRequest = new XmlGetRequest(url, new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser response) {
						int eventType;
						try {
							eventType = response.getEventType();
								while (eventType != XmlPullParser.END_DOCUMENT) {
									switch (eventType) {
										case XmlPullParser.START_TAG:
												if ("pass".equals(response.getName())) {
													String pass = response.nextText();
													if (pass.equals("true")) {
														Log.i(TAG, "updateRegistrationId成功");
													} else if (pass.equals("false")) {
														Log.i(TAG, "updateRegistrationId失败");
													}
												} else if ("errorCode".equals(response.getName())) {
														String errorCode = response.nextText();
														if (errorCode.equals("001")) {
															Log.i(TAG, "数据更新失败");
													}
												}
								        		break;
									}
							eventType = response.next(); // 读取下一个标签
						}
					} catch (XmlPullParserException e) {
							e.printStackTrace();
					} catch (IOException e) {
							e.printStackTrace();
					}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				System.out.println("登录绑定updateRegistrationId");
				NetErrorHint.showNetError(Login.this, error);
			}
		});
		mQueue.add(xmlRequest);
	}
	/**
	 * Collects the user id and the JPush registration id with the fixed sid and passes them with
	 * the base url to MyConstant.getUrl to build the request url.
	 */
	private void updateRegsid(String userId){
		Map<String, String> map = new HashMap<>();
		map.put("sid", "123");
		map.put("userId", userId);
		map.put("registrationId", JPushInterface.getRegistrationID(getApplicationContext()));
		updateRegistrationId(MyConstant.getUrl(login_bindRegistrationIdUrl,map));
	}
	/**
	 * A back key press clears the static instance and finishes; the event is still handed to the
	 * superclass.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) { // 点击返回事件分发
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				instance =null;
				finish();
			}
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Runs on every exit, so a screen opened from "telAdapter" sends its refresh broadcast whether
	 * or not login succeeded.
	 */
	@Override
	protected void onDestroy() {
		if("telAdapter".equals(intoTag)){
			Intent it=new Intent("刷新电话列表");
			sendBroadcast(it);
		}
		unregisterReceiver(mMyReceiver);
		super.onDestroy();
	}

	/**
	 * Inner class so onReceive can finish the enclosing activity.
	 */
	public class MyReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(null==intent){
				return;
			}
			// Defaults to 0, so a broadcast without this extra is ignored.
			int message = intent.getIntExtra(MESSAGE_LOGIN_FINISH, 0);
			if(MESSAGE_LOGIN_FINISH_DATA == message){
				Login.this.finish();
			}
		}
	}
	public void registerMessageReceiver() {
		mMyReceiver = new MyReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(MESSAGE_LOGIN_FINISH);
		registerReceiver(mMyReceiver, filter);
	}

	/**
	 * ButterKnife click binding for the link that opens DuanXinActivity.
	 */
	@OnClick({R.id.act_login_duanxin_tv})
	public void click(View view) {
		Intent intent;
		switch (view.getId()) {
			case R.id.act_login_duanxin_tv:
				intent = new Intent(Login.this, DuanXinActivity.class);
				startActivity(intent);
				break;
		}
	}
}
