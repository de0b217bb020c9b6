package com.Symevia.activity.newteam.bean.newsbean;

/**
 * A doctor's answer to one of my questions, as the list of my questions shows it.
 */
public class AskQuestionDataBean {
    private String questionId;
    private String doctorName;
    private String diseaseRate;
    private String messageTime;

    public String getQuestionId() {
        return questionId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDiseaseRate() {
        return diseaseRate;
    }

    public String getMessageTime() {
        return messageTime;
    }
}
