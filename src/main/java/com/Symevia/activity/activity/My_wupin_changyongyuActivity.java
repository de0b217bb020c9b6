/*
 * Shows the logged-in user's items of item type "3" in a pull-to-refresh grid, fetched 18 per page
 * from an XML list service, and lets the user send a chosen quantity of one to a doctor.
 * getInteraction builds the page URL and getInteractionXmlPull parses the records into the shared
 * data list, then posts message 0x123 to myHandler. The handler decides from recordCount and
 * ItemSize whether to rebuild or refresh the adapter and whether pull-up stays enabled. Tapping an
 * item opens a quantity dialog whose send button either opens SelectDoctorActivity or posts a
 * signed request through songLiWuXmlPull.
 */
package com.Symevia.activity.activity;

import android.annotation.SuppressLint;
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

public class My_wupin_changyongyuActivity  extends BaseAct{
	private static final String TAG = "My_wupin_changyongyuActivity";

	private PullToRefreshGridView gridview;

	private String url = "http://203.0.113.10:8888//SymeVia_service/app/user/myElectronicltemsList?";

	/**
	 * Only the empty-result branch of myHandler touches pb and hint.
	 */
	private ProgressBar pb;
	private TextView hint;
	
	/**
	 * Replaced by a new list when a first-page response arrives and appended to on pull-up;
	 * Myadapter keeps a reference to the list it was built with, so notifyDataSetChanged only
	 * shows changes made to that same list.
	 */
	private List<ElectronicltemsRecord> data;

	private Myadapter adapter;
	private Dialog dialog;
	/**画的个数*/
	private int chushiNum=1;

	/**
	 * Comes from the launching intent; when it is null the send button opens doctor selection
	 * instead of posting a request.
	 */
	private String doctorId=null;

	private String songLiwuUrl="http://203.0.113.10:8888//SymeVia_service/app/user/electronicltemsRecordList";
	/**
	 * Rebuilt on every send click and passed as the POST parameters of songLiWuXmlPull.
	 */
	private Map<String,String>  map ;
	private Handler myHandler;
	
	private LinearLayout again;
	private LinearLayout progressBar;

	/**点击条目ID*/
	private String Id;
	private SharedPreferences sharedPreferences;
	private String userId;
	private String amount;

	/**
	 * recordCount as of the last page myHandler handled, with -1 meaning none yet; pull-down
	 * resets it to -1. If a new response leaves recordCount equal to ItemSize, that page added no
	 * records, so pull-up is switched off.
	 */
	private int ItemSize=-1;
	/**本次结果中服务器返回的记录条数（含数量为0的）*/
	private int recordCount=0;
	
	/**
	 * Last page whose response was parsed, copied from pageNums in myHandler; pull-up derives the
	 * next request from it.
	 */
	private int pageNum = 1;
	/**上拉、下拉加载时的页码*/
	private int pageNums = 1;
	/**
	 * Stays 0 until the first pull gesture; error paths use it to choose between the retry panel
	 * and ending the grid's refresh animation.
	 */
	private int pulled = 0;
	/**下拉刷新 */
	private int appendPage=0;

	private RequestQueue requestQueue;

