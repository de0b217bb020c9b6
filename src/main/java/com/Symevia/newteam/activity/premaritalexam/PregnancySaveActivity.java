/*
 * Collects the defect level for a pregnancy outcome record and merges it with the PreBean and
 * DefectChild passed in the Intent. It then turns the display labels into numeric codes and POSTs
 * them as query parameters to the save URL. On start, initView reads the stored mobile number and
 * calls getData, whose GET response supplies code and doctorId for the later submit. The four
 * level rows act as a single-choice group: onViewClicked keeps the isone..isfour flags, the
 * checkboxes and the PreCheckboxBean fields in step, and the commit listener reads those flags and
 * fields. After a successful save it closes the earlier pregnancy screens and reopens the list.
 */
package com.Symevia.newteam.activity.premaritalexam;

import android.content.Context;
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
import com.Symevia.newteam.utils.ELogUtil;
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

public class PregnancySaveActivity extends NewBaseAct {


    @BindView(R.id.order_act_title)
    TextView orderActTitle;
    @BindView(R.id.act_floll_details_)
    TextView actFlollDetails;
    @BindView(R.id.act_floll_up_details_)
    TextView actFlollUpDetails;
    @BindView(R.id.act_floll_up_details_back)
    ImageView act_floll_up_details_back;
    @BindView(R.id.rl_selectaddress)
    RelativeLayout rlSelectaddress;
    @BindView(R.id.commit)
    TextView commit;

    private static final String TAG = "PregnancySaveActivity";
    /**
     * Phone number read from the "savelogin" preferences; it is null when no value was stored, and
     * getData sends it as the mobileNo parameter.
     */
    private String mobileNo;
    /**
     * The base URL ends in "?", so the joined parameter string can be appended to it directly.
     */
    public static final String SAVEPREGNANCY = "http://health-service.example/pre/appInterface/savePregnancy?";
    public static final String INFO = "http://203.0.113.10:8888/SymeVia_service/preInterface/getFollowupInfo?";
    /**
     * Shared by both response handlers; it must exist before a response arrives, so initView
     * creates it before calling getData.
     */
    private Gson mGson;
    @Override
    protected int setLayout() {
        return R.layout.renshen_save;
    }

    @Override
    public void initView() {
        super.initView();
        SharedPreferences preferences = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
        mobileNo = preferences.getString("mobileNo", null);
        mGson = new Gson();
        // The request is asynchronous, so code and doctorId stay null until its response has been
        // handled.
        getData();
    }

    /**
     * Defect details from the Intent; the commit listener writes the chosen level into it and
     * reads the other defect fields back from it.
     */
    private PreBean.DefectChild defectChild;
    /**
     * Filled by the getData response and added to the save parameters.
     */
    private String code;
    private String doctorId;

