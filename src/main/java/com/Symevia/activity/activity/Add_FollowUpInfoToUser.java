/*
 * Loads one follow-up record from the server and shows either an early-pregnancy form or a
 * pregnancy-outcome form for it, then sends the answers back. onCreate reads the id and userId
 * extras and starts an XML load through selFollowUpXQ. The reply fills followupInfo and reaches
 * myHandler as message 294, which picks the form by the record's type. Answers are kept as string
 * tags on the option views, where "0" or "-1" means not chosen, or as codes in earlyPregnancy.
 * Each save button checks the fields, builds a parameter map and posts it to the record's host.
 * The JSON reply text goes through jsonPostStr to myHandler as message 292 or 293, which closes
 * the screen, reopens it or reports a failure.
 */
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
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.DatePicker;
import com.Symevia.activity.R;
import com.Symevia.activity.newteam.utils.ELogUtil;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import android.content.Intent;
import android.os.Bundle;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.entity.SelectCityAc;
import com.Symevia.activity.newteam.utils.XToastUtils;
import java.util.HashMap;
import android.os.Message;
import android.view.Window;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.entity.EarlyPregnancyBean;
import com.Symevia.activity.entity.PregnancyFromBean;
import com.Symevia.activity.xmlService.JsonPostRequest;
import com.Symevia.activity.xmlService.XmlPostRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import java.io.IOException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The activity itself is the click, check-change and radio-group listener for every view wired in
 * init, so one handler of each kind serves many views and has to tell them apart by the view or
 * group it receives.
 *
 * 添加随访档案(孕期妇女)
 *
 * Form screen for a follow-up record with two parts: early-pregnancy answers, handled only while
 * TAG is 0, and the pregnancy outcome and delivery form, whose handlers run for any TAG. Each
 * answer is kept either as a string code in earlyPregnancy or as a tag on the option's view, and
 * is read back when one of the save buttons is pressed.
 *
 * 询问并填写早孕和妊娠结局信息
 */
public class Add_FollowUpInfoToUser extends BaseAct implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,RadioGroup.OnCheckedChangeListener {
    /**
     * Mode switch read in two places. At 0 the early-pregnancy switch in onClick runs, and
     * setEdtFocusable treats 1 as a view-only mode that keeps every edit text locked. No method in
     * this class assigns it, so it keeps its initial 0.
     */
    private int TAG=0;
    /**
     * Owner of the record, read from the "userId" extra in onCreate. It is sent with the load and
     * mark-read requests and passed on when the screen restarts itself for another fetus.
     */
    private String userId;
    /**
     * Back arrow; a click ends the activity through onClick.
     */
    private ImageView back;


    //弹出框
    private Dialog dialog;
    /**
     * Date dialog for the last menstrual period, and like dialog above it for the delivery date.
     * It is null while no dialog is up, and its dismiss listener sets it back to null so the next
     * click builds a fresh one.
     */
    private Dialog dialog_e;
    //定义接收资料的Handler
    private Handler myHandler;

    /**
     * Yes/no images for contact with harmful factors. init gathers them into
     * touchHarmful_imgArray, with index 0 for no and 1 for yes.
     */
    private ImageView touchHarmful_no_img, touchHarmful_yes_img;
    /**
     * Birth-defect check boxes. init adds them to defectList in declaration order, and
     * setPregnancyDefectTAG turns each list position into a code string on the box's tag, with "0"
     * meaning unchecked.
     */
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
    /**
     * Position 13 in defectList; ticking it gives the tag "14-1", and defect_1402 below gives
     * "14-2".
     */
    private CheckBox defect_1401;
    private CheckBox defect_1402;
    /**
     * Positions 15 to 18 in defectList; ticked tags run from "15-1" to "15-4".
     */
    private CheckBox defect_1501;
    private CheckBox defect_1502;
    private CheckBox defect_1503;
    private CheckBox defect_1504;
    /**
     * Positions 19 to 22; ticked tags run from "16-1" to "16-4".
     */
    private CheckBox defect_1601;
    private CheckBox defect_1602;
    private CheckBox defect_1603;
    private CheckBox defect_1604;
    /**
     * Positions 23 to 26; ticked tags run from "17-1" to "17-4".
     */
    private CheckBox defect_1701;
    private CheckBox defect_1702;
    private CheckBox defect_1703;
    private CheckBox defect_1704;
    /**
     * Positions 27 to 33 start here. setPregnancyDefectTAG subtracts 9 from the position, so
     * defect_18 is tagged "18" and defect_24 is tagged "24".
     */
    private CheckBox defect_18;
    private CheckBox defect_19;
    private CheckBox defect_20;
    private CheckBox defect_21;
    private CheckBox defect_22;
    private CheckBox defect_23;
    /**
     * Last entry of defectList. Its "24" tag is the case in which getDefectListTAG appends the
     * text of defect_24_edt, and ticking it unlocks that field.
     */
    private CheckBox defect_24;
    /**
     * Free text for defect 24. It is locked in init and opens or locks with the defect_24 box. The
     * Rlayout_21 and Rlayout_22 saves refuse to send while that box is ticked and this text is
     * blank.
     */
    private EditText defect_24_edt;

    /**
     * The 34 defect boxes in the order that onCheckedChanged's positions assume. A box's position
     * decides its code, so reordering the list or the switch changes what gets sent.
     */
    private List<CheckBox> defectList;

    /**
     * Running codes for the early-pregnancy single choices. switchTAG fills the defaults, each
     * option click in onClick overwrites one field, and the btn_baocun save copies these codes
     * into a fresh EarlyPregnancy before sending.
     */
    private EarlyPregnancy earlyPregnancy;
    /**
     * Labels beside the second pair of save buttons. setRadioButtonIsMultyBirthTAG shows and hides
     * them together with Rlayout_12 and Rlayout_22.
     */
    private TextView Rlayout_tv1, Rlayout_tv2;
    /**
     * Four save buttons of the outcome form. Rlayout_11 and Rlayout_12 send the delivery fields.
     * Rlayout_21 and Rlayout_22 also send fetus, defect, maternal and diagnosis-level fields.
     * Rlayout_12 and Rlayout_22 set fillNextFoetus so that a success reopens the screen for
     * another fetus.
     */
    private RelativeLayout Rlayout_11, Rlayout_12, Rlayout_21, Rlayout_22;

    /**
     * Save button of the early-pregnancy form, wired to the btn_baocun id and made visible by
     * switchTAG.
     */
    private Button btn_baocun_e;


    /**
     * Record loaded by postFollowUpXQ. It is null until a reply contains a followupInfoList
     * element. Every save reads doctorId, code and host from it, and the host is the first part of
     * each save URL.
     */
    private FollowupInfo followupInfo;

    /**
     * Satisfaction images, kept in evaluate_imgArray in this order. The index that is clicked is
     * stored as the satisfaction code, 0 to 4.
     */
    private ImageView evaluate_verysatisfied_img, evaluate_satisfied_img, evaluate_general_img,
            evaluate_difference_img, evaluate_verydifference_img;
    /**
     * onActivityResult handles request code 1, the same number that the city picker is started
     * with.
     */
    private static final int pregnancyRequestCode = 1;
    public static final int RUSULT_CODE_1 = 125;

    /**
     * User preferences opened in init. The early save opens the same "user" file again to read an
     * "id" entry.
     */
    private SharedPreferences sp;
    /**
     * dateStr holds the delivery date while its dialog is open and is written to deliveryDate_text
     * on confirm. pregnancyResult is the comma-joined outcome code string built just before a
     * pregnancy save.
     */
    private String dateStr, pregnancyResult;

    /**
     * Endpoint for loading the follow-up record; selFollowUpXQ appends "?" before posting to it.
     */
    private String selectFollowUpUrl = "http://203.0.113.10:8888//SymeVia_service/preInterface/selectFollowupInfoList";
    /**
     * Endpoint that marks the record as read. updateFollosRead posts to it when the loaded
     * record's isRead is "0".
     */
    private String updateFollowupIsRead = "http://203.0.113.10:8888//SymeVia_service/preInterface/updateFollowupInfoIsRead";


    /**
     * Baby gender options, held in babyGenderList. The selected one carries its list index plus
     * one as its tag, and the others carry "0".
     */
    private RadioButton babyGender_RG_female;
    private RadioButton babyGender_RG_male;
    private RadioButton babyGender_RG_unspecified;
    private RadioButton babyGender_RG_malformation;




    /**
     * Labels written into the contactHarm answer. Entry i belongs to
     * next_touchHarmful_layoutArray[i], and the last entry, other, is followed by the free text.
     */
    private String[] touchHarmfulArray = {"猫、狗", "农药", "放射线", "被动吸烟", "其他"};//接触可疑致胎儿畸形因素
    /**
     * Labels for the symptom answer, paired by index with next_illness_layoutArray. The seventh
     * entry, other, carries the free text after it.
     */
    private String[] illnessArray = {"阴道流血", "发热38.5℃以上", "腹泻", "腹痛", "流行性感冒", "病毒性肝炎", "其他"};//发病症状

    private String earlyPregnancyFromUrl = "http://203.0.113.10:8888/PRESystem/appInterface/followupDetail?type=1";//早孕表
    /**
     * Parameters of the latest pregnancy save. Every save path replaces it with a new HashMap
     * before filling it.
     */
    private Map<String,String> map;
    private String saveEarlyPregnancy_url = "http://203.0.113.10:8888/PRESystem/appInterface/saveEarlyPregnancy";//保存早孕
    private String saveUnEarlyPregnancy_url = "http://203.0.113.10:8888/PRESystem/appInterface/saveUnEarlyPregnancy";//保存非早孕
    private String urlSavePregnancy = "http://203.0.113.10:8888/PRESystem/appInterface/savePregnancy";//保存妊娠


    /**
     * Container of the early-pregnancy form, made visible when the loaded record's type is "1".
     */
    private LinearLayout  Isresult;

    /**
     * Radio groups of the outcome form. All of them use this activity as their listener, and
     * onCheckedChanged tells them apart by group id.
     */
    private RadioGroup survivalSituation_RG, outcome_RG,foetusNum_RG,isMultyBirth_RG,diagnosisTime_RG,diagnosisBase_RG;
    /**
     * Newborn survival options. Their tags use "-1" for unselected and the list index for the
     * selected one, so the survival answer is read with "-1" as the sentinel.
     */
    private RadioButton survivalSituation_RG_0, survivalSituation_RG_1, survivalSituation_RG_2, survivalSituation_RG_3,survivalSituation_RG_4;
    /**
     * Pregnancy outcome options. The chosen one carries its index plus one, and the rest carry
     * "0".
     */
    private RadioButton outcome_1, outcome_2, outcome_3, outcome_4, outcome_5;
    /**
     * Options for fetus count, multiple birth, diagnosis time and diagnosis basis. Each group has
     * its own list built in init, and that list's order sets the tag values.
     */
    private RadioButton foetusNum_1,foetusNum_2,foetusNum_3,isMultyBirth_RG_no,isMultyBirth_RG_yes,diagnosisTime_1,diagnosisTime_2,diagnosisTime_3,diagnosisBase_1,diagnosisBase_2,diagnosisBase_3,diagnosisBase_4,diagnosisBase_5;
    // survivalSituationList 妇女妊娠分娩转归情况, foetusNumList 胎数, isMultyBirthList 是否多胎早孕,
    // diagnosisTimeList、diagnosisBaseList 确诊方式和时间
    private List<RadioButton> survivalSituationList,outcomeList,foetusNumList,isMultyBirthList,diagnosisTimeList,diagnosisBaseList;

    //分娩方式
    private ImageView deliveryWay_cesarean_section_img,deliveryWay_vaginal_delivery_img,deliveryWay_accouche_img,deliveryWay_other_img;
    /**
     * Delivery-way choices, used as a single choice. The selected layout's tag is its index plus
     * one and the others are "0". Vaginal delivery starts selected with "1".
     */
    private LinearLayout deliveryWay_cesarean_section_layout,deliveryWay_vaginal_delivery_layout,deliveryWay_accouche_layout,deliveryWay_other_layout;
    /**
     * Check images matching deliveryWayLayoutList index for index; setLinearLayoutTAG switches
     * their drawables.
     */
    private List<ImageView> deliveryWayImageList;
    private List<LinearLayout> deliveryWayLayoutList;
    /**
     * Free text for the fourth delivery way. It opens only while that option is selected.
     */
    private EditText deliveryWay_other_edt;
    //分娩医疗机构
    private ImageView deliveryInstitution_medical_institution_img,deliveryInstitution_home_img,deliveryInstitution_other_img;
    /**
     * Delivery-institution choices, using the same tag scheme as the delivery way. The medical
     * institution starts selected.
     */
    private LinearLayout deliveryInstitution_medical_institution_layout,deliveryInstitution_home_layout,deliveryInstitution_other_layout;
    private List<ImageView> deliveryInstitutionImgList;
    private List<LinearLayout> deliveryInstitutionLayoutList;
    /**
     * Free text for the third institution option. A pregnancy save is refused while that option is
     * selected and this text is blank.
     */
    private EditText deliveryInstitution_other_edt;
    /**
     * Short save for outcomes that need no delivery details. setPregnancyOutcome hides it when the
     * first delivery outcome is ticked and shows it again when none is left.
     */
    private Button btn_baocun_p;

    /**
     * Ten outcome boxes. setPregnancyOutcome gives a ticked box its position plus one as its tag,
     * "1" to "10", and sets "0" when the box is cleared.
     */
    private CheckBox pregnancy_outcome_1;
    private CheckBox pregnancy_outcome_2;
    private CheckBox pregnancy_outcome_3;
    private CheckBox pregnancy_outcome_4;
    private CheckBox pregnancy_outcome_5;
    private CheckBox pregnancy_outcome_6;
    private CheckBox pregnancy_outcome_7;
    private CheckBox pregnancy_outcome_8;
    private CheckBox pregnancy_outcome_9;
    /**
     * Tenth outcome. Its "10" tag makes the outcome string carry the text of pregnancy_outcome_edt
     * after it.
     */
    private CheckBox pregnancy_outcome_10;
    /**
     * Free text for the tenth outcome. It opens while that box is ticked.
     */
    private EditText pregnancy_outcome_edt;

