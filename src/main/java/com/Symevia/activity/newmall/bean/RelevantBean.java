/*
 * Holds one goods entry with id, name, description, image and price, all as Strings. The price is
 * not parsed or checked here.
 */
package com.Symevia.activity.newmall.bean;

public class RelevantBean {
    /**
     * All five fields start with an upper-case letter, so each setter assigns directly without
     * this. The lower-case parameter names never shadow the fields, while the getters still use
     * the usual getGoodsName style.
     */
    private String GoodsDescribe;
    private String GoodsId;
    private String GoodsImage;
    private String GoodsName;
    private String GoodsPrice;

    public String getGoodsDescribe() {
        return GoodsDescribe;
    }

    public String getGoodsId() {
        return GoodsId;
    }

    public String getGoodsImage() {
        return GoodsImage;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public String getGoodsPrice() {
        return GoodsPrice;
    }

    public void setGoodsDescribe(String goodsDescribe) {
        GoodsDescribe = goodsDescribe;
    }

    public void setGoodsId(String goodsId) {
        GoodsId = goodsId;
    }

    public void setGoodsImage(String goodsImage) {
        GoodsImage = goodsImage;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public void setGoodsPrice(String goodsPrice) {
        GoodsPrice = goodsPrice;
    }
}
