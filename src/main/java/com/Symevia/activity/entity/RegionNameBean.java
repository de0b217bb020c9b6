/*
 * Groups CommunityNameBean children under one region name.
 */
package com.Symevia.activity.entity;

import java.util.ArrayList;
import java.util.List;

public class RegionNameBean {

	private String regionName;
	/**
	 * Starts as an empty list, so getCnb never returns null; setCnb appends rather than replaces,
	 * so two calls leave two entries, duplicates included.
	 */
	private List<CommunityNameBean> children = new ArrayList<>();
	
	public List<CommunityNameBean> getCnb() {
		return children;
	}
	public String getRegionName() {
		return regionName;
	}
	public void setCnb(CommunityNameBean cnb) {
		this.children .add(cnb);
	}
	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}
	
	
	

}
