/*
 * Checks the two area pickers. On the wheel screen, dragging a wheel moves its choice, and the
 * wheels below it follow a province change. On the list screen, clicking a province fills the city
 * list. Both return their pick through the result intent. The wheels return code 100 with
 * ProviceName, CityName and DistrictName. The lists return province, city and cityCode, with no
 * city for a municipality.
 */
package com.Symevia.activity.orders;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Picking an area: the province, city and district wheels (activity.Add_Address), and the province and city lists (activity.SelectAddress). */
@RunWith(RobolectricTestRunner.class)
public class AreaPickerTest {
    @Before
    public void up() {
        Shop.login();
    }

    /** A finger drags the wheel up by about one row. */
    private static void dragUp(View wheel) {
        // The 40-unit drag is multiplied by display density, so it covers the same distance in
        // pixels whatever the screen density.
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100 - 40 * wheel.getResources().getDisplayMetrics().density, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10, 100 - 40 * wheel.getResources().getDisplayMetrics().density, 0));
    }

    @Test
    public void wheelsPickProvinceCityAndDistrict() {
        Activity wheels = Host.open(".activity.Add_Address");
        dragUp(Host.view(wheels, "id_province"));                   // 北京市 -> 广东省: its first city and district follow
        dragUp(Host.view(wheels, "id_district"));                   // 越秀区 -> 天河区
        // The province is dragged before the district because a province change resets the city
        // and district; the reverse order would lose the district pick.
        Host.click(wheels, "qd");
        Intent picked = shadowOf(wheels).getResultIntent();
        assertEquals(100, shadowOf(wheels).getResultCode());
        assertEquals("广东省", picked.getStringExtra("ProviceName"));
        assertEquals("广州市", picked.getStringExtra("CityName"));
        assertEquals("天河区", picked.getStringExtra("DistrictName"));
    }

    @Test
    public void aCityOfAProvince() {
        Activity lists = Host.open(".activity.SelectAddress");
        shadowOf((ListView) Host.view(lists, "listProvince")).performItemClick(1);   // 广东省
        // Host.settle() lets the city list refill for 广东省 before one of its items is clicked.
        Host.settle();
        shadowOf((ListView) Host.view(lists, "listCity")).performItemClick(2);       // 深圳市
        Intent picked = shadowOf(lists).getResultIntent();
        assertEquals("广东省", picked.getStringExtra("province"));
        assertEquals("深圳市", picked.getStringExtra("city"));
        assertEquals("440300", picked.getStringExtra("cityCode"));
    }

    @Test
    public void aMunicipalityIsItsOwnCity() {
        Activity lists = Host.open(".activity.SelectAddress");
        // Before any province is clicked, the city list already holds 北京市 as its only entry, and
        // picking it returns the province with no city extra.
        shadowOf((ListView) Host.view(lists, "listCity")).performItemClick(0);       // 北京市, chosen at first
        Intent picked = shadowOf(lists).getResultIntent();
        assertEquals("北京市", picked.getStringExtra("province"));
        assertNull(picked.getStringExtra("city"));
    }
}
