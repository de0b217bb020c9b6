/*
 * Shows the user's electronic gift items in a pull-to-refresh grid, fetched page by page as XML,
 * and lets one be sent to a doctor from a detail dialog. getInteraction builds the query for a
 * page and getInteractionXmlPull parses the reply into data, then posts message 0x123, whose
 * handler rebuilds or refreshes the adapter and decides whether pulling up may load more.
 * Pull-down and pull-up go through two AsyncTasks that set the shared fields iteg, iteg_shuaxin
 * and pageNums before requesting. Tapping a cell opens a dialog where a count is picked, and
 * songLiWuXmlPull posts the gift, then broadcasts and finishes on success.
 */
package com.Symevia.activity;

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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.constant.MyConstant;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.constant.ShowImage;
import com.Symevia.entity.ElectronicltemsRecord;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.pull.PullToRefreshBase;
import com.Symevia.pull.PullToRefreshGridView;
import com.Symevia.xmlService.XmlGetRequest;
import com.Symevia.xmlService.XmlPostRequest;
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

/**
 * 我的物品-电子礼物
 */
public class My_wupin_dianziActivity extends BaseAct { 
	private static final String TAG = "My_wupin_dianziActivity";
	/**
	 * Records currently shown; onResponse replaces this list for a first page and appends to it
	 * when loading more, and records whose amount is "0" are never added.
	 */
	private List<ElectronicltemsRecord> data ;
	/**
	 * List endpoint; getInteraction appends the query string to it, while onActivityResult
	 * requests it with no parameters.
	 */
	private String url = "http://203.0.113.10:8888//SymeVia_service/app/user/myElectronicltemsList?";
	private PullToRefreshGridView gridview;
	private String userId;
	private SharedPreferences sharedPreferences;
	private Myadapter adapter;
	/**
	 * Text of the most recently parsed amount tag; the END_TAG step reads it to decide whether the
	 * record just closed is kept.
	 */
	private String amount;
	/**
	 * Count chosen in the detail dialog, reset to 1 on each tap and kept between 1 and the
	 * record's amount.
	 */
	private int chushiNum = 1;
	private Handler myHandler;
	private TextView hint;
	private ProgressBar pb;
	/**
	 * Read from the launching intent; when null, sending goes through SelectDoctorActivity instead
	 * of being posted from here.
	 */
	private String doctorId = null;
	private Dialog dialog;
	/**
	 * Id of the record whose dialog was opened last; the send button reads it when clicked.
	 */
	private String Id;
	private Map<String, String> map;
	/**
	 * Endpoint that songLiWuXmlPull posts a gift to.
	 */
	private String songLiwuUrl = "http://203.0.113.10:8888//SymeVia_service/app/user/electronicltemsRecordList";
	private LinearLayout again;
	private LinearLayout progressBar;
	/**
	 * Value of recordCount when the grid was last updated. -1 means nothing has been shown since
	 * the last pull-down, so the next result rebuilds the adapter; equal to recordCount means the
	 * last load-more brought no new records.
	 */
	private int ItemSize = -1;
	//本次结果中服务器返回的记录条数（含数量为0的）
	private int recordCount = 0;
	/**
	 * Last page that got a successful reply, while pageNums is the page being requested.
	 * GetDataTask derives the next page from pageNum, so a failed load-more asks for the same page
	 * again.
	 */
	private int pageNum = 1;
	private int pageNums = 1;
	/**
	 * 0 until the first pull of either kind; decides whether a failed request shows the retry
	 * panel or a network error toast.
	 */
	private int iteg =0;
	/**
	 * 1 while loading more, so onResponse appends to data and keeps counting recordCount; 0 makes
	 * onResponse start a fresh list and count.
	 */
	private int iteg_shuaxin =0;
	/**
	 * Created lazily by the first request of either kind and stopped in onDestroy.
	 */
	private RequestQueue mQueue;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		setContentView(R.layout.dianziactivity);
		// Logged-in user's id, stored under "Id"; it goes into every list request.
		sharedPreferences = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
		userId=sharedPreferences.getString("Id", null);
		data= new ArrayList<ElectronicltemsRecord>();
		doctorId= this.getIntent().getStringExtra("doctorId");
		gridview = (PullToRefreshGridView) findViewById(R.id.gridview);
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		again = (LinearLayout) findViewById(R.id.again);
		pb = (ProgressBar) findViewById(R.id.pb);
		hint = (TextView) findViewById(R.id.hint);
		
