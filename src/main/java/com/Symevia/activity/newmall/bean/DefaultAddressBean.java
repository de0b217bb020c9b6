/*
 * Holds a default shipping address: its id, recipient name, phone and one combined address string.
 * It is Serializable, so instances can go through Java serialization.
 */
package com.Symevia.activity.newmall.bean;

import java.io.Serializable;

public class DefaultAddressBean implements Serializable {/**
     * addressId : 4028d05c5856093f0158574d6cf90000
     * receiveUser : 示例用户
     * receiveTel : 10000000000
     * receiveAddress : 示例省 示例市 示例区 000000
     */

    private String addressId; //地址Id
    private String receiveUser; //收货人
    /**
     * The phone stays a string, so leading zeros and formatting are preserved.
     */
    private String receiveTel;//收货人电话
    /**
     * Per the sample, province, city, district and postal code arrive joined in one
     * space-separated string, and nothing here splits them.
     */
    private String receiveAddress;//收货地址

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getReceiveUser() {
        return receiveUser;
    }

    public void setReceiveUser(String receiveUser) {
        this.receiveUser = receiveUser;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }
}
