/*
 * Holds one advertisement entry as two independent strings. They are read and written only through
 * plain getters and setters, with no validation or defaults.
 */
package com.Symevia.activity.newteam.bean.registratbean;

public class AdvertisementBean {

    /**
     * advertisementUrl：图片或者文字跳转的链接
     * advertisementContent：图片或文字的URL
     */

    private String advertisementUrl;
    /**
     * Both fields start as null and stay null until their setter runs.
     */
    private String advertisementContent;

    public String getAdvertisementContent() {
        return advertisementContent;
    }

    public String getAdvertisementUrl() {
        return advertisementUrl;
    }

    public void setAdvertisementContent(String advertisementContent) {
        this.advertisementContent = advertisementContent;
    }

    public void setAdvertisementUrl(String advertisementUrl) {
        this.advertisementUrl = advertisementUrl;
    }
}
