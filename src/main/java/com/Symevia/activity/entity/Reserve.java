/*
 * Holds one record tying a user to a doctor, with times, read and delete flags, remarks, hospital
 * details, price and contact fields, all as Strings. A record is filled either by the 28-argument
 * constructor or by the empty constructor followed by setters, and is read back through getters.
 * No method validates, converts or links any two fields. Implementing Serializable lets a record
 * pass whole through Java serialization, which every String field supports.
 */
package com.Symevia.activity.entity;

import java.io.Serializable;

public class Reserve implements Serializable{
    private String doctorId;
    private String doctorName;
    private String id;
    /**
     * isDelete and isRead are flags held as text; this class never compares them to any value, so
     * whatever code reads and writes them decides what each string means.
     */
    private String isDelete;
    private String isRead;
    private String reserveTime;
    /**
     * satisfaction, subTotal and reservePrice are stored as Strings too, so any sum or comparison
     * on them needs the caller to parse the text and handle null first.
     */
    private String satisfaction;
    private String subscribeTime;
    private String subscribeType;
    private String updateTime;
    private String userId;
    private String userName;
    private String userRemark;
    private String doctorRemark;
    private String replyTime;//医生回复时间
    private String confirmTIme;
    private String titleName;
    private String subjectName;
    private String hospitalName;
    /**
     * hospitalLevelName and hospitalRankName are two separate values, each with its own getter and
     * setter; nothing here derives one from the other.
     */
    private String hospitalLevelName;
    private String hospitalRankName;
    /**
     * image is only a String held for the caller; this class neither loads nor checks it.
     */
    private String image;
    private String subTotal;
    private String sex;//用户性别
    private String doctorSex;//医生性别
    private String password;
    private String address;
    private String reservePrice;
    
    /**
     * Leaves all 28 fields null; each is then set on its own through its setter.
     */
    public Reserve() {
	}


	/**
	 * All 28 arguments are Strings in the same order as the field declarations, so the compiler
	 * cannot catch two swapped positions; passing sex and doctorSex in reverse, for instance,
	 * stores each value in the other's field.
	 */
	public Reserve(String doctorId, String doctorName, String id,
			String isDelete, String isRead, String reserveTime,
			String satisfaction, String subscribeTime, String subscribeType,
			String updateTime, String userId, String userName,
			String userRemark, String doctorRemark, String replyTime,
			String confirmTIme, String titleName, String subjectName,
			String hospitalName, String hospitalLevelName,
			String hospitalRankName, String image, String subTotal,
			String sex, String doctorSex, String password, String address,
			String reservePrice) {
		super();
		this.doctorId = doctorId;
		this.doctorName = doctorName;
		this.id = id;
		this.isDelete = isDelete;
		this.isRead = isRead;
		this.reserveTime = reserveTime;
		this.satisfaction = satisfaction;
		this.subscribeTime = subscribeTime;
		this.subscribeType = subscribeType;
		this.updateTime = updateTime;
		this.userId = userId;
		this.userName = userName;
		this.userRemark = userRemark;
		this.doctorRemark = doctorRemark;
		this.replyTime = replyTime;
		this.confirmTIme = confirmTIme;
		this.titleName = titleName;
		this.subjectName = subjectName;
		this.hospitalName = hospitalName;
		this.hospitalLevelName = hospitalLevelName;
		this.hospitalRankName = hospitalRankName;
		this.image = image;
		this.subTotal = subTotal;
		this.sex = sex;
		this.doctorSex = doctorSex;
		this.password = password;
		this.address = address;
		this.reservePrice = reservePrice;
	}

	/**
	 * The getters and setters below are listed alphabetically rather than in field order, while
	 * the constructor parameters and toString follow field order; a new field has to be placed
	 * accordingly in each.
	 */
	public String getAddress() {
		return address;
	}

	public String getConfirmTIme() {
		return confirmTIme;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public String getDoctorRemark() {
		return doctorRemark;
	}

	public String getDoctorSex() {
		return doctorSex;
	}

	public String getHospitalLevelName() {
		return hospitalLevelName;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public String getHospitalRankName() {
		return hospitalRankName;
	}

	/**
	 * id is returned exactly as stored; with the empty constructor it stays null until setId is
	 * called.
	 */
	public String getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public String getIsDelete() {
		return isDelete;
	}

	public String getIsRead() {
		return isRead;
	}

	public String getPassword() {
		return password;
	}

	public String getReplyTime() {
		return replyTime;
	}

	public String getReservePrice() {
		return reservePrice;
	}

	public String getReserveTime() {
		return reserveTime;
	}

	public String getSatisfaction() {
		return satisfaction;
	}

	public String getSex() {
		return sex;
	}

	public String getSubTotal() {
		return subTotal;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public String getSubscribeTime() {
		return subscribeTime;
	}

	public String getSubscribeType() {
		return subscribeType;
	}

	public String getTitleName() {
		return titleName;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserRemark() {
		return userRemark;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setConfirmTIme(String confirmTIme) {
		this.confirmTIme = confirmTIme;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public void setDoctorRemark(String doctorRemark) {
		this.doctorRemark = doctorRemark;
	}

	public void setDoctorSex(String doctorSex) {
		this.doctorSex = doctorSex;
	}

	public void setHospitalLevelName(String hospitalLevelName) {
		this.hospitalLevelName = hospitalLevelName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public void setHospitalRankName(String hospitalRankName) {
		this.hospitalRankName = hospitalRankName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}

	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setReplyTime(String replyTime) {
		this.replyTime = replyTime;
	}

	public void setReservePrice(String reservePrice) {
		this.reservePrice = reservePrice;
	}

	public void setReserveTime(String reserveTime) {
		this.reserveTime = reserveTime;
	}

	public void setSatisfaction(String satisfaction) {
		this.satisfaction = satisfaction;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setSubTotal(String subTotal) {
		this.subTotal = subTotal;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public void setSubscribeTime(String subscribeTime) {
		this.subscribeTime = subscribeTime;
	}

	public void setSubscribeType(String subscribeType) {
		this.subscribeType = subscribeType;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserRemark(String userRemark) {
		this.userRemark = userRemark;
	}

	/**
	 * Lists all 28 fields in declaration order with unset ones as null; a new field must be added
	 * here by hand or it will be missing from the output.
	 */
	@Override
	public String toString() {
		return "Reserve [doctorId=" + doctorId + ", doctorName=" + doctorName
				+ ", id=" + id + ", isDelete=" + isDelete + ", isRead="
				+ isRead + ", reserveTime=" + reserveTime + ", satisfaction="
				+ satisfaction + ", subscribeTime=" + subscribeTime
				+ ", subscribeType=" + subscribeType + ", updateTime="
				+ updateTime + ", userId=" + userId + ", userName=" + userName
				+ ", userRemark=" + userRemark + ", doctorRemark="
				+ doctorRemark + ", replyTime=" + replyTime + ", confirmTIme="
				+ confirmTIme + ", titleName=" + titleName + ", subjectName="
				+ subjectName + ", hospitalName=" + hospitalName
				+ ", hospitalLevelName=" + hospitalLevelName
				+ ", hospitalRankName=" + hospitalRankName + ", image="
				+ image + ", subTotal=" + subTotal + ", sex=" + sex
				+ ", doctorSex=" + doctorSex + ", password=" + password
				+ ", address=" + address + ", reservePrice=" + reservePrice
				+ "]";
	}

	


	

	
}
