/*
 * Drives the post bar screens under Robolectric. Each test opens an activity through Host, clicks
 * views by their resource names and follows the activity that the click starts. It then checks
 * visible texts, toasts and StandInServer tables. Six of the seven tests begin with
 * Other.loggedIn(). The paging test changes the server's notes before the screen opens, so the
 * first load already sees the extra rows, and Host.offline wraps only the steps that must fail on
 * the network.
 */
package com.Symevia.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.activity.postbar.PostCommentActivity;
import com.Symevia.activity.newteam.activity.postbar.PostDetailsActivity2;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import server.StandInServer;

/** The post bar: its forums and hot posts, a post's page and its replies, following a forum and writing a post in it. */
@RunWith(RobolectricTestRunner.class)
public class PostBarTest {

    @Test
    public void forumsPostsAndAReply() {
        Other.loggedIn();
        Activity home = Host.open(".newteam.activity.postbar.PostBarHomeActivity");
        // Forums and hot posts must both have loaded, since both forum names and both seeded
        // titles are expected together.
        assertTrue(Host.visibleTexts(home).containsAll(java.util.Arrays.asList("高血压病友吧", "孕产妈妈吧", "每天测几次血压合适", "孕期补钙吃什么")));
        for (String picture : new String[] {"item_postbar_recycler_topic_iv", "item_postbar_post_headicon", "item_postbar_post_pic_iv"}) {
            ImageView shown = (ImageView) Host.view(home, picture);                     // loaded, not the placeholder resource
            // Robolectric's getCreatedFromResId gives -1 for a drawable not built from a resource,
            // so each image must have been set by a load; the view name is the failure message, so
            // a failure names the image.
            assertEquals(picture, -1, Shadows.shadowOf(shown.getDrawable()).getCreatedFromResId());
        }

        Host.click(home, "item_postbar_post_root");
        Activity post = Host.follow(home);
        assertTrue(post instanceof PostDetailsActivity2);
        Host.click(post, "act_post_details_2_write_tv");
        // The comment box is a dialog with its own window, so it is reached as the latest dialog
        // rather than through the post activity's views.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_comment_info_et)).setText("早晚各一次");
        Host.tap(dialog.findViewById(R.id.dialog_comment_commit_tv));
        Host.settle();
        // Exactly one row: the single commit must send one reply, and a repeated send would make
        // the count 2.
        assertEquals(1, StandInServer.state().tables.get("replies").size());

        Host.click(post, "act_post_details_2_shouchang_rl");
        Activity replies = Host.follow(post);
        assertTrue(replies instanceof PostCommentActivity);
        assertTrue(Host.visibleTexts(replies).containsAll(java.util.Arrays.asList("阿明", "早晚各一次")));
    }

    @Test
    public void aForumFollowedAndAPostWritten() {
        Other.loggedIn();
        Activity home = Host.open(".newteam.activity.postbar.PostBarHomeActivity");
        Host.click(home, "item_postbar_recycler_topic_root");
        Activity forum = Host.follow(home);
        // 帖子:1 is the post count before anything is written; after the new post it must read 帖子:2.
        assertTrue(Host.visibleTexts(forum).containsAll(java.util.Arrays.asList("高血压病友吧", "帖子:1", "每天测几次血压合适")));

        Host.click(forum, "mall_float_btn_postbar");
        Activity write = Host.follow(forum);
        // Sending with no title must stop at the title toast; had it posted, the count below would
        // be 3 instead of 2.
        Host.click(write, "act_release_send_tv");
        assertEquals("请填写一个标题", ShadowToast.getTextOfLatestToast());
        Host.type(write, "item_release_post_title", "晨练后血压偏高");
        Host.type(write, "item_release_post_content", "正常吗？");
        Host.click(write, "act_release_send_tv");
        assertEquals("发帖成功", ShadowToast.getTextOfLatestToast());
        // The follow box is clicked on the forum screen after writing, and that screen must then
        // show the followed state and 关注:1 beside the new title.
        Host.click(forum, "act_one_postbar_guanzhu_cb");
        assertTrue(Host.visibleTexts(forum).containsAll(java.util.Arrays.asList("已关注", "关注:1", "帖子:2", "晨练后血压偏高")));
    }

