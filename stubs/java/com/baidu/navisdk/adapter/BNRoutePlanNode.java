/*
 * Stand-in for the Baidu navigation SDK's BNRoutePlanNode (com.baidu.navisdk, an outside service): one
 * end of a route to plan.
 */
package com.baidu.navisdk.adapter;

import java.io.Serializable;

public class BNRoutePlanNode implements Serializable {
    public enum CoordinateType {
        BD09LL
    }

    private final double longitude, latitude;
    private final String name, description;
    private final CoordinateType coordinateType;

    public BNRoutePlanNode(double longitude, double latitude, String name, String description, CoordinateType coordinateType) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
        this.description = description;
        this.coordinateType = coordinateType;
    }
}
