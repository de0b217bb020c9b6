/*
 * Holds one advert image entry: an advert id and target URL, an image URL, an imageNum kept as a
 * String, and an error string alongside them, all set independently.
 */
package com.Symevia.activity.newmall.bean;

public class VpImgBean {

    /**
     * This is the only field that starts upper-case. Its accessors are getAdvertUrl and
     * setAdvertUrl, and the setter assigns without this. because the lower-case parameter does not
     * shadow it.
     */
    private String AdvertUrl;
    private String advertId;
    private String error;
    private String imageNum;
    private String imageUrl;

    public String getAdvertId() {
        return advertId;
    }


    public String getAdvertUrl() {
        return AdvertUrl;
    }

    public String getError() {
        return error;
    }

    public String getImageNum() {
        return imageNum;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public void setAdvertUrl(String advertUrl) {
        AdvertUrl = advertUrl;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setImageNum(String imageNum) {
        this.imageNum = imageNum;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
