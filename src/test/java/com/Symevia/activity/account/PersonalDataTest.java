/*
 * Covers the personal-data form, the broadcast that makes the centre read the user again, the
 * common-number screen, and the number screen used for a doctor's call. Tests change the
 * JsonObject returned by Account.loggedIn() and read the same object after a save, so that object
 * is the user record the screens load and write. Lists in StandInServer.state(), such as
 * phoneConsults, show what a call request sent. Host.settle, with a time where one is given, lets
 * queued work and late answers finish before the asserts.
 */
package com.Symevia.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import server.State;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PersonalDataTest {

    private static String text(Activity a, String id) {
        return ((TextView) Host.view(a, id)).getText().toString();
    }

    @Test
    public void formShowsTheUserTakesTheAreaFromThePickerAndIsSaved() {
        JsonObject user = Account.loggedIn();
        // The name and the region codes come from the prefs and the nickname from the user record;
        // the form shows the province and city codes as their names joined by a space.
        Account.prefs().edit().putString("name", "王五").putString("province", "440000").putString("city", "440100").commit();
        Activity data = Host.open(".activity.My_dataActivity");
        assertEquals("王五", text(data, "ed_name"));
        assertEquals("小王", text(data, "ed_nickname"));
        assertEquals("广东省 广州市", text(data, "tv_address"));
        Host.click(data, "address");
        ShadowActivity shadow = Shadows.shadowOf(data);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(".activity.SelectAddress", picker.getComponent().getShortClassName());
        // The picker's answer is delivered with request code 4 and the two codes, and the form
        // must show the matching names at once.
        shadow.receiveResult(picker, 4, new Intent().putExtra("provinceCode", "310000").putExtra("cityCode", "310100"));
        assertEquals("上海市 上海市", text(data, "tv_address"));
        Host.click(data, "age");
        // The date dialog is confirmed without changes, so only the yyyy-MM-dd shape of the age
        // field is checked, not a particular date.
        Host.tap(ShadowDialog.getLatestDialog().findViewById(data.getResources().getIdentifier("confirm", "id", Host.PACKAGE)));
        assertTrue(text(data, "ed_age").matches("\\d{4}-\\d{2}-\\d{2}"));
        Host.type(data, "ed_nickname", "阿五");
        Host.click(data, "btn_baocun");                            // 保存
        Host.settle(3000);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("阿五", State.str(user, "nickName"));
        // city holds the picked code, not the name that was displayed.
        assertEquals("310100", State.str(user, "city"));
    }

    @Test
    public void theAccountBroadcastReadsTheUserBackIntoTheMyTab() {
        JsonObject user = Account.loggedIn();
        Activity me = Host.open(".newteam.activity.MyCenterActivity");
        // The user record is changed behind the open screen; only the broadcast below should make
        // the screen read it again.
        user.addProperty("nickName", "小张");
        user.addProperty("idCardNo", "440104199001011234");
        // As the asserts show, this action with the Accout extra set to win makes the screen fetch
        // the user again, store idCardNo in the prefs and show the new nickname.
        me.sendBroadcast(new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION").putExtra("Accout", "win"));
        Host.settle();
        assertEquals("440104199001011234", Account.prefs().getString("idCardNo", null));
        assertTrue(Host.visibleTexts(me).contains("小张"));
    }

    @Test
    public void commonNumberNeedsTheSmsCode() {
        Account.loggedIn();
        Activity no = Host.open(".activity.My_CommonNo");
        // A seven-digit number fails the phone check before any code is requested.
        Host.type(no, "myMobileNo", "1381234");
        Host.click(no, "get_Code");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        Host.type(no, "myMobileNo", "13700001111");
        Host.click(no, "get_Code");
        // Types a code certain to be wrong: 111111 if the issued code is 000000, otherwise 000000.
        Host.type(no, "identifyingCode", "000000".equals(StandInServer.state().smsCodes.get("13700001111")) ? "111111" : "000000");
        Host.click(no, "submit");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        Host.click(no, "get_Code");
        // The code is read from smsCodes after the second request, so it is the current one.
        Host.type(no, "identifyingCode", StandInServer.state().smsCodes.get("13700001111"));
        Host.click(no, "submit");
        // On success the screen finishes with result code 1006 and returns the number in the
        // commonNo extra.
        assertEquals(1006, Shadows.shadowOf(no).getResultCode());
        assertEquals("13700001111", Shadows.shadowOf(no).getResultIntent().getStringExtra("commonNo"));
    }

    /** The number must be a phone; a stored common number changed on the form is the one the call goes to. */
    @Test
    public void theNumberForADoctorsCallMustBeAPhoneAndTheOneTypedIsCalled() {
        // A balance of 100 on the user record lets the call request go through, and the field
        // starts out with the commonNo stored in the prefs.
        Account.loggedIn().addProperty("balance", "100");
        Account.prefs().edit().putString("commonNo", "13700001111").commit();
        Activity num = Host.open(new Intent().setClassName(Host.PACKAGE, Host.PACKAGE + ".activity.MyNumShow").putExtra("doctorId", "doc1"));
        assertEquals("13700001111", text(num, "mynum"));
        // An empty field, and then a five-digit number, are each refused with their own toast.
        Host.type(num, "mynum", "");
        Host.click(num, "confirm");
        assertEquals("请输入您的手机号!", ShadowToast.getTextOfLatestToast());
        Host.type(num, "mynum", "12345");
        Host.click(num, "confirm");
        assertEquals("您输入的手机号格式不正确，请重新输入！", ShadowToast.getTextOfLatestToast());
        Host.type(num, "mynum", "13900002222");
        Host.click(num, "confirm");
        Host.settle(3000);
        // The consult recorded on the server carries the number typed last, not the stored
        // 13700001111.
        assertEquals("13900002222", State.str(StandInServer.state().phoneConsults.get(0), "currentUserNo"));
    }

    /** A balance short of the doctor's call price: the screen is gone when the answer comes, and a toast says why. */
    @Test
    public void aCallThatTheBalanceDoesNotCoverSaysSoAfterTheNumberScreenCloses() {
        Account.loggedIn().addProperty("balance", "0");
        Activity num = Host.open(new Intent().setClassName(Host.PACKAGE, Host.PACKAGE + ".activity.MyNumShow").putExtra("doctorId", "doc1"));
        Host.type(num, "mynum", "13900002222");
        Host.click(num, "confirm");
        Host.settle(3000);
        assertEquals("通话失败：账户余额不足", ShadowToast.getTextOfLatestToast());
        // No dialog was ever shown, so only the toast reports the refusal.
        assertTrue(ShadowDialog.getLatestDialog() == null);
    }

    @Test
    public void aSaveThatTheServerAnswersWithAnErrorSaysSo() {
        JsonObject user = Account.loggedIn();
        user.add("image", new JsonObject()); // the save's request fails (the server answers 500)
        Activity data = Host.open(".activity.My_dataActivity");
        Host.click(data, "btn_baocun");                            // 保存
        Host.settle(3000);
        assertEquals("提交失败！请检查网络", ShadowToast.getTextOfLatestToast());
        // A failed save leaves the form open.
        assertFalse(data.isFinishing());
    }
}
