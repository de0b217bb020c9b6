/*
 * Stand-in for the Baidu map SDK's BaiduMap (com.baidu.mapapi; Baidu maps are an outside service): the
 * state of a MapView (centre, zoom, location layer, markers), which the view shows as text.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final MapView view;
    int mapType = MAP_TYPE_NORMAL;
    boolean traffic;
    boolean myLocationEnabled;
    MyLocationData myLocationData;
    MyLocationConfiguration myLocationConfiguration;
    LatLng center = new LatLng(39.915, 116.404);
    float zoom = 12;
    final List<Marker> markers = new ArrayList<>();

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        view.showState();
    }

    public void setTrafficEnabled(boolean enabled) {
        traffic = enabled;
        view.showState();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.showState();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.showState();
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
        view.showState();
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.target != null) center = update.target;
        if (update.zoom != null) zoom = Math.max(3, Math.min(update.zoom, 21));
        view.showState();
    }

    /** The stand-in has no animation: the map moves at once. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.showState();
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
        view.showState();
    }
}
