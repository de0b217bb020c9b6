/*
 * Stores one record's author, ids, image, title, professional title, release time and three int
 * counters as mutable fields, with getters and setters that neither check nor convert values.
 * Unset string fields read back as null, while likeNum, rank and replyNum read back as 0, so a
 * zero cannot be told apart from a value that was never supplied.
 */
package com.Symevia.activity.newteam.bean.homeact;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field here. No serialVersionUID is declared, so
 * the JVM derives one from the class shape, and adding, removing or retyping a field makes earlier
 * serialized instances unreadable.
 */
public class DocBean implements Serializable {
    private String author;
    private String authorId;
    private String id;
    private String image;
    private int likeNum;
    private String professionalTitle;
    private int rank;
    private String releaseTime;
    private int replyNum;
    private String titleName;

    public String getAuthor() {
        return author;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getProfessionalTitle() {
        return professionalTitle;
    }

    public int getRank() {
        return rank;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setProfessionalTitle(String professionalTitle) {
        this.professionalTitle = professionalTitle;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}
