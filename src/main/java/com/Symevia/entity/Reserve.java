/*
 * Holds one reservation record as a flat set of String values: booking times, read and delete
 * flags, user and doctor details, hospital labels, price and remarks. An instance is built in one
 * of two ways: all at once through the 28-argument constructor, or empty through the no-argument
 * constructor and then filled with setters. The getters return the same references that were
 * stored. No field is parsed, checked or defaulted, so nulls and any text pass through unchanged,
 * and toString joins every field in declaration order.
 */
package com.Symevia.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes that value, and instances serialized before the change then fail to
 * deserialize with InvalidClassException.
 */
public class Reserve implements Serializable{
	private String doctorId;
	private String doctorName;
	private String id;
	/**
	 * These flags are kept as text, and whatever value the source supplies is stored as is, so
	 * tests on them have to compare strings rather than use boolean logic.
	 */
	private String isDelete;
	private String isRead;
	private String reserveTime;
	private String satisfaction;
	private String subscribeTime;
	private String subscribeType;
	private String updateTime;
	private String userId;
	private String userName;
	private String userRemark;
	private String doctorRemark;
	private String replyTime;
	private String confirmTIme;
	private String titleName;
	private String subjectName;
	private String hospitalName;
	private String hospitalLevelName;
	private String hospitalRankName;
	private String image;
	/**
	 * This amount is held as text and nothing here parses it, so arithmetic needs an explicit
	 * conversion, which fails on null or non-numeric values; the same holds for reservePrice.
	 */
	private String subTotal;
	private String sex;
	private String doctorSex;
	private String password;
	private String address;
	private String reservePrice;
	/**
	 * Copies each argument into the field of the same name with no checks. All 28 parameters are
	 * String, so the compiler cannot catch two swapped arguments and callers must follow this
	 * exact order. That order differs from the accessor order below, where reservePrice is last
	 * here but its accessors come first.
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
				+ ", hospitalRankName=" + hospitalRankName + ", image=" + image
				+ ", subTotal=" + subTotal + ", sex=" + sex + ", doctorSex="
				+ doctorSex + ", password=" + password + ", address=" + address
				+ ", reservePrice=" + reservePrice + "]";
	}
	
	/**
	 * The accessors from here down return or replace the stored reference directly; a setter
	 * accepts null, which simply clears the previous value with no other side effect.
	 */
	public String getReservePrice() {
		return reservePrice;
	}
	public void setReservePrice(String reservePrice) {
		this.reservePrice = reservePrice;
	}
	public String getDoctorId() {
		return doctorId;
	}
	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}
	public String getDoctorName() {
		return doctorName;
	}
	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getIsDelete() {
		return isDelete;
	}
	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}
	public String getIsRead() {
		return isRead;
	}
	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}
	public String getReserveTime() {
		return reserveTime;
	}
	public void setReserveTime(String reserveTime) {
		this.reserveTime = reserveTime;
	}
	public String getSatisfaction() {
		return satisfaction;
	}
	public void setSatisfaction(String satisfaction) {
		this.satisfaction = satisfaction;
	}
	public String getSubscribeTime() {
		return subscribeTime;
	}
	public void setSubscribeTime(String subscribeTime) {
		this.subscribeTime = subscribeTime;
	}
	public String getSubscribeType() {
		return subscribeType;
	}
	public void setSubscribeType(String subscribeType) {
		this.subscribeType = subscribeType;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserRemark() {
		return userRemark;
	}
	public void setUserRemark(String userRemark) {
		this.userRemark = userRemark;
	}
	public String getDoctorRemark() {
		return doctorRemark;
	}
	public void setDoctorRemark(String doctorRemark) {
		this.doctorRemark = doctorRemark;
	}
	public String getReplyTime() {
		return replyTime;
	}
	public void setReplyTime(String replyTime) {
		this.replyTime = replyTime;
	}
	public String getConfirmTIme() {
		return confirmTIme;
	}
	public void setConfirmTIme(String confirmTIme) {
		this.confirmTIme = confirmTIme;
	}
	public String getTitleName() {
		return titleName;
	}
	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}
	public String getSubjectName() {
		return subjectName;
	}
	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}
	public String getHospitalName() {
		return hospitalName;
	}
	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}
	public String getHospitalLevelName() {
		return hospitalLevelName;
	}
	public void setHospitalLevelName(String hospitalLevelName) {
		this.hospitalLevelName = hospitalLevelName;
	}
	public String getHospitalRankName() {
		return hospitalRankName;
	}
	public void setHospitalRankName(String hospitalRankName) {
		this.hospitalRankName = hospitalRankName;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getSubTotal() {
		return subTotal;
	}
	public void setSubTotal(String subTotal) {
		this.subTotal = subTotal;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getDoctorSex() {
		return doctorSex;
	}
	public void setDoctorSex(String doctorSex) {
		this.doctorSex = doctorSex;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	
	
	/**
	 * Leaves all 28 fields null, so a caller using this form must set every value that toString or
	 * later readers expect to find.
	 */
	public Reserve() {
		super();
	}
	
}
