/*
 * Mutable, Serializable profile of one doctor that carries 43 String fields: identity and login
 * data, hospital and department, dictionary codes next to their display names, counts and ratings,
 * prices and contact details. A no-argument constructor plus setters, or one positional
 * constructor taking every field, fills it. Getters return stored values unchanged, while toString
 * masks the password and the verification code. Nothing keeps a code field such as duty, title or
 * hospitalLevel in step with its name field, so whoever sets one must set the other.
 */
package com.Symevia.activity.entity;

import java.io.Serializable;

/**
 * 医生
 */

public class Doctor implements Serializable {
	/**
	 * equals and hashCode come from Object, so two Doctor instances with the same id are still
	 * unequal in sets and maps.
	 */
	private String id;
	private String name;// 名称
	private String namePinYin;// 名称拼音
	/**
	 * A selection flag held as text rather than boolean, so callers compare strings.
	 */
	private String isSelect;// 是否被选中
	private String username; // 真实姓名
	/**
	 * Kept exactly as given and, not being transient, it is part of the serialized form; only
	 * toString hides it.
	 */
	private String passWord; // 登录密码
	/**
	 * Like online and isSelect, this flag is a String and any value is accepted.
	 */
	private String attention; // 是否关注
	private String birthDay; // 出生日期
	private String deptName; // 所属科室名称
	/**
	 * duty is the dictionary code and dutyName the text shown for it; the two are set
	 * independently.
	 */
	private String duty; // 医生职务 字典表 T_EDR_DICT_DOCTOR
	private String dutyName; // 职务名称
	/**
	 * A count kept as text, so "10" sorts before "9" unless the caller parses it.
	 */
	private String focusNum;// 关注人数

	private String hospitalId; // 所属医院ID
	private String hospitalName; // 所在医院
	/**
	 * The level code and level name below are separate fields with no link between them.
	 */
	private String hospitalLevel; // 医院等级编码 (字典表
									// 门诊 T_EDR_DICT_HOSPITALLEVEL )
	private String hospitalLevelName; // 医院等级名称
	/**
	 * The rank code pairs with hospitalRankName in the same way as level and level name.
	 */
	private String hospitalRank; // 医院级别编码 字典表 (字典表 普通 T_EDR_DICT_HOSPITALRANK )
	private String hospitalRankName; // 医院级别名称
	private String mobileNo; // 手机号码
	private String moods; // 心情描述
	/**
	 * Online status is a code string; nothing here limits it to the listed values.
	 */
	private String online; // 是否在线 0 否 1 是
	private String province; // 省份 字典表 T_EDR_DICT_PROVINCE
	private String sex; // 性别 F 女 M 男
	private String skilled; // 擅长领域
	private String subjectCode; // 科别编码
	private String subjectName; // 科别名称
	/**
	 * title holds the code and titleName the displayed title, again with no consistency check.
	 */
	private String title; // 职称编码 (字典表 高级 医生 T_EDR_DICT_DOCTOR_TITLE )
	private String titleName; // 职称

	private String image; // 医生照片
	/**
	 * The rating is text and must be parsed before any numeric comparison.
	 */
	private String satisfaction;// 好评率

	private String officePhone;// 办公电话
	private String address; // 联系地址
	private String area; // 地区 字典表 T_EDR_DICT_AREA
	private String city; // 城市 字典表 T_EDR_DICT_CITY
	private String email; // E-mail
	private String workResume; // 工作经历
	private String qualificationCode; // 执业编码
	private String signDate; // 签约日期
	/**
	 * Both prices are Strings, so they must be parsed, for example with BigDecimal, before
	 * charging or comparing; string order ranks 100 below 20.
	 */
	private String callPrice;// 通话金额
	private String reservePrice;// 预约金额
	/**
	 * The only field with an initial value: after the no-argument constructor it reads "0", but
	 * the full constructor overwrites it with the given argument, even null.
	 */
	private String zd = "0"; // 推荐 1 表示 推荐 0 表示 不推荐
	/**
	 * Held beside the profile data, and masked by toString like the password.
	 */
	private String message; // 验证码
	/**
	 * A separate field from hospitalName, set and read on its own.
	 */
	private String hospitalRegion;// 所在医院

	/**
	 * Leaves every field null except zd, which keeps its default "0".
	 */
	public Doctor() {
	}

