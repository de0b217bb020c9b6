package com.Symevia.activity.newteam.bean.base;

/**
 * {"error":"..."}: the server's error text.
 */
public class ErrorBean {

	private String error;

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}
}
