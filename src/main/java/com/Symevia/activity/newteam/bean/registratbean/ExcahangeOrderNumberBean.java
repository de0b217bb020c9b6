/*
 * Wraps a single count string returned for a reschedule request. Parse it before testing, since
 * "0" is still a non-empty string.
 */
package com.Symevia.activity.newteam.bean.registratbean;

/**
 * 请求改约时，返回改约剩余次数
 * remnantNum：可改约次数
 */

public class ExcahangeOrderNumberBean {


    /**
     * remnantNum : 0
     */

    private String remnantNum;

    public String getRemnantNum() {
        return remnantNum;
    }

    public void setRemnantNum(String remnantNum) {
        this.remnantNum = remnantNum;
    }
}