    @Override
    public void initData() {


        // Kept as an effectively final local, so the anonymous commit listener below can use it.
        PreBean preBean = (PreBean) getIntent().getSerializableExtra("preBean");
        defectChild = (PreBean.DefectChild) getIntent().getSerializableExtra("defectChild");

        ButterKnife.bind(this);

        // Holds the code of the selected row ("1", "2" or "3") and empty strings for the rest;
        // onViewClicked fills it.
        bean = new PreCheckboxBean();
        act_floll_up_details_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Submit flow: require a selected level, store it in defectChild, translate each label to
        // its code, build the parameter map and POST it.
        commit.setOnClickListener(new View.OnClickListener() {
            // These are listener fields rather than locals, and each click overwrites them before
            // they are used.
            private String babyGender;
            private String babyWeight;
            private String defect;
            private String foetusNum;
            private String gestationalWeek;
            private String isMultyBirth;
            private String deliveryInstitution;
            private String survivalSituation;
            private String deliveryProvince;
            private String deliveryCity;
            private String deliveryDate;
            private String pregnancyResult;
            private String diagnosisBase;
            private String diagnosisTime;
            private String deliveryWay;
            private String level;
            private String motherDisease;
            private String motherDrug;
            private String motherHarm;
            private String outcome;

            @Override
            public void onClick(View v) {

                List<Boolean> list = new ArrayList<>();
                // Snapshots the four selection flags; the list always has four entries, so the
                // size check below always passes.
                boolean right = isone;
                list.add(right);
                boolean right1 = istwo;
                list.add(right1);
                boolean right2 = isthree;
                list.add(right2);
                boolean right3 = isfour;
                list.add(right3);
                Log.i(TAG, "onClick: " + list);
                if (list != null && list.size() > 0) {

                    // Goes on when any flag is set, since toString gives text such as "[false,
                    // true, false, false]".
                    if (list.toString().contains("true")) {
                        String one = bean.getOne();
                        String two = bean.getTwo();
                        String three = bean.getThree();
                        String four = bean.getFour();
                        ArrayList<String> list1 = new ArrayList<>();
                        list1.add(one);
                        list1.add(two);
                        list1.add(three);
                        list1.add(four);
                        if (list1 != null && list1.size() > 0) {
                            // Only one bean field is non-empty at a time, so the last non-empty
                            // entry becomes the level: with row two selected the list is ["", "2",
                            // "", ""] and the level becomes "2".
                            for (String level : list1) {
                                // 只取被选中的级别，未选中的为空
                                if (!TextUtils.isEmpty(level)) {
                                    defectChild.setLevel(level);
                                }
                            }
                        }
                        // The "other" row never sets bean.four in onViewClicked, so its level is
                        // built here from the typed text: typing X gives "4,X", and an empty field
                        // stops the submit with a prompt.
                        if (isfour) {
                            String trim = etOther.getText().toString().trim();
                            if (TextUtils.isEmpty(trim)) {
                                XToastUtils.showShort("请填写其他诊断级别");
                                return;
                            } else {
                                bean.setFour("4," + trim);
                                defectChild.setLevel(bean.getFour());
                            }

                        }

                        // Attaches the updated defect details to preBean before the fields are
                        // read out below.
                        preBean.setDefectChild(defectChild);
                        Log.i(TAG, "onClick: " + preBean.getDefectChild().getLevel());
                    } else {
                        // With no level selected, nothing is sent.
                        Toast.makeText(getApplicationContext(), "您未做任何选择", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    babyGender = preBean.getBabyGender();
                    babyWeight = preBean.getBabyWeight();
                    defect = defectChild.getDefect();
                    deliveryCity = preBean.getDeliveryCity();
                    deliveryDate = preBean.getDeliveryDate();
                    deliveryInstitution = preBean.getDeliveryInstitution();
                    deliveryProvince = preBean.getDeliveryProvince();
                    deliveryWay = preBean.getDeliveryWay();
                    diagnosisBase = defectChild.getDiagnosisBase();
                    diagnosisTime = defectChild.getDiagnosisTime();
                    foetusNum = defectChild.getFoetusNum();
                    gestationalWeek = preBean.getGestationalWeek();
                    isMultyBirth = preBean.getIsMultyBirth();
                    // Holds the value set above, for example "2" or "4,X".
                    level = defectChild.getLevel();
                    motherDisease = defectChild.getMotherDisease();
                    motherDrug = defectChild.getMotherDrug();
                    motherHarm = defectChild.getMotherHarm();
                    outcome = defectChild.getOutcome();
                    pregnancyResult = preBean.getPregnancyResult();
                    survivalSituation = preBean.getSurvivalSituation();

                    // Gender labels map to codes: 男 to 1, 女 to 2, 两性 to 3 and 不详 to 4. Any other
                    // text is sent unchanged.
                    if (babyGender.equals("男")) {
                        babyGender = "1";
                    } else if (babyGender.equals("女")) {
                        babyGender = "2";
                    } else if (babyGender.equals("两性")) {
                        babyGender = "3";
                    } else if (babyGender.equals("不详")) {
                        babyGender = "4";
                    }

                    Log.i(TAG, "onClick: " + babyGender);

                    // 是 becomes 1 and 否 becomes 2; any other text passes through unchanged.
                    if (isMultyBirth.equals("是")) {
                        isMultyBirth = "1";
                    } else if (isMultyBirth.equals("否")) {
                        isMultyBirth = "2";
                    }
                    // A free-text place falls under code 3 with the text appended: a typed place P
                    // is sent as "3,P".
                    if (deliveryInstitution.equals("医疗机构")) {
                        deliveryInstitution = "1";
                    } else if (deliveryInstitution.equals("家中")) {
                        deliveryInstitution = "2";
                    } else {
                        deliveryInstitution = "3,"+deliveryInstitution;
                    }

                    Log.i(TAG, "onClick: " + isMultyBirth);
                    // Survival labels map to codes 1 to 5; unmatched text is sent as it is.
                    if (survivalSituation.equals("非活产")) {
                        survivalSituation = "1";
                    } else if (survivalSituation.equals("存活")) {
                        survivalSituation = "2";
                    } else if (survivalSituation.equals("出生后7天内死亡")) {
                        survivalSituation = "3";
                    } else if (survivalSituation.equals("出生后8-28天内死亡")) {
                        survivalSituation = "4";
                    } else if (survivalSituation.equals("出生后28后内死亡")) {
                        survivalSituation = "5";
                    }
                    Log.i(TAG, "onClick: " + survivalSituation);
                    // The known delivery ways map to 1 to 3; anything else becomes "4," followed
                    // by the original text.
                    if (deliveryWay.equals("阴道顺产")) {
                        deliveryWay = "1";
                    } else if (deliveryWay.equals("阴道")) {
                        deliveryWay = "2";
                    } else if (deliveryWay.equals("剖宫产")) {
                        deliveryWay = "3";
                    } else {
                        deliveryWay = "4,"+deliveryWay;
                    }
                    // The constant comes first in each equals call, so a null foetusNum stays null
                    // instead of throwing.
                    if ("单胎".equals(foetusNum)) {
                        foetusNum = "1";
                    } else if ("双胎".equals(foetusNum)) {
                        foetusNum = "2";
                    } else if ("三胎以上".equals(foetusNum)) {
                        foetusNum = "3";
                    }
                    // Unlike the other mappings, any unmatched basis collapses to "5" with no text
                    // attached.
                    if (diagnosisBase.equals("临床")) {
                        diagnosisBase = "1";
                    } else if (diagnosisBase.equals("B超")) {
                        diagnosisBase = "2";
                    } else if (diagnosisBase.equals("尸解")) {
                        diagnosisBase = "3";
                    } else if (diagnosisBase.equals("甲胎蛋白，染色体")) {
                        diagnosisBase = "4";
                    } else {
                        diagnosisBase = "5";
                    }
                    // Outcome labels map to 1 to 5; unmatched text passes through.
                    if (outcome.equals("存活")) {
                        outcome = "1";
                    } else if (outcome.equals("死胎死产")) {
                        outcome = "2";
                    } else if (outcome.equals("出生后7天内死亡")) {
                        outcome = "3";
                    } else if (outcome.equals("出生后8-27天内死亡")) {
                        outcome = "4";
                    } else if (outcome.equals("出生后28-42天内死亡")) {
                        outcome = "5";
                    }
                    // Diagnosis-time labels map to 1 to 3; unmatched text passes through.
                    if (diagnosisTime.equals("产前")) {
                        diagnosisTime = "1";
                    } else if (diagnosisTime.equals("产后7天内")) {
                        diagnosisTime = "2";
                    } else if (diagnosisTime.equals("产后7天以上")) {
                        diagnosisTime = "3";
                    }


                    // Query parameters for the save call; result and way are fixed at "1" and "2"
                    // on this screen.
                    Map<String, String> map = new HashMap<>();
                    map.put("babyGender", babyGender);
                    map.put("babyWeight", babyWeight);
                    map.put("isMultyBirth", isMultyBirth);
                    map.put("gestationalWeek", gestationalWeek);
                    map.put("deliveryInstitution", deliveryInstitution);
                    map.put("survivalSituation", survivalSituation);
                    map.put("deliveryDate", deliveryDate);
                    map.put("deliveryProvince", deliveryProvince);
                    map.put("deliveryWay", deliveryWay);
                    map.put("pregnancyResult", pregnancyResult);
                    map.put("defect", defect);
                    map.put("deliveryCity", deliveryCity);
                    map.put("diagnosisBase", diagnosisBase);
                    map.put("diagnosisTime", diagnosisTime);
                    map.put("foetusNum", foetusNum);
                    map.put("level", level);
                    map.put("motherDisease", motherDisease);
                    map.put("motherDrug", motherDrug);
                    map.put("motherHarm", motherHarm);
                    map.put("outcome", outcome);
                    map.put("code", code);
                    map.put("doctorId", doctorId);
                    map.put("result", "1");
                    map.put("way", "2");

                    // The filtered map is joined into a string and appended after the "?" of
                    // SAVEPREGNANCY, so every value travels in the URL of the POST.
                    Map<String, String> sParaTemp = AlipayCore.paraFilter(map);
                    String s = AlipayCore.createLinkString(sParaTemp);
                    String url = SAVEPREGNANCY + s;
                    ELogUtil.elog_error("提交数据的路径" + url);

                    // The request is queued on the shared Volley queue, and its callbacks run
                    // later on the main thread, after onClick has returned.
                    HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
                    StringForRequest sq = new StringForRequest(Request.Method.POST, url, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            ELogUtil.elog_error("提交的状态" + s);
                            // The response JSON is parsed into FollowSaveBean, and only a state of
                            // exactly "success" counts as saved.
                            FollowSaveBean bean = mGson.fromJson(s, FollowSaveBean.class);
                            String state = bean.getState();
                            if ("success".equals(state)) {
                                XToastUtils.showShort("提交成功");
                                // The earlier steps are closed and the list reopened only when all
                                // six static instances are non-null. If any is null, the success
                                // toast still shows but this screen stays open.
                                if (PregnancyListActivity.instance != null && PregnancyOneActivity.instance != null
                                        && PregnancyTwoActivity.instance != null && PregnancyThreeActivity.instance != null
                                        && PregnancyFourActivity.instance != null && PregnancyFiveActivity.instance != null) {

                                    //销毁之前的activity
                                    PregnancyListActivity.instance.finish();
                                    PregnancyOneActivity.instance.finish();
                                    PregnancyTwoActivity.instance.finish();
                                    PregnancyThreeActivity.instance.finish();
                                    PregnancyFourActivity.instance.finish();
                                    PregnancyFiveActivity.instance.finish();

                                    startActivity(new Intent(PregnancySaveActivity.this, PregnancyListActivity.class));
                                    finish();

                                }
                            } else {
                                XToastUtils.showShort("提交失败");
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            // Network failures only show a hint through NetErrorHint, and the
                            // request is not retried.
                            NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                        }
                    });
                    hbBolly.addToRequestQueue(sq);


                }
            }
        });
    }

    /**
     * Selection flags for the four level rows; onViewClicked keeps at most one of them true, and
     * the submit checks them.
     */
    private boolean isone, istwo, isthree, isfour;

    @BindView(R.id.ck_one)
    CheckBox ckOne;
    @BindView(R.id.ck_two)
    CheckBox ckTwo;
    @BindView(R.id.ck_three)
    CheckBox ckThree;
    @BindView(R.id.ck_four)
    CheckBox ckFour;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.level_one)
    LinearLayout levelOne;
    @BindView(R.id.level_two)
    LinearLayout levelTwo;
    @BindView(R.id.level_three)
    LinearLayout levelThree;
    @BindView(R.id.level_other)
    LinearLayout levelOther;
    @BindView(R.id.level)
    LinearLayout level;
    @BindView(R.id.et_other)
    EditText etOther;

