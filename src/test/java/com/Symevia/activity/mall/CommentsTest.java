/*
 * Opens goods g1's details, follows 查看全部评价 to the comment list, and checks which comments the all,
 * good and bad headers keep. It then checks that a comment's picture opens
 * CommentPicDetailsActivity with an image drawn. A second test adds enough comments to g1 for a
 * second page, and checks that this page, lost offline, is requested again on a later scroll.
 */
package com.Symevia.activity.mall;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.Symevia.activity.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import host.Host;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A goods' comments from its details (CommentListActivity): all, good, bad, and a comment's picture. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    @Test
    public void allGoodAndBadWithPictures() {
        Mall.fresh(false);
        Activity details = Mall.open("GoodsDetailsActivity", "MAINMALLRECYCLE_GOODS_ID", "g1");
        Host.click(details, "tv_act_goods_detailscheckallcomment");   // 查看全部评价
        Activity comments = Host.follow(details);
        List<String> all = Mall.texts(comments);
        assertTrue(all.toString(), all.containsAll(Arrays.asList("测量准确，操作简单", "包装完好，发货快", "袖带有点紧")));

        // All three filters act on the same screen, so each texts() call reads what the last
        // header left.
        Host.click(comments, "item_comment_list_head_good");
        List<String> good = Mall.texts(comments);
        assertTrue(good.contains("包装完好，发货快"));
        assertFalse(good.contains("袖带有点紧"));
        Host.click(comments, "item_comment_list_head_bad");
        List<String> bad = Mall.texts(comments);
        assertTrue(bad.contains("袖带有点紧"));
        assertFalse(bad.contains("测量准确，操作简单"));

        // Going back to all first puts the full list on screen again before the picture view is
        // looked up.
        Host.click(comments, "item_comment_list_head_all");
        Host.click(comments, "item_comment_list_normal_goodspic");      // 张**'s picture
        Activity picture = Host.follow(comments);
        assertEquals("CommentPicDetailsActivity", picture.getClass().getSimpleName());
        // A non-null drawable shows that the picture was actually loaded into the view, not just
        // that the screen opened.
        assertNotNull(((ImageView) picture.findViewById(R.id.pic_details_photoView)).getDrawable());
    }

    @Test
    public void aNextPageThatFailedLoadsOnTheNextScroll() {
        Mall.fresh(false);
        for (int i = 1; i <= 6; i++) {                            // g1: 9 comments, two pages of 5
            // Copies of mc2 get the ids mc21 to mc26 and the texts 好评1 to 好评6; deepCopy leaves mc2
            // itself unchanged.
            JsonObject c = StandInServer.state().find("mallComments", "mc2").deepCopy();
            c.addProperty("id", "mc2" + i);
            c.addProperty("text", "好评" + i);
            StandInServer.state().seed.getAsJsonArray("mallComments").add(c);
        }
        // Opens the list directly with g1's id, skipping the details screen.
        Activity comments = Mall.open("CommentListActivity", "ActGoodsDetailsCommentAdapter_id", "g1");
        View list = Host.view(comments, "act_comment_list_recycle");
        Host.offline(() -> {                                        // down to the end: page 2 fails
            // Three swipes take the list to its end, where the next page is asked for.
            for (int i = 0; i < 3; i++) Mall.swipeUp(list);
        });
        Mall.swipeUp(list);                                         // and is asked again
        Mall.swipeUp(list);
        // The texts are read only after the two online swipes, so this passes once the second
        // page, lost by the offline attempt, has loaded.
        assertTrue(Mall.texts(comments).toString(), Mall.texts(comments).contains("测量准确，操作简单"));
    }
}
