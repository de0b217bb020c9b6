package com.Symevia.activity.doctors;

import android.app.Activity;

import com.Symevia.activity.entity.Doctor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Finding doctors from the 互动专栏 tab: by name, department, place and symptom, and a doctor's details. */
@RunWith(RobolectricTestRunner.class)
public class FindDoctorsTest {
    @Before
    public void up() {
        Doc.login("0");
    }

    @Test
    public void byNameFromTheHomeSearch() {
        Activity home = Doc.open(".newteam.activity.HomeMainActivity");
        Host.type(home, "main_act_search_et", "王");
        Host.click(home, "main_mall_search_do_iv");
        Activity found = Host.follow(home);
        Host.settle(3000);
        assertTrue(Doc.texts(found).contains("王建国"));
        assertFalse(Doc.texts(found).contains("李秀英"));
    }

    @Test
    public void byDepartmentThenTheDoctorsDetails() {
        Activity departments = Doc.open(".newteam.activity.Zhuanke");
        Doc.clickItem(Doc.list(departments, "lv2"), 0);                  // 外科 › 普外科
        Activity list = Host.follow(departments);
        Host.settle(3000);
        assertTrue(Doc.texts(list).contains("陈志强"));
        assertFalse(Doc.texts(list).contains("王建国"));
        Doc.click(Doc.row(Doc.list(list, "tel_consult_lv"), "陈志强"), "item");
        Activity details = Host.follow(list);
        Host.settle(3000);
        assertEquals("陈志强", ((Doctor) details.getIntent().getSerializableExtra("doctor")).getName());
        assertTrue(Doc.texts(details).contains("擅长：普外科手术、甲状腺疾病"));
        assertTrue(Doc.texts(details).contains("暂无评价"));
    }

    @Test
    public void aDoctorIsChosenByNameForAGift() {
        Activity search = Doc.open(".activity.SelectDocActivity", "id", "e1", "amount", "1", "itemType", "0");
        Host.type(search, "select_doc_edt", "李");
        Host.click(search, "select_doc_search");
        Activity found = Host.follow(search);
        Host.settle(3000);
        assertEquals("李", found.getIntent().getStringExtra("name"));
        assertTrue(Doc.texts(found).contains("李秀英") && !Doc.texts(found).contains("王建国"));
    }

    @Test
    public void theIllnessesAreLoadedBeforeTheHub() {
        Activity loading = Doc.open(".activity.Initialized");
        assertEquals(5, new com.Symevia.activity.helper.IllnessDBDao(loading).findAll().size());
        assertEquals("com.Symevia.activity.activity.Tabs", shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedSearchOffersToLoadAgain() throws Exception {
        String port = System.getProperty("http.proxyPort");
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        Activity list;
        try {
            list = Doc.open(".activity.Tel_Consult", "TAG", "zhuanjia");
        } finally {
            System.setProperty("http.proxyPort", port);
        }
        assertEquals(android.view.View.VISIBLE, Host.view(list, "again").getVisibility());
        Host.click(list, "again");
        Host.settle(3000);
        assertTrue(Doc.texts(list).contains("王建国"));
    }

    @Test
    public void byPlaceAndBySymptom() {
        Activity places = Doc.open(".activity.Place_SearchActiviiity");
        Doc.clickItem(Doc.list(places, "lv2"), 2);                       // 热门城市 › 广州市
        String guangzhou = Doc.texts(Host.follow(places));
        assertTrue(guangzhou.contains("王建国") && !guangzhou.contains("刘德明"));

        Activity symptoms = Doc.open(".activity.BySymptom");
        Doc.clickItem(Doc.list(symptoms, "lv2"), 0);                     // 头部 › 头痛
        Activity doctors = Host.follow(symptoms);
        Host.settle(3000);
        assertTrue(Doc.texts(doctors).contains("王建国"));
        assertFalse(Doc.texts(doctors).contains("陈志强"));
    }
}
