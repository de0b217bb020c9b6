/*
 * Covers the user's own posts and replies screen. One test writes a reply through the post bar's
 * comment dialog, finds it on the second pager page and deletes it through the confirm dialog. The
 * other seeds the notes and replies tables directly and reads both lists to their end. It then
 * adds more rows and deletes a post, and checks that pulling up after the reload loads the
 * remaining rows instead of staying at the end.
 */
package com.Symevia.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.Symevia.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.Host;
import server.StandInServer;

/** The user's posts and replies (PostManagementActivity): a reply written on a post shows under 回帖 and can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class MyPostsTest {

    @Test
    public void myReplyShowsAndIsDeleted() {
        Other.loggedIn();
        Activity home = Host.open(".newteam.activity.postbar.PostBarHomeActivity");
        Host.click(home, "item_postbar_post_root");
        Activity post = Host.follow(home);
        Host.click(post, "act_post_details_2_write_tv");
        // The write link opens the comment dialog, so the latest dialog is the one to fill in and
        // commit.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_comment_info_et)).setText("量血压前别喝咖啡");
        Host.tap(dialog.findViewById(R.id.dialog_comment_commit_tv));
        Host.settle();

        Activity mine = Host.open(".newteam.activity.PostManagementActivity");
        assertTrue(Host.visibleTexts(mine).containsAll(Arrays.asList("主贴", "回帖")));
        ((ViewPager) Host.view(mine, "vp_postmanager")).setCurrentItem(1);
        Host.settle();
        assertTrue(Host.visibleTexts(mine).containsAll(Arrays.asList("阿明", "量血压前别喝咖啡", "每天测几次血压合适")));

        Other.clickText(mine, "删除");
        // Delete only asks first; the reply is removed once the confirm dialog's positive button
        // is tapped.
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive));
        Host.settle();
        assertFalse(Host.visibleTexts(mine).contains("量血压前别喝咖啡"));
    }

    /** Both lists read to their end; more come, and a delete reloads them: a pull up pages on again. */
    @Test
    public void myPostsAndRepliesPageOnAfterAReload() {
        Other.loggedIn();
        List<JsonObject> notes = StandInServer.state().tables.computeIfAbsent("notes", k -> new ArrayList<>());
        List<JsonObject> replies = StandInServer.state().tables.computeIfAbsent("replies", k -> new ArrayList<>());
        // Six rows each fill exactly one page, so the pull up that follows on each list returns
        // nothing and marks that list as ended.
        add(notes, replies, 1, 6);                                              // 6 a page
        Activity mine = Host.open(".newteam.activity.PostManagementActivity");
        ViewPager pager = (ViewPager) Host.view(mine, "vp_postmanager");
        RecyclerView posts = (RecyclerView) Host.view(mine, "recy_selectfrombbstopic");
        RecyclerView answers = (RecyclerView) Host.view(mine, "recy_respondtooriginal");
        pullUpAtTheEnd(posts);                                                  // page 2 of each: none, the end
        pager.setCurrentItem(1);
        pullUpAtTheEnd(answers);
        pager.setCurrentItem(0);
        // Rows 7 to 14 bring each table to 14. Deleting the first post row leaves 13 notes, while
        // the replies stay at 14.
        add(notes, replies, 7, 14);
        Host.tap(posts.getChildAt(0).findViewById(R.id.tv_selectfrombbstopic_delete));
        Host.settle();
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive));
        Host.settle();                                                          // both reloaded: 12 rows each
        // After the reload shows 12 rows, one more pull up loads page 3. That page holds 1 post,
        // giving 13 plus the footer, and 2 replies, giving 14 plus the footer.
        pullUpAtTheEnd(posts);
        assertEquals(13 + 1, posts.getAdapter().getItemCount());                // the 13 posts left and the footer
        pager.setCurrentItem(1);
        pullUpAtTheEnd(answers);
        assertEquals(14 + 1, answers.getAdapter().getItemCount());
    }

    /** A finger scrolls to the last row and pulls the list up past it. */
    private static void pullUpAtTheEnd(RecyclerView list) {
        // Settles first so the last position comes from the loaded rows. It then scrolls to the
        // last item, pulls up and waits for the page request to answer.
        Host.settle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.settle();
        Host.pullUp(list);
        Host.settle(2000);
    }

    /** Posts my{from..to} and as many replies of the user's, to post my2. */
    private static void add(List<JsonObject> notes, List<JsonObject> replies, int from, int to) {
        // The range is inclusive: add(..., 1, 6) makes six notes, my1 to my6, and six replies, re1
        // to re6. Every reply points at my2 whatever numbers are added.
        for (int i = from; i <= to; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("id", "my" + i);
            n.addProperty("forumId", "f1");
            n.addProperty("userId", Other.ID);
            n.addProperty("noteTitle", "帖子" + i);
            n.addProperty("noteContent", "内容" + i);
            n.addProperty("noteTime", "2019-06-01 08:30");
            n.addProperty("clickNum", 0);
            n.add("images", new JsonArray());
            notes.add(n);
            JsonObject r = new JsonObject();
            r.addProperty("replyId", "re" + i);
            r.addProperty("noteId", "my2");
            r.addProperty("userId", Other.ID);
            r.addProperty("replyContent", "回复" + i);
            r.addProperty("replyTime", "2019-06-02 09:00");
            replies.add(r);
        }
    }
}
