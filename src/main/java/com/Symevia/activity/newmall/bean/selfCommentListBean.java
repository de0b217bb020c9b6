/*
 * Holds one goods comment, read through getters only; commentStar is a float, so fractional stars
 * are possible, and it reads 0 when unset.
 */
package com.Symevia.activity.newmall.bean;

/**
 * One comment on a store's goods.
 */
public class selfCommentListBean {

    private String userName;
    private String userImage;
    private float commentStar;
    private String commentTime;
    private String commentText;

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public float getCommentStar() {
        return commentStar;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getCommentText() {
        return commentText;
    }
}
