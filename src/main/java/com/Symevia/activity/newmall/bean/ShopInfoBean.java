/*
 * Holds the profile of one store: id, name, image, introduction, address, merchant name and phone,
 * opening and closing hours, star rating, state, an attention count and status, and a list of
 * further images. Every scalar is a String, including storeStars, storeAttentionNum and the hours,
 * so any numeric or time comparison needs parsing by the caller. The class implements
 * Serializable. The image list is kept and returned by reference, not copied.
 */
package com.Symevia.activity.newmall.bean;

import java.io.Serializable;
import java.util.List;

public class ShopInfoBean implements Serializable {

    private String attentionStatus;
    /**
     * The closing and opening hours are free text. No format, and no order between them, is
     * checked.
     */
    private String closeEndHours;
    private String openBeginHours;
    private String storeAddress;
    private String storeAttentionNum;
    private String storeId;
    private String storeImage;
    private String storeIntroduce;
    private String storeMerchantName;
    private String storeMerchantPhone;
    private String storeName;
    private String storeStars;
    private String storeState;
    /**
     * The wildcard element type means readers get elements as Object and must cast them, and
     * setStoreImageList accepts a list of any element type. Because ShopInfoBean is Serializable,
     * both the list and its elements must be serializable for a populated instance to serialize.
     */
    private List<?> storeImageList;

    public String getAttentionStatus() {
        return attentionStatus;
    }

    public String getCloseEndHours() {
        return closeEndHours;
    }

    public String getOpenBeginHours() {
        return openBeginHours;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getStoreAttentionNum() {
        return storeAttentionNum;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public String getStoreIntroduce() {
        return storeIntroduce;
    }

    public String getStoreMerchantName() {
        return storeMerchantName;
    }

    public String getStoreMerchantPhone() {
        return storeMerchantPhone;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreStars() {
        return storeStars;
    }

    public String getStoreState() {
        return storeState;
    }

    public List<?> getStoreImageList() {
        return storeImageList;
    }

    public void setAttentionStatus(String attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public void setCloseEndHours(String closeEndHours) {
        this.closeEndHours = closeEndHours;
    }

    public void setOpenBeginHours(String openBeginHours) {
        this.openBeginHours = openBeginHours;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public void setStoreAttentionNum(String storeAttentionNum) {
        this.storeAttentionNum = storeAttentionNum;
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

    public void setStoreMerchantName(String storeMerchantName) {
        this.storeMerchantName = storeMerchantName;
    }

    public void setStoreMerchantPhone(String storeMerchantPhone) {
        this.storeMerchantPhone = storeMerchantPhone;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreStars(String storeStars) {
        this.storeStars = storeStars;
    }

    public void setStoreState(String storeState) {
        this.storeState = storeState;
    }

    public void setStoreImageList(List<?> storeImageList) {
        this.storeImageList = storeImageList;
    }
}
