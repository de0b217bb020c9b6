/*
 * Has the same three string fields and accessors as AlipayDataBean, but as a separate type, so an
 * instance of one cannot be passed where the other is expected.
 */
package com.Symevia.activity.newteam.bean.registratbean;

/**
 * 加急费支付宝支付数据类
 * notify_url：通知地址
 * registrationId：订单ID
 * sumPay：应付金额
 */

public class AlipayExchangeDataBean {

    /**
     * registrationId : NRD1492681721
     * sumPay : 100.00
     */

    private String notify_url;
    private String registrationId;
    /**
     * Amount text such as "100.00" is stored exactly as given.
     */
    private String sumPay;

    public String getNotify_url() {
        return notify_url;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getSumPay() {
        return sumPay;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setSumPay(String sumPay) {
        this.sumPay = sumPay;
    }
}
