/*
 * A reply to a post that is Serializable, so it can be put into an Intent or Bundle extra. It
 * holds the replier's picture and name, the reply time and text, the like count and the user's
 * like status.
 */
package com.Symevia.activity.newteam.bean.postbarbean;

import java.io.Serializable;

/**
 * A reply to a post; likeStatus 1 when the user has liked it.
 */
public class PostCommentBean implements Serializable {
    private String replyId;
    private String image;
    private String name;
    private String replyTime;
    private String replyContent;
    /**
     * Both like fields are primitive ints that read 0 when never assigned. For likeStatus, 0 means
     * the reply is not liked.
     */
    private int likeNum;
    private int likeStatus;

    public String getReplyId() {
        return replyId;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getLikeStatus() {
        return likeStatus;
    }
}
