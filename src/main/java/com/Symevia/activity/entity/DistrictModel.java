/*
 * One district under a city, with name and postal code as text; the no-argument constructor leaves
 * both null so setters can fill them during parsing.
 */
package com.Symevia.activity.entity;

/**
 * 区县：province_data.xml 的 district 结点（name、zipcode）
 */
public class DistrictModel {
	private String name;
	private String zipcode;

	public DistrictModel() {
	}

	public DistrictModel(String name, String zipcode) {
		this.name = name;
		this.zipcode = zipcode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getZipcode() {
		return zipcode;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}
}
