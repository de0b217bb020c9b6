/*
 * Shows a paged, pull-to-refresh list of recommended doctors for the subject, day part and date
 * passed in the launching Intent. Each load builds a signed parameter map in recommendDoc and
 * posts it through a Volley XML request. The response's doctorList elements are parsed into Doctor
 * objects that replace or extend doctorData. Parsing ends by posting message 291 to myHandler,
 * which binds the adapter on the main thread and sets the pull modes by comparing the list size
 * with the page size of 18. The page counters, ItemSize and the flags iteg and iteg_shuaxin are
 * shared by the refresh tasks, the handler and the error paths.
 */
package com.Symevia.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.Symevia.adapter.DoctorInOrderAdapter;
import com.Symevia.constant.MyConstant;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.entity.Doctor;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.pull.PullToRefreshBase;
import com.Symevia.pull.PullToRefreshBase.Mode;
import com.Symevia.pull.PullToRefreshBase.OnRefreshListener2;
import com.Symevia.pull.PullToRefreshListView;
import com.Symevia.xmlService.XmlPostRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

//我的主页（推荐页面）
public class My_recommendDoc extends BaseAct implements OnClickListener {
	private String subjectCode;
	private Handler myHandler;
	private ImageView back;
	private DoctorInOrderAdapter doctorInOrderAdapter;
	private PullToRefreshListView doc_order_lv;
	private String dayTime, date;
	private List<Doctor> doctorData;
	private LinearLayout again;
	private LinearLayout progressBar;
	private RequestQueue mQueue;
	
	private String recommendDoctorUrl = "http://203.0.113.10:8888//SymeVia_service/app/reserveSchedule/recommendDoctor";

