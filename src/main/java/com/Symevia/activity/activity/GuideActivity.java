/*
 * Shows a swipeable run of full-screen images, one per drawable in ids, and on the last image
 * reveals a start view that opens Tabs and closes this screen. onCreate sets the layout and then
 * calls init, which looks up the views, builds the pages, installs GuidePagerAdapter and adds a
 * page-change listener. The listener keeps the last selected page in curPos and posts delayed
 * messages to startButtonHandler, which shows or hides the start view.
 */
package com.Symevia.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseAct {
	private ViewPager pager;
	/**
	 * Each drawable becomes one page, and the array length is also the modulus and last-page test
	 * used in onPageSelected.
	 */
	private int[] ids = {R.drawable.splash01, R.drawable.splash02, R.drawable.splash03};
	private List<View> guides = new ArrayList<View>();
	private int offset;
	/**
	 * Holds the previously selected page, so onPageSelected can tell when the user leaves the last
	 * page.
	 */
	private int curPos = 0;
	private ImageView start;
	private static final int TO_THE_END = 0;
	private static final int LEAVE_FROM_END = 1;
	/**
	 * A no-argument Handler binds to the creating thread's looper, which here is the main thread,
	 * so visibility changes run on the UI thread.
	 */
	Handler startButtonHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == TO_THE_END) {
				start.setVisibility(View.VISIBLE);
			} else if (msg.what == LEAVE_FROM_END) {
				start.setVisibility(View.GONE);
			}
		}
		
	};
	
	/**
	 * Must run after setContentView, because findViewById searches the inflated layout.
	 */
	private void getView() {
		pager = (ViewPager) findViewById(R.id.contentPager);
		start = (ImageView) findViewById(R.id.open);
		start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GuideActivity.this, Tabs.class);
				startActivity(intent);
				// Finishing means Back from Tabs does not return to this screen.
				GuideActivity.this.finish();
			}
		});
	}

	private void init() {
		getView();
		
		//添加原点
		initDot();
		
		// Clearing first means a repeated init does not add duplicate pages.
		guides.clear();
		for (int i = 0; i < ids.length; i++) {
			ImageView v = buildImageView(ids[i]);
			guides.add(v);
		}
		ELogUtil.elog_error("guild_size=" + guides.size());
		PagerAdapter pa = new GuidePagerAdapter(guides);
		pager.setAdapter(pa);
		pager.clearAnimation();

		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// With three pages, position is 0 to 2 and the modulus leaves it unchanged, so
				// position 2 gives current 2, the last page.
				int current = position % ids.length;
				moveCursorTo(current);
				// On the last page the start view appears after 500 ms.
				if (current == ids.length -1) {
					startButtonHandler.sendEmptyMessageDelayed(TO_THE_END, 500);
				} else if (curPos == ids.length -1) {
					startButtonHandler.removeMessages(TO_THE_END);
					startButtonHandler.sendEmptyMessageDelayed(LEAVE_FROM_END, 100);
				}
				// Updated only after the checks, because the else branch compares against the
				// previous page.
				curPos = current;
				super.onPageSelected(position);
			}
		});
	}

	private void moveCursorTo(int pos) {
		AnimationSet animationSet = new AnimationSet(true);
		TranslateAnimation animation = new TranslateAnimation(curPos * offset,
				pos * offset, 0, 0);
		animationSet.addAnimation(animation);
		animationSet.setDuration(300);
		animationSet.setFillAfter(true);
	}

	private ImageView buildImageView(int resId) {
		ImageView iv = new ImageView(this);
		iv.setImageResource(resId);
		iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// FIT_XY stretches the image to fill the view, ignoring its aspect ratio.
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		return iv;
	}

	/**
	 * Returns false only when ids is empty. Otherwise it builds one equally weighted ImageView per
	 * page.
	 */
	private boolean initDot() {
		if (ids.length > 0) {
			ImageView v = null;
			for (int i = 0; i < ids.length; i++) {
				v = new ImageView(this);
				v.setImageResource(R.drawable.yindao);
				v.setLayoutParams(new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
			}
			return true;
		}
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android throws an AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.guide);
		init();
	}

	class GuidePagerAdapter extends PagerAdapter {
		private List<View> views;
		
		public GuidePagerAdapter(List<View> views) {
			this.views = views;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(views.get(position % views.size()));
		}

		@Override
		public void finishUpdate(View container) {
			
		}

		@Override
		public int getCount() {
			return views.size();
		}

		/**
		 * Adds the page at index 0 and returns the view itself as the key. isViewFromObject
		 * compares by identity, so the key and the page view must be the same object.
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			Log.e("tag", "instantiateItem = " + position);
			((ViewPager) container).addView(views.get(position % views.size()), 0);
			return views.get(position % views.size());
		}

		@Override
		public boolean isViewFromObject(View v, Object o) {
			return v == o;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
			
		}

		@Override
		public Parcelable saveState() {
			// Nothing is saved, and restoreState ignores its input.
			return null;
		}

		@Override
		public void startUpdate(View container) {
			
		}
		
	}
}
