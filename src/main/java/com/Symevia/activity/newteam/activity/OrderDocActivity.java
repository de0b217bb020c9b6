/*
 * Shows medical departments as a four-column grid and sends the user on to search or
 * self-diagnosis. The departments are parsed from a raw XML resource, and only root-level entries
 * are shown. initView opens the resource stream and creates the list and adapter; initData then
 * parses, fills the list and closes the stream, so this order is required. The from_type extra
 * sets the title and is passed both to the adapter and to the self-diagnosis screen. A search from
 * the button or from the keyboard's search key opens Tel_Consult with the typed keywords.
 */
package com.Symevia.activity.newteam.activity;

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

import com.Symevia.activity.R;
import com.Symevia.activity.activity.Tel_Consult;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.entity.Subject;
import com.Symevia.activity.newteam.adapter.OrderDocRecyclerAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.xmlService.AnalyzeSubjects;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class OrderDocActivity extends NewBaseAct {

    @BindView(R.id.order_act_recycler)
    RecyclerView order_act_recycler;//科室、电话咨询医生列表
    private OrderDocRecyclerAdapter orderDocRecyclerAdapter;
    private LinearLayoutManager linearLayoutManager;
    private List<Subject> subData;//科室Obj
    private List<Subject> nameList;
    private AnalyzeSubjects analyzeSubjects;
    private InputStream inputStream;
    /**
     * Drawable ids passed to the adapter together with nameList.
     */
    private int[] picList = new int[]{R.drawable.icon_keshi_jizenke_version, R.drawable.icon_keshi_neike_version, R.drawable.icon_keshi_waike_version, R.drawable.icon_keshi_fuchanke_version, R.drawable.icon_keshi_erke_version, R.drawable.icon_keshi_wuguanke_version,
            R.drawable.icon_keshi_pifuke_version, R.drawable.icon_keshi_zhongliuke_version, R.drawable.icon_keshi_shenjingke_version, R.drawable.icon_keshi_nanke_version, R.drawable.icon_keshi_funvbaojian_version, R.drawable.icon_keshi_retongbaojian_version,
            R.drawable.icon_keshi_kangfu_version, R.drawable.icon_keshi_zhongyi_version, R.drawable.icon_keshi_zhongxijiehe_version, R.drawable.icon_keshi_meirong_version};
    /**
     * It is read from the FROM_ACT extra with a default of 0, so any value other than
     * FROM_ACT_CALL gets the online consultation title.
     */
    private int from_type;//1：电话咨询，2：在线咨询
    public static final String FROM_ACT = "From_act";
    public static final int FROM_ACT_CALL = 1;//来自于电话咨询
    public static final int FROM_ACT_ORDER = 2;//来自于在线咨询
    @BindView(R.id.order_act_search_et)
    EditText order_act_search_et;//搜索
    private String keywords;//搜索内容
    @BindView(R.id.order_act_title)
    TextView order_act_title;

    /**
     * Returns, in their original order, the subjects whose parent code is the literal root,
     * leaving out the child entries.
     */
    private List<Subject> getRootSubjects(List<Subject> list) {
        List<Subject> nameSubject = new ArrayList<>();

        for (Subject s : list) {
            if (s.getParentCode().equals("root")) {
                nameSubject.add(s);
            }
        }
        return nameSubject;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_order_layout;
    }


    @OnClick({R.id.order_act_back, R.id.order_act_search_do_iv, R.id.order_act_self_root})
    public void click(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.order_act_back:
                finish();
                break;
            case R.id.order_act_search_do_iv://按科室搜索医生
                intent = new Intent(this, Tel_Consult.class);
                // Tel_Consult receives the TAG value keywords and the typed text exactly as
                // entered, which may be empty.
                intent.putExtra("TAG", "keywords");
                keywords = order_act_search_et.getText().toString();
                intent.putExtra("keywords", keywords);
                startActivity(intent);
                break;
            case R.id.order_act_self_root://自诊
                intent = new Intent(this, CheckSelfActivity.class);
                // The caller's from_type is passed on so the self-diagnosis screen knows which
                // flow it came from.
                intent.putExtra("from_type", from_type);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void initData() {
        //解析科室信息
        try {
            // On a parse failure the exception is printed and the grid stays empty. The finally
            // block closes the stream either way, so one stream opened in initView can be parsed
            // only once.
            subData = analyzeSubjects.parse(inputStream);
            nameList.addAll(getRootSubjects(subData));
            orderDocRecyclerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initEvent() {
        //软键盘搜索键
        order_act_search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; other editor actions are
                // ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Intent intent = new Intent(OrderDocActivity.this, Tel_Consult.class);
                    intent.putExtra("TAG", "keywords");
                    keywords = order_act_search_et.getText().toString();
                    intent.putExtra("keywords", keywords);
                    startActivity(intent);
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // for it still runs.
                return false;
            }
        });

    }

    @Override
    public void initView() {

        from_type = getIntent().getIntExtra(FROM_ACT, 0);
        if (from_type == FROM_ACT_CALL) {
            order_act_title.setText("电话咨询");

        } else {
            order_act_title.setText("在线咨询");

        }
        nameList = new ArrayList<>();
        analyzeSubjects = new AnalyzeSubjects();
        // The stream stays open until initData closes it.
        inputStream = this.getResources().openRawResource(
                R.raw.subjects);
        orderDocRecyclerAdapter = new OrderDocRecyclerAdapter
                (this, nameList, picList, from_type);
        // GridLayoutManager extends LinearLayoutManager, so the grid fits the field's declared
        // type; 4 is the number of columns.
        linearLayoutManager = new GridLayoutManager(MyApplication.sContext, 4);
        order_act_recycler.setAdapter(orderDocRecyclerAdapter);
        order_act_recycler.setLayoutManager(linearLayoutManager);


    }


}
