/*
 * Read-only news item of a category. No constructor or setter assigns its fields, so they are
 * filled from outside the class or stay at their defaults.
 */
package com.Symevia.activity.newteam.bean.newsbean;

/**
 * A news item of a category.
 */
public class NewsDefrientBean {
    private String id;
    private String title;
    private String imageUrl;
    /**
     * clickCount is a primitive int, so it reads 0 when never assigned, never null.
     */
    private int clickCount;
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

    public int getClickCount() {
        return clickCount;
    }

    public String getIssueTime() {
        return issueTime;
    }
}
