/*
 * Lets the user pick a province and then one of its cities from two side-by-side lists built from
 * a JSON asset, and hands both names back to the calling activity as its result. onCreate parses
 * the asset with Gson into a CityBean, and initialise fills the left list with provinces and the
 * right list with the first province's cities. Tapping a province stores its index and name, moves
 * the highlight, and has a worker thread post a message whose handler rebuilds the right list on
 * the main thread. Tapping a city resolves the name under the stored index, sets the result and
 * finishes.
 */
package com.Symevia.activity.entity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.activity.Add_FollowUpInfoToUser;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Also serves as the back image's click listener; finishing there without calling setResult gives
 * the caller RESULT_CANCELED.
 */
public class SelectCityAc extends Activity implements OnClickListener
{
	private ListView listProvince;
	private ListView listCity;
	private CityBean cityBean;
	/**
	 * Index into cityBean.getCitylist() of the chosen province; the handler and both city
	 * listeners read it, so it must be updated before a city row is resolved.
	 */
	private int positionCity;
	private MyAdapterLeft myAdapterLeft;
	private MyAdapterRight myAdapterRight;
	private ImageView back;
	/**
	 * Built with the no-argument Handler constructor inside onCreate, so handleMessage runs on the
	 * main looper even though messages come from a worker thread.
	 */
	private Handler myHandler;
	private LinearLayout pb;
	private Intent intent;
	private String deliveryProvince;
	private String deliveryCity;
	/**
	 * Result code passed to setResult when a city is chosen; the caller matches it in
	 * onActivityResult.
	 */
	public static final int ADDRESS = 4;

