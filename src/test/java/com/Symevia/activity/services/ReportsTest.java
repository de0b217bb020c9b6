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
        assertTrue(Host.visibleTexts(reports).containsAll(java.util.Arrays.asList("血常规", "付费", "婚前医学体检报告", "报告已出,查看报告")));
        Host.click(reports, "rel_checkcallback");
        Svc.clickIn(Svc.dialog(), "custom_dialog_positive");
        Svc.payByBalance(Svc.dialog());
        assertEquals("支付成功", Svc.toast());
        assertTrue(StandInServer.state().paidReports.contains(Svc.USER + "/r1"));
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
}
