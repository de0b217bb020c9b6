/*
 * Tests the records of one booking that up() creates for doc3 and patient 张三 after logging in with
 * 100. The lists and the details screen are opened from the tab or directly by intent with a type
 * or registrationId extra. Cancelling sets the stored orderStatus to -1. Returning a booking
 * already marked paid sets -3, credits the balance and moves the booking to the history list.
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

/** My bookings: the records lists, an order's details, cancelling and returning it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class RecordsTest {
    /**
     * Set in up() from Svc.order and compared with the number the details screen shows.
     */
    private String orderId;

    @Before
    public void up() throws Exception {
        Svc.login("100");
        orderId = Svc.order("doc3", Svc.patient("张三", Svc.IDCARD));
    }

    @Test
    public void anUnpaidBookingIsListedAndCancelled() {
        Activity tab = Host.open(".newteam.activity.registration.RegistrationActivity");
        Host.click(tab, "rel_myregistrationcode");
        Activity mine = Host.follow(tab);
        Host.click(mine, "rel_donotrecord");
        Activity records = Host.follow(mine);
        assertTrue(Host.visibleTexts(records).containsAll(java.util.Arrays.asList("未完成记录", "市第一人民医院", "外科", "张三", "待支付")));
        Host.click(records, "rel_todayrecord");
        Activity details = Host.follow(records);
        assertEquals(orderId, Svc.text(details, "tv_yuyue_number11"));
        assertEquals("订单状态：待支付", Svc.text(details, "tv_new_orderstatus"));
        Host.click(details, "btn_quxiao");
        Svc.clickIn(Svc.dialog(), "custom_dialog_positive");
        // Confirming the cancel dialog sets the stored status to -1.
        assertEquals("-1", StandInServer.state().bookings.get(0).get("orderStatus").getAsString());
    }

    @Test
    public void aBookingsDetailNamesItsDoctorAndItsPatient() {
        Activity detail = Host.open(new android.content.Intent().setClassName(Host.PACKAGE,
                Host.PACKAGE + ".newteam.activity.registration.RecordDataActivity").putExtra("registrationId", orderId));
        assertEquals("陈志强", Svc.text(detail, "tv_recorddata_jiuzhendoctorname"));
        assertEquals("主治医师", Svc.text(detail, "tv_recorddata_jiuzhendoctordata"));
        assertEquals("张三", Svc.text(detail, "tv_recorddata_jiuzhenpeoplename"));
    }

    @Test
    public void aReturnedPaidBookingIsRefundedAndMovesToHistory() {
        // The order is marked paid, 1, on the server before the list opens, so the type 1 list
        // shows it as 等待就诊.
        StandInServer.state().bookings.get(0).addProperty("orderStatus", "1");
        Activity records = Host.open(new android.content.Intent().setClassName(Host.PACKAGE,
                Host.PACKAGE + ".newteam.activity.registration.TodayRecordActivity").putExtra("type", "1"));
        assertTrue(Host.visibleTexts(records).contains("等待就诊"));
        Host.click(records, "rel_todayrecord");
        Activity details = Host.follow(records);
        Host.click(details, "btn_callback");
        Svc.clickIn(Svc.dialog(), "custom_dialog_positive");
        assertEquals("-3", StandInServer.state().bookings.get(0).get("orderStatus").getAsString());
        // 130 is 30 more than the 100 given to Svc.login, so the refund is credited to the
        // balance.
        assertEquals("130", StandInServer.state().users.get(Svc.USER).get("balance").getAsString());
        Activity history = Host.open(new android.content.Intent().setClassName(Host.PACKAGE,
                Host.PACKAGE + ".newteam.activity.registration.TodayRecordActivity").putExtra("type", "3"));
        // The same screen with type 3 is the history list, where the returned order shows 用户退号.
        assertTrue(Host.visibleTexts(history).contains("用户退号"));
    }
}
