/*
 * Holds one result record that combines doctor details (name, aptitude, duty, intro, image, skill)
 * with a source slot (id, date, time, state, stock) and its fee, all as Strings. Nothing is parsed
 * or cross-checked, so numeric values such as the fee and inventory count, and the time window,
 * must be converted by the caller. Each field has its own getter and setter, and every field stays
 * null until set.
 */
package com.Symevia.activity.newteam.bean.registratbean;

public class ChooseResultBean {

    /**
     * aptitudeName : 教授
     * departmentId : 1
     * doctorImage : [{"attId":2,"doctorId":"DRR1493953698","doctorImage":"/symeViaImg/images1.png","attready":"1","createTime":1493953698000},{"attId":3,"doctorId":"DRR1493953698","doctorImage":"/symeViaImg/images1.png","attready":"1","createTime":1493953698000},{"attId":4,"doctorId":"DRR1493953698","doctorImage":"/symeViaImg/images1.png","attready":"1","createTime":1493953698000},{"attId":5,"doctorId":"DRR1493953698","doctorImage":"/symeViaImg/images1.png","attready":"1","createTime":1493953698000},{"attId":6,"doctorId":"DRR1493953698","doctorImage":"/symeViaImg/images1.png","attready":"1","createTime":1493953698000},{"attId":7,"doctorId":"DRR1493953698","doctorImage":"/symeViaImg/images1.png","attready":"1","createTime":1493953698000},{"attId":8,"doctorId":"DRR1493953698","doctorImage":"/symeViaImg/images1.png","attready":"1","createTime":1493953698000},{"attId":9,"doctorId":"DRR1493953698","doctorImage":"/symeViaImg/images1.png","attready":"1","createTime":1493953698000},{"attId":10,"doctorId":"DRR1493953698","doctorImage":"/symeViaImg/images1.png","attready":"1","createTime":1493953698000},{"attId":11,"doctorId":"DRR1493953698","doctorImage":"/symeViaImg/images1.png","attready":"1","createTime":1493953698000}]
     * doctorName : 医生0
     * duty : 11
     * hospitalId : 110
     * intro : 2
     * inventoryNum : 23
     * outpatientType : 11
     * registrationFee : 500
     * sourceDate : 2017-05-12
     * sourceId : 7
     * sourceState : 0
     * sourceTime : 12:00~24:00
     * subjectName : 内科1
     */

    private String aptitudeName;
    /**
     * Storing identifiers such as departmentId and hospitalId as text keeps any leading zeros and
     * avoids int overflow, so compare them with equals.
     */
    private String departmentId;
    private String doctorName;
    private String duty;
    private String hospitalId;
    private String intro;
    /**
     * Kept as text such as "23"; parse to an int before testing whether any remain, since "0" is
     * still a non-empty string.
     */
    private String inventoryNum;
    /**
     * A code string such as "11"; nothing here maps it to a name.
     */
    private String outpatientType;
    /**
     * String comparison is lexicographic, so "500".compareTo("90") is negative even though 500 >
     * 90; parse before comparing fees.
     */
    private String registrationFee;
    /**
     * Date text in yyyy-MM-dd form; it pairs with sourceTime, but nothing here joins or checks the
     * two.
     */
    private String sourceDate;
    private String sourceId;
    /**
     * A state code kept as text, such as "0". Compare it with equals, not ==, since separate
     * String objects with the same text can differ by reference.
     */
    private String sourceState;
    /**
     * Holds a whole range in one string, such as "12:00~24:00"; split on '~' to get the start
     * "12:00" and the end "24:00".
     */
    private String sourceTime;
    private String subjectName;
    private String doctorImage;
    /**
     * Not present in the sample above; it stays null unless setSkilled is called.
     */
    private String skilled;

    public String getAptitudeName() {
        return aptitudeName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDoctorImage() {
        return doctorImage;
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

    public String getIntro() {
        return intro;
    }

    public String getInventoryNum() {
        return inventoryNum;
    }

    public String getOutpatientType() {
        return outpatientType;
    }

    public String getRegistrationFee() {
        return registrationFee;
    }

    public String getSkilled() {
        return skilled;
    }

    public String getSourceDate() {
        return sourceDate;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceState() {
        return sourceState;
    }

    public String getSourceTime() {
        return sourceTime;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setAptitudeName(String aptitudeName) {
        this.aptitudeName = aptitudeName;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDoctorImage(String doctorImage) {
        this.doctorImage = doctorImage;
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

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setInventoryNum(String inventoryNum) {
        this.inventoryNum = inventoryNum;
    }

    public void setOutpatientType(String outpatientType) {
        this.outpatientType = outpatientType;
    }

    public void setRegistrationFee(String registrationFee) {
        this.registrationFee = registrationFee;
    }

    public void setSkilled(String skilled) {
        this.skilled = skilled;
    }

    public void setSourceDate(String sourceDate) {
        this.sourceDate = sourceDate;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceState(String sourceState) {
        this.sourceState = sourceState;
    }

    public void setSourceTime(String sourceTime) {
        this.sourceTime = sourceTime;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
