/*
 * Read-only comment on a news item: two ids, the commenter's picture and name, and the reply time
 * and text. All of them are strings with no setters.
 */
package com.Symevia.activity.newteam.bean.newsbean;

/**
 * A comment on a news item.
 */
public class PinglunNewsBean {
    private String id;
    private String newId;
    private String userImage;
    private String userName;
    /**
     * replyTime is a string, so ordering comments by time needs parsing outside this class.
     */
    private String replyTime;
    private String replyContent;

    public String getId() {
        return id;
    }

    public String getNewId() {
        return newId;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUserName() {
        return userName;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getReplyContent() {
        return replyContent;
    }
}
