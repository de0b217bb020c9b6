package com.Symevia.activity.entity;

/**
 * An invitee of the user's contacts: the mobile number and the state of its invitation.
 */
public class Mobile {
	private String mobileNo;
	private String state;

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
