/*
 * Shows a start-up screen that downloads illness records as XML, stores them in the local database
 * and then opens the tab screen. onCreate starts the Volley request through getIllness and then
 * installs the handler. The response listener turns each illnessList element into an Illness,
 * collects them in illnessData, and posts message 0x100 from a worker thread. The handler saves
 * every collected record through IllnessDBDao, shows a completion toast, starts Tabs and finishes.
 * On a network error only an error hint is shown and this screen stays open.
 */
package com.Symevia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.Toast;

import com.Symevia.constant.NetErrorHint;
import com.Symevia.entity.Illness;
import com.Symevia.entity.Subject;
import com.Symevia.helper.IllnessDBDao;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.xmlService.XmlGetRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Initialized extends BaseAct {
	/**
	 * Base query; getIllness appends an empty pageNum and a pageSize of 200 to it.
	 */
	private String url1 = "http://203.0.113.10:8888//SymeVia_service/app/baseInfo/illness?sid=123";
	private Handler handler;
	private Handler handler1;
	/**
	 * Filled by the response parser and read by the handler once parsing is complete.
	 */
	private List<Illness> illnessData;
	private IllnessDBDao illdao;
	private List<Subject> subjects;
	private RequestQueue mQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.initialized);
		Toast.makeText(this, "正在初始化数据", Toast.LENGTH_SHORT).show();
		illdao = new IllnessDBDao(this);

		illnessData = new ArrayList<Illness>();

		// 请求疾病数据,存入本地数据库
		getIllness(url1 + "&pageNum=&pageSize=200");
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// Sent only after a full parse with no exception; records are saved in the order
				// they were parsed, and finish() removes this screen so Back does not return to
				// it.
				case 0x100:
					for (Illness illness : illnessData) {
						illdao.save(illness);
					}
					Toast.makeText(Initialized.this, "疾病数据初始化完成", Toast.LENGTH_SHORT).show();
					Intent it = new Intent(Initialized.this, Tabs.class);
					startActivity(it);
					finish();
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}

		};
	}

	@Override
	protected void onDestroy() {
		// mQueue stays null until getIllness runs; stopping it halts dispatch of requests still
		// pending.
		if (mQueue != null) {
			mQueue.stop();
		}
		super.onDestroy();
	}

	private void getIllness(String strURL) {
		// A new queue is built on each call, and mQueue keeps it so onDestroy can stop it.
		mQueue = Volley.newRequestQueue(this);

		XmlGetRequest xmlRequest = new XmlGetRequest(strURL,
				new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser response) {
						Illness illness = null;
						try {
							int eventType = response.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								switch (eventType) {
								case XmlPullParser.START_TAG:
									// An illnessList start tag begins a new record, and the field
									// tags inside it fill that record; nextText reads the
									// element's text and leaves the parser on its end tag.
									if ("illnessList".equals(response.getName())) {
										illness = new Illness();
									} else if ("code".equals(response.getName())) {
										String code = response.nextText();
										illness.setCode(code);
									} else if ("deptCode".equals(response
											.getName())) {
										String deptcode = response.nextText();
										illness.setDeptCode(deptcode);
									} else if ("firstLetter"
											.equals(response.getName())) {
										String firstLetter = response.nextText();
										illness.setFirstLetter(firstLetter);
										// index keeps the first character of firstLetter, e.g. "G"
										// from "GM". An empty firstLetter leaves index unset.
										if (!illness.firstLetter.isEmpty()) {
											illness.index = illness.firstLetter
													.substring(0, 1);
										}
									} else if ("id".equals(response.getName())) {
										String id = response.nextText();
										illness.setId(id);
									} else if ("name".equals(response.getName())) {
										String name = response.nextText();
										illness.setName(name);
									}
									break;
								case XmlPullParser.END_TAG:
									// A closing illnessList tag adds the finished record to
									// illnessData and clears the current one.
									if ("illnessList".equals(response.getName())) {
										illnessData.add(illness);
										illness = null;
									}
									break;
								default:
									break;
								}
								eventType = response.next();
							}
							// The handler was created on the main thread, so a message sent from
							// this thread is still handled on the main thread.
							new Thread() {
								@Override
								public void run() {
									Message msg = new Message();
									msg.what = 0x100;
									handler.sendMessage(msg);
								}
							}.start();
						} catch (XmlPullParserException e) {
							// On a parse failure the stack trace is printed and no message is
							// sent, so nothing is saved and the screen does not move on.
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Only a hint is shown; the request is not sent again.
						NetErrorHint.showNetError(Initialized.this,error);
					}
				});
		mQueue.add(xmlRequest);

	}
}
