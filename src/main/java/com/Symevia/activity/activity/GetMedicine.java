/*
 * Shows contraceptive distribution points for a region the user picks, in a pull-to-refresh list
 * loaded one page at a time. Choosing a region in Add_Address (result code 100) clears the list,
 * resets the page to 1 and calls getdata, which builds a signed query and passes it to getresult.
 * The Volley response is parsed into Contraceptive objects that are appended to the shared
 * contraceptives list. A new thread then posts message 1280 to handler, which hides the loading
 * indicator and shows either the list through showLv or a hint text. showLv sets the pull modes
 * from the list size, so pulling down reloads page 1 and pulling up requests the next page.
 */
package com.Symevia.activity.activity;

import com.Symevia.activity.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.activity.constant.GetSign;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.entity.Contraceptive;
import com.Symevia.activity.pull.PullToRefreshBase;
import com.Symevia.activity.pull.PullToRefreshListView;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.xmlService.XmlGetRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetMedicine extends Activity implements View.OnClickListener {

	private PullToRefreshListView lv;
	private String url = "http://203.0.113.10:8888//SymeVia_service/app/user/getContraceptives";
	/**
	 * Shared result list. It is replaced with a new empty list before every page-1 load, and each
	 * parsed response appends to it, so later pages add to earlier ones.
	 */
	private List<Contraceptive> contraceptives;
	/**
	 * Page number sent to the server. A new region or a pull-down sets it to 1, and a pull-up
	 * increments it.
	 */
	private int pagenum = 1;
	private Handler handler;
	private TextView tishi, place, condition;
	private ImageView back, xiala;
	private LinearLayout filtrate;
	private String ProviceName, CityName, DistrictName;
	private MyAdapter myAdapter;
	private RequestQueue mQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.getmedicine);
		init();
		// The handler is created in onCreate on the main thread, so message 1280, sent from a
		// worker thread, is handled on the UI thread where views can be changed.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1280:
					MyConstant.loadingDismiss(GetMedicine.this);
					System.out.println("====" + contraceptives.size());
					// A list that is still empty after parsing means the region returned no rows,
					// so the list is hidden and a fixed hint text is shown.
					if (contraceptives.size() != 0) {
						tishi.setVisibility(View.GONE);
						lv.setVisibility(View.VISIBLE);
						showLv();
					} else if (contraceptives.size() == 0) {
						tishi.setText("暂时不支持该地区查询 (目前仅支持武汉市)");
						lv.setVisibility(View.GONE);
						tishi.setVisibility(View.VISIBLE);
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
	protected void onDestroy() {
		// mQueue is created only on the first request in getresult, so it is still null if no
		// request was sent.
		if (mQueue != null) {
			mQueue.stop();
		}
		super.onDestroy();
	}

	private void init() {
		back = (ImageView) findViewById(R.id.back);
		xiala = (ImageView) findViewById(R.id.xiala);
		filtrate = (LinearLayout) findViewById(R.id.filtrate);
		condition = (TextView) findViewById(R.id.condition);
		tishi = (TextView) findViewById(R.id.tishi);
		place = (TextView) findViewById(R.id.place);
		lv = (PullToRefreshListView) findViewById(R.id.lv);
		// The list stays hidden until a response with at least one row arrives.
		lv.setVisibility(View.GONE);
		back.setOnClickListener(this);
		filtrate.setOnClickListener(this);
	}

	/**
	 * Treats 20 as the page size. Under 20 rows means no more pages, so only pull-down is enabled.
	 * Exactly 20 on page 1 enables both pulls. Exactly 20 on a later page means that page was
	 * empty, so only pull-down is enabled. Above 20, the list grew in place. For example, pages of
	 * 20, 20 and 7 give sizes 20, 40 and 47: at 40 both pulls stay on, and at 47 only pull-down
	 * remains.
	 */
	private void showLv() {
		if (contraceptives.size() < 20) {
			System.out.println("1======" + contraceptives.size());
			myAdapter = new MyAdapter(contraceptives, this);
			lv.setAdapter(myAdapter);
			lv.onRefreshComplete();
			lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		} else if (contraceptives.size() == 20) {
			myAdapter = new MyAdapter(contraceptives, this);
			lv.setAdapter(myAdapter);
			lv.onRefreshComplete();
			lv.setMode(pagenum == 1 ? PullToRefreshBase.Mode.BOTH
					: PullToRefreshBase.Mode.PULL_FROM_START);
		} else {
			// The existing adapter holds the same list object that responses append to, so
			// notifying it is enough to show the new rows.
			myAdapter.notifyDataSetChanged();
			lv.onRefreshComplete();
			if (contraceptives.size() % 20 != 0) {
				lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			} else {
				lv.setMode(PullToRefreshBase.Mode.BOTH);
			}
		}
		// The listener is set again on every call. Pull-down and pull-up each go through an
		// AsyncTask whose onPostExecute runs on the main thread.
		lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				DateUtils.formatDateTime(
						getApplicationContext(), System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				new RefreshDataTask().execute();

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				if (contraceptives.size() == 0) {
					Toast.makeText(GetMedicine.this, "没有更多", 1000)
							.show();
				}
				// Pull-up asks for the next page even when the list is empty, after showing the
				// toast.
				new GetDataTask().execute();
			}
		});
	}

	/**
	 * The background step returns null. The reload happens in onPostExecute: it clears the list,
	 * resets the page to 1 and fetches again.
	 */
	private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {
		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			contraceptives = new ArrayList<Contraceptive>();
			pagenum = 1;
			getdata(pagenum);
			super.onPostExecute(result);
		}
	}

	// ListView的上拉加载下一页
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {

		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			// The page is incremented before the request, so the pull-up after page 1 fetches page
			// 2.
			pagenum++;
			getdata(pagenum);
			super.onPostExecute(result);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.filtrate:
			Intent it = new Intent(this, Add_Address.class);
			startActivityForResult(it, 0);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Switches on resultCode, not requestCode. Only code 100 with a non-null Intent triggers a
		// reload.
		switch (resultCode) {
		case 100:
			if (data != null) {
				ProviceName = data.getStringExtra("ProviceName");
				CityName = data.getStringExtra("CityName");
				// A district of "--" is stored as an empty string, so area is sent empty and the
				// place label shows only the province and city.
				if (data.getStringExtra("DistrictName").equals("--")) {
					DistrictName = "";
				} else {
					DistrictName = data.getStringExtra("DistrictName");
				}
				place.setVisibility(View.VISIBLE);
				place.setText(ProviceName + CityName + DistrictName);
				contraceptives = new ArrayList<Contraceptive>();
				pagenum = 1;
				getdata(pagenum);
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void getdata(int pagenum) {
		MyConstant.MyLoading(this);
		// The map holds the raw query values. AlipayCore filters the map and joins it into one
		// string, and GetSign turns that string into the sign parameter appended at the end. The
		// URL itself carries the URL-encoded values.
		Map<String, String> map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("area", DistrictName);
		map.put("city", CityName);
		map.put("pageNum", pagenum + "");
		try {
			getresult(url + "?sid=123&area="
					+ URLEncoder.encode(DistrictName, "UTF-8") + "&city="
					+ URLEncoder.encode(CityName, "UTF-8") + "&pageNum="
					+ pagenum + "&sign="
					+ GetSign.get((AlipayCore.createLinkString(AlipayCore.paraFilter(map)))));
			// Prints the same request URL. Building the string encodes the values and computes the
			// sign a second time.
			System.out.println("url====" + url + "?sid=123&area="
					+ URLEncoder.encode(DistrictName, "UTF-8") + "&city="
					+ URLEncoder.encode(CityName, "UTF-8") + "&pageNum="
					+ pagenum + "&sign="
					+ GetSign.get((AlipayCore.createLinkString(AlipayCore.paraFilter(map)))));
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a standard charset, so this branch is not expected to run. If it did, no
			// request would be sent and the loading indicator would stay up.
			e.printStackTrace();
		}
	}

	private void getresult(String url) {
		// Creates one queue per activity and reuses it for later pages. onDestroy stops it.
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(this);
		}
		XmlGetRequest xmlRequest = new XmlGetRequest(url,
				new Response.Listener<XmlPullParser>() {

					@Override
					public void onResponse(XmlPullParser response) {
						try {
							// The record being filled. A contraceptivesList start tag creates it,
							// each known child tag sets a field from nextText, and the matching
							// end tag appends it to the list and clears it.
							Contraceptive contraceptive = null;
							int eventType = response.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								switch (eventType) {
								case XmlPullParser.START_DOCUMENT:
									break;
								case XmlPullParser.START_TAG:
									if ("contraceptivesList".equals(response
											.getName())) {
										contraceptive = new Contraceptive();
									} else if ("address".equals(response
											.getName())) {
										contraceptive.setAddress(response
												.nextText());
									} else if ("area".equals(response.getName())) {
										contraceptive.setArea(response
												.nextText());
									} else if ("city".equals(response.getName())) {
										contraceptive.setCity(response
												.nextText());
									} else if ("id".equals(response.getName())) {
										contraceptive
												.setId(response.nextText());
									} else if ("mobileNo".equals(response.getName())) {
										contraceptive.setMobileNo(response
												.nextText());
									} else if ("community".equals(response.getName())) {
										contraceptive.setCommunity(response
												.nextText());
									} else if ("region".equals(response.getName())) {
										contraceptive.setRegion(response
												.nextText());
									}
									break;
								case XmlPullParser.END_TAG:
									if ("contraceptivesList".equals(response
											.getName())) {
										contraceptives.add(contraceptive);
										contraceptive = null;
									}
									break;
								}
								// nextText leaves the parser on the field's end tag, so next()
								// moves on past that field.
								eventType = response.next();
							}
							// Posting from a new thread still reaches the UI thread, because
							// handler is bound to the main looper.
							new Thread() {
								@Override
								public void run() {
									Message m = new Message();
									m.what = 1280;
									handler.sendMessage(m);
								}
							}.start();
						} catch (XmlPullParserException e) {
							// After a parse error the loading indicator is dismissed and message
							// 1280 is never sent. Rows parsed before the error stay in the list,
							// but the list view is not updated.
							e.printStackTrace();
							MyConstant.loadingDismiss(GetMedicine.this);
						} catch (IOException e) {
							e.printStackTrace();
							MyConstant.loadingDismiss(GetMedicine.this);
						}
					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// A network failure dismisses the loading indicator and shows the
						// NetErrorHint message. The list and the page number are left unchanged.
						MyConstant.loadingDismiss(GetMedicine.this);
						NetErrorHint.showNetError(GetMedicine.this, error);

					}
				});
		mQueue.add(xmlRequest);
	}

	/**
	 * The adapter keeps a reference to the list it is given, so rows appended later appear after
	 * notifyDataSetChanged.
	 */
	private class MyAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private List<Contraceptive> data;

		public MyAdapter(List<Contraceptive> data, Context context) {
			mInflater = LayoutInflater.from(context);
			this.data = data;
		}

		public int getCount() {
			return data.size();
		}

		public Object getItem(int position) {
			return data.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Recycles rows through the ViewHolder stored as the view's tag. Address and region are
		 * set only when they are non-null. The phone line falls back to a fixed "none" text when
		 * the mobile number is null.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				// The row is inflated without a parent, so the item layout's root layout
				// parameters are not applied.
				convertView = mInflater.inflate(R.layout.getmedicine_item, null);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.tel = (TextView) convertView.findViewById(R.id.tel);
				holder.adress = (TextView) convertView.findViewById(R.id.adress);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (convertView != null) {
				if (data.get(position).getAddress() != null) {
					holder.name.setText(data.get(position).getAddress());
				}
				if (data.get(position).getMobileNo() == null) {
					holder.tel.setText("电话：暂无");
				} else {
					holder.tel.setText("电话："+data.get(position).getMobileNo());
				}
				if (data.get(position).getRegion() != null) {
					holder.adress.setText("所辖乡镇街道："+data.get(position).getRegion());
				}
			}
			return convertView;
		}
	}

	/**
	 * Caches the row's three TextViews so getView looks them up only when it inflates a new row.
	 */
	private class ViewHolder {
		private TextView name, tel, adress;
	}
}
