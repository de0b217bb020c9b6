/*
 * Converts between date strings, Date objects, milliseconds and Chinese weekday names. Each call
 * makes its own SimpleDateFormat, so no formatter is shared between calls or threads. Parsing and
 * formatting use the device's default time zone.
 */
package com.Symevia.activity.newteam.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * Indexed by DAY_OF_WEEK minus 1, since Calendar counts Sunday as 1 through Saturday as 7. For
     * example, a Monday gives 2, which reads index 1.
     */
    private static final String[] WEEKS = {"星期天", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * @param strDate yyyy-MM-dd
     * @return 星期几；日期无法解析时按今天算
     */
    public static String getWeek(String strDate) {
        Calendar cal = Calendar.getInstance();
        try {
            // A null strDate throws NullPointerException, which this catch does not handle.
            cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(strDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return WEEKS[cal.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getCurrentWeek() {
        return WEEKS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getCurrentDate(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }

    /**
     * @return yyyy-MM-dd
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * @return 毫秒数；无法解析时为 0
     */
    public static long dateStringToLong(String date, String format) {
        try {
            // parse reads only the leading part that matches the format, so trailing text after a
            // full match is ignored rather than rejected.
            return new SimpleDateFormat(format).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Formats in the same default time zone that dateStringToLong parses in, so a round trip with
     * one format gives back the same string.
     */
    public static String longToDateString(long time, String format) {
        return new SimpleDateFormat(format).format(new Date(time));
    }
}
