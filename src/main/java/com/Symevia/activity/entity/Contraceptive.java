/*
 * Carries one distribution point as text fields. id, area, city and community have setters only,
 * so they can be filled but not read back through this class; address, mobileNo and region have
 * both.
 */
package com.Symevia.activity.entity;

/**
 * A place that gives out contraceptives: its address, area, city, phone, community and the towns it serves.
 */
public class Contraceptive {
	private String id;
	private String address;
	private String area;
	private String city;
	/**
	 * Kept as text, so leading zeros and a plus sign stay as received.
	 */
	private String mobileNo;
	private String community;
	private String region;

	public void setId(String id) {
		this.id = id;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public void setCommunity(String community) {
		this.community = community;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}
}
