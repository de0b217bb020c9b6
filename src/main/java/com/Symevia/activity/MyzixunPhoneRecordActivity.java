/*
 * Shows the logged-in user's phone consultation records as a paged pull-to-refresh list, and lets
 * the user open, evaluate or delete each record. getPhoneFankui builds a query for one page of 18
 * records, and getPhoneFanKuiXmlPull fetches and parses the XML reply through Volley. Each parsed
 * page is stored in mapServiceRecordList under its page number, and then message 291 tells
 * myHandler to rebuild or notify the adapter and pick the pull mode. Pull-down reloads from page
 * 1, pull-up asks for the next page, and a successful delete (message 292) drops pages and reloads
 * from the page that held the record. Myadapter shows the map as one flat list, using the helper
 * methods at the end that turn a flat position into a page key and an index within that page.
 */
package com.Symevia.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.constant.MyConstant;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.constant.ShowImage;
import com.Symevia.entity.ServiceRecord;
import com.Symevia.newteam.activity.SymeviaEvaluateActivity;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.pull.PullToRefreshBase;
import com.Symevia.pull.PullToRefreshListView;
import com.Symevia.xmlService.XmlGetRequest;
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

public class MyzixunPhoneRecordActivity extends BaseAct{
	private PullToRefreshListView phoneListview;
	private LinearLayout progressBar,again;
	private ProgressBar pb;
	private TextView hint;
	private ImageView back;
	/**
	 * Its measured height is kept in titleHeight, which notDataView uses to size the empty-list
	 * placeholder.
	 */
	private RelativeLayout title;//标题布局—home
	private Dialog dialog;
	private Handler myHandler;
	private RequestQueue requestQueue;
	private Myadapter adapter;
	private SharedPreferences sp;
	/**
	 * pageNums is the page being requested and pageNum is the last page shown (copied from
	 * pageNums when message 291 is handled). ItemSize is the record total at the last list update,
	 * and -1 forces the next update to treat the total as changed.
	 */
	private int titleHeight,pageNum=1,pageNums=1,ItemSize=-1;
	/**
	 * iteg 0 means the first load, whose errors show the retry layout, and 1 means a refresh,
	 * load-more or delete reload, whose errors show a toast and end the pull animation.
	 * iteg_shuaxin 0 makes the next response replace the whole map, and 1 makes it add or
	 * overwrite one page.
	 */
	private int iteg=0,iteg_shuaxin=0;
	/**
	 * Keys are page numbers as strings ("1", "2", …) and each value is that page's records in
	 * server order; a HashMap keeps no numeric order, so the key and value helpers sort them by
	 * page.
	 */
	private Map<String,List<ServiceRecord>> mapServiceRecordList;
	/**
	 * Set in onCreate and cleared in onDestroy only while it still points to this instance; the
	 * back button finishes the screen through it.
	 */
	public static MyzixunPhoneRecordActivity phoneRecordActivity;
	private String serviceRecordListUrl="http://203.0.113.1:8888//SymeVia_service/app/expert/serviceRecord/serviceRecordList?";;
	/**
	 * Request code for the details screen; onActivityResult switches on the result code, not on
	 * this value.
	 */
	private static final int SERVICERECORD_CODE=612;
	private static final int SERVICE_INFO=1718;
	private Map<String,String> map;
	private String key,userId;
	private String  delete_url="http://203.0.113.1:8888//SymeVia_service/app/expert/serviceRecord/userDeleteService?";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before any content is set, so it comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myphonerecord);
		phoneRecordActivity=this;
		requestQueue = Volley.newRequestQueue(this);
		sp=getSharedPreferences("savelogin", Context.MODE_PRIVATE);
		// userId stays null when no "Id" was saved at login, and it goes into every list request
		// as it is.
		userId=sp.getString("Id", null);
		phoneListview=(PullToRefreshListView) findViewById(R.id.phoneListview);
		progressBar=(LinearLayout) findViewById(R.id.progressBar);
		pb=(ProgressBar) findViewById(R.id.pb);
		hint=(TextView) findViewById(R.id.hint);
		back=(ImageView) findViewById(R.id.back);
		again=(LinearLayout) findViewById(R.id.again);
		// Retry hides itself, brings back the spinner and requests pageNums again, which is the
		// page whose load failed.
		again.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				progressBar.setVisibility(View.VISIBLE);
				again.setVisibility(View.GONE);
				getPhoneFankui(pageNums);
			}
		});
		title=(RelativeLayout) findViewById(R.id.title_home);
		// The title height is only known after layout, so titleHeight stays 0 until the first
		// global layout pass.
		setTitleHeight();
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				phoneRecordActivity.finish();
			}
		});
		// The request goes out before myHandler is assigned; this works because Volley delivers
		// the reply on the main thread, after onCreate has returned.
		getPhoneFankui(pageNums);
		myHandler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// Runs after a page was parsed into the map. The branches compare the record total
				// with the page size of 18 to decide whether more pages may exist, so they must
				// match the pageSize sent in getPhoneFankui.
				case 291:
					// Records that page pageNums is now on screen; load-more counts on from this
					// value.
					pageNum=pageNums;
					progressBar.setVisibility(View.GONE);
					again.setVisibility(View.GONE);
					// Zero records: the adapter's placeholder row is shown and only pull-down
					// stays enabled.
					if (getMapServiceRecordListSize(mapServiceRecordList) == 0) {// 电话咨询数据是空；
						 adapter= new Myadapter(mapServiceRecordList, MyzixunPhoneRecordActivity.this);
							phoneListview.setAdapter(adapter);
							phoneListview.onRefreshComplete();
							phoneListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);// pulllist的无内容显示。
					} else {
						// Fewer than 18 in total means page 1 was short, so no later page exists
						// and pull-up is turned off.
						if (getMapServiceRecordListSize(mapServiceRecordList)< 18) {// 根据list列表数据，进行判断；
							 adapter = new Myadapter(mapServiceRecordList,MyzixunPhoneRecordActivity.this);
							phoneListview.setAdapter(adapter);
							phoneListview.onRefreshComplete();
							phoneListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							ItemSize = getMapServiceRecordListSize(mapServiceRecordList);
						} else if(getMapServiceRecordListSize(mapServiceRecordList)== 18) {
							if (ItemSize!=getMapServiceRecordListSize(mapServiceRecordList)) {
								 adapter = new Myadapter(mapServiceRecordList,MyzixunPhoneRecordActivity.this);
								phoneListview.setAdapter(adapter);
								phoneListview.onRefreshComplete();
								phoneListview.setMode(PullToRefreshBase.Mode.BOTH);
								ItemSize = getMapServiceRecordListSize(mapServiceRecordList);
							} else if (ItemSize==getMapServiceRecordListSize(mapServiceRecordList)) {
								phoneListview.onRefreshComplete();
								phoneListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							}
						}else if(getMapServiceRecordListSize(mapServiceRecordList)%18==0){
							if (ItemSize!=getMapServiceRecordListSize(mapServiceRecordList)) {
								adapter.notifyDataSetChanged();
								phoneListview.onRefreshComplete();
								phoneListview.setMode(PullToRefreshBase.Mode.BOTH);
								ItemSize = getMapServiceRecordListSize(mapServiceRecordList);
							} else if (ItemSize==getMapServiceRecordListSize(mapServiceRecordList)) {
								phoneListview.onRefreshComplete();
								phoneListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							}
						} else if(getMapServiceRecordListSize(mapServiceRecordList)%18!=0) {
							if (ItemSize!=getMapServiceRecordListSize(mapServiceRecordList)) {
								adapter.notifyDataSetChanged();
								phoneListview.onRefreshComplete();
								phoneListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
								ItemSize = getMapServiceRecordListSize(mapServiceRecordList);
							} else if (ItemSize==getMapServiceRecordListSize(mapServiceRecordList)) {
								phoneListview.onRefreshComplete();
								phoneListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							}
						}	
					}
					break;
				// Sent after the server confirmed a delete; key is the page key of the deleted
				// record, stored by the adapter's delete click.
				case 292:
					// Deleting from page 1 reloads everything from page 1 and replaces the map.
					if (Integer.parseInt(key)==1) {
						iteg=1;
						iteg_shuaxin=0;
						pageNums=1;
						ItemSize=-1;
						getPhoneFankui(pageNums);
					}else{
						// Otherwise the deleted record's page and every later page up to pageNum
						// are removed, and only that page is fetched again into the kept map. For
						// example, key "2" with pageNum 3 removes "2" and "3" and requests page 2,
						// and page 3 comes back only on a later pull-up.
						for(int i=Integer.parseInt(key);i<=pageNum;i++){
							mapServiceRecordList.remove(i+"");
						}
						iteg=1;
						iteg_shuaxin=1;
						ItemSize=-1;
						pageNums=Integer.parseInt(key);
						getPhoneFankui(pageNums);
					}
					break;

				default:
					break;
				}
				super.handleMessage(msg);
			}
		};
		// OnRefreshListener2 gives separate callbacks for pull-down (refresh) and pull-up (load
		// more).
		phoneListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(getApplicationContext(),  
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME  
                                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);  
				// The task's background step returns at once; the reset and the request run in its
				// onPostExecute on the main thread.
				new RefreshDataTask().execute();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				new GetDataTask().execute();  
			}

		});
	}
	@Override
	protected void onDestroy() {
		if (phoneRecordActivity==this) {
			phoneRecordActivity=null;
		}
		// Stops the Volley queue's dispatchers so this screen's queue does no more work after it
		// is destroyed.
		requestQueue.stop();
		super.onDestroy();
	}
	/**
	 * Called for XML parse and read failures of a list reply. On the first load it shows the retry
	 * layout; later it shows a toast and ends the pull animation so the list does not stay in the
	 * refreshing state.
	 */
	private void onListParseError() {
		if (iteg==0) {
			showRequestErrorToast(null);
		}else {
			Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
			phoneListview.onRefreshComplete();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Result codes 120 and 130 are handled the same way. The returned flat position is split
		// into a page key and an index within that page. For example, with page sizes [18, 5],
		// position 20 gives key "2" and index 2, and that record's satisfaction is updated in
		// place.
		switch (resultCode) {
		case 120:
			if (null != intent) {
				String satisfaction_result=intent.getExtras().getString("satisfaction");
				int position=(Integer)intent.getExtras().getInt("position");
				Log.i("评论之后返回信息", position+"      "+satisfaction_result);
				String pageNumKey=getKey(position,mapServiceRecordList, 
						getMapServiceRecordListValues(mapServiceRecordList),getMapServiceRecordListKeys(mapServiceRecordList));
				int listPosition=getListPosition(position, getMapServiceRecordListValues(mapServiceRecordList), getMapServiceRecordListKeys(mapServiceRecordList));
				mapServiceRecordList.get(pageNumKey).get(listPosition).setSatisfaction(satisfaction_result);
				adapter.notifyDataSetChanged();
			}
			break;
		case 130:
			if (null != intent) {
				String satisfaction_result=intent.getExtras().getString("satisfaction");
				int position=(Integer)intent.getExtras().getInt("position");
				Log.i("评论之后返回信息", position+"      "+satisfaction_result);
				String pageNumKey=getKey(position,mapServiceRecordList, 
						getMapServiceRecordListValues(mapServiceRecordList),getMapServiceRecordListKeys(mapServiceRecordList));
				int listPosition=getListPosition(position, getMapServiceRecordListValues(mapServiceRecordList), getMapServiceRecordListKeys(mapServiceRecordList));
				mapServiceRecordList.get(pageNumKey).get(listPosition).setSatisfaction(satisfaction_result);
				adapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}
	/**
	 * Pull-down refresh: asks for page 1 with the total reset, and iteg_shuaxin 0 makes the reply
	 * replace the whole map.
	 */
	private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {

		@Override
		protected String[] doInBackground(Void... arg0) {
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			pageNums=1;
			ItemSize=-1;
			iteg=1;
			iteg_shuaxin=0;
			getPhoneFankui(pageNums);
			phoneListview.setEnabled(false);
			super.onPostExecute(result);
		}
	}

	/**
	 * 加载更多
	 * 
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {

		@Override
		protected String[] doInBackground(Void... arg0) {
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			// The next page is counted from the last page shown, not from the last page requested,
			// so a failed load-more asks for the same page again. iteg_shuaxin 1 adds that page to
			// the existing map.
			pageNums=pageNum;
			pageNums++;
			iteg=1;
			iteg_shuaxin=1;
			getPhoneFankui(pageNums);
			
			super.onPostExecute(result);
		}
	}
	/**
	 * Sends one list request and parses the reply; the page it fills is whatever pageNums holds
	 * when the reply arrives.
	 */
	public void getPhoneFanKuiXmlPull(String urlpath){
		RequestQueue mQueue = requestQueue;
		XmlGetRequest xmlRequest = new XmlGetRequest(urlpath,
				new Response.Listener<XmlPullParser>() {
			@Override
			public void onResponse(XmlPullParser xml) {
				// Only a refresh or first load starts a new map; in append mode the adapter keeps
				// the same map object.
				if (iteg_shuaxin==0) {
					mapServiceRecordList = new HashMap<String,List<ServiceRecord>>();	
				}
			    List<ServiceRecord> list=new ArrayList<ServiceRecord>();
				ServiceRecord serviceRecord = null;
				try {
					int eventCode = xml.getEventType();
					while (eventCode!=XmlPullParser.END_DOCUMENT) {
						switch (eventCode) {
						case XmlPullParser.START_DOCUMENT:
							break;
						// Field tags are expected inside a serviceRecordList element, whose start
						// tag creates the record; nextText reads the element's text and leaves the
						// parser on its end tag.
						case XmlPullParser.START_TAG:
							if ("errorCode".equals(xml.getName())) {
							}else if("serviceRecordList".equals(xml.getName())) {
								serviceRecord=new ServiceRecord();
							}else if ("id".equals(xml.getName())) {
								String id=xml.nextText();
								serviceRecord.setId(id);
							}else if ("doctorId".equals(xml.getName())) {
								String doctorId=xml.nextText();
								serviceRecord.setDoctorId(doctorId);
							}else if ("doctorName".equals(xml.getName())) {
								String doctorName=xml.nextText();
								serviceRecord.setDoctorName(doctorName);
							}else if ("hospitalName".equals(xml.getName())) {
								String hospitalName=xml.nextText();
								serviceRecord.setHospitalName(hospitalName);
							}else if ("hospitalLevelName".equals(xml.getName())) {
								String hospitalLevelName=xml.nextText();
								serviceRecord.setHospitalLevelName(hospitalLevelName);
							}else if ("hospitalRankName".equals(xml.getName())) {
								String hospitalRankName=xml.nextText();
								serviceRecord.setHospitalRankName(hospitalRankName);
							}else if ("titleName".equals(xml.getName())) {
								String titleName=xml.nextText();
								serviceRecord.setTitleName(titleName);
							}else if ("subjectName".equals(xml.getName())) {
								String subjectName=xml.nextText();
								serviceRecord.setSubjectName(subjectName);
							}else if ("image".equals(xml.getName())) {
								String image=xml.nextText();
								// The server sends a relative image path, and the base service URL
								// is put in front of it.
								if (image!=null) {
									String image_url="http://203.0.113.1:8888/SymeVia_service/"+image;
									serviceRecord.setImage(image_url);
								}
							}else if ("content".equals(xml.getName())) {
								String content=xml.nextText();
								serviceRecord.setContent(content);
							}else if ("beginTime".equals(xml.getName())) {
								String beginTime=xml.nextText();
								serviceRecord.setBeginTime(beginTime);
							}else if ("endTime".equals(xml.getName())) {
								String endTime=xml.nextText();
								serviceRecord.setEndTime(endTime);
							}else if ("serviceTime".equals(xml.getName())) {
								String serviceTime=xml.nextText();
								serviceRecord.setServiceTime(serviceTime);
							}else if ("updateTime".equals(xml.getName())) {
								String updateTime=xml.nextText();
								serviceRecord.setUpdateTime(updateTime);
							}else if ("userId".equals(xml.getName())) {
								String userId=xml.nextText();
								serviceRecord.setUserId(userId);
							}else if ("fileName".equals(xml.getName())) {
								String fileName=xml.nextText();
								serviceRecord.setFileName(fileName);
							}else if ("isDelete".equals(xml.getName())) {
								String isDelete=xml.nextText();
								serviceRecord.setIsDelete(isDelete);
							}else if ("isRead".equals(xml.getName())) {
								String isRead=xml.nextText();
								serviceRecord.setIsRead(isRead);
							}else if ("satisfaction".equals(xml.getName())) {
								String satisfaction=xml.nextText();
								serviceRecord.setSatisfaction(satisfaction);
							}else if ("remark".equals(xml.getName())) {
								String remark=xml.nextText();
								serviceRecord.setRemark(remark);
							}else if ("url".equals(xml.getName())) {
								String url=xml.nextText();
								serviceRecord.setUrl(url);
							}else if ("subTotal".equals(xml.getName())) {
								String subTotal=xml.nextText();
								serviceRecord.setSubTotal(subTotal);
							}else if ("sex".equals(xml.getName())) {
								String sex=xml.nextText();
								serviceRecord.setSex(sex);
							}else if ("doctorSex".equals(xml.getName())) {
								String doctorSex=xml.nextText();
								serviceRecord.setDoctorSex(doctorSex);
							}

							break;
						case XmlPullParser.END_TAG:
							// The closing serviceRecordList tag finishes one record and adds it to
							// this page's list.
							if ("serviceRecordList".equals(xml.getName())) {
								list.add(serviceRecord);
								serviceRecord = null;
							}
							break;
						}
						eventCode = xml.next();
						
					}
					// Stores the page even when it is empty, so the 291 handling sees an unchanged
					// total and turns pull-up off.
					mapServiceRecordList.put(pageNums+"", list);
					// myHandler was created on the main thread, so message 291 is handled there
					// even though it is sent from a new thread.
					new Thread(){
						@Override
						public void run() {
							Message message=new Message();
							message.what=291;
							myHandler.sendMessage(message);
						}
					}.start();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					onListParseError();
				} catch (IOException e) {
					e.printStackTrace();
					onListParseError();
				}
			}
		}, new Response.ErrorListener() {
			// Volley failures follow the same first-load or later split as onListParseError, with
			// NetErrorHint picking the message.
			@Override
			public void onErrorResponse(VolleyError error) {
				if (iteg==0) {
					showRequestErrorToast(error);
				}else {
					NetErrorHint.showNetError(MyzixunPhoneRecordActivity.this, error);
					phoneListview.onRefreshComplete();
				}
			
			}
		});
		mQueue.add(xmlRequest);
	}
	/**
	 * 将秒数格式化为时分秒
	 * 
	 * @param timeNum 秒数
	 * @return 格式化后的时长
	 */
	public static String formatSecond(Object timeNum) {
		String second = "0秒";
		if (timeNum != null) {
			Double temp = (Double) timeNum;
			Integer h = (int) (temp / 3600);
			Integer m = (int) (temp / 60 - h * 60);
			Integer s = (int) (temp - m * 60 - h * 60 * 60);
			// The ",d" conversion groups thousands, so a large hour count is formatted with
			// separators.
			String pattern = "%1$,d秒";
			Object[] obj = { s };
			if (h > 0) {
				pattern = "%1$,d时%2$,d分%3$,d秒";
				obj = new Object[] { h, m, s };
			} else if (m > 0) {
				pattern = "%1$,d分%2$,d秒";
				obj = new Object[] { m, s };
			}
			second = String.format(pattern, obj);
		}
		return second;
	}
	/**
	 * Every branch does the same thing, including null from a parse failure: the retry layout
	 * replaces the spinner.
	 */
	private void showRequestErrorToast(VolleyError error) {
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
	/**
	 * The pageNum parameter hides the field of the same name, and callers pass pageNums. pageSize
	 * "18" must match the 18 used when message 291 is handled.
	 */
	private void getPhoneFankui(int pageNum) {
		map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("pageSize","18");
		map.put("userId",userId);
		map.put("pageNum", pageNum+"");
		String url_phonefankui=MyConstant.getUrl(serviceRecordListUrl, map);
		getPhoneFanKuiXmlPull(url_phonefankui);
		System.out.println("电话咨询"+url_phonefankui);
	}

/**
 * Shows the paged map as one flat list; flat positions are turned into page key and index through
 * the outer helper methods.
 */
class Myadapter extends BaseAdapter {
	public Map<String,List<ServiceRecord>> data;	private LayoutInflater mInflater;

	public Myadapter(Map<String,List<ServiceRecord>> data, Context context) {
		mInflater = LayoutInflater.from(context);
		this.data=data;
	}

	@Override
	public int getCount() {
		// Returns at least 1 so that an empty map still shows one placeholder row.
		int count=getMapServiceRecordListSize(data);
		if(count==0){
			count=1;
		}
		return count;
	} 

	@Override
	public Object getItem(int key) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		View view=null;
		if (getMapServiceRecordListSize(data)==0 && position==0) {
			view=notDataView("暂无电话咨询记录");
		}else{
			final int positions=position;
			ViewHolder holder;
			// A flat position is turned into its page and index by subtracting page sizes in page
			// order.
			final ServiceRecord serviceRecord=getReserveByPosition(position, getMapServiceRecordListValues(data), data, getMapServiceRecordListKeys(data));
			if (convertView == null) {// 首次创建时初始化ViewHolder；
				convertView = mInflater.inflate(R.layout.myzixun_phonefankui_item, null);
				holder = new ViewHolder();
				holder.tvDoctorName = (TextView) convertView.findViewById(R.id.tvDoctorName);
				holder.tvType = (TextView) convertView.findViewById(R.id.tvType);
				holder.keshiName=(TextView) convertView.findViewById(R.id.keshiName);
				holder.tvHospitalName = (TextView) convertView.findViewById(R.id.tvHospitalName);
				holder.dateTextView = (TextView) convertView.findViewById(R.id.dateTextView);
				holder.IsPingjia = (TextView) convertView.findViewById(R.id.IsPingjia);
				holder.spendMoney=(TextView) convertView.findViewById(R.id.spendMoney);
				holder.huchuTime=(TextView) convertView.findViewById(R.id.huchuTime);
				holder.endTime=(TextView) convertView.findViewById(R.id.endTime);
				holder.serviceTime = (TextView) convertView.findViewById(R.id.serviceTime);
				holder.zixuninfo = (RelativeLayout) convertView.findViewById(R.id.zixuninfo);
				holder.doctorImage=(ImageView) convertView.findViewById(R.id.doctorImage);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Resets the image first so that a recycled row does not keep the previous doctor's
			// photo while a new one loads.
			holder.doctorImage.setImageResource(R.drawable.moren);	
			holder.tvDoctorName.setText(serviceRecord.getDoctorName().toString());
			holder.tvType.setText("("+serviceRecord.getTitleName().toString()+")");
			holder.keshiName.setText(serviceRecord.getSubjectName().toString());
			if (serviceRecord.getHospitalRankName()!=null) {
				holder.tvHospitalName.setText(serviceRecord.getHospitalName().toString()+"("+serviceRecord.getHospitalLevelName().toString()+serviceRecord.getHospitalRankName().toString()+")");
			}else{
				holder.tvHospitalName.setText(serviceRecord.getHospitalName().toString()+"("+serviceRecord.getHospitalLevelName().toString()+")");
			}
			// The substrings need endTime and beginTime to be at least 11 characters long; shorter
			// values throw StringIndexOutOfBoundsException.
			holder.dateTextView.setText(serviceRecord.getEndTime()==null?" ":serviceRecord.getEndTime().substring(5, 11));
			holder.huchuTime.setText("呼出时间："+serviceRecord.getBeginTime().substring(11));
			holder.endTime.setText(serviceRecord.getEndTime()==null?"挂断时间：":"挂断时间："+serviceRecord.getEndTime().substring(11));
			// serviceTime must be a whole number of seconds, for example "125" shows 2 minutes 5
			// seconds; null or non-numeric text makes parseInt throw.
			int serviceTimes=Integer.parseInt(serviceRecord.getServiceTime());
			int minute=serviceTimes/60;
			int second=serviceTimes%60;
			holder.serviceTime.setText("咨询时长："+minute+"分"+second+"秒");
			holder.spendMoney.setText("￥"+serviceRecord.getSubTotal());
			// A null satisfaction means the consultation has not been evaluated yet, so only then
			// is the evaluate label clickable.
			if(serviceRecord.getSatisfaction()==null){
				holder.IsPingjia.setText("立即评价");
				holder.IsPingjia.setClickable(true);
				holder.IsPingjia.setTextColor(Color.parseColor("#ff6338"));
			}else{
				holder.IsPingjia.setText("已评价");
				holder.IsPingjia.setClickable(false);
				holder.IsPingjia.setTextColor(Color.parseColor("#b1b1b1"));
			}
			// With no image, each of the first three branches shows the same default doctor
			// drawable; otherwise ShowImage loads the URL, with that drawable as its fallback.
			if(serviceRecord.getImage()==null&&serviceRecord.getDoctorSex()==null){
				holder.doctorImage.setImageResource(R.drawable.moren_doc);
			}else if(serviceRecord.getImage()==null&&serviceRecord.getDoctorSex().equals("0")){
				holder.doctorImage.setImageResource(R.drawable.moren_doc);	
			}else if(serviceRecord.getImage()==null&&serviceRecord.getDoctorSex().equals("1")){
				holder.doctorImage.setImageResource(R.drawable.moren_doc);
			}else{
				new ShowImage().show(serviceRecord.getImage(), holder.doctorImage, R.drawable.moren_doc);
			}
			// Opens details with the flat position and the request code, so the evaluation result
			// can find the row again in onActivityResult.
			holder.zixuninfo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent infofankui = new Intent(MyzixunPhoneRecordActivity.this, Myzixun_yishengfankui_item_info.class);
					infofankui.putExtra("serviceRecord",  serviceRecord);
					infofankui.putExtra("position",positions);
					Log.i("传递", "position====="+positions);
					infofankui.putExtra("type", "1");
					startActivityForResult(infofankui, SERVICERECORD_CODE);
				}
			});
			// Starts evaluation without requesting a result, so this path does not update the row.
			holder.IsPingjia.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent pingjia=new Intent(MyzixunPhoneRecordActivity.this,SymeviaEvaluateActivity.class);
					pingjia.putExtra("num", "0");
					pingjia.putExtra("serviceRecord", serviceRecord);
					startActivity(pingjia);
				}
			});
			// setOnClickListener makes a view clickable again, so clickability is set again
			// afterwards for already-evaluated records.
			holder.IsPingjia.setClickable(serviceRecord.getSatisfaction()==null);
			holder.zixuninfo.setOnLongClickListener(new View.OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View v) {
					RelativeLayout deletemy=(RelativeLayout) getLayoutInflater().inflate(R.layout.deletemy, null);
					TextView xiangqingTextView=(TextView) deletemy.findViewById(R.id.xiangqingTextView);
					TextView deleteTextView=(TextView) deletemy.findViewById(R.id.deleteTextView);
					// setContentView comes after show(), once the dialog's window exists, so the
					// custom layout replaces the builder's default content.
					dialog = new AlertDialog.Builder(MyzixunPhoneRecordActivity.this,R.style.dialog).show();
					dialog.setCanceledOnTouchOutside(true);
					dialog.setContentView(deletemy);
					xiangqingTextView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent infofankui = new Intent(MyzixunPhoneRecordActivity.this, Myzixun_yishengfankui_item_info.class);
							infofankui.putExtra("serviceRecord",  serviceRecord);
							infofankui.putExtra("position",positions);
							Log.i("传递", "position====="+positions);
							infofankui.putExtra("type", "1");
							startActivityForResult(infofankui, SERVICERECORD_CODE);
							dialog.dismiss();
						}
					});
					deleteTextView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Stores the page key in the activity field, because message 292 reads
							// it after the server replies.
							key=getKey(positions,data, getMapServiceRecordListValues(data), getMapServiceRecordListKeys(data));
							// The delete request uses the userId stored on the record, not the
							// logged-in userId field.
							deleteReserve(serviceRecord.getUserId(), serviceRecord.getId());
							dialog.dismiss();
						}
					});
					return true;
				}
			});
			view=convertView;
		}
		return view;
	}
	
	/**
	 * 没有数据的展示；
	 * 
	 * @return
	 */
	public View notDataView(String tishiTextView) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenH = dm.heightPixels;
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				screenH - titleHeight - MyConstant.getStatusHeight(MyzixunPhoneRecordActivity.this));
		View view = mInflater.inflate(R.layout.notview, null);
		view.setLayoutParams(lp);
		TextView tishiTV = (TextView) view.findViewById(R.id.tishiTextView);
		tishiTV.setText(tishiTextView);
		return view;
	}
	class ViewHolder {
		public TextView tvDoctorName, tvType,keshiName,tvHospitalName,serviceTime,dateTextView,IsPingjia,spendMoney,huchuTime,endTime;
		public ImageView  doctorImage;
		public RelativeLayout zixuninfo;
	}
}
	
	/**
	 * The listener removes itself on the first layout pass, so titleHeight is measured only once.
	 */
	public void setTitleHeight() {
		ViewTreeObserver vto = title.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				title.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				int height = title.getHeight();
				int width = title.getWidth();
				titleHeight = title.getHeight();
			}
		});
	}
	/**
	 * Adds up the sizes of every page list; the map must not be null.
	 */
	public int getMapServiceRecordListSize(Map<String,List<ServiceRecord>> mapServiceRecordList){
		int size=0;
		for(List<ServiceRecord> values:mapServiceRecordList.values()){
			size+=values.size();
		}
		return size;
	}
	/**
	 * Collects keys in page order 1..pageNums, matching each numeric page to its string key. Pages
	 * above pageNums are left out, and every key must parse as an int.
	 */
	public List<String> getMapServiceRecordListKeys(Map<String,List<ServiceRecord>> mapServiceRecordList){
		List<String> lists=new ArrayList<String>();
		for(int j=0;j<pageNums;j++){
			for(Map.Entry<String,List<ServiceRecord>> entry:mapServiceRecordList.entrySet()){
				if(Integer.parseInt(entry.getKey())==j+1){
					lists.add(entry.getKey());
				}
			}
		}
		return lists;
	}
	/**
	 * Page sizes in the same order as getMapServiceRecordListKeys, so the two lists can be read
	 * side by side by index.
	 */
	public List<Integer> getMapServiceRecordListValues(Map<String,List<ServiceRecord>> mapServiceRecordList){
		List<Integer> lists=new ArrayList<Integer>();
		for(int j=0;j<pageNums;j++){
			for(Map.Entry<String,List<ServiceRecord>> entry:mapServiceRecordList.entrySet()){
				if(Integer.parseInt(entry.getKey())==j+1){
					lists.add(entry.getValue().size());
				}
			}
		}
		return lists;
	}
	/**
	 * Subtracts each page size from the position until the remainder falls inside a page. For
	 * example, sizes [18, 18, 5] and position 40 give 22, then 4, so the result is index 4 of the
	 * third key. A position at or past the total returns null.
	 */
	public ServiceRecord getReserveByPosition(int position,List<Integer> values,Map<String,List<ServiceRecord>> mapServiceRecordList,List<String> keys){
		ServiceRecord serviceRecord=null;
		int k=position;
		for(int i=0;i<values.size();i++){
			if(k-values.get(i)<0){
				serviceRecord=mapServiceRecordList.get(keys.get(i)).get(k);
				break;
			}else if(k-values.get(i)>=0){
				k=k-values.get(i);
			}
		}
		return serviceRecord;
	}
	/**
	 * Same subtraction walk as getReserveByPosition, but it returns the page key, or null when the
	 * position is past the total.
	 */
	public String getKey(int position,Map<String,List<ServiceRecord>> mapServiceRecordList,List<Integer> values,List<String> keys){
		String keyString = null;
		int k=position;
		for(int i=0;i<values.size();i++){
			if(k-values.get(i)<0){
				keyString=keys.get(i);
				break;
			}else if(k-values.get(i)>=0){
				k=k-values.get(i);
			}
		}
		return keyString;
	}
	/**
	 * ids carries the record id, and the query is built the same way as the list request.
	 */
	public void deleteReserve(String userId,String ids){
		Map<String, String> map=new HashMap<String, String>();
		map.put("sid", "123");
		map.put("userId", userId);
		map.put("ids", ids);
		deleteUserServiceRecord(MyConstant.getUrl(delete_url,map));
		System.out.println("删除我的咨询记录："+MyConstant.getUrl(delete_url,map));
	}
	/**
	 * A pass of "true" sends message 292 to reload the affected pages, and "false" shows a failure
	 * toast.
	 */
	public void deleteUserServiceRecord(String path){
		RequestQueue mQueue = requestQueue;
		XmlGetRequest xmlRequest=new XmlGetRequest(path, new Response.Listener<XmlPullParser>(){
			@Override
			public void onResponse(XmlPullParser xmlPullParser) {
				try {
					int eventCode = xmlPullParser.getEventType();
					while (eventCode!=XmlPullParser.END_DOCUMENT) {
						switch (eventCode) {
						case XmlPullParser.START_DOCUMENT:
							break;
						case XmlPullParser.START_TAG:
							if ("errorCode".equals(xmlPullParser.getName())) {
								String errorCode=xmlPullParser.nextText();
							}else if ("pass".equals(xmlPullParser.getName())) {
								String pass=xmlPullParser.nextText();
								if (pass.equals("true")) {
									new Thread(){
										@Override
										public void run() {
											Message  message=new Message();
											message.what=292;
											myHandler.sendMessage(message);
										}
									}.start();
								}else if(pass.equals("false")){
									Toast.makeText(MyzixunPhoneRecordActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
								}
							} 
							break;
						case XmlPullParser.END_TAG:
							break;
						}
						eventCode = xmlPullParser.next();
					}
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					Toast.makeText(MyzixunPhoneRecordActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(MyzixunPhoneRecordActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError arg0) {
				NetErrorHint.showNetError(MyzixunPhoneRecordActivity.this, arg0);
			}
		});
		mQueue.add(xmlRequest);
   }
	/**
	 * Returns the index within its page by subtracting page sizes in order until the remainder is
	 * smaller than the current page; for example, sizes [18, 5] and position 20 give 2.
	 */
	public int getListPosition(int position,List<Integer> values,List<String> keys){
		for(int i=0;i<values.size()&&position-values.get(i)>=0;i++){
			if(position-values.get(i)>=0){
				position=position-values.get(i);
			}
		}
		return position;
	}
}
