/*
 * Wraps a state string with a map from string keys to lists of EarlyPregnancy records. Neither
 * value is checked or defaulted, so result may be null and a key lookup may return null.
 */
package com.Symevia.entity;

import java.util.List;
import java.util.Map;

public class EarlyPregnancyBean {

	private String state;
	private Map<String, List<EarlyPregnancy>> result;

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public Map<String, List<EarlyPregnancy>> getResult() {
		return result;
	}

	public void setResult(Map<String, List<EarlyPregnancy>> result) {
		this.result = result;
	}

	/**
	 * The map prints through the standard map and list toString, so each record appears as its
	 * full EarlyPregnancy.toString text.
	 */
	@Override
	public String toString() {
		return "EarlyPregnancyBean [state=" + state + ", result=" + result
				+ "]";
	}

	/**
	 * Stores the given map itself, so later changes through the caller's reference show up here.
	 */
	public EarlyPregnancyBean(String state,
			Map<String, List<EarlyPregnancy>> result) {
		super();
		this.state = state;
		this.result = result;
	}

	public EarlyPregnancyBean() {
		super();
	}

}
