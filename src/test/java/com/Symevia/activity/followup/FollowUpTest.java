package com.Symevia.activity.followup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.Symevia.activity.activity.Add_FollowUpInfoToUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import server.StandInServer;
import server.State;

@RunWith(RobolectricTestRunner.class)
public class FollowUpTest {

    @Before
    public void up() {
        Host.startServer();
        StandInServer.reset();
    }

    private static void logIn(String idCard) {
        RuntimeEnvironment.getApplication().getSharedPreferences("savelogin", Context.MODE_PRIVATE).edit()
                .putString("Id", "u1").putString("mobileNo", "13800000000").putString("idCardNo", idCard).commit();
    }

    @Test
    public void followUpListShowsTheArchiveRecords() {
        logIn("420100199001011234");
        Activity home = Host.open(".newteam.activity.premaritalexam.FollowUpActivity");
        Host.click(home, "act_follow_ap_zaoyun");
        Activity list = Host.follow(home);
        Host.settle();
        assertTrue(Host.visibleTexts(list).containsAll(java.util.Arrays.asList("2019-05-10", "未完成", "2019-04-10", "已完成")));
    }

    @Test
    public void unfinishedRecordOpensItsFormWhichWantsEveryAnswer() {
        logIn("420100199001011234");
        Activity home = Host.open(".newteam.activity.premaritalexam.FollowUpActivity");
        Host.click(home, "act_follow_ap_zaoyun");
        Activity list = Host.follow(home);
        Host.settle();
        Host.click(list, "itm_follow_up_list_root");
        Activity form = Host.follow(list);
        Host.click(form, "act_floll_up_details_commit_btn");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请选择第1,"));
    }

    @Test
    public void followUpNeedsLoginAndIdCard() {
        Activity home = Host.open(".newteam.activity.premaritalexam.FollowUpActivity");
        Host.click(home, "act_follow_ap_zaoyun");
        assertEquals("请先登录，并填写省份证信息", ShadowToast.getTextOfLatestToast());
        logIn("");
        home = Host.open(".newteam.activity.premaritalexam.FollowUpActivity");
        Host.click(home, "act_follow_ap_zaoyun");
        assertEquals("身份证未填写，请在个人资料填写身份证再查询！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void questionnaireOpensAsEarlyPregnancyFormAndIsMarkedRead() {
        Activity form = Host.open(new Intent(RuntimeEnvironment.getApplication(), Add_FollowUpInfoToUser.class)
                .putExtra("id", "31").putExtra("userId", "u1"));
        Host.settle(2500);
        assertTrue(Host.visibleTexts(form).contains("早孕随访登记表"));
        assertEquals("1", State.str(StandInServer.state().followupSaved.get("31"), "isRead"));
    }

    @Test
    public void unknownQuestionnaireClosesTheForm() {
        Activity form = Host.open(new Intent(RuntimeEnvironment.getApplication(), Add_FollowUpInfoToUser.class)
                .putExtra("id", "99").putExtra("userId", "u1"));
        Host.settle();
        assertEquals("没有查询到该条数据", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }
}
