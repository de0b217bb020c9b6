/*
 * Carries four values from a reply: a result string plus three ints, a like status, a number and a
 * collect status, as the sample keys above show. Each is a plain property, and the ints read 0
 * when never set, so 0 can't be told apart from a missing value.
 */
package com.Symevia.activity.newteam.bean.newsbean;

public class DocH5Bean {

    /**
     * result : success
     * userLikeStatus : 1
     * number : 1000
     * userCollectStatus : 1
     */


    private String result;
    private int userLikeStatus;
    private int number;
    private int userCollectStatus;


    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getUserLikeStatus() {
        return userLikeStatus;
    }

    public void setUserLikeStatus(int userLikeStatus) {
        this.userLikeStatus = userLikeStatus;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getUserCollectStatus() {
        return userCollectStatus;
    }

    public void setUserCollectStatus(int userCollectStatus) {
        this.userCollectStatus = userCollectStatus;
    }
}
