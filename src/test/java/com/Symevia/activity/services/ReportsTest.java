/*
 * Tests check reports and call-back orders under Robolectric, logged in with 100 and with patient
 * 张三. Paying follows a fee notice dialog and then a pay dialog. A balance payment records
 * user/report in paidReports and lowers the balance, while the other method leaves paidReports
 * empty. Reports already in paidReports open their pictures directly, and the screen a push opens
 * must list both kinds.
 */
package com.Symevia.activity.services;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.Host;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Check reports and call-back orders of the user's patients, opened from the tab; paying to see one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ReportsTest {
    @Before
    public void up() {
        Svc.login("100");
        Svc.patient("张三", Svc.IDCARD);
    }

    @Test
    public void paysFromTheBalanceToSeeAReport() {
        Activity tab = Host.open(".newteam.activity.registration.RegistrationActivity");
        Host.click(tab, "rel_myregistrationwenxinfuwu");
        Activity reports = Host.follow(tab);
        // Both kinds must be listed: 血常规 with its pay label, and 婚前医学体检报告 with its done message.
        assertTrue(Host.visibleTexts(reports).containsAll(java.util.Arrays.asList("血常规", "付费", "婚前医学体检报告", "报告已出,查看报告")));
        Host.click(reports, "rel_checkcallback");
        // The first dialog is the fee notice; confirming it opens the pay dialog that payByBalance
        // acts on.
        Svc.clickIn(Svc.dialog(), "custom_dialog_positive");
        Svc.payByBalance(Svc.dialog());
        assertEquals("支付成功", Svc.toast());
        // A paid report is recorded as the user id, a slash and the report id, here r1.
        assertTrue(StandInServer.state().paidReports.contains(Svc.USER + "/r1"));
        // 95 is 5 less than the 100 given to Svc.login.
        assertEquals("95", StandInServer.state().users.get(Svc.USER).get("balance").getAsString());
    }

    @Test
    public void alipayLeavesAReportUnpaid() {
        Activity reports = Host.open(".newteam.activity.registration.CheckCallOrderActivity1");
        Host.click(reports, "rel_checkcallback");
        Svc.clickIn(Svc.dialog(), "custom_dialog_positive");
        Svc.clickIn(Svc.dialog(), "rel_zhifubaopay");
        Svc.clickIn(Svc.dialog(), "btn_paynowd");
        Host.settle();
        assertEquals("支付失败", Svc.toast());
        assertTrue(StandInServer.state().paidReports.isEmpty());
    }

    @Test
    public void theFeeNoticeKeepsTheCents() {
        // payMoney counts cents, so 550 must be shown as 5.5元, not rounded to 5元.
        StandInServer.state().rows("reports").get(0).addProperty("payMoney", "550");
        Activity reports = Host.open(".newteam.activity.registration.CheckCallOrderActivity1");
        Host.click(reports, "rel_checkcallback");
        assertTrue(Host.visibleTexts(Svc.dialog().getWindow().getDecorView()).toString().contains("支付5.5元服务费"));
    }

    @Test
    public void paidReportsShowTheirPictures() {
        // Both r1 and the order p1 are marked paid, so each opens its pictures instead of a pay
        // dialog.
        StandInServer.state().paidReports.addAll(java.util.Arrays.asList(Svc.USER + "/r1", Svc.USER + "/p1"));
        Activity tab = Host.open(".newteam.activity.registration.RegistrationActivity");
        Host.click(tab, "rel_myregistrationwenxinfuwu");
        Activity reports = Host.follow(tab);
        assertEquals("查看", Svc.text(reports, "tv_checkorder_see"));
        Host.click(reports, "rel_checkcallback");
        Activity picture = Host.follow(reports);
        // A height above zero shows that the picture view was laid out.
        assertTrue(Host.view(picture, "premarital_photoView").getHeight() > 0);
        // Svc.first takes the first rel_checkcallback inside the order list, because the report
        // list above has rows with the same id.
        Host.tap(Svc.first(Host.view(reports, "recy_precallorder"), "rel_checkcallback"));
        Activity steps = Host.follow(reports);
        assertTrue(Host.visibleTexts(steps).containsAll(java.util.Arrays.asList("婚前医学体检报告", "报告已出，查看报告", "登记成功，请前往医院检查")));
        Host.tap(Svc.first(Host.view(steps, "recy_callbackdata"), "iv_image_callbackdata"));
        Activity pictures = Host.follow(steps);
        // 1/2: the first of the step's two pictures is shown.
        assertEquals("1/2", Svc.text(pictures, "num_tv"));
    }

    /** The reports screen that a push opens lists the check reports beside the pregnancy reports (whose answer holds their logistics). */
    @Test
    public void thePushedReportsScreenListsCheckReportsToo() {
        Activity reports = Host.open(".newteam.activity.registration.CheckCallOrderActivity");
        assertTrue(Host.visibleTexts(reports).containsAll(java.util.Arrays.asList("血常规", "婚前医学体检报告")));
    }
}
