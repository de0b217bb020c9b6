/*
 * Wraps the duty titles of doctors on duty as a string list, which stays null if never assigned.
 */
package com.Symevia.activity.newteam.bean.registratbean;

import java.util.List;

/**
 * 医院某科室某门诊类别出诊医生的职称
 */
public class HospitalEdocotorDataBean {
    private List<String> dutyList;

    public List<String> getDutyList() {
        return dutyList;
    }
}
