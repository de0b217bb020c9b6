package com.Symevia.activity.newmall.bean;

/**
 * One goods name suggested while typing a search.
 */
public class SearchAutoBean {

    private String goodsName;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
