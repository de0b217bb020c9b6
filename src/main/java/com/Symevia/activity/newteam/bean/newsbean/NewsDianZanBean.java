package com.Symevia.activity.newteam.bean.newsbean;

/**
 * Answer to liking a news item: resultStatus likeSuccess or cancelSuccess.
 */
public class NewsDianZanBean {
    private String resultStatus;

    public String getResultStatus() {
        return resultStatus;
    }
}
