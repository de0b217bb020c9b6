/*
 * Shows two embedded activities, ByIllness and BySymptom, as swipeable pages under a two-tab
 * header and keeps the tab and the page in step. onCreate starts both activities through a
 * LocalActivityManager and gives their decor views to MyPageAdapter. Each tab's own content is an
 * EmptyActivity, and the visible pages come from the pager. A page change selects the matching tab
 * and recolours the titles, and a tab change moves the pager. The "ball" extra picks the first
 * page when it is 0 or 1.
 */
package com.Symevia.activity.newteam.activity;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.activity.ByIllness;
import com.Symevia.activity.activity.BySymptom;
import com.Symevia.activity.activity.EmptyActivity;
import com.Symevia.activity.newteam.base.BaseAct;

import java.util.ArrayList;
import java.util.List;

public class Zhuanbing extends BaseAct implements View.OnClickListener {
	/**
	 * Set to the latest instance in onCreate and never cleared here.
	 */
	public static Zhuanbing instance = null;
	private Context context = null;
	private LocalActivityManager manager = null;
	private TabHost tabHost = null;
	private ViewPager pager = null;
	private ImageView back;
	private LinearLayout zbll;

	private List<View> listViews;

	private SharedPreferences sp;
	private String Id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before setContentView adds content, so this call
		// comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhuanbing);
		
		instance=this;
		sp=getSharedPreferences("savelogin", MODE_PRIVATE);
		Id=sp.getString("Id", null);

		context = this;
		Intent intent = getIntent();
		// If the extra is missing, 3 is used, which matches neither branch at the end of onCreate,
		// so the pager stays on its first page.
		int id = intent.getIntExtra("ball", 3);

		pager = (ViewPager) findViewById(R.id.viewpager);
		back = (ImageView) findViewById(R.id.back);
		zbll = (LinearLayout) findViewById(R.id.zbll);

		back.setOnClickListener(this);

		listViews = new ArrayList<View>();
		// dispatchCreate must get savedInstanceState before any embedded activity is started
		// through the manager.
		manager = new LocalActivityManager(this, true);
		manager.dispatchCreate(savedInstanceState);

		Intent intent1 = new Intent(context, ByIllness.class);
		/* 取得第一个tab的View */
		View carPager = getView("A", intent1);
		/* 将第一个tab的View加入数组内方便待会ViewPager作为View数据加入所用 */
		listViews.add(carPager);

		Intent intent2 = new Intent(context, BySymptom.class);
		/* 取得第二个tab的View */
		View driverPager = getView("B", intent2);
		/* 将第二个tab的View加入数组内方便待会ViewPager作为View数据加入所用 */
		listViews.add(driverPager);

		tabHost = (TabHost) findViewById(R.id.tabhost);
		// The second setup, which takes the manager, is what lets tabs use an Intent as their
		// content.
		tabHost.setup();
		tabHost.setup(manager);

		/* 添加第一个Tab按钮 */
		RelativeLayout tabIndicator = (RelativeLayout) LayoutInflater.from(this)
				.inflate(R.layout.tabwidget, null);
		TextView spec = (TextView) tabIndicator.findViewById(R.id.tv_title);
		spec.setText("按疾病");
		spec.setTextSize(14);

		/* 添加第二个Tab按钮 */
		RelativeLayout tabIndicator2 = (RelativeLayout) LayoutInflater.from(this)
				.inflate(R.layout.tabwidget, null);
		TextView spec2 = (TextView) tabIndicator2.findViewById(R.id.tv_title);
		spec2.setText("按症状");
		spec2.setTextSize(14);

		/* 添加空的Activity到tab */
		Intent intent3 = new Intent(context, EmptyActivity.class);
		// Both tabs use the same EmptyActivity intent; the tab tags "A" and "B" are what
		// onTabChanged matches.
		tabHost.addTab(tabHost.newTabSpec("A").setIndicator(tabIndicator).setContent(intent3));
		tabHost.addTab(tabHost.newTabSpec("B").setIndicator(tabIndicator2).setContent(intent3));

		// Highlights the first tab's title at start. Selected titles use rgb(92, 177, 231) and
		// unselected ones rgb(153, 153, 153).
		TextView img = (TextView) tabHost.getTabWidget().getChildAt(0).findViewById(R.id.tv_title);
		spec2.setTextSize(14);
		img.setTextColor(Color.rgb(92, 177, 231));
		MyPageAdapter pageAdapter = new MyPageAdapter(listViews);
		pager.setAdapter(pageAdapter);
		/* 当ViewPager中页面的状态发生改变时调用 */
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// The bound of 2 equals the number of tabs and pages added above.
				for (int i = 0; i < 2; i++) {
					TextView title;
					if (i == position) {
						System.out.println(position + "--------------------------------");
						// setCurrentTab fires onTabChanged, which calls setCurrentItem on the page
						// that is already current. TabHost and ViewPager both ignore a request for
						// their current index, so the two listeners do not loop.
						tabHost.setCurrentTab(position);
						title = (TextView) tabHost.getTabWidget().getChildAt(i)
								.findViewById(R.id.tv_title);
						title.setTextColor(Color.rgb(92, 177, 231));
					} else {
						System.out.println(position + "--------------------------------");
						title = (TextView) tabHost.getTabWidget().getChildAt(i)
								.findViewById(R.id.tv_title);
						title.setTextColor(Color.rgb(153, 153, 153));
					}
				}
			}
		});
		/* 当tab发生改变时调用的事件 */
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				if ("A".equals(tabId)) {
					pager.setCurrentItem(0);
				}
				if ("B".equals(tabId)) {
					pager.setCurrentItem(1);
				}
			}
		});

		// Value 1 moves to the second page and, through onPageSelected, also selects and
		// highlights the second tab.
		if (id == 0) {
			pager.setCurrentItem(0);
		} else if (id == 1) {
			pager.setCurrentItem(1);
		}
	}

	private View getView(String id, Intent intent) {
		// The id is both the manager's key for the embedded activity and the tab tag used for it.
		return manager.startActivity(id, intent).getDecorView();
	}

	/**
	 * Serves a fixed list of views, one per page. instantiateItem adds the view and returns it as
	 * the page key, so isViewFromObject compares by identity and destroyItem removes the same
	 * view.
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
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// Returning null means the adapter saves no page state.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back image is handled; any other id is ignored.
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		default:
			break;
		}
	}
}
