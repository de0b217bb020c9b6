/*
 * One guidance article entry; the date and read count are kept as display text, so sorting by
 * either needs parsing first.
 */
package com.Symevia.activity.entity;

/**
 * 孕产期指导条目:标题、日期、阅读数
 */
public class Guide {
	private String name;
	private String date;
	private String num;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}
}
