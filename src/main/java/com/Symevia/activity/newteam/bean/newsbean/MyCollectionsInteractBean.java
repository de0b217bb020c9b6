/*
 * Read-only record with getters only, so only reflective parsing fills it; absent strings stay
 * null and the two int counts stay 0, so a missing count reads as zero.
 */
package com.Symevia.activity.newteam.bean.newsbean;

/**
 * A post that the user has collected.
 */
public class MyCollectionsInteractBean {
    private String id;
    private String imager;
    private String name;
    private String noteTitle;
    private int replyNum;
    private int clickNum;

    public String getId() {
        return id;
    }

    public String getImager() {
        return imager;
    }

    public String getName() {
        return name;
    }

    public String getNoteTitle() {
        return noteTitle;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public int getClickNum() {
        return clickNum;
    }
}
