/*
 * Holds one forum entry: its id, system id, title, details, time and image URL as Strings, its
 * note count, status, rank and attention count as ints, plus a message; each getter returns its
 * field as stored and each setter replaces it, with no checks.
 */
package com.Symevia.activity.newteam.bean.postbarbean;

import java.io.Serializable;

/**
 * Serializable, so it can travel in a Bundle or Intent extra. Every field must stay Serializable,
 * as String and int are.
 */
public class PostBarListBean implements Serializable{
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing
     * or retyping a field makes earlier serialized copies fail to read back.
     */
    private String id;
    /**
     * The four int fields read 0 when never set, so a 0 count or status cannot be told apart from
     * a missing one.
     */
    private int noteNum;
    private int forumStatus;
    private String sysId;
    /**
     * forumTime is kept as raw text; nothing here parses or formats it.
     */
    private String forumTime;
    private String forumTitle;
    private int forumRank;
    private int attentionNum;
    private String imageURL;
    private String forumDetils;
    /**
     * Same fields as TopicBean plus message, with forumTime and forumDetils kept as String instead
     * of Object.
     */
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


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

    public String getForumTime() {
        return forumTime;
    }

    public void setForumTime(String forumTime) {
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

    public String getForumDetils() {
        return forumDetils;
    }

    public void setForumDetils(String forumDetils) {
        this.forumDetils = forumDetils;
    }
}
