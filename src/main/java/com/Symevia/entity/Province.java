/*
 * Holds one province name p with its city list c, both stored as given and null until set.
 */
package com.Symevia.entity;

import java.util.List;

public class Province {

	// 省份名称
	private String p;
	// 下属城市列表
	private List<City_e> c;

	public String getP() {
		return p;
	}

	public void setP(String p) {
		this.p = p;
	}

	public List<City_e> getC() {
		return c;
	}

	public void setC(List<City_e> c) {
		this.c = c;
	}

	/**
	 * subList from 0 to size spans the whole list, so every city is printed in list form. A null
	 * list prints as null instead of throwing.
	 */
	@Override
	public String toString() {
		return "Province [p=" + p + ", c="
				+ (c != null ? c.subList(0, c.size()) : null)
				+ "]";
	}

	
}
