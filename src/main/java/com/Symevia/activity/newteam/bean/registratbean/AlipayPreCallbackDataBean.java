/*
 * Holds the mailing-order identifier, its total amount and the notify address as plain strings for
 * a payment callback, each set independently.
 */
package com.Symevia.activity.newteam.bean.registratbean;

/**
 * 邮寄订单的支付宝回调数据类
 * id:邮寄订单ID
 * sumPay:总金额
 * pre_notify_url: 服务器异步通知页面路径	，注：必须是外网
 */

public class AlipayPreCallbackDataBean {


    /**
     * id : | 3|106
     * sumPay : 500.00
     */

    private String id;
    /**
     * Stored as text, so "500.00" must be parsed before it is compared or summed.
     */
    private String sumPay;
    private String pre_notify_url;

    public String getId() {
        return id;
    }

    public String getPre_notify_url() {
        return pre_notify_url;
    }

    public String getSumPay() {
        return sumPay;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPre_notify_url(String pre_notify_url) {
        this.pre_notify_url = pre_notify_url;
    }

    public void setSumPay(String sumPay) {
        this.sumPay = sumPay;
    }
}