    /**
     * Outcome boxes in position order. setPregnancyOutcome's positions and its set of delivery
     * outcomes are indexes into this list.
     */
    private List<CheckBox> pregnancy_outcomeList;
    //产前诊断
    private LinearLayout diagnosisOrganization_thisinstitution_layout,diagnosisOrganization_transcribe_layout,diagnosisOrganization_other_layout,folicTime_Twomonths_layout,folicTime_Threemonths_layout,folicTime_Notselect_layout;
    /**
     * Images for the diagnosis institution choices and the folic acid timing choices. Each group
     * is gathered into an array whose index is the stored code.
     */
    private ImageView diagnosisOrganization_thisinstitution_img,diagnosisOrganization_transcribe_img,diagnosisOrganization_other_img,folicTime_Twomonths_img,folicTime_Threemonths_img,folicTime_Notselect_img;
    /**
     * Index i of each array is option i; setImageView lights that image and dims the rest.
     */
    private ImageView[] diagnosisOrganization_imgArray,folicTime_imgArray;
    /**
     * Text for the third diagnosis institution. The early save requires it when
     * diagnoseInstitution is "3" and then sends "3,<text>".
     */
    private EditText diagnosisOrganization_other_edt;
    //末次月经时间
    private RelativeLayout endMenstruationTimeLayout;
    private ImageView endMenstruationTime_img;
    /**
     * Shows the chosen last-period date. The early save refuses to send while it is blank, and the
     * date dialog starts from its text.
     */
    private TextView endMenstruationTime_tv;
    /**
     * Is-the-date-accurate pair: false stores isLmtAccurate "0" and true stores "1".
     */
    private LinearLayout endMenstruationTimePrecise_false_layout,endMenstruationTimePrecise_true_layout;
    private ImageView endMenstruationTimePrecise_false_img,endMenstruationTimePrecise_true_img;
    private ImageView[] endMenstruationTimePrecise_imgArray;
    //分娩日期
    private TextView deliveryDate_text;
    /**
     * A tap on deliveryDate_layout opens the delivery date dialog, and a tap on
     * deliveryProvinceCity_layout opens the city picker.
     */
    private RelativeLayout deliveryDate_layout,deliveryProvinceCity_layout;
    /**
     * Date held while the last-period dialog is open. It is written to endMenstruationTime_tv when
     * the user confirms.
     */
    private String dateStr_e;
    //分娩省市
    private TextView deliveryProvinceCity_Text;
    /**
     * Province and city returned by the city picker with result code 4. They are sent as they are
     * with every delivery save.
     */
    private String deliveryProvince,deliveryCity;
    //分娩孕周
    private EditText gestationalWeek_edt;
    //婴儿体重
    private EditText babyWeight_edt;
    //婴儿性别
    private List<RadioButton> babyGenderList;
    /**
     * babyGender_RG passes the chosen button's id to onCheckedChanged, and way_RG feeds wayList
     * the same way.
     */
    private RadioGroup babyGender_RG,way_RG;

    /**
     * Urine test options. testResult_imgArray is ordered no, masculine, feminine, suspicious,
     * which gives codes 0 to 3.
     */
    private LinearLayout testResult_no_layout,testResult_feminine_layout,testResult_suspicious_layout,testResult_masculine_layout;
    private ImageView testResult_no_img,testResult_feminine_img,testResult_suspicious_img,testResult_masculine_img;
    private ImageView[] testResult_imgArray;
    /**
     * Ultrasound options. bResult_imgArray is ordered no, got pregnancy, not pregnant, arguable,
     * other, which gives codes 0 to 4.
     */
    private LinearLayout BResult_no_layout,BResult_gotpregnancy_layout,BResult_notpregnant_layout,BResult_other_layout,BResult_arguable_layout;
    private ImageView BResult_no_img,BResult_gotpregnancy_img,BResult_notpregnant_img,BResult_other_img,BResult_arguable_img;
    private ImageView[] bResult_imgArray;
    /**
     * Description needed for ultrasound codes 3 and 4. It opens when either of those is picked,
     * and the early save then requires it.
     */
    private EditText BResult_describe_edt;

    /**
     * Follow-up way options. setRadioButtonTAGs gives the chosen one its index and the others
     * "-1". The save maps send the fixed way "3" rather than these tags.
     */
    private RadioButton way_RG_call,way_RG_phone;
    private List<RadioButton> wayList;

    private LinearLayout followUpMode_come_layout,followUpMode_phone_layout;
    private ImageView followUpMode_come_img,followUpMode_phone_img;
    private ImageView[] followUpMode_imgArray;

    private LinearLayout followUpResult_lost_layout,followUpResult_pregnancy_layout,followUpResult_unpregnancy_layout;
    private ImageView followUpResult_pregnancy_img,followUpResult_unpregnancy_img;
    private ImageView[] followUpResult_imgArray;

    private String jsonObjectStr;
    /**
     * Body of the last JSON save reply. The Volley listener writes it, and myHandler parses it for
     * messages 292 and 293.
     */
    private String jsonPostStr;
    /**
     * Loading overlay. It is shown during load and save, hidden on each failure path, and hidden
     * by message 296 two seconds after a form appears.
     */
    private LinearLayout progressBar,pb;
    /**
     * Record id from the "id" extra. It is used to load and mark the record and is passed on when
     * the screen restarts.
     */
    private String id;
    /**
     * At 0, a successful pregnancy save closes the screen. At 1, set by Rlayout_12 and Rlayout_22,
     * it starts a new copy of this screen for the same record and is reset to 0.
     */
    private int fillNextFoetus=0;

    //接触可疑致胎儿畸形因素
    private ImageView[] touchHarmful_imgArray, next_touchHarmful_imgArray;
    /**
     * next_touchHarmful_layout holds the sub-options and stays hidden until yes is picked. Each
     * sub-option layout carries "0" or "1" as a toggle, so several can be on at once.
     */
    private LinearLayout next_touchHarmful_layout,next_touchHarmful_cat_layout,next_touchHarmful_pesticides_layout,next_touchHarmful_radiation_layout,next_touchHarmful_passivesmoking_layout,next_touchHarmful_other_layout,touchHarmful_no_layout,touchHarmful_yes_layout;
    private ImageView next_touchHarmful_cat_img,next_touchHarmful_pesticides_img,next_touchHarmful_radiation_img,next_touchHarmful_passivesmoking_img,next_touchHarmful_other_img;
    /**
     * Free text for the other harmful factor. The early save requires it when that sub-option is
     * on.
     */
    private EditText next_touchHarmful_other_edt;
    //发病症状
    private LinearLayout next_illness_influenza_layout,next_illness_hepatitis_layout,next_illness_bellyache_layout,next_illness_diarrhea_layout,next_illness_fever_layout,next_illness_vaginahemorrhag_layout,next_illness_other_layout,illness_no_layout,illness_yes_layout;
    /**
     * Images for the symptom question and its sub-options. The yes/no pair goes into
     * illness_imgArray and the sub-options into next_illness_imgArray.
     */
    private ImageView next_illness_influenza_img,next_illness_hepatitis_img,next_illness_bellyache_img,next_illness_diarrhea_img,next_illness_fever_img,next_illness_other_img,illness_no_img,illness_yes_img,next_illness_vaginahemorrhag_img;
    private ImageView[] next_illness_imgArray, illness_imgArray;
    /**
     * Free text for the other symptom. It is required when that sub-option is on.
     */
    private EditText next_illness_other_edt;
    //药物种类
    private LinearLayout medicine_no_layout,medicine_yes_layout;
    /**
     * Medicine yes/no images, with index 0 for no and 1 for yes.
     */
    private ImageView medicine_no_img,medicine_yes_img;
    private ImageView[] medicine_imgArray;
    /**
     * Names of the medicines. Yes opens the field, and the early save requires it when drug is
     * "1", sending "1,<text>".
     */
    private EditText medicine_yes_edt;
    //服用叶酸时间
    private LinearLayout folicTime_layout;
    /**
     * Fourth folic acid timing option, stored as code "3".
     */
    private ImageView folicTime_img;
    //服用叶酸方式
    private LinearLayout folicMode_Law_layout,folicMode_NotLaw_layout,folicMode_Not_layout;
    /**
     * Folic acid way options in folicMode_imgArray order: not taken, by law, not by law, which
     * gives codes 0 to 2.
     */
    private ImageView folicMode_Law_img,folicMode_NotLaw_img,folicMode_Not_img;
    private ImageView[] folicMode_imgArray;
    //丈夫吸烟情况
    private ImageView[] hubbySmoking_imgArray, isFoodGreenstuff_imgArray, isFoodMeat_imgArray;
    /**
     * Husband smoking images. hubbySmoking_imgArray is ordered no, yes, reduce, invariant,
     * increase, matching codes 0 to 4.
     */
    private ImageView hubbySmoking_increase_img, hubbySmoking_invariant_img, hubbySmoking_reduce_img, hubbySmoking_no_img, hubbySmoking_yes_img, isFoodGreenstuff_false_img, isFoodGreenstuff_true_img, isFoodMeat_true_img, isFoodMeat_false_img;
    private LinearLayout hubbySmoking_increase_layout, hubbySmoking_invariant_layout, hubbySmoking_reduce_layout, hubbySmoking_no_layout, hubbySmoking_yes_layout, isFoodGreenstuff_false_layout, isFoodGreenstuff_true_layout, isFoodMeat_true_layout, isFoodMeat_false_layout;
    /**
     * Sub-options of the diagnosis institution answer, shown when option "2" is picked.
     * setLayoutTAG keeps exactly one of them tagged "1", starting with the first.
     */
    private LinearLayout[] next_diagnosisOrganization_layoutArray;
    private ImageView[] next_diagnosisOrganization_imgArray;
    private LinearLayout next_diagnosisOrganization_layout,next_diagnosisOrganization_one_layout,next_diagnosisOrganization_two_layout,next_diagnosisOrganization_three_layout,next_diagnosisOrganization_four_layout,next_diagnosisOrganization_five_layout;
    private ImageView next_diagnosisOrganization_one_img,next_diagnosisOrganization_two_img,next_diagnosisOrganization_three_img,next_diagnosisOrganization_four_img,next_diagnosisOrganization_five_img;
    /**
     * Text for the fifth sub-option. The save requires it when that sub-option is the chosen one.
     */
    private EditText next_diagnosisOrganization_five_edt;
    /**
     * Diagnosis level choices. Unlike the delivery lists, the tags live on the images in
     * levelList: the chosen one carries its index plus one, "1" to "4", the rest carry "0", and
     * province starts chosen.
     */
    private LinearLayout level_Province_layout,level_City_layout,level_Area_layout,level_other_layout;
    private ImageView level_Province_img,level_City_img,level_Area_img,level_other_img;
    private List<ImageView> levelList;
    /**
     * Text for the fourth level option. Rlayout_21 and Rlayout_22 refuse to send while that option
     * is chosen and this text is blank.
     */
    private EditText level_other__edt;


    //产妇有无吸烟情况
    private ImageView womanSmoking_no_img,womanSmoking_increase_img,womanSmoking_invariant_img,womanSmoking_yes_img,womanSmoking_reduce_img;
    /**
     * Mother smoking layouts. womanSmoking_imgArray uses the same order and the same codes as the
     * husband's question.
     */
    private LinearLayout womanSmoking_no_layout,womanSmoking_increase_layout,womanSmoking_invariant_layout,womanSmoking_yes_layout,womanSmoking_reduce_layout;
    private ImageView[] womanSmoking_imgArray;

    //产妇有无饮酒情况
    private ImageView womanDrink_no_img,womanDrink_increase_img,womanDrink_invariant_img,womanDrink_yes_img,womanDrink_reduce_img;
    /**
     * Mother drinking layouts, with the same five codes in the same order.
     */
    private LinearLayout womanDrink_no_layout,womanDrink_increase_layout,womanDrink_invariant_layout,womanDrink_yes_layout,womanDrink_reduce_layout;
    private ImageView[] womanDrink_imgArray;

    /**
     * Satisfaction layouts. Each click stores that option's index in evaluate_imgArray as the
     * code.
     */
    private LinearLayout evaluate_general_layout,evaluate_difference_layout,evaluate_verydifference_layout,evaluate_satisfied_layout,evaluate_verysatisfied_layout;
    private ImageView[] evaluate_imgArray;

    /**
     * Maternal illness boxes in motherDiseaseList order. A ticked box's tag is its position plus
     * one followed by "-", so hepatitis, the fourth box, becomes "4-".
     */
    private CheckBox cb_have_a_fever, cb_rubella, cb_cytomegalovirus,
            cb_hepatitis, cb_prevalence_other;

    /**
     * Drug boxes. Each of the first four pairs with an edit text, and the fifth, other, has none.
     */
    private CheckBox cb_sulfonamides, cb_Antibiotics, cb_The_pill,
            cb_tranquilizer, cb_medication_other;

    /**
     * Harmful exposure boxes, paired like the drug boxes: four with text and a fifth without.
     */
    private CheckBox cb_pesticide, cb_radial, cb_intemperance, cb_chemical,
            cb_exposed_to_pesticides_other;
    /**
     * Free texts paired with the boxes above. Each stays locked until its box is ticked.
     */
    private EditText et_hepatitis,et_The_pill,et_radial,et_pesticide,et_chemical,et_sulfonamides,et_intemperance,et_Antibiotics,et_tranquilizer;

    // motherDiseaseList 0:发烧 1:风疹 2:巨细胞病毒 3:肝炎 4:其他
    // motherDrugList 药物毒害 0:服用磺胺类药物 1:服用抗生素 2:服用避孕药 3:服用安定 4:其他药物
    // motherHarmList 有毒有害物质 0:接触农药 1:接触放射性物质 2:饮酒 3:接触化学试剂 4:其他
    private List<CheckBox> motherDiseaseList,motherDrugList,motherHarmList;
    /**
     * Edit texts in the same order as the first four boxes of motherDrugList and motherHarmList.
     * getCheckListTAG and the save checks read them by that shared index.
     */
    private List<EditText> motherDrugEdtList,motherHarmEdtList;
    /**
     * Container of the symptom sub-options. Yes shows it and no hides it.
     */
    private LinearLayout next_illness_layout;
    /**
     * Symptom sub-option layouts in illnessArray order, each toggled between "0" and "1".
     */
    private LinearLayout[] next_illness_layoutArray;
    /**
     * Harmful-factor sub-option layouts in touchHarmfulArray order, each toggled between "0" and
     * "1".
     */
    private LinearLayout[] next_touchHarmful_layoutArray;

