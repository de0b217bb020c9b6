/*
 * Shows the delivery-information page in a form that submits the whole pregnancy record instead of
 * moving to another step. It builds the same nine rows over the PreBean from the intent. The
 * commit button checks that every row is chosen and reads the answers back from the PreBean. It
 * then turns the display texts into codes, adds the ids, and POSTs everything to the savePregnancy
 * URL. When the server reports success, the list and first-step pages are closed if both are still
 * open, and a new list page is started.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.adapter.PregnancyTwoAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.homeact.FollowSaveBean;
import com.Symevia.activity.newteam.bean.homeact.PreBean;
import com.Symevia.activity.newteam.bean.homeact.PreIsChooseBean;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 妊娠信息第二页，并提交保存
 */
public class PregnancyTwoActivity2 extends NewBaseAct {

    private RecyclerView rv;
    private TextView commit;
    private ImageView back;
    /**
     * Same nine labels as the non-submitting page, so PregnancyTwoAdapter can fill rows the same
     * way.
     */
    private String[] datas = {"1 胎婴儿性别", "2 是否为多胞胎", "3 分娩孕周", "4 分娩机构",
            "5 婴儿42天内存活状况", "6 出生体重", "7 分娩日期", "8 分娩地点", "9 分娩方式"};
    private List<PreIsChooseBean> list;
    private PregnancyTwoAdapter pregnancyTwoAdapter;
    private PreBean preBean;
    private String id;
    private String code;
    private String doctorId;
    /**
     * URL prefix for the save request; the parameter string is appended directly to it.
     */
    private String savePregnancy;
    private Gson mGson;
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.renshen_twotwo;
    }

    @Override
    public void initView() {

        back = (ImageView) findViewById(R.id.act_floll_up_details_back);
        rv = (RecyclerView) findViewById(R.id.rv);
        commit = (TextView) findViewById(R.id.commit);
        mGson = new Gson();
        id = getIntent().getStringExtra("id");
        code = getIntent().getStringExtra("code");
        doctorId = getIntent().getStringExtra("doctorId");
        savePregnancy = getIntent().getStringExtra("savePregnancy");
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
        pregnancyTwoAdapter = new PregnancyTwoAdapter(PregnancyTwoActivity2.this, list, preBean);
        rv.setAdapter(pregnancyTwoAdapter);

        commit.setOnClickListener(new View.OnClickListener() {
            // These listener fields are overwritten on every click and hold only values from the
            // latest submit.
            private String babyGender;
            private String babyWeight;
            private String isMultyBirth;
            private String gestationalWeek;
            private String deliveryInstitution;
            private String survivalSituation;
            private String deliveryDate;
            private String deliveryProvince;
            private String deliveryCity;
            private String deliveryWay;
            private String pregnancyResult;

            @Override
            public void onClick(View view) {
                //检查每项是否都选择了
                for (PreIsChooseBean pre : list) {
                    if (!pre.ischoose()) {
                        XToastUtils.showLong("每项都要选择哦");
                        return;
                    }
                }

                // Values are read when the button is clicked, so they show what the rows have
                // stored in the PreBean by then.
                babyGender = preBean.getBabyGender();
                isMultyBirth = preBean.getIsMultyBirth();
                gestationalWeek = preBean.getGestationalWeek();
                deliveryInstitution = preBean.getDeliveryInstitution();
                survivalSituation = preBean.getSurvivalSituation();
                babyWeight = preBean.getBabyWeight();
                deliveryDate = preBean.getDeliveryDate();
                deliveryCity = preBean.getDeliveryCity();
                deliveryProvince = preBean.getDeliveryProvince();
                // Province and city are sent as one value, for example province A and city B give
                // "A-B"; the city has no parameter of its own.
                deliveryProvince += "-" + deliveryCity;
                deliveryWay = preBean.getDeliveryWay();
                pregnancyResult = preBean.getPregnancyResult();


                // Known display texts become codes "1" to "4"; any other text is sent unchanged.
                if (babyGender.equals("男")) {
                    babyGender = "1";
                } else if (babyGender.equals("女")) {
                    babyGender = "2";
                } else if (babyGender.equals("两性")) {
                    babyGender = "3";
                } else if (babyGender.equals("不详")) {
                    babyGender = "4";
                }

                if (isMultyBirth.equals("是")) {
                    isMultyBirth = "1";
                } else if (isMultyBirth.equals("否")) {
                    isMultyBirth = "2";
                }

                // Two fixed places become "1" and "2"; any other entry X is sent as "3,X", which
                // keeps the free text after the code.
                if (deliveryInstitution.equals("医疗机构")) {
                    deliveryInstitution = "1";
                } else if (deliveryInstitution.equals("家中")) {
                    deliveryInstitution = "2";
                } else {
                    deliveryInstitution = "3," + deliveryInstitution;
                }

                // Known outcomes become "1" to "5"; text that matches none of the five is sent
                // unchanged.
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

                // As with the institution, any other method X is sent as "4,X".
                if (deliveryWay.equals("阴道顺产")) {
                    deliveryWay = "1";
                } else if (deliveryWay.equals("阴道")) {
                    deliveryWay = "2";
                } else if (deliveryWay.equals("剖宫产")) {
                    deliveryWay = "3";
                } else {
                    deliveryWay = "4," + deliveryWay;
                }

                Map<String, String> maps = null;
                maps = new HashMap<>();
                // pregnancyResult is passed through without any mapping, and result is always "1".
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
                maps.put("code", code);
                maps.put("doctorId", doctorId);
                maps.put("result", "1");
                maps.put("id", id);

                //参数排序
                String orderParam = AlipayCore.createLinkString(AlipayCore.paraFilter(maps));

                // The prefix and the parameter string are joined with no separator, so every field
                // travels in the URL.
                String path = savePregnancy + orderParam;

                Log.d("abc", "妊娠提交路径: " + orderParam);
                HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.POST, path, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        FollowSaveBean followSaveBean = mGson.fromJson(s, FollowSaveBean.class);
                        // Comparing against the literal means a null state falls through to the
                        // failure toast.
                        if ("success".equals(followSaveBean.getState())) {
                            XToastUtils.showShort("提交成功");
                            // Navigation happens only when both earlier pages still exist;
                            // otherwise the success toast appears and this page stays open.
                            if (PregnancyListActivity.instance != null && PregnancyOneActivity.instance != null) {
                                PregnancyListActivity.instance.finish();
                                PregnancyOneActivity.instance.finish();
                                // A new list page is started after the old one is finished, and
                                // this page then closes too.
                                Intent intent = new Intent(PregnancyTwoActivity2.this, PregnancyListActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            XToastUtils.showShort("提交失败");
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On a network error only the shared hint appears, and the page stays open
                        // with its answers.
                        NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                    }
                }));

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

}
