/*
 * Drives the Register, Login, ForgetPwd1 and My_setpwd screens through Host, which opens
 * activities and types into or clicks views by their resource names, while StandInServer.state()
 * holds the users and SMS codes those screens send and check. Each test checks its result in three
 * places: the latest toast, the account kept in Account.prefs(), and the records on the server.
 * The register, changePassword and logIn helpers fill one screen's fields in the order a user
 * would and then press its button. Each test first sets its starting account with Account.fresh(),
 * registered() or loggedIn().
 */
package com.Symevia.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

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
public class LoginRegisterTest {

    /**
     * Fills and submits the register form, typing the code the server recorded for the phone after
     * get_Code; when no code was recorded for that phone, 000000 goes in instead, so the field is
     * never left empty. The agreement box is ticked only when agree is true, which lets a test
     * reach the agreement check.
     */
    private static Activity register(String phone, String password, boolean agree) {
        Activity r = Host.open(".activity.Register");
        Host.type(r, "register_username", phone);
        Host.click(r, "get_Code");
        Host.type(r, "register_password", password);
        String code = StandInServer.state().smsCodes.get(phone);
        Host.type(r, "register_identifyingCode", code == null ? "000000" : code);
        if (agree) {
            Host.click(r, "agree");
        }
        Host.click(r, "register_bn");
        return r;
    }

    /**
     * Types the same new password into both new-password fields, so the two always match and only
     * the old password decides the outcome of the first press.
     */
    private static Activity changePassword(String oldPassword, String newPassword) {
        Activity set = Host.open(".activity.My_setpwd");
        Host.type(set, "edt_yuanpwd", oldPassword);
        Host.type(set, "edt_newpwd", newPassword);
        Host.type(set, "edt_newpwds", newPassword);
        Host.click(set, "btn_pwd");
        return set;
    }

    /**
     * Each call opens its own Login screen, so text typed by an earlier call in the same test does
     * not carry over.
     */
    private static void logIn(String phone, String password) {
        Activity login = Host.open(".activity.Login");
        Host.type(login, "login_mobileNo", phone);
        Host.type(login, "login_password", password);
        Host.click(login, "login_bn");
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() {
        Account.fresh();
        Activity r = register(Account.PHONE, Account.PASSWORD, true);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        String id = Account.prefs().getString("Id", null);
        // The server record under the Id saved in the prefs carries the registered phone, which
        // ties the saved Id to the new user.
        assertEquals(Account.PHONE, State.str(StandInServer.state().users.get(id), "mobileNo"));
        assertEquals(true, r.isFinishing());

        // Clearing the prefs removes what registration stored, so the Id and pwd read below can
        // only have come from the login.
        Account.prefs().edit().clear().commit();
        logIn(Account.PHONE, Account.PASSWORD);
        assertEquals(id, Account.prefs().getString("Id", null));
        assertEquals(Account.PASSWORD, Account.prefs().getString("pwd", null));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());         // 正在登录 closed
    }

