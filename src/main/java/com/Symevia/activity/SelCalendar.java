/*
 * Shows a fourteen-day grid of morning and afternoon appointment slots for one doctor and lets the
 * user pick one. init binds the date, am and pm cells into three parallel arrays indexed by day
 * column. selSchedule then signs the request parameters, and selectSchedule posts them through a
 * Volley queue. The XML response fills calList with dates and firstList with Bespeak slots, then
 * posts message 292 to myHandler, which calls initView to label the cells and reveal the scroll
 * view. A tapped cell reaches ResultByTime, which either returns the date and slot id to the
 * caller or offers doctors from the same department.
 */
package com.Symevia.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.Symevia.constant.MyConstant;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.entity.Bespeak;
import com.Symevia.newteam.base.BaseAct;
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

public class SelCalendar extends BaseAct implements View.OnClickListener{
	//日期
	private TextView tv_one,tv_two,tv_three,tv_four,tv_five,tv_six,tv_seven,tv_eight,tv_nine,tv_ten;
	private TextView tv_eleven,tv_twelve,tv_thirteen,tv_fourteen;
	//上午
	private TextView tv_one_am,tv_two_am,tv_three_am,tv_four_am,tv_five_am,tv_six_am,tv_seven_am,tv_eight_am,tv_nine_am,tv_ten_am;
	private TextView tv_eleven_am,tv_twelve_am,tv_thirteen_am,tv_fourteen_am;
	/**
	 * Same index as tvArrays, so index i is the morning cell of day i. Each tag starts as "0" and
	 * initView replaces it with a slot id.
	 */
	private TextView[] tvAmArrays;
	//下午
	private TextView tv_one_pm,tv_two_pm,tv_three_pm,tv_four_pm,tv_five_pm,tv_six_pm,tv_seven_pm,tv_eight_pm,tv_nine_pm,tv_ten_pm;
	private TextView tv_eleven_pm,tv_twelve_pm,tv_thirteen_pm,tv_fourteen_pm;
	private TextView[] tvPmArrays;

