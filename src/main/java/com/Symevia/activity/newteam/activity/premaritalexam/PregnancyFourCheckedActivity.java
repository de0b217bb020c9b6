/*
 * Displays the birth-defect answers of one pregnancy record as a grid of checkboxes. initView
 * reads the record id and a base query URL from the launching Intent. initData then sends a GET
 * for that record; the response listener parses it with Gson, splits the defect string on commas
 * and passes the codes to displayDefect, which ticks each matching box and recolours its label.
 * The next button opens PregnancyFiveCheckedActivity with the same id and URL. A static field
 * points to the most recently created page until that page is destroyed.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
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

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.homeact.NewPreBean;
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

/**
 * Each defect option is a CheckBox with a TextView label, bound by ButterKnife. Options fourteen
 * to seventeen also have sub-options with their own pairs, and the codes handled in displayDefect
 * (such as "14-1" or "15-3") address those sub-pairs rather than the parent pair.
 */
public class PregnancyFourCheckedActivity extends NewBaseAct {
    @BindView(R.id.order_act_title)
    TextView orderActTitle;
    @BindView(R.id.act_floll_details_)
    TextView actFlollDetails;
    @BindView(R.id.act_floll_up_details_back)
    ImageView actFlollUpDetailsBack;
    @BindView(R.id.act_floll_up_details_)
    TextView actFlollUpDetails;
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
    @BindView(R.id.defect_ll_fourteen_left)
    LinearLayout defectLlFourteenLeft;
    @BindView(R.id.defect_ll_fourteen_right)
    LinearLayout defectLlFourteenRight;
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

    @BindView(R.id.rl_selectaddress)
    RelativeLayout rlSelectaddress;
    /**
     * ckOne/tvOne through ckTwentyFour/tvTwentyFour are paired by name, and displayDefect always
     * updates a box and its label together. Adding an option therefore needs both bindings plus a
     * matching branch in displayDefect.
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

    /**
     * displayDefect has no code for the parent boxes ckFourteen, ckFifteen, ckSixteen and
     * ckSeventeen; only their left/right or numbered sub-boxes are ever checked.
     */
    @BindView(R.id.ck_fourteen)
    CheckBox ckFourteen;
    @BindView(R.id.tv_fourteen)
    TextView tvFourteen;

    @BindView(R.id.ck_fourteen_left)
    CheckBox ckFourteenLeft;
    @BindView(R.id.tv_fourteen_left)
    TextView tvFourteenLeft;

    @BindView(R.id.ck_fourteen_right)
    CheckBox ckFourteenRight;
    @BindView(R.id.tv_fourteen_right)
    TextView tvFourteenRight;

    @BindView(R.id.ck_fifteen)
    CheckBox ckFifteen;
    @BindView(R.id.tv_fifteen)
    TextView tvFifteen;

    @BindView(R.id.ck_fifteen_one)
    CheckBox ckFifteenOne;
    @BindView(R.id.tv_fifteen_one)
    TextView tvFifteenOne;

    @BindView(R.id.ck_fifteen_two)
    CheckBox ckFifteenTwo;
    @BindView(R.id.tv_fifteen_two)
    TextView tvFifteenTwo;

    @BindView(R.id.ck_fifteen_three)
    CheckBox ckFifteenThree;
    @BindView(R.id.tv_fifteen_three)
    TextView tvFifteenThree;

    @BindView(R.id.ck_fifteen_four)
    CheckBox ckFifteenFour;
    @BindView(R.id.tv_fifteen_four)
    TextView tvFifteenFour;

    @BindView(R.id.ck_sixteen)
    CheckBox ckSixteen;
    @BindView(R.id.tv_sixteen)
    TextView tvSixteen;
    @BindView(R.id.ck_sixteen_one)
    CheckBox ckSixteenOne;
    @BindView(R.id.tv_sixteen_one)
    TextView tvSixteenOne;

    @BindView(R.id.ck_sixteen_two)
    CheckBox ckSixteenTwo;
    @BindView(R.id.tv_sixteen_two)
    TextView tvSixteenTwo;

    @BindView(R.id.ck_sixteen_three)
    CheckBox ckSixteenThree;
    @BindView(R.id.tv_sixteen_three)
    TextView tvSixteenThree;

    @BindView(R.id.ck_sixteen_four)
    CheckBox ckSixteenFour;
    @BindView(R.id.tv_sixteen_four)
    TextView tvSixteenFour;

    @BindView(R.id.ck_seventeen)
    CheckBox ckSeventeen;
    @BindView(R.id.tv_seventeen)
    TextView tvSeventeen;

    @BindView(R.id.ck_seventeen_one)
    CheckBox ckSeventeenOne;
    @BindView(R.id.tv_seventeen_one)
    TextView tvSeventeenOne;

    @BindView(R.id.ck_seventeen_two)
    CheckBox ckSeventeenTwo;
    @BindView(R.id.tv_seventeen_two)
    TextView tvSeventeenTwo;

