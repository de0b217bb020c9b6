/*
 * Describes one order in a list: ids for the order, the consume record and the store, the store
 * name and image, status, type, an item count, a price, and a list of Shopre goods entries. Unlike
 * OrderListDetailBean, every scalar here, including orderPrice and sumNum, is a String, so callers
 * must parse before comparing or adding. The class only stores values. No field is derived from
 * another, and sumNum is not checked against the size of shopresult.
 */
package com.Symevia.activity.newmall.bean;

import java.util.List;

public class Orderbean {

    private String consumeId;
    private String orderId;
    private String orderPrice;
    private String orderStatus;
    private String storeId;
    private String storeImage;
    private String storeName;
    private String sumNum;
    private String type;
    /**
     * This list is null until setShopresult runs, and it is stored and returned by reference, not
     * copied.
     */
    private List<Shopre> shopresult;

    public String getConsumeId() {
        return consumeId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getSumNum() {
        return sumNum;
    }

    public String getType() {
        return type;
    }

    public List<Shopre> getShopresult() {
        return shopresult;
    }

    public void setConsumeId(String consumeId) {
        this.consumeId = consumeId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreImage(String storeImage) {
        this.storeImage = storeImage;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setSumNum(String sumNum) {
        this.sumNum = sumNum;
    }

    public void setShopresult(List<Shopre> shopresult) {
        this.shopresult = shopresult;
    }

    /**
     * Describes one goods entry of the order. It is static, so entries can be built before or
     * without an Orderbean. Quantity and price are Strings, and the image field is named imageUrl
     * here.
     */
    public static class Shopre{

        private String goodsId;
        private String goodsName;
        private String goodsNum;
        private String goodsPrice;
        private String imageUrl;
        /**
         * The name starts upper-case, so setParameterContent assigns it without this., since the
         * lower-case parameter does not shadow it.
         */
        private String ParameterContent;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getParameterContent() {
            return ParameterContent;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setParameterContent(String parameterContent) {
            ParameterContent = parameterContent;
        }
    }
}
