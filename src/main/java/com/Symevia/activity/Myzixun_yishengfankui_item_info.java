/*
 * Shows the detail screen for one consultation record, either a phone consultation or a doctor
 * appointment, chosen in onCreate from the intent extras. The matching loader, getPhoneXmlPull or
 * getDoctorFanKuiXmlPull, sends an XML GET through a Volley queue created on first use. It parses
 * the tags into the serviceRecord or reserve field and then posts code 1312 or 291 to myHandler,
 * which fills the header, the one-row ListView adapter and the bottom buttons. For appointments,
 * the cancel and accept buttons open a confirm dialog whose confirm button calls quxiaoYuyue or
 * disposeYuyue; a successful reply can set result RESERVE_INFO, and the screen then finishes. For
 * phone records, the rating button starts a rating screen, and onActivityResult and the back paths
 * can pass the new satisfaction back to the caller with result code 120 or 130.
 */
package com.Symevia.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import android.widget.Toast;

import com.Symevia.constant.MyConstant;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.constant.ShowImage;
import com.Symevia.entity.Reserve;
import com.Symevia.entity.ServiceRecord;
import com.Symevia.helper.ExampleUtil;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.xmlService.XmlGetRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 我的咨询-医生反馈-记录 详细页面  电话和门诊 Myzixun_yishengfankui_item_info
 */

public class Myzixun_yishengfankui_item_info extends BaseAct implements View.OnClickListener {

	/**
	 * Log tag used by every Log.i call below, and also put in front of the success and failure
	 * messages in disposeYuyue and quxiaoYuyue.
	 */
	private static String TAG = "Myzixun_yishengfankui_item_info";
	
	/**
	 * Static handle to the live instance. onCreate sets it, and onDestroy clears it only while it
	 * still points to that instance. onActivityResult closes the screen through it after a rating
	 * is sent back with result code 3.
	 */
	public static Myzixun_yishengfankui_item_info myZixunDoctorInfo;
	private ListView listview;
	private ImageView back;
	// 获取intent传递过来 的值
	private String type;
	/**
	 * Rating button. The 1312 handler case and onActivityResult rewrite its text, colours and
	 * listener according to satisfaction.
	 */
	private Button dafen_btn;
	/**
	 * Header texts. They are filled from whichever record loaded, serviceRecord in case 1312 or
	 * reserve in case 291.
	 */
	private TextView doctor_name, subjectName;
	private ImageView iv_yisheng;
	private TextView tv_title;
	/**
	 * Created at the end of onCreate. Each loader posts its completion code to it.
	 */
	private Handler myHandler;
	/**
	 * Phone record filled by getPhoneXmlPull. The loader sets it to null at the start of every
	 * reply, so a reply without a serviceRecord tag makes the 1312 case show the retry view.
	 */
	private ServiceRecord serviceRecord;
	/**
	 * Together with reserveId, this decides the mode for the retry button: a null reserveId means
	 * a phone record, and a null serviceRecordId means an appointment.
	 */
	private String serviceRecordId;
	/**
	 * Appointment id. It is sent as the reserveId query value by the detail, cancel and accept
	 * calls alike.
	 */
	private String reserveId;

	/**
	 * Appointment filled by getDoctorFanKuiXmlPull. Its subscribeType drives setBoomView, the
	 * adapter message and the call the cancel dialog makes.
	 */
	private Reserve reserve;
	/**
	 * Rating state: null or "0" means not rated yet, and any other value shows the rated state. It
	 * is also passed back to the caller as the "satisfaction" extra.
	 */
	private String satisfaction;
	// 电话
	private RelativeLayout yisheng;
	/**
	 * Parsed with Integer.parseInt in the 1312 case, so the record's serviceTime text must be a
	 * whole number there.
	 */
	private int serviceTime;
	// 网络
	private String errorCode;
	private RelativeLayout rl_bottom;
	/**
	 * again is the retry layout shown after a failed load, and progressBar is the loading layout.
	 * Each place that shows one of them hides the other.
	 */
	private LinearLayout again, progressBar;

	// 预约成功之后
	private LinearLayout chooseBottom;
	/**
	 * Cancel and accept buttons inside chooseBottom. setBoomView decides which of them is visible
	 * from subscribeType.
	 */
	private LinearLayout unYueyue, acceptLayout;

	// 受理或取消预约 的地址
	private String shouliUrl = "http://203.0.113.5:8888/SymeVia_service/app/expert/reserve/userAcceptReserve?";
	/**
	 * Cancel endpoint. quxiaoYuyue uses it, and only when the appointment's subscribeType is "0".
	 * Its query is built by MyConstant.getUrl from a map holding sid and reserveId.
	 */
	private String quxiaoUrl = "http://203.0.113.5:8888//SymeVia_service/app/expert/reserve/cancel?";
	// 查询预约信息
	private String menzhenyuyueUrl = "http://203.0.113.5:8888/SymeVia_service/app/expert/reserve/selectReserveListByUserId?";
	// 电话信息
	private String detailUrl = "http://203.0.113.5:8888/SymeVia_service/app/expert/serviceRecord/detail?";
	// dialog
	private Dialog dialog;
	// 用于受理预约 标识
	private int accept;

	// 获取门诊价格的数据请求接口
	private String doctorPiceUrl = "http://203.0.113.5:8888//SymeVia_service/app/doctor/selectPriceForDoctor?";
	// 点击返回需要传递的position
	private int position;
	// 医生收费金额
	private String amount;
	// 门诊预约的处理
	private static final int RESERVE_INFO = 121;
	// 共用的请求队列
	private RequestQueue detailQueue;

