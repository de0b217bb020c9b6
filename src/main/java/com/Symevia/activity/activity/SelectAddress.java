/*
 * A two-level place picker that loads a list of places from a raw XML resource, shows provinces in
 * the left list and the places under the chosen province in the right list, and returns the choice
 * as an activity result. The provinces are the entries whose parent code is "root", and the places
 * are found by matching their parent code to the province code. Tapping a province records its
 * name and code in the fields, then posts a message whose handler rebuilds the right list. Tapping
 * a place puts the province and city names and codes into an Intent, sets it as the result and
 * finishes.
 */
package com.Symevia.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.entity.City;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.xmlService.AnalyzeCitys;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SelectAddress extends BaseAct {

	private ImageView back;
	private ListView listCounty;
	private ListView listCity;
	private ListView listProvince;
	/**
	 * Flat list of every parsed place, holding both the provinces and their children; all lookups
	 * below filter this list again each time.
	 */
	private List<City> cityData = new ArrayList<City>();
	private AnalyzeCitys analyzeCitys;
	private String province = " ";
	private String city = "";
	private String county = "";
	private String provinceCode = "";
	private String cityCode = "";
	private String countyCode = "";
	/**
	 * Result code passed to setResult when a place is picked.
	 */
	private static final int ADDRESS = 4;
	private MyAdapterLeft myAdapterLeft;
	private MyAdapterRight myAdapterRight;// 右侧的adapter
	private Handler myHandler;
	private InputStream inputStream;

	class ViewHolderLeft {
		public TextView tv_left;
		public ImageView img;
	}

	class MyAdapterLeft extends BaseAdapter {
		private LayoutInflater mInflater;
		private List<City> data;

		/**
		 * Index of the row drawn as selected; it starts at 0 to match initialise, which selects
		 * the first province.
		 */
		private int selectItem = 0;

		public MyAdapterLeft(List<City> dto, Context context) {
			this.mInflater = LayoutInflater.from(context);
			this.data = dto;

		}

		public int getCount() {
			return data.size();
		}

		public Object getItem(int position) {
			return data.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses the recycled row's holder when there is one. The image is reset on every bind so
		 * that a recycled row never keeps the selected state of its earlier position.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolderLeft viewHolder = null;
			if (convertView == null) {
				viewHolder = new ViewHolderLeft();
				convertView = mInflater.inflate(R.layout.subject_left, null);
				viewHolder.tv_left = (TextView) convertView
						.findViewById(R.id.tv_left);
				viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolderLeft) convertView.getTag();
			}
			if (convertView != null) {
				viewHolder.tv_left.setText(data.get(position).getName());
				viewHolder.img.setImageDrawable(null);
				if (position == selectItem) {
					convertView
							.setBackgroundColor(Color.WHITE);
					viewHolder.tv_left.setTextColor(0xFF5CB1E7);
					viewHolder.img.setImageResource(R.drawable.subject_press);
				} else {
					convertView.setBackgroundColor(0xFFEBEAE6);
					viewHolder.tv_left.setTextColor(0xFF6A7E92);
					viewHolder.img.setImageResource(R.drawable.hui);
				}
				return convertView;
			} else
				return convertView;
		}

		public void setSelectItem(int selectItem) {
			this.selectItem = selectItem;
		}
	}

	class ViewHolderRight {
		public TextView tv_right;
	}

	// 需要创建一个自定义的适配器
	class MyAdapterRight extends BaseAdapter {
		private LayoutInflater mInflater;
		private List<City> data;

		public MyAdapterRight(List<City> dto, Context context) {
			this.mInflater = LayoutInflater.from(context);
			this.data = dto;
		}

		public int getCount() {
			return data.size();
		}

		public Object getItem(int position) {
			return data.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolderRight viewHolder = null;
			if (convertView == null) {
				viewHolder = new ViewHolderRight();
				convertView = mInflater.inflate(R.layout.subject_right, null);
				viewHolder.tv_right = (TextView) convertView
						.findViewById(R.id.tv_right);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolderRight) convertView.getTag();
			}

			if (convertView != null) {
				viewHolder.tv_right.setText(data.get(position).getName());
				return convertView;
			} else
				return convertView;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.selectaddress);
		back = (ImageView) findViewById(R.id.back);
		listCounty = (ListView) findViewById(R.id.listcounty);
		listCity = (ListView) findViewById(R.id.listCity);
		listProvince = (ListView) findViewById(R.id.listProvince);

		// If parsing throws, cityData stays the empty list from its initializer. The finally block
		// closes the stream whether or not parsing succeeded.
		inputStream = getResources().openRawResource(R.raw.citys);
		analyzeCitys = new AnalyzeCitys();
		try {
			cityData = analyzeCitys.parse(inputStream);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// initialise reads index 0 of the province list, so the data must hold at least one entry
		// whose parent code is "root".
		initialise(cityData);

		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();

			}
		});

		listProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				// notifyDataSetInvalidated makes every visible row call getView again, so the
				// highlight moves to the tapped province.
				myAdapterLeft.setSelectItem(pos);
				myAdapterLeft.notifyDataSetInvalidated();
				province = getProvince(cityData).get(pos).getName();
				provinceCode = getProvince(cityData).get(pos).getCode();
				// The message is sent from a new thread, but the Handler was created on the main
				// thread in onCreate. handleMessage therefore runs on the main thread, where it
				// may replace the ListView's adapter.
				new Thread() {
					public void run() {
						Message message = new Message();
						message.what = 0x520;
						myHandler.sendMessage(message);

					};
				}.start();
			}
		});

		listCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				// For these four province names, getCityForRoot lists the province itself as the
				// only row, so a null city and cityCode are returned instead.
				if (province.equals("北京市") || province.equals("天津市")
						|| province.equals("上海市") || province.equals("重庆市")) {
					city = null;
					cityCode = null;
				} else {
					// Recomputes the child list for the current province; pos indexes the same
					// list the right adapter was built from, as long as province has not changed
					// since.
					city = getCityForRoot(cityData, provinceCode,
							province).get(pos).getName();
					cityCode = getCityForRoot(cityData, provinceCode,
							province).get(pos).getCode();
				}

				Intent intent = new Intent(SelectAddress.this,
						My_dataActivity.class);
				intent.putExtra("province", province);
				intent.putExtra("provinceCode", provinceCode);
				intent.putExtra("city", city);
				intent.putExtra("cityCode", cityCode);
				SelectAddress.this.setResult(ADDRESS, intent);
				finish();

			}
		});

		// This listener only records city and cityCode; no result is set and the activity stays
		// open.
		listCounty.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				if (province.equals("北京市") || province.equals("天津市")
						|| province.equals("上海市") || province.equals("重庆市")) {
					city = null;
					cityCode = null;
				} else {
					city = getCityForRoot(cityData, provinceCode,
							province).get(pos).getName();
					cityCode = getCityForRoot(cityData, provinceCode,
							province).get(pos).getCode();
				}

			}
		});

		
		
		// Assigned last in onCreate. Click listeners cannot fire until onCreate returns, so
		// myHandler is set before any province tap sends to it.
		myHandler = new Handler() {
			public void handleMessage(android.os.Message msg) {

				switch (msg.what) {

				case 0x123:

					break;
				case 0x520:

					// Builds a fresh right adapter from the province and code that the province
					// click has just stored.
					myAdapterRight = new MyAdapterRight(getCityForRoot(
							cityData, provinceCode, province),
							SelectAddress.this);
					listCity.setAdapter(myAdapterRight);

					// Registers again the same behaviour as the listener set on listCity earlier
					// in onCreate.
					listCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						public void onItemClick(AdapterView<?> parent,
								View view, int pos, long id) {
							if (province.equals("北京市")
									|| province.equals("天津市")
									|| province.equals("上海市")
									|| province.equals("重庆市")) {
								city = null;
								cityCode = null;
							} else {
								city = getCityForRoot(cityData,
										provinceCode, province).get(pos)
										.getName();
								cityCode = getCityForRoot(cityData,
										provinceCode, province).get(pos)
										.getCode();
							}

							Intent intent = new Intent(SelectAddress.this,
									My_dataActivity.class);
							intent.putExtra("province", province);
							intent.putExtra("provinceCode", provinceCode);
							intent.putExtra("city", city);
							intent.putExtra("cityCode", cityCode);
							SelectAddress.this.setResult(ADDRESS, intent);
							finish();
						}
					});

				default:
					break;
				}
				super.handleMessage(msg);
			}
		};

	}

	/**
	 * Selects the first province: it stores that province's name and code, then fills both lists
	 * to match, so selectItem's default of 0 agrees with the right list.
	 */
	public void initialise(List<City> data) {

		provinceCode = getProvince(data).get(0).getCode();
		province = getProvince(data).get(0).getName();
		myAdapterLeft = new MyAdapterLeft(getProvince(data), SelectAddress.this);
		listProvince.setAdapter(myAdapterLeft);

		listCity.setAdapter(new MyAdapterRight(getCityForRoot(data, provinceCode,
				province), SelectAddress.this));
	}

	/**
	 * Linear scan that keeps the source order and returns a new list on each call; click handlers
	 * call it twice per tap.
	 */
	private List<City> getProvince(List<City> data) {
		List<City> list = new ArrayList<City>();
		for (City s : data) {
			if (s.getParentCode().equals("root")) {
				list.add(s);

			}
		}

		return list;
	}

	/**
	 * For the four province names it returns one synthetic City holding only the name, with no
	 * code. Otherwise it returns every entry whose parent code equals code, which can be an empty
	 * list.
	 */
	private List<City> getCityForRoot(List<City> data, String code,
			String province) {
		List<City> list = new ArrayList<City>();
		if (province.equals("北京市") || province.equals("天津市")
				|| province.equals("上海市") || province.equals("重庆市")) {
			City city = new City();
			city.setName(province);
			list.add(city);
		} else {
			for (City city : data) {
				if (city.getParentCode().equals(code)) {
					list.add(city);
				}
			}
		}

		return list;
	}

	

}
