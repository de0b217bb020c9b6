/*
 * Holds one goods review: reviewer name, time, star rating, text and a list of image paths. The
 * fields are capitalised to match the JSON keys, since Gson maps by name.
 */
package com.Symevia.activity.newmall.bean;

import java.util.List;

public class CommentListBean {

    /**
     * UsersName : 用户名字
     * CommentTime : 评论时间
     * CommentStar : 2
     * CommentText : 评论内容
     * CommentImage : ["image1","image2"]
     */

    private String UsersName;
    private String CommentTime;
    /**
     * The only numeric field. Gson also accepts a numeric string such as "2" here, and the value
     * stays 0 when the key is absent.
     */
    private int CommentStar;
    private String CommentText;
    /**
     * Null when the key is absent and empty when the JSON sends an empty array, so check for both
     * before showing images.
     */
    private List<String> CommentImage;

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

    public String getCommentText() {
        return CommentText;
    }

    public void setCommentText(String CommentText) {
        this.CommentText = CommentText;
    }

    public List<String> getCommentImage() {
        return CommentImage;
    }

    public void setCommentImage(List<String> CommentImage) {
        this.CommentImage = CommentImage;
    }
}
