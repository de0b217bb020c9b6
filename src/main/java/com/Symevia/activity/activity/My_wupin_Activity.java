/*
 * Shows a "my items" screen made of four pages, each the window view of a child activity run
 * inside this one by a LocalActivityManager and laid out in a ViewPager. A TabHost above the pager
 * acts as the clickable header: its tabs all load a placeholder activity, and the real content
 * comes from the pager. Selecting a page recolors the tab titles and sets the current tab, and
 * changing the tab moves the pager, so the two stay in step. The incoming doctorId is handed to
 * every child page and to the mall screen, and itemType picks the page shown first.
 */
package com.Symevia.activity.activity;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;

import java.util.ArrayList;
import java.util.List;

public class My_wupin_Activity extends BaseAct{
	public static final String TAG="My_wupin_Activity";
	Context context=null;
	private ImageView back;
	private TextView title;
	private TextView wupingTv;
	private SharedPreferences sp;
	private String doctorId;
	private String Id;
	private String itemType;
	/**
	 * Assigned to the instance in onCreate, so other code can reach this screen through the class.
	 */
	public static My_wupin_Activity myWupinActivity;
	LocalActivityManager localActivityManager = null;
	TabHost tabHost = null;

	private ViewPager pager = null;
	List<View> pageViews;
//tab 菜单显示页面固定，采用Viewpager显示
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.viewpager);
		myWupinActivity=this;
		doctorId=getIntent().getStringExtra("doctorId");
		itemType=getIntent().getStringExtra("itemType");
		sp = getSharedPreferences("savelogin", MODE_PRIVATE);
		Id = sp.getString("Id", null);
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		wupingTv = (TextView) findViewById(R.id.wupingTv);
		wupingTv.setText("健康商城");
		wupingTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the mall with the same doctorId, then finishes this screen so that going
				// back from the mall does not return here.
				Intent intent=new Intent(My_wupin_Activity.this,MallActivity.class);
				intent.putExtra("doctorId", doctorId);
				startActivity(intent);
				finish();
			}
		});
		title = (TextView) findViewById(R.id.title);
		title.setText("我的物品");
		context=this;


		pager = (ViewPager) findViewById(R.id.viewpager);
		pageViews = new ArrayList<View>();
		localActivityManager = new LocalActivityManager(this, true);
		// Must run before getView starts any child, and passes the saved state so the children can
		// restore themselves.
		localActivityManager.dispatchCreate(savedInstanceState);
		Intent intent=new Intent(context, My_wupin_huaActivity.class);
		intent.putExtra("doctorId", doctorId);
		// The ids "A" to "D" are reused below as the tab tags, and onTabChanged maps them back to
		// pager positions 0 to 3, so the list order here fixes which page each tab shows.
		View v1=getView("A", intent);
		pageViews.add(v1);
		Intent intent1=new Intent(context, My_wupin_katongActivity.class);
		intent1.putExtra("doctorId", doctorId);

		View v2=getView("B", intent1);
		pageViews.add(v2);

		Intent intent2=new Intent(context, My_wupin_changyongyuActivity.class);
		intent2.putExtra("doctorId", doctorId);
		View v3=getView("C", intent2);
		pageViews.add(v3);
		Intent intent3=new Intent(context, My_wupin_dianziActivity.class);
		intent3.putExtra("doctorId", doctorId);
		View v4=getView("D", intent3);
		pageViews.add(v4);
		tabHost  = (TabHost) findViewById(R.id.tabhost);
		tabHost .setup();
		// This overload is needed because the tab content below is given as an Intent, which the
		// TabHost can only launch through an activity manager.
		tabHost.setup(localActivityManager);

		//单个tab菜单图标装配属性
		RelativeLayout tabWidget2 = (RelativeLayout)LayoutInflater.from(this).inflate(R.layout.tabwidget,null);
		TextView textView2 = (TextView) tabWidget2.findViewById(R.id.tv_title);
		textView2.setText("花");
		textView2.setTextSize(14f);

		//单个tab菜单图标装配属性
		RelativeLayout tabWidget3 = (RelativeLayout)LayoutInflater.from(this).inflate(R.layout.tabwidget,null);
		TextView textView3 = (TextView) tabWidget3.findViewById(R.id.tv_title);
		textView3.setText("卡通表情");
		textView3.setTextSize(14f);

		RelativeLayout tabWidget4 = (RelativeLayout)LayoutInflater.from(this).inflate(R.layout.tabwidget,null);
		TextView textView4 = (TextView) tabWidget4.findViewById(R.id.tv_title);
		textView4.setText("常用语");
		textView4.setTextSize(14f);

		RelativeLayout tabWidget5 = (RelativeLayout)LayoutInflater.from(this).inflate(R.layout.tabwidget,null);
		TextView textView5 = (TextView) tabWidget5.findViewById(R.id.tv_title);
		textView5.setText("电子贺卡");
		textView5.setTextSize(14f);
		// All four tabs get this same placeholder content, because the visible pages come from the
		// ViewPager and not from the TabHost.
		Intent intent4 = new Intent(context, EmptyActivity.class);
		tabHost.addTab(tabHost.newTabSpec("A")
				.setIndicator(tabWidget2).setContent(intent4));


		tabHost.addTab(tabHost.newTabSpec("B")
				.setIndicator(tabWidget3).setContent(intent4));
		tabHost.addTab(tabHost.newTabSpec("C")
				.setIndicator(tabWidget4).setContent(intent4));



		tabHost.addTab(tabHost.newTabSpec("D")
				.setIndicator(tabWidget5).setContent(intent4));
		// The first title starts highlighted because the pager starts on page 0. If itemType later
		// moves the pager, onPageSelected recolors the titles.
		TextView textView = (TextView) tabHost.getTabWidget().getChildAt(0).findViewById(R.id.tv_title);
		textView.setTextSize(14f);
		textView.setTextColor(0xff5CB1E7);
		MyPageAdapter adapter = new MyPageAdapter(pageViews);
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int index) {
				// The bound of 4 matches the four pages and tabs built above. The chosen title
				// turns blue and every other title turns grey.
				for(int i=0;i<4;i++){
					if(i == index){
						// Keeps the tab in step when the user swipes. This fires onTabChanged,
						// which asks the pager for the same index.
						tabHost.setCurrentTab(index);
						TextView textView = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(R.id.tv_title);
						textView.setTextColor(0xff5CB1E7);
					}else{
						TextView textView = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(R.id.tv_title);
						textView.setTextColor(0xff999999);
					}
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

			@Override
			public void onPageScrollStateChanged(int state) {
		}
		});

		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				// Turns a tab tag back into its pager index, e.g. tapping "C" (常用语) shows page 2.
				if ("A".equals(tabId)){
					pager.setCurrentItem(0);
				}
				if ("B".equals(tabId)){
					pager.setCurrentItem(1);
				}
				if ("C".equals(tabId)){
					pager.setCurrentItem(2);
				}
				if ("D".equals(tabId)){
					pager.setCurrentItem(3);
				}
			}

		});
		ELogUtil.elog_error(TAG+"itemType=="+itemType);
		// The item type codes do not follow page order. For example, "1" opens page 3 (电子贺卡) and
		// "2" opens page 1 (卡通表情). A null or unknown value leaves the pager on page 0.
		if (itemType!=null){
			if (itemType.equals("0")){
				pager.setCurrentItem(0);
			}else if (itemType.equals("1")){
				pager.setCurrentItem(3);
			}else if (itemType.equals("2")){
				pager.setCurrentItem(1);
			}else if (itemType.equals("3")){
				pager.setCurrentItem(2);
			}
		}



	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Passing isFinishing() lets the manager finish the child activities only when this screen
		// is really closing.
		localActivityManager.dispatchDestroy(isFinishing());
	}
	/**
	 * Serves the fixed list of child views. A position is an index into that list, and each view
	 * is also the key object returned for its page.
	 */
	private class MyPageAdapter extends PagerAdapter {
		private List<View> list;
		private MyPageAdapter(List<View> list) {
			this.list = list;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(list.get(position));
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(list.get(position));
			return list.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view==object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

	}

	/**
	 * Starts the child activity under the given id in the local manager and returns its window's
	 * decor view, so it can be placed as a pager page.
	 */
	private View getView(String id, Intent intent) {

		return localActivityManager.startActivity(id, intent).getDecorView();
	}

}
