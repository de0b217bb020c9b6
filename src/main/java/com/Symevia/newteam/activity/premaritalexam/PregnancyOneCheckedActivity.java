/*
 * Shows a pregnancy-outcome screen. initView binds the views, reads the record id from the
 * launching intent and creates a Gson instance. initData then sends that id to the follow-up
 * detail endpoint as a GET request, queued on the shared Volley helper and answered
 * asynchronously. Because initData reads the id that initView stores, initView has to run first.
 */
package com.Symevia.newteam.activity.premaritalexam;

import android.util.Log;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequest;
import com.Symevia.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 存留妊娠结果界面
 */

public class PregnancyOneCheckedActivity extends NewBaseAct {

    public static final String INFO = "http://203.0.113.10:8888/SymeVia_service/preInterface/getFollowupInfo?";//存留孕妇查看详情界面
    private static final String TAG = "PregnancyOneCheckedActi";
    /**
     * Record id taken from the intent extra named "id". It is null when the launcher did not
     * supply that extra, and is then sent on as is.
     */
    private String id;
    public static final String LOOKPREGNANCY = "https://www.clinic-service.example/pre/appInterface/followupDetail?";//存留孕妇查看详情界面
    @BindView(R.id.act_floll_up_details_back)
    ImageView actFlollUpDetailsBack;
    @BindView(R.id.order_act_title)
    TextView orderActTitle;
    @BindView(R.id.rl_selectaddress)
    RelativeLayout rlSelectaddress;
    @BindView(R.id.act_floll_up_details_)
    TextView actFlollUpDetails;
    @BindView(R.id.act_floll_details_)
    TextView actFlollDetails;//结果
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
    @BindView(R.id.et_other)
    EditText etOther;
    @BindView(R.id.result)
    LinearLayout result;
    @BindView(R.id.next)
    ImageView next;
    private Gson mGson;

    @Override
    protected int setLayout() {
        // Every @BindView id declared above must exist in this layout, because the generated
        // binding looks up each one as required and fails otherwise.
        return R.layout.renshen_one;
    }
    @Override
    public void initView() {
        super.initView();
        // Binds the annotated fields using the activity as the source. Any access to a bound view
        // before this line finds null.
        ButterKnife.bind(this);
        mGson = new Gson();

        //获取上个界面传过来的数据
        id = getIntent().getStringExtra("id");
        ELogUtil.elog_error("11111111" + "获取妊娠结果所需的id ："+id);

    }
    /**
     * Runs the detail request with whatever value initView stored in id.
     */
    @Override
    public void initData() {
        //请求详情数据
         getDetailsData(id);
    }



    //获取数据
    public void getDetailsData(String id){

        // Query parameters for the detail call: the record id and a fixed type value.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", "2");

        //代签数据集合转化成字符串
        String stringForExamIdo = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
        // LOOKPREGNANCY already ends with "?", so the filtered and joined parameter string becomes
        // the query directly.
        final String URL = LOOKPREGNANCY + stringForExamIdo;
        ELogUtil.elog_error("获取妊娠结局数据的url" + URL);

        //请求网络数据
        HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
        // Volley GET request. Its listeners run when the response or error arrives, which is after
        // getDetailsData has returned.
        StringForRequest sq = new StringForRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // On success the raw body is only written to the log under TAG; none of the bound
                // views are filled here.
                Log.i(TAG, "onResponse111111111111: " + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are passed to the shared network-error hint with the application
                // context, not the activity.
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        });
        // Enqueues the request and returns without waiting for it.
        hbBolly.addToRequestQueue(sq);
    }





}
