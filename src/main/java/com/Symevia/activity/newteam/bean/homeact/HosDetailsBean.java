/*
 * Read-only details of one hospital as six strings; no setters exist, so values come only from
 * reflective parsing, and any key missing from the response leaves its field null.
 */
package com.Symevia.activity.newteam.bean.homeact;

/**
 * 医院详情
 */
public class HosDetailsBean {
    private String img;
    private String message;
    private String tel;
    private String mail;
    private String fax;
    private String address;

    public String getImg() {
        return img;
    }

    public String getMessage() {
        return message;
    }

    public String getTel() {
        return tel;
    }

    public String getMail() {
        return mail;
    }

    public String getFax() {
        return fax;
    }

    public String getAddress() {
        return address;
    }
}
