package com.Symevia.activity.newmall.bean;

/**
 * The server's answer to setting the default address: result is "succeed" when it was done.
 */
public class SetDefaultResultBean {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
