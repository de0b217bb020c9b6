/*
 * Holds a reply count kept as text and a result status string; each has a getter and setter, and
 * the count field is also public.
 */
package com.Symevia.activity.newteam.bean.newsbean;

public class DeletePingLunBean {

    /**
     * newsReplyNum : 0 ok
     * resultStatus : success
     */


    public String newsReplyNum;
    private String resultStatus;


    public String getNewsReplyNum() {
        return newsReplyNum;
    }

    public void setNewsReplyNum(String newsReplyNum) {
        this.newsReplyNum = newsReplyNum;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }
}
