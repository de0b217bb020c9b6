/*
 * Holds one exchange post as fourteen Strings: title, author details, content, issue time,
 * department code, click, comment and praise counts, rank and a praise flag. It is filled by the
 * full constructor or by setters after the empty constructor, read through getters, serializable,
 * and printed in full by toString. No counter is incremented or parsed here, so counts change only
 * when a caller sets new text.
 */
package com.Symevia.activity.entity;

import java.io.Serializable;

/**
 * 医患交流详情
 */
public class Interaction implements Serializable{

    /**
     * With no serialVersionUID declared, Java derives the serialized identifier from these fields,
     * so adding, removing or renaming one stops older serialized copies from being read back.
     */
    private String id;
    private String titleName;
    private String author;
    private String userId;
    private String userImage;
    /**
     * The spelling coontent is shared by the field, getCoontent, setCoontent, the constructor
     * parameter and toString, so the JavaBeans property name is coontent; renaming only one of
     * them breaks that match.
     */
    private String coontent;//具体内容
    private String issueTime;
    private String deptCode;
    /**
     * clickCount, commCount and praiseCount are Strings, so a caller that increments them must
     * parse and format the text, and a non-numeric value is never rejected here.
     */
    private String clickCount;
    private String commCount;
    private String rank;
    private String praiseCount;
    /**
     * Stored as a String rather than a boolean, so any text or null is accepted.
     */
    private String praiseFlag;
    private String authorSex;


    public Interaction() {}

    /**
     * Fourteen positional String parameters in field order; a swap such as clickCount and
     * commCount compiles and silently exchanges the two counts.
     */
    public Interaction(String id, String titleName, String author,
                       String userId, String userImage, String coontent, String issueTime,
                       String deptCode, String clickCount, String commCount, String rank,
                       String praiseCount, String praiseFlag, String authorSex) {
        super();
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
    public String getAuthor() {
        return author;
    }

    public String getAuthorSex() {
        return authorSex;
    }


    public String getClickCount() {
        return clickCount;
    }

    public String getCommCount() {
        return commCount;
    }

    public String getCoontent() {
        return coontent;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getId() {
        return id;
    }

    public String getIssueTime() {
        return issueTime;
    }

    public String getPraiseCount() {
        return praiseCount;
    }


    public String getPraiseFlag() {
        return praiseFlag;
    }

    public String getRank() {
        return rank;
    }
    public String getTitleName() {
        return titleName;
    }


    public String getUserId() {
        return userId;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthorSex(String authorSex) {
        this.authorSex = authorSex;
    }

    public void setClickCount(String clickCount) {
        this.clickCount = clickCount;
    }

    public void setCommCount(String commCount) {
        this.commCount = commCount;
    }

    public void setCoontent(String coontent) {
        this.coontent = coontent;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIssueTime(String issueTime) {
        this.issueTime = issueTime;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setPraiseFlag(String praiseFlag) {
        this.praiseFlag = praiseFlag;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    @Override
    public String toString() {
        return "Interaction [id=" + id + ", titleName=" + titleName
                + ", author=" + author + ", userId=" + userId
                + ", userImage=" + userImage + ", coontent=" + coontent
                + ", issueTime=" + issueTime + ", deptCode=" + deptCode
                + ", clickCount=" + clickCount + ", commCount=" + commCount
                + ", rank=" + rank + ", praiseCount=" + praiseCount
                + ", praiseFlag=" + praiseFlag + ", authorSex=" + authorSex
                + "]";
    }
}
