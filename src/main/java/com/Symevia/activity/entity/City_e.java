/*
 * Holds a String n and a List of Area a; both setters store the reference given, and unset fields
 * stay null.
 */
package com.Symevia.activity.entity;

import java.util.List;

/**
 * 
 *	省内地区类
 */
 
public class City_e {
	private List<Area> a; // 地区列表
	private String n; // 名称

	public List<Area> getA() {
		return a;
	}

	public String getN() {
		return n;
	}

	public void setA(List<Area> a) {
		this.a = a;
	}

	public void setN(String n) {
		this.n = n;
	}

}
