/*
 * Third step of a multi-step pregnancy form. It shows four question rows in a vertical list and,
 * once every row is chosen, sends the PreBean from the previous step and a new DefectChild record
 * to PregnancyFourActivity. initView must run before initData, because initData uses the
 * RecyclerView and the next button that initView looks up.
 */
package com.Symevia.newteam.activity.premaritalexam;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.Symevia.activity.R;
import com.Symevia.newteam.adapter.PregnancyThreeAdapter;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.homeact.PreBean;
import com.Symevia.newteam.bean.homeact.PreIsChooseBean;

import java.util.ArrayList;
import java.util.List;

public class PregnancyThreeActivity extends NewBaseAct {
    /**
     * Row labels in display order, with one PreIsChooseBean built per entry, so adding a label
     * here adds a row that must also be chosen before the user can move on.
     */
    private String[] datas = {
            "10 胎儿数",
            "11 诊断依据",
            "12 转归",
            "13 畸形确诊时间",

    };

    private RecyclerView rv;
    private List<PreIsChooseBean> list;
    private PregnancyThreeAdapter pregnancyThreeAdapter;
    private PreBean preBean;
    /**
     * Public static handle to the live screen. It is set in initView and cleared in onDestroy, so
     * other classes can reach the screen while it exists.
     */
    public static PregnancyThreeActivity instance;
    private PreBean.DefectChild defectChild;
    private ImageView act_floll_up_details_back;
    private ImageView next;
    private static final String TAG = "PregnancyThreeActivity";

    @Override
    protected int setLayout() {
        return R.layout.renshen_three;
    }


    @Override
    public void initView() {
        instance = PregnancyThreeActivity.this;
        act_floll_up_details_back = (ImageView) findViewById(R.id.act_floll_up_details_back);
        rv = (RecyclerView) findViewById(R.id.rv);
        next = (ImageView) findViewById(R.id.next);
    }

    @Override
    public void initData() {
        // The previous step must put a PreBean under the key "preBean", or the getter on the next
        // line throws a NullPointerException.
        preBean = (PreBean) getIntent().getSerializableExtra("preBean");
        // A new DefectChild is created each time the data loads. The same object is given to the
        // adapter and later sent in the Intent, so any values the adapter sets on it reach the
        // next step.
        defectChild = new PreBean.DefectChild();
        String pregnancyResult = preBean.getPregnancyResult();
        String babyGender = preBean.getBabyGender();
        String deliveryCity = preBean.getDeliveryCity();
        String isMultyBirth = preBean.getIsMultyBirth();
        Log.i(TAG, "initData: " + pregnancyResult);
        Log.i(TAG, "initData: " + babyGender);
        Log.i(TAG, "initData: " + deliveryCity);
        Log.i(TAG, "initData: " + isMultyBirth);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        list = new ArrayList<>();
        for (int i = 0; i < datas.length; i++) {
            PreIsChooseBean preIsChooseBean = new PreIsChooseBean();
            preIsChooseBean.setData(datas[i]);
            list.add(preIsChooseBean);
        }
        pregnancyThreeAdapter = new PregnancyThreeAdapter(this, list,defectChild);
        rv.setAdapter(pregnancyThreeAdapter);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loop stops at the first row whose ischoose() is false. For example, with
                // rows 1, 2 and 4 chosen but row 3 not, a toast shows and no Intent is built.
                for (PreIsChooseBean bean : list) {
                    if (!bean.ischoose()) {
                        Toast.makeText(PregnancyThreeActivity.this, "每项都要选择哦", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Intent intent = new Intent(PregnancyThreeActivity.this, PregnancyFourActivity.class);
                intent.putExtra("preBean", preBean);
                intent.putExtra("defectChild", defectChild);
                startActivity(intent);
            }
        });
        act_floll_up_details_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The handle is cleared only if it still points to this screen, so a newer instance that
        // has already replaced it is left in place.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
