/*
 * Groups two lists of records returned together: report entries in E2306List and image-based
 * entries in preList, each element being one of the nested static beans. The outer bean and both
 * nested types implement Serializable, so a whole instance, lists included, can go through Java
 * serialization as long as the List implementations it is given are serializable too. Apart from
 * the image list and days, every value is a String, so numbers, flags and timestamps arrive as
 * text and must be parsed by callers. No field is initialised, so both lists are null until their
 * setters run.
 */
package com.Symevia.activity.newteam.bean.registratbean;

import java.io.Serializable;
import java.util.List;

public class CallBackDataBean implements Serializable {


    /**
     * Null until setE2306List is called. The getter returns the same list object that was set, so
     * changes made through either reference are seen by both.
     */
    private List<E2306ListBean> E2306List;
    private List<PreListBean> preList;

    public List<E2306ListBean> getE2306List() {
        return E2306List;
    }

    public List<PreListBean> getPreList() {
        return preList;
    }

    public void setE2306List(List<E2306ListBean> E2306List) {
        this.E2306List = E2306List;
    }

    public void setPreList(List<PreListBean> preList) {
        this.preList = preList;
    }

    /**
     * Every field is a String, so ispay and state values such as "0" or "12" must be compared as
     * text or parsed first. Likewise, payMoney "90" is not a number until parsed.
     */
    public static class E2306ListBean implements Serializable {
        /**
         * hospitalName : 南方医科大学南方医院
         * reportId : 12
         * reportImage : 12
         * reportTime : 2017-05-15 16:26:49
         * reportType : 血常规
         * ispay : 0
         * payMoney : 90
         * state : 12
         */

        private String hospitalName;
        private String reportId;
        private String reportImage;
        /**
         * Timestamp text in the yyyy-MM-dd HH:mm:ss form shown in the sample; nothing here parses
         * or checks it.
         */
        private String reportTime;
        private String reportType;
        private String ispay;
        private String payMoney;
        private String state;

        public String getHospitalName() {
            return hospitalName;
        }

        public String getIspay() {
            return ispay;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getReportId() {
            return reportId;
        }

        public String getReportImage() {
            return reportImage;
        }

        public String getReportTime() {
            return reportTime;
        }

        public String getReportType() {
            return reportType;
        }

        public String getState() {
            return state;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setIspay(String ispay) {
            this.ispay = ispay;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public void setReportId(String reportId) {
            this.reportId = reportId;
        }

        public void setReportImage(String reportImage) {
            this.reportImage = reportImage;
        }

        public void setReportTime(String reportTime) {
            this.reportTime = reportTime;
        }

        public void setReportType(String reportType) {
            this.reportType = reportType;
        }

        public void setState(String state) {
            this.state = state;
        }
    }

    /**
     * One pre-list entry. Its days field is typed Object, so it accepts null (as in the sample), a
     * number or a string alike, and callers must check the runtime type before use.
     */
    public static class PreListBean implements Serializable {
        /**
         * createTime : 2017-05-15 16:26:49
         * id : 16
         * images : ["12","123","323"]
         * days : null
         * isPay : 0
         * payMoney : null
         * perStatus : 22
         * state : 1
         * hospitalName : 广州中心医院
         * imageItems :[
         * {"imageId":12,"imageUrl":"12","createTime":"2017-05-15 16:26:49"},
         * {"imageId":12,"imageUrl":"12","createTime":"2017-05-15 16:26:49"},
         * {"imageId":12,"imageUrl":"12","createTime":"2017-05-15 16:26:49"}
         * ]
         */

        private String createTime;
        private String id;
        /**
         * Stored by reference: getImages returns the list passed to setImages, not a copy.
         */
        private List<String> images;
        private Object days;
        private String isPay;
        /**
         * Can be null, as the sample shows, so parse only after a null check.
         */
        private String payMoney;
        /**
         * perStatus and state are separate codes kept as text; nothing here ties one to the other.
         */
        private String perStatus;
        private String state;
        private String hospitalName;
        private String imageItems;

        public String getCreateTime() {
            return createTime;
        }

        /**
         * Returns whatever object was set, possibly null; cast only after checking its type with
         * instanceof.
         */
        public Object getDays() {
            return days;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getId() {
            return id;
        }

        public String getImageItems() {
            return imageItems;
        }

        public List<String> getImages() {
            return images;
        }

        public String getIsPay() {
            return isPay;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getPerStatus() {
            return perStatus;
        }

        public String getState() {
            return state;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDays(Object days) {
            this.days = days;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImageItems(String imageItems) {
            this.imageItems = imageItems;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setIsPay(String isPay) {
            this.isPay = isPay;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public void setPerStatus(String perStatus) {
            this.perStatus = perStatus;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
