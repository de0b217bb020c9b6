/*
 * Both fields are strings with getters only; code is compared as text.
 */
package com.Symevia.activity.clinic;

/**
 * 预约义诊的应答, code 为 "0" 表示成功
 */
public class ResultBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
