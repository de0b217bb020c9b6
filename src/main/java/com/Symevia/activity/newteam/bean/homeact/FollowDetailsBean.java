/*
 * Models a nested reply in three levels: the outer object holds a state string and a ResultBean,
 * the ResultBean holds one EarlyPregnancyBean, and that bean holds 26 string fields. A reader
 * calls getResult(), then getEarlyPregnancy(), then a field getter, and any level may be null if
 * it was never set, so each step needs its own null check. The inner field names match the
 * EarlyPregnancy class, but here every field starts null instead of empty, and none of these
 * classes is Serializable.
 */
package com.Symevia.activity.newteam.bean.homeact;

public class FollowDetailsBean {

    /**
     * Null until setResult is called. getResult returns this same ResultBean instance, so changes
     * made through it are seen by every holder of this object.
     */
    private ResultBean result;
    /**
     * Kept as free text; nothing in this class interprets it, so any success test is up to the
     * caller.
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
     * Declared static, so it can be created with new FollowDetailsBean.ResultBean() without an
     * outer instance and holds no reference to one.
     */
    public static class ResultBean {

        /**
         * Holds a single record, not a list; FollowUpListBean carries a list of records with the
         * same fields.
         */
        private EarlyPregnancyBean earlyPregnancy;

        public EarlyPregnancyBean getEarlyPregnancy() {
            return earlyPregnancy;
        }

        public void setEarlyPregnancy(EarlyPregnancyBean earlyPregnancy) {
            this.earlyPregnancy = earlyPregnancy;
        }

        /**
         * Also static and has only the implicit no-arg constructor, so every instance starts empty
         * and is filled through its 26 setters.
         */
        public static class EarlyPregnancyBean {
            /**
             * All fields default to null, unlike EarlyPregnancy where they default to the empty
             * string. Code that copies between the two must decide how to treat missing values.
             */
            private String bultrasoundResult;
            private String code;
            private String contactHarm;
            private String createDate;
            private String diagnoseInstitution;
            private String disease;
            private String docId;
            private String docImage;
            private String drug;
            private String eatMeatEgg;
            private String finish;
            private String folicAcidTime;
            private String folicAcidWay;
            private String hateVegetables;
            private String husbandIsSmoking;
            private String id;
            private String institutions;
            private String institutionsOther;
            private String isDrinking;
            private String isLmtAccurate;
            private String isSmoking;
            private String lastMenstrualDate;
            /**
             * This result is a plain string inside the record and has nothing to do with the outer
             * ResultBean field of the same name.
             */
            private String result;
            private String satisfaction;
            private String urinePregnancyResult;
            private String way;

            /**
             * Each getter returns its field directly with no fallback value, so an unset field
             * comes back as null.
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
             * Each setter stores its argument without checks, so null and empty strings are
             * accepted and replace any earlier value.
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

            /**
             * There is no bulk setter or copy method, so filling this bean from an EarlyPregnancy
             * takes one setter call per field.
             */
            public void setWay(String way) {
                this.way = way;
            }
        }
    }
}
