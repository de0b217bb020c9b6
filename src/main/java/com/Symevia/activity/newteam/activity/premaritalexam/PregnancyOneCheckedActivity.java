/*
 * Shows one screen of a stored pregnancy result as read-only checkboxes. initView binds the views,
 * reads the id and getFollowupinfo extras and builds the lookPregnancy base address. initData then
 * calls getDetailsData, which sends a GET request through the shared Volley queue. On reply it
 * parses the text with Gson into newPreBean and hands the pregnancy result string to
 * dispalyResult. dispalyResult ticks and recolours the matching options and decides whether the
 * next button stays visible; that button forwards the same id and address to
 * PregnancyTwoCheckedActivity, but only once newPreBean has been filled.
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
import com.Symevia.activity.helper.RegexUtil;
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

public class PregnancyOneCheckedActivity extends NewBaseAct {
    /**
     * Prefix for the Log and ELogUtil messages written by this screen.
     */
    private static final String TAG = "PregnancyOneCheckedActi";
    @BindView(R.id.iv_back)
    ImageView actFlollUpDetailsBack;
    @BindView(R.id.rl_renshen)
    RelativeLayout rlSelectaddress;
    @BindView(R.id.tv_info)
    TextView actFlollUpDetails;
    @BindView(R.id.tv_info_two)
    TextView actFlollDetails;
    /**
     * Options one to ten each have a checkbox, a label and a row. dispalyResult checks the box and
     * recolours the label, and leaves the rows untouched.
     */
    @BindView(R.id.ck_one)
    CheckBox ckOne;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.result_one)
    LinearLayout resultOne;
    @BindView(R.id.ck_two)
    CheckBox ckTwo;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.result_two)
    LinearLayout resultTwo;
    @BindView(R.id.ck_three)
    CheckBox ckThree;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.result_three)
    LinearLayout resultThree;
    @BindView(R.id.ck_four)
    CheckBox ckFour;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.result_four)
    LinearLayout resultFour;
    @BindView(R.id.ck_five)
    CheckBox ckFive;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.result_five)
    LinearLayout resultFive;
    @BindView(R.id.ck_six)
    CheckBox ckSix;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.result_six)
    LinearLayout resultSix;
    @BindView(R.id.ck_seven)
    CheckBox ckSeven;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.result_seven)
    LinearLayout resultSeven;
    @BindView(R.id.ck_eight)
    CheckBox ckEight;
    @BindView(R.id.tv_eight)
    TextView tvEight;
    @BindView(R.id.result_eight)
    LinearLayout resultEight;
    @BindView(R.id.ck_nine)
    CheckBox ckNine;
    @BindView(R.id.tv_nine)
    TextView tvNine;
    @BindView(R.id.result_nine)
    LinearLayout resultNine;
    @BindView(R.id.ck_ten)
    CheckBox ckTen;
    @BindView(R.id.tv_ten)
    TextView tvTen;
    @BindView(R.id.result_ten)
    LinearLayout resultTen;
    /**
     * Free-text details for option ten. dispalyResult makes it visible, and initData makes it
     * unfocusable.
     */
    @BindView(R.id.et_other)
    EditText etOther;
    @BindView(R.id.result)
    LinearLayout result;
    /**
     * Visible unless dispalyResult hides it for certain results; tapping it opens the second
     * screen.
     */
    @BindView(R.id.next)
    ImageView next;
    /**
     * Raw extra from the launching intent; initView derives the server part of lookPregnancy from
     * it.
     */
    private String getFollowupinfo;
    /**
     * Base request address ending in '?', so getDetailsData can append its query parameters
     * directly; it is also passed on to the next screen.
     */
    public  String lookPregnancy;
    private Gson mGson;
    private String id;
    /**
     * Parsed reply, null until a response arrives; the next button checks it to block moving on
     * before the data has loaded.
     */
    private NewPreBean newPreBean;
    @Override
    protected int getLayoutId() {
        return R.layout.renshen_one_checked;
    }

    // Checks and highlights the options named by the comma-separated result codes
    public void dispalyResult(String pregnancy) {
        // Result "5" hides the next button and returns at once. The branches from here through
        // option ten also end with next hidden, by falling through to the hide at the end.
        if (pregnancy.equals("5")) {
            ckFive.setChecked(true);
            tvFive.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
            next.setVisibility(View.GONE);
            ELogUtil.elog_error(TAG+"你不要告诉我这你也走了啊  ");
            return;
        } else if (pregnancy.equals("5,8")) {
            ckFive.setChecked(true);
            tvFive.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
            ckEight.setChecked(true);
            tvEight.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
        } else if (pregnancy.equals("6,8")) {
            ckSix.setChecked(true);
            tvSix.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
            ckEight.setChecked(true);
            tvEight.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
        } else if (pregnancy.equals("6")) {
            ckSix.setChecked(true);
            tvSix.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
        } else if (pregnancy.equals("8")) {
            ckEight.setChecked(true);
            tvEight.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
        } else if (pregnancy.contains("10")) {
            // Drops the first three characters, the code and its separator. "10,headache" puts
            // "headache" into the text field. A result shorter than three characters leaves it empty.
            String detailsResult = pregnancy.length() >= 3 ? pregnancy.substring(3) : "";
            // Reached for any result containing "10" that none of the exact matches above took, so
            // the code is matched by substring rather than by equality.
            ckTen.setChecked(true);
            tvTen.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
            // The details field is shown only for option ten, so free text appears only with that
            // answer.
            etOther.setVisibility(View.VISIBLE);
            etOther.setText(detailsResult);
        } else {
            // These results keep the next button visible
            if (pregnancy.equals("1")) {
                ckOne.setChecked(true);
                tvOne.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
            } else if (pregnancy.equals("2")) {
                ckTwo.setChecked(true);
                tvTwo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
            } else if (pregnancy.equals("2,3")) {
                ckTwo.setChecked(true);
                tvTwo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                ckThree.setChecked(true);
                tvThree.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
            } else if (pregnancy.equals("2,4")) {
                ckTwo.setChecked(true);
                tvTwo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                ckFour.setChecked(true);
                tvFour.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
            } else if (pregnancy.equals("2,8")) {
                ckTwo.setChecked(true);
                tvTwo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                ckEight.setChecked(true);
                tvEight.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
            } else if (pregnancy.equals("2,3,4")) {
                ckTwo.setChecked(true);
                tvTwo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                ckThree.setChecked(true);
                tvThree.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                ckFour.setChecked(true);
                tvFour.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
            } else if (pregnancy.equals("2,3,4,8")) {
                ckTwo.setChecked(true);
                tvTwo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                ckThree.setChecked(true);
                tvThree.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                ckFour.setChecked(true);
                tvFour.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                ckEight.setChecked(true);
                tvEight.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
            } else if (pregnancy.equals("3")) {
                ckThree.setChecked(true);
                tvThree.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
            } else if (pregnancy.equals("3,4")) {
                ckThree.setChecked(true);
                tvThree.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                ckFour.setChecked(true);
                tvFour.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
            } else if (pregnancy.equals("3,8")) {
                ckThree.setChecked(true);
                tvThree.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                ckEight.setChecked(true);
                tvEight.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
            } else if (pregnancy.equals("4")) {
                ckFour.setChecked(true);
                tvFour.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
            } else if (pregnancy.equals("4,8")) {
                ckFour.setChecked(true);
                tvFour.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                ckEight.setChecked(true);
                tvEight.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
            } else if (pregnancy.equals("7")) {
                ckSeven.setChecked(true);
                tvSeven.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
            } else if (pregnancy.equals("7,8")) {
                ckSeven.setChecked(true);
                tvSeven.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                ckEight.setChecked(true);
                tvEight.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
            } else {
                // Results that include option nine
                if (pregnancy.equals("7,9")) {
                    ckSeven.setChecked(true);
                    tvSeven.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                } else if (pregnancy.equals("7,8,9")) {
                    ckSeven.setChecked(true);
                    tvSeven.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                    ckEight.setChecked(true);
                    tvEight.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                } else if (pregnancy.equals("8,9")) {
                    ckEight.setChecked(true);
                    tvEight.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
                } else if (pregnancy.equals("9")) {
                } else {
                    // Any result matched nowhere lands here and returns with no box ticked and the
                    // next button still visible; for example "1,2" passes every test above and
                    // ticks nothing.
                    return;
                }
                // Shared by the four option-nine results. A bare "9" has an empty branch and so
                // reaches only these two lines, while "7,8,9" ticks seven and eight first, then
                // nine here.
                ckNine.setChecked(true);
                tvNine.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
            }
            // Leaving early means the hide below is reached only by the "5,8", "6,8", "6", "8" and
            // option-ten branches.
            return;
        }
        // Hides next for those results, so the user cannot go on to the second screen from them.
        next.setVisibility(View.GONE);
    }


    /**
     * Builds a query from id and a fixed type of "2", appends it to lookPregnancy and queues an
     * asynchronous GET. The method returns before any reply, so newPreBean is still unset at that
     * point.
     */
    public void getDetailsData(String id) {
        Map<String, String> otherPara = new HashMap<>();
        otherPara.put("id", id);
        otherPara.put("type", "2");
        // AlipayCore's helpers filter the map and join it into the parameter text placed after the
        // '?' that lookPregnancy ends with.
        String params = AlipayCore.createLinkString(AlipayCore.paraFilter(otherPara));
        String requestUrl = lookPregnancy + params;
        Log.d(TAG, "getDetailsData: " + requestUrl);
        ELogUtil.elog_error(TAG+"数据的路径 ：  " + requestUrl);
        StringForRequest stringForRequest = new StringForRequest(Request.Method.GET, requestUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error(TAG+" 我要的数据 ： " + response);
                // Stored in the field rather than a local, because the next button's click handler
                // checks it.
                newPreBean = mGson.fromJson(response, NewPreBean.class);
                if (newPreBean != null) {
                    // Only a non-null result string reaches dispalyResult, which calls equals on
                    // its argument and would throw on null.
                    String pregnancyResult = newPreBean.getResult().getPregnancy().getPregnancyResult();
                    if (pregnancyResult != null) {
                        dispalyResult(pregnancyResult);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure newPreBean keeps its previous value. On a first load that value is
                // null, so tapping next does nothing.
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        // Sends the request through the queue that HttpByVolley provides for the application
        // context.
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(stringForRequest);
    }


    /**
     * Starts the load with the id read in initView, so it depends on initView having run first.
     * The other-text field is then made unfocusable, turning it into a read-only display.
     */
    @Override
    public void initData() {
        getDetailsData(id);
        etOther.clearFocus();
        etOther.setFocusable(false);
    }

    /**
     * Back closes the screen. Next opens PregnancyTwoCheckedActivity with the same id and
     * lookPregnancy, but only after a reply has been parsed, so a tap during loading or after a
     * failed first load does nothing.
     */
    @Override
    public void initEvent() {
        actFlollUpDetailsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newPreBean != null) {
                    Intent intent = new Intent(PregnancyOneCheckedActivity.this, PregnancyTwoCheckedActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("lookPregnancy", lookPregnancy);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Binds the views before anything touches them. It then creates the Gson used by onResponse
     * and reads both intent extras.
     */
    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        mGson = new Gson();
        id = getIntent().getStringExtra("id");
        getFollowupinfo = getIntent().getStringExtra("getFollowupinfo");
        Log.d(TAG, "initView: " +getFollowupinfo);
        // The address is the value RegexUtil.getIP returns for getFollowupinfo, followed by the
        // fixed path; the trailing '?' lets getDetailsData append its parameters.
        lookPregnancy = RegexUtil.getIP(getFollowupinfo)+"/pre/appInterface/followupDetail?";
        Log.d(TAG, "initView: " + lookPregnancy);
        ELogUtil.elog_error("11111111获取妊娠结果所需的id ："+ id);
    }
}
