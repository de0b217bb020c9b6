/*
 * Carries a goods icon, an order id and a goods id, all fixed at construction. Because it
 * implements Serializable, the whole object can be passed as a single Serializable value.
 */
package com.Symevia.newmall.bean;

import java.io.Serializable;

public class EvaluateIntentBean implements Serializable {
    private String goodsIcon;
    private String orderId;
    private String goodsId;

    /**
     * The constructor is the only way to set these three values, since the class has no setters.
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
