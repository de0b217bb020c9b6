/*
 * Holds a reply count as an int, where DeletePingLunBean keeps the same count as a String, plus a
 * result status string; an unset count reads 0.
 */
package com.Symevia.activity.newteam.bean.newsbean;

public class PinglunXinwenBean {

    /**
     * newsReplyNum : 0
     * resultStatus : success
     */

    private int newsReplyNum;
    private String resultStatus;

    public int getNewsReplyNum() {
        return newsReplyNum;
    }

    public void setNewsReplyNum(int newsReplyNum) {
        this.newsReplyNum = newsReplyNum;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }
}
