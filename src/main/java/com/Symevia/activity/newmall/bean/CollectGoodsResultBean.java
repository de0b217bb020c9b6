package com.Symevia.activity.newmall.bean;

/**
 * Answer to collecting goods: type 0 failed, 1 collected, 2 collection cancelled.
 */
public class CollectGoodsResultBean {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
