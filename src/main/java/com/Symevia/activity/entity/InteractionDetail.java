/*
 * Holds one comment record as plain values: who wrote it, whom it is aimed at, the item it belongs
 * to, its time, a pass flag and praise data. Every field is a String, set either all at once
 * through the 15-argument constructor or one at a time through setters, and read back through the
 * matching getters; no method checks or converts any value. Implementing Serializable lets a whole
 * record go through Java serialization, which works because every field is itself a String.
 */
package com.Symevia.activity.entity;

import java.io.Serializable;

public class InteractionDetail implements Serializable{

	   private String id;
       private String userName;
       private String userSex;
       private String userId;
       private String comment;
       private String commentTime;
       private String userImage;
       private String toUserId;
       private String toUserName;
       /**
        * fcount and praiseCount are kept as text, so any caller that adds or compares them must
        * parse the String first and handle null or non-numeric values itself.
        */
       private String fcount;
       private String isPass;
       private String infoId;
       private String infoName;
       private String praiseCount;//点赞数
       private String praiseFlag;//点赞标志
       
       /**
        * Leaves all 15 fields null; values are then filled in one at a time through the setters.
        */
       public InteractionDetail() {
	}
	/**
	 * Arguments are positional and all String, in the same order as the field declarations, so
	 * swapping two of them, say userId and toUserId, still compiles and silently stores each value
	 * in the other field.
	 */
	public InteractionDetail(String id, String userName, String userSex,
			String userId, String comment, String commentTime,
			String userImage, String toUserId, String toUserName,
			String fcount, String isPass, String infoId, String infoName,String praiseCount,String praiseFlag) {
		super();
		this.id = id;
		this.userName = userName;
		this.userSex = userSex;
		this.userId = userId;
		this.comment = comment;
		this.commentTime = commentTime;
		this.userImage = userImage;
		this.toUserId = toUserId;
		this.toUserName = toUserName;
		this.fcount = fcount;
		this.isPass = isPass;
		this.infoId = infoId;
		this.infoName = infoName;
		this.praiseCount = praiseCount;
		this.praiseFlag = praiseFlag;
	}
	public String getComment() {
		return comment;
	}
	public String getCommentTime() {
		return commentTime;
	}
	public String getFcount() {
		return fcount;
	}
	public String getId() {
		return id;
	}
	public String getInfoId() {
		return infoId;
	}
	public String getInfoName() {
		return infoName;
	}
	public String getIsPass() {
		return isPass;
	}
	public String getPraiseCount() {
		return praiseCount;
	}
	public String getPraiseFlag() {
		return praiseFlag;
	}
	public String getToUserId() {
		return toUserId;
	}
	public String getToUserName() {
		return toUserName;
	}
	public String getUserId() {
		return userId;
	}
	public String getUserImage() {
		return userImage;
	}
	public String getUserName() {
		return userName;
	}
	public String getUserSex() {
		return userSex;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public void setCommentTime(String commentTime) {
		this.commentTime = commentTime;
	}
	public void setFcount(String fcount) {
		this.fcount = fcount;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}
	public void setInfoName(String infoName) {
		this.infoName = infoName;
	}
	public void setIsPass(String isPass) {
		this.isPass = isPass;
	}
	public void setPraiseCount(String praiseCount) {
		this.praiseCount = praiseCount;
	}
	public void setPraiseFlag(String praiseFlag) {
		this.praiseFlag = praiseFlag;
	}
	public void setToUserId(String toUserId) {
		this.toUserId = toUserId;
	}
	public void setToUserName(String toUserName) {
		this.toUserName = toUserName;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserImage(String userImage) {
		this.userImage = userImage;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setUserSex(String userSex) {
		this.userSex = userSex;
	}
	/**
	 * Prints all 15 fields in declaration order with unset ones shown as null, so a fresh empty
	 * instance yields id=null, userName=null and so on.
	 */
	@Override
	public String toString() {
		return "InteractionDetail [id=" + id + ", userName=" + userName
				+ ", userSex=" + userSex + ", userId=" + userId + ", comment="
				+ comment + ", commentTime=" + commentTime + ", userImage="
				+ userImage + ", toUserId=" + toUserId + ", toUserName="
				+ toUserName + ", fcount=" + fcount + ", isPass=" + isPass
				+ ", infoId=" + infoId + ", infoName=" + infoName
				+ ", praiseCount=" + praiseCount + ", praiseFlag=" + praiseFlag
				+ "]";
	}

	
	
	
	

}
