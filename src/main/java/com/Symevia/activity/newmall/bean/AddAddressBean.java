package com.Symevia.activity.newmall.bean;

/**
 * The server's answer to an address request: result is "succeed" when it was done.
 */
public class AddAddressBean {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
