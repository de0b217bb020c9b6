/*
 * Flat, Serializable record of String fields plus an optional DefectChild child. Its field set
 * matches NewPreBean's PregnancyBean, but it stands alone rather than under a state and result
 * wrapper. Unlike that nested version, both levels here fix a serialVersionUID and override
 * toString, so printing a PreBean shows every field, including the child's. All values are Strings
 * stored as given, with null meaning unset; nothing converts or validates them.
 */
package com.Symevia.activity.newteam.bean.homeact;

import java.io.Serializable;

/**
 * Because a PreBean holds a DefectChild, that nested type must also be Serializable; otherwise
 * writing a PreBean whose child is set would throw NotSerializableException.
 */
public class PreBean implements Serializable {

    /**
     * A fixed value, so Java serialization does not derive one from the class shape. Keep it
     * unchanged if copies serialized earlier must still read back after compatible field changes.
     */
    private static final long serialVersionUID = 1941853365397859792L;
    private String pregnancyResult;
    private String id;
    private String code;
    private String babyGender;
    private String babyWeight;
    /**
     * A String rather than a boolean: it has no false default and accepts any text.
     */
    private String isMultyBirth;
    private String deliveryDate;
    private String gestationalWeek;
    private String deliveryProvince;
    private String deliveryCity;
    private String deliveryInstitution;
    private String deliveryWay;
    private String survivalSituation;

    private String createDate;
    private String docId;
    private String finish;
    private String way;
    private String docImage;
    /**
     * Null unless set; in that case toString prints defectChild=null.
     */
    private DefectChild defectChild;


    /**
     * A static accessor for the private constant; serialization reads the field directly, not
     * through this method.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Lists fields in declaration order, with String values in single quotes. Concatenating a null
     * String yields the text null, so a PreBean with only id "7" set prints
     * PreBean{pregnancyResult='null', id='7', code='null', ...}. defectChild is not quoted and
     * delegates to DefectChild.toString.
     */
    @Override
    public String toString() {
        return "PreBean{" +
                "pregnancyResult='" + pregnancyResult + '\'' +
                ", id='" + id + '\'' +
                ", code='" + code + '\'' +
                ", babyGender='" + babyGender + '\'' +
                ", babyWeight='" + babyWeight + '\'' +
                ", isMultyBirth='" + isMultyBirth + '\'' +
                ", deliveryDate='" + deliveryDate + '\'' +
                ", gestationalWeek='" + gestationalWeek + '\'' +
                ", deliveryProvince='" + deliveryProvince + '\'' +
                ", deliveryCity='" + deliveryCity + '\'' +
                ", deliveryInstitution='" + deliveryInstitution + '\'' +
                ", deliveryWay='" + deliveryWay + '\'' +
                ", survivalSituation='" + survivalSituation + '\'' +
                ", createDate='" + createDate + '\'' +
                ", docId='" + docId + '\'' +
                ", finish='" + finish + '\'' +
                ", way='" + way + '\'' +
                ", docImage='" + docImage + '\'' +
                ", defectChild=" + defectChild +
                '}';
    }

    /**
     * The accessors below are plain field reads in alphabetical order, not declaration order; none
     * copies or checks values.
     */
    public String getBabyGender() {
        return babyGender;
    }

    public String getBabyWeight() {
        return babyWeight;
    }

    public String getCode() {
        return code;
    }

    public String getCreateDate() {
        return createDate;
    }

    public DefectChild getDefectChild() {
        return defectChild;
    }

