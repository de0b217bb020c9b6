/*
 * Shows the signed-in user's electronic items in a pull-to-refresh grid, 18 per page, and lets the
 * user give a chosen quantity of one item to a doctor. getInteraction builds the page query and
 * getInteractionXmlPull parses the XML reply into data, then posts message 291 so myHandler
 * updates the adapter and the grid's pull modes on the UI thread. The fields pageNums, pageNum,
 * appendPage, recordCount, ItemSize and pulled are shared by the parser, the handler and the two
 * refresh tasks, and they decide whether a reply replaces or extends the list. Tapping an item
 * opens a quantity dialog. If doctorId is null, that dialog opens a doctor picker; otherwise
 * songLiWuXmlPull posts a signed gift request and finishes the screen when the server accepts it.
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

import com.Symevia.activity.R;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.constant.ShowImage;
import com.Symevia.activity.entity.ElectronicltemsRecord;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.pull.PullToRefreshBase;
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

public class My_wupin_dianziActivity extends BaseAct{
	private static final String TAG = "My_wupin_dianziActivity";
	private PullToRefreshGridView gridview;
	private List<ElectronicltemsRecord> data;
	private String amount;
	private SharedPreferences sharedPreferences;
	private String userId;
	private String url="http://203.0.113.1:8888//SymeVia_service/app/user/myElectronicltemsList?";
	private Myadapter adapter;
	private Dialog dialog;
	private Map<String,String> map;
	/**
	 * Quantity chosen in the item dialog; the plus and minus buttons keep it between 1 and the
	 * item's amount.
	 */
	private int chushiNum =1;
	/**
	 * Taken from the launching intent; when null the gift button opens a doctor picker instead of
	 * posting directly.
	 */
	private String doctorId=null;
	private String Id;
	private String songLiwuUrl="http://203.0.113.1:8888//SymeVia_service/app/user/electronicltemsRecordList";
	private ProgressBar pb;
	private TextView hint;
	private LinearLayout progressBar;
	private LinearLayout again;
	private Handler myHandler;
	private RequestQueue mRequestQueue;
	/**
	 * recordCount as of the last grid update, so the handler can tell whether a reply added
	 * anything; -1 forces the next first page to rebuild the adapter.
	 */
	private int ItemSize = -1;
	/**
	 * Counts every parsed record, including those with amount "0" that are not added to data, so
	 * it tracks how many records the server returned.
	 */
	private int recordCount = 0;
	/**
	 * Last page number whose reply reached the handler; a pull-up computes the next page from it,
	 * so a failed load is retried at the same page.
	 */
	private int pageNum = 1;
	/**
	 * Page number of the request in flight; copied into pageNum only once its reply is handled.
	 */
	private int pageNums = 1;
	/**
	 * 0 until the first pull gesture; while 0, failures show the retry panel instead of just
	 * ending the refresh animation.
	 */
	private int pulled = 0;
	/**
	 * 0 makes the parser start a new list, 1 makes it append to the existing one.
	 */
	private int appendPage=0;
	/**
	 * 获取响应的信息
	 * @param userId
	 * @param itemType
	 * @param pageNum
	 */
	private void getInteraction(String userId,String itemType,int pageNum){
		Map<String, String> map = new HashMap<String,String>();
		map.put("sid", "123");
		map.put("itemType", itemType);
		map.put("userId", userId);
		// Must match the 18 used in myHandler, which treats fewer than 18 new records as the last
		// page.
		map.put("pageSize","18");
		map.put("pageNum", pageNum+"");
		getInteractionXmlPull(MyConstant.getUrl(url, map));
		ELogUtil.elog_error(MyConstant.getUrl(url, map));
	}
	/**
	 * Shows the retry panel and hides the loading panel for every error type, timeout or not.
	 */
	private void showRequestErrorToast(VolleyError error) {
        boolean isTimeOutException = error instanceof TimeoutError;
        if (isTimeOutException) {   
            again.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            again.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
	
    }
	 /**
	 * 解析的xml
	 * @param url
	 */
	public void getInteractionXmlPull(String url){
		 RequestQueue requestQueue = getRequestQueue();
		 Response.Listener<XmlPullParser> Listener=new Response.Listener<XmlPullParser>() {

				@Override
				public void onResponse(XmlPullParser xpp) {
					// A first-page load replaces the list and resets the counter; an appended page
					// keeps both so records accumulate across pages.
					if(appendPage==0){
						data = new ArrayList<ElectronicltemsRecord>();
						recordCount = 0;
					}
					ElectronicltemsRecord info = null;
					int eventCode;
					try {
						eventCode = xpp.getEventType();
						while(eventCode != XmlPullParser.END_DOCUMENT){
							switch(eventCode){
								case XmlPullParser.START_DOCUMENT:
									break;
								case XmlPullParser.START_TAG:   
									// Each electronicltemsRecordList element is one record; the
									// child tags below fill the object created here.
									if ("electronicltemsRecordList".equals(xpp.getName())) {
									info = new ElectronicltemsRecord(); 
								}else 
								if ("amount".equals(xpp.getName())) {
									amount=xpp.nextText();
									info.setAmount(amount);
								} else if("exchangeTime".equals(xpp.getName())){
										info.setExchangeTime(xpp.nextText());
								} else if("id".equals(xpp.getName())){
									info.setId(xpp.nextText());
							} else if("userId".equals(xpp.getName())){
									info.setUserId(xpp.nextText());
							} else if("itemId".equals(xpp.getName())){
									info.setItemId(xpp.nextText());
							} else if("itemName".equals(xpp.getName())){
									info.setItemName(xpp.nextText());
							} else if("imageUrl".equals(xpp.getName())){
									String		imageUrl=xpp.nextText();
									// The reply holds a relative image path, so the service base
									// is prefixed before storing it.
									if(imageUrl!=null){
										info.setUrl("http://203.0.113.1:8888/SymeVia_service/"+imageUrl);
									}
							}else 
							if ("wishes".equals(xpp.getName())) {
								info.setWishes(xpp.nextText());
							} 
							break;
							case XmlPullParser.END_TAG:
								if ("electronicltemsRecordList".equals(xpp.getName())) {
									// Records are counted before the amount filter, e.g. 18
									// records with two at amount "0" give recordCount 18 but only
									// 16 entries in data, so paging still sees a full page.
									recordCount++;
									if(!amount.equals("0")){
										data.add(info);
									}
									info = null;
								}
							break;
							}
							eventCode = xpp.next();//获取下一个解析事件
							
						}
						// The handler was created in onCreate, so handleMessage runs on the main
						// thread and can touch the views after parsing.
						new Thread(){
							public void run() {
								Message msg=new Message();
								msg.what=291;
								myHandler.sendMessage(msg);
							};
						}.start();
						
					} catch (XmlPullParserException e) {
						e.printStackTrace();
						// A parse failure on the initial load shows the retry panel; after a pull
						// it only stops the refresh indicator.
						if(pulled==0){
							again.setVisibility(View.VISIBLE);
							progressBar.setVisibility(View.GONE);
						}else{
							gridview.onRefreshComplete();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			};
		 Response.ErrorListener ErrorListener = new Response.ErrorListener() {
				
				
				@Override
				public void onErrorResponse(VolleyError error) {
					/**
					 * 处理错误
					 */
					
					if(pulled==0){
					showRequestErrorToast(error);
					}else{
						NetErrorHint.showNetError(
								My_wupin_dianziActivity.this, error);
				    gridview.onRefreshComplete();
					}
				    
				}
			};
		 XmlGetRequest xmlRequest = new XmlGetRequest(url,Listener, ErrorListener);
		 requestQueue.add(xmlRequest);
	}
	/**
	 * Creates the Volley queue lazily on first use and reuses it for the list and gift requests.
	 */
	private RequestQueue getRequestQueue(){
		if(mRequestQueue==null){
			mRequestQueue = Volley.newRequestQueue(My_wupin_dianziActivity.this);
		}
		return mRequestQueue;
	}
	@Override
	protected void onDestroy(){
		// Stops pending requests and clears the field so no callback is dispatched through the
		// destroyed activity's queue.
		if(mRequestQueue!=null){
			mRequestQueue.stop();
			mRequestQueue=null;
		}
		super.onDestroy();
	}
	 @Override
	 protected void onActivityResult(int requestCode, int resultCode,Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// Drops the current list and re-requests from the url field; whether the reply
			// replaces or extends the list still follows appendPage.
			this.data = new ArrayList<ElectronicltemsRecord>();
			getInteractionXmlPull(url);
	 }
	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dianziactivity);
		sharedPreferences = getSharedPreferences("savelogin", MODE_PRIVATE);
		// The user id saved at login under "Id"; it is sent with every page request.
		userId=sharedPreferences.getString("Id", null);
		data = new ArrayList<ElectronicltemsRecord>();
		Intent intent=getIntent();
		doctorId=intent.getStringExtra("doctorId");
		gridview=(PullToRefreshGridView) findViewById(R.id.gridview);

		progressBar = (LinearLayout) findViewById(R.id.progressBar);
        again = (LinearLayout) findViewById(R.id.again);
        pb = (ProgressBar) findViewById(R.id.pb);
        hint = (TextView) findViewById(R.id.hint);
        again.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				progressBar.setVisibility(View.VISIBLE);
	            again.setVisibility(View.GONE);
	            // Retries pageNums, the page whose request failed, not necessarily page 1.
	            getInteraction(userId, "1",pageNums);
			}
		});
        
        myHandler=new Handler(){
        	@Override
        	public void handleMessage(Message msg) {
        		
        			if (msg.what == 291) {
        				// The requested page succeeded, so it becomes the base for the next
        				// pull-up.
        				pageNum = pageNums;
    					ELogUtil.elog_error("pageNum=============================="+pageNum);
        				// An empty list still gets an adapter so the grid clears, and the hint
        				// text replaces the content.
        				if(data.size()==0){
        					/**
        					 * 显示数据为空.
        					 */
        					pb.setVisibility(View.GONE);
        					adapter=new Myadapter(data, My_wupin_dianziActivity.this);
        					gridview.setAdapter(adapter);
        					gridview.onRefreshComplete();
        	                hint.setText("当前无任何电子贺卡");
        				}else{
        					progressBar.setVisibility(View.GONE);
        					again.setVisibility(View.GONE);
        					// Fewer than 18 records in total means one partial page, so pull-up is
        					// disabled and only refresh from the top stays available.
        					if(recordCount<18){
        						adapter=new Myadapter(data, My_wupin_dianziActivity.this);
        						gridview.setAdapter(adapter);
        						gridview.onRefreshComplete();
        						gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        						ItemSize = recordCount;
        					}else if(recordCount>=18){
        						// Exactly 18 records is a full first page: if ItemSize already
        						// equals 18 nothing changed, otherwise the adapter is rebuilt and
        						// BOTH allows loading page 2.
        						if (recordCount == 18) {
        							if(ItemSize == recordCount){
        								gridview.onRefreshComplete();
        								gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        								
        							}else{
        								adapter=new Myadapter(data, My_wupin_dianziActivity.this);
        								gridview.setAdapter(adapter);
        								gridview.onRefreshComplete();
        								gridview.setMode(PullToRefreshBase.Mode.BOTH);
        								ItemSize = recordCount;
        							}
        						}else{
        							// More than 18 means pages were appended into the same list
        							// the adapter holds, so notifyDataSetChanged is enough; e.g.
        							// 18 + 7 = 25 leaves remainder 7, a partial last page, so
        							// pull-up is turned off.
        							if(recordCount%18!=0){
        								if(recordCount%18 != 0){
        									if(ItemSize != recordCount){
        										adapter.notifyDataSetChanged();
        										gridview.onRefreshComplete();
        										gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        										ItemSize = recordCount;
        									}else{
        										gridview.onRefreshComplete();
        										gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        										
        									}
        								}
        							}else{
        								// A multiple of 18 that equals ItemSize means the last
        								// pull added nothing, e.g. still 36 after asking for page
        								// 3, so pull-up is disabled; a new multiple such as 36
        								// after 18 keeps BOTH.
        								if(ItemSize == recordCount){
        									gridview.onRefreshComplete();
        									gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        								}else{
        									adapter.notifyDataSetChanged();
        								gridview.onRefreshComplete();
        								gridview.setMode(PullToRefreshBase.Mode.BOTH);
        								ItemSize = recordCount;
        								}
        							}
        						}
        					}
        				}
        			}
        		
        		super.handleMessage(msg);
        	};
        };
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Each dialog starts at quantity 1 because chushiNum is shared by all dialogs.
				chushiNum=1;
				ElectronicltemsRecord elec=data.get(position);
				RelativeLayout root = (RelativeLayout) getLayoutInflater().inflate(R.layout.wupin_info_dianzi_dialog, null);
				ImageView endImage=(ImageView) root.findViewById(R.id.endImage);
				ImageView jian=(ImageView) root.findViewById(R.id.iv_jian);  
				ImageView jia=(ImageView) root.findViewById(R.id.iv_jia);
				final RelativeLayout songliBtn=(RelativeLayout) root.findViewById(R.id.songliBtn);
				TextView info=(TextView) root.findViewById(R.id.shangpinTV);
				ImageView infoIM=(ImageView) root.findViewById(R.id.image);
				ShowImage show=new ShowImage();
				show.show(elec.getUrl(),infoIM,R.drawable.hua);
				String stream ="<font color=#383838 size='28xp'>商品简介："+"</font> " ;
				stream += elec.getWishes()==null?"无":elec.getWishes();
				info.setText(Html.fromHtml(stream));
				// The item's held amount caps how many can be given; the plus button stops there.
				final int maxAmount =Integer.parseInt(elec.getAmount());
				final TextView num=(TextView) root.findViewById(R.id.num);
				final TextView nameTv=(TextView) root.findViewById(R.id.nameTv);
				num.setText(chushiNum+"");
				nameTv.setText(data.get(position).getItemName());
				// Stored in a field because the button listener reads it after this method
				// returns.
				Id=data.get(position).getId();
				songliBtn.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if(doctorId==null){
							/**
							 * 跳转选择医生, 传入数量、唯一码和类型
							 */
							Intent intent=new Intent(My_wupin_dianziActivity.this, SelectDoctorActivity.class);
							// The picker receives the quantity, the record id and item type "1" as
							// string extras.
							intent.putExtra("chushiNum", chushiNum+"");
							intent.putExtra("Id", Id);
							intent.putExtra("itemType", "1");
							startActivity(intent);
							dialog.dismiss();
						}else{
							/**
							 * 传给一个doctorId, 一个amount, 一个唯一码, 
							 */
							map=new HashMap<String,String>();
							map.put("id", Id);
							map.put("sid", "123");
							map.put("operCode", "1");
							map.put("amount",chushiNum+"");
							map.put("doctorId", doctorId);
							map.put("itemType","1");
							// getMapString(map) is evaluated before sign is put, so the signature
							// covers only the entries above and not itself.
							map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
								// The item dialog closes first and a progress dialog shows until
								// the response or error listener dismisses it.
								dialog.dismiss();
								songLiWuXmlPull(songLiwuUrl, map);
							MyConstant.getProDialog(My_wupin_dianziActivity.this, "操作正在进行……");
							
						}
					}
				});
				// The builder's own content is replaced by the inflated layout so the buttons
				// found above are the ones shown.
				dialog = new AlertDialog.Builder(My_wupin_dianziActivity.this, R.style.dialog).show();
				dialog.setContentView(root);
				WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
				dialog.getWindow().setAttributes(lp);
				endImage.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
					   dialog.dismiss();
					}
				});
				jia.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The count only rises while below maxAmount, e.g. with amount 3 it stops
						// at 3.
						if(chushiNum<maxAmount){
							chushiNum++;
						}
						num.setText(String.valueOf(chushiNum));
					}
				});
				jian.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The count never drops below 1.
						if(chushiNum==1){
							return;
						}else{
							chushiNum--;
						}
						num.setText(String.valueOf(chushiNum));
					}
				});
			}
		});
		// Loads page 1 when the screen opens; pageNums is still 1 at this point.
		getInteraction(userId, "1",pageNums);
		gridview.setOnRefreshListener(
				new PullToRefreshBase.OnRefreshListener2<GridView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<GridView> refreshView) {
						String label = DateUtils.formatDateTime(
								getApplicationContext(),
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);
						/**
						 * 下拉刷新, 获得的应该是第一页,
						 */
						new RefreshDataTask().execute();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<GridView> refreshView) {
						/**
						 * (加载)前进的意思, 意味着加载下一页的数据.
						 */
						new GetDataTask().execute();
					}
				});
	}

