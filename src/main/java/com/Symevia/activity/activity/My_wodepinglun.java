/*
 * Shows the signed-in user's own comments as a paged, pull-to-refresh list loaded from an XML web
 * service. Each request builds its URL from a fixed base, the stored user id and the page number.
 * The Volley response is parsed into the shared data list, and a Handler message then rebuilds the
 * adapter and decides whether pulling up for another page is still allowed. Pull-down resets the
 * list to page 1; pull-up asks for the next page; a failed request rolls the page number back so
 * the same page is asked for again.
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
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.activity.entity.InteractionDetail;
import com.Symevia.activity.pull.PullToRefreshBase;
import com.Symevia.activity.pull.PullToRefreshListView;
import com.Symevia.activity.xmlService.XmlGetRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class My_wodepinglun extends Activity {
	private PullToRefreshListView	lv;
	private ImageView back;
	private Myadapter	adapter;
	/**
	 * Every parsed page is appended to this list, so it holds all pages loaded so far; a pull-down
	 * refresh swaps in a new empty list rather than clearing this one.
	 */
	private List<InteractionDetail>	data		= new ArrayList<InteractionDetail>();
	/**
	 * The fixed query asks for 18 items per page, and the handler's modulo-18 checks rely on that
	 * same page size.
	 */
	private String	baseUrl		= "http://203.0.113.10:8888//SymeVia_service/app/user/interactionDetail?sid=123&operCode=0&pageSize=18";
	private String userId;
	private SharedPreferences sharedPreferences;
	/**
	 * Holds the list size at the last adapter rebuild, so the handler can tell whether the latest
	 * response added any rows.
	 */
	private int ItemSize=0;
	/**
	 * One-based page index; only GetDataTask raises it, and only RefreshDataTask or a failed
	 * request lowers it.
	 */
	private int pageNum=1;
	private String url;
	private Handler	myHandler;
	private RequestQueue mQueue;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or the window feature request is rejected.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_wodepinglun);
		lv = (PullToRefreshListView) findViewById(R.id.lv);
		back = (ImageView) findViewById(R.id.back);
		sharedPreferences=getSharedPreferences("savelogin", Context.MODE_PRIVATE);
		// The id saved under key "Id" in the "savelogin" preferences goes into every request URL
		// as userId.
		userId = sharedPreferences.getString("Id", null);
		url=baseUrl+"&userId="+userId+"&pageNum="+pageNum;
		// Volley delivers responses on the main thread, so onResponse cannot run before onCreate
		// returns, and myHandler is set by then.
		getInteractionDetailXmlPull(url);
		// Handles the "data ready" message that the response listener posts under code 291, after
		// each successful parse.
		myHandler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {
					case 291 :
						 // With no rows at all, a toast says there are no comments, and only
						 // pull-down is left enabled.
						 if (data.size()==0) {
							 Toast.makeText(My_wodepinglun.this, "无评论记录",
										Toast.LENGTH_SHORT).show();
								lv.setAdapter(new Myadapter(data, My_wodepinglun.this));
								lv.onRefreshComplete();
								lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						} else if (data.size() % 18 == 0) {
							  if(ItemSize!=data.size())
			                    {
			                    	 adapter=new Myadapter(data, My_wodepinglun.this);
			                         lv.setAdapter(adapter);
			                         lv.onRefreshComplete();
			                         lv.setMode(PullToRefreshBase.Mode.BOTH);
			                         ItemSize = data.size();
			                    }
			                    else 
			                    {
			                        lv.onRefreshComplete();
			                        lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			                    }
						} else if (data.size() % 18 != 0) {
							if(ItemSize!=data.size())
		                    {
		                    	 adapter = new Myadapter(data, My_wodepinglun.this);
		                         lv.setAdapter(adapter);
		                         lv.onRefreshComplete();
		                         lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		                         ItemSize = data.size();
		                    }
		                    else 
		                    {
		                        lv.onRefreshComplete();
		                        lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		                    }
						}
					break;
				default :
				break;
				}
				super.handleMessage(msg);
			}
		};
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	// OnRefreshListener2 gives separate callbacks for pulling from the top and from the bottom of
	// the list.
	lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				DateUtils.formatDateTime(getApplicationContext(),
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);

				// Starts a reload from page 1 through RefreshDataTask.
				new RefreshDataTask().execute();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// 加载下一页数据
				new GetDataTask().execute();
			}

		});
	}
	
	/**
	 * Does nothing in the background; all its work is done in onPostExecute on the main thread,
	 * which moves to the next page and sends the request.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {

		@Override
		protected String[] doInBackground(Void... params) {

			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			// The error listener undoes this increment when the request fails.
			pageNum++;
			url=baseUrl+"&userId="+userId+"&pageNum="+pageNum;
			getInteractionDetailXmlPull(url);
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
			// The list is replaced before page 1 is asked for; the old adapter keeps the old list
			// until the handler builds a new adapter on this one.
			data = new ArrayList<InteractionDetail>();
			pageNum=1;
			// Resetting ItemSize to 0 makes the handler treat any non-empty page 1 as new data.
			ItemSize=0;	
			url=baseUrl+"&userId="+userId+"&pageNum="+pageNum;
			getInteractionDetailXmlPull(url);
			super.onPostExecute(result);
		}
	}
	/**
	 *  获取我的评论列表
	 */
	public void getInteractionDetailXmlPull(final String url)
	{
		// The queue is made once, on first use, and then shared by every later request.
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(this);
		}
		XmlGetRequest xmlRequest = new XmlGetRequest(
				url, new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser response) {
						// Holds the record being filled between an interactionDetailList start tag
						// and its end tag.
						InteractionDetail interactionDetail = null;
						int eventType;
						try {
							eventType = response.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								switch (eventType) {
								case XmlPullParser.START_DOCUMENT:
									break;
								case XmlPullParser.START_TAG:
									// Each interactionDetailList element is one comment record;
									// its child elements below fill that record's fields through
									// nextText.
									if ("interactionDetailList".equals(response.getName()))
										interactionDetail = new InteractionDetail();
									else if ("comment".equals(response.getName())) {
										String comment = response.nextText();
										interactionDetail.setComment(comment);
									} else if ("commentTime".equals(response.getName())) {
										String commentTime = response.nextText();
										interactionDetail.setCommentTime(commentTime);
									} else if ("fcount".equals(response.getName())) {
										String fcount = response.nextText();
										interactionDetail.setFcount(fcount);
									} else if ("id".equals(response.getName())) {
										String id = response.nextText();
										interactionDetail.setId(id);
									} else if ("infoId".equals(response.getName())) {
										String infoId = response.nextText();
										interactionDetail.setInfoId(infoId);
									} else if ("isPass".equals(response.getName())) {
										String isPass = response.nextText();
										interactionDetail.setIsPass(isPass);
									} else if ("userId".equals(response.getName())) {
										// This local variable shadows the activity's userId field,
										// so parsing never changes the id used in request URLs.
										String userId = response.nextText();
										interactionDetail.setUserId(userId);
									}else if ("userName".equals(response.getName())) {
										String userName = response.nextText();
										interactionDetail.setUserName(userName);
									}
									else if ("titleName".equals(response.getName())) {
										String titleName = response.nextText();
										// The titleName value is stored as the info name, which
										// the adapter shows as the row's title.
										interactionDetail.setInfoName(titleName);
									}
									
									break;
								case XmlPullParser.END_TAG:
									// The record is added to the shared list only when its element
									// closes, so only complete records are added.
									if ("interactionDetailList".equals(response.getName())) {
										data.add(interactionDetail);
										interactionDetail = null;
									}
									break;
								}
								eventType = response.next();
							}
							// The message is sent from a new thread, but the Handler was created
							// on the main thread, so handleMessage still runs there.
							new Thread() {
								public void run() {
									Message message = new Message();
									message.what = 291;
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
						// Page 1 is never decremented, so a failed refresh retries page 1 and a
						// failed pull-up retries the same page.
						if (pageNum > 1) {
							pageNum--;
						}
						lv.onRefreshComplete();
						Toast.makeText(My_wodepinglun.this, "加载失败",
								Toast.LENGTH_SHORT).show();
					}
				});
		mQueue.add(xmlRequest);
	}
	/**
	 * Caches one row's child views in the row's tag, so recycled rows skip findViewById.
	 */
	class ViewHolder {
	    public TextView info;
	    public TextView time;
	    public TextView tv_name;
	    public RelativeLayout myPinglunItem;
	}
	class Myadapter extends BaseAdapter {
		/**
		 * Holds the list passed in when the adapter was made; a refresh that replaces the
		 * activity's list needs a new adapter to show it.
		 */
		public List<InteractionDetail> data;
		private LayoutInflater	mInflater;
		public Myadapter(List<InteractionDetail> data,Context context) {
			mInflater = LayoutInflater.from(context);
			this.data=data;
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.my_wodepinglun_lv, null);
				holder = new ViewHolder();
				holder.info = (TextView) convertView.findViewById(R.id.info);
				holder.time = (TextView) convertView.findViewById(R.id.time);
				holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				holder.myPinglunItem = (RelativeLayout) convertView.findViewById(R.id.myPinglunItem);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The comment may contain HTML, so it is converted to styled text and shown inside
			// quotation marks.
			holder.info.setText("\"" + Html.fromHtml(data.get(position).getComment(), null, null) + "\"");
			holder.tv_name.setText(data.get(position).getInfoName());
			holder.time.setText(data.get(position).getCommentTime());
			// The listener is set again each time the row is bound, so a recycled row opens the
			// item at its current position, passing the record's infoId as "id" along with its
			// userId.
			holder.myPinglunItem.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(My_wodepinglun.this, Interaction_Info_Activity.class);
					intent.putExtra("id", data.get(position).getInfoId());
					intent.putExtra("userId", data.get(position).getUserId());
					startActivity(intent);
				}
			});
			return convertView;
		}
	}
}
