/*
 * Runs four of the older screens. The area results and the new phone number come back as results
 * handed to the screens through Robolectric. The followed doctors are put straight into the
 * server's attentions. The city picker is opened without a login and is checked by the result it
 * sets.
 */
package com.Symevia.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.Symevia.activity.entity.Doctor;
import com.Symevia.activity.entity.SelectCityAc;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import host.Host;
import server.StandInServer;

/** The older screens: contraceptive places by area, a common phone number, the doctors followed, the city picker. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    @Test
    public void contraceptivePlacesOfTheChosenArea() {
        Other.loggedIn();
        Activity places = Host.open(".activity.GetMedicine");
        Host.click(places, "filtrate");
        // The request started by the filter tap. Both results below reuse it, each with result
        // code 100 and a chosen province, city and district.
        Intent pick = shadowOf(places).getNextStartedActivityForResult().intent;
        Intent chosen = new Intent().putExtra("ProviceName", "湖北省").putExtra("CityName", "武汉市").putExtra("DistrictName", "武昌区");
        shadowOf(places).receiveResult(pick, 100, chosen);
        Host.settle();
        // The header joins province, city and district into one text, and the place and its phone
        // are listed under it.
        assertTrue(Host.visibleTexts(places).containsAll(Arrays.asList("湖北省武汉市武昌区", "武昌区计生服务站", "电话：027-88330001")));

        // The same intent, changed to another city with district "--", gets the unsupported-area
        // text instead of places.
        chosen.putExtra("CityName", "广州市").putExtra("DistrictName", "--");
        shadowOf(places).receiveResult(pick, 100, chosen);
        Host.settle();
        assertTrue(Host.visibleTexts(places).contains("暂时不支持该地区查询 (目前仅支持武汉市)"));
    }

    @Test
    public void aCommonNumberIsAdded() {
        Other.loggedIn();
        Activity numbers = Host.open(".activity.MyPhoneNumActivity");
        Host.click(numbers, "addText");
        Activity add = Host.follow(numbers);
        // Three digits are refused with a toast, while an eleven-digit number is accepted and
        // handed back to the list.
        Host.type(add, "phoneNum", "123");
        Host.click(add, "submit");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        Host.type(add, "phoneNum", "13900000002");
        Host.click(add, "submit");
        shadowOf(numbers).receiveResult(shadowOf(numbers).getNextStartedActivityForResult().intent,
                shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        Host.settle();
        assertTrue(Host.visibleTexts(numbers).contains("13900000002"));
    }

    @Test
    public void everyDoctorFollowedShowsAndOpens() {
        Other.loggedIn();
        // The user follows three doctors. All three names must show, and tapping one opens a
        // screen that carries that doctor as a serializable extra.
        for (String doctor : new String[] {"doc1", "doc2", "doc5"}) {
            JsonObject follow = new JsonObject();
            follow.addProperty("userId", Other.ID);
            follow.addProperty("doctorId", doctor);
            StandInServer.state().attentions.add(follow);
        }
        Activity mine = Host.open(".activity.My_guanzhu");
        Host.settle();
        assertTrue(Host.visibleTexts(mine).containsAll(Arrays.asList("王建国", "李秀英", "刘德明")));
        Other.clickText(mine, "刘德明");
        assertEquals("刘德明", ((Doctor) shadowOf(mine).getNextStartedActivity().getSerializableExtra("doctor")).getName());
    }

    @Test
    public void aCityGoesBackWithItsProvince() {
        Activity picker = Host.open(".entity.SelectCityAc");
        ListView provinces = (ListView) Host.view(picker, "listProvince");
        // The picker takes position 3 of the province list, then position 1 of its cities, so the
        // second city is picked. It sets result code SelectCityAc.ADDRESS with both names as
        // extras.
        provinces.performItemClick(provinces.getChildAt(3), 3, 3);                 // 湖北
        Host.settle();
        assertTrue(Host.visibleTexts(picker).containsAll(Arrays.asList("湖北", "武汉市", "宜昌市")));
        ListView cities = (ListView) Host.view(picker, "listCity");
        cities.performItemClick(cities.getChildAt(1), 1, 1);
        assertEquals(SelectCityAc.ADDRESS, shadowOf(picker).getResultCode());
        assertEquals("湖北", shadowOf(picker).getResultIntent().getStringExtra("deliveryProvince"));
        assertEquals("宜昌市", shadowOf(picker).getResultIntent().getStringExtra("deliveryCity"));
    }
}
