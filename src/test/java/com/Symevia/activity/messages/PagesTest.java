/*
 * Holds four separate screen checks: the tab host switching to its bed tab, the Tenpay web page
 * built from a token extra, the service notice reached from settings and help, and the share
 * button on a goods page. Each test opens its screens through Host. It then asserts on visible
 * texts, on what the WebView loaded, on whether a screen is finishing, or on the latest toast.
 */
package com.Symevia.activity.messages;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.webkit.WebView;

import com.Symevia.activity.activity.TenPayWeb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 陪护床 tab, the Tenpay page, the notice page and sharing. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
	@Test
	public void bedTabShowsItsScreen() {
		Host.startServer();
		TabActivity tabs = (TabActivity) Host.open(".activity.Tabs");
		Host.click(tabs, "tabs_bed");
		assertEquals("陪护床", tabs.getTabHost().getCurrentTabTag());
		assertTrue(Host.visibleTexts(Host.open(".bed.home.BedActivity")).contains("陪护床")); // the tab's screen
	}

	@Test
	public void tenpayPageOpensTheOrdersTokenAndBackLeavesItUnpaid() {
		Activity pay = Host.open(new Intent(RuntimeEnvironment.getApplication(), TenPayWeb.class).putExtra("token_id", "T1"));
		WebView web = (WebView) Host.view(pay, "webv");
		// The token extra is appended unchanged as the token_id query parameter of the Tenpay gate
		// URL.
		assertEquals("https://wap.tenpay.com/cgi-bin/wappayv2.0/wappay_gate.cgi?token_id=T1", shadowOf(web).getLastLoadedUrl());
		Host.click(pay, "back"); // never reached the pay-success page: only this page closes
		assertTrue(pay.isFinishing());
	}

	@Test
	public void noticePageOpensFromSettingsAndHelp() {
		Activity help = Host.open(".activity.MySetAndHelp");
		Host.click(help, "wenxinTiShi");
		Activity notice = Host.follow(help);
		// The notice is loaded as inline data with a base URL, not fetched from a URL, so its text
		// is read from the last loadDataWithBaseURL call.
		String page = shadowOf((WebView) Host.view(notice, "web")).getLastLoadDataWithBaseURL().data;
		assertTrue(page.contains("E号通服务协议"));
		Host.click(notice, "back");
		assertTrue(notice.isFinishing());
	}

	@Test
	public void sharingGoodsNeedsALoginAndGoesThroughTheShareService() {
		Host.startServer();
		Intent goods = new Intent().setClassName(Host.PACKAGE, Host.PACKAGE + ".newmall.activity.GoodsDetailsActivity")
				.putExtra("MAINMALLRECYCLE_GOODS_ID", "g1");
		Host.click(Host.open(goods), "goods_details_image_share");
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

		// The same share button, pressed on a freshly opened goods screen once a user id is under
		// savelogin, gives the share toast instead of the login one.
		RuntimeEnvironment.getApplication().getSharedPreferences("savelogin", 0).edit().putString("Id", "u1").commit();
		Host.click(Host.open(goods), "goods_details_image_share");
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}
}
