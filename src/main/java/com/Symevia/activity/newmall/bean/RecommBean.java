/*
 * Same shape as HotBean: a single shopname text field.
 */
package com.Symevia.activity.newmall.bean;

/**
 * One hot search word.
 */
public class RecommBean {

    private String shopname;

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }
}
