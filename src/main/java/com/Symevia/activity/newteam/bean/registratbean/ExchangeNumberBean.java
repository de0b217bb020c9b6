/*
 * Holds the remaining reschedule count as a string. Parse it before comparing it as a number.
 */
package com.Symevia.activity.newteam.bean.registratbean;

/**
 * 剩余可改签次数
 */
public class ExchangeNumberBean {
    private String count;

    public String getCount() {
        return count;
    }
}
