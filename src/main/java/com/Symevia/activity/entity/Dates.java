/*
 * Pairs a date string with an int numberStr; dateStr starts null and numberStr starts 0 until the
 * setters run.
 */
package com.Symevia.activity.entity;

/**
 * 日期实体类
 */

public class Dates {
	private String dateStr;
	private int numberStr;

	public String getDateStr() {
		return dateStr;
	}

	public int getNumberStr() {
		return numberStr;
	}

	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}

	public void setNumberStr(int numberStr) {
		this.numberStr = numberStr;
	}

}
