/*
 * Pairs an area name with a list of RegionNameBean children that starts empty.
 */
package com.Symevia.activity.entity;

import java.util.ArrayList;
import java.util.List;

public class HealthForTeenagersBean {
    private String areaName;

    private List<RegionNameBean> children = new ArrayList<>();

    public HealthForTeenagersBean() {

    }

    public String getAreaName() {
        return areaName;
    }

    public List<RegionNameBean> getRnb() {
        return children;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * Appends rather than replaces, so each call, even with null or a repeated object, adds one
     * entry to the list getRnb returns.
     */
    public void setRnb(RegionNameBean rnb) {
        children.add(rnb);
    }

}