	/**
	 * Binds the views, picks the phone or appointment mode from the extras, and queues the first
	 * request before myHandler is built. This order is safe because Volley hands replies to
	 * listeners on the main thread, and that thread is busy in onCreate until it returns, so the
	 * handler exists before any reply is parsed.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Must run before setContentView, or Android throws. It removes the window title bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.myzixun_yishengfankui_item_info);

		// Published before any request starts, so that onActivityResult can finish this instance
		// through the static field.
		myZixunDoctorInfo = this;
		tv_title = (TextView) findViewById(R.id.tv_title);
		doctor_name = (TextView) findViewById(R.id.doctor_name);
		subjectName = (TextView) findViewById(R.id.subjectName);
		iv_yisheng = (ImageView) findViewById(R.id.iv_yisheng);
		back = (ImageView) findViewById(R.id.back);
		listview = (ListView) findViewById(R.id.listview);

		dafen_btn = (Button) findViewById(R.id.dafen_btn);
		again = (LinearLayout) findViewById(R.id.again);
		progressBar = (LinearLayout) findViewById(R.id.progressBar);

		// This activity is the single click listener. onClick dispatches on the view id.
		back.setOnClickListener(this);
		again.setOnClickListener(this);
		rl_bottom = (RelativeLayout) findViewById(R.id.rl_bottom);
		rl_bottom.setVisibility(View.GONE);
		yisheng = (RelativeLayout) findViewById(R.id.yisheng);

		// 预约成功后的处理
		chooseBottom = (LinearLayout) findViewById(R.id.chooseBottom);
		unYueyue = (LinearLayout) findViewById(R.id.unYueyue);
		// The cancel and accept layouts share the listener and open the confirm dialog in onClick.
		unYueyue.setOnClickListener(this);
		acceptLayout = (LinearLayout) findViewById(R.id.accept);
		acceptLayout.setOnClickListener(this);

		// 获取从页面传过来的数值
		type = getIntent().getStringExtra("type");
		// -1 stands for "no position". disposeYuyue and quxiaoYuyue put the position extra only
		// when it differs from -1.
		position = getIntent().getIntExtra("position", -1);

		// An empty type means the caller passed raw ids. A null reserveId selects the phone
		// record, and otherwise a null serviceRecordId selects the appointment. If both ids are
		// present, no request is made and the loading view stays.
		if (ExampleUtil.isEmpty(type)) {
			reserveId = getIntent().getStringExtra("reserveId");
			serviceRecordId = getIntent().getStringExtra("serviceRecordId");
			System.out.println("reserveId==" + reserveId
					+ "\nserviceRecordId==" + serviceRecordId);
			if (reserveId == null) {
				tv_title.setText("电话咨询详情");
				final Map<String, String> map = new HashMap<String, String>();
				// Every request in this class sends sid as the fixed value "123", built into the
				// map alongside the record id.
				map.put("sid", "123");
				map.put("serviceRecordId", serviceRecordId);
				// The reply reaches the listener in getPhoneXmlPull, which parses it and posts
				// code 1312 to myHandler.
				getPhoneXmlPull(MyConstant.getUrl(detailUrl, map));
				System.out.println("电话咨询详情：" + MyConstant.getUrl(detailUrl, map));
			} else if (serviceRecordId == null) {
				tv_title.setText("医生预约详情");
				final Map<String, String> map = new HashMap<String, String>();
				map.put("sid", "123");
				map.put("reserveId", reserveId);
				getDoctorFanKuiXmlPull(MyConstant.getUrl(menzhenyuyueUrl, map));
				System.out.println("门诊预约详情："
						+ MyConstant.getUrl(menzhenyuyueUrl, map));
			}
		} else if (type.equals("1")) {
			// 电话
			tv_title.setText("电话咨询详情");
			// Type "1" expects a ServiceRecord extra. Only its id is used here, because the field
			// is replaced by whatever the detail reply contains.
			serviceRecord = (ServiceRecord) getIntent().getSerializableExtra(
					"serviceRecord");
			serviceRecordId = serviceRecord.getId();
			final Map<String, String> map = new HashMap<String, String>();
			map.put("sid", "123");
			map.put("serviceRecordId", serviceRecordId);
			getPhoneXmlPull(MyConstant.getUrl(detailUrl, map));
			System.out.println("电话咨询详情：" + MyConstant.getUrl(detailUrl, map));
		} else if (type.equals("2")) {
			// 门诊
			tv_title.setText("医生预约详情");
			// Type "2" follows the same pattern with a Reserve extra. Any type value other than
			// empty, "1" or "2" starts no request.
			reserve = (Reserve) getIntent().getSerializableExtra("reserve");
			reserveId = reserve.getId();
			final Map<String, String> map = new HashMap<String, String>();
			map.put("sid", "123");
			map.put("reserveId", reserveId);
			getDoctorFanKuiXmlPull(MyConstant.getUrl(menzhenyuyueUrl, map));
			System.out.println("门诊预约" + MyConstant.getUrl(menzhenyuyueUrl, map));
		}

		// Runs on the main thread. Code 1312 follows a parsed phone reply and 291 follows a parsed
		// appointment reply; both are posted from short worker threads in the loaders.
		myHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1312:// 有数据 电话
					// Null here means the reply held no serviceRecord tag, so the retry view
					// replaces the spinner and nothing else changes.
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
					// Integer.parseInt throws NumberFormatException on text such as "12.5" or on
					// null. The adapter parses the same field again with Double.parseDouble.
					serviceTime = Integer.parseInt(serviceRecord
							.getServiceTime());
					// The first three branches set the same default drawable. An image URL, or a
					// null image with a sex value other than "0" or "1", goes to ShowImage with
					// moren_doc as its fallback.
					if (serviceRecord.getImage() == null
							&& serviceRecord.getDoctorSex() == null) {
						iv_yisheng.setImageResource(R.drawable.moren_doc);
					} else if (serviceRecord.getImage() == null
							&& serviceRecord.getDoctorSex().equals("0")) {
						iv_yisheng.setImageResource(R.drawable.moren_doc);
					} else if (serviceRecord.getImage() == null
							&& serviceRecord.getDoctorSex().equals("1")) {
						iv_yisheng.setImageResource(R.drawable.moren_doc);
					} else {
						new ShowImage().show(serviceRecord.getImage(),
								iv_yisheng, R.drawable.moren_doc);
					}
					// Null and "0" both offer rating, and only the "0" path adds flags "2" to the
					// intent. setOnClickListener makes the button clickable again, so the
					// preceding setClickable(false) does not stop taps.
					if (satisfaction == null) {
						dafen_btn.setClickable(false);
						// 设置显示
						dafen_btn.setVisibility(View.VISIBLE);
						dafen_btn.setTextColor(Color.parseColor("#5cb1e7"));
						dafen_btn.setText("去评价");
						// 给实体类设置监听
						dafen_btn.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(
										Myzixun_yishengfankui_item_info.this,
										Myzixun_yishengfankui_dafen.class);
								intent.putExtra("serviceRecord", serviceRecord);
								// Request code 1. onActivityResult switches on the result code the
								// rating screen returns, 2 or 3, and does not check this request
								// code.
								startActivityForResult(intent, 1);
							}
						});
					} else if (satisfaction.equals("0")) {
						dafen_btn.setClickable(false);
						dafen_btn.setTextColor(Color.parseColor("#5cb1e7"));
						dafen_btn.setVisibility(View.VISIBLE);
						dafen_btn.setText("去评价");
						dafen_btn.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {

								Intent intent = new Intent(
										Myzixun_yishengfankui_item_info.this,
										Myzixun_yishengfankui_dafen.class);
								intent.putExtra("serviceRecord", serviceRecord);
								intent.putExtra("flags", "2");
								startActivityForResult(intent, 1);
							}
						});
					} else {
						// Rated state: grey text, white background and no click listener, so the
						// button is display only.
						dafen_btn.setText("已评价");
						dafen_btn.setVisibility(View.VISIBLE);
						dafen_btn.setTextColor(Color.parseColor("#b3b3b3"));
						dafen_btn.setBackgroundColor(Color.parseColor("#ffffff"));
						dafen_btn.setClickable(false);
					}

					// One-row adapter. Its getView reads satisfaction from this activity's field
					// when the row is drawn, not from the record.
					listview.setAdapter(new MyServiceRecordadapter(
							Myzixun_yishengfankui_item_info.this, serviceRecord));

					// 隐藏进度条
					yisheng.setVisibility(View.VISIBLE);
					listview.setVisibility(View.VISIBLE);
					progressBar.setVisibility(View.GONE);
					again.setVisibility(View.GONE);
					break;
				case 291:// 门诊所有记录，获取预约成功数据
					// errorCode holds the last errorCode tag read by getDoctorFanKuiXmlPull. "001"
					// gets a deleted-record toast, other codes only hide the spinner, and any
					// non-null code skips the appointment views.
					if (errorCode != null) {
						if (errorCode.equals("001")) {
							Toast.makeText(Myzixun_yishengfankui_item_info.this, "改条记录已被删除！",
									Toast.LENGTH_SHORT).show();
						}
					} else {

						// Requires reserve to be non-null, that is, the reply must have contained
						// a reserveList tag.
						setBoomView(reserve);
						doctor_name.setText(reserve.getDoctorName());
						subjectName.setText(reserve.getTitleName());
						listview.setAdapter(new MyReserveadapter(
								Myzixun_yishengfankui_item_info.this, reserve));
						listview.setVisibility(View.VISIBLE);
					}
					progressBar.setVisibility(View.GONE);
					again.setVisibility(View.GONE);
					break;
				}
				super.handleMessage(msg);
			};
		};
	}

	// 添加点击事件
	@Override
	public void onClick(View v) {
		// Four targets: back returns to the caller, again retries the load, and unYueyue and
		// accept each open a confirm dialog.
		switch (v.getId()) {
		case R.id.back:
			// Result 120 is set only in phone mode (type "1") once satisfaction is known. In every
			// other case the screen finishes without a result intent.
			if (!ExampleUtil.isEmpty(type)) {
				if (type.equals("1")) {
					if (satisfaction != null) {
						Intent intent = new Intent(
								Myzixun_yishengfankui_item_info.this,
								MyzixunPhoneRecordActivity.class);
						intent.putExtra("position", position);
						intent.putExtra("satisfaction", satisfaction);
						Log.i(TAG, "返回跳转"+position+"      :"+satisfaction);
						setResult(120, intent);
					}
				}
			}
			finish();
			break;
		case R.id.again:
			// Repeats the onCreate request from the stored ids. When onCreate received a type, it
			// set only one of the two ids, so the same branch is taken again.
			progressBar.setVisibility(View.VISIBLE);
			again.setVisibility(View.GONE);
			if (reserveId == null) {// 电话咨询的
				tv_title.setText("电话咨询详情");
				final Map<String, String> map = new HashMap<String, String>();
				map.put("sid", "123");
				map.put("serviceRecordId", serviceRecordId);
				getPhoneXmlPull(MyConstant.getUrl(detailUrl, map));
			} else if (serviceRecordId == null) {
				tv_title.setText("医生预约详情");
				final Map<String, String> map = new HashMap<String, String>();
				map.put("sid", "123");
				map.put("reserveId", reserveId);
				getDoctorFanKuiXmlPull(MyConstant.getUrl(menzhenyuyueUrl, map));
			}
			break;
		// 取消预约
		case R.id.unYueyue:
			// The dialog field prevents a second dialog from stacking. onDismiss sets it back to
			// null, so the next tap builds a fresh dialog.
			if (dialog == null) {
				// 点击取消预约
				accept = 0;
				RelativeLayout layout = (RelativeLayout) getLayoutInflater()
						.inflate(R.layout.my_update, null);
				TextView textVersion = (TextView) layout
						.findViewById(R.id.textVersion);
				ImageView endImage = (ImageView) layout
						.findViewById(R.id.endImage);
				RelativeLayout lijigenxinBtn = (RelativeLayout) layout
						.findViewById(R.id.lijigenxinBtn);
				RelativeLayout saohougenxinBtn = (RelativeLayout) layout
						.findViewById(R.id.saohougenxinBtn);
				TextView saohouTv = (TextView) layout
						.findViewById(R.id.saohouTv);
				TextView tv = (TextView) layout.findViewById(R.id.tv);
				TextView view1 = (TextView) layout.findViewById(R.id.view1);

				view1.setVisibility(android.view.View.VISIBLE);
				lijigenxinBtn.setVisibility(View.VISIBLE);
				saohougenxinBtn.setVisibility(View.VISIBLE);

				textVersion.setText("      确认取消预约？");
				saohouTv.setText("取消");
				tv.setText("确认");

				// Builder.show() creates and shows the dialog first. setContentView then replaces
				// its content with the inflated my_update layout.
				dialog = new AlertDialog.Builder(this, R.style.dialog).show();
				dialog.setContentView(layout);
				WindowManager.LayoutParams params = dialog.getWindow()
						.getAttributes();
				dialog.getWindow().setAttributes(params);
				dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

					public void onDismiss(DialogInterface dialogs) {

						dialog = null;
					}
				});
				// The close image and the cancel button only dismiss the dialog; the dismiss
				// listener then clears the field.
				endImage.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {

						dialog.dismiss();
					}
				});
				// Confirm: for subscribeType "0" the appointment is cancelled through quxiaoYuyue,
				// and for any other state disposeYuyue is called with accept 0. Both paths need
				// reserve to be loaded.
				lijigenxinBtn.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {

						// 点击确认
						if (reserve.getSubscribeType().equals("0")) {
							// 取消预约
							final Map<String, String> map = new HashMap<String, String>();
							map.put("sid", "123");
							map.put("reserveId", reserveId);
							quxiaoYuyue(MyConstant.getUrl(quxiaoUrl, map));
						} else {
							final Map<String, String> map = new HashMap<String, String>();
							map.put("sid", "123");
							map.put("reserveId", reserveId);
							map.put("accept", accept+"");
							disposeYuyue(MyConstant
									.getUrl(shouliUrl, map));
						}
						// Dismissed after the request is queued, and the request carries on
						// without the dialog.
						dialog.dismiss();
					}
				});
				saohougenxinBtn.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {

						dialog.dismiss();
					}
				});
			}
			break;
		// 受理预约
		case R.id.accept:
			// Same guard as the cancel dialog, so only one confirm dialog exists at a time.
			if (dialog == null) {

				// accept 1 marks the accept action. The field is read when the reply arrives, so
				// if the cancel dialog is opened before that, the reply is reported as a decline.
				accept = 1;
				RelativeLayout layout = (RelativeLayout) getLayoutInflater()
						.inflate(R.layout.my_update, null);
				TextView textVersion = (TextView) layout
						.findViewById(R.id.textVersion);
				ImageView view = (ImageView) layout.findViewById(R.id.endImage);
				RelativeLayout lijigenxinBtn = (RelativeLayout) layout
						.findViewById(R.id.lijigenxinBtn);
				RelativeLayout saohougenxinBtn = (RelativeLayout) layout
						.findViewById(R.id.saohougenxinBtn);
				TextView saohouTv = (TextView) layout
						.findViewById(R.id.saohouTv);
				TextView tv = (TextView) layout.findViewById(R.id.tv);

				TextView view1 = (TextView) layout.findViewById(R.id.view1);
				view1.setVisibility(android.view.View.VISIBLE);
				lijigenxinBtn.setVisibility(View.VISIBLE);
				saohougenxinBtn.setVisibility(View.VISIBLE);
				textVersion.setText("      本次预约，将在专家成功接受预约后，从您帐户余额中扣除，确认提交？");
				saohouTv.setText("取消");
				tv.setText("确认");

				dialog = new AlertDialog.Builder(this, R.style.dialog).show();
				dialog.setContentView(layout);
				WindowManager.LayoutParams params = dialog.getWindow()
						.getAttributes();
				
				dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

					public void onDismiss(DialogInterface dialogs) {

						dialog = null;
					}
				});
				// Reapplies the window's current attributes unchanged after the dismiss listener
				// is set.
				dialog.getWindow().setAttributes(params);
				lijigenxinBtn.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {

						// 点击确认
						final Map<String, String> map = new HashMap<String, String>();
						map.put("sid", "123");
						map.put("reserveId", reserveId);
						map.put("accept", accept+"");
						disposeYuyue(MyConstant
								.getUrl(shouliUrl, map));
						dialog.dismiss();
						// This progress dialog is closed by MyConstant.proDialogDismiss in
						// disposeYuyue's reply or error listener.
						MyConstant.getProDialog(
								Myzixun_yishengfankui_item_info.this, "操作正在进行…");
					}
				});
				saohougenxinBtn.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {

						dialog.dismiss();
					}
				});
			}
			break;
		}
	}

	/**
	 * Handles the rating screen's reply by result code only: 2 updates this screen in place, and 3
	 * passes the rating straight back to the caller with result 130 and closes.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (resultCode) {
		case 2:
			// 打分完毕之后，回到详情页面显示空间更改
			if (data != null) {
				Log.i(TAG, "打分完毕之后，返回到详情页面");
				// getExtras must be non-null and must hold satisfaction, because equals is called
				// on the value. "0" leaves the rating button active.
				satisfaction = data.getExtras().getString("satisfaction");
				if (!satisfaction.equals("0")) {

					dafen_btn.setText("已评价");
					dafen_btn.setVisibility(View.VISIBLE);
					dafen_btn.setTextColor(Color.parseColor("#b3b3b3"));
					dafen_btn.setBackgroundColor(Color.parseColor("#ffffff"));
					dafen_btn.setClickable(false);
					// Keeps serviceRecord's own satisfaction in step with the field for the rated
					// case.
					serviceRecord.setSatisfaction(satisfaction);
				}
			}
			break;
		case 3:
			// 评论完毕之后，返回跳转页面，并更改数据集中的数据
			if (data != null) {
				satisfaction = data.getExtras().getString("satisfaction");
				Intent intent = new Intent(
						Myzixun_yishengfankui_item_info.this,
						MyzixunPhoneRecordActivity.class);
				intent.putExtra("position", position);
				intent.putExtra("satisfaction", satisfaction);
				Log.i(TAG,
						"评论完毕之后,返回跳转页面页面" + position + " 条     :"
								+ satisfaction + "分");
				// finish goes through the static reference, which points to this instance while it
				// is alive.
				setResult(130, intent);
				myZixunDoctorInfo.finish();
			}
			break;
		default:
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Converts a count of seconds into hour, minute and second text. The argument must be a Double
	 * or null, since any other type throws ClassCastException. Example: 3725.0 gives hours 1,
	 * minutes (int)(62.08 - 60) = 2 and seconds 3725 - 120 - 3600 = 5, so the text is "1时2分5秒";
	 * null gives "0秒".
	 */
	public static String formatSecond(Object second) {
		String html = "0秒";
		if (second != null) {
			Double s = (Double) second;
			Integer hours = (int) (s / 3600);
			Integer minutes = (int) (s / 60 - hours * 60);
			Integer seconds = (int) (s - minutes * 60 - hours * 60 * 60);
			// Zero leading parts are dropped: 125.0 gives "2分5秒" and 59.0 gives "59秒". %,d adds
			// grouping separators to large values.
			html = hours > 0 ? String.format("%1$,d时%2$,d分%3$,d秒", hours, minutes,
					seconds)
					: minutes > 0 ? String.format("%1$,d分%2$,d秒", minutes, seconds)
							: String.format("%1$,d秒", seconds);
		}
		return html;
	}

