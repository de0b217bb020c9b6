/*
 * Handles JPush broadcasts in two ways. When a notification arrives, the extras JSON is parsed
 * into a Jpush, a News row is stored for the logged-in user through MessageDao, and app-specific
 * broadcasts go out so screens can refresh. When a notification is tapped, the screen matching the
 * message's idType is opened. Both paths read the logged-in user from the "savelogin" preferences
 * key "Id". onReceive sets up sp and messageDao before dispatching, so both handlers rely on it
 * having run. Custom messages and other actions are not handled.
 */
package com.Symevia.activity.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.Symevia.activity.activity.Add_FollowUpInfoToUser;
import com.Symevia.activity.activity.Login;
import com.Symevia.activity.activity.Myzixun_yishengfankui_item_info;
import com.Symevia.activity.activity.OpenPhone;
import com.Symevia.activity.entity.Jpush;
import com.Symevia.activity.entity.News;
import com.Symevia.activity.newteam.activity.MyAttentionActivity;
import com.Symevia.activity.newteam.activity.registration.CheckCallOrderActivity;
import com.Symevia.activity.newteam.activity.registration.MyNewDataActivity;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.google.gson.JsonSyntaxException;

import java.util.Set;

public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "MyReceiver";
	/**
	 * Both fields are recreated on every onReceive, so they always belong to the current
	 * broadcast's context; seeDetails uses sp exactly as set there.
	 */
	private MessageDao messageDao;
	private SharedPreferences sp;

	@Override
	public void onReceive(Context context, Intent intent) {
		sp = context.getSharedPreferences("savelogin", Context.MODE_PRIVATE);
		messageDao = new MessageDao(context);
		Bundle bundle = intent.getExtras();

		// Sets the alias to this device's registration ID on every broadcast, before any dispatch;
		// the callback ignores the result.
		JPushInterface.setAlias(context,
				JPushInterface.getRegistrationID(context),
				new TagAliasCallback() {
					@Override
					public void gotResult(int code, String alias, Set<String> tags) {
					}
				});

		switch (intent.getAction()) {
		case JPushInterface.ACTION_NOTIFICATION_OPENED:
			seeDetails(context, bundle);
			break;
		case JPushInterface.ACTION_MESSAGE_RECEIVED:
			break;
		case JPushInterface.ACTION_NOTIFICATION_RECEIVED:
			handleMessage(context, bundle);
			break;
		default:
			break;
		}
	}

	private void handleMessage(Context context, Bundle bundle) {
		String message = bundle.getString(JPushInterface.EXTRA_ALERT);
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
		sp = context.getSharedPreferences("savelogin", Context.MODE_PRIVATE);
		// Without extras there is no Jpush to parse, as in seeDetails.
		if (ExampleUtil.isEmpty(extras)) {
			return;
		}

		try {
			Jpush jpush = GsonDao.getJpush(extras);

			// serviceToUser messages also notify the account screen with the extra Accout=win; the
			// plain account broadcast further down is sent in addition to this one.
			if ("serviceToUser".equals(jpush.getType().getIdType())) {
				Log.d(TAG, "发送广播到 myAct");
				Intent intentMore = new Intent(
						"com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
				intentMore.putExtra("Accout", "win");
				context.sendBroadcast(intentMore);
			}

			// A row is stored only when a user is logged in and the message's receiverId equals
			// that Id; in every other case nothing is written, but the broadcasts below are still
			// sent.
			if (sp.getString("Id", null) != null) {
				if (jpush.getType().getReceiverId().equals(sp.getString("Id", null))) {
					News news = new News();
					news.setIslook(0);
					// The msgid stored here is the key that seeDetails later passes to
					// setLookByMsgId when this notification is opened.
					news.setMsgid(jpush.getType().getId());
					news.setMsgforuserId(jpush.getType().getReceiverId());
					news.setMessage(message);
					news.setMsgtype(jpush.getType().getIdType());
					news.setDatetime(jpush.getType().getSendTime());

					messageDao.insert(news);
				} else {
					Log.d(TAG, "msg Not user");

				}
			}

			// The raw alert text and extras JSON are forwarded only while OpenPhone.openPhone is
			// non-null, so the receiving screen can parse them itself.
			if (jpush.getType().getIdType().equals("serviceToUser") && OpenPhone.openPhone != null) {
				Log.d(TAG, "转发消息到openPhone");
				Intent openPhoneIntent = new Intent("com.Symevia.activity.OpenPhone.MESSAGE_RECEIVED_ACTION");
				openPhoneIntent.putExtra("message", message);
				openPhoneIntent.putExtra("extras", extras);
				context.sendBroadcast(openPhoneIntent);
			}

			// These three broadcasts go out for every notification whose extras parsed, whatever
			// its type or recipient.
			Intent accountIntent = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
			context.sendBroadcast(accountIntent);

			Intent newMessageIntent = new Intent("com.Symevia.activity.NewMessage.MESSAGE_RECEIVED_ACTION");
			context.sendBroadcast(newMessageIntent);

			Intent calendarIntent = new Intent();
			calendarIntent.setAction("com.Symevia.newteam.activity.registration.NewCalenderActivitys");
			context.sendBroadcast(calendarIntent);
		} catch (JsonSyntaxException e) {
			// extras that are not valid JSON are ignored
		}

	}

	// 打开自定义的Activity
	private void seeDetails(Context context, Bundle bundle) {
		// i stays null unless a known idType matches, and a null i means no activity is started.
		Intent i = null;
		String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
		String alert = bundle.getString(JPushInterface.EXTRA_ALERT);

		if (!ExampleUtil.isEmpty(extra)) {
			try {
				Jpush jpush = GsonDao.getJpush(extra);

				// Not logged in: a toast is shown and Login opens, returning before anything is
				// marked in MessageDao.
				if (sp.getString("Id", null) == null) {
					Log.d(TAG, "userId==null");
					XToastUtils.showLong("系统检测到您未登录，请先登录！");
					Intent in = new Intent(context, Login.class);
					// NEW_TASK is needed because a receiver's context is not an Activity.
					in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(in);
					return;
				}
				
				Log.d(TAG, "userId!=null");

				if (sp.getString("Id", null).equals(jpush.getType().getReceiverId())) {
					Log.d(TAG, "userId为当前登录用户");
					
					messageDao.setLookByMsgId(jpush.getType().getId(), alert);
					// idType picks the target: reserveToUser opens the detail screen with
					// reserveId, serviceToUser opens the same screen with serviceRecordId, and
					// followupInfoToUser passes id and userId.
					if ("reserveToUser".equals(jpush.getType().getIdType())) {
						i = new Intent(context, Myzixun_yishengfankui_item_info.class);
						i.putExtra("reserveId", jpush.getType().getId());
					} else if ("serviceToUser".equals(jpush.getType().getIdType())) {
						i = new Intent(context, Myzixun_yishengfankui_item_info.class);
						i.putExtra("serviceRecordId", jpush.getType().getId());
					} else if ("followupInfoToUser".equals(jpush.getType().getIdType())) {
						i = new Intent(context, Add_FollowUpInfoToUser.class);
						i.putExtra("id", jpush.getType().getId());
						i.putExtra("userId", sp.getString("Id", null));
					} else if ("registrationToUser".equals(jpush.getType().getIdType())) {
						i = new Intent(context, MyNewDataActivity.class);
					} else if ("followupInfoToUser".equals(jpush.getType().getIdType())) {
						i = new Intent(context, MyAttentionActivity.class);
					}

					if (i != null) {
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(i);
					}
				}

			} catch (JsonSyntaxException e) {
				// Extras that are not valid JSON open CheckCallOrderActivity instead of a message
				// screen.
				Intent callOrderIntent = new Intent(context,
						CheckCallOrderActivity.class);
				callOrderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(callOrderIntent);
			}
		}
	}

}
