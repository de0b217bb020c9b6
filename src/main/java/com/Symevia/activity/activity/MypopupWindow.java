/*
 * Shows a small screen that, given an intent whose "flag" extra is "illness" or "symptom", fetches
 * at most two matching doctors and, in illness mode, the subjects tied to the illness name. Each
 * lookup is a Volley XML GET on one lazily created queue. Its listener walks the pull-parser
 * stream into Doctor or Subject objects appended to shared lists, then a background thread posts a
 * message code to a main-thread Handler that updates the views. The handlers are assigned after
 * the requests are queued, which works because Volley delivers responses on the main thread, and
 * so only after onCreate has returned. Tapping a subject label, a doctor row or its button starts
 * the next screen and finishes this one.
 */
package com.Symevia.activity.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.constant.GetSign;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.constant.ShowImage;
import com.Symevia.activity.entity.Doctor;
import com.Symevia.activity.entity.Subject;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.xmlService.XmlGetRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MypopupWindow extends Activity {
	private TextView sub_tv,sub_tv1,sub_tv2,sub_tv3;
	private TextView dh1,dh2,dh3;
	private TextView tishi;
	private TextView tva,tvb;
	/**
	 * Base of the subject query; it already ends with '?', so getsub appends
	 * "sid=...&illnessName=...&sign=..." directly.
	 */
	private String suburl="http://203.0.113.10:8888//SymeVia_service/app/baseInfo/selectSubjectByIllnessName?";
	private ListView pop_lv;
	/**
	 * Handles message 292 from selectSubject and fills the subject labels; assigned in getsub.
	 */
	private Handler handler;
	/**
	 * Recreated empty on each getsub call, filled by selectSubject's parser and read by the 292
	 * handler, all on the main thread.
	 */
	private List<Subject> subData;
	/**
	 * Filled by searchDoctors' parser; MyAdapter is given this same list reference, so rows
	 * reflect whatever it holds.
	 */
	private List<Doctor> doctorData;
	/**
	 * Handles message 291 sent after the doctor response is parsed; set by whichever of byillness
	 * or bysymtom ran.
	 */
	private Handler myhandler;
	private SharedPreferences sp;
	/**
	 * The launching intent, kept so both modes can read their extras after onCreate picks one.
	 */
	private Intent it;
	private String illnessCode;
	private String illnessName;
	private String flag;
	/**
	 * Names and codes of up to four subjects, stored when their labels are filled and read only
	 * when a label is clicked, so a click sends the values present at click time.
	 */
	private String subName,subName1,subName2,subName3;
	private String subjectCode,subjectCode1,subjectCode2,subjectCode3;
	private String symptomCode;
	private String symptomName;
	private LinearLayout title_linear;
	private String imgurl="http://203.0.113.10:8888/SymeVia_service/Common/showImage?file=";
	/**
	 * Created on first use by getRequestQueue and shared by both lookups; stopped and cleared in
	 * onDestroy.
	 */
	private RequestQueue mRequestQueue;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
			    // Must run before setContentView, because Android refuses window feature requests
			    // once content has been added.
			    requestWindowFeature(Window.FEATURE_NO_TITLE);
			    setContentView(R.layout.popup_window);
			   pop_lv=(ListView) findViewById(R.id.pop_lv);
			   sub_tv=(TextView) findViewById(R.id.sub_tv);
			   sub_tv1=(TextView) findViewById(R.id.sub_tv1);
			   sub_tv2=(TextView) findViewById(R.id.sub_tv2);
			   sub_tv3=(TextView) findViewById(R.id.sub_tv3);
			   dh1=(TextView) findViewById(R.id.dh1);
			   dh2=(TextView) findViewById(R.id.dh2);
			   dh3=(TextView) findViewById(R.id.dh3);
		
			   tva=(TextView) findViewById(R.id.tva);
			   tishi=(TextView) findViewById(R.id.tishi);
			   doctorData=new ArrayList<Doctor>();
			   // The "Id" entry stored here is sent as userId; when it is absent the empty string
			   // is sent instead.
			   sp=getSharedPreferences("savelogin", Context.MODE_PRIVATE);
			   it=getIntent();
			   flag=it.getStringExtra("flag");
			   // Only these two flag values start any work; any other value leaves the list empty
			   // and sends no request.
			   if(flag.equals("illness")){
			   byillness();
			   }
			   
			   if(flag.equals("symptom")){
				   bysymtom();
			   }
	}
	/**
	 * Illness mode: queues the subject lookup by name and a doctor lookup by illness code on the
	 * shared queue, then installs the handler that fills the list or shows the hint.
	 */
	private void byillness() {//疾病搜索返回数据
		illnessCode=it.getStringExtra("code");//从跳转界面获取疾病code
		illnessName=it.getStringExtra("name");//从跳转界面获取疾病name
		getsub(illnessName);
		// The map holds the same parameters the URL carries, so the sign covers exactly what is
		// sent; a parameter added to the URL must be added here as well.
		Map<String,String> map=new HashMap<String,String>() ;
		map.put("sid","123");
		map.put("userId",sp.getString("Id",""));
		map.put("illnessCode", illnessCode);
		// Asks the server for at most two doctors per response.
		map.put("pageSize", "2");
		String sign= GetSign.get(AlipayCore.createLinkString(AlipayCore.paraFilter(map)));
		String url="http://203.0.113.10:8888//SymeVia_service/app/expert/searchDoctors?sid=123&userId="
				+ sp.getString("Id","")
				+ "&"
				+ "illnessCode="
				+ illnessCode
				+ "&pageSize=2&sign="
				+ sign ;//利用拼接网址发出请求得到传回的doctor对象
		ELogUtil.elog_error(url);
		searchDoctors(url);
		// Created on the main thread, so handleMessage runs there even though the 291 message is
		// sent from a worker thread.
		myhandler=new Handler(){
				@Override
				public void handleMessage(Message msg) {
					if(msg.what == 291){//判断如果专家已经请求到数据则开始适配
							// Example: a response with no doctorList elements leaves doctorData at
							// size 0, so the list is hidden and the tishi hint shown instead.
							if (doctorData.size() != 0) {
								MyAdapter adapter=new MyAdapter (doctorData, MypopupWindow.this);
				   		    	pop_lv.setAdapter(adapter);
							} else {
								pop_lv.setVisibility(View.GONE);
								tishi.setVisibility(View.VISIBLE);
							}
					}
					super.handleMessage(msg);
				}
			}; 
	}
	/**
	 * Symptom mode: turns sub_tv into a bold underlined link to Tel_Consult in symptom mode,
	 * carrying the symptom code and name, and requests doctors by symptom code.
	 */
	private void bysymtom() {//症状搜索返回数据
		subjectCode=it.getStringExtra("deptCode");//从跳转界面获取科室code
		symptomCode=it.getStringExtra("code");
		symptomName = it.getStringExtra("symptomName");
		sub_tv.setText("查看更多医生");
		tva.setText("");
		sub_tv.getPaint().setFakeBoldText(true);
    	// OR-ing the underline bit onto the current flags keeps the paint's other flags, such as
    	// anti-aliasing, intact.
    	sub_tv.getPaint().setFlags(sub_tv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    	sub_tv.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent =new Intent(MypopupWindow.this,Tel_Consult.class);
				intent.putExtra("TAG", "symptom");
				intent.putExtra("symptomCode", symptomCode);
				intent.putExtra("symptomName", symptomName);
				startActivity(intent);
				MypopupWindow.this.finish();
			}
		});
		Map<String,String> map=new HashMap<String,String>() ;
		map.put("sid","123");
		map.put("userId",sp.getString("Id",""));
		map.put("symptomCode", symptomCode);
		map.put("pageSize", "2");
		String sign= GetSign.get(AlipayCore.createLinkString(AlipayCore.paraFilter(map)));
		String url="http://203.0.113.10:8888//SymeVia_service/app/expert/searchDoctors?sid=123&userId="
				+ sp.getString("Id","")
				+ "&"
				+ "symptomCode="
				+ symptomCode
				+ "&pageSize=2&sign="
				+ sign ;//利用拼接网址发出请求得到传回的doctor对象
		searchDoctors(url);
		myhandler=new Handler(){
				@Override
				public void handleMessage(Message msg) {
					// Unlike illness mode there is no size check here, so an empty result gives an
					// empty list and the hint keeps its layout visibility.
					if(msg.what == 291){//判断如果专家已经请求到数据则开始适配
							
								MyAdapter adapter=new MyAdapter (doctorData, MypopupWindow.this);
							    pop_lv.setAdapter(adapter);
							} 
					
					super.handleMessage(msg);
				}
			}; 
	}
	/**
	 * Builds the signed subject query for an illness name, queues it, and installs the 292 handler
	 * that shows one to four subject labels with separators between them.
	 */
	private void getsub(final String illnessName) {
		subData=new ArrayList<Subject>();
		Map<String,String> map = new HashMap<String,String>();
		map.put("sid", "123");
		map.put("illnessName", illnessName);
		try {
			// The name is URL-encoded in the query string, while the map used for the sign holds
			// the raw name.
			String url=suburl+"sid=123&illnessName="+URLEncoder.encode(illnessName,"UTF-8")+"&sign="+GetSign.get(AlipayCore.createLinkString(AlipayCore.paraFilter(map)));
			selectSubject(url);
			// Logs the same URL, rebuilt a second time with the same values.
			ELogUtil.elog_error(suburl+"sid=123&illnessName="+URLEncoder.encode(illnessName,"UTF-8")+"&sign="+GetSign.get(AlipayCore.createLinkString(AlipayCore.paraFilter(map))));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}//请求所有科室返回对象并且list自动添加
		handler = new Handler()
		{
			public void handleMessage(android.os.Message msg) {
				if(msg.what==292){//若查询科室的网络请求得到数据
					// Each larger count repeats the setup of the earlier labels and shows one more
					// separator. Example: with three subjects, sub_tv, sub_tv1 and sub_tv2 are
					// filled and dh1 and dh2 shown; with zero or more than four subjects no label
					// text changes.
					if (subData.size()==1) {
						Subject sub=subData.get(0);
						sub_tv.setText(sub.getName());
						subName=sub.getName().toString();
						subjectCode=sub.getCode();
						sub_tv.getPaint().setFakeBoldText(true);
						sub_tv.getPaint().setFlags(sub_tv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
					}else if(subData.size()==2){
						Subject sub=subData.get(0);
						sub_tv.setText(sub.getName());
						dh1.setVisibility(View.VISIBLE);
						subName=sub.getName().toString();
						subjectCode=sub.getCode();
						sub_tv.getPaint().setFakeBoldText(true);
						sub_tv.getPaint().setFlags(sub_tv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
						Subject sub1=subData.get(1);
						sub_tv1.setVisibility(View.VISIBLE);
						sub_tv1.setText(sub1.getName());
						subName1=sub1.getName().toString();
						subjectCode1=sub1.getCode();
						sub_tv1.getPaint().setFakeBoldText(true);
						sub_tv1.getPaint().setFlags(sub_tv1.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
					}else if(subData.size()==3){
						Subject sub=subData.get(0);
						sub_tv.setText(sub.getName());
						dh1.setVisibility(View.VISIBLE);
						subName=sub.getName().toString();
						subjectCode=sub.getCode();
						sub_tv.getPaint().setFakeBoldText(true);
						sub_tv.getPaint().setFlags(sub_tv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
						Subject sub1=subData.get(1);
						sub_tv1.setVisibility(View.VISIBLE);
						sub_tv1.setText(sub1.getName());
						dh2.setVisibility(View.VISIBLE);
						subName1=sub1.getName().toString();
						subjectCode1=sub1.getCode();
						sub_tv1.getPaint().setFakeBoldText(true);
						sub_tv1.getPaint().setFlags(sub_tv1.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
						Subject sub2=subData.get(2);
						sub_tv2.setVisibility(View.VISIBLE);
						sub_tv2.setText(sub2.getName());
						subName2=sub2.getName().toString();
						subjectCode2=sub2.getCode();
						sub_tv2.getPaint().setFakeBoldText(true);
						sub_tv2.getPaint().setFlags(sub_tv2.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
					}else if(subData.size()==4){
						Subject sub=subData.get(0);
						sub_tv.setText(sub.getName());
						dh1.setVisibility(View.VISIBLE);
						subName=sub.getName().toString();
						subjectCode=sub.getCode();
						sub_tv.getPaint().setFakeBoldText(true);
						sub_tv.getPaint().setFlags(sub_tv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
						Subject sub1=subData.get(1);
						sub_tv1.setVisibility(View.VISIBLE);
						sub_tv1.setText(sub1.getName());
						dh2.setVisibility(View.VISIBLE);
						subName1=sub1.getName().toString();
						subjectCode1=sub1.getCode();
						sub_tv1.getPaint().setFakeBoldText(true);
						sub_tv1.getPaint().setFlags(sub_tv1.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
						Subject sub2=subData.get(2);
						sub_tv2.setVisibility(View.VISIBLE);
						sub_tv2.setText(sub2.getName());
						dh3.setVisibility(View.VISIBLE);
						subName2=sub2.getName().toString();
						subjectCode2=sub2.getCode();
						sub_tv2.getPaint().setFakeBoldText(true);
						sub_tv2.getPaint().setFlags(sub_tv2.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
						Subject sub3=subData.get(3);
						sub_tv3.setVisibility(View.VISIBLE);
						sub_tv3.setText(sub3.getName());
						subName3=sub3.getName().toString();
						subjectCode3=sub3.getCode();
						sub_tv3.getPaint().setFakeBoldText(true);
						sub_tv3.getPaint().setFlags(sub_tv3.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
					}
					// Listeners are attached whatever the count, and each reads its
					// subName/subjectCode field when clicked, so Tel_Consult receives the values
					// stored above.
					sub_tv.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							
							Intent intent =new Intent(MypopupWindow.this,Tel_Consult.class);
							intent.putExtra("TAG", "illness");
							intent.putExtra("subjectName", subName);
							intent.putExtra("subjectCode", subjectCode);
							startActivity(intent);
							MypopupWindow.this.finish();
						}
					});
					if(sub_tv1!=null){
					sub_tv1.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							
							Intent intent =new Intent(MypopupWindow.this,Tel_Consult.class);
							intent.putExtra("TAG", "illness");
							intent.putExtra("subjectName", subName1);
							intent.putExtra("subjectCode", subjectCode1);
							startActivity(intent);
							MypopupWindow.this.finish();
							
						}
					});
					}
					if(sub_tv2!=null){
					sub_tv2.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							
							Intent intent =new Intent(MypopupWindow.this,Tel_Consult.class);
							intent.putExtra("TAG", "illness");
							intent.putExtra("subjectName", subName2);
							intent.putExtra("subjectCode", subjectCode2);
							startActivity(intent);
							MypopupWindow.this.finish();
						}
					});
					}
					if(sub_tv3!=null){
					sub_tv3.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							
							Intent intent =new Intent(MypopupWindow.this,Tel_Consult.class);
							intent.putExtra("TAG", "illness");
							intent.putExtra("subjectName", subName3);
							intent.putExtra("subjectCode", subjectCode3);
							startActivity(intent);
							MypopupWindow.this.finish();
						}
					});
					}
				}
				super.handleMessage(msg);
			}
		};
	}
	
	/**
	 * Any touch that reaches the activity without being consumed by a child view closes the screen
	 * and reports the event as handled.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		   finish();
		return true;
	}
	/**
	 * Lazily creates one queue for the activity, so both lookups share its threads and cache.
	 */
	private RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(this);
		}
		return mRequestQueue;
	}
	@Override
	protected void onDestroy() {
		// Stopping halts the queue's dispatcher threads; clearing the field lets a later
		// getRequestQueue call build a fresh queue.
		if (mRequestQueue != null) {
			mRequestQueue.stop();
			mRequestQueue = null;
		}
		super.onDestroy();
	}
	/**
	 * Sends the signed doctor search and parses the XML reply into doctorData, then signals
	 * myhandler with message 291.
	 */
	private void searchDoctors(String url){
		RequestQueue mQueue = getRequestQueue();
		XmlGetRequest getRequest = new XmlGetRequest(url,
				new Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser response) {

						try {
							int eventType = response.getEventType();
							Doctor doctor = null;
							// A doctorList start tag opens a new Doctor, each known child tag sets
							// one field, and the doctorList end tag appends it. nextText consumes
							// the text and leaves the parser on the field's end tag, so the next()
							// at the bottom moves past it.
							while (eventType != XmlPullParser.END_DOCUMENT) {
								switch (eventType) {
								case XmlPullParser.START_TAG:
									if ("doctorList".equals(response.getName())) {
										doctor = new Doctor();
									} else if ("id".equals(response.getName()))
										doctor.setId(response.nextText());
									else if ("dutyName".equals(response
											.getName()))
										doctor.setDutyName(response.nextText());
									else if ("deptName".equals(response
											.getName()))
										doctor.setDeptName(response.nextText());
									else if ("name".equals(response.getName()))
										doctor.setName(response.nextText());
									else if ("focusNum".equals(response
											.getName()))
										doctor.setFocusNum(response.nextText());
									else if ("hospitalName".equals(response
											.getName()))
										doctor.setHospitalName(response
												.nextText());
									else if ("hospitalLevelName"
											.equals(response.getName()))
										doctor.setHospitalLevelName(response
												.nextText());
									else if ("hospitalRankName"
											.equals(response.getName()))
										doctor.setHospitalRankName(response
												.nextText());
									else if ("online".equals(response.getName()))
										doctor.setOnline(response.nextText());
									else if ("subjectCode".equals(response
											.getName()))
										doctor.setSubjectCode(response
												.nextText());
									else if ("subjectName".equals(response
											.getName()))
										doctor.setSubjectName(response
												.nextText());
									else if ("sex".equals(response.getName()))
										doctor.setSex(response.nextText());
									else if ("titleName".equals(response
											.getName()))
										doctor.setTitleName(response.nextText());
									else if ("moods".equals(response.getName()))
										doctor.setMoods(response.nextText());
									else if ("skilled".equals(response.getName()))
										doctor.setSkilled(response.nextText());
									else if ("satisfaction"
											.equals(response.getName()))
										doctor.setSatisfaction(response.nextText());
									else if ("attention".equals(response
											.getName()))
										doctor.setAttention(response.nextText());
									else if ("image".equals(response.getName())) {
										// A present image path is prefixed with the service base;
										// otherwise the field stays unset and the adapter shows
										// the default picture.
										String image = response.nextText();
										if (image != null) {
											doctor.setImage("http://203.0.113.10:8888/SymeVia_service/" + image);
										}
									} else if ("callPrice".equals(response
											.getName()))
										doctor.setCallPrice(response.nextText());
									else if ("reservePrice".equals(response
											.getName()))
										doctor.setReservePrice(response
												.nextText());
									break;
								case XmlPullParser.END_TAG:
									if ("doctorList".equals(response.getName())) {
										doctorData.add(doctor);
										doctor = null;
									}
									break;
								}
								eventType = response.next();
							}
							// The message is posted from a worker thread, but because myhandler
							// belongs to the main looper, the adapter work in handleMessage still
							// runs on the UI thread.
							new Thread() {
								public void run() {
									Message msg = new Message();
									msg.what = 291;
									myhandler.sendMessage(msg);
								}
							}.start();
						} catch (XmlPullParserException e) {
							e.printStackTrace();
							// A parse error still signals 291, so the list shows whatever doctors
							// were fully parsed before the error, or the hint in illness mode when
							// there were none.
							myhandler.sendEmptyMessage(291);
						} catch (IOException e) {
							e.printStackTrace();
							myhandler.sendEmptyMessage(291);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						// A network error only shows the error hint; no 291 is sent, so the list
						// and the tishi hint keep their initial state.
						NetErrorHint.showNetError(MypopupWindow.this, volleyError);
					}
				});
		mQueue.add(getRequest);
	
	}
	// 根据疾病名查询科目
			private void selectSubject(String url) {
				// Parses subjectList elements into Subject objects the same way searchDoctors
				// handles doctors, appending to subData, then signals the 292 handler.
				RequestQueue mQueue = getRequestQueue();
				XmlGetRequest getRequest = new XmlGetRequest(url,
						new Listener<XmlPullParser>() {
					
							@Override
							public void onResponse(XmlPullParser response) {
								
								try {
									int	eventType = response.getEventType();
									Subject sub = null;
									while (eventType != XmlPullParser.END_DOCUMENT) {
										switch (eventType) {
										case XmlPullParser.START_TAG:
											if ("subjectList".equals(response
													.getName())) {
												sub = new Subject();
											} else if ("code".equals(response
													.getName()))
												sub.setCode(response.nextText());
											else if ("name".equals(response.getName()))
												sub.setName(response.nextText());
											else if("orderNo".equals(response.getName()))
												sub.setOrderNo(response.nextText());
											else if("rank".equals(response.getName()))
												sub.setRank(response.nextText());
											
											break;
										case XmlPullParser.END_TAG:
											if ("subjectList".equals(response
													.getName())) {
												subData.add(sub);
												sub = null;
											}
											break;
										}
										eventType =response.next();
									}
									// Same worker-thread post as for doctors; the handler made in
									// getsub runs on the main looper.
									new Thread() {
										public void run() {
											Message msg = new Message();
											msg.what = 292;
											handler.sendMessage(msg);
										}
									}.start();
								} catch (XmlPullParserException e) {
									// Unlike searchDoctors, parse errors here send no message, so
									// the subject labels keep their layout text.
									e.printStackTrace();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError volleyError) {
								NetErrorHint.showNetError(MypopupWindow.this, volleyError);
							}
						});
				mQueue.add(getRequest);
			}
			
			/**
			 * Binds each Doctor to a popup_window_item row; each row opens the expert detail
			 * screen for its doctor.
			 */
			class MyAdapter extends BaseAdapter{
				private LayoutInflater mInflater;
				private List<Doctor> data;
				//读取医生的信息
				public MyAdapter(List<Doctor> data,Context context){   
				            //获取LayoutInflater对象
					         this.mInflater = LayoutInflater.from(context);   
				             // Stores the caller's list itself, not a copy, so getCount follows
				             // later changes to doctorData.
				             this.data=data;
				   }   
				
				@Override
				public int getCount() {
					
					return data.size();
				}

				@Override
				public Object getItem(int position) {
					
					return data.get(position);
				}

				@Override
				public long getItemId(int position) {
					
					// Rows have no stable ids; the position serves as the id.
					return position;
				}

				@Override
				public View getView(final int position, View convertView, ViewGroup parent) {
					ViewHolder holder= null ;
					// A new row is inflated and its views looked up once; a recycled row brings
					// its ViewHolder back through the tag, which skips the findViewById calls.
					if (convertView == null) {  
						holder= new ViewHolder();  
	                //使用自定义的popup_window_item作为Layout  
						convertView= mInflater.inflate(R.layout.popup_window_item, null );  
	                //初始化组件  
						holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
						holder.ll = (LinearLayout) convertView.findViewById(R.id.ll);
						holder.doctorName = (TextView) convertView.findViewById(R.id.doctor_name);
						holder.titleName = (TextView) convertView.findViewById(R.id.titleName);
					    holder.hospitalName = (TextView) convertView.findViewById(R.id.hospitalName);
						holder.subjectName = (TextView) convertView.findViewById(R.id.subjectName);
						holder.picture = (ImageView) convertView.findViewById(R.id.menzhenyuyue_doctor_picture);
						holder.woyaozixun_bn = (Button) convertView.findViewById(R.id.woyaozixun_bn);
						holder.yincangView = (View) convertView.findViewById(R.id.yincangView);
						holder.bianxianView = (View) convertView.findViewById(R.id.bianxianView);
	                    convertView.setTag(holder);  
			        }else {  
	                   holder = (ViewHolder) convertView.getTag();   
		            }  
					// convertView is non-null on both branches above by this point, so every row
					// gets its text, picture and listeners rebound.
					if (convertView != null ) {
									holder.doctorName .setText(data .get(position).getName());
									holder.titleName .setText(data .get(position).getTitleName());
									holder.hospitalName .setText(data .get(position).getHospitalName());
									holder.subjectName .setText(data .get(position).getSubjectName());
									// Without an image the default drawable is set and the two
									// extra views are shown; with one, they are hidden and
									// ShowImage loads the URL, using the same default drawable as
									// fallback.
									if(data .get(position).getImage()==null){
										holder.picture .setImageResource(R.drawable.moren_doc);	
										holder.yincangView.setVisibility(View.VISIBLE);
										holder.bianxianView.setVisibility(View.VISIBLE);
									}else if(data .get(position).getImage()!=null){
										holder.yincangView.setVisibility(View.GONE);
										holder.bianxianView.setVisibility(View.GONE);
										new ShowImage().show(data .get(position).getImage(), holder.picture ,R.drawable.moren_doc);
									}
									
									// The whole row and the consult button lead to the same detail
									// screen; the Doctor goes through putSerializable, so it must
									// stay Serializable.
									holder .rl.setOnClickListener( new OnClickListener() {   
										 public  void onClick( View v) {   
			        //当用户点击整个listitem 进入专家详情
					        	    	 Intent it = new Intent(MypopupWindow.this, Zhuanjia_particulars.class);
					        	    	 Bundle bd = new Bundle();
										 bd.putSerializable("doctor", data.get(position));
										 it.putExtras(bd);
										 startActivity(it);
										 MypopupWindow.this.finish();
								   } 
								} );
									holder.woyaozixun_bn .setOnClickListener( new OnClickListener() {   
										 public  void onClick( View v) {   
			        //当用户点击我要咨询 进入专家详情
											 Intent it = new Intent(MypopupWindow.this,Zhuanjia_particulars.class);
											 Bundle bd = new Bundle();
											 bd.putSerializable("doctor", data.get(position));
											 it.putExtras(bd);
											 startActivity(it);
											 MypopupWindow.this.finish();
								   } 
								} );
				}
		        return convertView;
			}
			/*整个ListItem的Layout
			 * */
			private class ViewHolder{   
            /**
             * Row views cached per inflated row; every field is assigned in getView before the
             * holder is stored as the row's tag.
             */
            private TextView doctorName;   
            private TextView titleName;   
            private TextView hospitalName;   
            private TextView subjectName;   		         
            private ImageView picture;
            private RelativeLayout rl;
            private LinearLayout ll;
            private Button woyaozixun_bn;
            private View yincangView;
            private View bianxianView;
        } 
}
}
