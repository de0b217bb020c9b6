/*
 * Carries four image strings, Image_101 to Image_104, each with a getter and setter named after
 * its field; nothing checks or changes them, so each getter returns exactly what was last set, or
 * null if never set.
 */
package com.Symevia.newteam.bean;

public class GiftPic {

    private String Image_101;
    private String Image_102;
    private String Image_103;
    private String Image_104;

    public String getImage_101() {
        return Image_101;
    }

    public void setImage_101(String Image_101) {
        this.Image_101 = Image_101;
    }

    public String getImage_102() {
        return Image_102;
    }

    public void setImage_102(String Image_102) {
        this.Image_102 = Image_102;
    }

    public String getImage_103() {
        return Image_103;
    }

    public void setImage_103(String Image_103) {
        this.Image_103 = Image_103;
    }

    public String getImage_104() {
        return Image_104;
    }

    public void setImage_104(String Image_104) {
        this.Image_104 = Image_104;
    }
}
