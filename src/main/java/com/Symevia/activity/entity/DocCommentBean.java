/*
 * Serializable carrier for one user review: text, star level, time, id, and the reviewer's image
 * and name, reached through plain getters and setters.
 */
package com.Symevia.activity.entity;

import java.io.Serializable;

/**
 * comment for doc
 */

public class DocCommentBean implements Serializable {

    /**
     * 评论内容
     */
    private String evaluateContent;
    /**
     * 评论等级
     */
    private int evaluateStar;
    /**
     * 评论时间
     */
    private String evaluateTime;
    /**
     * The review's identifier, stored as given and never generated here.
     */
    private String id;
    /**
     * 头像
     */
    private String userImage;
    /**
     * 名称
     */
    private String userName;

    public String getEvaluateContent() {
        return evaluateContent;
    }

    /**
     * The star level is a primitive int, so it reads 0 when it was never set and a missing rating
     * cannot be told apart from a zero rating.
     */
    public int getEvaluateStar() {
        return evaluateStar;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public String getId() {
        return id;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUserName() {
        return userName;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    /**
     * Any int is accepted; no star range is enforced here.
     */
    public void setEvaluateStar(int evaluateStar) {
        this.evaluateStar = evaluateStar;
    }

    /**
     * The time is kept as text in whatever format the source supplied.
     */
    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stored as given; whether it holds a path or encoded image data is up to the caller.
     */
    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
