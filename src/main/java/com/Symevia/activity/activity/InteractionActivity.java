/*
 * Shows a paged list of forum posts fetched as XML with Volley, where pulling down reloads page
 * one and pulling up appends the next page. onCreate reads the saved login id and calls
 * getInteractionData, which builds the query and passes the URL to getInteractionXmlPull. Its
 * listener parses each interactionList element into InteractionData and then posts message 291 to
 * myHandler. The handler then rebuilds or refreshes Myadapter and picks the pull mode by comparing
 * the list size with the page size of 18. The fields pageNum, pageNums, ItemSize, pulled and
 * appendPage carry state from the refresh tasks through the response listener to the handler, so
 * the tasks set them before each request is sent.
 */
package com.Symevia.activity.activity;

import com.Symevia.activity.R;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.entity.Interaction;
import com.Symevia.activity.pull.PullToRefreshBase;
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

public class InteractionActivity extends Activity implements View.OnClickListener {
	private static final String TAG = "InteractionActivity";
	private PullToRefreshListView luntanLv;
	private RelativeLayout bingyouqunR, title;
	private ImageView NewsImage;
	/**
	 * Each first-page response replaces this list object, so a new adapter must be built to show
	 * it; the handler does so for sizes of 18 or less.
	 */
	private List<Interaction> InteractionData = new ArrayList<Interaction>();

	/**
	 * INTERACTIONINFO is the request code passed to startActivityForResult; INTERACTION is the
	 * result code that onActivityResult checks for.
	 */
	private static int INTERACTIONINFO = 101, INTERACTION = 102;
	/**
	 * Page number of the last response the handler processed; it is copied from pageNums there.
	 */
	private int pageNum = 1;
	/**
	 * Page number of the request being sent: pull-up sets it to pageNum + 1, and pull-down resets
	 * it to 1.
	 */
	private int pageNums = 1;
	/**
	 * List size at the last handled response, or -1 to force the next response to count as new; an
	 * unchanged size after a pull-up means that page added nothing.
	 */
	private int ItemSize = -1;

