package com.Symevia.activity.entity;

/**
 * One contact on the invite list: headChar is the pinyin initial used for sorting, state the
 * server's answer for this number, isAdd whether it is picked.
 */
public class UserPhone {
	private String name;
	private String phone;
	private String headChar;
	private String state;
	private String isAdd;

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getHeadChar() {
		return headChar;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getIsAdd() {
		return isAdd;
	}

	public void setIsAdd(String isAdd) {
		this.isAdd = isAdd;
	}
}
