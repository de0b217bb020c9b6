/*
 * Holds a name p and a list c of City_e entries.
 */
package com.Symevia.activity.entity;

import java.util.List;

public class Province{
	
	// field names match the JSON keys
	private List<City_e> c;
	private String p;
	public List<City_e> getC() {
		return c;
	}
	public String getP() {
		return p;
	}
	public void setC(List<City_e> c) {
		this.c = c;
	}
	public void setP(String p) {
		this.p = p;
	}
	@Override
	public String toString() {
		// subList over the full range prints every element of c, and the null check keeps an unset
		// list from throwing.
		return "Province [p=" + p + ", c=" + (c != null ? c.subList(0, c.size()) : null)
				+ "]";
	}

	

}
