/*
 * Opens the map screen for one hospital, passing its longitude, latitude and name as string
 * extras, with the device already placed at 23.12,113.26. It then checks the hospital marker and
 * the user's position among the visible texts. Clicking my-location recentres the map on the
 * device, and clicking start-navigation starts no further activity.
 */
package com.Symevia.activity.messages;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.Symevia.activity.baiduditu.BaiduDiTu_activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Host;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map to a hospital (opened with the extras that the booking result passes). */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
	@Before
	public void up() {
		Host.startServer();
	}

	@Test
	public void showsHospitalAndMyLocationAndRouteFailsWithoutEngine() {
		Application app = RuntimeEnvironment.getApplication();
		// The position is set before the screen opens, so the later assertions can expect exactly
		// 23.12,113.26 from the first render.
		Host.locateAt(23.12, 113.26);

		Activity map = Host.open(new Intent(app, BaiduDiTu_activity.class).putExtra("longitude", "113.3")
				.putExtra("latitude", "23.1").putExtra("hospitalname", "中山医院"));
		String shown = String.join("\n", Host.visibleTexts(map));
		// The marker text puts the latitude first, 23.1 then 113.3, which is the reverse of the
		// order the extras were put.
		assertTrue(shown, shown.contains("标记 23.1,113.3"));
		assertTrue(shown, shown.contains("我的位置 23.12,113.26"));

		Host.click(map, "tv_mylocation");
		assertTrue(String.join("\n", Host.visibleTexts(map)).contains("地图中心 23.12,113.26"));

		// no navigation engine: the route plan fails and no guide screen opens
		Host.click(map, "tv_start_daohang");
		assertNull(shadowOf(map).getNextStartedActivity());
	}
}
