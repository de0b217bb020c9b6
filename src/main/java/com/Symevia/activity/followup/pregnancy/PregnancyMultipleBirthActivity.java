/*
 * Shows one step of a pregnancy-outcome follow-up form for each child of a multiple birth. It
 * moves to the next child by starting a new instance of itself with order plus one. initView reads
 * the shared extras and, based on isFinish, chooses a read-only or an editable adapter; each
 * adapter gets the same four-item list, the NewPreBean and the order. When order plus one reaches
 * the multiple count, next either posts the pregnancy data (editable mode with the 提交 label) or
 * opens PregnancyDetail3Activity.
 */
package com.Symevia.activity.followup.pregnancy;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.followup.pregnancy.adapter.PregnancyMultiItem;
import com.Symevia.activity.followup.pregnancy.adapter.PregnancyMultipleBirthFinishAdapter;
import com.Symevia.activity.followup.pregnancy.adapter.PregnancyMultipleBirthUnfinishAdapter;
import com.Symevia.activity.followup.pregnancy.bean.NewPreBean;
import com.Symevia.activity.newteam.activity.premaritalexam.PregnancyListActivity;
import com.Symevia.activity.newteam.bean.homeact.FollowSaveBean;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class PregnancyMultipleBirthActivity extends NewBaseAct {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.multiple_birth_rv)
    RecyclerView mMultipleBirthRv;
    @BindView(R.id.next_tv)
    TextView mNextTv;
    @BindView(R.id.tip_tv)
    TextView mTipTv;
    /**
     * Zero-based index of the child this screen shows; it defaults to 1 when the extra is missing.
     */
    private int mOrder;
    private List<PregnancyMultiItem> mPregnancyMultiItems;
    private String mId;
    private String mCode;
    private String mDoctorId;
    private String mUrl;
    private PregnancyMultipleBirthFinishAdapter mPregnancyMultipleBirthFinishAdapter;
    private PregnancyMultipleBirthUnfinishAdapter mPregnancyMultipleBirthUnfinishAdapter;
    /**
     * Number of children, taken from the multiple extra (0 if absent). onClick compares order plus
     * one against it to detect the last child.
     */
    private int mMultiple;
    /**
     * Form data carried between screens. The editable adapter fills it in, and onClick takes it
     * back before forwarding or posting it.
     */
    private NewPreBean mNewPreBean;
    private boolean mIsFinish;
    /**
     * Read from the extras only to be passed on to the next child's screen.
     */
    private boolean mIsCommit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pregnancy_multiple_birth;
    }

    @Override
    public void initView() {
        mTitleTv.setText("妊娠结局随访记录表");
        mOrder = getIntent().getIntExtra("order", 1);
        mId = getIntent().getStringExtra("id");
        mCode = getIntent().getStringExtra("code");
        mDoctorId = getIntent().getStringExtra("doctorId");
        mUrl = getIntent().getStringExtra("url");
        mMultiple = getIntent().getIntExtra("multiple", 0);
        mIsFinish = getIntent().getBooleanExtra("isFinish", false);
        mIsCommit = getIntent().getBooleanExtra("isCommit", false);
        mNewPreBean = (NewPreBean) getIntent().getSerializableExtra("preBean");
        mPregnancyMultiItems = new ArrayList<>();
        // order is zero-based, so order 0 shows 第1胎.
        mTipTv.setText(String.format("必填信息(第%s胎)", mOrder + 1));
        // Four items, which matches the fixed count of 4 that onClick checks against the adapter's
        // chosen items.
        mPregnancyMultiItems.add(new PregnancyMultiItem(PregnancyMultiItem.TYPE_NORMAL));
        mPregnancyMultiItems.add(new PregnancyMultiItem(PregnancyMultiItem.TYPE_NORMAL));
        mPregnancyMultiItems.add(new PregnancyMultiItem(PregnancyMultiItem.TYPE_OTHER));
        mPregnancyMultiItems.add(new PregnancyMultiItem(PregnancyMultiItem.TYPE_OTHER));
        if (mIsFinish) {
            // Read-only mode: if pregnancyResult contains "4", next stays visible. Otherwise next
            // is hidden once order plus one reaches multyBirthNum; with 2 children, for example,
            // it shows for order 0 and hides for order 1. parseInt throws if multyBirthNum is not
            // a decimal integer.
            mNextTv.setVisibility(mNewPreBean.getResult().getPregnancy().getPregnancyResult().contains("4") ? View.VISIBLE : mOrder + 1 >= Integer.parseInt(mNewPreBean.getResult().getPregnancy().getMultyBirthNum()) ? View.GONE : View.VISIBLE);
            mPregnancyMultipleBirthFinishAdapter = new PregnancyMultipleBirthFinishAdapter(mPregnancyMultiItems, mNewPreBean, mOrder);
            mMultipleBirthRv.setLayoutManager(new LinearLayoutManager(this));
            mMultipleBirthRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            mMultipleBirthRv.setAdapter(mPregnancyMultipleBirthFinishAdapter);
        } else {
            // Editable mode: the label is 提交 only when pregnancyResult lacks "4" and this is the
            // last child (order 1 of multiple 2 gives 2 >= 2). Otherwise the label is 下一步, and
            // onClick later branches on it.
            mNextTv.setText(!mNewPreBean.getResult().getPregnancy().getPregnancyResult().contains("4") && mOrder + 1 >= mMultiple ? "提交" : "下一步");
            mPregnancyMultipleBirthUnfinishAdapter = new PregnancyMultipleBirthUnfinishAdapter(mPregnancyMultiItems, mNewPreBean, mOrder);
            mMultipleBirthRv.setLayoutManager(new LinearLayoutManager(this));
            mMultipleBirthRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            mMultipleBirthRv.setAdapter(mPregnancyMultipleBirthUnfinishAdapter);
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }


    @OnClick({R.id.back_iv, R.id.next_tv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.next_tv:
                if (mIsFinish) {
                    Intent intent;
                    // Last child: hand over to PregnancyDetail3Activity; multiple, order and
                    // isCommit are not passed on this path.
                    if (mOrder + 1 >= mMultiple) {
                        intent = new Intent(this, PregnancyDetail3Activity.class);
                        intent.putExtra("preBean", mNewPreBean);
                        intent.putExtra("id", mId);
                        intent.putExtra("code", mCode);
                        intent.putExtra("doctorId", mDoctorId);
                        intent.putExtra("url", mUrl);
                        intent.putExtra("isFinish", mIsFinish);
                    } else {
                        // Not the last child: reopen this screen for the next child, carrying
                        // every extra forward with order advanced by one.
                        intent = new Intent(this, PregnancyMultipleBirthActivity.class);
                        intent.putExtra("preBean", mNewPreBean);
                        intent.putExtra("multiple", mMultiple);
                        intent.putExtra("order", mOrder + 1);
                        intent.putExtra("id", mId);
                        intent.putExtra("code", mCode);
                        intent.putExtra("doctorId", mDoctorId);
                        intent.putExtra("url", mUrl);
                        intent.putExtra("isFinish", mIsFinish);
                        intent.putExtra("isCommit", mIsCommit);
                    }
                    startActivity(intent);
                } else {
                    // Takes the bean back from the adapter first, so the forwarded or posted data
                    // includes the choices made on this screen.
                    mNewPreBean = mPregnancyMultipleBirthUnfinishAdapter.getNewPreBean();
                    if (mPregnancyMultipleBirthUnfinishAdapter.getChooseItems().size() < 4) {
                        // For example, three chosen items shows 您还有1项未选择. Nothing is forwarded or
                        // posted until all four are chosen.
                        XToastUtils.showLong(String.format("您还有%d项未选择", 4 - mPregnancyMultipleBirthUnfinishAdapter.getChooseItems().size()));
                    } else {
                        // The label set in initView decides between posting and moving on. When
                        // pregnancyResult contains "4" the label is 下一步 even for the last child,
                        // so that path reaches PregnancyDetail3Activity instead of committing.
                        if (mNextTv.getText().toString().trim().equals("提交")) {
                            commit();
                        } else {
                            Intent intent;
                            if (mOrder + 1 >= mMultiple) {
                                intent = new Intent(this, PregnancyDetail3Activity.class);
                                intent.putExtra("preBean", mNewPreBean);
                                intent.putExtra("id", mId);
                                intent.putExtra("code", mCode);
                                intent.putExtra("doctorId", mDoctorId);
                                intent.putExtra("url", mUrl);
                                intent.putExtra("isFinish", mIsFinish);
                            } else {
                                intent = new Intent(this, PregnancyMultipleBirthActivity.class);
                                intent.putExtra("preBean", mNewPreBean);
                                intent.putExtra("multiple", mMultiple);
                                intent.putExtra("order", mOrder + 1);
                                intent.putExtra("id", mId);
                                intent.putExtra("code", mCode);
                                intent.putExtra("doctorId", mDoctorId);
                                intent.putExtra("url", mUrl);
                                intent.putExtra("isFinish", mIsFinish);
                                intent.putExtra("isCommit", mIsCommit);
                            }
                            startActivity(intent);
                        }
                    }
                }
                break;
        }

    }

    /**
     * Posts only the pregnancy part of the bean as JSON; each callback closes the loading dialog.
     */
    private void commit() {
        LoadingDialog.showDialogForLoading(this);
        String json = new Gson().toJson(mNewPreBean.getResult().getPregnancy());
        // mUrl must be non-empty: substring(0, length - 1) on an empty string throws
        // StringIndexOutOfBoundsException before any request is made.
        LoadingDialog.showDialogForLoading(this);
        // the url is posted without its last character
        OkHttpUtils.postString().url(mUrl.substring(0,mUrl.length()-1)).content(json).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new Callback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                LoadingDialog.cancelDialogForLoading();
                XToastUtils.showLong("提交失败");
            }

            @Override
            public void onResponse(String response) {
                LoadingDialog.cancelDialogForLoading();
                // Only the exact state "success" counts; a null state from parseNetworkResponse
                // also ends in the failure toast.
                if (!"success".equals(response)) {
                    XToastUtils.showLong("提交失败");
                    return;
                }
                // Closes the list screen held in PregnancyListActivity's static instance field, if
                // one is set, then starts a new list screen and closes this one.
                if (PregnancyListActivity.instance != null) {
                    PregnancyListActivity.instance.finish();
                }
                XToastUtils.showLong("提交成功");
                startActivity(new Intent(PregnancyMultipleBirthActivity.this, PregnancyListActivity.class));
                finish();
            }

            @Override
            public String parseNetworkResponse(Response response) throws Exception {
                // Runs before onResponse: it parses the body into FollowSaveBean and passes on
                // only its state. A body that parses to null yields null.
                FollowSaveBean followSaveBean = new Gson().fromJson(response.body().string(), FollowSaveBean.class);
                return followSaveBean == null ? null : followSaveBean.getState();
            }
        });
    }
}
