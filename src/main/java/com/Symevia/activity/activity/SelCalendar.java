/*
 * Shows a two-week booking grid for one doctor, with fourteen date labels, each paired with a
 * morning cell and an afternoon cell. onCreate runs init, which reads doctorId and subjectCode
 * from the launching Intent, wires every cell and calls selSchedule. selSchedule signs the
 * parameters and posts them through a Volley queue. The XML reply is parsed into calList (day
 * strings) and firstList (Bespeak slots), and Handler message 292 then makes initView fill the
 * grid. Tapping a cell reading 预约 returns that slot to the caller with result 101; tapping any
 * other cell offers to open recommended doctors of the same subject instead.
 */
package com.Symevia.activity.activity;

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

import com.Symevia.activity.R;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.entity.Bespeak;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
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
 * 功能:医生日程显示
 */
public class SelCalendar extends BaseAct implements View.OnClickListener{

	/**
	 * Schedule query endpoint; selSchedule posts the signed doctorId parameters here through
	 * XmlPostRequest.
	 */
	private String selectScheduleUrl = "http://203.0.113.10:8888//SymeVia_service/app/reserveSchedule/selectSchedule"; //医生日程安排查询
	private String recommendDoctorUrl = "http://203.0.113.10:8888//SymeVia_service/app/reserveSchedule/recommendDoctor?";

	/**
	 * Slot currently being filled by the parser: replaced at each scheduleList start tag and
	 * appended to firstList at its end tag.
	 */
	private Bespeak bespeak;
	/**
	 * Created once in init and only ever appended to, so a retried request adds its entries after
	 * any earlier ones.
	 */
	private List<Bespeak> firstList;
	/**
	 * Non-null only while the recommendation dialog exists; the dismiss listener clears it so the
	 * next tap builds a new dialog.
	 */
	private Dialog dialog;
	private ImageView back;
	private Handler myHandler;
	/**
	 * Three parallel arrays indexed by day 0..13: date labels whose tag is the full calList
	 * string, and morning/afternoon cells whose tag holds a schedule id, preset to "0".
	 */
	private TextView [] tvArrays,tvAmArrays,tvPmArrays;
	private TextView tv_one_am,tv_one_pm,tv_two_am,tv_two_pm,tv_three_am,tv_three_pm,tv_four_am,tv_four_pm,
	tv_five_am,tv_five_pm,tv_six_am,tv_six_pm,tv_seven_am,tv_seven_pm,tv_eight_am,tv_eight_pm,tv_nine_am,tv_nine_pm,
	tv_ten_am,tv_ten_pm,tv_eleven_am,tv_eleven_pm,tv_twelve_am,tv_twelve_pm,
	tv_thirteen_am,tv_thirteen_pm,tv_fourteen_am,tv_fourteen_pm;
	private TextView tv_one,tv_two,tv_three,tv_four,tv_five,tv_six,tv_seven,tv_eight,tv_nine,tv_ten,tv_eleven,
	tv_twelve,tv_thirteen,tv_fourteen;//时间日期
	/**
	 * Both come from the launching Intent; doctorId goes into the schedule request, subjectCode is
	 * forwarded to My_recommendDoc.
	 */
	private String doctorId,subjectCode;
	/**
	 * Rebuilt as a new list at each selectSchedule call and filled with the text of every calList
	 * element, in document order.
	 */
	private List<String> calList;
	private ScrollView sv;

	/**
	 * progressBar is shown while loading; again is the retry panel, shown on any failure, and
	 * clicking it re-requests.
	 */
	private LinearLayout progressBar,again;
	/**
	 * Created lazily on the first request, reused for retries and stopped in onDestroy.
	 */
	private RequestQueue requestQueue;

	
	/**
	 * Switches from loading to the retry panel. The TimeoutError test has an empty body, so every
	 * error, including the null passed after parse failures, ends the same way.
	 */
	private void showRequestErrorToast(VolleyError error) {
		// 失败
		if (error instanceof TimeoutError) {
		}
		again.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}