    @Test
    public void registerChecksAgreementCodeAndPhone() {
        Account.fresh();
        register(Account.PHONE, Account.PASSWORD, false);
        // The second attempt differs only in its password, 123456, which the form turns away with
        // the format toast.
        assertEquals("请阅读E号通服务协议", ShadowToast.getTextOfLatestToast());
        register(Account.PHONE, "123456", true);
        assertEquals("密码格式不正确!请输入正确的格式(数字或字母)", ShadowToast.getTextOfLatestToast());
        // This form is filled by hand so that get_Code is never pressed; with no code issued, the
        // typed 123456 is refused, and no Id is stored.
        Activity r = Host.open(".activity.Register");
        Host.type(r, "register_username", Account.PHONE);
        Host.type(r, "register_password", Account.PASSWORD);
        Host.type(r, "register_identifyingCode", "123456");
        Host.click(r, "agree");
        Host.click(r, "register_bn");
        assertEquals("验证码错误,注册失败", ShadowToast.getTextOfLatestToast());
        assertNull(Account.prefs().getString("Id", null));

        // Once the phone belongs to a registered account, get_Code itself reports that the phone
        // is registered, before any code is typed.
        Account.registered();
        Activity again = Host.open(".activity.Register");
        Host.type(again, "register_username", Account.PHONE);
        Host.click(again, "get_Code");
        assertEquals("手机号已注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginTellsUnknownPhoneWrongPasswordAndEmptyFields() {
        Account.registered();
        // Three failures on one logged-out device (an unknown phone, a wrong password, an empty
        // password), and none of them stores an Id.
        logIn("13900000000", Account.PASSWORD);
        assertEquals("手机号码未注册", ShadowToast.getTextOfLatestToast());
        logIn(Account.PHONE, "wrong123");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        logIn(Account.PHONE, "");
        // An empty password is reported as an empty field, not as a wrong password.
        assertEquals("手机号或密码为空", ShadowToast.getTextOfLatestToast());
        assertNull(Account.prefs().getString("Id", null));
    }

    @Test
    public void loginWithoutTheServerShowsTheNetworkError() {
        Account.registered();
        // Host.offline runs the login with the server unreachable, and the screen must turn that
        // failure into the network toast.
        Host.offline(() -> logIn(Account.PHONE, Account.PASSWORD));
        assertEquals("网络连接异常，请检查网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgottenPasswordBySmsCode() {
        Account.registered();
        Activity forget = Host.open(".activity.ForgetPwd1");
        Host.type(forget, "mobileNo", Account.PHONE);
        Host.click(forget, "getcode");
        // Pressing getcode before any code is typed only asks for the code.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        Host.click(forget, "get_Code");
        Host.type(forget, "code", StandInServer.state().smsCodes.get(Account.PHONE));
        Host.click(forget, "getcode");
        Activity reset = Host.follow(forget);
        Host.type(reset, "newpwd", "new12345");
        Host.click(reset, "submit");
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // The server keeps Account.hash of the new password, so the check compares hashes rather
        // than the plain text.
        assertEquals(Account.hash("new12345"), State.str(StandInServer.state().users.get(Account.ID), "passWord"));
        logIn(Account.PHONE, "new12345");
        assertEquals(Account.ID, Account.prefs().getString("Id", null));
    }

    @Test
    public void forgottenPasswordRefusesUnknownPhoneAndWrongCode() {
        Account.registered();
        Activity forget = Host.open(".activity.ForgetPwd1");
        Host.type(forget, "mobileNo", "13900000000");
        Host.click(forget, "get_Code");
        assertEquals("手机号未注册", ShadowToast.getTextOfLatestToast());
        Host.type(forget, "mobileNo", Account.PHONE);
        Host.click(forget, "get_Code");
        // Types a code certain to differ from the one issued: 999999, unless that is the issued
        // code, in which case 888888.
        Host.type(forget, "code", "999999".equals(StandInServer.state().smsCodes.get(Account.PHONE)) ? "888888" : "999999");
        Host.click(forget, "getcode");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgottenPasswordCodeCheckedWithoutTheServerEndsItsWait() {
        Account.registered();
        Activity forget = Host.open(".activity.ForgetPwd1");
        Host.type(forget, "mobileNo", Account.PHONE);
        Host.click(forget, "get_Code");
        Host.type(forget, "code", StandInServer.state().smsCodes.get(Account.PHONE));
        // Only the code check runs offline; get_Code above reached the server, so the typed code
        // is the real one and the failure can only come from the network.
        Host.offline(() -> Host.click(forget, "getcode"));
        assertEquals("网络连接异常，请检查网络", ShadowToast.getTextOfLatestToast());
        // The wait dialog opened for the check must be dismissed on the network error as well.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void changePasswordThenLogInAgain() {
        Account.loggedIn();
        Activity set = changePassword("other123", "next1234");
        // A wrong old password is shown in the tishi text view, not as a toast.
        assertEquals("原密码不正确", ((TextView) Host.view(set, "tishi")).getText().toString());
        Host.type(set, "edt_yuanpwd", Account.PASSWORD);
        // Only the confirmation is changed, so the old password now passes and the mismatch
        // message replaces the earlier one.
        Host.type(set, "edt_newpwds", "next9999");
        Host.click(set, "btn_pwd");
        assertEquals("两次输入的密码不一致，请重新输入", ((TextView) Host.view(set, "tishi")).getText().toString());
        Host.type(set, "edt_newpwds", "next1234");
        Host.click(set, "btn_pwd");
        assertEquals("密码修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(Account.hash("next1234"), State.str(StandInServer.state().users.get(Account.ID), "passWord"));
        // A successful change clears the stored Id and starts Login, so the user has to sign in
        // again.
        assertNull(Account.prefs().getString("Id", null));
        Intent next = Shadows.shadowOf(set).getNextStartedActivity();
        assertEquals("com.Symevia.activity.activity.Login", next.getComponent().getClassName());
    }

    @Test
    public void aNewlyRegisteredUserChangesThePassword() {
        Account.fresh();
        register(Account.PHONE, Account.PASSWORD, true);
        String id = Account.prefs().getString("Id", null);
        Activity set = changePassword("other123", "next1234");
        // An account made through register rather than loggedIn gets a different
        // wrong-old-password text from the one in changePasswordThenLogInAgain.
        assertEquals("旧密码输入错误", ((TextView) Host.view(set, "tishi")).getText().toString());
        Host.type(set, "edt_yuanpwd", Account.PASSWORD);
        // Both new-password fields still hold next1234 from the first attempt, so only the old
        // password is retyped.
        Host.click(set, "btn_pwd");
        assertEquals("密码修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(Account.hash("next1234"), State.str(StandInServer.state().users.get(id), "passWord"));
    }
}
