/*
 * Holds one delivery address: its id, the receiver's name and phone, the address text, an int
 * status, and a result string. Because it implements Serializable, a whole instance can be passed
 * as one Serializable value.
 */
package com.Symevia.newmall.bean;

import java.io.Serializable;

public class NewAddressBean implements Serializable {

    /**
     * addressId : 地址 id
     * receiveUser : 收货人
     * receiveTel : 收货人电话
     * receiveAddress : 收货地址
     * addressStatus : 地址状态  1非默认    2默认
     * result : true
     */

    private String addressId;
    private String receiveUser;
    /**
     * The phone number is kept as a String, so leading zeros and signs such as "+" survive
     * unchanged.
     */
    private String receiveTel;
    private String receiveAddress;
    /**
     * As a primitive, the status reads 0 when never set. That matches neither the non-default code
     * 1 nor the default code 2 noted above.
     */
    private int addressStatus;
    private String result;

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

    public int getAddressStatus() {
        return addressStatus;
    }

    public void setAddressStatus(int addressStatus) {
        this.addressStatus = addressStatus;
    }


}
