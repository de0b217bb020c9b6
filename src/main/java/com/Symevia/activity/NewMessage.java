/*
 * Shows the signed-in user's stored messages as a list, newest state reloaded from MessageDao each
 * time the screen resumes or a broadcast arrives. onCreate reads the user id once from the
 * "savelogin" preferences and wires the back and clear buttons. getData chooses between an
 * empty-state panel and a Myadapter-backed list. Tapping a row marks it read and opens a detail
 * screen chosen by its message type. getDialog confirms clearing, which deletes every row for the
 * user and switches the screen to the empty state.
 */
package com.Symevia.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.entity.News;
import com.Symevia.helper.MessageDao;
import com.Symevia.newteam.base.BaseAct;

import java.util.ArrayList;
import java.util.List;

public class NewMessage extends BaseAct {
	private static String TAG = "NewMessage";

	/**
	 * Counter appended to the empty-list log line, incremented once per empty load.
	 */
	private int i = 0;
	private SharedPreferences sp;

	/**
	 * Set only in onCreate; when null, getData and getDialog treat the screen as having no
	 * messages.
	 */
	private String userId;

	private MessageDao messageDao;
	private LinearLayout progressBar;
	private ListView newsListView;
	private TextView hint;
	private ProgressBar pb;
	/**
	 * Holds the list last loaded by getData; getDialog reads its size, so it must have been loaded
	 * before the clear button is tapped.
	 */
	private List<News> newList;
	private Myadapter adapter;
	private ImageView qingkong;
	private Dialog dialog;
	private ImageView back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Registered before the layout exists; a broadcast that arrives before onResume would run
		// getData against view fields not yet assigned.
		registerMessageReceiver();
		this.setContentView(R.layout.newmessage);
		sp = getSharedPreferences("savelogin", MODE_PRIVATE);
		userId = sp.getString("", null);
		newsListView = (ListView) findViewById(R.id.newsList);
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		pb = (ProgressBar) findViewById(R.id.pb);
		hint = (TextView) findViewById(R.id.hint);
		qingkong = (ImageView) findViewById(R.id.qingkong);
		messageDao = new MessageDao(this);
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		qingkong.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getDialog();
			}
		});

	}

	/**
	 * Rebuilds the screen from scratch: each non-empty load creates a new adapter over a fresh
	 * list rather than updating the old one.
	 */
	public void getData() {
		if (userId == null) {
			Log.i(TAG, "userId==null");
			// Empty state: the progressBar container is reused as the placeholder panel, with its
			// spinner hidden and the clear button disabled and greyed.
			newsListView.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			pb.setVisibility(View.GONE);
			hint.setText("");
			qingkong.setClickable(false);
			qingkong.setImageResource(R.drawable.qingkong_pressed);
		} else if (userId != null) {
			Log.i(TAG, "userId!=null");
			newList = new ArrayList<News>();
			newList = messageDao.findAll(userId);

			if (newList.size() == 0) {
				Log.i(TAG, i++ + "newList.size()==0");
				newsListView.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
				pb.setVisibility(View.GONE);
				qingkong.setClickable(false);
				qingkong.setImageResource(R.drawable.qingkong_pressed);
				hint.setText("");
			} else {
				Log.i(TAG, "newList.size()!=0");
				// A new adapter per load means rows marked read elsewhere show their new colour
				// after this call.
				adapter = new Myadapter(newList, this);
				newsListView.setAdapter(adapter);
				progressBar.setVisibility(View.GONE);
				newsListView.setVisibility(View.VISIBLE);
				qingkong.setClickable(true);
				qingkong.setImageResource(R.drawable.qingkong_btn);
			}
		}

	}

	@Override
	protected void onResume() {
		// Runs before super.onResume, so returning from a detail screen reloads read flags from
		// the DAO.
		getData();
		super.onResume();
	}

	/**
	 * Caches a row's child views in its tag, so recycled rows skip findViewById.
	 */
	class ViewHolder {
		public TextView message;
		public TextView datatime;
		public LinearLayout messageItem;
	}

	class Myadapter extends BaseAdapter {
		public List<News> data;
		private LayoutInflater mInflater;

		public Myadapter(List<News> data, Context context) {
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
			// Row ids are just positions, so they change whenever the list is reloaded.
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.newmessagesitem, null);
				holder = new ViewHolder();
				holder.message = (TextView) convertView
						.findViewById(R.id.message);
				holder.datatime = (TextView) convertView
						.findViewById(R.id.datatime);
				holder.messageItem = (LinearLayout) convertView
						.findViewById(R.id.messageItem);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// A message longer than 21 characters keeps its first 21 and gets a fixed suffix; a
			// 30-character message shows 21 plus the suffix, while one of exactly 21 shows whole.
			// A null message leaves the recycled row's old text.
			if (data.get(position).getMessage() != null) {
				if (data.get(position).getMessage().length() > 21) {
					holder.message.setText(data.get(position).getMessage()
							.substring(0, 21) + "\u95b3\u30ef\u8179\u951f\u65a4\u62f7");
				} else {
					holder.message.setText(data.get(position).getMessage());
				}
			}
			// Read rows (1) are grey, unread rows (0) dark; any other value leaves whatever colour
			// the recycled view already had.
			if (data.get(position).getIslook() == 1) {
				holder.message.setTextColor(0xffb1b1b1);
			} else if (data.get(position).getIslook() == 0) {
				holder.message.setTextColor(0xFF3f3f3f);
			}
			// Keeps characters 5 through 15 of the datetime's string form, 11 characters, so that
			// string must be at least 16 long.
			holder.datatime.setText(data.get(position).getDatetime()
					.toString().subSequence(5, 16));

			holder.messageItem.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Each branch marks the row read only if it is unread, then opens a screen
					// keyed by the message id. This code does not change the in-memory item, so
					// notifyDataSetChanged redraws the old colour until onResume reloads the list.
					if ("reserveToUser".equals(data.get(position)
							.getMsgtype())) {
						if (data.get(position).getIslook() == 0) {
							Log.i(TAG, "islook====1");
							messageDao
									.setLookById(data.get(position).getId());
						}
						Intent it = new Intent(NewMessage.this,
								Myzixun_yishengfankui_item_info.class);
						it.putExtra("reserveId", data.get(position).getMsgid());
						startActivity(it);
						adapter.notifyDataSetChanged();
					} else if ("serviceToUser".equals(data.get(position)
							.getMsgtype())) {
						if (data.get(position).getIslook() == 0) {
							Log.i(TAG, "islook====1");
							messageDao
									.setLookById(data.get(position).getId());
						}
						Intent it = new Intent(NewMessage.this,
								Myzixun_yishengfankui_item_info.class);
						it.putExtra("serviceRecordId", data.get(position)
								.getMsgid());
						startActivity(it);
						adapter.notifyDataSetChanged();
					} else if ("followupInfoToUser".equals(data.get(position)
							.getMsgtype())) {
						if (data.get(position).getIslook() == 0) {
							Log.i(TAG, "islook====1");
							messageDao
									.setLookById(data.get(position).getId());
						}
						Intent it = new Intent(NewMessage.this,
								Add_FollowUpInfoToUser.class);
						it.putExtra("", data.get(position).getMsgid());
						it.putExtra("userId", userId);

						startActivity(it);
						adapter.notifyDataSetChanged();

					}
				}
			});

			return convertView;

		}
	}

	/**
	 * Only one confirmation dialog is kept: any earlier one is dismissed before a new one is
	 * built.
	 */
	public void getDialog() {
		if (dialog != null) {
			dialog.dismiss();
		}
		RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.my_update, null);
		TextView textVersion = (TextView) layout.findViewById(R.id.textVersion);
		RelativeLayout lijigenxinBtn = (RelativeLayout) layout
				.findViewById(R.id.lijigenxinBtn);
		RelativeLayout saohougenxinBtn = (RelativeLayout) layout
				.findViewById(R.id.saohougenxinBtn);
		TextView saohouTv = (TextView) layout.findViewById(R.id.saohouTv);
		TextView tv = (TextView) layout.findViewById(R.id.tv);
		TextView view1 = (TextView) layout.findViewById(R.id.view1);
		// With no user or no messages only lijigenxinBtn is visible; with messages the second
		// button and view1 appear too.
		if (userId == null) {
			textVersion.setText("");
			tv.setText("");
			view1.setVisibility(View.GONE);
			lijigenxinBtn.setVisibility(View.VISIBLE);
			saohougenxinBtn.setVisibility(View.GONE);
		} else {
			System.out.println("newList.size()===" + newList.size());
			if (newList.size() == 0) {
				textVersion.setText("");
				tv.setText("");
				view1.setVisibility(View.GONE);
				lijigenxinBtn.setVisibility(View.VISIBLE);
				saohougenxinBtn.setVisibility(View.GONE);
			} else if (newList.size() != 0) {
				textVersion.setText("");
				saohouTv.setText("");
				tv.setText("");
				view1.setVisibility(View.VISIBLE);
				lijigenxinBtn.setVisibility(View.VISIBLE);
				saohougenxinBtn.setVisibility(View.VISIBLE);

			}
		}

		// The dialog is shown first and its content replaced afterwards with the inflated layout.
		dialog = new AlertDialog.Builder(this, R.style.dialog).show();
		dialog.setContentView(layout);
		dialog.setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

		dialog.getWindow().setAttributes(params);
		// This button only closes the dialog.
		saohougenxinBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		lijigenxinBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Deletion runs only when a user id exists and the last loaded list is non-empty;
				// in every case the dialog is dismissed afterwards.
				if (userId != null
						&& newList.size() != 0 && newList.size() != 0) {
					// Deletes every stored message whose msgforuserId column equals this user's
					// id.
					Boolean flag=messageDao.deleteMessage("msgforuserId=?",
							new String[] { userId });
					// On success the view switches to the same empty state getData uses; newList
					// itself is not cleared here.
					if (flag) {
						newsListView.setVisibility(View.GONE);
						progressBar.setVisibility(View.VISIBLE);
						pb.setVisibility(View.GONE);
						hint.setText("");
						qingkong.setClickable(false);
						qingkong.setImageResource(R.drawable.qingkong_pressed);
						Toast.makeText(NewMessage.this,
								"",
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(NewMessage.this,
								"",
								Toast.LENGTH_SHORT).show();
					}

				}
				dialog.dismiss();

			}
		});
	}

	/**
	 * Both registered actions do the same thing here: reload the list through getData.
	 */
	public class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			getData();
			Log.i(TAG, TAG+"");
		}
	}

	public static final String MESSAGE_RECEIVED_ACTION = "com.Symevia.activity.NewMessage.MESSAGE_RECEIVED_ACTION";
	public static final String EXIT_RECEIVED_ACTION = "com.Symevia.activity.NewMessage.EXIT_RECEIVED_ACTION";
	public static final String KEY_TITLE = "title";
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";

	private MessageReceiver mMessageReceiver;

	public void registerMessageReceiver() {
		mMessageReceiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();
		// Priority 1000 orders this receiver among receivers of ordered broadcasts for these
		// actions.
		filter.setPriority(1000);

		filter.addAction(MESSAGE_RECEIVED_ACTION);
		filter.addAction(EXIT_RECEIVED_ACTION);

		registerReceiver(mMessageReceiver, filter);

	}

	@Override
	protected void onDestroy() {
		Log.i(TAG, "");
		// Pairs with the registration in onCreate; it runs once per activity instance.
		unregisterReceiver(mMessageReceiver);
		super.onDestroy();
	}
}
