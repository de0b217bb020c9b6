/*
 * Shows a paged list of the doctors the logged-in user follows, with pull-down refresh and pull-up
 * loading, fetched as XML 18 items at a time. onCreate reads the user id from the "savelogin"
 * preferences and builds the handler and pull listeners in showData. It then calls getData, which
 * builds the query URL and hands it to getXmlPull. The Volley response is parsed into Doctor
 * objects in doctorData, and a message to myhandler rebinds or refreshes MyAdapter and picks the
 * pull mode from the list size. doctorData, pageNum, pageNums, iteg, iteg_shuaxin and ItemSize are
 * shared between the pull tasks, the parser and the handler, and each path sets them before the
 * next request.
 */
package com.Symevia.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Symevia.constant.MyConstant;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.constant.ShowImage;
import com.Symevia.entity.Doctor;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.pull.PullToRefreshBase;
import com.Symevia.pull.PullToRefreshListView;
import com.Symevia.xmlService.XmlGetRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 我的关注
 * 
 * */
public class My_guanzhu extends BaseAct implements View.OnClickListener {
	/**
	 * Retry panel, shown in place of the progress panel when the first load fails; tapping it
	 * requests pageNums again.
	 */
	private LinearLayout again;
	private ImageView back;
	private PullToRefreshListView myguanzhu_listview;
	private String userId;
	private SharedPreferences sp;
	/**
	 * Loading panel; it is hidden when a parsed page reaches the handler or when a request error
	 * shows the retry panel.
	 */
	private LinearLayout progressBar;
	private ProgressBar pb;
	private TextView hint;



	/**
	 * Base endpoint; MyConstant.getUrl combines it with the parameter map built in getData.
	 */
	private String url = "http://203.0.113.10:8888//SymeVia_service/app/user/attention_list?";
	/**
	 * getXmlPull replaces this list on the first load or a refresh and appends to it when loading
	 * more; the adapter reads the list it was constructed with.
	 */
	private List<Doctor> doctorData;
	private MyAdapter doctorAdapter;
	private Handler myhandler;

