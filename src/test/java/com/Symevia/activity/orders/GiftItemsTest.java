/*
 * Checks the gift-item shops and the 我的物品 pages inside their tab hosts. mall() opens MallActivity
 * for doctor "1", Host.embedded finds the child activity behind a tab, and taps go through the buy
 * dialogs by view id. Money and E币 are read from the logged-in user's record from Shop.login,
 * which tests also edit beforehand. Held and given gifts are read from StandInServer's giftItems
 * and sentGifts. Further tests cover cents in balances, a German locale, refreshes that find
 * nothing, and embedded screens ending with their host.
 */
package com.Symevia.activity.orders;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.Symevia.activity.R;
import com.Symevia.activity.activity.ChangyongyuActivity;
import com.Symevia.activity.activity.DianziActivity;
import com.Symevia.activity.activity.Hua_Activity;
import com.Symevia.activity.activity.KatongActivity;
import com.Symevia.activity.activity.My_wupin_changyongyuActivity;
import com.Symevia.activity.activity.My_wupin_dianziActivity;
import com.Symevia.activity.activity.My_wupin_huaActivity;
import com.Symevia.activity.activity.My_wupin_katongActivity;
import com.Symevia.activity.pull.PullToRefreshGridView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import host.Host;
import server.StandInServer;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Gift items: buying flowers (Hua_Activity, a tab of MallActivity) and giving them to a doctor (My_wupin_huaActivity, a tab of My_wupin_Activity). */
@RunWith(RobolectricTestRunner.class)
public class GiftItemsTest {
    /**
     * The server's own user record: a balance set on it before a purchase is what the screens pay
     * from, and the server's updates show in it afterwards.
     */
    private JsonObject user;

    @Before
    public void up() {
        user = Shop.login();
    }

    /** The mall (MallActivity) for a doctor, as My_wupin_Activity's 健康商城 opens it; its first tab is the flower shop. */
    private static Activity mall() {
        // Doctor "1" is the doctor that buyFlowersAndGiveThem later expects on the sent gift.
        return Host.open(new Intent().setClassName(Host.PACKAGE, "com.Symevia.activity.activity.MallActivity")
                .putExtra("doctorId", "1"));
    }

    @Test
    public void buyFlowersAndGiveThem() {
        Activity mall = mall();
        // The flower shop is the first tab, so it is there without a tap.
        Activity shop = Host.embedded(mall, Hua_Activity.class);
        assertTrue(Host.visibleTexts(shop).containsAll(java.util.Arrays.asList("康乃馨", "2.5元+3E币", "玫瑰")));
        Host.click(shop, "shopLayout");                            // 康乃馨
        Shop.inDialog("zhifuBtn");                                 // 支付: money and E币 together
        Shop.inDialog("lijigenxinBtn");                            // 确认
        assertEquals("购买成功", Shop.toast());
        // From the starting 100.00, the 2.5元 price leaves 97.50; from 20 E币, the 3E币 price leaves
        // 17.
        assertEquals("97.50", State.str(user, "balance"));
        assertEquals("17", State.str(user, "complimentary"));

        Host.click(mall, "wupingTv");                              // 我的物品
        // Tapping 我的物品 starts another activity; its flower page is found inside the followed
        // activity.
        Activity mine = Host.embedded(Host.follow(mall), My_wupin_huaActivity.class);
        assertTrue(Host.visibleTexts(mine).contains("康乃馨"));
        PullToRefreshGridView pull = (PullToRefreshGridView) Host.view(mine, "gridview");
        // The id names the pull-to-refresh shell, so the GridView is looked up among its children.
        GridView grid = null;
        for (int i = 0; i < pull.getChildCount(); i++) {
            if (pull.getChildAt(i) instanceof GridView) {
                grid = (GridView) pull.getChildAt(i);
            }
        }
        // Taps the first held item, which opens the give dialog.
        shadowOf(grid).performItemClick(0);
        Host.settle();
        Shop.inDialog("songliBtn");                                // 赠送给医生
        assertEquals("赠送成功，谢谢您对医生的支持！", Shop.toast());
        // Giving the one bought flower leaves its held amount at "0" and records the gift for
        // doctor "1".
        assertEquals("0", State.str(StandInServer.state().giftItems.get(0), "amount"));
        assertEquals("1", State.str(StandInServer.state().sentGifts.get(0), "doctorId"));
    }

    /** The mall's tab at that place, tapped (2: 常用语, ChangyongyuActivity; 3: 电子贺卡, DianziActivity). */
    private static Activity tab(Activity mall, int place, Class<? extends Activity> shop) {
        // Taps the tab widget's child at that index, counting from 0, then settles so the embedded
        // screen is there to find.
        Host.tap(((android.widget.TabHost) Host.view(mall, "tabhost")).getTabWidget().getChildAt(place));
        Host.settle();
        return Host.embedded(mall, shop);
    }

