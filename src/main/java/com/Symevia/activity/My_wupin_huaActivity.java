/*
 * Shows the user's owned items of item type "0" in a pull-to-refresh grid, loaded 18 per page as
 * XML, and lets the user pick a quantity of one item and give it to a doctor. Loading starts in
 * onCreate through getInteraction, whose Volley response is parsed into data and then passed to
 * myHandler. myHandler uses recordCount and ItemSize to decide whether to rebuild or notify the
 * adapter and whether pulling up for another page is allowed. The pull listeners set iteg,
 * iteg_shuaxin and the page number before calling getInteraction, so a page-one refresh replaces
 * the list while a next-page load appends to it. Giving either opens SelectDoctorActivity when no
 * doctorId came in the Intent, or posts the gift directly and, on success, broadcasts and
 * finishes.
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

public class My_wupin_huaActivity extends BaseAct {
	
	/**
	 * Holds the amount text of the most recently parsed record; the END_TAG handler reads it to
	 * drop records whose amount is "0".
	 */
	private String amount;//数量
	private PullToRefreshGridView gridview;
	/**
	 * Records with a non-zero amount, shared by parsing, myHandler, the adapter and item clicks;
	 * replaced on a page-one load and appended to in place on a next-page load.
	 */
	private List<ElectronicltemsRecord> data; 
	private String userId; 
	private Myadapter adapter;
	/**
	 * again is the retry panel shown after a failed first load; progressBar is the loading panel,
	 * also reused to show the empty-list hint.
	 */
	private LinearLayout again,progressBar;
	private ProgressBar pb;
	private TextView hint;
	private SharedPreferences sharedPreferences;

	private Handler myHandler;

	private RequestQueue mRequestQueue;
	
	private Dialog dialog;
	
	private static final String TAG = "My_wupin_huaActivity";

	/**
	 * Base list endpoint; MyConstant.getUrl appends the query parameters built in getInteraction.
	 */
	private String url = "http://203.0.113.10:8888//SymeVia_service/app/user/myElectronicltemsList?";

	/**
	 * Quantity chosen in the item dialog; reset to 1 on each item click and kept between 1 and the
	 * item's amount.
	 */
	private int chushiNum = 1;
	/**
	 * Stays null unless the starting Intent carries a doctorId extra; this decides whether giving
	 * goes through SelectDoctorActivity or posts directly.
	 */
	private String doctorId = null;
    /**
     * Id of the record in the open dialog; set on item click and read by the give button.
     */
    private String Id ;
    private Map<String, String> map;
    
	private String songLiwuUrl = "http://203.0.113.10:8888//SymeVia_service/app/user/electronicltemsRecordList";
    
	/**
	 * The recordCount seen by the last handled result, or -1 after a pull-down refresh; myHandler
	 * compares it with recordCount to tell whether a load added anything.
	 */
	private int ItemSize = -1;
	//本次结果中服务器返回的记录条数（含数量为0的）
	private int recordCount = 0;
	/**
	 * pageNum is the last page whose result reached myHandler; pageNums is the page being
	 * requested. GetDataTask asks for pageNum + 1, so a failed next-page request does not move
	 * pageNum forward.
	 */
	private int pageNum = 1;
	private int pageNums = 1;
	/**
	 * iteg stays 0 until the first pull, so errors before then show the retry panel and later ones
	 * only end the pull. iteg_shuaxin 0 makes the next response replace data; 1 makes it append.
	 */
	private int iteg = 0;  //判断刷新
	private int iteg_shuaxin = 0;

	@Override   
	protected void onCreate(Bundle savedInstanceState) {   
		super.onCreate(savedInstanceState);   	
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_wupin);  

		sharedPreferences = getSharedPreferences("savelogin", Context.MODE_PRIVATE);    //实例化SharedPreferences对象（参数1：存储节点名称，参数2：存储模式）
		// Sent unchanged as the userId query parameter, null included.
		userId = sharedPreferences.getString("Id", null);

		doctorId = getIntent().getStringExtra("doctorId");
		//从布局文件获取gridview组件
		gridview =(PullToRefreshGridView)findViewById(R.id.gridview);

		pb =(ProgressBar)findViewById(R.id.pb); 
		hint = (TextView)findViewById(R.id.hint); 

	    progressBar =(LinearLayout)findViewById(R.id.progressBar);
	    again =(LinearLayout)findViewById(R.id.again); 
	    again.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				progressBar.setVisibility(View.VISIBLE);
			    again.setVisibility(View.GONE);
				// Retries the page in pageNums, which is 1 unless a pull has changed it.
				getInteraction(userId,"0",pageNums);

			}
		});


	    // Runs on the thread that created it, onCreate's main thread, where the grid may be
	    // touched; only message 291, sent after a successful parse, is handled.
	    myHandler = new Handler() {
	         public void handleMessage(Message msg) {
	             switch (msg.what) {
	                 case 291:

	                	 // Reached only after a successful parse, so the requested page becomes
	                	 // the confirmed one.
	                	 pageNum = pageNums;
	                	 // The empty case reuses the loading panel with its spinner hidden to show
	                	 // the hint text, and still sets an adapter so the grid shows no stale
	                	 // rows.
	                	 if (data.size() == 0) {
	                		 pb.setVisibility(View.GONE);
	    					 hint.setText("当前无任何花");
	    					 progressBar.setVisibility(View.VISIBLE);
	    					 adapter = new Myadapter(data, My_wupin_huaActivity.this);
	    					 gridview.setAdapter(adapter);
	    					 gridview.onRefreshComplete();
	    					 ItemSize = data.size();
	    				}else{
	    					progressBar.setVisibility(View.GONE);
					        again.setVisibility(View.GONE);

					        // recordCount is a running total across appended pages and counts
					        // every record tag, amount 0 included. Under 18 means page one was
					        // short and there is no next page, so only pull-down is left; for
					        // example 7 records gives PULL_FROM_START.
					        if (recordCount<18) {
								
								 adapter = new Myadapter(data, My_wupin_huaActivity.this); 
								//获得适配的实例，其中对适配器做了优化
					             gridview.setAdapter(adapter);
					             
					             gridview.onRefreshComplete();
					             gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					             ItemSize = recordCount;

							} else if (recordCount == 18) {

								// A total of exactly 18 that differs from ItemSize means a fresh
								// full first page, so a new adapter is set and pulling up is
								// enabled; if ItemSize is already 18, a next-page pull brought
								// nothing, so pulling up is turned off.
								if (ItemSize != recordCount) {

									adapter = new Myadapter(data, My_wupin_huaActivity.this); 
									//获得适配的实例，其中对适配器做了优化
						             gridview.setAdapter(adapter);
						             
						             gridview.onRefreshComplete();
						             gridview.setMode(PullToRefreshBase.Mode.BOTH);
						             ItemSize = recordCount;

								}else {

									gridview.onRefreshComplete();
									gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

								}

							}else if (recordCount%18 ==0) {

								if (ItemSize != recordCount) {

									adapter.notifyDataSetChanged();
									gridview.onRefreshComplete();
									gridview.setMode(PullToRefreshBase.Mode.BOTH);
									ItemSize = recordCount;

								}else {

									gridview.onRefreshComplete();
									gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
								}

							}else if (recordCount%18 != 0) {

								// A total that is not a multiple of 18, such as 23 after 18 plus
								// 5, means the last page was short, so the new rows are shown and
								// pulling up is turned off.
								if (ItemSize != recordCount) {

									adapter.notifyDataSetChanged();
									gridview.onRefreshComplete();
									gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
									ItemSize = recordCount;

								}else {

									gridview.onRefreshComplete();
									gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

								}

							}

	    				}                

	                     break;
	            } 
	            super.handleMessage(msg);
		     }
	    };

		//给item添加点击事件
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Each opened dialog starts at quantity 1.
				chushiNum = 1;
				final ElectronicltemsRecord electronicItemsRecord = data.get(position);

				RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.wupin_info_hua_dialog, null);
				ImageView tuichuBtn = (ImageView) layout.findViewById(R.id.endImage);

				ImageView iv_jian = (ImageView) layout.findViewById(R.id.iv_jian);
				ImageView iv_jia = (ImageView) layout.findViewById(R.id.iv_jia);

				ImageView image =(ImageView) layout.findViewById(R.id.image);

				TextView shangpinTV = (TextView) layout.findViewById(R.id.shangpinTV);
				// A null wishes value is shown as a placeholder text.
				shangpinTV.setText(Html.fromHtml("<font color=#383838 size='28xp'>" + "商品简介：" + "</font> " + (electronicItemsRecord.getWishes()==null?"无":electronicItemsRecord.getWishes())));

				ShowImage showimage = new ShowImage();
				showimage.show(electronicItemsRecord.getUrl(), image, R.drawable.hua);

				RelativeLayout songliBtn = (RelativeLayout) layout.findViewById(R.id.songliBtn);
				// The owned amount bounds the quantity; Integer.parseInt throws
				// NumberFormatException if the text is not a number.
				final int maxMallNum = Integer.parseInt(electronicItemsRecord.getAmount());

				TextView nameTv = (TextView) layout.findViewById(R.id.nameTv);

				final TextView num = (TextView) layout.findViewById(R.id.num);
				num.setText(""+chushiNum);

				nameTv.setText(electronicItemsRecord.getItemName());

				// Id is a field rather than a local, so the give button reads the item tapped most
				// recently.
				Id = electronicItemsRecord.getId();
				songliBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// With no doctor known yet, the quantity, Id and itemType "0" are passed
						// on to SelectDoctorActivity and this dialog closes.
						if (doctorId==null) {
							Intent intent = new Intent(getApplicationContext(),SelectDoctorActivity.class);
							intent.putExtra("chushiNum", ""+chushiNum);
							intent.putExtra("Id", Id);
							intent.putExtra("itemType", "0");
							
							startActivity(intent);
							dialog.dismiss();
						}else {
							
							// The plain parameters go into the map first because sign is computed
							// from the string form of all the other entries, so it must be added
							// last.
							map = new HashMap<String, String>();
							map.put("id", Id);
							map.put("sid", "123");
							map.put("operCode","1");
							map.put("amount",""+chushiNum);
							map.put("doctorId", doctorId);
							map.put("itemType", "0");
							map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
							
							// The progress dialog shown below is dismissed by songLiWuXmlPull's
							// listeners once a response or error arrives.
							dialog.dismiss();
							songLiWuXmlPull(songLiwuUrl, map);
							
							System.out.println("送礼物："+MyConstant.getUrl(songLiwuUrl, map));
							MyConstant.getProDialog(My_wupin_huaActivity.this, "操作正在进行……");
							
						}
					
					}
				});

				// The dialog is shown first and its content then replaced with the inflated
				// layout; it is kept in a field so the close and give handlers can dismiss it.
				dialog = new AlertDialog.Builder(My_wupin_huaActivity.this,R.style.dialog).show();    
				dialog.setContentView(layout); 

				//获取窗体 获得当前窗体的WindowManager.LayoutParams 对象   
				WindowManager.LayoutParams params = dialog.getWindow().getAttributes();   
				//将属性设置给窗体   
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
						
						// Caps the quantity at the item's amount; with amount 3, pressing plus at
						// 3 leaves 3.
						if (chushiNum < maxMallNum) {
							chushiNum++;
						}
						String n = new String();
						n = String.valueOf(chushiNum);
						num.setText(n);

					}
				});

				iv_jian.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// The floor is 1; pressing minus at 1 changes nothing.
						if (chushiNum != 1) {
							chushiNum--;
							String n = new String();
							n = String.valueOf(chushiNum);
							num.setText(n);
						}

					}
				});

			}
		});
		//加载数据
		getInteraction(userId,"0",pageNums);


		// Pull-down reloads page 1 and pull-up loads the next page. Both go through an AsyncTask
		// whose background step returns at once, so the real work starts in onPostExecute on the
		// main thread.
		gridview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<GridView> refreshView) {

				DateUtils.formatDateTime(getApplicationContext(),
						System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);

				new RefreshDataTask().execute();

			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<GridView> refreshView) {
				new GetDataTask().execute();

			}
		});


	}
	/**
	 * Builds the list query from item type, user, page size 18 and page number; the size 18
	 * matches the thresholds in myHandler.
	 */
	private void  getInteraction(String userId,String itemType,int pageNums){

		Map<String, String> map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("itemType", itemType);
		map.put("userId", userId);
		map.put("pageSize", "18");
		map.put("pageNum", ""+pageNums);

		String getUrl = MyConstant.getUrl(url, map);

		getInteractionXmlPull(getUrl);
	}
	/**
	 * Sends a GET through the shared queue; success parses records into data and signals
	 * myHandler, while failure shows the retry panel or just ends the pull, depending on iteg.
	 */
	public void getInteractionXmlPull(String url) {
		RequestQueue mQueue = getQueue();

		XmlGetRequest xmlRequest = new XmlGetRequest(url, new Response.Listener<XmlPullParser>() {

			@Override
			public void onResponse(XmlPullParser response) {

				// A page-one load starts a fresh list and count; a next-page load keeps both and
				// appends.
				if (iteg_shuaxin == 0) {
					data = new ArrayList<ElectronicltemsRecord>();
					recordCount = 0;
				}

				ElectronicltemsRecord electronicltemsRecord = null;


				try {

					int eventType = response.getEventType();

					while (eventType != XmlPullParser.END_DOCUMENT) {

						switch (eventType) {

							case XmlPullParser.START_DOCUMENT:



								break;

							case XmlPullParser.START_TAG:

								// Each electronicltemsRecordList element opens a new record, and
								// its child tags fill it in until the matching end tag.
								if ("electronicltemsRecordList".equals(response.getName())) {
									electronicltemsRecord = new ElectronicltemsRecord();
								}

								if ("amount".equals(response.getName())) {
									amount = response.nextText();
									electronicltemsRecord.setAmount(amount);

								}else if ("exchangeTime".equals(response.getName())) {
									String exchangeTime = response.nextText();
									electronicltemsRecord.setExchangeTime(exchangeTime);
								}
								else if ("id".equals(response.getName())) {
									String id = response.nextText();
									electronicltemsRecord.setId(id);
								}
								else if ("userId".equals(response.getName())) {
									String userId = response.nextText();
									electronicltemsRecord.setUserId(userId);
								}
								else if ("itemId".equals(response.getName())) {
									String itemId = response.nextText();
									electronicltemsRecord.setItemId(itemId);
								}
								else if ("itemName".equals(response.getName())) {
									String itemName = response.nextText();
									electronicltemsRecord.setItemName(itemName);

								} else if ("imageUrl".equals(response.getName())) {
									String imageUrl = response.nextText();
									if (imageUrl!=null) {
										// imageUrl is relative, so it is prefixed with the
										// service's base path.
										electronicltemsRecord.setUrl("http://203.0.113.10:8888/SymeVia_service/"+imageUrl);
									}

								} else if ("wishes".equals(response.getName())) {
									String wishes = response.nextText();
									electronicltemsRecord.setWishes(wishes);
								}


								break;

							case XmlPullParser.END_TAG:

								if ("electronicltemsRecordList".equals(response.getName())) {
									// Every record counts toward recordCount, but only those whose
									// amount is not "0" are added to data; 18 records with two at
									// amount 0 give recordCount 18 and 16 grid cells.
									recordCount++;
									if(amount.equals("0")){
										electronicltemsRecord = null;
									}
									else{
										data.add(electronicltemsRecord);
										electronicltemsRecord = null;
									}
								}

								break;

							default:
								break;
						}
						eventType = response.next();
					}


					// Sending from a new thread leaves the UI work to myHandler on the main
					// thread.
					new Thread(){

						public void run() {

							 Message msg = new Message();
					         msg.what = 291; 
					         myHandler.sendMessage(msg);

						};
					}.start();


				} catch (XmlPullParserException e) {

					e.printStackTrace();
					// Parse errors before any pull show the retry panel; during a pull they only
					// end the refresh animation.
					if (iteg == 0) {
						showRequestErrorToast(null);
					} else {
						gridview.onRefreshComplete();
					}

				} catch (IOException e) {

					e.printStackTrace();
					if (iteg == 0) {
						showRequestErrorToast(null);
					} else {
						gridview.onRefreshComplete();
					}
				}

			}

		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {

				// Network errors follow the same split, and during a pull the error is also shown
				// through NetErrorHint.
				if(iteg == 0){
					showRequestErrorToast(error);
				}else{
					NetErrorHint.showNetError(My_wupin_huaActivity.this, error);
					gridview.onRefreshComplete();
				}

			}
		}) ;
		mQueue.add(xmlRequest);
	}

	/**
	 * Posts the gift with map as the form parameters, then scans the XML reply for pass and
	 * errorCode tags.
	 */
	public void songLiWuXmlPull(String url,Map<String, String> map) {
		
		RequestQueue mQueue = getQueue();
		XmlPostRequest xmlRequest = new XmlPostRequest(url, new Response.Listener<XmlPullParser>() {
            
			@Override
			public void onResponse(XmlPullParser response) {
				try {
					int eventType = response.getEventType();
					while (eventType != XmlPullParser.END_DOCUMENT) {

						switch (eventType) {

						case XmlPullParser.START_DOCUMENT:


							break;
						case XmlPullParser.START_TAG:

							if ("pass".equals(response.getName())) {
								String pass = response.nextText();
				    			// The progress dialog is dismissed whatever pass holds.
				    			MyConstant.proDialogDismiss(My_wupin_huaActivity.this);
								if (pass.equals("true")) {
									
									// On success the two broadcasts go out and finish closes this
									// screen.
									sendBroadcast();
									
									Toast.makeText(My_wupin_huaActivity.this, "赠送成功，谢谢您对医生的支持！", Toast.LENGTH_SHORT).show();
									finish();
								}

							}   //errorCode
							else if ("errorCode".equals(response.getName())) {
								String errorCode = response.nextText();

								// Each known errorCode shows its own toast; any other code shows
								// nothing.
								if ("000".equals(errorCode)) {
									Toast.makeText(My_wupin_huaActivity.this, "\toperCode错误", Toast.LENGTH_SHORT).show();
								}else if ("001".equals(errorCode)) {
									Toast.makeText(My_wupin_huaActivity.this, "userId is null", Toast.LENGTH_SHORT).show();
								}else if ("002".equals(errorCode)) {
									Toast.makeText(My_wupin_huaActivity.this, "id(条目ID)为空", Toast.LENGTH_SHORT).show();
								}else if ("002001".equals(errorCode)) {
									Toast.makeText(My_wupin_huaActivity.this, "doctorId(医生Id)为空", Toast.LENGTH_SHORT).show();
								}else if ("002002".equals(errorCode)) {
									Toast.makeText(My_wupin_huaActivity.this, "amount(数量)为空", Toast.LENGTH_SHORT).show();
								}

							}
							break;

						case XmlPullParser.END_TAG:

							break;

						default:
							break;

						}

						eventType = response.next();
					}

				} catch (XmlPullParserException e) {
					e.printStackTrace();
					MyConstant.proDialogDismiss(My_wupin_huaActivity.this);
					Toast.makeText(My_wupin_huaActivity.this, "操作失败，请重试", Toast.LENGTH_SHORT).show();
				} catch (IOException e) {
					e.printStackTrace();
					MyConstant.proDialogDismiss(My_wupin_huaActivity.this);
					Toast.makeText(My_wupin_huaActivity.this, "操作失败，请重试", Toast.LENGTH_SHORT).show();
				}				
				
			}
			
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				MyConstant.proDialogDismiss(My_wupin_huaActivity.this);
				NetErrorHint.showNetError(My_wupin_huaActivity.this, error);
			}
		},map);
		mQueue.add(xmlRequest);
	}
	/**
	 * Creates the Volley queue on first use and reuses it for every request of this activity.
	 */
	private RequestQueue getQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(getApplicationContext());
		}
		return mRequestQueue;
	}

	@Override
	protected void onDestroy() {
		// Stopping the queue on destroy halts its dispatch threads; clearing the field makes
		// getQueue build a new one if called again.
		if (mRequestQueue != null) {
			mRequestQueue.stop();
			mRequestQueue = null;
		}
		super.onDestroy();
	}

	/**
	 * Sends two broadcast actions, each carrying the extra Accout = "win".
	 */
	public void sendBroadcast (){
		//发送广播
		Log.i(TAG, "发送广播刷新个人信息");
		Intent sendbroadcastIntent = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");  //发送广播 
		sendbroadcastIntent.putExtra("Accout", "win");
		sendBroadcast(sendbroadcastIntent); 
		
		Intent sendbroadcastIntents = new Intent("com.Symevia.activity.My_jifen.MESSAGE_RECEIVED_ACTION");  //发送广播 
		sendbroadcastIntents.putExtra("Accout", "win");
		sendBroadcast(sendbroadcastIntents); 

	}
	
	/**
	 * Each branch shows the retry panel and hides the loading panel, so the error type does not
	 * change the result.
	 */
	private void showRequestErrorToast(VolleyError error) {
		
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




	//创建adapter  
	class  Myadapter  extends BaseAdapter{  

		private LayoutInflater mInflater;   
		/**
		 * Refers to the list it was built with, so appending to the activity's data and calling
		 * notifyDataSetChanged shows the new rows.
		 */
		public List<ElectronicltemsRecord> data;
		// 提供构造函数：   
		public Myadapter(List<ElectronicltemsRecord> data, Context context) {   
			mInflater = LayoutInflater.from(context);   
			this.data = data;
		}  

		// 重写getCount()，返回列表项的个数   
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

			// The position doubles as the item id.
			return position;   
		}   

		@Override   
		public View getView(int position, View convertView, ViewGroup parent) {   
			ViewHolder holder;   

			// Cells are inflated once and their child views kept in a ViewHolder tag, so recycled
			// cells skip findViewById.
			if (convertView == null) {   
				convertView = mInflater.inflate(R.layout.my_wupin_listview, null);    
				holder = new ViewHolder();   
				holder.itemName=(TextView) convertView.findViewById(R.id.itemName);
				holder.amount=(TextView)convertView.findViewById(R.id.amount);
				holder.image=(ImageView)convertView.findViewById(R.id.image);
				// 存储控件   
				convertView.setTag(holder);  

			} else {

				//// 重新获取控件实例   
				holder = (ViewHolder)convertView.getTag();  
			}   

			// 设置列表项内容             
			holder.itemName.setText(data.get(position).getItemName().toString());    
			holder.amount.setText(data.get(position).getAmount().toString());

			// The image is requested on every bind, with hua as the placeholder.
			ShowImage showimage = new ShowImage();  
			showimage.show(data.get(position).getUrl(),holder.image,R.drawable.hua);

			// 返回列表项       
			return convertView;   
		}  

	}
	/**
	 * Caches the three child views of one grid cell.
	 */
	class ViewHolder{    
		public TextView itemName;
		public TextView amount;
		public ImageView image; 

	}

	//上拉加载下一页
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {

		@Override
		protected String[] doInBackground(Void... params) {

			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			
			iteg = 1;
			iteg_shuaxin = 1;
			// The next page comes from the last confirmed page; after pages 1 and 2 succeed,
			// pageNum is 2 and page 3 is requested.
			pageNums = pageNum;
			pageNums +=1;

			getInteraction(userId,"0",pageNums);

			super.onPostExecute(result);
		}
	}

	//下拉刷新，重新加载第一页
	private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {

		@Override
		protected String[] doInBackground(Void... params) {

			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {

			// Marks later errors as pull errors and makes the next response replace data.
			iteg = 1;
			iteg_shuaxin = 0;
			
			pageNums = 1;
			// -1 never equals a real count, so a refreshed full page of 18 always gets a new
			// adapter with pulling up enabled.
			ItemSize = -1;
			getInteraction(userId,"0",pageNums);

			super.onPostExecute(result);

		}
	}


}
