package com.Symevia.activity.followup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Host;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PregnancyAndPremaritalTest {

    @Before
    public void up() {
        Host.startServer();
        StandInServer.reset();
    }

    private static void logIn(String mobileNo, String idCard) {
        RuntimeEnvironment.getApplication().getSharedPreferences("savelogin", Context.MODE_PRIVATE).edit()
                .putString("Id", "u1").putString("mobileNo", mobileNo).putString("idCardNo", idCard).commit();
    }

    @Test
    public void pregnancyListShowsTheOutcomeRecords() {
        logIn("13800000000", "420100199001011234");
        Activity home = Host.open(".newteam.activity.premaritalexam.FollowUpActivity");
        Host.click(home, "act_follow_ap_renshen");
        Activity list = Host.follow(home);
        Host.settle();
        assertTrue(Host.visibleTexts(list).contains("2019-05-12"));
        assertTrue(Host.visibleTexts(list).contains("未完成"));
    }

    @Test
    public void premaritalProofShowsTheImagesOfTheIdCard() {
        logIn("13800000000", "420100199001011234");
        Activity premarital = Host.open(".newteam.activity.premaritalexam.PremaritalActivity");
        Host.click(premarital, "act_premarutal_prove_tv");
        Activity result = Host.follow(premarital);
        Host.settle();
        assertEquals(1, ((RecyclerView) Host.view(result, "premarital_rv_View")).getAdapter().getItemCount());
    }

    @Test
    public void premaritalProofOfAnotherIdCardIsEmpty() {
        logIn("13800000000", "110100199001011234");
        Activity premarital = Host.open(".newteam.activity.premaritalexam.PremaritalActivity");
        Host.click(premarital, "act_premarutal_prove_tv");
        Activity result = Host.follow(premarital);
        Host.settle();
        assertEquals(0, ((RecyclerView) Host.view(result, "premarital_rv_View")).getAdapter().getItemCount());
    }

    @Test
    public void birthDataListShowsTheParentsOfThePhone() {
        logIn("13800000000", "420100199001011234");
        Activity reproduction = Host.open(".newteam.activity.premaritalexam.ReproductionActivity");
        Host.click(reproduction, "act_reproduction_prove_ll");
        Activity birth = Host.follow(reproduction);
        Host.settle();
        assertTrue(Host.visibleTexts(birth).contains("张伟　王芳"));
    }
}
