/*
 * Collects a follow-up record for one pregnancy through three forms that share a single click
 * listener: early-pregnancy answers, delivery details and birth-defect details. In the
 * early-pregnancy form, each top-level option row writes a numeric code into the shared
 * earlyPregnancy object as soon as it is tapped. Sub-options and the delivery and defect choices
 * are kept in view tags instead, and those tags are only read when a save button is pressed. Each
 * save button checks its required fields, stops at the first gap with a toast, and then flattens
 * the choices into comma-joined strings. The early form is sent through setEarly with a doctor id
 * read from the "user" preferences. The other forms are sent as a parameter map to the host's
 * savePregnancy endpoint through setPregnancyFrom, always with way set to "3".
 */
package com.Symevia.activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.constant.MyConstant;
import com.Symevia.entity.EarlyPregnancy;
import com.Symevia.entity.FollowupInfo;
import com.Symevia.entity.SelectCityAc;
import com.Symevia.newteam.base.BaseAct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements three listener interfaces, but onClick is the entry point used here. It routes each
 * tap by view id, and the early-pregnancy ids are answered only while TAG is 0.
 */
public class Add_FollowUpInfoToUser extends BaseAct implements View.OnClickListener,CompoundButton.OnCheckedChangeListener,RadioGroup.OnCheckedChangeListener {

	// 添加随访（早孕信息）
	private TextView endMenstruationTime_tv;
	/**
	 * Each *_imgArray field holds the indicator images for one single-choice question. The click
	 * handler passes the array and the tapped position to setImageView. For most questions that
	 * position is also the code string stored in earlyPregnancy, so position 2 stores "2".
	 */
	private ImageView[] endMenstruationTimePrecise_imgArray;
	private ImageView[] folicTime_imgArray;
	private ImageView[] folicMode_imgArray;
	private ImageView[] isFoodMeat_imgArray;
	private ImageView[] isFoodGreenstuff_imgArray;
	private ImageView[] hubbySmoking_imgArray;
	private ImageView[] womanSmoking_imgArray;
	private ImageView[] womanDrink_imgArray;
	private ImageView[] touchHarmful_imgArray;
	/**
	 * Container for the harmful-factor sub-options. It is made visible only while the contact-harm
	 * answer is "yes".
	 */
	private LinearLayout next_touchHarmful_layout;
	/**
	 * The tag of each layout records whether that factor is ticked, and the save path treats a tag
	 * of "1" as picked. Position i lines up with touchHarmfulArray[i], and the last position is
	 * the free-text "other" option.
	 */
	private LinearLayout[] next_touchHarmful_layoutArray;
	private ImageView[] next_touchHarmful_imgArray;
	private EditText next_touchHarmful_other_edt;
	private ImageView[] illness_imgArray;
	private LinearLayout next_illness_layout;
	private LinearLayout[] next_illness_layoutArray;
	private ImageView[] next_illness_imgArray;
	private EditText next_illness_other_edt;
	private ImageView[] medicine_imgArray;
	private EditText medicine_yes_edt;
	private ImageView[] diagnosisOrganization_imgArray;
	private EditText diagnosisOrganization_other_edt;
	private LinearLayout next_diagnosisOrganization_layout;
	private LinearLayout[] next_diagnosisOrganization_layoutArray;
	private ImageView[] next_diagnosisOrganization_imgArray;
	private EditText next_diagnosisOrganization_five_edt;
	private ImageView[] testResult_imgArray;
	private ImageView[] bResult_imgArray;
	private EditText BResult_describe_edt;
	private ImageView[] evaluate_imgArray;
	/**
	 * Labels written into the saved contact-harm string in place of positions. The order must
	 * match next_touchHarmful_layoutArray. The last label is always followed by the text from
	 * next_touchHarmful_other_edt.
	 */
	private String[] touchHarmfulArray = {"猫、狗", "农药", "放射线", "被动吸烟", "其他"};
	/**
	 * Seven labels for the symptom sub-options, indexed the same way as next_illness_layoutArray.
	 * The last label takes the text from next_illness_other_edt.
	 */
	private String[] illnessArray = {"阴道流血", "发热38.5℃以上", "腹泻", "腹痛", "流行性感冒", "病毒性肝炎", "其他"};

	// 添加随访（分娩信息）
	private String pregnancyResult;
	/**
	 * A checkbox whose tag is "0" is treated as unchecked; any other tag is the outcome code
	 * itself. The last box carries "10" when chosen, and then pregnancy_outcome_edt must not be
	 * blank.
	 */
	private List<CheckBox> pregnancy_outcomeList;
	private EditText pregnancy_outcome_edt;
	private List<RadioButton> babyGenderList;
	private EditText babyWeight_edt;
	private List<RadioButton> isMultyBirthList;
	private TextView deliveryDate_text;
	private EditText gestationalWeek_edt;
	private TextView deliveryProvinceCity_Text;
	/**
	 * The save checks treat these tags as 1-based: the last layout counts as chosen when its tag
	 * equals the list size. For example, with three layouts a tag of "3" means the free-text
	 * option, which then needs deliveryInstitution_other_edt.
	 */
	private List<LinearLayout> deliveryInstitutionLayoutList;
	private List<ImageView> deliveryInstitutionImgList;
	private EditText deliveryInstitution_other_edt;
	private List<LinearLayout> deliveryWayLayoutList;
	private List<ImageView> deliveryWayImageList;
	private EditText deliveryWay_other_edt;
	private List<RadioButton> survivalSituationList;
	/**
	 * Sent unchanged as deliveryProvince and deliveryCity in every delivery and defect map.
	 * Nothing in onClick assigns them.
	 */
	private String deliveryProvince;// 分娩省份
	private String deliveryCity;// 分娩城市

	// 添加随访（出生缺陷信息）
	private List<RadioButton> foetusNumList;
	private List<RadioButton> outcomeList;
	private List<RadioButton> diagnosisTimeList;
	private List<RadioButton> diagnosisBaseList;
	/**
	 * A tag of "0" means the box is unticked. At least one box must be ticked before a defect
	 * save. When the last box is ticked, its tag is "24" and defect_24_edt must be filled in.
	 */
	private List<CheckBox> defectList;
	private EditText defect_24_edt;
	/**
	 * When the second-to-last box is ticked, its tag is "4-", and et_hepatitis must then hold
	 * text.
	 */
	private List<CheckBox> motherDiseaseList;
	private EditText et_hepatitis;
	/**
	 * motherHarmList and motherHarmEdtList are matched by index: box i is checked against edit
	 * text i. The last box is never checked against an edit text.
	 */
	private List<CheckBox> motherHarmList;
	private List<EditText> motherHarmEdtList;
	private List<CheckBox> motherDrugList;
	private List<EditText> motherDrugEdtList;
	/**
	 * The last image counts as chosen when its tag equals the list size, as a string. In that case
	 * level_other__edt must not be blank.
	 */
	private List<ImageView> levelList;
	private EditText level_other__edt;

	/**
	 * Only when this is 0 does onClick handle the early-pregnancy ids. The delivery and defect ids
	 * are handled whatever its value.
	 */
	private int TAG;
	private String userId;
	private String id;
	/**
	 * Replaced with a new HashMap on every save, so keys from one submission never carry over into
	 * the next.
	 */
	private Map<String, String> map;
	/**
	 * Set to 1 only by the Rlayout_12 and Rlayout_22 paths before they send. The Rlayout_11 and
	 * Rlayout_21 paths leave it as it was.
	 */
	private int haw = 0;
	/**
	 * Supplies the record code, the doctor id and the server host used by every save in onClick.
	 */
	private FollowupInfo followupInfo;
	private SharedPreferences sp;
	/**
	 * Holds the raw code for each early-pregnancy question as it is tapped. The save copies these
	 * codes into a new object before appending details, so this one keeps only the bare codes.
	 */
	private EarlyPregnancy earlyPregnancy;
	/**
	 * again is the retry view that reloads the record. progressBar is the busy indicator: each
	 * save shows it, and each failed check hides it again.
	 */
	private LinearLayout again, progressBar;

