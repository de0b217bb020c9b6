/*
 * Holds two strings, error and returns; each setter stores its value unchanged, each getter
 * returns it as is, and both read null until set.
 */
package com.Symevia.activity.newteam.bean.base;

public class DuanxinBean {

	private String error;
	private String returns;

	public String getError() {
		return error;
	}

	public String getReturns() {
		return returns;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setReturns(String returns) {
		this.returns = returns;
	}
}
