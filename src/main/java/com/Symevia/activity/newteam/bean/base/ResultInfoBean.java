/*
 * Mutable holder of the resultInfo text, null until it is set or parsed from a response.
 */
package com.Symevia.activity.newteam.bean.base;

/**
 * {"resultInfo":"successed"} on success.
 */
public class ResultInfoBean {

	private String resultInfo;

	public String getResultInfo() {
		return resultInfo;
	}

	public void setResultInfo(String resultInfo) {
		this.resultInfo = resultInfo;
	}
}
