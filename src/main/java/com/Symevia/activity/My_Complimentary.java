/*
 * Shows the signed-in user's E币 records as a paged pull-to-refresh list, shows their current E币
 * balance, and lets them exchange E币 through a dialog. onCreate reads the saved user id and
 * balance, registers a broadcast receiver, requests user info and requests page 1 of the records.
 * Records are fetched in pages of 18 by getComplimentary and getXmlPull and parsed into
 * consumingrecordList. Each network callback posts a message code to myhandler, which updates the
 * views: 291 after records are parsed, 292 after user info is parsed, 293 after an exchange
 * succeeds. The fields pageNum, pageNums, ItemSize, iteg and iteg_shuaxin are shared by the
 * refresh tasks, the parser and the handler, and decide which page is requested, whether results
 * replace or extend the list, and how errors are shown.
 */
package com.Symevia.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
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
import com.Symevia.entity.Consumingrecord;
import com.Symevia.entity.User;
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

public class My_Complimentary extends BaseAct implements OnClickListener {
	private static final String TAG = "My_Complimentary";
	private String consumingrecordUrl = "http://203.0.113.10:8888//SymeVia_service/app/user/getConsumingrecordList?";
	private String exchange_jf = "http://203.0.113.10:8888//SymeVia_service/app/user/exchangeIntegral?";
	public static final String MESSAGE_RECEIVED_ACTION = "com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION";
	/**
	 * Last page the handler confirmed as loaded; it is copied from pageNums when message 291 is
	 * handled, and is reused by the retry button and by the reload after an exchange.
	 */
	private int pageNum = 1;
	/**
	 * Page number of the request in flight: 1 after a pull-down refresh, or pageNum + 1 after a
	 * pull-up.
	 */
	private int pageNums = 1;
	/**
	 * List size seen at the last 291 message, used to tell whether a load-more added anything; -1
	 * means no size is recorded yet, so a full first page always rebinds the adapter.
	 */
	private int ItemSize = -1;
	/**
	 * 0 until the first pull gesture, 1 afterwards; it selects between the full-screen retry panel
	 * (0) and a toast plus stopping the refresh indicator (1) when a record request fails.
	 */
	private int iteg = 0;
	/**
	 * 0 makes the next record response replace consumingrecordList; 1 makes it append to the
	 * existing list, which is how load-more pages accumulate.
	 */
	private int iteg_shuaxin = 0;

	private Map<String, String> getUserMap;
	private List<Consumingrecord> consumingrecordList;

	private PullToRefreshListView myjifen_listview;
	private MyAdapter adapter;
	private Handler myhandler;
	private SharedPreferences sp;
	private String userId;// 用户Id
	private String complimentaryStr;

	private User user;
	
	private ImageView back;
	private ImageView iv_wushuju;
	private LinearLayout progressBar;
	private LinearLayout again;
	private ProgressBar pb;
	private TextView hint;
	private TextView rule;
	private TextView tv_complimentary;

	private Dialog dialog;
	private EditText edt_dialog;
	public static String urlStr = "http://203.0.113.10:8888//SymeVia_service/app/user/getOutTradeNoTest";
	/**
	 * Row labels; MyAdapter.getView picks an index from a record's produceType code, so the order
	 * here must match the code-to-index chain there.
	 */
	private String[] produceTypeNum = new String[] {"缴费获取","退款获取","电话咨询","预约医生","商城购物","话费返还","充值赠送","兑换积分","注册赠送"};
	private TextView tomall;
	private MessageReceiver mMessageReceiver;
	/**
	 * Created on first use in getXmlPull, reused for every record request, and stopped in
	 * onDestroy.
	 */
	private RequestQueue mRecordQueue;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature has to be requested before content is added, so this call comes before
		// setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_complimentary);
		// Views must be bound here before tv_complimentary is written below.
		init();
		
