/*
 * Holds one list of outpatient type strings. toString prints it through the list's own toString,
 * and prints null when the list was never set.
 */
package com.Symevia.activity.newteam.bean.registratbean;

import java.util.List;

public class HospitalDutyBean {

    private List<String> outpatientTypeList;

    public List<String> getOutpatientTypeList() {
        return outpatientTypeList;
    }

    public void setOutpatientTypeList(List<String> outpatient_type_list) {
        this.outpatientTypeList = outpatient_type_list;
    }

    @Override
    public String toString() {
        return "HospitalDutyBean{" +
                "outpatientTypeList=" + outpatientTypeList +
                '}';
    }
}
