package com.Symevia.activity.newteam.bean.postbarbean;

/**
 * Answer to liking a post or a reply: resultStatus LikeSuccess or cancelLikeSuccess.
 */
public class PostZanBean {
    private String resultStatus;

    public String getResultStatus() {
        return resultStatus;
    }
}
