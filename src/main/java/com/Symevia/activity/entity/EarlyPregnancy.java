/*
 * Holds one early-pregnancy record as twenty-six String fields. They are filled either by the full
 * constructor, or by the setters after the no-argument constructor, and read back through matching
 * getters. No method converts, checks or links values, so dates, flags and results stay in
 * whatever text form the caller supplied, and unset fields stay null. The class is Serializable,
 * and toString prints every field in declaration order.
 */
package com.Symevia.activity.entity;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java derives one from the class structure; adding, removing or
 * renaming a field changes that identifier and stops older serialized instances from being read
 * back.
 */
public class EarlyPregnancy implements Serializable {
    /**
     * Fields are declared in alphabetical order, and the full constructor, getters, setters and
     * toString follow that same order, which helps keep them in step when a field is added.
     */
    private String bultrasoundResult;
    private String code;
    private String contactHarm;
    /**
     * createDate and lastMenstrualDate are plain Strings with no format enforced here, so any
     * comparison or date arithmetic has to parse them first.
     */
    private String createDate;
    private String diagnoseInstitution;
    private String disease;
    private String docId;
    private String docImage;
    private String drug;
    private String eatMeatEgg;
    /**
     * finish and the is-prefixed fields are Strings, not booleans, so each can hold null or any
     * text, and readers compare text rather than test a flag.
     */
    private String finish;
    private String folicAcidTime;
    private String folicAcidWay;
    private String hateVegetables;
    private String husbandIsSmoking;
    /**
     * id is only one of the Strings; equals and hashCode are not overridden, so two records with
     * the same id are still different objects to collections.
     */
    private String id;
    private String institutions;
    private String institutionsOther;
    private String isDrinking;
    private String isLmtAccurate;
    private String isSmoking;
    private String lastMenstrualDate;
    private String result;
    private String satisfaction;
    private String urinePregnancyResult;
    private String way;

    /**
     * Leaves every field null, so a record built this way has to be completed through the setters
     * before its getters return values.
     */
    public EarlyPregnancy() {
    }

    /**
     * Takes all twenty-six values positionally, and every parameter is a String, so passing two
     * arguments in swapped order still compiles and silently stores each value in the wrong field.
     * For example, swapping the 22nd and 23rd arguments would put the result text into
     * lastMenstrualDate.
     */
    public EarlyPregnancy(String bultrasoundResult, String code,
                          String contactHarm, String createDate,
                          String diagnoseInstitution, String disease, String docId,
                          String docImage, String drug, String eatMeatEgg,
                          String finish, String folicAcidTime,
                          String folicAcidWay, String hateVegetables,
                          String husbandIsSmoking, String id,
                          String institutions, String institutionsOther,
                          String isDrinking, String isLmtAccurate,
                          String isSmoking, String lastMenstrualDate,
                          String result, String satisfaction,
                          String urinePregnancyResult, String way) {
        // Each assignment stores the argument as given, including null; nothing is trimmed or
        // validated.
        this.bultrasoundResult = bultrasoundResult;
        this.code = code;
        this.contactHarm = contactHarm;
        this.createDate = createDate;
        this.diagnoseInstitution = diagnoseInstitution;
        this.disease = disease;
        this.docId = docId;
        this.docImage = docImage;
        this.drug = drug;
        this.eatMeatEgg = eatMeatEgg;
        this.finish = finish;
        this.folicAcidTime = folicAcidTime;
        this.folicAcidWay = folicAcidWay;
        this.hateVegetables = hateVegetables;
        this.husbandIsSmoking = husbandIsSmoking;
        this.id = id;
        this.institutions = institutions;
        this.institutionsOther = institutionsOther;
        this.isDrinking = isDrinking;
        this.isLmtAccurate = isLmtAccurate;
        this.isSmoking = isSmoking;
        this.lastMenstrualDate = lastMenstrualDate;
        this.result = result;
        this.satisfaction = satisfaction;
        this.urinePregnancyResult = urinePregnancyResult;
        this.way = way;
    }

    /**
     * Getters return the stored reference directly, so a field never set returns null rather than
     * an empty string.
     */
    public String getBultrasoundResult() {
        return bultrasoundResult;
    }

    public String getCode() {
        return code;
    }

