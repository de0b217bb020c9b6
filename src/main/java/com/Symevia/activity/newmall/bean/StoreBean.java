/*
 * Holds a short store summary: id, image, introduction, name and a storeUrl, all Strings, each set
 * independently with no checks. Unlike ShopInfoBean, it carries no hours, rating or merchant
 * contact and does not implement Serializable.
 */
package com.Symevia.activity.newmall.bean;

public class StoreBean {
    private String storeId;
    private String storeImage;
    private String storeIntroduce;
    private String storeName;
    /**
     * This is kept as raw text. Nothing here checks that it is a well-formed URL.
     */
    private String storeUrl;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public String getStoreIntroduce() {
        return storeIntroduce;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreImage(String storeImage) {
        this.storeImage = storeImage;
    }

    public void setStoreIntroduce(String storeIntroduce) {
        this.storeIntroduce = storeIntroduce;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }
}
