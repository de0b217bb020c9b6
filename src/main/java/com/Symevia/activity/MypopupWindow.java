/*
 * Shows a popup list of doctors found either by illness or by symptom, chosen by the "flag" extra
 * of the launching intent. onCreate binds the views, creates a Volley queue and reads the
 * "savelogin" preferences, then calls byillness or bysymtom. Each of these builds a signed
 * searchDoctors URL with pageSize 2, queues it through searchDoctors and installs myhandler. The
 * parser fills doctorData, and a worker thread then posts message 291, whose handler binds
 * MyAdapter to the list. The illness path also calls getsub, which looks up departments through
 * selectSubject, fills subData and posts 292 so up to four department links appear, each opening
 * Tel_Consult.
 */
package com.Symevia.activity;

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

import com.Symevia.constant.GetSign;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.constant.ShowImage;
import com.Symevia.entity.Doctor;
import com.Symevia.entity.Subject;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.string.AlipayCore;
import com.Symevia.xmlService.XmlGetRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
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

/**
 * 
 * 按疾病名或症状找医生
 */

public class MypopupWindow extends BaseAct
{
	/**
	 * Created once in onCreate and filled by the searchDoctors parser; MyAdapter reads this same
	 * list.
	 */
	private List<Doctor> doctorData;
	/**
	 * Replaced with a new list on each getsub call and filled by selectSubject, so only the
	 * illness path uses it.
	 */
	private List<Subject> subData;
	private String imgurl="http://203.0.113.10:8888/SymeVia_service/Common/showImage?file=";
	/**
	 * Ends with "?", so getsub appends the query string straight onto it.
	 */
	private String suburl="http://203.0.113.10:8888//SymeVia_service/app/baseInfo/selectSubjectByIllnessName?";
	private ListView pop_lv;
	/**
	 * sub_tv serves two roles: it is the "more doctors" link in the symptom path and the first
	 * department link in the illness path.
	 */
	private TextView sub_tv,sub_tv1,sub_tv2,sub_tv3,tva,tishi;
	/**
	 * The 292 handler shows dh1 when there are at least 2 departments, dh2 at 3 or more, and dh3
	 * at 4, so each one sits before a following link.
	 */
	private TextView dh1,dh2,dh3;
	private LinearLayout title_linear;
	/**
	 * handler receives 292 after the department parse, and myhandler receives 291 after the doctor
	 * parse; both are created on the main thread, so their handleMessage runs there.
	 */
	private Handler handler,myhandler;
	/**
	 * Names and codes for the four department links; the click listeners read them when clicked,
	 * not when attached.
	 */
	private String flag,subName,subName1,subName2,subName3,subjectCode,subjectCode1,subjectCode2,subjectCode3,illnessCode,illnessName,
	symptomCode,symptomName;
	private SharedPreferences sp;
	/**
	 * One queue carries both the department and the doctor requests and is stopped in onDestroy.
	 */
	private RequestQueue queue;
	private Intent it;    

								
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, so this call
		// must come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.popup_window);
		pop_lv = (ListView) findViewById(R.id.pop_lv);
		sub_tv = (TextView) findViewById(R.id.sub_tv);
		sub_tv1 = (TextView) findViewById(R.id.sub_tv1);
		sub_tv2 = (TextView) findViewById(R.id.sub_tv2);
		sub_tv3 = (TextView) findViewById(R.id.sub_tv3);
		dh1 = (TextView) findViewById(R.id.dh1);
		dh2 = (TextView) findViewById(R.id.dh2);
		dh3 = (TextView) findViewById(R.id.dh3);
		tva= (TextView) findViewById(R.id.tva);
		tishi = (TextView)findViewById(R.id.tishi);
		doctorData=new ArrayList<Doctor>();
		queue = Volley.newRequestQueue(this);
		// The stored "Id" becomes the userId parameter; when it is missing, an empty string is
		// sent and signed.
		sp = getSharedPreferences("savelogin", 0);
		it = getIntent();
		flag=it.getStringExtra("flag");
		if (flag.equals("illness")) 
		{
			byillness();
		}
		if (flag.equals("symptom")) 
		{
			bysymtom();
		}
	
	}
	
	private void byillness() //按照疾病搜索列表
	{
		illnessCode=it.getStringExtra("code");
		illnessName=it.getStringExtra("name");
		getsub(illnessName);//搜索疾病对应的科室
		
		// The map holds the same four parameters as the query string, and the sign is computed
		// from the map, so any parameter added to the URL must be added here as well.
		Map<String, String> sParaTemp = new HashMap<String, String>();
		sParaTemp.put("sid", "123");
		sParaTemp.put("userId",sp.getString("Id",""));
		sParaTemp.put("illnessCode", illnessCode);
		sParaTemp.put("pageSize","2");
		String search_doctor="http://203.0.113.10:8888//SymeVia_service/app/expert/searchDoctors?sid=123&userId="+sp.getString("Id","")+"&illnessCode="+illnessCode+
				"&pageSize=2&sign="+GetSign.get(AlipayCore.createLinkString(AlipayCore.paraFilter(sParaTemp)));
		System.out.println(search_doctor);
		searchDoctors(search_doctor);//搜索医生列表
		// The handler is assigned after the request is queued; this works because Volley delivers
		// responses on the main thread, which is still finishing onCreate at this point.
		myhandler = new Handler()
		{

			@Override
			public void handleMessage(Message msg)//消息处理
			{
				switch (msg.what)
				{
				
				case 291:	  
					// For an empty result, the list is hidden and the tishi text is shown instead
					// of an empty adapter.
					if (doctorData.size()!=0)
					{
						MyAdapter myadapter= new MyAdapter(doctorData,MypopupWindow.this);//适配器
				    	pop_lv.setAdapter(myadapter);
					}
					else 
					{
						pop_lv.setVisibility(View.GONE);
						tishi.setVisibility(View.VISIBLE);
					}
			    	break;
				default:
					break;
				}
				super.handleMessage(msg);
			}
	       };
		
	}
	
	private void bysymtom() //按照症状搜索
	{
		
		subjectCode=it.getStringExtra("deptCode");
		symptomCode=it.getStringExtra("code");	
		symptomName=it.getStringExtra("symptomName");
		
		// Turns sub_tv into a bold, underlined link that opens the full doctor list for this
		// symptom.
		sub_tv.setText("查看更多医生");
		tva.setText("");
		
		sub_tv.getPaint().setFakeBoldText(true); // 加粗
		sub_tv.getPaint().setFlags(sub_tv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线
		sub_tv.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				
				// Passes TAG "symptom" with the symptom code and name, then finishes this popup so
				// that back navigation skips it.
				Intent it = new Intent(MypopupWindow.this,Tel_Consult.class);
				it.putExtra("TAG", "symptom");
				it.putExtra("symptomCode", symptomCode);
				it.putExtra("symptomName", symptomName);
				startActivity(it);
				finish();
			
			}
		});
		
		// Same signing scheme as byillness, with symptomCode in place of illnessCode.
		Map<String, String> sParaTemp = new HashMap<String, String>();
		sParaTemp.put("sid", "123");
		sParaTemp.put("userId",sp.getString("Id",""));
		sParaTemp.put("symptomCode", symptomCode);
		sParaTemp.put("pageSize","2");
		String search_doctor="http://203.0.113.10:8888//SymeVia_service/app/expert/searchDoctors?sid=123&userId="+sp.getString("Id","")+"&symptomCode="+symptomCode+
				"&pageSize=2&sign="+GetSign.get(AlipayCore.createLinkString(AlipayCore.paraFilter(sParaTemp)));
		searchDoctors(search_doctor);	
		myhandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)//消息处理
			{
				switch (msg.what)
				{
				// Unlike the illness handler, this one has no empty check, so an empty result
				// binds an adapter that has zero rows.
				case 291:	    	
					MyAdapter myadapter= new MyAdapter(doctorData,MypopupWindow.this);//适配器
			    	pop_lv.setAdapter(myadapter);
			    	break;
				default:
					break;
				}
				super.handleMessage(msg);
			}
	       };
	
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) //手指点击屏幕自动关闭列表
	{
		finish();
		return true;
	}
	
	@Override
	protected void onDestroy()
	{
		// Stops the queue's dispatchers before the activity is torn down, so no further requests
		// from this screen are processed.
		queue.stop();
		super.onDestroy();
	}
	
	private void searchDoctors(String  getserviceURL)//搜索医生后台
	{
		RequestQueue mQueue = queue;
		XmlGetRequest xmlRequest = new XmlGetRequest(getserviceURL,new Listener<XmlPullParser>()
		{

			@Override
			public void onResponse(XmlPullParser response)//解析医生
			{
				try
				{
					Doctor doctor = null;
					
					int eventType = response.getEventType();

					// nextText moves the parser to the element's end tag, so the next() call at
					// the bottom of the loop moves on to the following element.
					while (eventType != XmlPullParser.END_DOCUMENT)
					{

						switch (eventType)
						{
						case XmlPullParser.START_TAG:

							if ("doctorList".equals(response.getName()))
							{
								doctor = new Doctor();
							} 
							else if ("id".equals(response.getName()))
							{
								doctor.setId(response.nextText());
							} else if ("dutyName".equals(response.getName()))
							{
								doctor.setDutyName(response.nextText());
							} else if ("deptName".equals(response.getName()))
							{
								doctor.setDeptName(response.nextText());
							} else if ("name".equals(response.getName()))
							{
								doctor.setName(response.nextText());
							} else if ("focusNum".equals(response.getName()))
							{
								doctor.setFocusNum(response.nextText());
							} else if ("hospitalName".equals(response.getName()))
							{
								doctor.setHospitalName(response.nextText());
							}

							else if ("hospitalLevelName".equals(response.getName()))
							 {
								doctor.setHospitalLevelName(response.nextText());
							} else if ("hospitalRankName".equals(response.getName()))
							 {

								doctor.setHospitalRankName(response.nextText());
							} else if ("online".equals(response.getName()))
							 {

								doctor.setOnline(response.nextText());
							} else if ("subjectCode".equals(response.getName()))
							 {

								doctor.setSubjectCode(response.nextText());
							} else if ("subjectName".equals(response.getName()))
							 {

								doctor.setSubjectName(response.nextText());
							} else if ("sex".equals(response.getName()))
							  {

								doctor.setSex(response.nextText());
							} else if ("titleName".equals(response.getName()))
							   {

								doctor.setTitleName(response.nextText());
							}

							else if ("moods".equals(response.getName()))
							 {

								doctor.setMoods(response.nextText());
							} else if ("skilled".equals(response.getName())) 
							{

								doctor.setSkilled(response.nextText());
							} else if ("satisfaction".equals(response.getName())) 
							{

								doctor.setSatisfaction(response.nextText());
							} else if ("attention".equals(response.getName())) 
							{

								doctor.setAttention(response.nextText());
							} else if ("image".equals(response.getName())) 
							{
								// The image value is a path relative to the service, so it is
								// prefixed with the service base URL before being stored.
								String image = response.nextText();
								if (image != null) 
								{
									doctor.setImage("http://203.0.113.10:8888/SymeVia_service/"+image);
								}
							}

							else if ("callPrice".equals(response.getName())) {

								doctor.setCallPrice(response.nextText());
							} else if ("reservePrice".equals(response.getName())) 
							{

								doctor.setReservePrice(response.nextText());
							}
							break;
							
						case XmlPullParser.END_TAG:

							if ("doctorList".equals(response.getName()))
							{
								// Appends to the shared doctorData, which is never cleared, so a
								// second parse in the same activity would add to the earlier rows.
								doctorData.add(doctor);
								doctor = null;
							}
						default:
							break;
						}
						eventType = response.next();
					}
					// The finish message is posted from a new thread, but myhandler still handles
					// it on the main thread where it was created. If parsing throws, no message is
					// sent and the list is never bound.
					new Thread(){
						@Override
						public void run()
						{
							Message message=new Message();
							message.what=291;
							myhandler.sendMessage(message);
						}
					}.start();
						
				} catch (XmlPullParserException e)
				 {
					e.printStackTrace();
				} catch (IOException e) 
				{
					e.printStackTrace();
				}
			}

		}, new Response.ErrorListener()
		{

			@Override
			public void onErrorResponse(VolleyError error) 
			{
				// Network or server failures are passed to NetErrorHint; nothing is posted, so the
				// list stays unbound.
				NetErrorHint.showNetError(MypopupWindow.this, error);
			}
		});
		 mQueue.add(xmlRequest);
	}
	
	
	private void selectSubject(String  getservURL)//搜索疾病-科室对应列表
	{
		RequestQueue mQueue = queue;
		XmlGetRequest xmlRequest = new XmlGetRequest(getservURL,new Listener<XmlPullParser>()
		{

			@Override
			public void onResponse(XmlPullParser response)
			{
				try
				{
					Subject  subject = null;
					int eventType = response.getEventType();

					while (eventType != XmlPullParser.END_DOCUMENT) 
					{

						switch (eventType)
						 {
						case XmlPullParser.START_TAG:

							if ("subjectList".equals(response.getName())) 
							{
								subject = new Subject();
							}
							else if ("code".equals(response.getName())) 
							{
								subject.setCode(response.nextText());
							} 
							else if ("name".equals(response.getName())) 
							{
								subject.setName(response.nextText());
							} 
							else if ("orderNo".equals(response.getName())) {
								subject.setOrderNo(response.nextText());
							} else if ("rank".equals(response.getName()))
							{
								subject.setRank(response.nextText());
							}
							break;
							
						case XmlPullParser.END_TAG:

							if ("subjectList".equals(response.getName()))
							{
								subData.add(subject);
								subject = null;
							}
						default:
							break;
						}
						eventType = response.next();
					}
					// Posts 292 to handler, which getsub assigns after queuing this request.
					new Thread(){
						@Override
						public void run()
						{
							Message message=new Message();
							message.what=292;
							handler.sendMessage(message);
						}
					}.start();
						
				} catch (XmlPullParserException e)
				{
					e.printStackTrace();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}

		}, new Response.ErrorListener()
		{

			@Override
			public void onErrorResponse(VolleyError error) 
			{
				NetErrorHint.showNetError(MypopupWindow.this, error);
			}
		});
		 mQueue.add(xmlRequest);

	}
	
	
	private void getsub(String illnessName)////搜索疾病-科室对应列表
	{
		subData=new ArrayList<Subject>();
		Map<String, String> sParaTemp = new HashMap<String, String>();
		sParaTemp.put("sid", "123");
		sParaTemp.put("illnessName",illnessName);
		String illsub = null;
		try {
			illsub=suburl+"sid=123&illnessName="+URLEncoder.encode(illnessName, "UTF-8")+"&sign="+GetSign.get(AlipayCore.createLinkString(AlipayCore.paraFilter(sParaTemp)));
			selectSubject(illsub);
			System.out.println(suburl+"sid=123&illnessName="+URLEncoder.encode(illnessName, "UTF-8")+"&sign="+GetSign.get(AlipayCore.createLinkString(AlipayCore.paraFilter(sParaTemp))));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	
		handler = new Handler()
		{

			@Override
			public void handleMessage(Message msg)//消息处理
			{
				switch (msg.what)
				{
				case 292:
					// Each size from 1 to 4 fills that many links, in list order. For example,
					// with 3 departments sub_tv, sub_tv1 and sub_tv2 get names and codes, dh1 and
					// dh2 are shown, and sub_tv3 and dh3 are left unchanged. With 0 or more than 4
					// departments, no link text or fields are set.
					if(subData.size()==1)
					{
					Subject subject=subData.get(0);
					sub_tv.setText(subject.getName());
					subName=subject.getName().toString();
					subjectCode=subject.getCode();
					sub_tv.getPaint().setFakeBoldText(true); // 加粗
					sub_tv.getPaint().setFlags(sub_tv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线
					}
					else if(subData.size()==2)
					{
					Subject subject=subData.get(0);
					sub_tv.setText(subject.getName());
					dh1.setVisibility(View.VISIBLE);
					subName=subject.getName().toString();
					subjectCode=subject.getCode();
					sub_tv.getPaint().setFakeBoldText(true); // 加粗
					sub_tv.getPaint().setFlags(sub_tv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线
					
					Subject subject1=subData.get(1);
					sub_tv1.setVisibility(View.VISIBLE);
					sub_tv1.setText(subject1.getName());
					subName1=subject1.getName().toString();
					subjectCode1=subject1.getCode();
					sub_tv1.getPaint().setFakeBoldText(true); // 加粗
					sub_tv1.getPaint().setFlags(sub_tv1.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线

					}
					else if(subData.size()==3)
					{
					Subject subject=subData.get(0);
					sub_tv.setText(subject.getName());
					dh1.setVisibility(View.VISIBLE);
					subName=subject.getName().toString();
					subjectCode=subject.getCode();
					sub_tv.getPaint().setFakeBoldText(true); // 加粗
					sub_tv.getPaint().setFlags(sub_tv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线
					
					Subject subject1=subData.get(1);
					sub_tv1.setVisibility(View.VISIBLE);
					sub_tv1.setText(subject1.getName());
					dh2.setVisibility(View.VISIBLE);
					subName1=subject1.getName().toString();
					subjectCode1=subject1.getCode();
					sub_tv1.getPaint().setFakeBoldText(true); // 加粗
					sub_tv1.getPaint().setFlags(sub_tv1.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线

					Subject subject2=subData.get(2);
					sub_tv2.setVisibility(View.VISIBLE);
					sub_tv2.setText(subject2.getName());
					subName2=subject2.getName().toString();
					subjectCode2=subject2.getCode();
					sub_tv2.getPaint().setFakeBoldText(true); // 加粗
					sub_tv2.getPaint().setFlags(sub_tv2.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线

					
					}
					else if(subData.size()==4)
					{
					Subject subject=subData.get(0);
					sub_tv.setText(subject.getName());
					dh1.setVisibility(View.VISIBLE);
					subName=subject.getName().toString();
					subjectCode=subject.getCode();
					sub_tv.getPaint().setFakeBoldText(true); // 加粗
					sub_tv.getPaint().setFlags(sub_tv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线
					
					Subject subject1=subData.get(1);
					sub_tv1.setVisibility(View.VISIBLE);
					sub_tv1.setText(subject1.getName());
					dh2.setVisibility(View.VISIBLE);
					subName1=subject1.getName().toString();
					subjectCode1=subject1.getCode();
					sub_tv1.getPaint().setFakeBoldText(true); // 加粗
					sub_tv1.getPaint().setFlags(sub_tv1.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线

					Subject subject2=subData.get(2);
					sub_tv2.setVisibility(View.VISIBLE);
					sub_tv2.setText(subject2.getName());
					dh3.setVisibility(View.VISIBLE);
					subName2=subject2.getName().toString();
					subjectCode2=subject2.getCode();
					sub_tv2.getPaint().setFakeBoldText(true); // 加粗
					sub_tv2.getPaint().setFlags(sub_tv2.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线
					
					Subject subject3=subData.get(3);
					sub_tv3.setVisibility(View.VISIBLE);
					sub_tv3.setText(subject3.getName());
					subName3=subject3.getName().toString();
					subjectCode3=subject3.getCode();
					sub_tv3.getPaint().setFakeBoldText(true); // 加粗
					sub_tv3.getPaint().setFlags(sub_tv3.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线
					}
					
					// Listeners are attached to all four links whatever the count; a link whose
					// fields were never set sends null name and code extras.
					sub_tv.setOnClickListener(new OnClickListener()//按科室查看医生
					{
						@Override
						public void onClick(View v)
						{
							Intent it = new Intent(MypopupWindow.this,Tel_Consult.class);
							it.putExtra("TAG", "illness");
							it.putExtra("subjectName",subName);
							it.putExtra("subjectCode",subjectCode );
							startActivity(it);
							finish();
	
						}
					});
					if(sub_tv1!=null)
					{
						sub_tv1.setOnClickListener(new OnClickListener()//按科室查看医生
						{
							@Override
							public void onClick(View v)
							{
								
								Intent it = new Intent(MypopupWindow.this,Tel_Consult.class);
								it.putExtra("TAG", "illness");
								it.putExtra("subjectName",subName1);
								it.putExtra("subjectCode",subjectCode1 );
								startActivity(it);
								finish();
		
							}
						});
					}
					if(sub_tv2!=null)
					{
						sub_tv2.setOnClickListener(new OnClickListener()//按科室查看医生
						{
							@Override
							public void onClick(View v)
							{
								Intent it = new Intent(MypopupWindow.this,Tel_Consult.class);
								it.putExtra("TAG", "illness");
								it.putExtra("subjectName",subName2);
								it.putExtra("subjectCode",subjectCode2 );
								startActivity(it);
								finish();
		
							}
						});
					}
					if(sub_tv3!=null)
					{
						sub_tv3.setOnClickListener(new OnClickListener()//按科室查看医生
						{
							@Override
							public void onClick(View v)
							{
								Intent it = new Intent(MypopupWindow.this,Tel_Consult.class);
								it.putExtra("TAG", "illness");
								it.putExtra("subjectName",subName3);
								it.putExtra("subjectCode",subjectCode3 );
								startActivity(it);
								finish();
		
							}
						});
					}
			    	break;
				default:
					break;
				}
				super.handleMessage(msg);
			}
	       };
		
		
	}
		
	class MyAdapter extends BaseAdapter //适配器
	{
		private LayoutInflater mInflater;
		private  List<Doctor> data;
		public MyAdapter(List<Doctor> data,Context context)
		{
			mInflater = LayoutInflater.from(context);
			this.data=data;
		}

		@Override
		public int getCount()
		{
			return data.size();
		}

		@Override
		public Object getItem(int position)
		{
			return data.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			// The row position serves as the item id.
			return position;
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			ViewHolder holder;
			if (convertView == null)
			{
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.popup_window_item,null);
				holder.rl=(RelativeLayout) convertView.findViewById(R.id.rl);
				holder.ll=(LinearLayout) convertView.findViewById(R.id.ll);
				holder.doctorName = (TextView) convertView.findViewById(R.id.doctor_name);
				holder.titleName = (TextView) convertView.findViewById(R.id.titleName);
				holder.hospitalName = (TextView) convertView.findViewById(R.id.hospitalName);
				holder.subjectName = (TextView) convertView.findViewById(R.id.subjectName);
			    holder.picture=(ImageView)convertView.findViewById(R.id.menzhenyuyue_doctor_picture);
				holder.woyaozixun_bn=(Button)convertView.findViewById(R.id.woyaozixun_bn);
				holder.yincangView =convertView.findViewById(R.id.yincangView);
				holder.bianxianView =convertView.findViewById(R.id.bianxianView);
				convertView.setTag(holder);
		     }
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}
		
			if (convertView != null)
			{
				 holder.doctorName.setText(data.get(position).getName());
				 holder.titleName.setText(data.get(position).getTitleName());
				 holder.hospitalName.setText(data.get(position).getHospitalName());
				 holder.subjectName.setText(data.get(position).getSubjectName());
				// The first three branches do the same thing, so only the presence of an image
				// matters: with no image, the default drawable is shown and the two extra views
				// are made visible. The first branch catches a null sex, so getSex().equals is
				// only reached with a non-null value.
				if(data.get(position).getImage()==null&&data.get(position).getSex()==null)
				{
					holder.picture.setImageResource(R.drawable.moren_doc);
					holder.yincangView.setVisibility(View.VISIBLE);
					holder.bianxianView.setVisibility(View.VISIBLE);
				}else if(data.get(position).getImage()==null&&data.get(position).getSex().equals("1") )
				{
					holder.picture.setImageResource(R.drawable.moren_doc);
					holder.yincangView.setVisibility(View.VISIBLE);
					holder.bianxianView.setVisibility(View.VISIBLE);
				}else if(data.get(position).getImage()==null)
				{
					holder.picture.setImageResource(R.drawable.moren_doc);
					holder.yincangView.setVisibility(View.VISIBLE);
					holder.bianxianView.setVisibility(View.VISIBLE);
				}else if(data.get(position).getImage()!=null)
				{
					// With an image, the extra views are hidden and ShowImage loads the URL into
					// the row, using the default drawable as its fallback resource.
					holder.yincangView.setVisibility(View.GONE);
					holder.bianxianView.setVisibility(View.GONE);
					new ShowImage().show(data.get(position).getImage(), holder.picture, R.drawable.moren_doc);//显示医生头像
				}
				// Listeners are set on every bind because rows are recycled, and each captures the
				// final position of the current bind. Both the row and the consult button open
				// Zhuanjia_particulars with the Doctor under "doctor"; the cast requires Doctor to
				// implement Serializable.
				holder.rl.setOnClickListener(new OnClickListener()
				{
					public void onClick(View v)
					{
						Intent intent=new Intent(MypopupWindow.this,Zhuanjia_particulars.class);
						Bundle bundle=new Bundle();
						bundle.putSerializable("doctor",(Serializable) data.get(position));//传值
						intent.putExtras(bundle);
						startActivity(intent);
						finish();
					}
				});
		
				holder.woyaozixun_bn.setOnClickListener(new OnClickListener()
				{
					public void onClick(View v)
					{
						Intent intent=new Intent(MypopupWindow.this,Zhuanjia_particulars.class);
						Bundle bundle=new Bundle();
						bundle.putSerializable("doctor",(Serializable) data.get(position));//传值
						intent.putExtras(bundle);
						startActivity(intent);
						finish();
					}
				});
				
				
		    }		
			return convertView;
		}
		
	}
	/**
	 * Caches one row's child views so getView avoids repeated findViewById calls on recycled rows.
	 */
	private class ViewHolder
	{
		private TextView doctorName,titleName,subjectName,hospitalName;
		private ImageView picture;
		private LinearLayout ll;
        private RelativeLayout rl;
        private Button woyaozixun_bn;
        private View yincangView,bianxianView;
	} 
	
}