    public String getDeliveryCity() {
        return deliveryCity;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getDeliveryInstitution() {
        return deliveryInstitution;
    }

    public String getDeliveryProvince() {
        return deliveryProvince;
    }

    public String getDeliveryWay() {
        return deliveryWay;
    }

    public String getDocId() {
        return docId;
    }

    public String getDocImage() {
        return docImage;
    }

    public String getFinish() {
        return finish;
    }

    public String getGestationalWeek() {
        return gestationalWeek;
    }

    public String getId() {
        return id;
    }

    public String getIsMultyBirth() {
        return isMultyBirth;
    }

    public String getPregnancyResult() {
        return pregnancyResult;
    }

    public String getSurvivalSituation() {
        return survivalSituation;
    }

    public String getWay() {
        return way;
    }

    /**
     * The setters store the argument unchecked; null clears the field.
     */
    public void setBabyGender(String babyGender) {
        this.babyGender = babyGender;
    }

    public void setBabyWeight(String babyWeight) {
        this.babyWeight = babyWeight;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Stores the reference itself, so later changes to the passed DefectChild are visible from
     * this PreBean and appear in its toString.
     */
    public void setDefectChild(DefectChild defectChild) {
        this.defectChild = defectChild;
    }

    public void setDeliveryCity(String deliveryCity) {
        this.deliveryCity = deliveryCity;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setDeliveryInstitution(String deliveryInstitution) {
        this.deliveryInstitution = deliveryInstitution;
    }

    public void setDeliveryProvince(String deliveryProvince) {
        this.deliveryProvince = deliveryProvince;
    }

    public void setDeliveryWay(String deliveryWay) {
        this.deliveryWay = deliveryWay;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setDocImage(String docImage) {
        this.docImage = docImage;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public void setGestationalWeek(String gestationalWeek) {
        this.gestationalWeek = gestationalWeek;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsMultyBirth(String isMultyBirth) {
        this.isMultyBirth = isMultyBirth;
    }

    public void setPregnancyResult(String pregnancyResult) {
        this.pregnancyResult = pregnancyResult;
    }

    public void setSurvivalSituation(String survivalSituation) {
        this.survivalSituation = survivalSituation;
    }

    public void setWay(String way) {
        this.way = way;
    }

    /**
     * Static nesting lets this be built and serialized without a PreBean. Its own serialVersionUID
     * and toString make it usable on its own; its 18 field names match NewPreBean's
     * DefectChildBean.
     */
    public static class DefectChild implements Serializable {
        /**
         * Separate from the outer class's constant; each class is versioned on its own, so
         * changing one does not affect the other.
         */
        private static final long serialVersionUID = 353416494783975029L;
        private String id;
        private String pregnancyId;
        private String babyGender;
        private String babyWeight;
        private String babyBirthday;
        private String gestationalWeek;
        private String createDate;
        private String defect;
        private String level;
        private String diagnosisBase;
        private String motherDrug;
        private String motherDisease;
        private String diagnosisTime;
        private String foetusNum;
        private String motherHarm;
        private String docName;
        private String docId;
        private String outcome;

        public static long getSerialVersionUID() {
            return serialVersionUID;
        }

        /**
         * Declared ahead of the alphabetical run of accessors; the order of members has no effect
         * on behaviour.
         */
        public String getOutcome() {
            return outcome;
        }

        public void setOutcome(String outcome) {
            this.outcome = outcome;
        }

        public String getBabyBirthday() {
            return babyBirthday;
        }

        public String getBabyGender() {
            return babyGender;
        }

        public String getBabyWeight() {
            return babyWeight;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDefect() {
            return defect;
        }

        public String getDiagnosisBase() {
            return diagnosisBase;
        }

        public String getDiagnosisTime() {
            return diagnosisTime;
        }

        public String getDocId() {
            return docId;
        }

        public String getDocName() {
            return docName;
        }

        public String getFoetusNum() {
            return foetusNum;
        }

        public String getGestationalWeek() {
            return gestationalWeek;
        }

        public String getId() {
            return id;
        }

        public String getLevel() {
            return level;
        }

        public String getMotherDisease() {
            return motherDisease;
        }

        public String getMotherDrug() {
            return motherDrug;
        }

        public String getMotherHarm() {
            return motherHarm;
        }

        public String getPregnancyId() {
            return pregnancyId;
        }

        /**
         * The setters below store the argument unchecked; null clears the field.
         */
        public void setBabyBirthday(String babyBirthday) {
            this.babyBirthday = babyBirthday;
        }

        public void setBabyGender(String babyGender) {
            this.babyGender = babyGender;
        }

        public void setBabyWeight(String babyWeight) {
            this.babyWeight = babyWeight;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setDefect(String defect) {
            this.defect = defect;
        }

        public void setDiagnosisBase(String diagnosisBase) {
            this.diagnosisBase = diagnosisBase;
        }

        public void setDiagnosisTime(String diagnosisTime) {
            this.diagnosisTime = diagnosisTime;
        }

        public void setDocId(String docId) {
            this.docId = docId;
        }

        public void setDocName(String docName) {
            this.docName = docName;
        }

        public void setFoetusNum(String foetusNum) {
            this.foetusNum = foetusNum;
        }

        public void setGestationalWeek(String gestationalWeek) {
            this.gestationalWeek = gestationalWeek;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setMotherDisease(String motherDisease) {
            this.motherDisease = motherDisease;
        }

        public void setMotherDrug(String motherDrug) {
            this.motherDrug = motherDrug;
        }

        public void setMotherHarm(String motherHarm) {
            this.motherHarm = motherHarm;
        }

        public void setPregnancyId(String pregnancyId) {
            this.pregnancyId = pregnancyId;
        }

        /**
         * The printed order differs from the declaration order: babyBirthday comes before
         * babyGender, and createDate comes near the end. A child with only id "3" and level "2"
         * set prints DefectChild{id='3', pregnancyId='null', ..., level='2', createDate='null',
         * ...}.
         */
        @Override
        public String toString() {
            return "DefectChild{" +
                    "id='" + id + '\'' +
                    ", pregnancyId='" + pregnancyId + '\'' +
                    ", babyBirthday='" + babyBirthday + '\'' +
                    ", babyGender='" + babyGender + '\'' +
                    ", babyWeight='" + babyWeight + '\'' +
                    ", gestationalWeek='" + gestationalWeek + '\'' +
                    ", foetusNum='" + foetusNum + '\'' +
                    ", outcome='" + outcome + '\'' +
                    ", diagnosisBase='" + diagnosisBase + '\'' +
                    ", diagnosisTime='" + diagnosisTime + '\'' +
                    ", defect='" + defect + '\'' +
                    ", motherDisease='" + motherDisease + '\'' +
                    ", motherDrug='" + motherDrug + '\'' +
                    ", motherHarm='" + motherHarm + '\'' +
                    ", level='" + level + '\'' +
                    ", createDate='" + createDate + '\'' +
                    ", docId='" + docId + '\'' +
                    ", docName='" + docName + '\'' +
                    '}';
        }
    }
}
