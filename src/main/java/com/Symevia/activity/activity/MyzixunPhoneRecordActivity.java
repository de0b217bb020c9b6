/*
 * Shows the logged-in user's phone consultation records as a paged pull-to-refresh list. Each page
 * is fetched as XML through Volley and stored in a map from the page number string to that page's
 * records. Network callbacks post to a main-thread Handler. Message 0X123 builds or refreshes the
 * adapter and picks the pull mode from the total record count, and message 292 trims pages after a
 * delete and refetches. The adapter flattens all pages into one position space by walking page
 * sizes in page order, and the counters pageNum, pageNums, appendPage, pulled and ItemSize carry
 * state between these paths. Rows open a details screen or an evaluation screen, and a long press
 * offers delete; the satisfaction returned by the details screen is written back into the matching
 * record.
 */
package com.Symevia.activity.activity;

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

import com.Symevia.activity.R;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.constant.ShowImage;
import com.Symevia.activity.entity.ServiceRecord;
import com.Symevia.activity.newteam.activity.SymeviaEvaluateActivity;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.pull.PullToRefreshBase;
import com.Symevia.activity.pull.PullToRefreshListView;
import com.Symevia.activity.xmlService.XmlGetRequest;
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

//电话咨询记录
public class MyzixunPhoneRecordActivity extends BaseAct{
	/**
	 * Set in onCreate and cleared in onDestroy only while it still points to this instance; the
	 * back button finishes the screen through it.
	 */
	public static MyzixunPhoneRecordActivity phoneRecordActivity;
    private static final int SERVICERECORD_CODE=0x264;
    private static final int SERVICE_INFO=0x6B6;
    /**
     * Keys are decimal page numbers such as "1" and "2", and each value holds the records parsed
     * from that page. The whole map is replaced when appendPage is 0 and added to when it is 1.
     */
    private Map<String, List<ServiceRecord> > mapServiceRecordList;
	private LinearLayout progressBar;
	private LinearLayout again;
	private PullToRefreshListView phoneListview;
	private Myadapter adapter;
	private ImageView back;
	private RelativeLayout title;
	private ProgressBar pb;
	private Map<String, String> map;
	/**
	 * Base of the list request; MyConstant.getUrl adds the query parameters built in
	 * getPhoneFankui.
	 */
	private String listUrl="http://203.0.113.10:8888//SymeVia_service/app/expert/serviceRecord/serviceRecordList?";
	private TextView hint;
	private Dialog dialog;
	private String delete_url="http://203.0.113.10:8888//SymeVia_service/app/expert/serviceRecord/userDeleteService?";
	private Handler myHandler ;
	/**
	 * pageNum is the last page whose data reached the handler. pageNums is the page being
	 * requested, and it is also the upper page bound for the key and size helpers.
	 */
	private int pageNum=1;
	private int pageNums=1;
	/**
	 * Total record count last applied to the list. Setting it to -1 makes the next handler pass
	 * treat the data as changed.
	 */
	private int ItemSize=-1;
	private SharedPreferences sp;
	private String userId;
	/**
	 * 0 while the first load is pending, so failures show the retry layout; 1 after any pull or
	 * delete, so failures show a toast and end the refresh animation.
	 */
	private int pulled=0;
	/**
	 * 0 makes the next response start a fresh map; 1 keeps the earlier pages and adds the new one.
	 */
	private int appendPage=0;
	/**
	 * Filled after the first layout pass and used by notDataView to size the empty-state row.
	 */
	private int titleHeight;
	/**
	 * Page key of the record being deleted. It is set before the delete request and read when
	 * message 292 arrives.
	 */
	private String key;
	private RequestQueue mRequestQueue;
	/**
	 * The value must be a Double because of the cast, and null yields "0秒". Example: 3725.0 gives
	 * hour 1, minute (int)(62.08 - 60) = 2 and second 3725 - 120 - 3600 = 5, so "1时2分5秒". The ','
	 * flag adds grouping separators to large numbers.
	 */
	public static String formatSecond(Object value){
		String result = "0秒";
		Integer hour;
		Integer minute;
		Integer second;
		String format;
		if (value!=null) {
			Double second1=(Double) value;
			hour=(int)(second1 / 3600);
			minute=(int)(second1 / 60 - hour * 60);
			second=(int)(second1 - minute * 60 - hour * 60 * 60);
			if(hour > 0){
				format = "%1$,d时%2$,d分%3$,d秒";
				result=String.format(format, hour,minute,second);
			}else if(minute > 0){
				format = "%1$,d分%2$,d秒";
				result=String.format(format, minute,second);
			}else{
				format = "%1$,d秒";
				result=String.format(format, second);
			}
			}
			return result;
		}
	/**
	 * The page size of 18 sent here matches the 18-record thresholds the handler uses to decide
	 * whether more pages may exist.
	 */
	private void getPhoneFankui(int pageNums){
		map=new HashMap<String, String>();
		map.put("sid", "123");
		
		map.put("pageSize", "18");
		map.put("userId", userId);
		map.put("pageNum", pageNums+"");
		// Only queues the request; the parsed result arrives in the listener inside
		// getPhoneFanKuiXmlPull.
		getPhoneFanKuiXmlPull(MyConstant.getUrl(listUrl, map));
		ELogUtil.elog_error("电话咨询"+ MyConstant.getUrl(listUrl, map));
	}
	/**
	 * Hides the progress layout and shows the retry layout, whose click re-requests the current
	 * page.
	 */
	private void showRequestErrorToast(VolleyError error) {
		boolean isTimeOut = error instanceof TimeoutError;
		again.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}
	/**
	 * Walks the XML pull events. Each serviceRecordList element becomes one ServiceRecord, and its
	 * child tags fill fields through nextText, which also advances past the element's text.
	 */
	public void getPhoneFanKuiXmlPull(String url){
		XmlGetRequest xmlGetRequest =new XmlGetRequest(url, new Response.Listener<XmlPullParser>() {

			@Override
			public void onResponse(XmlPullParser parser) {
				   // A fresh map drops all earlier pages for the first load and pull-down;
				   // appending keeps them.
				   if (appendPage==0) {
					   mapServiceRecordList=new HashMap<String,List<ServiceRecord> >();
					
				}
				List<ServiceRecord> serviceRecords=new ArrayList<ServiceRecord>();
				ServiceRecord serviceRecord = null;
				try {
					int eventType = parser.getEventType();
					while (eventType != XmlPullParser.END_DOCUMENT) {
						switch (eventType) {
						case XmlPullParser.START_DOCUMENT:
							
						break;
						
						case XmlPullParser.START_TAG:
							if ("errorCode".equals(parser.getName())) {
								
							}else if ("serviceRecordList".equals(parser.getName())) {
								// A new record starts at each serviceRecordList start tag and is
								// filled by the child tags that follow.
								serviceRecord = new ServiceRecord();
								
							} else if ("id".equals(parser.getName())) {
								serviceRecord.setId(parser.nextText());
							} else if ("doctorId".equals(parser.getName())) {
								serviceRecord.setDoctorId(parser.nextText());
							} else if ("doctorName".equals(parser.getName())) {
								serviceRecord.setDoctorName(parser.nextText());
							} else if ("hospitalName".equals(parser.getName())) {
								serviceRecord.setHospitalName(parser.nextText());
							} else if ("hospitalLevelName".equals(parser.getName())) {
								serviceRecord.setHospitalLevelName(parser.nextText());
							}else if ("hospitalRankName".equals(parser.getName())) {
								
								serviceRecord.setHospitalRankName(parser.nextText());
								
							}
							else if ("titleName".equals(parser.getName())) {
								serviceRecord.setTitleName(parser.nextText());
							}
							else if ("subjectName".equals(parser.getName())) {
								serviceRecord.setSubjectName(parser.nextText());
							} else if ("image".equals(parser.getName())) {
								String Url=parser.nextText();
								if (Url!=null) {
									// The server returns a relative image path, which is prefixed
									// with the service root here.
									Url="http://203.0.113.10:8888/" + "SymeVia_service/"+Url;
									serviceRecord.setImage(Url);
								}
								
							} else if ("content".equals(parser.getName())) {
								serviceRecord.setContent(parser.nextText());
							} else if ("beginTime".equals(parser.getName())) {
								serviceRecord.setBeginTime(parser.nextText());
							} else if ("endTime".equals(parser.getName())) {
								
								serviceRecord.setEndTime(parser.nextText());
							}
							else if ("serviceTime".equals(parser.getName())) {
								serviceRecord.setServiceTime(parser.nextText());
							} else if ("updateTime".equals(parser.getName())) {
								serviceRecord.setUpdateTime(parser.nextText());
							}else if ("userId".equals(parser.getName())) {
								serviceRecord.setUserId(parser.nextText());
							}else if ("fileName".equals(parser.getName())) {
								serviceRecord.setFileName(parser.nextText());
							}
							else if ("isDelete".equals(parser.getName())) {
								serviceRecord.setIsDelete(parser.nextText());
							}else if ("isRead".equals(parser.getName())) {
								serviceRecord.setIsRead(parser.nextText());
							}else if ("satisfaction".equals(parser.getName())) {
								serviceRecord.setSatisfaction(parser.nextText());
							}else if ("remark".equals(parser.getName())) {
								serviceRecord.setRemark(parser.nextText());
							}else if ("url".equals(parser.getName())) {
								serviceRecord.setUrl(parser.nextText());
							}else if ("subTotal".equals(parser.getName())) {
								serviceRecord.setSubTotal(parser.nextText());
							}else if ("sex".equals(parser.getName())) {
								
								serviceRecord.setSex(parser.nextText());
							}else if ("doctorSex".equals(parser.getName())) {
								
								serviceRecord.setDoctorSex(parser.nextText());
							}
							break;
						case XmlPullParser.END_TAG:
							if ("serviceRecordList".equals(parser.getName())) {
								// A record is added to the page list only when its closing tag is
								// reached.
								serviceRecords.add(serviceRecord);
								serviceRecord = null;
							}
							break;
					}
						eventType = parser.next();
					}
					// Stored under pageNums as it stands when the response arrives, replacing any
					// earlier entry for that page.
					mapServiceRecordList.put(pageNums+"", serviceRecords);
					
					// The message goes to myHandler, which was created on the main thread, so
					// handleMessage runs there.
					new Thread() {
						public void run() {
							Message mes = new Message();
							mes.what=0X123;
							myHandler.sendMessage(mes);
						};
					}.start();
					
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					// A parse failure on the first load shows the retry layout; after a pull it
					// shows a toast and stops the refresh animation.
					if (pulled==0) {
						showRequestErrorToast(null);
					}else {
						XToastUtils.showLong("加载失败");
						phoneListview.onRefreshComplete();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// Same split as the parse failure: retry layout on the first load, otherwise an
				// error hint and the refresh animation stopped.
				if (pulled==0) {
					showRequestErrorToast(error);
				}else {
					NetErrorHint.showNetError(MyzixunPhoneRecordActivity.this, error);
					phoneListview.onRefreshComplete();
				}
			}
		});
		getRequestQueue().add(xmlGetRequest);
	}
	/**
	 * Creates one queue lazily; the list and delete requests share it.
	 */
	private RequestQueue getRequestQueue() {
		if (mRequestQueue==null) {
			mRequestQueue=Volley.newRequestQueue(this);
		}
		return mRequestQueue;
	}
	@Override
	protected void onDestroy() {
		// Stops the queue's dispatchers and drops the reference, so a later getRequestQueue call
		// would build a new queue.
		if (mRequestQueue!=null) {
			mRequestQueue.stop();
			mRequestQueue=null;
		}
		// Compared with this first so that a newer instance already stored in the static field is
		// not cleared.
		if (phoneRecordActivity==this) {
			phoneRecordActivity=null;
		}
		super.onDestroy();
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 // Window features must be requested before content is set, so this precedes
		 // setContentView.
		 this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.myphonerecord);
		phoneRecordActivity=this;
		sp=getSharedPreferences("savelogin", Context.MODE_PRIVATE);
		// Without a stored user id, only a toast is shown. No views are bound and no request is
		// made.
		userId=sp.getString("Id", null);
		if (StringUtils.isEmpty(userId)) {
			XToastUtils.showLong("请登录查看记录");
		}else{
			
		phoneListview=(PullToRefreshListView)findViewById(R.id.phoneListview);
		progressBar=(LinearLayout)findViewById(R.id.progressBar);
		pb=(ProgressBar)findViewById(R.id.pb);
		hint=(TextView)findViewById(R.id.hint);
		back=(ImageView)findViewById(R.id.back);
		again=(LinearLayout)findViewById(R.id.again);
		// Retry re-requests pageNums, the same page that failed.
		again.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				progressBar.setVisibility(View.VISIBLE);
				again.setVisibility(View.GONE);
				getPhoneFankui(pageNums );
			}
		});
		
