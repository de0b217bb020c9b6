/*
 * Holds one version record as seven String fields (id, date, url, version number, remark, version
 * type and user type), with a no-arg constructor, an all-fields constructor, plain getters and
 * setters, and a toString. Nothing is checked or converted, so every field keeps exactly the
 * String it was given.
 */
package com.Symevia.activity.entity;

public class Versions {
	 private String id;

	 private String date;

	 private String url;

	 private String versionNo;

	 private String versionRemark;

	 private String versionType;

	 private String userType;

	/**
	 * Leaves every field null until the setters are called, for code that fills the object field
	 * by field.
	 */
	public Versions() {
	}

	/**
	 * Arguments are positional and all Strings, so swapping two of them compiles without error;
	 * keep the order id, date, url, versionNo, versionRemark, versionType, userType.
	 */
	public Versions(String id, String date, String url, String versionNo, String versionRemark, String versionType,
			String userType) {
		super();
		this.id = id;
		this.date = date;
		this.url = url;
		this.versionNo = versionNo;
		this.versionRemark = versionRemark;
		this.versionType = versionType;
		this.userType = userType;
	}

	public String getDate() {
		return date;
	}

	public String getId() {
		return id;
	}

	public String getUrl() {
		return url;
	}

	public String getUserType() {
		return userType;
	}

	public String getVersionNo() {
		return versionNo;
	}

	public String getVersionRemark() {
		return versionRemark;
	}

	public String getVersionType() {
		return versionType;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public void setVersionNo(String versionNo) {
		this.versionNo = versionNo;
	}

	public void setVersionRemark(String versionRemark) {
		this.versionRemark = versionRemark;
	}

	public void setVersionType(String versionType) {
		this.versionType = versionType;
	}

	@Override
	public String toString() {
		// String concatenation prints an unset field as the text "null" rather than throwing.
		return "Versions [id="+id+", date="+date+", url="+url+", versionNo="+versionNo+", versionRemark="+versionRemark+", versionType="+versionType+", userType="+userType+"]";
	}
}
