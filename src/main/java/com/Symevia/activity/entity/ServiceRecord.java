/*
 * Holds one service record as 24 string fields, each with a getter and a setter. The fields can be
 * filled one by one after the no-argument constructor, or all at once through the full
 * constructor. No value is parsed or checked, so times, amounts and flags stay in whatever text
 * form they were given.
 */
package com.Symevia.activity.entity;

import java.io.Serializable;

/**
 * Implementing Serializable lets the whole record be written by Java serialization, for example
 * when it is passed through Intent.putExtra or stored in a Bundle.
 */
public class ServiceRecord implements Serializable
{
    private String id;
    private String doctorId;
    private String doctorName;
    private String hospitalName;
    private String hospitalLevelName;
    private String hospitalRankName;
    private String titleName;
    private String subjectName;
    private String image;
    private String content;
    /**
     * Kept as text; a sum or comparison needs the caller to parse it and to handle null or
     * non-numeric values.
     */
    private String subTotal;
    /**
     * Times are plain strings in whatever format the source supplies; nothing here orders,
     * compares or validates them.
     */
    private String beginTime;
    private String endTime;
    private String serviceTime;
    private String updateTime;
    private String userId;
    private String fileName;
    /**
     * Flags such as this one, isRead and satisfaction are strings, so callers compare text values
     * rather than booleans or numbers.
     */
    private String isDelete;
    private String isRead;
    private String satisfaction;
    private String remark;
    private String url;
    private String sex;
    private String doctorSex;

    /**
     * Leaves every field null; each getter returns null until the matching setter runs.
     */
    public ServiceRecord(){}

    /**
     * Parameters follow the field declaration order. Because all 24 are String, swapping two
     * arguments still compiles and quietly stores the values in the wrong fields.
     */
    public ServiceRecord(String id, String doctorId, String doctorName, String hospitalName,
			String hospitalLevelName, String hospitalRankName, String titleName, String subjectName,
			String image, String content, String subTotal, String beginTime, String endTime,
			String serviceTime, String updateTime, String userId, String fileName, String isDelete,
			String isRead, String satisfaction, String remark, String url, String sex, String doctorSex)
    {
		super();
		this.id = id;
		this.doctorId = doctorId;
		this.doctorName = doctorName;
		this.hospitalName = hospitalName;
		this.hospitalLevelName = hospitalLevelName;
		this.hospitalRankName = hospitalRankName;
		this.titleName = titleName;
		this.subjectName = subjectName;
		this.image = image;
		this.content = content;
		this.subTotal = subTotal;
		this.beginTime = beginTime;
		this.endTime = endTime;
		this.serviceTime = serviceTime;
		this.updateTime = updateTime;
		this.userId = userId;
		this.fileName = fileName;
		this.isDelete = isDelete;
		this.isRead = isRead;
		this.satisfaction = satisfaction;
		this.remark = remark;
		this.url = url;
		this.sex = sex;
		this.doctorSex = doctorSex;
	}

	/**
	 * Getters and setters are plain reads and writes with no checks or copying; they are listed
	 * alphabetically rather than in declaration order.
	 */
	public String getBeginTime()
    {
		return beginTime;
	}

	public String getContent()
    {
		return content;
	}

	public String getDoctorId()
    {
		return doctorId;
	}

	public String getDoctorName()
    {
		return doctorName;
	}

	public String getDoctorSex()
    {
		return doctorSex;
	}

	public String getEndTime()
    {
		return endTime;
	}

	public String getFileName()
    {
		return fileName;
	}

	public String getHospitalLevelName()
    {
		return hospitalLevelName;
	}

	public String getHospitalName()
    {
		return hospitalName;
	}

	public String getHospitalRankName()
    {
		return hospitalRankName;
	}

	public String getId()
    {
		return id;
	}

	public String getImage()
    {
		return image;
	}

	public String getIsDelete()
    {
		return isDelete;
	}

