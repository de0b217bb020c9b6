/*
 * Holds one comment on a product: the text, the user name, the time, a star rating and a list of
 * image addresses.
 */
package com.Symevia.newmall.bean;

import java.util.List;

public class CommentListBean {
    /**
     * CommentText : 评论文本
     * CommentImage : 图片集
     * UsersName : 用户名
     * CommentTime : 评论时间
     * CommentStar : 评论星级
     */

    private String CommentText;
    private String UsersName;
    /**
     * The time is kept as unparsed text, so ordering comments by time requires parsing it first.
     */
    private String CommentTime;
    /**
     * The star rating is a primitive int, so it reads 0 when it was never set, rather than null.
     */
    private int CommentStar;
    /**
     * This list may be null if it was never set, so callers should check it before iterating over
     * the images.
     */
    private List<String> CommentImage;

    public String getCommentText() {
        return CommentText;
    }

    public void setCommentText(String CommentText) {
        this.CommentText = CommentText;
    }

    public String getUsersName() {
        return UsersName;
    }

    public void setUsersName(String UsersName) {
        this.UsersName = UsersName;
    }

    public String getCommentTime() {
        return CommentTime;
    }

    public void setCommentTime(String CommentTime) {
        this.CommentTime = CommentTime;
    }

    public int getCommentStar() {
        return CommentStar;
    }

    public void setCommentStar(int CommentStar) {
        this.CommentStar = CommentStar;
    }

    public List<String> getCommentImage() {
        return CommentImage;
    }

    public void setCommentImage(List<String> CommentImage) {
        this.CommentImage = CommentImage;
    }
}
