/*
 * Displays one record passed in the launching intent under the key "preListBean": its hospital
 * name, a title chosen from its image-item code, its images in a three-column grid, and a
 * five-step progress panel filled from its logistics entries. initView must read the record before
 * anything else, because initProgress and setTitle both read the shared mPreListBean field. Step
 * rows, the image grid and its tip and detail texts keep whatever visibility the layout gives them
 * unless this code switches them on; nothing here ever hides them again. The back button closes
 * the screen.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.adapter.regist.PreCallBackDataAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.registratbean.CallBackDataBean1;

import java.util.ArrayList;
import java.util.List;

public class PreCallBackDataActvitiy1  extends NewBaseAct {
    @BindView(R.id.tv_callback_data)
    TextView tv_callback_data;

    @BindView(R.id.recy_callbackdata)
    RecyclerView recy_callbackdata;

    @BindView(R.id.hospital_name_tv)
    TextView mHospitalNameTv;//医院名
    @BindView(R.id.step1_iv)
    ImageView mStep1Iv;//①
    @BindView(R.id.step1_tv)
    TextView mStep1Tv;
    @BindView(R.id.step1_time_tv)
    TextView mStep1TimeTv;//时间
    @BindView(R.id.step2_iv)
    ImageView mStep2Iv;//②
    @BindView(R.id.step2_tv)
    TextView mStep2Tv;
    @BindView(R.id.step2_time_tv)
    TextView mStep2TimeTv;//时间
    @BindView(R.id.step3_iv)
    ImageView mStep3Iv;//③
    @BindView(R.id.step3_tv)
    TextView mStep3Tv;
    @BindView(R.id.step3_time_tv)
    TextView mStep3TimeTv;//时间
    @BindView(R.id.step4_iv)
    ImageView mStep4Iv;//④
    @BindView(R.id.step4_tv)
    TextView mStep4Tv;
    @BindView(R.id.step4_time_tv)
    TextView mStep4TimeTv;//时间
    @BindView(R.id.step5_iv)
    ImageView mStep5Iv;//⑤
    @BindView(R.id.step5_tv)
    TextView mStep5Tv;
    @BindView(R.id.step5_time_tv)
    TextView mStep5TimeTv;//时间
    @BindView(R.id.step1_cl)
    ConstraintLayout mStep1Cl;
    @BindView(R.id.step2_cl)
    ConstraintLayout mStep2Cl;
    @BindView(R.id.step3_cl)
    ConstraintLayout mStep3Cl;
    @BindView(R.id.step4_cl)
    ConstraintLayout mStep4Cl;
    @BindView(R.id.step5_cl)
    ConstraintLayout mStep5Cl;
    @BindView(R.id.detail_tv)
    TextView mDetailTv;
    @BindView(R.id.tip_tv)
    TextView mTipTv;

    private GridLayoutManager gridLayoutManager;
    private PreCallBackDataAdapter preCallBackDataAdapter;
    /**
     * Record read from the intent in initView. initProgress and setTitle dereference it, so both
     * must run after it is set.
     */
    private CallBackDataBean1.PreListBean mPreListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_predataback;
    }

    @Override
    public void initView() {
        super.initView();

        // The extra must be present and must hold a PreListBean; the lines after this one use the
        // record directly.
        mPreListBean = (CallBackDataBean1.PreListBean) getIntent().getSerializableExtra("preListBean");

        // getImages is cast to ArrayList, so the record must carry an ArrayList rather than
        // another List type.
        preCallBackDataAdapter = new PreCallBackDataAdapter(this,(ArrayList<String>)mPreListBean.getImages());
        // Three columns per row: for example, seven images lay out as rows of 3, 3 and 1.
        gridLayoutManager = new GridLayoutManager(MyApplication.sContext,3);
        mHospitalNameTv.setText(mPreListBean.getHospitalName());

        // Runs before the grid is attached, and may switch the grid, tip and detail views to
        // visible.
        initProgress();

        setTitle();

        recy_callbackdata.setLayoutManager(gridLayoutManager);
        recy_callbackdata.setAdapter(preCallBackDataAdapter);
        preCallBackDataAdapter.notifyDataSetChanged();

    }
    /**
     * Shows the image grid together with its tip and detail texts. It is reached only when a
     * logistics entry has status "3" or has no status.
     */
    private void setRecyVisible(){
        recy_callbackdata.setVisibility(View.VISIBLE);
        mTipTv.setVisibility(View.VISIBLE);
        mDetailTv.setVisibility(View.VISIBLE);
    }
    //根据进度设置界面
    private void initProgress() {
        // A null logistics list leaves every step row and the grid as the layout defines them. An
        // empty list passes this check, but the isEmpty test after the loop stops it before the
        // highlight step.
        if(mPreListBean.getLogistics() != null) {
            List<CallBackDataBean1.PreListBean.LogisticsBean> logistics = mPreListBean.getLogistics();
            for (CallBackDataBean1.PreListBean.LogisticsBean logisticsBean : logistics){
                if(logisticsBean.getPerStatus() != null) {
                    // Status codes map to rows out of numeric order: "3" to step 1, "5" to step 2,
                    // "4" to step 3, "2" to step 4 and "1" to step 5. For example, an entry with
                    // perStatus "4" shows the step 3 row and writes its createTime there. Other
                    // codes change nothing, and a later entry with the same code overwrites the
                    // earlier time.
                    switch (logisticsBean.getPerStatus()) {
                        case "1":
                            mStep5Cl.setVisibility(View.VISIBLE);
                            mStep5TimeTv.setText(logisticsBean.getCreateTime());
                            break;
                        case "2":
                            mStep4Cl.setVisibility(View.VISIBLE);
                            mStep4TimeTv.setText(logisticsBean.getCreateTime());
                            break;
                        case "3":
                            setRecyVisible();
                            mStep1Cl.setVisibility(View.VISIBLE);
                            mStep1TimeTv.setText(logisticsBean.getCreateTime());
                            break;
                        case "4":
                            mStep3Cl.setVisibility(View.VISIBLE);
                            mStep3TimeTv.setText(logisticsBean.getCreateTime());
                            break;
                        case "5":
                            mStep2Cl.setVisibility(View.VISIBLE);
                            mStep2TimeTv.setText(logisticsBean.getCreateTime());
                            break;
                    }
                }else{
                    setRecyVisible();
                    mStep1Cl.setVisibility(View.VISIBLE);
                    mStep1TimeTv.setText(logisticsBean.getCreateTime());
                }

            }
            if(logistics.isEmpty()) {
                return;
            }
            // the first entry marks the current step
            if(logistics.get(0).getPerStatus() != null) {
                // Uses the same code-to-step mapping as the loop, and the loop has already
                // processed this entry. The highlighted icon therefore always sits in a row the
                // loop has already made visible.
                switch (logistics.get(0).getPerStatus()) {
                    case "1":
                        mStep5Iv.setImageResource(R.drawable.big);
                        break;
                    case "2":
                        mStep4Iv.setImageResource(R.drawable.big);
                        break;
                    case "3":
                        mStep1Iv.setImageResource(R.drawable.big);
                        break;
                    case "4":
                        mStep3Iv.setImageResource(R.drawable.big);
                        break;
                    case "5":
                        mStep2Iv.setImageResource(R.drawable.big);
                        break;
                }
            }else{
                Log.d(TAG, "initProgress: "+logistics.get(0).getPerStatus());
                mStep1Iv.setImageResource(R.drawable.big);
            }
        }
    }
    private void setTitle(){
        // getImageItems must be non-null, because a switch on a null String throws
        // NullPointerException. "0", "1" and "2" select the first three titles; any other code,
        // such as "3" or "9", falls through to the default title.
        switch(mPreListBean.getImageItems()){
            case "0":
                tv_callback_data.setText("婚前医学检查证明");
                break;
            case "1":
                tv_callback_data.setText("婚前医学体检报告");
                break;
            case "2":
                tv_callback_data.setText("孕检建议告知书");
                break;
            default:
                tv_callback_data.setText("孕优检查体检报告");
                break;
        }
    }


    @OnClick({R.id.iv_pregistation_gobacks})
    @Override
    public void onClick(View view) {
        // Only the back button id is handled here. Clicks arrive through the listener installed by
        // the view binding, which passes along the clicked view.
        switch (view.getId()) {
            case R.id.iv_pregistation_gobacks:
                finish();
                break;
        }
    }
}
