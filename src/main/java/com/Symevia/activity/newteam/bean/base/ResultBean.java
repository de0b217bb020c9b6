/*
 * Mutable holder of the result text, null until it is set or parsed.
 */
package com.Symevia.activity.newteam.bean.base;

/**
 * {"result":"1"}: "1" means the request succeeded.
 */
public class ResultBean {

	private String result;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