		title=(RelativeLayout)findViewById(R.id.title_home);
		setTitleHeight();
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				phoneRecordActivity.finish();
			}
		});
		// Volley delivers responses on the main thread, so this listener cannot run before
		// onCreate finishes and myHandler is assigned below.
		getPhoneFankui(pageNums);
		
		 myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// 处理消息
				switch (msg.what) {
				// Chooses by the total across pages. Below 18 there is no further page, so a new
				// adapter is set and only pull-down is allowed. Exactly 18 builds a new adapter
				// and enables both directions. Otherwise, a count that is not a multiple of 18
				// (for example 30) means the last page was partial, so pull-up is disabled. A
				// multiple of 18 (for example 36) keeps both directions enabled.
				case 0X123:
					pageNum=pageNums;
					progressBar.setVisibility(View.GONE);
					again.setVisibility(View.GONE);
					if (getMapServiceRecordListSize(mapServiceRecordList)!=0) {
						if (getMapServiceRecordListSize(mapServiceRecordList)<18) {
								adapter=new Myadapter(mapServiceRecordList, MyzixunPhoneRecordActivity.this);
								phoneListview.setAdapter(adapter);
							    phoneListview.onRefreshComplete();
							    phoneListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							    ItemSize=getMapServiceRecordListSize(mapServiceRecordList);
							    break;
						}else if (getMapServiceRecordListSize(mapServiceRecordList)==18) {
							// If the total equals ItemSize, for example when a pull-up returned an
							// empty page, no branch breaks. The lines after the branches then end
							// the refresh and allow only pull-down.
							if (ItemSize!=getMapServiceRecordListSize(mapServiceRecordList)) {
								adapter=new Myadapter(mapServiceRecordList, MyzixunPhoneRecordActivity.this);
								phoneListview.setAdapter(adapter);
							    phoneListview.onRefreshComplete();
							    phoneListview.setMode(PullToRefreshBase.Mode.BOTH);
							    ItemSize=getMapServiceRecordListSize(mapServiceRecordList);
							    break;
							}
						}else if((getMapServiceRecordListSize(mapServiceRecordList)%18)!=0){
							if (ItemSize!=getMapServiceRecordListSize(mapServiceRecordList)) {
								adapter.notifyDataSetChanged();
							    phoneListview.onRefreshComplete();
							    phoneListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							    ItemSize=getMapServiceRecordListSize(mapServiceRecordList);
							    break;
							}
						}else if ((getMapServiceRecordListSize(mapServiceRecordList)%18)==0) {
							if (ItemSize!=getMapServiceRecordListSize(mapServiceRecordList)) {
								adapter.notifyDataSetChanged();
								phoneListview.onRefreshComplete();
								phoneListview.setMode(PullToRefreshBase.Mode.BOTH);
								ItemSize=getMapServiceRecordListSize(mapServiceRecordList);
								break;
							}
						}
						
					}else if(getMapServiceRecordListSize(mapServiceRecordList)==0){
						adapter=new Myadapter(mapServiceRecordList, MyzixunPhoneRecordActivity.this);
						phoneListview.setAdapter(adapter);
					}
					phoneListview.onRefreshComplete();
					phoneListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					 break;
				// A deletion on page 1 resets to a full reload. Otherwise the pages from key up to
				// pageNum are removed, for example keys "2" and "3" when key is 2 and pageNum is
				// 3, and page 2 is fetched again and appended.
				case 292://重置数据
					
					if (Integer.parseInt(key)==1) {
						
						pulled=1;
						appendPage=0;
						pageNums=1;
						ItemSize=-1;
						
					} else {
						for (int i=Integer.parseInt(key); i<=pageNum; i++) {
							mapServiceRecordList.remove(i+"");
						}
						adapter.notifyDataSetChanged();
						
					pulled=1;
					appendPage=1;
					ItemSize=-1;
					pageNums=Integer.parseInt(key);
					}
					getPhoneFankui(pageNums );
					
			   break;
						
				default:
					break;
				}
				super.handleMessage(msg);
			}
		   };
		   phoneListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>(){

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// 下拉时重新获取数据
				DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),DateUtils.FORMAT_SHOW_TIME|DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_ABBREV_ALL);
					// The task's background step returns null at once; its onPostExecute then runs
					// the reset on the main thread.
					new RefreshDataTask().execute();	
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> view) {
					new GetDataTask().execute();	
			}
		});
		
		}
	}
   /**
    * The listener removes itself on the first layout pass, so the title height is read once, after
    * it has a measured size.
    */
   public void setTitleHeight(){
	   title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

           @Override

           public void onGlobalLayout() {

        	   title.getViewTreeObserver().removeGlobalOnLayoutListener(this);

              int h= title.getHeight();
              int w= title.getWidth();
                     titleHeight=title.getHeight();

           }

       });
   }
	
	/**
	 * Holds the map reference it was built with and counts rows across all its pages; an empty map
	 * counts as one empty-state row.
	 */
	class Myadapter extends BaseAdapter{
		public Map<String, List<ServiceRecord> >  data;
		private LayoutInflater mInflater;

		public Myadapter(Map<String, List<ServiceRecord> >  map, Context mContext) {
			this.mInflater = LayoutInflater.from(mContext);
			this.data = map;
		}

		public int getCount() {
			if (getMapServiceRecordListSize(data)==0) {
				
				return 1;
			}
			return getMapServiceRecordListSize(data);
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		// position 为所有页合并后的位置
		public View getView(final int position
				, View convertView, ViewGroup parent) {
			
			if (getMapServiceRecordListSize(data)==0&&position==0 ) {
				return notDataView("暂无电话咨询记录");
			}
			// The page sizes and keys come back in page order and index-aligned, which is what
			// getReserveByPosition needs to map the flat position to a page and an offset.
			final ServiceRecord serviceRecord=getReserveByPosition(position, getMapServiceRecordListValues(data), data, getMapServiceRecordListKeys(data));
			ViewHolder holder;
			if (convertView == null) {
				// A recycled row reuses its holder, so every field below is set again on each
				// call.
				convertView = mInflater.inflate(R.layout.myzixun_phonefankui_item, null);
				holder = new ViewHolder();
				holder.tvDoctorName=(TextView)convertView.findViewById(R.id.tvDoctorName);
				holder.tvType=(TextView)convertView.findViewById(R.id.tvType);
				holder.keshiName=(TextView)convertView.findViewById(R.id.keshiName);
				holder.tvHospitalName=(TextView)convertView.findViewById(R.id.tvHospitalName);
				holder.dateTextView=(TextView)convertView.findViewById(R.id.dateTextView);
				holder.IsPingjia=(TextView)convertView.findViewById(R.id.IsPingjia);
				holder.spendMoney=(TextView)convertView.findViewById(R.id.spendMoney);
				holder.huchuTime=(TextView)convertView.findViewById(R.id.huchuTime);
				holder.endTime=(TextView)convertView.findViewById(R.id.endTime);
				holder.serviceTime=(TextView)convertView.findViewById(R.id.serviceTime);
				holder.zixuninfo=(RelativeLayout)convertView.findViewById(R.id.zixuninfo);
				holder.doctorImage=(ImageView)convertView.findViewById(R.id.doctorImage);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			// The placeholder is set first so a recycled row never briefly shows the previous
			// record's picture.
			holder.doctorImage.setImageResource(R.drawable.moren);
			
			holder.tvDoctorName.setText(serviceRecord.getDoctorName().toString());
			holder.tvType.setText("("+serviceRecord.getTitleName().toString()+")");			
			holder.keshiName.setText(serviceRecord.getSubjectName().toString());
			if (serviceRecord.getHospitalRankName()!=null) {
				holder.tvHospitalName.setText(serviceRecord.getHospitalName().toString()+"("+serviceRecord.getHospitalLevelName().toString()+serviceRecord.getHospitalRankName().toString()+")");

			}else {
				holder.tvHospitalName.setText(serviceRecord.getHospitalName().toString()+"("+serviceRecord.getHospitalLevelName().toString()+")");

			}

			// Shows characters 5 to 10 of the end time. The two lines below show the begin and end
			// times from index 11 on, and a missing end time leaves a blank or just the label.
			holder.dateTextView.setText(serviceRecord.getEndTime()==null?" ":serviceRecord.getEndTime().substring(5, 11));
		
			holder.huchuTime.setText("呼出时间："+serviceRecord.getBeginTime().substring(11));
			holder.endTime.setText(serviceRecord.getEndTime()==null?"挂断时间：":"挂断时间："+serviceRecord.getEndTime().substring(11));
		
			// The service time is read as whole seconds, so 125 displays as "2分5秒"; a non-numeric
			// value throws NumberFormatException.
			int totalS = Integer.parseInt(serviceRecord.getServiceTime()); //秒
		    int minute = totalS / 60;
			int second = totalS % 60;
			holder.serviceTime.setText("咨询时长："+minute+"分"+second+"秒");
			holder.spendMoney.setText("￥"+serviceRecord.getSubTotal());
			// A null satisfaction means the record has not been rated, which is the only case
			// where the evaluate label is active and highlighted.
			if (serviceRecord.getSatisfaction()==null) {
				holder.IsPingjia.setText("立即评价");
				holder.IsPingjia.setClickable(true);
				holder.IsPingjia.setTextColor(Color.parseColor("#ff6338"));	
			}else {
				holder.IsPingjia.setText("已评价");
				holder.IsPingjia.setClickable(false);
				holder.IsPingjia.setTextColor(Color.parseColor("#b1b1b1"));	
			}
	
			//医生头像设置
			if ((serviceRecord.getImage()==null&&serviceRecord.getDoctorSex()==null)||(serviceRecord.getImage()==null&&serviceRecord.getDoctorSex().equals("0"))||serviceRecord.getImage()==null&&serviceRecord.getDoctorSex().equals("1")) {
				 
				holder.doctorImage.setImageResource(R.drawable.moren_doc);
				
			}
			else {
				// ShowImage loads the record's image URL into the row, with the default doctor
				// picture as the placeholder.
				ShowImage showImage=new ShowImage();
				showImage.show(serviceRecord.getImage(), holder.doctorImage,R.drawable.moren_doc);
			}
			
			holder.zixuninfo.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MyzixunPhoneRecordActivity.this, Myzixun_yishengfankui_item_info.class);
					intent.putExtra("serviceRecord", serviceRecord);
					intent.putExtra("position", position);
					ELogUtil.elog_error("传递position====="+position);
					intent.putExtra("type", "1");
					// The flat position goes out with the record and comes back in
					// onActivityResult to find which record to update.
					startActivityForResult(intent, SERVICERECORD_CODE);
				}
			});
			holder.IsPingjia.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MyzixunPhoneRecordActivity.this, SymeviaEvaluateActivity.class);
					intent.putExtra("num", "0");
					intent.putExtra("serviceRecord", serviceRecord);
					MyzixunPhoneRecordActivity.this.startActivity(intent);
				}
			});
			// Repeated after the listener is attached, because setOnClickListener makes a view
			// clickable again.
			holder.IsPingjia.setClickable(serviceRecord.getSatisfaction()==null);
			holder.zixuninfo.setOnLongClickListener(new View.OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View v) {
					RelativeLayout contentView=(RelativeLayout)getLayoutInflater().inflate(R.layout.deletemy, null);
					 TextView xiangqingTextView=(TextView)contentView.findViewById(R.id.xiangqingTextView);
					 TextView deleteTextView=(TextView)contentView.findViewById(R.id.deleteTextView);
					 // The dialog is shown first and then given the custom layout, which replaces
					 // the builder's default content.
					 dialog=new AlertDialog.Builder(MyzixunPhoneRecordActivity.this,R.style.dialog).show();
					 dialog.setCanceledOnTouchOutside(true);
					 dialog.setContentView(contentView);
					 xiangqingTextView.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
                              Intent intent=new Intent(MyzixunPhoneRecordActivity.this, Myzixun_yishengfankui_item_info.class);
                              
                              intent.putExtra("serviceRecord", serviceRecord);
      						intent.putExtra("position", position);
      						ELogUtil.elog_error("传递position====="+position);
      						intent.putExtra("type", "1");
      						startActivityForResult(intent, SERVICERECORD_CODE);
      						dialog.dismiss();
						}
					});
					 deleteTextView.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
                                 // The page key is captured before the request because message 292
                                 // reads it only after the server confirms the delete.
                                 key=getKey(position,data, getMapServiceRecordListValues(data), getMapServiceRecordListKeys(data));
								deleteReserve(serviceRecord.getUserId(), serviceRecord.getId());
								dialog.dismiss();
							}
						});
					 
					return true;
				}
			});
			
			return convertView;
		}
		/**
		 * Sizes the empty-state row to the screen height minus the title and the status bar. For
		 * example, 1920 - 150 - 60 = 1710 pixels fills the list area.
		 */
		public View notDataView(String notDataHint) {
			DisplayMetrics dMetrics=new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dMetrics);
			int height=dMetrics.heightPixels;
			AbsListView.LayoutParams layoutParams=new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT,
					height-titleHeight-MyConstant.getStatusHeight(MyzixunPhoneRecordActivity.this));
			View dataView=mInflater.inflate(R.layout.notview, null);
			dataView.setLayoutParams(layoutParams);
			TextView tishiTextView=(TextView)dataView.findViewById(R.id.tishiTextView);
			tishiTextView.setText(notDataHint);
			return dataView;
		}
	}
	class ViewHolder {
		public TextView tvDoctorName;
		public TextView tvType;
		public TextView keshiName;
		public TextView tvHospitalName;
		public TextView dateTextView;
		public TextView spendMoney;
		public TextView huchuTime;
		public TextView endTime;
		public TextView serviceTime;
		public TextView IsPingjia;
		public ImageView doctorImage;
		public RelativeLayout zixuninfo;
		public ViewHolder() {

		}
	}
