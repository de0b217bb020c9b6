/*
 * Shows the user's E-coin balance and a paged, pull-to-refresh list of consuming records, and lets
 * the user exchange coins through a dialog. onCreate reads the saved login preferences, then
 * queues two Volley requests: a POST for the user's details and a GET for one page of records.
 * Each response listener walks the XML events and then, from a new thread, posts a numbered
 * message to myhandler, which updates the preferences, the balance label or the list. A pull-down
 * reloads page 1 and a pull-up requests the next page; the shared fields pulled, appendPage,
 * pageNum, pageNums and ItemSize decide whether the list is replaced or appended and which pull
 * directions stay enabled. A successful exchange, or a matching broadcast, triggers the same
 * reloads.
 */
package com.Symevia.activity.activity;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

import com.Symevia.activity.R;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.entity.Consumingrecord;
import com.Symevia.activity.entity.User;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.pull.PullToRefreshBase;
import com.Symevia.activity.pull.PullToRefreshBase.Mode;
import com.Symevia.activity.pull.PullToRefreshBase.OnRefreshListener2;
import com.Symevia.activity.pull.PullToRefreshListView;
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

public class My_Complimentary extends BaseAct implements OnClickListener {

	private static final String TAG = "My_Complimentary";
	/**
	 * 获取积分列表接口
	 */
	private String getConsumingrecordListUrl = "http://203.0.113.10:8888//SymeVia_service/app/user/getConsumingrecordList?";
	/**
	 * 兑换金额
	 */
	private String exchange_jf="http://203.0.113.10:8888//SymeVia_service/app/user/exchangeIntegral?";
	/**
	 * Created in init(). Every response listener reports its result here as message 291 (list),
	 * 292 (user) or 293 (exchange), so the view updates run on the handler's thread.
	 */
	private Handler myhandler;
	
    public static final String MESSAGE_RECEIVED_ACTION = "com.Symevia.activity.MyAccout."
            + "MESSAGE_RECEIVED_ACTION";
    /**
     * Rebuilt on every getUserMessage() call.
     */
    private Map<String, String> getUserMap;
	private MyAdapter adapter;
	private PullToRefreshListView myjifen_listview;
	/**
	 * Last page whose response reached the handler. Message 291 copies pageNums into it, and the
	 * retry button and a successful exchange reload this page.
	 */
	private int pageNum = 1;
	/**
	 * pageNums is the page being requested. ItemSize is the list size when message 291 was last
	 * handled, and -1 forces the adapter to be rebuilt. Example: after a first page of 18,
	 * ItemSize is 18. If a pull-up then adds nothing, the size is still 18 and equals ItemSize, so
	 * pull-up is switched off.
	 */
	private int pageNums = 1, ItemSize = -1;
	private ImageView back, iv_wushuju;
	private LinearLayout progressBar, again;
	private ProgressBar pb;
	private TextView hint,rule,tv_complimentary,tomall;
	private List<Consumingrecord> consumingrecordList;
	private Dialog dialog;
	private EditText edt_dialog;
	/**
	 * 0 until a pull gesture sets it to 1. It picks how list errors surface: the retry layout, or
	 * just ending the refresh animation.
	 */
	private int pulled = 0;
	//刷新判断
	private int appendPage = 0;
	public static String urlStr="http://203.0.113.10:8888//SymeVia_service/app/user/getOutTradeNoTest";
	private MessageReceiver mMessageReceiver;
	private SharedPreferences sp;
	private String userId;
	private User user;
	/**
	 * Balance string from preferences, parsed as a double and truncated to int both for display
	 * and for the exchange limit.
	 */
	private String complimentaryStr;
	/**
	 * Built lazily by getQueue(), then stopped and cleared in onDestroy().
	 */
	private RequestQueue requestQueue;

