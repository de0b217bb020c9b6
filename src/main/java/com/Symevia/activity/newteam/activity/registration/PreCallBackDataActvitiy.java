/*
 * Shows the progress of one registration record passed in under the intent extra preListBean.
 * initView reads that bean, sets up a three-column grid of its images and the hospital name, then
 * calls initProgress. initProgress picks how many step rows to show from perStatus, or from state
 * when perStatus is null. Rows are filled newest first: step 1 always carries the latest stage's
 * text, and only the last stage reveals the image grid with its tip and detail views. All shown
 * step times reuse the record's creation time.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.adapter.regist.PreCallBackDataAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.registratbean.CallBackDataBean;

import java.util.ArrayList;

public class PreCallBackDataActvitiy extends NewBaseAct {

    @BindView(R.id.tv_callback_data)
    TextView tv_callback_data;

    @BindView(R.id.hospital_name_tv)
    TextView mHospitalNameTv;
    @BindView(R.id.step1_iv)
    ImageView mStep1Iv;
    @BindView(R.id.step1_tv)
    TextView mStep1Tv;
    @BindView(R.id.step1_time_tv)
    TextView mStep1TimeTv;
    @BindView(R.id.step1_cl)
    ConstraintLayout mStep1Cl;
    @BindView(R.id.step2_iv)
    ImageView mStep2Iv;
    @BindView(R.id.step2_tv)
    TextView mStep2Tv;
    @BindView(R.id.step2_time_tv)
    TextView mStep2TimeTv;
    @BindView(R.id.step2_cl)
    ConstraintLayout mStep2Cl;
    @BindView(R.id.step3_iv)
    ImageView mStep3Iv;
    @BindView(R.id.step3_tv)
    TextView mStep3Tv;
    @BindView(R.id.step3_time_tv)
    TextView mStep3TimeTv;
    @BindView(R.id.step3_cl)
    ConstraintLayout mStep3Cl;
    @BindView(R.id.step4_iv)
    ImageView mStep4Iv;
    @BindView(R.id.step4_tv)
    TextView mStep4Tv;
    @BindView(R.id.step4_time_tv)
    TextView mStep4TimeTv;
    @BindView(R.id.step4_cl)
    ConstraintLayout mStep4Cl;
    @BindView(R.id.step5_iv)
    ImageView mStep5Iv;
    @BindView(R.id.step5_tv)
    TextView mStep5Tv;
    @BindView(R.id.step5_time_tv)
    TextView mStep5TimeTv;
    @BindView(R.id.step5_cl)
    ConstraintLayout mStep5Cl;
    @BindView(R.id.tip_tv)
    TextView mTipTv;
    @BindView(R.id.detail_tv)
    TextView mDetailTv;
    @BindView(R.id.recy_callbackdata)
    RecyclerView recy_callbackdata;
    /**
     * Set once in initView before initProgress runs; every step row and the image grid read from
     * it.
     */
    private CallBackDataBean.PreListBean mPreListBean;
    private PreCallBackDataAdapter preCallBackDataAdapter;
    private GridLayoutManager gridLayoutManager;

    /**
     * Reads perStatus first and consults state only when perStatus is null; the two code sets are
     * offset by one, so perStatus "1", "2", "3" produce the same rows as state "0", "1", "2".
     */
    private void initProgress() {
        String status = mPreListBean.getPerStatus();
        if (status == null) {
            String state = mPreListBean.getState();
            // state must be non-null on this path, since a switch on a null String throws
            // NullPointerException.
            switch (state) {
                case "0":
                    mStep2Cl.setVisibility(View.GONE);
                    mStep3Cl.setVisibility(View.GONE);
                    mStep1Cl.setVisibility(View.VISIBLE);
                    mStep1Tv.setText("登记成功，请前往医院检查");
                    mStep1TimeTv.setText(mPreListBean.getCreateTime());
                    break;
                // Example: state "1" shows two rows. Step 1 says the examination is complete and
                // the report is pending, step 2 says registration succeeded, and step 3 is hidden.
                case "1":
                    mStep3Cl.setVisibility(View.GONE);
                    mStep2Tv.setText("登记成功，请前往医院检查");
                    mStep1Tv.setText("检查完成，请耐心等待报告结果");
                    mStep2Cl.setVisibility(View.VISIBLE);
                    mStep1Cl.setVisibility(View.VISIBLE);
                    mStep1TimeTv.setText(mPreListBean.getCreateTime());
                    mStep2TimeTv.setText(mPreListBean.getCreateTime());

                    break;
                case "2":
                    mStep1Tv.setText("报告已出，查看报告");
                    mStep2Tv.setText("检查完成，请耐心等待报告结果");
                    mStep3Tv.setText("登记成功，请前往医院检查");
                    mStep1Cl.setVisibility(View.VISIBLE);
                    mStep2Cl.setVisibility(View.VISIBLE);
                    mStep3Cl.setVisibility(View.VISIBLE);
                    mStep1TimeTv.setText(mPreListBean.getCreateTime());
                    mStep2TimeTv.setText(mPreListBean.getCreateTime());
                    mStep3TimeTv.setText(mPreListBean.getCreateTime());
                    // Only the report-ready stage reveals the image grid, tip and detail views.
                    setRecyVisible();
                    break;
                // An unknown code changes no row, leaving visibility and text as the layout
                // defines them.
                default:
                    break;
            }
        } else {
            switch (mPreListBean.getPerStatus()) {
                case "1":
                    mStep2Cl.setVisibility(View.GONE);
                    mStep3Cl.setVisibility(View.GONE);
                    mStep1Tv.setText("登记成功，请前往医院检查");
                    mStep1Cl.setVisibility(View.VISIBLE);
                    mStep1TimeTv.setText(mPreListBean.getCreateTime());
                    break;
                case "2":
                    mStep3Cl.setVisibility(View.GONE);
                    mStep2Tv.setText("登记成功，请前往医院检查");
                    mStep1Tv.setText("检查完成，请耐心等待报告结果");
                    mStep1Cl.setVisibility(View.VISIBLE);
                    mStep2Cl.setVisibility(View.VISIBLE);
                    mStep1TimeTv.setText(mPreListBean.getCreateTime());
                    mStep2TimeTv.setText(mPreListBean.getCreateTime());
                    break;
                case "3":
                    mStep1Tv.setText("报告已出，查看报告");
                    mStep2Tv.setText("检查完成，请耐心等待报告结果");
                    mStep3Tv.setText("登记成功，请前往医院检查");
                    mStep1Cl.setVisibility(View.VISIBLE);
                    mStep2Cl.setVisibility(View.VISIBLE);
                    mStep3Cl.setVisibility(View.VISIBLE);
                    mStep1TimeTv.setText(mPreListBean.getCreateTime());
                    mStep2TimeTv.setText(mPreListBean.getCreateTime());
                    mStep3TimeTv.setText(mPreListBean.getCreateTime());
                    setRecyVisible();
                    break;
                default:
                    break;
            }
        }
    }

    private void setRecyVisible() {
        recy_callbackdata.setVisibility(View.VISIBLE);
        mTipTv.setVisibility(View.VISIBLE);
        mDetailTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_predataback;
    }

    @Override
    public void initView() {
        super.initView();
        // The extra must be present, otherwise mPreListBean is null and the next line throws.
        mPreListBean = (CallBackDataBean.PreListBean) getIntent().getSerializableExtra("preListBean");
        // The raw cast needs getImages to return an ArrayList at run time; any other List type
        // throws ClassCastException.
        preCallBackDataAdapter = new PreCallBackDataAdapter(this, (ArrayList) mPreListBean.getImages());
        // Three spans per row, so for example seven images lay out as rows of 3, 3 and 1.
        gridLayoutManager = new GridLayoutManager(MyApplication.sContext, 3);
        mHospitalNameTv.setText(mPreListBean.getHospitalName());
        // Needs mPreListBean from above; the grid may be made visible here before its layout
        // manager and adapter are attached below.
        initProgress();
        recy_callbackdata.setLayoutManager(gridLayoutManager);
        recy_callbackdata.setAdapter(preCallBackDataAdapter);
        preCallBackDataAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_pregistation_gobacks})
    @Override
    public void onClick(View v) {
        // Only the back view is bound, so every click finishes the screen.
        switch (v.getId()) {
            case R.id.iv_pregistation_gobacks:
                finish();
                break;
        }
    }
}
