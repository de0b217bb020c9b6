/*
 * Exposes getters only; goodsPrice is a Double and may be null when no price is set, while
 * salesNum, an int, reads 0 in that case.
 */
package com.Symevia.activity.newmall.bean;

/**
 * One goods item of a store's goods list.
 */
public class SelfAllGoodsBean {

    private String goodsId;
    private String goodsName;
    private Double goodsPrice;
    private int salesNum;
    private String imageUrl;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Double getGoodsPrice() {
        return goodsPrice;
    }

    public int getSalesNum() {
        return salesNum;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
