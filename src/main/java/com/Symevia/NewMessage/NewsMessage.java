/*
 * Shows the signed-in user's stored push messages as a list whose rows can be swiped open to
 * reveal a delete button, plus a dialog that clears them all. The user id is read from the
 * "savelogin" preferences in onCreate. getData rebuilds the list from MessageDao on every onResume
 * and on every broadcast MessageReceiver catches, switching between the list and an empty-state
 * panel. The activity's newList and the adapter's data are the same list object, so a row deleted
 * in the adapter keeps the positions used by onItemClick in step. Tapping a row marks it read and
 * opens a detail screen chosen by its message type.
 */
package com.Symevia.NewMessage;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.activity.Add_FollowUpInfoToUser;
import com.Symevia.activity.Myzixun_yishengfankui_item_info;
import com.Symevia.activity.R;
import com.Symevia.entity.News;
import com.Symevia.helper.MessageDao;

import java.util.ArrayList;
import java.util.List;

public class NewsMessage extends Activity implements OnItemClickListener {
	private ListViewCompat newsListView;
	private LinearLayout progressBar;
	private TextView hint;
	private ImageView qingkong;
	private ProgressBar pb;
	private ImageView back;
	private SharedPreferences sp;
	/**
	 * Public static, so the value read in onCreate is shared by every instance and reachable
	 * without a reference to the activity; null means no stored login and selects the empty state
	 * everywhere.
	 */
	public static String userId;
	/**
	 * Created in onCreate; onItemClick and the adapter's delete button both go through this static
	 * reference.
	 */
	public static MessageDao messageDao;
	private static String TAG = "NewMessage";
	private List<News> newList;
	private Dialog dialog;
	public static NewsPrivateListingAdapter adapter;
	/**
	 * Only incremented inside a log call, counting how many times getData found no messages.
	 */
	private int i = 0;
	private MessageReceiver mMessageReceiver;
	public static final String MESSAGE_RECEIVED_ACTION = "com.Symevia.activity.NewMessage.MESSAGE_RECEIVED_ACTION";
	public static final String EXIT_RECEIVED_ACTION = "com.Symevia.activity.NewMessage.EXIT_RECEIVED_ACTION";
	public static final String KEY_TITLE = "title";
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";
	public static int now_pos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		// 注册一个广播接收器,用于更新消息列表数据
		registerMessageReceiver();

		setContentView(R.layout.newsmessage);
		// Registration happens before the views are looked up, so it needs no view references
		// itself.
		sp = getSharedPreferences("savelogin", 0);
		userId = sp.getString("Id", null);
		// 获取控件实例
		newsListView = (ListViewCompat) findViewById(R.id.newsList);
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		pb = (ProgressBar) findViewById(R.id.pb);
		hint = (TextView) findViewById(R.id.hint);

