/*
 * Shows a read-only third page of a stored pregnancy record, covering the defect-child fields.
 * initView saves the record id and the lookPregnancy URL prefix from the launching intent, and
 * initData uses them to issue a GET request. When the response arrives, the defectChild part of
 * the parsed NewPreBean and four fixed row labels go to PregnancyThreeCheckedAdapter. The next
 * button passes the same id and prefix on to PregnancyFourCheckedActivity. initData depends on the
 * fields that initView fills in.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.adapter.PregnancyThreeCheckedAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.homeact.NewPreBean;
import com.Symevia.activity.newteam.bean.homeact.PreIsChooseBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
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
 * 妊娠信息查看第三页
 */
public class PregnancyThreeCheckedActivity extends NewBaseAct {

    private ImageView act_floll_up_details_back;
    private RecyclerView rv;
    private ImageView next;
    /**
     * Row labels in display order; each entry becomes one PreIsChooseBean row, so the list always
     * has four rows.
     */
    private String[] datas = {"10 胎儿数", "11 诊断依据", "12 转归", "13 畸形确诊时间"};
    private List<PreIsChooseBean> list;
    private Gson mGson;
    private String id;
    /**
     * URL prefix that getDetailsData puts in front of the parameter string.
     */
    private String lookPregnancy;
    private NewPreBean newPreBean;
    /**
     * Null when the response has no defect child; the adapter receives it as it is.
     */
    private NewPreBean.ResultBean.PregnancyBean.DefectChildBean defectChild;
    private PregnancyThreeCheckedAdapter pregnancyThreeCheckedAdapter;
    /**
     * Assigned to the current activity in initView; this class never reads it.
     */
    public static PregnancyThreeCheckedActivity instance = null;

    @Override
    protected int getLayoutId() {
        return R.layout.renshen_three;
    }

    @Override
    public void initView() {
        instance = this;
        act_floll_up_details_back = (ImageView) findViewById(R.id.act_floll_up_details_back);
        rv = (RecyclerView) findViewById(R.id.rv);
        next = (ImageView) findViewById(R.id.next);
        mGson = new Gson();
        id = getIntent().getStringExtra("id");
        lookPregnancy = getIntent().getStringExtra("lookPregnancy");

    }

    @Override
    public void initData() {

        // The request is asynchronous, so the RecyclerView has no adapter until onResponse runs.
        getDetailsData(id);


        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fourth page gets the same id and prefix, so it can make its own lookup of
                // the record.
                Intent intent = new Intent(PregnancyThreeCheckedActivity.this, PregnancyFourCheckedActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("lookPregnancy", lookPregnancy);
                startActivity(intent);
            }
        });

        act_floll_up_details_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    //获取网络数据
    public void getDetailsData(String id) {

        Map<String, String> maps = null;
        maps = new HashMap<>();
        // The query holds only the record id and a fixed type value; the map goes through
        // AlipayCore before it is appended.
        maps.put("id", id);
        maps.put("type", "2");
        //参数排序
        String orderParam = AlipayCore.createLinkString(AlipayCore.paraFilter(maps));
        // The prefix and the parameter string are joined as they are, with no separator added.
        String path = lookPregnancy + orderParam;

        // By default Volley calls both listeners on the main thread, so onResponse can change the
        // RecyclerView directly.
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, path, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

                ELogUtil.elog_error("数据传过来了吗："+s);

                newPreBean = mGson.fromJson(s, NewPreBean.class);
                ELogUtil.elog_error("第三个页面结果 ： " + String.valueOf(newPreBean));
                // defectChild is the only part of the parsed record that this page passes to its
                // adapter.
                defectChild = newPreBean.getResult().getPregnancy().getDefectChild();
                ELogUtil.elog_error("缺陷孩子 ： " + String.valueOf(defectChild));

                // These stay null unless defectChild exists and are used only for logging.
                String diagnosisBase = null;
                String foetusNum = null;
                Log.d("abc", "onResponse: "+s);
                if (defectChild != null) {
                    diagnosisBase = defectChild.getDiagnosisBase();
                    foetusNum = defectChild.getFoetusNum();
                }

                ELogUtil.elog_error("缺陷孩子的诊断依据 ： " + diagnosisBase);
                ELogUtil.elog_error("缺陷孩子的胎儿数 ： " + foetusNum);

                // The layout manager is set inside the callback, so each response installs a new
                // one.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PregnancyThreeCheckedActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rv.setLayoutManager(linearLayoutManager);

                // The row list is rebuilt from datas on every response, always with four entries.
                list = new ArrayList<>();
                for (int i = 0; i < datas.length; i++) {
                    PreIsChooseBean preIsChooseBean = new PreIsChooseBean();
                    preIsChooseBean.setData(datas[i]);
                    list.add(preIsChooseBean);
                }
                // The adapter receives the labels and the defect-child data together and fills
                // each row from defectChild.
                pregnancyThreeCheckedAdapter = new PregnancyThreeCheckedAdapter(PregnancyThreeCheckedActivity.this, list, defectChild);
                if (pregnancyThreeCheckedAdapter != null) {
                    pregnancyThreeCheckedAdapter.notifyDataSetChanged();
                }
                rv.setAdapter(pregnancyThreeCheckedAdapter);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On failure only the shared network hint appears, and the list stays without an
                // adapter.
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
            }
        }));

    }

}
