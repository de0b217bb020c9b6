/*
 * Loads one follow-up record by the id and userId passed in the Intent, then shows one of two form
 * sections chosen by the record's type. Network callbacks fill the shared followupInfo field and
 * post message codes to myHandler, which updates the UI on the main thread. Code 294 follows
 * loading, and 296 hides the progress bar two seconds later. Codes 292 and 293 parse the JSON
 * reply held in jsonPostStr. One lazily created Volley queue serves every request and is stopped
 * in onDestroy.
 */
package com.Symevia.activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.constant.MyConstant;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.entity.EarlyPregnancy;
import com.Symevia.entity.EarlyPregnancyBean;
import com.Symevia.entity.FollowupInfo;
import com.Symevia.entity.PregnancyFromBean;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.xmlService.XmlPostRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Add_FollowUpInfoToUser extends BaseAct implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
	/**
	 * Query endpoint for the record; callers append "?" before the parameters are added.
	 */
	private String selectFollowUpUrl = "http://203.0.113.10:8888//SymeVia_service/preInterface/selectFollowupInfoList";
	private String updateFollowupIsRead = "http://203.0.113.10:8888//SymeVia_service/preInterface/updateFollowupInfoIsRead";
	private TextView title;
	/**
	 * JSON reply text that cases 292 and 293 parse, so it must be set before either message is
	 * sent.
	 */
	private String jsonPostStr;
	/**
	 * Set only by postFollowUpXQ's parser; it stays null when the reply has no followupInfoList
	 * element, which case 294 reports as not found.
	 */
	private FollowupInfo followupInfo;
	private Handler myHandler;
	/**
	 * After a successful 292 reply, 0 closes the screen and 1 reopens it with the same extras for
	 * another entry; the 1 path resets it to 0.
	 */
	private int haw = 0;
	/**
	 * lin_e_pregnancy is shown for type "2", Isresult for type "1", and again after any network or
	 * XML parse error.
	 */
	private LinearLayout lin_e_pregnancy,Isresult,again;
	private Button btn_baocun_e;
	private EarlyPregnancy earlyPregnancy;
	private LinearLayout progressBar;
	private String id, userId;
	private Map<String, String> map;
	private RequestQueue requestQueue;

	/**
	 * Uses the application context so the queue does not hold the activity; one queue is reused
	 * for both requests.
	 */
	private RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(getApplicationContext());
		}
		return requestQueue;
	}

	@Override
	protected void onDestroy() {
		// Stopping halts the queue's dispatch, and nulling it lets a later getRequestQueue call
		// build a fresh queue.
		if (requestQueue != null) {
			requestQueue.stop();
			requestQueue = null;
		}
		super.onDestroy();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.add_followup);
		id = getIntent().getStringExtra("id");
		userId = getIntent().getStringExtra("userId");
		// This only enqueues the request; its listener runs later on the main thread, after
		// onCreate has assigned the views and myHandler.
		selFollowUpXQ(id, userId);
		init();
		// Stays visible until case 294 schedules 296, or until an error hides it.
		progressBar.setVisibility(View.VISIBLE);
		// Needs btn_baocun_e, so it must run after init().
		switchTAG();
	myHandler = new Handler() {
			
	// The Handler is created on the main thread with no looper argument, so every case below runs
	// on the main thread and may touch views.
	public void handleMessage(Message msg) {
				Gson gson = new Gson();
				switch (msg.what) {
				case 294:
					if (followupInfo == null) {
						progressBar.setVisibility(View.GONE);
						Toast.makeText(Add_FollowUpInfoToUser.this, "没有查询到该条数据",
								Toast.LENGTH_SHORT).show();
						progressBar.setVisibility(View.GONE);
						finish();
					} else if (followupInfo.getType().equals("1")) {
						if (followupInfo.getIsRead().equals("0")) {
							//更新状态
							updateFollosRead();
						}
						//早孕随访
						progressBar.setVisibility(View.VISIBLE);
						title.setText("早孕随访登记表");
						Isresult.setVisibility(View.VISIBLE);
						// 进度条消失，显示列表
						new Handler().postDelayed(new Runnable() {
							public void run() {
								Message msg = new Message();
								msg.what = 296;
								myHandler.sendMessage(msg);
							}
						}, 2000);

					} else if (followupInfo.getType().equals("2")) {
						//更新状态
						if (followupInfo.getIsRead().equals("0")) {
							updateFollosRead();
						}
						//妊娠结局
						progressBar.setVisibility(View.VISIBLE);
						title.setText("妊娠结局记录表");
						lin_e_pregnancy.setVisibility(View.VISIBLE);

						// 进度条消失，显示列表
						new Handler().postDelayed(new Runnable() {
							public void run() {
								Message msg = new Message();
								msg.what = 296;
								myHandler.sendMessage(msg);
							}
						}, 2000);

					}

					break;
				// Only hides the progress bar; the chosen section was already made visible in 294.
				case 296:
					progressBar.setVisibility(View.GONE);

					break;
				// Reply parsed as PregnancyFromBean; only state "success" counts, and a null bean
				// or null state falls into the failure toast.
				case 292:
					/** 转化Gson解析的实体类 */
					PregnancyFromBean regisetBean = gson.fromJson(
							jsonPostStr, PregnancyFromBean.class);
					if (regisetBean != null) {
						if (regisetBean.getState() != null) {
							if (regisetBean.getState().equals("success")) {

								// With haw 0 a success closes the screen; with haw 1 the same
								// activity is reopened for a fresh entry.
								if (haw == 0) {
									Toast.makeText(Add_FollowUpInfoToUser.this,
											"提交成功", Toast.LENGTH_SHORT).show();
									progressBar.setVisibility(View.GONE);
									finish();

								} else if (haw == 1) {
									Toast.makeText(Add_FollowUpInfoToUser.this,
											"提交成功,请再次填写", Toast.LENGTH_SHORT)
											.show();
									progressBar.setVisibility(View.GONE);
									haw = 0;
									// Restarts with the same id and userId, then finish() removes
									// this instance so only the new form remains.
									Intent intent = new Intent(
											Add_FollowUpInfoToUser.this,
											Add_FollowUpInfoToUser.class);
									intent.putExtra("id", id);
									intent.putExtra("userId", userId);
									startActivity(intent);
									finish();
								}

							} else {
								Toast.makeText(Add_FollowUpInfoToUser.this, "提交失败",
										Toast.LENGTH_SHORT).show();
								progressBar.setVisibility(View.GONE);
							}
						} else {
							Toast.makeText(Add_FollowUpInfoToUser.this, "提交失败",
									Toast.LENGTH_SHORT).show();
							progressBar.setVisibility(View.GONE);
						}
					} else {
						Toast.makeText(Add_FollowUpInfoToUser.this, "提交失败",
								Toast.LENGTH_SHORT).show();
						progressBar.setVisibility(View.GONE);
					}
					break;

				// Same success rules as 292, but the reply is parsed as EarlyPregnancyBean and
				// success always closes the screen.
				case 293:
					/** 转化Gson解析的实体类 */
					EarlyPregnancyBean earlyPregnancyBean = gson.fromJson(
							jsonPostStr, EarlyPregnancyBean.class);
					progressBar.setVisibility(View.VISIBLE);
					if (earlyPregnancyBean != null) {
						if (earlyPregnancyBean.getState() != null) {
							if (earlyPregnancyBean.getState().equals("success")) {

								Toast.makeText(Add_FollowUpInfoToUser.this,
										"提交成功", Toast.LENGTH_SHORT).show();
								progressBar.setVisibility(View.GONE);
								finish();

							} else {
								Toast.makeText(Add_FollowUpInfoToUser.this,
										"提交失败", Toast.LENGTH_SHORT).show();
								progressBar.setVisibility(View.GONE);
							}
						} else {
							Toast.makeText(Add_FollowUpInfoToUser.this, "提交失败",
									Toast.LENGTH_SHORT).show();
							progressBar.setVisibility(View.GONE);
						}
					} else {
						Toast.makeText(Add_FollowUpInfoToUser.this, "提交失败",
								Toast.LENGTH_SHORT).show();
						progressBar.setVisibility(View.GONE);
					}

					break;
				}
				super.handleMessage(msg);
			}

		};
	}
