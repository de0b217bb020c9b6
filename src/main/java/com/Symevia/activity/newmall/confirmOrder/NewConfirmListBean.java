/*
 * Serializable holder for one order confirmation: recipient and address fields, four order-wide
 * money totals, and a list of stores, each carrying its own totals and a list of goods lines.
 * NewConfirmOrderActivity receives a filled instance as an intent extra. It walks storeList and
 * each store's shopList to build the order request, and reads the totals for its price labels.
 * Getters and setters only store and return values; nothing here computes the totals or checks
 * them against the stores.
 */
package com.Symevia.activity.newmall.confirmOrder;

import java.io.Serializable;
import java.util.List;


/**
 * Implementing Serializable lets the whole object graph travel through
 * Intent.getSerializableExtra. The nested bean classes implement it as well, because serializing
 * an instance also serializes every store and goods element in its lists.
 */
public class NewConfirmListBean implements Serializable{

    private String addressContent;
    private String addressId;
    private String receiveTel;
    private String receiveUser;

    /**
     * The four totals are set by whoever builds the bean and are not derived from storeList here.
     * The activity shows each as "￥" plus the double, so 12.5 displays as ￥12.5 and 10 as ￥10.0.
     */
    private double remission;
    private double sumPay;
    private double sumfreight;
    private double sumshopPrice;


    /**
     * Stores of the order; the activity keeps this same list reference. Each store's shopList must
     * be non-null there, because its size is read without a check.
     */
    private List<StoreListBean> storeList;

    public String getAddressContent() {
        return addressContent;
    }

    public String getAddressId() {
        return addressId;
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


    public List<StoreListBean> getStoreList() {
        return storeList;
    }

    public double getSumPay() {
        return sumPay;
    }

    public double getSumfreight() {
        return sumfreight;
    }

    public double getSumshopPrice() {
        return sumshopPrice;
    }

    public void setAddressContent(String addressContent) {
        this.addressContent = addressContent;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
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

    public void setStoreList(List<StoreListBean> storeList) {
        this.storeList = storeList;
    }

    public void setSumPay(double sumPay) {
        this.sumPay = sumPay;
    }

    public void setSumfreight(double sumfreight) {
        this.sumfreight = sumfreight;
    }

    public void setSumshopPrice(double sumshopPrice) {
        this.sumshopPrice = sumshopPrice;
    }

    /**
     * One store's part of the order, with its freight, price and item count; when the order
     * request is built, only its shopList is read.
     */
    public static class StoreListBean implements Serializable{

        private String merchantId;
        private String bill;
        private double freight;
        private String expressWay;
        private String payWay;
        private String storeName;
        private String storeImage;
        private double storePrice;
        private int sumNum;
        private List<ShopListBean> shopList;

        public String getMerchantId() {
            return merchantId;
        }

        public String getBill() {
            return bill;
        }

        public double getFreight() {
            return freight;
        }

        public String getExpressWay() {
            return expressWay;
        }

        public String getPayWay() {
            return payWay;
        }

        public String getStoreName() {
            return storeName;
        }

        public double getStorePrice() {
            return storePrice;
        }

        public int getSumNum() {
            return sumNum;
        }

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setBill(String bill) {
            this.bill = bill;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

        public void setExpressWay(String expressWay) {
            this.expressWay = expressWay;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setStorePrice(double storePrice) {
            this.storePrice = storePrice;
        }

        public void setSumNum(int sumNum) {
            this.sumNum = sumNum;
        }

        public void setShopList(List<ShopListBean> shopList) {
            this.shopList = shopList;
        }

        public String getStoreImage() {
            return storeImage;
        }

        public void setStoreImage(String storeImage) {
            this.storeImage = storeImage;
        }
    }

    /**
     * One goods line. doPayParmas copies goodsId, goodsNum and specialId into each order entry and
     * turns goodsNum into text, so 3 is sent as "3".
     */
    public static class ShopListBean implements Serializable {

        private String goodsDescribe;
        private int goodsNum;
        private String imageUrl;
        private String goodsId;
        private double goodsPrice;
        private String parameterContent;
        private String specialId;

        public String getGoodsDescribe() {
            return goodsDescribe;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public String getParameterContent() {
            return parameterContent;
        }

        public String getSpecialId() {
            return specialId;
        }

        public void setGoodsDescribe(String goodsDescribe) {
            this.goodsDescribe = goodsDescribe;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setParameterContent(String parameterContent) {
            this.parameterContent = parameterContent;
        }

        public void setSpecialId(String specialId) {
            this.specialId = specialId;
        }
    }
}
