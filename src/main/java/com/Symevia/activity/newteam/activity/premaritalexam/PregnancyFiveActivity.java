/*
 * Runs one page of a multi-step form where the user ticks rows in three groups of five (illness,
 * medication and harmful exposure), then moves on to PregnancySaveActivity. Each row tap in
 * onViewClicked flips that row's boolean flag, restyles the row, and either stores a fixed code in
 * the shared PreCheckboxBean or reveals a text field. The next button's listener checks the text
 * fields of selected rows and requires at least one selection per group. It then joins each
 * group's bean values into one comma-separated string on the DefectChild taken from the intent,
 * and forwards it with the other intent extras. The flags and the bean are the only state the two
 * handlers share; neither reads the CheckBox widgets back.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.homeact.PreBean;
import com.Symevia.activity.newteam.bean.homeact.PreCheckboxBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Gets its layout from getLayoutId and its setup from the initView and initData overrides;
 * NewBaseAct decides the order in which these run.
 */
public class PregnancyFiveActivity extends NewBaseAct {

    private static final String TAG = "PregnancyFiveActivity";
    /**
     * Rows are numbered one to fifteen, and each has a label and a CheckBox: one to five form the
     * illness group, six to ten the medication group, and eleven to fifteen the exposure group.
     */
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.ck_one)
    CheckBox ckOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.ck_two)
    CheckBox ckTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.ck_three)
    CheckBox ckThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.ck_four)
    CheckBox ckFour;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.ck_five)
    CheckBox ckFive;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.ck_six)
    CheckBox ckSix;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.ck_seven)
    CheckBox ckSeven;
    @BindView(R.id.tv_eight)
    TextView tvEight;
    @BindView(R.id.ck_eight)
    CheckBox ckEight;
    @BindView(R.id.tv_nine)
    TextView tvNine;
    @BindView(R.id.ck_nine)
    CheckBox ckNine;
    @BindView(R.id.tv_ten)
    TextView tvTen;
    @BindView(R.id.ck_ten)
    CheckBox ckTen;
    @BindView(R.id.tv_eleven)
    TextView tvEleven;
    @BindView(R.id.ck_eleven)
    CheckBox ckEleven;
    @BindView(R.id.tv_twelve)
    TextView tvTwelve;
    @BindView(R.id.ck_twelve)
    CheckBox ckTwelve;
    @BindView(R.id.tv_thirteen)
    TextView tvThirteen;
    @BindView(R.id.ck_thirteen)
    CheckBox ckThirteen;
    @BindView(R.id.tv_fourteen)
    TextView tvFourteen;
    @BindView(R.id.ck_fourteen)
    CheckBox ckFourteen;
    @BindView(R.id.tv_fifteen)
    TextView tvFifteen;
    @BindView(R.id.ck_fifteen)
    CheckBox ckFifteen;
    /**
     * Free-text fields for the rows that need details: etOne serves row four, etTwo to etFive
     * serve rows six to nine, and etSix to etNine serve rows eleven to fourteen. Rows ten and
     * fifteen have no field.
     */
    @BindView(R.id.et_one)
    EditText etOne;
    @BindView(R.id.et_two)
    EditText etTwo;
    @BindView(R.id.et_three)
    EditText etThree;
    @BindView(R.id.et_four)
    EditText etFour;
    @BindView(R.id.et_five)
    EditText etFive;
    @BindView(R.id.et_six)
    EditText etSix;
    @BindView(R.id.et_seven)
    EditText etSeven;
    @BindView(R.id.et_eight)
    EditText etEight;
    @BindView(R.id.et_nine)
    EditText etNine;
    /**
     * Tappable row containers; a tap on any of them goes to onViewClicked, which toggles the
     * matching row.
     */
    @BindView(R.id.motherDisease_one)
    LinearLayout motherDiseaseOne;
    @BindView(R.id.motherDisease_two)
    LinearLayout motherDiseaseTwo;
    @BindView(R.id.motherDisease_three)
    LinearLayout motherDiseaseThree;
    @BindView(R.id.motherDisease_four)
    LinearLayout motherDiseaseFour;
    @BindView(R.id.motherDisease_five)
    LinearLayout motherDiseaseFive;
    @BindView(R.id.motherDrug_one)
    LinearLayout motherDrugOne;
    @BindView(R.id.motherDrug_two)
    LinearLayout motherDrugTwo;
    @BindView(R.id.motherDrug_three)
    LinearLayout motherDrugThree;
    @BindView(R.id.motherDrug_four)
    LinearLayout motherDrugFour;
    @BindView(R.id.motherDrug_five)
    LinearLayout motherDrugFive;
    @BindView(R.id.motherHarm_one)
    LinearLayout motherHarmOne;
    @BindView(R.id.motherHarm_two)
    LinearLayout motherHarmTwo;
    @BindView(R.id.motherHarm_three)
    LinearLayout motherHarmThree;
    @BindView(R.id.motherHarm_four)
    LinearLayout motherHarmFour;
    @BindView(R.id.motherHarm_five)
    LinearLayout motherHarmFive;
    @BindView(R.id.motherDisease)
    LinearLayout motherDisease;
    @BindView(R.id.motherDrug)
    LinearLayout motherDrug;
    @BindView(R.id.motherHarm)
    LinearLayout motherHarm;
    /**
     * Per-row selection flags in row order, false until first tapped. The next handler decides
     * everything from these flags, not from the CheckBox states.
     */
    private boolean isone;
    private boolean istwo;
    private boolean isthree;
    private boolean isfour;
    private boolean isfive;
    private boolean issix;
    private boolean isseven;
    private boolean iseight;
    private boolean isnine;
    private boolean isten;
    private boolean iseleven;
    /**
     * Header title and back button; the back button is wired in initData.
     */
    @BindView(R.id.act_floll_up_details_)
    TextView actFlollUpDetails;
    @BindView(R.id.act_floll_up_details_back)
    ImageView act_floll_up_details_back;
    private boolean istwelve;
    private boolean isthirteen;
    private boolean isfourteen;
    private boolean isfifteen;
    private String trim1;
    private String trim2;
    private String trim3;
    private String trim4;
    private String trim5;
    private String trim6;
    private String trim7;
    private String trim8;
    private String trim9;
    /**
     * next starts validation and forwarding; its listener is set in initData.
     */
    @BindView(R.id.order_act_title)
    TextView orderActTitle;
    @BindView(R.id.next)
    ImageView next;
    private String[] labels = {"发烧", "巨细胞病毒", "风疹", "肝炎", "其他", "磺胺类", "抗生素", "避孕药", "镇静剂", "其他", "农药", "射线", "酗酒", "化学制剂", "其他"};
    /**
     * Set in initView to the current instance, and cleared in onDestroy if it still points at
     * this activity.
     */
    public static PregnancyFiveActivity instance;
    /**
     * preBean is taken from the intent and passed on to the next screen untouched.
     */
    private PreBean preBean;
    /**
     * defectChild is changed in place by setMotherDisease, setMotherDrug and setMotherHarm before
     * it is put into the next intent.
     */
    private PreBean.DefectChild defectChild;
    private String defect;
    /**
     * Holds one code string per row. An empty string marks a deselected row, and the joins skip
     * null and empty values alike through TextUtils.isEmpty.
     */
    private PreCheckboxBean bean;
    /**
     * id, code, doctorId and savePregnancy are read in initView and only forwarded; a missing
     * extra is forwarded as null.
     */
    private String id;
    private String code;
    private String doctorId;
    private String savePregnancy;

    @Override
    protected int getLayoutId() {
        return R.layout.renshen_five;
    }

    @Override
    public void initData() {
        // The caller must supply a "defectChild" extra, because getDefect is called on it at once
        // and a missing extra throws a NullPointerException here.
        preBean = (PreBean) getIntent().getSerializableExtra("preBean");
        defectChild = (PreBean.DefectChild) getIntent().getSerializableExtra("defectChild");
        defect = defectChild.getDefect();
        ELogUtil.elog_error("PregnancyFiveActivity从第4个页面传过来的缺陷症状: " + defect);

        // The bean is created before ButterKnife.bind, which wires the @OnClick row handler, so
        // every row tap finds a non-null bean.
        bean = new PreCheckboxBean();

        // The bound views stay null until this call, so binding has to come before the
        // setOnClickListener calls below.
        ButterKnife.bind(this);

        // Back only finishes this page, so the selections and typed text are discarded.
        act_floll_up_details_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {

            // These fields belong to the listener instance, so a value from an earlier click stays
            // until a later join overwrites it.
            private String substringDisease;
            private String substringDrug;
            private String substringHarm;

            @Override
            public void onClick(View v) {
                //添加集合，遍历集合，判断如果集合里有一个元素为true，则执行下一步，如果每个元素都为false，则不
                // 允许提交
                List<Boolean> diseaseList = new ArrayList<>();
                List<Boolean> drugList = new ArrayList<>();
                List<Boolean> harmList = new ArrayList<>();
                // Flags are added in row order, so each list holds exactly its group's five rows.
                diseaseList.add(isone);
                diseaseList.add(istwo);
                diseaseList.add(isthree);
                diseaseList.add(isfour);
                diseaseList.add(isfive);
                drugList.add(issix);
                drugList.add(isseven);
                drugList.add(iseight);
                drugList.add(isnine);
                drugList.add(isten);
                harmList.add(iseleven);
                harmList.add(istwelve);
                harmList.add(isthirteen);
                harmList.add(isfourteen);
                harmList.add(isfifteen);

                if (diseaseList == null || diseaseList.size() <= 0) return;
                if (drugList == null || drugList.size() <= 0) return;
                if (harmList == null || harmList.size() <= 0) return;

                // For a selected text row, the prefix and the trimmed text are URL-encoded in
                // UTF-8 before storing. For example, "4-," plus "ab c" becomes "4-%2Cab+c", since
                // the comma is percent-encoded and the space turns into '+'.
                if (isfour) {
                    String trim = etOne.getText().toString().trim();

                    try {
                        String encode = URLEncoder.encode("4-," + trim, "UTF-8");
                        bean.setFour(encode);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // An empty field aborts the whole click with a toast. The text rows are
                    // checked in the order four, six to nine, then eleven to fourteen, and the
                    // first empty one stops the rest.
                    if (TextUtils.isEmpty(trim)) {
                        XToastUtils.showShort("请填数据");
                        return;
                    }

                }
                // Medication text rows use the prefixes "1-," to "4-," for rows six to nine.
                if (issix) {
                    String trim = etTwo.getText().toString().trim();

                    try {
                        String encode = URLEncoder.encode("1-," + trim, "UTF-8");
                        bean.setSix(encode);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(trim)) {
                        XToastUtils.showShort("请填数据");
                        return;
                    }
                }
                if (isseven) {
                    String trim = etThree.getText().toString().trim();

                    try {
                        String encode = URLEncoder.encode("2-," + trim, "UTF-8");
                        bean.setSeven(encode);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(trim)) {
                        XToastUtils.showShort("请填数据");
                        return;
                    }
                }
                if (iseight) {
                    String trim = etFour.getText().toString().trim();
                    try {
                        String encode = URLEncoder.encode("3-," + trim, "UTF-8");
                        bean.setEight(encode);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(trim)) {
                        XToastUtils.showShort("请填数据");
                        return;
                    }
                }
                if (isnine) {
                    String trim = etFive.getText().toString().trim();

                    try {
                        String encode = URLEncoder.encode("4-," + trim, "UTF-8");
                        bean.setNine(encode);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(trim)) {
                        XToastUtils.showShort("请填数据");
                        return;
                    }
                }
                // Exposure text rows use the prefixes "1-," to "4-," for rows eleven to fourteen.
                if (iseleven) {
                    String trim = etSix.getText().toString().trim();

                    try {
                        String encode = URLEncoder.encode("1-," + trim, "UTF-8");
                        bean.setEleven(encode);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(trim)) {
                        XToastUtils.showShort("请填数据");
                        return;
                    }
                }
                if (istwelve) {
                    String trim = etSeven.getText().toString().trim();
                    try {
                        String encode = URLEncoder.encode("2-," + trim, "UTF-8");

                        bean.setTwelve(encode);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(trim)) {
                        XToastUtils.showShort("请填数据");
                        return;
                    }
                }
                if (isthirteen) {
                    String trim = etEight.getText().toString().trim();
                    try {
                        String encode = URLEncoder.encode("3-," + trim, "UTF-8");

                        bean.setThirteen(encode);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(trim)) {
                        XToastUtils.showShort("请填数据");
                        return;
                    }
                }
                if (isfourteen) {
                    String trim = etNine.getText().toString().trim();
                    try {
                        String encode = URLEncoder.encode("4-," + trim, "UTF-8");

                        bean.setFourteen(encode);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(trim)) {
                        XToastUtils.showShort("请填数据");
                        return;
                    }
                }
                // List.toString gives text such as "[false, true, false, false, false]", so this
                // test is true when at least one row in the group is selected.
                if (diseaseList.toString().contains("true")) {
                    String one = bean.getOne();
                    String two = bean.getTwo();
                    String three = bean.getThree();
                    String four = bean.getFour();
                    String five = bean.getFive();
                    String diseaseJoined = "";
                    // The array fixes row order, so the joined string follows the rows top to
                    // bottom, not the order in which they were tapped.
                    String[] mStrings = {one, two, three, four, five};
                    ArrayList<String> strings = new ArrayList<>();
                    for (String mString : mStrings) {
                        strings.add(mString);
                    }
                    // Joins the non-empty row values with ',' and drops the trailing comma. For
                    // example, "1-", "", "2-", "", "5-" builds diseaseJoined = "1-,2-,5-," and gives
                    // "1-,2-,5-". The substring is recomputed after every append, so the last
                    // non-empty value decides the result.
                    for (String str : strings) {
                        if (!TextUtils.isEmpty(str)) {
                            diseaseJoined += str + ",";
                            substringDisease = diseaseJoined.substring(0, diseaseJoined.length() - 1);
                        }
                    }
                    // The disease string is written to defectChild before the drug and harm groups
                    // are checked, so it stays set even if a later group fails.
                    defectChild.setMotherDisease(substringDisease);
                    Log.d(TAG, "妈妈患病情况: " + substringDisease);
                    ELogUtil.elog_error("PregnancyFiveActivity妈妈患病情况： " + substringDisease);
                    // The checks are nested, so the toast names the first group that has no
                    // selection. For example, illness ticked and nothing under medication gives
                    // the medication toast.
                    if (drugList.toString().contains("true")) {
                        String six = bean.getSix();
                        String seven = bean.getSeven();
                        String eight = bean.getEight();
                        String nine = bean.getNine();
                        String ten = bean.getTen();
                        String drugJoined = "";
                        String[] mStrings1 = {six, seven, eight, nine, ten};
                        ArrayList<String> strings1 = new ArrayList<>();
                        for (String mString : mStrings1) {
                            strings1.add(mString);
                        }
                        // Same join as for illness. For example, row six holding "1-%2Cab" and row
                        // ten holding "5-,,,," give "1-%2Cab,5-,,,,".
                        for (String str : strings1) {
                            if (!TextUtils.isEmpty(str)) {
                                drugJoined += str + ",";
                                substringDrug = drugJoined.substring(0, drugJoined.length() - 1);
                            }
                        }
                        defectChild.setMotherDrug(substringDrug);
                        Log.d(TAG, "妈妈服药情况: " + substringDrug);
                        ELogUtil.elog_error("PregnancyFiveActivity妈妈服药情况： " + substringDrug);
                        if (harmList.toString().contains("true")) {
                            String eleven = bean.getEleven();
                            String twelve = bean.getTwelve();
                            String thirteen = bean.getThirteen();
                            String fourteen = bean.getFourteen();
                            String fifteen = bean.getFifteen();
                            String harmJoined = "";
                            String[] mStrings3 = {eleven, twelve, thirteen, fourteen, fifteen};
                            ArrayList<String> strings3 = new ArrayList<>();
                            for (String mString : mStrings3) {
                                strings3.add(mString);
                            }
                            // Same join again. For example, row eleven with "1-%2Cx" and row
                            // fifteen with "5-,,,," give "1-%2Cx,5-,,,,".
                            for (String str : strings3) {
                                if (!TextUtils.isEmpty(str)) {
                                    harmJoined += str + ",";
                                    substringHarm = harmJoined.substring(0, harmJoined.length() - 1);
                                }
                            }
                            defectChild.setMotherHarm(substringHarm);
                            Log.d(TAG, "有害因素: " + substringHarm);
                            ELogUtil.elog_error("PregnancyFiveActivity妈妈接触情况： " + substringHarm);
                            // Only reached when all three groups have a selection. The four
                            // strings from initView travel under the same keys they arrived with.
                            Intent intent = new Intent(PregnancyFiveActivity.this, PregnancySaveActivity.class);
                            intent.putExtra("defectChild", defectChild);
                            intent.putExtra("preBean", preBean);
                            intent.putExtra("id", id);
                            intent.putExtra("code", code);
                            intent.putExtra("doctorId", doctorId);
                            intent.putExtra("savePregnancy", savePregnancy);
                            startActivity(intent);
                        } else {
                            XToastUtils.showShort("您未做任何接触有害因素的情况选择");
                        }
                    } else {
                        XToastUtils.showShort("您未做任何服药的情况选择");
                    }

                } else {
                    XToastUtils.showShort("您未做任何患病的情况选择");
                }
            }
        });

    }


    /**
     * Publishes this instance through the static field and copies the four pass-through strings
     * from the intent.
     */
    @Override
    public void initView() {
        instance = PregnancyFiveActivity.this;
        id = getIntent().getStringExtra("id");
        code = getIntent().getStringExtra("code");
        doctorId = getIntent().getStringExtra("doctorId");
        savePregnancy = getIntent().getStringExtra("savePregnancy");
        ELogUtil.elog_error("PregnancyFiveActivity从第4个页面传过来的doctorId: " + doctorId);
    }

    /**
     * The identity check stops a destroyed page from clearing instance after a newer page has
     * already replaced it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Each row case reads the flag before flipping it. The false branch ticks the box, tints the
     * label with colorPrimary and selects the row; the true branch unticks, greys the label and
     * clears the bean value. The flip comes last, so each branch sees the old state.
     */
    @OnClick({R.id.motherDisease_one, R.id.motherDisease_two, R.id.motherDisease_three, R.id.motherDisease_four, R.id.motherDisease_five, R.id.motherDrug_one, R.id.motherDrug_two, R.id.motherDrug_three, R.id.motherDrug_four, R.id.motherDrug_five, R.id.motherHarm_one, R.id.motherHarm_two, R.id.motherHarm_three, R.id.motherHarm_four, R.id.motherHarm_five, R.id.motherDisease})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The header is in the click list but does nothing.
            case R.id.motherDisease://母亲患病情况
                break;
            // Disease rows one, two, three and five store fixed codes here ("1-", "3-", "2-" and
            // "5-" respectively), which the next handler joins as they are.
            case R.id.motherDisease_one:
                if (!isone) {
                    ckOne.setChecked(true);
                    tvOne.setTextColor(ContextCompat.getColor(MyApplication.sContext ,R.color.colorPrimary));
                    bean.setOne("1-");
                } else {
                    ckOne.setChecked(false);
                    tvOne.setTextColor(Color.GRAY);
                    bean.setOne("");
                }
                isone = !isone;
                break;
            case R.id.motherDisease_two:
                if (!istwo) {
                    ckTwo.setChecked(true);
                    tvTwo.setTextColor(ContextCompat.getColor(MyApplication.sContext ,R.color.colorPrimary));
                    bean.setTwo("3-");
                } else {
                    ckTwo.setChecked(false);
                    tvTwo.setTextColor(Color.GRAY);
                    bean.setTwo("");
                }
                istwo = !istwo;
                break;
            case R.id.motherDisease_three:
                if (!isthree) {
                    ckThree.setChecked(true);
                    tvThree.setTextColor(ContextCompat.getColor(MyApplication.sContext ,R.color.colorPrimary));
                    bean.setThree("2-");
                } else {
                    ckThree.setChecked(false);
                    tvThree.setTextColor(Color.GRAY);
                    bean.setThree("");
                }
                isthree = !isthree;
                break;
            // Selecting row four only shows etOne; its bean value is written later by the next
            // handler. Deselecting hides the field with INVISIBLE, which keeps its layout space,
            // and clears the bean value but not the typed text, so re-selecting shows the old
            // text.
            case R.id.motherDisease_four:
                if (!isfour) {
                    ckFour.setChecked(true);
                    tvFour.setTextColor(ContextCompat.getColor(MyApplication.sContext ,R.color.colorPrimary));
                    etOne.setVisibility(View.VISIBLE);
                } else {
                    ckFour.setChecked(false);
                    tvFour.setTextColor(Color.GRAY);
                    etOne.setVisibility(View.INVISIBLE);
                    bean.setFour("");
                }
                isfour = !isfour;
                break;
            case R.id.motherDisease_five:
                if (!isfive) {
                    ckFive.setChecked(true);
                    tvFive.setTextColor(ContextCompat.getColor(MyApplication.sContext ,R.color.colorPrimary));
                    bean.setFive("5-");
                } else {
                    ckFive.setChecked(false);
                    tvFive.setTextColor(Color.GRAY);
                    bean.setFive("");
                }
                isfive = !isfive;
                break;
            // Medication rows one to four follow row four's pattern, using etTwo to etFive.
            case R.id.motherDrug_one:
                if (!issix) {
                    ckSix.setChecked(true);
                    tvSix.setTextColor(ContextCompat.getColor(MyApplication.sContext ,R.color.colorPrimary));
                    etTwo.setVisibility(View.VISIBLE);
                } else {
                    ckSix.setChecked(false);
                    tvSix.setTextColor(Color.GRAY);
                    etTwo.setVisibility(View.INVISIBLE);
                    bean.setSix("");
                }
                issix = !issix;
                break;
            case R.id.motherDrug_two:
                if (!isseven) {
                    ckSeven.setChecked(true);
                    tvSeven.setTextColor(ContextCompat.getColor(MyApplication.sContext ,R.color.colorPrimary));
                    etThree.setVisibility(View.VISIBLE);
                } else {
                    ckSeven.setChecked(false);
                    tvSeven.setTextColor(Color.GRAY);
                    etThree.setVisibility(View.INVISIBLE);
                    bean.setSeven("");
                }
                isseven = !isseven;
                break;
            case R.id.motherDrug_three:
                if (!iseight) {
                    ckEight.setChecked(true);
                    tvEight.setTextColor(ContextCompat.getColor(MyApplication.sContext ,R.color.colorPrimary));
                    etFour.setVisibility(View.VISIBLE);
                } else {
                    ckEight.setChecked(false);
                    tvEight.setTextColor(Color.GRAY);
                    etFour.setVisibility(View.INVISIBLE);
                    bean.setEight("");
                }
                iseight = !iseight;
                break;
            case R.id.motherDrug_four:
                if (!isnine) {
                    ckNine.setChecked(true);
                    tvNine.setTextColor(ContextCompat.getColor(MyApplication.sContext ,R.color.colorPrimary));
                    etFive.setVisibility(View.VISIBLE);
                } else {
                    ckNine.setChecked(false);
                    tvNine.setTextColor(Color.GRAY);
                    etFive.setVisibility(View.INVISIBLE);
                    bean.setNine("");
                }
                isnine = !isnine;
                break;
            // Row ten has no text field and stores the fixed value "5-,,,," directly.
            case R.id.motherDrug_five:
                if (!isten) {
                    ckTen.setChecked(true);
                    tvTen.setTextColor(ContextCompat.getColor(MyApplication.sContext ,R.color.colorPrimary));
                    bean.setTen("5-,,,,");
                } else {
                    ckTen.setChecked(false);
                    tvTen.setTextColor(Color.GRAY);
                    bean.setTen("");
                }
                isten = !isten;
                break;
            // Exposure rows one to four follow the same pattern, using etSix to etNine.
            case R.id.motherHarm_one:
                if (!iseleven) {
                    ckEleven.setChecked(true);
                    tvEleven.setTextColor(ContextCompat.getColor(MyApplication.sContext ,R.color.colorPrimary));
                    etSix.setVisibility(View.VISIBLE);
                } else {
                    ckEleven.setChecked(false);
                    tvEleven.setTextColor(Color.GRAY);
                    etSix.setVisibility(View.INVISIBLE);
                    bean.setEleven("");
                }
                iseleven = !iseleven;
                break;
            case R.id.motherHarm_two:
                if (!istwelve) {
                    ckTwelve.setChecked(true);
                    tvTwelve.setTextColor(ContextCompat.getColor(MyApplication.sContext ,R.color.colorPrimary));
                    etSeven.setVisibility(View.VISIBLE);
                } else {
                    ckTwelve.setChecked(false);
                    tvTwelve.setTextColor(Color.GRAY);
                    etSeven.setVisibility(View.INVISIBLE);
                    bean.setTwelve("");
                }
                istwelve = !istwelve;
                break;
            case R.id.motherHarm_three:
                if (!isthirteen) {
                    ckThirteen.setChecked(true);
                    tvThirteen.setTextColor(ContextCompat.getColor(MyApplication.sContext ,R.color.colorPrimary));
                    etEight.setVisibility(View.VISIBLE);
                } else {
                    ckThirteen.setChecked(false);
                    tvThirteen.setTextColor(Color.GRAY);
                    etEight.setVisibility(View.INVISIBLE);
                    bean.setThirteen("");
                }
                isthirteen = !isthirteen;
                break;
            case R.id.motherHarm_four:
                if (!isfourteen) {
                    ckFourteen.setChecked(true);
                    tvFourteen.setTextColor(ContextCompat.getColor(MyApplication.sContext ,R.color.colorPrimary));
                    etNine.setVisibility(View.VISIBLE);
                } else {
                    ckFourteen.setChecked(false);
                    tvFourteen.setTextColor(Color.GRAY);
                    etNine.setVisibility(View.INVISIBLE);
                    bean.setFourteen("");
                }
                isfourteen = !isfourteen;
                break;
            // Row fifteen, like row ten, stores the fixed value "5-,,,," directly.
            case R.id.motherHarm_five:
                if (!isfifteen) {
                    ckFifteen.setChecked(true);
                    tvFifteen.setTextColor(ContextCompat.getColor(MyApplication.sContext ,R.color.colorPrimary));
                    bean.setFifteen("5-,,,,");
                } else {
                    ckFifteen.setChecked(false);
                    tvFifteen.setTextColor(Color.GRAY);
                    bean.setFifteen("");
                }
                isfifteen = !isfifteen;
                break;
        }
    }


}
