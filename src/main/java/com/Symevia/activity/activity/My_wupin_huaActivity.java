/*
 * Shows the user's owned items of item type "0" in a pull-to-refresh grid, loads them from an XML
 * service through Volley 18 per page, and lets the user give a chosen quantity of one item to a
 * doctor. onCreate binds the views, installs a Handler and requests the first page. The response
 * listener parses records into the shared `data` list and then posts message 291, so the Handler
 * can pick the adapter update and pull mode from recordCount and ItemSize. Pull-down resets the
 * paging fields and reloads page 1, while pull-up appends the next page. Tapping a cell opens a
 * quantity dialog whose give button either forwards to SelectDoctorActivity or, when a doctorId
 * extra was supplied, posts a signed request that broadcasts refresh intents and finishes on
 * success.
 */
package com.Symevia.activity.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.constant.ShowImage;
import com.Symevia.activity.entity.ElectronicltemsRecord;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.pull.PullToRefreshBase;
import com.Symevia.activity.pull.PullToRefreshBase.Mode;
import com.Symevia.activity.pull.PullToRefreshBase.OnRefreshListener2;
import com.Symevia.activity.pull.PullToRefreshGridView;
import com.Symevia.activity.xmlService.XmlGetRequest;
import com.Symevia.activity.xmlService.XmlPostRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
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

public class My_wupin_huaActivity extends BaseAct {
	private List<ElectronicltemsRecord> data;
	private PullToRefreshGridView gridview;
	private Myadapter adapter;
	private SharedPreferences sharedPreferences;
	private String userId;
	/**
	 * Holds the last <amount> text the parser saw; at each record's end tag it decides whether
	 * that record is kept.
	 */
	private String amount;
	
	private String url="http://203.0.113.10:8888//SymeVia_service/app/user/myElectronicltemsList?";
	private Handler myHandler;
	/**
	 * Quantity chosen in the open dialog: reset to 1 on every item tap, kept between 1 and the
	 * item's amount by the -/+ buttons, and sent as the give amount.
	 */
	private int chushiNum = 1;
	private Dialog dialog;
	private ProgressBar pb;
	private TextView hint;
	private LinearLayout progressBar, again;
	private Map<String, String> map;
	/**
	 * Taken from the launching intent; null makes the give button open SelectDoctorActivity
	 * instead of sending the request directly.
	 */
	private String doctorId = null;
	private String songLiwuUrl = "http://203.0.113.10:8888//SymeVia_service/app/user/electronicltemsRecordList";
	/**
	 * Id of the item last tapped; the give button reads this field rather than the record captured
	 * in the click handler.
	 */
	private String Id;
	
	/**
	 * Starting at -1 means it can never equal a recordCount, so the first full page always
	 * installs a fresh adapter.
	 */
	private int ItemSize = -1;   // ListView中Item的数量
	private int recordCount = 0; // 服务器返回的记录条数(含数量为0的)
	private int pageNum = 1;	 // 当前显示的Item为第一页(初始化为1)
	/**
	 * pageNum is copied from pageNums only after a successful parse, so after a failed pull-up the
	 * next pull-up computes and requests the same page again.
	 */
	private int pageNums = 1;	 // 下一次要显示的Item为第一页(初始化为1)
	private int pulled = 0;        // 用来判断是否为首次加载(0:首次加载,1:上拉或下拉之后)
	/**
	 * 0 makes the parser start a new list and zero recordCount; 1 appends to the existing list and
	 * keeps counting.
	 */
	private int appendPage = 0;// 用来判断是否是刷新(0:刷新,1:不是刷新)

	private static final String TAG = "My_wupin_huaActivity";
	/**
	 * Created lazily by getRequestQueue and stopped and cleared in onDestroy.
	 */
	private RequestQueue mRequestQueue;
	
