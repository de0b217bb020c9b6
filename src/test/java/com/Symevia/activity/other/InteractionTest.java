/*
 * Exercises the older forum screens with the user from Other.loggedIn. Comments, collects and new
 * posts land in named tables of the server state, which the tests read back after each action. The
 * list activity stays open while posts are followed from it, so clicking a post again opens a
 * fresh page that shows what was just added.
 */
package com.Symevia.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import host.Host;
import server.StandInServer;

/** The older 互动 forum: its posts, a post's page and a comment on it; a new post of one's own. */
@RunWith(RobolectricTestRunner.class)
public class InteractionTest {

    @Test
    public void postsAndAComment() {
        Other.loggedIn();
        Activity list = Host.open(".activity.InteractionActivity");
        assertTrue(Host.visibleTexts(list).containsAll(Arrays.asList("糖尿病人能吃水果吗", "张阿姨")));
        Other.clickText(list, "糖尿病人能吃水果吗");
        Activity post = Host.follow(list);
        assertTrue(Host.visibleTexts(post).contains("血糖稳定时两餐之间少量吃，选苹果、柚子。"));

        // An empty comment is refused with a toast, and the typed one adds exactly one row to
        // interactionComments.
        Host.click(post, "fasongBtnInfo");
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        Host.type(post, "shuruEdtInfo", "少吃多餐");
        Host.click(post, "fasongBtnInfo");
        assertEquals(1, StandInServer.state().tables.get("interactionComments").size());
        // Opening the same post again from the list shows the new comment, its author and the
        // count 评论 1.
        Other.clickText(list, "糖尿病人能吃水果吗");
        assertTrue(Host.visibleTexts(Host.follow(list)).containsAll(Arrays.asList("阿明", "少吃多餐", "评论 1")));
    }

    @Test
    public void collectingAPostWhoseStateDidNotLoad() {
        Other.loggedIn();
        Activity list = Host.open(".activity.InteractionActivity");
        Other.clickText(list, "糖尿病人能吃水果吗");
        // The proxy port is changed only while the post page opens. The finally block starts the
        // server again whatever follow does, so the server is running for the collect click.
        System.setProperty("http.proxyPort", "1");
        Activity post;
        try {
            post = Host.follow(list);
        } finally {
            Host.startServer();
        }
        // Collecting still succeeds and stores one row, even though the page opened without its
        // collect state.
        Host.click(post, "shouchang");                                          // 收藏
        assertEquals("收藏成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, StandInServer.state().tables.get("interactionCollects").size());
    }

    @Test
    public void aNewPostShowsInMyPosts() {
        Other.loggedIn();
        Activity list = Host.open(".activity.InteractionActivity");
        Host.click(list, "NewsImage");                                          // 发帖
        Activity write = Host.follow(list);
        Host.type(write, "fatie_title", "饭后散步多久合适");
        Host.type(write, "fatie_info", "每次半小时左右。");
        Host.click(write, "fatie_fasong");                                      // no type yet: not sent
        assertEquals("请选择一个帖子类型", ShadowToast.getTextOfLatestToast());
        Host.click(write, "rFatie");                                            // its type
        Activity types = Host.follow(write);
        ListView departments = (ListView) Host.view(types, "lv1");
        // Position 1 in the department list fills lv2 once the app settles, and position 0 there
        // is the type that gets chosen.
        departments.performItemClick(departments.getChildAt(1), 1, 1);         // 内科
        Host.settle();
        ListView kinds = (ListView) Host.view(types, "lv2");
        kinds.performItemClick(kinds.getChildAt(0), 0, 0);                      // 心血管内科
        // The type screen's result is handed back by hand, using the request that write started,
        // so fatie_type shows the chosen name.
        shadowOf(write).receiveResult(shadowOf(write).getNextStartedActivityForResult().intent,
                shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("心血管内科", ((TextView) Host.view(write, "fatie_type")).getText().toString());
        Host.click(write, "fatie_fasong");
        Host.settle();
        // The saved post carries the chosen type's deptCode, and My_wodefatie then lists it by its
        // title.
        assertEquals("XK002001", StandInServer.state().tables.get("interactions").get(0).get("deptCode").getAsString());
        assertTrue(Host.visibleTexts(Host.open(".activity.My_wodefatie")).contains("饭后散步多久合适"));
    }
}
