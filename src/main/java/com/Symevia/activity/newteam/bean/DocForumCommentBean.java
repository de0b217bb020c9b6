/*
 * Holds one reply record made of six String fields and one Object field, each with a plain getter
 * and setter and no validation, and it is not Serializable. Every field starts out null until its
 * setter is called.
 */
package com.Symevia.activity.newteam.bean;

public class DocForumCommentBean {

    /**
     * Unlike the other fields, userImage is typed Object, so its getter offers no String guarantee
     * and callers must handle whatever type was stored in it.
     */
    private Object userImage;
    private String replyContent;
    private String replyTime;
    private String doctorlecturesId;
    private String userId;
    private String userName;
    private String id;

    public Object getUserImage() {
        return userImage;
    }

    public String getDoctorlecturesId() {
        return doctorlecturesId;
    }

    public String getId() {
        return id;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setDoctorlecturesId(String doctorlecturesId) {
        this.doctorlecturesId = doctorlecturesId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserImage(Object userImage) {
        this.userImage = userImage;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