	/** 当前页 **/
	private int pageNum = 1;
	/**
	 * Page number of the request in flight. pageNum is set from it only after a response has
	 * parsed, so a failed load-more leaves pageNum on the last good page and the next pull-up asks
	 * for the same page again.
	 */
	private int pageNums = 1;
	/**
	 * Size of doctorData when the list mode was last set; -1 forces a new adapter for the next
	 * full first page. If a load-more adds nothing, the size still equals this value and pulling
	 * up is switched off.
	 */
	private int ItemSize = -1;
	/**
	 * 0 for the first load and the retry button, 1 for pull gestures; on failure it chooses
	 * between showing the retry layout and only ending the pull indicator.
	 */
	private int iteg = 0;
	/**
	 * 1 after a load-more, so parsed doctors are appended to doctorData; 0 makes the next response
	 * start a fresh list.
	 */
	private int iteg_shuaxin = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.myrecommenddoc);

		// init must run before the request: it reads the Intent extras and creates myHandler, and
		// both are used by the request and its callback.
		init();
		recommendDoc(dayTime, date, subjectCode, pageNums);
	}

	public void init() {
		Intent intent = this.getIntent();
		
		subjectCode = intent.getStringExtra("subjectCode");
		dayTime = intent.getStringExtra("dayTime");
		date = intent.getStringExtra("date");
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		again = (LinearLayout) findViewById(R.id.again);
		again.setOnClickListener(this);
		
		doc_order_lv = (PullToRefreshListView) findViewById(R.id.doc_order_lv);

		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);

		// Created on the main thread, so handleMessage runs there and may touch the views even
		// though message 291 is sent from a background thread.
		myHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// 推荐医生列表解析完成
				case 291:
					// The requested page has now parsed, so it becomes the page a later pull-up
					// counts from.
					pageNum = pageNums;
					System.out.println("doctorData.size()=="+ doctorData.size());
					// Cases are checked in order against the page size of 18: an empty result,
					// exactly one full page, a short first page, then totals built from several
					// pages.
					if (doctorData.size() == 0) {
							doctorInOrderAdapter = new DoctorInOrderAdapter(
									doctorData, My_recommendDoc.this,
									doc_order_lv, "0", "0");
							doc_order_lv.setAdapter(doctorInOrderAdapter);
							doc_order_lv.onRefreshComplete();
							doc_order_lv.setMode(Mode.PULL_FROM_START);
					} 
					else if (doctorData.size() == 18) {
						// Example: the first page returns 18 doctors and ItemSize is -1, so a new
						// adapter is set and Mode.BOTH allows pulling up for page 2. A refresh
						// resets ItemSize to -1, so a full refreshed page takes this branch again.
						if (ItemSize != doctorData.size()) {
								doctorInOrderAdapter = new DoctorInOrderAdapter(
										doctorData, My_recommendDoc.this,
										doc_order_lv, "0", "0");
								doc_order_lv.setAdapter(doctorInOrderAdapter);
								doc_order_lv.onRefreshComplete();
								doc_order_lv.setMode(Mode.BOTH);
								ItemSize = doctorData.size();
						 } else {
								// The size is unchanged at 18, so no doctors were added since the
								// mode was last set; only pull-down stays enabled.
								doc_order_lv.onRefreshComplete();
								doc_order_lv.setMode(Mode.PULL_FROM_START);
						}

					} 
					   else if (doctorData.size() < 18) {
							doctorInOrderAdapter = new DoctorInOrderAdapter(
									doctorData, My_recommendDoc.this,
									doc_order_lv, "0", "0");
							doc_order_lv.setAdapter(doctorInOrderAdapter);
							doc_order_lv.onRefreshComplete();
							doc_order_lv.setMode(Mode.PULL_FROM_START);
							ItemSize = doctorData.size();
					} else if (doctorData.size() % 18 == 0) {
						if (ItemSize != doctorData.size()) {
								doctorInOrderAdapter.notifyDataSetChanged();
								doc_order_lv.onRefreshComplete();
								doc_order_lv.setMode(Mode.BOTH);
								ItemSize = doctorData.size();
						} else {
								doc_order_lv.onRefreshComplete();
								doc_order_lv.setMode(Mode.PULL_FROM_START);
						}
					} else if (doctorData.size() % 18 != 0) {
						if (ItemSize != doctorData.size()) {
								doctorInOrderAdapter.notifyDataSetChanged();
								doc_order_lv.onRefreshComplete();
								doc_order_lv.setMode(Mode.PULL_FROM_START);
								ItemSize = doctorData.size();
						} else {
								doc_order_lv.onRefreshComplete();
								doc_order_lv.setMode(Mode.PULL_FROM_START);
						}

					}
					// Any successful parse hides both the loading layout and the retry layout.
					progressBar.setVisibility(View.GONE);
					again.setVisibility(View.GONE);
					break;
				}

				super.handleMessage(msg);
			}

		};

		// Both gestures run an AsyncTask whose onPostExecute issues the request on the main
		// thread; the two tasks differ only in the page and flags they set.
		doc_order_lv.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				DateUtils.formatDateTime(
						My_recommendDoc.this.getApplicationContext(),
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				// 下拉刷新
				new RefreshDataTask().execute();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// 上啦加载更多
				new GetDataTask().execute();
			}
		});
	}

	// 推荐医生
	public void recommendDoc(String dayTime, String date, String subjectCode,
			int pageNum) {
		// Every value is sent as a string; pageSize is fixed at 18, the same number the handler
		// compares list sizes against.
		Map<String, String> map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("dayTime", dayTime);
		map.put("date", date);
		map.put("subjectCode", subjectCode);
		map.put("pageSize", "18");
		map.put("pageNum", pageNum + "");
		// The sign is computed from the entries already in the map, so it is added after all other
		// parameters.
		map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
		recommendDocXml(recommendDoctorUrl, map);

	}

	private class GetDataTask extends AsyncTask<Void, Void, String[]> {

		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			// Starts from the last page that parsed, not from pageNums, so a page whose request
			// failed is asked for again.
			pageNums = pageNum;
			pageNums++;
			iteg = 1;
			// Keeps the current doctorData so the next page is appended to it.
			iteg_shuaxin = 1;
			recommendDoc(dayTime, date, subjectCode, pageNums);
			super.onPostExecute(result);
		}
	}

	/**
	 * 下拉刷新
	 */
	private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {

		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			// Back to page 1 with ItemSize -1, so the response replaces the list and the handler
			// builds a new adapter.
			pageNums = 1;
			ItemSize = -1;
			iteg = 1;
			iteg_shuaxin = 0;
			recommendDoc(dayTime, date, subjectCode, pageNums);

			super.onPostExecute(result);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.again:
			progressBar.setVisibility(View.VISIBLE);
			again.setVisibility(View.GONE);
			// Retries the page in pageNums, which is the one that failed, and sets iteg to 0 so
			// another failure shows the retry layout again.
			iteg = 0;
			recommendDoc(dayTime, date, subjectCode, pageNums);
			break;
		default:
			break;
		}
	}
	//推荐医生
	public void recommendDocXml(String url, Map<String, String> map) {
		// The queue is created once, on the first request, and reused for every later page.
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(this);
		}
		XmlPostRequest xmlRequest = new XmlPostRequest(url,
				new Response.Listener<XmlPullParser>() {

					@Override
					public void onResponse(XmlPullParser response) {
						// The list is cleared for the first load and for pull-down refresh; after
						// a load-more the parsed doctors are appended instead.
						if(iteg_shuaxin == 0){
							doctorData = new ArrayList<Doctor>();	
						}
						int eventType;
						Doctor doctor = null;
						try {
							eventType = response.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								switch (eventType) {
								case XmlPullParser.START_DOCUMENT:
									break;
								case XmlPullParser.START_TAG:
									// A Doctor starts at each doctorList start tag. The field tags
									// inside it set values on that Doctor through nextText, which
									// reads the element's text.
									if ("doctorList".equals(response.getName())) {
										doctor = new Doctor();
									} else if ("id".equals(response.getName())) {
										doctor.setId(response.nextText());
									} else if ("dutyName".equals(response
											.getName())) {
										doctor.setDutyName(response.nextText());
									} else if ("deptName".equals(response
											.getName())) {
										doctor.setDeptName(response.nextText());
									} else if ("name".equals(response.getName())) {
										doctor.setName(response.nextText());
									} else if ("focusNum".equals(response
											.getName())) {
										doctor.setFocusNum(response.nextText());
									} else if ("hospitalName".equals(response
											.getName())) {
										doctor.setHospitalName(response
												.nextText());
									} else if ("hospitalLevelName"
											.equals(response.getName())) {
										doctor.setHospitalLevelName(response
												.nextText());
									} else if ("hospitalRankName"
											.equals(response.getName())) {
										doctor.setHospitalRankName(response
												.nextText());
									} else if ("online".equals(response
											.getName())) {
										doctor.setOnline(response.nextText());
									} else if ("subjectCode".equals(response
											.getName())) {
										doctor.setSubjectCode(response
												.nextText());
									} else if ("subjectName".equals(response
											.getName())) {
										doctor.setSubjectName(response
												.nextText());
									} else if ("titleName".equals(response
											.getName())) {
										doctor.setTitleName(response.nextText());
									} else if ("moods".equals(response.getName())) {
										doctor.setMoods((response.nextText()));
									} else if ("skilled".equals(response
											.getName())) {
										doctor.setSkilled(response.nextText());
									} else if ("satisfaction".equals(response
											.getName())) {
										doctor.setSatisfaction(response
												.nextText());
									} else if ("attention".equals(response
											.getName())) {
										doctor.setAttention(response.nextText());
									} else if ("image".equals(response.getName())) {
										// The image value is joined to the service base address
										// before it is stored.
										doctor.setImage("http://203.0.113.10:8888/SymeVia_service/"
												+ response.nextText());
										System.out.println(doctor.getImage());
									} else if ("callPrice".equals(response
											.getName())) {
										doctor.setCallPrice(response.nextText());
									} else if ("reservePrice".equals(response
											.getName())) {
										doctor.setReservePrice(response
												.nextText());
									} else if ("hospitalRegion"
											.equals(response.getName())) {
										String str = response.nextText();
										// 去掉结尾的“市”
										if (str.endsWith("市")) {
											str = str.substring(0,
													str.length() - 1);
											  
											doctor.setHospitalRegion(str);
										} else {
											  
											doctor.setHospitalRegion(str);
										}

									}
									break;
								case XmlPullParser.END_TAG:
									// The Doctor is added only when its doctorList element closes,
									// so every field inside the element has been set by then.
									if ("doctorList".equals(response.getName())) {
										  
										doctorData.add(doctor);
										doctor = null;
									}
									break;
								}
								eventType = response.next();
							}
							// The result is handed to myHandler as message 291, so the adapter and
							// list mode are updated on the main thread.
							new Thread(){
								public void run() {
									Message message = new Message();
									message.what = 291;
									myHandler.sendMessage(message);
								};
							}.start();
						} catch (XmlPullParserException e) {
							e.printStackTrace();
							// A parse failure is handled like a failed request that has no
							// VolleyError.
							showParseError();
						} catch (IOException e) {
							e.printStackTrace();
							showParseError();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// iteg separates the first load or a retry, which shows the retry layout,
						// from a pull gesture, which stops the pull indicator and shows the
						// network error hint.
						if(iteg==0){
							showRequestErrorToast(error);
						}else{
							doc_order_lv.onRefreshComplete();
							NetErrorHint.showNetError(My_recommendDoc.this,
									error);
						}
					}
				}, map);
		mQueue.add(xmlRequest);
	}

	private void showParseError() {
		if (iteg == 0) {
			showRequestErrorToast(null);
		} else {
			// After a pull gesture only the pull indicator is stopped.
			doc_order_lv.onRefreshComplete();
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the Volley queue so requests still queued are not dispatched after the activity
		// closes.
		if (mQueue != null) {
			mQueue.stop();
		}
		super.onDestroy();
	}

	private void showRequestErrorToast(VolleyError error) {
		// Timeouts, parse failures (passed as null) and all other errors show the retry layout and
		// hide the loading layout in the same way.
		if (error instanceof TimeoutError) {
			again.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		} else if (error == null) {
			again.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		} else {
			again.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}
	}
}
