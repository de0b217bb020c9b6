/*
 * Holds five Strings, key, orderNo, value, am and pm, with getters and setters and no checks tying
 * them together.
 */
package com.Symevia.activity.entity;

public class OrderTime {
	
	private String key;
	private String orderNo;
	private String value;
	private String am;
	private String pm;
	
	/**
	 * Leaves all five fields null until the setters fill them.
	 */
	public OrderTime() {
		
	}
	
	/**
	 * Arguments follow the field order, so am must come before pm; passing them the other way
	 * round still compiles and swaps the two.
	 */
	public OrderTime(String key, String orderNo, String value, String am,
			String pm) {
		super();
		this.key = key;
		this.orderNo = orderNo;
		this.value = value;
		this.am = am;
		this.pm = pm;
	}
	public String getAm() {
		return am;
	}
	public String getKey() {
		return key;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public String getPm() {
		return pm;
	}
	public String getValue() {
		return value;
	}
	public void setAm(String am) {
		this.am = am;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public void setPm(String pm) {
		this.pm = pm;
	}
	public void setValue(String value) {
		this.value = value;
	}
	
	

}
