/*
 * Holds one related goods item: its id, name, description, image address and price, all stored as
 * text and accessed through plain getters and setters.
 */
package com.Symevia.newmall.bean;

public class RelevantBean {
    /**
     * GoodsDescribe : 商品描述
     * GoodsName : 商品名称
     * GoodsImage : 商品图片
     * GoodsPrice : 商品价格
     * GoodsId : 商品Id
     */

    private String GoodsDescribe;
    private String GoodsName;
    private String GoodsImage;
    /**
     * The price is a String, so sums and formatting need parsing first; for example, new
     * BigDecimal("34.00") keeps the cents exact.
     */
    private String GoodsPrice;
    private String GoodsId;

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getGoodsDescribe() {
        return GoodsDescribe;
    }

    public void setGoodsDescribe(String goodsDescribe) {
        GoodsDescribe = goodsDescribe;
    }

    public String getGoodsPrice() {
        return GoodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        GoodsPrice = goodsPrice;
    }

    public String getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(String goodsId) {
        GoodsId = goodsId;
    }

    public String getGoodsImage() {
        return GoodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        GoodsImage = goodsImage;
    }

}
