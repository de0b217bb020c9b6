/*
 * Shows a paged grid of purchasable items fetched as XML with Volley, and runs a purchase flow for
 * the item the user taps. List requests go through getElectronic and getElectronicXmlPull, which
 * fill the shared data list and post message 291 to myHandler; the handler then binds or refreshes
 * Myadapter and sets the pull mode. Tapping an item opens a detail dialog that picks consumeType
 * and caches the item's prices in fields. Pressing pay loads the user through getUserXmlPull,
 * which posts message 1312; the handler then calls pay, balancePay or integralPay, and each shows
 * a confirm dialog whose listener calls buyElectronic. A successful purchase stores the remaining
 * balance or points in SharedPreferences and sends a broadcast.
 */
package com.Symevia.activity.activity;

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

import com.Symevia.activity.R;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.constant.ShowImage;
import com.Symevia.activity.entity.Electronic;
import com.Symevia.activity.entity.User;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.pull.PullToRefreshBase;
import com.Symevia.activity.pull.PullToRefreshBase.Mode;
import com.Symevia.activity.pull.PullToRefreshBase.OnRefreshListener2;
import com.Symevia.activity.pull.PullToRefreshGridView;
import com.Symevia.activity.xmlService.XmlPostRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The activity is the click listener for two views, the retry layout and the dialog close icon,
 * and onClick tells them apart by view id.
 */
public class ChangyongyuActivity extends BaseAct implements OnClickListener {
	private ProgressBar pb;
	private PullToRefreshGridView gridview; // 商品
	private TextView hint;
	private List<Electronic> data;
	private String url = AppConfig.OLD_FLOWERLIST;
	private LinearLayout progressBar, again;
	private SharedPreferences sharedPreferences;
	private String Id; // 本地客户Id
	private Myadapter adapter;
	private Dialog dialog;
	/**
	 * Holds the last page number whose response reached the handler; GetDataTask requests the page
	 * after it.
	 */
	private int pageNum = 1;
	/**
	 * Holds the page number of the request in flight; the 291 handler copies it into pageNum once
	 * that page's data has arrived.
	 */
	private int pageNums = 1;
	private Electronic electronic;
	/**
	 * Set when the item dialog opens or one of its rows is clicked, and again by the confirm
	 * listeners; message 1312 reads it to pick a payment check, and the purchase response reads it
	 * to decide which remaining value to save.
	 */
	private String consumeType; // 1代表积分支付，2代表现金支付，3代表现金+积分支付
	private Map<String, String> shopElectronicltemsMap; // 购买商品的请求参数
	private String shopElectronicltemsURL = AppConfig.BUYG_FLOWERS; // 购买商品接口路径
	/**
	 * The quantity chosen in the item dialog; the minus button keeps it at 1 or more, and each
	 * item tap resets it to 1.
	 */
	private int Mallnum = 1; // 商品的数量
	private Double shopPice = 0.0; // 兑换商品的价格
	private Double pice = 0.0; // 余额支付的金额
	private int jFenNum = 0; // 购买商品所需要的积分
	private double jFen; // 用户积分
	private int shengyuJfen; // 购买完商品剩余的积分
	private int jifen = 0; // 支持积分支付的积分数
	private Double balance; // 账户余额
	private Double shengyuBalance; // 购买完商品剩余的账户余额
	private String electronicId; // 购买商品的id
	private Handler myHandler;
	/**
	 * The list size seen by the last 291 message; -1 means nothing has been shown yet, so the next
	 * full page always gets a new adapter.
	 */
	private int ItemSize = -1;
	private User user;
	private Map<String, String> map;
	private Map<String, String> getUserMap;
	/**
	 * 0 until the first pull gesture; the error listener uses it to choose between the full-screen
	 * retry view and a toast.
	 */
	private int pulled = 0;
	/**
	 * 1 makes the next list response append to data; 0 makes it start a new list.
	 */
	private int appendPage = 0;
	/**
	 * Created on first use by getRequestQueue and stopped in onDestroy.
	 */
	private RequestQueue requestQueue;

