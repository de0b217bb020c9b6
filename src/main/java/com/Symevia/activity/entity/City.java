package com.Symevia.activity.entity;

/**
 * One regionList entry of the region XML. parentCode is "root" for a province; hot is "1" for a
 * hot city.
 */
public class City {
	private String id;
	private String code;
	private String name;
	private String parentCode;
	private String hot;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public String getHot() {
		return hot;
	}

	public void setHot(String hot) {
		this.hot = hot;
	}
}
