/*
 * Holds four string fields, id, idType, receiverId and sendTime, with getters, setters and a
 * toString.
 */
package com.Symevia.activity.entity;

public class Type
{
    private String id;
    private String idType;
    private String receiverId;
    private String sendTime;

    public Type(){}

    public Type(String id, String idType, String receiverId, String sendTime)
    {
		super();
		this.id = id;
		this.idType = idType;
		this.receiverId = receiverId;
		this.sendTime = sendTime;
	}

    public String getId()
    {
		return id;
	}

    public String getIdType()
    {
		return idType;
	}

    public String getReceiverId()
    {
		return receiverId;
	}

    public String getSendTime()
    {
		return sendTime;
	}

    public void setId(String id)
    {
		this.id = id;
	}

    public void setIdType(String idType)
    {
		this.idType = idType;
	}

    public void setReceiverId(String receiverId)
    {
		this.receiverId = receiverId;
	}

    public void setSendTime(String sendTime)
    {
		this.sendTime = sendTime;
	}

    /**
     * Prints only the four fields, in the form Type [id=..., idType=..., receiverId=...,
     * sendTime=...]; unset fields appear as null.
     */
    @Override
    public String toString()
    {
		return "Type [id=" + id + ", idType=" + idType + ", receiverId=" + receiverId + ", sendTime="
				+ sendTime + "]";
	}

}
