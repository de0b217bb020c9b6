/*
 * Runs the expert side of an active voice call. A hang-up request is posted from the button or the
 * Back key, and on success the activity broadcasts the hang-up and opens a rating dialog. Volley
 * callbacks start a short thread that sends message 291 to myHandler, and the handler opens the
 * dialog through getTanKuang on the main thread. In the dialog, tapping a face icon sends a score
 * (dafen) and the submit button sends the remark with that score; addDafen handles both replies
 * and finishes the activity after the second success. A receiver, registered in onResume and
 * removed in onStop, can also open the dialog on a serviceToUser push if the call is not yet hung
 * up.
 */
package com.Symevia.activity.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.constant.GetSign;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.entity.Jpush;
import com.Symevia.activity.entity.ServiceRecord;
import com.Symevia.activity.helper.ExampleUtil;
import com.Symevia.activity.helper.GsonDao;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.xmlService.XmlGetRequest;
import com.Symevia.activity.xmlService.XmlPostRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class OpenPhone extends BaseAct {

	/**
	 * Created in onCreate, so it delivers on the main thread; 291 is the only case handled, and
	 * worker threads send it here instead of touching views themselves.
	 */
	private Handler myHandler;
	/**
	 * Used only to compute the signature for closeMap, so it holds the same sid and
	 * serviceRecordId entries without the sign.
	 */
	private Map<String, String> openParams;
	/**
	 * Built once in onCreate and reused unchanged for every hang-up attempt, whether from the
	 * button or the Back key.
	 */
	private Map<String, String> closeMap;
	private ServiceRecord serviceRecord;
	/**
	 * message is the service record id from the launching intent and becomes null after a
	 * successful hang-up, which stops further hang-up requests and lets Back behave normally;
	 * msgId keeps the id for the rating requests.
	 */
	private String message, msgId;
	private String closePhoneUrl = "http://203.0.113.10:8888/SymeVia_service/app/expert/serviceRecord/endCall";
	/**
	 * Holds the last pass text read from a hang-up reply; closePhone checks it after parsing to
	 * decide whether to open the dialog.
	 */
	private String pass;
	// 广播
	public static final String MESSAGE_RECEIVED_ACTION = "com.Symevia.activity.OpenPhone.MESSAGE_RECEIVED_ACTION";
	private MessageReceiver mMessageReceiver;
	public static final String KEY_TITLE = "title";
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";
	/**
	 * Set in onCreate; the dialog's close icon and addDafen call finish on it.
	 */
	public static OpenPhone openPhone;
	private Button button1;

	private AlertDialog dialog;
	private RelativeLayout layout;
	private ImageView manyi;
	private ImageView jiaomanyi;
	private ImageView bumanyi;
	private ImageView endImage;
	private TextView tvManyi;
	private TextView tvJiaoManyi;
	private TextView tvNotManyi;
	private TextView tvTishi;
	private Button tijiaopinglun;
	private EditText edit_send;
	/**
	 * "0" means no score chosen yet; each face icon sets "100", "80" or "20", but only while the
	 * value is still "0", so the first choice cannot be changed.
	 */
	private String satisfaction = "0";

	private String url = "http://203.0.113.10:8888//SymeVia_service/app/expert/evaluate";
	private String type = "3";// 专家打分类型

	/**
	 * 对订单进行服务评价
	 * 
	 */
	private Map<String, String> remarkParams;
	/**
	 * Rebuilt for each score or remark request and holds the posted map including sign.
	 */
	private Map<String, String> dafenParams;
	/**
	 * 记录是否已经成功提交过一次评分,第二次提交成功后关闭评论框.
	 */
	private int symevia = 0;
	/**
	 * 记录电话是否已经被挂断,挂断后收到推送不再弹出评论框.
	 */
	private int hungUp = 0;
	/**
	 * 链接参数
	 */
	private Map<String, String> linkParams;

	private static String TAG = "OpenPhone";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or the window rejects the feature
		// request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.openphone);
		// 默认隐藏软键盘
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		
		openPhone = this;
		button1 = (Button) findViewById(R.id.button1);
		// May be null if the intent carries no "message" extra; the button then shows a failure
		// toast instead of posting.
		message = getIntent().getStringExtra("message");
		msgId = message;
		openParams = new HashMap<String, String>();
		openParams.put("sid", "123");
		openParams.put("serviceRecordId", message);
		// The signature covers only sid and serviceRecordId; for a message of 42 it is computed
		// over sid 123 and serviceRecordId 42, then stored in closeMap next to those two values.
		String linkString = AlipayCore.createLinkString(AlipayCore
				.paraFilter(openParams));
		closeMap = new HashMap<String, String>();
		closeMap.put("sid", "123");
		closeMap.put("serviceRecordId", message);
		closeMap.put("sign", GetSign.get(linkString));
		ELogUtil.elog_error(TAG + message);
		// 手动挂断电话
		button1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// message is null either from the start or after a successful hang-up, so a second
				// tap does not post again.
				if (message != null) {
					ELogUtil.elog_error("OpenPhonemessage!=null=="+message);
					closePhone(closePhoneUrl, closeMap);
					ELogUtil.elog_error(MyConstant.getUrl(closePhoneUrl,
							closeMap));
				} else {
					ELogUtil.elog_error("OpenPhonemessage==null");
					XToastUtils.showLong("操作失败");
				}
			}
		});
		// 消息处理
		myHandler = new Handler() {

			public void handleMessage(Message msg) {
				switch (msg.what) {
				// Sent only from the background threads in closePhone and getPhoneXmlPull once
				// their reply is parsed.
				case 291:
					getTanKuang();// 挂断电话以后,要跳出 评价 对话框
					break;

				}
				super.handleMessage(msg);
			}
		};

	}

	/**
	 * 评论弹框
	 * 
	 */
	public void getTanKuang() {
		// dialog is never reset to null, so only the first call builds a dialog and later 291
		// messages or pushes do nothing.
		if (dialog != null)// 防止双开
			return;
	XToastUtils.showLong("通话已结束，请对本次服务进行评价！");
		// The inflated views go into fields because addDafen later changes the submit button, hint
		// text and edit box after a reply.
		layout = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.dafendialog, null);
		manyi = (ImageView) layout.findViewById(R.id.manyi);
		jiaomanyi = (ImageView) layout.findViewById(R.id.jiaomanyi);
		bumanyi = (ImageView) layout.findViewById(R.id.bumanyi);
		endImage = (ImageView) layout.findViewById(R.id.endImage);

		tvManyi = (TextView) layout.findViewById(R.id.tvManyi);
		tvJiaoManyi = (TextView) layout.findViewById(R.id.tvJiaoManyi);
		tvNotManyi = (TextView) layout.findViewById(R.id.tvNotManyi);
		tvTishi = (TextView) layout.findViewById(R.id.tvTishi);

		tijiaopinglun = (Button) layout.findViewById(R.id.fasongBtn);
		edit_send = (EditText) layout.findViewById(R.id.shuruEdt);
		edit_send.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_DEL) {
					String value = edit_send.getText().toString();
					int len = value.length();
					if (value.endsWith("-")) {
					} else {
					}
				}
				return false;
			}
		});
		//向web端发送评论的内容
		tijiaopinglun.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Submitting needs a chosen score and a remark that is not blank after trimming;
				// the remark itself is sent untrimmed.
				if (!satisfaction.equals("0")) {
					if (!edit_send.getText().toString().trim().equals("")) {
						remarkParams = new HashMap<String, String>();
						remarkParams.put("sid", "123");
						remarkParams.put("id", msgId);
						remarkParams.put("remark", edit_send.getText()
								.toString());
						remarkParams.put("satisfaction", satisfaction);
						remarkParams.put("type", "3");
						// The sign is computed over remarkParams, which has the same entries as
						// dafenParams except sign.
						String linkString = AlipayCore
								.createLinkString(AlipayCore
										.paraFilter(remarkParams));
						dafenParams = new HashMap<String, String>();
						dafenParams.put("sid", "123");
						dafenParams.put("id", msgId);
						dafenParams.put("remark", edit_send.getText()
								.toString());// 专家评论
						dafenParams.put("satisfaction", satisfaction);// 满意度
						dafenParams.put("type", "3");
						dafenParams.put("sign", GetSign.get(linkString));
						// By now the score request normally set symevia to 1, so a pass of true
						// here closes the dialog and finishes the activity.
						addDafen(url, dafenParams);
					} else {
						XToastUtils.showLong("评论不能为空！");
					}
				} else {
					XToastUtils.showLong("请对本次服务进行评价，再提交评论");
				}
			}
		});
		//关闭评论框
		endImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissing before finish keeps the dialog window from outliving the activity.
				dialog.dismiss();
				openPhone.finish();
			}
		});
		//评价满意度给不同的值
		manyi.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The guard makes the first choice final; later taps on any face change nothing.
				if (satisfaction.equals("0")) {
					manyi.setImageDrawable(getResources().getDrawable(
							R.drawable.manyi1_pressed));
					jiaomanyi.setImageDrawable(getResources().getDrawable(
							R.drawable.jiaomanyi1));
					bumanyi.setImageDrawable(getResources().getDrawable(
							R.drawable.bumanyi1));
					tvManyi.setTextColor(Color.parseColor("#fa7238"));
					tvJiaoManyi.setTextColor(Color.parseColor("#b5b5b5"));
					tvNotManyi.setTextColor(Color.parseColor("#b5b5b5"));
					satisfaction = "100";
					// With symevia still 0, dafen sends push=1 and leaves out whatever is typed,
					// so this request carries only the score.
					dafen(msgId, edit_send.getText().toString(), satisfaction,
							type);
				}
			}
		});
		//评价满意度给不同的值
		jiaomanyi.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (satisfaction.equals("0")) {
					jiaomanyi.setImageDrawable(getResources().getDrawable(
							R.drawable.jiaomanyi1_pressed));
					manyi.setImageDrawable(getResources().getDrawable(
							R.drawable.manyi1));
					bumanyi.setImageDrawable(getResources().getDrawable(
							R.drawable.bumanyi1));
					tvManyi.setTextColor(Color.parseColor("#b5b5b5"));
					tvJiaoManyi.setTextColor(Color.parseColor("#fa7238"));
					tvNotManyi.setTextColor(Color.parseColor("#b5b5b5"));
					satisfaction = "80";
					dafen(msgId, edit_send.getText().toString(), satisfaction,
							type);
				}
			}
		});
		//评价满意度给不同的值
		bumanyi.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (satisfaction.equals("0")) {
					bumanyi.setImageDrawable(getResources().getDrawable(
							R.drawable.bumanyi1_pressed));
					manyi.setImageDrawable(getResources().getDrawable(
							R.drawable.manyi1));
					jiaomanyi.setImageDrawable(getResources().getDrawable(
							R.drawable.jiaomanyi1));
					tvManyi.setTextColor(Color.parseColor("#b5b5b5"));
					tvJiaoManyi.setTextColor(Color.parseColor("#b5b5b5"));
					tvNotManyi.setTextColor(Color.parseColor("#fa7238"));
					satisfaction = "20";
					dafen(msgId, edit_send.getText().toString(), satisfaction,
							type);
				}
			}
		});
		// Built after all listeners are set, with zero padding so the custom layout fills the
		// dialog.
		dialog = new AlertDialog.Builder(this, R.style.CustomDialogStyle)
				.create();
		dialog.setView(layout, 0, 0, 0, 0);
		dialog.show();
	}

	@Override
	protected void onResume() {
		// onStop sets the field to null, so every return to the foreground registers a fresh
		// receiver.
		if (mMessageReceiver == null) {
			registerMessageReceiver();
		}
		super.onResume();
	}

	/**
	 * 专家评分(先添加评分，然后添加评论)
	 * 
	 * @param url
	 * @param params
	 */
	public void addDafen(String url, Map<String, String> params) {
		// Reads the reply for pass and errorCode; pass true enables the remark step by restyling
		// the submit button, focusing the edit box, raising the keyboard and changing the hint
		// text.
		RequestQueue mQueue = getRequestQueue();
		mQueue.add(new XmlPostRequest(url,
				new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser parser) {
						try {
							int eventType = parser.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								switch (eventType) {
								case XmlPullParser.START_DOCUMENT:

									break;
								case XmlPullParser.START_TAG:
									if ("pass".equals(parser.getName())) {
										String pass = parser.nextText();
										if ("false".equals(pass)) {// 打分失败
											ELogUtil.elog_error(TAG + "打分失败");											
										}
										if (pass.equals("true")) {// 打分成功
											ELogUtil.elog_error("打分打分成功satisfaction=="+satisfaction);											
											if("0".equals(satisfaction)){
												tijiaopinglun.setBackgroundResource(R.drawable.fasong_tiezi);
											}else {
												tijiaopinglun.setBackgroundResource(R.drawable.xianjinzhifu);
											}
											gainFocus(edit_send);
											popupKeyboard();
											tvTishi.setText("谢谢您的评价，您还可对本次服务发表评论");
											// symevia is checked before it is set, so the first
											// success (the score) only records itself and the
											// second (the remark) closes. Example: tap 80, reply
											// true, symevia goes 0 to 1; submit, reply true,
											// dialog closes.
											if (symevia == 1) {// 第二次提交成功后关闭
												XToastUtils.showLong("评论已提交！");
												dialog.dismiss();
												openPhone.finish();
											}
											symevia = 1;

										}
									} else if ("errorCode"
											.equals(parser.getName())) {
										String errorCode = parser.nextText();
										// Only these five codes produce a toast; any other code is
										// ignored.
										if (errorCode.equals("001")) {
											XToastUtils.showLong("operCode错误");
										}
										if (errorCode.equals("000")) {
											XToastUtils.showLong("userId错误");
										}
										if (errorCode.equals("001001")) {
											XToastUtils.showLong("标题为空");
										}
										if (errorCode.equals("001002")) {
											XToastUtils.showLong("作者为空");
										}
										if (errorCode.equals("001003")) {
											XToastUtils.showLong("内容为空");
										}
									}
									break;
								case XmlPullParser.END_TAG:

									break;
								case XmlPullParser.TEXT:

									break;
								}
								// nextText has already moved the parser to the matching end tag,
								// so next continues with the following element.
								eventType = parser.next();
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
						// satisfaction is already set when a score request fails, so the icons
						// will not resend it; only the submit button can send again.
						NetErrorHint.showNetError(OpenPhone.this,error);
					}
				}, params));
	}

	/**
	 * 专家打分
	 * 
	 * @param id
	 * @param remark
	 * @param satisfaction
	 * @param type
	 */
	public void dafen(String id, String remark, String satisfaction, String type) {
		// The four branches reduce to two cases: before the first success (symevia 0) push=1 is
		// added and the remark is left out; after it, remark is added only when not empty.
		// Example: remark "good" with symevia 0 gives push=1 and no remark.
		linkParams = new HashMap<String, String>();
		if (remark.equals("") && symevia == 0) {
			linkParams.put("push", "1");// 没有评论且还未提交过
		} else if (remark.equals("") && symevia == 1) {// 用户没输入评论
		} else if (!remark.equals("") && symevia == 1) {
			linkParams.put("remark", remark);
		} else if (!remark.equals("") && symevia == 0) {
			linkParams.put("push", "1");
		}
		linkParams.put("sid", "123");
		linkParams.put("id", id);
		linkParams.put("satisfaction", satisfaction);
		linkParams.put("type", type);
		// linkParams mirrors dafenParams without sign, so the signature covers exactly the other
		// posted entries.
		String linkString = AlipayCore.createLinkString(AlipayCore
				.paraFilter(linkParams));
		dafenParams = new HashMap<String, String>();
		if (remark.equals("") && symevia == 0) {
			dafenParams.put("push", "1");// 没有评论且还未提交过
		} else if (remark.equals("") && symevia == 1) {// 用户没输入评论
		} else if (!remark.equals("") && symevia == 1) {
			dafenParams.put("remark", remark);
		} else if (!remark.equals("") && symevia == 0) {
			dafenParams.put("push", "1");
		}
		dafenParams.put("sid", "123");
		dafenParams.put("id", id);
		dafenParams.put("satisfaction", satisfaction);
		dafenParams.put("type", type);
		dafenParams.put("sign", GetSign.get(linkString));

		addDafen(url, dafenParams);

	}

	@Override
	protected void onStop() {
		// Undoes the registration made in onResume; clearing the field makes the next onResume
		// register again.
		unregisterReceiver(mMessageReceiver);
		mMessageReceiver = null;
		super.onStop();
	}

	private RequestQueue mRequestQueue;

	/**
	 * Created lazily on first use and shared by every request in this activity until onDestroy
	 * stops it.
	 */
	private RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(this);
		}
		return mRequestQueue;
	}

	@Override
	protected void onDestroy() {
		if (mRequestQueue != null) {
			// Stopping the queue halts its dispatcher threads once the activity is destroyed.
			mRequestQueue.stop();
		}
		super.onDestroy();
	}

	// 获取通话记录

	public void getPhoneXmlPull(String url) {
		// Issues a GET and fills a ServiceRecord from the reply's child elements; once the whole
		// document parses without an exception it posts 291, whatever the reply contained.
		RequestQueue mQueue = getRequestQueue();
		XmlGetRequest request = new XmlGetRequest(url, new Response.Listener<XmlPullParser>() {

			@Override
			public void onResponse(XmlPullParser parser) {
				// Reset on each reply so a new record is built only when a serviceRecord element
				// is seen.
				serviceRecord = null;

				try {
					int eventType = parser.getEventType();
					while (eventType != XmlPullParser.END_DOCUMENT) {
						switch (eventType) {
						case XmlPullParser.START_DOCUMENT:

							break;
						case XmlPullParser.START_TAG:
							if ("errorCode".equals(parser.getName())) {
							} else if ("serviceRecord".equals(parser.getName())) {
								serviceRecord = new ServiceRecord();
							} else if ("id".equals(parser.getName())) {
								String id = parser.nextText();
								serviceRecord.setId(id);
							} else if ("doctorId".equals(parser.getName())) {
								String doctorId = parser.nextText();
								serviceRecord.setDoctorId(doctorId);
							} else if ("doctorName".equals(parser.getName())) {
								String doctorName = parser.nextText();
								serviceRecord.setDoctorName(doctorName);
							} else if ("beginTime".equals(parser.getName())) {
								String beginTime = parser.nextText();
								serviceRecord.setBeginTime(beginTime);
							} else if ("endTime".equals(parser.getName())) {
								String endTime = parser.nextText();
								serviceRecord.setEndTime(endTime);
							} else if ("content".equals(parser.getName())) {
								String content = parser.nextText();
								serviceRecord.setContent(content);


							} else if ("serviceTime".equals(parser.getName())) {
								String serviceTime = parser.nextText();
								serviceRecord.setServiceTime(serviceTime);
							} else if ("userId".equals(parser.getName())) {
								String userId = parser.nextText();
								serviceRecord.setUserId(userId);
							}

							break;
						case XmlPullParser.END_TAG:
							if ("serviceRecord".equals(parser.getName())) {
								ELogUtil.elog_error(TAG+"读取完毕");
							}
							break;
						case XmlPullParser.TEXT:

							break;
						}
						eventType = parser.next();
					}
					// The thread only posts to myHandler, so getTanKuang still runs on the main
					// thread.
					new Thread() {
						public void run() {
							Message msg = new Message();
							msg.what = 291;
							myHandler.sendMessage(msg);
						};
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
				NetErrorHint.showNetError(OpenPhone.this,error);
			}
		});
		mQueue.add(request);
	}

	/**
	 * 专家挂断语音电话
	 * 
	 * @param url
	 * @param params
	 */
	public void closePhone(String url, Map<String, String> params) {
		// Posts closeMap; on pass true it clears message, marks the call hung up, sends the
		// account broadcast, and after parsing opens the rating dialog.
		RequestQueue mQueue = getRequestQueue();
		mQueue.add(new XmlPostRequest(url,
				new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser parser) {
						try {
							int eventType = parser.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								switch (eventType) {
								case XmlPullParser.START_DOCUMENT:

									break;
								case XmlPullParser.START_TAG:
									if ("body".equals(parser.getName())) {
									} else if ("pass".equals(parser.getName())) {
										pass = parser.nextText();
										if (pass.equals("true")) {// 挂断成功
											// Clearing message stops the button and the Back key
											// from posting the hang-up again.
											message = null ;
											ELogUtil.elog_error(TAG+"挂断成功");
											// 记录电话已挂断
											hungUp = 1;
											//发送广播
											sendBroadcast();
										}
										if (pass.equals("false")) {// 挂断失败
											ELogUtil.elog_error(TAG+"挂断失败");
										}
									} else if ("errorCode".equals(parser
											.getName())) {
										String errorCode = parser.nextText();
										if (errorCode.equals("001")) {
											XToastUtils.showLong("serviceId有误该通话不存在或已结束");
											ELogUtil.elog_error("serviceId有误该通话不存在或已结束001");
										}
										if (errorCode.equals("002")) {
											XToastUtils.showLong("通话结束失败");
											ELogUtil.elog_error("通话结束失败002");
										}
									}
									break;
								}
								eventType = parser.next();
							}
							// Uses the pass field after the loop, so a reply without a pass
							// element leaves the value from any earlier reply in place.
							if ("true".equals(pass)) {
								new Thread() {
									public void run() {
										Message msg = new Message();
										msg.what = 291;
										myHandler.sendMessage(msg);
									};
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
						NetErrorHint.showNetError(OpenPhone.this,error);
					}
				}, params));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the call is active, Back posts the hang-up and returns false, so the activity
		// stays open; after message is cleared Back works normally.
		if (keyCode == KeyEvent.KEYCODE_BACK && message != null) {
			closePhone(closePhoneUrl, closeMap);
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Delegates unchanged, so key handling stays in onKeyDown.
		return super.dispatchKeyEvent(event);
	}

	public class MessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			ELogUtil.elog_error(TAG+"接收消息");
			// Only this action is handled; extras is JSON turned into a Jpush, and the dialog
			// opens only for idType serviceToUser while hungUp is still 0.
			if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
				String extras = intent.getStringExtra(KEY_EXTRAS);
				if (!ExampleUtil.isEmpty(extras)) {
					Jpush jpush = GsonDao.getJpush(extras);
					ELogUtil.elog_error(TAG+jpush.toString());
					if (jpush.getType().getIdType()
							.equals("serviceToUser")) {
						// 判断是否已经挂断电话
						
						if (hungUp == 0) {
							// 跳出评论框框
							getTanKuang();
						}
					}
				}
			}
		}
	}

	public void registerMessageReceiver() {
		ELogUtil.elog_error(TAG+"已注册广播*************************");
		
		mMessageReceiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();
		// Priority 1000 puts this receiver early among ordered-broadcast receivers for the action.
		filter.setPriority(1000);
		filter.addAction(MESSAGE_RECEIVED_ACTION);
		// From Android 13 a runtime receiver can be registered as not exported, so only this app's
		// own broadcasts reach it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mMessageReceiver, filter);
		}
	}

	/**
	 * 弹出软键盘
	 */
	public void popupKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput shows the keyboard if it is hidden and hides it if shown; here it runs
		// right after the edit box gains focus.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * 设置焦点
	 */
	public void gainFocus(View v) {
		// Both focusable flags are set first, since requestFocus does nothing on a view that
		// cannot take focus.
		v.setFocusable(true);
		v.setFocusableInTouchMode(true);
		v.requestFocus();
		v.requestFocusFromTouch();
	}
	
	public void sendBroadcast(){
		ELogUtil.elog_error("挂断电话发送广播");
		// Fired only after a successful hang-up, with extra Accout set to win, for receivers
		// listening on this action.
		Intent intent = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
		intent.putExtra("Accout", "win");
		sendBroadcast(intent);
	}
}
