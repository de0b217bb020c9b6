/*
 * Holds one first-level category from JSON: its id, name, image path and rank, all as strings.
 */
package com.Symevia.activity.newmall.bean;

public class CategoryBean {
    /**"SclassId": "一级分类id",
     "SclassName": "一级分类名称",
     "SclassImage": "图片路径",
     "SclassRank": "分类等级"*/

    private String SclassId;
    /**
     * Fields keep the capitalised JSON key spellings, such as SclassId, because Gson matches on
     * field names; renaming a field means it is no longer filled from the JSON.
     */
    private String SclassName;
    private String SclassImage;
    private String SclassRank;

    public String getSclassId() {
        return SclassId;
    }

    public void setSclassId(String sclassId) {
        SclassId = sclassId;
    }

    public String getSclassName() {
        return SclassName;
    }

    public void setSclassName(String sclassName) {
        this.SclassName = sclassName;
    }

    public String getSclassImage() {
        return SclassImage;
    }

    public void setSclassImage(String sclassImage) {
        SclassImage = sclassImage;
    }

    public String getSclassRank() {
        return SclassRank;
    }

    public void setSclassRank(String sclassRank) {
        SclassRank = sclassRank;
    }
}
