/*
 * Wraps the list of Province entries, kept in the field citylist; the setter stores the reference
 * it is given.
 */
package com.Symevia.activity.entity;

import java.util.List;

/**
 * 省份列表实体类
 */
 
public class CityBean {
	private List<Province> citylist;

	public List<Province> getCitylist() {
		return citylist;
	}

	public void setCitylist(List<Province> citylist) {
		this.citylist = citylist;
	}
}
