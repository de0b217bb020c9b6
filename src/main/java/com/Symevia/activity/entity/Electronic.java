/*
 * Carries one gift item with every value as a String, so no amount or price is parsed or checked
 * here; a caller that sums or compares them must convert the text and handle null itself.
 */
package com.Symevia.activity.entity;

/**
 * 电子物品（花、卡通、电子、常用语）：one item of the gift list that the shop screens read from
 * the electronicltemsList XML. Every value is kept as the text the server sent.
 */
public class Electronic {

    private String id;
    private String name;
    /**
     * type, amount, exchangeType, createTime, reMark and totalIntegral have setters only, so they
     * can be stored on the object but not read back through this class.
     */
    private String type;
    private String amount;
    private String eamount;        //易币数
    private String price;          //积分数
    private String exchangeType;
    private String createTime;
    private String reMark;
    /**
     * Stored as given; loading the image is up to the caller.
     */
    private String url;            //图片地址
    private String wishes;         //祝福语
    /**
     * The three totals are held as separate text next to the per-item values; nothing here derives
     * them from price, eamount or amount.
     */
    private String totalPrice;
    private String totalIntegral;
    private String totalEamount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getEamount() {
        return eamount;
    }

    public void setEamount(String eamount) {
        this.eamount = eamount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setExchangeType(String exchangeType) {
        this.exchangeType = exchangeType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setReMark(String reMark) {
        this.reMark = reMark;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWishes() {
        return wishes;
    }

    public void setWishes(String wishes) {
        this.wishes = wishes;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalIntegral(String totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public String getTotalEamount() {
        return totalEamount;
    }

    public void setTotalEamount(String totalEamount) {
        this.totalEamount = totalEamount;
    }
}
