/*
 * Holds the fields of a follow-up entry screen: a BaseAct subclass typed as a click,
 * compound-button and radio-group listener. Most fields are widget references, grouped under
 * banner comments into early, mid and late pregnancy blocks, plus arrays and lists that gather
 * related widgets of one question. Besides the widgets it keeps label string arrays, server
 * endpoint strings, two Dialog references, a Handler, FollowupInfo and EarlyPregnancy objects, and
 * plain String and int working values. All reference fields start as null and the int fields start
 * at zero until code assigns them.
 */
package com.Symevia.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.Symevia.entity.EarlyPregnancy;
import com.Symevia.entity.FollowupInfo;
import com.Symevia.newteam.base.BaseAct;
import java.util.List;
import java.util.Map;

/**
 * Screen where follow-up information is entered for a user.
 */
public class Add_FollowUpInfoToUser extends BaseAct implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener,
		RadioGroup.OnCheckedChangeListener {
	/**
	 * Compile-time int constant with the value 1; being private, it is visible only inside this
	 * class.
	 */
	private static final int pregnancyRequestCode = 1;
	private ImageView back;
	private TextView title;
	private SharedPreferences sp;
	private String userId;
	/**
	 * The annotation only silences the compiler's unused-field warning for this one declaration;
	 * it has no effect at run time.
	 */
	@SuppressWarnings("unused")
	private String id;
	private LinearLayout progressBar;
	private LinearLayout pb;

	@SuppressWarnings("unused")
	private String dateStr, dateStr_e;

	/**
	 * Starts as null, like every String field here without an initializer, so any read before
	 * assignment must handle null.
	 */
	private String deliveryProvince;
	@SuppressWarnings("unused")
	private String deliveryCity;
	/** 孕情随访结果按钮 */
	private ImageView followUpResult_pregnancy_img,
			followUpResult_unpregnancy_img;
	/** 孕情随访结果的Layout */
	private LinearLayout followUpResult_pregnancy_layout,
			followUpResult_unpregnancy_layout;
	/**
	 * Only the array reference is declared here; it stays null until an array is created, and once
	 * created its length cannot change.
	 */
	private ImageView[] followUpResult_imgArray;
	private LinearLayout followUpResult_lost_layout;

	private LinearLayout lin_e_pregnancy;
	/******************************** 早孕 ********************************/
	private ImageView[] next_diagnosisOrganization_imgArray;
	private ImageView[] illness_imgArray;
	private ImageView[] womanDrink_imgArray, womanSmoking_imgArray,
			hubbySmoking_imgArray;
	private ImageView[] touchHarmful_imgArray;
	private ImageView[] medicine_imgArray;
	private ImageView[] next_illness_imgArray, next_touchHarmful_imgArray;
	private ImageView next_diagnosisOrganization_one_img,
			next_diagnosisOrganization_two_img,
			next_diagnosisOrganization_three_img,
			next_diagnosisOrganization_four_img,
			next_diagnosisOrganization_five_img;
	/** 之后诊断机构 View */
	@SuppressWarnings("unused")
	private LinearLayout next_diagnosisOrganization_layout,
			next_diagnosisOrganization_one_layout,
			next_diagnosisOrganization_two_layout,
			next_diagnosisOrganization_three_layout,
			next_diagnosisOrganization_four_layout,
			next_diagnosisOrganization_five_layout;
	/** 之后诊断机构按钮和Layout */
	private LinearLayout[] next_diagnosisOrganization_layoutArray;
	/**
	 * EditText reference, null until assigned.
	 */
	private EditText next_diagnosisOrganization_five_edt;
	/** 是否有疾病和按钮 */
	private LinearLayout illness_yes_layout, illness_no_layout;
	private ImageView next_illness_fever_img,
			next_illness_influenza_img, next_illness_hepatitis_img,
			next_illness_bellyache_img, next_illness_diarrhea_img,
			next_illness_vaginahemorrhag_img, next_illness_other_img,
			illness_yes_img, illness_no_img;
	private LinearLayout next_illness_fever_layout,
			next_illness_influenza_layout, next_illness_hepatitis_layout,
			next_illness_bellyache_layout, next_illness_diarrhea_layout,
			next_illness_vaginahemorrhag_layout, next_illness_other_layout;
	private ImageView womanDrink_yes_img, womanDrink_no_img,
			womanDrink_reduce_img, womanDrink_increase_img,
			womanDrink_invariant_img;
	private ImageView womanSmoking_yes_img, womanSmoking_no_img,
			womanSmoking_reduce_img, womanSmoking_increase_img,
			womanSmoking_invariant_img;
	private ImageView hubbySmoking_yes_img, hubbySmoking_no_img,
			hubbySmoking_reduce_img, hubbySmoking_increase_img,
			hubbySmoking_invariant_img;
	/**
	 * Eleven EditText references share this one declaration; the name level_other__edt, with its
	 * double underscore, must be used exactly as written.
	 */
	private EditText gestationalWeek_edt, medicine_yes_edt,
			next_illness_other_edt, deliveryWay_other_edt, babyWeight_edt,
			defect_24_edt, diagnosisOrganization_other_edt,
			level_other__edt, next_touchHarmful_other_edt,
			deliveryInstitution_other_edt, BResult_describe_edt;
	private ImageView medicine_yes_img, medicine_no_img;
	private LinearLayout medicine_yes_layout, medicine_no_layout;
	private ImageView touchHarmful_yes_img, touchHarmful_no_img;
	private LinearLayout touchHarmful_yes_layout, touchHarmful_no_layout;
	private ImageView next_touchHarmful_pesticides_img,
			next_touchHarmful_radiation_img,
			next_touchHarmful_passivesmoking_img, next_touchHarmful_cat_img,
			next_touchHarmful_other_img;
	private LinearLayout next_touchHarmful_pesticides_layout,
			next_touchHarmful_radiation_layout,
			next_touchHarmful_passivesmoking_layout,
			next_touchHarmful_cat_layout, next_touchHarmful_other_layout;
	/**
	 * Two LinearLayout arrays declared together; each is null until it is built.
	 */
	private LinearLayout[] next_touchHarmful_layoutArray, next_illness_layoutArray;
	private LinearLayout next_touchHarmful_layout, next_illness_layout;

	private LinearLayout hubbySmoking_yes_layout, hubbySmoking_no_layout,
			hubbySmoking_reduce_layout, hubbySmoking_increase_layout,
			hubbySmoking_invariant_layout;
	private LinearLayout womanDrink_yes_layout, womanDrink_no_layout,
			womanDrink_reduce_layout, womanDrink_increase_layout,
			womanDrink_invariant_layout;
	private LinearLayout womanSmoking_yes_layout, womanSmoking_no_layout,
			womanSmoking_reduce_layout, womanSmoking_increase_layout,
			womanSmoking_invariant_layout;
	private ImageView evaluate_satisfied_img, evaluate_difference_img,
			evaluate_verysatisfied_img, evaluate_general_img,
			evaluate_verydifference_img;
	private LinearLayout evaluate_satisfied_layout,
			evaluate_difference_layout, evaluate_verysatisfied_layout,
			evaluate_general_layout, evaluate_verydifference_layout;
	/**
	 * The C-style brackets after the name declare the same type as ImageView[], so this is an
	 * ordinary ImageView array.
	 */
	private ImageView evaluate_imgArray[];
	private ImageView followUpMode_phone_img, followUpMode_come_img;
	private LinearLayout followUpMode_phone_layout, followUpMode_come_layout;
	private ImageView[] followUpMode_imgArray;
	private LinearLayout Isresult;
	private TextView endMenstruationTime_tv;
	private ImageView endMenstruationTime_img;
	private LinearLayout again;
	private ImageView endMenstruationTimePrecise_true_img,
			endMenstruationTimePrecise_false_img;
	private LinearLayout endMenstruationTimePrecise_true_layout,
			endMenstruationTimePrecise_false_layout;
	private ImageView[] endMenstruationTimePrecise_imgArray;
	private ImageView testResult_masculine_img, testResult_feminine_img,
			testResult_suspicious_img, testResult_no_img;
	private LinearLayout testResult_masculine_layout, testResult_feminine_layout,
			testResult_suspicious_layout, testResult_no_layout;
	private ImageView[] testResult_imgArray;
	private ImageView BResult_gotpregnancy_img, BResult_notpregnant_img,
			BResult_arguable_img, BResult_no_img, BResult_other_img;
	private LinearLayout BResult_gotpregnancy_layout, BResult_notpregnant_layout,
			BResult_arguable_layout, BResult_no_layout, BResult_other_layout;
	private ImageView[] bResult_imgArray;
	/******************************** 中孕 ********************************/
	private RadioGroup way_RG;
	private RadioButton way_RG_phone, way_RG_call;
	/**
	 * Declared with the List interface type, so any List implementation can be assigned; it is
	 * null until then.
	 */
	private List<RadioButton> wayList;
	/**
	 * Public static final int set to 125; because it is a compile-time constant, other classes
	 * that read it copy the value in when they compile, so changing it means recompiling those
	 * classes too.
	 */
	public static final int RUSULT_CODE_1 = 125;
	/******************************* 晚孕 *********************************/
	private List<CheckBox> motherDrugList;
	private EditText et_chemical, et_radial, et_Antibiotics, et_pesticide,
			et_The_pill, et_intemperance, et_sulfonamides, et_tranquilizer,
			et_hepatitis;
	private CheckBox cb_chemical, cb_radial, cb_Antibiotics, cb_pesticide,
			cb_The_pill, cb_intemperance, cb_sulfonamides, cb_tranquilizer,
			cb_hepatitis, cb_cytomegalovirus, cb_rubella, cb_have_a_fever;
	/**
	 * Two CheckBox lists share this declaration.
	 */
	private List<CheckBox> motherHarmList, motherDiseaseList;
	private List<EditText> motherDrugEdtList, motherHarmEdtList;
	private CheckBox cb_exposed_to_pesticides_other, cb_medication_other,
			cb_prevalence_other;
	private RadioGroup diagnosisTime_RG, diagnosisBase_RG, outcome_RG,
			babyGender_RG;
	private RadioButton diagnosisTime_1, diagnosisTime_2, diagnosisTime_3,
			diagnosisBase_1, diagnosisBase_2, diagnosisBase_3,
			diagnosisBase_4, diagnosisBase_5, outcome_1, outcome_2, outcome_3,
			outcome_4, outcome_5, babyGender_RG_male, babyGender_RG_female,
			babyGender_RG_malformation, babyGender_RG_unspecified;
	/**
	 * Four RadioButton lists declared together; like the other collections here, each stays null
	 * until a list is created.
	 */
	private List<RadioButton> diagnosisTimeList, diagnosisBaseList,
			outcomeList, babyGenderList;
	private List<CheckBox> defectList, pregnancy_outcomeList;
	/**
	 * Forty-four CheckBox references share this one declaration: defect_01 to defect_24, some
	 * numbers split into sub-items such as defect_1401 and defect_1402, and pregnancy_outcome_1 to
	 * pregnancy_outcome_10.
	 */
	private CheckBox defect_01, defect_02, defect_03, defect_04, defect_05,
			defect_06, defect_07, defect_08, defect_09, defect_10, defect_11,
			defect_12, defect_13, defect_1401, defect_1402, defect_1501,
			defect_1502, defect_1503, defect_1504, defect_1601, defect_1602,
			defect_1603, defect_1604, defect_1701, defect_1702, defect_1703,
			defect_1704, defect_18, defect_19, defect_20, defect_21,
			defect_22, defect_23, defect_24, pregnancy_outcome_1,
			pregnancy_outcome_2, pregnancy_outcome_3, pregnancy_outcome_4,
			pregnancy_outcome_5, pregnancy_outcome_6, pregnancy_outcome_7,
			pregnancy_outcome_8, pregnancy_outcome_9, pregnancy_outcome_10;
	private EditText pregnancy_outcome_edt;
	private ImageView isFoodMeat_true_img, isFoodMeat_false_img,
			isFoodGreenstuff_true_img, isFoodGreenstuff_false_img;
	private ImageView[] isFoodMeat_imgArray, isFoodGreenstuff_imgArray;
	private LinearLayout isFoodMeat_true_layout, isFoodMeat_false_layout,
			isFoodGreenstuff_true_layout, isFoodGreenstuff_false_layout;
	private ImageView diagnosisOrganization_transcribe_img,
			diagnosisOrganization_thisinstitution_img, diagnosisOrganization_other_img;
	private LinearLayout diagnosisOrganization_transcribe_layout,
			diagnosisOrganization_thisinstitution_layout,
			diagnosisOrganization_other_layout;
	private ImageView[] diagnosisOrganization_imgArray;
	private ImageView folicTime_img;
	private LinearLayout folicTime_layout;
	/**
	 * Six ImageView references share one line; they match the six LinearLayout fields on the next
	 * line name for name.
	 */
	private ImageView folicTime_Notselect_img,folicTime_Twomonths_img,folicTime_Threemonths_img,folicMode_Law_img,folicMode_NotLaw_img,folicMode_Not_img; 
	private LinearLayout folicTime_Notselect_layout,folicTime_Twomonths_layout,folicTime_Threemonths_layout,folicMode_Law_layout,folicMode_NotLaw_layout,folicMode_Not_layout;
	private ImageView[] folicTime_imgArray,folicMode_imgArray;
	private RadioGroup foetusNum_RG,isMultyBirth_RG;
	private RadioButton foetusNum_1,foetusNum_2,foetusNum_3,isMultyBirth_RG_yes,isMultyBirth_RG_no;
	private List<RadioButton> foetusNumList,isMultyBirthList;
	private RadioGroup survivalSituation_RG;
	private RadioButton survivalSituation_RG_0,survivalSituation_RG_1,survivalSituation_RG_2,survivalSituation_RG_3,survivalSituation_RG_4;
	private List<RadioButton> survivalSituationList;
	private RelativeLayout deliveryProvinceCity_layout, deliveryDate_layout,
			endMenstruationTimeLayout;
	private TextView deliveryProvinceCity_Text, deliveryDate_text;
	private ImageView deliveryWay_vaginal_delivery_img,deliveryWay_accouche_img,deliveryWay_cesarean_section_img,deliveryWay_other_img;
	private LinearLayout deliveryWay_vaginal_delivery_layout,deliveryWay_accouche_layout,deliveryWay_cesarean_section_layout,deliveryWay_other_layout;
	/**
	 * List of ImageView, null until assigned; a List keeps insertion order, so whatever order
	 * elements are added in is the order an index refers to.
	 */
	private List<ImageView> deliveryWayImageList;
	private List<LinearLayout> deliveryWayLayoutList;
	private ImageView deliveryInstitution_home_img,deliveryInstitution_medical_institution_img,deliveryInstitution_other_img;
	private LinearLayout deliveryInstitution_home_layout,deliveryInstitution_medical_institution_layout,deliveryInstitution_other_layout;
	private List<ImageView> deliveryInstitutionImgList;
	private List<LinearLayout> deliveryInstitutionLayoutList;
	private ImageView level_Province_img,level_City_img,level_Area_img,level_other_img;
	private LinearLayout level_Province_layout,level_City_layout,level_Area_layout,level_other_layout;
	private List<ImageView> levelList;
	/*****************************************************************************/

	private LinearLayout layout01, layout02;
	private LinearLayout layout_2, layout_1;
	private RelativeLayout Rlayout_11, Rlayout_21, Rlayout_12, Rlayout_22;
	private TextView Rlayout_tv1, Rlayout_tv2;

	/**
	 * Two separate Dialog references, both null until assigned.
	 */
	private Dialog dialog, dialog_e;
	private String jsonPostStr;
	private String jsonObjectStr;
	/**
	 * android.os.Handler reference, null until one is created.
	 */
	private Handler myHandler;
	private FollowupInfo followupInfo;
	private EarlyPregnancy earlyPregnancy;
	/**
	 * Instance int field, mutable despite its upper-case name and starting at 0.
	 */
	private int TAG;

	/**
	 * Every URL field repeats the same host and port, and both path families
	 * (SymeVia_service/preInterface and PRESystem/appInterface) live on it. Moving the server
	 * means editing all six URL fields together.
	 */
	private String selectFollowUpUrl = "http://203.0.113.10:8888//SymeVia_service/preInterface/selectFollowupInfoList";

	/**
	 * Like the URL above, it has two slashes after the port, while the PRESystem URLs further down
	 * have one.
	 */
	private String updateFollowupIsRead = "http://203.0.113.10:8888//SymeVia_service/preInterface/updateFollowupInfoIsRead";

	/**
	 * Five labels in this order: cats and dogs, pesticides, radiation, passive smoking, other.
	 * This differs from the declaration order of the next_touchHarmful image fields (pesticides,
	 * radiation, passive smoking, cat, other), so any code matching a label to a widget by index
	 * must follow this array's order.
	 */
	private String[] touchHarmfulArray = { "猫、狗", "农药", "放射线", "被动吸烟",
			"其他" };
	/**
	 * Seven labels in this order: vaginal bleeding, fever above 38.5℃, diarrhea, abdominal pain,
	 * influenza, viral hepatitis, other. Index 6 is the "other" entry, as it is in the five-entry
	 * touchHarmfulArray at index 4.
	 */
	private String[] illnessArray = {"阴道流血", "发热38.5℃以上", "腹泻", "腹痛", "流行性感冒",
			"病毒性肝炎", "其他" };
	@SuppressWarnings("unused")
	private Map<String, String> map;
	
	
	/**
	 * This URL already ends with the query string ?type=1, so any further parameter must be
	 * appended with & rather than a second ?, for example followupDetail?type=1&id=5.
	 */
	private String earlyPregnancyFromUrl="http://203.0.113.10:8888/PRESystem/appInterface/followupDetail?type=1";	
	/**
	 * Sits on the PRESystem/appInterface path with a single slash after the port, unlike the two
	 * URLs near the top.
	 */
	private String saveEarlyPregnancy_url="http://203.0.113.10:8888/PRESystem/appInterface/saveEarlyPregnancy";
	/**
	 * Sits on the same host and path as the URL above; only the final segment differs.
	 */
	private String saveUnEarlyPregnancy_url="http://203.0.113.10:8888/PRESystem/appInterface/saveUnEarlyPregnancy";
	private String pregnancyResult;
	/**
	 * Another endpoint on the PRESystem/appInterface path of the same host.
	 */
	private String  urlSavePregnancy="http://203.0.113.10:8888/PRESystem/appInterface/savePregnancy";
	/**
	 * Two Button references declared together, both null until assigned.
	 */
	private Button btn_baocun_e,btn_baocun_p;
	/**
	 * The explicit 0 is the same value Java would assign by default, so the initializer changes
	 * nothing at run time.
	 */
	private int Flag=0;
	/**
	 * Starts at 0 like Flag; as an instance field it keeps its value between method calls on the
	 * same screen object.
	 */
	private int haw = 0;
}