    /**
     * Parts of the outcome form that setPregnancyOutcome shows and hides. layout_1 and layout01 go
     * with the delivery outcomes, and layout_2 and layout02 go with the fourth outcome.
     */
    private LinearLayout layout01, layout02,layout_1, layout_2;

    /**
     * Container of the outcome form, made visible when the record's type is "2".
     */
    private LinearLayout lin_e_pregnancy;
    private TextView title;
    /**
     * Retry control, shown when loading fails. A click hides it, shows the overlay and reloads
     * through selFollowUpXQ.
     */
    private LinearLayout again;

    /**
     * Set to 1 when multiple birth yes is chosen and to 0 when no is chosen.
     */
    private int Flag = 0;

    /**
     * One queue shared by all instances of this screen. It is created on first use from the
     * application context, so the static field does not keep an activity alive.
     */
    private static RequestQueue sRequestQueue;

    /**
     * Creates the shared queue on first use. Every call in this class comes from the main thread,
     * so the null check runs without a lock.
     */
    private RequestQueue getRequestQueue() {
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return sRequestQueue;
    }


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
        // Joins the ticked boxes of the drug or harm list with their texts. A ticked box other
        // than the list's last adds its tag and its edit text. The last box has no edit text, so
        // it adds its tag alone. Boxes one and three ticked with texts a and c give "1-,a,3-,c".
        // Boxes one and five give "1-,a,5-". Nothing ticked gives an empty string.
        String str = "";//结果拼接
        //忽略没有选中的选项，将选中的CheckBox放到listChecked集合中
        List<CheckBox> listChecked = new ArrayList<>();
        List<EditText> listEditTextChecked = new ArrayList<>();//记录选中CheckBox所对应的EditText的内容
        for (int i = 0; i <listCheckBox.size(); i++) {
            CheckBox cb = listCheckBox.get(i);
            if (cb.getTag().equals("0")) {
                continue;
            }
            // listEditText is one entry shorter than listCheckBox, so the last box is kept without
            // a text partner.
            if (i != listCheckBox.size()-1){
                listChecked.add(cb);
                listEditTextChecked.add(listEditText.get(i));
            }else if (i == listCheckBox.size()-1){
                listChecked.add(cb);
            }
        }

        // listEditTextChecked lines up with listChecked for every entry except a ticked last box,
        // which the "5-" branch below handles without a text.
        for (int i = 0; i < listChecked.size(); i++) {
            if (i != listChecked.size() - 1) {//第一个CheckBox和中间的CheckBox
                str = str + listChecked.get(i).getTag() + "," + listEditTextChecked.get(i).getText().toString() + ",";
            } else if (i == listChecked.size() - 1) {//最后一个 CheckBox
                if (listChecked.get(i).getTag().equals("5-")){ //有其他选项
                    str = str + listChecked.get(i).getTag();
                }else {
                    // Reached when the fifth box is not ticked, so the final entry still has its
                    // paired text.
                    str = str + listChecked.get(i).getTag() + "," + listEditTextChecked.get(i).getText().toString();
                }
            }
        }

