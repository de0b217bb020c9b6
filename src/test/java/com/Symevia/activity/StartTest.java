/*
 * Drives the app from its launcher intent under Robolectric, using Host helpers and a local server
 * started before each test. The test pages the guide to its last page, where the open control
 * appears, taps it, and checks that the guide finishes and Tabs shows six labelled tabs. It then
 * checks the content of the first tab and of the "my" tab, and that the version check stored a
 * version number.
 */
package com.Symevia.activity;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.Symevia.activity.activity.GuideActivity;
import com.Symevia.activity.activity.Tabs;
import com.Symevia.activity.newteam.activity.MyCenterActivity;
import com.Symevia.activity.newteam.activity.registration.RegistrationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: the launcher's guide, its start button, and the hub with its six tabs and their screens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Before
	public void up() {
		Host.startServer();
	}

	@Test
	public void launcherGuidesToTabsWithItsSixTabs() {
		Activity guide = Host.open(Host.launcherIntent());
		// The launcher intent must resolve to the guide, whose pager has three pages.
		assertEquals(GuideActivity.class, guide.getClass());
		ViewPager pager = (ViewPager) Host.view(guide, "contentPager");
		assertEquals(3, pager.getAdapter().getCount());
		// The open control stays hidden until page index 2 is reached and Host.settle() has run.
		assertEquals(View.GONE, Host.view(guide, "open").getVisibility());
		pager.setCurrentItem(2);
		Host.settle();
		assertEquals(View.VISIBLE, Host.view(guide, "open").getVisibility());

		Host.click(guide, "open");
		// follow gives the activity the guide started; the guide must be finishing, so it does not
		// stay behind Tabs.
		Tabs tabs = (Tabs) Host.follow(guide);
		assertTrue(guide.isFinishing());
		assertTrue(Host.visibleTexts(tabs).containsAll(Arrays.asList("服务", "互动专栏", "百穗商城", "健康助手", "陪护床", "我的")));
		// The first tab shows RegistrationActivity, and a click on tabs_my swaps in
		// MyCenterActivity.
		assertEquals(RegistrationActivity.class, Host.tabContent(tabs).getClass());
		Host.click(tabs, "tabs_my");
		assertEquals(MyCenterActivity.class, Host.tabContent(tabs).getClass());
		// The version check went to the server stand-in, which knows this version as the newest.
		assertEquals("3.0.013", tabs.getSharedPreferences("Versions", Context.MODE_PRIVATE).getString("versionNo", null));
	}
}
