/*
 * Implements a doctor search screen that loads a paged doctor list over HTTP and lets the user
 * narrow it by area, department, symptom, title level and keyword. The four filter headers each
 * open a PopupWindow with a two-level list: a left column of parents and a right column of
 * children. The popups are built from city, subject, body-place and symptom data that onCreate
 * parses from raw XML resources. A choice writes the shared now* filter fields and focus, then
 * calls updateDoctorList, which signs the parameters and hands the URL to searchDoctors. The
 * Volley response appends parsed doctors to doctorData and sends message 291 to the handler, which
 * binds the adapter and sets the pull-to-refresh mode; pull gestures run GetDataTask or
 * RefreshDataTask to fetch more pages or the first page again. Left-column clicks post messages
 * 273, 274 and 275 so that the handler swaps the right-column adapter.
 */
package com.Symevia.activity.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.Symevia.activity.R;
import com.Symevia.activity.adapter.DoctorInTelAdapter;
import com.Symevia.activity.adapter.Symptom_LeftAdapter;
import com.Symevia.activity.adapter.Symptom_RightAdapter;
import com.Symevia.activity.adapter.Zhuanbing_By_Area_LeftAdapter;
import com.Symevia.activity.adapter.Zhuanbing_By_Area_RightAdapter;
import com.Symevia.activity.adapter.Zhuanbing_By_Subject_LeftAdapter;
import com.Symevia.activity.adapter.Zhuanbing_By_Subject_RightAdapter;
import com.Symevia.activity.constant.GetSign;
import com.Symevia.activity.entity.BodyPlace;
import com.Symevia.activity.entity.City;
import com.Symevia.activity.entity.Doctor;
import com.Symevia.activity.entity.Subject;
import com.Symevia.activity.entity.Symptom;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.pull.PullToRefreshBase;
import com.Symevia.activity.pull.PullToRefreshBase.Mode;
import com.Symevia.activity.pull.PullToRefreshBase.OnRefreshListener2;
import com.Symevia.activity.pull.PullToRefreshListView;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.xmlService.AnalyzeBodyPlace;
import com.Symevia.activity.xmlService.AnalyzeCitys;
import com.Symevia.activity.xmlService.AnalyzeSubjects;
import com.Symevia.activity.xmlService.AnalyzeSymptoms;
import com.Symevia.activity.xmlService.XmlGetRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Activity holding every piece of search state in fields; popups, tasks, the handler and the
 * broadcast receiver all read and write the same fields, so the request they build reflects
 * whatever the last selection stored.
 */
public class Place_Search_Doctor extends BaseAct implements OnClickListener {
	/**
	 * Set in onCreate and cleared in onDestroy only when it still points to this object, so a
	 * newer instance is not wiped by an older one being destroyed.
	 */
	public static Place_Search_Doctor instance;
	private RequestQueue requestQueue;
	private ListView lv1,lv2;
	private LinearLayout layout;
	private TextView all;
	private TextView local;
	private List<City> cityData;
	private List<Subject> subData;
	private List<BodyPlace> bpData;
	private List<Symptom> symData;
	private PopupWindow popArea,popBody,popSub,popTitle;
	private TextView subTv,bodyTv,titleTv,biaoti;
	private String code;
	private RelativeLayout byarea,bysubject,bybody,bytitle;
	private ImageView areaimg,subimg,bodyimg,titleimg,back,fdj,clear;
	private String place;
	private String cityname;
	private LinearLayout llsousuo;
	private EditText edt;
	private String[] titleNames = new String[] {"全部级别", "主任医师", "副主任医师",};
	private ListView titleLv;
	private List<Map<String, String>> titleData;
	private int screenWidth;
	private int screenHeight;
	private String TAG;
	private String userId,provinceName;
	private TextView areaTv;
	private DoctorInTelAdapter doctorInTelAdapter;
	private List<Doctor> doctorData;
	private PullToRefreshListView tel_consult_lv;
	private LinearLayout progressBar,again;
	private ProgressBar pb;
	private TextView hint;
	private Intent intent;
	/**
	 * Base endpoint ending in '?'; every request appends its query string straight after it
	 * without another separator.
	 */
	private String url = "http://203.0.113.10:8888/service/app/expert/searchDoctors?";
	/**
	 * Current filter values; an empty string means the filter is not applied. updateDoctorList and
	 * the two pull tasks read them, and the popup listeners write them.
	 */
	private String nowAreaCode = "",nowProvinceCode="",nowSubCode = "",nowBodyCode = "",nowTitleCode = "";
	private String nowkeyword = "";
	/**
	 * Page index sent to the server; reset to 1 for a new search or refresh and incremented before
	 * each next-page request.
	 */
	private int pageNum = 1;
	private LinearLayout ll;
	/**
	 * Created at the end of onCreate; it handles 291 (doctor list ready), 273 (subject parent
	 * chosen), 274 (body place chosen) and 275 (province chosen).
	 */
	private Handler handler;
	private Map<String, String> map;
	private String linkString;
	/**
	 * "1" after an "all" choice in a popup and "0" after a specific choice or a keyword search; it
	 * is sent as the focus parameter and also handed to DoctorInTelAdapter.
	 */
	private String focus="1";
	/**
	 * Written by updateDoctorList from the same emptiness test it uses to add emergency=1;
	 * nowAreaCode is not part of that test. The value is passed to the adapter.
	 */
	private String isEmpty = "0";// 1: 所有筛选条件为空
	private String moods = "";// 排序
	private String sort = "";
	/**
	 * Used only by RefreshDataTask, which sets it to "1" or "" from its own copy of the filters.
	 */
	private String emergency = "";
	private SharedPreferences sp;
	private BroadcastReceiver mBroadcastReceiver;
	
//	定位
	public LocationClient mLocationClient = null;
	/**
	 * One listener object is reused: getLocaCity registers it on every new LocationClient.
	 */
	public BDLocationListener myListener = new MyLocationListener();
	private ProgressBar localpb;
	/**
	 *	选择所在地区 popupwindow 
	 */
	private void showPopupWindowArea(int screenWidth, int screenHeight) {
		// Each call inflates a fresh layout and overwrites the shared layout, lv1, lv2 and all
		// fields, so later handler messages act on the popup opened most recently.
		layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.zhuanbing_by_subject, null);
		lv1 = (ListView) layout.findViewById(R.id.lv1);
		all = (TextView) layout.findViewById(R.id.all);
		all.setText("全部地区");
		
