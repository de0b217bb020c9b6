/*
 * Carries one goods category: its id, name, image address and a rank that marks its level, all
 * stored as strings.
 */
package com.Symevia.newmall.bean;

public class CategoryBean {

    /**
     * SclassId : 商品分类 id
     * SclassName : 商品分类 name
     * SclassImage : 商品分类 iamge
     * SclassRank : 0 一级分类     1 二级分类     2 三级分类
     */

    private String SclassId;
    private String SclassName;
    private String SclassImage;
    /**
     * The rank is stored as a String, so checks against the levels listed above must compare text
     * such as "1", not the int 1.
     */
    private String SclassRank;

    public String getSclassId() {
        return SclassId;
    }

    public void setSclassId(String SclassId) {
        this.SclassId = SclassId;
    }

    public String getSclassName() {
        return SclassName;
    }

    public void setSclassName(String SclassName) {
        this.SclassName = SclassName;
    }

    public String getSclassImage() {
        return SclassImage;
    }

    public void setSclassImage(String SclassImage) {
        this.SclassImage = SclassImage;
    }

    public String getSclassRank() {
        return SclassRank;
    }

    public void setSclassRank(String SclassRank) {
        this.SclassRank = SclassRank;
    }
}
