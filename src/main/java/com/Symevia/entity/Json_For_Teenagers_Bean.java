/*
 * Pairs a returns string with a body list of HealthForTeenagersBean items. Both stay null until
 * set, and the class declares no constructor besides the implicit one.
 */
package com.Symevia.entity;

import java.util.List;

public class Json_For_Teenagers_Bean {
	private String returns;
	private List<HealthForTeenagersBean> body;

	public String getReturns() {
		return returns;
	}

	public void setReturns(String returns) {
		this.returns = returns;
	}

	public List<HealthForTeenagersBean> getBody() {
		return body;
	}

	public void setBody(List<HealthForTeenagersBean> body) {
		this.body = body;
	}
}
