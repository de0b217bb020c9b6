/*
 * Shows the signed-in user's points balance and a paged history of point records, and lets the
 * user trade points for E-coins. Record pages of 18 come from an XML GET through a lazily created
 * Volley queue and are parsed into Integral objects in intList. A message to myhandler then
 * decides whether the list may still load more. Pull-down refresh, a successful exchange and a
 * "win" broadcast all reset the paging fields and reload page 1. Pull-up asks for the next page
 * and appends it, and the flags iteg and iteg_shuaxin tell the callbacks which of these cases they
 * are handling.
 */
package com.Symevia.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.constant.MyConstant;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.entity.Integral;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.pull.PullToRefreshBase;
import com.Symevia.pull.PullToRefreshBase.Mode;
import com.Symevia.pull.PullToRefreshBase.OnRefreshListener2;
import com.Symevia.pull.PullToRefreshListView;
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
 * Activity for the points screen; the paging fields below are shared between the pull listeners,
 * the Volley callbacks and myhandler, all on the UI thread.
 */
public class My_jifen extends BaseAct implements View.OnClickListener{
	private PullToRefreshListView myjifen_listview;
	private Handler myhandler;
	private static final String TAG = "My_jifen";
	private MyAdapter adapter;
	
	// 广播
		public static final String MESSAGE_RECEIVED_ACTION = "com.Symevia.activity.My_jifen.MESSAGE_RECEIVED_ACTION";
		private MessageReceiver mMessageReceiver;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before any content is set, so this comes before
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myjifen);
		back = (ImageView)findViewById(R.id.back);
		progressBar = (LinearLayout)findViewById(R.id.progressBar);
		pb = (ProgressBar)findViewById(R.id.pb);
		hint = (TextView)findViewById(R.id.hint);
		iv_wushuju = (ImageView)findViewById(R.id.iv_wushuju);
		
		myjifen_listview = (PullToRefreshListView)findViewById(R.id.myjifen_listview);
		rel_duihuanjifge = (RelativeLayout)findViewById(R.id.rel_duihuanjifge);
		// The list stays hidden until the first page is handled in myhandler; until then the
		// progressBar/again views fill the screen.
		myjifen_listview.setVisibility(View.GONE);
		myjifen_listview.setMode(Mode.BOTH);
		rule = (TextView)findViewById(R.id.rule);
		myjf = (TextView)findViewById(R.id.myjf);
		again = (LinearLayout)findViewById(R.id.again);
		back.setOnClickListener(this);
		again.setOnClickListener(this);
		rule.setOnClickListener(this);
		rel_duihuanjifge.setOnClickListener(this);
		// The user id read from the "savelogin" preferences is sent with every record request; it
		// is an empty string if nothing was saved.
		sp = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
		userId = sp.getString("Id", "");
		myjifen_listview.setOnRefreshListener(new OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                
                // Do work to refresh the list here.
                new RefreshDataTask().execute();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                // Do work to refresh the list here.
                new GetDataTask().execute();
            }

        
    });
		 // Shows the cached balance at once; the server value may replace it when the record
		 // response carries an integral tag.
		 jifen_str = sp.getString("integral", null);
		 myjf.setText(jifen_str);
		getJifen(pageNums);//获取积分记录
		
		// Receives the 0x123 (291) message posted after each parsed record response and sets the
		// list's pull mode. It leaves only pull-down enabled once a page returns fewer than 18 new
		// rows.
		myhandler = new Handler(){

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 291:
					// Commits the requested page as the loaded one; a failed request never gets
					// here, so the next pull-up asks for the same page again.
					pageNum = pageNums;
					Log.i(TAG, "pageNum=="+pageNum);
					if(intList.size() == 0){
						Log.i(TAG, "intList.size() == 0");
						pb.setVisibility(View.GONE);
						iv_wushuju.setVisibility(View.VISIBLE);
						hint.setText("您暂时没有积分记录");
					}else{
					progressBar.setVisibility(View.GONE);
					again.setVisibility(View.GONE);
					myjifen_listview.setVisibility(View.VISIBLE);
					// Fewer than 18 rows means the first page was short, so there is nothing more
					// to load and pull-up is turned off.
					if(intList.size() < 18){//不足一页，没有更多数据
							adapter = new MyAdapter(intList,My_jifen.this);
							myjifen_listview.setAdapter(adapter);
							myjifen_listview.onRefreshComplete();
							myjifen_listview.setMode(Mode.PULL_FROM_START);
							ItemSize = intList.size();		
					}else if(intList.size() == 18){
						if(ItemSize != intList.size()){
							adapter = new MyAdapter(intList,My_jifen.this);
							myjifen_listview.setAdapter(adapter);
							myjifen_listview.onRefreshComplete();
							myjifen_listview.setMode(Mode.BOTH);
							ItemSize = intList.size();
						}else{
							myjifen_listview.onRefreshComplete();
							myjifen_listview.setMode(Mode.PULL_FROM_START);
						}
					}else if(intList.size()%18==0){//剩余数量为18的整数倍
						if(ItemSize != intList.size()){
							adapter.notifyDataSetChanged();
							myjifen_listview.onRefreshComplete();
							myjifen_listview.setMode(Mode.BOTH);
							ItemSize = intList.size();
						}else{
							myjifen_listview.onRefreshComplete();
							myjifen_listview.setMode(Mode.PULL_FROM_START);
						}
					}else if(intList.size()%18 != 0){//剩余数量不是18的整数倍
						if(ItemSize != intList.size()){
							adapter.notifyDataSetChanged();
							myjifen_listview.onRefreshComplete();
							myjifen_listview.setMode(Mode.PULL_FROM_START);
							ItemSize = intList.size();
						}else{
							myjifen_listview.onRefreshComplete();
							myjifen_listview.setMode(Mode.PULL_FROM_START);
						}
					}
					}
					break;

				default:
					break;
				}
				super.handleMessage(msg);
			}
			
		};
	}
	@Override
	protected void onResume() {
		Log.i(TAG,"注册广播");
		// Registers only once; the field stays set after the first registration, so later resumes
		// skip it.
		if(mMessageReceiver == null){
			registerMessageReceiver();
		}
		super.onResume();
	}
	@Override
	protected void onDestroy() {
		Log.i(TAG,"销毁注册广播");
		// The receiver was registered on the application context, so it must be unregistered from
		// that same context.
		this.getApplicationContext().unregisterReceiver(mMessageReceiver);
		// Stops pending Volley work so no callback touches this activity's views after it is
		// destroyed.
		if(mRequestQueue != null){
			mRequestQueue.stop();
			mRequestQueue = null;
		}
		super.onDestroy();
	}
	
	private List<Integral> intList = null;
	private LinearLayout again;
	private ProgressBar pb;
	private TextView hint;
	private LinearLayout progressBar;
	private ImageView back,iv_wushuju;
	private RelativeLayout rel_duihuanjifge;
	private TextView rule;
	private TextView myjf;
	/**
	 * Base address of the record list; query parameters are added by MyConstant.getUrl in
	 * getJifen.
	 */
	private String str = "http://203.0.113.10:8888//SymeVia_service/app/user/integral_list?";
	private String str_E = "http://203.0.113.10:8888//SymeVia_service/app/user/exchangeEbcount";
	private int pageNum = 1;
	private int pageNums = 1;
	/**
	 * -1 never equals a list size, so the first response after a reset always counts as changed
	 * and gets a new adapter.
	 */
	private int ItemSize = -1;
	/**
	 * 0 means the initial load, whose errors show the retry view; 1 means a refresh or reload,
	 * whose errors only end the pull animation.
	 */
	private int iteg = 0;
	/**
	 * 0 makes the next response replace intList; 1 (set by pull-up) makes it append to the current
	 * list.
	 */
	private int iteg_shuaxin = 0;
	/**
	 * Last points amount submitted for exchange, kept so a success can subtract it from the shown
	 * balance.
	 */
	private String str_exchange = "0";
	private String jifen_str;
	private RequestQueue mRequestQueue;
	/**
	 * Creates the Volley queue on first use from the application context; onDestroy stops it and
	 * clears the field so it can be rebuilt.
	 */
	private RequestQueue getRequestQueue(){
		if(mRequestQueue == null){
			mRequestQueue = Volley.newRequestQueue(getApplicationContext());
		}
		return mRequestQueue;
	}
	/**
	 * 获取积分
	 */
	private void getJifen(int pageNum){
		Map<String, String> map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("pageNum", pageNum+"");
		// Page size 18 matches the thresholds myhandler uses to decide whether more pages exist.
		map.put("pageSize", "18");
		map.put("userId", userId);
		getXmlPull(MyConstant.getUrl(str, map));
		System.out.println("获取积分："+MyConstant.getUrl(str, map));
		
	}
	private SharedPreferences sp;
	private String userId;
	private Dialog dialog;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			setResult(1);
			finish();
			break;
		case R.id.again:
			progressBar.setVisibility(View.VISIBLE);
			again.setVisibility(View.GONE);
			// Retry asks again for pageNum, the last page that loaded, keeping the current iteg
			// flags.
			getJifen(pageNum);
			break;
		case R.id.rule:
			Intent it = new Intent(this,MyJifenActivity.class);
			startActivity(it);
			break;
		case R.id.rel_duihuanjifge:
			getDialog();
			break;
		default:
			break;
		}

		
	}
	private Map<String, String> E_Map;
	/*
	 * 兑换积分E币的dialog
	 */
	private void getDialog(){
		
		// Dismisses any open exchange dialog first so only one exists at a time.
		if(dialog != null){
			dialog.dismiss();
		}
		RelativeLayout layout = (RelativeLayout)getLayoutInflater().inflate(R.layout.exchange_activity, null);
		final EditText et_e_bi = (EditText)layout.findViewById(R.id.et_e_bi);
		
		et_e_bi.setFocusable(true);   
		et_e_bi.setFocusableInTouchMode(true);   
		et_e_bi.requestFocus();  
		et_e_bi.setInputType(InputType.TYPE_CLASS_PHONE);//调出数字键盘
		TextView tv_cancel = (TextView)layout.findViewById(R.id.tv_cancel);
		TextView tv_affirm = (TextView)layout.findViewById(R.id.tv_affirm);
		dialog = new Dialog(this, R.style.dialog);
		dialog.setContentView(layout);
		dialog.setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		dialog.getWindow().setAttributes(params);
		dialog.show();
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
			}
		});
		tv_affirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The amount the user types is sent with two zeros appended, so entering 5 submits
				// 500 points.
				String str = et_e_bi.getText().toString()+"00";//输入值补两个0后作为兑换的积分数
				str_exchange = str;
				dialog.dismiss();
				E_Map = new HashMap<String, String>();
				E_Map.put("sid", "123");
				E_Map.put("integral", str);
				E_Map.put("userId", getSharedPreferences("savelogin", 0).getString("Id", null));
				// The sign is worked out from the map before the sign entry itself is added, so it
				// covers only sid, integral and userId.
				E_Map.put("sign", MyConstant.getSign(MyConstant.getMapString(E_Map)));
				postXmlPull(str_E, E_Map);
				
			}
		});
		// Clears the field whenever the dialog closes, so the check at the top of getDialog sees
		// no open dialog next time.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialogs) {
				dialog = null;
				
			}
		});
	
		
	}
	/*
	 * 积分兑换E币调用的接口
	 */
	 public void postXmlPull(String url,Map<String, String> map) {
		RequestQueue mQueue = getRequestQueue();
    	XmlPostRequest xmlPostRequest = new XmlPostRequest(url,
    			new Response.Listener<XmlPullParser>(){

					@Override
					public void onResponse(XmlPullParser response) {
						
						try {
							// Walks the response events; the two tags of interest are pass and
							// code, and each is read with nextText.
							for(int eventCode = response.getEventType();eventCode != XmlPullParser.END_DOCUMENT;eventCode = response.next()){
								switch (eventCode) {
								case XmlPullParser.START_DOCUMENT:
										
									break;
									
								case XmlPullParser.START_TAG:
									if("pass".equals(response.getName())){
										if(response.nextText().equals("true")){
											Toast.makeText(My_jifen.this, "兑换成功", 0).show();
											// On success the displayed balance is lowered locally
											// by the submitted amount, e.g. 1200 shown minus 500
											// gives 700, before the server reload arrives.
											int b = Integer.valueOf(str_exchange);
											int a = Integer.valueOf(myjf.getText().toString());
											myjf.setText(String.valueOf(a-b));
											// Resets paging exactly like pull-down refresh, so
											// page 1 replaces the list and any error only ends the
											// refresh.
											pageNums = 1;
											ItemSize = -1;
											iteg = 1;
											iteg_shuaxin = 0;
											getJifen(pageNums);
										}else{
											Toast.makeText(My_jifen.this, "兑换失败,请稍候重试！", 0).show();
										}
									}
									if("code".equals(response.getName())){
										String code = response.nextText();
										// Server codes 003 and 004 get their own messages (not
										// enough points, at least 1 E-coin); every other code gets
										// the generic failure toast.
										if(code.equals("001")){
											Toast.makeText(My_jifen.this, "兑换失败,请稍候重试！", 0).show();
										}else if(code.equals("002")){
											Toast.makeText(My_jifen.this, "兑换失败,请稍候重试！", 0).show();
										}else if(code.equals("003")){
											Toast.makeText(My_jifen.this, "积分不足", 0).show();
										}else if(code.equals("004")){
											Toast.makeText(My_jifen.this, "最少兑换1E币", 0).show();
										}else{
											Toast.makeText(My_jifen.this, "兑换失败,请稍候重试！", 0).show();
										}
									}
									break;
								default:
									break;
								}
							}
							
							} catch (XmlPullParserException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}
						
					}
    				
    			}, 
    			new Response.ErrorListener(){

					@Override
					public void onErrorResponse(VolleyError error) {
						Toast.makeText(My_jifen.this, "兑换失败,请稍后重试！", 0).show();
						
					}
    				
    			},map);
    	// Adding to the queue starts the request; Volley delivers the listeners on the main
    	// thread.
    	mQueue.add(xmlPostRequest);
	}
	 
	 /**
	  * 获取积分记录接口
	  */
	public void getXmlPull(String url) {
        RequestQueue mQueue = getRequestQueue();
        XmlGetRequest xmlRequest = new XmlGetRequest(url,
                new Response.Listener<XmlPullParser>() {
                   

                    @Override
                    public void onResponse(XmlPullParser response) {
                    	// Starts a new list for a reload of page 1, or keeps the current one so a
                    	// pull-up page is appended to it.
                    	if(iteg_shuaxin == 0){
							intList = new ArrayList<Integral>();
						}
                    	Integral integral = null;
                    	try {
							for(int eventCode = response.getEventType();eventCode != XmlPullParser.END_DOCUMENT;eventCode = response.next()){
								switch (eventCode) {
								case XmlPullParser.START_DOCUMENT:
										
									break;
									
								case XmlPullParser.START_TAG:
									// Each integralRecordList element opens a new record; the
									// child tags that follow fill its fields until the matching
									// end tag adds it to intList.
									if("integralRecordList".equals(response.getName())){
										integral = new Integral();
									}else if("integralNum".equals(response.getName())){
										integral.setIntegralNum(response.nextText());
									}else if("produceType".equals(response.getName())){
										integral.setProduceType(response.nextText());
									}else if("produceTypeName".equals(response.getName())){
										integral.setProduceTypeName(response.nextText());
									}else if("surplusIntegral".equals(response.getName())){
										integral.setSurplusIntegral(response.nextText());
									}else if("type".equals(response.getName())){
										integral.setType(response.nextText());
									}else if("createTime".equals(response.getName())){
										integral.setCreateTime(response.nextText());
									}
									if("myIntegral".equals(response.getName())){
										
									}else if("integral".equals(response.getName())){
									String integl =	response.nextText();
									Log.i(TAG, "服务器获取积分为："+integl);
									if(!integl.equals(jifen_str)){
										SharedPreferences my_Sp = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
										SharedPreferences.Editor my_Editor = my_Sp.edit();
										my_Editor.putString("integral", integl);
										my_Editor.commit();
										myjf.setText(integl);
									}else{
										Log.i(TAG, "未发现跟新项integl=="+integl+"此时app integl=="+jifen_str);
									}
									}
									
									break;
								case XmlPullParser.END_TAG:
									// A record enters the list only when its closing tag is
									// reached, so a record cut short by a parse error is not
									// added.
									if("integralRecordList".equals(response.getName())){
										intList.add(integral);
										integral = null;
										}
									if("myIntegral".equals(response.getName())){
										
									}
									
								}
							}
							// Hands the parsed result to myhandler through a message; the handler
							// was created on the UI thread, so its work runs there.
							new Thread(){

								@Override
								public void run() {
									Message message = new Message();
									message.what = 0x123;
									myhandler.sendMessage(message);
								}
								
							}.start();
							} catch (XmlPullParserException e) {
								e.printStackTrace();
								// A parse failure is reported as a load failure, according to
								// whether this was the initial load or a refresh.
								onListLoadFailed();
							} catch (IOException e) {
								e.printStackTrace();
								onListLoadFailed();
							}
                    	
                    }

                   
                    
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    	// Initial-load network errors show the retry view; errors during a refresh
                    	// show NetErrorHint's message and stop the pull indicator.
                    	if(iteg == 0){
                    		showRequestErrorToast(error);
                    	}else{//刷新操作
                    		NetErrorHint.showNetError(My_jifen.this, error);
                    		myjifen_listview.onRefreshComplete();
                    	}
						
                    }
                });
        mQueue.add(xmlRequest);
    }
	/**
	 * Each branch shows the retry view and hides the progress area, whatever the error type or a
	 * null error.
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
	/**
	 * Called when a response cannot be parsed; a null error goes to showRequestErrorToast in the
	 * initial-load case.
	 */
	private void onListLoadFailed(){
		if(iteg == 0){
			showRequestErrorToast(null);
		}else{
			Toast.makeText(My_jifen.this, "加载失败,请稍后重试！", 0).show();
			myjifen_listview.onRefreshComplete();
		}
	}
	/**
	 * Caches the row's three text views in the recycled view's tag so getView does not repeat
	 * findViewById.
	 */
	private class ViewHolder{
		public TextView date;
		public TextView jifen;
		public TextView produceType;
		
	}
	/**
	 * Shows the list it was given without copying it, so appending to intList and calling
	 * notifyDataSetChanged updates the rows.
	 */
	private class MyAdapter extends BaseAdapter{
		private LayoutInflater mInflater;
		private List<Integral> data;
		
		public MyAdapter(List<Integral> data,Context context){
			this.mInflater = LayoutInflater.from(context);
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
			if(convertView == null){
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.myjifen_item, null);
				holder.jifen = (TextView)convertView.findViewById(R.id.jifen);
				holder.produceType =(TextView)convertView.findViewById(R.id.produceType);
				holder.date = (TextView)convertView.findViewById(R.id.date);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder)convertView.getTag();
			}
			if(convertView!=null){
				// Shows only the first 11 characters of createTime as the row's date.
				holder.date.setText(data.get(position).getCreateTime().substring(0, 11));
				holder.produceType.setText(data.get(position).getProduceTypeName());
				
				// Type "0" is shown with a minus sign and one color; any other type is shown with
				// a plus sign and a second color.
				if(data.get(position).getType().equals("0")){
					holder.jifen.setText("-"+data.get(position).getIntegralNum()+" 积分");
					holder.jifen.setTextColor(0xFF38B835);
				}else{
					holder.jifen.setText("+"+data.get(position).getIntegralNum()+" 积分");
					holder.jifen.setTextColor(0xFFF02D30);
				}
					
				
			}
			return convertView;
		}
		
	}
	
	/**
	 * Listens for MESSAGE_RECEIVED_ACTION with high priority on the application context, so
	 * delivery does not depend on the activity's own context.
	 */
	public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        this.getApplicationContext().registerReceiver(mMessageReceiver, filter);
    }
	
	public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        	Log.i(TAG, "My_jifen接受广播");
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String Accout = intent.getStringExtra("Accout");
                // A broadcast whose "Accout" extra is "win" reloads page 1 with the same reset as
                // pull-down refresh; any other value is ignored.
                if("win".equals(Accout)){
                	pageNums=1;
                	ItemSize = -1;
                	iteg = 1;
                	iteg_shuaxin = 0;
	                Log.i(TAG, "pageNums=="+pageNums);
					getJifen(pageNums);	
                }
               
                
            }
        }
    }
	//上拉刷新积分信息
	private class GetDataTask extends AsyncTask<Void, Void, String[]>
    {
        @Override
        protected String[] doInBackground(Void... params)
        {
            // Nothing runs in the background; the task is used only so that onPostExecute runs on
            // the UI thread.
            return null;
        }

        @Override
        protected void onPostExecute(String[] result)
        {
        	// The next page is built from pageNum, the last one that loaded, so with pageNum 1
        	// this requests page 2.
        	pageNums = pageNum;
        	Log.i(TAG, "pageNums=="+pageNums);
            pageNums++;//当前的页数加1
            iteg = 1;
        	// Appending mode: the response adds to intList instead of replacing it, until a
        	// refresh resets this flag to 0.
        	iteg_shuaxin = 1;
        	getJifen(pageNums);
            super.onPostExecute(result);
            
            
        }
    }
	/**
	 * 下拉刷新积分信息
	 */
	private class RefreshDataTask extends AsyncTask<Void, Void, String[]>
    {
        @Override
        protected String[] doInBackground(Void... params)
        {
            return null;
        }

        @Override
        protected void onPostExecute(String[] result)
        {
        	// Resets paging: page 1, a size ItemSize can never match, refresh error handling and a
        	// fresh list.
        	pageNums = 1;
        	ItemSize = -1;
        	iteg = 1;
        	iteg_shuaxin = 0;
        	Log.i(TAG, "pageNums=="+pageNums);
			getJifen(pageNums);	
            super.onPostExecute(result);
        }
    }
}
