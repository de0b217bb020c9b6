/*
 * Shows one checkup result record passed in through the Intent under the key
 * "RvAdapter_birth_position". initView looks up the text and image views and gets a Glide
 * RequestManager. initData then reads the Serializable bean, and setDetails copies its fields into
 * the views. setDetails also loads the signature image from the service root joined with the
 * bean's signature path. The back button finishes the activity.
 */
package com.Symevia.newteam.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.bean.BirthItemBean;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * 孕检结果详情的页面
 */
public class BirthDetails extends NewBaseAct {

    private BirthItemBean bb;
    private TextView birth_name_user_tv, birth_id_user_tv, birth_expert_name_user_tv,
            birth_expert_id_user_tv, birth_expert_opinion_details, birth_date_tv_value;
    /**
     * Created with the application context, so image loads follow the application lifecycle rather
     * than this activity's.
     */
    private RequestManager requestManager;
    private ImageView birth_sign_tv_value;

    @Override
    protected int setLayout() {
        return R.layout.birth_details_layout;
    }

    @Override
    public void initView() {
        birth_name_user_tv = (TextView) findViewById(R.id.birth_name_user_tv);   //用户姓名
        birth_id_user_tv = (TextView) findViewById(R.id.birth_id_user_tv); //档案编号
        birth_expert_name_user_tv = (TextView) findViewById(R.id.birth_expert_name_user_tv); //专家名字
        birth_expert_id_user_tv = (TextView) findViewById(R.id.birth_expert_id_user_tv);  //专家职称
        birth_expert_opinion_details = (TextView) findViewById(R.id.birth_expert_opinion_details);//意见
        birth_date_tv_value = (TextView) findViewById(R.id.birth_date_tv_value); //上报时间
        birth_sign_tv_value = (ImageView) findViewById(R.id.birth_sign_tv_value); //签名
        requestManager = Glide.with(MyApplication.sContext);

    }

    @Override
    public void initData() {
        //得到从前面界面传递过来的参数
        Intent intent = getIntent();
        if (intent != null) {
            // The key must match the one the list screen uses when it starts this activity. A
            // missing or null extra skips setDetails and leaves the views at their layout
            // defaults.
            bb = (BirthItemBean) intent.getSerializableExtra("RvAdapter_birth_position");
            if (bb != null) {
                setDetails(bb);
            }
        }
    }

    @Override
    public void initEvent() {
        findViewById(R.id.birth_detail_back).setOnClickListener(this);
    }

    /**
     * Public and null-tolerant, so it can be called again with another bean to refill the same
     * views.
     */
    public void setDetails(BirthItemBean bb) {
        if (bb != null) {
            birth_name_user_tv.setText(bb.getUserNameMale());   //用户姓名
            birth_id_user_tv.setText(bb.getArchiveCode()); //档案编号
            birth_expert_name_user_tv.setText(bb.getProName()); //专家名字
            birth_expert_id_user_tv.setText(bb.getDuty());  //专家职称
            birth_expert_opinion_details.setText(bb.getView());//意见
            birth_date_tv_value.setText(bb.getCreateTime()); //上报时间
            // The signature value is a path appended to the service root, for example root +
            // "x/y.png", and Glide loads the result into the image view.
            ImageLoader.loadImage(requestManager, birth_sign_tv_value, "http://203.0.113.10:8888/SymeVia_service/" + bb.getSignature());
            ELogUtil.elog_error("http://203.0.113.10:8888/SymeVia_service/" + bb.getSignature());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.birth_detail_back:
                finish();
                break;
        }
    }
}
