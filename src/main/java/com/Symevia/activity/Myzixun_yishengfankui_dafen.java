/*
 * Lets the user give a service record one of three scores and then post a text comment; each is
 * sent as a signed form POST and the XML reply is read. A tap on a score icon goes through dafen,
 * which builds the parameters and passes them to addDafen; the comment button builds its own
 * parameters and calls addDafen directly. The reply listener in addDafen is the only place that
 * confirms a score, redraws the icons and advances the symevia flag. Leaving by the back icon or
 * back key hands the confirmed score to the caller with result code 2 once a score exists.
 */
package com.Symevia.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.constant.GetSign;
import com.Symevia.constant.MyConstant;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.entity.ServiceRecord;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.string.AlipayCore;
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

public class Myzixun_yishengfankui_dafen extends BaseAct implements View.OnClickListener {

	private ImageView back;
	private RelativeLayout tijiaopinglun;
	private RelativeLayout fabuhudongqu;
	private TextView tvTishi;
	private ImageView manyi;
	private ImageView jiaomanyi;
	private ImageView bumanyi;
	private TextView tvManyi;
	private TextView tvJiaoManyi;
	private TextView tvNotManyi;
	private EditText edt_pingyu;
	private ScrollView sv;
	private String url = "http://203.0.113.10:8888//SymeVia_service/app/expert/evaluate";
	private ProgressDialog proDialog;
	/**
	 * Parameter map for the request being built; dafen and the comment branch of onClick each
	 * replace it with a fresh HashMap, so no keys carry over from an earlier request.
	 */
	private Map<String, String> map;
	/**
	 * Confirmed score: "0" until a reply with pass "true" arrives, then the score that reply
	 * confirmed. Every "is it rated yet" check compares against "0".
	 */
	private String satisfaction = "0";
	/**
	 * Score picked by the last icon tap, held until the reply arrives; the success branch copies
	 * it into satisfaction, so a failed or refused request leaves the screen unrated.
	 */
	private String satisfactions = "0";
	private ServiceRecord serviceRecord;
	private String type = "3";
	/**
	 * 0 until the first successful reply, then 1; a later successful reply seen while it is 1 is
	 * what closes the screen.
	 */
	private int symevia = 0;
	/**
	 * Static, so every instance of this screen shares one Volley queue, created on first use in
	 * addDafen.
	 */
	private static RequestQueue sQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.myzixun_yishengfankui_dafen);
		map = new HashMap<String, String>();
		// The record being rated; its getId() value is sent as "id" in both the score and the
		// comment requests.
		serviceRecord = (ServiceRecord) getIntent().getSerializableExtra(
				"serviceRecord");
		back = (ImageView) findViewById(R.id.back);
		tijiaopinglun = (RelativeLayout) findViewById(R.id.tijiaopinglun);
		fabuhudongqu = (RelativeLayout) findViewById(R.id.fabuhudongqu);
		tvTishi = (TextView) findViewById(R.id.tvTishi);
		manyi = (ImageView) findViewById(R.id.manyi);
		jiaomanyi = (ImageView) findViewById(R.id.jiaomanyi);
		bumanyi = (ImageView) findViewById(R.id.bumanyi);

		tvManyi = (TextView) findViewById(R.id.tvManyi);
		tvJiaoManyi = (TextView) findViewById(R.id.tvJiaoManyi);
		tvNotManyi = (TextView) findViewById(R.id.tvNotManyi);
		edt_pingyu = (EditText) findViewById(R.id.edit_send);
		sv = (ScrollView) findViewById(R.id.sv);

		manyi.setOnClickListener(this);
		jiaomanyi.setOnClickListener(this);
		bumanyi.setOnClickListener(this);
		tijiaopinglun.setOnClickListener(this);
		fabuhudongqu.setOnClickListener(this);
		back.setOnClickListener(this);

		// satisfaction is still its initial "0" here, so this always picks the lighter colour; the
		// same test is repeated after a successful reply to switch to the darker colour.
		if ("0".equals(satisfaction))
			this.tijiaopinglun.setBackgroundColor(0xffadd2ea);
		else
			this.tijiaopinglun.setBackgroundColor(0xff5cb1e7);

		edt_pingyu.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false leaves the touch to the EditText itself, so focus and cursor
				// handling still happen.
				changeScrollView();
				return false;
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			// The score is returned only if one was confirmed; otherwise the screen finishes
			// without setting a result.
			if (satisfaction != null)
				if (!"0".equals(satisfaction)) {
					Intent intent = new Intent(Myzixun_yishengfankui_dafen.this,
							Myzixun_yishengfankui_item_info.class);
					intent.putExtra("satisfaction", satisfaction);
					this.setResult(2, intent);
				}
			finish();
			break;
		case R.id.manyi:
			// Each score icon works only while nothing is confirmed; after a success, taps on any
			// of the three are ignored. The three icons differ only in the score string: 100, 80
			// or 20.
			if (satisfaction.equals("0")) {
				satisfactions = "100";
				dafen(serviceRecord.getId(), edt_pingyu.getText().toString(),
						satisfactions, type);
			}
			break;
		case R.id.jiaomanyi:
			if (satisfaction.equals("0")) {
				satisfactions = "80";
				dafen(serviceRecord.getId(), edt_pingyu.getText().toString(),
						satisfactions, type);
			}
			break;
		case R.id.bumanyi:
			if (satisfaction.equals("0")) {
				satisfactions = "20";
				dafen(serviceRecord.getId(), edt_pingyu.getText().toString(),
						satisfactions, type);
			}
			break;
		case R.id.tijiaopinglun:
			if (satisfaction.equals("0")) {
				// Duration 0 is Toast.LENGTH_SHORT. A comment is refused until a score has been
				// confirmed, and again if the text is blank after trimming.
				Toast.makeText(getApplicationContext(), "请对本次服务进行评价，再提交评论", 0)
						.show();
			} else {
				if (edt_pingyu.getText().toString().trim().equals("")) {
					Toast.makeText(getApplicationContext(), "评论不能为空！", 0)
							.show();
				} else {
					map = new HashMap<String, String>();
					map.put("sid", "123");
					map.put("id", serviceRecord.getId());
					map.put("remark", edt_pingyu.getText().toString());
					// Sends the already confirmed score with the comment; satisfactions still
					// holds the same value, so a successful reply leaves the score unchanged.
					map.put("satisfaction", satisfaction);
					map.put("type", "3");
					// The signature is computed from the entries put so far, so "sign" must be
					// added last and is not part of its own input.
					map.put("sign",
							MyConstant.getSign(MyConstant.getMapString(map)));
					addDafen(url, map);
				}
			}

			break;
		default:
			break;
		}

	}

	/**
	 * Queues one POST of the given map and parses the XML reply as a stream of pull-parser events.
	 * A fatal parse or read error ends the loop and goes to onReplyFailed; a transport error goes
	 * to NetErrorHint.
	 */
	public void addDafen(String url, Map<String, String> map) {
		if (sQueue == null)
			sQueue = Volley.newRequestQueue(getApplicationContext());
		RequestQueue mQueue = sQueue;
		XmlPostRequest xmlRequest = new XmlPostRequest(url,
				new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser response) {
						try {
							int eventCode = response.getEventType();
							// Walks every event until END_DOCUMENT, acting only on START_TAG
							// events named "pass" or "errorCode". nextText() moves the parser to
							// that tag's end before next() is called again.
							while (eventCode != XmlPullParser.END_DOCUMENT) {
								switch (eventCode) {
								case XmlPullParser.START_DOCUMENT:
									Log.i("打分", "跳转到打分解析了");
									break;
								case XmlPullParser.START_TAG:
									if ("pass".equals(response.getName())) {
										String pass = response.nextText();
										if ("false".equals(pass))
											Toast.makeText(
													Myzixun_yishengfankui_dafen.this,
													"评价失败！", 0).show();
										if (pass.equals("true"))

										{
											Log.i("打分", "打分成功");
											// Example: after a tap on the 80 icon, satisfactions
											// is "80"; here satisfaction becomes "80", the middle
											// icon is highlighted and the submit button takes the
											// darker colour.
											satisfaction = satisfactions;
											setManyidu(satisfaction);
											if ("0".equals(satisfaction))
												tijiaopinglun
														.setBackgroundColor(0xffadd2ea);
											else
												tijiaopinglun
														.setBackgroundColor(0xff5cb1e7);

											tvTishi.setText("谢谢您的评价，您还可对本次服务发表评论");
											// On the first success symevia is still 0, so the
											// screen stays open for a comment. Any later success,
											// such as the comment reply, shows the notice and
											// finishes.
											if (symevia == 1) {
												Toast.makeText(
														getApplicationContext(),
														"评论已提交！审核通过后将以发送到互动区",
														0).show();

												// Result code 3 with the score is set only when the
												// static field on the detail screen is non-null;
												// either way the screen finishes.
												if (Myzixun_yishengfankui_item_info.myZixunDoctorInfo != null) {
													Intent intent = new Intent(
															Myzixun_yishengfankui_dafen.this,
															Myzixun_yishengfankui_item_info.class);
													intent.putExtra(
															"satisfaction",
															satisfaction);
													setResult(3, intent);
												}
												finish();
											}
											symevia = 1;
										}
									}

									else if ("errorCode".equals(response
											.getName())) {
										// Only the five codes below get a specific message; any
										// other code is only logged.
										String errorCode = response.nextText();
										Log.i("Myzixun_yishengfankui_dafen",
												"执行错误！errorCode" + errorCode);
										if (errorCode.equals("001")) {
											Toast.makeText(getApplicationContext(), "operCode错误", 0)
													.show();
										} else if (errorCode.equals("000")) {
											Toast.makeText(getApplicationContext(), "userId错误", 0)
													.show();
										} else if (errorCode.equals("001001")) {
											Toast.makeText(getApplicationContext(), "标题为空", 0)
													.show();
										} else if (errorCode.equals("001002")) {
											Toast.makeText(getApplicationContext(), "作者为空", 0)
													.show();
										} else if (errorCode.equals("001003")) {
											Toast.makeText(getApplicationContext(), "内容为空", 0)
													.show();
										}
									}
									// Runs on every START_TAG, so the dialog closes at the first
									// tag of any name. Setting it to null keeps later tags from
									// dismissing it again.
									if (proDialog != null) {
										proDialog.dismiss();
										proDialog = null;
									}

									break;
								}
								eventCode = response.next();

							}
						} catch (XmlPullParserException e) {
							e.printStackTrace();
							onReplyFailed();
						} catch (IOException e) {
							e.printStackTrace();
							onReplyFailed();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Closes the spinner before the network error message so the
						// non-cancelable dialog does not stay on screen.
						if (proDialog != null) {
							proDialog.dismiss();
							proDialog = null;
						}
						NetErrorHint.showNetError(Myzixun_yishengfankui_dafen.this,
								error);

					}
				}, map
		);
		mQueue.add(xmlRequest);
	}

	/**
	 * Shows the spinner, then builds the score request. The satisfaction parameter hides the field
	 * of the same name, which changes only when the reply succeeds.
	 */
	public void dafen(String id, String remark, String satisfaction, String type) {
		getProDialog();
		Log.i("打分页面", "进入打分");
		map = new HashMap<String, String>();
		// While symevia is 0, "push" = "1" is sent and the remark is left out. Once it is 1, the
		// remark is sent only if it is non-empty.
		if (remark.equals("") && this.symevia == 0) {
			map.put("push", "1");
		} else if (remark.equals("") && this.symevia == 1) {

		} else if (!remark.equals("") && this.symevia == 1) {
			map.put("remark", remark);
		} else if (!remark.equals("") && this.symevia == 0) {
			map.put("push", "1");
		}
		map.put("sid", "123");
		map.put("id", id);
		map.put("satisfaction", satisfaction);
		map.put("type", type);

		String gs = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
		// As in the comment branch, "sign" is computed over the entries already present and is
		// then added to the map.
		map.put("sign", GetSign.get(gs));
		addDafen(url, map);
	}

	/**
	 * The 300 ms delay lets the current touch be handled before scrolling. ScrollView limits
	 * scrollTo to its content, so scrolling by its own height brings the view to the bottom, or as
	 * far down as it can go.
	 */
	private void changeScrollView() {
		new Handler().postDelayed(new Runnable() {
			public void run() {
				sv.scrollTo(0, sv.getHeight());
			}
		}, 300L);
	}

	/**
	 * Highlights the icon and label that match "20", "80" or "100" and greys out the other two;
	 * any other value, including "0", leaves the views unchanged.
	 */
	public void setManyidu(String satisfaction) {

		if (satisfaction.equals("20")) {
			bumanyi.setImageDrawable(getResources().getDrawable(
					R.drawable.bumanyi1_pressed));
			manyi.setImageDrawable(getResources().getDrawable(
					R.drawable.manyi1));
			jiaomanyi.setImageDrawable(getResources().getDrawable(
					R.drawable.jiaomanyi1));
			tvManyi.setTextColor(Color.parseColor("#b5b5b5"));
			tvJiaoManyi.setTextColor(Color.parseColor("#b5b5b5"));
			tvNotManyi.setTextColor(Color.parseColor("#fa7238"));
		} else if (satisfaction.equals("80")) {
			jiaomanyi.setImageDrawable(getResources().getDrawable(
					R.drawable.jiaomanyi1_pressed));
			manyi.setImageDrawable(getResources().getDrawable(
					R.drawable.manyi1));
			bumanyi.setImageDrawable(getResources().getDrawable(
					R.drawable.bumanyi1));
			tvManyi.setTextColor(Color.parseColor("#b5b5b5"));
			tvJiaoManyi.setTextColor(Color.parseColor("#fa7238"));
			tvNotManyi.setTextColor(Color.parseColor("#b5b5b5"));

		} else if (satisfaction.equals("100")) {
			manyi.setImageDrawable(getResources().getDrawable(
					R.drawable.manyi1_pressed));
			jiaomanyi.setImageDrawable(getResources().getDrawable(
					R.drawable.jiaomanyi1));
			bumanyi.setImageDrawable(getResources().getDrawable(
					R.drawable.bumanyi1));
			tvManyi.setTextColor(Color.parseColor("#fa7238"));
			tvJiaoManyi.setTextColor(Color.parseColor("#b5b5b5"));
			tvNotManyi.setTextColor(Color.parseColor("#b5b5b5"));

		}
	}

	/**
	 * Closes the spinner and shows the same failure message that a pass value of "false" shows.
	 */
	private void onReplyFailed() {
		if (proDialog != null) {
			proDialog.dismiss();
			proDialog = null;
		}
		Toast.makeText(Myzixun_yishengfankui_dafen.this, "评价失败！", 0).show();
	}

	/**
	 * Creates a new non-cancelable spinner on each call and stores it in proDialog, which the
	 * reply handlers dismiss and clear.
	 */
	private void getProDialog() {
		proDialog = new ProgressDialog(this);
		proDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		proDialog.setMessage("操作正在进行中~~");
		proDialog.setCancelable(false);
		proDialog.show();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isHandle = false;
		// The back key follows the same rule as the back icon: result code 2 with the score only
		// if one is confirmed. Every other key goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Log.i("按返回键", "返回键监听事件");
			if (satisfaction != null) {
				Log.i("按返回键", "satisfaction!=null");
				if (!"0".equals(satisfaction)) {
					Intent intent = new Intent(Myzixun_yishengfankui_dafen.this,
							Myzixun_yishengfankui_item_info.class);
					intent.putExtra("satisfaction", satisfaction);
					this.setResult(2, intent);
				}
			} else
				Log.i("按返回键", "satisfaction==null");
			this.finish();
		} else
			isHandle = super.onKeyDown(keyCode, event);
		return isHandle;
	}
}
