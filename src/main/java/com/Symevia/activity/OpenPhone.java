/*
 * Shows an in-call screen for the service record whose id arrives in the "message" intent extra,
 * lets the user end the call, then collects a rating and an optional comment. Ending the call
 * posts a signed form through closePhone. A pass of true clears message, sets i, sends a refresh
 * broadcast and, from a worker thread, posts 0x123 to myHandler, so getTanKuang opens the rating
 * dialog on the main thread. Ratings and comments go to addDafen, either through dafen or through
 * the dialog's submit button. Each successful response there moves symevia from 0 to 1, and the
 * second one closes the dialog and the activity. The push receiver lives from onResume to onStop,
 * and one lazily built Volley queue serves every request until onDestroy stops it.
 */
package com.Symevia.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.constant.GetSign;
import com.Symevia.constant.MyConstant;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.entity.Jpush;
import com.Symevia.entity.ServiceRecord;
import com.Symevia.helper.ExampleUtil;
import com.Symevia.helper.GsonDao;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.string.AlipayCore;
import com.Symevia.xmlService.XmlGetRequest;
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

public class OpenPhone extends BaseAct{
	/**
	 * Set to the current instance in onCreate; the dialog's close icon and the second successful
	 * addDafen response finish the activity through this reference.
	 */
	public static OpenPhone openPhone;
	private static String TAG = "OpenPhone";
	private Button button1;
	private String message;
	private String msgId;
	/**
	 * Used by both the hang-up button and the back key; its parameters sit ready in closeMap,
	 * which onCreate fills once.
	 */
	private String closePhoneUrl = "http://203.0.113.10:8888/SymeVia_service/app/expert/serviceRecord/endCall";
	private Map<String, String> closeMap = new HashMap<String, String>();
	/**
	 * Replaced on every evaluate request and holds the parameters actually posted, sign included.
	 */
	private Map<String, String> map;
	/**
	 * Holds the same sid and serviceRecordId pairs as closeMap but without sign, so that the
	 * signed string covers exactly the sent fields.
	 */
	private Map<String, String> map1;
	private String pass;
	private ServiceRecord serviceRecord;
	private RelativeLayout layout;
	private ImageView manyi;
	private ImageView jiaomanyi;
	private ImageView bumanyi;
	private ImageView endImage;
	private Button tijiaopinglun; 
	private EditText edit_send;
	private Map<String, String> map2;
	private TextView tvManyi;
	private TextView tvJiaoManyi;
	private TextView tvNotManyi;
	private TextView tvTishi;
	/**
	 * "0" means not rated yet; the three rating icons replace it with "100", "80" or "20", and
	 * once it is non-zero the icons stop reacting and the submit button is allowed.
	 */
	private String satisfaction = "0";
	private String url = "http://203.0.113.10:8888//SymeVia_service/app/expert/evaluate";
	/**
	 * Passed as the type argument of dafen; the submit button writes the same "3" literally.
	 */
	private String type = "3";
	private Handler myHandler;
	private AlertDialog dialog;
	/**
	 * 0 until the first successful evaluate response, then 1. It decides both which fields dafen
	 * sends and whether addDafen closes the screen.
	 */
	private int symevia = 0;
	/**
	 * Becomes 1 after this screen ends the call successfully, which stops later pushes from
	 * opening the dialog.
	 */
	private int i=0;
	/**
	 * Receives broadcasts carrying MESSAGE_RECEIVED_ACTION. The JSON in the extras is turned into
	 * a Jpush by GsonDao.getJpush.
	 */
	public class MessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.i(TAG, TAG+"接收消息");
			if (OpenPhone.MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
				String extra = intent.getStringExtra(KEY_EXTRAS);
				if (!ExampleUtil.isEmpty(extra)) {
					// 如果推送给定的为JSONObject，则用此方法
					Jpush jpush = GsonDao.getJpush(extra);
					Log.i(TAG, TAG+jpush.toString());
					// Only serviceToUser pushes open the dialog, and only while i is 0.
					// getTanKuang's own null check on dialog also keeps a second dialog from
					// appearing.
					if (jpush.getType().getIdType().equals("serviceToUser")) {
						if(i==0){
							getTanKuang();
						}
					}
				}
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//无标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.openphone);
		//默认隐藏软键盘
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		// Published before any listener is set, because the close icon and addDafen call finish()
		// through this field.
		openPhone=this;
		button1=(Button)findViewById(R.id.button1);
		//获得通话挂断唯一标识
		message=getIntent().getStringExtra("message");
		// msgId keeps the record id after message is cleared, so the rating requests can still
		// name the record.
		msgId=message;
		map1 = new HashMap<String, String>();
		map1.put("sid", "123");
		map1.put("serviceRecordId", message);
		// The sign is computed from map1's pairs joined by createLinkString after paraFilter.
		// closeMap then carries those two pairs plus the sign.
		String link1 = AlipayCore.createLinkString(AlipayCore.paraFilter(map1));
		closeMap.put("sid", "123");
		closeMap.put("serviceRecordId", message);
		closeMap.put("sign", GetSign.get(link1));
		Log.i(TAG,message);		
		//根据serviceRecord的ID获得挂断电话方法
		button1.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				// A null message means either no id arrived in the intent or the call was already
				// ended here, so a toast is shown instead of a request.
				if(message!=null){
					Log.i("OpenPhone","message!=null=="+message);
					closePhone(closePhoneUrl, closeMap);
					System.out.println(MyConstant.getUrl(closePhoneUrl, closeMap));
				}else{
					Log.i("OpenPhone","message==null");
					Toast.makeText(OpenPhone.this, "操作失败", 0).show();
				}
			}
		});	
		// Built on the main thread in onCreate, so handleMessage runs there. The worker threads in
		// closePhone and getPhoneXmlPull reach the UI only through message 0x123.
		myHandler = new Handler(){
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0x123:
					getTanKuang();
					break;
				}
				super.handleMessage(msg);
			}
		};
	}
		
	public void getTanKuang(){
		// The dialog and all its listeners are built on the first call only; later calls, from the
		// handler or the receiver, do nothing.
		if(dialog==null){
			Toast.makeText(this, "通话已结束，请对本次服务进行评价！", 0).show();
			layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.dafendialog, null);
			manyi=  (ImageView) layout.findViewById(R.id.manyi);
			jiaomanyi = (ImageView) layout.findViewById(R.id.jiaomanyi);
			bumanyi = (ImageView)layout.findViewById(R.id.bumanyi);
			endImage = (ImageView)layout.findViewById(R.id.endImage);
			
			tvManyi = (TextView)layout.findViewById(R.id.tvManyi);
			
			tvJiaoManyi = (TextView)layout.findViewById(R.id.tvJiaoManyi);
			tvNotManyi = (TextView)layout.findViewById(R.id.tvNotManyi);
			
			tvTishi = (TextView)layout.findViewById(R.id.tvTishi);
			
			tijiaopinglun = (Button) layout.findViewById(R.id.fasongBtn);
			edit_send = (EditText)layout.findViewById(R.id.shuruEdt);
			edit_send.setOnKeyListener(new View.OnKeyListener() {				
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {					
					if(keyCode==KeyEvent.KEYCODE_DEL){
						String comment =edit_send.getText().toString();
						comment.length();
						comment.endsWith("-");
					}
					return false;
				}
			});
			tijiaopinglun.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View v) {
					// Submitting needs a prior rating and non-blank text. Unlike dafen, this path
					// always sends remark and never sends push.
					if (!satisfaction.equals("0")) {
						if(edit_send.getText().toString().trim().equals("")){
							Toast.makeText(getApplicationContext(), "评论不能为空！", 0).show();
						}else{
							// map2 is the unsigned twin of map; its joined string is what
							// GetSign.get signs, and map adds that result under "sign".
							map2 = new HashMap<String, String>();
							map2.put("sid", "123");
							map2.put("id", msgId);
							map2.put("remark", edit_send.getText().toString());
							map2.put("satisfaction", satisfaction);
							map2.put("type", "3");
							String link2 = AlipayCore.createLinkString(AlipayCore.paraFilter(map2));
							map = new HashMap<String, String>();
							map.put("sid", "123");
							map.put("id", msgId);
							map.put("remark", edit_send.getText().toString());
							map.put("satisfaction", satisfaction);
							map.put("type", "3");
							map.put("sign", GetSign.get(link2));
							addDafen(url, map);	
						}														
					} else {
						Toast.makeText(getApplicationContext(), "请对本次服务进行评价，再提交评论", 0).show();
					}					
				}
			});
			// Closing the dialog here ends the activity too, whether or not a rating was sent.
			endImage.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					openPhone.finish();
				}
			});
			manyi.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View v) {
					// Because of this check the first icon tapped wins. It sets satisfaction to
					// "100" here, "80" for jiaomanyi and "20" for bumanyi, and sends it at once
					// through dafen with whatever text is in the box.
					if (satisfaction.equals("0")) {	
						manyi.setImageDrawable(getResources().getDrawable(R.drawable.manyi1_pressed));
						jiaomanyi.setImageDrawable(getResources().getDrawable(R.drawable.jiaomanyi1));
						bumanyi.setImageDrawable(getResources().getDrawable(R.drawable.bumanyi1));
						tvManyi.setTextColor(Color.parseColor("#fa7238"));
						tvJiaoManyi.setTextColor(Color.parseColor("#b5b5b5"));
						tvNotManyi.setTextColor(Color.parseColor("#b5b5b5"));
						satisfaction="100";
						dafen(msgId, edit_send.getText().toString(), satisfaction, type);						
					}								
				}
			});
			jiaomanyi.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View v) {
					if (satisfaction.equals("0")) {						
						jiaomanyi.setImageDrawable(getResources().getDrawable(R.drawable.jiaomanyi1_pressed));
						manyi.setImageDrawable(getResources().getDrawable(R.drawable.manyi1));
						bumanyi.setImageDrawable(getResources().getDrawable(R.drawable.bumanyi1));
						tvManyi.setTextColor(Color.parseColor("#b5b5b5"));
						tvJiaoManyi.setTextColor(Color.parseColor("#fa7238"));
						tvNotManyi.setTextColor(Color.parseColor("#b5b5b5"));
						satisfaction="80";
						dafen(msgId, edit_send.getText().toString(), satisfaction, type);						
					}								
				}
			});
			bumanyi.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View v) {
					if (satisfaction.equals("0")) {	
						bumanyi.setImageDrawable(getResources().getDrawable(R.drawable.bumanyi1_pressed));
						manyi.setImageDrawable(getResources().getDrawable(R.drawable.manyi1));
						jiaomanyi.setImageDrawable(getResources().getDrawable(R.drawable.jiaomanyi1));
						tvManyi.setTextColor(Color.parseColor("#b5b5b5"));
						tvJiaoManyi.setTextColor(Color.parseColor("#b5b5b5"));
						tvNotManyi.setTextColor(Color.parseColor("#fa7238"));
						satisfaction="20";
						dafen(msgId, edit_send.getText().toString(), satisfaction, type);						
					}								
				}
			});
			// The view is set with zero spacing so the inflated layout fills the custom-styled
			// dialog.
			dialog = new AlertDialog.Builder(this, R.style.CustomDialogStyle).create();
			dialog.setView(layout, 0, 0, 0, 0);
			dialog.show();
		}		
	}
	/**
	 * 挂断电话
	 */
	public void closePhone(String addressUrl,Map<String,String> map) {
		// 使用获得的请求队列和提供远程服务器的URL路径创建一个字符串请求
		RequestQueue mQueue = getRequestQueue();
		// The response is walked tag by tag. Only pass and errorCode outside a body tag matter,
		// and each value is read with nextText.
		XmlPostRequest xmlRequest = new XmlPostRequest(addressUrl, new Response.Listener<XmlPullParser>() {
			@Override
			public void onResponse(XmlPullParser xml) {
				try {
					int eventType = xml.getEventType();
					while (eventType != XmlPullParser.END_DOCUMENT) {
						switch (eventType) {
						case XmlPullParser.START_TAG:
							if (!"body".equals(xml.getName())) {
								if ("pass".equals(xml.getName())) {
									// The value is kept in the field pass, so the check after the
									// loop can see it.
									pass=xml.nextText();
									if(pass.equals("true")){
										// Clearing message marks the call as ended: the button
										// then only toasts, and the back key falls through to the
										// default handling.
										message=null;
										Log.i(TAG, "挂断成功");
										// Set before the dialog opens so that a serviceToUser push
										// arriving afterwards does not trigger getTanKuang from
										// the receiver as well.
										i=1;
										sendBroadcast();
									}else if(pass.equals("false")){
										Log.i(TAG, "挂断失败");
									}
								}else if ("errorCode".equals(xml.getName())) {
									String errorCode=xml.nextText();
									if(errorCode.equals("001")){
										Toast.makeText(OpenPhone.this, "serviceId有误该通话不存在或已结束", 0).show();
										System.out.println("serviceId有误该通话不存在或已结束001");
									}else if(errorCode.equals("002")){
										Toast.makeText(OpenPhone.this, "通话结束失败", 0).show();
										System.out.println("通话结束失败002");
									}
								}
							}
							break;
						case XmlPullParser.END_TAG:
							break;
						default:
							break;
						}
						eventType = xml.next();
					}
					// For example, a body holding pass true leads to one 0x123 message and
					// getTanKuang on the main thread; false or error codes leave the dialog
					// closed.
					if("true".equals(pass)){
						new Thread() {
						    // 匿名类，新开线程执行的代码
						    public void run() {
						    	Message message = new Message();
						    	message.what = 0x123;
						    	OpenPhone.this.myHandler.sendMessage(message);
						    }
						}.start();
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
				NetErrorHint.showNetError(OpenPhone.this, error);
			}
		},map);
		mQueue.add(xmlRequest);
	}
	
	/**
	 * 通过id获得挂断电话所需的信息
	 */
	public void getPhoneXmlPull(String addressUrl) {
		RequestQueue mQueue = getRequestQueue();
		//使用获得的请求队列和提供远程服务器的URL路径创建一个字符串请求
		XmlGetRequest xmlRequest = new XmlGetRequest(addressUrl, new Response.Listener<XmlPullParser>() {
			@Override
			public void onResponse(XmlPullParser xml) {
				// Reset before parsing so that a response without a serviceRecord tag leaves the
				// field null. Each child tag fills the record created by the most recent
				// serviceRecord tag.
				serviceRecord = null;
				try {
					int eventType = xml.getEventType();
					while (eventType != XmlPullParser.END_DOCUMENT) {
						switch (eventType) {
						case XmlPullParser.START_TAG:
							if (!"errorCode".equals(xml.getName())) {
								if ("serviceRecord".equals(xml.getName())) {
									serviceRecord = new ServiceRecord();
								} 
								else if ("id".equals(xml.getName())) {
									String id = xml.nextText();
									serviceRecord.setId(id);
								}
								else if ("doctorId".equals(xml.getName())) {
									String doctorId = xml.nextText();
									serviceRecord.setDoctorId(doctorId);
								}
								else if ("doctorName".equals(xml.getName())) {
									String doctorName = xml.nextText();
									serviceRecord.setDoctorName(doctorName);
								}
								else if ("beginTime".equals(xml.getName())) {
									String beginTime = xml.nextText();
									serviceRecord.setBeginTime(beginTime);
								}
								else if ("endTime".equals(xml.getName())) {
									String endTime = xml.nextText();
									serviceRecord.setEndTime(endTime);
								}
								else if ("content".equals(xml.getName())) {
									String content = xml.nextText();
									serviceRecord.setContent(content);
								}
								else if ("serviceTime".equals(xml.getName())) {
									String serviceTime = xml.nextText();
									serviceRecord.setServiceTime(serviceTime);
								}
								else if ("userId".equals(xml.getName())) {
									String userId = xml.nextText();
									serviceRecord.setUserId(userId);
								}
							}
							break;
						case XmlPullParser.END_TAG:
							if ("serviceRecord".equals(xml.getName())) {
								Log.i(TAG, "读取完毕");
							}
							break;
						}
						eventType = xml.next();
					}
					// The dialog is requested once parsing finishes, whatever fields were found. A
					// parser exception skips this step.
					new Thread() {
					    // 匿名类，新开线程执行的代码
					    public void run() {
					    	Message message = new Message();
					    	message.what = 0x123;
					    	OpenPhone.this.myHandler.sendMessage(message);
					    }
					}.start();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				NetErrorHint.showNetError(OpenPhone.this, error);
			}
		});
		mQueue.add(xmlRequest);	
	}
	
	
	/**
	 * 挂断电话发送广播刷新主页面
	 */
	public void sendBroadcast(){
		Log.i("挂断电话","发送广播");
	// Another screen listens for this action; the "Accout" extra tells it the call ended.
	Intent sendbroadcastIntent = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
	sendbroadcastIntent.putExtra("Accout", "win");
	sendBroadcast(sendbroadcastIntent);
	}
	
	 @Override
     public boolean onKeyDown(int keyCode, KeyEvent event) {
         //通话中按返回键时先挂断电话
         if(keyCode == KeyEvent.KEYCODE_BACK && message!=null) {
        	closePhone(closePhoneUrl, closeMap);
        	return false;
         }
         return super.onKeyDown(keyCode, event);
     }
	 
	 
	 /**
	  * 挂断电话后打分
	  */
	 private Map<String,String> map3;
	 
	 /**
	  * The remark goes out only once symevia is 1; before that push=1 is sent instead. For
	  * example, tapping manyi with "ok" typed and symevia 0 sends push=1, sid, id,
	  * satisfaction=100 and type, without remark.
	  */
	 public void dafen(String Id,String remark,String satisfaction,String type){
		 map3 = new HashMap<String, String>();
		 if(remark.equals("")&&symevia==0){
			 map3.put("push", "1");
		 }else if(remark.equals("")&&symevia==1){
			 
		 }else if(!remark.equals("")&&symevia==1){
			 map3.put("remark", remark); 
		 }else if(!remark.equals("")&&symevia==0){
			 map3.put("push", "1");
		 }
		 map3.put("sid", "123");
		 map3.put("id", Id);
		 map3.put("satisfaction", satisfaction);
		 map3.put("type", type);
		 // map3 carries the same pairs as map except sign, so the signature covers exactly the
		 // other posted fields.
		 String link2 = AlipayCore.createLinkString(AlipayCore.paraFilter(map3));
		 map = new HashMap<String, String>();
		 if(remark.equals("")&&symevia==0){
			 map.put("push", "1");
		 }else if(remark.equals("")&&symevia==1){
			 
		 }else if(!remark.equals("")&&symevia==1){
			 map.put("remark", remark); 
		 }else if(!remark.equals("")&&symevia==0){
			 map.put("push", "1");
		 }
		 map.put("sid", "123");
		 map.put("id", Id);
		 map.put("satisfaction", satisfaction);
		 map.put("type", type);
		 
		 map.put("sign", GetSign.get(link2));
		 addDafen(url, map);			
	}
			
		/**
		 * Posts map as a form. A pass of true updates the dialog for commenting, while errorCode
		 * values only produce toasts.
		 */
		public void addDafen(String addressUrl, Map<String, String> map) {
			// 使用获得的请求队列和提供远程服务器的URL路径创建一个字符串请求
			RequestQueue mQueue = getRequestQueue();
			XmlPostRequest xmlRequest = new XmlPostRequest(addressUrl, new Response.Listener<XmlPullParser>() {
				@Override
				public void onResponse(XmlPullParser xml) {
					try {
						int eventType = xml.getEventType();
						while (eventType != XmlPullParser.END_DOCUMENT) {
							switch (eventType) {
							case XmlPullParser.START_TAG:									
								 if ("pass".equals(xml.getName())) {
									String pass = xml.nextText();
									if("false".equals(pass)){
										Log.i(TAG, "打分失败");
									}
									if(pass.equals("true")){
										Log.i("打分", "打分成功satisfaction=="+satisfaction);	
										// satisfaction here is the activity field, so after any
										// rating the button shows the xianjinzhifu background.
										if ("0".equals(satisfaction)) {
											tijiaopinglun.setBackgroundResource(R.drawable.fasong_tiezi);
										} else {
											tijiaopinglun.setBackgroundResource(R.drawable.xianjinzhifu);										
										}
										// Focus and keyboard move to the comment box so the user
										// can add a remark after rating.
										gainFocus(edit_send);
										popupKeyboard();
										tvTishi.setText("谢谢您的评价，您还可对本次服务发表评论");
										// On the first success symevia is still 0, so the screen
										// stays open for a comment. On the second success, usually
										// the submit button's request, the dialog closes and the
										// activity finishes.
										if(symevia==1){
											Toast.makeText(getApplicationContext(), "评论已提交！", 0).show();
											dialog.dismiss();
											openPhone.finish();
										}		
										// Set after the check, so the first success never closes
										// the screen.
										symevia=1;
									} 	
									break;
								}else if ("errorCode".equals(xml.getName())) {
									String errorCode = xml.nextText();
									Log.i("Myzixun_yishengfankui_dafen", "执行错误！errorCode"+errorCode);
									if (errorCode.equals("001")) {
										Toast.makeText(getApplicationContext(), "operCode错误", 0).show();
									} else if (errorCode.equals("000")) {
										Toast.makeText(getApplicationContext(), "userId错误", 0).show();
									}else if (errorCode.equals("001001")) {
										Toast.makeText(getApplicationContext(), "标题为空", 0).show();
									}else if (errorCode.equals("001002")) {
										Toast.makeText(getApplicationContext(), "作者为空", 0).show();
									}else if (errorCode.equals("001003")) {
										Toast.makeText(getApplicationContext(), "内容为空", 0).show();
									}
									break;
								}
								break;
							case XmlPullParser.END_TAG:
								break;
							default:
								break;
							}
							eventType = xml.next();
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
					NetErrorHint.showNetError(OpenPhone.this, error);
				}
			},map);
			mQueue.add(xmlRequest);
		}	
		
		//for receive customer msg from jpush server
		private MessageReceiver mMessageReceiver;
		public static final String MESSAGE_RECEIVED_ACTION = "com.Symevia.activity.OpenPhone.MESSAGE_RECEIVED_ACTION";
		public static final String KEY_TITLE = "title";
		public static final String KEY_MESSAGE = "message";
		public static final String KEY_EXTRAS = "extras";
		
		public void registerMessageReceiver() {
			Log.i(TAG, "已注册广播*************************");
			mMessageReceiver = new MessageReceiver();
			IntentFilter filter = new IntentFilter();
			// Priority 1000 places this receiver early among ordered receivers of the action.
			filter.setPriority(1000);
			filter.addAction(MESSAGE_RECEIVED_ACTION);
			registerReceiver(mMessageReceiver, filter);
		}
		
		
		@Override
		protected void onResume() {
			// Registers once per visible period; onStop unregisters and nulls the field, so the
			// next onResume registers again.
			if (mMessageReceiver == null) {
				registerMessageReceiver();
			}
			super.onResume();
		}
		@Override
		protected void onStop() {
			// Passing the current receiver matches the one registered in onResume.
			unregisterReceiver(mMessageReceiver);
			mMessageReceiver = null;
			super.onStop();
		}
		private RequestQueue mRequestQueue;
		private RequestQueue getRequestQueue() {
			// One queue per activity is created on the first request and reused for every later
			// hang-up, lookup and evaluate call.
			if (mRequestQueue == null) {
				mRequestQueue = Volley.newRequestQueue(this);
			}
			return mRequestQueue;
		}
		@Override
		protected void onDestroy() {
			// Stopping the queue ends its dispatch threads, so responses that arrive after
			// destruction are not delivered to this activity.
			if (mRequestQueue != null) {
				mRequestQueue.stop();
			}
			super.onDestroy();
		}
		@Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            return super.dispatchKeyEvent(event);
        }
		//获得焦点
		public void gainFocus(View View1){
			// Setting both focusable flags first lets requestFocus succeed even when the view was
			// not focusable before.
			View1.setFocusable(true);
			View1.setFocusableInTouchMode(true);
			View1.requestFocus();
			View1.requestFocusFromTouch();	
		}
		//弹出键盘
		public void popupKeyboard(){
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// SHOW_FORCED keeps the keyboard up until it is dismissed explicitly. toggleSoftInput
			// hides it instead if it is already showing.
			imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);	
		}
}
