/*
 * Second step of the form. It lists nine question rows, hands the incoming PreBean to the adapter,
 * and forwards that same PreBean to PregnancyThreeActivity when next is tapped. Unlike the
 * following step, it does not check that each row was chosen before moving on.
 */
package com.Symevia.newteam.activity.premaritalexam;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.Symevia.activity.R;
import com.Symevia.newteam.adapter.PregnancyTwoAdapter;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.homeact.PreBean;
import com.Symevia.newteam.bean.homeact.PreIsChooseBean;

import java.util.ArrayList;
import java.util.List;

public class PregnancyTwoActivity extends NewBaseAct {
    private ImageView back;

    /**
     * Nine labels numbered 1 to 9, and the next screen's labels continue at 10, so the two lists
     * together cover items 1 to 13.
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
    private ImageView next;
    /**
     * Assigned to this screen in initView, so other classes can reach it through the static field.
     */
    public static PregnancyTwoActivity instance;
    private static final String TAG = "PregnancyTwoActivity";

    @Override
    protected int setLayout() {
        return R.layout.renshen_two;
    }

    @Override
    public void initView() {
        instance = PregnancyTwoActivity.this;
        back = (ImageView) findViewById(R.id.act_floll_up_details_back);
        rv = (RecyclerView) findViewById(R.id.rv);
        next = (ImageView) findViewById(R.id.next);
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
        // The adapter receives preBean itself rather than a separate record, so any answers it
        // writes there end up on the object sent in the Intent below.
        pregnancyTwoAdapter = new PregnancyTwoAdapter(this, list, preBean);
        rv.setAdapter(pregnancyTwoAdapter);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PregnancyTwoActivity.this, PregnancyThreeActivity.class);
                intent.putExtra("preBean", preBean);
                startActivity(intent);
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
