/*
 * Carries one hospital entry for a list: its names, nature, coordinates and distance, all as text.
 */
package com.Symevia.activity.newteam.bean.registratbean;

/**
 * String fields, each null until set. The getters return them as stored, with no defaults.
 */
public class SubscribeBean {

    private String abbreviation;
    private String hospitalName;
    private String hospitalNature;
    /**
     * longitude and latitude have getters but no setters, so outside this class they can only be
     * filled by reflection, and otherwise read as null.
     */
    private String longitude;
    private String latitude;
    /**
     * distance is text, so comparing it as a String orders "10" before "9"; parse it before
     * sorting by distance.
     */
    private String distance;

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

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
