package com.Symevia.activity.mall;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import host.Host;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Categories (MoreGoodsCategoryActivity) and a category's goods with their sorts (CategoryDispalyAtivity). */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    @Test
    public void firstClassesTheirClassesAndGoods() {
        Mall.fresh(false);
        Activity more = Mall.open("MoreGoodsCategoryActivity");
        List<String> texts = Mall.texts(more);
        // Passing texts.toString() as the message prints everything that was on screen when the
        // check fails.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("医疗器械", "营养保健", "母婴用品", "家用检测", "血压计")));
        // clickIn finds the row by its child index, counted from zero, so row 1 must already be
        // laid out when the click happens.
        Mall.clickIn(more, "act_more_category_recycler_name", 1, "item_more_category_name");   // 营养保健
        texts = Mall.texts(more);
        assertTrue(texts.containsAll(Arrays.asList("滋补营养", "孕期营养", "花草茶")));
        // 血压计 disappearing shows that the lower levels were replaced, not appended to.
        assertFalse(texts.contains("血压计"));

        Mall.clickIn(more, "item_third_more_recycler", 1, "item_third_categorry_root");         // 花草茶
        Activity goods = Host.follow(more);
        assertEquals("CategoryDispalyAtivity", goods.getClass().getSimpleName());
        assertTrue(Mall.texts(goods).containsAll(Arrays.asList("花草茶", "宁夏枸杞配杭白菊，清润养生")));
    }

    @Test
    public void aClassSortedByPrice() {
        Mall.fresh(false);
        // Mall.open reads the extras as key, value pairs, so this intent carries three string
        // extras, with the class id c3 paired with the title 滋补营养.
        Activity goods = Mall.open("CategoryDispalyAtivity", "MAINMALLRECYCLE_SCLASSID", "c3",
                "MAINMALLRECYCLE_TITLE_NAME", "滋补营养", "MAINMALLRECYCLE_TITLE_FIELD", "2");
        String g2 = "孕期复合维生素，含叶酸、铁、钙", g5 = "宁夏枸杞配杭白菊，清润养生";
        // before() needs both texts to be present, so a goods missing from the list fails here as
        // well as a wrong order.
        assertTrue(SearchTest.before(Mall.texts(goods), g2, g5));
        // The same header flips the order on each click, so the two clicks must stay in this
        // sequence: g5 rises above g2, then drops back below it.
        Host.click(goods, "rl_relative3");                       // price, 1: lowest first
        assertTrue(SearchTest.before(Mall.texts(goods), g5, g2));
        Host.click(goods, "rl_relative3");                       // price, 0: highest first
        assertTrue(SearchTest.before(Mall.texts(goods), g2, g5));
    }

    @Test
    public void aNextPageThatFailedLoadsOnTheNextScroll() {
        Mall.fresh(false);
        JsonObject seed = StandInServer.state().seed;
        for (int i = 1; i <= 6; i++) {                            // 滋补营养: 8 goods, two pages
            // deepCopy keeps g5's own rows unchanged while each copy gets its new id.
            JsonObject g = StandInServer.state().find("goods", "g5").deepCopy(), ext = StandInServer.state().find("mallGoods", "g5").deepCopy();
            g.addProperty("id", "g5" + i);
            ext.addProperty("id", "g5" + i);
            // The describe texts 花草茶1号 to 花草茶6号 mark the copies; 6号, the last one added, is the
            // one checked at the end.
            ext.addProperty("describe", "花草茶" + i + "号");
            seed.getAsJsonArray("goods").add(g);
            seed.getAsJsonArray("mallGoods").add(ext);
        }
        Activity goods = Mall.open("CategoryDispalyAtivity", "MAINMALLRECYCLE_SCLASSID", "c3",
                "MAINMALLRECYCLE_TITLE_NAME", "滋补营养", "MAINMALLRECYCLE_TITLE_FIELD", "2");
        View list = Host.view(goods, "mall_display_recycle");
        // Host.offline runs the swipe with the network down, so the request for the second page
        // fails.
        Host.offline(() -> Mall.swipeUp(list));                     // page 2 fails
        Mall.swipeUp(list);                                         // and is asked again
        Mall.swipeUp(list);
        // The texts are read only after the two online swipes, so finding 花草茶6号 shows that the
        // lost page was requested again.
        assertTrue(Mall.texts(goods).toString(), Mall.texts(goods).contains("花草茶6号"));
    }

    @Test
    public void aClassOpenedOfflineLeavesNoLoadingDialogOnceReloaded() {
        Mall.fresh(false);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so that it can be put back after the offline open.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity goods = Mall.open("MallDispalyAtivity", "MAINMALLRECYCLE_TITLE_ID", "c3", "MAINMALLRECYCLE_TITLE_NAME", "滋补营养");
        // Restoring it before the reload lets the reload's request go through.
        shadowOf(cm).setActiveNetworkInfo(online);                // the network is back
        Host.click(goods, "loading_tip_reload");
        assertTrue(Mall.texts(goods).contains("滋补营养"));
        // Checks that the latest dialog is dismissed once the reload's data has arrived, rather
        // than left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
