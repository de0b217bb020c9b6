/*
 * Models one specification group on a goods detail: a key naming the group and the list of options
 * under it. Each option carries its id, value, quantity, price and image as strings, plus two
 * flags. isHave comes from the server. isChecked is not among the documented JSON keys, so after
 * parsing it stays false until setChecked changes it.
 */
package com.Symevia.activity.newmall.bean;

import java.util.List;

public class ActGoodsDetailsNatureBean {
    /**
     * specialKey : 版本
     * resultlist : [{"specialId":"商品id","specialValue":"实际Num","specialNum":"数量","specialPrice":"价格","specialImage":"30","isHave":true}]
     */

    private String specialKey;
    /**
     * Null when the JSON has no resultlist key, because Gson leaves absent fields untouched, so
     * callers that iterate it must check for null first.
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
     * One selectable option. Price and quantity arrive as strings and must be parsed before any
     * arithmetic.
     */
    public static class ResultlistBean {
        /**
         * specialId : 商品id
         * specialValue : 实际Num
         * specialNum : 数量
         * specialPrice : 价格
         * specialImage : 30
         * isHave : true
         */

        private String specialId;
        private String specialValue;
        private String specialNum;
        private String specialPrice;
        private String specialImage;
        private boolean isHave;//是否可选

        /**
         * Local selection flag: false by default and changed only through setChecked.
         */
        private boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getSpecialId() {
            return specialId;
        }

        public void setSpecialId(String specialId) {
            this.specialId = specialId;
        }

        public String getSpecialValue() {
            return specialValue;
        }

        public void setSpecialValue(String specialValue) {
            this.specialValue = specialValue;
        }

        public String getSpecialNum() {
            return specialNum;
        }

        public void setSpecialNum(String specialNum) {
            this.specialNum = specialNum;
        }

        public String getSpecialPrice() {
            return specialPrice;
        }

        public void setSpecialPrice(String specialPrice) {
            this.specialPrice = specialPrice;
        }

        public String getSpecialImage() {
            return specialImage;
        }

        public void setSpecialImage(String specialImage) {
            this.specialImage = specialImage;
        }

        /**
         * The accessors are named isHave and setHave, so bean tools see a property called have,
         * while Gson still reads and writes the JSON key isHave from the field name.
         */
        public boolean isHave() {
            return isHave;
        }

        public void setHave(boolean have) {
            isHave = have;
        }
    }
}
