/*
 * Holds a user's profile and account values as 23 string fields, each with a getter and a setter.
 * The fields can be set one by one after the no-argument constructor, or all at once through the
 * full constructor. Amounts, flags and dates stay as text, so any arithmetic or comparison is left
 * to the caller. toString prints every field as stored except the password.
 */
package com.Symevia.activity.entity;

public class User
{
    private String id;

    private String name;

    private String mobileNo;

    private String balance;

    private String integral;

    private String complimentary;

    private String bankType;

    private String isPush;

    private String passWord;

    private String recordTime;

    private String surplus;

    /**
     * Initialised to a non-null value, so getNickName on an object from the no-argument
     * constructor returns non-null until a setter or the full constructor stores null.
     */
    private String nickName = "";

    private String idCardNo;

    private String vocation;

    /**
     * Capitalised, unlike the other fields. The constructor and setImage assign it without this.
     * because their lower-case parameter image is a distinct name.
     */
    private String Image;

    private String sex;

    private String birthDay;

    private String province;

    private String city;

    private String area;

    private String message;

    private String commonNo;

    private String checkRealName;

    public User(){}

    /**
     * Parameter order matches the field declaration order across all 23 Strings, so two swapped
     * arguments compile and end up in the wrong fields.
     */
    public User(String id, String name, String mobileNo, String balance, String integral,
			String complimentary, String bankType, String isPush, String passWord, String recordTime,
			String surplus, String nickName, String idCardNo, String vocation, String image, String sex,
			String birthDay, String province, String city, String area, String message, String commonNo,
			String checkRealName)
    {
		super();
		this.id = id;
		this.name = name;
		this.mobileNo = mobileNo;
		this.balance = balance;
		this.integral = integral;
		this.complimentary = complimentary;
		this.bankType = bankType;
		this.isPush = isPush;
		this.passWord = passWord;
		this.recordTime = recordTime;
		this.surplus = surplus;
		this.nickName = nickName;
		this.idCardNo = idCardNo;
		this.vocation = vocation;
		Image = image;
		this.sex = sex;
		this.birthDay = birthDay;
		this.province = province;
		this.city = city;
		this.area = area;
		this.message = message;
		this.commonNo = commonNo;
		this.checkRealName = checkRealName;
	}

    /**
     * Getters only return the stored field; nothing is computed, copied or defaulted, except the
     * initial nickName.
     */
    public String getArea()
    {
		return area;
	}

    public String getBalance()
    {
		return balance;
	}

    public String getBankType()
    {
		return bankType;
	}

    public String getBirthDay()
    {
		return birthDay;
	}

    public String getCheckRealName()
    {
		return checkRealName;
	}

    public String getCity()
    {
		return city;
	}

    public String getCommonNo()
    {
		return commonNo;
	}

    public String getComplimentary()
    {
		return complimentary;
	}

    public String getId()
    {
		return id;
	}

    public String getIdCardNo()
    {
		return idCardNo;
	}

    public String getImage()
    {
		return Image;
	}

    public String getIntegral()
    {
		return integral;
	}

    public String getIsPush()
    {
		return isPush;
	}

    public String getMessage()
    {
		return message;
	}

    public String getMobileNo()
    {
		return mobileNo;
	}

    public String getName()
    {
		return name;
	}

    public String getNickName()
    {
		return nickName;
	}

    public String getPassWord()
    {
		return passWord;
	}

    public String getProvince()
    {
		return province;
	}

    public String getRecordTime()
    {
		return recordTime;
	}


    public String getSex() {
		return sex;
	}


    public String getSurplus()
    {
		return surplus;
	}

    public String getVocation()
    {
		return vocation;
	}


    /**
     * Setters accept any value, null included, and replace the previous one.
     */
    public void setArea(String area)
    {
		this.area = area;
	}


    public void setBalance(String balance)
    {
		this.balance = balance;
	}


    public void setBankType(String bankType)
    {
		this.bankType = bankType;
	}


    public void setBirthDay(String birthDay)
    {
		this.birthDay = birthDay;
	}


    public void setCheckRealName(String checkRealName)
    {
		this.checkRealName = checkRealName;
	}


    public void setCity(String city)
    {
		this.city = city;
	}


    public void setCommonNo(String commonNo)
    {
		this.commonNo = commonNo;
	}


    public void setComplimentary(String complimentary)
    {
		this.complimentary = complimentary;
	}


    public void setId(String id)
    {
		this.id = id;
	}


    public void setIdCardNo(String idCardNo)
    {
		this.idCardNo = idCardNo;
	}


    public void setImage(String image)
    {
		Image = image;
	}


    public void setIntegral(String integral)
    {
		this.integral = integral;
	}


    public void setIsPush(String isPush)
    {
		this.isPush = isPush;
	}


    public void setMessage(String message)
    {
		this.message = message;
	}


    public void setMobileNo(String mobileNo)
    {
		this.mobileNo = mobileNo;
	}


    public void setName(String name)
    {
		this.name = name;
	}


    public void setNickName(String nickName)
    {
		this.nickName = nickName;
	}


    /**
     * Stores the value exactly as given; toString keeps it out of its output.
     */
    public void setPassWord(String passWord)
    {
		this.passWord = passWord;
	}


    public void setProvince(String province)
    {
		this.province = province;
	}


    public void setRecordTime(String recordTime)
    {
		this.recordTime = recordTime;
	}


    public void setSex(String sex)
    {
		this.sex = sex;
	}


    public void setSurplus(String surplus)
    {
		this.surplus = surplus;
	}


    public void setVocation(String vocation)
    {
		this.vocation = vocation;
	}

    /**
     * Shows passWord as "***" when it is set and as null when it is not, so the password text
     * never appears in the result.
     */
    @Override
	public String toString() {
		return "User [id=" + id + ", name=" + name + ", mobileNo=" + mobileNo
				+ ", balance=" + balance + ", integral=" + integral
				+ ", complimentary=" + complimentary + ", bankType=" + bankType
				+ ", isPush=" + isPush + ", passWord=" + (passWord == null ? null : "***")
				+ ", recordTime=" + recordTime + ", surplus=" + surplus
				+ ", nickName=" + nickName + ", idCardNo=" + idCardNo
				+ ", vocation=" + vocation + ", Image=" + Image + ", sex=" + sex
				+ ", birthDay=" + birthDay + ", province=" + province
				+ ", city=" + city + ", area=" + area + ", message=" + message
				+ ", commonNo=" + commonNo + ", checkRealName=" + checkRealName
				+ "]";
	}
}
