/*
 * Backs a follow-up record form. Check box and radio group changes are routed by widget id to
 * helpers that store a selection code in each widget's tag and enable or show the related text
 * fields and rows. A date dialog writes a zero-padded delivery date, and a returned activity
 * result fills in the province and city. setEarlyPregnancy posts a parameter map with Volley and
 * passes success on to myHandler as a message. The widget lists must be filled before any listener
 * fires, in the same order as the indexes used in the switches.
 */
package com.Symevia.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.xmlService.JsonPostRequest;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as its own listener for clicks, check boxes and radio groups, so every registered widget
 * reports to the switches below, which branch on the view or group id.
 */
public class Add_FollowUpInfoToUser extends BaseAct implements View.OnClickListener, CheckBox.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {


    private TextView deliveryProvinceCity_Text; //分娩地点
    /**
     * These two rows and the two labels Rlayout_tv1 and Rlayout_tv2 are shown or hidden together
     * by the multi-birth choice.
     */
    private RelativeLayout Rlayout_12;
    private RelativeLayout Rlayout_22;
    /**
     * Made editable only while the last box in defectList is checked.
     */
    private EditText defect_24_edt;


    private TextView deliveryDate_text; //分娩日期



    /**
     * Each list is indexed in the order the listener switches assume. A widget's tag holds its
     * current code, so the tags carry the form's answers.
     */
    private List<RadioButton> isMultyBirthList;
    private List<RadioButton> babyGenderList;
    private List<CheckBox> pregnancy_outcomeList;
    private List<CheckBox> defectList;


    private Map<String,String> map ;
    private String id;
    /**
     * Filled only by onActivityResult.
     */
    private String deliveryProvince;
    private String deliveryCity;
    /**
     * Made editable only while the second-to-last box in motherDiseaseList is checked.
     */
    private EditText et_hepatitis;//肝炎文本框


    private List<RadioButton> outcomeList;
    private List<CheckBox> motherDiseaseList;
    /**
     * Each EditText list pairs with the check box list of the same topic by index. The last check
     * box of each topic never touches its edit list.
     */
    private List<EditText> motherDrugEdtList;
    private List<CheckBox> motherDrugList;
    private List<EditText> motherHarmEdtList;
    private List<CheckBox> motherHarmList;

