package com.Symevia.activity.newmall.bean;

/**
 * The shop server's answer to a change request (cancel, confirm, delete): result is "succeed"
 * when it was done.
 */
public class ResultBean {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
