/*
 * Exercises the settings hub NewSetActivity, feedback, cache clearing and logout, the help and
 * about pages, and the list of collected lectures. Confirmation dialogs are answered through
 * confirm, which taps the positive button of the dialog shown last and then settles. The
 * collection tests add lectures to StandInServer.state().lectureCollects before opening the list,
 * so the rows the screen pages through are exactly the ones the test added.
 */
package com.Symevia.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import server.StandInServer;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Finds the button by its resource name in the app package and taps it on whichever dialog was
     * shown last, so this must run right after the click that opened that dialog; Host.settle then
     * lets the confirmed action run.
     */
    private static void confirm(Activity a) {
        Host.tap(ShadowDialog.getLatestDialog().findViewById(a.getResources().getIdentifier("custom_dialog_positive", "id", Host.PACKAGE)));
        Host.settle();
    }

    @Test
    public void feedbackIsSentOnlyWithWordsAndALogin() {
        Account.registered();
        Activity set = Host.open(".newteam.activity.NewSetActivity");
        // Logged out, the exit row is hidden.
        assertEquals(View.GONE, Host.view(set, "rel_newset_exit").getVisibility());
        Host.click(set, "rel_feedback");
        Activity feedback = Host.follow(set);
        Host.type(feedback, "content", "挂号很方便");
        Host.click(feedback, "submit");
        // The feedback screen checks for a login before it sends, even when text has been typed.
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());

        Account.loggedIn();
        feedback = Host.open(".activity.Feedback");
        // On a fresh Feedback screen after logging in, an empty submit is refused first.
        Host.click(feedback, "submit");
        assertEquals("输入的内容不能为空", ShadowToast.getTextOfLatestToast());
        Host.type(feedback, "content", "挂号很方便");
        Host.click(feedback, "submit");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The sent text ends up in the server's feedback list.
        assertEquals("挂号很方便", State.str(StandInServer.state().feedbacks.get(0), "content"));
    }

    @Test
    public void clearCacheAndLogOut() {
        Account.loggedIn();
        Activity set = Host.open(".newteam.activity.NewSetActivity");
        Host.click(set, "rel_clearcache");
        confirm(set);
        // After clearing, the size label reads 0.0B.
        assertEquals("0.0B", ((TextView) Host.view(set, "act_newset_cache_tv")).getText().toString());
        Host.click(set, "rel_newset_exit");
        confirm(set);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertNull(Account.prefs().getString("Id", null));
        // Logout removes the stored Id and closes the settings screen.
        assertTrue(set.isFinishing());
    }

    @Test
    public void helpAboutAndAgreementShowTheirPages() throws Exception {
        // Each pair is a clickable id on MySetAndHelp and the html asset that the page it opens
        // loads into its web view.
        String[][] pages = {{"fuwuXiyi", "my_xieyi"}, {"userXiyi", "my_userxieyi"}, {"userNumber", "my_zhuce"}};
        Activity help = Host.open(".activity.MySetAndHelp");
        for (String[] p : pages) {
            Host.click(help, p[0]);
            Activity page = Host.follow(help);
            String url = Shadows.shadowOf((WebView) Host.view(page, "web")).getLastLoadedUrl();
            assertEquals("file:///android_asset/html/" + p[1] + ".html", url);
            // Opening the asset shows the file is packaged: open throws when the file is missing,
            // which fails the test.
            page.getAssets().open("html/" + p[1] + ".html").close();
        }
        Activity set = Host.open(".newteam.activity.NewSetActivity");
        Host.click(set, "rel_newset_aboutours");
        Activity about = Host.follow(set);
        assertEquals("file:///android_asset/html/my_we.html", Shadows.shadowOf((WebView) Host.view(about, "web")).getLastLoadedUrl());
    }

    @Test
    public void collectedLecturesAreListed() {
        Account.loggedIn();
        JsonObject lecture = new JsonObject();
        lecture.addProperty("userId", Account.ID);
        lecture.addProperty("doctorlecturesId", "l1");
        lecture.addProperty("titleName", "孕期营养讲座");
        lecture.addProperty("authorName", "李秀英");
        lecture.addProperty("professionalTitle", "副主任医师");
        lecture.addProperty("collectTime", "2019-06-01");
        StandInServer.state().lectureCollects.add(lecture);
        Activity all = Host.open(".newteam.activity.MyAllCollectionActivity");
        Host.click(all, "rl_mycollection_yixuejiangzhuo");
        Activity lectures = Host.follow(all);
        Host.settle();
        // The list must show the title, author and professional title of the stored record.
        assertTrue(Host.visibleTexts(lectures).containsAll(java.util.Arrays.asList("孕期营养讲座", "李秀英", "副主任医师")));
    }

    /** 25 collected lectures: the second page, which failed with the network down, comes when scrolled again. */
    @Test
    public void aPageOfCollectedLecturesThatFailedOfflineComesNextTime() {
        Account.loggedIn();
        // 25 records give pages of 10, 10 and 5, so the count after each pull up shows which page
        // arrived.
        for (int i = 0; i < 25; i++) {
            JsonObject lecture = new JsonObject();
            lecture.addProperty("userId", Account.ID);
            lecture.addProperty("doctorlecturesId", "l" + i);
            lecture.addProperty("titleName", "讲座" + i);
            StandInServer.state().lectureCollects.add(lecture);
        }
        Activity all = Host.open(".newteam.activity.MyAllCollectionActivity");
        Host.click(all, "rl_mycollection_yixuejiangzhuo");
        Activity lectures = Host.follow(all);
        Host.settle();
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) Host.view(lectures, "mycollectionyixuejiangzhuo");
        // Scrolling to the last item puts the list at its end, where a pull up asks for the next
        // page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);     // a finger scrolls to the end
        Host.settle();
        // The first pull up runs with the server unreachable, so page 2 fails and the list keeps
        // one page plus its footer.
        Host.offline(() -> {
            Host.pullUp(list);
            Host.settle(3000);
        });
        assertEquals(10 + 1, list.getAdapter().getItemCount());           // the first page and the footer
        // Back online, the same pull up must ask again for the page that failed, which brings the
        // count to 20 rows plus the footer.
        Host.pullUp(list);
        Host.settle(3000);
        assertEquals(20 + 1, list.getAdapter().getItemCount());           // the second page came, not the third
    }
}
