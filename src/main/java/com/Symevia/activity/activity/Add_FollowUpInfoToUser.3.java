package com.Symevia.activity.activity;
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

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself is the click, check-change and radio-group listener for every view wired in
 * init, so one handler of each kind serves many views and has to tell them apart by the view or
 * group it receives.
 */
public class Add_FollowUpInfoToUser extends BaseAct implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {

	private LinearLayout Isresult;
	private LinearLayout again;
	private ImageView back;
	private Button btn_baocun_e, btn_baocun_p;
	private TextView Rlayout_tv1, Rlayout_tv2;
	private RelativeLayout Rlayout_11, Rlayout_12, Rlayout_21, Rlayout_22;

	private LinearLayout BResult_no_layout, BResult_gotpregnancy_layout,
			BResult_notpregnant_layout, BResult_arguable_layout,
			BResult_other_layout;
	private ImageView BResult_no_img, BResult_gotpregnancy_img,
			BResult_notpregnant_img, BResult_arguable_img, BResult_other_img;
	/**
	 * Holds the five BResult images in the order init builds them, which fixes each option's
	 * index.
	 */
	private ImageView[] bResult_imgArray;
	private EditText BResult_describe_edt;

	private ImageView diagnosisOrganization_other_img;
	private EditText diagnosisOrganization_other_edt;
	private ImageView[] diagnosisOrganization_imgArray;

	private RadioGroup babyGender_RG;
	/**
	 * Filled in init in the order of the buttons in babyGender_RG, male first.
	 */
	private List<RadioButton> babyGenderList;
	private RadioButton babyGender_RG_male, babyGender_RG_female,
			babyGender_RG_malformation, babyGender_RG_unspecified;
	private EditText babyWeight_edt;

	private RelativeLayout deliveryDate_layout;
	private TextView deliveryDate_text;
	private RelativeLayout deliveryProvinceCity_layout;
	private TextView deliveryProvinceCity_Text;
	/**
	 * This list is parallel to deliveryInstitutionImgList: both hold three entries in the same
	 * order.
	 */
	private List<LinearLayout> deliveryInstitutionLayoutList;
	private LinearLayout deliveryInstitution_medical_institution_layout;
	private LinearLayout deliveryInstitution_home_layout;
	private LinearLayout deliveryInstitution_other_layout;
	private List<ImageView> deliveryInstitutionImgList;
	private ImageView deliveryInstitution_medical_institution_img;
	private ImageView deliveryInstitution_home_img;
	private ImageView deliveryInstitution_other_img;
	private EditText deliveryInstitution_other_edt;

	/**
	 * This list is parallel to deliveryWayImageList: both hold four entries, vaginal delivery
	 * first.
	 */
	private List<LinearLayout> deliveryWayLayoutList;
	private LinearLayout deliveryWay_vaginal_delivery_layout;
	private LinearLayout deliveryWay_accouche_layout;
	private LinearLayout deliveryWay_cesarean_section_layout;
	private LinearLayout deliveryWay_other_layout;
	private List<ImageView> deliveryWayImageList;
	private ImageView deliveryWay_vaginal_delivery_img;
	private ImageView deliveryWay_accouche_img;
	private ImageView deliveryWay_cesarean_section_img;
	private ImageView deliveryWay_other_img;
	private EditText deliveryWay_other_edt;

	private RadioGroup diagnosisBase_RG;
	private List<RadioButton> diagnosisBaseList;
	private RadioButton diagnosisBase_1, diagnosisBase_2, diagnosisBase_3,
			diagnosisBase_4, diagnosisBase_5;

	/**
	 * Holds all 34 defect checkboxes once init has run.
	 */
	private List<CheckBox> defectList;
	private CheckBox defect_01, defect_02, defect_03, defect_04, defect_05,
			defect_06, defect_07, defect_08, defect_09, defect_10, defect_11,
			defect_12, defect_13, defect_1401, defect_1402, defect_1501,
			defect_1502, defect_1503, defect_1504, defect_1601, defect_1602,
			defect_1603, defect_1604, defect_1701, defect_1702, defect_1703,
			defect_1704, defect_18, defect_19, defect_20, defect_21, defect_22,
			defect_23, defect_24;
	private EditText defect_24_edt;

	/**
	 * These five go into motherDiseaseList in this order.
	 */
	private CheckBox cb_have_a_fever, cb_rubella, cb_cytomegalovirus,
			cb_hepatitis, cb_prevalence_other;

	/**
	 * These five go into motherDrugList in this order. Only the first four get a text box in
	 * motherDrugEdtList.
	 */
	private CheckBox cb_sulfonamides, cb_Antibiotics, cb_The_pill,
			cb_tranquilizer, cb_medication_other;

	/**
	 * These five go into motherHarmList in this order. Only the first four get a text box in
	 * motherHarmEdtList.
	 */
	private CheckBox cb_pesticide, cb_radial, cb_intemperance, cb_chemical,
			cb_exposed_to_pesticides_other;

