/*
 * A Serializable map point, so it can travel in an Intent; name is stored, but only the
 * coordinates have getters.
 */
package com.Symevia.activity.baiduditu;

import java.io.Serializable;

/**
 * 地图上的一个标记点（医院）：纬度、经度、名称
 */
public class Info implements Serializable {

    private double latitude;
    private double longitude;
    private String name;

    public Info(double latitude, double longitude, String name) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
