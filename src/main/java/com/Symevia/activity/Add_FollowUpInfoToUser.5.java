/*
 * Supports a form screen whose choice widgets keep their selection in view tags, where "0" means
 * unselected and any other string is the code of the chosen option. Selection helpers write those
 * tags, swap each option's image between xuanze_pressed and xuanze, and enable a free-text
 * EditText when the option that needs it is picked. Reader helpers later walk the same widgets and
 * join the non-"0" tags, plus any free text, into comma-separated strings for upload.
 * Pregnancy-outcome check boxes also show or hide follow-on layouts and the save button, a date
 * dialog fills the end-menstruation text view, and form maps are posted through a shared Volley
 * queue with success reported to myHandler.
 */
package com.Symevia.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.entity.EarlyPregnancy;
import com.Symevia.entity.FollowupInfo;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.xmlService.JsonPostRequest;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Add_FollowUpInfoToUser extends BaseAct implements View.OnClickListener
,CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener{


    /**
     * Free-text companion of the last pregnancy-outcome box; its trimmed text follows tag "10" in
     * pregnancyResult, and setPregnancyOutcome switches its focusability when the last box
     * changes.
     */
    private EditText pregnancy_outcome_edt;
    /**
     * Follow-on sections that setPregnancyOutcome shows or hides depending on which outcome boxes
     * are ticked; layout_2 and layout02 respond only to box index 3.
     */
    private LinearLayout layout_1,layout_2,layout01,layout02;
    /**
     * Save button, hidden by setPregnancyOutcome while a follow-on section is opened and shown
     * again once no other box in the outcome group is ticked.
     */
    private Button btn_baocun_p;
    /**
     * Outcome check boxes whose tags hold "0" or the 1-based index of a ticked box, as written by
     * setPregnancyOutcome; getPregnancyResult reads this list.
     */
    private List<CheckBox> pregnancy_outcomeList;
    /**
     * Comma-joined outcome codes, rebuilt from an empty string on every getPregnancyResult call.
     */
    private String pregnancyResult;

    /**
     * Supplies doctorId, code and the host base address used by setEarly, so it must be set before
     * setEarly runs.
     */
    private FollowupInfo followupInfo;
    private Dialog dialog;
    private String jsonPostStr;
    private Map<String, String> map;
    /**
     * Receives message 292 after a successful post in setPregnancyFrom; it must be assigned before
     * any response arrives.
     */
    private Handler myHandler;
    /**
     * Static, so one Volley queue is shared by every instance of this activity for as long as the
     * process lives.
     */
    private static RequestQueue sQueue;
    private String id;

    /**
     * Option lists read through the tag helpers; each element's tag is "0" or an option code.
     */
    private List<CheckBox> defectList;
    private List<RadioButton> foetusNumList;
    private List<RadioButton> survivalSituationList;
    private List<LinearLayout> deliveryInstitutionLayoutList;

    /**
     * Non-null only while the date dialog exists; its dismiss listener clears it so the next call
     * builds a fresh dialog.
     */
    private Dialog dialog_e;
    /**
     * Date string the dialog writes on confirm, kept in step with the picker by its change
     * listener.
     */
    private String dateStr_e;
    /**
     * Holds the chosen date as yyyy-MM-dd; it both seeds the picker and receives the confirmed
     * date.
     */
    private TextView endMenstruationTime_tv;



    /**
     * Concatenates the tags of images not marked "0"; tags before the last image are appended with
     * no separator, and only a selected last image adds a comma and the EditText text. Example:
     * tags "0","2","0" give "2"; tags "0","0","3" with text "abc" give "3,abc".
     */
    private String getImageListTAG(List<ImageView> list,EditText edt){
        String str = "";
        for (int i=0;i<list.size();i++){
            if(!list.get(i).getTag().equals("0")){
                if(i != list.size()-1){
                    str += list.get(i).getTag();
                }else if(i == list.size()-1){
                    str += list.get(i).getTag()+","+edt.getText().toString();
                }
            }
        }
        return str;
    }
    /**
     * Pairs each selected box, except the final box of cbList, with the EditText at the same
     * index, then emits "tag,text," for every selected item but the last. The last item emits its
     * tag alone when it is "5-", otherwise tag, comma and its paired text. Example: tags
     * "1-","2-","0" with texts "a","b","c" give "1-,a,2-,b".
     */
    private String getCheckListTAG(List<CheckBox> cbList,List<EditText> edtList){
        String str = "";
        List<CheckBox> list = new ArrayList<CheckBox>();
        List<EditText> edtlist = new ArrayList<EditText>();
        for(int i=0;i<cbList.size();i++){
            if (!cbList.get(i).getTag().equals("0")){
                if(i != cbList.size()-1){
                    list.add(cbList.get(i));
                    edtlist.add(edtList.get(i));
                }else if(i == cbList.size()-1){
                    list.add(cbList.get(i));
                }
            }
        }
        for (int i=0;i<list.size();i++){
            if (i != list.size()-1){
                str += list.get(i).getTag()+","+edtlist.get(i).getText().toString()+",";
            }else if (i == list.size()-1){
                if(list.get(i).getTag().equals("5-")){
                    str += list.get(i).getTag();
                }else{
                    str += list.get(i).getTag()+","+edtlist.get(i).getText().toString();
                }

            }
        }
        return str;
    }

    /**
     * Joins the tags of selected boxes with commas and inserts the EditText text straight after
     * tag "4-" wherever it falls. Example: tags "1-","0","4-" with text "x" give "1-,4-,x"; with
     * nothing selected the result is empty.
     */
    private String getMotherDiseaseTAG(List<CheckBox> cbList,EditText edt){
        String str = "";
        List<CheckBox> list = new ArrayList<CheckBox>();
        for (int i=0;i<cbList.size();i++){
            if(!cbList.get(i).getTag().equals("0")){
                list.add(cbList.get(i));
            }
        }
        for(int i=0;i<list.size();i++){
            if (i != list.size()-1){
                if (!list.get(i).getTag().equals("4-")){
                    str += list.get(i).getTag()+",";
                }else {
                    str += list.get(i).getTag()+","+edt.getText().toString()+",";
                }
            }else if (i == list.size()-1){
                if (!list.get(i).getTag().equals("4-")){
                    str += list.get(i).getTag();
                }else {
                    str += list.get(i).getTag()+","+edt.getText().toString();
                }
            }
        }
        return str;
    }

    /**
     * Joins selected tags with commas; the EditText text is added only when "24" is the last
     * selected tag, so a "24" followed by another selection carries no text. Example: "3","24"
     * with "abc" give "3,24,abc".
     */
    private String getDefectListTAG(List<CheckBox> defectList,EditText edt){
        String str = "";
        List<CheckBox> list = new ArrayList<CheckBox>();
        for(int i=0;i<defectList.size();i++){
            if(!defectList.get(i).getTag().equals("0")){
                list.add(defectList.get(i));
            }
        }

        for(int i=0;i<list.size();i++){
            if(!list.get(i).getTag().equals("0")){
                if(i != list.size()-1){
                    str += list.get(i).getTag()+",";
                }else if(i==list.size()-1){
                    if(list.get(i).getTag().equals("24")){
                        str += list.get(i).getTag() + "," +edt.getText().toString();
                    }else{
                        str += list.get(i).getTag();
                    }
                }
            }
        }
        return str;
    }

    /**
     * Copies the doctor id and code from followupInfo and every early-pregnancy answer into a
     * request map, logging each value, fixes way to "3" and finish to "0", and hands the map with
     * the saveEarlyPregnancy address to setEarlyPregnancy. The local map shadows the map field,
     * which stays unchanged.
     */
    public void setEarly(EarlyPregnancy earlyPregnancy_btn,String doctorId){
        Map<String,String> map = new HashMap<>();
        map.put("doctorId",followupInfo.getDoctorId());
        System.out.println("doctorId  " + followupInfo.getDoctorId());
        map.put("code",followupInfo.getCode());
        System.out.println("code  "+ followupInfo.getCode());
        map.put("lastMenstrualDate",earlyPregnancy_btn.getLastMenstrualDate());
        System.out.println("lastMenstrualDate" + "  "+ earlyPregnancy_btn.getLastMenstrualDate());
        map.put("isLmtAccurate",earlyPregnancy_btn.getIsLmtAccurate());
        System.out.println("isLmtAccurate" +"  "+ earlyPregnancy_btn.getIsLmtAccurate());
        map.put("folicAcidTime",earlyPregnancy_btn.getFolicAcidTime());
        System.out.println("folicAcidTime" +"  "+ earlyPregnancy_btn.getFolicAcidTime());
        map.put("folicAcidWay",earlyPregnancy_btn.getFolicAcidWay());
        System.out.println("folicAcidWay" +"  "+ earlyPregnancy_btn.getFolicAcidWay());
        map.put("eatMeatEgg",earlyPregnancy_btn.getEatMeatEgg());
        System.out.println("eatMeatEgg" +" "+ earlyPregnancy_btn.getEatMeatEgg());
        map.put("hateVegetables",earlyPregnancy_btn.getHateVegetables());
        System.out.println("hateVegetables" +"  "+ earlyPregnancy_btn.getHateVegetables());
        map.put("husbandIsSmoking",earlyPregnancy_btn.getHusbandIsSmoking());
        System.out.println("husbandIsSmoking" +"  "+ earlyPregnancy_btn.getHusbandIsSmoking());
        map.put("isSmoking",earlyPregnancy_btn.getIsSmoking());
        System.out.println("isSmoking" +" "+ earlyPregnancy_btn.getIsSmoking());
        map.put("isDrinking",earlyPregnancy_btn.getIsDrinking());
        System.out.println("isDrinking" +" " + earlyPregnancy_btn.getIsDrinking());
        map.put("contactHarm",earlyPregnancy_btn.getContactHarm());
        System.out.println("contactHarm" +" "+ earlyPregnancy_btn.getContactHarm());
        map.put("disease",earlyPregnancy_btn.getDisease());
        System.out.println("disease"+ earlyPregnancy_btn.getDisease());
        map.put("drug",earlyPregnancy_btn.getDrug());
        System.out.println("drug" +" "+ earlyPregnancy_btn.getDrug());
        map.put("diagnoseInstitution",earlyPregnancy_btn.getDiagnoseInstitution());
        System.out.println("diagnoseInstitution" +" "+ earlyPregnancy_btn.getDiagnoseInstitution());
        map.put("urinePregnancyResult",earlyPregnancy_btn.getUrinePregnancyResult());
        System.out.println("urinePregnancyResult"+ earlyPregnancy_btn.getUrinePregnancyResult());
        map.put("bultrasoundResult",earlyPregnancy_btn.getBultrasoundResult());
        System.out.println("bultrasoundResult"+earlyPregnancy_btn.getBultrasoundResult());
        map.put("satisfaction",earlyPregnancy_btn.getSatisfaction());
        System.out.println("satisfaction"+earlyPregnancy_btn.getSatisfaction());
        map.put("way","3");
        map.put("finish","0");
        setEarlyPregnancy(followupInfo.getHost()+"//saveEarlyPregnancy",map);
    }

    /**
     * Single-choice marker: the layout at position gets tag "1" and all others "0"; a position
     * outside the array leaves every layout at "0".
     */
    private void setLayoutTAG(LinearLayout[] linearLayout,int position){
        for(int i=0;i<linearLayout.length;i++){
            if(i == position){
                linearLayout[i].setTag("1");
            }else {
                linearLayout[i].setTag("0");
            }
        }
    }

    /**
     * Toggles one multi-choice option: tag "0" becomes "1" with the pressed image and an enabled
     * EditText, and "1" turns back. Any other tag value leaves the option, image and EditText as
     * they are.
     */
    private void setNextImage(LinearLayout linearLayout,ImageView[] imageViewArray,int position,EditText edt){
        if(linearLayout.getTag().equals("0")){
            imageViewArray[position].setImageResource(R.drawable.xuanze_pressed);
            linearLayout.setTag("1");
            setEdtFocusable(edt, true);
        }else if(linearLayout.getTag().equals("1")){
            imageViewArray[position].setImageResource(R.drawable.xuanze);
            linearLayout.setTag("0");
            setEdtFocusable(edt, false);
        }
    }

    /**
     * Same toggle as the overload above, without an EditText to switch.
     */
    public void setNextImage(LinearLayout linearLayout, ImageView[] imageViewArray, int position) {
        if (linearLayout.getTag().equals("0")) {
            imageViewArray[position].setImageResource(R.drawable.xuanze_pressed);
            linearLayout.setTag("1");
        } else if (linearLayout.getTag().equals("1")) {
            imageViewArray[position].setImageResource(R.drawable.xuanze);
            linearLayout.setTag("0");
        }
    }

    /**
     * Radio-style highlight where only the image at position shows xuanze_pressed; a position out
     * of range clears every image.
     */
    private void setImageView(ImageView[] imageViewArray,int position){
        for(int i=0;i<imageViewArray.length;i++){
            if(i == position){
                imageViewArray[i].setImageResource(R.drawable.xuanze_pressed);
            }else{
                imageViewArray[i].setImageResource(R.drawable.xuanze);
            }
        }
    }

    /**
     * Highlights as the two-argument form, then sets the EditText focusability to bool whatever
     * the position.
     */
    private void setImageView(ImageView[] imageViewArray,int position,EditText edt,boolean bool){
        for(int i=0;i<imageViewArray.length;i++){
            if(i == position){
                imageViewArray[i].setImageResource(R.drawable.xuanze_pressed);
            }else{
                imageViewArray[i].setImageResource(R.drawable.xuanze);
            }
        }
        setEdtFocusable(edt,bool);
    }

    /**
     * Builds and shows the date dialog only when none exists, so a second call while it is showing
     * does nothing.
     */
    public void getEndMenstruationTimeDialog() {
        if (dialog_e == null) {
            RelativeLayout linearLayout = (RelativeLayout) getLayoutInflater().inflate(
                    R.layout.choosedatedialog, null);
            TextView selText = (TextView) linearLayout
                    .findViewById(R.id.selText);
            selText.setText("末次月经时间:");
            final DatePicker datePicker = (DatePicker) linearLayout
                    .findViewById(R.id.datePicker);
            RelativeLayout confirm = (RelativeLayout) linearLayout
                    .findViewById(R.id.confirm);
            RelativeLayout giveup = (RelativeLayout) linearLayout
                    .findViewById(R.id.giveup);
            // show() creates and displays the window before setContentView, and the inflated
            // layout then replaces its content.
            dialog_e = new android.app.AlertDialog.Builder(this,
                    R.style.dialog).show();
            dialog_e.setContentView(linearLayout);
            dialog_e.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams params = dialog_e.getWindow()
                    .getAttributes();
            dialog_e.getWindow().setAttributes(params);
            dialog_e.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {
                    Add_FollowUpInfoToUser.this.dialog_e = null;
                }
            });
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            Calendar c = Calendar.getInstance();
            Date date = null;
            // Starts the picker at the date already in the text view when it parses as yyyy-MM-dd;
            // empty or unparsable text leaves c at today.
            if (!endMenstruationTime_tv.getText().toString().trim()
                    .equals("")) {
                try {
                    date = sdf.parse(endMenstruationTime_tv.getText()
                            .toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (date != null) {
                    c.setTime(date);
                }
            }
            // Seeds dateStr_e with the start date so confirming without scrolling still writes it;
            // Calendar months are zero-based, hence the +1 here and in the listener, so a month
            // value of 6 is passed as 7.
            dateStr_e = Add_FollowUpInfoToUser.this.setTimeText(c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
            datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH),
                    new DatePicker.OnDateChangedListener() {
                        public void onDateChanged(DatePicker view,
                                                  int year, int monthOfYear, int dayOfMonth) {
                            dateStr_e = Add_FollowUpInfoToUser.this.setTimeText(year,
                                    (monthOfYear + 1), dayOfMonth);
                        }
                    });
            // Adding zero days leaves the current moment, so the picker cannot go past today.
            calendar.add(Calendar.DAY_OF_MONTH, 0);
            datePicker.setMaxDate(calendar.getTimeInMillis());
            // The lower bound is 1 January 1900; c is safe to reuse because init has already taken
            // its earlier value.
            try {
                date = sdf.parse("1900-01-01");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            c.setTime(date);
            c.add(Calendar.DAY_OF_MONTH, 0);
            datePicker.setMinDate(c.getTimeInMillis());
            confirm.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    // Writes the pending date into the text view; dismissing then fires the
                    // listener that clears dialog_e.
                    endMenstruationTime_tv.setText(dateStr_e);
                    dialog_e.dismiss();
                }
            });
            giveup.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    dialog_e.dismiss();
                }
            });
        }
    }

    /**
     * Makes the view focusable, including in touch mode, before asking for focus, since
     * requestFocus has no effect on a view that cannot take focus.
     */
    public void getFocus(View view){
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    /**
     * Highlights the image whose index written as a decimal string equals mark, e.g. mark "2"
     * selects index 2; an empty, non-numeric or out-of-range mark leaves every image as it was.
     */
    public void initializationImage(ImageView[] imageViewArray,String mark){
        for(int i=0;i<imageViewArray.length;i++){
            if(mark.equals(""+i+"")){
                setImageView(imageViewArray,i);
            }
        }
    }

    /**
     * One shared request queue is built on the first call and reused afterwards.
     */
    public void setPregnancyFrom(String url, Map<String,String> map) {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(getApplicationContext());
        }
        RequestQueue mQueue = sQueue;
        Request<JSONObject> request = new JsonPostRequest(url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Keeps the raw JSON text so the handler can read it once message 292
                        // arrives.
                        jsonPostStr=response.toString();
                        // A short-lived thread posts message 292 to myHandler, which delivers it
                        // on the handler's own looper thread.
                        new Thread(){
                            public void run() {
                                Message msg = new Message();
                                msg.what = 292;
                                myHandler.sendMessage(msg);
                            };
                        }.start();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are shown through NetErrorHint and never reach myHandler, so
                // jsonPostStr keeps its previous value.
                NetErrorHint.showNetError(Add_FollowUpInfoToUser.this,error);
            }
        }, map);
        mQueue.add(request);
    }


    /**
     * Returns the tag of the last radio button whose tag differs from tag, or "" if every tag
     * equals it. Example: tags "0","2","0" with tag "0" give "2".
     */
    private String getRadioButtonTAG(List<RadioButton> radioButtonList,String tag){
        String str = "";
        for(int i=0;i<radioButtonList.size();i++){
            if(radioButtonList.get(i).getTag().equals(tag)){
            }else{
                str = (String)radioButtonList.get(i).getTag();
            }
        }
        return  str;
    }

    /**
     * Keeps only the last layout whose tag is not "0"; if that is the final layout in the list, a
     * comma and the EditText text follow. Example: tags "0","0","3" with text "abc" give "3,abc".
     */
    private String getLinearLayoutTAG(List<LinearLayout> layoutList, EditText edt){
        String str = "";
        for(int i=0;i<layoutList.size();i++){
            if (!layoutList.get(i).getTag().equals("0")){
                if(i == layoutList.size()-1){
                    str = (String)layoutList.get(i).getTag()+","+edt.getText().toString();
                }else{
                    str = (String)layoutList.get(i).getTag();
                }
            }
        }
        return str;
    }

    /**
     * Returns the last non-"0" tag in the list, or "" when none is selected; with single-choice
     * tags this is the chosen code.
     */
    public String getTAG(List<RadioButton> list){
        String str = "";
        for(int i=0;i<list.size();i++){
            if(!list.get(i).getTag().equals("0")){
                str = (String)list.get(i).getTag();
            }
        }
        return str;
    }

    /**
     * Rebuilds pregnancyResult from the pregnancy_outcomeList field, joining selected tags with
     * commas; when "10" is the last selected tag the trimmed free text follows it. Example: ticked
     * tags "1" and "10" with text " x " give "1,10,x".
     */
    private void getPregnancyResult(List<CheckBox> checkBoxList) {
        pregnancyResult = "";
        List<CheckBox> list = new ArrayList<CheckBox>();
        for(int i=0;i<pregnancy_outcomeList.size();i++){
            if(!pregnancy_outcomeList.get(i).getTag().equals("0")){
                list.add(pregnancy_outcomeList.get(i));
            }
        }
        for(int i=0;i<list.size();i++){
            if(i != list.size()-1){
                pregnancyResult += list.get(i).getTag()+",";
            }else if(i==list.size()-1){
                if(!list.get(i).getTag().equals("10")){
                    pregnancyResult += list.get(i).getTag();
                }else if(list.get(i).getTag().equals("10")){
                    pregnancyResult += list.get(i).getTag()+","+pregnancy_outcome_edt.getText().toString().trim();
                }
            }
        }
        System.out.println("pregnancyResult=="+pregnancyResult);
    }

    /**
     * Single choice over images that carry the answer: the chosen image gets its 1-based index as
     * tag and the pressed image, the others "0" and the plain image. The EditText is enabled only
     * for the last image, e.g. position 2 of 3 gives tag "3" and enables it.
     */
    private void setLinearLayoutTAG(List<ImageView> imageViewList, int position, EditText edt){
        for(int i=0;i<imageViewList.size();i++){
            if(i == position){
                imageViewList.get(i).setTag(""+(i+1)+"");
                imageViewList.get(i).setImageResource(R.drawable.xuanze_pressed);
            }else{
                imageViewList.get(i).setTag("0");
                imageViewList.get(i).setImageResource(R.drawable.xuanze);
            }
        }

        if(position == imageViewList.size()-1){
            setEdtFocusable(edt, true);
        }else{
            setEdtFocusable(edt, false);
        }

        for(ImageView img:imageViewList) {
            System.out.println(img.getTag());
        }
    }

    /**
     * Same single choice, but the 1-based tag lives on the layouts while the images only show the
     * highlight; the EditText follows whether the last layout was picked.
     */
    private void setLinearLayoutTAG(List<LinearLayout> layoutList, List<ImageView> imageViewList, int position, EditText edt){
        for(int i=0;i<layoutList.size();i++){
            layoutList.get(i).setTag("0");
            if(i == position){
                layoutList.get(i).setTag(""+(i+1)+"");
            }
        }
        for(int i=0;i<imageViewList.size();i++){
            if(i == position){
                imageViewList.get(i).setImageResource(R.drawable.xuanze_pressed);
            }else{
                imageViewList.get(i).setImageResource(R.drawable.xuanze);
            }
        }
        if(position == layoutList.size()-1){
            setEdtFocusable(edt,true);
        }else{
            setEdtFocusable(edt,false);
        }
        for(LinearLayout layout:layoutList) {
            System.out.println(layout.getTag());
        }
    }

    /**
     * Reacts to one outcome box changing. Indices 0, 1, 2, 3, 6 and 8 form a group; a follow-on
     * section opens only when the first group box is ticked and closes only when the last one is
     * unticked, judged from the other boxes' tags before this box's own tag is written at the end.
     */
    public void setPregnancyOutcome(List<CheckBox> checkBoxList,int position,Boolean isChecked){
        // Group indices checked for other ticked boxes; positions outside the group, such as 4, 5
        // or 7, only update their own tag.
        int[] num = {0,1,2,3,6,8};

        System.out.println("选择的是"+(position+1));
        if(position == 0 || position == 1 || position == 2 || position == 6 || position == 8){
            if (isChecked) {
                int flag = 0;
                for (int i = 0; i < num.length; i++) {
                    if (num[i] != position) {
                        // Another ticked group box means the sections are already open, so their
                        // visibility is left alone.
                        if (!checkBoxList.get(num[i]).getTag().equals("0")) {
                            flag = 1;
                            break;
                        }
                    }
                }
                if(flag == 0){
                    btn_baocun_p.setVisibility(View.GONE);
                    layout_1.setVisibility(View.VISIBLE);
                    layout01.setVisibility(View.VISIBLE);
                    System.out.println("-*************************显示控件******************");
                }else{
                    System.out.println("-*************************bu 显示控件******************");
                }
            } else {
                int flag = 0;
                for (int i = 0; i < num.length; i++) {
                    if (num[i] != position) {
                        if (!checkBoxList.get(num[i]).getTag().equals("0")) {
                            flag = 1;
                            break;
                        }
                    }
                }
                if (flag == 0) {
                    btn_baocun_p.setVisibility(View.VISIBLE);
                    layout_1.setVisibility(View.GONE);
                    layout01.setVisibility(View.GONE);
                    System.out.println("-*************************隐藏控件******************");
                }else{
                    System.out.println("-*************************bu 隐藏控件******************");
                }
            }
        }

        // Box 3 also owns layout_2 and layout02: ticking it hides layout01 in their favour, and
        // unticking restores layout01 only while another group box is ticked. Example: with boxes
        // 0 and 3 ticked, unticking 3 finds box 0's tag "1", so layout01 returns and the save
        // button stays hidden.
        if(position == 3) {
            if (isChecked) {
                int flag = 0;
                for (int i = 0; i < num.length; i++) {
                    if (num[i] != position) {
                        if (!checkBoxList.get(num[i]).getTag().equals("0")) {
                            flag = 1;
                            break;
                        }
                    }
                }
                if(flag == 0){
                    btn_baocun_p.setVisibility(View.GONE);
                    layout_1.setVisibility(View.VISIBLE);
                }
                layout01.setVisibility(View.GONE);
                layout_2.setVisibility(View.VISIBLE);
                layout02.setVisibility(View.VISIBLE);
            } else {
                int flag = 0;
                for (int i = 0; i < num.length; i++) {
                    if (num[i] != position) {
                        if (!checkBoxList.get(num[i]).getTag().equals("0")) {
                            flag = 1;
                            break;
                        }
                    }
                }
                if(flag == 0){
                    btn_baocun_p.setVisibility(View.VISIBLE);
                    layout_1.setVisibility(View.GONE);
                    layout01.setVisibility(View.GONE);
                }else{
                    layout01.setVisibility(View.VISIBLE);
                }
                layout_2.setVisibility(View.GONE);
                layout02.setVisibility(View.GONE);
            }
        }

        // The tag is written after the visibility checks and holds the 1-based index, e.g. box 6
        // gets "7", which the reader helpers later collect.
        if(isChecked){
            checkBoxList.get(position).setTag(""+(position+1)+"");
        }else{
            checkBoxList.get(position).setTag("0");
        }
        // Only the last box carries free text, so only it switches the EditText.
        if (position == checkBoxList.size() - 1) {
            setEdtFocusable(pregnancy_outcome_edt, isChecked);
        }

    }

}
