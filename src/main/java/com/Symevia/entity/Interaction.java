/*
 * Represents one forum post tied to an illness through deptCode: title, author id, name, avatar
 * and sex, the body text, publish time, click, comment and like counts, a featured rank and
 * whether the current user has liked it. Every value, including the counts and flags, is a String,
 * so callers parse counts before adding to them and compare flags as text. Objects come from the
 * 14-argument constructor, in declaration order, or from the empty constructor plus setters.
 * Implementing Serializable allows a whole post to be written and read back with Java
 * serialization.
 */
package com.Symevia.entity;

import java.io.Serializable;

public class Interaction implements Serializable {

	// 【疾病详情】的相关数据

	/**
	 * 帖子id
	 */
	private String id;
	/**
	 * 标题名称
	 */
	private String titleName;
	/**
	 * 作者姓名
	 */
	private String author;
	/**
	 * 作者id
	 */
	private String userId;
	/**
	 * 用户头像
	 */
	private String userImage;
	/**
	 * 内容
	 */
	private String coontent;
	/**
	 * 发布时间
	 */
	private String issueTime;
	/**
	 * 疾病编号
	 */
	private String deptCode;
	/**
	 * 点击数量
	 */
	private String clickCount;
	/**
	 * 评论数量
	 */
	private String commCount;
	/**
	 * 0为普通帖子,1为精华帖子
	 */
	private String rank;
	/**
	 * 获赞数量
	 */
	private String praiseCount;
	/**
	 * 0为没点赞，1为已点赞
	 */
	private String praiseFlag;
	/**
	 * 作者性别
	 */
	private String authorSex;

	/**
	 * The arguments follow field declaration order, from id to authorSex. With no explicit super
	 * call, the implicit Object constructor runs first.
	 */
	public Interaction(String id, String titleName, String author, String userId,
					   String userImage, String coontent, String issueTime, String deptCode,
					   String clickCount, String commCount, String rank,
					   String praiseCount, String praiseFlag, String authorSex) {

		this.id = id;
		this.titleName = titleName;
		this.author = author;
		this.userId = userId;
		this.userImage = userImage;
		this.coontent = coontent;
		this.issueTime = issueTime;
		this.deptCode = deptCode;
		this.clickCount = clickCount;
		this.commCount = commCount;
		this.rank = rank;
		this.praiseCount = praiseCount;
		this.praiseFlag = praiseFlag;
		this.authorSex = authorSex;
	}

	/**
	 * Includes all 14 fields and prints the body text under the key coontent.
	 */
	@Override
	public String toString() {
		return "Interaction [id=" + id + ", titleName=" + titleName
				+ ", author=" + author + ", userId=" + userId + ", userImage="
				+ userImage + ", coontent=" + coontent + ", issueTime="
				+ issueTime + ", deptCode=" + deptCode + ", clickCount="
				+ clickCount + ", commCount=" + commCount + ", rank=" + rank
				+ ", praiseCount=" + praiseCount + ", praiseFlag=" + praiseFlag
				+ ", authorSex=" + authorSex + "]";
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitleName() {
		return titleName;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserImage() {
		return userImage;
	}

	public void setUserImage(String userImage) {
		this.userImage = userImage;
	}

	/**
	 * The body text accessors keep the field's coontent spelling, so code that looks up getContent
	 * or a content property will not find them.
	 */
	public String getCoontent() {
		return coontent;
	}

	public void setCoontent(String coontent) {
		this.coontent = coontent;
	}

	public String getIssueTime() {
		return issueTime;
	}

	public void setIssueTime(String issueTime) {
		this.issueTime = issueTime;
	}

	public String getDeptCode() {
		return deptCode;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	/**
	 * Counts are returned as text, for example "12". Incrementing needs Integer.parseInt then
	 * String.valueOf, and a null count makes parseInt throw.
	 */
	public String getClickCount() {
		return clickCount;
	}

	public void setClickCount(String clickCount) {
		this.clickCount = clickCount;
	}

	public String getCommCount() {
		return commCount;
	}

	public void setCommCount(String commCount) {
		this.commCount = commCount;
	}

	/**
	 * "0" marks an ordinary post and "1" a featured one. Other strings are stored unchecked.
	 */
	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public String getPraiseCount() {
		return praiseCount;
	}

	/**
	 * This and setPraiseFlag are independent. Toggling a like must update both, for example from
	 * "0" and "5" to "1" and "6", or the flag and the count drift apart.
	 */
	public void setPraiseCount(String praiseCount) {
		this.praiseCount = praiseCount;
	}

	public String getPraiseFlag() {
		return praiseFlag;
	}

	public void setPraiseFlag(String praiseFlag) {
		this.praiseFlag = praiseFlag;
	}

	public String getAuthorSex() {
		return authorSex;
	}

	public void setAuthorSex(String authorSex) {
		this.authorSex = authorSex;
	}

	/**
	 * Leaves all fields null for filling through setters.
	 */
	public Interaction() {
		super();
	}

}
