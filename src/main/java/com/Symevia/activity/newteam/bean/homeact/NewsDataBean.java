/*
 * Holds one bulletinContent string behind a plain getter and setter; unlike its neighbours here,
 * it is not Serializable.
 */
package com.Symevia.activity.newteam.bean.homeact;

public class NewsDataBean {
    private String bulletinContent  ;

    public String getBulletinContent() {
        return bulletinContent;
    }

    public void setBulletinContent(String bulletinContent) {
        this.bulletinContent = bulletinContent;
    }
}