        return str;
    }

	/**
	 * 获得TAG
	 * 孕妈的复选框
	 * @param views
	 * @return
	 */
	private String getLinearLayoutTAG(List<LinearLayout> views,EditText editText){
		// Reads a single-choice layout list. The result is the tag of the selected layout, and
		// when the selection is the list's last, the other option, the edit text follows after a
		// comma. For the three institution layouts, other with text t gives "3,t" and home gives
		// "2". With every tag at "0" it returns an empty string.
		String tag="";
		for(int i = 0;i<views.size();i++){
			if(!views.get(i).getTag().equals("0")){
				if(i==views.size()-1){
					tag=(String)views.get(i).getTag()+","+editText.getText().toString();
				}else{
					tag=(String)views.get(i).getTag();
				}
			}
		}
		return tag;
	}

	/**
	 * Single choice whose state sits on the images themselves. The chosen image gets its index
	 * plus one as its tag and the pressed drawable, and the rest get "0" and the plain drawable.
	 * The edit text opens for the last position and locks for the others, and every tag is then
	 * logged. Position 3 of levelList leaves the tags "0","0","0","4".
	 */
	private void setLinearLayoutTAG(List<ImageView> imageViews, int position, EditText editText) {
		for(int i = 0;i<imageViews.size();i++){
			if(i==position){
				imageViews.get(i).setTag((i+1)+"");
				imageViews.get(i).setImageResource(R.drawable.xuanze_pressed);
			}else{
				imageViews.get(i).setTag("0");
				imageViews.get(i).setImageResource(R.drawable.xuanze);
			}
		}
        if (position == imageViews.size()-1)
            setEdtFocusable(editText, true);
        else
            setEdtFocusable(editText, false);
		for(ImageView view:imageViews)
			ELogUtil.elog_error(String.valueOf(view.getTag()));
	}

	/**
	 * Single choice for a layout list with separate images. Tags go on the layouts and drawables
	 * on the images, so getLinearLayoutTAG can read the layouts later. Position 2 of the
	 * institution list leaves the tags "0","0","3" and opens the other text.
	 */
	private void setLinearLayoutTAG(List<LinearLayout> views, List<ImageView> imageViews, int position,EditText editText) {
		for(int i = 0;i<views.size();i++){
			views.get(i).setTag("0");
			if(i==position)
				views.get(i).setTag((i+1)+"");
		}
		for(int i = 0;i<imageViews.size();i++){
			if(i==position)
				imageViews.get(i).setImageResource(R.drawable.xuanze_pressed);
			else
				imageViews.get(i).setImageResource(R.drawable.xuanze);
		}
        if (position == views.size()-1)
            setEdtFocusable(editText, true);
        else
            setEdtFocusable(editText, false);
		for(LinearLayout view:views)
			ELogUtil.elog_error(String.valueOf(view.getTag()));
	}


	/**
	 * Toggles one multi-select option that owns an edit text. A tag of "0" becomes "1" with the
	 * pressed image and an open edit text, and "1" goes back to "0" with the text locked. Any
	 * other tag leaves everything as it is.
	 */
	private void setNextImage(LinearLayout layout, ImageView[] imageViews, int position,EditText editText) {
		if(layout.getTag().equals("0")){
			imageViews[position].setImageResource(R.drawable.xuanze_pressed);
			layout.setTag("1");
            setEdtFocusable(editText, true);
		}else if(layout.getTag().equals("1")){
			imageViews[position].setImageResource(R.drawable.xuanze);
			layout.setTag("0");
            setEdtFocusable(editText, false);
		}
	}

	/**
	 * 获得TAG
	 * 单选框中TAG不等于给定值的最后一个
	 * @param views
	 * @return
	 */
	private String getRadioButtonTAG(List<RadioButton> views,String tag){
		// Scans the whole list and keeps the tag of the last button whose tag differs from the
		// sentinel. With the survival list and "-1", picking the fourth button gives "3". With
		// foetusNum and "0", the default gives "1". If every tag equals the sentinel it returns an
		// empty string.
		String lastTag="";
		for(int i = 0;i<views.size();i++){
			if(!views.get(i).getTag().equals(tag)){
				lastTag=(String)views.get(i).getTag();
			}
		}
		return lastTag;
	}

	/**
	 * 获得TAG
	 * 孕妈的复选框
	 * @param views
	 * @return
	 */
	private String getImageListTAG(List<ImageView> views,EditText editText){
		// Builds the level answer from levelList: the chosen image's tag, followed by ",text" when
		// the chosen one is the last option. Province gives "1", and other with text t gives
		// "4,t".
		String tag="";
		for(int i = 0;i<views.size();i++){
			if(!views.get(i).getTag().equals("0")){
				if(i==views.size()-1){
					tag=tag+views.get(i).getTag()+","+editText.getText().toString();
				}else{
					tag=tag+views.get(i).getTag();
				}
			}
		}
		return tag;
	}

	/**
	 * A ticked drug box gets its position plus one and "-" as its tag, for example "3-" for the
	 * third, and clearing it sets "0". The paired edit text follows the box. The last box is
	 * skipped because it has no entry in editTexts.
	 */
	private void setMotherDrugTAG(List<CheckBox> checkBoxes, int positiot, boolean flag, List<EditText> editTexts){
		if(flag){
			checkBoxes.get(positiot).setTag((positiot+1)+"-");
			if(positiot!=checkBoxes.size()-1)
				setEdtFocusable(editTexts.get(positiot), true);
		}else{
			checkBoxes.get(positiot).setTag("0");
			if(positiot!=checkBoxes.size()-1)
				setEdtFocusable(editTexts.get(positiot), false);
		}
		
	}

	/**
	 * Same tagging as setMotherDrugTAG for the harmful exposure boxes. The last box, other, has no
	 * edit text to open or lock.
	 */
	private void setMotherHarmTAG(List<CheckBox> checkBoxes, int positiot, boolean flag, List<EditText> editTexts){
		if(flag){
			checkBoxes.get(positiot).setTag((positiot+1)+"-");
			if(positiot!=checkBoxes.size()-1)
				setEdtFocusable(editTexts.get(positiot), true);
		}else{
			checkBoxes.get(positiot).setTag("0");
			if(positiot!=checkBoxes.size()-1)
				setEdtFocusable(editTexts.get(positiot), false);
		}

	}
	/**
	 * Joins the non-zero disease tags with commas and puts the hepatitis text right after "4-"
	 * wherever it falls. Fever, hepatitis with text x, and other give "1-,4-,x,5-". Fever alone
	 * gives "1-".
	 */
	private String getMotherDiseaseTAG(List<CheckBox> checkBoxes,EditText editText){
		String disease_tag = "";
		List<CheckBox> disease_checkBox=new ArrayList<CheckBox>();
		for(int i = 0;i<checkBoxes.size();i++){
			if(!checkBoxes.get(i).getTag().equals("0")){
				disease_checkBox.add(checkBoxes.get(i));
			}
		}
		for(int i =0;i<disease_checkBox.size();i++){
			if(i!=disease_checkBox.size()-1){
				if(!disease_checkBox.get(i).getTag().equals("4-"))
					disease_tag = disease_tag+disease_checkBox.get(i).getTag()+",";
				else
					disease_tag = disease_tag+disease_checkBox.get(i).getTag()+","+editText.getText().toString()+",";
			}
			else{
				if(!disease_checkBox.get(i).getTag().equals("4-"))
					disease_tag = disease_tag+disease_checkBox.get(i).getTag();
				else
					disease_tag = disease_tag+disease_checkBox.get(i).getTag()+","+editText.getText().toString();
			}
		}
		return disease_tag;
	}

	/**
	 * Sets the tag to the position plus one with "-", or to "0" when cleared. Position size-2 is
	 * hepatitis, index 3 of five, and that is the one box that opens or locks et_hepatitis.
	 */
	private void setMotherDiseaseTAG(List<CheckBox> checkBoxes,int position,Boolean isChecked){
		if(isChecked){
			checkBoxes.get(position).setTag((position+1)+"-");
			if(checkBoxes.size()-2==position)
				setEdtFocusable(et_hepatitis, true);
		}else{
			checkBoxes.get(position).setTag("0");
			if(checkBoxes.size()-2==position)
				setEdtFocusable(et_hepatitis, false);
		}
	}
	
	/**
	 * 孕妈胚胎缺陷情况
	 */
	private String getDefectListTAG(List<CheckBox> defects, EditText editText){
		// Collects the ticked defects in list order and joins their tags with commas. If the last
		// ticked one is defect 24, its free text follows. Boxes 01, 15-2 and 24 with text x give
		// "01,15-2,24,x".
		String defect_tag="";
		List<CheckBox> checkBoxes=new ArrayList<CheckBox>();
		for(int i = 0;i<defects.size();i++){
			if(!defects.get(i).getTag().equals("0")){
				checkBoxes.add(defects.get(i));
			}
		}
		for(int i =0;i<checkBoxes.size();i++){
			if(i!=checkBoxes.size()-1){
				if(!checkBoxes.get(i).getTag().equals("0"))
					defect_tag = defect_tag+checkBoxes.get(i).getTag()+",";
			}else{
				if(!checkBoxes.get(i).getTag().equals("0")){
					if(checkBoxes.get(i).getTag().equals("24")){
						defect_tag = defect_tag+checkBoxes.get(i).getTag()+","+editText.getText().toString();
					}else
						defect_tag = defect_tag+checkBoxes.get(i).getTag();
				}
			}
		}
		return defect_tag;
	}
	
	/**
	 * Maps a defectList position to its code. Positions 0 to 8 become "01" to "09", 9 to 12 become
	 * "10" to "13", and 13 and 14 become "14-1" and "14-2". Positions 15 to 26 fall into groups of
	 * four for "15-", "16-" and "17-", and 27 to 33 subtract 9 for "18" to "24". Clearing a box
	 * sets "0".
	 */
	private void setPregnancyDefectTAG(List<CheckBox> checkBoxes,int Position,boolean flag){
		// Positions 27 to 33: 27 - 9 gives "18" and 33 - 9 gives "24". The last position also
		// opens or locks defect_24_edt.
		if(Position>26&&Position<=checkBoxes.size()-1){
			if(flag)
				checkBoxes.get(Position).setTag((Position-9)+"");
			else
				checkBoxes.get(Position).setTag("0");
			if(Position==checkBoxes.size()-1)
				setEdtFocusable(defect_24_edt, flag);
		}else if(Position>26){
			return;
		}else if(Position<=26&&Position>14){
			// Positions 15 to 18 have an offset of 0 to 3. The tag is "15-" plus position minus
			// 14, so 17 gives "15-3".
			if(Position-14-1>=0&&Position-14-1<4){
				if(!flag)
					checkBoxes.get(Position).setTag("0");
				else
					checkBoxes.get(Position).setTag("15-"+(Position-14-1+1));
			}else if(Position-14-1>=4&&Position-14-1<8){
				if(!flag)
					checkBoxes.get(Position).setTag("0");
				else
					checkBoxes.get(Position).setTag("16-"+(Position-14-5+1));
			}else if(Position-14-1>=8&&Position-14-1<12){
				if(!flag)
					checkBoxes.get(Position).setTag("0");
				else
					checkBoxes.get(Position).setTag("17-"+(Position-14-5-4+1));
			}else{
				return;
			}
		}else if(Position<=14&&Position>12){
			if(!flag)
				checkBoxes.get(Position).setTag("0");
			else
				checkBoxes.get(Position).setTag("14-"+(Position-12));
		}else if(Position<=12&&Position>=9){
			if(flag)
				checkBoxes.get(Position).setTag(Position+1+"");
			else
				checkBoxes.get(Position).setTag("0");
		}else if(Position<9){
			if(!flag)
				checkBoxes.get(Position).setTag("0");
			else
				checkBoxes.get(Position).setTag("0"+(Position+1));
		}else{
			return;
		}
	}
	
	
	/**
	 * 点击显示时间的对话框
	 */
	public void getDeliveryDateTimeDialog() {
		// Opens the delivery date picker unless one is already up. The picker starts on the date
		// in deliveryDate_text when that text parses as yyyy-MM-dd, and on today otherwise.
		// dateStr is seeded with that starting date, so confirming without scrolling keeps it.
		if (dialog == null) {
			LayoutInflater inflater = getLayoutInflater();
			RelativeLayout layout = (RelativeLayout) inflater
					.inflate(R.layout.choosedatedialog, null);
			TextView selText = (TextView) layout.findViewById(R.id.selText);
			selText.setText("请选择分娩日期:");
			DatePicker dp = (DatePicker) layout.findViewById(R.id.datePicker);
			RelativeLayout rl_confirm = (RelativeLayout) layout.findViewById(R.id.confirm);
			RelativeLayout rl_giveup = (RelativeLayout) layout.findViewById(R.id.giveup);

			dialog = new AlertDialog.Builder(Add_FollowUpInfoToUser.this,
					R.style.dialog).show();
			dialog.setContentView(layout);
			dialog.setCanceledOnTouchOutside(true);
			WindowManager.LayoutParams params = dialog.getWindow()
					.getAttributes();
			dialog.getWindow().setAttributes(params);

			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialogInterface) {
					// Clearing the field on every dismiss, whether from confirm, give-up or a tap
					// outside, lets the next click build a new dialog.
					dialog = null;
				}
			});

			SimpleDateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd");
			Calendar now = Calendar.getInstance();
			Calendar calendar = Calendar.getInstance();

			// The text may still be the placeholder. Parsing then fails, the exception is only
			// printed, and the calendar stays on today.
			if (!deliveryDate_text.getText().toString().trim()
					.equals("")) {
				Date date = null;
				try {
					date = dFormat.parse(deliveryDate_text.getText().toString());
				} catch (ParseException e) {
					e.printStackTrace();
				}
				if (date != null)
					calendar.setTime(date);
			}
			// Calendar months count from 0, hence the +1 before formatting. Month index 2 is
			// written as "03".
			dateStr = setTimeText(calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH) + 1,
					calendar.get(Calendar.DAY_OF_MONTH));

			dp.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH),
					new DatePicker.OnDateChangedListener() {

						@Override
						public void onDateChanged(DatePicker view, int year,
								int month, int day) {
							// Keeps dateStr in step with the wheel. The picker's month is also
							// 0-based.
							dateStr = setTimeText(year, month + 1, day);
						}
					});

            now.add(Calendar.DAY_OF_MONTH, 0);
            // The latest date allowed is now, so a future delivery date cannot be chosen.
            dp.setMaxDate(now.getTimeInMillis());
            Date date = null;
            try {
                // The picker's lower bound comes from this fixed date string.
                date = dFormat.parse("1900-01-01");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_MONTH, 0);
            dp.setMinDate(calendar.getTimeInMillis());

			rl_confirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only confirm writes the chosen date back to the form; give-up just
					// dismisses.
					deliveryDate_text.setText(dateStr);
					dialog.dismiss();
				}
			});
			rl_giveup.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}
	}
	/**
	 * 获取时间的对话框（末次月经周期或停经时间）
	 */
	public void getEndMenstruationTimeDialog() {
		// Same dialog as the delivery date, bound to dialog_e, dateStr_e and
		// endMenstruationTime_tv, with the same range of dates up to today.
		if (dialog_e == null) {
			LayoutInflater inflater = getLayoutInflater();
			RelativeLayout layout = (RelativeLayout) inflater
					.inflate(R.layout.choosedatedialog, null);
			TextView selText = (TextView) layout.findViewById(R.id.selText);
			selText.setText("末次月经时间:");
			DatePicker dp = (DatePicker) layout.findViewById(R.id.datePicker);
			RelativeLayout rl_confirm = (RelativeLayout) layout.findViewById(R.id.confirm);
			RelativeLayout rl_giveup = (RelativeLayout) layout.findViewById(R.id.giveup);

			dialog_e = new AlertDialog.Builder(Add_FollowUpInfoToUser.this,
					R.style.dialog).show();
			dialog_e.setContentView(layout);
			dialog_e.setCanceledOnTouchOutside(true);
			WindowManager.LayoutParams params = dialog_e.getWindow()
					.getAttributes();
			dialog_e.getWindow().setAttributes(params);

			dialog_e.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialogInterface) {
					dialog_e = null;
				}
			});

			SimpleDateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd");
			Calendar now = Calendar.getInstance();
			Calendar calendar = Calendar.getInstance();

			// An empty field leaves the calendar on today. A text that does not parse is only
			// printed and has the same result.
			if (!endMenstruationTime_tv.getText().toString().trim()
					.equals("")) {
				Date date = null;
				try {
					date = dFormat.parse(endMenstruationTime_tv.getText()
							.toString());
				} catch (ParseException e) {
					e.printStackTrace();
				}
				if (date != null)
					calendar.setTime(date);
			}
			dateStr_e = setTimeText(calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH) + 1,
					calendar.get(Calendar.DAY_OF_MONTH));

			dp.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH),
					new DatePicker.OnDateChangedListener() {

						@Override
						public void onDateChanged(DatePicker view, int year,
								int month, int day) {
							// Tracks the wheel; the month is shifted from 0-based before
							// formatting.
							dateStr_e = setTimeText(year, month + 1, day);
						}
					});
            now.add(Calendar.DAY_OF_MONTH, 0);
            dp.setMaxDate(now.getTimeInMillis());
            Date date = null;
            try {
                date = dFormat.parse("1900-01-01");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_MONTH, 0);
            dp.setMinDate(calendar.getTimeInMillis());

			rl_confirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The confirmed date becomes the one value the early save checks for before
					// sending.
					endMenstruationTime_tv.setText(dateStr_e);
					dialog_e.dismiss();
				}
			});
			rl_giveup.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog_e.dismiss();
				}
			});
		}
	}

	/*
	 * 把选中的妊娠结局拼接到pregnancyResult
	 */
	private void getPregnancyResult(List<CheckBox> pregnancyResult2) {
		// Rebuilds pregnancyResult from the ticked outcome boxes in list order, joined by commas,
		// and adds the trimmed text when the last ticked box is the tenth. Boxes 2, 4 and 10 with
		// text t give "2,4,10,t". No ticked box gives an empty string.
		pregnancyResult="";
		List<CheckBox> checkBoxs=new ArrayList<>();
		for(int i = 0;i<pregnancy_outcomeList.size();i++){
			if(!pregnancy_outcomeList.get(i).getTag().equals("0")){
				checkBoxs.add(pregnancy_outcomeList.get(i));
			}
		}
		for(int i = 0;i<checkBoxs.size();i++){
			if(i!=checkBoxs.size()-1)
				pregnancyResult = pregnancyResult+checkBoxs.get(i).getTag()+",";
			if(i==checkBoxs.size()-1){
				if(checkBoxs.get(i).getTag().equals("10"))
					pregnancyResult = pregnancyResult+checkBoxs.get(i).getTag()+","+pregnancy_outcome_edt.getText().toString().trim();
				else
					pregnancyResult = pregnancyResult+checkBoxs.get(i).getTag();
			}
		}
		ELogUtil.elog_error("pregnancyResult:" + pregnancyResult);
	}

	/**
	 * 改变TAG
	 * 单选框的改变
	 * @param images
	 * @param position
	 */
	private void setImageView(ImageView[] images,int position)
	{
		// Lights the image at position and dims the rest. It records no choice, so each caller
		// stores its code separately.
		for(int i =0;i<images.length;i++){
			if(i==position)
				images[i].setImageResource(R.drawable.xuanze_pressed);
			else{
				images[i].setImageResource(R.drawable.xuanze);
			}
		}
	}

    /**
     * Same lighting as the two-argument version, then opens or locks editText according to flag.
     */
    private void setImageView(ImageView[] images, int position, EditText editText, boolean flag){
        for(int i =0;i<images.length;i++){
            if(i==position)
                images[i].setImageResource(R.drawable.xuanze_pressed);
            else
                images[i].setImageResource(R.drawable.xuanze);
        }
        setEdtFocusable(editText, flag);
    }


	/**
	 * 改变TAG
	 * 单选框的改变
	 * @param layouts
	 * @param position
	 */
	private void setLayoutTAG(LinearLayout[] layouts,int position){
		// Marks the layout at position with "1" and every other one with "0". The early save reads
		// these tags to find the chosen sub-option.
		for(int i =0;i<layouts.length;i++){
			if(i==position)
				layouts[i].setTag("1");
			else
				layouts[i].setTag("0");
		}
	}

	/**
	 * Makes the view focusable in touch mode and gives it focus, which takes focus away from any
	 * edit text. onClick does this for the clicked view at its end.
	 */
	public void getFocus(View view){
		view.setFocusable(true);
		view. setFocusableInTouchMode(true);
		view.requestFocus();
	}

	
	/**
	 * Returns the last non-"0" tag. babyGenderList starts with male as "1". isMultyBirthList gives
	 * "1" for yes and "2" for no.
	 */
	public String getTAG(List<RadioButton> radioButtons){
		String tag="";
		for(int i = 0;i<radioButtons.size();i++){
			if(!radioButtons.get(i).getTag().equals("0")){
				tag=(String)radioButtons.get(i).getTag();
			}
		}
		return tag;
	}

	/**
	 * Looks up the form's views, wires their click and check listeners,
	 * sets the initial tags and visibility, and fills the choice lists.
	 */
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
		// Ordered false then true, so the index matches the isLmtAccurate code.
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

		// Ordered by the codes 0 to 3 that the folic acid timing clicks store.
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
		// Ordered not taken, by law, not by law, matching folicAcidWay codes 0 to 2.
		folicMode_imgArray = new ImageView[] { folicMode_Not_img,
				folicMode_Law_img, folicMode_NotLaw_img };
		isFoodMeat_false_layout = (LinearLayout) findViewById(R.id.isFoodMeat_false_layout);
		isFoodMeat_false_layout.setOnClickListener(this);
		isFoodMeat_true_layout = (LinearLayout) findViewById(R.id.isFoodMeat_true_layout);
		isFoodMeat_true_layout.setOnClickListener(this);
		isFoodMeat_false_img = (ImageView) findViewById(R.id.isFoodMeat_false_img);
		isFoodMeat_true_img = (ImageView) findViewById(R.id.isFoodMeat_true_img);

		// Ordered false then true, matching eatMeatEgg codes 0 and 1.
		isFoodMeat_imgArray = new ImageView[] { isFoodMeat_false_img,
				isFoodMeat_true_img };
		isFoodGreenstuff_false_layout = (LinearLayout) findViewById(R.id.isFoodGreenstuff_false_layout);
		isFoodGreenstuff_false_layout.setOnClickListener(this);
		isFoodGreenstuff_true_layout = (LinearLayout) findViewById(R.id.isFoodGreenstuff_true_layout);
		isFoodGreenstuff_true_layout.setOnClickListener(this);
		isFoodGreenstuff_false_img = (ImageView) findViewById(R.id.isFoodGreenstuff_false_img);
		isFoodGreenstuff_true_img = (ImageView) findViewById(R.id.isFoodGreenstuff_true_img);

		// Ordered false then true, matching hateVegetables codes 0 and 1.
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
		// Ordered no, yes, reduce, invariant, increase, which matches the codes 0 to 4 set in
		// onClick.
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
		// Same five-code order as the husband's array.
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
		// Same five-code order for drinking.
		womanDrink_imgArray = new ImageView[] { womanDrink_no_img,
				womanDrink_yes_img, womanDrink_reduce_img,
				womanDrink_invariant_img, womanDrink_increase_img };
		touchHarmful_no_layout = (LinearLayout) findViewById(R.id.touchHarmful_no_layout);
		touchHarmful_no_layout.setOnClickListener(this);
		touchHarmful_yes_layout = (LinearLayout) findViewById(R.id.touchHarmful_yes_layout);
		touchHarmful_yes_layout.setOnClickListener(this);
		touchHarmful_no_img = (ImageView) findViewById(R.id.touchHarmful_no_img);
		touchHarmful_yes_img = (ImageView) findViewById(R.id.touchHarmful_yes_img);
		// Index 0 is no and 1 is yes, matching the contactHarm code.
		touchHarmful_imgArray = new ImageView[] { touchHarmful_no_img,
				touchHarmful_yes_img };
		next_touchHarmful_layout = (LinearLayout) findViewById(R.id.next_touchHarmful_layout);
		// The sub-options stay hidden until yes is picked.
		next_touchHarmful_layout.setVisibility(View.GONE);
		next_touchHarmful_cat_layout = (LinearLayout) findViewById(R.id.next_touchHarmful_cat_layout);
		next_touchHarmful_cat_layout.setOnClickListener(this);
		// Every toggled layout needs a starting "0". setNextImage and the save loops call equals
		// on the tag, and a missing tag would be null.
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
		// Order must match touchHarmfulArray, because the save writes touchHarmfulArray[i] for
		// each layout i tagged "1".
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
		// Locked until the other sub-option is switched on.
		setEdtFocusable(next_touchHarmful_other_edt, false);

		illness_no_layout = (LinearLayout) findViewById(R.id.illness_no_layout);
		illness_no_layout.setOnClickListener(this);
		illness_yes_layout = (LinearLayout) findViewById(R.id.illness_yes_layout);
		illness_yes_layout.setOnClickListener(this);
		next_illness_layout = (LinearLayout) findViewById(R.id.next_illness_layout);
		next_illness_layout.setVisibility(View.GONE);
		illness_no_img = (ImageView) findViewById(R.id.illness_no_img);
		illness_yes_img = (ImageView) findViewById(R.id.illness_yes_img);
		// Index 0 is no and 1 is yes, matching the disease code.
		illness_imgArray = new ImageView[] { illness_no_img, illness_yes_img };
		next_illness_vaginahemorrhag_layout = (LinearLayout) findViewById(R.id.next_illness_vaginahemorrhag_layout);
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
		// Order must match illnessArray, because the save writes illnessArray[i] for each layout i
		// tagged "1".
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
		// Locked until the other symptom is switched on.
		setEdtFocusable(next_illness_other_edt, false);

		medicine_no_layout = (LinearLayout) findViewById(R.id.medicine_no_layout);
		medicine_no_layout.setOnClickListener(this);
		medicine_yes_layout = (LinearLayout) findViewById(R.id.medicine_yes_layout);
		medicine_yes_layout.setOnClickListener(this);
		medicine_no_img = (ImageView) findViewById(R.id.medicine_no_img);
		medicine_yes_img = (ImageView) findViewById(R.id.medicine_yes_img);
		medicine_yes_edt = (EditText) findViewById(R.id.medicine_yes_edt);
		setEdtFocusable(medicine_yes_edt, false);
		// Index 0 is no and 1 is yes, matching the drug code.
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
		// Ordered this institution, transcribed, other, matching the codes "1", "2" and "3"
		// shifted down by one.
		diagnosisOrganization_imgArray = new ImageView[] {
				diagnosisOrganization_thisinstitution_img,
				diagnosisOrganization_transcribe_img,
				diagnosisOrganization_other_img };
		next_diagnosisOrganization_layout = (LinearLayout) findViewById(R.id.next_diagnosisOrganization_layout);
		next_diagnosisOrganization_layout.setVisibility(View.GONE);
		next_diagnosisOrganization_one_layout = (LinearLayout) findViewById(R.id.next_diagnosisOrganization_one_layout);
		// The first sub-option starts as the chosen one, so the save writes index 0 if no
		// sub-option is clicked.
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
		// The index in this array is the number that the early save writes for the chosen
		// sub-option.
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
		// Ordered no, masculine, feminine, suspicious, which gives codes 0 to 3.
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
		// Ordered to give codes 0 to 4; codes 3 and 4 need the description.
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
		// Ordered from very satisfied to very dissatisfied, matching satisfaction codes 0 to 4.
		evaluate_imgArray = new ImageView[] { evaluate_verysatisfied_img,
				evaluate_satisfied_img, evaluate_general_img,
				evaluate_difference_img, evaluate_verydifference_img };
		followUpMode_imgArray = new ImageView[] { followUpMode_phone_img,
				followUpMode_come_img };

		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		btn_baocun_e = (Button) findViewById(R.id.btn_baocun);
		btn_baocun_e.setOnClickListener(this);
		layout_1 = (LinearLayout) findViewById(R.id.layout_1);
		// The delivery and defect sections stay hidden until setPregnancyOutcome opens them.
		layout_1.setVisibility(View.GONE);
		layout_2 = (LinearLayout) findViewById(R.id.layout_2);
		layout_2.setVisibility(View.GONE);
		layout01 = (LinearLayout) findViewById(R.id.layout01);
		layout01.setVisibility(View.GONE);
		layout02 = (LinearLayout) findViewById(R.id.layout02);
		layout02.setVisibility(View.GONE);
		Rlayout_12 = (RelativeLayout) findViewById(R.id.Rlayout_12);
		Rlayout_12.setOnClickListener(this);
		// The second pair of save buttons appears after multiple birth yes is chosen. The first
		// pair is visible from the start.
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

		pregnancy_outcomeList = new ArrayList<CheckBox>();
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		pregnancy_outcome_1 = (CheckBox) findViewById(R.id.pregnancy_outcome_1);
		pregnancy_outcome_1.setOnCheckedChangeListener(this);
		// Outcome tags start at "0", and setPregnancyOutcome changes them as boxes are ticked.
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

		babyGender_RG = (RadioGroup) findViewById(R.id.babyGender_RG);
		babyGender_RG.setOnCheckedChangeListener(this);
		babyGenderList = new ArrayList<RadioButton>();
		babyGender_RG_male = (RadioButton) findViewById(R.id.babyGender_RG_male);
		// Male starts as the selected gender with tag "1", so getTAG returns "1" if no gender is
		// clicked.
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
		babyWeight_edt = (EditText) findViewById(R.id.babyWeight_edt);

		isMultyBirth_RG = (RadioGroup) findViewById(R.id.isMultyBirth_RG);
		isMultyBirth_RG.setOnCheckedChangeListener(this);
		isMultyBirthList = new ArrayList<RadioButton>();
		isMultyBirth_RG_yes = (RadioButton) findViewById(R.id.isMultyBirth_RG_yes);
		isMultyBirth_RG_yes.setTag("0");
		isMultyBirthList.add(isMultyBirth_RG_yes);
		isMultyBirth_RG_no = (RadioButton) findViewById(R.id.isMultyBirth_RG_no);
		// No starts selected with "2", its index plus one, which is the same value
		// setRadioButtonIsMultyBirthTAG would set.
		isMultyBirth_RG_no.setTag("2");
		isMultyBirthList.add(isMultyBirth_RG_no);
		
		
		deliveryDate_layout = (RelativeLayout) findViewById(R.id.deliveryDate_layout);
		deliveryDate_layout.setOnClickListener(this);
		deliveryDate_text = (TextView) findViewById(R.id.deliveryDate_text);
		gestationalWeek_edt = (EditText) findViewById(R.id.gestationalWeek_edt);
		deliveryProvinceCity_layout = (RelativeLayout) findViewById(R.id.deliveryProvinceCity_layout);
		deliveryProvinceCity_layout.setOnClickListener(this);
		deliveryProvinceCity_Text = (TextView) findViewById(R.id.deliveryProvinceCity_Text);
		deliveryInstitutionLayoutList = new ArrayList<LinearLayout>();
		deliveryInstitution_medical_institution_layout = (LinearLayout) findViewById(R.id.deliveryInstitution_medical_institution_layout);
		deliveryInstitution_medical_institution_layout
				.setOnClickListener(this);
		// Medical institution starts selected with "1". setLinearLayoutTAG later gives the chosen
		// layout its index plus one.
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
		// Vaginal delivery starts selected with "1", so the delivery way answer defaults to "1".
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
		// The survival list uses "-1" as unselected, and the second option starts chosen with "1",
		// its index.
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
		// Phone starts with "0", its index under the setRadioButtonTAGs scheme, and call starts
		// with "-1".
		way_RG_phone.setTag("0");
		wayList.add(way_RG_phone);
		way_RG_call = (RadioButton) findViewById(R.id.way_RG_call);
		way_RG_call.setTag("-1");
		wayList.add(way_RG_call);
		
		foetusNum_RG = (RadioGroup) findViewById(R.id.foetusNum_RG);
		foetusNum_RG.setOnCheckedChangeListener(this);
		foetusNumList = new ArrayList<RadioButton>();
		foetusNum_1 = (RadioButton) findViewById(R.id.foetusNum_1);
		// The first option starts as the chosen one, tagged "1". The outcome, diagnosis basis and
		// diagnosis time lists below start the same way.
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
		diagnosisTime_1 = (RadioButton) findViewById(R.id.diagnosisTime_1);
		diagnosisTime_1.setTag("1");
		diagnosisTimeList.add(diagnosisTime_1);
		diagnosisTime_2 = (RadioButton) findViewById(R.id.diagnosisTime_2);
		diagnosisTime_2.setTag("0");
		diagnosisTimeList.add(diagnosisTime_2);
		diagnosisTime_3 = (RadioButton) findViewById(R.id.diagnosisTime_3);
		diagnosisTime_3.setTag("0");
		diagnosisTimeList.add(diagnosisTime_3);
		
		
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
		// Every defect box gets this activity as its listener and an unticked "0" tag. The codes
		// come from setPregnancyDefectTAG when a box is ticked.
		for (CheckBox checkBox : defectList) {
			checkBox.setOnCheckedChangeListener(this);
			checkBox.setTag("0");
		}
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
		// et_hepatitis belongs to cb_hepatitis, the fourth disease box.
		et_hepatitis = (EditText) findViewById(R.id.et_hepatitis);
		setEdtFocusable(et_hepatitis, false);
		cb_prevalence_other = (CheckBox) findViewById(R.id.cb_prevalence_other);
		motherDiseaseList.add(cb_prevalence_other);
		// Disease boxes start at "0"; setMotherDiseaseTAG gives them "1-" to "5-" when ticked.
		for (CheckBox checkBox : motherDiseaseList) {
			checkBox.setOnCheckedChangeListener(this);
			checkBox.setTag("0");
		}
		
		
		motherDrugList = new ArrayList<CheckBox>();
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
		// The fifth drug box has no edit text, so motherDrugEdtList ends up one entry shorter than
		// motherDrugList.
		cb_medication_other = (CheckBox) findViewById(R.id.cb_medication_other);
		motherDrugList.add(cb_medication_other);
		for (CheckBox checkBox : motherDrugList) {
			checkBox.setOnCheckedChangeListener(this);
			checkBox.setTag("0");
		}
		
		
		motherHarmList = new ArrayList<CheckBox>();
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
		// The fifth harm box has no edit text either, leaving motherHarmEdtList one entry shorter.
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
		levelList = new ArrayList<ImageView>();
		level_Province_img = (ImageView) findViewById(R.id.level_Province_img);
		levelList.add(level_Province_img);
		// Province starts chosen, with "1" on its image.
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
		
		sp = getSharedPreferences("user",
				MODE_PRIVATE);
	}

    /**
     * Selects image i when TAG equals the decimal text of i. For example "2" lights the third
     * image. A TAG outside the array's indexes selects nothing.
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
        // Request 1 with result code 4 is the city picker's answer, and its extras carry
        // deliveryProvince and deliveryCity. Any other result leaves the previous values and text
        // as they were.
        switch (requestCode) {
            //省市选择的请求码
            case 1:
                // 省市选择
                if (resultCode == 4) {
                    Bundle bundle = data.getExtras();
                    //当前所在地址
                    deliveryProvince = bundle.getString("deliveryProvince");
                    deliveryCity = bundle.getString("deliveryCity");
                    ELogUtil.elog_error("deliveryProvince==" + deliveryProvince + "\n" + "deliveryCity==" + deliveryCity);
                    deliveryProvinceCity_Text.setText(deliveryProvince + "  " + deliveryCity);
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Maps each box to its position in its list. The numbers must agree with the list order
        // built in init, because the helpers turn the position into the stored tag.
        switch (compoundButton.getId()) {
            //有毒有害物质
            case R.id.cb_pesticide:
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
                // Outcome positions 0 to 9. setPregnancyOutcome also opens or closes form sections
                // for some of them.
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
                // Defect positions 0 to 33, in defectList order.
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
        // i is the id of the newly checked button, and each helper finds that button in its list
        // by id.
        switch (radioGroup.getId()) {
            case R.id.babyGender_RG:
                setRadioButtonTAG(babyGenderList, i);
                break;
            case R.id.isMultyBirth_RG:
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
                // The survival and way groups use the index and "-1" scheme; the other groups use
                // index plus one and "0".
                setRadioButtonTAGs(survivalSituationList, i);
                break;
            case R.id.way_RG:
                setRadioButtonTAGs(wayList, i);
                break;
        }

    }
    /**
     * Handles every click on the screen in two passes. The first switch runs while TAG is 0 and
     * covers the early-pregnancy form. The second covers the outcome form and the shared controls.
     * A break on a failed check leaves only the current switch, so getFocus still runs at the end;
     * a return skips it.
     */
    @Override
    public void onClick(View v) {

/***************************************************早孕********************************************************************/
        if (TAG == 0) {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
//                  重新加载
                case R.id.again:
                    // Reloads the record with the same id and userId. Message 294 then sets the
                    // form up again.
                    selFollowUpXQ(id, userId);
                    progressBar.setVisibility(View.VISIBLE);
                    again.setVisibility(View.GONE);
                    break;
//                  保存早孕随访信息
                case R.id.btn_baocun:
                    // Shows the overlay first. Each failed check below hides it again before
                    // leaving.
                    progressBar.setVisibility(View.VISIBLE);
                    // A fresh EarlyPregnancy is filled from the running codes, so a failed check
                    // leaves earlyPregnancy untouched for the next attempt.
                    EarlyPregnancy pregnancy = new EarlyPregnancy();
                    pregnancy.setCode(followupInfo.getCode());
                    // The last-period date is the one field that the early save requires in every
                    // case. The other single choices fall back to the switchTAG defaults.
                    if (endMenstruationTime_tv.getText().toString().trim().equals("")) {
                        XToastUtils.showLong("请选择末次月经时间");
                        progressBar.setVisibility(View.GONE);
                        break;
                    }
                    pregnancy.setLastMenstrualDate(endMenstruationTime_tv.getText().toString());
                    // The answers from isLmtAccurate to isDrinking are copied straight from
                    // earlyPregnancy without checks.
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
                    // Code "1" means exposure, and the chosen labels follow it. With cat/dog and
                    // other picked and text t, the builder grows to ",猫、狗,其他,t,". The trailing
                    // comma is dropped and the answer becomes "1,猫、狗,其他,t".
                    if (earlyPregnancy.getContactHarm().equals("1")) {
                        if (next_touchHarmful_layoutArray[next_touchHarmful_layoutArray.length - 1].getTag().equals("1")
                                && next_touchHarmful_other_edt.getText().toString().trim().equals("")) {
                            XToastUtils.showLong("停经后接触有害因素未填完整!");
                            progressBar.setVisibility(View.GONE);
                            break;
                        }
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
                        // Only the leading comma left means yes was picked without any sub-option.
                        if (contactHarm.length() == 1) {
                            XToastUtils.showLong("停经后接触有害因素未填完整!");
                            progressBar.setVisibility(View.GONE);
                            break;
                        }
                        pregnancy.setContactHarm(pregnancy.getContactHarm() + contactHarm.substring(0, contactHarm.length() - 1));
                    }
                    ELogUtil.elog_error("停经后接触有害因:" + pregnancy.getContactHarm());

//                  停经后是否有下列症状或者疾病
                    pregnancy.setDisease(earlyPregnancy.getDisease());
                    // Same scheme for symptoms: picking fever alone gives "1,发热38.5℃以上".
                    if (earlyPregnancy.getDisease().equals("1")) {
                        if (next_illness_layoutArray[next_illness_layoutArray.length - 1].getTag().equals("1")
                                && next_illness_other_edt.getText().toString().trim().equals("")) {
                            XToastUtils.showLong("停经后是否有下列症状或疾病未填完整!");
                            progressBar.setVisibility(View.GONE);
                            break;
                        }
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
                    // Drug yes needs the medicine text and sends "1,<text>"; no sends "0".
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
                    // Code "1" goes out alone. "2" adds the 0-based index of the chosen
                    // sub-option, plus the text for the fifth. "3" adds the other text. The fifth
                    // sub-option with text t gives "2,4,t", and the first gives "2,0".
                    if (!pregnancy.getDiagnoseInstitution().equals("3")) {
                        if (pregnancy.getDiagnoseInstitution().equals("2")) {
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
                                        diagnoseInstitution += i + "," + next_diagnosisOrganization_five_edt.getText().toString() + ",";
                                    } else {
                                        diagnoseInstitution += i + ",";
                                    }
                                }
                            }
                            // Reached when no sub-option carries "1".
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
                    // Ultrasound codes 3 and 4 need the description and send "3,<text>" or
                    // "4,<text>"; the other codes go out alone.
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
                    // setEarly builds the request from followupInfo and rg and sends it to the
                    // record's host.
                    setEarly(pregnancy, getSharedPreferences("user", MODE_PRIVATE).getString("id", null));
                    break;
//                      最后一次月经
                case R.id.endMenstruationTimeLayout:
                    getEndMenstruationTimeDialog();

                    break;
//                  是否准确
                case R.id.endMenstruationTimePrecise_true_layout:
                    // Each single-choice option below lights its image by array index and stores
                    // the same index as its code.
                    setImageView(endMenstruationTimePrecise_imgArray, 1);
                    earlyPregnancy.setIsLmtAccurate("1");
                    break;
                case R.id.endMenstruationTimePrecise_false_layout:
                    setImageView(endMenstruationTimePrecise_imgArray, 0);
                    earlyPregnancy.setIsLmtAccurate("0");
                    break;
// 是否服用叶酸
                case R.id.folicTime_Notselect_layout:
                    // Folic acid timing: the four options store codes "0" to "3" in array order.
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
                    // Folic acid way: codes "0" to "2".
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
                    // Meat and eggs: true stores "1" and false stores "0".
                    setImageView(isFoodMeat_imgArray, 1);
                    earlyPregnancy.setEatMeatEgg("1");
                    break;
                case R.id.isFoodMeat_false_layout:
                    setImageView(isFoodMeat_imgArray, 0);
                    earlyPregnancy.setEatMeatEgg("0");
                    break;
// 是否厌食蔬菜
                case R.id.isFoodGreenstuff_true_layout:
                    // Dislike of vegetables: true stores "1" and false stores "0".
                    setImageView(isFoodGreenstuff_imgArray, 1);
                    earlyPregnancy.setHateVegetables("1");
                    break;
                case R.id.isFoodGreenstuff_false_layout:
                    setImageView(isFoodGreenstuff_imgArray, 0);
                    earlyPregnancy.setHateVegetables("0");
                    break;
//      丈夫是否有吸烟习惯，是否戒烟
                case R.id.hubbySmoking_yes_layout:
                    // Husband smoking: the image index and the stored code match for all five
                    // options.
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
                    // Mother smoking, with the same five codes.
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
                    // Mother drinking, with the same five codes.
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
                    // Yes shows the sub-options and stores "1".
                    setImageView(touchHarmful_imgArray, 1);
                    next_touchHarmful_layout.setVisibility(View.VISIBLE);

                    earlyPregnancy.setContactHarm("1");
                    break;
                case R.id.touchHarmful_no_layout:
                    setImageView(touchHarmful_imgArray, 0);
                    // No hides the sub-options but keeps their tags. The save reads them only when
                    // contactHarm is "1".
                    next_touchHarmful_layout.setVisibility(View.GONE);

                    earlyPregnancy.setContactHarm("0");
                    break;
//    0  猫、狗   1  农药  2 放射线   3  被动吸烟
                case R.id.next_touchHarmful_cat_layout:
                    // Sub-options toggle independently of each other. The three-argument
                    // setNextImage has no edit text to open.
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
                    // The other option uses the four-argument overload, so its edit text opens and
                    // locks with it.
                    setNextImage(next_touchHarmful_layoutArray[4], next_touchHarmful_imgArray, 4, next_touchHarmful_other_edt);
                    break;

//      停经后是否有下列症状或者疾病
                case R.id.illness_yes_layout:
                    // Yes shows the symptom sub-options and stores "1".
                    setImageView(illness_imgArray, 1);
                    next_illness_layout.setVisibility(View.VISIBLE);
                    earlyPregnancy.setDisease("1");
                    break;
                case R.id.illness_no_layout:
                    setImageView(illness_imgArray, 0);
                    // No hides them and stores "0". Their tags stay but are ignored by the save.
                    next_illness_layout.setVisibility(View.GONE);
                    earlyPregnancy.setDisease("0");
                    break;
//    0  阴道流血   1  发热38.5℃以上  2 腹泻   3  腹痛
                case R.id.next_illness_vaginahemorrhag_layout:
                    // Symptom sub-options 0 to 5 toggle without text.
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
                    // The other symptom uses the overload that also opens or locks its edit text.
                    setNextImage(next_illness_layoutArray[6], next_illness_imgArray, 6, next_illness_other_edt);
                    break;
//      停经后是否用过药物
                case R.id.medicine_yes_layout:
                    setImageView(medicine_imgArray, 1);
                    // Yes opens the medicine text, which the save then requires.
                    setEdtFocusable(medicine_yes_edt, true);
                    earlyPregnancy.setDrug("1");
                    break;
                case R.id.medicine_no_layout:
                    setImageView(medicine_imgArray, 0);

                    // No locks the medicine text. Its content is not sent because drug is "0".
                    setEdtFocusable(medicine_yes_edt, false);
                    earlyPregnancy.setDrug("0");
                    break;
//      确诊早孕机构
                case R.id.diagnosisOrganization_thisinstitution_layout:
                    setImageView(diagnosisOrganization_imgArray, 0);
                    // This institution hides the sub-options and locks the other text.
                    next_diagnosisOrganization_layout.setVisibility(View.GONE);
                    setEdtFocusable(diagnosisOrganization_other_edt, false);
                    earlyPregnancy.setDiagnoseInstitution("1");
                    break;
                case R.id.diagnosisOrganization_transcribe_layout:
                    setImageView(diagnosisOrganization_imgArray, 1);
                    // Transcribed shows the sub-options, and the save appends the chosen one's
                    // index.
                    next_diagnosisOrganization_layout.setVisibility(View.VISIBLE);
                    setEdtFocusable(diagnosisOrganization_other_edt, false);
                    earlyPregnancy.setDiagnoseInstitution("2");
                    break;
                case R.id.diagnosisOrganization_other_layout:
                    setImageView(diagnosisOrganization_imgArray, 2);
                    next_diagnosisOrganization_layout.setVisibility(View.GONE);
                    // Other opens its text, which the save then requires.
                    setEdtFocusable(diagnosisOrganization_other_edt, true);
                    earlyPregnancy.setDiagnoseInstitution("3");
                    break;
                case R.id.next_diagnosisOrganization_one_layout:
                    // Picking a sub-option moves the single "1" tag to it. Only the fifth
                    // sub-option opens its edit text.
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
                    setEdtFocusable(next_diagnosisOrganization_five_edt, true);

                    break;
//      尿妊娠试验结果
                case R.id.testResult_no_layout:
                    // Urine test results: the image index and the code are the same number.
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
                    // The three-argument setImageView also sets the description field: locked
                    // here, opened for codes 3 and 4.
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
                    // Arguable and other open the description, which the save then requires.
                    setImageView(bResult_imgArray, 3, BResult_describe_edt, true);
                    earlyPregnancy.setBultrasoundResult("3");
                    break;
                case R.id.BResult_other_layout:
                    setImageView(bResult_imgArray, 4, BResult_describe_edt, true);
                    earlyPregnancy.setBultrasoundResult("4");
                    break;
//      对孕前优生健康检查的评价
                case R.id.evaluate_verysatisfied_layout:
                    // Satisfaction: the image index and the code are the same number.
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
        // This switch runs for every click, whatever TAG is.
        switch (v.getId()) {
            case R.id.back:
                finish();

                break;
//妊娠1
            case R.id.Rlayout_11:
                // Saves one fetus's delivery details. Checks run in order, and the first failure
                // shows its toast, hides the overlay and stops. The order is: outcome 10 text,
                // birth weight, delivery date, gestational week, delivery place, then the other
                // text for institution and for way.
                progressBar.setVisibility(View.VISIBLE);
                ELogUtil.elog_error("妊娠结局为1、2、3、7、9\t中一个或者多个");
                // The tenth box carries "10" while it is ticked.
                if (pregnancy_outcomeList.get(pregnancy_outcomeList.size() - 1).getTag().equals("10")) {
                    if (pregnancy_outcome_edt.getText().toString().trim().equals("")) {
                        String toast = "妊娠结局10输入框不能为空";
                        XToastUtils.showLong(toast);
                        progressBar.setVisibility(View.GONE);
                        break;
                    }
                }
                // babyWeight and the other locals declared in this case stay in scope for the
                // later cases of the same switch, and each of those cases assigns them again
                // before use.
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
                // Text still equal to the placeholder means no date was picked.
                if (deliveryDate.equals("请选择")) {
                    XToastUtils.showLong("请选择分娩日期！");
                    progressBar.setVisibility(View.GONE);
                    break;
                }
//分娩孕周
                String gestationalWeek = "";
                // Only an exactly empty field fails here; the text is not trimmed.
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

                    // Reached when the last institution layout carries "3", the tag that
                    // setLinearLayoutTAG gives the other option; its text is then required.
                    if (deliveryInstitution_other_edt.getText().toString().trim().equals("")) {
                        String toast = "分娩机构第" + deliveryInstitutionLayoutList.size() + "项不能为空";
                        XToastUtils.showLong(toast);

                        progressBar.setVisibility(View.GONE);
                        break;
                    }
                }
//         分娩方式
                if (deliveryWayLayoutList.get(deliveryWayLayoutList.size() - 1).getTag().equals(deliveryWayLayoutList.size() + "")) {

                    // Same check for the delivery way, whose other option carries "4".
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
                // The map carries doctorId and code from followupInfo along with the collected
                // answers, and way is fixed at "3". fillNextFoetus is left as it is here.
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
                // The URL is the record's host followed by "//savePregnancy", and the reply
                // arrives as message 292.
                setPregnancyFrom(followupInfo.getHost() + "//savePregnancy", map);
                break;

//妊娠2
            case R.id.Rlayout_12:
                // Same checks and map as Rlayout_11. The difference is that fillNextFoetus is set
                // to 1 below, which makes the success handler reopen the screen for the next
                // fetus.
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


                // Set before sending, so message 292 sees it.
                fillNextFoetus=1;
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


            // Full save that includes the defect and maternal sections. It repeats the delivery
            // checks, then requires at least one defect, the defect 24 text, the hepatitis text,
            // the text of each ticked drug and harm box except the last, and the other level text.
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

                // Same tenth-outcome check as the shorter saves.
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
                // Defect 24 sits last and carries "24" while ticked.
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

                    // Index size-2 is hepatitis, and its "4-" tag makes this text required. The
                    // toast names item size-1, that is 4.
                    if (et_hepatitis.getText().toString().trim().equals("")) {
                        String toast = "患病情况第" + (motherDiseaseList.size() - 1) + "项不能为空";
                        XToastUtils.showLong(toast);

                        progressBar.setVisibility(View.GONE);
                        break;
                    }
                }


//    ***********************孕期服药情况*************************
                for (int i = 0; i < motherDrugList.size() - 1; i++) {
                    // The loop stops one short of the end because the fifth box has no edit text.
                    // Only ticked boxes need their text.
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
                    // Same rule for the harm boxes, with the same index pairing.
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

                    // levelList's last image carries "4" when other is chosen.
                    if (level_other__edt.getText().toString().trim().equals("")) {
                        String toast = "诊断级别第" + levelList.size() + "项不能为空";
                        XToastUtils.showLong(toast);

                        progressBar.setVisibility(View.GONE);
                        break;
                    }
                }


                // Computed here again, after every check has passed.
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

                // These groups use "0" as unselected, so the chosen tag comes back. For example,
                // the second fetus count option gives "2".
                foetusNum = getRadioButtonTAG(foetusNumList, 0+"");
                outcome = getRadioButtonTAG(outcomeList, 0+"");
                diagnosisBase = getRadioButtonTAG(diagnosisBaseList, 0+"");
                diagnosisTime = getRadioButtonTAG(diagnosisTimeList, 0+"");

                // Builds the defect, disease, drug, harm and level strings with the helpers; each
                // helper's comment gives its format.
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

                // The extra fields are the ones that Rlayout_11 and Rlayout_12 do not send.
                map.put("defect", defect);
                map.put("motherDisease", motherDisease);
                map.put("motherDrug", motherDrug);
                map.put("motherHarm", motherHarm);
                map.put("level", level);
                // way is fixed at "3" for every save in this screen.
                map.put("way", "3");

                setPregnancyFrom(followupInfo.getHost() + "//savePregnancy", map);
                break;

            // Same checks and fields as Rlayout_21. In addition, this path logs the full request
            // URL and sets fillNextFoetus to 1 before sending.
            case R.id.Rlayout_22:

                // The checks below match Rlayout_21 one for one, so a change to one path must be
                // copied to the other.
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
                    // As in Rlayout_21, a return here also skips getFocus at the end of onClick.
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
                // Logs the request as MyConstant.getUrl renders the host and map.
                ELogUtil.elog_error(MyConstant.getUrl(followupInfo.getHost() + "//savePregnancy?", map));
                fillNextFoetus = 1;
                setPregnancyFrom(followupInfo.getHost() + "//savePregnancy", map);
                break;

            // Level options. The image-only overload keeps the tags on the images in levelList,
            // and the fourth option opens level_other__edt.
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

            case R.id.btn_baocun_p:
                // Short save that sends only the outcome boxes. Unlike getPregnancyResult, it
                // demands at least one ticked box and, when the tenth is the last ticked, a
                // non-empty text. It sends finish "0" along with doctorId, code and way.
                ELogUtil.elog_error("妊娠结局不为1、2、3、4、7、9");

                //                妊娠结局
                pregnancyResult = "";
                List<CheckBox> pregnancy_outcome_checkBoxList = new ArrayList<>();
                for (int i = 0; i < pregnancy_outcomeList.size(); i++) {
                    if (!pregnancy_outcomeList.get(i).getTag().equals(0 + "")) {
                        pregnancy_outcome_checkBoxList.add(pregnancy_outcomeList.get(i));
                    }
                }
                // No ticked outcome means nothing to send.
                if (pregnancy_outcome_checkBoxList.size() == 0) {
                    String toast = "请选择本次妊娠结局";
                    XToastUtils.showLong(toast);
                    progressBar.setVisibility(View.GONE);
                    break;
                }
                // Same joining as getPregnancyResult: boxes 5 and 10 with text t give "5,10,t".
                for (int j = 0; j < pregnancy_outcome_checkBoxList.size(); j++) {
                    if (j != pregnancy_outcome_checkBoxList.size() - 1) {
                        pregnancyResult += pregnancy_outcome_checkBoxList.get(j).getTag() + ",";
                    } else if (j == pregnancy_outcome_checkBoxList.size() - 1) {
                        if (!pregnancy_outcome_checkBoxList.get(j).getTag().equals("10")) {
                            pregnancyResult += pregnancy_outcome_checkBoxList.get(j).getTag();
                        } else if (pregnancy_outcome_checkBoxList.get(j).getTag().equals("10")) {
                            if (pregnancy_outcome_edt.getText().toString().trim().equals("")) {
                                ELogUtil.elog_error("ssssssssssssss==" + 1);
                                String toast = "妊娠结局10输入框不能为空";
                                XToastUtils.showLong(toast);
                                progressBar.setVisibility(View.GONE);

                                // A missing tenth text focuses the clicked view and returns,
                                // skipping the rest of onClick.
                                getFocus(v);
                                return;
                            } else {
                                pregnancyResult += pregnancy_outcome_checkBoxList.get(j).getTag() +
                                        "," + pregnancy_outcome_edt.getText().toString().trim();
                            }
                        }
                    }
                }


                progressBar.setVisibility(View.VISIBLE);
                ELogUtil.elog_error("pregnancyResult==" + pregnancyResult);
                map = new HashMap<>();
                map.put("doctorId", followupInfo.getDoctorId());
                map.put("code", followupInfo.getCode());
                map.put("pregnancyResult", pregnancyResult);
                // finish "0" goes with this short save, as it does with the early save.
                map.put("finish", "0");

                map.put("way", "3");
                ELogUtil.elog_error(MyConstant.getUrl(followupInfo.getHost() + "//savePregnancy?", map));
                setPregnancyFrom(followupInfo.getHost() + "//savePregnancy", map);

                break;
//  分娩方式

            case R.id.deliveryWay_vaginal_delivery_layout:
                // Positions follow deliveryWayLayoutList: vaginal 0, accouche 1, cesarean 2, other
                // 3, and only other opens the text.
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
                // The picker answers through onActivityResult with request code 1 and result code
                // 4.
                Intent intent = new Intent(this, SelectCityAc.class);
                startActivityForResult(intent, 1);

                break;
// 分娩机构
            case R.id.deliveryInstitution_medical_institution_layout:
                // Positions follow deliveryInstitutionLayoutList: medical institution 0, home 1,
                // other 2, and other opens the text.
                setLinearLayoutTAG(deliveryInstitutionLayoutList, deliveryInstitutionImgList, 0, deliveryInstitution_other_edt);

                break;
            case R.id.deliveryInstitution_home_layout:
                setLinearLayoutTAG(deliveryInstitutionLayoutList, deliveryInstitutionImgList, 1, deliveryInstitution_other_edt);

                break;
            case R.id.deliveryInstitution_other_layout:
                setLinearLayoutTAG(deliveryInstitutionLayoutList, deliveryInstitutionImgList, 2, deliveryInstitution_other_edt);

                break;
            case R.id.deliveryDate_layout:
                // Opens the delivery date dialog unless one is already up.
                getDeliveryDateTimeDialog();

                break;
            default:
                break;
        }
// Runs after both switches unless a case returned.
getFocus(v);




    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView, which the framework enforces.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.add_followup);
        id = getIntent().getStringExtra("id");
        userId = getIntent().getStringExtra("userId");
        // The load goes out before init. Volley delivers its reply through the main looper after
        // onCreate returns, by which time the views and myHandler exist.
        selFollowUpXQ(id, userId);
        init();
        progressBar.setVisibility(View.VISIBLE);
        // switchTAG needs btn_baocun_e from init, and it sets the default early-pregnancy codes.
        switchTAG();
        // Created on the main thread, so messages sent from the worker threads in the network
        // callbacks are handled there. Message 292 reports a pregnancy save reply, 293 an early
        // save reply, 294 a loaded record, and 296 hides the overlay.
        myHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Gson gson = new Gson();
                switch (msg.what) {
                    case 293:
                        // Early save reply. A "success" state closes the screen, and anything else
                        // leaves the form open for another attempt.
                        EarlyPregnancyBean bean = gson.fromJson(jsonPostStr, EarlyPregnancyBean.class);
                        progressBar.setVisibility(View.VISIBLE);
                        if (bean != null && bean.getState() != null && bean.getState().equals("success")) {
                            XToastUtils.showLong("提交成功");
                            progressBar.setVisibility(View.GONE);
                            finish();
                        } else {
                            XToastUtils.showLong("提交失败");
                            progressBar.setVisibility(View.GONE);
                        }
                        break;
                    case 292:
                        // Pregnancy save reply; fillNextFoetus decides between closing and
                        // reopening.
                        PregnancyFromBean pregnancyFromBean = gson.fromJson(jsonPostStr, PregnancyFromBean.class);
                        if (pregnancyFromBean != null && pregnancyFromBean.getState() != null && pregnancyFromBean.getState().equals("success")) {
                            if (fillNextFoetus == 0) {
                                XToastUtils.showLong("提交成功");
                                progressBar.setVisibility(View.GONE);
                                finish();
                            } else if (fillNextFoetus == 1) {
                                XToastUtils.showLong("提交成功,请再次填写");
                                progressBar.setVisibility(View.GONE);
                                fillNextFoetus = 0;
                                // Starts a fresh copy of this screen with the same extras, then
                                // closes this one, so the form opens blank for the next fetus.
                                Intent intent = new Intent(Add_FollowUpInfoToUser.this, Add_FollowUpInfoToUser.class);
                                intent.putExtra("id", id);
                                intent.putExtra("userId", userId);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            XToastUtils.showLong("提交失败");
                            progressBar.setVisibility(View.GONE);
                        }
                        break;
                    case 294:
                        // Record loaded. Type "1" shows the early form and type "2" the outcome
                        // form, and an unread record is marked read first. A type other than these
                        // matches neither branch.
                        if (followupInfo != null) {
                            if (followupInfo.getType().equals("1")) {
                                if (followupInfo.getIsRead().equals("0")) {
                                    // Sends the mark-read request without waiting for it; its
                                    // reply is only logged.
                                    updateFollosRead();
                                }
                                progressBar.setVisibility(View.VISIBLE);
                                title.setText("早孕随访登记表");
                                Isresult.setVisibility(View.VISIBLE);
                               // The overlay stays for 2000 ms, then message 296 hides it.
                               new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Message message = new Message();
                                        message.what = 296;
                                        myHandler.sendMessage(message);
                                    }
                                }, 2000);
                            } else if (followupInfo.getType().equals("2")) {
                                if (followupInfo.getIsRead().equals("0")) {
                                    updateFollosRead();
                                }
                                progressBar.setVisibility(View.VISIBLE);
                                title.setText("妊娠结局记录表");
                                lin_e_pregnancy.setVisibility(View.VISIBLE);
                                /**
                                 * 2秒之后关闭等待窗口
                                 */
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Message message = new Message();
                                        message.what = 296;
                                        myHandler.sendMessage(message);
                                    }
                                }, 2000);
                            }
                        } else {
                            // No followupInfoList element in the reply, so the screen closes.
                            progressBar.setVisibility(View.GONE);
                            XToastUtils.showLong("没有查询到该条数据");
                            progressBar.setVisibility(View.GONE);
                            finish();
                        }
                        break;
                    case 296:
                        progressBar.setVisibility(View.GONE);
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    /**
     * 请求随访问卷
     */
    public void postFollowUpXQ(String url, final Map<String, String> map) {
        // 1.获取RequestQueue
        RequestQueue mQueue = getRequestQueue();
        // 2.创建XmlPostRequest
        // 3.将XmlPostRequest添加到RequestQueue中
        XmlPostRequest request = new XmlPostRequest(url, new Response.Listener<XmlPullParser>() {
            @Override
            public void onResponse(XmlPullParser response) {
                try {
                    // Walks the pull parser to the end of the document. A followupInfoList start
                    // tag begins a new FollowupInfo, and child tags fill its fields by name
                    // through nextText. Tags before the first list element are skipped. With
                    // several list elements, the last one is kept.
                    int type = response.getEventType();
                    while (type != XmlPullParser.END_DOCUMENT) {
                        switch (type) {
                            case XmlPullParser.START_DOCUMENT:
                                break;
                            case XmlPullParser.START_TAG:
                                // Each list element replaces the previous record object.
                                if ("followupInfoList".equals(response.getName())) {
                                    followupInfo = new FollowupInfo();
                                } else if (followupInfo == null) {
                                    // 列表节点之前的其他节点不处理
                                } else if ("id".equals(response.getName())) {
                                    followupInfo.setId(response.nextText());
                                } else if ("createTime".equals(response.getName())) {
                                    followupInfo.setCreateTime(response.nextText());
                                } else if ("docName".equals(response.getName())) {
                                    followupInfo.setDocName(response.nextText());
                                } else if ("doctorId".equals(response.getName())) {
                                    followupInfo.setDoctorId(response.nextText());
                                } else if ("host".equals(response.getName())) {
                                    followupInfo.setHost(response.nextText());
                                } else if ("isRead".equals(response.getName())) {
                                    followupInfo.setIsRead(response.nextText());
                                } else if ("mobileNo".equals(response.getName())) {
                                    followupInfo.setMobileNo(response.nextText());
                                } else if ("type".equals(response.getName())) {
                                    followupInfo.setType(response.nextText());
                                } else if ("userId".equals(response.getName())) {
                                    followupInfo.setUserId(response.nextText());
                                } else if ("code".equals(response.getName())) {
                                    followupInfo.setCode(response.nextText());
                                }
                                break;
                        }
                        // After nextText the parser stands on the end tag, so next moves on to the
                        // following event.
                        type = response.next();
                    }
                    // Message 294 is sent from a worker thread even when no record was found. The
                    // handler treats a null followupInfo as not found.
                    new Thread() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.what = 294;
                            myHandler.sendMessage(message);
                        }

                    }.start();
                } catch (XmlPullParserException e) {
                    // A malformed reply shows the retry control.
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    again.setVisibility(View.VISIBLE);
                } catch (IOException e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    again.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors get the shared hint and the retry control.
                NetErrorHint.showNetError(Add_FollowUpInfoToUser.this, error);
                progressBar.setVisibility(View.GONE);
                again.setVisibility(View.VISIBLE);
            }
        }, map);

        mQueue.add(request);
    }

    /**
     * 更新随访问卷的阅读状态
     */
    public void postUpdateFollowRead(String url, final Map<String, String> map) {
        // 1.获取RequestQueue
        RequestQueue mQueue = getRequestQueue();
        // 2.创建XmlPostRequest
        // 3.将XmlPostRequest添加到RequestQueue中
        XmlPostRequest request = new XmlPostRequest(url, new Response.Listener<XmlPullParser>() {
            @Override
            public void onResponse(XmlPullParser response) {
                try {
                    // Looks for a pass element and logs whether it reads "true". The screen does
                    // not change either way.
                    int type = response.getEventType();
                    while (type != XmlPullParser.END_DOCUMENT) {
                        switch (type) {
                            case XmlPullParser.START_DOCUMENT:
                                break;
                            case XmlPullParser.START_TAG:
                                if ("pass".equals(response.getName())) {
                                    String nextText = response.nextText();
                                    if (nextText.equals("true")) {
                                        ELogUtil.elog_error("pass   开始更新");
                                    } else {
                                        ELogUtil.elog_error("pass更新失败");
                                    }
                                }
                                break;
                        }
                        type = response.next();
                    }
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed mark-read request also shows the retry control.
                NetErrorHint.showNetError(Add_FollowUpInfoToUser.this, error);
                progressBar.setVisibility(View.GONE);
                again.setVisibility(View.VISIBLE);
            }
        }, map);
        mQueue.add(request);
    }

    public void selFollowUpXQ(String id, String key) {
        // sid, id and userId are the fields covered by the sign.
        Map<String, String> map = new HashMap<>();
        map.put("sid", "123");
        map.put("id", id);
        map.put("userId", key);
        // The sign is computed from the map string before it is added, so it covers the first
        // three entries and not itself.
        String sign = MyConstant.getSign(MyConstant.getMapString(map));
        map.put("sign", sign);
        postFollowUpXQ(selectFollowUpUrl + "?", map);
    }

    /**
     * Copies every answer field of rg into the request, along with doctorId and code from
     * followupInfo. finish "0" and way "3" are fixed. The URL is the record's host followed by
     * "//saveEarlyPregnancy".
     */
    public void setEarly(EarlyPregnancy rg, String url) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("doctorId", followupInfo.getDoctorId());
        ELogUtil.elog_error("doctorId  " + followupInfo.getDoctorId());
        map.put("code", followupInfo.getCode());
        ELogUtil.elog_error("code  " + followupInfo.getCode());
        map.put("lastMenstrualDate", rg.getLastMenstrualDate());
        ELogUtil.elog_error("lastMenstrualDate  " + rg.getLastMenstrualDate());
        map.put("isLmtAccurate", rg.getIsLmtAccurate());
        ELogUtil.elog_error("isLmtAccurate  " + rg.getIsLmtAccurate());
        map.put("folicAcidTime", rg.getFolicAcidTime());
        ELogUtil.elog_error("folicAcidTime  " + rg.getFolicAcidTime());
        map.put("folicAcidWay", rg.getFolicAcidWay());
        ELogUtil.elog_error("folicAcidWay  " + rg.getFolicAcidWay());
        map.put("eatMeatEgg", rg.getEatMeatEgg());
        ELogUtil.elog_error("eatMeatEgg " + rg.getEatMeatEgg());
        map.put("hateVegetables", rg.getHateVegetables());
        ELogUtil.elog_error("hateVegetables  " + rg.getHateVegetables());
        map.put("husbandIsSmoking", rg.getHusbandIsSmoking());
        ELogUtil.elog_error("husbandIsSmoking  " + rg.getHusbandIsSmoking());
        map.put("isSmoking", rg.getIsSmoking());
        ELogUtil.elog_error("isSmoking " + rg.getIsSmoking());
        map.put("isDrinking", rg.getIsDrinking());
        ELogUtil.elog_error("isDrinking " + rg.getIsDrinking());
        map.put("contactHarm", rg.getContactHarm());
        ELogUtil.elog_error("contactHarm " + rg.getContactHarm());
        map.put("disease", rg.getDisease());
        ELogUtil.elog_error("disease" + rg.getDisease());
        map.put("drug", rg.getDrug());
        ELogUtil.elog_error("drug " + rg.getDrug());
        map.put("diagnoseInstitution", rg.getDiagnoseInstitution());
        ELogUtil.elog_error("diagnoseInstitution " + rg.getDiagnoseInstitution());
        map.put("urinePregnancyResult", rg.getUrinePregnancyResult());
        ELogUtil.elog_error("urinePregnancyResult" + rg.getUrinePregnancyResult());
        map.put("bultrasoundResult", rg.getBultrasoundResult());
        ELogUtil.elog_error("bultrasoundResult" + rg.getBultrasoundResult());
        map.put("satisfaction", rg.getSatisfaction());
        ELogUtil.elog_error("satisfaction" + rg.getSatisfaction());
        map.put("way", "3");
        map.put("finish", "0");
        setEarlyPregnancy(followupInfo.getHost() + "//saveEarlyPregnancy", map);
    }

    /**
     * Posts the early answers as a JSON request. The reply text is kept in jsonPostStr, and
     * message 293 is sent from a new thread so the handler parses it on the main thread.
     */
    public void setEarlyPregnancy(String url, final Map<String, String> map) {
        // 获取RequestQueue对象
        RequestQueue requestQueue = getRequestQueue();
        // 将请求添加到requestQueue当中
        JsonPostRequest jsonRequest = new JsonPostRequest(url, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject response) {
                jsonPostStr = response.toString();
                new Thread() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 293;
                        myHandler.sendMessage(message);
                    }
                }.start();
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                // On error only the overlay is hidden, and the form stays open for another
                // attempt.
                NetErrorHint.showNetError(Add_FollowUpInfoToUser.this, error);
                progressBar.setVisibility(View.GONE);
            }
        }, map);
        requestQueue.add(jsonRequest);
    }

    /**
     * Opening sets both focus flags, takes focus and puts the cursor after the text. Locking
     * clears both flags. A TAG of 1 then locks the field whatever was asked.
     */
    public void setEdtFocusable(EditText et, boolean b) {
        if (b == true) {
            et.setFocusableInTouchMode(true);
            et.setFocusable(true);
            et.requestFocus();
            et.setSelection(et.getText().toString().length());
        } else {
            et.setFocusable(false);
            et.setFocusableInTouchMode(false);
        }
        if (TAG == 1) {//判断是否是查看
            et.setFocusable(false);
            et.setFocusableInTouchMode(false);
        }
    }

    /**
     * Toggle for sub-options without text. A tag of "0" becomes "1" with the pressed image, and
     * "1" goes back to "0". Other tags are ignored.
     */
    public void setNextImage(LinearLayout line, ImageView[] images, int c) {
        if (line.getTag().equals("0")) {
            images[c].setImageResource(R.drawable.xuanze_pressed);
            line.setTag("1");
        } else if (line.getTag().equals("1")) {
            images[c].setImageResource(R.drawable.xuanze);
            line.setTag("0");
        }

    }

    /**
     * Posts a pregnancy save as a JSON request. The reply text goes to jsonPostStr and message 292
     * follows from a new thread. On error only the overlay is hidden.
     */
    public void setPregnancyFrom(String url, final Map<String, String> map) {
        // 获取RequestQueue对象
        RequestQueue requestQueue = getRequestQueue();
        // 将请求添加到requestQueue当中
        JsonPostRequest jsonRequest = new JsonPostRequest(url, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject response) {
                jsonPostStr = response.toString();
                new Thread() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 292;
                        myHandler.sendMessage(message);
                    }
                }.start();
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(Add_FollowUpInfoToUser.this, error);
                progressBar.setVisibility(View.GONE);
            }
        }, map);
        requestQueue.add(jsonRequest);
    }

    /**
     * Tags an outcome box and opens or closes the form sections that depend on it. arr holds the
     * delivery outcomes at positions 0, 1, 2, 3, 6 and 8, which are outcomes 1, 2, 3, 4, 7 and 9.
     * Sections change when the first of them is ticked or the last is cleared.
     */
    public void setPregnancyOutcome(List<CheckBox> check, int c, Boolean b) {
        int[] arr = new int[]{0, 1, 2, 3, 6, 8};
        ELogUtil.elog_error("选择的是" + (c + 1));
        // Outcomes 1, 2, 3, 7 and 9 open layout_1 and layout01 and hide the short save.
        if (c == 0 || c == 1 || c == 2 || c == 6 || c == 8) {
            if (b) {
                boolean is = false;
                for (int i = 0; i < arr.length; i++) {
                    if (arr[i] == c) {
                        continue;
                    } else {
                        if (!check.get(arr[i]).getTag().equals("0")) {
                            is = true;
                            break;
                        }
                    }
                }
                // No other delivery outcome is ticked, so this is the first and the sections open.
                // Ticking outcome 1 while 7 is ticked finds 7 and changes nothing.
                if (!is) {
                    btn_baocun_p.setVisibility(View.GONE);
                    layout_1.setVisibility(View.VISIBLE);
                    layout01.setVisibility(View.VISIBLE);
                    ELogUtil.elog_error("-*************************显示控件******************");
                } else {
                    ELogUtil.elog_error("-*************************bu 显示控件******************");
                }
            } else {
                boolean is = false;
                for (int i = 0; i < arr.length; i++) {
                    if (arr[i] == c) {
                        continue;
                    } else {
                        if (!check.get(arr[i]).getTag().equals("0")) {
                            is = true;
                            break;
                        }
                    }
                }
                // Clearing the last delivery outcome closes the sections and brings back the short
                // save.
                if (!is) {
                    btn_baocun_p.setVisibility(View.VISIBLE);
                    layout_1.setVisibility(View.GONE);
                    layout01.setVisibility(View.GONE);
                    ELogUtil.elog_error("-*************************隐藏控件******************");
                } else {
                    ELogUtil.elog_error("-*************************bu 隐藏控件******************");
                }
            }

        }
        //异常妊娠结局
        if (c == 3) {
            if (b) {
                boolean is = false;
                for (int i = 0; i < arr.length; i++) {
                    if (arr[i] == c) {
                        continue;
                    } else {
                        if (!check.get(arr[i]).getTag().equals("0")) {
                            is = true;
                            break;
                        }
                    }
                }
                if (!is) {
                    btn_baocun_p.setVisibility(View.GONE);
                    layout_1.setVisibility(View.VISIBLE);
                }
                // layout01 is hidden whenever outcome 4 is ticked, even while other delivery
                // outcomes are still ticked.
                layout01.setVisibility(View.GONE);
                layout_2.setVisibility(View.VISIBLE);
                layout02.setVisibility(View.VISIBLE);
            } else {
                boolean is = false;
                for (int i = 0; i < arr.length; i++) {
                    if (arr[i] == c) {
                        continue;
                    } else {
                        if (!check.get(arr[i]).getTag().equals("0")) {
                            is = true;
                            break;
                        }
                    }
                }
                if (!is) {
                    btn_baocun_p.setVisibility(View.VISIBLE);
                    layout_1.setVisibility(View.GONE);
                    layout01.setVisibility(View.GONE);
                } else {
                    // Clearing outcome 4 while another delivery outcome remains brings layout01
                    // back.
                    layout01.setVisibility(View.VISIBLE);
                }
                layout_2.setVisibility(View.GONE);
                layout02.setVisibility(View.GONE);

            }

        }
        // The tag changes after the scans, and each scan skips this box, so its old state does not
        // affect the result.
        if (b) {
            check.get(c).setTag(c + 1 + "");
        } else {
            check.get(c).setTag(0 + "");
        }


        // The tenth box opens and locks its text.
        if (c == (check.size() - 1)) {
            setEdtFocusable(pregnancy_outcome_edt, b);
        }


    }

    /* 根据选中的radio设置tag，并切换相关布局的显示 */
    public void setRadioButtonIsMultyBirthTAG(List<RadioButton> lin_radiobtn, int whichID) {
        // whichID is the checked button's id. Yes, index 0, gets "1" and no, index 1, gets "2".
        // Yes then shows the second-pair save buttons and labels, and no hides them. An id not in
        // the list leaves the tags unchanged, and the visibility then follows those old tags.
        for (int i = 0; i < lin_radiobtn.size(); i++) {
            if (lin_radiobtn.get(i).getId() == whichID) {
                lin_radiobtn.get(i).setTag((i + 1) + "");
                for (int m = 0; m < lin_radiobtn.size(); m++) {
                    if (m != i) {
                        lin_radiobtn.get(m).setTag("0");
                    }
                }
                break;
            }
        }
        if(lin_radiobtn.get(0).getTag().equals("1")){
            Rlayout_12.setVisibility(View.VISIBLE);
            Rlayout_22.setVisibility(View.VISIBLE);
            Rlayout_tv1.setVisibility(View.VISIBLE);
            Rlayout_tv2.setVisibility(View.VISIBLE);
            Flag=1;
        }else if(lin_radiobtn.get(1).getTag().equals("2")){
            Rlayout_12.setVisibility(View.GONE);
            Rlayout_22.setVisibility(View.GONE);
            Rlayout_tv1.setVisibility(View.GONE);
            Rlayout_tv2.setVisibility(View.GONE);
            Flag=0;
        }

    }

    /* 选中的radio的tag设为序号+1，其余设为0 */
    public void setRadioButtonTAG(List<RadioButton> lin_radiobtn, int whichID) {
        // Gives the checked button its index plus one and every other button "0". An id not in the
        // list changes nothing.
        for (int i = 0; i < lin_radiobtn.size(); i++) {
            if (lin_radiobtn.get(i).getId() == whichID) {
                lin_radiobtn.get(i).setTag((i + 1) + "");
                for (int m = 0; m < lin_radiobtn.size(); m++) {
                    if (m != i) {
                        lin_radiobtn.get(m).setTag("0");
                    }
                }
                break;
            }
        }
    }

    /* 选中的radio的tag设为序号，其余设为-1 */
    public void setRadioButtonTAGs(List<RadioButton> lin_radiobtn, int whichID) {
        // Gives the checked button its index and every other button "-1", then logs all tags.
        // Picking the third of five leaves "-1","-1","2","-1","-1".
        for (int i = 0; i < lin_radiobtn.size(); i++) {
            if (lin_radiobtn.get(i).getId() == whichID) {
                lin_radiobtn.get(i).setTag(i+ "");
                for (int m = 0; m < lin_radiobtn.size(); m++) {
                    if (m != i) {
                        lin_radiobtn.get(m).setTag("-1");
                    }
                }
                break;
            }
        }
        for(RadioButton radioButton:lin_radiobtn){
            ELogUtil.elog_error(radioButton.getTag()+"");
        }
    }


    /* 获得时间，个位数的月和日前补0 */
    public String setTimeText(int year, int monthOfYear, int dayOfMonth) {
        // Pads single-digit months and days with a zero: month 3 and day 7 give "-03" and "-07",
        // while 11 and 25 stay as they are.
        String Time_EndMenTime = year + "-" + monthOfYear;
        int[] days = {1, 2, 3, 4, 5, 6, 7, 8, 9};
        for (int mm = 0; mm < days.length; mm++) {
            if (monthOfYear == days[mm]) {
                Time_EndMenTime = year + "-" + "0" + monthOfYear;
                break;
            }
        }
        String dayText = "-" + dayOfMonth;
        for (int dd = 0; dd < days.length; dd++) {
            if (dayOfMonth == days[dd]) {
                dayText = "-" + "0" + dayOfMonth;
                break;
            }
        }
        return Time_EndMenTime + dayText;
    }
    /* 默认初始化 */

    public void switchTAG() {
        // Resets the early-pregnancy codes to their defaults: "0" for each, except
        // diagnoseInstitution at "1". A save with untouched questions therefore still sends a
        // value for each field.
        earlyPregnancy = new EarlyPregnancy();
        earlyPregnancy.setIsLmtAccurate("0");
        earlyPregnancy.setFolicAcidTime("0");
        earlyPregnancy.setFolicAcidWay("0");
        earlyPregnancy.setEatMeatEgg("0");
        earlyPregnancy.setHateVegetables("0");
        earlyPregnancy.setHusbandIsSmoking("0");
        earlyPregnancy.setIsSmoking("0");
        earlyPregnancy.setIsDrinking("0");
        earlyPregnancy.setContactHarm("0");
        earlyPregnancy.setDisease("0");
        earlyPregnancy.setDrug("0");
        earlyPregnancy.setDiagnoseInstitution("1");
        earlyPregnancy.setUrinePregnancyResult("0");
        earlyPregnancy.setBultrasoundResult("0");
        earlyPregnancy.setSatisfaction("0");
        btn_baocun_e.setVisibility(View.VISIBLE);

    }
    /* 提交服务器 */

    public void updateFollosRead() {
        // Same signed map as selFollowUpXQ, built from the id and userId fields. The request is
        // logged before it is sent.
        Map<String, String> params = new HashMap<String, String>();
        params.put("sid", "123");
        params.put("id",id);
        params.put("userId",userId);
        params.put("sign", MyConstant.getSign(MyConstant.getMapString(params)));
        ELogUtil.elog_error(MyConstant.getUrl(updateFollowupIsRead + "?", params));
        postUpdateFollowRead(updateFollowupIsRead + "?", params);

    }
}