    public String getContactHarm() {
        return contactHarm;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDiagnoseInstitution() {
        return diagnoseInstitution;
    }

    public String getDisease() {
        return disease;
    }

    public String getDocId() {
        return docId;
    }

    public String getDocImage() {
        return docImage;
    }

    public String getDrug() {
        return drug;
    }

    public String getEatMeatEgg() {
        return eatMeatEgg;
    }

    public String getFinish() {
        return finish;
    }

    public String getFolicAcidTime() {
        return folicAcidTime;
    }

    public String getFolicAcidWay() {
        return folicAcidWay;
    }

    public String getHateVegetables() {
        return hateVegetables;
    }

    public String getHusbandIsSmoking() {
        return husbandIsSmoking;
    }

    public String getId() {
        return id;
    }

    public String getInstitutions() {
        return institutions;
    }

    public String getInstitutionsOther() {
        return institutionsOther;
    }

    public String getIsDrinking() {
        return isDrinking;
    }

    public String getIsLmtAccurate() {
        return isLmtAccurate;
    }

    public String getIsSmoking() {
        return isSmoking;
    }

    public String getLastMenstrualDate() {
        return lastMenstrualDate;
    }

    public String getResult() {
        return result;
    }

    public String getSatisfaction() {
        return satisfaction;
    }

    public String getUrinePregnancyResult() {
        return urinePregnancyResult;
    }

    public String getWay() {
        return way;
    }

    /**
     * Setters overwrite the previous value without checks, so a later call with null clears a
     * field the constructor filled.
     */
    public void setBultrasoundResult(String bultrasoundResult) {
        this.bultrasoundResult = bultrasoundResult;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContactHarm(String contactHarm) {
        this.contactHarm = contactHarm;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDiagnoseInstitution(String diagnoseInstitution) {
        this.diagnoseInstitution = diagnoseInstitution;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setDocImage(String docImage) {
        this.docImage = docImage;
    }

    public void setDrug(String drug) {
        this.drug = drug;
    }

    public void setEatMeatEgg(String eatMeatEgg) {
        this.eatMeatEgg = eatMeatEgg;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public void setFolicAcidTime(String folicAcidTime) {
        this.folicAcidTime = folicAcidTime;
    }

    public void setFolicAcidWay(String folicAcidWay) {
        this.folicAcidWay = folicAcidWay;
    }

    public void setHateVegetables(String hateVegetables) {
        this.hateVegetables = hateVegetables;
    }

    public void setHusbandIsSmoking(String husbandIsSmoking) {
        this.husbandIsSmoking = husbandIsSmoking;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstitutions(String institutions) {
        this.institutions = institutions;
    }

    public void setInstitutionsOther(String institutionsOther) {
        this.institutionsOther = institutionsOther;
    }

    public void setIsDrinking(String isDrinking) {
        this.isDrinking = isDrinking;
    }

    public void setIsLmtAccurate(String isLmtAccurate) {
        this.isLmtAccurate = isLmtAccurate;
    }

    public void setIsSmoking(String isSmoking) {
        this.isSmoking = isSmoking;
    }

    public void setLastMenstrualDate(String lastMenstrualDate) {
        this.lastMenstrualDate = lastMenstrualDate;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSatisfaction(String satisfaction) {
        this.satisfaction = satisfaction;
    }

    public void setUrinePregnancyResult(String urinePregnancyResult) {
        this.urinePregnancyResult = urinePregnancyResult;
    }

    public void setWay(String way) {
        this.way = way;
    }

    @Override
    public String toString() {
        // Concatenates all twenty-six fields into one line in the form EarlyPregnancy [name=value,
        // ...]; string concatenation prints a null field as the text null, and every value is
        // included whole, so the line can grow long.
        return "EarlyPregnancy [bultrasoundResult=" + bultrasoundResult
                + ", code=" + code + ", contactHarm=" + contactHarm
                + ", createDate=" + createDate + ", diagnoseInstitution="
                + diagnoseInstitution + ", disease=" + disease + ", docId="
                + docId + ", docImage=" + docImage + ", drug=" + drug
                + ", eatMeatEgg=" + eatMeatEgg + ", finish=" + finish
                + ", folicAcidTime=" + folicAcidTime + ", folicAcidWay="
                + folicAcidWay + ", hateVegetables=" + hateVegetables
                + ", husbandIsSmoking=" + husbandIsSmoking + ", id=" + id
                + ", institutions=" + institutions + ", institutionsOther="
                + institutionsOther + ", isDrinking=" + isDrinking
                + ", isLmtAccurate=" + isLmtAccurate + ", isSmoking="
                + isSmoking + ", lastMenstrualDate=" + lastMenstrualDate
                + ", result=" + result + ", satisfaction=" + satisfaction
                + ", urinePregnancyResult=" + urinePregnancyResult + ", way="
                + way + "]";
    }


}