	/**
	 * Runs the early-pregnancy switch first, but only when TAG is 0. A second switch for the
	 * delivery and defect forms then runs on every click, and getFocus(v) is called last. A break
	 * inside either switch still reaches getFocus. The return statements in the defect checks
	 * leave the method before getFocus is called.
	 */
	@Override
	public void onClick(View v) {
		// A break inside this inner switch only ends this block. Control then falls through to the
		// second switch, where an early-pregnancy id simply reaches its default case.
		if (TAG == 0) {
			switch (v.getId()) {
				case R.id.back:
					finish();
					break;
				// Retries the load with the stored id and userId, showing the busy indicator in
				// place of the retry view while it runs.
				case R.id.again:
					selFollowUpXQ(id, userId);
					progressBar.setVisibility(View.VISIBLE);
					again.setVisibility(View.GONE);
					break;
				case R.id.endMenstruationTimeLayout:// 末次月经时间
					// 日期
					getEndMenstruationTimeDialog();
					break;
				// For this question, the position passed to setImageView and the stored code are
				// the same digit: 0 for the first row and 1 for the second.
				case R.id.endMenstruationTimePrecise_false_layout:// 末次月经准确层
					setImageView(endMenstruationTimePrecise_imgArray, 0);
					earlyPregnancy.setIsLmtAccurate("0");
					break;
				case R.id.endMenstruationTimePrecise_true_layout:// 末次月经可疑层
					setImageView(endMenstruationTimePrecise_imgArray, 1);
					earlyPregnancy.setIsLmtAccurate("1");
					break;
				// Folic-acid start time uses the codes "0" to "3", in step with positions 0 to 3
				// of folicTime_imgArray.
				case R.id.folicTime_Notselect_layout:// 服用未选择；
					setImageView(folicTime_imgArray, 0);
					earlyPregnancy.setFolicAcidTime("0");
					break;
				case R.id.folicTime_Threemonths_layout:// 服用叶酸时间 Threemonths三个月开始
					setImageView(folicTime_imgArray, 1);
					earlyPregnancy.setFolicAcidTime("1");
					break;
				case R.id.folicTime_Twomonths_layout:// 服用叶酸时间 Twomonths两个月开始
					setImageView(folicTime_imgArray, 2);
					earlyPregnancy.setFolicAcidTime("2");
					break;
				case R.id.folicTime_layout:// 服用叶酸时间
					setImageView(folicTime_imgArray, 3);
					earlyPregnancy.setFolicAcidTime("3");
					break;
				case R.id.folicMode_Not_layout:// 服用情况未服用
					setImageView(folicMode_imgArray, 0);
					earlyPregnancy.setFolicAcidWay("0");
					break;
				case R.id.folicMode_Law_layout:// 服用情况 规律服用
					setImageView(folicMode_imgArray, 1);
					earlyPregnancy.setFolicAcidWay("1");
					break;
				case R.id.folicMode_NotLaw_layout:// 服用情况 偶尔服用
					setImageView(folicMode_imgArray, 2);
					earlyPregnancy.setFolicAcidWay("2");
					break;
				case R.id.isFoodMeat_false_layout:// 是否进食禽肉蛋类 不
					setImageView(isFoodMeat_imgArray, 0);
					earlyPregnancy.setEatMeatEgg("0");
					break;
				case R.id.isFoodMeat_true_layout:// 是否进食禽肉蛋类 是
					setImageView(isFoodMeat_imgArray, 1);
					earlyPregnancy.setEatMeatEgg("1");
					break;
				case R.id.isFoodGreenstuff_false_layout:// 是否厌食青菜类
					// 否
					setImageView(isFoodGreenstuff_imgArray, 0);
					earlyPregnancy.setHateVegetables("0");
					break;
				case R.id.isFoodGreenstuff_true_layout:// 是否厌食青菜类 是
					setImageView(isFoodGreenstuff_imgArray, 1);
					earlyPregnancy.setHateVegetables("1");
					break;
				// Both smoking questions and the drinking question use five codes, "0" to "4".
				// Each code matches the position in its image array.
				case R.id.hubbySmoking_no_layout:// 丈夫是否吸烟不戒烟
					setImageView(hubbySmoking_imgArray, 0);
					earlyPregnancy.setHusbandIsSmoking("0");
					break;
				case R.id.hubbySmoking_yes_layout:// 丈夫是否吸烟是
					setImageView(hubbySmoking_imgArray, 1);
					earlyPregnancy.setHusbandIsSmoking("1");
					break;
				case R.id.hubbySmoking_reduce_layout:// 丈夫是否吸烟较停经前减少
					setImageView(hubbySmoking_imgArray, 2);
					earlyPregnancy.setHusbandIsSmoking("2");
					break;
				case R.id.hubbySmoking_invariant_layout:// 丈夫是否吸烟不变
					setImageView(hubbySmoking_imgArray, 3);
					earlyPregnancy.setHusbandIsSmoking("3");
					break;
				case R.id.hubbySmoking_increase_layout:// 丈夫是否吸烟增加
					setImageView(hubbySmoking_imgArray, 4);
					earlyPregnancy.setHusbandIsSmoking("4");
					break;
				case R.id.womanSmoking_no_layout:// 妇女本人停经前后是否有吸烟习惯停经后是否戒烟否
					setImageView(womanSmoking_imgArray, 0);
					earlyPregnancy.setIsSmoking("0");
					break;
				case R.id.womanSmoking_yes_layout:// 妇女本人停经前后是否有吸烟习惯停经后是否戒烟是
					setImageView(womanSmoking_imgArray, 1);
					earlyPregnancy.setIsSmoking("1");
					break;
				case R.id.womanSmoking_reduce_layout:// 妇女本人停经前后是否有吸烟习惯停经后是否戒烟较停经前减少
					setImageView(womanSmoking_imgArray, 2);
					earlyPregnancy.setIsSmoking("2");
					break;
				case R.id.womanSmoking_invariant_layout:// 妇女本人停经前后是否有吸烟习惯停经后是否戒烟不变
					setImageView(womanSmoking_imgArray, 3);
					earlyPregnancy.setIsSmoking("3");
					break;
				case R.id.womanSmoking_increase_layout:// 妇女本人停经前后是否有吸烟习惯停经后是否戒烟增加
					setImageView(womanSmoking_imgArray, 4);
					earlyPregnancy.setIsSmoking("4");
					break;
				case R.id.womanDrink_no_layout:// 妇女本人停经前后是否有饮酒习惯停经后是否戒酒否
					setImageView(womanDrink_imgArray, 0);
					earlyPregnancy.setIsDrinking("0");
					break;
				case R.id.womanDrink_yes_layout:// 妇女本人停经前后是否有饮酒习惯停经后是否戒酒是
					setImageView(womanDrink_imgArray, 1);
					earlyPregnancy.setIsDrinking("1");
					break;
				case R.id.womanDrink_reduce_layout:// 妇女本人停经前后是否有饮酒习惯停经后是否戒酒较停经前减少
					setImageView(womanDrink_imgArray, 2);
					earlyPregnancy.setIsDrinking("2");
					break;
				case R.id.womanDrink_invariant_layout:// 妇女本人停经前后是否有饮酒习惯停经后是否戒酒不变
					setImageView(womanDrink_imgArray, 3);
					earlyPregnancy.setIsDrinking("3");
					break;
				case R.id.womanDrink_increase_layout:// 妇女本人停经前后是否有饮酒习惯停经后是否戒酒增加
					setImageView(womanDrink_imgArray, 4);
					earlyPregnancy.setIsDrinking("4");
					break;
				// Choosing "no" hides the sub-options but leaves their tags as they are. Those
				// tags are ignored anyway, because the save only reads them while contact harm is
				// "1".
				case R.id.touchHarmful_no_layout:// 停经后是否接触有害因素 否
					setImageView(touchHarmful_imgArray, 0);
					next_touchHarmful_layout.setVisibility(View.GONE);
					earlyPregnancy.setContactHarm("0");
					break;
				case R.id.touchHarmful_yes_layout:// 停经后是否接触有害因素 是
					setImageView(touchHarmful_imgArray, 1);
					next_touchHarmful_layout.setVisibility(View.VISIBLE);
					earlyPregnancy.setContactHarm("1");
					break;
				// Each sub-option passes its own layout and the shared image array, with a
				// position that matches touchHarmfulArray. The save later reads that layout's tag,
				// treating "1" as selected.
				case R.id.next_touchHarmful_cat_layout:// 停经后接触有害因素 猫、狗
					setNextImage(next_touchHarmful_layoutArray[0],
							next_touchHarmful_imgArray, 0);
					break;
				case R.id.next_touchHarmful_pesticides_layout:// 停经后接触有害因素 农药
					setNextImage(next_touchHarmful_layoutArray[1],
							next_touchHarmful_imgArray, 1);
					break;
				case R.id.next_touchHarmful_radiation_layout:// 停经后接触有害因素 放射线
					setNextImage(next_touchHarmful_layoutArray[2],
							next_touchHarmful_imgArray, 2);
					break;
				case R.id.next_touchHarmful_passivesmoking_layout:// 停经后接触有害因素 被动吸烟
					setNextImage(next_touchHarmful_layoutArray[3],
							next_touchHarmful_imgArray, 3);
					break;
				// Only the "other" option passes the edit text as well. The save rejects this
				// option when it is ticked and the text is blank.
				case R.id.next_touchHarmful_other_layout:// 停经后接触有害因素 其他
					setNextImage(next_touchHarmful_layoutArray[4],
							next_touchHarmful_imgArray, 4,
							next_touchHarmful_other_edt);
					break;
				// Works like the harmful-factor question: "no" hides the symptom sub-options, and
				// "yes" shows them and stores "1".
				case R.id.illness_no_layout:// 停经后是否有下列症状或疾病否
					setImageView(illness_imgArray, 0);
					next_illness_layout.setVisibility(View.GONE);
					earlyPregnancy.setDisease("0");
					break;
				case R.id.illness_yes_layout:// 停经后是否有下列症状或疾病是
					setImageView(illness_imgArray, 1);
					next_illness_layout.setVisibility(View.VISIBLE);
					earlyPregnancy.setDisease("1");
					break;
				case R.id.next_illness_vaginahemorrhag_layout:// 停经后 阴道流血
					setNextImage(next_illness_layoutArray[0], next_illness_imgArray,
							0);
					break;
				case R.id.next_illness_fever_layout:// 停经后 发热38.5度以上
					setNextImage(next_illness_layoutArray[1], next_illness_imgArray,
							1);
					break;
				case R.id.next_illness_diarrhea_layout:// 停经后 腹泻
					setNextImage(next_illness_layoutArray[2], next_illness_imgArray,
							2);
					break;
				case R.id.next_illness_bellyache_layout:// 停经后 腹痛
					setNextImage(next_illness_layoutArray[3], next_illness_imgArray,
							3);
					break;
				case R.id.next_illness_influenza_layout:// 停经后 流行性感冒
					setNextImage(next_illness_layoutArray[4], next_illness_imgArray,
							4);
					break;
				case R.id.next_illness_hepatitis_layout:// 停经后 病毒型肝炎
					setNextImage(next_illness_layoutArray[5], next_illness_imgArray,
							5);
					break;
				case R.id.next_illness_other_layout:// 停经后 其他
					setNextImage(next_illness_layoutArray[6], next_illness_imgArray,
							6, next_illness_other_edt);
					break;
				// Making the drug text non-focusable goes together with the "0" code. The save
				// reads medicine_yes_edt only when the code is "1".
				case R.id.medicine_no_layout:// 停经后是否用过药物否
					setImageView(medicine_imgArray, 0);
					setEdtFocusable(medicine_yes_edt, false);
					earlyPregnancy.setDrug("0");
					break;
				case R.id.medicine_yes_layout:// 停经后是否用过药物是
					setImageView(medicine_imgArray, 1);
					setEdtFocusable(medicine_yes_edt, true);
					earlyPregnancy.setDrug("1");
					break;
				// Here the stored code is one higher than the image position: position 0 stores
				// "1", position 1 stores "2", and position 2 stores "3".
				case R.id.diagnosisOrganization_thisinstitution_layout:// 确诊早孕机构本机构
					setImageView(diagnosisOrganization_imgArray, 0);
					next_diagnosisOrganization_layout.setVisibility(View.GONE);
					setEdtFocusable(diagnosisOrganization_other_edt, false);
					earlyPregnancy.setDiagnoseInstitution("1");
					break;
				// Shows the referral sub-options. The "other" text stays non-focusable, because
				// the referral path collects its own free text in
				// next_diagnosisOrganization_five_edt.
				case R.id.diagnosisOrganization_transcribe_layout:// 确诊早孕机构转诊
					setImageView(diagnosisOrganization_imgArray, 1);
					next_diagnosisOrganization_layout.setVisibility(View.VISIBLE);

					setEdtFocusable(diagnosisOrganization_other_edt, false);
					earlyPregnancy.setDiagnoseInstitution("2");
					break;
				// setLayoutTAG marks the tapped layout in next_diagnosisOrganization_layoutArray.
				// The save sends the positions of tagged layouts, 0 to 4, rather than labels.
				case R.id.next_diagnosisOrganization_one_layout:// 停经后 确诊早孕机构
					// 1.社区
					setLayoutTAG(next_diagnosisOrganization_layoutArray, 0);
					setImageView(next_diagnosisOrganization_imgArray, 0);
					setEdtFocusable(next_diagnosisOrganization_five_edt, false);
					break;
				case R.id.next_diagnosisOrganization_two_layout:// 停经后 确诊早孕机构
					// 2.社区到当地县医院
					setLayoutTAG(next_diagnosisOrganization_layoutArray, 1);
					setImageView(next_diagnosisOrganization_imgArray, 1);
					setEdtFocusable(next_diagnosisOrganization_five_edt, false);
					break;
				case R.id.next_diagnosisOrganization_three_layout:// 停经后 确诊早孕机构
					// 3.社区到医院
					setLayoutTAG(next_diagnosisOrganization_layoutArray, 2);
					setImageView(next_diagnosisOrganization_imgArray, 2);
					setEdtFocusable(next_diagnosisOrganization_five_edt, false);
					break;
				case R.id.next_diagnosisOrganization_four_layout:// 停经后 确诊早孕机构
					// 4.社区到社区卫生服务中心
					setLayoutTAG(next_diagnosisOrganization_layoutArray, 3);
					setImageView(next_diagnosisOrganization_imgArray, 3);
					setEdtFocusable(next_diagnosisOrganization_five_edt, false);
					break;
				// The fifth referral option is the only one that makes its edit text focusable.
				// The save requires that text whenever the last layout is tagged "1".
				case R.id.next_diagnosisOrganization_five_layout:// 停经后 确诊早孕机构
					// 5.其他
					setLayoutTAG(next_diagnosisOrganization_layoutArray, 4);
					setImageView(next_diagnosisOrganization_imgArray, 4);
					setEdtFocusable(next_diagnosisOrganization_five_edt, true);
					break;
				// Stores code "3" and hides the referral sub-options. The save then appends
				// diagnosisOrganization_other_edt to the code and rejects the form if that text is
				// blank.
				case R.id.diagnosisOrganization_other_layout:// 确诊早孕机构其他
					setImageView(diagnosisOrganization_imgArray, 2);
					next_diagnosisOrganization_layout.setVisibility(View.GONE);
					setEdtFocusable(diagnosisOrganization_other_edt, true);
					earlyPregnancy.setDiagnoseInstitution("3");
					break;
				case R.id.testResult_no_layout:// 尿妊娠试验结果 未做
					setImageView(testResult_imgArray, 0);
					earlyPregnancy.setUrinePregnancyResult("0");
					break;
				case R.id.testResult_masculine_layout:// 尿妊娠试验结果 阳性
					setImageView(testResult_imgArray, 1);
					earlyPregnancy.setUrinePregnancyResult("1");
					break;
				case R.id.testResult_feminine_layout:// 尿妊娠试验结果 阴性
					setImageView(testResult_imgArray, 2);
					earlyPregnancy.setUrinePregnancyResult("2");
					break;
				case R.id.testResult_suspicious_layout:// 尿妊娠试验结果 可疑
					setImageView(testResult_imgArray, 3);
					earlyPregnancy.setUrinePregnancyResult("3");
					break;
				// The four-argument setImageView also receives the description field and a flag.
				// The flag is true only for positions 3 and 4, which are the two results whose
				// description the save requires.
				case R.id.BResult_no_layout:// B超检查结果 未做
					setImageView(bResult_imgArray, 0, BResult_describe_edt, false);
					earlyPregnancy.setBultrasoundResult("0");
					break;
				case R.id.BResult_gotpregnancy_layout:// B超检查结果 宫内妊娠
					setImageView(bResult_imgArray, 1, BResult_describe_edt, false);
					earlyPregnancy.setBultrasoundResult("1");
					break;
				case R.id.BResult_notpregnant_layout:// B超检查结果 未见妊娠
					setImageView(bResult_imgArray, 2, BResult_describe_edt, false);
					earlyPregnancy.setBultrasoundResult("2");
					break;
				case R.id.BResult_arguable_layout:// B超检查结果，需填写描述
					setImageView(bResult_imgArray, 3, BResult_describe_edt, true);
					earlyPregnancy.setBultrasoundResult("3");
					break;
				case R.id.BResult_other_layout:// B超检查结果，需填写描述
					setImageView(bResult_imgArray, 4, BResult_describe_edt, true);
					earlyPregnancy.setBultrasoundResult("4");
					break;
				// Satisfaction uses the codes "0" to "4", in the same order as evaluate_imgArray.
				case R.id.evaluate_verysatisfied_layout:// 对本次孕前优生健康检查的评价 非常满意
					setImageView(evaluate_imgArray, 0);
					earlyPregnancy.setSatisfaction("0");
					break;
				case R.id.evaluate_satisfied_layout:// 对本次孕前优生健康检查的评价 满意
					setImageView(evaluate_imgArray, 1);
					earlyPregnancy.setSatisfaction("1");
					break;
				case R.id.evaluate_general_layout:// 对本次孕前优生健康检查的评价 一般
					setImageView(evaluate_imgArray, 2);
					earlyPregnancy.setSatisfaction("2");
					break;
				case R.id.evaluate_difference_layout:// 对本次孕前优生健康检查的评价 较差
					setImageView(evaluate_imgArray, 3);
					earlyPregnancy.setSatisfaction("3");
					break;
				case R.id.evaluate_verydifference_layout:// 对本次孕前优生健康检查的评价非常差
					setImageView(evaluate_imgArray, 4);
					earlyPregnancy.setSatisfaction("4");
					break;
				// Builds a new EarlyPregnancy from the raw codes and the detail fields, checking
				// each section in order. On the first gap it shows a toast, hides the busy
				// indicator and breaks without saving.
				case R.id.btn_baocun:// 校验并保存早孕信息
					progressBar.setVisibility(View.VISIBLE);
					// Working on a new copy means that appending details does not change
					// earlyPregnancy. Because of that, pressing save again starts from the bare
					// codes instead of adding the details twice.
					EarlyPregnancy earlyPregnancy_btn = new EarlyPregnancy();
					earlyPregnancy_btn.setCode(followupInfo.getCode());
					// The last menstrual date is the only field required up front. If its text is
					// blank after trimming, the else branch shows a toast and nothing is sent.
					if (!endMenstruationTime_tv.getText().toString().trim()
							.equals("")) {
						
						earlyPregnancy_btn.setLastMenstrualDate(endMenstruationTime_tv.getText()
								.toString());//末次月经日期

						earlyPregnancy_btn.setIsLmtAccurate(earlyPregnancy.getIsLmtAccurate());// 末次月经日期是否准确
						System.out
								.println("末次月经日期是否准确:" + earlyPregnancy_btn.getIsLmtAccurate());

						earlyPregnancy_btn.setFolicAcidTime(earlyPregnancy.getFolicAcidTime());// 服用叶酸开始时间
						System.out.println("服用叶酸开始时间:" + earlyPregnancy_btn.getFolicAcidTime());

						earlyPregnancy_btn.setFolicAcidWay(earlyPregnancy.getFolicAcidWay());
						// 服用方式
						System.out.println(" 服用方法 :" + earlyPregnancy_btn.getFolicAcidWay());

						earlyPregnancy_btn.setEatMeatEgg(earlyPregnancy.getEatMeatEgg());// 是否进食肉蛋类
						System.out.println("是否进食肉、蛋类:" + earlyPregnancy_btn.getEatMeatEgg());

						earlyPregnancy_btn.setHateVegetables(earlyPregnancy.getHateVegetables());// 是否厌食蔬菜
						System.out.println("是否厌食蔬菜:" + earlyPregnancy_btn.getHateVegetables());

						earlyPregnancy_btn.setHusbandIsSmoking(earlyPregnancy.getHusbandIsSmoking());// 丈夫吸烟习惯
						System.out.println("丈夫有吸烟习惯，是否戒烟:" + earlyPregnancy_btn.getHusbandIsSmoking());

						earlyPregnancy_btn.setIsSmoking(earlyPregnancy.getIsSmoking());// 妇女本人吸烟习惯
						System.out.println("妇女本人有吸烟习惯，是否戒烟:" + earlyPregnancy_btn.getIsSmoking());

						earlyPregnancy_btn.setIsDrinking(earlyPregnancy.getIsDrinking());// 妇女本人饮酒习惯
						System.out.println("妇女本人有饮酒习惯，是否戒酒:" + earlyPregnancy_btn.getIsDrinking());

						earlyPregnancy_btn.setContactHarm(earlyPregnancy.getContactHarm());// 妇女停经后接触有害因素

						// The details string starts as ",", and each ticked factor appends its
						// label and a comma. The "other" factor appends its label, its text and a
						// comma. For example, ticking the first and last options with the text
						// "dust" gives ",猫、狗,其他,dust,".
						if (earlyPregnancy.getContactHarm().equals("1")) {
							String touchHarmful = ",";// 有害因素
							// Rejects the form when "other" is tagged "1" but its text is blank.
							// The check runs before the loop, so no partial string is ever built.
							if (next_touchHarmful_layoutArray[next_touchHarmful_layoutArray.length - 1].getTag()
									.equals("1")
									&& next_touchHarmful_other_edt.getText()
									.toString().trim().equals("")) {
								Toast.makeText(Add_FollowUpInfoToUser.this,
										"停经后接触有害因素未填完整!", Toast.LENGTH_SHORT)
										.show();
								progressBar.setVisibility(View.GONE);
								break;
							}
							for (int i = 0; i < next_touchHarmful_layoutArray.length; i++) {
								if (next_touchHarmful_layoutArray[i].getTag()
										.equals("1")) {
									if (i == next_touchHarmful_layoutArray.length - 1) {
										touchHarmful = touchHarmful
												+ touchHarmfulArray[i]
												+ ","
												+ next_touchHarmful_other_edt
												.getText().toString()
												+ ",";
									} else {
										touchHarmful = touchHarmful
												+ touchHarmfulArray[i] + ",";
									}
								}
							}

							// A length of 1 means only the leading comma is left, which means
							// "yes" was chosen but no factor was ticked.
							if (touchHarmful.length() == 1) {
								Toast.makeText(Add_FollowUpInfoToUser.this,
										"停经后接触有害因素未填完整!", Toast.LENGTH_SHORT)
										.show();
								progressBar.setVisibility(View.GONE);
								break;
							}
							// Drops the trailing comma and appends the rest to the "1" code.
							// Continuing the example, the saved value becomes "1,猫、狗,其他,dust".
							earlyPregnancy_btn.setContactHarm(earlyPregnancy_btn
									.getContactHarm()
									+ touchHarmful.substring(0,
									touchHarmful.length() - 1));
						}
						System.out.println("停经后接触有害因:" + earlyPregnancy_btn.getContactHarm());

						earlyPregnancy_btn.setDisease(earlyPregnancy.getDisease());// 妇女停经后是否有下列症状或疾病
						// Builds the symptom string the same way from illnessArray. For example,
						// ticking the first option and "other" with the text "cough" saves
						// "1,阴道流血,其他,cough".
						if (earlyPregnancy.getDisease().equals("1")) {
							String disease = ",";// 疾病
							if (next_illness_layoutArray[next_illness_layoutArray.length - 1]
									.getTag().equals("1")
									&& next_illness_other_edt.getText()
									.toString().trim().equals("")) {
								Toast.makeText(Add_FollowUpInfoToUser.this,
										"停经后是否有下列症状或疾病未填完整!",
										Toast.LENGTH_SHORT).show();
								progressBar.setVisibility(View.GONE);
								break;
							}
							for (int i = 0; i < next_illness_layoutArray.length; i++) {
								if (next_illness_layoutArray[i].getTag()
										.equals("1")) {
									if (i == next_illness_layoutArray.length - 1) {
										disease = disease
												+ illnessArray[i]
												+ ","
												+ next_illness_other_edt
												.getText().toString()
												+ ",";
									} else {
										disease = disease + illnessArray[i]
												+ ",";
									}
								}
							}

							if (disease.length() == 1) {
								Toast.makeText(Add_FollowUpInfoToUser.this,
										"停经后是否有下列症状或疾病未填完整!",
										Toast.LENGTH_SHORT).show();
								progressBar.setVisibility(View.GONE);
								break;
							}
							earlyPregnancy_btn.setDisease(earlyPregnancy_btn
									.getDisease()
									+ disease.substring(0, disease.length() - 1));
						}
						System.out.println("停经后是否有下列症状或疾病未填完整:"
								+ earlyPregnancy_btn.getDisease());

						earlyPregnancy_btn.setDrug(earlyPregnancy.getDrug());// 停经后是否用过药物
						// When the drug answer is "1", the medicine text becomes part of the
						// value, giving a result like "1,folic". A blank text stops the save.
						if (earlyPregnancy.getDrug().equals("1")) {
							if (medicine_yes_edt.getText().toString().trim()
									.equals("")) {
								Toast.makeText(Add_FollowUpInfoToUser.this,
										"停经后是否用过药物未填完整!",
										Toast.LENGTH_SHORT).show();
								progressBar.setVisibility(View.GONE);
								break;
							}
							earlyPregnancy_btn.setDrug(earlyPregnancy_btn
									.getDrug()
									+ ","
									+ medicine_yes_edt.getText().toString());
						}
						System.out.println("停经后是否用过药物：" + earlyPregnancy_btn.getDrug());

						earlyPregnancy_btn.setDiagnoseInstitution(earlyPregnancy
								.getDiagnoseInstitution());

						// Code "3" gets the free text appended after a comma, giving a value like
						// "3,clinic".
						if (earlyPregnancy_btn.getDiagnoseInstitution().equals(
								"3")) {
							if (diagnosisOrganization_other_edt.getText()
									.toString().trim().equals("")) {
								Toast.makeText(Add_FollowUpInfoToUser.this,
										"确诊早孕机构未填完整!", Toast.LENGTH_SHORT)
										.show();
								progressBar.setVisibility(View.GONE);
								break;
							} else {
								earlyPregnancy_btn
										.setDiagnoseInstitution(earlyPregnancy_btn
												.getDiagnoseInstitution()
												+ ","
												+ diagnosisOrganization_other_edt
												.getText().toString());
							}
						} else if (earlyPregnancy_btn.getDiagnoseInstitution()
								.equals("2")) {
							// For a referral, the save records the positions of the tagged
							// layouts, not labels. For example, tagging positions 0 and 4 with the
							// text "town" gives ",0,4,town,", which is then saved as "2,0,4,town".
							String diagnoseInstitution = ",";// 确诊早孕机构
							if (next_diagnosisOrganization_layoutArray[next_diagnosisOrganization_layoutArray.length - 1]
									.getTag().equals("1")
									&& next_diagnosisOrganization_five_edt
									.getText().toString().trim().equals("")) {
								Toast.makeText(Add_FollowUpInfoToUser.this,
										"确诊早孕机构未填完整!", Toast.LENGTH_SHORT)
										.show();
								progressBar.setVisibility(View.GONE);
								break;
							}
							for (int i = 0; i < next_diagnosisOrganization_layoutArray.length; i++) {
								if (next_diagnosisOrganization_layoutArray[i]
										.getTag().equals("1")) {
									if (i == next_diagnosisOrganization_layoutArray.length - 1) {
										diagnoseInstitution = diagnoseInstitution
												+ i
												+ ","
												+ next_diagnosisOrganization_five_edt
												.getText().toString() + ",";
									} else {
										diagnoseInstitution = diagnoseInstitution
												+ i + ",";
									}
								}
							}

							// A length of 1 means "referral" was chosen but no referral step was
							// tagged, so the save stops.
							if (diagnoseInstitution.length() == 1) {
								Toast.makeText(Add_FollowUpInfoToUser.this,
										"确诊早孕机构未填完整!", Toast.LENGTH_SHORT)
										.show();
								progressBar.setVisibility(View.GONE);
								break;
							}
							earlyPregnancy_btn
									.setDiagnoseInstitution(earlyPregnancy_btn
											.getDiagnoseInstitution()
											+ diagnoseInstitution.substring(0,
											diagnoseInstitution.length() - 1));
						}

						System.out.println("确诊早孕机构:"
								+ earlyPregnancy_btn.getDiagnoseInstitution());

						earlyPregnancy_btn.setUrinePregnancyResult(earlyPregnancy
								.getUrinePregnancyResult());
						System.out.println("尿妊娠试验结果:"
								+ earlyPregnancy_btn.getUrinePregnancyResult());

						earlyPregnancy_btn.setBultrasoundResult(earlyPregnancy
								.getBultrasoundResult());
						// Only results "3" and "4" need a description. It is appended after a
						// comma, so for example "4" becomes "4,text".
						if (earlyPregnancy_btn.getBultrasoundResult().equals(
								"3")
								|| earlyPregnancy_btn.getBultrasoundResult()
								.equals("4")) {
							if (BResult_describe_edt.getText().toString()
									.trim().equals("")) {
								Toast.makeText(Add_FollowUpInfoToUser.this,
										"B超检查结果未填完整!", Toast.LENGTH_SHORT)
										.show();
								progressBar.setVisibility(View.GONE);
								break;
							}
							earlyPregnancy_btn
									.setBultrasoundResult(earlyPregnancy_btn
											.getBultrasoundResult()
											+ ","
											+ BResult_describe_edt.getText()
											.toString());
						}
						System.out.println("B超检查结果:"
								+ earlyPregnancy_btn.getBultrasoundResult());

						earlyPregnancy_btn.setSatisfaction(earlyPregnancy.getSatisfaction());
						System.out.println("对孕前优生健康检查的评价："+earlyPregnancy_btn.getSatisfaction());

						// The doctor id comes from the "user" preferences under the key "id". If
						// that key is missing, the value passed on is null.
						SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);
						String doctorId = sp.getString("id", null);
						// Hands the assembled record and the doctor id to setEarly. That is the
						// only place this branch sends anything.
						setEarly(earlyPregnancy_btn, doctorId);
					} else {
						Toast.makeText(Add_FollowUpInfoToUser.this, "请选择末次月经时间", Toast.LENGTH_SHORT).show();
						progressBar.setVisibility(View.GONE);
					}
					break;
				default:
					break;
			}
		}

