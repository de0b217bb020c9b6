/*
 * Same fields and Gson mapping as WxPayData, kept as a separate type for the reschedule payment. A
 * change made to one class does not reach the other.
 */
package com.Symevia.activity.newteam.bean.registratbean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付下单参数(改签)
 */
public class WxpaySymeviaBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * Gson maps the JSON key "package" to packageX, because package cannot be used as a field
     * name.
     */
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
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
