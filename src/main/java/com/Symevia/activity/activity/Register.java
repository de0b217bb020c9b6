/*
 * Runs the phone-number sign-up screen: the user enters a mobile number, password and SMS code,
 * ticks the agreement, requests a code and then submits. Both server calls go through one lazily
 * created Volley queue as XmlGetRequest GETs, and their XML replies are walked with XmlPullParser
 * by tag name (pass, errorCode and the user fields). A 60-second resend countdown runs on a
 * java.util.Timer whose ticks are passed to countdownHandler on the main thread. onDestroy parks
 * the remaining time in MyApplication.map so that getApp can resume the countdown on the next
 * visit. A successful sign-up fills user, and message 292 on handler then saves it to preferences,
 * binds the JPush registration ID and closes the screen.
 */
package com.Symevia.activity.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.entity.User;
import com.Symevia.activity.newteam.activity.MyGiftListActivity;
import com.Symevia.activity.newteam.bean.EventDate;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.string.MD5;
import com.Symevia.activity.string.SaltConstant;
import com.Symevia.activity.xmlService.XmlGetRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Register extends Activity implements View.OnClickListener {
	/**
	 * Milliseconds left on the resend countdown. It drops by 1000 per tick and ends at -1000 when
	 * a countdown runs out. It is 0 before any countdown starts and after restoreTimeBtn.
	 */
	private long time;
	/**
	 * Keys for the remaining time and the save timestamp that onDestroy writes into
	 * MyApplication.map and getApp reads back once.
	 */
	private final String TIME = "time", CTIME = "ctime";
	private final String textbefore = "获取验证码";
	/**
	 * Suffix appended to the remaining whole seconds, so a time of 42000 ms shows as "42秒".
	 */
	private String textafter = "秒";
	private Handler handler;
	private ImageView back, gouxuan, iv_reglogin_delete,
			iv_regrepassword_delete, iv_loginyanzheng_delete;
	private Button register_bn, timeButton;
	private EditText register_mobileNo, register_password,
			register_identifyingCode;
	private String getmobileNo, getpassword, getidentifyingCode;
	private TextView agreement;
	private LinearLayout agree;

	/**
	 * Agreement checkbox state toggled by the agree view: 0 is unchecked and 1 is checked.
	 * Submission is refused while it is 0.
	 */
	private int agreed = 0;
	/**
	 * Filled field by field while the sign-up reply is parsed, then read by the 292 message. It is
	 * only created when a user element appears in a reply, so it stays null until one does.
	 */
	private User user;

	/**
	 * Intent extra key for MyGiftListActivity; the confirm button in showGiftDialog sets it to
	 * "1".
	 */
	public static final String REGISTER_TYPR = "register_typr";
	// 验证码、注册、注册绑定
	private String register_getcodeUrl = "http://203.0.113.1:8888/SymeVia_service/Common/validateCode?";
	private String register_url = "http://203.0.113.1:8888/SymeVia_service/app/manager/account/user/signUp?";
	private String register_bindRegistrationIdUrl = "http://203.0.113.1:8888//SymeVia_service/app/jpush/updateRegistrationId?";
	private Gson mGson;
	private List<EventDate> mEventDateList;
	private String mDate;

	/**
	 * Built with the activity on the main thread, so its messages are handled there. TimerTask
	 * ticks come from the Timer's own thread and only send a message, which keeps every button
	 * update on the UI thread. Each tick shows the current seconds and then subtracts 1000: from
	 * 60000 it shows 60, 59 and so on. On the tick where time drops from 0 to -1000, it restores
	 * the original label, re-enables the button and stops the timer, about 60 seconds after the
	 * first tick.
	 */
	@SuppressLint("HandlerLeak")
	Handler countdownHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			timeButton.setText(time / 1000 + textafter);
			time -= 1000;
			if (time < 0) {
				timeButton.setEnabled(true);
				timeButton.setText(textbefore);
				clearTimer();
			}
		};
	};

	private Timer timer;
	private RequestQueue mRequestQueue;

	/**
	 * Creates the Volley queue on first use and reuses it for every request. onDestroy stops it
	 * only if it was created.
	 */
	private RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(this);
		}
		return mRequestQueue;
	}

	/**
	 * Cancels the task and the Timer and drops both references. A cancelled java.util.Timer cannot
	 * schedule again, so initTimer must build a new pair before each countdown.
	 */
	private void clearTimer() {
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
		if (timer != null) {
			timer.cancel();
		}
		timer = null;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.register);
		// init must run first, because satisfy, textchange and getApp all use the views it looks
		// up.
		init();
		satisfy();
		textchange();
		// handler is assigned after the watchers are attached. The watchers only post to it when
		// text changes after onCreate returns, for example during state restore, and by then it is
		// set. Message 291 re-runs satisfy. Message 292 is posted after every parsed sign-up reply
		// and acts only when parsing produced a user.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 291:
					satisfy();
					break;
				case 292:
					if (user != null) {
						ELogUtil.elog_error("Register注册user==="+user.getId());
						ELogUtil.elog_error("Register注册user==="+user.getMessage());
						savelogin(user);
						updateRegsid(user.getId());
					}
					break;
				}
				super.handleMessage(msg);
			}
		};
	}

	/**
	 * Binds every view and routes all their clicks to onClick. It then creates the unused-by-click
	 * Gson and list holders.
	 */
	private void init() {
		back = (ImageView) findViewById(R.id.back);
		agree = (LinearLayout) findViewById(R.id.agree);
		timeButton = (Button) findViewById(R.id.get_Code);
		gouxuan = (ImageView) findViewById(R.id.gouxuan);
		register_bn = (Button) findViewById(R.id.register_bn);
		agreement = (TextView) findViewById(R.id.agreement);
		iv_reglogin_delete = (ImageView) findViewById(R.id.iv_reglogin_delete);
		iv_regrepassword_delete = (ImageView) findViewById(R.id.iv_regrepassword_delete);
		iv_loginyanzheng_delete = (ImageView) findViewById(R.id.iv_loginyanzheng_delete);

		register_mobileNo = (EditText) findViewById(R.id.register_username);
		register_password = (EditText) findViewById(R.id.register_password);
		register_identifyingCode = (EditText) findViewById(R.id.register_identifyingCode);

		timeButton.setText(textbefore);
		// 设置点击事件
		back.setOnClickListener(this);
		agree.setOnClickListener(this);
		timeButton.setOnClickListener(this);
		agreement.setOnClickListener(this);
		register_bn.setOnClickListener(this);
		iv_reglogin_delete.setOnClickListener(this);
		iv_regrepassword_delete.setOnClickListener(this);
		iv_loginyanzheng_delete.setOnClickListener(this);

		mEventDateList = new ArrayList<EventDate>();
		mGson = new Gson();

		// Each clear icon is set to match its field's current text here, because the watchers only
		// react to later changes.
		if (StringUtils.isEmpty(register_mobileNo.getText().toString())) {
			iv_reglogin_delete.setVisibility(View.GONE);
		} else {
			iv_reglogin_delete.setVisibility(View.VISIBLE);
		}
		if (StringUtils.isEmpty(register_password.getText().toString())) {
			iv_regrepassword_delete.setVisibility(View.GONE);
		} else {
			iv_regrepassword_delete.setVisibility(View.VISIBLE);
		}
		if (StringUtils.isEmpty(register_identifyingCode.getText().toString())) {
			iv_loginyanzheng_delete.setVisibility(View.GONE);
		} else {
			iv_loginyanzheng_delete.setVisibility(View.VISIBLE);
		}
		// getApp runs last because it writes to timeButton, which must already be looked up.
		getApp();
	}

	/**
	 * 恢复上次离开页面时未结束的倒计时
	 */
	public void getApp() {
		// Nothing is resumed when no countdown was ever parked, or when the entry was already
		// consumed.
		if (MyApplication.map == null) {
			return;
		}
		if (MyApplication.map.size() <= 0) {
			return;
		}
		// These locals shadow the field time; the field is only set further down.
		long time = MyApplication.map.get(TIME);
		long ctime = MyApplication.map.get(CTIME);
		// s is the elapsed time minus the remaining time. Left with 40000 ms remaining and
		// reopened 15000 ms later: s = 15000 - 40000 = -25000, so the countdown resumes at 25000
		// ms ("25秒"). Reopened after 50000 ms: s = 10000 > 0, so nothing resumes.
		long s = System.currentTimeMillis() - ctime - time;
		// The map is cleared before the check, so a stored entry is used at most once whatever the
		// outcome.
		MyApplication.map.clear();
		if (s > 0) {
			return;
		}
		// initTimer resets time to 60000, so the restored value has to be assigned after it.
		initTimer();
		this.time = Math.abs(s);
		timer.schedule(timerTask, 0, 1000);
		timeButton.setText(this.time / 1000 + textafter);
		timeButton.setEnabled(false);
	}

	private TimerTask timerTask;

	/**
	 * Arms a fresh Timer and task at the full length. Callers schedule it themselves with a 0 ms
	 * delay and a 1000 ms period, so the first tick arrives immediately.
	 */
	private void initTimer() {
		time = length;
		timer = new Timer();
		timerTask = new TimerTask() {

			@Override
			public void run() {
				countdownHandler.sendEmptyMessage(1);
			}
		};
	}

	/**
	 * Full countdown length in milliseconds, that is 60 seconds.
	 */
	private long length = 60000l;

	/**
	 * 复选框的值
	 */
	private void satisfy() {

		// Whatever the inputs are, the register button ends up clickable. The real input checks
		// happen in the register_bn branch of onClick.
		if (agreed == 1 && register_mobileNo.getText().toString().length() == 11
				&& register_password.getText().toString().length() >= 6) {
			register_identifyingCode.getText().toString().length();
		}
		register_bn.setClickable(true);

	}

	/**
	 * Gives all three fields the same watcher logic. Every callback hides its clear icon when the
	 * field is empty and shows it otherwise. afterTextChanged also posts message 291 so that
	 * satisfy re-runs.
	 */
	private void textchange() {
		// 手机号的改变监听
		register_mobileNo.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (StringUtils.isEmpty(register_mobileNo.getText().toString())) {
					iv_reglogin_delete.setVisibility(View.GONE);
				} else {
					iv_reglogin_delete.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				if (StringUtils.isEmpty(register_mobileNo.getText().toString())) {
					iv_reglogin_delete.setVisibility(View.GONE);
				} else {
					iv_reglogin_delete.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (StringUtils.isEmpty(register_mobileNo.getText().toString())) {
					iv_reglogin_delete.setVisibility(View.GONE);
				} else {
					iv_reglogin_delete.setVisibility(View.VISIBLE);
				}
				// The worker thread only posts the message. handler belongs to the main thread, so
				// satisfy runs there.
				new Thread() {
					@Override
					public void run() {
						Message msg = new Message();
						msg.what = 291;
						handler.sendMessage(msg);
					}
				}.start();
			}
		});
		// 密码的改变监听
		register_password.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (StringUtils.isEmpty(register_password.getText().toString())) {
					iv_regrepassword_delete.setVisibility(View.GONE);
				} else {
					iv_regrepassword_delete.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				if (StringUtils.isEmpty(register_password.getText().toString())) {
					iv_regrepassword_delete.setVisibility(View.GONE);
				} else {
					iv_regrepassword_delete.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (StringUtils.isEmpty(register_password.getText().toString())) {
					iv_regrepassword_delete.setVisibility(View.GONE);
				} else {
					iv_regrepassword_delete.setVisibility(View.VISIBLE);
				}
				new Thread() {
					@Override
					public void run() {
						Message msg = new Message();
						msg.what = 291;
						handler.sendMessage(msg);
					}
				}.start();
			}
		});
		register_identifyingCode.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (StringUtils.isEmpty(register_identifyingCode.getText()
						.toString())) {
					iv_loginyanzheng_delete.setVisibility(View.GONE);
				} else {
					iv_loginyanzheng_delete.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				if (StringUtils.isEmpty(register_identifyingCode.getText()
						.toString())) {
					iv_loginyanzheng_delete.setVisibility(View.GONE);
				} else {
					iv_loginyanzheng_delete.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (StringUtils.isEmpty(register_identifyingCode.getText()
						.toString())) {
					iv_loginyanzheng_delete.setVisibility(View.GONE);
				} else {
					iv_loginyanzheng_delete.setVisibility(View.VISIBLE);
				}
				new Thread() {
					@Override
					public void run() {
						Message msg = new Message();
						msg.what = 291;
						handler.sendMessage(msg);
					}
				}.start();
			}
		});
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.agree:
			// Flips the flag and its checkbox image. Only the move to checked shows the reminder
			// toast.
			if (agreed == 0) {
				agreed = 1;
				gouxuan.setImageResource(R.drawable.login_gouxuan_pre);
				XToastUtils.showShort("建议您仔细阅读《E号通服务协议》");
			} else {
				agreed = 0;
				gouxuan.setImageResource(R.drawable.login_gouxuan);
			}
			// Re-runs satisfy through message 291, the same way the text watchers do.
			new Thread() {
				@Override
				public void run() {
					Message msg = new Message();
					msg.what = 291;
					handler.sendMessage(msg);
				}
			}.start();
			break;
		case R.id.register_bn:// 完成注册按钮
			getmobileNo = register_mobileNo.getText().toString();
			getpassword = register_password.getText().toString();
			getidentifyingCode = register_identifyingCode.getText().toString();
			// Emptiness is checked in the order phone, password, code, so only the first missing
			// value is reported.
			if (TextUtils.isEmpty(getmobileNo)) {
				XToastUtils.showShort("请输入要注册的电话号码");
				return;
			}

			if (TextUtils.isEmpty(getpassword)) {
				XToastUtils.showShort("请输入密码");
				return;
			}
			if (TextUtils.isEmpty(getidentifyingCode)) {
				XToastUtils.showShort("请输入验证码");
				return;
			}
			// After the agreement check, the order is phone format, then password format, then
			// code. Each failure shows one toast, and nothing is sent.
			if (agreed != 0) {
				ELogUtil.elog_error("点击登录");
				if (isPhoneNumberValid(register_mobileNo.getText().toString())) {
					// The password must be 6 to 20 letters or digits and may not be all digits or
					// all letters. "abc123" passes; "123456" and "abcdef" fail.
					if (register_password
							.getText()
							.toString()
							.matches(
									"^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$")) {

						if ("".equals(register_identifyingCode.getText()
								.toString())) {
							XToastUtils.showShort("请填写手机验证码");
						} else {
							getVersionDialog();
						}
					} else {
						XToastUtils
								.showShort("密码格式不正确!请输入正确的格式(数字或字母)");
					}
				} else {
					XToastUtils.showShort("请输入正确的手机号码");
				}

			} else {
				XToastUtils.showShort("请阅读E号通服务协议");
			}
			break;
		case R.id.get_Code:// 获取验证码按钮

			// Uses the same validator as submission, so landline forms pass here too. getCode
			// releases the progress dialog and the clickable flag when the reply has a pass
			// element, fails to parse, or the request errors.
			if (isPhoneNumberValid(register_mobileNo.getText().toString())) {
				MyConstant.getProDialog(this, "操作正在进行…");
				timeButton.setClickable(false);
				getCodeForNum();
			} else {
				XToastUtils.showShort("请输入正确的手机号码");
			}
			break;
		case R.id.iv_reglogin_delete:
			register_mobileNo.getText().clear();
			iv_reglogin_delete.setVisibility(View.GONE);
			break;
		case R.id.iv_regrepassword_delete:
			register_password.getText().clear();
			iv_regrepassword_delete.setVisibility(View.GONE);
			break;
		case R.id.iv_loginyanzheng_delete:
			register_identifyingCode.getText().clear();
			iv_loginyanzheng_delete.setVisibility(View.GONE);
			break;
		case R.id.agreement:
			Intent intent = new Intent(this, My_agreementActivity.class);
			startActivity(intent);
			break;
		}
	}

	/**
	 * Stops any countdown and sets time to 0. The value onDestroy then saves makes getApp skip
	 * resuming once any time has passed.
	 */
	public void restoreTimeBtn() {
		clearTimer();
		time = 0;
		timeButton.setEnabled(true);
		timeButton.setText(textbefore);
	}

	/**
	 * 验证码接口获取
	 */
	private void getCode(String getCodeurl) {
		RequestQueue requestQueue = getRequestQueue();
		XmlGetRequest xmlGetRequest = new XmlGetRequest(getCodeurl,
				new Response.Listener<XmlPullParser>() {

					@Override
					public void onResponse(XmlPullParser response) {
						try {
							// Walks only the start tags of the reply. A pass of "true" starts the
							// countdown. Any pass value re-allows clicks and closes the dialog. An
							// errorCode of "001" shows the already-registered toast.
							for (int eventType = response.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = response
									.next()) {
								if (eventType == XmlPullParser.START_TAG) {
									if ("pass".equals(response.getName())) {
										String result = response.nextText();
										if (result.equals("true")) {
											XToastUtils.showLong("已发送验证码到手机，请查收");
											// initTimer runs before the label is set because it
											// resets time to 60000, which gives a first label of
											// "60秒".
											initTimer();
											timeButton.setText(time / 1000
													+ textafter);
											timeButton.setEnabled(false);
											timer.schedule(timerTask, 0, 1000);
											ELogUtil.elog_error("Register注册已发送验证码到手机，请查收");
										} else if (result.equals("false")) {
											ELogUtil.elog_error("Register注册验证码发送失败！");
										}
										// setClickable is reverted here, but setEnabled(false)
										// above still blocks the button until countdownHandler
										// re-enables it.
										timeButton.setClickable(true);
										MyConstant.proDialogDismiss(Register.this);
									} else if ("errorCode".equals(response
											.getName())) {
										String result = response.nextText();
										if (result.equals("001")) {
											XToastUtils.showLong("手机号已注册");
										} else {
											ELogUtil
													.elog_error("Register注册手机号未注册");
										}
									}
								}
							}
						} catch (XmlPullParserException e) {
							// On a parse failure no countdown starts, and the button and dialog
							// are released so the user can try again.
							e.printStackTrace();
							timeButton.setClickable(true);
							MyConstant.proDialogDismiss(Register.this);
						} catch (IOException e) {
							e.printStackTrace();
							timeButton.setClickable(true);
							MyConstant.proDialogDismiss(Register.this);
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// Network failures release the button and dialog the same way, then show
						// NetErrorHint's message.
						timeButton.setClickable(true);
						MyConstant.proDialogDismiss(Register.this);
						NetErrorHint.showNetError(Register.this, error);
					}
				});
		requestQueue.add(xmlGetRequest);
	}

	/**
	 * 获取验证码
	 */
	public void getCodeForNum() {
		// The parameters are turned into the query by MyConstant.getUrl. Unlike register, no sign
		// is added here.
		Map<String, String> params = new HashMap<>();
		params.put("sid", "123");
		params.put("mobileNo", register_mobileNo.getText().toString());
		params.put("type", "1");
		params.put("userType", "0");
		getCode(MyConstant.getUrl(register_getcodeUrl, params));

		ELogUtil.elog_error("获取验证码：" + MyConstant.getUrl(register_getcodeUrl, params));
	}

	/**
	 * 显示加载框并提交注册
	 */
	public void getVersionDialog() {
		// Shows the loading overlay and blocks repeat taps. register's callbacks undo both when
		// the reply has errorCode or pass, fails to parse, or the request errors.
		MyConstant.MyLoading(this);
		register_bn.setClickable(false);
		register(this.getmobileNo, this.getpassword, this.getidentifyingCode);
	}

	/**
	 * Shows a dialog sized to 80% of the screen in each direction, for example 864 x 1536 px on a
	 * 1080 x 1920 display.
	 */
	public void showGiftDialog() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.empty_dialog_layout, null);

		final Dialog dialog = new Dialog(this, R.style.dialog_doctor_style);
		dialog.setContentView(view);

		dialog.setCanceledOnTouchOutside(true);

		Window window = dialog.getWindow();

		WindowManager.LayoutParams params = window.getAttributes();

		DisplayMetrics d = this.getResources().getDisplayMetrics();

		params.width = (int) (d.widthPixels * 0.8);
		params.height = (int) (d.heightPixels * 0.8);

		window.setAttributes(params);

		dialog.show();
		// Confirm opens MyGiftListActivity with REGISTER_TYPR set to "1". It then closes this
		// screen and the login screen and sends the refresh broadcast.
		view.findViewById(R.id.empty_comform).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
						Intent intent = new Intent(Register.this,
								MyGiftListActivity.class);
						intent.putExtra(REGISTER_TYPR, "1");
						startActivity(intent);
						finish();
						if (Login.instance != null) {
							Login.instance.finish();
						}
						sendbordcast();
					}
				});
		// Close does the same without opening the gift list, and it also clears Login.instance.
		view.findViewById(R.id.empty_iv_close).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
						if (Login.instance != null) {
							Login.instance.finish();
							Login.instance = null;
						}
						sendbordcast();
						finish();
					}
				});

	}

	private void register(String getmobileNo,String getpassword,String getidentifyingCode) { 
		 
		RequestQueue requestQueue = getRequestQueue();
		  Map<String, String> hashMap = new HashMap<String, String>();
		  hashMap.put("sid", "123");
		  hashMap.put("mobileNo", getmobileNo);
		  /**
		   * 密码加密
		   */
		  StringBuffer stringBuffer= new StringBuffer();
		   // Before it goes into the parameters, the entered password is replaced by the MD5 of
		   // SaltConstant.PW_SALT followed by the password.
		   stringBuffer.append(SaltConstant.PW_SALT);
		   stringBuffer.append(getpassword);
		   getpassword=MD5.encode(String.valueOf(stringBuffer));
		  hashMap.put("passWord", getpassword);
		  hashMap.put("identifyingCode", getidentifyingCode);
		  // sign is computed from the map as it stands at this point. It therefore covers sid,
		  // mobileNo, passWord and identifyingCode, but not itself.
		  hashMap.put("sign",
		    MyConstant.getSign(MyConstant.getMapString(hashMap)));
		  String url = MyConstant.getUrl(register_url, hashMap);
		  XmlGetRequest xmlGetRequest = new XmlGetRequest(url,
		    new Response.Listener<XmlPullParser>() {
		     @Override
		     public void onResponse(XmlPullParser response) {
		      try {
		       						String passStrings = "";
		       // One pass over the reply's start tags. Status tags (errorCode, pass) and user
		       // fields can appear in the same document, and each is handled as it is met.
		       for (int eventType = response.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = response
		         .next()) {
		        if (eventType == XmlPullParser.START_TAG) {
		         if ( "return".equals(response
		           .getName())) {
		          
		         } else if ("errorCode".equals(response
		           .getName())) {
		          // Each known code shows its toast. Any errorCode re-enables the button and
		          // dismisses the loading overlay when MyConstant.dialog is set.
		          String errorCodeStrings = response
		            .nextText();
		          if (errorCodeStrings.equals("001")) {
		           String register_prompt = "欢迎注册E号通！手机号已注册，您可用此手机号直接登录，或用其他手机号注册。";
		           XToastUtils.showLong(register_prompt);
		          } else if (errorCodeStrings.equals("002")) {
		           String register_prompt = "手机号格式错误,注册失败";
		           XToastUtils.showLong(register_prompt);
		          } else if (errorCodeStrings.equals("003")) {
		           String register_prompt = "密码格式错误,注册失败";
		           XToastUtils.showLong(register_prompt);
		          } else if (errorCodeStrings.equals("004")) {
		           String register_prompt = "验证码错误,注册失败";
		           XToastUtils.showLong(register_prompt);
		          } else if (errorCodeStrings.equals("005")) {
		           String register_prompt = "验证码错误,注册失败";
		           XToastUtils.showLong(register_prompt);
		          }
		          
		          if(MyConstant.dialog!=null)
		          {
		           MyConstant.loadingDismiss(Register.this);
		          }
		          register_bn.setClickable(true);
		         } else if ("pass"
		           .equals(response.getName())) {
		          // Any pass value releases the overlay and the button. A value of "true" also
		          // stops the resend countdown through restoreTimeBtn.
		          passStrings = response.nextText();
		          MyConstant.loadingDismiss(Register.this);
		          register_bn.setClickable(true);
		          if (passStrings.equals("true")) {
		           restoreTimeBtn();
		          } else if (passStrings.equals("false")) {
		           ELogUtil.elog_error("Register注册注册失败");
		           if(MyConstant.dialog!=null)
		           {
		            MyConstant.loadingDismiss(Register.this);
		           }
		           register_bn.setClickable(true);
		          }
		         } else if ("user".equals(response.getName())) {
		          // A user element starts a new User. The field tags below fill it and rely on
		          // this element coming first, because user is only created here.
		          user = new User();
		         } else if ("id".equals(response.getName())) {
		          user.setId(response.nextText().toString());
		         } else if ("mobileNo".equals(response.getName())) {
		          user.setMobileNo(response.nextText().toString());
		         } else if ("balance".equals(response.getName())) {
		          user.setBalance(response.nextText().toString());
		         } else if ("bankType".equals(response.getName())) {
		          user.setBankType(response.nextText().toString());
		         } else if ("integral".equals(response.getName())) {
		          user.setIntegral(response.nextText().toString());
		         } else if ("isPush".equals(response.getName())) {
		          user.setIsPush(response.nextText().toString());
		         } else if ("passWord".equals(response.getName())) {
		          user.setPassWord(response.nextText().toString());
		         } else if ("recordTime".equals(response.getName())) {
		          user.setRecordTime(response.nextText().toString());
		         } else if ("surplus".equals(response.getName())) {
		          user.setSurplus(response.nextText().toString());
		         } else if ("nickName".equals(response.getName())) {
		          user.setNickName(response.nextText().toString());
		         } else if ("idCardNo".equals(response.getName())) {
		          user.setIdCardNo(response.nextText().toString());
		         } else if ("vocation".equals(response.getName())) {
		          user.setVocation(response.nextText().toString());
		         } else if ("image".equals(response.getName())) {
		          String imageString = response.nextText();
		          if (imageString != null) {
		           // A relative image path from the server gets the service base prefixed, so the
		           // stored value is a full URL.
		           user.setImage("http://203.0.113.1:8888/SymeVia_service/" + imageString);
		          }
		         } else if ("sex".equals(response.getName())) {
		          user.setSex(response.nextText().toString());
		         } else if ("birthDay"
		           .equals(response.getName())) {
		          user.setBirthDay(response.nextText()
		            .toString());
		         } else if ("province"
		           .equals(response.getName())) {
		          user.setProvince(response.nextText()
		            .toString());
		         } else if ("city".equals(response.getName())) {
		          user.setCity(response.nextText().toString());
		         } else if ("area".equals(response.getName())) {
		          user.setArea(response.nextText().toString());
		         } else if ("commonNo"
		           .equals(response.getName())) {
		          user.setCommonNo(response
		            .nextText().toString());
		         } else if ("complimentary".equals(response
		           .getName())) {
		          user.setComplimentary(response
		            .nextText().toString());
		         } else if ("message".equals(response
		           .getName())) {
		          user.setMessage(response
		            .nextText().toString());
		          
		         }else if ("checkRealName".equals(response
		           .getName())) {
		          user.setCheckRealName(response
		            .nextText().toString());
		          
		         }
		        }
		       }
		       // Posted after every fully parsed reply, whether it succeeded or not. The 292
		       // handler acts only when user is non-null.
		       new Thread() {
		        @Override
		        public void run() {
		         Message msg = new Message();
		         msg.what = 292;
		         handler.sendMessage(msg);
		        }
		       }.start();
		      } catch (XmlPullParserException e) {
		       // On a parse failure, 292 is not posted; the overlay and the button are released
		       // instead.
		       e.printStackTrace();
		       MyConstant.loadingDismiss(Register.this);
		       register_bn.setClickable(true);
		      } catch (IOException e) {
		       e.printStackTrace();
		       MyConstant.loadingDismiss(Register.this);
		       register_bn.setClickable(true);
		      }
		     }
		    }, new Response.ErrorListener() {

		     @Override
		     public void onErrorResponse(VolleyError error) {
		      MyConstant.loadingDismiss(Register.this);
		      NetErrorHint.showNetError(Register.this, error);
		      register_bn.setClickable(true);
		     }
		    });
		  requestQueue.add(xmlGetRequest);
	}
	/**
	 * Sent from savelogin and from both gift dialog buttons, so that whatever receiver is
	 * registered for this action can refresh.
	 */
	public void sendbordcast()
	{
		Intent intent=new Intent();
		intent.putExtra("HomeMainActivity_action_refresh_int", 3);
		intent.setAction("HomeMainActivity_action_refresh");
		sendBroadcast(intent);
	}
	/**
	 * Finishes the login screen held in the static Login.instance, then clears the reference so it
	 * is not finished twice.
	 */
	public void jumpHome() {
		if (Login.instance != null) {
			Login.instance.finish();
			Login.instance = null;
		}
	}

	/**
	 * Accepts an 11-digit mobile number starting 13 to 19, such as 13812345678. It also accepts a
	 * landline with a leading-0 area code, an optional dash and an optional dash-separated
	 * extension of 1 to 4 digits, such as 010-12345678 or 0755-1234567-12.
	 */
	public static boolean isPhoneNumberValid(String phoneNumber) {
		boolean isValid = false;
		String expression = "((^(13|14|15|16|17|18|19)[0-9]{9}$)|(^0[1,2]{1}\\d{1}-?\\d{8}$)"
				+ "|(^0[3-9]{1}\\d{2}-?\\d{7,8}$)|(^0[1,2]{1}\\d{1}-?\\d{8}-(\\d{1,4})$)|(^0[3-9]{1}\\d{2}-?\\d{7,8}-(\\d{1,4})$))";
		CharSequence inputStr = phoneNumber;
		Pattern pattern = Pattern.compile(expression);
		Matcher matcher = pattern.matcher(inputStr);
		// 整个输入与表达式完全匹配时才有效
		if (matcher.matches()) {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * 用户注册成功后，用户信息保存在preferences中 其中，封装了User实体类中的信息
	 */
	private void savelogin(User user) {

		// Stores the profile in the "savelogin" preferences file. Because commit writes
		// synchronously, the data is on disk before the login screen closes, the refresh broadcast
		// is sent and this screen finishes.
		SharedPreferences pref = this
				.getSharedPreferences("savelogin", MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putString("Id", user.getId());
		editor.putString("sex", user.getSex());
		editor.putString("city", user.getCity());
		editor.putString("area", user.getArea());
		editor.putString("image", user.getImage());
		editor.putString("surplus", user.getSurplus());
		editor.putString("integral", user.getIntegral());
		editor.putString("balance", user.getBalance());
		editor.putString("birthDay", user.getBirthDay());
		editor.putString("province", user.getProvince());
		editor.putString("vocation", user.getVocation());
		editor.putString("recordTime", user.getRecordTime());
		editor.putString("idCardNo", user.getIdCardNo());
		editor.putString("mobileNo", user.getMobileNo());
		editor.putString("bankType", user.getBankType());
		editor.putString("nickName", user.getNickName());
		editor.putString("commonNo", user.getCommonNo());
		editor.putString("complimentary", user.getComplimentary());
		editor.putString("message", user.getMessage());
		editor.putString("checkRealName", user.getCheckRealName());

		ELogUtil.elog_error("Id:" + user.getId());
		ELogUtil.elog_error("sex:" + user.getSex());
		ELogUtil.elog_error("city:" + user.getCity());
		ELogUtil.elog_error("area:" + user.getArea());
		ELogUtil.elog_error("image:" + user.getImage());
		ELogUtil.elog_error("surplus:" + user.getSurplus());
		ELogUtil.elog_error("integral:" + user.getIntegral());
		ELogUtil.elog_error("balance:" + user.getBalance());
		ELogUtil.elog_error("birthDay:" + user.getBirthDay());
		ELogUtil.elog_error("province:" + user.getProvince());
		ELogUtil.elog_error("vocation:" + user.getVocation());
		ELogUtil.elog_error("recordTime:" + user.getIsPush());
		ELogUtil.elog_error("idCardNo:" + user.getIdCardNo());
		ELogUtil.elog_error("mobileNo:" + user.getMobileNo());
		ELogUtil.elog_error("bankType:" + user.getBankType());
		ELogUtil.elog_error("nickName:" + user.getNickName());
		ELogUtil.elog_error("commonNo:" + user.getCommonNo());
		ELogUtil.elog_error("complimentary:" + user.getComplimentary());
		ELogUtil.elog_error("message:" + user.getMessage());
		ELogUtil.elog_error("checkRealName:" + user.getCheckRealName());

		editor.commit();
		if (Login.instance != null) {
			Login.instance.finish();
			Login.instance = null;
		}
		sendbordcast();
		XToastUtils.showShort("注册成功");
		finish();

	}

	/**
	 * 保存功能
	 * 
	 * @param editor
	 * @return
	 */
	public boolean save(SharedPreferences.Editor editor) {
		// Returns commit's result: true when the values were written to storage.
		return editor.commit();
	}

	@Override
	protected void onDestroy() {
		// Runs on every destroy, so the parked time is also 0 after restoreTimeBtn or -1000 after
		// a finished countdown. getApp then skips resuming once any time has passed.
		if (MyApplication.map == null) {
			MyApplication.map = new HashMap<String, Long>();
		}
		MyApplication.map.put(TIME, time);
		MyApplication.map.put(CTIME, System.currentTimeMillis());
		clearTimer();
		// Stops the queue's cache and network dispatchers, but only if a request was ever made.
		if (mRequestQueue != null) {
			mRequestQueue.stop();
		}
		Log.e("注册", "onDestroy");
		super.onDestroy();
	}

	/**
	 * 注册接口回调成功后更新customer的registerId
	 * 
	 * @param url
	 */
	private void updateRegistrationId(String url) {
		// Only logs the outcome, so the registration already saved stays as it is. Network errors
		// still show NetErrorHint.
		RequestQueue requestQueue = getRequestQueue();
		XmlGetRequest xmlGetRequest = new XmlGetRequest(url,
				new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser response) {
						try {
							for (int eventType = response.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = response
									.next()) {
								if (eventType == XmlPullParser.START_TAG) {
									if ("pass".equals(response.getName())) {
										String result = response.nextText();
										if (result.equals("true")) {
											ELogUtil.elog_error("Register注册updateRegistrationId成功");
										} else if (result.equals("false")) {
											ELogUtil.elog_error("Register注册updateRegistrationId失败");
										}
									} else if ("errorCode".equals(response.getName())) {
										String result = response.nextText();
										if (result.equals("001")) {
											ELogUtil.elog_error("Register注册数据更新失败");
										}
									}

								}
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
						NetErrorHint.showNetError(Register.this, error);
					}
				});
		requestQueue.add(xmlGetRequest);
	}

	/**
	 * 更新用户ID
	 * 
	 * @param userId
	 */
	private void updateRegsid(String userId) {
		// Pairs the new user's id with this device's JPush registration ID; updateRegistrationId
		// sends the resulting URL.
		Map<String, String> params = new HashMap<>();
		params.put("sid", "123");
		params.put("userId", userId);
		params.put("registrationId",
				JPushInterface.getRegistrationID(getApplicationContext()));
		String url = MyConstant.getUrl(register_bindRegistrationIdUrl, params);
		updateRegistrationId(url);
	}
}
