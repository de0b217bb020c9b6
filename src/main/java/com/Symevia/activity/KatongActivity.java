/*
 * Shows a paged grid of purchasable items fetched as XML, and lets the user buy one with account
 * money, E币 (E-coin) or a mix of both. getElectronic posts a signed page request, and
 * getElectronicXmlPull parses the reply into data. It then sends message 291 to myHandler, which
 * attaches or refreshes Myadapter and decides whether pull-up paging stays enabled. Tapping an
 * item opens a detail dialog that fills the price fields, consumeType and Mallnum. Paying calls
 * getUser, whose parsed reply sends message 1312; pay, balancePay or integralPay then show a
 * confirm dialog. Its listener calls buyElectronic, and the reply stores the remaining funds in
 * preferences and broadcasts a change.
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
import com.Symevia.pull.PullToRefreshGridView;
import com.Symevia.xmlService.XmlPostRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 卡通界面
 *
 */
public class KatongActivity extends BaseAct implements View.OnClickListener {
	/**
	 * Login id read from the "savelogin" preferences; null means not logged in. The pay button
	 * reads it again on every press, so a later login is picked up.
	 */
	private String Id;
	private Map<String, String> getUserMap;
	private Map<String, String> shopElectronicltemsMap;
	/**
	 * Both endpoints are posted to through XmlPostRequest with a signed parameter map.
	 */
	private String url = "http://203.0.113.10:8888//SymeVia_service/app/user/electronicltems_list?";
	private String shopElectronicltemsURL = "http://203.0.113.10:8888//SymeVia_service/app/user/shopElectronicltems";
	/**
	 * Purchase quantity. Each item tap resets it to 1, the minus button never takes it below 1,
	 * and every cost is multiplied by it.
	 */
	private int Mallnum = 1;
	private Myadapter adapter;
	/**
	 * Size of the list at the last render. -1 forces the 291 handler to build a new adapter; an
	 * equal size after a load means the last page added nothing.
	 */
	private int ItemSize = -1;
	//分页参数
	private int pageNum=1;
	/**
	 * Page number to request next. pageNum holds the last page whose reply was parsed, so a failed
	 * load-more leaves pageNum unchanged and the next pull asks for the same page again.
	 */
	private int pageNums=1;
	/**
	 * Parsed items, shared by reference with Myadapter.shopData. It is replaced when iteg_shuaxin
	 * is 0 and appended to when it is 1, so notifyDataSetChanged is enough after a load-more.
	 */
	private List<Electronic> data;
	
