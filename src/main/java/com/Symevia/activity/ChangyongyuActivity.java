/*
 * Shows a paged grid of items loaded as XML, and lets the user buy one with account balance, E币,
 * or both. getElectronic posts signed paging parameters, getElectronicXmlPull parses the reply
 * into data, and message 291 tells myHandler to bind the grid and pick the pull mode. Tapping an
 * item opens a dialog that sets consumeType and the per-item price fields. The pay button then
 * fetches the user, and message 1312 sends control to pay, balancePay or integralPay. Those show a
 * confirmation through getDialog, whose listener calls buyElectronic. Many fields are shared
 * across these callbacks, and the single dialog field always holds the dialog currently on screen.
 */
package com.Symevia.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.Symevia.entity.Electronic;
import com.Symevia.entity.User;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.pull.PullToRefreshBase;
import com.Symevia.pull.PullToRefreshBase.Mode;
import com.Symevia.pull.PullToRefreshBase.OnRefreshListener2;
import com.Symevia.pull.PullToRefreshGridView;
import com.Symevia.xmlService.XmlPostRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 常用语界面
 *
 */
public class ChangyongyuActivity extends BaseAct implements View.OnClickListener{

	/**
	 * progressBar is the loading layout and again is the retry layout. showRequestErrorToast swaps
	 * them, and a click on again hides the retry layout and restarts the load.
	 */
	private LinearLayout progressBar;
	private LinearLayout again;
	private PullToRefreshGridView gridview;
	/**
	 * getElectronic posts the signed paging map to this list endpoint; shopElectronicltemsURL
	 * below receives purchase requests from buyElectronic.
	 */
	private String url ="http://203.0.113.10:8888//SymeVia_service/app/user/electronicltems_list?";
	private Map<String, String> map;
	private String shopElectronicltemsURL ="http://203.0.113.10:8888//SymeVia_service/app/user/shopElectronicltems";
	private Map<String, String> shopElectronicltemsMap;
	private String Id;
	/**
	 * Quantity chosen in the item dialog. Each item tap resets it to 1, the minus button never
	 * takes it below 1, and every cost check multiplies the unit values by it.
	 */
	private int Mallnum = 1;
	/**
	 * Size of data when the handler last bound it. Comparing it with data.size() tells whether a
	 * load added items. RefreshDataTask sets it to -1 so the next page-one result counts as new.
	 */
	private int ItemSize = -1;
	private Handler myHandler;
	/**
	 * pageNum is the last page the handler confirmed and pageNums is the page being requested. For
	 * example, a pull-up after page 1 requests page 2; if that request fails, pageNum stays 1, so
	 * the next pull-up asks for page 2 again.
	 */
	private int pageNum = 1;
	private int pageNums = 1;
	/**
	 * shopPice and jFenNum are the unit costs for combined payment. pice and jifen are the unit
	 * totals for cash-only and E币-only payment. All four are filled from the tapped item when its
	 * dialog opens.
	 */
	private Double shopPice = 0.0;// 要支付的商品价格
	private Double pice = 0.0;
	private int jFenNum = 0;// 要支付的商品积分
	private int jifen = 0;
	private SharedPreferences sharedPreferences;
	private Dialog dialog;
	/**
	 * Set by the item dialog's default choice and option clicks, and by the confirm listeners.
	 * Handler case 1312 and the purchase response read it to decide which amounts to check and
	 * store.
	 */
	private String consumeType; // 支付方式:1--积分支付；2--余额支付；3--积分余额支付
	private List<Electronic> data;// 商品数据Bean
	private Electronic electronic;
	/**
	 * balance and jFen hold the account values read during the payment checks. shengyuBalance and
	 * shengyuJfen are the remainders computed before confirmation; they are written to preferences
	 * only when the purchase response reports success.
	 */
	private Double balance;// 余额
	private double jFen; // 积分
	private Double shengyuBalance;
	private int shengyuJfen;
	private Map<String, String> getUserMap;
	private User user;
	public static ArrayList<String> list = new ArrayList<String>();
	private String electronicId; // 商品id
	private Myadapter adapter;
	private TextView hint;
	private ProgressBar pb;
	/**
	 * Chooses the error handling for list loads. It is 0 for the first load and for retries, which
	 * show the retry layout; both pull tasks set it to 1, which ends the refresh and shows a
	 * network error instead.
	 */
	private int iteg = 0;
	/**
	 * When 0, a list response starts a new data list (first load or pull-down). When 1, it appends
	 * to the existing list (pull-up), so the adapter keeps the same list reference.
	 */
	private int iteg_shuaxin = 0 ;
	/**
	 * Created lazily by getRequestQueue and stopped in onDestroy.
	 */
	private RequestQueue mRequestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.huaactivity);
		progressBar = (LinearLayout)findViewById(R.id.progressBar);
		again = (LinearLayout)findViewById(R.id.again);
		again.setOnClickListener(this);

		pb = (ProgressBar)findViewById(R.id.pb);
		hint = (TextView)findViewById(R.id.hint);
		gridview = (PullToRefreshGridView)findViewById(R.id.pull_refresh_grid);
		// 设置刷新模式既能上拉也能下拉
		gridview.setMode(Mode.BOTH);
		// The logged-in user id from the "savelogin" preferences, or null when no one is logged
		// in. The pay button reads it again so that a login made after onCreate is picked up.
		sharedPreferences = this.getSharedPreferences("savelogin",
				Activity.MODE_PRIVATE);
		Id = sharedPreferences.getString("Id", null);
		// This load starts before myHandler is assigned. Volley delivers responses on the main
		// thread, so onResponse cannot run until onCreate has returned and the handler exists.
		getElectronic("3", pageNums);
		// Runs on the main thread. It receives 291 after a list page is parsed and 1312 after the
		// user account is parsed.
		myHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 291:
						// A successful parse confirms the requested page as the current one.
						pageNum = pageNums;
						pageNum = pageNums;
						// Empty result: it hides the spinner inside the loading layout and reuses
						// its text view for the empty message, and the loading layout stays
						// visible.
						if (data.size() == 0) {
							gridview.onRefreshComplete();
							pb.setVisibility(View.GONE);
							hint.setText("当前无任何常用语");
						} else {
							progressBar.setVisibility(View.GONE);
							again.setVisibility(View.GONE);
							// 18 is the page size sent in getElectronic. Fewer than 18 items means
							// the single page is all there is, so the grid is bound and pull-up is
							// turned off.
							if (data.size() < 18) {
								adapter = new Myadapter(data,
										ChangyongyuActivity.this);
								gridview.setAdapter(adapter);
								gridview.onRefreshComplete();
								gridview.setMode(Mode.PULL_FROM_START);
								ItemSize = data.size();
							} else if (data.size() == 18) {
								if (ItemSize != data.size()) {
									adapter = new Myadapter(data,
											ChangyongyuActivity.this);
									gridview.setAdapter(adapter);
									gridview.onRefreshComplete();
									gridview.setMode(Mode.BOTH);
									ItemSize = data.size();
								} else {
									gridview.onRefreshComplete();
									gridview.setMode(Mode.PULL_FROM_START);
								}
							} else if (data.size() % 18 == 0) {
								if (ItemSize != data.size()) {
									adapter.notifyDataSetChanged();
									gridview.onRefreshComplete();
									gridview.setMode(Mode.BOTH);
									ItemSize = data.size();
								} else {
									gridview.onRefreshComplete();
									gridview.setMode(Mode.PULL_FROM_START);
									Toast.makeText(ChangyongyuActivity.this,
											"加载完毕，暂无更多…", Toast.LENGTH_SHORT)
											.show();
								}

							} else if (data.size() % 18 != 0) {

								if (ItemSize != data.size()) {
									adapter.notifyDataSetChanged();
									gridview.onRefreshComplete();
									gridview.setMode(Mode.PULL_FROM_START);
									ItemSize = data.size();
									Toast.makeText(ChangyongyuActivity.this,
											"加载完毕，暂无更多…", Toast.LENGTH_SHORT)
											.show();
								} else {
									gridview.onRefreshComplete();
									gridview.setMode(Mode.PULL_FROM_START);
									Toast.makeText(ChangyongyuActivity.this,
											"加载完毕，暂无更多…", Toast.LENGTH_SHORT)
											.show();
								}
							}
						}
					
					break;
                // Sent after the user account is parsed. consumeType chooses the check: combined
                // payment uses the unit parts, cash-only passes the total price pice, and E币-only
                // passes the total jifen.
                case 1312:
					
					if (consumeType.equals("3")) {
						// 积分和余额支付
						pay(Mallnum, jFenNum, shopPice, jifen, pice);
					} else if (consumeType.equals("2")) {
						// 现金支付
						balancePay(Mallnum, pice);
					} else if (consumeType.equals("1")) {
						// 积分支付
						integralPay(Mallnum, jifen);
					}
					break;
				}
				super.handleMessage(msg);
			}
		};
		// Both tasks return nothing from doInBackground; they only move the field updates and the
		// new request to onPostExecute on the main thread.
		gridview.setOnRefreshListener(new OnRefreshListener2<GridView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
				DateUtils.formatDateTime(
						getApplicationContext(), System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME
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
	 * Posts map to url and walks the XML pull events. Each item becomes an Electronic in data, and
	 * afterwards message 291 is sent so the handler can bind the grid.
	 */
	public void getElectronicXmlPull(String url,
			Map<String, String> map) {

		RequestQueue mQueue = getRequestQueue();
		XmlPostRequest xmlRequest = new XmlPostRequest(url,
				new Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser response) {
						// Only pull-up sets iteg_shuaxin to 1. In every other case the response
						// replaces the list, so a refresh does not keep stale items.
						if (iteg_shuaxin == 0) {
							data = new ArrayList<Electronic>();
						}
						try {
							int eventType = response.getEventType();
							Electronic electronicInfo = null;
							while (eventType != XmlPullParser.END_DOCUMENT) {
								switch (eventType) {
								case XmlPullParser.START_DOCUMENT:
									break;
								// An electronicltemsList start tag begins a new item. Each known
								// child tag then fills one field from its text through nextText,
								// which also moves the parser to that tag's end.
								case XmlPullParser.START_TAG:
									if ("electronicltemsList"
											.equals(response.getName())) {
										electronicInfo = new Electronic();
									} else if ("amount"
											.equals(response.getName())) {
										String amount = response.nextText();
										electronicInfo.setAmount(amount);
									} else if ("eamount".equals(response.getName())) {
										String eamount = response.nextText();
										electronicInfo.setEamount(eamount);
									} else if ("createTime"
											.equals(response.getName())) {
										String createTime = response.nextText();
										electronicInfo.setCreateTime(createTime);
									} else if ("exchangeType"
											.equals(response.getName())) {
										String exchangeType = response.nextText();
										electronicInfo.setExchangeType(exchangeType);
									} else if ("id".equals(response.getName())) {
										String id = response.nextText();
										electronicInfo.setId(id);
									}
									else if ("name".equals(response.getName())) {
										String name = response.nextText();
										electronicInfo.setName(name);
									} else if ("price".equals(response.getName())) {
										String price = response.nextText();
										electronicInfo.setPrice(price);
									} else if ("reMark".equals(response.getName())) {
										String reMark = response.nextText();
										electronicInfo.setReMark(reMark);
									} else if ("type".equals(response.getName())) {
										String type = response.nextText();
										electronicInfo.setType(type);
									} else if ("url".equals(response.getName())) {
										String url = response.nextText();
										// The server sends a relative path, so it is prefixed with
										// the service base path before the image loader uses it.
										if (url != null) {
											electronicInfo
													.setUrl("http://203.0.113.10:8888/SymeVia_service/" + url);
										}
									} else if ("wishes".equals(response
											.getName())) {
										String wishes = response.nextText();
										electronicInfo.setWishes(wishes);
									} else if ("totalPrice".equals(response
											.getName())) {
										String totalPrice = response.nextText();
										electronicInfo.setTotalPrice(totalPrice);
									} else if ("totalIntegral".equals(response
											.getName())) {
										String totalIntegral = response
												.nextText();
										electronicInfo
												.setTotalIntegral(totalIntegral);
									}else if ("totalEamount".equals(response
											.getName())) {
										String totalEamount = response
												.nextText();
										electronicInfo
												.setTotalEamount(totalEamount);
									}
									break;
								// The item is added only when its closing tag is reached, so data
								// holds complete items in document order.
								case XmlPullParser.END_TAG:
									if ("electronicltemsList"
											.equals(response.getName())) {
										data.add(electronicInfo);
										electronicInfo = null;
									}
									break;
								}
								eventType = response.next();
							}
							// The message is posted from a new thread, but myHandler is bound to
							// the main looper, so handleMessage still runs on the main thread.
							new Thread() {
								public void run() {
									Message message = new Message();
									message.what = 291;
									myHandler.sendMessage(message);
								}

							}.start();
						} catch (XmlPullParserException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}

					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// iteg is 0 only before any pull gesture, so an error on the first load or
						// a retry shows the retry layout; after a pull, the refresh indicator is
						// ended and a network error is shown.
						if (iteg == 0) {
							showRequestErrorToast(error);
						} else {
							gridview.onRefreshComplete();
							NetErrorHint.showNetError(ChangyongyuActivity.this, error);
						}
						
					}
				}, map);
		mQueue.add(xmlRequest);

	}
	/**
	 * Posts a purchase and reads back pass and errorCode. The progress dialog opened by the
	 * confirm listeners is dismissed when pass arrives or the request fails.
	 */
	public void buyElectronicXmlPull(String url, Map<String, String> map) {

		RequestQueue mQueue = getRequestQueue();
		XmlPostRequest xmlRequest = new XmlPostRequest(url,
				new Listener<XmlPullParser>() {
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
										MyConstant.proDialogDismiss(ChangyongyuActivity.this);
										String pass = response.nextText();
										// Success stores the remainders computed during the
										// checks, choosing by consumeType which of balance and
										// integral to write. The broadcast then lets other screens
										// refresh.
										if (pass.equals("true")) {
											Toast.makeText(
													ChangyongyuActivity.this,
													"购买成功", Toast.LENGTH_SHORT)
													.show();
											SharedPreferences.Editor editor = sharedPreferences
													.edit();
											if (consumeType.equals("2")) {
												editor.putString(
														"balance",
														String.valueOf(shengyuBalance));
												balance = shengyuBalance;
											} else if (consumeType.equals("1")) {
												editor.putString(
														"integral",
														String.valueOf(shengyuJfen));
												jFen = shengyuJfen;
											} else if (consumeType.equals("3")) {
												editor.putString(
														"balance",
														String.valueOf(shengyuBalance));
												editor.putString(
														"integral",
														String.valueOf(shengyuJfen));
												jFen = shengyuJfen;
												balance = shengyuBalance;
											}
											editor.commit();
											sendBroadcast();
										} else {
											System.out
													.println("购买失败！！！！！！！！！！！！");

										}
									} else if ("errorCode".equals(response
											.getName())) {
										String errorCode = response.nextText();
										if ("004".equals(errorCode)) {
											Toast.makeText(
													ChangyongyuActivity.this,
													"账户积分不足!",
													Toast.LENGTH_SHORT).show();
										} else if ("005".equals(errorCode)) {
											Toast.makeText(
													ChangyongyuActivity.this,
													"账户金额不足！",
													Toast.LENGTH_SHORT).show();
										} else if ("001".equals(errorCode)) {
											Toast.makeText(
													ChangyongyuActivity.this,
													"账户不存在！",
													Toast.LENGTH_SHORT).show();
										} else if ("006".equals(errorCode)) {
											Toast.makeText(
													ChangyongyuActivity.this,
													"账户已被锁定",
													Toast.LENGTH_SHORT).show();
										} else if ("001001".equals(errorCode)) {
											Toast.makeText(
													ChangyongyuActivity.this,
													"itemId is Null",
													Toast.LENGTH_SHORT).show();
										} else if ("001002".equals(errorCode)) {
											Toast.makeText(
													ChangyongyuActivity.this,
													"amount is null",
													Toast.LENGTH_SHORT).show();
										} else if ("001003".equals(errorCode)) {
											Toast.makeText(
													ChangyongyuActivity.this,
													"type is null",
													Toast.LENGTH_SHORT).show();
										}
									}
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
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						MyConstant.proDialogDismiss(ChangyongyuActivity.this);
						NetErrorHint.showNetError(ChangyongyuActivity.this, error);
					}
				}, map);
		mQueue.add(xmlRequest);

	}
	@Override
	public void onClick(View v) {
		// endImage is the close button of the item dialog, which is wired to this listener in the
		// adapter.
		switch (v.getId()) {
		case R.id.again:
			progressBar.setVisibility(View.VISIBLE);
			// Retries with pageNums, the page that was last requested.
			getElectronic("3", pageNums);
			break;
		case R.id.endImage:
			dialog.dismiss();
			break;

		default:
			break;
		}
		
	}

	/**
	 * Parses the userList reply into the user field. Message 1312 is posted after any reply that
	 * parses without an exception, including a reply that reports a failure, so the payment
	 * methods check user for null themselves.
	 */
	public void getUserXmlPull(String url,
			Map<String, String> map) {

		RequestQueue mQueue = getRequestQueue();
		XmlPostRequest xmlRequest = new XmlPostRequest(url,
				new Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser response) {
						try {
							int eventType = response.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								switch (eventType) {
								case XmlPullParser.START_TAG:
									if ("userList".equals(response.getName())) {
										user = new User();
									} else if ("id".equals(response.getName())) {
										user.setId(response.nextText());
									} else if ("complimentary".equals(response
											.getName())) {
										user.setComplimentary(response.nextText());
									} else if ("mobileNo".equals(response
											.getName())) {
										user.setMobileNo(response.nextText());
									} else if ("balance".equals(response
											.getName())) {
										user.setBalance(response.nextText());
									} else if ("bankType".equals(response
											.getName())) {
										user.setBankType(response.nextText());
									} else if ("integral".equals(response
											.getName())) {
										user.setIntegral(response.nextText());
									} else if ("isPush".equals(response
											.getName())) {
										user.setIsPush(response.nextText());
									} else if ("passWord".equals(response
											.getName())) {
										user.setPassWord(response.nextText());
									} else if ("recordTime".equals(response
											.getName())) {
										user.setRecordTime(response.nextText());
									} else if ("surplus".equals(response
											.getName())) {
										user.setSurplus(response.nextText());
									} else if ("nickName"
											.equals(response.getName())) {
										user.setNickName(response.nextText());
									} else if ("idCardNo"
											.equals(response.getName())) {
										user.setIdCardNo(response.nextText());
									} else if ("vocation"
											.equals(response.getName())) {
										user.setVocation(response.nextText());
									} else if ("image"
											.equals(response.getName())) {
										String image = response.nextText();
										if (image != null) {
											user.setImage("http://203.0.113.10:8888/SymeVia_service/"
													+ image);
											Log.i("登录获取用户的头像", user.getImage());
										}

									} else if ("sex".equals(response.getName())) {
										user.setSex(response.nextText());
									} else if ("birthDay".equals(response
											.getName())) {
										user.setBirthDay(response.nextText());
									} else if ("province".equals(response
											.getName())) {
										user.setProvince(response.nextText());
									} else if ("city".equals(response.getName())) {
										user.setCity(response.nextText());
									} else if ("area".equals(response.getName())) {
										user.setArea(response.nextText());
									}

									// pass dismisses the progress dialog from the pay button. Its
									// value changes nothing else, and error code 001 is only
									// printed.
									if (!"body".equals(response.getName())) {
										if ("pass".equals(response.getName())) {
											MyConstant.proDialogDismiss(ChangyongyuActivity.this);
											String pass = response.nextText();
											if (pass.equals("true")) {
											} else if (pass.equals("false")) {
											}
										} else if ("errorCode".equals(response
												.getName())) {
											String errorCode = response
													.nextText();
											if (errorCode.equals("001")) {
												System.out
														.println("用户Id不存在,查询失败001");
											}
										}
									}

									break;
								}
								eventType = response.next();

							}
							new Thread() {
								public void run() {
									Message message = new Message();
									message.what = 1312;
									myHandler.sendMessage(message);

								}

							}.start();
						} catch (XmlPullParserException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}

					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						MyConstant.proDialogDismiss(ChangyongyuActivity.this);
						NetErrorHint.showNetError(ChangyongyuActivity.this, error);

					}
				}, map);
		mQueue.add(xmlRequest);

	}
	/**
	 * One queue per activity, created on first use, so onDestroy has a single queue to stop.
	 */
	private RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(this);
		}
		return mRequestQueue;
	}

	@Override
	protected void onDestroy() {
		if (mRequestQueue != null) {
			mRequestQueue.stop();
		}
		super.onDestroy();
	}

	/**
	 * Rounds to one decimal by formatting with "0.0" and parsing the result back. For example,
	 * 12.34 becomes "12.3" and then 12.3, and 7.06 becomes 7.1.
	 */
	public double changeDouble(Double dou) {
		NumberFormat nf = new DecimalFormat("0.0");
		return Double.valueOf(Double.parseDouble(nf.format(dou)));
	}
	/**
	 * Binds each Electronic to a grid cell. shopData is the same list object as data, so items
	 * appended by a pull-up appear after notifyDataSetChanged without a new adapter.
	 */
	class Myadapter extends BaseAdapter {
		private LayoutInflater mInflater;
		public List<Electronic> shopData;

		public Myadapter(List<Electronic> data, Context context) {
			mInflater = LayoutInflater.from(context);
			shopData = data;
		}

		@Override
		public int getCount() {
			return shopData.size();
		}

		@Override
		public Object getItem(int position) {
			return shopData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			// Inflates and caches the child views only for a new cell; a recycled cell reuses the
			// cached holder from its tag.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.mall_listview, null);
				holder = new ViewHolder();
				holder.nameTv = (TextView) convertView
						.findViewById(R.id.nameTv);
				holder.image = (ImageView) convertView.findViewById(R.id.image);
				holder.jifentv = (TextView) convertView
						.findViewById(R.id.jifentv);
				holder.shopLayout = (RelativeLayout) convertView
						.findViewById(R.id.shopLayout);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.nameTv.setText(shopData.get(position).getName().toString());

			// A combined price of "0.0" with no eamount means the item is sold only for a total:
			// the total price in 元 if it is nonzero, otherwise totalEamount in E币. For example,
			// price "0.0", eamount null and totalPrice "5.0" gives "5.0元"; any other item shows
			// "price元+eamountE币".
			if (shopData.get(position).getPrice().equals("0.0") && shopData.get(position).getEamount() == null) {
				if (!shopData.get(position).getTotalPrice()
						.equals("0.0")
						&& shopData.get(position).getTotalEamount() != null) {
					holder.jifentv.setText(shopData.get(position)
							.getTotalPrice()
							+ "元");
				} else if (shopData.get(position).getTotalEamount() == null
						&& !shopData.get(position).getTotalPrice()
								.equals("0.0")) {
					holder.jifentv.setText(shopData.get(position)
							.getTotalPrice()
							+ "元");
				} else if (shopData.get(position).getTotalPrice()
						.equals("0.0")
						&& shopData.get(position).getTotalEamount() != null) {
					holder.jifentv.setText(shopData.get(position)
							.getTotalEamount()
							+ "E币");
				}

			} else {
				holder.jifentv.setText(shopData.get(position).getPrice()
						+ "元+" + shopData.get(position).getEamount() + "E币");
			}
			new ShowImage().show(shopData.get(position).getUrl(), holder.image,
					R.drawable.hua);

			// Opens the purchase dialog for this cell's item. Any open dialog is closed first, the
			// quantity goes back to 1, and electronic is set to the item that later listeners
			// read.
			holder.shopLayout.setOnClickListener(new OnClickListener() {
				@SuppressLint("NewApi")
				@Override
				public void onClick(View v) {
					if (dialog != null) {
						dialog.dismiss();
						
					}
					Mallnum = 1;
					electronic = shopData.get(position);

					RelativeLayout layout = (RelativeLayout) getLayoutInflater()
							.inflate(R.layout.mall_info_dialog, null);
					// 弹出框关闭按钮
					ImageView tuichuBtn = (ImageView) layout
							.findViewById(R.id.endImage);

					// 弹出框加减按钮
					ImageView iv_jian = (ImageView) layout
							.findViewById(R.id.iv_jian);
					ImageView iv_jia = (ImageView) layout
							.findViewById(R.id.iv_jia);

					// 弹出框商品类型图标
					ImageView image = (ImageView) layout
							.findViewById(R.id.image);
					new ShowImage().show(electronic.getUrl(), image,
							R.drawable.hua);

					// 弹出框支付按钮
					RelativeLayout zhifuBtn = (RelativeLayout) layout
							.findViewById(R.id.zhifuBtn);

					// 弹出框商品名称
					TextView nameTv = (TextView) layout
							.findViewById(R.id.nameTv);
					// 弹出框商品简介
					TextView shangpinTV = (TextView) layout
							.findViewById(R.id.shangpinTV);
					// 弹出框商品数量
					TextView num = (TextView) layout.findViewById(R.id.num);

					// 多种支付
					RelativeLayout priceAndAmount = (RelativeLayout) layout
							.findViewById(R.id.priceAndAmount);
					ImageView priceAndAmountImage = (ImageView) layout
							.findViewById(R.id.priceAndAmountImage);
					TextView priceAndAmountText = (TextView) layout
							.findViewById(R.id.priceAndAmountText);
					// 现金支付
					RelativeLayout totalPrice = (RelativeLayout) layout
							.findViewById(R.id.totalPrice);
					ImageView totalPriceImage = (ImageView) layout
							.findViewById(R.id.totalPriceImage);
					View totalPriceTop = layout
							.findViewById(R.id.totalPriceTop);
					TextView totalPriceText = (TextView) layout
							.findViewById(R.id.totalPriceText);

					// 积分支付
					RelativeLayout totalIntegral = (RelativeLayout) layout
							.findViewById(R.id.totalIntegral);
					ImageView totalIntegralImage = (ImageView) layout
							.findViewById(R.id.totalIntegralImage);
					View totalIntegralTop = layout
							.findViewById(R.id.totalIntegralTop);
					TextView totalIntegralText = (TextView) layout
							.findViewById(R.id.totalIntegralText);

					// Option visibility and the default choice: combined payment is shown and made
					// default unless price is "0.0" with no eamount. Cash-only becomes default
					// when combined is hidden; E币-only becomes default when combined is hidden and
					// totalPrice is at most 0. For example, price "0.0", eamount null, totalPrice
					// "0.0" and totalEamount "100" leaves only E币, with consumeType "1".
					if (electronic.getPrice().equals("0.0") && electronic.getEamount() == null) {
						priceAndAmount.setVisibility(View.GONE);
					} else {
						priceAndAmountText.setText(electronic
								.getPrice()
								+ "元/E币"
								+ " +"
								+ electronic.getEamount()
								+ "积分支付");
						consumeType = "3";
						priceAndAmountImage.setImageResource(R.drawable.xuanze_pressed);
					}
					// 根据条件判断是否显示该项目
					if (electronic.getTotalPrice().equals("0.0")) {
						totalPrice.setVisibility(View.GONE);
					} else {
						totalPriceText.setText(electronic
								.getTotalPrice() + "元支付");
						if (electronic.getPrice().equals("0.0") && electronic.getEamount() == null) {
							totalPriceTop.setVisibility(View.VISIBLE);
							totalPriceImage
									.setImageResource(R.drawable.xuanze_pressed);
							consumeType = "2";
						} else {
							totalPriceTop.setVisibility(View.GONE);
						}
					}
					if (electronic.getTotalEamount() == null) {
						totalIntegral.setVisibility(View.GONE);
					} else {
						totalIntegralText.setText(electronic
								.getTotalEamount() + "E币支付");
						if (electronic.getPrice().equals("0.0") && electronic.getEamount() == null && Double.valueOf(electronic.getTotalPrice()) <= 0.0) {
							totalIntegralTop.setVisibility(View.VISIBLE);
							totalIntegralImage
									.setImageResource(R.drawable.xuanze_pressed);
							consumeType = "1";
						} else {
							if (electronic.getPrice().equals("0.0") && electronic.getEamount() == null && Double.valueOf(electronic.getTotalPrice()) > 0.0) {
								totalIntegralTop.setVisibility(View.GONE);
							} else if (!electronic.getPrice().equals("0.0") && electronic.getEamount() != null && Double.valueOf(electronic.getTotalPrice()) <= 0.0){
								totalIntegralTop.setVisibility(View.GONE);
							}
						}
					}
					// Each option click moves the checked image to itself and sets consumeType to
					// its code, which case 1312 reads later.
					priceAndAmount.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							priceAndAmountImage
									.setImageResource(R.drawable.xuanze_pressed);
							totalPriceImage.setImageResource(R.drawable.xuanze);
							totalIntegralImage
									.setImageResource(R.drawable.xuanze);
							consumeType = "3";
						}
					});
					totalPrice.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							priceAndAmountImage
									.setImageResource(R.drawable.xuanze);
							totalPriceImage
									.setImageResource(R.drawable.xuanze_pressed);
							totalIntegralImage
									.setImageResource(R.drawable.xuanze);
							consumeType = "2";
						}
					});
					totalIntegral.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							priceAndAmountImage
									.setImageResource(R.drawable.xuanze);
							totalPriceImage.setImageResource(R.drawable.xuanze);
							totalIntegralImage
									.setImageResource(R.drawable.xuanze_pressed);
							consumeType = "1";
						}
					});
					nameTv.setText(electronic.getName());
					shangpinTV
							.setText(Html
									.fromHtml("<font color=#383838 size='28xp'>商品简介：</font> "
											+ (electronic.getWishes() == null ? "无"
													: electronic.getWishes())));
					// Built on getParent(), the activity that embeds this one, and stored in
					// dialog so that endImage and later getDialog calls can dismiss it.
					dialog = new AlertDialog.Builder(getParent(), R.style.dialog).show();
					dialog.setContentView(layout);
					dialog.setCanceledOnTouchOutside(true);
					WindowManager.LayoutParams params = dialog.getWindow()
							.getAttributes();
					dialog.getWindow().setAttributes(params);

					tuichuBtn.setOnClickListener(ChangyongyuActivity.this);
					// 购买商品价格
					if (electronic.getPrice() != null) {
						shopPice = Double.parseDouble(electronic.getPrice());
					}
					// 购买商品所需积分
					if (electronic.getEamount() != null) {
						jFenNum = Integer.valueOf(electronic.getEamount());
					}
					if (electronic.getTotalPrice() != null) {
						pice = Double.parseDouble(electronic.getTotalPrice());
					}
					if (electronic.getTotalEamount() != null) {
						jifen = Integer.valueOf(electronic.getTotalEamount());
					}
					zhifuBtn.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							electronicId = electronic.getId();
							Id = sharedPreferences.getString("Id", null);
							// Not logged in: after a toast, Login opens 2 seconds later with
							// intoTag naming this screen, and the item dialog is dismissed.
							// Otherwise a progress dialog opens and the user account is fetched,
							// which leads to message 1312.
							if (Id == null) {
								Toast.makeText(ChangyongyuActivity.this,
										"您处于未登录状态，2秒后自动掉转到登录页面", 2000)
										.show();
								new Handler().postDelayed(new Runnable() {
									public void run() {
										Intent intent = new Intent(
												ChangyongyuActivity.this,
												Login.class);
										intent.putExtra("intoTag", "ChangyongyuActivity");
										startActivity(intent);
										dialog.dismiss();
									}
								}, 2000);
							} else {
								MyConstant.getProDialog(ChangyongyuActivity.this, "操作正在进行……");
								getUser(Id);
							}

						}
					});
					// 数量增加按钮
					iv_jia.setOnClickListener(new OnClickListener() {

						@SuppressLint("NewApi")
						@Override
						public void onClick(View v) {
							// No upper bound is applied; the displayed count follows Mallnum.
							Mallnum++;
							num.setText(Mallnum + "");
						}
					});
					// 数量的减少
					iv_jian.setOnClickListener(new OnClickListener() {

						@SuppressLint("NewApi")
						@Override
						public void onClick(View v) {
							if (Mallnum != 1) {
								Mallnum--;
								num.setText(Mallnum + "");
							}
						}
					});

				}
			});
			return convertView;
		}

		class ViewHolder {
			public TextView nameTv, jifentv;

			public RelativeLayout shopLayout;
			public ImageView image;

		}
	}

	/**
	 * The sign entry is computed by MyConstant from the entries put before it, so it must be added
	 * last. The reply is handled in getUserXmlPull.
	 */
	private void getUser(String Id) {
		getUserMap = new HashMap<String, String>();
		getUserMap.put("sid", "123");
		getUserMap.put("userId", Id);
		getUserMap.put("sign",
				MyConstant.getSign(MyConstant.getMapString(getUserMap)));

		getUserXmlPull(MyConstant.getUserUrl, getUserMap);

	}

	/**
	 * Sends the quantity as amount, together with the chosen consumeType and item id, signed the
	 * same way as the other requests.
	 */
	private void buyElectronic(String Id, String consumeType,
			String electronicId, int Mallnum) {
		shopElectronicltemsMap = new HashMap<String, String>();
		shopElectronicltemsMap.put("sid", "123");
		shopElectronicltemsMap.put("userId", Id);
		shopElectronicltemsMap.put("consumeType", consumeType + "");
		shopElectronicltemsMap.put("itemId", electronicId);
		shopElectronicltemsMap.put("amount", String.valueOf(Mallnum));
		shopElectronicltemsMap.put("sign",
				MyConstant.getSign(MyConstant.getMapString(shopElectronicltemsMap)));
		buyElectronicXmlPull(shopElectronicltemsURL, shopElectronicltemsMap);
		System.out.println("购买商品："+ MyConstant.getUrl(shopElectronicltemsURL, shopElectronicltemsMap));
	}

	/**
	 * The pageSize of 18 must match the 18 used in handler case 291 to decide whether more pages
	 * exist.
	 */
	private void getElectronic(String type, int pageNum) {
		map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("pageNum", pageNum + "");
		map.put("pageSize", "18");
		map.put("type", type);
		map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
		getElectronicXmlPull(url, map);
		System.out.println("获取常用语列表："+MyConstant.getUrl(url, map));

	}

	/**
	 * 请求出错时显示重新加载
	 *
	 */
	private void showRequestErrorToast(VolleyError error){
		// Every branch shows the retry layout and hides the loading layout, so the result is the
		// same whatever the error is.
		if (error instanceof TimeoutError){
			again.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}else if(error == null){
            again.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }else {
			again.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}
	}
	/**
	 * First stores the fetched balance and integral in preferences and reads balance back from
	 * them. jFen here comes from the user's complimentary value. Both sides are then compared with
	 * unit cost times quantity. For example, balance 50, shopPice 10, Mallnum 2, jFen 300 and
	 * jFenNum 100 gives a spend of 20元 and 200E币, leaving 30.0 and 100.
	 */
	public void pay(int Mallnum, int jFenNum, Double shopPice, int jfen,
			Double pice) {
		// 用户不存在时提示查询失败
		if (user == null) {
			Toast.makeText(this, "用户Id不存在,查询失败", Toast.LENGTH_SHORT).show();
		} else {
			// 设置用户账户
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("balance", user.getBalance());
			editor.putString("integral", user.getIntegral());
			editor.commit();
			if (sharedPreferences.getString("balance", null) != null) {
				balance = Double.parseDouble(sharedPreferences.getString(
						"balance", null));
			}
			if (user.getComplimentary() != null) {
				jFen = Double.valueOf(user.getComplimentary());
			}
			if (balance >= shopPice * Mallnum && jFen >= jFenNum * Mallnum) {
				// 余额和积分都足的情况下
				shengyuBalance = balance - shopPice * Mallnum;
				shengyuBalance = changeDouble(shengyuBalance);
				shengyuJfen = (int) (jFen - jFenNum * Mallnum);
				getDialog("　　您本次消费：" + shopPice * Mallnum + "元," + jFenNum
						* Mallnum + "E币" + "\n　　剩余：" + shengyuBalance + "元,"
						+ shengyuJfen + "E币", new PJOnClickListener(),
						new CancelClickListener(), "取消", "确认");
			} else if (balance >= shopPice * Mallnum && jFen < jFenNum * Mallnum) {
				// E币 is short but cash is enough for the combined price. A switch to cash-only is
				// offered when the item has a positive total price that the balance also covers;
				// otherwise a one-button notice is shown.
				if (pice > 0) {
					if (balance >= Mallnum * pice) {
						// 积分不足，余额足
						getDialog("　　您当前E币不足。是否给您转为账户金额支付？",
								new NJpOnClickListener(),
								new CancelClickListener(), "否", "是");
					} else if (balance < Mallnum * pice) {
						// 此时余额和积分都不足
						getDialog("　　您的E币或帐户金额不足，请充值后选择帐户支付！", new CancelClickListener(),
								new CancelClickListener(), "确认", "确认");
					}
				} else if (pice == 0) {
					getDialog("　　您的E币或帐户金额不足，请充值后选择帐户支付！",
							new CancelClickListener(),
							new CancelClickListener(), "确认", "确认");
				}

			} else if (balance < shopPice * Mallnum && jFen >= jFenNum * Mallnum) {
				// 余额不足，积分足
				// 积分 支付
				if (jfen > 0) {
					if (jFen >= Mallnum * jfen) {
						shengyuJfen = (int) (jFen - Mallnum * jfen);
						getDialog("　　您当前账户金额不足。是否给您转为账户E币支付？",
								new JpOnClickListener(),
								new CancelClickListener(), "否", "是");
					} else if (jFen < Mallnum * jfen) {
						// 此时余额和积分都不足
						getDialog("　　您的E币或帐户金额不足，请充值后选择帐户支付！", new CancelClickListener(),
								new CancelClickListener(), "确认", "确认");
					}
				} else if (jifen == 0) {
					getDialog("　　您的E币或帐户金额不足，请充值后选择帐户支付！",
							new CancelClickListener(),
							new CancelClickListener(), "确认", "确认");
				}

			} else if (balance < shopPice * Mallnum && jFen < jFenNum * Mallnum) {
				// 此时余额和积分都不足
				getDialog("　　您的E币和帐户金额均不足，请充值后选择帐户支付！", new CancelClickListener(),
						new CancelClickListener(), "确认", "确认");
			}
		}
	}

	/**
	 * Cash-only check. shopPice here is the total price passed by the caller. For example, balance
	 * 8.0, a price of 3.0 and Mallnum 2 leaves 2.0 and shows the confirmation. A shortfall instead
	 * offers the recharge screen.
	 */
	public void balancePay(int Mallnum, Double shopPice) {
		if (user == null) {
			Toast.makeText(this, "用户Id不存在,查询失败", Toast.LENGTH_SHORT).show();
		} else {
			// 设置用户账户
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("balance", user.getBalance());
			editor.putString("integral", user.getIntegral());
			editor.commit();
			if (sharedPreferences.getString("balance", null) != null) {
				balance = Double.parseDouble(sharedPreferences.getString(
						"balance", null));
			}
			if (balance < shopPice * Mallnum) {
				dialog.dismiss();
				getDialog("　　您账户余额为：" + balance + "元，不足购买此商品，是否前往账户充值?",
						new NBpOnClickListener(), new CancelClickListener(),
						"否", "是");
			} else {
				shengyuBalance = balance - shopPice * Mallnum;
				shengyuBalance = changeDouble(shengyuBalance);
				dialog.dismiss();
				getDialog("　　您本次消费：" + shopPice * Mallnum + "元\n　　剩余："
						+ shengyuBalance + "元", new BpOnClickListener(),
						new CancelClickListener(), "取消", "确认");
			}
		}
	}

	/**
	 * E币-only check. jFen is parsed as an integer from the integral preference that was just
	 * written. A shortfall offers a switch to cash-only through NJpOnClickListener; otherwise the
	 * confirmation shows the remaining E币.
	 */
	public void integralPay(int Mallnum, int jFenNum) {
		if (user == null) {
			Toast.makeText(this, "用户Id不存在,查询失败", Toast.LENGTH_SHORT).show();
		} else {
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("balance", user.getBalance());
			editor.putString("integral", user.getIntegral());
			editor.commit();
			if (sharedPreferences.getString("integral", null) != null) {
				jFen = Integer.parseInt(sharedPreferences.getString(
						"integral", null));
			}
			if (jFen < jFenNum * Mallnum) {
				dialog.dismiss();
				getDialog("　　您当前积分为：" + jFen + " E币，不足兑换此商品。是否给您转为账户金额支付？",
						new NJpOnClickListener(), new CancelClickListener(),
						"否", "是");
			} else {
				shengyuJfen = (int) (jFen - jFenNum * Mallnum);
				dialog.dismiss();
				getDialog("　　您本次消费：" + jFenNum * Mallnum + " E币" + "\n　　剩余："
						+ shengyuJfen + " E币", new JpOnClickListener(),
						new CancelClickListener(), "取消", "确定");
			}
		}
	}

	/**
	 * Replaces the current dialog with a message dialog. When LeftText equals RightText, only the
	 * right button is shown; it runs confirmClickListener, and the left button runs
	 * cancelClickListener. The new dialog goes into the dialog field, so every listener's dismiss
	 * acts on it.
	 */
	@SuppressLint("InflateParams") public void getDialog(String msgText,
			View.OnClickListener confirmClickListener,
			View.OnClickListener cancelClickListener, String LeftText,
			String RightText) {
		if (dialog != null) {
			dialog.dismiss();
		}
		RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.my_update, null);
		TextView textVersion = (TextView) layout
				.findViewById(R.id.textVersion);
		ImageView view = (ImageView) layout.findViewById(R.id.endImage);
		RelativeLayout lijigenxinBtn = (RelativeLayout) layout
				.findViewById(R.id.lijigenxinBtn);
		RelativeLayout saohougenxinBtn = (RelativeLayout) layout
				.findViewById(R.id.saohougenxinBtn);
		TextView saohouTv = (TextView) layout.findViewById(R.id.saohouTv);
		TextView tv = (TextView) layout.findViewById(R.id.tv);
		TextView view1 = (TextView) layout.findViewById(R.id.view1);
		if (LeftText.equals(RightText)) {
			view1.setVisibility(View.GONE);
			lijigenxinBtn.setVisibility(View.VISIBLE);
			saohougenxinBtn.setVisibility(View.GONE);
		} else {
			view1.setVisibility(View.VISIBLE);
			lijigenxinBtn.setVisibility(View.VISIBLE);
			saohougenxinBtn.setVisibility(View.VISIBLE);
		}
		textVersion.setText(msgText);
		saohouTv.setText(LeftText);
		tv.setText(RightText);
		saohougenxinBtn.setOnClickListener(cancelClickListener);

		lijigenxinBtn.setOnClickListener(confirmClickListener);
		dialog = new AlertDialog.Builder(this, R.style.dialog).show();
		dialog.setContentView(layout);
		dialog.setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams params = dialog.getWindow()
				.getAttributes();
		dialog.getWindow().setAttributes(params);
	}

	/**
	 * 积分和余额支付
	 *
	 */
	class PJOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// The progress dialog stays until buyElectronicXmlPull gets pass or an error.
			// buyElectronic reads the user id from preferences again.
			MyConstant.getProDialog(ChangyongyuActivity.this, "操作正在进行……");
			consumeType = "3";
			buyElectronic(sharedPreferences.getString("Id", null), consumeType,
					electronicId, Mallnum);
			dialog.dismiss();

		}
	}

	/**
	 * 取消
	 *
	 */
	class CancelClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Log.i("取消", "取消");
			// Closes whichever dialog is currently stored in the dialog field.
			dialog.dismiss();

		}
	}

	/**
	 * 积分不足时转为余额支付
	 *
	 */
	class NJpOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Passes pice, the cash-only total, so balancePay checks and shows the full price
			// rather than the cash part of the combined price.
			balancePay(Mallnum, pice);
		}
	}

	/**
	 * 积分支付
	 *
	 */
	class JpOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Log.i("积分支付", "足");
			MyConstant.getProDialog(ChangyongyuActivity.this, "操作正在进行……");
			// consumeType is set to "1" so that on success the purchase response stores
			// shengyuJfen as the new integral.
			consumeType = "1";
			buyElectronic(sharedPreferences.getString("Id", null), consumeType,
					electronicId, Mallnum);
			dialog.dismiss();
		}
	}

	/**
	 * 余额不足，前往账户充值
	 *
	 */
	class NBpOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Log.i("现金支付", "不足");
			Intent intent = new Intent(ChangyongyuActivity.this,
					MyAccount.class);
			// Opens the account screen so the user can recharge, then closes the shortage dialog.
			startActivity(intent);
			dialog.dismiss();
		}
	}

	/**
	 * 现金支付
	 *
	 */
	class BpOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Log.i("现金支付", "足");
			MyConstant.getProDialog(ChangyongyuActivity.this, "操作正在进行……");
			// consumeType is set to "2" so that on success the purchase response stores
			// shengyuBalance as the new balance.
			consumeType = "2";
			buyElectronic(sharedPreferences.getString("Id", null), consumeType,
					electronicId, Mallnum);
			dialog.dismiss();
		}
	}

	private class GetDataTask extends AsyncTask<Void, Void, String[]> {
		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			// 上拉获取更多数据
			pageNums = pageNum;
			pageNums++;
			iteg = 1;
			iteg_shuaxin = 1 ;
			getElectronic("3", pageNums);
			super.onPostExecute(result);
		}
	}

	private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {
		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			// 下拉刷新数据
			pageNums = 1;
			ItemSize = -1;
			iteg = 1;
			iteg_shuaxin = 0 ;
			getElectronic("3", pageNums);
			super.onPostExecute(result);
		}

	}

	/**
	 * Sent only after a successful purchase. Any receiver registered for this action gets the
	 * "Accout" extra set to "win".
	 */
	public void sendBroadcast() {
		Log.i("支付", "发送广播");
		Intent sendbroadcastIntent = new Intent(
				"com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
		sendbroadcastIntent.putExtra("Accout", "win");
		this.sendBroadcast(sendbroadcastIntent);
	}
}
