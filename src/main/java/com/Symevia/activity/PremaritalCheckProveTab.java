/*
 * Looks up a check record for an ID card and shows it as one or two swipeable pages, each page
 * being the window of an embedded activity. The launching intent supplies a "TAG", which chooses
 * the record type, along with the card number and a title. A Volley GET fetches the record, and
 * the response text is parsed with Gson. On message 291, a handler reads a state and a male/female
 * result from the field map, then builds one page per non-empty side. A ViewPager and a TabHost
 * hold the same pages in the same order, tied together by ids "A"/"B" and the shared page count
 * Num.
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

import com.Symevia.application.MyApplication;
import com.Symevia.constant.MyConstant;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.newteam.bean.PregnancyBean;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PremaritalCheckProveTab extends BaseAct implements View.OnClickListener{
	private String TAG;
	private String idcard;
	private String titleStr;
	private String url=AppConfig.PREMARITAL_CHECKUP;
	private SharedPreferences sp;
	/**
	 * Read by handler message 291: "state" must be a String and "result" a Map of String to
	 * String.
	 */
	private Map<String, Object> map;
	private Map<String, String> result;
	private String state;
	/**
	 * The male and female strings are passed as extras to the embedded activities; whether each is
	 * null or empty decides which pages are built.
	 */
	private String male;
	private String female;
	private LinearLayout progressBar;
	private LinearLayout again;
	private ImageView back;
	private TextView title;
	/**
	 * Number of pages built, 1 or 2; it stays 0 until a page builder runs, so page-change
	 * recolouring loops zero times before then.
	 */
	private int Num;
	private ImageView ivTab1;
	private RequestManager requestManager;
	private Handler myHandler;
	/**
	 * Created on the first request and stopped in onDestroy.
	 */
	private RequestQueue mQueue;
	
	private View view1;
	
	Context context = null;
	public boolean slide = true;
    /**
     * Hosts the embedded activities whose decor views become pager pages; init creates it and the
     * handler dispatches its create before any page is started.
     */
    LocalActivityManager manager = null;
    TabHost tabHost = null;
    private ViewPager pager = null;
    List<View> listViews;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Android requires window features to be requested before setContentView.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	this.setContentView(R.layout.premaritalcheckprove_viewpager);
		sp = getSharedPreferences("savelogin", MODE_PRIVATE);
		// Views must be looked up before the title is set and before the handler or listeners use
		// them.
		init();
		
		Intent intent = getIntent();
		TAG = intent.getStringExtra("TAG");
		idcard = intent.getStringExtra("idCardNo");
		titleStr = intent.getStringExtra("title");
		// The intent must carry "title", since a null title throws here; a 15-character title
		// shows only its first 12 characters.
		title.setText(titleStr.length() > 12 ? titleStr.substring(0, 12) : titleStr);
		
		myHandler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch(msg.what){
					
					// Both sides non-empty gives two pages; exactly one non-empty gives that
					// single page; otherwise view1 is hidden and a toast shows. For example,
					// female "" and male "x" builds the male page only. If both are null, no
					// branch matches, so nothing is built and no toast shows.
					case 291:
						state = (String) map.get("state");
						// The manager must be dispatched create before getView starts embedded
						// activities through it.
						manager.dispatchCreate(savedInstanceState);
						if(state.equals("success")){
							result = (Map<String, String>) map.get("result");
							female = result.get("female");
							male = result.get("male");
							if(female!=null && male!=null){
								if(female.length()>0 && male.length()>0){
									setTwoView();
								}else if(female.length()>0 && male.length()==0){	//只有女方
									setOneFemaleView();
								}else if(female.length()==0 && male.length()>0){
									setOneMaleView();
								}else{
									view1.setVisibility(View.GONE);
									Toast.makeText(PremaritalCheckProveTab.this, "没有找到数据", 0).show();
								}
							}else if(female==null && male!=null){
								if(male.length()>0){	//只有男方
									setOneMaleView();
								}else{
									view1.setVisibility(View.GONE);
									Toast.makeText(PremaritalCheckProveTab.this, "没有找到数据", 0).show();
								}
							}else if(female!=null && male==null){
								if(female.length()>0){	//只有女方
									setOneFemaleView();
								}else{
									view1.setVisibility(View.GONE);
									Toast.makeText(PremaritalCheckProveTab.this, "没有找到数据", 0).show();
								}
							}
						}else{
							view1.setVisibility(View.GONE);
							Toast.makeText(PremaritalCheckProveTab.this, "没有找到数据", 0).show();
						}
						// Progress and retry are hidden in every outcome, whether pages were built
						// or not.
						progressBar.setVisibility(View.GONE);
						again.setVisibility(View.GONE);
						break;
				}
				super.handleMessage(msg);
			}
			
			// The single page uses id "A" for both page and tab, so onTabChanged's Num==1 branch
			// maps it to page 0.
			public void setOneFemaleView(){
				context = PremaritalCheckProveTab.this;
				listViews = new ArrayList<View>();
				Intent i2 = new Intent(context,PremaritalCheckFemaleProve.class);
				i2.putExtra("female", female);
				listViews.add(getView("A", i2));
				// The second setup, with the manager, is what lets intent-based tab content be
				// used; the tab content is the empty activity, while the pager shows the real
				// content.
				tabHost.setup();
				tabHost.setup(manager);
				RelativeLayout tabIndicator2 = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.tabwidget, null);
				TextView tvTab2 = (TextView) tabIndicator2.findViewById(R.id.tv_title);
				tvTab2.setText("女方");
				tvTab2.setTextSize(14);
				Intent intent1 = new Intent(context, EmptyActivity.class);//页卡的Intent，本例使用EmptyActivity这个空Activity。
				tabHost.addTab(tabHost.newTabSpec("A")
						.setIndicator(tabIndicator2).setContent(intent1));
				// The first tab starts in the selected colour 0xff5cb1e7, the same colour
				// onPageSelected gives the current tab.
				TextView tv = (TextView) tabHost.getTabWidget().getChildAt(0).findViewById(R.id.tv_title);
				tv.setTextSize(14);
				tv.setTextColor(0xff5cb1e7);
				pager.setAdapter(new MyPageAdapter(listViews));
				Num = 1;
			}
			
			public void setOneMaleView(){
				context = PremaritalCheckProveTab.this;
				listViews = new ArrayList<View>();
				Intent i1 = new Intent(context,PremaritalCheckMaleProve.class);
				i1.putExtra("male", male);
				listViews.add(getView("A", i1));
				tabHost.setup();
				tabHost.setup(manager);
				RelativeLayout tabIndicator1 = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.tabwidget, null);
				TextView tvTab1 = (TextView) tabIndicator1.findViewById(R.id.tv_title);
				ivTab1 = (ImageView) tabIndicator1.findViewById(R.id.iv_mark);
				tvTab1.setText("男方");
				tvTab1.setTextSize(14);
				Intent intent1 = new Intent(context, EmptyActivity.class);//页卡的Intent，本例使用EmptyActivity这个空Activity。
				tabHost.addTab(tabHost.newTabSpec("A")
						.setIndicator(tabIndicator1).setContent(intent1));
				TextView tv = (TextView) tabHost.getTabWidget().getChildAt(0).findViewById(R.id.tv_title);
				tv.setTextSize(14);
				tv.setTextColor(0xff5cb1e7);
				pager.setAdapter(new MyPageAdapter(listViews));
				Num = 1;
			}
			
			// The male page is at index 0 under tab "A" and the female page at index 1 under tab
			// "B"; onTabChanged relies on this order.
			public void setTwoView(){
				context = PremaritalCheckProveTab.this;
				listViews = new ArrayList<View>();
				Intent i1 = new Intent(context,PremaritalCheckMaleProve.class);
				i1.putExtra("male", male);
				listViews.add(getView("A", i1));
				Intent i2 = new Intent(context,PremaritalCheckFemaleProve.class);
				i2.putExtra("female", female);
				listViews.add(getView("B", i2));
				tabHost.setup();
				tabHost.setup(manager);
				RelativeLayout tabIndicator1 = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.tabwidget, null);
				TextView tvTab1 = (TextView) tabIndicator1.findViewById(R.id.tv_title);
				tvTab1.setText("男方");
				tvTab1.setTextSize(14);
				RelativeLayout tabIndicator2 = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.tabwidget, null);
				TextView tvTab2 = (TextView) tabIndicator2.findViewById(R.id.tv_title);
				tvTab2.setText("女方");
				tvTab2.setTextSize(14);
				Intent intent2 = new Intent(context, EmptyActivity.class);//页卡的Intent，本例使用EmptyActivity这个空Activity。
				tabHost.addTab(tabHost.newTabSpec("A")
						.setIndicator(tabIndicator1).setContent(intent2));
				tabHost.addTab(tabHost.newTabSpec("B")
						.setIndicator(tabIndicator2).setContent(intent2));
				TextView tv = (TextView) tabHost.getTabWidget().getChildAt(0).findViewById(R.id.tv_title);
				tv.setTextSize(14);
				tv.setTextColor(0xff5cb1e7);
				pager.setAdapter(new MyPageAdapter(listViews));
				Num = 2;
			}
		};
		
		// The request starts only after the handler exists.
		getProveJson(TAG);
		
		// When a page is selected, the matching tab becomes current and is coloured 0xff5cb1e7,
		// and the others turn 0xff999999. For example, with Num 2 and a swipe to page 1, tab 1
		// turns blue and tab 0 grey.
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {
				for(int i=0;i<Num;i++)
				{
					if(i==arg0)
					{
						tabHost.setCurrentTab(arg0);
						((TextView)tabHost.getTabWidget().getChildAt(i).findViewById(R.id.tv_title)).setTextColor(0xff5cb1e7);
					}
					else
					{
						((TextView)tabHost.getTabWidget().getChildAt(i).findViewById(R.id.tv_title)).setTextColor(0xff999999);
					}
				}
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			@Override
			public void onPageScrollStateChanged(int ar) {
			}
		});
		// Maps a tab id back to its page index; with one page only "A" is handled.
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() 
		{
			@Override
			public void onTabChanged(String tabId) 
			{
				if(Num==2){
					if ("A".equals(tabId))
					{
						pager.setCurrentItem(0);
					}
					if ("B".equals(tabId)) 
					{
						pager.setCurrentItem(1);
					}
				}else{
					if ("A".equals(tabId))
					{
						pager.setCurrentItem(0);
					}
				}
			}
		});
    }
    
	
	/**
	 * Looks up the views, registers this activity for clicks on back and retry, and creates the
	 * embedded-activity manager in single mode.
	 */
	public void init(){
		title = (TextView)findViewById(R.id.title);
		progressBar = (LinearLayout)findViewById(R.id.progressBar);
		again = (LinearLayout)findViewById(R.id.again);
		again.setOnClickListener(this);
		back = (ImageView)findViewById(R.id.back);
		back.setOnClickListener(this);
		pager = (ViewPager) findViewById(R.id.viewpager);
		manager = new LocalActivityManager(this,true);
        tabHost = (TabHost)findViewById(R.id.tabhost);
        view1 = (View)findViewById(R.id.view1);
        requestManager = Glide.with(MyApplication.sContext);
	}

  //请求网络数据
    public void getProveJson(String TAG){
		// This local map holds only query parameters and is separate from the field map read by
		// the handler.
		Map<String,String> map = new HashMap<String, String>();
		// "hyjc" sends type 0 and "yqysjc" sends type 2; any other TAG sends no parameters, and a
		// null TAG throws.
		if(TAG.equals("hyjc")){
			map.put("idcard", idcard);
			map.put("type", "0");
		}else if(TAG.equals("yqysjc")){
			map.put("idcard", idcard);
			map.put("type", "2");
		}
		
		// Joins the base endpoint with the parameters to form the request URL.
		String curl = MyConstant.getUrl(url, map);
		getProve(curl);
    }
    /**
     * 婚前医学检查证明 /孕前优生健康检查结果以及评估建议告知书，点击事件
     */
	@Override
	public void onClick(View v) {

		// Retry hides itself, shows progress and repeats the request with the same TAG.
		switch (v.getId()) {
			case R.id.back:
				finish();
			break;
			case R.id.again:
				again.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
				getProveJson(TAG);
			break;
		}
		
	}

	@Override
	protected void onDestroy() {
		// The queue is null if no request was ever made.
		if (mQueue != null) {
			mQueue.stop();
		}
		super.onDestroy();
	}
	
	/**
	 * 根据ID使用manager来获取View；
	 * （用manager管理其他Activiy的view）
	 */
    private View getView(String id,Intent intent){
		// Each id names one embedded activity, kept apart from the tab host's own ids by the
		// "page" prefix. Its whole decor view becomes one pager page.
		return manager.startActivity("page" + id, intent).getDecorView();
    }
    
    /**
     * Serves a fixed list of prebuilt views. instantiateItem adds the view and returns it as its
     * own key, so isViewFromObject compares identity, and destroyItem removes the same view.
     * saveState returns null, so the adapter keeps no state.
     */
    private class MyPageAdapter extends PagerAdapter{  
        private List<View> list;     
         private MyPageAdapter(List<View> list){  
            this.list=list;  
        }    
         @Override  
        public void destroyItem(View arg0, int arg1, Object arg2) {  
            ViewPager pViewPager = ((ViewPager) arg0);  
            pViewPager.removeView(list.get(arg1));  
        }    
        @Override  
        public void finishUpdate(View arg0) {    
        }    
        @Override  
        public int getCount() {       
            return list.size();
        }    
        @Override  
        public Object instantiateItem(View arg0, int arg1) {  
            ViewPager pViewPager = ((ViewPager) arg0);  
            pViewPager.addView(list.get(arg1));  
            return list.get(arg1);  
        }    
        @Override  
        public boolean isViewFromObject(View arg0, Object arg1) {  
            return arg0==arg1;  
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


	/**
	 * 从服务器获取检查证明数据
	 * 
	 * @param url
	 */
	private void getProve(String url) {
		// Writes the request URL to standard output.
		System.out.println(" \u5a5a\u524d\u533b\u5b66\u68c0\u67e5\u8bc1\u660e /\u5b55\u524d\u4f18\u751f\u5065\u5eb7\u68c0\u67e5\u7ed3\u679c\u4ee5\u53ca\u8bc4\u4f30\u5efa\u8bae\u544a\u77e5\u4e66:" + url);
		// The request queue is created on first use and stopped when the activity is destroyed.
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(this);
		}
		// With a null JSON body, Volley sends a GET request.
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// The response is passed on as text, not as the parsed JSONObject.
						String result = response.toString();
						Log.i("TAG", result);
						processData(result);
						

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// The retry view is shown first, then NetErrorHint reports the error.
						showRequestErrorToast(error);
						NetErrorHint.showNetError(PremaritalCheckProveTab.this, error);
					}

				});

		mQueue.add(jsonObjectRequest);
	}

	/**
	 * 解析数据
	 * 
	 * @param result
	 */
	private void processData(String result) {
		// Parses the response text with Gson into PregnancyBean.
		Gson gson = new Gson();
		PregnancyBean bean = gson.fromJson(result, PregnancyBean.class);

	}
	
	/**
	 * 网络错误时显示的ui
	 * 
	 * @param error
	 */
	private void showRequestErrorToast(VolleyError error) {
		// Every branch, whether timeout, null or any other error, shows retry and hides progress.
		if (error instanceof TimeoutError) {

			again.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		} else if (error == null) {

			again.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		} else {

			again.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}
	}

}