    @BindView(R.id.ck_seventeen_three)
    CheckBox ckSeventeenThree;
    @BindView(R.id.tv_seventeen_three)
    TextView tvSeventeenThree;

    @BindView(R.id.ck_seventeen_four)
    CheckBox ckSeventeenFour;
    @BindView(R.id.tv_seventeen_four)
    TextView tvSeventeenFour;

    @BindView(R.id.ck_eighteen)
    CheckBox ckEighteen;
    @BindView(R.id.tv_eighteen)
    TextView tvEighteen;

    @BindView(R.id.ck_nineteen)
    CheckBox ckNineteen;
    @BindView(R.id.tv_nineteen)
    TextView tvNineteen;

    @BindView(R.id.ck_twenty)
    CheckBox ckTwenty;
    @BindView(R.id.tv_twenty)
    TextView tvTwenty;

    @BindView(R.id.ck_twenty_one)
    CheckBox ckTwentyOne;
    @BindView(R.id.tv_twenty_one)
    TextView tvTwentyOne;

    @BindView(R.id.ck_twenty_two)
    CheckBox ckTwentyTwo;
    @BindView(R.id.tv_twenty_two)
    TextView tvTwentyTwo;

    @BindView(R.id.ck_twenty_three)
    CheckBox ckTwentyThree;
    @BindView(R.id.tv_twenty_three)
    TextView tvTwentyThree;

    @BindView(R.id.ck_twenty_four)
    CheckBox ckTwentyFour;
    @BindView(R.id.tv_twenty_four)
    TextView tvTwentyFour;
    /**
     * displayDefect makes this field visible only when code "24" is present, and fills it with the
     * entry just before "24".
     */
    @BindView(R.id.et_other)
    EditText etOther;
    @BindView(R.id.next)
    ImageView next;
    /**
     * Holds the last parsed response; each successful request replaces it.
     */
    private NewPreBean newPreBean;
    /**
     * Defect section of that response, which supplies the comma-separated code string.
     */
    private NewPreBean.ResultBean.PregnancyBean.DefectChildBean defectChild;
    /**
     * Created in initView and used by the response listener, so the request must not be sent
     * before initView has run.
     */
    private Gson mGson;

    private String[] defectNames = {"无脑畸形", "颈柱裂", "脑膨出", "先天性脑积水", "颚裂", "唇裂", "唇裂并腭裂", "小耳（包括无耳）", "外耳其他畸形（小耳，无耳除外）"
            , "食道闭锁或狭窄", "直肠肛门闭锁或狭窄（包括无肛）", "尿道下裂", "膀胱外翻", "左侧马蹄内翻足", "左手多指、右脚多趾", "并指左、并趾左", "肢体短缩", "先天性膈疝", "脐膨出", "腹裂"
            , "联体双胎", "唐氏综合征（21-三体综合征）", "先天性心脏病","其他"};
    /**
     * Record id from the launching Intent. It is sent as the "id" query parameter and passed on to
     * the next page.
     */
    private String id;
    /**
     * Base URL from the Intent. getDetailsData appends the encoded parameters straight onto it,
     * adding no separator of its own.
     */
    private String lookPregnancy;
    /**
     * Codes from the latest response, kept after displayDefect has used them.
     */
    private String[] split;

    /**
     * Set to the latest created page in initView and cleared when that page is destroyed.
     */
    public static PregnancyFourCheckedActivity instance;

    @Override
    protected int getLayoutId() {
        return R.layout.renshen_four;
    }

