package com.Symevia.activity.activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.entity.EarlyPregnancy;
import com.Symevia.activity.entity.FollowupInfo;
import com.Symevia.activity.entity.SelectCityAc;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form screen for a follow-up record with two parts: early-pregnancy answers, handled only while
 * TAG is 0, and the pregnancy outcome and delivery form, whose handlers run for any TAG. Each
 * answer is kept either as a string code in earlyPregnancy or as a tag on the option's view, and
 * is read back when one of the save buttons is pressed.
 */
public class Add_FollowUpInfoToUser extends BaseAct implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Holds only the bare option code of each early-pregnancy answer, such as "1" or "2", as
     * clicks come in. A save copies these codes into a fresh object and appends the detail text to
     * the copy, so the codes here never carry a suffix.
     */
    private EarlyPregnancy earlyPregnancy;

    /**
     * Image arrays hold one image per option of a question. The index passed to setImageView picks
     * which option is shown as chosen.
     */
    private ImageView[] womanSmoking_imgArray;
    private ImageView[] womanDrink_imgArray;
    private ImageView[] touchHarmful_imgArray;
    private ImageView[] next_touchHarmful_imgArray;
    private ImageView[] illness_imgArray;
    private ImageView[] next_illness_imgArray;
    private ImageView[] medicine_imgArray;
    private ImageView[] diagnosisOrganization_imgArray;
    private ImageView[] testResult_imgArray;
    private ImageView[] bResult_imgArray;
    private ImageView[] evaluate_imgArray;

    /**
     * A detail option counts as chosen when its layout tag is "1". The save code reads these tags
     * instead of keeping separate flags.
     */
    private LinearLayout[] next_illness_layoutArray;

    private TextView deliveryDate_text;
    private EditText gestationalWeek_edt;
    private TextView deliveryProvinceCity_Text;

    private List<ImageView> deliveryWayImageList;
    private List<LinearLayout> deliveryWayLayoutList;
    private EditText deliveryWay_other_edt;

    private List<ImageView> deliveryInstitutionImgList;
    private List<LinearLayout> deliveryInstitutionLayoutList;
    private EditText deliveryInstitution_other_edt;

    private List<RadioButton> outcomeList, isMultyBirthList, diagnosisTimeList, diagnosisBaseList;
    private List<RadioButton> survivalSituationList, babyGenderList, foetusNumList;
    private List<EditText> motherHarmEdtList, motherDrugEdtList;
    private List<ImageView> levelList;
    private List<CheckBox> defectList, motherDiseaseList, pregnancy_outcomeList;
    private List<CheckBox> motherHarmList, motherDrugList;

    private LinearLayout again, progressBar;
    private EditText level_other__edt;
    private EditText et_hepatitis,pregnancy_outcome_edt;
    private EditText BResult_describe_edt,diagnosisOrganization_other_edt,medicine_yes_edt,next_touchHarmful_other_edt;
    private EditText next_illness_other_edt,next_diagnosisOrganization_five_edt,defect_24_edt,babyWeight_edt;
    private TextView endMenstruationTime_tv;
    private ImageView[] endMenstruationTimePrecise_imgArray,hubbySmoking_imgArray,isFoodMeat_imgArray,isFoodGreenstuff_imgArray,folicTime_imgArray,folicMode_imgArray;
    private LinearLayout next_touchHarmful_layout,next_illness_layout,next_diagnosisOrganization_layout;
    private LinearLayout[] next_diagnosisOrganization_layoutArray,next_touchHarmful_layoutArray;
    private ImageView[] next_diagnosisOrganization_imgArray;

    private String userId, deliveryProvince, deliveryCity, id;

    /**
     * Index-aligned with next_touchHarmful_layoutArray: index i names option i, and the last entry
     * is the free-text option paired with next_touchHarmful_other_edt. The labels themselves are
     * sent, not their indices.
     */
    private String[] touchHarmfulArray = {"猫、狗", "农药", "放射线", "被动吸烟", "其他"};
    /**
     * Index-aligned with next_illness_layoutArray the same way. The last entry pairs with
     * next_illness_other_edt.
     */
    private String[] illnessArray = {"阴道流血", "发热38.5℃以上", "腹泻", "腹痛", "流行性感冒", "病毒性肝炎", "其他"};
    private FollowupInfo followupInfo;
    /**
     * Request parameters, rebuilt from scratch by each outcome save before it is sent.
     */
    private Map<String, String> map;
    private String pregnancyResult;
    /**
     * 0 enables the early-pregnancy handlers in onClick. The outcome and delivery switch runs for
     * every value.
     */
    private int TAG;
    /**
     * Set to 1 just before the request on the Rlayout_12 and Rlayout_22 paths. Other paths leave
     * it unchanged.
     */
    private int haw = 0;
    /**
     * Single click handler for the whole screen, dispatched by view id. Validation failures show a
     * toast, hide progressBar and stop at the first failing check. A `break` still reaches the
     * getFocus(v) call at the end, while a `return` skips it.
     */
    @Override
    public void onClick(View v) {

/***************************************************早孕********************************************************************/
        if (TAG == 0) {
            // Early-pregnancy handlers. Clicks on ids not listed here still go on to the second
            // switch below.
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
//                  重新加载
                case R.id.again:
                    // Requests the record again and swaps the retry view for the progress view
                    // while it loads.
                    selFollowUpXQ(id, userId);
                    progressBar.setVisibility(View.VISIBLE);
                    again.setVisibility(View.GONE);
                    break;
//                  保存早孕随访信息
                case R.id.btn_baocun:
                    // The progress view is shown before validation, so every early exit below must
                    // hide it again.
                    progressBar.setVisibility(View.VISIBLE);
                    // A fresh object is used so that appending detail text does not change the
                    // codes kept in earlyPregnancy. Because of this, pressing save again after a
                    // failed check does not append twice.
                    EarlyPregnancy pregnancy = new EarlyPregnancy();
                    pregnancy.setCode(followupInfo.getCode());
                    // The last-menstruation date is the only answer required up front. The
                    // single-choice codes below are copied without being checked.
                    if (endMenstruationTime_tv.getText().toString().trim().equals("")) {
                        XToastUtils.showLong("请选择末次月经时间");
                        progressBar.setVisibility(View.GONE);
                        break;
                    }
                    pregnancy.setLastMenstrualDate(endMenstruationTime_tv.getText().toString());
                    pregnancy.setIsLmtAccurate(earlyPregnancy.getIsLmtAccurate());
                    ELogUtil.elog_error("末次月经日期是否准确:" + pregnancy.getIsLmtAccurate());
                    pregnancy.setFolicAcidTime(earlyPregnancy.getFolicAcidTime());
                    ELogUtil.elog_error("服用叶酸开始时间:" + pregnancy.getFolicAcidTime());
                    pregnancy.setFolicAcidWay(earlyPregnancy.getFolicAcidWay());
                    ELogUtil.elog_error(" 服用方法 :" + pregnancy.getFolicAcidWay());
                    pregnancy.setEatMeatEgg(earlyPregnancy.getEatMeatEgg());
                    ELogUtil.elog_error("是否进食肉、蛋类:" + pregnancy.getEatMeatEgg());
                    pregnancy.setHateVegetables(earlyPregnancy.getHateVegetables());
                    ELogUtil.elog_error("是否厌食蔬菜:" + pregnancy.getHateVegetables());
                    pregnancy.setHusbandIsSmoking(earlyPregnancy.getHusbandIsSmoking());
                    ELogUtil.elog_error("丈夫有吸烟习惯，是否戒烟:" + pregnancy.getHusbandIsSmoking());
                    pregnancy.setIsSmoking(earlyPregnancy.getIsSmoking());
                    ELogUtil.elog_error("妇女本人有吸烟习惯，是否戒烟:" + pregnancy.getIsSmoking());
                    pregnancy.setIsDrinking(earlyPregnancy.getIsDrinking());
                    ELogUtil.elog_error("妇女本人有饮酒习惯，是否戒酒:" + pregnancy.getIsDrinking());

//                  停经后接触有害因素：选中项拼接在 "1" 之后
                    pregnancy.setContactHarm(earlyPregnancy.getContactHarm());
                    // The detail list is read only when the answer code is "1". This expects
                    // getContactHarm() to hold a code by the time save is pressed.
                    if (earlyPregnancy.getContactHarm().equals("1")) {
                        // The last layout is the free-text option. It is rejected if chosen with
                        // blank text, before the string is built.
                        if (next_touchHarmful_layoutArray[next_touchHarmful_layoutArray.length - 1].getTag().equals("1")
                                && next_touchHarmful_other_edt.getText().toString().trim().equals("")) {
                            XToastUtils.showLong("停经后接触有害因素未填完整!");
                            progressBar.setVisibility(View.GONE);
                            break;
                        }
                        // Starts with a comma and appends "label," per chosen option. For example,
                        // with the 2nd and the last option chosen and text T, this gives
                        // ",农药,其他,T,". That becomes "1,农药,其他,T" after trimming and prefixing.
                        String contactHarm = ",";
                        for (int i = 0; i < next_touchHarmful_layoutArray.length; i++) {
                            if (next_touchHarmful_layoutArray[i].getTag().equals("1")) {
                                if (i == next_touchHarmful_layoutArray.length - 1) {
                                    contactHarm += touchHarmfulArray[i] + "," + next_touchHarmful_other_edt.getText().toString() + ",";
                                } else {
                                    contactHarm += touchHarmfulArray[i] + ",";
                                }
                            }
                        }
                        // A length of 1 means only the leading comma is left, so "yes" was chosen
                        // with no detail option.
                        if (contactHarm.length() == 1) {
                            XToastUtils.showLong("停经后接触有害因素未填完整!");
                            progressBar.setVisibility(View.GONE);
                            break;
                        }
                        // The substring drops the trailing comma before the list is appended after
                        // the code "1".
                        pregnancy.setContactHarm(pregnancy.getContactHarm() + contactHarm.substring(0, contactHarm.length() - 1));
                    }
                    ELogUtil.elog_error("停经后接触有害因:" + pregnancy.getContactHarm());

//                  停经后是否有下列症状或者疾病
                    pregnancy.setDisease(earlyPregnancy.getDisease());
                    // Same scheme as the harmful-factor answer: the code "1" is followed by the
                    // chosen labels from illnessArray and any free text.
                    if (earlyPregnancy.getDisease().equals("1")) {
                        if (next_illness_layoutArray[next_illness_layoutArray.length - 1].getTag().equals("1")
                                && next_illness_other_edt.getText().toString().trim().equals("")) {
                            XToastUtils.showLong("停经后是否有下列症状或疾病未填完整!");
                            progressBar.setVisibility(View.GONE);
                            break;
                        }
                        // For example, with the first option only, this gives ",阴道流血,", which is
                        // sent as "1,阴道流血".
                        String disease = ",";
                        for (int i = 0; i < next_illness_layoutArray.length; i++) {
                            if (next_illness_layoutArray[i].getTag().equals("1")) {
                                if (i == next_illness_layoutArray.length - 1) {
                                    disease += illnessArray[i] + "," + next_illness_other_edt.getText().toString() + ",";
                                } else {
                                    disease += illnessArray[i] + ",";
                                }
                            }
                        }
                        if (disease.length() == 1) {
                            XToastUtils.showLong("停经后是否有下列症状或疾病未填完整!");
                            progressBar.setVisibility(View.GONE);
                            break;
                        }
                        pregnancy.setDisease(pregnancy.getDisease() + disease.substring(0, disease.length() - 1));
                    }
                    ELogUtil.elog_error("停经后是否有下列症状或疾病未填完整:" + pregnancy.getDisease());

//                  停经后是否用过药物
                    pregnancy.setDrug(earlyPregnancy.getDrug());
                    // For code "1", the drug text is required and appended, for example
                    // "1,<text>". Code "0" is sent as is.
                    if (earlyPregnancy.getDrug().equals("1")) {
                        if (medicine_yes_edt.getText().toString().trim().equals("")) {
                            XToastUtils.showLong("停经后是否用过药物未填完整!");
                            progressBar.setVisibility(View.GONE);
                            break;
                        }
                        pregnancy.setDrug(pregnancy.getDrug() + "," + medicine_yes_edt.getText().toString());
                    }
                    ELogUtil.elog_error("停经后是否用过药物：" + pregnancy.getDrug());

//                  确诊早孕机构
                    pregnancy.setDiagnoseInstitution(earlyPregnancy.getDiagnoseInstitution());
                    // Code "1" is sent alone. Code "2" requires a sub-choice from the detail list.
                    // Code "3" requires the free-text field and is handled in the else-if below.
                    if (!pregnancy.getDiagnoseInstitution().equals("3")) {
                        if (pregnancy.getDiagnoseInstitution().equals("2")) {
                            // The last sub-option is the one paired with
                            // next_diagnosisOrganization_five_edt. It must have text when chosen.
                            if (next_diagnosisOrganization_layoutArray[next_diagnosisOrganization_layoutArray.length - 1].getTag().equals("1")
                                    && next_diagnosisOrganization_five_edt.getText().toString().trim().equals("")) {
                                XToastUtils.showLong("确诊早孕机构未填完整!");
                                progressBar.setVisibility(View.GONE);
                                break;
                            }
                            String diagnoseInstitution = ",";
                            for (int i = 0; i < next_diagnosisOrganization_layoutArray.length; i++) {
                                if (next_diagnosisOrganization_layoutArray[i].getTag().equals("1")) {
                                    if (i == next_diagnosisOrganization_layoutArray.length - 1) {
                                        // Sub-options are appended as their index, not as a label.
                                        // For example, choosing the fifth option with text T gives
                                        // "2,4,T", and choosing the first gives "2,0".
                                        diagnoseInstitution += i + "," + next_diagnosisOrganization_five_edt.getText().toString() + ",";
                                    } else {
                                        diagnoseInstitution += i + ",";
                                    }
                                }
                            }
                            // Only the leading comma is left, so no sub-option is chosen.
                            if (diagnoseInstitution.length() == 1) {
                                XToastUtils.showLong("确诊早孕机构未填完整!");
                                progressBar.setVisibility(View.GONE);
                                break;
                            }
                            pregnancy.setDiagnoseInstitution(pregnancy.getDiagnoseInstitution() + diagnoseInstitution.substring(0, diagnoseInstitution.length() - 1));
                        }
                    } else if (diagnosisOrganization_other_edt.getText().toString().trim().equals("")) {
                        XToastUtils.showLong("确诊早孕机构未填完整!");
                        progressBar.setVisibility(View.GONE);
                        break;
                    } else {
                        pregnancy.setDiagnoseInstitution(pregnancy.getDiagnoseInstitution() + "," + diagnosisOrganization_other_edt.getText().toString());
                    }
                    ELogUtil.elog_error("确诊早孕机构:" + pregnancy.getDiagnoseInstitution());

                    pregnancy.setUrinePregnancyResult(earlyPregnancy.getUrinePregnancyResult());
                    ELogUtil.elog_error("尿妊娠试验结果:" + pregnancy.getUrinePregnancyResult());

//                  B超检查结果
                    pregnancy.setBultrasoundResult(earlyPregnancy.getBultrasoundResult());
                    // Only codes "3" and "4" take a description. These are the same two codes
                    // whose click handlers enable BResult_describe_edt.
                    if (pregnancy.getBultrasoundResult().equals("3") || pregnancy.getBultrasoundResult().equals("4")) {
                        if (BResult_describe_edt.getText().toString().trim().equals("")) {
                            XToastUtils.showLong("B超检查结果未填完整!");
                            progressBar.setVisibility(View.GONE);
                            break;
                        }
                        pregnancy.setBultrasoundResult(pregnancy.getBultrasoundResult() + "," + BResult_describe_edt.getText().toString());
                    }
                    ELogUtil.elog_error("B超检查结果:" + pregnancy.getBultrasoundResult());

                    pregnancy.setSatisfaction(earlyPregnancy.getSatisfaction());
                    ELogUtil.elog_error("对孕前优生健康检查的评价：" + pregnancy.getSatisfaction());
                    // SharedPreferences.getString returns the null default when "user" has no "id"
                    // entry, so setEarly can receive null.
                    setEarly(pregnancy, getSharedPreferences("user", MODE_PRIVATE).getString("id", null));
                    break;
//                      最后一次月经
                case R.id.endMenstruationTimeLayout:
                    getEndMenstruationTimeDialog();

                    break;
//                  是否准确
                case R.id.endMenstruationTimePrecise_true_layout:
                    // The image index matches the stored code for this answer and for the other
                    // yes/no and multi-level answers below.
                    setImageView(endMenstruationTimePrecise_imgArray, 1);
                    earlyPregnancy.setIsLmtAccurate("1");
                    break;
                case R.id.endMenstruationTimePrecise_false_layout:
                    setImageView(endMenstruationTimePrecise_imgArray, 0);
                    earlyPregnancy.setIsLmtAccurate("0");
                    break;
// 是否服用叶酸
                case R.id.folicTime_Notselect_layout:
                    setImageView(folicTime_imgArray, 0);
                    earlyPregnancy.setFolicAcidTime("0");
                    break;
                case R.id.folicTime_Threemonths_layout:
                    setImageView(folicTime_imgArray, 1);
                    earlyPregnancy.setFolicAcidTime("1");
                    break;
                case R.id.folicTime_Twomonths_layout:
                    setImageView(folicTime_imgArray, 2);
                    earlyPregnancy.setFolicAcidTime("2");
                    break;
                case R.id.folicTime_layout:
                    setImageView(folicTime_imgArray, 3);
                    earlyPregnancy.setFolicAcidTime("3");
                    break;
// 服用方法
                case R.id.folicMode_Not_layout:
                    setImageView(folicMode_imgArray, 0);
                    earlyPregnancy.setFolicAcidWay("0");
                    break;
                case R.id.folicMode_Law_layout:
                    setImageView(folicMode_imgArray, 1);
                    earlyPregnancy.setFolicAcidWay("1");
                    break;
                case R.id.folicMode_NotLaw_layout:
                    setImageView(folicMode_imgArray, 2);
                    earlyPregnancy.setFolicAcidWay("2");
                    break;
// 是否进食蛋肉类
                case R.id.isFoodMeat_true_layout:
                    setImageView(isFoodMeat_imgArray, 1);
                    earlyPregnancy.setEatMeatEgg("1");
                    break;
                case R.id.isFoodMeat_false_layout:
                    setImageView(isFoodMeat_imgArray, 0);
                    earlyPregnancy.setEatMeatEgg("0");
                    break;
// 是否厌食蔬菜
                case R.id.isFoodGreenstuff_true_layout:
                    setImageView(isFoodGreenstuff_imgArray, 1);
                    earlyPregnancy.setHateVegetables("1");
                    break;
                case R.id.isFoodGreenstuff_false_layout:
                    setImageView(isFoodGreenstuff_imgArray, 0);
                    earlyPregnancy.setHateVegetables("0");
                    break;
//      丈夫是否有吸烟习惯，是否戒烟
                case R.id.hubbySmoking_yes_layout:
                    setImageView(hubbySmoking_imgArray, 1);
                    earlyPregnancy.setHusbandIsSmoking("1");
                    break;
                case R.id.hubbySmoking_no_layout:
                    setImageView(hubbySmoking_imgArray, 0);
                    earlyPregnancy.setHusbandIsSmoking("0");
                    break;
                case R.id.hubbySmoking_reduce_layout:
                    setImageView(hubbySmoking_imgArray, 2);
                    earlyPregnancy.setHusbandIsSmoking("2");
                    break;
                case R.id.hubbySmoking_invariant_layout:
                    setImageView(hubbySmoking_imgArray, 3);
                    earlyPregnancy.setHusbandIsSmoking("3");
                    break;
                case R.id.hubbySmoking_increase_layout:
                    setImageView(hubbySmoking_imgArray, 4);
                    earlyPregnancy.setHusbandIsSmoking("4");
                    break;
//      妇女本人是否有吸烟习惯，是否戒烟
                case R.id.womanSmoking_yes_layout:
                    setImageView(womanSmoking_imgArray, 1);
                    earlyPregnancy.setIsSmoking("1");
                    break;
                case R.id.womanSmoking_no_layout:
                    setImageView(womanSmoking_imgArray, 0);
                    earlyPregnancy.setIsSmoking("0");
                    break;
                case R.id.womanSmoking_reduce_layout:
                    setImageView(womanSmoking_imgArray, 2);
                    earlyPregnancy.setIsSmoking("2");
                    break;
                case R.id.womanSmoking_invariant_layout:
                    setImageView(womanSmoking_imgArray, 3);
                    earlyPregnancy.setIsSmoking("3");
                    break;
                case R.id.womanSmoking_increase_layout:
                    setImageView(womanSmoking_imgArray, 4);
                    earlyPregnancy.setIsSmoking("4");
                    break;
//      本人是否有饮酒习惯，是否戒酒
                case R.id.womanDrink_yes_layout:
                    setImageView(womanDrink_imgArray, 1);
                    earlyPregnancy.setIsDrinking("1");
                    break;
                case R.id.womanDrink_no_layout:
                    setImageView(womanDrink_imgArray, 0);
                    earlyPregnancy.setIsDrinking("0");
                    break;
                case R.id.womanDrink_reduce_layout:
                    setImageView(womanDrink_imgArray, 2);
                    earlyPregnancy.setIsDrinking("2");
                    break;
                case R.id.womanDrink_invariant_layout:
                    setImageView(womanDrink_imgArray, 3);
                    earlyPregnancy.setIsDrinking("3");
                    break;
                case R.id.womanDrink_increase_layout:
                    setImageView(womanDrink_imgArray, 4);
                    earlyPregnancy.setIsDrinking("4");
                    break;
//      停经后是否接触有害因素
                case R.id.touchHarmful_yes_layout:
                    setImageView(touchHarmful_imgArray, 1);
                    // Showing the detail list is the only thing that makes its options reachable.
                    // The save reads them only while the code is "1".
                    next_touchHarmful_layout.setVisibility(View.VISIBLE);

                    earlyPregnancy.setContactHarm("1");
                    break;
                case R.id.touchHarmful_no_layout:
                    setImageView(touchHarmful_imgArray, 0);
                    // Hiding the list leaves its option tags as they were. The save ignores them
                    // because the code is now "0".
                    next_touchHarmful_layout.setVisibility(View.GONE);

                    earlyPregnancy.setContactHarm("0");
                    break;
//    0  猫、狗   1  农药  2 放射线   3  被动吸烟
                case R.id.next_touchHarmful_cat_layout:
                    // Layout index i here must match index i in touchHarmfulArray, because the
                    // save looks up the label by the same index.
                    setNextImage(next_touchHarmful_layoutArray[0], next_touchHarmful_imgArray, 0);
                    break;
                case R.id.next_touchHarmful_pesticides_layout:
                    setNextImage(next_touchHarmful_layoutArray[1], next_touchHarmful_imgArray, 1);
                    break;
                case R.id.next_touchHarmful_radiation_layout:
                    setNextImage(next_touchHarmful_layoutArray[2], next_touchHarmful_imgArray, 2);
                    break;
                case R.id.next_touchHarmful_passivesmoking_layout:
                    setNextImage(next_touchHarmful_layoutArray[3], next_touchHarmful_imgArray, 3);
                    break;
                case R.id.next_touchHarmful_other_layout:
                    // The free-text option passes its edit field along with the layout and images.
                    setNextImage(next_touchHarmful_layoutArray[4], next_touchHarmful_imgArray, 4, next_touchHarmful_other_edt);
                    break;

//      停经后是否有下列症状或者疾病
                case R.id.illness_yes_layout:
                    // Same show-and-hide pattern as the harmful-factor question, with indexes
                    // aligned to illnessArray.
                    setImageView(illness_imgArray, 1);
                    next_illness_layout.setVisibility(View.VISIBLE);
                    earlyPregnancy.setDisease("1");
                    break;
                case R.id.illness_no_layout:
                    setImageView(illness_imgArray, 0);
                    next_illness_layout.setVisibility(View.GONE);
                    earlyPregnancy.setDisease("0");
                    break;
//    0  阴道流血   1  发热38.5℃以上  2 腹泻   3  腹痛
                case R.id.next_illness_vaginahemorrhag_layout:
                    setNextImage(next_illness_layoutArray[0], next_illness_imgArray, 0);
                    break;
                case R.id.next_illness_fever_layout:
                    setNextImage(next_illness_layoutArray[1], next_illness_imgArray, 1);
                    break;
                case R.id.next_illness_diarrhea_layout:
                    setNextImage(next_illness_layoutArray[2], next_illness_imgArray, 2);
                    break;
                case R.id.next_illness_bellyache_layout:
                    setNextImage(next_illness_layoutArray[3], next_illness_imgArray, 3);
                    break;
                case R.id.next_illness_influenza_layout:
                    setNextImage(next_illness_layoutArray[4], next_illness_imgArray, 4);
                    break;
                case R.id.next_illness_hepatitis_layout:
                    setNextImage(next_illness_layoutArray[5], next_illness_imgArray, 5);
                    break;
                case R.id.next_illness_other_layout:
                    setNextImage(next_illness_layoutArray[6], next_illness_imgArray, 6, next_illness_other_edt);
                    break;
//      停经后是否用过药物
                case R.id.medicine_yes_layout:
                    setImageView(medicine_imgArray, 1);
                    // The drug text field is enabled only for code "1", which is also the only
                    // code whose save requires it.
                    setEdtFocusable(medicine_yes_edt, true);
                    earlyPregnancy.setDrug("1");
                    break;
                case R.id.medicine_no_layout:
                    setImageView(medicine_imgArray, 0);

                    setEdtFocusable(medicine_yes_edt, false);
                    earlyPregnancy.setDrug("0");
                    break;
//      确诊早孕机构
                case R.id.diagnosisOrganization_thisinstitution_layout:
                    // Here the image index is one less than the stored code: image 0 is "1", image
                    // 1 is "2", image 2 is "3".
                    setImageView(diagnosisOrganization_imgArray, 0);
                    next_diagnosisOrganization_layout.setVisibility(View.GONE);
                    setEdtFocusable(diagnosisOrganization_other_edt, false);
                    earlyPregnancy.setDiagnoseInstitution("1");
                    break;
                case R.id.diagnosisOrganization_transcribe_layout:
                    setImageView(diagnosisOrganization_imgArray, 1);
                    // Only code "2" shows the sub-option list that the save reads for this code.
                    next_diagnosisOrganization_layout.setVisibility(View.VISIBLE);
                    setEdtFocusable(diagnosisOrganization_other_edt, false);
                    earlyPregnancy.setDiagnoseInstitution("2");
                    break;
                case R.id.diagnosisOrganization_other_layout:
                    setImageView(diagnosisOrganization_imgArray, 2);
                    next_diagnosisOrganization_layout.setVisibility(View.GONE);
                    setEdtFocusable(diagnosisOrganization_other_edt, true);
                    earlyPregnancy.setDiagnoseInstitution("3");
                    break;
                case R.id.next_diagnosisOrganization_one_layout:
                    // Sub-options are single-choice. setLayoutTAG marks one layout in the array,
                    // which the save finds by its tag "1".
                    setLayoutTAG(next_diagnosisOrganization_layoutArray, 0);
                    setImageView(next_diagnosisOrganization_imgArray, 0);
                    setEdtFocusable(next_diagnosisOrganization_five_edt, false);

                    break;
                case R.id.next_diagnosisOrganization_two_layout:
                    setLayoutTAG(next_diagnosisOrganization_layoutArray, 1);
                    setImageView(next_diagnosisOrganization_imgArray, 1);
                    setEdtFocusable(next_diagnosisOrganization_five_edt, false);
                    break;
                case R.id.next_diagnosisOrganization_three_layout:
                    setLayoutTAG(next_diagnosisOrganization_layoutArray, 2);
                    setImageView(next_diagnosisOrganization_imgArray, 2);
                    setEdtFocusable(next_diagnosisOrganization_five_edt, false);
                    break;
                case R.id.next_diagnosisOrganization_four_layout:
                    setLayoutTAG(next_diagnosisOrganization_layoutArray, 3);
                    setImageView(next_diagnosisOrganization_imgArray, 3);
                    setEdtFocusable(next_diagnosisOrganization_five_edt, false);
                    break;
                case R.id.next_diagnosisOrganization_five_layout:
                    setLayoutTAG(next_diagnosisOrganization_layoutArray, 4);
                    setImageView(next_diagnosisOrganization_imgArray, 4);
                    // Only the fifth sub-option enables its text field. It is the last layout in
                    // the array, which the save checks for text.
                    setEdtFocusable(next_diagnosisOrganization_five_edt, true);

                    break;
//      尿妊娠试验结果
                case R.id.testResult_no_layout:
                    setImageView(testResult_imgArray, 0);
                    earlyPregnancy.setUrinePregnancyResult("0");
                    break;
                case R.id.testResult_masculine_layout:
                    setImageView(testResult_imgArray, 1);
                    earlyPregnancy.setUrinePregnancyResult("1");
                    break;
                case R.id.testResult_feminine_layout:
                    setImageView(testResult_imgArray, 2);
                    earlyPregnancy.setUrinePregnancyResult("2");
                    break;
                case R.id.testResult_suspicious_layout:
                    setImageView(testResult_imgArray, 3);
                    earlyPregnancy.setUrinePregnancyResult("3");
                    break;
//     B超检查结果
                case R.id.BResult_gotpregnancy_layout:
                    // The last argument says whether BResult_describe_edt is enabled. It is true
                    // only for codes "3" and "4".
                    setImageView(bResult_imgArray, 1, BResult_describe_edt, false);
                    earlyPregnancy.setBultrasoundResult("1");
                    break;
                case R.id.BResult_no_layout:
                    setImageView(bResult_imgArray, 0, BResult_describe_edt, false);
                    earlyPregnancy.setBultrasoundResult("0");
                    break;
                case R.id.BResult_notpregnant_layout:
                    setImageView(bResult_imgArray, 2, BResult_describe_edt, false);
                    earlyPregnancy.setBultrasoundResult("2");
                    break;
                case R.id.BResult_arguable_layout:
                    setImageView(bResult_imgArray, 3, BResult_describe_edt, true);
                    earlyPregnancy.setBultrasoundResult("3");
                    break;
                case R.id.BResult_other_layout:
                    setImageView(bResult_imgArray, 4, BResult_describe_edt, true);
                    earlyPregnancy.setBultrasoundResult("4");
                    break;
//      对孕前优生健康检查的评价
                case R.id.evaluate_verysatisfied_layout:
                    setImageView(evaluate_imgArray, 0);
                    earlyPregnancy.setSatisfaction("0");
                    break;
                case R.id.evaluate_satisfied_layout:
                    setImageView(evaluate_imgArray, 1);
                    earlyPregnancy.setSatisfaction("1");
                    break;
                case R.id.evaluate_general_layout:
                    setImageView(evaluate_imgArray, 2);
                    earlyPregnancy.setSatisfaction("2");
                    break;
                case R.id.evaluate_difference_layout:
                    setImageView(evaluate_imgArray, 3);
                    earlyPregnancy.setSatisfaction("3");
                    break;
                case R.id.evaluate_verydifference_layout:
                    setImageView(evaluate_imgArray, 4);
                    earlyPregnancy.setSatisfaction("4");
                    break;
            }
        }
        // Outcome and delivery handlers. They run for every click, after the early-pregnancy
        // switch when TAG is 0.
        switch (v.getId()) {
            case R.id.back:
                finish();

                break;
//妊娠1
            case R.id.Rlayout_11:
                // Outcome with delivery details. The checks run in a fixed order and the first
                // failure aborts the save.
                progressBar.setVisibility(View.VISIBLE);
                ELogUtil.elog_error("妊娠结局为1、2、3、7、9\t中一个或者多个");
                // The last outcome checkbox is the "10" option. Its tag reads "10" while it is
                // checked, and then pregnancy_outcome_edt must not be blank.
                if (pregnancy_outcomeList.get(pregnancy_outcomeList.size() - 1).getTag().equals("10")) {
                    if (pregnancy_outcome_edt.getText().toString().trim().equals("")) {
                        String toast = "妊娠结局10输入框不能为空";
                        XToastUtils.showLong(toast);
                        progressBar.setVisibility(View.GONE);
                        break;
                    }
                }
                // babyWeight and the other locals declared in this case are reused by the later
                // cases. A switch body is one scope in Java.
                String babyWeight = "";
//                出生体重
                if (babyWeight_edt.getText().toString().trim().equals("")) {
                    String toast = "出生体重不能为空！";
                    XToastUtils.showLong(toast);
                    progressBar.setVisibility(View.GONE);
                    break;
                } else
                    babyWeight = babyWeight_edt.getText().toString();

//分娩日期
                String deliveryDate = deliveryDate_text.getText().toString();
                // The date and the place count as unset while their text is still the placeholder
                // "请选择".
                if (deliveryDate.equals("请选择")) {
                    XToastUtils.showLong("请选择分娩日期！");
                    progressBar.setVisibility(View.GONE);
                    break;
                }
//分娩孕周
                String gestationalWeek = "";
                if (gestationalWeek_edt.getText().toString().equals("")) {
                    String toast = "分娩孕周不能为空";
                    XToastUtils.showLong(toast);
                    progressBar.setVisibility(View.GONE);
                    break;
                } else
                    gestationalWeek = gestationalWeek_edt.getText().toString();
//分娩地点
                if (deliveryProvinceCity_Text.getText().toString().equals("请选择")) {
                    String toast = "请选择分娩地点！";
                    XToastUtils.showLong(toast);
                    progressBar.setVisibility(View.GONE);
                    break;
                }
//分娩机构

                if (deliveryInstitutionLayoutList.get(deliveryInstitutionLayoutList.size() - 1).getTag().equals(deliveryInstitutionLayoutList.size() + "")) {

                    // Reached only when the last institution option is chosen. It is recognised by
                    // a tag equal to the list size, which is "3" for the three institution options
                    // handled below.
                    if (deliveryInstitution_other_edt.getText().toString().trim().equals("")) {
                        String toast = "分娩机构第" + deliveryInstitutionLayoutList.size() + "项不能为空";
                        XToastUtils.showLong(toast);

                        progressBar.setVisibility(View.GONE);
                        break;
                    }
                }
//         分娩方式
                if (deliveryWayLayoutList.get(deliveryWayLayoutList.size() - 1).getTag().equals(deliveryWayLayoutList.size() + "")) {

                    // Same rule for delivery way: with its four options, the last one reads "4"
                    // when chosen and needs its text field.
                    if (deliveryWay_other_edt.getText().toString().trim().equals("")) {
                        String toast = "分娩方式第" + deliveryWayLayoutList.size() + "项不能为空";
                        XToastUtils.showLong(toast);

                        progressBar.setVisibility(View.GONE);
                        break;
                    }
                }

//                妊娠结局
                getPregnancyResult(pregnancy_outcomeList);
//                婴儿性别
                String babyGender = getTAG(babyGenderList);
//                是否多胞胎
                String Multy = getTAG(isMultyBirthList);
//                分娩机构
                String deliveryInstitution = getLinearLayoutTAG(deliveryInstitutionLayoutList, deliveryInstitution_other_edt);
//                分娩方式
                String deliveryWay = getLinearLayoutTAG(deliveryWayLayoutList, deliveryWay_other_edt);
//                新生儿存活情况
                String survivalSituation = getRadioButtonTAG(survivalSituationList, "-1");
                // deliveryProvince and deliveryCity are fields that are not assigned in this
                // method. They are sent with whatever values they hold.
                map = new HashMap<>();
                map.put("doctorId", followupInfo.getDoctorId());
                map.put("pregnancyResult", pregnancyResult);
                map.put("code", followupInfo.getCode());
                map.put("babyGender", babyGender);
                map.put("babyWeight", babyWeight);
                map.put("isMultyBirth", Multy);
                map.put("deliveryDate", deliveryDate);
                map.put("gestationalWeek", gestationalWeek);
                map.put("deliveryInstitution", deliveryInstitution);
                map.put("deliveryWay", deliveryWay);
                map.put("survivalSituation", survivalSituation);
                map.put("deliveryProvince", deliveryProvince);
                map.put("deliveryCity", deliveryCity);
                // Every save request in this method sends way "3".
                map.put("way", "3");
                setPregnancyFrom(followupInfo.getHost() + "//savePregnancy", map);
                break;

//妊娠2
            case R.id.Rlayout_12:
                // Locals such as babyWeight, deliveryDate and gestationalWeek were declared under
                // Rlayout_11. They are in scope here but hold no value until they are assigned
                // below. The checks repeat those of Rlayout_11.
                progressBar.setVisibility(View.VISIBLE);
                ELogUtil.elog_error("妊娠结局为1、2、3、7、9\t中一个或者多个");
                if (pregnancy_outcomeList.get(pregnancy_outcomeList.size() - 1).getTag().equals("10")) {
                    if (pregnancy_outcome_edt.getText().toString().trim().equals("")) {
                        String toast = "妊娠结局10输入框不能为空";
                        XToastUtils.showLong(toast);

                        progressBar.setVisibility(View.GONE);
                        break;
                    }
                }


//                出生体重
                if (babyWeight_edt.getText().toString().trim().equals("")) {
                    String toast = "出生体重不能为空！";
                    XToastUtils.showLong(toast);

                    progressBar.setVisibility(View.GONE);
                    break;
                } else
                    babyWeight = babyWeight_edt.getText().toString();


//分娩日期
                deliveryDate = deliveryDate_text.getText().toString();
                if (deliveryDate.equals("请选择")) {
                    XToastUtils.showLong("请选择分娩日期！");

                    progressBar.setVisibility(View.GONE);
                    break;
                }


                if (gestationalWeek_edt.getText().toString().equals("")) {
                    String toast = "分娩孕周不能为空！";
                    XToastUtils.showLong(toast);

                    progressBar.setVisibility(View.GONE);
                    break;
                } else
                    gestationalWeek = gestationalWeek_edt.getText().toString();
//分娩地点
                if (deliveryProvinceCity_Text.getText().toString().equals("请选择")) {
                    String toast = "请选择分娩地点！";
                    XToastUtils.showLong(toast);

                    progressBar.setVisibility(View.GONE);
                    break;
                }
//分娩机构

                if (deliveryInstitutionLayoutList.get(deliveryInstitutionLayoutList.size() - 1).getTag().equals(deliveryInstitutionLayoutList.size() + "")) {

                    if (deliveryInstitution_other_edt.getText().toString().trim().equals("")) {
                        String toast = "分娩机构第" + deliveryInstitutionLayoutList.size() + "项不能为空";
                        XToastUtils.showLong(toast);

                        progressBar.setVisibility(View.GONE);
                        break;
                    }
                }
//         分娩方式
                if (deliveryWayLayoutList.get(deliveryWayLayoutList.size() - 1).getTag().equals(deliveryWayLayoutList.size() + "")) {

                    if (deliveryWay_other_edt.getText().toString().trim().equals("")) {
                        String toast = "分娩方式第" + deliveryWayLayoutList.size() + "项不能为空";
                        XToastUtils.showLong(toast);

                        progressBar.setVisibility(View.GONE);
                        break;
                    }
                }




//                妊娠结局
                getPregnancyResult(pregnancy_outcomeList);
//                婴儿性别
                babyGender = getTAG(babyGenderList);
//                是否多胞胎
                Multy = getTAG(isMultyBirthList);
//                分娩机构
                deliveryInstitution = getLinearLayoutTAG(deliveryInstitutionLayoutList, deliveryInstitution_other_edt);
//                分娩方式
                deliveryWay = getLinearLayoutTAG(deliveryWayLayoutList, deliveryWay_other_edt);
//                新生儿存活情况
                survivalSituation = getRadioButtonTAG(survivalSituationList, "-1");


                // Marks this path before the request. It is the only difference in what Rlayout_12
                // and Rlayout_11 do.
                haw=1;
                map = new HashMap<>();
                map.put("doctorId", followupInfo.getDoctorId());
                map.put("pregnancyResult", pregnancyResult);
                map.put("code", followupInfo.getCode());
                map.put("babyGender", babyGender);
                map.put("babyWeight", babyWeight);
                map.put("isMultyBirth", Multy);
                map.put("deliveryDate", deliveryDate);
                map.put("gestationalWeek", gestationalWeek);
                map.put("deliveryInstitution", deliveryInstitution);
                map.put("deliveryWay", deliveryWay);
                map.put("survivalSituation", survivalSituation);
                map.put("deliveryProvince", deliveryProvince);
                map.put("deliveryCity", deliveryCity);
                map.put("way", "3");
                setPregnancyFrom(followupInfo.getHost() + "//savePregnancy", map);
                break;


            // Adds birth-defect, maternal and diagnosis fields to the delivery checks of
            // Rlayout_11. These locals are also reused by Rlayout_22.
            case R.id.Rlayout_21:

                String foetusNum = "";
                String outcome = "";
                String diagnosisBase = "";
                String diagnosisTime = "";
                String defect = "";
                String motherDisease = "";
                String motherDrug = "";
                String motherHarm = "";
                String level = "";

                if (pregnancy_outcomeList.get(pregnancy_outcomeList.size() - 1).getTag().equals("10")) {
                    if (pregnancy_outcome_edt.getText().toString().trim().equals("")) {
                        String toast = "妊娠结局10输入框不能为空";
                        XToastUtils.showLong(toast);

                        progressBar.setVisibility(View.GONE);
                        break;
                    }
                }

//                出生体重
                if (babyWeight_edt.getText().toString().trim().equals("")) {
                    String toast = "出生体重不能为空！";
                    XToastUtils.showLong(toast);

                    progressBar.setVisibility(View.GONE);
                    break;
                } else
                    babyWeight = babyWeight_edt.getText().toString();


//分娩日期
                deliveryDate = deliveryDate_text.getText().toString();
                if (deliveryDate.equals("请选择")) {
                    XToastUtils.showLong("请选择分娩日期！");

                    progressBar.setVisibility(View.GONE);
                    break;
                }


                if (gestationalWeek_edt.getText().toString().equals("")) {
                    String toast = "分娩孕周不能为空";
                    XToastUtils.showLong(toast);

                    progressBar.setVisibility(View.GONE);
                    break;
                } else
                    gestationalWeek = gestationalWeek_edt.getText().toString();
//分娩地点
                if (deliveryProvinceCity_Text.getText().toString().equals("请选择")) {
                    String toast = "请选择分娩地点！";
                    XToastUtils.showLong(toast);

                    progressBar.setVisibility(View.GONE);
                    break;
                }
//分娩机构

                if (deliveryInstitutionLayoutList.get(deliveryInstitutionLayoutList.size() - 1).getTag().equals(deliveryInstitutionLayoutList.size() + "")) {

                    if (deliveryInstitution_other_edt.getText().toString().trim().equals("")) {
                        String toast = "分娩机构第" + deliveryInstitutionLayoutList.size() + "项不能为空";
                        XToastUtils.showLong(toast);

                        progressBar.setVisibility(View.GONE);
                        break;
                    }
                }
//         分娩方式
                if (deliveryWayLayoutList.get(deliveryWayLayoutList.size() - 1).getTag().equals(deliveryWayLayoutList.size() + "")) {

                    if (deliveryWay_other_edt.getText().toString().trim().equals("")) {
                        String toast = "分娩方式第" + deliveryWayLayoutList.size() + "项不能为空";
                        XToastUtils.showLong(toast);

                        progressBar.setVisibility(View.GONE);
                        break;
                    }
                }


//  胎儿缺陷
                for (int i = 0; i < defectList.size(); i++) {
                    // An unchecked defect box has tag "0". The loop stops at the first checked
                    // box, and it rejects the save only when every box, up to and including the
                    // last, reads "0". At least one defect box must be checked.
                    if (defectList.get(i).getTag().equals("0")) {

                        if (defectList.get(i).getTag().equals("0") && i == defectList.size() - 1) {
                            String toast = "出生缺陷诊断应有选择项！";
                            XToastUtils.showLong(toast);

                            progressBar.setVisibility(View.GONE);
                            // `return` here skips the getFocus(v) call at the end of the method.
                            return;
                        }
                    } else
                        break;

                }
                // The last defect box reads "24" when checked, and then defect_24_edt must have
                // text.
                if (defectList.get(defectList.size() - 1).getTag().equals("24")) {
                    if (defect_24_edt.getText().toString().trim().equals("")) {
                        String toast = "出生缺陷诊断第24项不能为空";
                        XToastUtils.showLong(toast);

                        progressBar.setVisibility(View.GONE);
                        break;
                    }

                }
//          孕产妇患病情况
                if (motherDiseaseList.get(motherDiseaseList.size() - 2).getTag().equals("4-")) {

                    // The second-to-last disease box reads "4-" when checked, and then
                    // et_hepatitis must have text. size - 1 is that box's 1-based position in the
                    // message.
                    if (et_hepatitis.getText().toString().trim().equals("")) {
                        String toast = "患病情况第" + (motherDiseaseList.size() - 1) + "项不能为空";
                        XToastUtils.showLong(toast);

                        progressBar.setVisibility(View.GONE);
                        break;
                    }
                }


//    ***********************孕期服药情况*************************
                for (int i = 0; i < motherDrugList.size() - 1; i++) {
                    // Every box except the last is paired with the EditText at the same index in
                    // motherDrugEdtList. A checked box, meaning a tag other than "0", needs its
                    // text. The last box has no such check.
                    if (!motherDrugList.get(i).getTag().equals("0")) {
                        if (motherDrugEdtList.get(i).getText().toString().trim().equals("")) {
                            String toast = "服药情况第" + (i + 1) + "项不能为空";
                            XToastUtils.showLong(toast);
                            progressBar.setVisibility(View.GONE);

                            return;
                        }
                    }
                }

//***********************孕妇本人接触农药及其它有害因素*************************
                for (int i = 0; i < motherHarmList.size() - 1; i++) {
                    // Same pairing as the drug list, using motherHarmEdtList.
                    if (!motherHarmList.get(i).getTag().equals("0")) {
                        if (motherHarmEdtList.get(i).getText().toString().trim().equals("")) {
                            String toast = "接触农药及其它有害因素第" + (i + 1) + "项不能为空";
                            XToastUtils.showLong(toast);
                            progressBar.setVisibility(View.GONE);

                            return;
                        }
                    }
                }
//          诊断级别

                if (levelList.get(levelList.size() - 1).getTag().equals(levelList.size() + "")) {

                    // The last diagnosis-level option reads levelList.size() as a string when
                    // chosen. With the four level options below, that is "4", and then
                    // level_other__edt needs text.
                    if (level_other__edt.getText().toString().trim().equals("")) {
                        String toast = "诊断级别第" + levelList.size() + "项不能为空";
                        XToastUtils.showLong(toast);

                        progressBar.setVisibility(View.GONE);
                        break;
                    }
                }


                getPregnancyResult(pregnancy_outcomeList);

//                婴儿性别
                babyGender = getTAG(babyGenderList);
//                是否多胞胎
                Multy = getTAG(isMultyBirthList);
//                分娩机构
                deliveryInstitution = getLinearLayoutTAG(deliveryInstitutionLayoutList, deliveryInstitution_other_edt);
//                分娩方式
                deliveryWay = getLinearLayoutTAG(deliveryWayLayoutList, deliveryWay_other_edt);
//                新生儿存活情况
                survivalSituation = getRadioButtonTAG(survivalSituationList, "-1");

                // Single-choice radio groups read by their tag. "0" is passed here, while
                // survivalSituation passes "-1".
                foetusNum = getRadioButtonTAG(foetusNumList, 0+"");
                outcome = getRadioButtonTAG(outcomeList, 0+"");
                diagnosisBase = getRadioButtonTAG(diagnosisBaseList, 0+"");
                diagnosisTime = getRadioButtonTAG(diagnosisTimeList, 0+"");

                // Multi-choice answers are built together with their paired text fields.
                defect = getDefectListTAG(defectList,defect_24_edt);
                motherDisease = getMotherDiseaseTAG(motherDiseaseList,  et_hepatitis);
                motherDrug = getCheckListTAG(motherDrugList, motherDrugEdtList);
                motherHarm = getCheckListTAG(motherHarmList,motherHarmEdtList);
                level = getImageListTAG(levelList, level_other__edt);


                map = new HashMap<>();
                map.put("doctorId", followupInfo.getDoctorId());
                map.put("pregnancyResult", pregnancyResult);
                map.put("code", followupInfo.getCode());
                map.put("babyGender", babyGender);
                map.put("babyWeight", babyWeight);
                map.put("isMultyBirth", Multy);
                map.put("deliveryDate", deliveryDate);
                map.put("gestationalWeek", gestationalWeek);
                map.put("deliveryInstitution", deliveryInstitution);
                map.put("deliveryWay", deliveryWay);
                map.put("survivalSituation", survivalSituation);
                map.put("deliveryProvince", deliveryProvince);
                map.put("deliveryCity", deliveryCity);

//                胎儿数目
                map.put("foetusNum", foetusNum);
                map.put("outcome", outcome);
//                确诊依据
                map.put("diagnosisBase", diagnosisBase);
//                确诊时间
                map.put("diagnosisTime", diagnosisTime);

                map.put("defect", defect);
                map.put("motherDisease", motherDisease);
                map.put("motherDrug", motherDrug);
                map.put("motherHarm", motherHarm);
                map.put("level", level);
                map.put("way", "3");

                setPregnancyFrom(followupInfo.getHost() + "//savePregnancy", map);
                break;

            // Same checks and fields as Rlayout_21. In addition, this path logs the full request
            // URL and sets haw to 1 before sending.
            case R.id.Rlayout_22:

                if (pregnancy_outcomeList.get(pregnancy_outcomeList.size() - 1).getTag().equals("10")) {
                    if (pregnancy_outcome_edt.getText().toString().trim().equals("")) {
                        String toast = "妊娠结局10输入框不能为空";
                        XToastUtils.showLong(toast);

                        progressBar.setVisibility(View.GONE);
                        break;
                    }
                }

//                出生体重
                if (babyWeight_edt.getText().toString().trim().equals("")) {
                    String toast = "出生体重不能为空！";
                    XToastUtils.showLong(toast);

                    progressBar.setVisibility(View.GONE);
                    break;
                } else
                    babyWeight = babyWeight_edt.getText().toString();


//分娩日期
                deliveryDate = deliveryDate_text.getText().toString();
                if (deliveryDate.equals("请选择")) {
                    XToastUtils.showLong("请选择分娩日期！");

                    progressBar.setVisibility(View.GONE);
                    break;
                }


                if (gestationalWeek_edt.getText().toString().equals("")) {
                    String toast = "分娩孕周不能为空";
                    XToastUtils.showLong(toast);

                    progressBar.setVisibility(View.GONE);
                    break;
                } else
                    gestationalWeek = gestationalWeek_edt.getText().toString();
//分娩地点
                if (deliveryProvinceCity_Text.getText().toString().equals("请选择")) {
                    String toast = "请选择分娩地点！";
                    XToastUtils.showLong(toast);

                    progressBar.setVisibility(View.GONE);
                    break;
                }
//分娩机构

                if (deliveryInstitutionLayoutList.get(deliveryInstitutionLayoutList.size() - 1).getTag().equals(deliveryInstitutionLayoutList.size() + "")) {

                    if (deliveryInstitution_other_edt.getText().toString().trim().equals("")) {
                        String toast = "分娩机构第" + deliveryInstitutionLayoutList.size() + "项不能为空";
                        XToastUtils.showLong(toast);

                        progressBar.setVisibility(View.GONE);
                        break;
                    }
                }
//         分娩方式
                if (deliveryWayLayoutList.get(deliveryWayLayoutList.size() - 1).getTag().equals(deliveryWayLayoutList.size() + "")) {

                    if (deliveryWay_other_edt.getText().toString().trim().equals("")) {
                        String toast = "分娩方式第" + deliveryWayLayoutList.size() + "项不能为空";
                        XToastUtils.showLong(toast);

                        progressBar.setVisibility(View.GONE);
                        break;
                    }
                }


//  胎儿缺陷

                for (int i = 0; i < defectList.size(); i++) {
                    if (defectList.get(i).getTag().equals("0")) {

                        if (defectList.get(i).getTag().equals("0") && i == defectList.size() - 1) {
                            String toast = "出生缺陷诊断应有选择项！";
                            XToastUtils.showLong(toast);

                            progressBar.setVisibility(View.GONE);
                            return;
                        }
                    } else
                        break;

                }
                if (defectList.get(defectList.size() - 1).getTag().equals("24")) {
                    if (defect_24_edt.getText().toString().trim().equals("")) {
                        String toast = "出生缺陷诊断第24项不能为空";
                        XToastUtils.showLong(toast);

                        progressBar.setVisibility(View.GONE);
                        break;
                    }

                }
//          孕产妇患病情况
                if (motherDiseaseList.get(motherDiseaseList.size() - 2).getTag().equals("4-")) {

                    if (et_hepatitis.getText().toString().trim().equals("")) {
                        String toast = "患病情况第" + (motherDiseaseList.size() - 1) + "项不能为空";
                        XToastUtils.showLong(toast);

                        progressBar.setVisibility(View.GONE);
                        break;
                    }
                }

//    ***********************孕期服药情况*************************
                for (int i = 0; i < motherDrugList.size() - 1; i++) {
                    if (!motherDrugList.get(i).getTag().equals("0")) {
                        if (motherDrugEdtList.get(i).getText().toString().trim().equals("")) {
                            String toast = "服药情况第" + (i + 1) + "项不能为空";
                            XToastUtils.showLong(toast);
                            progressBar.setVisibility(View.GONE);

                            return;
                        }
                    }
                }

//***********************孕妇本人接触农药及其它有害因素*************************
                for (int i = 0; i < motherHarmList.size() - 1; i++) {
                    if (!motherHarmList.get(i).getTag().equals("0")) {
                        if (motherHarmEdtList.get(i).getText().toString().trim().equals("")) {
                            String toast = "接触农药及其它有害因素第" + (i + 1) + "项不能为空";
                            XToastUtils.showLong(toast);
                            progressBar.setVisibility(View.GONE);

                            return;
                        }
                    }
                }
//          诊断级别

                if (levelList.get(levelList.size() - 1).getTag().equals(levelList.size() + "")) {

                    if (level_other__edt.getText().toString().trim().equals("")) {
                        String toast = "诊断级别第" + levelList.size() + "项不能为空";
                        XToastUtils.showLong(toast);

                        progressBar.setVisibility(View.GONE);
                        break;
                    }
                }


                getPregnancyResult(pregnancy_outcomeList);

//                婴儿性别
                babyGender = getTAG(babyGenderList);
//                是否多胞胎
                Multy = getTAG(isMultyBirthList);
//                分娩机构
                deliveryInstitution = getLinearLayoutTAG(deliveryInstitutionLayoutList, deliveryInstitution_other_edt);
//                分娩方式
                deliveryWay = getLinearLayoutTAG(deliveryWayLayoutList, deliveryWay_other_edt);
//                新生儿存活情况
                survivalSituation = getRadioButtonTAG(survivalSituationList, "-1");

                foetusNum = getRadioButtonTAG(foetusNumList, 0+"");
                outcome = getRadioButtonTAG(outcomeList, 0+"");
                diagnosisBase = getRadioButtonTAG(diagnosisBaseList, 0+"");
                diagnosisTime = getRadioButtonTAG(diagnosisTimeList, 0+"");

                defect = getDefectListTAG(defectList, defect_24_edt);
                motherDisease = getMotherDiseaseTAG(motherDiseaseList,  et_hepatitis);
                motherDrug = getCheckListTAG(motherDrugList, motherDrugEdtList);
                motherHarm = getCheckListTAG(motherHarmList, motherHarmEdtList);
                level = getImageListTAG(levelList, level_other__edt);


                map = new HashMap<>();
                map.put("doctorId", followupInfo.getDoctorId());
                map.put("pregnancyResult", pregnancyResult);
                map.put("code", followupInfo.getCode());
                map.put("babyGender", babyGender);
                map.put("babyWeight", babyWeight);
                map.put("isMultyBirth", Multy);
                map.put("deliveryDate", deliveryDate);
                map.put("gestationalWeek", gestationalWeek);
                map.put("deliveryInstitution", deliveryInstitution);
                map.put("deliveryWay", deliveryWay);
                map.put("survivalSituation", survivalSituation);
                map.put("deliveryProvince", deliveryProvince);
                map.put("deliveryCity", deliveryCity);

//                胎儿数目
                map.put("foetusNum", foetusNum);
                map.put("outcome", outcome);
//                确诊依据
                map.put("diagnosisBase", diagnosisBase);
//                确诊时间
                map.put("diagnosisTime", diagnosisTime);

                map.put("defect", defect);
                map.put("motherDisease", motherDisease);
                map.put("motherDrug", motherDrug);
                map.put("motherHarm", motherHarm);
                map.put("level", level);
                map.put("way", "3");
                // Logs the request with the parameters from the map.
                ELogUtil.elog_error(MyConstant.getUrl(followupInfo.getHost() + "//savePregnancy?", map));
                haw = 1;
                setPregnancyFrom(followupInfo.getHost() + "//savePregnancy", map);
                break;

            // Diagnosis level is single-choice. Index 3 is the last option, the one tied to
            // level_other__edt.
            case R.id.level_Province_layout:
                setLinearLayoutTAG(levelList, 0, level_other__edt);

                break;
            case R.id.level_City_layout:
                setLinearLayoutTAG(levelList, 1, level_other__edt);

                break;
            case R.id.level_Area_layout:
                setLinearLayoutTAG(levelList, 2, level_other__edt);

                break;
            case R.id.level_other_layout:
                setLinearLayoutTAG(levelList, 3, level_other__edt);

                break;

            // Saves only the outcome selection, with finish "0" and none of the delivery fields
            // the Rlayout cases send.
            case R.id.btn_baocun_p:
                ELogUtil.elog_error("妊娠结局不为1、2、3、4、7、9");

                //                妊娠结局
                pregnancyResult = "";
                // pregnancyResult is cleared just above so nothing from an earlier attempt carries
                // over. A box counts as checked when its tag is not "0".
                List<CheckBox> pregnancy_outcome_checkBoxList = new ArrayList<>();
                for (int i = 0; i < pregnancy_outcomeList.size(); i++) {
                    if (!pregnancy_outcomeList.get(i).getTag().equals(0 + "")) {
                        pregnancy_outcome_checkBoxList.add(pregnancy_outcomeList.get(i));
                    }
                }
                // With no box checked there is nothing to send, so the save stops here.
                if (pregnancy_outcome_checkBoxList.size() == 0) {
                    String toast = "请选择本次妊娠结局";
                    XToastUtils.showLong(toast);
                    progressBar.setVisibility(View.GONE);
                    break;
                }
                // Joins the checked tags with commas and adds no comma after the last one. For
                // example, with tags "1", "3" and "10" checked and text T, this gives "1,3,10,T".
                for (int j = 0; j < pregnancy_outcome_checkBoxList.size(); j++) {
                    if (j != pregnancy_outcome_checkBoxList.size() - 1) {
                        pregnancyResult += pregnancy_outcome_checkBoxList.get(j).getTag() + ",";
                    } else if (j == pregnancy_outcome_checkBoxList.size() - 1) {
                        // The "10" box is the last in pregnancy_outcomeList, so when it is checked
                        // it is always the last selected tag. It is the only one that takes free
                        // text.
                        if (!pregnancy_outcome_checkBoxList.get(j).getTag().equals("10")) {
                            pregnancyResult += pregnancy_outcome_checkBoxList.get(j).getTag();
                        } else if (pregnancy_outcome_checkBoxList.get(j).getTag().equals("10")) {
                            if (pregnancy_outcome_edt.getText().toString().trim().equals("")) {
                                ELogUtil.elog_error("ssssssssssssss==" + 1);
                                String toast = "妊娠结局10输入框不能为空";
                                XToastUtils.showLong(toast);
                                progressBar.setVisibility(View.GONE);

                                // Called before the early `return`, which skips the getFocus(v)
                                // call at the end.
                                getFocus(v);
                                return;
                            } else {
                                pregnancyResult += pregnancy_outcome_checkBoxList.get(j).getTag() +
                                        "," + pregnancy_outcome_edt.getText().toString().trim();
                            }
                        }
                    }
                }


                // The progress view is shown only after the outcome selection has passed its
                // checks.
                progressBar.setVisibility(View.VISIBLE);
                ELogUtil.elog_error("pregnancyResult==" + pregnancyResult);
                map = new HashMap<>();
                map.put("doctorId", followupInfo.getDoctorId());
                map.put("code", followupInfo.getCode());
                map.put("pregnancyResult", pregnancyResult);
                map.put("finish", "0");

                map.put("way", "3");
                ELogUtil.elog_error(MyConstant.getUrl(followupInfo.getHost() + "//savePregnancy?", map));
                setPregnancyFrom(followupInfo.getHost() + "//savePregnancy", map);

                break;
//  分娩方式

            case R.id.deliveryWay_vaginal_delivery_layout:
                // Delivery way is single-choice. Index 3 is the last option and the only one tied
                // to deliveryWay_other_edt.
                setLinearLayoutTAG(deliveryWayLayoutList, deliveryWayImageList, 0, deliveryWay_other_edt);

                break;
            case R.id.deliveryWay_accouche_layout:
                setLinearLayoutTAG(deliveryWayLayoutList, deliveryWayImageList, 1, deliveryWay_other_edt);


                break;
            case R.id.deliveryWay_cesarean_section_layout:
                setLinearLayoutTAG(deliveryWayLayoutList, deliveryWayImageList, 2, deliveryWay_other_edt);


                break;
            case R.id.deliveryWay_other_layout:
                setLinearLayoutTAG(deliveryWayLayoutList, deliveryWayImageList, 3, deliveryWay_other_edt);
                break;

// 分娩地点
            case R.id.deliveryProvinceCity_layout:
                ELogUtil.elog_error("分娩地点");
                Intent intent = new Intent(this, SelectCityAc.class);
                // Request code 1 for the province and city picker. The result is handled outside
                // this method.
                startActivityForResult(intent, 1);

                break;
// 分娩机构
            case R.id.deliveryInstitution_medical_institution_layout:
                // Delivery institution is single-choice. Index 2 is the last option and the only
                // one tied to deliveryInstitution_other_edt.
                setLinearLayoutTAG(deliveryInstitutionLayoutList, deliveryInstitutionImgList, 0, deliveryInstitution_other_edt);

                break;
            case R.id.deliveryInstitution_home_layout:
                setLinearLayoutTAG(deliveryInstitutionLayoutList, deliveryInstitutionImgList, 1, deliveryInstitution_other_edt);

                break;
            case R.id.deliveryInstitution_other_layout:
                setLinearLayoutTAG(deliveryInstitutionLayoutList, deliveryInstitutionImgList, 2, deliveryInstitution_other_edt);

                break;
            case R.id.deliveryDate_layout:
                getDeliveryDateTimeDialog();

                break;
            default:
                break;
        }
// Runs after every click that ends with `break`. Paths that `return` skip it.
getFocus(v);




    }

}
