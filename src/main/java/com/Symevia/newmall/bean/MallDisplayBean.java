/*
 * Holds a goods summary for list display: the id, name, description, image address, price and
 * sales count, all stored as strings.
 */
package com.Symevia.newmall.bean;

public class MallDisplayBean {

    /**
     * GoodsDescribe : 商品描述
     * GoodsName : 商品名称
     * ImageUrl : 商品图片
     * GoodsPrice : 商品价格
     * SalesSum : 销量
     */
    private String GoodsId;

    public String getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(String goodsId) {
        GoodsId = goodsId;
    }

    public String getGoodsDescribe() {
        return GoodsDescribe;
    }

    public void setGoodsDescribe(String goodsDescribe) {
        GoodsDescribe = goodsDescribe;
    }
    private String GoodsDescribe;
    private String GoodsName;
    private String ImageUrl;
    /**
     * Price and sales are Strings, so sorting by them compares text; "9" sorts after "10", for
     * example. Parse them first to get numeric order.
     */
    private String GoodsPrice;

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getGoodsPrice() {
        return GoodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        GoodsPrice = goodsPrice;
    }

    public String getSalesSum() {
        return SalesSum;
    }

    public void setSalesSum(String salesSum) {
        SalesSum = salesSum;
    }

    private String SalesSum;
}
