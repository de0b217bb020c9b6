/*
 * Shows two lists side by side: on the left, body places passed in through the intent, and on the
 * right, the symptoms for the chosen place. initView parses the symptom resource and builds both
 * adapters and layout managers. The right adapter runs in mode 1 when the "type" extra is 1 or
 * missing, and in mode 2 otherwise. When the left adapter reports a selection through
 * OnGlideRecycler, the symptom list is refilled for that place and the container is scrolled.
 */
package com.Symevia.newteam.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.entity.BodyPlace;
import com.Symevia.entity.Symptom;
import com.Symevia.newteam.adapter.CheckSelfCategory2Adapter;
import com.Symevia.newteam.adapter.CheckSelfCategoryAdapter;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.widget.GlideListView;
import com.Symevia.xmlService.AnalyzeSymptoms;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CheckSelfCategoryActivity extends NewBaseAct {
    @BindView(R.id.province_listView)
    RecyclerView pListView;
    @BindView(R.id.city_listView)
    RecyclerView cListView;
    @BindView(R.id.rl)
    GlideListView glideListView;
    private LinearLayoutManager mLinearLayoutManager;
    private LinearLayoutManager mLinearLayoutManager2;

    private CheckSelfCategoryAdapter pAdapter;
    private CheckSelfCategory2Adapter cAdapter;

    // 判断从哪来
    private int type;

    private OnGlideRecycler onGlideRecycler;

    private List<BodyPlace> bpData;
    private List<Symptom> symData;
    private List<Symptom> symptomList;

    @Override
    protected int setLayout() {
        return R.layout.act_check_self_cate_layout;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 1);
        // The serialized list extra is cast without a check. Positions reported by pAdapter index
        // into this list.
        bpData = (List<BodyPlace>) intent.getSerializableExtra("CHECKSELFADAPTER_list");
        try {
            AnalyzeSymptoms analyzeSymptoms = new AnalyzeSymptoms();
            InputStream inputStream3 = getResources().openRawResource(R.raw.symptoms);
            // The inner finally closes the stream even if parsing throws. The outer catch handles
            // an IOException from either the parse or the close.
            try {
                symData = analyzeSymptoms.parse(inputStream3);
            } finally {
                inputStream3.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Starts empty and is handed to cAdapter, so the right list shows nothing until a place is
        // chosen.
        symptomList = new ArrayList<>();
        onGlideRecycler = new OnGlideRecycler();
        pAdapter = new CheckSelfCategoryAdapter(bpData, this, onGlideRecycler);
        if (type == 1) {
            cAdapter = new CheckSelfCategory2Adapter(symptomList, this, 1);
        } else {
             cAdapter = new CheckSelfCategory2Adapter(symptomList, this, 2);
        }
        mLinearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        mLinearLayoutManager2 = new LinearLayoutManager(MyApplication.sContext);
        pListView.setAdapter(pAdapter);
        cListView.setAdapter(cAdapter);
        pListView.setLayoutManager(mLinearLayoutManager);
        cListView.setLayoutManager(mLinearLayoutManager2);
    }

    /**
     * Keeps the symptoms whose place string equals the given one exactly, in their original order.
     */
    private List<Symptom> getBodyParts(List<Symptom> symptoms, String place) {
        List<Symptom> data = new ArrayList<>();
        for (Symptom symptom : symptoms) {
            if (symptom.getPlace().equals(place)) {
                data.add(symptom);
            }
        }
        return data;
    }

    public class OnGlideRecycler implements CheckSelfCategoryAdapter.OnGlideRecyclerListener{

        @Override
        public void OnGlide(int position) {
            // The list is cleared and refilled in place so cAdapter keeps the same list object.
            // The position indexes bpData, and yScroll(1000) is called on the container
            // afterwards.
            symptomList.clear();
            symptomList.addAll(getBodyParts(symData,bpData.get(position).getPlace()));
            cAdapter.notifyDataSetChanged();
            glideListView.yScroll(1000);
        }
    }
}
