/*
 * Holds the full detail of one goods item. It covers the name, description, price, stock and
 * sales, the store name, image and follower count, the comment count, and two collect-state
 * strings. It also holds three image lists, for the carousel, extra pictures and parameter
 * pictures, plus one single image address. Every scalar value is text, and each list is returned
 * as the stored instance.
 */
package com.Symevia.newmall.bean;

import java.util.List;

public class GoodsDetailBean {
    /**
     * ShopImage : 商品轮播图
     * isStatus : 是否收藏
     * GoodsPrice : 商品价格
     * StorageNum : 商品库存
     * SalesSum : 销售总数
     * StoreImage : 店铺图片
     * StoreName : 店铺名称
     * StoreAttention ： 店铺关注人数
     * CommentCount : 商品评论量
     * moreImage : 更多商品图片
     * GoodsDescribe : 商品标题描述
     * ShopCollectType : // ShopCollectType：1 收藏 2 取消收藏
     * GoodsName : 商品名称
     * parameterImage : 详情参数图
     */

    private String isStatus;
    private String GoodsDescribe;
    private String GoodsName;
    /**
     * Price, stock, sales, follower and comment counts are all Strings. Arithmetic on them needs
     * parsing first, for example turning "12" into 12 with Integer.parseInt.
     */
    private String GoodsPrice;
    private String StorageNum;
    private String SalesSum;
    private String StoreImage;
    private String StoreName;
    private String StoreAttention;
    private String CommentCount;
    private String ShopCollectType;
    /**
     * This field is spelled shopImage in lowercase, unlike the capitalised scalar fields. Any
     * mapping done by field name must use that exact spelling.
     */
    private List<String> shopImage;
    /**
     * The list fields are null until they are set. The getters return the stored lists themselves,
     * so edits made by callers show up in this bean.
     */
    private List<String> moreImage;
    private List<String> parameterImage;

    public String getGoodsDescribe() {
        return GoodsDescribe;
    }

    /**
     * Setters write straight to the capitalised field; the parameter is lowercase, so no this
     * prefix is needed.
     */
    public void setGoodsDescribe(String goodsDescribe) {
        GoodsDescribe = goodsDescribe;
    }

    public String getGoodsPrice() {
        return GoodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        GoodsPrice = goodsPrice;
    }

    public String getStorageNum() {
        return StorageNum;
    }

    public void setStorageNum(String storageNum) {
        StorageNum = storageNum;
    }

    public String getSalesSum() {
        return SalesSum;
    }

    public void setSalesSum(String salesSum) {
        SalesSum = salesSum;
    }

    public String getStoreImage() {
        return StoreImage;
    }

    public void setStoreImage(String storeImage) {
        StoreImage = storeImage;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getStoreAttention() {
        return StoreAttention;
    }

    public void setStoreAttention(String storeAttention) {
        StoreAttention = storeAttention;
    }

    public String getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(String commentCount) {
        CommentCount = commentCount;
    }

    public List<String> getShopImage() {
        return shopImage;
    }

    public void setShopImage(List<String> shopImage) {
        this.shopImage = shopImage;
    }

    public List<String> getMoreImage() {
        return moreImage;
    }

    public void setMoreImage(List<String> moreImage) {
        this.moreImage = moreImage;
    }

    public String getIsStatus() {
        return isStatus;
    }

    public void setIsStatus(String isStatus) {
        this.isStatus = isStatus;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    /**
     * Here the parameter shares the field's name, so the assignment goes through this.
     */
    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public String getShopCollectType() {
        return ShopCollectType;
    }

    public void setShopCollectType(String ShopCollectType) {
        this.ShopCollectType = ShopCollectType;
    }

    public List<String> getParameterImage() {
        return parameterImage;
    }

    public void setParameterImage(List<String> parameterImage) {
        this.parameterImage = parameterImage;
    }

    /**
     * Although it is declared after the methods, this is an ordinary instance field, and its
     * position has no effect on how it is used.
     */
    private String ImageUrl;

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }
}
