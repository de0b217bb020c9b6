/*
 * Shows the second page of a fetal record as a vertical list. initView reads the record id and a
 * URL prefix from the launching intent and looks up the views, and initData then requests the
 * record with type "2" over Volley. The response is parsed with Gson, may hide the next button
 * depending on the pregnancy result, and fills the list with nine fixed labels plus the parsed
 * bean. Next forwards the same id and prefix to PregnancyThreeCheckedActivity. initView must run
 * before initData, because the request, the listeners and the parser all use fields set there.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.adapter.PregnancyTwoCheckedAdapter;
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

public class PregnancyTwoCheckedActivity extends NewBaseAct {
    //胎儿领域接收当前条目的ID
    private String id;

    //胎儿领域接收当前条目的LookPregnancy
    private String lookPregnancy;

    private RecyclerView rv;

    @Override
    protected int getLayoutId() {
        return R.layout.renshen_two;
    }

    /**
     * Rebuilt from datas on every successful response, so a repeated request replaces the rows
     * rather than appending to them.
     */
    private List<PreIsChooseBean> list;
    private ImageView back;
    /**
     * Created in initView; onResponse parses with it, so no request may be sent before initView
     * has run.
     */
    private Gson mGson;
    /**
     * Holds the last parsed response and is handed to the adapter as is, so it may be null or only
     * partly filled.
     */
    private NewPreBean newPreBean;

    /**
     * Set in initView to the most recently created instance and cleared when that instance is destroyed.
     */
    public static PregnancyTwoCheckedActivity instance;
    private PregnancyTwoCheckedAdapter pregnancyTwoCheckedAdapter;
    /**
     * Assigned only when the response, its result and its pregnancy object are all non-null;
     * otherwise it keeps its earlier value.
     */
    private NewPreBean.ResultBean.PregnancyBean pregnancy;
    /**
     * Once displayResult hides it, it stays hidden, since nothing in this class makes it visible
     * again.
     */
    private ImageView next;


    /**
     * One list row per label, in this order, so row position i shows datas[i].
     */
    private String[] datas = new String[]
            {"1 胎婴儿性别", "2 是否为多胞胎", "3 分娩孕周",
                    "4 分娩机构", "5 婴儿42天内存活状况","6 出生体重","7 分娩日期","8 分娩地点","9 分娩方式"};

    @Override
    public void initView() {
        instance = this;
        back = findViewById(R.id.act_floll_up_details_back);
        rv = findViewById(R.id.rv);
        next = findViewById(R.id.next);
        //初始化Gson
        mGson = new Gson();

        // Null if the launcher passed no "id" extra; it is still sent as the request's id
        // parameter.
        id = getIntent().getStringExtra("id");

        // Used as the start of the request URL; the built query string is appended to it with no
        // separator added here.
        lookPregnancy = getIntent().getStringExtra("lookPregnancy");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points to this activity, so destroying an
        // older instance leaves a newer one registered.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Compares the whole string exactly, so only the listed combinations hide next; for example
     * "7,8" hides it, while "8" alone or "8,7" leaves it visible. Callers must pass a non-null
     * value, since equals is called on it.
     */
    public  void displayResult(String pregnancyResult) {
        if (pregnancyResult.equals("1") ||
                pregnancyResult.equals("2,3") ||
                pregnancyResult.equals("2,8") ||
                pregnancyResult.equals("3") ||
                pregnancyResult.equals("3,8") ||
                pregnancyResult.equals("7") ||
                pregnancyResult.equals("7,8") ||
                pregnancyResult.equals("7,8,9") ||
                pregnancyResult.equals("9") ||
                pregnancyResult.equals("8,9") ||
                pregnancyResult.equals("9")) {
            //隐藏下一页
            next.setVisibility(View.GONE);
        }
    }

    //更具上个界面传递过来的值来获取胎儿第二页面的数据
    public void getDetailsData(String id) {
        //接口参数
       Map<String, String> par = new HashMap<>();
        par.put("id", id);
        par.put("type","2");
        // Builds the query string from the parameter map after AlipayCore's filtering.
        String sign = AlipayCore.createLinkString(AlipayCore.paraFilter(par));
        String url = lookPregnancy+ sign;
        // Uses the queue obtained from the application context, so the request does not depend on
        // this activity's context.
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ELogUtil.elog_error("数据传过来了吗："+s);

                // An empty body makes Gson return null, and the guard below then skips the result
                // check.
                newPreBean = mGson.fromJson(s, NewPreBean.class);
                ELogUtil.elog_error("第二个页面结果 ： "+newPreBean);
                if (newPreBean != null && newPreBean.getResult() != null
                        && newPreBean.getResult().getPregnancy() != null) {
                    pregnancy = newPreBean.getResult().getPregnancy();

                    String pregnancyResult = pregnancy.getPregnancyResult();

                    ELogUtil.elog_error("第二个页面结果选项："+pregnancyResult);

                    // A record without a result value keeps the next button visible.
                    if (pregnancyResult != null) {
                        displayResult(pregnancyResult);
                    }

                }

                // The layout manager and adapter are set only inside the success callback, so the
                // list stays empty until a response arrives.
                LinearLayoutManager manager = new LinearLayoutManager(PregnancyTwoCheckedActivity.this);
                manager.setOrientation(RecyclerView.VERTICAL);
                rv.setLayoutManager(manager);
                // Labels are added even when parsing gave no pregnancy data, so the rows always
                // appear and only their bound values depend on newPreBean.
                list = new ArrayList<>();
                for (int i = 0; i < datas.length; i++) {
                    PreIsChooseBean chooseBean = new PreIsChooseBean();
                    chooseBean.setData(datas[i]);
                    list.add(chooseBean);
                }
                pregnancyTwoCheckedAdapter = new PregnancyTwoCheckedAdapter(list, newPreBean, PregnancyTwoCheckedActivity.this);
                if (pregnancyTwoCheckedAdapter != null) {
                    pregnancyTwoCheckedAdapter.notifyDataSetChanged();
                }
                rv.setAdapter(pregnancyTwoCheckedAdapter);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On failure only an error hint is shown; the list stays empty and next keeps its
                // visibility.
                NetErrorHint.showNetError(MyApplication.sContext, volleyError);
            }
        }));
    }

    @Override
    public void initData() {
        //胎儿领域第二页面
        getDetailsData(id);

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PregnancyTwoCheckedActivity.this, PregnancyThreeCheckedActivity.class);
                // Passes the same id and URL prefix on, so the third page requests the same
                // record.
                intent.putExtra("id", id);
                intent.putExtra("lookPregnancy",lookPregnancy);
                startActivity(intent);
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
