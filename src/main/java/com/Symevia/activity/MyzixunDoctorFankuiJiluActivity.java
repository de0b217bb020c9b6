/*
 * Shows the signed-in user's doctor reservation records in a pull-to-refresh list, loading them 18
 * at a time from an XML web service and letting a record be opened or deleted. getDoctorFankui
 * builds a page request and getDoctorFanKuiXmlPull parses the reply into Reserve objects, stored
 * in mapReserveList under the page number. Message 291 on myHandler then rebinds or refreshes
 * Myadapter and chooses which pull directions stay enabled. The adapter shows the page map as one
 * flat list: the size, key and position helpers turn a list position into a page key and an index
 * within that page. Pull gestures, the retry button, deletion (message 292) and detail-screen
 * results all set the shared fields pageNum, pageNums, ItemSize, iteg and iteg_shuaxin before the
 * next request is sent.
 */
package com.Symevia.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.constant.MyConstant;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.constant.ShowImage;
import com.Symevia.entity.Reserve;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.pull.PullToRefreshBase;
import com.Symevia.pull.PullToRefreshBase.Mode;
import com.Symevia.pull.PullToRefreshBase.OnRefreshListener2;
import com.Symevia.pull.PullToRefreshListView;
import com.Symevia.xmlService.XmlGetRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MyzixunDoctorFankuiJiluActivity extends BaseAct {
	/**
	 * Static handle to the live instance; the back button finishes through it, and onDestroy
	 * clears it only while it still points to this instance.
	 */
	public static MyzixunDoctorFankuiJiluActivity doctorFankuiJiluActivity;
	private PullToRefreshListView doctorFankuiListview;
	/**
	 * Result code the detail screen returns with a new status; onActivityResult matches the same
	 * value, 121, written literally.
	 */
	private static final int RESERVE_INFO = 121;
	/**
	 * Request code passed with every start of the detail screen.
	 */
	private static final int RESERVE_CODE = 613;
	private SharedPreferences sp;
	private String userId;
	/**
	 * Query parameters of the latest list request, rebuilt by each getDoctorFankui call.
	 */
	private Map<String, String> map;
	private String reserveListUrl = "http://203.0.113.10:8888/SymeVia_service/app/expert/reserve/selectReserveListByUserId?";
	/**
	 * Loaded pages keyed by page number as a string ("1", "2", ...), each holding that page's
	 * records. It is replaced by a new map when iteg_shuaxin is 0 and added to when it is 1.
	 */
	private Map<String, List<Reserve>> mapReserveList;// 预约列表
	private LinearLayout progressBar;
	private ProgressBar pb;
	private TextView hint;
	private LinearLayout again;
	private ImageView back;
	/**
	 * Last page whose reply was handled by message 291; load-more requests the page after it.
	 */
	private int pageNum = 1;
	/**
	 * onResponse stores the parsed list under this number, so it must not change between sending
	 * the request and receiving the reply.
	 */
	private int pageNums = 1;// 当前请求的页号
	private RelativeLayout title;
	private int titleHeight;
	private Myadapter adapter;
	private Dialog dialog;
	private Handler myHandler;
	private RequestQueue requestQueue;

	/**
	 * Comparing it with the new total tells whether a load added records; -1 makes the next result
	 * count as new.
	 */
	private int ItemSize = -1;// 上次加载完成后的条目总数
	private String delete_url= "http://203.0.113.10:8888//SymeVia_service/app/expert/reserve/userDeleteReserve?";
	/**
	 * Page key of the record chosen for deletion, set before the delete request and parsed as an
	 * integer by message 292.
	 */
	private String key;
	private String url;
	/**
	 * Selects error handling: with 0 a failure shows the retry layout; with 1 (pull or delete
	 * reload) it only ends the refresh animation.
	 */
	private int iteg = 0;// 标记-----刷新：0为第一次，1不是第一次
	private int iteg_shuaxin = 0;// 0：重新建立列表，1：保留已加载的页

	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before setContentView, or the window feature
		// request is rejected.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.myzixun_yishengfankui);

		doctorFankuiJiluActivity = this;
		sp = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
		// The stored login id goes into every list request as the userId parameter.
		userId = sp.getString("Id", null);

		doctorFankuiListview = (PullToRefreshListView) findViewById(R.id.doctorFankuiListview);
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		pb = (ProgressBar) findViewById(R.id.pb);
		hint = (TextView) findViewById(R.id.hint);
		back = (ImageView) MyzixunDoctorFankuiJiluActivity.this
				.findViewById(R.id.back);
		again = (LinearLayout) MyzixunDoctorFankuiJiluActivity.this
				.findViewById(R.id.again);
		// Retry button: hides itself, shows the spinner and requests again the page that failed,
		// pageNums.
		again.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				progressBar.setVisibility(View.VISIBLE);
				again.setVisibility(View.GONE);
				getDoctorFankui(pageNums);
			}
		});

		title = (RelativeLayout) findViewById(R.id.title_home);
		// Measures the title after layout so the empty-list placeholder can fill the height below
		// it.
		setTitleHeight();

		back.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				doctorFankuiJiluActivity.finish();
			}
		});
		// Created on the UI thread, so messages posted from the worker threads below are handled
		// here, where views may be changed.
		myHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// Page pageNums is now in mapReserveList: record it as the last completed page,
				// hide the loading views, then pick adapter handling and pull modes from the new
				// total.
				case 291:
					pageNum = pageNums;
					progressBar.setVisibility(View.GONE);
					again.setVisibility(View.GONE);
					System.out.println("mapReserveList长度："
							+ getMapReserveListSize(mapReserveList));
					// No records: a new adapter shows the single placeholder row, and only
					// pull-down stays available.
					if (getMapReserveListSize(mapReserveList) == 0) {
						adapter = new Myadapter(mapReserveList,
								MyzixunDoctorFankuiJiluActivity.this);
						doctorFankuiListview.setAdapter(adapter);
						doctorFankuiListview.onRefreshComplete();
						doctorFankuiListview
								.setMode(Mode.PULL_FROM_START);
						break;
					}

					// Fewer than 18 records means one short first page, held in a map the current
					// adapter may not reference, so a new adapter is bound; no next page is
					// expected.
					if (getMapReserveListSize(mapReserveList) < 18) {
						adapter = new Myadapter(mapReserveList,
								MyzixunDoctorFankuiJiluActivity.this);
						doctorFankuiListview.setAdapter(adapter);
						doctorFankuiListview.onRefreshComplete();
						doctorFankuiListview
								.setMode(Mode.PULL_FROM_START);
						ItemSize = getMapReserveListSize(mapReserveList);
						break;
					}

					// Exactly one full page. If the total changed (ItemSize is -1 after a
					// refresh), a new adapter is bound and pull-up is enabled for page 2; if it
					// equals ItemSize, the load added nothing and pull-up is turned off.
					if (getMapReserveListSize(mapReserveList) == 18) {
						if (ItemSize != getMapReserveListSize(mapReserveList)) {
							adapter = new Myadapter(mapReserveList,
									MyzixunDoctorFankuiJiluActivity.this);
							doctorFankuiListview.setAdapter(adapter);
							doctorFankuiListview.onRefreshComplete();
							doctorFankuiListview.setMode(Mode.BOTH);
							ItemSize = getMapReserveListSize(mapReserveList);
							break;
						} else {
							doctorFankuiListview.onRefreshComplete();
							doctorFankuiListview
									.setMode(Mode.PULL_FROM_START);
							break;
						}
					}

					// Several full pages, e.g. 18 grown to 36: the adapter already holds this map,
					// so notifying is enough and pull-up stays on for the next page.
					if (getMapReserveListSize(mapReserveList) % 18 == 0) {
						if (ItemSize != getMapReserveListSize(mapReserveList)) {
							adapter.notifyDataSetChanged();
							doctorFankuiListview.onRefreshComplete();
							doctorFankuiListview.setMode(Mode.BOTH);
							ItemSize = getMapReserveListSize(mapReserveList);
							break;
						} else {
							doctorFankuiListview.onRefreshComplete();
							doctorFankuiListview
									.setMode(Mode.PULL_FROM_START);
							break;
						}
					}

					// A partial last page, e.g. 36 grown to 40 after page 3 returned 4 records: 40
					// % 18 is 4, so the list is refreshed and pull-up is disabled.
					if (getMapReserveListSize(mapReserveList) % 18 != 0) {
						if (ItemSize != getMapReserveListSize(mapReserveList)) {
							adapter.notifyDataSetChanged();
							doctorFankuiListview.onRefreshComplete();
							doctorFankuiListview.setMode(Mode.PULL_FROM_START);
							ItemSize = getMapReserveListSize(mapReserveList);
							break;
						} else {
							doctorFankuiListview.onRefreshComplete();
							doctorFankuiListview
									.setMode(Mode.PULL_FROM_START);
						}
					}

					break;
				// Deletion succeeded. key is the page that held the deleted record; that page and
				// every later one are reloaded because the later records move forward by one.
				case 292:
					if (Integer.parseInt(key) == 1) {// 删除第一页，刷新时从第1页开始刷新
						// Deleting from page 1 works like a pull-down refresh: a new map built
						// from page 1.
						iteg = 1;
						iteg_shuaxin = 0;
						pageNums = 1;
						ItemSize = -1;
						getDoctorFankui(pageNums);
					} else {
						// Drops pages key through pageNum, e.g. key 2 with pageNum 3 removes "2"
						// and "3", then reloads page key into the kept map (iteg_shuaxin 1); the
						// later pages come back through pull-up.
						for (int i = Integer.parseInt(key); i <= pageNum; i++) {
							mapReserveList.remove("" + i);
						}
						adapter.notifyDataSetChanged();
						iteg = 1;
						iteg_shuaxin = 1;
						ItemSize = -1;
						pageNums = Integer.parseInt(key);
						getDoctorFankui(pageNums);
					}
					break;
				}
				super.handleMessage(msg);
			}
		};
		// First load runs with iteg 0, so a failure shows the retry layout.
		getDoctorFankui(pageNums);

		// Pull-down restarts at page 1; pull-up requests the page after pageNum.
		doctorFankuiListview.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				DateUtils.formatDateTime(
						getApplicationContext(), System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				new RefreshDataTask().execute();
			}

			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				new GetDataTask().execute();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Stops the queue's dispatchers and drops the reference, so obtainRequestQueue would build
		// a new queue.
		if (requestQueue != null) {
			requestQueue.stop();
			requestQueue = null;
		}
		// A newer instance may already have replaced the static handle; only this instance's own
		// reference is cleared.
		if (doctorFankuiJiluActivity == this) {
			doctorFankuiJiluActivity = null;
		}
		super.onDestroy();
	}

	/**
	 * Creates the Volley queue on first use; list and delete requests share it.
	 */
	private RequestQueue obtainRequestQueue() {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(this);
		}
		return requestQueue;
	}

	private void showLoadFailed() {
		// Reached when a reply arrived but could not be parsed: the first load shows the retry
		// layout, later loads just end the pull animation.
		if (iteg == 0) {
			showRequestErrorToast(null);
		} else {
			doctorFankuiListview.onRefreshComplete();
		}
	}

	/**
	 * 加载更多
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {

		/**
		 * No background work is done; onPostExecute then runs on the UI thread, where the paging
		 * state is changed and the request is sent.
		 */
		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			// Keeps the loaded pages and asks for pageNum + 1, e.g. page 3 after two pages.
			iteg = 1;
			iteg_shuaxin = 1;
			pageNums = pageNum;
			pageNums++;
			getDoctorFankui(pageNums);
			super.onPostExecute(result);
		}
	}

	/**
	 * 刷新
	 */
	private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {

		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			// Starts over with a new map from page 1; ItemSize -1 makes any result count as new in
			// message 291.
			iteg = 1;
			iteg_shuaxin = 0;
			pageNums = 1;
			ItemSize = -1;
			getDoctorFankui(pageNums);
			super.onPostExecute(result);
		}

	}

	private void getDoctorFankui(int pages) {
		// pageSize 18 must match the 18 that message 291 uses to detect full pages.
		map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("pageSize", "18");
		map.put("userId", userId);
		map.put("pageNum", pages + "");
		getDoctorFanKuiXmlPull(MyConstant.getUrl(reserveListUrl, map));
		System.out.println("门诊预约：" + MyConstant.getUrl(reserveListUrl, map));
	}

	/**
	 * 医生反馈记录
	 * 
	 * @param url
	 */
	public void getDoctorFanKuiXmlPull(String url) {
		// Each reply is parsed into one page list and stored under pageNums before message 291 is
		// posted.
		RequestQueue mQueue = obtainRequestQueue();
		XmlGetRequest xmlRequest = new XmlGetRequest(url,
				new Response.Listener<XmlPullParser>() {
					public void onResponse(XmlPullParser xmlPullParser) {
						// A refresh or the first load creates a new map; a load-more or a partial
						// reload after deletion adds to the existing one.
						if (iteg_shuaxin == 0) {// 重新建立列表
							mapReserveList = new HashMap<String, List<Reserve>>();// 保存预约数据
						}
						List<Reserve> reserveList = new ArrayList<Reserve>();
						Reserve reserve = null;
						try {
							int eventCode = xmlPullParser.getEventType();
							while (eventCode != XmlPullParser.END_DOCUMENT) {
								switch (eventCode) {
								case XmlPullParser.START_DOCUMENT:

									break;
								case XmlPullParser.START_TAG:
									if ("errorCode".equals(xmlPullParser
											.getName())) {
									} else if ("reserveList"
											.equals(xmlPullParser.getName())) {
										// Each reserveList element is one record; the child tags
										// below fill it until its end tag.
										reserve = new Reserve();
									} else if ("id".equals(xmlPullParser
											.getName())) {
										// nextText returns the element's text and leaves the
										// parser on its end tag.
										String id = xmlPullParser.nextText();
										reserve.setId(id);
									} else if ("doctorId".equals(xmlPullParser
											.getName())) {
										String doctorId = xmlPullParser
												.nextText();
										reserve.setDoctorId(doctorId);
									} else if ("doctorName"
											.equals(xmlPullParser.getName())) {
										String doctorName = xmlPullParser
												.nextText();
										reserve.setDoctorName(doctorName);
									} else if ("hospitalName"
											.equals(xmlPullParser.getName())) {
										String hospitalName = xmlPullParser
												.nextText();
										reserve.setHospitalName(hospitalName);
									} else if ("hospitalLevelName"
											.equals(xmlPullParser.getName())) {
										String hospitalLevelName = xmlPullParser
												.nextText();
										reserve.setHospitalLevelName(hospitalLevelName);
									} else if ("hospitalRankName"
											.equals(xmlPullParser.getName())) {
										String hospitalRankName = xmlPullParser
												.nextText();
										reserve.setHospitalRankName(hospitalRankName);
									} else if ("titleName"
											.equals(xmlPullParser.getName())) {
										String titleName = xmlPullParser
												.nextText();
										reserve.setTitleName(titleName);
									} else if ("subjectName"
											.equals(xmlPullParser.getName())) {
										String subjectName = xmlPullParser
												.nextText();
										reserve.setSubjectName(subjectName);
									} else if ("image"
											.equals(xmlPullParser.getName())) {
										// A relative path is turned into a full URL on the service
										// host; when no path is given, the image stays unset and
										// the row shows the default drawable.
										String image = xmlPullParser.nextText();
										if (image != null) {
											reserve.setImage("http://203.0.113.10:8888/SymeVia_service/"
													+ image);
										}
									} else if ("reserveTime"
											.equals(xmlPullParser.getName())) {
										String reserveTime = xmlPullParser
												.nextText();
										reserve.setReserveTime(reserveTime);
									} else if ("subscribeTime"
											.equals(xmlPullParser.getName())) {
										String subscribeTime = xmlPullParser
												.nextText();
										reserve.setSubscribeTime(subscribeTime);
									} else if ("subscribeType"
											.equals(xmlPullParser.getName())) {
										String subscribeType = xmlPullParser
												.nextText();
										reserve.setSubscribeType(subscribeType);
									} else if ("updateTime"
											.equals(xmlPullParser.getName())) {
										String updateTime = xmlPullParser
												.nextText();
										reserve.setUpdateTime(updateTime);
									} else if ("userId".equals(xmlPullParser
											.getName())) {
										String userId = xmlPullParser
												.nextText();
										reserve.setUserId(userId);
									} else if ("userName".equals(xmlPullParser
											.getName())) {
										String userName = xmlPullParser
												.nextText();
										reserve.setUserName(userName);
									} else if ("userRemark"
											.equals(xmlPullParser.getName())) {
										String userRemark = xmlPullParser
												.nextText();
										reserve.setUserRemark(userRemark);
									} else if ("doctorRemark"
											.equals(xmlPullParser.getName())) {
										String doctorRemark = xmlPullParser
												.nextText();
										reserve.setDoctorRemark(doctorRemark);
									} else if ("replyTime"
											.equals(xmlPullParser.getName())) {
										String replyTime = xmlPullParser
												.nextText();
										reserve.setReplyTime(replyTime);
									} else if ("confirmTime"
											.equals(xmlPullParser.getName())) {
										String confirmTime = xmlPullParser
												.nextText();
										reserve.setConfirmTIme(confirmTime);
									} else if ("subTotal".equals(xmlPullParser
											.getName())) {
										String subTotal = xmlPullParser
												.nextText();
										reserve.setSubTotal(subTotal);
									} else if ("sex".equals(xmlPullParser
											.getName())) {
										String sex = xmlPullParser.nextText();
										reserve.setSex(sex);
									} else if ("doctorSex"
											.equals(xmlPullParser.getName())) {
										String doctorSex = xmlPullParser
												.nextText();
										reserve.setDoctorSex(doctorSex);
									} else if ("password"
											.equals(xmlPullParser.getName())) {
										String password = xmlPullParser
												.nextText();
										reserve.setPassword(password);
									} else if ("reservePrice"
											.equals(xmlPullParser.getName())) {
										String reservePrice = xmlPullParser
												.nextText();
										reserve.setReservePrice(reservePrice);
									}
									break;
								case XmlPullParser.END_TAG:
									if ("reserveList".equals(xmlPullParser
											.getName())) {
										// The finished record is appended, and reserve is reset so
										// the next reserveList element starts a new one.
										reserveList.add(reserve);
										reserve = null;
									}
									break;
								default:
									break;
								}
								eventCode = xmlPullParser.next();
							}
							// The whole page goes under the requested page number, replacing any
							// earlier list for that page.
							mapReserveList.put(pageNums + "", reserveList);
							// Posted from a new thread, but handled on the UI thread that owns
							// myHandler.
							new Thread() {
								public void run() {
									Message message = new Message();
									message.what = 291;
									myHandler.sendMessage(message);
								}
							}.start();
						} catch (XmlPullParserException e) {
							e.printStackTrace();
							showLoadFailed();
						} catch (IOException e) {
							e.printStackTrace();
							showLoadFailed();
						}

					}
				}, new Response.ErrorListener() {

					public void onErrorResponse(VolleyError error) {
						// Network error: the first load shows the retry layout; later loads show
						// the shared error hint and stop the pull animation.
						if (iteg == 0) {
							showRequestErrorToast(error);
						} else {
							NetErrorHint.showNetError(
									MyzixunDoctorFankuiJiluActivity.this, error);
							doctorFankuiListview.onRefreshComplete();
						}
					}
				});
		mQueue.add(xmlRequest);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Switches on resultCode rather than requestCode; 121 carries the new status and the flat
		// list position that was sent with the item.
		switch (resultCode) {
		case 121:
			if (data != null) {
				String subscribeType = data.getExtras().getString(
						"subscribeType");
				int position = data.getExtras().getInt("position");
				// Turns the flat position into a page key and an index within that page, e.g.
				// position 20 with pages of 18 and 5 records gives key "2" and index 2.
				String key = getKey(position, mapReserveList,
						getMapReserveListValues(mapReserveList),
						getMapReserveListKeys(mapReserveList));
				position = getListPosition(position,
						getMapReserveListValues(mapReserveList),
						getMapReserveListKeys(mapReserveList));
				mapReserveList.get(key).get(position)
						.setSubscribeType(subscribeType);
				// Status "2" copies the reservation price into the subtotal shown in the row.
				if (subscribeType.equals("2")) {
					mapReserveList
							.get(key)
							.get(position)
							.setSubTotal(
									mapReserveList.get(key).get(position)
											.getReservePrice());
				}
				adapter.notifyDataSetChanged();
			}

			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Keeps its own reference to the page map, so a replaced mapReserveList needs a new adapter,
	 * while added pages only need notifyDataSetChanged.
	 */
	class Myadapter extends BaseAdapter {
		private LayoutInflater mInflater;
		public Map<String, List<Reserve>> data;

		public Myadapter(Map<String, List<Reserve>> mapReserveList,
				Context context) {
			mInflater = LayoutInflater.from(context);
			this.data = mapReserveList;
		}

		public int getCount() {
			// Reports one row when empty so the placeholder view can be shown.
			return getMapReserveListSize(data) == 0 ? 1
					: getMapReserveListSize(data);
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			final int positions = position;
			// The placeholder replaces any recycled view for the single empty row.
			if (getMapReserveListSize(data) == 0 && position == 0) {
				convertView = notDataView("暂无预约医生记录");
			} else {
				// Finds the record across pages by its flat position.
				final Reserve reserve = getReserveByPosition(position,
						getMapReserveListValues(data), data,
						getMapReserveListKeys(data));
				ViewHolder holder = null;
				// A new row is inflated only when there is no recycled view; otherwise its cached
				// holder is reused.
				if (convertView == null) {
					convertView = mInflater.inflate(
							R.layout.myzixun_doctorfankui_item, null);
					holder = new ViewHolder();
					holder.tvDoctorName = (TextView) convertView
							.findViewById(R.id.tvDoctorName);
					holder.tvType = (TextView) convertView
							.findViewById(R.id.tvType);
					holder.keshiName = (TextView) convertView
							.findViewById(R.id.keshiName);
					holder.tvHospitalName = (TextView) convertView
							.findViewById(R.id.tvHospitalName);
					holder.spendMoney = (TextView) convertView
							.findViewById(R.id.spendMoney);
					holder.manyiduTv = (TextView) convertView
							.findViewById(R.id.manyiduTv);
					holder.yuyueTime = (TextView) convertView
							.findViewById(R.id.yuyueTime);
					holder.dateTextView = (TextView) convertView
							.findViewById(R.id.dateTextView);
					holder.imagePingfen = (ImageView) convertView
							.findViewById(R.id.imagePingfen);
					holder.zixuninfo = (RelativeLayout) convertView
							.findViewById(R.id.zixuninfo);
					holder.doctorImage = (ImageView) convertView
							.findViewById(R.id.doctorImage);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}

				holder.tvDoctorName.setText(reserve.getDoctorName().toString());
				holder.tvType.setText(reserve.getTitleName().toString());
				holder.keshiName.setText(reserve.getSubjectName().toString());
				// The rank name follows the level in brackets only when it is present.
				if(reserve.getHospitalRankName()!= null){
					holder.tvHospitalName.setText(reserve
							.getHospitalName().toString() + "("+reserve.getHospitalLevelName()+reserve.getHospitalRankName()+")");
				} else {
					holder.tvHospitalName.setText(reserve
							.getHospitalName().toString() + "("+reserve.getHospitalLevelName()+")");
				}
				holder.spendMoney.setText("￥" + reserve.getSubTotal());
				// Shows characters 5 to 10 of the update time, or a single space when it is
				// missing.
				holder.dateTextView.setText(reserve.getUpdateTime() == null ? " "
						: reserve.getUpdateTime().substring(5, 11));
				setImageAndText(reserve, holder.imagePingfen, holder.manyiduTv,
						holder.yuyueTime);

				// Without an image URL the default doctor drawable is set; with one, ShowImage
				// loads it and uses the same drawable as its fallback.
				if (reserve.getImage() == null && reserve.getDoctorSex() == null) {
					holder.doctorImage.setImageResource(R.drawable.moren_doc);
				} else if (reserve.getImage() == null
						&& reserve.getDoctorSex().equals("0")) {
					holder.doctorImage.setImageResource(R.drawable.moren_doc);
				} else if (reserve.getImage() == null
						&& reserve.getDoctorSex().equals("1")) {
					holder.doctorImage.setImageResource(R.drawable.moren_doc);
				} else {
					new ShowImage().show(reserve.getImage(),
							holder.doctorImage, R.drawable.moren_doc);
				}

				// Tap opens the detail screen with the record and its flat position; the result
				// returns through onActivityResult.
				holder.zixuninfo.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						Intent intent = new Intent(
								MyzixunDoctorFankuiJiluActivity.this,
								Myzixun_yishengfankui_item_info.class);
						intent.putExtra("reserve", reserve);
						intent.putExtra("position", positions);
						intent.putExtra("type", "2");
						System.out.println("position==========" + positions);
						startActivityForResult(intent, RESERVE_CODE);
					}
				});

				// Long press opens a dialog offering details or deletion of this record.
				holder.zixuninfo.setOnLongClickListener(new OnLongClickListener() {
					public boolean onLongClick(View v) {
						final RelativeLayout layout = (RelativeLayout) MyzixunDoctorFankuiJiluActivity.this
								.getLayoutInflater().inflate(
										R.layout.deletemy, null);
						TextView xiangqingTextView = (TextView) layout
								.findViewById(R.id.xiangqingTextView);
						TextView deleteTextView = (TextView) layout
								.findViewById(R.id.deleteTextView);
						dialog = new AlertDialog.Builder(
								MyzixunDoctorFankuiJiluActivity.this,
								R.style.dialog).show();
						dialog.setCanceledOnTouchOutside(true);
						dialog.setContentView(layout);
						xiangqingTextView
								.setOnClickListener(new OnClickListener() {

									public void onClick(View v) {
										Intent intent = new Intent(
												MyzixunDoctorFankuiJiluActivity.this,
												Myzixun_yishengfankui_item_info.class);
										intent.putExtra("reserve", reserve);
										intent.putExtra("position", positions);
										intent.putExtra("type", "2");
										System.out.println("position=========="
												+ positions);
										startActivityForResult(intent,
												RESERVE_CODE);
										dialog.dismiss();
									}
								});

						deleteTextView.setOnClickListener(new OnClickListener() {

							public void onClick(View v) {
								// Status "0" or "1" blocks deletion with a toast; any other status
								// records the page key in key and sends the delete request.
								if (reserve.getSubscribeType().equals("0")) {// 未处理
									Toast.makeText(
											MyzixunDoctorFankuiJiluActivity.this,
											"未处理的预约无法被删除！", Toast.LENGTH_SHORT)
											.show();
								} else if (reserve.getSubscribeType().equals("1")) {// 已受理
									Toast.makeText(
											MyzixunDoctorFankuiJiluActivity.this,
											"已受理的预约无法被删除！", Toast.LENGTH_SHORT)
											.show();
								} else {
									key = getKey(positions, data,
											getMapReserveListValues(data),
											getMapReserveListKeys(data));
									deleteReserve(reserve.getUserId(),
											reserve.getId());
								}
								dialog.dismiss();
							}
						});
						return true;
					}
				});
			}
			return convertView;
		}

		/**
		 * Placeholder height is screen height minus title and status bar; titleHeight is still 0
		 * until the first layout pass has run.
		 */
		public View notDataView(String tishiTextView) {
			DisplayMetrics metric = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metric);
			int height = metric.heightPixels;
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
					LayoutParams.MATCH_PARENT, (height - titleHeight
							- MyConstant.getStatusHeight(MyzixunDoctorFankuiJiluActivity.this)));
			View view = mInflater.inflate(R.layout.notview, null);
			view.setLayoutParams(lp);
			TextView tishiTV = (TextView) view
					.findViewById(R.id.tishiTextView);
			tishiTV.setText(tishiTextView);
			return view;
		}
	}

	/**
	 * Caches one row's views in the row's tag so recycled rows skip findViewById.
	 */
	class ViewHolder {
		public TextView tvDoctorName;
		public TextView tvType;
		public TextView keshiName;
		public TextView tvHospitalName;
		public TextView yuyueTime;
		public ImageView imagePingfen;
		public TextView manyiduTv;
		public TextView spendMoney;
		public TextView dateTextView;
		public ImageView doctorImage;
		public RelativeLayout zixuninfo;
	}

	/**
	 * Maps status codes "0" to "5" to a label, colour and icon, and writes the subscribe time in
	 * every case; the check icon is visible only for "2".
	 */
	public void setImageAndText(Reserve reserve, ImageView image, TextView text,
			TextView yuyueText) {
		if (reserve.getSubscribeType().equals("0")) {// 未处理
			yuyueText.setText(reserve.getSubscribeTime());
			System.out.println("reserve.getSubscribeTime()"
					+ reserve.getSubscribeTime());
			image.setVisibility(View.GONE);
			text.setText("未处理");
			text.setTextColor(Color.parseColor("#ff6338"));
			text.setTextSize(14);
		} else if (reserve.getSubscribeType().equals("1")) {// 已受理
			yuyueText.setText(reserve.getSubscribeTime());
			image.setVisibility(View.GONE);
			image.setImageResource(R.drawable.chenggong);
			text.setText("预约已受理");
			text.setTextColor(Color.parseColor("#ff6338"));
			text.setTextSize(14);
		} else if (reserve.getSubscribeType().equals("2")) {// 预约成功
			yuyueText.setText(reserve.getSubscribeTime());
			image.setVisibility(View.VISIBLE);
			image.setImageResource(R.drawable.chenggong);
			text.setText("预约已成功");
			text.setTextColor(Color.parseColor("#88c053"));
			text.setTextSize(14);
		} else if (reserve.getSubscribeType().equals("3")) {// 拒绝
			yuyueText.setText(reserve.getSubscribeTime());
			image.setVisibility(View.GONE);
			image.setImageResource(R.drawable.jujue);
			text.setText("医生已拒绝");
			text.setTextColor(Color.parseColor("#b1b1b1"));
			text.setTextSize(14);
		} else if (reserve.getSubscribeType().equals("4")) {// 取消
			yuyueText.setText(reserve.getSubscribeTime());
			image.setVisibility(View.GONE);
			image.setImageResource(R.drawable.jujue);
			text.setText("用户已取消");
			text.setTextColor(Color.parseColor("#b1b1b1"));
			text.setTextSize(14);
		} else if (reserve.getSubscribeType().equals("5")) {// 超时
			yuyueText.setText(reserve.getSubscribeTime());
			image.setVisibility(View.GONE);
			image.setImageResource(R.drawable.jujue);
			text.setText("预约已超时");
			text.setTextColor(Color.parseColor("#b1b1b1"));
			text.setTextSize(14);
		}
	}

	private void showRequestErrorToast(VolleyError error) {
		// Whatever the error, including the null sent by showLoadFailed, the retry layout is shown
		// and the spinner hidden.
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

	public void setTitleHeight() {
		ViewTreeObserver vto = title.getViewTreeObserver();
		// The listener removes itself on the first layout, so titleHeight is set once from the
		// measured title.
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			public void onGlobalLayout() {
				title.getViewTreeObserver().removeGlobalOnLayoutListener(
						this);
				title.getHeight();
				title.getWidth();
				titleHeight = title.getHeight();
			}
		});
	}

	/**
	 * 获得map<String,List>的总元素
	 * 
	 * @param map
	 * @return
	 */
	public int getMapReserveListSize(Map<String, List<Reserve>> map) {
		// Sums the sizes of all page lists, e.g. pages of 18 and 5 give 23; an empty map gives 0.
		int sum = 0;
		Iterator ite = map.values().iterator();
		while (ite.hasNext()) {
			List list = (List) ite.next();
			sum = sum + list.size();
		}
		return sum;
	}

	/**
	 * 返回map中元素的键
	 * 
	 * @return
	 */
	public List<String> getMapReserveListKeys(Map<String, List<Reserve>> map) {
		// HashMap order is arbitrary, so keys are gathered in numeric page order 1 to max(pageNum,
		// pageNums); the larger counter includes a page stored before message 291 updates pageNum.
		// Keys outside that range are left out.
		List<String> key = new ArrayList<String>();
		for (int i = 0; i < Math.max(pageNum, pageNums); i++) {
			for (Map.Entry<String, List<Reserve>> entry : map.entrySet()) {
				if (Integer.parseInt(entry.getKey()) == i + 1) {
					key.add(entry.getKey());
				}
			}
		}
		return key;
	}

	/**
	 * 返回map中元素的值
	 * 
	 * @return
	 */
	public List<Integer> getMapReserveListValues(Map<String, List<Reserve>> map) {
		// Page sizes in the same order as getMapReserveListKeys, so index i of both lists refers
		// to the same page.
		List<Integer> value = new ArrayList<Integer>();
		for (int i = 0; i < Math.max(pageNum, pageNums); i++) {
			for (Map.Entry<String, List<Reserve>> entry : map.entrySet()) {
				if (Integer.parseInt(entry.getKey()) == i + 1) {
					value.add(entry.getValue().size());
				}
			}
		}
		return value;
	}

	/**
	 * 根据位置从mapReserveList中获取相应位置的reserve
	 * 
	 * @param index
	 * @param value
	 * @param map
	 * @param key
	 * @return
	 */
	public Reserve getReserveByPosition(int index, List<Integer> value,
			Map<String, List<Reserve>> map, List<String> key) {
		// Subtracts each page size from the index until it falls inside a page: with sizes [18,
		// 5], index 20 becomes 2 and the record is item 2 under the second key. An index past the
		// total returns null.
		Reserve reserve = null;
		for (int i = 0; i < value.size(); i++) {
			if (index - value.get(i) < 0) {
				reserve = map.get(key.get(i)).get(index);
				break;
			}
			if (index - value.get(i) >= 0) {
				int k = index - value.get(i);
				index = k;
			}
		}
		return reserve;
	}

	/**
	 * 根据reserve在list中的位置返回其在map中的key
	 * 
	 * @param index
	 * @param map
	 * @param value
	 * @param key
	 * @return
	 */
	public String getKey(int index, Map<String, List<Reserve>> map,
			List<Integer> value, List<String> key) {
		// Same walk as getReserveByPosition but returns the page key, e.g. "2" for index 20 with
		// sizes [18, 5]; past the total it returns null.
		String keys = null;
		for (int i = 0; i < value.size(); i++) {
			if (index - value.get(i) < 0) {
				keys = key.get(i);
				break;
			}
			if (index - value.get(i) >= 0) {
				int k = index - value.get(i);
				index = k;
			}
		}
		return keys;
	}

	/**
	 * 删除我的预约记录
	 * 
	 * @param userId
	 *            用户的id
	 * @param id 预约记录的id
	 */
	public void deleteReserve(String userId, String id) {
		// ids carries the single record id to delete.
		Map<String, String> map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("userId", userId);
		map.put("ids", id);
		deleteUserReserve(MyConstant.getUrl(delete_url, map));
		System.out.println("删除我的预约记录："+MyConstant.getUrl(delete_url, map));
	}
	
	/**
	 * 删除用户预约记录
	 * @param url
	 */
	public void deleteUserReserve(String url) {
		// A pass value of true posts message 292 to reload from the deleted record's page; false
		// only logs, and network errors show the shared hint.
		RequestQueue mQueue = obtainRequestQueue();
		XmlGetRequest xmlRequest = new XmlGetRequest(url,
				new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser xmlPullParser) {
						try {
							int eventCode = xmlPullParser.getEventType();
							while (eventCode != XmlPullParser.END_DOCUMENT) {
								switch (eventCode) {
								case XmlPullParser.START_DOCUMENT:
									break;
								case XmlPullParser.START_TAG:
									// errorCode text is read and skipped.
									if ("errorCode".equals(xmlPullParser.getName())) {
										xmlPullParser.nextText();
									} else if ("pass".equals(xmlPullParser.getName())) {
										String pass = xmlPullParser.nextText();
										if (pass.equals("true")) {
											new Thread() {
												public void run() {
													Message message = new Message();
													message.what = 292;
													myHandler.sendMessage(message);
												}
											}.start();
										} else if (pass.equals("false")) {
											System.out.println("删除失败！！！");
										}
									}

									break;
								case XmlPullParser.END_TAG:
									break;
								default:
									break;
								}
								eventCode = xmlPullParser.next();
							}
						} catch (XmlPullParserException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					public void onErrorResponse(VolleyError error) {
						NetErrorHint.showNetError(MyzixunDoctorFankuiJiluActivity.this, error);
					}
				});
		mQueue.add(xmlRequest);
	}
	
	/**
	 * 根据reserve在list中的位置返回在其item中的位置
	 * @param index
	 * @param value
	 * @param key
	 * @return
	 */
	public int getListPosition(int index, List<Integer> value, List<String> key){
		// Same walk as getKey but returns the remaining index within the page, e.g. 20 with sizes
		// [18, 5] gives 2; past the total, e.g. 30, it returns the leftover 7.
		for(int i=0;i<value.size();i++) {
			if (index - value.get(i) < 0) {
				break;
			}
			if (index - value.get(i) >= 0) {
				int k = index - value.get(i);
				index = k;
			} 
		}
		return index;
	}
}
