package com.Symevia.activity.newteam.bean.newsbean;

/**
 * Answer to collecting a news item: resultStatus collectSuccess or cancelCollectSuccess.
 */
public class CollectionNewResult {
    private String resultStatus;

    public String getResultStatus() {
        return resultStatus;
    }
}
