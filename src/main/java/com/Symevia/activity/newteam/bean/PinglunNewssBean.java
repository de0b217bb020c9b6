package com.Symevia.activity.newteam.bean;

/**
 * A comment on an item of the health knowledge column.
 */
public class PinglunNewssBean {
    private String userImage;
    private String userName;
    private String commentTime;
    private String comment;

    public String getUserImage() {
        return userImage;
    }

    public String getUserName() {
        return userName;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getComment() {
        return comment;
    }
}
