package com.Symevia.activity.mall;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.Symevia.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Goods details (GoodsDetailsActivity): pictures, price, store, related goods, newest comments; choosing a kind and an amount. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsTest {

    @Test
    public void showsTheGoods() {
        Mall.fresh(false);
        Activity a = Mall.open("GoodsDetailsActivity", "MAINMALLRECYCLE_GOODS_ID", "g1");
        assertTrue(Mall.texts(a).containsAll(Arrays.asList("￥199.00", "上臂式全自动电子血压计，一键测量", "百穗自营",
                "医用外科口罩(50只)", "(3)", "袖带有点紧", "立即购买")));
        // The pager's adapter count is the number of pictures shown for g1.
        assertEquals(3, ((android.support.v4.view.ViewPager) a.findViewById(R.id.act_goods_details_vp)).getAdapter().getCount());
    }

    @Test
    public void choosesKindAndAmount() {
        // fresh(true) saves USER as the login id, so the cart request at the end is made for a
        // logged-in shopper.
        Mall.fresh(true);
        Activity a = Mall.open("GoodsDetailsActivity", "MAINMALLRECYCLE_GOODS_ID", "g3");
        Host.click(a, "mall_shop_cart_account");
        // The dialog is kept for reading its views later; inDialog looks up the latest dialog
        // again on each call.
        Dialog d = ShadowDialog.getLatestDialog();
        Mall.inDialog("btn_addcarsure");
        assertEquals("请选择规格", Mall.toast());
        Mall.inDialog("iv_actgoodsdetails_mul");
        // The minus button refuses at the starting amount, which the later single plus click turns
        // into 2.
        assertEquals("不能再减少了哦", Mall.toast());

        RecyclerView kinds = d.findViewById(R.id.rel_addshopcar);
        // Choosing a kind that has no stock only shows a toast, so 成人50只 must be chosen next.
        Mall.click(kinds.getChildAt(1).findViewById(R.id.tv_actgoodsdetailsnature_cb));   // 儿童50只: none in stock
        assertEquals("目前该规格无货", Mall.toast());
        Mall.click(kinds.getChildAt(0).findViewById(R.id.tv_actgoodsdetailsnature_cb));   // 成人50只
        Mall.inDialog("iv_actgoodsdetails_add");
        assertEquals("2", ((TextView) d.findViewById(R.id.tv_actgoodsdetails_number)).getText().toString());
        // The stock shown is the chosen kind's stock, 200.
        assertEquals("200", ((TextView) d.findViewById(R.id.tv_addshopcar_kucun_num)).getText().toString());
        // The listener is attached now, so it records only requests that finish from this point
        // on, and the confirm's request is among them.
        List<String> sent = Mall.requests();
        Mall.inDialog("btn_addcarsure");                // the cart's path is the buying part's
        // The goods, the amount of 2 and the chosen kind g3a must all appear in one and the same
        // URL.
        assertTrue(sent.toString(), sent.stream().anyMatch(u -> u.contains("shopCart/updateShopCart?")
                && u.contains("goodsId=g3") && u.contains("number=2") && u.contains("specialId=g3a") && u.contains("type=1")));
    }

    @Test
    public void collectsAndListsTheGoods() {
        Mall.fresh(false);
        Activity a = Mall.open("GoodsDetailsActivity", "MAINMALLRECYCLE_GOODS_ID", "g2");
        Host.click(a, "act_goods_details_collection");
        assertEquals("请先登录", Mall.toast());

        Mall.fresh(true);
        a = Mall.open("GoodsDetailsActivity", "MAINMALLRECYCLE_GOODS_ID", "g2");
        Host.click(a, "act_goods_details_collection");
        assertEquals("收藏成功", Mall.toast());
        // A newly opened collection list reflects the server's state after the click.
        Activity list = Mall.open("CollectGoodsActivity");
        assertTrue(Mall.texts(list).containsAll(Arrays.asList("孕期复合维生素，含叶酸、铁、钙", "￥128.00")));

        // The first screen, a, is clicked again, because the same button also cancels the
        // collection.
        Host.click(a, "act_goods_details_collection");
        assertEquals("取消收藏成功", Mall.toast());
        list = Mall.open("CollectGoodsActivity");
        assertFalse(Mall.texts(list).contains("￥128.00"));
    }
}