	/**
	 * Takes all 43 fields positionally in declaration order, from id to hospitalRegion; because
	 * every parameter is a String, a shifted argument compiles and silently fills the wrong field.
	 */
	public Doctor(String id, String name, String namePinYin, String isSelect,
			String username, String passWord, String attention,
			String birthDay, String deptName, String duty, String dutyName,
			String focusNum, String hospitalId, String hospitalName,
			String hospitalLevel, String hospitalLevelName,
			String hospitalRank, String hospitalRankName, String mobileNo,
			String moods, String online, String province, String sex,
			String skilled, String subjectCode, String subjectName,
			String title, String titleName, String image, String satisfaction,
			String officePhone, String address, String area, String city,
			String email, String workResume, String qualificationCode,
			String signDate, String callPrice, String reservePrice,
			String zd, String message, String hospitalRegion) {
		super();
		this.id = id;
		this.name = name;
		this.namePinYin = namePinYin;
		this.isSelect = isSelect;
		this.username = username;
		this.passWord = passWord;
		this.attention = attention;
		this.birthDay = birthDay;
		this.deptName = deptName;
		this.duty = duty;
		this.dutyName = dutyName;
		this.focusNum = focusNum;
		this.hospitalId = hospitalId;
		this.hospitalName = hospitalName;
		this.hospitalLevel = hospitalLevel;
		this.hospitalLevelName = hospitalLevelName;
		this.hospitalRank = hospitalRank;
		this.hospitalRankName = hospitalRankName;
		this.mobileNo = mobileNo;
		this.moods = moods;
		this.online = online;
		this.province = province;
		this.sex = sex;
		this.skilled = skilled;
		this.subjectCode = subjectCode;
		this.subjectName = subjectName;
		this.title = title;
		this.titleName = titleName;
		this.image = image;
		this.satisfaction = satisfaction;
		this.officePhone = officePhone;
		this.address = address;
		this.area = area;
		this.city = city;
		this.email = email;
		this.workResume = workResume;
		this.qualificationCode = qualificationCode;
		this.signDate = signDate;
		this.callPrice = callPrice;
		this.reservePrice = reservePrice;
		// This replaces the default "0" with the caller's value, so passing null here gives a
		// Doctor whose zd is null.
		this.zd = zd;
		this.message = message;
		this.hospitalRegion = hospitalRegion;
	}

	public String getAddress() {
		return address;
	}

	public String getArea() {
		return area;
	}

	public String getAttention() {
		return attention;
	}

	public String getBirthDay() {
		return birthDay;
	}

	public String getCallPrice() {
		return callPrice;
	}

	public String getCity() {
		return city;
	}

	public String getDeptName() {
		return deptName;
	}

	public String getDuty() {
		return duty;
	}

	public String getDutyName() {
		return dutyName;
	}

	public String getEmail() {
		return email;
	}

	public String getFocusNum() {
		return focusNum;
	}

	public String getHospitalId() {
		return hospitalId;
	}

	public String getHospitalLevel() {
		return hospitalLevel;
	}

