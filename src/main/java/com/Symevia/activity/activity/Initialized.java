/*
 * Downloads illness records as XML through Volley, parses them into Illness objects, saves each
 * through IllnessDBDao, and then opens Tabs and finishes. The handler is assigned after the
 * request is queued. This works because Volley delivers responses on the main thread, which runs
 * them only after onCreate returns. A successful parse posts message 256, and handleMessage does
 * the saving and navigation on the main thread. Parse and network errors are shown through
 * NetErrorHint, and the screen stays open.
 */
package com.Symevia.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

import com.Symevia.activity.R;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.entity.Illness;
import com.Symevia.activity.entity.Subject;
import com.Symevia.activity.helper.IllnessDBDao;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.xmlService.XmlGetRequest;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

//病症数据加载
public class Initialized extends BaseAct {
	/**
	 * The query already carries sid, so getIllness callers append more parameters starting with
	 * '&'.
	 */
	private String illnessUrl = "http://203.0.113.10:8888//SymeVia_service/app/baseInfo/illness?sid=123";

	private List<Subject> subjects;

	private Handler handler;
	private Handler handler1;
	private List<Illness> illnessData;
	private IllnessDBDao illdao;
	private RequestQueue requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.initialized);
		XToastUtils.showLong("正在初始化数据");

		illdao = new IllnessDBDao(this);

		illnessData = new ArrayList<Illness>();

		// Only one request is made, for up to 200 records with pageNum left empty. No further
		// pages are fetched.
		getIllness(illnessUrl + "&pageNum=&pageSize=200");
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// 256 is the only what value sent, and it comes from the thread started after
				// parsing.
				if (msg.what == 256) {
					// Records are saved one by one, in parse order, before leaving this screen.
					for (Illness illness : illnessData) {
						illdao.save(illness);
					}
					XToastUtils.showLong("疾病数据初始化完成");
					Intent intent = new Intent(Initialized.this, Tabs.class);
					startActivity(intent);
					Initialized.this.finish();
				}
				super.handleMessage(msg);
			}
		};
	}

	@Override
	protected void onDestroy() {
		// Stopping the queue keeps pending requests from being dispatched after the activity is
		// gone.
		if (requestQueue != null) {
			requestQueue.stop();
		}
		super.onDestroy();
	}

	private void getIllness(String url) {

		// 获取请求队列
		if (requestQueue == null) {
			// The queue is created once and reused by later calls.
			requestQueue = Volley.newRequestQueue(this);
		}
		// 创建自定义的请求
		XmlGetRequest xmlRequest = new XmlGetRequest(url,
				new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser parser) {
						try {
							int eventType = parser.getEventType();
							Illness illness = null;

							// Each illnessList start tag begins a new Illness, its child tags fill
							// fields, and the matching end tag stores it. For example,
							// <illnessList><code>A1</code></illnessList> adds one Illness with
							// code A1.
							while (eventType != XmlPullParser.END_DOCUMENT) {
								switch (eventType) {
								// 文档开始
								case XmlPullParser.START_DOCUMENT:
									break;
								// 开始元素
								case XmlPullParser.START_TAG:
									if ("illnessList".equals(parser.getName())) {
										illness = new Illness();
									} else if ("code".equals(parser.getName())) {
										// nextText returns the element's text and leaves the
										// parser on its end tag, so parser.next() continues after
										// that child.
										illness.setCode(parser.nextText());
									} else if ("deptCode".equals(parser
											.getName())) {
										illness.setDeptCode(parser.nextText());
									} else if ("firstLetter".equals(parser
											.getName())) {
										illness.setFirstLetter(parser
												.nextText());
										// index is the first character of firstLetter; it is left
										// unset when firstLetter is empty.
										if (illness.firstLetter.length() > 0) {
											illness.index = illness.firstLetter
													.substring(0, 1);// 这里获取首字母，把这个字母赋值给了索引
										}
									} else if ("id".equals(parser.getName())) {
										illness.setId(parser.nextText());
									} else if ("name".equals(parser.getName())) {
										illness.setName(parser.nextText());
									}
									break;
								// 结束元素
								case XmlPullParser.END_TAG:
									if ("illnessList".equals(parser.getName())) {
										illnessData.add(illness);
										// Resetting makes the next record start from a new object.
										illness = null;
									}
									break;
								}
								eventType = parser.next();
							}
							// Message 256 is sent only after the whole document has parsed without
							// error.
							new Thread() {
								public void run() {
									Message message = new Message();
									message.what = 256;
									handler.sendMessage(message);
								}
							}.start();
						} catch (XmlPullParserException e) {
							e.printStackTrace();
							NetErrorHint.showNetError(Initialized.this, new ParseError(e));
						} catch (IOException e) {
							e.printStackTrace();
							NetErrorHint.showNetError(Initialized.this, new ParseError(e));
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// The error is shown once with no retry.
						NetErrorHint.showNetError(Initialized.this, error);
					}
				});
		// 把请求添加的请求队列里面
		requestQueue.add(xmlRequest);
	}

}