		qingkong = (ImageView) findViewById(R.id.qingkong);
		messageDao = new MessageDao(this);
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		qingkong.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				getDialog();
			}
		});
	}

	public void getData() {

		// The progressBar layout doubles as the empty-state panel: its spinner is hidden and the
		// hint text shown, while the clear button is disabled and shows its pressed image.
		if (userId == null) {
			Log.i(TAG, "userId==null");
			newsListView.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			pb.setVisibility(View.GONE);
			hint.setText("暂无任何新消息");
			qingkong.setClickable(false);
			qingkong.setImageResource(R.drawable.qingkong_pressed);
		} else if (userId != null) {
			Log.i(TAG, "userId!=null");
			newList = new ArrayList<News>();
			// findAll must return a non-null list, because size() is called on it straight away.
			newList = messageDao.findAll(userId);
			if (newList.size() == 0) {

				Log.i(TAG, i++ + "newList.size()==0");
				newsListView.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
				pb.setVisibility(View.GONE);
				qingkong.setClickable(false);
				qingkong.setImageResource(R.drawable.qingkong_pressed);
				hint.setText("暂无任何新消息");
			} else {
				Log.i(TAG, "newList.size()!=0");
				// The adapter wraps newList itself rather than a copy, and it is rebuilt on every
				// reload.
				adapter = new NewsPrivateListingAdapter(newList, this);
				// 为数据源绑定效配置器
				newsListView.setAdapter(adapter);// 侧滑删除
				// 为ListView列表项配置监听器
				newsListView.setOnItemClickListener(this);
				progressBar.setVisibility(View.GONE);
				newsListView.setVisibility(View.VISIBLE);
				qingkong.setClickable(true);
				qingkong.setImageResource(R.drawable.qingkong_btn);

			}
		}

	}

	@Override
	protected void onResume() {

		// Reloading on every return to the front lets read flags and deletions made while another
		// screen was open show up in the list.
		getData();
		super.onResume();
	}

	@SuppressLint("NewApi")
	public void getDialog() {

		// Dismissing any dialog that is still open keeps at most one on screen.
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
		// The same my_update layout serves two modes. With nothing to delete, only lijigenxinBtn
		// shows, as a confirm button that just closes the dialog. With messages, lijigenxinBtn is
		// "yes" and saohougenxinBtn is "no".
		if (userId == null) {

			textVersion.setText("　　暂无任何新消息！");
			tv.setText("确认");
			view1.setVisibility(View.GONE);
			lijigenxinBtn.setVisibility(View.VISIBLE);
			saohougenxinBtn.setVisibility(View.GONE);
		} else {
			// newList is only set by getData, which onResume runs before the clear button can be
			// tapped.
			System.out.println("newList.size()===" + newList.size());
			if (newList.size() == 0) {

				textVersion.setText("　　暂无任何新消息！");
				tv.setText("确认");
				view1.setVisibility(View.GONE);
				lijigenxinBtn.setVisibility(View.VISIBLE);
				saohougenxinBtn.setVisibility(View.GONE);

			} else if (newList.size() != 0) {

				textVersion.setText("　　是否删除所有消息？");
				saohouTv.setText("否");
				tv.setText("是");
				view1.setVisibility(View.VISIBLE);
				lijigenxinBtn.setVisibility(View.VISIBLE);
				saohougenxinBtn.setVisibility(View.VISIBLE);
			}
		}
		// The dialog is shown first and its content then replaced with the custom layout, so the
		// builder supplies only the window and the style.
		dialog = new AlertDialog.Builder(this, R.style.dialog).show();
		dialog.setContentView(layout);
		dialog.setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		dialog.getWindow().setAttributes(params);

		saohougenxinBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		lijigenxinBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// The filter "msgforuserId=?" with the user id deletes every message of this user
				// in one call. On success the screen switches to the same empty state getData
				// uses; the dialog is closed on every path.
				if (userId != null) {
					if (newList.size() == 0) {

					} else if (newList.size() != 0) {
						Boolean flag = messageDao.deleteMessage(
								"msgforuserId=?", new String[] { userId });

						if (flag) {

							newsListView.setVisibility(View.GONE);
							progressBar.setVisibility(View.VISIBLE);
							pb.setVisibility(View.GONE);
							hint.setText("暂无任何新消息");
							qingkong.setClickable(false);
							qingkong.setImageResource(R.drawable.qingkong_pressed);
							Toast.makeText(NewsMessage.this, "删除成功！", 0).show();
						} else {
							Toast.makeText(NewsMessage.this, "删除失败！", 0).show();
						}
					}
				}
				dialog.dismiss();
			}
		});

	}

	// 初始化广播接收器
	public void registerMessageReceiver() {
		mMessageReceiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();
		// Priority 1000 is the upper end of the range IntentFilter documents for ordinary apps.
		filter.setPriority(1000);// 设置广播接收器的优先级
		filter.addAction(MESSAGE_RECEIVED_ACTION);
		filter.addAction(EXIT_RECEIVED_ACTION);
		registerReceiver(mMessageReceiver, filter);
	}

	/**
	 * Both registered actions, including the exit action, lead only to a reload of the list.
	 */
	public class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			getData();
			Log.i(TAG, TAG + "接收Jpush消息");
		}
	}

	/**
	 * Caches the row's child views as the SlideView's tag, so recycled rows skip the findViewById
	 * lookups.
	 */
	class ViewHolder {
		public TextView message;// 消息内容
		public TextView datatime;// 时间
		public LinearLayout messageItem;// 可滑动的Item
		public ViewGroup deleteHolder;// 删除按钮
	}

	/**
	 * 消息列表适配器,支持侧滑删除子项
	 * 
	 */

	class NewsPrivateListingAdapter extends BaseAdapter implements SlideView.OnSlideListener {
		private static final String TAG = "SlideAdapter";
		private LayoutInflater mInflater;
		public List<News> data;
		private SlideView mLastSlideViewWithStatusOn;
		private Context mContext;

		public NewsPrivateListingAdapter(List<News> data, Context context) {
			mInflater = LayoutInflater.from(context);
			this.data = data;
			mContext = context;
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
			// Row ids are plain positions, so an id refers to a different message after a row
			// above it is deleted.
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View view = null;
			// Every view this adapter returns is a SlideView wrapping the inflated row, so a
			// recycled convertView can always be cast.
			SlideView slideView = (SlideView) convertView;
			System.out.println("sasdasd " + position);
			final ViewHolder holder;
			if (slideView == null) {
				view = mInflater.inflate(R.layout.newmessagesitem, null);
				slideView = new SlideView(mContext);
				slideView.setContentView(view);
				holder = new ViewHolder();
				slideView.setOnSlideListener(this);// 设置监听器,监听当前滑动状态
				holder.message = (TextView) slideView
						.findViewById(R.id.message);
				holder.datatime = (TextView) slideView
						.findViewById(R.id.datatime);
				holder.messageItem = (LinearLayout) slideView
						.findViewById(R.id.messageItem);
				holder.deleteHolder = (ViewGroup) slideView
						.findViewById(R.id.holder);

				// 用View的这个setTag--getTag方法绑定一个对象
				slideView.setTag(holder);
			} else {
				holder = (ViewHolder) slideView.getTag();
			}
			if (data.get(position).getMessage() != null) {
				// Long messages are cut to 21 characters plus an ellipsis: a 30-character message
				// shows its first 21 characters followed by "……".
				if (data.get(position).getMessage().length() > 21) {
					holder.message.setText(String.valueOf(data.get(position)
							.getMessage().substring(0, 21)
							+ "……"));
				} else {
					holder.message.setText(String.valueOf(data.get(position)
							.getMessage()));
				}
			}
			// An islook of 1 draws the text grey and 0 draws it dark.
			if (data.get(position).getIslook() == 1) {
				holder.message.setTextColor(0xffb1b1b1);
			} else if (data.get(position).getIslook() == 0) {
				holder.message.setTextColor(0xff3f3f3f);
			}
			News item = data.get(position);
			item.slideView = slideView;
			// Each bound row is closed, so a recycled SlideView never appears already swiped open
			// on another message.
			item.slideView.shrink();
			// The listener is attached again on every bind so that it captures the current
			// position. The row is deleted from the database by its _id, and only on success is it
			// removed from data, which is also the activity's newList.
			holder.deleteHolder.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Boolean flag = messageDao.deleteMessage_single("_id=?",
							new String[] { String.valueOf(data.get(position)
									.getId()) });
					if (flag) {
						data.remove(position);
						notifyDataSetChanged();
					} else {
						Toast.makeText(NewsMessage.this, "不好意思,程序员的错！", 0).show();
					}
				}
			});

			// Shows characters 5 to 15 of the datetime string, so the string must be at least 16
			// characters long.
			holder.datatime.setText(data.get(position).getDatetime().toString()
					.substring(5, 16));

			return slideView;
		}

		@Override
		public void onSlide(View view, int status) {
			// Sliding any other row closes the one remembered as open, so at most one row shows
			// its delete button at a time.
			if (mLastSlideViewWithStatusOn != null
					&& mLastSlideViewWithStatusOn != view) {
				mLastSlideViewWithStatusOn.shrink();
			}
			// 2: 该项已滑开
			if (status == 2) {
				mLastSlideViewWithStatusOn = (SlideView) view;
			}
		}

	}

	@Override
	protected void onDestroy() {
		Log.i(TAG, "注销广播");
		// Paired with the registration in onCreate, so the receiver lives as long as the activity.
		unregisterReceiver(mMessageReceiver);
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A tap that ends a swipe is ignored, so swiping a row does not also open it.
		if (SlideView.move) {

		} else {
			MessageDao messageDao = NewsMessage.messageDao;
			Intent it = null;
			// Each of the three known message types first marks an unread entry (islook 0) as read
			// in the database, then opens its screen. Reserve and service messages both open the
			// same activity, under different extra keys. Follow-up messages also pass the user id.
			// Any other type does nothing.
			if ("reserveToUser".equals(newList.get(position).getMsgtype())) {
				if (newList.get(position).getIslook() == 0) {
					Log.i(TAG, "islook====1");
					messageDao.setLookById(newList.get(position).getId());
				}
				it = new Intent(this, Myzixun_yishengfankui_item_info.class);

				it.putExtra("reserveId", newList.get(position).getMsgid());
				this.startActivity(it);
				adapter.notifyDataSetChanged();
			} else if ("serviceToUser".equals(newList.get(position)
					.getMsgtype())) {				
				if (newList.get(position).getIslook() == 0) {
					Log.i(TAG, "islook====1");
					messageDao.setLookById(newList.get(position).getId());
				}
				it = new Intent(this, Myzixun_yishengfankui_item_info.class);
				it.putExtra("serviceRecordId", newList.get(position).getMsgid());
				this.startActivity(it);
				adapter.notifyDataSetChanged();
			} else if ("followupInfoToUser".equals(newList.get(position)
					.getMsgtype())) {
				if (newList.get(position).getIslook() == 0) {
					Log.i(TAG, "islook====1");
					messageDao.setLookById(newList.get(position).getId());
				}
				it = new Intent(this, Add_FollowUpInfoToUser.class);
				it.putExtra("id", newList.get(position).getMsgid());
				it.putExtra("userId", userId);
				this.startActivity(it);
				adapter.notifyDataSetChanged();
			}
		}

	}
}
