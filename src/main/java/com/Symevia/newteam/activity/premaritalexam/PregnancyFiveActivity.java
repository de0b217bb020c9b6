/*
 * Collects the answers to one questionnaire page with fifteen yes/no items in three groups of five
 * (disease, drug, harm) and passes them on to PregnancySaveActivity. Tapping a row in
 * onViewClicked flips a boolean flag, updates the row's checkbox and label colour, and either
 * writes a fixed code into a PreCheckboxBean or shows a text field. The next button validates
 * those text fields, joins each group's non-empty codes into one comma-separated string and stores
 * the three strings on the DefectChild received from the caller. The next screen opens only when
 * every group has at least one item selected; the PreBean is passed along untouched.
 */
package com.Symevia.newteam.activity.premaritalexam;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.homeact.PreBean;
import com.Symevia.newteam.bean.homeact.PreCheckboxBean;
import com.Symevia.newteam.utils.XToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The boolean flags, not the checkboxes, hold the selection state; the checkboxes and label
 * colours are only set from them inside onViewClicked.
 */
public class PregnancyFiveActivity extends NewBaseAct {

    /**
     * Holds the most recently created instance of this screen; initView sets it and nothing in
     * this class clears it.
     */
    public static PregnancyFiveActivity instance;

    @BindView(R.id.act_floll_up_details_)
    TextView actFlollUpDetails;
    @BindView(R.id.act_floll_up_details_back)
    ImageView act_floll_up_details_back;
    @BindView(R.id.order_act_title)
    TextView orderActTitle;
    @BindView(R.id.next)
    ImageView next;

    /**
     * Clickable rows for the five disease items; each one is routed through onViewClicked, which
     * toggles the matching flag.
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
    /**
     * Clickable rows for the five drug items, numbered six to ten in the flag, checkbox and label
     * fields.
     */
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
    /**
     * Group containers; motherDisease is listed in the OnClick annotation, but motherDrug and
     * motherHarm are only bound.
     */
    @BindView(R.id.motherDisease)
    LinearLayout motherDisease;
    @BindView(R.id.motherDrug)
    LinearLayout motherDrug;
    /**
     * Clickable rows for the five harm items, numbered eleven to fifteen in the flag, checkbox and
     * label fields.
     */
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
    @BindView(R.id.motherHarm)
    LinearLayout motherHarm;

    /**
     * Checkboxes numbered across all three groups: one to five are disease, six to ten are drug
     * and eleven to fifteen are harm.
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
    @BindView(R.id.ck_fifteen)
    CheckBox ckFifteen;

    /**
     * Labels for the fifteen items, drawn in the primary colour when selected and in grey when
     * not.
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
    @BindView(R.id.tv_fifteen)
    TextView tvFifteen;

    /**
     * Free-text fields for the items that need detail, in this order: etOne for item four, etTwo
     * to etFive for items six to nine, and etSix to etNine for items eleven to fourteen.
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
     * Selection flags for items one to fifteen; they start false, so every item begins unselected.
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
    private boolean isfifteen;
    /**
     * Copied from defectChild in initData and only written to the log here.
     */
    private String defect;
    /**
     * Holds one code string per item; it is empty or null when the item is unselected, and it is
     * read back group by group when the next button is pressed.
     */
    private PreCheckboxBean bean;
    /**
     * Received from the launching intent and handed unchanged to the next screen.
     */
    private PreBean preBean;
    /**
     * Received from the launching intent; the next button fills its three group fields before
     * passing it on.
     */
    private PreBean.DefectChild defectChild;
    private String trim1;
    private String trim2;
    private String trim3;
    private String trim4;
    private String trim5;
    private String trim6;
    private String trim7;
    private String trim8;
    private String trim9;
    private static final String TAG = "PregnancyFiveActivity";
    private String[] str = {"\u53d1\u70e7", "\u5de8\u7ec6\u80de\u75c5\u6bd2", "\u98ce\u75b9", "\u809d\u708e",
            "\u5176\u4ed6", "\u78fa\u80fa\u7c7b", "\u6297\u751f\u7d20", "\u907f\u5b55\u836f", "\u9547\u9759\u5242",
            "\u5176\u4ed6", "\u519c\u836f", "\u5c04\u7ebf", "\u9157\u9152", "\u5316\u5b66\u5236\u5242", "\u5176\u4ed6"};

