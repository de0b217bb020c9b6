/*
 * Serializable list holder for recommendation entries, where each DoctorListBean flattens a
 * doctor's display data with the record's begin and end times, status, operator id and
 * recommendation id. Data enters through setters or through a serializer that uses the no-argument
 * constructors Java supplies, and leaves through the getters. Every field is a String except
 * status, which is a nullable Integer.
 */
package com.Symevia.activity.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The list is null until setDoctorList runs, and the setter stores the given reference rather than
 * a copy.
 */
public class DoctorRecommendBean implements Serializable{

	private List<DoctorListBean> doctorList;

	public void setDoctorList(List<DoctorListBean> doctorList) {
		this.doctorList = doctorList;
	}

	public List<DoctorListBean> getDoctorList() {
		return doctorList;
	}

	/**
	 * Declared static so entries can be built without an outer instance, and Serializable on its
	 * own, because serializing the outer list requires each element to be serializable too.
	 */
	public static class DoctorListBean implements Serializable {


		/**
		 * Begin and end times are plain strings; nothing checks that one comes before the other.
		 */
		private String beginTime;
		// 医生信息
			private String doctorFocusnum;//粉丝人数
		private String doctorId;
		private String doctorImage;
		private String doctorMoods;
		private String doctorName;
		private String hospitalLevelName;
		private String hospitalName;
		private String hospitalRankName;
		/**
		 * Professional title as display text, with no code field beside it as Doctor has.
		 */
		private String professionalTitle;

		/**
		 * The only non-String field; as an Integer it can be null, and unboxing a null status into
		 * an int throws NullPointerException.
		 */
		private Integer status;
		private String endTime;
		private String operaterId;


		private String recommendId;

		public void setBeginTime(String beginTime) {
			this.beginTime = beginTime;
		}

		public void setDoctorFocusnum(String doctorFocusnum) {
			this.doctorFocusnum = doctorFocusnum;
		}

		public void setDoctorId(String doctorId) {
			this.doctorId = doctorId;
		}

		public void setDoctorImage(String doctorImage) {
			this.doctorImage = doctorImage;
		}

		public void setDoctorMoods(String doctorMoods) {
			this.doctorMoods = doctorMoods;
		}

		public void setDoctorName(String doctorName) {
			this.doctorName = doctorName;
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

		public void setProfessionalTitle(String professionalTitle) {
			this.professionalTitle = professionalTitle;
		}



		/**
		 * Accepts null as well as any integer; no status range is checked.
		 */
		public void setStatus(Integer status) {
			this.status = status;
		}

		public void setEndTime(String endTime) {
			this.endTime = endTime;
		}



		public void setOperaterId(String operaterId) {
			this.operaterId = operaterId;
		}



		public void setRecommendId(String recommendId) {
			this.recommendId = recommendId;
		}



		public String getBeginTime() {
			return beginTime;
		}

		public String getDoctorFocusnum() {
			return doctorFocusnum;
		}

		public String getDoctorId() {
			return doctorId;
		}

		public String getDoctorImage() {
			return doctorImage;
		}

		public String getDoctorMoods() {
			return doctorMoods;
		}

		public String getDoctorName() {
			return doctorName;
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

		public String getProfessionalTitle() {
			return professionalTitle;
		}

		public String getEndTime() {
			return endTime;
		}

		public String getOperaterId() {
			return operaterId;
		}

		/**
		 * Returns null when no status was set, so callers should null-check before comparing with
		 * ==.
		 */
		public Integer getStatus() {
			return status;
		}

		public String getRecommendId() {
			return recommendId;
		}
	}
}
