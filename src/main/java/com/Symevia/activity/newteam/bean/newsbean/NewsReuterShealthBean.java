/*
 * Read-only item of the health knowledge column: id, title, picture and issue time. Unlike the
 * category news item, it has no click count.
 */
package com.Symevia.activity.newteam.bean.newsbean;

/**
 * An item of the health knowledge column.
 */
public class NewsReuterShealthBean {
    private String id;
    private String title;
    private String imageUrl;
    /**
     * issueTime stays a String, and nothing here parses it.
     */
    private String issueTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIssueTime() {
        return issueTime;
    }
}
