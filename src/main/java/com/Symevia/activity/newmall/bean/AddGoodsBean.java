package com.Symevia.activity.newmall.bean;

/**
 * Answer to adding goods to the cart: result "succeed" when the goods went in.
 */
public class AddGoodsBean {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
