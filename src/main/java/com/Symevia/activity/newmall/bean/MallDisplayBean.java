/*
 * Holds one goods card for a mall listing: id, image, price, description, sales count and name.
 * All are strings that Gson fills from capitalised keys matching the field names.
 */
package com.Symevia.activity.newmall.bean;

public class MallDisplayBean {
    /**
     * GoodsName : 商品名称
     * ImageUrl : 图片路径
     * GoodsDescribe : 商品描述
     * GoodsId : 商品id
     * GoodsPrice : 商品价格
     * SalesSum : 销售量
     */

    private String GoodsId;
    private String ImageUrl;
    /**
     * Price text exactly as sent; parse it before summing or comparing prices.
     */
    private String GoodsPrice;
    private String GoodsDescribe;
    /**
     * Sales count stored as text, so text order differs from numeric order: for example, "100"
     * sorts before "99".
     */
    private String SalesSum;
    private String GoodsName;

    public String getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(String goodsId) {
        this.GoodsId = goodsId;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageUrl = imageUrl;
    }

    public String getGoodsPrice() {
        return GoodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.GoodsPrice = goodsPrice;
    }

    public String getGoodsDescribe() {
        return GoodsDescribe;
    }

    public void setGoodsDescribe(String goodsDescribe) {
        this.GoodsDescribe = goodsDescribe;
    }

    public String getSalesSum() {
        return SalesSum;
    }

    public void setSalesSum(String salesSum) {
        this.SalesSum = salesSum;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }
}
