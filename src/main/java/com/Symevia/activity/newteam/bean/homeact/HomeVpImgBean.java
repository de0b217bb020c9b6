/*
 * Holds two strings, carouselImage and carouselUrl, with plain getters and setters; both stay null
 * until set, and no format is checked.
 */
package com.Symevia.activity.newteam.bean.homeact;

public class HomeVpImgBean {

    private String carouselImage;
    private String carouselUrl;

    public String getCarouselImage() {
        return carouselImage;
    }

    public String getCarouselUrl() {
        return carouselUrl;
    }

    public void setCarouselImage(String carouselImage) {
        this.carouselImage = carouselImage;
    }

    public void setCarouselUrl(String carouselUrl) {
        this.carouselUrl = carouselUrl;
    }
}
