package com.Symevia.activity.activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import java.util.List;

/**
 * 添加随访档案(孕期妇女)
 */

public class Add_FollowUpInfoToUser extends BaseAct implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
    //药物毒害 0:服用磺胺类药物 1:服用抗生素 2:服用避孕药 3:服用安定 4:其他药物

    //有毒有害物质 0:接触农药 1:接触放射性物质 2:饮酒 3:接触化学试剂 4:其他
    private List<EditText> motherDrugEdtList, motherHarmEdtList;
    // 0:发烧 1:风疹 2:巨细胞病毒 3:肝炎 4:其他
    private List<CheckBox> motherDiseaseList;
    // 性别
    private List<RadioButton> babyGenderList;
    // 是否多胎早孕
    private List<RadioButton> isMultyBirthList;
    private TextView deliveryProvinceCity_Text;
    // 确诊方式和时间
    private List<RadioButton> diagnosisBaseList, diagnosisTimeList;
    // 胎数
    private List<RadioButton> foetusNumList;
    private List<CheckBox> pregnancy_outcomeList;
    /**
     * These stay null until the picker first returns with result code 4. After that they hold the
     * most recent choice.
     */
    private String deliveryProvince;
    private String deliveryCity;
    private List<RadioButton> outcomeList;
    // 妇女妊娠分娩转归情况

    private List<RadioButton> survivalSituationList;
    private List<RadioButton> wayList;
    private List<CheckBox> defectList;
    private List<CheckBox> motherHarmList;
    private List<CheckBox> motherDrugList;

    /**
     * Only the image whose index, written in decimal, equals TAG is passed on. With TAG "2" and
     * four images, only index 2 is set. "02", a non-numeric TAG or an index past the end matches
     * nothing, and a null TAG throws NullPointerException.
     */
    public void initializationImage(ImageView[] imageArray, String TAG) {
        for (int i = 0; i < imageArray.length; i++) {
            if (TAG.equals(i + "")) {
                setImageView(imageArray, i);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the province/city picker, is handled here. Results for any other
        // code are left to the super call.
        switch (requestCode) {
            //省市选择的请求码
            case 1:
                // 省市选择
                if (resultCode == 4) {
                    // data is dereferenced without a check, so the picker must finish with result
                    // code 4 and an Intent that carries extras. Otherwise this line throws
                    // NullPointerException.
                    Bundle bundle = data.getExtras();
                    //当前所在地址
                    deliveryProvince = bundle.getString("deliveryProvince");
                    // Bundle.getString returns null for a missing key, so both "deliveryProvince"
                    // and "deliveryCity" have to be put by the picker, or "null" ends up in the
                    // text below.
                    deliveryCity = bundle.getString("deliveryCity");
                    ELogUtil.elog_error("deliveryProvince==" + deliveryProvince + "\n" + "deliveryCity==" + deliveryCity);
                    // Province and city are shown joined by two spaces, for example "Hubei
                    // Wuhan".
                    deliveryProvinceCity_Text.setText(deliveryProvince + "  " + deliveryCity);
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Each case passes the box's position in its list, so every list must hold its boxes in
        // the same order as these indices. A reordered layout or list silently updates the wrong
        // item.
        switch (compoundButton.getId()) {
            //有毒有害物质
            case R.id.cb_pesticide:
                // The matching EditText list goes along with the box list, so the helper can reach
                // a text field for the chosen item.
                setMotherHarmTAG(motherHarmList, 0, b, motherHarmEdtList);
                break;
            case R.id.cb_radial:
                setMotherHarmTAG(motherHarmList, 1, b, motherHarmEdtList);
                break;
            case R.id.cb_intemperance:
                setMotherHarmTAG(motherHarmList, 2, b, motherHarmEdtList);
                break;
            case R.id.cb_chemical:
                setMotherHarmTAG(motherHarmList, 3, b, motherHarmEdtList);
                break;
            case R.id.cb_exposed_to_pesticides_other:
                setMotherHarmTAG(motherHarmList, 4, b, motherHarmEdtList);
                break;
            //药物毒害
            case R.id.cb_sulfonamides:
                setMotherDrugTAG(motherDrugList, 0, b, motherDrugEdtList);
                break;
            case R.id.cb_Antibiotics:
                setMotherDrugTAG(motherDrugList, 1, b, motherDrugEdtList);
                break;
            case R.id.cb_The_pill:
                setMotherDrugTAG(motherDrugList, 2, b, motherDrugEdtList);
                break;
            case R.id.cb_tranquilizer:
                setMotherDrugTAG(motherDrugList, 3, b, motherDrugEdtList);
                break;
            case R.id.cb_medication_other:
                setMotherDrugTAG(motherDrugList, 4, b, motherDrugEdtList);
                break;
            //患病史
            case R.id.cb_have_a_fever:
                // Disease history passes no EditText list, unlike the harm and drug groups.
                setMotherDiseaseTAG(motherDiseaseList, 0, b);
                break;
            case R.id.cb_rubella:
                setMotherDiseaseTAG(motherDiseaseList, 1, b);
                break;
            case R.id.cb_cytomegalovirus:
                setMotherDiseaseTAG(motherDiseaseList, 2, b);
                break;
            case R.id.cb_hepatitis:
                setMotherDiseaseTAG(motherDiseaseList, 3, b);
                break;
            case R.id.cb_prevalence_other:
                setMotherDiseaseTAG(motherDiseaseList, 4, b);
                break;
            // 妊娠结果
            case R.id.pregnancy_outcome_1:
                setPregnancyOutcome(pregnancy_outcomeList, 0, b);
                break;
            case R.id.pregnancy_outcome_2:
                setPregnancyOutcome(pregnancy_outcomeList, 1, b);
                break;
            case R.id.pregnancy_outcome_3:
                setPregnancyOutcome(pregnancy_outcomeList, 2, b);
                break;
            case R.id.pregnancy_outcome_4:
                setPregnancyOutcome(pregnancy_outcomeList, 3, b);
                break;
            case R.id.pregnancy_outcome_5:
                setPregnancyOutcome(pregnancy_outcomeList, 4, b);
                break;
            case R.id.pregnancy_outcome_6:
                setPregnancyOutcome(pregnancy_outcomeList, 5, b);
                break;
            case R.id.pregnancy_outcome_7:
                setPregnancyOutcome(pregnancy_outcomeList, 6, b);
                break;
            case R.id.pregnancy_outcome_8:
                setPregnancyOutcome(pregnancy_outcomeList, 7, b);
                break;
            case R.id.pregnancy_outcome_9:
                setPregnancyOutcome(pregnancy_outcomeList, 8, b);
                break;
            case R.id.pregnancy_outcome_10:
                setPregnancyOutcome(pregnancy_outcomeList, 9, b);
                break;
            // 先天性疾病
            case R.id.defect_01:
                setPregnancyDefectTAG(defectList, 0, b);
                break;
            case R.id.defect_02:
                setPregnancyDefectTAG(defectList, 1, b);
                break;
            case R.id.defect_03:
                setPregnancyDefectTAG(defectList, 2, b);
                break;
            case R.id.defect_04:
                setPregnancyDefectTAG(defectList, 3, b);
                break;
            case R.id.defect_05:
                setPregnancyDefectTAG(defectList, 4, b);
                break;
            case R.id.defect_06:
                setPregnancyDefectTAG(defectList, 5, b);
                break;
            case R.id.defect_07:
                setPregnancyDefectTAG(defectList, 6, b);
                break;
            case R.id.defect_08:
                setPregnancyDefectTAG(defectList, 7, b);
                break;
            case R.id.defect_09:
                setPregnancyDefectTAG(defectList, 8, b);
                break;
            case R.id.defect_10:
                setPregnancyDefectTAG(defectList, 9, b);
                break;
            case R.id.defect_11:
                setPregnancyDefectTAG(defectList, 10, b);
                break;
            case R.id.defect_12:
                setPregnancyDefectTAG(defectList, 11, b);
                break;
            case R.id.defect_13:
                setPregnancyDefectTAG(defectList, 12, b);
                break;
            // The 14xx to 17xx ids are sub-items but still take the next consecutive index, so
            // defect_1401 is 13 and defect_18 is 27. defectList therefore needs exactly 34 boxes,
            // indices 0 to 33, in this order.
            case R.id.defect_1401:
                setPregnancyDefectTAG(defectList, 13, b);
                break;
            case R.id.defect_1402:
                setPregnancyDefectTAG(defectList, 14, b);
                break;
            case R.id.defect_1501:
                setPregnancyDefectTAG(defectList, 15, b);
                break;
            case R.id.defect_1502:
                setPregnancyDefectTAG(defectList, 16, b);
                break;
            case R.id.defect_1503:
                setPregnancyDefectTAG(defectList, 17, b);
                break;
            case R.id.defect_1504:
                setPregnancyDefectTAG(defectList, 18, b);
                break;
            case R.id.defect_1601:
                setPregnancyDefectTAG(defectList, 19, b);
                break;
            case R.id.defect_1602:
                setPregnancyDefectTAG(defectList, 20, b);
                break;
            case R.id.defect_1603:
                setPregnancyDefectTAG(defectList, 21, b);
                break;
            case R.id.defect_1604:
                setPregnancyDefectTAG(defectList, 22, b);
                break;
            case R.id.defect_1701:
                setPregnancyDefectTAG(defectList, 23, b);
                break;
            case R.id.defect_1702:
                setPregnancyDefectTAG(defectList, 24, b);
                break;
            case R.id.defect_1703:
                setPregnancyDefectTAG(defectList, 25, b);
                break;
            case R.id.defect_1704:
                setPregnancyDefectTAG(defectList, 26, b);
                break;
            case R.id.defect_18:
                setPregnancyDefectTAG(defectList, 27, b);
                break;
            case R.id.defect_19:
                setPregnancyDefectTAG(defectList, 28, b);
                break;
            case R.id.defect_20:
                setPregnancyDefectTAG(defectList, 29, b);
                break;
            case R.id.defect_21:
                setPregnancyDefectTAG(defectList, 30, b);
                break;
            case R.id.defect_22:
                setPregnancyDefectTAG(defectList, 31, b);
                break;
            case R.id.defect_23:
                setPregnancyDefectTAG(defectList, 32, b);
                break;
            case R.id.defect_24:
                setPregnancyDefectTAG(defectList, 33, b);
                break;

        }
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Here i is the view id of the checked RadioButton, not its position, and it is -1 after
        // the group is cleared. The helpers receive it as an id.
        switch (radioGroup.getId()) {
            case R.id.babyGender_RG:
                setRadioButtonTAG(babyGenderList, i);
                break;
            case R.id.isMultyBirth_RG:
                // Multiple-birth answers go through their own helper instead of the shared one.
                setRadioButtonIsMultyBirthTAG(isMultyBirthList, i);
                break;
            case R.id.diagnosisBase_RG:
                setRadioButtonTAG(diagnosisBaseList, i);
                break;
            case R.id.diagnosisTime_RG:
                setRadioButtonTAG(diagnosisTimeList, i);
                break;
            case R.id.foetusNum_RG:
                setRadioButtonTAG(foetusNumList, i);
                break;
            case R.id.outcome_RG:
                setRadioButtonTAG(outcomeList, i);
                break;
            case R.id.survivalSituation_RG:
                // Survival situation and delivery way use the plural helper, unlike the other
                // groups.
                setRadioButtonTAGs(survivalSituationList, i);
                break;
            case R.id.way_RG:
                setRadioButtonTAGs(wayList, i);
                break;
        }

    }
}
