/*
 * Read-only record of one reply: it has no setters or constructor arguments, so each field stays
 * null unless set by reflection, as a JSON mapper does, and each getter returns that value as is.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

/**
 * A reply that someone wrote to one of the user's posts.
 */
public class AskTieZiDataBean {
    private String userName;
    private String userImage;
    private String messageTime;
    private String bbsReplyContent;
    private String noteTitle;

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public String getBbsReplyContent() {
        return bbsReplyContent;
    }

    public String getNoteTitle() {
        return noteTitle;
    }
}
