package com.Symevia.activity.orders;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.Symevia.activity.pull.PullToRefreshGridView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import host.Host;
import server.StandInServer;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Gift items: buying flowers (Hua_Activity, a tab of the mall) and giving them to a doctor (My_wupin_huaActivity). */
@RunWith(RobolectricTestRunner.class)
public class GiftItemsTest {
    private JsonObject user;

    @Before
    public void up() {
        user = Shop.login();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> flowers() {
        try {
            return (Class<? extends Activity>) Class.forName("com.Symevia.activity.activity.Hua_Activity");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The flower shop as the mall's tab host holds it (its dialogs open on the host). */
    private static Activity flowerShop() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityController<? extends Activity> shop = Robolectric.buildActivity(flowers()).setup();
        shadowOf(shop.get()).setParent(host);
        Host.settle();
        return shop.get();
    }

    @Test
    public void buyFlowersAndGiveThem() {
        Activity shop = flowerShop();
        assertTrue(Host.visibleTexts(shop).containsAll(java.util.Arrays.asList("康乃馨", "2.5元+3E币", "玫瑰")));
        Host.click(shop, "shopLayout");                            // 康乃馨
        Shop.inDialog("zhifuBtn");                                 // 支付: money and E币 together
        Shop.inDialog("lijigenxinBtn");                            // 确认
        assertEquals("购买成功", Shop.toast());
        assertEquals("97.50", State.str(user, "balance"));
        assertEquals("17", State.str(user, "complimentary"));

        Activity mine = Host.open(new Intent().setClassName(Host.PACKAGE, "com.Symevia.activity.activity.My_wupin_huaActivity")
                .putExtra("doctorId", "1"));
        assertTrue(Host.visibleTexts(mine).contains("康乃馨"));
        PullToRefreshGridView pull = (PullToRefreshGridView) Host.view(mine, "gridview");
        GridView grid = null;
        for (int i = 0; i < pull.getChildCount(); i++) {
            if (pull.getChildAt(i) instanceof GridView) {
                grid = (GridView) pull.getChildAt(i);
            }
        }
        shadowOf(grid).performItemClick(0);
        Shop.inDialog("songliBtn");                                // 赠送给医生
        assertEquals("赠送成功，谢谢您对医生的支持！", Shop.toast());
        assertEquals("0", State.str(StandInServer.state().giftItems.get(0), "amount"));
        assertEquals("1", State.str(StandInServer.state().sentGifts.get(0), "doctorId"));
    }

    @Test
    public void tooLittleMoneyAndCoins() {
        user.addProperty("balance", "0.00");
        user.addProperty("complimentary", "0");
        Activity shop = flowerShop();
        Host.click(shop, "shopLayout");
        Shop.inDialog("zhifuBtn");
        assertTrue(Shop.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("　　您的E币和帐户金额均不足，请充值后选择帐户支付！"));
        assertTrue(StandInServer.state().giftItems.isEmpty());
    }
}
