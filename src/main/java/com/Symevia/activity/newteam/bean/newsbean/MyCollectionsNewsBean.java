/*
 * Holds one collected news entry: row id, news id, collect time, click count and title, all kept
 * as strings, so a count arrives as text such as "32" and a null collect time stays null. An error
 * string sits beside them as a sixth property.
 */
package com.Symevia.activity.newteam.bean.newsbean;

public class MyCollectionsNewsBean {

    /**
     * id : 194
     * newsId : dfsdf0303
     * collectTime : null
     * newsClickCount : 32
     * newsTitle : 测试1
     */


    private String id;
    private String newsId;
    private String collectTime;
    private String newsClickCount;
    private String newsTitle;
    /**
     * Not among the sample keys above; stays null until setError is called or a value is filled
     * in.
     */
    private String error;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public String getNewsClickCount() {
        return newsClickCount;
    }

    public void setNewsClickCount(String newsClickCount) {
        this.newsClickCount = newsClickCount;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
