/*
 * Holds a subject entry as six string fields with getters and setters, plus printStr, which writes
 * all six to the debug log.
 */
package com.Symevia.activity.entity;

import android.util.Log;

public class Subject
{
    private String code;
    private String id;
    private String name;
    private String orderNo;
    private String parentCode;
    private String rank;

    public Subject(){}

    /**
     * Parameters follow the field order; since all six are String, swapped arguments compile
     * without complaint.
     */
    public Subject(String code, String id, String name, String orderNo, String parentCode, String rank)
    {
		super();
		this.code = code;
		this.id = id;
		this.name = name;
		this.orderNo = orderNo;
		this.parentCode = parentCode;
		this.rank = rank;
	}

    public String getCode()
    {
		return code;
	}

    public String getId()
    {
		return id;
	}

    public String getName()
    {
		return name;
	}

    public String getOrderNo()
    {
		return orderNo;
	}

    public String getParentCode()
    {
		return parentCode;
	}

    public String getRank()
    {
		return rank;
	}

    /**
     * Emits a single debug-level Log entry tagged "devuser". Each field after the first starts on
     * its own line, and unset fields print as null.
     */
    public void printStr()
    {
		Log.d("devuser", "code:" + this.getCode() + "\n id:" + this.getId() + "\n name:"
				+ this.getName() + "\n orderNo:" + this.getOrderNo() + "\n parentCode:"
				+ this.getParentCode() + "\n rank:" + this.getRank());
	}

    public void setCode(String code)
    {
		this.code = code;
	}

    public void setId(String id)
    {
		this.id = id;
	}

    public void setName(String name)
    {
		this.name = name;
	}

    public void setOrderNo(String orderNo)
    {
		this.orderNo = orderNo;
	}

    public void setParentCode(String parentCode)
    {
		this.parentCode = parentCode;
	}

    public void setRank(String rank)
    {
		this.rank = rank;
	}

}
