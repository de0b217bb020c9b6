package com.Symevia.activity.newmall.bean;

/**
 * All three values are text and null until set. sumPay must be parsed before any arithmetic.
 */
public class OrderNumberBean {

    private String consumeId;
    private String result;
    private String sumPay;

    public String getConsumeId() {
        return consumeId;
    }

    public String getResult() {
        return result;
    }

    public String getSumPay() {
        return sumPay;
    }

    public void setConsumeId(String consumeId) {
        this.consumeId = consumeId;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSumPay(String sumPay) {
        this.sumPay = sumPay;
    }
}
