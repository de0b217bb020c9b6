/*
 * Read-only details of one registration order: its id and status, the contact, the doctor, the
 * hospital and department, the visit date and time, the fees, and the creation and payment time
 * fields. Every field is a String, money and dates included, so any arithmetic, comparison or
 * sorting has to parse the values first.
 */
package com.Symevia.activity.newteam.bean.registratbean;

/**
 * 一条挂号订单的详情
 */
public class OrderDataBean {
    private String registrationId;
    /**
     * orderStatus is a string code, so compare it with equals rather than ==.
     */
    private String orderStatus;
    private String contactName;
    /**
     * The contact's identity card number and phone number are personal data, so keep them out of
     * logs.
     */
    private String contactIdcard;
    private String userPhone;
    private String doctorName;
    private String duty;
    private String hospitalName;
    private String cityName;
    private String abbreviation;
    private String departmentName;
    private String registrationDate;
    private String dateTime;
    private String outpatientName;
    /**
     * registrationMoney and serveCost are separate strings. A total has to parse and add both, and
     * BigDecimal keeps that sum free of float rounding.
     */
    private String registrationMoney;
    private String serveCost;
    private String createTime;
    private String payResidueDate;

    public String getRegistrationId() {
        return registrationId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactIdcard() {
        return contactIdcard;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDuty() {
        return duty;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getOutpatientName() {
        return outpatientName;
    }

    public String getRegistrationMoney() {
        return registrationMoney;
    }

    public String getServeCost() {
        return serveCost;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayResidueDate() {
        return payResidueDate;
    }
}
