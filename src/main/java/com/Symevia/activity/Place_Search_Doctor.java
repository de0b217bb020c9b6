/*
 * Shows a searchable, paged list of doctors that can be filtered by area, department, symptom,
 * title and keyword. The four filter bars open popup windows. Their two-level lists come from XML
 * resources parsed once in onCreate. Choosing an entry writes one of the now* fields and calls
 * updateDoctorList, which goes back to page 1, signs the parameters and queues a Volley request
 * through searchDoctors. The XML reply is parsed into doctorData and message 291 goes to the
 * handler, which builds or refreshes the adapter and sets the pull modes. Pull-down and pull-up
 * run RefreshDataTask and GetDataTask, which send the same signed request for page 1 or for the
 * next page.
 */
package com.Symevia.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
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
import android.widget.Toast;

import com.Symevia.adapter.DoctorInTelAdapter;
import com.Symevia.adapter.Symptom_LeftAdapter;
import com.Symevia.adapter.Symptom_RightAdapter;
import com.Symevia.adapter.Zhuanbing_By_Area_LeftAdapter;
import com.Symevia.adapter.Zhuanbing_By_Area_RightAdapter;
import com.Symevia.adapter.Zhuanbing_By_Subject_LeftAdapter;
import com.Symevia.adapter.Zhuanbing_By_Subject_RightAdapter;
import com.Symevia.constant.GetSign;
import com.Symevia.entity.BodyPlace;
import com.Symevia.entity.City;
import com.Symevia.entity.Doctor;
import com.Symevia.entity.Subject;
import com.Symevia.entity.Symptom;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.pull.PullToRefreshBase;
import com.Symevia.pull.PullToRefreshBase.OnRefreshListener2;
import com.Symevia.pull.PullToRefreshListView;
import com.Symevia.string.AlipayCore;
import com.Symevia.xmlService.AnalyzeBodyPlace;
import com.Symevia.xmlService.AnalyzeCitys;
import com.Symevia.xmlService.AnalyzeSubjects;
import com.Symevia.xmlService.AnalyzeSymptoms;
import com.Symevia.xmlService.XmlGetRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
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

public class Place_Search_Doctor extends BaseAct implements OnClickListener{
	private ImageView back;
	private TextView titleTv;
	private LinearLayout ll;
	private int screenWidth;
	private int screenHeight;
	private String TAG;
	private RelativeLayout bysubject;
	private RelativeLayout bybody;
	private RelativeLayout bytitle;
	private TextView subTv;
	private TextView bodyTv;
	private ImageView subimg;
	private ImageView bodyimg;
	private ImageView titleimg;
	private PullToRefreshListView tel_consult_lv;
	private LinearLayout progressBar;
	private ProgressBar pb;
	private TextView hint;
	private ImageView fdj;
	private LinearLayout llsousuo;
	private EditText edt;
	private ImageView clear;
	private TextView biaoti;
	private LinearLayout again;
	private List<Doctor> doctorData;
	private DoctorInTelAdapter doctorInTelAdapter;
	private PopupWindow popSub;
	private PopupWindow popArea;
	private LinearLayout layout;
	private ListView lv1;
	private ListView lv2;
	private TextView all;
	private TextView local;
	private List<City> cityData;
	private List<Subject> subData;
	private ListView titleLv;
	private List<Map<String, String>> titleData;
	/**
	 * Labels for the title popup, in display order. The click handler maps them to the title codes
	 * "", "1" and "2" by comparing the label text, so a label renamed here must also be renamed
	 * there.
	 */
	private String[] titleNames = {"全部级别","主任医师","副主任医师"};
	private PopupWindow popBody;
	private PopupWindow popTitle;
	private List<BodyPlace> bpData;
	private List<Symptom> symData;
	private String place;
	/**
	 * Runs on the main thread. Message 291 arrives after a doctor reply is parsed; messages 273,
	 * 274 and 275 refill the right-hand list of the subject, symptom and area popups.
	 */
	private Handler handler;
	/**
	 * Set by a left-list click in the area or subject popup and read by the handler. Clicking the
	 * area bar sets it to null, so case 275 does nothing until a province is chosen again.
	 */
	private String code;//地区/科室
	private BroadcastReceiver mBroadcastReceiver;
	private SharedPreferences sp;
	private RelativeLayout byarea;
	private TextView areaTv;
	private ImageView areaimg;
	/**
	 * An empty string in any now* field means no filter. updateDoctorList treats province, body,
	 * keyword, subject and title all being empty as the unfiltered case, which adds emergency=1.
	 */
	private String nowAreaCode = "";//当前区域code
	private String nowProvinceCode = "";//省code
	private String nowSubCode = "";//当前科室code
	private String nowBodyCode = "";//当前位置code
	private String nowTitleCode = "";//当前级别code
	private String nowkeyword = "";//当前关键字
	private String userId;//用户id
	private Map<String, String> map;
	/**
	 * Reset to 1 by updateDoctorList and RefreshDataTask, and incremented by GetDataTask before
	 * each load-more request.
	 */
	private int pageNum=1;//页码参数
	/**
	 * Picking an "all" entry in a popup sets it back to "1". The value goes into the request and
	 * also into each new DoctorInTelAdapter.
	 */
	private String focus="1";//是否关注：选择筛选条件时传0
	/**
	 * Only updateDoctorList writes it. The handler passes it to each new DoctorInTelAdapter.
	 */
	private String isEmpty="0";//是否为空，紧急电话使用，紧急使用1
	private ProgressBar localpb;
	private String cityname;
	private String provinceName;
	public LocationClient mLocationClient = null;
	/**
	 * Refers to the live activity from onCreate onward; onDestroy clears it only if it still
	 * refers to this object.
	 */
	public static Place_Search_Doctor instance = null;
	private RequestQueue requestQueue;
	/**
	 * This one listener object is registered with each new LocationClient that getLocaCity
	 * creates.
	 */
	public BDLocationListener myListener = new MyLocationListener();
	/**
	 * Rebuilt from the current parameter map before each request and passed to GetSign.get to
	 * produce the sign parameter.
	 */
	private String str;//签名参数串