	/**
	 * Date strings from the response, rebuilt for every request. initView indexes tvArrays by
	 * position, so it must hold no more than fourteen entries.
	 */
	private List<String> calList;
	//日期集合
	private TextView[] tvArrays;
	private ImageView back;
	private Handler myHandler;
	/**
	 * Created once in init and appended to by every parse of a schedule response.
	 */
	private List<Bespeak> firstList;
	/**
	 * The slot being parsed. A new one starts at each scheduleList start tag and is added to
	 * firstList at its end tag.
	 */
	private Bespeak bespeak;
	private ScrollView sv;
	//加载失败时显示,重新再来一次
	private LinearLayout again;
	//加载时的进度条
	private LinearLayout progressBar;
	/**
	 * Both come from the launching intent. doctorId goes into the schedule request, and
	 * subjectCode is forwarded to My_recommendDoc.
	 */
	private String doctorId,subjectCode;
	private String selectScheduleUrl="http://203.0.113.10:8888/"+
			"/SymeVia_service/app/reserveSchedule/selectSchedule";
	private String recommendDoctorUrl="http://203.0.113.10:8888/"+
			"/SymeVia_service/app/reserveSchedule/recommendDoctor?";
	/**
	 * Non-null while a recommendation dialog exists. The dismiss listener resets it to null, so
	 * getRecommendDoctorDialog builds only one dialog at a time.
	 */
	private Dialog dialog;
	/**
	 * Created on the first request and stopped in onDestroy.
	 */
	private RequestQueue mQueue;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.selcalendar);
		// init calls findViewById throughout, so it must run after the layout is set.
		init();
	}
	@Override
	protected void onDestroy() {
		if (mQueue != null) {
			// Stops the queue's dispatchers when the screen is destroyed.
			mQueue.stop();
		}
		super.onDestroy();
	}
	//选择时间
	public void selSchedule(){
		Map<String,String> map=new HashMap<String,String>();
		map.put("sid","123");
		map.put("doctorId",doctorId);
		// The sign is computed over the map holding only sid and doctorId, so it is not part of
		// its own input.
		map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
		selectSchedule(selectScheduleUrl, map);
		// Logs the full request URL with its parameters, built by MyConstant.getUrl.
		System.out.println("医生："+MyConstant.getUrl(selectScheduleUrl, map));
	}
	/**
	 * First labels the fourteen day headers. Then, for each slot, it finds the column whose date
	 * tag starts with the slot's date and fills the morning or afternoon cell; a dayTime other
	 * than "am" or "pm" is ignored. An inventory of "3" shows the booking label 预约, and "0" leaves
	 * the cell blank. Either way the slot id goes into the cell's tag. Integer.parseInt throws on
	 * a non-numeric inventory.
	 */
	public void initView(List<String> calList,List<Bespeak> firstList){
		for (int i = 0; i < calList.size(); i++) {
			//去掉年份，只显示月-日
			tvArrays[i].setText(calList.get(i).substring(5));
			// The full string is kept in the tag for ResultByTime and the recommendation dialog.
			tvArrays[i].setTag(calList.get(i));
		}
		for (int i = 0; i < firstList.size(); i++) {
			// Reads every header's tag, so each header must have received one above, meaning
			// calList is expected to supply fourteen dates.
			for (int j = 0; j < tvArrays.length; j++) {
				if (firstList.get(i).getDate().equals(tvArrays[j].getTag().toString().substring(0, 10))) {
					if (firstList.get(i).getDayTime().equals("am")) {
						if (Integer.parseInt(firstList.get(i).getInventory()) > 0) {
							tvAmArrays[j].setText("预约");
							tvAmArrays[j].setTag(firstList.get(i).getId());
						} else {
							tvAmArrays[j].setText("");
							tvAmArrays[j].setTag(firstList.get(i).getId());
						}
					} else if (firstList.get(i).getDayTime().equals("pm")) {
						if (Integer.parseInt(firstList.get(i).getInventory()) > 0) {
							tvPmArrays[j].setText("预约");
							tvPmArrays[j].setTag(firstList.get(i).getId());
						} else {
							tvPmArrays[j].setText("");
							tvPmArrays[j].setTag(firstList.get(i).getId());
						}
					}
				}
			}
		}
	}

	public void init() {
		//初始化数据
		firstList=new ArrayList<Bespeak>();
		// Built without a Looper argument inside init, which onCreate calls, so handleMessage runs
		// on the UI thread and can touch views.
		myHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// Matches the message code posted after the schedule XML has been parsed.
				case 292:
					System.out.println("firstList.size()=="+firstList.size());
					initView(calList, firstList);
					progressBar.setVisibility(View.GONE);
					again.setVisibility(View.GONE);
					sv.setVisibility(View.VISIBLE);
					break;
				}
				super.handleMessage(msg);
			}
		};

		doctorId=getIntent().getStringExtra("doctorId");
		subjectCode=getIntent().getStringExtra("subjectCode");
		
		tv_one_am=(TextView) findViewById(R.id.tv_one_am);
		tv_one_am.setOnClickListener(this);
		tv_one_pm=(TextView) findViewById(R.id.tv_one_pm);
		tv_one_pm.setOnClickListener(this);
		tv_two_am=(TextView) findViewById(R.id.tv_two_am);
		tv_two_am.setOnClickListener(this);
		tv_two_pm=(TextView) findViewById(R.id.tv_two_pm);
		tv_two_pm.setOnClickListener(this);
		tv_three_am=(TextView) findViewById(R.id.tv_three_am);
		tv_three_am.setOnClickListener(this);
		tv_three_pm=(TextView) findViewById(R.id.tv_three_pm);
		tv_three_pm.setOnClickListener(this);
		tv_four_am=(TextView) findViewById(R.id.tv_four_am);
		tv_four_am.setOnClickListener(this);
		tv_four_pm=(TextView) findViewById(R.id.tv_four_pm);
		tv_four_pm.setOnClickListener(this);
		tv_five_am=(TextView) findViewById(R.id.tv_five_am);
		tv_five_am.setOnClickListener(this);
		tv_five_pm=(TextView) findViewById(R.id.tv_five_pm);
		tv_five_pm.setOnClickListener(this);
		tv_six_am=(TextView) findViewById(R.id.tv_six_am);
		tv_six_am.setOnClickListener(this);
		tv_six_pm=(TextView) findViewById(R.id.tv_six_pm);
		tv_six_pm.setOnClickListener(this);
		tv_seven_am=(TextView) findViewById(R.id.tv_seven_am);
		tv_seven_am.setOnClickListener(this);
		tv_seven_pm=(TextView) findViewById(R.id.tv_seven_pm);
		tv_seven_pm.setOnClickListener(this);
		tv_eight_am=(TextView) findViewById(R.id.tv_eight_am);
		tv_eight_am.setOnClickListener(this);
		tv_eight_pm=(TextView) findViewById(R.id.tv_eight_pm);
		tv_eight_pm.setOnClickListener(this);
		tv_nine_am=(TextView) findViewById(R.id.tv_nine_am);	
		tv_nine_am.setOnClickListener(this);
		tv_nine_pm=(TextView) findViewById(R.id.tv_nine_pm);
		tv_nine_pm.setOnClickListener(this);
		tv_ten_am=(TextView) findViewById(R.id.tv_ten_am);
		tv_ten_am.setOnClickListener(this);
		tv_ten_pm=(TextView) findViewById(R.id.tv_ten_pm);
		tv_ten_pm.setOnClickListener(this);
		tv_eleven_am=(TextView) findViewById(R.id.tv_eleven_am);
		tv_eleven_am.setOnClickListener(this);
		tv_eleven_pm=(TextView) findViewById(R.id.tv_eleven_pm);
		tv_eleven_pm.setOnClickListener(this);
		tv_twelve_am=(TextView) findViewById(R.id.tv_twelve_am);
		tv_twelve_am.setOnClickListener(this);
		tv_twelve_pm=(TextView) findViewById(R.id.tv_twelve_pm);
		tv_twelve_pm.setOnClickListener(this);
		tv_thirteen_am=(TextView) findViewById(R.id.tv_thirteen_am);
		tv_thirteen_am.setOnClickListener(this);
		tv_thirteen_pm=(TextView) findViewById(R.id.tv_thirteen_pm);
		tv_thirteen_pm.setOnClickListener(this);
		tv_fourteen_am=(TextView) findViewById(R.id.tv_fourteen_am);
		tv_fourteen_am.setOnClickListener(this);
		tv_fourteen_pm=(TextView) findViewById(R.id.tv_fourteen_pm);
		tv_fourteen_pm.setOnClickListener(this);
		
		tv_one = (TextView) findViewById(R.id.tv_one);
		tv_two = (TextView) findViewById(R.id.tv_two);
		tv_three = (TextView) findViewById(R.id.tv_three);
		tv_four = (TextView) findViewById(R.id.tv_four);
		tv_five = (TextView) findViewById(R.id.tv_five);
		tv_six = (TextView) findViewById(R.id.tv_six);
		tv_seven = (TextView) findViewById(R.id.tv_seven);
		tv_eight = (TextView) findViewById(R.id.tv_eight);
		tv_nine = (TextView) findViewById(R.id.tv_nine);
		tv_ten = (TextView) findViewById(R.id.tv_ten);
		tv_eleven = (TextView) findViewById(R.id.tv_eleven);
		tv_twelve = (TextView) findViewById(R.id.tv_twelve);
		tv_thirteen = (TextView) findViewById(R.id.tv_thirteen);
		tv_fourteen = (TextView) findViewById(R.id.tv_fourteen);

		sv=(ScrollView) findViewById(R.id.sv);
		again = (LinearLayout) findViewById(R.id.again);
		again.setOnClickListener(this);
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		// Three parallel arrays indexed by day column. onClick relies on this order to pair each
		// cell with its date header.
		tvArrays = new TextView[] { tv_one, tv_two, tv_three, tv_four, tv_five,
				tv_six, tv_seven, tv_eight, tv_nine, tv_ten, tv_eleven,
				tv_twelve, tv_thirteen, tv_fourteen };
		
		tvAmArrays = new TextView[] { tv_one_am, tv_two_am, tv_three_am, tv_four_am, tv_five_am,
				tv_six_am, tv_seven_am, tv_eight_am, tv_nine_am, tv_ten_am, tv_eleven_am,
				tv_twelve_am, tv_thirteen_am, tv_fourteen_am };
		tvPmArrays = new TextView[] { tv_one_pm, tv_two_pm, tv_three_pm, tv_four_pm, tv_five_pm,
				tv_six_pm, tv_seven_pm, tv_eight_pm, tv_nine_pm, tv_ten_pm, tv_eleven_pm,
				tv_twelve_pm, tv_thirteen_pm, tv_fourteen_pm };
		// 初始tag为0,放入号源行的id
		for (int i = 0; i < tvAmArrays.length; i++) {
			tvAmArrays[i].setTag("0");
			
		}
		for (int i = 0; i < tvPmArrays.length; i++) {
			tvPmArrays[i].setTag("0");
			
		}
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		// The first load starts as soon as every view is bound.
		selSchedule();
	}

	@Override
	public void onClick(View v) {
		// Each cell id maps to its column index and to "am" or "pm".
		switch (v.getId()) {
		case R.id.back:
				finish();
			break;
		// Retry shows the progress bar, hides the retry view and sends the request again.
		case R.id.again:
			progressBar.setVisibility(View.VISIBLE);
			again.setVisibility(View.GONE);
			selSchedule();
			break;
		case R.id.tv_one_am:
			ResultByTime(tvAmArrays[0],tvArrays[0],"am");
			break;
		case R.id.tv_one_pm:
			ResultByTime(tvPmArrays[0],tvArrays[0],"pm");
			break;
		case R.id.tv_two_am:
			ResultByTime(tvAmArrays[1],tvArrays[1],"am");
			break;
		case R.id.tv_two_pm:
			ResultByTime(tvPmArrays[1],tvArrays[1],"pm");
			break;
		case R.id.tv_three_am:
			ResultByTime(tvAmArrays[2],tvArrays[2],"am");
			break;
		case R.id.tv_three_pm:
			ResultByTime(tvPmArrays[2],tvArrays[2],"pm");
			break;
		case R.id.tv_four_am:
			ResultByTime(tvAmArrays[3],tvArrays[3],"am");
			break;
		case R.id.tv_four_pm:
			ResultByTime(tvPmArrays[3],tvArrays[3],"pm");
			break;
		case R.id.tv_five_am:
			ResultByTime(tvAmArrays[4],tvArrays[4],"am");
			break;
		case R.id.tv_five_pm:
			ResultByTime(tvPmArrays[4],tvArrays[4],"pm");
			break;
		case R.id.tv_six_am:
			ResultByTime(tvAmArrays[5],tvArrays[5],"am");
			break;
		case R.id.tv_six_pm:
			ResultByTime(tvPmArrays[5],tvArrays[5],"pm");
			break;
		case R.id.tv_seven_am:
			ResultByTime(tvAmArrays[6],tvArrays[6],"am");
			break;
		case R.id.tv_seven_pm:
			ResultByTime(tvPmArrays[6],tvArrays[6],"pm");
			break;
		case R.id.tv_eight_am:
			ResultByTime(tvAmArrays[7],tvArrays[7],"am");
			break;
		case R.id.tv_eight_pm:
			ResultByTime(tvPmArrays[7],tvArrays[7],"pm");
			break;
		case R.id.tv_nine_am:
			ResultByTime(tvAmArrays[8],tvArrays[8],"am");
			break;
		case R.id.tv_nine_pm:
			ResultByTime(tvPmArrays[8],tvArrays[8],"pm");
			break;
		case R.id.tv_ten_am:
			ResultByTime(tvAmArrays[9],tvArrays[9],"am");
			break;
		case R.id.tv_ten_pm:
			ResultByTime(tvPmArrays[9],tvArrays[9],"pm");
			break;
		case R.id.tv_eleven_am:
			ResultByTime(tvAmArrays[10],tvArrays[10],"am");
			break;
		case R.id.tv_eleven_pm:
			ResultByTime(tvPmArrays[10],tvArrays[10],"pm");
			break;
		case R.id.tv_twelve_am:
			ResultByTime(tvAmArrays[11],tvArrays[11],"am");
			break;
		case R.id.tv_twelve_pm:
			ResultByTime(tvPmArrays[11],tvArrays[11],"pm");
			break;
		case R.id.tv_thirteen_am:
			ResultByTime(tvAmArrays[12],tvArrays[12],"am");
			break;
		case R.id.tv_thirteen_pm:
			ResultByTime(tvPmArrays[12],tvArrays[12],"pm");
			break;
		case R.id.tv_fourteen_am:
			ResultByTime(tvAmArrays[13],tvArrays[13],"am");
			break;
		case R.id.tv_fourteen_pm:
			ResultByTime(tvPmArrays[13],tvArrays[13],"pm");
			break;
		}
	}

	/**
	 * The cell's text decides the outcome. Only the booking label returns a result. Any other
	 * text, such as a cell that initView blanked for zero inventory, opens the recommendation
	 * dialog with the day's full date tag.
	 */
	public void ResultByTime(TextView textTime,TextView tv,String time) {
		if (textTime.getText().toString().equals("预约")) {
			// 结束此activity并把时间和号源id回传
			Intent intent = new Intent(this, Menzhenyuyue.class);
			if (time.equals("am")) {
				// dateStr is the full date tag plus " 上午" for morning or " 下午" for afternoon.
				intent.putExtra("dateStr",tv.getTag().toString() + " 上午");

			} else if (time.equals("pm")) {
				intent.putExtra("dateStr",
						tv.getTag().toString() + " 下午");
			}
			intent.putExtra("scheduleId", textTime.getTag().toString());
			// Result code 101 together with dateStr and scheduleId is what the calling activity
			// receives.
			setResult(101, intent);	
			finish();
		} else {
			getRecommendDoctorDialog(time, tv.getTag().toString());
		}
	}

	// 请求时间
	public void selectSchedule(String url,Map<String, String> map) {
		// The request queue is built on the first call and reused afterwards.
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(this);
		}
		// Reset before the response arrives, so dates from an earlier request are discarded.
		calList=new ArrayList<String>();
		XmlPostRequest xmlRequest = new XmlPostRequest(url,
				new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser response) {
						try {
							// Pull-parsing loop that walks events until the end of the document.
							int eventType = response.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								switch (eventType) {
								// 开始读取XML文件
								case XmlPullParser.START_DOCUMENT:
									break;
								// 开始解析节点
								case XmlPullParser.START_TAG:
									if ("calList".equals(response.getName())) {
										// nextText reads the element's text and leaves the parser
										// on its end tag. The next() call at the bottom of the
										// loop then moves past it, so each calList element adds
										// exactly one date.
										String cal = response.nextText();
										calList.add(cal);
									}else if ("scheduleList".equals(response.getName())) {
										 bespeak=new Bespeak();
									}else if ("date".equals(response.getName())) {
										// These fields assume they sit inside a scheduleList
										// element, so bespeak is already set.
										bespeak.setDate(response.nextText());
									}else if ("dayTime".equals(response.getName())) {
										bespeak.setDayTime(response.nextText());
									}else if ("id".equals(response.getName())){
										bespeak.setId(response.nextText());
									}else if ("total".equals(response.getName())){
										bespeak.setTotal(response.nextText());
									}else if ("inventory".equals(response.getName())){
										bespeak.setInventory(response.nextText());
									}
									break;
								// 完成解析某个结点
								case XmlPullParser.END_TAG:
									if ("scheduleList".equals(response.getName())) {
										firstList.add(bespeak);
									}
									break;
								}
								// 进入下一个元素并触发相应的事件
								eventType = response.next();
							}
							// Posts the completion message, and myHandler delivers it on the
							// thread where it was created.
							new Thread() {
								public void run() {
									Message message = new Message();
									message.what = 292;
									myHandler.sendMessage(message);
								}
							}.start();
						} catch (XmlPullParserException e) {
							e.printStackTrace();
							// A parse failure is reported like a network failure with a null
							// error, which brings up the retry view.
							showRequestErrorToast(null);
						} catch (IOException e) {
							e.printStackTrace();
							showRequestErrorToast(null);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// NetErrorHint gives the error feedback first; then the retry view
						// replaces the progress bar.
						NetErrorHint.showNetError(SelCalendar.this, error);
						showRequestErrorToast(error);
					}
				}, map);
		mQueue.add(xmlRequest);
	}
	/**
	 * 请求失败时显示重新加载，隐藏进度条
	 * 
	 * @param error
	 */
	private void showRequestErrorToast(VolleyError error) {
		// All three branches do the same thing: show the retry view and hide the progress bar,
		// leaving the scroll view as it was.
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
	//时间没号，显示相关推荐同科室科室
	public void getRecommendDoctorDialog(final String dayTime,final String date) {
		// Guard that prevents a second dialog while one is open.
		if (dialog==null) {
			RelativeLayout layout = (RelativeLayout) getLayoutInflater()
					.inflate(R.layout.my_update, null);

			TextView textVersion = (TextView) layout
					.findViewById(R.id.textVersion);
			RelativeLayout lijigenxinBtn = (RelativeLayout) layout
					.findViewById(R.id.lijigenxinBtn);
			RelativeLayout saohougenxinBtn = (RelativeLayout) layout
					.findViewById(R.id.saohougenxinBtn);

			TextView saohouTv = (TextView) layout.findViewById(R.id.saohouTv);
			TextView view1 = (TextView) layout.findViewById(R.id.view1);

			view1.setVisibility(View.VISIBLE);
			lijigenxinBtn.setVisibility(View.VISIBLE);
			saohougenxinBtn.setVisibility(View.VISIBLE);
			(((TextView) layout.findViewById(R.id.tv))).setText("是");
			saohouTv.setText("否");
			// Any dayTime other than "am" is worded as afternoon.
			if (dayTime.equals("am")) {
				textVersion.setText("　　您选择的" + date
						+ " 上午 已无号,特推荐当天同科医生,是否查看?");
				
			} else {
				textVersion.setText("　　您选择的" + date
						+ " 下午 已无号,特推荐当天同科医生,是否查看?");
			}
			
			// The custom layout replaces the dialog's content after show(), and a tap outside
			// cancels it.
			dialog = new AlertDialog.Builder(this, R.style.dialog).show();
			dialog.setContentView(layout);
			dialog.setCanceledOnTouchOutside(true);
			WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			dialog.getWindow().setAttributes(params);

			// "是"：查看推荐的同科医生
			lijigenxinBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(SelCalendar.this,My_recommendDoc.class);
					intent.putExtra("subjectCode", subjectCode);
					intent.putExtra("dayTime", dayTime);
					// The first ten characters of the date tag, the same part initView matched
					// against Bespeak dates.
					intent.putExtra("date", date.substring(0, 10));
					startActivity(intent);
					dialog.dismiss();
					// Closes the calendar after launching the recommendation screen, so back does
					// not return here.
					finish();
				}
			});

			// "否"：关闭对话框
			saohougenxinBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			// 关闭后置空，以便下次重新创建
						dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialogs) {
								// Without this reset, the guard would block every later dialog,
								// and the old listeners would still hold the first date and
								// dayTime.
								dialog=null;
							}
						});
		}
	}
}
