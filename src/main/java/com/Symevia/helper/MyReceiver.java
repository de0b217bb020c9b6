/*
 * Handles JPush broadcasts by action. A received notification is saved as an unread News row when
 * its receiver is the logged-in user, and refresh broadcasts then go out to the app's screens. An
 * opened notification marks that row read and opens a screen chosen by the payload's idType, or
 * sends the user to Login when no one is logged in. The remaining actions are only logged.
 */
package com.Symevia.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.Symevia.activity.Add_FollowUpInfoToUser;
import com.Symevia.activity.Login;
import com.Symevia.activity.Myzixun_yishengfankui_item_info;
import com.Symevia.entity.Jpush;
import com.Symevia.entity.News;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "MyReceiver";
	private SharedPreferences sp;
	private MessageDao messageDao;

	@Override
	public void onReceive(Context context, Intent intent) {
		// Preferences and the DAO are created again on each broadcast, so the Id key reflects the
		// current login.
		sp = context.getSharedPreferences("savelogin", 0);
		messageDao = new MessageDao(context);

		Bundle bundle = intent.getExtras();
		Log.d(TAG,
				"[MyReceiver] onReceive - " + intent.getAction()
						+ ", extras: " + printBundle(bundle));

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle
					.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			// The registration id is only logged, not stored.
			Log.i(TAG, "[MyReceiver] 接收Registration Id : " + regId);

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
				.getAction())) {
			int notifactionId = bundle
					.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Log.i(TAG, "[MyReceiver] 接收到推送下来的通知");
			Log.i(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
			Log.i(TAG, "[MyReceiver] 接收到推送下来的通知消息title: " + bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
			Log.i(TAG, "[MyReceiver] 接收到推送下来的通知消息content: " + bundle.getString(JPushInterface.EXTRA_ALERT));
			Log.i(TAG, "[MyReceiver] 接收到推送下来的通知消息json: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
			handleMessage(context, bundle);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
			String json = bundle.getString(JPushInterface.EXTRA_EXTRA);
			// The alert text is what handleMessage stored as message, so together with the payload
			// id it finds the same row to mark read.
			String message = bundle.getString(JPushInterface.EXTRA_ALERT);			
			
			if(!ExampleUtil.isEmpty(json)){
				Jpush jpush = GsonDao.getJpush(json);
				Intent it= null;
				if(sp.getString("Id", null)!=null){
					Log.i(TAG, "userId!=null");
					// A notification meant for another account is ignored: nothing is marked read
					// or opened.
					if(sp.getString("Id", null).equals(jpush.getType().getReceiverId())){
						Log.i(TAG, "userId为当前登录用户");
						messageDao.setLookByMsgId(jpush.getType().getId(), message);
						// Reservation and service pushes open the same screen under different
						// extra keys. Any other idType leaves it null, so the row is marked read
						// but nothing opens.
						if("reserveToUser".equals(jpush.getType().getIdType())){
							it = new Intent(context, Myzixun_yishengfankui_item_info.class);
							it.putExtra("reserveId", jpush.getType().getId());
						}else if("serviceToUser".equals(jpush.getType().getIdType())){
							it = new Intent(context, Myzixun_yishengfankui_item_info.class);
							it.putExtra("serviceRecordId", jpush.getType().getId());
						}else if("followupInfoToUser".equals(jpush.getType().getIdType())){
							it = new Intent(context, Add_FollowUpInfoToUser.class);
							it.putExtra("id", jpush.getType().getId());
							it.putExtra("userId", sp.getString("Id", null));
						}

						if (it != null) {
							// NEW_TASK is needed to start an activity from the receiver's
							// non-activity context.
							it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(it);
						}
					}
				} else {
					Log.i(TAG, "userId==null");
					// Without a stored Id the payload is not acted on, and the user is sent to
					// Login instead.
					Toast.makeText(context, "系统检测到您未登录，请先登录！", Toast.LENGTH_SHORT).show();
					Intent loginIntent = new Intent(context, Login.class);
					loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(loginIntent);
				}
				
			}
			
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent
				.getAction())) {
			Log.d(TAG,
					"[MyReceiver] 用户收到到RICH PUSH CALLBACK: "
							+ bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent
				.getAction())) {
			boolean connected = intent.getBooleanExtra(
					JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction()
					+ " connected state change to " + connected);
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - "
					+ intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		// The notification id is read as an int and the connection state as a boolean; every other
		// key is read as a string for the log.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	// 处理消息
	private void handleMessage(Context context, Bundle bundle) {
		// Runs for each received notification: it stores the notification for the logged-in
		// receiver, then always signals the account and new-message screens to refresh.
		Log.i(TAG, "MyReceiver.handleMessage()处理消息");
		String message = bundle
				.getString(JPushInterface.EXTRA_ALERT);
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
		sp = context.getSharedPreferences("savelogin", 0);
		
		// Without extras there is no Jpush to parse; getType() and its receiverId are dereferenced below.
		Jpush jpush = ExampleUtil.isEmpty(extras) ? null : GsonDao.getJpush(extras);
		// 如果是咨询消息,发送广播到myAct	刷新消息
		if(jpush != null && "serviceToUser".equals(jpush.getType().getIdType())){
			// Service replies get an extra broadcast carrying Accout=win, sent whether or not
			// anyone is logged in.
			Log.i(TAG, "发送广播到 myAct");
			Intent sendbroadcastIntent = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
			sendbroadcastIntent.putExtra("Accout", "win");
			context.sendBroadcast(sendbroadcastIntent);
		}
		if(jpush != null && sp.getString("Id", null)!=null){
			// The message is stored only when the payload's receiver matches the stored Id. insert
			// then drops it if the same msgid and text are already saved.
			if(jpush.getType().getReceiverId().equals(sp.getString("Id", null))){
				News news = new News();
				// islook 0 marks the message unread, which makes isAllLook return false for this
				// user.
				news.setIslook(0);
				news.setMsgid(jpush.getType().getId());				
				news.setMsgforuserId(jpush.getType().getReceiverId());
				news.setMessage(message);
				news.setMsgtype(jpush.getType().getIdType());
				news.setDatetime(jpush.getType().getSendTime());
				// 将消息添加到数据库
				messageDao.insert(news);
			}else {
				Log.i(TAG, "msg Not user");
			}
		}
		
		// These two broadcasts go out for every received notification, even one without extras or
		// for another user, so a service reply sends the MyAccout action twice.
		Intent msgIntent = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
		context.sendBroadcast(msgIntent);
		
		Intent newMsgIntent = new Intent("com.Symevia.activity.NewMessage.MESSAGE_RECEIVED_ACTION");
		context.sendBroadcast(newMsgIntent);
	}
	
	
}
