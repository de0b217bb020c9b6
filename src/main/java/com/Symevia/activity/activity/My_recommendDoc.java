/*
 * Shows a paged list of recommended doctors for the subject, time slot and date passed in the
 * starting intent. onCreate runs init and requests page 1. Each request goes through recommendDoc,
 * which builds and signs the parameters, and then recommendDocXml, which posts them on a shared
 * Volley queue and parses the XML reply into doctorData. After a successful parse a message is
 * posted to myHandler, which uses the list size to decide whether to bind a new adapter or notify
 * the current one, and whether pull-up loading stays enabled. Pull-down and pull-up gestures run
 * small AsyncTasks whose onPostExecute sets the paging fields and calls recommendDoc again.
 */
package com.Symevia.activity.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.Symevia.activity.R;
import com.Symevia.activity.adapter.DoctorInOrderAdapter;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.entity.Doctor;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.pull.PullToRefreshBase;
import com.Symevia.activity.pull.PullToRefreshListView;
import com.Symevia.activity.xmlService.XmlPostRequest;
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

/**
 * 推荐医生
 * */
public class My_recommendDoc extends BaseAct implements View.OnClickListener{
	
	private ImageView back;
	private LinearLayout progressBar,again;
	private PullToRefreshListView doc_order_lv;//显示上拉刷新和下拉刷新
	private DoctorInOrderAdapter doctorInOrderAdapter;
	private String recommendDoctorUrl = "http://203.0.113.10:8888//SymeVia_service/app/reserveSchedule/recommendDoctor";
	private String subjectCode,dayTime,date;
	/**
	 * pageNum,当前下拉刷新页是多少页
	 * pageNums;当前上拉加载页是多少页
	 * ItemSize 判断list集合是否改变，如果改变了可以加载页面，反之不加载
	 */
	private int pageNum=1, pageNums=1,ItemSize=-1,pulled=0,appendPage=0;
	/**
	 * Created in init on the main thread, so messages sent from the worker thread in onResponse
	 * are handled on the main thread, where the list views can be changed.
	 */
	private Handler myHandler;
	/**
	 * Holds every doctor parsed so far. It is replaced by a new list when appendPage is 0 and
	 * extended in place when it is 1; adapters are built on this same list, so
	 * notifyDataSetChanged picks up appended rows.
	 */
	private List<Doctor> doctorData;
	/**
	 * Created by the first request, reused for later pages and stopped in onDestroy.
	 */
	private RequestQueue rQueue;
	
	/**
	 * Handles an XML read error. Only loads with pulled 0 (the first load or a retry) show the
	 * reload panel, because a pull load already has a list on screen; the spinner and pull
	 * indicator are stopped in every case.
	 */
	private void onParseFailed() {
		if (pulled == 0) {
			//加载失败状态，点击重新加载
			again.setVisibility(View.VISIBLE);
		}
		progressBar.setVisibility(View.GONE);
		doc_order_lv.onRefreshComplete();
	}
	
	/**
	 * Called by the error listener only for loads with pulled 0, replacing the spinner with the
	 * tap-to-reload panel.
	 */
	private void showRequestErrorToast(VolleyError error) {
		boolean timedOut = error instanceof TimeoutError;// 1 请求超时
		//加载失败状态，点击重新加载
		again.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}
	