    /**
     * Walks the codes in order and ticks the box whose code matches exactly. The comparison uses
     * equals, so surrounding whitespace blocks a match: "01, 02" splits into "01" and " 02", and "
     * 02" matches nothing. Unknown entries, including bare "14" to "17" and free text, are
     * skipped. Boxes are only ever set, never cleared, so a second call leaves the union checked.
     * Example: {"03","abc","24"} checks ckThree, skips "abc", then checks ckTwentyFour and shows
     * "abc" in etOther.
     */
    public void displayDefect(String[] split) {
        for (int i = 0; i < split.length; i++) {
            String s = split[i];
            if (s.equals("01")) {
                ckOne.setChecked(true);
                // Besides the tick, the label colour marks the row as selected; the colour is
                // looked up through the application context.
                tvOne.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("02")) {
                ckTwo.setChecked(true);
                tvTwo.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("03")) {
                ckThree.setChecked(true);
                tvThree.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("04")) {
                ckFour.setChecked(true);
                tvFour.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("05")) {
                ckFive.setChecked(true);
                tvFive.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("06")) {
                ckSix.setChecked(true);
                tvSix.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("07")) {
                ckSeven.setChecked(true);
                tvSeven.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("08")) {
                ckEight.setChecked(true);
                tvEight.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("09")) {
                ckNine.setChecked(true);
                tvNine.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("10")) {
                ckTen.setChecked(true);
                tvTen.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("11")) {
                ckEleven.setChecked(true);
                tvEleven.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("12")) {
                ckTwelve.setChecked(true);
                tvTwelve.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("13")) {
                ckThirteen.setChecked(true);
                tvThirteen.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("14-1")) {
                ckFourteenLeft.setChecked(true);
                tvFourteenLeft.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("14-2")) {
                ckFourteenRight.setChecked(true);
                tvFourteenRight.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("15-1")) {
                ckFifteenOne.setChecked(true);
                tvFifteenOne.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("15-2")) {
                ckFifteenTwo.setChecked(true);
                tvFifteenTwo.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("15-3")) {
                ckFifteenThree.setChecked(true);
                tvFifteenThree.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("15-4")) {
                ckFifteenFour.setChecked(true);
                tvFifteenFour.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("16-1")) {
                ckSixteenOne.setChecked(true);
                tvSixteenOne.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("16-2")) {
                ckSixteenTwo.setChecked(true);
                tvSixteenTwo.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("16-3")) {
                ckSixteenThree.setChecked(true);
                tvSixteenThree.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("16-4")) {
                ckSixteenFour.setChecked(true);
                tvSixteenFour.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("17-1")) {
                ckSeventeenOne.setChecked(true);
                tvSeventeenOne.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("17-2")) {
                ckSeventeenTwo.setChecked(true);
                tvSeventeenTwo.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("17-3")) {
                ckSeventeenThree.setChecked(true);
                tvSeventeenThree.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("17-4")) {
                ckSeventeenFour.setChecked(true);
                tvSeventeenFour.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("18")) {
                ckEighteen.setChecked(true);
                tvEighteen.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("19")) {
                ckNineteen.setChecked(true);
                tvNineteen.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("20")) {
                ckTwenty.setChecked(true);
                tvTwenty.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("21")) {
                ckTwentyOne.setChecked(true);
                tvTwentyOne.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("22")) {
                ckTwentyTwo.setChecked(true);
                tvTwentyTwo.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("23")) {
                ckTwentyThree.setChecked(true);
                tvTwentyThree.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
            } else if (s.equals("24")) {
                ckTwentyFour.setChecked(true);
                tvTwentyFour.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
                // the entry before "24" carries the free text for "other"
                String otherText = split[i - 1];
                // This is the only place the field is shown, so without "24" it keeps whatever
                // visibility the layout gives it.
                etOther.setVisibility(View.VISIBLE);
                etOther.setText(otherText);
            }
        }
    }

    /**
     * Sends one GET for the given record with "type" fixed to "2". The result arrives
     * asynchronously: the success listener parses it and fills the boxes, while a failure goes to
     * NetErrorHint along with the Volley error.
     */
    public void getDetailsData(String ids) {
        Map<String, String> map = new HashMap<>();
        map.put("id", ids);
        map.put("type", "2");
        // The parameter map goes through AlipayCore.paraFilter and then createLinkString. The
        // resulting string is appended to lookPregnancy unchanged, so lookPregnancy must already
        // end where the parameters begin.
        String s = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
        String url = lookPregnancy + s;
        HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
        Log.d("abc", "getDetailsData: " + url);
        httpByVolley.addToRequestQueue(
                new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("数据传过来了吗：" + response);
                        // Gson maps the whole body onto NewPreBean. The getters below walk result,
                        // then pregnancy, then defect child to reach the code string.
                        newPreBean = mGson.fromJson(response, NewPreBean.class);
                        ELogUtil.elog_error("第四个页面结果 ： " + newPreBean);
                        defectChild = newPreBean.getResult().getPregnancy().getDefectChild();
                        ELogUtil.elog_error("缺陷孩子 ： " + defectChild);
                        String defect = defectChild.getDefect();
                        ELogUtil.elog_error("缺陷孩子的具体症状 ： " + defect);
                        // The code string is comma-separated: "01,05" becomes {"01","05"}. It is
                        // kept in split before being displayed.
                        split = defect.split(",");
                        displayDefect(split);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // There is no retry, so the boxes stay as the layout draws them.
                        NetErrorHint.showNetError(MyApplication.sContext, error);
                    }
                }));
    }

    /**
     * Uses id and lookPregnancy, which initView reads, so initView must have run first. Starts the
     * fetch, then wires the back and next buttons without waiting for the response.
     */
    @Override
    public void initData() {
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
                // Only the id and base URL go forward; the parsed response and checkbox state are
                // not put into the Intent.
                Intent intent = new Intent(PregnancyFourCheckedActivity.this, PregnancyFiveCheckedActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("lookPregnancy", lookPregnancy);
                startActivity(intent);
            }
        });
    }

    /**
     * Binding must happen before any bound field is touched. The Intent extras and the Gson
     * instance set here are needed later by initData and the response listener.
     */
    @Override
    public void initView() {
        instance = this;
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        lookPregnancy = getIntent().getStringExtra("lookPregnancy");
        mGson = new Gson();
        // Clearing focus and making the field unfocusable keeps the keyboard from opening on it;
        // the field is filled only from the response.
        etOther.clearFocus();
        etOther.setFocusable(false);
    }

    @Override
    protected void onDestroy() {
        // This check stops an older page from clearing the reference when it is destroyed after a
        // newer page has replaced it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