	/**
	 * Every request in this activity shares this one queue.
	 */
	private RequestQueue getQueue() {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(getApplicationContext());
		}
		return requestQueue;
	}
	//兑换积分
	private void exchange(String urlStr) {
	
		// Sends the exchange GET. A "pass" element equal to "true" posts message 293 from a new
		// thread; any other value is only logged. An "errorCode" element shows a toast for codes
		// 001 to 003, and other codes show nothing.
		XmlGetRequest xmlRequest = new XmlGetRequest(urlStr,
				new Response.Listener<XmlPullParser>() {

					@Override
					public void onResponse(XmlPullParser response) {
						try {
							// 判断事件类型
							int eventType = response.getEventType();

							// 当前事件没有到文档末尾就一直循环
							while (eventType != XmlPullParser.END_DOCUMENT) {
								// 判断当前事件是否是文档开始事件
								if (eventType != XmlPullParser.START_DOCUMENT) {
									// 判断当前事件是否是标签元素开始事件
									if (eventType == XmlPullParser.START_TAG) {
										if ("pass".equals(response.getName())) {
											String pass = response.nextText();
											if (pass
													.equals("true")) {
												  new Thread() {
														public void run() {
															Message msg1 = new Message();
															msg1.what = 293;
															myhandler
																	.sendMessage(msg1);
														};
													 }.start();
                                             
											}else{
												ELogUtil.elog_error("My_Complimentary兑换失败！");
											}
											
											// Here the loading dialog closes only once a pass
											// element has been read. On a network failure, the
											// error listener below closes it.
											MyConstant.loadingDismiss(My_Complimentary.this);
										} else if("errorCode".equals(response.getName())){
										String errorCode = response.nextText();
										if (errorCode.equals("001")) {
											XToastUtils.showLong(
													"无效userId");

										} else if (errorCode.equals("002")) {
											XToastUtils.showLong("输入格式有误");
										}else if (errorCode.equals("003")) {
											XToastUtils.showLong("E币数量不足,请查询后再次兑换");
										}
										}
									}
								}

								// 获取当前事件的下一个事件类型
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
						MyConstant.loadingDismiss(My_Complimentary.this);
						NetErrorHint.showNetError(
								My_Complimentary.this, error);

					}

				});

		RequestQueue listQueue = getQueue();
		listQueue.add(xmlRequest);
	}
	/**
	 * Sends the fixed sid, the userId and the entered count as ebCount, with the URL built by
	 * MyConstant.getUrl.
	 */
	private void exchangeJifen(String integral) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("userId", userId);
		map.put("ebCount", integral);
		String url = MyConstant
				.getUrl(exchange_jf,
						map);
		exchange(url);
	}
	/**
	 * Asks for pages of 18 records with recordType 1. The 18 here must match the 18 that message
	 * 291 tests to tell full pages from the last short page.
	 */
	private void getComplimentary(int pageNum) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("pageNum", pageNum + "");
		map.put("pageSize", "18");
		map.put("recordType", "1");
		map.put("userId", userId);
		String url = MyConstant.getUrl(getConsumingrecordListUrl, map);
		getXmlPull(url);
		ELogUtil.elog_error("获取E币："+url);
	}
	/**
	 * Any dialog still open is dismissed first, so only one exchange dialog exists at a time.
	 */
	private void getDialog() {
		if (dialog != null) {
			dialog.dismiss();
		}
		LayoutInflater inflater = getLayoutInflater();

		RelativeLayout loginView = (RelativeLayout) inflater.inflate(
				R.layout.complimentary_dialog, null);
		RelativeLayout lijigenxinBtn = (RelativeLayout) loginView
				.findViewById(R.id.lijigenxinBtn);
		TextView tv= (TextView) loginView
				.findViewById(R.id.tv);
		TextView title= (TextView) loginView
				.findViewById(R.id.title);
		edt_dialog = (EditText) loginView.findViewById(R.id.edt_dialog);
		title.setText("E币兑换：");
		tv.setText("确认");
		lijigenxinBtn.setVisibility(View.VISIBLE);
		dialog = new Dialog(this, R.style.dialog);
		dialog.setContentView(loginView);
		dialog.setCanceledOnTouchOutside(true);
		Window mWindow = dialog.getWindow();
		WindowManager.LayoutParams mParams = mWindow.getAttributes();
		dialog.getWindow().setAttributes(mParams);
		dialog.show();
		lijigenxinBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String show ;
				// Checks run in order: empty input, then zero, then the amount against the
				// truncated balance. Example: with a balance of "25.7", the limit is 25, so 25 is
				// sent and 26 gets the out-of-range toast.
				if (edt_dialog.getText().toString().trim().equals("")) {
					show = "请输入要兑换的E币的数量！";
					XToastUtils.showLong(show);
				} else if (Integer.parseInt(edt_dialog.getText()
						.toString()) == 0) {
					show = "兑换的E币的数量最小为1！";
					XToastUtils.showLong(show);
				} else {
					
					if ((int)Double.parseDouble(complimentaryStr) >= Integer
							.parseInt(edt_dialog.getText().toString())) {
						//兑换积分
						exchangeJifen(edt_dialog.getText()
								.toString().trim());
						// The input dialog closes before the loading indicator appears. The
						// exchange response listener later dismisses that indicator.
						dialog.dismiss();
						MyConstant.MyLoading(My_Complimentary.this);
					} else {
						show = "超出可兑换最大范围！";
						XToastUtils.showLong(show);
					}
					
				}
			}
		});

		dialog.setOnDismissListener(new OnDismissListener() {

			public void onDismiss(DialogInterface dialogInterface) {
				// Clears the field so the next getDialog() does not dismiss a dialog that is
				// already gone.
				dialog = null;

			}
		});
	}
	/**
	 * Reads the stored Id and signs the parameters, then POSTs them to MyConstant.getUserUrl. Its
	 * reply comes back through message 292.
	 */
	private void getUserMessage() {
		SharedPreferences sp = getSharedPreferences("savelogin", MODE_PRIVATE);
		getUserMap = new HashMap<String, String>();
    	getUserMap.put("sid", "123");
    	getUserMap.put("userId",sp.getString("Id", null));
    	// The sign is computed before the "sign" key is added, so it covers only sid and userId.
    	getUserMap.put("sign",MyConstant.getSign(MyConstant.getMapString(getUserMap)));
    	getUser(MyConstant.getUserUrl, getUserMap);
	}
	/**
	 * Only swaps the visible layouts, showing the retry view and hiding the progress view. The
	 * error itself is not displayed.
	 */
	private void showRequestErrorToast(VolleyError error) {
		boolean is= (error instanceof TimeoutError);
		again.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}
	/**
	 * Each "userList" start tag begins a new User, and the following complimentary, balance and
	 * integral elements fill it in. The closing userList tag posts message 292. Network failures
	 * leave the shown balance unchanged.
	 */
	public void getUser(String urlStr,Map<String, String> map_PostParams) {
		Response.Listener<XmlPullParser> listener = new Response.Listener<XmlPullParser>() {

			@Override
			public void onResponse(XmlPullParser response) {
				try {
					// 判断事件类型
					int eventType = response.getEventType();

					// 当前事件没有到文档末尾就一直循环
					while (eventType != XmlPullParser.END_DOCUMENT) {
						// 判断当前事件是否是文档开始事件
						if (eventType != XmlPullParser.START_DOCUMENT) {
							// 判断当前事件是否是标签元素开始事件
							switch (eventType) {
							case XmlPullParser.START_TAG:
								if ("userList".equals(response.getName())) {
									user = new User();
								} else if ("complimentary".equals(response
										.getName())) {
									user.setComplimentary(response.nextText());
								} else if ("balance".equals(response.getName())) {
									user.setBalance(response.nextText());
								} else if ("integral".equals(response.getName())) {
									user.setIntegral(response.nextText());
								}
								// This chain is separate from the one above because it handles the
								// status elements. Those tags never match the field names, so no
								// element's text is read twice.
								if ("body".equals(response.getName())) {

								} else if ("pass".equals(response.getName())) {
									String pass = response.nextText();
									if (!pass.equals("true")) {
										if (pass.equals("false")) {

										}

									}
								} else if ("errorCode"
										.equals(response.getName())) {
									if (response.nextText().equals("001")) {
										XToastUtils.showLong(
												"用户Id不存在,查询失败");

									}
								}
								break;
							case XmlPullParser.END_TAG:
								if ("userList".equals(response.getName())) {
									new Thread() {
										public void run() {
											Message msg = new Message();
											msg.what = 292;
											myhandler.sendMessage(msg);
										};
									}.start();
								}
								break;
							}
						}
						// 获取当前事件的下一个事件类型
						eventType = response.next();
					}
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {

			}
		};
		XmlPostRequest xmlRequest = new XmlPostRequest(urlStr, listener,
				errorListener, map_PostParams);
		RequestQueue listQueue = getQueue();
		listQueue.add(xmlRequest);

	}
	/**
	 * Each consumingrecordList element becomes one Consumingrecord, added when its end tag is
	 * reached. Message 291 is posted only after the whole document parses, even when no records
	 * were found.
	 */
	public void getXmlPull(String urlStr) {

		Response.Listener<XmlPullParser> listener = new Response.Listener<XmlPullParser>() {

			@Override
			public void onResponse(XmlPullParser response) {
				// In append mode the same list object is kept. The existing adapter holds that
				// reference, so notifyDataSetChanged in the handler picks up the appended rows.
				if (appendPage == 0) {
				consumingrecordList = new ArrayList<Consumingrecord>();
				}
				Consumingrecord consumingrecord = null;
				try {
					int eventType = response.getEventType();
					while (eventType != XmlPullParser.END_DOCUMENT) {
						if (eventType != XmlPullParser.START_DOCUMENT) {
							switch (eventType) {
							case XmlPullParser.START_TAG:
								if ("consumingrecordList".equals(response.getName())) {
									consumingrecord = new Consumingrecord();
								} else if ("createTime".equals(response
										.getName())) {
									consumingrecord.setCreateTime(response
											.nextText());
								} else if ("id".equals(response.getName())) {
									consumingrecord.setId(response.nextText());
								} else if ("money".equals(response.getName())) {
									consumingrecord.setMoney(response
											.nextText());
								} else if ("produceType".equals(response
										.getName())) {
									consumingrecord
											.setProduceType(response.nextText());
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
							}
						}
						// 获取当前事件的下一个事件类型
						eventType = response.next();
					}
					new Thread() {
						public void run() {
							Message msg = new Message();
							msg.what = 291;
							myhandler.sendMessage(msg);
						};
					}.start();

				} catch (XmlPullParserException e) {
					e.printStackTrace();
					// On the first load, a parse failure shows the retry layout; after a pull
					// gesture, it only stops the refresh indicator.
					if (pulled == 0) {
						showRequestErrorToast(new VolleyError(e));
					} else {
						myjifen_listview.onRefreshComplete();
					}
				} catch (IOException e) {
					e.printStackTrace();
					if (pulled == 0) {
						showRequestErrorToast(new VolleyError(e));
					} else {
						myjifen_listview.onRefreshComplete();
					}
				}

			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// Mirrors the parse-failure handling, but after a pull it also shows the network
				// error hint.
				if (pulled == 0) {
					showRequestErrorToast(error);

				}else{
					NetErrorHint.showNetError(My_Complimentary.this, error);
					myjifen_listview.onRefreshComplete();
				}

			}
		};
		XmlGetRequest xmlRequest = new XmlGetRequest(urlStr, listener,
				errorListener);
		RequestQueue listQueue = getQueue();
		listQueue.add(xmlRequest);
	}

	/**
	 * Binds the views, keeps the list hidden until a non-empty page arrives and enables both pull
	 * directions. It also creates myhandler, so it must run before any request is queued; onCreate
	 * calls it first.
	 */
	public void init(){
		iv_wushuju = (ImageView) findViewById(R.id.iv_wushuju);
		back = (ImageView) findViewById(R.id.back);
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		pb = (ProgressBar) findViewById(R.id.pb);
		hint = (TextView) findViewById(R.id.hint);
		myjifen_listview=(PullToRefreshListView)findViewById(R.id.myjifen_listview);
		myjifen_listview.setVisibility(View.GONE);
		myjifen_listview.setMode(Mode.BOTH);
		
		rule=(TextView)findViewById(R.id.rule);
		tv_complimentary=(TextView)findViewById(R.id.tv_complimentary);
		tomall=(TextView)findViewById(R.id.tomall);
		
		again = (LinearLayout) findViewById(R.id.again);
		back.setOnClickListener(this);
		again.setOnClickListener(this);
		rule.setOnClickListener(this);
		tomall.setOnClickListener(this);
		myjifen_listview
		.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(
						getApplicationContext(),
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);

				// A pull-down restarts at page 1 via RefreshDataTask; a pull-up loads the next
				// page via GetDataTask.
				new RefreshDataTask().execute();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// 当列表滚动到底部时调用，这里我们可以加载更多数据

				new GetDataTask().execute();
			}
		});
		
		myhandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 291:
					// Marks the requested page as loaded, so a later pull-up continues from it.
					pageNum = pageNums;
					 ELogUtil.elog_error("My_ComplimentarypageNum=="+pageNum);
					// An empty result hides only the spinner inside the progress container and
					// shows the empty-state image and hint.
					if (consumingrecordList.size() == 0) {
						 ELogUtil.elog_error("My_ComplimentaryconsumingrecordList.size() == 0");
						pb.setVisibility(View.GONE);
						iv_wushuju.setVisibility(View.VISIBLE);
						hint.setText("您暂时没有积分记录");
					} else {
						progressBar.setVisibility(View.GONE);
						again.setVisibility(View.GONE);
						myjifen_listview.setVisibility(View.VISIBLE);
						// With exactly 18 items, this is a first full page. If ItemSize is already
						// 18, nothing was added, so pull-up is switched off; otherwise a new
						// adapter is set and both directions stay on.
						if (consumingrecordList.size() >= 18) {
							if (consumingrecordList.size() == 18) {
								if (ItemSize == consumingrecordList.size()) {
									myjifen_listview.onRefreshComplete();
									myjifen_listview
											.setMode(Mode.PULL_FROM_START);
								}else{
									adapter = new MyAdapter(
											consumingrecordList, My_Complimentary.this);
									myjifen_listview.setAdapter(adapter);
									myjifen_listview.onRefreshComplete();
									myjifen_listview.setMode(Mode.BOTH);
								}

							} else {
								// A size above 18 that is a multiple of 18 means a full page was
								// appended, so both directions stay on unless the size did not
								// grow.
								if (consumingrecordList.size() % 18 == 0) {
									if (ItemSize == consumingrecordList.size()) {
										myjifen_listview.onRefreshComplete();
										myjifen_listview
												.setMode(Mode.PULL_FROM_START);
									} else {
										adapter.notifyDataSetChanged();
										myjifen_listview.onRefreshComplete();
										myjifen_listview
												.setMode(Mode.BOTH);
									}
								} else if (consumingrecordList.size() % 18 != 0) {
									if (ItemSize == consumingrecordList.size()) {
										myjifen_listview.onRefreshComplete();
										myjifen_listview
												.setMode(Mode.PULL_FROM_START);
									} else {
										adapter.notifyDataSetChanged();
										myjifen_listview.onRefreshComplete();
										myjifen_listview
												.setMode(Mode.PULL_FROM_START);
									}
								}
							}

						} else {
							// Fewer than 18 items means a single short page: a fresh adapter is
							// set and only pull-down stays enabled.
							adapter = new MyAdapter(
									consumingrecordList, My_Complimentary.this);
							myjifen_listview.setAdapter(adapter);
							myjifen_listview.onRefreshComplete();
							myjifen_listview.setMode(Mode.PULL_FROM_START);
						}

						// Saved for the next message 291, which compares against it to detect a
						// response that added nothing.
						ItemSize = consumingrecordList.size();
					}
					break;
				case 292:

					// user stays null until a userList element has been parsed. The values are
					// written to preferences first, then complimentary is read back with "0" as
					// the default.
					if (user != null) {
						ELogUtil.elog_error("MyActivity"+user.toString());
						 Editor editor = sp.edit();
						 editor.putString("complimentary",
								 user.getComplimentary());
						 editor.putString("integral",
								 user.getIntegral());
						 editor.putString("balance",
								 user.getBalance());
								 editor.commit();

								 complimentaryStr = sp.getString(
										 "complimentary", "0");
								 tv_complimentary.setText(""+(int)Double.parseDouble(complimentaryStr));
					} 
					
					break;
					// After a successful exchange, shows the progress view and reloads both the
					// current record page and the user details.
					case 293:
						XToastUtils.showLong("兑换成功！");
						progressBar.setVisibility(View.VISIBLE);
						again.setVisibility(View.GONE);
						getComplimentary(pageNum);
						getUserMessage();
						break;
				default:
					break;
				}
				super.handleMessage(msg);
			}

		};
	}
	/**
	 * The retry button repeats the same two requests as onCreate. rule opens MyJifenActivity with
	 * the extra TAG set to "recharge".
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.again:
			progressBar.setVisibility(View.VISIBLE);
			again.setVisibility(View.GONE);
			getComplimentary(pageNum);
			getUserMessage();
			break;
		case R.id.rule:
			intent=new Intent(this,MyJifenActivity.class);
			intent.putExtra("TAG", "recharge");
			startActivity(intent);
			break;
		case R.id.tomall:
			intent = new Intent(this,MallActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before setContentView, or the window rejects the feature.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_complimentary);
		// Runs before the preferences are read, because tv_complimentary is only bound inside
		// init().
		init();
		sp=getSharedPreferences("savelogin", MODE_PRIVATE);
		// An empty userId is used when no login Id is saved.
		userId=sp.getString("Id", "");
		complimentaryStr = sp.getString("complimentary", "0");
		tv_complimentary.setText(""+(int)Double.parseDouble(complimentaryStr));
		registerMessageReceiver();
		getUserMessage();
		getComplimentary(pageNums);
	}

	/**
	 * Unregisters the receiver that onCreate registered, then stops the queue and drops it, so
	 * getQueue() would build a fresh one.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mMessageReceiver);
		if (requestQueue != null) {
			requestQueue.stop();
			requestQueue = null;
		}
	}
	/**
	 * Listens for MESSAGE_RECEIVED_ACTION. The priority only matters when the broadcast is sent as
	 * an ordered broadcast.
	 */
	public void registerMessageReceiver() {
		mMessageReceiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();
		int priority = 1000;
		filter.setPriority(priority);
		filter.addAction(MESSAGE_RECEIVED_ACTION);
		registerReceiver(mMessageReceiver, filter);
	}
	/**
	 * 接收广播后刷新用户信息
	 * 
	 */
	public class MessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			ELogUtil.elog_error("MyActivityMyActivity接受广播");
			// Both the action and an "Accout" extra of "win" are required before the user details
			// reload.
			if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction()) && "win".equals(intent.getStringExtra("Accout"))) {
				getUserMessage();
			}
		}
	}
	/**
	 * doInBackground does nothing; the work is in onPostExecute, which runs on the UI thread.
	 * Example: with pageNum 2, it requests page 3 in append mode.
	 */
	private class GetDataTask extends
	AsyncTask<Void, Void, String[]> {

@Override
protected String[] doInBackground(Void... params) {
	
	return null;
}

@Override
protected void onPostExecute(String[] result) {
	
	pageNums = pageNum;
	ELogUtil.elog_error("My_ComplimentarypageNums=="+pageNums);
	// 加载下一页的数据
	pageNums = pageNums + 1;
	pulled = 1;
	appendPage = 1;
	getComplimentary(pageNums);

	super.onPostExecute(result);
}
}
/**
 * 异步刷新记录列表
 * 
 */

