/*
 * Shows the signed-in user's own forum posts in a pull-to-refresh list, 18 posts per page.
 * onCreate reads the user id from the "savelogin" preferences and asks for page 1. getMyFatie
 * builds the query and passes the URL to getInteractionXmlPull. That method queues a Volley XML
 * request, parses each interactionList element into an Interaction and posts message 291 to
 * myHandler. The handler then binds or refreshes the adapter and picks the list's pull mode. Pull
 * gestures run through RefreshDataTask and GetDataTask, which set the shared fields pulled,
 * appendPage, pageNums and ItemSize before the next request reads them.
 */
package com.Symevia.activity.activity;

import com.Symevia.activity.R;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.widget.AbsListView;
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
import com.android.volley.ParseError;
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

public class My_wodefatie extends Activity implements OnClickListener {
	private ImageView back;
	private ImageView iv_fatie;
	private RelativeLayout title;
	private PullToRefreshListView lv;
	private List<Interaction> data;
	/**
	 * List size seen at the last successful load; -1 means none yet, so the next full page counts
	 * as new data.
	 */
	private int ItemSize = -1;
	/**
	 * Last page whose response was parsed; pageNums is the page being requested, and it is copied
	 * here only on success.
	 */
	private int pageNum = 1;
	private Handler myHandler;
	private SharedPreferences sharedPreferences;
	private String userId;
	private Myadapter adapter;
	/**
	 * Becomes 1 after the first pull gesture and is never reset, which switches the error handling
	 * from the retry row to the network hint.
	 */
	private int pulled = 0;
	private ProgressBar pb;
	private LinearLayout progressBar;
	/**
	 * Stays 0 until the title bar has been laid out and measured.
	 */
	private int titleHeight;
	private TextView hint;
	private LinearLayout again;
	/**
	 * 0 makes the next response replace data, 1 makes it append to the current list.
	 */
	private int appendPage = 0;
	private int pageNums = 1;
	private String baseUrl = "http://203.0.113.10:8888/" + "/SymeVia_service/app/user/interaction?";
	private RequestQueue mQueue;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_wodefatie);
		lv = (PullToRefreshListView) findViewById(R.id.lv);
		back = (ImageView) findViewById(R.id.backMyfatie);
		iv_fatie = (ImageView) findViewById(R.id.iv_fatie);
		title = (RelativeLayout) findViewById(R.id.titleMyfatie);
		// Height is not known yet in onCreate; this only registers a listener that records it
		// after the first layout pass.
		setTitleHeight();
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		pb = (ProgressBar) findViewById(R.id.pb);
		hint = (TextView) findViewById(R.id.hint);
		again = (LinearLayout) findViewById(R.id.again);
		again.setOnClickListener(this);
		sharedPreferences = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
		// Created on the main thread, so handleMessage runs there and may touch the list views.
		myHandler=new Handler(){
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// Sent only after a response parsed without error, so the requested page now
				// counts as loaded.
				case 291:
					pageNum=pageNums;
					// pages hold 18 items; pull-up stays enabled only while the last page was full
					if (data.size() == 0) {
						adapter = new Myadapter(data, My_wodefatie.this);
						lv.setAdapter(adapter);
						lv.onRefreshComplete();
						lv.setMode(Mode.PULL_FROM_START);
					} else if (data.size() < 18) {
						adapter = new Myadapter(data, My_wodefatie.this);
						lv.setAdapter(adapter);
						lv.onRefreshComplete();
						lv.setMode(Mode.PULL_FROM_START);
						ItemSize = data.size();
					} else if (data.size() == 18) {
						if (ItemSize != data.size()) {
							adapter = new Myadapter(data, My_wodefatie.this);
							lv.setAdapter(adapter);
							lv.onRefreshComplete();
							lv.setMode(Mode.BOTH);
							ItemSize = data.size();
						} else {
							lv.onRefreshComplete();
							lv.setMode(Mode.PULL_FROM_START);
						}
					} else if (data.size() % 18 == 0) {
						if (ItemSize != data.size()) {
							// Notifying is enough because appended items go into the same list
							// object the adapter already holds.
							adapter.notifyDataSetChanged();
							lv.onRefreshComplete();
							lv.setMode(Mode.BOTH);
							ItemSize = data.size();
						} else {
							lv.onRefreshComplete();
							lv.setMode(Mode.PULL_FROM_START);
						}
					} else if (data.size() % 18 != 0) {
						if (ItemSize != data.size()) {
							adapter.notifyDataSetChanged();
							lv.onRefreshComplete();
							lv.setMode(Mode.PULL_FROM_START);
							ItemSize = data.size();
						} else {
							lv.onRefreshComplete();
							lv.setMode(Mode.PULL_FROM_START);
						}

					}
					// Any successful load hides both the loading row and the retry row.
					progressBar.setVisibility(View.GONE);
					again.setVisibility(View.GONE);
					break;

				default:
					break;
				}
				super.handleMessage(msg);
			}
		};
		// Read before the first request because getMyFatie puts it into the query.
		userId = sharedPreferences.getString("Id", null);
				getMyFatie(pageNums);
		back.setOnClickListener(this);
		iv_fatie.setOnClickListener(this);
		lv.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(
						getApplicationContext(), System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				// Neither task does background work; their onPostExecute runs on the main thread,
				// where they set the paging fields and start the request.
				new RefreshDataTask().execute();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				new GetDataTask().execute();

			}
		});
	}

	public void setTitleHeight() {
		ViewTreeObserver vto = title.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout() {
				// Removed on the first callback so the height is recorded only once.
				title.getViewTreeObserver().removeGlobalOnLayoutListener(
						this);
				int h = title.getHeight();
				int w = title.getWidth();
				titleHeight = title.getHeight();
			}
		});
	}

	public void getInteractionXmlPull(final String url) {
		// One queue is created lazily, reused for every page and stopped in onDestroy.
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(this);
		}
		XmlGetRequest xmlRequest = new XmlGetRequest(url,
				new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser response) {
						// a pull-down refresh starts a new list, a pull-up appends to it
						if (appendPage == 0) {
							data = new ArrayList<Interaction>();
						}
						Interaction interaction = null;
						try {
							for (int eventCode = response.getEventType(); eventCode != XmlPullParser.END_DOCUMENT; eventCode = response
									.next()) {
								switch (eventCode) {
								case XmlPullParser.START_DOCUMENT:
									break;
								// nextText reads the element's text and moves the parser to its
								// end tag. The child tags fill the Interaction opened by the
								// latest interactionList start tag.
								case XmlPullParser.START_TAG:
									if ("interactionList".equals(response
											.getName())) {
										interaction = new Interaction();
									} else if ("id".equals(response.getName())) {
										String idString = response.nextText();
										interaction.setId(idString);
									} else if ("titleName".equals(response
											.getName())) {
										String questionTitle = response
												.nextText();
										interaction.setTitleName(questionTitle);
									} else if ("author".equals(response
											.getName())) {
										String author = response.nextText();
										interaction.setAuthor(author);
									} else if ("userId".equals(response
											.getName())) {
										String userId = response.nextText();
										interaction.setUserId(userId);
									} else if ("issueTime".equals(response
											.getName())) {
										String issueTime = response.nextText();
										interaction.setIssueTime(issueTime);
									} else if ("commCount".equals(response
											.getName())) {
										String commCount = response.nextText();
										interaction.setCommCount(commCount);
									} else if ("praiseCount".equals(response
											.getName())) {
										String praiseCount = response.nextText();
										interaction.setPraiseCount(praiseCount);
									} else if ("praiseFlag".equals(response
											.getName())) {
										String praiseFlag = response.nextText();
										interaction.setPraiseFlag(praiseFlag);
									}
									break;
								// A record is added only when its closing interactionList tag is
								// seen.
								case XmlPullParser.END_TAG:
									if ("interactionList".equals(response
											.getName())) {
										data.add(interaction);
										interaction = null;
									}
									break;
								}
							}
							
							// The handler delivers 291 on the main thread, where the list is
							// updated.
							new Thread(){
								@Override
								public void run() {
									Message message=new Message();
									message.what = 291;
									myHandler.sendMessage(message);
								}
							}.start();
						} catch (XmlPullParserException e) {
							e.printStackTrace();
							if (pulled == 0) {
								showRequestErrorToast(new ParseError(e));
							} else {
								NetErrorHint.showNetError(My_wodefatie.this, new ParseError(e));
								lv.onRefreshComplete();
							}
						} catch (IOException e) {
							e.printStackTrace();
						}

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// pulled stays 0 until the first pull gesture. Before that, a failure shows
						// the retry row. After a pull, it shows the network hint and stops the
						// refresh animation.
						if (pulled == 0) {
							showRequestErrorToast(error);
						} else {
							NetErrorHint.showNetError(My_wodefatie.this, error);
							lv.onRefreshComplete();
						}
					}
				});
		mQueue.add(xmlRequest);

	}

	@Override
	protected void onDestroy() {
		// mQueue is created only on the first request, hence the null check before stopping its
		// dispatch threads.
		if (mQueue != null) {
			mQueue.stop();
		}
		super.onDestroy();
	}

	/**
	 * The parameter shadows the pageNum field, so the page sent is the one passed in, not the last
	 * loaded one.
	 */
	private void getMyFatie(int pageNum) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("pageNum", pageNum + "");
		// Must match the 18 used in the handler to tell a full page from the last one.
		map.put("pageSize", "18");
		map.put("userId", userId);
		map.put("operCode", "0");
		getInteractionXmlPull(MyConstant.getUrl(baseUrl, map));
		System.out.println(MyConstant.getUrl(baseUrl, map));
	}


	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.backMyfatie:
			finish();
			break;
		case R.id.iv_fatie:
			intent=new Intent(this,Interaction_fatie_Activity.class);
			startActivity(intent);
			break;		
		// Retries pageNums, the page whose request failed, with the spinner shown again.
		case R.id.again:
			progressBar.setVisibility(View.VISIBLE);
			again.setVisibility(View.GONE);
			getMyFatie(pageNums);
			break;
		}
	}

	/**
	 * Every case, including a null error, ends the same way: the retry row is shown and the
	 * spinner is hidden.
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
	 * Holds the list it is given, so items appended to that same list appear after
	 * notifyDataSetChanged.
	 */
	class Myadapter extends BaseAdapter {
		private LayoutInflater mInflater;
		public List<Interaction> data;

		public Myadapter(List<Interaction> data, Context context) {
			mInflater = LayoutInflater.from(context);
			this.data = data;
		}

		@Override
		public int getCount() {
			// one row is kept for the empty-list hint
			return data.size() == 0 ? 1 : data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressWarnings("deprecation")
		@SuppressLint({ "NewApi", "ResourceAsColor" })
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder viewHolder;
			System.out.println("position====" + position);
			System.out.println("data.size()====" + data.size());
			// With an empty list the single row is the hint view, built fresh and not bound
			// through a ViewHolder.
			if (data.size() == 0 && position == 0) {
				convertView = notDataView("暂无我的发帖记录");
			} else {
				if (convertView == null) {
					convertView = mInflater.inflate(
							R.layout.interaction_luntan_lv, null);
					viewHolder = new ViewHolder();
					viewHolder.luntanTv = (TextView) convertView
							.findViewById(R.id.luntanTitle);
					viewHolder.username = (TextView) convertView
							.findViewById(R.id.username);
					viewHolder.luntanTimer = (TextView) convertView
							.findViewById(R.id.luntanTimer);
					viewHolder.huifushuTv = (TextView) convertView
							.findViewById(R.id.huifushuTextView);
					viewHolder.dianzanshuTv = (TextView) convertView
							.findViewById(R.id.dianzanshuTv);
					viewHolder.luntanItem = (RelativeLayout) convertView
							.findViewById(R.id.luntanItem);
					convertView.setTag(viewHolder);
				} else {
					viewHolder = (ViewHolder) convertView.getTag();
				}

				// Titles longer than 14 characters are cut. Example: a 20-character title shows
				// its first 14 characters plus "…".
				viewHolder.luntanTv.setText(data.get(position).getTitleName()
						.length() > 14 ? data.get(position).getTitleName()
						.substring(0, 14)
						+ "…"
						: data.get(position).getTitleName());
				viewHolder.username.setText(data.get(position).getAuthor());
				// Keeps characters 5 to 15, so issueTime must be at least 16 characters. For a
				// value shaped like yyyy-MM-dd HH:mm:ss this shows MM-dd HH:mm.
				viewHolder.luntanTimer.setText(data.get(position)
						.getIssueTime().toString().substring(5, 16));
				viewHolder.huifushuTv.setText(data.get(position).getCommCount()
						.toString());
				viewHolder.dianzanshuTv.setText(data.get(position)
						.getPraiseCount());
				// The listener is set on every bind, so a recycled row opens the post at its
				// current position, passing its id and author id.
				viewHolder.luntanItem.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(My_wodefatie.this,
								Interaction_Info_Activity.class);
						intent.putExtra("id", data.get(position).getId());
						intent.putExtra("userId",
								data.get(position).getUserId());
						startActivity(intent);
					}
				});
			}
			return convertView;
		}

		public View notDataView(String hintText) {
			// Example: a 1920-pixel screen with a 144-pixel title and a 72-pixel status bar gives
			// a 1704-pixel hint row. If the title has not been measured yet, titleHeight is 0 and
			// only the status bar is subtracted.
			DisplayMetrics metric = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metric);
			int height = metric.heightPixels;
			System.out.println("MyConstant.getStatusHeight(title)=="
					+ MyConstant.getStatusHeight(My_wodefatie.this));
			System.out.println("titleHeight======" + titleHeight);
			// fill the screen below the title bar and the status bar
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					height - titleHeight
							- MyConstant.getStatusHeight(My_wodefatie.this));
			View view = mInflater.inflate(R.layout.notview, null);
			view.setLayoutParams(lp);
			TextView tishiTV = (TextView) view.findViewById(R.id.tishiTextView);
			tishiTV.setText(hintText);
			return view;
		}
	}

	/**
	 * Caches a row's child views so findViewById runs once per inflated row rather than on every
	 * bind.
	 */
	class ViewHolder {
		public TextView huifushuTv;
		public TextView dianzanshuTv;
		public TextView luntanTv;
		public TextView luntanTimer;
		public TextView username;
		public RelativeLayout luntanItem;
	}

	/**
	 * Pull-up: keeps the list and asks for the page after the last one loaded.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {
		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			pulled = 1;
			appendPage = 1;
			// Counts from pageNum, not pageNums, so a failed pull-up does not skip a page.
			// Example: with pageNum 2 this requests 3, and if that fails the next pull-up requests
			// 3 again.
			pageNums = pageNum;
			pageNums++;
			getMyFatie(pageNums);
			super.onPostExecute(result);
		}
	}

	/**
	 * Pull-down: starts again from page 1 and replaces the list.
	 */
	private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {
		@Override
		protected String[] doInBackground(Void... params) {

			return null;
		}
		@Override
		protected void onPostExecute(String[] result) {
			pulled = 1;
			appendPage = 0;
			pageNums = 1;
			// Reset so the handler treats the reloaded first page as new and rebuilds the adapter
			// even when its size matches the old list.
			ItemSize = -1;
			getMyFatie(pageNums);
			super.onPostExecute(result);
		}

	}
}
