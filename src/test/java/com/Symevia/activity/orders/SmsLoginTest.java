/*
 * Drives the SMS code login from the Login screen. Each test registers the shopper on the server
 * and then clears savelogin, so the screen starts logged out while the phone is still known. The
 * SMS screen is reached through its link on Login. One test asks for a code and logs in with the
 * code the server kept, one walks the validation toasts in order, and one checks the loading
 * dialog when the request cannot go out.
 */
package com.Symevia.activity.orders;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.Host;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in with an SMS code (DuanXinActivity, from Login), and its countdown (SmsCodeTimer). */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {
    /**
     * The SMS screen that up starts from Login, shared by the text helper and every test.
     */
    private Activity sms;

    @Before
    public void up() {
        Shop.login();
        // Clears the Id that login just wrote, leaving only the server record.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("savelogin", Context.MODE_PRIVATE).edit().clear().commit();
        Activity login = Host.open(".activity.Login");
        Host.click(login, "act_login_duanxin_tv");                 // 短信验证码登录
        sms = Host.follow(login);
    }

    private String text(String idName) {
        return ((TextView) Host.view(sms, idName)).getText().toString();
    }

    @Test
    public void codeThenLogin() {
        Host.type(sms, "act_login_duanxin_phone_et", Shop.PHONE);
        Host.click(sms, "act_login_duanxin_duanxin_iv");           // 获取验证码
        assertEquals("验证码已发送", Shop.toast());
        // After a code is sent, the button text becomes a countdown ending in 秒 and the button is
        // disabled.
        assertTrue(text("act_login_duanxin_duanxin_iv").endsWith("秒"));
        assertFalse(Host.view(sms, "act_login_duanxin_duanxin_iv").isEnabled());

        // The code is read from the server's smsCodes entry for this phone, so the test never
        // depends on which code was generated.
        Host.type(sms, "act_login_duanxin_duanxin_et", StandInServer.state().smsCodes.get(Shop.PHONE));
        Host.click(sms, "act_login_duanxin_login_bn");
        assertEquals(Shop.USER, sms.getSharedPreferences("savelogin", Context.MODE_PRIVATE).getString("Id", null));
        assertEquals("com.Symevia.activity.activity.Tabs", shadowOf(sms).getNextStartedActivity().getComponent().getClassName());
        assertTrue(sms.isFinishing());
    }

    @Test
    public void wrongPhoneOrCode() {
        Host.click(sms, "act_login_duanxin_duanxin_iv");
        assertEquals("请输入手机号", Shop.toast());
        // The checks come in this order: empty phone, a seven-digit number, then a well-formed
        // number that is not among the server's users. Each gives its own toast before any code is
        // sent.
        Host.type(sms, "act_login_duanxin_phone_et", "1391234");
        Host.click(sms, "act_login_duanxin_duanxin_iv");
        assertEquals("请输入正确的手机号", Shop.toast());
        Host.type(sms, "act_login_duanxin_phone_et", "13800001111");
        Host.click(sms, "act_login_duanxin_duanxin_iv");
        assertEquals("该手机号尚未注册", Shop.toast());

        Host.type(sms, "act_login_duanxin_phone_et", Shop.PHONE);
        Host.click(sms, "act_login_duanxin_login_bn");
        assertEquals("请输入验证码", Shop.toast());
        Host.type(sms, "act_login_duanxin_duanxin_et", "000000x");
        Host.click(sms, "act_login_duanxin_login_bn");
        assertEquals("验证码错误", Shop.toast());
        assertEquals(null, sms.getSharedPreferences("savelogin", Context.MODE_PRIVATE).getString("Id", null));
    }

    /** A code that can't be asked for with the network down puts its loading dialog away. */
    @Test
    public void aCodeThatCannotBeAskedForEndsTheLoading() {
        Host.type(sms, "act_login_duanxin_phone_et", Shop.PHONE);
        Host.offline(() -> Host.click(sms, "act_login_duanxin_duanxin_iv"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
