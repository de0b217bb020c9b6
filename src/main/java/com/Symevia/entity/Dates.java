/*
 * Pairs a date string with an int. Despite its name, numberStr is an int and reads 0 until it is
 * set.
 */
package com.Symevia.entity;

public class Dates {
	
	private String dateStr;
	private int numberStr;
	
	public int getNumberStr() {
		return numberStr;
	}
	public void setNumberStr(int numberStr) {
		this.numberStr = numberStr;
	}
	public String getDateStr() {
		return dateStr;
	}
	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}

}
