/*
 * Holds one stored message: an int row id, a string message id, the owning user id, type, text, an
 * int viewed flag and a date-time string, plus a public SlideView slot. The seven data fields are
 * set together through the constructor or one by one through setters. The slideView slot is only
 * reachable as a public field.
 */
package com.Symevia.entity;

import com.Symevia.NewMessage.SlideView;

public class News {
	/**
	 * Public and absent from the constructor, the accessors and toString, so it is null until
	 * assigned directly.
	 */
	public SlideView slideView;
	private int id;
	private String msgid;// 消息id
	private String msgforuserId;// 消息所属用户
	private String msgtype;
	private String message;
	/**
	 * An int, so it reads 0 until set. getIslook returns the raw number, and comparison against
	 * whatever value marks a viewed message is left to callers.
	 */
	private int islook;// 是否查看过
	private String datetime;

	/**
	 * Arguments follow field order, from id to datetime. id is an int while msgid is a String, so
	 * the two cannot be swapped by mistake.
	 */
	public News(int id, String msgid, String msgforuserId, String msgtype,
			String message, int islook, String datetime) {
		super();
		this.id = id;
		this.msgid = msgid;
		this.msgforuserId = msgforuserId;
		this.msgtype = msgtype;
		this.message = message;
		this.islook = islook;
		this.datetime = datetime;
	}

	/**
	 * Leaves out slideView, so two messages that differ only in that slot print the same text.
	 */
	@Override
	public String toString() {
		return "News [id=" + id + ", msgid=" + msgid + ", msgforuserId="
				+ msgforuserId + ", msgtype=" + msgtype + ", message="
				+ message + ", islook=" + islook + ", datetime=" + datetime
				+ "]";
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMsgid() {
		return msgid;
	}

	public void setMsgid(String msgid) {
		this.msgid = msgid;
	}

	public String getMsgforuserId() {
		return msgforuserId;
	}

	public void setMsgforuserId(String msgforuserId) {
		this.msgforuserId = msgforuserId;
	}

	public String getMsgtype() {
		return msgtype;
	}

	public void setMsgtype(String msgtype) {
		this.msgtype = msgtype;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getIslook() {
		return islook;
	}

	public void setIslook(int islook) {
		this.islook = islook;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	/**
	 * id and islook start at 0 and the strings at null.
	 */
	public News() {
		super();
	}

}
