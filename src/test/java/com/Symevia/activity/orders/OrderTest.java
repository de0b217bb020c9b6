/*
 * Checks the order list and details screens against four orders seeded in setup, one in each
 * status from "0" to "3". tab() finds a tab's fragment by its simple class name from TABS and
 * returns the fragment's view, so every tab can be read without switching. The tests check that
 * each status shows in one tab only, and that paying from the details leaves an order unpaid while
 * cancelling moves it to "5". Taking delivery moves "2" to "3", and no order moves from the wrong
 * state or when the details never loaded.
 */
package com.Symevia.activity.orders;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import host.Host;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My orders (OrderQueryActivity) by state, an order's details, paying (unpaid), cancelling and taking delivery. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * These two are kept because their status is read back after the screens act on them.
     */
    private JsonObject toPay, toTake;

    @Before
    public void up() {
        Shop.login();
        toPay = Shop.order("0", "g3", "医用外科口罩(50只)", "康宁药房", "39.90");
        Shop.order("1", "g1", "电子血压计", "百穗自营", "199.00");
        toTake = Shop.order("2", "g2", "孕妇复合维生素", "百穗自营", "128.00");
        Shop.order("3", "g5", "枸杞菊花茶", "百穗自营", "35.00");
    }

    /**
     * Simple class names in tab order; the index is the tab number used by tab() and by
     * ordersByState, with the names spelled as the classes are.
     */
    private static final String[] TABS = {"OrderAlllFragment", "OrderPaymentFragment", "OrderSendFragment", "OrderTakeFragment", "OrderEvaluateFragment"};

    /** The list of a tab: 0 all, 1 to pay, 2 to send, 3 to take, 4 to evaluate. */
    private static android.view.View tab(Activity orders, int tab) {
        for (Fragment f : ((FragmentActivity) orders).getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(TABS[tab])) {
                return f.getView();
            }
        }
        // A missing fragment fails the test with the name it looked for.
        throw new AssertionError(TABS[tab]);
    }

    @Test
    public void ordersByState() {
        Activity orders = Host.open(".newmall.activity.OrderQueryActivity");
        android.support.v7.widget.RecyclerView all = tab(orders, 0).findViewById(com.Symevia.activity.R.id.order_all_frag_recycle);
        // All four orders show under the all tab.
        assertEquals(4, all.getAdapter().getItemCount());
        String[] only = {"医用外科口罩(50只)", "电子血压计", "孕妇复合维生素", "枸杞菊花茶"};
        // Tab n shows only the order at index n-1: status "0" under to pay, "1" under to send, "2"
        // under to take and "3" under to evaluate. Every other name must be absent from that tab.
        for (int tab = 1; tab <= 4; tab++) {
            List<String> texts = Shop.texts(tab(orders, tab));
            for (int i = 0; i < only.length; i++) {
                assertEquals(only[i] + " in " + TABS[tab], i == tab - 1, texts.contains(only[i]));
            }
        }
    }

    @Test
    public void detailsPayUnpaidThenCancel() {
        Activity orders = Host.open(".newmall.activity.OrderQueryActivity");
        // In the to-pay tab, where toPay is the only order, this row button opens the details.
        Host.tap(tab(orders, 1).findViewById(com.Symevia.activity.R.id.order_recycle_item_evaluate));
        Activity details = Host.follow(orders);                    // 去付款: the order's details
        assertTrue(Host.visibleTexts(details).containsAll(java.util.Arrays.asList("等待您付款", State.str(toPay, "orderId"), "张三")));

        Host.click(details, "tv_orderlistpay");                    // 支付
        Shop.inDialog("rb_shopcarpay_weixin");
        Shop.inDialog("btn_shopcarpay_surepay");
        // Still "0" after the WeChat dialog: paying does not move the order on.
        assertEquals("0", State.str(toPay, "orderStatus"));

        Host.click(details, "tv_orderlistcancel");                 // 取消订单
        Shop.inDialog("custom_dialog_positive");
        assertEquals("取消成功", Shop.toast());
        // Cancelling moves the order to status "5".
        assertEquals("5", State.str(toPay, "orderStatus"));
    }

    @Test
    public void takeDelivery() {
        // The order extra "2" matches toTake's status, so the details offer taking delivery.
        Activity details = Host.open(new android.content.Intent().setClassName(Host.PACKAGE,
                "com.Symevia.activity.newmall.activity.OrderListDetailsActivity")
                .putExtra("orderId", State.str(toTake, "orderId")).putExtra("order", "2"));
        assertTrue(Host.visibleTexts(details).contains("确认收货"));
        Host.click(details, "tv_orderlistpay");
        assertEquals("确认收货成功", Shop.toast());
        // Taking delivery moves the status from "2" to "3".
        assertEquals("3", State.str(toTake, "orderStatus"));
    }

    @Test
    public void anOrderOnlyMovesOnFromItsState() {
        // The extra says "0" while the order is really in status "2", so the screen offers
        // cancelling and the cancel is refused.
        Activity details = Host.open(new android.content.Intent().setClassName(Host.PACKAGE,
                "com.Symevia.activity.newmall.activity.OrderListDetailsActivity")
                .putExtra("orderId", State.str(toTake, "orderId")).putExtra("order", "0"));
        Host.click(details, "tv_orderlistcancel");                 // an order on its way can't be cancelled
        Shop.inDialog("custom_dialog_positive");
        assertEquals("取消失败", Shop.toast());
        assertEquals("2", State.str(toTake, "orderStatus"));
        // A refused cancel leaves the details screen open.
        assertFalse(details.isFinishing());
    }

    @Test
    public void takingDeliveryWhenTheDetailsDidNotLoad() {
        // Opened inside Host.offline, so the details have not loaded when the button is tapped.
        Activity details = Host.offline(() -> Host.open(new android.content.Intent().setClassName(Host.PACKAGE,
                "com.Symevia.activity.newmall.activity.OrderListDetailsActivity")
                .putExtra("orderId", State.str(toTake, "orderId")).putExtra("order", "2")));
        Host.click(details, "tv_orderlistpay");                    // 确认收货
        assertEquals("订单出现异常", Shop.toast());
        // The order stays in status "2".
        assertEquals("2", State.str(toTake, "orderStatus"));
    }
}