/**
 * Pull-up handler: requests the page after the last loaded one and appends it to the map.
 */
private class GetDataTask extends AsyncTask<Void, Void, String[]> {
		
		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			pageNums=pageNum;
			pageNums++;
			pulled=1;
			appendPage=1;
			getPhoneFankui(pageNums);
			super.onPostExecute(result);
		}
	}

/**
 * Pull-down handler: restarts from page 1 with a fresh map and clears ItemSize so the handler
 * rebuilds the list.
 */
private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {
	
	@Override
	protected String[] doInBackground(Void... params) {
		return null;
	}

	@Override
	protected void onPostExecute(String[] result) {
		pageNums=1;
		ItemSize=-1;
		pulled=1;
		appendPage=0;
		getPhoneFankui(pageNums);
		phoneListview.setEnabled(false);
		super.onPostExecute(result);
	}
}
/**
 * Subtracts page sizes in order until the position falls inside one page. With sizes [18, 5],
 * position 20 becomes 2 in page index 1. A position past the total returns null.
 */
public ServiceRecord getReserveByPosition(int position,List<Integer> values, Map<String, List<ServiceRecord>> map, List<String> keys) {
	ServiceRecord serviceRecord=null;
	for (int i = 0; i < values.size(); i++) {
		int v = values.get(i);
		if((position - v) < 0){
				serviceRecord=map.get(keys.get(i)).get((position));
			
			break;
		} else if((position - v) >=0) {
			position = position - v;
		}
	}
	return serviceRecord;
}
/**
 * Returns keys in page order 1..pageNums; pages numbered above pageNums are left out. Index i
 * lines up with index i of getMapServiceRecordListValues.
 */
