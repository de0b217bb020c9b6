/*
 * Shows the top-level subject categories in a list and collects up to four photo paths returned
 * from a picker. initView reads the saved login id, creates the empty name and image lists, opens
 * the raw subjects resource and passes both lists to the adapter. initData then parses that
 * stream, adds the entries whose parent code is "root" and closes the stream. The adapter holds
 * the same list objects, so it sees new data once they are filled and notifyDataSetChanged is
 * called.
 */
package com.Symevia.activity.newteam.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.entity.Subject;
import com.Symevia.activity.newteam.adapter.QuickAskRecyclerAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.xmlService.AnalyzeSubjects;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class QuickAskActivity extends NewBaseAct {


    @BindView(R.id.act_quick_ask_recycler)
    RecyclerView act_quick_ask_recycler;

    private AnalyzeSubjects analyzeSubjects;
    private List<Subject> subData;
    private InputStream inputStream;
    private List<Subject> nameList;
    private QuickAskRecyclerAdapter quickAskRecyclerAdapter;
    private LinearLayoutManager linearLayoutManager;
    private ArrayList<String> imageViewList;
    private String myId;

    @Override
    protected int getLayoutId() {
        return R.layout.act_quick_ask_layout;
    }

    @Override
    public void initView() {
        myId =  getSharedPreferences("savelogin", MODE_PRIVATE)
                .getString("Id", null);
        imageViewList = new ArrayList<>();
        nameList = new ArrayList<>();
        analyzeSubjects = new AnalyzeSubjects();//解析xml文件
        // The stream opened here is read and closed in initData, so initData must run after
        // initView, and only once.
        inputStream = getResources().openRawResource(R.raw.subjects);//获取分类列表
        quickAskRecyclerAdapter = new QuickAskRecyclerAdapter(this,myId,nameList,imageViewList);
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        act_quick_ask_recycler.setAdapter(quickAskRecyclerAdapter);
        act_quick_ask_recycler.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {

        try {
            subData = analyzeSubjects.parse(inputStream);//获取全部分类
            nameList.addAll(getRootSubjects(subData));//获取要显示的分类
            quickAskRecyclerAdapter.notifyDataSetChanged();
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

    @OnClick(R.id.act_quick_ask_back)
    public void click(View view){
        if (view.getId() == R.id.act_quick_ask_back){
            QuickAskActivity.this.finish();
        }
    }
    /**
     * Keeps the parsed subjects whose parent code equals "root", in parse order. A subject with a
     * null parent code throws here, and initData catches it before addAll, so nameList stays
     * empty.
     */
    private List<Subject> getRootSubjects(List<Subject> subData) {

        List<Subject> root = new ArrayList<Subject>();

        for (Subject subject : subData) {
            if (subject.getParentCode().equals("root")) {
                root.add(subject);
            }
        }
        return root;
    }
    //接收图片集合
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            switch (requestCode) {
                case 233:
                    if (photos != null) {
                        int num;
                        // The image list is capped at four, and num is the number of free slots;
                        // both branches give 4 minus the current size. Example: 1 stored and 5
                        // picked gives num 3 and count 3, so 4 in total. With 4 already stored,
                        // the len < 4 check adds nothing.
                        int len = imageViewList.size();
                        int len2 = photos.size();
                        if (len != 0) {

                            num = 4 - imageViewList.size();
                        } else {
                            num = 4;
                        }
                        int count = Math.min(num, len2);
                        if (len < 4) {
                            for (int i = 0; i < count; i++) {
                                imageViewList.add(photos.get(i));
                            }
                        }
                    }
                    quickAskRecyclerAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
