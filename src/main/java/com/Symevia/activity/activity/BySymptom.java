/*
 * Lets the user pick a body place in a left list and then a symptom in a right list, and opens
 * SearchDoc with that symptom's code. onCreate parses two raw XML resources into the body place
 * and symptom lists, and then inflateLv wires up both lists. A tap on the left list stores the
 * chosen place in a field and posts message 274. The handler then filters the symptoms by that
 * place and rebuilds the right list and its click listener.
 */
package com.Symevia.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.Symevia.activity.R;
import com.Symevia.activity.adapter.Symptom_LeftAdapter;
import com.Symevia.activity.adapter.Symptom_RightAdapter1;
import com.Symevia.activity.entity.BodyPlace;
import com.Symevia.activity.entity.Symptom;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.xmlService.AnalyzeBodyPlace;
import com.Symevia.activity.xmlService.AnalyzeSymptoms;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 通过症状找医生
 */
public class BySymptom extends BaseAct {
    private ListView lv1;
    private ListView lv2;
    private List<BodyPlace> bpData;
    private List<Symptom> symData;
    private String place;
    private Handler handler;

    /**
     * Returns the symptoms whose place equals the given place, in their original order, or an
     * empty list when none match. Each symptom must have a non-null place, since equals is called
     * on it.
     */
    private List<Symptom> getBodyParts(List<Symptom> data, String place) {
        List<Symptom> mData = new ArrayList<Symptom>();
        for (Symptom c : data) {
            if (c.getPlace().equals(place)) {
                mData.add(c);
            }
        }
        return mData;
    }

    private void inflateLv() {

        // Created on the UI thread during onCreate, so handleMessage runs on the UI thread, where
        // the list views may be changed.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 274) {
                    // Reads place when the message is handled, which gives the value set by the
                    // most recent left-list tap.
                    final List<Symptom> items = getBodyParts(symData, place);
                    lv2.setAdapter(new Symptom_RightAdapter1(items, BySymptom.this));
                    lv2.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {
                            Intent intent = new Intent(BySymptom.this,
                                    SearchDoc.class);
                            // Uses the same list the adapter was built from, so the position
                            // always lines up with the adapter.
                            intent.putExtra("symptomCode",
                                    items.get(position).getCode());
                            startActivity(intent);
                        }
                    });
                }
                super.handleMessage(msg);
            }
        };

        // Before any tap, the right list shows the symptoms for place "10". This first listener
        // rebuilds the same filtered list on each tap to find the clicked item.
        lv2.setAdapter(new Symptom_RightAdapter1(getBodyParts(symData, "10"),
                this));
        lv2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(BySymptom.this, SearchDoc.class);
                intent.putExtra("symptomCode",
                        getBodyParts(symData, "10").get(position)
                                .getCode());
                startActivity(intent);

            }
        });

        final Symptom_LeftAdapter adapter1 = new Symptom_LeftAdapter(bpData,
                this);
        lv1.setAdapter(adapter1);
        lv1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                // Marks the tapped row as selected and invalidates the list so the highlight is
                // redrawn.
                adapter1.setSelectItem(position);
                adapter1.notifyDataSetInvalidated();

                // Place is set on the UI thread, and the list is updated through the handler.
                // The handler was created on the UI thread, so the adapter change runs there.
                place = bpData.get(position).getPlace();
                // The worker thread only sends the message; the filtering and the adapter swap
                // both happen in the handler.
                new Thread() {
                    public void run() {
                        Message msg = new Message();
                        msg.what = 274;
                        handler.sendMessage(msg);
                    }
                }.start();
            }
        });
    }

    private void init() {
        lv1 = (ListView) findViewById(R.id.lv1);
        lv2 = (ListView) findViewById(R.id.lv2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bysymptom);
        init();
        InputStream in1 = getResources()
                .openRawResource(R.raw.bodyplace);
        InputStream in2 = getResources()
                .openRawResource(R.raw.symptoms);
        AnalyzeBodyPlace abp = new AnalyzeBodyPlace();
        AnalyzeSymptoms as = new AnalyzeSymptoms();
        // If parsing throws, the error is only printed, both streams are still closed, and bpData
        // or symData keeps the value it had.
        try {
            bpData = abp.parse(in1);
            symData = as.parse(in2);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failure closing the first still lets the
            // second close.
            try {
                in1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                in2.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Runs after both parses so the adapters are built from the loaded lists.
        inflateLv();
    }
}
