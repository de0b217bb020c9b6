/*
 * Holds three Strings, a date, a time and a value MA; the constructor and setMA take a parameter
 * mA and assign it to MA without this., which works only because the two names differ in case.
 */
package com.Symevia.activity.entity;

/**
 * Order Class
 */
public class DoctorDateForOrder {
	private String date;
	private String time;
	private String MA;

	public DoctorDateForOrder() {
	}

	public DoctorDateForOrder(String date, String time, String mA) {
		super();
		this.date = date;
		this.time = time;
		MA = mA;
	}

	public String getDate() {
		return date;
	}

	public String getMA() {
		return MA;
	}

	public String getTime() {
		return time;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setMA(String mA) {
		MA = mA;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
