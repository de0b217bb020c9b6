package com.Symevia.activity.newteam.bean.postbarbean;

import java.io.Serializable;
import java.util.List;

/**
 * A post of the post bar: the hot posts list, and what a post's details and report screens are opened with.
 */
public class PostBean implements Serializable {
    private String id;
    private String userImage;
    private String userName;
    private String noteTitle;
    private String noteContent;
    private String noteTime;
    private int clickNum;
    private int replyNum;
    private List<List0Bean> list0;

    public String getId() {
        return id;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUserName() {
        return userName;
    }

    public String getNoteTitle() {
        return noteTitle;
    }

    public String getNoteContent() {
        return noteContent;
    }

    public String getNoteTime() {
        return noteTime;
    }

    public int getClickNum() {
        return clickNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public List<List0Bean> getList0() {
        return list0;
    }

    public PostBean(String id, String userImage, String userName, String noteTitle) {
        this.id = id;
        this.userImage = userImage;
        this.userName = userName;
        this.noteTitle = noteTitle;
    }

    /**
     * One picture of the post: its path under the service address.
     */
    public static class List0Bean implements Serializable {
        private String imageURL;

        public String getImageURL() {
            return imageURL;
        }
    }
}
