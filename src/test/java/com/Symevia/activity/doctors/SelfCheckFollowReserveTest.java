package com.Symevia.activity.doctors;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.Symevia.activity.activity.MyzixunDoctorFankuiJiluActivity;
import com.Symevia.activity.activity.MyzixunPhoneRecordActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import host.Host;
import server.StandInServer;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Self-check by the body and its symptoms; the doctors followed; a reservation the doctor accepted. */
@RunWith(RobolectricTestRunner.class)
public class SelfCheckFollowReserveTest {

    @Test
    public void aSymptomOfTheTappedBodyPartFindsItsDoctors() {
        Doc.login("0");
        Activity places = headPlaces();
        Doc.click(Doc.row((ViewGroup) Host.view(places, "province_listView"), "头部"), "addressItem_root");
        Doc.click(Doc.row((ViewGroup) Host.view(places, "city_listView"), "头痛"), "addressItem_root");
        Activity doctors = Host.follow(places);
        Host.settle(3000);
        assertTrue(Doc.texts(doctors).contains("王建国"));
        assertTrue(!Doc.texts(doctors).contains("陈志强"));
    }

    @Test
    public void theTappedBodyPartShowsItsSymptomsAtOnce() {
        Activity places = headPlaces();
        Doc.row((ViewGroup) Host.view(places, "city_listView"), "头痛");
    }

    /** The head tapped on the self-check body, and 头部 chosen in its dialog: the places screen. */
    private static Activity headPlaces() {
        Activity body = Doc.open(".newteam.activity.CheckSelfActivity");
        View man = Host.view(body, "act_check_self_man_iv");
        float x = man.getWidth() * 350f / 720, y = man.getHeight() * 190f / 1280;   // the head
        man.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
        Host.settle();
        Doc.click(Doc.row((ViewGroup) Doc.inDialogView("dialog_check_self_recycler"), "头部"), "item_check_self_root");
        Activity places = Host.follow(body);
        Host.settle();
        return places;
    }

    @Test
    public void theTorsoTappedOnTheBackShowsTheBack() {
        Activity body = Doc.open(".newteam.activity.CheckSelfActivity");
        Host.click(body, "act_check_self_man_change");                   // 正/背面: the back
        View man = Host.view(body, "act_check_self_man_iv");
        float x = man.getWidth() * 384f / 720, y = man.getHeight() * 460f / 1280;   // the torso
        man.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
        Host.settle();
        assertTrue(Doc.dialogText().contains("腰背"));
    }

    @Test
    public void theDoctorsFollowedAreListedAndPinned() {
        Doc.login("0");
        JsonObject follows = new JsonObject();                           // as the doctors' side keeps it
        follows.addProperty("userId", Doc.USER);
        follows.addProperty("doctorId", "doc5");
        StandInServer.state().attentions.add(follows);
        String mine = Doc.texts(Doc.open(".activity.My_guanzhu"));
        assertTrue(mine.contains("刘德明") && !mine.contains("王建国"));
        Activity all = Doc.open(".activity.Tel_Consult", "TAG", "home");
        View first = Doc.row(Doc.list(all, "tel_consult_lv"), "刘德明");
        assertTrue(Doc.texts(all).indexOf("刘德明") < Doc.texts(all).indexOf("王建国"));
        assertEquals(View.VISIBLE, first.findViewById(first.getResources().getIdentifier("zd_sign", "id", Host.PACKAGE)).getVisibility());
    }

    @Test
    public void aReservationTheDoctorAcceptedIsConfirmedAndPaid() {
        JsonObject user = Doc.login("100");
        JsonObject booked = book("r1", "1");                             // booked with Menzhenyuyue, accepted by the doctor
        Activity zixun = Doc.open(".activity.My_zixun", "flag", "1");     // opens on its 预约医生记录 page
        assertEquals(1, ((ViewPager) Host.view(zixun, "viewpager")).getCurrentItem());
        Activity records = Host.embedded(zixun, MyzixunDoctorFankuiJiluActivity.class);
        Doc.click(Doc.row(Doc.list(records, "doctorFankuiListview"), "预约已受理"), "zixuninfo");
        Activity feedback = Host.follow(records);
        Host.settle(3000);
        assertTrue(Doc.texts(feedback).contains("王建国"));
        Host.click(feedback, "accept");
        Host.tap(Doc.inDialogView("lijigenxinBtn"));               // 确认
        Host.settle(3000);
        assertEquals("操作成功！", Doc.toast());
        assertEquals("2", State.str(booked, "subscribeType"));
        assertEquals(50.0, Double.parseDouble(State.str(user, "balance")), 0);
    }

