/*
 * Shows the signed-in user's owned items of type "2" in a pull-to-refresh grid, loaded 18 per page
 * from an XML endpoint through one Volley queue, and lets the user give a chosen quantity of an
 * item to a doctor. onCreate reads the user id from preferences and an optional doctorId extra,
 * wires the views and requests the first page. The GET response parser fills the shared data list
 * and then posts message 291 to myHandler, which on the UI thread decides whether to rebuild or
 * refresh the adapter and whether pull-up paging stays on. Pull gestures run AsyncTasks whose
 * onPostExecute resets or advances the paging fields before calling getInteraction again. Tapping
 * an item opens a quantity dialog that either hands off to SelectDoctorActivity or posts a signed
 * gift request whose XML reply is parsed for a pass flag or an error code.
 */
package com.Symevia.activity.activity;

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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
import com.Symevia.activity.pull.PullToRefreshBase.Mode;
import com.Symevia.activity.pull.PullToRefreshBase.OnRefreshListener2;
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

public class My_wupin_katongActivity extends BaseAct {
	private static final String TAG = "My_wupin_katongActivity";
	/**
	 * Records shown by the grid; replaced by a new list on a fresh load and appended to when
	 * paging, and the adapter keeps this same reference, so notifyDataSetChanged picks up appended
	 * rows.
	 */
	private List<ElectronicltemsRecord> data;
	private String url = "http://203.0.113.10:8888//SymeVia_service/app/user/myElectronicltemsList?";
	private LinearLayout again;
	private LinearLayout progressBar;
	/**
	 * Quantity chosen in the item dialog; reset to 1 whenever a dialog opens, kept between 1 and
	 * the item's amount by the stepper buttons, and sent as the gift amount.
	 */
	private int chushiNum = 1;
	private PullToRefreshGridView gridview;
	/**
	 * Null when the intent has no doctorId, which makes the gift button route to doctor selection
	 * instead of posting directly.
	 */
	private String doctorId = null;
	private String songLiwuUrl = "http://203.0.113.10:8888//SymeVia_service/app/user/electronicltemsRecordList";
	private Map<String, String> map;
	private String Id;
	private Dialog dialog;
	private ProgressBar pb;
	private TextView hint;
	private SharedPreferences sharedPreferences;
	private String userId;
	private Handler myHandler;
	private Myadapter adapter;
	/**
	 * recordCount seen by the last handled load; -1 forces the next result to rebuild the adapter,
	 * and an equal count means the latest page added nothing.
	 */
	private int ItemSize = -1;
	/**
	 * Counts every parsed record, including ones filtered out for a zero amount, so paging
	 * decisions follow what the server returned rather than what is visible; accumulates across
	 * appended pages.
	 */
	private int recordCount = 0;
	/**
	 * Last page whose result reached the handler; pageNums below is the page being requested and
	 * is copied here only after a successful parse.
	 */
	private int pageNum = 1;
	private int pageNums = 1;
	/**
	 * Stays 0 until the first pull gesture; errors before that show the retry layout, errors after
	 * it show a network message and end the refresh animation.
	 */
	private int pulled = 0;
	/**
	 * 1 makes the next response append to data, 0 makes it start a new list.
	 */
	private int appendPage = 0;
	/**
	 * Last parsed amount text, read again at the record's closing tag to decide whether the record
	 * is kept.
	 */
	private String amount;
	private RequestQueue mRequestQueue;

	/**
	 * 获取商品
	 */
	private void getInteraction(String userId, String itemType, int pageNum) {

		// The page size of 18 must match the 18 used by myHandler to decide whether more pages may
		// exist.
		Map<String, String> map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("itemType", itemType);
		map.put("userId", userId);
		map.put("pageSize", "18");
		map.put("pageNum", pageNum + "");
		getInteractionXmlPull(MyConstant.getUrl(url, map));
	}

	/**
	 * Swaps the loading layout for the retry layout; the retry click reverses this and re-requests
	 * pageNums.
	 */
	private void showRequestErrorToast(VolleyError e) {
		boolean isTimeout = e instanceof TimeoutError;
		again.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}
    
