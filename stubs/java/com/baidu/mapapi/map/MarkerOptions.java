/*
 * Stand-in for the Baidu map SDK's MarkerOptions (com.baidu.mapapi, an outside service): where and how
 * a marker is to be put on the map.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    int zIndex;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }
}
