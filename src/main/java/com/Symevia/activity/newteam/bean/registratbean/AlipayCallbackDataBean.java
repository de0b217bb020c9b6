/*
 * Carries three string values sent with a report payment: the notify address, the total amount and
 * the report identifier. Each is set and read independently through its own accessor pair.
 */
package com.Symevia.activity.newteam.bean.registratbean;

/**
 * 支付宝线上回调数据类
 * report_notify_url:服务器异步通知页面路径,注：必须是外网
 * sumPay:该笔订单的资金总额，单位为RMB-Yuan。
 * reportId:报告单Id
 */

public class AlipayCallbackDataBean {


    /**
     * sumPay : 6.00
     * reportId : | 4|110
     */

    private String report_notify_url;
    /**
     * Kept as text, so "6.00" keeps its two decimals and must be parsed before any arithmetic.
     */
    private String sumPay;
    private String reportId;

    public String getReportId() {
        return reportId;
    }

    public String getReport_notify_url() {
        return report_notify_url;
    }

    public String getSumPay() {
        return sumPay;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setReport_notify_url(String report_notify_url) {
        this.report_notify_url = report_notify_url;
    }

    public void setSumPay(String sumPay) {
        this.sumPay = sumPay;
    }


}
