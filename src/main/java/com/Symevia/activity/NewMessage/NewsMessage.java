/*
 * Lists a logged-in user's stored push messages, reloading them from MessageDao whenever the
 * screen resumes or a message or exit broadcast arrives. The user id read from the "savelogin"
 * preferences keys every query, and getData switches between an empty-state panel and a list
 * backed by NewsPrivateListingAdapter, whose swipeable rows each delete one message. The clear
 * button opens a dialog that deletes all of the user's messages, and tapping a row marks it read
 * and opens a detail screen chosen by its message type. The broadcast receiver is registered in
 * onCreate and unregistered in onDestroy, so the two must stay paired.
 */
package com.Symevia.activity.NewMessage;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.activity.Add_FollowUpInfoToUser;
import com.Symevia.activity.activity.Myzixun_yishengfankui_item_info;
import com.Symevia.activity.entity.News;
import com.Symevia.activity.helper.MessageDao;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsMessage extends Activity implements AdapterView.OnItemClickListener {

	/**
	 * Static, so it is shared with every other NewsMessage instance and read by the adapter's and
	 * dialog's click handlers; null when no user id is saved.
	 */
	public static String userId;
	public static NewsPrivateListingAdapter adapter;
	private Dialog dialog;
	public static final String KEY_TITLE = "title";
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";

	public static final String MESSAGE_RECEIVED_ACTION = "com.Symevia.activity.NewMessage.MESSAGE_RECEIVED_ACTION";
	public static final String EXIT_RECEIVED_ACTION = "com.Symevia.activity.NewMessage.EXIT_RECEIVED_ACTION";
	private MessageReceiver mMessageReceiver;
	private SharedPreferences sp;
	/**
	 * Holds the list last loaded by getData; the adapter is given this same list object, so single
	 * deletions in the adapter also remove entries here.
	 */
	private List<News> newList;
	private ListViewCompat newsListView;
	private static String TAG = "NewMessage";
	private ImageView back, qingkong;
	public static int now_pos;
	private int i = 0;
	public static MessageDao messageDao;
	private LinearLayout progressBar;
	private TextView hint;
	private ProgressBar pb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Requesting the no-title feature has to come before setContentView, or the framework
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Registered before any data is loaded, so broadcasts arriving from now until onDestroy
		// trigger getData.
		registerMessageReceiver();
		setContentView(R.layout.newsmessage);
		sp = getSharedPreferences("savelogin", MODE_PRIVATE);
		userId = sp.getString("Id", null);
		newsListView = (ListViewCompat) findViewById(R.id.newsList);
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		pb = (ProgressBar) findViewById(R.id.pb);
		hint = (TextView) findViewById(R.id.hint);
		qingkong = (ImageView) findViewById(R.id.qingkong);

		messageDao = new MessageDao(this);

		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NewsMessage.this.finish();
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
	 * Reloads the user's messages and shows either the empty-state panel (hint text, spinner
	 * hidden, clear button disabled with its pressed image) or the list with a fresh adapter;
	 * called from onResume and from each broadcast, so a new adapter replaces the old one every
	 * time.
	 */
	public void getData() {
		if (userId == null) {
			ELogUtil.elog_error("userId==null");
			newsListView.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			pb.setVisibility(View.GONE);
			hint.setText("暂无任何新消息");
			qingkong.setClickable(false);
			qingkong.setImageResource(R.drawable.qingkong_pressed);

		} else {
			if (userId == null)
				return;

			ELogUtil.elog_error("userId!=null");
			newList = new ArrayList<News>();

			newList = messageDao.findAll(userId);

			// Zero stored messages takes the same empty-state path as a missing user id; i only
			// counts these empty loads for the log.
			if (newList.size() == 0) {
				ELogUtil.elog_error((i++) + "newList.size()==0");
				newsListView.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
				pb.setVisibility(View.GONE);
				qingkong.setClickable(false);
				qingkong.setImageResource(R.drawable.qingkong_pressed);
				hint.setText("暂无任何新消息");

			} else {
				ELogUtil.elog_error("newList.size()!=0");
				adapter = new NewsPrivateListingAdapter(newList, this);
				newsListView.setAdapter(adapter);
				newsListView.setOnItemClickListener(this);

				progressBar.setVisibility(View.GONE);
				newsListView.setVisibility(View.VISIBLE);
				qingkong.setClickable(true);
				qingkong.setImageResource(R.drawable.qingkong_btn);

			}

		}

	}

	/**
	 * Builds the clear-all dialog from the my_update layout: lijigenxinBtn is the confirm button
	 * and saohougenxinBtn the cancel button. With no user or no messages only the confirm button
	 * shows, labelled as an acknowledgement; otherwise both show, and confirming deletes
	 * everything.
	 */
	public void getDialog() {
		// Dismisses a previous dialog so repeated taps do not stack dialogs.
		if (dialog != null) {
			dialog.dismiss();
		}
		RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.my_update, null);
		TextView textVersion = (TextView) view.findViewById(R.id.textVersion);
		RelativeLayout lijigenxinBtn = (RelativeLayout) view
				.findViewById(R.id.lijigenxinBtn);
		RelativeLayout saohougenxinBtn = (RelativeLayout) view
				.findViewById(R.id.saohougenxinBtn);
		TextView saohouTv = (TextView) view.findViewById(R.id.saohouTv);
		TextView tv = (TextView) view.findViewById(R.id.tv);
		TextView view1 = (TextView) view.findViewById(R.id.view1);

		if (userId != null) {
			ELogUtil.elog_error("newList.size()===" + newList.size());
		}

		// The null check short-circuits first, so newList is only read when a user id exists, in
		// which case getData in onResume has already assigned it.
		if (userId == null || newList.size() == 0) {
			textVersion.setText("　　暂无任何新消息！");
			tv.setText("确认");
			view1.setVisibility(View.GONE);
			lijigenxinBtn.setVisibility(View.VISIBLE);
			saohougenxinBtn.setVisibility(View.GONE);
		} else {
			if (newList.size() != 0) {
				textVersion.setText("　　是否删除所有消息？");
				saohouTv.setText("否");
				tv.setText("是");
				view1.setVisibility(View.VISIBLE);
				lijigenxinBtn.setVisibility(View.VISIBLE);
				saohougenxinBtn.setVisibility(View.VISIBLE);
			}

		}

		// show() runs before setContentView so the custom view replaces the builder's default
		// content.
		dialog = new AlertDialog.Builder(this, R.style.dialog).show();
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);

		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		dialog.getWindow().setAttributes(params);
		saohougenxinBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		lijigenxinBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Rechecks the same condition at click time; in the empty case the button only
				// closes the dialog.
				if (userId == null || newList.size() == 0) {

				} else {
					if (newList.size() != 0) {
						// Deletes every row whose msgforuserId equals the current user; on success
						// the screen switches to the empty state directly instead of calling
						// getData.
						if (messageDao.deleteMessage("msgforuserId=?",
								new String[] { userId })) {
							newsListView.setVisibility(View.GONE);
							progressBar.setVisibility(View.VISIBLE);
							pb.setVisibility(View.GONE);
							hint.setText("暂无任何新消息");
							qingkong.setClickable(false);
							qingkong.setImageResource(R.drawable.qingkong_pressed);
							XToastUtils.showLong("删除成功！");
						} else {
							XToastUtils.showLong("删除失败！");
						}
					}

				}
				// Reached on every path, so the dialog closes whether the delete succeeded, failed
				// or was skipped.
				dialog.dismiss();
			}

		});

	}

	@Override
	protected void onDestroy() {
		ELogUtil.elog_error("注销广播");
		// Pairs with the registration in onCreate; unregistering a receiver that was never
		// registered throws.
		unregisterReceiver(mMessageReceiver);
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onDestroy();
	}

	public void registerMessageReceiver() {
		mMessageReceiver = new MessageReceiver();
		IntentFilter intentFilter = new IntentFilter();
		// The priority matters only for ordered broadcasts.
		intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		intentFilter.addAction(MESSAGE_RECEIVED_ACTION);
		intentFilter.addAction(EXIT_RECEIVED_ACTION);
		registerReceiver(mMessageReceiver, intentFilter);
	}

	/**
	 * Reloads the list on either action, including the exit action; the intent's contents are not
	 * read.
	 */
	public class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			getData();
			ELogUtil.elog_error(TAG + "接收Jpush消息");
		}

	}

	@Override
	protected void onResume() {
		// Reloading on every resume is also how read state is refreshed after returning from a
		// detail screen, since the click handler only updates the database.
		getData();
		super.onResume();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Clicks are ignored while the static SlideView.move flag is set; position indexes
		// newList, which is the adapter's own list.
		if (!SlideView.move) {
			// Message types map to screens: reserveToUser and serviceToUser both open
			// Myzixun_yishengfankui_item_info, with the message's msgid as reserveId or
			// serviceRecordId; followupInfoToUser opens Add_FollowUpInfoToUser with id and userId.
			// Any other type does nothing.
			if ("reserveToUser".equals(newList.get(position).getMsgtype())) {
				// Only unread messages (islook 0) are written back as read, by database id.
				if (newList.get(position).getIslook() == 0) {
					ELogUtil.elog_error("islook====1");
					messageDao.setLookById(newList.get(position).getId());
				}
				Intent mIntent = new Intent(NewsMessage.this,
						Myzixun_yishengfankui_item_info.class);
				mIntent.putExtra("reserveId", newList.get(position).getMsgid());
				startActivity(mIntent);
				adapter.notifyDataSetChanged();

			} else if ("serviceToUser".equals(newList.get(position).getMsgtype())) {
				if (newList.get(position).getIslook() == 0) {
					ELogUtil.elog_error("islook====1");
					messageDao.setLookById(newList.get(position).getId());
				}
				Intent mIntent = new Intent(NewsMessage.this,
						Myzixun_yishengfankui_item_info.class);
				mIntent.putExtra("serviceRecordId", newList.get(position)
						.getMsgid());
				startActivity(mIntent);
				adapter.notifyDataSetChanged();

			} else {
				if ("followupInfoToUser".equals(newList.get(position)
						.getMsgtype())) {

					if (newList.get(position).getIslook() == 0) {
						ELogUtil.elog_error("islook====1");
						messageDao.setLookById(newList.get(position).getId());
					}

					Intent mIntent = new Intent(NewsMessage.this,Add_FollowUpInfoToUser.class);
					mIntent.putExtra("id", newList.get(position).getMsgid());
					mIntent.putExtra("userId", userId);
					startActivity(mIntent);
					adapter.notifyDataSetChanged();
					
				}

			}

		}

	}

	/**
	 * Cached in each row's tag so recycled rows skip the findViewById lookups.
	 */
	class ViewHolder {
		public LinearLayout messageItem;
		public ViewGroup deleteHolder;
		public TextView message;
		public TextView datatime;

	}

	/**
	 * Wraps each inflated item layout in a SlideView and listens to its slides to keep track of
	 * the open row.
	 */
	class NewsPrivateListingAdapter extends BaseAdapter implements
			SlideView.OnSlideListener {

		private static final String TAG = "SlideAdapter";
		private SlideView mLastSlideViewWithStatusOn;
		private LayoutInflater mInflater;
		private Context mContext;
		/**
		 * Same list instance the activity passed in, so changes here show in the activity's
		 * newList.
		 */
		public List<News> data;

		public NewsPrivateListingAdapter(List<News> data, Context context) {
			super();
			mInflater = LayoutInflater.from(context);
			this.data = data;
			this.mContext = context;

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
			// The id is just the position; the database id is read from the News item where
			// needed.
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ELogUtil.elog_error("sasdasd " + position);
			// Recycled views are SlideViews created below, so the cast holds for views this
			// adapter made.
			SlideView slideView = (SlideView) convertView;
			if (slideView == null) {
				View itemView = mInflater.inflate(R.layout.newmessagesitem,
						null);
				slideView = new SlideView(mContext);
				slideView.setContentView(itemView);
				ViewHolder viewHolder = new ViewHolder();
				slideView.setOnSlideListener(this);
				viewHolder.message = (TextView) slideView
						.findViewById(R.id.message);
				viewHolder.datatime = (TextView) slideView
						.findViewById(R.id.datatime);
				viewHolder.messageItem = (LinearLayout) slideView
						.findViewById(R.id.messageItem);
				viewHolder.deleteHolder = (ViewGroup) slideView
						.findViewById(R.id.holder);

				slideView.setTag(viewHolder);
			}
			ViewHolder holder = (ViewHolder) slideView.getTag();

			// Messages over 21 characters are cut to their first 21 plus an ellipsis; a
			// 30-character message shows characters 0 to 20 then "……". A null message leaves the
			// recycled row's old text.
			if (data.get(position).getMessage() != null) {
				if (data.get(position).getMessage().length() > 21) {
					holder.message.setText(data.get(position).getMessage()
							.substring(0, 21) + "……");
				} else {
					holder.message.setText(data.get(position).getMessage());
				}
			}
			// Read messages are grey, unread dark; any other islook value keeps the recycled row's
			// previous colour.
			if (data.get(position).getIslook() == 1) {

				holder.message.setTextColor(0xffb1b1b1);
			} else if (data.get(position).getIslook() == 0) {

				holder.message.setTextColor(0xff3f3f3f);

			}

			final News item = data.get(position);
			// Linking the row to its item lets ListViewCompat forward touches to it; shrinking
			// resets a recycled row that may have been left open.
			item.slideView = slideView;
			item.slideView.shrink();

			// A new listener is set on each bind, so the captured position matches the item
			// currently shown.
			holder.deleteHolder.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if (messageDao.deleteMessage_single("_id=?",
							new String[] { String.valueOf(data.get(position)
									.getId()) })) {
						// Removal also drops the entry from the activity's newList, then the list
						// redraws with later items shifted up one position.
						data.remove(position);
						notifyDataSetChanged();

					} else {
						XToastUtils.showLong("不好意思,程序员的错！");
					}
				}

			});

			// Keeps characters 5 through 15 of the datetime string, so it needs at least 16
			// characters or substring throws.
			holder.datatime.setText(data.get(position).getDatetime().toString()
					.substring(5, 16));

			return slideView;
		}

		/**
		 * When a different row slides, the previously recorded open row is shrunk first; only a
		 * status of 2 records the sliding row as the new open one.
		 */
		@Override
		public void onSlide(View view, int status) {
			if (mLastSlideViewWithStatusOn != null
					&& mLastSlideViewWithStatusOn != view) {
				mLastSlideViewWithStatusOn.shrink();
			}

			if (status == 2) {
				mLastSlideViewWithStatusOn = (SlideView) view;
			}
		}

	}

}
