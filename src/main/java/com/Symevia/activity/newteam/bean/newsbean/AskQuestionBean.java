package com.Symevia.activity.newteam.bean.newsbean;

/**
 * A question in the list of asked questions. questionState 0 is open to all, 1 is to be paid for
 * before reading; payStatus 0 unpaid, 1 paid; commentNums counts the doctors' answers.
 */
public class AskQuestionBean {
    private String questionId;
    private String diseaseRate;
    private String subjectName;
    private String questionTime;
    private int questionState;
    private int payStatus;
    private int commentNums;

    public String getQuestionId() {
        return questionId;
    }

    public String getDiseaseRate() {
        return diseaseRate;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getQuestionTime() {
        return questionTime;
    }

    public int getQuestionState() {
        return questionState;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getCommentNums() {
        return commentNums;
    }
}
