/*
 * Holds one record of eight String fields with plain getters and setters and no checks; every
 * field stays null until it is set. Its toString joins all eight behind Chinese labels for
 * feedback time, female name, expert name, expert title, archive code, advice, expert signature
 * and male name.
 */
package com.Symevia.activity.newteam.bean;

import java.io.Serializable;

/**
 * Being Serializable, an instance can go through Java serialization as a whole, for example when
 * it is placed in a Bundle or Intent extra.
 */
public class BirthItemBean implements Serializable {

    private String createTime;
    private String userNameFemale;
    private String proName;
    private String duty;
    private String archiveCode;
    private String view;
    private String signature;
    private String userNameMale;

    public String getArchiveCode() {
        return archiveCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDuty() {
        return duty;
    }

    public String getProName() {
        return proName;
    }

    public String getSignature() {
        return signature;
    }

    public String getUserNameFemale() {
        return userNameFemale;
    }

    public String getUserNameMale() {
        return userNameMale;
    }

    public String getView() {
        return view;
    }

    public void setArchiveCode(String archiveCode) {
        this.archiveCode = archiveCode;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserNameFemale(String userNameFemale) {
        this.userNameFemale = userNameFemale;
    }

    public void setUserNameMale(String userNameMale) {
        this.userNameMale = userNameMale;
    }

    public void setView(String view) {
        this.view = view;
    }

    /**
     * The parts are joined with no separator, and the labels follow their own order rather than
     * the order of the fields. A null field prints as the word null: with only archiveCode set to
     * "A1", the result starts "反馈时间：null女方姓名：null" and contains "档案编号：A1".
     */
    @Override
    public String toString() {
        return "反馈时间：" + getCreateTime() +
                "女方姓名：" + getUserNameFemale() +
                "专家姓名：" + getProName() +
                "专家职称：" + getDuty() +
                "档案编号：" + getArchiveCode() +
                "咨询意见：" + getView() +
                "专家签名：" + getSignature() +
                "男方姓名：" + getUserNameMale();
    }
}
