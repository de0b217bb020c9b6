/*
 * Models one section of the mall home page: a model name, a title id, a title type and a list of
 * goods cards. Each card carries a layout code, goods id, store name, item name, image, old and
 * new prices, an activity note and a time, all as strings. Gson fills both levels by field name.
 */
package com.Symevia.activity.newmall.bean;

import java.io.Serializable;
import java.util.List;

public class MainBaseBean implements Serializable{

    private String modelName;
    private String titleId;

    /**
     * Filled from the JSON key ShopList with a capital S, because Gson keys on the field name.
     */
    private List<HotGoodsBean> ShopList;

    private String titleType;

    public String getTitleType() {
        return titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public List<HotGoodsBean> getShopList() {
        return ShopList;
    }

    public void setShopList(List<HotGoodsBean> shopList) {
        ShopList = shopList;
    }

    /**
     * A static nested class, so a card does not depend on any section instance and can be built on
     * its own.
     */
    public static class HotGoodsBean{
        /**"showRank":"书籍排列方式(1: 2连，2: 满减，3: 天，4: 抵扣",
         "image":”书籍图片”,
         "goodsId ”:" 书籍id",
         "storeName":”商家名称”,
         "oldPrice":” 原价格”,
         ”newPrice":" 现价",
         "explain":" 活动说明",
         "time":”";*/
        private String showRank;
        private String goodsId;
        private String storeName;
        /**
         * name is not in the header's key list, but Gson fills it from the key name just like the
         * other fields.
         */
        private String name;
        private String image;
        /**
         * Old and new prices are independent strings. Nothing here checks that the new price is
         * lower, or computes a discount.
         */
        private String oldPrice;
        private String newPrice;
        private String explain;
        /**
         * Raw text that the header shows as empty; nothing here parses it.
         */
        private String time;

        /**
         * Returns the layout code as text. Per the header the codes run from "1" to "4", so
         * compare them with equals, not ==.
         */
        public String getShowRank() {
            return showRank;
        }

        public void setShowRank(String showRank) {
            this.showRank = showRank;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(String oldPrice) {
            this.oldPrice = oldPrice;
        }

        public String getNewPrice() {
            return newPrice;
        }

        public void setNewPrice(String newPrice) {
            this.newPrice = newPrice;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