public void selFollowUpXQ(String id, String userId) {
		// The sign is computed from the map while it holds only sid, id and userId, so it must be
		// added last or it would be signed over itself.
		Map<String, String> map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("id", id);
		map.put("userId", userId);
		map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
		postFollowUpXQ(selectFollowUpUrl + "?", map);
	}

	// 标记该条随访为已读
	public void updateFollosRead() {
		// Sends the same signed parameters as selFollowUpXQ, but to the mark-read endpoint.
		Map<String, String> map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("id", id);
		map.put("userId", userId);
		map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
		// Prints the full request URL with its parameters to standard output.
		System.out.println(MyConstant.getUrl(updateFollowupIsRead + "?", map));
		postUpdateFollowRead(updateFollowupIsRead + "?", map);
	}

	/**
	 * Reads only the "pass" element of the reply and logs the result; a success changes nothing on
	 * screen, while a network error shows the retry layout.
	 */
	public void postUpdateFollowRead(String url, Map<String, String> map) {

		RequestQueue mQueue = getRequestQueue();
		XmlPostRequest xmlRequest = new XmlPostRequest(url,
				new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser response) {
						try {
							int eventType = response.getEventType();

							while (eventType != XmlPullParser.END_DOCUMENT) {
								switch (eventType) {

								case XmlPullParser.START_TAG:

									if ("pass".equals(response.getName())) {

										// nextText() moves the parser to the element's end tag,
										// and the loop then continues with next().
										if (response.nextText().equals("true")) {
											System.out.println("pass   开始更新");
										} else {
											System.out.println("pass更新失败");
										}
									}
									;
									break;

								}
								eventType = response.next();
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
						NetErrorHint.showNetError(Add_FollowUpInfoToUser.this,
								error);
						progressBar.setVisibility(View.GONE);
						again.setVisibility(View.VISIBLE);
					}
				}, map);

		mQueue.add(xmlRequest);

	}

	/**
	 * postFollow 随访查询 -- 查询接口 得到list数据
	 */
	public void postFollowUpXQ(String url, Map<String, String> map) {

		// Parses the XML reply into followupInfo, then signals 294 even if no record element was
		// found.
		RequestQueue mQueue = getRequestQueue();
		XmlPostRequest xmlRequest = new XmlPostRequest(url,
				new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser response) {
						try {
							int eventType = response.getEventType();

							while (eventType != XmlPullParser.END_DOCUMENT) {
								switch (eventType) {

								case XmlPullParser.START_TAG:
									// 判断节点是不是我们想要提取的节点

									if ("followupInfoList"
											.equals(response.getName())) {
										// Each followupInfoList start tag replaces the object, so
										// with two list elements the second one's fields are kept.
										// Tags before the first list element are skipped because
										// followupInfo is still null.
										followupInfo = new FollowupInfo();
									} else if (followupInfo == null) {
										// 列表节点之前的其他节点不处理
									} else if ("id".equals(response.getName())) {
										followupInfo.setId(response.nextText());
									} else if ("createTime".equals(response
											.getName())) {
										followupInfo.setCreateTime(response
												.nextText());
									} else if ("docName".equals(response
											.getName())) {
										followupInfo.setDocName(response
												.nextText());
									} else if ("doctorId".equals(response
											.getName())) {
										followupInfo.setDoctorId(response
												.nextText());
									} else if ("host".equals(response.getName())) {
										followupInfo.setHost(response.nextText());
									} else if ("isRead".equals(response
											.getName())) {
										followupInfo.setIsRead(response
												.nextText());
									} else if ("mobileNo".equals(response
											.getName())) {
										followupInfo.setMobileNo(response
												.nextText());
									} else if ("type".equals(response.getName())) {
										followupInfo.setType(response.nextText());
									} else if ("userId".equals(response
											.getName())) {
										followupInfo.setUserId(response
												.nextText());
									} else if ("code".equals(response.getName())) {
										followupInfo.setCode(response.nextText());
									}
									
									break;
								}
								eventType = response.next();
							}

							// sendMessage may be called from any thread; the 294 message is still
							// handled on the main thread once parsing is complete.
							new Thread() {
								@Override
								public void run() {
									// 数据提取完成 发送消息 提示用户
									Message msg = new Message();
									msg.what = 294;
									myHandler.sendMessage(msg);
								}
							}.start();

						} catch (XmlPullParserException e) {
							// A malformed reply hides the progress bar and shows the retry layout
							// without sending 294.
							e.printStackTrace();
							progressBar.setVisibility(View.GONE);
							again.setVisibility(View.VISIBLE);
						} catch (IOException e) {
							e.printStackTrace();
							progressBar.setVisibility(View.GONE);
							again.setVisibility(View.VISIBLE);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						NetErrorHint.showNetError(Add_FollowUpInfoToUser.this,
								error);
						progressBar.setVisibility(View.GONE);
						again.setVisibility(View.VISIBLE);
					}
				}, map);

		mQueue.add(xmlRequest);

	}

	/**
	 * Resets the early-pregnancy form to defaults: every field "0" except diagnoseInstitution "1".
	 * It then shows the save button, so init() must have run first.
	 */
	public void switchTAG() {
		// 输入至参实体类
		earlyPregnancy = new EarlyPregnancy();
		earlyPregnancy.setIsLmtAccurate("0");
		earlyPregnancy.setFolicAcidTime("0");
		earlyPregnancy.setFolicAcidWay("0");
		earlyPregnancy.setEatMeatEgg("0");
		earlyPregnancy.setHateVegetables("0");
		earlyPregnancy.setHusbandIsSmoking("0");
		earlyPregnancy.setIsSmoking("0");
		earlyPregnancy.setIsDrinking("0");
		earlyPregnancy.setContactHarm("0");
		earlyPregnancy.setDisease("0");
		earlyPregnancy.setDrug("0");
		earlyPregnancy.setDiagnoseInstitution("1");
		earlyPregnancy.setUrinePregnancyResult("0");
		earlyPregnancy.setBultrasoundResult("0");
		earlyPregnancy.setSatisfaction("0");
		btn_baocun_e.setVisibility(View.VISIBLE);

	}
}
