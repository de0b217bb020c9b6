/*
 * Carries one early-pregnancy record as 26 String properties: lifestyle answers, folic-acid and
 * drug use, menstrual and test results, institutions, doctor, satisfaction and finish status.
 * Every value, including dates, codes and yes/no answers, is stored exactly as given, with no
 * parsing or range check, so interpreting a value is left to the caller. A record is built either
 * empty and filled through setters, or in one call through the all-fields constructor.
 * Implementing Serializable lets a whole record be written and read back with Java serialization.
 */
package com.Symevia.entity;

import java.io.Serializable;

public class EarlyPregnancy implements Serializable {

	// 【早早孕详情】的相关数据

	/**
	 * 是否饮酒 0不饮酒 1饮酒 2以前饮酒，现在不饮酒
	 */
	private String isDrinking;
	/**
	 * 是否接触过有害物、有毒、有毒物质或出破碎机、电离辐射 0没有接触过 1有
	 */
	private String contactHarm;
	/**
	 * 丈夫是否吸烟 0不吸 1吸
	 */
	private String husbandIsSmoking;
	/**
	 * 是否吸烟 0不吸 1吸
	 */
	private String isSmoking;
	/**
	 * 单号
	 */
	private String code;
	/**
	 * 医生id
	 */
	private String docId;
	/**
	 * 医生头像
	 */
	private String docImage;
	/**
	 * 生理疾病与遗传病史
	 */
	private String disease;
	/**
	 * 是否吃肉蛋类 1是 2否
	 */
	private String eatMeatEgg;
	/**
	 * 是否不喜欢蔬菜 1是 2否
	 */
	private String hateVegetables;
	/**
	 * 早早孕单号
	 */
	private String id;
	/**
	 * 结果 早早孕报告结论
	 */
	private String result;
	/**
	 * 是否按照说明服用叶酸 1是 2否
	 */
	private String folicAcidWay;
	/**
	 * 早早孕日期
	 */
	private String createDate;
	/**
	 * 诊断机构
	 */
	private String diagnoseInstitution;
	/**
	 * 服用叶酸时间
	 */
	private String folicAcidTime;
	/**
	 * 末次月经日期是否准确
	 */
	private String isLmtAccurate;
	/**
	 * B超检查结果
	 */
	private String bultrasoundResult;
	/**
	 * 是否服药 1是 2否
	 */
	private String drug;
	/**
	 * 其他建档机构
	 */
	private String institutionsOther;
	/**
	 * 是否结束
	 */
	private String finish;
	/**
	 * 末次月经日期
	 */
	private String lastMenstrualDate;
	/**
	 * 满意度 1：特别满意 2：满意 3：一般 4：不满意 5：特别不满意
	 */
	private String satisfaction;
	/**
	 * 开始建档机构
	 */
	private String institutions;
	/**
	 * 尿妊娠结果
	 */
	private String urinePregnancyResult;
	/**
	 * The only field with no description, so its allowed values are not defined here.
	 */
	private String way;

	/**
	 * id and code are separate fields, and this returns id only. A caller that wants code must
	 * call getCode.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getIsSmoking() {
		return isSmoking;
	}

	public void setIsSmoking(String isSmoking) {
		this.isSmoking = isSmoking;
	}

	public String getHusbandIsSmoking() {
		return husbandIsSmoking;
	}

	public void setHusbandIsSmoking(String husbandIsSmoking) {
		this.husbandIsSmoking = husbandIsSmoking;
	}

	public String getIsDrinking() {
		return isDrinking;
	}

	/**
	 * Stores the value unchecked. The 0/1/2 coding in the field comment is not enforced, so "3" or
	 * null is accepted.
	 */
	public void setIsDrinking(String isDrinking) {
		this.isDrinking = isDrinking;
	}

	public String getInstitutionsOther() {
		return institutionsOther;
	}

	public void setInstitutionsOther(String institutionsOther) {
		this.institutionsOther = institutionsOther;
	}

	public String getInstitutions() {
		return institutions;
	}

	public void setInstitutions(String institutions) {
		this.institutions = institutions;
	}

	public String getEatMeatEgg() {
		return eatMeatEgg;
	}

