/*
 * Checks three list screens for the shopper that Shop.login sets up before each test. The attended
 * shops list is opened with one attention row put straight into server state. The exchanges and
 * collected shops screens are checked by their titles. One test clears the saved login to check
 * the not-logged-in toast.
 */
package com.Symevia.activity.orders;

import android.app.Activity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Host;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shops I attend (MyAttentionShopActivity), my exchanges and my collected shops. */
@RunWith(RobolectricTestRunner.class)
public class ShopListsTest {
    @Before
    public void up() {
        Shop.login();
    }

    @Test
    public void attendedShopsOpenTheirStore() {
        JsonObject a = new JsonObject();                          // as the store's 关注 button leaves it
        a.addProperty("userId", Shop.USER);
        a.addProperty("storeId", "s2");
        StandInServer.state().storeAttentions.add(a);
        Activity shops = Host.open(".newteam.activity.MyAttentionShopActivity");
        assertTrue(Host.visibleTexts(shops).contains("康宁药房"));
        // There is only one attention row, so there is one root_rl, and tapping it must open store
        // s2 with that storeId as an extra.
        Host.click(shops, "root_rl");
        android.content.Intent store = shadowOf(shops).getNextStartedActivity();
        assertEquals("com.Symevia.activity.newmall.activity.BaisuiSelfMallActivity", store.getComponent().getClassName());
        assertEquals("s2", store.getStringExtra("storeId"));
    }

    @Test
    public void noUserNoShops() {
        // The shopper stays registered on the server and only the saved Id is cleared, so the
        // toast comes from the missing login and not from an unknown user.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("savelogin", 0).edit().clear().commit();
        Host.open(".newteam.activity.MyAttentionShopActivity");
        assertEquals("请先登录", Shop.toast());
    }

    @Test
    public void exchangesAndCollectedShopsShow() {
        Activity exchanges = Host.open(".newteam.activity.MyExchangShopActivity");
        assertTrue(Host.visibleTexts(exchanges).contains("我的兑换"));
        Activity collected = Host.open(".newteam.activity.MyCollectionShopActivity");
        assertTrue(Host.visibleTexts(collected).contains("收藏的店铺"));
    }
}
