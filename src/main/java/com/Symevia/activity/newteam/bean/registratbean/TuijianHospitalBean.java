/*
 * A recommended hospital with a free slot: hospital fields, map position, department, slot date,
 * time and outpatient type. distance is the only field with a setter; every other field is only
 * read.
 */
package com.Symevia.activity.newteam.bean.registratbean;

/**
 * 智能推荐的医院(某日某时段某科室有号源); distance 由本地定位算出后写入
 */
public class TuijianHospitalBean {
    private String hospitalId;
    private String hospitalName;
    private String hospitalNature;
    private String abbreviation;
    private String longitude;
    private String latitude;
    private String departmentId;
    private String name;
    private String sourceDate;
    private String sourceTime;
    private String outpatientType;
    /**
     * Stays null until setDistance is called, so display code has to allow for a missing value.
     */
    private String distance;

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

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getName() {
        return name;
    }

    public String getSourceDate() {
        return sourceDate;
    }

    public String getSourceTime() {
        return sourceTime;
    }

    public String getOutpatientType() {
        return outpatientType;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * Takes a string that is already formatted, such as the "850m" or "1.2km" that
     * Utils.formatDistance returns.
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }
}
