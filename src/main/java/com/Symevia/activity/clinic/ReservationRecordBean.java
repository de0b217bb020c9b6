/*
 * Holds one reservation as a tree of mutable beans: the outer object carries a department string
 * plus references to three nested beans describing the activity, the user's entry for it, and the
 * hospital. Every field in all four classes is a String or a nested bean, filled only through
 * setters and read back through getters, with only the default constructor, no validation and no
 * derived values. Callers build and populate the nested beans, then attach them to the outer
 * object in any order; until a bean is attached, its getter returns null.
 */
package com.Symevia.activity.clinic;

/**
 * Nothing here ties the three nested beans together, so a reservation can hold a record, user
 * entry and hospital whose shared ids disagree; any consistency check belongs to the caller.
 */
public class ReservationRecordBean {

    /**
     * Kept as plain text beside the nested beans rather than inside any of them; its format is not
     * checked.
     */
    private String activityDept;
    /**
     * Starts as null and stays null until setActivityRecord is called, so readers must null-check
     * before chaining into the nested getters.
     */
    private ActivityRecordBean activityRecord;
    private ActivityUserBean activityUser;
    private HospitalBean hospital;

    public String getActivityDept() {
        return activityDept;
    }

    /**
     * Returns the stored instance itself, so changes made through the returned bean are visible
     * through this holder too.
     */
    public ActivityRecordBean getActivityRecord() {
        return activityRecord;
    }

    public ActivityUserBean getActivityUser() {
        return activityUser;
    }

    public HospitalBean getHospital() {
        return hospital;
    }

    /**
     * Stores the argument as given, including null or an empty string; there is no trimming or
     * validation.
     */
    public void setActivityDept(String activityDept) {
        this.activityDept = activityDept;
    }

    /**
     * Replaces the whole nested reference; the previous bean is not merged with the new one.
     */
    public void setActivityRecord(ActivityRecordBean activityRecord) {
        this.activityRecord = activityRecord;
    }

    public void setActivityUser(ActivityUserBean activityUser) {
        this.activityUser = activityUser;
    }

    public void setHospital(HospitalBean hospital) {
        this.hospital = hospital;
    }

    /**
     * Declared static, so it can be created as new ReservationRecordBean.ActivityRecordBean()
     * without an outer instance and attached later through setActivityRecord.
     */
    public static class ActivityRecordBean {

        private String activityContent;
        private String activityGoal;
        private String activityId;
        private String activityNotice;
        private String activityRule;
        private String activityTheme;
        /**
         * addTime, endTime and startTime are held as text and never parsed or compared here, so a
         * check that the start comes before the end must be done by whoever reads them.
         */
        private String addTime;
        private String detailAddress;
        private String endTime;
        /**
         * Duplicates HospitalBean.hospitalId, but the two are set independently and nothing keeps
         * them equal.
         */
        private String hospitalId;
        private String imgExplain;
        private String linkmanName;
        private String linkmanPhone;
        private String organizer;
        /**
         * Any string is accepted; the class defines no fixed set of status values.
         */
        private String proceedStatus;
        private String sponsor;
        private String startTime;
        private String textExplain;

        public String getActivityContent() {
            return activityContent;
        }

