/*
 * Third step of a multi-screen pregnancy form. It lists four questions in a RecyclerView through
 * PregnancyThreeAdapter and passes the adapter a fresh DefectChild. When Next is tapped, it checks
 * that every question is marked chosen, then forwards preBean, the adapter's DefectChild and the
 * intent strings id, code, doctorId and savePregnancy to PregnancyFourActivity. Otherwise it shows
 * a toast. initView sets the static instance and reads the intent strings, and initData builds the
 * list and the click handlers.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.adapter.PregnancyThreeAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.homeact.PreBean;
import com.Symevia.activity.newteam.bean.homeact.PreIsChooseBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 第三个页面
 */
public class PregnancyThreeActivity extends NewBaseAct {
    /**
     * Prefix for the diagnostic log lines written in initData.
     */
    private static final String TAG = "PregnancyThreeActivity";
    /**
     * Set to the latest instance in initView; cleared in onDestroy when it still refers to this instance.
     */
    public static PregnancyThreeActivity instance;
    private ImageView act_floll_up_details_back;
    private RecyclerView rv;
    private ImageView next;
    /**
     * One PreIsChooseBean is built per label, so the completeness check on Next covers exactly
     * these four items.
     */
    private String[] datas = new String[]{"10 胎儿数", "11 诊断依据", "12 转归", "13 畸形确诊时间"};
    private List<PreIsChooseBean> list;
    private PregnancyThreeAdapter pregnancyThreeAdapter;
    private PreBean preBean;
    /**
     * A new, empty object is handed to the adapter; the value forwarded later is read back through
     * getDefectChild at click time.
     */
    private PreBean.DefectChild defectChild;
    private String id;
    private String code;
    private String doctorId;
    private String savePregnancy;


    @Override
    protected int getLayoutId() {
        return R.layout.renshen_three;
    }

    @Override
    public void initData() {
        // The previous step must put a "preBean" extra; if it is absent, the getter calls below
        // throw.
        preBean = (PreBean) getIntent().getSerializableExtra("preBean");
        defectChild = new PreBean.DefectChild();
        String pregnancyResult = preBean.getPregnancyResult();
        String result = preBean.getBabyGender();
        String deliveryCity = preBean.getDeliveryCity();
        String isMultyBirth = preBean.getIsMultyBirth();

        // Logging only; these values do not affect what this screen shows.
        ELogUtil.elog_error(TAG + "initData: " + pregnancyResult);
        ELogUtil.elog_error(TAG + "initData: " + result);
        ELogUtil.elog_error(TAG + "initData: " + deliveryCity);
        ELogUtil.elog_error(TAG + "initData: " + isMultyBirth);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        list = new ArrayList<>();
        //设置数据源
        for (int i = 0; i < datas.length; i++) {
            PreIsChooseBean preIsChooseBean = new PreIsChooseBean();
            preIsChooseBean.setData(datas[i]);
            list.add(preIsChooseBean);
        }
        // The Next handler reads the ischoose flags of these same list objects, so a choice counts
        // only if it is recorded on them.
        pregnancyThreeAdapter = new PregnancyThreeAdapter(this, list, defectChild);
        rv.setAdapter(pregnancyThreeAdapter);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是不是每个都有选择
                boolean result = true;
                // Stops at the first unanswered item. For example, if items one and two are chosen
                // and item three is not, result becomes false there and the toast is shown instead
                // of moving on.
                for (PreIsChooseBean preIsChoose :
                        list) {
                    if (!preIsChoose.ischoose()) {
                        result = false;
                        break;
                    }
                }
                if (result) {
                    Intent intent = new Intent(PregnancyThreeActivity.this, PregnancyFourActivity.class);
                    intent.putExtra("preBean", preBean);
                    // Read from the adapter when the button is tapped, so the forwarded object
                    // reflects the choices made on this screen.
                    intent.putExtra("defectChild", pregnancyThreeAdapter.getDefectChild());
                    //传输得到新的id
                    intent.putExtra("id", id);
                    intent.putExtra("code", code);
                    intent.putExtra("doctorId", doctorId);
                    intent.putExtra("savePregnancy", savePregnancy);
                    startActivity(intent);

                } else {
                    XToastUtils.showLong("每项都要选择");
                }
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
    public void initView() {
        // Points at the newest instance; onDestroy clears it only if it still refers to this one.
        instance = this;
        act_floll_up_details_back = (ImageView) findViewById(R.id.act_floll_up_details_back);
        rv = (RecyclerView) findViewById(R.id.rv);
        next = (ImageView) findViewById(R.id.next);
        id = getIntent().getStringExtra("id");
        code = getIntent().getStringExtra("code");
        doctorId = getIntent().getStringExtra("doctorId");
        savePregnancy = getIntent().getStringExtra("savePregnancy");

    }

    @Override
    protected void onDestroy() {
        // Without this check, destroying an older instance would clear a reference that a newer
        // instance had already set.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
