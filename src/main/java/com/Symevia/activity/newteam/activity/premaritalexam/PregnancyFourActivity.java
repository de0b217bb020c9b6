/*
 * Collects birth-defect choices for one step of a multi-screen form and passes them to
 * PregnancyFiveActivity. Tapping a row in onViewClicked flips that row's boolean, restyles its
 * CheckBox and label, and writes or clears the row's code in a PreCheckboxBean. When the next
 * button is pressed, the flags decide whether anything is chosen, the optional free-text entry is
 * URL-encoded into the bean, and the non-empty codes are joined with commas into the DefectChild
 * received from the previous screen. The other intent extras it was started with are forwarded
 * unchanged. initView must run before initData and before any click, because it binds the views
 * and creates the bean that those handlers use.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.homeact.PreBean;
import com.Symevia.activity.newteam.bean.homeact.PreCheckboxBean;
import com.Symevia.activity.newteam.utils.XToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class PregnancyFourActivity extends NewBaseAct {

    private static final String TAG = "PregnancyFourActivity";
    /**
     * Set to this activity in initView, so it refers to the most recently set-up screen of this
     * type; cleared in onDestroy when it still refers to this instance.
     */
    public static PregnancyFourActivity instance = null;
    /**
     * Back arrow; initData makes it finish the screen, so any selections made here are lost.
     */
    @BindView(R.id.act_floll_up_details_back)
    ImageView actFlollUpDetailsBack;
    @BindView(R.id.act_floll_details_)
    TextView actFlollDetails;
    @BindView(R.id.act_floll_up_details_)
    TextView actFlollUpDetails;
    /**
     * Next button; initData gives it the listener that validates the selections, builds the defect
     * string and opens the next screen.
     */
    @BindView(R.id.next)
    ImageView next;
    @BindView(R.id.rl_selectaddress)
    RelativeLayout rlSelectaddress;

    @BindView(R.id.ck_one)
    CheckBox ckOne;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.defect_ll_one)
    LinearLayout defectLlOne;
    @BindView(R.id.ck_two)
    CheckBox ckTwo;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.defect_ll_two)
    LinearLayout defectLlTwo;
    @BindView(R.id.ck_three)
    CheckBox ckThree;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.defect_ll_three)
    LinearLayout defectLlThree;
    @BindView(R.id.ck_four)
    CheckBox ckFour;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.defect_ll_four)
    LinearLayout defectLlFour;
    @BindView(R.id.ck_five)
    CheckBox ckFive;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.defect_ll_five)
    LinearLayout defectLlFive;
    @BindView(R.id.ck_six)
    CheckBox ckSix;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.defect_ll_six)
    LinearLayout defectLlSix;
    @BindView(R.id.ck_seven)
    CheckBox ckSeven;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.defect_ll_seven)
    LinearLayout defectLlSeven;
    @BindView(R.id.ck_eight)
    CheckBox ckEight;
    @BindView(R.id.tv_eight)
    TextView tvEight;
    @BindView(R.id.defect_ll_eight)
    LinearLayout defectLlEight;
    @BindView(R.id.ck_nine)
    CheckBox ckNine;
    @BindView(R.id.tv_nine)
    TextView tvNine;
    @BindView(R.id.defect_ll_nine)
    LinearLayout defectLlNine;
    @BindView(R.id.ck_ten)
    CheckBox ckTen;
    @BindView(R.id.tv_ten)
    TextView tvTen;
    @BindView(R.id.defect_ll_ten)
    LinearLayout defectLlTen;
    @BindView(R.id.ck_eleven)
    CheckBox ckEleven;
    @BindView(R.id.tv_eleven)
    TextView tvEleven;
    @BindView(R.id.defect_ll_eleven)
    LinearLayout defectLlEleven;
    @BindView(R.id.ck_twelve)
    CheckBox ckTwelve;
    @BindView(R.id.tv_twelve)
    TextView tvTwelve;
    @BindView(R.id.defect_ll_twelve)
    LinearLayout defectLlTwelve;
    @BindView(R.id.ck_thirteen)
    CheckBox ckThirteen;
    @BindView(R.id.tv_thirteen)
    TextView tvThirteen;
    @BindView(R.id.defect_ll_thirteen)
    LinearLayout defectLlThirteen;
    @BindView(R.id.ck_fourteen)
    CheckBox ckFourteen;
    @BindView(R.id.tv_fourteen)
    TextView tvFourteen;
    @BindView(R.id.defect_ll_fourteen)
    LinearLayout defectLlFourteen;
    /**
     * The left and right rows of item fourteen are tracked by isfourteen_one and isfourteen_two,
     * and they produce the codes 14-1 and 14-2.
     */
    @BindView(R.id.ck_fourteen_left)
    CheckBox ckFourteenLeft;
    @BindView(R.id.tv_fourteen_left)
    TextView tvFourteenLeft;
    @BindView(R.id.defect_ll_fourteen_left)
    LinearLayout defectLlFourteenLeft;
    @BindView(R.id.ck_fourteen_right)
    CheckBox ckFourteenRight;
    @BindView(R.id.tv_fourteen_right)
    TextView tvFourteenRight;
    @BindView(R.id.defect_ll_fourteen_right)
    LinearLayout defectLlFourteenRight;
    @BindView(R.id.ck_fifteen)
    CheckBox ckFifteen;
    @BindView(R.id.tv_fifteen)
    TextView tvFifteen;
    @BindView(R.id.defect_ll_fifteen)
    LinearLayout defectLlFifteen;
    /**
     * Items fifteen to seventeen each have four sub-rows. onViewClicked codes them 15-1 to 15-4,
     * 16-1 to 16-4 and 17-1 to 17-4.
     */
    @BindView(R.id.ck_fifteen_one)
    CheckBox ckFifteenOne;
    @BindView(R.id.tv_fifteen_one)
    TextView tvFifteenOne;
    @BindView(R.id.defect_ll_fifteen_one)
    LinearLayout defectLlFifteenOne;
    @BindView(R.id.ck_fifteen_two)
    CheckBox ckFifteenTwo;
    @BindView(R.id.tv_fifteen_two)
    TextView tvFifteenTwo;
    @BindView(R.id.defect_ll_fifteen_two)
    LinearLayout defectLlFifteenTwo;
    @BindView(R.id.ck_fifteen_three)
    CheckBox ckFifteenThree;
    @BindView(R.id.tv_fifteen_three)
    TextView tvFifteenThree;
    @BindView(R.id.defect_ll_fifteen_three)
    LinearLayout defectLlFifteenThree;
    @BindView(R.id.ck_fifteen_four)
    CheckBox ckFifteenFour;
    @BindView(R.id.tv_fifteen_four)
    TextView tvFifteenFour;
    @BindView(R.id.defect_ll_fifteen_four)
    LinearLayout defectLlFifteenFour;
    @BindView(R.id.ck_sixteen)
    CheckBox ckSixteen;
    @BindView(R.id.tv_sixteen)
    TextView tvSixteen;
    @BindView(R.id.defect_ll_sixteen)
    LinearLayout defectLlSixteen;
    @BindView(R.id.ck_sixteen_one)
    CheckBox ckSixteenOne;
    @BindView(R.id.tv_sixteen_one)
    TextView tvSixteenOne;
    @BindView(R.id.defect_ll_sixteen_one)
    LinearLayout defectLlSixteenOne;
    @BindView(R.id.ck_sixteen_two)
    CheckBox ckSixteenTwo;
    @BindView(R.id.tv_sixteen_two)
    TextView tvSixteenTwo;
    @BindView(R.id.defect_ll_sixteen_two)
    LinearLayout defectLlSixteenTwo;
    @BindView(R.id.ck_sixteen_three)
    CheckBox ckSixteenThree;
    @BindView(R.id.tv_sixteen_three)
    TextView tvSixteenThree;
    @BindView(R.id.defect_ll_sixteen_three)
    LinearLayout defectLlSixteenThree;
    @BindView(R.id.ck_sixteen_four)
    CheckBox ckSixteenFour;
    @BindView(R.id.tv_sixteen_four)
    TextView tvSixteenFour;
    @BindView(R.id.defect_ll_sixteen_four)
    LinearLayout defectLlSixteenFour;
    @BindView(R.id.ck_seventeen)
    CheckBox ckSeventeen;
    @BindView(R.id.tv_seventeen)
    TextView tvSeventeen;
    @BindView(R.id.defect_ll_seventeen)
    LinearLayout defectLlSeventeen;
    @BindView(R.id.ck_seventeen_one)
    CheckBox ckSeventeenOne;
    @BindView(R.id.tv_seventeen_one)
    TextView tvSeventeenOne;
    @BindView(R.id.defect_ll_seventeen_one)
    LinearLayout defectLlSeventeenOne;
    @BindView(R.id.ck_seventeen_two)
    CheckBox ckSeventeenTwo;
    @BindView(R.id.tv_seventeen_two)
    TextView tvSeventeenTwo;
    @BindView(R.id.defect_ll_seventeen_two)
    LinearLayout defectLlSeventeenTwo;
    @BindView(R.id.ck_seventeen_three)
    CheckBox ckSeventeenThree;
    @BindView(R.id.tv_seventeen_three)
    TextView tvSeventeenThree;
    @BindView(R.id.defect_ll_seventeen_three)
    LinearLayout defectLlSeventeenThree;
    @BindView(R.id.ck_seventeen_four)
    CheckBox ckSeventeenFour;
    @BindView(R.id.tv_seventeen_four)
    TextView tvSeventeenFour;
    @BindView(R.id.defect_ll_seventeen_four)
    LinearLayout defectLlSeventeenFour;
    @BindView(R.id.ck_eighteen)
    CheckBox ckEighteen;
    @BindView(R.id.tv_eighteen)
    TextView tvEighteen;
    @BindView(R.id.defect_ll_eighteen)
    LinearLayout defectLlEighteen;
    @BindView(R.id.ck_nineteen)
    CheckBox ckNineteen;
    @BindView(R.id.tv_nineteen)
    TextView tvNineteen;
    @BindView(R.id.defect_ll_nineteen)
    LinearLayout defectLlNineteen;
    @BindView(R.id.ck_twenty)
    CheckBox ckTwenty;
    @BindView(R.id.tv_twenty)
    TextView tvTwenty;
    @BindView(R.id.defect_ll_twenty)
    LinearLayout defectLlTwenty;
    @BindView(R.id.ck_twenty_one)
    CheckBox ckTwentyOne;
    @BindView(R.id.tv_twenty_one)
    TextView tvTwentyOne;
    @BindView(R.id.defect_ll_twenty_one)
    LinearLayout defectLlTwentyOne;
    @BindView(R.id.ck_twenty_two)
    CheckBox ckTwentyTwo;
    @BindView(R.id.tv_twenty_two)
    TextView tvTwentyTwo;
    @BindView(R.id.defect_ll_twenty_two)
    LinearLayout defectLlTwentyTwo;
    @BindView(R.id.ck_twenty_three)
    CheckBox ckTwentyThree;
    @BindView(R.id.tv_twenty_three)
    TextView tvTwentyThree;
    @BindView(R.id.defect_ll_twenty_three)
    LinearLayout defectLlTwentyThree;
    /**
     * Row twenty-four is the free-text entry. Tapping it writes no code and only shows or hides
     * etOther.
     */
    @BindView(R.id.ck_twenty_four)
    CheckBox ckTwentyFour;
    @BindView(R.id.tv_twenty_four)
    TextView tvTwentyFour;
    @BindView(R.id.defect_ll_twenty_four)
    LinearLayout defectLlTwentyFour;
    /**
     * Free-text field for row twenty-four. Its trimmed text is read only when the next button is
     * pressed, and it keeps its text while hidden, so re-checking the row brings the old text
     * back.
     */
    @BindView(R.id.et_other)
    EditText etOther;
    /**
     * Selection flags, one per row, all false at start. onViewClicked reads a flag to choose
     * between select and deselect, then flips it. The next button reads the flags to decide
     * whether anything is chosen.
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
    private boolean istwelve;
    private boolean isthirteen;
    private boolean isfourteen;
    private boolean isfourteen_one;
    private boolean isfourteen_two;
    private boolean isfifteen;
    private boolean isfifteen_one;
    private boolean isfifteen_two;
    private boolean isfifteen_three;
    private boolean isfifteen_four;
    private boolean issixteen;
    private boolean issixteen_one;
    private boolean issixteen_two;
    private boolean issixteen_three;
    private boolean issixteen_four;
    private boolean isseventeen;
    private boolean isseventeen_one;
    private boolean isseventeen_two;
    private boolean isseventeen_three;
    private boolean isseventeen_four;
    private boolean iseighteen;
    private boolean isnineteen;
    private boolean istwenty;
    private boolean istwenty_one;
    private boolean istwenty_two;
    private boolean istwenty_three;
    /**
     * Flag for the free-text row. When it is true, the next button refuses to continue unless
     * etOther holds non-blank text.
     */
    private boolean isother;
    /**
     * Holds one code string per row, empty for an unselected row. It is created fresh in initView,
     * so it starts in step with the all-false flags. Its twenty_four slot is written only by the
     * next button.
     */
    private PreCheckboxBean bean;
    /**
     * Received from the previous screen in initData. Its defect string is set from the joined
     * codes before it is forwarded.
     */
    private PreBean.DefectChild defectChild;
    /**
     * Received in initData and forwarded to the next screen without change.
     */
    private PreBean preBean;
    /**
     * Fixed list of 24 defect labels, ending with the 其他 ("other") entry.
     */
    private String[] defectNames = {"无脑畸形", "颈柱裂", "脑膨出", "先天性脑积水", "颚裂", "唇裂",
            "唇裂并腭裂", "小耳（包括无耳）", "外耳其他畸形（小耳，无耳除外）", "食道闭锁或狭窄",
            "直肠肛门闭锁或狭窄（包括无肛）", "尿道下裂", "膀胱外翻", "左侧马蹄内翻足", "左手多指、右脚多趾",
            "并指左、并趾左", "肢体短缩", "先天性膈疝", "脐膨出", "腹裂", "联体双胎",
            "唐氏综合征（21-三体综合征）", "先天性心脏病", "其他"};
    /**
     * These four values are read from the launching intent in initView and passed unchanged to the
     * next screen.
     */
    private String id;
    private String code;
    private String doctorId;
    private String savePregnancy;

    @Override
    protected int getLayoutId() {
        return R.layout.renshen_four;
    }

    /**
     * Reads the two serializable extras and wires the back and next buttons. It dereferences bound
     * views, so the ButterKnife.bind call in initView must already have run.
     */
    @Override
    public void initData() {
        // getSerializableExtra returns null when an extra is absent. defectChild must be supplied,
        // because the next button calls setDefect on it.
        preBean = (PreBean) getIntent().getSerializableExtra("preBean");
        defectChild = (PreBean.DefectChild) getIntent().getSerializableExtra("defectChild");
        actFlollUpDetailsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The next button's handler validates the selection, builds a comma-separated code string
        // from the bean, stores it in defectChild and starts PregnancyFiveActivity.
        next.setOnClickListener(new View.OnClickListener() {
            // A field of this listener, so it keeps its value between presses. It is reassigned
            // every time a non-empty code is appended during a pass.
            private String substring;

            @Override
            public void onClick(View view) {
                List<Boolean> selectNum = new ArrayList<>();//存储各项是否被选中

                // Same order as the codes array further down. Only the presence of any true value
                // matters here.
                selectNum.add(isone);
                selectNum.add(istwo);
                selectNum.add(isthree);
                selectNum.add(isfour);
                selectNum.add(isfive);
                selectNum.add(issix);
                selectNum.add(isseven);
                selectNum.add(iseight);
                selectNum.add(isnine);
                selectNum.add(isten);
                selectNum.add(iseleven);
                selectNum.add(istwelve);
                selectNum.add(isthirteen);
                selectNum.add(isfourteen_one);
                selectNum.add(isfourteen_two);
                selectNum.add(isfifteen_one);
                selectNum.add(isfifteen_two);
                selectNum.add(isfifteen_three);
                selectNum.add(isfifteen_four);
                selectNum.add(issixteen_one);
                selectNum.add(issixteen_two);
                selectNum.add(issixteen_three);
                selectNum.add(issixteen_four);
                selectNum.add(isseventeen_one);
                selectNum.add(isseventeen_two);
                selectNum.add(isseventeen_three);
                selectNum.add(isseventeen_four);
                selectNum.add(iseighteen);
                selectNum.add(isnineteen);
                selectNum.add(istwenty);
                selectNum.add(istwenty_one);
                selectNum.add(istwenty_two);
                selectNum.add(istwenty_three);
                selectNum.add(isother);

                if (selectNum == null || selectNum.size() <= 0) {
                    return;
                }
                // Cleared on every press, because onViewClicked never writes this slot. Without
                // the reset, text from an earlier press would still be joined after the free-text
                // row had been unchecked.
                bean.setTwenty_four("");
                // The free-text value is the text plus ",24", URL-encoded as UTF-8. For example,
                // text "abc" gives "abc%2C24", since the comma becomes %2C, and a space would
                // become "+".
                if (isother) {
                    String otherText = etOther.getText().toString().trim();
                    try {
                        String encode1 = URLEncoder.encode(otherText + ",24", "UTF-8");//24  其他
                        bean.setTwenty_four(encode1);
                    } catch (UnsupportedEncodingException e) {
                        // UTF-8 is a charset every Java platform must support, so this branch
                        // would leave twenty_four empty only if encoding still failed.
                        e.printStackTrace();
                    }
                    // The check comes after encoding, so on blank input the bean briefly holds
                    // "%2C24". The early return stops it from being used, and the reset at the top
                    // of the next press clears it. Whitespace-only text counts as blank because it
                    // was trimmed.
                    if (TextUtils.isEmpty(otherText)) {
                        XToastUtils.showShort("请填写其他出生缺陷");
                        return;
                    }
                }


                // List.toString renders each Boolean as "true" or "false", so this holds when at
                // least one flag is set. The free-text row alone is enough once its text is
                // non-blank.
                if (selectNum.toString().contains("true")) {
                    String one = bean.getOne();
                    String two = bean.getTwo();
                    String three = bean.getThree();
                    String four = bean.getFour();
                    String five = bean.getFive();
                    String six = bean.getSix();
                    String seven = bean.getSeven();
                    String eight = bean.getEight();
                    String nine = bean.getNine();
                    String ten = bean.getTen();
                    String eleven = bean.getEleven();
                    String twelve = bean.getTwelve();
                    String thirteen = bean.getThirteen();
                    // These String locals share names with the boolean flag fields and hide them
                    // inside this block. They hold codes such as "14-1", not selection states.
                    String isfourteen_one = bean.getIsfourteen_one();
                    String isfourteen_two = bean.getIsfourteen_two();
                    String isfifteen_one = bean.getIsfifteen_one();
                    String isfifteen_two = bean.getIsfifteen_two();
                    String isfifteen_three = bean.getIsfifteen_three();
                    String isfifteen_four = bean.getIsfifteen_four();
                    String issixteen_one = bean.getIssixteen_one();
                    String issixteen_two = bean.getIssixteen_two();
                    String issixteen_three = bean.getIssixteen_three();
                    String issixteen_four = bean.getIssixteen_four();
                    String isseventeen_one = bean.getIsseventeen_one();
                    String isseventeen_two = bean.getIsseventeen_two();
                    String isseventeen_three = bean.getIsseventeen_three();
                    String isseventeen_four = bean.getIsseventeen_four();
                    String eighteen = bean.getEighteen();
                    String nineteen = bean.getNineteen();
                    String twenty = bean.getTwenty();
                    String twenty_one = bean.getTwenty_one();
                    String twenty_two = bean.getTwenty_two();
                    String twenty_three = bean.getTwenty_three();
                    String twenty_four = bean.getTwenty_four();


                    // 添加数组中的元素到集合中
                    ArrayList<String> array = new ArrayList<>();

                    // The array holds 34 entries in fixed row order, ending with the free-text
                    // slot. The joined string therefore follows this order, not the order in which
                    // rows were tapped.
                    String[] codes = {one, two, three, four, five, six, seven, eight, nine, ten, eleven, twelve,
                            thirteen, isfourteen_one, isfourteen_two, isfifteen_one, isfifteen_two, isfifteen_three, isfifteen_four,
                            issixteen_one, issixteen_two, issixteen_three, issixteen_four, isseventeen_one, isseventeen_two, isseventeen_three, isseventeen_four,
                            eighteen, nineteen, twenty, twenty_one, twenty_two, twenty_three, twenty_four};
                    for (String k : codes) {
                        array.add(k);
                    }

                    // 用逗号拼接所有非空的选项编码
                    String members = "";
                    // Only non-empty codes are kept. For example, choosing rows one and
                    // fourteen-left plus the text "abc" builds "01,14-1,abc%2C24," here.
                    for (String member : array) {
                        if (!TextUtils.isEmpty(member)) {
                            members += member + ",";
                            // Recomputed after each append, so it always equals the codes so far
                            // without the trailing comma. In the example above it ends as
                            // "01,14-1,abc%2C24". Getting here means some flag is true, and every
                            // true flag has a non-empty code in the bean, so this runs at least
                            // once per pass.
                            substring = members.substring(0, members.length() - 1);
                        }
                    }

                    // Overwrites any earlier defect value on the shared defectChild object, so
                    // pressing next again after changing rows replaces the string.
                    defectChild.setDefect(substring);

                    // All data gathered so far is handed on through extras. Only defectChild
                    // carries anything changed by this screen.
                    Intent intent = new Intent(PregnancyFourActivity.this, PregnancyFiveActivity.class);
                    intent.putExtra("defectChild", defectChild);
                    intent.putExtra("preBean", preBean);
                    intent.putExtra("id", id);
                    intent.putExtra("code", code);
                    intent.putExtra("doctorId", doctorId);
                    intent.putExtra("savePregnancy", savePregnancy);
                    // This screen is not finished, so coming back from the next screen shows the
                    // same rows still selected.
                    startActivity(intent);
                } else {
                    // Toast text: "you have made no selection".
                    XToastUtils.showShort("您未做任何选择");
                }
            }
        });
    }

    @Override
    public void initView() {
        // Points the static handle at this screen before anything else runs.
        instance = this;
        // A new bean with every code empty, matching the flags' default false values. The next
        // button and onViewClicked both write into this object.
        bean = new PreCheckboxBean();
        // Assigns every @BindView field and connects the @OnClick rows to onViewClicked. initData
        // depends on this having happened.
        ButterKnife.bind(this);
        // The id, code, doctorId and savePregnancy extras may be null if absent. They are only
        // passed along, never read here.
        id = getIntent().getStringExtra("id");
        code = getIntent().getStringExtra("code");
        doctorId = getIntent().getStringExtra("doctorId");
        savePregnancy = getIntent().getStringExtra("savePregnancy");

    }

    /**
     * Clears the static handle only if it still points here. If another screen of this type has
     * since run initView, the handle points to that newer screen and must stay.
     */
    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }


    /**
     * Toggles one row per tap. The current flag picks the branch: when false, the row is checked,
     * coloured with colorPrimary and given its code; when true, it is unchecked, greyed and its
     * code cleared. The flag is flipped last, so the flag, the CheckBox and the bean code stay in
     * agreement. Every id in this list has a case below, and the case order has no effect.
     */
    @OnClick({R.id.defect_ll_one, R.id.defect_ll_two, R.id.defect_ll_three, R.id.defect_ll_four, R.id.defect_ll_five,
            R.id.defect_ll_six, R.id.defect_ll_seven, R.id.defect_ll_eight, R.id.defect_ll_nine, R.id.defect_ll_ten,
            R.id.defect_ll_eleven, R.id.defect_ll_twelve, R.id.defect_ll_thirteen, R.id.defect_ll_fourteen_left,
            R.id.defect_ll_fourteen_right, R.id.defect_ll_fifteen_one, R.id.defect_ll_fifteen_two,
            R.id.defect_ll_fifteen_three, R.id.defect_ll_fifteen_four, R.id.defect_ll_sixteen_one,
            R.id.defect_ll_sixteen_two, R.id.defect_ll_sixteen_three, R.id.defect_ll_sixteen_four,
            R.id.defect_ll_seventeen_one, R.id.defect_ll_seventeen_two, R.id.defect_ll_seventeen_three,
            R.id.defect_ll_seventeen_four, R.id.defect_ll_eighteen, R.id.defect_ll_nineteen, R.id.defect_ll_twenty,
            R.id.defect_ll_twenty_one, R.id.defect_ll_twenty_two, R.id.defect_ll_twenty_three,
            R.id.defect_ll_twenty_four})
    public void onViewClicked(View view) {
        // Cases appear in no particular order. Each row's ids, flag, setter and code must match,
        // as in the pairing of fourteen_left with isfourteen_one.
        switch (view.getId()) {
            case R.id.defect_ll_eighteen:
                if (!iseighteen) {
                    ckEighteen.setChecked(true);
                    // The colour is resolved through MyApplication.sContext rather than this
                    // activity, so that application context must exist when a row is tapped.
                    tvEighteen.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setEighteen("18");
                } else {
                    ckEighteen.setChecked(false);
                    tvEighteen.setTextColor(Color.GRAY);
                    bean.setEighteen("");
                }
                // Flipping after the branch means the next tap on the same row takes the other
                // branch.
                iseighteen = !iseighteen;
                break;
            case R.id.defect_ll_nine:
                if (!isnine) {
                    ckNine.setChecked(true);
                    tvNine.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setNine("09");
                } else {
                    ckNine.setChecked(false);
                    tvNine.setTextColor(Color.GRAY);
                    bean.setNine("");
                }
                isnine = !isnine;
                break;
            // The left row of item fourteen uses the flag isfourteen_one and the bean field
            // Isfourteen_one, and writes code "14-1".
            case R.id.defect_ll_fourteen_left:
                if (!isfourteen_one) {
                    ckFourteenLeft.setChecked(true);
                    tvFourteenLeft.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setIsfourteen_one("14-1");
                } else {
                    ckFourteenLeft.setChecked(false);
                    tvFourteenLeft.setTextColor(Color.GRAY);
                    bean.setIsfourteen_one("");
                }
                isfourteen_one = !isfourteen_one;
                break;
            case R.id.defect_ll_four:
                if (!isfour) {
                    ckFour.setChecked(true);
                    tvFour.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setFour("04");
                } else {
                    ckFour.setChecked(false);
                    tvFour.setTextColor(Color.GRAY);
                    bean.setFour("");
                }
                isfour = !isfour;
                break;
            case R.id.defect_ll_eight:
                if (!iseight) {
                    ckEight.setChecked(true);
                    tvEight.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setEight("08");
                } else {
                    ckEight.setChecked(false);
                    tvEight.setTextColor(Color.GRAY);
                    bean.setEight("");
                }
                iseight = !iseight;
                break;
            case R.id.defect_ll_thirteen:
                if (!isthirteen) {
                    ckThirteen.setChecked(true);
                    tvThirteen.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setThirteen("13");
                } else {
                    ckThirteen.setChecked(false);
                    tvThirteen.setTextColor(Color.GRAY);
                    bean.setThirteen("");
                }
                isthirteen = !isthirteen;
                break;
            case R.id.defect_ll_nineteen:
                if (!isnineteen) {
                    ckNineteen.setChecked(true);
                    tvNineteen.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setNineteen("19");
                } else {
                    ckNineteen.setChecked(false);
                    tvNineteen.setTextColor(Color.GRAY);
                    bean.setNineteen("");
                }
                isnineteen = !isnineteen;
                break;
            // Codes one to nine are zero-padded to two digits, so row one writes "01" and row nine
            // writes "09".
            case R.id.defect_ll_one:
                if (!isone) {
                    ckOne.setChecked(true);
                    tvOne.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setOne("01");

                } else {
                    ckOne.setChecked(false);
                    tvOne.setTextColor(Color.GRAY);
                    bean.setOne("");

                }
                isone = !isone;
                break;
            case R.id.defect_ll_three:
                if (!isthree) {
                    ckThree.setChecked(true);
                    tvThree.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setThree("03");
                } else {
                    ckThree.setChecked(false);
                    tvThree.setTextColor(Color.GRAY);
                    bean.setThree("");
                }
                isthree = !isthree;
                break;
            case R.id.defect_ll_six:
                if (!issix) {
                    ckSix.setChecked(true);
                    tvSix.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setSix("06");
                } else {
                    ckSix.setChecked(false);
                    tvSix.setTextColor(Color.GRAY);
                    bean.setSix("");
                }
                issix = !issix;
                break;
            case R.id.defect_ll_eleven:
                if (!iseleven) {
                    ckEleven.setChecked(true);
                    tvEleven.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setEleven("11");
                } else {
                    ckEleven.setChecked(false);
                    tvEleven.setTextColor(Color.GRAY);
                    bean.setEleven("");
                }
                iseleven = !iseleven;
                break;
            case R.id.defect_ll_twelve:
                if (!istwelve) {
                    ckTwelve.setChecked(true);
                    tvTwelve.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setTwelve("12");
                } else {
                    ckTwelve.setChecked(false);
                    tvTwelve.setTextColor(Color.GRAY);
                    bean.setTwelve("");
                }
                istwelve = !istwelve;
                break;
            case R.id.defect_ll_seven:
                if (!isseven) {
                    ckSeven.setChecked(true);
                    tvSeven.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setSeven("07");
                } else {
                    ckSeven.setChecked(false);
                    tvSeven.setTextColor(Color.GRAY);
                    bean.setSeven("");
                }
                isseven = !isseven;
                break;
            // Sub-row codes join the item number and the sub-row number with a hyphen, so the
            // first sub-row of fifteen writes "15-1".
            case R.id.defect_ll_fifteen_one:
                if (!isfifteen_one) {
                    ckFifteenOne.setChecked(true);
                    tvFifteenOne.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setIsfifteen_one("15-1");
                } else {
                    ckFifteenOne.setChecked(false);
                    tvFifteenOne.setTextColor(Color.GRAY);
                    bean.setIsfifteen_one("");
                }
                isfifteen_one = !isfifteen_one;
                break;
            case R.id.defect_ll_fifteen_two:
                if (!isfifteen_two) {
                    ckFifteenTwo.setChecked(true);
                    tvFifteenTwo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setIsfifteen_two("15-2");
                } else {
                    ckFifteenTwo.setChecked(false);
                    tvFifteenTwo.setTextColor(Color.GRAY);
                    bean.setIsfifteen_two("");
                }
                isfifteen_two = !isfifteen_two;
                break;
            case R.id.defect_ll_fifteen_three:
                if (!isfifteen_three) {
                    ckFifteenThree.setChecked(true);
                    tvFifteenThree.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setIsfifteen_three("15-3");
                } else {
                    ckFifteenThree.setChecked(false);
                    tvFifteenThree.setTextColor(Color.GRAY);
                    bean.setIsfifteen_three("");
                }
                isfifteen_three = !isfifteen_three;
                break;
            case R.id.defect_ll_sixteen_one:
                if (!issixteen_one) {
                    ckSixteenOne.setChecked(true);
                    tvSixteenOne.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setIssixteen_one("16-1");
                } else {
                    ckSixteenOne.setChecked(false);
                    tvSixteenOne.setTextColor(Color.GRAY);
                    bean.setIssixteen_one("");
                }
                issixteen_one = !issixteen_one;
                break;
            case R.id.defect_ll_sixteen_two:
                if (!issixteen_two) {
                    ckSixteenTwo.setChecked(true);
                    tvSixteenTwo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setIssixteen_two("16-2");
                } else {
                    ckSixteenTwo.setChecked(false);
                    tvSixteenTwo.setTextColor(Color.GRAY);
                    bean.setIssixteen_two("");
                }
                issixteen_two = !issixteen_two;
                break;
            case R.id.defect_ll_sixteen_three:
                if (!issixteen_three) {
                    ckSixteenThree.setChecked(true);
                    tvSixteenThree.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setIssixteen_three("16-3");
                } else {
                    ckSixteenThree.setChecked(false);
                    tvSixteenThree.setTextColor(Color.GRAY);
                    bean.setIssixteen_three("");
                }
                issixteen_three = !issixteen_three;
                break;

            case R.id.defect_ll_seventeen_one:
                if (!isseventeen_one) {
                    ckSeventeenOne.setChecked(true);
                    tvSeventeenOne.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setIsseventeen_one("17-1");
                } else {
                    ckSeventeenOne.setChecked(false);
                    tvSeventeenOne.setTextColor(Color.GRAY);
                    bean.setIsseventeen_one("");
                }
                isseventeen_one = !isseventeen_one;
                break;
            case R.id.defect_ll_seventeen_two:
                if (!isseventeen_two) {
                    ckSeventeenTwo.setChecked(true);
                    tvSeventeenTwo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setIsseventeen_two("17-2");
                } else {
                    ckSeventeenTwo.setChecked(false);
                    tvSeventeenTwo.setTextColor(Color.GRAY);
                    bean.setIsseventeen_two("");
                }
                isseventeen_two = !isseventeen_two;
                break;
            case R.id.defect_ll_seventeen_three:
                if (!isseventeen_three) {
                    ckSeventeenThree.setChecked(true);
                    tvSeventeenThree.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setIsseventeen_three("17-3");
                } else {
                    ckSeventeenThree.setChecked(false);
                    tvSeventeenThree.setTextColor(Color.GRAY);
                    bean.setIsseventeen_three("");
                }
                isseventeen_three = !isseventeen_three;
                break;
            case R.id.defect_ll_seventeen_four:
                if (!isseventeen_four) {
                    ckSeventeenFour.setChecked(true);
                    tvSeventeenFour.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setIsseventeen_four("17-4");
                } else {
                    ckSeventeenFour.setChecked(false);
                    tvSeventeenFour.setTextColor(Color.GRAY);
                    bean.setIsseventeen_four("");
                }
                isseventeen_four = !isseventeen_four;
                break;


            // The right row of item fourteen uses isfourteen_two and writes "14-2". It is listed
            // after 14-1 in the codes array, so it follows 14-1 in the joined string.
            case R.id.defect_ll_fourteen_right:
                if (!isfourteen_two) {
                    ckFourteenRight.setChecked(true);
                    tvFourteenRight.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setIsfourteen_two("14-2");
                } else {
                    ckFourteenRight.setChecked(false);
                    tvFourteenRight.setTextColor(Color.GRAY);
                    bean.setIsfourteen_two("");
                }
                isfourteen_two = !isfourteen_two;
                break;
            case R.id.defect_ll_five:
                if (!isfive) {
                    ckFive.setChecked(true);
                    tvFive.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setFive("05");
                } else {
                    ckFive.setChecked(false);
                    tvFive.setTextColor(Color.GRAY);
                    bean.setFive("");
                }
                isfive = !isfive;
                break;
            // The fourth sub-row of fifteen comes after 15-1 to 15-3 in the codes array, even
            // though its case appears later here.
            case R.id.defect_ll_fifteen_four:
                if (!isfifteen_four) {
                    ckFifteenFour.setChecked(true);
                    tvFifteenFour.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setIsfifteen_four("15-4");
                } else {
                    ckFifteenFour.setChecked(false);
                    tvFifteenFour.setTextColor(Color.GRAY);
                    bean.setIsfifteen_four("");
                }
                isfifteen_four = !isfifteen_four;
                break;
            case R.id.defect_ll_sixteen_four:
                if (!issixteen_four) {
                    ckSixteenFour.setChecked(true);
                    tvSixteenFour.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setIssixteen_four("16-4");
                } else {
                    ckSixteenFour.setChecked(false);
                    tvSixteenFour.setTextColor(Color.GRAY);
                    bean.setIssixteen_four("");
                }
                issixteen_four = !issixteen_four;
                break;
            case R.id.defect_ll_two:
                if (!istwo) {
                    ckTwo.setChecked(true);
                    tvTwo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setTwo("02");
                } else {
                    ckTwo.setChecked(false);
                    tvTwo.setTextColor(Color.GRAY);
                    bean.setTwo("");
                }
                istwo = !istwo;
                break;
            case R.id.defect_ll_ten:
                if (!isten) {
                    ckTen.setChecked(true);
                    tvTen.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setTen("10");
                } else {
                    ckTen.setChecked(false);
                    tvTen.setTextColor(Color.GRAY);
                    bean.setTen("");
                }
                isten = !isten;
                break;
            case R.id.defect_ll_twenty:
                if (!istwenty) {
                    ckTwenty.setChecked(true);
                    tvTwenty.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setTwenty("20");
                } else {
                    ckTwenty.setChecked(false);
                    tvTwenty.setTextColor(Color.GRAY);
                    bean.setTwenty("");
                }
                istwenty = !istwenty;
                break;
            // Rows twenty to twenty-three write plain two-digit codes, the same way as rows ten to
            // nineteen.
            case R.id.defect_ll_twenty_one:
                if (!istwenty_one) {
                    ckTwentyOne.setChecked(true);
                    tvTwentyOne.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setTwenty_one("21");
                } else {
                    ckTwentyOne.setChecked(false);
                    tvTwentyOne.setTextColor(Color.GRAY);
                    bean.setTwenty_one("");
                }
                istwenty_one = !istwenty_one;
                break;
            case R.id.defect_ll_twenty_two:
                if (!istwenty_two) {
                    ckTwentyTwo.setChecked(true);
                    tvTwentyTwo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setTwenty_two("22");
                } else {
                    ckTwentyTwo.setChecked(false);
                    tvTwentyTwo.setTextColor(Color.GRAY);
                    bean.setTwenty_two("");
                }
                istwenty_two = !istwenty_two;
                break;
            case R.id.defect_ll_twenty_three:
                if (!istwenty_three) {
                    ckTwentyThree.setChecked(true);
                    tvTwentyThree.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setTwenty_three("23");
                } else {
                    ckTwentyThree.setChecked(false);
                    tvTwentyThree.setTextColor(Color.GRAY);
                    bean.setTwenty_three("");
                }
                istwenty_three = !istwenty_three;
                break;
            // Unlike every other row, this one writes nothing into the bean. Its value is built
            // from etOther only when the next button is pressed.
            case R.id.defect_ll_twenty_four:
                if (!isother) {
                    ckTwentyFour.setChecked(true);
                    tvTwentyFour.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    // Showing the field lets the user type the free-text defect that the next
                    // button requires while this row is checked.
                    etOther.setVisibility(View.VISIBLE);
                } else {
                    ckTwentyFour.setChecked(false);
                    tvTwentyFour.setTextColor(Color.GRAY);
                    // INVISIBLE hides the field but keeps its space in the layout. Its text is not
                    // cleared.
                    etOther.setVisibility(View.INVISIBLE);
                }
                // The next button reads this flag both to require non-blank text and to decide
                // whether to write the free-text slot.
                isother = !isother;
                break;


        }
    }

}
