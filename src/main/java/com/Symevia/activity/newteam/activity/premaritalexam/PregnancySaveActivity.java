/*
 * Collects the hospital level at which a birth defect was diagnosed and submits it, together with
 * delivery and defect details passed in by the previous screen, to the server's savePregnancy
 * endpoint. initView reads the record identifiers and creates the Gson parser, and initData binds
 * the views and installs the back and submit handlers. onViewClicked keeps the four level rows
 * mutually exclusive through the is* flags and the PreCheckboxBean fields. On submit, the chosen
 * level goes into the DefectChild, Chinese labels are mapped to numeric codes, and everything is
 * sent as URL query parameters in a Volley POST. A successful reply closes the chain of pregnancy
 * screens and reopens the list.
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
 * 孕期保健提交
 */
public class PregnancySaveActivity extends NewBaseAct {

    /**
     * Created in initView and used in onResponse to parse the reply into FollowSaveBean, so
     * initView must have run before a submission can be answered.
     */
    private Gson mGson;
    /**
     * id, code and doctorId come from the intent in initView and are sent unchanged as request
     * parameters of the same names.
     */
    private String id;
    private String code;
    private String doctorId;
    /**
     * Trimmed text of the "other" level field, read only when the fourth row is selected; it is
     * used both for bean.four and for the "4," level code built later.
     */
    private String trim;
    public static final String INFO = "http://203.0.113.10:8888/SymeVia_service/preInterface/getFollowupInfo?";
    /**
     * Holds the label of the selected level row in one, two or three; the onViewClicked branches
     * that select a row reset the other rows' fields to "".
     */
    private PreCheckboxBean bean;
    private String[] levelNames = {"省级医院", "地级市医院", "区县级医院", "其他"};
    /**
     * Mirror the four level checkboxes; after any onViewClicked call at most one of them is true.
     */
    private boolean isone, istwo, isthree, isfour;

    @Override
    protected int getLayoutId() {
        return R.layout.renshen_save;
    }

    private static final String TAG = "PregnancySaveActivity";
    // 出生缺陷
    private PreBean.DefectChild defectChild;
    // 补充孕期结果链接
    private String savePregnancy;