	/**
	 * Does no background work; it exists so the reload runs in onPostExecute on the main thread,
	 * after the pull callback has returned.
	 */
	private class RefreshDataTask extends AsyncTask<Void, Void, String[]> { // 刷新
		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) { // 加载第一页数据

			// Starts over from page 1 and resets ItemSize so the handler treats the result as a
			// first load and builds a new adapter.
			pageNums = 1;
			ItemSize = -1;
			pulled = 1;
			appendPage = 0;
			getElectronic("3", pageNums);
			super.onPostExecute(result);
		}
	}

	private class GetDataTask extends AsyncTask<Void, Void, String[]> { // 加载
		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) { // 加载下一页数据
			// Asks for pageNum + 1; for example, after pages 1 and 2 have loaded, pageNum is 2 and
			// page 3 is requested, with appendPage = 1 so the items are added to the current list.
			pageNums = pageNum;
			pageNums++;
			pulled = 1;
			appendPage = 1;
			getElectronic("3", pageNums);
			super.onPostExecute(result);
		}
	}

	/**
	 * 获取常用语
	 * 
	 * @param pageNum
	 */
	private void getElectronic(String type, int pageNum) {
		// A new map is built on each call because the sign covers whatever entries the map holds
		// at that moment.
		map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("pageNum", pageNum + "");
		// The page size of 18 must match the constant 18 in the 291 handler, which uses it to tell
		// a full page from the last, partial one.
		map.put("pageSize", "18");
		map.put("type", type);
		// The sign is added last, so it is computed over sid, pageNum, pageSize and type only.
		map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
		getElectronicXmlPull(url, map);
		ELogUtil.elog_error("获取常用语列表：" + MyConstant.getUrl(url, map));
	}

	public static ArrayList<String> list = new ArrayList<String>();

	private void getUser(String id) {

		// Same signing scheme as getElectronic: the sign is put in after the other entries and
		// covers them.
		getUserMap = new HashMap<String, String>();
		getUserMap.put("sid", "123");
		getUserMap.put("userId", id);
		getUserMap.put("sign", MyConstant.getSign(MyConstant.getMapString(getUserMap)));
		getUserXmlPull(MyConstant.getUserUrl, getUserMap);
	}

	/**
	 * 请求失败时
	 * 
	 * @param volleyError
	 */
	private void showRequestErrorToast(VolleyError volleyError) {
		if ((volleyError instanceof TimeoutError)) {
		}

		// Shows the retry layout and hides the loading layout, whatever kind of error arrived.
		again.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}

	/**
	 * 填充数据
	 */
	class Myadapter extends BaseAdapter {
		private LayoutInflater mInflater;
		/**
		 * Holds the same list object as the activity's data field, so items appended by a later
		 * page show up after notifyDataSetChanged without a new adapter.
		 */
		public List<Electronic> shopData;

		public Myadapter(List<Electronic> datas, Context context) {
			this.mInflater = LayoutInflater.from(context);
			this.shopData = datas;
		}

		public int getCount() {
			return shopData.size();
		}

		public Object getItem(int position) {
			return shopData.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Reuses a recycled row when there is one; the ViewHolder saved in the tag avoids
			// repeating the findViewById calls.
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

			// Picks the price label. A non-"0.0" price or a present eamount gives
			// "price元+eamountE币", e.g. "5.0" and "10" give "5.0元+10E币". Otherwise a non-"0.0"
			// totalPrice with a totalEamount shows "totalPrice元"; a "0.0" totalPrice with a
			// totalEamount shows "totalEamountE币"; and a "0.0" or missing totalEamount with a
			// non-"0.0" totalPrice shows "totalPrice元".
			if (!shopData.get(position).getPrice().equals("0.0")
					|| shopData.get(position).getEamount() != null) { // 积分商品

				holder.jifentv.setText(shopData.get(position).getPrice() + "元+" + shopData.get(position).getEamount()
						+ "E币");
			} else {
				if (!shopData.get(position).getTotalPrice().equals("0.0")
						&& shopData.get(position).getTotalEamount() != null) { // 现金+积分支付
					holder.jifentv.setText(shopData.get(position).getTotalPrice() + "元");
				} else {
					if (shopData.get(position).getTotalEamount() != null
							|| shopData.get(position).getTotalPrice().equals("0.0")) {

					} else {
						holder.jifentv.setText(shopData.get(position).getTotalPrice() + "元");
					}

					if (shopData.get(position).getTotalPrice().equals("0.0")
							&& shopData.get(position).getTotalEamount() != null) {
						holder.jifentv.setText(shopData.get(position).getTotalEamount() + "E币");
					}
				}
			}

			// Image loading is handed to ShowImage with the drawable hua as the placeholder.
			new ShowImage().show(shopData.get(position).getUrl(), holder.image, R.drawable.hua); // 加载缓存中的图片
			holder.shopLayout.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					// Dismisses any dialog still held in the shared dialog field before this one
					// replaces it.
					if (dialog != null) {
						dialog.dismiss();
					}
					Mallnum = 1; // 初始化份数

					// Stores the tapped item in the activity field, so later steps (pay click,
					// confirm listeners) act on this item.
					electronic = shopData.get(position);

					RelativeLayout inflate = (RelativeLayout) getLayoutInflater().inflate(R.layout.mall_info_dialog,
							null);

					ImageView endImage = (ImageView) inflate.findViewById(R.id.endImage);

					ImageView iv_jian = (ImageView) inflate.findViewById(R.id.iv_jian);
					ImageView iv_jia = (ImageView) inflate.findViewById(R.id.iv_jia);

					ImageView image = (ImageView) inflate.findViewById(R.id.image); // 大图
					new ShowImage().show(electronic.getUrl(), image, R.drawable.hua); // 加载缓存中的图片
					RelativeLayout zhifuBtn = (RelativeLayout) inflate.findViewById(R.id.zhifuBtn);
					TextView nameTv = (TextView) inflate.findViewById(R.id.nameTv);
					TextView shangpinTV = (TextView) inflate.findViewById(R.id.shangpinTV);
					final TextView num = (TextView) inflate.findViewById(R.id.num);
					final RelativeLayout priceAndAmount = (RelativeLayout) inflate.findViewById(R.id.priceAndAmount);
					final ImageView priceAndAmountImage = (ImageView) inflate.findViewById(R.id.priceAndAmountImage);
					final TextView priceAndAmountText = (TextView) inflate.findViewById(R.id.priceAndAmountText);
					final RelativeLayout totalPrice = (RelativeLayout) inflate.findViewById(R.id.totalPrice);
					final ImageView totalPriceImage = (ImageView) inflate.findViewById(R.id.totalPriceImage);
					final View totalPriceTop = (View) inflate.findViewById(R.id.totalPriceTop);
					final TextView totalPriceText = (TextView) inflate.findViewById(R.id.totalPriceText);
					final RelativeLayout totalIntegral = (RelativeLayout) inflate.findViewById(R.id.totalIntegral);
					final ImageView totalIntegralImage = (ImageView) inflate.findViewById(R.id.totalIntegralImage);
					final View totalIntegralTop = (View) inflate.findViewById(R.id.totalIntegralTop);
					final TextView totalIntegralText = (TextView) inflate.findViewById(R.id.totalIntegralText);

					// Each of the three payment rows is hidden when its price is missing, and the
					// first available option is preselected: cash plus points if there is a
					// price/eamount, else cash if totalPrice is not "0.0", else points if
					// totalPrice is 0 or less.
					if (electronic.getPrice().equals("0.0") && electronic.getEamount() == null) {
						priceAndAmount.setVisibility(View.GONE);
					} else {
						priceAndAmountText.setText(electronic.getPrice() + "元/E币" + " +" + electronic.getEamount()
								+ "积分支付");
						consumeType = "3"; // 1代表积分支付，2代表现金支付，3代表现金+积分支付
						priceAndAmountImage.setImageResource(R.drawable.xuanze_pressed);
					}

					if (electronic.getTotalPrice().equals("0.0")) {
						totalPrice.setVisibility(View.GONE);
					} else {
						totalPriceText.setText(electronic.getTotalPrice() + "元" + "支付");
						if (electronic.getPrice().equals("0.0") && electronic.getEamount() == null) {
							totalPriceTop.setVisibility(View.VISIBLE);
							totalPriceImage.setImageResource(R.drawable.xuanze_pressed);
							consumeType = "2";
						} else {
							totalPriceTop.setVisibility(View.GONE);
						}

					}

					// For example, price "0.0", eamount null, totalPrice "0.0" and totalEamount
					// "200" hide the first two rows and preselect points with consumeType "1".
					if (electronic.getTotalEamount() == null) {
						totalIntegral.setVisibility(View.GONE);
					} else {
						totalIntegralText.setText(electronic.getTotalEamount() + "E币" + "支付");
						if (electronic.getPrice().equals("0.0") && electronic.getEamount() == null
								&& Double.valueOf(electronic.getTotalPrice()) <= 0) {
							totalIntegralTop.setVisibility(View.VISIBLE);
							totalIntegralImage.setImageResource(R.drawable.xuanze_pressed);
							consumeType = "1";
						} else {
							if ((electronic.getPrice().equals("0.0") && electronic.getEamount() == null
									&& Double.valueOf(electronic.getTotalPrice()) > 0)
									|| (!electronic.getPrice().equals("0.0") && electronic.getEamount() != null
											&& Double.valueOf(electronic.getTotalPrice()) <= 0)) {
								totalIntegralTop.setVisibility(View.GONE);
							}
						}

					}

					// The three rows work as one radio group: each click marks its own image as
					// pressed, clears the other two and sets consumeType.
					priceAndAmount.setOnClickListener(new OnClickListener() { // 现金积分支付

								public void onClick(View v) {
									priceAndAmountImage.setImageResource(R.drawable.xuanze_pressed);
									totalPriceImage.setImageResource(R.drawable.xuanze);
									totalIntegralImage.setImageResource(R.drawable.xuanze);
									consumeType = "3"; // 1代表积分支付，2代表现金支付，3代表现金+积分支付
								}
							});

					totalPrice.setOnClickListener(new OnClickListener() { // 现金支付

								public void onClick(View v) {
									priceAndAmountImage.setImageResource(R.drawable.xuanze);
									totalPriceImage.setImageResource(R.drawable.xuanze_pressed);
									totalIntegralImage.setImageResource(R.drawable.xuanze);
									consumeType = "2"; // 1代表积分支付，2代表现金支付，3代表现金+积分支付
								}
							});

					totalIntegral.setOnClickListener(new OnClickListener() { // 积分支付

								@Override
								public void onClick(View v) {
									priceAndAmountImage.setImageResource(R.drawable.xuanze);
									totalPriceImage.setImageResource(R.drawable.xuanze);
									totalIntegralImage.setImageResource(R.drawable.xuanze_pressed);
									consumeType = "1"; // 1代表积分支付，2代表现金支付，3代表现金+积分支付
								}
							});

					nameTv.setText(electronic.getName());
					// The item's wishes text is the description, with "无" shown when it is null.
					shangpinTV.setText(Html.fromHtml("<font color=#383838 size='28xp'>商品简介：</font> "
							+ (electronic.getWishes() == null ? "无" : electronic.getWishes()) + ""));

					// The dialog is built on getParent(), the activity that embeds this one, and
					// stored in the shared dialog field so the close icon and later dialogs can
					// dismiss it.
					dialog = new AlertDialog.Builder(getParent(), R.style.dialog).show();
					dialog.setContentView(inflate);
					dialog.setCanceledOnTouchOutside(true);
					WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
					dialog.getWindow().setAttributes(params);
					endImage.setOnClickListener(ChangyongyuActivity.this);

					// Each cached price field is assigned only when the item supplies that value,
					// otherwise it keeps what it held before. Eamount and totalEamount must be
					// integer text, or Integer.valueOf throws NumberFormatException.
					if (electronic.getPrice() != null) {
						shopPice = Double.parseDouble(electronic.getPrice());// 兑换商品的价格
					}

					if (electronic.getEamount() != null) {
						jFenNum = Integer.valueOf(electronic.getEamount());// 购买商品所需要的积分
					}

					if (electronic.getTotalPrice() != null) {
						pice = Double.parseDouble(electronic.getTotalPrice()); // 余额支付的金额
					}

					if (electronic.getTotalEamount() != null) {
						jifen = Integer.valueOf(electronic.getTotalEamount());
					}

					zhifuBtn.setOnClickListener(new OnClickListener() { // 支付

								public void onClick(View v) {
									electronicId = electronic.getId();

									// The login id is read again on each click, so a login
									// finished after the screen opened is seen.
									Id = sharedPreferences.getString("Id", null); // 从登陆里面获取他的id
									if (Id == null) {
										XToastUtils.showLong("您处于未登录状态，2秒后自动掉转到登录页面");
										// The toast says two seconds, which matches the 2000 ms
										// delay before the login screen opens; the intoTag extra
										// names this screen for the login activity.
										new Handler().postDelayed(new Runnable() {
											public void run() {
												Intent intent = new Intent(ChangyongyuActivity.this, Login.class);
												intent.putExtra("intoTag", "ChangyongyuActivity");
												startActivity(intent);
												dialog.dismiss();
											}
										}, 2000);
									} else {
										MyConstant.getProDialog(ChangyongyuActivity.this, "操作正在进行……");
										// The payment check does not run here: it waits for fresh
										// balance and points from getUserXmlPull, which posts
										// message 1312 when parsing ends.
										getUser(Id);
									}

									return;
								}
							});

					iv_jia.setOnClickListener(new OnClickListener() { // 加

								public void onClick(View v) {
									Mallnum += 1;
									num.setText(Mallnum + "");
								}
							});

					iv_jian.setOnClickListener(new OnClickListener() { // 减

								public void onClick(View v) {
									// Stops at 1, so the quantity never drops below one.
									if (Mallnum == 1) {
										return;
									}
									Mallnum -= 1;
									num.setText(Mallnum + "");
								}
							});

				}
			});

			return convertView;
		}

		class ViewHolder {
			public RelativeLayout shopLayout;
			public TextView jifentv;
			public ImageView image;
			public TextView nameTv;
		}

	}

	/**
	 * 余额购买商品
	 * 
	 */

	public void balancePay(int mallNum, Double pices) {
		// user is null until a user response containing a userList element has been parsed.
		if (user == null) {
			XToastUtils.showLong("用户Id不存在,查询失败");
			return;
		}

		// Writes the server's balance and integral into preferences first, then reads the balance
		// back from there.
		Editor editor = sharedPreferences.edit();
		editor.putString("balance", user.getBalance());
		editor.putString("integral", user.getIntegral());
		editor.commit();

		if (sharedPreferences.getString("balance", null) != null) {
			balance = Double.parseDouble(sharedPreferences.getString("balance", null)); // 余额
		}
		// Needs pices × mallNum; for example, balance 50.0, price 12.5 and quantity 3 need 37.5,
		// which is enough, leaving 12.5. When it is not enough, a dialog offers the account
		// screen.
		if (balance < pices * mallNum) { // 余额不足
			dialog.dismiss();
			String phoness = "　　您账户余额为：" + balance + "元，不足购买此商品，是否前往账户充值?";
			getDialog(phoness, new NBpOnClickListener(), new CancelClickListener(), "否", "是");
		} else { // 余额充足进行购买

			// Rounded to two decimals by changeDouble so the remaining balance shown and later
			// saved has no long fraction.
			shengyuBalance = balance - pices * mallNum;
			shengyuBalance = changeDouble(shengyuBalance);

			dialog.dismiss();
			String phoness = "　　您本次消费：" + pices * mallNum + "元\n　　剩余：" + shengyuBalance + "元";
			getDialog(phoness, new BpOnClickListener(), new CancelClickListener(), "取消", "确认");
		}

	}

	/**
	 * 解析购买商品的结果
	 * 
	 */
	public void buyElectronicXmlPull(String url, Map<String, String> map) {
		// Uses the shared queue from getRequestQueue, so onDestroy stops this request along with
		// the others.
		RequestQueue queue = getRequestQueue();
		XmlPostRequest request = new XmlPostRequest(url, new Listener<XmlPullParser>() {
			public void onResponse(XmlPullParser xmlPullParser) {
				String s;
				try {
					for (int i = xmlPullParser.getEventType(); i != XmlPullParser.END_DOCUMENT; i = xmlPullParser
							.next()) {
						switch (i) {
							case XmlPullParser.START_TAG:
								// A pass element ends the progress dialog whether the purchase
								// succeeded or not.
								if ("pass".equals(xmlPullParser.getName())) {
									MyConstant.proDialogDismiss(ChangyongyuActivity.this);
									if (xmlPullParser.nextText().equals("true")) { // 如果等于true则购买成功
										XToastUtils.showLong("购买成功");
										Editor editor = sharedPreferences.edit();

										// Saves only the values this payment type used: balance
										// for "2", points for "1", both for "3". The remaining
										// values come from the earlier check, not from the server.
										if (consumeType.equals("2")) { // 1代表积分支付，2代表现金支付，3代表现金+积分支付
											s = new String();
											editor.putString("balance", String.valueOf(shengyuBalance));
											balance = shengyuBalance;
										} else if (consumeType.equals("1")) {
											s = new String();
											editor.putString("integral", String.valueOf(shengyuJfen));
											jFen = shengyuJfen;
										} else if (consumeType.equals("3")) {
											s = new String();
											editor.putString("balance", String.valueOf(shengyuBalance));
											s = new String();
											editor.putString("integral", String.valueOf(shengyuJfen));
											jFen = shengyuJfen;
											balance = shengyuBalance;
										}
										editor.commit();
										// After the new values are saved, the broadcast tells
										// listeners that the account changed.
										sendBroadcast();

									} else {
										ELogUtil.elog_error("购买失败！！！！！！！！！！！！");
									}
								} else {
									// Known error codes each get their own toast; any other code
									// gets none.
									if ("errorCode".equals(xmlPullParser.getName())) {
										String errorCode = xmlPullParser.nextText().toString();
										if ("004".equals(errorCode)) {
											XToastUtils.showLong("账户积分不足!");
										} else if ("005".equals(errorCode)) {
											XToastUtils.showLong("账户金额不足！");
										} else if ("001".equals(errorCode)) {
											XToastUtils.showLong("账户不存在！");
										} else if ("006".equals(errorCode)) {
											XToastUtils.showLong("账户已被锁定");
										} else if ("001001".equals(errorCode)) {
											XToastUtils.showLong("itemId is Null");
										} else if ("001002".equals(errorCode)) {
											XToastUtils.showLong("amount is null");
										} else if ("001003".equals(errorCode)) {
											XToastUtils.showLong("type is null");
										}
									}
								}
						}

					}
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		}, new Response.ErrorListener() {
			// A network failure closes the progress dialog and hands the error to NetErrorHint.
			public void onErrorResponse(VolleyError error) {
				MyConstant.proDialogDismiss(ChangyongyuActivity.this);
				NetErrorHint.showNetError(ChangyongyuActivity.this, error);
			}
		}, map);

		queue.add(request);
	}

	/**
	 * 现金+积分购买商品
	 * 
	 */

	public void pay(int mallNum, int number, Double pices, int jifen, Double pice) {
		// Checks cash plus points: pices and number are the per-unit cash and points, while jifen
		// and pice are the per-unit prices of the points-only and cash-only options offered as
		// fallbacks.
		if (user == null) {
			XToastUtils.showLong("用户Id不存在,查询失败");
			return;
		}

		Editor editor = sharedPreferences.edit();
		editor.putString("balance", user.getBalance());
		editor.putString("integral", user.getIntegral());
		editor.commit();

		if (sharedPreferences.getString("balance", null) != null) {
			balance = Double.parseDouble(sharedPreferences.getString("balance", null)); // 余额
		}
		// Points here come from the complimentary field; when it is absent, jFen keeps its
		// previous value.
		if (user.getComplimentary() != null) {
			jFen = Double.valueOf(user.getComplimentary()); // 赠送积分
		}
		String phoness;
		// For example, balance 100.0, pices 10.0, number 30, quantity 2 and 80 points need 20.0
		// and 60, leaving 80.0 and 20 points, and the confirm dialog uses PJOnClickListener.
		if (balance >= pices * mallNum && jFen >= number * mallNum) { // 积分余额都充足
			shengyuBalance = balance - pices * mallNum; // 获得消费余额之后剩余金额
			shengyuBalance = changeDouble(shengyuBalance);
			shengyuJfen = (int) (jFen - number * mallNum); // 获得消费积分之后的剩余积分
			phoness = "　　您本次消费：" + pices * mallNum + "元," + number * mallNum + "E币\n　　剩余：" + shengyuBalance + "元,"
					+ shengyuJfen + "E币";

			getDialog(phoness, new PJOnClickListener(), new CancelClickListener(), "取消", "确认");

		} else { // 积分和余额至少有一个不足
			// Cash is enough but points are not: if the item has a cash-only price and the balance
			// covers pice × mallNum, the user may switch to cash through NJpOnClickListener;
			// otherwise only a notice is shown.
			if (balance >= pices * mallNum && jFen < number * mallNum) { // 如果余额足够，而积分不足
				if (pice > 0) { // 余额足，积分不足
					if (balance >= pice * mallNum) { // 积分不足，用余额支付
						phoness = "　　您当前E币不足。是否给您转为账户金额支付？";
						getDialog(phoness, new NJpOnClickListener(), new CancelClickListener(), "否", "是");
					} else if (balance < pice * mallNum) { // 积分不足，余额不足
						phoness = "　　您的E币或帐户金额不足，请充值后选择帐户支付！";
						getDialog(phoness, new CancelClickListener(), new CancelClickListener(), "确认", "确认");
					}
				} else if (pice.doubleValue() == 0.0d) { // 积分不足，并且没有余额支付方式
					phoness = "　　您的E币或帐户金额不足，请充值后选择帐户支付！";
					getDialog(phoness, new CancelClickListener(), new CancelClickListener(), "确认", "确认");
				}

			} else if (balance < pices * mallNum && jFen >= number * mallNum) { // 如果积分足够，余额不足

				// Points are enough but cash is not. For example, balance 5.0, pices 10.0, 200
				// points and a points-only price jifen of 150 leave 50 points. JpOnClickListener
				// buys at once with type "1", so shengyuJfen must be worked out here before that
				// dialog opens.
				if (jifen > 0) { // 积分足，余额不足
					if (jFen >= jifen * mallNum) { // 积分足，余额不足，用积分支付
						shengyuJfen = (int) (jFen - jifen * mallNum);
						phoness = "　　您当前账户金额不足。是否给您转为账户E币支付？";
						getDialog(phoness, new JpOnClickListener(), new CancelClickListener(), "否", "是");
					} else if (jFen < jifen * mallNum) { // 积分不足，余额不足
						phoness = "　　您的E币或帐户金额不足，请充值后选择帐户支付！";
						getDialog(phoness, new CancelClickListener(), new CancelClickListener(), "确认", "确认");
					}
				} else if (this.jifen == 0) { // 余额不足，并且没有积分支付方式
					phoness = "　　您的E币或帐户金额不足，请充值后选择帐户支付！";
					getDialog(phoness, new CancelClickListener(), new CancelClickListener(), "确认", "确认");
				}

			} else if (balance < pices * mallNum && jFen < mallNum * number) { // 如果积分和和余额都不足

				// Both are short, so only a notice with a single confirm button is shown.
				phoness = "　　您的E币和帐户金额均不足，请充值后选择帐户支付！";

				getDialog(phoness, new CancelClickListener(), new CancelClickListener(), "确认", "确认");

			}

		}
	}

	/**
	 * 获取用户信息
	 */
	public void getUserXmlPull(String url, Map<String, String> map) {
		// Parses the user response into a new User; the fields of the user object are reached only
		// after a userList start tag has created it.
		RequestQueue queue = getRequestQueue();
		XmlPostRequest request = new XmlPostRequest(url, new Listener<XmlPullParser>() {
			public void onResponse(XmlPullParser xmlPullParser) {
				String s;
				try {
					for (int i = xmlPullParser.getEventType(); i != XmlPullParser.END_DOCUMENT; i = xmlPullParser
							.next()) {
						switch (i) {
							case XmlPullParser.START_TAG:
								if ("userList".equals(xmlPullParser.getName())) {
									user = new User();
								} else if ("id".equals(xmlPullParser.getName())) {
									user.setId(xmlPullParser.nextText());
								} else if ("complimentary".equals(xmlPullParser.getName())) {

									user.setComplimentary(xmlPullParser.nextText());
								} else if ("mobileNo".equals(xmlPullParser.getName())) {

									user.setMobileNo(xmlPullParser.nextText());
								} else if ("balance".equals(xmlPullParser.getName())) {

									user.setBalance(xmlPullParser.nextText());
								} else if ("bankType".equals(xmlPullParser.getName())) {

									user.setBankType(xmlPullParser.nextText());
								} else if ("integral".equals(xmlPullParser.getName())) {
									user.setIntegral(xmlPullParser.nextText());
								} else if ("isPush".equals(xmlPullParser.getName())) {

									user.setIsPush(xmlPullParser.nextText());
								} else if ("passWord".equals(xmlPullParser.getName())) {

									user.setPassWord(xmlPullParser.nextText());
								} else if ("recordTime".equals(xmlPullParser.getName())) {

									user.setRecordTime(xmlPullParser.nextText());
								} else if ("surplus".equals(xmlPullParser.getName())) {

									user.setSurplus(xmlPullParser.nextText());
								} else if ("nickName".equals(xmlPullParser.getName())) {

									user.setNickName(xmlPullParser.nextText());
								}
								/** 个人信息 **/

								else if ("idCardNo".equals(xmlPullParser.getName())) {

									user.setIdCardNo(xmlPullParser.nextText());
								} else if ("vocation".equals(xmlPullParser.getName())) {

									user.setVocation(xmlPullParser.nextText());
								} else if ("image".equals(xmlPullParser.getName())) {

									// The image path is stored prefixed with the service base
									// address; a null path leaves the image unset.
									String image = xmlPullParser.nextText();
									if (image != null) {
										user.setImage("http://203.0.113.10:8888/app_service/" + image);
										ELogUtil.elog_error("登录获取用户的头像" + user.getImage());
									}

								}

								else if ("sex".equals(xmlPullParser.getName())) {

									user.setSex(xmlPullParser.nextText());
								} else if ("birthDay".equals(xmlPullParser.getName())) {

									user.setBirthDay(xmlPullParser.nextText());
								} else if ("province".equals(xmlPullParser.getName())) {

									user.setProvince(xmlPullParser.nextText());
								} else if ("city".equals(xmlPullParser.getName())) {

									user.setCity(xmlPullParser.nextText());
								} else if ("area".equals(xmlPullParser.getName())) {

									user.setArea(xmlPullParser.nextText());
								}

								if ("body".equals(xmlPullParser.getName())) {
								} else {
									// A pass element closes the progress dialog; its true or false
									// value does not change what happens next.
									if ("pass".equals(xmlPullParser.getName())) {
										MyConstant.proDialogDismiss(ChangyongyuActivity.this);
										s = xmlPullParser.nextText();
										if (s.equals("true")) {

										} else if (s.equals("false")) {

										} else {

										}
									} else if ("errorCode".equals(xmlPullParser.getName())) {
										s = xmlPullParser.nextText();
										if (s.equals("001")) {

											ELogUtil.elog_error("用户Id不存在,查询失败001");
										}
									}
								}

						}

					}
					// Message 1312 is posted once parsing ends, even when the response held no
					// user; the payment methods then report a missing user. A parse exception
					// skips the message.
					new Thread() { // 获取用户信息完成

						public void run() {
							Message msg = new Message();
							msg.what = 1312;
							myHandler.sendMessage(msg);
						}
					}.start();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		}, new Response.ErrorListener() {
			public void onErrorResponse(VolleyError error) {
				MyConstant.proDialogDismiss(ChangyongyuActivity.this);
				NetErrorHint.showNetError(ChangyongyuActivity.this, error);
			}
		}, map);

		queue.add(request);
	}

	/**
	 * 积分购买商品
	 * 
	 */

	public void integralPay(int mallNum, int jifen) {
		// Checks points only; the integral value must be integer text because Integer.parseInt is
		// used.
		if (user == null) {
			XToastUtils.showLong("用户Id不存在,查询失败");
			return;
		}

		Editor editor = sharedPreferences.edit();
		editor.putString("balance", user.getBalance());
		editor.putString("integral", user.getIntegral());
		editor.commit();

		if (sharedPreferences.getString("integral", null) != null) {
			jFen = Integer.parseInt(sharedPreferences.getString("integral", null));
		}
		// For example, 500 points, a per-unit price of 120 and quantity 3 need 360, leaving 140.
		// When points are short, the user is offered cash through NJpOnClickListener.
		if (jFen < jifen * mallNum) { // 积分不足
			dialog.dismiss();
			String phoness = "　　您当前积分为：" + jFen + " E币，不足兑换此商品。是否给您转为账户金额支付？";
			getDialog(phoness, new NJpOnClickListener(), new CancelClickListener(), "否", "是");
		} else { // 积分充足进行购买

			shengyuJfen = (int) (jFen - jifen * mallNum);
			dialog.dismiss();
			String phoness = "　　您本次消费：" + jifen * mallNum + " E币\n　　剩余：" + shengyuJfen + " E币";
			getDialog(phoness, new JpOnClickListener(), new CancelClickListener(), "取消", "确定");
		}
	}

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
		// Both pull directions are enabled at first; the 291 handler narrows this to
		// pull-from-start once no more pages are expected.
		gridview.setMode(Mode.BOTH);
		// The login id and the stored balance and integral are kept in the private "savelogin"
		// preferences.
		sharedPreferences = getSharedPreferences("savelogin", MODE_PRIVATE); // 从本地数据中获取数据
		Id = sharedPreferences.getString("Id", null); // 从登陆里面获取他的id

		// The first request is sent before myHandler is assigned below; the handler is needed only
		// when the response arrives.
		getElectronic("3", pageNums);
		// Created on the main thread, so messages posted from the worker threads in the response
		// listeners are handled on the main thread, where views may be changed.
		myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case 291:
						// Marks the requested page as loaded, so the next pull-up asks for the
						// page after it.
						pageNum = pageNums;
						pageNum = pageNums;
						// An empty list shows the empty text and leaves the retry and loading
						// layouts as they are.
						if (data.size() == 0) {
							pb.setVisibility(View.GONE);
							hint.setText("当前无任何常用语");
							gridview.onRefreshComplete();
						} else {
							progressBar.setVisibility(View.GONE);
							again.setVisibility(View.GONE);
							// Fewer than 18 items on a first load means there is one page only, so
							// pull-up is turned off.
							if (data.size() < 18) {
								adapter = new Myadapter(data, ChangyongyuActivity.this);
								gridview.setAdapter(adapter);
								gridview.onRefreshComplete();
								gridview.setMode(Mode.PULL_FROM_START);
							} else if (data.size() == 18) {
								if (ItemSize == data.size()) {
									gridview.onRefreshComplete();
									gridview.setMode(Mode.PULL_FROM_START);
								} else {
									adapter = new Myadapter(data, ChangyongyuActivity.this);
									gridview.setAdapter(adapter);
									gridview.onRefreshComplete();
									gridview.setMode(Mode.BOTH);
								}

							} else if (data.size() % 18 != 0) { // 刷新or加载
								if (data.size() % 18 == 0) {
									break;
								}
								// A size that is not a multiple of 18 means the last page was
								// partial; e.g. 18 + 5 = 23 gives 23 % 18 = 5, so the grid is
								// refreshed and pull-up turned off.
								if (ItemSize != data.size()) {
									adapter.notifyDataSetChanged();
									gridview.onRefreshComplete();
									gridview.setMode(Mode.PULL_FROM_START);
									ItemSize = data.size();
								} else {
									gridview.onRefreshComplete();
									gridview.setMode(Mode.PULL_FROM_START);
								}
								XToastUtils.showLong("加载完毕，暂无更多…");
							} else { // 刷新满一页
								// A size that is a multiple of 18, for example 36 after two full
								// pages, keeps pull-up enabled; if a pull-up leaves the size
								// unchanged, no more items exist and pull-up is turned off.
								if (ItemSize == data.size()) {
									gridview.onRefreshComplete();
									gridview.setMode(Mode.PULL_FROM_START);
									XToastUtils.showLong("加载完毕，暂无更多…");
								} else {
									adapter.notifyDataSetChanged();
									gridview.onRefreshComplete();
									gridview.setMode(Mode.BOTH);
								}
							}
							// Remembers the size so the next response can tell whether any items
							// were added.
							ItemSize = data.size();
						}
						break;
					case 1312:
						// Runs after fresh user data has arrived and calls the check that matches
						// the selected payment, passing the prices cached when the item dialog
						// opened.
						if (consumeType.equals("3")) {
							pay(Mallnum, jFenNum, shopPice, jifen, pice);
						} else if (consumeType.equals("2")) {
							balancePay(Mallnum, pice);
						} else if (consumeType.equals("1")) {
							integralPay(Mallnum, jifen);
						}

					default:
						break;
				}
				super.handleMessage(msg);
			}
		};
		gridview.setOnRefreshListener(new OnRefreshListener2<GridView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
				String mLabel = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				// Pull-down reloads page 1 and replaces the list.
				new RefreshDataTask().execute();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
				// Pull-up appends the next page to the list.
				new GetDataTask().execute();
			}
		});
	}

	/**
	 * 刷新常用语 解析数据
	 */
	public void getElectronicXmlPull(String url, Map<String, String> map) {

		RequestQueue queue = getRequestQueue();

		XmlPostRequest request = new XmlPostRequest(url, new Listener<XmlPullParser>() {
			public void onResponse(XmlPullParser xmlPullParser) {
				// A refresh gets a new list; an append keeps the list that the adapter already
				// holds.
				if (appendPage == 0) {
					data = new ArrayList<Electronic>();
				}
				Electronic electronic = null;
				try {

					for (int i = xmlPullParser.getEventType(); i != XmlPullParser.END_DOCUMENT; i = xmlPullParser
							.next()) {
						switch (i) {
							case XmlPullParser.START_DOCUMENT:
								break;
							case XmlPullParser.START_TAG:
								// Each electronicltemsList element becomes one Electronic: its
								// start tag creates the object, the child tags fill it, and its
								// end tag adds it to data.
								if ("electronicltemsList".equals(xmlPullParser.getName())) {
									electronic = new Electronic();
								} else if ("amount".equals(xmlPullParser.getName())) {
									electronic.setAmount(xmlPullParser.nextText());
								} else if ("eamount".equals(xmlPullParser.getName())) {
									electronic.setEamount(xmlPullParser.nextText());
								} else if ("createTime".equals(xmlPullParser.getName())) {
									electronic.setCreateTime(xmlPullParser.nextText());
								} else if ("exchangeType".equals(xmlPullParser.getName())) {
									electronic.setExchangeType(xmlPullParser.nextText());
								} else if ("id".equals(xmlPullParser.getName())) {
									electronic.setId(xmlPullParser.nextText());
								} else if ("name".equals(xmlPullParser.getName())) {
									electronic.setName(xmlPullParser.nextText());
								} else if ("price".equals(xmlPullParser.getName())) {
									electronic.setPrice(xmlPullParser.nextText());
								} else if ("reMark".equals(xmlPullParser.getName())) {
									electronic.setReMark(xmlPullParser.nextText());
								} else if ("type".equals(xmlPullParser.getName())) {
									electronic.setType(xmlPullParser.nextText());
								}

								else if ("url".equals(xmlPullParser.getName())) {
									String url = xmlPullParser.nextText();
									if (url != null) {
										electronic.setUrl("http://203.0.113.10:8888/app_service/" + url);
									}
								} else if ("wishes".equals(xmlPullParser.getName())) {
									electronic.setWishes(xmlPullParser.nextText());
								} else if ("totalPrice".equals(xmlPullParser.getName())) {
									electronic.setTotalPrice(xmlPullParser.nextText());
								} else if ("totalIntegral".equals(xmlPullParser.getName())) {
									electronic.setTotalIntegral(xmlPullParser.nextText());
								} else if ("totalEamount".equals(xmlPullParser.getName())) {
									electronic.setTotalEamount(xmlPullParser.nextText());
								}
								break;

							case XmlPullParser.END_TAG:
								if ("electronicltemsList".equals(xmlPullParser.getName())) {
									data.add(electronic);
									electronic = null;
								}
								break;
						}
					}
					// Message 291 is sent only after the whole document has been parsed, so the
					// handler sees the final list size.
					new Thread() { // 请求成功

						public void run() {
							Message msg = new Message();
							msg.what = 291;
							myHandler.sendMessage(msg);
						}
					}.start();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			public void onErrorResponse(VolleyError error) {
				// Before any pull, a failed load shows the full-screen retry view; after a pull,
				// it stops the refresh indicator and shows the error instead.
				if (pulled == 0) {
					showRequestErrorToast(error);
				} else {
					gridview.onRefreshComplete();
					NetErrorHint.showNetError(ChangyongyuActivity.this, error);
				}
			}
		}, map);

		queue.add(request);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Retry asks for pageNums again, the page whose request failed.
			case R.id.again:
				progressBar.setVisibility(View.VISIBLE);
				getElectronic("3", pageNums);
				break;
			case R.id.endImage:
				dialog.dismiss();
				break;

			default:
				break;
		}

	}

	class PJOnClickListener implements OnClickListener { // 余额加积分

		public void onClick(View v) {
			MyConstant.getProDialog(ChangyongyuActivity.this, "操作正在进行……");
			// consumeType is set before buyElectronic because the purchase response reads it to
			// decide which remaining values to save.
			consumeType = "3";
			buyElectronic(sharedPreferences.getString("Id", null), consumeType, electronicId, Mallnum);
			dialog.dismiss();
		}
	}

	class JpOnClickListener implements OnClickListener { // 积分够

		public void onClick(View v) {
			ELogUtil.elog_error("积分支付足");
			MyConstant.getProDialog(ChangyongyuActivity.this, "操作正在进行……");
			consumeType = "1";
			buyElectronic(sharedPreferences.getString("Id", null), consumeType, electronicId, Mallnum);
			dialog.dismiss();
		}
	}

	class NJpOnClickListener implements OnClickListener { // 积分不足，余额支付

		public void onClick(View v) {
			// A cash-only price of 0 or less means cash is not offered for this item, so only a
			// notice is shown.
			if (pice <= 0) { // 没有余额支付方式
				getDialog("　　您的E币或帐户金额不足，请充值后选择帐户支付！", new CancelClickListener(), new CancelClickListener(), "确认", "确认");
				return;
			}
			// Goes back through the balance check with the cash-only price, which shows its own
			// confirm dialog.
			balancePay(Mallnum, pice); // 调用余额支付
		}
	}

	class BpOnClickListener implements OnClickListener { // 现金充足

		public void onClick(View v) {
			ELogUtil.elog_error("现金支付足");
			MyConstant.getProDialog(ChangyongyuActivity.this, "操作正在进行……");
			consumeType = "2";
			buyElectronic(sharedPreferences.getString("Id", null), consumeType, electronicId, Mallnum);
			dialog.dismiss();
		}
	}

	class NBpOnClickListener implements OnClickListener { // 现金不充足

		public void onClick(View v) {
			ELogUtil.elog_error("现金支付不足");
			// Opens the account screen so the user can add funds.
			Intent intent = new Intent(ChangyongyuActivity.this, MyAccount.class);
			startActivity(intent);
			dialog.dismiss();
		}

	}

	class CancelClickListener implements OnClickListener {
		public void onClick(View v) {
			ELogUtil.elog_error("取消取消");

			// Closes whichever dialog the shared field currently holds.
			dialog.dismiss();
		}
	}

	/**
	 * Purchase flow ends here: the request carries the user id, payment type, item id and
	 * quantity.
	 */
	private void buyElectronic(String userid, String consumType, String itemid, int amount) { // 购买商品

		shopElectronicltemsMap = new HashMap<String, String>();
		shopElectronicltemsMap.put("sid", "123");
		shopElectronicltemsMap.put("userId", userid); // 客户ID
		shopElectronicltemsMap.put("consumeType", consumType + ""); // 1-积分，2-现金，3-现金+积分
		shopElectronicltemsMap.put("itemId", itemid); // 商品id
		shopElectronicltemsMap.put("amount", new String().valueOf(amount));// 商品份数
		// As in the other requests, the sign is computed over the entries put in before it.
		shopElectronicltemsMap.put("sign", MyConstant.getSign(MyConstant.getMapString(shopElectronicltemsMap)));
		buyElectronicXmlPull(shopElectronicltemsURL, shopElectronicltemsMap);

		ELogUtil.elog_error("购买商品：" + MyConstant.getUrl(shopElectronicltemsURL, shopElectronicltemsMap)); // 拼接

	}

	public void getDialog(String phoness, OnClickListener classOne, OnClickListener classTwo, String canle,
			String enter) {
		// Only one dialog is kept at a time; the previous one is dismissed before the field is
		// replaced.
		if (dialog != null) {
			dialog.dismiss();
		}

		RelativeLayout inflate = (RelativeLayout) getLayoutInflater().inflate(R.layout.my_update, null);
		TextView versionView = (TextView) inflate.findViewById(R.id.textVersion);
		ImageView endImage = (ImageView) inflate.findViewById(R.id.endImage);
		RelativeLayout back = (RelativeLayout) inflate.findViewById(R.id.lijigenxinBtn);// 确认
		RelativeLayout lijigenxin = (RelativeLayout) inflate.findViewById(R.id.saohougenxinBtn);// 取消
		TextView saohou = (TextView) inflate.findViewById(R.id.saohouTv);
		TextView tv = (TextView) inflate.findViewById(R.id.tv);

		TextView shuxian = (TextView) inflate.findViewById(R.id.view1);// 竖线
		// Equal labels mean a single-button notice: only the first button is shown, wired to
		// classOne, and the divider and second button are hidden.
		if (canle.equals(enter)) {
			shuxian.setVisibility(View.GONE);
			back.setVisibility(View.VISIBLE);
			lijigenxin.setVisibility(View.GONE);
		} else {
			shuxian.setVisibility(View.VISIBLE);
			back.setVisibility(View.VISIBLE);
			lijigenxin.setVisibility(View.VISIBLE);
		}

		versionView.setText(phoness);
		saohou.setText(canle);
		tv.setText(enter);
		lijigenxin.setOnClickListener(classTwo);

		back.setOnClickListener(classOne);

		// Built on this activity, unlike the item dialog, which uses the parent activity.
		dialog = new AlertDialog.Builder(this, R.style.dialog).show();
		dialog.setContentView(inflate);
		dialog.setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		dialog.getWindow().setAttributes(params);
	}

	public double changeDouble(Double shengyuBalance2) {

		// Formats with two decimals and US symbols, so the separator is always a dot and
		// Double.parseDouble can read it back whatever the device locale; for example, 3.14159
		// becomes "3.14" and then 3.14.
		DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));// 构造方法的字符格式这里如果小数不足2位,会以0补足
		String p = decimalFormat.format(shengyuBalance2);// format 返回的是字符串

		return Double.valueOf(Double.parseDouble(p));
	}

	private RequestQueue getRequestQueue() {
		// Created lazily with the application context, so the queue does not hold a reference to
		// the activity.
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(getApplicationContext());
		}
		return requestQueue;
	}

	@Override
	protected void onDestroy() {
		// Stopping the queue keeps it from dispatching further requests after the activity is
		// gone; setting it to null makes any later getRequestQueue call build a new queue.
		if (requestQueue != null) {
			requestQueue.stop();
			requestQueue = null;
		}
		super.onDestroy();
	}

	/**
	 * 请求成功 发送广播
	 */

	public void sendBroadcast() {
		ELogUtil.elog_error("支付发送广播");
		// Uses a custom action with the extra "Accout" set to "win"; the account screens are
		// expected to listen for it.
		Intent broadcast = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
		broadcast.putExtra("Accout", "win");
		sendBroadcast(broadcast);
	}
}
