/*
 * Holds the full detail of one order as a flat set of fields: receiver and address, payment and
 * delivery choices, several amounts, store info, times kept as text, and a list of ShopresultBean
 * line items. The order-level amounts are doubles, while each line item's price and quantity are
 * Strings, so code that combines them has to parse the item values first. Nothing is computed or
 * validated here. Every getter returns the field as last set, and the item list is stored and
 * returned by reference.
 */
package com.Symevia.activity.newmall.bean;

import java.util.List;

public class OrderListDetailBean {

    private String addressContent;
    private String bill;
    private String expressWay;
    /**
     * freight, orderPrice, payPrice, remission and sumshopPrice are primitive doubles. An unset
     * amount therefore reads as 0.0 rather than null and cannot be told apart from a real zero. No
     * relation between them, such as a total, is computed here.
     */
    private double freight;
    private String orderId;
    private double orderPrice;
    private String orderStatus;
    /**
     * orderTime and time are plain strings. No date parsing or format is enforced.
     */
    private String orderTime;
    private double payPrice;
    private String payWay;
    private String receiveTel;
    private String receiveUser;
    private double remission;
    private String storeImage;
    private String storeName;
    private double sumshopPrice;
    private String time;
    /**
     * This list is null until setShopresult runs, so callers iterating it need a null check.
     */
    private List<ShopresultBean> shopresult;

    public String getAddressContent() {
        return addressContent;
    }

    public String getBill() {
        return bill;
    }

    public String getExpressWay() {
        return expressWay;
    }

    public double getFreight() {
        return freight;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public String getReceiveUser() {
        return receiveUser;
    }

    public double getRemission() {
        return remission;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public String getStoreName() {
        return storeName;
    }

    public double getSumshopPrice() {
        return sumshopPrice;
    }

    public String getTime() {
        return time;
    }

    /**
     * Returns the same list object that was set, so changes made through it are seen by every
     * holder of this bean.
     */
    public List<ShopresultBean> getShopresult() {
        return shopresult;
    }

    public void setAddressContent(String addressContent) {
        this.addressContent = addressContent;
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    public void setExpressWay(String expressWay) {
        this.expressWay = expressWay;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }

    public void setReceiveUser(String receiveUser) {
        this.receiveUser = receiveUser;
    }

    public void setRemission(double remission) {
        this.remission = remission;
    }

    public void setStoreImage(String storeImage) {
        this.storeImage = storeImage;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setSumshopPrice(double sumshopPrice) {
        this.sumshopPrice = sumshopPrice;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setShopresult(List<ShopresultBean> shopresult) {
        this.shopresult = shopresult;
    }

    /**
     * Describes one line item of the order. It is static, so it can be created without an
     * OrderListDetailBean instance. All six fields are Strings, including goodsNum and goodsPrice,
     * which must be parsed before any arithmetic.
     */
    public static class ShopresultBean {

        private String goodsDescribe;
        private String goodsId;
        private String goodsImage;
        private String goodsNum;
        private String goodsPrice;
        /**
         * The field name starts upper-case, unlike its siblings. Its accessors are still named
         * getParameterContent and setParameterContent.
         */
        private String ParameterContent;


        public String getGoodsDescribe() {
            return goodsDescribe;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getParameterContent() {
            return ParameterContent;
        }

        public void setGoodsDescribe(String goodsDescribe) {
            this.goodsDescribe = goodsDescribe;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setParameterContent(String parameterContent) {
            // No this. is needed because the lower-case parameter does not shadow the upper-case
            // field.
            ParameterContent = parameterContent;
        }
    }
}
