/*
 * Read-only holder of the fields a payment request needs; @SerializedName lets Gson map the JSON
 * key "package", a Java keyword, onto packageX.
 */
package com.Symevia.activity.newteam.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付下单参数(充值、礼品)
 */
public class WXPaydata {
    /**
     * Every field is set only by Gson; the class has no setters.
     */
    private String appid;
    private String partnerid;
    private String prepay_id;
    private String noncestr;
    private String timestamp;
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
