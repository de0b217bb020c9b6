package com.Symevia.activity.newteam.widget.dateView.data;

/**
 * 日期选择的粒度
 */
public enum Type {
    // 年月日
    YEAR_MONTH_DAY
}
