/*
 * Stand-in for the Baidu location SDK's BDLocation (com.baidu.location, a device service): a location
 * found by LocationClient. Without a fix the coordinates are 0 and the city is null.
 */
package com.baidu.location;

public class BDLocation {
    double latitude, longitude;
    float radius;
    String city;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    public String getCity() {
        return city;
    }
}
