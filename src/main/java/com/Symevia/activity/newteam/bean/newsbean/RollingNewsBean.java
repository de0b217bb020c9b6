package com.Symevia.activity.newteam.bean.newsbean;

/**
 * A carousel picture of a news category and the news it opens.
 */
public class RollingNewsBean {
    private String infoId;
    private String imageUrl;
    private String title;

    public String getInfoId() {
        return infoId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }
}
