/*
 * Holds one second-level class entry: an id, an image, a name and an int rank. It implements
 * Serializable, and all of its field types are Strings or an int.
 */
package com.Symevia.activity.newmall.bean;

import java.io.Serializable;

public class ShopSecondListBean implements Serializable {

    /**
     * The fields start upper-case, so the setters assign without this. The getters are still named
     * getSclassId, getSclassName and so on.
     */
    private String SclassId;
    private String SclassImage;
    private String SclassName;
    /**
     * The rank is an int, so it reads 0 when never set. An unset entry cannot be told apart from
     * one ranked 0.
     */
    private int SclassRank;

    public String getSclassId() {
        return SclassId;
    }

    public String getSclassImage() {
        return SclassImage;
    }

    public String getSclassName() {
        return SclassName;
    }

    public int getSclassRank() {
        return SclassRank;
    }

    public void setSclassId(String sclassId) {
        SclassId = sclassId;
    }

    public void setSclassImage(String sclassImage) {
        SclassImage = sclassImage;
    }

    public void setSclassName(String sclassName) {
        SclassName = sclassName;
    }

    public void setSclassRank(int sclassRank) {
        SclassRank = sclassRank;
    }
}