	private Myadapter adapter;
	private Handler myHandler;
	private RequestQueue mQueue;
	private String Id;
	private LinearLayout progressBar;
	private ProgressBar pb;
	private TextView hint;
	private LinearLayout again;
	private int pulled = 0;// 判断网络错误是加载还是刷新
	/**
	 * 1 makes the next response append to InteractionData, and 0 makes it replace the list.
	 */
	private int appendPage = 0;
	/**
	 * Set once after the first layout and read by notDataView; it stays 0 until then.
	 */
	private int titleHeight = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.interaction);
		luntanLv = (PullToRefreshListView) findViewById(R.id.luntanLv);
		bingyouqunR = (RelativeLayout) findViewById(R.id.bingyouqunR);
		NewsImage = (ImageView) findViewById(R.id.NewsImage);
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		pb = (ProgressBar) findViewById(R.id.pb);
		hint = (TextView) findViewById(R.id.hint);
		again = (LinearLayout) findViewById(R.id.again);
		title = (RelativeLayout) findViewById(R.id.title_my);
		// The listener removes itself on its first call, so the title height is measured once,
		// after layout has given it a real size.
		ViewTreeObserver vto = title.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			public void onGlobalLayout() {
				title.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				int height = title.getHeight();
				int width = title.getWidth();
				titleHeight = title.getHeight();
			}
		});

		myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// Sent after a successful parse; the Handler is created here on the main thread,
				// so this branch updates views on that thread.
				case 291:
					// The requested page is now the handled page, so the next pull-up asks for
					// pageNum + 1.
					pageNum = pageNums;
					// Empty result: the adapter shows one placeholder row, and only pull-down
					// stays enabled.
					if (InteractionData.size() == 0) {
						adapter = new Myadapter(InteractionData,InteractionActivity.this);
						luntanLv.setAdapter(adapter);
						luntanLv.onRefreshComplete();
						luntanLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					} else if (InteractionData.size() == 18) {
						if (ItemSize != InteractionData.size()) {
							adapter = new Myadapter(InteractionData,InteractionActivity.this);
							luntanLv.setAdapter(adapter);
							luntanLv.onRefreshComplete();
							luntanLv.setMode(PullToRefreshBase.Mode.BOTH);
							ItemSize = InteractionData.size();
						} else {
							luntanLv.onRefreshComplete();
							luntanLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						}
					} else if (InteractionData.size() < 18) {
						adapter = new Myadapter(InteractionData, InteractionActivity.this);
						luntanLv.setAdapter(adapter);
						luntanLv.onRefreshComplete();
						luntanLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						ItemSize = InteractionData.size();
						Toast.makeText(InteractionActivity.this, "已加载完毕……",Toast.LENGTH_SHORT).show();
					} else if (InteractionData.size() % 18 == 0) {
						if (ItemSize != InteractionData.size()) {
							adapter.notifyDataSetChanged();
							luntanLv.onRefreshComplete();
							luntanLv.setMode(PullToRefreshBase.Mode.BOTH);
							ItemSize = InteractionData.size();
						} else {
							luntanLv.onRefreshComplete();
							luntanLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							Toast.makeText(InteractionActivity.this, "已加载完毕……",Toast.LENGTH_SHORT).show();
						}
					} else {
						// A size above 18 that is not a multiple of 18, such as 36 + 4 = 40, means
						// a short last page was appended, so pull-up is turned off.
						if (InteractionData.size() % 18 != 0) {
							if (ItemSize != InteractionData.size()) {
								adapter.notifyDataSetChanged();
								luntanLv.onRefreshComplete();
								luntanLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
								ItemSize = InteractionData.size();
							} else {
								luntanLv.onRefreshComplete();
								luntanLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							}
						}
					}
					// After any handled response, the loading and retry panels are both hidden.
					progressBar.setVisibility(View.GONE);
	                again.setVisibility(View.GONE);
					break;
				}
				super.handleMessage(msg);
			}
		};

		luntanLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				DateUtils.formatDateTime(getApplicationContext(),System.currentTimeMillis(),DateUtils.FORMAT_SHOW_TIME| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				// RefreshDataTask resets the paging state and then requests page one.
				new RefreshDataTask().execute();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// GetDataTask moves to the next page in append mode and then requests it.
				new GetDataTask().execute();
			}
		});

		bingyouqunR.setOnClickListener(this);
		NewsImage.setOnClickListener(this);
		again.setOnClickListener(this);

		// Users who are not logged in have no saved Id, so getInteractionData leaves out
		// loginUserId.
		SharedPreferences sharedPreferences = getSharedPreferences("savelogin", Activity.MODE_PRIVATE);
		String id = sharedPreferences.getString("Id", null);
		getInteractionData(id, pageNums);
	}

	private String baseUrl = "http://203.0.113.10:8888//SymeVia_service/app/user/interaction?";

	/**
	 * Builds the query for one page of 18 posts; this size must match the 18 checks in the
	 * handler. The parameter hides the pageNum field, so a call with 3 sends pageNum=3.
	 */
	private void getInteractionData(String loginUserId, int pageNum) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("appNo", "0");
		map.put("operCode", "0");
		map.put("pageSize", "18");
		map.put("pageNum", "" + pageNum);
		if (loginUserId != null) {
			map.put("loginUserId", loginUserId);
		}
		getInteractionXmlPull(MyConstant.getUrl(baseUrl, map));
		System.out.println(MyConstant.getUrl(baseUrl, map));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the detail screen's INTERACTION result is handled; position is the list index it
		// was given when opened, and the adapter must already exist.
		if (resultCode == INTERACTION && data != null) {
			Bundle bd = data.getExtras();
			int position = bd.getInt("position");
			String praiseCount = bd.getString("praiseCount");
			Log.i(TAG, "第" + position + "条，点赞数：" + praiseCount);
			InteractionData.get(position).setPraiseCount(praiseCount);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Retry asks again for pageNums, the page whose request failed, and shows the spinner
		// meanwhile.
		case R.id.again:
			progressBar.setVisibility(View.VISIBLE);
			again.setVisibility(View.GONE);
			SharedPreferences sharedPreferences2 = getSharedPreferences("savelogin", Activity.MODE_PRIVATE);
			String id2 = sharedPreferences2.getString("Id", null);
			getInteractionData(id2, pageNums);
			break;
		// Posting needs a login: without a saved Id, a toast is shown and Login opens after 2000
		// ms; otherwise the post screen opens.
		case R.id.NewsImage:
			SharedPreferences sharedPreferences = getSharedPreferences("savelogin", Activity.MODE_PRIVATE);
			Id = sharedPreferences.getString("Id", null);
			if (Id == null) {
				Toast.makeText(InteractionActivity.this, "您处于未登录状态，2秒后自动掉转到登录页面", 2000).show();
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						Intent intent = new Intent(InteractionActivity.this,Login.class);
						intent.putExtra("intoTag", "ChangyongyuActivity");
						startActivity(intent);
					}
				}, 2000);
			} else {
				Intent intentFatie = new Intent(InteractionActivity.this,Interaction_fatie_Activity.class);
				startActivity(intentFatie);
			}
			break;
		case R.id.bingyouqunR:
			Intent intent2 = new Intent(InteractionActivity.this, Circle.class);
			startActivity(intent2);
			break;
		default:
			break;
		}
	}

	public void getInteractionXmlPull(String url) {
		// The queue is created on first use, reused for later requests, and stopped in onDestroy.
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(InteractionActivity.this);
		}
		XmlGetRequest xmlRequest = new XmlGetRequest(url,new Response.Listener<XmlPullParser>() {
				@Override
				public void onResponse(XmlPullParser response) {
					// In append mode the parsed posts are added after the existing ones; otherwise
					// they start a fresh list.
					if (appendPage == 0) {
						InteractionData = new ArrayList<Interaction>();
					}
					Interaction interaction = null;
					try {
						int eventCode = response.getEventType();
						while (eventCode != XmlPullParser.END_DOCUMENT) {
							switch (eventCode) {
							case XmlPullParser.START_DOCUMENT:
								break;
							case XmlPullParser.START_TAG:
								// An interactionList start tag opens a new Interaction, and the
								// child tags that follow fill its fields through nextText until
								// the matching end tag adds it to the list.
								if ("interactionList".equals(response.getName())) {
									interaction = new Interaction();
								} else if ("id".equals(response.getName())) {
									String name = response.nextText();
									interaction.setId(name);
								} else if ("titleName".equals(response.getName())) {
									String name = response.nextText();
									interaction.setTitleName(name);
								} else if ("author".equals(response.getName())) {
									String name = response.nextText();
									interaction.setAuthor(name);
								} else if ("userId".equals(response.getName())) {
									String name = response.nextText();
									interaction.setUserId(name);
								} else if ("issueTime".equals(response.getName())) {
									String name = response.nextText();
									interaction.setIssueTime(name);
								} else if ("commCount".equals(response.getName())) {
									String name = response.nextText();
									interaction.setCommCount(name);
								} else if ("praiseCount".equals(response.getName())) {
									String name = response.nextText();
									interaction.setPraiseCount(name);
								} else if ("praiseFlag".equals(response.getName())) {
									String name = response.nextText();
									interaction.setPraiseFlag(name);
								}
								break;
							case XmlPullParser.TEXT:
								break;
							case XmlPullParser.END_TAG:
								if ("interactionList".equals(response.getName())) {
									InteractionData.add(interaction);
									interaction = null;
								}
								break;
							}
							eventCode = response.next();
						}
						// message 291 goes through myHandler, so the list and views are updated on
						// the main thread.
						new Thread() {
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
					// Before any pull (pulled is 0) the retry panel is shown; after a pull the
					// refresh animation is ended and NetErrorHint reports the error.
					if (pulled == 0) {
						showRequestErrorToast(error);
					} else {
						luntanLv.onRefreshComplete();
						NetErrorHint.showNetError(InteractionActivity.this, error);
					}
				}
			});

		mQueue.add(xmlRequest);
	}

	/**
	 * Each branch shows the retry panel and hides the spinner, whatever type the error is.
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
	@Override
	protected void onDestroy() {
		if (mQueue != null) {
			mQueue.stop();
		}
		super.onDestroy();
	}

	// 上拉刷新
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {
		/**
		 * No background work is done; onPostExecute runs on the main thread, so the shared paging
		 * fields are changed there.
		 */
		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			// Requests the page after the last handled one, for example 3 after page 2; appendPage
			// = 1 keeps the current posts.
			pageNums = pageNum;
			pageNums++;
			pulled = 1;
			appendPage = 1;
			SharedPreferences sharedPreferences3 = getSharedPreferences("savelogin", Activity.MODE_PRIVATE);
			String id3 = sharedPreferences3.getString("Id", null);
			getInteractionData(id3, pageNums);
			super.onPostExecute(result);
		}
	}
	// 下拉刷新
	private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {
		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			// Starts again from page 1 in replace mode; ItemSize = -1 makes the handler build a
			// new adapter for the new list.
			pageNums = 1;
			ItemSize = -1;
			pulled = 1;
			appendPage = 0;
			SharedPreferences sharedPreferences = getSharedPreferences("savelogin", Activity.MODE_PRIVATE);
			String id = sharedPreferences.getString("Id", null);
			getInteractionData(id, pageNums);
			super.onPostExecute(result);
		}
	}

	/**
	 * Binds Interaction items to rows and shows a single "no posts" placeholder row when the list
	 * is empty.
	 */
	class Myadapter extends BaseAdapter {
		public List<Interaction> data;
		private LayoutInflater mInflater;

		public Myadapter(List<Interaction> data, Context context) {
			this.mInflater = LayoutInflater.from(context);
			this.data = data;
		}

		@Override
		public int getCount() {
			// An empty list still reports one row, so the placeholder can be shown.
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

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// The placeholder view is made fresh each time and is never recycled through the
			// ViewHolder path.
			if (data.size() == 0 && position == 0) {
				convertView = notDataView("当前无任何帖子");
				return convertView;
			} else {
				ViewHolder holder;
				if (convertView == null) {
					convertView = mInflater.inflate(
							R.layout.interaction_luntan_lv, null);
					holder = new ViewHolder();
					holder.luntanTv = (TextView) convertView
							.findViewById(R.id.luntanTitle);
					holder.username = (TextView) convertView
							.findViewById(R.id.username);
					holder.luntanTimer = (TextView) convertView
							.findViewById(R.id.luntanTimer);
					holder.huifushuTv = (TextView) convertView
							.findViewById(R.id.huifushuTextView);
					holder.dianzanshuTv = (TextView) convertView
							.findViewById(R.id.dianzanshuTv);
					holder.luntanItem = (RelativeLayout) convertView
							.findViewById(R.id.luntanItem);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				// Titles longer than 14 characters are cut to their first 14 plus an ellipsis; for
				// example, a 20-character title shows 14 characters and "…".
				holder.luntanTv
						.setText((data.get(position).getTitleName().length()) > 14 ? data
								.get(position).getTitleName().substring(0, 14) + "…"
								: data.get(position).getTitleName());
				holder.username.setText(data.get(position).getAuthor());
				// Keeps characters 5 to 15 of issueTime, which needs at least 16 characters; for a
				// value laid out as yyyy-MM-dd HH:mm:ss this gives MM-dd HH:mm.
				holder.luntanTimer.setText(data.get(position).getIssueTime()
						.toString().substring(5, 16));
				holder.huifushuTv.setText(data.get(position).getCommCount()
						.toString());
				holder.dianzanshuTv.setText(data.get(position).getPraiseCount());

				// The listener is set again on every bind so it uses this row's position; the
				// detail screen receives the post id, the author userId and that position, which
				// later comes back to onActivityResult.
				holder.luntanItem.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(InteractionActivity.this,
								Interaction_Info_Activity.class);
						intent.putExtra("id", data.get(position).getId());
						intent.putExtra("userId", data.get(position)
								.getUserId());
						intent.putExtra("position", position);
						startActivityForResult(intent, INTERACTIONINFO);
					}
				});
			}
			return convertView;
		}

		class ViewHolder {
			public TextView luntanTv;
			public TextView username;
			public TextView luntanTimer;
			public TextView huifushuTv;
			public TextView dianzanshuTv;
			public RelativeLayout luntanItem;
		}

		/**
		 * Sizes the placeholder to fill the space below the title: screen height minus titleHeight
		 * minus the status bar height, minus MyConstant.frameLayoutHeight when that is non-zero.
		 * For example, 1920 - 150 - 75 = 1695 pixels when frameLayoutHeight is 0.
		 */
		public View notDataView(String tishiTextView) {
			int height;
			AbsListView.LayoutParams lp;
			DisplayMetrics metric = new DisplayMetrics();
			InteractionActivity.this.getWindowManager().getDefaultDisplay().getMetrics(metric);
			height = metric.heightPixels;
			System.out.println("屏幕高度：==================" + height);
			System.out.println("title.height==" + titleHeight);
			if (MyConstant.frameLayoutHeight != 0) {
				System.out.println("MyConstant.frameLayoutHeight!=0");
				lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,height - titleHeight- MyConstant.getStatusHeight(InteractionActivity.this)- MyConstant.frameLayoutHeight);
			} else {
				System.out.println("MyConstant.frameLayoutHeight============0");
				lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,height - titleHeight- MyConstant.getStatusHeight(InteractionActivity.this));
			}
			View view = mInflater.inflate(R.layout.notview, null);
			view.setLayoutParams(lp);
			TextView tishiTV = (TextView) view.findViewById(R.id.tishiTextView);
			tishiTV.setText(tishiTextView);
			return view;
		}

	}
}
