/*
 * Models a list reply in three levels: the outer object holds a state string and a ResultBean, the
 * ResultBean holds a list of EarlyPregnancyListBean records, and each record holds 26 string
 * fields. Readers call getResult(), then getEarlyPregnancyList(), then iterate. The list is null
 * until set and may also be empty, and in either case there is nothing to show. The record fields
 * match FollowDetailsBean.EarlyPregnancyBean one for one, but the two are separate types, so a
 * record from this list cannot be passed where the other is expected without copying.
 */
package com.Symevia.activity.newteam.bean.homeact;

import java.util.List;

public class FollowUpListBean {

    /**
     * Null until setResult is called; check it before reaching the list.
     */
    private ResultBean result;
    /**
     * Plain text carried beside the result; this class gives no meaning to any of its values.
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
     * Static nested class, created with new FollowUpListBean.ResultBean() and holding no link to
     * an outer instance.
     */
    public static class ResultBean {

        /**
         * The field name starts with a capital letter, while its accessors imply the property
         * earlyPregnancyList. Reflection on fields sees EarlyPregnancyList and JavaBeans
         * introspection sees earlyPregnancyList, so any mapping by name depends on which of the
         * two it reads, and renaming either side changes the key it matches.
         */
        private List<EarlyPregnancyListBean> EarlyPregnancyList;

        /**
         * Returns the stored list reference itself, not a copy, so adding or removing items
         * through the returned list changes this bean's contents if that list is mutable.
         */
        public List<EarlyPregnancyListBean> getEarlyPregnancyList() {
            return EarlyPregnancyList;
        }

        /**
         * Keeps the caller's list object as given, so later changes the caller makes to that list
         * show up here; passing null clears it.
         */
        public void setEarlyPregnancyList(List<EarlyPregnancyListBean> EarlyPregnancyList) {
            this.EarlyPregnancyList = EarlyPregnancyList;
        }

        /**
         * Static, with only the implicit no-arg constructor, so each record starts empty and is
         * filled through its setters.
         */
        public static class EarlyPregnancyListBean {
            /**
             * Every field defaults to null, while the same names in EarlyPregnancy default to the
             * empty string, so copying a record there can turn an expected empty value into null.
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
             * A string field of the record, unrelated to the outer result field despite the shared
             * name.
             */
            private String result;
            private String satisfaction;
            private String urinePregnancyResult;
            private String way;

            /**
             * Getters return fields as stored, and null when unset.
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
             * Setters store values as given, with no checks, and each field needs its own call
             * because there is no bulk setter.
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
             * Every field is an independent String, so a record can be left partly filled and
             * nothing here detects it.
             */
            public void setWay(String way) {
                this.way = way;
            }
        }
    }
}
