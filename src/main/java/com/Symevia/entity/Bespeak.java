/*
 * Holds one bookable slot as five strings: id, date, a time period within the day, the total count
 * and the remaining count. The total and remaining counts are kept as text, so callers must parse
 * them before doing arithmetic or comparing them.
 */
package com.Symevia.entity;

public class Bespeak {

	/**
	 * 主键
	 */
	private String id;
	/**
	 * 时间
	 */
	private String date;
	/**
	 * 总数量
	 */
	private String total;
	/**
	 * 剩余量
	 */
	private String inventory;
	/**
	 * 具体时间段
	 */
	private String dayTime;
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getInventory() {
		return inventory;
	}

	public void setInventory(String inventory) {
		this.inventory = inventory;
	}

	public String getDayTime() {
		return dayTime;
	}

	public void setDayTime(String dayTime) {
		this.dayTime = dayTime;
	}

	/**
	 * Takes the fields in declaration order. Because all five are Strings, swapping total and
	 * inventory still compiles and silently exchanges the counts.
	 */
	public Bespeak(String id, String date, String total, String inventory,
			String dayTime) {
		super();
		this.id = id;
		this.date = date;
		this.total = total;
		this.inventory = inventory;
		this.dayTime = dayTime;
	}
	
	/**
	 * Prints every field, so a null field shows as the text null.
	 */
	@Override
	public String toString() {
		return "Bespeak [id=" + id + ", date=" + date + ", total=" + total
				+ ", inventory=" + inventory + ", dayTime=" + dayTime + "]";
	}

	/**
	 * Leaves all five fields null until the setters fill them.
	 */
	public Bespeak() {
		super();
	}
	
}
