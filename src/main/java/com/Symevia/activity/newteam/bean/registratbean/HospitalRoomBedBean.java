/*
 * A department that has beds, as a read-only pair of id and name.
 */
package com.Symevia.activity.newteam.bean.registratbean;

/**
 * 有病床的科室
 */
public class HospitalRoomBedBean {
    private String departmentId;
    private String departmentName;

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }
}
