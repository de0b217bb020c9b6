package com.Symevia.activity.newteam.bean;

/**
 * 领取时间检查：type "0" means the claim window is not open now.
 */
public class CheckTimeBean {

    private String type;

    public String getType() {
        return type;
    }
}
