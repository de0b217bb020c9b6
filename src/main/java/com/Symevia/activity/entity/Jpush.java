package com.Symevia.activity.entity;

/**
 * The extras JSON of a push: {"type":{...}}.
 */
public class Jpush {
	private Type type;

	public Jpush(Type type) {
		this.type = type;
	}

	public Type getType() {
		return type;
	}

	@Override
	public String toString() {
		return "Jpush{type=" + (type == null ? null : type.getId() + "," + type.getIdType()) + "}";
	}
}
