/*
 * Holds a tree of mutable, serializable records with no logic of their own. NewPreBean carries a
 * state string and a ResultBean, which carries one PregnancyBean, which in turn carries a
 * DefectChildBean and nine slots typed Polycyme0Bean to Polycyme8Bean. Every leaf value is a
 * String and every field starts as null, so a reader must null-check each level before descending,
 * as in getResult().getPregnancy().getDefectChild(). Setters store the given reference, so an
 * object passed in stays shared with the caller and later changes to it show through the getters.
 */
package com.Symevia.activity.followup.pregnancy.bean;

import java.io.Serializable;

/**
 * Java serialization can write a whole NewPreBean only because every nested type reachable from
 * its fields also implements Serializable, directly or through PolycymeBean; adding a field of a
 * non-serializable type would make writing fail with NotSerializableException.
 */
public class NewPreBean implements Serializable {

    /**
     * This is the only path to the pregnancy data; getState does not depend on it, so state can be
     * read while result is still null.
     */
    private ResultBean result;
    /**
     * Kept beside result rather than inside it and never checked here, so a non-null state does
     * not mean result has been set.
     */
    private String state;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Adds one level of nesting around a single field, so the pregnancy data always sits two
     * getter calls below NewPreBean.
     */
    public static class ResultBean implements Serializable {

        /**
         * ResultBean has no other state, so an instance whose pregnancy is null carries no data at
         * all.
         */
        private PregnancyBean pregnancy;

        public PregnancyBean getPregnancy() {
            return pregnancy;
        }

        public void setPregnancy(PregnancyBean pregnancy) {
            this.pregnancy = pregnancy;
        }

        /**
         * The main record: flat String attributes plus one DefectChildBean and nine PolycymeBean
         * subclass slots, none of them parsed or validated here.
         */
        public static class PregnancyBean implements Serializable {

            /**
             * Even attributes named like counts, weights and weeks, such as babyWeight,
             * gestationalWeek and multyBirthNum, are Strings, so any parsing, unit handling and
             * range checks fall to the code that reads them.
             */
            private String babyGender;
            private String babyWeight;
            private String code;
            private String createDate;
            /**
             * DefectChildBean repeats babyGender, babyWeight, gestationalWeek, docId and
             * createDate under the same names; nothing here copies or compares them between the
             * two levels, so the values can differ.
             */
            private DefectChildBean defectChild;
            private String deliveryCity;
            private String deliveryDate;
            private String deliveryInstitution;
            private String deliveryProvince;
            private String deliveryWay;
            private String docId;
            private String docImage;
            /**
             * finish and way accept any text, including empty, because no allowed values are
             * enforced.
             */
            private String finish;
            private String gestationalWeek;
            private String id;
            /**
             * isMultyBirth and multyBirthNum are independent Strings: setting one does not touch
             * the other or decide which polycyme slots get filled.
             */
            private String isMultyBirth;
            private String multyBirthNum;
            private String pregnancyResult;
            private String survivalSituation;
            private String way;
            /**
             * Nine slots, declared from polycyme8 down to polycyme0, each with its own subclass of
             * PolycymeBean; PregnancyBean can name these types without qualification because they
             * are members of the enclosing NewPreBean, not of PregnancyBean.
             */
            private Polycyme8Bean polycyme8;
            private Polycyme7Bean polycyme7;
            private Polycyme6Bean polycyme6;
            private Polycyme5Bean polycyme5;
            private Polycyme4Bean polycyme4;
            private Polycyme3Bean polycyme3;
            private Polycyme2Bean polycyme2;
            private Polycyme1Bean polycyme1;
            private Polycyme0Bean polycyme0;

            public String getBabyGender() {
                return babyGender;
            }

            public void setBabyGender(String babyGender) {
                this.babyGender = babyGender;
            }

            public String getBabyWeight() {
                return babyWeight;
            }

