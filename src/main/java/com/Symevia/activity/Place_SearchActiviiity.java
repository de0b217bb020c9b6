/*
 * Lets the user pick a region and opens the doctor search screen for it. onCreate parses the raw
 * city resource into cityData, which every list is filtered from. The left list shows top-level
 * entries; tapping one stores code and provinceName and posts message 275, whose handler rebuilds
 * the right list. A tap on the right list, on "all regions" or on the located-city label sets
 * nowAreaCode and nowProvinceCode, starts Place_Search_Doctor with them and a display name, and
 * closes this screen. A Baidu location client started in onCreate fills the located-city label.
 */
package com.Symevia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.adapter.Zhuanbing_By_Area_LeftAdapter;
import com.Symevia.adapter.Zhuanbing_By_Area_RightAdapter;
import com.Symevia.entity.City;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.xmlService.AnalyzeCitys;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Place_SearchActiviiity extends BaseAct {
	private TextView all_place;
	private TextView areaTv;
	private ImageView back;
	/* 获取本地城市 */
	private TextView local;
	private ProgressBar localpb;
	private ListView lv, lv2;
	private String code;
	private String provinceName;
	private Handler handler;
	private List<City> cityData;
	/**
	 * Selected city code sent as the "nowAreaCode" extra; stays empty for "all regions" and for
	 * the four municipalities, which are sent by province code alone.
	 */
	private String nowAreaCode = "";
	// 保存当前选择的省份
	private String nowProvinceCode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.place_search_activity);
		AnalyzeCitys analyzeCitys = new AnalyzeCitys();
		InputStream in = getResources().openRawResource(R.raw.citys1);
		try {
			// The parsed list is the one source for getProvince, getHotCity and getCityForRoot, so
			// list positions line up with these filtered views as long as it is not replaced.
			cityData = analyzeCitys.parse(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		lv = (ListView) findViewById(R.id.lv1);
		all_place = (TextView) findViewById(R.id.all);
		all_place.setText("全部地区");
		back = (ImageView) findViewById(R.id.back);
		local = (TextView) findViewById(R.id.local);
		localpb = (ProgressBar) findViewById(R.id.localpb);
		// Spinner stays visible until MyLocationListener reports a result, success or failure.
		localpb.setVisibility(View.VISIBLE);
		all_place.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both codes are emptied, so the search screen gets no region filter, only the
				// "全部地区" label as cityname.
				nowAreaCode = "";
				nowProvinceCode = "";
				focus = "1";

				Intent intent = new Intent();
				intent.setClass(Place_SearchActiviiity.this,
						Place_Search_Doctor.class);
				intent.putExtra("nowAreaCode", nowAreaCode);
				intent.putExtra("nowProvinceCode", nowProvinceCode);
				intent.putExtra("cityname", all_place.getText().toString());
				startActivity(intent);

				finish();

			}
		});

		local.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Matches the located city name against every entry with no break, so the last
				// match wins; if nothing matches, both codes keep whatever values the fields
				// already hold.
				for (int i = 0; i < cityData.size(); i++) {
					if (cityData.get(i).getName().equals(local.getText())) {

						// The four municipalities are treated as provinces: e.g. a match on "上海市"
						// sends area "" and its own code as province, while any other city sends
						// its own code as area and its parent code as province.
						if (cityData.get(i).getName().equals("北京市")
								|| cityData.get(i).getName().equals("上海市")
								|| cityData.get(i).getName().equals("天津市")
								|| cityData.get(i).getName().equals("重庆市")) {
							nowAreaCode = "";
							nowProvinceCode = cityData.get(i).getCode();
						} else {
							nowAreaCode = cityData.get(i).getCode();
							nowProvinceCode = cityData.get(i).getParentCode();

						}
					}
				}
				focus = "0";
				Intent intent = new Intent();
				intent.setClass(Place_SearchActiviiity.this,
						Place_Search_Doctor.class);
				intent.putExtra("nowAreaCode", nowAreaCode);
				intent.putExtra("nowProvinceCode", nowProvinceCode);
				intent.putExtra("cityname", local.getText().toString());
				startActivity(intent);
				finish();

			}
		});
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the back view is wired to this listener, so the default branch does
				// nothing.
				switch (v.getId()) {
				case R.id.back:
					Place_SearchActiviiity.this.finish();
					break;

				default:
					break;
				}
			}
		});
		// A Handler built with no looper argument uses the creating thread's looper, here the UI
		// thread, so handleMessage may change lv2 directly.
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// 275 is the only message acted on; it is posted by the left list's click listener
				// after code and provinceName are set.
				case 275:
					// code is null until a province is tapped, in which case the right list is
					// left unchanged.
					if (code != null) {
						// 如果选择热门城市
						if (code.equals("000000")) {

							// Each message replaces both the adapter and the click listener, so a
							// tap always indexes the same filtered list the adapter was built
							// from.
							lv2.setAdapter(new Zhuanbing_By_Area_RightAdapter(
									getHotCity(cityData),
									Place_SearchActiviiity.this));

							// 第二个ListView监听
							lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> parent,
										View view, int position, long id) {
									TextView tv = (TextView) view
											.findViewById(R.id.tv_right);
									focus = "0";
									if (tv.getText().toString().equals("北京市")
											|| tv.getText().toString()
													.equals("上海市")
											|| tv.getText().toString()
													.equals("天津市")
											|| tv.getText().toString()
													.equals("重庆市")) {
										// 城市ＩＤ
										nowAreaCode = "";
										// getHotCity is recomputed from the unchanged cityData, so
										// position selects the same entry the adapter shows.
										nowProvinceCode = getHotCity(cityData)
												.get(position).getCode();
									} else {
										nowAreaCode = getHotCity(cityData).get(
												position).getCode();
										nowProvinceCode = getHotCity(cityData)
												.get(position).getParentCode();
									}
									focus = "0";
									Intent intent = new Intent();
									intent.setClass(
											Place_SearchActiviiity.this,
											Place_Search_Doctor.class);
									intent.putExtra("nowAreaCode", nowAreaCode);
									intent.putExtra("nowProvinceCode",
											nowProvinceCode);
									intent.putExtra("cityname", tv.getText()
											.toString());
									System.out
											.println(tv.getText().toString()
													+ "------------------------1---------------------------");
									startActivity(intent);
									finish();
								}
							});
						} else {
							// For a municipality this list holds one entry built from code and
							// provinceName; otherwise it holds every city whose parent code equals
							// code.
							lv2.setAdapter(new Zhuanbing_By_Area_RightAdapter(
									getCityForRoot(cityData, code, provinceName),
									Place_SearchActiviiity.this));
							// 第二个ListView监听
							lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> parent,
										View view, int position, long id) {
									TextView tv = (TextView) view
											.findViewById(R.id.tv_right);
									focus = "0";
									// The tapped row's text decides the municipality case; for a
									// municipality the single entry at position 0 carries the
									// province code, so the area code is left empty.
									if (tv.getText().toString().equals("北京市")
											|| tv.getText().toString()
													.equals("上海市")
											|| tv.getText().toString()
													.equals("天津市")
											|| tv.getText().toString()
													.equals("重庆市")) {
										// 城市ＩＤ
										nowAreaCode = "";

										// 省份ID
										nowProvinceCode = getCityForRoot(
												cityData, code, provinceName)
												.get(position).getCode();
										System.out.println(nowProvinceCode
												+ "------------------------2--------nowProvinceCode----------1---------");
										System.out.println(nowAreaCode
												+ "------------------------2--------nowAreaCode---------------1----");
									} else {
										// 城市ＩＤ
										nowAreaCode = getCityForRoot(cityData,
												code, provinceName).get(
												position).getCode();
										nowProvinceCode = getCityForRoot(
												cityData, code, provinceName)
												.get(position).getParentCode();

										System.out.println(nowProvinceCode
												+ "------------------------2--------nowProvinceCode-------------------");
										System.out.println(nowAreaCode
												+ "------------------------2--------nowAreaCode-------------------");
									}
									focus = "0";
									Intent intent = new Intent();
									intent.setClass(
											Place_SearchActiviiity.this,
											Place_Search_Doctor.class);
									intent.putExtra("nowAreaCode", nowAreaCode);
									intent.putExtra("nowProvinceCode",
											nowProvinceCode);
									intent.putExtra("cityname", tv.getText()
											.toString());
									System.out
											.println(tv.getText().toString()
													+ "------------------------2---------------------------");
									startActivity(intent);
									finish();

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

		// 开启百度定位
		getLocaCity();

		// 获取热门城市
		final Zhuanbing_By_Area_RightAdapter rightAdapter = new Zhuanbing_By_Area_RightAdapter(
				getHotCity(cityData), this);
		// Before any province is tapped the right list shows the hot cities, the same data the
		// "000000" branch rebuilds.
		lv2 = (ListView) findViewById(R.id.lv2);
		lv2.setAdapter(rightAdapter);
		// 第二个ListView监听
		lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The row text is both the name tested against the municipalities and the cityname
				// extra.
				TextView tv = (TextView) view.findViewById(R.id.tv_right);
				System.out.println("#" + tv.getText().toString());
				if (tv.getText().toString().equals("北京市")
						|| tv.getText().toString().equals("上海市")
						|| tv.getText().toString().equals("天津市")
						|| tv.getText().toString().equals("重庆市")) {
					// 城市ＩＤ
					nowAreaCode = "";
					// 省份ID
					nowProvinceCode = getHotCity(cityData).get(position)
							.getCode();
					System.out.println("@ "
							+ getHotCity(cityData).get(position).getCode());
				} else {
					System.out.println("====================");
					// 城市ＩＤ
					nowAreaCode = getHotCity(cityData).get(position).getCode();
					// 省份ID
					nowProvinceCode = getHotCity(cityData).get(position)
							.getParentCode();
				}
				focus = "0";
				Intent intent = new Intent();
				intent.setClass(Place_SearchActiviiity.this,
						Place_Search_Doctor.class);
				intent.putExtra("nowAreaCode", nowAreaCode);
				intent.putExtra("nowProvinceCode", nowProvinceCode);
				intent.putExtra("cityname", tv.getText().toString());
				System.out.println(tv.getText().toString()
						+ "------------------------3---------------------------");
				startActivity(intent);
				finish();

			}

		});

		// 第一个ListView
		final Zhuanbing_By_Area_LeftAdapter leftAdapter = new Zhuanbing_By_Area_LeftAdapter(
				getProvince(cityData), this);
		lv.setAdapter(leftAdapter);
		// 第一个ListView监听
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 标记选中项并刷新列表
				leftAdapter.setSelectItem(position);
				// Invalidating the data set makes the list redraw every row, so the highlight
				// moves to the new selection.
				leftAdapter.notifyDataSetInvalidated();
				// 获取省份编号
				code = getProvince(cityData).get(position).getCode();
				provinceName = getProvince(cityData).get(position).getName();
				// Posting a message instead of calling directly means the right list is rebuilt
				// only after this click callback returns.
				Message message = new Message();
				message.what = 275;
				handler.sendMessage(message);
				System.out
						.println("-----------------------------------------------------");
			}
		});

	}

	@Override
	protected void onDestroy() {
		// The client is null if onCreate never reached getLocaCity; unregistering before stop
		// releases the listener, which holds this activity.
		if (mLocationClient != null) {
			mLocationClient.unRegisterLocationListener(myListener);
			mLocationClient.stop();
		}
		super.onDestroy();
	}

	// 开始定位
	private void getLocaCity() {
		// The application context keeps the client from holding this activity itself.
		mLocationClient = new LocationClient(getApplicationContext()); // 声明LocationClient类
		mLocationClient.registerLocationListener(myListener); // 注册监听函数
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
		option.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度，默认值gcj02
		// A span of 0 asks the SDK for a single fix rather than periodic updates.
		option.setScanSpan(0);// 设置发起定位请求的间隔时间
		option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
		option.setOpenGps(true);// 设置是否使用gps
		option.setLocationNotify(true);// 可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
		option.setIsNeedLocationDescribe(true);// 可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe()中得到，
		// 数据格式如：“在北京天安门附近”
		option.setIsNeedLocationPoiList(true);// 可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList()中得到
		option.setIgnoreKillProcess(false);// 可选，默认true，定位SDK内部是一个helper机制，如果该方法为false，定位SDK启动的
		// 定位helper程序将在定位服务关闭后关闭，如果该方法为true，定位sdk内部的helper
		// 程序会监听进程关闭事件，并且在这时将关闭定位，否则不会关闭定位。
		option.SetIgnoreCacheException(false);// 可选，默认false，设置是否收集CRASH信息，默认收集
		option.setEnableSimulateGps(false);// 可选，默认false，设置是否需要过滤GPS仿真结果，默认需要
		mLocationClient.setLocOption(option);
		mLocationClient.start();// 调用此方法开始定位
		// requestLocation is issued after start, since the client must be running to answer it.
		mLocationClient.requestLocation();
	}

	/**
	 * Returns the right-list entries for a province; the result is empty when no city names
	 * Provincecode as its parent.
	 */
	private List<City> getCityForRoot(List<City> citys, String Provincecode,
			String provinceName) {
		List<City> cityForRoot = new ArrayList<City>();
		// Municipalities have no child cities to list, so a single synthetic City is returned,
		// carrying the province's name and code but no parent code.
		if (provinceName.equals("北京市") || provinceName.equals("天津市")
				|| provinceName.equals("上海市") || provinceName.equals("重庆市")) {
			City city = new City();
			city.setName(provinceName);
			city.setCode(Provincecode);
			cityForRoot.add(city);
		} else {

			for (City city : citys) {
				if (city.getParentCode().equals(Provincecode)) {
					cityForRoot.add(city);
				}
			}
		}
		return cityForRoot;
	}

	/**
	 * Keeps, in parse order, only the entries whose hot flag is the string "1".
	 */
	private List<City> getHotCity(List<City> citys) {
		List<City> cityForHot = new ArrayList<City>();
		for (City city : citys) {
			if (city.getHot().equals("1")) {
				cityForHot.add(city);
			}
		}
		return cityForHot;
	}

	/**
	 * Top-level entries are those whose parent code is the literal "root"; parse order is kept, so
	 * a left-list position indexes this result.
	 */
	private List<City> getProvince(List<City> citys) {
		List<City> root = new ArrayList<City>();
		for (City city : citys) {
			if (city.getParentCode().equals("root")) {
				root.add(city);
			}
		}
		return root;
	}

	/**
	 * Hides the soft keyboard only when the input method is active and the focused view is
	 * attached to a window.
	 */
	private void hintKb() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive() && getCurrentFocus() != null) {
			if (getCurrentFocus().getWindowToken() != null) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	/*
	 * 百度定位 LocationClient
	 */
	public LocationClient mLocationClient = null;
	/**
	 * Created with the activity, so the same instance is registered in getLocaCity and
	 * unregistered in onDestroy.
	 */
	public BDLocationListener myListener = new MyLocationListener();
	private String focus = "1";
	private String url = "http://203.0.113.10:8888/SymeVia_service/app/expert/searchDoctors?";

	/**
	 * The progress bar is hidden in both outcomes. Only a result with a city stops the client; on
	 * failure the client is left running until the screen is destroyed.
	 */
	public class MyLocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// A null city is treated as a failed fix, even if coordinates were returned.
			if (location.getCity() == null) {
				Toast.makeText(Place_SearchActiviiity.this, "定位失败",
						Toast.LENGTH_SHORT).show();
				localpb.setVisibility(ProgressBar.GONE);
			} else {
				// The label text becomes the name that the label's click listener matches against
				// cityData.
				local.setText(location.getCity());
				local.setVisibility(View.VISIBLE);
				localpb.setVisibility(ProgressBar.GONE);
				mLocationClient.stop();
			}
		}
	}

}
