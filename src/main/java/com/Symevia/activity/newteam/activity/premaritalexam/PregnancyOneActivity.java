/*
 * Presents ten pregnancy-outcome checkboxes, limits which of them may be checked together, and
 * then either forwards the selection to a follow-up screen or posts it straight to the server.
 * onViewClicked toggles one flag per option, recolors its row, and recomputes the state field,
 * which also switches the next button's image between submit and next. The listener installed in
 * initData reads those flags and state. Fixed combinations start PregnancyTwoActivity or
 * PregnancyTwoActivity2 with preBean and the id, code, doctorId and savePregnancy extras, while
 * the six submit-direct combinations fill a parameter map for postVolly. postVolly sends a Volley
 * POST to the URL base built in initView, and on a success reply it replaces the
 * PregnancyListActivity reached through that class's static instance.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.helper.RegexUtil;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.homeact.FollowSaveBean;
import com.Symevia.activity.newteam.bean.homeact.PreBean;
import com.Symevia.activity.newteam.bean.homeact.PreCheckboxBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * initData dereferences the views that ButterKnife binds in initView, as well as the preBean
 * created there, so initView must have run before the next or back buttons are wired.
 */
public class PregnancyOneActivity extends NewBaseAct {
    private static final String TAG = "PregnancyOneActivity";
    @BindView(R.id.act_floll_up_details_back)
    ImageView actFlollUpDetailsBack;
    @BindView(R.id.act_floll_up_details_)
    TextView actFlollUpDetails;
    @BindView(R.id.act_floll_details_)
    TextView actFlollDetails;
    @BindView(R.id.order_act_title)
    TextView orderActTitle;
    /**
     * Each ckX/tvX pair and its result_X row stand for option X, whose label is
     * PregnancyTypes[X-1]. For example, result_one toggles ckOne and tvOne and stores
     * PregnancyTypes[0].
     */
    @BindView(R.id.ck_one)
    CheckBox ckOne;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.rl_selectaddress)
    RelativeLayout rlSelectaddress;
    @BindView(R.id.ck_two)
    CheckBox ckTwo;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.ck_three)
    CheckBox ckThree;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.ck_four)
    CheckBox ckFour;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.ck_five)
    CheckBox ckFive;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.ck_six)
    CheckBox ckSix;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.ck_seven)
    CheckBox ckSeven;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.ck_eight)
    CheckBox ckEight;
    @BindView(R.id.tv_eight)
    TextView tvEight;
    @BindView(R.id.ck_nine)
    CheckBox ckNine;
    @BindView(R.id.tv_nine)
    TextView tvNine;
    @BindView(R.id.ck_ten)
    CheckBox ckTen;
    @BindView(R.id.tv_ten)
    TextView tvTen;
    /**
     * Free text for option ten. It is visible only while option ten is checked, and it is read on
     * a next click only when isother is true.
     */
    @BindView(R.id.et_other)
    EditText etOther;
    /**
     * Its image mirrors state: icon_tijiao for the six submit-direct combinations and
     * icon_xiayibu_version for everything else.
     */
    @BindView(R.id.next)
    ImageView next;
    /**
     * All ten result rows are routed through onViewClicked, which decides whether the matching
     * flag may flip.
     */
    @BindView(R.id.result_one)
    LinearLayout resultOne;
    @BindView(R.id.result_two)
    LinearLayout resultTwo;
    @BindView(R.id.result_three)
    LinearLayout resultThree;
    @BindView(R.id.result_four)
    LinearLayout resultFour;
    @BindView(R.id.result_five)
    LinearLayout resultFive;
    @BindView(R.id.result_six)
    LinearLayout resultSix;
    @BindView(R.id.result_seven)
    LinearLayout resultSeven;
    @BindView(R.id.result_eight)
    LinearLayout resultEight;
    @BindView(R.id.result_nine)
    LinearLayout resultNine;
    @BindView(R.id.result_ten)
    LinearLayout resultTen;
    @BindView(R.id.result)
    LinearLayout result;
    /**
     * Checked state of options one to nine, with isother standing for option ten. They change only
     * in onViewClicked and drive both the state computation and every branch of the next listener.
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
    private boolean isother;
    /**
     * Holds the PregnancyTypes label for each checked option from one to nine and is set to an
     * empty string on uncheck. Option ten writes nothing here.
     */
    private PreCheckboxBean bean;
    /**
     * Created once in initView and reused across clicks. Each next click overwrites its
     * pregnancyResult before it is passed as the preBean extra or before the request is sent.
     */
    private PreBean preBean;
    private Gson mGson;
    /**
     * Labels indexed 0 to 9 for options one to ten. The numeric codes sent as pregnancyResult are
     * these indices plus one, so index 4 is code "5" and index 9 is code "10".
     */
    private String[] PregnancyTypes = {"正常活产", "早产", "低出生体重儿",
            "出生缺陷儿", "自然流产", "医学性人工流产", "治疗性引产",
            "异位妊娠", "死胎死产", "其他"};
    /**
     * Percent-encoded text made of "10," plus the trimmed other text. It is set on a next click
     * when isother is true and is used as pregnancyResult in state "6".
     */
    private String qita;
    /**
     * code, id and doctorId are copied from the launching intent in initView and passed on
     * unchanged, either as extras or as request parameters.
     */
    private String code;
    private String id;
    private String doctorId;
    /**
     * Appended directly to the prefix from RegexUtil.getIP. The trailing question mark lets
     * postVolly append its parameter string with no separator.
     */
    public static final String SAVEPREGNANCY_SUFFIX = "/pre/appInterface/savePregnancy?";    //孕产史接口
    /**
     * Full request base built in initView. It is also forwarded as an extra to the next page.
     */
    private String savePregnancy;
    /**
     * Static handle set in initView and cleared in onDestroy only while it still refers to this
     * activity.
     */
    public static PregnancyOneActivity instance = null;

    @Override
    protected int getLayoutId() {
        return R.layout.renshen_one;
    }

    /**
     * Wires the next and back buttons. The next listener tests its cases in a fixed order: first
     * the table of forwarding combinations, then the other-text check, then state, then a generic
     * fallback. The first match either returns or ends the click.
     */
    @Override
    public void initData() {
        next.setOnClickListener(new View.OnClickListener() {
            // Lives on the listener object, so it keeps the last text it read between clicks. It
            // is refreshed each time next is clicked while isother is set.
            private String trimother;

            @Override
            public void onClick(View v) {

                // Filled only on the state branches below; the forwarding branches ignore it.
                Map<String, String> params = new HashMap<>();
                // Each table branch matches one exact set of checked options with all ten flags
                // pinned, and it writes that set's codes in ascending order. Sets that include
                // option four start PregnancyTwoActivity, and all other table sets start
                // PregnancyTwoActivity2. For example, two and three give "2,3" and
                // PregnancyTwoActivity2, while two and four give "2,4" and PregnancyTwoActivity.
                if (isone && !istwo && !isthree && !isfour && !isfive && !issix && !isseven && !iseight && !isnine && !isother) {
                    Intent i = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity2.class);
                    // pregnancyResult is set before putExtra, so the extra carries this
                    // selection's codes rather than those of an earlier click.
                    preBean.setPregnancyResult("1");
                    // The remaining extras forward the values this screen received or built, so
                    // the next page gets the same id, code, doctorId and request base.
                    i.putExtra("preBean", preBean);
                    i.putExtra("id", id);
                    i.putExtra("code", code);
                    i.putExtra("doctorId", doctorId);
                    i.putExtra("savePregnancy", savePregnancy);
                    startActivity(i);
                    return;
                }
                if (!isone && istwo && !isthree && !isfour && !isfive && !issix && !isseven && !iseight && !isnine && !isother) {
                    Intent i = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity2.class);
                    preBean.setPregnancyResult("2");
                    i.putExtra("preBean", preBean);
                    i.putExtra("id", id);
                    i.putExtra("code", code);
                    i.putExtra("doctorId", doctorId);
                    i.putExtra("savePregnancy", savePregnancy);
                    startActivity(i);
                    return;
                }
                if (!isone && istwo && isthree && !isfour && !isfive && !issix && !isseven && !iseight && !isnine && !isother) {
                    Intent i = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity2.class);
                    preBean.setPregnancyResult("2,3");
                    i.putExtra("preBean", preBean);
                    i.putExtra("id", id);
                    i.putExtra("code", code);
                    i.putExtra("doctorId", doctorId);
                    i.putExtra("savePregnancy", savePregnancy);
                    startActivity(i);
                    return;
                }
                // Option four is present here, so the target switches to PregnancyTwoActivity.
                if (!isone && istwo && !isthree && isfour && !isfive && !issix && !isseven && !iseight && !isnine && !isother) {
                    Intent i = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity.class);
                    preBean.setPregnancyResult("2,4");
                    i.putExtra("preBean", preBean);
                    i.putExtra("id", id);
                    i.putExtra("code", code);
                    i.putExtra("doctorId", doctorId);
                    i.putExtra("savePregnancy", savePregnancy);
                    startActivity(i);
                    return;
                }
                if (!isone && istwo && !isthree && !isfour && !isfive && !issix && !isseven && iseight && !isnine && !isother) {
                    Intent i = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity2.class);
                    preBean.setPregnancyResult("2,8");
                    i.putExtra("preBean", preBean);
                    i.putExtra("id", id);
                    i.putExtra("code", code);
                    i.putExtra("doctorId", doctorId);
                    i.putExtra("savePregnancy", savePregnancy);
                    startActivity(i);
                    return;
                }
                // The extras are keyed by name, so putting savePregnancy before doctorId here
                // changes nothing for the receiver.
                if (!isone && istwo && isthree && isfour && !isfive && !issix && !isseven && !iseight && !isnine && !isother) {
                    Intent i = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity.class);
                    preBean.setPregnancyResult("2,3,4");
                    i.putExtra("preBean", preBean);
                    i.putExtra("id", id);
                    i.putExtra("code", code);
                    i.putExtra("savePregnancy", savePregnancy);
                    i.putExtra("doctorId", doctorId);
                    startActivity(i);
                    return;
                }
                if (!isone && istwo && !isthree && isfour && !isfive && !issix && !isseven && iseight && !isnine && !isother) {
                    Intent i = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity.class);
                    preBean.setPregnancyResult("2,4,8");
                    i.putExtra("preBean", preBean);
                    i.putExtra("id", id);
                    i.putExtra("code", code);
                    i.putExtra("doctorId", doctorId);
                    i.putExtra("savePregnancy", savePregnancy);
                    startActivity(i);
                    return;
                }
                // Option three without two follows the same rule: it goes to PregnancyTwoActivity2
                // unless option four is also checked.
                if (!isone && !istwo && isthree && !isfour && !isfive && !issix && !isseven && !iseight && !isnine && !isother) {
                    Intent i = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity2.class);
                    preBean.setPregnancyResult("3");
                    i.putExtra("preBean", preBean);
                    i.putExtra("id", id);
                    i.putExtra("code", code);
                    i.putExtra("doctorId", doctorId);
                    i.putExtra("savePregnancy", savePregnancy);
                    startActivity(i);
                    return;
                }
                if (!isone && !istwo && isthree && isfour && !isfive && !issix && !isseven && !iseight && !isnine && !isother) {
                    Intent i = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity.class);
                    preBean.setPregnancyResult("3,4");
                    i.putExtra("preBean", preBean);
                    i.putExtra("id", id);
                    i.putExtra("code", code);
                    i.putExtra("doctorId", doctorId);
                    i.putExtra("savePregnancy", savePregnancy);
                    startActivity(i);
                    return;
                }
                if (!isone && !istwo && isthree && !isfour && !isfive && !issix && !isseven && iseight && !isnine && !isother) {
                    Intent i = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity2.class);
                    preBean.setPregnancyResult("3,8");
                    i.putExtra("preBean", preBean);
                    i.putExtra("id", id);
                    i.putExtra("code", code);
                    i.putExtra("doctorId", doctorId);
                    i.putExtra("savePregnancy", savePregnancy);
                    startActivity(i);
                    return;
                }
                if (!isone && !istwo && !isthree && isfour && !isfive && !issix && !isseven && !iseight && !isnine && !isother) {
                    Intent i = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity.class);
                    preBean.setPregnancyResult("4");
                    i.putExtra("preBean", preBean);
                    i.putExtra("id", id);
                    i.putExtra("code", code);
                    i.putExtra("doctorId", doctorId);
                    i.putExtra("savePregnancy", savePregnancy);
                    startActivity(i);
                    return;
                }
                if (!isone && !istwo && !isthree && isfour && !isfive && !issix && !isseven && iseight && !isnine && !isother) {
                    Intent i = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity.class);
                    preBean.setPregnancyResult("4,8");
                    i.putExtra("preBean", preBean);
                    i.putExtra("id", id);
                    i.putExtra("code", code);
                    i.putExtra("savePregnancy", savePregnancy);
                    i.putExtra("doctorId", doctorId);
                    startActivity(i);
                    return;
                }
                // Option seven alone, or with eight, nine or both, always goes to
                // PregnancyTwoActivity2. onViewClicked keeps options one to six and ten off
                // alongside seven.
                if (!isone && !istwo && !isthree && !isfour && !isfive && !issix && isseven && !iseight && !isnine && !isother) {
                    Intent i = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity2.class);
                    preBean.setPregnancyResult("7");
                    i.putExtra("preBean", preBean);
                    i.putExtra("id", id);
                    i.putExtra("code", code);
                    i.putExtra("doctorId", doctorId);
                    i.putExtra("savePregnancy", savePregnancy);
                    startActivity(i);
                    return;
                }
                if (!isone && !istwo && !isthree && !isfour && !isfive && !issix && isseven && iseight && !isnine && !isother) {
                    Intent i = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity2.class);
                    preBean.setPregnancyResult("7,8");
                    i.putExtra("preBean", preBean);
                    i.putExtra("id", id);
                    i.putExtra("code", code);
                    i.putExtra("doctorId", doctorId);
                    i.putExtra("savePregnancy", savePregnancy);
                    startActivity(i);
                    return;
                }
                if (!isone && !istwo && !isthree && !isfour && !isfive && !issix && isseven && !iseight && isnine && !isother) {
                    Intent i = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity2.class);
                    preBean.setPregnancyResult("7,9");
                    i.putExtra("preBean", preBean);
                    i.putExtra("id", id);
                    i.putExtra("code", code);
                    i.putExtra("doctorId", doctorId);
                    i.putExtra("savePregnancy", savePregnancy);
                    startActivity(i);
                    return;
                }
                if (!isone && !istwo && !isthree && !isfour && !isfive && !issix && isseven && iseight && isnine && !isother) {
                    Intent i = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity2.class);
                    preBean.setPregnancyResult("7,8,9");
                    i.putExtra("preBean", preBean);
                    i.putExtra("id", id);
                    i.putExtra("code", code);
                    i.putExtra("doctorId", doctorId);
                    i.putExtra("savePregnancy", savePregnancy);
                    startActivity(i);
                    return;
                }
                if (!isone && !istwo && !isthree && !isfour && !isfive && !issix && !isseven && iseight && isnine && !isother) {
                    Intent i = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity2.class);
                    preBean.setPregnancyResult("8,9");
                    i.putExtra("preBean", preBean);
                    i.putExtra("id", id);
                    i.putExtra("code", code);
                    i.putExtra("doctorId", doctorId);
                    i.putExtra("savePregnancy", savePregnancy);
                    startActivity(i);
                    return;
                }
                // Last table entry. Sets not listed, such as two, three and eight, fall through to
                // the code below. Option five or six alone, eight alone, and ten never match the
                // table and are handled through state.
                if (!isone && !istwo && !isthree && !isfour && !isfive && !issix && !isseven && !iseight && isnine && !isother) {
                    Intent i = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity2.class);
                    preBean.setPregnancyResult("9");
                    i.putExtra("preBean", preBean);
                    i.putExtra("id", id);
                    i.putExtra("code", code);
                    i.putExtra("doctorId", doctorId);
                    i.putExtra("savePregnancy", savePregnancy);
                    startActivity(i);
                    return;
                }

                // Option ten can only be checked when nothing else is, so reaching here with
                // isother true means state is "6". The text is therefore prepared before the state
                // branches use qita.
                if (isother == true) {
                    trimother = etOther.getText().toString().trim();
                    try {
                        // URLEncoder escapes the comma, spaces and non-ASCII characters; for
                        // example, the text "a b" becomes "10%2Ca+b".
                        qita = URLEncoder.encode("10," + trimother, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The check runs after encoding. An empty or blank-only entry stops here with
                    // a toast, so no request is sent and qita is not used.
                    if (TextUtils.isEmpty(trimother)) {
                        XToastUtils.showShort("请填写其他妊娠结局");
                        return;
                    }
                }
                // States "1" to "6" are the sets that onViewClicked marks for direct submission:
                // {5}, {5,8}, {6}, {6,8}, {8} and {10}. Each posts pregnancyResult with those
                // codes plus code, doctorId, id and result "1", and also stores the codes in
                // preBean.
                if (state == "1") {
                    preBean.setPregnancyResult("5");
                    params.put("pregnancyResult", "5");
                    params.put("code", code);
                    params.put("doctorId", doctorId);
                    params.put("result", "1");
                    params.put("id", id);
                    postVolly(params);
                } else if (state == "2") {
                    preBean.setPregnancyResult("5,8");
                    params.put("pregnancyResult", "5,8");
                    params.put("code", code);
                    params.put("doctorId", doctorId);
                    params.put("result", "1");
                    params.put("id", id);
                    postVolly(params);
                } else if (state == "3") {
                    preBean.setPregnancyResult("6");
                    params.put("pregnancyResult", "6");
                    params.put("code", code);
                    params.put("doctorId", doctorId);
                    params.put("result", "1");
                    params.put("id", id);
                    postVolly(params);
                } else if (state == "4") {
                    preBean.setPregnancyResult("6,8");
                    params.put("pregnancyResult", "6,8");
                    params.put("code", code);
                    params.put("doctorId", doctorId);
                    params.put("result", "1");
                    params.put("id", id);
                    postVolly(params);
                } else if (state == "5") {
                    preBean.setPregnancyResult("8");
                    params.put("pregnancyResult", "8");
                    params.put("code", code);
                    params.put("doctorId", doctorId);
                    params.put("result", "1");
                    params.put("id", id);
                    postVolly(params);
                } else if (state == "6") {
                    // qita was filled just above, because state "6" only occurs while isother is
                    // true and the text is non-empty.
                    preBean.setPregnancyResult(qita);
                    params.put("pregnancyResult", qita);
                    params.put("code", code);
                    params.put("doctorId", doctorId);
                    params.put("result", "1");
                    params.put("id", id);
                    postVolly(params);
                } else {
                    // Fallback for any remaining selection. The flags are listed in option order,
                    // so list index k is option k+1.
                    List<Boolean> mlist = new ArrayList<>();
                    mlist.add(isone);
                    mlist.add(istwo);
                    mlist.add(isthree);
                    mlist.add(isfour);
                    mlist.add(isfive);
                    mlist.add(issix);
                    mlist.add(isseven);
                    mlist.add(iseight);
                    mlist.add(isnine);
                    mlist.add(isother);
                    if (mlist != null && mlist.size() > 0) {
                        // The list renders its Booleans as the words true and false, so this holds
                        // when at least one option is checked. With nothing checked, state stays
                        // "0" and the toast below is shown.
                        if (mlist.toString().contains("true")) {
                            // Like the table branches, this path sets pregnancyResult from the
                            // checked options and passes id, code and doctorId.
                            StringBuilder sb = new StringBuilder();
                            // Builds the 1-based codes joined by commas. For example, with two,
                            // three and eight checked (indices 1, 2 and 7) the result is "2,3,8".
                            for (int k = 0; k < mlist.size(); k++) {
                                if (mlist.get(k)) {
                                    if (sb.length() > 0) {
                                        sb.append(",");
                                    }
                                    sb.append(k + 1);
                                }
                            }
                            preBean.setPregnancyResult(sb.toString());
                            // The fallback always targets PregnancyTwoActivity, whichever options
                            // are set, and it does not return or post anything.
                            Intent i = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity.class);
                            i.putExtra("preBean", preBean);
                            i.putExtra("id", id);
                            i.putExtra("code", code);
                            i.putExtra("doctorId", doctorId);
                            i.putExtra("savePregnancy", savePregnancy);
                            startActivity(i);
                        } else {
                            XToastUtils.showShort("您未做任何选择");
                        }
                    }
                }
            }
        });
        // Back closes this screen without sending anything.
        actFlollUpDetailsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Binds the views, creates the beans and Gson, and reads the launch extras. initData relies on
     * the bound views and on preBean, both of which are set up here.
     */
    @Override
    public void initView() {
        instance = this;
        bean = new PreCheckboxBean();
        preBean = new PreBean();
        ButterKnife.bind(this);
        mGson = new Gson();
        code = getIntent().getStringExtra("code");
        id = getIntent().getStringExtra("id");
        doctorId = getIntent().getStringExtra("doctorId");
        String getFollowupinfo = getIntent().getStringExtra("getFollowupinfo");
        // The base is the getIP result followed directly by SAVEPREGNANCY_SUFFIX, with no
        // separator added between them.
        savePregnancy = RegexUtil.getIP(getFollowupinfo) + SAVEPREGNANCY_SUFFIX;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle only if it still points at this activity, so destroying an
        // older instance does not drop a newer one that has already replaced it in initView.
        if (instance == this) {
            instance = null;
        }
    }

    // selection that is submitted directly ("1".."6"); "0" means go on to the next page
    private String state = "0";

    /**
     * Toggles one option when it is compatible with the options already checked; otherwise it
     * shows a toast and returns before state is recomputed. Options one and ten stand alone. Two,
     * three and four combine with each other and with eight. Five and six combine only with eight.
     * Seven and nine combine with each other and with eight. Eight combines with anything except
     * one and ten.
     */
    @OnClick({R.id.result_one, R.id.result_two, R.id.result_three, R.id.result_four, R.id.result_five, R.id.result_six, R.id.result_seven, R.id.result_eight, R.id.result_nine, R.id.result_ten})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.result_one:
                // Each guard tests only the other flags, and the pairwise rules are symmetric. Any
                // set reached through these guards already satisfies them, so a checked box can
                // always be unchecked.
                if (!istwo && !isthree && !isfour && !isfive && !issix && !isseven && !iseight && !isnine && !isother) {
                    if (!isone) {
                        ckOne.setChecked(true);
                        // Checked rows use colorPrimary, and unchecked rows fall back to plain
                        // gray.
                        tvOne.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                        bean.setOne(PregnancyTypes[0]);
                    } else {
                        ckOne.setChecked(false);
                        tvOne.setTextColor(Color.GRAY);
                        bean.setOne("");
                    }
                    // The flag flips after the UI update, so the if above still sees the old value
                    // when it chooses between checking and unchecking.
                    isone = !isone;
                } else {
                    XToastUtils.showShort("您选的这种综合情况不存在哦~");
                    return;
                }
                break;
            case R.id.result_two:
                // Options two, three and four share this guard, so any mix of them, with or
                // without eight, is accepted.
                if (!isone && !isfive && !issix && !isseven && !isnine && !isother) {
                    if (!istwo) {
                        ckTwo.setChecked(true);
                        tvTwo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                        bean.setTwo(PregnancyTypes[1]);
                    } else {
                        ckTwo.setChecked(false);
                        tvTwo.setTextColor(Color.GRAY);
                        bean.setTwo("");
                    }
                    istwo = !istwo;
                } else {
                    XToastUtils.showShort("您选的这种综合情况不存在哦~");
                    return;
                }
                break;
            case R.id.result_three:
                if (!isone && !isfive && !issix && !isseven && !isnine && !isother) {
                    if (!isthree) {
                        ckThree.setChecked(true);
                        tvThree.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                        bean.setThree(PregnancyTypes[2]);
                    } else {
                        ckThree.setChecked(false);
                        tvThree.setTextColor(Color.GRAY);
                        bean.setThree("");
                    }
                    isthree = !isthree;
                } else {
                    XToastUtils.showShort("您选的这种综合情况不存在哦~");
                    return;
                }
                break;
            case R.id.result_four:
                if (!isone && !isfive && !issix && !isseven && !isnine && !isother) {
                    if (!isfour) {
                        ckFour.setChecked(true);
                        tvFour.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                        bean.setFour(PregnancyTypes[3]);
                    } else {
                        ckFour.setChecked(false);
                        tvFour.setTextColor(Color.GRAY);
                        bean.setFour("");
                    }
                    isfour = !isfour;
                } else {
                    XToastUtils.showShort("您选的这种综合情况不存在哦~");
                    return;
                }
                break;
            case R.id.result_five:
                // Option five is blocked by everything except eight, which gives the submit-direct
                // sets {5} and {5,8}.
                if (!isone && !istwo && !isthree && !isfour && !issix && !isseven && !isnine && !isother) {
                    if (!isfive) {
                        ckFive.setChecked(true);
                        tvFive.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                        bean.setFive(PregnancyTypes[4]);
                    } else {
                        ckFive.setChecked(false);
                        tvFive.setTextColor(Color.GRAY);
                        bean.setFive("");
                    }
                    isfive = !isfive;
                } else {
                    XToastUtils.showShort("您选的这种综合情况不存在哦~");
                    return;
                }
                break;
            case R.id.result_six:
                if (!isone && !istwo && !isthree && !isfour && !isfive && !isseven && !isnine && !isother) {
                    if (!issix) {
                        ckSix.setChecked(true);
                        tvSix.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                        bean.setSix(PregnancyTypes[5]);
                    } else {
                        ckSix.setChecked(false);
                        tvSix.setTextColor(Color.GRAY);
                        bean.setSix("");
                    }
                    issix = !issix;
                } else {
                    XToastUtils.showShort("您选的这种综合情况不存在哦~");
                    return;
                }
                break;
            case R.id.result_seven:
                // Option seven allows eight and nine but none of one to six or ten.
                if (!isone && !istwo && !isthree && !isfour && !isfive && !issix && !isother) {
                    if (!isseven) {
                        ckSeven.setChecked(true);
                        tvSeven.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                        bean.setSeven(PregnancyTypes[6]);
                    } else {
                        ckSeven.setChecked(false);
                        tvSeven.setTextColor(Color.GRAY);
                        bean.setSeven("");
                    }
                    isseven = !isseven;
                } else {
                    XToastUtils.showShort("您选的这种综合情况不存在哦~");
                    return;
                }

                break;
            case R.id.result_eight:
                // Option eight is the most permissive: only one and ten block it.
                if (!isone && !isother) {
                    if (!iseight) {
                        ckEight.setChecked(true);
                        tvEight.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                        bean.setEight(PregnancyTypes[7]);
                    } else {
                        ckEight.setChecked(false);
                        tvEight.setTextColor(Color.GRAY);
                        bean.setEight("");
                    }
                    iseight = !iseight;
                } else {
                    XToastUtils.showShort("您选的这种综合情况不存在哦~");
                    return;
                }
                break;
            case R.id.result_nine:
                if (!isone && !istwo && !isthree && !isfour && !isfive && !issix && !isother) {
                    if (!isnine) {
                        ckNine.setChecked(true);
                        tvNine.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                        bean.setNine(PregnancyTypes[8]);
                    } else {
                        ckNine.setChecked(false);
                        tvNine.setTextColor(Color.GRAY);
                        bean.setNine("");
                    }
                    isnine = !isnine;
                } else {
                    XToastUtils.showShort("您选的这种综合情况不存在哦~");
                    return;
                }
                break;
            case R.id.result_ten:
                // Option ten requires all nine other options to be unchecked.
                if (!isone && !istwo && !isthree && !isfour && !isfive && !issix && !isseven && !iseight && !isnine) {
                    if (!isother) {
                        ckTen.setChecked(true);
                        tvTen.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                        // The other-text field is hidden with INVISIBLE rather than GONE, so it
                        // keeps its layout space. Its text stays in place and is read again if
                        // option ten is rechecked.
                        etOther.setVisibility(View.VISIBLE);
                    } else {
                        ckTen.setChecked(false);
                        tvTen.setTextColor(Color.GRAY);
                        etOther.setVisibility(View.INVISIBLE);
                    }
                    isother = !isother;
                } else {
                    XToastUtils.showShort("您选的这种综合情况不存在哦~");
                    return;
                }
                break;
        }
        // Recomputed after every accepted toggle. The six exact sets below are sent straight to
        // the server by the next listener, so the button shows the submit image. Any other set,
        // including an empty one, resets state to "0" and shows the next image.
        if (!isone && !istwo && !isthree && !isfour && isfive && !issix && !isseven && !iseight && !isnine && !isother) {
            next.setImageResource(R.drawable.icon_tijiao);
            state = "1";
        } else if (!isone && !istwo && !isthree && !isfour && isfive && !issix && !isseven && iseight && !isnine && !isother) {
            next.setImageResource(R.drawable.icon_tijiao);
            state = "2";
        } else if (!isone && !istwo && !isthree && !isfour && !isfive && issix && !isseven && !iseight && !isnine && !isother) {
            next.setImageResource(R.drawable.icon_tijiao);
            state = "3";
        } else if (!isone && !istwo && !isthree && !isfour && !isfive && issix && !isseven && iseight && !isnine && !isother) {
            next.setImageResource(R.drawable.icon_tijiao);
            state = "4";
        } else if (!isone && !istwo && !isthree && !isfour && !isfive && !issix && !isseven && iseight && !isnine && !isother) {
            next.setImageResource(R.drawable.icon_tijiao);
            state = "5";
        } else if (!isone && !istwo && !isthree && !isfour && !isfive && !issix && !isseven && !iseight && !isnine && isother) {
            next.setImageResource(R.drawable.icon_tijiao);
            state = "6";
        } else {
            next.setImageResource(R.drawable.icon_xiayibu_version);
            state = "0";
        }
    }
    /**
     * Sends params as a POST to the savePregnancy base. Every value travels in the query string
     * built from params rather than in a request body assembled here.
     */
    public void postVolly(Map<String, String> params) {

        // The loading dialog is shown before the request is queued and is cancelled at the end of
        // onResponse and in onErrorResponse.
        LoadingDialog.showDialogForLoading(this);

        // The helper's output is appended after the trailing question mark of savePregnancy,
        // giving the base plus the parameter string.
        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(params));
        String requestUrl = savePregnancy + linkString;
        Log.d(TAG, "postVolly: " + requestUrl);

        HttpByVolley.getInstance(MyApplication.sContext).
                addToRequestQueue(new StringForRequest
                        (Request.Method.POST, requestUrl,
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {

                                        ELogUtil.elog_error("PregnancyOneActivityonResponse: " + response);

                                        // Reads the reply as JSON into FollowSaveBean. Only a
                                        // state of "success" counts as saved, and any other value
                                        // shows the failure toast.
                                        FollowSaveBean bean = mGson.fromJson(response, FollowSaveBean.class);
                                        if ("success".equals(bean.getState())) {
                                            XToastUtils.showShort("提交成功");
                                            // On success, if the list screen is alive, it is
                                            // finished and a new one started, and then this page
                                            // closes. If there is no list instance, only the toast
                                            // appears and this page stays open.
                                            if (PregnancyListActivity.instance != null) {
                                                PregnancyListActivity.instance.finish();
                                                startActivity(new Intent(PregnancyOneActivity.this, PregnancyListActivity.class));
                                                finish();
                                            }
                                        } else {
                                            XToastUtils.showShort("提交失败");
                                        }

                                        // Reached for both success and failure replies, so the
                                        // dialog shown before queuing is dismissed in either case.
                                        LoadingDialog.cancelDialogForLoading();
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                                // Network errors are reported through NetErrorHint, and the
                                // loading dialog is also dismissed on this path.
                                NetErrorHint.showNetError(MyApplication.sContext,error);
                                LoadingDialog.cancelDialogForLoading();

                            }
                        }));
    }
}
