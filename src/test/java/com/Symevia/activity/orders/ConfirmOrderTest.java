/*
 * Drives the cart-to-order flow through Robolectric. Each test logs in and puts two of goods g3
 * (variant g3a) in the cart. confirm() then opens the cart screen, ticks the store, settles the
 * cart and follows to the confirm screen. Submitting is checked against StandInServer's state,
 * where created orders are recorded and the cart is emptied. The payment dialog is driven by view
 * ids through Shop.inDialog, and every payment path checked here leaves orderStatus at "0".
 */
package com.Symevia.activity.orders;

import android.app.Activity;

import com.Symevia.activity.newmall.activity.OrderQueryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Host;
import server.StandInServer;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Settling the cart, confirming the order and paying: the payment stand-ins answer unpaid, so the order stays to pay. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderTest {
    @Before
    public void up() {
        Shop.login();
        Shop.inCart("g3", "g3a", 2);
    }

    /**
     * Ticks the store's check box before pressing the settle button, and Host.follow returns the
     * activity the cart screen started. The cart must already hold goods, which up() puts there.
     */
    private static Activity confirm() {
        Activity cart = Host.open(".newmall.activity.MallShopCartActivity2");
        Host.click(cart, "mall_cart_store_cb");
        Host.click(cart, "mall_shop_cart_account");
        return Host.follow(cart);
    }

    @Test
    public void orderPaidByWeChatStaysUnpaid() {
        Shop.address("张三", "13900000000", "广州市天河区体育西路1号", 0);
        Activity confirm = confirm();
        assertTrue(Host.visibleTexts(confirm).containsAll(java.util.Arrays.asList("张三", "广州市天河区体育西路1号", "医用外科口罩(50只)")));

        Host.click(confirm, "act_comfirm_order_btn");              // 提交订单
        // One store in the cart gives one order, and submitting also empties the server-side cart.
        assertEquals(1, StandInServer.state().orders.size());
        assertTrue(StandInServer.state().cart.isEmpty());
        Shop.inDialog("rb_shopcarpay_weixin");
        Shop.inDialog("btn_shopcarpay_surepay");                   // 确认支付
        // Still "0" after confirming the WeChat payment: the payment answer does not move the
        // order on.
        assertEquals("0", State.str(StandInServer.state().orders.get(0), "orderStatus"));

        confirm.onBackPressed();                                   // the order is made: back shows the orders
        Activity orders = Host.follow(confirm);
        assertTrue(orders instanceof OrderQueryActivity);
        assertTrue(Host.visibleTexts(orders).contains("康宁药房"));
    }

    @Test
    public void aCartOfTwoStoresOrdersAllItsGoods() {
        // Together with g3 from up(), the cart now spans two stores.
        Shop.inCart("g1", "g1a", 1);                               // 百穗自营, besides 康宁药房's masks
        Shop.address("张三", "13900000000", "广州市天河区体育西路1号", 0);
        Activity confirm = confirm();
        Host.click(confirm, "act_comfirm_order_btn");
        assertEquals(2, StandInServer.state().orders.size());      // one order for each store
        assertTrue(StandInServer.state().cart.isEmpty());
    }

    @Test
    public void alipayAnswersUnpaid() {
        Shop.address("张三", "13900000000", "广州市天河区体育西路1号", 0);
        Activity confirm = confirm();
        Host.click(confirm, "act_comfirm_order_btn");
        Shop.inDialog("btn_shopcarpay_surepay");                   // 支付宝 is chosen at first
        // The failure toast shows and the order keeps status "0".
        assertEquals("支付失败", Shop.toast());
        assertEquals("0", State.str(StandInServer.state().orders.get(0), "orderStatus"));
    }

    @Test
    public void noAddressNoOrder() {
        // No Shop.address call here, so the user has no address when the order is submitted.
        Activity confirm = confirm();
        Host.click(confirm, "act_comfirm_order_btn");
        assertEquals("地址为空，请编辑地址", Shop.toast());
        // The refusal comes before any order is created.
        assertTrue(StandInServer.state().orders.isEmpty());
    }

    @Test
    public void theOlderConfirmScreenSendsItsListAsJson() {
        Shop.address("张三", "13900000000", "广州市天河区体育西路1号", 0);
        // Builds by hand the list the cart screen would pass: one store holding g3 at 79.80. It is
        // sent under the extra key the older screen reads, together with the total price.
        com.Symevia.activity.newmall.bean.CartBean store = new com.Symevia.activity.newmall.bean.CartBean();
        com.Symevia.activity.newmall.bean.CartBean.GoodsBean goods = new com.Symevia.activity.newmall.bean.CartBean.GoodsBean();
        goods.setGoodsId("g3");
        goods.setSpecialId("g3a");
        goods.setGoodsNum("2");
        goods.setGoodsName("医用外科口罩(50只)");
        goods.setGoodsPrice("79.80");
        store.setStoreName("康宁药房");
        store.setShoplist(new java.util.ArrayList<>(java.util.Arrays.asList(goods)));
        Activity confirm = Host.open(new android.content.Intent().setClassName(Host.PACKAGE,
                "com.Symevia.activity.newmall.activity.ConfirmOrderActivity")
                .putExtra("MallShopCartActivity2_toConfirm", new java.util.ArrayList<>(java.util.Arrays.asList(store)))
                .putExtra("MallShopCartActivity2_toConfirm_price", "79.80"));
        Host.click(confirm, "act_comfirm_order_btn");
        // The price passed in the extra comes through unchanged as the order's orderPrice.
        assertEquals("79.80", State.str(StandInServer.state().orders.get(0), "orderPrice"));
        Shop.inDialog("btn_shopcarpay_surepay");
        assertEquals("支付失败", Shop.toast());
        assertEquals("0", State.str(StandInServer.state().orders.get(0), "orderStatus"));
    }
}