		// This second switch runs for every click, including clicks already handled by the
		// early-pregnancy switch above.
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			// Saves only the pregnancy outcome and sends finish as "0". No delivery fields are
			// validated or sent here.
			case R.id.btn_baocun_p: {
				System.out.println("妊娠结局不为1、2、3、4、7、9");
				pregnancyResult = "";
				List<CheckBox> list = new ArrayList<>();
				// Keeps only the boxes whose tag is not "0", so each kept tag is an outcome code.
				for (int i = 0; i < pregnancy_outcomeList.size(); i++) {
					if (!pregnancy_outcomeList.get(i).getTag().equals("0")) {
						list.add(pregnancy_outcomeList.get(i));
					}
				}
				if (list.size() == 0) {
					Toast.makeText(this, "请选择本次妊娠结局", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				int sss = 0;

				// Joins the kept tags with commas. The last tag is handled on its own: if it is
				// "10", the outcome text follows it. For example, the tags "1" and "10" with the
				// text "other" give "1,10,other".
				for (int i = 0; i < list.size(); i++) {
					if (i != list.size() - 1) {
						pregnancyResult += list.get(i).getTag() + ",";
					} else if (i == list.size() - 1) {
						if (!list.get(i).getTag().equals("10")) {
							pregnancyResult += list.get(i).getTag();
						} else if (list.get(i).getTag().equals("10")) {
							if (pregnancy_outcome_edt.getText().toString()
									.trim().equals("")) {
								sss = 1;
								System.out.println("ssssssssssssss==" + sss);
								Toast.makeText(this, "妊娠结局10输入框不能为空",
										Toast.LENGTH_SHORT).show();
								progressBar.setVisibility(View.GONE);
								// This break leaves only the for loop. The sss flag set just
								// before it is what stops the request from being sent.
								break;
							} else {
								pregnancyResult = pregnancyResult
										+ list.get(i).getTag()
										+ ","
										+ pregnancy_outcome_edt.getText()
										.toString().trim();
							}
						}
					}
				}
				// Builds the request map and sends it only when sss is still 0. The busy indicator
				// is shown at this point rather than at the start of the branch.
				if (sss != 1) {
					progressBar.setVisibility(View.VISIBLE);
					System.out.println("pregnancyResult==" + pregnancyResult);
					map = new HashMap<String, String>();
					map.put("doctorId", followupInfo.getDoctorId());
					map.put("code", followupInfo.getCode());
					map.put("pregnancyResult", pregnancyResult);
					map.put("finish", 0 + "");

					map.put("way","3");
					// Prints the full request URL built by MyConstant.getUrl, for logging. The
					// request itself goes through setPregnancyFrom on the next line.
					System.out.println(MyConstant.getUrl(followupInfo.getHost()+"//savePregnancy?", map));
					setPregnancyFrom(followupInfo.getHost() + "//savePregnancy", map);
				}
			}
			break;
			case R.id.deliveryDate_layout:// 分娩日期
				getDeliveryDateTimeDialog();
				break;
			case R.id.deliveryProvinceCity_layout:// 分娩地点
				System.out.println("分娩地点");
				Intent all = new Intent(Add_FollowUpInfoToUser.this, SelectCityAc.class);
				// Opens the city picker with request code 1, so that its result can be matched by
				// that code.
				startActivityForResult(all, 1);
				break;
			// Each delivery-institution row passes its position and the shared "other" text field
			// to setLinearLayoutTAG. The save later compares the last layout's tag with the list
			// size.
			case R.id.deliveryInstitution_medical_institution_layout:// 分娩机构 医疗机构
				setLinearLayoutTAG(deliveryInstitutionLayoutList,
						deliveryInstitutionImgList, 0,deliveryInstitution_other_edt);
				break;
			case R.id.deliveryInstitution_home_layout:// 分娩机构 家中
				setLinearLayoutTAG(deliveryInstitutionLayoutList,
						deliveryInstitutionImgList, 1,deliveryInstitution_other_edt);
				break;
			case R.id.deliveryInstitution_other_layout:// 分娩机构 其他
				setLinearLayoutTAG(deliveryInstitutionLayoutList,
						deliveryInstitutionImgList, 2,deliveryInstitution_other_edt);
				break;
			case R.id.deliveryWay_vaginal_delivery_layout:// 分娩方式 自然分娩
				setLinearLayoutTAG(deliveryWayLayoutList,
						deliveryWayImageList, 0,deliveryWay_other_edt);
				break;
			case R.id.deliveryWay_accouche_layout:// 分娩方式 助产
				setLinearLayoutTAG(deliveryWayLayoutList,
						deliveryWayImageList, 1,deliveryWay_other_edt);
				break;
			case R.id.deliveryWay_cesarean_section_layout:// 分娩方式 剖宫产
				setLinearLayoutTAG(deliveryWayLayoutList,
						deliveryWayImageList, 2,deliveryWay_other_edt);
				break;
			case R.id.deliveryWay_other_layout:// 分娩方式 其他
				setLinearLayoutTAG(deliveryWayLayoutList,
						deliveryWayImageList, 3,deliveryWay_other_edt);
				break;
			// Checks the delivery fields in a fixed order, stopping at the first failure. It then
			// sends the outcome and delivery map with haw set to 1.
			case R.id.Rlayout_12: {// 保存分娩信息并结束妊娠
				progressBar.setVisibility(View.VISIBLE);
				System.out.println("妊娠结局为1、2、3、7、9\t中一个或者多个");
				// Looks only at the last outcome box. Its tag is "10" when it is ticked, and then
				// the outcome text must not be blank.
				if (pregnancy_outcomeList.get(pregnancy_outcomeList.size() - 1).getTag().equals("10")
						&& pregnancy_outcome_edt.getText().toString().trim().equals("")) {
					Toast.makeText(this, "妊娠结局10输入框不能为空", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				if (babyWeight_edt.getText().toString().trim().equals("")) {
					Toast.makeText(this, "出生体重不能为空！", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				// "请选择" is the placeholder text of the date and place fields. Seeing it means no
				// date or place has been picked yet.
				if (deliveryDate_text.getText().toString().equals("请选择")) {
					Toast.makeText(this, "请选择分娩日期！", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				// This test does not trim the text, unlike the baby-weight check above it.
				if (gestationalWeek_edt.getText().toString().equals("")) {
					Toast.makeText(this, "分娩孕周不能为空", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				if (deliveryProvinceCity_Text.getText().toString().equals("请选择")) {
					Toast.makeText(this, "请选择分娩地点！", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				// The last delivery-institution layout counts as chosen when its tag equals the
				// list size. With three layouts, a tag of "3" plus a blank "other" text stops the
				// save, and the toast names item 3.
				if (deliveryInstitutionLayoutList
						.get(deliveryInstitutionLayoutList.size() - 1)
						.getTag().equals(deliveryInstitutionLayoutList.size() + "")
						&& deliveryInstitution_other_edt.getText().toString().trim()
						.equals("")) {
					Toast.makeText(this, "分娩机构第" + deliveryInstitutionLayoutList.size() + "项不能为空", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				if (deliveryWayLayoutList.get(deliveryWayLayoutList.size() - 1).getTag()
						.equals(deliveryWayLayoutList.size() + "")
						&& deliveryWay_other_edt.getText().toString().trim().equals("")) {
					Toast.makeText(this, "分娩方式第" + deliveryWayLayoutList.size() + "项不能为空", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}

				// The map below reads the pregnancyResult field after this call. It does not use
				// any value built earlier by btn_baocun_p.
				getPregnancyResult(pregnancy_outcomeList);
				String babyGender = getTAG(babyGenderList);
				String babyWeight = babyWeight_edt.getText().toString();
				String isMultyBirth = getTAG(isMultyBirthList);
				String deliveryDate = deliveryDate_text.getText().toString();
				String gestationalWeek = gestationalWeek_edt.getText().toString();
				String deliveryInstitution = getLinearLayoutTAG(
						deliveryInstitutionLayoutList,
						deliveryInstitution_other_edt);
				String deliveryWay = getLinearLayoutTAG(deliveryWayLayoutList,
						deliveryWay_other_edt);
				// Survival is read with "-1" as the second argument. The defect-form groups
				// further down pass "0" instead.
				String survivalSituation = getRadioButtonTAG(
						survivalSituationList, "-1");

				map = new HashMap<String, String>();

				map.put("doctorId", followupInfo.getDoctorId());
				map.put("pregnancyResult", pregnancyResult);
				map.put("code", followupInfo.getCode());
				map.put("babyGender", babyGender);
				map.put("babyWeight", babyWeight);
				map.put("isMultyBirth", isMultyBirth);
				map.put("deliveryDate", deliveryDate);
				map.put("gestationalWeek", gestationalWeek);
				map.put("deliveryInstitution", deliveryInstitution);
				map.put("deliveryWay", deliveryWay);
				map.put("survivalSituation", survivalSituation);
				map.put("deliveryProvince", deliveryProvince);
				map.put("deliveryCity", deliveryCity);
				map.put("way","3");
				// This is the only difference from the Rlayout_11 path below: haw is set to 1
				// before sending.
				haw = 1;
				setPregnancyFrom(followupInfo.getHost()+"//savePregnancy", map);
			}
			break;
			// Runs the same checks and sends the same map as Rlayout_12, but leaves haw unchanged.
			case R.id.Rlayout_11: {// 保存分娩信息

				progressBar.setVisibility(View.VISIBLE);
				System.out.println("妊娠结局为1、2、3、7、9\t中一个或者多个");
				if (pregnancy_outcomeList.get(pregnancy_outcomeList.size() - 1).getTag().equals("10")
						&& pregnancy_outcome_edt.getText().toString().trim().equals("")) {
					Toast.makeText(this, "妊娠结局10输入框不能为空", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				if (babyWeight_edt.getText().toString().trim().equals("")) {
					Toast.makeText(this, "出生体重不能为空！", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				if (deliveryDate_text.getText().toString().equals("请选择")) {
					Toast.makeText(this, "请选择分娩日期！", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				if (gestationalWeek_edt.getText().toString().equals("")) {
					Toast.makeText(this, "分娩孕周不能为空", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				if (deliveryProvinceCity_Text.getText().toString().equals("请选择")) {
					Toast.makeText(this, "请选择分娩地点！", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				if (deliveryInstitutionLayoutList
						.get(deliveryInstitutionLayoutList.size() - 1)
						.getTag().equals(deliveryInstitutionLayoutList.size() + "")
						&& deliveryInstitution_other_edt.getText().toString().trim()
						.equals("")) {
					Toast.makeText(this, "分娩机构第" + deliveryInstitutionLayoutList.size() + "项不能为空", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				if (deliveryWayLayoutList.get(deliveryWayLayoutList.size() - 1).getTag()
						.equals(deliveryWayLayoutList.size() + "")
						&& deliveryWay_other_edt.getText().toString().trim().equals("")) {
					Toast.makeText(this, "分娩方式第" + deliveryWayLayoutList.size() + "项不能为空", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}

				getPregnancyResult(pregnancy_outcomeList);
				String babyGender = getTAG(babyGenderList);
				String babyWeight = babyWeight_edt.getText().toString();
				String isMultyBirth = getTAG(isMultyBirthList);
				String deliveryDate = deliveryDate_text.getText().toString();
				String gestationalWeek = gestationalWeek_edt.getText().toString();
				String deliveryInstitution = getLinearLayoutTAG(
						deliveryInstitutionLayoutList,
						deliveryInstitution_other_edt);
				String deliveryWay = getLinearLayoutTAG(deliveryWayLayoutList,
						deliveryWay_other_edt);
				String survivalSituation = getRadioButtonTAG(
						survivalSituationList, "-1");

				map = new HashMap<String, String>();

				map.put("doctorId", followupInfo.getDoctorId());
				map.put("pregnancyResult", pregnancyResult);
				map.put("code", followupInfo.getCode());
				map.put("babyGender", babyGender);
				map.put("babyWeight", babyWeight);
				map.put("isMultyBirth", isMultyBirth);
				map.put("deliveryDate", deliveryDate);
				map.put("gestationalWeek", gestationalWeek);
				map.put("deliveryInstitution", deliveryInstitution);
				map.put("deliveryWay", deliveryWay);
				map.put("survivalSituation", survivalSituation);
				map.put("deliveryProvince", deliveryProvince);
				map.put("deliveryCity", deliveryCity);
				map.put("way","3");
				setPregnancyFrom(followupInfo.getHost()+"//savePregnancy", map);
			}
			break;
			// Each level row passes its position and level_other__edt to setLinearLayoutTAG. The
			// defect saves then read the last row's tag against the size of levelList.
			case R.id.level_Province_layout:// 市级
				setLinearLayoutTAG(levelList, 0,level_other__edt);
				break;
			case R.id.level_City_layout:// 县级
				setLinearLayoutTAG(levelList, 1,level_other__edt);
				break;
			case R.id.level_Area_layout:// 乡级
				setLinearLayoutTAG(levelList, 2,level_other__edt);
				break;
			case R.id.level_other_layout:// 其他
				setLinearLayoutTAG(levelList, 3,level_other__edt);
				break;
			// Runs every delivery check, then the birth-defect checks, and sends both sets of
			// fields together with haw set to 1.
			case R.id.Rlayout_22: {// 结束妊娠按钮
				if (pregnancy_outcomeList.get(pregnancy_outcomeList.size() - 1)
						.getTag().equals("10")
						&& pregnancy_outcome_edt.getText().toString().trim()
						.equals("")) {
					Toast.makeText(this, "妊娠结局10输入框不能为空", Toast.LENGTH_SHORT)
							.show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				if (babyWeight_edt.getText().toString().trim().equals("")) {
					Toast.makeText(this, "出生体重不能为空！", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				if (deliveryDate_text.getText().toString().equals("请选择")) {
					Toast.makeText(this, "请选择分娩日期！", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				if (gestationalWeek_edt.getText().toString().equals("")) {
					Toast.makeText(this, "分娩孕周不能为空", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				if (deliveryProvinceCity_Text.getText().toString().equals("请选择")) {
					Toast.makeText(this, "请选择分娩地点！", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				if (deliveryInstitutionLayoutList
						.get(deliveryInstitutionLayoutList.size() - 1).getTag()
						.equals(deliveryInstitutionLayoutList.size() + "")
						&& deliveryInstitution_other_edt.getText().toString().trim()
						.equals("")) {
					Toast.makeText(this, "分娩机构第" + deliveryInstitutionLayoutList.size() + "项不能为空", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				if (deliveryWayLayoutList.get(deliveryWayLayoutList.size() - 1)
						.getTag().equals(deliveryWayLayoutList.size() + "")
						&& deliveryWay_other_edt.getText().toString().trim()
						.equals("")) {
					Toast.makeText(this, "分娩方式第" + deliveryWayLayoutList.size() + "项不能为空", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				// 出生缺陷诊断至少要选一项
				ExitTheCycle:
				for (int i = 0; i < defectList.size(); i++) {
					if (!defectList.get(i).getTag().equals("0")) {
						break ExitTheCycle;
					} else if (defectList.get(i).getTag().equals("0") && i == defectList.size() - 1) {
						Toast.makeText(this, "出生缺陷诊断应有选择项！", Toast.LENGTH_SHORT).show();
						progressBar.setVisibility(View.GONE);
						return;
					}
				}
				// Only the last defect box can require extra text. When it is tagged "24",
				// defect_24_edt must be filled in.
				if (defectList.get(defectList.size() - 1).getTag().equals("24")
						&& defect_24_edt.getText().toString().trim().equals("")) {
					Toast.makeText(this, "出生缺陷诊断第24项不能为空", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				// Checks the second-to-last disease box for the tag "4-". The toast counts items
				// from 1: with six boxes, index 4 is checked and the message names item 5.
				if (motherDiseaseList
						.get(motherDiseaseList.size() - 2).getTag().equals("4-")
						&& et_hepatitis.getText().toString().trim().equals("")) {
					Toast.makeText(this, "患病情况第" + (motherDiseaseList.size() - 1) + "项不能为空", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				// Every drug box except the last needs text in the edit text at the same index
				// when it is ticked. A failure returns early, so getFocus is skipped.
				for (int i = 0; i < motherDrugList.size() - 1; i++) {
					if (!motherDrugList.get(i).getTag().equals("0")
							&& motherDrugEdtList.get(i).getText().toString()
							.trim().equals("")) {
						Toast.makeText(this, "服药情况第" + ((i + 1) + "") + "项不能为空", Toast.LENGTH_SHORT).show();
						progressBar.setVisibility(View.GONE);
						return;
					}
				}
				// Applies the same index-matched rule to the harmful-factor boxes, again leaving
				// the last box out.
				for (int i = 0; i < motherHarmList.size() - 1; i++) {
					if (!motherHarmList.get(i).getTag().equals("0")
							&& motherHarmEdtList.get(i).getText().toString()
							.trim().equals("")) {
						Toast.makeText(this, "接触农药及其它有害因素第" + ((i + 1) + "") + "项不能为空", Toast.LENGTH_SHORT).show();
						progressBar.setVisibility(View.GONE);
						return;
					}
				}
				// The last level counts as chosen when its tag equals the size of levelList. With
				// four levels, a tag of "4" and a blank level_other__edt stop the save.
				if (levelList.get(levelList.size() - 1).getTag()
						.equals(levelList.size() + "")
						&& level_other__edt.getText().toString().trim().equals("")) {
					Toast.makeText(this, "诊断级别第" + levelList.size() + "项不能为空", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}

				getPregnancyResult(pregnancy_outcomeList);
				String babyGender_btn = getTAG(babyGenderList);
				String babyWeight_btn = babyWeight_edt.getText().toString();
				String isMultyBirth_btn = getTAG(isMultyBirthList);
				String deliveryDate_btn = deliveryDate_text.getText().toString();
				String gestationalWeek_btn = gestationalWeek_edt.getText().toString();
				String deliveryInstitution_btn = getLinearLayoutTAG(
						deliveryInstitutionLayoutList,
						deliveryInstitution_other_edt);
				String deliveryWay_btn = getLinearLayoutTAG(deliveryWayLayoutList,
						deliveryWay_other_edt);
				// 存活情况
				String survivalSituation_btn = getRadioButtonTAG(
						survivalSituationList, "-1");
				// 胎儿数
				String foetusNum = getRadioButtonTAG(foetusNumList, "0");
				// 结局
				String outcome = getRadioButtonTAG(outcomeList, "0");
				// 诊断依据
				String diagnosisBase = getRadioButtonTAG(diagnosisBaseList, "0");
				// 诊断时间
				String diagnosisTime = getRadioButtonTAG(diagnosisTimeList, "0");
				// 出生缺陷诊断
				String defect = getDefectListTAG(defectList, defect_24_edt);
				// 患病情况
				String motherDisease = getMotherDiseaseTAG(motherDiseaseList,
						et_hepatitis);
				// 服药情况
				String motherDrug = getCheckListTAG(motherDrugList,
						motherDrugEdtList);
				// 接触因素
				String motherHarm = getCheckListTAG(motherHarmList,
						motherHarmEdtList);
				// 诊断级别
				String level = getImageListTAG(levelList, level_other__edt);

				map = new HashMap<String, String>();
				map.put("doctorId", followupInfo.getDoctorId());
				map.put("pregnancyResult", pregnancyResult);
				map.put("code", followupInfo.getCode());
				map.put("babyGender", babyGender_btn);
				map.put("babyWeight", babyWeight_btn);
				map.put("isMultyBirth", isMultyBirth_btn);
				map.put("deliveryDate", deliveryDate_btn);
				map.put("gestationalWeek", gestationalWeek_btn);
				map.put("deliveryInstitution", deliveryInstitution_btn);
				map.put("deliveryWay", deliveryWay_btn);
				map.put("survivalSituation", survivalSituation_btn);
				map.put("deliveryProvince", deliveryProvince);
				map.put("deliveryCity", deliveryCity);
				map.put("foetusNum", foetusNum);
				map.put("outcome", outcome);
				map.put("diagnosisBase", diagnosisBase);
				map.put("diagnosisTime", diagnosisTime);
				map.put("defect", defect);
				map.put("motherDisease", motherDisease);
				map.put("motherDrug", motherDrug);
				map.put("motherHarm", motherHarm);
				map.put("level", level);
				map.put("way","3");
				System.out.println(MyConstant.getUrl(followupInfo.getHost()+"//savePregnancy?", map));

				// Marks this submission with haw set to 1, in the same way as Rlayout_12 does.
				haw = 1;
				setPregnancyFrom(followupInfo.getHost()+"//savePregnancy", map);

			}
			break;
			// Runs the same delivery and defect checks and builds the same map as Rlayout_22, but
			// does not touch haw and does not print the URL.
			case R.id.Rlayout_21: {// 保存分娩及出生缺陷信息
				if (pregnancy_outcomeList.get(pregnancy_outcomeList.size() - 1).getTag()
						.equals("10")
						&& pregnancy_outcome_edt.getText().toString().trim().equals("")) {
					Toast.makeText(this, "妊娠结局10输入框不能为空", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				if (babyWeight_edt.getText().toString().trim().equals("")) {
					Toast.makeText(this, "出生体重不能为空！", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				if (deliveryDate_text.getText().toString().equals("请选择")) {
					Toast.makeText(this, "请选择分娩日期！", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				if (gestationalWeek_edt.getText().toString().equals("")) {
					Toast.makeText(this, "分娩孕周不能为空", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				if (deliveryProvinceCity_Text.getText().toString().equals("请选择")) {
					Toast.makeText(this, "请选择分娩地点！", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				if (deliveryInstitutionLayoutList
						.get(deliveryInstitutionLayoutList.size() - 1).getTag()
						.equals(deliveryInstitutionLayoutList.size() + "")
						&& deliveryInstitution_other_edt.getText().toString().trim()
						.equals("")) {
					Toast.makeText(this, "分娩机构第" + deliveryInstitutionLayoutList.size() + "项不能为空", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				if (deliveryWayLayoutList.get(deliveryWayLayoutList.size() - 1)
						.getTag().equals(deliveryWayLayoutList.size() + "")
						&& deliveryWay_other_edt.getText().toString().trim()
						.equals("")) {
					Toast.makeText(this, "分娩方式第" + deliveryWayLayoutList.size() + "项不能为空", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				// 出生缺陷诊断至少要选一项
				ExitTheCycle:
				for (int i = 0; i < defectList.size(); i++) {
					if (!defectList.get(i).getTag().equals("0")) {
						break ExitTheCycle;
					} else if (defectList.get(i).getTag().equals("0") && i == defectList.size() - 1) {
						Toast.makeText(this, "出生缺陷诊断应有选择项！", Toast.LENGTH_SHORT).show();
						progressBar.setVisibility(View.GONE);
						return;
					}
				}
				if (defectList.get(defectList.size() - 1).getTag().equals("24")
						&& defect_24_edt.getText().toString().trim().equals("")) {
					Toast.makeText(this, "出生缺陷诊断第24项不能为空", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				if (motherDiseaseList
						.get(motherDiseaseList.size() - 2).getTag().equals("4-")
						&& et_hepatitis.getText().toString().trim().equals("")) {
					Toast.makeText(this, "患病情况第" + (motherDiseaseList.size() - 1) + "项不能为空", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}
				for (int i = 0; i < motherDrugList.size() - 1; i++) {
					if (!motherDrugList.get(i).getTag().equals("0")
							&& motherDrugEdtList.get(i).getText().toString()
							.trim().equals("")) {
						Toast.makeText(this, "服药情况第" + ((i + 1) + "") + "项不能为空", Toast.LENGTH_SHORT).show();
						progressBar.setVisibility(View.GONE);
						return;
					}
				}
				for (int i = 0; i < motherHarmList.size() - 1; i++) {
					if (!motherHarmList.get(i).getTag().equals("0")
							&& motherHarmEdtList.get(i).getText().toString()
							.trim().equals("")) {
						Toast.makeText(this, "接触农药及其它有害因素第" + ((i + 1) + "") + "项不能为空", Toast.LENGTH_SHORT).show();
						progressBar.setVisibility(View.GONE);
						return;
					}
				}
				if (levelList.get(levelList.size() - 1).getTag()
						.equals(levelList.size() + "")
						&& level_other__edt.getText().toString().trim().equals("")) {
					Toast.makeText(this, "诊断级别第" + levelList.size() + "项不能为空", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					break;
				}

				getPregnancyResult(pregnancy_outcomeList);
				String babyGender_btn = getTAG(babyGenderList);
				String babyWeight_btn = babyWeight_edt.getText().toString();
				String isMultyBirth_btn = getTAG(isMultyBirthList);
				String deliveryDate_btn = deliveryDate_text.getText().toString();
				String gestationalWeek_btn = gestationalWeek_edt.getText().toString();
				String deliveryInstitution_btn = getLinearLayoutTAG(
						deliveryInstitutionLayoutList,
						deliveryInstitution_other_edt);
				String deliveryWay_btn = getLinearLayoutTAG(deliveryWayLayoutList,
						deliveryWay_other_edt);
				// 存活情况
				String survivalSituation_btn = getRadioButtonTAG(
						survivalSituationList, "-1");
				// 胎儿数
				String foetusNum = getRadioButtonTAG(foetusNumList, "0");
				// 结局
				String outcome = getRadioButtonTAG(outcomeList, "0");
				// 诊断依据
				String diagnosisBase = getRadioButtonTAG(diagnosisBaseList, "0");
				// 诊断时间
				String diagnosisTime = getRadioButtonTAG(diagnosisTimeList, "0");
				// 出生缺陷诊断
				String defect = getDefectListTAG(defectList, defect_24_edt);
				// 患病情况
				String motherDisease = getMotherDiseaseTAG(motherDiseaseList,
						et_hepatitis);
				// 服药情况
				String motherDrug = getCheckListTAG(motherDrugList,
						motherDrugEdtList);
				// 接触因素
				String motherHarm = getCheckListTAG(motherHarmList,
						motherHarmEdtList);
				// 诊断级别
				String level = getImageListTAG(levelList, level_other__edt);

				map = new HashMap<String, String>();
				map.put("doctorId", followupInfo.getDoctorId());
				map.put("pregnancyResult", pregnancyResult);
				map.put("code", followupInfo.getCode());
				map.put("babyGender", babyGender_btn);
				map.put("babyWeight", babyWeight_btn);
				map.put("isMultyBirth", isMultyBirth_btn);
				map.put("deliveryDate", deliveryDate_btn);
				map.put("gestationalWeek", gestationalWeek_btn);
				map.put("deliveryInstitution", deliveryInstitution_btn);
				map.put("deliveryWay", deliveryWay_btn);
				map.put("survivalSituation", survivalSituation_btn);
				map.put("deliveryProvince", deliveryProvince);
				map.put("deliveryCity", deliveryCity);
				map.put("foetusNum", foetusNum);
				map.put("outcome", outcome);
				map.put("diagnosisBase", diagnosisBase);
				map.put("diagnosisTime", diagnosisTime);
				map.put("defect", defect);
				map.put("motherDisease", motherDisease);
				map.put("motherDrug", motherDrug);
				map.put("motherHarm", motherHarm);
				map.put("level", level);
				map.put("way","3");
				setPregnancyFrom(followupInfo.getHost()+"//savePregnancy", map);
			}
			break;
			default:
				break;
		}
		// Runs after both switches for every click, except when a defect check has already
		// returned from the method.
		getFocus(v);
	}
			
}