private class RefreshDataTask extends
	AsyncTask<Void, Void, String[]> {

@Override
protected String[] doInBackground(Void... params) {
	return null;
}

/**
 * Resets paging to page 1 and ItemSize to -1, so the handler builds a new adapter, and switches to
 * replace mode.
 */
@Override
protected void onPostExecute(String[] result) {

	pageNums = 1;
	ItemSize = -1;
	pulled = 1;
	appendPage = 0;
	ELogUtil.elog_error("My_ComplimentarypageNums=="+pageNums);
	getComplimentary(pageNums);

	super.onPostExecute(result);
}
}
	/**
	 * Holds a reference to the record list rather than a copy, which lets appended items appear on
	 * notifyDataSetChanged.
	 */
	private class MyAdapter extends BaseAdapter{
		private LayoutInflater mInflater;
		private List<Consumingrecord> data;
		public MyAdapter(List<Consumingrecord> data,Context context) {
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
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.myjifen_item, null);
				holder.jifen=(TextView) convertView.findViewById(R.id.jifen);
				holder.produceType=(TextView) convertView.findViewById(R.id.produceType);
				holder.date=(TextView) convertView.findViewById(R.id.date);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			if (convertView != null) {
				// Shows the first 11 characters of createTime, so the value must be at least that
				// long.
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
				} else if ("23".equals(data.get(position).getProduceType())) {
					
					holder.produceType.setText(produceTypeNum[7]);
				}else if ("112".equals(data.get(position).getProduceType())) {
					
					holder.produceType.setText(produceTypeNum[8]);
				}
				
				// Type "2" is shown as a minus amount and type "1" as a plus amount, each in its
				// own color, with money truncated to int. Example: type "2" with money "12.9"
				// shows "-12E币".
				if(data.get(position).getType().equals("2")){
					holder.jifen.setText("-"+(int)Double.parseDouble(data.get(position).getMoney())+"E币");
					holder.jifen.setTextColor(0xff38b835);
				}else if(data.get(position).getType().equals("1")){
					holder.jifen.setText("+"+(int)Double.parseDouble(data.get(position).getMoney())+"E币");
					holder.jifen.setTextColor(0xfff02d30);
				}
			}
			return convertView;
		}
	}
	/**
	 * Caches a row's three TextViews on its view, so recycled rows skip findViewById.
	 */
	private class ViewHolder {
		public TextView jifen,date,produceType;
	}
	/**
	 * Indexes follow the order used in getView, not numeric code order: for example, code "12"
	 * uses index 5 and code "112" uses index 8.
	 */
	private String[] produceTypeNum={"缴费获取","退款获取","电话咨询","预约医生","商城购物","话费返还","充值赠送","兑换积分","注册赠送"};
}
