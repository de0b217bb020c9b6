/*
 * Models a shopping cart grouped by store. Each CartBean is one store, with its id, name, total
 * price string and its list of goods entries. Both the store and each goods entry extend
 * MyCartBean, so whatever MyCartBean adds is shared by store rows and item rows alike. A goods
 * entry holds its cart line id, spec id and spec name, quantity, price, image and invalid flag,
 * all as strings.
 */
package com.Symevia.activity.newmall.bean;

import java.util.List;

public class CartBean extends MyCartBean {

    private String storeId;
    private String storeName;
    /**
     * Taken from the server as a string. Nothing here recomputes it from shoplist, so it can drift
     * from the items once setGoodsNum changes a quantity.
     */
    private String allPrice;//店铺总价
    private List<GoodsBean> shoplist;//店铺内的商品信息

    public String getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(String allPrice) {
        this.allPrice = allPrice;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public List<GoodsBean> getShoplist() {
        return shoplist;
    }

    public void setShoplist(List<GoodsBean> shoplist) {
        this.shoplist = shoplist;
    }

    /**
     * A static nested class, so each entry exists independently of any store instance and carries
     * no store id of its own.
     */
    public static class GoodsBean extends MyCartBean{
        private String goodsId;//商品id

        private String goodsName;//商品名字
        private String goodsPrice;//商品价格
        private String goodsNum;//商品数量
        private String isStatus;//是否失效（0 为否，1 为是）
        private String imageUrl;//商品图片路径
        private String shopCartId;//当前购物车条目id
        /**
         * The field name begins with a capital P, so Gson reads and writes it under the JSON key
         * ParameterContent, not parameterContent.
         */
        private String ParameterContent;//规则名字
        private String specialId;//规则Id

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getIsStatus() {
            return isStatus;
        }

        public void setIsStatus(String isStatus) {
            this.isStatus = isStatus;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getShopCartId() {
            return shopCartId;
        }

        public void setShopCartId(String shopCartId) {
            this.shopCartId = shopCartId;
        }

        public String getParameterContent() {
            return ParameterContent;
        }

        public void setParameterContent(String parameterContent) {
            ParameterContent = parameterContent;
        }

        public String getSpecialId() {
            return specialId;
        }

        public void setSpecialId(String specialId) {
            this.specialId = specialId;
        }
    }
}
