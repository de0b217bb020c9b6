/*
 * Runs the news screens for the user from Other.loggedIn. One test follows a news item to its web
 * page, comments through the dialog and deletes the comment from the comment list, checking both
 * the screen and the newsReplies table. The other tests cut the network at a chosen moment, either
 * with Host.offline or by clearing the active network info. They then check that a reload or a
 * further pull up brings back what failed.
 */
package com.Symevia.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.activity.NewsPingLunActivity;
import com.Symevia.activity.newteam.activity.NewsWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import host.Host;
import server.StandInServer;

/** The news: categories and their news, a news item's page, commenting on it and deleting the comment. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Test
    public void newsAndItsComments() {
        Other.loggedIn();
        Activity news = Host.open(".newteam.activity.HotNewsActivity");
        assertTrue(Host.visibleTexts(news).containsAll(Arrays.asList("热点", "育儿", "正确洗手六步法", "夏季防中暑的五个提醒", "社区免费体检本月开始")));
        for (String list : new String[] {"recy_newcent", "recy_today_news"}) {           // the health column's and the news' first picture
            ImageView shown = (ImageView) ((ViewGroup) Host.view(news, list)).getChildAt(0).findViewById(R.id.iv_hotnews_htnewsimage);
            assertEquals(list, -1, Shadows.shadowOf(shown.getDrawable()).getCreatedFromResId()); // loaded, not the placeholder resource
        }

        Other.clickText(news, "社区免费体检本月开始");
        Activity page = Host.follow(news);
        assertTrue(page instanceof NewsWebActivity);
        Host.click(page, "act_post_details_write_pinglun");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_comment_info_et)).setText("学到了");
        Host.tap(dialog.findViewById(R.id.dialog_comment_commit_tv));
        Host.settle();
        // The comment count is the text right after the 评论 label in visibleTexts order, and it
        // becomes 1 after the commit.
        assertEquals("1", Host.visibleTexts(page).get(Host.visibleTexts(page).indexOf("评论") + 1));

        Host.click(page, "act_post_details_pinglunliebiao");
        Activity comments = Host.follow(page);
        assertTrue(comments instanceof NewsPingLunActivity);
        assertTrue(Host.visibleTexts(comments).containsAll(Arrays.asList("阿明", "学到了")));
        // Deleting asks first; after the positive button the row leaves both the table and the
        // list.
        Host.click(comments, "iv_delete");
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive));
        Host.settle();
        assertTrue(StandInServer.state().tables.get("newsReplies").isEmpty());
        assertFalse(Host.visibleTexts(comments).contains("学到了"));
    }

    @Test
    public void categoriesThatFailToLoadAreLoadedAgain() {
        Other.loggedIn();
        // The screen is opened inside Host.offline, so its categories fail to load. The reload tap
        // comes afterwards with the network back, and the category names then show.
        Activity news = Host.offline(() -> Host.open(".newteam.activity.HotNewsActivity"));
        Host.click(news, "loading_tip_reload");                           // 重新加载
        Host.settle(3000);
        assertTrue(Host.visibleTexts(news).containsAll(Arrays.asList("热点", "育儿")));
    }

    /** The next page of comments fails on the network: the next pull up asks for that page again. */
    @Test
    public void aFailedNextPageOfCommentsIsAskedForAgain() {
        Other.loggedIn();
        // Six replies at five a page put 评论6 alone on page 2, so it shows only once that page has
        // loaded.
        for (int i = 1; i <= 6; i++) {                                          // 5 a page
            com.google.gson.JsonObject r = new com.google.gson.JsonObject();
            r.addProperty("id", "r" + i);
            r.addProperty("newsId", "nw2");
            r.addProperty("userId", Other.ID);
            r.addProperty("replyContent", "评论" + i);
            StandInServer.state().tables.computeIfAbsent("newsReplies", k -> new java.util.ArrayList<>()).add(r);
        }
        // Opened directly with a newsid extra naming nw2, the news item the replies belong to.
        Activity comments = Host.open(new Intent().setClassName(Host.PACKAGE, NewsPingLunActivity.class.getName()).putExtra("newsid", "nw2"));
        Host.settle();
        View list = Host.view(comments, "rel_nespinglun");
        // The first pull up fails inside offline, so the second must ask for page 2 again. Page 3
        // would be empty and would never show 评论6.
        Host.offline(() -> {
            Host.pullUp(list);
            Host.settle(2000);
        });
        Host.pullUp(list);
        Host.settle(2000);
        assertTrue(Host.visibleTexts(comments).contains("评论6"));
    }

    /** A health column page opened offline shows once the network is back and it is reloaded. */
    @Test
    public void aHealthPageOpenedOfflineShowsWhenReloaded() {
        Other.loggedIn();
        Activity news = Host.open(".newteam.activity.HotNewsActivity");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored, and setting null makes the app
        // see no active network while the page opens.
        NetworkInfo network = cm.getActiveNetworkInfo();
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        Other.clickText(news, "正确洗手六步法");
        Activity page = Host.follow(news);
        // Without a network the web view stays GONE. After the network is restored and reload is
        // tapped, the web view shows and the reload text is gone.
        assertEquals(View.GONE, Host.view(page, "web_newsweb").getVisibility());
        Shadows.shadowOf(cm).setActiveNetworkInfo(network);
        Host.click(page, "loading_tip_reload");
        Host.settle();
        assertEquals(View.VISIBLE, Host.view(page, "web_newsweb").getVisibility());
        assertFalse(Host.visibleTexts(page).contains("重新加载"));
    }
}
