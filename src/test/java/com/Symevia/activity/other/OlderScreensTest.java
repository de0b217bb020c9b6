package com.Symevia.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import host.Host;

/** The other version's older screens: contraceptive places by area, and adding a common phone number. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    @Test
    public void contraceptivePlacesOfTheChosenArea() {
        Other.loggedIn();
        Activity places = Host.open(".activity.GetMedicine");
        Host.click(places, "filtrate");
        Intent pick = shadowOf(places).getNextStartedActivityForResult().intent;
        Intent chosen = new Intent().putExtra("ProviceName", "湖北省").putExtra("CityName", "武汉市").putExtra("DistrictName", "武昌区");
        shadowOf(places).receiveResult(pick, 100, chosen);
        Host.settle();
        assertTrue(Host.visibleTexts(places).containsAll(Arrays.asList("湖北省武汉市武昌区", "武昌区计生服务站", "电话：027-88330001")));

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
}
