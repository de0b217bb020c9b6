/*
 * Holds one topic: its id, title, image URL and sysId as strings, four ints for note count,
 * status, rank and attention count, and two Object fields for time and details. Time and details
 * are typed Object and null in the sample, so a reader has to check for null and cast before use.
 * Every field has a plain getter and setter.
 */
package com.Symevia.activity.newteam.bean.postbarbean;

public class TopicBean {

    /**
     * id : f6970bc3bdd94150
     * noteNum : 0
     * forumStatus : 0
     * sysId :
     * forumTime : null
     * forumTitle : 系统帖子
     * forumRank : 0
     * attentionNum : 3
     * imageURL : null
     * forumDetils : null
     */

    private String id;
    /**
     * Int fields default to 0, so a missing noteNum, forumStatus, forumRank or attentionNum reads
     * as 0.
     */
    private int noteNum;
    private int forumStatus;
    private String sysId;
    /**
     * Object rather than a date or string; the sample gives null, so getForumTime can return null.
     */
    private Object forumTime;
    private String forumTitle;
    private int forumRank;
    private int attentionNum;
    /**
     * May be null, as in the sample, so code building an image request from it must check first.
     */
    private String imageURL;
    private Object forumDetils;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNoteNum() {
        return noteNum;
    }

    public void setNoteNum(int noteNum) {
        this.noteNum = noteNum;
    }

    public int getForumStatus() {
        return forumStatus;
    }

    public void setForumStatus(int forumStatus) {
        this.forumStatus = forumStatus;
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public Object getForumTime() {
        return forumTime;
    }

    public void setForumTime(Object forumTime) {
        this.forumTime = forumTime;
    }

    public String getForumTitle() {
        return forumTitle;
    }

    public void setForumTitle(String forumTitle) {
        this.forumTitle = forumTitle;
    }

    public int getForumRank() {
        return forumRank;
    }

    public void setForumRank(int forumRank) {
        this.forumRank = forumRank;
    }

    public int getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public Object getForumDetils() {
        return forumDetils;
    }

    public void setForumDetils(Object forumDetils) {
        this.forumDetils = forumDetils;
    }
}
