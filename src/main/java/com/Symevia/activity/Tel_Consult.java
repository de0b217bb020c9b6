/*
 * Searches doctors by area, department, symptom, title level and keyword, and shows the results in
 * a pull-to-refresh list. onCreate parses four raw XML tables (cities, subjects, body places,
 * symptoms) that feed two-column drop-down popups. Each filter choice writes one of the now*
 * fields and calls updateDoctorList, which resets paging, signs the parameter map and hands a
 * Volley GET to searchDoctors. The XML reply is parsed into the shared doctorData list, and
 * message 291 to the Handler then rebuilds or refreshes the list and decides whether pull-up
 * paging stays enabled. Pull-down and pull-up go through RefreshDataTask and GetDataTask, whose
 * onPostExecute builds the next request on the UI thread from the same filter fields.
 */
package com.Symevia.activity;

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
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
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
import com.Symevia.newteam.utils.StringUtils;
import com.Symevia.pull.PullToRefreshBase;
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

public class Tel_Consult extends BaseAct implements View.OnClickListener
{

	/**
	 * Assigned to the running activity in onCreate so other classes can reach this screen while it
	 * is alive.
	 */
	public static Tel_Consult instance = null;

	private LinearLayout ll;
	private LinearLayout again;
	private LinearLayout progressBar;
	private PullToRefreshListView tel_consult_lv;
	private ProgressBar pb;
	private TextView hint;
	private ImageView iv_wushuju;

	/**
	 * Ends with '?' so each caller can append its query parameters directly; the same value is
	 * passed into updateDoctorList and the paging tasks.
	 */
	private String url = "http://203.0.113.10:8888/SymeVia_service/app/expert/searchDoctors?";
	// 返回键
	private ImageView back;

	// 按地区
	private RelativeLayout byarea;
	private ImageView areaimg;
	private TextView areaTv;

	// 按科室
	private RelativeLayout bysubject;
	private ImageView subimg;
	private TextView subTv;

	// 按症状
	private RelativeLayout bybody;
	private ImageView bodyimg;
	private TextView bodyTv;

	// 按级别
	private RelativeLayout bytitle;
	private ImageView titleimg;
	private TextView titleTv;

	private PopupWindow popArea;
	private PopupWindow popSub;
	private PopupWindow popBody;
	private PopupWindow popTitle;
	private LinearLayout layout;
	private ListView lv1;
	private ListView lv2;
	private TextView all;
	private TextView local;

	private ProgressBar localpb;
	private List<City> cityData;
	private List<Subject> subData;
	private List<BodyPlace> bpData;
	private List<Symptom> symData;

	/**
	 * First-level code chosen in the left column of the area or department popup, read later by
	 * the Handler's 273 and 275 branches; the area button sets it to null so branch 275 does
	 * nothing until a province is picked.
	 */
	private String code;// 一级编码

	/**
	 * Name of the province picked in the area popup; getCityForRoot uses it to detect the four
	 * municipalities.
	 */
	private String provinceName;

	/**
	 * Holds every doctor parsed so far across pages: updateDoctorList clears it, RefreshDataTask
	 * replaces it, and load-more requests append to it.
	 */
	private List<Doctor> doctorData;

	private DoctorInTelAdapter doctorInTelAdapter;
	private ListView titleLv;
	private List<Map<String, String>> titleData;

	// 主任、副主任。。。。数组
	private String[] titleNames = { "全部级别", "主任医师", "副主任医师", "主治医师", "医师" };

	/**
	 * For the four municipalities this stays empty and nowProvinceCode carries the municipality's
	 * own code instead.
	 */
	private String nowAreaCode = "";// 当前点击二级地区编码(如：广州市，天河区)
	private String nowProvinceCode = ""; // 当前点击一级地区编码(如：广东省，北京市)
	private String nowSubCode = "";// 当前点击科室编码
	private String nowBodyCode = "";// 当前点击症状编码
	private String nowTitleCode = "";// 当前点击级别编码
	private String nowkeyword = "";// 当前搜索关键字

	/**
	 * Starts at 1 for every new filter. GetDataTask raises it before each load-more, and the 291
	 * branch compares doctorData.size() against pageNum * 20 to decide whether another page may
	 * exist.
	 */
	private int pageNum = 1;// 页数
	/**
	 * Sent as the focus parameter and passed to DoctorInTelAdapter; specific filter choices set it
	 * to "0", the "all" rows set it back to "1", and the home entry may restore a saved value.
	 */
	private String focus = "1";
	/**
	 * Set by updateDoctorList to "1" only when every filter is empty and TAG is "home"; otherwise
	 * "0".
	 */
	private String isEmpty = "0";// 用于adapter区分是首页搜索为空还是搜索结果为空

	private String userId;

	private String place;// 身体第一级别编码

	private Handler handler;

	private Intent intent;
	private String TAG;// 用来接收跳转标记
	private SharedPreferences sp;
	private TextView biaoti;

	private int screenWidth;// 宽
	private int screenHeight;// 高

	/**
	 * Recomputed by RefreshDataTask: "1" under the same empty-filter home condition, otherwise
	 * empty.
	 */
	private String emergency = "";

	private BroadcastReceiver mBroadcastReceiver;// 广播接收者

	private EditText edt;
	private ImageView fdj;
	private LinearLayout llsousuo;
	private LinearLayout layout_sousuo;
	private ImageView iv_sousuo;
	private RelativeLayout rlayout_sousuo;

	public LocationClient mLocationClient = null;
	public BDLocationListener myListener = new MyLocationListener();

