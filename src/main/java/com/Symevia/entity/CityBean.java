/*
 * Wraps the province list under one citylist property, which stays null until setCitylist is
 * called.
 */
package com.Symevia.entity;

import java.util.List;

public class CityBean {

	private List<Province> citylist;

	public List<Province> getCitylist() {
		return citylist;
	}

	public void setCitylist(List<Province> citylist) {
		this.citylist = citylist;
	}

}
