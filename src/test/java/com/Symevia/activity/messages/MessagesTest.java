/*
 * Drives the app's JPush receiver with broadcasts that carry an alert and a JSON extras string,
 * then checks what the message lists show and which screen an opened push starts. A received push
 * is kept only for the user id written under savelogin, and a duplicate id is kept once. The
 * NewsMessage and NewMessage screens read those kept messages, and a row there is opened, marked
 * read, swiped or deleted. An opened push starts a screen chosen by the extras' idType. Each test
 * logs in first, or on purpose doesn't, and pushes before it opens a list.
 */
package com.Symevia.activity.messages;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.activity.Add_FollowUpInfoToUser;
import com.Symevia.activity.activity.Login;
import com.Symevia.activity.activity.Myzixun_yishengfankui_item_info;
import com.Symevia.activity.helper.MessageDao;
import com.Symevia.activity.helper.MyReceiver;
import com.Symevia.activity.newteam.activity.registration.CheckCallOrderActivity;
import com.Symevia.activity.newteam.activity.registration.MyNewDataActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pushes arriving through the JPush receiver, and the message lists that read them. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
	private Application app;

	@Before
	public void up() {
		app = RuntimeEnvironment.getApplication();
		new MessageDao(app).deleteMessage(null, null); // the database helper outlives one test
	}

	/**
	 * Logging in here only means writing the user id under "Id" in the savelogin preferences;
	 * commit() writes synchronously, so the receiver sees the id at once.
	 */
	private void login(String id) {
		app.getSharedPreferences("savelogin", Context.MODE_PRIVATE).edit().putString("Id", id).commit();
	}

	/** A JPush broadcast to the app's receiver, extras as the push server sends them. */
	private void push(String action, String alert, String id, String idType, String receiverId) {
		// Builds the extras as one object under "type" with id, idType, receiverId and a fixed
		// sendTime; the list later shows that time shortened to month, day, hour and minute.
		push(action, alert, "{\"type\":{\"id\":\"" + id + "\",\"idType\":\"" + idType + "\",\"receiverId\":\""
				+ receiverId + "\",\"sendTime\":\"2024-05-01 10:20:30\"}}");
	}

	private void push(String action, String alert, String extras) {
		// setClass sends the broadcast straight to MyReceiver, and Host.settle(50) runs before
		// returning so each push has been handled by the time the caller asserts.
		app.sendBroadcast(new Intent(action).setClass(app, MyReceiver.class)
				.putExtra(JPushInterface.EXTRA_ALERT, alert).putExtra(JPushInterface.EXTRA_EXTRA, extras));
		Host.settle(50);
	}

	private ListView list(Activity a) {
		return (ListView) a.findViewById(R.id.newsList);
	}

	/**
	 * The tests tell unread from read by the text colour of the first row's message view alone.
	 */
	private int colour(Activity a) {
		return ((TextView) list(a).getChildAt(0).findViewById(R.id.message)).getCurrentTextColor();
	}

	@Test
	public void receivedPushIsListedReadAndDeleted() {
		login("u1");
		push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "您的预约已受理", "r9", "reserveToUser", "u1");
		push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "您的预约已受理", "r9", "reserveToUser", "u1"); // same push: stored once
		push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "别人的消息", "r10", "reserveToUser", "u2");    // another user's: not stored

		Activity news = Host.open(".NewMessage.NewsMessage");
		assertEquals(1, list(news).getAdapter().getCount());
		assertTrue(Host.visibleTexts(news).contains("您的预约已受理"));
		assertTrue(Host.visibleTexts(news).contains("05-01 10:20"));
		assertEquals(0xff3f3f3f, colour(news)); // unread

		// Clicking the row opens the detail screen with reserveId r9, and that click is what turns
		// the row to the read colour in the reopened list.
		shadowOf(list(news)).performItemClick(0);
		Intent detail = shadowOf(news).getNextStartedActivity();
		assertEquals(Myzixun_yishengfankui_item_info.class.getName(), detail.getComponent().getClassName());
		assertEquals("r9", detail.getStringExtra("reserveId"));
		Activity again = Host.open(".NewMessage.NewsMessage");
		assertEquals(0xffb1b1b1, colour(again)); // read

		Host.tap(list(again).getChildAt(0).findViewById(R.id.holder)); // the row's slide-out delete
		assertEquals(0, list(again).getAdapter().getCount());
		// Deleting from the row removes the message from storage too, not just from the adapter.
		assertTrue(new MessageDao(app).findAll("u1").isEmpty());
	}

	@Test
	public void receivedPushWithoutExtrasIsNotListed() {
		login("u1");
		// The (String) null cast picks the three-argument overload, so the extras are null; such a
		// push leaves the list on its empty text.
		push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "系统通知", (String) null);
		Activity news = Host.open(".NewMessage.NewsMessage");
		assertTrue(Host.visibleTexts(news).contains("暂无任何新消息"));
	}

	@Test
	public void swipingARowShowsItsDeleteAndIsNoClick() {
		login("u1");
		push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "您的预约已受理", "r9", "reserveToUser", "u1");
		Activity news = Host.open(".NewMessage.NewsMessage");
		ListView lv = list(news);
		View row = lv.getChildAt(0);
		// A 200-pixel drag to the left (x 300 to 100) slides the row open by exactly its delete
		// holder's width, and a click after that starts nothing.
		long t = SystemClock.uptimeMillis();
		lv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 10, 0));
		lv.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 12, 0));
		lv.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 12, 0));
		assertTrue(row.getScrollX() > 0);
		assertEquals(row.findViewById(R.id.holder).getWidth(), row.getScrollX());
		shadowOf(lv).performItemClick(0);
		assertNull(shadowOf(news).getNextStartedActivity());
	}

	@Test
	public void aTapThatBarelyMovesOpensTheMessage() {
		login("u1");
		push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "您的预约已受理", "r9", "reserveToUser", "u1");
		Activity news = Host.open(".NewMessage.NewsMessage");
		ListView lv = list(news);
		long t = SystemClock.uptimeMillis();
		// A 1-pixel move between down and up is not taken as a swipe, so the item click still
		// opens the detail screen.
		lv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 10, 0));
		lv.onTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 301, 10, 0)); // a finger's jitter
		lv.onTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 301, 10, 0));
		shadowOf(lv).performItemClick(0);
		Intent detail = shadowOf(news).getNextStartedActivity();
		assertEquals(Myzixun_yishengfankui_item_info.class.getName(), detail.getComponent().getClassName());
	}

	@Test
	public void clearAllAsksFirstThenEmptiesTheList() {
		login("u1");
		push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "随访提醒", "f1", "followupInfoToUser", "u1");
		Activity news = Host.open(".NewMessage.NewsMessage");
		// Clearing all needs the confirm button lijigenxinBtn in the dialog before anything goes;
		// with the list empty afterwards, the clear button is left unclickable.
		Host.click(news, "qingkong");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(((TextView) dialog.findViewById(R.id.textVersion)).getText().toString().endsWith("是否删除所有消息？"));
		Host.tap(dialog.findViewById(R.id.lijigenxinBtn));
		assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(Host.visibleTexts(news).contains("暂无任何新消息"));
		assertFalse(Host.view(news, "qingkong").isClickable());
	}

	@Test
	public void withoutLoginNothingIsListedAndAnOpenedPushAsksToLogIn() {
		// No id has been written to savelogin, so the list is empty and cannot be cleared; an
		// opened push then starts Login from the application context with a toast, not the
		// message's screen.
		Activity news = Host.open(".NewMessage.NewsMessage");
		assertTrue(Host.visibleTexts(news).contains("暂无任何新消息"));
		assertFalse(Host.view(news, "qingkong").isClickable());

		push(JPushInterface.ACTION_NOTIFICATION_OPENED, "您的预约已受理", "r9", "reserveToUser", "u1");
		assertEquals(Login.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertEquals("系统检测到您未登录，请先登录！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void openedPushOpensTheScreenOfItsKind() {
		login("u1");
		// Each row gives an idType, the screen it must open and the extra that must carry the
		// pushed id; registrationToUser has no extra to check.
		String[][] kinds = {{"reserveToUser", Myzixun_yishengfankui_item_info.class.getName(), "reserveId"},
				{"serviceToUser", Myzixun_yishengfankui_item_info.class.getName(), "serviceRecordId"},
				{"followupInfoToUser", Add_FollowUpInfoToUser.class.getName(), "id"},
				{"registrationToUser", MyNewDataActivity.class.getName(), null}};
		for (String[] kind : kinds) {
			push(JPushInterface.ACTION_NOTIFICATION_OPENED, "消息", "m1", kind[0], "u1");
			// getNextStartedActivity takes the intent off the queue, so each loop round sees only
			// the screen its own push started.
			Intent opened = shadowOf(app).getNextStartedActivity();
			assertEquals(kind[1], opened.getComponent().getClassName());
			if (kind[2] != null) {
				assertEquals("m1", opened.getStringExtra(kind[2]));
			}
		}
		push(JPushInterface.ACTION_NOTIFICATION_OPENED, "消息", "m1", "reserveToUser", "u2"); // another user's push
		assertNull(shadowOf(app).getNextStartedActivity());
		// Extras that are not JSON still start CheckCallOrderActivity rather than nothing.
		push(JPushInterface.ACTION_NOTIFICATION_OPENED, "消息", "not json");
		assertEquals(CheckCallOrderActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void openedPushOfAKindWithoutAScreenOpensNothing() {
		login("u1");
		push(JPushInterface.ACTION_NOTIFICATION_OPENED, "消息", "m1", "newsToUser", "u1");
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void messageScreenOpensTheFollowUpOfAStoredPush() {
		login("u1");
		push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "随访提醒", "f1", "followupInfoToUser", "u1");
		// The older .activity.NewMessage screen lists the same kept push; tapping its messageItem
		// opens the follow-up form with both the push id and the logged-in user id.
		Activity screen = Host.open(".activity.NewMessage");
		View row = list(screen).getChildAt(0);
		Host.tap(row.findViewById(R.id.messageItem));
		Intent form = shadowOf(screen).getNextStartedActivity();
		assertEquals(Add_FollowUpInfoToUser.class.getName(), form.getComponent().getClassName());
		assertEquals("f1", form.getStringExtra("id"));
		assertEquals("u1", form.getStringExtra("userId"));
	}
}