public List<String> getMapServiceRecordListKeys(Map<String, List<ServiceRecord>> map ){
	List<String> values=new ArrayList<String>();
	for (int i = 0; i < pageNums; i++) {
		for (Map.Entry<String, List<ServiceRecord>> et : map.entrySet()) {
			int page=Integer.parseInt(et.getKey());
			if (page==i+1) {
				values.add(et.getKey());
			}
		}
	}
	
	return values;
}
/**
 * Page sizes in the same order as getMapServiceRecordListKeys, so the two lists can be walked
 * together.
 */
public List<Integer> getMapServiceRecordListValues(Map<String, List<ServiceRecord>> map ){
	List<Integer> values=new ArrayList<Integer>();
	for (int i = 0; i < pageNums; i++) {
		for (Map.Entry<String, List<ServiceRecord>> et : map.entrySet()) {
			int page=Integer.parseInt(et.getKey());
			if (page==i+1) {
				values.add(et.getValue().size());
			}
		}
	}
	
	return values;
}
/**
 * Same walk as getReserveByPosition, returning the offset inside the page. With sizes [18, 5],
 * position 20 gives 2; a position past the total returns the leftover offset.
 */
public int getListPosition(int position,List<Integer> values, List<String> keys) {
	int listPosition=-1;
	for (int i = 0; i < values.size(); i++) {
		{
			int v = values.get(i);
			if((position - v) < 0){
					return listPosition=position;	
			} else if((position - v) >=0) {
				position = position - v;
			}
		}
	}
	return position;
}
/**
 * Same walk, returning the key of the page that holds the position, or null if the position is
 * past the total.
 */
