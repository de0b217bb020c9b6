/*
 * Carries one order record as eight String fields, set through the full constructor or the
 * setters, read through the getters, and listed in full by toString. Unlike EarlyPregnancy or
 * FeedBack it does not implement Serializable, and it performs no conversion, so amount and
 * exchangeTime stay as text.
 */
package com.Symevia.activity.entity;

public class ElectronicltemsRecord {

    private String id;             //订购记录id
    private String itemId;         //项目id
    private String exchangeTime;   //订购时间
    /**
     * Kept as a String, so summing or comparing quantities needs parsing by the caller, and a
     * non-numeric value is never rejected here.
     */
    private String amount;         //数量
    private String itemName;       //订购项目名称
    private String userId;
    private String url;            //订购项目图片
    private String wishes;         //订购留言

   public  ElectronicltemsRecord(){}

    /**
     * Parameters follow field declaration order, not the alphabetical order the getters use; all
     * eight are Strings, so swapping two, such as amount and itemName, compiles without error and
     * mislabels the data.
     */
    public ElectronicltemsRecord(String id, String itemId, String exchangeTime, String amount, String itemName, String userId, String url, String wishes) {
        this.id = id;
        this.itemId = itemId;
        this.exchangeTime = exchangeTime;
        this.amount = amount;
        this.itemName = itemName;
        this.userId = userId;
        this.url = url;
        this.wishes = wishes;
    }

    public String getAmount() {
        return amount;
    }

    public String getExchangeTime() {
        return exchangeTime;
    }

    public String getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public String getWishes() {
        return wishes;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setExchangeTime(String exchangeTime) {
        this.exchangeTime = exchangeTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWishes(String wishes) {
        this.wishes = wishes;
    }

    @Override
    public String toString() {
        return "ElectronicltemsRecord [id=" + id + ", itemId=" + itemId
                + ", exchangeTime=" + exchangeTime + ", amount=" + amount
                + ", itemName=" + itemName + ", userId=" + userId
                + ", url=" + url + ", wishes=" + wishes + "]";
    }
}
