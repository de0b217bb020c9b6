package com.Symevia.activity.newteam.bean.postbarbean;

/**
 * A post's page: result is its H5 path under the service address, number its replies; the user's
 * collect and like status (0 not yet, 1 done).
 */
public class PostH5Bean {
    private String result;
    private int number;
    private int collectStatus;
    private int likeStatus;

    public String getResult() {
        return result;
    }

    public int getNumber() {
        return number;
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    public int getLikeStatus() {
        return likeStatus;
    }
}
