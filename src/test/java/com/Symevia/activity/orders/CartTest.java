/*
 * Exercises the cart screen against StandInServer's cart lines, which Shop.inCart fills before the
 * screen opens. Edit mode (tv_shopcarstore_compile) is entered before amounts or specs change.
 * Each change is checked on screen and in the server's lines, where goodsNum is read as a string.
 * Settling needs a chosen line that the server still holds, and it leads to
 * NewConfirmOrderActivity.
 */
package com.Symevia.activity.orders;

import android.app.Activity;
import android.app.Dialog;

import com.Symevia.activity.newmall.confirmOrder.NewConfirmOrderActivity;

import org.junit.Before;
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

/** The cart (MallShopCartActivity2, from the shop tab's cart button): change amounts, delete, choose, settle. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    @Before
    public void up() {
        Shop.login();
    }

    @Test
    public void changeDeleteChooseAndSettle() {
        Shop.inCart("g1", "g1a", 1);
        Shop.inCart("g3", "g3a", 2);
        Activity cart = Host.open(".newmall.activity.MallShopCartActivity2");
        assertTrue(Host.visibleTexts(cart).containsAll(java.util.Arrays.asList("电子血压计", "医用外科口罩(50只)", "￥79.80")));

        Host.click(cart, "tv_shopcarstore_compile");              // 百穗自营: 编辑
        Host.click(cart, "mall_cart_commodity_item_count_add");
        // Plus changes the server line at index 0, the g1 line, from 1 to 2, and the amount on
        // screen follows.
        assertEquals("2", State.str(StandInServer.state().cart.get(0), "goodsNum"));
        assertTrue(Host.visibleTexts(cart).contains("2"));

        // Delete asks first, and only the custom dialog's positive button removes the 电子血压计 line.
        Host.click(cart, "tv_shopcartcommodity_delete");
        Shop.inDialog("custom_dialog_positive");
        assertFalse(Host.visibleTexts(cart).contains("电子血压计"));

        Host.click(cart, "mall_cart_store_cb");                   // 全选
        assertTrue(Host.visibleTexts(cart).contains("￥79.80"));
        Host.click(cart, "mall_shop_cart_account");               // 去结算
        Activity confirm = Host.follow(cart);
        assertTrue(confirm instanceof NewConfirmOrderActivity);
        assertTrue(Host.visibleTexts(confirm).contains("医用外科口罩(50只)"));
    }

    @Test
    public void settlingNeedsAChoiceAndLinesStillInTheCart() {
        Shop.inCart("g3", "g3b", 1);                               // 儿童50只: out of stock, can't be chosen
        Activity cart = Host.open(".newmall.activity.MallShopCartActivity2");
        assertTrue(Host.visibleTexts(cart).contains("暂时无货"));
        Host.click(cart, "mall_cart_store_cb");
        Host.click(cart, "mall_shop_cart_account");
        // An out-of-stock line stays unchosen even after 全选, so settling finds nothing chosen and
        // only toasts.
        assertEquals("请选择您要购买的商品", Shop.toast());

        Shop.inCart("g1", "g1a", 1);
        cart = Host.open(".newmall.activity.MallShopCartActivity2");
        Host.click(cart, "mall_cart_store_cb");
        StandInServer.state().cart.clear();                        // the lines left the cart meanwhile
        Host.click(cart, "mall_shop_cart_account");
        assertEquals("未知异常", Shop.toast());                     // the server refuses: no confirm screen
        assertEquals(null, Host.follow(cart));
    }

    @Test
    public void anotherSpecAddedFromTheCartShowsInTheCart() {
        Shop.inCart("g1", "g1a", 1);
        Activity cart = Host.open(".newmall.activity.MallShopCartActivity2");
        Host.click(cart, "tv_shopcarstore_compile");              // 编辑
        // Picking 语音款 in the spec dialog and confirming adds the other spec as its own line, which
        // the cart lists straight away; Host.settle() lets the dialog update for the new spec
        // before its buttons are pressed.
        Host.click(cart, "mall_cart_commodity_item_attr_2");      // 标准款: the spec dialog
        Dialog d = ShadowDialog.getLatestDialog();
        Host.tap(Host.withText(d.getWindow().getDecorView(), "语音款"));
        Host.settle();
        Shop.inDialog("iv_actgoodsdetails_add");
        Shop.inDialog("btn_addcarsure");
        assertEquals("已加入购物车", Shop.toast());
        assertTrue(Host.visibleTexts(cart).contains("语音款"));
    }

    @Test
    public void aSpecConfirmedWithoutPlusAddsOne() {
        Shop.inCart("g1", "g1a", 1);
        Activity cart = Host.open(".newmall.activity.MallShopCartActivity2");
        Host.click(cart, "tv_shopcarstore_compile");              // 编辑
        Host.click(cart, "mall_cart_commodity_item_attr_2");
        Dialog d = ShadowDialog.getLatestDialog();
        Host.tap(Host.withText(d.getWindow().getDecorView(), "语音款"));
        Host.settle();
        Shop.inDialog("btn_addcarsure");                           // the amount shown: 1
        assertEquals("已加入购物车", Shop.toast());
        // The new spec lands as a second server line at index 1 with goodsNum 1; the g1a line at
        // index 0 is left as it was.
        assertEquals("1", State.str(StandInServer.state().cart.get(1), "goodsNum"));
    }

    @Test
    public void aQuickDoubleTapOnMinusShowsTheAmountThatTheCartHolds() {
        Shop.inCart("g1", "g1a", 3);
        Activity cart = Host.open(".newmall.activity.MallShopCartActivity2");
        Host.click(cart, "tv_shopcarstore_compile");              // 编辑
        // Both minus taps fall while the test holds StandInServer.state()'s lock, with the main
        // looper idled between them. Starting from 3, the server line ends at 2, and the count on
        // screen must show that same 2.
        synchronized (StandInServer.state()) {                     // a slow network: both taps before the first answer
            Host.tap(Host.view(cart, "mall_cart_commodity_item_count_mul"));
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Host.tap(Host.view(cart, "mall_cart_commodity_item_count_mul"));
        }
        Host.settle();
        assertEquals("2", State.str(StandInServer.state().cart.get(0), "goodsNum"));
        assertEquals("2", ((android.widget.TextView) Host.view(cart, "mall_cart_commodity_item_count")).getText().toString());
    }
}
