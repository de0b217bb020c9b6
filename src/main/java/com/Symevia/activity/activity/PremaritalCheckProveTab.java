/*
 * Shows a premarital or pre-pregnancy check result as swipeable male and female pages for one ID
 * card. onCreate reads the tag, ID card and title from the launching intent, builds a Handler,
 * then sends a Volley GET whose JSON response processData parses into a map and hands to the
 * handler as message 291. The handler reads "state" and the "result" object's "male" and "female"
 * strings and builds zero, one or two pages. Each page is the decor view of a child activity
 * started through a LocalActivityManager and placed in a ViewPager, mirrored by TabHost tabs whose
 * content is EmptyActivity. Two listeners keep the pager and tabs in step using tabCount, and a
 * retry view re-sends the request after a network error.
 */
package com.Symevia.activity.activity;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.bean.PregnancyBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PremaritalCheckProveTab extends BaseAct implements View.OnClickListener{

	private ImageView ivTab1, back;
	private TextView title;
	private LinearLayout progressBar, again;
	/**
	 * TAG, idcard and titleStr come from the launching intent; state, male and female are filled
	 * from the response inside the handler.
	 */
	private String state, male, female, idcard, TAG, titleStr;
	/**
	 * The whole response as a generic map, written by processData and read only by the handler's
	 * case 291.
	 */
	private Map<String,Object> map;
	/**
	 * The response's "result" object, from which the handler reads the "male" and "female" strings
	 * passed to the page activities.
	 */
	private Map<String,String> result;
	private Handler myHandler;
	private View view1;
	private RequestManager requestManager;
	private SharedPreferences sp;
	/**
	 * Set by each page set-up method after the pager adapter is installed; both listeners read it
	 * to know how many tabs exist.
	 */
	private int tabCount;
	private String url = AppConfig.PREMARITAL_CHECKUP;
	/**
	 * Created on the first request, reused by retries and stopped in onDestroy.
	 */
	private RequestQueue mQueue;

	/**
	 * A JsonObjectRequest with a null body is sent as a GET. On success the JSON text goes to
	 * processData; on failure the retry view replaces the progress view and NetErrorHint reports
	 * the error.
	 */
	private void getProve(String url) {
		ELogUtil.elog_error(" 婚前医学检查证明 " + "/孕前优生健康检查结果以及评估建议告知书:" + url);
		JsonObjectRequest request=new JsonObjectRequest(url, null
				, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						String result = response.toString();
						ELogUtil.elog_error("TAG"+result);
						processData(result);
					}

				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				showRequestErrorToast(error);
				NetErrorHint.showNetError(PremaritalCheckProveTab.this,error);
			}
		});

		//把request对象添加到队列中
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(this);
		}
		mQueue.add(request);
	}

	/**
	 * Gson turns JSON objects into maps and numbers into doubles here, so the handler can only
	 * cast string fields to String; the map is assigned before the message is sent so the handler
	 * sees the new response.
	 */
	private void processData(String json) {
		PregnancyBean pregnancySyndromeBean = new Gson().fromJson(json, PregnancyBean.class);
		map = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {}.getType());
		// 291 is the only message code the handler acts on.
		myHandler.sendEmptyMessage(291);
	}

	/**
	 * Every error type ends the same way: the progress view is hidden and the retry view shown.
	 */
	private void showRequestErrorToast(VolleyError error) {
		if (error instanceof TimeoutError) {
		} else {
		}
		again.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}

	// 用于将视图放入集合--支持滑动
	private View getView(String id, Intent intent) {
		// This starts the activity under "page" plus the given id inside this screen and returns
		// its decor view, so it can be used as a ViewPager page. The prefix keeps it apart from the
		// tab host's own "A"/"B", whose EmptyActivity would otherwise replace it.
		return localActivityManager.startActivity("page" + id, intent).getDecorView();
	}

	public void getProveJson(String tag) {

		Map<String, String> map = new HashMap<String, String>();
		// The tag parameter only selects the query. "hyjc" sends type 0 and "yqysjc" sends type 2,
		// both with the id card. Any other tag sends no parameters. The request always goes to the
		// url field.
		if(tag.equals("hyjc")) {
			map.put("idcard", idcard);
			map.put("type", "0");
		}
		else if (tag.equals("yqysjc")) {
			map.put("idcard", idcard);
			map.put("type", "2");
		}
		getProve(MyConstant.getUrl(this.url, map));
	}

	
	public boolean slide = true;

	/**
	 * Pages in display order; index 0 belongs to tab "A" and index 1 to tab "B".
	 */
	List<View> tabViews;
	Context context = null;
	/**
	 * Hosts the child activities whose decor views become pager pages, and is also passed to the
	 * TabHost for its intent-based tab content.
	 */
	LocalActivityManager localActivityManager = null;
	TabHost tabHost = null;
	private ViewPager pager = null;

	/**
	 * Must run after setContentView because every lookup depends on the inflated layout; the
	 * LocalActivityManager is created in single mode.
	 */
	public void init(){
		title = (TextView) findViewById(R.id.title);
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		again = (LinearLayout) findViewById(R.id.again);
		again.setOnClickListener(this);
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		pager = (ViewPager) findViewById(R.id.viewpager);
		localActivityManager = new LocalActivityManager(this, true);
		tabHost = (TabHost) findViewById(R.id.tabhost);
		view1 = findViewById(R.id.view1);

		requestManager = Glide.with(MyApplication.sContext);
	}

	/**
	 * Retry swaps the retry view for the progress view and repeats the request with the same tag
	 * from the intent.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.again:
				again.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
				getProveJson(TAG);
				break;
			default:
				break;
		}

	}

	@Override
	protected void onDestroy() {
		// Stopping the queue ends its dispatcher threads when the screen is destroyed.
		if (mQueue != null) {
			mQueue.stop();
		}
		super.onDestroy();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置画面显示为无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature has to come before setContentView, so this order must be kept.
		setContentView(R.layout.premaritalcheckprove_viewpager);
		sp = this.getSharedPreferences("savelogin", Context.MODE_PRIVATE);
		init();

		Intent intent = getIntent();
		TAG = intent.getStringExtra("TAG");
		idcard = intent.getStringExtra("idCardNo");
		titleStr = intent.getStringExtra("title");
		// Titles longer than 12 characters are cut, so a 15-character title shows only its first
		// 12.
		title.setText(titleStr.length() > 12 ? titleStr.substring(0, 12)
				: titleStr);

		// 根据返回结果建立男方/女方的页面和Tab
		myHandler = new Handler(){

			// Both non-empty strings give two tabs, exactly one non-empty gives a single tab, and
			// both empty hides view1 with a toast. If both keys are absent none of these branches
			// run, and only the progress and retry views are hidden.
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case 291: // 婚检证明
						state = (String) map.get("state");
						// The child activity manager is given the saved state here, before any
						// page activity is started below.
						localActivityManager.dispatchCreate(savedInstanceState);
						if (state.equals("success")) {
							result = (Map<String, String>) map.get("result");
							female = result.get("female");
							male = result.get("male");
							if(female != null && male != null){
								if(female.length() > 0 && male.length() > 0){
									setTwoView();
								}else if(female.length() > 0 && male.length() == 0){
									setOneFemaleView();
								}else if(female.length() == 0 && male.length() > 0){
									setOneMaleView();
								}else{
									view1.setVisibility(View.GONE);
									XToastUtils.showLong("没有找到数据");
								}
							}else if(female != null && male == null){
								if(female.length() > 0) {
									setOneFemaleView();
								}else {
									view1.setVisibility(View.GONE);
									XToastUtils.showLong("没有找到数据");
								}
							}else if(female == null && male != null){
								if(male.length() > 0) {
									setOneMaleView();
								}else {
									view1.setVisibility(View.GONE);
									XToastUtils.showLong("没有找到数据");
								}
							}

						} else {
							view1.setVisibility(View.GONE);
							XToastUtils.showLong("没有找到数据");
						}
						// On every response, success or not, the loading and retry views are both
						// hidden.
						progressBar.setVisibility(View.GONE);
						again.setVisibility(View.GONE);
						break;
					default:
						break;
				}
				super.handleMessage(msg);
			}

			/**
			 * 只有女方
			 */
			public void setOneFemaleView() {
				context = PremaritalCheckProveTab.this;
				tabViews = new ArrayList<View>();

				Intent femaleIntent = new Intent(context, PremaritalCheckFemaleProve.class);femaleIntent.putExtra("female", female);
				tabViews.add(getView("A", femaleIntent));

				// setup() finds the tab widget and content; setup(localActivityManager) is also
				// needed because the tab content is given as an intent.
				tabHost.setup();
				tabHost.setup(localActivityManager);

				RelativeLayout tabindicator = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.tabwidget, null);
				TextView tabName = (TextView) tabindicator.findViewById(R.id.tv_title);
				tabName.setText("女方");
				tabName.setTextSize(14);

				Intent emptyIntent = new Intent(context, EmptyActivity.class);
				// The tab shows EmptyActivity; the visible content lives in the pager, and the tab
				// acts only as a clickable header.
				tabHost.addTab(tabHost.newTabSpec("A").setIndicator(tabindicator).setContent(emptyIntent));

				//初始化字体大小和颜色
		        TextView tabTitle=(TextView)tabHost.getTabWidget().getChildAt(0).findViewById(R.id.tv_title);
		        // The first tab starts in the selected blue that onPageSelected also uses, since
		        // no page-change event fires for the initial page.
		        tabTitle.setTextSize(14);tabTitle.setTextColor(0xFF5CB1E7);

		        pager.setAdapter(new MyPageAdapter(tabViews));
				tabCount = 1;
			}
			
			/**
			 * 只有男方
			 */
			public void setOneMaleView() {
				context = PremaritalCheckProveTab.this;
				tabViews = new ArrayList<View>();

				Intent maleIntent = new Intent(context, PremaritalCheckMaleProve.class);
				maleIntent.putExtra("male", male);
				tabViews.add(getView("A", maleIntent));

				tabHost.setup();
				tabHost.setup(localActivityManager);

				RelativeLayout tabindicator = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.tabwidget, null);
				TextView tabName = (TextView) tabindicator.findViewById(R.id.tv_title);
				ivTab1 = (ImageView) tabindicator.findViewById(R.id.iv_mark);
				tabName.setText("男方");
				tabName.setTextSize(14);

				Intent emptyIntent = new Intent(context, EmptyActivity.class);
				tabHost.addTab(tabHost.newTabSpec("A").setIndicator(tabindicator).setContent(emptyIntent));

				//初始化字体大小和颜色
		        TextView tabTitle=(TextView)tabHost.getTabWidget().getChildAt(0).findViewById(R.id.tv_title);
		        tabTitle.setTextSize(14);tabTitle.setTextColor(0xFF5CB1E7);

		        pager.setAdapter(new MyPageAdapter(tabViews));
				tabCount = 1;
			}

			/**
			 * 男方和女方都有数据
			 */
			public void setTwoView() {
				context = PremaritalCheckProveTab.this;
				tabViews = new ArrayList<View>();

				Intent maleIntent = new Intent(context, PremaritalCheckMaleProve.class);
				maleIntent.putExtra("male", male);
				tabViews.add(getView("A", maleIntent));
				Intent femaleIntent = new Intent(context, PremaritalCheckFemaleProve.class);femaleIntent.putExtra("female", female);
				tabViews.add(getView("B", femaleIntent));

				tabHost.setup();
				tabHost.setup(localActivityManager);

				RelativeLayout tabindicator = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.tabwidget, null);
				TextView tabName = (TextView) tabindicator.findViewById(R.id.tv_title);
				tabName.setText("男方");
				tabName.setTextSize(14);

				// Each tab needs its own inflated indicator view, because one view cannot be
				// attached to two parents.
				RelativeLayout tabindicator1 = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.tabwidget, null);
				TextView tabName1 = (TextView) tabindicator1.findViewById(R.id.tv_title);
				tabName1.setText("女方");
				tabName1.setTextSize(14);

				Intent emptyIntent = new Intent(context, EmptyActivity.class);
				tabHost.addTab(tabHost.newTabSpec("A").setIndicator(tabindicator).setContent(emptyIntent));
				// Both tabs share one EmptyActivity intent; only the tab ids differ.
				tabHost.addTab(tabHost.newTabSpec("B").setIndicator(tabindicator1).setContent(emptyIntent));

				//初始化字体大小和颜色
		        TextView tabTitle=(TextView)tabHost.getTabWidget().getChildAt(0).findViewById(R.id.tv_title);
		        // Only the first tab is coloured here; the second keeps the indicator layout's
		        // default until a page is selected.
		        tabTitle.setTextSize(14);tabTitle.setTextColor(0xFF5CB1E7);

		        pager.setAdapter(new MyPageAdapter(tabViews));
				tabCount = 2;
			}
		};

		// The handler already exists when the request is sent. Volley delivers responses on the
		// main thread, so the listeners registered below are in place before the pages are built.
		getProveJson(TAG);
		
		
		
		/**
		 * 滑动页面时，Tab按钮也跟着切换
		 */
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int index) {
				// tabCount is the number of tabs actually built (0 until a view set-up runs, then 1 or
				// 2), so the loop never indexes past the tab widget's children. The selected tab
				// is shown blue and the rest grey.
				for(int i = 0; i < tabCount; ++i){
					if (i == index) {
						tabHost.setCurrentTab(index);
				        TextView tabTitle=(TextView)tabHost.getTabWidget().getChildAt(i).findViewById(R.id.tv_title);
					    tabTitle.setTextColor(0xFF5CB1E7);
					}else{
						TextView tabTitle=(TextView)tabHost.getTabWidget().getChildAt(i).findViewById(R.id.tv_title);
					    tabTitle.setTextColor(0xFF999999);
					}
				}
			}
		});
		
		
		/**
		 * 点击Tab按钮时，页面也跟着切换
		 */
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String tabId) {
				// Tab ids map to pager indexes: "A" is 0 and "B" is 1. With one tab only "A" can
				// occur.
				if(tabCount == 2){
					if ("A".equals(tabId)) {
						pager.setCurrentItem(0);
					}
					if ("B".equals(tabId)) {
						pager.setCurrentItem(1);
					}
				}else{
					if ("A".equals(tabId)) {
						pager.setCurrentItem(0);
					}
				}
			}
		});
	}

	// 定义适配器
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
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	}
}