		//定位
		local = (TextView) layout.findViewById(R.id.local);
		localpb = (ProgressBar) layout.findViewById(R.id.localpb);
		localpb.setVisibility(View.VISIBLE);
		// A location fix is requested every time the area popup opens; localpb stays visible until
		// MyLocationListener reports back.
		getLocaCity();
		all.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				areaTv.setText(all.getText().toString());
				// Clearing both codes removes the area filter completely; focus "1" marks an "all"
				// choice.
				nowAreaCode = "";
				nowProvinceCode = "";
				focus = "1";
				updateDoctorList(url);
				closedialog();
			}
		});

		local.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				areaTv.setText(local.getText());
				// Scans every city for a name equal to the located city text; each match
				// overwrites the codes, so the last match wins, and with no match the codes keep
				// their previous values.
				for (int i = 0; i < cityData.size(); i++) {
					if(cityData.get(i).getName().equals(local.getText())){
						// For the four municipalities the city's own code is sent as the province
						// and the city code is cleared; for any other city its code is the city
						// and its parent code is the province.
						if(cityData.get(i).getName().equals("北京市")||cityData.get(i).getName().equals("上海市")
								||cityData.get(i).getName().equals("天津市")||cityData.get(i).getName().equals("重庆市")){
							nowAreaCode = "";
							nowProvinceCode = cityData.get(i).getCode();
						}else{
							nowAreaCode = cityData.get(i).getCode();
							nowProvinceCode = cityData.get(i).getParentCode();
						}
					}
				}
				focus = "0";
				updateDoctorList(url);
				closedialog();
			}
		});
		
		// Height is half the screen plus 300 px, e.g. 1920 / 2 + 300 = 1260 px on a 1920 px tall
		// display.
		popArea= new PopupWindow(layout, screenWidth, screenHeight/2+300, true);
		popArea.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// Dims the activity window behind the popup; the dismiss listener restores alpha to 1.0.
		params.alpha = 0.4f;
		getWindow().setAttributes(params);
		popArea.setOutsideTouchable(true);
		popArea.setFocusable(true);
		
		popArea.showAsDropDown(byarea, 0, 0);
		popArea.update();
		// Any dismissal, including an outside touch, restores the window alpha and resets the
		// header arrow and text colour through dismisAreaPop.
		popArea.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams params = getWindow().getAttributes();
				params.alpha = 1.0f;
				getWindow().setAttributes(params);
				dismisAreaPop();
			}
		});
		// Before a province is picked, the right column shows the cities whose hot flag is "1".
		Zhuanbing_By_Area_RightAdapter rightAdapter = new Zhuanbing_By_Area_RightAdapter(getHotCity(cityData), Place_Search_Doctor.this);
		lv2 = (ListView) layout.findViewById(R.id.lv2);
		lv2.setAdapter(rightAdapter);
		lv2.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				TextView right = (TextView) view.findViewById(R.id.tv_right);
				areaTv.setText(right.getText().toString());
				if(right.getText().toString().equals("北京市")||right.getText().toString().equals("上海市")
						||right.getText().toString().equals("天津市")||right.getText().toString().equals("重庆市")){
					nowAreaCode = "";
					// getHotCity is recomputed on each click; because it filters cityData in the
					// same order as the list given to the adapter, position indexes the same city
					// that was tapped.
					nowProvinceCode = getHotCity(cityData).get(position).getCode();
				}else{
					nowAreaCode = getHotCity(cityData).get(position).getCode();
					nowProvinceCode = getHotCity(cityData).get(position).getParentCode();
				}
				focus = "0";
				updateDoctorList(url);
				closedialog();
			}
		});
		
		//左边
		final Zhuanbing_By_Area_LeftAdapter leftAdapter = new Zhuanbing_By_Area_LeftAdapter(getProvince(cityData),this);
		lv1.setAdapter(leftAdapter);
		lv1.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				leftAdapter.setSelectItem(position);
				leftAdapter.notifyDataSetInvalidated();
				// code and provinceName are stored for the 275 handler case, which builds the city
				// list for that province.
				code = getProvince(cityData).get(position).getCode();
				provinceName = getProvince(cityData).get(position).getName();
				Message message = new Message();
				// The handler replaces lv2's adapter with the province's cities or, for the entry
				// with code "000000", with the hot cities.
				message.what=275;
				handler.sendMessage(message);
			}
		});
	}
	/**
	 *	选择疾病症状 popupwindow 
	 */
	private void showPopupWindowBody(int screenWidth, int screenHeight) {
		// Builds the symptom popup: body places on the left and symptoms filtered by place on the
		// right, reusing the shared layout fields the same way the area popup does.
		layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.zhuanbing_by_subject, null);
		lv1 = (ListView) layout.findViewById(R.id.lv1);
		all = (TextView) layout.findViewById(R.id.all);
		all.setText("全部症状");
		all.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				bodyTv.setText(all.getText().toString());
				nowBodyCode = "";
				focus = "1";
				updateDoctorList(url);
				closedialog();
			}
		});
		popBody= new PopupWindow(layout, screenWidth, screenHeight/2+300, true);
		popBody.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 0.4f;
		getWindow().setAttributes(params);
		popBody.setOutsideTouchable(true);
		popBody.setFocusable(true);
		popBody.showAsDropDown(bybody, 0, 0);
		popBody.update();
		popBody.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams params = getWindow().getAttributes();
				params.alpha = 1.0f;
				getWindow().setAttributes(params);
				dismisBodyPop();
			}
		});
		
		// The initial right column holds symptoms whose place is "10"; the click listener below
		// filters with the same value so positions line up.
		Symptom_RightAdapter rightAdapter = new Symptom_RightAdapter(getBodyParts(symData, "10"), Place_Search_Doctor.this);
		lv2 = (ListView) layout.findViewById(R.id.lv2);
		lv2.setAdapter(rightAdapter);
		lv2.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				TextView right = (TextView) view.findViewById(R.id.tv_right);
				bodyTv.setText(right.getText().toString());
				focus = "0";
				nowBodyCode = getBodyParts(symData, "10").get(position).getCode();
				updateDoctorList(url);
				closedialog();
			}
		});
		//左边
		final Symptom_LeftAdapter leftAdapter = new Symptom_LeftAdapter(bpData,this);
		lv1.setAdapter(leftAdapter);
		lv1.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				leftAdapter.setSelectItem(position);
				leftAdapter.notifyDataSetInvalidated();
				// The thread only copies the place value and posts message 274; the adapter swap
				// itself runs in the handler on the main thread, where view updates must happen.
				new Thread(){
					public void run() {
						place = bpData.get(position).getPlace();
						Message message = new Message();
						message.what = 274;
						handler.sendMessage(message);
					};
				}.start();
			}
		});
	}
	/**
	 * 选择科室 popupwindow
	 */
	private void showPopupWindowSub(int screenWidth, int screenHeight) {
		// Builds the department popup: root subjects on the left and their children on the right,
		// with the same dimming and dismiss behaviour as the other popups.
		layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.zhuanbing_by_subject, null);
		lv1 = (ListView) layout.findViewById(R.id.lv1);
		all = (TextView) layout.findViewById(R.id.all);
		all.setText("全部科室");

		SharedPreferences sp = getSharedPreferences("savelogin", MODE_PRIVATE);
		String userId = sp.getString("Id", "");
		all.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				subTv.setText(all.getText().toString());
				nowSubCode = "";
				focus = "1";
				updateDoctorList(url);
				closedialog();
			}
		});

		popSub= new PopupWindow(layout, screenWidth, screenHeight/2+300, true);
		popSub.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 0.4f;
		getWindow().setAttributes(params);
		popSub.setOutsideTouchable(true);
		popSub.setFocusable(true);
		popSub.showAsDropDown(bysubject, 0, 0);
		popSub.update();
		popSub.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams params = getWindow().getAttributes();
				params.alpha = 1.0f;
				getWindow().setAttributes(params);
				dismisSubPop();
			}
		});
		
		// The initial right column shows children of subject "XK003"; the click listener filters
		// with the same code so position maps to the tapped subject.
		Zhuanbing_By_Subject_RightAdapter rightAdapter = new Zhuanbing_By_Subject_RightAdapter(getOtherSubjects(subData,"XK003"), Place_Search_Doctor.this);
		lv2 = (ListView) layout.findViewById(R.id.lv2);
		lv2.setAdapter(rightAdapter);
		lv2.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				TextView right = (TextView) view.findViewById(R.id.tv_right);
				subTv.setText(right.getText().toString());
				focus = "0";
				nowSubCode = getOtherSubjects(subData,"XK003").get(position).getCode();
				updateDoctorList(url);
				closedialog();
			}
		});
		//左边
		final Zhuanbing_By_Subject_LeftAdapter leftAdapter = new Zhuanbing_By_Subject_LeftAdapter(getRootSubjects(subData),this);
		lv1.setAdapter(leftAdapter);
		lv1.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				leftAdapter.setSelectItem(position);
				leftAdapter.notifyDataSetInvalidated();
				// As in the symptom popup, the thread just stores the chosen root code and posts
				// message 273 for the handler to rebuild lv2.
				new Thread(){
					public void run() {
						code = getRootSubjects(subData).get(position).getCode();
						Message message = new Message();
						message.what = 273;
						handler.sendMessage(message);
					};
				}.start();
			}
		});
	}
	/**
	 * 选择职称 popupwindow
	 */
	private void showPopupWindowTitle(int screenWidth, int screenHeight) {
		// Builds the title-level popup from titleNames through a SimpleAdapter keyed on
		// "titileName"; this layout has a single list and no "all" row.
		layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.telbytitle, null);
		titleLv = (ListView) layout.findViewById(R.id.titleLv);
		titleData = new ArrayList<Map<String,String>>();
		for (int i = 0; i < titleNames.length; i++) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("titileName", titleNames[i]);
			titleData.add(map);
		}
		titleLv.setAdapter(new SimpleAdapter(this, titleData, R.layout.telbytitle_item, new String[]{"titileName"}, new int[]{R.id.titleName}));
		// A quarter of the screen height, e.g. 1920 / 4 = 480 px.
		popTitle= new PopupWindow(layout, screenWidth, screenHeight/4, true);
		popTitle.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 0.4f;
		getWindow().setAttributes(params);
		popTitle.setOutsideTouchable(true);
		popTitle.setFocusable(true);
		popTitle.showAsDropDown(bytitle, 0, 0);
		popTitle.update();
		popTitle.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams params = getWindow().getAttributes();
				params.alpha = 1.0f;
				getWindow().setAttributes(params);
				dismisTitlePop();
			}
		});
		
		titleLv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				String titleName = null;
				String titleCode = null;
				TextView title = (TextView) view.findViewById(R.id.titleName);
				titleName = title.getText().toString();
				// Maps the shown label to the title code sent to the server: the all-levels label
				// gives "" with focus "1", and the two specific levels give "1" and "2" with focus
				// "0".
				if(titleName.equals("全部级别")){
					titleCode = "";
					focus = "1";
				}else if(titleName.equals("主任医师")){
					titleCode = "1";
					focus = "0";
				}else if(titleName.equals("副主任医师")){
					titleCode = "2";
					focus = "0";
				}
				titleTv.setText(titleName);
				nowTitleCode = titleCode;
				updateDoctorList(url);
				closedialog();
			}
		});
	}
	
	/**
	 * Each dismis*Pop method is safe to call before its popup exists because of the null check;
	 * besides dismissing, it resets the header arrow icon and the grey text colour that onClick
	 * changed.
	 */
	private void dismisAreaPop() {
		if(popArea!=null){
			popArea.dismiss();
			areaimg.setImageResource(R.drawable.xialadh);
			areaTv.setTextColor(0xff6c6c6c);
		}
	}
	private void dismisBodyPop() {
		if(popBody!=null){
			popBody.dismiss();
			bodyimg.setImageResource(R.drawable.xialadh);
			bodyTv.setTextColor(0xff6c6c6c);
		}
	}
	private void dismisSubPop() {
		if(popSub!=null){
			popSub.dismiss();
			subimg.setImageResource(R.drawable.xialadh);
			subTv.setTextColor(0xff6c6c6c);
		}
	}
	private void dismisTitlePop() {
		if(popTitle!=null){
			popTitle.dismiss();
			titleimg.setImageResource(R.drawable.xialadh);
			titleTv.setTextColor(0xff6c6c6c);
		}
	}
	/**
	 * 关键字输入与搜索监听
	 */
	private void bykeywords() {
		// Attached every time the search bar is shown from the fdj click. Each callback keeps
		// nowkeyword equal to the field text and shows the clear icon only while the text is
		// non-empty.
		edt.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(edt.getText().length()!=0){
					clear.setVisibility(View.VISIBLE);
				}else{
					clear.setVisibility(View.GONE);
				}
				nowkeyword = edt.getText().toString();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				if(edt.getText().length()!=0){
					clear.setVisibility(View.VISIBLE);
				}else{
					clear.setVisibility(View.GONE);
				}
				nowkeyword = edt.getText().toString();
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if(edt.getText().length()!=0){
					clear.setVisibility(View.VISIBLE);
				}else{
					clear.setVisibility(View.GONE);
				}
				nowkeyword = edt.getText().toString();
			}
		});
		edt.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				 // The soft keyboard is toggled on every editor action, before it is checked which
				 // action fired.
				 InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				 imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				 focus = "0";
				 // A search runs for the IME search action or for an Enter key; when a key event
				 // is present only its ACTION_DOWN counts, so the key-up does not start a second
				 // request.
				 if((actionId == EditorInfo.IME_ACTION_SEARCH || (event!=null&&event.getKeyCode()==KeyEvent.KEYCODE_ENTER))
						 && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)){
					 nowkeyword = edt.getText().toString();
					 updateDoctorList(url);
					 return true;
				 }
				return false;
			}
		});
	}
	/**
	 *	按身体部位筛选症状
	 */
	private List<Symptom> getBodyParts(List<Symptom> symData,String parentCode) {
		// Returns the symptoms whose place equals the given code, in their original order; an
		// unmatched code gives an empty list.
		List<Symptom> list = new ArrayList<Symptom>();
		for (Symptom symptom : symData) {
			if(symptom.getPlace().equals(parentCode)){
				list.add(symptom);
			}
		}
		return list;
	}
	/**
	 * 根省
	 */
	private List<City> getProvince(List<City> cityData) {
		// Provinces are the cities whose parent code is "root".
		List<City> list = new ArrayList<City>();
		for (City city : cityData) {
			if(city.getParentCode().equals("root")){
				list.add(city);
			}
		}
		return list;
	}
	private List<City> getCityForRoot(List<City> cityData,String code,String name) {
		List<City> list = new ArrayList<City>();
		// A municipality has no child cities in this list, so a single City carrying the
		// province's own code and name is returned. For other provinces the cities whose parent
		// code matches are returned.
		if(name.equals("北京市")||name.equals("天津市")||name.equals("上海市")||name.equals("重庆市")){
			City city = new City();
			city.setName(name);
			city.setCode(code);
			list.add(city);
		}else{
			for (City city : cityData) {
				if(city.getParentCode().equals(code)){
					list.add(city);
				}
			}
		}
		return list;
	}
	/**
	 * 热门
	 */
	private List<City> getHotCity(List<City> cityData) {
		// Hot cities are those whose hot flag equals "1"; the order follows cityData.
		List<City> list = new ArrayList<City>();
		for (City city : cityData) {
			if(city.getHot().equals("1")){
				list.add(city);
			}
		}
		return list;
	}
	/**
	 * 根大类
	 */
	private List<Subject> getRootSubjects(List<Subject> subData) {
		// Top-level departments are the subjects whose parent code is "root".
		List<Subject> list = new ArrayList<Subject>();
		for (Subject subject : subData) {
			if(subject.getParentCode().equals("root")){
				list.add(subject);
			}
		}
		return list;
	}
	/**
	 *	根小类
	 */
	private List<Subject> getOtherSubjects(List<Subject> subData,String parentCode) {
		// Returns the subjects whose parent code equals parentCode, keeping cityData-style source
		// order so list positions stay stable between calls.
		List<Subject> list = new ArrayList<Subject>();
		for (Subject subject : subData) {
			if(subject.getParentCode().equals(parentCode)){
				list.add(subject);
			}
		}
		return list;
	}
	/**
	 * Dismisses all four popups and resets all four headers; it runs after every selection and on
	 * every 291 message.
	 */
	private void closedialog() {
		dismisAreaPop();
		dismisBodyPop();
		dismisSubPop();
		dismisTitlePop();
	}
	private void init() {
		// Binds the views from place_search_doctor_activity and routes every header, back, search,
		// clear and retry click to this activity's onClick.
		back = (ImageView) findViewById(R.id.back);
		ll = (LinearLayout) findViewById(R.id.ll);
		tel_consult_lv = (PullToRefreshListView)findViewById(R.id.tel_consult_lv);
		byarea = (RelativeLayout) findViewById(R.id.byarea);
		bysubject = (RelativeLayout) findViewById(R.id.bysubject);
		bybody = (RelativeLayout) findViewById(R.id.bybody);
		bytitle = (RelativeLayout) findViewById(R.id.bytitle);
		areaTv = (TextView) findViewById(R.id.areaTv);
		areaimg = (ImageView) findViewById(R.id.areaimg);
		subTv = (TextView) findViewById(R.id.subTv);
		subimg = (ImageView) findViewById(R.id.subimg);
		bodyTv = (TextView) findViewById(R.id.bodyTv);
		bodyimg = (ImageView) findViewById(R.id.bodyimg);
		titleimg = (ImageView) findViewById(R.id.titleimg);
		titleTv = (TextView) findViewById(R.id.titleTv);
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		pb = (ProgressBar) findViewById(R.id.pb);
		hint = (TextView) findViewById(R.id.hint);
		fdj = (ImageView) findViewById(R.id.fdj);
		llsousuo = (LinearLayout) findViewById(R.id.llsousuo);
		edt = (EditText) findViewById(R.id.edt);
		clear = (ImageView) findViewById(R.id.clear);
		biaoti = (TextView) findViewById(R.id.biaoti);
		again = (LinearLayout) findViewById(R.id.again);
		byarea.setOnClickListener(this);
		bysubject.setOnClickListener(this);
		bybody.setOnClickListener(this);
		bytitle.setOnClickListener(this);
		back.setOnClickListener(this);
		fdj.setOnClickListener(this);
		clear.setOnClickListener(this);
		again.setOnClickListener(this);
	}
	
	/*******************************************************网络请求结果处理***************************************************/
	/**
	 *	请求并解析医生列表xml
	 */
	private List<Doctor> searchDoctors(String url){
		// The queue is created lazily on first use and stopped in onDestroy.
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(this);
		}
		XmlGetRequest request = new XmlGetRequest(url, new Listener<XmlPullParser>() {
			@Override
			public void onResponse(XmlPullParser xmlPullParser) {
				try {
					Doctor doctor = null;
					List<Doctor> parsed = new ArrayList<Doctor>();
					// Walks the pull-parser events: a doctorList start tag opens a new Doctor, the
					// known child tags fill its fields, and the doctorList end tag adds it to the
					// result.
					int eventType = xmlPullParser.getEventType();
					while(eventType!=XmlPullParser.END_DOCUMENT){
						switch (eventType) {
						case XmlPullParser.START_DOCUMENT:
							break;
						case XmlPullParser.START_TAG:
							if("doctorList".equals(xmlPullParser.getName())){
								// A child tag that appears before any doctorList start tag would
								// find doctor still null.
								doctor = new Doctor();
							}else if("id".equals(xmlPullParser.getName())){
								doctor.setId(xmlPullParser.nextText());
							}else if("duty".equals(xmlPullParser.getName())){
								doctor.setDuty(xmlPullParser.nextText());
							}else if("dutyName".equals(xmlPullParser.getName())){
								doctor.setDutyName(xmlPullParser.nextText());
							}else if("deptName".equals(xmlPullParser.getName())){
								doctor.setDeptName(xmlPullParser.nextText());
							}else if("name".equals(xmlPullParser.getName())){
								doctor.setName(xmlPullParser.nextText());
							}else if("focusNum".equals(xmlPullParser.getName())){
								doctor.setFocusNum(xmlPullParser.nextText());
							}else if("hospitalName".equals(xmlPullParser.getName())){
								doctor.setHospitalName(xmlPullParser.nextText());
							}else if("hospitalLevelName".equals(xmlPullParser.getName())){
								doctor.setHospitalLevelName(xmlPullParser.nextText());
							}else if("hospitalRankName".equals(xmlPullParser.getName())){
								doctor.setHospitalRankName(xmlPullParser.nextText());
							}else if("online".equals(xmlPullParser.getName())){
								doctor.setOnline(xmlPullParser.nextText());
							}else if("subjectCode".equals(xmlPullParser.getName())){
								doctor.setSubjectCode(xmlPullParser.nextText());
							}else if("subjectName".equals(xmlPullParser.getName())){
								doctor.setSubjectName(xmlPullParser.nextText());
							}else if("sex".equals(xmlPullParser.getName())){
								doctor.setSex(xmlPullParser.nextText());
							}else if("titleName".equals(xmlPullParser.getName())){
								doctor.setTitleName(xmlPullParser.nextText());
							}else if("moods".equals(xmlPullParser.getName())){
								doctor.setMoods(xmlPullParser.nextText());
							}else if("skilled".equals(xmlPullParser.getName())){
								doctor.setSkilled(xmlPullParser.nextText());
							}else if("satisfaction".equals(xmlPullParser.getName())){
								doctor.setSatisfaction(xmlPullParser.nextText());
							}else if("attention".equals(xmlPullParser.getName())){
								doctor.setAttention(xmlPullParser.nextText());
							}else if("image".equals(xmlPullParser.getName())){
								// The server returns a relative image path, which is prefixed with
								// the service root to form a full URL.
								doctor.setImage("http://203.0.113.10:8888/service/" + xmlPullParser.nextText());
							}else if("callPrice".equals(xmlPullParser.getName())){
								doctor.setCallPrice(xmlPullParser.nextText());
							}else if("reservePrice".equals(xmlPullParser.getName())){
								doctor.setReservePrice(xmlPullParser.nextText());
							}else if("hospitalRegion".equals(xmlPullParser.getName())){
								String region = xmlPullParser.nextText();
								// A trailing "市" is removed, e.g. "广州市" becomes "广州"; an empty
								// region is kept as is because of the length check.
								if(region.length()>0 && region.substring(region.length()-1, region.length()).equals("市")){
									region = region.substring(0, region.length()-1);
								}
								doctor.setHospitalRegion(region);
							}
							break;
						case XmlPullParser.END_TAG:
							if("doctorList".equals(xmlPullParser.getName())){
								parsed.add(doctor);
								doctor = null;
							}
							break;
						}
						eventType = xmlPullParser.next();
					}
					// Doctors are collected in a local list first, so a parse exception part-way
					// through appends nothing to doctorData.
					doctorData.addAll(parsed);
					Message message = new Message();
					message.what = 291;
					// dispatchMessage calls handleMessage directly on the thread delivering the
					// response instead of queueing it; Volley delivers responses on the main
					// thread, so view updates in case 291 are allowed.
					handler.dispatchMessage(message);
					
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					// A parse or read failure takes the same path as a network error: the retry
					// row is shown.
					showRequestErrorToast(null);
				} catch (IOException e) {
					e.printStackTrace();
					showRequestErrorToast(null);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				showRequestErrorToast(error);
			}
		});
		requestQueue.add(request);
		// The request is asynchronous, so the returned list is the shared doctorData as it stands
		// now; callers do not use the value, and the parsed results arrive later through message
		// 291.
		return doctorData;
	}

	/**
	 * 网络请求错误处理
	 */
	 private void showRequestErrorToast(VolleyError error){
		 // Stops the pull-to-refresh indicator, hides the loading block and shows the retry row,
		 // whose click repeats updateDoctorList.
		 tel_consult_lv.onRefreshComplete();
		 boolean isTimeout = error instanceof TimeoutError;
		 again.setVisibility(View.VISIBLE);
		 progressBar.setVisibility(View.GONE);
	 }
	/*******************************************************************数据加载***********************************************************************/
	/**
	 *	网络数据加载
	 */
	private void updateDoctorList(String Url){
		// Starts a new search from page 1. It reads the latest user id, shows the loading hint,
		// empties doctorData, builds the signed query from the now* fields and issues the request.
		userId = sp.getString("Id", "");
		pageNum = 1;
		progressBar.setVisibility(View.VISIBLE);
		tel_consult_lv.setVisibility(View.GONE);
		pb.setVisibility(View.VISIBLE);
		hint.setText("正在加载...");
		// Cleared in place so the adapter built on this list sees it empty until new results are
		// appended.
		doctorData.clear();
		// The map holds the same parameters as the URL and is used only to compute the signature,
		// so any parameter added to the URL must also be added here or the sign will not cover it.
		map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("title", nowTitleCode);
		map.put("subjectCode", nowSubCode);
		map.put("symptomCode", nowBodyCode);
		map.put("city", nowAreaCode);
		map.put("province", nowProvinceCode);
		map.put("keyword", nowkeyword);
		map.put("pageNum", pageNum+"");
		map.put("focus", focus);
		map.put("order", moods);
		map.put("sort", sort);
		map.put("userId", userId);
		ELogUtil.elog_error("nowProvinceCode = "+nowProvinceCode +" nowBodyCode = "+nowBodyCode+" nowkeyword = "+nowkeyword+" nowSubCode = "+nowSubCode+" nowTitleCode = "+nowTitleCode);
		// When every filter except the city code is empty, the request adds emergency=1 to both
		// the signed map and the URL.
		if(nowProvinceCode.equals("")&&nowBodyCode.equals("")&&nowkeyword.equals("")&&nowSubCode.equals("")&&nowTitleCode.equals("")){
			isEmpty = "1";
			map.put("emergency", "1");
			// The filtered, joined parameter string is passed to GetSign.get, and its result is
			// appended as the sign parameter.
			linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
			try {
				// Only the keyword is URL-encoded; the codes are sent as they are.
				searchDoctors(Url+"sid=123"+"&title="+nowTitleCode+"&subjectCode="+nowSubCode+"&symptomCode="+nowBodyCode
						+"&province="+nowProvinceCode
						+"&city="+nowAreaCode+"&keyword="+URLEncoder.encode(nowkeyword, "UTF-8")+"&userId="+userId+"&pageNum="+pageNum
						+"&focus="+focus+"&order="+moods+"&sort="+sort+"&emergency=1"+"&sign="+GetSign.get(linkString));
				// Logs the exact URL just requested, with the signature recomputed in the same
				// way.
				ELogUtil.elog_error(Url+"sid=123"+"&title="+nowTitleCode+"&subjectCode="+nowSubCode+"&symptomCode="+nowBodyCode
						+"&province="+nowProvinceCode
						+"&city="+nowAreaCode+"&keyword="+URLEncoder.encode(nowkeyword, "UTF-8")+"&userId="+userId+"&pageNum="+pageNum
						+"&focus="+focus+"&order="+moods+"&sort="+sort+"&emergency=1"+"&sign="+GetSign.get(linkString));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}else{
			isEmpty = "0";
			linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
			try {
				searchDoctors(Url+"sid=123"+"&title="+nowTitleCode+"&subjectCode="+nowSubCode+"&symptomCode="+nowBodyCode
						+"&province="+nowProvinceCode
						+"&city="+nowAreaCode+"&keyword="+URLEncoder.encode(nowkeyword, "UTF-8")+"&userId="+userId+"&pageNum="+pageNum
						+"&focus="+focus+"&order="+moods+"&sort="+sort+"&sign="+GetSign.get(linkString));
				ELogUtil.elog_error(Url+"sid=123"+"&title="+nowTitleCode+"&subjectCode="+nowSubCode+"&symptomCode="+nowBodyCode
						+"&province="+nowProvinceCode
						+"&city="+nowAreaCode+"&keyword="+URLEncoder.encode(nowkeyword, "UTF-8")+"&userId="+userId+"&pageNum="+pageNum
						+"&focus="+focus+"&order="+moods+"&sort="+sort+"&sign="+GetSign.get(linkString));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
	/********************************************************加载更多********************************************************************/
	/**
	 * 联网获取更多数据，并赋给主线程进行匹配
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {
		/**
		 * Loads the next page with filter values captured when the pull started, so a later popup
		 * choice does not change the page being fetched.
		 */
		private String areacode,subcode,bodycode,keyword,titleCode,provincecode;
		
		public GetDataTask(String provincecode,String areacode, String subcode,
				String bodycode, String titleCode,String keyword) {
			super();
			this.areacode = areacode;
			this.subcode = subcode;
			this.bodycode = bodycode;
			this.titleCode = titleCode;
			this.keyword = keyword;
			this.provincecode = provincecode;
		}
		protected void searchNextPage(String[] result) {
			// Increments the shared page counter before building the request; e.g. after the first
			// page pageNum goes from 1 to 2.
			pageNum++;
			map = new HashMap<String, String>();
			map.put("sid", "123");
			map.put("title", titleCode);
			map.put("subjectCode", subcode);
			map.put("symptomCode", bodycode);
			map.put("city", areacode);
			map.put("province", provincecode);
			map.put("keyword", keyword);
			map.put("userId", userId);
			map.put("pageNum", pageNum+"");
			map.put("focus", focus);
			map.put("order", moods);
			map.put("sort", sort);
			
			// This map has no emergency entry, and the URL does not add one either, so the
			// signature and the query stay in step.
			linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
			try {
				searchDoctors(url+ "sid=123"+"&userId="+userId+"&pageNum="+pageNum
						+"&subjectCode="+subcode+"&keyword="+URLEncoder.encode(keyword, "UTF-8")+"&symptomCode="+bodycode
						+"&title="+titleCode+"&province="+provincecode+"&city="+areacode+"&focus="+focus
						+"&order="+moods+"&sort="+sort+"&sign="+GetSign.get(linkString));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// Calls the base onPostExecute after the request has been queued; the result argument
			// is always null here.
			super.onPostExecute(result);
		}
		@Override
		protected String[] doInBackground(Void... params) {
			// No background work is done; the request is built and queued in onPostExecute on the
			// main thread.
			return null;
		}
		@Override
		protected void onPostExecute(String[] result) {
			searchNextPage(result);
		}
	}
	/**
	 * 联网获取刷新数据，然后更新到主线程中
	 */
	private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {

		/**
		 * Reloads page 1 with filter values captured when the pull-down began.
		 */
		private String areacode,subcode,bodycode,keyword,titleCode,provincecode;
		
		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}
		public RefreshDataTask(String provincecode,String areacode, String subcode,
				String bodycode, String titleCode,String keyword) {
			super();
			this.areacode = areacode;
			this.subcode = subcode;
			this.bodycode = bodycode;
			this.titleCode = titleCode;
			this.keyword = keyword;
			this.provincecode = provincecode;
		}
		@Override
		protected void onPostExecute(String[] result) {
			refreshFirstPage(result);
		}
		protected void refreshFirstPage(String[] result) {
			// Replaces doctorData with a new list instead of clearing it, so the current adapter
			// keeps the old rows until the 291 handler builds a new adapter over the new list.
			doctorData = new ArrayList<>();
			pageNum = 1;
			map = new HashMap<String, String>();
			map.put("sid", "123");
			map.put("title", titleCode);
			map.put("subjectCode", subcode);
			map.put("symptomCode", bodycode);
			map.put("city", areacode);
			map.put("province", provincecode);
			map.put("keyword", keyword);
			map.put("userId", userId);
			map.put("pageNum", pageNum+"");
			map.put("focus", focus);
			map.put("order", moods);
			map.put("sort", sort);
			// Unlike updateDoctorList, this sets emergency on the task's own copies, and the empty
			// value "" is still added to the map and the URL.
			if(provincecode.equals("")&&subcode.equals("")&&bodycode.equals("")&&titleCode.equals("")&&keyword.equals("")){
				emergency = "1";
			}else{
				emergency = "";
			}
			map.put("emergency", emergency);
			
			linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
			
			try {
				searchDoctors(url+ "sid=123"+"&userId="+userId+"&pageNum="+pageNum
						+"&subjectCode="+subcode+"&keyword="+URLEncoder.encode(keyword, "UTF-8")+"&symptomCode="+bodycode
						+"&title="+titleCode+"&province="+provincecode+"&city="+areacode+"&focus="+focus+"&order="
					+moods+"&sort="+sort+"&emergency="+emergency+"&sign="+GetSign.get(linkString));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			super.onPostExecute(result);
		}
	}
	@Override
	public void onClick(View v) {
		// Header clicks tint the header blue and open its popup, then hide the keyboard; retry
		// repeats the last search.
		switch (v.getId()) {
		case R.id.again:
			updateDoctorList(url);
			break;
		case R.id.back:
			finish();
			break;
		case R.id.byarea://按地区查找
			// Clears any province chosen in an earlier area popup, so the 275 case only acts after
			// a province in this popup is tapped.
			code = null;
			areaimg.setImageResource(R.drawable.xialadh_pressed);
			areaTv.setTextColor(0xff5cb1e7);
			showPopupWindowArea(screenWidth, screenHeight);
			hintKb();
			break;
		case R.id.bysubject://按科室查找
			subimg.setImageResource(R.drawable.xialadh_pressed);
			subTv.setTextColor(0xff5cb1e7);
			showPopupWindowSub(screenWidth, screenHeight);
			hintKb();
			break;
		case R.id.bybody://按疾病症状查找
			bodyimg.setImageResource(R.drawable.xialadh_pressed);
			bodyTv.setTextColor(0xff5cb1e7);
			showPopupWindowBody(screenWidth, screenHeight);
			hintKb();
			break;
		case R.id.bytitle://按职称查找
			titleimg.setImageResource(R.drawable.xialadh_pressed);
			titleTv.setTextColor(0xff5cb1e7);
			showPopupWindowTitle(screenWidth, screenHeight);
			hintKb();
			break;
		case R.id.fdj://点击搜索图标
			// Toggles the keyword bar; a TextWatcher and an editor listener are attached each time
			// the bar is shown.
			if(llsousuo.getVisibility()==View.GONE){
				llsousuo.setVisibility(View.VISIBLE);
				bykeywords();
			}else{
				llsousuo.setVisibility(View.GONE);
			}
			break;
		case R.id.clear:
			// Clearing the text also clears nowkeyword, but the list is not reloaded until another
			// search or filter change.
			edt.setText("");
			nowkeyword = "";
			break;
		default:
			break;
		}
		
	}
	/**
	 * 隐藏输入法
	 */
	private void hintKb() {
		// Hides the soft keyboard only when an input method is active and a focused view with a
		// window token exists.
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if(inputMethodManager.isActive()){
			if(Place_Search_Doctor.this.getCurrentFocus()!=null && Place_Search_Doctor.this.getCurrentFocus().getWindowToken()!=null){
				inputMethodManager.hideSoftInputFromWindow(Place_Search_Doctor.this.getCurrentFocus().getWindowToken(), 
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or the window feature request
		// fails.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.place_search_doctor_activity);
		
		instance = this;
		Intent intent = getIntent();
		// The launching intent supplies the starting city and province codes and the label shown
		// in the area header.
		nowAreaCode = intent.getStringExtra("nowAreaCode");
		nowProvinceCode = intent.getStringExtra("nowProvinceCode");
		ELogUtil.elog_error(nowProvinceCode+"=============================");
		cityname = intent.getStringExtra("cityname");
		init();
		ELogUtil.elog_error(cityname+"=============================");
		areaTv.setText(cityname);
		
		// ImageLoader is set up here before any adapter asks it to load doctor images.
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration
				.Builder(getApplicationContext())
             .memoryCacheExtraOptions(240, 400)
             .build();
     ImageLoader.getInstance().init(configuration);
     WindowManager wm = this.getWindowManager();
 
     // Screen size is read once and reused to size every popup.
     screenWidth = wm.getDefaultDisplay().getWidth();
     screenHeight = wm.getDefaultDisplay().getHeight();
     
     // Registered before the first load; onDestroy unregisters it.
     registerBoradcastReceiver();

     // The four raw XML files are parsed once per activity and back every popup's lists; if
     // parsing throws, the lists stay null.
     InputStream citysStream = getResources().openRawResource(R.raw.citys1);
     InputStream subjectsStream = getResources().openRawResource(R.raw.subjects);
     InputStream bodyplaceStream = getResources().openRawResource(R.raw.bodyplace);
     InputStream symptomsStream = getResources().openRawResource(R.raw.symptoms);
 	AnalyzeCitys citys = new AnalyzeCitys();
 	AnalyzeSubjects subjects = new AnalyzeSubjects();
 	AnalyzeBodyPlace bodyplace = new AnalyzeBodyPlace();
 	AnalyzeSymptoms symptoms = new AnalyzeSymptoms();
 	try {
 		cityData = citys.parse(citysStream);
 		subData = subjects.parse(subjectsStream);
 		bpData = bodyplace.parse(bodyplaceStream);
 		symData = symptoms.parse(symptomsStream);
 	} catch (IOException e) {
 		e.printStackTrace();
 	} finally {
 		// All four streams are closed in finally; the first failing close skips the closes after
 		// it.
 		try {
 			citysStream.close();
 			subjectsStream.close();
 			bodyplaceStream.close();
 			symptomsStream.close();
 		} catch (IOException e) {
 			e.printStackTrace();
 		}
 	}
 	sp = getSharedPreferences("savelogin", MODE_PRIVATE);
 	doctorData = new ArrayList<Doctor>();
 	ELogUtil.elog_error("------1------------updateDoctorList-------------------------");
 	// First load, started before handler is assigned; the handler is created further down and is
 	// used only when the response arrives.
 	updateDoctorList(url);
 	
 	// Runs on the main thread. Case 291 renders results, and cases 273 to 275 rebuild the right
 	// column of the popup opened most recently.
 	handler = new Handler(){
 		@Override
 		public void handleMessage(Message msg) {
 			switch (msg.what) {
 			case 291:
 				closedialog();
 				if(doctorData.size()!=0){
 					// With no filters set, any of the first two doctors whose subject code is
 					// "XK003001" gets Zd set to "1" before the adapter is built.
 					if(nowProvinceCode.equals("")&&nowBodyCode.equals("")&&nowkeyword.equals("")&&nowSubCode.equals("")&&nowTitleCode.equals("")){
 						if(doctorData.get(0).getSubjectCode()!=null&&doctorData.get(0).getSubjectCode().equals("XK003001")){
	 						doctorData.get(0).setZd("1");
	 					}
	 					if(doctorData.size()>1&&doctorData.get(1).getSubjectCode()!=null&&doctorData.get(1).getSubjectCode().equals("XK003001")){
	 						doctorData.get(1).setZd("1");
	 					}
 					}
 					// Pages hold 20 doctors. Exactly 20 means a fresh first page, so a new adapter
 					// is built and pulling up is allowed. Above 20 means a page was appended: e.g.
 					// 40 keeps BOTH, while 35 is not a multiple of 20 and leaves only pull-down.
 					if (doctorData.size()>=20) {
 						if(doctorData.size()==20){//首页满20条，允许上拉加载
 							doctorInTelAdapter = new DoctorInTelAdapter(doctorData, Place_Search_Doctor.this, tel_consult_lv,isEmpty,focus);
 	 						tel_consult_lv.setAdapter(doctorInTelAdapter);
 	 						tel_consult_lv.onRefreshComplete();
 	 						tel_consult_lv.setMode(Mode.BOTH);
 						}else{//不是20的倍数时说明没有更多数据，只允许下拉刷新
							doctorInTelAdapter.notifyDataSetChanged();
							tel_consult_lv.onRefreshComplete();
							if (doctorData.size()%20!=0) {
								tel_consult_lv.setMode(Mode.PULL_FROM_START);
							} else {
								tel_consult_lv.setMode(Mode.BOTH);
							}
						}
 	 					
 					}else{
 						// Fewer than 20 results means there is only one page, so a new adapter is
 						// built and only pull-down refresh is enabled.
 						doctorInTelAdapter = new DoctorInTelAdapter(doctorData, Place_Search_Doctor.this, tel_consult_lv,isEmpty,focus);
 						tel_consult_lv.setAdapter(doctorInTelAdapter);
 						tel_consult_lv.onRefreshComplete();
 						tel_consult_lv.setMode(Mode.PULL_FROM_START);
 					}
 					//设置更新监听
 					tel_consult_lv.setOnRefreshListener(new OnRefreshListener2<ListView>() {
 						@Override
 						public void onPullDownToRefresh(
 								PullToRefreshBase<ListView> refreshView) {
 							// The formatted time is computed but not shown anywhere.
 							String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
 									DateUtils.FORMAT_SHOW_TIME|DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_ABBREV_ALL);
 							new RefreshDataTask(nowProvinceCode,nowAreaCode, nowSubCode, nowBodyCode, nowTitleCode,nowkeyword).execute();
 						}
 						@Override
 						public void onPullUpToRefresh(
 								PullToRefreshBase<ListView> refreshView) {
 							// The toast only shows when the list is empty, but the next-page task
 							// is started either way.
 							if(doctorData.size()==0){
 								XToastUtils.showLong("没有更多医生了");
 							}
 							new GetDataTask(nowProvinceCode,nowAreaCode, nowSubCode, nowBodyCode, nowTitleCode,nowkeyword).execute();
 						}
 					});
 					progressBar.setVisibility(View.GONE);
 					tel_consult_lv.setVisibility(View.VISIBLE);
 					again.setVisibility(View.GONE);
 				}else{
 					// No results: the loading block stays visible with its spinner hidden and a
 					// no-results hint, while the list and the retry row are hidden.
 					progressBar.setVisibility(View.VISIBLE);
 					pb.setVisibility(View.GONE);
 					again.setVisibility(View.GONE);
 					hint.setText("暂无查找结果");
 					tel_consult_lv.setVisibility(View.GONE);
 				}
 				break;
 			case 273://点击一级科室
 				// Shows the children of the chosen root subject; the click reads the Subject
 				// straight from the adapter instead of filtering again.
 				lv2.setAdapter(new Zhuanbing_By_Subject_RightAdapter(getOtherSubjects(subData, code),Place_Search_Doctor.this));
 				lv2.setOnItemClickListener(new OnItemClickListener() {

 					@Override
 					public void onItemClick(AdapterView<?> parent, View view,
 							int position, long id) {
 						TextView right = (TextView) view.findViewById(R.id.tv_right);
 						subTv.setText(right.getText().toString());
 						focus = "0";
 						nowSubCode = ((Subject) parent.getItemAtPosition(position)).getCode();
 						updateDoctorList(url);
 						closedialog();
 					}
 				});
 				break;
 			case 274://点击一级症状
 				// Shows the symptoms for the chosen body place; the click recomputes the same
 				// filter so position maps to the tapped row.
 				lv2.setAdapter(new Symptom_RightAdapter(getBodyParts(symData, place), Place_Search_Doctor.this));
 				lv2.setOnItemClickListener(new OnItemClickListener() {

 					@Override
 					public void onItemClick(AdapterView<?> parent, View view,
 							int position, long id) {
 						TextView right = (TextView) view.findViewById(R.id.tv_right);
 						bodyTv.setText(right.getText().toString());
 						focus = "0";
 						nowBodyCode = getBodyParts(symData, place).get(position).getCode();
 						updateDoctorList(url);
 						closedialog();
 					}
 				});
 				break;
 			case 275://点击一级地区表
 				// code is null until a province is tapped after the area popup opens, because the
 				// byarea click resets it.
 				if(code!=null){
					if(code.equals("000000")){//热门
						// The entry with code "000000" lists the hot cities instead of a
						// province's children.
						lv2.setAdapter(new Zhuanbing_By_Area_RightAdapter(getHotCity(cityData),Place_Search_Doctor.this));
						lv2.setOnItemClickListener(new OnItemClickListener() {
							
							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
								TextView right = (TextView) view.findViewById(R.id.tv_right);
								areaTv.setText(right.getText().toString());
								focus = "0";
								if(right.getText().toString().equals("北京市")||right.getText().toString().equals("上海市")
										||right.getText().toString().equals("天津市")||right.getText().toString().equals("重庆市")){
									nowAreaCode = "";
									nowProvinceCode = getHotCity(cityData).get(position).getCode();
								}else{
									nowAreaCode = getHotCity(cityData).get(position).getCode();
									nowProvinceCode = getHotCity(cityData).get(position).getParentCode();
								}
								updateDoctorList(url);
								closedialog();
							}
						});
					}else{//普通
						// For a municipality, getCityForRoot yields one synthetic entry carrying
						// the province code, so the click stores it as the province and clears the
						// city.
						lv2.setAdapter(new Zhuanbing_By_Area_RightAdapter(getCityForRoot(cityData, code,provinceName),Place_Search_Doctor.this));
						lv2.setOnItemClickListener(new OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
								TextView right = (TextView) view.findViewById(R.id.tv_right);
								areaTv.setText(right.getText().toString());
								focus = "0";
								if(right.getText().toString().equals("北京市")||right.getText().toString().equals("上海市")
										||right.getText().toString().equals("天津市")||right.getText().toString().equals("重庆市")){
									nowAreaCode = "";
									nowProvinceCode = getCityForRoot(cityData, code,provinceName).get(position).getCode();
								}else{
									nowAreaCode = getCityForRoot(cityData, code,provinceName).get(position).getCode();
									nowProvinceCode = getCityForRoot(cityData, code,provinceName).get(position).getParentCode();
								}
								updateDoctorList(url);
								closedialog();
							}
						});
					}
				}
 				break;
 			default:
 				break;
 			}
 			super.handleMessage(msg);
 		}
 	};
	}
	@Override
	protected void onDestroy() {
		// Releases what the activity started: the broadcast receiver, the Volley queue, any
		// location client and the static instance reference.
		unregisterReceiver(mBroadcastReceiver);
		if (requestQueue != null) {
			requestQueue.stop();
		}
		if (mLocationClient != null) {
			mLocationClient.stop();
		}
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
	
	/**
	 * Listens for the "刷新电话列表" action and, on receipt, rereads the user id and reloads page 1 with
	 * the current filters.
	 */
	public void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("刷新电话列表");
		mBroadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				if (action.equals("刷新电话列表")) {
					// The default here is null, while updateDoctorList rereads the id with a
					// default of "" before it is used.
					userId = sp.getString("Id", null);
					updateDoctorList(url);
				}
			}
		};
		// 注册广播
		registerReceiver(mBroadcastReceiver, myIntentFilter);
	}
	
	/**
	 * 开始定位
	 */
	private void getLocaCity() {
		// Any previous client is stopped before a new one is made, so only one location request is
		// active at a time.
		if (mLocationClient != null) {
			mLocationClient.stop();
		}
		mLocationClient = new LocationClient(getApplicationContext());
		// 注册监听函数
		mLocationClient.registerLocationListener(myListener);
		
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationMode.Hight_Accuracy);// 设置定位模式
		option.setCoorType("bd09ll");// 坐标类型
		// A scan span of 0 asks for a single fix; the listener also stops the client after the
		// first result.
		option.setScanSpan(0);
		// Address data is requested so that BDLocation.getCity can return a city name for the area
		// popup.
		option.setIsNeedAddress(true);// 需要地址信息
		option.setOpenGps(true);
		option.setLocationNotify(true);
		option.setIsNeedLocationDescribe(true);
		option.setIsNeedLocationPoiList(true);
		option.setIgnoreKillProcess(false);
		option.SetIgnoreCacheException(false);
		option.setEnableSimulateGps(false);
		mLocationClient.setLocOption(option);
		mLocationClient.start();
		mLocationClient.requestLocation();
	}
	
	/**
	 *	定位监听器
	 */
	public class MyLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// A null city is treated as failure: a toast is shown, the spinner is hidden and the
			// client is stopped. Otherwise the city name fills the local row that its click
			// listener matches against cityData.
			if(location.getCity()==null){
				XToastUtils.showLong("定位失败");
				localpb.setVisibility(View.GONE);
				mLocationClient.stop();
			}else{
				local.setText(location.getCity());
				
				local.setVisibility(View.VISIBLE);
				localpb.setVisibility(View.GONE);
				mLocationClient.stop();
			}
		}
	}
	
	@Override
	protected void onResume() {
        super.onResume();
	}
	
}
