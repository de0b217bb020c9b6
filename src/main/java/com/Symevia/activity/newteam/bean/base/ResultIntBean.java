/*
 * result is a primitive int, so when it is never set it reads 0, which means failed.
 */
package com.Symevia.activity.newteam.bean.base;

/**
 * {"result":1}: 1 succeeded, 0 failed.
 */
public class ResultIntBean {

	private int result;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}
}
