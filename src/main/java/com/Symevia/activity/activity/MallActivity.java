/*
 * Shows four embedded activities as swipeable pages under a row of four tabs and keeps the pager
 * and tabs in step. It also offers a link to the user's own items, which needs a stored login.
 * onCreate starts each child activity through a LocalActivityManager and uses its decor view as a
 * ViewPager page, then adds matching tabs whose own content is a placeholder activity. Swiping
 * selects the tab with the same index and recolors the titles, and choosing a tab moves the pager
 * to that tab's page. The manager is torn down in onDestroy.
 */
package com.Symevia.activity.activity;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.XToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MallActivity extends BaseAct implements OnClickListener {
	private TextView wupingTv;
	private ImageView back;
	Context context = null;
	private String doctorId;
	/**
	 * Hosts the four child activities. It must exist before getView is called and is destroyed in
	 * onDestroy.
	 */
	LocalActivityManager localActivityManager = null;
	TabHost tabHost = null;
	private ViewPager pager = null;
	/**
	 * Pages in tab order, so index 0 to 3 matches tab ids A to D.
	 */
	List<View> views;
	/**
	 * Login store read by the items link; a null Id entry means the user is not logged in.
	 */
	private SharedPreferences sp;
	private String Id;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features have to be requested before setContentView adds content, or Android
		// throws.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);// 无标题栏
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.viewpager);
		doctorId = getIntent().getStringExtra("doctorId");

		/** 获取保存的sp */
		sp = getSharedPreferences("savelogin", Context.MODE_PRIVATE);

		Intent intent = getIntent();
		back = (ImageView) this.findViewById(R.id.back);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(this);

		wupingTv = (TextView) findViewById(R.id.wupingTv);

		context = this;
		pager = (ViewPager) findViewById(R.id.viewpager);
		views = new ArrayList<View>();

		localActivityManager = new LocalActivityManager(this, true);
		// Passes the saved state to the manager before any child activity is started.
		localActivityManager.dispatchCreate(savedInstanceState);

		// Each child started here becomes one page; its id A to D is also the tab id that
		// onTabChanged maps back to a page index.
		Intent intent1 = new Intent(context, Hua_Activity.class);
		views.add(getView("A", intent1));
		Intent intent2 = new Intent(context, KatongActivity.class);
		views.add(getView("B", intent2));
		Intent intent3 = new Intent(context, ChangyongyuActivity.class);
		// 添加常用语
		views.add(getView("C", intent3));
		Intent intent4 = new Intent(context, DianziActivity.class);
		views.add(getView("D", intent4));

		tabHost = (TabHost) findViewById(R.id.tabhost);
		tabHost.setup();
		// Tab content given as an Intent needs this manager-aware setup, or adding the tabs below
		// fails.
		tabHost.setup(localActivityManager);

		RelativeLayout rl1 = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tabwidget, null);
		TextView tv1 = (TextView)rl1.findViewById(R.id.tv_title);
		tv1.setText("花");
		tv1.setTextSize(14);
		RelativeLayout rl2 = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tabwidget, null);
		TextView tv2 = (TextView)rl2.findViewById(R.id.tv_title);
		tv2.setText("卡通表情");
		tv2.setTextSize(14);
		RelativeLayout rl3 = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tabwidget, null);
		TextView tv3 = (TextView)rl3.findViewById(R.id.tv_title);
		tv3.setText("常用语");
		tv3.setTextSize(14);
		RelativeLayout rl4 = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tabwidget, null);
		TextView tv4 = (TextView)rl4.findViewById(R.id.tv_title);
		tv4.setText("电子贺卡");
		tv4.setTextSize(14);

		// All four tabs share one placeholder activity as content, because the visible content is
		// the ViewPager and the tabs act only as indicators and selectors.
		Intent intent5 = new Intent(context, EmptyActivity.class);
		tabHost.addTab(tabHost.newTabSpec("A").setIndicator(rl1).setContent(intent5));
		tabHost.addTab(tabHost.newTabSpec("B").setIndicator(rl2).setContent(intent5));
		tabHost.addTab(tabHost.newTabSpec("C").setIndicator(rl3).setContent(intent5));
		tabHost.addTab(tabHost.newTabSpec("D").setIndicator(rl4).setContent(intent5));


		// Tab 0 starts in the same highlight blue that onPageSelected uses, since that listener
		// has not fired for the first page.
		TextView tv = (TextView) tabHost.getTabWidget().getChildAt(0).findViewById(R.id.tv_title);
		tv.setTextSize(14);
		tv.setTextColor(0xff5cb1e7);
		PagerAdapter mPagerAdapter = new MyPageAdapter(views);
		pager.setAdapter(mPagerAdapter);

		// 给ViewPager添加改变监听
		pager.setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// The count of 4 matches the number of pages. For example, position 2 makes tab 2
				// current and blue, and tabs 0, 1 and 3 grey.
				for (int i = 0; i < 4; i++) {
					TextView tv = null;
					if (i == position) {
						// Setting the current tab fires onTabChanged, which asks the pager for the
						// page it is already showing.
						tabHost.setCurrentTab(position);
						tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(R.id.tv_title);
						tv.setTextColor(0xff5cb1e7);
					} else {
						tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(R.id.tv_title);
						tv.setTextColor(0xff999999);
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

		// tabhost 监听
		tabHost.setOnTabChangedListener(new OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				// Maps a tab id to its page index; any id outside A to D leaves the pager where it
				// is.
				if ("A".equals(tabId)) {
					pager.setCurrentItem(0);
				}
				if ("B".equals(tabId)) {
					pager.setCurrentItem(1);
				}
				if ("C".equals(tabId)) {
					pager.setCurrentItem(2);
				}
				if ("D".equals(tabId)) {
					pager.setCurrentItem(3);
				}
			}
		});

		// "我的物品"点击事件
		wupingTv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Id is read again on each tap, so a login made after onCreate is seen.
				Id = sp.getString("Id", null);
				if (Id==null) {
					XToastUtils.showLong("您处于未登录状态，2秒后自动掉转到登录页面");
					// The jump to Login waits 2000 ms to match the toast's wording; intoTag
					// carries this screen's name to Login.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							Intent intent = new Intent(MallActivity.this, Login.class);
							intent.putExtra("intoTag", "MallActivity");
							startActivity(intent);
						}
					}, 2000);
				}else {
					Intent intent = new Intent(MallActivity.this, My_wupin_Activity.class);
					intent.putExtra("doctorId", doctorId);
					startActivity(intent);
					// This screen closes after opening the items list but stays open behind the
					// Login screen.
					finish();
				}
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Destroys the child activities too; isFinishing tells the manager whether this activity
		// is finishing for good.
		localActivityManager.dispatchDestroy(isFinishing());
	}

	/**
	 * Serves a fixed list of pre-built pages. The views themselves are the page keys, so
	 * isViewFromObject is an identity check and instantiateItem and destroyItem only attach and
	 * detach the stored view.
	 */
	@SuppressWarnings("deprecation")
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

		/**
		 * Returning null saves no pager state, so restoreState has nothing to apply.
		 */
		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	}

	/**
	 * Starts, or brings back, the child activity under id and returns its window's root view for
	 * use as a page.
	 */
	private View getView(String id, Intent intent) {
		return localActivityManager.startActivity(id, intent).getDecorView();
	}

}