	/**
	 * Parameters of the latest list request, rebuilt by every getElectronic call.
	 */
	private Map<String, String> map;
	/**商品价格*/
	private Double shopPice = 0.0;
	/**商品总价*/
	private Double pice = 0.0;
	/**用户所需积分*/
	private int jFenNum = 0;
	/**商品总E币*/
	private int jifen = 0;
	/**用户选择支付方式*/
	private String consumeType;
	/**用户账户余额*/
	private Double balance;
	/**用户账户积分*/
	private double jFen;
	/**剩余金额*/
	private Double shengyuBalance;
	/**剩余积分*/
	private int shengyuJfen;
	/**商品*/
	private Electronic electronic;
	/**
	 * Preferences holding "Id", "balance" and "integral"; the pay paths overwrite the last two
	 * with server values before checking funds.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * The single dialog on screen: item detail or payment prompt. getDialog and the item tap
	 * dismiss the previous one before assigning a new one, so listeners that call dismiss act on
	 * whichever is current.
	 */
	private Dialog dialog;
	private PullToRefreshGridView gridview;
	/**
	 * Runs on the main thread. Message 291 follows a parsed item list and 1312 follows a parsed
	 * user record.
	 */
	private Handler myHandler;
	/**
	 * Filled only when a userList tag is parsed; until then it stays null and the pay methods show
	 * a toast instead of a prompt.
	 */
	private User user;
	/**支付时需要的商品Id*/
	private String electronicId;
	/**
	 * progressBar is the loading panel and again is the retry panel. showRequestErrorToast swaps
	 * them, and the 291 handler hides both once items exist.
	 */
	private LinearLayout progressBar, again;
	private ProgressBar pb;
	private TextView hint;
	/**
	 * iteg is 0 until the first pull gesture; while 0, load failures show the retry panel instead
	 * of ending a pull refresh. iteg_shuaxin set to 0 makes the next reply replace data, and set
	 * to 1 makes it append.
	 */
	private int iteg = 0,iteg_shuaxin=0;
	public static ArrayList<String> list = new ArrayList<String>();
	/**
	 * Static so every instance shares one Volley queue; it is created lazily by getRequestQueue.
	 */
	private static RequestQueue sRequestQueue;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.huaactivity);
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		again = (LinearLayout) findViewById(R.id.again);
		again.setOnClickListener(this);
		pb = (ProgressBar) findViewById(R.id.pb);
		hint = (TextView) findViewById(R.id.hint);
		gridview = (PullToRefreshGridView) findViewById(R.id.pull_refresh_grid);
		// BOTH enables pull-down refresh and pull-up paging until the first reply decides whether
		// more pages exist.
		gridview.setMode(PullToRefreshBase.Mode.BOTH);
		sharedPreferences = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
		Id = sharedPreferences.getString("Id", null);
		// The request goes out before myHandler is assigned. Volley delivers replies on the main
		// thread, after onCreate has returned, so the handler exists by the time message 291 is
		// sent.
		getElectronic("2", pageNums);
		myHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 291:
					// 获取商品列表
					pageNum = pageNums;
					pageNum = pageNums;
					// Empty reply: only the spinner inside the loading panel is hidden, leaving
					// the hint text visible.
					if (data.size() == 0) {//当前无任何卡通表情
						pb.setVisibility(View.GONE);
						hint.setText("当前无任何卡通表情");
						gridview.onRefreshComplete();
					} else {
						progressBar.setVisibility(View.GONE);
						again.setVisibility(View.GONE);
						// Fewer than 18 items (the page size set in getElectronic) means the first
						// page was short and nothing follows. For example, 12 items gets a new
						// adapter and pull-up is turned off.
						if (data.size() < 18) {
							adapter = new Myadapter(data, KatongActivity.this);
							gridview.setAdapter(adapter);
							gridview.onRefreshComplete();
							gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							ItemSize = data.size();
						} else if (data.size() == 18) {
							if (ItemSize != data.size()) {
								adapter = new Myadapter(data, KatongActivity.this);
								gridview.setAdapter(adapter);
								gridview.onRefreshComplete();
								gridview.setMode(PullToRefreshBase.Mode.BOTH);
								ItemSize = data.size();
							} else {
								gridview.onRefreshComplete();
								gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							}
						} else if (data.size() % 18 == 0) {
							if (ItemSize != data.size()) {
								adapter.notifyDataSetChanged();
								gridview.onRefreshComplete();
								gridview.setMode(PullToRefreshBase.Mode.BOTH);
								ItemSize = data.size();
							} else {
								gridview.onRefreshComplete();
								gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
								Toast.makeText(KatongActivity.this, "加载完毕，暂无更多…", 0).show();
							}
						} else if (data.size() % 18 != 0) {
							if (ItemSize != data.size()) {
								adapter.notifyDataSetChanged();
								gridview.onRefreshComplete();
								gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
								ItemSize = data.size();
								Toast.makeText(KatongActivity.this, "加载完毕，暂无更多…", 0).show();
							} else {
								gridview.onRefreshComplete();
								gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
								Toast.makeText(KatongActivity.this, "加载完毕，暂无更多…", 0).show();
							}
						}
					}
					break;
				case 1312:
					// consumeType was chosen in the item dialog; the fields passed here were set
					// when that dialog opened and Mallnum was changed by its +/- buttons.
					if (consumeType.equals("3")) {
						// 混合支付
						pay(Mallnum, jFenNum, shopPice, jifen, pice);
					} else if (consumeType.equals("2")) {

						// 账号金额支付
						balancePay(Mallnum, pice);
					} else if (consumeType.equals("1")) {

						// 积分支付
						integralPay(Mallnum, jifen);
					}
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			};
		};
		gridview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
				String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				// 下拉刷新操作
				new RefreshDataTask().execute();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
				// 上拉加载更多操作
				new GetDataTask().execute();
			}
		});
	}

	/**
	 * Posts the list request and parses the reply into data. An electronicltemsList start tag
	 * begins a new Electronic, each known child tag sets one field from its text, and the closing
	 * tag adds the item to data.
	 */
	public void getElectronicXmlPull(String url, Map<String, String> map) {
		RequestQueue mQueue = getRequestQueue();
		XmlPostRequest xmlRequest = new XmlPostRequest(url, new Response.Listener<XmlPullParser>() {
			@Override
			public void onResponse(XmlPullParser response) {
				// 0 after onCreate or a pull-down refresh, so the list is replaced; 1 after a
				// load-more, so new items are appended to the list the adapter already shows.
				if (iteg_shuaxin==0) {
					data = new ArrayList<Electronic>();
				}
				try {
					int eventType = response.getEventType();
					Electronic electronic = null;
					while (eventType != XmlPullParser.END_DOCUMENT) {
						switch (eventType) {
						case XmlPullParser.START_DOCUMENT:
							break;
						case XmlPullParser.START_TAG:
							if ("electronicltemsList".equals(response.getName())) {
								electronic = new Electronic();
							} else if ("amount".equals(response.getName())) {
								String amount = response.nextText();
								electronic.setAmount(amount);
							} else if ("eamount".equals(response.getName())) {
								String eamount = response.nextText();
								electronic.setEamount(eamount);
							} else if ("createTime".equals(response.getName())) {
								String createTime = response.nextText();
								electronic.setCreateTime(createTime);
							} else if ("exchangeType".equals(response.getName())) {
								String exchangeType = response.nextText();
								electronic.setExchangeType(exchangeType);
							} else if ("id".equals(response.getName())) {
								String id = response.nextText();
								electronic.setId(id);
							} else if ("name".equals(response.getName())) {
								String name = response.nextText();
								electronic.setName(name);
							} else if ("price".equals(response.getName())) {
								String price = response.nextText();
								electronic.setPrice(price);
							} else if ("reMark".equals(response.getName())) {
								String reMark = response.nextText();
								electronic.setReMark(reMark);
							} else if ("type".equals(response.getName())) {
								String type = response.nextText();
								electronic.setType(type);
							} else if ("url".equals(response.getName())) {
								String url = response.nextText();
								if (url != null) {
									// The service returns a relative path; it is prefixed with the
									// service root so ShowImage gets a full URL.
									electronic.setUrl("http://203.0.113.10:8888/SymeVia_service/" + url);
								}
							} else if ("wishes".equals(response.getName())) {
								String wishes = response.nextText();
								electronic.setWishes(wishes);
							} else if ("totalPrice".equals(response.getName())) {
								String totalPrice = response.nextText();
								electronic.setTotalPrice(totalPrice);
							} else if ("totalIntegral".equals(response.getName())) {
								String totalIntegral = response.nextText();
								electronic.setTotalIntegral(totalIntegral);
							} else if ("totalEamount".equals(response.getName())) {
								String totalEamount = response.nextText();
								electronic.setTotalEamount(totalEamount);
							}
							break;
						case XmlPullParser.END_TAG:
							if ("electronicltemsList".equals(response.getName())) {
								data.add(electronic);
								electronic = null;
							}
							break;
						default:
							break;
						}
						eventType = response.next();// 获取下一个事件类型
					}
					// Sends message 291 from a worker thread; the handler still runs on the main
					// thread, where the adapter and grid are touched.
					new Thread() {
						public void run() {
							Message message = new Message();
							message.what = 291;
							myHandler.sendMessage(message);
						};
					}.start();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					showListLoadFailure();
				} catch (IOException e) {
					e.printStackTrace();
					showListLoadFailure();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Before any pull gesture, failures show the retry panel. Afterwards the pull
				// animation is stopped and a network error hint is shown instead.
				if (iteg==0) {
					showRequestErrorToast(error);// 提示错误信息
				} else {
					gridview.onRefreshComplete();
					NetErrorHint.showNetError(KatongActivity.this, error);
				}
			}
		}, map);
		mQueue.add(xmlRequest);
	}

	/**
	 * Posts a purchase and reacts to its reply. A pass tag dismisses the progress dialog; "true"
	 * stores the remaining funds computed by the pay method that built the confirm dialog. An
	 * errorCode tag maps known codes to toasts, and unknown codes are ignored.
	 */
	public void buyElectronicXmlPull(String url, Map<String, String> map) {
		RequestQueue mQueue = getRequestQueue();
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
								MyConstant.proDialogDismiss(KatongActivity.this);
								String pass_string = response.nextText();
								if (pass_string.equals("true")) {
									Toast.makeText(KatongActivity.this, "购买成功", Toast.LENGTH_SHORT).show();
									SharedPreferences.Editor editor = sharedPreferences.edit();
									// Only the funds the chosen mode spent are written: balance
									// for "2", integral for "1", both for "3". The fields are
									// updated too, so the stored values and the fields stay in
									// step.
									if (consumeType.equals("2")) {
										// 账号金额支付
										String b = new String();
										editor.putString("balance", b.valueOf(shengyuBalance));
										balance = shengyuBalance;
									} else if (consumeType.equals("1")) {
										// 积分支付
										String i = new String();
										editor.putString("integral", i.valueOf(shengyuJfen));
										jFen = shengyuJfen;
									} else if (consumeType.equals("3")) {
										// 混合支付
										String b = new String();
										editor.putString("balance", b.valueOf(shengyuBalance));
										String i = new String();
										editor.putString("integral", i.valueOf(shengyuJfen));
										jFen = shengyuJfen;
										balance = shengyuBalance;
									}
									editor.commit();
									// Calls the no-argument overload below, which notifies other
									// screens through a broadcast intent.
									sendBroadcast();
								} else {
									System.out.println("购买失败！！！！！！！！！！！！");
								}
							} else if ("errorCode".equals(response.getName())) {

								String errorCode = response.nextText();
								if ("004".equals(errorCode)) {
									Toast.makeText(KatongActivity.this, "账户积分不足!", Toast.LENGTH_SHORT).show();
								} else if ("005".equals(errorCode)) {
									Toast.makeText(KatongActivity.this, "账户金额不足！", Toast.LENGTH_SHORT).show();
								} else if ("001".equals(errorCode)) {
									Toast.makeText(KatongActivity.this, "账户不存在！", Toast.LENGTH_SHORT).show();
								} else if ("006".equals(errorCode)) {
									Toast.makeText(KatongActivity.this, "账户已被锁定", Toast.LENGTH_SHORT).show();
								} else if ("001001".equals(errorCode)) {
									Toast.makeText(KatongActivity.this, "itemId is Null", Toast.LENGTH_SHORT).show();
								} else if ("001002".equals(errorCode)) {
									Toast.makeText(KatongActivity.this, "amount is null", Toast.LENGTH_SHORT).show();
								} else if ("001003".equals(errorCode)) {
									Toast.makeText(KatongActivity.this, "type is null", Toast.LENGTH_SHORT).show();
								}
							}
							break;
						case XmlPullParser.END_TAG:
							break;
						default:
							break;
						}
						eventType = response.next();// 获取下一个事件类型
					}
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					MyConstant.proDialogDismiss(KatongActivity.this);
					Toast.makeText(KatongActivity.this, "操作失败，请稍后重试", Toast.LENGTH_SHORT).show();
				} catch (IOException e) {
					e.printStackTrace();
					MyConstant.proDialogDismiss(KatongActivity.this);
					Toast.makeText(KatongActivity.this, "操作失败，请稍后重试", Toast.LENGTH_SHORT).show();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				MyConstant.proDialogDismiss(KatongActivity.this);
				NetErrorHint.showNetError(KatongActivity.this, error);
			}
		}, map);
		mQueue.add(xmlRequest);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.again:
			// 重新加载
			progressBar.setVisibility(View.VISIBLE);
			getElectronic("2", pageNums);
			break;
		case R.id.endImage:
			dialog.dismiss();
			break;
		default:
			break;
		}
	}

	/**
	 * Posts the user lookup and copies each known tag of a userList element into a new User.
	 * complimentary later becomes the E币 count and balance the money available.
	 */
	public void getUserXmlPull(String url, Map<String, String> map) {
		RequestQueue mQueue = getRequestQueue();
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
							if ("userList".equals(response.getName())) {
								user = new User();
							} else if ("id".equals(response.getName())) {
								String id = response.nextText();
								user.setId(id);
							} else if ("complimentary".equals(response.getName())) {
								// 积分
								String integral = response.nextText();
								user.setComplimentary(integral);
								
							} else if ("mobileNo".equals(response.getName())) {
								String mobileNo = response.nextText();
								user.setMobileNo(mobileNo);
							} else if ("balance".equals(response.getName())) {
								String balance = response.nextText();
								user.setBalance(balance);
								
							} else if ("bankType".equals(response.getName())) {
								String bankType = response.nextText();
								user.setBankType(bankType);
							} else if ("integral".equals(response.getName())) {
								String integral = response.nextText();
								user.setIntegral(integral);
							} else if ("isPush".equals(response.getName())) {
								String isPush = response.nextText();
								user.setIsPush(isPush);
							} else if ("passWord".equals(response.getName())) {
								String passWord = response.nextText();
								user.setPassWord(passWord);
							} else if ("recordTime".equals(response.getName())) {
								String recordTime = response.nextText();
								user.setRecordTime(recordTime);
							} else if ("surplus".equals(response.getName())) {
								String surplus = response.nextText();
								user.setSurplus(surplus);
							} else if ("nickName".equals(response.getName())) {
								String nickName = response.nextText();
								user.setNickName(nickName);
							} else if ("idCardNo".equals(response.getName())) {
								String idCardNo = response.nextText();
								user.setIdCardNo(idCardNo);
							} else if ("vocation".equals(response.getName())) {
								String vocation = response.nextText();
								user.setVocation(vocation);
							} else if ("image".equals(response.getName())) {
								// 头像
								String image = response.nextText();
								if (image != null) {
									user.setImage("http://203.0.113.10:8888/SymeVia_service/" + image);
									Log.i("登录获取用户的头像", user.getImage());
								}
							} else if ("sex".equals(response.getName())) {

								String sex = response.nextText();
								user.setSex(sex);
							} else if ("birthDay".equals(response.getName())) {

								String birthDay = response.nextText();
								user.setBirthDay(birthDay);
							} else if ("province".equals(response.getName())) {

								String province = response.nextText();
								user.setProvince(province);
							} else if ("city".equals(response.getName())) {
								String city = response.nextText();
								user.setCity(city);
							} else if ("area".equals(response.getName())) {

								String area = response.nextText();
								user.setArea(area);
							}
							// pass and errorCode tags only dismiss the progress dialog or log a
							// message. Message 1312 is sent after any parsed reply, so the pay
							// methods must cope with user still being null.
							if (!"body".equals(response.getName())) {
								if ("pass".equals(response.getName())) {
									MyConstant.proDialogDismiss(KatongActivity.this);
									String pass_string = response.nextText();
									if (pass_string.equals("true")) {
									} else if (pass_string.equals("false")) {

									}
								} else if ("errorCode".equals(response.getName())) {
									String errorCode = response.nextText();
									if (errorCode.equals("001")) {
										System.out.println("用户Id不存在,查询失败001");
									}
								}
							}
							break;
						case XmlPullParser.END_TAG:
							break;
						default:
							break;
						}
						eventType = response.next();// 获取下一个事件类型
					}
					// Sends 1312 so pay, balancePay or integralPay runs on the main thread with
					// the freshly parsed user.
					new Thread() {
						public void run() {
							Message message = new Message();
							message.what = 1312;
							myHandler.sendMessage(message);
						};
					}.start();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					MyConstant.proDialogDismiss(KatongActivity.this);
					Toast.makeText(KatongActivity.this, "操作失败，请稍后重试", Toast.LENGTH_SHORT).show();
				} catch (IOException e) {
					e.printStackTrace();
					MyConstant.proDialogDismiss(KatongActivity.this);
					Toast.makeText(KatongActivity.this, "操作失败，请稍后重试", Toast.LENGTH_SHORT).show();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				MyConstant.proDialogDismiss(KatongActivity.this);
				NetErrorHint.showNetError(KatongActivity.this, error);
			}
		}, map);
		mQueue.add(xmlRequest);
	}

	/**
	 * Uses the application context so the static queue does not hold this activity.
	 */
	private RequestQueue getRequestQueue() {
		if (sRequestQueue == null) {
			sRequestQueue = Volley.newRequestQueue(getApplicationContext());
		}
		return sRequestQueue;
	}

	/**
	 * Parse-failure path: null is passed as the error, and showRequestErrorToast shows the retry
	 * panel for it.
	 */
	private void showListLoadFailure() {
		if (iteg == 0) {
			showRequestErrorToast(null);
		} else {
			gridview.onRefreshComplete();
		}
	}

	/**
	 * Rounds to one decimal by formatting and parsing back, e.g. 7.26 gives "7.3" and then 7.3.
	 * Locale.US keeps the separator a dot; a comma locale would make parseDouble throw.
	 */
	public double changeDouble(Double dou) {
		NumberFormat nf = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
		return Double.valueOf(Double.parseDouble(nf.format(dou)));
	}

	public void sendBroadcast() {
		// 发送应用内广播
		Log.i("支付", "发送广播");
		// Action string and the "Accout" extra are what a receiver for this action would match on.
		Intent sendbroadcastIntent = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
		sendbroadcastIntent.putExtra("Accout", "win");
		sendBroadcast(sendbroadcastIntent);
	}

	/**
	 * The sign is computed from the map before it contains sign, so it must be the last entry
	 * added.
	 */
	private void getUser(String userId) {
		getUserMap = new HashMap<String, String>();
		getUserMap.put("sid", "123");
		getUserMap.put("userId", userId);
		getUserMap.put("sign", MyConstant.getSign(MyConstant.getMapString(getUserMap)));
		getUserXmlPull(MyConstant.getUserUrl, getUserMap);

	}

	/**
	 * amount carries the quantity Mallnum, and consumeType selects the payment mode for the
	 * server.
	 */
	private void buyElectronic(String userId, String consumeType, String itemId, int amount) {
		shopElectronicltemsMap = new HashMap<String, String>();
		shopElectronicltemsMap.put("sid", "123");
		shopElectronicltemsMap.put("userId", userId);
		shopElectronicltemsMap.put("consumeType", "" + consumeType);
		shopElectronicltemsMap.put("itemId", itemId);
		String a = new String();
		shopElectronicltemsMap.put("amount", a.valueOf(amount));
		shopElectronicltemsMap.put("sign", MyConstant.getSign(MyConstant.getMapString(shopElectronicltemsMap)));

		buyElectronicXmlPull(shopElectronicltemsURL, shopElectronicltemsMap);
		System.out.println("购买商品：" + MyConstant.getUrl(shopElectronicltemsURL, shopElectronicltemsMap));

	}

	/**
	 * pageSize 18 must match the 18 used by the 291 handler to detect the last page; every caller
	 * passes type "2".
	 */
	private void getElectronic(String type,int pageNum) {
		map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("pageNum", "" + pageNum);
		map.put("pageSize", "18");
		map.put("type", type);
		map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
		getElectronicXmlPull(url, map);
		System.out.println("获取卡通表情列表：" + MyConstant.getUrl(url, map));
	}
	/**
	 * Each branch shows the retry panel and hides the loading panel, whatever the error.
	 */
	private void showRequestErrorToast(VolleyError error) {
		if (error instanceof TimeoutError) {
			again.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		} else if (error == null) {
			// 提示用户没有网络连接
			again.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		} else {
			again.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Mixed payment: price plus E币 per unit. Example: shopPice 2.5, jFenNum 10, Mallnum 2, balance
	 * 20, jFen 30 covers 5.0元 + 20 E币 and leaves 15.0元 and 10 E币, then confirms through
	 * PJOnClickListener. When only one resource falls short, it offers the single-currency total
	 * (pice or jfen) if that is covered.
	 */
	public void pay(int Mallnum, int jFenNum, Double shopPice, int jfen, Double pice) {
		if (user == null) {
			Toast.makeText(KatongActivity.this, "用户Id不存在,查询失败", Toast.LENGTH_SHORT).show();
		} else {
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("balance", user.getBalance());
			editor.putString("integral", user.getIntegral());
			editor.commit();
			// Reads back the value just committed from user, so balance reflects the server, not
			// an older stored value.
			if (sharedPreferences.getString("balance", null) != null) {
				balance = Double.parseDouble(sharedPreferences.getString("balance", null));
			}
			if (user.getComplimentary() != null) {
				jFen = Double.valueOf(user.getComplimentary()).doubleValue();
			}
			// 账户余额和积分足够
			if (balance >= shopPice * Mallnum && jFen >= jFenNum * Mallnum) {
				shengyuBalance = balance - (shopPice * Mallnum);
				shengyuBalance = changeDouble(shengyuBalance);
				shengyuJfen = (int) (jFen - jFenNum * Mallnum);
				getDialog("　　您本次消费：" + (shopPice * Mallnum) + "元," + jFenNum * Mallnum + "E币" + "\n　　剩余：" + shengyuBalance
						+ "元," + shengyuJfen + "E币", new PJOnClickListener(), new CancelClickListener(), "取消", "确认");
			} else if (balance >= shopPice * Mallnum && jFen < jFenNum * Mallnum) {
				// E币 short but money enough: switching to the full money price pice is offered
				// only when balance covers pice times the quantity.
				if (pice > 0.0) {
					if (balance >= Mallnum * pice) {
						getDialog("　　您当前E币不足。是否给您转为账户金额支付？", new NJpOnClickListener(), new CancelClickListener(), "否", "是");
					} else if (balance < Mallnum * pice) {
						getDialog("　　您的E币或帐户金额不足，请充值后选择帐户支付！", new CancelClickListener(), new CancelClickListener(), "确认", "确认");
					}
				} else if (pice == 0.0) {
					getDialog("　　您的E币或帐户金额不足，请充值后选择帐户支付！", new CancelClickListener(), new CancelClickListener(), "确认", "确认");
				}
			} else if (balance < shopPice * Mallnum && jFen >= jFenNum * Mallnum) {
				// Money short but E币 enough: shengyuJfen is computed here because
				// JpOnClickListener and the purchase reply both rely on it.
				if (jfen > 0) {
					if (jFen >= Mallnum * jfen) {
						shengyuJfen = (int) (jFen - jfen * Mallnum);
						getDialog("　　您当前账户金额不足。是否给您转为账户E币支付？", new JpOnClickListener(), new CancelClickListener(), "否",
								"是");
					} else if (jFen < Mallnum * jfen) {
						getDialog("　　您的E币或帐户金额不足，请充值后选择帐户支付！", new CancelClickListener(), new CancelClickListener(), "确认",
								"确认");
					}
				} else if (jifen == 0) {
					getDialog("　　您的E币或帐户金额不足，请充值后选择帐户支付！", new CancelClickListener(), new CancelClickListener(), "确认", "确认");
				}
			} else if (balance < shopPice * Mallnum && jFen < jFenNum * Mallnum) {
				getDialog("　　您的E币和帐户金额均不足，请充值后选择帐户支付！", new CancelClickListener(), new CancelClickListener(), "确认", "确认");
			}
		}

	}

	/**
	 * Pays the whole price from the account balance. It is called from message 1312 and from
	 * NJpOnClickListener, and both pass pice. Too little balance offers a trip to MyAccount;
	 * otherwise the confirm dialog shows the cost and the rounded remainder.
	 */
	public void balancePay(int Mallnum, Double shopPice) {
		if (user == null) {

			Toast.makeText(KatongActivity.this, "用户Id不存在,查询失败", Toast.LENGTH_SHORT).show();

		} else {
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("balance", user.getBalance());
			editor.putString("integral", user.getIntegral());
			editor.commit();
			if (sharedPreferences.getString("balance", null) != null) {
				balance = Double.parseDouble(sharedPreferences.getString("balance", null));
			}
			if (balance < shopPice * Mallnum) {
				// The current dialog (item detail or previous prompt) is closed before the new
				// prompt replaces it.
				dialog.dismiss();
				getDialog("　　您账户余额为：" + balance + "元，不足购买此商品，是否前往账户充值?", new NBpOnClickListener(), new CancelClickListener(), "否",
						"是");
			} else {
				shengyuBalance = balance - (shopPice * Mallnum);
				shengyuBalance = changeDouble(shengyuBalance);
				dialog.dismiss();
				getDialog("　　您本次消费：" + (shopPice * Mallnum) + "元\n　　剩余：" + shengyuBalance + "元", new BpOnClickListener(),
						new CancelClickListener(), "取消", "确认");
			}
		}
	}

	/**
	 * Pays the whole price in E币, reading the count from user.complimentary. If that is too low,
	 * it offers balance payment through NJpOnClickListener.
	 */
	public void integralPay(int Mallnum, int jFenNum) {
		if (user == null) {
			Toast.makeText(KatongActivity.this, "用户Id不存在,查询失败", Toast.LENGTH_SHORT).show();
		} else {
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("balance", user.getBalance());
			editor.putString("integral", user.getIntegral());
			editor.commit();
			if (user.getComplimentary() != null) {
				jFen = Double.valueOf(user.getComplimentary()).doubleValue();
			}
			if (jFen < jFenNum * Mallnum) {
				dialog.dismiss();
				getDialog("　　您当前积分为：" + jFen + " E币，不足兑换此商品。是否给您转为账户金额支付？", new NJpOnClickListener(),
						new CancelClickListener(), "否", "是");
			} else {
				shengyuJfen = (int) (jFen - (jFenNum * Mallnum));
				dialog.dismiss();
				getDialog("　　您本次消费：" + jFenNum * Mallnum + " E币\n　　剩余：" + shengyuJfen + " E币", new JpOnClickListener(),
						new CancelClickListener(), "取消", "确定");
			}
		}
	}

	/**
	 * Builds the two-button prompt used by every payment step. LeftText labels the cancel button
	 * and RightText the confirm button. Equal texts hide the cancel button and divider, leaving a
	 * single acknowledge button.
	 */
	public void getDialog(String msgText, View.OnClickListener confirmClickListener, View.OnClickListener cancelClickListener,
			String LeftText, String RightText) {
		if (dialog != null) {
			dialog.dismiss();
		}

		RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.my_update, null);
		final TextView textVersion = (TextView) layout.findViewById(R.id.textVersion);
		ImageView view = (ImageView) layout.findViewById(R.id.endImage);
		RelativeLayout lijigenxinBtn = (RelativeLayout) layout.findViewById(R.id.lijigenxinBtn);
		RelativeLayout saohougenxinBtn = (RelativeLayout) layout.findViewById(R.id.saohougenxinBtn);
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
		// show() is called before setContentView so the dialog window exists; the custom layout
		// then replaces the default content.
		dialog = new AlertDialog.Builder(this, R.style.dialog).show();
		dialog.setContentView(layout);
		dialog.setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		dialog.getWindow().setAttributes(params);
	}

	/**
	 * Confirms a mixed payment; the buy reply then stores both remaining balance and remaining E币.
	 */
	class PJOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			MyConstant.getProDialog(KatongActivity.this, "操作正在进行……");
			consumeType = "3";
			buyElectronic(sharedPreferences.getString("Id", null), consumeType, electronicId, Mallnum);
			dialog.dismiss();
		}

	}

	class CancelClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Log.i("取消", "取消");
			dialog.dismiss();
		}

	}

	/**
	 * Switches to paying the full price from the balance; balancePay closes this prompt and opens
	 * the next one.
	 */
	class NJpOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			balancePay(Mallnum, pice);
		}
	}

	/**
	 * Confirms an E币 payment; shengyuJfen must already be set by integralPay or pay.
	 */
	class JpOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Log.i("积分支付", "足");
			MyConstant.getProDialog(KatongActivity.this, "操作正在进行……");
			consumeType = "1";
			buyElectronic(sharedPreferences.getString("Id", null), consumeType, electronicId, Mallnum);
			dialog.dismiss();
		}

	}

	/**
	 * Sends the user to MyAccount to top up instead of buying.
	 */
	class NBpOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Log.i("现金支付", "不足");
			Intent intent = new Intent(KatongActivity.this, MyAccount.class);
			startActivity(intent);
			dialog.dismiss();
		}
	}

	class BpOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Log.i("现金支付", "足");
			MyConstant.getProDialog(KatongActivity.this, "操作正在进行……");
			consumeType = "2";
			buyElectronic(sharedPreferences.getString("Id", null), consumeType, electronicId, Mallnum);
			dialog.dismiss();
		}
	}

	/**
	 * shopData is the same list object as data, so appended pages show after notifyDataSetChanged
	 * without a new adapter.
	 */
	class Myadapter extends BaseAdapter {

		private LayoutInflater mInflater;
		public List<Electronic> shopData;

		public Myadapter(List<Electronic> data, Context context) {
			mInflater = LayoutInflater.from(context);
			this.shopData = data;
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Inflates a row only when no recycled view exists; the ViewHolder stored in its tag
			// skips repeated findViewById calls.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.mall_listview, null);

				holder = new ViewHolder();

				holder.nameTv = (TextView) convertView.findViewById(R.id.nameTv);

				holder.image = (ImageView) convertView.findViewById(R.id.image);

				holder.jifentv = (TextView) convertView.findViewById(R.id.jifentv);
				holder.shopLayout = (RelativeLayout) convertView.findViewById(R.id.shopLayout);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.nameTv.setText(shopData.get(position).getName().toString());
			// Price "0.0" with no eamount means the item has no mixed price, so the label falls
			// back to the total money price or total E币. Otherwise it reads like "3.0元+5E币".
			if (shopData.get(position).getPrice().equals("0.0") && shopData.get(position).getEamount() == null) {
				if (!shopData.get(position).getTotalPrice().equals("0.0")
						&& shopData.get(position).getTotalEamount() != null) {
					holder.jifentv.setText(shopData.get(position).getTotalPrice() + "元");
				} else if (shopData.get(position).getTotalEamount() == null
						&& !shopData.get(position).getTotalPrice().equals("0.0")) {
					holder.jifentv.setText(shopData.get(position).getTotalPrice() + "元");
				} else if (shopData.get(position).getTotalPrice().equals("0.0")
						&& shopData.get(position).getTotalEamount() != null) {
					holder.jifentv.setText(shopData.get(position).getTotalEamount() + "E币");
				}
			} else {
				holder.jifentv.setText(
						shopData.get(position).getPrice() + "元+" + shopData.get(position).getEamount() + "E币");
			}

			ShowImage show = new ShowImage();
			show.show(shopData.get(position).getUrl(), holder.image, R.drawable.hua);
			// 为listview的item中对应的控件添加监听事件

			holder.shopLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (dialog != null) {
						dialog.dismiss();
					}
					// Every tap starts a fresh purchase: quantity 1 and the tapped item stored for
					// the pay button.
					Mallnum = 1;
					electronic = shopData.get(position);

					RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.mall_info_dialog,
							null);
					ImageView tuichuBtn = (ImageView) layout.findViewById(R.id.endImage);
					ImageView iv_jian = (ImageView) layout.findViewById(R.id.iv_jian);
					ImageView iv_jia = (ImageView) layout.findViewById(R.id.iv_jia);
					ImageView image = (ImageView) layout.findViewById(R.id.image);
					ShowImage showImage = new ShowImage();
					showImage.show(electronic.getUrl(), image, R.drawable.hua);
					RelativeLayout zhifuBtn = (RelativeLayout) layout.findViewById(R.id.zhifuBtn);
					TextView nameTv = (TextView) layout.findViewById(R.id.nameTv);
					TextView shangpinTV = (TextView) layout.findViewById(R.id.shangpinTV);
					final TextView num = (TextView) layout.findViewById(R.id.num);
					// 支付方式对象
					RelativeLayout priceAndAmount = (RelativeLayout) layout.findViewById(R.id.priceAndAmount);
					final ImageView priceAndAmountImage = (ImageView) layout.findViewById(R.id.priceAndAmountImage);
					TextView priceAndAmountText = (TextView) layout.findViewById(R.id.priceAndAmountText);
					final RelativeLayout totalPrice = (RelativeLayout) layout.findViewById(R.id.totalPrice);
					final ImageView totalPriceImage = (ImageView) layout.findViewById(R.id.totalPriceImage);
					final View totalPriceTop = (View) layout.findViewById(R.id.totalPriceTop);
					TextView totalPriceText = (TextView) layout.findViewById(R.id.totalPriceText);
					final RelativeLayout totalIntegral = (RelativeLayout) layout.findViewById(R.id.totalIntegral);
					final ImageView totalIntegralImage = (ImageView) layout.findViewById(R.id.totalIntegralImage);
					final View totalIntegralTop = (View) layout.findViewById(R.id.totalIntegralTop);
					TextView totalIntegralText = (TextView) layout.findViewById(R.id.totalIntegralText);
					// Default mode priority: mixed if offered, else money when the total price is
					// non-zero, else E币 when the total price is zero or less. If no branch
					// applies, consumeType keeps its previous value.
					if (electronic.getPrice().equals("0.0") && electronic.getEamount() == null) {
						priceAndAmount.setVisibility(View.GONE);
					} else {
						priceAndAmountText.setText(electronic.getPrice() + "元 +" + electronic.getEamount() + "E币支付");
						consumeType = "3";
						priceAndAmountImage.setImageResource(R.drawable.xuanze_pressed);

					}
					if (electronic.getTotalPrice().equals("0.0")) {
						totalPrice.setVisibility(View.GONE);
					} else {
						totalPriceText.setText(electronic.getTotalPrice() + "元/E币支付");
						if (electronic.getPrice().equals("0.0") && electronic.getEamount() == null) {
							totalPriceTop.setVisibility(View.VISIBLE);
							totalPriceImage.setImageResource(R.drawable.xuanze_pressed);
							consumeType = "2";
						} else {
							totalPriceTop.setVisibility(View.GONE);
						}
					}
					if (electronic.getTotalEamount() == null) {
						totalIntegral.setVisibility(View.GONE);
					} else {
						totalIntegralText.setText(electronic.getTotalEamount() + "E币支付");
						if (electronic.getPrice().equals("0.0") && electronic.getEamount() == null
								&& Double.valueOf(electronic.getTotalPrice()) <= 0.0) {
							totalIntegralTop.setVisibility(View.VISIBLE);
							totalIntegralImage.setImageResource(R.drawable.xuanze_pressed);
							consumeType = "1";
						} else if (electronic.getPrice().equals("0.0") && electronic.getEamount() == null
								&& Double.valueOf(electronic.getTotalPrice()) > 0.0) {
							totalIntegralTop.setVisibility(View.GONE);
						} else if (!electronic.getPrice().equals("0.0") && electronic.getEamount() != null
								&& Double.valueOf(electronic.getTotalPrice()) <= 0.0) {
							totalIntegralTop.setVisibility(View.GONE);
						}
					}
					// 选择支付方式
					priceAndAmount.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							priceAndAmountImage.setImageResource(R.drawable.xuanze_pressed);
							totalPriceImage.setImageResource(R.drawable.xuanze);
							totalIntegralImage.setImageResource(R.drawable.xuanze);
							consumeType = "3";
						}
					});
					totalPrice.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							priceAndAmountImage.setImageResource(R.drawable.xuanze);
							totalPriceImage.setImageResource(R.drawable.xuanze_pressed);
							totalIntegralImage.setImageResource(R.drawable.xuanze);
							consumeType = "2";
						}
					});
					totalIntegral.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							priceAndAmountImage.setImageResource(R.drawable.xuanze);
							totalPriceImage.setImageResource(R.drawable.xuanze);
							totalIntegralImage.setImageResource(R.drawable.xuanze_pressed);
							consumeType = "1";
						}
					});
					nameTv.setText(electronic.getName());
					shangpinTV.setText(
							Html.fromHtml("<font color=#383838 size='28xp'>商品简介：</font> " + (electronic.getWishes() == null
									? "无" : electronic.getWishes())));
					// Uses the embedding parent activity (Activity.getParent) as the dialog
					// context.
					dialog = new AlertDialog.Builder(getParent(), R.style.dialog).show();
					dialog.setContentView(layout);
					dialog.setCanceledOnTouchOutside(true);
					WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
					dialog.getWindow().setAttributes(params);
					tuichuBtn.setOnClickListener(KatongActivity.this);
					// These fields must be set before the pay button runs, because message 1312
					// passes them to the pay methods. eamount and totalEamount must be integer
					// strings, or parsing throws.
					if (electronic.getPrice() != null) {
						shopPice = Double.parseDouble(electronic.getPrice());
					}
					if (electronic.getEamount() != null) {
						jFenNum = Integer.valueOf(electronic.getEamount());
					}
					if (electronic.getTotalPrice() != null) {
						pice = Double.parseDouble(electronic.getTotalPrice());
					}
					if (electronic.getTotalEamount() != null) {
						jifen = Integer.parseInt(electronic.getTotalEamount());
					}
					zhifuBtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Checks login on each press. With no Id it waits 2000 ms and opens
							// Login, tagged with this screen; otherwise it fetches the user, which
							// continues through message 1312.
							electronicId = electronic.getId();
							Id = sharedPreferences.getString("Id", null);

							if (Id == null) {
								// 说明处于未登录状态跳转到登录界面
								Toast.makeText(KatongActivity.this, "您处于未登录状态，2秒后自动掉转到登录页面", 2000).show();
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										Intent intent = new Intent(KatongActivity.this, Login.class);
										intent.putExtra("intoTag", "KatongActivity");
										startActivity(intent);
										dialog.dismiss();
									}
								}, 2000);
							} else {
								MyConstant.getProDialog(KatongActivity.this, "操作正在进行……");
								getUser(Id);
							}
						}
					});
					// Increases the quantity with no upper limit; fund checks happen only after
					// the pay button.
					iv_jia.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Mallnum = Mallnum + 1;
							String n = new String();
							num.setText(n.valueOf(Mallnum));
						}
					});
					iv_jian.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (Mallnum != 1) {
								Mallnum = Mallnum - 1;
								String n = new String();
								num.setText(n.valueOf(Mallnum));
							}
						}
					});
				}
			});
			return convertView;
		}

		class ViewHolder {
			public TextView nameTv;
			public ImageView image;
			public TextView jifentv;
			public RelativeLayout shopLayout;
		}
	}

	/**
	 * Load-more: computes the next page from the last loaded one, e.g. pageNum 2 requests page 3.
	 * Setting both flags to 1 makes the reply append and makes errors just end the pull.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {

		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			pageNums = pageNum;
			pageNums++;
			iteg = 1;
			iteg_shuaxin=1;
			getElectronic("2", pageNums);
			super.onPostExecute(result);
		}
	}

	/**
	 * Pull-down refresh: back to page 1. ItemSize -1 forces a new adapter, and iteg_shuaxin 0
	 * replaces data when the reply arrives.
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
			iteg_shuaxin=0;
			getElectronic("2", pageNums);
			super.onPostExecute(result);
		}
	}

}
