/*
 * Shows the user's cartoon-expression items (itemType "2") in a pull-to-refresh grid, fetched as
 * XML 18 per page, and lets the user gift a chosen quantity of one item to a doctor.
 * getInteraction builds the page query and getInteractionXmlPull parses the reply into data, then
 * posts message 0x123 to myHandler, which builds or refreshes the adapter and picks the pull mode.
 * Pull-down runs RefreshDataTask and pull-up runs GetDataTask; they steer the shared flags iteg
 * and iteg_shuaxin, which the response and error listeners read. Tapping an item opens a quantity
 * dialog whose gift button either opens SelectDoctorActivity or posts to songLiwuUrl through
 * songLiWuXmlPull.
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

public class My_wupin_katongActivity extends BaseAct {
	private PullToRefreshGridView gridview;
	private TextView hint;
	private ProgressBar pb;
	private List<ElectronicltemsRecord> data;
	private Handler myHandler;
	private Myadapter adapter;
	private SharedPreferences sharedPreferences;
	private String userId;
	private LinearLayout progressBar;
	private LinearLayout again;
	/**
	 * List endpoint; getInteraction hands it with the query map to MyConstant.getUrl.
	 */
	private String url = "http://203.0.113.10:8888//SymeVia_service/app/user/myElectronicltemsList?";
	private Dialog dialog;
	/**
	 * Last amount text parsed; the END_TAG step reads it to decide whether the record just closed
	 * is kept.
	 */
	private String amount;
	/**
	 * Gift quantity chosen in the dialog, reset to 1 on each item tap and kept between 1 and that
	 * item's amount.
	 */
	private int chushiNum = 1;
	private Map<String, String> map;
	/**
	 * Intent extra; when null the gift goes through SelectDoctorActivity instead of being posted
	 * here.
	 */
	private String doctorId = null;
	private String songLiwuUrl = "http://203.0.113.10:8888//SymeVia_service/app/user/electronicltemsRecordList";

	/**
	 * recordCount seen when the last page was handled, or -1 before any; the handler compares it
	 * with recordCount to tell whether a reply added records.
	 */
	private int ItemSize = -1;
	//本次结果中服务器返回的记录条数（含数量为0的）
	private int recordCount = 0;
	/**
	 * Id of the item whose dialog is open, set on tap and read by the gift button.
	 */
	private String Id;
	/**
	 * Page last shown successfully; pageNums below is the page being requested, copied here only
	 * when a reply is handled.
	 */
	private int pageNum = 1;
	private int pageNums = 1;
	/**
	 * 0 until the first pull gesture; selects which error handling onErrorResponse uses.
	 */
	private int iteg=0;
	private static final String TAG = "My_wupin_katongActivity";
	/**
	 * 1 after a pull-up so the next reply appends to data; 0 makes the reply replace data.
	 */
	private int iteg_shuaxin=0;
	/**
	 * Created on first request and stopped in onDestroy.
	 */
	private RequestQueue mQueue;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_wupin);
		// User id from the "savelogin" preferences; may be null and is then sent as is in the
		// query.
		sharedPreferences = getSharedPreferences("savelogin", 0);
		userId = sharedPreferences.getString("Id", null);
		doctorId = getIntent().getStringExtra("doctorId");
		gridview = (PullToRefreshGridView) findViewById(R.id.gridview);
		pb = (ProgressBar) findViewById(R.id.pb);
		hint = (TextView) findViewById(R.id.hint);
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		// 加载失败，点击重试
		again = (LinearLayout) findViewById(R.id.again);

		// Retry re-requests pageNums, the page that failed, and swaps the retry panel for the
		// loading panel.
		again.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				progressBar.setVisibility(View.VISIBLE);
				again.setVisibility(View.GONE);
				getInteraction(userId, "2", pageNums);
			}
		});
		// Created on the main thread in onCreate, so messages posted from the parsing reply's
		// worker thread are handled here on the main thread.
		myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0x123:
					// The requested page now counts as loaded, so the next pull-up asks for
					// pageNum + 1.
					pageNum = pageNums;
					System.out.println("pageNum=============================="
							+ pageNum);
					// When no kept records remain, the existing adapter is pointed at the same
					// empty list so the grid clears.
					if (data.size() == 0) {
						pb.setVisibility(View.GONE);
						hint.setText("当前无任何卡通表情");
						if (adapter != null) {
							adapter.data = data;
							adapter.notifyDataSetChanged();
						}
						gridview.onRefreshComplete();
					} else {
						progressBar.setVisibility(View.GONE);
						again.setVisibility(View.GONE);

						// recordCount grows across appended pages, so with pages of 18 the mode is
						// chosen by example: 18 on page 1 gives a new adapter and BOTH; 36 after a
						// pull-up is a multiple and new, so notify and BOTH; a later empty page
						// leaves 36 equal to ItemSize, so only pull-down stays; 41 is not a
						// multiple, so pull-down only; under 18 on page 1 means a single page.
						if (recordCount < 18) {
							adapter = new Myadapter(data,
									My_wupin_katongActivity.this);
							gridview.setAdapter(adapter);
							gridview.onRefreshComplete();
							gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							ItemSize = recordCount;
						} else if (recordCount == 18) {
							if (ItemSize != recordCount) {
								adapter = new Myadapter(data,
										My_wupin_katongActivity.this);
								gridview.setAdapter(adapter);
								gridview.onRefreshComplete();
								gridview.setMode(PullToRefreshBase.Mode.BOTH);
								ItemSize = recordCount;
							} else {
								gridview.onRefreshComplete();
								gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							}
						} else if (recordCount % 18 == 0) {
							if (ItemSize != recordCount) {
								adapter.notifyDataSetChanged();
								gridview.onRefreshComplete();
								gridview.setMode(PullToRefreshBase.Mode.BOTH);
								ItemSize = recordCount;
							} else {
								gridview.onRefreshComplete();
								gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							}
						} else if (recordCount % 18 != 0) {
							if (ItemSize != recordCount) {
								adapter.notifyDataSetChanged();
								gridview.onRefreshComplete();
								gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
								ItemSize = recordCount;
							} else {
								gridview.onRefreshComplete();
								gridview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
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

		// Each tap builds a fresh dialog for the tapped record and rewires its buttons.
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				chushiNum = 1;
				ElectronicltemsRecord electronicItemsRecord = data.get(pos);
				RelativeLayout layout = (RelativeLayout) getLayoutInflater()
						.inflate(R.layout.wupin_info_hua_dialog, null);
				ImageView tuichuBtn = (ImageView) layout
						.findViewById(R.id.endImage);
				ImageView iv_jian = (ImageView) layout
						.findViewById(R.id.iv_jian);
				ImageView iv_jia = (ImageView) layout.findViewById(R.id.iv_jia);
				ImageView image = (ImageView) layout
						.findViewById(R.id.image);
				TextView shangpinTV = (TextView) layout
						.findViewById(R.id.shangpinTV);
				// The intro text shows "无" when the record has no wishes.
				shangpinTV
						.setText(Html
								.fromHtml("<font color=#383838 size='28xp'>商品简介：</font> "
										+ (electronicItemsRecord.getWishes() == null ? "无"
												: electronicItemsRecord
														.getWishes())));
				new ShowImage().show(electronicItemsRecord.getUrl(), image,
						R.drawable.hua);
				RelativeLayout songliBtn = (RelativeLayout) layout
						.findViewById(R.id.songliBtn);
				// Upper bound for the plus button: the quantity of this item the user holds.
				final int maxMallNum = Integer.parseInt(electronicItemsRecord
						.getAmount());
				TextView nameTv = (TextView) layout.findViewById(R.id.nameTv);
				final TextView num = (TextView) layout.findViewById(R.id.num);
				num.setText("" + chushiNum);
				nameTv.setText(electronicItemsRecord.getItemName());
				Id = data.get(pos).getId();
				songliBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Without a doctor, the quantity, item id and type go as string extras to
						// the doctor picker.
						if (doctorId == null) {
							// 跳到选择医生界面
							Intent intent = new Intent(
									getApplicationContext(),
									SelectDoctorActivity.class);
							intent.putExtra("chushiNum", chushiNum + "");
							intent.putExtra("Id", Id);
							intent.putExtra("itemType", "2");// 礼物类型
							startActivity(intent);
							dialog.dismiss();
						} else {
							// 直接赠送给当前医生
							map = new HashMap<String, String>();
							map.put("id", Id);
							map.put("sid", "123");
							map.put("operCode", "1");
							map.put("amount", chushiNum + "");
							map.put("doctorId", doctorId);
							map.put("itemType", "2");
							// The sign is computed over the six entries put before it, so every
							// entry must be in place first.
							map.put("sign",
									MyConstant.getSign(MyConstant
											.getMapString(map)));
							dialog.dismiss();
							songLiWuXmlPull(songLiwuUrl, map);
							// The progress dialog shown here is dismissed by songLiWuXmlPull when
							// the "pass" tag arrives or the request fails.
							MyConstant.getProDialog(
									My_wupin_katongActivity.this, "操作正在进行……");
						}
					}
				});
				// The dialog is shown first, then its content is replaced by the inflated layout.
				dialog = new AlertDialog.Builder(My_wupin_katongActivity.this,
						R.style.dialog).show();
				dialog.setContentView(layout);
				WindowManager.LayoutParams params = dialog.getWindow()
						.getAttributes();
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
						// Plus stops at the held amount; with an amount of 3, taps give 2, 3, 3.
						if (chushiNum < maxMallNum) {
							chushiNum = chushiNum + 1;
						}
						num.setText(String.valueOf(chushiNum));

					}
				});
				iv_jian.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Minus never goes below 1.
						if (chushiNum != 1) {
							chushiNum = chushiNum - 1;
							num.setText(String.valueOf(chushiNum));
						}
					}
				});
			}
		});

		// First load is page 1 with iteg 0, so a failure shows the retry panel.
		getInteraction(userId, "2", pageNums);
		// Pull-down reloads from page 1; pull-up fetches the page after pageNum.
		gridview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<GridView> refreshView) {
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
	 * pageSize 18 is the page length the handler's 18 checks assume.
	 */
	private void getInteraction(String userId, String itemType, int pageNums) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("itemType", itemType);
		map.put("userId", userId);
		map.put("pageSize", "18");
		map.put("pageNum", pageNums + "");
		getInteractionXmlPull(MyConstant.getUrl(url, map));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			Toast.makeText(this, data.getStringExtra("name"),
					Toast.LENGTH_SHORT).show();
		} else {
			System.out.println("data为null");
		}

	}

	public void getInteractionXmlPull(String url) {

		if (mQueue == null) mQueue = Volley.newRequestQueue(this);
		XmlGetRequest xmlRequest = new XmlGetRequest(url,
				new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser response) {
						// On first load or pull-down, data and the record count start fresh; on
						// pull-up the new records append to both.
						if(iteg_shuaxin==0){
							data = new ArrayList<ElectronicltemsRecord>();
							recordCount = 0;

						}
						try {
							int eventCode = response.getEventType();
							ElectronicltemsRecord electronicltemsRecord = null;
							// Each electronicltemsRecordList start tag opens a record, its child
							// tags fill it through nextText, and its end tag closes it.
							while (eventCode != XmlPullParser.END_DOCUMENT) {
								switch (eventCode) {
								case XmlPullParser.START_DOCUMENT:
									break;
								case XmlPullParser.START_TAG:
									if ("electronicltemsRecordList"
											.equals(response.getName())) {
										electronicltemsRecord = new ElectronicltemsRecord();
									} else if ("amount".equals(response
											.getName())) {
										amount = response.nextText();
										electronicltemsRecord.setAmount(amount);
									} else if ("exchangeTime".equals(response
											.getName())) {
										String temp = response.nextText();
										electronicltemsRecord
												.setExchangeTime(temp);
									} else if ("id".equals(response.getName())) {
										String temp = response.nextText();
										electronicltemsRecord.setId(temp);
									} else if ("userId".equals(response
											.getName())) {
										String temp = response.nextText();
										electronicltemsRecord.setUserId(temp);
									} else if ("itemId".equals(response
											.getName())) {
										String temp = response.nextText();
										electronicltemsRecord.setItemId(temp);
									} else if ("itemName".equals(response
											.getName())) {
										String temp = response.nextText();
										electronicltemsRecord
												.setItemName(temp);

									} else if ("imageUrl".equals(response
											.getName())) {

										String temp = response.nextText();
										// The image path from the reply is made absolute by
										// prefixing the service base.
										if (temp != null) {
											electronicltemsRecord
													.setUrl("http://203.0.113.10:8888/SymeVia_service/"
															+ temp);
										}
									} else if ("wishes".equals(response
											.getName())) {

										String temp = response.nextText();
										electronicltemsRecord.setWishes(temp);

									}
									break;
								case XmlPullParser.END_TAG:
									if ("electronicltemsRecordList"
											.equals(response.getName())) {

										// Every record is counted, including those with amount "0"
										// that are dropped, so recordCount can exceed data.size()
										// and paging uses the raw count.
										recordCount++;
										if(amount.equals("0")){
											electronicltemsRecord = null;
										}else{
											data.add(electronicltemsRecord);
											electronicltemsRecord = null;
										}

									}
									break;
								}
								eventCode = response.next();
							}

							// The result is posted as message 0x123 from a new thread; myHandler
							// handles it on the main thread.
							new Thread() {
								public void run() {
									Message message = new Message();
									message.what = 0x123;
									myHandler.sendMessage(message);
								};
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
						// Before any pull, a failure shows the retry panel; after a pull, it shows
						// the network hint and ends the refresh spinner.
						if(iteg==0){
							showRequestErrorToast(error);
						}else{
							NetErrorHint.showNetError(My_wupin_katongActivity.this,
									error);
							gridview.onRefreshComplete();
						}
					}
				});
		mQueue.add(xmlRequest);
	}

	/**
	 * Posts the gift map and reads the reply's "pass" and "errorCode" tags.
	 */
	public void songLiWuXmlPull(String url, Map<String, String> map) {

		if (mQueue == null) mQueue = Volley.newRequestQueue(this);
		XmlPostRequest xmlRequest = new XmlPostRequest(url,
				new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser response) {
						try {
							int eventCode = response.getEventType();
							while (eventCode != XmlPullParser.END_DOCUMENT) {
								switch (eventCode) {
								case XmlPullParser.START_TAG:
									if ("pass".equals(response.getName())) {
										String pass = response.nextText();
										MyConstant
												.proDialogDismiss(My_wupin_katongActivity.this);
										// On "true" the account screens are told to refresh, a
										// thank-you toast is shown and this screen closes.
										if (pass.equals("true")) {
											sendBroadcast();
											Toast.makeText(
													My_wupin_katongActivity.this,
													"赠送成功，谢谢您对医生的支持！",
													Toast.LENGTH_SHORT).show();
											finish();
										}
									} else if ("errorCode".equals(response
											.getName())) {
										String temp = response.nextText();
										// Listed codes each show their own toast; any other code
										// shows nothing.
										if ("000".equals(temp)) {
											Toast.makeText(
													My_wupin_katongActivity.this,
													"	operCode错误",
													Toast.LENGTH_SHORT).show();
										} else if ("001".equals(temp)) {
											Toast.makeText(
													My_wupin_katongActivity.this,
													"userId is null",
													Toast.LENGTH_SHORT).show();
										} else if ("002".equals(temp)) {
											Toast.makeText(
													My_wupin_katongActivity.this,
													"id(条目ID)为空",
													Toast.LENGTH_SHORT).show();
										} else if ("002001".equals(temp)) {
											Toast.makeText(My_wupin_katongActivity.this,
															"doctorId(医生Id)为空",
															Toast.LENGTH_SHORT)
													.show();
										} else if ("002002".equals(temp)) {
											Toast.makeText(My_wupin_katongActivity.this,
													"amount(数量)为空",
													Toast.LENGTH_SHORT).show();
										}
									}
									break;
								default:
									break;
								}
								eventCode = response.next();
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
						// A failed post still dismisses the progress dialog before showing the
						// network hint.
						MyConstant.proDialogDismiss(My_wupin_katongActivity.this);
						NetErrorHint.showNetError(My_wupin_katongActivity.this,
								error);
					}
				}, map);
		mQueue.add(xmlRequest);
	}

	/**
	 * Sends two broadcasts, each carrying the extra "Accout" = "win", so screens registered for
	 * these action strings can reload.
	 */
	public void sendBroadcast() {
		Log.i(TAG, "发送广播刷新个人信息");
		Intent sendbroadcastIntent = new Intent(
				"com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
		sendbroadcastIntent.putExtra("Accout", "win");
		sendBroadcast(sendbroadcastIntent);
		Intent sendbroadcastIntents = new Intent(
				"com.Symevia.activity.My_jifen.MESSAGE_RECEIVED_ACTION");
		sendbroadcastIntents.putExtra("Accout", "win");
		sendBroadcast(sendbroadcastIntents);
	}

	/**
	 * Holds one grid cell's views so recycled cells skip findViewById.
	 */
	class ViewHolder {
		public TextView itemName;
		public TextView amount;
		public ImageView image;
	}

	/**
	 * data is public so the handler can point the adapter at an emptied list.
	 */
	class Myadapter extends BaseAdapter {
		private LayoutInflater mInflater;
		public List<ElectronicltemsRecord> data;

		public Myadapter(List<ElectronicltemsRecord> data, Context context) {
			mInflater = LayoutInflater.from(context);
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
			ViewHolder viewHolder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.my_wupin_listview,
						null);
				viewHolder = new ViewHolder();
				viewHolder.itemName = (TextView) convertView
						.findViewById(R.id.itemName);
				viewHolder.amount = (TextView) convertView
						.findViewById(R.id.amount);
				viewHolder.image = (ImageView) convertView
						.findViewById(R.id.image);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.itemName.setText(data.get(position).getItemName()
					.toString());
			viewHolder.amount.setText(data.get(position).getAmount().toString());
			new ShowImage().show(data.get(position).getUrl(), viewHolder.image,
					R.drawable.hua);
			return convertView;

		}

	}

	/**
	 * doInBackground does no work; onPostExecute runs on the main thread and requests the next
	 * page.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {
		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			iteg=1;
			iteg_shuaxin=1;
			// Counting from the last shown page means a failed pull-up asks for the same page
			// again; with pageNum 2 the request is page 3.
			pageNums = pageNum;
			pageNums = pageNums + 1;
			getInteraction(userId, "2", pageNums);
			super.onPostExecute(result);
		}
	}

	/**
	 * Pull-down: page 1 replaces the list, and ItemSize -1 makes the handler treat the reply as a
	 * first load.
	 */
	private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {
		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			iteg=1;
			iteg_shuaxin=0;
			pageNums = 1;
			ItemSize = -1;
			getInteraction(userId, "2", pageNums);
			super.onPostExecute(result);
		}
	}
	@Override
	protected void onDestroy() {
		// Stopping the queue stops it from dispatching further replies to this closing screen.
		if (mQueue != null) {
			mQueue.stop();
		}
		super.onDestroy();
	}

	/**
	 * Every branch shows the retry panel and hides the loading panel.
	 */
	private void showRequestErrorToast(VolleyError error) {
		if (error instanceof TimeoutError) {
			again.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		} else if(error==null){
			again.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}else {

			again.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}
	}
}