	/**
	 * Reads the three query values from the intent once, and every later page request reuses them.
	 * This must run before recommendDoc, because the response callbacks use the views and
	 * myHandler set up here.
	 */
	public void init(){
		
		Intent intent= this.getIntent();
		subjectCode=intent.getStringExtra("subjectCode");
		dayTime=intent.getStringExtra("dayTime");
		date=intent.getStringExtra("date");
		
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		again = (LinearLayout) findViewById(R.id.again);
		again.setOnClickListener(this);
		doc_order_lv=(PullToRefreshListView)findViewById(R.id.doc_order_lv);
		back=(ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		myHandler = new Handler()
		{

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// 291 is the code sent after a successful parse; other codes are ignored.
				if (msg.what==291) {
					//记录是第几页
					pageNum=pageNums;
					ELogUtil.elog_error("doctorData.size()=="+doctorData.size());
					// Compares the list size with the page size of 18 sent in recommendDoc. Fewer
					// than 18 rows means there is no further page, a multiple of 18 means another
					// page may exist, and a size equal to ItemSize means the request added
					// nothing. For example, a first load of 18 with ItemSize -1 binds a new
					// adapter with both modes; a pull-up that adds 10 makes 28, which is not a
					// multiple, so the adapter is notified and pull-up is switched off.
					if (doctorData.size() != 0) {
						if (doctorData.size()!=18) {
							// Fewer than 18 rows in total means the server has no further page, so
							// a new adapter is bound to the current list and only pull-down stays
							// enabled.
							if (doctorData.size()<18) {
								//如果数据库返回的集合长度小于18则说明没有更多数据了
								doctorInOrderAdapter=new DoctorInOrderAdapter(
										doctorData, My_recommendDoc.this, doc_order_lv,"0","0");
								doc_order_lv.setAdapter(doctorInOrderAdapter);
								doc_order_lv.onRefreshComplete();
								doc_order_lv
										.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
								ItemSize=doctorData.size();
							}else if (doctorData.size()%18==0) {
								// An unchanged size means the last pull-up returned no rows, so
								// only the indicator is stopped and pull-up is disabled.
								if (ItemSize==doctorData.size()) {
									doc_order_lv.onRefreshComplete();
									doc_order_lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
								}else{
									// The adapter already wraps doctorData, so notifying it shows
									// the appended rows. A total that is an exact multiple of 18
									// may have another page, so both directions stay enabled.
									doctorInOrderAdapter.notifyDataSetChanged();
									doc_order_lv.onRefreshComplete();
									doc_order_lv
											.setMode(PullToRefreshBase.Mode.BOTH);
									ItemSize=doctorData.size();
								}
							}else if (doctorData.size()%18!=0) {
								if (ItemSize==doctorData.size()) {
									doc_order_lv.onRefreshComplete();
									doc_order_lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
								}else{
									// A total that is not a multiple of 18, such as 28, means the
									// last page was short, so pull-up is turned off.
									doctorInOrderAdapter.notifyDataSetChanged();
									doc_order_lv.onRefreshComplete();
									doc_order_lv
											.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
									ItemSize=doctorData.size();
								}
							}
						}else if (ItemSize==doctorData.size()) {
							doc_order_lv.onRefreshComplete();
							doc_order_lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						}else{
							// Exactly 18 rows with a changed size is a full first page, as after
							// the start or a refresh, which set ItemSize to -1. A new adapter is
							// bound and pull-up is enabled to fetch page 2.
							doctorInOrderAdapter=new DoctorInOrderAdapter(
									doctorData, My_recommendDoc.this, doc_order_lv,"0","0");
							doc_order_lv.setAdapter(doctorInOrderAdapter);
							doc_order_lv.onRefreshComplete();
							doc_order_lv
									.setMode(PullToRefreshBase.Mode.BOTH);
							ItemSize=doctorData.size();
						}
					}else{
						//如果数据库请求为零条
						doctorInOrderAdapter=new DoctorInOrderAdapter(
								doctorData, My_recommendDoc.this, doc_order_lv,"0","0");
						doc_order_lv.setAdapter(doctorInOrderAdapter);
						doc_order_lv.onRefreshComplete();
						doc_order_lv
								.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					}
					// Every handled reply clears both the spinner and the reload panel.
					progressBar.setVisibility(View.GONE);
					again.setVisibility(View.GONE);
				}
			}
			
		};
		
		// 添加下拉刷新事件监听
		doc_order_lv
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						String label = DateUtils.formatDateTime(
								getApplicationContext(),
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);

						// 下拉刷新---刷新数据，加载第一页数据
						new RefreshDataTask().execute();
					}

					// 加载下一页数据 到 listview中
					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						

