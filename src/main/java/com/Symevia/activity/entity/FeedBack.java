/*
 * Represents one feedback entry as eleven String fields holding user and doctor ids, a doctor
 * name, content, subject code and name, a type, an update time, and read and closed states. It is
 * filled through the full constructor or through the setters after the empty constructor, read
 * through getters, and serializable. toString prints all eleven fields in declaration order, and
 * nothing here checks or converts values.
 */
package com.Symevia.activity.entity;

import java.io.Serializable;

/**
 * 意见反馈详情
 */
public class FeedBack implements Serializable{

    /**
     * These fields make up the serialized form; with no serialVersionUID declared, Java derives
     * the identifier from them, so adding or renaming one stops older serialized copies from
     * deserializing.
     */
    private String id;
    private String userId;
    private String doctorId;
    private String doctorName;
    private String content;//具体内容
    /**
     * isRead and isClosed are Strings, not booleans, so they can be null or any text and must be
     * compared as text by whatever reads them.
     */
    private String isRead;
    private String subjectCode;
    private String subjectName;
    private String type;
    private String updateTime;
    private String isClosed;

    public FeedBack() {
    }

    /**
     * Parameter order follows field declaration order, while getters and setters are alphabetical;
     * with eleven String parameters, a swap such as doctorId and doctorName compiles and silently
     * stores each value in the other field.
     */
    public FeedBack(String id, String userId, String doctorId, String doctorName, String content, String isRead, String subjectCode, String subjectName, String type, String updateTime, String isClosed) {
        this.id = id;
        this.userId = userId;
        this.doctorId = doctorId;
        this.doctorName = doctorName;
        this.content = content;
        this.isRead = isRead;
        this.subjectCode = subjectCode;
        this.subjectName = subjectName;
        this.type = type;
        this.updateTime = updateTime;
        this.isClosed = isClosed;
    }

    public String getContent() {
        return content;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getId() {
        return id;
    }

    public String getIsClosed() {
        return isClosed;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsClosed(String isClosed) {
        this.isClosed = isClosed;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "FeedBack [id=" + id + ", userId=" + userId + ", doctorId="
                + doctorId + ", doctorName=" + doctorName + ", content="
                + content + ", isRead=" + isRead + ", subjectCode="
                + subjectCode + ", subjectName=" + subjectName + ", type="
                + type + ", updateTime=" + updateTime + ", isClosed="
                + isClosed + "]";
    }
}
