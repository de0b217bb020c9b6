/*
 * Shows a two-pane picker. The left list holds body places and the right list holds symptoms, both
 * parsed from raw XML resources in onCreate. The right list shows only the symptoms whose place
 * matches the selected one. onCreate parses before inflateLv runs, because the adapters read
 * bpData and symData directly. A left-row click stores its place in the shared place field from a
 * worker thread, then posts a message so the main-thread handler rebuilds the right list. A
 * right-row click opens SearchDoc with that symptom's code.
 */
package com.Symevia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.Symevia.adapter.Symptom_LeftAdapter;
import com.Symevia.adapter.Symptom_RightAdapter1;
import com.Symevia.entity.BodyPlace;
import com.Symevia.entity.Symptom;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.xmlService.AnalyzeBodyPlace;
import com.Symevia.xmlService.AnalyzeSymptoms;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 通过症状取找
 *
 */
public class BySymptom extends BaseAct {

    private ListView lv1, lv2;

    private List<BodyPlace> bpData; // 所有部位
    private List<Symptom> symData; // 所有症状

    /**
     * Written by left-list clicks on a worker thread and read by the handler when it rebuilds the
     * right list; null until the first click.
     */
    private String place;

    private Handler handler;

    /**
     * Builds a new list of the symptoms whose place equals the given one, kept in input order; for
     * example, place "10" keeps only symptoms with place "10", and no match gives an empty list.
     */
    private List<Symptom> getBodyParts(List<Symptom> symData, String place) {
        List<Symptom> data = new ArrayList<Symptom>();
        for (Symptom symptom : symData) {
            if (symptom.getPlace().equals(place)) {
                data.add(symptom);
            }
        }
        return data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bysymptom);

        init();

        // Each stream is closed in its own try inside finally, so a failure closing one still lets
        // the other close.
        InputStream in1 = this.getResources().openRawResource(R.raw.bodyplace);
        InputStream in2 = this.getResources().openRawResource(R.raw.symptoms);

        AnalyzeBodyPlace abp = new AnalyzeBodyPlace();
        AnalyzeSymptoms asy = new AnalyzeSymptoms();
        try {
            bpData = abp.parse(in1);
            symData = asy.parse(in2);

        } catch (IOException e) {
            // The exception is only printed and onCreate carries on to inflateLv with whatever the
            // parsers set.
            e.printStackTrace();
        } finally {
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

        // Must follow parsing, since both adapters and the default filter read the parsed lists.
        inflateLv();
    }

    private void init() {
        lv1 = (ListView) findViewById(R.id.lv1);
        lv2 = (ListView) findViewById(R.id.lv2);
    }

    private void inflateLv() {
        // The handler is created on the main thread, so handleMessage runs there, where the
        // adapter can be replaced.
        handler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                switch (msg.what) {
                    case 0x112:
                        // Captured once as final so that click positions index the same list the
                        // new adapter displays.
                        final List<Symptom> shown = getBodyParts(symData, place);
                        lv2.setAdapter(new Symptom_RightAdapter1(shown,
                                BySymptom.this));
                        lv2.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long arg3) {
                                Intent it = new Intent(BySymptom.this, SearchDoc.class);
                                it.putExtra("symptomCode",
                                        shown.get(position).getCode());
                                startActivity(it);
                            }
                        });
                        break;

                }
                super.handleMessage(msg);
            }
        };

        // Before any left click, the right list shows the symptoms of place "10".
        lv2.setAdapter(new Symptom_RightAdapter1(getBodyParts(symData, "10"), BySymptom.this));
        lv2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
                Intent it = new Intent(BySymptom.this, SearchDoc.class);
                // Filters again on each click; the result matches the adapter's list while symData
                // is unchanged, so the position picks the same symptom.
                it.putExtra("symptomCode", getBodyParts(symData, "10").get(position).getCode());
                startActivity(it);
            }
        });

        final Symptom_LeftAdapter leftAdapter = new Symptom_LeftAdapter(bpData, this);
        lv1.setAdapter(leftAdapter);
        lv1.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position,
                    long arg3) {
                // Marks the tapped row, then invalidates the data set so the left list redraws
                // with the new selection.
                leftAdapter.setSelectItem(position);
                leftAdapter.notifyDataSetInvalidated();
                // The worker thread only sets place and sends the message; the list update itself
                // happens in the handler on the main thread.
                new Thread() {
                    @Override
                    public void run() {
                        place = bpData.get(position).getPlace();
                        Message msg = new Message();
                        msg.what = 0x112;
                        handler.sendMessage(msg);
                    }
                }.start();
            }
        });
    }

}
