/*
 * Stand-in for the Baidu map SDK's MapStatusUpdate (com.baidu.mapapi, an outside service): a new centre
 * and/or zoom level for the map (null: unchanged).
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    final LatLng target;
    final Float zoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
