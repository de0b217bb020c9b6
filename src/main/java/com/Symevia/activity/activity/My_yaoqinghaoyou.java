/*
 * Shows the phone contacts held in MyApplication.userPhoneList, asks the server which of them can
 * be invited, and lets the user pick up to ten of them to invite by SMS. A one-second timer polls
 * MyApplication.monitor until it reads 1, then getUserPhone sends every number with operCode 0.
 * The XML reply fills mobilesList, and message 291 copies each returned state onto the matching
 * contact before MyAsyncTask sorts the list and attaches Myadapter. Tapping an invitable row
 * toggles its isAdd flag and adds or removes its number in smstoList. Submit sends the chosen
 * numbers with operCode 1; an accepted reply leads to message 292, which opens the SMS app, and
 * onResume then marks those contacts as invited and clears the selection.
 */
package com.Symevia.activity.activity;

import com.Symevia.activity.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.entity.Mobile;
import com.Symevia.activity.entity.UserPhone;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.pinyin.PinyinComparator;
import com.Symevia.activity.pinyin.SideBar;
import com.Symevia.activity.xmlService.XmlPostRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class My_yaoqinghaoyou extends BaseAct {
	private ImageView back;
	private Button submit;
	private PinyinComparator pinyinComparator;
	private SideBar sideBar;
	private TextView dialog;
	private ListView lv;
	private Myadapter adapter;
	private List<Mobile> mobilesList;
	private String userId;
	private SharedPreferences sp;
	/**
	 * Phone numbers chosen for invitation, in tap order; the row click handler caps it at ten, and
	 * onResume replaces it with a new empty list after an invite completes.
	 */
	private List<String> smstoList;
	/**
	 * Created with the activity and scheduled in onCreate; set to null once cancelled, so the 1312
	 * case and onDestroy can tell that polling has already stopped.
	 */
	private Timer timer = new Timer();
	private TimerTask task;
	private Handler myHandler;
	private String invitationUrl = "http://203.0.113.10:8888//SymeVia_service/app/user/invite";
	/**
	 * Set to 1 when the server accepts an invite (message 292) and reset in onResume, which uses
	 * it to recognise the return from the SMS app.
	 */
	private int invited = 0;
	private LinearLayout progressBar,submitLayout;
	private TextView tishiTextView;
	private FrameLayout frameLayout;
	/**
	 * Overwritten in onCreate by the "proxyId" intent extra, which can be null, so sendTo checks
	 * for null before reading its length.
	 */
	private String proxyId = "";
	/**
	 * Created lazily by whichever request method runs first and stopped in onDestroy.
	 */
	private RequestQueue mQueue;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_yaoqinghaoyou);
		proxyId = getIntent().getStringExtra("proxyId");
		
		sp = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
		// Null when no "Id" was saved at login; it is still put into both request maps as is.
		userId = sp.getString("Id", null);
		smstoList = new ArrayList<String>();
		
		submit = (Button) findViewById(R.id.submit);
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// getInviteNo reads element 0, so the request is only built when at least one
				// contact is selected.
				if (smstoList.size() == 0) {
					Toast.makeText(My_yaoqinghaoyou.this, "您没有邀请联系人", Toast.LENGTH_SHORT)
							.show();
				} else {
					inviteContacts(smstoList);
				}
			}
		});
		pinyinComparator = new PinyinComparator();
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialog = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(dialog);
		submitLayout = (LinearLayout) findViewById(R.id.submitLayout);
		// The list area and the submit bar stay hidden until MyAsyncTask's onPostExecute chooses
		// between them and the empty-list hint.
		submitLayout.setVisibility(View.GONE);
		frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
		frameLayout.setVisibility(View.GONE);
		
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// Only the first character of the touched letter is used; -1 means no contact's
				// head char starts with it, and the list is then left where it is.
				int position = adapter.getPositionForSection(s.charAt(0));
				if (position != -1) {
					lv.setSelection(position);
				}
			}
		});
		lv = (ListView) findViewById(R.id.lv);
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		tishiTextView = (TextView) findViewById(R.id.tishiTextView);

		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				My_yaoqinghaoyou.this.finish();
			}
		});

		// Runs on the UI thread; the timer thread and the worker threads started after each
		// network reply send their results here, so all view changes happen on the UI thread.
		myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {

				case 1312:
					// Waits until the contact list has finished loading
					if (MyApplication.monitor != 0 && timer != null) {
						// Only a monitor value of exactly 1 stops the polling; any other nonzero
						// value leaves the timer running. Setting timer to null makes ticks that
						// were already queued before cancel() fall through the check above.
						if (MyApplication.monitor == 1) {
							timer.cancel();
							timer = null;
							// With no contacts, the hint is shown and no request is sent, because
							// getMobileNos reads element 0.
							if (MyApplication.userPhoneList.size() == 0) {
								tishiTextView.setVisibility(View.VISIBLE);
								frameLayout.setVisibility(View.GONE);
								submitLayout.setVisibility(View.GONE);
								progressBar.setVisibility(View.GONE);
							} else {
								getUserPhone();
							}

						}
					}
					break;
				case 291:
					// Sent only after testPhone has parsed the whole reply, so the merge sees a
					// complete mobilesList. Sorting and adapter creation then run off the UI
					// thread.
					upUserPhoneList(MyApplication.userPhoneList, mobilesList);
					new MyAsyncTask().execute();
					break;
				case 292:
					// invited is set before the SMS app opens, so the onResume that follows the
					// return from it applies the invited state.
					invited = 1;
					sendTo(getInviteNo(smstoList));
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}
		};
		task = new TimerTask() {
			public void run() {
				Message message = new Message();
				message.what = 1312;
				myHandler.sendMessage(message);
			}
		};
		// No initial delay, then one check every 1000 ms.
		timer.schedule(task, 0, 1000);
	};

	/**
	 * The whole string must consist of digits because matches() is used, so "0123" gives true and
	 * "12a" gives false.
	 */
	public boolean isNumeric(String str) {
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		if (!isNum.matches()) {
			return false;
		}
		return true;
	}

	protected void onDestroy() {
		// Cancelled and nulled so a tick that is already queued does nothing after the activity is
		// gone.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}

		// the contact list stays null until it has loaded (case 1312)
		for (int i = 0; MyApplication.userPhoneList != null && i < MyApplication.userPhoneList.size(); i++) {
			// The contact list lives in MyApplication and outlives this activity, while smstoList
			// does not; clearing isAdd stops rows from appearing selected on the next visit when
			// the new smstoList is empty.
			MyApplication.userPhoneList.get(i).setIsAdd("0");
		}
		if (mQueue != null) {
			// Stops the queue's dispatchers so that requests still queued are not processed after
			// the activity is destroyed.
			mQueue.stop();
		}
		super.onDestroy();
	}

	/**
	 * Joins the phones with commas, so contacts "111", "222" and "333" give "111,222,333". The
	 * list must be non-empty, which the 1312 case checks before calling.
	 */
	private String getMobileNos(List<UserPhone> userPhoneList) {
		String mobileNos = userPhoneList.get(0).getPhone();
		for (int i = 1; i < userPhoneList.size(); i++) {
			mobileNos = mobileNos + "," + userPhoneList.get(i).getPhone();
		}
		return mobileNos;
	}

	/**
	 * Each mobileList element starts a new Mobile, its mobileNo and state children fill it, and
	 * its end tag appends it to mobilesList. The pass and errorCode values are only logged or
	 * shown as a toast and do not stop the parsing. A parse failure hides the progress bar, while
	 * a network error goes to NetErrorHint.
	 */
	public void testPhone(String url, Map<String, String> map) {
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(My_yaoqinghaoyou.this);
		}
		XmlPostRequest xmlRequest = new XmlPostRequest(url,
				new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser response) {

						// A fresh list for each response, so results from an earlier reply never
						// accumulate.
						mobilesList = new ArrayList<Mobile>();
						Mobile mobile = null;
						try {
							int event = response.getEventType();
							while (event != XmlPullParser.END_DOCUMENT) {
								switch (event) {
								case XmlPullParser.START_DOCUMENT:
									break;
								case XmlPullParser.START_TAG:
									if ("pass".equals(response.getName())) {
										String pass = response.nextText();
										if (pass.equals("true")) {
											Log.i("邀请好友", "无误");
										} else if (pass.equals("false")) {
											Log.i("邀请好友", "有误");

										}
									} else if ("errorCode".equals(response
											.getName())) {
										String errorCode = response.nextText();
										if (errorCode.equals("001")) {
											Toast.makeText(
													My_yaoqinghaoyou.this,
													"参数有误", Toast.LENGTH_SHORT).show();
										}
									} else if ("mobileList".equals(response
											.getName())) {
										mobile = new Mobile();
									} else if ("mobileNo".equals(response
											.getName())) {
										mobile.setMobileNo(response.nextText());
									} else if ("state".equals(response
											.getName())) {
										mobile.setState(response.nextText());
									}
									break;
								case XmlPullParser.END_TAG:
									if ("mobileList".equals(response.getName())) {
										mobilesList.add(mobile);
										mobile = null;
									}
									break;

								default:
									break;
								}
								event = response.next();
							}
							// Message 291 is sent only after END_DOCUMENT is reached; if parsing
							// fails, the exception path is taken instead and the list is never
							// built.
							new Thread() {
								public void run() {
									Message message = new Message();
									message.what = 291;
									myHandler.sendMessage(message);
								};
							}.start();
						} catch (XmlPullParserException e) {
							e.printStackTrace();
							progressBar.setVisibility(View.GONE);
							Toast.makeText(My_yaoqinghaoyou.this, "数据加载失败", Toast.LENGTH_SHORT).show();
						} catch (IOException e) {
							e.printStackTrace();
							progressBar.setVisibility(View.GONE);
							Toast.makeText(My_yaoqinghaoyou.this, "数据加载失败", Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						NetErrorHint.showNetError(My_yaoqinghaoyou.this, error);
					}
				}, map);
		mQueue.add(xmlRequest);
	}

	/**
	 * For each returned Mobile, the first contact whose phone equals mobileNo exactly takes its
	 * state, and the break stops the search for that number. Contacts the server did not return
	 * keep their previous state. For example, a returned ("222", "1") with contacts "111" and
	 * "222" sets only "222" to state "1".
	 */
	public void upUserPhoneList(List<UserPhone> userPhoneList,
			List<Mobile> mobileList) {
		for (int i = 0; i < mobileList.size(); i++) {
			for (int j = 0; j < userPhoneList.size(); j++) {
				if (mobileList.get(i).getMobileNo()
						.equals(userPhoneList.get(j).getPhone())) {
					userPhoneList.get(j).setState(
							mobileList.get(i).getState());
					break;
				}
			}
		}
	}

	/**
	 * Builds the operCode 1 request. The sign is computed over the map before "sign" itself is
	 * added, so the signature never covers its own value.
	 */
	public void inviteContacts(List<String> smstoList) {
		String inviteNo = getInviteNo(smstoList);
		Map<String, String> map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("operCode", "1");
		map.put("userId", userId);
		map.put("inviteNo", inviteNo);
		// The same order is used in getUserPhone: fill every parameter, sign the map string, then
		// add sign.
		String sign = MyConstant.getSign(MyConstant.getMapString(map));
		map.put("sign", sign);
		inviteContactsXml(invitationUrl, map);
		System.out.println("邀请好友："+MyConstant.getUrl(invitationUrl, map));
	}

	/**
	 * Comma-joins the chosen numbers, so ["111","222"] gives "111,222". It is used once for the
	 * request and again for the smsto URI after message 292.
	 */
	public String getInviteNo(List<String> smstoList) {
		String inviteNo = smstoList.get(0);
		for (int i = 1; i < smstoList.size(); i++) {
			inviteNo += "," + smstoList.get(i);
		}
		return inviteNo;

	}

	/**
	 * Opens the SMS app addressed to every chosen number through the comma-separated smsto URI,
	 * with a prefilled body. proxyId is appended to the body only when it has at least six
	 * characters.
	 */
	public void sendTo(String inviteNo) {
		Intent intent = new Intent(Intent.ACTION_SENDTO,
				Uri.parse("smsto:" + inviteNo));
		if(proxyId!= null && proxyId.length()>=6){
			intent.putExtra("sms_body", "您好！\n　　 E大夫在线是一款手机电话健康咨询APP,找医疗专家，省时省事，使用简单、方便。下载地址是：http://www.app-download.example（扫二维码）\n欢迎下载使用  请在注册时,填写我的工号："
					+ proxyId);
		}else{
			intent.putExtra("sms_body", "您好！\n　　 E大夫在线是一款手机电话健康咨询APP,找医疗专家，省时省事，使用简单、方便。下载地址是：http://www.app-download.example（扫二维码）\n欢迎下载使用");
		}
		startActivity(intent);
	}

	/**
	 * Only a pass of "true" sends message 292 and so opens the SMS app. A pass of "false" is only
	 * logged, errorCode "001" shows a toast, and a parse failure shows the invite-failed toast.
	 */
	public void inviteContactsXml(String url, Map<String, String> map) {
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(My_yaoqinghaoyou.this);
		}
		XmlPostRequest xmlRequest = new XmlPostRequest(url,
				new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser response) {
						try {
							int event = response.getEventType();
							while (event != XmlPullParser.END_DOCUMENT) {
								switch (event) {
								case XmlPullParser.START_TAG:
									if ("pass".equals(response.getName())) {
										String pass = response.nextText();
										if (pass.equals("true")) {
											System.out.println("请求成功");
											// The message goes through myHandler, so the invited
											// flag and the SMS intent are handled on the UI
											// thread.
											new Thread() {
												public void run() {

													Message message = new Message();
													message.what = 292;
													myHandler
															.sendMessage(message);
												};
											}.start();
										} else if (pass.equals("false")) {
											System.out.println("请求有误");
										}
									} else if ("errorCode".equals(response
											.getName())) {
										String errorCode = response.nextText();
										if (errorCode.equals("001")) {
											Toast.makeText(
													My_yaoqinghaoyou.this,
													"参数有误", Toast.LENGTH_SHORT).show();
										}
									}
									break;
								}
								event = response.next();
							}
						} catch (XmlPullParserException e) {
							e.printStackTrace();
							Toast.makeText(My_yaoqinghaoyou.this, "邀请失败", Toast.LENGTH_SHORT).show();
						} catch (IOException e) {
							e.printStackTrace();
							Toast.makeText(My_yaoqinghaoyou.this, "邀请失败", Toast.LENGTH_SHORT).show();
						}

					}

				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						NetErrorHint.showNetError(My_yaoqinghaoyou.this, error);
					}
				}, map);
		mQueue.add(xmlRequest);
	}

	public void getUserPhone() {
		// Called only from the 1312 case, and only once the shared contact list is known to be
		// non-empty.
		String mobileNos = getMobileNos(MyApplication.userPhoneList);
		Map<String, String> map = new HashMap<String, String>();
		map.put("sid", "123");
		// operCode 0 asks the server for the state of each number, while inviteContacts uses 1 for
		// the invite itself.
		map.put("operCode", "0");
		map.put("userId", userId);
		map.put("mobileNos", mobileNos);
		String sign = MyConstant.getSign(MyConstant.getMapString(map));
		map.put("sign", sign);
		testPhone(invitationUrl, map);
		System.out.println("检测好友："+MyConstant.getUrl(invitationUrl, map));
	}

	protected void onResume() {
		super.onResume();
		
		if (smstoList.size() == 0) {
			System.out.println("没有邀请好友，无需执行");
		} else {
			// After a return from the SMS app, every contact whose phone matches a chosen number
			// gets state "0". getView then draws it as already handled, and the click handler
			// refuses it. If invited is 0, the selection is kept as is.
			if (invited == 1) {
				for (int j = 0; j < smstoList.size(); j++) {
					for (int i = 0; i < MyApplication.userPhoneList.size(); i++) {
						if (smstoList.get(j).equals(
								MyApplication.userPhoneList.get(i).getPhone())) {
							MyApplication.userPhoneList.get(i).setState("0");
						}
					}
				}
				adapter.notifyDataSetChanged();
				smstoList = new ArrayList<String>();
				invited = 0;
			}

		}
	}

	/**
	 * Sorting must finish before the adapter is built, because the section headers and dividers in
	 * getView compare the head chars of neighbouring rows.
	 */
	class MyAsyncTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			Collections.sort(MyApplication.userPhoneList, pinyinComparator);
			adapter = new Myadapter(MyApplication.userPhoneList,
					My_yaoqinghaoyou.this);
			return null;
		}

		/**
		 * Runs on the UI thread and chooses either the empty hint or the list with the submit bar,
		 * then hides the progress bar in both cases.
		 */
		protected void onPostExecute(Void result) {
			System.out.println("MyApplication.userPhoneList.size()=="+MyApplication.userPhoneList.size());
			if (MyApplication.userPhoneList.size() == 0) {
				tishiTextView.setVisibility(View.VISIBLE);
				frameLayout.setVisibility(View.GONE);
				submitLayout.setVisibility(View.GONE);
			} else {
				tishiTextView.setVisibility(View.GONE);
				frameLayout.setVisibility(View.VISIBLE);
				submitLayout.setVisibility(View.VISIBLE);
			}
			lv.setAdapter(adapter);
			progressBar.setVisibility(View.GONE);
			lv.setVisibility(View.VISIBLE);
			super.onPostExecute(result);
		}
	}

	/**
	 * Rows are grouped by the first character of each contact's head char, and that character's
	 * code serves as the section number.
	 */
	class Myadapter extends BaseAdapter implements SectionIndexer {
		private LayoutInflater mInflater;
		private List<UserPhone> data;

		public Myadapter(List<UserPhone> data, Context context) {
			this.mInflater = LayoutInflater.from(context);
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

		@SuppressLint("NewApi")
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final ViewaddedHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.my_yaoqinghaoyou_lv,
						null);
				holder = new ViewaddedHolder();
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.phone = (TextView) convertView.findViewById(R.id.phone);
				holder.addBtn = (ImageView) convertView
						.findViewById(R.id.addBtn);
				holder.viewBootm = (View) convertView
						.findViewById(R.id.viewBootm);
				holder.myYaoqing = (RelativeLayout) convertView
						.findViewById(R.id.myYaoqing);
				holder.headCharTextView = (TextView) convertView.findViewById(R.id.headCharTextView);
				convertView.setTag(holder);

			} else {
				holder = (ViewaddedHolder) convertView.getTag();
			}
			// State "0" shows the pressed image, the same state the click handler treats as
			// already invited or registered. State "1" is invitable, and its image follows isAdd.
			if (data.get(position).getState().equals("0")) {
				holder.addBtn.setImageResource(R.drawable.yixuanze_pressed);
			} else if (data.get(position).getState().equals("1")) {
				if (data.get(position).getIsAdd().equals("0")) {
					holder.addBtn.setImageResource(R.drawable.xuanze);
				} else {
					holder.addBtn.setImageResource(R.drawable.xuanze_pressed);
				}
			}

			// Falls back to the phone number when the contact has no name.
			holder.name.setText(TextUtils.isEmpty(data.get(position).getName()
					.toString()) ? data.get(position).getPhone()
					.toString() : data.get(position).getName().toString());
			
			int section = getSectionForPosition(position);
			// The header shows only on the first row of a section. With head chars A, A and B, row
			// 0 shows "A", row 1 hides it, and row 2 shows "B".
			if(position == getPositionForSection(section)){
				holder.headCharTextView.setVisibility(View.VISIBLE);
				holder.headCharTextView.setText(data.get(position).getHeadChar());
			}else{
				holder.headCharTextView.setVisibility(View.GONE);
			};
			// The bottom divider is shown between rows with the same head char and hidden at a
			// section boundary. The last row has no following row, so it is not changed here.
			if (position < data.size() - 1) {
				if (data.get(position).getHeadChar()
						.equals(data.get(position + 1).getHeadChar())) {
					holder.viewBootm.setVisibility(View.VISIBLE);
				} else if (!data.get(position).getHeadChar()
						.equals(data.get(position + 1).getHeadChar())) {
					holder.viewBootm.setVisibility(View.GONE);
				}
			}

			holder.phone.setText(data.get(position).getPhone());
			// The listener is set on every bind so that it captures the row's current position
			// rather than the position of the recycled view.
			holder.myYaoqing.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (data.get(position).getState().equals("1")) {
						// With nine numbers chosen, tapping a tenth adds it and shows that the
						// limit is reached. With ten chosen, further unselected rows only show the
						// count, while selected rows can still be deselected.
						if (smstoList.size() <= 10) {
							if (data.get(position).getIsAdd().equals("0")) {
								if (smstoList.size() != 10) {
									data.get(position).setIsAdd("1");
									smstoList
											.add(data.get(position).getPhone());
									if (smstoList.size() != 10) {
										Toast.makeText(
												My_yaoqinghaoyou.this,
												"您本次还可以邀请"
														+ (10 - smstoList.size())
														+ "个人", 1000).show();
									} else {
										Toast.makeText(My_yaoqinghaoyou.this,
												"您本次已邀请" + smstoList.size()
														+ "个人", 1000).show();
									}
								} else {
									Toast.makeText(My_yaoqinghaoyou.this,
											"您本次已邀请" + smstoList.size() + "个人",
											1000).show();

								}

							} else if (data.get(position).getIsAdd()
									.equals("1")) {
								data.get(position).setIsAdd("0");
								for (int i = 0; i < smstoList.size(); i++) {
									if (data.get(position).getPhone()
											.equals(smstoList.get(i))) {
										smstoList.remove(i);
									}
								}
							}
							// Redraws every row so that the tapped row's selection image matches
							// its new isAdd value.
							adapter.notifyDataSetChanged();
						}
					} else {
						Toast.makeText(My_yaoqinghaoyou.this, "该用户已邀请或者已注册",
								1000).show();
					}
				}
			});
			return convertView;
		}

		@Override
		public Object[] getSections() {
			return null;
		}

		@Override
		public int getPositionForSection(int section) {
			for (int i = 0; i < getCount(); i++) {
				String sortStr = data.get(i).getHeadChar();
				char firstChar = sortStr.toUpperCase().charAt(0);
				if (firstChar == section) {
					return i;
				}
			}

			return -1;
		}

		@Override
		public int getSectionForPosition(int position) {
			return data.get(position).getHeadChar().charAt(0);
		}

		/**
		 * Caches the row's child views in the view's tag so that recycled rows skip findViewById.
		 */
		class ViewaddedHolder {
			public TextView name, phone,headCharTextView;
			public ImageView addBtn;
			public RelativeLayout myYaoqing;
			private View viewBootm;
		}
	}
}
