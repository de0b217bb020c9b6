/*
 * Read-only entry of the choose-hospital list: ids, names, nature, city, address and map position.
 */
package com.Symevia.activity.newteam.bean.registratbean;

/**
 * 选择医院列表的一项
 */
public class ChooseHospitalBean {
    private String hospitalId;
    private String hospitalName;
    private String hospitalNature;
    private String abbreviation;
    private String cityName;
    /**
     * Longitude and latitude are strings. Parse them to doubles before passing them to
     * Utils.formatDistance, which takes longitude before latitude.
     */
    private String longitude;
    private String latitude;
    private String hospitalAddress;

    public String getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getHospitalNature() {
        return hospitalNature;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getCityName() {
        return cityName;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getHospitalAddress() {
        return hospitalAddress;
    }
}
