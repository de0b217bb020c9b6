/*
 * Models a nested record: an outer object holds a state string and a result, the result wraps one
 * pregnancy holder, and that holder may carry one defectChild holder. Every level is a plain
 * mutable bean whose setters store the given value without checks. Any field, including each
 * nested object, stays null until something sets it. Dates, weights and week counts are kept as
 * raw Strings and nothing here parses or validates them, so callers must convert them and handle
 * blank or malformed text.
 */
package com.Symevia.activity.newteam.bean.homeact;

import java.io.Serializable;

/**
 * No serialVersionUID is declared here or in the nested classes, so Java serialization derives one
 * from each class's shape. Adding, removing or retyping a field changes that value and makes
 * copies serialized earlier unreadable.
 */
public class NewPreBean implements Serializable {
    /**
     * Holds the nested payload. Reach it as getResult().getPregnancy() with a null check at each
     * step, since this class creates neither level itself.
     */
    private ResultBean result;
    /**
     * Status text kept exactly as set; this class compares it with nothing and maps it to nothing.
     */
    private String state;

    public ResultBean getResult() {
        return result;
    }

    public String getState() {
        return state;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * String concatenation calls ResultBean's toString, which is not overridden, so the result
     * part shows only the class name, @ and a hex hash code rather than any field. For example,
     * with state "1" and no result this prints NewPreBean{result=null, state='1'}.
     */
    @Override
    public String toString() {
        return "NewPreBean{" +
                "result=" + result +
                ", state='" + state + '\'' +
                '}';
    }

    /**
     * Single-field wrapper between the outer bean and the pregnancy data. It must stay
     * Serializable: when a NewPreBean is written with default serialization, a non-null field of a
     * non-serializable type throws NotSerializableException.
     */
    public static class ResultBean implements Serializable {
        /**
         * Null until setPregnancy is called; nothing builds a default instance.
         */
        private PregnancyBean pregnancy;

        public PregnancyBean getPregnancy() {
            return pregnancy;
        }

        public void setPregnancy(PregnancyBean pregnancy) {
            this.pregnancy = pregnancy;
        }

        /**
         * Its 19 fields have the same names and String types as PreBean's top-level fields, but
         * the child type is DefectChildBean rather than PreBean.DefectChild. Moving data between
         * the two therefore means copying field by field. It does not override toString, so
         * printing it gives only identity text.
         */
        public static class PregnancyBean implements Serializable{
            private String code;
            private String docImage;
            private String deliveryDate;
            /**
             * way and deliveryWay are separate fields with separate accessors; setting one leaves
             * the other unchanged.
             */
            private String way;
            /**
             * A String rather than a boolean, so there is no false default: it stays null until
             * set, and any text is accepted.
             */
            private String isMultyBirth;
            private String id;
            private String gestationalWeek;
            private String babyGender;
            private String docId;


            private String deliveryProvince;
            private String createDate;
            private String deliveryWay;
            private String deliveryInstitution;
            private String survivalSituation;
            private String finish;
            /**
             * babyWeight and gestationalWeek hold text, so values such as "3.2" and "3200" are
             * both accepted unchanged; any unit or number check is left to the reader.
             */
            private String babyWeight;
            private String pregnancyResult;
            private String deliveryCity;
            /**
             * Optional nested record; null when absent, so check it before reading its fields.
             */
            private DefectChildBean defectChild;


            /**
             * The accessors below are plain field reads in alphabetical order; none copies, trims
             * or checks values, and each returns null for a field not yet set.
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

            public DefectChildBean getDefectChild() {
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
             * The setters store the argument as given; passing null clears the field.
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
             * Stores the reference itself, so later changes made through that DefectChildBean
             * object are visible from this bean too.
             */
            public void setDefectChild(DefectChildBean defectChild) {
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
             * Static nesting three levels deep, so an instance can be created as new
             * NewPreBean.ResultBean.PregnancyBean.DefectChildBean() without any enclosing object.
             * Its 18 fields match PreBean.DefectChild by name, but it has no serialVersionUID or
             * toString of its own.
             */
            public static class DefectChildBean implements Serializable{
                private String createDate;
                private String babyGender;
                private String babyWeight;
                private String babyBirthday;
                private String gestationalWeek;
                private String defect;
                private String id;
                private String diagnosisBase;
                private String diagnosisTime;
                /**
                 * foetusNum is kept as text; no count or range is enforced.
                 */
                private String foetusNum;
                private String level;
                private String motherDrug;
                private String motherDisease;
                private String outcome;
                /**
                 * A String of its own; nothing ties it to the enclosing PregnancyBean's id, so the
                 * two can differ or both be null.
                 */
                private String pregnancyId;
                private String docName;
                private String motherHarm;
                private String docId;

                /**
                 * The getters below are plain reads in alphabetical order and return null for any
                 * field not yet set.
                 */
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

                public String getOutcome() {
                    return outcome;
                }

                public String getPregnancyId() {
                    return pregnancyId;
                }

                /**
                 * The setters below store the argument unchecked; null is accepted and clears the
                 * field.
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

                public void setOutcome(String outcome) {
                    this.outcome = outcome;
                }

                public void setPregnancyId(String pregnancyId) {
                    this.pregnancyId = pregnancyId;
                }
            }
        }
    }
}
