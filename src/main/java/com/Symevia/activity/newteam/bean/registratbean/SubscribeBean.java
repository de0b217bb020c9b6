package com.Symevia.activity.newteam.bean.registratbean;

/**
 * Three String fields, each null until set. The getters return them as stored, with no defaults.
 */
public class SubscribeBean {

    private String abbreviation;
    private String hospitalName;
    private String hospitalNature;

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getHospitalNature() {
        return hospitalNature;
    }

    public void setHospitalNature(String hospitalNature) {
        this.hospitalNature = hospitalNature;
    }
}