	public void getInteractionXmlPull(String host_url) {

		XmlGetRequest request = new XmlGetRequest(host_url,// 设置访问源地址
				new Response.Listener<XmlPullParser>() {
					public void onResponse(XmlPullParser xmlPullParser) {
						// 设置Xml解析后的响应方法
						if(appendPage==0){
							data = new ArrayList<ElectronicltemsRecord>();
							recordCount = 0;
						}
						ElectronicltemsRecord emr = null;
						try {
							int eventType = xmlPullParser.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								switch (eventType) {
								case XmlPullParser.START_DOCUMENT:
									break;
								case XmlPullParser.START_TAG:
									// Each record element opens a new object, and the child tags
									// below fill it; nextText reads the element's text and moves
									// the parser to its end tag.
									if ("electronicltemsRecordList"
											.equals(xmlPullParser.getName())) {
										emr = new ElectronicltemsRecord();
									} else if ("amount".equals(xmlPullParser
											.getName())) {
										amount = xmlPullParser.nextText();
										emr.setAmount(amount);
									} else if ("exchangeTime"
											.equals(xmlPullParser.getName())) {
										emr.setExchangeTime(
												xmlPullParser.nextText());
									} else if ("id".equals(
											xmlPullParser.getName())) {
										emr.setId(xmlPullParser.nextText());
									} else if ("userId".equals(
											xmlPullParser.getName())) {
										emr.setUserId(xmlPullParser.nextText());
									} else if ("itemId".equals(
											xmlPullParser.getName())) {
										emr.setItemId(xmlPullParser.nextText());
									} else if ("itemName".equals(
											xmlPullParser.getName())) {
										emr.setItemName(
												xmlPullParser.nextText());
									} else if ("imageUrl".equals(
											xmlPullParser.getName())) {
										// The server gives a relative image path, which is
										// prefixed with the service base before being stored; a
										// null path leaves the url unset.
										String Url = xmlPullParser.nextText();
										if (Url != null) {
											emr.setUrl(
													"http://203.0.113.10:8888/SymeVia_service/" + Url);
										}
									} else if ("wishes".equals(
											xmlPullParser.getName())) {
										emr.setWishes(
												xmlPullParser.nextText());
									}
									break;
								case XmlPullParser.END_TAG:
									if ("electronicltemsRecordList"
											.equals(xmlPullParser.getName())) {
										// Every closed record is counted but only non-zero amounts
										// are shown. Example: a page of 18 records with 3 zero
										// amounts adds 18 to recordCount and 15 to data, so the
										// handler still treats the page as full.
										recordCount++;
										if (!amount.equals("0")) {
											data.add(emr);
										}
										emr = null;
									}
									break;
								}
								eventType = xmlPullParser.next();
							}
							// Message 291 is delivered to myHandler, which was created in onCreate
							// on the main thread, so the grid updates below run on the UI thread.
							new Thread() {
								public void run() {
									Message msg = new Message();
									msg.what = 291;
									myHandler.sendMessage(msg);
								}
							}.start();
						} catch (XmlPullParserException e) {
							e.printStackTrace();
							// Parse failures get the same UI handling as a network error, chosen
							// by pulled.
							onListParseFailed();
						} catch (IOException e) {

							e.printStackTrace();
							onListParseFailed();
						}
					}
				},
				new com.android.volley.Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// 向用户提示错误信息
						if (pulled == 0) {
							showRequestErrorToast(error);
						} else {
							NetErrorHint.showNetError(My_wupin_katongActivity.this, error);
							gridview.onRefreshComplete();
						}
					}
				});

		getRequestQueue()// 通过Volley类获取访问队列后，加入当前请求
				.add(request);
	}

	private void onListParseFailed() {
		if (pulled == 0) {
			showRequestErrorToast(null);
		} else {
			gridview.onRefreshComplete();
		}
	}

	/**
	 * Created on first use and shared by the list and gift requests.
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
			// Stopping the queue halts its dispatchers so queued requests are not processed after
			// the activity is gone; nulling lets getRequestQueue build a new one if asked again.
			mRequestQueue.stop();
			mRequestQueue = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A returned intent carries a "name" extra shown as a toast; a missing intent is only
		// logged.
		if(data != null) {
			String name = data.getStringExtra("name");
			XToastUtils.showLong(name);
		}else {
			ELogUtil.elog_error("data为null");
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/** 去除title **/
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_wupin);
		sharedPreferences = getSharedPreferences("savelogin",
				Context.MODE_PRIVATE);
		// Null when no "Id" was saved under "savelogin"; it is passed to the request as is.
		userId = sharedPreferences.getString("Id", null);
		Intent intent = getIntent();
		doctorId = intent.getStringExtra("doctorId");// 如果intent中doctorId不存在，则doctorId=null

		gridview = (PullToRefreshGridView) findViewById(R.id.gridview);
		pb = (ProgressBar) findViewById(R.id.pb);
		hint = (TextView) findViewById(R.id.hint);
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		again = (LinearLayout) findViewById(R.id.again);
		// 监听重新加载事件
		again.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				progressBar.setVisibility(View.VISIBLE);
				again.setVisibility(View.GONE);
				getInteraction(userId, "2", pageNums);
			}
		});
		myHandler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				if (msg.what == 291) {
					// Marks the requested page as handled, so the next pull-up asks for the page
					// after it.
					pageNum = pageNums;
					ELogUtil.elog_error("pageNum==============================" + pageNum);
					// 这里可以得到数据
					if (data.size() == 0) {
						pb.setVisibility(View.GONE);
						hint.setText("当前无任何卡通表情");
						adapter = new Myadapter(data, My_wupin_katongActivity.this);
						gridview.setAdapter(adapter);
						gridview.onRefreshComplete();
					} else {
						progressBar.setVisibility(View.GONE);
						again.setVisibility(View.GONE);
						// Fewer than 18 records means the first page was the only one, so pull-up
						// paging is turned off.
						if (recordCount < 18) {
							adapter = new Myadapter(data, My_wupin_katongActivity.this);
							gridview.setAdapter(adapter);
							gridview.onRefreshComplete();
							gridview.setMode(Mode.PULL_FROM_START);
							ItemSize = recordCount;
						} else if (recordCount == 18) {
							// Exactly 18 on a repeat means a paged request added nothing, so
							// paging stops; otherwise the first full page gets a new adapter and
							// both pull directions.
							if (ItemSize == recordCount) {
								gridview.onRefreshComplete();
								gridview.setMode(Mode.PULL_FROM_START);
							} else {
								adapter = new Myadapter(data, My_wupin_katongActivity.this);
								gridview.setAdapter(adapter);
								gridview.onRefreshComplete();
								gridview.setMode(Mode.BOTH);
								ItemSize = recordCount;
							}

						} else if (recordCount % 18 != 0) {
							if (ItemSize == recordCount) {
								gridview.onRefreshComplete();
								gridview.setMode(Mode.PULL_FROM_START);
							} else {
								adapter.notifyDataSetChanged();
								gridview.onRefreshComplete();
								gridview.setMode(Mode.PULL_FROM_START);
								ItemSize = recordCount;
							}

						} else if (recordCount % 18 == 0) {

							if (ItemSize == recordCount) {
								gridview.onRefreshComplete();
								gridview.setMode(Mode.PULL_FROM_START);
							} else {
								adapter.notifyDataSetChanged();
								gridview.onRefreshComplete();
								gridview.setMode(Mode.BOTH);
								ItemSize = recordCount;
							}
						}

					}
				}
				super.handleMessage(msg);
			}
		};
		// =================================================================================================
		gridview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView,
					int position, long id) {
				// Each dialog starts from a quantity of 1, even if a previous dialog left it
				// higher.
				chushiNum = 1;
				final ElectronicltemsRecord emr = data.get(position);
				RelativeLayout view = (RelativeLayout) getLayoutInflater()
						// ↓↓↓注意这里 第2个参数null
						.inflate(R.layout.wupin_info_hua_dialog, null);
				ImageView endImage = (ImageView) view
						.findViewById(R.id.endImage);
				ImageView jianBtn = (ImageView) view.findViewById(R.id.iv_jian);
				ImageView jiaBtn = (ImageView) view.findViewById(R.id.iv_jia);
				ImageView image = (ImageView) view.findViewById(R.id.image);
				TextView shangpinTV = (TextView) view.findViewById(R.id.shangpinTV);
				shangpinTV.setText(Html.fromHtml("<font color=#383838 size='28xp'>" + "商品简介：" + "</font> " + (emr.getWishes() == null ? "无" : emr.getWishes())));
				
				new ShowImage().show(emr.getUrl(), image, R.drawable.hua);
				RelativeLayout songliBtn = (RelativeLayout) view
						.findViewById(R.id.songliBtn);
				// The item's owned amount is the stepper's upper bound; a non-numeric amount
				// throws here.
				final int maxAmount = Integer.parseInt(emr.getAmount());
				final TextView nameTv = (TextView) view
						.findViewById(R.id.nameTv);
				final TextView numTv = (TextView) view.findViewById(R.id.num);
				numTv.setText(chushiNum + "");
				nameTv.setText(emr.getItemName());
				
				// Stored in a field, so the gift button uses the id of the most recently tapped
				// item.
				Id = data.get(position).getId();
				songliBtn.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (doctorId == null) {// 未指定医生时先去选择医生
							Intent intent = new Intent(
									getApplicationContext(),
									SelectDoctorActivity.class);
							// Doctor selection receives the quantity, item id and item type so it
							// can complete the gift itself.
							intent.putExtra("chushiNum", chushiNum + "");
							intent.putExtra("Id", Id);
							intent.putExtra("itemType", "2");
							startActivity(intent);
							dialog.dismiss();
						} else {// 已指定医生时直接赠送
							map = new HashMap<String, String>();
							map.put("id", Id);
							map.put("sid", "123");
							map.put("operCode", "1");
							map.put("amount", chushiNum + "");
							map.put("doctorId", doctorId);
							map.put("itemType", "2");
							/* 对参数进行签名生成sign字符串 */
							String signStrSB = MyConstant.getSign(MyConstant
									.getMapString(map));
							map.put("sign", signStrSB);
							// The item dialog closes first and a progress dialog opens; the
							// response and error handlers in songLiWuXmlPull dismiss it.
							dialog.dismiss();
							songLiWuXmlPull(songLiwuUrl, map);
							MyConstant.getProDialog(My_wupin_katongActivity.this,
									"操作正在进行……");
						}
					}

				});

				// The dialog is shown from the builder with the custom style and then its content
				// is replaced with the inflated view.
				dialog = new AlertDialog.Builder(My_wupin_katongActivity.this, R.style.dialog)
						.show();
				dialog.setContentView(view);
				LayoutParams params = dialog.getWindow().getAttributes();
				dialog.getWindow().setAttributes(params);
				// 2、为按钮绑定事件
				endImage.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss(); // 关闭dialog
					}
				});
				jiaBtn.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						// Taps past the owned amount leave the value unchanged. Example: with an
						// amount of 3, a fourth tap still shows 3.
						if (chushiNum < maxAmount) {
							chushiNum++;
						}
						numTv.setText(String.valueOf(chushiNum));

					}
				});

				jianBtn.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The quantity never drops below 1.
						if (chushiNum == 1) {

						} else {
							chushiNum--;
							numTv.setText(String.valueOf(chushiNum));
						}
					}
				});

			}
		});
		// ====================================================================================================
		getInteraction(userId, "2", pageNums);
		// Pull-down reloads from page 1 through RefreshDataTask; pull-up loads the next page
		// through GetDataTask.
		gridview.setOnRefreshListener(new OnRefreshListener2<GridView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<GridView> refreshView) {
				// 获得更新时间并格式化时间、日期
				 String label2 = DateUtils.formatDateTime(
						 			getApplicationContext(),
									System.currentTimeMillis(),
									DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
											| DateUtils.FORMAT_ABBREV_ALL);

				new RefreshDataTask().execute();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<GridView> refreshView) {
				// 上拉加载下一页
				new GetDataTask().execute();
			}

		});

	}

	/**
	 * Takes no arguments and calls the inherited Context.sendBroadcast with two action intents
	 * carrying "Accout"="win", so screens listening for those actions can refresh account and
	 * points data after a gift.
	 */
	public void sendBroadcast() {
		
		ELogUtil.elog_error("My_wupin_katongActivity发送广播刷新个人信息");
		Intent intent = new Intent(
				"com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
		intent.putExtra("Accout", "win");
		sendBroadcast(intent);
		Intent intent2 = new Intent(
				"com.Symevia.activity.My_jifen.MESSAGE_RECEIVED_ACTION");
		intent2.putExtra("Accout", "win");
		sendBroadcast(intent2);
	}

	/**
	 * Posts the signed gift parameters and reads the reply tag by tag.
	 */
	public void songLiWuXmlPull(String host_url, Map<String, String> map) {

		XmlPostRequest request = new XmlPostRequest(host_url,// 设置访问源地址
				new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser xmlPullParser) {
						// 设置Xml解析后的响应方法
						// 这里可以得到解析后数据
						try {
							int eventType = xmlPullParser.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								switch (eventType) {
								case XmlPullParser.START_DOCUMENT:
									break;
								case XmlPullParser.START_TAG:
									// Only "true" broadcasts, shows the thanks toast and closes
									// this screen; any other value only dismisses the progress
									// dialog.
									if ("pass".equals(xmlPullParser.getName())) {
										String pass = xmlPullParser.nextText();
										MyConstant.proDialogDismiss(My_wupin_katongActivity.this);
										if (pass.equals("true")) {
											sendBroadcast();
											XToastUtils.showLong("赠送成功，谢谢您对医生的支持！");
											My_wupin_katongActivity.this.finish();

										}
									}

									else if ("errorCode".equals(xmlPullParser
											.getName())) {
										// Known codes map to fixed toast texts; codes not listed
										// here produce no message.
										String errorCode = xmlPullParser
												.nextText();
										if ("000".equals(errorCode)) {
											errorCode = "	operCode错误";
											XToastUtils.showLong(errorCode);
										} else if ("001".equals(errorCode)) {
											errorCode = "userId is null";
											XToastUtils.showLong(errorCode);
										} else if ("002".equals(errorCode)) {
											errorCode = "id(条目ID)为空";
											XToastUtils.showLong(errorCode);
										} else if ("002001".equals(errorCode)) {
											errorCode = "doctorId(医生Id)为空";
											XToastUtils.showLong(errorCode);
										} else if ("002002".equals(errorCode)) {
											errorCode = "amount(数量)为空";
											XToastUtils.showLong(errorCode);
										}
									}
									break;
								case XmlPullParser.END_TAG:
									break;
								}
								eventType = xmlPullParser.next();
							}
						} catch (XmlPullParserException e) {
							e.printStackTrace();
							// A reply that can't be parsed dismisses the progress dialog and asks
							// the user to retry.
							MyConstant.proDialogDismiss(My_wupin_katongActivity.this);
							XToastUtils.showLong("操作失败，请重试");
						} catch (IOException e) {

							e.printStackTrace();
							MyConstant.proDialogDismiss(My_wupin_katongActivity.this);
							XToastUtils.showLong("操作失败，请重试");
						}
					}
				},
				new com.android.volley.Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Network failures dismiss the progress dialog and leave the message to
						// NetErrorHint.
						MyConstant.proDialogDismiss(My_wupin_katongActivity.this);
						// 向用户提示错误信息
						NetErrorHint.showNetError(My_wupin_katongActivity.this, error);

					}

				}, map);

		getRequestQueue()
				// 通过Volley类获取访问队列后，加入当前请求
				.add(request);

	}

	/**
	 * 
	 * 自定义PullToRefresh GridView适配器
	 */
	class Myadapter extends BaseAdapter {
		/**
		 * Holds the activity's list by reference, so appended records appear after
		 * notifyDataSetChanged.
		 */
		private LayoutInflater mInflater;// 得到一个LayoutInfalter对象用来导入布局
		public List<ElectronicltemsRecord> data;

		public Myadapter(List<ElectronicltemsRecord> data, Context context) {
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
			// Uses the position as the id, since records are addressed by their place in the list.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Inflated rows keep their child views in a ViewHolder tag, so recycled rows skip the
			// findViewById lookups.
			if (convertView == null) {
				convertView = mInflater
						.inflate(R.layout.my_wupin_listview, null);
				holder = new ViewHolder();
				holder.itemName = (TextView) convertView
						.findViewById(R.id.itemName);
				holder.amount = (TextView) convertView
						.findViewById(R.id.amount);
				holder.image = (ImageView) convertView.findViewById(R.id.image);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Each row shows the item's name and owned amount, with its image loaded by ShowImage.
			holder.itemName.setText(data.get(position).getItemName().toString());
			holder.amount.setText(data.get(position).getAmount().toString());
			new ShowImage().show(data.get(position).getUrl(), holder.image,
					R.drawable.hua);
			return convertView;
		}

	}

	class ViewHolder {
		public TextView itemName;
		public TextView amount;
		public ImageView image;
	}

	/**
	 * 
	 * 自定义AsyncTask 刷新数据
	 */
	private class RefreshDataTask extends
			AsyncTask<Void, Void, String[]> {
		// 后台处理部分
		@Override
		protected String[] doInBackground(Void... params) {
			return runBackgroundWork(params);
		}

		/**
		 * No background work is done; the task only defers the reload to onPostExecute on the UI
		 * thread.
		 */
		protected String[] runBackgroundWork(Void... params) {
			return null;
		};

		// 重新从第一页加载数据
		@Override
		protected void onPostExecute(String[] result) {
			// Resets paging so the handler treats the result as a first load: replace data,
			// request page 1, and ItemSize -1 forces a new adapter.
			pulled = 1;
			appendPage = 0;
			pageNums = 1;
			ItemSize = -1;
			getInteraction(userId, "2", pageNums);
			super.onPostExecute(result);
		}
	}

	private class GetDataTask extends AsyncTask<Void, Void, String[]> {
		// 后台处理部分
		@Override
		protected String[] doInBackground(Void... params) {
			return runBackgroundWork(params);
		}

		protected String[] runBackgroundWork(Void... params) {
			return null;
		}

		// 加载下一页数据
		@Override
		protected void onPostExecute(String[] result) {
			// Requests the page after the last handled one. Example: pageNum 2 sends page 3; if
			// that fails, pageNum stays 2, so the next pull-up asks for page 3 again.
			pulled = 1;
			appendPage = 1;
			pageNums = pageNum;
			pageNums++;
			getInteraction(userId, "2", pageNums);
			super.onPostExecute(result);
		}
	}
}
