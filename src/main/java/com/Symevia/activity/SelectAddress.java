/*
 * Lets the user pick a province and then a city from a flat list of City entries parsed from the
 * raw citys resource, and returns the choice to the caller. Entries whose parent code is "root"
 * fill the left list as provinces; the other entries are linked to a province through their parent
 * code. Tapping a province stores its name and code in shared fields. A worker thread then sends
 * message 1312 to the handler, which rebuilds the right list from those fields. Tapping a city
 * packs the province and city names and codes into an Intent, sets result code 4 and finishes.
 */
package com.Symevia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Symevia.entity.City;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.xmlService.AnalyzeCitys;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SelectAddress extends BaseAct {

	private InputStream inputStream;
	private AnalyzeCitys anyAnalyzeCitys;
	/**
	 * Starts as an empty list, so if parsing throws an IOException, initialise receives an empty
	 * list rather than null.
	 */
	private List<City> cityData = new ArrayList<City>();
	private ListView listProvince;
	private ListView listCity;
	private ListView listCounty;
	private ImageView back;

	/**
	 * Overwritten by initialise with the first province. After that it is only rewritten by
	 * province taps, and the handler and city taps read it back.
	 */
	private String province = " ";
	private String city = "";
	private String county = "";

	private String provinceCode = "";
	private String cityCode = "";
	private String countyCode = "";

	private MyAdapterLeft myAdapterLeft;
	private MyAdapterRight myAdapterRight;
	
	/**
	 * Assigned at the end of onCreate. Messages are only sent from province taps, which arrive
	 * after onCreate returns, so it is set by then.
	 */
	private Handler myHandler;
	private static final int ADDRESS = 4;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.selectaddress);
		back = (ImageView) findViewById(R.id.back);
		listCounty=(ListView)findViewById(R.id.listcounty);
		listCity=(ListView)findViewById(R.id.listCity);
		listProvince = (ListView) findViewById(R.id.listProvince);
		inputStream = getResources().openRawResource(R.raw.citys);
		anyAnalyzeCitys = new AnalyzeCitys();
		try {
			cityData = anyAnalyzeCitys.parse(inputStream);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Needs at least one entry with parent code "root". With none, get(0) inside initialise
		// throws IndexOutOfBoundsException.
		initialise(cityData);

		back.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				finish();
			}
		});
		
		listProvince.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				myAdapterLeft.setSelectItem(position);
				// Invalidating forces every row to be redrawn, so the highlight moves from the old
				// selectItem to the tapped position.
				myAdapterLeft.notifyDataSetInvalidated();
				// getOther filters cityData the same way the left adapter's list was built, so the
				// same position points at the same province.
				province = getOther(cityData).get(position).getName();
				provinceCode = getOther(cityData).get(position).getCode();
				// The thread only sends the message. The handler was created on the UI thread, so
				// the right list is rebuilt there.
				new Thread() {
					public void run() {
						Message message=new Message();
						message.what=1312;
						myHandler.sendMessage(message);
					}}.start();
			}
		});
		
		listCity.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// For the four municipality names, the right list holds one synthetic entry with
				// no code. The result therefore carries null city and cityCode.
				if(province.equals("北京市")||province.equals("天津市")||province.equals("上海市")||province.equals("重庆市")){
					city=null;
					cityCode=null;
				}else{
				city = getCityForRoot(cityData, provinceCode, province)
						.get(position).getName();
				cityCode = getCityForRoot(cityData, provinceCode, province)
						.get(position).getCode();
				}
				// The caller reads these four extras and checks for result code ADDRESS (4).
				Intent intent=new Intent(SelectAddress.this,My_dataActivity.class);
				intent.putExtra("province", province);
				intent.putExtra("provinceCode", provinceCode);
				intent.putExtra("city",city);
				intent.putExtra("cityCode", cityCode);
				SelectAddress.this.setResult(ADDRESS,intent);
				SelectAddress.this.finish();
			}
		});
		
		// Only updates the city fields. It sets no result and does not finish.
		listCounty.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if(province.equals("北京市")||province.equals("天津市")||province.equals("上海市")||province.equals("重庆市")){
					city=null;
					cityCode=null;
				}else{
				city = getCityForRoot(cityData, provinceCode, province)
						.get(position).getName();
				cityCode = getCityForRoot(cityData, provinceCode, province)
						.get(position).getCode();
				}
			}
		});
		
		myHandler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1312:
					// Builds a new adapter from the province fields stored by the latest tap,
					// replacing the list initialise installed.
					myAdapterRight=new MyAdapterRight(getCityForRoot(cityData, provinceCode, province), SelectAddress.this);
					listCity.setAdapter(myAdapterRight);
					// Registers the same result-returning behaviour as the listener set in
					// onCreate, now bound to the freshly built adapter.
					listCity.setOnItemClickListener(new OnItemClickListener() {

						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							if(province.equals("北京市")||province.equals("天津市")||province.equals("上海市")||province.equals("重庆市")){
								city=null;
								cityCode=null;
							}else{
							city = getCityForRoot(cityData, provinceCode, province)
									.get(position).getName();
							cityCode = getCityForRoot(cityData, provinceCode, province)
									.get(position).getCode();
							}
							Intent intent=new Intent(SelectAddress.this,My_dataActivity.class);
							intent.putExtra("province", province);
							intent.putExtra("provinceCode", provinceCode);
							intent.putExtra("city",city);
							intent.putExtra("cityCode", cityCode);
							SelectAddress.this.setResult(ADDRESS,intent);
							SelectAddress.this.finish();
						}
					});
					break;

				default:
					break;
				}
				super.handleMessage(msg);
			}
		};
	}

	/**
	 * Keeps entries whose parent code equals "root", in source order. Every entry needs a non-null
	 * parent code, or equals throws.
	 */
	private List<City> getOther(List<City> citys) {
		List<City> root = new ArrayList<City>();
		for (City city : citys) {
			if (city.getParentCode().equals("root")) {
				root.add(city);
			}
		}
		return root;
	}

	/**
	 * For the four municipality names it ignores code and returns one new City carrying only the
	 * name. Otherwise it returns every entry whose parent code equals code, in source order,
	 * possibly none.
	 */
	private List<City> getCityForRoot(List<City> citys, String code,
			String province) {
		List<City> cityForRoot = new ArrayList<City>();
		if (province.equals("北京市") || province.equals("天津市")
				|| province.equals("上海市") || province.equals("重庆市")) {
			// municipalities have no sub-cities; the municipality itself is the only entry
			City city = new City();
			city.setName(province);
			cityForRoot.add(city);
		} else {
			for (City city : citys) {
				if (city.getParentCode().equals(code)) {
					cityForRoot.add(city);

				}
			}
		}
		return cityForRoot;
	}

	/**
	 * Preselects the first province and fills the right list with its children. This matches
	 * selectItem's default of 0 in the left adapter.
	 */
	public void initialise(List<City> data) {
		provinceCode = getOther(data).get(0).getCode();
		province = getOther(data).get(0).getName();
		myAdapterLeft=new MyAdapterLeft(getOther(data), SelectAddress.this);
		listProvince.setAdapter(myAdapterLeft);
		listCity.setAdapter(new MyAdapterRight(getCityForRoot(data,provinceCode, province), SelectAddress.this));
	}


	/**
	 * Left-hand province adapter. It highlights the row at selectItem and greys out the rest.
	 */
	class MyAdapterLeft extends BaseAdapter {
		private LayoutInflater mInflater;
		private List<City> data;

		public MyAdapterLeft(List<City> data, Context context) {
			this.mInflater = LayoutInflater.from(context);
			this.data = data;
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
		 * Row position drawn as selected. It is set by province taps and starts at 0 to match
		 * initialise.
		 */
		private int selectItem = 0;

		public void setSelectItem(int selectItem) {
			this.selectItem = selectItem;
		}
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolderLeft holder = null;
			if (convertView == null) {
				holder = new ViewHolderLeft();
				convertView = mInflater.inflate(R.layout.subject_left, null);
				holder.tv_left = (TextView) convertView
						.findViewById(R.id.tv_left);
				holder.img =(ImageView)convertView.findViewById(R.id.img);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolderLeft) convertView.getTag();
			}
			if (convertView != null) {
				holder.tv_left.setText(data.get(position).getName());
				// Recycled rows can carry the previous row's image, so it is cleared before one of
				// the two state images is set.
				holder.img.setImageDrawable(null);
				if(position ==selectItem){
					convertView.setBackgroundColor(0xFFffffff);
					holder.tv_left.setTextColor(0xff5cb1e7);
					holder.img.setImageResource(R.drawable.subject_press);
				}else{
					convertView.setBackgroundColor(0xFFebeae6);
					holder.tv_left.setTextColor(0xff6a7e92);
					holder.img.setImageResource(R.drawable.hui);
				}
			}
			return convertView;
		}

	}

	/**
	 * Right-hand adapter that shows only each entry's name, one row per City.
	 */
	class MyAdapterRight extends BaseAdapter {
		private LayoutInflater mInflater;
		private List<City> data;

		public MyAdapterRight(List<City> data, Context context) {
			this.mInflater = LayoutInflater.from(context);
			this.data = data;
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
			ViewHolderRight holder = null;
			if (convertView == null) {
				holder = new ViewHolderRight();
				convertView = mInflater.inflate(R.layout.subject_right, null);
				holder.tv_right = (TextView) convertView
						.findViewById(R.id.tv_right);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolderRight) convertView.getTag();
			}
			if (convertView != null) {
				holder.tv_right.setText(data.get(position).getName());
			}
			return convertView;
		}

	}

	class ViewHolderLeft {
		public TextView tv_left;
		public ImageView img;
	}
	
	class ViewHolderRight {
		public TextView tv_right;
	}
	
}
