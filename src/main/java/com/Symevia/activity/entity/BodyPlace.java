/*
 * Serializable pair of a body-part code and its display name with plain accessors; with no
 * declared serialVersionUID, the JVM derives the stream version from the class shape.
 */
package com.Symevia.activity.entity;

import java.io.Serializable;

/**
 * 人体部位
 */

public class BodyPlace implements Serializable {

	private String place;// 部位
	private String placeName;// 部位名称

	public BodyPlace() {
	}

	public BodyPlace(String place, String placeName) {
		super();
		this.place = place;
		this.placeName = placeName;
	}

	public String getPlace() {
		return place;
	}

	public String getPlaceName() {
		return placeName;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}
}
