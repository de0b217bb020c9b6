/*
 * Shows two record screens as swipeable pages, with a row of tabs above them that stays in step
 * with the pager. Each record screen is a child activity started through a LocalActivityManager,
 * and its decor view becomes one pager page. Both tabs point at a placeholder activity, so they
 * serve only as clickable headers. Swiping a page selects the matching tab and recolours the tab
 * titles, and clicking a tab moves the pager. The "flag" extra chooses the starting page.
 */
package com.Symevia.activity.activity;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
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
import android.widget.TabWidget;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.base.BaseAct;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的资询
 */
public class My_zixun extends BaseAct {

	private ImageView back;
	TabHost tabHost = null;
	private ViewPager pager = null;
	Context context = null;
	/**
	 * Public static reference, set in onCreate to the most recently created instance.
	 */
	public static My_zixun myZixun;

	/**
	 * Pages in pager order: index 0 is the phone record screen and index 1 the doctor feedback
	 * record screen. This order must match tab order A, B and the hard-coded bound of 2 in
	 * onPageSelected.
	 */
	List<View> pageViews;
	/**
	 * Owns the child activities whose views are the pages. It must receive dispatchCreate before
	 * any startActivity call and dispatchDestroy in onDestroy.
	 */
	LocalActivityManager localActivityManager = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.myzixun_tabs);
		myZixun = this;
		this.context = this;

		pager = (ViewPager) findViewById(R.id.viewpager);

		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		pageViews = new ArrayList<View>();
		// 设置tab内显示Activity
		localActivityManager = new LocalActivityManager(this, true);
		// Has to run before getView starts the children, and hands them any saved state from
		// savedInstanceState.
		localActivityManager.dispatchCreate(savedInstanceState);

		Intent intent1 = new Intent(context, MyzixunPhoneRecordActivity.class);
		// The id string keys this child inside the activity manager.
		View view1 = getView("A", intent1);
		pageViews.add(view1);

		Intent intent2 = new Intent(context, MyzixunDoctorFankuiJiluActivity.class);
		View view2 = getView("B", intent2);
		pageViews.add(view2);

		tabHost = (TabHost) findViewById(R.id.tabhost);
		// 必须先setup才能addTab成功
		tabHost.setup();
		// The TabHost needs the activity manager because its tabs take their content from intents
		// rather than views.
		tabHost.setup(localActivityManager);

		RelativeLayout tav1 = (RelativeLayout) LayoutInflater.from(this)
				.inflate(R.layout.tabwidget, null);

		TextView tv1 = (TextView) tav1.findViewById(R.id.tv_title);
		tv1.setText("电话咨询记录");
		tv1.setTextSize(14);
		RelativeLayout tav2 = (RelativeLayout) LayoutInflater.from(this)
				.inflate(R.layout.tabwidget, null);
		TextView tv2 = (TextView) tav2.findViewById(R.id.tv_title);
		tv2.setText("预约医生记录");
		tv2.setTextSize(14);

		// One placeholder intent serves both tabs; the content the user sees comes from the pager,
		// not the tab content area.
		Intent emptyActivity = new Intent(context, EmptyActivity.class);
		tabHost.addTab(tabHost
				.newTabSpec("A")
				.setIndicator(tav1)
				.setContent(
						emptyActivity));
		tabHost.addTab(tabHost
				.newTabSpec("B")
				.setIndicator(tav2)
				.setContent(
						emptyActivity));
		TabWidget widget = tabHost.getTabWidget(); // 获取整个的TabWidget
		// Highlights the first tab's title at startup; the pager listener recolours titles only on
		// later page changes.
		TextView title = (TextView) widget.getChildAt(
				0)
				.findViewById(
						R.id.tv_title); // 从widget中获取之前设置的标题（TextView）对象
		title.setTextColor(0xFF5CB1E7);

		pager.setAdapter(new MyPageAdapter(pageViews));
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// The bound 2 equals the number of pages and tabs; adding a page means changing
				// it. The selected index gets one colour and every other title the other.
				for (int i = 0; i < 2; i++) {
					if (i == position) {
						// This triggers onTabChanged, which asks the pager for the page it already
						// shows.
						tabHost.setCurrentTab(position);
						TextView title = (TextView) tabHost.getTabWidget()
								.getChildAt(
										i).findViewById(
										R.id.tv_title); // 从widget中获取之前设置的标题（TextView）对象
						title.setTextColor(0xFF5CB1E7);
					} else {
						TextView title = (TextView) tabHost.getTabWidget()
								.getChildAt(
										i).findViewById(
										R.id.tv_title); // 从widget中获取之前设置的标题（TextView）对象
						title.setTextColor(0xFF999999);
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

		// 由其他界面传过来的标志 (0代表电话记录，1代表预约记录)

		flag = getIntent().getStringExtra("flag");

		// A null or "0" flag opens page 0; any other value, such as "1" or "x", opens page 1.
		if (flag == null || "0".equals(flag)) {
			pager.setCurrentItem(0);
		} else {
			pager.setCurrentItem(1);
		}
		// Registered after the starting page is chosen. Tags "A" and "B" map to pages 0 and 1, and
		// any other tag is ignored.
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
	}

	public String flag;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Passes the destroy on to the child activities; isFinishing tells them whether the host
		// is finishing for good.
		localActivityManager.dispatchDestroy(isFinishing());
	}

	private View getView(String id, Intent intent) {
		// Starts the child under the given id and returns its window's decor view for use as a
		// page.
		return localActivityManager.startActivity(id, intent).getDecorView();
	}

	/**
	 * Serves the fixed page list to the pager through the older overloads that take a View
	 * container.
	 */
	private class MyPageAdapter extends PagerAdapter {

		private List<View> list;

		private MyPageAdapter(List<View> list) {
			this.list = list;
		}

		/**
		 * Only detaches the view; the list keeps it, so instantiateItem can attach the same view
		 * again later.
		 */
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
			// The identity check holds because instantiateItem returns the page view itself as the
			// key.
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {

		}

		@Override
		public Parcelable saveState() {
			// Nothing is saved, so restoreState has nothing to restore.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	}

}
