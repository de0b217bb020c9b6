/*
 * Bundles the order identifier, amount due and notify address for a registration payment as three
 * plain strings, with no checks linking them.
 */
package com.Symevia.activity.newteam.bean.registratbean;

/**
 * 支付宝数据类
 * notify_url：通知地址
 * registrationId：订单ID
 * sumPay：应付金额
 */

public class AlipayDataBean {


    /**
     * registrationId : NRD1492681721
     * sumPay : 100.00
     */

    private String notify_url;
    private String registrationId;
    /**
     * The amount stays a string such as "100.00"; nothing here parses it or checks it against an
     * order total.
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
