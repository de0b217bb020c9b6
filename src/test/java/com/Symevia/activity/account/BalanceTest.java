/*
 * Checks the account screens against the server state that Account sets up. One test checks that
 * the shown balance comes from the server and that a failed recharge leaves it unchanged. Others
 * cover a recharge that fails offline, the empty details and earnings screens, earnings that fail
 * to load, and the checks and result of the Alipay account form.
 */
package com.Symevia.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import server.StandInServer;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class BalanceTest {

    @Test
    public void accountShowsTheServersBalanceAndARechargeStaysUnpaid() {
        JsonObject user = Account.loggedIn();
        // Changing the server record after login must show 20.0 on screen, not the 12.5 saved in
        // preferences.
        user.addProperty("balance", "20.0");
        Activity account = Host.open(".activity.MyAccount");
        assertTrue(Host.visibleTexts(account).contains("20.0"));
        Host.type(account, "shuruEdt", "5000");
        Host.click(account, "paymentTextView");
        // The confirm button sits in the newest dialog, so it is looked up there by resource name
        // rather than in the activity.
        Host.tap(ShadowDialog.getLatestDialog().findViewById(account.getResources().getIdentifier("lijigenxinBtn", "id", Host.PACKAGE)));
        Host.settle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // A failed payment must leave the server balance at 20.0, so nothing is credited before
        // payment succeeds.
        assertEquals("20.0", State.str(StandInServer.state().users.get(Account.ID), "balance"));
    }

    @Test
    public void aRechargeWhoseOrderNumberFailsOnTheNetworkClosesItsLoadingDialog() {
        Account.loggedIn();
        Activity account = Host.open(".activity.MyAccount");
        Host.type(account, "shuruEdt", "5000");
        Host.click(account, "paymentTextView");
        // Only the confirm tap runs offline, so typing the amount and opening the dialog work
        // normally and only the order-number request fails.
        Host.offline(() -> {
            Host.tap(ShadowDialog.getLatestDialog().findViewById(account.getResources().getIdentifier("lijigenxinBtn", "id", Host.PACKAGE)));
            Host.settle();
        });
        assertEquals("网络连接异常，请检查网络", ShadowToast.getTextOfLatestToast());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        // The newest dialog is now the loading dialog, and it must be dismissed after the failure.
        assertFalse(loading.isShowing());
    }

    @Test
    public void detailsAndEarningsShowThatThereAreNone() {
        Account.loggedIn();
        Activity account = Host.open(".activity.MyAccount");
        Host.click(account, "zhanghuxiaofeiMingxi");
        Activity details = Host.follow(account);
        assertTrue(Host.visibleTexts(details).contains("您所对应的账户暂无现金记录"));
        Activity earnings = Host.open(".activity.Balance_Activity");
        assertEquals(View.VISIBLE, Host.view(earnings, "hint").getVisibility());
    }

    @Test
    public void earningsThatFailToLoadOfferToLoadAgain() {
        Account.loggedIn();
        // Opening offline makes the first load fail, so the progress bar hides and the retry text
        // shows.
        Activity earnings = Host.offline(() -> Host.open(".activity.Balance_Activity"));
        assertEquals(View.GONE, Host.view(earnings, "progressBar").getVisibility());
        assertTrue(Host.visibleTexts(earnings).contains("加载失败，点击重试"));
    }

    @Test
    public void alipayAccountWantsItsFieldsAndTwoEqualPasswords() {
        Account.loggedIn();
        // The screen needs userId in its extras, so it is started by class name with that extra.
        Activity add = Host.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), Host.PACKAGE + ".activity.Add_Alipay_Activity")
                .putExtra("userId", Account.ID));
        // An empty account number is reported first; once every field is filled, passwords that
        // differ are reported next.
        Host.click(add, "bt_alipay_add");
        assertEquals("支付宝账号不能为空", ShadowToast.getTextOfLatestToast());
        Host.type(add, "et_alipay_number", "wang@example.com");
        Host.type(add, "et_alipay_name", "王五");
        Host.type(add, "et_alipay_password", "123456");
        Host.type(add, "et_alipay_password_again", "654321");
        Host.click(add, "bt_alipay_add");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        Host.type(add, "et_alipay_password_again", "123456");
        Host.click(add, "bt_alipay_add");
        // Once the form is valid, the screen returns RESULT_OK with the number as AliPayNumber,
        // and the server's user record stores it as proxyEmail.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(add).getResultCode());
        assertEquals("wang@example.com", Shadows.shadowOf(add).getResultIntent().getStringExtra("AliPayNumber"));
        assertEquals("wang@example.com", State.str(StandInServer.state().users.get(Account.ID), "proxyEmail"));
    }
}
