/*
 * Detail screen for one feedback record passed in from the list. initView finds the text views and
 * the image view and creates a Glide request manager. initData takes the BirthItemBean out of the
 * launching Intent and hands it to setDetails, which fills each view from the bean and loads the
 * signature image by URL. The back button is registered in initEvent and finishes the activity.
 */
package com.Symevia.activity.newteam.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.BirthItemBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * 电子档案详情页面
 */

public class BirthDetails extends NewBaseAct {
    private TextView birth_name_user_tv;
    private TextView birth_id_user_tv;
    private TextView birth_expert_name_user_tv;
    private TextView birth_expert_id_user_tv;
    private TextView birth_expert_opinion_details;//专家意见具体内容
    private TextView birth_date_tv_value;
    private ImageView birth_sign_tv_value;//电子签名的图片

    //图片加载的工具
    private RequestManager requestManager;
    //从列表传入的条目内容
    private BirthItemBean birthItem;

    @Override
    protected int getLayoutId() {
        return R.layout.birth_details_layout;
    }

    /**
     * 先拿到已有的信息传递过来给设置
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // The record arrives as a Serializable extra under this key and is cast to BirthItemBean;
        // a missing extra returns early and leaves every view empty.
        birthItem = (BirthItemBean) intent.getSerializableExtra("RvAdapter_birth_position");
        if (birthItem == null) {
            return;
        }
        setDetails(birthItem);
    }

    @Override
    public void initEvent() {
        // The activity is the click listener, so this click reaches onClick below.
        findViewById(R.id.birth_detail_back).setOnClickListener(this);
    }

    @Override
    public void initView() {
        // setDetails writes into these fields, so this lookup must happen before initData calls
        // it, or setText would hit null; the request manager created below uses the application
        // context, so image loads are not tied to this activity's lifecycle.
        birth_name_user_tv = (TextView) findViewById(R.id.birth_name_user_tv);
        birth_id_user_tv = (TextView) findViewById(R.id.birth_id_user_tv);
        birth_expert_name_user_tv = (TextView) findViewById(R.id.birth_expert_name_user_tv);
        birth_expert_id_user_tv = (TextView) findViewById(R.id.birth_expert_id_user_tv);
        birth_expert_opinion_details = (TextView) findViewById(R.id.birth_expert_opinion_details);
        birth_date_tv_value = (TextView) findViewById(R.id.birth_date_tv_value);
        birth_sign_tv_value = (ImageView) findViewById(R.id.birth_sign_tv_value);
        //初始化图片加载的管理类
        requestManager = Glide.with(MyApplication.sContext);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; clicks on any other view fall through with no effect.
        switch (v.getId()) {
            case R.id.birth_detail_back:
                finish();
                break;
        }
    }

    /**
     * 设置从上一个页面传递过来的值
     */
    public void setDetails(BirthItemBean mbirthItem) {
        // Guards direct callers; initData already returns before calling with null.
        if (mbirthItem == null) {
            return;
        }
        //设置姓名
        birth_name_user_tv.setText(mbirthItem.getUserNameMale());
        //设置电子档案号码
        birth_id_user_tv.setText(mbirthItem.getArchiveCode());
        //设置专家意见的姓名
        birth_expert_name_user_tv.setText(mbirthItem.getProName());
        //设置专家的职务
        birth_expert_id_user_tv.setText(mbirthItem.getDuty());
        //设置专家意见的具体内容
        birth_expert_opinion_details.setText(mbirthItem.getView());
        //设置填写的时间
        birth_date_tv_value.setText(mbirthItem.getCreateTime());
        //设置电子签名的图片
        ImageLoader.loadImage(requestManager, birth_sign_tv_value, "http://203.0.113.10:8888/app_service/" + mbirthItem.getSignature());
        // Logs the same URL used for the signature image above: the server base path followed by
        // getSignature().
        ELogUtil.elog_error("http://203.0.113.10:8888/app_service/" + mbirthItem.getSignature());

    }
}
