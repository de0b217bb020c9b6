package com.Symevia.activity.newteam.bean.postbarbean;

/**
 * Answer to collecting a post: resultStatus collectSuccess or cancelCollectSuccess.
 */
public class CollectPostBean {
    private String resultStatus;

    public String getResultStatus() {
        return resultStatus;
    }
}
