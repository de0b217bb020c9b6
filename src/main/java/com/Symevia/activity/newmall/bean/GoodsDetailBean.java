/*
 * Holds the detail of one goods item from JSON: name, price, description, stock, sales, store name
 * and logo, main image, comment count, listing status, a store-follow flag, a collect type and
 * three image lists. Most fields are capitalised to match their JSON keys, since Gson maps by
 * field name. Every scalar is a string, so stock, price and counts must be parsed before any
 * arithmetic.
 */
package com.Symevia.activity.newmall.bean;

import java.util.List;

public class GoodsDetailBean {

    /**"GoodsName": "书籍名称",
     "GoodsPrice": “书籍价格”,
     "GoodsDescribe": “书籍描述”,
     "StorageNum": “该产品有效库存”,
     "SalesSum": “销售量（销量）”,
     "StoreAttention": 是否关注，
     "StoreName": “商铺名称”,
     "StoreImage": "商铺logo图片地址",
     "ImageUrl":"图片链接",
     "CommentCount":"评论数",
     "IsStatus":"书籍状态", 0 下架 1 上架"
     */

    private String GoodsName;
    private String GoodsPrice;
    private String GoodsDescribe;
    private String StorageNum;
    private String SalesSum;
    private String StoreName;
    private String StoreImage;
    private String ImageUrl;
    private String CommentCount;
    /**
     * Filled only from the exact key isStatus, since Gson matches names case-sensitively. Per the
     * header, 0 means delisted and 1 means listed.
     */
    private String isStatus;
    /**
     * Not in the header's key list; read and written under the key ShopCollectType.
     */
    private String ShopCollectType;

    /**
     * Null when the key is absent, so check it before iterating.
     */
    private List<String> moreImage;//轮播图得到的数据
    private List<String> shopImage;//商铺信息显示用
    private List<String> parameterImage;

    public String getShopCollectType() {
        return ShopCollectType;
    }

    public void setShopCollectType(String shopCollectType) {
        ShopCollectType = shopCollectType;
    }

    public List<String> getParameterImage() {
        return parameterImage;
    }

    public void setParameterImage(List<String> parameterImage) {
        this.parameterImage = parameterImage;
    }

    public String getIsStatus() {
        return isStatus;
    }

    public void setIsStatus(String isStatus) {
        this.isStatus = isStatus;
    }

    public List<String> getMoreImage() {
        return moreImage;
    }

    public void setMoreImage(List<String> moreImage) {
        this.moreImage = moreImage;
    }

    public String getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(String commentCount) {
        CommentCount = commentCount;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        this.GoodsName = goodsName;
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

    public String getStorageNum() {
        return StorageNum;
    }

    public void setStorageNum(String storageNum) {
        this.StorageNum = storageNum;
    }

    public String getSalesSum() {
        return SalesSum;
    }

    public void setSalesSum(String salesSum) {
        this.SalesSum = salesSum;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        this.StoreName = storeName;
    }

    public String getStoreImage() {
        return StoreImage;
    }

    public void setStoreImage(String storeImage) {
        this.StoreImage = storeImage;
    }

    public String getStoreAttention() {
        return StoreAttention;
    }

    public void setStoreAttention(String storeAttention) {
        this.StoreAttention = storeAttention;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageUrl = imageUrl;
    }

    /**
     * Declared after the accessors but behaves like any other field. Gson fills it from the key
     * StoreAttention, which the header lists as the follow flag.
     */
    private String StoreAttention;

    public List<String> getShopImage() {
        return shopImage;
    }

    public void setShopImage(List<String> shopImage) {
        this.shopImage = shopImage;
    }
}