        public String getActivityGoal() {
            return activityGoal;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getActivityNotice() {
            return activityNotice;
        }

        public String getActivityRule() {
            return activityRule;
        }

        public String getActivityTheme() {
            return activityTheme;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public String getImgExplain() {
            return imgExplain;
        }

        public String getLinkmanName() {
            return linkmanName;
        }

        public String getLinkmanPhone() {
            return linkmanPhone;
        }

        public String getOrganizer() {
            return organizer;
        }

        /**
         * Returns the raw text, so callers comparing it should use equals rather than ==, since
         * two equal strings need not be the same object.
         */
        public String getProceedStatus() {
            return proceedStatus;
        }

        public String getSponsor() {
            return sponsor;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTextExplain() {
            return textExplain;
        }

        public void setActivityContent(String activityContent) {
            this.activityContent = activityContent;
        }

        public void setActivityGoal(String activityGoal) {
            this.activityGoal = activityGoal;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setActivityNotice(String activityNotice) {
            this.activityNotice = activityNotice;
        }

        public void setActivityRule(String activityRule) {
            this.activityRule = activityRule;
        }

        public void setActivityTheme(String activityTheme) {
            this.activityTheme = activityTheme;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }

        public void setImgExplain(String imgExplain) {
            this.imgExplain = imgExplain;
        }

        public void setLinkmanName(String linkmanName) {
            this.linkmanName = linkmanName;
        }

        public void setLinkmanPhone(String linkmanPhone) {
            this.linkmanPhone = linkmanPhone;
        }

        public void setOrganizer(String organizer) {
            this.organizer = organizer;
        }

        public void setProceedStatus(String proceedStatus) {
            this.proceedStatus = proceedStatus;
        }

        public void setSponsor(String sponsor) {
            this.sponsor = sponsor;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTextExplain(String textExplain) {
            this.textExplain = textExplain;
        }
    }

    /**
     * Also static and independent of the outer instance; it is attached through setActivityUser.
     */
    public static class ActivityUserBean {

        private String acceptStatus;
        /**
         * Mirrors ActivityRecordBean.activityId with no link between them, so a user entry can
         * point at a different activity than the record stored beside it.
         */
        private String activityId;
        private String advanceTime;
        /**
         * Stored and returned verbatim as a String, with no encoding or checks applied by this
         * class.
         */
        private String authCode;
        private String deptId;
        /**
         * joinStatus and lookStatus, like acceptStatus above, are free text rather than enums, so
         * any value a caller sets is kept.
         */
        private String joinStatus;
        private String lookStatus;
        private String recordId;
        /**
         * A String, not a boolean, so a reader must decide which texts count as deleted; null
         * simply means it was never set.
         */
        private String userDelete;
        private String userId;
        private String userPhone;

        public String getAcceptStatus() {
            return acceptStatus;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getAdvanceTime() {
            return advanceTime;
        }

        /**
         * Returns exactly what setAuthCode last stored, or null if it was never called.
         */
        public String getAuthCode() {
            return authCode;
        }

        public String getDeptId() {
            return deptId;
        }

        public String getJoinStatus() {
            return joinStatus;
        }

        public String getLookStatus() {
            return lookStatus;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getUserDelete() {
            return userDelete;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setAcceptStatus(String acceptStatus) {
            this.acceptStatus = acceptStatus;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setAdvanceTime(String advanceTime) {
            this.advanceTime = advanceTime;
        }

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public void setJoinStatus(String joinStatus) {
            this.joinStatus = joinStatus;
        }

        public void setLookStatus(String lookStatus) {
            this.lookStatus = lookStatus;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public void setUserDelete(String userDelete) {
            this.userDelete = userDelete;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }
    }

    /**
     * Static like its siblings and attached through setHospital; it is the only nested bean here
     * with location and opening-hours fields.
     */
    public static class HospitalBean {

        private String abbreviation;
        /**
         * city and cityName are separate fields with separate setters, so updating one leaves the
         * other unchanged.
         */
        private String city;
        private String cityName;
        private String country;
        private String hospitalAddress;
        private String hospitalGrade;
        /**
         * Matches ActivityRecordBean.hospitalId only if the caller sets both to the same value.
         */
        private String hospitalId;
        private String hospitalImage;
        private String hospitalLevel;
        private String hospitalName;
        private String hospitalNature;
        private String hospitalTel;
        private String introduce;
        /**
         * Latitude and longitude are text; turning them into numbers needs a call such as
         * Double.parseDouble, which throws NumberFormatException for non-numeric text and
         * NullPointerException for null.
         */
        private String latitude;
        private String longitude;
        /**
         * morningWorkTime and offWorkTime are stored as given, with no parsing or check that one
         * precedes the other.
         */
        private String morningWorkTime;
        private String offWorkTime;
        private String province;

        public String getAbbreviation() {
            return abbreviation;
        }

        public String getCity() {
            return city;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCountry() {
            return country;
        }

        public String getHospitalAddress() {
            return hospitalAddress;
        }

        public String getHospitalGrade() {
            return hospitalGrade;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public String getHospitalImage() {
            return hospitalImage;
        }

        public String getHospitalLevel() {
            return hospitalLevel;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getHospitalNature() {
            return hospitalNature;
        }

        public String getHospitalTel() {
            return hospitalTel;
        }

        public String getIntroduce() {
            return introduce;
        }

        /**
         * Hands back the unparsed text, so a missing coordinate comes back as null rather than a
         * default of zero.
         */
        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getMorningWorkTime() {
            return morningWorkTime;
        }

        public String getOffWorkTime() {
            return offWorkTime;
        }

        public String getProvince() {
            return province;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setHospitalAddress(String hospitalAddress) {
            this.hospitalAddress = hospitalAddress;
        }

        public void setHospitalGrade(String hospitalGrade) {
            this.hospitalGrade = hospitalGrade;
        }

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }

        public void setHospitalImage(String hospitalImage) {
            this.hospitalImage = hospitalImage;
        }

        public void setHospitalLevel(String hospitalLevel) {
            this.hospitalLevel = hospitalLevel;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setHospitalNature(String hospitalNature) {
            this.hospitalNature = hospitalNature;
        }

        public void setHospitalTel(String hospitalTel) {
            this.hospitalTel = hospitalTel;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        /**
         * Accepts any text, including values outside the valid coordinate range; no range check
         * happens here.
         */
        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setMorningWorkTime(String morningWorkTime) {
            this.morningWorkTime = morningWorkTime;
        }

        public void setOffWorkTime(String offWorkTime) {
            this.offWorkTime = offWorkTime;
        }

        /**
         * Like every setter in this file, it overwrites the field with no notification, so
         * anything already holding this bean sees the new value on its next getter call.
         */
        public void setProvince(String province) {
            this.province = province;
        }
    }
}