	/**
	 * Creates the Volley queue lazily; onDestroy stops it and clears the field, so a later call
	 * would build a new queue.
	 */
	private RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(this);
		}
		return requestQueue;
	}

	@Override
	protected void onDestroy() {
		if (requestQueue != null) {
			requestQueue.stop();
			requestQueue = null;
		}
		super.onDestroy();
	}


	/**
	 * Page size 18 here is the same number the recordCount checks in myHandler rely on to tell a
	 * full page from a final one.
	 */
	private void getInteraction(String userId, String itemType, int page){
		Map<String,String>  map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("itemType", itemType);
		map.put("userId",userId);
		map.put("pageSize", "18");
		map.put("pageNum", "" + page);
		
		getInteractionXmlPull(MyConstant.getUrl(url, map));
	}

	/**
	 * Hides the loading panel and shows the retry panel; clicking that panel requests pageNums
	 * again.
	 */
	private void showRequestErrorToast(VolleyError e) {
		boolean p=e instanceof TimeoutError;
		again.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}
	
	public void getInteractionXmlPull(String insteracttionUrl){
		XmlGetRequest xmlPullRequest = new XmlGetRequest(insteracttionUrl, new Response.Listener<XmlPullParser>() {

			@Override
			public void onResponse(XmlPullParser response) {
				// A first-page or refresh response starts a new list and count; on pull-up the old
				// list and count are kept and extended.
				if (appendPage==0) {
					data = new ArrayList<ElectronicltemsRecord>();
					recordCount = 0;
				}
				XmlPullParser xmlPull = response;
				ElectronicltemsRecord m = null;
				try {
					int eventType = xmlPull.getEventType();

					while (eventType != XmlPullParser.END_DOCUMENT) {
						if (eventType == XmlPullParser.START_DOCUMENT) {
						} else if (eventType == XmlPullParser.START_TAG) {
							// Each record element creates a new entry, and the field tags that
							// follow inside it fill that entry until its end tag.
							if("electronicltemsRecordList".equals(xmlPull.getName())){
								m = new ElectronicltemsRecord();
							}
							else if ("amount".equals(xmlPull.getName())) {
								// Also kept in the amount field so the end-tag branch can test the
								// record's amount.
								amount = xmlPull.nextText();
								m.setAmount(amount);
							}else if ("exchangeTime".equals(xmlPull.getName())) {
								m.setExchangeTime(xmlPull.nextText());
							}
							else if ("id".equals(xmlPull.getName())) {
								m.setId(xmlPull.nextText());
							}
							else if ("userId".equals(xmlPull.getName())) {
								m.setUserId(xmlPull.nextText());
							}
							else if ("itemId".equals(xmlPull.getName())) {
								m.setItemId(xmlPull.nextText());
							}
							else if ("itemName".equals(xmlPull.getName())) {
								m.setItemName(xmlPull.nextText());
							}
							else if ("imageUrl".equals(xmlPull.getName())) {
								// This local shadows the url field; the relative image path is
								// prefixed with the service's base path.
								String url = xmlPull.nextText();
								if (url!=null) {
									m.setUrl("http://203.0.113.10:8888/SymeVia_service/"+url);
								}
							}
							else if ("wishes".equals(xmlPull.getName())) {
								m.setWishes(xmlPull.nextText());
							}
						} else if (eventType == XmlPullParser.END_TAG) {
							// Every record is counted, zero-amount ones included, so recordCount
							// reflects the server's page size while data.size() may be smaller.
							if("electronicltemsRecordList".equals(xmlPull.getName())){
								recordCount++;
								// records with a zero amount are not shown
								if (!amount.equals("0")) {
									data.add(m);
								}
								m = null;
							}
						} else if (eventType == XmlPullParser.TEXT) {
						}
						eventType = xmlPull.next();
					}
					// myHandler was created on the main thread in onCreate, so handleMessage runs
					// on the UI thread even though the message is sent from this new thread.
					new Thread(){
						public void run() {
							Message msg = new Message();
							msg.what=0x123;
							myHandler.sendMessage(msg);
						};
					}.start();

				} catch (XmlPullParserException e1) {
					e1.printStackTrace();
					// Before any pull gesture a parse failure shows the retry panel; after one it
					// only ends the refresh animation, leaving the current list in place.
					if(pulled==0){
						again.setVisibility(View.VISIBLE);
						progressBar.setVisibility(View.GONE);
					}else{
						gridview.onRefreshComplete();
					}
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if(pulled==0){
					showRequestErrorToast(error);
				}
				else{
					NetErrorHint.showNetError(My_wupin_changyongyuActivity.this, error);
					gridview.onRefreshComplete();
				}
			}
		}
				);

		getRequestQueue().add(xmlPullRequest);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			XToastUtils.showLong(data.getStringExtra("name"));
		} else {
			ELogUtil.elog_error("data为null");
		}
	}
	
	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, as Android rejects window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_wupin);
		
		sharedPreferences = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
		// Login id stored under "Id" in the "savelogin" preferences; null if nothing was stored.
		userId = sharedPreferences.getString("Id", null);
		doctorId = getIntent().getStringExtra("doctorId");
	
		
		gridview = (PullToRefreshGridView) findViewById(R.id.gridview);
		pb=(ProgressBar) findViewById(R.id.pb);
		hint= (TextView) findViewById(R.id.hint);

		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		again = (LinearLayout) findViewById(R.id.again);


			again.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					progressBar.setVisibility(View.VISIBLE);
					again.setVisibility(View.GONE);
					getInteraction(userId, "3", pageNums);
				}
			});

			// Handles only message 0x123, posted after a list response has been parsed.
			myHandler = new Handler() {
				public void handleMessage(android.os.Message msg) {
					if (msg.what == 0x123) {
						// The requested page becomes the confirmed page only here, after a
						// successful parse.
						pageNum = pageNums;
						ELogUtil.elog_error("pageNum=============================="+pageNum);

						// An empty result binds an adapter over the empty list so the grid clears,
						// and shows the empty hint.
						if(data.size()==0){
							pb.setVisibility(View.GONE);
							hint.setText("当前无任何常用语");
							adapter = new Myadapter(data, My_wupin_changyongyuActivity.this);
							gridview.setAdapter(adapter);
							gridview.onRefreshComplete();
						}else {
							progressBar.setVisibility(View.GONE);
							again.setVisibility(View.GONE);

								// a full page (multiple of 18) may have more to load, so pull-up stays enabled
								if (recordCount>=18) {
									if (recordCount == 18) {
										if (ItemSize == recordCount) {
											gridview.onRefreshComplete();
											gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
										}else{
											adapter = new Myadapter(data, My_wupin_changyongyuActivity.this);
											gridview.setAdapter(adapter);
											gridview.onRefreshComplete();
											gridview.setMode(PullToRefreshBase.Mode.BOTH);
											ItemSize = recordCount;
									}

								}
									else if (recordCount%18==0) {
										if (ItemSize == recordCount) {
											gridview.onRefreshComplete();
											gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
										}else{
											adapter.notifyDataSetChanged();
											gridview.onRefreshComplete();
											gridview.setMode(PullToRefreshBase.Mode.BOTH);
											ItemSize = recordCount;
									}
								}else if (recordCount%18!=0) {
										if (ItemSize == recordCount) {
											gridview.onRefreshComplete();
											gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
										}else{
											adapter.notifyDataSetChanged();
											gridview.onRefreshComplete();
											gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
											ItemSize = recordCount;
									}

								}
						}else {
							adapter = new Myadapter(data, My_wupin_changyongyuActivity.this);
							gridview.setAdapter(adapter);
							gridview.onRefreshComplete();
							gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							ItemSize = recordCount;
						}
						}
					}
					super.handleMessage(msg);
				};
			};




			gridview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Each dialog starts the quantity at 1, whatever the last dialog left.
				chushiNum=1;
				
				final ElectronicltemsRecord m = data.get(position);
				
				// Upper bound for the plus button, parsed from the record's amount text.
				int maxAmount = Integer.parseInt(m.getAmount());
				
				final RelativeLayout dialogView = (RelativeLayout) getLayoutInflater().inflate(R.layout.wupin_info_hua_dialog, null);
				ImageView endImage = (ImageView) dialogView.findViewById(R.id.endImage);
				final ImageView iv_jian = (ImageView) dialogView.findViewById(R.id.iv_jian);
				final ImageView iv_jia = (ImageView) dialogView.findViewById(R.id.iv_jia);
				ImageView image = (ImageView) dialogView.findViewById(R.id.image);
				TextView shangpinTV = (TextView) dialogView.findViewById(R.id.shangpinTV);
				// The description falls back to "无" when the record has no wishes text.
				shangpinTV.setText(Html
						.fromHtml("<font color=#383838 size='28xp'>商品简介："
								+ "</font> "+(m.getWishes()==null?"无": m
								.getWishes())));
				
				
				new ShowImage().show(m.getUrl(), image, R.drawable.hua);
				RelativeLayout songliBtn = (RelativeLayout) dialogView.findViewById(R.id.songliBtn);
				final TextView num = (TextView) dialogView.findViewById(R.id.num);
				TextView nameTv = (TextView) dialogView.findViewById(R.id.nameTv);
				num.setText(chushiNum+"");
				nameTv.setText(m.getItemName());
				Id = data.get(position).getId();
				songliBtn.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Without a doctor, the quantity, item id and type are forwarded to
						// SelectDoctorActivity and no request is sent from here.
						if(doctorId==null){
							Intent intent=new Intent(getApplicationContext(),SelectDoctorActivity.class);
							intent.putExtra("chushiNum", chushiNum+"");
							intent.putExtra("Id", Id);
							intent.putExtra("itemType", "3");
							startActivity(intent);
							dialog.dismiss();
							return;
						}
						map = new HashMap<String, String>();
						map.put("id", Id);
						map.put("sid", "123");
						map.put("operCode", "1");
						map.put("amount", chushiNum+"");
						map.put("doctorId", doctorId);
						map.put("itemType", "3");
						// The sign is computed over the six entries already in the map and must be
						// added last, after all of them are in place.
						map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
						dialog.dismiss();
						songLiWuXmlPull(songLiwuUrl, map);

						// The progress dialog is opened after queueing; the response callbacks
						// dismiss it on a pass tag, a parse failure or a network error.
						MyConstant.getProDialog(My_wupin_changyongyuActivity.this, "操作正在进行……");
					 }
				});
				
		
				 
                // The dialog is shown first and then given the inflated view; the window
                // attributes are read and written back unchanged.
                dialog = new AlertDialog.Builder(My_wupin_changyongyuActivity.this, R.style.dialog).show();
                dialog.setContentView(dialogView);
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                dialog.getWindow().setAttributes(attributes);
				
				
				endImage.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
	                    dialog.dismiss();						
					}
				});
				
				iv_jia.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Caps the quantity at the owned amount, e.g. with amount "3" clicks go 1,
						// 2, 3 and then stay at 3.
						if(chushiNum < maxAmount){
							chushiNum++;
						}
						num.setText(String.valueOf(chushiNum));
					}
				});
				iv_jian.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The quantity never drops below 1.
						if(chushiNum==1)
						{
						return;
						}
						chushiNum--;
						num.setText(String.valueOf(chushiNum));
					}
				});
				
				
	 }
});
			
			// Initial load of page 1, since pageNums starts at 1.
			getInteraction(userId, "3", pageNums);

			gridview.setOnRefreshListener(new OnRefreshListener2<GridView>() {

				@Override
				public void onPullDownToRefresh(
						PullToRefreshBase<GridView> refreshView) {
					String label = DateUtils.formatDateTime(
							getApplicationContext(),
							System.currentTimeMillis(),
							DateUtils.FORMAT_SHOW_TIME
							| DateUtils.FORMAT_SHOW_DATE
							| DateUtils.FORMAT_ABBREV_ALL);

					// Pull-down goes through RefreshDataTask, which resets paging and reloads page
					// 1.
					new RefreshDataTask().execute();
				}

				@Override
				public void onPullUpToRefresh(
						PullToRefreshBase<GridView> refreshView) {

					// Pull-up goes through GetDataTask, which requests the page after pageNum.
					new GetDataTask().execute();
				}

			});
		
		
	}
	
	
	/**
	 * Sends two broadcasts, each with the extra "Accout" set to "win", after a successful send.
	 */
	public void sendBroadcast(){
		Intent intent = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
		intent.putExtra("Accout", "win");
		sendBroadcast(intent);//发广播


		Intent intent0 = new Intent("com.Symevia.activity.My_jifen.MESSAGE_RECEIVED_ACTION");
		intent0.putExtra("Accout", "win");
		sendBroadcast(intent0);//发广播
	}
	
	/**
	 * Posts the send request with the given map and handles the XML reply on the UI thread via
	 * Volley's callbacks.
	 */
	public void songLiWuXmlPull(String songLiwuUrl,
			final Map<String, String> map) {
		XmlPostRequest xmlPullRequest = new XmlPostRequest(songLiwuUrl, new Response.Listener<XmlPullParser>() {

			@Override
			public void onResponse(XmlPullParser response) {

				XmlPullParser xmlPull = response;
				try {
					int eventType = xmlPull.getEventType();

					while (eventType != XmlPullParser.END_DOCUMENT) {
						if (eventType == XmlPullParser.START_DOCUMENT) {
						} else if (eventType == XmlPullParser.START_TAG) {
							// A "true" pass value broadcasts, thanks the user and closes this
							// screen; any other value is only logged.
							if ("pass".equals(xmlPull.getName())) {//赠送成功
								String songliCg = xmlPull.nextText();
								MyConstant.proDialogDismiss(My_wupin_changyongyuActivity.this);

								if(songliCg.equals("true")){

									sendBroadcast();
									XToastUtils.showLong("赠送成功，谢谢您对医生的支持！");
									ELogUtil.elog_error("赠成功");
									finish();
								}else{
									ELogUtil.elog_error("赠送失败");
								}
							} 

							// Known error codes are shown as toasts; unlisted codes show nothing.
							if ("errorCode".equals(xmlPull.getName())) {
								String nextText = xmlPull.nextText();
								if ("000".equals(nextText)) {
									XToastUtils.showLong("\toperCode错误");
								} else if ("001".equals(nextText)) {
									XToastUtils.showLong("userId is null");
								} else if ("002".equals(nextText)) {
									XToastUtils.showLong("id(条目ID)为空");
								} else if ("002001".equals(nextText)) {
									XToastUtils.showLong("doctorId(医生Id)为空");
								} else if ("002002".equals(nextText)) {
									XToastUtils.showLong("amount(数量)为空");
								}
							}
						} else if (eventType == XmlPullParser.END_TAG) {
						} else if (eventType == XmlPullParser.TEXT) {
						}
						eventType = xmlPull.next();
					}

				} catch (XmlPullParserException e1) {
					e1.printStackTrace();
					MyConstant.proDialogDismiss(My_wupin_changyongyuActivity.this);
					XToastUtils.showLong("操作失败");
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Network failures close the progress dialog and report the error through
				// NetErrorHint.
				MyConstant.proDialogDismiss(My_wupin_changyongyuActivity.this);
				NetErrorHint.showNetError(My_wupin_changyongyuActivity.this, error);
			}
		},map
				);

		getRequestQueue().add(xmlPullRequest);
	}

	/**
	 * Holds one grid cell's views so recycled cells skip repeated findViewById calls.
	 */
	class ViewHolder { 
		public TextView itemName;
		public TextView amount;
		public ImageView image;

	}
	/**
	 * Binds the list it was built with to grid cells; the item id is simply the position.
	 */
	class Myadapter extends BaseAdapter {
		public List<ElectronicltemsRecord> data;
		private LayoutInflater mInflater;
		public Myadapter(List<ElectronicltemsRecord> data,
				Context context) {
			super();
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

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new cell is inflated and tagged with its holder; a recycled cell reuses the holder
			// from its tag.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.my_wupin_listview, null);
				holder = new ViewHolder();
				holder.itemName= (TextView) convertView.findViewById(R.id.itemName);
				holder.amount = (TextView) convertView.findViewById(R.id.amount);
				holder.image = (ImageView) convertView.findViewById(R.id.image);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.itemName.setText(data.get(position).getItemName().toString());

			holder.amount.setText(data.get(position).getAmount().toString());

			// Loads the image into the cell, with the hua drawable passed as the fallback.
			new ShowImage().show(data.get(position).getUrl(),holder.image, R.drawable.hua);

			return convertView;
		}
	}

	/**
	 * doInBackground does nothing; the request starts in onPostExecute on the UI thread, after the
	 * pull callback has returned.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {

		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			// loads the next page and appends it to the current list
			pulled=1;
			appendPage=1;

			// Based on the last confirmed page, so a failed pull-up requests the same page again,
			// e.g. with pageNum 2 each attempt asks for page 3.
			pageNums = pageNum;
			pageNums++;
			getInteraction(userId, "3", pageNums);

			super.onPostExecute(result);
		}
	}

	/**
	 * Resets paging to page 1 in replace mode; ItemSize -1 lets myHandler treat the reloaded first
	 * page as new.
	 */
	private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {

		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			// reloads from the first page, replacing the current list
			pulled=1;
			appendPage=0;
			pageNums = 1;
			ItemSize=-1;
			getInteraction(userId, "3", pageNums);

			super.onPostExecute(result);
		}

	}

}
