/*
 * Checks the points screen and the E币 screen. Setup logs in and opens My_jifen, and exchange()
 * opens the exchange dialog, types an E币 count and confirms. Results are read from the user's
 * record (integral and complimentary) and from the records list. The helpers dig that list out of
 * its pull-to-refresh shell to count rows and to pull up for the next page. Other tests check the
 * rules page URL and the Vip screen's single pay choice.
 */
package com.Symevia.activity.orders;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.Host;
import server.StandInServer;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My points (activity.My_jifen): the records, exchanging points for E币 (100 points an E币); my E币 (My_Complimentary). */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    /**
     * The server's user record, read back after exchanges.
     */
    private JsonObject user;
    private Activity points;

    @Before
    public void up() {
        user = Shop.login();
        points = Host.open(".activity.My_jifen");
    }

    /**
     * The count is typed as text, so "0" and over-large counts reach the screen's own checks.
     */
    private void exchange(String coins) {
        Host.click(points, "rel_duihuanjifge");                     // 兑换E币
        ((TextView) ShadowDialog.getLatestDialog().findViewById(com.Symevia.activity.R.id.et_e_bi)).setText(coins);
        Shop.inDialog("tv_affirm");
    }

    @Test
    public void exchangeForCoins() {
        // The user starts with 1000 points and no records.
        assertTrue(Host.visibleTexts(points).containsAll(java.util.Arrays.asList("1000", "您暂时没有积分记录")));
        exchange("3");
        // 3 E币 at 100 points each: 1000 - 300 = 700 points, and 20 + 3 = 23 E币.
        assertEquals("700", State.str(user, "integral"));
        assertEquals("23", State.str(user, "complimentary"));
        // The new record shows as 兑换E币 at -300 积分.
        assertTrue(Host.visibleTexts(points).containsAll(java.util.Arrays.asList("700", "兑换E币", "-300 积分")));
    }

    /** The records list (the list inside the pull-to-refresh shell). */
    private ListView list() {
        // The id names the shell, and the ListView is one of its children.
        ViewGroup pull = (ViewGroup) Host.view(points, "myjifen_listview");
        for (int i = 0; i < pull.getChildCount(); i++) {
            if (pull.getChildAt(i) instanceof ListView) {
                return (ListView) pull.getChildAt(i);
            }
        }
        throw new AssertionError("no list");
    }

    private int rows() {
        // getCount includes header views, so they are taken off to leave the data rows.
        return list().getCount() - list().getHeaderViewsCount();
    }

    /** A finger scrolls to the last record and pulls the list up past it: the next page. */
    private void pullUp() {
        View pull = Host.view(points, "myjifen_listview");
        // Selects the last row so the list is at its end before the pull.
        list().setSelection(list().getCount() - 1);
        Host.settle();
        Host.pullUp(pull);
        Host.settle();
    }

    @Test
    public void pagesPulledUpStayWholeAroundExchanges() {
        // Twenty records, more than the first page of 18 holds.
        for (int i = 0; i < 20; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("userId", State.str(user, "id"));
            r.addProperty("integralNum", "5");
            r.addProperty("produceType", "1");
            r.addProperty("produceTypeName", "签到");
            r.addProperty("surplusIntegral", "1000");
            r.addProperty("type", "1");
            r.addProperty("createTime", "2024-05-01 08:00:00");
            StandInServer.state().points.add(r);
        }
        // Reopens the screen so the list loads with the seeded records.
        points = Host.open(".activity.My_jifen");
        assertEquals(18, rows());
        exchange("20");                                             // 2000 points: too few
        assertEquals("积分不足", Shop.toast());
        pullUp();
        assertEquals(20, rows());                                   // the first page stays, the second joins it
        exchange("3");
        assertEquals("700", State.str(user, "integral"));
        assertEquals(18, rows());                                   // the first page again, not the second page twice
        // The new exchange record is on the first page.
        assertTrue(Host.visibleTexts(points).contains("-300 积分"));
    }

    @Test
    public void coinsShowWithTheirRecords() {
        exchange("3");
        Activity coins = Host.open(".activity.My_Complimentary");   // 我的E币
        // The E币 screen shows 23 and the +3E币 record left by the exchange.
        assertTrue(Host.visibleTexts(coins).containsAll(java.util.Arrays.asList("23", "兑换积分", "+3E币")));
    }

    @Test
    public void tooFewPointsOrCoins() {
        exchange("20");
        assertEquals("积分不足", Shop.toast());
        exchange("0");
        // A count of 0 is refused with the minimum of 1 E币.
        assertEquals("最少兑换1E币", Shop.toast());
        // Neither refused exchange takes any points.
        assertEquals("1000", State.str(user, "integral"));
    }

    @Test
    public void rulesPage() {
        Host.click(points, "rule");                                 // 积分规则
        Activity rules = Host.follow(points);
        // The rules screen loads a page bundled in the app's assets.
        assertEquals("file:///android_asset/html/my_jifen.html",
                shadowOf((android.webkit.WebView) Host.view(rules, "web")).getLastLoadedUrl());
    }

    @Test
    public void vipChoosesOneWayToPay() {
        Activity vip = Host.open(".activity.Vip");
        Host.click(vip, "vip_caifutong");
        // Tapping one pay way marks its tick as pressed and leaves the other one plain.
        assertEquals(com.Symevia.activity.R.drawable.xuanze_pressed, shadowOf(((android.widget.ImageView)
                Host.view(vip, "caifutong_xuanze")).getDrawable()).getCreatedFromResId());
        assertEquals(com.Symevia.activity.R.drawable.xuanze, shadowOf(((android.widget.ImageView)
                Host.view(vip, "zhifubao_xuanze")).getDrawable()).getCreatedFromResId());
    }
}
