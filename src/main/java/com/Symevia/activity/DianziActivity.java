/*
 * Loads electronic greeting-card items page by page from a server, shows them in a pull-to-refresh
 * grid, and lets a logged-in user buy one with cash, E-coins or a mix of both. Each request builds
 * a signed parameter map and posts it through one shared Volley queue. The XML reply is parsed
 * with XmlPullParser into entity objects, and then a message goes to myHandler, which updates the
 * grid or continues the payment. A purchase runs in order: the item dialog picks consumeType and
 * quantity, then getUser fetches fresh account figures, then pay, balancePay or integralPay shows
 * a confirm dialog, and its confirm button calls buyElectronic. These steps pass state through
 * shared fields such as consumeType, Mallnum, electronic, pice, jifen and dialog, so the order
 * matters.
 */
package com.Symevia.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
 * The activity itself is the click listener for the retry layout and for the close image of the
 * item dialog; onClick tells them apart by view id.
 */
public class DianziActivity extends BaseAct implements OnClickListener {

	/**
	 * progressBar is the loading container, which also holds the spinner pb and the hint text;
	 * again is the retry layout shown when the first load fails.
	 */
	private LinearLayout progressBar, again;
	/**
	 * Shared with the adapter by reference, not copied. A refresh assigns a new list, so the
	 * handler must build a new adapter for it, while load-more appends to the same list and only
	 * needs notifyDataSetChanged.
	 */
	private List<Electronic> data = new ArrayList<Electronic>();
	/**
	 * Receives message 291 after the item list is parsed and 1312 after the user record is parsed.
	 * Volley delivers the first response on the main thread after onCreate returns, so this is set
	 * before it is used.
	 */
	private Handler myHandler;
	private ProgressBar pb;
	private TextView hint;
	private PullToRefreshGridView gridview;
	private Myadapter adapter;

	private SharedPreferences sharedPreferences;
	/**
	 * Id is the logged-in user id from preferences, or null. electronicId is the item being
	 * bought. consumeType is "1" for E-coin/integral, "2" for cash and "3" for combined payment,
	 * per the handler's comments.
	 */
	private String Id, electronicId, consumeType;
	private String url = "http://203.0.113.10:8888//SymeVia_service/app/user/electronicltems_list";
	private AlertDialog alertDialog;

	/**
	 * Parameters of the latest list request, rebuilt by every getElectronic call.
	 */
	private Map<String, String> map;
	/**
	 * Quantity chosen in the item dialog; it is reset to 1 each time a dialog opens and the minus
	 * button never takes it below 1.
	 */
	private int Mallnum = 1;
	/**
	 * Size of data when the handler last handled a list. -1 forces a new adapter. If a new size
	 * equals it, a load-more returned nothing new.
	 */
	private int ItemSize = -1;
	/**
	 * Only the handler sets this, after a response arrives, so a failed page request leaves it at
	 * the last good page.
	 */
	private int pageNum = 1;// 已加载的页码
	private int pageNums = 1;// 现在请求的页码
	private Map<String, String> shopElectronicltemsMap;
	private String shopElectronicltemsURL = "http://203.0.113.10:8888//SymeVia_service/app/user/shopElectronicltems";
	private Map<String, String> getUserMap;
	private User user;
	private Dialog dialog;
	private Electronic electronic;
	/**
	 * balance is the cash balance; shengyuBalance and shengyuJfen are the amounts left after the
	 * pending purchase, saved to preferences only when the server reports success.
	 */
	private Double balance;
	private Double shengyuBalance;
	private int shengyuJfen;
	/**
	 * E-coin count read from the user record. pay takes it from complimentary, and integralPay
	 * takes it from integral.
	 */
	private double jFen;
	/**
	 * shopPice and jFenNum are the per-unit cash and E-coin parts of the combined price; pice and
	 * jifen are the per-unit prices for paying wholly in cash or wholly in E-coins.
	 */
	private Double shopPice = 0.0;
	private Double pice = 0.0;
	private int jFenNum = 0;
	private int jifen = 0;
	/**
	 * iteg is 0 until the first pull gesture and selects how list errors are shown; iteg_shuaxin
	 * is 0 to replace the list and 1 to append a page to it.
	 */
	private int iteg = 0;
	private int iteg_shuaxin = 0;
	private RequestQueue requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before any content view is set, so it comes before
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		 setContentView(R.layout.dianziactivity);
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		again = (LinearLayout) findViewById(R.id.again);
		again.setOnClickListener(this);
		pb = (ProgressBar) findViewById(R.id.pb);
		hint = (TextView) findViewById(R.id.hint);
		gridview = (PullToRefreshGridView) this.findViewById(R.id.gridview);
		// BOTH enables pull-down refresh and pull-up load-more; the handler narrows it to
		// PULL_FROM_START once no more pages are expected.
		gridview.setMode(Mode.BOTH);
		sharedPreferences = getSharedPreferences("savelogin", MODE_PRIVATE);
		Id = sharedPreferences.getString("Id", null);
		// Loads page 1; pageNums starts at 1.
		getElectronic("1", pageNums);

