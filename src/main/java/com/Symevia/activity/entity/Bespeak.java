/*
 * Mutable holder for one appointment slot record: the id, the date, the total and remaining slot
 * counts, and the morning or afternoon flag. Every field, even the counts, is a String that the
 * constructor, getters and setters pass through unchanged, so callers must parse and check numbers
 * and dates themselves.
 */
package com.Symevia.activity.entity;

/**
 * 预约表
 */

public class Bespeak {
	private String id; // 主键
	private String date;// 预约日期
	private String total;// 总号源
	private String inventory;// 余号
	private String dayTime;// 上下午标志位

	public Bespeak() {
	}

	/**
	 * The parameters follow the field order id, date, total, inventory, dayTime; all five are
	 * Strings, so two swapped arguments still compile.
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
	 * @return
	 * @funcation 得到预约日期
	 */
	public String getDate() {
		return date;
	}

	/**
	 * @return
	 * @funcation 得到上下午标志位
	 */
	public String getDayTime() {
		return dayTime;
	}

	public String getId() {
		return id;
	}

	public String getInventory() {
		return inventory;
	}

	public String getTotal() {
		return total;
	}

	/**
	 * @param date
	 * @funcation 提交预约日期
	 */
	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * @param dayTime
	 * @funcation 提交上下午标志位
	 */
	public void setDayTime(String dayTime) {
		this.dayTime = dayTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInventory(String inventory) {
		this.inventory = inventory;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	@Override
	public String toString() {
		// Null fields print as the text null instead of throwing.
		return "Bespeak [id=" + id + ", date=" + date + ", total=" + total
				+ ", inventory=" + inventory + ", dayTime=" + dayTime + "]";
	}

}
