/*
 * Holds one list of outpatient type names, as the sample above shows; toString prints it inside
 * HospitalDutyBean{...}, and a null list prints as null.
 */
package com.Symevia.newteam.bean.registratbean;

import java.util.List;

public class HospitalDutyBean {

    /**
     * outpatientTypeList : ["普通门诊","专科门诊","科研门诊","专家门诊"]
     */

    private List<String> outpatientTypeList;

    public List<String> getOutpatientTypeList() {
        return outpatientTypeList;
    }

    public void setOutpatientTypeList(List<String> outpatientTypeList) {
        this.outpatientTypeList = outpatientTypeList;
    }


    @Override
    public String toString() {
        return "HospitalDutyBean{" +
                "outpatientTypeList=" + outpatientTypeList +
                '}';
    }
}
