/*
 * Lets the user tick any number of birth-defect options on one screen and sends the chosen codes
 * on to the next step. Tapping a row runs onViewClicked, which flips that option's boolean flag,
 * sets its checkbox, recolors its label and writes or clears its code in the shared
 * PreCheckboxBean, so these four stay in step. The next button's listener, set up in initData,
 * reads the flags to make sure something was chosen and insists on text when the other option is
 * ticked. It then joins the bean's non-empty codes with commas in a fixed order, stores that
 * string on the incoming defectChild, and starts PregnancyFiveActivity with defectChild and
 * preBean. initData relies on initView having run first, because initView creates the bean and
 * binds the views that the listeners use.
 */
package com.Symevia.newteam.activity.premaritalexam;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.homeact.PreBean;
import com.Symevia.newteam.bean.homeact.PreCheckboxBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 孕产保健四  出生缺陷选择
 */
public class PregnancyFourActivity extends NewBaseAct {
    private static final String TAG = PregnancyFourActivity.class.getSimpleName();
    @BindView(R.id.act_floll_details_)
    TextView actFlollDetails;
    @BindView(R.id.act_floll_up_details_)
    TextView actFlollUpDetails;
    /**
     * Back arrow in the header; initData gives it a listener that just closes this screen.
     */
    @BindView(R.id.act_floll_up_details_back)
    ImageView actFlollUpDetailsBack;
    @BindView(R.id.defect_ll_one)
    LinearLayout defectLlOne;
    @BindView(R.id.defect_ll_two)
    LinearLayout defectLlTwo;
    @BindView(R.id.defect_ll_three)
    LinearLayout defectLlThree;
    @BindView(R.id.defect_ll_four)
    LinearLayout defectLlFour;
    @BindView(R.id.defect_ll_five)
    LinearLayout defectLlFive;
    @BindView(R.id.defect_ll_six)
    LinearLayout defectLlSix;
    @BindView(R.id.defect_ll_seven)
    LinearLayout defectLlSeven;
    @BindView(R.id.defect_ll_eight)
    LinearLayout defectLlEight;
    @BindView(R.id.defect_ll_nine)
    LinearLayout defectLlNine;
    @BindView(R.id.defect_ll_ten)
    LinearLayout defectLlTen;
    @BindView(R.id.defect_ll_eleven)
    LinearLayout defectLlEleven;
    @BindView(R.id.defect_ll_twelve)
    LinearLayout defectLlTwelve;
    @BindView(R.id.defect_ll_thirteen)
    LinearLayout defectLlThirteen;
    @BindView(R.id.defect_ll_fourteen)
    LinearLayout defectLlFourteen;
    @BindView(R.id.defect_ll_fourteen_right)
    LinearLayout defectLlFourteenRight;
    @BindView(R.id.defect_ll_fourteen_left)
    LinearLayout defectLlFourteenLeft;
    @BindView(R.id.defect_ll_fifteen)
    LinearLayout defectLlFifteen;
    @BindView(R.id.defect_ll_fifteen_one)
    LinearLayout defectLlFifteenOne;
    @BindView(R.id.defect_ll_fifteen_two)
    LinearLayout defectLlFifteenTwo;
    @BindView(R.id.defect_ll_fifteen_three)
    LinearLayout defectLlFifteenThree;
    @BindView(R.id.defect_ll_fifteen_four)
    LinearLayout defectLlFifteenFour;
    @BindView(R.id.defect_ll_sixteen)
    LinearLayout defectLlSixteen;
    @BindView(R.id.defect_ll_sixteen_one)
    LinearLayout defectLlSixteenOne;
    @BindView(R.id.defect_ll_sixteen_two)
    LinearLayout defectLlSixteenTwo;
    @BindView(R.id.defect_ll_sixteen_three)
    LinearLayout defectLlSixteenThree;
    @BindView(R.id.defect_ll_sixteen_four)
    LinearLayout defectLlSixteenFour;
    @BindView(R.id.defect_ll_seventeen)
    LinearLayout defectLlSeventeen;
    @BindView(R.id.defect_ll_seventeen_one)
    LinearLayout defectLlSeventeenOne;
    @BindView(R.id.defect_ll_seventeen_two)
    LinearLayout defectLlSeventeenTwo;
    @BindView(R.id.defect_ll_seventeen_three)
    LinearLayout defectLlSeventeenThree;
    @BindView(R.id.defect_ll_seventeen_four)
    LinearLayout defectLlSeventeenFour;
    @BindView(R.id.defect_ll_eighteen)
    LinearLayout defectLlEighteen;
    @BindView(R.id.defect_ll_nineteen)
    LinearLayout defectLlNineteen;
    @BindView(R.id.defect_ll_twenty)
    LinearLayout defectLlTwenty;
    @BindView(R.id.defect_ll_twenty_one)
    LinearLayout defectLlTwentyOne;
    @BindView(R.id.defect_ll_twenty_two)
    LinearLayout defectLlTwentyTwo;
    @BindView(R.id.defect_ll_twenty_three)
    LinearLayout defectLlTwentyThree;
    @BindView(R.id.defect_ll_twenty_four)
    LinearLayout defectLlTwentyFour;
    /**
     * Each checkbox is set only from code in onViewClicked, to match its row's flag. A flag is
     * read before it flips, so the box shows the new state after every tap.
     */
    @BindView(R.id.ck_one)
    CheckBox ckOne;
    @BindView(R.id.ck_two)
    CheckBox ckTwo;
    @BindView(R.id.ck_three)
    CheckBox ckThree;
    @BindView(R.id.ck_four)
    CheckBox ckFour;
    @BindView(R.id.ck_five)
    CheckBox ckFive;
    @BindView(R.id.ck_six)
    CheckBox ckSix;
    @BindView(R.id.ck_seven)
    CheckBox ckSeven;
    @BindView(R.id.ck_eight)
    CheckBox ckEight;
    @BindView(R.id.ck_nine)
    CheckBox ckNine;
    @BindView(R.id.ck_ten)
    CheckBox ckTen;
    @BindView(R.id.ck_eleven)
    CheckBox ckEleven;
    @BindView(R.id.ck_twelve)
    CheckBox ckTwelve;
    @BindView(R.id.ck_thirteen)
    CheckBox ckThirteen;
    @BindView(R.id.ck_fourteen)
    CheckBox ckFourteen;
    @BindView(R.id.ck_fourteen_left)
    CheckBox ckFourteenLeft;
    @BindView(R.id.ck_fourteen_right)
    CheckBox ckFourteenRight;
    @BindView(R.id.ck_fifteen)
    CheckBox ckFifteen;
    @BindView(R.id.ck_fifteen_one)
    CheckBox ckFifteenOne;
    @BindView(R.id.ck_fifteen_two)
    CheckBox ckFifteenTwo;
    @BindView(R.id.ck_fifteen_three)
    CheckBox ckFifteenThree;
    @BindView(R.id.ck_fifteen_four)
    CheckBox ckFifteenFour;
    @BindView(R.id.ck_sixteen)
    CheckBox ckSixteen;
    @BindView(R.id.ck_sixteen_one)
    CheckBox ckSixteenOne;
    @BindView(R.id.ck_sixteen_two)
    CheckBox ckSixteenTwo;
    @BindView(R.id.ck_sixteen_three)
    CheckBox ckSixteenThree;
    @BindView(R.id.ck_sixteen_four)
    CheckBox ckSixteenFour;
    @BindView(R.id.ck_seventeen)
    CheckBox ckSeventeen;
    @BindView(R.id.ck_seventeen_one)
    CheckBox ckSeventeenOne;
    @BindView(R.id.ck_seventeen_two)
    CheckBox ckSeventeenTwo;
    @BindView(R.id.ck_seventeen_three)
    CheckBox ckSeventeenThree;
    @BindView(R.id.ck_seventeen_four)
    CheckBox ckSeventeenFour;
    @BindView(R.id.ck_eighteen)
    CheckBox ckEighteen;
    @BindView(R.id.ck_nineteen)
    CheckBox ckNineteen;
    @BindView(R.id.ck_twenty)
    CheckBox ckTwenty;
    @BindView(R.id.ck_twenty_one)
    CheckBox ckTwentyOne;
    @BindView(R.id.ck_twenty_two)
    CheckBox ckTwentyTwo;
    @BindView(R.id.ck_twenty_three)
    CheckBox ckTwentyThree;
    @BindView(R.id.ck_twenty_four)
    CheckBox ckTwentyFour;
    /**
     * Row labels. onViewClicked turns a label colorPrimary when its option is selected and
     * Color.GRAY when it is cleared.
     */
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.tv_eight)
    TextView tvEight;
    @BindView(R.id.tv_nine)
    TextView tvNine;
    @BindView(R.id.tv_ten)
    TextView tvTen;
    @BindView(R.id.tv_eleven)
    TextView tvEleven;
    @BindView(R.id.tv_twelve)
    TextView tvTwelve;
    @BindView(R.id.tv_thirteen)
    TextView tvThirteen;
    @BindView(R.id.tv_fourteen)
    TextView tvFourteen;
    @BindView(R.id.tv_fourteen_left)
    TextView tvFourteenLeft;
    @BindView(R.id.tv_fourteen_right)
    TextView tvFourteenRight;
    @BindView(R.id.tv_fifteen)
    TextView tvFifteen;
    @BindView(R.id.tv_fifteen_one)
    TextView tvFifteenOne;
    @BindView(R.id.tv_fifteen_two)
    TextView tvFifteenTwo;
    @BindView(R.id.tv_fifteen_three)
    TextView tvFifteenThree;
    @BindView(R.id.tv_fifteen_four)
    TextView tvFifteenFour;
    @BindView(R.id.tv_sixteen)
    TextView tvSixteen;
    @BindView(R.id.tv_sixteen_one)
    TextView tvSixteenOne;
    @BindView(R.id.tv_sixteen_two)
    TextView tvSixteenTwo;
    @BindView(R.id.tv_sixteen_three)
    TextView tvSixteenThree;
    @BindView(R.id.tv_sixteen_four)
    TextView tvSixteenFour;
    @BindView(R.id.tv_seventeen)
    TextView tvSeventeen;
    @BindView(R.id.tv_seventeen_one)
    TextView tvSeventeenOne;
    @BindView(R.id.tv_seventeen_two)
    TextView tvSeventeenTwo;
    @BindView(R.id.tv_seventeen_three)
    TextView tvSeventeenThree;
    @BindView(R.id.tv_seventeen_four)
    TextView tvSeventeenFour;
    @BindView(R.id.tv_eighteen)
    TextView tvEighteen;
    @BindView(R.id.tv_nineteen)
    TextView tvNineteen;
    @BindView(R.id.tv_twenty)
    TextView tvTwenty;
    @BindView(R.id.tv_twenty_one)
    TextView tvTwentyOne;
    @BindView(R.id.tv_twenty_two)
    TextView tvTwentyTwo;
    @BindView(R.id.tv_twenty_three)
    TextView tvTwentyThree;
    @BindView(R.id.tv_twenty_four)
    TextView tvTwentyFour;
    @BindView(R.id.rl_selectaddress)
    RelativeLayout rlSelectaddress;
    /**
     * Next button; initData attaches the listener that validates the choices and moves on to
     * PregnancyFiveActivity.
     */
    @BindView(R.id.next)
    ImageView next;
    /**
     * Free-text field for the other option (row 24). It is shown only while that option is ticked,
     * and its trimmed text must be non-empty before the next step will open.
     */
    @BindView(R.id.et_other)
    EditText etOther;
    /**
     * Public static reference to the screen that most recently ran initView. onDestroy clears it
     * only if it still points at the instance being destroyed.
     */
    public static PregnancyFourActivity instance;
    /**
     * One flag per selectable option, true while that option is selected. onViewClicked flips a
     * flag after updating the checkbox, label and bean. The next listener copies the flags into a
     * list to test whether anything is chosen, and reads isother to decide whether free text is
     * required.
     */
    private boolean isone, istwo, isthree, isfour, isfive, issix, isseven, iseight, isnine, isten;
    private boolean iseleven, istwelve, isthirteen, isfourteen, isfourteen_one, isfourteen_two, isfifteen, isfifteen_one, isfifteen_two, isfifteen_three, isfifteen_four, issixteen, issixteen_one, issixteen_two, issixteen_three, issixteen_four, isseventeen, isseventeen_one, isseventeen_two, isseventeen_three, isseventeen_four, iseighteen;
    private boolean isnineteen, istwenty, istwenty_one, istwenty_two, istwenty_three, isother;
    private String[] defectNames = {"无脑畸形", "颈柱裂", "脑膨出", "先天性脑积水", "颚裂", "唇裂", "唇裂并腭裂", "小耳（包括无耳）", "外耳其他畸形（小耳，无耳除外）"
            , "食道闭锁或狭窄", "直肠肛门闭锁或狭窄（包括无肛）", "尿道下裂", "膀胱外翻", "左侧马蹄内翻足", "左手多指、右脚多趾"
            , "并指左、并趾左", "肢体短缩", "先天性膈疝", "脐膨出", "腹裂", "联体双胎", "唐氏综合征（21-三体综合征）", "先天性心脏病", "其他"};
    /**
     * Holds one code string per option, such as "01" or "15-3". A code is cleared to "" when its
     * option is deselected. Fields that were never touched may hold whatever the bean starts with,
     * which is why the join in the next listener treats null and empty alike through
     * TextUtils.isEmpty.
     */
    private PreCheckboxBean bean;
    /**
     * Received from the launching intent and passed unchanged to PregnancyFiveActivity. If the
     * extra is absent it is forwarded as null.
     */
    private PreBean preBean;
    /**
     * Received from the launching intent. The next listener writes the joined defect codes into it
     * before forwarding it, so the launching intent must carry this extra.
     */
    private PreBean.DefectChild defectChild;


    /**
     * Supplies the layout resource for this screen to the base class.
     */
    @Override
    protected int setLayout() {
        return R.layout.renshen_four;
    }

    @Override
    public void initView() {
        instance = this;
        bean = new PreCheckboxBean();
        ButterKnife.bind(this);
    }

    /**
     * The identity check matters when a second copy of this screen has already run initView and
     * taken over instance. Clearing the field unconditionally here would drop that newer copy's
     * reference.
     */
    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

        // Both extras are read with getSerializableExtra and cast. A missing extra comes back as
        // null rather than throwing at this point.
        preBean = (PreBean) getIntent().getSerializableExtra("preBean");
        defectChild = (PreBean.DefectChild) getIntent().getSerializableExtra("defectChild");
        actFlollUpDetailsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without passing anything back. The selections live only in
                // this activity's bean and flags, so they are lost.
                finish();
            }
        });

        // Runs on each press of next. It validates the selection, builds the defect string and
        // opens the following step. This screen is not finished, so returning from the next step
        // finds the ticks still in place.
        next.setOnClickListener(new View.OnClickListener() {
            // Kept as a field of the listener, so it survives between presses. Every press that
            // gets past the selection check reassigns it, because at least one code is then
            // non-empty.
            private String substring;

            @Override
            public void onClick(View v) {
                //判断是否做选择
                List<Boolean> list = new ArrayList<>();
                // The flags are collected in the same order as the codes in the strings array
                // below, 34 entries in all with isother last. They are used only to test whether
                // anything is ticked.
                list.add(isone);
                list.add(istwo);
                list.add(isthree);
                list.add(isfour);
                list.add(isfive);
                list.add(issix);
                list.add(isseven);
                list.add(iseight);
                list.add(isnine);
                list.add(isten);
                list.add(iseleven);
                list.add(istwelve);
                list.add(isthirteen);
                list.add(isfourteen_one);
                list.add(isfourteen_two);
                list.add(isfifteen_one);
                list.add(isfifteen_two);
                list.add(isfifteen_three);
                list.add(isfifteen_four);
                list.add(issixteen_one);
                list.add(issixteen_two);
                list.add(issixteen_three);
                list.add(issixteen_four);
                list.add(isseventeen_one);
                list.add(isseventeen_two);
                list.add(isseventeen_three);
                list.add(isseventeen_four);
                list.add(iseighteen);
                list.add(isnineteen);
                list.add(istwenty);
                list.add(istwenty_one);
                list.add(istwenty_two);
                list.add(istwenty_three);

                list.add(isother);
                // The list was filled just above with 34 entries, so this test passes on every
                // press.
                if (list != null && list.size() > 0) {
                    //判断是否有其他出生缺陷
                    if (isother == true) {
                        // Surrounding spaces are dropped, so "  abc " becomes "abc", and input
                        // made only of spaces counts as empty.
                        String trim = etOther.getText().toString().trim();
                        if (TextUtils.isEmpty(trim)) {
                            Toast.makeText(getApplicationContext(), "请填写其他出生缺陷", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The code 24 is appended to the typed text. For example "abc" is stored
                        // as "abc,24", so the joined result carries the text and 24 as two
                        // comma-separated items. Any commas inside the text would split it
                        // further. Because this runs only when isother is true, the check below
                        // then always succeeds.
                        bean.setTwenty_four(trim + ",24");
                    }
                    // List.toString renders booleans as text, for example "[false, true, false]".
                    // So finding "true" in it means at least one flag is set.
                    boolean contains = list.toString().contains("true");
                    if (contains) {
                        // The bean's code for every option is read here, in the same fixed order
                        // as the flags. Unselected entries are "" or never set.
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
                        String fourteen_one = bean.getIsfourteen_one();
                        String fourteen_two = bean.getIsfourteen_two();
                        String fifteen_one = bean.getIsfifteen_one();
                        String fifteen_two = bean.getIsfifteen_two();
                        String fifteen_three = bean.getIsfifteen_three();
                        String fifteen_four = bean.getIsfifteen_four();
                        String sixteen_one = bean.getIssixteen_one();
                        String sixteen_two = bean.getIssixteen_two();
                        String sixteen_three = bean.getIssixteen_three();
                        String sixteen_four = bean.getIssixteen_four();
                        String seventeen_one = bean.getIsseventeen_one();
                        String seventeen_two = bean.getIsseventeen_two();
                        String seventeen_three = bean.getIsseventeen_three();
                        String seventeen_four = bean.getIsseventeen_four();
                        String eighteen = bean.getEighteen();
                        String nineteen = bean.getNineteen();
                        String twenty = bean.getTwenty();
                        String twenty_one = bean.getTwenty_one();
                        String twenty_two = bean.getTwenty_two();
                        String twenty_three = bean.getTwenty_three();
                        String twenty_four = bean.getTwenty_four();
                        String result = "";
                        // The join follows this order, not the order of taps. Ticking 14-1 and
                        // then 01 still produces "01,14-1".
                        String[] strings = {one, two, three, four, five, six, seven, eight, nine, ten, eleven, twelve, thirteen, fourteen_one, fourteen_two, fifteen_one, fifteen_two, fifteen_three, fifteen_four, sixteen_one, sixteen_two, sixteen_three, sixteen_four, seventeen_one, seventeen_two, seventeen_three, seventeen_four, eighteen, nineteen, twenty, twenty_one, twenty_two, twenty_three, twenty_four};
                        List<String> strlist = new ArrayList<String>();
                        for (String s : strings) {
                            strlist.add(s);
                        }
                        // Every non-empty code is appended with a trailing comma. Null and "" are
                        // skipped alike by TextUtils.isEmpty.
                        for (String str : strlist) {
                            if (!TextUtils.isEmpty(str)) {
                                result += str + ",";
                                // The copy without the final comma is recomputed after each
                                // append, so the last value is the clean list. For example,
                                // ticking 01, 14-1 and other with "abc" builds "01,14-1,abc,24,"
                                // and leaves substring as "01,14-1,abc,24".
                                substring = result.substring(0, result.length() - 1);
                            }
                        }
                        // defectChild comes from the launching intent; this is where the joined
                        // codes are stored before it is forwarded.
                        defectChild.setDefect(substring);
                        // Both objects travel to the next step as intent extras under the same
                        // keys they arrived with.
                        Intent intent = new Intent(PregnancyFourActivity.this, PregnancyFiveActivity.class);
                        intent.putExtra("defectChild", defectChild);
                        intent.putExtra("preBean", preBean);
                        startActivity(intent);
                    } else {
                        // Shown when every flag, including the other option's, is false.
                        Toast.makeText(getApplicationContext(), "您未做任何选择", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });
    }


    /**
     * ButterKnife routes a tap on any listed row to onViewClicked. Row IDs that are not listed
     * never reach this method.
     */
    @OnClick({R.id.defect_ll_one, R.id.defect_ll_two, R.id.defect_ll_three, R.id.defect_ll_four, R.id.defect_ll_five
            , R.id.defect_ll_six, R.id.defect_ll_seven, R.id.defect_ll_eight, R.id.defect_ll_nine, R.id.defect_ll_ten
            , R.id.defect_ll_eleven, R.id.defect_ll_twelve, R.id.defect_ll_thirteen, R.id.defect_ll_fourteen_left, R.id.defect_ll_fourteen_right
            , R.id.defect_ll_fifteen_one, R.id.defect_ll_fifteen_two, R.id.defect_ll_fifteen_three, R.id.defect_ll_fifteen_four, R.id.defect_ll_eighteen
            , R.id.defect_ll_nineteen, R.id.defect_ll_twenty, R.id.defect_ll_twenty_one, R.id.defect_ll_twenty_two, R.id.defect_ll_twenty_three
            , R.id.defect_ll_sixteen_one, R.id.defect_ll_sixteen_two, R.id.defect_ll_sixteen_three, R.id.defect_ll_sixteen_four
            , R.id.defect_ll_seventeen_one, R.id.defect_ll_seventeen_two, R.id.defect_ll_seventeen_three, R.id.defect_ll_seventeen_four, R.id.defect_ll_twenty_four})
    public void onViewClicked(View view) {
        // Every case follows one pattern. It reads the current flag, sets the checkbox, label
        // colour and bean code to the opposite state, and only then flips the flag. Moving the
        // flip above the if would invert every tap.
        switch (view.getId()) {
            // Java matches cases whatever their order, so a default placed first still only
            // handles IDs that match no case.
            default:
                break;
            // Rows 1 to 9 store a zero-padded two-digit code, "01" to "09". Deselecting stores ""
            // so the join skips the row.
            case R.id.defect_ll_one:
                if (isone == false) {
                    ckOne.setChecked(true);
                    tvOne.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setOne("01");
                } else {
                    ckOne.setChecked(false);
                    tvOne.setTextColor(Color.GRAY);
                    bean.setOne("");
                }
                // Flipped after the branch that read the old value, so the next tap on this row
                // takes the other branch.
                isone = isone ? false : true;
                break;
            case R.id.defect_ll_two:
                if (istwo == false) {
                    ckTwo.setChecked(true);
                    tvTwo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setTwo("02");
                } else {
                    ckTwo.setChecked(false);
                    tvTwo.setTextColor(Color.GRAY);
                    bean.setTwo("");
                }
                istwo = istwo ? false : true;
                break;
            case R.id.defect_ll_three:
                if (isthree == false) {
                    ckThree.setChecked(true);
                    tvThree.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setThree("03");
                } else {
                    ckThree.setChecked(false);
                    tvThree.setTextColor(Color.GRAY);
                    bean.setThree("");
                }
                isthree = isthree ? false : true;
                break;
            case R.id.defect_ll_four:
                if (isfour == false) {
                    ckFour.setChecked(true);
                    tvFour.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setFour("04");
                } else {
                    ckFour.setChecked(false);
                    tvFour.setTextColor(Color.GRAY);
                    bean.setFour("");
                }
                isfour = isfour ? false : true;
                break;
            case R.id.defect_ll_five:
                if (isfive == false) {
                    ckFive.setChecked(true);
                    tvFive.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setFive("05");
                } else {
                    ckFive.setChecked(false);
                    tvFive.setTextColor(Color.GRAY);
                    bean.setFive("");
                }
                isfive = isfive ? false : true;
                break;
            case R.id.defect_ll_six:
                if (issix == false) {
                    ckSix.setChecked(true);
                    tvSix.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setSix("06");
                } else {
                    ckSix.setChecked(false);
                    tvSix.setTextColor(Color.GRAY);
                    bean.setSix("");
                }
                issix = issix ? false : true;
                break;
            case R.id.defect_ll_seven:
                if (isseven == false) {
                    ckSeven.setChecked(true);
                    tvSeven.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setSeven("07");
                } else {
                    ckSeven.setChecked(false);
                    tvSeven.setTextColor(Color.GRAY);
                    bean.setSeven("");
                }
                isseven = isseven ? false : true;
                break;
            case R.id.defect_ll_eight:
                if (iseight == false) {
                    ckEight.setChecked(true);
                    tvEight.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setEight("08");
                } else {
                    ckEight.setChecked(false);
                    tvEight.setTextColor(Color.GRAY);
                    bean.setEight("");
                }
                iseight = iseight ? false : true;
                break;
            case R.id.defect_ll_nine:
                if (isnine == false) {
                    ckNine.setChecked(true);
                    tvNine.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setNine("09");
                } else {
                    ckNine.setChecked(false);
                    tvNine.setTextColor(Color.GRAY);
                    bean.setNine("");
                }
                isnine = isnine ? false : true;
                break;
            // From row 10 onward the codes are the plain row numbers, "10" to "13" and later "18"
            // to "23".
            case R.id.defect_ll_ten:
                if (isten == false) {
                    ckTen.setChecked(true);
                    tvTen.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setTen("10");
                } else {
                    ckTen.setChecked(false);
                    tvTen.setTextColor(Color.GRAY);
                    bean.setTen("");
                }
                isten = isten ? false : true;
                break;
            case R.id.defect_ll_eleven:
                if (iseleven == false) {
                    ckEleven.setChecked(true);
                    tvEleven.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setEleven("11");
                } else {
                    ckEleven.setChecked(false);
                    tvEleven.setTextColor(Color.GRAY);
                    bean.setEleven("");
                }
                iseleven = iseleven ? false : true;
                break;
            case R.id.defect_ll_twelve:
                if (istwelve == false) {
                    ckTwelve.setChecked(true);
                    tvTwelve.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setTwelve("12");
                } else {
                    ckTwelve.setChecked(false);
                    tvTwelve.setTextColor(Color.GRAY);
                    bean.setTwelve("");
                }
                istwelve = istwelve ? false : true;
                break;
            case R.id.defect_ll_thirteen:
                if (isthirteen == false) {
                    ckThirteen.setChecked(true);
                    tvThirteen.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setThirteen("13");
                } else {
                    ckThirteen.setChecked(false);
                    tvThirteen.setTextColor(Color.GRAY);
                    bean.setThirteen("");
                }
                isthirteen = isthirteen ? false : true;
                break;
            // The left row sets flag isfourteen_one and bean field isfourteen_one to "14-1". The
            // right row, next, pairs with isfourteen_two and "14-2". The code is the parent row
            // number, a hyphen and the child's position.
            case R.id.defect_ll_fourteen_left:
                if (isfourteen_one == false) {
                    ckFourteenLeft.setChecked(true);
                    tvFourteenLeft.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setIsfourteen_one("14-1");
                } else {
                    ckFourteenLeft.setChecked(false);
                    tvFourteenLeft.setTextColor(Color.GRAY);
                    bean.setIsfourteen_one("");
                }
                isfourteen_one = isfourteen_one ? false : true;
                break;
            case R.id.defect_ll_fourteen_right:
                if (isfourteen_two == false) {
                    ckFourteenRight.setChecked(true);
                    tvFourteenRight.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setIsfourteen_two("14-2");
                } else {
                    ckFourteenRight.setChecked(false);
                    tvFourteenRight.setTextColor(Color.GRAY);
                    bean.setIsfourteen_two("");
                }
                isfourteen_two = isfourteen_two ? false : true;
                break;
            // The four children of row 15 give codes "15-1" to "15-4", each with its own flag and
            // bean field, so several can be ticked at once.
            case R.id.defect_ll_fifteen_one:
                if (isfifteen_one == false) {
                    ckFifteenOne.setChecked(true);
                    tvFifteenOne.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setIsfifteen_one("15-1");
                } else {
                    ckFifteenOne.setChecked(false);
                    tvFifteenOne.setTextColor(Color.GRAY);
                    bean.setIsfifteen_one("");
                }
                isfifteen_one = isfifteen_one ? false : true;
                break;
            case R.id.defect_ll_fifteen_two:
                if (isfifteen_two == false) {
                    ckFifteenTwo.setChecked(true);
                    tvFifteenTwo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setIsfifteen_two("15-2");
                } else {
                    ckFifteenTwo.setChecked(false);
                    tvFifteenTwo.setTextColor(Color.GRAY);
                    bean.setIsfifteen_two("");
                }
                isfifteen_two = isfifteen_two ? false : true;
                break;
            case R.id.defect_ll_fifteen_three:
                if (isfifteen_three == false) {
                    ckFifteenThree.setChecked(true);
                    tvFifteenThree.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setIsfifteen_three("15-3");
                } else {
                    ckFifteenThree.setChecked(false);
                    tvFifteenThree.setTextColor(Color.GRAY);
                    bean.setIsfifteen_three("");
                }
                isfifteen_three = isfifteen_three ? false : true;
                break;
            case R.id.defect_ll_fifteen_four:
                if (isfifteen_four == false) {
                    ckFifteenFour.setChecked(true);
                    tvFifteenFour.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setIsfifteen_four("15-4");
                } else {
                    ckFifteenFour.setChecked(false);
                    tvFifteenFour.setTextColor(Color.GRAY);
                    bean.setIsfifteen_four("");
                }
                isfifteen_four = isfifteen_four ? false : true;
                break;
            // Row 16's children follow the same scheme, giving codes "16-1" to "16-4".
            case R.id.defect_ll_sixteen_one:
                if (issixteen_one == false) {
                    ckSixteenOne.setChecked(true);
                    tvSixteenOne.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setIssixteen_one("16-1");
                } else {
                    ckSixteenOne.setChecked(false);
                    tvSixteenOne.setTextColor(Color.GRAY);
                    bean.setIssixteen_one("");
                }
                issixteen_one = issixteen_one ? false : true;
                break;
            case R.id.defect_ll_sixteen_two:
                if (issixteen_two == false) {
                    ckSixteenTwo.setChecked(true);
                    tvSixteenTwo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setIssixteen_two("16-2");
                } else {
                    ckSixteenTwo.setChecked(false);
                    tvSixteenTwo.setTextColor(Color.GRAY);
                    bean.setIssixteen_two("");
                }
                issixteen_two = issixteen_two ? false : true;
                break;
            case R.id.defect_ll_sixteen_three:
                if (issixteen_three == false) {
                    ckSixteenThree.setChecked(true);
                    tvSixteenThree.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setIssixteen_three("16-3");
                } else {
                    ckSixteenThree.setChecked(false);
                    tvSixteenThree.setTextColor(Color.GRAY);
                    bean.setIssixteen_three("");
                }
                issixteen_three = issixteen_three ? false : true;
                break;
            case R.id.defect_ll_sixteen_four:
                if (issixteen_four == false) {
                    ckSixteenFour.setChecked(true);
                    tvSixteenFour.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setIssixteen_four("16-4");
                } else {
                    ckSixteenFour.setChecked(false);
                    tvSixteenFour.setTextColor(Color.GRAY);
                    bean.setIssixteen_four("");
                }
                issixteen_four = issixteen_four ? false : true;
                break;
            // Row 17's children give codes "17-1" to "17-4"; after them the single-code rows
            // resume at 18.
            case R.id.defect_ll_seventeen_one:
                if (isseventeen_one == false) {
                    ckSeventeenOne.setChecked(true);
                    tvSeventeenOne.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setIsseventeen_one("17-1");
                } else {
                    ckSeventeenOne.setChecked(false);
                    tvSeventeenOne.setTextColor(Color.GRAY);
                    bean.setIsseventeen_one("");
                }
                isseventeen_one = isseventeen_one ? false : true;
                break;
            case R.id.defect_ll_seventeen_two:
                if (isseventeen_two == false) {
                    ckSeventeenTwo.setChecked(true);
                    tvSeventeenTwo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setIsseventeen_two("17-2");
                } else {
                    ckSeventeenTwo.setChecked(false);
                    tvSeventeenTwo.setTextColor(Color.GRAY);
                    bean.setIsseventeen_two("");
                }
                isseventeen_two = isseventeen_two ? false : true;
                break;
            case R.id.defect_ll_seventeen_three:
                if (isseventeen_three == false) {
                    ckSeventeenThree.setChecked(true);
                    tvSeventeenThree.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setIsseventeen_three("17-3");
                } else {
                    ckSeventeenThree.setChecked(false);
                    tvSeventeenThree.setTextColor(Color.GRAY);
                    bean.setIsseventeen_three("");
                }
                isseventeen_three = isseventeen_three ? false : true;
                break;
            case R.id.defect_ll_seventeen_four:
                if (isseventeen_four == false) {
                    ckSeventeenFour.setChecked(true);
                    tvSeventeenFour.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setIsseventeen_four("17-4");
                } else {
                    ckSeventeenFour.setChecked(false);
                    tvSeventeenFour.setTextColor(Color.GRAY);
                    bean.setIsseventeen_four("");
                }
                isseventeen_four = isseventeen_four ? false : true;
                break;
            // Row 18 stores "18". Its flag sits just after isseventeen_four in the next listener's
            // flag list, matching its position in the strings array.
            case R.id.defect_ll_eighteen:
                if (iseighteen == false) {
                    ckEighteen.setChecked(true);
                    tvEighteen.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setEighteen("18");
                } else {
                    ckEighteen.setChecked(false);
                    tvEighteen.setTextColor(Color.GRAY);
                    bean.setEighteen("");
                }
                iseighteen = iseighteen ? false : true;
                break;
            case R.id.defect_ll_nineteen:
                if (isnineteen == false) {
                    ckNineteen.setChecked(true);
                    tvNineteen.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setNineteen("19");
                } else {
                    ckNineteen.setChecked(false);
                    tvNineteen.setTextColor(Color.GRAY);
                    bean.setNineteen("");
                }
                isnineteen = isnineteen ? false : true;
                break;
            case R.id.defect_ll_twenty:
                if (istwenty == false) {
                    ckTwenty.setChecked(true);
                    tvTwenty.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setTwenty("20");
                } else {
                    ckTwenty.setChecked(false);
                    tvTwenty.setTextColor(Color.GRAY);
                    bean.setTwenty("");
                }
                istwenty = istwenty ? false : true;
                break;
            case R.id.defect_ll_twenty_one:
                if (istwenty_one == false) {
                    ckTwentyOne.setChecked(true);
                    tvTwentyOne.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setTwenty_one("21");
                } else {
                    ckTwentyOne.setChecked(false);
                    tvTwentyOne.setTextColor(Color.GRAY);
                    bean.setTwenty_one("");
                }
                istwenty_one = istwenty_one ? false : true;
                break;
            case R.id.defect_ll_twenty_two:
                if (istwenty_two == false) {
                    ckTwentyTwo.setChecked(true);
                    tvTwentyTwo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setTwenty_two("22");
                } else {
                    ckTwentyTwo.setChecked(false);
                    tvTwentyTwo.setTextColor(Color.GRAY);
                    bean.setTwenty_two("");
                }
                istwenty_two = istwenty_two ? false : true;
                break;
            // Row 23 is the last row with a fixed code. Row 24 builds its value from typed text
            // instead.
            case R.id.defect_ll_twenty_three:
                if (istwenty_three == false) {
                    ckTwentyThree.setChecked(true);
                    tvTwentyThree.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setTwenty_three("23");
                } else {
                    ckTwentyThree.setChecked(false);
                    tvTwentyThree.setTextColor(Color.GRAY);
                    bean.setTwenty_three("");
                }
                istwenty_three = istwenty_three ? false : true;
                break;
            // This row stores no code when ticked and clears it when unticked; it also shows or hides the text box. Its value is
            // written to the bean when the next button is pressed, from the text entered.
            case R.id.defect_ll_twenty_four:
                // Ticking shows the text field and leaves the bean alone. Row 24's bean value is
                // written only when next is pressed with non-empty text.
                if (isother == false) {
                    ckTwentyFour.setChecked(true);
                    tvTwentyFour.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    etOther.setVisibility(View.VISIBLE);
                } else {
                    ckTwentyFour.setChecked(false);
                    tvTwentyFour.setTextColor(Color.GRAY);
                    // INVISIBLE hides the field but keeps its space in the layout. The typed text
                    // is not cleared, so ticking the row again shows it once more.
                    etOther.setVisibility(View.INVISIBLE);
                    // A press of next may already have stored "text,24". Clearing it here stops a
                    // deselected other option from reaching the joined string.
                    bean.setTwenty_four("");
                }
                // The flip happens after the branch, as in every other case. The next listener's
                // validation reads this flag.
                isother = isother ? false : true;
                break;
        }
    }
}
