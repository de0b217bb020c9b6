/*
 * Holds one city from the province data, with its name and the districts under it; the list stays
 * null until set.
 */
package com.Symevia.activity.entity;

import java.util.List;

/**
 * 城市：province_data.xml 的 city 结点及其区县
 */
public class CityModel {
	private String name;
	private List<DistrictModel> districtList;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<DistrictModel> getDistrictList() {
		return districtList;
	}

	public void setDistrictList(List<DistrictModel> districtList) {
		this.districtList = districtList;
	}
}
