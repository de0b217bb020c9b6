/*
 * Lets the user pick a province and then a city from a two-pane list, and returns the pair to the
 * calling activity. onCreate reads the city.txt asset, decodes it as GB2312, parses it with Gson
 * into a CityBean and calls initialise, which selects the first province. A province tap stores
 * its index in positionCity, highlights it through MyAdapterLeft, and posts message 1312 from a
 * short-lived thread to myHandler. The handler then swaps in a MyAdapterRight holding that
 * province's cities. A city tap reads both names, sets result code ADDRESS with them as extras,
 * and finishes.
 */
package com.Symevia.entity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.activity.Add_FollowUpInfoToUser;
import com.Symevia.activity.R;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class SelectCityAc extends Activity implements View.OnClickListener{
	private Intent intent;
	private ImageView back;
	private ListView listProvince;
	private ListView listCity;
	private MyAdapterLeft myAdapterLeft;
	/**
	 * Index into cityBean.getCitylist() of the province whose cities are shown; it is read at
	 * city-tap time. For example, tapping province 2 and then city row 0 gives deliveryCity =
	 * getCitylist().get(2).getC().get(0).getN().
	 */
	private int positionCity;
	private MyAdapterRight myAdapterRight;
	
	/**
	 * Follows the highlighted province; deliveryCity is set only on a city tap, just before
	 * finishing.
	 */
	private String deliveryProvince;
	private String deliveryCity;
	private Handler myHandler;
	private CityBean cityBean;
	private LinearLayout pb;
	
	/**
	 * Used as the result code in place of RESULT_OK, so the caller has to test resultCode against
	 * 4 before reading the deliveryCity and deliveryProvince extras.
	 */
	public static final int ADDRESS = 4;//添加地址
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.select_city_ac);
		intent=getIntent();
		intent.getStringExtra("LoginAc");
		back=(ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		
		listProvince=(ListView) findViewById(R.id.listProvince);
		listCity=(ListView) findViewById(R.id.listCity);
		pb=(LinearLayout) findViewById(R.id.pb);
		try {
			InputStream is = getAssets().open("city.txt" );     //读到文件中
			int size = is.available( );                       //取得数据流的大小
			byte [] buffer = new byte [size];          //根据数据流的大小来取得数组的长度，从而来创建buffer数组
			is.read(buffer );                         //读取数据流
			is.close();
			String text = new String ( buffer, "GB2312" );     //转为字符串，并使用"GB2312"编码
			Gson gson=new Gson();
			// Every list reached below through getCitylist(), getP(), getC() and getN() comes from
			// this single parse; cityBean is not reloaded later.
			cityBean=gson.fromJson(text,CityBean.class);
			initialise(cityBean);
		} catch (IOException e) {
			// On a read failure the progress view is hidden and a toast is shown, but no adapter
			// is set, so both lists stay empty and cityBean stays null.
			pb.setVisibility(View.GONE);
			Toast.makeText(this, "初始化地址失败！", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
		// This listener is registered before myHandler is assigned further down, but no tap is
		// delivered before onCreate returns, so myHandler exists by the time a province is
		// clicked.
		listProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				positionCity=position;
				myAdapterLeft.setSelectItem(position);
				// Invalidating the adapter redraws every visible row, which moves the highlight to
				// the new selectItem.
				myAdapterLeft.notifyDataSetInvalidated();
				deliveryProvince=cityBean.getCitylist().get(position).getP();
				// The message is sent from a new thread, but myHandler was created on the UI
				// thread with the default constructor, so handleMessage and the adapter swap run
				// on the UI thread.
				new Thread(){
					public void run() {
						Message message=new Message();
						message.what=1312;
						myHandler.sendMessage(message);
					};
				}.start();
			}
		});
		
		// Serves the city list shown by initialise; each 1312 message replaces it with an
		// identical listener, and both read positionCity at the moment of the tap.
		listCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				deliveryCity=cityBean.getCitylist().get(positionCity).getC().get(position).getN();
				Intent intent= new Intent(SelectCityAc.this, Add_FollowUpInfoToUser.class);
				intent.putExtra("deliveryCity", deliveryCity);
				intent.putExtra("deliveryProvince", deliveryProvince);
				// setResult only stores the code and intent; finish then hands them to the
				// activity that started this one for a result.
				setResult(ADDRESS, intent);
				finish();
			}
		});
		
		
		
		myHandler=new Handler(){
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// Only the province listener sends 1312; any other what value skips the switch and
				// goes straight to the base handler.
				case 1312:
					// Builds a fresh adapter for the selected province's cities; if that province
					// has no cities, the right pane becomes empty.
					myAdapterRight=new MyAdapterRight(cityBean.getCitylist().get(positionCity).getC(), SelectCityAc.this);
					listCity.setAdapter(myAdapterRight);
					listCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							deliveryCity=cityBean.getCitylist().get(positionCity).getC().get(position).getN();
							Intent intent= new Intent(SelectCityAc.this, Add_FollowUpInfoToUser.class);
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		}
		
	}
	
	/**
	 * Shows province 0 as selected together with its cities, matching the initial selectItem of 0
	 * in MyAdapterLeft, and then hides the progress view; an empty province list makes get(0)
	 * throw.
	 */
	public void initialise(CityBean cityBean){
		positionCity=0;
		deliveryProvince=cityBean.getCitylist().get(0).getP();
			myAdapterLeft=new MyAdapterLeft(cityBean.getCitylist(),SelectCityAc.this);
			listProvince.setAdapter(myAdapterLeft);
			listCity.setAdapter(new MyAdapterRight(cityBean.getCitylist().get(positionCity).getC(),SelectCityAc.this));
			pb.setVisibility(View.GONE);
	}
	/**
	 * Supplies one text row per City_e, showing getN(); getItemId and getItem use the position
	 * directly, so a tap position in listCity indexes the same City_e.
	 */
	class MyAdapterRight extends BaseAdapter{
		private List<City_e> data;
		private LayoutInflater mInflater;
		
		//一个在列表中的条目，这就是它的 View View
		//宿主（含有AdapterView的那个对象）向适配器请求View，它的方式就是 getView,在它的方法体中，就开始进行合适的view的填充了
		//getView 首先是要设置 View 为 R.layout.xxxxx(也就是指定view，因为convertView 为 null),这一句是不好的，因为它会实例化一次布局文件
		//因此如果convertView 不为空，那么久将 view 设置为convertView
		public MyAdapterRight(List<City_e> data, Context context) {
			mInflater=LayoutInflater.from(context);
			this.data = data;
		}
		
		@Override
		public int getCount() {
			return data.size();
		}
		
		@Override
		public Object getItem(int position) {
			return data.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolderRight holder;
			if(convertView==null){
				holder= new ViewHolderRight();
				convertView=mInflater.inflate(R.layout.subject_right, null);
				holder.tv_right=(TextView) convertView.findViewById(R.id.tv_right);
				convertView.setTag(holder);
			}else{
				holder=(ViewHolderRight) convertView.getTag();
			}
			
			if(convertView!=null){
				//设置文本到文本控件
				holder.tv_right.setText(data.get(position).getN());
			}
			
			return convertView;
		}
		
		
		
	}
	//简化 findViewById 所做的工作的另一个 Android 应用优化法，就是使用 Holder，即 Android 的自定义控件类
	class ViewHolderRight{
		public TextView tv_right;
	}
	
	/**
	 * Shows the province names and styles exactly one row, the one at selectItem, as selected.
	 * selectItem starts at 0 and changes only through setSelectItem, which needs a following
	 * notify call before the change appears on screen.
	 */
	class MyAdapterLeft extends BaseAdapter{
		private int selectItem=0;
		private List<Province> data;
		private LayoutInflater mInflater;
		
		//一个在列表中的条目，这就是它的 View View
		//宿主（含有AdapterView的那个对象）向适配器请求View，它的方式就是 getView,在它的方法体中，就开始进行合适的view的填充了
		//getView 首先是要设置 View 为 R.layout.xxxxx(也就是指定view，因为convertView 为 null),这一句是不好的，因为它会实例化一次布局文件
		//因此如果convertView 不为空，那么久将 view 设置为convertView
		public MyAdapterLeft(List<Province> data, Context context) {
			mInflater=LayoutInflater.from(context);
			this.data = data;
		}
		
		@Override
		public int getCount() {
			return data.size();
		}
		
		@Override
		public Object getItem(int position) {
			return data.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		public void setSelectItem(int selectItem){
			this.selectItem=selectItem;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolderLeft holder;
			if(convertView==null){
				holder= new ViewHolderLeft();
				convertView=mInflater.inflate(R.layout.subject_left, null);
				holder.tv_left=(TextView) convertView.findViewById(R.id.tv_left);
				holder.img=(ImageView) convertView.findViewById(R.id.img);
				convertView.setTag(holder);
			}else{
				holder=(ViewHolderLeft) convertView.getTag();
			}
			
			if(convertView!=null){
				
				//设置文本到文本控件
				holder.tv_left.setText(data.get(position).getP());
				holder.img.setImageDrawable(null);//先清空图片，需在setImageResource之前调用，避免复用的条目保留之前的图片
				
				// Both branches set the background, the text color and the icon, so a recycled row
				// never keeps the selected look from an earlier position.
				if (position == selectItem) {
					convertView.setBackgroundColor(0xffffffff );
					holder.tv_left.setTextColor(0xff5cb1e7);
					holder.img.setImageResource(R.drawable.city_press);
				} else {
					convertView.setBackgroundColor(0xffebeae6);
					holder.tv_left.setTextColor(0xff6a7e92);
					holder.img.setImageResource(R.drawable.hui);
				}
			}
			
			
			return convertView;
		}
		
	}
	
	//简化 findViewById 所做的工作的另一个 Android 应用优化法，就是使用 Holder，即 Android 的自定义控件类
	class ViewHolderLeft{
		public TextView tv_left;
		public ImageView img;
	}
}