    /**
     * Tapping an unselected row makes it the only selection and clears the other rows' checkboxes,
     * colors, bean fields and flags. Tapping a selected row just clears it. The flag is flipped
     * after the branch, which was chosen by the old value.
     */
    @OnClick({R.id.level_one, R.id.level_two, R.id.level_three, R.id.level_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.level_one:

                if (!isone) {
                    ckOne.setChecked(true);
                    tvOne.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setOne("1");
                    ckTwo.setChecked(false);
                    tvTwo.setTextColor(Color.GRAY);
                    bean.setTwo("");
                    ckThree.setChecked(false);
                    tvThree.setTextColor(Color.GRAY);
                    bean.setThree("");
                    ckFour.setChecked(false);
                    tvFour.setTextColor(Color.GRAY);
                    bean.setFour("");
                    // The free-text field is shown only while the "other" row is selected.
                    etOther.setVisibility(View.INVISIBLE);
                    istwo = false;
                    isthree = false;
                    isfour = false;
                } else {
                    ckOne.setChecked(false);
                    tvOne.setTextColor(Color.GRAY);
                    bean.setOne("");
                }
                isone = !isone;
                break;
            case R.id.level_two:

                if (!istwo) {
                    ckTwo.setChecked(true);
                    tvTwo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setTwo("2");
                    ckOne.setChecked(false);
                    tvOne.setTextColor(Color.GRAY);
                    bean.setOne("");
                    ckThree.setChecked(false);
                    tvThree.setTextColor(Color.GRAY);
                    bean.setThree("");
                    ckFour.setChecked(false);
                    tvFour.setTextColor(Color.GRAY);
                    bean.setFour("");
                    etOther.setVisibility(View.INVISIBLE);
                    isone = false;
                    isthree = false;
                    isfour = false;
                } else {
                    ckTwo.setChecked(false);
                    tvTwo.setTextColor(Color.GRAY);
                    bean.setTwo("");
                }
                istwo = !istwo;
                break;
            case R.id.level_three:

                if (!isthree) {
                    ckThree.setChecked(true);
                    tvThree.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setThree("3");
                    ckOne.setChecked(false);
                    tvOne.setTextColor(Color.GRAY);
                    bean.setOne("");
                    ckTwo.setChecked(false);
                    tvTwo.setTextColor(Color.GRAY);
                    bean.setTwo("");
                    ckFour.setChecked(false);
                    tvFour.setTextColor(Color.GRAY);
                    bean.setFour("");
                    etOther.setVisibility(View.INVISIBLE);
                    isone = false;
                    istwo = false;
                    isfour = false;
                } else {
                    ckThree.setChecked(false);
                    tvThree.setTextColor(Color.GRAY);
                    bean.setThree("");
                }
                isthree = !isthree;
                break;
            case R.id.level_other:
                // Unlike rows one to three, selecting "other" writes no bean value; the level
                // comes from etOther at submit.
                if (!isfour) {
                    ckFour.setChecked(true);
                    tvFour.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    etOther.setVisibility(View.VISIBLE);

                    ckOne.setChecked(false);
                    tvOne.setTextColor(Color.GRAY);
                    bean.setOne("");
                    ckTwo.setChecked(false);
                    tvTwo.setTextColor(Color.GRAY);
                    bean.setTwo("");
                    ckThree.setChecked(false);
                    tvThree.setTextColor(Color.GRAY);
                    bean.setThree("");
                    isone = false;
                    istwo = false;
                    isthree = false;
                } else {
                    // Deselecting "other" hides the text field but leaves its typed text in place.
                    ckFour.setChecked(false);

                    tvFour.setTextColor(Color.GRAY);
                    etOther.setVisibility(View.INVISIBLE);
                }

                isfour = !isfour;

                break;
        }
    }

