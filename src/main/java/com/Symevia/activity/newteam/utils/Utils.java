/*
 * Standalone helpers for the login check, phone number validation and distance formatting.
 */
package com.Symevia.activity.newteam.utils;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    /**
     * 登录后 savelogin 里存有用户 Id
     */
    public static boolean isLogin(Context context) {
        String id = context.getSharedPreferences("savelogin", Context.MODE_PRIVATE).getString("Id", null);
        return !StringUtils.isEmpty(id);
    }

    /**
     * 判断电话号码格式是否正确（与注册页同一表达式）
     */
    public static boolean isPhoneNumberValid(String phoneNumber) {
        // Accepts an 11-digit mobile number beginning with 13 to 19, or a landline beginning with
        // 0, with an optional hyphen after the area code and an optional hyphenated extension of
        // one to four digits.
        String expression = "((^(13|14|15|16|17|18|19)[0-9]{9}$)|(^0[1,2]{1}\\d{1}-?\\d{8}$)"
                + "|(^0[3-9]{1}\\d{2}-?\\d{7,8}$)|(^0[1,2]{1}\\d{1}-?\\d{8}-(\\d{1,4})$)|(^0[3-9]{1}\\d{2}-?\\d{7,8}-(\\d{1,4})$))";
        Pattern pattern = Pattern.compile(expression);
        // A null phoneNumber throws NullPointerException here.
        Matcher matcher = pattern.matcher(phoneNumber);
        return matcher.matches();
    }

    /**
     * 两点（经度在前）间的球面距离，不足 1 千米时以米显示，否则以千米显示（一位小数）
     */
    public static String formatDistance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        // Haversine formula: s is the central angle in radians between the two points.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        // Multiplying by the Earth's equatorial radius in meters gives the distance in meters.
        double meters = s * 6378137.0;
        if (meters < 1000) {
            // Rounds to whole meters, so 999.6 m prints as "1000m" instead of "1.0km".
            return Math.round(meters) + "m";
        }
        // 1234 m prints as "1.2km". Because the format uses the default locale, some locales print
        // a comma instead of the point.
        return String.format("%.1fkm", meters / 1000);
    }
}
