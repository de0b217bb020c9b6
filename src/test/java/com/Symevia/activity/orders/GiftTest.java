/*
 * Checks claiming the registration gift. Setup logs in and opens the gift list with register_typr
 * "1". claim() taps the first gift, fills in the name, phone and address, picks a delivery payment
 * button and confirms. Orders land in StandInServer's giftOrders. The tests cover a
 * paid-on-delivery claim and the list afterwards, an online-paid claim left waiting for its fee,
 * and the order in which fields are refused.
 */
package com.Symevia.activity.orders;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Host;
import server.StandInServer;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gift (MyGiftListActivity, as registering opens it): claim it, delivery paid on receipt or online (unpaid). */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {
    private Activity list;

    @Before
    public void up() {
        Shop.login();
        list = Host.open(new Intent().setClassName(Host.PACKAGE, "com.Symevia.activity.newteam.activity.MyGiftListActivity")
                .putExtra("register_typr", "1"));
    }

    /**
     * expressage is the id of the delivery payment radio button; the gift screen is returned still
     * open after confirming.
     */
    private Activity claim(String expressage) {
        assertTrue(Host.visibleTexts(list).contains("点击领取"));
        ListView gifts = (ListView) Host.view(list, "gift_listView");
        shadowOf(gifts).performItemClick(0);
        Host.settle();
        // Tapping a gift starts the form as a new activity.
        Activity gift = Host.follow(list);
        Host.type(gift, "et_getname", "王芳");
        Host.type(gift, "et_phonenumber", "13912345678");
        Host.type(gift, "et_getaddress", "广州市海珠区新港中路5号");
        Host.click(gift, expressage);
        Host.click(gift, "bt_submit");
        Shop.inDialog("btn_sure_confirm");
        return gift;
    }

    @Test
    public void claimPayingOnDelivery() {
        Activity gift = claim("rb_payondelivery");
        JsonObject order = StandInServer.state().giftOrders.get(0);
        assertEquals("王芳", State.str(order, "name"));
        // No colour is typed, so 粉色 comes from the form, not from the test.
        assertEquals("粉色", State.str(order, "color"));
        // Going back to the list shows the toast, and the list now reads 已领取.
        Shop.back(list, gift);
        assertEquals("订单提交成功", Shop.toast());
        assertTrue(Host.visibleTexts(list).contains("已领取"));

        shadowOf((ListView) Host.view(list, "gift_listView")).performItemClick(0);
        Host.settle();
        // Tapping a claimed gift opens a dialog showing the address given.
        assertTrue(Shop.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("广州市海珠区新港中路5号"));
    }

    @Test
    public void deliveryPaidOnlineStaysUnpaid() {
        claim("rb_onlinepay");
        Shop.inDialog("paytype_of_weixin");
        // Choosing WeChat for the fee does not pay it, so the order stays waiting for its delivery
        // fee.
        assertEquals("待支付快递费", State.str(StandInServer.state().giftOrders.get(0), "state"));
    }

    @Test
    public void wrongFieldsAreRefused() {
        shadowOf((ListView) Host.view(list, "gift_listView")).performItemClick(0);
        Host.settle();
        Activity gift = Host.follow(list);
        Host.click(gift, "bt_submit");
        // The fields are checked in order: name, then phone, then the payment choice.
        assertEquals("请输入姓名", Shop.toast());
        Host.type(gift, "et_getname", "王芳");
        // Seven digits are refused as a phone number.
        Host.type(gift, "et_phonenumber", "1391234");
        Host.click(gift, "bt_submit");
        assertEquals("请输入正确的手机号", Shop.toast());
        Host.type(gift, "et_phonenumber", "13912345678");
        Host.type(gift, "et_getaddress", "广州市海珠区新港中路5号");
        Host.click(gift, "bt_submit");
        assertEquals("请选择快递费用支付方式", Shop.toast());
        // None of the refused submits creates an order.
        assertTrue(StandInServer.state().giftOrders.isEmpty());
    }
}