		sp = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
		userId = sp.getString("Id", "");//获取用户Id
		complimentaryStr = sp.getString("complimentary", "0");
		// The balance is saved as a decimal string and shown truncated, e.g. "12.7" is shown as
		// 12; the default "0" shows 0 when nothing has been saved yet.
		tv_complimentary.setText(""+(int)Double.parseDouble(complimentaryStr));
		//注册监听器
		registerMessageReceiver();
		//获取用户信息
		getUserMessage();
		getComplimentary(pageNums);
	}

	
	public void init(){
		iv_wushuju = (ImageView) findViewById(R.id.iv_wushuju);
		back = (ImageView) findViewById(R.id.back);
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		pb = (ProgressBar) findViewById(R.id.pb);
		hint = (TextView) findViewById(R.id.hint);
		myjifen_listview = (PullToRefreshListView) findViewById(R.id.myjifen_listview);
		// The list stays hidden until the first non-empty page arrives; until then the progress
		// layout is on screen.
		myjifen_listview.setVisibility(View.GONE);
		myjifen_listview.setMode(Mode.BOTH);
		rule = (TextView) findViewById(R.id.rule);
		tv_complimentary = (TextView) findViewById(R.id.tv_complimentary);
		tomall = (TextView) findViewById(R.id.tomall);
		again = (LinearLayout) findViewById(R.id.again);
		
		back.setOnClickListener(this);
		again.setOnClickListener(this);
		rule.setOnClickListener(this);
		tomall.setOnClickListener(this);

		myjifen_listview.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// 支持下拉刷新事件的回调
				DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
	                    DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				// Pull-down restarts from page 1 through RefreshDataTask; the pull-up handler
				// below requests the next page through GetDataTask.
				new RefreshDataTask().execute();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// 底部加载显示更多数据的回调
				new GetDataTask().execute();
			}
		});

		// Created in init on the UI thread, so every handleMessage runs there; this is why the
		// background callbacks only post codes and leave the view changes to this handler.
		myhandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 291:
					// The request that just succeeded becomes the confirmed page, so a later
					// pull-up asks for the page after it.
					pageNum = pageNums;
					Log.i(TAG, "pageNum==" + pageNum);
					// An empty result keeps the list hidden and turns the loading area into a "no
					// records" image and message.
					if (consumingrecordList.size() == 0) {
						Log.i(TAG, "consumingrecordList.size() == 0");
						pb.setVisibility(View.GONE);
						iv_wushuju.setVisibility(View.VISIBLE);
						hint.setText("您暂时没有积分记录");
					} else {
						progressBar.setVisibility(View.GONE);
						again.setVisibility(View.GONE);//加载失败提示
						myjifen_listview.setVisibility(View.VISIBLE);

						// Fewer than 18 rows means the server has no further page: a new adapter
						// is bound and pull-up is turned off, e.g. 7 records leaves only
						// pull-down.
						if (consumingrecordList.size() < 18) {
							adapter = new MyAdapter(consumingrecordList, My_Complimentary.this);
							myjifen_listview.setAdapter(adapter);
							// 数据量不足隐藏
							myjifen_listview.onRefreshComplete();
							// 加载更多隐藏
							myjifen_listview.setMode(Mode.PULL_FROM_START);
							ItemSize = consumingrecordList.size();
						} else if (consumingrecordList.size() == 18) {
							if (ItemSize != consumingrecordList.size()) {
								adapter = new MyAdapter(consumingrecordList, My_Complimentary.this);
								myjifen_listview.setAdapter(adapter);
								myjifen_listview.onRefreshComplete();
								myjifen_listview.setMode(Mode.BOTH);
								ItemSize = consumingrecordList.size();
							} else {
								// 加载更多隐藏
								myjifen_listview.onRefreshComplete();
								myjifen_listview.setMode(Mode.PULL_FROM_START);
							}
						} else if (consumingrecordList.size() % 18 == 0) {
							if (ItemSize != consumingrecordList.size()) {
								adapter.notifyDataSetChanged();
								myjifen_listview.onRefreshComplete();
								myjifen_listview.setMode(Mode.BOTH);
								ItemSize = consumingrecordList.size();
							} else {
								// 加载更多隐藏
								myjifen_listview.onRefreshComplete();
								myjifen_listview.setMode(Mode.PULL_FROM_START);
							}
						} else if (consumingrecordList.size() % 18 != 0) {
							if (ItemSize != consumingrecordList.size()) {

								adapter.notifyDataSetChanged();
								myjifen_listview.onRefreshComplete();
								myjifen_listview.setMode(Mode.PULL_FROM_START);
								ItemSize = consumingrecordList.size();
							} else {
								// 加载更多隐藏
								myjifen_listview.onRefreshComplete();
								myjifen_listview.setMode(Mode.PULL_FROM_START);
							}
						}
					}
					break;
				// Saves the parsed user fields and then re-reads the saved value, so the display
				// uses the same truncation and default as onCreate.
				case 292://显示当前E币
					if (user != null) {
						Log.i("MyActivity", user.toString());
						Editor editor = sp.edit();
						editor.putString("complimentary", user.getComplimentary());
						editor.putString("integral", user.getIntegral());
						editor.putString("balance", user.getBalance());
						editor.commit();
						complimentaryStr = sp.getString("complimentary", "0");
						tv_complimentary.setText(""+(int)Double.parseDouble(complimentaryStr));
					}
					break;
				// After an exchange, the current page of records and the user info are both
				// requested again, because the server changes both.
				case 293://兑换积分成功
					Toast.makeText(My_Complimentary.this, "兑换成功！", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.VISIBLE);
					again.setVisibility(View.GONE);//加载失败提示
					//重新获取积分明细
					getComplimentary(pageNum);
					//重新获取用户信息
					getUserMessage();
					break;
				}
				super.handleMessage(msg);
			}
		};
	}
	/**
	 * pageSize 18 must match the 18 used by the size checks in the 291 handler; changing one
	 * without the other breaks the end-of-list detection.
	 */
	private void getComplimentary(int pageNum2) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("pageNum", pageNum2 + "");
		map.put("pageSize", "18");
		map.put("recordType", "1");//1-E币
		map.put("userId", userId);
		getXmlPull(MyConstant.getUrl(consumingrecordUrl, map)); // 获取指定用户的E币记录
		System.out.println("获取E币：" + MyConstant.getUrl(consumingrecordUrl, map));
	}
	
	/**
	 * Handles clicks on the back, retry, rule and mall views.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		// Retries the last confirmed page and refreshes the balance, with the progress layout
		// shown again.
		case R.id.again:
			progressBar.setVisibility(View.VISIBLE);
			again.setVisibility(View.GONE);//加载失败提示
			//重新获取积分明细
			getComplimentary(pageNum);
			//重新获取用户信息
			getUserMessage();
			break;
		case R.id.rule:
			// Opens MyJifenActivity with a "TAG" extra of "recharge".
			Intent it = new Intent(My_Complimentary.this,MyJifenActivity.class);
			it.putExtra("TAG", "recharge");
			startActivity(it);
			break;
		case R.id.tomall:
			Intent it1 = new Intent(My_Complimentary.this,MallActivity.class);
			startActivity(it1);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Builds the exchange dialog each time, dismissing any open one first so only one is shown at
	 * a time.
	 */
	private void getDialog() {
		if (dialog != null) {
			dialog.dismiss();
		}
		RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.complimentary_dialog, null);
		RelativeLayout lijigenxinBtn = (RelativeLayout) layout.findViewById(R.id.lijigenxinBtn);
		TextView tv = (TextView) layout.findViewById(R.id.tv);
		TextView title = (TextView) layout.findViewById(R.id.title);
		edt_dialog = (EditText)layout.findViewById(R.id.edt_dialog);
		title.setText("E币兑换：");
		tv.setText("确认");
		lijigenxinBtn.setVisibility(View.VISIBLE);
		dialog = new Dialog(My_Complimentary.this, R.style.dialog);
		dialog.setContentView(layout);
		dialog.setCanceledOnTouchOutside(true);
		LayoutParams params = dialog.getWindow().getAttributes();
		dialog.getWindow().setAttributes(params);
		dialog.show();

		lijigenxinBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The checks run in order: empty input, zero, then more than the truncated
				// balance. For example, with a balance of "12.7", entering 13 is rejected and 12
				// is accepted.
				if (edt_dialog.getText().toString().trim().equals("")) {
					Toast.makeText(My_Complimentary.this, "请输入要兑换的E币的数量！", Toast.LENGTH_SHORT).show();
				}else if(Integer.parseInt(edt_dialog.getText().toString()) == 0 ){
					Toast.makeText(My_Complimentary.this, "兑换的E币的数量最小为1！", Toast.LENGTH_SHORT).show();
				}else if((int)Double.parseDouble(complimentaryStr) < Integer.parseInt(edt_dialog.getText().toString())){
					Toast.makeText(My_Complimentary.this, "超出可兑换最大范围！", Toast.LENGTH_SHORT).show();
				}else{
					//兑换积分功能
					exchangeJifen(edt_dialog.getText().toString().trim());
					dialog.dismiss();
					//加载时显示
					MyConstant.MyLoading(My_Complimentary.this);
				}
			}
		});
		// Clearing the field here keeps the next getDialog call from dismissing a dialog that is
		// already gone.
		dialog.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				dialog = null;
			}
		});
	}
	
	/**
	 * doInBackground does nothing, so the task only defers the work to onPostExecute, which runs
	 * on the UI thread after the pull gesture has finished.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {
		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			// The next page is derived from the confirmed page, e.g. pageNum 2 requests page 3,
			// and the list is set to be appended to.
			pageNums = pageNum;
			Log.i(TAG, "pageNums==" + pageNums);
			pageNums++;
			iteg = 1;
			iteg_shuaxin = 1;
			getComplimentary(pageNums);
			super.onPostExecute(result);
		}
	}

	/**
	 * Resets paging: page 1, ItemSize -1 so an 18-row result rebinds a new adapter, and
	 * iteg_shuaxin 0 so the response replaces the list.
	 */
	private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {
		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			pageNums = 1;
			ItemSize = -1;
			iteg = 1;
			iteg_shuaxin = 0;
			Log.i(TAG, "pageNums==" + pageNums);
			getComplimentary(pageNums);
			super.onPostExecute(result);
		}
	}

	/**
	 * Sends a GET for one page of records and parses the XML response into consumingrecordList
	 * before signalling the handler.
	 */
	public void getXmlPull(String url) {
		if (mRecordQueue == null) {
			mRecordQueue = Volley.newRequestQueue(this);
		}
		RequestQueue mQueue = mRecordQueue;
		XmlGetRequest xmlRequest = new XmlGetRequest(url, new Response.Listener<XmlPullParser>() {
			@Override
			public void onResponse(XmlPullParser response) {
				// A fresh list on a refresh or the first load; otherwise the records are appended
				// to the list MyAdapter already holds.
				if (iteg_shuaxin == 0) {
					consumingrecordList = new ArrayList<Consumingrecord>();
				}
				try {
					Consumingrecord consumingrecord = null;
					int eventType = response.getEventType();
					while (eventType != XmlPullParser.END_DOCUMENT) {
						switch (eventType) {
						case XmlPullParser.START_DOCUMENT:
							break;
						case XmlPullParser.START_TAG:
							// Each consumingrecordList element is one record: its start creates
							// the object, the known child tags fill in fields from their text, and
							// its end tag below adds the record to the list.
							if ("consumingrecordList".equals(response.getName())) {
								consumingrecord = new Consumingrecord();
							} else if ("createTime".equals(response.getName())) {
								consumingrecord.setCreateTime(response.nextText());
							} else if ("id".equals(response.getName())) {
								consumingrecord.setId(response.nextText());
							} else if ("money".equals(response.getName())) {
								consumingrecord.setMoney(response.nextText());
							} else if ("produceType".equals(response.getName())) {
								consumingrecord.setProduceType(response.nextText());
							} else if ("type".equals(response.getName())) {
								consumingrecord.setType(response.nextText());
							} else if ("userId".equals(response.getName())) {
								consumingrecord.setUserId(response.nextText());
							}
							break;
						case XmlPullParser.END_TAG:
							if ("consumingrecordList".equals(response.getName())) {
								consumingrecordList.add(consumingrecord);
								consumingrecord = null;
							}
							break;
						default:
							break;
						}
						eventType = response.next();
					}
					// Parsing runs in the response callback, and the list update is handed to
					// myhandler as message 291.
					new Thread() {
						public void run() {
							Message message = new Message();
							message.what = 291;
							myhandler.sendMessage(message);
						}
					}.start();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					onRecordParseFailed();
				} catch (IOException e) {
					e.printStackTrace();
					onRecordParseFailed();
				}
			}

		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Before any pull gesture, a failure shows the retry panel; after one, a
				// network-error hint is shown and the refresh indicator is stopped.
				if (iteg == 0) {
				showRequestErrorToast(error);
				} else {
					NetErrorHint.showNetError(My_Complimentary.this, error);
					// 加载更多隐藏
					myjifen_listview.onRefreshComplete();
				}
			}
		});
		mQueue.add(xmlRequest);
	}
	/**
	 * Same split on iteg as the network error listener, for responses that could not be parsed.
	 */
	private void onRecordParseFailed() {
		if (iteg == 0) {
			showRequestErrorToast(null);
		} else {
			myjifen_listview.onRefreshComplete();
		}
	}

	/**
	 * Every branch shows the retry panel and hides the progress layout; the error only chooses
	 * which branch runs.
	 */
	private void showRequestErrorToast(VolleyError error) {
		if (error instanceof TimeoutError) {
			again.setVisibility(View.VISIBLE);//加载失败提示
			progressBar.setVisibility(View.GONE);
		} else if (error == null) {
			again.setVisibility(View.VISIBLE);//加载失败提示
			progressBar.setVisibility(View.GONE);
		} else {
			again.setVisibility(View.VISIBLE);//加载失败提示
			progressBar.setVisibility(View.GONE);
		}
	}
	
	/**
	 * The sign is computed over the map before it is added, so it covers sid and userId only. The
	 * user id is read fresh from preferences and is null if none has been saved.
	 */
	private void getUserMessage() {
		getUserMap = new HashMap<String, String>();
		getUserMap.put("sid", "123");
		SharedPreferences sp = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
		getUserMap.put("userId", sp.getString("Id", null));
		getUserMap.put("sign", MyConstant.getSign(MyConstant.getMapString(getUserMap)));
		getUser(MyConstant.getUserUrl, getUserMap); // 获取指定用户信息——通过用户Id
	}

	/*
	 * 返回用户信息
	 */
	public void getUser(String url, Map<String, String> map) {
		// A new request queue is created on every call, separate from mRecordQueue.
		RequestQueue mQueue = Volley.newRequestQueue(this);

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
							// A userList element creates the User object that the 292 handler
							// reads. The child tags only set fields, so a response without
							// userList leaves user as it was.
							if ("userList".equals(response.getName())) {
								user = new User();
							} else if ("complimentary".equals(response.getName())) {
								user.setComplimentary(response.nextText());
							} else if ("balance".equals(response.getName())) {
								user.setBalance(response.nextText());
							} else if ("integral".equals(response.getName())) {
								user.setIntegral(response.nextText());
							}
							if ("body".equals(response.getName())) {
							} else if ("pass".equals(response.getName())) {
								String pass = response.nextText();
								if (pass.equals("true")) {

								} else if (pass.equals("false")) {
								}
							} else if ("errorCode".equals(response.getName())) {
								// Error code 001 is reported to the user; other codes are read but
								// produce no message.
								String errorCode = response.nextText();
								if (errorCode.equals("001")) {
									Toast.makeText(My_Complimentary.this, "用户Id不存在,查询失败", Toast.LENGTH_SHORT).show();
									System.out.println("用户Id不存在,查询失败001");
								}
							}
							break;
						case XmlPullParser.END_TAG:
							// Message 292 is posted only when the userList element closes, after
							// all its fields have been read.
							if ("userList".equals(response.getName())) {
								new Thread() {
									public void run() {
										Message message = new Message();
										message.what = 292;
										myhandler.sendMessage(message);
									}
								}.start();
							}
							break;
						default:
							break;
						}
						eventType = response.next();
					}
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}, new Response.ErrorListener() {
			// Network failures are ignored here, so the displayed balance simply stays as it was.
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		}, map);
		mQueue.add(xmlRequest);
	}
	
	//兑换积分功能
	private void exchangeJifen(String ebCount) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("userId", userId);
		map.put("ebCount", ebCount);//兑换的E币数量
		exchange(MyConstant.getUrl(exchange_jf, map)); // 用户兑换积分功能
	}

	/*
	 * 提交兑换请求
	 */
	private void exchange(String url) {
		// Any pass element dismisses the loading indicator; only "true" posts 293 to reload data.
		// Error codes 001 to 003 each show a specific toast.
		RequestQueue mQueue = Volley.newRequestQueue(this);
		XmlGetRequest xmlRequest = new XmlGetRequest(url, new Response.Listener<XmlPullParser>() {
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
								String string = response.nextText();
								if (string.equals("true")) {
									//兑换成功
									new Thread() {
										public void run() {
											Message message = new Message();
											message.what = 293;
											myhandler.sendMessage(message);
										}
									}.start();
								} else {
									Log.i(TAG, "兑换失败！");
								}
								//加载时隐藏
								MyConstant.loadingDismiss(My_Complimentary.this);
							}else if("errorCode".equals(response.getName())){
								String errorCode = response.nextText();
								if(errorCode.equals("001")){
									Toast.makeText(My_Complimentary.this, "无效userId", Toast.LENGTH_SHORT).show();
								}else if(errorCode.equals("002")){
									Toast.makeText(My_Complimentary.this, "输入格式有误", Toast.LENGTH_SHORT).show();
								}else if(errorCode.equals("003")){
									Toast.makeText(My_Complimentary.this, "E币数量不足,请查询后再次兑换", Toast.LENGTH_SHORT).show();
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
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// On a network failure the loading indicator shown by the dialog is dismissed
				// before the error is reported.
				MyConstant.loadingDismiss(My_Complimentary.this);
				NetErrorHint.showNetError(My_Complimentary.this, error);
			}
		});

		mQueue.add(xmlRequest);
	}

	/**
	 * Reacts only to MESSAGE_RECEIVED_ACTION with an "Accout" extra of "win", which refreshes the
	 * user info and therefore the balance shown.
	 */
	public class MessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.i("MyActivity", "MyActivity接受广播");
			if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
				String Accout = intent.getStringExtra("Accout");
				if ("win".equals(Accout)) {
					// 获取用户信息
					getUserMessage();
				}
			}
		}
	}

	// 注册
	public void registerMessageReceiver() {
		// Registered in onCreate and unregistered in onDestroy, so it only receives broadcasts
		// while this activity exists.
		mMessageReceiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();
		filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		filter.addAction(MESSAGE_RECEIVED_ACTION);
		registerReceiver(mMessageReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering here pairs with registerMessageReceiver; mRecordQueue is stopped so no
		// further record responses are delivered.
		unregisterReceiver(mMessageReceiver);
		if (mRecordQueue != null) {
			mRecordQueue.stop();
		}
	}
	
	// 积分适配器
	private class MyAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		/**
		 * Holds the list object itself, so rows appended to that same list show up after
		 * notifyDataSetChanged without creating a new adapter.
		 */
		private List<Consumingrecord> data;

		public MyAdapter(List<Consumingrecord> data, Context context) {
			mInflater = LayoutInflater.from(context);
			this.data = data;
		}

		public int getCount() {
			return data.size();
		}

		public Object getItem(int position) {
			return data.get(position);
		}

		/**
		 * Get the row id associated with the specified position in the list.
		 * 
		 * @param position
		 *            The position of the item within the adapter's data set
		 *            whose row id we want.
		 * @return The id of the item at the specified position.
		 */
		public long getItemId(int position) {
			// The position is used as the row id.
			return position;
		}

		/**
		 * Uses the view-holder pattern: a row view is inflated only when convertView is null, and
		 * a recycled view supplies its TextViews from the tag.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.myjifen_item, null);
				holder.jifen = (TextView) convertView.findViewById(R.id.jifen);
				holder.produceType = (TextView) convertView.findViewById(R.id.produceType);
				holder.date = (TextView) convertView.findViewById(R.id.date);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			if (convertView != null) {
				// Shows the first 11 characters of createTime; a shorter string throws
				// StringIndexOutOfBoundsException.
				holder.date.setText(data.get(position).getCreateTime().substring(0, 11));
				//业务类型 10-缴费获取 11-退款获取
				//20-电话咨询 21-预约医生 22-商城购物 12-话费返还 13-充值赠送 23-兑换积分 112-注册赠送
				if("10".equals(data.get(position).getProduceType())){
					holder.produceType.setText(produceTypeNum[0]);
				}else if("11".equals(data.get(position).getProduceType())){
					holder.produceType.setText(produceTypeNum[1]);
				}else if("20".equals(data.get(position).getProduceType())){
					holder.produceType.setText(produceTypeNum[2]);
				}else if("21".equals(data.get(position).getProduceType())){
					holder.produceType.setText(produceTypeNum[3]);
				}else if("22".equals(data.get(position).getProduceType())){
					holder.produceType.setText(produceTypeNum[4]);
				}else if("12".equals(data.get(position).getProduceType())){
					holder.produceType.setText(produceTypeNum[5]);
				}else if("13".equals(data.get(position).getProduceType())){
					holder.produceType.setText(produceTypeNum[6]);
				}else if("23".equals(data.get(position).getProduceType())){
					holder.produceType.setText(produceTypeNum[7]);
				}else if("112".equals(data.get(position).getProduceType())){
					holder.produceType.setText(produceTypeNum[8]);
				}
				
				// Type "2" is shown as a green minus amount and type "1" as a red plus amount. The
				// money is truncated, e.g. "5.9" is shown as 5. Any other type leaves the amount
				// text untouched.
				if (data.get(position).getType().equals("2")) {
					holder.jifen.setText("-" + ((int)Double.parseDouble(data.get(position).getMoney())) + "E币");
					holder.jifen.setTextColor(0xff38B835);
				} else if (data.get(position).getType().equals("1")) {
					holder.jifen.setText("+" + ((int)Double.parseDouble(data.get(position).getMoney())) + "E币");
					holder.jifen.setTextColor(0xffF02D30);
				}
			}
			return convertView;
		}
	}

	/**
	 * Caches the three TextViews of one row view so getView does not call findViewById again when
	 * the view is recycled.
	 */
	private class ViewHolder {
		public TextView date;
		public TextView jifen;
		public TextView produceType;
	}

}
