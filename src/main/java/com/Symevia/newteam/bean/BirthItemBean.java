/*
 * Holds one feedback record as eight strings with plain getters and setters; it is Serializable,
 * so instances can be written with Java serialization. The toString labels read feedback time,
 * female name, expert name and title, archive code, consultation opinion, expert signature and
 * male name.
 */
package com.Symevia.newteam.bean;

import java.io.Serializable;

public class BirthItemBean implements Serializable {

    private String createTime;
    private String userNameFemale;
    private String userNameMale;
    private String proName;
    private String duty;
    private String archiveCode;
    private String view;
    private String signature;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserNameFemale() {
        return userNameFemale;
    }

    public void setUserNameFemale(String userNameFemale) {
        this.userNameFemale = userNameFemale;
    }

    public String getUserNameMale() {
        return userNameMale;
    }

    public void setUserNameMale(String userNameMale) {
        this.userNameMale = userNameMale;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getArchiveCode() {
        return archiveCode;
    }

    public void setArchiveCode(String archiveCode) {
        this.archiveCode = archiveCode;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public String toString() {
        // Joins the fields after Chinese labels with no separator between entries, in an order
        // unlike the declarations: the male name comes last, after the signature; a null field
        // prints as null.
        return  "反馈时间：" + getCreateTime() +
                "女方姓名：" + getUserNameFemale() +
                "专家姓名：" + getProName() +
                "专家职称：" + getDuty() +
                "档案编号：" + getArchiveCode() +
                "咨询意见：" + getView() +
                "专家签名：" + getSignature() +
                "男方姓名：" + getUserNameMale() ;
    }
}
