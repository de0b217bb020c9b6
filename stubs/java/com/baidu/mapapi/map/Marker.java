/*
 * Stand-in for the Baidu map SDK's Marker (com.baidu.mapapi, an outside service): a marker on the map,
 * with data the app attaches to it.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class Marker {
    final LatLng position;
    private Bundle extraInfo;

    Marker(MarkerOptions options) {
        position = options.position;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }
}
