/*
 * Holds one delivery address record: an id, an integer status, and the receiver's address, phone
 * and name, all mutable through setters. It implements Serializable, and every field type it holds
 * is a String or an int, so default Java serialization can write the whole object.
 */
package com.Symevia.activity.newmall.bean;

import java.io.Serializable;

public class NewAddressBean implements Serializable{


    private String addressId;
    /**
     * This is a plain int, so an unset status reads as 0. The setter checks no range.
     */
    private int addressStatus;
    private String receiveAddress;
    private String receiveTel;
    private String receiveUser;


    private String result;


    public String getAddressId() {
        return addressId;
    }

    public int getAddressStatus() {
        return addressStatus;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public String getReceiveUser() {
        return receiveUser;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setAddressStatus(int addressStatus) {
        this.addressStatus = addressStatus;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }

    public void setReceiveUser(String receiveUser) {
        this.receiveUser = receiveUser;
    }
}
