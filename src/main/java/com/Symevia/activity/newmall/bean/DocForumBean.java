/*
 * Holds one forum post from JSON: id, title, author, release time, first image, HTML content,
 * view, like and reply counts, and the current user's like and follow status. The three hospital
 * fields are typed Object because the sample shows them as null. Gson then fills them with
 * whatever JSON type arrives.
 */
package com.Symevia.activity.newmall.bean;

public class DocForumBean {
   /* "postDoctorlecturesId":题目id
            “titleName”: 题目标题
            “releaseTime”：发布时间
            "author"：题目发布者的名字
            "image："图片的路径   （第一张图）
"content":题目内容
"clickCountNum":获取浏览量
"likeNum":点赞数
"replyNum":回复条数
"userLikeStatus":用户点赞状态     如果点赞	1没有点赞	0
"userCollectStatus":用户关注状态  如果关注	1没有	0*/

    /**
     * author : 示例作者
     * postDoctorlecturesId : 40288fd357aa2ea60157aaeb533f0057
     * clickCountNum : 18
     * titleName : 厉害
     * hospitalRankName : null
     * likeNum : 0
     * replyNum : 1
     * releaseTime : 2017/12/04
     * userLikeStatus : 0
     * image : http://203.0.113.10:8080/images/sample.png
     * content : <p>88</p>
     * hospitalLevelName : null
     * professionalTitle : 主任医师
     * userCollectStatus : 0
     * hospitalName : null
     */

    private String author;
    private String postDoctorlecturesId;
    /**
     * View count as an int. Gson accepts a JSON number or a numeric string here and leaves 0 when
     * the key is absent.
     */
    private int clickCountNum;
    private String titleName;
    /**
     * Typed Object, so Gson turns a JSON string into a String, a number into a Double and an
     * object into a map. Cast with care, and expect null as the sample shows.
     */
    private Object hospitalRankName;
    private int likeNum;
    private int replyNum;
    /**
     * A date kept as text, shown in the sample as year/month/day with slashes; it is never parsed.
     */
    private String releaseTime;
    /**
     * 1 means the user liked the post and 0 means not. Any other value is kept unchanged.
     */
    private int userLikeStatus;
    /**
     * Path of the first image only; any further images are not carried in this bean.
     */
    private String image;
    /**
     * HTML markup, as the paragraph tag in the sample shows. Render it as HTML, or strip the tags
     * before showing it as plain text.
     */
    private String content;
    private Object hospitalLevelName;
    private String professionalTitle;
    /**
     * 1 means the user follows and 0 means not, per the header comment.
     */
    private int userCollectStatus;
    private Object hospitalName;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPostDoctorlecturesId() {
        return postDoctorlecturesId;
    }

    public void setPostDoctorlecturesId(String postDoctorlecturesId) {
        this.postDoctorlecturesId = postDoctorlecturesId;
    }

    public int getClickCountNum() {
        return clickCountNum;
    }

    public void setClickCountNum(int clickCountNum) {
        this.clickCountNum = clickCountNum;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public Object getHospitalRankName() {
        return hospitalRankName;
    }

    public void setHospitalRankName(Object hospitalRankName) {
        this.hospitalRankName = hospitalRankName;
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

    public int getUserLikeStatus() {
        return userLikeStatus;
    }

    public void setUserLikeStatus(int userLikeStatus) {
        this.userLikeStatus = userLikeStatus;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Object getHospitalLevelName() {
        return hospitalLevelName;
    }

    public void setHospitalLevelName(Object hospitalLevelName) {
        this.hospitalLevelName = hospitalLevelName;
    }

    public String getProfessionalTitle() {
        return professionalTitle;
    }

    public void setProfessionalTitle(String professionalTitle) {
        this.professionalTitle = professionalTitle;
    }

    public int getUserCollectStatus() {
        return userCollectStatus;
    }

    public void setUserCollectStatus(int userCollectStatus) {
        this.userCollectStatus = userCollectStatus;
    }

    public Object getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(Object hospitalName) {
        this.hospitalName = hospitalName;
    }
}
