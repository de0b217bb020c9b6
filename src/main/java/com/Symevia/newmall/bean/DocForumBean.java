/*
 * Holds one forum post for display. It carries the post id, title, image, the author and the
 * author's title, three hospital values, the content, counts of views, likes and replies, the
 * release time, and two per-user status codes for liking and collecting.
 */
package com.Symevia.newmall.bean;

public class DocForumBean {

    /**
     * postDoctorlecturesId : 帖子id
     * titleName : 标题
     * image : 图片
     * author : 作者
     * professionalTitle : 作者的职称
     * hospitalName : 医院名称
     * hospitalLevelName : 医院评级名称
     * hospitalRankName : 医院等级名称
     * content : 内容
     * clickCountNum : 浏览量
     * likeNum : 点赞量
     * replyNum : 评论量
     * releaseTime : 发表时间
     */

    private String postDoctorlecturesId;
    private String titleName;
    private String image;
    private String author;
    private String professionalTitle;
    /**
     * The three hospital fields are typed Object, so whatever value is assigned is stored as is,
     * including null. Callers must check the type before casting, or render it through
     * String.valueOf, which turns null into "null".
     */
    private Object hospitalName;
    private Object hospitalLevelName;
    private Object hospitalRankName;
    private String content;
    /**
     * The view, like and reply counts are primitive ints. Each reads 0 when never set and cannot
     * hold a value above Integer.MAX_VALUE.
     */
    private int clickCountNum;
    private int likeNum;
    /**
     * The like and collect statuses are plain int codes whose meanings this class does not define.
     * Each reads 0 until it is set.
     */
    private int userLikeStatus;
    private int userCollectStatus;
    private int replyNum;
    /**
     * The release time is kept as text, so formatting it or sorting posts by time requires the
     * caller to parse it first.
     */
    private String releaseTime;


    public int getUserLikeStatus() {
        return userLikeStatus;
    }

    public void setUserLikeStatus(int userLikeStatus) {
        this.userLikeStatus = userLikeStatus;
    }

    public int getUserCollectStatus() {
        return userCollectStatus;
    }

    public void setUserCollectStatus(int userCollectStatus) {
        this.userCollectStatus = userCollectStatus;
    }


    public String getPostDoctorlecturesId() {
        return postDoctorlecturesId;
    }

    public void setPostDoctorlecturesId(String postDoctorlecturesId) {
        this.postDoctorlecturesId = postDoctorlecturesId;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getProfessionalTitle() {
        return professionalTitle;
    }

    public void setProfessionalTitle(String professionalTitle) {
        this.professionalTitle = professionalTitle;
    }

    public Object getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(Object hospitalName) {
        this.hospitalName = hospitalName;
    }

    public Object getHospitalLevelName() {
        return hospitalLevelName;
    }

    public void setHospitalLevelName(Object hospitalLevelName) {
        this.hospitalLevelName = hospitalLevelName;
    }

    public Object getHospitalRankName() {
        return hospitalRankName;
    }

    public void setHospitalRankName(Object hospitalRankName) {
        this.hospitalRankName = hospitalRankName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getClickCountNum() {
        return clickCountNum;
    }

    public void setClickCountNum(int clickCountNum) {
        this.clickCountNum = clickCountNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }
}
