package com.Symevia.activity.mall;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import host.Host;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A store (BaisuiSelfMallActivity): its home, goods, comments and information; following it; searching in it. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @Test
    public void homeGoodsCommentsAndInformation() {
        Mall.fresh(false);
        Activity store = Mall.open("BaisuiSelfMallActivity", "storeId", "s2");
        List<String> texts = Mall.texts(store);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("康宁药房", "求关注", "店铺首页", "全部商品", "评价", "店铺信息",
                "防护用品", "婴童护理", "医用外科口罩(50只)", "婴儿体温计", "物流太慢", "08:00  22:00", "广州市越秀区北京路8号", "020-80000002")));
        assertFalse(texts.contains("电子血压计"));
        Host.click(store, "item_category_root");                    // 防护用品
        assertTrue(Mall.texts(Host.follow(store)).contains("三层防护医用外科口罩，独立包装"));

        Host.click(store, "ll_gz");
        assertEquals("请先登录", Mall.toast());
        // Clearing the box first makes the search give the empty-content toast.
        Host.type(store, "et_shop", "");
        Host.click(store, "self_search");
        assertEquals("搜索内容不能为空", Mall.toast());
        Host.type(store, "et_shop", "口罩");
        Host.click(store, "self_search");
        // Only allgoods_rv is read, so goods shown on other tabs don't count for the search
        // result.
        texts = Mall.texts(store, "allgoods_rv");
        assertTrue(texts.contains("医用外科口罩(50只)"));
        assertFalse(texts.contains("婴儿体温计"));
        Host.type(store, "et_shop", "血压计");
        Host.click(store, "self_search");
        assertTrue(Mall.texts(store).contains("该店铺暂无商品"));
    }

    @Test
    public void aPullOnTheStoreHomeListsItsClassesAndGoodsOnce() {
        Mall.fresh(false);
        Activity store = Mall.open("BaisuiSelfMallActivity", "storeId", "s2");
        // The lists are compared exactly, so a refresh that appended rows instead of replacing
        // them would show duplicates and fail.
        Host.pullDown(Host.view(store, "smar_shophome"));
        assertEquals(Arrays.asList("防护用品", "婴童护理"), Mall.texts(store, "category_rv"));
        assertEquals(Arrays.asList("防护用品", "医用外科口罩(50只)", "39.90", "婴童护理", "婴儿体温计", "59.00"), Mall.texts(store, "rv_index_info"));
    }

    @Test
    public void followsAndUnfollows() {
        Mall.fresh(true);
        Activity store = Mall.open("BaisuiSelfMallActivity", "storeId", "s1");
        Host.click(store, "ll_gz");
        assertEquals("关注成功", Mall.toast());
        // A new screen reads the follow state and its count of 1 back from the server.
        assertTrue(Mall.texts(Mall.open("BaisuiSelfMallActivity", "storeId", "s1")).containsAll(Arrays.asList("已关注", "1")));
        Host.click(store, "ll_gz");
        assertEquals("取消关注", Mall.toast());
        // The original screen has to update its own label after the unfollow.
        assertTrue(Mall.texts(store).contains("求关注"));
    }

    @Test
    public void anUnknownStoreIsSaid() {
        Mall.fresh(false);
        Mall.open("BaisuiSelfMallActivity", "storeId", "s9");
        assertEquals("根据商铺ID未查询到商铺信息", Mall.toast());
    }

    @Test
    public void leavingBeforeTheCommentsArrive() {
        Mall.fresh(false);
        // Host.start returns a controller, so the test itself decides when the store pauses, stops
        // and is destroyed.
        ActivityController<? extends Activity> controller = Host.start(new Intent()
                .setClassName(Host.PACKAGE, Host.PACKAGE + ".newmall.activity.BaisuiSelfMallActivity").putExtra("storeId", "s2"));
        Activity store = controller.get();
        // The tab label's parent is what gets clicked as the tab.
        Mall.click((View) Host.withText(store.getWindow().getDecorView(), "评价").getParent());
        // The tap, the back press and the teardown all happen inside the block, so the comments'
        // answer can only land on a destroyed screen.
        synchronized (StandInServer.state()) {                      // a slow network: the comments come after the store is left
            Host.tap(Host.view(store, "comment_list_all"));
            Host.tap(Host.view(store, "back_iv"));
            controller.pause().stop().destroy();
        }
        // Settling delivers the held answer; the test passes if that causes no failure and a new
        // store screen still shows the comment.
        Host.settle();
        assertTrue(Mall.texts(Mall.open("BaisuiSelfMallActivity", "storeId", "s2")).contains("物流太慢"));
    }

    @Test
    public void leavingRightAfterACallThatAsksForLogin() {
        Mall.fresh(false);
        ActivityController<? extends Activity> controller = startStore();
        // Logged out, so the tap asks for login and schedules the jump to the login page.
        Host.tap(Host.view(controller.get(), "call_tv"));             // 请先登录: the login page 2 s later
        leave(controller);
        controller = startStore();
        // The second store is switched to its 店铺信息 tab, whose call_iv also asks for login.
        Mall.click((View) Host.withText(controller.get().getWindow().getDecorView(), "店铺信息").getParent());
        Host.tap(Host.view(controller.get(), "call_iv"));
        leave(controller);
        // 3000 ms covers the 2 s delay of both scheduled jumps.
        Host.settle(3000);
        assertEquals("请先登录，2秒后跳转到登陆页", Mall.toast());
    }

    @Test
    public void leavingBeforeTheMerchantsNumberArrives() {
        Mall.fresh(true);
        ActivityController<? extends Activity> controller = startStore();
        synchronized (StandInServer.state()) {                      // a slow network: the number comes after the store is left
            Host.tap(Host.view(controller.get(), "call_tv"));
            leave(controller);
        }
        Host.settle();
        assertTrue(Mall.texts(Mall.open("BaisuiSelfMallActivity", "storeId", "s2")).contains("020-80000002"));
    }

    /** 康宁药房's store, its lifecycle driven by the controller. */
    private static ActivityController<? extends Activity> startStore() {
        return Host.start(new Intent()
                .setClassName(Host.PACKAGE, Host.PACKAGE + ".newmall.activity.BaisuiSelfMallActivity").putExtra("storeId", "s2"));
    }

    /** Back out of the store: it closes and is destroyed. */
    private static void leave(ActivityController<? extends Activity> controller) {
        Host.tap(Host.view(controller.get(), "back_iv"));
        // pause, stop, destroy is the order in which a screen that is backed out of winds down.
        controller.pause().stop().destroy();
    }

    @Test
    public void aPageOfCommentsThatFailedToLoadComesNext() {
        Mall.fresh(false);
        // Together with the one seeded comment, the ten added ones make 11; the loop index goes
        // into both text and time, so each added comment is distinct.
        for (int i = 0; i < 10; i++) {                              // 11 comments on 康宁药房's goods: two pages
            comment("好用" + i, "2019-06-1" + i + " 10:00");
        }
        Activity store = storeComments();
        // Before any pull only the first page is loaded, so 物流太慢 is still missing.
        assertFalse(commentsToTheEnd(store).contains("物流太慢"));   // the oldest, on page 2
        // The offline pull loses the second page, and the online pull after it asks for that page
        // again.
        Host.offline(() -> pullUp(store));
        pullUp(store);
        assertTrue(commentsToTheEnd(store).contains("物流太慢"));
    }

    @Test
    public void aCommentThatSaysErrorShows() {
        Mall.fresh(false);
        // A comment whose text contains error must be listed like any other comment.
        comment("耳温枪偶尔显示error", "2019-06-01 10:00");
        Activity store = storeComments();
        assertTrue(Mall.texts(store, "rv_comment").containsAll(Arrays.asList("耳温枪偶尔显示error", "物流太慢")));
    }

    /** A buyer's comment on 康宁药房's goods (g3), written at the time given. */
    private static void comment(String text, String time) {
        JsonObject c = new JsonObject();
        c.addProperty("goodsId", "g3");
        c.addProperty("userName", "赵**");
        c.addProperty("userImage", "");
        c.addProperty("star", 5);
        c.addProperty("text", text);
        c.addProperty("time", time);
        c.add("images", new JsonArray());
        // The row goes into the state's comments list, which the store's comment requests read.
        StandInServer.state().comments.add(c);
    }

    /** 康宁药房's store, on its 评价 tab. */
    private static Activity storeComments() {
        Activity store = Mall.open("BaisuiSelfMallActivity", "storeId", "s2");
        Mall.click((View) Host.withText(store.getWindow().getDecorView(), "评价").getParent());
        return store;
    }

    /** The comments' texts, the list scrolled to its end. */
    private static List<String> commentsToTheEnd(Activity store) {
        RecyclerView list = (RecyclerView) Host.view(store, "rv_comment");
        // The last index is the count minus one; this expects the adapter to hold at least one
        // row.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.settle();
        return Mall.texts(store, "rv_comment");
    }

    /** A finger scrolls to the last comment and pulls the list up past it: the next page, 2 s later. */
    private static void pullUp(Activity store) {
        commentsToTheEnd(store);
        View pull = Host.view(store, "smar_comment");
        Host.pullUp(pull);
        // 4000 ms covers the 2 s delay before the next page is requested.
        Host.settle(4000);
    }

    @Test
    public void aStoreThatCannotBeReachedClosesItsLoadingDialog() {
        Mall.fresh(false);
        Host.offline(() -> Mall.open("BaisuiSelfMallActivity", "storeId", "s2"));
        // After opening offline, the latest dialog must have been dismissed rather than left
        // spinning.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }
}
