/*
 * Shows the user's balance records as a paged pull-to-refresh list, 20 rows per request, fetched
 * by signed POST requests through a Volley queue. Pulling down reloads page 1 and replaces the
 * list; pulling up asks for the page after the last accepted one and appends it. Each response
 * travels as text in a message 291 to myhandler, which parses it with Gson, updates intList and
 * the paging fields and picks the pull mode. Refreshing, loading more and the handler all share
 * pageNum, pageNums, ItemSize and appendPage, and the order in which they set them decides which
 * page is asked for and whether the adapter is rebuilt.
 */
package com.Symevia.activity.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.auxball.body;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.pull.PullToRefreshBase;
import com.Symevia.activity.pull.PullToRefreshBase.Mode;
import com.Symevia.activity.pull.PullToRefreshBase.OnRefreshListener2;
import com.Symevia.activity.pull.PullToRefreshListView;
import com.Symevia.activity.xmlService.JsonPostRequest;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Balance_Activity extends BaseAct{
	private ImageView back;
	private Handler myhandler;
	private SharedPreferences sp;
	private String userId;
	private String proxyId;
	private body body;
	/**
	 * Rows on screen: a refresh replaces this list, a load-more appends to it, and each adapter is
	 * built over this same list object.
	 */
	private List<body.bodyBean> intList;
	private MyAdapter adapter;
	/**
	 * pageNum is the last page whose response was accepted and pageNums the page being asked for;
	 * the handler copies pageNums into pageNum only when the response does not report "failed".
	 */
	private int pageNum=1,pageNums=1;
	
	/**
	 * Row count when the adapter was last built; -1 means none yet, so the next non-empty result
	 * always builds one, while a result with the same count skips the rebuild and turns load-more
	 * off.
	 */
	private int ItemSize = -1;
	private int pulled=0; 
	/**
	 * 0 makes the handler replace intList with the parsed page, 1 makes it append the page.
	 */
	private int appendPage=0;
	
	private LinearLayout again;
	private LinearLayout progressBar;
	private PullToRefreshListView my_wsba_lv;
	private ProgressBar pb;
	private TextView hint;
	
	private String url=AppConfig.ACCOUNT_BANLANCE;
	private Gson gson;
	
	String responseJson;
	
	private com.android.volley.RequestQueue mQueue;
	
	/**
	 * Binds the views, keeps the list hidden until data arrives, allows pulling from both ends,
	 * wires the back and pull listeners, then requests the first page, since pageNums starts at 1.
	 */
	private void InitView() {
		pb=(ProgressBar) super.findViewById(R.id.pb);
		hint=(TextView) super.findViewById(R.id.hint);
		back = (ImageView) super.findViewById(R.id.back);
		progressBar = (LinearLayout) super.findViewById(R.id.progressBar);
		again = (LinearLayout) super.findViewById(R.id.again);
		my_wsba_lv = (PullToRefreshListView) super.findViewById(R.id.my_wsba_lv);
		my_wsba_lv.setVisibility(View.GONE);
		my_wsba_lv.setMode(Mode.BOTH);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Result code 77, the same one the hardware back key sets in onKeyDown.
				setResult(77);
				finish();
			}
		});
		my_wsba_lv.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				DateUtils.formatDateTime(getApplicationContext(),
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				new RefreshDataTask().execute();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				new GetDataTask().execute();

			}
		});
		getMyWSBA(pageNums);
		
	}
	
	
	
	/**
	 * doInBackground does no work; the task only runs onPostExecute on the main thread after the
	 * pull callback, where the paging state is reset for a fresh page 1.
	 */
	private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {

		@Override
		protected String[] doInBackground(Void... params) {

			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			pageNums = 1;
			// With ItemSize back at -1 the handler rebuilds the adapter even when the new page 1
			// has as many rows as the old list.
			ItemSize = -1;
			pulled = 1;
			appendPage = 0;

			getMyWSBA(pageNums);
			super.onPostExecute(result);
		}
	}
	
	/**
	 * Like RefreshDataTask it does no background work; onPostExecute switches to append mode for
	 * the next page.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {

		@Override
		protected String[] doInBackground(Void... params) {

			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			// Example: after pages 1 and 2 were accepted pageNum is 2, so this asks for page 3.
			pageNums = pageNum;
			pageNums++;
			pulled = 1;
			appendPage = 1;
			getMyWSBA(pageNums);
			super.onPostExecute(result);
		}
	}
	
	/**
	 * Builds the POST parameters for the given page (the parameter hides the field of the same
	 * name); the page size of 20 is the unit the handler's row-count checks use.
	 */
	private void getMyWSBA(int pageNum)
	{
		Map<String, String> params = new HashMap<String, String>();
			params.put("sid", "123");
			params.put("userId", userId);
		
		params.put("pageSize", "20");
		params.put("currentPage", String.valueOf(pageNum));
 
		// The sign is computed over the map before "sign" itself is put, so it covers sid, userId,
		// pageSize and currentPage.
		params.put("sign",MyConstant.getSign(MyConstant.getMapString(params)));
		// urls is only logged; the request posts url with the params map.
		String urls = MyConstant.getUrl(url, params);
		ELogUtil.elog_error(urls);
		getXmlPull(url, params);
	}
	
	
	/**
	 * Whatever the error type, the retry view is shown and the progress view hidden.
	 */
	private void showRequestErrorToast(VolleyError volleyError) {
		if (volleyError instanceof TimeoutError) {
			 
		} else {
		}
		again.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	 
	}
	
	
	public void getXmlPull(String url, Map<String, String> params) {
		// The request queue is created on first use and reused afterwards.
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(this);
		}
		com.android.volley.Request request = new JsonPostRequest(url,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// Each message 291 carries its own response text, which the handler copies
						// into this field.
						final String json = response.toString();
						responseJson = json;

						// The text goes to myhandler as a Message; the handler was created on the
						// main thread in onCreate, so it handles the message there.
						new Thread() {
							@Override
							public void run() {

								Message message = new Message();
								message.what = 291;
								message.obj = json;
								myhandler.sendMessage(message);
							}
						}.start();

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						// A hint and the retry view are shown; the paging fields stay as they were,
						// so the next pull repeats the same request.
						NetErrorHint.showNetError(Balance_Activity.this,
								volleyError);
						my_wsba_lv.onRefreshComplete();
						showRequestErrorToast(volleyError);
					}
				}, params);
		mQueue.add(request);
	}
	
	
	
	
	
	/**
	 * 余额明细适配器
	 *
	 */
	private class MyAdapter extends BaseAdapter {
		private List<body.bodyBean> data;
		private LayoutInflater mInflater;

		/**
		 * The list is stored as passed, not copied, so rows appended to intList reach this
		 * adapter.
		 */
		public MyAdapter(List<body.bodyBean> data, Context context) {
			mInflater = LayoutInflater.from(context);
			this.data = data;
		}

		public int getCount() {
			return data.size();
		}

		public Object getItem(int position) {
			return data.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses inflated rows through the ViewHolder tag and fills the amount, type label and
		 * date from the record at this position.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.myjifen_item, null);
				holder.percentage=(TextView) convertView.findViewById(R.id.jifen);
				holder.produceType=(TextView) convertView.findViewById(R.id.produceType);
				holder.createTime=(TextView) convertView.findViewById(R.id.date);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (convertView != null) {
				// Type "1" prefixes the amount with "+" and "2" with "-"; any other non-empty type
				// shows the amount without a sign.
				if (data.get(position).getType()!=null&&!"".equals(data.get(position).getType())) {
					if (data.get(position).getType().equals("1")) {
						holder.percentage.setText("+"+data.get(position).getPercentage()+"余额");
					}else if (data.get(position).getType().equals("2")) {
						holder.percentage.setText("-"+data.get(position).getPercentage()+"余额");
					}else{
						holder.percentage.setText(data.get(position).getPercentage()+"余额");
					}
				}else{
					holder.percentage.setText("服务器产生错误");
				}
				
				// "1", "2" and "3" map to three fixed labels and null to a fallback label; any
				// other value, empty included, leaves the view's current text.
				if (data.get(position).getType()!=null) {
					if (data.get(position).getType().equals("1")) {
						holder.produceType.setText("代理");
					}else if (data.get(position).getType().equals("2")) {
						holder.produceType.setText("会员");
					}else if (data.get(position).getType().equals("3")) {
						holder.produceType.setText("消费");
					}else{}
				}else{
					holder.produceType.setText("其他");
				}
			}
			
			// Example: a 19-character time string shows only its first 10 characters; a shorter
			// one is shown whole.
			if (data.get(position).getCreateTime().toString().length()>10) {
				holder.createTime.setText(data.get(position).getCreateTime().toString().substring(0, 10));
			}else{
				holder.createTime.setText(data.get(position).getCreateTime().toString());
			}
			
			return convertView;
		}

		/**
		 * Holds the three TextViews so findViewById runs only when a row is inflated.
		 */
		private class ViewHolder {
			public TextView percentage;
			public TextView produceType;
			public TextView createTime;

		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this precedes
		// setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_balance_activity);
		gson=new Gson();
		sp = getSharedPreferences("savelogin", MODE_PRIVATE);
		// Read from the "savelogin" preferences under "Id", empty if nothing is stored; it is sent
		// as userId on every request.
		userId = sp.getString("Id", "");
		proxyId =getIntent().getStringExtra("proxyId");
		InitView();
		// Created after InitView has queued the first request; Volley delivers responses on the
		// main thread, which runs them only after onCreate returns.
		myhandler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				if (msg.what == 291) {
					responseJson = (String) msg.obj;
					if (appendPage == 0) {
						body = new body();
						body=gson.fromJson(responseJson, com.Symevia.activity.auxball.body.class);
						
						// On a refresh intList is assigned here only when the page has rows; the
						// empty case is handled once the result is accepted.
						if (body.getBody()!=null&&body.getBody().size()>0) {
							intList = body.getBody();
							ELogUtil.elog_error(body.getBody().get(0).getCreateTime());
						}
					} else {
						body = new body();
						body=gson.fromJson(responseJson, com.Symevia.activity.auxball.body.class);
						
						if (body.getBody()!=null&&body.getBody().size()>0) {
							// Appending an empty page leaves intList as it was, so its size equals
							// ItemSize and the checks below turn load-more off.
							intList.addAll(body.getBody());
						}
					}

					// When returns is "failed", the list and paging fields are left alone and only
					// the hint is shown.
					if (!"failed".equals(body.getReturns().toString())) {
						// A refresh keeps only the page just parsed; load-more keeps the appended list.
						if (appendPage == 0) {
							intList = body.getBody() != null ? body.getBody() : new ArrayList<body.bodyBean>();
						}
						// Only an accepted response advances the page that the next load-more
						// counts from.
						pageNum = pageNums;
						if (intList.size()!=0) {
							if (intList.size() > 0) {
								progressBar.setVisibility(View.GONE);
								again.setVisibility(View.GONE);
								my_wsba_lv.setVisibility(View.VISIBLE);
								// The row count decides whether load-more stays on. A count of at
								// least 20 that is a multiple of 20 keeps Mode.BOTH (20 or 40
								// rows); any other count allows pull-down only (10 or 25 rows).
								if (intList.size()>=20) {
									// Example: a first page of 20 rows with ItemSize -1 builds the
									// adapter, keeps Mode.BOTH and sets ItemSize to 20; a later
									// pull-up that brings no rows leaves 20 rows, equal to
									// ItemSize, so only pull-down remains.
									if (intList.size()==20) {
										if (ItemSize == intList.size()) {
											my_wsba_lv.onRefreshComplete();
											my_wsba_lv.setMode(Mode.PULL_FROM_START);
										} else {
											adapter = new MyAdapter(
													intList,Balance_Activity.this);
											my_wsba_lv.setAdapter(adapter);
											my_wsba_lv.onRefreshComplete();
											my_wsba_lv.setMode(Mode.BOTH);
				
											ItemSize = intList.size();
										}
									}else{
										// Example: pages of 20 and 5 rows make 25, not a multiple
										// of 20, so the adapter is rebuilt with 25 rows and
										// load-more is switched off.
										if (intList.size()%20!=0) {
											if (ItemSize == intList.size()) {
												my_wsba_lv.onRefreshComplete();
												my_wsba_lv.setMode(Mode.PULL_FROM_START);
											} else {
												adapter = new MyAdapter(
														intList,Balance_Activity.this);
												my_wsba_lv.setAdapter(adapter);
												adapter.notifyDataSetChanged();
												my_wsba_lv.onRefreshComplete();
												my_wsba_lv
														.setMode(Mode.PULL_FROM_START);
					
												ItemSize = intList.size();
											}
										}else if (intList.size()%20==0) {
											if (ItemSize == intList.size()) {
												my_wsba_lv.onRefreshComplete();
												my_wsba_lv.setMode(Mode.PULL_FROM_START);
											} else {
												adapter = new MyAdapter(
														intList,Balance_Activity.this);
												my_wsba_lv.setAdapter(adapter);
												adapter.notifyDataSetChanged();
												my_wsba_lv.onRefreshComplete();
												my_wsba_lv.setMode(Mode.BOTH);
					
												ItemSize = intList.size();
											}
										}
										
									}
								}else{
									// Under 20 rows is less than one full page; the adapter is
									// always rebuilt and only pull-down stays available.
									adapter = new MyAdapter(
											intList,Balance_Activity.this);
									my_wsba_lv.setAdapter(adapter);
									my_wsba_lv.onRefreshComplete();
									my_wsba_lv.setMode(Mode.PULL_FROM_START);
									ItemSize = intList.size();
								}
							
							}
						}else{
							// No rows at all: the spinner is hidden and the hint text shown
							// instead.
							my_wsba_lv.onRefreshComplete();
							pb.setVisibility(View.GONE);
							hint.setVisibility(View.VISIBLE);
						}
						

						
					} else {
						pb.setVisibility(View.GONE);
						hint.setVisibility(View.VISIBLE);
						
					}
				}
				super.handleMessage(msg);
			};
		};
	}
	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			// Uses the same result code as the back image.
			setResult(77);
			finish();
			return true;
		}
		// Back is consumed here; other keys get the default handling.
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onDestroy() {
		// Stops the queue and drops it; if getXmlPull ran again it would build a new queue.
		if (mQueue != null) {
			mQueue.stop();
			mQueue = null;
		}
		super.onDestroy();
	}
	
}
