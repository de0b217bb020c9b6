/*
 * Stand-in for the Baidu map SDK's BitmapDescriptor (com.baidu.mapapi, an outside service): the
 * drawable a marker or the location dot is drawn with.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
