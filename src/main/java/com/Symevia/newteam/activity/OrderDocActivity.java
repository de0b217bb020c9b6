/*
 * Shows a four-column grid of top-level departments read from the raw subjects resource, with
 * entries for search, departments and self-check. The FROM_ACT extra chooses the mode: 1 means
 * phone consultation, and any other value, including a missing extra, means doctor ordering; the
 * mode sets the title and the screens that are opened. initView opens the resource stream and
 * builds the adapter over nameList, then initData parses that stream and fills nameList with the
 * subjects whose parent code is "root". Searching from the keyboard or the search icon starts
 * Tel_Consult with the typed keywords.
 */
package com.Symevia.newteam.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.Doc_Order;
import com.Symevia.activity.R;
import com.Symevia.activity.Tel_Consult;
import com.Symevia.application.MyApplication;
import com.Symevia.entity.Subject;
import com.Symevia.newteam.adapter.OrderDocRecyclerAdapter;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.xmlService.AnalyzeSubjects;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class OrderDocActivity extends NewBaseAct {
    @BindView(R.id.order_act_recycler)
    RecyclerView order_act_recycler;
    @BindView(R.id.order_act_search_et)
    EditText order_act_search_et;
    @BindView(R.id.order_act_title)
    TextView order_act_title;
    private AnalyzeSubjects analyzeSubjects;
    private List<Subject> subData;
    private InputStream inputStream;
    /**
     * Sixteen department icons handed to the adapter together with nameList.
     */
    private int[] picList = {R.drawable.icon_keshi_jizenke_version, R.drawable.icon_keshi_neike_version, R.drawable.icon_keshi_waike_version
            , R.drawable.icon_keshi_fuchanke_version, R.drawable.icon_keshi_erke_version, R.drawable.icon_keshi_wuguanke_version
            , R.drawable.icon_keshi_pifuke_version, R.drawable.icon_keshi_zhongliuke_version, R.drawable.icon_keshi_shenjingke_version
            , R.drawable.icon_keshi_nanke_version, R.drawable.icon_keshi_funvbaojian_version, R.drawable.icon_keshi_retongbaojian_version,
            R.drawable.icon_keshi_kangfu_version, R.drawable.icon_keshi_zhongyi_version, R.drawable.icon_keshi_zhongxijiehe_version,
            R.drawable.icon_keshi_meirong_version};
    private String keywords;
    /**
     * List held by the adapter; it stays empty until initData adds the root subjects.
     */
    private List<Subject> nameList;

    public static final String FROM_ACT = "From_act";
    public static final int FROM_ACT_CALL = 1;
    public static final int FROM_ACT_ORDER = 2;
    private int from_type;
    private OrderDocRecyclerAdapter orderDocRecyclerAdapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected int setLayout() {
        return R.layout.act_order_layout;
    }

    @Override
    public void initView() {
        // A missing extra yields 0, which takes the ordering branch below.
        from_type = getIntent().getIntExtra(FROM_ACT, 0);
        if (from_type == FROM_ACT_CALL) {
            order_act_title.setText("电话咨询");
        } else {
            order_act_title.setText("预约医生");
        }
        nameList = new ArrayList<>();
        analyzeSubjects = new AnalyzeSubjects();
        // The stream is opened here and read in initData, so initView must run before initData.
        inputStream = getResources().openRawResource(R.raw.subjects);
        orderDocRecyclerAdapter = new OrderDocRecyclerAdapter(this, nameList, picList, from_type);
        // GridLayoutManager extends LinearLayoutManager, so it fits the field's type while placing
        // four items per row.
        linearLayoutManager = new GridLayoutManager(MyApplication.sContext, 4);
        order_act_recycler.setAdapter(orderDocRecyclerAdapter);
        order_act_recycler.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {
        // Any failure while parsing or filtering, including a subject with a null parent code, is
        // only logged and leaves the grid empty.
        try {
            subData = analyzeSubjects.parse(inputStream);
            nameList.addAll(getRootSubjects(subData));
            orderDocRecyclerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initEvent() {
        order_act_search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Builds the same intent as the search icon in click: TAG "keywords" plus the
                    // typed text, which may be empty.
                    Intent searchIntent = new Intent(OrderDocActivity.this, Tel_Consult.class);
                    searchIntent.putExtra("TAG", "keywords");
                    keywords = order_act_search_et.getText().toString();
                    searchIntent.putExtra("keywords", keywords);
                    startActivity(searchIntent);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }


    /**
     * Keeps the subjects whose parent code is exactly "root", in their parsed order, and leaves
     * out all others.
     */
    private List<Subject> getRootSubjects(List<Subject> allSubject) {
        List<Subject> rootSubjects = new ArrayList<>();
        for (Subject subject : allSubject) {
            if (subject.getParentCode().equals("root")) {
                rootSubjects.add(subject);
            }
        }
        return rootSubjects;
    }

    @OnClick({R.id.order_act_search_do_iv, R.id.order_act_back, R.id.order_act_self_root, R.id.order_act_depart_root
    })

    public void click(View v) {
        switch (v.getId()) {
            case R.id.order_act_back:
                finish();
                break;
            case R.id.order_act_depart_root:
                Intent recordIntent = new Intent();
                // In phone mode the department entry opens Tel_Consult with an empty TAG;
                // otherwise it opens Doc_Order with no extras.
                if (from_type == FROM_ACT_CALL) {
                    recordIntent.setClass(this, Tel_Consult.class);
                    recordIntent.putExtra("TAG", "");
                } else {
                    recordIntent.setClass(this, Doc_Order.class);
                }
                startActivity(recordIntent);
                break;
            case R.id.order_act_self_root:
                Intent selfIntent = new Intent(this, CheckSelfActivity.class);
                // Forwards the current mode to the self-check screen as from_type.
                selfIntent.putExtra("from_type", from_type);
                startActivity(selfIntent);
                break;
            case R.id.order_act_search_do_iv:
                Intent searchIntent = new Intent(this, Tel_Consult.class);
                searchIntent.putExtra("TAG", "keywords");
                keywords = order_act_search_et.getText().toString();
                searchIntent.putExtra("keywords", keywords);
                startActivity(searchIntent);
                break;
        }
    }
}