    @Test
    public void aPhraseBoughtWithMoneyLeavesTheBalanceToTheCent() {
        // A balance with cents, so the 1.0元 price must leave exactly 9.25.
        user.addProperty("balance", "10.25");
        Activity shop = tab(mall(), 2, ChangyongyuActivity.class);
        Host.click(shop, "shopLayout");                            // 妙手回春
        // Chooses paying with money alone before pressing pay.
        Shop.inDialog("totalPrice");                               // 1.0元支付
        Shop.inDialog("zhifuBtn");
        // The confirm dialog shows the cost and what is left, and its lines start with full-width
        // spaces.
        assertTrue(Shop.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("　　您本次消费：1.0元\n　　剩余：9.25元"));
        Shop.inDialog("lijigenxinBtn");                            // 确认
        assertEquals("购买成功", Shop.toast());
        assertEquals("9.25", State.str(user, "balance"));
    }

    @Test
    public void aPhraseForECoinsOnlyIsNotSoldForNothing() {
        // With zero points and a money price of 0.0 for item e5, the phrase must not be handed
        // over for nothing.
        user.addProperty("integral", "0");
        StandInServer.state().find("electronicltems", "e5").addProperty("totalPrice", "0.0");
        Activity shop = tab(mall(), 2, ChangyongyuActivity.class);
        Host.click(shop, "shopLayout");                            // 妙手回春: E币, or money with E币
        Shop.inDialog("totalIntegral");                            // E币 only
        Shop.inDialog("zhifuBtn");
        Shop.inDialog("lijigenxinBtn");                            // 是: pay from the balance instead
        assertTrue(Shop.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("　　您的E币或帐户金额不足，请充值后选择帐户支付！"));
        Shop.inDialog("lijigenxinBtn");                            // 确认
        // Neither confirmation gives a held item, and the balance stays at its starting 100.00.
        assertTrue(StandInServer.state().giftItems.isEmpty());
        assertEquals("100.00", State.str(user, "balance"));
    }

    @Test
    public void buyACartoonOnADeviceThatWritesDecimalCommas() {
        Locale before = Locale.getDefault();
        // The German locale writes decimals with a comma, and the finally block restores the old
        // default so later tests keep it.
        Locale.setDefault(Locale.GERMANY);
        try {
            Activity mall = mall();
            ((android.support.v4.view.ViewPager) Host.view(mall, "viewpager")).setCurrentItem(1);   // 卡通表情
            Host.settle();
            Activity shop = Host.embedded(mall, KatongActivity.class);
            Host.click(shop, "shopLayout");                        // 卡通小熊
            Shop.inDialog("zhifuBtn");                             // 支付: money and E币 together
            Shop.inDialog("lijigenxinBtn");                        // 确认
        } finally {
            Locale.setDefault(before);
        }
        assertEquals("购买成功", Shop.toast());
        // The stored balance still uses a dot: from 100.00 the cartoon leaves 98.50, and from 20
        // E币 it leaves 18.
        assertEquals("98.50", State.str(user, "balance"));
        assertEquals("18", State.str(user, "complimentary"));
    }

    /** Each page of 我的物品 (itemType opens it): its item given away meanwhile, a pull down shows nothing left and ends. */
    @Test
    @SuppressWarnings("unchecked")
    public void aRefreshThatFindsNothingLeftEmptiesThePage() {
        // Each row holds the itemType that opens the page, the item id, the name shown, and the
        // page class embedded for it.
        Object[][] pages = {{"0", "e1", "康乃馨", My_wupin_huaActivity.class}, {"2", "e4", "卡通小熊", My_wupin_katongActivity.class},
                {"3", "e5", "妙手回春", My_wupin_changyongyuActivity.class}, {"1", "e3", "电子贺卡", My_wupin_dianziActivity.class}};
        for (Object[] page : pages) {
            JsonObject held = new JsonObject();                    // bought in the mall
            held.addProperty("id", StandInServer.state().newId());
            held.addProperty("userId", State.str(user, "id"));
            held.addProperty("itemId", (String) page[1]);
            held.addProperty("itemType", (String) page[0]);
            held.addProperty("amount", "1");
            held.addProperty("exchangeTime", "2024-05-01 10:20:30");
            StandInServer.state().giftItems.add(held);
            // My_wupin_Activity opened with that itemType embeds the matching page, which is found
            // by its class.
            Activity mine = Host.embedded(Host.open(new Intent().setClassName(Host.PACKAGE, "com.Symevia.activity.activity.My_wupin_Activity")
                    .putExtra("itemType", (String) page[0])), (Class<? extends Activity>) page[3]);
            assertTrue(Host.visibleTexts(mine).contains((String) page[2]));
            held.addProperty("amount", "0");                       // given to a doctor meanwhile
            // The refresh reloads from the server, which now reports amount "0".
            Host.pullDown(Host.view(mine, "gridview"));
            // The item is gone and the refreshing label no longer shows, so the refresh has ended;
            // the item name labels a failure.
            assertFalse((String) page[2], Host.visibleTexts(mine).contains((String) page[2]));
            assertFalse((String) page[2], Host.visibleTexts(mine).contains(mine.getString(R.string.pull_to_refresh_refreshing_label)));
        }
    }

