/*
 * Holds one specification group for a goods item: a key and a list of options. Each option carries
 * an id, an image, a price, amount text and unit text, plus two flags for whether it is selected
 * and whether it is available.
 */
package com.Symevia.newmall.bean;

import java.util.List;

public class ActGoodsDetailsNatureBean {
    private String specialKey;
    /**
     * Stays null until it is set. The getter returns the stored list itself, so any edit a caller
     * makes to that list also changes this bean.
     */
    private List<ResultlistBean> resultlist;

    public String getSpecialKey() {
        return specialKey;
    }

    public void setSpecialKey(String specialKey) {
        this.specialKey = specialKey;
    }

    public List<ResultlistBean> getResultlist() {
        return resultlist;
    }

    public void setResultlist(List<ResultlistBean> resultlist) {
        this.resultlist = resultlist;
    }

    /**
     * Describes one selectable option. As the sample values above show, even the price is text, so
     * no field here is numeric.
     */
    public static class ResultlistBean {
        /**     specialId : 1
         specialPrice : 34.00
         specialNum : 36g/1袋
         specialValue : g/袋
         */

        private String specialId;
        private String specialImage;
        /**
         * Because the price is text, such as "34.00", it must be parsed before any arithmetic or
         * numeric comparison.
         */
        private String specialPrice;
        private String specialNum;
        private String specialValue;
        /**
         * Both flags start as false. Their accessors follow the isX/setX pattern, so the property
         * names derived from the accessors are checked and have, not isChecked and isHave.
         */
        private boolean isChecked;//判断是否选中了
        private boolean isHave;

        public String getSpecialId() {
            return specialId;
        }

        public void setSpecialId(String specialId) {
            this.specialId = specialId;
        }

        public String getSpecialImage() {
            return specialImage;
        }

        public void setSpecialImage(String specialImage) {
            this.specialImage = specialImage;
        }

        public String getSpecialPrice() {
            return specialPrice;
        }

        public void setSpecialPrice(String specialPrice) {
            this.specialPrice = specialPrice;
        }

        public String getSpecialNum() {
            return specialNum;
        }

        public void setSpecialNum(String specialNum) {
            this.specialNum = specialNum;
        }

        public String getSpecialValue() {
            return specialValue;
        }

        public void setSpecialValue(String specialValue) {
            this.specialValue = specialValue;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public boolean isHave() {
            return isHave;
        }

        public void setHave(boolean have) {
            isHave = have;
        }
    }
}
