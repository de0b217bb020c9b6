package com.Symevia.activity.orders;

import android.app.Activity;
import android.content.Intent;
import android.widget.RatingBar;

import com.Symevia.activity.newmall.bean.EvaluateIntentBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Evaluating bought goods (EvaluateGoodsActivity, from an order to evaluate): stars, words and pictures. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {
    private Activity evaluate;

    @Before
    public void up() {
        Shop.login();
        String orderId = server.State.str(Shop.order("3", "g5", "枸杞菊花茶", "百穗自营", "35.00"), "orderId");
        Activity orders = Host.open(".newmall.activity.OrderQueryActivity");
        Host.click(orders, "order_recycle_item_evaluate");         // 评价
        evaluate = Host.follow(orders);
        assertEquals(orderId, ((EvaluateIntentBean) evaluate.getIntent().getSerializableExtra("OrderRecycleAdapter_GoodsId")).getOrderId());
    }

    @Test
    public void starsAndWordsAreAskedFor() {
        Host.click(evaluate, "act_evaluate_goods_confirm");
        assertEquals("请打颗星星吧", Shop.toast());
        ((RatingBar) Host.view(evaluate, "act_evaluate_goods_rating")).setRating(2);
        assertEquals("差评", ((android.widget.TextView) Host.view(evaluate, "act_evaluate_goods_level")).getText().toString());
        ((RatingBar) Host.view(evaluate, "act_evaluate_goods_rating")).setRating(5);
        assertEquals("好评", ((android.widget.TextView) Host.view(evaluate, "act_evaluate_goods_level")).getText().toString());
        Host.click(evaluate, "act_evaluate_goods_confirm");
        assertEquals("请输入你的评论", Shop.toast());
    }

    @Test
    public void picturesChosenShow() {
        Host.click(evaluate, "item_evaluate_goods_add");           // the device's picture picker
        Intent pick = shadowOf(evaluate).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Intent chosen = new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg")));
        shadowOf(evaluate).receiveResult(pick, Activity.RESULT_OK, chosen);
        Host.settle();
        android.support.v7.widget.RecyclerView pictures = (android.support.v7.widget.RecyclerView) Host.view(evaluate, "act_evaluate_goods_recycle");
        assertEquals(3, pictures.getAdapter().getItemCount());    // two pictures and the add button
    }
}
