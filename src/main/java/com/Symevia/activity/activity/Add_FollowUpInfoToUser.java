package com.Symevia.activity.activity;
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
import com.Symevia.activity.entity.EarlyPregnancy;
import com.Symevia.activity.entity.FollowupInfo;
import com.Symevia.activity.newteam.base.BaseAct;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Add_FollowUpInfoToUser extends BaseAct implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,RadioGroup.OnCheckedChangeListener {
    private int TAG=0;
    private String userId;
    private ImageView back;


    //弹出框
    private Dialog dialog;
    private Dialog dialog_e;
    //定义接收资料的Handler
    private Handler myHandler;

    private ImageView touchHarmful_no_img, touchHarmful_yes_img;
    private CheckBox defect_01;
    private CheckBox defect_02;
    private CheckBox defect_03;
    private CheckBox defect_04;
    private CheckBox defect_05;
    private CheckBox defect_06;
    private CheckBox defect_07;
    private CheckBox defect_08;
    private CheckBox defect_09;
    private CheckBox defect_10;
    private CheckBox defect_11;
    private CheckBox defect_12;
    private CheckBox defect_13;
    private CheckBox defect_1401;
    private CheckBox defect_1402;
    private CheckBox defect_1501;
    private CheckBox defect_1502;
    private CheckBox defect_1503;
    private CheckBox defect_1504;
    private CheckBox defect_1601;
    private CheckBox defect_1602;
    private CheckBox defect_1603;
    private CheckBox defect_1604;
    private CheckBox defect_1701;
    private CheckBox defect_1702;
    private CheckBox defect_1703;
    private CheckBox defect_1704;
    private CheckBox defect_18;
    private CheckBox defect_19;
    private CheckBox defect_20;
    private CheckBox defect_21;
    private CheckBox defect_22;
    private CheckBox defect_23;
    private CheckBox defect_24;
    private EditText defect_24_edt;

    private List<CheckBox> defectList;

    private EarlyPregnancy earlyPregnancy;
    private TextView Rlayout_tv1, Rlayout_tv2;
    private RelativeLayout Rlayout_11, Rlayout_12, Rlayout_21, Rlayout_22;

    private Button btn_baocun_e;


    private FollowupInfo followupInfo;

    private ImageView evaluate_verysatisfied_img, evaluate_satisfied_img, evaluate_general_img,
            evaluate_difference_img, evaluate_verydifference_img;
    private static final int pregnancyRequestCode = 1;
    public static final int RUSULT_CODE_1 = 125;

    private SharedPreferences sp;
    private String dateStr, pregnancyResult;

    private String selectFollowUpUrl = "http://203.0.113.10:8888//SymeVia_service/preInterface/selectFollowupInfoList";
    private String updateFollowupIsRead = "http://203.0.113.10:8888//SymeVia_service/preInterface/updateFollowupInfoIsRead";


    private RadioButton babyGender_RG_female;
    private RadioButton babyGender_RG_male;
    private RadioButton babyGender_RG_unspecified;
    private RadioButton babyGender_RG_malformation;




    private String[] touchHarmfulArray = {"猫、狗", "农药", "放射线", "被动吸烟", "其他"};//接触可疑致胎儿畸形因素
    private String[] illnessArray = {"阴道流血", "发热38.5℃以上", "腹泻", "腹痛", "流行性感冒", "病毒性肝炎", "其他"};//发病症状

    private String earlyPregnancyFromUrl = "http://203.0.113.10:8888/PRESystem/appInterface/followupDetail?type=1";//早孕表
    private Map<String,String> map;
    private String saveEarlyPregnancy_url = "http://203.0.113.10:8888/PRESystem/appInterface/saveEarlyPregnancy";//保存早孕
    private String saveUnEarlyPregnancy_url = "http://203.0.113.10:8888/PRESystem/appInterface/saveUnEarlyPregnancy";//保存非早孕
    private String urlSavePregnancy = "http://203.0.113.10:8888/PRESystem/appInterface/savePregnancy";//保存妊娠


    private LinearLayout  Isresult;

    private RadioGroup survivalSituation_RG, outcome_RG,foetusNum_RG,isMultyBirth_RG,diagnosisTime_RG,diagnosisBase_RG;
    private RadioButton survivalSituation_RG_0, survivalSituation_RG_1, survivalSituation_RG_2, survivalSituation_RG_3,survivalSituation_RG_4;
    private RadioButton outcome_1, outcome_2, outcome_3, outcome_4, outcome_5;
    private RadioButton foetusNum_1,foetusNum_2,foetusNum_3,isMultyBirth_RG_no,isMultyBirth_RG_yes,diagnosisTime_1,diagnosisTime_2,diagnosisTime_3,diagnosisBase_1,diagnosisBase_2,diagnosisBase_3,diagnosisBase_4,diagnosisBase_5;
    private List<RadioButton> survivalSituationList,outcomeList,foetusNumList,isMultyBirthList,diagnosisTimeList,diagnosisBaseList;

    //分娩方式
    private ImageView deliveryWay_cesarean_section_img,deliveryWay_vaginal_delivery_img,deliveryWay_accouche_img,deliveryWay_other_img;
    private LinearLayout deliveryWay_cesarean_section_layout,deliveryWay_vaginal_delivery_layout,deliveryWay_accouche_layout,deliveryWay_other_layout;
    private List<ImageView> deliveryWayImageList;
    private List<LinearLayout> deliveryWayLayoutList;
    private EditText deliveryWay_other_edt;
    //分娩医疗机构
    private ImageView deliveryInstitution_medical_institution_img,deliveryInstitution_home_img,deliveryInstitution_other_img;
    private LinearLayout deliveryInstitution_medical_institution_layout,deliveryInstitution_home_layout,deliveryInstitution_other_layout;
    private List<ImageView> deliveryInstitutionImgList;
    private List<LinearLayout> deliveryInstitutionLayoutList;
    private EditText deliveryInstitution_other_edt;
    private Button btn_baocun_p;

    private CheckBox pregnancy_outcome_1;
    private CheckBox pregnancy_outcome_2;
    private CheckBox pregnancy_outcome_3;
    private CheckBox pregnancy_outcome_4;
    private CheckBox pregnancy_outcome_5;
    private CheckBox pregnancy_outcome_6;
    private CheckBox pregnancy_outcome_7;
    private CheckBox pregnancy_outcome_8;
    private CheckBox pregnancy_outcome_9;
    private CheckBox pregnancy_outcome_10;
    private EditText pregnancy_outcome_edt;

    private List<CheckBox> pregnancy_outcomeList;
    //产前诊断
    private LinearLayout diagnosisOrganization_thisinstitution_layout,diagnosisOrganization_transcribe_layout,diagnosisOrganization_other_layout,folicTime_Twomonths_layout,folicTime_Threemonths_layout,folicTime_Notselect_layout;
    private ImageView diagnosisOrganization_thisinstitution_img,diagnosisOrganization_transcribe_img,diagnosisOrganization_other_img,folicTime_Twomonths_img,folicTime_Threemonths_img,folicTime_Notselect_img;
    private ImageView[] diagnosisOrganization_imgArray,folicTime_imgArray;
    private EditText diagnosisOrganization_other_edt;
    //末次月经时间
    private RelativeLayout endMenstruationTimeLayout;
    private ImageView endMenstruationTime_img;
    private TextView endMenstruationTime_tv;
    private LinearLayout endMenstruationTimePrecise_false_layout,endMenstruationTimePrecise_true_layout;
    private ImageView endMenstruationTimePrecise_false_img,endMenstruationTimePrecise_true_img;
    private ImageView[] endMenstruationTimePrecise_imgArray;
    //分娩日期
    private TextView deliveryDate_text;
    private RelativeLayout deliveryDate_layout,deliveryProvinceCity_layout;
    private String dateStr_e;
    //分娩省市
    private TextView deliveryProvinceCity_Text;
    private String deliveryProvince,deliveryCity;
    //分娩孕周
    private EditText gestationalWeek_edt;
    //婴儿体重
    private EditText babyWeight_edt;
    //婴儿性别
    private List<RadioButton> babyGenderList;
    private RadioGroup babyGender_RG,way_RG;

    private LinearLayout testResult_no_layout,testResult_feminine_layout,testResult_suspicious_layout,testResult_masculine_layout;
    private ImageView testResult_no_img,testResult_feminine_img,testResult_suspicious_img,testResult_masculine_img;
    private ImageView[] testResult_imgArray;
    private LinearLayout BResult_no_layout,BResult_gotpregnancy_layout,BResult_notpregnant_layout,BResult_other_layout,BResult_arguable_layout;
    private ImageView BResult_no_img,BResult_gotpregnancy_img,BResult_notpregnant_img,BResult_other_img,BResult_arguable_img;
    private ImageView[] bResult_imgArray;
    private EditText BResult_describe_edt;

    private RadioButton way_RG_call,way_RG_phone;
    private List<RadioButton> wayList;

    private LinearLayout followUpMode_come_layout,followUpMode_phone_layout;
    private ImageView followUpMode_come_img,followUpMode_phone_img;
    private ImageView[] followUpMode_imgArray;

    private LinearLayout followUpResult_lost_layout,followUpResult_pregnancy_layout,followUpResult_unpregnancy_layout;
    private ImageView followUpResult_pregnancy_img,followUpResult_unpregnancy_img;
    private ImageView[] followUpResult_imgArray;

    private String jsonObjectStr;
    private String jsonPostStr;
    private LinearLayout progressBar,pb;
    private String id;
    private int haw=0;

    //接触可疑致胎儿畸形因素
    private ImageView[] touchHarmful_imgArray, next_touchHarmful_imgArray;
    private LinearLayout next_touchHarmful_layout,next_touchHarmful_cat_layout,next_touchHarmful_pesticides_layout,next_touchHarmful_radiation_layout,next_touchHarmful_passivesmoking_layout,next_touchHarmful_other_layout,touchHarmful_no_layout,touchHarmful_yes_layout;
    private ImageView next_touchHarmful_cat_img,next_touchHarmful_pesticides_img,next_touchHarmful_radiation_img,next_touchHarmful_passivesmoking_img,next_touchHarmful_other_img;
    private EditText next_touchHarmful_other_edt;
    //发病症状
    private LinearLayout next_illness_influenza_layout,next_illness_hepatitis_layout,next_illness_bellyache_layout,next_illness_diarrhea_layout,next_illness_fever_layout,next_illness_vaginahemorrhag_layout,next_illness_other_layout,illness_no_layout,illness_yes_layout;
    private ImageView next_illness_influenza_img,next_illness_hepatitis_img,next_illness_bellyache_img,next_illness_diarrhea_img,next_illness_fever_img,next_illness_other_img,illness_no_img,illness_yes_img,next_illness_vaginahemorrhag_img;
    private ImageView[] next_illness_imgArray, illness_imgArray;
    private EditText next_illness_other_edt;
    //药物种类
    private LinearLayout medicine_no_layout,medicine_yes_layout;
    private ImageView medicine_no_img,medicine_yes_img;
    private ImageView[] medicine_imgArray;
    private EditText medicine_yes_edt;
    //服用叶酸时间
    private LinearLayout folicTime_layout;
    private ImageView folicTime_img;
    //服用叶酸方式
    private LinearLayout folicMode_Law_layout,folicMode_NotLaw_layout,folicMode_Not_layout;
    private ImageView folicMode_Law_img,folicMode_NotLaw_img,folicMode_Not_img;
    private ImageView[] folicMode_imgArray;
    //丈夫吸烟情况
    private ImageView[] hubbySmoking_imgArray, isFoodGreenstuff_imgArray, isFoodMeat_imgArray;
    private ImageView hubbySmoking_increase_img, hubbySmoking_invariant_img, hubbySmoking_reduce_img, hubbySmoking_no_img, hubbySmoking_yes_img, isFoodGreenstuff_false_img, isFoodGreenstuff_true_img, isFoodMeat_true_img, isFoodMeat_false_img;
    private LinearLayout hubbySmoking_increase_layout, hubbySmoking_invariant_layout, hubbySmoking_reduce_layout, hubbySmoking_no_layout, hubbySmoking_yes_layout, isFoodGreenstuff_false_layout, isFoodGreenstuff_true_layout, isFoodMeat_true_layout, isFoodMeat_false_layout;
    private LinearLayout[] next_diagnosisOrganization_layoutArray;
    private ImageView[] next_diagnosisOrganization_imgArray;
    private LinearLayout next_diagnosisOrganization_layout,next_diagnosisOrganization_one_layout,next_diagnosisOrganization_two_layout,next_diagnosisOrganization_three_layout,next_diagnosisOrganization_four_layout,next_diagnosisOrganization_five_layout;
    private ImageView next_diagnosisOrganization_one_img,next_diagnosisOrganization_two_img,next_diagnosisOrganization_three_img,next_diagnosisOrganization_four_img,next_diagnosisOrganization_five_img;
    private EditText next_diagnosisOrganization_five_edt;
    private LinearLayout level_Province_layout,level_City_layout,level_Area_layout,level_other_layout;
    private ImageView level_Province_img,level_City_img,level_Area_img,level_other_img;
    private List<ImageView> levelList;
    private EditText level_other__edt;


    //产妇有无吸烟情况
    private ImageView womanSmoking_no_img,womanSmoking_increase_img,womanSmoking_invariant_img,womanSmoking_yes_img,womanSmoking_reduce_img;
    private LinearLayout womanSmoking_no_layout,womanSmoking_increase_layout,womanSmoking_invariant_layout,womanSmoking_yes_layout,womanSmoking_reduce_layout;
    private ImageView[] womanSmoking_imgArray;

    //产妇有无饮酒情况
    private ImageView womanDrink_no_img,womanDrink_increase_img,womanDrink_invariant_img,womanDrink_yes_img,womanDrink_reduce_img;
    private LinearLayout womanDrink_no_layout,womanDrink_increase_layout,womanDrink_invariant_layout,womanDrink_yes_layout,womanDrink_reduce_layout;
    private ImageView[] womanDrink_imgArray;

    private LinearLayout evaluate_general_layout,evaluate_difference_layout,evaluate_verydifference_layout,evaluate_satisfied_layout,evaluate_verysatisfied_layout;
    private ImageView[] evaluate_imgArray;

    private CheckBox cb_hepatitis, cb_The_pill, cb_radial, cb_pesticide, cb_prevalence_other, cb_cytomegalovirus, cb_have_a_fever, cb_rubella, cb_chemical, cb_sulfonamides, cb_intemperance, cb_Antibiotics, cb_tranquilizer, cb_medication_other, cb_exposed_to_pesticides_other;
    private EditText et_hepatitis,et_The_pill,et_radial,et_pesticide,et_chemical,et_sulfonamides,et_intemperance,et_Antibiotics,et_tranquilizer;

    private List<CheckBox> motherDiseaseList,motherDrugList,motherHarmList;
    private List<EditText> motherDrugEdtList,motherHarmEdtList;
    private LinearLayout next_illness_layout;
    private LinearLayout[] next_illness_layoutArray;
    private LinearLayout[] next_touchHarmful_layoutArray;

    private LinearLayout layout01, layout02,layout_1, layout_2;

    private LinearLayout lin_e_pregnancy;
    private TextView title;
    private LinearLayout again;

    private int Flag = 0;


    /**
     * 将所有的选中的内容和EditText中填写的内容拼接
     * @param listCheckBox
     * @param listEditText
     * @return
     * 1.没有"其他" 内容  类似于 模板 ，ANA ，ACA，DSDNA
     * 2.有"其他"选项和内容 类型模板   什么时异常幼儿
     * 3.只有"其他"选项 类似于
     */
    private String getCheckListTAG(List<CheckBox> listCheckBox, List<EditText> listEditText) {
        String str = "";//结果拼接
        //忽略没有选中的选项，将选中的CheckBox放到listChecked集合中
        List<CheckBox> listChecked = new ArrayList<>();
        List<EditText> listEditTextChecked = new ArrayList<>();//记录选中CheckBox所对应的EditText的内容
        for (int i = 0; i <listCheckBox.size(); i++) {
            CheckBox cb = listCheckBox.get(i);
            if (cb.getTag().equals("0")) {
                continue;
            }
            if (i != listCheckBox.size()-1){
                listChecked.add(cb);
                listEditTextChecked.add(listEditText.get(i));
            }else if (i == listCheckBox.size()-1){
                listChecked.add(cb);
            }
        }

        for (int i = 0; i < listChecked.size(); i++) {
            if (i != listChecked.size() - 1) {//第一个CheckBox和中间的CheckBox
                str = str + listChecked.get(i).getTag() + "," + listEditTextChecked.get(i).getText().toString() + ",";
            } else if (i == listChecked.size() - 1) {//最后一个 CheckBox
                if (listChecked.get(i).getTag().equals("5-")){ //有其他选项
                    str = str + listChecked.get(i).getTag();
                }else {
                    str = str + listChecked.get(i).getTag() + "," + listEditTextChecked.get(i).getText().toString();
                }
            }
        }

        return str;
    }
}
