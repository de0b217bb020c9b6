/*
 * Serializable holder of one consultation record with fourteen fields, each with a plain getter
 * and setter and no validation. Twelve of the fields are Strings that stay null until set, while
 * consultCost is a double and commentStatus is an int, which default to 0.0 and 0. The telephone
 * record in the same package has a similar shape but stores its price as a String and names its
 * start field beginTime.
 */
package com.Symevia.activity.newteam.bean;

import java.io.Serializable;

public class MyOnlineConsultBean implements Serializable{

    private String subjectName;//科室名字
    /**
     * As a double, the fee cannot be null: an unset value reads as 0.0, and decimal amounts such
     * as 0.1 are not held exactly, so rounding is needed before display.
     */
    private double consultCost;//咨询费用
    /**
     * timeDiff is plain text and nothing here parses or computes it.
     */
    private String timeDiff;
    private String id;
    private String doctorId;
    private String userId;
    private String doctorImage;//医生照片
    private String hospitalRankName;//专家的医院认证级别
    private String hospitalLevelName;//医院级别
    private String doctorName;//医生姓名
    private String endTime;//结束咨询时间
    /**
     * An unset status reads as 0, which cannot be told apart from an explicit 0; no values are
     * interpreted here.
     */
    private int commentStatus;//评论状态
    private String hospitalName;//专家所属医院的名字
    /**
     * The field name statTime is used as it stands, so its accessors are getStatTime and
     * setStatTime.
     */
    private String statTime;//开始咨询时间

    public int getCommentStatus() {
        return commentStatus;
    }

    public double getConsultCost() {
        return consultCost;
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

    public String getStatTime() {
        return statTime;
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

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public void setConsultCost(double consultCost) {
        this.consultCost = consultCost;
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

    public void setStatTime(String statTime) {
        this.statTime = statTime;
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
