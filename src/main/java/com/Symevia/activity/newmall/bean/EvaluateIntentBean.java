/*
 * Serializable holder of a goods icon, order id and goods id. The constructor sets them once, they
 * are read through getters, and no setters exist.
 */
package com.Symevia.activity.newmall.bean;

import java.io.Serializable;

public class EvaluateIntentBean implements Serializable{
    private String goodsIcon;//对应订单中商品的头像
    private String orderId;//订单id
    private String goodsId;//商品id

    /**
     * Stores the arguments without checks, so null values pass straight through.
     */
    public EvaluateIntentBean(String goodsIcon, String orderId, String goodsId) {
        this.goodsIcon = goodsIcon;
        this.orderId = orderId;
        this.goodsId = goodsId;
    }


    public String getGoodsIcon() {
        return goodsIcon;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getGoodsId() {
        return goodsId;
    }
}
