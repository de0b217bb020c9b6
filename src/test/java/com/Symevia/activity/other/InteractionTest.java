package com.Symevia.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import host.Host;
import server.StandInServer;

/** The older 互动 forum: its posts, a post's page and a comment on it. */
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

        Host.click(post, "fasongBtnInfo");
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        Host.type(post, "shuruEdtInfo", "少吃多餐");
        Host.click(post, "fasongBtnInfo");
        assertEquals(1, StandInServer.state().tables.get("interactionComments").size());
        Other.clickText(list, "糖尿病人能吃水果吗");
        assertTrue(Host.visibleTexts(Host.follow(list)).containsAll(Arrays.asList("阿明", "少吃多餐", "评论 1")));
    }
}
