/*
 * Holds one collected goods item: id, image, price and description, filled by Gson from matching
 * JSON key names.
 */
package com.Symevia.activity.newmall.bean;

public class CollectGoodsBean {

    /**"goodsId": "商品Id",
     "goodImage": "图片地址",
     "goodsPrice": "商品价格",
     "goodsDescribe": "商品描述",*/

    private String goodsId;
    /**
     * Named goodImage, not goodsImage, to match the documented key; Gson fills it only under that
     * exact spelling.
     */
    private String goodImage;
    private String goodsPrice;
    private String goodsDescribe;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodImage() {
        return goodImage;
    }

    public void setGoodImage(String goodImage) {
        this.goodImage = goodImage;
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
}
