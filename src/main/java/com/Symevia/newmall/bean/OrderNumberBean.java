/*
 * Holds the reply to an order request: a result flag, an id named consumeId and a total payment
 * amount, each stored as text.
 */
package com.Symevia.newmall.bean;

public class OrderNumberBean {

    /**
     * result : true
     * consumeId : 档期id
     * sumPay : 总金额
     */

    private String result;
    private String consumeId;
    /**
     * The total stays as text, so it must be parsed before any arithmetic or comparison.
     */
    private String sumPay;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getConsumeId() {
        return consumeId;
    }

    public void setConsumeId(String consumeId) {
        this.consumeId = consumeId;
    }

    public String getSumPay() {
        return sumPay;
    }

    public void setSumPay(String sumPay) {
        this.sumPay = sumPay;
    }
}
