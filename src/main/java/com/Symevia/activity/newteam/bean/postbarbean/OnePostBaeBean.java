/*
 * Holds one forum of the post bar as a read-only tree: the forum header fields, then a list of
 * posts, each with its own list of pictures. Each post entry mirrors PostBean field for field. It
 * is a separate nested type with no constructor that is not Serializable, so it cannot be passed
 * where a PostBean is expected without copying it.
 */
package com.Symevia.activity.newteam.bean.postbarbean;

import java.util.List;

/**
 * One forum of the post bar: its header (title, picture, counts, whether the user follows it:
 * message "1") and a page of its posts in resultList1.
 */
public class OnePostBaeBean {
    private String imageURL;
    private String forumTitle;
    private int attentionNum;
    private int noteNum;
    private String forumDetils;
    /**
     * message is a String, so test it with equals("1") rather than ==.
     */
    private String message;
    /**
     * Stays null when never assigned, so check it before iterating.
     */
    private List<ResultList1Bean> resultList1;

    public String getImageURL() {
        return imageURL;
    }

    public String getForumTitle() {
        return forumTitle;
    }

    public int getAttentionNum() {
        return attentionNum;
    }

    public int getNoteNum() {
        return noteNum;
    }

    public String getForumDetils() {
        return forumDetils;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultList1Bean> getResultList1() {
        return resultList1;
    }

    /**
     * Has the same fields as PostBean but is a separate class, so a change to one is not seen by
     * the other.
     */
    public static class ResultList1Bean {
        private String id;
        private String userImage;
        private String userName;
        private String noteTitle;
        private String noteContent;
        private String noteTime;
        private int clickNum;
        private int replyNum;
        /**
         * Each post's picture list can also be null when never assigned.
         */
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

        /**
         * Adds nothing of its own. Extending PostBean.List0Bean reuses imageURL, makes each
         * picture Serializable, and lets it go wherever a PostBean.List0Bean is expected.
         */
        public static class List0Bean extends PostBean.List0Bean {
        }
    }
}
