/*
 * Holds an onlineconsultId and a messageInfo as two Strings with only the implicit no-argument
 * constructor, so both stay null until their setters are called.
 */
package com.Symevia.activity.entity;

import java.io.Serializable;

public class HaveTalkBean implements Serializable{
    private String onlineconsultId;
    private String messageInfo;

    public String getMessageInfo() {
        return messageInfo;
    }

    public String getOnlineconsultId() {
        return onlineconsultId;
    }

    public void setMessageInfo(String messageInfo) {
        this.messageInfo = messageInfo;
    }

    public void setOnlineconsultId(String onlineconsultId) {
        this.onlineconsultId = onlineconsultId;
    }
}
