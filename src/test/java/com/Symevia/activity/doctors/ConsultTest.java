/*
 * Walks through consulting a doctor by phone or by online chat, and the records and evaluations
 * that follow. Doc helpers log in with a given balance, open screens with extras, find list rows
 * by a doctor's name and answer dialogs. Charges are read off the user record that Doc.login
 * returns, and the requests the screens send are read from the phoneConsults and onlineConsults
 * lists in StandInServer.state(). Order matters in the evaluation test: the call has to be made
 * first, because OpenPhone is opened with the id read from phoneConsults.get(0).
 */
package com.Symevia.activity.doctors;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;

import com.Symevia.activity.rongim.IMHomeActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.Host;
import server.StandInServer;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone and online consultation with a doctor, paid from the balance; the records and their evaluation. */
@RunWith(RobolectricTestRunner.class)
public class ConsultTest {

    @Test
    public void aPhoneCallIsPaidAndPutThrough() {
        // The argument is the starting balance: 100 before the call and 70 after it, so a call to
        // this doctor takes 30.
        JsonObject user = Doc.login("100");
        Activity list = Doc.open(".activity.Tel_Consult", "TAG", "zhuanjia");
        Doc.click(Doc.row(Doc.list(list, "tel_consult_lv"), "王建国"), "telbtn");
        // The call is handed on as ACTION_CALL, and the server records exactly one consult.
        assertEquals(Intent.ACTION_CALL, shadowOf(list).getNextStartedActivity().getAction());
        assertEquals(1, StandInServer.state().phoneConsults.size());
        assertEquals(70.0, Double.parseDouble(State.str(user, "balance")), 0);
    }

    @Test
    public void aCallTheBalanceCannotPayAsksForMoneyAndAnAbsentDoctorIsNotCalled() {
        // A balance of 10 is below that cost, so the tap ends in the balance dialog instead of a
        // call.
        Doc.login("10");
        Activity list = Doc.open(".activity.Tel_Consult", "TAG", "zhuanjia");
        Doc.click(Doc.row(Doc.list(list, "tel_consult_lv"), "王建国"), "telbtn");
        assertTrue(Doc.dialogText().contains("您的有效余额不能支持一次会话"));
        // Searched by the keyword 刘, this doctor's call is refused with the not-online toast, and
        // neither attempt records a consult on the server.
        list = Doc.open(".activity.Tel_Consult", "TAG", "keywords", "keywords", "刘");
        Doc.click(Doc.row(Doc.list(list, "tel_consult_lv"), "刘德明"), "telbtn");
        assertEquals("医生暂时不在线，请稍后再试。", Doc.toast());
        assertTrue(StandInServer.state().phoneConsults.isEmpty());
    }

    @Test
    public void anOnlineConsultationOpensTheChatAndLeavingItEndsIt() {
        JsonObject user = Doc.login("100");
        Activity list = Doc.open(".activity.Doc_Order");
        Doc.click(Doc.row(Doc.list(list, "doc_order_lv"), "王建国"), "orderbtn");
        Doc.inDialog("确定");                                           // 本次咨询会在余额里进行扣费
        // Confirming starts the chat with the doctor's name and takes 50 from the balance of 100.
        Intent chat = shadowOf(list).getNextStartedActivity();
        assertEquals(IMHomeActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("王建国", chat.getStringExtra("doctorName"));
        assertEquals(50.0, Double.parseDouble(State.str(user, "balance")), 0);
        // Leaving through the chat's back button puts the consultation in the user's online
        // records as not yet evaluated.
        Host.click(Host.open(chat), "im_back");
        Activity records = Doc.open(".newteam.activity.OnlineConsultActivity", "userId", Doc.USER);
        assertTrue(Doc.texts(records).contains("王建国") && Doc.texts(records).contains("未评价"));
    }

    /** The chat left with the device's back key ends the consultation as its own back button does. */
    @Test
    public void leavingTheChatWithTheBackKeyEndsIt() {
        Doc.login("100");
        Activity list = Doc.open(".activity.Doc_Order");
        Doc.click(Doc.row(Doc.list(list, "doc_order_lv"), "王建国"), "orderbtn");
        Doc.inDialog("确定");
        View chat = Host.open(shadowOf(list).getNextStartedActivity()).getWindow().getDecorView();
        // The back key is sent as a down event and then an up event to the chat window's decor
        // view, as a device sends it; the record showing up in the list is the check.
        chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Host.settle();
        Activity records = Doc.open(".newteam.activity.OnlineConsultActivity", "userId", Doc.USER);
        assertTrue(Doc.texts(records).contains("王建国"));
    }

    @Test
    public void theOnlineDoctorsRefreshAfterAFilterClosedWithoutAChoiceAndAfterAFailedPull() {
        Doc.login("100");
        Activity list = Doc.open(".activity.Doc_Order");
        View pull = Host.view(list, "doc_order_lv");
        Host.click(list, "bysubject");                                  // 科室: its pop-up
        // The filter pop-up is the window added last, so it is taken from the end of
        // WindowManagerGlobal's views.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        View popup = windows.get(windows.size() - 1);
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); // closed, nothing chosen
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Host.settle();
        // A pull-down refresh must finish and retract its header, leaving scrollY at 0, both after
        // a filter closed with nothing chosen and after a pull that failed offline.
        Host.pullDown(pull);
        assertEquals(0, pull.getScrollY());                             // the refresh header has gone
        assertTrue(Doc.texts(list).contains("王建国"));

        Host.offline(() -> Host.pullDown(pull));
        assertEquals(0, pull.getScrollY());
    }

