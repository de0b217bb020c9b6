/*
 * Fetches one saved record by id over HTTP GET and shows three of its answer lists as checked
 * boxes, tinted labels and filled text fields, none of which can take focus for typing. initView
 * reads the id and the base URL from the intent, binds the views and creates the Gson parser;
 * initData then starts the request and wires the back and next buttons. When the response arrives,
 * the record's defectChild part yields three comma-separated strings, each split and handed to its
 * own display method. The next button passes the same id and URL on to
 * PregnancySaveCheckedActivity, and a static field exposes the live instance.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.homeact.NewPreBean;
import com.Symevia.activity.newteam.bean.homeact.PreCheckboxBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PregnancyFiveCheckedActivity extends NewBaseAct {

    /**
     * The annotated views below are filled by ButterKnife.bind in initView and stay null until
     * then; every display method depends on that binding having happened.
     */
    @BindView(R.id.act_floll_up_details_back)
    ImageView actFlollUpDetailsBack;
    @BindView(R.id.act_floll_up_details_)
    TextView actFlollUpDetails;
    @BindView(R.id.next)
    ImageView next;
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
    @BindView(R.id.motherDisease)
    LinearLayout motherDisease;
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
    @BindView(R.id.motherDrug)
    LinearLayout motherDrug;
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
     * Free-text fields for the answers: etOne belongs to the first group, etTwo to etFive to the
     * second, and etSix to etNine to the third. They receive text only through showNext.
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

    @BindView(R.id.order_act_title)
    TextView orderActTitle;


    /**
     * Created in initView and used to parse each response into NewPreBean.
     */
    private Gson mGson;
    /**
     * Fifteen checkbox and label pairs in three groups of five: one to five for
     * displayMotherDisease, six to ten for displayMotherDrug, and eleven to fifteen for
     * displayMotherHarm. A checked box also gets its label tinted with checkbox_color.
     */
    @BindView(R.id.ck_one)
    CheckBox ckOne;
    @BindView(R.id.tv_one)
    TextView tvOne;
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
    @BindView(R.id.ck_eleven)
    CheckBox ckEleven;
    @BindView(R.id.tv_eleven)
    TextView tvEleven;
    @BindView(R.id.ck_twelve)
    CheckBox ckTwelve;
    @BindView(R.id.tv_twelve)
    TextView tvTwelve;
    @BindView(R.id.ck_thirteen)
    CheckBox ckThirteen;
    @BindView(R.id.tv_thirteen)
    TextView tvThirteen;
    @BindView(R.id.ck_fourteen)
    CheckBox ckFourteen;
    @BindView(R.id.tv_fourteen)
    TextView tvFourteen;
    @BindView(R.id.ck_fifteen)
    CheckBox ckFifteen;
    @BindView(R.id.tv_fifteen)
    TextView tvFifteen;

    private String[] str = new String[]{"发烧", "巨细胞病毒", "风疹", "肝炎", "其他", "磺胺类", "抗生素", "避孕药", "镇静剂", "其他", "农药", "射线", "酗酒", "化学制剂", "其他"};
    private PreCheckboxBean bean;
    /**
     * Set from each parsed response; it holds the three code strings that the display methods
     * read.
     */
    private NewPreBean.ResultBean.PregnancyBean.DefectChildBean defectChild;
    private String trim1;
    private String trim2;
    private String trim3;
    private String trim4;
    private String trim5;
    private String trim6;
    private String trim7;
    private String trim8;
    private String trim9;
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
     * Record id from the intent extra "id"; it is sent as a query parameter and forwarded by the
     * next button.
     */
    private String id;
    /**
     * Base request URL from the intent extra "lookPregnancy"; the query text is appended to it as
     * is, with no separator added here.
     */
    private String lookPregnancy;
    /**
     * Last parsed response, replaced on each successful request.
     */
    private NewPreBean newPreBean;

    @Override
    protected int getLayoutId() {
        return R.layout.renshen_five;
    }

    @Override
    public void initView() {

        // Publishes this activity through the static field below. onDestroy clears it again while
        // it still points here.
        instance = this;
        // Must come before the EditText calls below, which would otherwise meet null fields.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        lookPregnancy = getIntent().getStringExtra("lookPregnancy");
        mGson = new Gson();
        // Each field loses focus and stops being focusable, so none of the nine can be typed into;
        // they only display text set by showNext.
        etOne.clearFocus();
        etOne.setFocusable(false);
        etTwo.clearFocus();
        etTwo.setFocusable(false);
        etThree.clearFocus();
        etThree.setFocusable(false);
        etFour.clearFocus();
        etFour.setFocusable(false);
        etFive.clearFocus();
        etFive.setFocusable(false);
        etSix.clearFocus();
        etSix.setFocusable(false);
        etSeven.clearFocus();
        etSeven.setFocusable(false);
        etEight.clearFocus();
        etEight.setFocusable(false);
        etNine.clearFocus();
        etNine.setFocusable(false);
    }

    /**
     * 实现数据回显的代码
     */


    public void displayMotherDisease(String[] strings) {
        // Each entry is compared against exact codes. Anything else matches nothing, including the
        // free text that follows a code or the empty entry left by splitting an empty string. Only
        // "4-" reads a following entry into etOne; "5-" checks its box with no text.
        for (int k = 0; k < strings.length; k++) {
            if (strings[k].equals("1-")) {
                ckOne.setChecked(true);
                tvOne.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
            } else if (strings[k].equals("3-")) {
                ckTwo.setChecked(true);
                tvTwo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
            } else if (strings[k].equals("2-")) {
                ckThree.setChecked(true);
                tvThree.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
            } else if (strings[k].equals("4-")) {
                ckFour.setChecked(true);
                tvFour.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                // The entry after "4-" is its free text, shown in etOne when the list contains
                // one.
                showNext(strings, k, etOne);
            } else if (strings[k].equals("5-")) {
                ckFive.setChecked(true);
                tvFive.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));

            }

        }
    }

    /** Shows the entry after the code at k, its free text, in the field; a code at the end has none. */
    private void showNext(String[] strings, int k, EditText editText) {
        // The guard keeps k + 1 inside the array. For ["1-","note"] and k = 0 the field shows
        // "note", while a code that is the last entry leaves the field as it was. The next entry
        // is taken as is, so for ["1-","2-"] the text would be "2-".
        if (k + 1 < strings.length) {
            editText.setVisibility(View.VISIBLE);
            editText.setText(strings[k + 1]);
        }
    }

    public void displayMotherDrug(String[] strings) {
        // For "1-,note,5-" the split gives ["1-","note","5-"]. Then "1-" checks ckSix and puts
        // "note" into etTwo, "note" matches no code, and "5-" checks ckTen without text.
        for (int k = 0; k < strings.length; k++) {
            if (strings[k].equals("1-")) {
                ckSix.setChecked(true);
                tvSix.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                showNext(strings, k, etTwo);
            } else if (strings[k].equals("2-")) {
                ckSeven.setChecked(true);
                tvSeven.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                showNext(strings, k, etThree);
            } else if (strings[k].equals("3-")) {
                ckEight.setChecked(true);
                tvEight.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                showNext(strings, k, etFour);
            } else if (strings[k].equals("4-")) {
                ckNine.setChecked(true);
                tvNine.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                showNext(strings, k, etFive);
            } else if (strings[k].equals("5-")) {
                ckTen.setChecked(true);
                tvTen.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
            }
        }
    }

    /**
     * Codes "1-" to "4-" check boxes eleven to fourteen, and the following entry goes to etSix to
     * etNine. A code with no entry after it leaves its field hidden.
     */
    public void displayMotherHarm(String[] strings) {
        // A repeated code, such as "1-" appearing twice, just re-checks the same box and
        // overwrites the text with the entry after the later occurrence.
        for (int k = 0; k < strings.length; k++) {
            if (strings[k].equals("1-")) {
                ckEleven.setChecked(true);
                tvEleven.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                showNext(strings, k, etSix);
            } else if (strings[k].equals("2-")) {
                ckTwelve.setChecked(true);
                tvTwelve.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                showNext(strings, k, etSeven);
            } else if (strings[k].equals("3-")) {
                ckThirteen.setChecked(true);
                tvThirteen.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                showNext(strings, k, etEight);
            } else if (strings[k].equals("4-")) {
                ckFourteen.setChecked(true);
                tvFourteen.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                showNext(strings, k, etNine);
            } else if (strings[k].equals("5-")) {
                ckFifteen.setChecked(true);
                tvFifteen.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
            }
        }
    }

    public void getDetailsData(String id) {
        String urls = lookPregnancy;
        Map<String, String> parmas = new HashMap<>();
        parmas.put("id", id);
        // The type is fixed to "2" for this page; the id is whatever initView read, which is null
        // if the extra was absent.
        parmas.put("type", "2");
        // AlipayCore turns the parameter map into the text appended below; nothing else builds the
        // query.
        String paraString = AlipayCore.createLinkString(AlipayCore.paraFilter(parmas));
        String url = urls + paraString;
        HttpByVolley instance = HttpByVolley.getInstance(MyApplication.sContext);
        // Volley delivers both callbacks on the main thread after getDetailsData has returned, so
        // the display methods may touch views directly. The request only runs once it is added to
        // the queue at the end.
        StringForRequest stringRequest = new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据传过来了吗：" + response);
                        // Assumes result, pregnancy and defectChild are all present and all three
                        // code strings are non-null. Each string is split on commas and handed to
                        // its display method before the next one is read.
                        newPreBean = mGson.fromJson(response, NewPreBean.class);
                        ELogUtil.elog_error("第四个页面结果 ： " + String.valueOf(newPreBean));
                        defectChild = newPreBean.getResult().getPregnancy().getDefectChild();
                        ELogUtil.elog_error("缺陷孩子 ： " + String.valueOf(defectChild));
                        String motherDisease = defectChild.getMotherDisease();
                        // An empty string splits to a single empty entry, which matches no code,
                        // so no box is checked.
                        String[] strings = motherDisease.split(",");
                        displayMotherDisease(strings);
                        ELogUtil.elog_error("妈妈患病情况 ： " + motherDisease);
                        String motherDrug = defectChild.getMotherDrug();
                        String[] drugStrings = motherDrug.split(",");
                        displayMotherDrug(drugStrings);
                        ELogUtil.elog_error("妈妈服药情况 ： " + motherDrug);
                        String motherHarm = defectChild.getMotherHarm();
                        String[] harmStrings = motherHarm.split(",");
                        displayMotherHarm(harmStrings);
                        ELogUtil.elog_error("妈妈接触情况 ： " + motherHarm);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {


                        // A failure only shows a network error hint; the boxes and fields keep
                        // whatever state they had.
                        NetErrorHint.showNetError(MyApplication.sContext, error);
                    }
                });
        instance.addToRequestQueue(stringRequest);
    }

    @Override
    public void initData() {
        // Relies on initView having run first, since id and mGson are set there.
        getDetailsData(id);
        actFlollUpDetailsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the same id and base URL under the same extra names this page reads.
                Intent intent = new Intent(PregnancyFiveCheckedActivity.this, PregnancySaveCheckedActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("lookPregnancy", lookPregnancy);
                startActivity(intent);
            }
        });
    }
    /**
     * Set in initView and cleared in onDestroy only while it still points at that activity, so
     * destroying an older instance never wipes a newer one's reference.
     */
    public static PregnancyFiveCheckedActivity instance;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }



}
