/*
 * Holds one hospital the user has picked, as a row of HISTORY that HistoryDao stores and reads.
 * Every field except the key is text, coordinates included, and nothing here checks or parses
 * them. A null id marks an object that has not been inserted yet; after an insert, HistoryDao
 * writes the new row id back through setId.
 */
package com.Symevia.activity.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 最近选过的医院
 */
@Entity
public class History {
    /**
     * Maps to column _id; with autoincrement, an insert with a null id gets a fresh key from
     * SQLite, and keys of deleted rows are not reused.
     */
    @Id(autoincrement = true)
    private Long id;
    private String cityName;
    private String hospitalName;
    private String hospitalId;
    /**
     * Kept as text, so any distance maths must parse it first.
     */
    private String longitude;
    private String latitude;
    private String abbreviation;
    private String hospitalNature;
    private String hospitalAddress;

    /**
     * The parameter order is the column order: readEntity passes cursor columns 0 through 8 in
     * exactly this sequence, so reordering here needs the same change there.
     */
    public History(Long id, String cityName, String hospitalName, String hospitalId, String longitude,
                   String latitude, String abbreviation, String hospitalNature, String hospitalAddress) {
        this.id = id;
        this.cityName = cityName;
        this.hospitalName = hospitalName;
        this.hospitalId = hospitalId;
        this.longitude = longitude;
        this.latitude = latitude;
        this.abbreviation = abbreviation;
        this.hospitalNature = hospitalNature;
        this.hospitalAddress = hospitalAddress;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCityName() {
        return this.cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getHospitalName() {
        return this.hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getHospitalId() {
        return this.hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getAbbreviation() {
        return this.abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getHospitalNature() {
        return this.hospitalNature;
    }

    public void setHospitalNature(String hospitalNature) {
        this.hospitalNature = hospitalNature;
    }

    public String getHospitalAddress() {
        return this.hospitalAddress;
    }

    public void setHospitalAddress(String hospitalAddress) {
        this.hospitalAddress = hospitalAddress;
    }
}