	/**
	 * The yes/no answers use two codings. Smoking and harm contact use 0 for no and 1 for yes,
	 * while this field, hateVegetables, folicAcidWay and drug use 1 for yes and 2 for no. A "1"
	 * means yes in both, but "0" and "2" mean no in different fields.
	 */
	public void setEatMeatEgg(String eatMeatEgg) {
		this.eatMeatEgg = eatMeatEgg;
	}

	public String getHateVegetables() {
		return hateVegetables;
	}

	public void setHateVegetables(String hateVegetables) {
		this.hateVegetables = hateVegetables;
	}

	public String getContactHarm() {
		return contactHarm;
	}

	public void setContactHarm(String contactHarm) {
		this.contactHarm = contactHarm;
	}

	public String getDisease() {
		return disease;
	}

	public void setDisease(String disease) {
		this.disease = disease;
	}

	public String getSatisfaction() {
		return satisfaction;
	}

	/**
	 * The 1 to 5 scale runs from most to least satisfied and is not enforced. For example, "6" or
	 * an empty string is stored as given.
	 */
	public void setSatisfaction(String satisfaction) {
		this.satisfaction = satisfaction;
	}

	public String getFinish() {
		return finish;
	}

	public void setFinish(String finish) {
		this.finish = finish;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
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

	/**
	 * Returns the date text as stored. Any date arithmetic, such as counting weeks from this date,
	 * needs the caller to parse it, and isLmtAccurate says whether it can be relied on.
	 */
	public String getLastMenstrualDate() {
		return lastMenstrualDate;
	}

	public void setLastMenstrualDate(String lastMenstrualDate) {
		this.lastMenstrualDate = lastMenstrualDate;
	}

	public String getBultrasoundResult() {
		return bultrasoundResult;
	}

	public void setBultrasoundResult(String bultrasoundResult) {
		this.bultrasoundResult = bultrasoundResult;
	}

	public String getUrinePregnancyResult() {
		return urinePregnancyResult;
	}

	public void setUrinePregnancyResult(String urinePregnancyResult) {
		this.urinePregnancyResult = urinePregnancyResult;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getDiagnoseInstitution() {
		return diagnoseInstitution;
	}

	public void setDiagnoseInstitution(String diagnoseInstitution) {
		this.diagnoseInstitution = diagnoseInstitution;
	}

	public String getIsLmtAccurate() {
		return isLmtAccurate;
	}

	public void setIsLmtAccurate(String isLmtAccurate) {
		this.isLmtAccurate = isLmtAccurate;
	}

	public String getDrug() {
		return drug;
	}

	public void setDrug(String drug) {
		this.drug = drug;
	}

	public String getFolicAcidWay() {
		return folicAcidWay;
	}

	public void setFolicAcidWay(String folicAcidWay) {
		this.folicAcidWay = folicAcidWay;
	}

	public String getFolicAcidTime() {
		return folicAcidTime;
	}

	public void setFolicAcidTime(String folicAcidTime) {
		this.folicAcidTime = folicAcidTime;
	}

	public String getWay() {
		return way;
	}

	public void setWay(String way) {
		this.way = way;
	}


	/**
	 * Lists all 26 fields in alphabetical order, not declaration order, and prints null for unset
	 * ones.
	 */
	@Override
	public String toString() {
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

	/**
	 * The parameters are in alphabetical order, not field order. For example, the 1st argument
	 * goes to bultrasoundResult, the 16th to id and the 26th to way. All are Strings, so
	 * misplacing one still compiles and assigns the value to the wrong field.
	 */
	public EarlyPregnancy(String bultrasoundResult, String code,
			String contactHarm, String createDate, String diagnoseInstitution,
			String disease, String docId, String docImage, String drug,
			String eatMeatEgg, String finish, String folicAcidTime,
			String folicAcidWay, String hateVegetables, String husbandIsSmoking,
			String id, String institutions, String institutionsOther,
			String isDrinking, String isLmtAccurate, String isSmoking,
			String lastMenstrualDate, String result, String satisfaction,
			String urinePregnancyResult, String way) {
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
	 * Leaves all 26 fields null for filling through setters.
	 */
	public EarlyPregnancy() {
		super();
	}

}
