/*
 * Holds four image URL strings, each with a getter and setter whose names keep the capitalised,
 * underscored field names exactly as they are, such as getImage_101. All four stay null until they
 * are set.
 */
package com.Symevia.activity.newteam.bean;

public class GiftPic {
    /**
     * Image_101 : 图片url
     * Image_102 : 图片url
     * Image_103 : 图片url
     * Image_104 : 图片url
     */

    private String Image_101;
    private String Image_102;
    private String Image_103;
    private String Image_104;

    public String getImage_101() {
        return Image_101;
    }

    public String getImage_102() {
        return Image_102;
    }

    public String getImage_103() {
        return Image_103;
    }

    public String getImage_104() {
        return Image_104;
    }

    public void setImage_101(String Image_101) {
        this.Image_101 = Image_101;
    }

    public void setImage_102(String Image_102) {
        this.Image_102 = Image_102;
    }

    public void setImage_103(String Image_103) {
        this.Image_103 = Image_103;
    }

    public void setImage_104(String Image_104) {
        this.Image_104 = Image_104;
    }
}