		// Retry panel shown after an initial load fails; it asks again for the page in pageNums.
		again.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				progressBar.setVisibility(LinearLayout.VISIBLE);
				again.setVisibility(LinearLayout.GONE);		
				getInteraction(userId, "1",pageNums);				
			}
		});
		// Created in onCreate, so it runs on the main thread after each parsed list reply and
		// updates the grid there.
		myHandler = new Handler(){
			public void handleMessage(Message msg) { 
				switch (msg.what) {
				case 0x123:
					// The request succeeded, so the page just fetched becomes the base for the
					// next load-more.
					pageNum = pageNums ;
					System.out.println("pageNum=============================="+pageNum);
					// Empty result: show the hint and still attach an adapter so cells from an
					// earlier result are cleared.
					if(data.size() == 0){
						pb.setVisibility(8);
						hint.setText("当前无任何电子贺卡");
						adapter = new Myadapter(data, My_wupin_dianziActivity.this);
						gridview.setAdapter(adapter);
						gridview.onRefreshComplete();
					}else{
						progressBar.setVisibility(8);
						again.setVisibility(8);	
						// recordCount is cumulative since the last pull-down and pages hold 18, so
						// a total below 18 means the first page was short and nothing more exists;
						// pull-up is turned off.
						if(recordCount <18){
							adapter = new Myadapter(data, My_wupin_dianziActivity.this);
							gridview.setAdapter(adapter);
							gridview.onRefreshComplete();
							gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							ItemSize = recordCount; 
						}else if(recordCount == 18){
							if (ItemSize != recordCount) {
								adapter = new Myadapter(data, My_wupin_dianziActivity.this);
								gridview.setAdapter(adapter);
								gridview.onRefreshComplete();
								gridview.setMode(PullToRefreshBase.Mode.BOTH);
								ItemSize = recordCount; 
							}else{
								gridview.onRefreshComplete();
								gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							}
							
						}else if(recordCount % 18 == 0){
							if (ItemSize != recordCount) {
								adapter.notifyDataSetChanged();
								gridview.onRefreshComplete();
								gridview.setMode(PullToRefreshBase.Mode.BOTH);
								ItemSize = recordCount; 
							}else{
								gridview.onRefreshComplete();
								gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							}	
						}else if(recordCount % 18 != 0 ){
							if (ItemSize != recordCount) {
								adapter.notifyDataSetChanged();
								gridview.onRefreshComplete();
								gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
								ItemSize = recordCount; 
							}else{
								gridview.onRefreshComplete();
								gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							}				
						}
					}					
					break;
				}
				super.handleMessage(msg);
			};
		};
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,final int position, long id) {
				// Each dialog starts from a count of 1.
				chushiNum = 1;
				final ElectronicltemsRecord  electronicItemsRecord = data.get(position);
				 
				RelativeLayout layout= (RelativeLayout) 
				getLayoutInflater().inflate(R.layout.wupin_info_dianzi_dialog, null); 
				ImageView tuichuBtn = (ImageView) layout.findViewById(R.id.endImage);
				ImageView iv_jian = (ImageView) layout.findViewById(R.id.iv_jian);
				ImageView iv_jia = (ImageView) layout.findViewById(R.id.iv_jia);
				ImageView image = (ImageView) layout.findViewById(R.id.image);
				TextView shangpinTV = (TextView) layout.findViewById(R.id.shangpinTV);
				shangpinTV.setText(Html.fromHtml("<font color=#383838 size='28xp'>商品简介："
						+ "</font> "+ (electronicItemsRecord.getWishes() == null ? "无" :electronicItemsRecord.getWishes())));
				new ShowImage().show(electronicItemsRecord.getUrl(), image,R.drawable.hua);
				RelativeLayout songliBtn = (RelativeLayout) layout.findViewById(R.id.songliBtn);
				// Upper bound for the plus button, parsed from the record's amount text.
				final int maxMallNum = Integer.parseInt(electronicItemsRecord.getAmount());
				TextView nameTv= (TextView) layout.findViewById(R.id.nameTv);
				final TextView num= (TextView) layout.findViewById(R.id.num);
				num.setText(chushiNum+"");
				nameTv.setText(electronicItemsRecord.getItemName());
				Id= data.get(position).getId();
				
				songliBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Without a doctor from the intent, the chosen count and record id are
						// handed to the doctor picker with item type "1"; otherwise the gift is
						// posted directly.
						if (doctorId== null) {
							Intent intent= new Intent(My_wupin_dianziActivity.this,SelectDoctorActivity.class);
							intent.putExtra("chushiNum", ""+chushiNum);
							intent.putExtra("Id", Id);
							intent.putExtra("itemType", "1");
							startActivity(intent);
							dialog.dismiss();
						}else {
							map= new HashMap<String, String>();
							map.put("id", Id);
							map.put("sid", "123");
							map.put("operCode", "1");
							map.put("amount", ""+chushiNum);
							map.put("doctorId", doctorId);
							map.put("itemType", "1");
							// The sign is computed over the map as it stands, so it covers every
							// other entry but not itself; it has to stay the last entry put.
							map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
							// The detail dialog closes and a progress dialog opens;
							// songLiWuXmlPull dismisses it when a pass tag or a network error
							// arrives.
							dialog.dismiss();
							songLiWuXmlPull(songLiwuUrl,map);
							MyConstant.getProDialog(My_wupin_dianziActivity.this, "操作正在进行……");
						}
						
						
					}
				});
				 // Stored in the field that the send and close buttons dismiss; its content is set
				 // right after it is shown.
				 dialog = new AlertDialog.Builder(My_wupin_dianziActivity.this,R.style.dialog).show();
				dialog.setContentView(layout);
				WindowManager.LayoutParams params= dialog.getWindow().getAttributes();
				dialog.getWindow().setAttributes(params);
				tuichuBtn.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {			
						dialog.dismiss();
					}
				});
				iv_jia.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Capped at the record's amount, e.g. with amount 3 repeated taps stop at
						// 3.
						if (chushiNum < maxMallNum) {
							chushiNum = chushiNum+1;
						}
						num.setText(String.valueOf(chushiNum));
						
					}
				});
				iv_jian.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Floored at 1; the label only changes when the count does.
						if (chushiNum != 1) {
							chushiNum = chushiNum-1;
							num.setText(String.valueOf(chushiNum));
						}
						
					}
				});
			}
			
		});
		// Initial load of page 1 with item type "1".
		getInteraction(userId, "1",pageNums);
		// Pull-down restarts from page 1 and pull-up loads the next page; both go through an
		// AsyncTask whose real work is in onPostExecute.
		gridview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
				DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				new RefreshDataTask().execute();
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
				new GetDataTask().execute();
			}
		});
	}
	@Override
	protected void onDestroy() {
		// Stops the queue's dispatching so no response listener runs after the activity is gone.
		if (mQueue != null) {
			mQueue.stop();
		}
		super.onDestroy();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) { 
		super.onActivityResult(requestCode, resultCode, intent); 
		// Empties the list and requests the bare endpoint, without user or page parameters.
		data= new ArrayList<ElectronicltemsRecord>();
		getInteractionXmlPull(url);
		
	}
	/**
	 * 获取物品
	 * @param url
	 */
	
	public void getInteractionXmlPull(String url){
		// Same lazily created queue that songLiWuXmlPull uses.
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(My_wupin_dianziActivity.this);
		}
		XmlGetRequest xmlRequest = new XmlGetRequest(url,
				new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser response) {
						// A first page or pull-down replaces the list object; the adapter still
						// holds the old one, which is why the handler builds a new adapter in
						// those cases.
						if(iteg_shuaxin == 0){
							data= new ArrayList<ElectronicltemsRecord>();
							recordCount = 0;
						}
						ElectronicltemsRecord electronicltemsRecord = null ;
						try {
							int eventCode = response.getEventType();
							while(eventCode != XmlPullParser.END_DOCUMENT){
								switch (eventCode) {
								case XmlPullParser.START_DOCUMENT:
									break;
								case XmlPullParser.START_TAG: 
									// Each electronicltemsRecordList element is one record; the
									// child tags below fill the record opened here.
									if ("electronicltemsRecordList".equals(response.getName())) {
										electronicltemsRecord = new ElectronicltemsRecord();
									}
									else if ("amount".equals(response.getName())){
										amount = response.nextText();
										electronicltemsRecord.setAmount(amount);
									}
									else if ("exchangeTime".equals(response.getName())){
										String name = response.nextText();
										electronicltemsRecord.setExchangeTime(name);
									}
									else if ("id".equals(response.getName())){
										String name = response.nextText();
										electronicltemsRecord.setId(name);
									}
									else if ("userId".equals(response.getName())){
										String name = response.nextText();
										electronicltemsRecord.setUserId(name);
									}
									else if ("itemId".equals(response.getName())){
										String name = response.nextText();
										electronicltemsRecord.setItemId(name);
									}
									else if ("itemName".equals(response.getName())){
										String name = response.nextText();
										electronicltemsRecord.setItemName(name);
									}
									else if ("imageUrl".equals(response.getName())){
										String name = response.nextText();
										if (name != null) {
											// Image paths come relative to the service root and
											// are made absolute here; a null path leaves the URL
											// unset.
											electronicltemsRecord.setUrl("http://203.0.113.10:8888/SymeVia_service/"+name);
										}
										
									}
									else if ("wishes".equals(response.getName())){
										String name = response.nextText();
										electronicltemsRecord.setWishes(name);
									}
									
									break;
								case XmlPullParser.END_TAG:
									if ("electronicltemsRecordList".equals(response.getName())) {
										// Every record counts, even a skipped one, so recordCount
										// follows what the server paged; e.g. 18 records with two
										// of amount "0" show 16 cells but count as 18 and still
										// allow load-more.
										recordCount++;
										if (amount.equals("0")) {//为0的情况下不添加
											electronicltemsRecord =null;
										}else {
											data.add(electronicltemsRecord); 
											electronicltemsRecord = null;
										}
										
									}
									break;
								default:
									break;
								}
								eventCode = response.next();
							}
							// The grid update is handed to myHandler as message 0x123 rather than
							// done in this listener.
							new Thread(){
								public void run() {
									Message msg = new Message();
									msg.what = 0x123;
									myHandler.sendMessage(msg);
								};
							}.start();
						} catch (XmlPullParserException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}						
					}
				}, new Response.ErrorListener(){
					@Override
					public void onErrorResponse(VolleyError error) {
						// Before any pull, a failure shows the retry panel; after one, a toast is
						// shown and the refresh indicator is released.
						if(iteg == 0){
							showRequestErrorToast(error);
						}else{
							NetErrorHint.showNetError(My_wupin_dianziActivity.this, error);
							gridview.onRefreshComplete();
						}
						
					}
				});
		mQueue.add(xmlRequest);
	}
	/**
	 * 送物品
	 * @param url
	 */
	
	public void songLiWuXmlPull(String url,Map<String, String>  map){
		// Reuses the list queue, or creates it if no list request has run yet.
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(this);
		}
		XmlPostRequest xmlRequest = new XmlPostRequest(url, new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser response) {
						try {
							int eventCode = response.getEventType();
							while(eventCode != XmlPullParser.END_DOCUMENT){
								switch (eventCode) {
								case XmlPullParser.START_DOCUMENT:
									break;
								case XmlPullParser.START_TAG:
									// Only a pass of "true" ends the flow: the account and points
									// screens are notified and this activity closes.
									if ("pass".equals(response.getName())) {
										String pass = response.nextText();
										MyConstant.proDialogDismiss(My_wupin_dianziActivity.this);
										if (pass.equals("true")) {//成功
											sendBroadcast();
											Toast.makeText(My_wupin_dianziActivity.this, "赠送成功，谢谢您对医生的支持！", Toast.LENGTH_SHORT).show();
											My_wupin_dianziActivity.this.finish();
										}							
									} else if ("errorCode".equals(response.getName())) {//错误
										String errorCode = response.nextText();
										if ("000".equals(errorCode)) {
											Toast.makeText(My_wupin_dianziActivity.this, "\toperCode错误", Toast.LENGTH_SHORT).show();
										} else if ("001".equals(errorCode)) {
											Toast.makeText(My_wupin_dianziActivity.this, "userId is null", Toast.LENGTH_SHORT).show();
										}else if ("002".equals(errorCode)) {
											Toast.makeText(My_wupin_dianziActivity.this, "id(条目ID)为空", Toast.LENGTH_SHORT).show();
										}else if ("002001".equals(errorCode)) {
											Toast.makeText(My_wupin_dianziActivity.this, "doctorId(医生Id)为空", Toast.LENGTH_SHORT).show();
										}else if ("002002".equals(errorCode)) {
											Toast.makeText(My_wupin_dianziActivity.this, "amount(数量)为空", Toast.LENGTH_SHORT).show();
										}
									}
								}
								eventCode = response.next();
							}
						} catch (XmlPullParserException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}						
					}
				}, new Response.ErrorListener(){
					@Override
					public void onErrorResponse(VolleyError error) {
						// A network failure also closes the progress dialog opened when the gift
						// was sent.
						MyConstant.proDialogDismiss(My_wupin_dianziActivity.this);
						NetErrorHint.showNetError(My_wupin_dianziActivity.this,error);					
					}
				},map);
		mQueue.add(xmlRequest);
	}
	
	/**
	 * Sends two broadcasts, one on the account screen's action and one on the points screen's
	 * action, each carrying Accout set to "win".
	 */
	public void sendBroadcast(){
		Log.i(TAG, "发送广播刷新个人信息");
		Intent sendbroadcastIntent = new Intent(
				"com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
		sendbroadcastIntent.putExtra("Accout", "win");
		this.sendBroadcast(sendbroadcastIntent);	
		
		Intent sendbroadcastIntents = new Intent(
				"com.Symevia.activity.My_jifen.MESSAGE_RECEIVED_ACTION");
		sendbroadcastIntents.putExtra("Accout", "win");
		this.sendBroadcast(sendbroadcastIntents);	
		
				
	}
	/**
	 * Keeps the list it was given rather than reading the activity's field, so it sees records
	 * appended in place but not a list replaced by a new one.
	 */
	class Myadapter extends BaseAdapter {

		private LayoutInflater mInflater;
		public List<ElectronicltemsRecord> data;

		public Myadapter(List<ElectronicltemsRecord> data, Context context) {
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
			ViewHolder holder = null;
			// A cell is inflated once and its views cached in a ViewHolder tag, so recycled cells
			// skip the lookups.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.my_wupin_listview_dianzi_item, null);
				holder = new ViewHolder();
				holder.itemName= (TextView)convertView.findViewById(R.id.itemName);
				holder.amount= (TextView)convertView.findViewById(R.id.amount);
				holder.image= (ImageView) convertView.findViewById(R.id.image);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.itemName.setText(data.get(position).getItemName().toString());
			holder.amount.setText(data.get(position).getAmount().toString());
			new ShowImage().show(data.get(position).getUrl(), holder.image,R.drawable.hua);
			return convertView;
		}

	}

	class ViewHolder { 
		public TextView itemName;
		public TextView amount;
		public ImageView image;
	}
	/**
	 * The background step does nothing; onPostExecute runs on the main thread and asks for page
	 * pageNum + 1 in append mode, e.g. after page 2 succeeded it requests page 3.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {
		@Override
		protected String[] doInBackground(Void... params) {
			
			return null;
		}
		@Override
		protected void onPostExecute(String[] result) {
			iteg = 1;
			iteg_shuaxin = 1;
			pageNums = pageNum;
			pageNums= pageNums+1;
			getInteraction(userId, "1", pageNums);
			super.onPostExecute(result);
		}
	}
	/**
	 * Resets to page 1 and ItemSize to -1 so the reply replaces the list and the handler rebuilds
	 * the adapter.
	 */
	private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {
		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			iteg = 1;
			iteg_shuaxin = 0;
			pageNums = 1;
			ItemSize = -1; 
			getInteraction(userId, "1", pageNums);
			super.onPostExecute(result);
		}
	}

	/**
	 * Builds the list query: pageSize 18 matches the 18 the handler divides by, and pageNum is the
	 * 1-based page, e.g. a pull-up after page 1 passes 2.
	 */
	private void getInteraction(String userId,String itemType,int pageNums) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("itemType", itemType);
		map.put("userId", userId);
		map.put("pageSize","18");
		map.put("pageNum", pageNums+"");
		getInteractionXmlPull(MyConstant.getUrl(url, map));
		System.out.println(MyConstant.getUrl(url, map));
	}
	/**
	 * Every branch does the same, whatever the error type: the retry panel is shown and the
	 * spinner hidden.
	 */
	private void showRequestErrorToast(VolleyError error) {
		if (error instanceof TimeoutError) {
			again.setVisibility(LinearLayout.VISIBLE);
			progressBar.setVisibility(LinearLayout.GONE);
		} else if (error == null) {
			again.setVisibility(LinearLayout.VISIBLE);
			progressBar.setVisibility(LinearLayout.GONE);
		}else {
			again.setVisibility(LinearLayout.VISIBLE);
			progressBar.setVisibility(LinearLayout.GONE);
		}
	}
	
	
}