    @Override
    protected int setLayout() {
        return R.layout.renshen_five;
    }

    @Override
    public void initView() {
        // Publishes this activity through the static field as soon as the view is set up.
        instance = this;
    }

    @Override
    public void initData() {
        // Both extras are cast straight to their types; if defectChild is absent, the getDefect
        // call below throws a NullPointerException.
        preBean = (PreBean) getIntent().getSerializableExtra("preBean");
        defectChild = (PreBean.DefectChild) getIntent().getSerializableExtra("defectChild");
        defect = defectChild.getDefect();
        Log.i(TAG, "initData: " + defect);
        // A new bean is created each time initData runs, so selections start empty on every fresh
        // screen.
        bean = new PreCheckboxBean();
        // Binding fills all view fields and wires the OnClick rows to onViewClicked, so it must
        // run before the listeners below touch act_floll_up_details_back and next.
        ButterKnife.bind(this);
        Log.i(TAG, "initData: 11111111111111111111111");
        // The back arrow simply closes this screen and leaves defectChild unchanged.
        act_floll_up_details_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The three substring fields belong to this listener object, not to a single click, so
        // each keeps its last joined value between presses.
        next.setOnClickListener(new View.OnClickListener() {
            private String substringHarm;
            private String substringDrug;
            private String substringDisease;

            @Override
            public void onClick(View v) {
                // Each list takes a snapshot of one group's five flags in item order and is used
                // only to test whether any of them is true.
                List<Boolean> list1 = new ArrayList<>();
                List<Boolean> list2 = new ArrayList<>();
                List<Boolean> list3 = new ArrayList<>();
                list1.add(isone);
                list1.add(istwo);
                list1.add(isthree);
                list1.add(isfour);
                list1.add(isfive);
                list2.add(issix);
                list2.add(isseven);
                list2.add(iseight);
                list2.add(isnine);
                list2.add(isten);
                list3.add(iseleven);
                list3.add(istwelve);
                list3.add(isthirteen);
                list3.add(isfourteen);
                list3.add(isfifteen);
                if (list1 != null && list1.size() > 0 && list2 != null && list2.size() > 0 && list3 != null && list3.size() > 0) {
                    // Text items are checked before any group string is built, so the first empty
                    // required field stops the click with a toast, and nothing is written to
                    // defectChild on that press.
                    if (isfour) {
                        String trim1 = etOne.getText().toString().trim();
                        if (TextUtils.isEmpty(trim1)) {
                            XToastUtils.showShort("请填数据");
                            return;
                        } else {
                            // Item four is stored as its in-group position followed by the trimmed
                            // text; for example, typing " abc " gives "4-,abc".
                            bean.setFour("4-," + trim1);
                        }
                    }
                    // Drug items six to nine are coded by their position within the drug group, 1
                    // to 4, each followed by its text.
                    if (issix) {
                        String trim2 = etTwo.getText().toString().trim();
                        if (TextUtils.isEmpty(trim2)) {
                            XToastUtils.showShort("请填数据");
                            return;
                        } else {
                            bean.setSix("1-," + trim2);
                        }
                    }
                    if (isseven) {
                        String trim3 = etThree.getText().toString().trim();
                        if (TextUtils.isEmpty(trim3)) {
                            XToastUtils.showShort("请填数据");
                            return;
                        } else {
                            bean.setSeven("2-," + trim3);
                        }
                    }
                    if (iseight) {
                        String trim4 = etFour.getText().toString().trim();
                        if (TextUtils.isEmpty(trim4)) {
                            XToastUtils.showShort("请填数据");
                            return;
                        } else {
                            bean.setEight("3-," + trim4);
                        }
                    }
                    if (isnine) {
                        String trim5 = etFive.getText().toString().trim();
                        if (TextUtils.isEmpty(trim5)) {
                            XToastUtils.showShort("请填数据");
                            return;
                        } else {
                            bean.setNine("4-," + trim5);
                        }
                    }
                    // Harm items eleven to fourteen are likewise coded 1 to 4 within the harm
                    // group, each followed by its text.
                    if (iseleven) {
                        String trim6 = etSix.getText().toString().trim();
                        if (TextUtils.isEmpty(trim6)) {
                            XToastUtils.showShort("请填数据");
                            return;
                        } else {
                            bean.setEleven("1-," + trim6);
                        }
                    }
                    if (istwelve) {
                        String trim7 = etSeven.getText().toString().trim();
                        if (TextUtils.isEmpty(trim7)) {
                            XToastUtils.showShort("请填数据");
                            return;
                        } else {
                            bean.setTwelve("2-," + trim7);
                        }
                    }
                    if (isthirteen) {
                        String trim8 = etEight.getText().toString().trim();
                        if (TextUtils.isEmpty(trim8)) {
                            XToastUtils.showShort("请填数据");
                            return;
                        } else {
                            bean.setThirteen("3-," + trim8);
                        }
                    }
                    if (isfourteen) {
                        String trim9 = etNine.getText().toString().trim();
                        if (TextUtils.isEmpty(trim9)) {
                            XToastUtils.showShort("请填数据");
                            return;
                        } else {
                            bean.setFourteen("4-," + trim9);
                        }
                    }
                    // List.toString renders the flags as, for example, "[false, true, false,
                    // false, false]", so this test is true whenever at least one disease item is
                    // selected.
                    if (list1.toString().contains("true")) {
                        String one = bean.getOne();
                        String two = bean.getTwo();
                        String three = bean.getThree();
                        String four = bean.getFour();
                        String five = bean.getFive();
                        // Joins the non-empty codes in item order; empty or null entries are
                        // skipped, so unselected items leave no gap.
                        String resultMotherDisease = "";
                        String[] stringsresultMotherDisease = {one, two, three, four, five};
                        ArrayList<String> strlistMotherDisease = new ArrayList<>();
                        for (String str : stringsresultMotherDisease) {
                            strlistMotherDisease.add(str);
                        }
                        for (String string : strlistMotherDisease) {
                            if (!TextUtils.isEmpty(string)) {
                                resultMotherDisease += string + ",";
                                // The trailing comma is dropped after each non-empty entry, so the
                                // last assignment holds the full join; for example, "1-" and "3-"
                                // build "1-,3-," and store "1-,3-".
                                substringDisease = resultMotherDisease.substring(0, resultMotherDisease.length() - 1);
                            }
                        }
                        // The disease string is written before the drug group is checked, so a
                        // later refusal still leaves it set on defectChild.
                        defectChild.setMotherDisease(substringDisease);
                        // The groups are checked in nested order, disease, then drug, then harm,
                        // and each one needs at least one selection to reach the next.
                        if (list2.toString().contains("true")) {
                            String six = bean.getSix();
                            String seven = bean.getSeven();
                            String eight = bean.getEight();
                            String nine = bean.getNine();
                            String ten = bean.getTen();
                            String resultMotherDrug = "";
                            // Item ten's fixed value is joined as it is; for example, six holding
                            // "1-,x" plus ten gives "1-,x,5-,,,,".
                            String[] stringsresultMotherDrug = {six, seven, eight, nine, ten};
                            ArrayList<String> strlistMotherDrug = new ArrayList<>();
                            for (String str : stringsresultMotherDrug) {
                                strlistMotherDrug.add(str);
                            }
                            for (String string : strlistMotherDrug) {
                                if (!TextUtils.isEmpty(string)) {
                                    resultMotherDrug += string + ",";
                                    substringDrug = resultMotherDrug.substring(0, resultMotherDrug.length() - 1);
                                }
                            }
                            // Like the disease string, the drug string is stored before the harm
                            // group is tested.
                            defectChild.setMotherDrug(substringDrug);
                            if (list3.toString().contains("true")) {
                                String eleven = bean.getEleven();
                                String twelve = bean.getTwelve();
                                String thirteen = bean.getThirteen();
                                String fourteen = bean.getFourteen();
                                String fifteen = bean.getFifteen();
                                String resultMotherHarm = "";
                                // Harm codes are joined the same way; for example, eleven
                                // "1-,dust" with fifteen gives "1-,dust,5-,,,,".
                                String[] stringsresultMotherHarm = {eleven, twelve, thirteen, fourteen, fifteen};
                                ArrayList<String> strlistMotherHarm = new ArrayList<>();
                                for (String str : stringsresultMotherHarm) {
                                    strlistMotherHarm.add(str);
                                }
                                for (String string : strlistMotherHarm) {
                                    if (!TextUtils.isEmpty(string)) {
                                        resultMotherHarm += string + ",";
                                        substringHarm = resultMotherHarm.substring(0, resultMotherHarm.length() - 1);
                                    }
                                }
                                defectChild.setMotherHarm(substringHarm);
                                // This is the only path forward: defectChild and preBean travel to
                                // PregnancySaveActivity as extras, and this screen stays on the
                                // back stack.
                                Intent intent = new Intent(PregnancyFiveActivity.this, PregnancySaveActivity.class);
                                intent.putExtra("defectChild", defectChild);
                                intent.putExtra("preBean", preBean);
                                startActivity(intent);
                            } else {
                                // Reached when disease and drug have selections but no harm item
                                // is ticked.
                                Toast.makeText(getApplicationContext(), "您未做任何接触有害因素的情况选择", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Reached when at least one disease item is ticked but no drug item
                            // is.
                            Toast.makeText(getApplicationContext(), "您未做任何服药的情况选择", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Reached when no disease item is ticked; neither of the other groups is
                        // examined.
                        Toast.makeText(getApplicationContext(), "您未做任何患病的情况选择", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Shared click handler wired by ButterKnife.bind; each case toggles exactly one item and
     * leaves the others untouched.
     */
    @OnClick({R.id.motherDisease_one, R.id.motherDisease_two, R.id.motherDisease_three, R.id.motherDisease_four,
            R.id.motherDisease_five, R.id.motherDisease,
            R.id.motherDrug_one, R.id.motherDrug_two, R.id.motherDrug_three, R.id.motherDrug_four, R.id.motherDrug_five,
            R.id.motherHarm_one, R.id.motherHarm_two, R.id.motherHarm_three, R.id.motherHarm_four, R.id.motherHarm_five})
    public void onViewClicked(View view) {
        // motherDisease is listed in the annotation but has no case here, so a click on it matches
        // nothing and changes no state.
        switch (view.getId()) {
            case R.id.motherDisease_one:
                // Each case reads the flag before changing it, so the true branch handles
                // selecting and the else branch handles deselecting.
                if (isone == false) {
                    ckOne.setChecked(true);
                    tvOne.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    // Items without a text field store their in-group position right away, so item
                    // one becomes "1-" with no text part.
                    bean.setOne("1-");
                } else {
                    ckOne.setChecked(false);
                    tvOne.setTextColor(Color.GRAY);
                    bean.setOne("");
                }
                // The flag is flipped only after the views and bean are updated, so from then on
                // it matches the checkbox just set.
                isone = !isone;
                break;
            case R.id.motherDisease_two:
                if (istwo == false) {
                    ckTwo.setChecked(true);
                    tvTwo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setTwo("2-");
                } else {
                    ckTwo.setChecked(false);
                    tvTwo.setTextColor(Color.GRAY);
                    bean.setTwo("");
                }
                istwo = !istwo;
                break;
            case R.id.motherDisease_three:
                if (isthree == false) {
                    ckThree.setChecked(true);
                    tvThree.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setThree("3-");
                } else {
                    ckThree.setChecked(false);
                    tvThree.setTextColor(Color.GRAY);
                    bean.setThree("");
                }
                isthree = !isthree;
                break;
            case R.id.motherDisease_four:
                if (isfour == false) {
                    ckFour.setChecked(true);
                    tvFour.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    // Items with a text field show or hide the field here. Their bean value
                    // is written in the next-button handler after the text has been checked.
                    etOne.setVisibility(View.VISIBLE);
                } else {
                    ckFour.setChecked(false);
                    tvFour.setTextColor(Color.GRAY);
                    // INVISIBLE hides the field but keeps its layout space, so the rows below do
                    // not shift; clearing the bean means re-selecting the item requires fresh
                    // validated text on the next press.
                    etOne.setVisibility(View.INVISIBLE);
                    bean.setFour("");
                }
                isfour = !isfour;
                break;
            case R.id.motherDisease_five:
                if (isfive == false) {
                    ckFive.setChecked(true);
                    tvFive.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    // Item five is the last disease option and has no text field, so it stores the
                    // bare code "5-".
                    bean.setFive("5-");
                } else {
                    ckFive.setChecked(false);
                    tvFive.setTextColor(Color.GRAY);
                    bean.setFive("");
                }
                isfive = !isfive;
                break;
            case R.id.motherDrug_one:
                // Drug items six to nine only show or hide their text field here; their codes are
                // written by the next button after the text is checked.
                if (issix == false) {
                    ckSix.setChecked(true);
                    tvSix.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    etTwo.setVisibility(View.VISIBLE);
                } else {
                    ckSix.setChecked(false);
                    tvSix.setTextColor(Color.GRAY);
                    // As with the other text items, the field is hidden without freeing its space.
                    etTwo.setVisibility(View.INVISIBLE);
                }
                issix = !issix;
                break;
            case R.id.motherDrug_two:
                if (isseven == false) {
                    ckSeven.setChecked(true);
                    tvSeven.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    etThree.setVisibility(View.VISIBLE);
                } else {
                    ckSeven.setChecked(false);
                    tvSeven.setTextColor(Color.GRAY);
                    etThree.setVisibility(View.INVISIBLE);
                }
                isseven = !isseven;
                break;
            case R.id.motherDrug_three:
                if (iseight == false) {
                    ckEight.setChecked(true);
                    tvEight.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    etFour.setVisibility(View.VISIBLE);
                } else {
                    ckEight.setChecked(false);
                    tvEight.setTextColor(Color.GRAY);
                    etFour.setVisibility(View.INVISIBLE);
                }
                iseight = !iseight;
                break;
            case R.id.motherDrug_four:
                if (isnine == false) {
                    ckNine.setChecked(true);
                    tvNine.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    etFive.setVisibility(View.VISIBLE);
                } else {
                    ckNine.setChecked(false);
                    tvNine.setTextColor(Color.GRAY);
                    etFive.setVisibility(View.INVISIBLE);
                }
                isnine = !isnine;
                break;
            case R.id.motherDrug_five:
                if (isten == false) {
                    ckTen.setChecked(true);
                    tvTen.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    // Item ten has no text field and stores the fixed value "5-,,,,", which is
                    // later joined as it is into the drug string.
                    bean.setTen("5-,,,,");
                } else {
                    ckTen.setChecked(false);
                    tvTen.setTextColor(Color.GRAY);
                    bean.setTen("");
                }
                isten = !isten;
                break;
            case R.id.motherHarm_one:
                // Harm items eleven to fourteen follow the same pattern as the drug items, pairing
                // with etSix to etNine.
                if (iseleven == false) {
                    ckEleven.setChecked(true);
                    tvEleven.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    etSix.setVisibility(View.VISIBLE);
                } else {
                    ckEleven.setChecked(false);
                    tvEleven.setTextColor(Color.GRAY);
                    etSix.setVisibility(View.INVISIBLE);
                }
                iseleven = !iseleven;
                break;
            case R.id.motherHarm_two:
                if (istwelve == false) {
                    ckTwelve.setChecked(true);
                    tvTwelve.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    etSeven.setVisibility(View.VISIBLE);
                } else {
                    ckTwelve.setChecked(false);
                    tvTwelve.setTextColor(Color.GRAY);
                    etSeven.setVisibility(View.INVISIBLE);
                }
                istwelve = !istwelve;
                break;
            case R.id.motherHarm_three:
                if (isthirteen == false) {
                    ckThirteen.setChecked(true);
                    tvThirteen.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    etEight.setVisibility(View.VISIBLE);
                } else {
                    ckThirteen.setChecked(false);
                    tvThirteen.setTextColor(Color.GRAY);
                    // Hiding etEight leaves its text in place, but the next button reads it only
                    // while isthirteen is true.
                    etEight.setVisibility(View.INVISIBLE);
                }
                isthirteen = !isthirteen;
                break;
            case R.id.motherHarm_four:
                if (isfourteen == false) {
                    ckFourteen.setChecked(true);
                    tvFourteen.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    etNine.setVisibility(View.VISIBLE);
                } else {
                    ckFourteen.setChecked(false);
                    tvFourteen.setTextColor(Color.GRAY);
                    etNine.setVisibility(View.INVISIBLE);
                }
                isfourteen = !isfourteen;
                break;
            case R.id.motherHarm_five:
                if (isfifteen == false) {
                    ckFifteen.setChecked(true);
                    tvFifteen.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    // Item fifteen mirrors item ten and stores the same fixed value "5-,,,," for
                    // the harm group.
                    bean.setFifteen("5-,,,,");
                } else {
                    ckFifteen.setChecked(false);
                    tvFifteen.setTextColor(Color.GRAY);
                    bean.setFifteen("");
                }
                // The flag flip and break come last, as in every other case, so a new item only
                // needs its own case with the same order.
                isfifteen = !isfifteen;

                break;
        }
    }
}
