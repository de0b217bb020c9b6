/*
 * Shows two linked lists: on the left, the body places passed in through the Intent, and on the
 * right, the symptoms of one place. initView parses the symptom resource, wires both adapters and,
 * when the Intent names a position, preselects that place. The places adapter reports a chosen row
 * through OnGlideRecycler, which refills the shared symptomList in place and notifies the symptoms
 * adapter, so that adapter must keep the list object it was given.
 */
package com.Symevia.activity.newteam.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.entity.BodyPlace;
import com.Symevia.activity.entity.Symptom;
import com.Symevia.activity.newteam.adapter.CheckSelfAdapter;
import com.Symevia.activity.newteam.adapter.CheckSelfCategory2Adapter;
import com.Symevia.activity.newteam.adapter.CheckSelfCategoryAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.widget.GlideListView;
import com.Symevia.activity.xmlService.AnalyzeSymptoms;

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
    private List<BodyPlace> bpData;
    private CheckSelfCategoryAdapter pAdapter;
    private CheckSelfCategory2Adapter cAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private LinearLayoutManager mLinearLayoutManager2;
    private List<Symptom> symData;
    private List<Symptom> symptomList;
    /**
     * Read from the Intent with a default of 1; it only chooses the last constructor argument of
     * the symptoms adapter.
     */
    private int type;
    private OnGlideRecycler onGlideRecycler;

    @Override
    protected int getLayoutId() {
        return R.layout.act_check_self_cate_layout;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 1);
        // The list the starting screen stored under this key; OnGlide indexes it with the position
        // it receives.
        bpData = (List<BodyPlace>) intent.getSerializableExtra("CHECKSELFADAPTER_list");
        InputStream inputStream = this.getResources().openRawResource(R.raw.symptoms);
        try {
            AnalyzeSymptoms analyzesymp = new AnalyzeSymptoms();
            symData = analyzesymp.parse(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Created empty and owned by this activity; cAdapter is given it and OnGlide refills it.
        symptomList = new ArrayList<>();
        onGlideRecycler = new OnGlideRecycler();
        pAdapter = new CheckSelfCategoryAdapter(bpData, this, onGlideRecycler);
        // Any type other than 1, for example 0 or 3, gives the adapter mode 2.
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
        // The place tapped on the self-check screen shows its symptoms at once.
        int position = intent.getIntExtra(CheckSelfAdapter.CHECKSELFADAPTER_POSITION, -1);
        if (position >= 0) {
            onGlideRecycler.OnGlide(position);
        }
    }

    public class OnGlideRecycler implements CheckSelfCategoryAdapter.OnGlideRecyclerListener {

        @Override
        public void OnGlide(int position) {
            // Clearing and then calling addAll keeps the list object the adapter holds. position
            // must be a valid index into bpData; for example, 0 shows the symptoms of the first
            // place.
            symptomList.clear();
            symptomList.addAll(getBodyParts(symData, bpData.get(position).getPlace()));
            cAdapter.notifyDataSetChanged();
            glideListView.yScroll(1000);
        }
    }

    /**
     * Returns a new list of the symptoms whose place equals place exactly, in their parsed order.
     * No match gives an empty list, and a Symptom with a null place throws NullPointerException.
     */
    private List<Symptom> getBodyParts(List<Symptom> allBodyParts, String place) {
        List<Symptom> bodyParts = new ArrayList<>();
        for (Symptom bodyPart : allBodyParts) {
            if (bodyPart.getPlace().equals(place)) {
                bodyParts.add(bodyPart);
            }
        }
        return bodyParts;
    }

}
