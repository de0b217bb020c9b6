/*
 * Drives SearchHistoryActivity and SearchResultActivity. An empty search is refused; the word 计
 * leads to results whose order under the price and sales headers is checked with before(), and the
 * word is kept in the history. Other tests check that recommended and hot words lead to results,
 * that a second page of results lost offline is requested again on a later scroll, and that a
 * search typed offline asks for the network. before() is also used by the category and home tests.
 */
package com.Symevia.activity.mall;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.google.gson.JsonObject;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import host.Host;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching (SearchHistoryActivity, SearchResultActivity): history, hot and recommended words, results and their sorts. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchesKeepsHistoryAndSorts() {
        Mall.fresh(false);
        Activity search = Mall.open("SearchHistoryActivity");
        // The search box is still empty here.
        Host.click(search, "mall_search_do_tv");
        assertEquals("请输入搜索内容", Mall.toast());

        Host.type(search, "mall_search_do_et", "计");
        Host.click(search, "mall_search_do_tv");
        Activity result = Host.follow(search);
        assertEquals("SearchResultActivity", result.getClass().getSimpleName());
        assertTrue(before(Mall.texts(result), "电子血压计", "婴儿体温计"));       // 综合: as listed

        // Each click flips the price order, so the two price checks depend on this order of
        // clicks.
        Host.click(result, "act_mall_searchresultdisplay_price");                // price, 0: highest first
        assertTrue(before(Mall.texts(result), "电子血压计", "婴儿体温计"));
        Host.click(result, "act_mall_searchresultdisplay_price");                // price, 1: lowest first
        assertTrue(before(Mall.texts(result), "婴儿体温计", "电子血压计"));
        // The first sales click isn't checked; only the order after the second click is.
        Host.click(result, "act_searchresultmall_display_sale");
        Host.click(result, "act_searchresultmall_display_sale");                 // sales, 0: most first
        assertTrue(before(Mall.texts(result), "电子血压计", "婴儿体温计"));

        // A newly opened history screen lists 计, which shows that the word was saved.
        assertTrue(Mall.texts(Mall.open("SearchHistoryActivity")).contains("计"));
    }

    @Test
    public void recommendedAndHotWords() {
        Mall.fresh(false);
        Activity search = Mall.open("SearchHistoryActivity");
        List<String> texts = Mall.texts(search);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("推荐搜索", "热门搜索", "血压计", "花草茶")));
        Host.click(search, "hot_or_recomm_tv");                                  // 血压计
        assertTrue(Mall.texts(Host.follow(search)).contains("电子血压计"));
    }

    @Test
    public void aNextPageThatFailedLoadsOnTheNextScroll() {
        Mall.fresh(false);
        JsonObject seed = StandInServer.state().seed;
        for (int i = 1; i <= 6; i++) {                            // 茶: 7 goods, two pages
            JsonObject g = StandInServer.state().find("goods", "g5").deepCopy(), ext = StandInServer.state().find("mallGoods", "g5").deepCopy();
            g.addProperty("id", "g5" + i);
            // Each copy's name contains 茶, so the search matches it, and its number tells the
            // copies apart.
            g.addProperty("name", "枸杞菊花茶" + i + "号");
            ext.addProperty("id", "g5" + i);
            seed.getAsJsonArray("goods").add(g);
            seed.getAsJsonArray("mallGoods").add(ext);
        }
        Activity search = Mall.open("SearchHistoryActivity");
        Host.type(search, "mall_search_do_et", "茶");
        Host.click(search, "mall_search_do_tv");
        Activity result = Host.follow(search);
        View list = Host.view(result, "mall_display_recycle");
        Host.offline(() -> {                                        // down to the end: page 2 fails
            // Three swipes take the list to its end, where the second page is asked for.
            for (int i = 0; i < 3; i++) Mall.swipeUp(list);
        });
        // A single online swipe is expected to be enough to bring the lost page.
        Mall.swipeUp(list);                                         // and is asked again
        assertTrue(Mall.texts(result).toString(), Mall.texts(result).contains("枸杞菊花茶6号"));
    }

    @Test
    public void aSearchTypedOfflineAsksForTheNetwork() {
        Mall.fresh(false);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is taken away before the screen opens.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity search = Mall.open("SearchHistoryActivity");
        Host.type(search, "mall_search_do_et", "计");
        Host.click(search, "mall_search_do_tv");
        assertEquals("请连接网络....", Mall.toast());
    }

    /**
     * indexOf returns -1 for a missing text, so the contains checks are needed; for example, with
     * ["b"], indexOf("a") < indexOf("b") would be -1 < 0 and give true. With ["a","b"],
     * before(a,b) is true and before(b,a) is false.
     */
    static boolean before(List<String> texts, String first, String then) {
        return texts.contains(first) && texts.contains(then) && texts.indexOf(first) < texts.indexOf(then);
    }
}
