/*
 * Serializable holder of one telephone consultation record with fourteen fields, each with a plain
 * getter and setter and no validation. All fields are Strings that stay null until set, except
 * commentStatus, an int that defaults to 0. It mirrors the online consultation record except that
 * the price is text rather than a double and the start time is named beginTime.
 */
package com.Symevia.activity.newteam.bean;

import java.io.Serializable;

public class MyTelConsultBean implements Serializable{

    private String subjectName;
    /**
     * timeDiff is stored as text and is never computed or parsed here.
     */
    private String timeDiff;
    /**
     * The price is a String, unlike the online record's double, so any sum or comparison must
     * parse it and deal with null or non-numeric text.
     */
    private String callPrice;
    private String id;
    private String doctorId;
    private String userId;
    private String doctorImage;//医生照片
    private String hospitalRankName;
    private String hospitalLevelName;
    private String beginTime;//开始咨询时间
    private String doctorName;
    private String endTime;//结束时间
    /**
     * An int, so an unset status reads as 0 and cannot be told apart from an explicit 0.
     */
    private int commentStatus;
    private String hospitalName;

    public String getBeginTime() {
        return beginTime;
    }

    public String getCallPrice() {
        return callPrice;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorImage() {
        return doctorImage;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getHospitalLevelName() {
        return hospitalLevelName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getHospitalRankName() {
        return hospitalRankName;
    }

    public String getId() {
        return id;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTimeDiff() {
        return timeDiff;
    }

    public String getUserId() {
        return userId;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCallPrice(String callPrice) {
        this.callPrice = callPrice;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorImage(String doctorImage) {
        this.doctorImage = doctorImage;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHospitalLevelName(String hospitalLevelName) {
        this.hospitalLevelName = hospitalLevelName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setHospitalRankName(String hospitalRankName) {
        this.hospitalRankName = hospitalRankName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTimeDiff(String timeDiff) {
        this.timeDiff = timeDiff;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
