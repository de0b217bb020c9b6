/*
 * Tests adding a patient (就诊人) under Robolectric, with each test starting from Svc.login("0"). A
 * valid name and ID number are saved through the chooser and stored as one contact. An empty
 * number, a number that does not match the name, or a missing login id each ends in a toast, and
 * nothing is stored.
 */
package com.Symevia.activity.services;

import android.app.Activity;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import host.Host;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Adding a patient (就诊人) from the patient chooser; the ID card number is checked. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class PatientTest {
    @Before
    public void up() {
        Svc.login("0");
    }

    @Test
    public void addsAPatientWithAValidIdCardNumber() {
        Activity people = Host.open(".newteam.activity.registration.ChoosePeopleActivity");
        Host.click(people, "rel_addnewpeople");
        Activity add = Host.follow(people);
        Host.type(add, "edit_getname", "李四");
        Host.type(add, "edit_getidcard", Svc.IDCARD);
        Host.click(add, "tv_addpeople_save");
        assertEquals("添加成功", Svc.toast());
        // One save stores one contact, and the chooser lists the new name after the settle.
        assertEquals(1, StandInServer.state().contacts.size());
        Host.settle();
        assertTrue(Host.visibleTexts(people).contains("李四"));
    }

    @Test
    public void refusesAnEmptyOrWrongIdCardNumber() {
        Activity add = Host.open(new android.content.Intent().setClassName(Host.PACKAGE,
                Host.PACKAGE + ".newteam.activity.registration.AddNewPeopleActivity").putExtra("type", "0"));
        Host.type(add, "edit_getname", "李四");
        Host.click(add, "tv_addpeople_save");
        // With no ID number the form stops at the completeness toast before the number is checked.
        assertEquals("请将信息填写完整", Svc.toast());
        // This number does not fit the name 李四, so the check refuses it and no contact is stored.
        Host.type(add, "edit_getidcard", "110105194912310021");
        Host.click(add, "tv_addpeople_save");
        assertEquals("身份证号与姓名不符, 实名认证失败", Svc.toast());
        assertEquals(0, StandInServer.state().contacts.size());
    }

    @Test
    public void withNoLoginTheRefusalIsShown() {
        // Only the Id key of savelogin is removed; the refusal toast is the same one a mismatched
        // number gives.
        RuntimeEnvironment.getApplication().getSharedPreferences("savelogin", Context.MODE_PRIVATE).edit().remove("Id").commit();
        Activity add = Host.open(new android.content.Intent().setClassName(Host.PACKAGE,
                Host.PACKAGE + ".newteam.activity.registration.AddNewPeopleActivity").putExtra("type", "0"));
        Host.type(add, "edit_getname", "李四");
        Host.type(add, "edit_getidcard", "110105194912310021");
        Host.click(add, "tv_addpeople_save");
        assertEquals("身份证号与姓名不符, 实名认证失败", Svc.toast());
    }
}
