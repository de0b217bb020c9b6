/*
 * Wraps a state string and a nested result object; getResult() stays null until set, so calling
 * getResult().getImage() on an unset bean throws NullPointerException.
 */
package com.Symevia.activity.newteam.bean;

public class PregnancyBean {

    private ResultBean result;
    private String state;

    public ResultBean getResult() {
        return result;
    }

    public String getState() {
        return state;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Static nested holder for the result's single image string, null until set.
     */
    public static class ResultBean {

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