    /** Exactly a page of 18 reservations, pulled up past the last: nothing more comes and the list stays at its end. */
    @Test
    public void aFullPageOfReservationsPulledUpStaysAtItsEnd() {
        Activity records = pulledUpAtTheEnd(18, "0");
        ListView list = Doc.list(records, "doctorFankuiListview");
        assertTrue(list.getFirstVisiblePosition() > 0);                  // not thrown back to the top
        assertEquals(list.getCount() - 1, list.getLastVisiblePosition());
    }

    /** 25 reservations, the second page loaded, then a pull to refresh that fails: the second page's rows still show. */
    @Test
    public void aFailedRefreshOfTheReservationsKeepsTheSecondPageShowing() {
        Activity records = pulledUpAtTheEnd(25, "2");                   // the second page: 7 more
        ListView list = Doc.list(records, "doctorFankuiListview");
        View pull = Host.view(records, "doctorFankuiListview");
        int rows = list.getCount();
        assertTrue(rows >= 25);
        list.setSelection(0);
        Host.settle();
        Host.offline(() -> Host.pullDown(pull));
        list.setSelection(list.getCount() - 1);                         // a finger scrolls to the last one
        Host.settle();
        assertEquals(rows, list.getCount());
        assertEquals(list.getCount() - 1, list.getLastVisiblePosition());
        assertTrue(Doc.texts(records).contains("王建国"));
    }

    /** Logged in with count reservations in the state subscribeType: the records screen, scrolled by a finger to its last row and pulled up. */
    private static Activity pulledUpAtTheEnd(int count, String subscribeType) {
        Doc.login("100");
        for (int i = 0; i < count; i++) {
            book("r" + i, subscribeType);
        }
        Activity records = Host.embedded(Doc.open(".activity.My_zixun", "flag", "1"), MyzixunDoctorFankuiJiluActivity.class);
        ListView list = Doc.list(records, "doctorFankuiListview");
        list.setSelection(list.getCount() - 1);
        Host.settle();
        Host.pullUp(Host.view(records, "doctorFankuiListview"));
        Host.settle(3000);
        return records;
    }

    /** The user's reservation with doc1 for 2019-06-20 09:00, booked with Menzhenyuyue, in the state subscribeType. */
    private static JsonObject book(String id, String subscribeType) {
        JsonObject booked = new JsonObject();
        booked.addProperty("id", id);
        booked.addProperty("userId", Doc.USER);
        booked.addProperty("doctorId", "doc1");
        booked.addProperty("subscribeTime", "2019-06-20 09:00");
        booked.addProperty("subscribeType", subscribeType);
        booked.addProperty("updateTime", "2019-06-18 10:00:00");
        StandInServer.state().bookings.add(booked);
        return booked;
    }

    /** Leaving 我的咨询 by its back: both record pages that it embeds end with it. */
    @Test
    public void theRecordPagesEndWithTheConsultationsPage() {
        ActivityController<? extends Activity> zixun = Host.start(new android.content.Intent().setClassName(Host.PACKAGE, Host.PACKAGE + ".activity.My_zixun"));
        Activity calls = Host.embedded(zixun.get(), MyzixunPhoneRecordActivity.class);
        Activity reservations = Host.embedded(zixun.get(), MyzixunDoctorFankuiJiluActivity.class);
        Host.click(zixun.get(), "back");
        zixun.pause().stop().destroy();
        assertTrue(calls.isDestroyed() && reservations.isDestroyed());
    }
}