	// 查询门诊预约详情
	public void getDoctorFanKuiXmlPull(String url) {

		// Parses the appointment reply one tag at a time into a new Reserve and then posts 291 to
		// myHandler. All loaders share the single queue from obtainDetailQueue.
		RequestQueue mQueue = obtainDetailQueue();
		XmlGetRequest xmlRequest = new XmlGetRequest(url,
				new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser response) {

						// Cleared so that a reply without reserveList leaves reserve null for the
						// handler.
						reserve = null;
						try {
							int eventType = response.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								switch (eventType) {
								// 这是拿到总节点的头文件
								case XmlPullParser.START_DOCUMENT:
									break;
								// 这是拿到的每个节点
								case XmlPullParser.START_TAG:
									// Stored in the field that the 291 handler case checks before
									// showing anything.
									if ("errorCode".equals(response.getName())) {
										errorCode = response.nextText();
									} else if ("reserveList".equals(response
											.getName())) {
										// Creates the Reserve that the later field tags fill in,
										// so those tags are expected after reserveList.
										reserve = new Reserve();
									} else if ("id".equals(response.getName())) {
										String choosedCuee = response.nextText();
										reserve.setId(choosedCuee);
									} else if ("doctorId".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										reserve.setDoctorId(choosedCuee);
									} else if ("doctorName".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										reserve.setDoctorName(choosedCuee);
									} else if ("hospitalName".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										reserve.setHospitalName(choosedCuee);
									} else if ("titleName".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										reserve.setTitleName(choosedCuee);
									} else if ("subjectName".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										reserve.setSubjectName(choosedCuee);
									} else if ("image".equals(response.getName())) {
										String choosedCuee = response.nextText();
										// A relative image path from nextText is prefixed with the
										// service base URL. Only a null value skips the prefix.
										if (choosedCuee != null) {
											reserve.setImage("http://203.0.113.5:8888/SymeVia_service/"
													+ choosedCuee);
										}
									} else if ("reserveTime".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										reserve.setReserveTime(choosedCuee);
									} else if ("subscribeTime".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										reserve.setSubscribeTime(choosedCuee);
									} else if ("subscribeType".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										reserve.setSubscribeType(choosedCuee);
									} else if ("updateTime".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										reserve.setUpdateTime(choosedCuee);
									} else if ("userId".equals(response.getName())) {
										String choosedCuee = response.nextText();
										reserve.setUserId(choosedCuee);
									} else if ("userName".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										reserve.setUserName(choosedCuee);
									} else if ("userRemark".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										reserve.setUserRemark(choosedCuee);
									} else if ("doctorRemark".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										reserve.setDoctorRemark(choosedCuee);
									} else if ("replyTime".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										reserve.setReplyTime(choosedCuee);
									} else if ("confirmTime".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										reserve.setConfirmTIme(choosedCuee);
									} else if ("subTotal".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										reserve.setSubTotal(choosedCuee);
									} else if ("password".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										reserve.setPassword(choosedCuee);
									} else if ("sex".equals(response.getName())) {
										String choosedCuee = response.nextText();
										reserve.setSex(choosedCuee);
									} else if ("doctorSex".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										reserve.setDoctorSex(choosedCuee);
									} else if ("address".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										reserve.setAddress(choosedCuee);
									}
									break;
								// 这是拿到总节点的尾部
								case XmlPullParser.END_TAG:
									if ("reserveList".equals(response.getName())) {
										Log.i(TAG, "读取完毕");
									}
									break;
								}
								// nextText already moved the parser to the element's end tag, so
								// next() reads each field once.
								eventType = response.next();
							}

							// The message is posted from a new thread. sendMessage still delivers
							// it on the main thread that owns myHandler. This is reached only when
							// parsing ends without an exception.
							new Thread() {
								@Override
								public void run() {

									super.run();
									Message message = new Message();
									message.what = 291;
									myHandler.sendMessage(message);
								}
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

						// Any failure, including a timeout, swaps the spinner for the retry view.
						showRequestErrorToast(error);
					}
				});
		mQueue.add(xmlRequest);
	}

	// 受理预约
	public void disposeYuyue(String url) {

		// Sends the accept or decline call and reads the reply. A pass tag of "true" reports the
		// new state to the caller and finishes, and errorCode tags map to toasts. The accept field
		// decides which outcome is reported.
		RequestQueue mQueue = obtainDetailQueue();
		XmlGetRequest xmlRequest = new XmlGetRequest(url,
				new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser response) {

						try {
							int eventType = response.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								switch (eventType) {
								// 这是拿到总节点的头文件
								case XmlPullParser.START_DOCUMENT:
									break;
								// 这是拿到的每个节点
								case XmlPullParser.START_TAG:
									if ("pass".equals(response.getName())) {
										String flag = response.nextText();
										if ("true".equals(flag)) {
											// 根据点击的预约信息跳转到对映的回调处理页面，并返回相应的处理情况
											if (accept == 1) {
												// The result is set only while the list screen's
												// static instance exists. subscribeType "2" is
												// reported for an accepted appointment.
												if (MyzixunDoctorFankuiJiluActivity.doctorFankuiJiluActivity != null) {
													Intent intent = new Intent(
															Myzixun_yishengfankui_item_info.this,
															MyzixunDoctorFankuiJiluActivity.class);
													if (position != -1) {
														intent.putExtra(
																"position",
																position);
													}
													intent.putExtra(
															"subscribeType",
															"2");
													setResult(RESERVE_INFO,
															intent);
												}
												Log.i(TAG, "用户付款成功");
												// Only a successful accept notifies the account
												// screen, through this class's own sendBroadcast
												// method.
												sendBroadcast();
											}
											// A decline reports subscribeType "4", the same value
											// that quxiaoYuyue reports after a cancel.
											if (accept == 0) {
												if (MyzixunDoctorFankuiJiluActivity.doctorFankuiJiluActivity != null) {
													Intent intent = new Intent(
															Myzixun_yishengfankui_item_info.this,
															MyzixunDoctorFankuiJiluActivity.class);
													if (position != -1) {
														intent.putExtra(
																"position",
																position);
													}
													intent.putExtra(
															"subscribeType",
															"4");
													setResult(RESERVE_INFO,
															intent);
												}
												Log.i(TAG, "用户取消预约");
											}

											// Finishes after any successful pass, accept or
											// decline, even when no result was set.
											finish();
											Toast.makeText(
													Myzixun_yishengfankui_item_info.this,
													"操作成功！",
													Toast.LENGTH_SHORT).show();
											Log.i(TAG, TAG + "处理成功！");
										} else if ("false".equals(flag)) {
											Log.i(TAG, TAG + "处理失败！");
										}
									} else if ("errorCode".equals(response
											.getName())) {
										// This local variable hides the errorCode field, so this
										// reply never changes what the 291 case reads. Codes
										// without a branch, such as "007", show nothing.
										String errorCode = response.nextText();
										if ("001".equals(errorCode)) {
											Toast.makeText(
													Myzixun_yishengfankui_item_info.this,
													"操作失败,reserveId有误",
													Toast.LENGTH_SHORT).show();
											Log.i(TAG, "reserveId有误");
										} else if ("002".equals(errorCode)) {
											Toast.makeText(
													Myzixun_yishengfankui_item_info.this,
													"操作失败,该预约状态不为医生已接受，只有医生已接受的预约用户才可受理",
													Toast.LENGTH_SHORT).show();
											Log.i(TAG,
													"该预约状态不为医生已接受，只有医生已接受的预约用户才可受理");
										} else if ("003".equals(errorCode)) {
											Toast.makeText(
													Myzixun_yishengfankui_item_info.this,
													"更新失败，可能数据库出现异常",
													Toast.LENGTH_SHORT).show();
											Log.i(TAG, "更新失败，可能数据库出现异常");
										} else if ("004".equals(errorCode)) {
											Toast.makeText(
													Myzixun_yishengfankui_item_info.this,
													"操作失败,用户余额更新失败",
													Toast.LENGTH_SHORT).show();
											Log.i(TAG, "用户余额更新失败");
										} else if ("005".equals(errorCode)) {
											Toast.makeText(
													Myzixun_yishengfankui_item_info.this,
													"操作失败,无法找到该预约发起用户信息",
													Toast.LENGTH_SHORT).show();
											Log.i(TAG, "无法找到该预约发起用户信息");
										} else if ("006".equals(errorCode)) {
											Toast.makeText(
													Myzixun_yishengfankui_item_info.this,
													"操作失败,账号余额不足",
													Toast.LENGTH_SHORT).show();
											Log.i(TAG, "账号余额不足");
										} else if ("008".equals(errorCode)) {
											Toast.makeText(
													Myzixun_yishengfankui_item_info.this,
													"操作失败,账号已冻结",
													Toast.LENGTH_SHORT).show();
											Log.i(TAG, "账号已冻结");
										} else if ("009".equals(errorCode)) {
											Toast.makeText(
													Myzixun_yishengfankui_item_info.this,
													"操作失败,无法查询到该预约医生的收费信息",
													Toast.LENGTH_SHORT).show();
											Log.i(TAG, "无法查询到该预约医生的收费信息");
										}
									}
									// Runs on every start tag, so the progress dialog closes as
									// soon as the first element is read, whatever it is.
									MyConstant
											.proDialogDismiss(Myzixun_yishengfankui_item_info.this);
									break;
								// 这是拿到总节点的尾部
								case XmlPullParser.END_TAG:
									break;
								}
								eventType = response.next();
							}
						} catch (XmlPullParserException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {

						// 网络请求失败
						MyConstant
								.proDialogDismiss(Myzixun_yishengfankui_item_info.this);
						// The progress dialog is closed before the network hint so it does not
						// stay on screen after a failure.
						NetErrorHint.showNetError(
								Myzixun_yishengfankui_item_info.this, error);
					}

				});
		mQueue.add(xmlRequest);
	}

	// 取消预约
	public void quxiaoYuyue(String url) {
		// Sends the cancel call. On success it reports subscribeType "4" with the position, when
		// known, and finishes. Unlike disposeYuyue it never calls proDialogDismiss; the cancel
		// confirm path opens no progress dialog.
		RequestQueue mQueue = obtainDetailQueue();
		XmlGetRequest xmlRequest = new XmlGetRequest(url,
				new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser response) {

						try {
							int eventType = response.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								switch (eventType) {
								// 这是拿到总节点的头文件
								case XmlPullParser.START_DOCUMENT:
									break;
								// 这是拿到的每个节点
								case XmlPullParser.START_TAG:
									if ("pass".equals(response.getName())) {
										String flag = response.nextText();
										if ("true".equals(flag)) {

											// 根据点击的预约信息跳转到对映的回调处理页面，并返回相应的处理情况
											if (MyzixunDoctorFankuiJiluActivity.doctorFankuiJiluActivity != null) {
												Intent intent = new Intent(
														Myzixun_yishengfankui_item_info.this,
														MyzixunDoctorFankuiJiluActivity.class);
												intent.putExtra("subscribeType",
														"4");
												if (position != -1) {
													intent.putExtra("position",
															position);
												}
												setResult(RESERVE_INFO, intent);
											}
											finish();
											Log.i(TAG, TAG + "取消成功！");
										} else if ("false".equals(flag)) {
											Log.i(TAG, TAG + "取消失败！");
										}
									} else if ("errorCode".equals(response
											.getName())) {
										// "001" means no matching appointment and "002" means it
										// was already accepted. Other codes show nothing.
										String errorCode = response.nextText();
										if ("001".equals(errorCode)) {
											Toast.makeText(
													Myzixun_yishengfankui_item_info.this,
													"取消失败，未找到匹配的预约项",
													Toast.LENGTH_SHORT).show();
											Log.i(TAG, "取消失败，未找到匹配的预约项");
										} else if ("002".equals(errorCode)) {
											Toast.makeText(
													Myzixun_yishengfankui_item_info.this,
													"预约已被受理，无法取消",
													Toast.LENGTH_SHORT).show();
											Log.i(TAG, "预约已被受理，无法取消");
										}
									}
									break;
								// 这是拿到总节点的尾部
								case XmlPullParser.END_TAG:
									break;
								}
								eventType = response.next();
							}
						} catch (XmlPullParserException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// 网络请求失败
						NetErrorHint.showNetError(
								Myzixun_yishengfankui_item_info.this, error);
					}

				});
		mQueue.add(xmlRequest);
	}

	// 查询医生收取的费用
	public void selDocPrice(String url) {
		// Fetches a doctor's fee. The amount tag goes into the amount field and posts code 1554 to
		// myHandler, and the closing body tag closes the progress dialog.
		RequestQueue mQueue = obtainDetailQueue();
		XmlGetRequest xmlRequest = new XmlGetRequest(url,
				new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser response) {

						try {
							int eventType = response.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								switch (eventType) {
								// 这是拿到总节点的头文件
								case XmlPullParser.START_DOCUMENT:
									break;
								// 这是拿到的每个节点
								case XmlPullParser.START_TAG:
									if ("body".equals(response.getName())) {
										Log.i(TAG, "body开始");
									} else if ("amount".equals(response
											.getName())) {
										amount = response.nextText();
										new Thread() {
											@Override
											public void run() {

												super.run();
												Message message = new Message();
												message.what = 1554;
												myHandler.sendMessage(message);
											}
										}.start();
									} else if ("errorCode".equals(response
											.getName())) {
										// "001" is the only code handled here; it means no fee
										// standard was found.
										String errorCode = response.nextText();
										if ("001".equals(errorCode)) {
											Toast.makeText(
													Myzixun_yishengfankui_item_info.this,
													"无法查询到该医生收费标准",
													Toast.LENGTH_SHORT).show();
											Log.i(TAG, "无法查询到该医生收费标准");
										}
									}
									break;
								// 这是拿到总节点的尾部
								case XmlPullParser.END_TAG:
									// A reply that never closes a body tag leaves the progress
									// dialog open unless the error listener runs.
									if ("body".equals(response.getName())) {
										Log.i(TAG, "body结尾");
										// 结束请求
										MyConstant
												.proDialogDismiss(Myzixun_yishengfankui_item_info.this);
									}
									break;
								}
								eventType = response.next();
							}
						} catch (XmlPullParserException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// 网络请求失败
						MyConstant
								.proDialogDismiss(Myzixun_yishengfankui_item_info.this);
						NetErrorHint.showNetError(
								Myzixun_yishengfankui_item_info.this, error);
					}

				});
		mQueue.add(xmlRequest);
	}

	// 查询电话咨询详情
	public void getPhoneXmlPull(String url) {
		// Works like getDoctorFanKuiXmlPull, but for the phone record, and ends by posting code
		// 1312.
		RequestQueue mQueue = obtainDetailQueue();
		XmlGetRequest xmlRequest = new XmlGetRequest(url,
				new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser response) {

						// Reset so that the 1312 case can detect a reply without a serviceRecord
						// tag and show the retry view.
						serviceRecord = null;
						try {
							int eventType = response.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								switch (eventType) {
								// 这是拿到总节点的头文件
								case XmlPullParser.START_DOCUMENT:
									break;
								// 这是拿到的每个节点
								case XmlPullParser.START_TAG:
									if ("serviceRecord".equals(response
											.getName())) {
										// Field tags are expected after this tag, because each
										// setter below writes into the new object.
										serviceRecord = new ServiceRecord();
									} else if ("id".equals(response.getName())) {
										String choosedCuee = response.nextText();
										serviceRecord.setId(choosedCuee);
									} else if ("doctorId".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										serviceRecord.setDoctorId(choosedCuee);
									} else if ("doctorName".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										serviceRecord.setDoctorName(choosedCuee);
									} else if ("hospitalName".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										serviceRecord.setHospitalName(choosedCuee);
									} else if ("titleName".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										serviceRecord.setTitleName(choosedCuee);
									} else if ("subjectName".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										serviceRecord.setSubjectName(choosedCuee);
									} else if ("image".equals(response.getName())) {
										String choosedCuee = response.nextText();
										// Same base-URL prefix as the appointment image; null
										// leaves the image unset.
										if (choosedCuee != null) {
											serviceRecord.setImage("http://203.0.113.5:8888/SymeVia_service/"
													+ choosedCuee);
										}
									} else if ("content".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										serviceRecord.setContent(choosedCuee);
									} else if ("beginTime".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										serviceRecord.setBeginTime(choosedCuee);
									} else if ("endTime".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										serviceRecord.setEndTime(choosedCuee);
									} else if ("serviceTime".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										// Kept as text; the handler parses it as an int and the
										// adapter parses it as a double.
										serviceRecord.setServiceTime(choosedCuee);
									} else if ("updateTime".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										serviceRecord.setUpdateTime(choosedCuee);
									} else if ("userId".equals(response.getName())) {
										String choosedCuee = response.nextText();
										serviceRecord.setUserId(choosedCuee);
									} else if ("fileName".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										serviceRecord.setFileName(choosedCuee);
									} else if ("isDelete".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										serviceRecord.setIsDelete(choosedCuee);
									} else if ("isRead".equals(response.getName())) {
										String choosedCuee = response.nextText();
										serviceRecord.setIsRead(choosedCuee);
									} else if ("satisfaction".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										serviceRecord.setSatisfaction(choosedCuee);
									} else if ("remark".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										serviceRecord.setRemark(choosedCuee);
									} else if ("url".equals(response.getName())) {
										String choosedCuee = response.nextText();
										serviceRecord.setUrl(choosedCuee);;
									} else if ("subTotal".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										serviceRecord.setSubTotal(choosedCuee);;
									} else if ("sex".equals(response.getName())) {
										String choosedCuee = response.nextText();
										serviceRecord.setSex(choosedCuee);
									} else if ("doctorSex".equals(response
											.getName())) {
										String choosedCuee = response.nextText();
										serviceRecord.setDoctorSex(choosedCuee);
									}
									break;
								// 这是拿到总节点的尾部
								case XmlPullParser.END_TAG:
									if ("serviceRecord".equals(response
											.getName())) {
										Log.i(TAG, "读取完毕");
									}
									break;
								}
								eventType = response.next();
							}

							// Posted even when no record was found; the 1312 case checks for null
							// itself.
							new Thread() {
								@Override
								public void run() {

									super.run();
									Message message = new Message();
									message.what = 1312;
									myHandler.sendMessage(message);
								}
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

				});
		mQueue.add(xmlRequest);
	}

	// 设置预约后得显示状态
	class MyReserveadapter extends BaseAdapter {

		/**
		 * Single-row adapter for an appointment. getCount is always 1, and the row's message
		 * depends on subscribeType.
		 */
		private Reserve reserve;
		private LayoutInflater mInflater;

		public MyReserveadapter(Context context, Reserve reserve) {

			this.reserve = reserve;
			mInflater = LayoutInflater.from(context);
		}

		public int getCount() {

			return 1;
		}

		public Object getItem(int position) {

			return 1;
		}

		public long getItemId(int position) {

			return position;
		}

		/**
		 * Reuses convertView through its ViewHolder tag, so findViewById runs only when a row is
		 * first inflated.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder viewHolder;
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.myzixun_yishengfankui_item_info_left, null);
				viewHolder = new ViewHolder();
				viewHolder.iv_userImage = (ImageView) convertView
						.findViewById(R.id.iv_userImage);
				viewHolder.tv_timer = (TextView) convertView
						.findViewById(R.id.tv_timer);
				viewHolder.info = (TextView) convertView
						.findViewById(R.id.info);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			// substring(0, 16) keeps characters 0 to 15. updateTime must be at least 16 characters
			// long, or this throws StringIndexOutOfBoundsException.
			viewHolder.tv_timer.setText(reserve.getUpdateTime().substring(0, 16));
			if (reserve.getImage() == null && reserve.getDoctorSex() == null) {
				viewHolder.iv_userImage.setImageResource(R.drawable.moren_doc);
			} else if (reserve.getImage() == null
					&& reserve.getDoctorSex().equals("0")) {
				viewHolder.iv_userImage.setImageResource(R.drawable.moren_doc);
			} else if (reserve.getImage() == null
					&& reserve.getDoctorSex().equals("1")) {
				viewHolder.iv_userImage.setImageResource(R.drawable.moren_doc);
			} else {
				new ShowImage().show(reserve.getImage(),
						viewHolder.iv_userImage, R.drawable.moren_doc);
			}
			// States "0" to "5" each choose a message. Any other value leaves info with the text
			// it already had, and a null subscribeType throws.
			if (reserve.getSubscribeType().equals("5")) {
				viewHolder.info.setText("该预约已超时，如有需要可重新预约。");
			} else if (reserve.getSubscribeType().equals("4")) {
				viewHolder.info.setText("您已取消本次预约，有需要可重新预约。");
			} else if (reserve.getSubscribeType().equals("3")) {
				viewHolder.info.setText(reserve.getDoctorRemark());
			} else if (reserve.getSubscribeType().equals("2")) {
				// State "2" shows time, password and address, and a null address is shown as "无".
				viewHolder.info.setText("您的预约时间：\n　　"
						+ reserve.getSubscribeTime() + "\n预约号码为：\n　　"
						+ reserve.getPassword() + "\n预约地址为：\n　　"
						+ (reserve.getAddress() == null ? "无" : reserve.getAddress()));
			} else if (reserve.getSubscribeType().equals("1")) {
				viewHolder.info.setText("　　医生已接受您的预约，您的预约时间：\n　　"
						+ reserve.getSubscribeTime() + "\n "+"您预约医生的坐诊地址："+ reserve.getAddress());
			} else if (reserve.getSubscribeType().equals("0")) {
				viewHolder.info.setText("请耐心等待医生回复！您的预约时间：\n　　"
						+ reserve.getSubscribeTime());
			}
			return convertView;
		}
	}

	// 后台 ，服务记录适配器
	class MyServiceRecordadapter extends BaseAdapter {
		/**
		 * Single-row adapter for a phone record. The message follows the activity's satisfaction
		 * field, not the record's own value.
		 */
		private ServiceRecord serviceRecord;
		private LayoutInflater mInflater;

		public MyServiceRecordadapter(Context context,
				ServiceRecord serviceRecord) {
			this.serviceRecord = serviceRecord;
			mInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return 1;
		}

		public Object getItem(int position) {
			return 1;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder viewHolder;
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.myzixun_yishengfankui_item_info_left, null);
				viewHolder = new ViewHolder();
				viewHolder.iv_userImage = (ImageView) convertView
						.findViewById(R.id.iv_userImage);
				viewHolder.tv_timer = (TextView) convertView
						.findViewById(R.id.tv_timer);
				viewHolder.info = (TextView) convertView
						.findViewById(R.id.info);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			// endTime must be at least 16 characters long, because only its first 16 are shown.
			viewHolder.tv_timer.setText(serviceRecord.getEndTime()
					.substring(0, 16));
			// Boxed as Double because formatSecond casts its argument to Double. "90" parses to
			// 90.0 and formats as "1分30秒".
			final Double serverTime = Double.parseDouble(serviceRecord
					.getServiceTime());
			if (serviceRecord.getImage() == null
					&& serviceRecord.getDoctorSex() == null) {
				viewHolder.iv_userImage.setImageResource(R.drawable.moren_doc);
			} else if (serviceRecord.getImage() == null
					&& serviceRecord.getDoctorSex().equals("0")) {
				viewHolder.iv_userImage.setImageResource(R.drawable.moren_doc);
			} else if (serviceRecord.getImage() == null
					&& serviceRecord.getDoctorSex().equals("1")) {
				viewHolder.iv_userImage.setImageResource(R.drawable.moren_doc);
			} else {
				new ShowImage().show(serviceRecord.getImage(),
						viewHolder.iv_userImage, R.drawable.moren_doc);
			}
			// Null and "0" both get the text that asks for a rating. Any other value gets the
			// thank-you text.
			if (satisfaction == null) {
				viewHolder.info
						.setText("您好，很高兴为您提供电话咨询服务！本次通话时长为"
								+ Myzixun_yishengfankui_item_info.formatSecond(serverTime)
								+ "，为保证E大夫在线专家能为您待续提供高质量咨询服务，请对本次咨询服务给予评价，谢谢！");

			} else if (satisfaction.equals("0")) {
				viewHolder.info
						.setText("您好，很高兴为您提供电话咨询服务！本次通话时长为"
								+ Myzixun_yishengfankui_item_info.formatSecond(serverTime)
								+ "，为保证E大夫在线专家能为您待续提供高质量咨询服务，请对本次咨询服务给予评价，谢谢！");
			} else {
				viewHolder.info
						.setText("您好，很高兴为您提供电话咨询服务！本次通话时长为"
								+ Myzixun_yishengfankui_item_info.formatSecond(serverTime)
								+ "，感谢您为我打分评价，如果您还有其他疑问，可以再次电话与我联系，谢谢。");
			}
			return convertView;
		}
	}

	/**
	 * Chooses the bottom buttons from subscribeType: "0" shows only cancel, "1" shows cancel and
	 * accept, and "2" to "5" hide the bar. Any other value leaves visibility as it was.
	 */
	public void setBoomView(Reserve reserve) {
		if (reserve.getSubscribeType().equals("0")) {
			unYueyue.setVisibility(View.VISIBLE);
			acceptLayout.setVisibility(View.GONE);
			chooseBottom.setVisibility(View.VISIBLE);
			// 0点击取消预约
		} else if (reserve.getSubscribeType().equals("1")) {
			unYueyue.setVisibility(View.VISIBLE);
			acceptLayout.setVisibility(View.VISIBLE);
			chooseBottom.setVisibility(View.VISIBLE);
		} else if (reserve.getSubscribeType().equals("2")) {
			chooseBottom.setVisibility(View.GONE);
		} else if (reserve.getSubscribeType().equals("3")) {
			chooseBottom.setVisibility(View.GONE);
		} else if (reserve.getSubscribeType().equals("4")) {
			chooseBottom.setVisibility(View.GONE);
		} else if (reserve.getSubscribeType().equals("5")) {
			chooseBottom.setVisibility(View.GONE);
		}
	}

	/**
	 * Holds a row's views in the convertView tag. Both adapters fill iv_userImage, tv_timer and
	 * info.
	 */
	class ViewHolder {
		public ImageView iv_userImage;
		public TextView tv_timer;
		public TextView info;
		// 用于电话医生回复
		public ImageView yisheng_iv_userImage;
		public TextView yisheng_tv_timer;
		public TextView yisheng_info;
		public RelativeLayout yishenghuifu;
	}

	// 点击受理按钮是可以获取对方的价格信息，以便给用户提供付款信息以便参考
	public void getDocPrice(Reserve reserve) {
		// Builds the fee query for the appointment's doctor, with serviceType "reserve", and
		// passes it to selDocPrice. reserve must carry a doctorId.
		final Map<String, String> map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("serviceType", "reserve");
		map.put("doctorId", reserve.getDoctorId());
		selDocPrice(MyConstant.getUrl(doctorPiceUrl, map));
	}

	// 发送广播，通知账户页面
	public void sendBroadcast() {
		// The one-argument call below resolves to Context.sendBroadcast(Intent), not to this
		// method. Receivers of this action get the extra "Accout" set to "win".
		Log.i("付款", "发送广播");
		Intent sendbroadcastIntent = new Intent(
				"com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
		sendbroadcastIntent.putExtra("Accout", "win");
		sendBroadcast(sendbroadcastIntent);
	}

	private void showRequestErrorToast(VolleyError error) {
		// Every branch, including a TimeoutError and a null error, shows the retry view and hides
		// the spinner; no toast is shown.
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

	private RequestQueue obtainDetailQueue() {
		// Creates one queue per activity on the application context, the first time it is needed.
		// onDestroy stops it and sets it to null, so a later call would build a new one.
		if (detailQueue == null) {
			detailQueue = Volley.newRequestQueue(getApplicationContext());
		}
		return detailQueue;
	}

	@Override
	protected void onDestroy() {
		// Cleared only while it still points here, so a newer instance's reference is kept.
		if (myZixunDoctorInfo == this) {
			myZixunDoctorInfo = null;
		}
		if (detailQueue != null) {
			// Stops the queue's dispatcher threads so its requests end with the activity.
			detailQueue.stop();
			detailQueue = null;
		}
		super.onDestroy();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Mirrors the back button in onClick: result 120 only in phone mode with a known rating.
		// The key event still goes to super after finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!ExampleUtil.isEmpty(type)) {
				if (type.equals("1")) {
					if (satisfaction != null) {
						 Intent intent = new Intent(Myzixun_yishengfankui_item_info.this,MyzixunPhoneRecordActivity.class);
						 intent.putExtra("position", position);
						 intent.putExtra("satisfaction", satisfaction);
						 Log.i(TAG, "返回跳转"+position+"      :"+satisfaction);
						 setResult(120, intent);
						 }
				}
			}
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	public static String ToDBC(String input) {

		// Rewrites the characters in place. Char 12288 becomes 32, a space, and any char strictly
		// between 65280 and 65375 is lowered by 65248, so 65281 becomes 33; all others stay as
		// they are. input must be non-null.
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 12288) {
				c[i] = (char) 32;
				continue;
			}
			if (c[i] > 65280 && c[i] < 65375)
				c[i] = (char) (c[i] - 65248);
		}
		return new String(c);
	}

}