    /** A balance with cents: what is left keeps its cents, as the payment dialog shows it and as it is saved, for flowers and e-cards. */
    @Test
    public void theBalanceLeftKeepsItsCents() {
        // 100.05 less 2.5元 is 97.55, and less 1.0元 after that is 96.55, so both steps must keep
        // the 5 cents.
        user.addProperty("balance", "100.05");
        Activity mall = mall();
        Activity shop = Host.embedded(mall, Hua_Activity.class);
        Host.click(shop, "shopLayout");                            // 康乃馨: 2.5元+3E币
        Shop.inDialog("zhifuBtn");
        assertTrue(Shop.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("　　您本次消费：2.5元,3E币\n　　剩余：97.55元,17E币"));
        Shop.inDialog("lijigenxinBtn");
        assertEquals("购买成功", Shop.toast());
        // The balance is also written to the savelogin preferences; the null default makes a
        // missing key fail the check.
        android.content.SharedPreferences saved = shop.getSharedPreferences("savelogin", Activity.MODE_PRIVATE);
        assertEquals("97.55", saved.getString("balance", null));

        Activity cards = tab(mall, 3, DianziActivity.class);
        Host.click(cards, "shopLayout");                           // 电子贺卡: 1.0元+1E币
        Shop.inDialog("zhifuBtn");
        assertTrue(Shop.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("　　您本次消费：1.0元,1E币\n　　剩余：96.55元,16E币"));
        Shop.inDialog("lijigenxinBtn");
        assertEquals("购买成功", Shop.toast());
        assertEquals("96.55", saved.getString("balance", null));
        // The server's record agrees with the saved copy.
        assertEquals("96.55", State.str(user, "balance"));
    }

    /** The items are gone from the shop: a pull to refresh the flowers or the e-cards ends. */
    @Test
    public void aRefreshThatFindsNoItemsEnds() {
        Activity mall = mall();
        for (int i = 0; i < 3; i++) {
            // Items are removed after the mall has loaded, so only the refreshes below meet the
            // shorter seed list.
            StandInServer.state().seed.getAsJsonArray("electronicltems").remove(0);   // 康乃馨, 玫瑰, 电子贺卡
        }
        View flowers = Host.view(Host.embedded(mall, Hua_Activity.class), "pull_refresh_grid");
        Host.pullDown(flowers);
        assertEquals(0, flowers.getScrollY());                     // the refresh header has gone

        View cards = Host.view(tab(mall, 3, DianziActivity.class), "gridview");
        Host.pullDown(cards);
        assertEquals(0, cards.getScrollY());
    }

    @Test
    public void tooLittleMoneyAndCoins() {
        // With no money and no E币, the flower at 2.5元+3E币 can't be paid either way.
        user.addProperty("balance", "0.00");
        user.addProperty("complimentary", "0");
        Activity shop = Host.embedded(mall(), Hua_Activity.class);
        Host.click(shop, "shopLayout");
        Shop.inDialog("zhifuBtn");
        assertTrue(Shop.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("　　您的E币和帐户金额均不足，请充值后选择帐户支付！"));
        // The refusal comes at the pay step, and nothing is held afterwards.
        assertTrue(StandInServer.state().giftItems.isEmpty());
    }

    /** Leaving the mall for 我的物品, then that page by its back: the screens that each embeds end with it. */
    @Test
    public void theEmbeddedScreensEndWithTheirPage() {
        // Host.start returns the controller, so the test can drive pause, stop and destroy itself.
        ActivityController<? extends Activity> mall = Host.start(new Intent().setClassName(Host.PACKAGE, "com.Symevia.activity.activity.MallActivity")
                .putExtra("doctorId", "1"));
        Activity cartoons = Host.embedded(mall.get(), KatongActivity.class);
        Host.click(mall.get(), "wupingTv");                        // 我的物品
        mall.pause().stop().destroy();
        // Destroying the mall must also destroy the cartoon tab it embeds.
        assertTrue(cartoons.isDestroyed());
        // Starts 我的物品 from the intent the mall recorded when its button was tapped.
        ActivityController<? extends Activity> items = Host.start(shadowOf(mall.get()).getNextStartedActivity());
        Activity mine = Host.embedded(items.get(), My_wupin_katongActivity.class);
        // The back button is pressed before the test ends this screen's lifecycle.
        Host.click(items.get(), "back");
        items.pause().stop().destroy();
        assertTrue(mine.isDestroyed());
    }
}
