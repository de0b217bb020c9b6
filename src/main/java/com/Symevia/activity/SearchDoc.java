/*
 * Shows a pageable list of doctors fetched from a remote XML service, selected by a keyword,
 * subject or symptom passed in the launching intent. getDoc builds a signed query, queues it
 * through searchDoctors and installs the Handler that redraws the list. searchDoctors parses each
 * doctorList element into a Doctor, appends it to the shared doctorData list and then posts
 * message 291 to that handler. Pulling the list down reloads page one through RefreshDataTask, and
 * pulling it up fetches the next page through GetDataTask; both call searchDoctors again and reuse
 * the same handler, pageNum and doctorData.
 */
package com.Symevia.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Symevia.adapter.DoctorInTelAdapter;
import com.Symevia.constant.GetSign;
import com.Symevia.entity.Doctor;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.pull.PullToRefreshBase;
import com.Symevia.pull.PullToRefreshListView;
import com.Symevia.string.AlipayCore;
import com.Symevia.xmlService.XmlGetRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SearchDoc extends BaseAct implements View.OnClickListener{ 
	private ImageView back;
	private PullToRefreshListView docLv;
	/**
	 * Base endpoint that already carries sid, so every request appends its further parameters with
	 * an ampersand.
	 */
	private String url = "http://203.0.113.10:8888//SymeVia_service/app/expert/searchDoctors?sid=123";
	private List<Doctor> doctorData;
	private DoctorInTelAdapter doctorInTelAdapter;
	private String keywords,subjectCode,subjectName,symptomCode;
	private Intent it;
	/**
	 * Number of the last page requested; reset to 1 on pull-down and incremented on each pull-up.
	 */
	private int pageNum = 1;
	/**
	 * Assigned in getDoc and used by the response callbacks of every later request, including the
	 * paging tasks.
	 */
	private Handler handler;
	private SharedPreferences sp;
	private String userId;
	private TextView hint,titleName;
	private LinearLayout progressBar;
	private ProgressBar pb;
	private RequestQueue mQueue;

	/**
	 * The extras are checked in a fixed order: keywords first, then subjectCode, then symptomCode;
	 * if none is present nothing is loaded and the screen stays on its layout defaults.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.searchdoc_keywords);
		init();
		doctorData = new ArrayList<Doctor>();
		it = getIntent();
		keywords = it.getStringExtra("keywords");
		subjectCode = it.getStringExtra("subjectCode");
		subjectName = it.getStringExtra("subjectName");
		symptomCode = it.getStringExtra("symptomCode");
		sp = getSharedPreferences("savelogin", MODE_PRIVATE);
		// The stored login id is sent with every request and may be null when no login was saved.
		userId = sp.getString("Id", null);
		if(keywords != null){
			titleName.setText("搜索结果");
			getDoc(keywords,"");
		}else if(subjectCode != null){
			titleName.setText(subjectName+"医生");
			getDoc("", subjectCode);
		}else if(symptomCode != null){
			titleName.setText("医生推荐");
			// The symptom case passes an empty keyword and subject; getDoc adds the symptomCode
			// field to the query itself.
			getDoc("", "");
		}
	}

	private void init(){
		back = (ImageView) findViewById(R.id.back);
		docLv = (PullToRefreshListView) findViewById(R.id.docLv);
		titleName = (TextView) findViewById(R.id.titleName);
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		pb = (ProgressBar) findViewById(R.id.pb);
		hint = (TextView) findViewById(R.id.hint);
		back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back:
			finish();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the Volley dispatchers so queued requests stop being processed, and clears the
		// field so a later searchDoctors call would build a fresh queue.
		if(mQueue != null){
			mQueue.stop();
			mQueue = null;
		}
		super.onDestroy();
	}

	/**
	 * Switches the screen to its loading state, sends the first-page request and then creates the
	 * handler that renders whatever the response adds to doctorData.
	 */
	private void getDoc(String keywords,String subjectCode){
		// The literals 0 and 8 are the values of View.VISIBLE and View.GONE.
		progressBar.setVisibility(0);
		docLv.setVisibility(8);
		pb.setVisibility(0);
		hint.setText("正在加载...");

		// Holds the same parameters as the query string, so the sign value is computed over
		// exactly what is sent.
		Map<String, String> map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("subjectCode", subjectCode);
		map.put("keyword", keywords);
		map.put("symptomCode", symptomCode);
		map.put("userId", userId);

		try {
			// Only the keyword is URL-encoded; the other values are concatenated unchanged.
			searchDoctors(url+"&keyword="+URLEncoder.encode(keywords, "UTF-8")+"&subjectCode="+subjectCode+"&symptomCode="+symptomCode+"&userId="+userId+"&sign="+GetSign.get(AlipayCore.createLinkString(AlipayCore.paraFilter(map))));
			System.out.println(url+"&keyword="+URLEncoder.encode(keywords, "UTF-8")+"&subjectCode="+subjectCode+"&symptomCode="+symptomCode+"&userId="+userId+"&sign="+GetSign.get(AlipayCore.createLinkString(AlipayCore.paraFilter(map))));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		handler = new Handler(){
			@Override
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {
				// 291 is the one message code used; it is sent after a parsed response, a parse
				// failure and a network error alike.
				case 291:				
					if(doctorData.size()==0){
						progressBar.setVisibility(0);
						pb.setVisibility(8);
						hint.setText("暂无查找结果");
						docLv.setVisibility(8);
					}else{
						// Pages hold 20 doctors, so fewer than 20 on the first load means there is
						// nothing more to fetch and only pull-down stays enabled, while exactly 20
						// also enables pull-up for the next page.
						if(doctorData.size()<20){
							doctorInTelAdapter = new DoctorInTelAdapter(doctorData,SearchDoc.this,docLv);
							docLv.setAdapter(doctorInTelAdapter);
							docLv.onRefreshComplete();
							docLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						}else if(doctorData.size()==20){
							doctorInTelAdapter = new DoctorInTelAdapter(doctorData,SearchDoc.this,docLv);
							docLv.setAdapter(doctorInTelAdapter);
							docLv.onRefreshComplete();
							docLv.setMode(PullToRefreshBase.Mode.BOTH);
						}else{
							doctorInTelAdapter.notifyDataSetChanged();
							docLv.onRefreshComplete();
							if(doctorData.size()%20!=0){
								docLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							}else{
								docLv.setMode(PullToRefreshBase.Mode.BOTH);
							}
						}
						// Re-registered on every result so the listener always captures this
						// call's keyword and subject code.
						docLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
							@Override
							public void onPullDownToRefresh(
									PullToRefreshBase<ListView> refreshView) {
								DateUtils.formatDateTime(
										getApplicationContext(), System.currentTimeMillis(),
										DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);
								// Pull-down reloads page one from scratch through RefreshDataTask.
								new RefreshDataTask(subjectCode, keywords).execute();
							}
							@Override
							public void onPullUpToRefresh(
									PullToRefreshBase<ListView> refreshView) {
								// Pull-up requests the next page through GetDataTask, which
								// appends to doctorData.
								new GetDataTask(subjectCode, keywords).execute();
							}
						});
						progressBar.setVisibility(8);
						docLv.setVisibility(0);
						docLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								Intent intent = new Intent(SearchDoc.this,Zhuanjia_particulars.class);
								Bundle bundle = new Bundle();
								// List positions run one ahead of doctorData, so position 1 maps
								// to the first doctor.
								bundle.putSerializable("doctor", (Serializable)doctorData.get(position-1));
								intent.putExtras(bundle);
								startActivity(intent);
							}
						});
					}	
					break;
				}
				super.handleMessage(msg);
			}
		};	
	}
	
	/**
	 * Creates the request queue lazily on first use; the list is returned at once, before the
	 * response arrives, and is filled later by the callback.
	 */
	private List<Doctor> searchDoctors(String url){
		if(mQueue == null){
			mQueue = Volley.newRequestQueue(this);
		}
		@SuppressWarnings("deprecation")
		XmlGetRequest xmlRequest = new XmlGetRequest(url,
				new Response.Listener<XmlPullParser>() {
			@Override    
			public void onResponse(XmlPullParser response) {
				try {
					Doctor msg = null;
					// Walks the pull-parser events until END_DOCUMENT, building one Doctor per
					// doctorList element.
					int envenType = response.getEventType();  //读取第一个事件类型
					while(envenType != XmlPullParser.END_DOCUMENT){
						switch (envenType) {
						case XmlPullParser.START_TAG:
							// A doctorList start tag opens a new Doctor; the child tags that
							// follow fill its fields from their text content.
							if("doctorList".equals(response.getName())){
								msg = new Doctor();
							}else if("id".equals(response.getName())){
								msg.setId(response.nextText());
							}else if("dutyName".equals(response.getName())){
								msg.setDutyName(response.nextText());
							}else if("deptName".equals(response.getName())){
								msg.setDeptName(response.nextText());
							}else if("name".equals(response.getName())){
								msg.setName(response.nextText());
							}else if("focusNum".equals(response.getName())){
								msg.setFocusNum(response.nextText());
							}else if("hospitalName".equals(response.getName())){
								msg.setHospitalName(response.nextText());
							}else if("hospitalRankName".equals(response.getName())){
								msg.setHospitalRankName(response.nextText());
							}else if("hospitalLevelName".equals(response.getName())){
								msg.setHospitalLevelName(response.nextText());
							}else if("dutyName".equals(response.getName())){
								msg.setDutyName(response.nextText());
							}else if("online".equals(response.getName())){
								msg.setOnline(response.nextText());
							}else if("subjectName".equals(response.getName())){
								msg.setSubjectName(response.nextText());
							}else if("sex".equals(response.getName())){
								msg.setSex(response.nextText());
							}else if("titleName".equals(response.getName())){
								msg.setTitleName(response.nextText());
							}else if("moods".equals(response.getName())){
								msg.setMoods(response.nextText());
							}else if("skilled".equals(response.getName())){
								msg.setSkilled(response.nextText());
							}else if("satisfaction".equals(response.getName())){
								msg.setSatisfaction(response.nextText());
							}else if("attention".equals(response.getName())){
								msg.setAttention(response.nextText());
							}else if("image".equals(response.getName())){
								// The service returns a relative image path, which is prefixed
								// with the server base path here.
								msg.setImage("http://203.0.113.10:8888/SymeVia_service/"+response.nextText());
							}else if("callPrice".equals(response.getName())){
								msg.setCallPrice(response.nextText());
							}else if("reservePrice".equals(response.getName())){
								msg.setReservePrice(response.nextText());
							}
							break;
						case XmlPullParser.END_TAG:
							// The finished Doctor is appended only at the closing doctorList tag,
							// so each element adds exactly one entry.
							if("doctorList".equals(response.getName())){
								doctorData.add(msg);
								msg=null;
							}
							break;
						}
						envenType = response.next();
					}
					// Posts the completion message from a separate thread; the Handler still runs
					// it on the thread that created it in getDoc.
					new Thread(){						
						public void run() {
							Message msg = new Message();
							msg.what=291;
							handler.sendMessage(msg);							
						};						
					}.start();
				}catch (XmlPullParserException e) {
					e.printStackTrace();
					// On a parse failure the handler is still notified so the loading panel is
					// replaced; entries parsed before the failure stay in doctorData.
					handler.sendEmptyMessage(291);
				}catch (IOException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(291);
				}
			}
		},
		new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Network errors also send 291, so the screen leaves its loading state and shows
				// either the existing list or the empty-result hint.
				Log.e("TAG", error.getMessage(), error);
				handler.sendEmptyMessage(291);
			}
		});
		mQueue.add(xmlRequest);

		return doctorData;
	}

	/**
	 * doInBackground does no work; the request is built and queued in onPostExecute on the main
	 * thread.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {
		private String subcode,keyword;
		public GetDataTask(String subcode,String keyword){
			this.subcode = subcode;
			this.keyword = keyword;
		}
		@Override
		protected String[] doInBackground(Void... params) {

			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			// Advances the page before requesting, so after the first load the first pull-up asks
			// for page 2.
			pageNum++;
			try {
				searchDoctors(url+"&userId="+userId+"&pageNum="+pageNum+"&order=moods&sort=desc&subjectCode="+subcode+"&keyword="+URLEncoder.encode(keyword, "UTF-8")+"&symptomCode="+symptomCode);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			super.onPostExecute(result);
		}
	}
	/**
	 * 下拉刷新
	 */
	private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {
		private String subcode,keyword;
		public RefreshDataTask(String subcode,String keyword){
			this.subcode = subcode;
			this.keyword = keyword;
		}
		@Override
		protected String[] doInBackground(Void... params) {


			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			// Replacing the list instead of appending means a reload shows only page one; with at
			// most 20 results the handler then builds a fresh adapter over this new list.
			doctorData=new ArrayList<Doctor>();
			pageNum = 1;
			try {
				searchDoctors(url+"&userId="+userId+"&pageNum="+pageNum+"&order=moods&sort=desc&subjectCode="+subcode+"&keyword="+URLEncoder.encode(keyword, "UTF-8")+"&symptomCode="+symptomCode);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			super.onPostExecute(result);
		}
	}
}
