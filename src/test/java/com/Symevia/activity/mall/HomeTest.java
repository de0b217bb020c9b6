/*
 * Reaches the shop home through the hub's 百穗商城 tab and checks its banners, notices, classes,
 * stores and module headings. It then taps each entry and checks which screen opens, and checks
 * that every banner loads its own page. Other tests open BaisuiMallActivity2 directly, sort a
 * module's 更多 list by price, and check that a slot with no goods opens nothing.
 */
package com.Symevia.activity.mall;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.Symevia.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import host.Host;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 百穗商城 tab (BaisuiMallActivity2): banners, notices, classes, stores, goods modules, and where each leads. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** The screen that the hub's 百穗商城 tab holds, once the tab is chosen. */
    static Activity shopTab() {
        Activity tabs = Host.open(".activity.Tabs");
        Host.click(tabs, "tabs_baisui_mall");
        // The screen is taken from the hub's tab rather than opened alone, so it runs the way the
        // app shows it.
        return Host.tabContent(tabs);
    }

    @Test
    public void showsTheShopAndLeadsOn() {
        Mall.fresh(false);
        Activity home = shopTab();
        List<String> texts = Mall.texts(home);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("百穗自营全场满199减20", "家用检测", "更多", "百穗自营",
                "今日特惠", "热销榜单", "猜你喜欢", "新品上架", "电子血压计", "39.90")));

        // Each pair holds a view id name and the simple name of the screen that a click on it
        // should open.
        String[][] leads = {{"main_mall_search_et", "SearchHistoryActivity"}, {"category_recycle_item_root", "CategoryDispalyAtivity"},
                {"rel_joinstore", "BaisuiSelfMallActivity"}, {"main_mall_preferential_one_rl", "GoodsDetailsActivity"}};
        for (String[] lead : leads) {
            Host.click(home, lead[0]);
            // Every click leaves from the same home screen, and Host.follow returns the screen
            // that this click started.
            assertEquals(lead[1], Host.follow(home).getClass().getSimpleName());
        }
        ViewGroup banners = home.findViewById(R.id.main_mall_auto_pager);
        java.util.Set<String> pages = new java.util.HashSet<>();
        // The pages are gathered in a set, so two banners loading the same page would shrink it
        // and fail the equality check below.
        for (int i = 0; i < banners.getChildCount(); i++) {                 // each banner opens its own page
            Mall.click(banners.getChildAt(i));
            pages.add(shadowOf((WebView) Host.follow(home).findViewById(R.id.act_img_ad_web)).getLastLoadedUrl());
        }
        // A set comparison ignores the order of the pager's children.
        assertEquals(new java.util.HashSet<>(Arrays.asList("http://203.0.113.10:8888/EStore-app-boss/advert/ma1.html",
                "http://203.0.113.10:8888/EStore-app-boss/advert/ma2.html")), pages);
    }

    @Test
    public void aModulesGoodsSorted() {
        Mall.fresh(false);
        Activity home = Mall.open("BaisuiMallActivity2");
        Host.click(home, "main_mall_preferential_more");                    // 今日特惠: 更多
        Activity more = Host.follow(home);
        assertTrue(Mall.texts(more).containsAll(Arrays.asList("今日特惠", "电子血压计", "医用外科口罩(50只)")));
        Host.click(more, "rl_relative3");                                    // price, 1: lowest first
        // 枸杞菊花茶 costs less than 电子血压计, so sorting lowest first puts it above.
        assertTrue(SearchTest.before(Mall.texts(more), "枸杞菊花茶", "电子血压计"));
        Host.click(more, "rl_relative3");                                    // price, 0: highest first
        assertTrue(SearchTest.before(Mall.texts(more), "电子血压计", "枸杞菊花茶"));
    }

    @Test
    public void aSlotWithNoGoodsInItsModuleOpensNothing() {
        Mall.fresh(false);
        // The first module loses its fourth goods, at index 3, which leaves its fourth slot empty.
        StandInServer.state().rows("mallModels").get(0).getAsJsonArray("goods").remove(3);   // 今日特惠 with three goods
        Activity home = Mall.open("BaisuiMallActivity2");
        Host.click(home, "main_mall_preferential_four_rl");
        // A null from Host.follow means the click started no screen.
        assertEquals(null, Host.follow(home));
    }
}
