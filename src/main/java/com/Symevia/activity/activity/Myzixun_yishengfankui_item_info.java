/*
 * Shows the detail of one phone consultation or one outpatient reservation. The mode comes from
 * the "type" extra, or, when that is empty, from which id extra is present. onCreate builds a
 * query URL and queues a GET on a lazily created Volley queue; the XML listener fills the shared
 * reserve or serviceRecord field and posts message 291 or 1312 to myHandler, which fills the
 * header, the bottom buttons and a one-row ListView. Reservation screens offer accept and cancel
 * through a confirm dialog that calls disposeYuyue or quxiaoYuyue, which hand a result back to the
 * caller and finish on success. Phone screens offer a rating activity whose result updates
 * satisfaction, and leaving the screen returns that value to the caller with result code 120.
 */
package com.Symevia.activity.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.constant.ShowImage;
import com.Symevia.activity.entity.Reserve;
import com.Symevia.activity.entity.ServiceRecord;
import com.Symevia.activity.helper.ExampleUtil;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.xmlService.XmlGetRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 是查看电话咨询详情  还是查看预约详细表
 */
public class Myzixun_yishengfankui_item_info extends BaseAct implements
		OnClickListener {

	private static String TAG = "Myzixun_yishengfankui_item_info";
	private TextView tv_title;
	private TextView doctor_name;
	private ImageView iv_yisheng;
	private TextView subjectName;
	/**
	 * Selects the mode: "1" means a phone record passed as the "serviceRecord" extra, "2" means a
	 * reservation passed as "reserve", and an empty value means bare ids are read from the extras
	 * instead.
	 */
	private String type;
	private ImageView back;
	private ListView listview;
	/**
	 * Static handle to the live instance, set in onCreate and cleared in onDestroy only while it
	 * still points at this instance, so other screens can reach the current detail screen.
	 */
	public static	Myzixun_yishengfankui_item_info myZixunDoctorInfo;
	/* 请求数据 */
	private Reserve reserve;
	/**
	 * Holds the phone record. Every detail response resets it to null before parsing, so a
	 * response without a serviceRecord element leaves it null and the 1312 handler then shows the
	 * retry view.
	 */
	private ServiceRecord serviceRecord;
	/**
	 * Filled only by the reservation response and never reset afterwards, so once a response
	 * carries an errorCode, every later 291 message skips rendering the reservation.
	 */
	private String errorCode;

	/**
	 * At most one of these two ids is expected to be set; both onCreate and the retry click choose
	 * which request to send by testing which one is null.
	 */
	private String reserveId;
	private String serviceRecordId;
	private Button dafen_btn;
	/**
	 * Rating state of the phone record: null and "0" both count as not yet rated, and any other
	 * value counts as rated. The value is filled from the loaded record, updated by the rating
	 * activity's result, and handed back to the caller when leaving.
	 */
	private String satisfaction;
	
	private LinearLayout again;
	private LinearLayout progressBar;
	private RelativeLayout rl_bottom;
	private RelativeLayout yisheng;
	private Handler myHandler;
	/**
	 * List index supplied by the caller, defaulting to -1; it is returned in every result Intent,
	 * and the reservation results leave it out when it is -1.
	 */
	private int position;
	private LinearLayout chooseBottom;
	private LinearLayout unYueyue;
	private LinearLayout acceptLayout;
	private String amount;

	/**
	 * 1 for accept and 0 for cancel. It is set when the dialog opens, sent as the "accept" query
	 * parameter, and read again in disposeYuyue's response to decide which result to return.
	 */
	private int accept;
	/**
	 * Non-null only while a confirm dialog is showing; both dialog buttons return early while it
	 * is set, and onDismiss clears it so a later tap can open a new dialog.
	 */
	private Dialog dialog;

	/**
	 * Result code handed back to MyzixunDoctorFankuiJiluActivity after a reservation is accepted
	 * or cancelled successfully.
	 */
	private static final int RESERVE_INFO = 0x79;
	/**
	 * Created on first use by getRequestQueue, then stopped and set to null in onDestroy.
	 */
	private RequestQueue mRequestQueue;
	
	/**
	 * Endpoint bases ending in "?", each passed together with a parameter map to MyConstant.getUrl
	 * to build the request URL.
	 */
	private String menzhenyuyueUrl="http://203.0.113.10:8888/SymeVia_service/app/expert/reserve/selectReserveListByUserId?";
	private String detailUrl="http://203.0.113.10:8888/SymeVia_service/app/expert/serviceRecord/detail?";
	private int serviceTime;
	private String shouliUrl="http://203.0.113.10:8888/SymeVia_service/app/expert/reserve/userAcceptReserve?";
	private String quxiaoUrl="http://203.0.113.10:8888//SymeVia_service/app/expert/reserve/cancel?";
	private String doctorPiceUrl = "http://203.0.113.10:8888//SymeVia_service/app/doctor/selectPriceForDoctor?";
	
	/**
	 * 全角字符转半角
	 */
	public static String ToDBC(String input) {  
	    // Converts full-width characters to their half-width forms in a copy of the input; a null
	    // input throws NullPointerException.
	    char[] c = input.toCharArray();  
	    for (int i = 0; i< c.length; i++) {  
	        // The ideographic space (12288) maps to the ASCII space (32).
	        if (c[i] == 12288) {  
	            c[i] = (char) 32;  
	            continue;  
	        }  
	        // Full-width forms 65281..65374 shift down by 65248 into ASCII 33..126; for example,
	        // full-width "Ａ" (65313) becomes "A" (65). All other characters are left unchanged.
	        if (c[i]> 65280&& c[i]< 65375)  
	            c[i] = (char) (c[i] - 65248);             
	    }  
	    return new String(c);  
	 } 
	
	/**
	 * Formats a duration given in seconds. The argument must be a Double, since any other type
	 * throws ClassCastException on the cast, while null returns the zero-seconds text. Example:
	 * 3725.0 gives h = 1, temp = 62.083 - 60 = 2.083, m = 2, s = 3725 - 120 - 3600 = 5, so the
	 * result reads 1 hour 2 minutes 5 seconds. Fractional seconds are truncated.
	 */
	public static String formatSecond(Object d) {
		String result = "0秒";
		
		if (d != null) {
			Integer h, m, s;
			Double dd = (Double) d, temp;
			h = (int) (dd / 3600);
			// Minutes are the total minutes left after removing whole hours, truncated by the cast
			// on the next line.
			temp = dd / 60 - h * 60;
			m = (int) (temp.doubleValue());
			s = (int) (dd - m * 60 - h * 3600);
			
			// Leading zero units are dropped: 45.0 gives h = 0 and m = 0, so only seconds are
			// shown, and 125.0 gives 2 minutes 5 seconds. The "," flag adds grouping separators to
			// large counts.
			if (h > 0) {
				result = String.format("%1$,d时%2$,d分%3$,d秒", h, m, s);
			} else if (m > 0) {
				result = String.format("%1$,d分%2$,d秒",  m, s);
			} else {
				result = String.format("%1$,d秒", s);
			}
		}
		return result;
	}

	/**
	 * Shows no toast. For every error type it hides the progress bar and shows the retry view,
	 * whose click repeats the request.
	 */
	private void showRequestErrorToast(VolleyError error) {
	
		if (error instanceof TimeoutError) {

		}

		again.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.myzixun_yishengfankui_item_info);
		// Published here so other screens can reach this instance; onDestroy clears it.
		myZixunDoctorInfo=this;
		tv_title = (TextView) findViewById(R.id.tv_title);
		doctor_name = (TextView) findViewById(R.id.doctor_name);
		subjectName = (TextView) findViewById(R.id.subjectName);
		iv_yisheng = (ImageView) findViewById(R.id.iv_yisheng);
		back = (ImageView) findViewById(R.id.back);
		listview = (ListView) findViewById(R.id.listview);
		dafen_btn = (Button) findViewById(R.id.dafen_btn);
		again = (LinearLayout) findViewById(R.id.again);
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		back.setOnClickListener(this);
		again.setOnClickListener(this);
		
		rl_bottom = (RelativeLayout) findViewById(R.id.rl_bottom);
		// The bottom bar stays hidden; nothing in this class shows it again.
		rl_bottom.setVisibility(View.GONE);
		yisheng = (RelativeLayout) findViewById(R.id.yisheng);
		
		//取消和受理预约时显示的底部
		chooseBottom = (LinearLayout) findViewById(R.id.chooseBottom);
		unYueyue = (LinearLayout) findViewById(R.id.unYueyue);
		unYueyue.setOnClickListener(this);
		acceptLayout = (LinearLayout) findViewById(R.id.accept);
		acceptLayout.setOnClickListener(this);
		
		
		type = getIntent().getStringExtra("type");
		// -1 marks "no position given"; the reservation results check for this value before adding
		// the position.
		position = getIntent().getIntExtra("position", -1);
		
		
		// In id mode a missing reserveId selects the phone request, even when serviceRecordId is
		// also missing. If both ids are present, neither branch runs and no request is sent.
		if(ExampleUtil.isEmpty(type)){
			reserveId = getIntent().getStringExtra("reserveId");
			serviceRecordId= getIntent().getStringExtra("serviceRecordId");
			ELogUtil.elog_error("reserveId=="+reserveId+"\nserviceRecordId=="+serviceRecordId);
			if(reserveId==null){//电话记录
				tv_title.setText("电话咨询详情");
				Map<String, String> map = new HashMap<String, String>();
				map.put("sid", "123");
				map.put("serviceRecordId", serviceRecordId);
				getPhoneXmlPull(MyConstant.getUrl(detailUrl,map));
				ELogUtil.elog_error("电话咨询详情："+MyConstant.getUrl(detailUrl, map));
			}else if(serviceRecordId==null){//门诊预约
				tv_title.setText("医生预约详情");
				Map<String, String> map = new HashMap<String, String>();
				map.put("sid", "123");
				map.put("reserveId", reserveId);
				getDoctorFanKuiXmlPull(MyConstant.getUrl(menzhenyuyueUrl,map));
				ELogUtil.elog_error("门诊预约详情："+MyConstant.getUrl(menzhenyuyueUrl, map));
				
				
			}
		}
		
		else if (type.equals("1")) {//电话咨询
			tv_title.setText("电话咨询详情");
			serviceRecord  = (ServiceRecord) getIntent().getSerializableExtra("serviceRecord");
			serviceRecordId =  serviceRecord.getId();
			Map<String, String> map = new HashMap<String, String>();
			map.put("sid", "123");
			map.put("serviceRecordId", serviceRecordId);
			getPhoneXmlPull(MyConstant.getUrl(detailUrl,map));
			ELogUtil.elog_error("电话咨询详情："+MyConstant.getUrl(detailUrl, map));
		}
		else if (type.equals("2")) {//门诊预约
			tv_title.setText("医生预约详情");
			reserve  = (Reserve) getIntent().getSerializableExtra("reserve");
			reserveId =  reserve.getId();
			Map<String, String> map = new HashMap<String, String>();
			map.put("sid", "123");
			map.put("reserveId", reserveId);
			getDoctorFanKuiXmlPull(MyConstant.getUrl(menzhenyuyueUrl,map));
			ELogUtil.elog_error("门诊预约"+MyConstant.getUrl(menzhenyuyueUrl, map));
		}
		 
		// The requests above are already queued, but Volley delivers responses on the main thread,
		// so no listener can post to myHandler before onCreate finishes this assignment. The
		// no-argument Handler binds to the main looper.
		myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				switch (msg.what) {
				case 291:
					//获取到预约记信息后显示内容
					
					if (errorCode != null) {
						if(errorCode.equals("001")){
							XToastUtils.showLong("改条记录已被删除！");
						}
					}else {
						// Relies on a reserveList element having created reserve during parsing.
						// setBoomView reads subscribeType to decide which bottom buttons appear.
						setBoomView(reserve);
						doctor_name.setText(reserve.getDoctorName());
						subjectName.setText(reserve.getTitleName());
						listview.setAdapter(new MyReserveadapter(Myzixun_yishengfankui_item_info.this, reserve));
						listview.setVisibility(View.VISIBLE);
					}
					progressBar.setVisibility(View.GONE);
					again.setVisibility(View.GONE);
				
					break;
				case 1312:
					//获取到电话记信息后显示内容
					if (serviceRecord == null) {
						progressBar.setVisibility(View.GONE);
						again.setVisibility(View.VISIBLE);
						break;
					}
					yisheng.setVisibility(View.VISIBLE);
					chooseBottom.setVisibility(View.GONE);
					doctor_name.setText(serviceRecord.getDoctorName());
					subjectName.setText(serviceRecord.getTitleName());
					satisfaction = serviceRecord.getSatisfaction();
					// serviceTime must hold a plain integer string, because parseInt throws
					// NumberFormatException on "12.5"; the adapter parses the same text as a
					// double.
					serviceTime = Integer.parseInt(serviceRecord.getServiceTime());

					// Every null-image case shown here sets the default doctor drawable. Otherwise
					// the image URL, already prefixed during parsing, is loaded through ShowImage
					// with that drawable passed in as well.
					if (serviceRecord.getImage()==null&&serviceRecord.getDoctorSex()==null) {
						iv_yisheng.setImageResource(R.drawable.moren_doc);
					}else if(serviceRecord.getImage()==null&&serviceRecord.getDoctorSex().equals("0")){
						iv_yisheng.setImageResource(R.drawable.moren_doc);
					}else if(serviceRecord.getImage()==null&&serviceRecord.getDoctorSex().equals("1")){
						iv_yisheng.setImageResource(R.drawable.moren_doc);
					}else {
						new ShowImage().show(serviceRecord.getImage(), iv_yisheng,R.drawable.moren_doc);

					}
					if (satisfaction==null) {
						dafen_btn.setClickable(false);
						dafen_btn.setVisibility(View.VISIBLE);
						dafen_btn.setTextColor(Color.parseColor("#5cb1e7"));
						dafen_btn.setText("去评价");
						// setOnClickListener marks the view clickable again, so the button
						// responds despite the setClickable(false) above. Request code 1 is not
						// checked in onActivityResult, which branches only on the result code.
						dafen_btn.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(Myzixun_yishengfankui_item_info.this, Myzixun_yishengfankui_dafen.class);
								intent.putExtra("serviceRecord", serviceRecord);
								startActivityForResult(intent, 1);
							}
						});	
					}else if(satisfaction.equals("0")){
						dafen_btn.setClickable(false);
						dafen_btn.setTextColor(Color.parseColor("#5cb1e7"));
						dafen_btn.setVisibility(View.VISIBLE);
						dafen_btn.setText("去评价");
						dafen_btn.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(Myzixun_yishengfankui_item_info.this, Myzixun_yishengfankui_dafen.class);
								intent.putExtra("serviceRecord", serviceRecord);
								intent.putExtra("flags", "2");
								startActivityForResult(intent, 1);
							}
						});	
				
					}else {
							dafen_btn.setText("已评价");
							dafen_btn.setVisibility(View.VISIBLE);
							dafen_btn.setTextColor(Color.parseColor("#b3b3b3"));
							dafen_btn.setBackgroundColor(Color.parseColor("#ffffff"));
							dafen_btn.setClickable(false);
						}
					
					// The adapter reads the outer satisfaction field when it binds, so that field
					// must be set, as it is above, before the list asks for its row.
					listview.setAdapter(new MyServiceRecordadapter(Myzixun_yishengfankui_item_info.this, serviceRecord));
					yisheng.setVisibility(View.VISIBLE);
					listview.setVisibility(View.VISIBLE);
					progressBar.setVisibility(View.GONE);
					again.setVisibility(View.GONE);
					
					break;

				default:
					break;
				}
				super.handleMessage(msg);
			}
		};
	
	
	}

	/**
	 * One-row adapter that turns the reservation's subscribeType into a status message under the
	 * update time and doctor image.
	 */
	class MyReserveadapter extends BaseAdapter {
		
		private LayoutInflater mInflater;
		private Reserve reserve;

		public MyReserveadapter(Context context,Reserve reserve) {
			this.reserve = reserve;
			this.mInflater = LayoutInflater.from(context);
		}
		@Override
		public int getCount() {
			return 1;
		}

		@Override
		public Object getItem(int position) {
			// Returns a constant, because the single row is drawn from the reserve field and not
			// from a data list.
			return 1;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Uses the usual holder pattern: a fresh view inflates the layout and caches its
			// children in the tag, and a recycled view reuses them.
			ViewHolder holder = null;
			if (convertView == null) {
				
				convertView = mInflater.inflate(R.layout.myzixun_yishengfankui_item_info_left, null);
				holder = new ViewHolder();
				holder.iv_userImage = (ImageView) convertView.findViewById(R.id.iv_userImage);
				holder.tv_timer = (TextView) convertView.findViewById(R.id.tv_timer);
				holder.info = (TextView) convertView.findViewById(R.id.info);

				convertView.setTag(holder);
			} else {

				holder = (ViewHolder) convertView.getTag();
			}
			// Keeps the first 16 characters of updateTime; a null value, or one shorter than 16
			// characters, throws.
			holder.tv_timer.setText(reserve.getUpdateTime().substring(0, 16));
			if (reserve.getImage()==null&&reserve.getDoctorSex()==null) {
				holder.iv_userImage.setImageResource(R.drawable.moren_doc);
			}else if(reserve.getImage()==null&&reserve.getDoctorSex().equals("0")){
				holder.iv_userImage.setImageResource(R.drawable.moren_doc);
			}else if(reserve.getImage()==null&&reserve.getDoctorSex().equals("1")){
				holder.iv_userImage.setImageResource(R.drawable.moren_doc);
			}else {
				new ShowImage().show(reserve.getImage(), holder.iv_userImage,R.drawable.moren_doc);
			}
			// subscribeType must be non-null. "5" means timed out, "4" cancelled by the user, "3"
			// shows the doctor's remark, "2" lists time, number and address, "1" means accepted
			// and adds the clinic address, and "0" means waiting for the doctor. Any other value
			// leaves the text as it was, which on a recycled view is the previous text.
			if (reserve.getSubscribeType().equals("5")) {
				holder.info.setText("该预约已超时，如有需要可重新预约。");

			}else if (reserve.getSubscribeType().equals("4")) {
				holder.info.setText("您已取消本次预约，有需要可重新预约。");

			}
			else if (reserve.getSubscribeType().equals("3")) {
				holder.info.setText(reserve.getDoctorRemark());

			}
			else if (reserve.getSubscribeType().equals("2")) {
				// A null address is shown as the "none" placeholder, while the "1" branch below
				// concatenates the address as it is.
				holder.info.setText("您的预约时间："+"\n　　"+reserve.getSubscribeTime()+"\n预约号码为："+"\n　　"+reserve.getPassword()+"\n预约地址为："+"\n　　"+(reserve.getAddress()==null?"无":reserve.getAddress()));

			}
			else if (reserve.getSubscribeType().equals("1")) {
				holder.info.setText("　　医生已接受您的预约，您的预约时间："+"\n　　"+reserve.getSubscribeTime()+"\n "+"您预约医生的坐诊地址："+reserve.getAddress());

			}else if (reserve.getSubscribeType().equals("0")) {
				holder.info.setText("请耐心等待医生回复！您的预约时间："+"\n　　"+reserve.getSubscribeTime()+"");

			}
			return convertView;
		}
	}
	

	
	

	/**
	 * One-row adapter for the phone record: the end time, the doctor image and a message that
	 * includes the call length formatted by formatSecond.
	 */
	class MyServiceRecordadapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private ServiceRecord serviceRecord;

		public MyServiceRecordadapter(Context context,ServiceRecord serviceRecord) {
			this.serviceRecord = serviceRecord;
			this.mInflater = LayoutInflater.from(context);
		}
		@Override
		public int getCount() {
			return 1;
		}

		@Override
		public Object getItem(int position) {
			return 1;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder = null;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.myzixun_yishengfankui_item_info_left, null);
				holder = new ViewHolder();
				holder.iv_userImage = (ImageView) convertView.findViewById(R.id.iv_userImage);
				holder.tv_timer = (TextView) convertView.findViewById(R.id.tv_timer);
				holder.info = (TextView) convertView.findViewById(R.id.info);

				convertView.setTag(holder);
			} else {

				holder = (ViewHolder) convertView.getTag();
			}
			// endTime must be non-null and at least 16 characters long, or substring throws.
			holder.tv_timer.setText(serviceRecord.getEndTime().substring(0, 16));
			// Parsed as a double so that fractional durations are accepted; formatSecond truncates
			// them.
			Double d = Double.parseDouble(serviceRecord.getServiceTime());
			if (serviceRecord.getImage()==null&&serviceRecord.getDoctorSex()==null) {
				holder.iv_userImage.setImageResource(R.drawable.moren_doc);
			}else if(serviceRecord.getImage()==null&&serviceRecord.getDoctorSex().equals("0")){
				holder.iv_userImage.setImageResource(R.drawable.moren_doc);
			}else if(serviceRecord.getImage()==null&&serviceRecord.getDoctorSex().equals("1")){
				holder.iv_userImage.setImageResource(R.drawable.moren_doc);
			}else {
				new ShowImage().show(serviceRecord.getImage(), holder.iv_userImage,R.drawable.moren_doc);
			}
			// Reads the activity's satisfaction field rather than the record: unrated records
			// (null or "0") get the request for a rating, and rated ones get the thank-you text.
			if(satisfaction==null){
				holder.info.setText("您好，很高兴为您提供电话咨询服务！本次通话时长为"+formatSecond(d)+"，为保证E号通专家能" +
						"为您待续提供高质量咨询服务，请对本次咨询服务给予评价，谢谢！");
			}else if(!satisfaction.equals("0")){
				holder.info.setText("您好，很高兴为您提供电话咨询服务！本次通话时长为"+formatSecond(d)+"，感谢您为我打分评价，如果您还有其他疑问，可以再次电话与我联系，谢谢。");
			}else{
		
				holder.info.setText("您好，很高兴为您提供电话咨询服务！本次通话时长为"+formatSecond(d)+"，为保证E号通专家能" +
						"为您待续提供高质量咨询服务，请对本次咨询服务给予评价，谢谢！");
			
			}
			
			return convertView;
		}
	}

	/**
	 * Shared by both adapters, which fill only iv_userImage, tv_timer and info.
	 */
	class ViewHolder {
		public ImageView yisheng_iv_userImage;
		public ImageView iv_userImage;
		public TextView yisheng_tv_timer;
		public TextView yisheng_info;
		public RelativeLayout yishenghuifu;
		public TextView tv_timer;
		public TextView info;
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			// Branches on the result code alone, so any child activity that returns 2 or 3 lands
			// here.
			switch (resultCode) {
			// Code 2 carries the new rating, and data.getExtras() must be non-null. A non-"0"
			// value switches the button to its rated look and stores the value in the record; "0"
			// only updates the field.
			case 2:
				if (data!=null) {
					satisfaction =data.getExtras().getString("satisfaction");//str即为回传的值
					if (!satisfaction.equals("0")) {
						dafen_btn.setText("已评价");
						dafen_btn.setVisibility(View.VISIBLE);
						dafen_btn.setTextColor(Color.parseColor("#b3b3b3"));
						dafen_btn.setBackgroundColor(Color.parseColor("#ffffff"));
						dafen_btn.setClickable(false);
						serviceRecord.setSatisfaction(satisfaction);
					}
				}
				break;
			// Code 3 forwards the rating and position straight to the caller with result 130 and
			// closes this screen.
			case 3:
				if (data!=null) {
					satisfaction =data.getExtras().getString("satisfaction");//str即为回传的值
					Intent intent = new Intent(Myzixun_yishengfankui_item_info.this, MyzixunPhoneRecordActivity.class);
					intent.putExtra("position", position);
					intent.putExtra("satisfaction", satisfaction);
					setResult(130, intent);
					finish();
					
				}
				break;

			default:
				break;
			}
	        super.onActivityResult(requestCode, resultCode, data);  

			
	}

	

	@Override
	public void onClick(View v) {
		Map map;
		switch (v.getId()) {
		case R.id.back:
			// Only a phone record with a non-null satisfaction returns result 120. Because
			// satisfaction is also filled from the loaded record, any record that arrived with a
			// value returns it, not only one rated during this visit.
			if(!ExampleUtil.isEmpty(type)){
				if (type.equals("1")) {
					if (satisfaction!=null) {
						Intent intent = new Intent(Myzixun_yishengfankui_item_info.this, MyzixunPhoneRecordActivity.class);
						intent.putExtra("position", position);
						intent.putExtra("satisfaction", satisfaction);
						setResult(120, intent);
					}
				}
			}
			
			finish();
			break;
		// Retry uses the same id test as onCreate, so it sends the request that failed. The title
		// text differs slightly from onCreate's.
		case R.id.again:

			progressBar.setVisibility(View.VISIBLE);
			again.setVisibility(View.GONE);
			if (reserveId == null) {
				tv_title.setText("电话咨询详情详情");
				map = new HashMap<String, String>();
				map.put("sid", "123");
				map.put("serviceRecordId", serviceRecordId);
				getPhoneXmlPull(MyConstant.getUrl(detailUrl,map));
			} else if (serviceRecordId == null) {
				tv_title.setText("医生预约详情");
				map = new HashMap<String, String>();
				map.put("sid", "123");
				map.put("reserveId", reserveId);
				getDoctorFanKuiXmlPull(MyConstant.getUrl(menzhenyuyueUrl,map));

			}
			break;
		case R.id.accept://接受

			// While a confirm dialog is open, further taps do nothing.
			if (dialog != null) {
				return;
			}
			// Read both by the confirm listener below and by disposeYuyue's response handler.
			accept = 1;
			// The shared dialog layout: lijigenxinBtn is the confirm button and saohougenxinBtn
			// the dismiss button, relabelled here.
			final RelativeLayout reveal = (RelativeLayout) getLayoutInflater().inflate(R.layout.my_update, null);
			TextView tx = (TextView) reveal.findViewById(R.id.textVersion);
			ImageView endImage = (ImageView) reveal.findViewById(R.id.endImage);
			RelativeLayout lijigenxinBtn = (RelativeLayout) reveal.findViewById(R.id.lijigenxinBtn);
			RelativeLayout saohougenxinBtn = (RelativeLayout) reveal.findViewById(R.id.saohougenxinBtn);
			TextView saohouTv = (TextView) reveal.findViewById(R.id.saohouTv);
			TextView tv = (TextView) reveal.findViewById(R.id.tv);
			TextView view1 = (TextView) reveal.findViewById(R.id.view1);
			view1.setVisibility(View.VISIBLE);
			lijigenxinBtn.setVisibility(View.VISIBLE);
			saohougenxinBtn.setVisibility(View.VISIBLE);

			tx.setText("      本次预约，将在专家成功接受预约后，从您帐户余额中扣除，确认提交？");
			saohouTv.setText("取消");
			tv.setText("确认");
			
			dialog = new AlertDialog.Builder(Myzixun_yishengfankui_item_info.this, R.style.dialog).show();
			
			// 设置内容
			dialog.setContentView(reveal);
			WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
			// Clearing the activity's field on every dismissal, through either button or
			// otherwise, re-enables the guard above.
			dialog.setOnDismissListener(new OnDismissListener() {
				
				@Override
				public void onDismiss(DialogInterface dialog) {
					Myzixun_yishengfankui_item_info.this.dialog = null;
					
				}
			});
			dialog.getWindow().setAttributes(layoutParams);
			//确认预约
			lijigenxinBtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Sends accept=1, dismisses the dialog and opens a progress dialog;
					// disposeYuyue's response or error listener closes that progress dialog.
					Map map = new HashMap<String, String>();
					map.put("sid", "123");
					map.put("reserveId", reserveId);
					map.put("accept",accept+""); 
					disposeYuyue(MyConstant.getUrl(shouliUrl, map));
					dialog.dismiss();
					MyConstant.getProDialog(Myzixun_yishengfankui_item_info.this, "操作正在进行…");
				}
			});
			
			saohougenxinBtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					
				}
			});
			
			
			break;
		case R.id.unYueyue://取消
			if (dialog != null) {
				return;
			}
			// 0 tells the shared endpoint to cancel, and tells disposeYuyue to return
			// subscribeType "4".
			accept = 0;
			final RelativeLayout reveal1 = (RelativeLayout) getLayoutInflater().inflate(R.layout.my_update, null);
			TextView tx1 = (TextView) reveal1.findViewById(R.id.textVersion);
			ImageView endImage1 = (ImageView) reveal1.findViewById(R.id.endImage);
			RelativeLayout lijigenxinBtn1 = (RelativeLayout) reveal1.findViewById(R.id.lijigenxinBtn);
			RelativeLayout saohougenxinBtn1 = (RelativeLayout) reveal1.findViewById(R.id.saohougenxinBtn);
			TextView saohouTv1 = (TextView) reveal1.findViewById(R.id.saohouTv);
			TextView tv1 = (TextView) reveal1.findViewById(R.id.tv);
			TextView view2 = (TextView) reveal1.findViewById(R.id.view1);
			view2.setVisibility(View.VISIBLE);
			lijigenxinBtn1.setVisibility(View.VISIBLE);
			saohougenxinBtn1.setVisibility(View.VISIBLE);

			tx1.setText("      确认取消预约？");
			saohouTv1.setText("取消");
			tv1.setText("确认");
			
			dialog = new AlertDialog.Builder(Myzixun_yishengfankui_item_info.this, R.style.dialog).show();
			
			// 设置内容
			dialog.setContentView(reveal1);
			WindowManager.LayoutParams layoutParams1 = dialog.getWindow().getAttributes();
			dialog.setOnDismissListener(new OnDismissListener() {
				
				@Override
				public void onDismiss(DialogInterface dialog) {
					Myzixun_yishengfankui_item_info.this.dialog = null;
					
				}
			});
			dialog.getWindow().setAttributes(layoutParams1);
			// Only the cancel dialog wires the close image.
			endImage1.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			//确认取消
			lijigenxinBtn1.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// setBoomView shows this button only for states "0" and "1". A reservation
					// still waiting ("0") goes to the cancel endpoint; an accepted one ("1") goes
					// through the accept endpoint with accept=0. No progress dialog is shown in
					// this path.
					if (reserve.getSubscribeType().equals("0")) {
						Map<String, String> map = new HashMap<String, String>();
						map.put("sid", "123");
						map.put("reserveId", reserveId);
						quxiaoYuyue(MyConstant.getUrl(quxiaoUrl, map));
						
						
					}else {
						Map<String, String> map = new HashMap<String, String>();
						map.put("sid", "123");
						map.put("reserveId", reserveId);
						map.put("accept", accept+"");
						disposeYuyue(MyConstant.getUrl(shouliUrl, map));
					}
					dialog.dismiss();
				}
			});
			
			saohougenxinBtn1.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					
				}
			});
			
			
			
			break;

		default:
			break;
		}

	}

	/**
	 * 预约记录的请求
	 */
	public void getDoctorFanKuiXmlPull(String url) {
		// Loads one reservation. The listener walks the XML events, creating a Reserve at
		// reserveList and copying each known child tag into it, then posts 291 so the handler
		// renders it. A transport error switches to the retry view.
		RequestQueue mQueue = getRequestQueue();
		mQueue.add(new XmlGetRequest(url, new Listener<XmlPullParser>() {
			@Override
			public void onResponse(XmlPullParser response) {
				String name = null;
				// Reset before parsing so a response without reserveList leaves the field null
				// rather than holding stale data.
				reserve = null;
				try {
					for (int eventType = response.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = response.next()) {
						switch (eventType) {
						case XmlPullParser.START_DOCUMENT:
							break;
						case XmlPullParser.START_TAG:
							name = response.getName();
							// errorCode is stored and never cleared, which makes the 291 handler
							// skip rendering from then on.
							if (name.equals("errorCode")) {
								name = response.nextText();
								errorCode = name;
								break;
							}
							// Each reserveList starts a new Reserve, so if several are present
							// only the last survives. Any field tag that appears before the first
							// reserveList would meet a null reserve.
							if ("reserveList".equals(response.getName())) {
								reserve = new Reserve();
								break;
							}
							if ("id".equals(response.getName())) {
								name = response.nextText();
								reserve.setId(name);
								break;
							}
							if ("doctorId".equals(response.getName())) {
								name = response.nextText();
								reserve.setDoctorId(name);
								break;
							}
							if ("doctorName".equals(response.getName())) {
								name = response.nextText();
								reserve.setDoctorName(name);
								break;
							}
							if ("hospitalName".equals(response.getName())) {
								name = response.nextText();
								reserve.setHospitalName(name);
								break;
							}
							if ("titleName".equals(response.getName())) {
								name = response.nextText();
								reserve.setTitleName(name);
								break;
							}
							if ("subjectName".equals(response.getName())) {
								name = response.nextText();
								reserve.setSubjectName(name);
								break;
							}
							// nextText returns the element's text; a relative path is turned into
							// a full URL by prefixing the service base path.
							if ("image".equals(response.getName())) {
								name = response.nextText();
								if (name != null)
									reserve.setImage("http://203.0.113.10:8888/SymeVia_service/" + name);
								break;
							}
							if ("reserveTime".equals(response.getName())) {
								name = response.nextText();
								reserve.setReserveTime(name);
								break;
							}
							if ("subscribeTime".equals(response.getName())) {
								name = response.nextText();
								reserve.setSubscribeTime(name);
								break;
							}
							if ("subscribeType".equals(response.getName())) {
								name = response.nextText();
								reserve.setSubscribeType(name);
								break;
							}
							if ("updateTime".equals(response.getName())) {
								name = response.nextText();
								reserve.setUpdateTime(name);
								break;
							}
							if ("userId".equals(response.getName())) {
								name = response.nextText();
								reserve.setUserId(name);
								break;
							}
							if ("userName".equals(response.getName())) {
								name = response.nextText();
								reserve.setUserName(name);
								break;
							}
							if ("userRemark".equals(response.getName())) {
								name = response.nextText();
								reserve.setUserRemark(name);
								break;
							}
							if ("doctorRemark".equals(response.getName())) {
								name = response.nextText();
								reserve.setDoctorRemark(name);
								break;
							}
							if ("replyTime".equals(response.getName())) {
								name = response.nextText();
								reserve.setReplyTime(name);
								break;
							}
							if ("confirmTime".equals(response.getName())) {
								name = response.nextText();
								reserve.setConfirmTIme(name);
								break;
							}
							if ("subTotal".equals(response.getName())) {
								name = response.nextText();
								reserve.setSubTotal(name);
								break;
							}
							if ("password".equals(response.getName())) {
								name = response.nextText();
								reserve.setPassword(name);
								break;
							}
							if ("sex".equals(response.getName())) {
								name = response.nextText();
								reserve.setSex(name);
								break;
							}
							if ("doctorSex".equals(response.getName())) {
								name = response.nextText();
								reserve.setDoctorSex(name);
								break;
							}
							if ("address".equals(response.getName())) {
								name = response.nextText();
								reserve.setAddress(name);
								break;
							}
						// Start tags not matched above fall through into this case and are
						// ignored.
						case XmlPullParser.END_TAG:
							break;
						}
					}
					
					
					
					// Handler.sendMessage may be called from any thread; handleMessage still runs
					// on the main looper where myHandler was created.
					new Thread(){
						public void run() {
							
							Message msg = new Message();
							msg.what = 291;
							myHandler.sendMessage(msg);
							
						};
					}.start();
					
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			
			@Override
			public void onErrorResponse(VolleyError error) {
				
				showRequestErrorToast(error);
			}
		}));

	}
	
	
	
	/**
	 * 某一条电话记录的内容
	 * @param url
	 */
	public void getPhoneXmlPull(String url) {
		// Loads one phone record. It parses like the reservation request, into a ServiceRecord
		// created at the serviceRecord tag, then posts 1312; a transport error shows the retry
		// view.
		RequestQueue mQueue = getRequestQueue();
		mQueue.add(new XmlGetRequest(url, new Listener<XmlPullParser>() {
			@Override
			public void onResponse(XmlPullParser response) {
				String name = null;
				// Reset so the 1312 handler can tell that no serviceRecord element arrived.
				serviceRecord = null;
				try {
					for (int eventType = response.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = response.next()) {
						switch (eventType) {
						case XmlPullParser.START_DOCUMENT:
							break;
						case XmlPullParser.START_TAG:
							if ("serviceRecord".equals(response.getName())) {
								serviceRecord = new ServiceRecord();
								break;
							}
							if ("id".equals(response.getName())){
								name = response.nextText();
								serviceRecord.setId(name);
								break;
							}
							if ("doctorId".equals(response.getName())){
								name = response.nextText();
								serviceRecord.setDoctorId(name);
								break;
							}
							if ("doctorName".equals(response.getName())){
								name = response.nextText();
								serviceRecord.setDoctorName(name);
								break;
							}
							if ("hospitalName".equals(response.getName())){
								name = response.nextText();
								serviceRecord.setHospitalName(name);
								break;
							}
							if ("titleName".equals(response.getName())){
								name = response.nextText();
								serviceRecord.setTitleName(name);
								break;
							}
							if ("subjectName".equals(response.getName())){
								name = response.nextText();
								serviceRecord.setSubjectName(name);
								break;
							}
							// nextText returns the element's text; a relative path is turned into
							// a full URL with the service base path.
							if ("image".equals(response.getName())){
								name = response.nextText();

								if (name != null){
							
									serviceRecord.setImage("http://203.0.113.10:8888/SymeVia_service/" + name);}
								break;
							}
							if ("content".equals(response.getName())){
								name = response.nextText();
								serviceRecord.setContent(name);
								break;
							}
							if ("beginTime".equals(response.getName())){
								name = response.nextText();
								serviceRecord.setBeginTime(name);
								break;
							}
							if ("endTime".equals(response.getName())){
								name = response.nextText();
								serviceRecord.setEndTime(name);
								break;
							}
							if ("serviceTime".equals(response.getName())){
								name = response.nextText();
								serviceRecord.setServiceTime(name);
								break;
							}
							if ("updateTime".equals(response.getName())){
								name = response.nextText();
								serviceRecord.setUpdateTime(name);
								break;
							}
							if ("userId".equals(response.getName())){
								name = response.nextText();
								serviceRecord.setUserId(name);
								break;
							}
							if ("fileName".equals(response.getName())){
								name = response.nextText();
								serviceRecord.setFileName(name);
								break;
							}
							if ("isDelete".equals(response.getName())){
								name = response.nextText();
								serviceRecord.setIsDelete(name);
								break;
							}
							if ("isRead".equals(response.getName())){
								name = response.nextText();
								serviceRecord.setIsRead(name);
								break;
							}
							if ("satisfaction".equals(response.getName())){
								name = response.nextText();
								serviceRecord.setSatisfaction(name);
								break;
							}
							if ("remark".equals(response.getName())){
								name = response.nextText();
								serviceRecord.setRemark(name);
								break;
							}
							if ("url".equals(response.getName())){
								name = response.nextText();
								serviceRecord.setUrl(name);
								break;
							}
							if ("subTotal".equals(response.getName())){
								name = response.nextText();
								serviceRecord.setSubTotal(name);
								break;
							}
							if ("sex".equals(response.getName())){
								name = response.nextText();
								serviceRecord.setSex(name);
								break;
							}
							if ("doctorSex".equals(response.getName())){
								name = response.nextText();
								serviceRecord.setDoctorSex(name);
								break;
							}
						// Unmatched start tags fall through here and are skipped.
						case XmlPullParser.END_TAG:
							break;
						}
					}
					
					
					
					new Thread(){
						public void run() {
							
							Message msg = new Message();
							msg.what = 1312;
							myHandler.sendMessage(msg);
							
						};
					}.start();
					
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			
			@Override
			public void onErrorResponse(VolleyError error) {
				showRequestErrorToast(error);
				
			}
		}));

	}

	/**
	 * Lazily creates one queue per activity instance, shared by all requests, so onDestroy can
	 * stop them together.
	 */
	private RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(this);
		}
		return mRequestQueue;
	}

	@Override
	protected void onDestroy() {
		// Stops the queue's dispatch threads and drops the reference; a later getRequestQueue call
		// would build a new queue.
		if (mRequestQueue != null) {
			mRequestQueue.stop();
			mRequestQueue = null;
		}
		// The check keeps a newer instance, already published in onCreate, from being cleared by
		// an older one being destroyed.
		if (myZixunDoctorInfo == this) {
			myZixunDoctorInfo = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Mirrors the back icon: for phone records with a non-null satisfaction, result 120 is set
		// before finishing. super.onKeyDown still runs afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键
			if(!ExampleUtil.isEmpty(type)){
				if (type.equals("1")) {
					if (satisfaction!=null) {
						Intent intent = new Intent(Myzixun_yishengfankui_item_info.this, MyzixunPhoneRecordActivity.class);
						intent.putExtra("position", position);
						intent.putExtra("satisfaction", satisfaction);
						setResult(120, intent);
					}
				}
			}
			
			finish();
		
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	
	/**
	 * url 用户受理或取消预约
	 */
	public void disposeYuyue(String url){
		// Shared accept and cancel call. On pass "true" it sets a RESERVE_INFO result carrying the
		// new subscribeType ("2" after accept, "4" after cancel), broadcasts after an accept,
		// finishes and toasts. Error codes map to toasts.
		RequestQueue mQueue = getRequestQueue();
		mQueue.add(new XmlGetRequest(url, new Listener<XmlPullParser>() {
			@Override
			public void onResponse(XmlPullParser response) {
				String name = null;
				try {
					for (int eventType = response.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = response.next()) {
						switch (eventType) {
						case XmlPullParser.START_DOCUMENT:
							break;
						case XmlPullParser.START_TAG:
							if ("pass".equals(response.getName())) {
								name = response.nextText();
								if ("true".equals(name)) {
									
									if (accept==1) {
										// The result is set only while the reservation list
										// activity's static handle is non-null; otherwise the
										// screen finishes without one.
										if (MyzixunDoctorFankuiJiluActivity.doctorFankuiJiluActivity != null) {
											Intent intent = new Intent(Myzixun_yishengfankui_item_info.this,MyzixunDoctorFankuiJiluActivity.class);
											if (position != -1) {
												intent.putExtra("position", position);
											}
											intent.putExtra("subscribeType", "2");
											// setResult must come before the finish below for the
											// caller to receive it.
											setResult(RESERVE_INFO, intent);
										}
										// The account broadcast is sent only after a successful
										// accept.
										sendBroadcast();
									}
									if (accept==0) {
										if (MyzixunDoctorFankuiJiluActivity.doctorFankuiJiluActivity != null) {
											Intent intent = new Intent(Myzixun_yishengfankui_item_info.this,MyzixunDoctorFankuiJiluActivity.class);
											if (position != -1) {
												intent.putExtra("position", position);
											}
											intent.putExtra("subscribeType", "4");
											setResult(RESERVE_INFO, intent);
										}
										ELogUtil.elog_error("用户取消预约");
									}
									finish();
									XToastUtils.showLong("操作成功！");
								} else if ("false".equals(name)) {

								}
							}
							else if ("errorCode".equals(response.getName())) {
								name = response.nextText();
								if ("001".equals(name)) {
									XToastUtils.showLong("操作失败,reserveId有误");
								}else if ("002".equals(name)) {
									XToastUtils.showLong("操作失败,该预约状态不为医生已接受，只有医生已接受的预约用户才可受理");
								}else if ("003".equals(name)) {
									XToastUtils.showLong("更新失败，可能数据库出现异常");
								}else if ("004".equals(name)) {
									XToastUtils.showLong("操作失败,用户余额更新失败");
								}else if ("005".equals(name)) {
									XToastUtils.showLong("操作失败,无法找到该预约发起用户信息");
								}else if ("006".equals(name)) {
									XToastUtils.showLong("操作失败,账号余额不足");
								}else if ("008".equals(name)) {
									XToastUtils.showLong("操作失败,账号已冻结");
								}else if ("009".equals(name)) {
									XToastUtils.showLong("操作失败,无法查询到该预约医生的收费信息");
								}
							}
							// Runs for every start tag, so the progress dialog closes as soon as
							// the first element is read, whatever its name.
							MyConstant.proDialogDismiss(Myzixun_yishengfankui_item_info.this);
							break;
						case XmlPullParser.END_TAG:
							break;
						}
					}
		
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
					return;
				}
			}
		}, new Response.ErrorListener() {
			
			@Override
			public void onErrorResponse(VolleyError error) {
				MyConstant.proDialogDismiss(Myzixun_yishengfankui_item_info.this);
				NetErrorHint.showNetError(Myzixun_yishengfankui_item_info.this, error);
				
			}
		}));
	}
	
	

	
	

	/**
	 * @param url 用户取消预约界面
	 *  
	 */
	public void quxiaoYuyue(String url){
		// Cancel request for a reservation still waiting for the doctor. On pass "true" it returns
		// subscribeType "4" as a RESERVE_INFO result when the list activity's handle exists and
		// finishes without a toast; codes "001" and "002" produce toasts.
		RequestQueue mQueue = getRequestQueue();
		mQueue.add(new XmlGetRequest(url, new Listener<XmlPullParser>() {
			@Override
			public void onResponse(XmlPullParser response) {
				String name = null;
				try {
					for (int eventType = response.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = response.next()) {

						switch (eventType) {
						case XmlPullParser.START_DOCUMENT:
							break;
						case XmlPullParser.START_TAG:

							if ("pass".equals(response.getName())) {
								name = response.nextText();
								if ("true".equals(name)) {
									
									
									if (MyzixunDoctorFankuiJiluActivity.doctorFankuiJiluActivity != null) {
										Intent intent = new Intent(Myzixun_yishengfankui_item_info.this,MyzixunDoctorFankuiJiluActivity.class);
										intent.putExtra("subscribeType", "4");
										if (position != -1) {
											intent.putExtra("position", position);
										}
										setResult(RESERVE_INFO, intent);
									}
									
									finish();
								} else if ("false".equals(name)) {

								
								}
							}
							else if ("errorCode".equals(response.getName())) {
								name = response.nextText();
								if ("001".equals(name)) {
									XToastUtils.showLong("取消失败，未找到匹配的预约项");
								}else if ("002".equals(name)) {
									XToastUtils.showLong("预约已被受理，无法取消");
								}
							}
							
							
						// Every start tag, matched or not, falls through to this break.
						case XmlPullParser.END_TAG:
							break;
						}
					}
		
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
					return;
				}
			}
		}, new Response.ErrorListener() {
			
			@Override
			public void onErrorResponse(VolleyError error) {
				NetErrorHint.showNetError(Myzixun_yishengfankui_item_info.this, error);
				
			}
		}));
	
	}
	
	
	
	
	/**
	 * 获取到专家的费用
	 * @param reserve 
	 */
	public void getDocPrice(Reserve reserve) {
		// Requires a non-null reserve with a doctor id; it asks for the doctor's price for the
		// "reserve" service type.
		Map map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("serviceType", "reserve");
		map.put("doctorId", reserve.getDoctorId());
		selDocPrice(MyConstant.getUrl(doctorPiceUrl, map));
	}
	
/**
 * 查询医生收费标准
 */
	public void selDocPrice(String url){
		
		RequestQueue mQueue = getRequestQueue();
		mQueue.add(new XmlGetRequest(url, new Listener<XmlPullParser>() {
			@Override
			public void onResponse(XmlPullParser response) {
				String name = null;

				try {
					for (int eventType = response.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = response.next()) {
						switch (eventType) {
						case XmlPullParser.START_DOCUMENT:
							break;
						case XmlPullParser.START_TAG:
							// The body element itself carries no data; its end tag is handled
							// below.
							if ("body".equals(response.getName())) {
								break;
							}else if ("amount".equals(response.getName())) {
								name = response.nextText();
								// Stored in amount, then message 1554 is posted to myHandler from
								// a short-lived thread.
								amount = name;
								new Thread(){
									public void run() {
								
										Message msg = new Message();
										msg.what = 1554;
										myHandler.sendMessage(msg);
									};
								}.start();
								
								break;
							}
							else if ("errorCode".equals(response.getName())) {
								name = response.nextText();
								if ("001".equals(name)) {
									XToastUtils.showLong("无法查询到该医生收费标准");
								}

								break;
							}
						// Unmatched start tags also fall through here, but only a real body end
						// tag closes the progress dialog, because a body start tag already broke
						// out above.
						case XmlPullParser.END_TAG://<body></body>中间的内容已经获取完毕
							if ("body".equals(response.getName())) {
								MyConstant.proDialogDismiss(Myzixun_yishengfankui_item_info.this);
							}
							break;
						}
					}
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
					return;
				}
			}
		}, new Response.ErrorListener() {
			
			@Override
			public void onErrorResponse(VolleyError error) {
				// Transport errors close the progress dialog before the network error hint is
				// shown.
				MyConstant.proDialogDismiss(Myzixun_yishengfankui_item_info.this);
				NetErrorHint.showNetError(Myzixun_yishengfankui_item_info.this, error);
				
			}
		}));
	}
	/**
	 * 付款发广播
	 */
	public void sendBroadcast(){
		// Overload with no arguments that sends the account action with "Accout" set to "win";
		// disposeYuyue calls it after a successful accept.
		ELogUtil.elog_error("付款发送广播");
		Intent intent2 = new	Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
		intent2.putExtra("Accout", "win");
		sendBroadcast(intent2);
	}
	
	
	
	
	
	/**
	 * 收到预约记录之后确定底部显示的按钮
	 * @param reserve
	 */
	public void setBoomView(Reserve reserve) {
		// subscribeType must be non-null. "0" shows cancel only, "1" shows cancel and accept, and
		// "2" to "5" hide the bar. Any other value leaves the bar's visibility as the layout set
		// it.
		if (reserve.getSubscribeType().equals("0")) {//预约状态，可以取消
			unYueyue.setVisibility(View.VISIBLE);
			acceptLayout.setVisibility(View.GONE);
			chooseBottom.setVisibility(View.VISIBLE);
		}else if (reserve.getSubscribeType().equals("1")) {//医生已接受，可以取消，受理
			unYueyue.setVisibility(View.VISIBLE);
			acceptLayout.setVisibility(View.VISIBLE);
			chooseBottom.setVisibility(View.VISIBLE);
		}
		else if (reserve.getSubscribeType().equals("2")) {//医生完成预约。不显示
			chooseBottom.setVisibility(View.GONE);
		}
		else if (reserve.getSubscribeType().equals("3")) {//医生拒绝预约。不显示
			chooseBottom.setVisibility(View.GONE);
		}
		else if (reserve.getSubscribeType().equals("4")) {//用户取消预约。不显示
			chooseBottom.setVisibility(View.GONE);
		}
		else if (reserve.getSubscribeType().equals("5")) {//超时。不显示
			chooseBottom.setVisibility(View.GONE);
		}
		
		
		
	}
}
