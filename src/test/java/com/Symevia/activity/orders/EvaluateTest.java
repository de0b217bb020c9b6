/*
 * Checks the evaluation screen reached from an order list. Setup seeds one order in status "3" for
 * g5, opens the orders screen, taps its evaluate button and follows to the new activity, whose
 * intent must carry that order's id. The tests check the refusals the screen makes before sending
 * (first a rating, then words) and the label the rating sets. A full send with one picked picture
 * must end up in StandInServer's comments.
 */
package com.Symevia.activity.orders;

import android.app.Activity;
import android.content.Intent;
import android.widget.RatingBar;

import com.Symevia.activity.newmall.bean.EvaluateIntentBean;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import host.Host;
import server.StandInServer;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Evaluating bought goods (EvaluateGoodsActivity, from an order to evaluate): stars, words and pictures. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {
    private Activity evaluate;

    @Before
    public void up() {
        Shop.login();
        // Status "3" is the state OrderTest finds under the to-evaluate tab, so this order's row
        // offers the 评价 button tapped below.
        String orderId = server.State.str(Shop.order("3", "g5", "枸杞菊花茶", "百穗自营", "35.00"), "orderId");
        Activity orders = Host.open(".newmall.activity.OrderQueryActivity");
        Host.click(orders, "order_recycle_item_evaluate");         // 评价
        evaluate = Host.follow(orders);
        // The id travels inside a serializable EvaluateIntentBean under the
        // OrderRecycleAdapter_GoodsId key.
        assertEquals(orderId, ((EvaluateIntentBean) evaluate.getIntent().getSerializableExtra("OrderRecycleAdapter_GoodsId")).getOrderId());
    }

    @Test
    public void starsAndWordsAreAskedFor() {
        // Pressing send with no rating gives the first refusal.
        Host.click(evaluate, "act_evaluate_goods_confirm");
        assertEquals("请打颗星星吧", Shop.toast());
        ((RatingBar) Host.view(evaluate, "act_evaluate_goods_rating")).setRating(2);
        // Two stars read as 差评 and five as 好评; the label follows setRating without any click.
        assertEquals("差评", ((android.widget.TextView) Host.view(evaluate, "act_evaluate_goods_level")).getText().toString());
        ((RatingBar) Host.view(evaluate, "act_evaluate_goods_rating")).setRating(5);
        assertEquals("好评", ((android.widget.TextView) Host.view(evaluate, "act_evaluate_goods_level")).getText().toString());
        Host.click(evaluate, "act_evaluate_goods_confirm");
        // With a rating set, the missing text is the next refusal.
        assertEquals("请输入你的评论", Shop.toast());
    }

    @Test
    public void anEvaluationWithAPictureIsSentAndKept() throws Exception {
        Host.click(evaluate, "item_evaluate_goods_add");           // the device's picture picker
        // Robolectric only records the picker's start, so its result is fed back by hand below.
        Intent pick = shadowOf(evaluate).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = File.createTempFile("tea", ".jpg");
        Files.write(picture.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // The result carries the file's path under SELECTED_PHOTOS, the key the screen takes the
        // chosen pictures from.
        Intent chosen = new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(picture.getPath())));
        shadowOf(evaluate).receiveResult(pick, Activity.RESULT_OK, chosen);
        // Lets the screen handle the result before the pictures list is counted.
        Host.settle();
        android.support.v7.widget.RecyclerView pictures = (android.support.v7.widget.RecyclerView) Host.view(evaluate, "act_evaluate_goods_recycle");
        assertEquals(2, pictures.getAdapter().getItemCount());    // the picture and the add button
        ((RatingBar) Host.view(evaluate, "act_evaluate_goods_rating")).setRating(5);
        Host.type(evaluate, "act_evaluate_goods_talk", "茶很香");
        Host.click(evaluate, "act_evaluate_goods_confirm");
        // A longer settle than elsewhere, so the send has finished before the toast is read.
        Host.settle(3000);
        assertEquals("评论成功", Shop.toast());
        JsonObject kept = StandInServer.state().comments.get(0);
        assertEquals("茶很香", State.str(kept, "text"));
        // One picture picked gives exactly one entry in the kept comment's images.
        assertEquals(1, kept.getAsJsonArray("images").size());
    }
}