						// 根据下一页数据
						new GetDataTask().execute();
					}
				});
		
	
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		// Retries after a failed load with pulled 0. pulled is reset so that a second failure
		// shows this panel again, and pageNums still names the page that failed.
		case R.id.again:
			progressBar.setVisibility(View.VISIBLE);
			//加载失败状态，点击重新加载
			again.setVisibility(View.GONE);
			pulled=0;
			recommendDoc(dayTime,date,subjectCode,pageNums);
			break;
		}
	}
	
	
	//上拉加载下一页
	private class GetDataTask extends
	AsyncTask<Void, Void, String[]> {

@Override
protected String[] doInBackground(Void... params) {
return fetchInBackground(params);
}

/**
 * Does no work off the main thread and returns null; the request is made in onPostExecute on the
 * main thread.
 */
protected String[] fetchInBackground(Void... params) {
	return null;
}


@Override
protected void onPostExecute(String[] result) {
loadNextPage(result);
}

/**
 * Requests the page after the last one parsed. pulled 1 makes errors only stop the indicator, and
 * appendPage 1 makes the parser add the reply to the existing list.
 */
protected void loadNextPage(String[] result) {

pageNums=pageNum;
pageNums++;
pulled=1;
appendPage=1;
recommendDoc(dayTime,date,subjectCode, pageNums);
super.onPostExecute(result);
}

}

/**
 * 下拉刷新，重新加载第一页
 * */
