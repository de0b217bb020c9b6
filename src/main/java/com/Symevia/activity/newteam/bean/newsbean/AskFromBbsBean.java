/*
 * Read-only record: nine private fields with getters only, so reflective parsing is the one way
 * they get values. When a key is absent, the strings stay null and clickNum and replyNum stay 0.
 */
package com.Symevia.activity.newteam.bean.newsbean;

/**
 * A reply that the user wrote, with the post it answers.
 */
public class AskFromBbsBean {
    private String replyId;
    private String noteId;
    private String name;
    private String image;
    private String replyTime;
    private String replyContent;
    private String noteTitle;
    private int clickNum;
    private int replyNum;

    public String getReplyId() {
        return replyId;
    }

    public String getNoteId() {
        return noteId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getNoteTitle() {
        return noteTitle;
    }

    public int getClickNum() {
        return clickNum;
    }

    public int getReplyNum() {
        return replyNum;
    }
}
