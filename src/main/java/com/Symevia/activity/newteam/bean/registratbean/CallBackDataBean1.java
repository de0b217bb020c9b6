/*
 * Mirrors the two-list structure of CallBackDataBean but with its own nested types. Its
 * E2306ListBean and PreListBean are therefore distinct classes that cannot be assigned to or from
 * CallBackDataBean's nested types. Here each pre-list entry also carries a list of logistics
 * records, and days is a String rather than an Object. Every class implements Serializable, down
 * to the logistics bean, so a full instance with all three levels of lists can be serialized.
 * Fields start null, and lists are stored and returned by reference.
 */
package com.Symevia.activity.newteam.bean.registratbean;

import java.io.Serializable;
import java.util.List;

public class CallBackDataBean1 implements Serializable {


    /**
     * Null until set, with no empty-list default, so iterate only after a null check.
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
     * Same fields as CallBackDataBean.E2306ListBean, but a separate type; converting between them
     * means copying each field.
     */
    public static class E2306ListBean implements Serializable {
        /**
         * hospitalName : 南方医科大学南方医院
         * reportId : 12
         * reportImage : 12
         * reportTime : 2017-05-25 10:06:13
         * reportType : 血常规
         * ispay : 0
         * payMoney : 90
         * state : 0
         */

        private String hospitalName;
        private String reportId;
        private String reportImage;
        private String reportTime;
        private String reportType;
        private String ispay;
        /**
         * Text such as "90". Parse it before summing, since string + string concatenates: "90" +
         * "500" gives "90500".
         */
        private String payMoney;
        private String state;

        public String getHospitalName() {
            return hospitalName;
        }

        /**
         * Note the lower-case p in ispay here versus isPay on PreListBean; the accessor names
         * follow each field's spelling exactly.
         */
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
     * Adds a logistics list to the pre-list fields. days, payMoney, perStatus and state are all
     * strings, so "6" and "500" from the sample must be parsed before arithmetic.
     */
    public static class PreListBean implements Serializable {
        /**
         * createTime : 2017-05-25 10:06:13
         * id : 16
         * images : ["12","123","323"]
         * days : 6
         * isPay : 0
         * payMoney : 500
         * perStatus : 12
         * state : 3
         * logistics : [{"code":"1","perStatus":"12","days":"2","createTime":"2017-05-25 10:08:35"},{"code":"1","perStatus":"12","days":"2","createTime":"2017-05-25 10:08:35"},{"code":"1","perStatus":"12","days":"2","createTime":"2017-05-25 10:08:35"},{"code":"1","perStatus":"12","days":"2","createTime":"2017-05-25 10:08:35"}]
         * hospitalName : 广州中心医院
         * imageItems : [{"imageId":12,"imageUrl":"12","createTime":"2017-05-25 10:06:13"},{"imageId":12,"imageUrl":"12","createTime":"2017-05-25 10:06:13"},{"imageId":12,"imageUrl":"12","createTime":"2017-05-25 10:06:13"}]
         */

        private String createTime;
        private String id;
        /**
         * Typed String here, unlike the Object field in CallBackDataBean.PreListBean, so it holds
         * text such as "6" that must be parsed to count days.
         */
        private String days;
        private String isPay;
        private String payMoney;
        private String perStatus;
        private String state;
        private String hospitalName;
        private List<String> images;
        /**
         * Null until setLogistics runs; each element has its own code, perStatus, days and
         * createTime strings.
         */
        private List<LogisticsBean> logistics;
        private String imageItems;

        public String getCreateTime() {
            return createTime;
        }

        public String getDays() {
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

        /**
         * Returns the stored list itself, so a caller that modifies it changes this entry's
         * logistics too.
         */
        public List<LogisticsBean> getLogistics() {
            return logistics;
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

        public void setDays(String days) {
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

        public void setLogistics(List<LogisticsBean> logistics) {
            this.logistics = logistics;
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

        /**
         * Nested one level deeper, inside PreListBean, and Serializable so that logistics lists
         * survive serialization of the outer bean.
         */
        public static class LogisticsBean implements Serializable {
            /**
             * code : 1
             * perStatus : 12
             * days : 2
             * createTime : 2017-05-25 10:08:35
             */


            private String code;
            /**
             * Text in yyyy-MM-dd HH:mm:ss form, as in the sample. Records within a list are not
             * sorted or validated here.
             */
            private String createTime;
            /**
             * Held as text such as "2"; nothing here links it to the enclosing entry's days value,
             * which the sample shows as "6".
             */
            private String days;
            /**
             * Shares its name with PreListBean.perStatus but is a separate field; setting one
             * never updates the other.
             */
            private String perStatus;

            public String getCode() {
                return code;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDays() {
                return days;
            }

            public String getPerStatus() {
                return perStatus;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDays(String days) {
                this.days = days;
            }

            public void setPerStatus(String perStatus) {
                this.perStatus = perStatus;
            }
        }
    }
}
