/*
 * Shows the logged-in user's balance transaction history as a pull-to-refresh list loaded 18
 * records per page. getMingxi builds the query and getXmlPull sends it through a Volley queue,
 * parsing the XML reply into consumingrecordList. After a successful parse a background thread
 * posts a message to myhandler. The handler then picks the empty hint, a new adapter or a data
 * refresh, and decides whether pull-up paging stays enabled. The paging state is shared by the
 * refresh tasks and the handler: pageNum, pageNums, ItemSize, appendPage and pulled.
 */
package com.Symevia.activity.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.entity.Consumingrecord;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.pull.PullToRefreshBase;
import com.Symevia.activity.pull.PullToRefreshBase.Mode;
import com.Symevia.activity.pull.PullToRefreshBase.OnRefreshListener2;
import com.Symevia.activity.pull.PullToRefreshListView;
import com.Symevia.activity.xmlService.XmlGetRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MyAccountMingxi extends BaseAct{
	
	private static final String TAG = "MyAccountMingxi";

	private ImageView back;
	
	private LinearLayout progressBar;
	
	private LinearLayout again;

	private TextView hint;
	private ProgressBar pb;

	private SharedPreferences sp;

	private String userId;

	private List<Consumingrecord> consumingrecordList;
	/**
	 * Base endpoint; getMingxi passes it with the query map to MyConstant.getUrl to build each
	 * request address.
	 */
	private String url = "http://203.0.113.10:8888//SymeVia_service/app/user/getConsumingrecordList?";
	private PullToRefreshListView myaccoutmingxiListview;
	/**
	 * Last page that loaded successfully; only the handler sets it, from pageNums, after a parse
	 * succeeds.
	 */
	private int pageNum = 1 ;//第一页
	/**
	 * Page currently being requested; a retry via the again panel asks for this same page.
	 */
	private int pageNums = 1 ;
	/**
	 * List size at the last render; starting at -1 makes the first render differ from any real
	 * size, so an adapter is always attached then.
	 */
	private int ItemSize = -1;
	private MyAdapter adapter;
	private Handler myhandler;
	private RequestQueue mQueue;

	/**
	 * Labels indexed by position; getView maps produceType codes 10, 11, 20, 21, 22, 12, 13, 14,
	 * 24, 25, 26 to indexes 0 through 10 in that order.
	 */
	private String[] produceTypeNum = { "缴费获取", "退款获取", "电话咨询", "预约医生", "商城购物",
			"话费返还", "充值赠送","挂号余额支付后退号", "挂号余额支付", "E号通报告余额支付", "婚孕检报告余额支付" };
	/**
	 * Stays 0 until the first pull gesture and is never reset, so errors before any pull show the
	 * retry panel and later errors show a network hint instead.
	 */
	private int pulled = 0 ; //网络判断标志
	private int appendPage = 0 ; //0为刷新，1为加载更多

	/**
	 * 获取余额消费记录
	 */
	private void getMingxi(int pageNum){
		// pageSize 18 must match the 18 the handler uses to tell a full page from the last,
		// partial one.
		Map<String, String> map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("pageNum", pageNum + "");
		map.put("pageSize", "18");
		map.put("userId", userId);
		map.put("recordType", "0");
		getXmlPull(MyConstant.getUrl(url, map));
	}
	
	/**
	 * Used only before any pull: swaps the loading panel for the tap-to-retry panel.
	 */
	private void showRequestErrorToast(VolleyError error){
		if (error instanceof TimeoutError) {
		}
		again.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}

	/**
	 * Wraps a parse failure in a VolleyError so it is shown the same way as a network failure.
	 */
	private void onParseError(Exception e){
		VolleyError error = new VolleyError(e);
		if(pulled == 0){
			showRequestErrorToast(error);
		}else{
			NetErrorHint.showNetError(MyAccountMingxi.this, error);
			myaccoutmingxiListview.onRefreshComplete();
		}
	}

	@Override
	protected void onDestroy() {
		// Stopping the queue keeps pending requests from delivering into a destroyed activity.
		if (mQueue != null) {
			mQueue.stop();
		}
		super.onDestroy();
	}

	
	/**
	 * Pull方式解析XML
	 */
	public void getXmlPull(final String url) {
		ELogUtil.elog_error("余额消费记录："+url);
		// Created once on first use and reused for every page request.
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(MyAccountMingxi.this);
		}
		XmlGetRequest fastXmlRequest = new XmlGetRequest(url,
				new Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser parser) {
						Consumingrecord consumingrecord = null;
						// On refresh the list is replaced, so the handler attaches a new adapter;
						// when appending, rows go into the same list the current adapter holds, so
						// notifyDataSetChanged is enough.
						if(appendPage == 0){
							consumingrecordList = new ArrayList<Consumingrecord>();	
						}
						// 下面就是一般的解析代码
						try {
							int eventType = parser.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								switch (eventType) {
								case XmlPullParser.START_DOCUMENT:
									break;
								case XmlPullParser.START_TAG:
									// Each consumingrecordList element is one record; the field
									// tags inside it fill the record created here.
									if ("consumingrecordList".equals(parser.getName())) {
										consumingrecord = new Consumingrecord();//每次到标签的时候，都要new一个新的
									}else if ("createTime".equals(parser.getName())) {
										consumingrecord.setCreateTime(parser.nextText());
									}else if ("id".equals(parser.getName())) {
										consumingrecord.setId(parser.nextText());
									}else if ("money".equals(parser.getName())) {
										consumingrecord.setMoney(parser.nextText());
									}else if ("produceType".equals(parser.getName())) {
										consumingrecord.setProduceType(parser.nextText());
									}else if ("type".equals(parser.getName())) {
										consumingrecord.setType(parser.nextText());
									}else if ("userId".equals(parser.getName())) {
										consumingrecord.setUserId(parser.nextText());
									}
									break;
								case XmlPullParser.END_TAG:
									if ("consumingrecordList".equals(parser.getName())) {
										// The record joins the list only when its closing tag is
										// reached, so a reply with no such elements leaves the
										// list empty.
										consumingrecordList.add(consumingrecord);
										consumingrecord = null ;
									}
									break;
								default:
									break;
								}
								eventType = parser.next();
							}
							
							// The Handler was created on the main thread in onCreate, so
							// handleMessage, and every view change it makes, runs on the UI
							// thread.
							new Thread(){
									public void run(){
										Message message = new Message();
										message.what = 291;
										myhandler.sendMessage(message);
									}
							}.start();
							
						} catch (XmlPullParserException e) {
							// No handler message is sent on failure, so records parsed before the
							// error stay in the list but are not drawn.
							e.printStackTrace();
							onParseError(e);
						} catch (IOException e) {
							e.printStackTrace();
							onParseError(e);
						}
					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Same split as onParseError: retry panel before any pull, otherwise a
						// hint plus ending the pull animation.
						if(pulled == 0){
							showRequestErrorToast(error);
						}else{
							NetErrorHint.showNetError(MyAccountMingxi.this, error);
							myaccoutmingxiListview.onRefreshComplete();
						}
					}
				});
		mQueue.add(fastXmlRequest);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.myaccountmingxi);
		// userId is null when no login id is stored, and it is sent as the userId parameter as-is.
		sp = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
		userId = sp.getString("Id", null);
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		pb = (ProgressBar)findViewById(R.id.pb);
		hint = (TextView)findViewById(R.id.hint);
		
		back = (ImageView) findViewById(R.id.back);
		again = (LinearLayout) findViewById(R.id.again);
		// Retries the page that failed, since pageNums still holds it.
		again.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				progressBar.setVisibility(View.VISIBLE);
				again.setVisibility(View.GONE);
				getMingxi(pageNums);
			}
		});
		
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		//得到控件
		myaccoutmingxiListview = (PullToRefreshListView) findViewById(R.id.myaccoutmingxiListview);
		//开始状态变为GONE
		myaccoutmingxiListview.setVisibility(View.GONE);
		//模式为双向（上拉下拉都支持）
		myaccoutmingxiListview.setMode(Mode.BOTH); 
		//实现监听
		myaccoutmingxiListview.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				//刷新的时间
				DateUtils.formatDateTime(getApplicationContext(),
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				
				new RefreshDataTask().execute();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				new GetDataTask().execute();
			}
		});
		
		// The first load runs with pulled still 0, so a failure shows the retry panel.
		getMingxi(pageNums);
		myhandler = new Handler()
		{
			public void handleMessage(Message message){
				if(message.what == 291){
							pageNum = pageNums;//记录已成功加载的页数
		            	    // An empty result shows the hint inside the progress panel with the
		            	    // spinner hidden, instead of the list.
		            	    if(consumingrecordList.size() == 0){
		            	    	ELogUtil.elog_error("MyAccountMingxiconsumingrecordList.size() == 0");
		            	    	//等于0则隐藏圈圈展示没有结果
		            	    	pb.setVisibility(View.GONE);
		            	    	hint.setText("您所对应的账户暂无现金记录");
		            	    	myaccoutmingxiListview.onRefreshComplete();
		            	    	myaccoutmingxiListview.setVisibility(View.GONE);
		            	    	again.setVisibility(View.GONE);
		            	    	progressBar.setVisibility(View.VISIBLE);
		            	    }else{
		            			//有内容就显示列表
		            	    	progressBar.setVisibility(View.GONE);
		            	    	again.setVisibility(View.GONE);
		            	    	myaccoutmingxiListview.setVisibility(View.VISIBLE);
		            	    	// Rendering is chosen by list size. For example, a first page of
		            	    	// 18 gets a new adapter and keeps pull-up; 36 after page two
		            	    	// refreshes and keeps pull-up; 41 (a page of 5) refreshes and
		            	    	// disables pull-up; and a size equal to ItemSize means the last
		            	    	// request added nothing.
		            	    	if(consumingrecordList.size() >= 18){
		            	    		//数据大于等于18
		            	    		if(consumingrecordList.size() == 18){
		            	    			//数据等于18，并且ItemSize等于18的话，那么完成刷新
		            	    			//隐藏FOOTER，否则则不隐藏，第一次ItemSize = -1
		            				    if(ItemSize == consumingrecordList.size()){
		            				    	
		            				    	// Another 18 after 18 means a refresh returned the
		            				    	// same count, so only the animation ends and pull-up
		            				    	// is disabled.
		            				    	myaccoutmingxiListview.onRefreshComplete();
		            				    	myaccoutmingxiListview.setMode(Mode.PULL_FROM_START);
		            				    }else{
		            				    	//适配器
		            				    	adapter = new MyAdapter(consumingrecordList,MyAccountMingxi.this);
		            				    	//设置适配器
		            				    	myaccoutmingxiListview.setAdapter(adapter);
		            				    	// 完成刷新
		            				    	myaccoutmingxiListview.onRefreshComplete();
		            				    	myaccoutmingxiListview.setMode(Mode.BOTH);
		            				    	ItemSize = consumingrecordList.size();
		            				    }
		            	    		}else{
		            	    			//大于18
		            	    			if(consumingrecordList.size()%18 == 0){
		            	    					//大于18，余数等于0
		            	    				if(ItemSize == consumingrecordList.size()){
		            	    					
		            	    					myaccoutmingxiListview.onRefreshComplete();
				            				    myaccoutmingxiListview.setMode(Mode.PULL_FROM_START);
		            	    				}else{
		            	    					adapter.notifyDataSetChanged();
				            				    // 完成刷新
		            	    					myaccoutmingxiListview.onRefreshComplete();
				            				    myaccoutmingxiListview.setMode(Mode.BOTH);
				            				    ItemSize = consumingrecordList.size();
		            	    				}
		            	    			}else{
		            	    				//大于18，不等于0
		            	    				if(consumingrecordList.size()%18 != 0){
		            	    					// A remainder means the newest page was partial, so
		            	    					// it is treated as the last and pull-up is turned
		            	    					// off either way.
		            	    					if(ItemSize == consumingrecordList.size()){
		            	    					
		            	    					myaccoutmingxiListview.onRefreshComplete();
				            				    myaccoutmingxiListview.setMode(Mode.PULL_FROM_START);
			            	    				}else{
			            	    					adapter.notifyDataSetChanged();
					            				    // 完成刷新
			            	    					myaccoutmingxiListview.onRefreshComplete();
			            	    					myaccoutmingxiListview.setMode(Mode.PULL_FROM_START);
					            				    ItemSize = consumingrecordList.size();
			            	    				}
		            	    					
		            	    				}
		            	    			}
		            	    		}
		            	    	}else{
		            	    		//小于18
		            	    		adapter = new MyAdapter(consumingrecordList,MyAccountMingxi.this);
			            	    	//设置适配器
			            	    	myaccoutmingxiListview.setAdapter(adapter);
			            	    	// 完成刷新
			            	    	myaccoutmingxiListview.onRefreshComplete();
			            	    	// Fewer than 18 rows fit on one page, so there is nothing more
			            	    	// to load.
			            	    	myaccoutmingxiListview.setMode(Mode.PULL_FROM_START);
			            	    	ItemSize = consumingrecordList.size();
		            	    	}
		            	    	
		            	    }
				}
				super.handleMessage(message);
			}
		};
	}

	/**
	 * 异步加载更多
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {

		/**
		 * No background work is done; the task only defers its onPostExecute, which runs on the
		 * main thread.
		 */
		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			
			pulled = 1;
			appendPage = 1;
			// Restarting from the last successful page means a failed load-more asks for the same
			// next page again rather than skipping one.
			pageNums = pageNum ;//在这里把页数赋给全局变量pageNums,保证网络错误后页数不变
			ELogUtil.elog_error("上拉加载更多：pageNums=="+pageNums);
			pageNums++;
			getMingxi(pageNums);

			super.onPostExecute(result);
		}
	}

	/**
	 * 异步刷新数据
	 */
	private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {

		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			
			pulled = 1;
			appendPage = 0;
			pageNums = 1;
			ELogUtil.elog_error("下拉刷新：pageNums=="+pageNums);
			// Resetting ItemSize and setting appendPage to 0 makes the next successful reply build
			// a new list and a new adapter from page 1.
			ItemSize = -1;
			getMingxi(pageNums);//重新获取第一页
			super.onPostExecute(result);
		}
	}


	/**
	 * 余额明细列表适配器
	 */
	private class MyAdapter extends BaseAdapter {
		/**
		 * Holds the activity's list itself, so rows appended to consumingrecordList appear after
		 * notifyDataSetChanged.
		 */
		private List<Consumingrecord> data;
		private LayoutInflater mInflater;

		public MyAdapter(List<Consumingrecord> data, Context context) {
			mInflater = LayoutInflater.from(context);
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

		@SuppressLint("InflateParams") @Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			// Inflates and caches the row views only when no recycled view is given.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.myjifen_item, null);

				holder.money = (TextView) convertView.findViewById(R.id.jifen);
				holder.produceType = (TextView) convertView
						.findViewById(R.id.produceType);

				holder.date = (TextView) convertView.findViewById(R.id.date);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (convertView != null) {
				// Shows the first 11 characters of createTime, which throws if the string is
				// shorter.
				holder.date.setText(data.get(position).getCreateTime().substring(0, 11));

				if ("10".equals(data.get(position).getProduceType())) {
					holder.produceType.setText(produceTypeNum[0]);
				} else if ("11".equals(data.get(position).getProduceType())) {
					holder.produceType.setText(produceTypeNum[1]);
				} else if ("20".equals(data.get(position).getProduceType())) {
					holder.produceType.setText(produceTypeNum[2]);
				} else if ("21".equals(data.get(position).getProduceType())) {
					holder.produceType.setText(produceTypeNum[3]);
				} else if ("22".equals(data.get(position).getProduceType())) {
					holder.produceType.setText(produceTypeNum[4]);
				} else if ("12".equals(data.get(position).getProduceType())) {
					holder.produceType.setText(produceTypeNum[5]);
				} else if ("13".equals(data.get(position).getProduceType())) {
					holder.produceType.setText(produceTypeNum[6]);
				} else if ("14".equals(data.get(position).getProduceType())) {
					holder.produceType.setText(produceTypeNum[7]);
				}else if ("24".equals(data.get(position).getProduceType())) {
					holder.produceType.setText(produceTypeNum[8]);
				}else if ("25".equals(data.get(position).getProduceType())) {
					holder.produceType.setText(produceTypeNum[9]);
				}else if ("26".equals(data.get(position).getProduceType())) {
					holder.produceType.setText(produceTypeNum[10]);
				}

				// Money is rounded to four decimals: "12.345678" × 10000 = 123456.78, rounds to
				// 123457, / 10000.0 gives 12.3457. Type 2 gets a minus sign and type 1 a plus
				// sign, each with its own colour.
				if(data.get(position).getType().equals("2")){
					holder.money.setText("-"+ Math.round(Double.parseDouble(data.get(position).getMoney())*10000)/10000.0 + "元");
					holder.money.setTextColor(0xff38b835);
				}else if(data.get(position).getType().equals("1")){
					holder.money.setText("+"+ Math.round(Double.parseDouble(data.get(position).getMoney())*10000)/10000.0 + "元");
					holder.money.setTextColor(0xfff02d30);
				}
				
			}

			return convertView;
		}
	}

	/**
	 * Caches a row's three text views in the row's tag so recycled rows skip findViewById.
	 */
	private class ViewHolder {
		public TextView produceType;
		public TextView money;
		public TextView date;
	}

	
}
