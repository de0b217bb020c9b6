package com.Symevia.activity.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the shop's screens do offline, when a request fails, and with what they are given. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @After
    public void down() {
        Host.startServer();
    }

    @Test
    public void offlineTheShopAsksForTheNetwork() {
        Mall.fresh(false);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app find no connection when it opens.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity home = Mall.open("BaisuiMallActivity2");
        assertTrue(Mall.texts(home).containsAll(Arrays.asList("网络连接失败，请检查网络", "重新加载")));
        // The network is still off, so the reload can only ask for it again.
        Host.click(home, "loading_tip_reload");
        assertEquals("请连接网络....", Mall.toast());
    }

    @Test
    public void aFailedRequestIsSaid() throws java.io.IOException {
        Mall.fresh(false);
        // Port 0 lets the system choose a free port, and closing the socket at the end of the try
        // leaves nothing listening there.
        try (java.net.ServerSocket gone = new java.net.ServerSocket(0)) {   // the app's HTTP now reaches a closed port
            System.setProperty("http.proxyPort", String.valueOf(gone.getLocalPort()));
        }
        Mall.open("GoodsDetailsActivity", "MAINMALLRECYCLE_GOODS_ID", "g1");
        assertEquals("网络连接异常，请检查网络", Mall.toast());
    }

    @Test
    public void anAdvertWithoutAPageAndAGiftsExchange() {
        Mall.fresh(false);
        // No extras are given, so the screen has no page to load.
        Mall.open("ImageADWeb");
        assertEquals("未知网页", Mall.toast());

        Activity info = Host.open(new Intent().setClassName(Host.PACKAGE, Host.PACKAGE + ".activity.Mall_infoActivity")
                .putExtra("title", "玫瑰花").putExtra("price", "10积分").putExtra("info", "送给医生的鲜花"));
        assertTrue(Mall.texts(info).containsAll(Arrays.asList("玫瑰花", "10积分", "送给医生的鲜花")));
        Host.click(info, "exchange");
        // button1 is the dialog's positive button; the tap alone doesn't run the answer, so
        // Host.settle follows.
        Host.tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        Host.settle();
        assertEquals("兑换成功", Mall.toast());
        // A successful exchange finishes the screen.
        assertTrue(info.isFinishing());
    }
}