    @Test
    public void anOnlineConsultationTheBalanceCannotPayIsNotOpened() {
        Doc.login("0");
        Activity list = Doc.open(".activity.Doc_Order");
        Doc.click(Doc.row(Doc.list(list, "doc_order_lv"), "王建国"), "orderbtn");
        Doc.inDialog("确定");
        // With a balance of 0, confirming the charge shows the top-up dialog and sends no
        // consultation.
        assertTrue(Doc.dialogText().contains("您的余额不足，请充值"));
        assertTrue(StandInServer.state().onlineConsults.isEmpty());
    }

    /** A call's details opened (as its push opens them) after the call was deleted: no call comes back, the screen offers to try again. */
    @Test
    public void theDetailsOfADeletedCallOfferToTryAgain() {
        Doc.login("100");
        // The serviceRecordId names no record in the server state, so the details come back empty
        // and the again view must be visible.
        Activity details = Doc.open(".activity.Myzixun_yishengfankui_item_info", "serviceRecordId", "gone");
        assertTrue(Host.shows(Host.view(details, "again")));
    }

    @Test
    public void aCallIsEvaluatedFromTheRecordsAndShowsOnTheDoctor() {
        Doc.login("100");
        Activity list = Doc.open(".activity.Tel_Consult", "TAG", "zhuanjia");
        Doc.click(Doc.row(Doc.list(list, "tel_consult_lv"), "王建国"), "telbtn");
        // OpenPhone is given the id of the call the server has just recorded, passed in the
        // message extra.
        Activity call = Doc.open(".activity.OpenPhone", "message", State.str(StandInServer.state().phoneConsults.get(0), "id"));
        Host.click(call, "button1");                                     // 挂断
        Host.settle(3000);
        assertEquals("通话已结束，请对本次服务进行评价！", Doc.toast());
        Activity records = Doc.open(".newteam.activity.TelConsultActivity", "userId", Doc.USER);
        // In the phone records, this doctor's row leads to the evaluation screen.
        Doc.click(Doc.row((ViewGroup) Host.view(records, "rv_telconsult"), "王建国"), "item_root");
        Activity evaluate = Host.follow(records);
        // Submitting with nothing entered is refused; after a rating of 4 and a text, the
        // evaluation is sent.
        Host.click(evaluate, "tv_commit");
        assertEquals("评论内容不能为空哦~~", Doc.toast());
        ((RatingBar) Host.view(evaluate, "doc_rating")).setRating(4);
        Host.type(evaluate, "et_content", "讲解很耐心");
        Host.click(evaluate, "tv_commit");
        Host.settle(3000);
        assertEquals("评价成功", Doc.toast());
        // The screen started after the evaluation shows the record as evaluated.
        assertTrue(Doc.texts(Host.follow(evaluate)).contains("已评价"));
        Activity doctor = Doc.open(".activity.Tel_Consult", "TAG", "zhuanjia");
        // The doctor's details page, opened from the phone list, then shows the comment text.
        Doc.click(Doc.row(Doc.list(doctor, "tel_consult_lv"), "王建国"), "item");
        Activity details = Host.follow(doctor);
        Host.settle(3000);
        assertTrue(Doc.texts(details).contains("讲解很耐心"));
    }

    /** Records with no ended call: the 暂无 answer closes the loading dialog. */
    @Test
    public void noCallRecordsCloseTheLoadingDialog() {
        Doc.login("100");
        Doc.open(".newteam.activity.TelConsultActivity", "userId", Doc.USER);
        assertEquals("暂无电话咨询记录", Doc.toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** 12 ended consultations, the second page loaded, then one deleted: the list is page 1 again, no row twice. */
    @Test
    public void aConsultationDeletedAfterTheNextPageLeavesTheOthersOnce() {
        Doc.login("100");
        // Every record gets the same user, doctor, times, cost 50, state 1 and commentStatus 0,
        // and they differ only in the ids oc0 to oc11; 12 records make a page of 10 and a page of
        // 2.
        for (int i = 0; i < 12; i++) {
            JsonObject c = new JsonObject();
            String[] kv = {"id", "oc" + i, "userId", Doc.USER, "doctorId", "doc1", "statTime", "2019-06-10 09:00:00",
                    "endTime", "2019-06-10 09:10:00", "consultCost", "50", "state", "1", "commentStatus", "0"};
            // kv alternates keys and values, so k steps by 2.
            for (int k = 0; k < kv.length; k += 2) {
                c.addProperty(kv[k], kv[k + 1]);
            }
            StandInServer.state().onlineConsults.add(c);
        }
        Activity records = Doc.open(".newteam.activity.OnlineConsultActivity", "userId", Doc.USER);
        RecyclerView list = (RecyclerView) Host.view(records, "rv_onlineconsult");
        // Scrolling to the tenth row reaches the end of the first page, where a pull up on the
        // refresh layout asks for page 2.
        list.scrollToPosition(9);
        Host.settle();
        Host.pullUp(Host.view(records, "smar_onlineconsult"));
        Host.settle(5000);
        // Both pages are shown: 10 rows plus 2.
        assertEquals(12, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        Host.settle();
        list.getChildAt(0).performLongClick();                          // 确认要删除该条在线咨询吗？
        Host.settle();
        // After the delete is confirmed, 11 records remain, and a count of 10 means the list was
        // reloaded from page 1 rather than keeping 11 rows across both pages or showing a page
        // twice.
        Doc.inDialog("确认");
        assertEquals("删除成功", Doc.toast());
        assertEquals(10, list.getAdapter().getItemCount());
    }
}
