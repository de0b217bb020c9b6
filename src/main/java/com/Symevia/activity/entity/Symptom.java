/*
 * Holds a symptom entry as seven string fields with getters and setters; only isCheck has a
 * default value.
 */
package com.Symevia.activity.entity;

public class Symptom
{
    private String code;
    private String deptCode;
    private String id;
    private String name;
    private String place;
    private String placeName;
    /**
     * Starts as "0" for objects made with the no-argument constructor. The full constructor
     * overwrites it with whatever is passed, including null.
     */
    private String isCheck = "0";

    public Symptom(){}

    /**
     * Parameters follow the field order, with isCheck last; all are String, so argument order is
     * not checked.
     */
    public Symptom(String code, String deptCode, String id, String name, String place, String placeName,
			String isCheck)
    {
		super();
		this.code = code;
		this.deptCode = deptCode;
		this.id = id;
		this.name = name;
		this.place = place;
		this.placeName = placeName;
		this.isCheck = isCheck;
	}

    public String getCode()
    {
		return code;
	}

    public String getDeptCode()
    {
		return deptCode;
	}

    public String getId()
    {
		return id;
	}

    public String getIsCheck()
    {
		return isCheck;
	}

    public String getName()
    {
		return name;
	}

    public String getPlace()
    {
		return place;
	}

    public String getPlaceName()
    {
		return placeName;
	}

    public void setCode(String code)
    {
		this.code = code;
	}

    public void setDeptCode(String deptCode)
    {
		this.deptCode = deptCode;
	}

    public void setId(String id)
    {
		this.id = id;
	}

	public void setIsCheck(String isCheck) {
		this.isCheck = isCheck;
	}

    public void setName(String name)
    {
		this.name = name;
	}

    public void setPlace(String place)
    {
		this.place = place;
	}

    public void setPlaceName(String placeName)
    {
		this.placeName = placeName;
	}

}
