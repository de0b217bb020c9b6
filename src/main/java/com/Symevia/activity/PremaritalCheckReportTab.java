/*
 * Fetches a checkup report for an ID card number and shows its male and female parts as one or two
 * swipeable tabs. onCreate reads the ID card, title and TAG extras, getReportJson builds the
 * query, and getProve sends it through a Volley queue. getProve parses the JSON reply into the
 * shared map and sends message 0x123 to the handler. The handler picks a two-tab, male-only or
 * female-only layout, and each page is the decor view of a report activity run by the
 * LocalActivityManager. Num holds the page count, which the pager and tab listeners use to keep
 * tab and page in step, and a failed request reveals a retry view.
 */
package com.Symevia.activity;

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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.constant.MyConstant;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.base.BaseAct;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PremaritalCheckReportTab extends BaseAct implements View.OnClickListener{
	/**
	 * Set only when a tab layout is built, and used to create the page intents and inflate the tab
	 * indicators.
	 */
	Context context=null;
	/**
	 * Created in init; it runs the embedded report activities and is handed to tabHost.setup.
	 */
	LocalActivityManager manager=null;	
	TabHost tabHost=null;
	private ViewPager pager=null;
	private Handler myHandler;
	/**
	 * The whole parsed reply. The Volley callback writes it, and the handler reads it on message
	 * 0x123.
	 */
	private Map<String,Object> map;
	private String state;
	/**
	 * The "result" entry of map, read for its "female" and "male" strings.
	 */
	private Map<String,String> result; 
	private TextView title;
	private String idcard;
	private LinearLayout progressBar;
	/**
	 * Retry view, shown when a request fails and clicked to send the request again.
	 */
	private LinearLayout again;
	/**
	 * Page and tab count: 0 until a layout is built, then 1 or 2. It bounds the highlight loop and
	 * picks the tab-to-page mapping.
	 */
	private int Num;
	private String titleStr;
	private String female,male;
	private SharedPreferences sp;
	private String url=AppConfig.PREMARITAL_CHECKUP;
	private View view1;
	private ImageView back;
	/**
	 * Selects the report type in getReportJson and is kept so a retry sends the same query.
	 */
	private String TAG;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//关闭标题栏
		setContentView(R.layout.premaritalcheckprove_viewpager);
		sp=getSharedPreferences("savelogin", MODE_PRIVATE);
		     // Must run before title.setText and before the listeners below, because it looks up
		     // every view they use.
		     init();
		     Intent intent=getIntent();
		     TAG=intent.getStringExtra("TAG");
		     idcard=intent.getStringExtra("idCardNo");
		    
		     titleStr=intent.getStringExtra("title");
		     title.setText(titleStr);
		     // Created on the main thread, so handleMessage runs there and may touch views even
		     // though the message comes from a worker thread.
		     myHandler=new Handler(){
		    	@Override
		    	public void handleMessage(Message msg) {
		    		switch (msg.what) {
					case 0x123:
						state =(String) map.get("state");
						// Hands the saved state to the manager before the layout methods below
						// start any report activity in it.
						manager.dispatchCreate(savedInstanceState);
						
							
						// Choice of layout: both strings non-empty gives two tabs; only one
						// non-empty gives one tab for that side. Both empty, one null with the
						// other empty, or a non-success state hides view1 and shows a no-data
						// toast. For example, female "" and male "x" leads to setOneMaleView.
						if(state.equals("success")){
							result=(Map<String, String>) map.get("result");
							 female=result.get("female");
							 male=result.get("male");
							if(female!=null && male!=null){
								if(female.length()>0&& male.length()>0){setTwoView();}else
									if(female.length()>0&& male.length()==0){setOneFemaleView();}else
										if(female.length()==0&& male.length()>0){setOneMaleView();}
											else{
												view1.setVisibility(View.GONE);
												Toast.makeText(PremaritalCheckReportTab.this, "没有找到数据", Toast.LENGTH_SHORT).show();}
							}else if(female==null && male!=null){
								if(male.length()>0){setOneMaleView();}
								else{
									view1.setVisibility(View.GONE);
									Toast.makeText(PremaritalCheckReportTab.this, "没有找到数据", Toast.LENGTH_SHORT).show();
								}
								
							}else if(female!=null && male==null){
								if(female.length()>0){setOneFemaleView();}
								else{view1.setVisibility(View.GONE);
									Toast.makeText(PremaritalCheckReportTab.this, "没有找到数据", Toast.LENGTH_SHORT).show();
								};
							}
							
						}else{
							view1.setVisibility(View.GONE);
							Toast.makeText(PremaritalCheckReportTab.this, "没有找到数据", Toast.LENGTH_SHORT).show();
						}
						// Runs for every handled reply, so the loading view disappears whatever
						// the outcome.
						progressBar.setVisibility(View.GONE);
						again.setVisibility(View.GONE);
					break;
					default:
						break;
					}
					super.handleMessage(msg);
					}
		     // Adds the male page and tab "A" first, then the female page and tab "B". Page 0 is
		     // therefore male and page 1 female, which matches the ids checked in onTabChanged.
		     public void setTwoView() {
		    	 context=PremaritalCheckReportTab.this;
				 listViews = new ArrayList<View>();
				// 第一个选项卡
					Intent i1 = new Intent(context, PremaritalCheckMaleReport.class);
					i1.putExtra("male", male);
					listViews.add(getView("A", i1));
					
					
				// 第二个选项卡
					Intent i2 = new Intent(context, PremaritalCheckFemaleReport.class);
					i2.putExtra("female", female);
					listViews.add(getView("B", i2));

					/**
					 * TabSpec对象表示一个选项卡，setIndicator是设置显示在选项卡上面的文字提示及其图片标示
					 */
						tabHost.setup();
						tabHost.setup(manager);
						RelativeLayout tabIndicator1=(RelativeLayout) LayoutInflater.from(context).inflate(R.layout.tabwidget, null);
						TextView tvTab1 = (TextView) tabIndicator1.findViewById(R.id.tv_title);
						tvTab1.setText("男方");
						tvTab1.setTextSize(14);
						RelativeLayout tabIndicator2=(RelativeLayout) LayoutInflater.from(context).inflate(R.layout.tabwidget, null);
						TextView tvTab2 = (TextView) tabIndicator2.findViewById(R.id.tv_title);
						tvTab2.setText("女方");
						tvTab2.setTextSize(14);

						// 构造一个空的Intent，为了避免在创建Tab的时候，让其启动内部的Activity
						Intent intent = new Intent(context, EmptyActivity.class);
						tabHost.addTab(tabHost.newTabSpec("A").setIndicator(tabIndicator1)
								.setContent(intent));
						tabHost.addTab(tabHost.newTabSpec("B").setIndicator(tabIndicator2)
								.setContent(intent));
						// The first tab starts highlighted to match the pager's initial page 0;
						// onPageSelected recolours the tabs after that.
						TextView tv=(TextView) tabHost.getTabWidget().getChildAt(0).findViewById(R.id.tv_title);
						tv.setTextSize(14);
						tv.setTextColor(0xFF5CB1E7);
						pager.setAdapter(new MyPageAdapter(listViews));
						Num=2;
		    }
		     // Male-only layout: one page at index 0 under tab "A", with Num set to 1.
		     public void setOneMaleView(){
		    	 context=PremaritalCheckReportTab.this;
					 listViews = new ArrayList<View>();
					// 第一个选项卡
						Intent i1 = new Intent(context, PremaritalCheckMaleReport.class);
						i1.putExtra("male", male);
						listViews.add(getView("A", i1));
						
					/**
							 * TabSpec对象表示一个选项卡，setIndicator是设置显示在选项卡上面的文字提示及其图片标示
							 */
							tabHost.setup();
							tabHost.setup(manager);
							RelativeLayout tabIndicator1=(RelativeLayout) LayoutInflater.from(context).inflate(R.layout.tabwidget, null);
							TextView tvTab1 = (TextView) tabIndicator1.findViewById(R.id.tv_title);
							tvTab1.setText("男方");
							tvTab1.setTextSize(14);

							// 构造一个空的Intent，为了避免在创建Tab的时候，让其启动内部的Activity
							Intent intent = new Intent(context, EmptyActivity.class);
							tabHost.addTab(tabHost.newTabSpec("A").setIndicator(tabIndicator1)
									.setContent(intent));
							TextView tv=(TextView) tabHost.getTabWidget().getChildAt(0).findViewById(R.id.tv_title);
							tv.setTextSize(14);
							tv.setTextColor(0xFF5CB1E7);
							pager.setAdapter(new MyPageAdapter(listViews));
							Num=1;
							
		     }
		     // Also uses tab id "A" and page id "A". With one page, the tab listener only has to
		     // map "A" to page 0, whichever side is shown.
		     public void setOneFemaleView(){
		    	 context=PremaritalCheckReportTab.this;
					 listViews = new ArrayList<View>();
					// 第二个选项卡
						Intent i2 = new Intent(context, PremaritalCheckFemaleReport.class);
						i2.putExtra("female", female);
						listViews.add(getView("A", i2));
						
					/**
							 * TabSpec对象表示一个选项卡，setIndicator是设置显示在选项卡上面的文字提示及其图片标示
							 */
							tabHost.setup();
							tabHost.setup(manager);
							RelativeLayout tabIndicator1=(RelativeLayout) LayoutInflater.from(context).inflate(R.layout.tabwidget, null);
							TextView tvTab2 = (TextView) tabIndicator1.findViewById(R.id.tv_title);
							tvTab2.setText("女方");
							tvTab2.setTextSize(14);

							// 构造一个空的Intent，为了避免在创建Tab的时候，让其启动内部的Activity
							Intent intent = new Intent(context, EmptyActivity.class);
							tabHost.addTab(tabHost.newTabSpec("A").setIndicator(tabIndicator1)
									.setContent(intent));
							TextView tv=(TextView) tabHost.getTabWidget().getChildAt(0).findViewById(R.id.tv_title);
							tv.setTextSize(14);
							tv.setTextColor(0xFF5CB1E7);
							pager.setAdapter(new MyPageAdapter(listViews));
							Num=1;
		     }
		     
		    	
		    };
		    // The reply is delivered on the main thread only after onCreate returns, so the
		    // listeners attached below are in place before any layout is built.
		    getReportJson(TAG);
		   
		    // 绑定一个OnPageChangeListener
			pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageSelected(int position) {
						
						
						// While Num is 0 the loop does nothing. For example, with Num 2 and
						// position 1, tab 0 turns grey (0xFF999999) and tab 1 takes the highlight
						// colour.
						for(int i=0;i<Num;i++){
							if(i==position){
								tabHost.setCurrentTab(position);
								TextView tv=(TextView) tabHost.getTabWidget().getChildAt(i).findViewById(R.id.tv_title);
								tv.setTextColor(0xFF5CB1E7);
							}else{
								TextView tv=(TextView) tabHost.getTabWidget().getChildAt(i).findViewById(R.id.tv_title);
								tv.setTextColor(0xFF999999);
							}
						}
					}

					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {

					}

					@Override
					public void onPageScrollStateChanged(int arg0) {

					}
				});

			tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

					public void onTabChanged(String tabId) {
						// With two pages, "A" maps to page 0 and "B" to page 1. With one page only
						// "A" exists, and it maps to 0.
						if (Num== 2) {
							if ("A".equals(tabId)) {
								pager.setCurrentItem(0);
							}
							if ("B".equals(tabId)) {
								pager.setCurrentItem(1);
							}
						} else {
							if ("A".equals(tabId)) {
								pager.setCurrentItem(0);
							}
						}
					}
				});
	}
	
	/**
	 * Looks up the views, registers this activity as the click listener for retry and back, and
	 * creates the manager with single mode on.
	 */
	public void init() {
		title=(TextView) findViewById(R.id.title);
		progressBar=(LinearLayout) findViewById(R.id.progressBar);
		again=(LinearLayout) findViewById(R.id.again);
		again.setOnClickListener(this);
		back=(ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		pager=(ViewPager) findViewById(R.id.viewpager);
		manager = new LocalActivityManager(this, true);
		tabHost = (TabHost) findViewById(R.id.tabhost);
		 view1=findViewById(R.id.view1);
	}
    public void getReportJson(String TAG){
    	// This local map shadows the reply field of the same name and holds only query parameters.
    	Map<String, String> map=new HashMap<String, String>();
    	map.put("idcard", idcard);
    	// TAG "hyjc" adds type "1" and "yqysjc" adds type "3"; any other TAG sends only idcard.
    	if(TAG.equals("hyjc")){
    		map.put("type", "1");
    	}else if(TAG.equals("yqysjc")){
    		map.put("type", "3");
    	}
		    System.out.println("idcard"+idcard);
		    getProve(MyConstant.getUrl(url, map));
    }
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.back:
			finish();
			break;
		// Swaps the retry view for the progress view and resends the same query with the saved
		// TAG.
		case R.id.again:
			again.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			getReportJson(TAG);
			break;
		default:
			break;
		}
	}
	/**
	 * Pager adapter over a fixed list of prebuilt page views. instantiateItem adds a view and
	 * returns that view as its key, so isViewFromObject is an identity check and destroyItem
	 * removes the same view. saveState returns null, so no pager state is kept.
	 */
	private class MyPageAdapter extends PagerAdapter {
		private List<View> list;
	
		private MyPageAdapter(List<View> list) {
			this.list = list;
		}

		@Override
		public void destroyItem(View view, int position, Object arg2) {
			((ViewPager) view).removeView(list.get(position));
		}

		@Override
		public void finishUpdate(View arg0) {
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object instantiateItem(View view, int position) {
			((ViewPager) view).addView(list.get(position));
			return list.get(position);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {

		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

	}
	
	private View getView(String id, Intent intent) {
		// The embedded activity is started under "page" plus the given id, apart from the tab
		// host's own ids, and its decor view becomes a pager page. Starting it again with the same
		// id returns the activity already kept by the manager.
		return manager.startActivity("page" + id, intent).getDecorView();
	}
	/**
	 * Pages built by the latest layout method, in the same order as their tabs.
	 */
	List<View> listViews;
	private RequestQueue mQueue;
	@Override
	protected void onDestroy() {
		// Stops the queue's dispatchers and drops the reference, so a later getProve would create
		// a new queue.
		if (mQueue != null) {
			mQueue.stop();
			mQueue = null;
		}
		super.onDestroy();
	}
	private void getProve(String url) {
		// Created on the first request and reused for retries.
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(this);
		}
		// A null request body makes Volley send this as a GET.
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.i("TAG", response.toString());
						Gson gson = new Gson();
						// Gson turns the reply into a generic map whose nested objects are maps as
						// well; the handler relies on this when it casts "result".
						map = gson
								.fromJson(response.toString(),
										new TypeToken<Map<String, Object>>() {
										}.getType());
							// The message is sent from a new thread, and myHandler handles it on
							// the main thread where it was created.
							new Thread() {
							public void run() {
								Message msg = new Message();
								msg.what = 0X123;
								myHandler
										.sendMessage(msg);
								
							};
							
						}.start();
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						 // Shows the retry view and hides the progress view, then hands the error
						 // to NetErrorHint.
						 showRequestErrorToast(error);
						 NetErrorHint.showNetError(PremaritalCheckReportTab.this, error);
					}

				});
		mQueue.add(jsonObjectRequest);

	}
	
	/**
	 * Every branch, whether timeout, null or any other error, has the same effect: retry shown and
	 * progress hidden.
	 */
	private void showRequestErrorToast(VolleyError error) {
      if (error instanceof TimeoutError) {//网络连接超时
    	  again.setVisibility(View.VISIBLE);
    	  progressBar.setVisibility(View.GONE);
      } else if (error == null) {
    	  again.setVisibility(View.VISIBLE);
    	  progressBar.setVisibility(View.GONE);
      }else{
    	  again.setVisibility(View.VISIBLE);
    	  progressBar.setVisibility(View.GONE);
      }

	}
}
