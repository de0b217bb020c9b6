/*
 * Holds a single text field, shopname, with a getter and a setter.
 */
package com.Symevia.activity.newmall.bean;

/**
 * One recommended search word.
 */
public class HotBean {

    private String shopname;

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }
}
