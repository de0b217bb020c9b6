/*
 * Lets the user enter a mobile number, ask the server for a verification code, and submit the code
 * for checking. The get-code button validates the number, shows a progress dialog and sends a GET
 * request. A pass=true reply starts a 120-second countdown on the button: a Timer task posts a
 * message each second to tickHandler, which updates the button. Submit posts the number, the code
 * and a signature, and a pass=true reply sends a message to handler, which returns the number to
 * the caller. onDestroy saves the remaining countdown and the exit time in
 * MyApplication.replacePhoneMap, and getApp, run from onCreate after init, resumes any part that
 * has not yet run out.
 */
package com.Symevia.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.xmlService.XmlGetRequest;
import com.Symevia.activity.xmlService.XmlPostRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 更换手机号
 *
 */
public class My_CommonNo extends BaseAct implements View.OnClickListener{

	private static final String TAG = "改手机号";
	private EditText myMobileNo;
	private EditText identifyingCode;
	private ImageView back;
	private Button submit;
	private Button timeButton;
	/**
	 * Base address for requesting a code; getCodeForNum passes it to MyConstant.getUrl together
	 * with sid and mobileNo to build the GET URL.
	 */
	private String getcodeUrl="http://203.0.113.10:8888/SymeVia_service/Common/validateCode?";
	/**
	 * POST endpoint for checking the code; the submit branch of onClick sends the signed parameter
	 * map here through checkCode.
	 */
	private String validateUrl="http://203.0.113.10:8888//SymeVia_service/Common/validate";
	private RequestQueue requestQueue;
	
	private Timer countdownTimer;
	/**
	 * Remaining countdown in milliseconds: set from lenght or from the restored remainder, lowered
	 * by 1000 on each tick in tickHandler, and saved in onDestroy.
	 */
	private long time;
	private TimerTask countdownTask;
	/**
	 * Keys under which onDestroy stores the remaining time and the exit timestamp in
	 * MyApplication.replacePhoneMap; getApp reads both back.
	 */
	private final String TIME = "time"; //倒计时时间
	private final String CTIME = "ctime"; //退出的时间
	
	/**
	 * 120 * 1000 = 120000 ms, so a fresh countdown starts by showing 120秒.
	 */
	private long lenght = 120*1000;//获取验证码按钮倒计时时间，以毫秒为单位
	private String textbefore = "获取验证码";
	private String textafter = "秒";
	
	
	/**
	 * 点击效果
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
			
			//获取验证码
		case R.id.get_Code:
			// Both buttons validate the number first; the progress dialog shown here is dismissed
			// by whichever getCode listener runs.
			if (isPhoneNumberValid(myMobileNo.getText().toString())) {
				MyConstant.getProDialog(My_CommonNo.this, "操作正在进行…");
				getCodeForNum();	
			}else{
				//电话无效
				XToastUtils.showLong("请输入正确的手机号码");
			}
			break;
			
			
			//提交验证
		case R.id.submit:
			//验证电话号码是否有效
			if (isPhoneNumberValid(myMobileNo.getText().toString())) {
				String mobileNo = myMobileNo.getText().toString();
				String validataCode = identifyingCode.getText().toString();
				//验证验证码
				
				Map<String, String> mapString = new HashMap<String, String>();
				// The sign is computed over a separate map with the same three entries, so the
				// sign key is added only after the signature is taken.
				mapString.put("sid", "123");
				mapString.put("mobileNo", mobileNo);
				mapString.put("validataCode", validataCode);
				
				Map<String, String> paraMap = new HashMap<String, String>();
				paraMap.put("sid", "123");
				paraMap.put("mobileNo", mobileNo);
				paraMap.put("validataCode", validataCode);
				paraMap.put("sign", MyConstant.getSign(MyConstant.getMapString(mapString)));
				
				MyConstant.getProDialog(My_CommonNo.this, "操作正在进行…");
				checkCode(validateUrl, paraMap);
				
			}else {
				XToastUtils.showLong("请输入正确的手机号码");
			}
			
			break;

		default:
			break;
		}
	}
	
	
	
	//初始化
	private void init(){
		
		myMobileNo = (EditText) findViewById(R.id.myMobileNo);
		identifyingCode = (EditText) findViewById(R.id.identifyingCode);
		
		submit = (Button) findViewById(R.id.submit);
		timeButton = (Button) findViewById(R.id.get_Code);
		back = (ImageView) findViewById(R.id.back);
		
		// The button starts enabled with its initial label; getApp may disable it right afterwards
		// when a saved countdown is still running.
		timeButton.setEnabled(true);
		timeButton.setText(textbefore);
		
		timeButton.setOnClickListener(this);
		submit.setOnClickListener(this);
		back.setOnClickListener(this);
	}

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/**
		 * 去除标题
		 */
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Comes after requestWindowFeature because Android rejects window features that are
		// requested once content has been set.
		setContentView(R.layout.mycommonno);
		
		init();

		// Must run after init because, when it resumes a countdown, it writes to timeButton and
		// schedules the timer.
		getApp();
		
