/*
 * Read-only post written by the user, with its forum id, title, content, and reply and click
 * counts.
 */
package com.Symevia.activity.newteam.bean.newsbean;

/**
 * A post that the user wrote.
 */
public class SelectFrombbsTopicBean {
    private String id;
    private String forumId;
    private String noteTitle;
    private String noteContent;
    /**
     * The counts are primitive ints, so they read 0 when never assigned, while the string fields
     * read null.
     */
    private int replyNum;
    private int clickNum;

    public String getId() {
        return id;
    }

    public String getForumId() {
        return forumId;
    }

    public String getNoteTitle() {
        return noteTitle;
    }

    public String getNoteContent() {
        return noteContent;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public int getClickNum() {
        return clickNum;
    }
}
