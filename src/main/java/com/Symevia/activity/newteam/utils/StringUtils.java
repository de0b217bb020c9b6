/*
 * Treats only null and zero-length strings as empty, so " " counts as not empty.
 */
package com.Symevia.activity.newteam.utils;

public class StringUtils {

    /**
     * null 或空串为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