		//创建消息传递
		handler = new Handler(){
			public void handleMessage(Message msg) {
				
				// 292 equals the 0x124 that checkCode sends when the server answers pass=true.
				if (msg.what == 292) {
					MyConstant.loadingDismiss(My_CommonNo.this);
					XToastUtils.showLong("验证通过");
					Intent intent = new Intent(My_CommonNo.this,My_dataActivity.class);
					intent.putExtra("commonNo", myMobileNo.getText().toString());
					// Returns the entered number to the starting activity under the key "commonNo"
					// with result code 1006.
					setResult(1006,intent);
					finish();
				}
				
				super.handleMessage(msg);
			};
		};
	}
	
	
	
	//验证手机号是否有效
	public static boolean isPhoneNumberValid(String number){
		boolean isValid = false;
		
		// Accepts an 11-digit mobile number that begins with 13 to 19, or a landline whose area
		// code starts with 0, with an optional hyphen and an optional extension of 1 to 4 digits;
		// "13812345678" and "010-12345678" match, while "12812345678" does not.
		String expression = "((^(13|14|15|16|17|18|19)[0-9]{9}$)|(^0[1,2]{1}\\d{1}-?\\d{8}$)|(^0[3-9]{1}\\d{2}-?\\d{7,8}$)|(^0[1,2]{1}\\d{1}-?\\d{8}-(\\d{1,4})$)|(^0[3-9]{1}\\d{2}-?\\d{7,8}-(\\d{1,4})$))";
		
		CharSequence inputStr = number;
		
		Pattern pattern = Pattern.compile(expression);
		
		Matcher matcher = pattern.matcher(inputStr);
		if (matcher.matches()) {
			isValid = true;
		}
		return isValid;
	}
	
	
	
	/**
	 * volley解析验证验证码的方法
	 * @param url
	 * @param paraMap
	 */
	private Handler handler;
	/**
	 * Posts paraMap to url and scans the XML reply for a pass element: true hands off to handler,
	 * and false shows a wrong-code toast. Parse errors and network errors also dismiss the dialog.
	 */
	private void checkCode(String url ,final Map<String, String> paraMap){
		
		ELogUtil.elog_error("验证验证码："+url);
		//创建一个请求队列
		RequestQueue queue = getRequestQueue();
		
		//创建请求
		XmlPostRequest xRequest  = new XmlPostRequest(url, 
				//成功监听器
				new Response.Listener<XmlPullParser>() {

			@Override
			public void onResponse(XmlPullParser parser) {
				int eventType;
				try {
					eventType = parser.getEventType();
					while (eventType != XmlPullParser.END_DOCUMENT) {
						switch (eventType) {
						case XmlPullParser.START_TAG:
							if ("pass".equals(parser.getName())) {
								// nextText moves the parser to the element's end tag, so the
								// next() at the bottom of the loop resumes after it.
								String nexttext = parser.nextText();
								if (nexttext.equals("true")) {
									Message msg = new Message();
									msg.what = 0x124;
									handler.sendMessage(msg);
								} else if (nexttext.equals("false")) {
									XToastUtils.showLong("验证码错误");
								}
								//结束加载框
								MyConstant.proDialogDismiss(My_CommonNo.this);
							}
							break;
						}
					
						
						eventType = parser.next();
					}
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					MyConstant.proDialogDismiss(My_CommonNo.this);
					XToastUtils.showLong("数据解析失败");
				} catch (IOException e) {
					e.printStackTrace();
					MyConstant.proDialogDismiss(My_CommonNo.this);
					XToastUtils.showLong("数据解析失败");
				}
			
				
			}
				},
				//错误监听器
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						//结束加载框
						MyConstant.proDialogDismiss(My_CommonNo.this);
						//检测网络错误
						NetErrorHint.showNetError(My_CommonNo.this, error);
					}
				}, 
				//参数map
				paraMap);
		
		//将请求添加到请求队列
		queue.add(xRequest);
	}
	
	
	/**
	 * Creates one Volley queue the first time it is needed and reuses it for both requests;
	 * onDestroy stops it and clears the field.
	 */
	private RequestQueue getRequestQueue(){
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(this);
		}
		return requestQueue;
	}
	
	//请求发送验证码的方法
	private void getCode(String url){
			
		    
			//创建一个请求队列
			RequestQueue queue = getRequestQueue();
			
			//创建请求
			XmlGetRequest xgetRequest = new  XmlGetRequest(url, 
				
				//成功监听器
				new Response.Listener<XmlPullParser>() {

					@Override
					public void onResponse(XmlPullParser parser) {
						int eventType;
						try {
							eventType = parser.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
							switch (eventType) {
							case XmlPullParser.START_TAG:
								if ("pass".equals(parser.getName())) {
									String nextText = parser.nextText();
									if (nextText.equals("true")) {
										XToastUtils.showLong("已发送验证码到手机，请查收");
										
										//初始化时间
										initTimer();
										//显示倒计时
										timeButton.setText(time / 1000 + textafter);
										timeButton.setEnabled(false);
										
										// Uses the fresh Timer and task just made by initTimer,
										// because clearTimer cancels and drops the earlier ones
										// and a cancelled TimerTask cannot be scheduled again. The
										// first tick runs at once, then one runs every second.
										countdownTimer.schedule(countdownTask,0,1000);
										
										ELogUtil.elog_error("改手机号已发送验证码到手机，请查收");
									}else if (nextText.equals("false")) {
										XToastUtils.showLong("验证码发送失败！");
										ELogUtil.elog_error("改手机号验证码发送失败！");;
									}
									
									//结束加载框
									MyConstant.proDialogDismiss(My_CommonNo.this);
								}else if ("errorCode".equals(parser.getName())) {
									String nextText = parser.nextText();
									// Error code 001 is only logged and produces no toast.
									if (nextText.equals("001")) {
										ELogUtil.elog_error("改手机号数据更新失败");
									}
								}
								break;
							
							}
							eventType = parser.next();
							}
						}catch (XmlPullParserException e) {
							e.printStackTrace();
							MyConstant.proDialogDismiss(My_CommonNo.this);
							XToastUtils.showLong("数据解析失败");
						} catch (IOException e) {
							e.printStackTrace();
							MyConstant.proDialogDismiss(My_CommonNo.this);
							XToastUtils.showLong("数据解析失败");
						}
					
					}
					}, 
					
					//错误监听器
					new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							MyConstant.proDialogDismiss(My_CommonNo.this);
							//访问网络错误提示
							NetErrorHint.showNetError(My_CommonNo.this, error);
						}
					});
			
			
			//将请求添加到请求队列
			queue.add(xgetRequest);
	}
	
	//获取验证码
	public void getCodeForNum(){
			
			Map<String, String> paraMap = new HashMap<String, String>();
			paraMap.put("sid", "123");
			paraMap.put("mobileNo", myMobileNo.getText().toString());
			
			
			// MyConstant.getUrl combines the base URL with sid and mobileNo; the URL is logged
			// only after getCode has queued the request.
			String url = MyConstant.getUrl(getcodeUrl, paraMap);
			getCode(url);
			ELogUtil.elog_error("获取验证码："+url);
	}
	
	
	//初始化定时器
	private void initTimer(){
		time = lenght;
		
		countdownTimer = new Timer();
		
		countdownTask = new TimerTask() {
			
			@Override
			public void run() {
				// The task runs on the Timer's thread, so it only posts a message and leaves the
				// button update to tickHandler.
				tickHandler.sendEmptyMessage(1);
			}
		};
	}
	
	
	private Handler tickHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			// Shows the value first and then decrements it: from 120000 the ticks display 120秒
			// down to 0秒, and the tick that shows 0秒 drops time to -1000, which at once restores
			// the label and re-enables the button.
			timeButton.setText(time / 1000 + textafter);//将时间戳转换为秒，记得除以1000
			time -= 1000;
			if (time < 0) {
				timeButton.setEnabled(true);
				timeButton.setText(textbefore);
				clearTimer();
			}
		};
	};
	
	
	/**
	 * Checks each field for null, so it can run from tickHandler and from onDestroy even when no
	 * countdown is active.
	 */
	private void clearTimer(){
		if (countdownTask != null) {
			countdownTask.cancel();
			countdownTask = null;
		}
		
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		countdownTimer = null;
	}
	
	@Override
	protected void onDestroy() {
		
		if (MyApplication.replacePhoneMap == null) {
			MyApplication.replacePhoneMap = new HashMap<String, Long>();
		}
		// Saves the remaining time, which is 0 or negative when no countdown ran or it has
		// finished, together with the exit moment so that getApp can subtract the time spent away.
		MyApplication.replacePhoneMap.put(TIME, time);
		MyApplication.replacePhoneMap.put(CTIME, System.currentTimeMillis());
		
		clearTimer();
		
		if (requestQueue != null) {
			requestQueue.stop();
			requestQueue = null;
		}
		
		super.onDestroy();
	}
	
	public void getApp(){
		
		if (MyApplication.replacePhoneMap == null) {
			return;
		}
		
		if (MyApplication.replacePhoneMap.size() <= 0) {
			return;
		}
		long replacephonetime = MyApplication.replacePhoneMap.get(TIME);
		long replacephonectime = MyApplication.replacePhoneMap.get(CTIME);
		
		long nowtime = System.currentTimeMillis();
		
		// Time away minus the time that was left: 60000 ms saved and a reopen 20000 ms later give
		// 20000 - 60000 = -40000, so 40 s remain; a positive result means the countdown would
		// already have ended.
		long ftime=nowtime-replacephonectime-replacephonetime;
		
		// Cleared before the decision, so a saved countdown is resumed at most once.
		MyApplication.replacePhoneMap.clear();
		
		if (ftime > 0) {
			return;
		}else {
			initTimer();
			
			// initTimer sets time to the full 120000, so the remainder has to overwrite it
			// afterwards and before scheduling.
			time = Math.abs(ftime);
			
			countdownTimer.schedule(countdownTask,0,1000);
			timeButton.setText( time / 1000 + textafter);
			timeButton.setEnabled(false);
		}
		
	}
	
}