    @Test
    public void aPostIsReportedWithTheCheckedReasons() {
        Other.loggedIn();
        Activity home = Host.open(".newteam.activity.postbar.PostBarHomeActivity");
        Host.click(home, "item_postbar_post_root");
        Activity post = Host.follow(home);
        Host.click(post, "act_post_details_2_more_iv");
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_report_yes_tv_2));
        Activity report = Host.follow(post);
        Host.click(report, "act_post_report_commit_btn");
        // With no reason checked the commit is refused and stores nothing, so the reports table's
        // first row comes from the second commit.
        assertEquals("请选择举报项", ShadowToast.getTextOfLatestToast());
        Host.click(report, "act_post_report_ad_cd");
        Host.click(report, "act_post_report_fd_cd");
        Host.click(report, "act_post_report_commit_btn");
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        // Both checked reasons end up in one reportCause string, 广告反动, with no separator.
        assertEquals("广告反动", StandInServer.state().tables.get("reports").get(0).get("reportCause").getAsString());
    }

    @Test
    public void aForumIsFollowedAndOpenedFromAllForums() {
        Other.loggedIn();
        Activity home = Host.open(".newteam.activity.postbar.PostBarHomeActivity");
        Host.click(home, "act_postbar_home_more_iv");
        Activity all = Host.follow(home);
        assertTrue(Host.visibleTexts(all).containsAll(java.util.Arrays.asList("高血压病友吧", "孕产妈妈吧")));
        // Following from the all-forums list must update that row's label and count, 关注:1, while
        // the list stays open; the row then opens its forum.
        Host.click(all, "item_post_list_guanzhu_cb");
        assertTrue(Host.visibleTexts(all).containsAll(java.util.Arrays.asList("已关注", "关注:1")));
        Host.click(all, "item_post_list_root");
        assertTrue(Host.visibleTexts(Host.follow(all)).contains("每天测几次血压合适"));
    }

    @Test
    public void allForumsStayWhenScrolledPastTheEndAndASearchListsOnlyItsForum() {
        Other.loggedIn();
        Activity all = Host.open(".newteam.activity.postbar.PostListActivity");
        // A pull with no next page must leave both forums listed, and the longer settle lets the
        // load-more attempt finish before the texts are read.
        Host.pullUp(Host.view(all, "act_postbar_list_recycler"));         // the next page: there is none
        Host.settle(3000);
        assertTrue(Host.visibleTexts(all).containsAll(java.util.Arrays.asList("高血压病友吧", "孕产妈妈吧")));
        Host.type(all, "main_mall_search_et", "高血压");
        Host.click(all, "main_mall_search_do_iv");
        Host.settle();
        assertTrue(Host.visibleTexts(all).contains("高血压病友吧"));
        // The search for 高血压 must leave only the matching forum among the visible texts.
        assertFalse(Host.visibleTexts(all).contains("孕产妈妈吧"));
    }

    @Test
    public void collectingAPostLoggedOutAsksForALogin() {
        // Instead of Other.loggedIn(), the server is only started and reset, and the collect item
        // (tv_1) of the more dialog must answer with the login toast.
        Host.startServer();
        StandInServer.reset();
        Activity home = Host.open(".newteam.activity.postbar.PostBarHomeActivity");
        Host.click(home, "item_postbar_post_root");
        Activity post = Host.follow(home);
        Host.click(post, "act_post_details_2_more_iv");
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_report_yes_tv_1));
        Host.settle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPageOfPostsThatFailedToLoadComesOnTheNextPull() {
        Other.loggedIn();
        // The notes table is copied into a new list, grown and put back whole, so the screen
        // opened below reads the seeded rows plus six copies.
        java.util.List<JsonObject> notes = new java.util.ArrayList<>(StandInServer.state().rows("notes"));
        for (int i = 0; i < 6; i++) {                                   // a full first page, read more than the seed's two
            // deepCopy gives each copy its own properties, so setting id, title and clickNum
            // leaves the seeded row untouched; clickNum runs from 20 for i = 0 to 25 for i = 5.
            JsonObject n = notes.get(0).deepCopy();
            n.addProperty("id", "n-more" + i);
            n.addProperty("noteTitle", "血压记录" + i);
            n.addProperty("clickNum", 20 + i);
            notes.add(n);
        }
        StandInServer.state().tables.put("notes", notes);
        Activity home = Host.open(".newteam.activity.postbar.PostBarHomeActivity");
        RecyclerView list = (RecyclerView) Host.view(home, "act_postbar_home_recycler");
        list.scrollToPosition(1);
        Host.settle();
        // Only this pull runs offline, so the page it asks for fails; the next pull runs online,
        // and the seeded title 孕期补钙吃什么 is expected after it.
        Host.offline(() -> {
            Host.pullUp(list);
            Host.settle(3000);
        });
        Host.pullUp(list);
        Host.settle(3000);
        list.scrollToPosition(1);
        Host.settle();
        assertTrue(Host.visibleTexts(home).contains("孕期补钙吃什么"));
    }
}
