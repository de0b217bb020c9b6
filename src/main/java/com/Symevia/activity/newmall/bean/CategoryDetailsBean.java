/*
 * Holds one goods entry in a category listing: id, image URL, price, description and sales count,
 * all kept as strings.
 */
package com.Symevia.activity.newmall.bean;

public class CategoryDetailsBean {

    private String goodsId;//商品Id
    private String imageUrl;//图片地址
    private String goodsPrice;//商品价格
    private String goodsDescribe;//商品描述
    /**
     * A string, so sorting on it compares text and puts "10" before "9". Parse it to a number
     * first to get numeric order.
     */
    private String salesNum;//销售量

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsDescribe() {
        return goodsDescribe;
    }

    public void setGoodsDescribe(String goodsDescribe) {
        this.goodsDescribe = goodsDescribe;
    }

    public String getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(String salesNum) {
        this.salesNum = salesNum;
    }
}
