/*
 * Shows the logged-in user's collected posts in a pull-to-refresh list, loading them from a paged
 * XML web service 18 records at a time through a Volley request. Each response is parsed into
 * Interaction records, and a Handler message then picks whether to build a new adapter or refresh
 * the current one, and which pull directions stay enabled. The fields pageNum, pageNums,
 * appendPage, pulled and ItemSize carry state between requests. Pulling down resets to page 1, and
 * pulling up appends the next page. Tapping a row opens the post, and a result from that screen
 * can trigger a reload.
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.entity.Interaction;
import com.Symevia.activity.pull.PullToRefreshBase;
import com.Symevia.activity.pull.PullToRefreshBase.Mode;
import com.Symevia.activity.pull.PullToRefreshBase.OnRefreshListener2;
import com.Symevia.activity.pull.PullToRefreshListView;
import com.Symevia.activity.xmlService.XmlGetRequest;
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

/***
 * 我的收藏
 * 
 * */
public class My_shoucang extends Activity {
	private static String TAG = "My_shoucang";
	private ImageView back;
	private String baseUrl = "http://203.0.113.10:8888//SymeVia_service/app/user/collection?";
	/**
	 * Size of intdata when the last response was handled, used to tell whether a load added rows;
	 * -1 means no size is recorded, so the next result is always treated as new.
	 */
	private int ItemSize = -1;
	/**
	 * pageNums is the page being requested; pageNum is copied from it only after a response
	 * parses, so a failed pull-up leaves pageNum unchanged and the next pull-up asks for the same
	 * page again.
	 */
	private int pageNum = 1, pageNums = 1;
	private Handler myHandler;
	private PullToRefreshListView shoucang_lv;
	private MyAdapter adapter;
	private List<Interaction> intdata;
	private LinearLayout progressBar,again;
	/**
	 * pulled stays 0 until a pull gesture or a reload from the detail screen and selects how
	 * failures are shown; appendPage is 1 only for pull-up loads.
	 */
	private int pulled = 0, appendPage = 0;
	private ProgressBar pb;
	private TextView hint;
	private String userId, isCollected;
	private RelativeLayout title;
	/**
	 * Set once the title has been laid out; stays 0 until then.
	 */
	private int titleHeight;
	private RequestQueue mQueue;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before the content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myshoucang);
		userId = getSharedPreferences("savelogin", MODE_PRIVATE).getString("Id",
				"");
		// The request is sent before the views and handler below are assigned, but Volley delivers
		// its callbacks on the main thread after onCreate returns, so those fields are set by
		// then.
		getShoucang(pageNums, userId);
		shoucang_lv = (PullToRefreshListView) this
				.findViewById(R.id.shoucang_lv);
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		pb = (ProgressBar) findViewById(R.id.pb);
		hint = (TextView) findViewById(R.id.hint);
		again = (LinearLayout) findViewById(R.id.again);
		back = (ImageView) this.findViewById(R.id.back);
		title = (RelativeLayout) findViewById(R.id.title_home);
		setTitleHeight();
		myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// Runs after a page has parsed, so the requested page now becomes the confirmed
				// one.
				case 291:
					pageNum = pageNums;
					progressBar.setVisibility(View.GONE);
					again.setVisibility(View.GONE);
					// An empty list still gets an adapter, which shows a single placeholder row,
					// and only pull-down stays enabled.
					if (intdata.size() == 0) {
						adapter = new MyAdapter(intdata, My_shoucang.this);
						shoucang_lv.setAdapter(adapter);
						shoucang_lv.onRefreshComplete();
						shoucang_lv.setMode(Mode.PULL_FROM_START);
					} else {
						// Fewer than 18 rows is a single partial page, so there is nothing more to
						// load and pull-up is turned off.
						if (intdata.size() < 18) {
							adapter = new MyAdapter(intdata, My_shoucang.this);
							shoucang_lv.setAdapter(adapter);
							shoucang_lv.onRefreshComplete();
							shoucang_lv.setMode(Mode.PULL_FROM_START);
							ItemSize = intdata.size();
						} else if (intdata.size() == 18) {
							if (ItemSize != intdata.size()) {
								adapter = new MyAdapter(intdata,
										My_shoucang.this);
								shoucang_lv.setAdapter(adapter);
								shoucang_lv.onRefreshComplete();
								shoucang_lv.setMode(Mode.BOTH);
								ItemSize = intdata.size();
							} else {
								shoucang_lv.onRefreshComplete();
								shoucang_lv.setMode(Mode.PULL_FROM_START);
							}

						} else {
							// Appended pages extend the same list the adapter holds, so
							// notifyDataSetChanged is enough; for example, 18 plus a full page
							// gives 36, which differs from ItemSize 18 and keeps pull-up on.
							if (intdata.size() % 18 == 0) {
								if (ItemSize != intdata.size()) {
									adapter.notifyDataSetChanged();
									shoucang_lv.onRefreshComplete();
									shoucang_lv.setMode(Mode.BOTH);
									ItemSize = intdata.size();
								} else {
									shoucang_lv.onRefreshComplete();
									shoucang_lv.setMode(Mode.PULL_FROM_START);
								}
							} else {
								// A size that is not a multiple of 18 means the last page was
								// partial, e.g. 18 plus 5 gives 23, so pull-up is turned off.
								if (intdata.size() % 18 != 0) {
									if (ItemSize != intdata.size()) {
										adapter.notifyDataSetChanged();
										shoucang_lv.onRefreshComplete();
										shoucang_lv
												.setMode(Mode.PULL_FROM_START);
										ItemSize = intdata.size();
									} else {
										shoucang_lv.onRefreshComplete();
										shoucang_lv
												.setMode(Mode.PULL_FROM_START);
									}

								}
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
		shoucang_lv
				.setOnRefreshListener(new OnRefreshListener2<ListView>() {
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						String label = DateUtils.formatDateTime(
								getApplicationContext(),
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);
						// Both tasks do no background work; their onPostExecute runs on the main
						// thread and sends the request from there.
						new RefreshDataTask().execute();

					}

					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						new GetDataTask().execute();

					}

				});
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				My_shoucang.this.finish();
			}
		});
		// Retries the page that failed, hiding the retry view while loading.
		again.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				progressBar.setVisibility(View.VISIBLE);
				again.setVisibility(View.GONE);
				getShoucang(pageNums, userId);
			}
		});
	}

	/**
	 * The pageSize of 18 must match the 18-row thresholds in the handler that decide when pull-up
	 * stays enabled.
	 */
	private void getShoucang(int pageNum, String userId) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("appNo", "0");
		map.put("operCode", "0");
		map.put("pageSize", "18");
		map.put("pageNum", pageNum + "");
		map.put("userId", userId);
		getXmlPull(MyConstant.getUrl(baseUrl, map));
		System.out.println(MyConstant.getUrl(baseUrl, map));
	}

	public void getXmlPull(String url) {
		// The queue is created on first use, reused for every later request and stopped in
		// onDestroy.
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(this);
		}
		XmlGetRequest xmlRequest = new XmlGetRequest(url,
				new Response.Listener<XmlPullParser>() {

					@Override
					public void onResponse(XmlPullParser response) {
						// A zero appendPage (first load, refresh, returning from details) starts
						// a new list. Otherwise the records are appended to the current one.
						if (appendPage == 0) {
							intdata = new ArrayList<Interaction>();
						}
						// Holds the record between its opening and closing userCollectionList
						// tags; each child tag below fills one field of it.
						Interaction interaction = null;
						try {
							int eventCode = response.getEventType();
							while (eventCode != XmlPullParser.END_DOCUMENT) {
								switch (eventCode) {
								case XmlPullParser.START_TAG:
									if ("userCollectionList".equals(response
											.getName())) {
										interaction = new Interaction();
									} else if ("itemId".equals(response
											.getName())) {
										// nextText returns the element's text and moves the parser
										// to its end tag.
										interaction.setId(response.nextText());
									} else if ("titleName".equals(response
											.getName())) {
										interaction.setTitleName(response
												.nextText());
									} else if ("author".equals(response
											.getName())) {
										interaction.setAuthor(response
												.nextText());
									} else if ("userId".equals(response
											.getName())) {
										interaction.setUserId(response
												.nextText());
									} else if ("issueTime".equals(response
											.getName())) {
										interaction.setIssueTime(response
												.nextText());
									} else if ("commCount".equals(response
											.getName())) {
										interaction.setCommCount(response
												.nextText());
									}
									else if ("praiseCount".equals(response
											.getName())) {
										interaction.setPraiseCount(response.nextText());
									}
									else if ("praiseFlag".equals(response
											.getName())) {
										interaction.setPraiseFlag(response.nextText());
									}
									
									break;
								case XmlPullParser.END_TAG:
									if ("userCollectionList".equals(response
											.getName())) {
										// A record joins the list only when its closing tag is
										// reached; if parsing fails part-way, records already
										// added stay in intdata.
										intdata.add(interaction);
										interaction = null;
									}
									break;
								default:
									break;
								}

								eventCode = response.next();

							}
							// The handler was created on the main thread, so handleMessage runs
							// there even though the message is sent from a new thread.
							new Thread() {
								public void run() {
									Message message = new Message();
									message.what = 291;
									myHandler.sendMessage(message);
								};
							}.start();
						} catch (XmlPullParserException e) {
							e.printStackTrace();
							// Parsing errors go through the same split as network errors: the
							// retry view on a first load, otherwise just closing the refresh
							// indicator.
							onLoadFailed();
						} catch (IOException e) {
							e.printStackTrace();
							onLoadFailed();
						}
					}

				}, new Response.ErrorListener() {
					public void onErrorResponse(VolleyError error) {
						// A zero pulled means the first load failed, so the retry view is shown. Any
						// pull gesture sets pulled to 1, and then the refresh indicator must be
						// closed or it stays spinning.
						if (pulled == 0) {

							showRequestErrorToast(error);
						} else {
							NetErrorHint.showNetError(My_shoucang.this, error);
							shoucang_lv.onRefreshComplete();
						}
					}
				});
		mQueue.add(xmlRequest);
	}

	private class GetDataTask extends AsyncTask<Void, Void, String[]> {
		@Override
		protected String[] doInBackground(Void... params) {

			// Returns null; the task exists only to run onPostExecute on the main thread.
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			// Pull-up: appendPage 1 keeps the current list, and the next page is the confirmed
			// page plus one, e.g. pageNum 2 requests page 3.
			pulled = 1;
			appendPage = 1;
			pageNums = pageNum;
			pageNums++;
			getShoucang(pageNums,userId);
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
			// Pull-down: page 1 into a fresh list, and ItemSize -1 so a full 18-row result
			// rebuilds the adapter and turns pull-up back on.
			pulled = 1;
			pageNums = 1;
			appendPage = 0;
			ItemSize = -1;
			getShoucang(pageNums,userId);
			super.onPostExecute(result);
		}
	}

	class MyAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private List<Interaction> data;

		public MyAdapter(List<Interaction> data, Context context) {
			this.mInflater = LayoutInflater.from(context);
			this.data = data;
		}

		public int getCount() {
			// An empty list reports one row so that getView can return the placeholder.
			return data.size() == 0 ? 1 : data.size();
		}

		public Object getItem(int position) {
			return data.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			View view;
			// The placeholder is built fresh each time and never reuses convertView.
			if (data.size() == 0 && position == 0) {
				view = notDataView("暂无收藏帖子记录");
			} else {
				ViewHolder holder = null;
				// Row views are inflated once and their child views cached in a ViewHolder tag for
				// reuse.
				if (convertView == null) {
					holder = new ViewHolder();
					convertView = mInflater.inflate(
							R.layout.interaction_luntan_lv, null);
					holder.luntanTitle = (TextView) convertView
							.findViewById(R.id.luntanTitle);
					holder.username = (TextView) convertView
							.findViewById(R.id.username);
					holder.luntanTimer = (TextView) convertView
							.findViewById(R.id.luntanTimer);
					holder.huifushuTv = (TextView) convertView
							.findViewById(R.id.huifushuTextView);
					holder.luntanItem = (RelativeLayout) convertView
							.findViewById(R.id.luntanItem);
					holder.dianzanshuTv=(TextView) convertView
							.findViewById(R.id.dianzanshuTv);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				
				holder.luntanTitle.setText(data.get(position).getTitleName());
				holder.luntanTimer.setText(data.get(position).getIssueTime());
				holder.username.setText(data.get(position).getAuthor());
				holder.huifushuTv.setText(data.get(position).getCommCount());
				holder.dianzanshuTv.setText(data.get(position).getPraiseCount());//设置点赞个数
				// The listener is set again on every bind because a reused row view may now show a
				// different position.
				holder.luntanItem.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(My_shoucang.this,
								Interaction_Info_Activity.class);
						intent.putExtra("id", data.get(position).getId());
						intent.putExtra("userId", data.get(position).getUserId());
						intent.putExtra("isShoucang", "yes");
						// This request code is checked in onActivityResult to spot returns from
						// this screen.
						startActivityForResult(intent, 20150420);
					}
				});
				view = convertView;
			}
			return view;	
		}

		public View notDataView(String hintText) {
			DisplayMetrics metric = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metric);
			int height = metric.heightPixels;
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
					LayoutParams.MATCH_PARENT, height-titleHeight-MyConstant.getStatusHeight(My_shoucang.this));
			View view = mInflater.inflate(
					R.layout.notview, null);
			view.setLayoutParams(lp);
			TextView tishiTV = (TextView) view
					.findViewById(R.id.tishiTextView);
			tishiTV.setText(hintText);
			return view;

		}
	}	
	class ViewHolder {
		public TextView luntanTitle, username, luntanTimer, huifushuTv,dianzanshuTv;
		public RelativeLayout luntanItem;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// When the detail screen returns result 1338 with isCollected equal to "0", the list is
		// reloaded from page 1 using the same resets as a pull-down.
		if (resultCode == 1338 && requestCode == 20150420) {
			isCollected = data.getStringExtra("isCollected");
			if (isCollected != null && isCollected.equals("0")) {
				Log.i(TAG, "finish后状态发生改变刷新当前页面");
				pulled = 1;
				pageNums = 1;
				appendPage = 0;
				ItemSize = -1;
				getShoucang(pageNums, userId);

			} else {
				Log.i(TAG, "finish后状态未发生改变刷新当前页面");
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void showRequestErrorToast(VolleyError error) {

		// Every branch does the same thing: show the retry view and hide the progress view.
		if (error instanceof TimeoutError) {
			again.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		} else if (error == null) {

			again.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		} else{

			again.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}
	}
	
	private void onLoadFailed() {
		// A first load shows the retry view; any later load only closes the refresh indicator.
		if (pulled == 0) {
			showRequestErrorToast(null);
		} else {
			shoucang_lv.onRefreshComplete();
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the queue's dispatch threads when the screen is destroyed.
		if (mQueue != null) {
			mQueue.stop();
		}
		super.onDestroy();
	}

	public void setTitleHeight() {
		ViewTreeObserver vto = title.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			@Override
			@SuppressWarnings("deprecation")
			public void onGlobalLayout() {
				// The listener is removed first so it runs only once; the height is read here
				// because before layout getHeight returns 0.
				title.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		         int	height = title.getHeight();
		         int	width = title.getWidth();
		         titleHeight=title.getHeight();
			}
		});
	}
	
	
}