	/**
	 * Stays 0 until the first pull gesture; the error listener uses it to choose between the retry
	 * panel (0) and the network error hint plus ending the pull animation (1).
	 */
	private int iteg = 0; //初次进入是否加载更多方式为刷新
	/**
	 * 1 makes the parser append to doctorData, 0 makes it start a new list; pull-up sets 1,
	 * refresh and the detail result reset it to 0.
	 */
	private int iteg_shuaxin = 0; //上拉加载更多还是下拉刷新的标志位
	/**
	 * List size at the last bind, or -1 to force a rebind. Example: 18 items are bound, then
	 * pull-up returns nothing; size 18 equals ItemSize 18, so the handler only ends the pull and
	 * turns pull-up off.
	 */
	private int ItemSize = -1;// 用于查到item数量是否改变
	/**
	 * Last page confirmed loaded, copied from pageNums when the handler receives a parsed page.
	 */
	private int pageNum = 1;//获取下一页数据
	/**
	 * Page being requested; pull-up derives it from pageNum + 1, so after a failed load more, a
	 * retry asks for that same next page again.
	 */
	private int pageNums = 1;//获取下一页数据
	public static My_guanzhu instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView installs the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题显示
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myguanzhu);
		instance = My_guanzhu.this;
		init();
		// Registers a layout listener; titleHeight stays 0 until the title has been measured, and
		// notDataView subtracts it.
		setTitleHeight();
		sp = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
		// Falls back to an empty string when no "Id" has been saved.
		userId = sp.getString("Id", "");
		// Creates myhandler and the pull listener, which the response path and the pull gestures
		// depend on.
		showData();//下拉刷新控件设置
		getData(pageNums);

	}


	/**
	 * 初始化控件
	 * */
	private void init() {
		again = (LinearLayout) findViewById(R.id.again);
		back = (ImageView) findViewById(R.id.back);
		myguanzhu_listview = (PullToRefreshListView) findViewById(R.id.myguanzhu_listview);
		progressBar=(LinearLayout) findViewById(R.id.progressBar);  
		pb=(ProgressBar) findViewById(R.id.pb);
		hint=(TextView) findViewById(R.id.hint);
		// title must be assigned here because setTitleHeight, called right after init, reads it.
		title = (RelativeLayout) findViewById(R.id.title_myguanzhu);

		back.setOnClickListener(this);
		again.setOnClickListener(this);

	}

	/**
	 * 设置点击事件
	 * */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.again:
            // Swaps the retry panel for the loading panel and repeats the request for the current
            // pageNums.
            progressBar.setVisibility(View.VISIBLE);
			again.setVisibility(View.GONE);
			getData(pageNums);
			break;

		default:
			break;
		}
	}

	/**
	 * 下拉刷新控件设置
	 * */
	private void showData() {
		// Created on the main thread, so handleMessage runs there and may touch the views and the
		// adapter.
		myhandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
                switch(msg.what){
                case 291:
                	// Commits the requested page as loaded, so the next pull-up computes its page
                	// from this value.
                	pageNum=pageNums;
                	progressBar.setVisibility(View.GONE);
                	again.setVisibility(View.GONE);
                	// An empty list still gets a new adapter, because MyAdapter then shows a
                	// single placeholder row; only pull-down is enabled.
                	if(doctorData.size()==0){
            			
            				doctorAdapter = new MyAdapter(doctorData, My_guanzhu.this);
            				myguanzhu_listview.setAdapter(doctorAdapter);
            				myguanzhu_listview.onRefreshComplete();
            				myguanzhu_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);// 添加下拉
                	
                	}else if (doctorData.size()<18) {

						doctorAdapter = new MyAdapter(doctorData, My_guanzhu.this);
						myguanzhu_listview.setAdapter(doctorAdapter);

						myguanzhu_listview.onRefreshComplete();
						myguanzhu_listview
								.setMode(PullToRefreshBase.Mode.PULL_FROM_START);// 添加下拉
						ItemSize = doctorData.size();

					} else if (doctorData.size() == 18) {
						if (ItemSize != doctorData.size()) {

							doctorAdapter = new MyAdapter(doctorData, My_guanzhu.this);
							myguanzhu_listview.setAdapter(doctorAdapter);
							myguanzhu_listview.onRefreshComplete();
							myguanzhu_listview.setMode(PullToRefreshBase.Mode.BOTH);// 添加下拉和添加上拉监听
							ItemSize = doctorData.size();

						} else {

							myguanzhu_listview.onRefreshComplete();
							myguanzhu_listview
									.setMode(PullToRefreshBase.Mode.PULL_FROM_START);// 添加下拉
						}
					} else if (doctorData.size() % 18 == 0) {
						if (ItemSize != doctorData.size()) {
							doctorAdapter.notifyDataSetChanged();

							myguanzhu_listview.onRefreshComplete();
							myguanzhu_listview
									.setMode(PullToRefreshBase.Mode.BOTH);
							ItemSize = doctorData.size();
						} else {
							myguanzhu_listview.onRefreshComplete();
							myguanzhu_listview
									.setMode(PullToRefreshBase.Mode.PULL_FROM_START);// 添加下拉
						}
					} else if (doctorData.size() % 18 != 0) {
						if (ItemSize != doctorData.size()) {
							doctorAdapter.notifyDataSetChanged();
							myguanzhu_listview.onRefreshComplete();
							myguanzhu_listview
									.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							ItemSize = doctorData.size();
						} else {
							myguanzhu_listview.onRefreshComplete();
							myguanzhu_listview
									.setMode(PullToRefreshBase.Mode.PULL_FROM_START);// 添加下拉
						}
					}

                	break;
                }
                super.handleMessage(msg);
            }
        };
        myguanzhu_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// 更新时间
				DateUtils.formatDateTime(getApplicationContext(),
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				
					// RefreshDataTask resets paging state in onPostExecute on the main thread,
					// then reloads page 1.
					new RefreshDataTask().execute();
				
				
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

				// GetDataTask switches to append mode and requests the page after pageNum.
				new GetDataTask().execute();

			}
		});
            
}
	

		
	

	private void getData(int page){
		
		// pageSize must stay 18 to match the page-size thresholds that myhandler uses to decide
		// whether more pages exist.
		Map<String, String> map=new HashMap<String, String>();
			map.put("sid", "123");
			map.put("userId", userId);
			map.put("pageNum",""+page);
			map.put("pageSize","18");
           // Sends the request; the result reaches myhandler only after successful parsing in
           // getXmlPull.
           getXmlPull(MyConstant.getUrl(url, map));
			System.out.println("我的关注：" + MyConstant.getUrl(url, map));

	}

	/**
	 * 解析数据
	 * */
	public void getXmlPull(String url) {
		// A request queue is created on every call, and the single XML request is added to it at
		// the end.
		RequestQueue mQueue = Volley.newRequestQueue(this);
		XmlGetRequest xmlRequest = new XmlGetRequest(url,
				new Response.Listener<XmlPullParser>()


				{

					@Override
					public void onResponse(XmlPullParser response) {

						Doctor doctor = null;

						// Only the first load, a refresh, or a detail-screen reload starts a new
						// list; pull-up keeps the current items and appends the new page.
						if (iteg_shuaxin == 0) {
							doctorData = new ArrayList<Doctor>();
						}
						try {

							// Pull parsing: an attentionList start tag creates a Doctor, its child
							// tags fill fields through nextText, and the attentionList end tag
							// appends it to doctorData.
							int eventCode = response.getEventType();
							while (eventCode != XmlPullParser.END_DOCUMENT) {
								switch (eventCode) {
								case XmlPullParser.START_DOCUMENT:
									break;
								case XmlPullParser.START_TAG:
									if ("attentionList".equals(response.getName())) {
										doctor = new Doctor();
									}

									if ("id".equals(response.getName())) {
										doctor.setId(response.nextText());

									} else if ("dutyName".equals(response.getName())) {
										doctor.setDutyName(response.nextText());

									} else if ("deptName".equals(response.getName())) {
										doctor.setDeptName(response.nextText());

									} else if ("name".equals(response.getName())) {
										doctor.setName(response.nextText());

									} else if ("focusNum".equals(response.getName())) {
										doctor.setFocusNum(response.nextText());

									} else if ("hospitalName".equals(response.getName())) {
										doctor.setHospitalName(response.nextText());

									} else if ("hospitalLevelName".equals(response.getName())) {
										doctor.setHospitalLevelName(response.nextText());
									} else if ("hospitalRankName".equals(response.getName())) {
										doctor.setHospitalRankName(response.nextText());

									} else if ("dutyName".equals(response.getName())) {
										doctor.setDutyName(response.nextText());

									} else if ("online".equals(response.getName())) {
										doctor.setOnline(response.nextText());

									} else if ("subjectCode".equals(response.getName())) {
										doctor.setSubjectCode(response.nextText());

									} else if ("subjectName".equals(response.getName())) {
										doctor.setSubjectName(response.nextText());
									} else if ("sex".equals(response.getName())) {
										doctor.setSex(response.nextText());

									} else if ("titleName".equals(response.getName())) {
										doctor.setTitleName(response.nextText());

									} else if ("moods".equals(response.getName())) {
										doctor.setMoods(response.nextText());

									} else if ("skilled".equals(response.getName())) {
										doctor.setSkilled(response.nextText());

									} else if ("satisfaction".equals(response.getName())) {
										doctor.setSatisfaction(response.nextText());

									} else if ("attention".equals(response.getName())) {
										doctor.setAttention(response.nextText());

									} else if ("image".equals(response.getName())) {
										// The returned image value is prefixed with the service
										// base path before being stored.
										doctor.setImage("http://203.0.113.10:8888/SymeVia_service/" + response.nextText());

									} else if ("callPrice".equals(response.getName())) {
										doctor.setCallPrice(response.nextText());

									} else if ("reservePrice".equals(response.getName())) {
										doctor.setReservePrice(response.nextText());

									}
									break;
								case XmlPullParser.END_TAG:
									if ("attentionList".equals(response.getName())) {
										doctorData.add(doctor);
										doctor = null;
									}
									break;
								}
								eventCode = response.next();
							}
							// The message is sent from a new thread, but myhandler delivers it on
							// the main thread, where the list update happens.
							new Thread() {
								public void run() {
									Message message = new Message();
									message.what = 291;
									myhandler.sendMessage(message);
								};
							}.start();
						} catch (XmlPullParserException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						//下拉刷新时产生的错误不应该用此处理方法
						if(iteg==0){
							
							showRequestErrorToast(error);
						}else{
							NetErrorHint.showNetError(My_guanzhu.this, error);
            				// Ends the pull animation that started this request.
            				myguanzhu_listview .onRefreshComplete();
						}
					}
				});

		mQueue.add(xmlRequest);
	}

	/**
	 * 网络不稳定时
	 * */
    private void showRequestErrorToast(VolleyError error) {
        // The timeout, null and other-error branches all end the same way: the retry panel is
        // shown and the loading panel is hidden.
        if (error instanceof TimeoutError) {
        	again.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
        	
        } else {
        	if(error==null){  	
        	again.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            return;
            }
        
        	
			again.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
        }
    }


	/**
	 * Binds each Doctor to a recycled row; an empty list becomes one full-height placeholder row.
	 */
	class MyAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private List<Doctor> doctorData;

		public MyAdapter(List<Doctor> doctorData, Context context) {
			mInflater = LayoutInflater.from(context);
			// Keeps the caller's list reference, so appends to that list appear after
			// notifyDataSetChanged.
			this.doctorData = doctorData;
		}

		@Override
		public int getCount() {
			// Reports one row for an empty list so that getView can return the placeholder at
			// position 0.
			if(doctorData.size()==0){
				return 1;
			}else{
				return doctorData.size();
			}
			
		}

		@Override
		public Object getItem(int position) {
			// Items and ids are not used; getView reads doctorData by position directly.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View view, ViewGroup arg2) {
			doctorViewHolder expertHolder = null;
			// The placeholder is inflated fresh each time and carries no view holder tag.
			if (doctorData.size() == 0 && position == 0) {
				view = notDataView("暂无关注医生记录");

			} else {

				// View holder pattern: child views are looked up once per inflated row and reused
				// through the tag.
				if (view == null) {
					expertHolder = new doctorViewHolder();
					view = mInflater.inflate(R.layout.zhuanjia_listview_item,
							null);
					expertHolder.photo = (ImageView) view
							.findViewById(R.id.photo);
					expertHolder.name = (TextView) view.findViewById(R.id.name);
					expertHolder.title = (TextView) view
							.findViewById(R.id.title);
					expertHolder.hospital = (TextView) view
							.findViewById(R.id.hospital);
					expertHolder.skilled = (TextView) view
							.findViewById(R.id.skilled);
					expertHolder.online = (ImageView) view
							.findViewById(R.id.online);
					expertHolder.tel_sign = (ImageView) view
							.findViewById(R.id.tel_sign);
					expertHolder.yy_sign = (ImageView) view
							.findViewById(R.id.yy_sign);
					expertHolder.moods = (TextView) view
							.findViewById(R.id.moods);
					expertHolder.item = (RelativeLayout) view
							.findViewById(R.id.item);
					expertHolder.view11 = (View) view.findViewById(R.id.view11);
					view.setTag(expertHolder);
				} else {
					expertHolder = (doctorViewHolder) view.getTag();
				}

				if (view != null) {
					// Loads the doctor's image into the photo view, with moren_doc as the default
					// drawable.
					new ShowImage().show(doctorData.get(position).getImage(),
							expertHolder.photo, R.drawable.moren_doc);

					if (doctorData.get(position).getName() != null) {

						expertHolder.name.setText(doctorData.get(position)
								.getName());
					}
					if (doctorData.get(position).getTitleName() != null) {

						if (doctorData.get(position).getDutyName() != null) {

							// A duty name of "其他" is left out, so only the title is shown; other
							// duty names are appended after a space.
							if (doctorData.get(position).getDutyName()
									.equals("其他")) {
								expertHolder.title.setText(doctorData.get(
										position).getTitleName());

							} else {
								expertHolder.title.setText(doctorData.get(
										position).getTitleName()
										+ " "
										+ doctorData.get(position)
												.getDutyName());

							}

						} else {
							expertHolder.title.setText(doctorData.get(position)
									.getTitleName());
						}
					}

					if (doctorData.get(position).getHospitalName() != null) {

						// The hospital level and rank go in parentheses after the hospital name;
						// the rank is added only when it is present.
						if (doctorData.get(position).getHospitalRankName() != null) {

							expertHolder.hospital.setText(doctorData
									.get(position).getHospitalName()
									+ "("
									+ doctorData.get(position)
											.getHospitalLevelName()
									+ doctorData.get(position)
											.getHospitalRankName() + ")");

						} else {
							expertHolder.hospital.setText(doctorData
									.get(position).getHospitalName()
									+ "("
									+ doctorData.get(position)
											.getHospitalLevelName() + ")");
						}
					}

					if (doctorData.get(position).getMoods() != null) {

						expertHolder.moods.setText("人气榜："
								+ doctorData.get(position).getMoods());
					}

					// Long specialties are cut at 18 characters; for example, a 25-character text
					// shows its first 18 characters followed by "...".
					if (doctorData.get(position).getSkilled() != null
							&& doctorData.get(position).getSkilled().length() > 18) {
						expertHolder.skilled.setText("擅长："
								+ doctorData.get(position).getSkilled()
										.substring(0, 18) + "...");

					} else {
						expertHolder.skilled.setText("擅长："
								+ doctorData.get(position).getSkilled());

					}

					if (doctorData.get(position).getOnline() != null) {

						// An online value of "0", or no value at all, shows lx; "1" shows zx.
						if (doctorData.get(position).getOnline().equals("0")) {
							expertHolder.online.setImageResource(R.drawable.lx);

						} else if (doctorData.get(position).getOnline()
								.equals("1")) {
							expertHolder.online.setImageResource(R.drawable.zx);

						}

					} else {
						expertHolder.online.setImageResource(R.drawable.lx);
					}

					// tel_sign is shown for the four physician titles and yy_sign only for the two
					// senior ones; with no title, both keep their previous visibility.
					if (doctorData.get(position).getTitleName() != null) {
						if (doctorData.get(position).getTitleName().equals("主任医师")
								|| doctorData.get(position).getTitleName()
										.equals("副主任医师")
								|| doctorData.get(position).getTitleName()
										.equals("主治医师")
								|| doctorData.get(position).getTitleName()
										.equals("医师")) {
							expertHolder.tel_sign.setVisibility(View.VISIBLE);

						} else {
							expertHolder.tel_sign.setVisibility(View.GONE);
						}

						if (doctorData.get(position).getTitleName()
								.equals("主任医师")
								|| doctorData.get(position).getTitleName()
										.equals("副主任医师")) {
							expertHolder.yy_sign.setVisibility(View.VISIBLE);

						} else {
							expertHolder.yy_sign.setVisibility(View.GONE);
						}
					}

					// position is final so the listener can open Zhuanjia_particulars with this
					// row's Doctor serialized and isGuanzhu set to "yes".
					expertHolder.item.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							Intent it = new Intent(My_guanzhu.this,
									Zhuanjia_particulars.class);
							Bundle bundle = new Bundle();
							bundle.putSerializable("doctor",
									(Serializable) doctorData.get(position));
							bundle.putString("isGuanzhu", "yes");
							it.putExtras(bundle);
							startActivity(it);
						}
					});
					expertHolder.view11.setVisibility(View.VISIBLE);
				}
			}
			return view;

		}

		class doctorViewHolder {
			public ImageView photo;
			public TextView name, title, hospital, skilled, moods;
			public ImageView tel_sign, yy_sign, online;
			public RelativeLayout item;
			public View view11;
		}

		/**
		 * Inflates the empty-list view sized to fill the visible area below the title bar.
		 */
		public View notDataView(String tishiTextView) {
			DisplayMetrics metric = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metric);
			int height = metric.heightPixels; // 屏幕高度

			// Width -1 is MATCH_PARENT; height is screen height minus title and status bar, for
			// example 1920 - 144 - 72 = 1704 pixels.
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(-1,
					height - titleHeight - MyConstant.getStatusHeight(My_guanzhu.this));
			View view = mInflater.inflate(R.layout.notview, null);
			view.setLayoutParams(lp);
			TextView tishiTV = (TextView) view.findViewById(R.id.tishiTextView);
			tishiTV.setText(tishiTextView);
			return view;
		}
	}

	private RelativeLayout title;
	private int titleHeight;

	/**
	 * Height is 0 before layout, so it is read in the first global layout callback, and the
	 * listener removes itself so it runs once.
	 */
	public void setTitleHeight() {
		ViewTreeObserver vto2 = title.getViewTreeObserver();
		vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				title.getViewTreeObserver().removeGlobalOnLayoutListener(this);

				title.getHeight(); // 获取高度
				title.getWidth(); // 获取宽度
				titleHeight = title.getHeight();
			}
		});
	}
	
	   /**
	    * doInBackground does nothing, so the work runs in onPostExecute on the main thread, after
	    * the pull gesture has been delivered.
	    */
	   private class GetDataTask extends AsyncTask<Void, Void, String[]> {

	        @Override
	        protected String[] doInBackground(Void... params) {
				return null;
			}

			@Override
			protected void onPostExecute(String[] result) {
				iteg=1;
				iteg_shuaxin=1;
				// Example: with pageNum 2 confirmed, pageNums becomes 3 and page 3 is appended.
				pageNums=pageNum;
				pageNums++;
				getData(pageNums);
				super.onPostExecute(result);
			}
		}

		/**
		 * Resets paging state for a full reload of page 1 into a new list.
		 */
		private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {

			@Override
			protected String[] doInBackground(Void... params) {
				return null;
			}

			@Override
			protected void onPostExecute(String[] result) {
				iteg=1;
				pageNums=1;
				iteg_shuaxin=0;
				// -1 never equals a real size, so the returned page is always rebound with a new
				// adapter rather than treated as unchanged.
				ItemSize=-1;
				getData(pageNums);
				super.onPostExecute(result);
			}
		}
		
		
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			// Reacts only to this request and result code pair; other results go straight to the
			// superclass.
			if(resultCode == 1359&&requestCode==20150831){
				
			// A missing flag reads as 0 and therefore also triggers the reload.
			int flag=data.getIntExtra("flag", 0);
			
			if(flag==0){
				System.out.println("点击详情后，取消了关注");
			
				// Same state reset as pull-down refresh, so the list is rebuilt from page 1 and
				// the unfollowed doctor no longer appears.
				iteg=1;//加载更多方式为刷新
				pageNums=1;
				iteg_shuaxin=0;
				ItemSize=-1;
				getData(pageNums);
			
			}else{
				
				System.out.println("点击详情后，依旧是关注");
				
			}
			
			}
			super.onActivityResult(requestCode, resultCode, data);
		}


}
