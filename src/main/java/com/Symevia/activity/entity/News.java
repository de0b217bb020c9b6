/*
 * Holds one message entry with its ids, type, text, look flag and time, plus a public slideView
 * reference that sits outside the getter and setter pairs. Callers build it with the
 * seven-argument constructor, or with the empty one followed by setters; toString reports only the
 * seven private fields.
 */
package com.Symevia.activity.entity;

import com.Symevia.activity.NewMessage.SlideView;

public class News {
	
    /**
     * Public and set by neither constructor, so it is null until a caller assigns it directly;
     * toString leaves it out.
     */
    public SlideView slideView;
    //实体类对象
	private int id;
	private String msgid;
	private String msgforuserId;
	private String msgtype;
	private String message;
	/**
	 * islook is an int rather than a String, so a News built with the empty constructor reports 0
	 * here instead of null.
	 */
	private int islook;
	private String datetime;
	
	public News() {
	}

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


	public String getDatetime() {
		return datetime;
	}

	public int getId() {
		return id;
	}

	public int getIslook() {
		return islook;
	}

	public String getMessage() {
		return message;
	}

	public String getMsgforuserId() {
		return msgforuserId;
	}

	public String getMsgid() {
		return msgid;
	}

	public String getMsgtype() {
		return msgtype;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIslook(int islook) {
		this.islook = islook;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMsgforuserId(String msgforuserId) {
		this.msgforuserId = msgforuserId;
	}

	public void setMsgid(String msgid) {
		this.msgid = msgid;
	}

	public void setMsgtype(String msgtype) {
		this.msgtype = msgtype;
	}

	@Override
	public String toString() {
		return "News [id=" + id + ", msgid=" + msgid + ", msgforuserId="
				+ msgforuserId + ", msgtype=" + msgtype + ", message="
				+ message + ", islook=" + islook + ", datetime=" + datetime
				+ "]";
	}

	

}
