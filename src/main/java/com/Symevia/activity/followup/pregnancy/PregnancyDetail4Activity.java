/*
 * Shows and submits a pregnancy-outcome follow-up form with four option groups. In the disease,
 * drug and harm groups an option can carry its own text field, and the diagnosis group shares one
 * text field. The isFinish extra picks the mode in initView. In edit mode, clicks fill per-group
 * selection sets and field maps, and commit() checks them, encodes each group as a string on the
 * NewPreBean, posts the pregnancy part as JSON and reopens the list screen on success. In view
 * mode the stored strings are split apart again to mark choices and refill the fields, so the
 * encoder and decoder must change together.
 */
package com.Symevia.activity.followup.pregnancy;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.followup.pregnancy.bean.NewPreBean;
import com.Symevia.activity.newteam.activity.premaritalexam.PregnancyListActivity;
import com.Symevia.activity.newteam.bean.homeact.FollowSaveBean;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.google.gson.Gson;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 孕妇随访记录第四页
 */

public class PregnancyDetail4Activity extends NewBaseAct {


    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.disease_fl)
    TagFlowLayout mDiseaseFl;
    @BindView(R.id.drug_fl)
    TagFlowLayout mDrugFl;
    @BindView(R.id.harm_fl)
    TagFlowLayout mHarmFl;
    @BindView(R.id.diagnose_fl)
    TagFlowLayout mDiagnoseFl;
    @BindView(R.id.diagnose_et)
    EditText mDiagnoseEt;
    @BindView(R.id.commit_tv)
    TextView mCommitTv;
    /**
     * Record from the "preBean" extra. In view mode it supplies the stored strings. commit()
     * writes the encoded groups into its defect-child object and then posts its pregnancy object.
     */
    private NewPreBean mNewPreBean;
    private String mId;
    /**
     * Option labels per group, in the order disease, drug, harm, diagnosis, with rows 0 to 3 used
     * by the adapters in that order. An option's array index is its position, and the stored code
     * is position + 1, so the second label of a group is saved as 2.
     */
    private String[][] mtitles = new String[][]{
            {"发烧(>38.5℃)", "风疹", "巨细胞病毒", "肝炎","其他"},
            {"磺胺类", "抗生素", "避孕药", "镇静剂","其他"},
            {"农药", "射线", "酗酒", "化学制剂","其他"},
            {"省级医院", "地级市医院", "区县级医院","其他"},

    };
    /**
     * Positions currently checked in each of the first three groups. They are created only in edit
     * mode and stay null in view mode, where the commit button that reads them is hidden.
     */
    private Set<Integer> mDiseaseSelects;
    private Set<Integer> mDrugSelects;
    private Set<Integer> mHarmSelects;
    /**
     * Text field of each option, keyed by position and stored as getView builds the item. commit()
     * reads the fields of checked options from these maps.
     */
    private Map<Integer, EditText> mDiseaseViewMap;
    private HashMap<Integer, EditText> mDrugViewMap;
    private HashMap<Integer, EditText> mHarmViewMap;
    private String mCode;
    private String mDoctorId;
    /**
     * Upload address from the "url" extra; commit() posts to it with its last character cut off.
     */
    private String mUrl;
    /**
     * From the "isFinish" extra, default false: true shows a stored record read-only, false builds
     * the editable form.
     */
    private boolean mIsFinish;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pregnancy_detail4;
    }

    /**
     * Reads the extras, then installs one adapter per group. Both branches use the same item
     * layouts and positions, so a position picked in edit mode is the one the decoder maps back in
     * view mode.
     */
    @Override
    public void initView() {
        mTitleTv.setText("妊娠结局随访记录表");
        mNewPreBean = (NewPreBean) getIntent().getSerializableExtra("preBean");
        mId = getIntent().getStringExtra("id");
        mCode = getIntent().getStringExtra("code");
        mDoctorId = getIntent().getStringExtra("doctorId");
        mUrl = getIntent().getStringExtra("url");
        mIsFinish = getIntent().getBooleanExtra("isFinish", false);

        // Edit mode: the sets and maps must exist before any adapter is set, because getView and
        // the click listeners write into them.
        if (!mIsFinish) {
            mDiseaseSelects = new HashSet<>();
            mDrugSelects = new HashSet<>();
            mHarmSelects = new HashSet<>();
            mDiseaseViewMap = new HashMap<>();
            mDrugViewMap = new HashMap<>();
            mHarmViewMap = new HashMap<>();
            mDiseaseFl.setAdapter(new TagAdapter<String>(mtitles[0]) {
                @Override
                public View getView(FlowLayout parent, final int position, String o) {
                    final LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_ll_layout, mDiseaseFl, false);
                    final CheckBox box = (CheckBox) layout.findViewById(R.id.cb);
                    final EditText editText = (EditText) layout.findViewById(R.id.et);
                    // The box's checked state after the click picks the branch. Checking adds the
                    // position and lets the field take focus. Unchecking removes the position,
                    // clears the field and locks it again, so no text is left on an option that is
                    // not selected.
                    box.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (box.isChecked()) {
                                mDiseaseSelects.add(position);
                                editText.setFocusable(true);
                                editText.setFocusableInTouchMode(true);
                            } else {
                                mDiseaseSelects.remove(position);
                                editText.setText("");
                                editText.setFocusable(false);
                                editText.setFocusableInTouchMode(false);
                            }
                        }
                    });
                    // In the disease group only position 3 shows a field, which matches commit()
                    // asking for text only when position 3 is checked.
                    if (position != 3)
                        editText.setVisibility(View.GONE);
                    box.setText(o);
                    box.setButtonDrawable(R.drawable.checkbox_selector);
                    // A position can only be selected by clicking its box, which exists only after
                    // this call, so the map holds a field for every selected position when
                    // commit() looks it up.
                    mDiseaseViewMap.put(position, editText);
                    return layout;
                }
            });

            mDrugFl.setAdapter(new TagAdapter<String>(mtitles[1]) {
                @Override
                public View getView(FlowLayout parent, final int position, String o) {
                    final LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_ll_layout, mDrugFl, false);
                    final CheckBox box = (CheckBox) layout.findViewById(R.id.cb);
                    final EditText editText = (EditText) layout.findViewById(R.id.et);
                    box.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (box.isChecked()) {
                                mDrugSelects.add(position);
                                editText.setFocusable(true);
                                editText.setFocusableInTouchMode(true);
                            } else {
                                mDrugSelects.remove(position);
                                editText.setText("");
                                editText.setFocusable(false);
                                editText.setFocusableInTouchMode(false);
                            }
                        }
                    });
                    // Drug and harm groups show a field on positions 0 to 3 and hide it on
                    // position 4; commit() checks text on exactly those four positions.
                    if (position == 4)
                        editText.setVisibility(View.GONE);
                    box.setText(o);
                    box.setButtonDrawable(R.drawable.checkbox_selector);
                    mDrugViewMap.put(position, editText);
                    return layout;
                }
            });
            // Same pattern as the drug group, writing into the harm set and map.
            mHarmFl.setAdapter(new TagAdapter<String>(mtitles[2]) {
                @Override
                public View getView(FlowLayout parent, final int position, String o) {
                    final LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_ll_layout, mHarmFl, false);
                    final CheckBox box = (CheckBox) layout.findViewById(R.id.cb);
                    final EditText editText = (EditText) layout.findViewById(R.id.et);
                    box.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (box.isChecked()) {
                                mHarmSelects.add(position);
                                editText.setFocusable(true);
                                editText.setFocusableInTouchMode(true);
                            } else {
                                mHarmSelects.remove(position);
                                editText.setText("");
                                editText.setFocusable(false);
                                editText.setFocusableInTouchMode(false);
                            }
                        }
                    });
                    if (position == 4)
                        editText.setVisibility(View.GONE);
                    box.setText(o);
                    box.setButtonDrawable(R.drawable.checkbox_selector);
                    mHarmViewMap.put(position, editText);
                    return layout;
                }
            });

            // Diagnosis options are bare checkboxes. Their selection is kept by the TagFlowLayout
            // itself and read through getSelectedList(), not through a set of this class.
            mDiagnoseFl.setAdapter(new TagAdapter<String>(mtitles[3]) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    CheckBox box = (CheckBox) getLayoutInflater().inflate(R.layout.item_cb_layout, mDiagnoseFl, false);
                    box.setButtonDrawable(R.drawable.checkbox_selector);
                    box.setText(o);
                    return box;
                }
            });

            // After each tag click the current selection decides the shared diagnosis field. With
            // position 3 selected the field can take focus; otherwise it is cleared and locked.
            mDiagnoseFl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    if (mDiagnoseFl.getSelectedList().contains(3)) {
                        mDiagnoseEt.setFocusableInTouchMode(true);
                        mDiagnoseEt.setFocusable(true);
                    } else {
                        mDiagnoseEt.setText("");
                        mDiagnoseEt.setFocusableInTouchMode(false);
                        mDiagnoseEt.setFocusable(false);
                    }
                    return true;
                }
            });

        } else {
            // View mode: nothing can be submitted. The four stored strings are decoded to mark
            // chosen options with the choice_selected drawable and to refill the fields, which all
            // stay locked.
            mCommitTv.setVisibility(View.GONE);
            String motherDisease = this.mNewPreBean.getResult().getPregnancy().getDefectChild().getMotherDisease();
            String motherDrug = this.mNewPreBean.getResult().getPregnancy().getDefectChild().getMotherDrug();
            String motherHarm = this.mNewPreBean.getResult().getPregnancy().getDefectChild().getMotherHarm();
            String level = this.mNewPreBean.getResult().getPregnancy().getDefectChild().getLevel();

            // Disease, drug and harm strings use the format written by commit() and are split on
            // the "-" of each option code "n-" (a whole comma-separated entry), so a "-" in the
            // text stays. Each option number ends up at the end of an element, and any text lands
            // after the number it belongs to. Example: "1-,,4-,abc" splits into "1", ",,4" and
            // ",abc". The last element is the text of the last option, unless the string ends in
            // a code.
            String codeDash = "(?<=(?:^|,)[1-5])-(?=,|$)";
            final String[] diseases = motherDisease.split(codeDash);
            final String[] strings = motherDrug.split(codeDash);
            final String[] strings1 = motherHarm.split(codeDash);
            // The diagnosis string is split on every comma, since it holds option numbers with the
            // diagnosis text after them, for example "4,abc" gives "4" and "abc".
            final String[] strings2 = level.split(",");

            mDiseaseFl.setAdapter(new TagAdapter<String>(mtitles[0]) {
                @Override
                public View getView(FlowLayout parent, final int position, String o) {
                    final LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_ll_layout, mDiseaseFl, false);
                    final CheckBox box = (CheckBox) layout.findViewById(R.id.cb);
                    final EditText editText = (EditText) layout.findViewById(R.id.et);
                    // Fields are shown but cannot take focus, so the stored record cannot be
                    // edited here.
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);
                    if (position != 3)
                        editText.setVisibility(View.GONE);
                    box.setText(o);
                    // The last element is skipped unless the string ends in "-", since it then
                    // holds only the text of the last option. Strings from commit() end in "," or
                    // text, so the bound is length - 1. For "4-,abc" the split gives "4" and
                    // ",abc", and only "4" is scanned, which marks position 3.
                    for (int i = 0; i < diseases.length - (motherDisease.endsWith("-") ? 0 : 1); i++) {
                        if (diseases[i].endsWith("1") && position == 0) {
                            box.setButtonDrawable(R.drawable.choice_selected);
                        }
                        if (diseases[i].endsWith("2") && position == 1) {
                            box.setButtonDrawable(R.drawable.choice_selected);
                        }
                        if (diseases[i].endsWith("3") && position == 2) {
                            box.setButtonDrawable(R.drawable.choice_selected);
                        }
                        if (diseases[i].endsWith("4") && position == 3) {
                            box.setButtonDrawable(R.drawable.choice_selected);
                        }
                        // An element ending in 5 carries, ahead of ",5", the text that followed
                        // option 4's code. So it both marks position 4 and, on the position 3
                        // item, fills that item's field.
                        if (diseases[i].endsWith("5")) {
                            if(position == 4){
                                box.setButtonDrawable(R.drawable.choice_selected);
                            }
                            if(position == 3){
                                try {
                                    // substring drops the leading comma and the trailing ",5". For
                                    // "4-,abc,5-," the split gives "4", ",abc,5" and ",", and the
                                    // middle element yields "abc".
                                    editText.setText(String.valueOf(diseases[i].substring(1, diseases[i].length() - 2)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                        // Runs on every pass of the loop. When the last element is text, the digit
                        // that ends the second-to-last element names the option it belongs to, and
                        // the field of that option gets the text without its leading comma. With
                        // "4-,abc" the digit is 4, so position 3 gets "abc". Index or number
                        // errors are caught and only printed.
                        try {
                            if (diseases[diseases.length - 1].endsWith("5-,")) {
                            } else {
                                int a = Integer.parseInt(diseases[diseases.length - 2].substring(diseases[diseases.length - 2].length() - 1));
                                if (a == position + 1) {
                                    editText.setText(diseases[diseases.length - 1].substring(1));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return layout;
                }
            });

            mDrugFl.setAdapter(new TagAdapter<String>(mtitles[1]) {
                @Override
                public View getView(FlowLayout parent, final int position, String o) {
                    final LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_ll_layout, mDrugFl, false);
                    final CheckBox box = (CheckBox) layout.findViewById(R.id.cb);
                    final EditText editText = (EditText) layout.findViewById(R.id.et);
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);
                    if (position == 4)
                        editText.setVisibility(View.GONE);
                    box.setText(o);


                    // Same decoding as the disease group, but drug text may follow options 1 to 4.
                    // So an element ending in n marks position n-1, and its text fills the field
                    // of the option whose number ends the previous element. Example: "1-,x,2-,"
                    // gives ",x,2", which marks position 1 and puts "x" into position 0.
                    for (int i = 0; i < strings.length - (motherDrug.endsWith("-") ? 0 : 1); i++) {
                        if (strings[i].endsWith("1") && position == 0) {
                            box.setButtonDrawable(R.drawable.choice_selected);
                        }
                        if (strings[i].endsWith("2")){
                             if(position == 1){
                                 box.setButtonDrawable(R.drawable.choice_selected);
                             }
                             // The check uses the previous element to find the owner of the text,
                             // as the comment above describes; for the first element there is no
                             // previous one, so nothing is filled.
                             if (i > 0 && strings[i - 1].endsWith(String.valueOf(position + 1))){
                                 try {
                                     // substring(1, length - 2) removes the leading comma and the
                                     // trailing comma plus digit: ",x,2" gives "x", and ",,2"
                                     // gives an empty string for an option saved without text.
                                     editText.setText(String.valueOf(strings[i].substring(1, strings[i].length() - 2)));
                                 } catch (Exception e) {
                                     e.printStackTrace();
                                 }
                             }


                        }
                        if (strings[i].endsWith("3")){
                            if(position == 2){
                                box.setButtonDrawable(R.drawable.choice_selected);
                            }

                                if (i > 0 && strings[i - 1].endsWith(String.valueOf(position + 1))){
                                    try {
                                        editText.setText(String.valueOf(strings[i].substring(1, strings[i].length() - 2)));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                        if (strings[i].endsWith("4")){
                            if(position == 3){
                                box.setButtonDrawable(R.drawable.choice_selected);
                            }
                            if(i > 0 && strings[i - 1].endsWith(String.valueOf(position + 1))){
                                try {
                                    editText.setText(String.valueOf(strings[i].substring(1, strings[i].length() - 2)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (strings[i].endsWith("5")){
                            if(position == 4){
                                box.setButtonDrawable(R.drawable.choice_selected);
                            }
                            if(i > 0 && strings[i - 1].endsWith(String.valueOf(position + 1))){
                                try {
                                    editText.setText(String.valueOf(strings[i].substring(1, strings[i].length() - 2)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // The last element's text goes to the option whose number ends the
                        // second-to-last element. "1-,,2-,y" splits into "1", ",,2" and ",y", so
                        // position 1 gets "y", while position 0 was already given the empty text
                        // from ",,2".
                        try {
                            if (strings[strings.length - 1].endsWith("5-,")) {
                            } else {
                                int a = Integer.parseInt(strings[strings.length - 2].substring(strings[strings.length - 2].length() - 1));
                                if (a == position + 1) {
                                    editText.setText(strings[strings.length - 1].substring(1));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return layout;
                }
            });



            // Harm decoding repeats the drug decoding, working on motherHarm and its split
            // elements.
            mHarmFl.setAdapter(new TagAdapter<String>(mtitles[2]) {
                @Override
                public View getView(FlowLayout parent, final int position, String o) {
                    final LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_ll_layout, mHarmFl, false);
                    final CheckBox box = (CheckBox) layout.findViewById(R.id.cb);
                    final EditText editText = (EditText) layout.findViewById(R.id.et);
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);
                    if (position == 4)
                        editText.setVisibility(View.GONE);
                    box.setText(o);

                    // Logs the split harm elements each time an item view is built.
                    Log.d(TAG, "getView: "+ Arrays.toString(strings1));
                    for (int i = 0; i < strings1.length - (motherHarm.endsWith("-") ? 0 : 1); i++) {

                        if (strings1[i].endsWith("1") && position == 0) {
                            box.setButtonDrawable(R.drawable.choice_selected);
                        }
                        if (strings1[i].endsWith("2")){
                            if(position == 1){
                                box.setButtonDrawable(R.drawable.choice_selected);
                            }
                            if (i > 0 && strings1[i - 1].endsWith(String.valueOf(position + 1))){
                                try {
                                    editText.setText(String.valueOf(strings1[i].substring(1, strings1[i].length() - 2)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                        }
                        if (strings1[i].endsWith("3")){
                            if(position == 2){
                                box.setButtonDrawable(R.drawable.choice_selected);
                            }

                            if (i > 0 && strings1[i - 1].endsWith(String.valueOf(position + 1))){
                                try {
                                    editText.setText(String.valueOf(strings1[i].substring(1, strings1[i].length() - 2)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        if (strings1[i].endsWith("4")){
                            if(position == 3){
                                box.setButtonDrawable(R.drawable.choice_selected);
                            }
                            if(i > 0 && strings1[i - 1].endsWith(String.valueOf(position + 1))){
                                try {
                                    editText.setText(String.valueOf(strings1[i].substring(1, strings1[i].length() - 2)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (strings1[i].endsWith("5")){
                            if(position == 4){
                                box.setButtonDrawable(R.drawable.choice_selected);
                            }
                            if(i > 0 && strings1[i - 1].endsWith(String.valueOf(position + 1))){
                                try {
                                    editText.setText(String.valueOf(strings1[i].substring(1, strings1[i].length() - 2)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        try {
                            if (strings1[strings1.length - 1].endsWith("5-,")) {
                            } else {
                                int a = Integer.parseInt(strings1[strings1.length - 2].substring(strings1[strings1.length - 2].length() - 1));
                                if (a == position + 1) {
                                    editText.setText(strings1[strings1.length - 1].substring(1));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return layout;
                }
            });

            // The shared diagnosis field is locked before its text is restored by the adapter
            // below.
            mDiagnoseEt.setFocusable(false);
            mDiagnoseEt.setFocusableInTouchMode(false);
            mDiagnoseFl.setAdapter(new TagAdapter<String>(mtitles[3]) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    CheckBox box = (CheckBox) getLayoutInflater().inflate(R.layout.item_cb_layout, mDiagnoseFl, false);
                    box.setText(o);
                    // Options 1 to 3 need an element equal to their number, while option 4 matches
                    // any element that contains "4".
                    for (int i = 0; i < strings2.length; i++) {
                        if (strings2[i].equals("1") && position == 0) {
                            box.setButtonDrawable(R.drawable.choice_selected);
                        }
                        if (strings2[i].equals("2") && position == 1) {
                            box.setButtonDrawable(R.drawable.choice_selected);
                        }
                        if (strings2[i].equals("3") && position == 2) {
                            box.setButtonDrawable(R.drawable.choice_selected);

                        }
                        if (strings2[i].contains("4") && position == 3) {
                            box.setButtonDrawable(R.drawable.choice_selected);
                            // The text is everything after the first two characters: "4,abc"
                            // restores "abc", and a bare "4" leaves the field empty.
                            mDiagnoseEt.setText(level.length() > 2 ? level.substring(2) : "");
                        }

                    }
                    return box;
                }
            });
        }
    }


    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }


    /**
     * Bound through ButterKnife to the back icon, which closes the screen, and to the commit
     * button.
     */
    @Override
    @OnClick({R.id.back_iv, R.id.commit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.commit_tv:
                commit();
                break;
        }
    }

    /**
     * Checks the form, encodes the four groups into the record and posts it. Only reachable in
     * edit mode, where the sets and maps exist. Every check runs before anything is written, so a
     * failed check leaves the record as it was.
     */
    private void commit() {
        // Each group needs at least one selection before any text is checked; the first failing
        // check shows a toast and returns.
        if (mDiseaseSelects.size() == 0 || mDrugSelects.size() == 0 || mHarmSelects.size() == 0 || mDiagnoseFl.getSelectedList().size() == 0) {
            XToastUtils.showLong("请将数据填写完整");
        } else {
            Map<Integer, String> stringMap = new HashMap<>();
            // Only position 3 of the disease group needs text, and stringMap keys that text by the
            // same position.
            if (mDiseaseSelects.contains(3)) {
                EditText editText = this.mDiseaseViewMap.get(3);
                if (StringUtils.isEmpty(editText.getText().toString().trim())) {
                    XToastUtils.showLong("请输入具体患病情况");
                    return;
                }
                stringMap.put(3, editText.getText().toString().trim());
            }
            Map<Integer, String> Drugs = new HashMap<>();
            // Drug text is checked and stored for positions 0 to 3 only; the harm loop below does
            // the same.
            for (int i = 0; i < 4; i++) {
                if (mDrugSelects.contains(i)) {
                    EditText editText = this.mDrugViewMap.get(i);
                    if (StringUtils.isEmpty(editText.getText().toString().trim())) {
                        XToastUtils.showLong("请输入具体服药情况");
                        return;
                    }
                    Drugs.put(i, editText.getText().toString().trim());
                }
            }

            Map<Integer, String> Harm = new HashMap<>();
            for (int i = 0; i < 4; i++) {
                if (mHarmSelects.contains(i)) {
                    EditText editText = this.mHarmViewMap.get(i);
                    if (StringUtils.isEmpty(editText.getText().toString().trim())) {
                        XToastUtils.showLong("请输入具体有害因素");
                        return;
                    }
                    Harm.put(i, editText.getText().toString().trim());
                }
            }

            // Each selected position becomes the code "n-" with n = position + 1, then a comma,
            // then its text and a comma, or only a comma when it has none. Entries follow the
            // set's iteration order. Disease {0, 3} with "abc" gives "1-,,4-,abc,", which the next
            // step trims to "1-,,4-,abc".
            StringBuilder disease = new StringBuilder();
            for (Integer position : this.mDiseaseSelects) {
                disease.append((position + 1) + "-");
                disease.append(",");
                disease.append(stringMap.get(position) == null ? "," : stringMap.get(position) + ",");
            }
            // Dropping the final comma leaves a string that ends in text or a single comma, never
            // in "-", which is what the view-mode decoder expects. The checks above make sure the
            // builder is not empty here.
            this.mNewPreBean.getResult().getPregnancy().getDefectChild().setMotherDisease(disease.toString().substring(0, disease.length() - 1));
            Log.d(TAG, "motherDisease: " + this.mNewPreBean.getResult().getPregnancy().getDefectChild().getMotherDisease());

            // Drug and harm strings use the same format, with text taken from the Drugs and Harm
            // maps for positions 0 to 3.
            StringBuilder drugs = new StringBuilder();
            for (Integer position : this.mDrugSelects) {
                drugs.append((position + 1) + "-");
                drugs.append(",");
                drugs.append(Drugs.get(position) == null ? "," : Drugs.get(position) + ",");
            }
            this.mNewPreBean.getResult().getPregnancy().getDefectChild().setMotherDrug(drugs.toString().substring(0, drugs.length() - 1));
            Log.d(TAG, "motherDrug: " + this.mNewPreBean.getResult().getPregnancy().getDefectChild().getMotherDrug());

            StringBuilder harm = new StringBuilder();
            for (Integer position : this.mHarmSelects) {
                harm.append((position + 1) + "-");
                harm.append(",");
                harm.append(Harm.get(position) == null ? "," : Harm.get(position) + ",");
            }
            this.mNewPreBean.getResult().getPregnancy().getDefectChild().setMotherHarm(harm.toString().substring(0, harm.length() - 1));
            Log.d(TAG, "motherHarm: " + this.mNewPreBean.getResult().getPregnancy().getDefectChild().getMotherHarm());

            // Each selected diagnosis number is written, followed by ",text" when the shared field
            // is not empty: position 3 with "abc" gives "4,abc", and position 1 with an empty
            // field gives "2".
            StringBuilder diagnose = new StringBuilder();
            for (Integer position : this.mDiagnoseFl.getSelectedList()) {
                diagnose.append(position + 1);
                diagnose.append(StringUtils.isEmpty(mDiagnoseEt.getText().toString().trim()) ? "" : ("," + this.mDiagnoseEt.getText().toString().trim()));
            }
            // substring(0, length) keeps the whole string, as no trailing separator was added.
            this.mNewPreBean.getResult().getPregnancy().getDefectChild().setLevel(diagnose.toString().substring(0, diagnose.length()));

            Log.d(TAG, "commit: " + new Gson().toJson(this.mNewPreBean.getResult().getPregnancy()));

            // Only the pregnancy part of the record is serialized, including the defect-child
            // object that was just updated.
            String json = new Gson().toJson(this.mNewPreBean.getResult().getPregnancy());
            HttpByVolley.getInstance(MyApplication.sContext);
            Log.d(TAG, "commit: " + json);
            // The loading dialog is shown before the request and closed again in both onError and
            // onResponse.
            LoadingDialog.showDialogForLoading(PregnancyDetail4Activity.this);
            OkHttpUtils
                    .postString()
                    .url(this.mUrl.substring(0,this.mUrl.length()-1))
                    .content(json)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new com.zhy.http.okhttp.callback.Callback<String>() {

                        // Request or parse failure: the dialog is closed, a failure toast is shown
                        // and the screen stays open with the form as filled in.
                        @Override
                        public void onError(Request request, Exception e) {
                            LoadingDialog.cancelDialogForLoading();
                            XToastUtils.showLong("提交失败");
                        }

                        // parseNetworkResponse returns the reply's state, and only "success" counts.
                        // An open list screen is finished, and a fresh list screen is started before
                        // this screen closes.
                        @Override
                        public void onResponse(String response) {
                            LoadingDialog.cancelDialogForLoading();
                            if (!"success".equals(response)) {
                                XToastUtils.showLong("提交失败");
                                return;
                            }
                            if (PregnancyListActivity.instance != null) {
                                PregnancyListActivity.instance.finish();
                            }
                            XToastUtils.showLong("提交成功");
                            PregnancyDetail4Activity.this.startActivity(new Intent(PregnancyDetail4Activity.this,PregnancyListActivity.class));
                            PregnancyDetail4Activity.this.finish();
                        }

                        // Reads the whole body as a FollowSaveBean and passes on only its state; a
                        // null bean gives null, which onResponse treats as a failure.
                        @Override
                        public String parseNetworkResponse(Response response) throws Exception {
                            FollowSaveBean followSaveBean = new Gson().fromJson(response.body().string(), FollowSaveBean.class);
                            return followSaveBean == null ? null : followSaveBean.getState();
                        }

                    });
        }

    }
}
