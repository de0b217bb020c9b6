package com.Symevia.activity.newteam.bean.base;

/**
 * {"type":1}: the 0/1 answer of the request (its meaning is the caller's).
 */
public class ResultTypeBean {

	private int type;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
