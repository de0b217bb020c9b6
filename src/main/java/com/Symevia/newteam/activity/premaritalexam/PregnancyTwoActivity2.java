/*
 * Alternative second step that ends the form instead of continuing it. The same nine rows are
 * answered through PregnancyTwoAdapter into the incoming PreBean. On commit, the code checks that
 * every row is chosen, turns the chosen labels into the codes the server expects, and posts them.
 * The reply is parsed with Gson, and on success the list and first-step screens are closed, a new
 * list screen opens and this one finishes. A failed submit only shows a toast, leaving the screen
 * and the answers in place.
 */
package com.Symevia.newteam.activity.premaritalexam;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newteam.adapter.PregnancyTwoAdapter;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.homeact.FollowSaveBean;
import com.Symevia.newteam.bean.homeact.PreBean;
import com.Symevia.newteam.bean.homeact.PreIsChooseBean;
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

public class PregnancyTwoActivity2 extends NewBaseAct {
    private ImageView back;

    /**
     * Same nine labels as PregnancyTwoActivity, because both screens use PregnancyTwoAdapter, and
     * the check in commit requires each of them to be chosen.
     */
    private String[] datas = {
            "1 胎婴儿性别",
            "2 是否为多胞胎",
            "3 分娩孕周",
            "4 分娩机构",
            "5 婴儿42天内存活状况",
            "6 出生体重",
            "7 分娩日期",
            "8 分娩地点",
            "9 分娩方式",

    };

    private RecyclerView rv;
    private List<PreIsChooseBean> list;
    private PregnancyTwoAdapter pregnancyTwoAdapter;
    private PreBean preBean;
    private TextView commit;
    private String type;
    /**
     * Created in initView and used only inside the response callback to parse the reply.
     */
    private Gson mGson;
    private static final String TAG = "PregnancyTwoActivity2";

    @Override
    protected int setLayout() {
        return R.layout.renshen_twotwo;
    }

    @Override
    public void initView() {
        back = (ImageView) findViewById(R.id.act_floll_up_details_back);
        rv = (RecyclerView) findViewById(R.id.rv);
        commit = (TextView) findViewById(R.id.commit);
        mGson = new Gson();
    }

