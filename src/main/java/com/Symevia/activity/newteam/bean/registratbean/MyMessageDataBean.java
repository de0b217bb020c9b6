/*
 * Holds one message record as strings, plus a boolean selection flag that is not part of the
 * sample payload. The flag defaults to false and follows the JavaBeans boolean pattern
 * isSelect/setSelect, so its property name is select.
 */
package com.Symevia.activity.newteam.bean.registratbean;

public class MyMessageDataBean {

    /**
     * alert :
     * id : 2
     * isRead : 0
     * messageContent : 小幸运,今天是一个值得放纵的日子
     * messageInfo : http://www.baidu.com
     * messageTime : 2017-05-11 11:33:08
     * messageType : 1
     */


    private String alert;
    private String id;
    /**
     * Read state kept as text, such as "0"; compare it with equals or parse it rather than
     * treating it as a boolean.
     */
    private String isRead;
    private String messageContent;
    private String messageInfo;
    private String messageTime;
    private String messageType;
    /**
     * Also absent from the sample; it stays null until setUserId runs.
     */
    private String userId;

    private boolean isSelect;

    public String getAlert() {
        return alert;
    }

    public String getId() {
        return id;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getMessageInfo() {
        return messageInfo;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageInfo(String messageInfo) {
        this.messageInfo = messageInfo;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setSelect(boolean select) {
        // The parameter name differs from the field name, so no this. prefix is needed for the
        // assignment.
        isSelect = select;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