	/**
	 * 挂号预约
	 */
	public void ResultByTime(TextView tvSlot, TextView tvDate, String dayTime) {
		// Only cells that initView labelled 预约 (inventory above zero) return a booking; every
		// other cell, including one no schedule entry matched, opens the recommendation prompt.
		if(tvSlot.getText().toString().equals("预约")){
			Intent intent = new Intent(SelCalendar.this,Menzhenyuyue.class);
			// dateStr is the day label's tag plus the half-day word; onClick only passes "am" or
			// "pm", so one of the two branches always runs.
			if(dayTime.equals("am"))
				intent.putExtra("dateStr", tvDate.getTag().toString()+" 上午");
			else if(dayTime.equals("pm"))
				intent.putExtra("dateStr", tvDate.getTag().toString()+" 下午");
			// The tag is the Bespeak id initView stored when it labelled this cell 预约.
			intent.putExtra("scheduleId", tvSlot.getTag().toString());
			// The launching activity receives result code 101 with dateStr and scheduleId, and
			// this screen then closes.
			setResult(101, intent);
			SelCalendar.this.finish();
		}else{
			// Passes the full day tag; the listener below trims it to ten characters.
			getRecommendDoctorDialog(dayTime, tvDate.getTag().toString());
		}
	}

	/**
	 * 没号查看推荐医生，跳转到推荐界面
	 */
	public void getRecommendDoctorDialog(final String dayTime,final String date) {
		// While a dialog is showing, further taps do nothing, because the field is cleared only on
		// dismiss.
		if(dialog==null){
			// Reuses the my_update layout, relabelling its two buttons as 是/否 and putting the
			// no-slots question in its text view.
			final RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.my_update, null);
			TextView textVersion = (TextView) layout.findViewById(R.id.textVersion);
			RelativeLayout dialog_update = (RelativeLayout) layout.findViewById(R.id.lijigenxinBtn);
			RelativeLayout dialog_cancel = (RelativeLayout) layout.findViewById(R.id.saohougenxinBtn);
			TextView saohouTv = (TextView) layout.findViewById(R.id.saohouTv);
			TextView view1 = (TextView) layout.findViewById(R.id.view1);
			view1.setVisibility(View.VISIBLE);
			dialog_update.setVisibility(View.VISIBLE);
			dialog_cancel.setVisibility(View.VISIBLE);
			TextView tv = (TextView) layout.findViewById(R.id.tv);
			tv.setText("是");
			saohouTv.setText("否");
			// Any dayTime other than "am" gets the afternoon wording.
			if(dayTime.equals("am")){
				textVersion.setText("　　您选择的"+date+" 上午 已无号,特推荐当天同科医生,是否查看?");
			}else{
				textVersion.setText("　　您选择的"+date+" 下午 已无号,特推荐当天同科医生,是否查看?");
			}

			// The dialog is shown first and then given the inflated layout as its whole content;
			// touching outside cancels it.
			dialog = new AlertDialog.Builder(this,R.style.dialog).show();
			dialog.setContentView(layout);
			dialog.setCanceledOnTouchOutside(true);

			// 获取对话框所在的窗体
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams params = dialogWindow.getAttributes();
			dialog.getWindow().setAttributes(params);

			// 是 opens My_recommendDoc with subjectCode, dayTime and the date's first ten
			// characters, the same prefix initView matches against Bespeak.getDate(). Then it
			// closes both the dialog and this screen; a date shorter than ten characters would
			// throw here.
			dialog_update.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(SelCalendar.this,My_recommendDoc.class);
					intent.putExtra("subjectCode", subjectCode);
					intent.putExtra("dayTime", dayTime);
					intent.putExtra("date", date.substring(0, 10));
					SelCalendar.this.startActivity(intent);
					// Dismissing also fires the dismiss listener, which clears the dialog field.
					dialog.dismiss();
					finish();
				}
			});

			dialog_cancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			// The click listeners capture the final dayTime and date, so clearing the field forces
			// a rebuilt dialog for the next slot instead of reusing stale values.
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					SelCalendar.this.dialog=null;
				}
			});
		}
	}

	/**
	 * 组件初始化并绑定事件
	 */
	public void init(){
		// Made here once rather than per request, so retries keep appending to the same list.
		firstList = new ArrayList<Bespeak>();
		// The Handler is created during onCreate, so handleMessage runs on the UI thread; 292 is
		// the only code acted on and is sent by selectSchedule after parsing finishes.
		myHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				if(msg.what==292){
					ELogUtil.elog_error("firstList.size()=="+firstList.size());
					// Renders the parsed data, then hides both the loading and retry panels and
					// reveals the grid.
					initView(calList,firstList);
					progressBar.setVisibility(View.GONE);
					again.setVisibility(View.GONE);
					sv.setVisibility(View.VISIBLE);
				}
				super.handleMessage(msg);
			}
		};
		
		// Extras are read before selSchedule runs at the end of init, because the request needs
		// doctorId.
		doctorId = getIntent().getStringExtra("doctorId");
		subjectCode = getIntent().getStringExtra("subjectCode");
		// Each slot cell uses this activity as its listener; onClick maps the view id to a day
		// index and half-day.
		tv_one_am = (TextView) findViewById(R.id.tv_one_am);
		tv_one_am.setOnClickListener(this);
		tv_one_pm = (TextView) findViewById(R.id.tv_one_pm);
		tv_one_pm.setOnClickListener(this);
		tv_two_am = (TextView) findViewById(R.id.tv_two_am);
		tv_two_am.setOnClickListener(this);
		tv_two_pm = (TextView) findViewById(R.id.tv_two_pm);
		tv_two_pm.setOnClickListener(this);
		tv_three_am = (TextView) findViewById(R.id.tv_three_am);
		tv_three_am.setOnClickListener(this);
		tv_three_pm = (TextView) findViewById(R.id.tv_three_pm);
		tv_three_pm.setOnClickListener(this);
		tv_four_am = (TextView) findViewById(R.id.tv_four_am);
		tv_four_am.setOnClickListener(this);
		tv_four_pm = (TextView) findViewById(R.id.tv_four_pm);
		tv_four_pm.setOnClickListener(this);
		tv_five_am = (TextView) findViewById(R.id.tv_five_am);
		tv_five_am.setOnClickListener(this);
		tv_five_pm = (TextView) findViewById(R.id.tv_five_pm);
		tv_five_pm.setOnClickListener(this);
		tv_six_am = (TextView) findViewById(R.id.tv_six_am);
		tv_six_am.setOnClickListener(this);
		tv_six_pm = (TextView) findViewById(R.id.tv_six_pm);
		tv_six_pm.setOnClickListener(this);
		tv_seven_am = (TextView) findViewById(R.id.tv_seven_am);
		tv_seven_am.setOnClickListener(this);
		tv_seven_pm = (TextView) findViewById(R.id.tv_seven_pm);
		tv_seven_pm.setOnClickListener(this);
		tv_eight_am = (TextView) findViewById(R.id.tv_eight_am);
		tv_eight_am.setOnClickListener(this);
		tv_eight_pm = (TextView) findViewById(R.id.tv_eight_pm);
		tv_eight_pm.setOnClickListener(this);
		tv_nine_am = (TextView) findViewById(R.id.tv_nine_am);
		tv_nine_am.setOnClickListener(this);
		tv_nine_pm = (TextView) findViewById(R.id.tv_nine_pm);
		tv_nine_pm.setOnClickListener(this);
		tv_ten_am = (TextView) findViewById(R.id.tv_ten_am);
		tv_ten_am.setOnClickListener(this);
		tv_ten_pm = (TextView) findViewById(R.id.tv_ten_pm);
		tv_ten_pm.setOnClickListener(this);
		tv_eleven_am = (TextView) findViewById(R.id.tv_eleven_am);
		tv_eleven_am.setOnClickListener(this);
		tv_eleven_pm = (TextView) findViewById(R.id.tv_eleven_pm);
		tv_eleven_pm.setOnClickListener(this);
		tv_twelve_am = (TextView) findViewById(R.id.tv_twelve_am);
		tv_twelve_am.setOnClickListener(this);
		tv_twelve_pm = (TextView) findViewById(R.id.tv_twelve_pm);
		tv_twelve_pm.setOnClickListener(this);
		tv_thirteen_am = (TextView) findViewById(R.id.tv_thirteen_am);
		tv_thirteen_am.setOnClickListener(this);
		tv_thirteen_pm = (TextView) findViewById(R.id.tv_thirteen_pm);
		tv_thirteen_pm.setOnClickListener(this);
		tv_fourteen_am = (TextView) findViewById(R.id.tv_fourteen_am);
		tv_fourteen_am.setOnClickListener(this);
		tv_fourteen_pm = (TextView) findViewById(R.id.tv_fourteen_pm);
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
		sv = (ScrollView) findViewById(R.id.sv);
		again = (LinearLayout) findViewById(R.id.again);
		again.setOnClickListener(this);
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		// All three arrays list the days in the same order, so index j means the same day in each;
		// onClick and initView rely on this.
		tvArrays = new TextView []{tv_one,tv_two,tv_three,tv_four,tv_five,tv_six,
				tv_seven,tv_eight,tv_nine,tv_ten,tv_eleven,tv_twelve,tv_thirteen,
				tv_fourteen};
		tvAmArrays = new TextView []{tv_one_am,tv_two_am,tv_three_am,tv_four_am,tv_five_am,tv_six_am,
				tv_seven_am,tv_eight_am,tv_nine_am,tv_ten_am,tv_eleven_am,tv_twelve_am,tv_thirteen_am,
				tv_fourteen_am};
		tvPmArrays = new TextView []{tv_one_pm,tv_two_pm,tv_three_pm,tv_four_pm,tv_five_pm,tv_six_pm,
				tv_seven_pm,tv_eight_pm,tv_nine_pm,tv_ten_pm,tv_eleven_pm,tv_twelve_pm,tv_thirteen_pm,
				tv_fourteen_pm};
		// Presetting "0" gives every cell a non-null tag even when no schedule entry reaches it.
		for (int i = 0; i < tvAmArrays.length; i++) {
			tvAmArrays[i].setTag("0");
		}
		for (int i = 0; i < tvPmArrays.length; i++) {
			tvPmArrays[i].setTag("0");
		}
		back=(ImageView)findViewById(R.id.back);
		back.setOnClickListener(this);

		// The request starts last, after every view and array the callbacks touch exists.
		selSchedule(); //请求数据
	}

	/**
	 * 绑定数据
	 */
	public void initView(List<String> calList2 ,List<Bespeak> firstList2) {
		// For a calList entry shaped YYYY-MM-DD, the label shows MM-DD and the tag keeps the whole
		// string. More than fourteen entries would overrun tvArrays.
		for (int j = 0; j < calList2.size(); j++) {
			tvArrays[j].setText(calList2.get(j).substring(5));
			tvArrays[j].setTag(calList2.get(j));
		}


		// Each Bespeak is compared with all fourteen day tags by their first ten characters, so
		// every tag must already be set and at least ten long. On a match the am or pm cell takes
		// the id; for example, dayTime "pm" with inventory "3" on day 2 sets tvPmArrays[2] to 预约.
		// Inventory "0" blanks the cell but still stores the id, and other dayTime values are
		// ignored.
		for (int i = 0; i < firstList2.size(); i++) {
			for (int j = 0; j < tvArrays.length; j++) {
				if(firstList2.get(i).getDate().equals(tvArrays[j].getTag().toString().substring(0, 10))){
					if(firstList2.get(i).getDayTime().equals("am")){
						// inventory must be an integer string, otherwise parseInt throws
						// NumberFormatException.
						if(Integer.parseInt(firstList2.get(i).getInventory())>0){
							tvAmArrays[j].setText("预约");
							tvAmArrays[j].setTag(firstList2.get(i).getId());
						}else{
							tvAmArrays[j].setText("");
							tvAmArrays[j].setTag(firstList2.get(i).getId());
						}
					}else if(firstList2.get(i).getDayTime().equals("pm")){
						if(Integer.parseInt(firstList2.get(i).getInventory())>0){
							tvPmArrays[j].setText("预约");
							tvPmArrays[j].setTag(firstList2.get(i).getId());
						}else{
							tvPmArrays[j].setText("");
							tvPmArrays[j].setTag(firstList2.get(i).getId());
						}
					}
				}
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		// Retry shows the spinner, hides the panel and repeats the request; the handler or an
		// error callback later restores the right panel.
		case R.id.again:
			progressBar.setVisibility(View.VISIBLE);
			again.setVisibility(View.GONE);
			selSchedule();
			break;
		// Each slot id maps to its day index (one → 0 … fourteen → 13) with the matching half-day
		// array.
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

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android rejects window features requested after
		// the content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
		setContentView(R.layout.selcalendar);
		// init runs after the layout is set so that findViewById can find the views.
		init();
	}

	@Override
	protected void onDestroy() {
		// The queue exists only after a request was made; stopping it halts its dispatch.
		if (requestQueue != null) {
			requestQueue.stop();
		}
		super.onDestroy();
	}


	/**
	 * 提交医生id查询数据
	 */
	public void selSchedule(){
		// The signature is computed over sid and doctorId only, and added afterwards so it is not
		// part of its own input.
		Map<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("sid", "123");
		mapParams.put("doctorId", doctorId);
		String sign = MyConstant.getSign(MyConstant.getMapString(mapParams));
		mapParams.put("sign", sign);
		selectSchedule(selectScheduleUrl, mapParams);
		// Logs the full request URL built by MyConstant.getUrl from the same parameters.
		ELogUtil.elog_error("医生："+MyConstant.getUrl(selectScheduleUrl, mapParams));
	}

	/**
	 * 请求并解析数据
	 */
	public void selectSchedule(String url,Map<String, String> mapParams){
		// One queue per activity, created on the first request and kept for retries.
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(this);
		}
		// A fresh list each call, so repeated requests do not stack day labels the way firstList
		// stacks slots.
		calList = new ArrayList<String>();
		XmlPostRequest xmlPostRequest = new XmlPostRequest(url, new Response.Listener<XmlPullParser>() {
			@Override
			public void onResponse(XmlPullParser response) {
				try {
					// Pull loop: walks parser events until END_DOCUMENT. nextText() consumes an
					// element's text and leaves the parser on its end tag, so next() then
					// continues after that element.
					int eventType = response.getEventType();//得到事件点的类型
					while (eventType != XmlPullParser.END_DOCUMENT) {// 如果不是文档的结尾,对事件类型进行判断
						switch (eventType) {
						case XmlPullParser.START_DOCUMENT:
							break;
						case XmlPullParser.START_TAG://判断文档事件的开始时间
							// Each calList element contributes one day string, in order.
							if ("calList".equals(response.getName())){
								calList.add(response.nextText());
							}
							else if ("scheduleList".equals(response.getName())){
								// A fresh Bespeak per scheduleList element; the child tags below
								// fill its fields.
								bespeak = new Bespeak();
							}
							else if ("date".equals(response.getName())) {
								String date = response.nextText();
								bespeak.setDate(date);
							} else if ("dayTime".equals(response.getName())) {
								String dayTime = response.nextText();
								bespeak.setDayTime(dayTime);
							}else if ("id".equals(response.getName())) {
								String id = response.nextText();
								bespeak.setId(id);
							}else if ("total".equals(response.getName())) {
								String total = response.nextText();
								bespeak.setTotal(total);
							}else if ("inventory".equals(response.getName())) {
								String inventory = response.nextText();
								bespeak.setInventory(inventory);
							}
							break;
						case XmlPullParser.END_TAG://判断文档事件的结束
							if ("scheduleList".equals(response.getName())) {
								// The slot is stored only when its scheduleList element closes.
								firstList.add(bespeak);
							}
							break;
						default:
							break;
						}
						eventType = response.next();// 继续获得下一个文档的开始
					}

					// Redraw is requested by sending message 292 to myHandler, whose handleMessage
					// runs on the UI thread, where the views are updated.
					new Thread() {
						public void run() {
							Message message = new Message();
							message.what = 292;
							myHandler.sendMessage(message);
						};
					}.start();
				}
				catch (XmlPullParserException e) {
					e.printStackTrace();
					showRequestErrorToast(null);
				} catch (IOException e) {
					e.printStackTrace();
					showRequestErrorToast(null);
				}
			}
		}, new Response.ErrorListener() {// 请求超时或失败回调

			@Override
			public void onErrorResponse(VolleyError error) {
				// Network failures show NetErrorHint's message, then the retry panel.
				NetErrorHint.showNetError(SelCalendar.this, error);
				showRequestErrorToast(error);
			}
		},mapParams);
		// The request runs asynchronously; one of the two listeners above handles its outcome
		// later.
		requestQueue.add(xmlPostRequest);
	}

	
}