    @Override
    public void initData() {
        preBean = (PreBean) getIntent().getSerializableExtra("preBean");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        list = new ArrayList<>();
        for (int i = 0; i < datas.length; i++) {
            PreIsChooseBean preIsChooseBean = new PreIsChooseBean();
            preIsChooseBean.setData(datas[i]);
            list.add(preIsChooseBean);
        }
        pregnancyTwoAdapter = new PregnancyTwoAdapter(this, list, preBean);
        rv.setAdapter(pregnancyTwoAdapter);
        // The listener's fields are overwritten from preBean on each click, so a retry after a
        // failed submit reads the current answers again instead of reusing codes that were already
        // converted.
        commit.setOnClickListener(new View.OnClickListener() {
            private String babyGender;
            private String isMultyBirth;
            private String gestationalWeek;
            private String deliveryInstitution;
            private String survivalSituation;
            private String babyWeight;
            private String deliveryDate;
            private String deliveryProvince;
            private String deliveryWay;
            private String pregnancyResult;

            @Override
            public void onClick(View v) {
                for (PreIsChooseBean bean : list) {
                    if (!bean.ischoose()) {
                        Toast.makeText(PregnancyTwoActivity2.this, "每项都要选择哦", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                babyGender = preBean.getBabyGender();
                isMultyBirth = preBean.getIsMultyBirth();
                gestationalWeek = preBean.getGestationalWeek();
                deliveryInstitution = preBean.getDeliveryInstitution();
                survivalSituation = preBean.getSurvivalSituation();
                babyWeight = preBean.getBabyWeight();
                deliveryDate = preBean.getDeliveryDate();
                String deliveryCity = preBean.getDeliveryCity();
                deliveryProvince = preBean.getDeliveryProvince();
                // Province and city are sent as one value joined by a hyphen, so province A and
                // city B become "A-B".
                deliveryProvince = deliveryProvince + "-" + deliveryCity;
                deliveryWay = preBean.getDeliveryWay();
                pregnancyResult = preBean.getPregnancyResult();

                // Labels other than these four are sent unchanged. Each comparison calls equals on
                // the stored value, so that value must not be null.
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

                if (isMultyBirth.equals("是")) {
                    isMultyBirth = "1";
                } else if (isMultyBirth.equals("否")) {
                    isMultyBirth = "2";
                }

                // The two fixed places become codes 1 and 2. Any other text is treated as a typed
                // place and sent as code 3 followed by a comma and the text, so a typed name X
                // becomes "3,X".
                if (deliveryInstitution.equals("医疗机构")) {
                    deliveryInstitution = "1";
                } else if (deliveryInstitution.equals("家中")) {
                    deliveryInstitution = "2";
                } else {
                    deliveryInstitution = "3," + deliveryInstitution;
                }
                Log.i(TAG, "onClick: " + isMultyBirth);
                // The five survival labels map to 1 through 5 in the order listed, and an
                // unmatched label is sent as its own text.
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

                // Same scheme as the institution field: the three fixed methods become 1 to 3, and
                // anything else is sent as "4," followed by the text.
                if (deliveryWay.equals("阴道顺产")) {
                    deliveryWay = "1";
                } else if (deliveryWay.equals("阴道")) {
                    deliveryWay = "2";
                } else if (deliveryWay.equals("剖宫产")) {
                    deliveryWay = "3";
                } else {
                    deliveryWay = "4," + deliveryWay;
                }
                Log.i(TAG, "onClick: " + pregnancyResult);

                // Gestational week, weight, date and pregnancy result are sent as stored without
                // conversion, and result is always "1" on this submission path.
                Map<String, String> maps = new HashMap<>();
                maps.put("babyGender", babyGender);
                maps.put("babyWeight", babyWeight);
                maps.put("isMultyBirth", isMultyBirth);
                maps.put("gestationalWeek", gestationalWeek);
                maps.put("deliveryInstitution", deliveryInstitution);
                maps.put("survivalSituation", survivalSituation);
                maps.put("deliveryDate", deliveryDate);
                maps.put("deliveryProvince", deliveryProvince);
                maps.put("deliveryWay", deliveryWay);
                maps.put("pregnancyResult", pregnancyResult);
                maps.put("code", preBean.getCode());
                maps.put("doctorId", preBean.getDocId());
                maps.put("result", "1");
                // The parameter map goes through the helper's filter and link-string methods, and
                // the output is appended after the question mark of the POST URL.
                String s1 = AlipayCore.createLinkString(AlipayCore.paraFilter(maps));
                String url = "https://clinic.example/pre/appInterface/savePregnancy?" + s1;
                HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
                StringForRequest sq = new StringForRequest(Request.Method.POST, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i(TAG, "onResponse我是第2种方式提交: " + response);
                        // Any reply whose state is not "success", including one with no state at
                        // all, is reported as a failure.
                        FollowSaveBean followSaveBean = mGson.fromJson(response, FollowSaveBean.class);
                        String state1 = followSaveBean.getState();
                        if ("success".equals(state1)) {
                            XToastUtils.showShort("提交成功");
                            // The screen reset runs only when both earlier screens are still
                            // alive. Otherwise the user sees the success toast but stays on this
                            // screen.
                            if (PregnancyListActivity.instance != null && PregnancyOneActivity.instance != null) {
                                PregnancyListActivity.instance.finish();
                                PregnancyOneActivity.instance.finish();
                                startActivity(new Intent(PregnancyTwoActivity2.this, PregnancyListActivity.class));
                                finish();
                            }

                        } else {
                            XToastUtils.showShort("提交失败");
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Transport errors go to the shared network-error helper with the
                        // application context, and the screen stays open so the user can try
                        // again.
                        NetErrorHint.showNetError(MyApplication.sContext, error);
                    }
                });
                hbBolly.addToRequestQueue(sq);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