            public void setBabyWeight(String babyWeight) {
                this.babyWeight = babyWeight;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public DefectChildBean getDefectChild() {
                return defectChild;
            }

            /**
             * Stores the reference as given; no check ties the child's pregnancyId to this
             * record's id.
             */
            public void setDefectChild(DefectChildBean defectChild) {
                this.defectChild = defectChild;
            }

            public String getDeliveryCity() {
                return deliveryCity;
            }

            public void setDeliveryCity(String deliveryCity) {
                this.deliveryCity = deliveryCity;
            }

            public String getDeliveryDate() {
                return deliveryDate;
            }

            public void setDeliveryDate(String deliveryDate) {
                this.deliveryDate = deliveryDate;
            }

            public String getDeliveryInstitution() {
                return deliveryInstitution;
            }

            public void setDeliveryInstitution(String deliveryInstitution) {
                this.deliveryInstitution = deliveryInstitution;
            }

            public String getDeliveryProvince() {
                return deliveryProvince;
            }

            public void setDeliveryProvince(String deliveryProvince) {
                this.deliveryProvince = deliveryProvince;
            }

            public String getDeliveryWay() {
                return deliveryWay;
            }

            public void setDeliveryWay(String deliveryWay) {
                this.deliveryWay = deliveryWay;
            }

            public String getDocId() {
                return docId;
            }

            public void setDocId(String docId) {
                this.docId = docId;
            }

            public String getDocImage() {
                return docImage;
            }

            public void setDocImage(String docImage) {
                this.docImage = docImage;
            }

            public String getFinish() {
                return finish;
            }

            public void setFinish(String finish) {
                this.finish = finish;
            }

            public String getGestationalWeek() {
                return gestationalWeek;
            }

            public void setGestationalWeek(String gestationalWeek) {
                this.gestationalWeek = gestationalWeek;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIsMultyBirth() {
                return isMultyBirth;
            }

            public void setIsMultyBirth(String isMultyBirth) {
                this.isMultyBirth = isMultyBirth;
            }

            public String getMultyBirthNum() {
                return multyBirthNum;
            }

            public void setMultyBirthNum(String multyBirthNum) {
                this.multyBirthNum = multyBirthNum;
            }

            public String getPregnancyResult() {
                return pregnancyResult;
            }

            public void setPregnancyResult(String pregnancyResult) {
                this.pregnancyResult = pregnancyResult;
            }

            /**
             * Each polycyme accessor pair works on exactly one slot and takes that slot's own
             * subclass, so a Polycyme7Bean cannot be passed to setPolycyme8 even though both carry
             * identical fields.
             */
            public Polycyme8Bean getPolycyme8() {
                return polycyme8;
            }

            public void setPolycyme8(Polycyme8Bean polycyme8) {
                this.polycyme8 = polycyme8;
            }

            public Polycyme7Bean getPolycyme7() {
                return polycyme7;
            }

            public void setPolycyme7(Polycyme7Bean polycyme7) {
                this.polycyme7 = polycyme7;
            }

            public Polycyme6Bean getPolycyme6() {
                return polycyme6;
            }

            public void setPolycyme6(Polycyme6Bean polycyme6) {
                this.polycyme6 = polycyme6;
            }

            public Polycyme5Bean getPolycyme5() {
                return polycyme5;
            }

            public void setPolycyme5(Polycyme5Bean polycyme5) {
                this.polycyme5 = polycyme5;
            }

            public Polycyme4Bean getPolycyme4() {
                return polycyme4;
            }

            public void setPolycyme4(Polycyme4Bean polycyme4) {
                this.polycyme4 = polycyme4;
            }

            public Polycyme3Bean getPolycyme3() {
                return polycyme3;
            }

            public void setPolycyme3(Polycyme3Bean polycyme3) {
                this.polycyme3 = polycyme3;
            }

            public Polycyme2Bean getPolycyme2() {
                return polycyme2;
            }

            public void setPolycyme2(Polycyme2Bean polycyme2) {
                this.polycyme2 = polycyme2;
            }

            public Polycyme1Bean getPolycyme1() {
                return polycyme1;
            }

            public void setPolycyme1(Polycyme1Bean polycyme1) {
                this.polycyme1 = polycyme1;
            }

            public Polycyme0Bean getPolycyme0() {
                return polycyme0;
            }

            public void setPolycyme0(Polycyme0Bean polycyme0) {
                this.polycyme0 = polycyme0;
            }

            public String getSurvivalSituation() {
                return survivalSituation;
            }

            public void setSurvivalSituation(String survivalSituation) {
                this.survivalSituation = survivalSituation;
            }

            public String getWay() {
                return way;
            }

            public void setWay(String way) {
                this.way = way;
            }

            /**
             * Nested inside PregnancyBean, so outside code names it
             * NewPreBean.ResultBean.PregnancyBean.DefectChildBean; it has eighteen String fields
             * and only accessors.
             */
            public static class DefectChildBean implements Serializable {
                /**
                 * babyBirthday, diagnosisTime and createDate are Strings, so no date format is
                 * enforced, and comparing them orders them as text, not as dates.
                 */
                private String babyBirthday;
                private String babyGender;
                private String babyWeight;
                private String createDate;
                private String defect;
                private String diagnosisBase;
                private String diagnosisTime;
                private String docId;
                private String docName;
                private String foetusNum;
                private String gestationalWeek;
                private String id;
                private String level;
                private String motherDisease;
                private String motherDrug;
                private String motherHarm;
                private String outcome;
                /**
                 * pregnancyId sits beside the enclosing PregnancyBean's id; the two are set
                 * separately and nothing in this file keeps them equal.
                 */
                private String pregnancyId;

                public String getBabyBirthday() {
                    return babyBirthday;
                }

                public void setBabyBirthday(String babyBirthday) {
                    this.babyBirthday = babyBirthday;
                }

                public String getBabyGender() {
                    return babyGender;
                }

                public void setBabyGender(String babyGender) {
                    this.babyGender = babyGender;
                }

                public String getBabyWeight() {
                    return babyWeight;
                }

                public void setBabyWeight(String babyWeight) {
                    this.babyWeight = babyWeight;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public String getDefect() {
                    return defect;
                }

                public void setDefect(String defect) {
                    this.defect = defect;
                }

                public String getDiagnosisBase() {
                    return diagnosisBase;
                }

                public void setDiagnosisBase(String diagnosisBase) {
                    this.diagnosisBase = diagnosisBase;
                }

                public String getDiagnosisTime() {
                    return diagnosisTime;
                }

                public void setDiagnosisTime(String diagnosisTime) {
                    this.diagnosisTime = diagnosisTime;
                }

                public String getDocId() {
                    return docId;
                }

                public void setDocId(String docId) {
                    this.docId = docId;
                }

                public String getDocName() {
                    return docName;
                }

                public void setDocName(String docName) {
                    this.docName = docName;
                }

                public String getFoetusNum() {
                    return foetusNum;
                }

                public void setFoetusNum(String foetusNum) {
                    this.foetusNum = foetusNum;
                }

                public String getGestationalWeek() {
                    return gestationalWeek;
                }

                public void setGestationalWeek(String gestationalWeek) {
                    this.gestationalWeek = gestationalWeek;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getLevel() {
                    return level;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public String getMotherDisease() {
                    return motherDisease;
                }

                public void setMotherDisease(String motherDisease) {
                    this.motherDisease = motherDisease;
                }

                public String getMotherDrug() {
                    return motherDrug;
                }

                public void setMotherDrug(String motherDrug) {
                    this.motherDrug = motherDrug;
                }

                public String getMotherHarm() {
                    return motherHarm;
                }

                public void setMotherHarm(String motherHarm) {
                    this.motherHarm = motherHarm;
                }

                public String getOutcome() {
                    return outcome;
                }

                public void setOutcome(String outcome) {
                    this.outcome = outcome;
                }

                public String getPregnancyId() {
                    return pregnancyId;
                }

                public void setPregnancyId(String pregnancyId) {
                    this.pregnancyId = pregnancyId;
                }
            }


        }
    }

    /**
     * Declares the six String fields shared by all nine polycyme slot types, which inherit them
     * together with Serializable; it is nested directly in NewPreBean, two levels above the
     * PregnancyBean that uses it.
     */
    public static class PolycymeBean implements Serializable {
        /**
         * This id is separate from PregnancyBean's id; a slot is tied to its record only by the
         * field that holds it.
         */
        private String id;
        private String babyGender;
        private String babyWeight;
        private String code;
        private String deliveryWay;
        private String survivalSituation;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }


        public String getBabyGender() {
            return babyGender;
        }

        public void setBabyGender(String babyGender) {
            this.babyGender = babyGender;
        }

        public String getBabyWeight() {
            return babyWeight;
        }

        public void setBabyWeight(String babyWeight) {
            this.babyWeight = babyWeight;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDeliveryWay() {
            return deliveryWay;
        }

        public void setDeliveryWay(String deliveryWay) {
            this.deliveryWay = deliveryWay;
        }


        public String getSurvivalSituation() {
            return survivalSituation;
        }

        public void setSurvivalSituation(String survivalSituation) {
            this.survivalSituation = survivalSituation;
        }


    }

    /**
     * Adds no members, so it behaves exactly like PolycymeBean, and its only effect is to give the
     * polycyme8 slot a type of its own, named NewPreBean.Polycyme8Bean from outside; the same
     * holds for each subclass down to Polycyme0Bean.
     */
    public static class Polycyme8Bean extends PolycymeBean {

    }

    public static class Polycyme7Bean extends PolycymeBean {

    }

    public static class Polycyme6Bean extends PolycymeBean {

    }

    public static class Polycyme5Bean extends PolycymeBean {

    }

    public static class Polycyme4Bean extends PolycymeBean {

    }

    public static class Polycyme3Bean extends PolycymeBean {

    }

    public static class Polycyme2Bean extends PolycymeBean {

    }

    public static class Polycyme1Bean extends PolycymeBean {

    }

    /**
     * Last of the nine empty subclasses; a field added to PolycymeBean reaches all nine slots at
     * once, while one added here affects only polycyme0.
     */
    public static class Polycyme0Bean extends PolycymeBean {

    }


}