    private String[] hospitalLevels = new String[]{"省级医院", "地级市医院", "区县级医院", "其他"};
    /**
     * Holds the selected-level codes read by the commit listener; initData creates it.
     */
    private PreCheckboxBean bean;

    /**
     * 获取提交所需的随访信息（code 和 doctorId）
     */
    public void getData() {
        // Requests the follow-up record for this phone number with type "2".
        Map<String, String> map1 = new HashMap<>();
        map1.put("mobileNo", mobileNo);
        map1.put("type", "2");
        //传递访问数据的路径
        Map<String, String> sParaTemp1 = AlipayCore.paraFilter(map1);
        String s1 = AlipayCore.createLinkString(sParaTemp1);
        String url = INFO + s1;
        //利用自定义的框架请求随访信息
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequest sq = new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.i(TAG, "onResponse我是得到第3种提交所需id: " + s);
                // The response JSON is read as InfoBean, and code and doctorId from its
                // followupInfo are kept for the save request.
                InfoBean infoBean = mGson.fromJson(s, InfoBean.class);
                InfoBean.FollowupInfoBean infoBean1 = infoBean.getFollowupInfo();
                infoBean1.getId();
                code = infoBean1.getCode();
                doctorId = infoBean1.getDoctorId();
                infoBean1.getCreateTime();
                infoBean1.getDocName();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // An error only shows a hint and leaves code and doctorId unchanged.
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
            }
        });
        hbBolly.addToRequestQueue(sq);
    }

}