public String getKey(int position,Map<String, List<ServiceRecord>> map ,List<Integer> values, List<String> keys) {
	String key=null;
	for (int i = 0; i < values.size(); i++) {
		{
			int v = values.get(i);
			if((position - v) < 0){
					return key=keys.get(i);	
			} else if((position - v) >=0) {
				position = position - v;
			}
		}
	}
	return key;
}
/**
 * Sums every page in the map, whatever its number, so it can count pages above pageNums that the
 * key helpers skip.
 */
public int getMapServiceRecordListSize(Map<String, List<ServiceRecord>> map ){
	int size=0;
	for (List<ServiceRecord> serviceRecords : map.values()) {
		size+=serviceRecords.size();
		
	}
	return size;
}
/**
 * Sends the record's id as "ids" together with the owner's user id to the delete endpoint.
 */
public void deleteReserve(String userId , String ids) {
	Map<String, String> params=new HashMap<String, String>();
	params.put("sid", "123");
	params.put("userId", userId);
	params.put("ids", ids);
	deleteUserServiceRecord(MyConstant.getUrl(delete_url, params));
	ELogUtil.elog_error("删除我的咨询记录："+  MyConstant.getUrl(delete_url, params));
}
/**
 * On "pass" true it posts message 292 so the affected pages are refetched; on "false" or a parse
 * error it shows a toast; other values do nothing.
 */
