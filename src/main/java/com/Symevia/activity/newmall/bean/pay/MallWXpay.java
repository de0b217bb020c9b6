/*
 * Holds the WeChat Pay fields of one shop order, read through getters only.
 */
package com.Symevia.activity.newmall.bean.pay;

import com.google.gson.annotations.SerializedName;

/**
 * The server's WeChat pay parameters for a shop order, copied as they are into the PayReq.
 */
public class MallWXpay {

    private String appid;
    private String partnerid;
    private String prepay_id;
    private String noncestr;
    private long timestamp;
    /**
     * package is a Java keyword, so the field is named packageX and Gson maps the JSON key
     * "package" onto it.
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

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
