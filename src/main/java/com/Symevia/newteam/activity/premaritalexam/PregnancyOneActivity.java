/*
 * Lets the user pick one or more pregnancy outcomes from ten options, enforces which outcomes may
 * be combined, and then either posts the result to a server or forwards it to a follow-up screen.
 * On start, initView reads the stored mobile number and getData fetches follow-up info, whose code
 * and doctorId are kept in fields and copied into preBean. Each tap on an option row goes through
 * onViewClicked, which updates ten boolean flags and recomputes state, a string code that marks
 * the selections to be submitted directly. The next button's listener reads the flags and state:
 * submit-type selections go to postVolly, and the rest are written into preBean as comma-separated
 * 1-based option numbers and passed by Intent to one of two follow-up activities.
 */
package com.Symevia.newteam.activity.premaritalexam;

import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.homeact.FollowSaveBean;
import com.Symevia.newteam.bean.homeact.InfoBean;
import com.Symevia.newteam.bean.homeact.PreBean;
import com.Symevia.newteam.bean.homeact.PreCheckboxBean;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequest;
import com.Symevia.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fills in the setLayout, initView and initData hooks of NewBaseAct; the ButterKnife fields below
 * are null until ButterKnife.bind runs in initView.
 */
public class PregnancyOneActivity extends NewBaseAct {

    @BindView(R.id.result_seven)
    LinearLayout resultSeven;
    /**
     * Follow-up record code from the getData response; it stays null until that asynchronous
     * request succeeds, and postVolly sends whatever value it holds at that moment.
     */
    private String code;
    /**
     * Doctor id from the same getData response, with the same null-until-loaded timing as code.
     */
    private String doctorId;
    @BindView(R.id.act_floll_up_details_back)
    ImageView actFlollUpDetailsBack;
    @BindView(R.id.act_floll_details_)
    TextView actFlollDetails;
    @BindView(R.id.rl_selectaddress)
    RelativeLayout rlSelectaddress;
    @BindView(R.id.act_floll_up_details_)
    TextView actFlollUpDetails;
    @BindView(R.id.order_act_title)
    TextView orderActTitle;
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
    @BindView(R.id.result_eight)
    LinearLayout resultEight;
    @BindView(R.id.result_nine)
    LinearLayout resultNine;
    @BindView(R.id.result_ten)
    LinearLayout resultTen;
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
    @BindView(R.id.et_other)
    EditText etOther;
    @BindView(R.id.next)
    ImageView next;

    /**
     * One flag per option row, in display order (one..nine, then isother for the tenth row). These
     * flags, not the CheckBox widgets, decide what is sent and where the user goes; the checkboxes
     * only mirror them.
     */
    private boolean isone = false;
    private boolean istwo = false;
    private boolean isthree = false;
    private boolean isfour = false;
    private boolean isfive = false;
    private boolean issix = false;
    private boolean isseven = false;
    private boolean iseight = false;
    private boolean isnine = false;
    private boolean isother = false;
    /**
     * Static handle to the live screen; it is set in initView and cleared in onDestroy only when
     * it still points at this object.
     */
    public static PregnancyOneActivity instance;
    private String mobileNo;
    /**
     * Collects the display label of each checked option (an empty string once unchecked); in this
     * class it is only written, never read.
     */
    private PreCheckboxBean bean;
    /**
     * Carries the outcome string plus code and doctor id; it is either sent as the "preBean"
     * Intent extra or mirrored into the submit map.
     */
    private PreBean preBean;
    private Gson mGson;
    /**
     * Selection code recomputed at the end of every accepted tap: "1" five only, "2" five+eight,
     * "3" six only, "4" six+eight, "5" eight only, "6" the tenth option only, "0" anything else. A
     * non-zero value switches the next button to its submit icon and makes the next click post
     * instead of navigate. The == tests elsewhere match because state is only ever assigned these
     * same literals, which Java interns.
     */
    private String state = "0";
    private static final String TAG = "PregnancyOneActivity";

    @BindView(R.id.result)
    LinearLayout result;
    /**
     * Labels indexed 0..9, matching option rows one..ten; index i is stored into bean when row i+1
     * is checked.
     */
    private String[] pregnancyNames = {"正常活产", "早产", "低出生体重儿", "出生缺陷儿", "自然流产",
            "医学性人工流产", "治疗性引产", "异位妊娠", "死胎死产", "其他"};