	/**
	 * Looks up the form's views, wires their click and check listeners,
	 * sets the initial tags and visibility, and fills the choice lists.
	 */
	@Override
	public void init() {
		Isresult = (LinearLayout) findViewById(R.id.isresult);
		lin_e_pregnancy = (LinearLayout) findViewById(R.id.lin_e_pregnancy);
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		again = (LinearLayout) findViewById(R.id.again);
		again.setOnClickListener(this);
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		title = (TextView) findViewById(R.id.title);

		endMenstruationTime_img = (ImageView) findViewById(R.id.endMenstruationTime_img);
		endMenstruationTimeLayout = (RelativeLayout) findViewById(R.id.endMenstruationTimeLayout);
		endMenstruationTimeLayout.setOnClickListener(this);

		endMenstruationTime_tv = (TextView) findViewById(R.id.endMenstruationTime_tv);

		endMenstruationTimePrecise_false_layout = (LinearLayout) findViewById(R.id.endMenstruationTimePrecise_false_layout);
		endMenstruationTimePrecise_false_layout.setOnClickListener(this);
		endMenstruationTimePrecise_true_layout = (LinearLayout) findViewById(R.id.endMenstruationTimePrecise_true_layout);
		endMenstruationTimePrecise_true_layout.setOnClickListener(this);
		endMenstruationTimePrecise_false_img = (ImageView) findViewById(R.id.endMenstruationTimePrecise_false_img);
		endMenstruationTimePrecise_true_img = (ImageView) findViewById(R.id.endMenstruationTimePrecise_true_img);
		// The false option is index 0 and the true option index 1. isFoodMeat, isFoodGreenstuff,
		// touchHarmful, illness and medicine keep the same no-then-yes order.
		endMenstruationTimePrecise_imgArray = new ImageView[] {
				endMenstruationTimePrecise_false_img,
				endMenstruationTimePrecise_true_img };

		folicTime_Notselect_layout = (LinearLayout) findViewById(R.id.folicTime_Notselect_layout);
		folicTime_Notselect_layout.setOnClickListener(this);
		folicTime_Threemonths_layout = (LinearLayout) findViewById(R.id.folicTime_Threemonths_layout);
		folicTime_Threemonths_layout.setOnClickListener(this);
		folicTime_Twomonths_layout = (LinearLayout) findViewById(R.id.folicTime_Twomonths_layout);
		folicTime_Twomonths_layout.setOnClickListener(this);
		folicTime_layout = (LinearLayout) findViewById(R.id.folicTime_layout);
		folicTime_layout.setOnClickListener(this);
		folicTime_Notselect_img = (ImageView) findViewById(R.id.folicTime_Notselect_img);
		folicTime_Threemonths_img = (ImageView) findViewById(R.id.folicTime_Threemonths_img);
		folicTime_Twomonths_img = (ImageView) findViewById(R.id.folicTime_Twomonths_img);
		folicTime_img = (ImageView) findViewById(R.id.folicTime_img);

		// There are four images, in the order Notselect, Threemonths, Twomonths, folicTime_img.
		// The trailing comma is legal Java and adds no fifth element.
		folicTime_imgArray = new ImageView[] { folicTime_Notselect_img,
				folicTime_Threemonths_img, folicTime_Twomonths_img,
				folicTime_img, };
		folicMode_Not_layout = (LinearLayout) findViewById(R.id.folicMode_Not_layout);
		folicMode_Not_layout.setOnClickListener(this);
		folicMode_Law_layout = (LinearLayout) findViewById(R.id.folicMode_Law_layout);
		folicMode_Law_layout.setOnClickListener(this);
		folicMode_NotLaw_layout = (LinearLayout) findViewById(R.id.folicMode_NotLaw_layout);
		folicMode_NotLaw_layout.setOnClickListener(this);
		folicMode_Not_img = (ImageView) findViewById(R.id.folicMode_Not_img);
		folicMode_Law_img = (ImageView) findViewById(R.id.folicMode_Law_img);
		folicMode_NotLaw_img = (ImageView) findViewById(R.id.folicMode_NotLaw_img);
		// The folicMode array order is Not, Law, NotLaw.
		folicMode_imgArray = new ImageView[] { folicMode_Not_img,
				folicMode_Law_img, folicMode_NotLaw_img };
		isFoodMeat_false_layout = (LinearLayout) findViewById(R.id.isFoodMeat_false_layout);
		isFoodMeat_false_layout.setOnClickListener(this);
		isFoodMeat_true_layout = (LinearLayout) findViewById(R.id.isFoodMeat_true_layout);
		isFoodMeat_true_layout.setOnClickListener(this);
		isFoodMeat_false_img = (ImageView) findViewById(R.id.isFoodMeat_false_img);
		isFoodMeat_true_img = (ImageView) findViewById(R.id.isFoodMeat_true_img);

		isFoodMeat_imgArray = new ImageView[] { isFoodMeat_false_img,
				isFoodMeat_true_img };
		isFoodGreenstuff_false_layout = (LinearLayout) findViewById(R.id.isFoodGreenstuff_false_layout);
		isFoodGreenstuff_false_layout.setOnClickListener(this);
		isFoodGreenstuff_true_layout = (LinearLayout) findViewById(R.id.isFoodGreenstuff_true_layout);
		isFoodGreenstuff_true_layout.setOnClickListener(this);
		isFoodGreenstuff_false_img = (ImageView) findViewById(R.id.isFoodGreenstuff_false_img);
		isFoodGreenstuff_true_img = (ImageView) findViewById(R.id.isFoodGreenstuff_true_img);

		isFoodGreenstuff_imgArray = new ImageView[] {
				isFoodGreenstuff_false_img, isFoodGreenstuff_true_img };

		hubbySmoking_no_layout = (LinearLayout) findViewById(R.id.hubbySmoking_no_layout);
		hubbySmoking_no_layout.setOnClickListener(this);
		hubbySmoking_yes_layout = (LinearLayout) findViewById(R.id.hubbySmoking_yes_layout);
		hubbySmoking_yes_layout.setOnClickListener(this);
		hubbySmoking_reduce_layout = (LinearLayout) findViewById(R.id.hubbySmoking_reduce_layout);
		hubbySmoking_reduce_layout.setOnClickListener(this);
		hubbySmoking_invariant_layout = (LinearLayout) findViewById(R.id.hubbySmoking_invariant_layout);
		hubbySmoking_invariant_layout.setOnClickListener(this);
		hubbySmoking_increase_layout = (LinearLayout) findViewById(R.id.hubbySmoking_increase_layout);
		hubbySmoking_increase_layout.setOnClickListener(this);
		hubbySmoking_no_img = (ImageView) findViewById(R.id.hubbySmoking_no_img);
		hubbySmoking_yes_img = (ImageView) findViewById(R.id.hubbySmoking_yes_img);
		hubbySmoking_reduce_img = (ImageView) findViewById(R.id.hubbySmoking_reduce_img);
		hubbySmoking_invariant_img = (ImageView) findViewById(R.id.hubbySmoking_invariant_img);
		hubbySmoking_increase_img = (ImageView) findViewById(R.id.hubbySmoking_increase_img);
		// Both smoking arrays and the drinking array share the order no, yes, reduce, invariant,
		// increase, so the same index means the same answer across all three.
		hubbySmoking_imgArray = new ImageView[] { hubbySmoking_no_img,
				hubbySmoking_yes_img, hubbySmoking_reduce_img,
				hubbySmoking_invariant_img, hubbySmoking_increase_img };

		womanSmoking_no_layout = (LinearLayout) findViewById(R.id.womanSmoking_no_layout);
		womanSmoking_no_layout.setOnClickListener(this);
		womanSmoking_yes_layout = (LinearLayout) findViewById(R.id.womanSmoking_yes_layout);
		womanSmoking_yes_layout.setOnClickListener(this);
		womanSmoking_reduce_layout = (LinearLayout) findViewById(R.id.womanSmoking_reduce_layout);
		womanSmoking_reduce_layout.setOnClickListener(this);
		womanSmoking_invariant_layout = (LinearLayout) findViewById(R.id.womanSmoking_invariant_layout);
		womanSmoking_invariant_layout.setOnClickListener(this);
		womanSmoking_increase_layout = (LinearLayout) findViewById(R.id.womanSmoking_increase_layout);
		womanSmoking_increase_layout.setOnClickListener(this);
		womanSmoking_no_img = (ImageView) findViewById(R.id.womanSmoking_no_img);
		womanSmoking_yes_img = (ImageView) findViewById(R.id.womanSmoking_yes_img);
		womanSmoking_reduce_img = (ImageView) findViewById(R.id.womanSmoking_reduce_img);
		womanSmoking_invariant_img = (ImageView) findViewById(R.id.womanSmoking_invariant_img);
		womanSmoking_increase_img = (ImageView) findViewById(R.id.womanSmoking_increase_img);
		womanSmoking_imgArray = new ImageView[] { womanSmoking_no_img,
				womanSmoking_yes_img, womanSmoking_reduce_img,
				womanSmoking_invariant_img, womanSmoking_increase_img };

		womanDrink_no_layout = (LinearLayout) findViewById(R.id.womanDrink_no_layout);
		womanDrink_no_layout.setOnClickListener(this);
		womanDrink_yes_layout = (LinearLayout) findViewById(R.id.womanDrink_yes_layout);
		womanDrink_yes_layout.setOnClickListener(this);
		womanDrink_reduce_layout = (LinearLayout) findViewById(R.id.womanDrink_reduce_layout);
		womanDrink_reduce_layout.setOnClickListener(this);
		womanDrink_invariant_layout = (LinearLayout) findViewById(R.id.womanDrink_invariant_layout);
		womanDrink_invariant_layout.setOnClickListener(this);
		womanDrink_increase_layout = (LinearLayout) findViewById(R.id.womanDrink_increase_layout);
		womanDrink_increase_layout.setOnClickListener(this);
		womanDrink_no_img = (ImageView) findViewById(R.id.womanDrink_no_img);
		womanDrink_yes_img = (ImageView) findViewById(R.id.womanDrink_yes_img);
		womanDrink_reduce_img = (ImageView) findViewById(R.id.womanDrink_reduce_img);
		womanDrink_invariant_img = (ImageView) findViewById(R.id.womanDrink_invariant_img);
		womanDrink_increase_img = (ImageView) findViewById(R.id.womanDrink_increase_img);
		womanDrink_imgArray = new ImageView[] { womanDrink_no_img,
				womanDrink_yes_img, womanDrink_reduce_img,
				womanDrink_invariant_img, womanDrink_increase_img };
		touchHarmful_no_layout = (LinearLayout) findViewById(R.id.touchHarmful_no_layout);
		touchHarmful_no_layout.setOnClickListener(this);
		touchHarmful_yes_layout = (LinearLayout) findViewById(R.id.touchHarmful_yes_layout);
		touchHarmful_yes_layout.setOnClickListener(this);
		touchHarmful_no_img = (ImageView) findViewById(R.id.touchHarmful_no_img);
		touchHarmful_yes_img = (ImageView) findViewById(R.id.touchHarmful_yes_img);
		touchHarmful_imgArray = new ImageView[] { touchHarmful_no_img,
				touchHarmful_yes_img };
		next_touchHarmful_layout = (LinearLayout) findViewById(R.id.next_touchHarmful_layout);
		// The touchHarmful follow-up section starts hidden, and all five of its sub-options start
		// tagged "0", so none is preset.
		next_touchHarmful_layout.setVisibility(View.GONE);
		next_touchHarmful_cat_layout = (LinearLayout) findViewById(R.id.next_touchHarmful_cat_layout);
		next_touchHarmful_cat_layout.setOnClickListener(this);
		// Each sub-option carries its own "0"/"1" tag, so state is kept per option and not as one
		// index for the group.
		next_touchHarmful_cat_layout.setTag("0");
		next_touchHarmful_pesticides_layout = (LinearLayout) findViewById(R.id.next_touchHarmful_pesticides_layout);
		next_touchHarmful_pesticides_layout.setOnClickListener(this);
		next_touchHarmful_pesticides_layout.setTag("0");
		next_touchHarmful_radiation_layout = (LinearLayout) findViewById(R.id.next_touchHarmful_radiation_layout);
		next_touchHarmful_radiation_layout.setOnClickListener(this);
		next_touchHarmful_radiation_layout.setTag("0");
		next_touchHarmful_passivesmoking_layout = (LinearLayout) findViewById(R.id.next_touchHarmful_passivesmoking_layout);
		next_touchHarmful_passivesmoking_layout.setOnClickListener(this);
		next_touchHarmful_passivesmoking_layout.setTag("0");
		next_touchHarmful_other_layout = (LinearLayout) findViewById(R.id.next_touchHarmful_other_layout);
		next_touchHarmful_other_layout.setOnClickListener(this);
		next_touchHarmful_other_layout.setTag("0");
		// The layout array and next_touchHarmful_imgArray below list the five options in the same
		// order, so index i in one pairs with index i in the other; reorder both or neither.
		next_touchHarmful_layoutArray = new LinearLayout[] {
				next_touchHarmful_cat_layout,
				next_touchHarmful_pesticides_layout,
				next_touchHarmful_radiation_layout,
				next_touchHarmful_passivesmoking_layout,
				next_touchHarmful_other_layout };
		next_touchHarmful_cat_img = (ImageView) findViewById(R.id.next_touchHarmful_cat_img);
		next_touchHarmful_pesticides_img = (ImageView) findViewById(R.id.next_touchHarmful_pesticides_img);
		next_touchHarmful_radiation_img = (ImageView) findViewById(R.id.next_touchHarmful_radiation_img);
		next_touchHarmful_passivesmoking_img = (ImageView) findViewById(R.id.next_touchHarmful_passivesmoking_img);
		next_touchHarmful_other_img = (ImageView) findViewById(R.id.next_touchHarmful_other_img);
		next_touchHarmful_imgArray = new ImageView[] {
				next_touchHarmful_cat_img, next_touchHarmful_pesticides_img,
				next_touchHarmful_radiation_img,
				next_touchHarmful_passivesmoking_img,
				next_touchHarmful_other_img };
		next_touchHarmful_other_edt = (EditText) findViewById(R.id.next_touchHarmful_other_edt);
		// The free-text box for the "other" option starts with setEdtFocusable(..., false). The
		// same call is applied to each "other" or detail box below.
		setEdtFocusable(next_touchHarmful_other_edt, false);

		illness_no_layout = (LinearLayout) findViewById(R.id.illness_no_layout);
		illness_no_layout.setOnClickListener(this);
		illness_yes_layout = (LinearLayout) findViewById(R.id.illness_yes_layout);
		illness_yes_layout.setOnClickListener(this);
		// The illness follow-up section starts hidden. Its seven sub-options all start tagged "0".
		next_illness_layout = (LinearLayout) findViewById(R.id.next_illness_layout);
		next_illness_layout.setVisibility(View.GONE);
		illness_no_img = (ImageView) findViewById(R.id.illness_no_img);
		illness_yes_img = (ImageView) findViewById(R.id.illness_yes_img);
		illness_imgArray = new ImageView[] { illness_no_img, illness_yes_img };
		next_illness_vaginahemorrhag_layout = (LinearLayout) findViewById(R.id.next_illness_vaginahemorrhag_layout);
		// Here the tag is set before the listener, the reverse of the touchHarmful block. The
		// order does not matter, because setting a click listener does not fire it.
		next_illness_vaginahemorrhag_layout.setTag("0");
		next_illness_vaginahemorrhag_layout.setOnClickListener(this);
		next_illness_fever_layout = (LinearLayout) findViewById(R.id.next_illness_fever_layout);
		next_illness_fever_layout.setTag("0");
		next_illness_fever_layout.setOnClickListener(this);
		next_illness_diarrhea_layout = (LinearLayout) findViewById(R.id.next_illness_diarrhea_layout);
		next_illness_diarrhea_layout.setTag("0");
		next_illness_diarrhea_layout.setOnClickListener(this);
		next_illness_bellyache_layout = (LinearLayout) findViewById(R.id.next_illness_bellyache_layout);
		next_illness_bellyache_layout.setTag("0");
		next_illness_bellyache_layout.setOnClickListener(this);
		next_illness_influenza_layout = (LinearLayout) findViewById(R.id.next_illness_influenza_layout);
		next_illness_influenza_layout.setTag("0");
		next_illness_influenza_layout.setOnClickListener(this);
		next_illness_hepatitis_layout = (LinearLayout) findViewById(R.id.next_illness_hepatitis_layout);
		next_illness_hepatitis_layout.setTag("0");
		next_illness_hepatitis_layout.setOnClickListener(this);
		next_illness_other_layout = (LinearLayout) findViewById(R.id.next_illness_other_layout);
		next_illness_other_layout.setTag("0");
		next_illness_other_layout.setOnClickListener(this);
		// next_illness_layoutArray and next_illness_imgArray hold the same seven options in the
		// same order, so index i pairs across them.
		next_illness_layoutArray = new LinearLayout[] {
				next_illness_vaginahemorrhag_layout,
				next_illness_fever_layout, next_illness_diarrhea_layout,
				next_illness_bellyache_layout, next_illness_influenza_layout,
				next_illness_hepatitis_layout, next_illness_other_layout };
		next_illness_vaginahemorrhag_img = (ImageView) findViewById(R.id.next_illness_vaginahemorrhag_img);
		next_illness_fever_img = (ImageView) findViewById(R.id.next_illness_fever_img);
		next_illness_diarrhea_img = (ImageView) findViewById(R.id.next_illness_diarrhea_img);
		next_illness_bellyache_img = (ImageView) findViewById(R.id.next_illness_bellyache_img);
		next_illness_influenza_img = (ImageView) findViewById(R.id.next_illness_influenza_img);
		next_illness_hepatitis_img = (ImageView) findViewById(R.id.next_illness_hepatitis_img);
		next_illness_other_img = (ImageView) findViewById(R.id.next_illness_other_img);
		next_illness_imgArray = new ImageView[] {
				next_illness_vaginahemorrhag_img, next_illness_fever_img,
				next_illness_diarrhea_img, next_illness_bellyache_img,
				next_illness_influenza_img, next_illness_hepatitis_img,
				next_illness_other_img };

		next_illness_other_edt = (EditText) findViewById(R.id.next_illness_other_edt);
		setEdtFocusable(next_illness_other_edt, false);

		medicine_no_layout = (LinearLayout) findViewById(R.id.medicine_no_layout);
		medicine_no_layout.setOnClickListener(this);
		medicine_yes_layout = (LinearLayout) findViewById(R.id.medicine_yes_layout);
		medicine_yes_layout.setOnClickListener(this);
		medicine_no_img = (ImageView) findViewById(R.id.medicine_no_img);
		medicine_yes_img = (ImageView) findViewById(R.id.medicine_yes_img);
		medicine_yes_edt = (EditText) findViewById(R.id.medicine_yes_edt);
		setEdtFocusable(medicine_yes_edt, false);
		medicine_imgArray = new ImageView[] { medicine_no_img, medicine_yes_img };

		diagnosisOrganization_thisinstitution_layout = (LinearLayout) findViewById(R.id.diagnosisOrganization_thisinstitution_layout);
		diagnosisOrganization_thisinstitution_layout.setOnClickListener(this);
		diagnosisOrganization_transcribe_layout = (LinearLayout) findViewById(R.id.diagnosisOrganization_transcribe_layout);
		diagnosisOrganization_transcribe_layout.setOnClickListener(this);
		diagnosisOrganization_other_layout = (LinearLayout) findViewById(R.id.diagnosisOrganization_other_layout);
		diagnosisOrganization_other_layout.setOnClickListener(this);
		diagnosisOrganization_thisinstitution_img = (ImageView) findViewById(R.id.diagnosisOrganization_thisinstitution_img);
		diagnosisOrganization_transcribe_img = (ImageView) findViewById(R.id.diagnosisOrganization_transcribe_img);
		diagnosisOrganization_other_img = (ImageView) findViewById(R.id.diagnosisOrganization_other_img);
		diagnosisOrganization_other_edt = (EditText) findViewById(R.id.diagnosisOrganization_other_edt);
		setEdtFocusable(diagnosisOrganization_other_edt, false);
		// The diagnosisOrganization images run this-institution, transcribe, other. The "other"
		// text box beside them starts non-focusable.
		diagnosisOrganization_imgArray = new ImageView[] {
				diagnosisOrganization_thisinstitution_img,
				diagnosisOrganization_transcribe_img,
				diagnosisOrganization_other_img };
		// The diagnosisOrganization follow-up section starts hidden.
		next_diagnosisOrganization_layout = (LinearLayout) findViewById(R.id.next_diagnosisOrganization_layout);
		next_diagnosisOrganization_layout.setVisibility(View.GONE);
		next_diagnosisOrganization_one_layout = (LinearLayout) findViewById(R.id.next_diagnosisOrganization_one_layout);
		// Unlike the touchHarmful and illness sub-options, this group does not start all "0":
		// option one is tagged "1" and the other four "0".
		next_diagnosisOrganization_one_layout.setTag("1");
		next_diagnosisOrganization_one_layout.setOnClickListener(this);
		next_diagnosisOrganization_two_layout = (LinearLayout) findViewById(R.id.next_diagnosisOrganization_two_layout);
		next_diagnosisOrganization_two_layout.setTag("0");
		next_diagnosisOrganization_two_layout.setOnClickListener(this);
		next_diagnosisOrganization_three_layout = (LinearLayout) findViewById(R.id.next_diagnosisOrganization_three_layout);
		next_diagnosisOrganization_three_layout.setTag("0");
		next_diagnosisOrganization_three_layout.setOnClickListener(this);
		next_diagnosisOrganization_four_layout = (LinearLayout) findViewById(R.id.next_diagnosisOrganization_four_layout);
		next_diagnosisOrganization_four_layout.setOnClickListener(this);
		next_diagnosisOrganization_four_layout.setTag("0");
		next_diagnosisOrganization_five_layout = (LinearLayout) findViewById(R.id.next_diagnosisOrganization_five_layout);
		next_diagnosisOrganization_five_layout.setOnClickListener(this);
		next_diagnosisOrganization_five_layout.setTag("0");
		// Same pairing rule as the touchHarmful arrays: next_diagnosisOrganization_layoutArray and
		// next_diagnosisOrganization_imgArray share one order, one to five.
		next_diagnosisOrganization_layoutArray = new LinearLayout[] {
				next_diagnosisOrganization_one_layout,
				next_diagnosisOrganization_two_layout,
				next_diagnosisOrganization_three_layout,
				next_diagnosisOrganization_four_layout,
				next_diagnosisOrganization_five_layout };
		next_diagnosisOrganization_one_img = (ImageView) findViewById(R.id.next_diagnosisOrganization_one_img);
		next_diagnosisOrganization_two_img = (ImageView) findViewById(R.id.next_diagnosisOrganization_two_img);
		next_diagnosisOrganization_three_img = (ImageView) findViewById(R.id.next_diagnosisOrganization_three_img);
		next_diagnosisOrganization_four_img = (ImageView) findViewById(R.id.next_diagnosisOrganization_four_img);
		next_diagnosisOrganization_five_img = (ImageView) findViewById(R.id.next_diagnosisOrganization_five_img);
		next_diagnosisOrganization_five_edt = (EditText) findViewById(R.id.next_diagnosisOrganization_five_edt);
		setEdtFocusable(next_diagnosisOrganization_five_edt, false);
		next_diagnosisOrganization_imgArray = new ImageView[] {
				next_diagnosisOrganization_one_img,
				next_diagnosisOrganization_two_img,
				next_diagnosisOrganization_three_img,
				next_diagnosisOrganization_four_img,
				next_diagnosisOrganization_five_img };

		testResult_no_layout = (LinearLayout) findViewById(R.id.testResult_no_layout);
		testResult_no_layout.setOnClickListener(this);
		testResult_masculine_layout = (LinearLayout) findViewById(R.id.testResult_masculine_layout);
		testResult_masculine_layout.setOnClickListener(this);
		testResult_feminine_layout = (LinearLayout) findViewById(R.id.testResult_feminine_layout);
		testResult_feminine_layout.setOnClickListener(this);
		testResult_suspicious_layout = (LinearLayout) findViewById(R.id.testResult_suspicious_layout);
		testResult_suspicious_layout.setOnClickListener(this);
		testResult_no_img = (ImageView) findViewById(R.id.testResult_no_img);
		testResult_masculine_img = (ImageView) findViewById(R.id.testResult_masculine_img);
		testResult_feminine_img = (ImageView) findViewById(R.id.testResult_feminine_img);
		testResult_suspicious_img = (ImageView) findViewById(R.id.testResult_suspicious_img);
		// The testResult array order is no, masculine, feminine, suspicious.
		testResult_imgArray = new ImageView[] { testResult_no_img,
				testResult_masculine_img, testResult_feminine_img,
				testResult_suspicious_img };

		BResult_no_layout = (LinearLayout) findViewById(R.id.BResult_no_layout);
		BResult_no_layout.setOnClickListener(this);
		BResult_gotpregnancy_layout = (LinearLayout) findViewById(R.id.BResult_gotpregnancy_layout);
		BResult_gotpregnancy_layout.setOnClickListener(this);
		BResult_notpregnant_layout = (LinearLayout) findViewById(R.id.BResult_notpregnant_layout);
		BResult_notpregnant_layout.setOnClickListener(this);
		BResult_arguable_layout = (LinearLayout) findViewById(R.id.BResult_arguable_layout);
		BResult_arguable_layout.setOnClickListener(this);
		BResult_other_layout = (LinearLayout) findViewById(R.id.BResult_other_layout);
		BResult_other_layout.setOnClickListener(this);
		BResult_no_img = (ImageView) findViewById(R.id.BResult_no_img);
		BResult_gotpregnancy_img = (ImageView) findViewById(R.id.BResult_gotpregnancy_img);
		BResult_notpregnant_img = (ImageView) findViewById(R.id.BResult_notpregnant_img);
		BResult_arguable_img = (ImageView) findViewById(R.id.BResult_arguable_img);
		BResult_other_img = (ImageView) findViewById(R.id.BResult_other_img);
		// bResult_imgArray keeps the BResult order no, gotpregnancy, notpregnant, arguable, other.
		// The describe box that follows starts with setEdtFocusable(..., false).
		bResult_imgArray = new ImageView[] { BResult_no_img,
				BResult_gotpregnancy_img, BResult_notpregnant_img,
				BResult_arguable_img, BResult_other_img };
		BResult_describe_edt = (EditText) findViewById(R.id.BResult_describe_edt);
		setEdtFocusable(BResult_describe_edt, false);

		evaluate_verysatisfied_layout = (LinearLayout) findViewById(R.id.evaluate_verysatisfied_layout);
		evaluate_verysatisfied_layout.setOnClickListener(this);
		evaluate_satisfied_layout = (LinearLayout) findViewById(R.id.evaluate_satisfied_layout);
		evaluate_satisfied_layout.setOnClickListener(this);
		evaluate_general_layout = (LinearLayout) findViewById(R.id.evaluate_general_layout);
		evaluate_general_layout.setOnClickListener(this);
		evaluate_difference_layout = (LinearLayout) findViewById(R.id.evaluate_difference_layout);
		evaluate_difference_layout.setOnClickListener(this);
		evaluate_verydifference_layout = (LinearLayout) findViewById(R.id.evaluate_verydifference_layout);
		evaluate_verydifference_layout.setOnClickListener(this);
		evaluate_verysatisfied_img = (ImageView) findViewById(R.id.evaluate_verysatisfied_img);
		evaluate_satisfied_img = (ImageView) findViewById(R.id.evaluate_satisfied_img);
		evaluate_general_img = (ImageView) findViewById(R.id.evaluate_general_img);
		evaluate_difference_img = (ImageView) findViewById(R.id.evaluate_difference_img);
		evaluate_verydifference_img = (ImageView) findViewById(R.id.evaluate_verydifference_img);
		// The evaluate array runs from verysatisfied at index 0 to verydifference at index 4.
		evaluate_imgArray = new ImageView[] { evaluate_verysatisfied_img,
				evaluate_satisfied_img, evaluate_general_img,
				evaluate_difference_img, evaluate_verydifference_img };
		followUpMode_imgArray = new ImageView[] { followUpMode_phone_img,
				followUpMode_come_img };

		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		// This field ends in _e, but its view id is btn_baocun. The second save button,
		// btn_baocun_p, is bound further down.
		btn_baocun_e = (Button) findViewById(R.id.btn_baocun);
		btn_baocun_e.setOnClickListener(this);
		// These four layouts all start gone.
		layout_1 = (LinearLayout) findViewById(R.id.layout_1);
		layout_1.setVisibility(View.GONE);
		layout_2 = (LinearLayout) findViewById(R.id.layout_2);
		layout_2.setVisibility(View.GONE);
		layout01 = (LinearLayout) findViewById(R.id.layout01);
		layout01.setVisibility(View.GONE);
		layout02 = (LinearLayout) findViewById(R.id.layout02);
		layout02.setVisibility(View.GONE);
		// Each Rlayout pair starts with its ..1 half visible and its ..2 half gone. Both Rlayout
		// text views also start gone.
		Rlayout_12 = (RelativeLayout) findViewById(R.id.Rlayout_12);
		Rlayout_12.setOnClickListener(this);
		Rlayout_12.setVisibility(View.GONE);
		Rlayout_11 = (RelativeLayout) findViewById(R.id.Rlayout_11);
		Rlayout_11.setOnClickListener(this);
		Rlayout_11.setVisibility(View.VISIBLE);
		Rlayout_22 = (RelativeLayout) findViewById(R.id.Rlayout_22);
		Rlayout_22.setOnClickListener(this);
		Rlayout_22.setVisibility(View.GONE);
		Rlayout_21 = (RelativeLayout) findViewById(R.id.Rlayout_21);
		Rlayout_21.setOnClickListener(this);
		Rlayout_21.setVisibility(View.VISIBLE);
		Rlayout_tv1 = (TextView) findViewById(R.id.Rlayout_tv1);
		Rlayout_tv1.setVisibility(View.GONE);
		Rlayout_tv2 = (TextView) findViewById(R.id.Rlayout_tv2);
		Rlayout_tv2.setVisibility(View.GONE);

		// Unlike the defect group, each of the ten outcome boxes gets its listener and "0" tag one
		// at a time, and is then appended, so pregnancy_outcomeList runs 1 to 10.
		pregnancy_outcomeList = new ArrayList<CheckBox>();
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		pregnancy_outcome_1 = (CheckBox) findViewById(R.id.pregnancy_outcome_1);
		pregnancy_outcome_1.setOnCheckedChangeListener(this);
		pregnancy_outcome_1.setTag("0");
		pregnancy_outcomeList.add(pregnancy_outcome_1);
		pregnancy_outcome_2 = (CheckBox) findViewById(R.id.pregnancy_outcome_2);
		pregnancy_outcome_2.setOnCheckedChangeListener(this);
		pregnancy_outcome_2.setTag("0");
		pregnancy_outcomeList.add(pregnancy_outcome_2);
		pregnancy_outcome_3 = (CheckBox) findViewById(R.id.pregnancy_outcome_3);
		pregnancy_outcome_3.setOnCheckedChangeListener(this);
		pregnancy_outcome_3.setTag("0");
		pregnancy_outcomeList.add(pregnancy_outcome_3);
		pregnancy_outcome_4 = (CheckBox) findViewById(R.id.pregnancy_outcome_4);
		pregnancy_outcome_4.setOnCheckedChangeListener(this);
		pregnancy_outcome_4.setTag("0");
		pregnancy_outcomeList.add(pregnancy_outcome_4);
		pregnancy_outcome_5 = (CheckBox) findViewById(R.id.pregnancy_outcome_5);
		pregnancy_outcome_5.setOnCheckedChangeListener(this);
		pregnancy_outcome_5.setTag("0");
		pregnancy_outcomeList.add(pregnancy_outcome_5);
		pregnancy_outcome_6 = (CheckBox) findViewById(R.id.pregnancy_outcome_6);
		pregnancy_outcome_6.setOnCheckedChangeListener(this);
		pregnancy_outcome_6.setTag("0");
		pregnancy_outcomeList.add(pregnancy_outcome_6);
		pregnancy_outcome_7 = (CheckBox) findViewById(R.id.pregnancy_outcome_7);
		pregnancy_outcome_7.setOnCheckedChangeListener(this);
		pregnancy_outcome_7.setTag("0");
		pregnancy_outcomeList.add(pregnancy_outcome_7);
		pregnancy_outcome_8 = (CheckBox) findViewById(R.id.pregnancy_outcome_8);
		pregnancy_outcome_8.setOnCheckedChangeListener(this);
		pregnancy_outcome_8.setTag("0");
		pregnancy_outcomeList.add(pregnancy_outcome_8);
		pregnancy_outcome_9 = (CheckBox) findViewById(R.id.pregnancy_outcome_9);
		pregnancy_outcome_9.setOnCheckedChangeListener(this);
		pregnancy_outcome_9.setTag("0");
		pregnancy_outcomeList.add(pregnancy_outcome_9);
		pregnancy_outcome_10 = (CheckBox) findViewById(R.id.pregnancy_outcome_10);
		pregnancy_outcome_10.setOnCheckedChangeListener(this);
		pregnancy_outcome_10.setTag("0");
		pregnancy_outcomeList.add(pregnancy_outcome_10);
		pregnancy_outcome_edt = (EditText) findViewById(R.id.pregnancy_outcome_edt);
		setEdtFocusable(pregnancy_outcome_edt, false);
		
		btn_baocun_p = (Button) findViewById(R.id.btn_baocun_p);
		btn_baocun_p.setOnClickListener(this);

		// The listener goes on the RadioGroup, not on the buttons. Tagging the buttons after that
		// is harmless, because no check change happens in between.
		babyGender_RG = (RadioGroup) findViewById(R.id.babyGender_RG);
		babyGender_RG.setOnCheckedChangeListener(this);
		babyGenderList = new ArrayList<RadioButton>();
		babyGender_RG_male = (RadioButton) findViewById(R.id.babyGender_RG_male);
		// Tags here are Strings. Any reader has to compare them as strings, because an Integer 1
		// would never equal the String "1". Male starts as "1" and the other three genders as "0".
		babyGender_RG_male.setTag("1");
		babyGenderList.add(babyGender_RG_male);
		babyGender_RG_female = (RadioButton) findViewById(R.id.babyGender_RG_female);
		babyGender_RG_female.setTag("0");
		babyGenderList.add(babyGender_RG_female);
		babyGender_RG_malformation = (RadioButton) findViewById(R.id.babyGender_RG_malformation);
		babyGender_RG_malformation.setTag("0");
		babyGenderList.add(babyGender_RG_malformation);
		babyGender_RG_unspecified = (RadioButton) findViewById(R.id.babyGender_RG_unspecified);
		babyGender_RG_unspecified.setTag("0");
		babyGenderList.add(babyGender_RG_unspecified);
		// babyWeight_edt is not passed to setEdtFocusable(..., false), unlike the "other" text
		// boxes, so it starts in its layout's default focus state.
		babyWeight_edt = (EditText) findViewById(R.id.babyWeight_edt);

		isMultyBirth_RG = (RadioGroup) findViewById(R.id.isMultyBirth_RG);
		isMultyBirth_RG.setOnCheckedChangeListener(this);
		isMultyBirthList = new ArrayList<RadioButton>();
		isMultyBirth_RG_yes = (RadioButton) findViewById(R.id.isMultyBirth_RG_yes);
		// isMultyBirth tags are "0" for yes and "2" for no, so the values are not a yes/no 0/1
		// pair.
		isMultyBirth_RG_yes.setTag("0");
		isMultyBirthList.add(isMultyBirth_RG_yes);
		isMultyBirth_RG_no = (RadioButton) findViewById(R.id.isMultyBirth_RG_no);
		isMultyBirth_RG_no.setTag("2");
		isMultyBirthList.add(isMultyBirth_RG_no);
		
		
		deliveryDate_layout = (RelativeLayout) findViewById(R.id.deliveryDate_layout);
		deliveryDate_layout.setOnClickListener(this);
		deliveryDate_text = (TextView) findViewById(R.id.deliveryDate_text);
		// gestationalWeek_edt is also left out of setEdtFocusable, the same as babyWeight_edt.
		gestationalWeek_edt = (EditText) findViewById(R.id.gestationalWeek_edt);
		deliveryProvinceCity_layout = (RelativeLayout) findViewById(R.id.deliveryProvinceCity_layout);
		deliveryProvinceCity_layout.setOnClickListener(this);
		deliveryProvinceCity_Text = (TextView) findViewById(R.id.deliveryProvinceCity_Text);
		deliveryInstitutionLayoutList = new ArrayList<LinearLayout>();
		deliveryInstitution_medical_institution_layout = (LinearLayout) findViewById(R.id.deliveryInstitution_medical_institution_layout);
		deliveryInstitution_medical_institution_layout
				.setOnClickListener(this);
		// The medical-institution option starts tagged "1" and the other two "0". The tag is on
		// the layout, and deliveryInstitutionLayoutList index i pairs with
		// deliveryInstitutionImgList index i.
		deliveryInstitution_medical_institution_layout.setTag("1");
		deliveryInstitutionLayoutList
				.add(deliveryInstitution_medical_institution_layout);
		deliveryInstitution_home_layout = (LinearLayout) findViewById(R.id.deliveryInstitution_home_layout);
		deliveryInstitution_home_layout.setOnClickListener(this);
		deliveryInstitution_home_layout.setTag("0");
		deliveryInstitutionLayoutList.add(deliveryInstitution_home_layout);
		deliveryInstitution_other_layout = (LinearLayout) findViewById(R.id.deliveryInstitution_other_layout);
		deliveryInstitution_other_layout.setOnClickListener(this);
		deliveryInstitution_other_layout.setTag("0");
		deliveryInstitutionLayoutList.add(deliveryInstitution_other_layout);
		deliveryInstitutionImgList = new ArrayList<ImageView>();
		deliveryInstitution_medical_institution_img = (ImageView) findViewById(R.id.deliveryInstitution_medical_institution_img);
		deliveryInstitutionImgList.add(deliveryInstitution_medical_institution_img);
		deliveryInstitution_home_img = (ImageView) findViewById(R.id.deliveryInstitution_home_img);
		deliveryInstitutionImgList.add(deliveryInstitution_home_img);
		deliveryInstitution_other_img = (ImageView) findViewById(R.id.deliveryInstitution_other_img);
		deliveryInstitutionImgList.add(deliveryInstitution_other_img);
		deliveryInstitution_other_edt = (EditText) findViewById(R.id.deliveryInstitution_other_edt);
		setEdtFocusable(deliveryInstitution_other_edt, false);
		
		deliveryWayLayoutList = new ArrayList<LinearLayout>();
		deliveryWay_vaginal_delivery_layout = (LinearLayout) findViewById(R.id.deliveryWay_vaginal_delivery_layout);
		deliveryWay_vaginal_delivery_layout.setOnClickListener(this);
		// The vaginal-delivery option starts tagged "1" and the other three "0".
		// deliveryWayLayoutList and deliveryWayImageList both hold four entries in the same order.
		deliveryWay_vaginal_delivery_layout.setTag("1");
		deliveryWayLayoutList.add(deliveryWay_vaginal_delivery_layout);
		deliveryWay_accouche_layout = (LinearLayout) findViewById(R.id.deliveryWay_accouche_layout);
		deliveryWay_accouche_layout.setOnClickListener(this);
		deliveryWay_accouche_layout.setTag("0");
		deliveryWayLayoutList.add(deliveryWay_accouche_layout);
		deliveryWay_cesarean_section_layout = (LinearLayout) findViewById(R.id.deliveryWay_cesarean_section_layout);
		deliveryWay_cesarean_section_layout.setOnClickListener(this);
		deliveryWay_cesarean_section_layout.setTag("0");
		deliveryWayLayoutList.add(deliveryWay_cesarean_section_layout);
		deliveryWay_other_layout = (LinearLayout) findViewById(R.id.deliveryWay_other_layout);
		deliveryWay_other_layout.setOnClickListener(this);
		deliveryWay_other_layout.setTag("0");
		deliveryWayLayoutList.add(deliveryWay_other_layout);
		deliveryWayImageList = new ArrayList<ImageView>();
		deliveryWay_vaginal_delivery_img = (ImageView) findViewById(R.id.deliveryWay_vaginal_delivery_img);
		deliveryWayImageList.add(deliveryWay_vaginal_delivery_img);
		deliveryWay_accouche_img = (ImageView) findViewById(R.id.deliveryWay_accouche_img);
		deliveryWayImageList.add(deliveryWay_accouche_img);
		deliveryWay_cesarean_section_img = (ImageView) findViewById(R.id.deliveryWay_cesarean_section_img);
		deliveryWayImageList.add(deliveryWay_cesarean_section_img);
		deliveryWay_other_img = (ImageView) findViewById(R.id.deliveryWay_other_img);
		deliveryWayImageList.add(deliveryWay_other_img);
		deliveryWay_other_edt = (EditText) findViewById(R.id.deliveryWay_other_edt);
		setEdtFocusable(deliveryWay_other_edt, false);
		
		survivalSituation_RG = (RadioGroup) findViewById(R.id.survivalSituation_RG);
		survivalSituation_RG.setOnCheckedChangeListener(this);
		survivalSituationList = new ArrayList<RadioButton>();
		survivalSituation_RG_0 = (RadioButton) findViewById(R.id.survivalSituation_RG_0);
		// The survival tags do not follow the 0/1 pattern: only RG_1 is "1", and RG_0, RG_2, RG_3
		// and RG_4 are all "-1". Code that reads these tags has to allow for "-1".
		survivalSituation_RG_0.setTag("-1");
		survivalSituationList.add(survivalSituation_RG_0);
		survivalSituation_RG_1 = (RadioButton) findViewById(R.id.survivalSituation_RG_1);
		survivalSituation_RG_1.setTag("1");
		survivalSituationList.add(survivalSituation_RG_1);
		survivalSituation_RG_2 = (RadioButton) findViewById(R.id.survivalSituation_RG_2);
		survivalSituation_RG_2.setTag("-1");
		survivalSituationList.add(survivalSituation_RG_2);
		survivalSituation_RG_3 = (RadioButton) findViewById(R.id.survivalSituation_RG_3);
		survivalSituation_RG_3.setTag("-1");
		survivalSituationList.add(survivalSituation_RG_3);
		survivalSituation_RG_4 = (RadioButton) findViewById(R.id.survivalSituation_RG_4);
		survivalSituation_RG_4.setTag("-1");
		survivalSituationList.add(survivalSituation_RG_4);
		
		way_RG = (RadioGroup) findViewById(R.id.way_RG);
		way_RG.setOnCheckedChangeListener(this);
		wayList = new ArrayList<RadioButton>();
		way_RG_phone = (RadioButton) findViewById(R.id.way_RG_phone);
		// way_RG tags are "0" and "-1", not "0" and "1".
		way_RG_phone.setTag("0");
		wayList.add(way_RG_phone);
		way_RG_call = (RadioButton) findViewById(R.id.way_RG_call);
		way_RG_call.setTag("-1");
		wayList.add(way_RG_call);
		
		foetusNum_RG = (RadioGroup) findViewById(R.id.foetusNum_RG);
		foetusNum_RG.setOnCheckedChangeListener(this);
		foetusNumList = new ArrayList<RadioButton>();
		foetusNum_1 = (RadioButton) findViewById(R.id.foetusNum_1);
		// foetusNum_1 starts "1", and foetusNum_2 and foetusNum_3 start "0". foetusNumList keeps
		// the group's button order.
		foetusNum_1.setTag("1");
		foetusNumList.add(foetusNum_1);
		foetusNum_2 = (RadioButton) findViewById(R.id.foetusNum_2);
		foetusNum_2.setTag("0");
		foetusNumList.add(foetusNum_2);
		foetusNum_3 = (RadioButton) findViewById(R.id.foetusNum_3);
		foetusNum_3.setTag("0");
		foetusNumList.add(foetusNum_3);
		
		outcome_RG = (RadioGroup) findViewById(R.id.outcome_RG);
		outcome_RG.setOnCheckedChangeListener(this);
		outcomeList = new ArrayList<RadioButton>();
		// Each outcome button is added to outcomeList before its tag is set. Only outcome_1 is
		// "1".
		outcome_1 = (RadioButton) findViewById(R.id.outcome_1);
		outcomeList.add(outcome_1);
		outcome_1.setTag("1");
		outcome_2 = (RadioButton) findViewById(R.id.outcome_2);
		outcomeList.add(outcome_2);
		outcome_2.setTag("0");
		outcome_3 = (RadioButton) findViewById(R.id.outcome_3);
		outcomeList.add(outcome_3);
		outcome_3.setTag("0");
		outcome_4 = (RadioButton) findViewById(R.id.outcome_4);
		outcomeList.add(outcome_4);
		outcome_4.setTag("0");
		outcome_5 = (RadioButton) findViewById(R.id.outcome_5);
		outcomeList.add(outcome_5);
		outcome_5.setTag("0");
		
		diagnosisBase_RG = (RadioGroup) findViewById(R.id.diagnosisBase_RG);
		diagnosisBase_RG.setOnCheckedChangeListener(this);
		diagnosisBaseList = new ArrayList<RadioButton>();
		// diagnosisBaseList keeps the five buttons in order, with diagnosisBase_1 tagged "1" and
		// the rest "0".
		diagnosisBase_1 = (RadioButton) findViewById(R.id.diagnosisBase_1);
		diagnosisBaseList.add(diagnosisBase_1);
		diagnosisBase_1.setTag("1");
		diagnosisBase_2 = (RadioButton) findViewById(R.id.diagnosisBase_2);
		diagnosisBaseList.add(diagnosisBase_2);
		diagnosisBase_2.setTag("0");
		diagnosisBase_3 = (RadioButton) findViewById(R.id.diagnosisBase_3);
		diagnosisBaseList.add(diagnosisBase_3);
		diagnosisBase_3.setTag("0");
		diagnosisBase_4 = (RadioButton) findViewById(R.id.diagnosisBase_4);
		diagnosisBaseList.add(diagnosisBase_4);
		diagnosisBase_4.setTag("0");
		diagnosisBase_5 = (RadioButton) findViewById(R.id.diagnosisBase_5);
		diagnosisBaseList.add(diagnosisBase_5);
		diagnosisBase_5.setTag("0");
		
		diagnosisTime_RG = (RadioGroup) findViewById(R.id.diagnosisTime_RG);
		diagnosisTime_RG.setOnCheckedChangeListener(this);
		diagnosisTimeList = new ArrayList<RadioButton>();
		// diagnosisTime_1 starts "1", and the other two start "0".
		diagnosisTime_1 = (RadioButton) findViewById(R.id.diagnosisTime_1);
		diagnosisTime_1.setTag("1");
		diagnosisTimeList.add(diagnosisTime_1);
		diagnosisTime_2 = (RadioButton) findViewById(R.id.diagnosisTime_2);
		diagnosisTime_2.setTag("0");
		diagnosisTimeList.add(diagnosisTime_2);
		diagnosisTime_3 = (RadioButton) findViewById(R.id.diagnosisTime_3);
		diagnosisTime_3.setTag("0");
		diagnosisTimeList.add(diagnosisTime_3);
		
		
		// defectList follows declaration order: 01 to 13, then the 14xx, 15xx, 16xx and 17xx
		// sub-items, then 18 to 24. Index positions depend on this order.
		defectList = new ArrayList<CheckBox>();
		defect_01 = (CheckBox) findViewById(R.id.defect_01);
		defectList.add(defect_01);
		defect_02 = (CheckBox) findViewById(R.id.defect_02);
		defectList.add(defect_02);
		defect_03 = (CheckBox) findViewById(R.id.defect_03);
		defectList.add(defect_03);
		defect_04 = (CheckBox) findViewById(R.id.defect_04);
		defectList.add(defect_04);
		defect_05 = (CheckBox) findViewById(R.id.defect_05);
		defectList.add(defect_05);
		defect_06 = (CheckBox) findViewById(R.id.defect_06);
		defectList.add(defect_06);
		defect_07 = (CheckBox) findViewById(R.id.defect_07);
		defectList.add(defect_07);
		defect_08 = (CheckBox) findViewById(R.id.defect_08);
		defectList.add(defect_08);
		defect_09 = (CheckBox) findViewById(R.id.defect_09);
		defectList.add(defect_09);
		defect_10 = (CheckBox) findViewById(R.id.defect_10);
		defectList.add(defect_10);
		defect_11 = (CheckBox) findViewById(R.id.defect_11);
		defectList.add(defect_11);
		defect_12 = (CheckBox) findViewById(R.id.defect_12);
		defectList.add(defect_12);
		defect_13 = (CheckBox) findViewById(R.id.defect_13);
		defectList.add(defect_13);
		defect_1401 = (CheckBox) findViewById(R.id.defect_1401);
		defectList.add(defect_1401);
		defect_1402 = (CheckBox) findViewById(R.id.defect_1402);
		defectList.add(defect_1402);
		defect_1501 = (CheckBox) findViewById(R.id.defect_1501);
		defectList.add(defect_1501);
		defect_1502 = (CheckBox) findViewById(R.id.defect_1502);
		defectList.add(defect_1502);
		defect_1503 = (CheckBox) findViewById(R.id.defect_1503);
		defectList.add(defect_1503);
		defect_1504 = (CheckBox) findViewById(R.id.defect_1504);
		defectList.add(defect_1504);
		defect_1601 = (CheckBox) findViewById(R.id.defect_1601);
		defectList.add(defect_1601);
		defect_1602 = (CheckBox) findViewById(R.id.defect_1602);
		defectList.add(defect_1602);
		defect_1603 = (CheckBox) findViewById(R.id.defect_1603);
		defectList.add(defect_1603);
		defect_1604 = (CheckBox) findViewById(R.id.defect_1604);
		defectList.add(defect_1604);
		defect_1701 = (CheckBox) findViewById(R.id.defect_1701);
		defectList.add(defect_1701);
		defect_1702 = (CheckBox) findViewById(R.id.defect_1702);
		defectList.add(defect_1702);
		defect_1703 = (CheckBox) findViewById(R.id.defect_1703);
		defectList.add(defect_1703);
		defect_1704 = (CheckBox) findViewById(R.id.defect_1704);
		defectList.add(defect_1704);
		defect_18 = (CheckBox) findViewById(R.id.defect_18);
		defectList.add(defect_18);
		defect_19 = (CheckBox) findViewById(R.id.defect_19);
		defectList.add(defect_19);
		defect_20 = (CheckBox) findViewById(R.id.defect_20);
		defectList.add(defect_20);
		defect_21 = (CheckBox) findViewById(R.id.defect_21);
		defectList.add(defect_21);
		defect_22 = (CheckBox) findViewById(R.id.defect_22);
		defectList.add(defect_22);
		defect_23 = (CheckBox) findViewById(R.id.defect_23);
		defectList.add(defect_23);
		defect_24 = (CheckBox) findViewById(R.id.defect_24);
		defectList.add(defect_24);
		// One pass gives all 34 defect boxes the same listener and a "0" tag (13 + 2 + 4 + 4 + 4 +
		// 7 = 34). A box added to defectList after this loop gets neither.
		for (CheckBox checkBox : defectList) {
			checkBox.setOnCheckedChangeListener(this);
			checkBox.setTag("0");
		}
		// Logs each box's id followed by "Tag==" and its tag, then the list size, which is 34 with
		// the boxes above.
		for (CheckBox checkBox : defectList) {
			ELogUtil.elog_error(checkBox.getId()+"Tag=="+checkBox.getTag());
		}
		ELogUtil.elog_error(defectList.size()+ "");
	
		defect_24_edt = (EditText) findViewById(R.id.defect_24_edt);
		setEdtFocusable(defect_24_edt, false);

		motherDiseaseList = new ArrayList<CheckBox>();
		cb_have_a_fever = (CheckBox) findViewById(R.id.cb_have_a_fever);
		motherDiseaseList.add(cb_have_a_fever);
		cb_rubella = (CheckBox) findViewById(R.id.cb_rubella);
		motherDiseaseList.add(cb_rubella);
		cb_cytomegalovirus = (CheckBox) findViewById(R.id.cb_cytomegalovirus);
		motherDiseaseList.add(cb_cytomegalovirus);
		cb_hepatitis = (CheckBox) findViewById(R.id.cb_hepatitis);
		motherDiseaseList.add(cb_hepatitis);
		// et_hepatitis is looked up but not put in any list, and the disease group has no EditText
		// list at all, so code that walks motherDiseaseList reaches no text box.
		et_hepatitis = (EditText) findViewById(R.id.et_hepatitis);
		setEdtFocusable(et_hepatitis, false);
		cb_prevalence_other = (CheckBox) findViewById(R.id.cb_prevalence_other);
		motherDiseaseList.add(cb_prevalence_other);
		// The listener and "0" tag are applied in a loop only after all five disease boxes are in
		// the list.
		for (CheckBox checkBox : motherDiseaseList) {
			checkBox.setOnCheckedChangeListener(this);
			checkBox.setTag("0");
		}
		
		
		motherDrugList = new ArrayList<CheckBox>();
		// motherDrugEdtList gets only four boxes, while motherDrugList gets five. Index i pairs a
		// checkbox with its text box only for i from 0 to 3; cb_medication_other at index 4 has no
		// entry here.
		motherDrugEdtList = new ArrayList<EditText>();
		cb_sulfonamides = (CheckBox) findViewById(R.id.cb_sulfonamides);
		motherDrugList.add(cb_sulfonamides);
		et_sulfonamides = (EditText) findViewById(R.id.et_sulfonamides);
		motherDrugEdtList.add(et_sulfonamides);
		setEdtFocusable(et_sulfonamides, false);
		cb_Antibiotics = (CheckBox) findViewById(R.id.cb_Antibiotics);
		motherDrugList.add(cb_Antibiotics);
		et_Antibiotics = (EditText) findViewById(R.id.et_Antibiotics);
		motherDrugEdtList.add(et_Antibiotics);
		setEdtFocusable(et_Antibiotics, false);
		cb_The_pill = (CheckBox) findViewById(R.id.cb_The_pill);
		motherDrugList.add(cb_The_pill);
		et_The_pill = (EditText) findViewById(R.id.et_The_pill);
		motherDrugEdtList.add(et_The_pill);
		setEdtFocusable(et_The_pill, false);
		cb_tranquilizer = (CheckBox) findViewById(R.id.cb_tranquilizer);
		motherDrugList.add(cb_tranquilizer);
		et_tranquilizer = (EditText) findViewById(R.id.et_tranquilizer);
		motherDrugEdtList.add(et_tranquilizer);
		setEdtFocusable(et_tranquilizer, false);
		// The last drug checkbox is added without a matching EditText, which leaves the two lists
		// different in size, five against four.
		cb_medication_other = (CheckBox) findViewById(R.id.cb_medication_other);
		motherDrugList.add(cb_medication_other);
		// The five drug checkboxes get the listener and a "0" tag in one pass, the same as the
		// disease and defect groups.
		for (CheckBox checkBox : motherDrugList) {
			checkBox.setOnCheckedChangeListener(this);
			checkBox.setTag("0");
		}
		
		
		motherHarmList = new ArrayList<CheckBox>();
		// Same shape as the drug lists: motherHarmEdtList ends with four boxes against five
		// checkboxes, because cb_exposed_to_pesticides_other is added with no text box.
		motherHarmEdtList = new ArrayList<EditText>();
		cb_pesticide = (CheckBox) findViewById(R.id.cb_pesticide);
		motherHarmList.add(cb_pesticide);
		et_pesticide = (EditText) findViewById(R.id.et_pesticide);
		motherHarmEdtList.add(et_pesticide);
		setEdtFocusable(et_pesticide, false);
		cb_radial = (CheckBox) findViewById(R.id.cb_radial);
		motherHarmList.add(cb_radial);
		et_radial = (EditText) findViewById(R.id.et_radial);
		motherHarmEdtList.add(et_radial);
		setEdtFocusable(et_radial, false);
		cb_intemperance = (CheckBox) findViewById(R.id.cb_intemperance);
		motherHarmList.add(cb_intemperance);
		et_intemperance = (EditText) findViewById(R.id.et_intemperance);
		motherHarmEdtList.add(et_intemperance);
		setEdtFocusable(et_intemperance, false);
		cb_chemical = (CheckBox) findViewById(R.id.cb_chemical);
		motherHarmList.add(cb_chemical);
		et_chemical = (EditText) findViewById(R.id.et_chemical);
		motherHarmEdtList.add(et_chemical);
		setEdtFocusable(et_chemical, false);
		cb_exposed_to_pesticides_other = (CheckBox) findViewById(R.id.cb_exposed_to_pesticides_other);
		motherHarmList.add(cb_exposed_to_pesticides_other);
		for (CheckBox checkBox : motherHarmList) {
			checkBox.setOnCheckedChangeListener(this);
			checkBox.setTag("0");
		}
		
		level_Province_layout = (LinearLayout) findViewById(R.id.level_Province_layout);
		level_Province_layout.setOnClickListener(this);
		level_City_layout = (LinearLayout) findViewById(R.id.level_City_layout);
		level_City_layout.setOnClickListener(this);
		level_Area_layout = (LinearLayout) findViewById(R.id.level_Area_layout);
		level_Area_layout.setOnClickListener(this);
		level_other_layout = (LinearLayout) findViewById(R.id.level_other_layout);
		level_other_layout.setOnClickListener(this);
		// In this group the "1"/"0" tag sits on each ImageView, not on its layout, unlike
		// deliveryInstitution and deliveryWay. levelList holds the images, and Province starts as
		// "1".
		levelList = new ArrayList<ImageView>();
		level_Province_img = (ImageView) findViewById(R.id.level_Province_img);
		levelList.add(level_Province_img);
		level_Province_img.setTag("1");
		level_City_img = (ImageView) findViewById(R.id.level_City_img);
		levelList.add(level_City_img);
		level_City_img.setTag("0");
		level_Area_img = (ImageView) findViewById(R.id.level_Area_img);
		levelList.add(level_Area_img);
		level_Area_img.setTag("0");
		level_other_img = (ImageView) findViewById(R.id.level_other_img);
		levelList.add(level_other_img);
		level_other_img.setTag("0");
		level_other__edt = (EditText) findViewById(R.id.level_other__edt);
		setEdtFocusable(level_other__edt, false);
		
		// Mode 0 is Context.MODE_PRIVATE, so the "user" preferences file is private to this app.
		sp = getSharedPreferences("user",
				0);
	}

}
