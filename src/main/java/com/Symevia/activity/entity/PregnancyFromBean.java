/*
 * Pairs a state string with a result whose type is the ResultBean nested in PregnancyBean, not the
 * one declared below.
 */
package com.Symevia.activity.entity;

import com.Symevia.activity.newteam.bean.PregnancyBean;

public class PregnancyFromBean {

    private PregnancyBean.ResultBean result;
    private String state;

    public PregnancyBean.ResultBean getResult() {
        return result;
    }

    public String getState() {
        return state;
    }

    public void setResult(PregnancyBean.ResultBean result) {
        this.result = result;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * A separate holder for a single image string; getResult and setResult do not use this type.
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