private class RefreshDataTask extends
AsyncTask<Void, Void, String[]> {

@Override
protected String[] doInBackground(Void... params) {
return fetchInBackground(params);
}

protected String[] fetchInBackground(Void... params) {
	return null;
}


@Override
protected void onPostExecute(String[] result) {
reloadFirstPage(result);
}

/**
 * Restarts at page 1. ItemSize -1 makes the handler treat the first page as new even if its size
 * matches the old list, and appendPage 0 makes the parser start a fresh list.
 */
protected void reloadFirstPage(String[] result) {

pageNums= 1;
ItemSize=-1;
pulled=1;
appendPage=0;
recommendDoc(dayTime,date,subjectCode, pageNums);
super.onPostExecute(result);
}

}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.myrecommenddoc);
		init();
		// The first load uses pageNums 1 with pulled 0, so a failure shows the reload panel.
		recommendDoc(dayTime,date,subjectCode,pageNums);

	}
	
	@Override
	protected void onDestroy() {
		// The queue exists only after a first request; stopping it halts its dispatcher threads
		// once the screen closes.
		if (rQueue != null) {
			rQueue.stop();
		}
		super.onDestroy();
	}
	
	/**
	 * The pageNum parameter shadows the field of the same name, and callers pass pageNums. The
	 * sign is computed over the string built from the other six entries and added afterwards, so
	 * it does not cover itself. pageSize 18 is the figure the handler compares list sizes with.
	 */
	public void recommendDoc(String dayTime,String date,String subjectCode,int pageNum)
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put("sid", "123");
		params.put("dayTime", dayTime);
		params.put("date", date);
		params.put("subjectCode", subjectCode);
		params.put("pageSize", "18");
		params.put("pageNum", pageNum+"");
		String s = MyConstant.getMapString(params);
		String sign = MyConstant.getSign(s);
		params.put("sign", sign);
		 recommendDocXml(recommendDoctorUrl, params);
	}
	
	public void recommendDocXml(String url,Map<String, String> params)
	{
		if (rQueue == null) {
			rQueue = Volley.newRequestQueue(this);
		}
		
		rQueue.add(new XmlPostRequest(url, new Response.Listener<XmlPullParser>() {

			@Override
			public void onResponse(XmlPullParser parser) {
				//解析
				if (appendPage==0) {
					// Only page-1 loads get a new list; appended pages keep the list that the
					// current adapter already shows.
					doctorData = new ArrayList<Doctor>();
				}
				
				// The doctor being filled: a new one is created at each opening doctorList tag and
				// added to doctorData at its closing tag, so each doctorList element becomes one
				// Doctor.
				Doctor doctor= null;
				try {
					int eventType = parser.getEventType();
					
					while (eventType != XmlPullParser.END_DOCUMENT) {
						switch (eventType) {
							case XmlPullParser.START_TAG:
								if ("doctorList".equals(parser.getName())) {
									doctor=new Doctor();
								}else if ("id".equals(parser.getName())) {
									// nextText returns the element text and leaves the parser on
									// its end tag, so the next() at the bottom of the loop moves
									// past it.
									doctor.setId(parser.nextText());
								}else if ("dutyName".equals(parser.getName())) {
									doctor.setDutyName(parser.nextText());
								}else if ("deptName".equals(parser.getName())) {
									doctor.setDeptName(parser.nextText());
								}else if ("name".equals(parser.getName())) {
									doctor.setName(parser.nextText());
								}else if ("focusNum".equals(parser.getName())) {
									doctor.setFocusNum(parser.nextText());
								}else if ("hospitalName".equals(parser.getName())) {
									doctor.setHospitalName(parser.nextText());
								}else if ("hospitalLevelName".equals(parser.getName())) {
									doctor.setHospitalLevelName(parser.nextText());
								}else if ("hospitalRankName".equals(parser.getName())) {
									doctor.setHospitalRankName(parser.nextText());
								}else if ("online".equals(parser.getName())) {
									doctor.setOnline(parser.nextText());
								}else if ("subjectCode".equals(parser.getName())) {
									doctor.setSubjectCode(parser.nextText());
								}else if ("subjectName".equals(parser.getName())) {
									doctor.setSubjectName(parser.nextText());
								}else if ("titleName".equals(parser.getName())) {
									doctor.setTitleName(parser.nextText());
								}else if ("moods".equals(parser.getName())) {
									doctor.setMoods(parser.nextText());
								}else if ("skilled".equals(parser.getName())) {
									doctor.setSkilled(parser.nextText());
								}else if ("satisfaction".equals(parser.getName())) {
									doctor.setSatisfaction(parser.nextText());
								}else if ("attention".equals(parser.getName())) {
									doctor.setAttention(parser.nextText());
								}else if ("image".equals(parser.getName())) {
									// The stored image value is the reply text prefixed with the
									// service base path.
									doctor.setImage("http://203.0.113.10:8888/SymeVia_service/"+parser.nextText());
									ELogUtil.elog_error(doctor.getImage());
								}else if ("callPrice".equals(parser.getName())) {
									doctor.setCallPrice(parser.nextText());
								}else if ("reservePrice".equals(parser.getName())) {
									doctor.setReservePrice(parser.nextText());
								}else if ("hospitalRegion".equals(parser.getName())) {
									// The length check keeps substring from running on empty
									// region text, which is stored unchanged.
									String region = parser.nextText();
									// 去掉末尾的“市”
									if(region.length() > 0 && region.substring(region.length() - 1, region.length()).equals("市")){
										region=region.substring(0, region.length()-1);
									}
									doctor.setHospitalRegion(region);
								}
								break;
							case XmlPullParser.END_TAG:
								if ("doctorList".equals(parser.getName())) {
									doctorData.add(doctor);
									doctor=null;
								}
								break;
							default:
								break;
						}
						
						eventType=parser.next();
					}
					
					// The handler is signalled from a short-lived thread. Because myHandler
					// belongs to the main thread, handleMessage still runs there after this
					// callback returns.
					new Thread()
					{
						public void run() {
							Message ms = new Message();
							ms.what = 291;
							myHandler.sendMessage(ms);
						};
					}.start();
					
				} catch (XmlPullParserException e) {
					// Doctors added before the error stay in doctorData, but the handler is not
					// signalled, so the list on screen is not refreshed.
					e.printStackTrace();
					onParseFailed();
				} catch (IOException e) {
					e.printStackTrace();
					onParseFailed();
				}
				
				
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// Initial and retry loads show the reload panel. Pull loads keep the list, stop
				// the indicator and show the NetErrorHint message instead.
				if (pulled==0) {
					showRequestErrorToast(error);
				}else {
					doc_order_lv.onRefreshComplete();
					NetErrorHint.showNetError(My_recommendDoc.this, error);
					
				}
			
				
			}
		}, params));
	}
	
}