	/**
	 * Parameter map rebuilt before each request; its filtered, joined form in str is what
	 * GetSign.get signs.
	 */
	private Map<String, String> map;// 加密用
	private String str;// 加密用
	/**
	 * Stay empty unless the screen was opened with TAG "zhuanjia", which sets them to "moods" and
	 * "desc" for the order and sort parameters.
	 */
	private String moods = "";
	private String sort = "";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// init must run before the TAG branch below, because that branch writes into subTv,
		// bodyTv, biaoti and edt.
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tel_consult);
		instance = this;
		init();
		// Caps decoded images kept in the memory cache at 240 by 400 pixels for the doctor
		// avatars.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext()).memoryCacheExtraOptions(240, 400)
				.build();
		ImageLoader.getInstance().init(config);
		WindowManager wm = this.getWindowManager();
		// Screen size is kept for sizing the filter popups.
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();
		// The receiver registered here is unregistered in onDestroy.
		registerBoradcastReceiver();

		AnalyzeCitys analyzeCitys = null;
		AnalyzeSubjects analyzeSubjects = null;
		AnalyzeBodyPlace analyzeBodyPlace = null;
		AnalyzeSymptoms analyzeSymptoms = null;

		// The four raw XML resources supply the data for the area, department and symptom popups.
		InputStream is1 = this.getResources().openRawResource(R.raw.citys1);
		InputStream is2 = this.getResources().openRawResource(R.raw.subjects);
		InputStream is3 = this.getResources().openRawResource(R.raw.bodyplace);
		InputStream is4 = this.getResources().openRawResource(R.raw.symptoms);

		analyzeCitys = new AnalyzeCitys();
		analyzeSubjects = new AnalyzeSubjects();
		analyzeBodyPlace = new AnalyzeBodyPlace();
		analyzeSymptoms = new AnalyzeSymptoms();
		// If any parse throws IOException, that list and the ones after it stay null.
		try
		{
			cityData = analyzeCitys.parse(is1);
			subData = analyzeSubjects.parse(is2);
			bpData = analyzeBodyPlace.parse(is3);
			symData = analyzeSymptoms.parse(is4);
		} catch (IOException e1)
		{
			e1.printStackTrace();
		} finally
		{
			// Runs whether or not parsing succeeded, so no raw stream stays open.
			closeStream(is1);
			closeStream(is2);
			closeStream(is3);
			closeStream(is4);
		}
		// The "savelogin" preferences provide the user id under "Id" and, for the home entry, an
		// optional saved "focus".
		sp = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
		intent = getIntent();
		TAG = intent.getStringExtra("TAG");
		// The caller's TAG decides which filter and label are filled in before the first load, and
		// usually sets focus to "0".
		if (TAG.equals("zhuanke"))
		{
			nowSubCode = intent.getStringExtra("subjectCode");
			subTv.setText(intent.getStringExtra("subjectName"));
			biaoti.setText("搜索结果");
			focus = "0";// 获取所有数据

		} else if (TAG.equals("symptom"))
		{
			bodyTv.setText(intent.getStringExtra("symptomName"));

			nowBodyCode = intent.getStringExtra("symptomCode");
			biaoti.setText("搜索结果");
			focus = "0";
		} else if (TAG.equals("illness"))
		{
			subTv.setText(intent.getStringExtra("subjectName"));
			nowSubCode = intent.getStringExtra("subjectCode");
			biaoti.setText("搜索结果");
			focus = "0";// 获取所有数据
		} else if (TAG.equals("keywords"))
		{
			// Puts the cursor after the trimmed text and shows the search row in its input state.
			edt.setText(intent.getStringExtra("keywords"));
			edt.setSelection(edt.getText().toString().trim().length());
			llsousuo.setVisibility(View.VISIBLE);
			layout_sousuo.setVisibility(View.GONE);
			rlayout_sousuo.setVisibility(View.VISIBLE);
			System.out.println("keywords=========="
					+ intent.getStringExtra("keywords"));
			// Listeners are attached after setText, so the watcher does not fire for the prefilled
			// text; nowkeyword is therefore assigned explicitly on the next line.
			bykeywords();
			nowkeyword = intent.getStringExtra("keywords");
			biaoti.setText("搜索结果");
			focus = "0";// 获取所有数据
		} else if (TAG.equals("zhuanjia"))
		{
			focus = "0";// 获取所有数据
			moods = "moods";
			sort = "desc";
			biaoti.setText("人气榜");
		} else if (TAG.equals("home"))
		{
			// The saved focus is used only when present; otherwise the default "1" stays.
			if (sp.getString("focus", null) != null)
			{
				focus = sp.getString("focus", null);
			}
		}

		else if (TAG.equals("OrderDocActivity"))
		{
			// These two entries set only the filter code and leave the filter labels unchanged.
			nowSubCode = intent
					.getStringExtra("OrderDocRecyclerAdapter_position");
		}

		else if (TAG.equals("CheckSelfActivity"))
		{
			nowBodyCode = intent.getStringExtra("CheckSelfAdapter_position");
		}

		// Must exist before updateDoctorList, which clears it.
		doctorData = new ArrayList<Doctor>();
		// The first request starts before the Handler exists. Volley delivers responses on the
		// main thread after onCreate has returned, so the Handler is set by the time message 291
		// is sent.
		updateDoctorList(url);
		// Runs on the main thread. Message 273, 274 and 275 rebuild the right column of the open
		// popup, and 291 shows the parsed doctors.
		handler = new Handler()
		{
			public void handleMessage(Message msg)
			{
				switch (msg.what)
				{
				case 273:
					// Lists the child subjects of the root subject code just clicked.
					lv2.setAdapter(new Zhuanbing_By_Subject_RightAdapter(
							getOtherSubjects(subData, code), Tel_Consult.this));// handler更新UI
					lv2.setOnItemClickListener(new AdapterView.OnItemClickListener()
					{

						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1,
								int arg2, long arg3)
						{
							TextView tv = (TextView) arg1
									.findViewById(R.id.tv_right);
							subTv.setText(tv.getText().toString());
							focus = "0";// 获取所有数据
							// The list is recomputed with the same filter over the same data, so
							// the click position maps to the row the adapter showed.
							nowSubCode = getOtherSubjects(subData, code).get(
									arg2).getCode();
							updateDoctorList(url);
							closedialog();
						}
					});
					break;
				case 274:
					// Lists the symptoms whose place matches the body place just clicked.
					lv2.setAdapter(new Symptom_RightAdapter(getBodyParts(
							symData, place), Tel_Consult.this));// handler更新UI
					lv2.setOnItemClickListener(new AdapterView.OnItemClickListener()
					{

						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1,
								int arg2, long arg3)
						{
							TextView tv = (TextView) arg1
									.findViewById(R.id.tv_right);
							bodyTv.setText(tv.getText().toString());
							focus = "0";// 获取所有数据
							nowBodyCode = getBodyParts(symData, place).get(arg2)
									.getCode();
							updateDoctorList(url);
							closedialog();
						}
					});
					break;
				case 275:
					// A null code means the area popup was opened but no province was clicked yet,
					// so nothing is rebuilt.
					if (code != null)
					{
						// The province entry with this code shows the hot cities instead of child
						// cities.
						if (code.equals("000000"))
						{
							lv2.setAdapter(new Zhuanbing_By_Area_RightAdapter(
									getHotCity(cityData), Tel_Consult.this));// handler更新UI
							lv2.setOnItemClickListener(new AdapterView.OnItemClickListener()
							{

								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int arg2, long arg3)
								{
									TextView tv = (TextView) arg1
											.findViewById(R.id.tv_right);
									areaTv.setText(tv.getText().toString());

									focus = "0";// 获取所有数据
									// For the four municipalities the area code is left empty and
									// the province code takes the row's own code; for any other
									// city both the city code and its parent province code are
									// sent.
									if (tv.getText().toString().equals("北京市")
											|| tv.getText().toString()
													.equals("上海市")
											|| tv.getText().toString()
													.equals("天津市")
											|| tv.getText().toString()
													.equals("重庆市"))
									{
										nowAreaCode = "";
										nowProvinceCode = getHotCity(cityData)
												.get(arg2).getCode();
									} else
									{
										nowAreaCode = getHotCity(cityData).get(
												arg2).getCode();
										nowProvinceCode = getHotCity(cityData)
												.get(arg2).getParentCode();
									}
									updateDoctorList(url);
									closedialog();
								}
							});
						} else
						{

							lv2.setAdapter(new Zhuanbing_By_Area_RightAdapter(
									getCityForRoot(cityData, code, provinceName),
									Tel_Consult.this));
							lv2.setOnItemClickListener(new AdapterView.OnItemClickListener()
							{
								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int arg2, long arg3)
								{
									TextView tv = (TextView) arg1
											.findViewById(R.id.tv_right);
									areaTv.setText(tv.getText().toString());
									focus = "0";// 获取所有数据
									if (tv.getText().toString().equals("北京市")
											|| tv.getText().toString()
													.equals("上海市")
											|| tv.getText().toString()
													.equals("天津市")
											|| tv.getText().toString()
													.equals("重庆市"))
									{
										// Here getCityForRoot returns a single synthetic row for a
										// municipality, and its code is the province code.
										nowAreaCode = "";
										nowProvinceCode = getCityForRoot(
												cityData, code, provinceName)
												.get(arg2).getCode();
									} else
									{
										nowAreaCode = getCityForRoot(cityData,
												code, provinceName).get(arg2)
												.getCode();
										nowProvinceCode = getCityForRoot(
												cityData, code, provinceName)
												.get(arg2).getParentCode();
									}
									updateDoctorList(url);
									closedialog();
								}
							});
						}
					}
					break;
				case 291:
					// Dismisses whichever popup triggered the load.
					closedialog();

					if (doctorData.size() != 0)
					{
						// Applies only when every filter is empty. In that case the first two rows
						// get zd "1" when their subject code is XK003001.
						if (!nowProvinceCode.equals("")
								|| !nowBodyCode.equals("")
								|| !nowkeyword.equals("")
								|| !nowSubCode.equals("")
								|| !nowTitleCode.equals(""))
						{ // 筛选条件二级null
						} else
						{// 筛选条件一级null
							if (doctorData.get(0).getSubjectCode() != null
									&& doctorData.get(0).getSubjectCode()
											.equals("XK003001"))
								doctorData.get(0).setZd("1");
							if (doctorData.size() > 1
									&& doctorData.get(1).getSubjectCode() != null
									&& doctorData.get(1).getSubjectCode()
											.equals("XK003001"))
								doctorData.get(1).setZd("1");
						}
						// A total below 20 is treated as the last page, so only pull-down stays
						// enabled.
						if (doctorData.size() < 20)
						{
							doctorInTelAdapter = new DoctorInTelAdapter(
									doctorData, Tel_Consult.this,
									tel_consult_lv, isEmpty, focus);
							tel_consult_lv.setAdapter(doctorInTelAdapter);
							tel_consult_lv.onRefreshComplete();
							tel_consult_lv
									.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						} else if (doctorData.size() == 20 && pageNum == 1)
						{
							doctorInTelAdapter = new DoctorInTelAdapter(
									doctorData, Tel_Consult.this,
									tel_consult_lv, isEmpty, focus);
							tel_consult_lv.setAdapter(doctorInTelAdapter);
							tel_consult_lv.onRefreshComplete();
							tel_consult_lv.setMode(PullToRefreshBase.Mode.BOTH);
						} else
						{
							// For later pages the existing adapter is only notified, which relies
							// on it wrapping the same doctorData list that the load-more request
							// appended to.
							doctorInTelAdapter.notifyDataSetChanged();
							tel_consult_lv.onRefreshComplete();
							// Example: after page 2, a total of 35 is below 40, so paging stops; a
							// total of 40 keeps both modes. The toast shows when a page added
							// nothing, e.g. 40 rows at page 3.
							if (doctorData.size() < pageNum * 20)
							{
								if (doctorData.size() % 20 == 0)
								{
									Toast.makeText(Tel_Consult.this,
											"没有更多医生了",
											Toast.LENGTH_SHORT).show();
								}
								tel_consult_lv
										.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							} else
							{
								tel_consult_lv
										.setMode(PullToRefreshBase.Mode.BOTH);
							}
						}

						// The listener is re-attached after every response. Both directions
						// snapshot the current filter fields into a task.
						tel_consult_lv
								.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
								{
									@Override
									public void onPullDownToRefresh(
											PullToRefreshBase<ListView> refreshView)
									{
										DateUtils.formatDateTime(
												getApplicationContext(),
												System.currentTimeMillis(),
												DateUtils.FORMAT_SHOW_TIME
														| DateUtils.FORMAT_SHOW_DATE
														| DateUtils.FORMAT_ABBREV_ALL);
										// Pull-down reloads page 1 with the current filters.
										new RefreshDataTask(nowProvinceCode,
												nowAreaCode, nowSubCode,
												nowBodyCode, nowTitleCode,
												nowkeyword).execute();
									}

									@Override
									public void onPullUpToRefresh(
											PullToRefreshBase<ListView> refreshView)
									{
										if (doctorData.size() == 0)
										{
											Toast.makeText(Tel_Consult.this,
													"没有更多医生了",
													Toast.LENGTH_SHORT).show();
										}
										// Pull-up asks for the next page; the toast for an empty
										// list is shown, but the request is still made.
										new GetDataTask(nowProvinceCode,
												nowAreaCode, nowSubCode,
												nowBodyCode, nowTitleCode,
												nowkeyword).execute();
									}
								});

						progressBar.setVisibility(View.GONE);
						tel_consult_lv.setVisibility(View.VISIBLE);
						again.setVisibility(View.GONE);
					} else
					{
						// An empty result keeps the loading container visible but swaps its
						// spinner for the no-data image and message.
						progressBar.setVisibility(View.VISIBLE);
						pb.setVisibility(View.GONE);
						again.setVisibility(View.GONE);
						iv_wushuju.setVisibility(View.VISIBLE);
						hint.setText("当前页面无数据哦~");
						tel_consult_lv.setVisibility(View.GONE);

					}
					break;
				}
				super.handleMessage(msg);
			}
		};
	}

	/**
	 * doInBackground does no work. execute() therefore only schedules onPostExecute on the UI
	 * thread, where the next-page request is built from the filter values captured by the
	 * constructor.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String[]>
	{
		private String subcode;
		private String areacode;
		private String provincecode;
		private String bodycode;
		private String titleCode;
		private String keyword;

		@Override
		protected String[] doInBackground(Void... params)
		{
			return null;
		}

		public GetDataTask(String provincecode, String areacode,
				String subcode, String bodycode, String titleCode,
				String keyword)
		{
			this.areacode = areacode;
			this.subcode = subcode;
			this.bodycode = bodycode;
			this.titleCode = titleCode;
			this.keyword = keyword;
			this.provincecode = provincecode;
		}

		@Override
		protected void onPostExecute(String[] result)
		{
			// Incremented before the map is built, so after page 1 the request asks for pageNum 2;
			// doctorData is not cleared, so the new rows are appended.
			pageNum++;
			map = new HashMap<String, String>();
			map.put("sid", "123");
			map.put("title", titleCode);
			map.put("subjectCode", subcode);
			map.put("symptomCode", bodycode);
			map.put("city", areacode);
			map.put("province", provincecode);
			map.put("keyword", keyword);
			// userId is the value last read by updateDoctorList.
			map.put("userId", userId);
			map.put("pageNum", pageNum + "");
			map.put("focus", focus);
			map.put("order", moods);
			map.put("sort", sort);

			// The signature is taken over the map's raw values, while the URL carries the keyword
			// URL-encoded in UTF-8.
			str = AlipayCore.createLinkString(AlipayCore
					.paraFilter(map));
			try
			{
				searchDoctors(url + "sid=123&userId="
						+ userId + "&pageNum=" + pageNum + "&subjectCode="
						+ subcode + "&keyword="
						+ URLEncoder.encode(keyword, "UTF-8") + "&symptomCode="
						+ bodycode + "&title=" + titleCode + "&province="
						+ provincecode + "&city=" + areacode + "&focus="
						+ focus + "&order=" + moods + "&sort=" + sort
						+ "&sign=" + GetSign.get(str));
			} catch (UnsupportedEncodingException e1)
			{
				e1.printStackTrace();
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Same pattern as GetDataTask, but it restarts at page 1 on a fresh list and adds the
	 * emergency flag.
	 */
	private class RefreshDataTask extends AsyncTask<Void, Void, String[]>
	{
		private String subcode;
		private String areacode;
		private String provincecode;
		private String bodycode;
		private String titleCode;
		private String keyword;

		@Override
		protected String[] doInBackground(Void... params)
		{
			return null;
		}

		public RefreshDataTask(String provincecode, String areacode,
				String subcode, String bodycode, String titleCode,
				String keyword)
		{
			this.areacode = areacode;
			this.subcode = subcode;
			this.bodycode = bodycode;
			this.titleCode = titleCode;
			this.keyword = keyword;
			this.provincecode = provincecode;
		}

		@Override
		protected void onPostExecute(String[] result)
		{
			// A new list instead of clear(); because pageNum is reset to 1, the 291 branch then
			// builds a new adapter around it whenever at most 20 rows arrive.
			doctorData = new ArrayList<Doctor>();// 重新装载一个数据源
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
			map.put("pageNum", pageNum + "");
			map.put("focus", focus);
			map.put("order", moods);
			map.put("sort", sort);

			// The area code is not tested because every click handler that sets an area code also
			// sets a province code.
			if (provincecode.equals("") && subcode.equals("")
					&& bodycode.equals("") && titleCode.equals("")
					&& keyword.equals("") && TAG.equals("home"))
				emergency = "1";
			else
				emergency = "";
			// emergency goes into the signed map as well as the URL, so the signature covers it.
			map.put("emergency", emergency);

			str = AlipayCore.createLinkString(AlipayCore
					.paraFilter(map));
			try
			{
				searchDoctors(url + "sid=123&userId="
						+ userId + "&pageNum=" + pageNum + "&subjectCode="
						+ subcode + "&keyword="
						+ URLEncoder.encode(keyword, "UTF-8") + "&symptomCode="
						+ bodycode + "&title=" + titleCode + "&province="
						+ provincecode + "&city=" + areacode + "&focus="
						+ focus + "&order=" + moods + "&sort=" + sort
						+ "&emergency=" + emergency + "&sign="
						+ GetSign.get(str));
			} catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
			super.onPostExecute(result);
		}
	}

	private void init()
	{
		// The pressed-state colour is resolved once here and applied to the filter labels when
		// their popups open.
		text_press_color = ContextCompat.getColor(this, R.color.colorPrimaryDark);
		iv_wushuju = (ImageView) findViewById(R.id.iv_wushuju);
		back = (ImageView) findViewById(R.id.back);
		ll = (LinearLayout) findViewById(R.id.ll);
		// listview绑定控件
		tel_consult_lv = (PullToRefreshListView) findViewById(R.id.tel_consult_lv);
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

		// progressBar is the loading/empty container, pb its spinner, and hint its message;
		// updateDoctorList and the 291 branch switch these.
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		pb = (ProgressBar) findViewById(R.id.pb);
		hint = (TextView) findViewById(R.id.hint);

		fdj = (ImageView) findViewById(R.id.fdj);
		llsousuo = (LinearLayout) findViewById(R.id.llsousuo);
		edt = (EditText) findViewById(R.id.edt);
		biaoti = (TextView) findViewById(R.id.biaoti);
		again = (LinearLayout) findViewById(R.id.again);
		layout_sousuo = (LinearLayout) findViewById(R.id.layout_sousuo);
		layout_sousuo.setOnClickListener(this);
		iv_sousuo = (ImageView) findViewById(R.id.iv_sousuo);
		iv_sousuo.setOnClickListener(this);

		rlayout_sousuo = (RelativeLayout) findViewById(R.id.rlayout_sousuo);

		byarea.setOnClickListener(this);
		bysubject.setOnClickListener(this);
		bybody.setOnClickListener(this);
		bytitle.setOnClickListener(this);
		back.setOnClickListener(this);
		fdj.setOnClickListener(this);

		// Every listener is this activity, so all clicks route through onClick.
		again.setOnClickListener(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.back:
			finish();
			break;
		// The retry row re-runs the current filter search from page 1.
		case R.id.again:
			updateDoctorList(url);
			break;
		case R.id.fdj:// 打开搜索框
			// Toggles the search bar and hides the soft keyboard each time.
			if (llsousuo.getVisibility() == View.GONE)
			{
				llsousuo.setVisibility(View.VISIBLE);
			} else
			{
				llsousuo.setVisibility(View.GONE);
			}
			View view = getWindow().peekDecorView();
			if (view != null)
			{
				InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}

			break;
		case R.id.layout_sousuo:// 打开别的搜索
			// Switches the search row to its input state and attaches the keyword listeners.
			layout_sousuo.setVisibility(View.GONE);
			rlayout_sousuo.setVisibility(View.VISIBLE);
			bykeywords();

			break;
		case R.id.iv_sousuo:// 用这个按钮进行搜索
			// Searches with whatever text is in the box; an empty box clears the keyword filter.
			focus = "0";// 获取所有数据
			nowkeyword = edt.getText().toString();
			updateDoctorList(url);
			break;
		// 点击事件
		case R.id.byarea:
			// Clearing code makes Handler branch 275 ignore stale province codes until the user
			// picks one in this popup.
			code = null;
			areaimg.setImageResource(R.drawable.xialadh_pressed);
			areaTv.setTextColor(text_press_color);
			showPopupWindowArea(screenWidth, screenHeight);
			hintKb();
			break;
		case R.id.bysubject:
			subimg.setImageResource(R.drawable.xialadh_pressed);
			subTv.setTextColor(text_press_color);
			showPopupWindowSub(screenWidth, screenHeight);
			hintKb();
			break;
		case R.id.bybody:
			bodyimg.setImageResource(R.drawable.xialadh_pressed);
			bodyTv.setTextColor(text_press_color);
			showPopupWindowBody(screenWidth, screenHeight);
			hintKb();
			break;
		case R.id.bytitle:
			titleimg.setImageResource(R.drawable.xialadh_pressed);
			titleTv.setTextColor(text_press_color);
			showPopupWindowTitle(screenWidth, screenHeight);
			hintKb();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Pressed-state label colour set in init; dismiss methods restore the grey 0xff6c6c6c.
	 */
	private int text_press_color  ;

	/**
	 * Created lazily by searchDoctors and stopped in onDestroy.
	 */
	private RequestQueue mQueue;

	/**
	 * Queues the request and returns doctorData at once; the parsed rows are appended later on the
	 * response callback, and callers do not use the return value.
	 */
	private List<Doctor> searchDoctors(String url)
	{
		if (mQueue == null)
		{
			mQueue = Volley.newRequestQueue(this);
		}
		XmlGetRequest xmlRequest = new XmlGetRequest(url,
				new Response.Listener<XmlPullParser>()
				{
					@Override
					public void onResponse(XmlPullParser response)
					{
						Doctor doctor = null;
						try
						{
							// Pull-parser loop: a doctorList start tag creates a Doctor, each
							// known child tag fills one field from nextText(), and the doctorList
							// end tag appends it.
							int event = response.getEventType();

							while (event != XmlPullParser.END_DOCUMENT)
							{
								switch (event)
								{
								case XmlPullParser.START_TAG:
									if ("doctorList".equals(response.getName()))
									{
										doctor = new Doctor();
									} else if ("id".equals(response.getName()))
									{
										doctor.setId(response.nextText());
									} else if ("duty".equals(response.getName()))
									{
										doctor.setDuty(response.nextText());
									} else if ("dutyName"
											.equals(response.getName()))
									{
										doctor.setDutyName(response.nextText());
									} else if ("deptName"
											.equals(response.getName()))
									{
										doctor.setDeptName(response.nextText());
									} else if ("name".equals(response.getName()))
									{
										doctor.setName(response.nextText());
									} else if ("focusNum".equals(response
											.getName()))
									{
										doctor.setFocusNum(response.nextText());
									} else if ("hospitalName"
											.equals(response.getName()))
									{
										doctor.setHospitalName(response
												.nextText());
									} else if ("hospitalLevelName"
											.equals(response.getName()))
									{
										doctor.setHospitalLevelName(response
												.nextText());
									} else if ("hospitalRankName"
											.equals(response.getName()))
									{
										doctor.setHospitalRankName(response
												.nextText());
									} else if ("online".equals(response
											.getName()))
									{
										doctor.setOnline(response.nextText());
									} else if ("subjectCode".equals(response
											.getName()))
									{
										doctor.setSubjectCode(response
												.nextText());
									} else if ("subjectName".equals(response
											.getName()))
									{
										doctor.setSubjectName(response
												.nextText());
									} else if ("sex".equals(response.getName()))
									{
										doctor.setSex(response.nextText());
									} else if ("titleName".equals(response
											.getName()))
									{
										doctor.setTitleName(response.nextText());
									} else if ("moods".equals(response.getName()))
									{
										doctor.setMoods(response.nextText());
									} else if ("skilled".equals(response.getName()))
									{
										doctor.setSkilled(response.nextText());
									} else if ("satisfaction".equals(response
											.getName()))
									{
										doctor.setSatisfaction(response
												.nextText());
									} else if ("attention".equals(response
											.getName()))
									{
										doctor.setAttention(response.nextText());
									} else if ("image".equals(response.getName()))
									{
										// The image element carries a relative path, so the
										// service base is prefixed to make a loadable address.
										doctor.setImage("http://203.0.113.10:8888/SymeVia_service/"
												+ response.nextText());
									} else if ("callPrice".equals(response
											.getName()))
									{
										doctor.setCallPrice(response.nextText());
									} else if ("reservePrice".equals(response
											.getName()))
									{
										doctor.setReservePrice(response
												.nextText());
									}
									else if ("hospitalRegion"
											.equals(response.getName()))
									{
										String region = response.nextText();
										// Drops a trailing "市" from the region, e.g. "广州市" becomes
										// "广州"; an empty value is stored unchanged thanks to the
										// length check.
										if (region.length() > 0
												&& region
												.substring(region.length() - 1,
														region.length()).equals(
														"市"))
										{
											region = region.substring(0,
													region.length() - 1);
											doctor.setHospitalRegion(region);
										} else
											doctor.setHospitalRegion(region);
									}
									break;
								case XmlPullParser.END_TAG:
									if ("doctorList".equals(response.getName()))
									{
										doctorData.add(doctor);
										doctor = null;
									}
									break;
								}
								event = response.next();
							}
							// The Handler is bound to the main looper, so branch 291 still runs on
							// the UI thread even though the message is sent from this thread.
							new Thread()
							{
								public void run()
								{
									Message message = new Message();
									message.what = 291;
									handler.sendMessage(message);
								};
							}.start();
						} catch (XmlPullParserException e)
						{
							e.printStackTrace();
							showRequestErrorToast(null);
						} catch (IOException e)
						{
							e.printStackTrace();
							showRequestErrorToast(null);
						}
					}
				}, new Response.ErrorListener()

				{

					@Override
					public void onErrorResponse(VolleyError error)
					{
						// Network failures, timeouts included, end in the retry row.
						showRequestErrorToast(error);
					}
				});

		mQueue.add(xmlRequest);
		return doctorData;
	}

	/**
	 * Starts a fresh search: rereads the user id, resets to page 1, shows the loader, empties
	 * doctorData, and builds the signed request from the now* fields.
	 */
	private void updateDoctorList(String url)
	{
		userId = sp.getString("Id", "");
		pageNum = 1;// 更换筛选条件页数变为1
		progressBar.setVisibility(View.VISIBLE);
		tel_consult_lv.setVisibility(View.GONE);
		pb.setVisibility(View.VISIBLE);
		hint.setText("正在加载...");
		doctorData.clear();// 每次加载都会清空集合
		map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("title", nowTitleCode);
		map.put("subjectCode", nowSubCode);
		map.put("symptomCode", nowBodyCode);
		map.put("city", nowAreaCode);
		map.put("province", nowProvinceCode);
		map.put("keyword", nowkeyword);
		map.put("pageNum", pageNum + "");
		map.put("focus", focus);
		map.put("order", moods);
		map.put("sort", sort);
		map.put("userId", userId);
		// The home screen with no filter at all is the only case that sends emergency=1 and marks
		// empty results as "home empty" for the adapter.
		if ((nowProvinceCode.equals("") && nowBodyCode.equals("")
				&& nowkeyword.equals("")&& StringUtils.isEmpty(nowSubCode)
				&& nowTitleCode.equals(""))
				&& TAG.equals("home"))
		{
			isEmpty = "1";// 是应首页查询结果为空而显示的空布局
			map.put("emergency", "1");
			str = AlipayCore.createLinkString(AlipayCore
					.paraFilter(map));
			try
			{
				// The URL lists the same values as the signed map, except that the keyword is
				// URL-encoded; empty filters are sent as empty parameters.
				searchDoctors(url + "sid=123&title="
						+ nowTitleCode + "&subjectCode=" + nowSubCode
						+ "&symptomCode=" + nowBodyCode + "&province="
						+ nowProvinceCode + "&city=" + nowAreaCode
						+ "&keyword=" + URLEncoder.encode(nowkeyword, "UTF-8")
						+ "&userId=" + userId + "&pageNum=" + pageNum
						+ "&focus=" + focus + "&order=" + moods + "&sort="
						+ sort + "&emergency=" + "1" + "&sign="
						+ GetSign.get(str));
			} catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
		} else
		{
			isEmpty = "0";
			str = AlipayCore.createLinkString(AlipayCore
					.paraFilter(map));
			try
			{
				searchDoctors(url + "sid=123&title="
						+ nowTitleCode + "&subjectCode=" + nowSubCode
						+ "&symptomCode=" + nowBodyCode + "&province="
						+ nowProvinceCode + "&city=" + nowAreaCode
						+ "&keyword=" + URLEncoder.encode(nowkeyword, "UTF-8")
						+ "&userId=" + userId + "&pageNum=" + pageNum
						+ "&focus=" + focus + "&order=" + moods + "&sort="
						+ sort + "&sign=" + GetSign.get(str));
			} catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
		}
	}

	// 按关键字查询;
	private void bykeywords()
	{
		// Keeps nowkeyword in step with every edit, so a later filter or pull refresh uses the
		// typed text even before a search is submitted.
		edt.addTextChangedListener(new TextWatcher()
		{

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3)
			{
				nowkeyword = edt.getText().toString();
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3)
			{

			}

			@Override
			public void afterTextChanged(Editable arg0)
			{

			}
		});
		// Every editor action toggles the keyboard and sets focus to "0". Only the IME search
		// action or an Enter key event runs the search and consumes the event.
		edt.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event)
			{
				boolean ret = false;
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				focus = "0";// 获取所有数据
				if (actionId == EditorInfo.IME_ACTION_SEARCH
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
				{
					nowkeyword = edt.getText().toString();
					updateDoctorList(url);
					ret = true;
				}
				return ret;
			}
		});
	}

	// 获取省份列表
	private List<City> getProvince(List<City> citys)
	{
		List<City> root = new ArrayList<City>();
		for (City city : citys)
		{
			if (city.getParentCode().equals("root"))
			{
				root.add(city);
			}
		}
		return root;
	}

	// 根据Code获取城市
	private List<City> getCityForRoot(List<City> citys, String code,
			String provinceName)
	{
		List<City> cityForRoot = new ArrayList<City>();
		if (provinceName.equals("北京市") || provinceName.equals("天津市")
				|| provinceName.equals("上海市") || provinceName.equals("重庆市"))
		{
			City city = new City();
			city.setName(provinceName);
			city.setCode(code);
			cityForRoot.add(city);
		} else
		{
			for (City city : citys)
			{
				if (city.getParentCode().equals(code))
				{
					cityForRoot.add(city);
				}
			}
		}

		return cityForRoot;
	}

	// 获取热点城市
	private List<City> getHotCity(List<City> citys)
	{
		List<City> cityForHot = new ArrayList<City>();
		for (City city : citys)
			if (city.getHot().equals("1"))
			{
				cityForHot.add(city);
			}
		return cityForHot;
	}

	// 显示地区popupwindow
	private void showPopupWindowArea(int width, int height)
	{

		layout = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.zhuanbing_by_subject, null);
		lv1 = (ListView) layout.findViewById(R.id.lv1);
		all = (TextView) layout.findViewById(R.id.all);
		all.setText("全部地区");
		local = (TextView) layout.findViewById(R.id.local);
		localpb = (ProgressBar) layout.findViewById(R.id.localpb);
		localpb.setVisibility(View.VISIBLE);
		getLocaCity();
		all.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// "All areas" clears both area codes and restores focus "1".
				areaTv.setText(all.getText().toString());
				nowAreaCode = "";
				nowProvinceCode = "";
				focus = "1";
				updateDoctorList(url);
				closedialog();
			}
		});

		local.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				areaTv.setText(local.getText());

				// Looks up the located city by name in the whole city table; if several rows
				// match, the last one wins, and if none does, the previous area codes are kept.
				for (int i = 0; i < cityData.size(); i++)
				{
					if (cityData.get(i).getName()
							.equals(local.getText()))
					{
						if (cityData.get(i).getName().equals("北京市")
								|| cityData.get(i).getName().equals("上海市")
								|| cityData.get(i).getName().equals("天津市")
								|| cityData.get(i).getName().equals("重庆市"))
						{
							nowAreaCode = "";
							nowProvinceCode = cityData.get(i).getCode();
						} else
						{
							nowAreaCode = cityData.get(i).getCode();
							nowProvinceCode = cityData.get(i).getParentCode();
						}
					}
				}
				focus = "0";// 获取所有数据
				updateDoctorList(url);
				closedialog();
			}
		});

		popArea = new PopupWindow(layout, width, height / 2 + 300, true);
		// A background drawable is set so that outside touches and the back key can dismiss the
		// popup.
		popArea.setBackgroundDrawable(new ColorDrawable(0));
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);
		popArea.setOutsideTouchable(true);
		popArea.setFocusable(true);

		popArea.showAsDropDown(byarea, 0, 0);
		popArea.update();
		popArea.setOnDismissListener(new PopupWindow.OnDismissListener()
		{
			@Override
			public void onDismiss()
			{
				// Restores full window opacity and resets the area button's arrow and colour.
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().setAttributes(lp);
				dismisAreaPop();
			}
		});

		// The right column opens on the hot-city list before any province is picked.
		final Zhuanbing_By_Area_RightAdapter rightAdapter = new Zhuanbing_By_Area_RightAdapter(
				getHotCity(cityData), Tel_Consult.this);
		lv2 = (ListView) layout.findViewById(R.id.lv2);
		lv2.setAdapter(rightAdapter);
		lv2.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3)
			{
				TextView tv = (TextView) arg1.findViewById(R.id.tv_right);
				areaTv.setText(tv.getText().toString());
				if (tv.getText().toString().equals("北京市")
						|| tv.getText().toString().equals("上海市")
						|| tv.getText().toString().equals("天津市")
						|| tv.getText().toString().equals("重庆市"))
				{
					nowAreaCode = "";
					nowProvinceCode = getHotCity(cityData).get(arg2).getCode();

				} else
				{
					nowAreaCode = getHotCity(cityData).get(arg2).getCode();
					nowProvinceCode = getHotCity(cityData).get(arg2)
							.getParentCode();
				}
				focus = "0";// 获取所有数据
				updateDoctorList(url);
				closedialog();
			}
		});

		final Zhuanbing_By_Area_LeftAdapter leftAdapter = new Zhuanbing_By_Area_LeftAdapter(
				getProvince(cityData), Tel_Consult.this);
		lv1.setAdapter(leftAdapter);
		lv1.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id)
			{
				// Highlights the clicked province, records its code and name, then asks the
				// Handler (message 275) to swap the right column.
				leftAdapter.setSelectItem(position);
				leftAdapter.notifyDataSetInvalidated();

				code = getProvince(cityData).get(position).getCode();
				provinceName = getProvince(cityData).get(position).getName();
				Message message = new Message();
				message.what = 275;
				handler.sendMessage(message);
			}

		});
	}

	// 关闭地区popupwindow
	private void dismisAreaPop()
	{
		if (popArea != null)
		{
			popArea.dismiss();
			areaimg.setImageResource(R.drawable.xialadh);
			areaTv.setTextColor(0xff6c6c6c);
		}
	}

	// 获取一级科目列表
	private List<Subject> getRootSubjects(List<Subject> subjects)
	{
		List<Subject> root = new ArrayList<Subject>();
		for (Subject subject : subjects)
		{
			if (subject.getParentCode().equals("root"))
			{
				root.add(subject);
			}
		}
		return root;
	}

	// 获取传入code下的子科目
	private List<Subject> getOtherSubjects(List<Subject> subjects, String code)
	{
		List<Subject> other = new ArrayList<Subject>();
		for (Subject subject : subjects)
		{
			if (subject.getParentCode().equals(code))
			{
				other.add(subject);
			}
		}
		return other;
	}

	// 显示科室popupwindow
	private void showPopupWindowSub(int width, int height)
	{
		layout = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.zhuanbing_by_subject, null);
		lv1 = (ListView) layout.findViewById(R.id.lv1);
		all = (TextView) layout.findViewById(R.id.all);
		all.setText("全部科室");
		SharedPreferences sp = getSharedPreferences("savelogin", MODE_PRIVATE);
		sp.getString("Id", "");
		all.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// "All departments" clears only the department filter and restores focus "1".
				subTv.setText(all.getText().toString());
				nowSubCode = "";
				focus = "1";
				updateDoctorList(url);
				closedialog();
			}
		});
		popSub = new PopupWindow(layout, width, height / 2 + 300, true);
		popSub.setBackgroundDrawable(new ColorDrawable(0));
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);
		popSub.setOutsideTouchable(true);
		popSub.setFocusable(true);
		popSub.showAsDropDown(bysubject, 0, 0);
		popSub.update();
		popSub.setOnDismissListener(new PopupWindow.OnDismissListener()
		{
			@Override
			public void onDismiss()
			{
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().setAttributes(lp);
				dismisSubPop();
			}
		});
		final Zhuanbing_By_Subject_RightAdapter rightAdapter = new Zhuanbing_By_Subject_RightAdapter(
				getOtherSubjects(subData, "XK003"), Tel_Consult.this);
		lv2 = (ListView) layout.findViewById(R.id.lv2);
		lv2.setAdapter(rightAdapter);
		lv2.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3)
			{
				TextView tv = (TextView) arg1.findViewById(R.id.tv_right);
				subTv.setText(tv.getText().toString());
				focus = "0";// 获取所有数据
				nowSubCode = getOtherSubjects(subData, "XK003").get(arg2)
						.getCode();
				updateDoctorList(url);
				closedialog();
			}
		});

		final Zhuanbing_By_Subject_LeftAdapter leftAdapter = new Zhuanbing_By_Subject_LeftAdapter(
				getRootSubjects(subData), Tel_Consult.this);
		lv1.setAdapter(leftAdapter);
		lv1.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id)
			{

				leftAdapter.setSelectItem(position);
				leftAdapter.notifyDataSetInvalidated();
				// code is written on a worker thread and then read by Handler branch 273 on the
				// main thread after the message arrives.
				new Thread()
				{
					public void run()
					{
						code = getRootSubjects(subData).get(position).getCode();
						Message message = new Message();
						message.what = 273;
						handler.sendMessage(message);
					};
				}.start();
			}

		});
	}

	// 关闭科室popupwindow
	private void dismisSubPop()
	{
		if (popSub != null)
		{
			popSub.dismiss();
			subimg.setImageResource(R.drawable.xialadh);
			subTv.setTextColor(0xff6c6c6c);
		}
	}

	// 根据一级身体部位获取身体部位列表
	private List<Symptom> getBodyParts(List<Symptom> symptoms, String place)
	{
		List<Symptom> data = new ArrayList<Symptom>();
		for (Symptom symptom : symptoms)
		{
			if (symptom.getPlace().equals(place))
			{
				data.add(symptom);
			}
		}
		return data;
	}

	/**
	 * Symptom popup: body places on the left, and the right column starts on the symptoms for
	 * place "10" until a body place is clicked.
	 */
	private void showPopupWindowBody(int width, int height)
	{
		layout = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.zhuanbing_by_subject, null);
		lv1 = (ListView) layout.findViewById(R.id.lv1);
		all = (TextView) layout.findViewById(R.id.all);
		all.setText("全部症状");
		all.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				bodyTv.setText(all.getText().toString());
				nowBodyCode = "";
				focus = "1";
				updateDoctorList(url);
				closedialog();
			}
		});
		popBody = new PopupWindow(layout, width, height / 2 + 300, true);
		popBody.setBackgroundDrawable(new ColorDrawable(0));
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);
		popBody.setOutsideTouchable(true);
		popBody.setFocusable(true);

		popBody.showAsDropDown(bybody, 0, 0);
		popBody.update();
		popBody.setOnDismissListener(new PopupWindow.OnDismissListener()
		{

			@Override
			public void onDismiss()
			{
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().setAttributes(lp);
				dismisBodyPop();
			}
		});

		final Symptom_RightAdapter rightAdapter = new Symptom_RightAdapter(
				getBodyParts(symData, "10"), Tel_Consult.this);
		lv2 = (ListView) layout.findViewById(R.id.lv2);
		lv2.setAdapter(rightAdapter);
		lv2.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3)
			{
				TextView tv = (TextView) arg1.findViewById(R.id.tv_right);
				bodyTv.setText(tv.getText().toString());
				focus = "0";// 获取所有数据
				nowBodyCode = getBodyParts(symData, "10").get(arg2).getCode();
				updateDoctorList(url);
				closedialog();
			}
		});

		final Symptom_LeftAdapter leftAdapter = new Symptom_LeftAdapter(bpData,
				Tel_Consult.this);
		lv1.setAdapter(leftAdapter);
		lv1.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					final int position, long arg3)
			{

				leftAdapter.setSelectItem(position);
				leftAdapter.notifyDataSetInvalidated();

				new Thread()
				{
					public void run()
					{
						// place is set before message 274 so the Handler lists that body place's
						// symptoms.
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
	 * Same reset as dismisAreaPop, for the symptom button.
	 */
	private void dismisBodyPop()
	{
		if (popBody != null)
		{
			popBody.dismiss();
			bodyimg.setImageResource(R.drawable.xialadh);
			bodyTv.setTextColor(0xff6c6c6c);
		}
	}

	// 显示title popupWindow
	private void showPopupWindowTitle(int width, int height)
	{
		layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.telbytitle2, null);
		titleLv = (ListView) layout.findViewById(R.id.titleLv);
		all = (TextView) layout.findViewById(R.id.all);
		all.setText("全部级别");
		all.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				titleTv.setText(all.getText().toString());
				nowTitleCode = "";
				focus = "1";
				updateDoctorList(url);
				closedialog();
			}
		});
		titleData = new ArrayList<Map<String, String>>();
		// Starts at 1 because index 0 ("全部级别") is already covered by the separate "all" row, so
		// the list shows the four named levels.
		for (int i = 1; i < titleNames.length; i++)
		{
			Map<String, String> map = new HashMap<String, String>();
			map.put("titileName", titleNames[i]);
			titleData.add(map);
		}
		titleLv.setAdapter(new SimpleAdapter(Tel_Consult.this, titleData,
				R.layout.telbytitle_item, new String[]
				{ "titileName" }, new int[]
				{ R.id.titleName }));
		popTitle = new PopupWindow(layout, width, height / 3, true);
		popTitle.setBackgroundDrawable(new ColorDrawable(0));
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);
		popTitle.setOutsideTouchable(true);
		popTitle.setFocusable(true);
		popTitle.showAsDropDown(bytitle, 0, 0);
		popTitle.update();
		popTitle.setOnDismissListener(new PopupWindow.OnDismissListener()
		{

			@Override
			public void onDismiss()
			{
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().setAttributes(lp);
				dismisTitlePop();
			}
		});

		titleLv.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3)
			{
				TextView text = (TextView) arg1.findViewById(R.id.titleName);
				String title = text.getText().toString();
				String flag = null;
				// Maps the chosen level name to the title code sent to the server: 主任医师 "1", 副主任医师
				// "2", 主治医师 "3", 医师 "4". Choosing a level sets focus "0", and "all levels" sets an
				// empty code and focus "1".
				if (title.equals("全部级别"))
				{
					flag = "";
					focus = "1";
				} else if (title.equals("主任医师"))
				{
					flag = "1";
					focus = "0";// 获取所有数据
				} else if (title.equals("副主任医师"))
				{
					flag = "2";
					focus = "0";// 获取所有数据
				} else if (title.equals("主治医师"))
				{
					flag = "3";
					focus = "0";// 获取所有数据
				} else if (title.equals("医师"))
				{
					flag = "4";
					focus = "0";// 获取所有数据
				}
				titleTv.setText(title);
				nowTitleCode = flag;
				updateDoctorList(url);
				closedialog();
			}
		});
	}

	// 关闭title popupWindow
	private void dismisTitlePop()
	{
		// Restores the idle arrow and grey colour of the title button after the popup closes.
		if (popTitle != null)
		{
			popTitle.dismiss();
			titleimg.setImageResource(R.drawable.xialadh);
			titleTv.setTextColor(0xff6c6c6c);
		}
	}

	/**
	 * All three branches do the same thing: show the retry row and hide the loading container. No
	 * toast is shown.
	 */
	private void showRequestErrorToast(VolleyError error)
	{
		if (error instanceof TimeoutError)
		{
			again.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		} else if (error == null)
		{
			again.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		} else
		{
			again.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}
	}

	// 隐藏键盘
	private void hintKb()
	{
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive() && getCurrentFocus() != null)
		{
			if (getCurrentFocus().getWindowToken() != null)
			{
				imm.hideSoftInputFromWindow(
						getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	@Override
	protected void onDestroy()
	{
		// Pairs with the registration in onCreate. Stopping the queue and the location client
		// keeps responses and fixes from reaching a destroyed activity.
		unregisterReceiver(mBroadcastReceiver);
		if (mQueue != null)
		{
			mQueue.stop();
		}
		if (mLocationClient != null)
		{
			mLocationClient.stop();
		}
		super.onDestroy();
	}

	/**
	 * Close errors are printed and swallowed so that the other streams in the finally block still
	 * get closed.
	 */
	private void closeStream(InputStream is)
	{
		try
		{
			is.close();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Listens for the "刷新电话列表" action and reloads the list with the current filters and a freshly
	 * read user id.
	 */
	public void registerBoradcastReceiver()
	{
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("刷新电话列表");
		// 注册广播
		mBroadcastReceiver = new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				String action = intent.getAction();
				if (action.equals("刷新电话列表"))
				{// 刷新电话的adapter
					// updateDoctorList rereads "Id" itself with an empty default, so this null
					// default is overwritten before the request is built.
					userId = sp.getString("Id", null);
					updateDoctorList(url);
				}
			}
		};
		// 注册广播接收者
		registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	/**
	 * Any earlier client is stopped first, so each opening of the area popup runs one location
	 * request.
	 */
	private void getLocaCity()
	{
		if (mLocationClient != null)
		{
			mLocationClient.stop();
		}
		mLocationClient = new LocationClient(getApplicationContext()); // 声明LocationClient类
		mLocationClient.registerLocationListener(myListener); // 注册监听函数
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

		option.setCoorType("bd09ll");

		// A scan span of 0 asks for a single fix rather than periodic updates, and address data is
		// requested so that getCity() can be filled.
		option.setScanSpan(0);

		option.setIsNeedAddress(true);

		option.setOpenGps(true);

		option.setLocationNotify(true);

		option.setIsNeedLocationDescribe(true);

		option.setIsNeedLocationPoiList(true);

		option.setIgnoreKillProcess(false);

		option.SetIgnoreCacheException(false);

		option.setEnableSimulateGps(false);
		mLocationClient.setLocOption(option);

		mLocationClient.start(); // 调用此方法开始定位
		mLocationClient.requestLocation();

	}

	/**
	 * Handles the one-shot fix. It writes to local and localpb from the most recently inflated
	 * area popup, and stops the client in both outcomes.
	 */
	public class MyLocationListener implements BDLocationListener
	{
		@Override
		public void onReceiveLocation(BDLocation location)
		{
			// A null city counts as failure: a toast is shown, the spinner is hidden, and the
			// local row stays hidden.
			if (location.getCity() == null)
			{
				Toast.makeText(Tel_Consult.this, "定位失败", Toast.LENGTH_SHORT)
						.show();
				localpb.setVisibility(View.GONE);
				mLocationClient.stop();
			}
			else
			{
				local.setText(location.getCity());
				local.setVisibility(View.VISIBLE);
				localpb.setVisibility(View.GONE);
				mLocationClient.stop();
			}
		}
	}

	/**
	 * Each filter click ends here, so whichever of the four popups is open closes; the others are
	 * skipped by their null checks.
	 */
	private void closedialog()
	{
		dismisAreaPop();
		dismisBodyPop();
		dismisSubPop();
		dismisTitlePop();
	}
}