    /**
     * Reads the delivery result (PreBean), the DefectChild and the savePregnancy link from the
     * intent, then wires the back button and the submit handler that builds and sends the request.
     */
    @Override
    public void initData() {
        // 拿数据
        Intent intent = getIntent();
        // 分娩结果
        final PreBean bean1 = (PreBean) intent.getSerializableExtra("preBean");
        // 出生缺陷
        defectChild = (PreBean.DefectChild) intent.getSerializableExtra("defectChild");
        // Only the host part is used, extracted by RegexUtil.getIP when the submit URL is built.
        savePregnancy = intent.getStringExtra("savePregnancy");

        // Must run before the listeners below, because act_floll_up_details_back, commit and the
        // other bound views are null until binding.
        ButterKnife.bind(this);
        bean = new PreCheckboxBean();
        act_floll_up_details_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The fields below are overwritten on every click: each is first read from bean1 or
        // defectChild, then replaced by its numeric code before being put in the request map.
        commit.setOnClickListener(new View.OnClickListener() {
            private String babyGender;
            private String babyWeight;
            private String isMultyBirth;
            private String gestationalWeek;
            private String deliveryInstitution;
            private String survivalSituation;
            private String deliveryDate;
            private String deliveryProvince;
            private String deliveryWay;
            private String pregnancyResult;
            private String deliveryCity;
            private String diagnosisBase;
            private String diagnosisTime;
            private String outcome;
            private String foetusNum;
            private String motherDisease;
            private String motherDrug;
            private String motherHarm;
            private String defect;
            private String level;

            @Override
            public void onClick(View v) {
                //提示
                LoadingDialog.showDialogForLoading(PregnancySaveActivity.this);

                // 选择的等级
                List<Boolean> list = new ArrayList<Boolean>();
                // Snapshot of the four level flags; its string form, e.g. "[false, true, false,
                // false]", is searched for "true" just below.
                list.add(isone);
                list.add(istwo);
                list.add(isthree);
                list.add(isfour);

                ELogUtil.elog_error("PregnancySaveActivityonClick: " + list);

                if (list == null) return;
                if (list.size() <= 0) return;
                // True when at least one level row is selected. With none selected, a toast is
                // shown and nothing is sent.
                if (list.toString().contains("true")) {
                    // The "other" level is encoded as "4," plus the free text, URL-encoded as
                    // UTF-8, and stored in bean.four; an empty field aborts the submit with a
                    // prompt.
                    if (isfour) {//诊断级别的其他
                        trim = etOther.getText().toString().trim();
                        try {
                            String four = URLEncoder.encode("4," + trim, "UTF-8");
                            bean.setFour(four);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // The emptiness check comes after the encoding, so the aborted case has
                        // already written "4," into bean.four before returning.
                        if (TextUtils.isEmpty(trim)) {
                            XToastUtils.showShort("请填写其他诊断级别");
                            LoadingDialog.cancelDialogForLoading();
                            return;
                        }

                    }
                    String one = bean.getOne();
                    String two = bean.getTwo();
                    String three = bean.getThree();
                    String four = bean.getFour();
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add(one);
                    strings.add(two);
                    strings.add(three);
                    strings.add(four);

                    if (strings == null) return;
                    if (strings.size() <= 0) return;
                    // Copies each non-empty level string into defectChild, so the last non-empty
                    // one wins; with exclusive selection only one is normally non-empty.
                    for (String s : strings) {
                        if (!s.equals("")) {
                            defectChild.setLevel(s);
                        }
                    }
                    // Attaches the defect record, now carrying the chosen level, to the delivery
                    // result before its fields are read out below.
                    bean1.setDefectChild(defectChild);
                    ELogUtil.elog_error("PregnancySaveActivity我的我我我我诊断级别: " + bean1.getDefectChild().getLevel());
                } else {
                    XToastUtils.showShort("您未做任何选择");
                    LoadingDialog.cancelDialogForLoading();
                    return;
                }

                // 分娩信息
                babyGender = bean1.getBabyGender();
                babyWeight = bean1.getBabyWeight();
                defect = defectChild.getDefect();
                deliveryCity = bean1.getDeliveryCity();
                deliveryDate = bean1.getDeliveryDate();
                deliveryInstitution = bean1.getDeliveryInstitution();
                deliveryProvince = bean1.getDeliveryProvince();
                deliveryWay = bean1.getDeliveryWay();
                diagnosisBase = defectChild.getDiagnosisBase();
                diagnosisTime = defectChild.getDiagnosisTime();
                foetusNum = defectChild.getFoetusNum();
                gestationalWeek = bean1.getGestationalWeek();
                isMultyBirth = bean1.getIsMultyBirth();
                level = defectChild.getLevel();
                ELogUtil.elog_error("PregnancySaveActivity诊断级别 ：  " + level);
                motherDisease = defectChild.getMotherDisease();
                motherDrug = defectChild.getMotherDrug();
                motherHarm = defectChild.getMotherHarm();
                outcome = defectChild.getOutcome();
                pregnancyResult = bean1.getPregnancyResult();
                survivalSituation = bean1.getSurvivalSituation();

                // 宝宝性别（男、女、两性、不详），根据传过来的转换成对应的值
                if (babyGender.equals("男")) {
                    babyGender = "1";
                } else if (babyGender.equals("女")) {
                    babyGender = "2";
                } else if (babyGender.equals("两性")) {
                    babyGender = "3";
                } else if (babyGender.equals("不详")) {
                    babyGender = "4";
                }

                // 是否多胎(是、否)，根据传过来的转换成对应的值
                if (isMultyBirth.equals("是")) {
                    isMultyBirth = "1";
                } else if (isMultyBirth.equals("否")) {
                    isMultyBirth = "2";
                }

                // 出生机构
                if (deliveryInstitution.equals("医疗机构")) {
                    deliveryInstitution = "1";
                } else if (deliveryInstitution.equals("家中")) {
                    deliveryInstitution = "2";
                } else {

                    deliveryInstitution = "3," + deliveryInstitution;
                }
                // 生存状态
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
                // 出生方式
                if (deliveryWay.equals("阴道顺产")) {
                    deliveryWay = "1";
                } else if (deliveryWay.equals("阴道")) {
                    deliveryWay = "2";
                } else if (deliveryWay.equals("剖宫产")) {
                    deliveryWay = "3";

                } else {
                    deliveryWay = "4," + deliveryWay;

                }
                // 是否多胎：单胎、双胎、三胎以上
                if (isMultyBirth.equals("单胎")) {
                    isMultyBirth = "1";
                } else if (isMultyBirth.equals("双胎")) {
                    isMultyBirth = "2";
                } else if (isMultyBirth.equals("三胎以上")) {
                    isMultyBirth = "3";
                }
                // 诊断依据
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
                // 胎儿结局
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

                // 诊断时间
                if (diagnosisTime.equals("产前")) {
                    diagnosisTime = "1";
                } else if (diagnosisTime.equals("产后7天内")) {
                    diagnosisTime = "2";
                } else if (diagnosisTime.equals("产后7天以上")) {
                    diagnosisTime = "3";
                }
                // 诊断机构级别
                if (level.equals("省级医院")) {
                    level = "1";
                } else if (level.equals("地级市医院")) {
                    level = "2";
                } else if (level.equals("区县级医院")) {
                    level = "3";
                } else {
                    level = "4," + trim;
                }

                // 胎儿数
                if (foetusNum.equals("单胎")) {
                    foetusNum = "1";
                } else if (foetusNum.equals("双胎")) {
                    foetusNum = "2";
                } else {
                    foetusNum = "3";
                }

                // Request parameters use the server's field names; result is fixed to "1" for
                // every submission.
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
                map.put("deliveryCity", deliveryCity);
                map.put("diagnosisBase", diagnosisBase);
                map.put("diagnosisTime", diagnosisTime);
                map.put("outcome", outcome);
                map.put("foetusNum", foetusNum);
                map.put("motherDisease", motherDisease);
                map.put("motherDrug", motherDrug);
                map.put("motherHarm", motherHarm);
                map.put("defect", defect);
                map.put("level", level);
                map.put("code", code);
                map.put("doctorId", doctorId);
                map.put("result", "1");
                map.put("id", id);


                // The map is passed through AlipayCore.paraFilter and createLinkString, and the
                // resulting string is appended after "?" as the query part of the URL.
                Map<String, String> paraFilter = AlipayCore.paraFilter(map);
                String s = AlipayCore.createLinkString(paraFilter);
                // 补充孕期结果链接
                String allPreUrl = RegexUtil.getIP(savePregnancy) + "/pre/appInterface/savePregnancy?" + s;

                Log.d(TAG, "onClick: " + allPreUrl);

                // Queues the request on the application-wide Volley queue; both listeners cancel
                // the loading dialog when they finish.
                HttpByVolley
                        .getInstance(MyApplication.sContext)
                        .addToRequestQueue(new StringForRequest(Request.Method.POST, allPreUrl,
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String s) {
                                        ELogUtil.elog_error("妊娠提交的状态" + s);

                                        // Throws if the body is not valid JSON for FollowSaveBean,
                                        // in which case the dialog is not cancelled below.
                                        FollowSaveBean followSaveBean = mGson.fromJson(s, FollowSaveBean.class);
                                        String state = followSaveBean.getState();
                                        // Constant-first comparison, so a reply without a state
                                        // counts as a failure instead of throwing.
                                        if ("success".equals(state)) {
                                            XToastUtils.showShort("提交成功");

                                            // The six earlier screens are closed and the list
                                            // reopened only when every static instance is
                                            // non-null; if any is null, the success toast shows
                                            // but this screen stays open.
                                            if (PregnancyListActivity.instance != null && PregnancyOneActivity.instance != null && PregnancyTwoActivity.instance != null && PregnancyThreeActivity.instance != null && PregnancyFourActivity.instance != null && PregnancyFiveActivity.instance != null) {
                                                PregnancyListActivity.instance.finish();
                                                PregnancyOneActivity.instance.finish();
                                                PregnancyTwoActivity.instance.finish();
                                                PregnancyThreeActivity.instance.finish();
                                                PregnancyFourActivity.instance.finish();
                                                PregnancyFiveActivity.instance.finish();

                                                // Opens a fresh list screen so it shows the updated
                                                // record, then closes this screen.
                                                startActivity(new Intent(PregnancySaveActivity.this, PregnancyListActivity.class));
                                                PregnancySaveActivity.this.finish();

                                            }

                                        } else {
                                            XToastUtils.showShort("提交失败");
                                        }
                                        //取消提示
                                        LoadingDialog.cancelDialogForLoading();

                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                // Network or HTTP failures cancel the dialog and leave the form as
                                // filled, so the user can submit again.
                                LoadingDialog.cancelDialogForLoading();
                                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                            }
                        }));
            }
        });
    }

    /**
     * All views below are injected by ButterKnife.bind in initData.
     */
    @BindView(R.id.act_floll_details_)
    TextView actFlollDetails;
    @BindView(R.id.act_floll_up_details_)
    TextView actFlollUpDetails;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    /**
     * Checkbox states are driven only by onViewClicked, which keeps them in step with
     * isone…isfour.
     */
    @BindView(R.id.ck_one)
    CheckBox ckOne;
    @BindView(R.id.ck_two)
    CheckBox ckTwo;
    @BindView(R.id.ck_three)
    CheckBox ckThree;
    @BindView(R.id.ck_four)
    CheckBox ckFour;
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
    /**
     * Shown only while the "other" level row is selected; its text is read at submit time.
     */
    @BindView(R.id.et_other)
    EditText etOther;
    @BindView(R.id.order_act_title)
    TextView orderActTitle;
    @BindView(R.id.rl_selectaddress)
    RelativeLayout rlSelectaddress;
    @BindView(R.id.act_floll_up_details_back)
    ImageView act_floll_up_details_back;
    @BindView(R.id.commit)
    TextView commit;


    /**
     * Reads the record id, code and doctorId sent with every submission and creates the Gson used
     * for the reply.
     */
    @Override
    public void initView() {
        super.initView();
        mGson = new Gson();
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        code = intent.getStringExtra("code");
        doctorId = intent.getStringExtra("doctorId");
        ELogUtil.elog_error("PregnancySaveActivity最终上传到服务器的doctorId  : " +doctorId);
    }


    /**
     * Handles taps on the four level rows: tapping an unselected row selects it and clears the
     * other three (checkbox, text colour, bean field and flag), while tapping the selected row
     * only clears that row.
     */
    @OnClick({R.id.level_one, R.id.level_two, R.id.level_three, R.id.level_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.level_one:
                // Checks the flag before toggling, so the branch is chosen by the state prior to
                // this tap; the flag is flipped after the switch-case body.
                if (!isone) {
                    ckOne.setChecked(true);
                    tvOne.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setOne("省级医院");

                    ckTwo.setChecked(false);
                    tvTwo.setTextColor(Color.GRAY);
                    bean.setTwo("");

                    ckThree.setChecked(false);
                    tvThree.setTextColor(Color.GRAY);
                    bean.setThree("");

                    ckFour.setChecked(false);
                    tvFour.setTextColor(Color.GRAY);
                    bean.setFour("");

                    etOther.setVisibility(View.INVISIBLE);

                    istwo = false;
                    isthree = false;
                    isfour = false;
                } else {
                    ckOne.setChecked(false);
                    tvOne.setTextColor(Color.GRAY);
                    bean.setOne("");
                }
                // Flipped after the branch, so it ends true only in the selecting branch, matching
                // the checkbox.
                isone = !isone;

                break;
            case R.id.level_two:
                if (!istwo) {
                    ckTwo.setChecked(true);
                    tvTwo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    bean.setTwo("地级市医院");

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
                    bean.setThree("区县级医院");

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
                // Unlike the other rows, selecting "other" does not write bean.four; that value is
                // built from etOther only when the form is submitted.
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
                    // Deselecting hides the text field but leaves its text and bean.four as they
                    // were.
                    ckFour.setChecked(false);
                    tvFour.setTextColor(Color.GRAY);
                    etOther.setVisibility(View.INVISIBLE);

                }

                isfour = !isfour;

                break;
        }
    }
}
