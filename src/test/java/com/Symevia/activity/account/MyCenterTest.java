/*
 * Checks the personal centre: the 我的 tab of the Tabs hub before and after a login, the screen each
 * row of MyCenterActivity starts, the rows of the attention and message screens, and closing the
 * invite screen. The next helper takes the launches recorded on an activity one at a time, so each
 * click is matched against exactly one started intent. The invite test instead starts the target
 * under a controller, so it can close that screen and take it through its lifecycle.
 */
package com.Symevia.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class MyCenterTest {

    /**
     * Takes the next started intent recorded on the activity and returns its short class name, or
     * null when nothing was started; because the intent is consumed, the following call sees the
     * following launch.
     */
    private static String next(Activity a) {
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName();
    }

    /** The screen that the hub's 我的 tab holds, once the tab is chosen. */
    private static Activity myTab() {
        Activity tabs = Host.open(".activity.Tabs");
        Host.click(tabs, "tabs_my");
        return Host.tabContent(tabs);
    }

    @Test
    public void theMyTabAsksToLogInFirst() {
        Account.registered();
        Activity me = myTab();
        // Logged out, the tab shows the login prompt, and its header row leads to Login.
        assertTrue(Host.visibleTexts(me).contains("登录/注册"));
        Host.click(me, "mycenter_rl");
        Activity login = Host.follow(me);
        Host.type(login, "login_mobileNo", Account.PHONE);
        Host.type(login, "login_password", Account.PASSWORD);
        Host.click(login, "login_bn");
        // A second myTab() opens the hub again, so the texts read are the ones loaded after the
        // login: the nickname and three figures of the registered account.
        assertTrue(Host.visibleTexts(myTab()).containsAll(Arrays.asList("小王", "12.5", "7", "300")));
    }

    @Test
    public void eachEntryOpensItsScreen() {
        Account.loggedIn();
        Activity me = Host.open(".newteam.activity.MyCenterActivity");
        // Each pair is a clickable view id and the screen it must start; the id also serves as the
        // failure message, naming the row that went wrong.
        String[][] entries = {
                {"mycenter_rl", ".activity.My_dataActivity"}, {"rel_mycenter_myyue", ".activity.MyAccount"},
                {"rel_mycenter_myebi", ".activity.My_Complimentary"}, {"rel_mycenter_myintegral", ".activity.My_jifen"},
                {"rl_mycener_attention", ".newteam.activity.MyAttentionActivity"},
                {"rel_mycenter_ourcollection", ".newteam.activity.MyAllCollectionActivity"},
                {"rl_mycener_address", ".newmall.activity.SelectAddressActivity"},
                {"rl_mycener_invitefriends", ".activity.My_yaoqinghaoyou"},
                {"iv_mycenter_message", ".newteam.activity.NewMyMessageActivity"},
                {"rl_myorderlist", ".newteam.activity.registration.MyRegistationOrderActivity"},
                {"rl_mydatasactivity_myorderlist", ".newmall.activity.OrderQueryActivity"},
                {"rl_mydatasactivity_shopcar", ".newmall.activity.MallShopCartActivity2"},
                {"iv_mycenter_setting", ".newteam.activity.NewSetActivity"},
                {"rl_mycener_customerservicesystem", ".activity.MyLianxiActivity"},
                {"rl_mycener_myhelp", ".activity.MySetAndHelp"}};
        for (String[] e : entries) {
            Host.click(me, e[0]);
            assertEquals(e[0], e[1], next(me));
        }
        // The gestation row depends on an ID card number in the prefs: without one it shows a
        // toast, and once the number is stored it opens the pregnancy list.
        Host.click(me, "rl_mycener_gestation");
        assertEquals("身份证未填写，请在个人资料填写身份证再查询！", ShadowToast.getTextOfLatestToast());
        Account.prefs().edit().putString("idCardNo", "440104199001011234").commit();
        Host.click(me, "rl_mycener_gestation");
        assertEquals(".newteam.activity.premaritalexam.PregnancyListActivity", next(me));
        // rl_mycener_pre is clicked while the ID card number is still stored.
        Host.click(me, "rl_mycener_pre");
        assertEquals(".newteam.activity.premaritalexam.FollowListActivity", next(me));
    }

    @Test
    public void attentionsAndMessagesOpenTheirLists() {
        Account.loggedIn();
        Activity attention = Host.open(".newteam.activity.MyAttentionActivity");
        Host.click(attention, "rl_myattention_symevia");
        assertEquals(".activity.My_guanzhu", next(attention));
        Host.click(attention, "rl_myattention_goodsshop");
        assertEquals(".newteam.activity.MyAttentionShopActivity", next(attention));
        Activity messages = Host.open(".newteam.activity.NewMyMessageActivity");
        Host.click(messages, "rel_askquickquestion");
        assertEquals(".newteam.activity.MyAskQuestionActivity", next(messages));
    }

    @Test
    public void theInviteScreenClosesBeforeItsContactsLoad() {
        Account.loggedIn();
        Activity me = Host.open(".newteam.activity.MyCenterActivity");
        Host.click(me, "rl_mycener_invitefriends");
        // The invite screen is started under an ActivityController so that back can be pressed
        // right after it opens, then taken through pause, stop and destroy; the test fails if any
        // of these steps throws.
        ActivityController<? extends Activity> invite = Host.start(Shadows.shadowOf(me).getNextStartedActivity());
        Host.click(invite.get(), "back");
        assertTrue(invite.get().isFinishing());
        invite.pause().stop().destroy();
    }
}
