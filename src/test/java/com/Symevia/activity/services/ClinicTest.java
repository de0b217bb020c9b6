/*
 * Tests clinic booking under Robolectric: choosing a department in the booking dialog, reading the
 * stored record and opening the route to the clinic. Without a login the booking button leads to
 * the Login activity. When the clinic's request fails, the screen must stay as it is. The map test
 * places the device with Host.locateAt before the map opens.
 */
package com.Symevia.activity.services;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.Symevia.activity.clinic.BaiduMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import host.Host;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Clinic (义诊) booking: a department of the running activity, its record and the map to it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ClinicTest {
    @Test
    public void booksADepartmentAndFindsTheWayThere() {
        Svc.login("0");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity clinic = Host.open(".clinic.ClinicActivity");
        Host.click(clinic, "makeappoint_tv");
        ListView depts = (ListView) Svc.dialog().findViewById(Svc.id("lv"));
        // Clicks the second department, position 1, through performItemClick with a view built by
        // the adapter, as a tap would.
        depts.performItemClick(depts.getAdapter().getView(1, null, depts), 1, 1);
        Host.settle();
        assertEquals("预约成功", Svc.toast());
        // The record must hold deptId d4, the id behind that second row, and the record screen
        // shows 儿科 for it.
        assertEquals("d4", StandInServer.state().clinicRecords.get(0).get("deptId").getAsString());
        // With a record stored, the same button opens the record screen instead of the dialog.
        Host.click(clinic, "makeappoint_tv");
        Activity record = Host.follow(clinic);
        assertTrue(Svc.text(record, "record_tv").contains("科室：儿科"));
        Host.click(record, "address_tv");
        Activity map = Host.follow(record);
        Host.click(map, "car_tv");
        // The route the car button starts must end at the clinic's coordinates, 23.1291,113.2906,
        // after destination=.
        assertTrue(shadowOf(map).getNextStartedActivity().getDataString().contains("destination=23.1291,113.2906"));
    }

    @Test
    public void bookingNeedsALogin() {
        Host.startServer();
        // Clearing the savelogin preferences leaves no login, so the booking button must start the
        // Login activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("savelogin", 0).edit().clear().commit();
        Activity clinic = Host.open(".clinic.ClinicActivity");
        Host.click(clinic, "makeappoint_tv");
        assertEquals(Host.PACKAGE + ".activity.Login", shadowOf(clinic).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharingAndBookingAfterTheClinicFailedToLoadKeepTheScreen() {
        Svc.login("0");
        StandInServer.state().seed.remove("clinic"); // the clinic's request fails (the server answers 500)
        Activity clinic = Host.open(".clinic.ClinicActivity");
        Host.click(clinic, "share_tv");
        Host.click(clinic, "makeappoint_tv");
        // After the failed load, neither button may open a dialog, and the booking button keeps
        // its label.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("预约义诊", Svc.text(clinic, "makeappoint_tv"));
    }

    @Test
    public void theMapToTheClinicShowsWhereIAm() {
        Application app = RuntimeEnvironment.getApplication();
        Host.locateAt(23.12, 113.26);
        Activity map = Host.open(new Intent(app, BaiduMapActivity.class).putExtra("latitude", "23.1291").putExtra("longitude", "113.2906"));
        assertTrue(String.join("\n", Host.visibleTexts(map)).contains("我的位置 23.12,113.26"));
    }
}