	/**
	 * Requires a non-empty city list, since get(0) throws on an empty one. Resetting positionCity
	 * and deliveryProvince to the first province keeps the right list, the left highlight
	 * (selectItem starts at 0) and a city tap made before any province tap all pointing at the
	 * same province.
	 */
	public void initialise(CityBean cityBean)
	{
		this.positionCity = 0;
		// 初始化默认选项
		deliveryProvince = cityBean.getCitylist().get(0).getP();
		myAdapterLeft = new MyAdapterLeft(cityBean.getCitylist(), this);
		listProvince.setAdapter(myAdapterLeft);
		MyAdapterRight adapterRight = new MyAdapterRight(cityBean.getCitylist().get(positionCity).getC(), this);
		listCity.setAdapter(adapterRight);
		pb.setVisibility(View.GONE);
	}	

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.back:
				finish();
				break;

			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must run before setContentView; Android throws if the feature is requested afterwards.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.select_city_ac);
		
		intent = getIntent();
		intent.getStringExtra("LoginAc");
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		listProvince = (ListView) findViewById(R.id.listProvince);
		listCity = (ListView) findViewById(R.id.listCity);
		pb = (LinearLayout) findViewById(R.id.pb);
		// 解析json文本初始化listView
		try
		{
			// Reads the whole asset into one buffer sized by available() and decodes it as GB2312;
			// the charset must match how the asset's bytes are stored, or the names come out
			// garbled.
			InputStream is = this.getAssets().open("city.txt");
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			String text = new String(buffer, "GB2312");
			Gson gson = new Gson();
			cityBean = gson.fromJson(text, CityBean.class);
			initialise(cityBean);
		}
		catch (IOException ex)
		{
			// Only I/O errors land here; the progress layout is hidden, a toast reports the
			// failure, and the lists are left without adapters.
			pb.setVisibility(View.GONE);
			XToastUtils.showLong("初始化地址失败！");
			ex.printStackTrace();
		}
		// 为listview添加点击事件
		listProvince.setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int index, long id)
			{
				// Set before the message is sent, so the handler reads the new index when it runs.
				positionCity = index;
				myAdapterLeft.setSelectItem(index);
				// Sends every visible row back through getView, clearing the old highlight and
				// drawing the new one.
				myAdapterLeft.notifyDataSetInvalidated();
				deliveryProvince = cityBean.getCitylist().get(index).getP();
				new Thread()
				{
					public void run()
					{
						Message message = new Message();
						// Must equal the case checked in handleMessage, or the right list is not
						// rebuilt.
						message.what = 1312;
						myHandler.sendMessage(message);
					}
				}.start();
			}
		});
		listCity.setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int index, long id)
			{
				// Example: after tapping province row 2, tapping city row 0 returns
				// getCitylist().get(2).getC().get(0).getN(), paired with
				// getCitylist().get(2).getP() as the province.
				deliveryCity = cityBean.getCitylist().get(positionCity).getC().get(index).getN();
				Intent intent = new Intent(SelectCityAc.this,Add_FollowUpInfoToUser.class);
				intent.putExtra("deliveryCity", deliveryCity);
				intent.putExtra("deliveryProvince", deliveryProvince);
				// The intent is never started; it only carries the two extras back, and setResult
				// has to precede finish for them to reach the caller.
				setResult(ADDRESS, intent);
				finish();
			}
		});
		// Item clicks are delivered only after onCreate returns, so the province listener finds
		// this field already assigned.
		myHandler = new Handler()
		{
			public void handleMessage(Message msg)
			{
				switch (msg.what)
				{
					case 1312:
						// Builds a new adapter over the cities of the province at positionCity
						// instead of changing the old adapter's list.
						myAdapterRight = new MyAdapterRight(cityBean.getCitylist().get(positionCity).getC(),
								SelectCityAc.this);
						listCity.setAdapter(myAdapterRight);
						listCity.setOnItemClickListener(new OnItemClickListener()
						{
							@Override
							public void onItemClick(AdapterView<?> parent, View v, int i, long id)
							{
								deliveryCity = cityBean.getCitylist().get(positionCity).getC().get(i).getN();
								Intent intent = new Intent(SelectCityAc.this,Add_FollowUpInfoToUser.class);
								intent.putExtra("deliveryCity", deliveryCity);
								intent.putExtra("deliveryProvince", deliveryProvince);
								setResult(ADDRESS, intent);
								finish();
							}
						});
						break;
				}
				super.handleMessage(msg);
			}
		};
	}

	// 左边栏listViewAdapter
	class MyAdapterLeft extends BaseAdapter
	{
		private List<Province> data;
		private LayoutInflater mInflater;
		private int selectItem = 0;

		public MyAdapterLeft(List<Province> data, Context context)
		{
			this.mInflater = LayoutInflater.from(context);
			this.data = data;
		}

		@Override
		public int getCount()
		{
			return this.data.size();
		}

		@Override
		public Object getItem(int position)
		{
			return this.data.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		/**
		 * Inflates a row only when no recycled view is given and caches its child views in the
		 * tag. Recycled rows still carry the look of the row they last showed, so both branches
		 * below reset background, text colour and icon every time.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHolderLeft holder = null;

			if (convertView == null)
			{

				holder = new ViewHolderLeft();

				convertView = mInflater.inflate(R.layout.subject_left, null);
				holder.tv_left = (TextView) convertView.findViewById(R.id.tv_left);
				holder.img = (ImageView) convertView.findViewById(R.id.img);
				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolderLeft) convertView.getTag();
			}

			if (convertView != null)
			{
				holder.tv_left.setText(data.get(position).getP());
				holder.img.setImageDrawable(null);

				if (position == selectItem)
				{
					convertView.setBackgroundColor(Color.WHITE);
					holder.tv_left.setTextColor(0xFF5CB1E7);
					holder.img.setImageResource(R.drawable.city_press);

				}
				else
				{
					convertView.setBackgroundColor(0xFFEBEAE6);
					holder.tv_left.setTextColor(0xFF6A7E92);
					holder.img.setImageResource(R.drawable.hui);
				}
			}

			return convertView;
		}

		/**
		 * Only records the row; the caller must then notify the adapter for the change to be
		 * drawn.
		 */
		public void setSelectItem(int selectItem)
		{
			this.selectItem = selectItem;
		}
	}

	// 左边栏ViewHolder
	class ViewHolderLeft
	{
		public TextView tv_left;
		public ImageView img;
	}

	// 右边栏listViewAdapter
	class MyAdapterRight extends BaseAdapter
	{
		private List<City_e> data;
		private LayoutInflater mInflater;

		public MyAdapterRight(List<City_e> data, Context context)
		{
			this.mInflater = LayoutInflater.from(context);
			this.data = data;
		}

		@Override
		public int getCount()
		{
			return this.data.size();
		}

		@Override
		public Object getItem(int position)
		{
			return this.data.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		/**
		 * Same recycling scheme as the left adapter; each row shows the getN() value of its entry.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHolderRight holder = null;

			if (convertView == null)
			{

				holder = new ViewHolderRight();

				convertView = mInflater.inflate(R.layout.subject_right, null);
				holder.tv_right = (TextView) convertView.findViewById(R.id.tv_right);
				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolderRight) convertView.getTag();
			}
			if (convertView != null)
			{
				holder.tv_right.setText(data.get(position).getN());
			}
			return convertView;
		}
	}

	// 右边栏ViewHolder
	class ViewHolderRight
	{
		public TextView tv_right;
	}
}