		// Created on the main thread, so messages sent from the worker threads below are handled
		// on the main thread, where views may be touched.
		myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 291:// 电子贺卡handler
					// Records the requested page as loaded; GetDataTask counts the next page from
					// this value.
					pageNum = pageNums;
					// An empty result hides the spinner and puts a no-cards message in the hint,
					// leaving the loading container visible to show it.
					if (data.size() == 0) {
						gridview.onRefreshComplete();
						pb.setVisibility(View.GONE);
						hint.setText("当前无任何电子贺卡");
					} else {
						progressBar.setVisibility(View.GONE);
						again.setVisibility(View.GONE);
						// Page size is 18. Fewer items means the first page was already the last,
						// so pull-up is turned off. For example 7 items give a new adapter,
						// PULL_FROM_START and ItemSize 7.
						if (data.size() < 18) {
							adapter = new Myadapter(data, DianziActivity.this);
							gridview.setAdapter(adapter);
							gridview.onRefreshComplete();
							gridview.setMode(Mode.PULL_FROM_START);
							ItemSize = data.size();
						} else if (data.size() == 18) {
							if (ItemSize != data.size()) {
								adapter = new Myadapter(data, DianziActivity.this);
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
								Toast.makeText(DianziActivity.this, "加载完毕，暂无更多…", Toast.LENGTH_SHORT).show();
							}

						} else if (data.size() % 18 != 0) {
							if (ItemSize != data.size()) {
								adapter.notifyDataSetChanged();
								gridview.onRefreshComplete();
								gridview.setMode(Mode.PULL_FROM_START);
								ItemSize = data.size();
								Toast.makeText(DianziActivity.this, "加载完毕，暂无更多…", Toast.LENGTH_SHORT).show();
							} else {
								gridview.onRefreshComplete();
								gridview.setMode(Mode.PULL_FROM_START);
								Toast.makeText(DianziActivity.this, "加载完毕，暂无更多…", Toast.LENGTH_SHORT).show();
							}

						}
					}
					break;