/**
 * Pull-up task: its background step does nothing and the real work is the page request issued in
 * onPostExecute on the main thread.
 */
private class GetDataTask extends AsyncTask<Void, Void, String[]> {

    @Override
    protected String[] doInBackground(Void... params) {
        return fetchData(params);
    }

    @Override
    protected void onPostExecute(String[] result) {
        loadNextPage(result);
    }

 protected void loadNextPage(String[] result) {

     pulled=1;
     appendPage=1;
	 // Next page is derived from the last page that loaded, e.g. pageNum 2 requests page 3 even
	 // after an earlier failed attempt.
	 pageNums= pageNum;
  	pageNums++;
  	getInteraction(userId, "1",pageNums);
  	super.onPostExecute(result);
 }

 
 protected String[] fetchData(Void... params) {
     return null;
 }
}

/**
 * Pull-down task that restarts paging from page 1.
 */
private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {
	

 @Override
 protected String[] doInBackground(Void... params) {
     return fetchData(params);
 }

 @Override
 protected void onPostExecute(String[] result) {
     reloadFirstPage(result);
 }

 protected void reloadFirstPage(String[] result) {
 pulled=1;

	 appendPage=0;
	 pageNums=1;
	 // Resetting ItemSize to -1 makes the handler rebuild the adapter for the fresh first page
	 // even when it again has 18 records.
	 ItemSize=-1;
		getInteraction(userId, "1",pageNums);

		super.onPostExecute(result);

 }

 protected String[] fetchData(Void... params) {
     return null;
 }
}
	/**
	 * Grid adapter over the list handed to it; appended pages show through notifyDataSetChanged
	 * because the parser adds to that same list.
	 */
	class Myadapter extends BaseAdapter{
		private LayoutInflater mInflater;
		public List<ElectronicltemsRecord> data;
		
		public Myadapter(List<ElectronicltemsRecord> data,Context context){	
		this.mInflater=LayoutInflater.from(context);
		this.data=data;
		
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
			// Inflates and caches the child views only for a new row; a recycled row reuses the
			// holder stored in its tag.
			if(convertView==null)
			{
				convertView=mInflater.inflate(R.layout.my_wupin_listview_dianzi_item, null);
				holder=new ViewHolder();
				holder.itemName=(TextView) convertView.findViewById(R.id.itemName);
				holder.amount=(TextView) convertView.findViewById(R.id.amount);
				holder.image=(ImageView) convertView.findViewById(R.id.image);
				convertView.setTag(holder);
			}else{
				holder=(ViewHolder) convertView.getTag();
			}	
			holder.itemName.setText(data.get(position).getItemName().toString());
			holder.amount.setText(data.get(position).getAmount().toString());
			ShowImage show=new ShowImage();
			show.show(data.get(position).getUrl(), holder.image,R.drawable.hua);
			return convertView;
		}
	}
	class ViewHolder{
		public ImageView image;
		public TextView amount,itemName;
	}
	/**
	 *表示赠送成功了之,需要发送广播来进行相关操作.
	 */
	public void sendBroadcast() {

		ELogUtil.elog_error(TAG+"发送广播刷新个人信息");
		Intent intent_MESSAGE_RECEIVED_ACTION = new Intent(
				"com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
		intent_MESSAGE_RECEIVED_ACTION.putExtra("Accout",
				"win");
		sendBroadcast(intent_MESSAGE_RECEIVED_ACTION);
		/**
		 * 再发一个广播
		 */
		Intent intent_MESSAGE_RECEIVED_ACTIONs = new Intent(
				"com.Symevia.activity.My_jifen.MESSAGE_RECEIVED_ACTION");
		intent_MESSAGE_RECEIVED_ACTIONs.putExtra("Accout",
				"win");
		sendBroadcast(intent_MESSAGE_RECEIVED_ACTIONs);
	}
	/**
	 * Posts the signed gift map and reads the reply: a "pass" of "true" broadcasts, toasts and
	 * finishes, and known errorCode values each show their own toast.
	 */
	public void songLiWuXmlPull(String url,Map<String ,String> map){
		RequestQueue requestQueue = getRequestQueue();
		
		Response.Listener<XmlPullParser> Listener = new Response.Listener<XmlPullParser>() {

			@Override
			public void onResponse(XmlPullParser parser) {
				String infoString;
				try {
					int eventType = parser.getEventType();
					while(eventType != XmlPullParser.END_DOCUMENT){
						switch(eventType){
							case XmlPullParser.START_DOCUMENT:
								break;
							case XmlPullParser.START_TAG:
							    if("pass".equals(parser.getName())){
							    	infoString=parser.nextText();
							    	// The progress dialog is closed when the pass element arrives,
							    	// whether or not it says true.
							    	MyConstant.proDialogDismiss(My_wupin_dianziActivity.this);
							    	if(infoString.equals("true")){
							    	sendBroadcast();
							    	XToastUtils.showLong("赠送成功，谢谢您对医生的支持！");
							    	finish();
							    	
							    	}
							    }else if("errorCode".equals(parser.getName())){
							    	infoString=parser.nextText();
							    	// Codes not listed here produce no message.
							    	if("000".equals(infoString)){
							    		XToastUtils.showLong("\toperCode错误");
							    	}else if("001".equals(infoString)){
							    		XToastUtils.showLong("userId is null"); 
							    	}else if("002".equals(infoString)){
							    		XToastUtils.showLong("id(条目ID)为空"); 
							    	}else if("002001".equals(infoString)){
							    		XToastUtils.showLong("doctorId(医生Id)为空"); 
							    	}else if("002002".equals(infoString)){
							    		XToastUtils.showLong("amount(数量)为空"); 
							    	}
							    }
								
								break;
						}
						eventType = parser.next();//获取下一个解析事件
					}
					} catch (XmlPullParserException e) {
						e.printStackTrace();
						MyConstant.proDialogDismiss(My_wupin_dianziActivity.this);
					} catch (IOException e) {
						e.printStackTrace();
					}
			}
		};
		Response.ErrorListener ErrorListener = new Response.ErrorListener() {
			
			
			@Override
			public void onErrorResponse(VolleyError error) {
				/**
				 * 处理错误
				 */
				MyConstant.proDialogDismiss(My_wupin_dianziActivity.this);
		    	// On network failure the progress dialog is closed and the error is reported, and
		    	// the screen stays open.
		    	NetErrorHint.showNetError(My_wupin_dianziActivity.this,
							error);
			}
		};
		XmlPostRequest xmlRequest = new XmlPostRequest(url, Listener, ErrorListener,map);
		requestQueue.add(xmlRequest);
	}
}