    /**
     * Base follow-up info URL; it ends with "?" so getData can append the encoded query string
     * directly.
     */
    public static final String INFO ="http://203.0.113.10:8888/SymeVia_service/preInterface/getFollowupInfo?";

    @Override
    protected int setLayout() {
        // Layout resource that holds every @BindView id used in this class.
        return R.layout.renshen_one;
    }

    @Override
    public void initView() {
        // Published before anything else so the static handle is available as soon as the screen
        // is being set up.
        instance = this;
        bean = new PreCheckboxBean();
        preBean = new PreBean();
        // Must run before any bound view field is touched, including the listeners set in
        // initData.
        ButterKnife.bind(this);
        // Reads the login preferences; mobileNo is null when no "mobileNo" entry was saved, and
        // getData still sends it.
        SharedPreferences savelogin = getSharedPreferences("savelogin", MODE_PRIVATE);
        mobileNo = savelogin.getString("mobileNo", null);
        // Created before getData is called because both response listeners use mGson to parse the
        // server reply.
        mGson = new Gson();
        // Starts the asynchronous follow-up info request; its listener fills code and doctorId
        // later, on the main thread.
        getData();
    }

    @Override
    public void initData() {
        // The next button resolves the current selection in three tiers: an exact list of allowed
        // combinations that navigate, then the tenth option, then the state-driven submit or a
        // generic encoding. Each else-if checks all ten flags, so a branch fires only for that
        // precise set. Example: two and four checked, everything else unchecked, matches the "2,4"
        // branch and opens PregnancyTwoActivity.
        next.setOnClickListener(new View.OnClickListener() {
            // Holds the trimmed free-text outcome; it lives on the listener object, so it keeps
            // its last value between clicks and is only refreshed in the isother branch.
            private String trimother;
            @Override
            public void onClick(View v) {
                // Fresh parameter map per click; it is filled only on the submit paths.
                Map<String,String> map = new HashMap<>();
                // Single option one: result "1", forwarded to PregnancyTwoActivity2. The bean goes
                // through the Intent extra, so PreBean has to be Serializable or Parcelable for
                // putExtra to accept it.
                if (isone && !istwo && !isthree && !isfour && !isfive && !issix && !isseven && !iseight && !isnine && !isother) {
                    preBean.setPregnancyResult("1");
                    Intent intent = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity2.class);
                    intent.putExtra("preBean", preBean);
                    startActivity(intent);
                } else if (!isone && istwo && !isthree && !isfour && !isfive && !issix && !isseven && !iseight && !isnine && !isother) {
                    preBean.setPregnancyResult("2");
                    Intent intent = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity2.class);
                    intent.putExtra("preBean", preBean);
                    startActivity(intent);
                }else if (!isone && istwo && isthree && !isfour && !isfive && !issix && !isseven && !iseight && !isnine && !isother) {
                    preBean.setPregnancyResult("2,3");
                    Intent intent = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity2.class);
                    intent.putExtra("preBean", preBean);
                    startActivity(intent);
                }else if (!isone && istwo && !isthree && isfour && !isfive && !issix && !isseven && !iseight && !isnine && !isother) {
                    preBean.setPregnancyResult("2,4");
                    Intent intent = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity.class);
                    intent.putExtra("preBean", preBean);
                    startActivity(intent);
                }else if (!isone && istwo && !isthree && !isfour && !isfive && !issix && !isseven && iseight && !isnine && !isother) {
                    preBean.setPregnancyResult("2,8");
                    Intent intent = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity2.class);
                    intent.putExtra("preBean", preBean);
                    startActivity(intent);
                }else if (!isone && istwo && isthree && isfour && !isfive && !issix && !isseven && !iseight && !isnine && !isother) {
                    preBean.setPregnancyResult("2,3,4");
                    Intent intent = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity.class);
                    intent.putExtra("preBean", preBean);
                    startActivity(intent);
                }else if (!isone && istwo && !isthree && isfour && !isfive && !issix && !isseven && iseight && !isnine && !isother) {
                    preBean.setPregnancyResult("2,4,8");
                    Intent intent = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity.class);
                    intent.putExtra("preBean", preBean);
                    startActivity(intent);
                }else if (!isone && !istwo && isthree && !isfour && !isfive && !issix && !isseven && !iseight && !isnine && !isother) {
                    preBean.setPregnancyResult("3");
                    Intent intent = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity2.class);
                    intent.putExtra("preBean", preBean);
                    startActivity(intent);
                }else if (!isone && !istwo && isthree && isfour && !isfive && !issix && !isseven && !iseight && !isnine && !isother) {
                    preBean.setPregnancyResult("3,4");
                    Intent intent = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity.class);
                    intent.putExtra("preBean", preBean);
                    startActivity(intent);
                }else if (!isone && !istwo && isthree && !isfour && !isfive && !issix && !isseven && iseight && !isnine && !isother) {
                    preBean.setPregnancyResult("3,8");
                    Intent intent = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity2.class);
                    intent.putExtra("preBean", preBean);
                    startActivity(intent);
                }else if (!isone && !istwo && !isthree && isfour && !isfive && !issix && !isseven && !iseight && !isnine && !isother) {
                    preBean.setPregnancyResult("4");
                    Intent intent = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity.class);
                    intent.putExtra("preBean", preBean);
                    startActivity(intent);
                }else if (!isone && !istwo && !isthree && isfour && !isfive && !issix && !isseven && iseight && !isnine && !isother) {
                    preBean.setPregnancyResult("4,8");
                    Intent intent = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity.class);
                    intent.putExtra("preBean", preBean);
                    startActivity(intent);
                }else if (!isone && !istwo && !isthree && !isfour && !isfive && !issix && isseven && !iseight && !isnine && !isother) {
                    preBean.setPregnancyResult("7");
                    Intent intent = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity2.class);
                    intent.putExtra("preBean", preBean);
                    startActivity(intent);
                }else if (!isone && !istwo && !isthree && !isfour && !isfive && !issix && isseven && iseight && !isnine && !isother) {
                    preBean.setPregnancyResult("7,8");
                    Intent intent = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity2.class);
                    intent.putExtra("preBean", preBean);
                    startActivity(intent);
                }else if (!isone && !istwo && !isthree && !isfour && !isfive && !issix && isseven && !iseight && isnine && !isother) {
                    preBean.setPregnancyResult("7,9");
                    Intent intent = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity2.class);
                    intent.putExtra("preBean", preBean);
                    startActivity(intent);
                }else if (!isone && !istwo && !isthree && !isfour && !isfive && !issix && isseven && iseight && isnine && !isother) {
                    preBean.setPregnancyResult("7,8,9");
                    Intent intent = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity2.class);
                    intent.putExtra("preBean", preBean);
                    startActivity(intent);
                }else if (!isone && !istwo && !isthree && !isfour && !isfive && !issix && !isseven && iseight && isnine && !isother) {
                    preBean.setPregnancyResult("8,9");
                    Intent intent = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity2.class);
                    intent.putExtra("preBean", preBean);
                    startActivity(intent);
                }else if (!isone && !istwo && !isthree && !isfour && !isfive && !issix && !isseven && !iseight && isnine && !isother) {
                    preBean.setPregnancyResult("9");
                    Intent intent = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity2.class);
                    intent.putExtra("preBean", preBean);
                    startActivity(intent);
                } else if (isother) {
                     // The free text must be re-read at click time; the EditText may have changed
                     // since the row was checked.
                     trimother = etOther.getText().toString().trim();
                    // Blank or whitespace-only text is rejected with a toast and nothing is sent.
                    if (!TextUtils.isEmpty(trimother)){
                            // Submit branches: each sets the outcome on preBean, then posts code,
                            // doctorId, the outcome and the fixed "result" "1" and "way" "2"
                            // parameters through postVolly.
                            if (state=="1"){
                                preBean.setPregnancyResult("5");

                                map.put("pregnancyResult", "5");
                                map.put("code",code);
                                map.put("doctorId", doctorId);
                                map.put("result", "1");
                                map.put("way", "2");
                                postVolly(map);
                            }else if (state=="2"){
                                preBean.setPregnancyResult("5,8");
                                map.put("pregnancyResult", "5,8");
                                map.put("code",code);
                                map.put("doctorId", doctorId);
                                map.put("result", "1");
                                map.put("way", "2");
                                postVolly(map);
                            }else if (state=="3"){
                                preBean.setPregnancyResult("6");
                                map.put("pregnancyResult", "6");
                                map.put("code",code);
                                map.put("doctorId", doctorId);
                                map.put("result", "1");
                                map.put("way", "2");
                                postVolly(map);
                            }else if (state=="4"){
                                preBean.setPregnancyResult("6,8");
                                map.put("pregnancyResult", "6,8");
                                map.put("code",code);
                                map.put("doctorId", doctorId);
                                map.put("result", "1");
                                map.put("way", "2");
                                postVolly(map);
                            }else if (state=="5"){
                                preBean.setPregnancyResult("8");
                                map.put("pregnancyResult", "8");
                                map.put("code",code);
                                map.put("doctorId", doctorId);
                                map.put("result", "1");
                                map.put("way", "2");
                                postVolly(map);
                            }else if (state=="6"){
                                // The free-text outcome is sent prefixed with "10," (the tenth
                                // option's number); with text "abc" the parameter becomes
                                // "10,abc".
                                preBean.setPregnancyResult("10,"+trimother);
                                map.put("pregnancyResult", "10,"+trimother);
                                map.put("code",code);
                                map.put("doctorId", doctorId);
                                map.put("result", "1");
                                map.put("way", "2");
                                postVolly(map);
                            }else {
                                // Flags are boxed in option order so the check below can inspect
                                // all ten at once.
                                List<Boolean> list = new ArrayList<>();
                                list.add(isone);
                                list.add(istwo);
                                list.add(isthree);
                                list.add(isfour);
                                list.add(isfive);
                                list.add(issix);
                                list.add(isseven);
                                list.add(iseight);
                                list.add(isnine);
                                list.add(isother);

                                if (list!=null&&list.size()>0){
                                    // List.toString renders each Boolean as "true" or "false", so
                                    // finding "true" means at least one flag is set.
                                    if (list.toString().contains("true")){
                                        Intent intent = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity.class);
                                        intent.putExtra("preBean", preBean);
                                        startActivity(intent);
                                    }else {
                                        // 0 is the value of Toast.LENGTH_SHORT.
                                        Toast.makeText(getApplicationContext(), "您未做任何选择", 0).show();
                                    }
                                }
                            }

                    }else {
                        // Shown when the tenth option is checked but its text box is empty after
                        // trimming.
                        Toast.makeText(getApplicationContext(), "请填写其他妊娠结局", 0).show();
                    }

                } else {
                    // Same submit table as in the isother branch; state was set by the last
                    // accepted tap in onViewClicked.
                    if (state=="1"){
                        preBean.setPregnancyResult("5");

                        map.put("pregnancyResult", "5");
                        map.put("code",code);
                        map.put("doctorId", doctorId);
                        map.put("result", "1");
                        map.put("way", "2");
                        postVolly(map);
                    }else if (state=="2"){
                        preBean.setPregnancyResult("5,8");
                        map.put("pregnancyResult", "5,8");
                        map.put("code",code);
                        map.put("doctorId", doctorId);
                        map.put("result", "1");
                        map.put("way", "2");

                        postVolly(map);
                    }else if (state=="3"){
                        preBean.setPregnancyResult("6");
                        map.put("pregnancyResult", "6");
                        map.put("code",code);
                        map.put("doctorId", doctorId);
                        map.put("result", "1");
                        map.put("way", "2");
                        postVolly(map);
                    }else if (state=="4"){
                        preBean.setPregnancyResult("6,8");
                        map.put("pregnancyResult", "6,8");
                        map.put("code",code);
                        map.put("doctorId", doctorId);
                        map.put("result", "1");
                        map.put("way", "2");
                        postVolly(map);
                    }else if (state=="5"){
                        preBean.setPregnancyResult("8");
                        map.put("pregnancyResult", "8");
                        map.put("code",code);
                        map.put("doctorId", doctorId);
                        map.put("result", "1");
                        map.put("way", "2");
                        postVolly(map);
                    }else if (state=="6"){
                        // trimother here is whatever the field held from an earlier click; this
                        // branch does not re-read the EditText.
                        preBean.setPregnancyResult("10,"+trimother);
                        map.put("pregnancyResult", "10,"+trimother);
                        map.put("code",code);
                        map.put("doctorId", doctorId);
                        map.put("result", "1");
                        map.put("way", "2");
                        postVolly(map);
                    }else {
                        // Order must match option numbering, because the loop below turns each
                        // list index into its option number.
                        List<Boolean> list = new ArrayList<>();
                        list.add(isone);
                        list.add(istwo);
                        list.add(isthree);
                        list.add(isfour);
                        list.add(isfive);
                        list.add(issix);
                        list.add(isseven);
                        list.add(iseight);
                        list.add(isnine);
                        list.add(isother);

                        if (list!=null&&list.size()>0){
                            // With no flag set the user only gets a toast and stays on this
                            // screen.
                            if (list.toString().contains("true")){
                                // Builds the outcome string from scratch. Example: flags
                                // [F,T,T,F,F,F,F,T,F,F] give i=1, 2 and 7, so the string is
                                // "2,3,8".
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i)) {
                                        // A comma is added only after the first number, so there
                                        // is never a leading or trailing comma.
                                        if (sb.length() > 0) {
                                            sb.append(",");
                                        }
                                        // i is 0-based while outcome numbers are 1-based, hence
                                        // the +1.
                                        sb.append(i + 1);
                                    }
                                }
                                preBean.setPregnancyResult(sb.toString());
                                // Every generically encoded combination goes to
                                // PregnancyTwoActivity.
                                Intent intent = new Intent(PregnancyOneActivity.this, PregnancyTwoActivity.class);
                                intent.putExtra("preBean", preBean);
                                startActivity(intent);
                            }else {
                                Toast.makeText(getApplicationContext(), "您未做任何选择", 0).show();
                            }
                        }
                    }
                }
            }
        });

        // The back arrow just closes this screen, discarding the selection.
        actFlollUpDetailsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Handles taps on the ten option rows. Each case first checks the other flags against the
     * combinations allowed for that option; on a clash it shows a toast and returns early, so
     * neither the flag nor state changes. Allowed groups: one alone; any of two/three/four with
     * each other and eight; five or six with eight only; seven and nine with each other and eight;
     * eight with anything except one and the tenth; the tenth alone.
     */
    @OnClick({R.id.result_one, R.id.result_two, R.id.result_three, R.id.result_four, R.id.result_five, R.id.result_six, R.id.result_seven, R.id.result_eight, R.id.result_nine, R.id.result_ten})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.result_one:
                // Option one requires every other flag to be false, so it can never be combined.
                if (!istwo && !isthree && !isfour && !isfive && !issix && !isseven && !iseight && !isnine && !isother) {

                    if (!isone) {
                        ckOne.setChecked(true);
                        tvOne.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                        bean.setOne(pregnancyNames[0]);
                    } else {
                        ckOne.setChecked(false);
                        tvOne.setTextColor(Color.GRAY);
                        bean.setOne("");
                    }
                    // The flag is flipped only after the widgets are updated, and those updates
                    // read the flag's old value to choose between checked and unchecked.
                    isone = !isone;
                }else {
                    XToastUtils.showShort("您选的这种综合情况不存在哦~");
                    // The early return skips the state recomputation at the end of the method, so
                    // the button icon stays as it was.
                    return;
                }
                break;
            case R.id.result_two:

                // Two may join three, four and eight; one, five, six, seven, nine and the tenth
                // block it.
                if (!isone && !isfive && !issix && !isseven && !isnine && !isother) {
                    if (!istwo) {
                        ckTwo.setChecked(true);
                        tvTwo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                        bean.setTwo(pregnancyNames[1]);
                    } else {
                        ckTwo.setChecked(false);
                        tvTwo.setTextColor(Color.GRAY);
                        bean.setTwo("");
                    }
                    istwo = !istwo;
                }else {
                    XToastUtils.showShort("您选的这种综合情况不存在哦~");
                    return;
                }
                break;
            case R.id.result_three:

                // Same compatibility set as option two.
                if (!isone && !isfive && !issix&&!isseven && !isnine&& !isother) {
                    if (!isthree) {
                        ckThree.setChecked(true);
                        tvThree.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                        bean.setThree("低出生低重儿");
                    } else {
                        ckThree.setChecked(false);
                        tvThree.setTextColor(Color.GRAY);
                        bean.setThree("");
                    }

                    isthree = !isthree;
                }else {
                    XToastUtils.showShort("您选的这种综合情况不存在哦~");
                    return;
                }
                break;
            case R.id.result_four:
                // Same compatibility set as options two and three.
                if (!isone&&!isfive && !issix&&!isseven && !isnine&& !isother) {
                    if (!isfour) {
                        ckFour.setChecked(true);
                        tvFour.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                        bean.setFour(pregnancyNames[3]);
                    } else {
                        ckFour.setChecked(false);
                        tvFour.setTextColor(Color.GRAY);
                        bean.setFour("");
                    }
                    isfour = !isfour;
                }else {
                    XToastUtils.showShort("您选的这种综合情况不存在哦~");
                    return;
                }
                break;
            case R.id.result_five:

                // Five combines only with eight; any other checked option rejects the tap.
                if (!isone&&!istwo&&!isthree&&!isfour&&!issix&&!isseven && !isnine&&!isother) {
                    if (!isfive) {
                        ckFive.setChecked(true);
                        tvFive.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                        bean.setFive(pregnancyNames[4]);
                    } else {
                        ckFive.setChecked(false);
                        tvFive.setTextColor(Color.GRAY);
                        bean.setFive("");
                    }
                    isfive = !isfive;
                }else {
                    XToastUtils.showShort("您选的这种综合情况不存在哦~");
                    return;
                }
                break;
            case R.id.result_six:

                // Six likewise combines only with eight; with five and six mutually exclusive,
                // states "1" to "4" never overlap.
                if (!isone&&!istwo&&!isthree&&!isfour&&!isfive&&!isseven && !isnine&&!isother) {
                    if (!issix) {
                        ckSix.setChecked(true);
                        tvSix.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                        bean.setSix(pregnancyNames[5]);
                    } else {
                        ckSix.setChecked(false);
                        tvSix.setTextColor(Color.GRAY);
                        bean.setSix("");
                    }
                    issix = !issix;
                }else {
                    XToastUtils.showShort("您选的这种综合情况不存在哦~");
                    return;
                }
                break;
            case R.id.result_seven:

                // Seven may join eight and nine only.
                if (!isone&&!istwo&&!isthree&&!isfour&&!isfive&&!issix&& !isother) {
                    if (!isseven) {
                        ckSeven.setChecked(true);
                        tvSeven.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                        bean.setSeven(pregnancyNames[6]);
                    } else {
                        ckSeven.setChecked(false);
                        tvSeven.setTextColor(Color.GRAY);
                        bean.setSeven("");
                    }
                    isseven = !isseven;
                }else {
                    XToastUtils.showShort("您选的这种综合情况不存在哦~");
                    return;
                }
                break;
            case R.id.result_eight:

                // Eight is the most permissive option: only option one or the tenth option block
                // it.
                if (!isone && !isother) {
                    if (!iseight) {
                        ckEight.setChecked(true);
                        tvEight.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                        bean.setEight(pregnancyNames[7]);
                    } else {
                        ckEight.setChecked(false);
                        tvEight.setTextColor(Color.GRAY);
                        bean.setEight("");
                    }
                    iseight = !iseight;
                }else {
                    XToastUtils.showShort("您选的这种综合情况不存在哦~");
                    return;
                }
                break;
            case R.id.result_nine:

                // Nine may join seven and eight only.
                if (!isone&&!istwo&&!isthree&&!isfour&&!isfive&&!issix&& !isother) {
                    if (!isnine) {
                        ckNine.setChecked(true);
                        tvNine.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                        bean.setNine(pregnancyNames[8]);
                    } else {
                        ckNine.setChecked(false);
                        tvNine.setTextColor(Color.GRAY);
                        bean.setNine("");
                    }
                    isnine = !isnine;
                }else {
                    XToastUtils.showShort("您选的这种综合情况不存在哦~");
                    return;
                }
                break;
            case R.id.result_ten:

                // The tenth option needs every other flag off, which is what makes it exclusive.
                if (!isone&&!istwo&&!isthree&&!isfour&&!isfive&&!issix&&!isseven && !iseight&&!isnine) {
                    if (!isother) {
                        ckTen.setChecked(true);
                        tvTen.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                        // The free-text box appears only while the tenth option is checked.
                        etOther.setVisibility(View.VISIBLE);
                    } else {
                        ckTen.setChecked(false);
                        tvTen.setTextColor(Color.GRAY);
                        // INVISIBLE keeps the box's layout space and does not clear the typed
                        // text, so the old text reappears if the option is checked again.
                        etOther.setVisibility(View.INVISIBLE);
                    }
                    isother = !isother;
                }else {
                    XToastUtils.showShort("您选的这种综合情况不存在哦~");
                    return;
                }
                break;
        }

        // Recomputes state from the flags after each accepted tap; the six exact patterns switch
        // the button to the submit icon. Example: checking five, then eight, gives five+eight and
        // state "2".
        if (!isone&&!istwo&&!isthree&&!isfour&&isfive&&!issix&&!isseven&&!iseight&&!isnine&&!isother){
            next.setImageResource(R.drawable.icon_tijiao);
             state = "1";
        }else if (!isone&&!istwo&&!isthree&&!isfour&&isfive&&!issix&&!isseven&&iseight&&!isnine&&!isother){
            next.setImageResource(R.drawable.icon_tijiao);
            state = "2";
        }else if (!isone&&!istwo&&!isthree&&!isfour&&!isfive&&issix&&!isseven&&!iseight&&!isnine&&!isother){
            next.setImageResource(R.drawable.icon_tijiao);
            state = "3";
        }else if (!isone&&!istwo&&!isthree&&!isfour&&!isfive&&issix&&!isseven&&iseight&&!isnine&&!isother){
            next.setImageResource(R.drawable.icon_tijiao);
            state = "4";
        }else if (!isone&&!istwo&&!isthree&&!isfour&&!isfive&&!issix&&!isseven&&iseight&&!isnine&&!isother){
            next.setImageResource(R.drawable.icon_tijiao);
            state = "5";
        }else if (!isone&&!istwo&&!isthree&&!isfour&&!isfive&&!issix&&!isseven&&!iseight&&!isnine&&isother){
            next.setImageResource(R.drawable.icon_tijiao);
            state = "6";
        }else {
            next.setImageResource(R.drawable.icon_xiayibu_version);
            this.state = "0";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may already have replaced the static handle; clearing it only when it
        // still points here keeps that newer instance reachable.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Posts the outcome map and, on a "success" reply, closes the list screen and reopens it so it
     * reloads. When PregnancyListActivity.instance is null, only the success toast appears and
     * this screen stays open.
     */
    public void postVolly(Map map) {
        // The filtered, encoded parameters become the query string of the save URL.
        String params = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
        final String url = "http://app.example/pre/appInterface/savePregnancy?" + params;
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);

        // Method value 1 is Volley's Request.Method.POST constant, even though the data travels in
        // the URL.
        StringForRequest sq = new StringForRequest(1 ,url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "onResponse: " + response);
                // The reply must be JSON readable as FollowSaveBean; its state field decides
                // success.
                FollowSaveBean followSaveBean = mGson.fromJson(response, FollowSaveBean.class);
                // The constant comes first in equals, so a null state counts as failure.
                if ("success".equals(followSaveBean.getState())) {
                    XToastUtils.showShort("提交成功");
                        // The list is restarted only while an instance of it exists; finishing the
                        // old one first stops two copies from stacking.
                        if (PregnancyListActivity.instance!=null){
                            PregnancyListActivity.instance.finish();
                            // The fresh list is started before this screen finishes, so the user
                            // lands on it.
                            startActivity(new Intent(PregnancyOneActivity.this,PregnancyListActivity.class));
                            finish();


                        }
                }else {
                    // Any reply other than "success" only shows a toast; the selection stays so
                    // the user can tap next again.
                    XToastUtils.showShort("提交失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP errors are handed to NetErrorHint to show to the user.
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        hbBolly.addToRequestQueue(sq);
    }
    /**
     * Fetches the follow-up record for the stored mobile number; this screen uses only its code
     * and doctorId.
     */
    public void getData() {
        Map<String, String> map1 = new HashMap<>();
        map1.put("mobileNo", mobileNo);
        // Fixed type parameter "2" sent with every request.
        map1.put("type","2");
        String params = AlipayCore.createLinkString(AlipayCore.paraFilter(map1));
        // INFO already ends with "?", so the parameters are appended directly.
        final String url = INFO + params;
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);

        StringForRequest sq = new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                //请求成功
                Log.i("PregnancyOneActivity", "onResponse111111111111: "+response);
                // Reads the nested followupInfo object; the id, create time and doctor name
                // extracted below are not used afterwards.
                InfoBean infoBean = mGson.fromJson(response, InfoBean.class);
                InfoBean.FollowupInfoBean followupInfo = infoBean.getFollowupInfo();
                 String id = followupInfo.getId();
                 // Stored in fields for the submit map and copied into preBean for the navigation
                 // path, so both routes send the same identifiers.
                 code = followupInfo.getCode();
                 doctorId = followupInfo.getDoctorId();
                 preBean.setCode(code);
                 preBean.setDocId(doctorId);
                 String createTime = followupInfo.getCreateTime();
                 String docName = followupInfo.getDocName();

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        // Queued on the shared Volley queue; the listener runs later on the main thread, after
        // initView has returned.
        hbBolly.addToRequestQueue(sq);
    }

}
