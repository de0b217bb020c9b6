/*
 * Holds five money and name strings for an exchange of an old order; none are parsed or checked
 * against each other.
 */
package com.Symevia.activity.newteam.bean.registratbean;

/**
 * 参数：balance：余额
 * contactName：联系人名字
 * needPay：新订单金额
 * payMoney：旧订单的支付金额
 * serveCost：服务费用
 */

public class OldExchangeDataBean {


    /**
     * balance : 483.0
     * contactName : 侨恶噩个v v v v v 哦对  、
     * needPay : ￥267.00
     * payMoney : 30
     * serveCost : 250
     */

    private String balance;
    private String contactName;
    /**
     * May carry a currency sign, as in "￥267.00", so Double.parseDouble on it throws
     * NumberFormatException unless the sign is stripped first.
     */
    private String needPay;
    private String payMoney;
    /**
     * Amounts come in mixed formats, such as "483.0", "30" and "250", so normalise them before
     * displaying or summing.
     */
    private String serveCost;

    public String getBalance() {
        return balance;
    }

    public String getContactName() {
        return contactName;
    }

    public String getNeedPay() {
        return needPay;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getServeCost() {
        return serveCost;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setNeedPay(String needPay) {
        this.needPay = needPay;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setServeCost(String serveCost) {
        this.serveCost = serveCost;
    }
}