	// 获取鲜花
		private void getInteraction(String userId, String itemType, int page) {
			// The page size of 18 must match the 18 the Handler uses to decide whether more pages
			// may exist; page 2 is sent as pageNum "2".
			Map<String, String> map = new HashMap<String, String>();
			map.put("sid", "123");
			map.put("itemType", itemType);
			map.put("userId", userId);
			map.put("pageSize", "18");
			map.put("pageNum", page + "");
			
			getInteractionXmlPull(MyConstant.getUrl(url, map));
		}
		
		 /**
		  * Swaps the loading panel for the retry panel; used only for failures on the first load,
		  * when there is no pull gesture to close. Parse failures pass null here.
		  */
		 private void showRequestErrorToast(VolleyError error) {
		        boolean timeout = error instanceof TimeoutError;
		        again.setVisibility(View.VISIBLE);
		        progressBar.setVisibility(View.GONE);
		    }

		// 解析 getInteractionXmlPull
		public void getInteractionXmlPull(String XmlUrl) {
			RequestQueue requestQueue = getRequestQueue();
			XmlGetRequest xmlrequest = new XmlGetRequest(XmlUrl,
					new Response.Listener<XmlPullParser>() {
						@Override
						public void onResponse(XmlPullParser xmlPullParser) {
							// A refresh replaces the list and restarts the count; a pull-up
							// appends to the list the adapter already holds.
							if(appendPage==0){
								data = new ArrayList<ElectronicltemsRecord>();
								recordCount = 0;
							}

							int eventType;
							try {
								eventType = xmlPullParser.getEventType();
								ElectronicltemsRecord record = null;
								// 文档解析没有结束
								while (eventType != XmlPullParser.END_DOCUMENT) {
									switch (eventType) {
									case XmlPullParser.START_DOCUMENT:
										break;
									case XmlPullParser.START_TAG:
										// Each electronicltemsRecordList start tag opens a new
										// record, and the child tags that follow fill it through
										// nextText.
										if ("electronicltemsRecordList".equals(xmlPullParser
												.getName())) {
											record = new ElectronicltemsRecord();
										} else if ("amount".equals(xmlPullParser.getName())) {
											// Also kept in the field so the end-tag check can see
											// this record's amount.
											amount = xmlPullParser.nextText();
											record.setAmount(amount);
										}else if ("exchangeTime".equals(xmlPullParser.getName())) {
											record.setExchangeTime(xmlPullParser.nextText());
										} else if ("id".equals(xmlPullParser.getName())) {
											record.setId(xmlPullParser.nextText());
										}else if ("userId".equals(xmlPullParser.getName())) {
											record.setUserId(xmlPullParser.nextText());
										} else if ("itemId".equals(xmlPullParser.getName())) {
											record.setItemId(xmlPullParser.nextText());
										} else if ("itemName".equals(xmlPullParser.getName())) {
											record.setItemName(xmlPullParser.nextText());
										} else if ("imageUrl".equals(xmlPullParser.getName())) {
											// This local url hides the field of the same name; the
											// returned relative image path is prefixed with the
											// service root.
											String url = xmlPullParser.nextText();
											if (url != null) {
												record.setUrl("http://203.0.113.10:8888/SymeVia_service/"
														+ url);
											}
										} else if ("wishes".equals(xmlPullParser.getName())) {
											record.setWishes(xmlPullParser.nextText());
										}

										break;
									case XmlPullParser.END_TAG:
										if ("electronicltemsRecordList".equals(xmlPullParser
												.getName())) {
											// recordCount counts every record, including those
											// with amount "0", while only non-zero ones reach
											// data; paging decisions use recordCount, so a page of
											// 18 records counts as full even if some are hidden.
											recordCount++;
											if(!amount.equals("0")){
												data.add(record);
											}
											record = null;
										}
										break;
									default:
										break;
									}
									eventType = xmlPullParser.next();
								}

								// The result is posted to myHandler, which was created in
								// onCreate, so handleMessage runs there rather than on this new
								// thread.
								new Thread() {
									public void run() {
										Message message = new Message();
										message.what = 291;
										myHandler.sendMessage(message);
									};
								}.start();

							} catch (XmlPullParserException e) {
								e.printStackTrace();
								onListParseFailed();
							} catch (IOException e) {
								e.printStackTrace();
								onListParseFailed();
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							// On the first load the retry panel is shown; after a pull the error
							// hint is shown and the refresh indicator is closed.
							if(pulled==0){
								showRequestErrorToast(error);
							} else{
								NetErrorHint.showNetError(My_wupin_huaActivity.this, error);
								gridview.onRefreshComplete();
							}
						}
					});
			requestQueue.add(xmlrequest);
		}

	/**
	 * Parse-failure counterpart of the error listener, choosing between the retry panel and
	 * closing the pull indicator in the same way.
	 */
	private void onListParseFailed() {
		if (pulled == 0) {
			showRequestErrorToast(null);
		} else {
			gridview.onRefreshComplete();
		}
	}

	private RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(this);
		}
		return mRequestQueue;
	}

	@Override
	protected void onDestroy() {
		// Stopping halts the queue's dispatch; clearing the field lets a later getRequestQueue
		// call build a new queue.
		if (mRequestQueue != null) {
			mRequestQueue.stop();
			mRequestQueue = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
		setContentView(R.layout.my_wupin);
		sharedPreferences = getSharedPreferences("savelogin",
				Context.MODE_PRIVATE);
		// The login id stored under "Id" in the "savelogin" preferences; it is null if none was
		// saved.
		userId = sharedPreferences.getString("Id", null);
		doctorId = getIntent().getStringExtra("doctorId");
		gridview = (PullToRefreshGridView) findViewById(R.id.gridview);

		pb = (ProgressBar) findViewById(R.id.pb);
		hint = (TextView) this.findViewById(R.id.hint);
		
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		again = (LinearLayout) findViewById(R.id.again);
		// Retry re-requests pageNums, the page whose load failed.
		again.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				progressBar.setVisibility(View.VISIBLE);
				again.setVisibility(View.GONE);
				getInteraction(userId, "0", pageNums);
			}
		});
		
		// Runs after each successful parse and applies the new data to the grid.
		myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 291) {
					
					// Commits the requested page as the current one, which the next pull-up uses
					// to compute its page.
					pageNum = pageNums;
					
					if (data.size() == 0) {
						pb.setVisibility(View.GONE);
						hint.setText("当前无任何花");
						adapter = new Myadapter(data, My_wupin_huaActivity.this);
						gridview.setAdapter(adapter);
						gridview.onRefreshComplete();
					} else {
						progressBar.setVisibility(View.GONE);
						again.setVisibility(View.GONE);
						
						
				
				// recordCount is cumulative across appended pages. Example: page 1 gives 18 with
				// ItemSize -1, so a new adapter is set with both pulls allowed; page 2 gives 36,
				// so the adapter is notified with both still allowed; page 3 adds 5 for 41, not a
				// multiple of 18, so only pull-down remains; a page that adds nothing leaves
				// recordCount equal to ItemSize, which also disables pull-up.
				if (recordCount >= 18){  //如果大于等于18
				    if (recordCount == 18){	  //如果等获取回来的数据等于18
				    	if (ItemSize == recordCount) {
							gridview.onRefreshComplete();
							gridview.setMode(Mode.PULL_FROM_START);	  //只能下拉
						}else{   //第一次登陆
							adapter = new Myadapter(data, My_wupin_huaActivity.this);	// 将第一次获取的数据显示到Mylistview上面
							gridview.setAdapter(adapter);			// 将数据源显示到ListView
							gridview.onRefreshComplete();			// 下拉刷新关闭
							gridview.setMode(Mode.BOTH);			// 既可以上啦也可以下拉
							ItemSize = recordCount;
						}
				    } else if (recordCount % 18 != 0){     //如果获取回的数据不是18的倍数
						if (ItemSize != recordCount) {
							adapter.notifyDataSetChanged();
							gridview.onRefreshComplete();
							gridview.setMode(Mode.PULL_FROM_START);	// 只能下拉
							ItemSize = recordCount;
						} else {
							gridview.onRefreshComplete();
							gridview.setMode(Mode.PULL_FROM_START);
						}
				    } else{
						if (ItemSize == recordCount) {         	// 如果ListView中的item的数量与服务器端的item的数量一致
							gridview.onRefreshComplete();		
							gridview.setMode(Mode.PULL_FROM_START);
						}else{
							adapter.notifyDataSetChanged();    // ListView刷新数据
							gridview.onRefreshComplete();	   // 上拉或下拉之后,关闭上拉或者下拉
							gridview.setMode(Mode.BOTH);	   // 既可以上拉也可以下拉
							ItemSize = recordCount;            // 获取回来的数据,一共有多少个
						}
					}
				}  else{  //如果不大于等于18(第一次登陆获取数据小于18时)
					adapter = new Myadapter(data, My_wupin_huaActivity.this);	// 将第一次获取的数据显示到Mylistview上面
					gridview.setAdapter(adapter);			// 将数据源显示到ListView
					gridview.onRefreshComplete();			// 下拉刷新关闭
					gridview.setMode(Mode.PULL_FROM_START);	// 只能下拉
					ItemSize = recordCount;				
				}
					}
				}
				super.handleMessage(msg);
			}
		};
		gridview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				// Each opened dialog starts at quantity 1.
				chushiNum = 1;
				final ElectronicltemsRecord record = data.get(position);
				LayoutInflater inflater = getLayoutInflater();
				RelativeLayout layout = (RelativeLayout) inflater.inflate(
						R.layout.wupin_info_hua_dialog, null);
				ImageView endImage = (ImageView) layout
						.findViewById(R.id.endImage);
				final ImageView jianImage = (ImageView) layout
						.findViewById(R.id.iv_jian);
				final ImageView jiaImage = (ImageView) layout
						.findViewById(R.id.iv_jia);
				ImageView image = (ImageView) layout.findViewById(R.id.image);

				TextView wishesTextView = (TextView) layout.findViewById(R.id.shangpinTV);
				wishesTextView.setText(Html.fromHtml("<font color=#383838 size='28xp'>商品简介：</font> "+ (record.getWishes() == null? "无" : record.getWishes())));
				
				new ShowImage().show(record.getUrl(), image, R.drawable.hua);

				RelativeLayout songliBtn = (RelativeLayout) layout
						.findViewById(R.id.songliBtn);
				// The owned amount becomes the upper bound for the + button.
				final int maxAmount = Integer.parseInt(record.getAmount());
				TextView nameView = (TextView) layout.findViewById(R.id.nameTv);
				final TextView numView = (TextView) layout.findViewById(R.id.num);
				numView.setText(chushiNum+"");
				nameView.setText(record.getItemName());
				Id = record.getId();
				songliBtn.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						
						// Without a doctor the quantity, item id and item type "0" are passed on
						// as string extras and the dialog is closed.
						if(doctorId == null){
							Intent intent = new Intent(getApplicationContext(),
									SelectDoctorActivity.class);
							intent.putExtra("chushiNum", chushiNum+"");
							intent.putExtra("Id", Id);
							intent.putExtra("itemType", "0");
							startActivity(intent);
							dialog.dismiss();
							
						}else{
									// 送鲜花
							
							map = new HashMap<String, String>();
							map.put("id", Id);
							map.put("sid", "123");
							map.put("operCode", "1");
							map.put("amount", chushiNum + "");
							map.put("doctorId", doctorId);
							map.put("itemType", "0");
	
							// The sign is computed from the map's string form before "sign" itself
							// is put, so it covers only the other parameters.
							map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
							// The item dialog closes before the request is sent; the progress
							// dialog shown afterwards is closed by each outcome of
							// songLiWuXmlPull.
							dialog.dismiss();
							songLiWuXmlPull(songLiwuUrl, map);
							ELogUtil.elog_error(
									"送礼物：" + MyConstant.getUrl(songLiwuUrl, map) );
							MyConstant.getProDialog(My_wupin_huaActivity.this, "操作正在进行……");
						}
						
						
					}
				});

				// Stored in the field because the give and close handlers dismiss it; the inflated
				// layout replaces the builder's default content.
				dialog = new AlertDialog.Builder(My_wupin_huaActivity.this,
						R.style.dialog).show();
				dialog.setContentView(layout);
				WindowManager.LayoutParams lp = dialog.getWindow()
						.getAttributes();
				dialog.getWindow().setAttributes(lp);
				endImage.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				jiaImage.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Example: with an amount of 3, repeated + clicks show 2, then 3, then
						// stay at 3; the - handler below stops at 1.
						if (chushiNum < maxAmount) {
							chushiNum = chushiNum + 1;
						}
						String a = new String();
						a = String.valueOf(chushiNum);
						numView.setText(a);
					}
				});
				jianImage.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (chushiNum == 1) {
							return;
						}
						chushiNum = chushiNum - 1;
						String a = new String();
						a = String.valueOf(chushiNum);
						numView.setText(a);
					}
				});

			}
		});
		// Starts the first load while pulled is 0, so a failure shows the retry panel.
		getInteraction(this.userId, "0", pageNums);
		
		gridview.setOnRefreshListener(new OnRefreshListener2<GridView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<GridView> refreshView) { // 下拉刷新
				String label = DateUtils.formatDateTime(getApplicationContext(),
						System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				// Both tasks do nothing in the background; their work happens in onPostExecute on
				// the main thread.
				new RefreshDataTask().execute();
				
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<GridView> refreshView) { // 上拉加载更多
				new GetDataTask().execute();

			}

		});
		
		
		
	}

	// 上拉刷新
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {
		@Override
		protected String[] doInBackground(Void... params) {
			return fetchData(params);
		}
		/**
		 * Returns null, so the task only serves to run loadNextPage on the main thread once the
		 * empty background step finishes.
		 */
		protected String[] fetchData(Void... params) {
			return null;
		}
		@Override
		protected void onPostExecute(String[] result) {
			loadNextPage(result);
		}
		/**
		 * Requests the page after the last committed one; with pageNum 2 it asks for page 3 and
		 * appends the results.
		 */
		protected void loadNextPage(String[] result) {
			pulled=1;
			appendPage=1;
			pageNums = pageNum;
			pageNums++;
			getInteraction(userId, "0",pageNums);
			super.onPostExecute(result);
		}
	}

	// 下拉刷新
	private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {

		@Override
		protected String[] doInBackground(Void... params) {
			return fetchData(params);
		}

		protected String[] fetchData(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			reloadFirstPage(result);
		}

		/**
		 * Resets to page 1, clears ItemSize to -1 so the Handler rebuilds the adapter, and makes
		 * the parser replace the list.
		 */
		protected void reloadFirstPage(String[] result) {
			pulled=1;
			appendPage=0;
			pageNums=1;
			ItemSize=-1;
			getInteraction(userId, "0",pageNums);
			super.onPostExecute(result);
		}
	}

	/**
	 * Grid adapter over the list reference it was given; rows appended to that same list appear
	 * after notifyDataSetChanged.
	 */
	class Myadapter extends BaseAdapter {
		private LayoutInflater mInflater;
		public List<ElectronicltemsRecord> data ;

		public Myadapter(List<ElectronicltemsRecord> data, Context context) {
			this.mInflater = LayoutInflater.from(context);
			this.data = data;
		}

		public int getCount() {
			return data.size();
		}

		public Object getItem(int position) {
			return data.get(position);
		}

		public long getItemId(int position) {
			// The position doubles as the item id.
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Inflates a cell only when no recycled view is offered and caches its child views in
			// a ViewHolder stored as the tag.
			if (convertView == null) {

				convertView = mInflater.inflate(R.layout.my_wupin_listview,
						null);
				holder = new ViewHolder();
				holder.itemName = (TextView) convertView
						.findViewById(R.id.itemName);
				holder.amount = (TextView) convertView.findViewById(R.id.amount);
				holder.image = (ImageView) convertView.findViewById(R.id.image);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.itemName.setText(data.get(position).getItemName().toString());
			holder.amount.setText(data.get(position).getAmount().toString());
			new ShowImage().show(data.get(position).getUrl(), holder.image, R.drawable.hua);
			return convertView;
		}
	}

	/**
	 * Per-cell view cache kept in the cell's tag, so findViewById is not repeated for recycled
	 * cells.
	 */
	class ViewHolder {
		public TextView itemName;
		public TextView amount;
		public ImageView image;

	}
	/**
	 * Called after a successful give; sends two action intents, each with the extra "Accout" set
	 * to "win".
	 */
	public void sendBroadcast() {
		ELogUtil.elog_error("My_wupin_huaActivity发送广播刷新个人信息");
        Intent intent = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
        intent.putExtra("Accout", "win");
	    this.sendBroadcast(intent);	
	    Intent intent2 = new Intent("com.Symevia.activity.My_jifen.MESSAGE_RECEIVED_ACTION");
        intent2.putExtra("Accout", "win");
	    this.sendBroadcast(intent2);        
	}
	// 解析 送礼物
	public void songLiWuXmlPull(String Url, final Map<String, String> answers) {
		// Sends the answers map as the POST parameters and parses the XML reply.
		RequestQueue requestQueue = getRequestQueue();
		final XmlPostRequest xmlrequest = new XmlPostRequest(Url,
				new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser xmlPullParser) {
						int eventType;
						try {
							eventType = xmlPullParser.getEventType();
							// 文档解析没有结束
							while (eventType != XmlPullParser.END_DOCUMENT) {
								switch (eventType) {
								case XmlPullParser.START_DOCUMENT:
									break;
								case XmlPullParser.START_TAG:
									// The progress dialog closes on any <pass> value, but only
									// "true" broadcasts, shows the thank-you toast and closes this
									// screen.
									if ("pass".equals(xmlPullParser.getName())) {
										String text = xmlPullParser.nextText();
										
										MyConstant.proDialogDismiss(My_wupin_huaActivity.this);
										if (text.equals("true")) {
											
											sendBroadcast();
											XToastUtils.showLong("赠送成功，谢谢您对医生的支持！");
											finish();
										}

									} else if ("errorCode".equals(xmlPullParser
											.getName())) {

										// Maps the listed error codes to toasts; any other code
										// shows nothing.
										String parserError = xmlPullParser.nextText();
										if ("000".equals(parserError)) {
											XToastUtils.showLong("\toperCode错误");
										} else if ("001".equals(parserError)) {
											XToastUtils.showLong("userId is null");
										} else if ("002".equals(parserError)) {
											XToastUtils.showLong("id(条目ID)为空");
										} else if ("002001".equals(parserError)) {
											XToastUtils.showLong("doctorId(医生Id)为空");
										} else if ("002002".equals(parserError)) {
											XToastUtils.showLong("amount(数量)为空");
										} 
										
									}

									break;
								case XmlPullParser.END_TAG:
									break;
								default:
									break;
								}
								eventType = xmlPullParser.next();
							}
						} catch (XmlPullParserException e) {
							e.printStackTrace();
							MyConstant.proDialogDismiss(My_wupin_huaActivity.this);
							XToastUtils.showLong("操作失败，请重试");
						} catch (IOException e) {
							e.printStackTrace();
							MyConstant.proDialogDismiss(My_wupin_huaActivity.this);
							XToastUtils.showLong("操作失败，请重试");
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// A network failure closes the progress dialog before showing the error
						// hint.
						MyConstant.proDialogDismiss(My_wupin_huaActivity.this);
						NetErrorHint.showNetError(My_wupin_huaActivity.this, error);
					}
				}, answers);
		requestQueue.add(xmlrequest);
	}
}