    /**
     * Date text pending in the open dialog. It reaches deliveryDate_text only when the user
     * confirms.
     */
    private String dateStr;
    /**
     * Holds the body of the most recent successful response as a string.
     */
    private String jsonPostStr;
    private Handler myHandler;
    /**
     * Non-null only while the date dialog exists, which stops a second dialog from being built on
     * top of it.
     */
    private Dialog dialog;
    private List<RadioButton> survivalSituationList;
    private List<RadioButton> foetusNumList;
    private List<RadioButton> diagnosisBaseList;
    private List<RadioButton> diagnosisTimeList;
    private TextView Rlayout_tv1;
    private TextView Rlayout_tv2;
    /**
     * Set to 1 when the first multi-birth button is chosen and back to 0 when the second is
     * chosen. It starts at 0.
     */
    private int  Flag=0;
    private List<RadioButton> wayList;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each case passes the box's position within its list, for example defect_1401 passes 13
        // because it is the fourteenth defect box. If these numbers drift from the list order, the
        // wrong box gets tagged or get() throws IndexOutOfBoundsException.
        switch (buttonView.getId()) {
            //kaiqi 妊娠结局
            case R.id.pregnancy_outcome_1:
                setPregnancyOutcome(pregnancy_outcomeList,0,isChecked);
                break;
            case R.id.pregnancy_outcome_2:
                setPregnancyOutcome(pregnancy_outcomeList,1,isChecked);
                break;
            case R.id.pregnancy_outcome_3:
                setPregnancyOutcome(pregnancy_outcomeList,2,isChecked);
                break;
            case R.id.pregnancy_outcome_4:
                setPregnancyOutcome(pregnancy_outcomeList,3,isChecked);
                break;
            case R.id.pregnancy_outcome_5:
                setPregnancyOutcome(pregnancy_outcomeList,4,isChecked);
                break;
            case R.id.pregnancy_outcome_6:
                setPregnancyOutcome(pregnancy_outcomeList,5,isChecked);
                break;
            case R.id.pregnancy_outcome_7:
                setPregnancyOutcome(pregnancy_outcomeList,6,isChecked);
                break;
            case R.id.pregnancy_outcome_8:
                setPregnancyOutcome(pregnancy_outcomeList,7,isChecked);
                break;
            case R.id.pregnancy_outcome_9:
                setPregnancyOutcome(pregnancy_outcomeList,8,isChecked);
                break;
            case R.id.pregnancy_outcome_10:
                setPregnancyOutcome(pregnancy_outcomeList,9,isChecked);
                break;
            //妊娠结局 END

            //开启 妊娠出生缺陷
            case R.id.defect_01:
                setPregnancyDefectTAG(defectList,0,isChecked);
                break;
            case R.id.defect_02:
                setPregnancyDefectTAG(defectList,1,isChecked);

                break;
            case R.id.defect_03:
                setPregnancyDefectTAG(defectList,2,isChecked);

                break;
            case R.id.defect_04:
                setPregnancyDefectTAG(defectList,3,isChecked);

                break;
            case R.id.defect_05:

                setPregnancyDefectTAG(defectList,4,isChecked);
                break;
            case R.id.defect_06:

                setPregnancyDefectTAG(defectList,5,isChecked);
                break;
            case R.id.defect_07:

                setPregnancyDefectTAG(defectList,6,isChecked);
                break;
            case R.id.defect_08:

                setPregnancyDefectTAG(defectList,7,isChecked);
                break;
            case R.id.defect_09:

                setPregnancyDefectTAG(defectList,8,isChecked);
                break;
            case R.id.defect_10:

                setPregnancyDefectTAG(defectList,9,isChecked);
                break;
            case R.id.defect_11:

                setPregnancyDefectTAG(defectList,10,isChecked);
                break;
            case R.id.defect_12:

                setPregnancyDefectTAG(defectList,11,isChecked);
                break;
            case R.id.defect_13:

                setPregnancyDefectTAG(defectList,12,isChecked);
                break;
            case R.id.defect_1401:

                setPregnancyDefectTAG(defectList,13,isChecked);
                break;
            case R.id.defect_1402:

                setPregnancyDefectTAG(defectList,14,isChecked);
                break;
            case R.id.defect_1501:

                setPregnancyDefectTAG(defectList,15,isChecked);
                break;
            case R.id.defect_1502:

                setPregnancyDefectTAG(defectList,16,isChecked);
                break;
            case R.id.defect_1503:

                setPregnancyDefectTAG(defectList,17,isChecked);
                break;
            case R.id.defect_1504:

                setPregnancyDefectTAG(defectList,18,isChecked);
                break;
            case R.id.defect_1601:

                setPregnancyDefectTAG(defectList,19,isChecked);
                break;
            case R.id.defect_1602:

                setPregnancyDefectTAG(defectList,20,isChecked);
                break;
            case R.id.defect_1603:

                setPregnancyDefectTAG(defectList,21,isChecked);
                break;
            case R.id.defect_1604:

                setPregnancyDefectTAG(defectList,22,isChecked);
                break;
            case R.id.defect_1701:

                setPregnancyDefectTAG(defectList,23,isChecked);
                break;
            case R.id.defect_1702:

                setPregnancyDefectTAG(defectList,24,isChecked);
                break;
            case R.id.defect_1703:

                setPregnancyDefectTAG(defectList,25,isChecked);
                break;
            case R.id.defect_1704:

                setPregnancyDefectTAG(defectList,26,isChecked);
                break;
            case R.id.defect_18:

                setPregnancyDefectTAG(defectList,27,isChecked);
                break;
            case R.id.defect_19:

                setPregnancyDefectTAG(defectList,28,isChecked);
                break;
            case R.id.defect_20:

                setPregnancyDefectTAG(defectList,29,isChecked);
                break;
            case R.id.defect_21:

                setPregnancyDefectTAG(defectList,30,isChecked);
                break;
            case R.id.defect_22:

                setPregnancyDefectTAG(defectList,31,isChecked);
                break;
            case R.id.defect_23:

                setPregnancyDefectTAG(defectList,32,isChecked);
                break;
            case R.id.defect_24:

                setPregnancyDefectTAG(defectList,33,isChecked);
                break;
            //妊娠出生缺陷 END*****************************

            //开启 产妇病史
            case R.id.cb_have_a_fever:
                // Index 3 is the box whose helper also toggles et_hepatitis.
                setMotherDiseaseTAG(motherDiseaseList,0,isChecked);
                break;
            case R.id.cb_rubella:
                setMotherDiseaseTAG(motherDiseaseList,1,isChecked);
                break;
            case R.id.cb_cytomegalovirus:
                setMotherDiseaseTAG(motherDiseaseList,2,isChecked);
                break;
            case R.id.cb_hepatitis:
                setMotherDiseaseTAG(motherDiseaseList,3,isChecked);
                break;
            case R.id.cb_prevalence_other:
                setMotherDiseaseTAG(motherDiseaseList,4,isChecked);
                break;
            //产妇病史 END*****************************************************

            //开启 产妇 用药情况
            case R.id.cb_sulfonamides:
                // Drug and harm boxes also pass their edit list, so boxes 0 to 3 unlock the
                // matching EditText.
                setMotherDrugTAG(motherDrugList,0,isChecked,motherDrugEdtList);
                break;
            case R.id.cb_Antibiotics:
                setMotherDrugTAG(motherDrugList,1,isChecked,motherDrugEdtList);

                break;
            case R.id.cb_The_pill:
                setMotherDrugTAG(motherDrugList,2,isChecked,motherDrugEdtList);

                break;
            case R.id.cb_tranquilizer:
                setMotherDrugTAG(motherDrugList,3,isChecked,motherDrugEdtList);
                break;
            case R.id.cb_medication_other:
                setMotherDrugTAG(motherDrugList,4,isChecked,motherDrugEdtList);
                break;
            //产妇用药情况 End******************************

            //开启 产妇有害物接触情况
            case R.id.cb_pesticide:
                setMotherHarmTAG(motherHarmList,0,isChecked,motherHarmEdtList);
                break;
            case R.id.cb_radial:
                setMotherHarmTAG(motherHarmList,1,isChecked,motherHarmEdtList);

                break;
            case R.id.cb_intemperance:
                setMotherHarmTAG(motherHarmList,2,isChecked,motherHarmEdtList);

                break;
            case R.id.cb_chemical:
                setMotherHarmTAG(motherHarmList,3,isChecked,motherHarmEdtList);

                break;
            case R.id.cb_exposed_to_pesticides_other:
                setMotherHarmTAG(motherHarmList,4,isChecked,motherHarmEdtList);

                break;
            //产妇有害接触情况 END******************************
            default:
                // Boxes with unlisted ids keep whatever tag they had.
                break;
        }


    }

    /**
     * A checked box gets the tag i+1 followed by "-". Integer addition runs before concatenation,
     * so i=2 gives "3-", not "21-". An unchecked box gets "0".
     */
    private void setMotherHarmTAG(List<CheckBox> motherHarmList,int i,boolean isChecked,List<EditText> motherHarmEdtList) {
        if(isChecked){
            motherHarmList.get(i).setTag(i+1+"-");
        }else {
            motherHarmList.get(i).setTag("0");
        }
        // The last box skips the edit list, so that list only needs entries for indexes up to
        // size-2.
        if(i!=motherHarmList.size()-1){
            setEdtFocusable(motherHarmEdtList.get(i),isChecked);
        }

    }

    /**
     * Uses the same tag scheme as the harm boxes: index 0 checked gives "1-", unchecked gives "0".
     */
    private void setMotherDrugTAG(List<CheckBox> motherDrugList,int i,boolean isChecked,List<EditText> motherDrugEdtList) {
        if(isChecked){
            motherDrugList.get(i).setTag(i+1+"-");

        }else {
            motherDrugList.get(i).setTag("0");
        }
        if(i!=motherDrugList.size()-1){
            setEdtFocusable(motherDrugEdtList.get(i),isChecked);
        }

    }

    /**
     * Tags work as in the drug and harm helpers. Only the second-to-last box toggles et_hepatitis;
     * with five boxes that is index 3, cb_hepatitis.
     */
    private void setMotherDiseaseTAG(List<CheckBox> motherDiseaseList,int i,Boolean isChecked) {
        if(isChecked){
            motherDiseaseList.get(i).setTag(i+1+"-");

        }else {
            motherDiseaseList.get(i).setTag("0");
        }

        if(motherDiseaseList.size()-2==i){
            setEdtFocusable(et_hepatitis,isChecked);
        }

    }




    // 缺陷项的标签：01-13 单项，14-x / 15-x / 16-x / 17-x 为子项，之后为 18 起的单项
    private void setPregnancyDefectTAG(List<CheckBox> defectList,int i,boolean isChecked){
        // Indexes from 27 to the last box become plain numbers by subtracting 9, so 27 gives "18"
        // and 33 gives "24". Any index past the end falls through every branch and sets no tag.
        if(i>26&&i<=defectList.size()-1){
            if(isChecked){
                defectList.get(i).setTag(""+(i-9));

            }else {
                defectList.get(i).setTag("0");
            }
            // Only the final box has a free-text field, and its editability follows the box.
            if(i==defectList.size()-1){
                setEdtFocusable(defect_24_edt,isChecked); //焦点
            }
        }else
        if(i<=26&&i>14){
            if(i-15>=0&&i-15<4){
                if(isChecked){
                    defectList.get(i).setTag("15-"+(i-15+1));
                }else {
                    defectList.get(i).setTag("0");
                }
            }else if(i-15>=4&&i-15<8){
                if(isChecked){
                    defectList.get(i).setTag("16-"+(i-15-4+1));
                }else {
                    defectList.get(i).setTag("0");
                }
            }else if(i-15>=8&&i-15<12){
                if(isChecked){
                    defectList.get(i).setTag("17-"+(i-15-4-4+1));
                }else {
                    defectList.get(i).setTag("0");
                }
            }
        }else if(i<=14&&i>12){
            if(isChecked){
                defectList.get(i).setTag("14-"+(i-12));
            }else {
                defectList.get(i).setTag("0");
            }
        }else if(i<=12&&i>=9){
            if(isChecked){
                defectList.get(i).setTag(""+(i+1));
            }else {
                defectList.get(i).setTag("0");
            }
        }else if(i<9){
            if(isChecked){
                defectList.get(i).setTag("0"+(i+1));
            }else {
                defectList.get(i).setTag("0");
            }
        }


    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Most groups use one-based tags with "0" for the rest. survivalSituation_RG and way_RG
        // use zero-based tags with "-1" for the rest.
        switch (group.getId()) {
            case R.id.babyGender_RG:
                setRadioButtonTAG(babyGenderList,checkedId);
                break;
            case R.id.isMultyBirth_RG:
                setRadioButtonIsMultyBirthTAG(isMultyBirthList,checkedId);
                break;
            case R.id.survivalSituation_RG:
                setRadioButtonTAGs(survivalSituationList,checkedId);
                break;
            case R.id.way_RG:
                setRadioButtonTAGs(wayList,checkedId);
                break;
            case R.id.foetusNum_RG:
                setRadioButtonTAG(foetusNumList,checkedId);
                System.out.println();
                break;
            case R.id.outcome_RG:
                setRadioButtonTAG(outcomeList,checkedId);
                break;
            case R.id.diagnosisBase_RG:
                setRadioButtonTAG(diagnosisBaseList,checkedId);

                break;
            case R.id.diagnosisTime_RG:
                setRadioButtonTAG(diagnosisTimeList,checkedId);

                break;
            default:
                break;
        }
    }

    /**
     * Tags the chosen button as in setRadioButtonTAG, then shows or hides the extra rows. It
     * expects at least two buttons, because the second is read by index.
     */
    public void setRadioButtonIsMultyBirthTAG(List<RadioButton> radioButtonList, int checkedId) {
        for(int i=0;i<radioButtonList.size();i++){
            if(radioButtonList.get(i).getId()==checkedId){
                radioButtonList.get(i).setTag(""+(i+1));
                for(int j=0;j<radioButtonList.size();j++){
                    if(j!=i){
                        radioButtonList.get(j).setTag("0");
                    }
                }
                break;
            }
        }

        // A first-button tag of "1" shows the four views and sets Flag to 1. A second-button tag
        // of "2" hides them and sets Flag to 0. Otherwise visibility and Flag stay as they were.
        if(radioButtonList.get(0).getTag().equals("1")){
            Rlayout_12.setVisibility(View.VISIBLE);
            Rlayout_22.setVisibility(View.VISIBLE);
            Rlayout_tv1.setVisibility(View.VISIBLE);
            Rlayout_tv2.setVisibility(View.VISIBLE);
            Flag=1;
        }else if(radioButtonList.get(1).getTag().equals("2")){
            Rlayout_12.setVisibility(View.GONE);
            Rlayout_22.setVisibility(View.GONE);
            Rlayout_tv1.setVisibility(View.GONE);
            Rlayout_tv2.setVisibility(View.GONE);
            Flag=0;
        }
    }

    /**
     * The checked button gets its one-based position and all others get "0". For example, choosing
     * the third of four gives "0","0","3","0". An id not found in the list changes no tags.
     */
    public void setRadioButtonTAG(List<RadioButton> radioButtonList, int checkedId) {
        for(int i=0;i<radioButtonList.size();i++){
            if(radioButtonList.get(i).getId()==checkedId){
                radioButtonList.get(i).setTag(""+(i+1));

                for(int j=0;j<radioButtonList.size();j++){
                    if(j!=i){
                        radioButtonList.get(j).setTag("0");
                    }
                }
                break;
            }
        }
    }

    /**
     * Zero-based variant: choosing the third button tags it "2" and the others "-1". Here "0"
     * means the first option was chosen, so the unselected marker has to be "-1".
     */
    public void setRadioButtonTAGs(List<RadioButton> radioButtonList, int checkedId) {
        for(int i=0;i<radioButtonList.size();i++){
            if(radioButtonList.get(i).getId()==checkedId){
                radioButtonList.get(i).setTag(""+i);

                for(int j=0;j<radioButtonList.size();j++){
                    if(j!=i){
                        radioButtonList.get(j).setTag("-1");
                    }
                }
                break;
            }
        }
        // Writes every tag in the group to standard output.
        for (RadioButton radioButton: radioButtonList){
            System.out.println(radioButton.getTag());
        }

    }

    /**
     * Builds and shows the delivery-date dialog only when none is open. Picker changes go into
     * dateStr, confirm copies it to deliveryDate_text, and both buttons dismiss the dialog.
     */
    public  void getDeliveryDateTimeDialog(){
        if (dialog == null) {
            RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.choosedatedialog, null);
            TextView promptText = (TextView)layout.findViewById(R.id.selText);
            promptText.setText("请选择分娩日期:");
            final DatePicker datePicker = (DatePicker) layout.findViewById(R.id.datePicker);
            RelativeLayout confirm = (RelativeLayout) layout.findViewById(R.id.confirm);
            RelativeLayout giveup = (RelativeLayout) layout.findViewById(R.id.giveup);

            // The dialog is shown first and then given the inflated layout as its content.
            dialog = new AlertDialog.Builder(this, R.style.dialog).show();
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(true);//点击区域外  等同于 点击返回键
            android.view.WindowManager.LayoutParams params = dialog.getWindow()
                    .getAttributes();
            dialog.getWindow().setAttributes(params);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialogs) {
                    // Clearing the field on any dismissal lets the next call build a fresh dialog.
                    dialog = null;
                }
            });

            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                final Calendar calendar = Calendar.getInstance();
                final Calendar c = Calendar.getInstance();
                Date date = null;
                // Starts the picker on the previously entered date. If the text is empty or fails
                // to parse as yyyy-MM-dd, date stays null and c remains at the current time.
                if(!deliveryDate_text.getText().toString().trim().equals("")){
                    try {
                        date = sdf.parse(deliveryDate_text.getText().toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (date != null) {
                        c.setTime(date);
                    }
                }
                // Seeds dateStr with the starting date, so confirming without touching the picker
                // still writes a date. Calendar months are zero-based, hence the +1.
                dateStr = setTimeText(c.get(Calendar.YEAR), c.get(Calendar.MONTH)+1, c.get(Calendar.DATE));
                //DatePicker 本身有日历界面显示，所以不需要自定义日历
                datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The picker also reports zero-based months. For example, a change to
                        // 2021, 0, 5 stores "2021-01-05".
                        dateStr = setTimeText(year, monthOfYear + 1, dayOfMonth);


                    }
                });

                calendar.add(Calendar.DATE, 0);//日期


                // Later dates cannot be picked, so the delivery date can be no later than today.
                datePicker.setMaxDate(calendar.getTimeInMillis());//最大日期 等于 当前日期

                try {
                    date = sdf.parse("1900-01-01");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // c is reused for the lower bound because its starting date has already been
                // passed to init.
                c.setTime(date);
                c.add(Calendar.DATE, 0);//日期
                datePicker.setMinDate(c.getTimeInMillis()); //最小日期
                confirm.setOnClickListener(new View.OnClickListener() {  //确定按钮
                    @Override
                    public void onClick(View view) {
                        // Writes the last date the picker reported, or the seeded one.
                        deliveryDate_text.setText(dateStr);
                        dialog.dismiss();
                    }
                });
                giveup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  //获取省市
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1 with result code 4; every other result is ignored. The
        // extras must be present. A missing key yields null, which the concatenation shows as
        // "null".
        if (requestCode == 1 && resultCode == 4) {
            Bundle MarsBuddle = data.getExtras();
            deliveryProvince = MarsBuddle.getString("deliveryProvince"); //获取省
            deliveryCity = MarsBuddle.getString("deliveryCity"); //获取市
            System.out.println("deliveryProvince==" + deliveryProvince + "\n" + "deliveryCity==" + deliveryCity);
            // Shows province and city separated by two spaces.
            deliveryProvinceCity_Text.setText(deliveryProvince+"  "+deliveryCity);
        }
    }

    /**
     * Builds year-month-day with the month and day zero-padded below 10, for example (2020,3,7)
     * gives "2020-03-07" and (2020,11,5) gives "2020-11-05".
     */
    public  String setTimeText(int year, int month, int day){
        String datetString="";
        datetString=year+"";
        int array[]={1,2,3,4,5,6,7,8,9};
        for (int j = 0; j <array.length ; j++) {
            if(month==array[j]){
                datetString+="-0"+month;
                for (int i = 0; i <array.length ; i++) {
                    if(day==array[i]){
                        datetString+="-0"+day;
                        break;
                    }
                }
                // If the padded day was not added, the day is 10 or more and is appended as is, so
                // (2020,1,10) gives "2020-01-10".
                if(!datetString.contains("-0"+day)){
                    datetString+="-"+day;
                }
                break;
            }

        }
        // Reached only when the month was not padded above, that is months 10 to 12, because no
        // other "-0"+month substring can exist yet. For example, (2020,10,1) gives "2020-10-01".
        if(!datetString.contains("-0"+month)){
            datetString+="-"+month;
            for (int i = 0; i <array.length ; i++) {
                if(day==array[i]){
                    datetString+="-0"+day;
                    break;
                }
            }
            if(!datetString.contains("-0"+day)){
                datetString+="-"+day;
            }

        }
        return datetString;
    }


    /**
     * Sends params to url as a JsonPostRequest on a new queue. Success stores the body and signals
     * myHandler, and failure passes the error to NetErrorHint.showNetError.
     */
    public void setEarlyPregnancy(String url,Map<String,String> params){
        // A new queue is created on each call, and both callbacks stop it after the single request
        // finishes.
        final RequestQueue mQueue = Volley.newRequestQueue(this);
        Request<JSONObject> jsonPostRequest;
        jsonPostRequest =new JsonPostRequest(url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        jsonPostStr = response.toString();
                        mQueue.stop();
                        // A separate thread sends a message with what set to 293, which myHandler
                        // must handle to act on jsonPostStr.
                        new Thread(){
                            public void run(){
                                Message msg = new Message();
                                msg.what = 293;
                                myHandler.sendMessage(msg);
                            };
                        }.start();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The queue is stopped here too, so a failed call leaves no running queue.
                        mQueue.stop();
                        NetErrorHint.showNetError(Add_FollowUpInfoToUser.this, error);
                    }
                },params);

        mQueue.add(jsonPostRequest);
    }
}