	public String getIsRead()
    {
		return isRead;
	}

    public String getRemark()
    {
		return remark;
	}

	public String getSatisfaction()
    {
		return satisfaction;
	}

	public String getServiceTime()
    {
		return serviceTime;
	}

	public String getSex()
    {
		return sex;
	}

	public String getSubTotal()
    {
		return subTotal;
	}

    public String getSubjectName()
    {
		return subjectName;
	}

	public String getTitleName()
    {
		return titleName;
	}

	public String getUpdateTime()
    {
		return updateTime;
	}

	public String getUrl()
    {
		return url;
	}

	public String getUserId()
    {
		return userId;
	}

	/**
	 * Setters accept null and any text, and each call overwrites the previous value.
	 */
	public void setBeginTime(String beginTime)
    {
		this.beginTime = beginTime;
	}

	public void setContent(String content)
    {
		this.content = content;
	}

	public void setDoctorId(String doctorId)
    {
		this.doctorId = doctorId;
	}

	public void setDoctorName(String doctorName)
    {
		this.doctorName = doctorName;
	}

	public void setDoctorSex(String doctorSex)
    {
		this.doctorSex = doctorSex;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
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

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSatisfaction(String satisfaction) {
		this.satisfaction = satisfaction;
	}

	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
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

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Prints every field twice, first directly and then through its getter; the two always match,
	 * since the getters only return the fields. It then appends the class, the hashCode inherited
	 * from Object (not overridden here) and Object's toString, which is the class name, '@' and
	 * that hash in hex. As a result, two records with equal fields still print differently. The
	 * full content field is included, so the string can get long.
	 */
	@Override
	public String toString()
    {
		return "ServiceRecord [id=" + id + ", doctorId=" + doctorId + ", doctorName=" + doctorName
				+ ", hospitalName=" + hospitalName + ", hospitalLevelName=" + hospitalLevelName
				+ ", hospitalRankName=" + hospitalRankName + ", titleName=" + titleName + ", subjectName="
				+ subjectName + ", image=" + image + ", content=" + content + ", subTotal=" + subTotal
				+ ", beginTime=" + beginTime + ", endTime=" + endTime + ", serviceTime=" + serviceTime
				+ ", updateTime=" + updateTime + ", userId=" + userId + ", fileName=" + fileName
				+ ", isDelete=" + isDelete + ", isRead=" + isRead + ", satisfaction=" + satisfaction
				+ ", remark=" + remark + ", url=" + url + ", sex=" + sex + ", doctorSex=" + doctorSex
				+ ", getId()=" + getId() + ", getDoctorId()=" + getDoctorId() + ", getDoctorName()="
				+ getDoctorName() + ", getHospitalName()=" + getHospitalName() + ", getHospitalLevelName()="
				+ getHospitalLevelName() + ", getHospitalRankName()=" + getHospitalRankName()
				+ ", getTitleName()=" + getTitleName() + ", getSubjectName()=" + getSubjectName()
				+ ", getImage()=" + getImage() + ", getContent()=" + getContent() + ", getSubTotal()="
				+ getSubTotal() + ", getBeginTime()=" + getBeginTime() + ", getEndTime()=" + getEndTime()
				+ ", getServiceTime()=" + getServiceTime() + ", getUpdateTime()=" + getUpdateTime()
				+ ", getUserId()=" + getUserId() + ", getFileName()=" + getFileName() + ", getIsDelete()="
				+ getIsDelete() + ", getIsRead()=" + getIsRead() + ", getSatisfaction()="
				+ getSatisfaction() + ", getRemark()=" + getRemark() + ", getUrl()=" + getUrl()
				+ ", getSex()=" + getSex() + ", getDoctorSex()=" + getDoctorSex() + ", getClass()="
				+ getClass() + ", hashCode()=" + hashCode() + ", toString()=" + super.toString() + "]";
	}

}