	/**
	 * Base query URL ending in '?'. Every request appends its parameters and the sign to it.
	 */
	private  String url = "http://203.0.113.10:8888/SymeVia_service/app/expert/searchDoctors?";
	private String moods="";//排序
	private String sort="";//排序
	/**
	 * Only RefreshDataTask writes this field.
	 */
	private String emergency="";//紧急电话
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.place_search_doctor_activity);
		instance = this;
		// The intent must carry nowProvinceCode, because updateDoctorList and the handler call
		// equals on it. nowAreaCode is only concatenated into the URL.
		Intent intent = getIntent();
     	nowAreaCode =intent.getStringExtra("nowAreaCode");
     	nowProvinceCode = intent.getStringExtra("nowProvinceCode");
     	System.out.println(nowProvinceCode+"=============================");
		cityname = intent.getStringExtra("cityname");
		// init must run before areaTv is used and before the first updateDoctorList, which touches
		// the progress and list views.
		init();
		System.out.println(cityname+"=============================");
		areaTv.setText(cityname);
		//初始化图片加载器
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext()).memoryCacheExtraOptions(240, 400) // max
																		// width,
																		// max
																		// height
				.build();
		// The shared ImageLoader singleton is initialised here with a 240 by 400 in-memory size
		// limit before any list rows are shown.
		ImageLoader.getInstance().init(config);
		
		//获取窗口的宽高
		WindowManager wm = this.getWindowManager();
		// Screen size is kept for the popups, which span the full width and take their height from
		// it.
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();
		// Registered here and unregistered in onDestroy. The broadcast reloads the list with the
		// current filters.
		registerBoradcastReceiver();// 刷新电话列表广播
		
		// The four XML resources are parsed once into the lists behind every popup. An IOException
		// is only printed, which leaves null every list not yet parsed.
		InputStream citysStream = getResources().openRawResource(R.raw.citys1);
		InputStream subjectsStream = getResources().openRawResource(
				R.raw.subjects);
		InputStream bodyPlaceStream = getResources().openRawResource(R.raw.bodyplace);
		InputStream symptomsStream = getResources().openRawResource(R.raw.symptoms);
		
		AnalyzeCitys citys = new AnalyzeCitys();
		AnalyzeSubjects subjects = new AnalyzeSubjects();
		AnalyzeBodyPlace bp = new  AnalyzeBodyPlace();
		AnalyzeSymptoms symtomps = new AnalyzeSymptoms();
		try {
			cityData = citys.parse(citysStream);
			subData = subjects.parse(subjectsStream);
			bpData = bp.parse(bodyPlaceStream);
			symData = symtomps.parse(symptomsStream);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// sp must be set before updateDoctorList, which reads the user id from it.
		sp = getSharedPreferences("savelogin",
				Activity.MODE_PRIVATE);
		
		doctorData=new ArrayList<Doctor>();
		//进入页面的时候自动加载
		System.out.println("------1------------updateDoctorList-------------------------");
		// The first load uses only the area codes from the intent. The handler is assigned after
		// this call; the reply is handled later, when the request queue delivers it.
		updateDoctorList(url+"");
		
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					// The reply has been parsed and appended to doctorData. Popups are closed,
					// then the list is rebuilt or refreshed depending on how many doctors are now
					// held.
					case 291:
						//医生列表加载完成
						closedialog();
						if(doctorData.size()!=0) {
						// Same unfiltered test as in updateDoctorList. Here the first one or two
						// rows whose subject code is XK003001 are marked with setZd("1").
						if(nowProvinceCode.equals("")&&nowBodyCode.equals("")&&nowkeyword.equals("")&&nowSubCode.equals("")&&nowTitleCode.equals("")){//查全部的时候，紧急电话
							if (doctorData.get(0).getSubjectCode()!=null&&doctorData.get(0).getSubjectCode().equals("XK003001")) {
								doctorData.get(0).setZd("1");
							}
							if (doctorData.size()>1&&doctorData.get(1).getSubjectCode()!=null&&doctorData.get(1).getSubjectCode().equals("XK003001")) {
								doctorData.get(1).setZd("1");
							}
						}
						// Pages hold 20 doctors. Fewer than 20 means the first page was short, so
						// pulling up is disabled; exactly 20 means another page may exist, so both
						// pulls are enabled. For example, 12 doctors gives PULL_FROM_START and 20
						// gives BOTH.
						if(doctorData.size()<20){
							doctorInTelAdapter = new DoctorInTelAdapter(doctorData, Place_Search_Doctor.this,tel_consult_lv,isEmpty,focus);
							tel_consult_lv.setAdapter(doctorInTelAdapter);
							tel_consult_lv.onRefreshComplete();
							tel_consult_lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						}else if(doctorData.size()==20){
							doctorInTelAdapter = new DoctorInTelAdapter(doctorData, Place_Search_Doctor.this,tel_consult_lv,isEmpty,focus);
							tel_consult_lv.setAdapter(doctorInTelAdapter);
							tel_consult_lv.onRefreshComplete();
							tel_consult_lv.setMode(PullToRefreshBase.Mode.BOTH);
						}else{
							// Above 20, the existing adapter is only notified of the change. A
							// size that is a multiple of 20 keeps BOTH. For example, a second page
							// of 15 makes 35, and 35 % 20 = 15, so pulling up is turned off.
							doctorInTelAdapter.notifyDataSetChanged();
							tel_consult_lv.onRefreshComplete();
							if(doctorData.size()%20!=0){
								tel_consult_lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);	
							}else{
								tel_consult_lv.setMode(PullToRefreshBase.Mode.BOTH);	
							}
							
						}
						// The refresh listener is set again after every reply. Each pull starts a
						// task that carries a snapshot of the current filter codes.
						tel_consult_lv
						.setOnRefreshListener(new OnRefreshListener2<ListView>() {
							@Override
							public void onPullDownToRefresh(
									PullToRefreshBase<ListView> refreshView) {
								// 下拉刷新业务
								String label = DateUtils.formatDateTime(
										getApplicationContext(),
										System.currentTimeMillis(),
										DateUtils.FORMAT_SHOW_TIME
												| DateUtils.FORMAT_SHOW_DATE
												| DateUtils.FORMAT_ABBREV_ALL);
								// 刷新全部
								RefreshDataTask task = new RefreshDataTask(nowProvinceCode,nowAreaCode,nowSubCode,nowBodyCode,nowTitleCode,nowkeyword);

								task.execute();
							}

							@Override
							public void onPullUpToRefresh(
									PullToRefreshBase<ListView> refreshView) {
								// 上拉加载更多业务
								if (doctorData.size()==0) {
									Toast.makeText(Place_Search_Doctor.this, "没有更多医生了", 1000).show();
								}
								// When doctorData is empty, a toast is shown but the next page is
								// still requested. GetDataTask increments pageNum first, so its
								// reply is appended after the rows already held.
								GetDataTask task = new GetDataTask(nowProvinceCode,nowAreaCode,nowSubCode,nowBodyCode,nowTitleCode,nowkeyword);

								task.execute();
							}
						});
						// With results, the list is shown and the loading and retry views are
						// hidden.
						progressBar.setVisibility(View.GONE);
						tel_consult_lv.setVisibility(View.VISIBLE);
						again.setVisibility(View.GONE);
						}else{
							// With no results, the loading panel stays visible with its spinner
							// hidden and shows an empty-result hint.
							progressBar.setVisibility(View.VISIBLE);
							pb.setVisibility(View.GONE);
							again.setVisibility(View.GONE);
							hint.setText("暂无查找结果");
							tel_consult_lv.setVisibility(View.GONE);
						}
						break;
					// Subject popup: code holds the chosen root subject, and the right list shows
					// its children. The click handler rebuilds the same filtered list to turn the
					// position into a code, so getOtherSubjects must return the same order on
					// every call.
					case 273:
						lv2.setAdapter(new Zhuanbing_By_Subject_RightAdapter(getOtherSubjects(subData, code), Place_Search_Doctor.this));
						lv2.setOnItemClickListener(new OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								TextView tv = (TextView) view.findViewById(R.id.tv_right);
								subTv.setText(tv.getText().toString());
								focus="0";
								nowSubCode = getOtherSubjects(subData, code).get(position).getCode();
								updateDoctorList(url);
								closedialog();
							}
						});
						break;
					// Symptom popup: place holds the chosen body place, and the right list shows
					// symptoms whose place matches it. Clicks map the position through the same
					// filtered list.
					case 274:
						lv2.setAdapter(new Symptom_RightAdapter(getBodyParts(symData, place), Place_Search_Doctor.this));
						lv2.setOnItemClickListener(new OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								TextView tv = (TextView) view.findViewById(R.id.tv_right);
								bodyTv.setText(tv.getText().toString());
								focus="0";
								nowBodyCode= getBodyParts(symData, place).get(position).getCode();
								updateDoctorList(url);
								closedialog();
							}
						});
						break;
					// Area popup: nothing happens while code is null, that is, before a province
					// has been picked since the area bar was last clicked.
					case 275:
						if(code!=null) {
							// The entry whose code is 000000 lists hot cities instead of child
							// cities.
							if(code.equals("000000")){//热门城市
								lv2.setAdapter(new Zhuanbing_By_Area_RightAdapter(getHotCity(cityData), Place_Search_Doctor.this));
								lv2.setOnItemClickListener(new OnItemClickListener() {

									@Override
									public void onItemClick(AdapterView<?> parent,
											View view, int position, long id) {
										TextView tv = (TextView) view.findViewById(R.id.tv_right);
										areaTv.setText(tv.getText().toString());
										focus="0";
										// For the four municipality names, the chosen entry is
										// itself the province, so its code becomes the province
										// code and the city filter is cleared. For other cities,
										// the entry's code is the city and its parent code is the
										// province.
										if (tv.getText().toString().equals("北京市")||tv.getText().toString().equals("上海市")||tv.getText().toString().equals("天津市")||tv.getText().toString().equals("重庆市")) {
											nowAreaCode= "";
											nowProvinceCode = getHotCity(cityData).get(position).getCode();
										}else{
											nowAreaCode= getHotCity(cityData).get(position).getCode();
											nowProvinceCode = getHotCity(cityData).get(position).getParentCode();
										}
										updateDoctorList(url);
										closedialog();
									}
								});
							}else{
								// For other provinces the list comes from getCityForRoot, which
								// for a municipality returns a single entry carrying the province
								// name and code, so a click on it takes the municipality branch.
								lv2.setAdapter(new Zhuanbing_By_Area_RightAdapter(getCityForRoot(cityData, code,provinceName), Place_Search_Doctor.this));
							lv2.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> parent,
										View view, int position, long id) {
									TextView tv = (TextView) view.findViewById(R.id.tv_right);
									areaTv.setText(tv.getText().toString());
									focus="0";
									if (tv.getText().toString().equals("北京市")||tv.getText().toString().equals("上海市")||tv.getText().toString().equals("天津市")||tv.getText().toString().equals("重庆市")) {
										nowAreaCode= "";
										nowProvinceCode = getCityForRoot(cityData, code,provinceName).get(position).getCode();
									}else{
										nowAreaCode= getCityForRoot(cityData, code,provinceName).get(position).getCode();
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

	/**
	 * Binds the layout views and routes clicks on the filter bars and on the back, search, clear
	 * and retry views to onClick.
	 */
	private void init(){
		back = (ImageView) findViewById(R.id.back);
		ll = (LinearLayout) findViewById(R.id.ll);
		tel_consult_lv = (PullToRefreshListView) findViewById(R.id.tel_consult_lv);
		byarea = (RelativeLayout) findViewById(R.id.byarea);
		bysubject = (RelativeLayout) findViewById(R.id.bysubject);
		bybody = (RelativeLayout) findViewById(R.id.bybody);
		bytitle  = (RelativeLayout) findViewById(R.id.bytitle);
		areaTv=(TextView) findViewById(R.id.areaTv);
		areaimg = (ImageView) findViewById(R.id.areaimg);
		subTv=(TextView) findViewById(R.id.subTv);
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
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id. Each filter bar highlights its arrow and label, opens its popup
		// and hides the keyboard.
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.again:
				updateDoctorList(url);
				break;
			case R.id.fdj://搜索
				// The search icon toggles the search bar. Opening it attaches the text and editor
				// listeners through bykeywords.
				if (llsousuo.getVisibility() == View.GONE) {
					llsousuo.setVisibility(View.VISIBLE);
					bykeywords();
				} else {
					llsousuo.setVisibility(View.GONE);
				}
				break;
			case R.id.byarea:
				// Resetting code keeps a province from an earlier opening from driving case 275.
				code=null;
				areaimg.setImageResource(R.drawable.xialadh_pressed);
				areaTv.setTextColor(0xff5cb1e7);
				showPopupWindowArea(screenWidth, screenHeight);
				hintKb();
				break;
			case R.id.bysubject:
				subimg.setImageResource(R.drawable.xialadh_pressed);
				subTv.setTextColor(0xff5cb1e7);
				showPopupWindowSub(screenWidth,screenHeight);
				hintKb();
				break;
				
			case R.id.bybody:
				bodyimg.setImageResource(R.drawable.xialadh_pressed);
				bodyTv.setTextColor(0xff5cb1e7);
				showPopupWindowBody(screenWidth, screenHeight);
				hintKb();
				break;
				
			case R.id.bytitle:
				titleimg.setImageResource(R.drawable.xialadh_pressed);
				titleTv.setTextColor(0xff5cb1e7);
				showPopupWindowTitle(screenWidth, screenHeight);
				hintKb();
				break;
			case R.id.clear:
				// Clearing the text also clears nowkeyword, but the list is not reloaded until the
				// next search or filter change.
				edt.setText("");
				nowkeyword = "";
				break;
			default:
				break;
		}
	}
	
	private List<Doctor> searchDoctors(String url){
		// Queues an asynchronous GET for the given URL and returns the shared doctorData list at
		// once. Parsed doctors are appended to it only when the reply arrives, and then message
		// 291 is dispatched. The queue is created lazily, reused, and stopped in onDestroy.
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(this);
		}
		RequestQueue mQueue = requestQueue;
		XmlGetRequest xmlRequest = new XmlGetRequest(url,new Response.Listener<XmlPullParser>() {

			@Override
			public void onResponse(XmlPullParser response) {
				try {
					// Walks the pull parser. Each doctorList start tag begins a new Doctor, each
					// known child tag fills one property from its text, and the doctorList end tag
					// appends the finished doctor.
					int type = response.getEventType();
					Doctor doctor=null;
					// Results are collected in a separate list and added in one step after the
					// whole document is parsed, so a parse error leaves doctorData unchanged.
					List<Doctor> parsed = new ArrayList<Doctor>();
					while(type!=XmlPullParser.END_DOCUMENT){
						 switch(type) {
		         			case XmlPullParser.START_DOCUMENT:
		         				break;
		         			case XmlPullParser.START_TAG:
                                if("doctorList".equals(response.getName())){
                                	doctor = new Doctor();
                                }else if("id".equals(response.getName())){
                                	doctor.setId(response.nextText());
                                }else if("duty".equals(response.getName())){
                                	doctor.setDuty(response.nextText());
                                }else if("dutyName".equals(response.getName())){
                                	doctor.setDutyName(response.nextText());
                                }else if("deptName".equals(response.getName())){
                                	doctor.setDeptName(response.nextText());
                                }else if("name".equals(response.getName())){
                                	doctor.setName(response.nextText());
                                }else if("focusNum".equals(response.getName())){
                                	doctor.setFocusNum(response.nextText());
                                }else if("hospitalName".equals(response.getName())){
                                	doctor.setHospitalName(response.nextText());
                                }else if("hospitalLevelName".equals(response.getName())){
                                	doctor.setHospitalLevelName(response.nextText());
                                }else if("hospitalRankName".equals(response.getName())){
                                	doctor.setHospitalRankName(response.nextText());
                                }else if("online".equals(response.getName())){
                                	doctor.setOnline(response.nextText());
                                }else if("subjectCode".equals(response.getName())){
                                	doctor.setSubjectCode(response.nextText());
                                }else if("subjectName".equals(response.getName())){
                                	doctor.setSubjectName(response.nextText());
                                }else if("sex".equals(response.getName())){
                                	doctor.setSex(response.nextText());
                                }else if("titleName".equals(response.getName())){
                                	doctor.setTitleName(response.nextText());
                                }else if("moods".equals(response.getName())){
                                	doctor.setMoods(response.nextText());
                                }else if("skilled".equals(response.getName())){
                                	doctor.setSkilled(response.nextText());
                                }else if("satisfaction".equals(response.getName())){
                                	doctor.setSatisfaction(response.nextText());
                                }else if("attention".equals(response.getName())){
                                	doctor.setAttention(response.nextText());
                                }else if("image".equals(response.getName())){
                                	// Image paths in the reply are relative, so they are prefixed
                                	// with the service root.
                                	doctor.setImage("http://203.0.113.10:8888/SymeVia_service/"+response.nextText());
                                }else if("callPrice".equals(response.getName())){
                                	doctor.setCallPrice(response.nextText());
                                }else if("reservePrice".equals(response.getName())){
                                	doctor.setReservePrice(response.nextText());
                                }else if("hospitalRegion".equals(response.getName())){
                                	// A trailing 市 is removed from the region; for example "杭州市"
                                	// is stored as "杭州". An empty value is stored unchanged.
                                	String str= response.nextText();
                                	if (str.length() > 0 && str.substring(str.length() - 1, str.length()).equals("市")) {
                                		 str = str.substring(0, str.length() - 1);
                                		doctor.setHospitalRegion(str);
									}else {
	                                	doctor.setHospitalRegion(str);
		                                }
                                	}
                                break;
		         			case XmlPullParser.END_TAG:
                                if("doctorList".equals(response.getName())){
                                	parsed.add(doctor);
                                	doctor=null;
                                }
                                break;
		         			case XmlPullParser.END_DOCUMENT:
                                break;
		         			default:
		         				break;
	         			}
						type = response.next();
					}
					doctorData.addAll(parsed);
	             // 通知Handler刷新列表
					Message message = new Message();
					message.what = 291;
					// dispatchMessage runs handleMessage directly on the calling thread. Volley
					// delivers responses on the main thread, so the view updates run there.
					handler.dispatchMessage(message);
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					// A parse failure is reported like a network error: null is passed, and the
					// retry view is shown.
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
		// Add the request to the RequestQueue.
		mQueue.add(xmlRequest);
		// Callers here ignore the returned list; the data reaches the screen through the handler.
		return doctorData;
	}
	
	private void updateDoctorList(String url) {
		
		System.out.println("------------------updateDoctorList-------------------------");
		//获取用户id
		userId=sp.getString("Id", "");
		// Starts a fresh search. The map holds the same parameters as the query string and is the
		// input for the signature, so a parameter added to one must also be added to the other.
		pageNum=1;
		progressBar.setVisibility(View.VISIBLE);
		tel_consult_lv.setVisibility(View.GONE);
		pb.setVisibility(View.VISIBLE);
		hint.setText("正在加载...");
		// Clearing here makes the reply fill the list from the first row.
		doctorData.clear();
		map = new HashMap<String, String>();
		map.put("sid","123" );
		map.put("title",nowTitleCode);
		map.put("subjectCode",nowSubCode);
		map.put("symptomCode",nowBodyCode);
		map.put("city",nowAreaCode);
		map.put("province",nowProvinceCode);
		map.put("keyword",nowkeyword);
		map.put("pageNum",pageNum+"");
		map.put("focus",focus);
		map.put("order",moods);
		map.put("sort",sort);
		map.put("userId", userId);
		
		System.out.println("----------2--------updateDoctorList-------------------------");
		
		System.out.println("nowProvinceCode = "+nowProvinceCode+" nowBodyCode = "+nowBodyCode+" nowkeyword = "+nowkeyword
				+" nowSubCode = "+nowSubCode+" nowTitleCode = "+nowTitleCode);
		// Unfiltered case: province, symptom, keyword, subject and title are all empty; the city
		// code is not part of this test. It sets isEmpty to 1 and adds emergency=1 to both the
		// signed map and the URL.
		if (nowProvinceCode.equals("")&&nowBodyCode.equals("")&&nowkeyword.equals("")&&nowSubCode.equals("")&&nowTitleCode.equals("")){
			System.out.println("--------3----------updateDoctorList-------------------------");
			isEmpty="1";
			map.put("emergency","1");
			// The map is filtered and joined into str, and GetSign.get(str) becomes the sign
			// parameter.
			str = AlipayCore.createLinkString(AlipayCore
					.paraFilter(map));
			//查询医生
			try {
				// Only the keyword is URL-encoded. UTF-8 is supported on every Java platform, so
				// the catch below is never reached for this charset.
				searchDoctors(url+"sid=123&title="+nowTitleCode+"&subjectCode="+
						nowSubCode+"&symptomCode="+nowBodyCode+"&province="+nowProvinceCode+"&city="+
						nowAreaCode+"&keyword="+URLEncoder.encode(nowkeyword, "UTF-8")+"&userId="+userId+"&pageNum="+pageNum+
						"&focus="+focus+"&order="+moods+"&sort="+sort+"&emergency=1"
						+"&sign="+GetSign.get(str));
				System.out.println((url+"sid=123&title="+nowTitleCode+"&subjectCode="+
						nowSubCode+"&symptomCode="+nowBodyCode+"&province="+nowProvinceCode+"&city="+
						nowAreaCode+"&keyword="+URLEncoder.encode(nowkeyword, "UTF-8")+"&userId="+userId+"&pageNum="+pageNum+
						"&focus="+focus+"&order="+moods+"&sort="+sort+"&emergency=1"
						+"&sign="+GetSign.get(str)));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}else {
			System.out.println("-------4-----------updateDoctorList-------------------------");
			// Filtered case: isEmpty becomes 0 and no emergency parameter is sent.
			isEmpty="0";
			str = AlipayCore.createLinkString(AlipayCore
					.paraFilter(map));
			//查询医生
			try {
				searchDoctors(url+"sid=123&title="+nowTitleCode+"&subjectCode="+
						nowSubCode+"&symptomCode="+nowBodyCode+"&province="+nowProvinceCode+"&city="+
						nowAreaCode+"&keyword="+URLEncoder.encode(nowkeyword, "UTF-8")+"&userId="+userId+"&pageNum="+pageNum+
						"&focus="+focus+"&order="+moods+"&sort="+sort
						+"&sign="+GetSign.get(str));
				System.out.println((url+"sid=123&title="+nowTitleCode+"&subjectCode="+
						nowSubCode+"&symptomCode="+nowBodyCode+"&province="+nowProvinceCode+"&city="+
						nowAreaCode+"&keyword="+URLEncoder.encode(nowkeyword, "UTF-8")+"&userId="+userId+"&pageNum="+pageNum+
						"&focus="+focus+"&order="+moods+"&sort="+sort
						+"&sign="+GetSign.get(str)));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
//点击搜索
	private void bykeywords() {
		// Keeps nowkeyword equal to the field text and shows the clear icon only while there is
		// text. afterTextChanged runs last, so nowkeyword ends up holding the new text.
		edt.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (edt.getText().length() != 0 ) {
					clear.setVisibility(View.VISIBLE);
					nowkeyword = edt.getText().toString();
				} else {
					clear.setVisibility(View.GONE);
					nowkeyword = edt.getText().toString();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				if (edt.getText().length() != 0 ) {
					clear.setVisibility(View.VISIBLE);
					nowkeyword = edt.getText().toString();
				} else {
					clear.setVisibility(View.GONE);
					nowkeyword = edt.getText().toString();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (edt.getText().length() != 0) {
					clear.setVisibility(View.VISIBLE);
					nowkeyword = edt.getText().toString();
				} else {
					clear.setVisibility(View.GONE);
					nowkeyword = edt.getText().toString();
				}
			}
		});
	
		// Any editor action hides the keyboard and sets focus to 0. Only the search action or an
		// Enter key event starts a new search, and only then is true returned to consume the
		// event.
		edt.setOnEditorActionListener(new OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean flag = false;
				InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				focus="0";
				if (actionId == EditorInfo.IME_ACTION_SEARCH || (event!=null  
			              && event.getKeyCode()==KeyEvent.KEYCODE_ENTER)) {
					nowkeyword = edt.getText().toString();
					updateDoctorList(url);
					flag = true;
				}
				return flag;
			}
		});
	}

	private List<City> getProvince(List<City> citys) {
		// Provinces are the cities whose parent code is the literal "root", kept in cityData
		// order. The area popup relies on that order to map a left-list position back to a code.
		List<City> root = new ArrayList<City>();
		for (City city : citys) {
			if (city.getParentCode().equals("root")) {
				root.add(city);
			}
		}
		return root;
	}

	private List<City> getCityForRoot(List<City> citys, String code,String provinceName) {
		// For the four municipality names, returns one new City carrying the province name and the
		// given code, so the right list shows the municipality itself. Otherwise returns every
		// city whose parent code equals code, in cityData order.
		List<City> root = new ArrayList<City>();
		//直辖市只返回自身
		if (provinceName.equals("北京市")||provinceName.equals("天津市")||provinceName.equals("上海市")||provinceName.equals("重庆市")) {
			City bj =  new City();
			bj.setName(provinceName);
			bj.setCode(code);
			root.add(bj);
		}else{
		for (City city : citys) {
			if (city.getParentCode().equals(code)) {
				root.add(city);
			}
		}
		}
		return root;
	}
	
	private List<City> getHotCity(List<City> citys){
		// Hot cities are those whose hot flag is the string "1", kept in cityData order.
		List<City> hotCitys = new ArrayList<City>();
		for(City city:citys){
			if(city.getHot().equals("1")){
				hotCitys.add(city);
			}
		}
		return hotCitys;
		
	}

	private void showPopupWindowArea(int screenWidth, int screenHeight) {
		// Builds the area popup: provinces on the left, hot cities on the right at first, an
		// all-areas entry, and a located-city entry filled by the location request started here.
		// Left clicks post message 275; right-list and entry clicks set the area codes, reload the
		// list and close all popups.
		layout = (LinearLayout) LayoutInflater.from(Place_Search_Doctor.this)
				.inflate(R.layout.zhuanbing_by_subject, null);
		lv1 = (ListView) layout.findViewById(R.id.lv1);
		all = (TextView) layout.findViewById(R.id.all);
		all.setText("全部地区");
		local = (TextView) layout.findViewById(R.id.local);
		localpb = (ProgressBar) layout.findViewById(R.id.localpb);
		localpb.setVisibility(View.VISIBLE);
		// The located city appears in local once the listener receives it; localpb spins until
		// then.
		getLocaCity();
		all.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				areaTv.setText(all.getText().toString());
				// All areas clears both codes and sets focus back to 1.
				nowAreaCode="";
				nowProvinceCode="";
				focus="1";
				updateDoctorList(url);
				closedialog();
			}
		});
		local.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				areaTv.setText(local.getText());
				// The located name is compared with every city. On a match the municipality rule
				// picks the codes; with no match the previous codes remain, though the list still
				// reloads.
				for (int i = 0; i < cityData.size(); i++) {
					if (cityData.get(i).getName().equals(local.getText())) {
						if (cityData.get(i).getName().equals("北京市")||cityData.get(i).getName().equals("上海市")||cityData.get(i).getName().equals("天津市")||cityData.get(i).getName().equals("重庆市")) {
							nowAreaCode= "";
							nowProvinceCode = cityData.get(i).getCode();
						}else{
							nowAreaCode= cityData.get(i).getCode();
						nowProvinceCode = cityData.get(i).getParentCode();
						}
					}
				}
				focus="0";
				updateDoctorList(url);
				closedialog();
			}
		});
		
		// Popup height is half the screen plus 300 pixels, so on a 1920-pixel screen it is 1260.
		popArea = new PopupWindow(layout, screenWidth, screenHeight / 2+300,true);
		popArea.setBackgroundDrawable(new ColorDrawable(0x00000000));
		// The activity window is dimmed to 0.4 alpha while the popup shows; the dismiss listener
		// restores 1.0.
		WindowManager.LayoutParams lp1 = getWindow().getAttributes();
		lp1.alpha = 0.4f;
		getWindow().setAttributes(lp1);
		popArea.setOutsideTouchable(true);
		popArea.setFocusable(true);
		// The popup drops down directly below the area bar.
		popArea.showAsDropDown(byarea, 0, 0);
		popArea.update();
		
		popArea.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
                dismisAreaPop();
			}
		});

        // The right list starts with hot cities. Its click handler calls getHotCity again to turn
        // the position into a code.
        final Zhuanbing_By_Area_RightAdapter arightAdapter = new Zhuanbing_By_Area_RightAdapter(getHotCity(cityData),Place_Search_Doctor.this);
		lv2 = (ListView) layout.findViewById(R.id.lv2);
    	 lv2.setAdapter(arightAdapter);
 
        lv2.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                TextView tv= (TextView) view.findViewById(R.id.tv_right);
                areaTv.setText(tv.getText().toString());
                if (tv.getText().toString().equals("北京市")||tv.getText().toString().equals("上海市")||tv.getText().toString().equals("天津市")||tv.getText().toString().equals("重庆市")) {
                	nowAreaCode= "";
                	nowProvinceCode = getHotCity(cityData).get(position).getCode();
                }else{
                	nowAreaCode= getHotCity(cityData).get(position).getCode();
                	nowProvinceCode = getHotCity(cityData).get(position).getParentCode();
                }
    			focus="0";
    			 updateDoctorList(url);
    			 closedialog();
            }
        });
        // The left list holds provinces; a position maps into getProvince(cityData), which keeps
        // cityData order.
        final Zhuanbing_By_Area_LeftAdapter leftAdapter = new Zhuanbing_By_Area_LeftAdapter(getProvince(cityData), Place_Search_Doctor.this);
		lv1.setAdapter(leftAdapter);
		lv1.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				leftAdapter.setSelectItem(position);
				leftAdapter.notifyDataSetInvalidated();
				// The province code and name are stored for the handler, which reads both in case
				// 275. The message is queued on the main thread.
				code = getProvince(cityData).get(position).getCode();
				provinceName = getProvince(cityData).get(position).getName();
					Message message = new Message();
				message.what=275;
				handler.sendMessage(message);
			}
		});
	
	}
	
	private void dismisAreaPop(){
		// Dismisses the area popup if one was ever created, and restores the normal arrow icon and
		// the grey label.
		if (popArea != null) {
			popArea.dismiss();
			areaimg.setImageResource(R.drawable.xialadh);
			areaTv.setTextColor(0xff6c6c6c);
		}
	}

	private List<Subject> getRootSubjects(List<Subject> subjects) {
		// Root departments are those whose parent code is "root", kept in subData order.
		List<Subject> root = new ArrayList<Subject>();
		for (Subject subject : subjects) {
			if (subject.getParentCode().equals("root")) {
				root.add(subject);
			}
		}
		return root;
	}

	// 根据parentCode获取其他科室
	private List<Subject> getOtherSubjects(List<Subject> subjects,
			String code) {
		// Matches the parent code exactly, so an unknown code yields an empty list.
		List<Subject> other = new ArrayList<Subject>();
		for (Subject subject : subjects) {
			if (subject.getParentCode().equals(code)) {
				other.add(subject);
			}
		}
		return other;
	}
	
	private void showPopupWindowSub(int screenWidth, int screenHeight) {
		// Builds the department popup in the same way as the area popup: root departments on the
		// left, the children of XK003 on the right by default, and an all-departments entry.
		layout = (LinearLayout) LayoutInflater.from(Place_Search_Doctor.this)
				.inflate(R.layout.zhuanbing_by_subject, null);// 导入布局
		lv1 = (ListView) layout.findViewById(R.id.lv1);
		all = (TextView) layout.findViewById(R.id.all);
		all.setText("全部科室");
		getSharedPreferences("savelogin",
				Activity.MODE_PRIVATE).getString("Id", "");
		all.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				subTv.setText(all.getText().toString());
				nowSubCode="";
				focus="1";
				updateDoctorList(url);
				closedialog();
			}
		});

		// Same size and dimming as the area popup, anchored under the department bar.
		popSub = new PopupWindow(layout, screenWidth, screenHeight / 2+300,true);
		popSub.setBackgroundDrawable(new ColorDrawable(0x00000000));
		WindowManager.LayoutParams lp1 = getWindow().getAttributes();
		lp1.alpha = 0.4f;
		getWindow().setAttributes(lp1);
		
		popSub.setOutsideTouchable(true);
		popSub.setFocusable(true);
		popSub.showAsDropDown(bysubject, 0, 0);
		popSub.update();
		popSub.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
                dismisSubPop();
			}
		});
		
		 // Until a left item is picked, the right list shows the children of XK003. Its click
		 // handler recomputes that list to find the code.
		 final Zhuanbing_By_Subject_RightAdapter rightAdapter = new Zhuanbing_By_Subject_RightAdapter(getOtherSubjects(subData,"XK003"),Place_Search_Doctor.this);
	        lv2 = (ListView) layout.findViewById(R.id.lv2);
	        lv2.setAdapter(rightAdapter);
	        lv2.setOnItemClickListener(new OnItemClickListener() {

	            @Override
	            public void onItemClick(AdapterView<?> parent, View view,
	                    int position, long id) {
	                TextView tv= (TextView) view.findViewById(R.id.tv_right);
	                subTv.setText(tv.getText().toString());
	                focus="0";
	                nowSubCode = getOtherSubjects(subData, "XK003").get(position).getCode();
	    			updateDoctorList(url);
	    			closedialog();
	            }
	        });
		final Zhuanbing_By_Subject_LeftAdapter leftAdapter = new Zhuanbing_By_Subject_LeftAdapter(getRootSubjects(subData), Place_Search_Doctor.this);
		lv1.setAdapter(leftAdapter);
		lv1.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position,
					long id) {
				leftAdapter.setSelectItem(position);
				leftAdapter.notifyDataSetInvalidated();
				// A worker thread stores the chosen root code in code and posts message 273. The
				// handler then rebuilds the right list on the main thread.
				new Thread() {
				   @Override
				   public void run() {
					   code =getRootSubjects(subData).get(position).getCode();
						Message message = new Message();
						message.what=273;
						handler.sendMessage(message);
				   }
				  }.start();
			}
		});
	
	}
	private void dismisSubPop(){
		if (popSub != null) {
			popSub.dismiss();
			subimg.setImageResource(R.drawable.xialadh);
			subTv.setTextColor(0xff6c6c6c);
		}
	}
	
	// 根据place获取身体部位
		private List<Symptom> getBodyParts(List<Symptom> symptoms, String place) {
			// Symptoms are matched by exact place value and kept in symData order.
			List<Symptom> data = new ArrayList<Symptom>();
			for (Symptom symptom : symptoms) {
				if (symptom.getPlace().equals(place)) {
					data.add(symptom);
				}
			}
			return data;
		}
		
		
		private void showPopupWindowBody(int screenWidth, int screenHeight) {
			// Builds the symptom popup: body places from bpData on the left, symptoms with place
			// 10 on the right by default, and an all-symptoms entry.
			layout = (LinearLayout) LayoutInflater.from(Place_Search_Doctor.this)
					.inflate(R.layout.zhuanbing_by_subject, null);
			lv1 = (ListView) layout.findViewById(R.id.lv1);
			all = (TextView) layout.findViewById(R.id.all);
			all.setText("全部症状");

			all.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					bodyTv.setText(all.getText().toString());
					nowBodyCode="";
					focus="1";
					updateDoctorList(url);
					closedialog();
				}
			});

			popBody = new PopupWindow(layout, screenWidth, screenHeight / 2+300,true);
			popBody.setBackgroundDrawable(new ColorDrawable(0x00000000));
			WindowManager.LayoutParams lp1 = getWindow().getAttributes();
			lp1.alpha = 0.4f;
			getWindow().setAttributes(lp1);
			popBody.setOutsideTouchable(true);
			popBody.setFocusable(true);
			popBody.showAsDropDown(bybody, 0, 0);
			popBody.update();
			
			popBody.setOnDismissListener(new OnDismissListener() {
				
				@Override
				public void onDismiss() {
					WindowManager.LayoutParams lp = getWindow().getAttributes();
	                lp.alpha = 1.0f;
	                getWindow().setAttributes(lp);
	                dismisBodyPop();
				}
			});
			
			// The right list starts with symptoms whose place is 10. Clicks recompute that list to
			// turn the position into a code.
			final Symptom_RightAdapter rightAdapter = new Symptom_RightAdapter(getBodyParts(symData, "10"),Place_Search_Doctor.this);
		    lv2 = (ListView) layout.findViewById(R.id.lv2);
		    lv2.setAdapter(rightAdapter);
		        lv2.setOnItemClickListener(new OnItemClickListener() {
		
		            @Override
		            public void onItemClick(AdapterView<?> parent, View view,
		                    int position, long id) {
		                TextView tv= (TextView) view.findViewById(R.id.tv_right);
		                bodyTv.setText(tv.getText().toString());
		                focus="0";
		                nowBodyCode= getBodyParts(symData, "10").get(position).getCode();
						updateDoctorList(url);
						closedialog();
		            }
		        });
			
			// The left adapter shows bpData as it is, so a position indexes bpData directly.
			final Symptom_LeftAdapter leftAdapter = new Symptom_LeftAdapter(bpData, Place_Search_Doctor.this);
			lv1.setAdapter(leftAdapter);
			lv1.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, final int position,
						long id) {
					leftAdapter.setSelectItem(position);
					leftAdapter.notifyDataSetInvalidated();
				
						// Same pattern as the department popup: place is set on a worker thread,
						// and message 274 makes the handler refill the right list.
						new Thread() {
						   @Override
						   public void run() {
							   place = bpData.get(position).getPlace();
						
								Message message = new Message();
							message.what=274;
							handler.sendMessage(message);
						   }
						  }.start();
				}
			});
		
	}
		private void dismisBodyPop(){
			if (popBody != null) {
				popBody.dismiss();
				bodyimg.setImageResource(R.drawable.xialadh);
				bodyTv.setTextColor(0xff6c6c6c);
			}
		}
		
		private void showPopupWindowTitle(int screenWidth, int screenHeight) {
			// Builds the title popup from titleNames with a SimpleAdapter keyed by titileName.
			layout = (LinearLayout) LayoutInflater.from(Place_Search_Doctor.this)
					.inflate(R.layout.telbytitle, null);
			titleLv = (ListView) layout.findViewById(R.id.titleLv);
			titleData = new ArrayList<Map<String,String>>();
			for(int i=0;i<titleNames.length;i++){
				Map<String, String> map = new HashMap<String, String>();
				map.put("titileName", titleNames[i]);
				titleData.add(map);
			}
			
			
			titleLv.setAdapter(new SimpleAdapter(Place_Search_Doctor.this, titleData,
					R.layout.telbytitle_item, new String[]{"titileName"},new int[]{R.id.titleName}));

			// The title popup is a quarter of the screen high, for example 480 pixels on a
			// 1920-pixel screen.
			popTitle = new PopupWindow(layout, screenWidth, screenHeight / 4,true);
			popTitle.setBackgroundDrawable(new ColorDrawable(0x00000000));
			WindowManager.LayoutParams lp1 = getWindow().getAttributes();
			lp1.alpha = 0.4f;
			getWindow().setAttributes(lp1);
			popTitle.setOutsideTouchable(true);
			popTitle.setFocusable(true);
			popTitle.showAsDropDown(bytitle, 0, 0);
			popTitle.update();
			popTitle.setOnDismissListener(new OnDismissListener() {
				
				@Override
				public void onDismiss() {
					WindowManager.LayoutParams lp = getWindow().getAttributes();
	                lp.alpha = 1.0f;
	                getWindow().setAttributes(lp);
	                dismisTitlePop();
				}
			});
			titleLv.setOnItemClickListener(new OnItemClickListener() {
				
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					// The label text decides the code. All titles maps to an empty code with focus
					// 1; the two specific titles map to "1" and "2" with focus 0.
					TextView text = (TextView) view.findViewById(R.id.titleName);
					String str  = text.getText().toString();
					String flag = null;
					if(str.equals("全部级别")){
						flag = "";
					  focus="1";
					}else if(str.equals("主任医师")){
						flag = "1";
						focus="0";
					}else if(str.equals("副主任医师")){
						flag = "2";
						focus="0";
					}
				
					titleTv.setText(str);
					nowTitleCode=flag;
					updateDoctorList(url);
					closedialog();
				}
			});
		}
	
		private void dismisTitlePop(){
			if (popTitle != null) {
				popTitle.dismiss();
				titleimg.setImageResource(R.drawable.xialadh);
				titleTv.setTextColor(0xff6c6c6c);
			}
		}
		
		/**
		 * 异步下拉刷新，刷新全部数据
		 * 
		 */
		private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {
			/**
			 * Filter codes captured when the pull started, so later changes to the now* fields do
			 * not affect this request.
			 */
			private String areacode;
			private String subcode;
			private String bodycode;
			private String titleCode;
			private String keyword;
			private String provincecode;
			public RefreshDataTask(String provincecode,String areacode,String subcode,String body,String titleCode,String keyword){
				this.areacode=areacode;
				this.subcode=subcode;
				this.bodycode=body;
				this.titleCode=titleCode;
				this.keyword=keyword;
				this.provincecode=provincecode;
			}
			@Override
			protected String[] doInBackground(Void... params) {

				// No background work is done; everything happens in onPostExecute on the main
				// thread.
				return null;
			}
			

			@Override
			protected void onPostExecute(String[] result) {
				// doctorData is replaced by a new empty list rather than cleared, so the reply
				// fills page 1 from scratch.
				doctorData = new ArrayList<Doctor>();
				pageNum=1;
				map = new HashMap<String, String>();
				map.put("sid","123" );
				map.put("title",titleCode);
				map.put("subjectCode",subcode);
				map.put("symptomCode",bodycode);
				map.put("city",areacode);
				map.put("province",provincecode);
				map.put("keyword",keyword);
				map.put("userId", userId);
				map.put("pageNum",pageNum+"");
				map.put("focus",focus);
				map.put("order",moods);
				map.put("sort",sort);
				// Same unfiltered test as in updateDoctorList. The result is stored in the
				// emergency field, signed, and also sent in the URL.
				if (provincecode.equals("")&&subcode.equals("")&&bodycode.equals("")&&titleCode.equals("")&&keyword.equals("")) {
					emergency="1";
				}else{
					emergency="";
				}
				map.put("emergency", emergency);
				str = AlipayCore.createLinkString(AlipayCore
						.paraFilter(map));
				//查询医生
				try {
					// The URL lists the parameters in a different order from updateDoctorList, but
					// the same keys are signed.
					searchDoctors(url+"sid=123&userId="+userId+"&pageNum="+pageNum+
							"&subjectCode="+subcode+"&keyword="+URLEncoder.encode(keyword, "UTF-8")+"&symptomCode="+bodycode+"&title="+titleCode
							+"&province="+provincecode+"&city="+areacode+"&focus="+focus+"&order="+moods+"&sort="+sort+"&emergency="+emergency
							+"&sign="+GetSign.get(str));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				
				super.onPostExecute(result);
			}
		}

		/**
		 * 加载更多数据，per page length = 20
		 * 
		 *
		 */
		private class GetDataTask extends AsyncTask<Void, Void, String[]> {
			/**
			 * Filter codes captured for one load-more request.
			 */
			private String areacode;
			private String subcode;
			private String bodycode;
			private String titleCode;
			private String keyword;
			private String provincecode;
			public GetDataTask(String provincecode,String areacode,String subcode,String body,String titleCode,String keyword){
				this.areacode=areacode;
				this.subcode=subcode;
				this.bodycode=body;
				this.titleCode=titleCode;
				this.keyword=keyword;
				this.provincecode=provincecode;
			}
			@Override
			protected String[] doInBackground(Void... params) {
			
				return null;
			}

			@Override
			protected void onPostExecute(String[] result) {
				// pageNum is advanced before the request. After the first page it asks for page 2,
				// and the handler shows the reply after the 20 rows already held.
				pageNum++;
				map = new HashMap<String, String>();
				map.put("sid","123" );
				map.put("title",titleCode);
				map.put("subjectCode",subcode);
				map.put("symptomCode",bodycode);
				map.put("city",areacode);
				map.put("province",provincecode);
				map.put("keyword",keyword);
				map.put("userId", userId);
				map.put("pageNum",pageNum+"");
				map.put("focus",focus);
				map.put("order",moods);
				map.put("sort",sort);
				// Neither this map nor the URL includes an emergency entry.
				str = AlipayCore.createLinkString(AlipayCore
						.paraFilter(map));
				//查询医生
				try {
					searchDoctors(url+"sid=123&userId="+userId+"&pageNum="+pageNum+
							"&subjectCode="+subcode+"&keyword="+URLEncoder.encode(keyword, "UTF-8")+"&symptomCode="+bodycode+"&title="+titleCode
							+"&province="+provincecode+"&city="+areacode+"&focus="+focus+"&order="+moods+"&sort="+sort
							+"&sign="+GetSign.get(str));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				super.onPostExecute(result);
			}
		}
		
		private void showRequestErrorToast(VolleyError error) {
			// Ends any pull-refresh animation and shows the retry view in place of the loading
			// panel. Timeouts, other Volley errors and parse failures (passed as null) all lead to
			// the same view.
			tel_consult_lv.onRefreshComplete();
			if (error instanceof TimeoutError) {
				
				again.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
			} else if (error == null) {
				
				again.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
			}else {
				
				again.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
			}
		}
		
		private void hintKb() {
			// Hides the soft keyboard only when an input method is active and a focused view with
			// a window token exists.
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			if (imm.isActive()&& getCurrentFocus() != null) {
				if (getCurrentFocus().getWindowToken() != null) {
					imm.hideSoftInputFromWindow(getCurrentFocus()
							.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		}
		@Override
		protected void onDestroy() {
		// Releases what onCreate and the popups started: the receiver, the request queue and any
		// location client.
		unregisterReceiver(mBroadcastReceiver); // 解除广播接收者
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
		 * 注册广播接收者
		 */
		public void registerBoradcastReceiver() {
		// Listens for the list-refresh action. When it arrives, the user id is read again
		// (defaulting to null here) and the list reloads with the current filters.
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("刷新电话列表");
		// 注册广播
		mBroadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				if (action.equals("刷新电话列表")) {
				    userId=sp.getString("Id", null);
					updateDoctorList(url);
				}
			}
		};
		registerReceiver(mBroadcastReceiver, myIntentFilter);
		}
		
		/**
		 * 定位回调监听
		 */
		public class MyLocationListener implements BDLocationListener {
			@Override
			public void onReceiveLocation(BDLocation location) {
				// Each callback stops the client, so one fix is taken per popup opening. No city
				// means failure: a short toast is shown and the spinner hidden. Otherwise the city
				// name is shown in the local entry.
				if (location.getCity()==null) {
					Toast.makeText(Place_Search_Doctor.this, "定位失败", 0).show();
					localpb.setVisibility(View.GONE);
					mLocationClient.stop();
				} else {
					local.setText(location.getCity());
					local.setVisibility(View.VISIBLE);
					localpb.setVisibility(View.GONE);
					mLocationClient.stop();
				}
			}
		}
			/**
			* 定位
			*/
			private void getLocaCity() {
			// Any earlier client is stopped before a new one is created. The new client is set for
			// high-accuracy positioning with GPS and address data, so the callback can carry a
			// city name.
			if (mLocationClient != null) {
				mLocationClient.stop();
			}
			mLocationClient = new LocationClient(getApplicationContext()); // 声明LocationClient类
			mLocationClient.registerLocationListener(myListener);
			
			LocationClientOption option = new LocationClientOption();
			option.setLocationMode(LocationMode.Hight_Accuracy);//高精度定位模式
			option.setCoorType("bd09ll");//返回bd09ll坐标系
			
			int span=0;
			// A scan span of 0 is passed; the listener stops the client after its first result.
			option.setScanSpan(span);
			
			option.setIsNeedAddress(true);//需要地址信息
			option.setOpenGps(true);//使用gps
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
			//关闭popwindow
			private void closedialog() {
			// Dismisses all four popups. Each dismis method skips a popup that was never created,
			// so this works whichever popup is open.
			dismisAreaPop();
			dismisBodyPop();
			dismisSubPop();
			dismisTitlePop();
			}
			
}
