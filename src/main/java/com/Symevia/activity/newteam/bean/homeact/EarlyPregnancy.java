/*
 * Holds one record as 27 string fields, each starting as the empty string rather than null.
 * Instances come either from the 26-argument constructor, which fills every field except earid, or
 * from the no-arg constructor followed by setters; earid can only be filled through setEarid. The
 * 26 constructor fields have the same names as the nested beans in FollowDetailsBean and
 * FollowUpListBean, but neither class converts into this one, so moving data across means copying
 * field by field. toString prints those 26 fields one per line and leaves earid out.
 */
package com.Symevia.activity.newteam.bean.homeact;

import java.io.Serializable;

public class EarlyPregnancy implements Serializable {

	/**
	 * Arguments are positional and all are String, so swapping two neighbours such as
	 * folicAcidTime and folicAcidWay still compiles and stores each value in the other's field;
	 * check the order against this list when calling.
	 */
	public EarlyPregnancy(String bultrasoundResult, String code,
			String contactHarm, String createDate,
			String diagnoseInstitution, String disease, String docId,
			String docImage, String drug, String eatMeatEgg, String finish,
			String folicAcidTime, String folicAcidWay, String hateVegetables,
			String husbandIsSmoking, String id, String institutions,
			String institutionsOther, String isDrinking, String isLmtAccurate,
			String isSmoking, String lastMenstrualDate, String result,
			String satisfaction, String urinePregnancyResult, String way) {
		// Field initializers run right after this super() call and before the assignments below.
		// Each field is therefore first set to the empty string and then overwritten with its
		// argument, so a null argument ends up stored as null, not as the empty string.
		super();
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
	 * The empty-string defaults keep getters from returning null on objects built with the no-arg
	 * constructor, so callers can call equals or isEmpty on an unset field. A setter or
	 * constructor argument of null removes that default.
	 */
	private String bultrasoundResult = "";
	private String code = "";
	private String contactHarm = "";
	private String createDate = "";
	private String diagnoseInstitution = "";
	private String disease = "";
	private String docId = "";
	private String docImage = "";
	private String drug = "";
	private String eatMeatEgg = "";
	private String finish = "";
	private String folicAcidTime = "";
	private String folicAcidWay = "";
	private String hateVegetables = "";
	private String husbandIsSmoking = "";
	private String id = "";
	private String institutions = "";
	private String institutionsOther = "";
	/**
	 * isDrinking, isLmtAccurate, isSmoking and husbandIsSmoking are strings, not booleans, so
	 * tests on them must compare text with equals; any string is accepted, including the empty
	 * default.
	 */
	private String isDrinking = "";
	private String isLmtAccurate = "";
	private String isSmoking = "";
	private String lastMenstrualDate = "";
	private String result = "";
	private String satisfaction = "";
	private String urinePregnancyResult = "";
	private String way = "";
	/**
	 * earid is not a constructor parameter and toString does not print it, so it keeps its empty
	 * default unless setEarid is called after construction.
	 */
	private String earid = "";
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
	public String getEarid() {
		return earid;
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
	 * Setters store the argument unchanged, with no trimming or checks, and setting null replaces
	 * the empty-string default.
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
	public void setEarid(String earid) {
		this.earid = earid;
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

	/**
	 * Declaring the 26-argument constructor removes Java's implicit no-arg constructor, so this
	 * one is needed to create an empty record; it leaves all 27 fields at their empty-string
	 * defaults.
	 */
	public EarlyPregnancy() {
		super();
	}

	/**
	 * Builds the text by plain concatenation, with a newline before each comma so every field
	 * starts its own line. For a fresh no-arg instance the result is "EarlyPregnancy
	 * [bultrasoundResult=", then 25 lines such as ", code=", then a line "]". A field holding null
	 * prints as the word null.
	 */
	@Override
	public String toString() {
		return "EarlyPregnancy [bultrasoundResult=" + bultrasoundResult
				+ "\n, code=" + code + "\n, contactHarm=" + contactHarm
				+ "\n, createDate=" + createDate + "\n, diagnoseInstitution="
				+ diagnoseInstitution + "\n, disease=" + disease + "\n, docId="
				+ docId + "\n, docImage=" + docImage + "\n, drug=" + drug
				+ "\n, eatMeatEgg=" + eatMeatEgg + "\n, finish=" + finish
				+ "\n, folicAcidTime=" + folicAcidTime + "\n, folicAcidWay="
				+ folicAcidWay + "\n, hateVegetables=" + hateVegetables
				+ "\n, husbandIsSmoking=" + husbandIsSmoking + "\n, id=" + id
				+ "\n, institutions=" + institutions + "\n, institutionsOther="
				+ institutionsOther + "\n, isDrinking=" + isDrinking
				+ "\n, isLmtAccurate=" + isLmtAccurate + "\n, isSmoking="
				+ isSmoking + "\n, lastMenstrualDate=" + lastMenstrualDate
				+ "\n, result=" + result + "\n, satisfaction=" + satisfaction
				+ "\n, urinePregnancyResult=" + urinePregnancyResult
				+ "\n, way=" + way + "\n]";
	}
}