public void deleteUserServiceRecord(String myUrl) {
	final String url= new String(myUrl);
	XmlGetRequest stringRequest = new XmlGetRequest(url,
			new Response.Listener<XmlPullParser>() {
				@Override
				public void onResponse(XmlPullParser parser) {
					
					try {
						int eventType = parser.getEventType();
						while (eventType != XmlPullParser.END_DOCUMENT) {
							switch (eventType) {

							case XmlPullParser.START_DOCUMENT:

								break;
							case XmlPullParser.START_TAG:
								if ("pass".equals(parser.getName())) {
									String pass=parser.nextText();
									if(pass.equals("true")){
										new Thread() {
											public void run() {
												Message message = new Message();
												message.what = 292;
												myHandler.sendMessage(message);
											};
										}.start();
									}else if (pass.equals("false")) {
										XToastUtils.showLong("删除失败");	
									}
								}else if ("errorCode".equals(parser.getName())) {
									String code=parser.nextText();
								}
								break;
							case XmlPullParser.END_TAG:
								break;
							}
							eventType = parser.next();
						}
					} catch (XmlPullParserException e) {
						e.printStackTrace();
						XToastUtils.showLong("删除失败");
					} catch (IOException e) {
						e.printStackTrace();
					}

				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					NetErrorHint.showNetError(MyzixunPhoneRecordActivity.this, error);

					
				}
			});
	getRequestQueue()
			.add(stringRequest);
}
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// Branches on the result code rather than the request code. For 120 or 130, the returned flat
	// position is mapped back to a page key and an in-page index, and the new satisfaction is set
	// so the row shows as rated.
	switch (resultCode) {
	case 120:
	case 130:
		if (data!=null) {
			String satisfaction=data.getExtras().getString("satisfaction");
			int position=data.getExtras().getInt("position");
			ELogUtil.elog_error("评论之后返回信息"+position+"      "+satisfaction);
			String key=getKey(position, mapServiceRecordList, getMapServiceRecordListValues(mapServiceRecordList), getMapServiceRecordListKeys(mapServiceRecordList));
			int listPosition=getListPosition(position, getMapServiceRecordListValues(mapServiceRecordList), getMapServiceRecordListKeys(mapServiceRecordList));
			
		  mapServiceRecordList.get(key).get(listPosition).setSatisfaction(satisfaction);
		  
			adapter.notifyDataSetChanged();	
		}
	
		
		break;

	default:
		break;
	}
	
super.onActivityResult(requestCode, resultCode, data);
}

}
