package com.Symevia.activity.newteam.bean.newsbean;

/**
 * A news page: result is its H5 path under the service address, number its comments; the user's
 * collect and like status (0 not yet, 1 done).
 */
public class NewsDataBean {
    private String result;
    private int number;
    private int newsCollectStatus;
    private int newsLikeStatus;

    public String getResult() {
        return result;
    }

    public int getNumber() {
        return number;
    }

    public int getNewsCollectStatus() {
        return newsCollectStatus;
    }

    public int getNewsLikeStatus() {
        return newsLikeStatus;
    }
}
