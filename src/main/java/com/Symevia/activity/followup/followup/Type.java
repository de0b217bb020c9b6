package com.Symevia.activity.followup.followup;

/**
 * Each constant names which date and time fields are picked, as described in its comment.
 */
public enum Type {
    /**
     * 全部
     */
    ALL,
    /**
     * 年月日
     */
    YEAR_MONTH_DAY,
    /**
     * 时分
     */
    HOURS_MINS,
    /**
     * 月日时分
     */
    MONTH_DAY_HOUR_MIN,
    /**
     * 年月
     */
    YEAR_MONTH,
    /**
     * 年
     */
    YEAR
}