	public String getHospitalLevelName() {
		return hospitalLevelName;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public String getHospitalRank() {
		return hospitalRank;
	}

	public String getHospitalRankName() {
		return hospitalRankName;
	}

	public String getHospitalRegion() {
		return hospitalRegion;
	}

	public String getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public String getIsSelect() {
		return isSelect;
	}

	public String getMessage() {
		return message;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public String getMoods() {
		return moods;
	}

	public String getName() {
		return name;
	}

	public String getNamePinYin() {
		return namePinYin;
	}

	public String getOfficePhone() {
		return officePhone;
	}

	public String getOnline() {
		return online;
	}

    /**
     * Unlike toString, this returns the stored password unmasked.
     */
    public String getPassWord() {
		return passWord;
	}

	public String getProvince() {
		return province;
	}

	public String getQualificationCode() {
		return qualificationCode;
	}

	public String getReservePrice() {
		return reservePrice;
	}

	public String getSatisfaction() {
		return satisfaction;
	}

	public String getSex() {
		return sex;
	}

	public String getSignDate() {
		return signDate;
	}

	public String getSkilled() {
		return skilled;
	}

	public String getSubjectCode() {
		return subjectCode;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public String getTitle() {
		return title;
	}

	public String getTitleName() {
		return titleName;
	}

	public String getUsername() {
		return username;
	}

	public String getWorkResume() {
		return workResume;
	}

	/**
	 * Returns "0" unless setZd or the full constructor supplied another value.
	 */
	public String getZd() {
		return zd;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setAttention(String attention) {
		this.attention = attention;
	}

	public void setBirthDay(String birthDay) {
		this.birthDay = birthDay;
	}

	public void setCallPrice(String callPrice) {
		this.callPrice = callPrice;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public void setDuty(String duty) {
		this.duty = duty;
	}

	public void setDutyName(String dutyName) {
		this.dutyName = dutyName;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFocusNum(String focusNum) {
		this.focusNum = focusNum;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	public void setHospitalLevel(String hospitalLevel) {
		this.hospitalLevel = hospitalLevel;
	}

	public void setHospitalLevelName(String hospitalLevelName) {
		this.hospitalLevelName = hospitalLevelName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public void setHospitalRank(String hospitalRank) {
		this.hospitalRank = hospitalRank;
	}

	public void setHospitalRankName(String hospitalRankName) {
		this.hospitalRankName = hospitalRankName;
	}

	public void setHospitalRegion(String hospitalRegion) {
		this.hospitalRegion = hospitalRegion;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setIsSelect(String isSelect) {
		this.isSelect = isSelect;
	}

	/**
	 * Stores the code as given; only toString hides it.
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public void setMoods(String moods) {
		this.moods = moods;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNamePinYin(String namePinYin) {
		this.namePinYin = namePinYin;
	}

	public void setOfficePhone(String officePhone) {
		this.officePhone = officePhone;
	}

	public void setOnline(String online) {
		this.online = online;
	}

	/**
	 * Stored unchanged; no hashing or masking happens in this setter.
	 */
	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setQualificationCode(String qualificationCode) {
		this.qualificationCode = qualificationCode;
	}

	public void setReservePrice(String reservePrice) {
		this.reservePrice = reservePrice;
	}

	public void setSatisfaction(String satisfaction) {
		this.satisfaction = satisfaction;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setSignDate(String signDate) {
		this.signDate = signDate;
	}

	public void setSkilled(String skilled) {
		this.skilled = skilled;
	}

	public void setSubjectCode(String subjectCode) {
		this.subjectCode = subjectCode;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setWorkResume(String workResume) {
		this.workResume = workResume;
	}

	/**
	 * Any string is accepted, including null, which replaces the "0" default.
	 */
	public void setZd(String zd) {
		this.zd = zd;
	}

	/**
	 * A null password or code prints as null and any other value as ***, so the output still shows
	 * whether each was set without revealing it.
	 */
	@Override
	public String toString() {
		// Lists every field in declaration order, with the password and verification code masked.
		// A new field must be added here by hand or it is left out of the output.
		return "Doctor [id=" + id + ", name=" + name + ", namePinYin="
				+ namePinYin + ", isSelect=" + isSelect + ", username="
				+ username + ", passWord=" + (passWord == null ? null : "***") + ", attention="
				+ attention + ", birthDay=" + birthDay + ", deptName="
				+ deptName + ", duty=" + duty + ", dutyName=" + dutyName
				+ ", focusNum=" + focusNum + ", hospitalId=" + hospitalId
				+ ", hospitalName=" + hospitalName + ", hospitalLevel="
				+ hospitalLevel + ", hospitalLevelName=" + hospitalLevelName
				+ ", hospitalRank=" + hospitalRank + ", hospitalRankName="
				+ hospitalRankName + ", mobileNo=" + mobileNo + ", moods="
				+ moods + ", online=" + online
				+ ", province=" + province + ", sex=" + sex + ", skilled="
				+ skilled + ", subjectCode=" + subjectCode + ", subjectName="
				+ subjectName + ", title=" + title + ", titleName="
				+ titleName + ", image=" + image + ", satisfaction="
				+ satisfaction + ", officePhone=" + officePhone + ", address="
				+ address + ", area=" + area + ", city=" + city + ", email="
				+ email + ", workResume=" + workResume + ", qualificationCode="
				+ qualificationCode + ", signDate=" + signDate + ", callPrice="
				+ callPrice + ", reservePrice=" + reservePrice + ", zd=" + zd
				+ ", message=" + (message == null ? null : "***") + ", hospitalRegion=" + hospitalRegion
				+ "]";
	}

}