				case 1312:
					// consumeType was last set by the item dialog or its option buttons, and it
					// chooses which payment check runs with the user record just fetched.
					if (consumeType.equals("3")) {// 双支付
						pay(Mallnum, jFenNum, shopPice, jifen, pice);
					} else if (consumeType.equals("2")) {// 现金支付
						balancePay(Mallnum, pice);
					} else if (consumeType.equals("1")) {// 积分支付
						integralPay(Mallnum, jifen);

					}
					break;
				}
				super.handleMessage(msg);
			}

		};

		gridview.setOnRefreshListener(new OnRefreshListener2<GridView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
				DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				// Pull-down resets paging and reloads page 1 in replace mode.
				new RefreshDataTask().execute();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
				// Pull-up asks for the page after the last loaded one, in append mode.
				new GetDataTask().execute();
			}
		});
	}

	/**
	 * Posts the list request; on success it parses every item into data and then signals the
	 * handler with 291, and on failure it shows an error that depends on iteg.
	 */
	public void getElectronicXmlPull(String url, Map<String, String> map) {
		RequestQueue mQueue = getRequestQueue();
		XmlPostRequest xmlRequest = new XmlPostRequest(url, new Response.Listener<XmlPullParser>() {
			@Override
			public void onResponse(XmlPullParser response) {
				// Replace mode starts a new list object; in append mode parsed items are added to
				// the existing one.
				if (iteg_shuaxin == 0) {
					data = new ArrayList<Electronic>();
				}
				try {
					// Holds the item being built between an opening and a closing
					// electronicltemsList tag; this local variable shadows the field of the same
					// name.
					Electronic electronic = null;
					for (int eventCode = response.getEventType(); eventCode != XmlPullParser.END_DOCUMENT; eventCode = response
							.next()) {
						switch (eventCode) {
						case XmlPullParser.START_DOCUMENT:
							break;
						case XmlPullParser.START_TAG:
							// Each electronicltemsList element starts a new item, the child tags
							// below fill in its fields by name, and its closing tag adds it to
							// data.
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
								// The server sends a relative path, so the service base address is
								// put in front of it before it is stored.
								if (url != null) {
									String urls = "http://203.0.113.10:8888/SymeVia_service/" + url;
									electronic.setUrl(urls);
								}
							} else if ("wishes".equals(response.getName())) {
								String reMark = response.nextText();
								electronic.setWishes(reMark);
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
							// Only a closing electronicltemsList tag appends the item. The local
							// is then cleared for the next one.
							if ("electronicltemsList".equals(response.getName())) {
								data.add(electronic);
								electronic = null;
							}

							break;

						default:
							break;
						}
					}
					// The handler is told from a new thread; since myHandler belongs to the main
					// thread, the list work still runs on the main thread.
					new Thread() {// 子线程中创建消息传递数据参数
						@Override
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
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Before any pull, a failure shows the retry layout. After a pull, it ends the
				// refresh animation and shows a network error.
				if (iteg == 0) {
					showRequestErrorToast(error);
				} else {
					gridview.onRefreshComplete();
					NetErrorHint.showNetError(DianziActivity.this, error);
				}

			}
		}, map);
		mQueue.add(xmlRequest);
	}

	/**
	 * Posts a purchase and reads the pass and errorCode tags of the reply; the progress dialog is
	 * closed when pass is read or when the request fails.
	 */
	public void buyElectronicXmlPull(String url, Map<String, String> map) {
		RequestQueue mQueue = getRequestQueue();
		XmlPostRequest xmlRequest = new XmlPostRequest(url, new Response.Listener<XmlPullParser>() {
			@Override
			public void onResponse(XmlPullParser response) {
				try {
					for (int eventCode = response.getEventType(); eventCode != XmlPullParser.END_DOCUMENT; eventCode = response
							.next()) {
						switch (eventCode) {
						case XmlPullParser.START_DOCUMENT:
							break;
						case XmlPullParser.START_TAG:
							if ("pass".equals(response.getName())) {
								MyConstant.proDialogDismiss(DianziActivity.this);
								String pass = response.nextText();
								// On success the remaining amounts computed before the confirm
								// dialog are saved. Cash payment stores balance, E-coin payment
								// stores integral, and combined payment stores both. The in-memory
								// fields are updated to match.
								if (pass.equals("true")) {
									Toast.makeText(DianziActivity.this, "购买成功", Toast.LENGTH_SHORT).show();
									Editor editor = sharedPreferences.edit();
									if (consumeType.equals("2")) {
										String balanceStr = new String();
										balanceStr = String.valueOf(shengyuBalance);
										editor.putString("balance", balanceStr);
										balance = shengyuBalance;
									} else if (consumeType.equals("1")) {
										String jFenStr = new String();
										jFenStr = String.valueOf(shengyuJfen);
										editor.putString("integral", jFenStr);
										jFen = shengyuJfen;
									} else if (consumeType.equals("3")) {
										String balanceStr = new String();
										balanceStr = String.valueOf(shengyuBalance);
										editor.putString("balance", balanceStr);
										String jFenStr = new String();
										jFenStr = String.valueOf(shengyuJfen);
										editor.putString("integral", jFenStr);
										jFen = shengyuJfen;
										balance = shengyuBalance;
									}
									editor.commit();
									// Announces the account change with the custom broadcast built
									// in sendBroadcast.
									sendBroadcast();
								} else {
									System.out.println("购买失败！！！！！！！！！！！！！");
								}
							} else if ("errorCode".equals(response.getName())) {
								// Each known error code shows its own toast; a code not listed
								// here shows nothing.
								String errorCode = response.nextText();
								if ("004".equals(errorCode)) {
									Toast.makeText(DianziActivity.this, "账户积分不足!", Toast.LENGTH_SHORT).show();
								} else if ("005".equals(errorCode)) {
									Toast.makeText(DianziActivity.this, "账户金额不足！", Toast.LENGTH_SHORT).show();
								} else if ("001".equals(errorCode)) {
									Toast.makeText(DianziActivity.this, "账户不存在！", Toast.LENGTH_SHORT).show();
								} else if ("006".equals(errorCode)) {
									Toast.makeText(DianziActivity.this, "账户已被锁定", Toast.LENGTH_SHORT).show();
								} else if ("001001".equals(errorCode)) {
									Toast.makeText(DianziActivity.this, "itemId is Null", Toast.LENGTH_SHORT).show();
								} else if ("001002".equals(errorCode)) {
									Toast.makeText(DianziActivity.this, "amount is null", Toast.LENGTH_SHORT).show();
								} else if ("001003".equals(errorCode)) {
									Toast.makeText(DianziActivity.this, "type is null", Toast.LENGTH_SHORT).show();
								}
							}
							break;
						case XmlPullParser.END_TAG:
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
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				MyConstant.proDialogDismiss(DianziActivity.this);
				NetErrorHint.showNetError(DianziActivity.this, error);
			}
		}, map);
		mQueue.add(xmlRequest);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The retry layout is only shown while iteg is 0, before any pull has changed pageNums, so
		// this reloads page 1.
		case R.id.again:
			progressBar.setVisibility(View.VISIBLE);
			getElectronic("1", pageNums);
			break;
		// The close image of the item dialog is registered with this activity as its listener.
		case R.id.endImage:
			dialog.dismiss();
			break;
		}
	}

	/**
	 * Binds the list it was given by reference, so appended items appear after
	 * notifyDataSetChanged, but a replaced data list needs a new adapter.
	 */
	class Myadapter extends BaseAdapter {
		private LayoutInflater mInflater;
		public List<Electronic> shopData;

		public Myadapter(List<Electronic> data, Context context) {
			this.mInflater = LayoutInflater.from(context);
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Inflates a row only when there is no recycled view, and keeps its child views in a
			// ViewHolder tag so rebinding skips findViewById.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.dianzi_listview_item, null);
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
			// Prices are compared as strings with "0.0", so "0" or "0.00" count as nonzero. With
			// no combined price, the label shows the total cash price if it is nonzero, otherwise
			// the total E-coin price. For example price "0.0", eamount null, totalPrice "12.0"
			// shows "12.0元". Otherwise it shows the combined "price元+eamountE币".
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

			// Loads the item picture into the row, with the hua drawable as placeholder.
			new ShowImage().show(shopData.get(position).getUrl(), holder.image, R.drawable.hua);

			// Tapping an item opens its purchase dialog, which sets the shared fields the payment
			// flow reads later.
			holder.shopLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {

					// Only one dialog is held in the field, so an open one is closed before it is
					// replaced.
					if (dialog != null) {
						dialog.dismiss();
					}
					final ImageView image;
					final TextView shangpinTV, num;
					TextView nameTv;
					ImageView iv_jian, iv_jia;
					RelativeLayout zhifuBtn, priceAndAmount, totalPrice, totalIntegral;
					ImageView priceAndAmountImage, totalPriceImage, totalIntegralImage;
					Mallnum = 1;
					final ImageView tuichuBtnIv;
					// Stored in the field so the pay button and the later payment steps work on
					// this item.
					electronic = shopData.get(position);
					RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.dianzi_info_dialog,
							null);
					tuichuBtnIv = (ImageView) layout.findViewById(R.id.endImage);// 弹出框退出按钮
					iv_jian = (ImageView) layout.findViewById(R.id.iv_jian);
					iv_jia = (ImageView) layout.findViewById(R.id.iv_jia);
					image = (ImageView) layout.findViewById(R.id.image);
					new ShowImage().show(electronic.getUrl(), image, R.drawable.hua);
					zhifuBtn = (RelativeLayout) layout.findViewById(R.id.zhifuBtn);
					nameTv = (TextView) layout.findViewById(R.id.nameTv);
					shangpinTV = (TextView) layout.findViewById(R.id.shangpinTV);
					num = (TextView) layout.findViewById(R.id.num);

					priceAndAmount = (RelativeLayout) layout.findViewById(R.id.priceAndAmount);
					priceAndAmountImage = (ImageView) layout.findViewById(R.id.priceAndAmountImage);
					final TextView priceAndAmountText = (TextView) layout.findViewById(R.id.priceAndAmountText);

					totalPrice = (RelativeLayout) layout.findViewById(R.id.totalPrice);
					totalPriceImage = (ImageView) layout.findViewById(R.id.totalPriceImage);
					final View totalPriceTop = (View) layout.findViewById(R.id.totalPriceTop);
					final TextView totalPriceText = (TextView) layout.findViewById(R.id.totalPriceText);

					totalIntegral = (RelativeLayout) layout.findViewById(R.id.totalIntegral);
					totalIntegralImage = (ImageView) layout.findViewById(R.id.totalIntegralImage);
					final View totalIntegralTop = (View) layout.findViewById(R.id.totalIntegralTop);
					final TextView totalIntegralText = (TextView) layout.findViewById(R.id.totalIntegralText);

					// The combined option is shown only when the item has a combined price, and it
					// is then preselected as type "3".
					if (electronic.getPrice().equals("0.0") && electronic.getEamount() == null) {
						priceAndAmount.setVisibility(View.GONE);
					} else {
						priceAndAmountText
								.setText(electronic.getPrice() + "元/E币 +" + electronic.getEamount() + "积分支付");
						consumeType = "3";
						priceAndAmountImage.setImageResource(R.drawable.xuanze_pressed);
					}

					// The cash-total option is shown when totalPrice is not "0.0". It is
					// preselected as "2" only when there is no combined option.
					if (electronic.getTotalPrice().equals("0.0")) {
						totalPrice.setVisibility(View.GONE);
					} else {
						totalPriceText.setText((electronic.getTotalPrice()) + "元支付");
						if (electronic.getPrice().equals("0.0") && electronic.getEamount() == null) {
							totalPriceTop.setVisibility(View.VISIBLE);
							totalPriceImage.setImageResource(R.drawable.xuanze_pressed);
							consumeType = "2";
						} else {
							totalPriceTop.setVisibility(View.GONE);
						}
					}

					// The E-coin option is shown when totalEamount exists and is preselected as
					// "1" only when there is neither a combined price nor a positive cash total.
					// For example price "0.0", eamount null, totalPrice "0.0", totalEamount "50"
					// selects "1".
					if (electronic.getTotalEamount() == null) {
						totalIntegral.setVisibility(View.GONE);
					} else {
						totalIntegralText.setText((electronic.getTotalEamount()) + "E币支付");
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

					// The three option buttons act as a radio group: each checks its own image,
					// unchecks the other two and sets consumeType.
					priceAndAmount.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							priceAndAmountImage.setImageResource(R.drawable.xuanze_pressed);
							totalPriceImage.setImageResource(R.drawable.xuanze);
							totalIntegralImage.setImageResource(R.drawable.xuanze);
							consumeType = "3";
						}
					});
					totalPrice.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							priceAndAmountImage.setImageResource(R.drawable.xuanze);
							totalPriceImage.setImageResource(R.drawable.xuanze_pressed);
							totalIntegralImage.setImageResource(R.drawable.xuanze);
							consumeType = "2";
						}
					});
					totalIntegral.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							priceAndAmountImage.setImageResource(R.drawable.xuanze);
							totalPriceImage.setImageResource(R.drawable.xuanze);
							totalIntegralImage.setImageResource(R.drawable.xuanze_pressed);
							consumeType = "1";
						}
					});

					nameTv.setText(electronic.getName());
					shangpinTV.setText(Html.fromHtml("<font color=#383838 size='28xp'>商品简介：</font> "
							+ (electronic.getWishes() == null ? "无" : electronic.getWishes())));
					// The builder is given the parent activity as its context, while getDialog
					// uses this activity.
					dialog = new AlertDialog.Builder(DianziActivity.this.getParent(), R.style.dialog).show();
					dialog.setContentView(layout);
					dialog.setCanceledOnTouchOutside(true);
					WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
					dialog.getWindow().setAttributes(params);
					tuichuBtnIv.setOnClickListener(DianziActivity.this);
					// Per-unit prices are taken here for the handler; Double.parseDouble("0.0")
					// gives 0 for items without a combined cash part.
					shopPice = Double.parseDouble(electronic.getPrice());
					// 只支持总价支付的商品没有 eamount
					jFenNum = electronic.getEamount() == null ? 0 : Integer.parseInt(electronic.getEamount());
					if (electronic.getTotalPrice() != null) {
						pice = Double.parseDouble(electronic.getTotalPrice());
					}
					// An item with no E-coin total gets jifen 0, which pay treats as no E-coin
					// fallback.
					if (electronic.getTotalEamount() != null) {
						jifen = Integer.parseInt(electronic.getTotalEamount());
					} else {
						jifen = 0;
					}

					// 支付
					zhifuBtn.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// The login id is read again at click time, since the user may have
							// logged in after onCreate.
							electronicId = electronic.getId();
							Id = sharedPreferences.getString("Id", null);
							if (Id == null) {
								// The int 2000 is passed as the Toast duration. After 2000 ms the
								// Login screen opens with intoTag so it knows where the user came
								// from.
								Toast.makeText(DianziActivity.this, "您处于未登录状态，2秒后自动掉转到登录页面", 2000).show();
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										Intent intent = new Intent(DianziActivity.this, Login.class);
										intent.putExtra("intoTag", "DianziActivity");
										startActivity(intent);
										dialog.dismiss();
									}
								}, 2000);
							} else {
								// A logged-in user gets a progress dialog while the account is
								// fetched. The reply triggers message 1312, and the payment checks
								// then use current balances.
								MyConstant.getProDialog(DianziActivity.this, "操作正在进行……");
								getUser(Id);
							}
						}
					});

					iv_jia.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// There is no upper limit on quantity; the lower limit of 1 is
							// enforced by the minus button.
							Mallnum++;
							num.setText(Mallnum + "");
						}
					});

					iv_jian.setOnClickListener(new OnClickListener() {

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
			public ImageView image;
			public TextView nameTv;
			public TextView jifentv;
			public RelativeLayout shopLayout;
		}

	}

	/**
	 * Its background step does nothing; onPostExecute runs on the main thread and requests page
	 * pageNum + 1 in append mode. For example, after page 2 loads it asks for page 3. If page 3
	 * fails, pageNum stays 2 and the next pull asks for 3 again.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {
		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			pageNums = pageNum;
			pageNums = pageNums + 1;
			iteg_shuaxin = 1;
			iteg = 1;
			getElectronic("1", pageNums);
			super.onPostExecute(result);
		}
	}

	/**
	 * Goes back to page 1 in replace mode. ItemSize is reset to -1 so the handler binds a new
	 * adapter to the new list.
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
			getElectronic("1", pageNums);
			super.onPostExecute(result);
		}
	}

	/**
	 * Parses the user record into the user field, then always sends message 1312. If the reply has
	 * no userList, user keeps its earlier value, which is null before any successful fetch.
	 */
	public void getUserXmlPull(String url, Map<String, String> map) {
		RequestQueue mQueue = getRequestQueue();
		XmlPostRequest xmlRequest = new XmlPostRequest(url, new Response.Listener<XmlPullParser>() {
			@Override
			public void onResponse(XmlPullParser response) {
				try {
					for (int eventCode = response.getEventType(); eventCode != XmlPullParser.END_DOCUMENT; eventCode = response
							.next()) {
						switch (eventCode) {
						case XmlPullParser.START_DOCUMENT:
							break;
						case XmlPullParser.START_TAG:
							// A userList tag starts a new User; the following tags fill in its
							// fields by name.
							if ("userList".equals(response.getName())) {
								user = new User();
							} else if ("id".equals(response.getName())) {// id
								user.setId(response.nextText());
							} else if ("mobileNo".equals(response.getName())) {// phone
								user.setMobileNo(response.nextText());
							} else if ("complimentary".equals(response.getName())) {// 赠与积分
								user.setComplimentary(response.nextText());
							} else if ("balance".equals(response.getName())) {// 现金
								user.setBalance(response.nextText());
							} else if ("bankType".equals(response.getName())) {// 银行
								user.setBankType(response.nextText());
							} else if ("integral".equals(response.getName())) {// 绑定积分
								user.setIntegral(response.nextText());
							} else if ("isPush".equals(response.getName())) {// 推送状态
								user.setIsPush(response.nextText());
							} else if ("passWord".equals(response.getName())) {// 密码
								user.setPassWord(response.nextText());
							} else if ("recordTime".equals(response.getName())) {// 注册时间
								user.setRecordTime(response.nextText());
							} else if ("surplus".equals(response.getName())) {// 剩余额度
								user.setSurplus(response.nextText());
							} else if ("nickName".equals(response.getName())) {// 昵称
								user.setNickName(response.nextText());
							} else if ("idCardNo".equals(response.getName())) {// ID
								user.setIdCardNo(response.nextText());
							} else if ("vocation".equals(response.getName())) {// 职业
								user.setVocation(response.nextText());
							} else if ("image".equals(response.getName())) {// 头像
								String image = response.nextText();
								if (image != null) {
									String urls = "http://203.0.113.10:8888/SymeVia_service/" + image;
									user.setImage(urls);
									Log.i("登录获取用户的头像", user.getImage());
								}
							} else if ("sex".equals(response.getName())) {// 性别
								user.setSex(response.nextText());
							} else if ("birthDay".equals(response.getName())) {// 生日
								user.setBirthDay(response.nextText());
							} else if ("province".equals(response.getName())) {// 省
								user.setProvince(response.nextText());
							} else if ("city".equals(response.getName())) {// 市
								user.setCity(response.nextText());
							} else if ("area".equals(response.getName())) {// 区
								user.setArea(response.nextText());
							}
							// The same tag is also checked for pass and errorCode. pass only
							// closes the progress dialog, and its value changes nothing. errorCode
							// "001" is only printed.
							if (!"body".equals(response.getName())) {
								if ("pass".equals(response.getName())) {
									MyConstant.proDialogDismiss(DianziActivity.this);
									String pass = response.nextText();
									if (pass.equals("true")) {
									} else if (pass.equals("false")) {
									}
								} else if ("errorCode".equals(response.getName())) {
									String code = response.nextText();
									if (code.equals("001")) {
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
					}
					// Sent after parsing whatever the reply held, so the handler runs the payment
					// check even when the server reported an error.
					new Thread() {// 子线程中创建消息传递数据参数
						@Override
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
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				MyConstant.proDialogDismiss(DianziActivity.this);
				NetErrorHint.showNetError(DianziActivity.this, error);
			}
		}, map);
		mQueue.add(xmlRequest);
	}

	/**
	 * Rounds to two decimals by formatting and parsing back. US symbols keep '.' as the separator
	 * that Double.parseDouble expects. For example 12.3456 gives "12.35", which gives 12.35.
	 */
	public double changeDouble(Double dou) {
		NumberFormat nf = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
		double df = Double.parseDouble(nf.format(dou));
		return df;
	}

	/**
	 * Sends a broadcast with a custom account action and an extra "Accout" of "win"; it calls the
	 * Context method of the same name with an Intent.
	 */
	public void sendBroadcast() {
		Log.i("支付", "发送广播");
		Intent sendbroadcastIntent = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
		sendbroadcastIntent.putExtra("Accout", "win");
		sendBroadcast(sendbroadcastIntent);
	}

	/**
	 * One queue is created on first use and shared by all requests until onDestroy stops it and
	 * clears the field.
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
	
	public static ArrayList<String> list = new ArrayList<String>();

	/**
	 * pageSize 18 must match the 18 the handler uses to decide whether more pages exist. The sign
	 * is computed over the other parameters and added last, so it is not part of its own input.
	 */
	private void getElectronic(String type, int pageNum) {
		map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("pageNum", pageNum + "");
		map.put("pageSize", "18");
		map.put("type", type);
		map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
		getElectronicXmlPull(url, map);
		System.out.println(
				"电子贺卡：" + url + "?" + MyConstant.getMapString(map) + "&sign=" + MyConstant.getSign(MyConstant.getMapString(map)));
	}

	/**
	 * Every error type gets the same handling: the retry layout is shown and the loading layout
	 * hidden.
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
	 * Builds the signed purchase request from the user id, payment type, item id and quantity. The
	 * sign is added last, as in getElectronic.
	 */
	private void buyElectronic(String userId, String consumeType, String itemId, int amount) {
		shopElectronicltemsMap = new HashMap<String, String>();
		shopElectronicltemsMap.put("sid", "123");
		shopElectronicltemsMap.put("userId", userId);
		shopElectronicltemsMap.put("consumeType", consumeType);
		shopElectronicltemsMap.put("itemId", itemId);
		String temp = new String();
		temp = String.valueOf(amount);
		shopElectronicltemsMap.put("amount", temp);
		shopElectronicltemsMap.put("sign", MyConstant.getSign(MyConstant.getMapString(shopElectronicltemsMap)));
		buyElectronicXmlPull(shopElectronicltemsURL, shopElectronicltemsMap);
	}

	/**
	 * Fetches the current account so the payment checks use server figures rather than cached
	 * ones.
	 */
	private void getUser(String Id) {
		getUserMap = new HashMap<String, String>();
		getUserMap.put("sid", "123");
		getUserMap.put("userId", Id);
		getUserMap.put("sign", MyConstant.getSign(MyConstant.getMapString(getUserMap)));
		getUserXmlPull(MyConstant.getUserUrl, getUserMap);
	}

	/**
	 * Checks combined payment: cash balance against shopPice × quantity and E-coins (taken from
	 * complimentary) against jFenNum × quantity. The user's balance and integral are first written
	 * to preferences, and balance is read back from them. If the user record is missing, only a
	 * toast is shown.
	 */
	public void pay(int Mallnum, int jFenNum, Double shopPice, int jfen, Double pice) {
		// 获取账户金额
		if (user == null) {
			Toast.makeText(DianziActivity.this, "用户Id不存在,查询失败", Toast.LENGTH_SHORT).show();
		} else {
			Editor editor = sharedPreferences.edit();
			editor.putString("balance", user.getBalance());
			editor.putString("integral", user.getIntegral());
			editor.commit();
			if (sharedPreferences.getString("balance", null) != null) {
				balance = Double.parseDouble(sharedPreferences.getString("balance", null));
			}
			if (user.getComplimentary() != null) {
				jFen = Double.valueOf(user.getComplimentary());
			}

			// Both are enough: the confirm dialog shows the cost and what remains, and confirming
			// buys with type "3". For example balance 50, shopPice 10, jFen 30, jFenNum 5,
			// quantity 2 leaves 30.0 and 20.
			if (balance >= shopPice * Mallnum && jFen >= jFenNum * Mallnum) {
				shengyuBalance = balance - shopPice * Mallnum;
				shengyuBalance = changeDouble(shengyuBalance);
				shengyuJfen = (int) (jFen - jFenNum * Mallnum);
				getDialog("　　您本次消费：" + shopPice * Mallnum + "元," + jFenNum * Mallnum + "E币\n　　剩余：" + shengyuBalance
						+ "元," + shengyuJfen + "E币", new PJOnClickListener(), new CancelClickListener(), "取消",
						"确认");
			} else if (balance >= shopPice * Mallnum && jFen < jFenNum * Mallnum) {
				if (pice > 0) {
					if (balance >= Mallnum * pice) {
						getDialog("　　您当前E币不足。是否给您转为账户金额支付？", new NJpOnClickListener(), new CancelClickListener(), "否",
								"是");
					} else if (balance < Mallnum * pice) {
						getDialog("　　您的E币或帐户金额不足，请充值后选择帐户支付！", new CancelClickListener(), new CancelClickListener(),
								"确认", "确认");
					}
				} else if (pice == 0) {
					getDialog("　　您的E币或帐户金额不足，请充值后选择帐户支付！", new CancelClickListener(), new CancelClickListener(), "确认",
							"确认");
				}
			} else if (balance < shopPice * Mallnum && jFen >= jFenNum * Mallnum) {
				if (jfen > 0) {
					if (jFen >= Mallnum * jfen) {
						getDialog("　　您当前账户金额不足。是否给您转为账户E币支付？", new JpOnClickListener(), new CancelClickListener(), "否",
								"是");
					} else if (jFen < Mallnum * jfen) {
						getDialog("　　您的E币或帐户金额不足，请充值后选择帐户支付！", new CancelClickListener(), new CancelClickListener(),
								"确认", "确认");
					}
				} else if (jifen == 0) {
					getDialog("　　您的E币或帐户金额不足，请充值后选择帐户支付！", new CancelClickListener(), new CancelClickListener(), "确认",
							"确认");
				}
			} else if (balance < shopPice * Mallnum && jFen < jFenNum * Mallnum) {
				getDialog("　　您的E币和帐户金额均不足，请充值后选择帐户支付！", new CancelClickListener(), new CancelClickListener(), "确认",
						"确认");
			}
		}
	}

	/**
	 * Confirms combined payment for the current item and quantity; the remaining amounts were
	 * already computed in pay.
	 */
	class PJOnClickListener implements OnClickListener {
		@Override
		public void onClick(View arg0) {
			MyConstant.getProDialog(DianziActivity.this, "操作正在进行……");
			consumeType = "3";
			buyElectronic(sharedPreferences.getString("Id", null), consumeType, electronicId, Mallnum);// 双币
			dialog.dismiss();
		}
	}

	/**
	 * Closes whichever dialog the field holds at that moment.
	 */
	class CancelClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			Log.i("取消", "取消");
			dialog.dismiss();
		}

	}

	/**
	 * Switches to the cash-total check; balancePay closes the current dialog and opens its own.
	 */
	class NJpOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			balancePay(Mallnum, pice);
		}
	}

	/**
	 * Confirms E-coin payment with type "1"; on success integral is saved from shengyuJfen.
	 */
	class JpOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			Log.i("积分支付", "足");
			MyConstant.getProDialog(DianziActivity.this, "操作正在进行……");
			consumeType = "1";
			buyElectronic(sharedPreferences.getString("Id", null), consumeType, electronicId, Mallnum);// 积分
			dialog.dismiss();
		}
	}

	/**
	 * Opens the account screen so the user can top up, then closes the dialog.
	 */
	class NBpOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			Log.i("现金支付", "不足");
			// 跳转至充值页面
			Intent intent = new Intent(DianziActivity.this, MyAccount.class);
			startActivity(intent);
			dialog.dismiss();
		}
	}

	/**
	 * Confirms cash payment with type "2"; on success balance is saved from shengyuBalance.
	 */
	class BpOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			Log.i("现金支付", "足");
			MyConstant.getProDialog(DianziActivity.this, "操作正在进行……");
			consumeType = "2";
			buyElectronic(sharedPreferences.getString("Id", null), consumeType, electronicId, Mallnum);// 现金
			dialog.dismiss();
		}
	}

	/**
	 * The shopPice parameter is the whole cash price (the handler passes pice) and shadows the
	 * field. For example balance 30, price 12, quantity 3 needs 36, so a top-up is offered;
	 * balance 40 leaves 4.0.
	 */
	public void balancePay(int Mallnum, Double shopPice) {
		// 用户ID不存在
		if (user == null) {
			Toast.makeText(DianziActivity.this, "用户Id不存在,查询失败", Toast.LENGTH_SHORT).show();
		} else {
			Editor editor = sharedPreferences.edit();
			editor.putString("balance", user.getBalance());
			editor.commit();
			if (sharedPreferences.getString("balance", null) != null) {
				balance = Double.parseDouble(sharedPreferences.getString("balance", null));
			}
			if (balance < shopPice * Mallnum) {
				dialog.dismiss();
				getDialog("　　您账户余额为：" + (balance) + "元，不足购买此商品，是否前往账户充值?", new NBpOnClickListener(), new CancelClickListener(),
						"否", "是");
			} else {
				shengyuBalance = balance - shopPice * Mallnum;
				shengyuBalance = changeDouble(shengyuBalance);
				dialog.dismiss();
				getDialog("　　您本次消费：" + shopPice * Mallnum + "元" + "\n　　剩余：" + shengyuBalance + "元", new BpOnClickListener(),
						new CancelClickListener(), "取消", "确认");
			}
		}
	}

	/**
	 * Here the E-coin count is read from the stored integral, so that string must be a whole
	 * number for Integer.parseInt. If it is short, the user is offered the cash path; otherwise
	 * the confirm dialog shows the points left.
	 */
	public void integralPay(int Mallnum, int jFenNum) {

		if (user == null) {
			Toast.makeText(this, "用户Id不存在,查询失败", Toast.LENGTH_SHORT).show();
		} else {
			Editor editor = sharedPreferences.edit();
			editor.putString("balance", user.getBalance());
			editor.putString("integral", user.getIntegral());
			editor.commit();
			if (sharedPreferences.getString("integral", null) != null) {
				jFen = Integer.parseInt(sharedPreferences.getString("integral", null));
			}
			if (jFen < jFenNum * Mallnum) {
				dialog.dismiss();
				getDialog("　　您当前积分为：" + jFen + " 分，不足兑换此商品。是否给您转为账户金额支付？", new NJpOnClickListener(),
						new CancelClickListener(), "否", "是");
			} else {
				shengyuJfen = (int) (jFen - jFenNum * Mallnum);
				dialog.dismiss();
				getDialog("　　您本次消费：" + jFenNum * Mallnum + " 分" + "\n　　剩余：" + shengyuJfen + " 分", new JpOnClickListener(),
						new CancelClickListener(), "取消", "确定");
			}
		}
	}

	/**
	 * Builds the shared two-button confirm dialog. The left label goes with cancelClickListener
	 * and the right label with confirmClickListener. Any open dialog is closed first, and the
	 * field then refers to the new one, so the listeners' dismiss closes it.
	 */
	public void getDialog(String msgText, OnClickListener confirmClickListener, OnClickListener cancelClickListener, String LeftText,
			String RightText) {
		if (dialog != null) {
			dialog.dismiss();
		}
		RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.my_update, null);
		TextView textVersion = (TextView) layout.findViewById(R.id.textVersion);
		ImageView view = (ImageView) layout.findViewById(R.id.endImage);
		RelativeLayout lijigenxinBtn = (RelativeLayout) layout.findViewById(R.id.lijigenxinBtn);
		RelativeLayout saohougenxinBtn = (RelativeLayout) layout.findViewById(R.id.saohougenxinBtn);
		TextView saohouTv = (TextView) layout.findViewById(R.id.saohouTv);
		TextView tv = (TextView) layout.findViewById(R.id.tv);
		TextView view1 = (TextView) layout.findViewById(R.id.view1);

		// Equal labels, such as "确认" twice, give a single-button layout with only the confirm
		// button visible.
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

		// Built with this activity as its context; a click outside the dialog also closes it.
		dialog = new AlertDialog.Builder(this, R.style.dialog).show();
		dialog.setContentView(layout);
		dialog.setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		dialog.getWindow().setAttributes(params);
	}

}
