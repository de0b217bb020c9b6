/*
 * Describes a newly created registration order: a top-level id and creation time, plus a list of
 * OrderListBean entries holding the per-order details. Most values are Strings, but invalidate,
 * orderStatus, rescheduCount, isAccounts and isCounts are ints. These default to 0 rather than
 * null when never set, so 0 cannot be told apart from an absent value. The list is stored and
 * returned by reference and is null until setOrderList runs. Unlike the callback beans, neither
 * class implements Serializable.
 */
package com.Symevia.activity.newteam.bean.registratbean;

import java.util.List;

/**生成新的挂号订单*/

public class NewOrderBean {


    /**
     * createTime : 1492681195262
     * registrationId : HRR1492681195
     */

    private String createTime;
    private String registrationId;
    /**
     * Null until setOrderList runs, with no empty default, so check for null before iterating.
     */
    private List<OrderListBean> orderList;

    /**
     * Returns digit text such as "1492681195262". Parse it with Long.parseLong, since the value
     * exceeds int range and Integer.parseInt would throw NumberFormatException.
     */
    public String getCreateTime() {
        return createTime;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * Nested static, so it can be created without a NewOrderBean instance. Fields that do not
     * appear in the sample, such as doctorName, userId, userPhone and contactIdcard, stay null
     * until set.
     */
    public static class OrderListBean {
        /**
         * contactName : 唐吉坷德
         * dateTime : 14:00~17:00
         * departmentId : 110000000008
         * departmentName : 内科
         * doctorId : 110000000009
         * duty : 教授
         * hospitalId : 110000000008
         * hospitalName : 中山大学附属二院
         * invalidate : 5
         * orderStatus : 1
         * outpatientName : 普通门诊
         * remainingDate : 4
         * rescheduCount : 2
         * serveCost : 10
         * abbreviation : 广州
         * cityName : 金融街门诊1
         * payResidueDate : 10
         * registrationDate : 2017-04-20生成
         * registrationMoney : 20.0
         */

        private String contactName;
        /**
         * Holds a time range in one string, such as "14:00~17:00"; split on '~' to get the start
         * and end.
         */
        private String dateTime;
        /**
         * Ids such as "110000000008" exceed int range; keep them as text or use Long.parseLong.
         */
        private String departmentId;
        private String departmentName;
        private String doctorId;
        private String doctorName;
        private String duty;
        private String hospitalId;
        private String hospitalName;
        /**
         * Stored as an int, while the neighbouring remainingDate and payResidueDate are strings,
         * so the three cannot be compared without first parsing the strings.
         */
        private int invalidate;
        private int orderStatus;
        private String outpatientName;
        /**
         * A String even though it holds a count such as "4"; parse before comparing, since
         * "10".compareTo("4") is negative.
         */
        private String remainingDate;
        /**
         * The name is spelled rescheduCount, and its getter and setter follow that spelling.
         */
        private int rescheduCount;
        /**
         * Amount text such as "10". registrationMoney uses a different format ("20.0"), so parse
         * both before adding: 10 + 20.0 = 30.0.
         */
        private String serveCost;
        private String userId;
        private String userPhone;
        private String abbreviation;
        private String cityName;
        private String contactIdcard;
        /**
         * A count string such as "10"; it is separate from remainingDate and invalidate, and
         * nothing here keeps them in sync.
         */
        private String payResidueDate;
        /**
         * In the sample this is free text, a date followed by extra characters, so it cannot be
         * parsed as a plain date without trimming.
         */
        private String registrationDate;
        private String registrationMoney;
        private String registrationId;
        private String outpatientType;
        private int isAccounts;
        private int isCounts;

        public String getRegistrationId() {
            return registrationId;
        }

        public String getOutpatientType() {
            return outpatientType;
        }

        public int getIsAccounts() {
            return isAccounts;
        }

        public int getIsCounts() {
            return isCounts;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public String getCityName() {
            return cityName;
        }

        public String getContactIdcard() {
            return contactIdcard;
        }

        public String getContactName() {
            return contactName;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDuty() {
            return duty;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public int getInvalidate() {
            return invalidate;
        }

        /**
         * Returns the int status code, or 0 if never set; the sample value 1 is not mapped to a
         * meaning here.
         */
        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOutpatientName() {
            return outpatientName;
        }

        public String getPayResidueDate() {
            return payResidueDate;
        }

        public String getRegistrationDate() {
            return registrationDate;
        }

        public String getRegistrationMoney() {
            return registrationMoney;
        }

        public String getRemainingDate() {
            return remainingDate;
        }

        /**
         * Returns 0 when never set, so a caller cannot tell "no reschedules" apart from a missing
         * value.
         */
        public int getRescheduCount() {
            return rescheduCount;
        }

        public String getServeCost() {
            return serveCost;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setContactIdcard(String contactIdcard) {
            this.contactIdcard = contactIdcard;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public void setDuty(String duty) {
            this.duty = duty;
        }

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        /**
         * Takes a primitive int, so null cannot be stored; an unset field reads as 0.
         */
        public void setInvalidate(int invalidate) {
            this.invalidate = invalidate;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOutpatientName(String outpatientName) {
            this.outpatientName = outpatientName;
        }

        public void setPayResidueDate(String payResidueDate) {
            this.payResidueDate = payResidueDate;
        }

        public void setRegistrationDate(String registrationDate) {
            this.registrationDate = registrationDate;
        }

        public void setRegistrationMoney(String registrationMoney) {
            this.registrationMoney = registrationMoney;
        }

        public void setRemainingDate(String remainingDate) {
            this.remainingDate = remainingDate;
        }

        public void setRescheduCount(int rescheduCount) {
            this.rescheduCount = rescheduCount;
        }

        public void setServeCost(String serveCost) {
            this.serveCost = serveCost;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }
    }
}
