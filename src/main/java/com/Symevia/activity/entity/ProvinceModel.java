/*
 * Holds one province with its cities; together with CityModel and DistrictModel it forms the
 * province, city and district tree.
 */
package com.Symevia.activity.entity;

import java.util.List;

/**
 * 省份：province_data.xml 的 province 结点及其城市
 */
public class ProvinceModel {
	private String name;
	private List<CityModel> cityList;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<CityModel> getCityList() {
		return cityList;
	}

	public void setCityList(List<CityModel> cityList) {
		this.cityList = cityList;
	}
}
