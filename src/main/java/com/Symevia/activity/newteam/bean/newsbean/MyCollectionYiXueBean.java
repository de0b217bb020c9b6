/*
 * Read-only record: six private strings with getters only, so values come solely from reflective
 * parsing. A caller can spot a failed row by getError returning non-null, and any absent key
 * leaves its field null.
 */
package com.Symevia.activity.newteam.bean.newsbean;

/**
 * 收藏的医学讲座：讲座标题、主讲医生及其职称、收藏时间；error 只在出错时有值
 */
public class MyCollectionYiXueBean {

    private String doctorlecturesId;
    private String titleName;
    private String authorName;
    private String professionalTitle;
    private String collectTime;
    private String error;

    public String getDoctorlecturesId() {
        return doctorlecturesId;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getProfessionalTitle() {
        return professionalTitle;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public String getError() {
        return error;
    }
}
