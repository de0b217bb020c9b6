/*
 * Shows the delivery-information step of pregnancy data entry as nine selectable rows. The PreBean
 * and ids from the previous step come in through the intent. The rows go to PregnancyTwoAdapter
 * together with that PreBean. The next button reads each row's ischoose flag from the shared list.
 * It goes on to PregnancyThreeActivity only when every row is chosen, and forwards the PreBean
 * with the ids unchanged.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.adapter.PregnancyTwoAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.homeact.PreBean;
import com.Symevia.activity.newteam.bean.homeact.PreIsChooseBean;
import com.Symevia.activity.newteam.utils.XToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 娩出信息
 */
public class PregnancyTwoActivity extends NewBaseAct {

    private RecyclerView rv;
    private ImageView next;
    private ImageView back;
    /**
     * Nine row labels in display order; the checks on the next button cover each of them.
     */
    private String[] datas = {"1 胎婴儿性别", "2 是否为多胞胎", "3 分娩孕周", "4 分娩机构",
            "5 婴儿42天内存活状况", "6 出生体重", "7 分娩日期", "8 分娩地点", "9 分娩方式"};
    private List<PreIsChooseBean> list;
    private PregnancyTwoAdapter pregnancyTwoAdapter;
    private PreBean preBean;
    /**
     * code, id, doctorId and savePregnancy are not used on this page and are only passed on to the
     * next step.
     */
    private String code;
    private String id;
    private String doctorId;
    private String savePregnancy;
    /**
     * Set in initView so other screens can reach this page while it is open; cleared in
     * onDestroy when it still refers to this instance.
     */
    public static PregnancyTwoActivity instance = null;

    @Override
    protected int getLayoutId() {
        return R.layout.renshen_two;
    }

    @Override
    public void initView() {
        instance = this;
        back = (ImageView) findViewById(R.id.act_floll_up_details_back);
        rv = (RecyclerView) findViewById(R.id.rv);
        next = (ImageView) findViewById(R.id.next);
        code = getIntent().getStringExtra("code");
        id = getIntent().getStringExtra("id");
        doctorId = getIntent().getStringExtra("doctorId");
        savePregnancy = getIntent().getStringExtra("savePregnancy");

    }

    @Override
    public void initData() {

        // A Serializable extra reaches this page as a deserialized copy, so changes made here do
        // not reach the sending page.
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
        // The adapter gets the same list the next button checks, so a row counts as answered only
        // through its PreIsChooseBean.
        pregnancyTwoAdapter = new PregnancyTwoAdapter(PregnancyTwoActivity.this, list, preBean);
        rv.setAdapter(pregnancyTwoAdapter);

        Log.d("abc", "initData: " + preBean.toString());

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //检查每项是否都选择了
                for (PreIsChooseBean pre : list) {
                    // The first unchosen row stops navigation with a toast; later rows are not
                    // checked.
                    if (!pre.ischoose()) {
                        XToastUtils.showShort("每项都要选择哦");
                        return;
                    }
                }

                Intent intent = new Intent(PregnancyTwoActivity.this, PregnancyThreeActivity.class);
                // The PreBean goes on as a serializable extra, carrying whatever the rows stored
                // in it on this page.
                intent.putExtra("preBean", preBean);
                intent.putExtra("id", id);
                intent.putExtra("code", code);
                intent.putExtra("doctorId", doctorId);
                intent.putExtra("savePregnancy", savePregnancy);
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

    @Override
    protected void onDestroy() {
        // The field is cleared only while it still points to this page, so a newer instance set in
        // initView is kept.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
