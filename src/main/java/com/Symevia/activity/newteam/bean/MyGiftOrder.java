/*
 * Holds two String fields, result and giftNo, each with a plain getter and setter; both stay null
 * until set.
 */
package com.Symevia.activity.newteam.bean;

public class MyGiftOrder {

    private String result;
    private String giftNo;

    public String getGiftNo() {
        return giftNo;
    }

    public String getResult() {
        return result;
    }

    public void setGiftNo(String giftNo) {
        this.giftNo = giftNo;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
